package com.allevia.compatibility.client;

import com.allevia.compatibility.event.ITransitionEventListener;
import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DPallet;
import com.allevia.plantops.common.dataobjects.DSTAInstance;
import com.allevia.plantops.common.dataobjects.IUDAccessControlled;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;
import java.util.Vector;

/**
 * A pallet that can contain sublots and other pallets.
 *
 */
public class Pallet extends Categorical implements IBoundObject, INamedUDA, Serializable, IUpdateDeleteAccessControlled, IStatefulObject, ILinkObject, IPalletStorage, ISublotStorage {
    
    /**
     * The data object associated with this object.
     */
    private DPallet dPallet;

    /**
     * An instance of the <code>UDAInstance</code> class used to support
     * user-defined attributes. This implementation details allows
     * this upper level class to borrow/share the user-defined 
     * support routines.
     */
    private transient UDAInstance udaSupport;

    /**
     * An instance of the <code>KeyedSupport</code> class that allows
     * the sharing of the <code>Sublot</code> relationship functionality.
     */
     private transient KeyedSupport sublotSupport; 

    /**
     * An instance of the <code>KeyedSupport</code> class that allows
     * the sharing of the <code>Pallet</code> relationship functionality.
     */
     private transient KeyedSupport palletSupport; 

    /**
     * Creates an unsaved pallet around a fresh data object and flags it new, so the first save
     * goes through the manager as a new pallet.
     */
    protected Pallet(Server server) {
        this(new DPallet(), server);
        markNew();
    }

    /**
     * Create an instance of the <code>Pallet</code> class.
     *
     * @param dPallet an instance of the <code>DPallet</code> class representing
     *                this object.
     * @param server The Server this object is from. 
     */
    protected Pallet(DPallet dPallet, Server server) {
        // The superclass is built first so that getServer(), getName() and getKey() work when the
        // support objects are set up below.
        super(dPallet, server);
        this.dPallet = dPallet;
        // The support objects are built from the same data object that the superclass and the
        // field now hold.
        initialize(dPallet);
    }

