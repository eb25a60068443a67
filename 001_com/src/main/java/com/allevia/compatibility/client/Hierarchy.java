package com.allevia.compatibility.client;

import com.allevia.client.event.AccessControlEvent;
import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DHierarchy;
import com.allevia.plantops.common.dataobjects.DHierarchyNode;
import com.allevia.plantops.common.dataobjects.IUDAccessControlled;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

/**
 * This object contains client representation of the Hierarchy object. Class consists of
 * set of get/set accessor methods that can be used to modify client object data.
 */
public class Hierarchy extends Keyed implements IAccessControl, IUpdateDeleteAccessControlled, Serializable {

    // Data
    private DHierarchy dHierarchy;

    // Supports
    private transient HierarchyNodeSupport nodeSupport;
    private transient AccessControlSupport accessCtrlSupport;

    protected Hierarchy(Server server) {
        this(new DHierarchy(), server);

        // Mark as new
        markNew();
    }

    protected Hierarchy(DHierarchy data, Server server) {
        super(data, server);

        // Setup data
        this.dHierarchy = data;
        initialize(this.dHierarchy);
    }

    /**
     * The transient supports are rebuilt from the deserialized data before the object is
     * registered in the default server's hierarchy cache.
     */
    private void readObject(ObjectInputStream ois) throws java.lang.ClassNotFoundException, IOException {
        ois.defaultReadObject();
        initialize(this.dHierarchy);

        ServerImpl.getDefaultServer().getHierarchyManager().addObjectToCache(this);
    }

    private void writeObject(ObjectOutputStream oos) throws IOException {
        this.getInnerData();
        oos.defaultWriteObject();
    }

    public String getClassType() {
        return "Hierarchy";
    }

    /**
     * Pushes the current nodes and access-control info back into the data object before returning
     * it, so callers and serialization see any edits.
     */
    protected synchronized Object getInnerData() {
        super.getInnerData();
        // Reset data
        dHierarchy.setNodes((DHierarchyNode[]) nodeSupport.getInnerData());
        dHierarchy.setAccessControlInfo(accessCtrlSupport.getInnerData());
        return dHierarchy;
    }

    /**
     * Existing supports are discarded before the new data is taken. Passing null leaves both
     * supports null, so later node or access calls would fail until new data is set.
     */
    protected synchronized void setInnerData(DHierarchy data) {
        super.setInnerData(data);

        // Clean-up
        if(this.dHierarchy != null) {
            nodeSupport.cleanup();
            nodeSupport = null;


            accessCtrlSupport = null;
        }

        // Setup data
        this.dHierarchy = data;
        if(this.dHierarchy != null) {
            initialize(this.dHierarchy);
            fireRefreshed();
        }
    }

    private void initialize(DHierarchy data) {
        // Setup supports
        nodeSupport = new HierarchyNodeSupport(this, data.getNodes());


        accessCtrlSupport = new AccessControlSupport(this, data.getAccessControlInfo());
    }

    /**
     * Marks hierarchy as deleted at the specified Time.
     *
     * @param effectiveTime DateTime Time at which the object is marked as deleted.
     * @param comment String Comment associated with marking of object as deleted.
     * @return A Response object that contains information about the Delete transaction.
     */
    public Response delete(Time effectiveTime, String comment) {
        return delete(effectiveTime, comment, null);
    }

    /**
     * Marks hierarchy as deleted at the specified Time.
     *
     * @param effectiveTime DateTime Time at which the object is marked as deleted.
     * @param comment String Comment associated with marking of object as deleted.
     * @param privilege AccessPrivilege Optional access privilege used for the delete.
     * @return A Response object that contains information about the Delete transaction.
     */

    public Response delete(Time effectiveTime, String comment, AccessPrivilege privilege) {
        // Errors come back in the Response instead of being thrown. The same applies to save and
        // xref below.
        Response r = new Response();
        try {
            Delete(effectiveTime, comment, privilege);
        } catch(AlleviaException e) {
            r = e.getResponse();
        }
        return r;
    }

