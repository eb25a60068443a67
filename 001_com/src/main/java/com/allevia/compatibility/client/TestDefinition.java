/*
 * Client-side wrapper around a DTestDefinition record, which it shares with its superclass, plus
 * transient helpers built from that record by initialize: access control, user-defined attributes,
 * three code-list references and a work-instruction list. Before the record is handed out or
 * serialized, getInnerData copies the helpers' state back into it. When a record arrives through
 * construction, deserialization or setInnerData, the helpers are rebuilt from it. Save, delete,
 * cross-reference, check-in/out and access-level calls go to the server's test-definition manager
 * first; local helper state and change events follow only if that call returns normally.
 */
package com.allevia.compatibility.client;

import com.allevia.client.event.AccessControlEvent;
import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.Time;
import com.allevia.compatibility.utility.Converter;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.ITestCollectionLevels;
import com.allevia.plantops.common.dataobjects.DTestDefinition;
import com.allevia.plantops.common.dataobjects.IUDAccessControlled;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;
import java.util.Vector;

public class TestDefinition extends Categorical implements IAccessControl, ILinkObject,
                                               INamedUDA, ITestCollectionLevels, IWorkInstruction,
                                               IUpdateDeleteAccessControlled, Serializable {
    /**
     * Number of string attribute slots; getUDA(int) and setUDA(String, int) use it to turn an
     * index into a key, and getUDACount reports it.
     */
    public static final int TOTAL_UDA_COLUMN= 10;
    /**
     * Number of time attribute slots, used the same way by getUDT, setUDT and getUDTCount.
     */
    public static final int TOTAL_UDT_COLUMN= 3;

    /**
     * Helpers are transient, so only dTestDefinition and inherited serializable state are written;
     * after reading they are null until initialize runs.
     */
    private transient AccessControlSupport accessCtrlSupport;
    private transient UDAInstance udaSupport;
    private transient ListSupport testResultCodeListSupport,
            defectCodeListSupport,
            repairCodeListSupport;
    private transient WorkInstructionListSupport wiSupport;
    /**
     * The record every helper reads from at initialize and writes back into in getInnerData; the
     * superclass is given this same object.
     */
    private DTestDefinition dTestDefinition;

    /**
     * Starts from an empty record, and markNew runs only after the chained constructor has built
     * the helpers.
     */
    protected TestDefinition(Server server) {
        this(new DTestDefinition(), server);
        markNew();
    }

    protected TestDefinition(DTestDefinition td, Server server) {
        super(td, server);
        this.dTestDefinition = td;
        initialize(td);
    }

    /**
     * Deserialization hook: restores the fields, rebuilds the helpers, then registers this
     * instance in the default server's test-definition cache.
     */
    private void readObject(ObjectInputStream input) throws ClassNotFoundException, IOException {
        input.defaultReadObject();
        // Must follow defaultReadObject, because the helpers are built from the record that call
        // has just restored.
        initialize(dTestDefinition);
        ServerImpl.getDefaultServer().getTestDefinitionManager().addObjectToCache(this);
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        // Called for its side effect: it copies current helper state into dTestDefinition, so the
        // written record holds edits rather than the values it was loaded with.
        getInnerData();
        out.defaultWriteObject();
    }

    public String getClassType() {
        return "TestDefinition";
    }

    /**
     * Pushes each helper's current state into the record and returns that same record object, not
     * a copy.
     */
    protected synchronized Object getInnerData() {
        super.getInnerData();
        dTestDefinition.setAccessControlInfo(accessCtrlSupport.getInnerData());
        dTestDefinition.setUserDefinedAttributes(udaSupport.getInnerData());
        dTestDefinition.setTestResultCodeListKey(testResultCodeListSupport.getInnerData());
        dTestDefinition.setDefectCodeListKey(defectCodeListSupport.getInnerData());
        dTestDefinition.setRepairCodeListKey(repairCodeListSupport.getInnerData());
        dTestDefinition.setWorkInstructionKeys(wiSupport.getInnerData());
        // Besides the keys, records whether the work-instruction list was modified.
        dTestDefinition.setWorkInstructionKeysChanged(wiSupport.isChanged());
        return dTestDefinition;
    }

    /**
     * Replaces the record; an existing record's helpers are discarded before the new ones are
     * built.
     */
    protected synchronized void setInnerData(DTestDefinition data) {
        super.setInnerData(data);
        if (dTestDefinition != null) {
            // Only the UDA and work-instruction helpers get a cleanup call before being dropped.
            udaSupport.cleanup();
            wiSupport.cleanup();

            accessCtrlSupport = null;
            udaSupport = null;
            defectCodeListSupport = null;
            repairCodeListSupport = null;
            wiSupport = null;
        }

        dTestDefinition = data;

        // With null data no helpers are rebuilt and no refresh event fires.
        if (dTestDefinition != null) {
            initialize(dTestDefinition);
            fireRefreshed();
        }
    }

    /**
     * Each helper wraps one value from the record: the list helpers take a single key, the
     * work-instruction helper the array of keys.
     */
    private void initialize(DTestDefinition td) {
        accessCtrlSupport = new AccessControlSupport(this, td.getAccessControlInfo());
        udaSupport        = new UDAInstance(this, td.getUserDefinedAttributes());
        testResultCodeListSupport = new ListSupport(this, td.getTestResultCodeListKey());
        defectCodeListSupport = new ListSupport(this, td.getDefectCodeListKey());
        repairCodeListSupport = new ListSupport(this, td.getRepairCodeListKey());
        wiSupport = new WorkInstructionListSupport(this, td.getWorkInstructionKeys());
    }

    // ---------- Start of DatabaseObject Implementation ----------

    public Response delete(Time maintTime, String changeDesc) {
        return delete(maintTime, changeDesc, null);
    }

    /**
     * Turns the exception-based Delete into a Response: an empty Response on success, or the one
     * carried by the AlleviaException.
     */
    public Response delete(Time maintTime, String changeDesc, AccessPrivilege privilege) {
        Response response = new Response();
        try {
            Delete(maintTime, changeDesc, privilege);
        } catch (AlleviaException e) {
            response= e.getResponse();
        }
        return response;
    }

    public void Delete(Time maintTime, String changeDesc) throws AlleviaException {
        Delete(maintTime, changeDesc, null);
    }

    /**
     * Same as Delete, with the privilege taken from the inherited
     * getDeletePrivilegeWithCUDSupport.
     */
    public void DeleteWithCUDSupport(Time maintTime, String changeDesc)
            throws AlleviaException {
        Delete(maintTime, changeDesc, getDeletePrivilegeWithCUDSupport());
    }

    /**
     * fireDeleted runs only if delete_ returns normally; on an exception listeners are not told.
     */
    public synchronized void Delete(Time maintTime, String changeDesc, AccessPrivilege privilege)
            throws AlleviaException {
        delete_(maintTime, changeDesc, privilege);
        fireDeleted();        
    }

    protected synchronized void delete_(Time maintTime, String changeDesc, AccessPrivilege privilege)
            throws AlleviaException {
        getServerImpl().getTestDefinitionManager().delete(this, maintTime, changeDesc, privilege);
    }

    protected synchronized void refresh_() throws AlleviaException {
        getServerImpl().getTestDefinitionManager().refresh(this);
    }

    public Response save() {
        // Passes null time, description and privilege to the inherited save overload.
        return save(null, null, null);
    }

    protected synchronized void save_(Time maintTime, String changeDesc, AccessPrivilege privilege)
            throws AlleviaException {
        // Runs before the manager call, so if this check throws, nothing is sent to be saved.
        disallowTransactionIfHistorical();
        getServerImpl().getTestDefinitionManager().save(this, maintTime, changeDesc, privilege);
    }

    /**
     * Wraps the cross-reference results in a Response, or returns the exception's Response on
     * failure.
     */
    public Response xref() {
        Response response= new Response();
        try {
            response.setResult(xref_());
        } catch (AlleviaException e) {
            response= e.getResponse();
        }
        return response;
    }

    protected synchronized XRefResults xref_() throws AlleviaException {
        return getServerImpl().getTestDefinitionManager().xref(this);
    }

    // ---------- End of DatabaseObject Implementation ----------

    // ---------- Start of UDA Implementation ----------

    synchronized UDAInstance getUDA() {
        return udaSupport;
    }

    public synchronized Object getUDA(String udaKey) throws AlleviaException {
        return udaSupport.getUDA(udaKey);
    }

    public synchronized void setUDA(Object uda, String udaKey)
            throws AlleviaException {
        udaSupport.setUDA(uda, udaKey);
    }

    public synchronized String getUDA(int index) {
        // The index becomes a key through UDADefinition, using the total slot count.
        return udaSupport.getUDAString(UDADefinition.getUDAKeyFromIndex(TOTAL_UDA_COLUMN, index));
    }

    public synchronized void setUDA(String value, int index) {
        udaSupport.setUDAString(UDADefinition.getUDAKeyFromIndex(TOTAL_UDA_COLUMN, index), value);
    }

    public synchronized Time getUDT(int index) {
        return udaSupport.getUDATime(UDADefinition.getUDTKeyFromIndex(TOTAL_UDT_COLUMN, index));
    }

    public synchronized void setUDT(Time value, int index) {
        udaSupport.setUDATime(UDADefinition.getUDTKeyFromIndex(TOTAL_UDT_COLUMN, index), value);
    }

    public int getUDACount() {
        return TOTAL_UDA_COLUMN;
    }

    public int getUDTCount() {
        return TOTAL_UDT_COLUMN;
    }

    // ---------- End of UDA Implementation ----------

    // ---------- Start of ILinkObject Implementation ----------

    public synchronized void removeObject(Keyed object) {
        // A work instruction goes to its helper. A DsList is compared with the defect, repair and
        // test-result lists in that order, and only the first match is cleared to key -1. If one
        // list fills both the defect and repair roles, one call clears only the defect link.
        if (object instanceof WorkInstruction)
            wiSupport.removeObject(object);
        else if (object instanceof DsList) {
            if (object.equals(getDefectCodeList()))
                setDefectCodeList(null);
            else if (object.equals(getRepairCodeList()))
                setRepairCodeList(null);
            else if (object.equals(getTestResultCodeList()))
                setTestResultCodeList(null);
        }
    }

    // ---------- End of ILinkObject Implementation ----------


    // ---------- Start of IWorkInstruction Implementation ----------

    /**
     * Adds a work instruction to this TestDefinition.
     */
    public synchronized void addWorkInstruction(WorkInstruction wi) {
        wiSupport.addObject(wi);
    }

    /**
     * Removes a work instruction from this TestDefinition.
     */
    public synchronized void removeWorkInstruction(WorkInstruction wi) {
        wiSupport.removeObject(wi);
    }

    public final synchronized void setWorkInstructions(List workInstructions) {
        wiSupport.setObjects(workInstructions);
    }

    // ---------- End of IWorkInstruction Implementation ----------

    /**
     * @see com.allevia.compatibility.client.ILinkObject#getLinkedObject(List)
     */
    public void getLinkedObject(List links) {
        // Collects the linked work instructions and the three code lists into the caller's list.
        appendLinks(links, getWorkInstructions());
        appendLinks(links, getTestResultCodeList());
        appendLinks(links, getDefectCodeList());
        appendLinks(links, getRepairCodeList());
    }

    /**
     * A negative key means the record is not yet allocated, so two unsaved instances are equal
     * only if they are the same object. Otherwise keys are compared: any two with key 42 are
     * equal. Objects that are not TestDefinition give false.
     */
    public synchronized boolean equals(Object o) {
        boolean result = false;

        if (o instanceof TestDefinition) {
            if (getTestDefinitionKey() < 0) // The server never allocates negative keys
                result = (this == (TestDefinition) o);
            else
                result = (getKey() == ((TestDefinition) o).getTestDefinitionKey());
        }
        return result;
    }

    // ---------- Start of IAccessControl Implementation ----------

    public synchronized void checkIn(boolean verFirm) throws Exception {
        checkIn(verFirm, null);
    }

    public synchronized void checkIn(boolean verFirm, AccessPrivilege accessPrivilege)
            throws Exception {
        // The server call comes first; if it throws, the local checkout holder and the events are
        // left unchanged.
        getServerImpl().getTestDefinitionManager().checkIn(this, verFirm, accessPrivilege);
        // Zero is the holder key written whenever the checkout ends, here and in undoCheckOut.
        accessCtrlSupport.setCheckedOutUserKey(0);
        fireAccessChanged(AccessControlEvent.CHECKIN, verFirm);
    }

    public void checkOut(boolean osUser) throws Exception {
        checkOut(osUser, null);
    }

    public synchronized void checkOut(boolean osUser, AccessPrivilege accessPrivilege)
            throws Exception {
        getServerImpl().getTestDefinitionManager().checkOut(this, osUser, accessPrivilege);
        // Records the logged-in user's key as the holder once the server has accepted the
        // checkout.
        accessCtrlSupport.setCheckedOutUserKey(getServerImpl().getLoggedUser().getKey());
        fireAccessChanged(AccessControlEvent.CHECKOUT, osUser);
    }

    public synchronized short getAccessLevel() {
        return accessCtrlSupport.getAccessLevel();
    }

    /**
     * Gets the checked out user.
     */
    public synchronized User getCheckedOutBy() {
        return accessCtrlSupport.getCheckedOutUser();
    }

    /**
     * Gets the currency version.
     */
    public synchronized int getVersion() {
        return accessCtrlSupport.getVersion();
    }

    /**
     * Gets true if this TestDefinition is checked out by somebody.
     */
    public synchronized boolean isCheckedOut() {
        return accessCtrlSupport.isCheckedOut();
    }

    /**
     * Sets the access level.
     */
    public void setAccessLevel(short level) throws Exception {
        setAccessLevel(level, null);
    }

    public synchronized void setAccessLevel(short level, AccessPrivilege accessPrivilege)
      throws Exception {
        // The level is stored locally and announced only after the manager accepts the change.
        getServerImpl().getTestDefinitionManager().changeAccessLevel(this, level, accessPrivilege);
        accessCtrlSupport.setAccessLevel(level);
        fireAccessChanged(level);
    }

    /**
     * Sets version.
     */
    public synchronized void setVersion(int version) {
        // The event values are read through getVersion, so they reflect what the access-control
        // helper actually holds.
        int oldValue = getVersion();
        accessCtrlSupport.setVersion(version);
        firePropertyChange("version", oldValue, getVersion());
    }

    /**
     * Undoes the check out.
     */
    public void undoCheckOut() throws Exception {
        undoCheckOut(null);
    }

    public synchronized void undoCheckOut(AccessPrivilege accessPrivilege)
            throws Exception {
        getServerImpl().getTestDefinitionManager().undoCheckOut(this, accessPrivilege);
        accessCtrlSupport.setCheckedOutUserKey(0);
        fireAccessChanged(AccessControlEvent.UNDOCHECKOUT);
    }

    // ---------- End of IAccessControl Implementation ----------

    // get method
    public long getTestDefinitionKey() {
        // Reads the record directly without taking the lock.
        return dTestDefinition.getKey();
    }

    /**
     * Returns the record's single work-instruction list key, which is separate from the array of
     * work-instruction keys the helper holds.
     */
    public synchronized long getInstListKey() {
        return dTestDefinition.getWorkInstructionListKey();
    }

    public synchronized long getTestResultCodeListKey() {
        return dTestDefinition.getTestResultCodeListKey();
    }

    public synchronized DsList getTestResultCodeList() {
        // Resolved through the helper from its key rather than read from the record.
        return (DsList) testResultCodeListSupport.getObject();
    }

    public synchronized long getDefectCodeListKey() {
        return dTestDefinition.getDefectCodeListKey();
    }

    public synchronized DsList getDefectCodeList() {
        return (DsList) defectCodeListSupport.getObject();
    }

    public synchronized long getRepairCodeListKey() {
        return dTestDefinition.getRepairCodeListKey();
    }

    public synchronized DsList getRepairCodeList() {
        return (DsList) repairCodeListSupport.getObject();
    }

    public int getLevel() {
        return dTestDefinition.getCollectionLevel();
    }

    public String getName() {
        return dTestDefinition.getName();
    }

    public synchronized Vector getWorkInstructions() {
        // The cast relies on the helper returning a Vector.
        return (Vector)wiSupport.getAllObjects();
    }

    public synchronized Vector getWorkInstSets() {
        // Converts the helper's long array of keys into a Vector.
        return Converter.longArrayToLongVector(wiSupport.getInnerData());
    }

    // set method
    public synchronized void setDefectCodeList(DsList defectCodeList) {
        // The helper is updated first; then the key is written, -1 for null and the list's key
        // otherwise, firing a property change.
        defectCodeListSupport.setObject(defectCodeList);
        if (defectCodeList == null)
            setDefectCodeListKey(-1L);
        else
            setDefectCodeListKey(defectCodeList.getKey());
    }

    protected synchronized void setDefectCodeListKey(long defectCodeListKey) {
        // The old value is read before the write, and the new value is read back through the
        // getter for the event.
        long oldValue = getDefectCodeListKey();
        dTestDefinition.setDefectCodeListKey(defectCodeListKey);
        firePropertyChange("defectCodeListKey", oldValue, getDefectCodeListKey());
    }

    public synchronized void setLevel(int level) {
        int oldValue = getLevel();
        // Stored as is; no check against the collection-level constants is made here.
        dTestDefinition.setCollectionLevel(level);
        firePropertyChange("level", oldValue, getLevel());
    }

    public void setName(String name) {
        String oldValue = getName();
        dTestDefinition.setName(name);
        firePropertyChange("name", oldValue, getName());
    }

    public synchronized void setRepairCodeList(DsList repairCodeList) {
        repairCodeListSupport.setObject(repairCodeList);
        if (repairCodeList == null)
            setRepairCodeListKey(-1L);
        else
            setRepairCodeListKey(repairCodeList.getKey());
    }

    protected synchronized void setRepairCodeListKey(long repairCodeListKey) {
        long oldValue = getRepairCodeListKey();
        dTestDefinition.setRepairCodeListKey(repairCodeListKey);
        firePropertyChange("repairCodeListKey", oldValue, getRepairCodeListKey());
    }

    public synchronized void setTestResultCodeList(DsList testResultCodeList) {
        testResultCodeListSupport.setObject(testResultCodeList);
        if (testResultCodeList == null)
            setTestResultCodeListKey(-1L);
        else
            setTestResultCodeListKey(testResultCodeList.getKey());
    }

    protected synchronized void setTestResultCodeListKey(long testResultCodeListKey) {
        long oldValue = getTestResultCodeListKey();
        dTestDefinition.setTestResultCodeListKey(testResultCodeListKey);
        firePropertyChange("testResultCodeListKey", oldValue, getTestResultCodeListKey());
    }

    /**
     * Reference helper fixed to the DsList class, so each code-list key resolves to a DsList.
     */
    class ListSupport extends ReferenceObjectSupport {
        ListSupport(AbstractClient owner, long objectKey) {
            super(DsList.class, owner, objectKey);
        }
    }
    // ---------- Start of IUpdateDeleteAccessControlled Implementation ----------

    public synchronized void setUpdatePrivilege(AccessPrivilege pv) {
        // getInnerData is called to reach the record as IUDAccessControlled, and each call also
        // copies helper state into it. A null privilege is stored as -1.
        long oldKey = ((IUDAccessControlled) getInnerData()).getUpdatePrivilegeKey();
        long newKey = (pv == null) ? -1 : pv.getKey();
        ((IUDAccessControlled) getInnerData()).setUpdatePrivilegeKey(newKey);
        this.fireAccessPrivilegeChanged
       ("updatePrivilegeKey", oldKey, newKey);
    }

    public synchronized void setDeletePrivilege(AccessPrivilege pv) {
        long oldKey = ((IUDAccessControlled) getInnerData()).getDeletePrivilegeKey();
        // Same rule as the update privilege: null becomes -1, otherwise the privilege's key.
        long newKey = (pv == null) ? -1 : pv.getKey();
        ((IUDAccessControlled) getInnerData()).setDeletePrivilegeKey(newKey);
        fireAccessPrivilegeChanged(
            "deletePrivilegeKey", oldKey, newKey);
    }

    public synchronized AccessPrivilege getUpdatePrivilege() {
        AccessPrivilege accessPrivilege= null;
        try {
            // Looks up the stored key through the access-privilege manager; an AlleviaException is
            // logged and null returned, so null can mean either no privilege or a failed lookup.
            accessPrivilege = (AccessPrivilege) getServerImpl().getAccessPrivilegeManager()
              .getObject(((IUDAccessControlled) getInnerData()).getUpdatePrivilegeKey());
        } catch (AlleviaException e) {
            EventLog.logException(e, this, "getUpdatePrivilege()");
        }
        return accessPrivilege;
    }

    public synchronized AccessPrivilege getDeletePrivilege() {
        AccessPrivilege accessPrivilege= null;
        try {
            // Same lookup and error handling as getUpdatePrivilege, using the delete key.
            accessPrivilege = (AccessPrivilege) getServerImpl().getAccessPrivilegeManager()
              .getObject(((IUDAccessControlled) getInnerData()).getDeletePrivilegeKey());
        } catch (AlleviaException e) {
            EventLog.logException(e, this, "getDeletePrivilege()");
        }
        return accessPrivilege;
    }

}
