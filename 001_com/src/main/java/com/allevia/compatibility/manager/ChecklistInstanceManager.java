/*
 * Loads, caches and saves checklist instances, turning retrieval-proxy data objects into Checklist
 * wrappers and writing them back through the storage proxy. Every read, including the single-key
 * and single-name lookups, builds a ChecklistInstanceFilter and goes through
 * retrieveObjectsFromDB(Filter). That method checks the filter type, calls the proxy and wraps the
 * rows with createObjects. Saving copies the server-assigned keys onto the data object and its
 * items and clears their change markers. createChecklistInstance copies a definition fetched from
 * the checklist manager into a new instance under a provisional key and caches it before any save.
 */
package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Checklist;
import com.allevia.compatibility.client.ChecklistDefinition;
import com.allevia.compatibility.client.ChecklistInstanceFilter;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IModificationFlags;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IChecklistInstanceFilterAttributes;
import com.allevia.plantops.common.dataobjects.DChecklistDefinition;
import com.allevia.plantops.common.dataobjects.DChecklistDefinitionItem;
import com.allevia.plantops.common.dataobjects.DChecklistInstance;
import com.allevia.plantops.common.dataobjects.DChecklistInstanceItem;
import com.allevia.plantops.common.dataobjects.DKeySet;

import java.util.Calendar;
import java.util.List;
import java.util.Vector;

/**
 * Manages checklist instances (object type 57): the checklists filled in for a lot or unit from a
 * checklist definition. The server reads instances only through filters, so lookups by key or
 * name are filter queries too; instances cannot be deleted.
 */
public class ChecklistInstanceManager extends ObjectManager {

    /**
     * Gives the base class the site cache's checklist-instance cache, which addObjectToCache in
     * createChecklistInstance later fills.
     */
    public ChecklistInstanceManager(ServerImpl svr) {
        super(svr, svr.getSiteCache().getChecklistInstanceCache());
    }

    /** Null yields null; any type other than a checklist instance is rejected. */
    protected Keyed createObject(Object data) {
        if (data instanceof DChecklistInstance)
            return ManagerSupport.createChecklist((DChecklistInstance) data, getServer());
        if (data != null)
            throw new IllegalArgumentException(data.getClass().getName());
        return null;
    }

    /**
     * Copies the new data into the existing wrapper so references to the old object see the fresh
     * state; if either argument is not a Checklist, nothing changes.
     */
    protected void updateObject(Keyed oldInstance, Keyed newData) {
        if ((oldInstance instanceof Checklist) && (newData instanceof Checklist))
            ManagerSupport.setData(oldInstance, ManagerSupport.getData(newData));
    }

    /**
     * No key lookup on the retrieval proxy is used here; a filter with one KEY search term is run,
     * and an empty result yields null rather than an exception.
     */
    protected Keyed retrieveObjectFromDB(long key) throws AlleviaException {
        Filter filter = new ChecklistInstanceFilter(getServer());
        filter.addSearchBy(IChecklistInstanceFilterAttributes.KEY, (short) 1, key);
        Vector v = retrieveObjectsFromDB(filter);
        return v.isEmpty() ? null : (Keyed) v.get(0);
    }

    /**
     * If several instances share the name, only the first row the server returns is kept.
     */
    protected Keyed retrieveObjectFromDB(String name) throws AlleviaException {
        Filter filter = new ChecklistInstanceFilter(getServer());
        filter.addSearchBy(IChecklistInstanceFilterAttributes.NAME, (short) 1, name);
        Vector v = retrieveObjectsFromDB(filter);
        return v.isEmpty() ? null : (Keyed) v.get(0);
    }

    /**
     * A null or empty key list returns an empty Vector with no server call; otherwise the whole
     * list goes into one KEY search term, so the batch is fetched in a single query.
     */
    protected Vector retrieveObjectsFromDB(List keys) throws AlleviaException {
        if ((keys == null) || keys.isEmpty())
            return new Vector();

        Filter filter = new ChecklistInstanceFilter(getServer());
        filter.addSearchBy(IChecklistInstanceFilterAttributes.KEY, (short) 2, keys);
        return retrieveObjectsFromDB(filter);
    }

    protected Vector retrieveObjectsFromDB(Filter filter) throws AlleviaException {
        try {
            // A null filter passes this check and goes straight to FilterSupport.getData; a filter
            // for any other object type is rejected before the server is called.
            if ((filter != null) && (filter.getObjectType() != IObjectTypes.CHECKLIST_INSTANCE))
                throw new IllegalArgumentException("Invalid type: " + filter.getObjectType());
            return createObjects(getServer().getProxyFactory().getObjectRetrievalProxy().getChecklistInstances(
                FilterSupport.getData(filter), null));
        } catch (Exception e) {
            // Every failure, including the type-check IllegalArgumentException above, is logged
            // and rethrown as an AlleviaException built with the filter.
            EventLog.logException(e, this, "retrieveObjectsFromDB(...)");
            throw toAlleviaException(e, filter);
        }
    }

    /**
     * Unlike retrieveObjectsFromDB, the filter's object type is not checked before counting.
     */
    public long getCount(Filter filter) throws AlleviaException {
        try {
            return getServer().getProxyFactory().getObjectRetrievalProxy().getChecklistInstanceCount(
                FilterSupport.getData(filter), null);
        } catch (Exception e) {
            EventLog.logException(e, this, "getCount(...)");
            throw toAlleviaException(e, filter);
        }
    }

