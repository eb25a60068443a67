/*
 * Keeps the client caches of one site in two lazily filled maps: per-type caches looked up by a
 * fixed type-name string, and AT row caches looked up by the boxed AT definition key. Each public
 * getter passes its own name to the private cache(name), and repeated calls return the same
 * ObjectCache instance. Both lookups synchronize on this SiteCache, so two threads asking for one
 * name never get two caches. ObjectCache adapts ClientCache to java.util.Map by sending get, put
 * and remove to the cache's own methods and building keySet and entrySet from the cached values.
 */
package com.allevia.compatibility.manager;

import com.allevia.manager.Cacheable;
import com.allevia.manager.ClientCache;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * The client object caches of one site. Every server connected to the same site shares one
 * SiteCache (see ServerFactoryImpl), so objects loaded through one server are the same instances
 * for all of them. There is one cache per managed type, created on first use, and one AT row cache
 * per AT definition.
 */
public class SiteCache
{
    /** The site whose objects are held here. */
    private final int siteNumber;

    /** Caches keyed by the type name their getter uses. */
    private final Map caches = new HashMap();

    /** AT row caches keyed by the AT definition key (Long). */
    private final Map atFactoryCaches = new HashMap();

    /**
     * Nothing is loaded here: every cache starts empty and is created only when its getter is
     * first called.
     */
    public SiteCache(int siteNumber)
    {
        // In the shown code the site number is read only by toString.
        this.siteNumber = siteNumber;
    }

    /**
     * Returns the cache registered under the name, creating it on first request.
     */
    private synchronized ObjectCache cache(String name)
    {
        // The map is keyed by the exact string; "Lot" and "lot" would be two separate caches.
        ObjectCache cache = (ObjectCache) caches.get(name);
        // The null check and the put run together under the lock, so a second caller cannot create
        // a rival cache that replaces the first one and loses what it held.
        if (cache == null)
        {
            cache = new ObjectCache();
            caches.put(name, cache);
        }
        return cache;
    }

    /**
     * The rows of one AT definition live in their own cache, since row keys are only unique
     * within a definition.
     */
    public synchronized ClientCache getATFactoryCache(long atDefinitionKey)
    {
        // Boxing is needed to use the HashMap; Long compares by value, so two calls with 12L reach
        // the same entry even though each makes a new Long object.
        Long key = new Long(atDefinitionKey);
        ClientCache cache = (ClientCache) atFactoryCaches.get(key);
        if (cache == null)
        {
            // AT row caches are ObjectCache instances like the per-type caches, but they sit in
            // their own map, so a definition key can never clash with a type name.
            cache = new ObjectCache();
            atFactoryCaches.put(key, cache);
        }
        return cache;
    }

    /**
     * Empties the row caches of every AT definition; the caches themselves stay registered, so
     * managers holding them keep working.
     */
    public synchronized void clearATRowCache()
    {
        // The loop holds the SiteCache lock, so getATFactoryCache cannot add a cache while the
        // values are being walked; a cache created later starts empty anyway.
        for (Iterator it = atFactoryCaches.values().iterator(); it.hasNext();)
        {
            ((ClientCache) it.next()).clear();
        }
    }

    /**
     * Each getter is a one-line lookup by a fixed string, so adding a type takes only a new getter
     * with a name no other getter uses.
     */
    public ClientCache getATDefinitionCache() { return cache("ATDefinition"); }
    public ClientCache getAccessPrivilegeCache() { return cache("AccessPrivilege"); }
    public ClientCache getAccountCache() { return cache("Account"); }
    public ClientCache getActivitySetCache() { return cache("ActivitySet"); }
    public ClientCache getActivitySetTaskCache() { return cache("ActivitySetTask"); }
    public ClientCache getAddOnCache() { return cache("AddOn"); }
    public ClientCache getApplicationCache() { return cache("Application"); }
    public ClientCache getApplicationLogItemCache() { return cache("ApplicationLogItem"); }
    public ClientCache getAreaCache() { return cache("Area"); }
    public ClientCache getBatchCache() { return cache("Batch"); }
    public ClientCache getBomCache() { return cache("Bom"); }
    public ClientCache getBoxCache() { return cache("Box"); }
    public ClientCache getCarrierCache() { return cache("Carrier"); }
    public ClientCache getCarrierClassCache() { return cache("CarrierClass"); }
    public ClientCache getChecklistCache() { return cache("Checklist"); }
    public ClientCache getChecklistInstanceCache() { return cache("ChecklistInstance"); }
    public ClientCache getConnectionCache() { return cache("Connection"); }
    public ClientCache getControlRecipeCache() { return cache("ControlRecipe"); }
    public ClientCache getDCSDefinitionCache() { return cache("DCSDefinition"); }
    public ClientCache getDataDictionaryCache() { return cache("DataDictionary"); }
    public ClientCache getDataDictionaryClassCache() { return cache("DataDictionaryClass"); }
    public ClientCache getEditorTaskCache() { return cache("EditorTask"); }
    public ClientCache getEquipmentCache() { return cache("Equipment"); }
    public ClientCache getEquipmentClassCache() { return cache("EquipmentClass"); }
    public ClientCache getEventSheetCache() { return cache("EventSheet"); }
    public ClientCache getFSMConfigurationCache() { return cache("FSMConfiguration"); }
    public ClientCache getFlexibleStateModelCache() { return cache("FlexibleStateModel"); }

