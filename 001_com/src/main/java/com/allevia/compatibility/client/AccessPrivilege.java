package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DAccessPrivilege;
import com.allevia.plantops.common.dataobjects.IUDAccessControlled;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;

/**
 * An access privilege wraps a DAccessPrivilege: the user groups whose members may perform a
 * transaction guarded by it, the groups whose members may verify it, and the electronic
 * signatures the performer and verifier have to give. The helpers are transient and rebuilt from
 * the data object whenever it is constructed, deserialized or replaced.
 */
public class AccessPrivilege
        extends Categorical
        implements INamedUDA, IUpdateDeleteAccessControlled, Serializable {

    private DAccessPrivilege dAccessPrivilege;
    private transient UDAInstance udaSupport;
    private transient UserGroupListSupport performerSupport;
    private transient UserGroupListSupport verifierSupport;
    private transient PerformerESigDefinition performedBy;
    private transient VerifierESigDefinition verifiedBy;

    protected AccessPrivilege(Server server) {
        this(new DAccessPrivilege(), server);
        // Marked new after the empty data object is wrapped, so the first save creates it.
        markNew();
    }

    protected AccessPrivilege(DAccessPrivilege dAccessPrivilege, Server server) {
        super(dAccessPrivilege, server);
        this.dAccessPrivilege = dAccessPrivilege;
        initialize(this.dAccessPrivilege);
    }

    /////////////////////////////////////////////////////////////
    // Serialization
    private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
        in.defaultReadObject();
        initialize(this.dAccessPrivilege);
        // The restored privilege is registered with the access privilege manager of the default
        // server, not with the server it was written from.
        ServerImpl.getDefaultServer().getAccessPrivilegeManager().addObjectToCache(this);
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        // Only the data object is written, so the helpers' state is pushed into it first.
        getInnerData();
        out.defaultWriteObject();
    }

    public String getClassType() {
        return "AccessPrivilege";
    }

    /**
     * @see com.allevia.compatibility.client.AbstractClient#getInnerData
     */
    protected synchronized Object getInnerData() {
        super.getInnerData();
        // Order matters: the supports' data is copied first, then their changed flags are
        // combined, so the server learns whether performer or verifier keys were edited.
        dAccessPrivilege.setUserDefinedAttributes(udaSupport.getInnerData());
        dAccessPrivilege.setPerformerKeys(performerSupport.getInnerData());
        dAccessPrivilege.setVerifierKeys(verifierSupport.getInnerData());
        dAccessPrivilege.setPerformerOrVerifierKeysChanged(performerSupport.isChanged() || verifierSupport.isChanged());
        // The wrappers exist only once used; if they were never built, the data object already
        // holds their state.
        if (performedBy != null)
            performedBy.getInnerData();
        if (verifiedBy != null)
            verifiedBy.getInnerData();
        return dAccessPrivilege;
    }

    protected synchronized void setInnerData(DAccessPrivilege dDataObject) {
        super.setInnerData(dDataObject);
        // The old supports exist only when old data did. cleanup detaches their listeners from the
        // old members and the owner.
        if (dAccessPrivilege != null) {
            udaSupport.cleanup();
            performerSupport.cleanup();
            verifierSupport.cleanup();
            udaSupport = null;
            performerSupport = null;
            verifierSupport = null;
        }
        dAccessPrivilege = dDataObject;
        if (dAccessPrivilege != null) {
            initialize(dAccessPrivilege);
            // Fired only for non-null data, and after the supports are rebuilt, so listeners see
            // the new groups and UDAs.
            fireRefreshed();
        }
    }

    private void initialize(DAccessPrivilege data) {
        udaSupport = new UDAInstance(this, data.getUserDefinedAttributes());
        performerSupport = new UserGroupListSupport(this, data.getPerformerKeys());
        verifierSupport = new UserGroupListSupport(this, data.getVerifierKeys());
        // The signature wrappers are built from the new data on next use.
        performedBy = null;
        verifiedBy = null;
    }

    /////////////////////////////////////////////////////////////
    // Persistence

    protected synchronized void save_(Time updateTime, String comment, AccessPrivilege updPrivilege)
            throws AlleviaException {
        getServerImpl().getAccessPrivilegeManager().save(this, updateTime, comment, updPrivilege);
    }

    protected synchronized void refresh_() throws AlleviaException {
        getServerImpl().getAccessPrivilegeManager().refresh(this);
    }

    public Response delete(Time time, String comment) {
        // Null means no access privilege is given for the delete.
        return delete(time, comment, null);
    }

    public Response delete(Time time, String comment, AccessPrivilege accessPrivilege) {
        Response response = new Response();
        try {
            // Delete throws, while delete turns an AlleviaException into its Response.
            Delete(time, comment, accessPrivilege);
        } catch (AlleviaException exc) {
            response = exc.getResponse();
        }
        return response;
    }

    public void Delete(Time time, String comment) throws AlleviaException {
        Delete(time, comment, null);
    }

    public synchronized void Delete(Time updateTime, String comment, AccessPrivilege delPrivilege)
            throws AlleviaException {
        getServerImpl().getAccessPrivilegeManager().delete(this, updateTime, comment, delPrivilege);
        // fireDeleted runs only when the manager's delete returned without an exception.
        fireDeleted();
    }

    /**
     * equals() uses the key; an unsaved privilege is only equal to itself.
     */
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof AccessPrivilege))
            return false;
        // A key of 0 or less means unsaved. For example, two new privileges are equal only if they
        // are the same object, and an unsaved one never equals a saved one.
        if (getKey() <= 0)
            return this == obj;
        // Two saved privileges with the same key are equal even if they are different objects.
        return getKey() == ((AccessPrivilege) obj).getKey();
    }

    public String toString() {
        return getName();
    }

    /////////////////////////////////////////////////////////////
    // Performers and verifiers

    /**
     * The groups whose members may perform transactions guarded by this privilege.
     * @return List of objects of type com.allevia.compatibility.client.UserGroup
     */
    public synchronized List getPerformerGroups() {
        return performerSupport.getAllObjects();
    }

    /**
     * The groups whose members may verify transactions guarded by this privilege.
     * @return List of objects of type com.allevia.compatibility.client.UserGroup
     */
    public synchronized List getVerifierGroups() {
        return verifierSupport.getAllObjects();
    }

    /** The signature the performer has to give, or null if none is required. */
    public synchronized PerformerESigDefinition getPerformedBySignature() {
        // Built lazily and kept until initialize resets it for new data.
        if (performedBy == null && dAccessPrivilege.getPerformedBy() != null)
            performedBy = new PerformerESigDefinition(dAccessPrivilege.getPerformedBy(), getServer());
        return performedBy;
    }

    /** The signature the verifier has to give, or null if no verification is required. */
    public synchronized VerifierESigDefinition getVerifiedBySignature() {
        // Same lazy pattern as the performer signature.
        if (verifiedBy == null && dAccessPrivilege.getVerifiedBy() != null)
            verifiedBy = new VerifierESigDefinition(dAccessPrivilege.getVerifiedBy(), getServer());
        return verifiedBy;
    }

    /////////////////////////////////////////////////////////////
    // UDAs

    protected synchronized UDAInstance getUDA() {
        return udaSupport;
    }

    public synchronized Object getUDA(String udaName) throws AlleviaException {
        return udaSupport.getUDA(udaName);
    }

    public synchronized void setUDA(Object value, String udaName) throws AlleviaException {
        udaSupport.setUDA(value, udaName);
    }

    /////////////////////////////////////////////////////////////
    // IUDAccessControlled

    /**
     * Sets the access privilege required to update this object; null if none is required.
     */
    public synchronized void setUpdatePrivilege(AccessPrivilege updPrivilege) {
        // getInnerData pushes the supports' state into the data object on each call before the key
        // is read.
        long oldValue = ((IUDAccessControlled) getInnerData()).getUpdatePrivilegeKey();
        // -1 is stored to mean that no privilege is required.
        long newValue = updPrivilege == null ? -1 : updPrivilege.getKey();
        ((IUDAccessControlled) getInnerData()).setUpdatePrivilegeKey(newValue);
        fireAccessPrivilegeChanged("updatePrivilegeKey", oldValue, newValue);
    }

    /**
     * Sets the access privilege required to delete this object; null if none is required.
     */
    public synchronized void setDeletePrivilege(AccessPrivilege delPrivilege) {
        long oldValue = ((IUDAccessControlled) getInnerData()).getDeletePrivilegeKey();
        // -1 again stands for no privilege required.
        long newValue = delPrivilege == null ? -1 : delPrivilege.getKey();
        ((IUDAccessControlled) getInnerData()).setDeletePrivilegeKey(newValue);
        fireAccessPrivilegeChanged("deletePrivilegeKey", oldValue, newValue);
    }

    /**
     * The access privilege required to update this object; null if none is required or the
     * lookup fails (logged).
     */
    public synchronized AccessPrivilege getUpdatePrivilege() {
        try {
            // The stored key, possibly -1, goes unchanged to the manager.
            return (AccessPrivilege) getServerImpl().getAccessPrivilegeManager().getObject(
                    ((IUDAccessControlled) getInnerData()).getUpdatePrivilegeKey());
        } catch (AlleviaException dwe) {
            EventLog.logException(dwe, this, "getUpdatePrivilege()");
            return null;
        }
    }

    /**
     * The access privilege required to delete this object; null if none is required or the
     * lookup fails (logged).
     */
    public synchronized AccessPrivilege getDeletePrivilege() {
        try {
            return (AccessPrivilege) getServerImpl().getAccessPrivilegeManager().getObject(
                    ((IUDAccessControlled) getInnerData()).getDeletePrivilegeKey());
        } catch (AlleviaException dwe) {
            EventLog.logException(dwe, this, "getDeletePrivilege()");
            return null;
        }
    }

    /** The user groups of the performer or verifier side, held by key. */
    class UserGroupListSupport extends ReferenceListSupport {
        UserGroupListSupport(AbstractClient owner, long[] keys) {
            // Groups are referenced by key and resolved as UserGroup objects.
            super(UserGroup.class, owner, keys);
        }
    }
}
