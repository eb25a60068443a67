/*
 * Wraps a version configuration data object for client use and keeps a list of configuration item
 * wrappers in step with the data object's item array. The list support is transient. initialize()
 * rebuilds it after construction, after deserialization and whenever setInnerData swaps the data
 * object. getInnerData copies the wrapped items back into the data object, and writeObject relies
 * on that before default serialization. Item edits go through configurationItemModified, which
 * flags the list, the data object and this client object as changed so a later save_ hands them to
 * the server's configuration manager.
 */
package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.dataobjects.DVPVersionConfigItem;
import com.allevia.plantops.common.dataobjects.DVPVersionConfiguration;
import com.allevia.plantops.common.dataobjects.IUDAccessControlled;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;
import java.util.Vector;

public class VPVersionConfiguration extends Categorical implements ILinkObject, IUpdateDeleteAccessControlled, Serializable {

    /**
     * Data object shared with the superclass; it is serialized with this object and is the source
     * of the item array.
     */
    private DVPVersionConfiguration dConfiguration;
    /**
     * Transient, so it is null after default deserialization until initialize() builds it again
     * from dConfiguration.
     */
    private transient VPVersionConfiguration.VPConfigItemListSupport configItemListSupport;

    /* for framework use */
    protected VPVersionConfiguration(Server server) {
        this(new DVPVersionConfiguration(), server);
        // Only this path marks the object new, because its data object was just created here
        // rather than loaded.
        markNew();
    }

    /* constructors */
    protected VPVersionConfiguration(DVPVersionConfiguration dVersionConfigs, Server server) {
        super(dVersionConfigs, server);
        dConfiguration = dVersionConfigs;
        initialize();
    }

