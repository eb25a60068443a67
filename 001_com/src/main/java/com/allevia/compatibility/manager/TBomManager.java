package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.BillOfMaterials;
import com.allevia.compatibility.client.BomItem;
import com.allevia.compatibility.client.BomItemFilter;
import com.allevia.compatibility.client.ConsumedPart;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.RTBom;
import com.allevia.compatibility.client.RuntimeBomFilter;
import com.allevia.compatibility.client.Step;
import com.allevia.compatibility.client.User;
import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IBOMFilterAttributes;
import com.allevia.plantops.common.dataobjects.DConsumedPart;
import com.allevia.plantops.common.dataobjects.DConsumptionSetReturnData;
import com.allevia.plantops.common.dataobjects.DRuntimeBom;
import com.allevia.plantops.common.dataobjects.DRuntimeBomItem;
import com.allevia.plantops.common.dataobjects.DTemplateBom;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Manager of the runtime (as-built) bills of materials of tracked objects (RTBom, object type 35)
 * and their items (36), and the source of template BOMs. Consumption is recorded in the runtime
 * BOM: the parts staged on its items are merged into the items' consumed parts and the BOM is
 * saved, then read back so the new consumed parts get their keys. Historical ("Hdb") reads go to
 * the historical store of the given site.
 */
public class TBomManager extends ObjectManager {

	/** Object source of the historical store. */
	private static final short HISTORICAL_SOURCE = 3;

	/** The queues of staged parts a BOM item holds. */
	private static final int CONSUME = 0;
	private static final int CORRECT = 1;
	private static final int REMOVE = 2;

	public TBomManager(ServerImpl server) {
		// Runtime BOMs are kept in the site's shared TBom cache, so every server of the site sees
		// the same BOM instances.
		super(server, server.getSiteCache().getTBomCache());
	}

	protected Keyed createObject(Object data) {
		// Null data, such as a lookup that found nothing, yields null. Any data type other than a
		// runtime BOM is rejected.
		if (data instanceof DRuntimeBom) {
			return ManagerSupport.createRTBom((DRuntimeBom) data, getServer());
		} else if (data != null) {
			throw new IllegalArgumentException(data.getClass().getName());
		}
		return null;
	}

	protected void updateObject(Keyed holder, Keyed value) {
		// The new data is copied into the instance that is already held, so code holding that
		// instance sees the update. If either side is not a BillOfMaterials, nothing is copied.
		if ((holder instanceof BillOfMaterials) && (value instanceof BillOfMaterials)) {
			ManagerSupport.setData((BillOfMaterials) holder, ManagerSupport.getData((BillOfMaterials) value));
		}
	}

	protected Keyed retrieveObjectFromDB(long key) throws AlleviaException {
		try {
			return createObject(getServer().getProxyFactory().getObjectRetrievalProxy().getRuntimeBomByKey(key, null));
		} catch (Exception e) {
			EventLog.logException(e, this, "retrieveObjectFromDB(" + key + ")");
			throw toAlleviaException(e);
		}
	}

	/**
	 * The name is the BOM name joined with its revision; the first runtime BOM of that name is
	 * returned.
	 */
	protected Keyed retrieveObjectFromDB(String name) throws AlleviaException {
		// splitName returns the BOM name and its revision. An empty revision adds no revision
		// criterion, so any revision of the name can match, and the single row allowed is the
		// first the server returns.
		String[] nameRev = ManagerSupport.splitName(name);
		RuntimeBomFilter filter = new RuntimeBomFilter(getServer());
		filter.setMaxRows(1);
		filter.forBomNameEqualTo(nameRev[0]);
		if (nameRev[1].length() > 0)
			filter.forBomRevisionEqualTo(nameRev[1]);
		Vector v = retrieveObjectsFromDB(filter);
		return v.isEmpty() ? null : (Keyed) v.get(0);
	}

	protected Vector retrieveObjectsFromDB(List keys) throws AlleviaException {
		// A null or empty key list returns an empty Vector without asking the server.
		if (keys == null || keys.isEmpty())
			return new Vector();
		Filter filter = new RuntimeBomFilter(getServer());
		// All keys go to the server in a single request.
		filter.addSearchBy(IBOMFilterAttributes.KEY, (short) 2, keys);
		return retrieveObjectsFromDB(filter);
	}

