package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.Time;
import com.allevia.plantops.common.dataobjects.DLogItem;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Objects of this class represent an log item in the Allevia system. The
 * LogItem is a client side representation.
 * 
 * @see LogItemFilter
 * @see com.allevia.compatibility.client.LogItemFilter#forLogEntrySeqGreaterThan(long)
 */
public class LogItem extends Keyed implements IBoundObject, Serializable {
	private DLogItem dlogItem;

	/**
	 * @invisible
	 */
	protected LogItem(Server server) {
		// An empty DLogItem is marked new, so a save creates the record.
		this(new DLogItem(), server);
		markNew();
	}

	public LogItem(DLogItem dLogItem, Server server) {
		super(dLogItem, server);
		this.dlogItem = dLogItem;
	}

	/**
	 * There are no transient supports to rebuild. The object only needs registering in the default
	 * server's log item cache.
	 */
	private void readObject(ObjectInputStream ois) throws ClassNotFoundException,
			IOException {
		ois.defaultReadObject();
		ServerImpl.getDefaultServer().getLogItemManager().addObjectToCache(this);
	}

	private void writeObject(ObjectOutputStream oos) throws IOException {
		this.getInnerData();
		oos.defaultWriteObject();
	}

	public String getClassType() {
		return "LogItem";
	}

	/**
	 * Get the <code>long</code> key of the log item that uniquely
	 * identifies it.
	 */
	public long getLogEntryKey() {
		return dlogItem.getKey();
	}

	/**
	 * Get the <code>int</code> number of the site of the log item.
	 */
	public int getSiteNum() {
		return dlogItem.getSiteNum();
	}

	/**
	 * Get the <code>String</code> log level of the log item.
	 */
	public String getLogLevel() {
		return dlogItem.getLogLevel();
	}

	/**
	 * Get the <code>String</code> ID of the source that generated the log item.
	 */
	public String getSrcId() {
		return dlogItem.getSrcId();
	}

	/**
	 * Get the <code>String</code> IP address of the source that generated the
	 * log item.
	 */
	public String getSrcIpAddress() {
		return dlogItem.getSrcIpAddress();
	}

	/**
	 * Get the <code>String</code> type of source that generated the log item.
	 */
	public String getSrcType() {
		return dlogItem.getSrcType();
	}

	/**
	 * Get the source timestamp of the log item as a <code>Time</code> object.
	 */
	public Time getSrcTime() {
		return toTime(dlogItem.getSrcTime());
	}

	/**
	 * Get the server timestamp of the log item as a <code>Time</code> object.
	 */
	public Time getServerTime() {
		return toTime(dlogItem.getServerTime());
	}

	/**
	 * Get the <code>long</code> sequence number of the log item.
	 */
	public long getLogEntrySeq() {
		return dlogItem.getLogEntrySeq();
	}

	/**
	 * Get the <code>String</code> log message of the log item.
	 */
	public String getLogMessage() {
		return dlogItem.getLogMessage();
	}

	/**
	 * Get the <code>int</code> transfer update pid of the log item.
	 */
	public int getXfrUpdatePid() {
		return dlogItem.getXfrUpdatePid();
	}

	protected void refresh_() throws AlleviaException {
		getServerImpl().getLogItemManager().refresh(this);
	}

	protected void save_(Time now,
			String comment,
			AccessPrivilege privilege) throws AlleviaException {
		getServerImpl().getLogItemManager().save(this, now, comment, privilege);
	}

	/**
	 * Unsaved items (key 0 or less) are equal only to the same instance, while saved ones compare
	 * by key.
	 */
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof LogItem) {
			if (this.dlogItem.getKey() <= 0) {
				equal = (this == (LogItem) obj);
			} else {
				equal = (this.dlogItem.getKey() == ((LogItem) obj).getKey());
			}
		}
		return equal;
	}

}
