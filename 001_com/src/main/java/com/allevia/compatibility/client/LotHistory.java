package com.allevia.compatibility.client;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DTrackedObjectStepHistory;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/** The LotHistory class represents a step history entry of a Lot and gives access to the
  * Lot it belongs to.
  */
public class LotHistory extends TrackedObjectHistory implements IBoundObject, Serializable
{
    /**
     * Loaded lazily by fetchLot and cached after the first successful lookup.
     */
    private Lot 	mLot	= null;

    protected LotHistory(DTrackedObjectStepHistory innerData, Server server)
    {
        super(innerData, server);
    }

	// Serializable support for client-side use.
	
	private void readObject(ObjectInputStream s)
		throws ClassNotFoundException, IOException
	{
		s.defaultReadObject();
	}

	private void writeObject(ObjectOutputStream s) throws IOException
	{
		getInnerData();
		s.defaultWriteObject();
	}
	
	/** Returns the Lot associated with this StepHistory.
	  */
	public synchronized Lot getLot()
	{
		fetchLot();
		return mLot;
	}
	
	/** Returns the Lot name as a String.
	  */
	public String getName()
	{
		Lot lot = getLot();
		// Returns null when the lot could not be loaded, so callers of getName must handle null.
		return (lot != null) ? lot.toString() : null;
	}

	private void fetchLot()
	{
		long trackedObjectKey = getTrackedObjectKey();
		// A key of 0 or below means there is no lot, so no server call is made. If a lookup fails
		// or returns null, mLot stays null and the next call tries again.
		if (mLot == null && trackedObjectKey > 0)
		{
			try
			{
				// Is this current or historically processed data for this lot?
				if (!isHistorical())
				{
					mLot = (Lot) getServerImpl().getLotManager().
						getObject(trackedObjectKey);
				}
				else
				{
					// Historical entries read the lot from the historical store, which also needs
					// the site number.
					mLot = getServerImpl().getLotManager().
						getHdbLot(trackedObjectKey, getSiteNumber());
				}
			}
			catch (Exception ex)
			{
				// Failures are only logged, and getLot then returns null rather than throwing.
				EventLog.logException(ex, this, "fetchLot(" + trackedObjectKey + ")");
			}
		}
	}
}
