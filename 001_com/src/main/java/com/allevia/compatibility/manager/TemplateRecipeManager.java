/*
 * Moves template recipes between the client cache and the server: reads go through the
 * object-retrieval proxy, saves and deletes through the object-storage proxy, and check-in and
 * check-out through the access-control proxy. Every read passes fetched data through isCheckedOut.
 * When access control is on and the logged-in user holds the checkout, the user's checkout copy
 * replaces the stored version before createObject wraps it. After a save, the server's keys are
 * written back into the recipe and its MFC and step-capacity items, and MFC successor links are
 * moved from old keys to new ones.
 */
package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.TemplateRecipe;
import com.allevia.compatibility.client.TemplateRecipeFilter;
import com.allevia.compatibility.client.XRefResults;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.ITemplateRecipeFilterAttributes;
import com.allevia.plantops.common.dataobjects.DKeySet;
import com.allevia.plantops.common.dataobjects.DKeyed;
import com.allevia.plantops.common.dataobjects.DTemplateMFC;
import com.allevia.plantops.common.dataobjects.DTemplateRecipe;
import com.allevia.plantops.common.dataobjects.IAccessControlled;

import java.util.Calendar;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

public class TemplateRecipeManager extends ObjectManager implements IAuditManager, IAccessControlManager {
	// Constructors

	public TemplateRecipeManager(ServerImpl server) {
		// Binds this manager to the site's template recipe cache.
		super(server, server.getSiteCache().getTemplateRecipeCache());
	}

	// Methods

	protected Keyed createObject(Object object) {
		// A null input gives null, and any type other than DTemplateRecipe fails with its class
		// name as the message.
		if (object instanceof DTemplateRecipe) {
			return ManagerSupport.createTemplateRecipe(((DTemplateRecipe) object), getServer());
		} else if (object != null) {
			throw new IllegalArgumentException(object.getClass().getName());
		} else {
			return null;
		}
	}

	public TemplateRecipe createTemplateRecipe(String name) {
		// The recipe is built with no data passed in, given a key from getNextNewKey and cached at
		// once, so it can be found before it is saved.
		TemplateRecipe ret = ManagerSupport.createTemplateRecipe(null, getServer());
		ret.setName(name);
		ManagerSupport.getData(ret).setKey(getNextNewKey());
		addObjectToCache(ret);
		return ret;
	}

	private boolean isCheckedOut(IAccessControlled accessControlObject) {
		// True only when access control is enabled, the object is non-null and its checkout user
		// key equals the logged-in user. A null result from a failed lookup yields false instead
		// of an exception.
		return getServer().isAccessControlEnabled() 
			&& accessControlObject != null
			&& accessControlObject.getAccessControlInfo().getCheckoutUserKey() 
				== getServer().loggedInUser;
	}

	private DTemplateRecipe _retrieveCheckoutObject(DTemplateRecipe templateRecipe) throws Exception {
		// When the server has no checkout copy for this key, the stored version is returned, so
		// the result is never null.
		DTemplateRecipe checkoutCopy = getServer().getProxyFactory().getObjectRetrieval2Proxy()
			.getCheckoutTemplateRecipeByKey(templateRecipe.getKey(), null);
		if (checkoutCopy != null) {
			return checkoutCopy;
		} else {
			return templateRecipe;
		}
	}

	protected void deleteFromDB(Keyed object, Calendar versionTimestamp,
			String versionComment, AccessPrivilege accessPrivilege)
			throws AlleviaException {
		try {
			// Failures are logged with the key and rethrown with the object attached, so the
			// caller learns which recipe failed.
			getServer().getProxyFactory().getObjectStorage2Proxy().removeTemplateRecipe(object.getKey(),
					toTimestamp(versionTimestamp), versionComment, getCurrentTrxInfo(accessPrivilege));
		} catch (Exception e) {
			EventLog.logException(e, this, "deleteFromDB(" + object.getKey() + ")");
			throw toAlleviaException(e, object);
		}
	}

	protected Keyed retrieveObjectFromDB(long objectKey)
			throws AlleviaException {
		try {
			DTemplateRecipe returnVal = getServer().getProxyFactory().getObjectRetrieval2Proxy()
					.getTemplateRecipeByKey(objectKey, null);
			// The checkout copy replaces the stored data before wrapping, so the user who checked
			// the recipe out sees their own working version.
			if (isCheckedOut(returnVal)) {
				returnVal = _retrieveCheckoutObject(returnVal);
			}
			return createObject(returnVal);
		} catch (Exception e) {
			EventLog.logException(e, this, "retrieveObjectFromDB(" + objectKey + ")");
			throw toAlleviaException(e);
		}
	}
	
