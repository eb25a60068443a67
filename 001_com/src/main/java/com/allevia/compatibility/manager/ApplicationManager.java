/*
 * Manages Application objects in the site cache's application cache. It loads DApplication records
 * through the object-retrieval proxy and saves or removes them through the object-storage proxy.
 * On each retrieveObjectFromDB path a record is swapped for its checked-out copy when access
 * control is on and the logged-in user holds the checkout, so that user gets their working
 * version. Access-control calls (level change, check-in, check-out, undo) go to the access-control
 * proxy and may write the returned record back into the client object. Name and key lookups scan
 * cached objects before querying the server.
 */
package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.Application;
import com.allevia.compatibility.client.ApplicationFilter;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.XRefResults;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IApplicationFilterAttributes;
import com.allevia.plantops.common.dataobjects.DApplication;
import com.allevia.plantops.common.dataobjects.DApplicationItem;
import com.allevia.plantops.common.dataobjects.DApplicationLogItem;
import com.allevia.plantops.common.dataobjects.DConfigurationProperty;
import com.allevia.plantops.common.dataobjects.DKeySetItem;
import com.allevia.plantops.common.dataobjects.DKeySetItemArray;
import com.allevia.plantops.common.dataobjects.IAccessControlled;

import java.util.Calendar;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

public class ApplicationManager extends ObjectManager implements IAuditManager, IAccessControlManager {
	public ApplicationManager(ServerImpl server) {
		super(server, server.getSiteCache().getApplicationCache());
	}

	/**
	 * Creates an unsaved application with the next new key and caches it at once. The cache scans
	 * in getApplication and getApplicationByKey can then find it before it is saved.
	 */
	public Application create(String name) {
		Application application = ManagerSupport.createApplication(null, this.getServer());
		application.setName(name);
		DApplication data = ManagerSupport.getData(application);
		data.setKey(this.getNextNewKey());
		this.addObjectToCache(application);
		return application;
	}

	/**
	 * Null data returns null, so lookups that find no record yield null. Any other type that is
	 * not a DApplication throws with its class name.
	 */
	protected Keyed createObject(Object data) {
		Object result = null;
		if (data instanceof DApplication) {
			result = ManagerSupport.createApplication((DApplication) data, this.getServer());
		} else if (data != null) {
			throw new IllegalArgumentException(data.getClass().getName());
		}

		return (Keyed) result;
	}

	/**
	 * Removes the application by key only. The Calendar becomes a timestamp, and the privilege
	 * feeds the transaction info sent with the call.
	 */
	protected void deleteFromDB(Keyed object, Calendar time, String comment, AccessPrivilege privilege) throws AlleviaException {
		try {
			this.getServer().getProxyFactory().getObjectStorage2Proxy()
					.removeApplication(object.getKey(), toTimestamp(time), comment, this.getCurrentTrxInfo(privilege));
		} catch (Exception e) {
			EventLog.logException(e, this, "deleteFromDB(" + object.getKey() + ")");
			throw toAlleviaException(e, object);
		}
	}

	/**
	 * The plain record is fetched first because its access-control info decides whether the
	 * checked-out copy must be fetched in its place.
	 */
	protected Keyed retrieveObjectFromDB(long key) throws AlleviaException {
		try {
			DApplication data = this.getServer().getProxyFactory().getObjectRetrieval2Proxy().getApplicationByKey(key, null);
			if (this.isCheckedOut(data)) {
				data = this._retrieveCheckoutObject(data);
			}

			return this.createObject(data);
		} catch (Exception e) {
			EventLog.logException(e, this, "retrieveObjectFromDB(" + key + ")");
			throw toAlleviaException(e);
		}
	}

	protected Keyed retrieveObjectFromDB(String name) throws AlleviaException {
		try {
			DApplication data = this.getServer().getProxyFactory().getObjectRetrieval2Proxy().getApplicationByName(name, null);
			if (this.isCheckedOut(data)) {
				data = this._retrieveCheckoutObject(data);
			}

			return this.createObject(data);
		} catch (Exception e) {
			EventLog.logException(e, this, "retrieveObjectFromDB(" + name + ")");
			throw toAlleviaException(e);
		}
	}

