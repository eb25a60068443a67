package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.MasterRecipe;
import com.allevia.compatibility.client.MasterRecipeFilter;
import com.allevia.compatibility.client.XRefResults;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IMasterRecipeFilterAttributes;
import com.allevia.plantops.common.dataobjects.DKeyed;
import com.allevia.plantops.common.dataobjects.DMFC;
import com.allevia.plantops.common.dataobjects.DKeySet;
import com.allevia.plantops.common.dataobjects.DMasterRecipe;
import com.allevia.plantops.common.dataobjects.IAccessControlled;

import java.util.Calendar;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Manager of master recipes (object type 107). A recipe is named and cached by its name and
 * revision; an empty revision asks for the current revision. A user who holds the checkout of a
 * recipe reads his working copy instead of the stored version.
 */
public class MasterRecipeManager extends ObjectManager implements IAuditManager, IAccessControlManager {

	public MasterRecipeManager(ServerImpl server) {
		super(server, server.getSiteCache().getMasterRecipeCache());
	}

	protected Keyed createObject(Object object) {
		if (object instanceof DMasterRecipe) {
			return ManagerSupport.createMasterRecipe((DMasterRecipe) object, getServer());
		} else if (object != null) {
			// Any data object other than a master recipe is rejected by class name; null gives
			// null.
			throw new IllegalArgumentException(object.getClass().getName());
		}
		return null;
	}

	protected void updateObject(Keyed object, Keyed newValues) {
		// Nothing is copied unless both are master recipes.
		if (object instanceof MasterRecipe && newValues instanceof MasterRecipe) {
			DMasterRecipe d = ManagerSupport.getData((MasterRecipe) newValues);
			ManagerSupport.setData((MasterRecipe) object, d);
		}
	}

	/**
	 * True when access control is on and the logged in user holds the checkout.
	 */
	private boolean isCheckedOut(IAccessControlled recipe) {
		return getServer().isAccessControlEnabled()
			&& recipe != null
			&& recipe.getAccessControlInfo() != null
			&& recipe.getAccessControlInfo().getCheckoutUserKey() == getServer().loggedInUser;
	}

	/**
	 * The working copy of a recipe the user has checked out, or the recipe itself when the store
	 * has none.
	 */
	private DMasterRecipe checkoutCopy(DMasterRecipe recipe) throws Exception {
		if (!isCheckedOut(recipe))
			return recipe;
		DMasterRecipe copy = getServer().getProxyFactory().getObjectRetrieval2Proxy().getCheckoutMasterRecipeByKey(recipe.getKey(), null);
		return (copy != null) ? copy : recipe;
	}

	protected Keyed retrieveObjectFromDB(long key) throws AlleviaException {
		try {
			DMasterRecipe d = getServer().getProxyFactory().getObjectRetrieval2Proxy().getMasterRecipeByKey(key, null);
			// The user who holds the checkout reads his working copy; everyone else gets the
			// stored version.
			return createObject(d != null ? checkoutCopy(d) : null);
		} catch (Exception e) {
			EventLog.logException(e, this, "retrieveObjectFromDB(" + key + ")");
			throw toAlleviaException(e);
		}
	}

	/**
	 * The name is the recipe name joined with its revision (ManagerSupport.concatName); without a
	 * revision the current recipe of the name is read.
	 */
	protected Keyed retrieveObjectFromDB(String name) throws AlleviaException {
		try {
			if (name == null || name.length() == 0)
				throw new IllegalArgumentException("MasterRecipe name cannot be null or empty.");
			String[] nameRev = ManagerSupport.splitName(name);
			// With no revision the current recipe is read by name. With a revision, the filtered
			// search below is used; it already swaps in the working copy.
			if (nameRev[1].length() == 0) {
				DMasterRecipe d = getServer().getProxyFactory().getObjectRetrieval2Proxy().getMasterRecipeByName(nameRev[0], null);
				return createObject(d != null ? checkoutCopy(d) : null);
			}
			MasterRecipeFilter filter = new MasterRecipeFilter(getServer());
			filter.setMaxRows(1);
			filter.forNameEqualTo(nameRev[0]);
			filter.addSearchBy(IMasterRecipeFilterAttributes.REVISION, (short) 1, nameRev[1]);
			Vector v = retrieveObjectsFromDB(filter);
			// Gives null when no recipe has that name and revision.
			return v.isEmpty() ? null : (Keyed) v.get(0);
		} catch (Exception e) {
			EventLog.logException(e, this, "retrieveObjectFromDB(" + name + ")");
			throw toAlleviaException(e);
		}
	}

	protected Vector retrieveObjectsFromDB(List keys) throws AlleviaException {
		// A null or empty key list gives an empty result without a server call.
		if (keys == null || keys.isEmpty())
			return new Vector();
		Filter filter = new MasterRecipeFilter(getServer());
		filter.addSearchBy(IMasterRecipeFilterAttributes.KEY, (short) 2, keys);
		return retrieveObjectsFromDB(filter);
	}