	protected Keyed retrieveObjectFromDB(String objectName)
			throws AlleviaException {
		try {
			// A null or empty name is rejected; the exception is caught below, so the caller gets
			// a AlleviaException.
			if (null != objectName && 0 != objectName.length()) {
				DTemplateRecipe returnVal = getServer().getProxyFactory().getObjectRetrieval2Proxy()
						.getTemplateRecipeByName(objectName, null);
				if (isCheckedOut(returnVal)) {
					returnVal = _retrieveCheckoutObject(returnVal);
				}
				return createObject(returnVal);
			} else {
				throw new IllegalArgumentException("TemplateRecipe name cannot be null or empty.");
			}
		} catch (Exception e) {
			EventLog.logException(e, this, "retrieveObjectFromDB(" + objectName + ")");
			throw toAlleviaException(e);
		}
	}
	
	protected Vector retrieveObjectsFromDB(Filter filter) throws AlleviaException {
		try {
			// A null filter is passed on as is to fetch every recipe, and a filter of another
			// object type is rejected.
			if (filter == null || filter.getObjectType() == IObjectTypes.TEMPLATE_RECIPE) {
				DTemplateRecipe[] returnVal = getServer().getProxyFactory().getObjectRetrieval2Proxy()
						.getTemplateRecipes(FilterSupport.getData(filter), null);
				// Entries are replaced in place, so the order of the server's result is kept in
				// the returned vector.
				for (int i = 0; i < returnVal.length; i++) {
					if (isCheckedOut(returnVal[i])) {
						returnVal[i] = _retrieveCheckoutObject(returnVal[i]);
					}
				}
				return createObjects(returnVal);
			} else {
				throw new IllegalArgumentException("Invalid type: " + filter.getObjectType());
			}
		} catch (Exception e) {
			EventLog.logException(e, this, "retrieveObjectsFromDB(...)");
			throw toAlleviaException(e, filter);
		}
	}
	
	protected Vector retrieveObjectsFromDB(List objectKeys) throws AlleviaException {
		// A null or empty key list returns an empty vector without calling the server.
		if (objectKeys != null && !objectKeys.isEmpty()) {
			Filter filter = new TemplateRecipeFilter(getServer());
			// The keys become a KEY search on a recipe filter, so key lookups reuse the filter
			// path and its checkout substitution.
			filter.addSearchBy(ITemplateRecipeFilterAttributes.KEY, (short) 2, objectKeys);
			return retrieveObjectsFromDB(filter);
		} else {
			return new Vector();
		}
	}

	/**
	 * Assigns keys[i] to dObjects[i] and maps each changed old key to its object. For example,
	 * with item keys -1 and -2 and server keys 501 and 502, it returns {-1 → item0, -2 → item1},
	 * and the items now hold 501 and 502.
	 */
	private Hashtable setKeys(DKeyed[] dObjects, long[] keys) {
		Hashtable ret = new Hashtable();
		// Null arrays or different lengths leave the objects untouched and return an empty map.
		if (dObjects != null && keys != null && dObjects.length == keys.length) {
			for (int i = 0; i < keys.length; i++) {
				// Only objects whose key actually changes go into the map, so unchanged items are
				// never remapped.
				if (dObjects[i].getKey() != keys[i])
				{
					ret.put(new Long(dObjects[i].getKey()), dObjects[i]);
					dObjects[i].setKey(keys[i]);
				}
			}
		}
		return ret;
	}

	protected long saveToDB(Keyed object, Calendar versionTimestamp,
			String versionComment, AccessPrivilege accessPrivilege)
			throws AlleviaException {
		if (object instanceof TemplateRecipe) {
			try {
				// The new-object test must run before the save, because the key is overwritten
				// with the server's key afterwards.
				boolean newObject = (object != null && object.getKey() <= 0);
				DTemplateRecipe dTemplateRecipe = ManagerSupport.getData((TemplateRecipe) object);
				DKeySet keys = getServer().getProxyFactory().getObjectStorage2Proxy().saveTemplateRecipe(dTemplateRecipe, toTimestamp(versionTimestamp), versionComment, getCurrentTrxInfo(accessPrivilege));
				// Keys are written back only when the server returns a positive object key.
				// Otherwise the data stays as it was sent.
				if (keys != null && keys.getObjectKey() > 0) {					
					dTemplateRecipe.setKey(keys.getObjectKey());
					// The first item-key array holds the MFC keys, in the same order as
					// getTemplateMfc().
					Hashtable mfcMap = setKeys(dTemplateRecipe.getTemplateMfc(), keys.getItemKeys()[0] != null ? keys.getItemKeys()[0].getLongArray() : null);
					for (int i = 0; i < dTemplateRecipe.getTemplateMfc().length; i++) {
						DTemplateMFC curMfc = dTemplateRecipe.getTemplateMfc()[i];
						// A successor that pointed at an old key is moved to that MFC's new key.
						// For example, a successor of -2 becomes 502 when the MFC that held -2 was
						// given 502.
						DTemplateMFC mfc = (DTemplateMFC) mfcMap.get(new Long(curMfc.getSuccessorKey()));
						if (mfc != null) {
							curMfc.setSuccessorKey(mfc.getKey());
						}
					}
					// The second item-key array holds the step-capacity keys. No map is kept
					// because nothing refers to their old keys.
					setKeys(dTemplateRecipe.getStepCapacities(), keys.getItemKeys()[1] != null ? keys.getItemKeys()[1].getLongArray() : null);
				}
				// Only newly created recipes are refreshed, so the cached copy picks up the
				// server's state.
				if (newObject) {
					refresh(object);
				}
				return dTemplateRecipe.getKey();
			} catch (Exception e) {
				EventLog.logException(e, this, "saveToDB(" + object.getName() + ")");
				throw toAlleviaException(e, object);
			}
		} else {
			// Any object that is not a TemplateRecipe, including null, fails here before any
			// server call.
			throw new RuntimeException("Invalid type in saveToDB");
		}
	}

