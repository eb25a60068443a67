/*
 * Wraps a DLDTagSet data object and keeps its tags as client-side LDTag objects in a transient
 * list support. initialize builds that list from the data object's tag array, or refreshes it if
 * it already exists, and getInnerData copies the list back into the array. New tags are made from
 * tag definitions and take the definition's name. Lookups and removal run under the root lock
 * object.
 */
package com.allevia.compatibility.client;

import com.allevia.plantops.common.dataobjects.DLDTag;
import com.allevia.plantops.common.dataobjects.DLDTagDefinition;
import com.allevia.plantops.common.dataobjects.DLDTagSet;

import java.util.Vector;

public class LDTagSet extends Dependent implements java.io.Serializable {

    private DLDTagSet dLDTagSet;

    /**
     * Transient, so it is not serialized and readObject rebuilds it through initialize.
     */
    private transient LDTagDependentListSupport tagListSupport;

    protected LDTagSet(Server server) {
        this(new DLDTagSet(), server);
        markNew();
    }

    /**
     * Like the other constructors this one calls initialize, so tagListSupport is built from the
     * given data object.
     */
    protected LDTagSet(DLDTagSet ldTagSetObj, Server server) {
        super(ldTagSetObj, server);
        dLDTagSet = ldTagSetObj;
        initialize();
    }

    protected LDTagSet(Categorical owner) {
        this(new DLDTagSet(), owner);
        markNew();
    }

    protected LDTagSet(DLDTagSet ldTagSetObj, Categorical owner) {
        super(ldTagSetObj, owner);
        dLDTagSet = ldTagSetObj;
        initialize();
    }

    private void readObject(java.io.ObjectInputStream in) throws ClassNotFoundException, java.io.IOException {
        in.defaultReadObject();
        initialize();
    }

    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
        // Copies the current tag list into dLDTagSet first, because the transient list itself is
        // not written out.
        getInnerData();
        out.defaultWriteObject();
    }

    private void initialize() {
        // After construction or deserialization this is null, so a new list is built with
        // getParent() as its owner. Later calls from setInnerData refresh the existing list with
        // the new array instead.
        if (tagListSupport == null) {
            tagListSupport = new LDTagDependentListSupport(getParent(), dLDTagSet.getLdTags());
        } else {
            tagListSupport.refresh(dLDTagSet.getLdTags());
        }
    }

    public String getClassType() {
        return "LDTagSet";
    }

    /**
     * Return the inner object as an object. Updates this object's non-inner
     * data object state before handing back.
     */
    protected Object getInnerData() {
        super.getInnerData();
        // The list support turns each LDTag back into its DLDTag through toInnerData before the
        // array is stored.
        dLDTagSet.setLdTags((DLDTag[]) tagListSupport.getInnerData());
        return dLDTagSet;
    }

    /**
     * Set the inner object of this class. Resync all object lists and fire
     * refresh event.
     */
    protected void setInnerData(DLDTagSet ldTagSetObj) {
        super.setInnerData(ldTagSetObj);

        if (dLDTagSet != null) {
        }

        dLDTagSet = ldTagSetObj;

        // A null data object is stored without a resync or a refresh event.
        if (dLDTagSet != null) {
            // Resync to new data.
            initialize();
            fireRefreshed();
        }
    }

    public Vector getTags() {
        synchronized (getRootLockObject()) {
            return (Vector) tagListSupport.getAllObjects();
        }
    }

    public LDTag getTagByName(String name) {
        synchronized (getRootLockObject()) {
            LDTag tag = null;
            // getTags re-enters the same root lock. Matching ignores case and stops at the first
            // hit, so with tags "A" and "a" a search for "A" returns whichever comes first. No
            // match returns null.
            Vector v = this.getTags();
            LDTag temp;
            for (int i = 0; i < v.size(); i++) {
                temp = (LDTag) v.get(i);
                if (temp.getName().equalsIgnoreCase(name)) {
                    tag = temp;
                    break;
                }
            }
            return tag;
        }
    }

    public void addTags(Vector tagDefs) {
        LDTag tag = null;
        LDTagDefinition tagDef;
        for (int i = 0; i < tagDefs.size(); i++) {
            tagDef = (LDTagDefinition) tagDefs.get(i);
            // Each tag is built around the definition's data object and owned by this set's parent
            // rather than the set. Its name is copied from the definition.
            tag = ManagerSupport.createLDTag(null, (DLDTagDefinition) tagDef.getInnerData(), getParent());
            tag.setName(tagDef.getName());
            tagListSupport.addObject(tag);
        }
    }

    public void addTag(LDTagDefinition tagDef) {
        LDTag tag = ManagerSupport.createLDTag(null, (DLDTagDefinition) tagDef.getInnerData(), getParent());
        tag.setName(tagDef.getName());
        tagListSupport.addObject(tag);
    }

    public boolean removeTag(LDTag tag) {
        synchronized (getRootLockObject()) {
            return tagListSupport.removeObject(tag);
        }
    }

    /**
     * ldTagListSupport -> subClass of DependentListSupport to properly handle
     * LDTag arrays.
     */
    class LDTagDependentListSupport extends DependentListSupport {

        LDTagDependentListSupport(Categorical owner, DLDTag[] data) {
            super(owner, data);
        }

        protected Class getInnerType() {
            return DLDTag.class;
        }

        protected Object toInnerData(Object client) {
            LDTag ldTag = (LDTag) client;
            return ldTag.getInnerData();
        }

        protected Object fromInnerData(Object inner) {
            // Rebuilds a client LDTag around each inner DLDTag, owned by the owner given to this
            // list support.
            return new LDTag((DLDTag) inner, (Categorical) owner);
        }
    }

}
