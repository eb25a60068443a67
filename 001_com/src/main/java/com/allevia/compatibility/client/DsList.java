/*
 * A client-side list object that wraps a DList data record. It edits the list's items and
 * access-control state, and hands persistence to the server's list manager. Items live in a
 * ListValueSupport that keeps two forms in step: string values for storage (object keys, for
 * object lists) and objectValues for callers (resolved objects, or the strings themselves). Each
 * item mutator validates its input, changes the support, and fires a property change carrying
 * copies of the old and new item lists. getInnerData writes the items, their changed flag and the
 * access info back into the DList, and runs before serialization; readObject and setInnerData
 * rebuild the transient supports from the DList.
 */
package com.allevia.compatibility.client;

import com.allevia.client.event.KeyedStatusEvent;
import com.allevia.client.event.KeyedStatusListener;
import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DList;
import com.allevia.plantops.common.dataobjects.DListItem;
import com.allevia.plantops.common.dataobjects.IUDAccessControlled;
import com.allevia.plantops.common.utility.DataConverter;
import com.allevia.plantops.common.utility.DataTypeMapper;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

public class DsList extends Categorical implements IAccessControl, ILinkObject, IUpdateDeleteAccessControlled, Serializable {
	/**
	 * The same record the superclass receives in the constructor and in setInnerData, held here
	 * with its concrete DList type.
	 */
	private DList mInnerData;

    /**
     * Not serialized; initialize rebuilds both supports from mInnerData in the constructor, in
     * readObject and in setInnerData.
     */
    private transient ListValueSupport valueSupport;
    private transient AccessControlSupport accessCtrlSupport;

    public static final short TYPE_OBJECT = 8;
    public static final short TYPE_STRING = 4;

    /**
     * Added to a non-object item type to build a listType code that is kept apart from object type
     * codes, e.g. 1000 + TYPE_STRING gives 1004.
     */
    private static final short OFFSET = 1000;
    public static final short OBJECT_TYPE_ACCOUNT = 1;
    public static final short OBJECT_TYPE_BOM = 2;
    public static final short OBJECT_TYPE_CARRIER = 5;
    public static final short OBJECT_TYPE_CHECKLIST = 6;
    public static final short OBJECT_TYPE_CONNECTION = 206;
    public static final short OBJECT_TYPE_DATADICTCLASS = 141;
    public static final short OBJECT_TYPE_DCSDEFINITION = 8;
    public static final short OBJECT_TYPE_EQUIPMENT = 12;
    public static final short OBJECT_TYPE_FORM = 13;
    public static final short OBJECT_TYPE_IMAGE = 14;
    public static final short OBJECT_TYPE_HIERARCHY = 15;
    public static final short OBJECT_TYPE_LIST = 17;
    public static final short OBJECT_TYPE_LOCATION = 18;
    public static final short OBJECT_TYPE_MASTERRECIPE = 107;
    public static final short OBJECT_TYPE_MESSAGEPACK = 20;
    public static final short OBJECT_TYPE_NAMEDFILTER = 66;
    public static final short OBJECT_TYPE_PART = 21;
    public static final short OBJECT_TYPE_PORT = 214;
    public static final short OBJECT_TYPE_PROCESSBOM = 109;
    public static final short OBJECT_TYPE_PRODUCTIONLINE = 23;
    public static final short OBJECT_TYPE_PRODUCTIONQUEUE = 24;
    public static final short OBJECT_TYPE_RESOURCECONDITION = 26;
    public static final short OBJECT_TYPE_REPORTDATADEFINITION = 115;
    public static final short OBJECT_TYPE_REPORTDESIGN = 117;
    public static final short OBJECT_TYPE_RESOURCEROUTE = 28;
    public static final short OBJECT_TYPE_ROUTE = 30;
    public static final short OBJECT_TYPE_ROUTEOPERATION = 32;
    public static final short OBJECT_TYPE_STATION = 38;
    public static final short OBJECT_TYPE_STORAGEUNIT = 208;
    public static final short OBJECT_TYPE_STORAGEZONE = 211;
    public static final short OBJECT_TYPE_SUBROUTINE = 16;
    public static final short OBJECT_TYPE_TESTDEFINITION = 41;
    public static final short OBJECT_TYPE_USER = 48;
    public static final short OBJECT_TYPE_WORKCENTER = 51;
    public static final short OBJECT_TYPE_WORKINSTRUCTION = 53;