    /**
     * The form cache is also read as a Map (DeAnzaForm checks new names against the cached forms).
     */
    public ObjectCache getFormCache() { return cache("Form"); }

    public ClientCache getFormTaskCache() { return cache("FormTask"); }
    public ClientCache getHierarchyCache() { return cache("Hierarchy"); }
    public ClientCache getImageCache() { return cache("Image"); }
    public ClientCache getInventoryBatchCache() { return cache("InventoryBatch"); }
    public ClientCache getLDTagSetDefinitionCache() { return cache("LDTagSetDefinition"); }
    public ClientCache getLabelCache() { return cache("Label"); }
    public ClientCache getLabelDataDefinitionCache() { return cache("LabelDataDefinition"); }
    public ClientCache getLabelDesignCache() { return cache("LabelDesign"); }
    public ClientCache getLabelHistoryCache() { return cache("LabelHistory"); }
    /**
     * The key is the string, not the method name: this getter stores under "LDTemplate", so any
     * other lookup of this cache must use that exact spelling.
     */
    public ClientCache getLdTemplateCache() { return cache("LDTemplate"); }
    public ClientCache getLibraryHolderCache() { return cache("LibraryHolder"); }
    public ClientCache getListCache() { return cache("List"); }
    public ClientCache getLocaleCache() { return cache("Locale"); }
    public ClientCache getLocationCache() { return cache("Location"); }
    public ClientCache getLogItemCache() { return cache("LogItem"); }
    public ClientCache getLotCache() { return cache("Lot"); }
    public ClientCache getMasterRecipeCache() { return cache("MasterRecipe"); }
    public ClientCache getMessagesCache() { return cache("Messages"); }
    public ClientCache getNamedFilterCache() { return cache("NamedFilter"); }
    public ClientCache getNamedPathCache() { return cache("NamedPath"); }
    public ClientCache getOperationCache() { return cache("Operation"); }
    public ClientCache getOrderCache() { return cache("Order"); }
    public ClientCache getOrderStepCache() { return cache("OrderStep"); }
    public ClientCache getPalletCache() { return cache("Pallet"); }
    public ClientCache getPartCache() { return cache("Part"); }
    public ClientCache getPartClassCache() { return cache("PartClass"); }
    /**
     * A separate "PersistentObject" entry; objects cached under a more specific type name are not
     * found through it.
     */
    public ClientCache getPersistentObjectCache() { return cache("PersistentObject"); }
    public ClientCache getPortCache() { return cache("Port"); }
    public ClientCache getProcessBomCache() { return cache("ProcessBom"); }
    public ClientCache getProcessOrderCache() { return cache("ProcessOrder"); }
    public ClientCache getProcessStepCache() { return cache("ProcessStep"); }
    public ClientCache getProcessStepControlRecipeCache() { return cache("ProcessStepControlRecipe"); }
    public ClientCache getProductionLineCache() { return cache("ProductionLine"); }
    public ClientCache getProductionQueueCache() { return cache("ProductionQueue"); }
    public ClientCache getReportCache() { return cache("Report"); }
    public ClientCache getReportDataDefinitionCache() { return cache("ReportDataDefinition"); }
    public ClientCache getReportDesignCache() { return cache("ReportDesign"); }
    public ClientCache getResourceConditionCache() { return cache("ResourceCondition"); }
    public ClientCache getResourceRouteCache() { return cache("ResourceRoute"); }
    public ClientCache getRouteCache() { return cache("Route"); }
    public ClientCache getRuntimeActivitySetCache() { return cache("RuntimeActivitySet"); }
    public ClientCache getSemanticPropertyCache() { return cache("SemanticProperty"); }
    public ClientCache getSemanticPropertySetCache() { return cache("SemanticPropertySet"); }
    public ClientCache getShiftCache() { return cache("Shift"); }
    /**
     * Returns the per-type cache named "Site", not this SiteCache.
     */
    public ClientCache getSiteCache() { return cache("Site"); }
    public ClientCache getStationCache() { return cache("Station"); }
    public ClientCache getStorageUnitCache() { return cache("StorageUnit"); }
    public ClientCache getStorageUnitClassCache() { return cache("StorageUnitClass"); }
    public ClientCache getStorageZoneCache() { return cache("StorageZone"); }
    public ClientCache getSublotCache() { return cache("Sublot"); }
    public ClientCache getSubroutineCache() { return cache("Subroutine"); }
    public ClientCache getTBomCache() { return cache("TBom"); }
    public ClientCache getTaskCache() { return cache("Task"); }
    public ClientCache getTaskGroupCache() { return cache("TaskGroup"); }
    public ClientCache getTemplateRecipeCache() { return cache("TemplateRecipe"); }
    public ClientCache getTestDefinitionCache() { return cache("TestDefinition"); }
    public ClientCache getUDADefinitionCache() { return cache("UDADefinition"); }
    public ClientCache getUnitCache() { return cache("Unit"); }
    public ClientCache getUnitOfMeasureCache() { return cache("UnitOfMeasure"); }
    public ClientCache getUoMConversionCache() { return cache("UoMConversion"); }
    public ClientCache getUserCache() { return cache("User"); }
    public ClientCache getUserGroupCache() { return cache("UserGroup"); }
    public ClientCache getUserSequenceCache() { return cache("UserSequence"); }
    public ClientCache getVPVersionConfigurationCache() { return cache("VPVersionConfiguration"); }
    public ClientCache getWorkCenterCache() { return cache("WorkCenter"); }
    public ClientCache getWorkCenterClassCache() { return cache("WorkCenterClass"); }
    public ClientCache getWorkFlowCache() { return cache("WorkFlow"); }
    public ClientCache getWorkInstructionCache() { return cache("WorkInstruction"); }
    public ClientCache getWorkScheduleCache() { return cache("WorkSchedule"); }