	protected Vector retrieveObjectsFromDB(Filter filter) throws AlleviaException {
		try {
			// A null filter is passed on. A filter of another object type is rejected here, and
			// the catch below logs it and converts it into an AlleviaException.
			if (filter != null && filter.getObjectType() != IObjectTypes.T_BILL_OF_MATERIALS)
				throw new IllegalArgumentException("Invalid type: " + filter.getObjectType());
			return createObjects(getServer().getProxyFactory().getObjectRetrievalProxy().getRuntimeBoms(FilterSupport.getData(filter), null));
		} catch (Exception e) {
			EventLog.logException(e, this, "retrieveObjectsFromDB(...)");
			throw toAlleviaException(e, filter);
		}
	}

	/**
	 * Saves the runtime BOM with its items; it is read back afterwards so that new items and
	 * consumed parts get the keys the server gave them.
	 */
	protected long saveToDB(Keyed obj, Calendar timestamp, String comment, AccessPrivilege privilege) throws AlleviaException {
		try {
			// obj must hold runtime BOM data, or the cast fails. The catch then converts the
			// failure.
			DRuntimeBom d = (DRuntimeBom) ManagerSupport.getData((BillOfMaterials) obj);
			long key = getServer().getProxyFactory().getObjectStorageProxy().saveRuntimeBom(
					d, toTimestamp(timestamp), comment, getCurrentTrxInfo(privilege));
			// The server's key is written into the data before refresh, so a BOM saved for the
			// first time is read back under the key it was given.
			if (d.getKey() != key)
				d.setKey(key);
			refresh(obj);
			return key;
		} catch (Exception e) {
			EventLog.logException(e, this, "saveToDB(" + obj.getName() + ")");
			throw toAlleviaException(e, obj);
		}
	}

	/**
	 * Runtime BOMs cannot be deleted on their own: the server removes a runtime BOM with the
	 * tracked object it belongs to.
	 */
	protected void deleteFromDB(Keyed obj, Calendar timestamp, String comment, AccessPrivilege privilege) throws AlleviaException {
		// Always throws.
		throw toAlleviaException(new UnsupportedOperationException(
				"The runtime BOM " + obj.getName() + " is removed with its tracked object."), obj);
	}

	public Class getType() {
		return RTBom.class;
	}

	public boolean unloadObject(BillOfMaterials bom) {
		// True only if the BOM was in the cache and has now been removed from it.
		return getAndRemoveObjectFromCache(bom) != null;
	}

	/*---- Runtime BOMs ----*/

	public BillOfMaterials getBillOfMaterials(long key) throws AlleviaException {
		return (BillOfMaterials) getObject(key);
	}

	/**
	 * The runtime BOM with the key in the historical store of the site; null if there is none.
	 */
	public BillOfMaterials getHdbBillOfMaterials(long key, int siteNumber) throws AlleviaException {
		RuntimeBomFilter filter = new RuntimeBomFilter(getServer());
		filter.setObjectSource(HISTORICAL_SOURCE);
		filter.addSearchBy(IBOMFilterAttributes.KEY, (short) 1, key);
		filter.addSearchBy(IBOMFilterAttributes.SITE_NUMBER, (short) 1, siteNumber);
		filter.setMaxRows(1);
		List boms = getObjects(filter);
		return boms.isEmpty() ? null : (BillOfMaterials) boms.get(0);
	}

	/*---- Runtime BOM items ----*/

	/**
	 * The runtime BOM items of the tracked object; the filter, if given, narrows them and is set
	 * to runtime and to the tracked object.
	 */
	public Vector getBomItems(long tobjKey, BomItemFilter filter) throws AlleviaException {
		// A filter passed in is changed, not copied. It comes back set to runtime and restricted
		// to this tracked object.
		BomItemFilter itemFilter = (filter != null) ? filter : new BomItemFilter(getServer());
		itemFilter.setRuntime();
		itemFilter.forTobjKeyEqualTo(tobjKey);
		return readBomItems(itemFilter);
	}

	/**
	 * The runtime BOM items of the tracked object in the historical store of the site.
	 */
	public Vector getHdbBomItems(long tobjKey, int siteNumber) throws AlleviaException {
		return getHdbBomItems(null, tobjKey, siteNumber);
	}