    /**
     * The delegated constructor has already run initialize on the empty DList before the string
     * type and duplicate permission are set here.
     */
    protected DsList(Server server) {
        this(new DList(), server);
        markNew();
        mInnerData.setType(TYPE_STRING);
        mInnerData.setAllowDuplicates(true);
    }

    protected DsList(DList aData, Server server) {
        super(aData, server);
        mInnerData = aData;
        initialize(mInnerData);
    }

    /**
     * Custom serialization is needed.
     */
    private void readObject(ObjectInputStream s) throws ClassNotFoundException, IOException {
        s.defaultReadObject();
        // The supports are transient, so they must be rebuilt from the restored record before any
        // item or access method is used.
        initialize(this.mInnerData);
        // Registers the restored instance in the default server's list cache.
        ServerImpl.getDefaultServer().getListManager().addObjectToCache(this);
    }

    /**
     * Custom serialization is needed.
     */
    private void writeObject(ObjectOutputStream s) throws IOException {
        // Called for its side effect: it copies the current items and access info into mInnerData
        // so that defaultWriteObject writes them.
        getInnerData();
        s.defaultWriteObject();
    }

    @Override
    public String getClassType() {
        return "DsList";
    }

    // ========================================================================

    protected synchronized Object getInnerData() {
        // Pushes the support state into the record, including whether items changed since the last
        // save, so a save or serialization sees the edited items.
        super.getInnerData();
        mInnerData.setListItems(valueSupport.getInnerData());
        mInnerData.setListItemsChanged(valueSupport.isChanged());
        mInnerData.setAccessControlInfo(accessCtrlSupport.getInnerData());
        return mInnerData;
    }

    protected synchronized void setInnerData(DList aData) {
        super.setInnerData(aData);

        // Unregisters the old support from this object's status events before it is dropped, so it
        // stops reacting to saves.
        if (mInnerData != null) {
            valueSupport.cleanup();
            valueSupport = null;
            accessCtrlSupport = null;
        }

        mInnerData = aData;
        // The supports are rebuilt and listeners told of the refresh only when the new record is
        // non-null.
        if (mInnerData != null) {
            initialize(mInnerData);
            fireRefreshed();
        }
    }

    private void initialize(DList aData) {
        valueSupport = new ListValueSupport(this, aData.getListItems());
        accessCtrlSupport = new AccessControlSupport(this, aData.getAccessControlInfo());
    }

    // ========================================================================
    public Response delete(Time time, String comment) {
        // Non-throwing form: a failure is returned as the exception's Response instead of being
        // thrown.
        return delete(time, comment, null);
    }

    public Response delete(Time time, String comment, AccessPrivilege privilege) {
        Response response = new Response();
        try {
            this.Delete(time, comment, privilege);
        } catch (AlleviaException e) {
            response = e.getResponse();
        }

        return response;
    }

    public void Delete(Time time, String comment) throws AlleviaException {
        this.Delete(time, comment, null);
    }

    public void DeleteWithCUDSupport(Time time, String comment) throws AlleviaException {
        this.Delete(time, comment, getDeletePrivilegeWithCUDSupport());
    }

    public synchronized void Delete(Time time, String comment, AccessPrivilege privilege) throws AlleviaException {
        this.delete_(time, comment, privilege);
        // Listeners are told of the deletion only if the manager call returned without throwing.
        this.fireDeleted();
    }

