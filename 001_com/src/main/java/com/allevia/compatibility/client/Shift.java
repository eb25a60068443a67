/*
 * Client-side Shift object that wraps a DShift data object and keeps its user-defined attributes
 * in a transient UDAInstance. The inner data is rebuilt by getInnerData, which copies the current
 * UDA values back into the DShift before anything reads it. Saving, refreshing and deleting go to
 * the server's shift manager. Update and delete privileges are kept as keys on the inner data and
 * resolved through the access privilege manager. The state-model methods pass straight to
 * Categorical under this object's lock.
 */
package com.allevia.compatibility.client;

import com.allevia.compatibility.event.ITransitionEventListener;
import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DShift;
import com.allevia.plantops.common.dataobjects.IUDAccessControlled;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;
import java.util.Vector;

/**
 * A Shift. You can define User Defined Attributes for Shift and assign
 * Access Privileges to Update and Delete it. You can also change States
 * on Shift. You can create, save and Delete Shifts.
 *
 */
public class Shift extends Categorical implements ILinkObject, INamedUDA, IUpdateDeleteAccessControlled, IStatefulObject, Serializable {

    /**
     * Persistent state that is serialized; udaSupport is transient and must be rebuilt from it
     * whenever it is loaded or replaced.
     */
    private DShift mInnerData;
    private transient UDAInstance udaSupport;


    /**
     * Starts from an empty DShift and marks the object as new, i.e. not yet stored.
     */
    protected Shift(Server server) {
        this(new DShift(), server);
        markNew();
    }

    /**
     * Wraps existing data and builds UDA support from its attributes right away, so UDA calls work
     * as soon as construction ends.
     */
    protected Shift(DShift newShift, Server server) {
        super(newShift, server);
        this.mInnerData = newShift;
        initialize(mInnerData);
    }

    /**
     * udaSupport is not serialized, so it is rebuilt from the deserialized DShift before the
     * object is registered in the default server's shift cache.
     */
    private void readObject(ObjectInputStream stream) throws ClassNotFoundException, IOException {
        stream.defaultReadObject();
        initialize(mInnerData);

        ServerImpl.getDefaultServer().getShiftManager().addObjectToCache(this);
    }

    /**
     * Copies live UDA values into mInnerData before the default write, so the stream carries
     * current attribute values.
     */
    private void writeObject(ObjectOutputStream stream) throws IOException {
        getInnerData();
        stream.defaultWriteObject();
    }

    public String getClassType() {
        return "Shift";
    }

    public synchronized AccessPrivilege getDeletePrivilege() {
        AccessPrivilege deletePrivilege = null;
        try {
            // Looks up the privilege by the delete key stored on the inner data; a key of -1 is
            // what setDeletePrivilege stores for null.
            deletePrivilege = (AccessPrivilege)getServerImpl().getAccessPrivilegeManager().getObject(
                    ((IUDAccessControlled)getInnerData()).getDeletePrivilegeKey());
        }
        catch (AlleviaException e) {
            // A failed lookup is logged, not thrown, so callers get null.
            EventLog.logException(e, this, "getDeletePrivilege()");
        }
        return deletePrivilege;
    }

    protected synchronized Object getInnerData() {
        super.getInnerData();
        // Every call re-syncs the attributes, so callers always see the UDA values as they stand
        // now.
        mInnerData.setUserDefinedAttributes(udaSupport.getInnerData());
        return mInnerData;
    }

    public void getLinkedObject(List accum) {
        // Only current states are reported as linked objects.
        appendLinks(accum, getCurrentStates());
    }

    /**
     * Determines if this Shift is equal to the object which is passed in
     * based on key in persistent storage. If the key is 0 or less
     * an equal comparison will be performed.
     * @param obj The object to compare.
     */
    public synchronized boolean equals(Object obj) {
        boolean equal = false;
        if (obj instanceof Shift) {
            // A key of 0 or less means the shift has no stored identity, so only the same instance
            // is equal; for example, two separate Shift objects with key 42 are equal, while one
            // with key 0 equals only itself.
            if (getKey() <= 0) {
                equal = (this == (Shift)obj);
            } else {
                equal = (getKey() == ((Shift)obj).getKey());
            }
        }
        return equal;
    }

    synchronized UDAInstance getUDA() {
        return udaSupport;
    }

    public synchronized Object getUDA(String udaName) throws AlleviaException {
        return udaSupport.getUDA(udaName);
    }

    public synchronized AccessPrivilege getUpdatePrivilege() {
        AccessPrivilege updatePrivilege = null;
        try {
            updatePrivilege = (AccessPrivilege)getServerImpl().getAccessPrivilegeManager().getObject(
                    ((IUDAccessControlled)getInnerData()).getUpdatePrivilegeKey());
        }
        catch (AlleviaException e) {
            EventLog.logException(e, this, "getUpdatePrivilege()");
        }
        return updatePrivilege;
    }

    /**
     * Builds a fresh UDAInstance over the given data's attributes, replacing any earlier one.
     */
    private void initialize(DShift shift) {
        udaSupport = new UDAInstance(this, shift.getUserDefinedAttributes());
    }

    public synchronized void Delete(Time oTime, String comment,
            AccessPrivilege accessPrivilege) throws AlleviaException {
        // The deleted event is fired only if delete_ returns normally; if the manager throws,
        // listeners get nothing.
        delete_(oTime, comment, accessPrivilege);
        fireDeleted();
    }