    /**
     * The support objects are transient, so they are rebuilt from the restored data object. The
     * copy is then cached with the default server, not with the server the original came from.
     */
    private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
        in.defaultReadObject();
        initialize(dPallet);
        ServerImpl.getDefaultServer().getPalletManager().addObjectToCache(this);
    }

    /**
     * This copies the current user-defined attribute values into dPallet before it is written.
     * Those values live in the transient udaSupport and would otherwise be lost.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        getInnerData();
        out.defaultWriteObject();
    }

    /**
     * Initialize the various instance components.
     *
     * @param dPallet an instance of the <code>DPallet</code> class representing
     *              this object.
     */
    private void initialize(DPallet dPallet) {
        //Construct an instance of the UDASupport class that will manage the
        //various user-defined attributes associated with the Pallet.
        udaSupport = new UDAInstance(this, dPallet.getUserDefinedAttributes());

        // Add an instance of the sublot support object to enable the use of the
        // containedSublot routines.
        initSublotSupport();

        // Add an instance of the pallet support object to enable the use of the
        // containedPallet routines.
        initPalletSupport();
    }

    /**
     * Create the sublot support, or refresh its filter if it
     * already exists.
     */
    private void initSublotSupport() {
        // The filter is limited to this pallet's key only when the pallet has a name. Without a
        // name, the filter has no pallet condition at all.
        SublotFilter pf = new SublotFilter(getServer());
        if (getName() != null) {
            pf.forPalletKeyEqualTo(this.getKey());
        }
        // An existing support object is kept and only gets the new filter, so callers holding it
        // still see the same instance.
        if (sublotSupport == null) {
            sublotSupport = new KeyedSupport(Sublot.class, this, pf);
        }
        else {
            sublotSupport.setFilter(pf);
        }
    }

    /**
     * Create the pallet support, or refresh its filter if it
     * already exists.
     */
    private void initPalletSupport() {
        // This is the same rule as for sublots: contained pallets are matched by container key,
        // and only when this pallet has a name.
        PalletFilter pf = new PalletFilter(getServer());
        if (getName() != null) {
            pf.forContainerKeyEqualTo(this.getKey());
        }
        // The support object is created once and then only refiltered.
        if (palletSupport == null) {
            palletSupport = new KeyedSupport(Pallet.class, this, pf);
        }
        else {
            palletSupport.setFilter(pf);
        }
    }


    /**
     * Return the actual object type of this object. i.e. "Pallet".
     *
     * @return the object type.
     */
    public String getClassType() {
        return "Pallet";
    }

    /**
     * Return an instance of the <code>DPallet</code> object.
     *
     * @return an instance of the <code>DPallet</code> object. 
     */
    protected Object getInnerData() {
        // The superclass state is synced first, then the UDA values are pushed into dPallet.
        // Serialization and the privilege accessors rely on this call returning an up-to-date
        // dPallet.
        super.getInnerData();
        dPallet.setUserDefinedAttributes(udaSupport.getInnerData());
        return dPallet;
    }


    /**
     * Replace the current instance of the <code>DPallet</code> object
     * with the instance provided.
     *
     * @param dPallet an instance of the <code>DPallet</code> object.
     */
    protected void setInnerData(DPallet dPallet) {
        super.setInnerData(dPallet);
        // The old UDA support is cleaned up only when data was previously attached. If the new
        // data is null, udaSupport stays null and the other supports keep their old filters.
        if (this.dPallet != null) {
            udaSupport.cleanup();
            udaSupport = null;
        }
        this.dPallet = dPallet;
        // The supports are rebuilt and listeners are told only when real data was supplied.
        if (this.dPallet != null) {
            initialize(this.dPallet);

            // Notify listeners that the underlying data object has been
            // replaced.
            fireRefreshed();
        }
    }


    /**
     * Return an instance of the <code>Vector</code> class representing the
     * sublots associated with this pallet.
     *
     * @return an <code>Vector</code> of <code>Sublot</code> objects. 
     */
    public synchronized Vector<Sublot> getContainedSublots() {
        // The caller gets an empty vector, never null, when there are no sublots or the lookup
        // fails. Failures are only logged.
        Vector<Sublot> sublots = new Vector<Sublot>();
        try {
            if (getName() == null) {
                return sublots;
            }
            // The filter is rebuilt on every call so it reflects the current name and key, for
            // example after a first save assigns a key.
            initSublotSupport();
            // A count query runs first, so nothing is loaded when the pallet is empty.
            long count = sublotSupport.getFilter().getCount();
            if (count > 0) {
               // The cache is reset before loading so that objects left from an earlier filter are
               // not returned.
               sublotSupport.reset();
               sublots = sublotSupport.getAllObjects();
            }
        }
        catch (Exception e) {
             EventLog.logException(e, this, "getContainedSublots("+getKey()+")");
        }
        return sublots;
    }

    private synchronized Vector<Sublot> getContainedSublotsIfLoaded() {
        return sublotSupport.getCachedObjects();
    }

    /**
     * Return the number of sublots associated with this pallet.
     *
     * @return the sublot count, or -1 if it could not be retrieved. 
     */
    public synchronized long getContainedSublotCount() {
        try {
            if (getName() == null) {
                return 0;
            }
            // The filter is refreshed before counting for the same reason as in
            // getContainedSublots.
            initSublotSupport();
            return sublotSupport.getFilter().getCount();
        }
        catch (Exception e) {
             EventLog.logException(e, this, "getContainedSublotCount("+getKey()+")");
        }
        return -1;
    }

    /**
     * Return an instance of the <code>Vector</code> class representing the
     * pallets associated with this pallet.
     *
     * @return an <code>Vector</code> of <code>Pallet</code> objects. 
     */
    public synchronized Vector<Pallet> getContainedPallets() {
        // This follows the same pattern as getContainedSublots: an empty vector on zero count or
        // on error, never null.
        Vector<Pallet> pallets = new Vector<Pallet>();
        try {
            if (getName() == null) {
                return pallets;
            }
            initPalletSupport();
            long count = palletSupport.getFilter().getCount();
            if (count > 0) {
               palletSupport.reset();
               pallets = palletSupport.getAllObjects();
            }
        }
        catch (Exception e) {
             EventLog.logException(e, this, "getContainedPallets("+getKey()+")");
        }
        return pallets;
    }

    private synchronized Vector<Pallet> getContainedPalletsIfLoaded() {
        return palletSupport.getCachedObjects();
    }


    /**
     * Delete the object from the Allevia system.
     *
     * @return an error <code>Response</code> object.
     */
    public Response delete(Time time, String reason) {
        // A null override means the pallet's own privileges apply.
        return delete(time, reason, null);
    }

    /**
     * Delete the object from the Allevia system.
     *
     * @return an error <code>Response</code> object.
     */
    public synchronized Response delete(Time time, String reason, AccessPrivilege apOverride) {
        // An empty Response means success. On failure the exception's Response is returned in its
        // place.
        Response response = new Response();
        try {
            Delete(time, reason, apOverride);
        }
        catch (AlleviaException dse) {
            response = dse.getResponse();
        }
        return response;
    }

    /**
     * Delete the object from the Allevia system.
     *
     * @throws AlleviaException should an error occur during the delete attempt. 
     */
    public void Delete(Time time, String reason) throws AlleviaException {
        Delete(time, reason, null);
    }

    /**
     * Delete the object from the Allevia system using the delete privilege
     * with Update/Delete Access control support.
     *
     * @param reason an optional textual reason for the change.
     *
     * @throws AlleviaException should an error occur during the delete attempt. 
     */
    public void DeleteWithCUDSupport(Time time, String reason) throws AlleviaException 
    {
        // The stored delete privilege is passed as the override.
        Delete(time, reason, getDeletePrivilegeWithCUDSupport());
    }

    /**
     * Delete the object in the Allevia system.
     *
     * @throws AlleviaException should an error occur during the delete attempt.
     */
    public synchronized void Delete(Time time, String reason, AccessPrivilege apOverride) throws AlleviaException {
        // fireDeleted runs only if the manager delete did not throw, so listeners never see a
        // failed delete.
        delete_(time, reason, apOverride);
        fireDeleted();
    }

    /**
     * Delete this object in the database through the pallet manager.
     *
     * @param time the transaction time
     *
     * @param reason an optional textual reason for the change.
     *
     * @param apOverride override access privilege
     *
     * @throws AlleviaException if the object could not be deleted
     */
    protected synchronized void delete_(Time time, String reason, AccessPrivilege apOverride) throws AlleviaException {
        getServerImpl().getPalletManager().delete(this, time, reason, apOverride);
    }

    /**
     * (Re-)Load the object from the database into this object.
     *
     * @throws AlleviaException if the object could not be refreshed
     */
    protected synchronized void refresh_() 
        throws AlleviaException {
        getServerImpl().getPalletManager().refresh(this);
    }

    /**
     * Save this object in the database. 
     *
     * @param time the transaction time.
     *
     * @param comment the optional comment supplied to the transaction
     *
     * @throws AlleviaException if the object could not be saved
     */
    protected synchronized void save_(Time time, String comment, AccessPrivilege apOverride) throws AlleviaException {
        getServerImpl().getPalletManager().save(this, time, comment, apOverride);
    }


    /**
     * Return the cross-reference results for this object.
     */
    public synchronized Response xref() {
        // An empty Response is kept on failure; on success the result is the XRefResults.
        Response response = new Response();
        try {
            response.setResult(xref_());
        }
        catch (AlleviaException dse) {
            response = dse.getResponse();
        }
        return response;
    }

    /**
     * Return the cross-reference results for this object.
     */
    protected XRefResults xref_() throws AlleviaException {
        return getServerImpl().getPalletManager().xref(this);
    }


    /**
     * Save the object to the Allevia system.
     *
     * @return an error <code>Response</code> object. 
     */
    public Response save() {
       // Null time, comment and privilege are passed through to the three-argument save.
       return save(null, null, null);
    }

    /**
     * Save the object to the Allevia system.
     *
     * @return an error <code>Response</code> object. 
     */
    public Response save(AccessPrivilege pCUD) {
       return save(null, null, pCUD);
    }

    /**
     * Returns true if the other object is a pallet with the same key, or,
     * for unsaved pallets, the very same object.
     */
    public boolean equals(Object pallet) {
        // Unsaved pallets (key 0 or below) are equal only to themselves, so two new pallets are
        // never equal. Saved pallets compare by key, even across different instances.
        boolean result = false;
        if (pallet instanceof Pallet) {
            if (dPallet.getKey() <= 0) {
                result = (this == (Pallet)pallet);
            } else {
                result = (dPallet.getKey() == ((Pallet)pallet).getKey());
            }                
        }
        return result;
    }

    /**
     * Append the links of this object's current states to the given list.
     */
    public void getLinkedObject(List all) {
        // This adds links for every current state of this object.
        this.appendLinks(all, getCurrentStates());
    }

    /**
     * Return the instance of the <code>UDAInstance</code> object for this
     * instance.
     *
     * @return an instance of the <code>UDAInstance</code> object for this
     *         instance.
     */
    protected UDAInstance getUDA() {
        return udaSupport;
    }

    /**
     * Return the value of the user-defined attribute with the
     * specified name.
     *
     * @param udaName the name of the user-defined attribute required.
     *
     * @throws AlleviaException if the user-defined attribute is not
     *                            associated with this object.
     */
    public synchronized Object getUDA(String udaName) throws AlleviaException {
        return udaSupport.getUDA(udaName);
    }

    /**
     * Set the value of the user-defined attribute with the name specified.
     *
     * @param value the value for the user-defined attribute.
     * @param udaName the name of the user-defined attribute to set.
     *
     * @throws AlleviaException if the user-defined attribute is not
     *                            associated with this object.
     */
    public synchronized void setUDA(Object value, String udaName)
        throws AlleviaException {
        // This delegates to the UDA support. An unknown name raises AlleviaException.
        udaSupport.setUDA(value, udaName);
    }

    /**
     * Return the value of the name attribute.
     *
     * @return the pallet name.
     */
    public synchronized String getName() {
        return super.getName();
    }


    public synchronized short getPalletType() {
        return dPallet.getPalletType();
    }

    public synchronized void setUpdatePrivilege(AccessPrivilege apUpdate) {
        // The old key is read before the change so that listeners receive both values.
        long oldkey = ((IUDAccessControlled)getInnerData()).getUpdatePrivilegeKey();
        // A null privilege is stored as key -1.
        long newkey = (apUpdate == null) ? -1 : apUpdate.getKey();
        ((IUDAccessControlled)getInnerData()).setUpdatePrivilegeKey(newkey);
        fireAccessPrivilegeChanged("updatePrivilegeKey", oldkey, newkey);        
    }        
    
    public synchronized void setDeletePrivilege(AccessPrivilege apDelete) {
        // A null privilege is stored as -1, the same as for the update privilege.
        long oldkey = ((IUDAccessControlled)getInnerData()).getDeletePrivilegeKey(); 
        long newkey = (apDelete == null) ? -1 : apDelete.getKey();
        ((IUDAccessControlled)getInnerData()).setDeletePrivilegeKey(newkey);
        fireAccessPrivilegeChanged("deletePrivilegeKey", oldkey, newkey);        
    }        

    public synchronized AccessPrivilege getUpdatePrivilege() { 
        AccessPrivilege result = null;
        try {
            // On lookup failure the error is logged and null is returned, the same as when no
            // privilege is set.
            result = (AccessPrivilege)
                getServerImpl().getAccessPrivilegeManager().
                getObject(((IUDAccessControlled)getInnerData()).getUpdatePrivilegeKey());
        } catch (AlleviaException dse) {
            EventLog.logException(dse, this, "getUpdatePrivilege()");
        }
        return result; 
    }
    public synchronized AccessPrivilege getDeletePrivilege() {
        AccessPrivilege result = null;
        try {        
            // This logs and returns null on failure, like getUpdatePrivilege.
            result = (AccessPrivilege)
                getServerImpl().getAccessPrivilegeManager().
                getObject(((IUDAccessControlled)getInnerData()).getDeletePrivilegeKey());
        } catch (AlleviaException dse) {
            EventLog.logException(dse, this, "getDeletePrivilege()");
        }
        return result; 
    }

    /**
     * Set the value of the name attribute.
     *
     * @param name the pallet name.
     */
    public synchronized void setName(String name) {
        // The old name is captured first. The event then carries the value read back after the
        // set, not the raw argument.
        String oldName = getName();
        dPallet.setName(name);
        firePropertyChange("name", oldName, getName());
    }

    /**
     * Set the pallet's type.
     *
     * @param palletType the pallet type
     */
    public synchronized void setPalletType(Short palletType) {
        // The argument is unboxed, so a null palletType throws NullPointerException before
        // anything changes.
        short oldPalletType = dPallet.getPalletType();
        dPallet.setPalletType(palletType.shortValue());
        firePropertyChange("palletType", oldPalletType, getPalletType());
    }

    /**
     * Add the <code>Sublot</code> to the collection of sublots currently
     * associated with this pallet.
     *
     * @param sublot the <code>Sublot</code> to be added.
     */
    public synchronized Response addSublot(Time time, Sublot sublot, String l, AccessPrivilege apOverride) {
        Response response = new Response();
        // A null sublot does nothing and returns an empty Response.
        if (sublot != null) {
            response = addSublots(time, new Sublot[] { sublot }, l, apOverride);
        }
        return response;
    }

    /**
     * Add the specified collection of <code>Sublot</code>'s to this
     * <code>Pallet</code>.
     *
     * @param sublots an array of the <code>Sublot</code>'s to be added.
     */
    public synchronized Response addSublots(Time time, Sublot [] sublots, String l, AccessPrivilege apOverride) {
        Response response = new Response();
        // A null or empty array returns an empty Response without calling the server.
        if (sublots != null && sublots.length != 0) {
            try {
                addSublots_(time, sublots, l, apOverride);
            }
            catch (AlleviaException dse) {
                response = dse.getResponse();
            }
        }
        return response;
    }

    /**
     * Add the specified collection of <code>Sublot</code>s to this
     * <code>Pallet</code>.
     *
     * @param sublots an array of the <code>Sublot</code>'s to be added.
     */
    private void addSublots_(Time time, Sublot [] sublots, String l, AccessPrivilege apOverride)
        throws AlleviaException {
        // The server call comes first. The local cache and the sublot back-pointers change only if
        // it does not throw.
        User currentUser = getServerImpl().getUserManager().getCurrentUser();

        getServerImpl().getPalletManager().addSublotsToPallet(time,currentUser,this,sublots,l,apOverride);
        sublotSupport.addObjects(sublots);

        // Set the pointer on each sublot to this pallet.
        setPalletContainerForSublots(sublots);
    }

    /**
     * Set the pallet container for the specified array of sublots.  This
     * is used to allow navigation from any sublot back to it's pallet.
     *
     * @param sublots the array of sublots to update with the specified pallet.
     */
    private void setPalletContainerForSublots(Sublot [] sublots) {
        // The private callers never pass null or an empty array, but the guard keeps this safe to
        // reuse.
        if (sublots == null || sublots.length == 0) {
            return;
        }
        for (int x=0; x<sublots.length; x++) {
            // Each sublot is pointed at this pallet so it can navigate back to its container.
            sublots[x].setPallet(this);
        }
    }

    /**
     * Reset or clear the current pallet container for the specified array of sublots,
     * so that removed sublots no longer refer to this pallet.
     *
     * @param sublots the array of sublots to clear.
     */
    private void removePalletContainerForSublots(Sublot [] sublots) {
        if (sublots == null || sublots.length == 0) {
            return;
        }
        for (int x=0; x<sublots.length; x++) {
            // This is the counterpart of setPalletContainerForSublots, used after a successful
            // removal.
            sublots[x].resetPallet();  // clear container info
        }
    }

    /**
     * Add the specified array of <code>Sublot</code> objects to this pallet,
     * applying the given transition.
     *
     * @param sublots an array of the <code>Sublot</code>'s to be added.
     */
    public synchronized Response addSublots(Time time, Sublot [] sublots, String l, AccessPrivilege apOverride, 
                                            String targetState, String triggeringEvent, STAInstance staInstance) {

        Response response = new Response();
        // The transition variant also returns at once on a null or empty array, so no transition
        // is applied.
        if (sublots == null || sublots.length == 0) {
            return response;
        }

        try {
            // Setup the currentUser and sta instance objects required.
            User currentUser = getServerImpl().getUserManager().getCurrentUser();
            // A null STA instance is passed as null data, with no transition instance data.
            DSTAInstance dStaInstance = null;
            if (staInstance != null) {
                dStaInstance = ((DSTAInstance)staInstance.getInnerData());
            }

            // The membership change and the transition go in one manager call. The local state is
            // updated only after it succeeds.
            getServerImpl().getPalletManager().addSublotsToPalletWithTransition(time, currentUser, this, sublots, l, apOverride, targetState, triggeringEvent, dStaInstance);

            sublotSupport.addObjects(sublots);

            // Set the pointer on each sublot to this pallet.
            setPalletContainerForSublots(sublots);
        }
        catch (AlleviaException dse) {
            response = dse.getResponse();
        }

        return response;
    }


    /**
     * Add the <code>Pallet</code> to the collection of pallets currently
     * associated with this pallet.
     *
     * @param pallet the <code>Pallet</code> to be added.
     */
    public synchronized Response addPallet(Time time, Pallet pallet, String l, AccessPrivilege apOverride) {
        Response response = new Response();
        // A null pallet does nothing and returns an empty Response.
        if (pallet == null) {
            return response;
        }
        try {
            User currentUser = getServerImpl().getUserManager().getCurrentUser();
            // The single pallet is wrapped so the same array-based manager call and cache update
            // are used.
            Pallet pals[] = new Pallet[] { pallet };
            getServerImpl().getPalletManager().addPalletsToPallet(
                          time, currentUser, this, pals, l, apOverride);
            palletSupport.addObjects(pals);

            // The container of the added pallet is left unchanged.
        }
        catch (AlleviaException dse) {
            response = dse.getResponse();
        }
        return response;
    }

    /**
     * Add the specified collection of <code>Pallet</code>s to this
     * <code>Pallet</code>.
     *
     * @param pallets an array of the <code>Pallet</code>'s to be added.
     */
    public synchronized Response addPallets(Time time, Pallet [] pallets, String l, AccessPrivilege apOverride) {
        Response response = new Response();
        // A null or empty array returns an empty Response with no server call.
        if (pallets == null || pallets.length == 0) {
            return response;
        }

        try {
            addPallets_(time, pallets, l, apOverride);
        }
        catch (AlleviaException dse) {
            response = dse.getResponse();
        }
        return response;
    }

    /**
     * Helper that implements the actual add pallets routine.
     * @param time the adding time
     * @param pallets the pallets to be added
     * @param l the optional label
     * @param apOverride  override access privilege 
     */
    private synchronized void addPallets_(Time time, Pallet [] pallets,
                                                String l, AccessPrivilege apOverride)
        throws AlleviaException {

        // Exceptions propagate to addPallets, which converts them into a Response.
        User currentUser = getServerImpl().getUserManager().getCurrentUser();

        // Add the pallets to the pallet ...
        getServerImpl().getPalletManager().addPalletsToPallet(time, currentUser, this, pallets, l, apOverride);

        // Reset/Apply the collective set of pallets to the support.
        palletSupport.addObjects(pallets);
    }


    /**
     * Add the specified collection of <code>Pallet</code>s to this
     * <code>Pallet</code>, applying the given transition.
     *
     * @param pallets an array of the <code>Pallet</code>'s to be added.
     */
    public synchronized Response addPallets(Time time, Pallet [] pallets, String l, AccessPrivilege apOverride, 
                                            String targetState, String triggeringEvent, STAInstance staInstance ) {
        Response response = new Response();
        if (pallets == null || pallets.length == 0) {
            return response;
        }

        // Get the user and sta instance objects required.
        try {
            User currentUser = getServerImpl().getUserManager().getCurrentUser();
            DSTAInstance dStaInstance = null;
            if (staInstance != null) {
                dStaInstance = ((DSTAInstance)staInstance.getInnerData());
            }

            // The cache is updated only after the manager call succeeds. Contained pallets get no
            // back-pointer, unlike sublots.
            getServerImpl().getPalletManager().addPalletsToPalletWithTransition(
                time, currentUser, this, pallets, l, apOverride, targetState, triggeringEvent, dStaInstance);
            palletSupport.addObjects(pallets);
        }
        catch (AlleviaException dse) {
            response = dse.getResponse();
        }

        return response;
    }


    /**
     * Apply the named transition to this object and persist the new state
     * immediately to the database.
     */
    public Response applyTransition(Time time, String fsm, String event, 
                                 String l, AccessPrivilege apOverride) {
        // This delegates to the full overload with no instance data.
        STAInstance staInstance = null;
        return applyTransition(time, fsm, event, staInstance, l, apOverride);
    }

    /**
     * (Assuming this object is registered for the given FSM) Apply the named transition to this object
     * and persist it immediately in the database with the given label and access privilege.
     *
     * @param time the date and time of the transition application.
     * @param fsm the name of the FSM.
     * @param event the name of the transition to apply.
     * @param staInstance the attached data object then used by event handlers to process
     *                    the program instance data associated with this transition.
     * @param l the caption or label of the transition.
     * @param apOverride override access privilege.
     */
    public synchronized Response applyTransition(Time time, String fsm, String event,
                                    STAInstance staInstance, String l, AccessPrivilege apOverride) {
        return super.applyTransition(time, fsm, event, staInstance, l, apOverride);
    }

    /**
     * Apply the named state to this object with our FSM and persist the new state
     * immediately to the database.
     *
     * @param time the date and time of the state change.
     * @param fsm the name of the FSM.
     * @param state the name of the target state.
     * @param l the caption or label of the change.
     * @param apOverride override access privilege.
     */
    public Response changeState(Time time, String fsm, String state, String l, AccessPrivilege apOverride) {
        // This delegates to the full overload with no instance data.
        STAInstance staInstance = null;
        return changeState(time, fsm, state, staInstance, l, apOverride);
    }

    /**
     * (Assuming this object is registered for the given FSM) Change this object's state and persist it immediately
     * in the database with the given label and access privilege.
     *
     * @param time the date and time of the state change.
     * @param fsm the name of the FSM.
     * @param state the name of the target state.
     * @param staInstance the attached data object then used by event handlers to process
     *                    the program instance data associated with this change.
     * @param l the caption or label of the change.
     * @param apOverride override access privilege.
     */
    public synchronized Response changeState(Time time, String fsm, String state,
                        STAInstance staInstance, String l, AccessPrivilege apOverride) {
        return super.changeState(time, fsm, state, staInstance, l, apOverride);
    }

    /**
     * (Assuming this object is registered for the given FSM) Change this object's FSM to another one.
     */
    public synchronized Response changeFSM(Time time, String l, FlexibleStateModel toFsmObj,
                                     String fromFsmName, AccessPrivilege apOverride) {
        return super.changeFSM(time, l, toFsmObj, fromFsmName, apOverride);
    }

    /**
     * Return the current states for this object.
     *
     * @return the current states for this object
     */
    public synchronized Vector getCurrentStates() {
        return super.getCurrentStates();
    }

    /**
     * @param fsmName FSM to get state on.
     * return the current ObjectState based on the name FSM
     */
    public synchronized ObjectState getCurrentState(String fsmName) {
        return super.getCurrentState(fsmName);
    }

    /**
     * @param fsmName FSM to get state on.
     * return the current state name based on the name FSM
     */
    public synchronized String getCurrentStateName(String fsmName) {
        return super.getCurrentStateName(fsmName);
    }

    /**
     * @param fsmName FSM to get state on.
     * return the current localized state name based on the name FSM
     */
    public synchronized String getCurrentLocalizedStateName(String fsmName) {
        return super.getCurrentLocalizedStateName(fsmName);
    }

    /**
     * Associate the specified <code>TransitionEventListener</code> with this object. This listener will
     * be notified of all state information changes to this object.
     *
     * @param listener the <code>TransitionEventListener</code> to add.
     */
    public synchronized void addTransitionEventListener(ITransitionEventListener listener) {
        super.addTransitionEventListener(listener);
    }

    /**
     * Remove the specified <code>TransitionEventListener</code> from this
     * object.
     *
     * @param listener the <code>TransitionEventListener</code> to be removed.
     */
    public synchronized void removeTransitionEventListener(ITransitionEventListener listener) {
        super.removeTransitionEventListener(listener);
    }

    /**
     * Tests all pre-transition event listeners for the given transitionName.
     * Returns a Response describing any problem with the given transition.
     */
    public Response testPreTransitionEventListeners(String transitionName, String targetStateName) {
        // This delegates with no STA instance data.
        return super.testPreTransitionEventListeners(transitionName, targetStateName, null);
    }

     /**
     * Tests all pre-transition event listeners for the given transitionName.
     * Returns a Response describing any problem with the given transition.
     *
     * @param transitionName  The event to simulate.
     * @param targetStateName The state to simulate moving to.
     * @param staInstance instance data to simulate.
     */
    public Response testPreTransitionEventListeners(String transitionName, String targetStateName, STAInstance staInstance) {
        return super.testPreTransitionEventListeners(transitionName, targetStateName, staInstance);
    }

    /**
     * @return the memory representation of the FlexibleStateModel (FSM) as associated to this object
     * given a name of the FSM.
     */
    public synchronized FlexibleStateModel getFlexibleStateModel(String fsmName) {
        return super.getFlexibleStateModel(fsmName);
    }

    /**
     * Check to see if the semantic property is defined for the current state of this object
     * for the given FSM. 
     *
     * @param fsmName FSM to apply logic to.
     * @param property the SemanticProperty in question.
     *
     * @return true if the semantic property exists in the current state
     *         applicable to this object (false otherwise).
     * @see SemanticProperty
     */
    public synchronized boolean isSemanticPropertyDefinedForCurrentState(String fsmName, SemanticProperty property) {
        return super.isSemanticPropertyDefinedForCurrentState(fsmName, property);
    }

    /**
     * Remove the specified <code>Sublot</code> from the collection of sublots
     * currently associated with this pallet.
     *
     * @param sublot the <code>Sublot</code> to be removed.
     */
    public synchronized Response removeSublot(Time time, Sublot sublot, String label, AccessPrivilege apOverride) {
        // Return an empty response if there is no Sublot object.
        if (sublot == null) {
            // A null sublot returns an empty Response with no server call.
            return new Response();
        }

        Response response = new Response();
        try {
            // Get the current user.
            User currentUser = getServerImpl().getUserManager().getCurrentUser();
            Sublot for_removal[] = { sublot };

            // The local cache and back-pointer are changed only after the server removal succeeds.
            getServerImpl().getPalletManager().removeSublotsFromPallet(time, currentUser, this, for_removal, label, apOverride);
            sublotSupport.removeObjects(for_removal);

            // Clear the pallet container info on each sublot
            removePalletContainerForSublots(for_removal);
        }
        catch (AlleviaException dse) {
            response = dse.getResponse();
        }

        return response;
    }

    /**
     * Remove the specified <code>Pallet</code> from the collection of pallets
     * currently associated with this pallet.
     *
     * @param pallet the <code>Pallet</code> to be removed.
     */
    public synchronized Response removePallet(Time time, Pallet pallet, String label, AccessPrivilege apOverride) {
        // Return an empty response if there is no pallet object.
        if (pallet == null) {
            return new Response();
        }

        Response response = new Response();
        try {
            // Get the current user.
            User currentUser = getServerImpl().getUserManager().getCurrentUser();
            Pallet for_removal[] = { pallet };

            getServerImpl().getPalletManager().removePalletsFromPallet(time, currentUser, this, for_removal, label, apOverride);

            // Remove the collective set of pallets from the support.
            palletSupport.removeObjects(for_removal);
        }
        catch (AlleviaException dse) {
            response = dse.getResponse();
        }
        return response;
    }

    /**
     * Remove the specified array of <code>Sublot</code> objects from the pallet.
     *
     * @param sublots an array of <code>Sublot</code>
     *                objects that have to be removed.
     */
     public synchronized Response removeSublots(Time time, Sublot [] sublots, String label, AccessPrivilege apOverride)
        throws AlleviaException {

        // A null or empty array returns an empty Response with no server call.
        if (sublots == null || sublots.length == 0) {
            return new Response();
        }
        User currentUser = getServerImpl().getUserManager().getCurrentUser();

        Response response = new Response();
        try {
            // Perform the actual updates on the set of sublots.
            getServerImpl().getPalletManager().removeSublotsFromPallet(time, currentUser, this, sublots, label, apOverride);

            // Remove the collective set of sublots from the support.
            sublotSupport.removeObjects(sublots);

            // Clear the sublot's pallet container pointers.
            removePalletContainerForSublots(sublots);
        }
        catch (AlleviaException dse) {
            response = dse.getResponse();
        }
        
        return response;
    }

    /**
     * Remove the specified array of <code>Sublot</code> objects from the pallet,
     * applying the given transition.
     *
     * @param sublots an array of <code>Sublot</code>
     *                objects that have to be removed.
     */
    public synchronized Response removeSublots(Time time, Sublot [] sublots, String label, AccessPrivilege apOverride, 
                                           String targetState, String triggeringEvent, STAInstance staInstance)
        throws AlleviaException {

        if (sublots == null || sublots.length == 0) {
            return new Response();
        }
        User currentUser = getServerImpl().getUserManager().getCurrentUser();

        // Get and setup the sta instance object required.
        DSTAInstance dStaInstance = null;
        // The STA instance data is unwrapped before the call. Null means no instance data.
        if (staInstance != null) {
            dStaInstance = ((DSTAInstance)staInstance.getInnerData());
        }

        Response response = new Response();
        try {
            // Perform the actual updates on the set of sublots.
            getServerImpl().getPalletManager().removeSublotsFromPalletWithTransition(time, currentUser, this, sublots, label, apOverride, targetState, triggeringEvent, dStaInstance);

            // Remove the collective set of sublots from the support.
            sublotSupport.removeObjects(sublots);

            // Clear the sublot's pallet container pointers.
            removePalletContainerForSublots(sublots);
        }
        catch (AlleviaException dse) {
            response = dse.getResponse();
        }
        
        return response;
    }

    /**
     * Remove the specified array of <code>Pallet</code> objects from the pallet.
     *
     * @param user the <code>User</code> responsible for the removal
     * @param pallets an array of <code>Pallet</code>
     *                objects that have to be removed.
     */
    public synchronized Response removePallets(Time time, User user, Pallet [] pallets, String label, AccessPrivilege apOverride)
        throws AlleviaException {

        // Return an empty Response if the array is null or empty.
        if (pallets == null || pallets.length == 0) {
             // A null or empty array returns an empty Response with no server call.
             return new Response();
        }
        Response response = new Response();
        try {
            // The caller-supplied user is used here, not the current user as in the sublot
            // methods.
            getServerImpl().getPalletManager().removePalletsFromPallet(time, user, this, pallets, label, apOverride);

            // Remove the collective set of pallets from the support.
            palletSupport.removeObjects(pallets);
        }
        catch (AlleviaException dse) {
            response = dse.getResponse();
        }
        return response;
    }

    /**
     * Remove the specified array of <code>Pallet</code> objects from the pallet,
     * applying the given transition.
     *
     * @param user the <code>User</code> responsible for the removal
     * @param pallets an array of <code>Pallet</code>
     *                objects that have to be removed.
     */
    public synchronized Response removePallets(Time time, User user, Pallet [] pallets, 
                                           String label, AccessPrivilege apOverride,
                                           String targetState, String triggeringEvent, STAInstance staInstance)
        throws AlleviaException {

        // Return an empty Response if the array is null or empty.
        if (pallets == null || pallets.length == 0) {
             return new Response();
        }
        Response response = new Response();

        // Setup the sta instance object required.
        DSTAInstance dStaInstance = null;
        if (staInstance != null) {
            dStaInstance = ((DSTAInstance)staInstance.getInnerData());
        }

        try {
            // The cache is updated only after the removal with the transition succeeds.
            getServerImpl().getPalletManager().removePalletsFromPalletWithTransition(time, user, this, pallets, label, apOverride, targetState, triggeringEvent, dStaInstance);

            // Remove the collective set of pallets from the support.
            palletSupport.removeObjects(pallets);
        }
        catch (AlleviaException dse) {
            response = dse.getResponse();
        }
        return response;
    }

    /**
     * Return a count all pallets contained by this pallet.
     *
     * @return an <code>long</code> representing the number of contained pallets
     *
     * @throws AlleviaException should an error occur during the retrieval operation.
     */
    public synchronized long getContainedPalletCount() throws AlleviaException {
        // Unlike getContainedSublotCount, failures are thrown rather than logged and turned into
        // -1.
        if (getName() == null) {
            return 0;
        }
        initPalletSupport();
        return palletSupport.getFilter().getCount();
    }
}