    protected synchronized void delete_(Time time, String comment, AccessPrivilege privilege) throws AlleviaException {
        getServerImpl().getListManager().delete(this, time, comment, privilege);
    }

    /**
     * Refreshes the object with the latest version stored in the database.
     */
    @Override
    protected synchronized void refresh_() throws AlleviaException {
        getServerImpl().getListManager().refresh(this);
    }

    public Response save() {
        return save(null, null, null);
    }

    @Override
    protected synchronized void save_(Time time, String comment, AccessPrivilege privilege) throws AlleviaException {
        getServerImpl().getListManager().save(this, time, comment, privilege);
    }

    public Response xref() {
        Response response = new Response();
        try {
            // The cross-reference results travel as the Response result; a failure replaces the
            // whole Response with the exception's one.
            response.setResult(xref_());
        } catch (AlleviaException e) {
            response = e.getResponse();
        }

        return response;
    }

    protected synchronized XRefResults xref_() throws AlleviaException {
        return getServerImpl().getListManager().xref(this);
    }

    public void getLinkedObject(List list) {
        // Only object lists hold linked objects; string lists add nothing to the given list.
        if (getType() == TYPE_OBJECT) {
            appendLinks(list, getItems());
        }
    }

    public synchronized boolean equals(Object obj) {
        boolean result = false;
        if (obj instanceof DsList) {
            // Unsaved lists (key 0 or below) are equal only to themselves; saved ones compare by
            // key, so two instances loaded with key 42 are equal.
            if (getKey() <= 0)
                result = this == (DsList) obj;
            else
                result = this.getKey() == ((DsList) obj).getKey();
        }

        return result;
    }

    public void checkIn(boolean takeSnapshot) throws Exception {
        checkIn(takeSnapshot, null);
    }

    public synchronized void checkIn(boolean takeSnapshot, AccessPrivilege privilege) throws Exception {
        // The privilege argument is passed on to the manager. The checked-out user is cleared only
        // after the server call succeeds.
        getServerImpl().getListManager().checkIn(this, takeSnapshot, privilege);

        // Clearing the checked-out user to 0 happens only after the server accepted the check-in;
        // a thrown exception leaves local state untouched.
        accessCtrlSupport.setCheckedOutUserKey(0);
        fireAccessChanged(2, takeSnapshot);
    }

    public void checkOut(boolean takeSnapshot) throws Exception {
        checkOut(takeSnapshot, null);
    }

    public synchronized void checkOut(boolean takeSnapshot, AccessPrivilege privilege) throws Exception {
        getServerImpl().getListManager().checkOut(this, takeSnapshot, privilege);

        // The local checked-out user becomes the logged-in user, but only after the server
        // accepted the check-out.
        accessCtrlSupport.setCheckedOutUserKey(getServerImpl().getLoggedUser().getKey());
        fireAccessChanged(4, takeSnapshot);
    }

    public synchronized short getAccessLevel() {
        return accessCtrlSupport.getAccessLevel();
    }

    public synchronized User getCheckedOutBy() {
        return accessCtrlSupport.getCheckedOutUser();
    }

    public synchronized int getVersion() {
        return accessCtrlSupport.getVersion();
    }

    public synchronized boolean isCheckedOut() {
        return accessCtrlSupport.isCheckedOut();
    }

    public void setAccessLevel(short access) throws Exception {
        setAccessLevel(access, null);
    }

    public synchronized void setAccessLevel(short access, AccessPrivilege privilege) throws Exception {
        getServerImpl().getListManager().changeAccessLevel(this, access, null);
        // The local level and the event follow only a successful manager call.
        accessCtrlSupport.setAccessLevel(access);
        fireAccessChanged(access);
    }

    public synchronized void setVersion(int version) {
        accessCtrlSupport.setVersion(version);
    }

    public void undoCheckOut() throws Exception {
        undoCheckOut(null);
    }