    /**
     * Marks hierarchy as deleted at the specified Time.
     *
     * @param effectiveTime DateTime Time at which the object is marked as deleted.
     * @param comment String Comment associated with marking of object as deleted.
     * @throws AlleviaException
     */
    public void Delete(Time effectiveTime, String comment) throws AlleviaException {
        Delete(effectiveTime, comment, null);
    }


    /**
     * Marks hierarchy as deleted at the specified Time, using the delete privilege
     * with create/update/delete support.
     *
     * @param effectiveTime DateTime Time at which the object is marked as deleted.
     * @param comment String Comment associated with marking of object as deleted.
     *
     * @throws AlleviaException
     */


    public void DeleteWithCUDSupport(Time effectiveTime, String comment) throws AlleviaException {
        Delete(effectiveTime, comment, getDeletePrivilegeWithCUDSupport());
    }

    /**
     * fireDeleted runs only if the manager's delete did not throw.
     */
    public synchronized void Delete(Time effectiveTime, String comment, AccessPrivilege privilege) throws AlleviaException {
        // Delete
        delete_(effectiveTime, comment, privilege);

        // Fire event
        fireDeleted();
    }

    /**
     * @hide
     */
    protected synchronized void delete_(Time effectiveTime, String comment, AccessPrivilege privilege) throws AlleviaException {
        getServerImpl().getHierarchyManager().delete(this, effectiveTime, comment, privilege);
    }

    /**
     * Refreshes object data.
     * Retrieves object data from the database and updates client
     * object data with the retrieved data.
     *
     * @throws AlleviaException
     */
    public final synchronized void refresh() throws AlleviaException {
        // Check state
        if(isNew() || isHistorical()) return;

        // Refresh
        refresh_();

        // Fire event
        fireRefreshed();
    }

    /**
     * @hide
     */
    protected synchronized void refresh_() throws AlleviaException {
        // Refresh
        getServerImpl().getHierarchyManager().refresh(this);
    }

    /**
     * Saves object.
     *
     * @return A Response object that contains information about the
     * Save transaction.
     */
    public Response save() {
        return save(null, null, null);
    }

    /**
     * Saves object.
     *
     * @param effectiveTime DateTime Time at which the input configuration becomes effective.
     * @param comment String Comment associated with object update.
     * @return A Response object that contains information about the Save transaction.
     */
    public final Response save(Time effectiveTime, String comment) {
        return save(effectiveTime, comment, null);
    }

    /**
     * Saves object.
     *
     * @param effectiveTime DateTime Time at which the input configuration becomes effective.
     * @param comment String Comment associated with object update.
     * @param privilege AccessPrivilege Optional access privilege used for the save.
     * @return A Response object that contains information about the Save transaction.
     */
    public final Response save(Time effectiveTime, String comment, AccessPrivilege privilege) {
        Response r = new Response();
        try {
            Save(effectiveTime, comment, privilege);
        } catch(AlleviaException e) {
            r = e.getResponse();
        }
        return r;
    }

    /**
     * Saves object.
     *
     * @param effectiveTime DateTime Time at which the input configuration becomes effective.
     * @param comment String Comment associated with object update.
     * @throws AlleviaException
     */
    public final void Save(Time effectiveTime, String comment) throws AlleviaException {
        Save(effectiveTime, comment, null);
    }

    /**
     * Saves object, using the create or update privilege with create/update/delete support.
     *
     * @param effectiveTime DateTime Time at which the input configuration becomes effective.
     * @param comment String Comment associated with object update.
     * @throws AlleviaException
     */

    public final void SaveWithCUDSupport(Time effectiveTime, String comment) throws AlleviaException {
        Save(effectiveTime, comment, getCreateOrUpdatePrivilegeWithCUDSupport());
    }

