/*
 * Holds the user-defined attribute values of one owner entity and lets callers read and write them
 * by attribute name, converting between stored text and typed Java values. The outer class wraps a
 * DUDAInstance data object and a transient list support of item wrappers. Items are created lazily
 * from the owner's UDA definition, which is looked up by a fixed key chosen from the owner's
 * class. Each item keeps its value as a string, or a string array for list attributes, and
 * converts it by a numeric type code; for type code 8 the stored text is a key, which getUDA
 * resolves to an object through the owner. Writes flag the item and the instance as changed and
 * fire a "nameduda_" property change on the owner, a save event from the owner resets all flags,
 * and serialization copies the item list back into the data object before writing.
 */
package com.allevia.compatibility.client;

import com.allevia.client.event.KeyedStatusEvent;
import com.allevia.client.event.KeyedStatusListener;
import com.allevia.compatibility.manager.ATManager;
import com.allevia.compatibility.ui.Time;
import com.allevia.compatibility.utility.ErrorHandling;
import com.allevia.core.eventlog.EventLog;
import com.allevia.core.utility.Utility;
import com.allevia.plantops.common.constants.IModificationFlags;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.dataobjects.DMeasuredValue;
import com.allevia.plantops.common.dataobjects.DObjectStateHistory;
import com.allevia.plantops.common.dataobjects.DUDAInstance;
import com.allevia.plantops.common.dataobjects.DUDAInstanceItem;
import com.allevia.plantops.common.dataobjects.DUoMConversion;
import com.allevia.plantops.common.utility.DataConverter;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;

/**
 * Listens to the owner's status events so that a save on the owner resets the modification flags
 * kept here.
 */
public class UDAInstance implements KeyedStatusListener, Serializable {
    /**
     * Entity whose attributes are held here; it is used for definition and object lookups, for
     * server access and for creating exceptions.
     */
    private Keyed owner;
    /**
     * Data object exchanged with the server; its item array matches the wrappers only after
     * getInnerData has copied them in.
     */
    private DUDAInstance dUDAInstance;
    /**
     * Not serialized, so readObject rebuilds it from the restored data object before any get or
     * set can run.
     */
    private transient UDAInstanceItemSupport itemSupport;
    
    /**
     * A null data object produces a fresh DUDAInstance flagged NEW, while a supplied one keeps
     * whatever flag it arrived with.
     */
    protected UDAInstance(Keyed owner, DUDAInstance dUDAInstance) {
        this.owner = owner;
        if (dUDAInstance != null) {
            this.dUDAInstance = dUDAInstance;
            initialize(this.dUDAInstance);
        }
        else {
            this.dUDAInstance = new DUDAInstance();
            initialize(this.dUDAInstance);
            markNew();
        }
        
        // Registration is what makes objectSaved run after a save, and cleanup undoes it; a null
        // owner skips it.
        if (owner != null) owner.addKeyedStatusListener(this);
    }

