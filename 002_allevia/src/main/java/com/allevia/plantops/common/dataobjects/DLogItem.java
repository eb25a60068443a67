package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * One entry of the consolidated application log: the message and its level, the source that
 * wrote it (type, id, IP address, time) and the time and sequence the server logged it under.
 */
@XmlRootElement
@XmlType(name = "DLogItem", namespace = "dataobjects.common.plantops.allevia.com")
public class DLogItem extends DKeyed {

	/**
	 * Sequence number the server gives the entry.
	 */
	private long logEntrySeq;
	/**
	 * Level and message are free strings. No set of allowed levels is enforced here.
	 */
	private String logLevel;
	private String logMessage;
	/**
	 * When the server stored the entry.
	 */
	private DTimestamp serverTime;
	/**
	 * Primitive, so an item whose site was never set reads as 0 rather than null.
	 */
	private int siteNum;
	private String srcId;
	private String srcIpAddress;
	/**
	 * When the source wrote the entry.
	 */
	private DTimestamp srcTime;
	private String srcType;
	/**
	 * Process id of the transfer that moved the entry to the historical store.
	 */
	private int xfrUpdatePid;

	/**
	 * No-arg constructor that JAXB needs for unmarshalling. The timestamps and strings start as
	 * null.
	 */
	public DLogItem() {
	}

	public long getLogEntrySeq() {
		return logEntrySeq;
	}

	/**
	 * Stored as given. Nothing here keeps the sequence unique or increasing.
	 */
	public void setLogEntrySeq(long logEntrySeq) {
		this.logEntrySeq = logEntrySeq;
	}

	public String getLogLevel() {
		return logLevel;
	}

	public void setLogLevel(String logLevel) {
		this.logLevel = logLevel;
	}

	public String getLogMessage() {
		return logMessage;
	}

	public void setLogMessage(String logMessage) {
		this.logMessage = logMessage;
	}

	public DTimestamp getServerTime() {
		return serverTime;
	}

	public void setServerTime(DTimestamp serverTime) {
		this.serverTime = serverTime;
	}

	public int getSiteNum() {
		return siteNum;
	}

	public void setSiteNum(int siteNum) {
		this.siteNum = siteNum;
	}

	public String getSrcId() {
		return srcId;
	}

	public void setSrcId(String srcId) {
		this.srcId = srcId;
	}

	public String getSrcIpAddress() {
		return srcIpAddress;
	}

	public void setSrcIpAddress(String srcIpAddress) {
		this.srcIpAddress = srcIpAddress;
	}

	public DTimestamp getSrcTime() {
		return srcTime;
	}

	public void setSrcTime(DTimestamp srcTime) {
		this.srcTime = srcTime;
	}

	public String getSrcType() {
		return srcType;
	}

	public void setSrcType(String srcType) {
		this.srcType = srcType;
	}

	public int getXfrUpdatePid() {
		return xfrUpdatePid;
	}

	public void setXfrUpdatePid(int xfrUpdatePid) {
		this.xfrUpdatePid = xfrUpdatePid;
	}
}