    /**
     * Default reading leaves the transient list support null, so initialize() recreates it from
     * the restored item array.
     */
    private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
        in.defaultReadObject();
        initialize();
    }

    /**
     * Calling getInnerData first writes the current item wrappers into dConfiguration, so the
     * serialized data carries edits made through the list.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        getInnerData();
        out.defaultWriteObject();
    }

    /**
     * The list support is created on the first call; later calls keep the same instance and reload
     * it from the data object's current items.
     */
    private void initialize() {
        if (configItemListSupport == null) {
            configItemListSupport = new VPConfigItemListSupport(this, dConfiguration.getVPVersionConfigurationItems());
        } else {
            configItemListSupport.refresh(dConfiguration.getVPVersionConfigurationItems());
        }
    }

    public String getClassType() {
        return "VPVersionConfiguration";
    }

    public boolean isNameEditable() {
        return false;
    }

    /**
     * Each item wrapper is turned back into its data object by the list support's toInnerData, and
     * the resulting array replaces the items on dConfiguration before it is returned.
     */
    protected synchronized Object getInnerData() {
        super.getInnerData();
        dConfiguration.setVPVersionConfigurationItems((DVPVersionConfigItem[]) configItemListSupport.getInnerData());
        return dConfiguration;
    }

    /**
     * The new data object replaces the old one, then the items are rebuilt from it and a refresh
     * is fired; a null argument clears dConfiguration and skips both steps.
     */
    protected synchronized void setInnerData(DVPVersionConfiguration qualAR) {
        super.setInnerData(qualAR);
        if (this.dConfiguration != null) {

        }

        this.dConfiguration = qualAR;
        if (this.dConfiguration != null) {
            initialize();
            fireRefreshed();
        }
    }

    /**
     * delete this data object
     */
    protected synchronized void delete_(Time time, String elecsig, AccessPrivilege ap) throws AlleviaException {
        getServerImpl().getVPVersionConfigurationManager().delete(this, time, elecsig, ap);
    }

    /**
     * Do refresh this data object
     */
    protected synchronized void refresh_() throws AlleviaException {
        getServerImpl().getVPVersionConfigurationManager().refresh(this);
    }

    /**
     * Do save this data object
     */
    protected synchronized void save_(Time time, String elecsig, AccessPrivilege ap) throws AlleviaException {
        // fireSaved runs only if the manager's save returns without throwing.
        getServerImpl().getVPVersionConfigurationManager().save(this, time, elecsig, ap);
        fireSaved();
    }

    /**
     * The new item starts with no data object and this configuration as owner, is added to the
     * list, and the configuration is then marked changed.
     */
    public synchronized VPVersionConfigItem addConfigurationItem() {
        VPVersionConfigItem item = ManagerSupport.createVPVersionConfigItem(null, this);
        configItemListSupport.addObject(item);
        configurationItemModified();
        return item;
    }

    public synchronized boolean removeConfigurationItem(VPVersionConfigItem item) {
        // The configuration is marked changed even when the item was not in the list and removed
        // is false.
        boolean removed = configItemListSupport.removeObject(item);
        configurationItemModified();
        return removed;
    }

    /**
     * Three flags are set together: the list's, the data object's items-changed flag and this
     * client's changed mark, so both the list and the data object record that the items differ
     * from what was loaded.
     */
    public synchronized void configurationItemModified() {
        configItemListSupport.setChanged(true);
        dConfiguration.setVPVersionConfigurationItemsChanged(true);
        markChanged();
    }

    public synchronized Vector getConfigurationItems() {
        // The cast requires the list support to return a Vector at runtime.
        return (Vector) configItemListSupport.getAllObjects();
    }

    public synchronized short getObjectType() {
        return dConfiguration.getObjectType();
    }

    /**
     * Append the configuration items of this VPVersionConfiguration as linked objects
     */
    public void getLinkedObject(List v) {
        appendLinks(v, getConfigurationItems());
    }

    /**
     * Unsaved objects, with a key of zero or below, equal only themselves; saved ones are equal
     * when keys match. For example, two instances loaded with key 42 are equal, while two new
     * instances with key 0 are equal only if they are the same instance.
     */
    public synchronized boolean equals(Object obj) {
        boolean result = false;

        if (obj instanceof VPVersionConfiguration) {

            if (getKey() <= 0) {
                result = (this == (VPVersionConfiguration) obj);
            } else {
                result = (getKey() == ((VPVersionConfiguration) obj).getKey());
            }
        }

        return result;
    }

    public synchronized void setUpdatePrivilege(AccessPrivilege updateRight) {
        long old = ((IUDAccessControlled) getInnerData()).getUpdatePrivilegeKey();
        // A null privilege is stored as key -1, and the old and new keys are passed on with the
        // property change event.
        long nw = updateRight == null ? -1 : updateRight.getKey();
        ((IUDAccessControlled) getInnerData()).setUpdatePrivilegeKey(nw);
        fireAccessPrivilegeChanged("updatePrivilegeKey", old, nw);
    }

    public synchronized void setDeletePrivilege(AccessPrivilege deleteRight) {
        long old = ((IUDAccessControlled) getInnerData()).getDeletePrivilegeKey();
        long nw = deleteRight == null ? -1 : deleteRight.getKey();
        ((IUDAccessControlled) getInnerData()).setDeletePrivilegeKey(nw);
        fireAccessPrivilegeChanged("deletePrivilegeKey", old, nw);
    }

    public synchronized AccessPrivilege getUpdatePrivilege() {
        AccessPrivilege ap = null;
        // A lookup failure is logged and null is returned instead of an exception.
        try {
            ap = (AccessPrivilege) getServerImpl().getAccessPrivilegeManager().getObject(
                    ((IUDAccessControlled) getInnerData()).getUpdatePrivilegeKey());
        } catch (AlleviaException e) {
            EventLog.logException(e, this, "getUpdatePrivilege()");
        }
        return ap;
    }

    public synchronized AccessPrivilege getDeletePrivilege() {
        AccessPrivilege ap = null;
        try {
            ap = (AccessPrivilege) getServerImpl().getAccessPrivilegeManager().getObject(
                    ((IUDAccessControlled) getInnerData()).getDeletePrivilegeKey());
        } catch (AlleviaException e) {
            EventLog.logException(e, this, "getDeletePrivilege()");
        }
        return ap;
    }

    /**
     * Each typed add method builds a plain item through addConfigurationItem, so the configuration
     * is already marked changed, and then sets the item's object type.
     */
    public synchronized VPVersionConfigItem addActivitySetConfigurationItem() {
        VPVersionConfigItem item = addConfigurationItem();
        item.setObjectType(IObjectTypes.ACTIVITY_SET);
  
        return item;
    }

    public synchronized VPVersionConfigItem addPartConfigurationItem() {
        VPVersionConfigItem item = addConfigurationItem();
        item.setObjectType(IObjectTypes.PART);

        return item;
    }

    public synchronized VPVersionConfigItem addRouteConfigurationItem() {
        VPVersionConfigItem item = addConfigurationItem();
        item.setObjectType(IObjectTypes.ROUTE);

        return item;
    }

    public synchronized VPVersionConfigItem addProcessBOMConfigurationItem() {
        VPVersionConfigItem item = addConfigurationItem();
        item.setObjectType(IObjectTypes.PROCESS_BOM);

        return item;
    }

    public synchronized VPVersionConfigItem addMasterRecipeConfigurationItem() {
        VPVersionConfigItem item = addConfigurationItem();
        item.setObjectType(IObjectTypes.MASTER_RECIPE);

        return item;
    }

    /**
     * Maps item wrappers to and from the DVPVersionConfigItem array kept in dConfiguration;
     * getInnerType names that element class, which matches the array cast in getInnerData.
     */
    class VPConfigItemListSupport extends DependentListSupport {

        VPConfigItemListSupport(AbstractClient owner, DVPVersionConfigItem[] data) {
            super(owner, data);
        }

        /**
         * Return inner type
         */
        protected Class getInnerType() {
            return DVPVersionConfigItem.class;
        }

        /**
         * Return inner object.
         */
        protected Object toInnerData(Object obj) {
            return ((VPVersionConfigItem) obj).getInnerData();
        }

        /**
         * Return client object.
         */
        protected Object fromInnerData(Object obj) {
            // Each rebuilt wrapper gets the enclosing configuration, held in the base class's
            // owner field, as its owner.
            return new VPVersionConfigItem((DVPVersionConfigItem) obj, (Categorical) owner);
        }
    }

}