    /**
     * Saves the instance with its items. The key set holds the instance key and, in item order,
     * the item keys (item keys 0); the items also take the instance key.
     */
    protected long saveToDB(Keyed obj, Calendar timestamp, String reason, AccessPrivilege privilege) throws AlleviaException {
        try {
            DChecklistInstance d = (DChecklistInstance) ManagerSupport.getData(obj);
            DKeySet keys = getServer().getProxyFactory().getObjectStorageProxy().saveChecklistInstance(
                d, null, toTimestamp(timestamp), reason, getCurrentTrxInfo(privilege));
            // With no key set, or a key of 0 or less, the data object keeps its current key, such
            // as the provisional one from getNextNewKey.
            if (keys != null && keys.getObjectKey() > 0)
                d.setKey(keys.getObjectKey());
            DChecklistInstanceItem[] items = d.getChecklistItems();
            // Item keys are read only from the first entry of getItemKeys; if any level is
            // missing, itemKeys stays null and every item keeps its key.
            long[] itemKeys = (keys != null && keys.getItemKeys() != null && keys.getItemKeys().length > 0
                && keys.getItemKeys()[0] != null) ? keys.getItemKeys()[0].getLongArray() : null;
            for (int i = 0; items != null && i < items.length; i++) {
                // Keys are assigned by position only when the counts match: 3 items and 3 returned
                // keys set items[0] to items[2], but 3 items and 2 keys leave every item key
                // unchanged.
                if (itemKeys != null && itemKeys.length == items.length)
                    items[i].setKey(itemKeys[i]);
                // This runs after d.setKey, so the items point at the server's instance key rather
                // than the provisional one.
                items[i].setInstanceKey(d.getKey());
                items[i].setModificationFlag(IModificationFlags.UNCHANGED);
            }
            // Clearing the per-item flags and the list flag records that memory now matches what
            // was stored.
            d.setChecklistItemsChanged(false);
            return d.getKey();
        } catch (Exception e) {
            EventLog.logException(e, this, "saveToDB(" + obj.getName() + ")");
            throw toAlleviaException(e, obj);
        }
    }

    /** Filled-in checklists are kept as records; deleting one is always refused. */
    protected void deleteFromDB(Keyed obj, Calendar timestamp, String reason, AccessPrivilege privilege) throws AlleviaException {
        // The storage proxy is never called; the exception exists only so it can be logged and
        // converted.
        Exception e = new Exception("Checklist instances are records of work done and cannot be deleted.");
        EventLog.logException(e, this, "deleteFromDB(" + obj.getName() + ")");
        throw toAlleviaException(e, obj);
    }

    public Class getType() {
        return Checklist.class;
    }

    /**
     * A new, unsaved checklist filled from the definition with the given key: the definition's
     * headings and one unchecked item per definition item, in definition order. The caller stamps
     * the owner (object key and type, route and step); the checklist is cached right away.
     */
    public Checklist createChecklistInstance(long checklistDefinitionKey, String name) throws AlleviaException {
        // The definition is looked up through the checklist manager, so a definition already in
        // that manager's cache is reused.
        ChecklistDefinition definition = (ChecklistDefinition) getServer().getChecklistManager().getObject(checklistDefinitionKey);
        // A missing definition is reported as an AlleviaException instead of failing later with a
        // NullPointerException.
        if (definition == null)
            throw toAlleviaException(new IllegalArgumentException(
                "No checklist definition with key " + checklistDefinitionKey));
        DChecklistDefinition def = (DChecklistDefinition) ManagerSupport.getData(definition);

        DChecklistInstance d = new DChecklistInstance();
        // The provisional key is replaced by the server key in saveToDB when the save returns a
        // positive key.
        d.setKey(getNextNewKey());
        d.setName(name);
        // The checklist name keeps the definition's name, while setName above holds the caller's
        // name for this instance.
        d.setChecklistName(def.getName());
        d.setCategory(def.getCategory());
        d.setDescription(def.getDescription());
        d.setCheckboxCount(def.getCheckboxCount());
        d.setCheckboxHeadings(def.getCheckboxHeadings());
        d.setCommentHeading(def.getCommentHeading());
        d.setDataItemCount(def.getDataItemCount());
        d.setDataItemHeadings(def.getDataItemHeadings());
        d.setDescriptionHeading(def.getDescriptionHeading());
        d.setItemHeading(def.getItemHeading());

        DChecklistDefinitionItem[] defItems = def.getChecklistItems();
        // A definition with null items gives an instance with an empty item array.
        DChecklistInstanceItem[] items = new DChecklistInstanceItem[defItems != null ? defItems.length : 0];
        for (int i = 0; i < items.length; i++) {
            items[i] = new DChecklistInstanceItem();
            items[i].setName(defItems[i].getName());
            items[i].setDataItemName(defItems[i].getDataItemName());
            items[i].setDescription(defItems[i].getDescription());
            items[i].setItemOrder(defItems[i].getItemOrder());
            // Each item gets one empty slot per data item; a count of 3 gives three null entries,
            // and a negative count is clamped to an empty array.
            items[i].setData(new String[Math.max(def.getDataItemCount(), 0)]);
        }
        d.setChecklistItems(items);
        // Flags the item list as changed so the first save treats all copied items as new data.
        d.setChecklistItemsChanged(true);

        Checklist checklist = ManagerSupport.createChecklist(d, getServer());
        // Caching before any save makes the unsaved checklist reachable through this manager under
        // its provisional key.
        addObjectToCache(checklist);
        return checklist;
    }
}