	protected Vector retrieveObjectsFromDB(Filter filter) throws AlleviaException {
		try {
			// A null filter is passed on unchecked; only a non-null filter must be of the master
			// recipe type.
			if (filter != null && filter.getObjectType() != IObjectTypes.MASTER_RECIPE)
				throw new IllegalArgumentException("Invalid type: " + filter.getObjectType());
			DMasterRecipe[] d = getServer().getProxyFactory().getObjectRetrieval2Proxy().getMasterRecipes(FilterSupport.getData(filter), null);
			// Each recipe is swapped for its working copy before the objects are created, as in
			// the single-key read.
			for (int i = 0; d != null && i < d.length; i++)
				d[i] = checkoutCopy(d[i]);
			return createObjects(d);
		} catch (Exception e) {
			EventLog.logException(e, this, "retrieveObjectsFromDB(...)");
			throw toAlleviaException(e, filter);
		}
	}

	/**
	 * Gives each data object the key at its index; returns the changed ones by their old key.
	 */
	private Hashtable setKeys(DKeyed[] objects, long[] keys) {
		Hashtable changed = new Hashtable();
		// Keys are applied only when both arrays exist and have the same length; otherwise nothing
		// changes and the table is empty, so no successor link is moved.
		if (objects != null && keys != null && objects.length == keys.length) {
			for (int i = 0; i < keys.length; i++) {
				// Only entries whose key actually changes are recorded, so unchanged MFCs never
				// take part in the successor remap.
				if (objects[i].getKey() != keys[i]) {
					changed.put(new Long(objects[i].getKey()), objects[i]);
					objects[i].setKey(keys[i]);
				}
			}
		}
		return changed;
	}

	/**
	 * The server returns the keys of the recipe (object key), of its MFCs (item keys 0) and of its
	 * step capacities (item keys 1); successor links to MFCs that got a key are moved to it. A
	 * new recipe is read back after the save.
	 */
	protected long saveToDB(Keyed object, Calendar timestamp, String comment, AccessPrivilege privilege) throws AlleviaException {
		try {
			// Taken before the save, because d.setKey below replaces the key the new-object test
			// depends on.
			boolean newObject = object.getKey() <= 0;
			DMasterRecipe d = ManagerSupport.getData((MasterRecipe) object);
			DKeySet keys = getServer().getProxyFactory().getObjectStorage2Proxy().saveMasterRecipe(
					d, toTimestamp(timestamp), comment, getCurrentTrxInfo(privilege));
			if (keys != null && keys.getObjectKey() > 0) {
				d.setKey(keys.getObjectKey());
				if (keys.getItemKeys() != null && keys.getItemKeys().length > 0) {
					// A missing key array for the MFCs leaves their keys as they are.
					Hashtable mfcs = setKeys(d.getMfc(), keys.getItemKeys()[0] != null ? keys.getItemKeys()[0].getLongArray() : null);
					for (int i = 0; d.getMfc() != null && i < d.getMfc().length; i++) {
						// Links are remapped by old key. If MFC 0 had key -3 and the server gave
						// it 501, the table holds -3 -> MFC 0, so an MFC whose successor key is -3
						// now points to 501. This must run after setKeys, which records old keys
						// before overwriting them.
						DMFC successor = (DMFC) mfcs.get(new Long(d.getMfc()[i].getSuccessorKey()));
						if (successor != null)
							d.getMfc()[i].setSuccessorKey(successor.getKey());
					}
					// Step capacities get their keys only when the server sent a second key array;
					// their table of changed keys is not used.
					if (keys.getItemKeys().length > 1)
						setKeys(d.getStepCapacities(), keys.getItemKeys()[1] != null ? keys.getItemKeys()[1].getLongArray() : null);
				}
			}
			// The new recipe is refreshed so it holds what the server stored.
			if (newObject)
				refresh(object);
			// This is the server's key when one came back, and otherwise the key the recipe
			// already had.
			return d.getKey();
		} catch (Exception e) {
			EventLog.logException(e, this, "saveToDB(" + object.getName() + ")");
			throw toAlleviaException(e, object);
		}
	}

	protected void deleteFromDB(Keyed object, Calendar timestamp, String comment, AccessPrivilege privilege) throws AlleviaException {
		try {
			getServer().getProxyFactory().getObjectStorage2Proxy().removeMasterRecipe(object.getKey(),
					toTimestamp(timestamp), comment, getCurrentTrxInfo(privilege));
		} catch (Exception e) {
			EventLog.logException(e, this, "deleteFromDB(" + object.getKey() + ")");
			throw toAlleviaException(e, object);
		}
	}

	public Class getType() {
		return MasterRecipe.class;
	}

	/**
	 * A new recipe of the given name, cached under a temporary key until saved.
	 */
	public MasterRecipe createMasterRecipe(String name) {
		MasterRecipe recipe = ManagerSupport.createMasterRecipe(null, getServer());
		// The key is set before the recipe goes into the cache, so the cached object already has a
		// key.
		ManagerSupport.getData(recipe).setKey(getNextNewKey());
		recipe.setName(name);
		addObjectToCache(recipe);
		return recipe;
	}