    public synchronized void undoCheckOut(AccessPrivilege privilege) throws Exception {
        getServerImpl().getListManager().undoCheckOut(this, privilege);
        accessCtrlSupport.setCheckedOutUserKey(0);
        fireAccessChanged(8);

    }

    public synchronized List getItems() {
        List output = valueSupport.getObjectValues();
        // Returns a fresh Vector, so callers can change it freely; with no items it is empty
        // rather than null.
        return (output != null) ? new Vector(output) : new Vector();
    }

    public synchronized Vector getValues() {
        String[] output = valueSupport.getValues();
        return (output != null) ? new Vector(Arrays.asList(output)) : new Vector();
    }

    public synchronized void setValues(Vector vals) {
        // Ignored for object lists; a null or empty vector stores null values, which also clears
        // objectValues.
        if (getType() == TYPE_STRING) {
            String[] values = (vals != null && vals.size() > 0)
                    ? (String[]) vals.toArray(new String[vals.size()])
                    : null;
            // Old and new values are both copies, so listeners see real before and after states.
            Vector oldValues = getValues();
            valueSupport.setValues(values);
            firePropertyChange("values", oldValues, getValues());
        }
    }

    public synchronized void setItems(List vals) {
        if (vals != null) {
            // All items are validated before anything changes, so one bad element leaves the list
            // unchanged; each is checked against the current contents.
            validateItems(vals);
            List oldValues = getItems();
            valueSupport.setObjectValues(vals);
            firePropertyChange("items", oldValues, getItems());
        }
    }

    public synchronized void addItem(Object val) {
        if (val != null) {
            validateItem(val);
            List oldValues = getItems();
            valueSupport.add(val);
            firePropertyChange("items", oldValues, getItems());
        }
    }

    public synchronized void addItems(List vals) {
        if (vals != null) {
            validateItems(vals);
            List oldValues = getItems();
            valueSupport.addAll(vals);
            firePropertyChange("items", oldValues, getItems());
        }
    }

    public synchronized void removeItem(int i) {
        List oldValues = getItems();
        valueSupport.remove(i);
        firePropertyChange("items", oldValues, getItems());
    }

    public synchronized void removeItem(Object val) {
        if (val != null) {
            List oldValues = getItems();
            valueSupport.remove(val);
            firePropertyChange("items", oldValues, getItems());
        }
    }

    public synchronized void removeItems(List vals, boolean byValue) {
        if (vals != null) {
            List oldValues = getItems();
            // With items [A,B,A] and vals [A], removeAll leaves [B], while removeOccurences drops
            // one A per entry, leaving [A,B].
            if (byValue || !isAllowDuplicates()) {
                valueSupport.removeAll(vals);
            } else {
                valueSupport.removeOccurences(vals);
            }
            firePropertyChange("items", oldValues, getItems());
        }
    }

    public synchronized Object getItem(int index) {
        // Returns null for an index out of range or when there are no items.
        return valueSupport.getObjectValue(index);
    }

    public String toString() {
        return getName();
    }

    // getters and setters
    public synchronized boolean isAllowDuplicates() {
        return mInnerData.isAllowDuplicates();
    }

    public synchronized void setAllowDuplicates(boolean allowDuplicates) {
        boolean oldValue = isAllowDuplicates();
        mInnerData.setAllowDuplicates(allowDuplicates);
        firePropertyChange("allowDuplicates", oldValue, isAllowDuplicates());
    }

    public synchronized short getObjectType() {
        return mInnerData.getObjectType();
    }

    public String getListObjectTypeString() {
        return DataTypeMapper.getClassNameByType(getObjectType());
    }

    public synchronized short getType() {
        return mInnerData.getType();
    }

    public String getListTypeString() {
        return DataTypeMapper.convertToItemTypeString(getType());
    }

    public synchronized short getListType() {
        // Object lists report their object type; every non-object list reports OFFSET +
        // TYPE_STRING, i.e. 1004, whatever its stored type.
        return (getType() == TYPE_OBJECT) ? getObjectType() : (short) (OFFSET + TYPE_STRING);
    }

