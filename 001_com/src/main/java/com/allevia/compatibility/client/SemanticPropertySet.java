package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.Time;
import com.allevia.compatibility.utility.ErrorHandling;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DSemanticPropertySet;
import com.allevia.plantops.common.dataobjects.IUDAccessControlled;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Calendar;
import java.util.List;
import java.util.Vector;

/**
 * A Semantic Property Set (SPS) is a collection of Semantic Properties (SP).
 * States and state transitions in Flexible State Models (FSM) can be attached
 * to SPSs.
 */
public class SemanticPropertySet extends Categorical implements ILinkObject, INamedUDA, IUpdateDeleteAccessControlled, Serializable {

    // the wrapped data object
    private DSemanticPropertySet dSemanticPropertySet;
    /**
     * Transient, so these helpers are not serialized; readObject and setInnerData rebuild them
     * from the wrapped data object.
     */
    private transient SemanticPropertyRefListSupport pSetItemSupport;
    private transient UDAInstance udaSupport;

    protected SemanticPropertySet (Server server) {
        this(new DSemanticPropertySet(), server);
        markNew();
    }

    /**
     * The wrapped data object is shared with the superclass and kept in a field here, so both
     * views refer to the same instance.
     */
    protected SemanticPropertySet(DSemanticPropertySet sProperty, Server server) {
        super(sProperty, server);
        this.dSemanticPropertySet = sProperty;
        // This has to run after the field is assigned, because initialize reads the UDA values and
        // SP keys from it.
        initialize(); // for prop items within sProperty
    }

    class SemanticPropertyRefListSupport extends ReferenceListSupport {
        SemanticPropertyRefListSupport(AbstractClient client, long[] value) {
            super(SemanticProperty.class, client, value);
        }
    }


    /**
     * Only the data object is serialized, so the helpers are rebuilt first, then the instance is
     * registered in the default server's cache.
     */
    private void readObject(ObjectInputStream stream) throws ClassNotFoundException, IOException {
        stream.defaultReadObject();
        initialize();

        ServerImpl.getDefaultServer().getSemanticPropertySetManager().addObjectToCache(this);
    }
    /**
     * getInnerData is called before writing so the latest UDA values and SP keys are copied into
     * the data object that gets serialized.
     */
    private void writeObject(ObjectOutputStream stream) throws IOException {
        getInnerData();
        stream.defaultWriteObject();
    }
    /**
     * This replaces both helpers outright and keeps no earlier list, so callers must clean up any
     * old ones first.
     */
    private void initialize() {
        udaSupport = new UDAInstance(this, dSemanticPropertySet.getUserDefinedAttributes());
        pSetItemSupport = new SemanticPropertyRefListSupport(this, dSemanticPropertySet.getSemanticPropertyKeys());
    }

    public String getClassType() {
        return "SemanticPropertySet";
    }

    /**
     * This copies the helper state back into the data object, so the returned object holds the
     * current SP keys and UDA values.
     */
    protected synchronized Object getInnerData() {
        super.getInnerData();
        dSemanticPropertySet.setUserDefinedAttributes(udaSupport.getInnerData());
        dSemanticPropertySet.setSemanticPropertyKeys(pSetItemSupport.getInnerData());
        return dSemanticPropertySet;
    }


    /**
     * The old helpers are cleaned up only when a data object was already attached. Passing null
     * detaches the data and leaves both helpers null, and no refresh event is fired.
     */
    protected synchronized void setInnerData(DSemanticPropertySet sProperty) {
        super.setInnerData(sProperty);

        if (dSemanticPropertySet != null) {
            udaSupport.cleanup();
            udaSupport = null;
            pSetItemSupport.cleanup();
            pSetItemSupport = null;
        }

        dSemanticPropertySet =  sProperty;

        if (dSemanticPropertySet != null) {
            initialize();
            fireRefreshed();
        }
    }



    /**
     * The manager performs the delete; the public Delete method fires the deleted event after this
     * returns.
     */
    protected synchronized void delete_(Time time, String comment, AccessPrivilege privilege)
                throws AlleviaException {
        getServerImpl().getSemanticPropertySetManager().delete(this, time, comment, privilege);
    }

    protected synchronized void refresh_() throws AlleviaException {
        getServerImpl().getSemanticPropertySetManager().refresh(this);
    }


    protected synchronized void save_(Time time, String comment, AccessPrivilege privilege) throws AlleviaException {
        getServerImpl().getSemanticPropertySetManager().save(this, time, comment, privilege);
    }



    /**
     * This is a no-op apart from a console message; deleting by key is not done for this type.
     */
    protected void deleteFromDB(Keyed key, Calendar time, String comment, AccessPrivilege privilege)
                    throws AlleviaException {
        System.out.println("deleteFromDB by key is not supported in " + getClass().getName());
    }



    /**
     * The deleted event fires only if delete_ did not throw.
     */
    public synchronized void Delete(Time time, String comment, AccessPrivilege privilege)
                    throws AlleviaException {
        delete_(time, comment, privilege);
        fireDeleted();
    }

    /**
     * Adds the SemanticProperty to the list of SPs in this SPS.
     * @param SemanticProperty - SP to be added
     * @exception AlleviaException if the SP is null or not yet saved
     */
    public synchronized void addSemanticProperty(SemanticProperty SemanticProperty)
                throws AlleviaException {

        // The null check comes first, so toString in the next check is never called on null.
        if (SemanticProperty == null)
            throw ErrorHandling.createAlleviaException(this, "0127",
                new String[]
                {
                    "SemanticProperty"
                });

        // the SP must already be saved so that its key is known
        if (SemanticProperty.isNew())
            throw ErrorHandling.createAlleviaException(this, "0415",
                new String[]
                {
                    SemanticProperty.toString()
                });

        // Both change flags are set so the modified key list is picked up on save.
        pSetItemSupport.addObject(SemanticProperty);
        pSetItemSupport.setChanged(true);
        dSemanticPropertySet.setSemanticPropertyKeysChanged(true);
    }