	protected void updateObject(Keyed object, Keyed newValues) {
		// Only the data object of newValues is handed to the cached object. A pair of the wrong
		// types is ignored without error.
		if (object instanceof TemplateRecipe && newValues instanceof TemplateRecipe) {
			DTemplateRecipe d = ManagerSupport.getData((TemplateRecipe) newValues);

			ManagerSupport.setData((TemplateRecipe) object, d);
		}
	}

	public Class getType() {
		return TemplateRecipe.class;
	}
	
	// IAuditManager methods
	
	public long getAuditRevisionCount(long key) 
		throws AlleviaException {	
		return getObjectRevisionCount(key, IObjectTypes.TEMPLATE_RECIPE);
	}
	
	public java.util.List getAuditRevisions(long key, int maxRevisions) 
		throws AlleviaException {
		
		try {
			// Revisions are read from the revision proxy and wrapped without checkout
			// substitution.
			List revisions = createObjects(
				getServer().getProxyFactory().getObjectRevisionRetrievalProxy().getTemplateRecipeRevisions(key,
						(short) 1, maxRevisions, null));
			
			// fix revision
			
			for (int i = 0; i < revisions.size(); i++) {
				Keyed revision = (Keyed)revisions.get(i); 
			
				// Only the first active revision is replaced with the current object from
				// getObject, and later ones keep their revision data.
				if (revision.isActive()) {
					// replace with latest version of object
					
					revisions.set(i, getObject(key));
					break;
				}
			}
			
			return revisions;
		}
		catch (Exception e) {
			throw toAlleviaException(e);
		}
	}
	
	// IAccessControlManager

	public void changeAccessLevel(
		Keyed object, 
		short newLevel, 
		AccessPrivilege accessPrivilege) throws AlleviaException {

		try {
			// The new level is sent with a null version timestamp. The local object is not
			// updated.
			getServer().getProxyFactory().getAccessControlProxy().changeAccessLevelTemplateRecipe(
				object.getKey(),
				toTimestamp((Calendar) null),
				newLevel,
				getCurrentTrxInfo(accessPrivilege));			
		}
		catch (Exception e) {
			throw toAlleviaException(e);
		}
	}

	public void checkIn(
		Keyed object, 
		boolean checkBack, 
		AccessPrivilege accessPrivilege)
		throws AlleviaException {
	
		try {
			DTemplateRecipe d = getServer().getProxyFactory().getAccessControlProxy().checkinTemplateRecipe(
				object.getKey(),
				toTimestamp((Calendar) null),
				getCurrentTrxInfo(accessPrivilege));
						
			// With checkBack false, the local object keeps its data and only the server state
			// changes.
			if (checkBack) {
				ManagerSupport.setData((TemplateRecipe)object, d);	
			}
		}
		catch (Exception e) {
			throw toAlleviaException(e);
		}
	}

	public void checkOut(
		Keyed object, 
		boolean checkBack, 
		AccessPrivilege accessPrivilege)
		throws AlleviaException {
	
		try {
			DTemplateRecipe d = getServer().getProxyFactory().getAccessControlProxy().checkoutTemplateRecipe(
				object.getKey(),
				toTimestamp((Calendar) null),
				getCurrentTrxInfo(accessPrivilege));
			
			if (checkBack) {
				ManagerSupport.setData((TemplateRecipe)object, d);	
			}
		}
		catch (Exception e) {
			throw toAlleviaException(e);
		}
	}

	public void undoCheckOut(
		Keyed object, 
		AccessPrivilege accessPrivilege)
		throws AlleviaException {

		try {
			DTemplateRecipe d = getServer().getProxyFactory().getAccessControlProxy().undoCheckoutTemplateRecipe(
				object.getKey(),
				toTimestamp((Calendar) null),
				getCurrentTrxInfo(accessPrivilege));
			
			// Unlike checkIn and checkOut, undoing a checkout always overwrites the local data
			// with the server's version.
			ManagerSupport.setData((TemplateRecipe)object, d);			
		}
		catch (Exception e) {
			throw toAlleviaException(e);
		}
	}

	/**
	 * Cross-references are looked up by key under the template recipe object type.
	 */
	public XRefResults xref(Keyed object) throws AlleviaException {	
		return getCrossReferences(object.getKey(), IObjectTypes.TEMPLATE_RECIPE);
	}
}
