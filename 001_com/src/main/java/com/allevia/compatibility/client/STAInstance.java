package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.ATManager;
import com.allevia.compatibility.ui.Time;
import com.allevia.compatibility.utility.ErrorHandling;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.dataobjects.DSTADefinition;
import com.allevia.plantops.common.dataobjects.DSTADefinitionItem;
import com.allevia.plantops.common.dataobjects.DSTAInstance;
import com.allevia.plantops.common.dataobjects.DSTAInstanceItem;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * This class represents an instance of an STADefinition. It holds the values
 * of its STAInstanceItems.
 */
public class STAInstance extends Keyed
        implements Serializable {

    private STADefinition staDefinition = null;
    private DSTAInstance dSTAInstance;
    /**
     * Item support is transient and is rebuilt from the inner data in readObject.
     */
    private transient STAInstanceItemSupport itemSupport;
    /**
     * The owner history is transient; after deserialization it is fetched again lazily by
     * getObjectStateHistory.
     */
    private transient ObjectStateHistory parent = null;

    /**
     * Creates a new STAInstance for the specified STADefinition.
     */
    protected STAInstance(STADefinition def) {
        // The definition must not be null; its server is read before the fields are set.
        this(new DSTAInstance(), def.getServer());

        markNew();
        this.staDefinition = def;
        // Must run after staDefinition is assigned, because it reads the definition's keys and
        // items.
        initSTAInstance();
    }

    /**
     * Creates an instance
     * 
     * @param dstaInstance inner data
     * @param srv the server
     */
    protected STAInstance(DSTAInstance dstaInstance, Server srv) {
        super(dstaInstance, srv);

        this.dSTAInstance = dstaInstance;
        initialize(dstaInstance);
    }

    /**
     * Creates an instance
     * 
     * @param dstaInstance inner data
     * @param part the owner ObjectStateHistory
     */
    protected STAInstance(DSTAInstance dstaInstance, ObjectStateHistory part) {
        super(dstaInstance, part.getServer());

        this.dSTAInstance = dstaInstance; 
        this.parent = part;
        initialize(dstaInstance);
    }

    private void readObject(ObjectInputStream ois)
            throws ClassNotFoundException, IOException {
        ois.defaultReadObject();
        // Rebuilds the transient item support, which default deserialization leaves null.
        initialize(this.dSTAInstance);
    }

    private void writeObject(ObjectOutputStream oos) throws IOException {
        // getInnerData copies the current items back into the inner object, so the serialized data
        // reflects unsaved item edits.
        this.getInnerData(); // load
        oos.defaultWriteObject();
    }

    /**
     * Marks the object deleted and its owner ObjectStateHistory changed.
     */
    public synchronized void delete() {
        // The owner is loaded first so that the owner can be marked changed along with the
        // deletion.
        getObjectStateHistory(); // load
        markDeleted();
        if (parent != null)
            parent.markChanged();
    }

    @Override
    public String getClassType() {
        return "STAInstance";
    }

    /**
     * Returns the inner object
     * 
     * @return the inner object
     */
    @Override
    protected synchronized Object getInnerData() {
        super.getInnerData(); // load
        // Item edits live in itemSupport; they are pushed into the inner object each time it is
        // requested.
        dSTAInstance.setSTAInstanceItems(((DSTAInstanceItem[]) itemSupport
                .getInnerData()));
        return dSTAInstance;
    }

    /**
     * Sets the inner data
     * 
     * @param dstaInstance the inner object
     */
    protected synchronized void setInnerData(DSTAInstance dstaInstance) {
        super.setInnerData(dstaInstance);
        // The old item support is cleaned up only when inner data already existed; after this a
        // null argument leaves itemSupport null.
        if (this.dSTAInstance != null) {
            itemSupport.cleanup();
            itemSupport = null;
        }
        this.dSTAInstance = dstaInstance;
        if (this.dSTAInstance != null) {
            initialize(this.dSTAInstance);
        }
    }

    /*
     * Initializes
     * 
     * @param dstaInstance the inner object
     */
    private void initialize(DSTAInstance dstaInstance) {
        itemSupport = new STAInstanceItemSupport(this,
                dstaInstance.getSTAInstanceItems());
    }

    /*
     * Sets the keys and creates the items from the STADefinition.
     */
    private void initSTAInstance() {
        // set STADefinition key
        dSTAInstance.setSTADefinitionKey(staDefinition.getKey());
        // set FSM key
        dSTAInstance.setFSMKey(staDefinition.getOwner().getKey());

        // init STADefinitionItems from STADefinition
        DSTADefinition dstaDefinition = ManagerSupport
                .getData(staDefinition);
        if (dstaDefinition != null) {
            DSTADefinitionItem[] staDefinitionItems = dstaDefinition
                    .getSTADefinitionItems();
            // The array is not used; items are created by getInstanceItem, one per definition
            // item.
            DSTAInstanceItem[] staInstanceItems = new DSTAInstanceItem[staDefinitionItems.length];
            for (int i = 0; i < staDefinitionItems.length; i++) {
                // Passing true creates an item for each definition item that the instance does not
                // yet hold.
                getInstanceItem(staDefinitionItems[i].getName(),
                        true);
            }
        }
    }

    @Override
    public synchronized boolean equals(Object obj) {
        boolean retval = false;
        if (obj instanceof STAInstance) {
            // Unsaved instances (key zero or less) are equal only to themselves; saved ones
            // compare by key. hashCode is not overridden here.
            if (this.getKey() <= 0)
                retval = this == (STAInstance) obj;
            else
                retval = this.getKey() == ((STAInstance) obj).getKey();
        }
        return retval;
    }

    /**
     * Gets the date and time stamp of the last modification for the object
     */
    public synchronized Time getLastModifiedTime() {
        return toTime(dSTAInstance.getLastModifiedTime());
    }

    /**
     * Gets the associated STADefinition.
     */
    public STADefinition getSTADefinition() {
        try {
            // Loaded lazily through the FSM key; a key of zero or less or a lookup error leaves it
            // null, and the error is dispatched.
            if (this.staDefinition == null && dSTAInstance != null
                    && dSTAInstance.getFSMKey() > 0)
                staDefinition = ((FlexibleStateModel) getServerImpl().getFlexibleStateModelManager()
                        .getObject(dSTAInstance.getFSMKey()))
                                .getSTADefinition();
        } catch (Exception e) {
            EventLog.dispatchException(e, this, "getSTADefinition()");
        }
        return staDefinition;
    }

    /**
     * Sets the associated STADefinition.
     * 
     * @param staDefinition the STADefinition
     */
    protected void setSTADefinition(STADefinition staDefinition) {
        this.staDefinition = staDefinition;
    }

    /**
     * Gets all values as an array of Objects.
     * 
     * @return all values as an Object array
     */
    public synchronized Object[] getAllValues() {
        Object[] vals = null;
        try {
            DSTAInstanceItem[] items = dSTAInstance.getSTAInstanceItems();
            if (items != null) {
                vals = new Object[items.length];
                for (int i = 0; i < items.length; i++) {
                    // Values come in the order of the inner items; any failure makes the whole
                    // result null rather than partial.
                    vals[i] = getValue(items[i].getName());
                }
            }
        } catch (Exception e) {
            vals = null;
        }
        return vals;
    }

    /**
     * Gets the index of the named item.
     * 
     * @param name the name of the item
     * @return the index of the named item if found, otherwise -1
     */
    protected synchronized int getIndex(String name) {
        DSTAInstanceItem[] items = dSTAInstance.getSTAInstanceItems();
        if (items != null) {
            for (int i = 0; i < items.length; i++) {
                // Name matching here is case-sensitive and returns the first match.
                if (items[i].getName().equals(name))
                    return i;
            }
        }
        return -1;
    }

    /**
     * Gets all the names of the STAInstanceItems.
     * 
     * @return an array of names of STAInstanceItems
     */
    public String[] getNames() {
        DSTAInstanceItem[] names = dSTAInstance.getSTAInstanceItems();
        String[] retval = null;
        if (names != null) {
            retval = new String[names.length];
            for (int i = 0; i < names.length; i++) {
                retval[i] = names[i].getName();
            }
        }
        return retval;
    }

    /*
     * Gets all STADefinitionItems.
     * 
     * @return a List of all STADefinitionItems
     */
    private List getDefinitionItems() {
        STADefinition def = getSTADefinition();
        // Returns null when the definition cannot be resolved.
        return (def != null) ? def.getSTADefinitionItems() : null;
    }

    /*
     * Gets an STADefinitionItem based on name
     * 
     * @param name the name
     * @return the STADefinitionItem
     */
    private STADefinitionItem getDefinitionItem(String name) {
        STADefinition def = getSTADefinition();
        return (def != null) ? def.getSTADefinitionItem(name) : null;
    }

    /*
     * Gets an STAInstanceItem based on name
     * 
     * @param name the name
     * @param create whether to create the item if it is missing
     * @return STAInstanceItem if found, otherwise null
     */
    private STAInstanceItem getInstanceItem(String name, boolean create) {
        STAInstanceItem item = (STAInstanceItem) itemSupport
                .getObject(name);
        // An item is created only if the definition defines that name; otherwise null is returned
        // even with create set.
        if (item == null && create) {
            item = itemSupport.addItem(
                    getDefinitionItem(name));
        }
        return item;
    }

    /**
     * Gets the owner ObjectStateHistory
     * 
     * @return the owner ObjectStateHistory
     */
    public synchronized ObjectStateHistory getObjectStateHistory() {
        if (parent == null) {
            try {
                parent = getServerImpl().getObjectStateHistoryManager()
                        .getObjectStateHistoryByKey(dSTAInstance
                                .getOwnerKey());
            } catch (AlleviaException e) {
                // A lookup failure is logged and leaves the owner null, so the next call retries.
                EventLog.logException(e, this, "getObjectStateHistory()");
            }
        }
        return parent;
    }

    /**
     * Gets the SubType for the specified item.
     * 
     * @param name the name of the item
     * @return the SubType for the specified item otherwise null
     */
    public synchronized Class getSubType(String name) {
        STADefinitionItem item = getDefinitionItem(name);
        return (item != null) ? AbstractClient.getClientClass(item
                .getObjectType()) : null;
    }

    /*
     * Fetches the ObjectReference that is stored in a STAInstanceItem
     * 
     * @param name the name
     * @param objecctType the type of the referenced Object
     * @param key the key of the referenced Object
     * @param resolve if set to true, references to ATRow objects will be
     * returned as ParentATRow object references; otherwise, they will be
     * returned as specified type, either ATRow or ParentATRow
     */
    protected synchronized Object fetchSpecial(String name, short objectType,
            long key, boolean resolve) throws AlleviaException {
        Object obj = null;
        // only AT row references are fetched through their ATManager
        if ((objectType == IObjectTypes.AT_ROW)
                || (objectType == IObjectTypes.PARENT_AT_ROW)) {
            // Assumes the definition defines this name; otherwise a NullPointerException is
            // thrown.
            ATDefinition def = getDefinitionItem(name).getObjectDefinition();
            ATManager manager = (def != null) ? getServerImpl().getATManager(def) : null;
            if (manager != null)
                obj = getATRow(manager, key, resolve);
        } else if (objectType == IObjectTypes.OBJECT_STATE_HISTORY) {
            obj = getServerImpl().getObjectStateHistoryManager().getObjectStateHistoryByKey(key);
        }
        return obj;
    }

    protected synchronized FlexibleStateModel fetchFSM(long key) {
        try {
            return (FlexibleStateModel) getServerImpl().getFlexibleStateModelManager().getObject(key);
        } catch (Exception e) {
            EventLog.dispatchException(e, this, "fetchFSM(" + key + ")");
            return null;
        }
    }

    /*
     * Fetches the ObjectReference that is stored in a STAInstanceItem
     * 
     * @param name the name
     * @param key the key
     */
    protected Object fetchObject(STAInstanceItem item, String name, long key) {
        try {
            Class cls = null;
            if (item != null) {
                cls = AbstractClient.getClientClass(item
                        .getObjectType());
            }
            STADefinition stadef = null;
            // ATRow and ParentATRow references need the STADefinition to resolve their key.
            if (cls == ATRow.class || cls == ParentATRow.class) {
                stadef = getSTADefinition();
            }
            // Any failure is dispatched and yields null instead of an exception.
            return _getObject(cls, key, stadef);
        } catch (Exception e) {
            EventLog.dispatchException(e, this, "fetchObject(" + name + ", "
                    + key + ")");
            return null;
        }
    }

    /**
     * Returns the value associated with the specified item name. The return
     * type depends upon the DataType property of the associated
     * STADefinitionItem and the ObjectType property of the STAInstanceItem:
     * <table border="1">
     * <tr>
     * <th>STADefinitionItem DataType</th>
     * <th>STAInstanceItem ObjectType</th>
     * <th>return type</th>
     * <th>description</th>
     * </tr>
     * <tr>
     * <td>other types</td>
     * <td>any type</td>
     * <td>primitive type</td>
     * <td>direct conversion</td>
     * </tr>
     * <tr>
     * <td>object</td>
     * <td>other types</td>
     * <td>corresponding client type</td>
     * <td>direct long key reference</td>
     * </tr>
     * <tr>
     * <td>object</td>
     * <td>ATRow</td>
     * <td>com.allevia.compatibility.client.ATRow</td>
     * <td>direct long key reference or indirectly if specified by resolve
     * parameter</td>
     * </tr>
     * <tr>
     * <td>object</td>
     * <td>ParentATRow</td>
     * <td>com.allevia.compatibility.client.ParentATRow</td>
     * <td>direct long key reference</td>
     * </tr>
     * </table>
     * 
     * @param name the name of the item
     * @return the value associated with the named item otherwise null
     */
    public Object getValue(String name) throws AlleviaException {
        return getValue(name, true);
    }

    protected synchronized Object getValue(String name, boolean resolve)
            throws AlleviaException {
        STAInstanceItem item = getInstanceItem(name, false);
        // data type 8 holds object references by key
        if (item != null
                && item.getDataType() == 8) {
            Object val = item.getValue();
            short objectType = item.getObjectType();
            boolean special = (objectType == IObjectTypes.OBJECT_STATE_HISTORY)
                    || (objectType == IObjectTypes.AT_ROW)
                    || (objectType == IObjectTypes.PARENT_AT_ROW);
            // A single key gives one object; a list of keys gives a new list of objects in the
            // same order.
            if (val instanceof Long) {
                long key = ((Long) val).longValue();
                if (special)
                    return fetchSpecial(name, objectType, key, resolve);
                else
                    return fetchObject(item, name, key);
            } else if (val instanceof List) {
                List list = (List) val;
                List retval = new ArrayList(list.size());
                for (int i = 0; i < list.size(); i++) {
                    // Each list element must be a Long, or a ClassCastException propagates.
                    long key = ((Long) list.get(i)).longValue();
                    if (special)
                        retval.add(fetchSpecial(name, objectType, key, resolve));
                    else
                        retval.add(fetchObject(item, name, key));
                }
                return retval;
            }
        }
        // A missing item yields null, not an error.
        return (item != null) ? item.getValue() : null;
    }

    @Override
    protected synchronized void markChanged() {
        super.markChanged();
        if (parent != null)
            parent.markChanged();

    }

    /**
     * Sets the value of a STAInstanceItem. If the STAInstanceItem does not
     * exist, it is created if possible.
     * 
     * @return the update status
     * @param name the name of the item
     * @param value the value of the item
     */
    public Response setValue(String name, Object value) {
        Response response = new Response();
        try {
            // Exceptions are turned into the returned Response instead of propagating; an unknown
            // name still throws IllegalArgumentException.
            setValue_(name, value);
        } catch (AlleviaException ex) {
            response = ex.getResponse();
        }
        return response;
    }

    public synchronized void setValue_(String name, Object value)
            throws AlleviaException {
        STAInstanceItem item = getInstanceItem(name, true);
        if (item == null)
            throw new IllegalArgumentException("No such item name : " + name);
        try {
            Object oldVal = item.getValue();
            item.setValue(value);
            // The property name is the item's toString value, and the new value is read back after
            // the set, so listeners see any conversion the item applied.
            firePropertyChange(item.toString(), oldVal, item.getValue());
        } catch (IllegalArgumentException e) {
            throw ErrorHandling.createAlleviaException(this, e);
        }
        catch (Exception e) {
            throw ErrorHandling.createAlleviaException(this, e);
        }
    }

    class STAInstanceItemSupport extends InnerListSupport {
        STAInstanceItemSupport(AbstractClient parent, DSTAInstanceItem[] items) {
            super(parent, items);
        }

        @Override
        protected Class getInnerType() {
            return DSTAInstanceItem.class;
        }

        @Override
        protected Object toInnerData(Object o) {
            return ((STAInstanceItem) o).getInnerData();
        }

        @Override
        protected Object fromInnerData(Object o) {
            return new STAInstanceItem((Keyed) owner,
                    (DSTAInstanceItem) o);
        }

        protected STAInstanceItem addItem(STADefinitionItem definedItem) {
            STAInstanceItem item = null;
            if (definedItem != null) {
                item = addItem(definedItem.getName(),
                        definedItem.getDataType(),
                        definedItem.getObjectType(),
                        definedItem.isListSupport());
            }
            return item;
        }

        @Override
        protected List getAllObjects() {
            List pairs = getDefinitionItems();
            if (pairs != null) {
                // On first access every definition item becomes an instance item; later, missing
                // ones are added only when the counts differ.
                if (objects == null) {
                    ListIterator it = pairs.listIterator();
                    while (it.hasNext()) {
                        addItem((STADefinitionItem) it.next());
                    }
                } else {
                    // ensure all are there
                    if (pairs.size() != objects.size()) {
                        ListIterator it = pairs.listIterator();
                        while (it.hasNext()) {
                            STADefinitionItem item = (STADefinitionItem) it
                                    .next();
                            if (getObject(item.getName()) == null) {
                                addItem(item);
                            }
                        }
                    }
                }
            }
            return super.getAllObjects();
        }

        private STAInstanceItem addItem(String name, short dataType,
                short objectType, boolean listSupport) {
            STAInstanceItem item = new STAInstanceItem((Keyed) owner,
                    name, dataType, objectType, listSupport);
            addObject(item);
            return item;
        }

        protected void markUnchanged() {
            if (objects != null) {
                ListIterator it = objects.listIterator();
                while (it.hasNext()) {
                    STAInstanceItem item = (STAInstanceItem) it.next();
                    Object val = null;
                    try {
                        val = item.getValue();
                    } catch (Exception ignore) {
                    }
                    // new items without a value stay marked new
                    if (!item.isNew() || val != null)
                        item.markUnchanged();
                }
            }
        }
    }
}