	public Vector getHdbBomItems(BomItemFilter filter, long tobjKey, int siteNumber) throws AlleviaException {
		BomItemFilter itemFilter = (filter != null) ? filter : new BomItemFilter(getServer());
		// Same criteria as getBomItems, plus the historical source and the site.
		itemFilter.setRuntime();
		itemFilter.setObjectSource(HISTORICAL_SOURCE);
		itemFilter.forTobjKeyEqualTo(tobjKey);
		itemFilter.addSearchBy((short) 4, (short) 1, siteNumber);
		return readBomItems(itemFilter);
	}

	private Vector readBomItems(BomItemFilter filter) throws AlleviaException {
		try {
			DRuntimeBomItem[] data = getServer().getProxyFactory().getObjectRetrievalProxy().getRuntimeBomItems(FilterSupport.getData(filter), null);
			Vector result = new Vector();
			// A null array from the server yields an empty Vector.
			for (int i = 0; data != null && i < data.length; i++)
				result.add(ManagerSupport.createBomItem(data[i], getServer()));
			return result;
		} catch (Exception e) {
			EventLog.logException(e, this, "readBomItems(...)");
			throw toAlleviaException(e, filter);
		}
	}

	/** Items with consumption against them. */
	public Vector getConsumedBomItems(long tobjKey) throws AlleviaException {
		return select(getBomItems(tobjKey, null), true, false);
	}

	public Vector getHdbConsumedBomItems(long tobjKey, int siteNumber) throws AlleviaException {
		return select(getHdbBomItems(tobjKey, siteNumber), true, false);
	}

	/** Items not yet consumed in full. */
	public Vector getUnconsumedBomItems(long tobjKey) throws AlleviaException {
		return select(getBomItems(tobjKey, null), false, false);
	}

	public Vector getHdbUnconsumedBomItems(long tobjKey, int siteNumber) throws AlleviaException {
		return select(getHdbBomItems(tobjKey, siteNumber), false, false);
	}

	/** Items whose consumption is recorded against the tracked object. */
	public Vector getRecordedBomItems(long tobjKey) throws AlleviaException {
		return recorded(getBomItems(tobjKey, null));
	}

	public Vector getHdbRecordedBomItems(long tobjKey, int siteNumber) throws AlleviaException {
		return recorded(getHdbBomItems(tobjKey, siteNumber));
	}

	/** Recorded items not yet consumed in full. */
	public Vector getUnconsumedRecordedBomItems(long tobjKey) throws AlleviaException {
		return select(getBomItems(tobjKey, null), false, true);
	}

	public Vector getHdbUnconsumedRecordedBomItems(long tobjKey, int siteNumber) throws AlleviaException {
		return select(getHdbBomItems(tobjKey, siteNumber), false, true);
	}

	/**
	 * The consumed (quantity consumed above zero) or unconsumed (quantity consumed below the
	 * item quantity) items, optionally only recorded ones.
	 */
	private static Vector select(List items, boolean consumed, boolean recordedOnly) {
		Vector result = new Vector();
		for (Iterator it = items.iterator(); it.hasNext();) {
			BomItem item = (BomItem) it.next();
			if (recordedOnly && !item.isRecordConsumption())
				continue;
			BigDecimal used = item.getPreciseQuantityConsumed();
			// A missing consumed quantity counts as zero.
			if (used == null)
				used = BigDecimal.ZERO;
			if (consumed) {
				if (used.signum() > 0)
					result.add(item);
			} else {
				BigDecimal quantity = item.getPreciseQuantity();
				// With quantity 5, an item is unconsumed while consumed is 0 to 4.9…; at 5 or more
				// it drops out. An item with no quantity is always unconsumed. An item with
				// consumed 3 of 5 is both consumed and unconsumed.
				if (quantity == null || used.compareTo(quantity) < 0)
					result.add(item);
			}
		}
		return result;
	}

	private static Vector recorded(List items) {
		Vector result = new Vector();
		for (Iterator it = items.iterator(); it.hasNext();) {
			BomItem item = (BomItem) it.next();
			if (item.isRecordConsumption())
				result.add(item);
		}
		return result;
	}

