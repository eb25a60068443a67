/*
 * Serves application log items from the site cache's log-item cache. It builds client objects from
 * DApplicationLogItem records that the object-retrieval proxy fetches by key, by name, by key list
 * or by filter. Log items are read-only here: saving and deleting throw, because they are stored
 * only through the application that contains them. New items get a key from getNextNewKey and go
 * straight into the cache. Audit revisions come from the revision proxy, and the active revision
 * is swapped for the current object.
 */
package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.Application;
import com.allevia.compatibility.client.ApplicationFilter;
import com.allevia.compatibility.client.ApplicationItem;
import com.allevia.compatibility.client.ApplicationLogItem;
import com.allevia.compatibility.client.ApplicationLogItemFilter;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.XRefResults;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IKeyedFilterAttributes;
import com.allevia.plantops.common.dataobjects.DApplicationLogItem;

import java.util.Calendar;
import java.util.List;
import java.util.Vector;

public class ApplicationLogItemManager extends ObjectManager implements IAuditManager {
	public ApplicationLogItemManager(ServerImpl server) {
		super(server, server.getSiteCache().getApplicationLogItemCache());
	}

	/**
	 * Null data yields null, so a lookup that finds no record returns null instead of failing. Any
	 * data that is not a DApplicationLogItem is rejected with its class name.
	 */
	protected Keyed createObject(Object data) {
		if(data instanceof DApplicationLogItem) {
			return ManagerSupport.createApplicationLogItem((DApplicationLogItem)data, this.getServer());
		} else if(data != null) {
			throw new IllegalArgumentException(data.getClass().getName());
		} else {
			return null;
		}
	}

	/**
	 * Copies the source's data object into the target. If either object is not an
	 * ApplicationLogItem, the call does nothing and raises no error.
	 */
	protected void updateObject(Keyed target, Keyed source) {
		if(target instanceof ApplicationLogItem && source instanceof ApplicationLogItem) {
			DApplicationLogItem data = ManagerSupport.getData((ApplicationLogItem)source);
			ManagerSupport.setData((ApplicationLogItem)target, data);
		}

	}

	/**
	 * Every exception, including the IllegalArgumentException from createObject, is logged with
	 * the key and converted, so callers only ever see AlleviaException.
	 */
	protected Keyed retrieveObjectFromDB(long key) throws AlleviaException {
		try {
			return this.createObject(this.getServer().getProxyFactory().getObjectRetrieval2Proxy()
					.getApplicationLogItemByKey(key, null));
		} catch (Exception e) {
			EventLog.logException(e, this, "retrieveObjectFromDB(" + key + ")");
			throw toAlleviaException(e);
		}
	}

	protected Keyed retrieveObjectFromDB(String name) throws AlleviaException {
		try {
			return this.createObject(this.getServer().getProxyFactory().getObjectRetrieval2Proxy()
					.getApplicationLogItemByName(name, null));
		} catch (Exception e) {
			EventLog.logException(e, this, "retrieveObjectFromDB(" + name + ")");
			throw toAlleviaException(e);
		}
	}

	/**
	 * A null or empty key list returns an empty Vector without a server call. Otherwise the keys
	 * become a KEY search on a log-item filter and go through the filter overload below.
	 */
	protected Vector retrieveObjectsFromDB(List keys) throws AlleviaException {
		if(keys != null && !keys.isEmpty()) {
			Filter filter = new ApplicationLogItemFilter(this.getServer());
			filter.addSearchBy(IKeyedFilterAttributes.KEY, (short)2, keys);
			return this.retrieveObjectsFromDB(filter);
		} else {
			return new Vector();
		}
	}

	/**
	 * Always throws, because log items are stored as part of their application. To persist a
	 * change, callers must save the containing Application.
	 */
	protected long saveToDB(Keyed object, Calendar time, String comment, AccessPrivilege privilege) throws AlleviaException {
		throw new UnsupportedOperationException("ApplicationLogItem can only be saved by saving the applicatcation containing it.");
	}

	/**
	 * Always throws for the same reason as saveToDB: removal happens by saving the containing
	 * application without the item.
	 */
	protected void deleteFromDB(Keyed object, Calendar time, String comment, AccessPrivilege privilege) throws AlleviaException {
		throw new UnsupportedOperationException("ApplicationLogItem can only be deleted by saving the applicatcation containing it.");
	}

	/**
	 * A null filter passes the type check and is handed to FilterSupport unchanged. A filter for
	 * another object type throws inside the try, so it is logged and converted like a server
	 * error.
	 */
	protected Vector retrieveObjectsFromDB(Filter filter) throws AlleviaException {
		try {
			if(filter != null && filter.getObjectType() != IObjectTypes.APPLICATION_LOG_ITEM) {
				throw new IllegalArgumentException("Invalid type: " + filter.getObjectType());
			} else {
				return this.createObjects(this.getServer().getProxyFactory().getObjectRetrieval2Proxy()
						.getApplicationLogItems(FilterSupport.getData(filter), null));
			}
		} catch (Exception e) {
			EventLog.logException(e, this, "retrieveObjectsFromDB(...)");
			throw toAlleviaException(e, filter);
		}
	}