	/**
	 * Each record in the result array is checked on its own. One result can therefore mix plain
	 * and checked-out copies, and each checked-out record costs one extra server call.
	 */
	protected Vector retrieveObjectsFromDB(Filter filter) throws AlleviaException {
		try {
			if (filter != null && filter.getObjectType() != IObjectTypes.APPLICATION) {
				throw new IllegalArgumentException("Invalid type: " + filter.getObjectType());
			} else {
				DApplication[] applications = this.getServer().getProxyFactory().getObjectRetrieval2Proxy()
						.getApplications(FilterSupport.getData(filter), null);

				for (int i = 0; i < applications.length; ++i) {
					if (this.isCheckedOut(applications[i])) {
						applications[i] = this._retrieveCheckoutObject(applications[i]);
					}
				}

				return this.createObjects(applications);
			}
		} catch (Exception e) {
			EventLog.logException(e, this, "retrieveObjectFromDB(...)");
			throw toAlleviaException(e, filter);
		}
	}

	/**
	 * A null or empty key list returns an empty Vector without a server call. Otherwise the keys
	 * become a KEY filter and go through the filter overload.
	 */
	protected Vector retrieveObjectsFromDB(List keys) throws AlleviaException {
		if (keys != null && !keys.isEmpty()) {
			Filter filter = new ApplicationFilter(this.getServer());
			filter.addSearchBy(IApplicationFilterAttributes.KEY, (short) 2, keys);
			return this.retrieveObjectsFromDB(filter);
		} else {
			return new Vector();
		}
	}

	/**
	 * Sends the data object and replaces the client object's data with the record the server
	 * returns. Values the server sets while saving are then in place before refresh, and the
	 * returned key is read from the saved record.
	 */
	protected long saveToDB(Keyed object, Calendar time, String comment, AccessPrivilege privilege) throws AlleviaException {
		try {
			DApplication data = ManagerSupport.getData((Application) object);
			DApplication saved = this.getServer().getProxyFactory().getObjectStorage2Proxy()
					.saveApplicationAndReturnDataObject(data, toTimestamp(time), comment, this.getCurrentTrxInfo(privilege));
			ManagerSupport.setData((Application) object, saved);
			this.refresh(object);
			return object.getKey();
		} catch (Exception e) {
			EventLog.logException(e, this, "saveToDB(" + object.getName() + ")");
			throw toAlleviaException(e, object);
		}
	}

	/**
	 * Copies keys from a key-set tree onto nested log items by position: item i takes the object
	 * key of keySetItems[i] plus parentKey. A child key-set array of log-item type then recurses
	 * into that item's own log items. Nothing is written unless both arrays exist and have the
	 * same length.
	 */
	private void setItemKeys(long parentKey, DApplicationLogItem[] items, DKeySetItem[] keySetItems) {
		if (items != null && keySetItems != null && items.length == keySetItems.length) {
			for (int i = 0; i < keySetItems.length; ++i) {
				DKeySetItemArray[] keySetItemArrays = keySetItems[i].getKeySetItemArrays();
				items[i].setKey(keySetItems[i].getObjectKey());
				items[i].setParentKey(parentKey);
				if (keySetItemArrays != null) {
					for (int j = 0; j < keySetItemArrays.length; ++j) {
						switch (keySetItemArrays[j].getObjectType()) {
							case IObjectTypes.APPLICATION_LOG_ITEM:
								this.setItemKeys(items[i].getKey(), items[i].getDApplicationLogItems(), keySetItemArrays[j].getKeySetItems());
						}
					}
				}
			}

		}
	}

