package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.core.eventlog.EventLog;
import com.allevia.manager.ClientCache;

import java.util.Vector;

public abstract class TrackableManager extends ObjectManager {

	public TrackableManager(ServerImpl server, ClientCache cache) {
		super(server, cache);
	}
	
	/**
	 * Counts with the same filter that retrieveFilteredStepHistory uses.
	 */
	public long retrieveFilteredStepHistoryCount(Filter filter) throws AlleviaException {
		return getCount(filter);
	}
	
	public Vector retrieveFilteredStepHistory(Filter filter) throws AlleviaException {
		try {
			// A null filter fetches all step histories; any other filter must be for type 45, and
			// a mismatch is rethrown as a AlleviaException.
			if (filter == null || filter.getObjectType() == 45) {
				return createObjects(getServer().getProxyFactory().getObjectRetrievalProxy().getTrackedObjectStepHistories(FilterSupport.getData(filter), null));
			} else {
				throw new IllegalArgumentException("Invalid type: " + filter.getObjectType());
			}
		} catch (Exception e) {
			EventLog.logException(e, this, "retrieveFilteredStepHistory(...)");
			throw toAlleviaException(e, filter);
		}
	}

	public long retrieveFilteredQueueHistoryCount(Filter filter) throws AlleviaException {
		return getCount(filter);
	}
	
	public Vector retrieveFilteredQueueHistory(Filter filter) throws AlleviaException {
		try {
			// A null filter fetches all queue histories; any other filter must be for type 44.
			if (filter == null || filter.getObjectType() == 44) {
				return createObjects(getServer().getProxyFactory().getObjectRetrievalProxy().getTrackedObjectQueueHistories(FilterSupport.getData(filter), null));
			} else {
				throw new IllegalArgumentException("Invalid type: " + filter.getObjectType());
			}
		} catch (Exception e) {
			EventLog.logException(e, this, "retrieveFilteredQueueHistory(...)");
			throw toAlleviaException(e, filter);
		}
	}
}