    /**
     * Default deserialization restores dUDAInstance but not the transient item support, so
     * initialize has to rebuild the wrappers from the restored item array.
     */
    private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
        in.defaultReadObject();
        initialize(dUDAInstance);
    }
    
    /**
     * Without the getInnerData call first, the serialized data object would carry its old item
     * array and lose items added or edited through the wrappers.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        getInnerData();                // to update inner UDA list
        out.defaultWriteObject();
    }
    
    /**
     * Clears the data object and item support and stops listening to the owner; afterwards
     * itemSupport is null, so get and set calls must not follow.
     */
    protected final void cleanup() {
        setInnerData(null);
        if (owner != null) owner.removeKeyedStatusListener(this);
    }
    
    /**
     * The owner has been persisted, so the instance and every item with a value go back to
     * UNCHANGED and the next save sends only later edits.
     */
    public final void objectSaved(KeyedStatusEvent e) {
        markUnchanged();
        itemSupport.markUnchanged();
    }
    
    /**
     * Refresh and delete events from the owner leave this instance untouched.
     */
    public final void objectRefreshed(KeyedStatusEvent e) { }
    public final void objectDeleted(KeyedStatusEvent e) { }
    
    /**
     * Copies the current wrappers' data objects into the DUDAInstance before returning it, so a
     * caller always gets the items as they stand now, including ones added lazily.
     */
    protected DUDAInstance getInnerData() {        
        dUDAInstance.setDataItems((DUDAInstanceItem[])itemSupport.getInnerData());                        
        return dUDAInstance;
    }
    
    /**
     * When old data exists its item support is cleaned up first; a null argument leaves both the
     * data object and itemSupport null.
     */
    private void setInnerData(DUDAInstance dUDAInstance) {
        if (this.dUDAInstance != null) {
            itemSupport.cleanup();
            itemSupport = null;
        }
        this.dUDAInstance = dUDAInstance;
        if (this.dUDAInstance != null) {
            initialize(this.dUDAInstance);
        }        
    }
    
    /**
     * Wraps the given item array in a new list support, passing the owner as the support's owner
     * so each wrapper can reach the server.
     */
    private void initialize(DUDAInstance dUDAInstance) {
        itemSupport = new UDAInstanceItemSupport(owner, dUDAInstance.getDataItems());
    }
    
    // =========================================================
    // fetch
    // =========================================================
    private UDADefinition fetch(long key) {
        // A failed definition lookup is dispatched to EventLog and yields null, so
        // getUDADefinition can return null and every definition-based query then reports nothing.
        try {
            return owner._getNamedUDADefinition(key);
        }
        catch (Exception e) {
            EventLog.dispatchException(e, this, "fetch(" + key + ")");
            return null;
        }
    }
    
    /**
     * Resolves a stored key to a client object of the class that the definition item names. For
     * ATRow and ParentATRow the definition item's own definition is passed along as well; any
     * failure is logged and gives null.
     */
    protected Object fetch(UDAInstanceItem item, String objectName, long key) {
        try {            
            // Null when the attribute has no definition item; the owner then receives a null
            // class.
            Class classType = getSubType(objectName);
            
            final boolean transactionalData =
                (classType == ATRow.class || classType == ParentATRow.class);
            
            Keyed definition = null;
            if (transactionalData) {                
                UDADefinitionItem definitionItem = getUDADefinition().getItem(((DUDAInstanceItem)item.getInnerData()).getName());                                        
                definition = definitionItem.getDefinition();
            }
                        
            return owner._getObject(classType, key, definition);
        }
        catch (Exception e) {
            EventLog.dispatchException(e, this, "fetch(" + objectName + ", " + key + ")");
            return null;
        }
    }
    
    /**
     * Every successful write ends here: the instance is flagged changed, and the owner fires an
     * event named "nameduda_" plus the item name, for example "nameduda_Color".
     */
    private void firePropertyChange(String udaName, Object oldValue, Object newValue) {
        markChanged();
        owner.firePropertyChange("nameduda_" + udaName, oldValue, newValue);
    }
    
    private boolean isNew() {
        return (dUDAInstance.getModificationFlag() == IModificationFlags.NEW);
    }
    
    private boolean isDeleted() {
        return (dUDAInstance.getModificationFlag() == IModificationFlags.DELETED);
    }
        
    private void markNew() {
        dUDAInstance.setModificationFlag(IModificationFlags.NEW);
    }
    
    /**
     * NEW and DELETED are left as they are, so a pending insert or delete is not turned into an
     * update.
     */
    private void markChanged() {
        if (!isNew() && !isDeleted()) {
            dUDAInstance.setModificationFlag(IModificationFlags.CHANGED);
        }
    }

    /**
     * Resets the instance flag and then the items' flags; the null check covers the state after
     * cleanup, when itemSupport is gone.
     */
    public void markUnchanged() {
        dUDAInstance.setModificationFlag(IModificationFlags.UNCHANGED);
        if (itemSupport != null) {
            itemSupport.markUnchanged();
        }
    }
    
    // key of the UDA definition that belongs to the owner's type
    private long getUDADefinitionKey(Keyed owner) {
        // The tests run in order and the first instanceof match returns, so where one owner class
        // extends another, the earlier test decides the key; several classes map to the same key.
        if (owner instanceof AccessPrivilege)
            return 98L;
        if (owner instanceof Account)
            return 1L;
        if (owner instanceof ActivitySet)
            return 123L;
        if (owner instanceof ActivitySetLink)
            return 126L;
        if (owner instanceof ActivitySetStep)
            return 124L;
        if (owner instanceof ActivitySetTransition)
            return 125L;
        if (owner instanceof ActivitySetVariable)
            return 127L;
        if (owner instanceof AlternateBomItem)
            return 72L;
        if (owner instanceof AlternatePart)
            return 194L;
        if (owner instanceof AlternatePartGroup)
            return 195L;
        if (owner instanceof Application)
            return 93L;
        if (owner instanceof Area)
            return 171L;
        if (owner instanceof Batch)
            return 105L;
        if (owner instanceof BillOfMaterials)
            return 2L;
        // Bill of materials items get one of two keys depending on their runtime flag.
        if (owner instanceof BomItem)
            return ((BomItem)owner).isRuntime() ? 36L : 3L;
        if (owner instanceof Box)
            return 4L;
        if (owner instanceof Carrier)
            return 5L;
        if (owner instanceof CarrierClass)
            return 67L;
        if (owner instanceof Connection)
            return 206L;
        if (owner instanceof ControlRecipe)
            return 113L;
        if (owner instanceof ConsumptionPlan)
            return 75L;
        if (owner instanceof DataDictionaryClass)
            return 141L;
        if (owner instanceof DataDictionaryElement)
            return 142L;
        if (owner instanceof DefectRepairEntry)
            return 10L;
        if (owner instanceof InventoryBatch)
            return 233L;
        if (owner instanceof EmbeddedStep)
            return 34L;
        if (owner instanceof Equipment)
            return 12L;
        if (owner instanceof EquipmentClass)
            return 68L;
        if (owner instanceof Label)
            return 103L;
        if (owner instanceof LabelDesign)
            return 101L;
        if (owner instanceof LabelDataDefinition)
            return 100L;
        if (owner instanceof LabelVariable)
            return 102L;
        if (owner instanceof Location)
            return 18L;
        if (owner instanceof Lot)
            return 19L;
        if (owner instanceof MasterRecipe)
            return 107L;
        if (owner instanceof NamedPath)
            return 234L;
        if (owner instanceof NamedPathSegment)
            return 235L;
        if (owner instanceof TemplateRecipe)
            return 221L;
        if (owner instanceof MFC)
            return 108L;
        if (owner instanceof RuntimeMFC)
            return 196L;
        if (owner instanceof TemplateMFC)
            return 220L;
        // Both step classes share one definition, so their attributes are defined once.
        if (owner instanceof OrderStep || owner instanceof ProcessStep)
            return 114L;
        // Three input-side classes share one definition key, and the next test does the same for
        // the output-side classes.
        if (owner instanceof OrderStepInput || owner instanceof ProcessStepConsumedSublotInfo || owner instanceof PlannedConsumption)
            return 119L;
        if (owner instanceof OrderStepOutput || owner instanceof PlannedProduction)
            return 120L;
        if (owner instanceof OrderStepRelationship)
            return 121L;
        if (owner instanceof Pallet)
            return 207L;
        if (owner instanceof Parameter)
            return 70L;
        if (owner instanceof Part)
            return 21L;
        if (owner instanceof PartClass)
            return 69L;
        if (owner instanceof ProcessBillOfMaterials)
            return 109L;
        if (owner instanceof Port)
            return 214L;
        if (owner instanceof ProcessBomItem)
            return 110L;
        if (owner instanceof ProcessStepControlRecipe)
            return 113L;
        if (owner instanceof ProductionLine)
            return 23L;
        if (owner instanceof ProductionPlan)
            return 78L;
        if (owner instanceof ProductionQueue)
            return 24L;
        if (owner instanceof ReportDataDefinition)
            return 115L;
        if (owner instanceof ReportDesign)
            return 117L;
        if (owner instanceof Report)
            return 118L;
        if (owner instanceof ResourceArc)
            return 25L;
        if (owner instanceof ResourceCondition)
            return 26L;
        if (owner instanceof ResourceRoute)
            return 28L;
        if (owner instanceof ResourceStep)
            return 29L;
        if (owner instanceof Route)
            return 30L;
        if (owner instanceof Arc)
            return 31L;
        if (owner instanceof Operation)
            return 32L;
        if (owner instanceof Queue)
            return 33L;
        if (owner instanceof Step)
            return 34L;
        if (owner instanceof Shift)
            return 198L;
        if (owner instanceof Site)
            return 170L;
        if (owner instanceof Station)
            return 38L;
        if (owner instanceof StorageUnit)
            return 208L;
        if (owner instanceof StorageUnitClass)
            return 209L;
        if (owner instanceof StorageZone)
            return 211L;
        if (owner instanceof Sublot)
            return 106L;
        if (owner instanceof TestDefinition)
            return 41L;
        if (owner instanceof TestInstance)
            return 42L;
        if (owner instanceof TestResult)
            return 43L;
        if (owner instanceof Unit)
            return 47L;
        if (owner instanceof User)
            return 48L;
        if (owner instanceof UserGroup)
            return 49L;
        if (owner instanceof WorkCenter)
            return 51L;
        if (owner instanceof WorkCenterClass)
            return 166L;
        if (owner instanceof WorkFlow)
            return 52L;
        if (owner instanceof WorkInstruction)
            return 53L;
        if (owner instanceof Order)
            return 54L;
        if (owner instanceof OrderItem)
            return 55L;
        if (owner instanceof WorkSchedule)
            return 199L;
        if (owner instanceof ProcessOrder)
            return 111L;
        if (owner instanceof ProcessOrderItem)
            return 112L;
        if (owner instanceof SemanticPropertySet)
            return 130L;
        if (owner instanceof FlexibleStateModel)
            return 128L;
        if (owner instanceof RuntimeActivitySet)
            return 137L;
        if (owner instanceof RuntimeActivitySetStep)
            return 138L;
        if (owner instanceof TaskGroup)
            return 161L;
        if (owner instanceof StateProxy)
            return 231L;
        
        // An unmatched non-null owner is rejected with its class name in the message; only a null
        // owner falls through to key 0.
        if (owner != null) throw new IllegalArgumentException("getUDADefinitionKey(" + owner.getClass().getName() + ")");
        return 0;
    }
    
    /**
     * Cached definition; it is transient, so after deserialization it is null and fetched again,
     * and a failed fetch leaves it null so the next call retries.
     */
    transient UDADefinition udadef;
    
    public UDADefinition getUDADefinition() {
        if (udadef != null) return udadef;
        udadef = fetch(getUDADefinitionKey(owner));
        return udadef;
    }
    
    /**
     * Null whenever the definition could not be fetched, which callers treat the same as an
     * unknown name.
     */
    private UDADefinitionItem getDefinitionItem(String name) {
        UDADefinition udadef = getUDADefinition();
        return (udadef != null) ? udadef.getItem(name) : null;
    }
    
    /**
     * Null list when no definition is available; getAllObjects then adds no items.
     */
    private List getDefinitionItems() {
        UDADefinition udadef = getUDADefinition();
        return (udadef != null) ? udadef.getItems() : null;
    }
    
    public String getDescription(String name) {
        UDADefinitionItem item = getDefinitionItem(name);
        return (item != null) ? item.getDescription() : null;
    }
    
    /**
     * Goes through getAllObjects, which first adds any definition items missing from this
     * instance, so the returned list can grow between calls.
     */
    public List getItems() {
        return itemSupport.getAllObjects();                
    }
    
    /**
     * With add set, a missing item is created from its definition item with that item's default
     * value; if the definition has no such name, addItem receives null and returns null.
     */
    protected UDAInstanceItem getItem(String name, boolean add) {
        UDAInstanceItem item = (UDAInstanceItem)itemSupport.getObject(name);
        if (item == null && add) {
            item = itemSupport.addItem(getDefinitionItem(name));
        }
        {                
            return item;
        }
    }
    
    /**
     * Assumes the definition item exists; an unknown name throws NullPointerException here.
     */
    protected Keyed getDefinition(String name) {
		return getDefinitionItem(name).getDefinition(); 
    }
    
    /**
     * Maps the definition's object type code to a client class through AbstractClient.
     */
    public Class getSubType(String name) {
        UDADefinitionItem item = getDefinitionItem(name);
        return item != null ? AbstractClient.getClientClass(item.getObjectType()) : null;
    }
    
    /**
     * Uses the instance item's stored type code, and only for items that already exist, since add
     * is false.
     */
    public Class getType(String name) {
        UDAInstanceItem item = getItem(name, false);
        return item != null ? Utility.getClass(item.getType()) : null;
    }
    
    /**
     * Reads the list flag from the definition rather than from the instance item, and dereferences
     * the definition item without a null check.
     */
    public boolean isListSupport(String name) {
        UDADefinitionItem item = getDefinitionItem(name);
        return item.isListSupport();
    }
    
    // ---------------------------------------------------------
    // getObjectStateHistory
    // ---------------------------------------------------------
    public ObjectStateHistory getObjectStateHistory(long key) {
        // Builds a filter for histories whose key equals the argument, asks the server's retrieval
        // proxy for them and wraps the first one; an empty result or any exception gives null.
        ObjectStateHistoryFilter filter = new ObjectStateHistoryFilter(owner.getServerImpl());
        try {
            DObjectStateHistory[] histories = filter.getServer().getProxyFactory().getObjectRetrieval2Proxy().getObjectStateHistories(FilterSupport.getData(filter.forObjectStateHistoryKeyEqualTo(key)), null);
            if (histories != null && histories.length > 0) {
                return ManagerSupport.createObjectStateHistory(histories[0], owner.getServerImpl());
            }
            else {
                return null;
            }
        }
        catch (Exception e) {
            EventLog.logException(e, this, "getObjectStateHistory()");
            return null;
        }
    }
    
    /**
     * Public reads go through the readonly path, which matters only for ATRow values.
     */
    public Object getUDA(String name) throws AlleviaException {
        return getUDA(name, true);
    }
    
    /**
     * Items with a type code other than 8 return their converted value directly. For type 8,
     * toValue yields a Long or a List of Longs, and each key is resolved through fetchSpecial or
     * fetch. For example, stored keys "5" and "7" become [5L, 7L] and then a two-element list of
     * objects in the same order, with null for any lookup that fails.
     */
    protected Object getUDA(String name, boolean readonly) throws AlleviaException {
        UDAInstanceItem item = getItem(name, false);
        
        if (item != null) {
            // Type code 8 is the only one whose stored value is a key to be resolved.
            if (item.getType() != 8) {
                return item.getValue();
            }
            
            Object o = item.getValue();
            
            Class subType = getSubType(name);
            
            // These three classes are resolved by fetchSpecial; every other class goes through
            // fetch and the owner's generic lookup.
            final boolean transactionalData = (subType == ObjectStateHistory.class
                    || subType == ATRow.class
                    || subType == ParentATRow.class);
            
            // A Long is the single-valued case; a List comes from a list attribute.
            if (o instanceof Long) {
                long key = ((Long)o).longValue();
                if (transactionalData)
                    return fetchSpecial(name, subType, key, readonly);
                else
                    return fetch(item, name, key);
            }
            else if (o instanceof List) {
                List keys = (List)o;
                List<Object> returnList = new ArrayList<Object>(keys.size());
                for (int i = 0; i < keys.size(); i++) {
                    long key = ((Long)keys.get(i)).longValue();
                    if (transactionalData)
                        returnList.add(fetchSpecial(name, subType, key, readonly));
                    else
                        returnList.add(fetch(item, name, key));
                }
                return returnList;
            }
        }
        
        // Reached when the item is missing, giving null, or when a type 8 value is neither Long
        // nor List, such as null when nothing is stored.
        return item != null ? item.getValue() : null;
    }
    
    /**
     * History keys are looked up directly. ATRow keys need a manager that the server gives for the
     * attribute's ATDefinition, and without one the result is null; readonly is passed on to the
     * owner's row lookup.
     */
    protected Object fetchSpecial(String objectName, Class clazz, long key, boolean readonly) throws AlleviaException  {
        if (clazz == ObjectStateHistory.class) {
            return getObjectStateHistory(key);
        }
        else if (clazz == ATRow.class || clazz == ParentATRow.class) {
            Keyed definition = getDefinition(objectName);            
            
            ATManager atManager = (definition instanceof ATDefinition) ?
                owner.getServerImpl().getATManager((ATDefinition)definition) : null;
                            
            if (atManager != null) {
                return owner.getATRow(atManager, key, readonly);
            }
            else {
                return null;
            }
        }
        else {
            return null;
        }
    }

    /**
     * Creates the item on first write if the definition has it; an unknown name is reported as a
     * AlleviaException.
     */
    protected void setUDA_(String name, Object o) throws AlleviaException {
        // add is true, so the first write to a defined attribute creates its item.
        UDAInstanceItem item = getItem(name, true);
        if (item != null) {
            // Step and recipe objects are checked against the item's object type code, so a
            // ProcessStep written to an item whose code is ORDER_STEP is rejected; other Keyed
            // classes pass without this check.
            if (o != null && item.getType() == 8) {
                short objType    = item.getObjectType();
                
                if (o instanceof OrderStep && objType != IObjectTypes.ORDER_STEP
                        || o instanceof ProcessStep && objType != IObjectTypes.PROCESS_STEP
                        || o instanceof ControlRecipe && objType != IObjectTypes.CONTROL_RECIPE
                        || o instanceof ProcessStepControlRecipe && objType != IObjectTypes.PROCESS_STEP_CONTROL_RECIPE)
                    throw ErrorHandling.createAlleviaException(owner,
                            new IllegalArgumentException("Invalid UDA value object type."));
            }
            
            // The old value is read before the write so the change event can carry both; both are
            // converted values, not stored text.
            try {
                Object oldValue = item.getValue();
                // Single-valued items throw IllegalArgumentException on a type mismatch, which
                // becomes an AlleviaException below; list-valued items log their failures inside
                // setValue and return normally, so the event still fires for them.
                item.setValue(o);
                firePropertyChange(item.toString(), oldValue, item.getValue());
            }
            catch (IllegalArgumentException e) {
                e.printStackTrace();
                throw ErrorHandling.createAlleviaException(owner, e);
            }
            catch (Exception e) {
                e.printStackTrace();
                throw ErrorHandling.createAlleviaException(owner, e);
            }
        }
        else throw ErrorHandling.createAlleviaException(owner, new IllegalArgumentException("UDA " + name + " does not exist."));
    }
    
    /**
     * Takes the value first and the name second, unlike setUDA_; failures are logged and then
     * rethrown to the caller.
     */
    public void setUDA(Object value, String name) throws AlleviaException {
        try {
            setUDA_(name, value);
        }
        catch (AlleviaException e) {
            EventLog.logException(e, this, "setUDA(" + value + ", " + name + ")");
            throw e;
        }
    }
    
    public String getUDAString(String name) {
        // Stays null when getUDA throws, because the cast assignment never happens.
        String value = null;
        try {
            // Throws ClassCastException if the item is not of string type; only AlleviaException
            // is caught.
            value = (String)getUDA(name);
            return value;
        }
        catch (AlleviaException e) {
            EventLog.logException(e, this, "getUDAString(" + name + ")");
            return value;
        }
    }
    
    /**
     * Failures are logged and swallowed, so the caller cannot tell whether the value was stored.
     */
    public void setUDAString(String name, String value) {
        try {
            setUDA_(name, value);
        }
        catch (AlleviaException e) {
            EventLog.logException(e, this, "getUDAString(" + name + ", " + value + ")");
        }
    }
    
    /**
     * Returns the converted value cast to Time; a stored value of another type throws
     * ClassCastException, which is not caught here.
     */
    public Time getUDATime(String name) {
        try {
            return (Time)getUDA(name);
        }
        catch (AlleviaException e) {
            EventLog.logException(e, this, "getUDATime(" + name + ")");
            return null;
        }
    }
    
    public void setUDATime(String name, Time value) {
        try {
            setUDA_(name, value);
        }
        catch (AlleviaException e) {
            EventLog.logException(e, this, "setUDATime(" + name + ", " + value + ")");
        }
    }
    
    // =============================================
    // UDAInstanceItem
    // =============================================
    class UDAInstanceItem {
        /**
         * Data object for one attribute value; its modification flag is kept apart from the outer
         * instance's flag.
         */
        DUDAInstanceItem dItem;
        /**
         * Used for server access during conversion and as the source for exceptions.
         */
        Keyed owner;
        
        /**
         * Wraps data that already exists and keeps its flag.
         */
        UDAInstanceItem(Keyed owner, DUDAInstanceItem dItem) {
            this.owner = owner;
            this.dItem = dItem;
        }
        
        /**
         * Creates an item flagged NEW from definition data, with name, type code, list flag and
         * object type code.
         */
        UDAInstanceItem(Keyed owner, String name, short type, short objectType, boolean isList) {
            this(owner, new DUDAInstanceItem());
            markNew();
            dItem.setName(name);
            dItem.setType(type);
            dItem.setListSupport(isList);
            dItem.setObjectType(objectType);
        }
        
        private boolean isNew() {
            return (dItem.getModificationFlag() == IModificationFlags.NEW);
        }
            
        private boolean isDeleted() {
            return (dItem.getModificationFlag() == IModificationFlags.DELETED);
        }
            
        private void markNew() {
            dItem.setModificationFlag(IModificationFlags.NEW);
        }

        /**
         * Same rule as the outer markChanged: NEW and DELETED items keep their flag.
         */
        private void markChanged() {
            if (!isNew() && !isDeleted()) {
                dItem.setModificationFlag(IModificationFlags.CHANGED);
            }
        }

        void markUnchanged() {
            dItem.setModificationFlag(IModificationFlags.UNCHANGED);
        }              
            
        Object getInnerData() {
            return dItem;
        }
        
        short getType() {
            return dItem.getType();
        }
        
        short getObjectType() {
            return dItem.getObjectType();
        }
        
        boolean isListSupport() {
            return dItem.isListSupport();
        }
        
        /**
         * Values are stored as strings and converted on every read; any conversion failure is
         * reported as a AlleviaException.
         */
        Object getValue() throws AlleviaException {
            // The list flag selects which stored field is read, the single value or the string
            // array.
            try {
                if (!dItem.isListSupport()) return toValue(dItem.getType(), dItem.getValue());
                return toListValue(dItem.getType(), dItem.getListValue());
            }
            catch (Exception e) {
                throw ErrorHandling.createAlleviaException(owner, e);
            }
        }
        
        private void setItemValue(String value) {
            dItem.setValue(value);
            markChanged();
        }
        
        private void setListValue(String[] value) {
            dItem.setListValue(value);
            markChanged();
        }
        
        /**
         * Single-valued items convert and store one string and throw IllegalArgumentException on
         * bad input; list items store a string array and only log failures.
         */
        void setValue(Object value) {
            if (!dItem.isListSupport()) {
                if (value instanceof String) {
                    // An empty string clears the value. Other strings for non-text types are first
                    // parsed into the typed value, so "42" for type 2 becomes Long 42; a parse
                    // failure leaves the string, which the switch then rejects, as with "abc" for
                    // type 2.
                    if (!(((String)value).length() > 0)) value = null;
                    else if (dItem.getType() != 4) {
                        try {
                           value = toValue(dItem.getType(), (String)value);
                        }
                        catch (Exception e) { }
                    }
                }
                
                // Clearing stores null text and still flags the item changed.
                if (value == null) {
                    setItemValue(null);
                    return;
                }
                
                try {
                    switch (dItem.getType()) {                       
                    // Any Number is accepted and narrowed with longValue, so a Double 3.9 is
                    // stored as 3.
                    case 2:                        
                        if (value instanceof Number)
                            setItemValue(DataConverter.fromLong(((Number)value).longValue()));
                        else throw new IllegalArgumentException(getIllegalTypeException());
                        break;
                    // Any Number is narrowed with floatValue, so a Double can lose precision.
                    case 3:
                        if (value instanceof Number)
                            setItemValue(DataConverter.fromFloat(((Number)value).floatValue()));
                        else throw new IllegalArgumentException(getIllegalTypeException());
                        break;
                    case 4:
                        if (value instanceof String)
                            setItemValue((String)value);
                        else throw new IllegalArgumentException(getIllegalTypeException());
                        break;
                    case 5:
                        if (value instanceof BigDecimal) {
                            setItemValue(DataConverter.fromDecimal((BigDecimal)value));
                        }
                        else throw new IllegalArgumentException(getIllegalTypeException());
                        break;
                    // Calendar, Time and Date are all accepted; a Time is stored through its
                    // Calendar.
                    case 6:
                        if (value instanceof Calendar) {
                            setItemValue(DataConverter.fromCalendar((Calendar)value));
                        }
                        else if (value instanceof Time) {
                            setItemValue(DataConverter.fromCalendar(((Time)value).getCalendar()));
                        }
                        else if (value instanceof Date) {
                            setItemValue(DataConverter.fromDate((Date)value));
                        }
                        else throw new IllegalArgumentException(getIllegalTypeException());
                        break;
                        
                    // Stores the key as decimal text, for example key 1042 as "1042"; a value that
                    // is not Keyed leaves the stored text and the flag unchanged.
                    case 8:
                        if (value instanceof Keyed) {
                            setItemValue(String.valueOf(((Keyed)value).getKey()));
                            break;
                        }
                        break;
                        
                    case 10:
                        if (value instanceof MeasuredValue) {
                            setItemValue(DataConverter.fromMeasuredValue(((MeasuredValue)value).getValue(), ((MeasuredValue)value).getScale(), ((MeasuredValue)value).getSymbol()));
                        }
                        else throw new IllegalArgumentException(getIllegalTypeException());
                        break;
                        
                    // The conversion's inner data object is what gets serialized into the stored
                    // text.
                    case 13:
                        if (value instanceof UoMConversion) {
                            setItemValue(DataConverter.fromUoMConversion((DUoMConversion)((UoMConversion)value).getInnerData()));
                            break;
                        }
                        else throw new IllegalArgumentException(getIllegalTypeException());
                    }
                }
                catch (Exception e) {
                    // Every failure in the switch, including the type errors thrown above, is
                    // dispatched once and rethrown as IllegalArgumentException with the cause
                    // kept, which setUDA_ turns into an AlleviaException.
                    EventLog.dispatchException(e, this, "setValue(" + String.valueOf(value) + ")");
                    throw new IllegalArgumentException(e.getMessage(), e);
                }
            }
            else {
                // Null clears the list; the catch at the end of this branch logs any error without
                // rethrowing, so a failed list write leaves the old value in place.
                try {
                    if (value == null) {
                        setListValue(null);
                        return;
                    }
                    
                    switch (dItem.getType()) {
                    case 2:
                        // A plain String given to a list item is ignored, with nothing stored and
                        // no flag change; every case in this switch does the same.
                        if (value instanceof String)
                            break;
                        else if (value instanceof List) {
                            List values = (List)value;
                            String[] iValues = new String[values.size()];
                            for (int i = 0; i < values.size(); i++) {
                                Object o = values.get(i);
                                if (o instanceof String) {
                                    // Called only to check that the text parses; its result is
                                    // discarded, and a bad string throws and aborts the whole
                                    // list. Elements that are neither String nor Long leave a null
                                    // slot.
                                    DataConverter.toLong((String)o);
                                    iValues[i] = (String)values.get(i);
                                }
                                else if (o instanceof Long) {
                                    // Long elements are stored with toString, which gives the same
                                    // decimal form as the text accepted above.
                                    iValues[i] = o.toString();
                                }
                            }
                            setListValue(iValues);
                        }
                        else throw new IllegalArgumentException(getIllegalTypeException());
                        break;
                    case 3:
                        if (value instanceof String)
                            break;
                        else if (value instanceof List) {
                            List values = (List)value;
                            String[] iValues = new String[values.size()];
                            for (int i = 0; i < values.size(); i++) {
                                Object o = values.get(i);
                                if (o instanceof String) {
                                    // Same parse-only check as for longs; elements of another
                                    // class leave a null slot.
                                    DataConverter.toFloat((String)o);
                                    iValues[i] = (String)o;
                                }
                                else if (o instanceof Float) {
                                    iValues[i] = o.toString();
                                }
                            }
                            setListValue(iValues);
                        }
                        else throw new IllegalArgumentException(getIllegalTypeException());
                        break;
                    case 4:
                        if (value instanceof String)
                            break;
                        else if (value instanceof List) {
                            List values = (List)value;
                            // Copying into a String array raises ArrayStoreException for any
                            // element that is not a String, so nothing is stored.
                            setListValue((String[])values.toArray(new String[values.size()]));
                        }
                        else throw new IllegalArgumentException(getIllegalTypeException());
                        break;
                    case 5:
                        if (value instanceof String)
                            break;
                        else if (value instanceof List) {
                            List values = (List)value;
                            // An empty list leaves the previous decimals unchanged, whereas type 8
                            // below clears its list.
                            if (values.size() == 0) break;
                            String[] iValues = new String[values.size()];
                            for (int i = 0; i < values.size(); i++) {
                                // Each element is stored by toString, so a BigDecimal 12.50 is
                                // stored as "12.50".
                                iValues[i] = values.get(i).toString();
                            }
                            setListValue(iValues);
                        }
                        else throw new IllegalArgumentException(getIllegalTypeException());
                        break;
                    case 6:
                        if (value instanceof String)
                            break;
                        else if (value instanceof List) {
                            List values = (List)value;
                            String[] iValues = new String[values.size()];
                            // Time elements are stored through their Calendar and String elements
                            // are parsed through the Time constructor; elements of other classes
                            // leave a null slot.
                            for (int i = 0; i < values.size(); i++) {
                                Object o = values.get(i);
                                if (o instanceof Time) {
                                    Time time = (Time)o;
                                    iValues[i] = DataConverter.fromCalendar(time.getCalendar());
                                }
                                if (o instanceof String) {
                                    String input = (String)o;
                                    Calendar calendar = (new Time(input)).getCalendar();
                                    iValues[i] = DataConverter.fromCalendar(calendar);
                                }
                            }
                            setListValue(iValues);
                        }
                        else throw new IllegalArgumentException(getIllegalTypeException());
                        break;
                    case 8:
                        if (value instanceof String)
                            break;
                        else if (value instanceof List) {
                            List values = (List)value;
                            // An empty key list clears the stored list rather than storing an
                            // empty array.
                            if (values.size() == 0) {
                                setListValue(null);
                                break;
                            }
                            String[] iValues = new String[values.size()];
                            for (int i = 0; i < values.size(); i++) {
                                // Each element has to be Keyed; anything else throws
                                // ClassCastException and nothing is stored.
                                Keyed keyed = (Keyed)values.get(i);
                                iValues[i] = String.valueOf(keyed.getKey());
                            }
                            setListValue(iValues);
                        }
                        else throw new IllegalArgumentException(getIllegalTypeException());
                        break;
                    case 10:
                        if (value instanceof String)
                            break;
                        else if (value instanceof List) {
                            List values = (List)value;
                            String[] iValues = new String[values.size()];
                            for (int i = 0; i < values.size(); i++) {
                                Object o = values.get(i);
                                // String elements are kept as they are and MeasuredValue elements
                                // are serialized; elements of other classes leave a null slot.
                                if (o instanceof String)
                                    iValues[i] = o.toString();
                                else if (o instanceof MeasuredValue) {
                                    MeasuredValue mv = (MeasuredValue)o;
                                    iValues[i] = DataConverter.fromMeasuredValue(mv.getValue(), mv.getScale(), mv.getSymbol());
                                }
                            }
                            setListValue(iValues);
                        }
                        else throw new IllegalArgumentException(getIllegalTypeException());
                        break;
                    case 13:
                        if (value instanceof String)
                            break;
                        else if (value instanceof List) {
                            List values = (List)value;
                            String[] iValues = new String[values.size()];
                            for (int i = 0; i < values.size(); i++) {
                                Object o = values.get(i);
                                // Every element is first stored by toString, then a UoMConversion
                                // element is replaced by its serialized inner data object.
                                iValues[i] = o.toString();
                                if (o instanceof String)
                                    iValues[i] = o.toString();
                                else if (o instanceof UoMConversion) {
                                    UoMConversion uom = (UoMConversion)o;
                                    iValues[i] = DataConverter.fromUoMConversion((DUoMConversion)uom.getInnerData());
                                }
                            }
                            setListValue(iValues);
                        }
                        else throw new IllegalArgumentException(getIllegalTypeException());
                        break;
                    }
                }
                catch (Exception e) {
                    EventLog.dispatchException(e, this, "setValue(" + String.valueOf(value) + ")");
                }                
            }
        }
                                
        /**
         * The name serves as the item's identity in property change names and messages.
         */
        public String toString() {
            return dItem.getName();
        }
        
        private String getIllegalTypeException() {
            return "Data type of " + dItem.getName() + " is incorrect";
        }
        
        /**
         * Null text gives null, and an unknown type code also gives null. Type 8 returns the raw
         * Long key, since resolving it is left to getUDA. Type 6 is converted by the owner, and
         * type 10 formats the trimmed text using the owner's server.
         */
        private Object toValue(short type, String value) throws Exception {       
            if (value == null) {
                return null;
            }
            
            switch (type) {
            case 2:
                return new Long(DataConverter.toLong(value));
            case 3:
                return new Float(DataConverter.toFloat(value));
            case 4:
                return value;
            case 5:
                return DataConverter.toDecimal(value);
            case 6:
                return owner.toTime(value);
            case 8:
                return new Long(DataConverter.toLong(value));
            case 10:
                return new MeasuredValueFormat(owner.getServer()).formatMeasuredValue(value.trim());
            case 13:
                return new UoMConversionFormat(owner.getServer()).formatUoMConversion(DataConverter.toUoMConversion(value));                
            default:
                return null;
            }
        }
        
        /**
         * A null array gives null and an unknown type code gives null, while an empty array gives
         * an empty list. Type 6 builds Time from the Date directly instead of going through
         * owner.toTime. Type 10 takes the scale from the stored BigDecimal, so 12.50 gives scale
         * 2.
         */
        private Object toListValue(short type, String[] values) throws Exception {
            if (values == null) return null;
            List list = new ArrayList();
            switch (type) {
            case 2:
                for (int i = 0; i < values.length; i++)
                    list.add(new Long(DataConverter.toLong(values[i])));
                return list;
            case 3:
                for (int i = 0; i < values.length; i++)
                    list.add(new Float(DataConverter.toFloat(values[i])));
                return list;
            case 4:
                for (int i = 0; i < values.length; i++)
                    list.add(values[i]);
                return list;
            case 5:
                for (int i = 0; i < values.length; i++)
                    list.add(DataConverter.toDecimal(values[i]));
                return list;
            case 6:
                for (int i = 0; i < values.length; i++)
                    list.add(new Time(DataConverter.toDate(values[i])));
                return list;
            case 8:
                for (int i = 0; i < values.length; i++)
                    list.add(new Long(DataConverter.toLong(values[i])));
                return list;
            case 10:
                for (int i = 0; i < values.length; i++) {
                    DMeasuredValue dValue = DataConverter.toMeasuredValue(values[i]);
                    list.add(new MeasuredValue(dValue.getValue(), dValue.getUnitOfMeasure(), dValue.getValue().scale(), owner.getServerImpl()));
                }
                return list;
            case 13:
                for (int i = 0; i < values.length; i++)
                    list.add(new UoMConversionFormat(owner.getServerImpl()).formatUoMConversion(DataConverter.toUoMConversion(values[i])));
                return list;
            }
            return null;
        }
        
    }    

    /**
     * Adapts InnerListSupport to item wrappers. toInnerData and fromInnerData convert between
     * wrapper and data object, and getInnerType gives the element class of the array that the
     * outer getInnerData casts to DUDAInstanceItem[].
     */
    class UDAInstanceItemSupport extends InnerListSupport {
        UDAInstanceItemSupport(AbstractClient owner, DUDAInstanceItem[] dItems) {
            super(owner, dItems);
        }
        
        protected Class getInnerType() {
            return DUDAInstanceItem.class;
        }
        
        protected Object toInnerData(Object data) {
            return ((UDAInstanceItem)data).getInnerData();
        }
        
        /**
         * Wraps existing data, so items loaded from the server keep their stored flags.
         */
        protected Object fromInnerData(Object data) {
            return new UDAInstanceItem((Keyed)owner, (DUDAInstanceItem)data);
        }
        
        /**
         * Copies name, type code, object type code, default value and list flag from the
         * definition item; a null definition item gives null.
         */
        protected UDAInstanceItem addItem(UDADefinitionItem item) {
            if (item != null) {
                return this.addItem(item.getName(),
                    item.getType(),
                    item.getObjectType(),
                    item.getDefaultValue(),
                    item.isListSupport());
            }
            return null;                    
        }
        
        /**
         * Fills in items from the definition. With no object list yet, every definition item is
         * added; when the counts differ, only names not yet present are added. For example, a
         * definition with 5 entries and an instance with 3 gains 2 NEW items with their defaults,
         * while equal counts add nothing.
         */
        protected List getAllObjects() {            
            List itemList = getDefinitionItems();
                        
            if (itemList != null) {
                if (objects == null) {
                    ListIterator iter = itemList.listIterator();
                    while (iter.hasNext()) {
                        addItem((UDADefinitionItem)iter.next());
                    }
                }
                else if (itemList.size() != objects.size()) {
                    ListIterator iter = itemList.listIterator();
                    while (iter.hasNext()) {
                        UDADefinitionItem item = (UDADefinitionItem)iter.next();        
                        if (getObject(item.getName()) == null) {
                            addItem(item);
                        }
                    }
                }
            }                        
                        
            return super.getAllObjects();
        }
        
        /**
         * The default is written through setValue, which keeps the NEW flag; a single-valued
         * default of the wrong type throws IllegalArgumentException before addObject, so the item
         * is not added.
         */
        private UDAInstanceItem addItem(String name, short type, short objectType, Object defaultValue, boolean listSupport) {
            UDAInstanceItem item = new UDAInstanceItem((Keyed)owner, name, type, objectType, listSupport);
            if (defaultValue != null) item.setValue(defaultValue);
            addObject(item);
            return item;            
        }
              
        /**
         * A NEW item with no value keeps its NEW flag, and a value that fails to convert counts as
         * no value; every other item becomes UNCHANGED.
         */
        protected void markUnchanged() {
            if (objects != null) {
                ListIterator iter = objects.listIterator();
                while (iter.hasNext()) {
                    UDAInstanceItem item = (UDAInstanceItem)iter.next();
                    Object obj = null;
                    try {
                        obj = item.getValue();
                    } catch (Exception e) {}                    
                    if (!item.isNew() || obj != null) item.markUnchanged();
                }
            }
        }        
        
    }
    
}