    /**
     * Audit and historical objects are skipped silently, with no exception and no event. The
     * object is marked unchanged only after a successful save.
     */
    public final synchronized void Save(Time effectiveTime, String comment, AccessPrivilege privilege) throws AlleviaException {
        // Check state
        if(isAudit()) return;
        if(isHistorical()) return;

        // Save
        save_(effectiveTime, comment, privilege);

        // Unchanged
        markUnchanged();

        // Fire event
        fireSaved();
    }

    /**
     * @hide
     */
    protected synchronized void save_(Time effectiveTime, String comment, AccessPrivilege privilege) throws AlleviaException {
        // Disallow historical transaction
        disallowTransactionIfHistorical();

        // Save
        getServerImpl().getHierarchyManager().save(this, effectiveTime, comment, privilege);
    }

    /**
     * Returns cross-references for hierarchy.
     *
     * @return Response.
     */
    public Response xref() {
        Response r = new Response();
        try {
            r.setResult(xref_());
        } catch(AlleviaException e) {
            r = e.getResponse();
        }
        return r;
    }

    /**
     * @hide
     */
    protected synchronized XRefResults xref_() throws AlleviaException {
        // Xref
        return getServerImpl().getHierarchyManager().xref(this);
    }

    /**
     * Unsaved objects (key 0 or less) are equal only to themselves; saved ones compare by key.
     */
    public synchronized boolean equals(Object object) {
        boolean result = false;
        if(object instanceof Hierarchy) {
            if(getKey() <= 0) {
                result = (this == (Hierarchy) object);
            } else {
                result = getKey() == ((Hierarchy) object).getKey();
            }
        }
        return result;
    }

    // <<interface>> IAccessControl implementation

    public void checkIn(boolean contextOnly) throws Exception {
        checkIn(contextOnly, null);
    }

    public synchronized void checkIn(boolean contextOnly, AccessPrivilege privilege) throws Exception {
        // Check-in
        getServerImpl().getHierarchyManager().checkIn(this, contextOnly, privilege);

        // Reset checked-out user
        accessCtrlSupport.setCheckedOutUserKey(0L);

        // AccessChanged (checked in)
        fireAccessChanged(AccessControlEvent.CHECKIN, contextOnly);
    }

    public void checkOut(boolean contextOnly) throws Exception {
        checkOut(contextOnly, null);
    }