    public synchronized boolean canSetListType() {
        List items = getItems();
        // Used to decide whether the type may change; setListType itself does not check it and
        // clears the items anyway.
        return items == null || items.size() == 0; // can change listType only
        // if the list is empty
    }

    public synchronized void setListType(short listType) {
        short oldVal = getListType();
        // Codes above 1000 carry a non-object type (1004 gives type 4, object type -1); any other
        // code, including 1000, makes an object list with that object type, e.g. 21 gives type 8,
        // object type 21.
        if (listType > OFFSET) {
            mInnerData.setType((short) (listType - OFFSET));
            mInnerData.setObjectType((short) -1);
        } else {
            mInnerData.setType(TYPE_OBJECT);
            mInnerData.setObjectType(listType);
        }

        // Old items no longer fit the new type, so both forms are reset to null.
        valueSupport.setValues(null); // clean the list value when change the type
        firePropertyChange("listType", oldVal, getListType());
    }

    public synchronized void setObjectType(short objectType) {
        short oldObjectType = getObjectType();
        mInnerData.setObjectType(objectType);
        firePropertyChange("objectType", oldObjectType, getObjectType());
    }

    public synchronized void setType(short type) {
        short oldType = getType();
        mInnerData.setType(type);
        firePropertyChange("type", oldType, getType());
    }

    protected synchronized void validateItems(List values) {
        for (Object value : values) {
            validateItem(value);
        }
    }

    protected synchronized void validateItem(Object value) {
        if (getType() == TYPE_OBJECT) {
            Class objClass = getClientClass(getObjectType());
            // The value's class must match the client class for the object type exactly; carrier
            // lists also accept a direct subclass of that class.
            if (!objClass.equals(value.getClass())
                    && !(getObjectType() == OBJECT_TYPE_CARRIER
                    && objClass.equals(value.getClass().getSuperclass()))) {
                throw new IllegalArgumentException(
                        "List only allows "
                                + com.allevia.core.utility.Utility.stripClassName(objClass.getName())
                                + " objects.");
            }
        }

        List items = getItems();
        // Duplicates are detected with the items' equals against the current contents, and only
        // when duplicates are disallowed.
        if (!isAllowDuplicates() && items != null && items.contains(value)) {
            throw new IllegalArgumentException("List doesn't allow duplicate elements");
        }
    }

    // methods from IUpdateDeleteAccessControlled
    public synchronized void setUpdatePrivilege(AccessPrivilege privilege) {
        long oldValue = ((IUDAccessControlled) this.getInnerData()).getUpdatePrivilegeKey();
        // A null privilege is stored as key -1; the event carries keys, not privilege objects.
        long newValue = (privilege == null) ? -1 : privilege.getKey();
        ((IUDAccessControlled) this.getInnerData()).setUpdatePrivilegeKey(newValue);
        fireAccessPrivilegeChanged("updatePrivilegeKey", oldValue, newValue);
    }

    public synchronized void setDeletePrivilege(AccessPrivilege privilege) {
        long oldValue = ((IUDAccessControlled) this.getInnerData()).getDeletePrivilegeKey();
        long newValue = (privilege == null) ? -1 : privilege.getKey();
        ((IUDAccessControlled) this.getInnerData()).setDeletePrivilegeKey(newValue);
        fireAccessPrivilegeChanged("deletePrivilegeKey", oldValue, newValue);
    }

    public synchronized AccessPrivilege getUpdatePrivilege() {
        AccessPrivilege privilege = null;
        try {
            // Looks the privilege up by its stored key on every call.
            privilege = (AccessPrivilege) getServerImpl().getAccessPrivilegeManager()
                    .getObject(((IUDAccessControlled) this.getInnerData()).getUpdatePrivilegeKey());
        } catch (AlleviaException ex) {
            // A lookup failure is logged and the method returns null instead of throwing.
            EventLog.logException(ex, this, "getUpdatePrivilege()");
        }
        return privilege;
    }

