/*
 * Holds a data dictionary on the client as a list of data dictionary classes, and passes most
 * access-control calls on to those classes. The inner support class keeps that list in step with
 * the wrapped DDataDictionary record. It turns inner records into client objects and listens to
 * each class. It re-fires their events as property changes on the dictionary, and keeps removed
 * classes so their deleted records go out with the next save. Save, refresh and delete go through
 * the server's data dictionary manager. Deserializing rebuilds the transient list support and puts
 * the object back in the manager's cache.
 */
package com.allevia.compatibility.client;

import com.allevia.client.event.ClientObjectEvent;
import com.allevia.client.event.ClientObjectListener;
import com.allevia.client.event.KeyedStatusEvent;
import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IAccessLevels;
import com.allevia.plantops.common.dataobjects.DDataDictionary;
import com.allevia.plantops.common.dataobjects.DDataDictionaryClass;
import com.talvaria.datadictionary.ExtendedBeanInfoFactory;

import java.util.Enumeration;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

public class DataDictionary extends Categorical implements IAccessControl, IChildren, ILinkObject, IUpdateDeleteAccessControlled, java.io.Serializable {

    /**
     * Transient, so initialize rebuilds it after deserialization; setInnerData also replaces it
     * whenever the record changes.
     */
    private transient DataDictionaryClassSupport classSupport;
    /**
     * The record whose class array feeds classSupport; getInnerData writes the current list back
     * into it.
     */
    private DDataDictionary dDataDictionary;

    protected DataDictionary(Server server) {
        this(new DDataDictionary(), server);
        // Only this constructor marks the object new; the one taking an existing record does not.
        markNew();
    }

    protected DataDictionary(DDataDictionary dObject, Server server) {
        super(dObject, server);
        dDataDictionary = dObject;
        // initialize ignores its argument and reads the field, so the field must be assigned
        // first, as the line above does.
        initialize(dDataDictionary);
    }