	/**
	 * Does the same positional walk for application items, which get an owner key instead of a
	 * parent key. For example, items [a, b] with key sets [k1, k2] give a the key k1 and b the key
	 * k2, both owned by ownerKey. Child arrays are sent by object type to nested application
	 * items, configuration properties or log items, and other types are skipped.
	 */
	private void setItemKeys(long ownerKey, DApplicationItem[] items, DKeySetItem[] keySetItems) {
		if (items != null && keySetItems != null && items.length == keySetItems.length) {
			for (int i = 0; i < keySetItems.length; ++i) {
				DKeySetItemArray[] keySetItemArrays = keySetItems[i].getKeySetItemArrays();
				items[i].setKey(keySetItems[i].getObjectKey());
				items[i].setOwnerKey(ownerKey);
				if (keySetItemArrays != null) {
					for (int j = 0; j < keySetItemArrays.length; ++j) {
						switch (keySetItemArrays[j].getObjectType()) {
							case IObjectTypes.APPLICATION_ITEM:
								this.setItemKeys(items[i].getKey(), items[i].getDApplicationItems(), keySetItemArrays[j].getKeySetItems());
								break;
							case IObjectTypes.CONFIGURATION_PROPERTY:
								this.setPropertyKeys(items[i].getKey(), items[i].getDConfigurationProperties(), keySetItemArrays[j].getKeySetItems());
								break;
							case IObjectTypes.APPLICATION_LOG_ITEM:
								this.setItemKeys(items[i].getKey(), items[i].getDApplicationLogItems(), keySetItemArrays[j].getKeySetItems());
						}
					}
				}
			}

		}
	}

	/**
	 * Leaf of the key walk: each property takes its key by position and the owner key, with no
	 * recursion. Mismatched lengths leave every property untouched.
	 */
	private void setPropertyKeys(long ownerKey, DConfigurationProperty[] properties, DKeySetItem[] keySetItems) {
		if (properties != null && keySetItems != null && properties.length == keySetItems.length) {
			for (int i = 0; i < keySetItems.length; ++i) {
				properties[i].setKey(keySetItems[i].getObjectKey());
				properties[i].setOwnerKey(ownerKey);
			}

		}
	}

	/**
	 * True only when the server has access control enabled and the record's checkout user key
	 * equals the logged-in user. A null record or missing access-control info counts as not
	 * checked out.
	 */
	private boolean isCheckedOut(IAccessControlled controlled) {
		boolean checkedOut = false;
		if (controlled != null && controlled.getAccessControlInfo() != null) {
			checkedOut = this.getServer().isAccessControlEnabled() && controlled.getAccessControlInfo().getCheckoutUserKey() == this.getServer().loggedInUser;
		}

		return checkedOut;
	}

	/**
	 * Falls back to the plain record when the server has no checkout copy, so callers never lose
	 * the record they already fetched.
	 */
	private DApplication _retrieveCheckoutObject(DApplication application) throws Exception {
		DApplication checkedOut = null;
		checkedOut = this.getServer().getProxyFactory().getObjectRetrieval2Proxy().getCheckoutApplicationByKey(application.getKey(), null);
		if (checkedOut == null) {
			checkedOut = application;
		}

		return checkedOut;
	}

	/**
	 * Copies the source's data object into the target. Pairs that are not both Application objects
	 * are ignored without error.
	 */
	protected void updateObject(Keyed target, Keyed source) {
		if (target instanceof Application && source instanceof Application) {
			DApplication data = ManagerSupport.getData((Application) source);
			ManagerSupport.setData((Application) target, data);
		}

	}

	public long getAuditRevisionCount(long key) throws AlleviaException {
		return this.getObjectRevisionCount(key, IObjectTypes.APPLICATION);
	}

	/**
	 * Fetches up to count stored revisions. The first revision flagged active is replaced by
	 * getObject(key), so that slot holds the current object instead of its stored copy.
	 */
	public List getAuditRevisions(long key, int count) throws AlleviaException {
		try {
			DApplication[] applications = this.getServer().getProxyFactory().getObjectRevisionRetrievalProxy()
					.getApplicationRevisions(key, (short) 1, count, null);
			List revisions = this.createObjects(applications);

			// the active revision is replaced by the current object
			for (int i = 0; i < revisions.size(); ++i) {
				if (((Keyed) revisions.get(i)).isActive()) {
					revisions.set(i, this.getObject(key));
					break;
				}
			}

			return revisions;
		} catch (Exception e) {
			EventLog.logException(e, this, "getAuditRevisions(" + key + ")");
			throw toAlleviaException(e);
		}
	}

	/**
	 * Sends a null Calendar through toTimestamp as the time. Unlike checkIn and checkOut, the
	 * client object is not updated with any returned data here.
	 */
	public void changeAccessLevel(Keyed object, short accessLevel, AccessPrivilege privilege) throws AlleviaException {
		try {
			this.getServer().getProxyFactory().getAccessControlProxy()
					.changeAccessLevelApplication(object.getKey(), toTimestamp((Calendar) null), accessLevel, this.getCurrentTrxInfo(privilege));
		} catch (Exception e) {
			EventLog.logException(e, this, "changeAccessLevel(...)");
			throw toAlleviaException(e, object);
		}
	}

