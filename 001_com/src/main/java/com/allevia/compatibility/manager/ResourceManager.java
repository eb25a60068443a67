package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.core.eventlog.EventLog;
import com.allevia.manager.ClientCache;
import com.allevia.plantops.common.constants.IObjectTypes;

import java.util.Vector;

/**
 * Base of the managers of resources (equipment, production lines, work centers, work flows),
 * which also read the resource history of their objects. The subclass's createObject wraps the
 * history data (DResourceObjectHistory) in its history class.
 */
public abstract class ResourceManager extends ObjectManager {

	/**
	 * Histories are read through this manager but never stored by it, so no cache or storage
	 * overrides appear here.
	 */
	public ResourceManager(ServerImpl server, ClientCache cache) {
		super(server, cache);
	}

	/**
	 * Counts with the same filter that retrieveFilteredResourceHistory uses.
	 */
	public long retrieveFilteredResourceHistoryCount(Filter filter) throws AlleviaException {
		return getCount(filter);
	}

	public Vector retrieveFilteredResourceHistory(Filter filter) throws AlleviaException {
		try {
			// A null filter fetches all resource histories; any other filter must be for type 27.
			if (filter == null || filter.getObjectType() == IObjectTypes.RESOURCE_OBJECT_HISTORY) {
				return createObjects(getServer().getProxyFactory().getObjectRetrievalProxy().getResourceObjectHistories(FilterSupport.getData(filter), null));
			} else {
				// This throw is inside the try, so it is logged and reaches callers as an
				// AlleviaException rather than an IllegalArgumentException.
				throw new IllegalArgumentException("Invalid type: " + filter.getObjectType());
			}
		} catch (Exception e) {
			EventLog.logException(e, this, "retrieveFilteredResourceHistory(...)");
			// The filter may be null here when the server call itself failed.
			throw toAlleviaException(e, filter);
		}
	}
}