	/**
	 * Builds an item with no backing record, names it, gives it the next new key and caches it.
	 * Key lookups can then find it before it is ever saved with its application.
	 */
	public ApplicationLogItem createApplicationLogItem(String name) {
		ApplicationLogItem item = ManagerSupport.createApplicationLogItem(null, this.getServer());
		item.setName(name);
		DApplicationLogItem data = ManagerSupport.getData(item);
		data.setKey(this.getNextNewKey());
		this.addObjectToCache(item);
		return item;
	}

	public Class getType() {
		return ApplicationLogItem.class;
	}

	public long getAuditRevisionCount(long key) throws AlleviaException {
		return this.getObjectRevisionCount(key, IObjectTypes.APPLICATION_LOG_ITEM);
	}

	/**
	 * Fetches up to count stored revisions. The first one flagged active is replaced by
	 * getObject(key), so callers see the current object in that slot rather than its stored copy.
	 */
	public List getAuditRevisions(long key, int count) throws AlleviaException {
		try {
			List revisions = this.createObjects(this.getServer().getProxyFactory().getObjectRevisionRetrievalProxy()
					.getApplicationLogItemRevisions(key, (short)1, count, null));

			// the active revision is replaced by the current object
			for(int i = 0; i < revisions.size(); ++i) {
				if(((Keyed)revisions.get(i)).isActive()) {
					revisions.set(i, this.getObject(key));
					break;
				}
			}

			return revisions;
		} catch (Exception e) {
			throw toAlleviaException(e);
		}
	}

	public XRefResults xref(Keyed object) throws AlleviaException {
		return this.getCrossReferences(object.getKey(), IObjectTypes.APPLICATION_LOG_ITEM);
	}

	/**
	 * Looks the item up through getObjects with a one-row key filter. A null or empty result gives
	 * null rather than an exception.
	 */
	public ApplicationLogItem getApplicationLogItem(long key) throws AlleviaException {
		ApplicationLogItemFilter filter = new ApplicationLogItemFilter(this.getServer());
		filter.setMaxRows(1);
		filter.forKeyEqualTo(key);

		try {
			List objects = this.getObjects(filter);
			return objects != null && objects.size() > 0?(ApplicationLogItem)objects.get(0):null;
		} catch (Exception e) {
			EventLog.logException(e, this, "getApplicationLogItem(" + key + ")");
			throw toAlleviaException(e, filter);
		}
	}

	/**
	 * The lookup is sent to the server's ApplicationManager with a one-row key filter, because
	 * this manager only handles log items. It returns null when no application matches.
	 */
	public Application getApplication(long key) throws AlleviaException {
		ApplicationFilter filter = new ApplicationFilter(this.getServer());
		filter.setMaxRows(1);
		filter.forKeyEqualTo(key);

		try {
			List objects = this.getServer().getApplicationManager().getObjects(filter);
			return objects != null && objects.size() > 0?(Application)objects.get(0):null;
		} catch (Exception e) {
			EventLog.logException(e, this, "getApplication(" + key + ")");
			throw toAlleviaException(e, filter);
		}
	}

	/**
	 * First resolves the owning application by applicationKey, and returns null if there is none.
	 * Otherwise it leaves the item lookup to Application.getApplicationItem.
	 */
	public ApplicationItem getApplicationItem(long applicationKey, long itemKey) throws AlleviaException {
		ApplicationFilter filter = new ApplicationFilter(getServer());
		filter.setMaxRows(1);
		filter.forKeyEqualTo(applicationKey);

		try {
			List list = getServer().getApplicationManager().getObjects(filter);
			return (list == null || list.size() <= 0) ? null : ((Application) list.get(0)).getApplicationItem(itemKey);
		} catch (Exception e) {
			EventLog.logException(e, this, "getApplication(" + applicationKey + ")");
			throw toAlleviaException(e, filter);
		}
	}

	/**
	 * Only sets the flag on the item object and issues no save. Persisting it goes through the
	 * containing application, as saveToDB requires.
	 */
	public void enableLoggingForApplicationLogItem(ApplicationLogItem item) {
		item.setLogEnabled(true);
	}

	public void disableLoggingForApplicationLogItem(ApplicationLogItem item) {
		item.setLogEnabled(false);
	}

	/**
	 * Passes the item both as the receiver and as the first argument. What is returned, and how
	 * items is used, is decided by ApplicationLogItem.
	 */
	public Vector getEnabledApplicationLogItems(ApplicationLogItem item, Vector items) {
		return item.getEnabledApplicationLogItems(item, items);
	}
}