	/**
	 * The items of the tracked object (lot, unit or batch) that have consumption plans on the
	 * step.
	 */
	public BomItem[] getBomItemsWithConsumptionPlans(long tobjKey, Step step) throws AlleviaException {
		// A null step is sent as step key -1.
		return getBomItemsWithConsumptionPlans(tobjKey, step != null ? step.getKey() : -1L);
	}

	public BomItem[] getBomItemsWithConsumptionPlans(long tobjKey, long stepKey) throws AlleviaException {
		try {
			return toBomItems(getServer().getProxyFactory().getObjectRetrieval2Proxy().getBomItemsWithConsumptionPlans(tobjKey, stepKey, null));
		} catch (Exception e) {
			EventLog.logException(e, this, "getBomItemsWithConsumptionPlans(" + tobjKey + ", " + stepKey + ")");
			throw toAlleviaException(e);
		}
	}

	/**
	 * The items of the tracked object that have production plans on the step.
	 */
	public BomItem[] getBomItemsWithProductionPlans(long tobjKey, Step step) throws AlleviaException {
		return getBomItemsWithProductionPlans(tobjKey, step != null ? step.getKey() : -1L);
	}

	public BomItem[] getBomItemsWithProductionPlans(long tobjKey, long stepKey) throws AlleviaException {
		try {
			return toBomItems(getServer().getProxyFactory().getObjectRetrieval2Proxy().getBomItemsWithProductionPlans(tobjKey, stepKey, null));
		} catch (Exception e) {
			EventLog.logException(e, this, "getBomItemsWithProductionPlans(" + tobjKey + ", " + stepKey + ")");
			throw toAlleviaException(e);
		}
	}

	private BomItem[] toBomItems(DRuntimeBomItem[] data) {
		// A null array from the server gives an empty array.
		BomItem[] items = new BomItem[data != null ? data.length : 0];
		for (int i = 0; i < items.length; i++)
			items[i] = ManagerSupport.createBomItem(data[i], getServer());
		return items;
	}

	/*---- Template BOMs ----*/

	/**
	 * The template BOM of the part for the given amount, made by the server if it has none yet; a
	 * null revision means the current part revision. Template BOMs are not cached.
	 */
	public BillOfMaterials getTemplateBomByPartNumber(String partNumber, String revision, BigDecimal amount,
			AccessPrivilege privilege) throws AlleviaException {
		try {
			DTemplateBom d = getServer().getProxyFactory().getObjectStorageProxy().createOrGetTemplateBomByPartNumber(
					partNumber, revision, amount, getCurrentTrxInfo(privilege));
			// If the server returns no template data, the result is null.
			return (d != null) ? ManagerSupport.createBom(d, getServer()) : null;
		} catch (Exception e) {
			EventLog.logException(e, this, "getTemplateBomByPartNumber(" + partNumber + ", " + revision + ")");
			throw toAlleviaException(e);
		}
	}

	/**
	 * The template BOM of the BOM name and revision for the given amount.
	 */
	public BillOfMaterials getTemplateBomByBomName(String bomName, String revision, BigDecimal amount,
			AccessPrivilege privilege) throws AlleviaException {
		try {
			DTemplateBom d = getServer().getProxyFactory().getObjectStorageProxy().createOrGetTemplateBomByBomName(
					bomName, revision, amount, getCurrentTrxInfo(privilege));
			return (d != null) ? ManagerSupport.createBom(d, getServer()) : null;
		} catch (Exception e) {
			EventLog.logException(e, this, "getTemplateBomByBomName(" + bomName + ", " + revision + ")");
			throw toAlleviaException(e);
		}
	}

	/*---- Consumption ----*/

	/**
	 * Consumes the parts staged on the items (BomItem.getToBeConsumedParts) into the tracked
	 * object's runtime BOM. The three options of the lot and unit transactions are not part of a
	 * runtime BOM save and are not sent.
	 */
	public void consumePart(Keyed tobj, Time time, User user, Vector items, String comment, boolean option1,
			boolean option2, boolean option3, AccessPrivilege privilege) throws AlleviaException {
		// The user is only used in the log message if the save fails.
		record(tobj, time, user, items, CONSUME, comment, privilege);
	}

