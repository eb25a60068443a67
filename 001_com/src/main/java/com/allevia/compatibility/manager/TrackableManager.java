/*
 * Base for managers of tracked objects, with history queries and helpers that turn server data
 * arrays into client objects. Each history fetch accepts a null filter or one of its own object
 * type, and logs any failure before rethrowing it as AlleviaException. updateTrackables merges a
 * server result into the client, and createECODeltas only wraps deltas.
 */
package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.core.eventlog.EventLog;
import com.allevia.manager.ClientCache;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.dataobjects.DECODelta;
import com.allevia.plantops.common.dataobjects.DTrackable;

import java.util.Vector;

public abstract class TrackableManager extends ObjectManager {

	public TrackableManager(ServerImpl server, ClientCache cache) {
		super(server, cache);
	}
	
	public long retrieveFilteredStepHistoryCount(Filter filter) throws AlleviaException {
		// Passes the filter to getCount as it stands, with no check of the filter's object type.
		return getCount(filter);
	}
	
	public Vector retrieveFilteredStepHistory(Filter filter) throws AlleviaException {
		try {
			// A null filter fetches all step histories; any other filter must be for type 45, and
			// a mismatch is rethrown as a AlleviaException.
			if (filter == null || filter.getObjectType() == IObjectTypes.TRACKED_OBJECT_STEP_HISTORY) {
				// The filter's type is checked inside the try, so a wrong type reaches the caller
				// as an AlleviaException carrying the filter.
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
			// A null filter or a queue-history filter is accepted, and anything else is rejected
			// the same way as for step histories.
			if (filter == null || filter.getObjectType() == IObjectTypes.M_TRACKED_OBJECT_QUEUE_HISTORY) {
				return createObjects(getServer().getProxyFactory().getObjectRetrievalProxy().getTrackedObjectQueueHistories(FilterSupport.getData(filter), null));
			} else {
				throw new IllegalArgumentException("Invalid type: " + filter.getObjectType());
			}
		} catch (Exception e) {
			EventLog.logException(e, this, "retrieveFilteredQueueHistory(...)");
			throw toAlleviaException(e, filter);
		}
	}

	/**
	 * The object of the given key gets its data in place; the other returned objects go through
	 * the cache, so a loaded instance is updated rather than duplicated.
	 */
	protected Vector updateTrackables(Keyed object, DTrackable[] data) {
		Vector objects = new Vector();
		// A null array gives an empty vector, and the result keeps the order of data.
		for (int i = 0; (data != null) && (i < data.length); i++) {
			if ((object != null) && (data[i].getKey() == object.getKey())) {
				// The caller's instance keeps its identity and only receives new data, so
				// references to it stay valid.
				ManagerSupport.setData(object, data[i], true);
				objects.add(object);
			} else {
				objects.add(addObjectToCache(createObject(data[i])));
			}
		}
		return objects;
	}

	protected Vector createECODeltas(DECODelta[] data) {
		Vector deltas = new Vector();
		for (int i = 0; (data != null) && (i < data.length); i++) {
			// Each delta is wrapped fresh. Deltas are neither cached nor merged with existing
			// objects.
			deltas.add(ManagerSupport.createECODelta(data[i], getServer()));
		}
		return deltas;
	}
}
