package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.ProcessBillOfMaterials;
import com.allevia.compatibility.client.ProcessBomFilter;
import com.allevia.compatibility.client.ProcessBomItem;
import com.allevia.compatibility.client.ProcessBomItemFilter;
import com.allevia.compatibility.client.XRefResults;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IProcessBomFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IProcessBomItemFilterAttributes;
import com.allevia.plantops.common.dataobjects.DKeySet;
import com.allevia.plantops.common.dataobjects.DProcessBom;
import com.allevia.plantops.common.dataobjects.DProcessBomItem;

import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Manager of process bills of materials (object type 109). A process BOM is named and cached by
 * its BOM name joined with its revision; without a revision the current BOM of the name is meant.
 * Its items are saved with it.
 */
public class ProcessBomManager extends ObjectManager implements IAuditManager {

	public ProcessBomManager(ServerImpl server) {
		super(server, server.getSiteCache().getProcessBomCache());
	}

	/**
	 * A DProcessBom becomes a client BOM. Null data, as for a BOM that was not found, gives null
	 * rather than an error. Data of any other type is rejected with its class name.
	 */
	protected Keyed createObject(Object data) {
		if (data instanceof DProcessBom) {
			return ManagerSupport.createProcessBillOfMaterials((DProcessBom) data, getServer());
		} else if (data != null) {
			throw new IllegalArgumentException(data.getClass().getName());
		}
		return null;
	}

	/**
	 * Copies the new data into the instance that is already held, so references to that instance
	 * stay current. Pairs of other types are left as they are.
	 */
	protected void updateObject(Keyed holder, Keyed value) {
		if ((holder instanceof ProcessBillOfMaterials) && (value instanceof ProcessBillOfMaterials)) {
			DProcessBom data = ManagerSupport.getData((ProcessBillOfMaterials) value);
			ManagerSupport.setData((ProcessBillOfMaterials) holder, data);
		}
	}

	/**
	 * A null result from the server becomes null through createObject. Every failure is logged and
	 * rethrown through toAlleviaException.
	 */
	protected Keyed retrieveObjectFromDB(long key) throws AlleviaException {
		try {
			return createObject(getServer().getProxyFactory().getObjectRetrieval2Proxy().getProcessBomByKey(key, null));
		} catch (Exception e) {
			EventLog.logException(e, this, "retrieveObjectFromDB(" + key + ")");
			throw toAlleviaException(e);
		}
	}

	/**
	 * The name is the BOM name joined with its revision (ManagerSupport.concatName); without a
	 * revision the current BOM of the name is read.
	 */
	protected Keyed retrieveObjectFromDB(String name) throws AlleviaException {
		try {
			// This check is inside the try, so an empty name is also logged and converted by
			// toAlleviaException.
			if (name == null || name.length() == 0)
				throw new IllegalArgumentException("ProcessBom name cannot be null or empty.");
			// splitName gives the BOM name at index 0 and the revision at index 1. An empty
			// revision selects the current BOM of the name.
			String[] nameRev = ManagerSupport.splitName(name);
			if (nameRev[1].length() == 0)
				return createObject(getServer().getProxyFactory().getObjectRetrieval2Proxy().getCurrentProcessBom(nameRev[0], null));
			ProcessBomFilter filter = new ProcessBomFilter(getServer());
			// With a revision, a filter query limited to one row is used; if no BOM matches, the
			// result is null.
			filter.setMaxRows(1);
			filter.forBomNameEqualTo(nameRev[0]);
			filter.forBomRevisionEqualTo(nameRev[1]);
			Vector v = retrieveObjectsFromDB(filter);
			return v.isEmpty() ? null : (Keyed) v.get(0);
		} catch (Exception e) {
			EventLog.logException(e, this, "retrieveObjectFromDB(" + name + ")");
			throw toAlleviaException(e);
		}
	}

