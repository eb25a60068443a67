package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DLDTagDefinition;
import com.allevia.plantops.common.dataobjects.DLDTagSet;
import com.allevia.plantops.common.dataobjects.DLDTagSetDefinition;
import com.allevia.plantops.common.dataobjects.IUDAccessControlled;

import java.util.Vector;

/**
 * Categorical object that owns a list of tag definitions and a list of tag sets; each tag set
 * holds one tag per definition, matched by name.
 */
public class LDTagSetDefinition extends Categorical implements IUpdateDeleteAccessControlled, java.io.Serializable {

    private DLDTagSetDefinition tagSetDefinition;

    private transient LDTagDefinitionDependentListSupport tagDefinitionListSupport;

    private transient LDTagSetDependentListSupport tagSetListSupport;

    protected LDTagSetDefinition(Server server) { // Constructor used to create a new (unsaved) object
        this(new DLDTagSetDefinition(), server);
        markNew();

    }

    protected LDTagSetDefinition(DLDTagSetDefinition lDTagSetDefinition, Server server) {
        super(lDTagSetDefinition, server);
        tagSetDefinition = lDTagSetDefinition;
        initialize();
    }

    private void readObject(java.io.ObjectInputStream in) throws ClassNotFoundException, java.io.IOException {
        in.defaultReadObject();
        initialize();
        // A deserialized copy is added to the default server's manager cache.
        ServerImpl.getDefaultServer().getLDTagSetDefinitionManager().addObjectToCache(this);
    }

    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
        getInnerData();
        out.defaultWriteObject();
    }

    private void initialize() {
        if (tagDefinitionListSupport == null) {
            tagDefinitionListSupport = new LDTagDefinitionDependentListSupport(this, tagSetDefinition
                    .getTagDefinitions());
        } else {
            tagDefinitionListSupport.refresh(tagSetDefinition.getTagDefinitions());
        }

        if (tagSetListSupport == null) {
            tagSetListSupport = new LDTagSetDependentListSupport(this, tagSetDefinition.getTagSets());
        } else {
            tagSetListSupport.refresh(tagSetDefinition.getTagSets());
        }
    }

    public String getClassType() {
        return "LDTagSetDefinition";
    }

    /**
     * Return the inner object as an object. Updates this object's non-inner
     * data object state before handing back.
     */

    protected synchronized Object getInnerData() {
        super.getInnerData();
        // Writes both client lists back into the data object before it is returned, so saves
        // include pending list changes.
        tagSetDefinition.setTagDefinitions((DLDTagDefinition[]) tagDefinitionListSupport.getInnerData());
        tagSetDefinition.setTagSets((DLDTagSet[]) tagSetListSupport.getInnerData());
        return tagSetDefinition;
    }

    /**
     * Set the inner object of this class. Resync all object lists and fire
     * refresh event.
     */
    protected synchronized void setInnerData(DLDTagSetDefinition ldTagSetDefObj) {
        super.setInnerData(ldTagSetDefObj);

        if (tagSetDefinition != null) {
        }

        tagSetDefinition = ldTagSetDefObj;

        if (tagSetDefinition != null) {
            // Resync to new data.
            initialize();
            fireRefreshed();
        }
    }

    /**
     * Delete this object through the manager
     * 
     *@param when
     *            time this delete will take effect
     */

    protected synchronized void delete_(Time when, String comment, AccessPrivilege priv) throws AlleviaException {
        getServerImpl().getLDTagSetDefinitionManager().delete(this, when, comment, priv);
    }

    /**
     * Refresh this object's data from the server.
     */

    protected synchronized void refresh_() throws AlleviaException {
        getServerImpl().getLDTagSetDefinitionManager().refresh(this);
    }

    /**
     * Save this object to the manager
     * 
     *@param when
     *            time this save will take effect
     **/

    protected synchronized void save_(Time when, String comment, AccessPrivilege priv) throws AlleviaException {
        getServerImpl().getLDTagSetDefinitionManager().save(this, when, comment, priv);
    }

    /**
     * Delete this object on the server and fire a deleted event
     * 
     *@param when
     *            time this delete will take effect
     */
    public synchronized void Delete(Time when, String comment, AccessPrivilege priv) throws AlleviaException {
        delete_(when, comment, priv);
        fireDeleted();
    }

    /**
     * Delete this object on the server
     * 
     *@param when
     *            time this delete will take effect
     *@return Response holding the error response if the delete failed
     */
    public Response delete(Time when, String comment, AccessPrivilege priv) {
        Response resp = new Response();
        try {
            Delete(when, comment, priv);
        } catch (AlleviaException e) {
            resp = e.getResponse();
        }
        return resp;
    }

    /**
     * Set the access privilege that will secure the save feature of this object
     * to the given java access privilege object. Fire a changed event
     * 
     *@param ap
     *            AccessPrivilege access privilege that will secure the save
     *            feature of this object.
     */
    public synchronized void setUpdatePrivilege(AccessPrivilege ap) {
        // Passing null stores -1 as the privilege key.
        long oldKey = (((IUDAccessControlled) getInnerData())).getUpdatePrivilegeKey();
        long newKey = (ap == null ? -1 : ap.getKey());
        ((IUDAccessControlled) getInnerData()).setUpdatePrivilegeKey(newKey);
        fireAccessPrivilegeChanged("updatePrivilegeKey", oldKey, newKey);
    }

    /**
     * Set the access privilege that will secure the delete feature of this
     * object to the given java access privilege object. Fire a changed event
     * 
     *@param ap
     *            AccessPrivilege access privilege that will secure the delete
     *            feature of this object.
     */
    public synchronized void setDeletePrivilege(AccessPrivilege ap) {
        long oldKey = ((IUDAccessControlled) getInnerData()).getDeletePrivilegeKey();
        long newKey = (ap == null ? -1 : ap.getKey());
        ((IUDAccessControlled) getInnerData()).setDeletePrivilegeKey(newKey);
        fireAccessPrivilegeChanged("deletePrivilegeKey", oldKey, newKey);
    }

    /**
     * @return the access privilege that will secure the save feature of this
     *         object as a java object
     */
    public synchronized AccessPrivilege getUpdatePrivilege() {
        AccessPrivilege ap = null;
        try {
            ap = (AccessPrivilege) getServerImpl().getAccessPrivilegeManager()
                    .getObject(((IUDAccessControlled) getInnerData()).getUpdatePrivilegeKey());
        } catch (AlleviaException dE) {
            EventLog.logException(dE, this, "getUpdatePrivilege()");
        }
        return ap;
    }

    /**
     * @return the access privilege that will secure the delete feature of this
     *         object as a java object
     */
    public synchronized AccessPrivilege getDeletePrivilege() {
        AccessPrivilege ap = null;
        try {
            ap = (AccessPrivilege) getServerImpl().getAccessPrivilegeManager()
                    .getObject(((IUDAccessControlled) getInnerData()).getDeletePrivilegeKey());
        } catch (AlleviaException dE) {
            EventLog.logException(dE, this, "getDeletePrivilege()");
        }
        return ap;
    }

    /**
     * @param name
     *            the new name of this tagSetDefinition; null or blank names
     *            are ignored
     */
    public void setName(String name) {
        // Null or blank names are ignored without an event, so the previous name stays.
        if (name != null && name.trim().length() > 0) {
            String oldName = getName();
            tagSetDefinition.setName(name);
            firePropertyChange("name", oldName, getName());
        }
    }

    public synchronized Vector getTagDefinitions() {
        return (Vector) tagDefinitionListSupport.getAllObjects();
    }

    public synchronized LDTagDefinition getTagDefinitionByName(String name) {
        LDTagDefinition tagDef = null;
        Vector v = getTagDefinitions();
        LDTagDefinition temp;
        for (int i = 0; i < v.size(); i++) {
            temp = (LDTagDefinition) v.get(i);
            // Case-insensitive first match; returns null when no definition has the name.
            if (temp.getName().equalsIgnoreCase(name)) {
                tagDef = temp;
                break;
            }
        }
        return tagDef;
    }

    /**
     * The definition is added to each existing tag set before it joins the definition list; tag
     * sets created later are not given tags for earlier definitions by this class.
     */
    public synchronized LDTagDefinition createLDTagDefinition(String name, short dataType) {
        LDTagDefinition tagDef = ManagerSupport.createLDTagDefinition(null, this);
        tagDef.setName(name);
        // The definition needs its parent set here, since setDataType calls back into
        // resetLDTagDefinitionForTag on this object.
        tagDef.setDataType(dataType);
        Vector tagSets = getTagSets();
        LDTagSet tagSet;
        for (int i = 0; i < tagSets.size(); i++) {
            tagSet = (LDTagSet) tagSets.get(i);
            tagSet.addTag(tagDef);
        }

        tagDefinitionListSupport.addObject(tagDef);
        return tagDef;
    }

    public boolean removeLDTagDefinition(LDTagDefinition tagDef) {
        Vector tagSets = getTagSets();
        LDTagSet tagSet;
        LDTag tag;
        for (int i = 0; i < tagSets.size(); i++) {
            tagSet = (LDTagSet) tagSets.get(i);
            // A missing tag in a set is logged rather than thrown, and removal goes on for the
            // other sets; with a null tagDef the log message itself throws.
            tag = (tagDef == null ? null : tagSet.getTagByName(tagDef.getName()));
            if (tag == null) {
                EventLog.writeError("LDTagSetDefinition observed an error: " + tagDef.getName()
                        + " does not exist in tagSet " + tagSet.getName());
            } else {
                tagSet.removeTag(tag);
            }
        }

        // The definition is removed even if some tag sets lacked a matching tag.
        return tagDefinitionListSupport.removeObject(tagDef);
    }

    /**
     * Tags are looked up under the old name, so the tags are renamed before the definition.
     */
    public void renameLDTagDefinition(LDTagDefinition tagDef, String newName) {
        Vector tagSets = getTagSets();
        LDTagSet tagSet;
        LDTag tag;
        for (int i = 0; i < tagSets.size(); i++) {
            tagSet = (LDTagSet) tagSets.get(i);
            tag = (tagDef == null ? null : tagSet.getTagByName(tagDef.getName()));
            if (tag == null) {
                EventLog.writeError("LDTagSetDefinition observed an error: " + tagDef.getName()
                        + " does not exist in tagSet " + tagSet.getName());
            } else {
                tag.setName(newName);
            }
        }
        tagDef.setName(newName);

    }

    protected void resetLDTagDefinitionForTag(DLDTagDefinition tagDef) {
        Vector tagSets = getTagSets();
        LDTagSet tagSet;
        LDTag tag;
        for (int i = 0; i < tagSets.size(); i++) {
            tagSet = (LDTagSet) tagSets.get(i);
            tag = (tagDef == null ? null : tagSet.getTagByName(tagDef.getName()));
            if (tag != null)
                tag.setLDTagDefinition(tagDef);
        }
    }

    public synchronized Vector getTagSets() {
        return (Vector) tagSetListSupport.getAllObjects();
    }

    public synchronized LDTagSet getTagSetByName(String name) {
        LDTagSet tagSet = null;
        Vector v = getTagSets();
        LDTagSet temp;
        for (int i = 0; i < v.size(); i++) {
            temp = (LDTagSet) v.get(i);
            if (temp.getName().equalsIgnoreCase(name)) {
                tagSet = temp;
                break;
            }
        }
        return tagSet;
    }

    public synchronized LDTagSet createLDTagSet(String name) {
        LDTagSet tagSet = ManagerSupport.createLDTagSet(null, this);
        tagSet.setName(name);
        tagSetListSupport.addObject(tagSet);
        return tagSet;
    }

    /**
     * Unsaved objects with key zero or below compare by identity; saved ones compare by key. The
     * hash check makes objects with different keys unequal.
     */
    public synchronized boolean equals(Object obj) {
        boolean result = false;
        if (obj instanceof LDTagSetDefinition) {
            if (getKey() <= 0) {
                result = this == (LDTagSetDefinition) obj;
            } else {
                result = getKey() == ((LDTagSetDefinition) obj).getKey();
            }
            // Sanity check.
            if (hashCode() != obj.hashCode()) {
                result = false;
            }
        }

        return result;
    }

    public int hashCode() {
        // Masks off the sign bit so the hash is never negative; a key above the int range keeps
        // only its low 31 bits.
        return (int) (getKey() & 0x7fffFFFF);
    }

    public synchronized boolean removeLDTagSet(LDTagSet tagSet) {
        return tagSetListSupport.removeObject(tagSet);
    }

    /**
     * ldTagSetListSupport -> subClass of DependentListSupport to properly
     * handle LDTagSet arrays.
     */
    class LDTagSetDependentListSupport extends DependentListSupport {

        LDTagSetDependentListSupport(AbstractClient owner, DLDTagSet[] data) {
            super(owner, data);
        }

        protected Class getInnerType() {
            return DLDTagSet.class;
        }

        protected Object toInnerData(Object client) {
            LDTagSet ldTagSet = (LDTagSet) client;
            return ldTagSet.getInnerData();
        }

        protected Object fromInnerData(Object inner) {
            return new LDTagSet((DLDTagSet) inner, (Categorical) owner);
        }
    }

    class LDTagDefinitionDependentListSupport extends DependentListSupport {

        LDTagDefinitionDependentListSupport(AbstractClient owner, DLDTagDefinition[] data) {
            super(owner, data);
        }

        protected Class getInnerType() {
            return DLDTagDefinition.class;
        }

        protected Object toInnerData(Object client) {
            LDTagDefinition ldTagDef = (LDTagDefinition) client;
            return ldTagDef.getInnerData();
        }

        protected Object fromInnerData(Object inner) {
            return new LDTagDefinition((DLDTagDefinition) inner, (Categorical) owner);
        }
    }
}