	/**
	 * Replaces consumed parts by the corrected versions staged on the items.
	 */
	public void correctConsumedPart(Keyed tobj, Time time, User user, Vector items, String comment, boolean option,
			AccessPrivilege privilege) throws AlleviaException {
		record(tobj, time, user, items, CORRECT, comment, privilege);
	}

	/**
	 * Removes the consumed parts staged for removal on the items.
	 */
	public void removeConsumedPart(Keyed tobj, Time time, User user, Vector items, String comment,
			AccessPrivilege privilege) throws AlleviaException {
		record(tobj, time, user, items, REMOVE, comment, privilege);
	}

	/**
	 * Saves the consumed parts the consumption set put on its working copies of the items (new,
	 * changed and deleted parts) into the runtime BOMs. The returned data holds the saved items,
	 * so the set can update its original items.
	 */
	public DConsumptionSetReturnData saveConsumptionSet(Keyed master, Vector items, Time time, String comment,
			boolean saveTBomItemOnly, boolean recalculate, boolean process, AccessPrivilege privilege)
			throws AlleviaException {
		// The LinkedHashMap keeps the item order, so BOMs are saved in the order their first item
		// appears. An item listed twice keeps its first position but only its last parts list.
		Map changes = new LinkedHashMap();
		for (Iterator it = items.iterator(); it.hasNext();) {
			BomItem item = (BomItem) it.next();
			changes.put(item, partsOf(item));
		}
		List saved = save(master, changes, time, comment, privilege);
		DConsumptionSetReturnData result = new DConsumptionSetReturnData();
		result.setBomItems((DRuntimeBomItem[]) saved.toArray(new DRuntimeBomItem[saved.size()]));
		return result;
	}

	/**
	 * Collects the staged parts of each item from the queue and saves them.
	 */
	private void record(Keyed tobj, Time time, User user, Vector items, int queue, String comment,
			AccessPrivilege privilege) throws AlleviaException {
		// No items means no server call and nothing saved.
		if (items == null || items.isEmpty())
			return;
		Map changes = new LinkedHashMap();
		for (Iterator it = items.iterator(); it.hasNext();) {
			BomItem item = (BomItem) it.next();
			Vector staged = (queue == CONSUME) ? item.getToBeConsumedParts()
					: (queue == CORRECT) ? item.getToBeCorrectedConsumedParts() : item.getToBeRemovedConsumedParts();
			List parts = new ArrayList();
			for (Iterator p = staged.iterator(); p.hasNext();) {
				ConsumedPart part = (ConsumedPart) p.next();
				// Everything in the remove queue is removed. In the other two queues, only a part
				// marked deleted is removed.
				parts.add(new StagedPart((DConsumedPart) ManagerSupport.getData(part), queue == REMOVE || part.isDeleted()));
			}
			changes.put(item, parts);
		}
		try {
			save(tobj, changes, time, comment, privilege);
		} catch (AlleviaException e) {
			EventLog.logException(e, this, "record(" + tobj.getName() + ", "
					+ (user != null ? user.getName() : null) + ")");
			throw e;
		}
	}

	/**
	 * The consumed parts a working copy holds, each staged as new, changed or deleted.
	 */
	private static List partsOf(BomItem item) {
		List parts = new ArrayList();
		for (Iterator it = item.getConsumedParts().iterator(); it.hasNext();) {
			ConsumedPart part = (ConsumedPart) it.next();
			parts.add(new StagedPart((DConsumedPart) ManagerSupport.getData(part), part.isDeleted()));
		}
		return parts;
	}