	/**
	 * With update true, the record returned by the server replaces the object's data, so its
	 * access-control info matches the check-in. With update false, the object keeps its previous
	 * data.
	 */
	public void checkIn(Keyed object, boolean update, AccessPrivilege privilege) throws AlleviaException {
		try {
			DApplication data = this.getServer().getProxyFactory().getAccessControlProxy()
					.checkinApplication(object.getKey(), toTimestamp((Calendar) null), this.getCurrentTrxInfo(privilege));
			if (update) {
				ManagerSupport.setData((Application) object, data);
			}

		} catch (Exception e) {
			EventLog.logException(e, this, "checkIn(...)");
			throw toAlleviaException(e, object);
		}
	}

	/**
	 * Same write-back rule as checkIn: only when update is true does the returned record become
	 * the object's data.
	 */
	public void checkOut(Keyed object, boolean update, AccessPrivilege privilege) throws AlleviaException {
		try {
			DApplication data = this.getServer().getProxyFactory().getAccessControlProxy()
					.checkoutApplication(object.getKey(), toTimestamp((Calendar) null), this.getCurrentTrxInfo(privilege));
			if (update) {
				ManagerSupport.setData((Application) object, data);
			}

		} catch (Exception e) {
			EventLog.logException(e, this, "checkOut(...)");
			throw toAlleviaException(e, object);
		}
	}

	/**
	 * Unlike checkIn and checkOut there is no update flag: the record returned by the server
	 * always becomes the object's data.
	 */
	public void undoCheckOut(Keyed object, AccessPrivilege privilege) throws AlleviaException {
		try {
			DApplication data = this.getServer().getProxyFactory().getAccessControlProxy()
					.undoCheckoutApplication(object.getKey(), toTimestamp((Calendar) null), this.getCurrentTrxInfo(privilege));
			ManagerSupport.setData((Application) object, data);
		} catch (Exception e) {
			EventLog.logException(e, this, "undoCheckOut(...)");
			throw toAlleviaException(e, object);
		}
	}

	public XRefResults xref(Keyed object) throws AlleviaException {
		return this.getCrossReferences(object.getKey(), IObjectTypes.APPLICATION);
	}

	/**
	 * Scans the cached applications first, using the inherited equals helper on the name, and
	 * returns the first match without a server call. Only a cache miss builds a one-row name
	 * filter, and that returns null when nothing matches.
	 */
	public Application getApplication(String name) throws AlleviaException {
		ListIterator iterator = this.getCachedObjects().listIterator();

		Application application;
		while (iterator.hasNext()) {
			application = (Application) iterator.next();
			if (equals(name, application.getName())) {
				return application;
			}
		}

		ApplicationFilter filter = new ApplicationFilter(this.getServer());
		filter.setMaxRows(1);
		filter.forNameEqualTo(name);

		try {
			List objects = this.getObjects(filter);
			return objects != null && objects.size() > 0?(Application)objects.get(0):null;
		} catch (Exception e) {
			EventLog.logException(e, this, "getApplication(" + name + ")");
			throw toAlleviaException(e, filter);
		}
	}

	/**
	 * Uses the same cache-first search, comparing keys. A miss queries with a one-row key filter
	 * and returns null when no application has that key.
	 */
	public Application getApplicationByKey(long key) throws AlleviaException {
		ListIterator iterator = this.getCachedObjects().listIterator();

		Application application;
		while (iterator.hasNext()) {
			application = (Application) iterator.next();
			if (key == application.getKey()) {
				return application;
			}
		}

		ApplicationFilter filter = new ApplicationFilter(this.getServer());
		filter.setMaxRows(1);
		filter.forKeyEqualTo(key);

		try {
			List objects = this.getObjects(filter);
			return objects != null && objects.size() > 0?(Application)objects.get(0):null;
		} catch (Exception e) {
			EventLog.logException(e, this, "getApplication(" + key + ")");
			throw toAlleviaException(e, filter);
		}
	}
}
