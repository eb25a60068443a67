/*
 * Represents a unit's queue-history entry, resolving its Unit from the tracked object key each
 * time one is needed. Historical entries load the unit with getHdbUnit and the site number;
 * current entries load it with the unit manager's getObject. Name and serial number are read
 * through that unit and are null when it cannot be resolved.
 */
package com.allevia.compatibility.client;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DTrackedObjectQueueHistory;

import java.io.Serializable;

public class UnitQueueHistory extends QueueHistory 
							  implements IBoundObject, Serializable {
					  	
	/**
	 * Refilled by fetchUnit on every getUnit, getName, getSerialNumber and setSerialNumber call
	 * rather than kept from the first fetch.
	 */
	private Unit mUnit = null;

	/**
	 * Constructor for the UnitQueueHistory object
	 *
	 * @param dqh allevia queue history object
	 * @param server server
	 */
	protected UnitQueueHistory(DTrackedObjectQueueHistory dqh, Server server) {
		super(dqh, server);
	}

	/** Internal method used during deserialization. */
	private void readObject(java.io.ObjectInputStream in) throws ClassNotFoundException, java.io.IOException {
		in.defaultReadObject();
	}

	/** Internal method used during serialization. */
	private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
		getInnerData();
		out.defaultWriteObject();
	}

	public String getName() {
		Unit u = getUnit();
		return u != null ? u.getName() : null;  
	}

	public String getSerialNumber() {
		Unit u = getUnit();
		return u != null ? u.getSerialNumber() : null;
	}

	public Unit getUnit() {
		fetchUnit();
		return mUnit;
	}
	
	public void setSerialNumber(String serialNumber) {
		fetchUnit();
		// The serial number is changed on the resolved Unit, not on the history record.
		mUnit.changeSerialNumber(serialNumber);
	}
	private void fetchUnit() {
		try {
			// A key of 0 or less leaves mUnit at its previous value, which is null for an entry
			// that has never resolved a unit.
			if (getTrackedObjectKey() > 0) {
				if (isHistorical())
					mUnit = getServerImpl().getUnitManager().getHdbUnit(getTrackedObjectKey(), getSiteNumber(), null);
				else 
					mUnit = (Unit)getServerImpl().getUnitManager().getObject(getTrackedObjectKey());
			} 
		} catch (Exception e) {
			// After a failed lookup, mUnit is null, so getName and getSerialNumber return null.
			EventLog.logException(e, this, "fetchUnit(" + getTrackedObjectKey() + ")");
			mUnit = null;
		}
	}


}