    public synchronized AccessPrivilege getDeletePrivilege() {
        AccessPrivilege privilege = null;
        try {
            privilege = (AccessPrivilege) getServerImpl().getAccessPrivilegeManager()
                    .getObject(((IUDAccessControlled) this.getInnerData()).getDeletePrivilegeKey());
        } catch (AlleviaException ex) {
            EventLog.logException(ex, this, "getDeletePrivilege()");
        }
        return privilege;
    }

    // ========== Inner Classes ==========
    class ListValueSupport
            implements KeyedStatusListener {

        // attributes
        protected AbstractClient owner;
        
        /**
         * Storage form: item strings, or object keys as decimal strings for object lists; null
         * means no items.
         */
        protected String[] values;
        /**
         * Caller form: resolved objects for object lists, or a mutable copy of the strings
         * otherwise.
         */
        protected List objectValues;
        /**
         * Set by every mutation and sent as the record's items-changed flag; cleared when a save
         * event arrives while the list is not checked out.
         */
        protected boolean changed = false;

        // constructors
        ListValueSupport(AbstractClient obj, DListItem[] data) {
            owner = obj;
            setInnerData(data);

            // Subscribes to the owner's status events so saves can reset the changed flag; cleanup
            // must undo this.
            if(owner instanceof Keyed)
                ((Keyed)owner).addKeyedStatusListener(this);
        }

        protected final void cleanup() {
            if(owner instanceof Keyed)
                ((Keyed)owner).removeKeyedStatusListener(this);
        }

        public void objectSaved(KeyedStatusEvent event) {
            // While checked out, the flag stays set after a save.
            if(!isCheckedOut())
                setChanged(false);
        }
        public void objectRefreshed(KeyedStatusEvent event) {}
        public void objectDeleted(KeyedStatusEvent event) {}

        // methods
        protected boolean isChanged() {
            return changed;
        }

        protected void setChanged(boolean changed) {
            if(this.changed != changed)
                this.changed = changed;
        }
        
		// returns the list items as data objects for saving
		DListItem[] getInnerData() {
			DListItem[] retval = null;

			// Item order is the array index, e.g. values ["x","y"] give orders 0 and 1; null
			// values produce null rather than an empty array.
			if (values != null) {
				retval = new DListItem[values.length];
				for (int i = 0; i < values.length; i++) {
					retval[i] = new DListItem();
					retval[i].setItemOrder(i);
					retval[i].setItemValue(values[i]);
				}
			}

			return retval;
		}

        // set values from the data objects
        private void setInnerData(Object[] data) {
            // set attribute from data object
            this.values = new String [data != null ? data.length : 0];
            // Each item lands at its own itemOrder, so records may arrive in any order, but the
            // orders must cover 0..n-1. A null array yields an empty, non-null values array.
            for (int i = 0; i < values.length; i++) {
                DListItem item = (DListItem) data[i];
                values[item.getItemOrder()] = item.getItemValue();
            }
            populateObjectValues();
        }

        String[] getValues() {
            // For object lists the strings come from each object's toString, not from the stored
            // keys.
            if (getType() == TYPE_OBJECT && objectValues != null) {
                String[] result = new String[objectValues.size()];
                for (int i = 0; i < result.length; i++) {
                    result[i] = objectValues.get(i).toString();
                }
                return result;
            }
            return this.values;
        }

        void setValues(String[] data){
            this.values = data;
            populateObjectValues();
            setChanged(true);
        }

        List getObjectValues() {
            return this.objectValues;
        }

        Object getObjectValue(int index) {
            Object result = null;
            if (objectValues != null && 0 <= index && index < objectValues.size()) {
                result = objectValues.get(index);
            }
            return result;
        }

        private void populateObjectValues() {
            if (values != null) {
                if (getType() == TYPE_OBJECT) {
                    try {
                        // Keys are resolved in one fetch, then re-sorted to the stored order: for
                        // each key the first fetched object with that key is appended. Keys
                        // [7,3,7] with fetched [3,7] give [7,3,7], and keys with no object are
                        // dropped.
                        long[] keys = DataConverter.toLongArray(values);
                        objectValues = _getObjects(getClientClass(getObjectType()), keys);
                        List buff = new ArrayList();
                        for (int i = 0; i < keys.length; i++) {
                            long key = keys[i];
                            for (int j = 0; j < objectValues.size(); j++) {
                                Keyed obj = (Keyed) objectValues.get(j);
                                if (key == obj.getKey()) {
                                    buff.add(obj);
                                    break;
                                }
                            }
                        }
                        objectValues = buff;
                    } catch (Exception e) {
                        EventLog.dispatchException(e, this, "populateObjectValues()");
                    }
                } else {
                    // Copied into an ArrayList because the list Arrays.asList returns is
                    // fixed-size, and add and remove must work on it.
                    objectValues = new ArrayList(Arrays.asList(values));
                }
            } else {
                objectValues = null;
            }
        }

        private void populateValues() {
            if (objectValues != null) {
                if (getType() == TYPE_OBJECT) {
                    // Rebuilds the storage form from the objects' keys, so values always mirrors
                    // objectValues after a mutation.
                    values = new String[objectValues.size()];
                    for (int i = 0; i < objectValues.size(); i++) {
                        values[i] = String.valueOf(((Keyed) objectValues.get(i)).getKey());
                    }
                } else {
                    values =
                            (String[])
                                    objectValues.toArray(new String[objectValues.size()]);
                }
            } else {
                values = null;
            }
        }

        void setObjectValues(List data) {
            this.objectValues = data;
            populateValues();
            setChanged(true);
        }

        void add(Object data) {
            // Created lazily because an empty or cleared list holds null.
            if (objectValues == null) {
                objectValues = new ArrayList();
            }
            objectValues.add(data);
            populateValues();
            setChanged(true);
        }

        void addAll(Collection data) {
            if (objectValues == null) {
                objectValues = new ArrayList();
            }
            objectValues.addAll(data);
            populateValues();
            setChanged(true);
        }

        void remove(Object e) {
            // Marks a change only when the value was actually present.
            if (objectValues != null && objectValues.contains(e)) {
                objectValues.remove(e);
                populateValues();
                setChanged(true);
            }
        }

        void removeAll(Collection e) {
            // Removes every occurrence of each given value and marks a change even if nothing
            // matched.
            if (objectValues != null) {
                objectValues.removeAll(e);
                populateValues();
                setChanged(true);
            }
        }

        void removeOccurences(Collection e) {
            if (objectValues != null) {
                Iterator itr = e.iterator();
                while (itr.hasNext()) {
                    Object obj = itr.next();
                    int i = -1;
                    // Removes only the last occurrence per entry, so listing a value twice removes
                    // two copies.
                    if ((i = objectValues.lastIndexOf(obj)) != -1) {
                        objectValues.remove(i);
                    }
                }
                populateValues();
                setChanged(true);
            }
        }

        void remove(int index) {
            if (objectValues != null) {
                if (0 <= index && index < objectValues.size()) {
                    objectValues.remove(index);
                    populateValues();
                    setChanged(true);
                }
            }
        }

        void removeDuplicates() {
            if (objectValues != null) {
                // Keeps the first occurrence of each item in its order: [A,B,A,C,B] becomes
                // [A,B,C].
                Set filteredSet = new LinkedHashSet();
                for (int i = 0; i < objectValues.size(); i++) {
                    filteredSet.add(objectValues.get(i));
                }
                objectValues.clear();
                objectValues.addAll(filteredSet); // LinkedHashSet keeps the insertion order
                populateValues();
                setChanged(true);
            }
        }

    } // class ListValueSupport
} // class DsList