    /**
     * For site 7 this gives "SiteCache(site 7)".
     */
    public String toString()
    {
        return "SiteCache(site " + siteNumber + ")";
    }

    /**
     * A ClientCache that can also be handled as a Map from Long key (or unique name, for reads) to
     * cached object. Writes go through addToCache/removeFromCache, so the name binding and the
     * listeners stay consistent.
     */
    public static class ObjectCache extends ClientCache implements Map
    {
        /**
         * Map reads go through ClientCache's own lookup, so the Map view and the cache always see
         * the same contents.
         */
        public Object get(Object key)
        {
            return getFromCache(key);
        }

        /**
         * The value returned is whatever addToCache returns, not necessarily the previous mapping
         * as the Map contract describes.
         */
        public Object put(Object key, Object value)
        {
            return addToCache(key, value);
        }

        /**
         * Removal also goes through the cache so that whatever ClientCache does on removal still
         * happens.
         */
        public Object remove(Object key)
        {
            return removeFromCache(key);
        }

        /**
         * Built on the inherited size(); an empty cache gives true.
         */
        public synchronized boolean isEmpty()
        {
            return size() == 0;
        }

        /**
         * A scan of values() using the collection's contains, so its cost grows with the number of
         * cached objects.
         */
        public synchronized boolean containsValue(Object value)
        {
            return values().contains(value);
        }

        /**
         * Entries are added one at a time; if addToCache throws partway through, the entries
         * already added stay in the cache.
         */
        public synchronized void putAll(Map map)
        {
            for (Iterator it = map.entrySet().iterator(); it.hasNext();)
            {
                Map.Entry entry = (Map.Entry) it.next();
                addToCache(entry.getKey(), entry.getValue());
            }
        }

        /**
         * A snapshot of the keys of the cached objects.
         */
        public synchronized Set keySet()
        {
            // The set is rebuilt on every call; adding to it or removing from it leaves the cache
            // unchanged.
            Set keys = new HashSet();
            for (Iterator it = values().iterator(); it.hasNext();)
            {
                // Every value must be Cacheable, otherwise the cast throws ClassCastException; two
                // objects with the same key collapse into one Long in the set.
                keys.add(new Long(((Cacheable) it.next()).getKey()));
            }
            return keys;
        }

        /**
         * A snapshot of (key, object) pairs; changing it does not change the cache.
         */
        public synchronized Set entrySet()
        {
            // A fresh set on each call, so walking it stays valid while the cache changes.
            Set entries = new HashSet();
            Collection objects = values();
            for (Iterator it = objects.iterator(); it.hasNext();)
            {
                Cacheable value = (Cacheable) it.next();
                // SimpleImmutableEntry makes setValue throw UnsupportedOperationException, so no
                // write can bypass addToCache; for an object with key 42 the entry is (42L,
                // object).
                entries.add(new AbstractMap.SimpleImmutableEntry(new Long(value.getKey()), value));
            }
            return entries;
        }
    }
}