	/**
	 * The recipe of the name and revision; an empty revision gives the current one.
	 */
	public MasterRecipe getMasterRecipeWithRevision(String name, String revision) throws AlleviaException {
		if (name == null || name.length() == 0)
			throw new IllegalArgumentException("MasterRecipe name cannot be null or empty.");
		return (MasterRecipe) getObject(ManagerSupport.concatName(name, revision));
	}

	/**
	 * The recipe of the name whose extended revision (first version level) is given; cached
	 * recipes are searched first.
	 */
	public MasterRecipe getMasterRecipeWithExtendedRevision(String name, String extendedRevision) throws AlleviaException {
		if (name == null || name.length() == 0)
			throw new IllegalArgumentException("MasterRecipe name cannot be null or empty.");
		if (extendedRevision == null)
			throw new IllegalArgumentException("First level of VPVersion can be not null");
		// A cached match is returned without a server call, so unsaved changes to a cached recipe
		// are what the caller sees.
		for (Iterator it = getCachedObjects().iterator(); it.hasNext();) {
			MasterRecipe recipe = (MasterRecipe) it.next();
			if (equals(name, recipe.getName()) && extendedRevision.equals(recipe.getExtendedRevision()))
				return recipe;
		}
		MasterRecipeFilter filter = new MasterRecipeFilter(getServer());
		filter.setMaxRows(1);
		filter.forNameEqualTo(name);
		filter.addSearchBy(IMasterRecipeFilterAttributes.EXTENDED_REVISION, (short) 1, extendedRevision);
		List recipes = getObjects(filter);
		return recipes.isEmpty() ? null : (MasterRecipe) recipes.get(0);
	}

	// IAuditManager

	public long getAuditRevisionCount(long key) throws AlleviaException {
		return getObjectRevisionCount(key, IObjectTypes.MASTER_RECIPE);
	}

	/**
	 * The revisions of the recipe, newest first; the active one is the cached instance.
	 */
	public List getAuditRevisions(long key, int maxRevisions) throws AlleviaException {
		try {
			List revisions = createObjects(getServer().getProxyFactory().getObjectRevisionRetrievalProxy()
					.getMasterRecipeRevisions(key, (short) 1, maxRevisions, null));
			for (int i = 0; i < revisions.size(); i++) {
				// Only the first active revision is replaced, and it becomes the shared cached
				// instance rather than a separate copy.
				if (((Keyed) revisions.get(i)).isActive()) {
					revisions.set(i, getObject(key));
					break;
				}
			}
			return revisions;
		} catch (Exception e) {
			throw toAlleviaException(e);
		}
	}

	public XRefResults xref(Keyed object) throws AlleviaException {
		return getCrossReferences(object.getKey(), IObjectTypes.MASTER_RECIPE);
	}

	// IAccessControlManager

	public void changeAccessLevel(Keyed object, short newLevel, AccessPrivilege privilege) throws AlleviaException {
		try {
			getServer().getProxyFactory().getAccessControlProxy().changeAccessLevelMasterRecipe(
					object.getKey(), toTimestamp((Calendar) null), newLevel, getCurrentTrxInfo(privilege));
		} catch (Exception e) {
			throw toAlleviaException(e);
		}
	}

	/**
	 * Checks the recipe in; with updateReferences the recipe takes the checked in data.
	 */
	public void checkIn(Keyed object, boolean updateReferences, AccessPrivilege privilege) throws AlleviaException {
		try {
			DMasterRecipe d = getServer().getProxyFactory().getAccessControlProxy().checkinMasterRecipe(
					object.getKey(), toTimestamp((Calendar) null), getCurrentTrxInfo(privilege));
			if (updateReferences && d != null)
				ManagerSupport.setData((MasterRecipe) object, d);
		} catch (Exception e) {
			throw toAlleviaException(e);
		}
	}

	/**
	 * Checks the recipe out; with updateReferences the recipe takes the working copy's data.
	 */
	public void checkOut(Keyed object, boolean updateReferences, AccessPrivilege privilege) throws AlleviaException {
		try {
			DMasterRecipe d = getServer().getProxyFactory().getAccessControlProxy().checkoutMasterRecipe(
					object.getKey(), toTimestamp((Calendar) null), getCurrentTrxInfo(privilege));
			if (updateReferences && d != null)
				ManagerSupport.setData((MasterRecipe) object, d);
		} catch (Exception e) {
			throw toAlleviaException(e);
		}
	}

	/**
	 * Drops the working copy; the recipe takes the stored data again.
	 */
	public void undoCheckOut(Keyed object, AccessPrivilege privilege) throws AlleviaException {
		try {
			DMasterRecipe d = getServer().getProxyFactory().getAccessControlProxy().undoCheckoutMasterRecipe(
					object.getKey(), toTimestamp((Calendar) null), getCurrentTrxInfo(privilege));
			// Unlike check in and check out, the stored data is always put back whenever the
			// server returns it.
			if (d != null)
				ManagerSupport.setData((MasterRecipe) object, d);
		} catch (Exception e) {
			throw toAlleviaException(e);
		}
	}
}