	protected Vector retrieveObjectsFromDB(List keys) throws AlleviaException {
		// With no keys, an empty vector is returned and the server is not called.
		if (keys == null || keys.isEmpty())
			return new Vector();
		Filter filter = new ProcessBomFilter(getServer());
		filter.addSearchBy(IProcessBomFilterAttributes.KEY, (short) 2, keys);
		return retrieveObjectsFromDB(filter);
	}

	protected Vector retrieveObjectsFromDB(Filter filter) throws AlleviaException {
		try {
			// A null filter passes this check and is handed to the server as it is.
			if (filter != null && filter.getObjectType() != IObjectTypes.PROCESS_BOM)
				throw new IllegalArgumentException("Invalid type: " + filter.getObjectType());
			return createObjects(getServer().getProxyFactory().getObjectRetrieval2Proxy().getProcessBoms(FilterSupport.getData(filter), null));
		} catch (Exception e) {
			EventLog.logException(e, this, "retrieveObjectsFromDB(...)");
			throw toAlleviaException(e, filter);
		}
	}

	/**
	 * The server returns the key of the BOM and, as item keys 0, those of its items in item
	 * order. A new BOM, or one whose items had no keys yet, is read back so that the items'
	 * dependents get their keys as well.
	 */
	protected long saveToDB(Keyed obj, Calendar timestamp, String comment, AccessPrivilege privilege) throws AlleviaException {
		try {
			// Both flags are read before the save, because the keys the server returns are written
			// into d and its items below.
			boolean newObject = obj.getKey() <= 0;
			DProcessBom d = ManagerSupport.getData((ProcessBillOfMaterials) obj);
			boolean newItems = hasNewItems(d.getBomItems());
			DKeySet keys = getServer().getProxyFactory().getObjectStorage2Proxy().saveProcessBom(
					d, toTimestamp(timestamp), comment, getCurrentTrxInfo(privilege));
			// Without a positive object key from the server, d keeps its keys and the key it
			// already had is returned.
			if (keys != null && keys.getObjectKey() > 0) {
				d.setKey(keys.getObjectKey());
				DProcessBomItem[] items = d.getBomItems();
				// Only the first item key array is used. Keys go to items by position, up to the
				// shorter of the two arrays: with 3 items and 2 keys, the third item keeps its
				// key.
				if (items != null && keys.getItemKeys() != null && keys.getItemKeys().length > 0 && keys.getItemKeys()[0] != null) {
					long[] itemKeys = keys.getItemKeys()[0].getLongArray();
					for (int i = 0; itemKeys != null && i < itemKeys.length && i < items.length; i++)
						items[i].setKey(itemKeys[i]);
				}
			}
			// The refresh comes after the keys are written, so it reads the BOM under its server
			// key.
			if (newObject || newItems)
				refresh(obj);
			return d.getKey();
		} catch (Exception e) {
			EventLog.logException(e, this, "saveToDB(" + obj.getName() + ")");
			throw toAlleviaException(e, obj);
		}
	}

	/**
	 * A null array or a null entry does not count as new. One item with a key of zero or below is
	 * enough.
	 */
	private static boolean hasNewItems(DProcessBomItem[] items) {
		for (int i = 0; items != null && i < items.length; i++) {
			if (items[i] != null && items[i].getKey() <= 0)
				return true;
		}
		return false;
	}

	protected void deleteFromDB(Keyed obj, Calendar timestamp, String comment, AccessPrivilege privilege) throws AlleviaException {
		try {
			getServer().getProxyFactory().getObjectStorage2Proxy().removeProcessBom(obj.getKey(),
					toTimestamp(timestamp), comment, getCurrentTrxInfo(privilege));
		} catch (Exception e) {
			EventLog.logException(e, this, "deleteFromDB(" + obj.getKey() + ")");
			throw toAlleviaException(e, obj);
		}
	}

	public Class getType() {
		return ProcessBillOfMaterials.class;
	}

	/**
	 * A new process BOM of the name and revision, cached under a temporary key until saved.
	 */
	public ProcessBillOfMaterials createProcessBOM(String name, String revision) {
		ProcessBillOfMaterials bom = ManagerSupport.createProcessBillOfMaterials(null, getServer());
		// The temporary key is set before caching, so the BOM is cached under it.
		ManagerSupport.getData(bom).setKey(getNextNewKey());
		bom.setBomName(name);
		bom.setBomRevision(revision);
		addObjectToCache(bom);
		return bom;
	}