    private void readObject(java.io.ObjectInputStream in) throws ClassNotFoundException, java.io.IOException {
        in.defaultReadObject();
        // defaultReadObject restores the record but not the transient classSupport, so the class
        // list is rebuilt from the record here.
        initialize(dDataDictionary);

        //Force into the cache
        ServerImpl.getDefaultServer().getDataDictionaryManager().addObjectToCache(this);

    }

    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
        // Called for its side effect: it copies the current and removed classes into the record's
        // class array, since classSupport itself is not written.
        getInnerData();
        out.defaultWriteObject();
    }

    public synchronized java.util.Vector getClasses() {
        return (java.util.Vector) classSupport.getAllObjects();
    }

    /**
     * Linear search by name; returns the first match, or null for a null name or no match.
     */
    private synchronized DataDictionaryClass getClass(String className) {
        if (className != null) {
            Enumeration enm = getClasses().elements();
            while (enm.hasMoreElements()) {
                DataDictionaryClass ddc = (DataDictionaryClass) enm.nextElement();
                if (className.equals(ddc.getName())) {
                    return ddc;
                }
            }
        }
        return null;
    }

    /**
     * Adding a name that is already present returns the existing class and adds nothing. A missing
     * Java class is logged and rethrown as IllegalArgumentException, while other exceptions
     * propagate unchanged.
     */
    public synchronized DataDictionaryClass addClass(String className) throws Exception {
        DataDictionaryClass ddc = getClass(className);
        if (ddc == null) {
            try {
                Class clazz = DataDictionaryClass.findClassId(className);
                ddc = DataDictionaryClass.createDataDictionaryClass(getServerImpl(), clazz, getName());

                //Regenerate object attributes
                ExtendedBeanInfoFactory ebif = ExtendedBeanInfoFactory.getInstance(this.getServerImpl());
                // The namespace is set on the factory before getExtendedBeanInfo so the bean info
                // is generated under the new class's namespace.
                ebif.setDataDictionaryNameSpace(ddc.getNameSpace());
                ebif.getExtendedBeanInfo(ddc);
                // Adding through the support also registers it as the new class's listener.
                classSupport.addObject(ddc);
            } catch (ClassNotFoundException e) {
                EventLog.logException(e, this, "addClass(" + className + ")");
                throw new IllegalArgumentException("Class " + className + " not found");
            }
        }
        return ddc;
    }

    public synchronized void remove(DataDictionaryClass ddc) {
        // A stored class is marked deleted and kept for the next save, while a class never stored
        // is simply dropped; see removeObject below.
        classSupport.removeObject(ddc);
    }

    public boolean nonEditable() {
        return false;
    }

    public void DeleteWithCUDSupport(Time arg1, String arg2) throws AlleviaException {
        this.Delete(arg1, arg2, getDeletePrivilegeWithCUDSupport());
    }

    /**
     * Listeners hear fireDeleted only if the manager's delete returns without throwing.
     */
    public synchronized void Delete(Time arg1, String arg2, AccessPrivilege arg3) throws AlleviaException {
        delete_(arg1, arg2, arg3);
        fireDeleted();
    }

    protected synchronized void delete_(Time arg1, String arg2, AccessPrivilege arg3) throws AlleviaException {
        getServerImpl().getDataDictionaryManager().delete(this, arg1, arg2, arg3);
    }

    protected synchronized void refresh_() throws AlleviaException {
        getServerImpl().getDataDictionaryManager().refresh(this);
    }

    protected synchronized void save_(Time arg1, String arg2, AccessPrivilege arg3) throws AlleviaException {
        getServerImpl().getDataDictionaryManager().save(this, arg1, arg2, arg3);
    }

    public String getClassType() {
        return "DataDictionaryClass";
    }

    private void initialize(DDataDictionary dObject) {
        // The dObject parameter is not read; the classes come from the dDataDictionary field.
        classSupport = new DataDictionaryClassSupport(this, this.dDataDictionary.getClasses());
    }

    public void checkIn(boolean createHistory) throws Exception {
        this.checkIn(createHistory, null);
    }

    /**
     * Checks in only the classes that are checked out, then fires access-change code 2 with
     * createHistory.
     */
    public synchronized void checkIn(boolean createHistory, AccessPrivilege privilege) throws Exception {
        for (ListIterator i = getClasses().listIterator(); i.hasNext();) {
            DataDictionaryClass ddc = (DataDictionaryClass) i.next();
            if (ddc.isCheckedOut()) {
                ddc.checkIn(createHistory, privilege);
            }
        }
        this.fireAccessChanged(2, createHistory);
    }

    /**
     * Classes that are still new are skipped; the rest are checked out, then access-change code 4
     * is fired.
     */
    public synchronized void checkOut(boolean allowUpdate, AccessPrivilege privilege) throws Exception {
        for (ListIterator i = getClasses().listIterator(); i.hasNext();) {
            DataDictionaryClass ddc = (DataDictionaryClass) i.next();
            if (!ddc.isNew()) {
                ddc.checkOut(allowUpdate, privilege);
            }
        }
        this.fireAccessChanged(4, allowUpdate);
    }

    public void checkOut(boolean allowUpdate) throws Exception {
        checkOut(allowUpdate, null);
    }

    public void undoCheckOut() throws Exception {
        undoCheckOut(null);
    }

    /**
     * Unlike checkIn, this applies to every class whatever its state, then fires code 8.
     */
    public synchronized void undoCheckOut(AccessPrivilege privilege) throws Exception {
        for (ListIterator i = getClasses().listIterator(); i.hasNext();) {
            DataDictionaryClass ddc = (DataDictionaryClass) i.next();
            ddc.undoCheckOut(privilege);
        }
        this.fireAccessChanged(8);

    }

    /**
     * True if any class is checked out; an empty dictionary is never checked out.
     */
    public synchronized boolean isCheckedOut() {
        for (ListIterator i = getClasses().listIterator(); i.hasNext();) {
            DataDictionaryClass ddc = (DataDictionaryClass) i.next();
            if (ddc.isCheckedOut()) {
                return true;
            }
        }
        return false;
    }

    public void setAccessLevel(short newLevel) throws Exception {
        setAccessLevel(newLevel, null);
    }

    public synchronized void setAccessLevel(short newLevel, AccessPrivilege privilege) throws Exception {
        for (ListIterator i = getClasses().listIterator(); i.hasNext();) {
            DataDictionaryClass ddc = (DataDictionaryClass) i.next();
            ddc.setAccessLevel(newLevel, privilege);
        }
        // The new level itself is passed as the access-change code.
        this.fireAccessChanged(newLevel);
    }

    /**
     * Returns the user of the first checked-out class in list order, or null if none is checked
     * out.
     */
    public synchronized User getCheckedOutBy() {
        for (ListIterator i = getClasses().listIterator(); i.hasNext();) {
            DataDictionaryClass ddc = (DataDictionaryClass) i.next();
            if (ddc.isCheckedOut()) {
                return ddc.getCheckedOutBy();
            }
        }
        return null;
    }

    /**
     * Only the first class is read: with versions 3 and 5 in that order this returns 3, and with
     * no classes it returns 0.
     */
    public synchronized int getVersion() {
        for (ListIterator i = getClasses().listIterator(); i.hasNext();) {
            DataDictionaryClass ddc = (DataDictionaryClass) i.next();
            return ddc.getVersion();
        }
        return 0;
    }

    /**
     * Applied to every class; with no classes it has no effect.
     */
    public synchronized void setVersion(int version) {
        for (ListIterator i = getClasses().listIterator(); i.hasNext();) {
            DataDictionaryClass ddc = (DataDictionaryClass) i.next();
            ddc.setVersion(version);
        }
    }

    /**
     * Read-only wins: [READ_WRITE, READ_ONLY] gives READ_ONLY, while an empty list or all
     * read-write gives READ_WRITE.
     */
    public synchronized short getAccessLevel() {
        for (ListIterator i = getClasses().listIterator(); i.hasNext();) {
            DataDictionaryClass ddc = (DataDictionaryClass) i.next();
            if (ddc.getAccessLevel() == IAccessLevels.ACCESS_READ_ONLY) {
                return IAccessLevels.ACCESS_READ_ONLY;
            }
        }
        return IAccessLevels.ACCESS_READ_WRITE;
    }

    public synchronized void setUpdatePrivilege(AccessPrivilege ap) {
        for (ListIterator i = getClasses().listIterator(); i.hasNext();) {
            DataDictionaryClass ddc = (DataDictionaryClass) i.next();
            ddc.setUpdatePrivilege(ap);
        }
    }

    public synchronized void setDeletePrivilege(AccessPrivilege ap) {
        for (ListIterator i = getClasses().listIterator(); i.hasNext();) {
            DataDictionaryClass ddc = (DataDictionaryClass) i.next();
            ddc.setDeletePrivilege(ap);
        }
    }

    /**
     * Only the first class's privilege is returned, or null when there are no classes; the setter
     * above applies to all classes.
     */
    public synchronized AccessPrivilege getUpdatePrivilege() {
        for (ListIterator i = getClasses().listIterator(); i.hasNext();) {
            DataDictionaryClass ddc = (DataDictionaryClass) i.next();
            return ddc.getUpdatePrivilege();
        }
        return null;
    }

    /**
     * Same rule as getUpdatePrivilege: first class only, null when empty.
     */
    public synchronized AccessPrivilege getDeletePrivilege() {
        for (ListIterator i = getClasses().listIterator(); i.hasNext();) {
            DataDictionaryClass ddc = (DataDictionaryClass) i.next();
            return ddc.getDeletePrivilege();
        }
        return null;
    }

    protected synchronized void setInnerData(DDataDictionary dObject) {
        super.setInnerData(dObject);
        // The old support is cleaned up (listeners removed, removed list cleared) before
        // replacement, so stale classes stop reporting to this dictionary.
        if (this.dDataDictionary != null) {
            classSupport.cleanup();
            classSupport = null;
        }

        this.dDataDictionary = dObject;
        // With a null record classSupport stays null and no refresh is fired.
        if (this.dDataDictionary != null) {
            initialize(this.dDataDictionary);
            fireRefreshed();
        }
    }

    protected synchronized Object getInnerData() {
        super.getInnerData();
        // Writes the current and removed classes into the record before it is returned, so the
        // manager sees deletions as well as live classes.
        this.dDataDictionary.setClasses((DDataDictionaryClass[]) classSupport.getInnerData());

        return this.dDataDictionary;
    }

    public synchronized List getChildren() {
        // The result has one element, the whole class Vector, not each class on its own.
        List children = new Vector();
        children.add(getClasses());
        return children;
    }

    public void getLinkedObject(List v) {
        appendLinks(v, getClasses());
    }

    class DataDictionaryClassSupport extends AbstractClientListSupport implements ClientObjectListener {

        /**
         * Stored classes removed since the last save or record reload; created lazily by
         * getRemoved.
         */
        protected List removed = null;

        protected DataDictionaryClassSupport(AbstractClient client, Object[] list) {
            super(client, list);
            //Register for event dispatch from dependent objects
            if (objects != null) {
                ListIterator li = objects.listIterator();
                while (li.hasNext()) {
                    DataDictionaryClass obj = (DataDictionaryClass) li.next();
                    obj.addClientObjectListener(this);
                }
            }
        }

        protected Object toInnerData(Object obj) {
            return ((DataDictionaryClass) obj).getInnerData();
        }

        protected Object fromInnerData(Object obj) {
            DDataDictionaryClass ddc = (DDataDictionaryClass) obj;
            // Records with a positive key are fetched from the class manager by name and
            // namespace. If that throws, the exception is dispatched and a new client object wraps
            // the record, as it also does for keys of zero or below.
            if (ddc.getKey() > 0) {
                try {
                    return owner.getServerImpl().getDataDictionaryClassManager().getObject(ddc.getName(), ddc.getNameSpace());
                } catch (Exception e) {
                    EventLog.dispatchException(e, this, "fromInnerData(" + ddc.getKey() + ")");
                }
            }
            return new DataDictionaryClass(ddc, owner.getServer());
        }

        protected Class getInnerType() {
            return DDataDictionaryClass.class;
        }

        private List getRemoved() {
            if (removed == null) {
                removed = new Vector();
            }
            return removed;
        }

        protected void cleanup() {
            //list of classes is changing, it is simpler to deregister and register 
            //for all classes
            if (objects != null) {
                ListIterator li = objects.listIterator();
                while (li.hasNext()) {
                    DataDictionaryClass obj = (DataDictionaryClass) li.next();
                    obj.removeClientObjectListener(this);
                }
            }
            // The removed list is cleared too, so deletions pending before cleanup are not sent
            // later.
            super.cleanup();
            getRemoved().clear();
        }

        public void objectSaved(KeyedStatusEvent kse) {
            // While the owning dictionary is checked out, the superclass handling is skipped and
            // the removed list is kept.
            if (owner instanceof IAccessControl) {
                IAccessControl accessControl = (IAccessControl) owner;
                if (accessControl.isCheckedOut()) {
                //Do not do a full refresh on save we are checked out
                    return;
                }
            }
            super.objectSaved(kse);
            getRemoved().clear();
        }

        public void dispatch(ClientObjectEvent event) {
            // Every event marks the list changed and is re-fired on the owner under a key built
            // from the parent's and child's stripped class names joined by a dot.
            this.setChanged(true);
            String key = com.allevia.core.utility.Utility.stripClassName(event.getParent().getClass().getName()) + "." + com.allevia.core.utility.Utility.stripClassName(event.getChild().getClass().getName());
            switch (event.getID()) {
                // Added: the old value is null and the new value is the child; removed reverses
                // this; any other event sends its string form as the new value.
                case ClientObjectEvent.CLIENTOBJECT_ADDED:
                    owner.firePropertyChange(key, null, event.getChild());
                    break;
                case ClientObjectEvent.CLIENTOBJECT_REMOVED:
                    owner.firePropertyChange(key, event.getChild(), null);
                    break;
                default:
                    owner.firePropertyChange(key, null, event.toString());
                    break;

            }
        }

        protected boolean addObject(Object obj) {
            boolean result = super.addObject(obj);
            // The listener is attached only when the superclass accepted the object, so a rejected
            // add leaves no registration.
            if (result) {
                DataDictionaryClass ddc = (DataDictionaryClass) obj;
                ddc.addClientObjectListener(this);
            }
            return result;
        }

        protected boolean removeObject(Object obj) {
            boolean result = super.removeObject(obj);
            // On a successful removal the listener is detached. A stored class is marked deleted
            // and queued so its deletion goes out with the next save.
            if (result) {
                DataDictionaryClass ddc = (DataDictionaryClass) obj;
                ddc.removeClientObjectListener(this);
                if (!((AbstractClient) obj).isNew()) {
                    ((AbstractClient) obj).markDeleted();
                    getRemoved().add(obj);
                }
            }
            return result;
        }

        /**
         * Linear search by name; null when there is no list or no name.
         */
        protected final Object getObject(String name) {
            if (objects != null && name != null) {
                for (int i = 0; i < objects.size(); i++) {
                    DataDictionaryClass ddc = (DataDictionaryClass) objects.get(i);
                    if (name.equals(ddc.getName())) {
                        return ddc;
                    }
                }
            }
            return null;
        }

        /**
         * Linear search by key; the first class with an equal key wins.
         */
        protected final Object getObject(long key) {
            if (objects != null) {
                for (int i = 0; i < objects.size(); i++) {
                    DataDictionaryClass ddc = (DataDictionaryClass) objects.get(i);
                    if (key == ddc.getKey()) {
                        return ddc;
                    }
                }
            }
            return null;
        }

        protected Object[] getInnerData() {
            // Joins the records of removed classes with those of the current list, so the
            // written-back array carries deletions too.
            return com.allevia.core.utility.Utility.add(this.getInnerData(getRemoved()), super.getInnerData());
        }

        protected void setInnerData(Object[] newData) {
        /*Cleanup classes that were removed within Java Client Remove them from the list and them mark as deleted
         * and add them to the removed list incase the DataDictionary is saved.
         */

            super.setInnerData(newData);
            // Classes already marked deleted on this client are moved from the fresh list back
            // into removed, so a later save still deletes them.
            if (objects != null) {
                // Walks backwards so removing index i does not shift entries not yet visited; with
                // three classes and index 1 deleted, the loop goes on at index 0 unaffected.
                for (int i = objects.size() - 1; i >= 0; i--) {
                    DataDictionaryClass ddc = (DataDictionaryClass) objects.get(i);
                    if (ddc.isDeleted()) {
                        objects.remove(i);
                        getRemoved().add(ddc);
                    }
                }
            }
        }
    }
}
