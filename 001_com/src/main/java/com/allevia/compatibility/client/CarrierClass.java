package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.Time;
import com.allevia.compatibility.utility.ErrorHandling;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IModificationFlags;
import com.allevia.plantops.common.dataobjects.DCarrierClass;
import com.allevia.plantops.common.dataobjects.DCarrierClassCarrier;
import com.allevia.plantops.common.dataobjects.IUDAccessControlled;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;
import java.util.Vector;

/**
 * This class models a Carrier Class
 * 
 * @see Response
 */
public class CarrierClass extends Categorical implements IBoundObject, INamedUDA, Serializable, ILinkObject,
        IUpdateDeleteAccessControlled, IStatefulObject, ISublotContainerClass {

    /**
     * The number of user defined attributes (UDAs) allowed for a <code>CarrierClass</code>
     */
    public static final int TOTAL_UDA_COLUMN = 5;

    //support data member
    transient private UDAInstance udaSupport;

    /**
     * Wrapped data object that every accessor reads and writes; getInnerData refreshes it from the
     * transient supports before it is handed out or serialized.
     */
    private DCarrierClass dcarrierClass;

    /**
     * Set only while setInnerData runs, so that initialize rebuilds the carrier support from the
     * freshly assigned data instead of keeping stale items.
     */
    private boolean lazyFetch;

    /**
     * Transient class to support <code>DCarrierClassCarrier</code>
     */
    transient private CarrierItemSupport carrierSupport;

    /**
     * Never assigned or read in this class.
     */
    transient private KeyedSupport carrierItemSupport;

    /**
     * 
     * Default Constructor
     */
    protected CarrierClass(Server api) {
        // A new DCarrierClass starts the object off with no UDAs and no carriers; markNew then
        // flags it as unsaved, so equals compares it by identity until a key is assigned.
        this(new DCarrierClass(), api);
        markNew();
    }

    /**
     * Shares the given data object instead of copying it, so changes made here show up in the
     * caller's DCarrierClass.
     */
    protected CarrierClass(DCarrierClass dcarrierClass, Server api) {
        super(dcarrierClass, api);
        this.dcarrierClass = dcarrierClass;
        // Must run after dcarrierClass is assigned, because initialize reads UDAs from it and
        // would fail on a null field.
        initialize();
    }

    /**
     * The supports are transient, so their pending changes are pushed into dcarrierClass first;
     * without this the serialized form would miss unsaved UDA and carrier edits.
     */
    private void writeObject(ObjectOutputStream s) throws IOException {
        getInnerData();
        s.defaultWriteObject();
    }

    /**
     * The supports are not serialized, so they are rebuilt from the restored data, and the copy is
     * registered with the default server's manager cache rather than the server it came from.
     */
    private void readObject(ObjectInputStream s) throws ClassNotFoundException, IOException {
        s.defaultReadObject();
        initialize();
        //add the object to the manager cache.
        ServerImpl.getDefaultServer().getCarrierClassManager().addObjectToCache(this);
    }

    /**
     * Deletes the object from the server.
     * 
     * @param comment A comment to be stored with the delete audit record.
     * @return {@link Response}</code> object. if <code>AlleviaException</code> is thrown, <code>Response</code>
     * object will contain all the error message bundles
     */
    public Response delete(Time currentTime, String comment) {
        return delete(currentTime, comment, null);
    }

    /**
     * Deletes the object from the server.
     * 
     * @param privilege An <code>AccessPrivilege</code> used to authorize this operation.
     * @return A <code>Response</code> object. If <code>AlleviaException</code> is thrown, <code>Response</code>
     * object will contain all the error message bundles
     */
    public Response delete(Time currentTime, String comment, AccessPrivilege privilege) {
        // An empty Response means success; on failure it is replaced by the exception's response,
        // so callers check the result instead of catching.
        Response result = new Response();
        try {
            Delete(currentTime, comment, privilege);
        } catch (AlleviaException e) {
            result = e.getResponse();
        }
        return result;
    }

    /**
     * Delete this <code>CarrierClass</code>
     * 
     * @param currentTime The current actual time to be stored with the delete audit record.
     * @param comment A comment to be stored with the delete audit record.
     * @exception AlleviaException Thrown when an error occurs with deleting this <code>CarrierClass</code>
     */
    public void Delete(Time currentTime, String comment) throws AlleviaException {
        Delete(currentTime, comment, null);
    }

    /**
     * Delete this <code>CarrierClass</code>, using the privilege from <code>getDeletePrivilegeWithCUDSupport()</code>.
     * 
     * @param currentTime The current actual time to be stored with the audit change record.
     * @param comment A comment to be stored with the audit change record.
     * @exception AlleviaException Thrown when an error occurs with deleting this <code>CarrierClass</code>
     */
    public void DeleteWithCUDSupport(Time currentTime, String comment) throws AlleviaException {
        Delete(currentTime, comment, getDeletePrivilegeWithCUDSupport());
    }

    /**
     * Delete this <code>CarrierClass</code> using an explicit delete privilege
     * 
     * @param currentTime The current actual time to be stored with the delete audit record
     * @param comment A comment to be stored with the delete audit record
     * @param accessPrivilege The delete privilege to use if privileges are enabled
     * @exception AlleviaException Thrown when an error occurs with deleting this <code>CarrierClass</code>
     */
    synchronized public void Delete(Time currentTime, String comment, AccessPrivilege accessPrivilege)
            throws AlleviaException {
        // Deleted listeners are only told after the manager delete returns; if it throws, no event
        // fires.
        delete_(currentTime, comment, accessPrivilege);
        fireDeleted();
    }

    /**
     * The actual delete method that sends the object to the server to be handled. It passes the object to the
     * carrier class manager which handles all database interaction.
     * 
     * @exception AlleviaException Thrown when an error occurs with deleting this <code>CarrierClass</code>
     */
    protected synchronized void delete_(Time currentTime, String comment, AccessPrivilege accessPrivilege)
            throws AlleviaException {
        getServerImpl().getCarrierClassManager().delete(this, currentTime, comment,
                accessPrivilege);
    }

    /**
     * Appends the links to the carriers and current states associated with this CarrierClass object.
     * 
     * @param dpKeyList the list the links are appended to
     */
    public void getLinkedObject(List dpKeyList) {
        // Carriers are listed before current states, so callers see carrier links first.
        appendLinks(dpKeyList, getCarriers());
        appendLinks(dpKeyList, getCurrentStates());
    }

    /**
     * Determines whether an object is the same object as this object w.r.t. the unique key if set, or wrt to
     * .equals(Object)
     * 
     * @return true if the keys are equal, false otherwise
     */
    @Override
    public synchronized boolean equals(Object o) {
        boolean result = false;
        if (o instanceof CarrierClass) {
            //You can only compare 2 keyed objects if they are both truly keyed
            //if this object is new, you would consider it to be equal ONLY it it was this
            //exact same object
            if (getKey() <= 0) {
                result = this == (CarrierClass) o;
            } else {
                // Only keys are compared, so two loaded copies with the same key are equal even if
                // one has local edits.
                result = getKey() == ((CarrierClass) o).getKey();
            }
        }
        return result;

    }

    public String getClassType() {
        return "CarrierClass";
    }

    protected synchronized Object getInnerData() {
        super.getInnerData();

        // Carrier support is created lazily; when nothing has touched carriers it is built here so
        // the write-back below always has a source.
        if (carrierSupport == null) {
            carrierSupport = new CarrierItemSupport(this, dcarrierClass.getCarrierClassCarriers());
        }

        // Overwrites the stored UDAs and carrier items with the support state, so any direct edits
        // to dcarrierClass made after the supports were built are lost.
        dcarrierClass.setUserDefinedAttributes(udaSupport.getInnerData());

        dcarrierClass.setCarrierClassCarriers((DCarrierClassCarrier[]) carrierSupport.getInnerData());
        // The changed flag travels with the data so the server can skip rewriting the carrier list
        // when nothing changed.
        dcarrierClass.setCarrierClassCarriersChanged(carrierSupport.isChanged());

        return dcarrierClass;
    }

    protected synchronized void setInnerData(DCarrierClass data) {
        super.setInnerData(data);
        // The old UDA support is released only when there was previous data; the first assignment
        // has nothing to clean up.
        if (dcarrierClass != null) {
            udaSupport.cleanup();
            udaSupport = null;
        }
        dcarrierClass = data;
        // With null data the object keeps no UDA support and fires no refresh, so later UDA calls
        // on it would fail.
        if (dcarrierClass != null) {
            // Lazy fetch must be on before initialize so it rebuilds carrierSupport from the new
            // data; it is switched off again on every path.
            setLazyFetch(true);
            initialize();
            fireRefreshed();
        }
        setLazyFetch(false);
    }

    private void initialize() {
        // UDA support is always rebuilt, while carrier support is rebuilt only during
        // setInnerData. At construction it stays null until first use, and the carriers are
        // resolved then.
        udaSupport = new UDAInstance(this, dcarrierClass.getUserDefinedAttributes());
        if (isLazyFetch()) {
            if (carrierSupport != null) {
                // Old support is cleaned up before it is replaced, so no item list stays attached
                // to the object.
                carrierSupport.cleanup();
            }
            carrierSupport = new CarrierItemSupport(this, dcarrierClass.getCarrierClassCarriers());
        }
    }

    private void setLazyFetch(boolean lazy) {
        this.lazyFetch = lazy;
    }

    private boolean isLazyFetch() {
        return this.lazyFetch;
    }

    /**
     * Refresh the <code>CarrierClass</code> from database
     * 
     * @exception AlleviaException Thrown when an error occurs with refreshing this <code>CarrierClass</code>
     */
    protected synchronized void refresh_() throws AlleviaException {
        //forward to the carrier class manager
        getServerImpl().getCarrierClassManager().refresh(this);
    }

    /**
     * Save the <code>CarrierClass</code> to server.
     * 
     * @exception AlleviaException Thrown when an error occurs with saving this <code>CarrierClass</code>
     */
    protected synchronized void save_(Time currentTime, String comment, AccessPrivilege accessPrivilege)
            throws AlleviaException {
        getServerImpl().getCarrierClassManager().save(this, currentTime, comment,
                accessPrivilege);
    }

    /**
     * Save the carrier class to the server
     * 
     * @return {@link Response}</code> object. if <code>AlleviaException</code> is thrown, <code>Response</code>
     * object will contain all the error message bundles
     */
    public Response save() {
        // Null time, comment and privilege are handed on to the three-argument save overload.
        return save(null, null, null);
    }

    /**
     * Unload the object from memory in both the client and the server.
     * 
     * @return the result of unloading the object through the carrier class manager
     */
    synchronized public boolean unload() {
        // Delegates to the manager, which decides whether the object is unloaded and returns that
        // result.
        return getServerImpl().getCarrierClassManager().unloadObject(this);

    }

    /**
     * Provides a Cross Reference of this object
     * 
     * @return {@link Response}</code> object.
     */
    public Response xref() {

        Response result = new Response();
        try {
            // The cross reference is wrapped in the Response; failures put the exception's
            // messages there instead of throwing.
            result.setResult(xref_());
        } catch (AlleviaException e) {
            result = e.getResponse();
        }

        return result;
    }

    /**
     * Protected call to get the cross reference of this object from the server. This method calls the same method on the
     * carrier class manager.
     * 
     * @return <code>XRefResults</code> Containing the info returned from the server.
     * @throws AlleviaException
     */
    protected synchronized XRefResults xref_() throws AlleviaException {
        return getServerImpl().getCarrierClassManager().xref(this);
    }

    /**
     * Gets the UDA support of this object
     * 
     * @return the <code>UDAInstance</code> holding the user defined attributes.
     */
    synchronized UDAInstance getUDA() {
        return udaSupport;
    }

    public synchronized Object getUDA(String expression) throws AlleviaException {
        return udaSupport.getUDA(expression);
    }

    public synchronized void setUDA(Object value, String expression) throws AlleviaException {
        udaSupport.setUDA(value, expression);
    }

    /**
     * Gets User Defined Attribute value
     * 
     * @param udaNumber
     * @return the value of the user defined attribute
     */
    public synchronized String getUDA(int udaNumber) {
        // Index is mapped to a UDA key over the 5 UDA columns, the same count as TOTAL_UDA_COLUMN;
        // for example udaNumber 0 selects the first key.
        return udaSupport.getUDAString(UDADefinition.getUDAKeyFromIndex(5, udaNumber));
    }

    /**
     * Sets User Defined Attribute value
     * 
     * @param value
     * @param udaNumber
     */
    public synchronized void setUDA(String value, int udaNumber) {
        udaSupport.setUDAString(UDADefinition.getUDAKeyFromIndex(5, udaNumber), value);
    }

    /**
     * Gets the number of user defined attribute
     * 
     * @return the number of user defined attributes
     */
    public int getUDACount() {
        // The count is fixed at 5 and does not depend on how many UDAs are defined.
        return TOTAL_UDA_COLUMN;
    }

    /**
     * Add the specified component (e.g., Carrier) object to the CarrierClass object
     * 
     * @param aCarrier Carriers associated with this <code>CarrierClass</code>
     */
    public synchronized void addCarrier(Carrier aCarrier) throws AlleviaException {
        // Null carriers and unsaved carriers are rejected; a new carrier has no usable key for the
        // link item.
        if (aCarrier == null) {
            throw ErrorHandling.createAlleviaException(this, "0127", new String[] { "Carrier" });
        }
        if (aCarrier.isNew()) {
            throw ErrorHandling.createAlleviaException(this, "0415", new String[] { aCarrier.toString() });
        }
        // Same lazy creation as the other carrier accessors; each one must build the support first
        // because it may still be null after construction.
        if (carrierSupport == null) {
            carrierSupport = new CarrierItemSupport(this, dcarrierClass.getCarrierClassCarriers());
        }
        carrierSupport.addObject(aCarrier);
    }

    /**
     * Returns the keys of each Carrier associated with this object as primitive longs.
     * 
     * @return an array of longs.
     */
    public synchronized long[] getCarrierKeys() {
        if (carrierSupport == null) {
            carrierSupport = new CarrierItemSupport(this, dcarrierClass.getCarrierClassCarriers());
        }
        // Keys are converted to primitive longs in the support's order.
        return listToLongArray(carrierSupport.extractObjectKeys());

    }

    /**
     * Gets a vector of the Carrier names objects associated with this <code>CarrierClass</code> object.
     * 
     * @return the carrier names as a vector.
     */
    public synchronized Vector getCarrierNames() {
        if (carrierSupport == null) {
            carrierSupport = new CarrierItemSupport(this, dcarrierClass.getCarrierClassCarriers());
        }
        return carrierSupport.extractObjectNames();

    }

    /**
     * Get Carriers that are associated with this <code>CarrierClass</code> object.
     */
    public synchronized Vector getCarriers() {
        if (carrierSupport == null) {
            carrierSupport = new CarrierItemSupport(this, dcarrierClass.getCarrierClassCarriers());
        }
        return carrierSupport.extractObjects();
    }

    /**
     * Remove a specified Carrier associated with this <code>CarrierClass</code>
     * 
     * @param aCarrier
     */
    public synchronized void removeCarrier(Carrier aCarrier) {
        if (carrierSupport == null) {
            carrierSupport = new CarrierItemSupport(this, dcarrierClass.getCarrierClassCarriers());
        }
        carrierSupport.removeObject(aCarrier);
    }

    /**
     * Remove a specified Carrier via its key, associated with this <code>CarrierClass</code>
     * 
     * @param carrierKey the key of a carrier.
     */
    public synchronized void removeCarrier(long carrierKey) {
        if (carrierSupport == null) {
            carrierSupport = new CarrierItemSupport(this, dcarrierClass.getCarrierClassCarriers());
        }
        carrierSupport.removeObject(carrierKey);
    }

    /**
     * Remove a specified Carrier via it's name associated with this <code>CarrierClass</code>
     * 
     * @param carrierName the name of a carrier.
     */
    public synchronized void removeCarrier(String carrierName) {
        if (carrierSupport == null) {
            carrierSupport = new CarrierItemSupport(this, dcarrierClass.getCarrierClassCarriers());
        }
        carrierSupport.removeObject(carrierName);
    }

    /**
     * Set the update access privilege of this object. Requires Session to have an <code>AccessPrivilegeManager</code>.
     * 
     * @param accessPrivilege
     */
    public synchronized void setUpdatePrivilege(AccessPrivilege accessPrivilege) {
        // The old key is read before the update so the change event can report both old and new
        // values.
        long current = ((IUDAccessControlled) getInnerData()).getUpdatePrivilegeKey();
        // A key of -1 stands for "no privilege", so passing null clears the privilege but still
        // fires the change event.
        long nextKey = -1; //null key - used to store null privilege
        if (accessPrivilege != null) {
            nextKey = accessPrivilege.getKey();
        }
        ((IUDAccessControlled) getInnerData()).setUpdatePrivilegeKey(nextKey);

        fireAccessPrivilegeChanged("updatePrivilegeKey", current, nextKey);

    }

    /**
     * Set the delete access privilege of this object. Requires Session to have an <code>AccessPrivilegeManager</code>.
     * 
     * @param accessPrivilege
     */
    public synchronized void setDeletePrivilege(AccessPrivilege accessPrivilege) {
        long current = ((IUDAccessControlled) getInnerData()).getDeletePrivilegeKey();
        // The key of -1 has the same meaning as for the update privilege.
        long nextKey = -1; //null key - used to store null privilege
        if (accessPrivilege != null) {
            nextKey = accessPrivilege.getKey();
        }
        ((IUDAccessControlled) getInnerData()).setDeletePrivilegeKey(nextKey);

        fireAccessPrivilegeChanged("deletePrivilegeKey", current, nextKey);
    }

    /**
     * Get the update privilege currently associated with this object. Requires Session to have an
     * <code>AccessPrivilegeManager</code>.
     */
    synchronized public AccessPrivilege getUpdatePrivilege() {
        AccessPrivilege result = null;
        try {
            // Lookup failures are logged and give null, so null can mean either no privilege or a
            // failed lookup.
            result = (AccessPrivilege) getServerImpl().getAccessPrivilegeManager()
                    .getObject(((IUDAccessControlled) getInnerData()).getUpdatePrivilegeKey());
        } catch (AlleviaException e) {
            EventLog.logException(e, this, "getUpdatePrivilege()");
        }
        return result;
    }

    /**
     * Get the delete privilege currently associated with this object. Requires Session to have an
     * <code>AccessPrivilegeManager</code>.
     */
    synchronized public AccessPrivilege getDeletePrivilege() {
        AccessPrivilege result = null;
        try {

            // Failures are handled as in getUpdatePrivilege: logged, and null is returned.
            result = (AccessPrivilege) getServerImpl().getAccessPrivilegeManager()
                    .getObject(((IUDAccessControlled) getInnerData()).getDeletePrivilegeKey());
        } catch (AlleviaException e) {
            EventLog.logException(e, this, "getDeletePrivilege()");
        }
        return result;
    }

    /**
     * Returns the carriers of this carrier class: the in-memory items when the modification flag is 0, otherwise the
     * carriers fetched from the server by the key of this carrier class.
     * 
     * @return A list of carriers, or <code>null</code> if the name is not set or the fetch failed
     */
    private Vector getInnerCarriers() {
        Vector result = null;
        // Without a name nothing is resolved and null is returned. The caller then falls back to
        // per-carrier lookup.
        if (getName() != null) {
            // A modification flag of 0 means the items can be taken from memory; otherwise the
            // carriers are fetched from the server by this class's key.
            if (dcarrierClass.getModificationFlag() == IModificationFlags.NEW) {
                if (carrierSupport == null) {
                    // This runs while carrierSupport may itself be setting up its items. Creating
                    // it here when null can build a second support from the same data.
                    carrierSupport = new CarrierItemSupport(this, dcarrierClass.getCarrierClassCarriers());
                }
                result = (Vector) carrierSupport.getAllObjects();
            } else {
                try {
                    result = getServerImpl().getCarrierManager().getCarriersByCarrierClassKey(
                            getKey());
                } catch (AlleviaException e) {
                    // The error is only printed; the result stays null, and resolution then falls
                    // back to per-carrier lookup.
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * Method that moves a managed categorical from one category to another. This impacts the objects current stata, and
     * does not impact the actual creation of - any <code>STAInstance</code> with a <code>TransactionDefinition</code>
     * of <code>TransactionDefinition.NONE</code> on creation or movement.
     * 
     * @param transName - the name of the transaction to be used for the transition
     * @param stateModelName - the name of the state model being referenced
     * @return a method response.
     */
    public Response applyTransition(Time transactionTime, String transName, String stateModelName, String comment,
            AccessPrivilege accessPrivilege) {
        return applyTransition(transactionTime, transName, stateModelName, null, comment, accessPrivilege);
    }

    /**
     * Method that moves a managed categorical from one category to another. This impacts the objects current stata, and
     * the creation of an <code>STAInstance</code> with a <code>TransactionDefinition</code> of
     * <code>TransactionDefinition.NONE</code> on creation or movement.
     * 
     * @param transName - the name of the transaction to be used for the transition
     * @param stateModelName - the name of the state model being referenced
     * @param modifications - any modification during the creation of the instance object
     * @return a method response.
     */
    synchronized public Response applyTransition(Time transactionTime, String transName, String stateModelName,
            STAInstance modifications, String comment, AccessPrivilege accessPrivilege) {
        // Synchronized so the transition cannot interleave with other synchronized changes to this
        // object.
        return super.applyTransition(transactionTime, transName, stateModelName, modifications, comment,
                accessPrivilege);
    }

    /**
     * Change the current state of the object. The transition for the change is specified as <code>null</code>, and a
     * new state instance is created in which the from and to state are identical.
     * 
     * @param stateName - the name of a the state to be made current
     * @param stateModelName - the name of the state model that is to be changed
     * @return a method response.
     */
    public Response changeState(Time transactionTime, String stateName, String stateModelName, String comment,
            AccessPrivilege accessPrivilege) {
        return changeState(transactionTime, stateName, stateModelName, null, comment, accessPrivilege);
    }

    /**
     * Change the current state of the object. The transition for the change is specified as <code>null</code>, and a
     * new state instance is created with new versions of the input and output signal names specified as parameters to
     * the method.
     * 
     * @param stateName - the name of a the state to be made current
     * @param stateModelName - the name of the state model being referenced
     * @return a method response.
     */
    synchronized public Response changeState(Time transactionTime, String stateName, String stateModelName,
            STAInstance modifications, String comment, AccessPrivilege accessPrivilege) {
        return super.changeState(transactionTime, stateName, stateModelName, modifications, comment, accessPrivilege);
    }

    /**
     * Used to change the Flexible State Model of the managed categorical object.
     * 
     * @param transactionTime the current date and time for the object (used in transition/state transition assignment)
     * @param anPrimaryStateModel - the state model being referenced
     * @return a method response.
     */
    synchronized public Response changeFSM(Time transactionTime, String transName,
            FlexibleStateModel anPrimaryStateModel, String comment, AccessPrivilege accessPrivilege) {
        return super.changeFSM(transactionTime, transName, anPrimaryStateModel, comment, accessPrivilege);
    }

    /**
     * The returned vector contains only one string value for each active state model associated with the managed object.
     * To get the name of a specific state, use getCurrentStateName(String stateName).
     * 
     * @see #getCurrentStateName(String)
     * @return A list of current states
     */
    synchronized public java.util.Vector getCurrentStates() {
        return super.getCurrentStates();
    }

    /**
     * The method returns the current state of the given state model
     * 
     * @param stateModelName - the name of the state model being referenced
     * @return The ObjectState that is associated with the given state model
     */

    synchronized public ObjectState getCurrentState(String stateModelName) {
        return super.getCurrentState(stateModelName);
    }

    /**
     * Returns the name of the current state of the given state model.
     * 
     * @param stateModelName - the name of the state model being referenced
     * @return The current state name
     */
    synchronized public String getCurrentStateName(String stateModelName) {
        return super.getCurrentStateName(stateModelName);
    }

    synchronized public String getCurrentLocalizedStateName(String stateModelName) {
        return super.getCurrentLocalizedStateName(stateModelName);
    }

    /**
     * Adds a transition event listener for this object.
     * 
     * @param listener - A transition event listener
     */
    synchronized public void addTransitionEventListener(
            com.allevia.compatibility.event.ITransitionEventListener listener) {
        super.addTransitionEventListener(listener);
    }

    /**
     * Removes a transition event listener for this object.
     * 
     * @param listener - A transition event listener
     */
    synchronized public void removeTransitionEventListener(
            com.allevia.compatibility.event.ITransitionEventListener listener) {
        super.removeTransitionEventListener(listener);
    }

    /**
     * The pre transition event listener list is cycle through and each are asked to test based on the specific
     * transition currently applied. If any listener fails, the transition will not be applied. If a listener encounters
     * an error the test of transition is automatically considered a failure.
     * 
     * @param transitionName - the name of the transition to be checked
     * @param stateModelName - the name of the state model being referenced
     * @return A method response.
     */

    public Response testPreTransitionEventListeners(String transitionName, String stateModelName) {
        // The null cast picks the three-argument overload in the superclass, meaning no
        // modifications.
        return super.testPreTransitionEventListeners(transitionName, stateModelName, (STAInstance) null);
    }

    /**
     * The pre transition event listener list is cycle through and each are asked to test based on the specific
     * transition currently applied. If any listener fails, the transition will not be applied. If a listener encounters
     * an error the test of transition is automatically considered a failure.
     * 
     * @param transitionName - the name of the transition to be checked
     * @param stateModelName - the name of the state model being referenced
     * @return A method response.
     */

    public Response testPreTransitionEventListeners(String transitionName, String stateModelName,
            STAInstance modifications) {
        return super.testPreTransitionEventListeners(transitionName, stateModelName, modifications);
    }

    /**
     * Returns the Flexible State Model for the requested state model name.
     * 
     * @param stateModelName - the name of the state model being referenced
     * @return A Flexible State Model object that is associated with the given state model name.
     */
    synchronized public com.allevia.compatibility.client.FlexibleStateModel getFlexibleStateModel(
            String stateModelName) {
        return super.getFlexibleStateModel(stateModelName);
    }

    /**
     * Returns true if the semantic property is defined for the current state rule contained in the specified <code>
     * stateModelName</code> named.
     * 
     * @param stateModelName - the name of the state model being referenced
     * @param instanceQuery - the requested semantic property to be test for.
     * @return true if semantic property is found, false otherwise.
     */

    synchronized public boolean isSemanticPropertyDefinedForCurrentState(String stateModelName,
            SemanticProperty instanceQuery) {
        return super.isSemanticPropertyDefinedForCurrentState(stateModelName, instanceQuery);
    }

    /**
     * Links carrier items to DCarrierClassCarrier records and resolves each record's carrier when
     * the items are loaded.
     */
    class CarrierItemSupport extends ClassItemSupport {
        CarrierItemSupport(AbstractClient aClient, DCarrierClassCarrier[] base) {
            super(aClient, base);
        }

        protected Class getInnerType() {
            return DCarrierClassCarrier.class;
        }

        protected Object toInnerData(Object theItem) {
            ClassItem ent = (ClassItem) theItem;
            return (DCarrierClassCarrier) ent.getInnerData();
        }

        protected Object fromInnerData(Object innerData) {
            ClassItem ent = new ClassItem((DCarrierClassCarrier) innerData);
            super.populateItemObject(ent);
            return ent;
        }

        protected ClassItem addObject(Keyed component) {
            // Every added carrier gets a fresh link record; the support fills in the carrier's
            // key.
            return super.addObject(component, new DCarrierClassCarrier());
        }

        /**
         * Overriden so as lazy fetch can be properly done when setting inner data.
         */
        protected void setInnerData(Object[] data) {
            // Null data leaves the existing item list unchanged instead of clearing it.
            if (data == null) {
                return;
            }
            objects = new java.util.Vector(data.length);
            //fetch the carriers to resolve the item objects
            Vector carriers = getInnerCarriers();

            for (int i = 0; i < data.length; i++) {
                ClassItem removable = new ClassItem((DCarrierClassCarrier) data[i]);
                // Only items that do not already carry their carrier are resolved.
                if (data[i] != null && removable.getItemObject() == null) {
                    Object temp = getCarrier(carriers, (DCarrierClassCarrier) data[i]);
                    if (temp != null) {
                        removable.setItemObject(temp);
                    }
                }
                // A null entry is skipped, but a ClassItem was already built for it above, so its
                // constructor must accept null.
                if (data[i] != null)
                    objects.add(removable);
            }
        }

        private Object getCarrier(Vector carriers, DCarrierClassCarrier dcarrierclasscarrier) {
            // First searches the prefetched list by key; this is a linear scan, so the cost grows
            // with the number of items times the number of carriers.
            if (carriers != null) {
                for (int j = 0; j < carriers.size(); j++) {
                    Carrier dcarrier = (Carrier) carriers.get(j);
                    if (dcarrierclasscarrier.getObjectKey() == dcarrier.getKey()) {
                        return dcarrier;
                    }
                }
            }
            try {
                // If the carrier is not in the list, its audit revisions are asked for with
                // Integer.MAX_VALUE as the limit and the first entry is taken; an empty result or
                // an error gives null.
                List result = CarrierClass.this.getServerImpl().getCarrierManager().getAuditRevisions(
                        dcarrierclasscarrier.getObjectKey(), Integer.MAX_VALUE);
                return result.isEmpty() ? null : result.get(0);
            } catch (AlleviaException e) {
                return null;
            }
        }
    }
}
