package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.SublotManager;
import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DSublotQuantityHistory;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class SublotQuantityHistory extends AbstractClient implements  Serializable
{
	private DSublotQuantityHistory dSublotQuantityHistory = null;

	public synchronized Sublot getSublot() {
		// This throws NullPointerException if the wrapped data object is null, and returns null
		// when the lookup fails, because the exception is logged and not rethrown.
		return getSublotFromKey(dSublotQuantityHistory.getSublotKey());
	}

	public synchronized String getTrxName() {
		return dSublotQuantityHistory.getTrxName();
	}

	public synchronized long getSublotKey() {
		return dSublotQuantityHistory.getSublotKey();
	}

	private Sublot getSublotFromKey(long sublotKey) {
		Sublot sublot = null;

		try {
			SublotManager sublotmgr =
					getServerImpl().getSublotManager();
			sublot = sublotmgr.getSublot(sublotKey);
		}
		catch (AlleviaException e) {
			// The error is logged and swallowed, so callers must handle a null sublot.
			EventLog.logException(e, this, "getSublot()");
		}
		return sublot;
	}

	/*
     * Protected Constructor
     */
	protected SublotQuantityHistory (DSublotQuantityHistory dSublotQuantityHistory, Server server) {
        super (dSublotQuantityHistory, server);
        this.dSublotQuantityHistory = dSublotQuantityHistory;
    }

	protected SublotQuantityHistory(Server server){
		// The object starts with an empty data object, so the getters return whatever defaults
		// that object holds until it is filled in.
		this(new DSublotQuantityHistory(), server);
	}

	@Override
	public String getName() {
		// Because toString returns this value, toString is always null for this type.
		return null;
	}

	@Override
	public boolean isAudit() {
		return false;
	}

	@Override
	public boolean isHistorical() {
		return false;
	}
	/**
	 * @exclude
	 */
	private void readObject(ObjectInputStream stream) throws ClassNotFoundException, IOException {
		stream.defaultReadObject();
	}

	private void writeObject(ObjectOutputStream stream) throws IOException {
		//Query the underlying server object to refresh its information
		this.getInnerData();
		//Write outthe element
		stream.defaultWriteObject();
	}

	@Override
	protected Object getInnerData() {
           // This always returns null, so calling it before default serialization does not refresh
           // anything.
           return null;
	}

    /**
     * Return the string of subclass name
     */
	@Override
	public synchronized String getClassType() {
		return "Sublot";
	}

	/**
	 * @return the transient quantity for this period of this sublot
	 */
	public synchronized MeasuredValue getQuantity(){
		return (toMeasuredValue(dSublotQuantityHistory.getQuantity()));
	}

	@Override
	public String toString(){
			return getName();
	}

    /**
     * @return this record's beginTime.
     * beginTime is the time at which this sublot began being at quanity
	*/
    public synchronized Time getBeginTime() {
		return (toTime(dSublotQuantityHistory.getBeginTime()));
	}
    /**
     * @return this record's endTime.
     * endTime is the time at which this sublot was last modified, which
     * marks the end of this record
	*/	
    public synchronized Time getEndTime(){
		return (toTime(dSublotQuantityHistory.getEndTime()));
	}
	/**
	 * @return true if o is a SublotQuantityHistory with equal quantity, begin time and end time
	 * @param o object to compare to
	*/
	@Override
	public synchronized boolean equals(Object o){
		boolean returnValue = false;
		if(o instanceof SublotQuantityHistory){
			SublotQuantityHistory mEntry = (SublotQuantityHistory) o;
			// Equality compares only quantity and the two times, not the sublot key or the
			// transaction name, and hashCode is not overridden here. Any of the three values being
			// null throws here.
			if(!getQuantity().equals(mEntry.getQuantity())){
				returnValue = false;
			}else if(!getBeginTime().equals(mEntry.getBeginTime())){
				returnValue = false;
			}else if(!getEndTime().equals(mEntry.getEndTime())){
				returnValue = false;
			}else{
				returnValue = true;
			}
		}
		return returnValue;
	}
	
}
