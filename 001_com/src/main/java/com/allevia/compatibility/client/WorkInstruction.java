/*
 * Client-side work instruction that wraps a DWorkInstruction data object and sends save, refresh,
 * delete and xref calls to the server's work instruction manager. User defined attribute values
 * live in a transient UDAInstance built from the data object and are copied back into it each time
 * getInnerData runs, so serialization and the privilege setters always see current UDA values.
 * setInnerData swaps in new data and rebuilds that support, and deserialization rebuilds it and
 * caches the instance. The state and transition methods pass straight to the superclass and add
 * only the instance lock to most of them.
 */
package com.allevia.compatibility.client;

import com.allevia.compatibility.event.ITransitionEventListener;
import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DWorkInstruction;
import com.allevia.plantops.common.dataobjects.IUDAccessControlled;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;
import java.util.Vector;

/**
 * A work instruction: a document shown to operators at routes, steps, resources and other
 * objects. The document is either linked (only its file path is stored) or embedded (its bytes
 * are stored with the instruction); a save needs one of the two. Work instructions have user
 * defined attributes and flexible state.
 */
public class WorkInstruction extends Categorical
        implements IBoundObject, ILinkObject, INamedUDA, IUpdateDeleteAccessControlled, IStatefulObject, Serializable {

    /**
     * Column count used both to map a UDA index to its key and as the value getUDACount reports.
     */
    public static final int TOTAL_UDA_COLUMN = 5;

    /**
     * The same object handed to the superclass; the document accessors read and write it directly,
     * and it is the UDA support's source and sink.
     */
    private DWorkInstruction dWorkInstruction;
    /**
     * Not serialized; initialize rebuilds it in the constructor, in readObject and in
     * setInnerData.
     */
    private transient UDAInstance udaSupport;

    protected WorkInstruction(Server server) {
        // A new instruction starts empty and is marked new, so the first save creates it.
        this(new DWorkInstruction(), server);
        markNew();
    }

    protected WorkInstruction(DWorkInstruction data, Server server) {
        super(data, server);
        // The field must be set before initialize, which reads the UDAs from this data.
        this.dWorkInstruction = data;
        initialize(data);
    }

    /**
     * Rebuilds the transient UDA support and registers the instance in the default server's
     * cache.
     */
    private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
        // Restores dWorkInstruction first, so initialize has data to build the UDA support from.
        in.defaultReadObject();
        initialize(dWorkInstruction);
        // The instance is cached in the default server's manager, whatever server it was written
        // from.
        ServerImpl.getDefaultServer().getWorkInstructionManager().addObjectToCache(this);
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        // Pushes the UDA values into the data object, the only part written.
        getInnerData();
        out.defaultWriteObject();
    }

    private void initialize(DWorkInstruction data) {
        udaSupport = new UDAInstance(this, data.getUserDefinedAttributes());
    }

    public String getClassType() {
        return "WorkInstruction";
    }

    protected synchronized Object getInnerData() {
        // Superclass state is synced first, then the current UDA values are written into the data
        // object on every call, so the returned object is complete.
        super.getInnerData();
        dWorkInstruction.setUserDefinedAttributes(udaSupport.getInnerData());
        return dWorkInstruction;
    }

    /**
     * Replaces the data; the old UDA support is released, and a new one is built and listeners
     * told only for non-null data.
     */
    protected synchronized void setInnerData(DWorkInstruction data) {
        super.setInnerData(data);
        // A null check on the old data guards the cleanup, since a null dWorkInstruction was
        // either never given support or already had it released.
        if (dWorkInstruction != null) {
            udaSupport.cleanup();
            udaSupport = null;
        }
        dWorkInstruction = data;
        // With null data the support stays null and no refresh event fires.
        if (dWorkInstruction != null) {
            initialize(dWorkInstruction);
            fireRefreshed();
        }
    }

    /*---- Document -----------------------------------------------------------------------*/

    public synchronized String getFilePath() {
        return dWorkInstruction.getFilePath();
    }

    public synchronized void setFilePath(String filePath) {
        // The old value is read before the change so the property change event carries both before
        // and after.
        String oldValue = getFilePath();
        dWorkInstruction.setFilePath(filePath);
        firePropertyChange("filePath", oldValue, filePath);
    }

    /**
     * True when the document is linked by its file path rather than embedded.
     */
    public synchronized boolean isLink() {
        return dWorkInstruction.isLink();
    }

    public synchronized void setLink(boolean link) {
        boolean oldValue = isLink();
        dWorkInstruction.setLink(link);
        firePropertyChange("link", oldValue, link);
    }

    public synchronized int getFileType() {
        return dWorkInstruction.getFileType();
    }

    public synchronized void setFileType(int fileType) {
        int oldValue = getFileType();
        dWorkInstruction.setFileType(fileType);
        firePropertyChange("fileType", oldValue, fileType);
    }

    /**
     * The embedded document, or null for a linked one.
     */
    public synchronized byte[] getBlobData() {
        return dWorkInstruction.getBlobData();
    }

    public synchronized void setBlobData(byte[] blobData) {
        byte[] oldValue = getBlobData();
        dWorkInstruction.setBlobData(blobData);
        firePropertyChange("blobData", oldValue, blobData);
    }

    /*---- Persistence --------------------------------------------------------------------*/

    public Response save() {
        // All three of time, comment and privilege are null, so the inherited save decides the
        // defaults.
        return save(null, null, null);
    }

    protected synchronized void save_(Time time, String comment, AccessPrivilege privilege) throws AlleviaException {
        // Runs before the manager call, so a historical instance is stopped before anything
        // reaches the server.
        disallowTransactionIfHistorical();
        getServerImpl().getWorkInstructionManager().save(this, time, comment, privilege);
    }

    protected synchronized void refresh_() throws AlleviaException {
        getServerImpl().getWorkInstructionManager().refresh(this);
    }

    public Response delete(Time time, String comment) {
        return delete(time, comment, null);
    }

    /**
     * Any AlleviaException is returned as its Response.
     */
    public Response delete(Time time, String comment, AccessPrivilege privilege) {
        // An empty Response stands for success; only a caught AlleviaException replaces it.
        Response response = new Response();
        try {
            // The capitalised Delete is the throwing form; this lowercase form turns its failure
            // into a Response.
            Delete(time, comment, privilege);
        } catch (AlleviaException e) {
            response = e.getResponse();
        }
        return response;
    }

    public void Delete(Time time, String comment) throws AlleviaException {
        Delete(time, comment, null);
    }

    /**
     * Listeners hear of the deletion only when the manager call succeeds.
     */
    public synchronized void Delete(Time time, String comment, AccessPrivilege privilege) throws AlleviaException {
        // If the manager throws, fireDeleted is skipped and the exception reaches the caller.
        getServerImpl().getWorkInstructionManager().delete(this, time, comment, privilege);
        fireDeleted();
    }

    public Response xref() {
        Response response = new Response();
        try {
            // The manager's cross-reference result becomes the Response result; a failure gives
            // the exception's Response instead.
            response.setResult(getServerImpl().getWorkInstructionManager().xref(this));
        } catch (AlleviaException e) {
            response = e.getResponse();
        }
        return response;
    }

    public void getLinkedObject(List list) {
        // Adds to the caller's list the links reached through the instruction's current states.
        appendLinks(list, getCurrentStates());
    }

    /**
     * Unsaved instructions are equal only to themselves; saved ones compare by key.
     */
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof WorkInstruction)) {
            return false;
        }
        // Two instances with key 42 are equal even if different objects, while two unsaved
        // instances with key 0 are equal only when they are the same reference.
        return (getKey() <= 0) ? (this == obj) : (getKey() == ((WorkInstruction) obj).getKey());
    }

    public String toString() {
        // Shows the name only, which may be null for a new, unnamed instruction.
        return getName();
    }

    /*---- User defined attributes --------------------------------------------------------*/

    synchronized UDAInstance getUDA() {
        return udaSupport;
    }

    public synchronized Object getUDA(String udaName) throws AlleviaException {
        return udaSupport.getUDA(udaName);
    }

    public synchronized void setUDA(Object value, String udaName) throws AlleviaException {
        udaSupport.setUDA(value, udaName);
    }

    public synchronized String getUDA(int index) {
        // The index is first turned into a UDA key using the column count, then the value is read
        // as a string.
        return udaSupport.getUDAString(UDADefinition.getUDAKeyFromIndex(TOTAL_UDA_COLUMN, index));
    }

    public synchronized void setUDA(String value, int index) {
        // Same index to key mapping as the getter, so index n always reads and writes the same
        // attribute.
        udaSupport.setUDAString(UDADefinition.getUDAKeyFromIndex(TOTAL_UDA_COLUMN, index), value);
    }

    public int getUDACount() {
        return TOTAL_UDA_COLUMN;
    }

    /*---- Access privileges --------------------------------------------------------------*/

    public synchronized void setUpdatePrivilege(AccessPrivilege privilege) {
        // getInnerData also syncs the UDA values, and the data object is reached through
        // IUDAccessControlled to get at the privilege keys.
        long oldKey = ((IUDAccessControlled) getInnerData()).getUpdatePrivilegeKey();
        // No privilege is stored as key -1, which the getters then look up.
        long newKey = (privilege == null) ? -1 : privilege.getKey();
        ((IUDAccessControlled) getInnerData()).setUpdatePrivilegeKey(newKey);
        // Listeners get the old and new keys, not privilege objects.
        fireAccessPrivilegeChanged("updatePrivilegeKey", oldKey, newKey);
    }

    public synchronized void setDeletePrivilege(AccessPrivilege privilege) {
        // Same pattern as the update privilege: null is stored as -1 and the change is reported by
        // key.
        long oldKey = ((IUDAccessControlled) getInnerData()).getDeletePrivilegeKey();
        long newKey = (privilege == null) ? -1 : privilege.getKey();
        ((IUDAccessControlled) getInnerData()).setDeletePrivilegeKey(newKey);
        fireAccessPrivilegeChanged("deletePrivilegeKey", oldKey, newKey);
    }

    /**
     * A lookup failure is logged and gives null, as when no privilege is set.
     */
    public synchronized AccessPrivilege getUpdatePrivilege() {
        try {
            // Looks up the stored key, which is -1 when setUpdatePrivilege was given null.
            return (AccessPrivilege) getServerImpl().getAccessPrivilegeManager().getObject(
                    ((IUDAccessControlled) getInnerData()).getUpdatePrivilegeKey());
        } catch (AlleviaException e) {
            EventLog.logException(e, this, "getUpdatePrivilege()");
            return null;
        }
    }

    public synchronized AccessPrivilege getDeletePrivilege() {
        try {
            // Same lookup as getUpdatePrivilege, applied to the delete key.
            return (AccessPrivilege) getServerImpl().getAccessPrivilegeManager().getObject(
                    ((IUDAccessControlled) getInnerData()).getDeletePrivilegeKey());
        } catch (AlleviaException e) {
            EventLog.logException(e, this, "getDeletePrivilege()");
            return null;
        }
    }

    /*---- IStatefulObject ----------------------------------------------------------------*/

    public Response changeState(Time effectiveTime, String relationshipName, String stateName, String comment,
            AccessPrivilege privilege) {
        // Passes a null STAInstance, so the change runs without state transition attributes.
        return changeState(effectiveTime, relationshipName, stateName, null, comment, privilege);
    }

    public synchronized Response changeState(Time effectiveTime, String relationshipName, String stateName,
            STAInstance staInstance, String comment, AccessPrivilege privilege) {
        // Adds only the instance lock, so state changes cannot interleave with data or UDA updates
        // on this object.
        return super.changeState(effectiveTime, relationshipName, stateName, staInstance, comment, privilege);
    }

    public Response applyTransition(Time effectiveTime, String relationshipName, String transitionName,
            String comment, AccessPrivilege privilege) {
        // Like changeState, the short form supplies a null STAInstance.
        return applyTransition(effectiveTime, relationshipName, transitionName, null, comment, privilege);
    }

    public synchronized Response applyTransition(Time effectiveTime, String relationshipName, String transitionName,
            STAInstance staInstance, String comment, AccessPrivilege privilege) {
        // Runs the inherited transition under the instance lock.
        return super.applyTransition(effectiveTime, relationshipName, transitionName, staInstance, comment, privilege);
    }

    public synchronized Response changeFSM(Time effectiveTime, String relationshipName, FlexibleStateModel newFsm,
            String comment, AccessPrivilege privilege) {
        // Replaces the state model of the named relationship, under the same lock.
        return super.changeFSM(effectiveTime, relationshipName, newFsm, comment, privilege);
    }

    public synchronized Vector getCurrentStates() {
        // The vector from the superclass is returned as it is; getLinkedObject walks it to collect
        // links.
        return super.getCurrentStates();
    }

    public synchronized ObjectState getCurrentState(String relationshipName) {
        return super.getCurrentState(relationshipName);
    }

    public synchronized String getCurrentStateName(String relationshipName) {
        return super.getCurrentStateName(relationshipName);
    }

    public synchronized String getCurrentLocalizedStateName(String relationshipName) {
        return super.getCurrentLocalizedStateName(relationshipName);
    }

    public synchronized FlexibleStateModel getFlexibleStateModel(String relationshipName) {
        return super.getFlexibleStateModel(relationshipName);
    }

    public synchronized boolean isSemanticPropertyDefinedForCurrentState(String relationshipName,
            SemanticProperty semanticProperty) {
        return super.isSemanticPropertyDefinedForCurrentState(relationshipName, semanticProperty);
    }

    public synchronized void addTransitionEventListener(ITransitionEventListener listener) {
        super.addTransitionEventListener(listener);
    }

    public synchronized void removeTransitionEventListener(ITransitionEventListener listener) {
        super.removeTransitionEventListener(listener);
    }

    public Response testPreTransitionEventListeners(String relationshipName, String transitionName) {
        // Tests the pre-transition listeners with no STAInstance, the same as the three-argument
        // form with null.
        return super.testPreTransitionEventListeners(relationshipName, transitionName, null);
    }

    public Response testPreTransitionEventListeners(String relationshipName, String transitionName,
            STAInstance staInstance) {
        return super.testPreTransitionEventListeners(relationshipName, transitionName, staInstance);
    }
}