	/**
	 * Merges the staged parts into the items of the runtime BOMs they belong to and saves each
	 * BOM. A BOM whose save fails is read again, so it keeps no unsaved changes. Returns the saved
	 * data of the items.
	 */
	private List save(Keyed tobj, Map changes, Time time, String comment, AccessPrivilege privilege)
			throws AlleviaException {
		Map byBom = new LinkedHashMap();
		for (Iterator it = changes.keySet().iterator(); it.hasNext();) {
			BomItem item = (BomItem) it.next();
			DRuntimeBomItem data = (DRuntimeBomItem) ManagerSupport.getData(item);
			// The ownership check is skipped when there is no tracked object, or when an item
			// carries no positive tracked object key.
			if (tobj != null && data.getTrackedObjectKey() > 0 && data.getTrackedObjectKey() != tobj.getKey())
				throw toAlleviaException(new IllegalArgumentException("The BOM item " + item.getName()
						+ " does not belong to " + tobj.getName()), tobj);
			// Items are grouped by their BOM, so each runtime BOM is saved once with all of its
			// items' changes.
			Long bomKey = new Long(data.getBomKey());
			List bomItems = (List) byBom.get(bomKey);
			if (bomItems == null)
				byBom.put(bomKey, bomItems = new ArrayList());
			bomItems.add(item);
		}
		List saved = new ArrayList();
		for (Iterator it = byBom.entrySet().iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry) it.next();
			BillOfMaterials bom = getBillOfMaterials(((Long) entry.getKey()).longValue());
			if (bom == null)
				throw toAlleviaException(new IllegalArgumentException("No runtime BOM " + entry.getKey()));
			List bomItems = (List) entry.getValue();
			try {
				for (Iterator i = bomItems.iterator(); i.hasNext();) {
					BomItem item = (BomItem) i.next();
					// The item passed in may be a separate copy. Changes are merged into the item
					// the held BOM contains with the same key, and a key missing from the BOM
					// fails that BOM.
					BomItem held = bom.getBomItem(item.getKey());
					if (held == null)
						throw new IllegalArgumentException("The BOM item " + item.getName() + " is not in " + bom.getName());
					DRuntimeBomItem data = (DRuntimeBomItem) ManagerSupport.getData(held);
					data.setConsumedParts(merge(data.getConsumedParts(), (List) changes.get(item)));
				}
				save(bom, time, comment, privilege);
			} catch (Exception e) {
				// Only the failing BOM is read again. BOMs saved earlier in this loop stay saved,
				// and later ones are not attempted.
				refresh(bom);
				throw toAlleviaException(e, bom);
			}
			for (Iterator i = bomItems.iterator(); i.hasNext();) {
				// Items are looked up again after the save, because reading the BOM back may
				// replace them. An item no longer found is left out of the result.
				BomItem held = bom.getBomItem(((BomItem) i.next()).getKey());
				if (held != null)
					saved.add(ManagerSupport.getData(held));
			}
		}
		return saved;
	}

	/**
	 * The consumed parts after the staged changes: deleted parts are dropped by key, parts with a
	 * stored key replace theirs, and the others are added.
	 */
	private static DConsumedPart[] merge(DConsumedPart[] current, List staged) {
		List result = new ArrayList();
		// A null current array starts the merge from an empty list.
		for (int i = 0; current != null && i < current.length; i++)
			result.add(current[i]);
		for (Iterator it = staged.iterator(); it.hasNext();) {
			StagedPart part = (StagedPart) it.next();
			// Example: current keys 11 and 12, staged as 12 deleted, 11 changed, and a new part
			// with key 0. The result is the changed 11 followed by the new part, and 12 is gone. A
			// part with no positive key never matches a stored one, so every such part is added.
			int index = indexOf(result, part.data.getKey());
			if (part.deleted) {
				// a part never stored has nothing to remove
				if (index >= 0 && part.data.getKey() > 0)
					result.remove(index);
			} else if (index >= 0 && part.data.getKey() > 0) {
				// A replaced part keeps its position in the list.
				result.set(index, part.data);
			} else {
				// A staged part with a positive key that is not in the list is also appended, not
				// dropped.
				result.add(part.data);
			}
		}
		return (DConsumedPart[]) result.toArray(new DConsumedPart[result.size()]);
	}

	private static int indexOf(List parts, long key) {
		for (int i = 0; i < parts.size(); i++) {
			// The first part with the key wins, so only one duplicate is replaced or removed per
			// staged part.
			if (((DConsumedPart) parts.get(i)).getKey() == key)
				return i;
		}
		return -1;
	}

	/** A consumed part to be added, changed or (deleted) removed. */
	private static class StagedPart {
		final DConsumedPart data;
		final boolean deleted;

		StagedPart(DConsumedPart data, boolean deleted) {
			this.data = data;
			this.deleted = deleted;
		}
	}
}