    protected synchronized void delete_(Time oTime, String comment,
            AccessPrivilege accessPrivilege) throws AlleviaException {
        getServerImpl().getShiftManager().delete(this, oTime, comment, accessPrivilege);
    }

    protected synchronized void refresh_() throws AlleviaException {
        getServerImpl().getShiftManager().refresh(this);
    }

    protected synchronized void save_(Time oTime, String comment,
            AccessPrivilege accessPrivilege) throws AlleviaException {
        getServerImpl().getShiftManager().save(this, oTime, comment, accessPrivilege);
    }

    public synchronized void setDeletePrivilege(
            AccessPrivilege deletePrivilege) {
        // Reads the old key first so the change event can report both values.
        long oldValue = ((IUDAccessControlled)getInnerData()).getDeletePrivilegeKey();
        // A null privilege is stored as -1; for example, clearing a delete privilege with key 7
        // fires a change from 7 to -1.
        long newValue = (deletePrivilege == null) ?
                -1:deletePrivilege.getKey();
        ((IUDAccessControlled)getInnerData()).setDeletePrivilegeKey(
                newValue);
        fireAccessPrivilegeChanged("deletePrivilegeKey", oldValue, newValue);
    }

    protected synchronized void setInnerData(DShift newShift) {
        super.setInnerData(newShift);

        // The old UDA support is cleaned up only when there was previous data, since it is created
        // only alongside non-null data.
        if (mInnerData != null) {
            udaSupport.cleanup();
            udaSupport = null;
        }

        mInnerData =  newShift;

        // With null data, no UDA support is rebuilt and no refresh event fires.
        if (mInnerData != null) {
            initialize(mInnerData);
            fireRefreshed();
        }
    }

    public synchronized void setUDA(Object value, String udaName) throws AlleviaException {
        udaSupport.setUDA(value, udaName);
    }

    public synchronized void setUpdatePrivilege(
            AccessPrivilege updatePrivilege) {
        long oldValue = ((IUDAccessControlled)getInnerData()).getUpdatePrivilegeKey();
        // Same rule as for delete: null maps to key -1 before the change event.
        long newValue = (updatePrivilege == null) ?
                -1:updatePrivilege.getKey();
        ((IUDAccessControlled)getInnerData()).setUpdatePrivilegeKey(
                newValue);
        fireAccessPrivilegeChanged("updatePrivilegeKey", oldValue, newValue);
    }

    // IStatefulObject
    public Response applyTransition(Time oTime, String flexibleStateModel, String transitionName,
            String comment, AccessPrivilege accessPrivilege) {
        // The short form passes a null STAInstance.
        return applyTransition(oTime, flexibleStateModel, transitionName, null, comment, accessPrivilege);
    }

    public synchronized Response applyTransition(Time oTime, String flexibleStateModel, String transitionName,
            STAInstance staInstance, String comment, AccessPrivilege accessPrivilege) {
        // Overridden only to run the inherited logic while holding this Shift's lock.
        return super.applyTransition(oTime, flexibleStateModel, transitionName, staInstance, comment, accessPrivilege);
    }

    public Response changeState(Time oTime, String flexibleStateModel, String toStateName,
            String comment, AccessPrivilege accessPrivilege) {
        // The short form passes a null STAInstance.
        return changeState(oTime, flexibleStateModel, toStateName, null, comment, accessPrivilege);
    }

    public synchronized Response changeState(Time oTime, String flexibleStateModel, String toStateName,
            STAInstance staInstance, String comment, AccessPrivilege accessPrivilege) {
        return super.changeState(oTime, flexibleStateModel, toStateName, staInstance, comment, accessPrivilege);
    }

    public synchronized Response changeFSM(Time oTime, String oldFlexibleStateModel,
            FlexibleStateModel newFlexibleStateModel, String comment,
            AccessPrivilege accessPrivilege) {
        return super.changeFSM(oTime, oldFlexibleStateModel, newFlexibleStateModel, comment, accessPrivilege);
    }

    public synchronized Vector getCurrentStates() {
        return super.getCurrentStates();
    }

    public synchronized ObjectState getCurrentState(String flexibleModelType) {
        return super.getCurrentState(flexibleModelType);
    }

    public synchronized String getCurrentStateName(String flexibleModelType) {
        return super.getCurrentStateName(flexibleModelType);
    }

    public synchronized String getCurrentLocalizedStateName(String flexibleModelType) {
        return super.getCurrentLocalizedStateName(flexibleModelType);
    }

    public synchronized void addTransitionEventListener(ITransitionEventListener listener) {
        super.addTransitionEventListener(listener);
    }

    public synchronized void removeTransitionEventListener(ITransitionEventListener listener) {
        super.removeTransitionEventListener(listener);
    }

    public Response testPreTransitionEventListeners(String flexibleStateModelType, String transitionName) {
        // Passes a null STAInstance to the shared check.
        return super.testPreTransitionEventListeners(flexibleStateModelType, transitionName, null);
    }

    public Response testPreTransitionEventListeners(String flexibleStateModelType, String transitionName, STAInstance staInstance) {
        return super.testPreTransitionEventListeners(flexibleStateModelType, transitionName, staInstance);
    }

    public synchronized FlexibleStateModel getFlexibleStateModel(String flexibleModelType) {
        return super.getFlexibleStateModel(flexibleModelType);
    }

    public synchronized boolean isSemanticPropertyDefinedForCurrentState(String flexibleModelType,
            SemanticProperty semanticProperty) {
        return super.isSemanticPropertyDefinedForCurrentState(flexibleModelType, semanticProperty);
    }

}