	/**
	 * The BOM of the name and revision; a null or empty revision gives the current BOM.
	 */
	public ProcessBillOfMaterials getProcessBOM(String name, String revision) throws AlleviaException {
		if (name == null || name.length() == 0)
			throw new IllegalArgumentException("ProcessBom name cannot be null or empty.");
		return (ProcessBillOfMaterials) getObject(ManagerSupport.concatName(name, revision));
	}

	/**
	 * The BOM of the name whose extended revision (first version level) is given; cached BOMs are
	 * searched first.
	 */
	public ProcessBillOfMaterials getProcessBomWithVPVersion(String name, String extendedRevision) throws AlleviaException {
		if (name == null || name.length() == 0)
			throw new IllegalArgumentException("ProcessBom name cannot be null or empty.");
		// Only null is rejected; an empty extended revision is searched for like any other.
		if (extendedRevision == null)
			throw new IllegalArgumentException("First level of VPVersion can be not null");
		// A cached match is returned without a server call.
		for (Iterator it = getCachedObjects().iterator(); it.hasNext();) {
			ProcessBillOfMaterials bom = (ProcessBillOfMaterials) it.next();
			if (equals(name, bom.getBomName()) && extendedRevision.equals(bom.getExtendedRevision()))
				return bom;
		}
		ProcessBomFilter filter = new ProcessBomFilter(getServer());
		filter.setMaxRows(1);
		filter.forBomNameEqualTo(name);
		filter.forExtendedRevisionEqual(extendedRevision);
		List boms = getObjects(filter);
		return boms.isEmpty() ? null : (ProcessBillOfMaterials) boms.get(0);
	}

	/**
	 * The process BOM item with the given key, as held by its BOM: cached BOMs are searched first,
	 * else the BOM is read through a sub query on the item key. Null if there is none.
	 */
	public ProcessBomItem getProcessBomItem(long key) throws AlleviaException {
		// The items of every cached BOM are searched first, so no query is made when the owning
		// BOM is already held.
		for (Iterator it = getCachedObjects().iterator(); it.hasNext();) {
			ProcessBomItem item = ((ProcessBillOfMaterials) it.next()).getBomItem(key);
			if (item != null)
				return item;
		}
		ProcessBomItemFilter itemFilter = new ProcessBomItemFilter(getServer());
		itemFilter.addSearchBy(IProcessBomItemFilterAttributes.KEY, (short) 1, key);
		ProcessBomFilter bomFilter = new ProcessBomFilter(getServer());
		// attribute 12 of the item filter is the key of the item's BOM
		bomFilter.addSearchBy(IProcessBomFilterAttributes.KEY, (short) 2, IProcessBomItemFilterAttributes.BOM_KEY, itemFilter);
		List boms = getObjects(bomFilter);
		// No BOM, or more than one, gives null.
		if (boms.size() != 1)
			return null;
		return ((ProcessBillOfMaterials) boms.get(0)).getBomItem(key);
	}

	// IAuditManager

	public long getAuditRevisionCount(long key) throws AlleviaException {
		return getObjectRevisionCount(key, IObjectTypes.PROCESS_BOM);
	}

	/**
	 * Only the first active revision is replaced by the instance from getObject; later ones stay
	 * as read. Failures here are converted but not logged.
	 */
	public List getAuditRevisions(long key, int maxRevisions) throws AlleviaException {
		try {
			List revisions = createObjects(getServer().getProxyFactory().getObjectRevisionRetrievalProxy()
					.getProcessBomRevisions(key, (short) 1, maxRevisions, null));
			for (int i = 0; i < revisions.size(); i++) {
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

	public XRefResults xref(Keyed keyed) throws AlleviaException {
		return getCrossReferences(keyed.getKey(), IObjectTypes.PROCESS_BOM);
	}
}