    /**
     * Removes the specified SP from this SPS.
     * @param SemanticProperty - SemanticProperty to be removed
     */
    public synchronized void removeSemanticProperty(SemanticProperty SemanticProperty) {
        // The change flags are set even if the SP was not in the list.
        pSetItemSupport.removeObject(SemanticProperty);
        pSetItemSupport.setChanged(true);
        dSemanticPropertySet.setSemanticPropertyKeysChanged(true);
    }

    /**
     * Gets all the SPs for this SPS.
     * @return a Vector of SPs
     */
    public synchronized Vector getSemanticProperties() {
        return (Vector)pSetItemSupport.getAllObjects();
    }

    /**
     * Gets the keys of all the SPs for this SPS.
     * @return an array with the keys of SPs.
     */
    public synchronized long[] getSemanticPropertyKeys() {
        // Keys are read from the helper, not the data object, so unsaved additions and removals
        // are included.
        return pSetItemSupport.getInnerData();
    }



    protected synchronized UDAInstance getUDA() {
        return udaSupport;
    }

    public synchronized Object getUDA(String name) throws AlleviaException {
        return udaSupport.getUDA(name);
    }

    public synchronized void setUDA(Object udaValue, String name) throws AlleviaException {
        udaSupport.setUDA(udaValue, name);
    }

    /**
     * Null time, comment and privilege are passed through to the three-argument save.
     */
    public Response save() {
        return save(null, null, null);
    }

    /**
     * Deletes the object at the system time (optional) with an
     * associated comment (optional) and returns a Response object
     * containing either the requested information or error details.
     * @param comment String provides to update in Event Journal (optional)
     * @return response
     */
    public Response delete(Time time, String comment) {
        // If Delete succeeds, a fresh Response is returned; if it fails, the exception's Response
        // replaces it.
        Response response = new Response();
        try {
            Delete(time, comment, null);
        }
        catch (AlleviaException de) {
            response = de.getResponse();
        }
        return response;
    }


    /**
     * Finds a SP based on name
     * @param pName SP's name
     * @return SemanticProperty or null if not found
     */
    public synchronized SemanticProperty findSemanticPropertyByName(String pName) {
        // Returns the first SP with an exact, case-sensitive name match, or null. A null pName
        // never matches.
        SemanticProperty sProperty = null;
        Vector   sProperties = getSemanticProperties();
        if (sProperties == null)
            return sProperty;

        for (int i = 0; i < sProperties.size(); i++) {
            SemanticProperty pr = (SemanticProperty)sProperties.get(i);
            if (pr.getName().equals(pName))
                return pr;
        }

        return sProperty;
    }

    public void getLinkedObject(List lObjAccum) {
        appendLinks(lObjAccum, getSemanticProperties());
    }

    /**
     * Determines if this SemanticPropertySet is equal to the object
     * which is passed in based on key in persistent storage. If the
     * key is 0 or less an equal comparison will be performed.
     * @param object The object to compare.
     */
    public synchronized boolean equals(Object object) {
        // With a key of 0 or less, only the same instance is equal. With a positive key, keys are
        // compared, so two unsaved objects are never equal. hashCode is not overridden here.
        boolean equal = false;
        if (object instanceof SemanticPropertySet) {
            if (getKey() <= 0) {
                equal = (this == (SemanticPropertySet)object);
            } else {
                equal = (getKey() == ((SemanticPropertySet)object).getKey());
            }
        }
        return equal;
    }


    public synchronized void setUpdatePrivilege(AccessPrivilege updatePrivilege) {
        // A null privilege is stored as key -1. The listener receives both the old and the new
        // key.
        long oldValue = ((IUDAccessControlled)getInnerData()).getUpdatePrivilegeKey();
        long newValue = (updatePrivilege == null) ?
                         -1:updatePrivilege.getKey();
        ((IUDAccessControlled)getInnerData()).setUpdatePrivilegeKey(
                newValue);
        fireAccessPrivilegeChanged("updatePrivilegeKey", oldValue, newValue);
    }

    public synchronized void setDeletePrivilege(AccessPrivilege deletePrivilege) {
        long oldValue = ((IUDAccessControlled)getInnerData()).getDeletePrivilegeKey();
        long newValue = (deletePrivilege == null) ?
                         -1:deletePrivilege.getKey();
        ((IUDAccessControlled)getInnerData()).setDeletePrivilegeKey(
                newValue);
        fireAccessPrivilegeChanged("deletePrivilegeKey", oldValue, newValue);
    }

    /**
     * If the lookup fails, the error is logged and null is returned, so null covers both "none"
     * and "failed".
     */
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
    
    public synchronized AccessPrivilege getDeletePrivilege() {
        AccessPrivilege deletePrivilege = null;
        try {
            deletePrivilege = (AccessPrivilege)getServerImpl().getAccessPrivilegeManager().getObject(
                    ((IUDAccessControlled)getInnerData()).getDeletePrivilegeKey());
        }
        catch (AlleviaException e) {
            EventLog.logException(e, this, "getDeletePrivilege()");
        }
        return deletePrivilege;
    }


}