    public synchronized void checkOut(boolean contextOnly, AccessPrivilege privilege) throws Exception {
        // Check-out
        getServerImpl().getHierarchyManager().checkOut(this, contextOnly, privilege);

        // Update checked-out user
        accessCtrlSupport.setCheckedOutUserKey(getServerImpl().getLoggedUser().getKey());

        // AccessChanged (checked out)
        fireAccessChanged(AccessControlEvent.CHECKOUT, contextOnly);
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

    public void setAccessLevel(short accessLevel) throws Exception {
        setAccessLevel(accessLevel, null);
    }

    public synchronized void setAccessLevel(short accessLevel, AccessPrivilege privilege) throws Exception {
        // Set access level
        getServerImpl().getHierarchyManager().changeAccessLevel(this, accessLevel, privilege);

        // Update cache
        accessCtrlSupport.setAccessLevel(accessLevel);

        // IAccessControl
        fireAccessChanged(accessLevel);
    }

    public synchronized void setVersion(int version) {
        // Update cache
        accessCtrlSupport.setVersion(version);
    }

    public void undoCheckOut() throws Exception {
        undoCheckOut(null);
    }

    public synchronized void undoCheckOut(AccessPrivilege privilege) throws Exception {
        // Undo check-out
        getServerImpl().getHierarchyManager().undoCheckOut(this, privilege);

        // Reset checked-out user
        accessCtrlSupport.setCheckedOutUserKey(0L);

        // IAccessControl (check-out undone)
        fireAccessChanged(AccessControlEvent.UNDOCHECKOUT);
    }

    public String getName() {
        return dHierarchy.getName();
    }

    // Hierarchy
    public final synchronized String getCategory() {
        return dHierarchy.getCategory();
    }

    public final synchronized String getDescription() {
        return dHierarchy.getDescription();
    }

    /**
     * Adds a root node with the given name to the hierarchy.
     *
     * @param name String Name of the root node to add.
     * @return the added node.
     */
    public synchronized HierarchyNode addRootNode(String name) {
        HierarchyNode node = new HierarchyNode(this);
        node.setName(name);
        addNode(node);
        return node;
    }

    /**
     * Adds a node at any level to the hierarchy.
     *
     * @param node HierarchyNode hierarchy node to add.
     */
    public synchronized void addNode(HierarchyNode node) {
        nodeSupport.addObject(node);
    }

    /**
     * Level 0 is used for root nodes, as getChildren() shows. Scans every flattened node, so the
     * cost grows with the node count.
     */
    public synchronized Vector getChildren(int level) {
        Vector v = new Vector();
        ListIterator nodes = getNodes().listIterator();
        while(nodes.hasNext()) {
            HierarchyNode node = (HierarchyNode) nodes.next();
            if(node.getLevel() == level) {
                v.add(node);
            }
        }
        return v;
    }

    public synchronized Vector getChildren() {
        return getChildren(0);
    }

    /**
     * Direct children of the node, found by matching each node's parent.
     */
    protected synchronized Vector getChildren(HierarchyNode node) {
        Vector v = new Vector();
        ListIterator nodes = getNodes().listIterator();
        while(nodes.hasNext()) {
            HierarchyNode n = (HierarchyNode) nodes.next();
            if(node.equals(n.getParentNode())) {
                v.add(n);
            }
        }
        return v;
    }

    public String getHierarchy() {
        return getName();
    }

    public synchronized String[] getLevel() {
        return dHierarchy.getLevels();
    }

    public synchronized Vector getLevels() {
        return AbstractClient.Utility.toVector(dHierarchy.getLevels());
    }

    public synchronized int getLevelCount() {
        // getLevels is called twice, building two vectors.
        if(getLevels() == null) return 0;
        return getLevels().size();
    }

    protected synchronized HierarchyNode getNode(long key) {
        return ((HierarchyNode)nodeSupport.getObject(key));
    }

    /**
     * Returns a list of flattened nodes. That is,
     * each level is listed separately; relationships
     * amongst nodes must be determined using methods
     * in the HierarchyNode class.
     */
    public synchronized Vector getNodes() {
        return (Vector) nodeSupport.getAllObjects();
    }

    public synchronized int getType() {
        return dHierarchy.getType();
    }

    /**
     * Only a root node (no parent) is removed; for any other node this returns false.
     */
    public synchronized boolean remove(HierarchyNode node) {
        boolean result = false;
        if(node.getParentNode() == null) {
            Vector children = node.getChildren();
            if(children != null) {
                Enumeration e = children.elements();
                while(e.hasMoreElements()) {
                    // Each child is detached from this node before the subtree is removed from the
                    // list.
                    node.remove((HierarchyNode) e.nextElement());
                }
            }
            if(removeNode(node)) {
                node.setParentNode(null);
                result = true;
            }
        }
        return result;
    }

    /**
     * Children are captured before removal and walked in reverse, which is safe if the list
     * shrinks during the recursion. They are removed only if this node was present.
     */
    public synchronized boolean removeNode(HierarchyNode node) {
        List children = node.getChildren();
        boolean result = nodeSupport.removeObject(node);
        if(result) {
            for(int i = children.size() - 1; i >= 0; i--) {
                removeNode((HierarchyNode) children.get(i));
            }
        }
        return result;
    }

    public void setHierarchy(String name) {
        setName(name);
    }

    public final synchronized void setCategory(String category) {
        String oldValue = getCategory();
        dHierarchy.setCategory(category);
        firePropertyChange("category", oldValue, getCategory());
    }

    // Description
    public final synchronized void setDescription(String description) {
        String oldValue = getDescription();
        dHierarchy.setDescription(description);
        firePropertyChange("description", oldValue, getDescription());
    }

    public synchronized void setLevel(String[] levels) {
        String[] oldValue = dHierarchy.getLevels();
        dHierarchy.setLevels(levels);
        firePropertyChange("levels", oldValue, levels);
    }

    public synchronized void setLevels(Vector levels) {
        setLevel((String[]) AbstractClient.Utility.toArray(String.class, levels));
    }

    // Name
    public synchronized boolean canSetName() {
        // Name and type can only change before the first save; otherwise an IllegalStateException
        // is thrown.
        return isNew();
    }

    public synchronized void setName(String name) {
        // Check configuration
        if(!canSetName()) {
            throw new IllegalStateException("setName(" + (name != null ? name : "null") + ")");
        }

        // Set name
        String oldValue = getName();
        dHierarchy.setName(name);
        firePropertyChange("name", oldValue, getName());
    }

    // Type
    public synchronized boolean canSetType() {
        return isNew();
    }

    public synchronized void setType(int hierType) {
        // Check configuration
        if(!canSetType()) {
            throw new IllegalStateException("setType(" + hierType + ")");
        }

        // Set type
        int oldValue = getType();
        dHierarchy.setType(hierType);
        firePropertyChange("type", oldValue, getType());
    }


    // UpdateDeleteAccessControlled

    public synchronized void setUpdatePrivilege(AccessPrivilege aPrivilege) {
        long oldVal = ((IUDAccessControlled) getInnerData()).getUpdatePrivilegeKey();
        // A null privilege is stored as key -1.
        long newVal = (aPrivilege == null)?-1L:aPrivilege.getKey();
        ((IUDAccessControlled) getInnerData()).setUpdatePrivilegeKey(newVal);
        // fire updated event
        fireAccessPrivilegeChanged("updatePrivilegeKey", oldVal, newVal);
    }

    public synchronized void setDeletePrivilege(AccessPrivilege aPrivilege) {
        long oldVal = ((IUDAccessControlled) getInnerData()).getDeletePrivilegeKey();
        long newVal = (aPrivilege == null)?-1L:aPrivilege.getKey();
        ((IUDAccessControlled) getInnerData()).setDeletePrivilegeKey(newVal);
        // fire updated event
        fireAccessPrivilegeChanged("deletePrivilegeKey", oldVal, newVal);
    }

    public synchronized AccessPrivilege getUpdatePrivilege() {
        AccessPrivilege aPrivilege = null;
        try {
            // Lookup failures are logged and null is returned.
            aPrivilege = (AccessPrivilege) getServerImpl().getAccessPrivilegeManager().getObject(((IUDAccessControlled) getInnerData()).getUpdatePrivilegeKey());
        } catch(AlleviaException ex) {
            EventLog.logException(ex, this, "getUpdatePrivilege()");
        }
        return aPrivilege;
    }

    public synchronized AccessPrivilege getDeletePrivilege() {
        AccessPrivilege aPrivilege = null;
        try {
            aPrivilege = (AccessPrivilege) getServerImpl().getAccessPrivilegeManager().getObject(((IUDAccessControlled) getInnerData()).getDeletePrivilegeKey());
        } catch(AlleviaException ex) {
            EventLog.logException(ex, this, "getDeletePrivilege()");
        }
        return aPrivilege;
    }

    // HierarchyNode
    class HierarchyNodeSupport extends AbstractClientListSupport {

        HierarchyNodeSupport(Hierarchy owner, DHierarchyNode[] data) {
            super(owner, data);
        }

        /**
         * A linear search by key; returns null if the key is not found.
         */
        protected Object getObject(long key) {
            if(objects != null) {
                HierarchyNode node = null;
                for(int i = 0; i < objects.size(); i++) {
                    node = (HierarchyNode) objects.get(i);
                    if(key == node.getKey()) {
                        return node;
                    }
                }
            }
            return null;
        }

        protected Class getInnerType() {
            return DHierarchyNode.class;
        }

        protected Object toInnerData(Object data) {
            return ((HierarchyNode) data).getInnerData();
        }

        protected Object fromInnerData(Object data) {
            return new HierarchyNode((DHierarchyNode) data, (Hierarchy) owner);
        }
    }

}
