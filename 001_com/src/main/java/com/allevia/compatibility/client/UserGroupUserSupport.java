/*
 * Adapts the dependent-list support to UserGroupUser links by overriding the hooks for the inner
 * data type and for converting between DUserGroupUser data and UserGroupUser wrappers.
 */
package com.allevia.compatibility.client;

import com.allevia.plantops.common.dataobjects.DUserGroupUser;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 *
 *  Extends the DependentListSupport class to support the UserGroupUser objects.
 */
class UserGroupUserSupport extends DependentListSupport implements Serializable {

    UserGroupUserSupport(AbstractClient owner, DUserGroupUser[] data) {
        super(owner, data);
    }

    private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
        in.defaultReadObject();
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        this.getInnerData();
        out.defaultWriteObject();
    }
    
    protected Class getInnerType() {
        return DUserGroupUser.class;
    }
    
    protected Object toInnerData(Object o) {
        // The cast means any element that is not a UserGroupUser throws ClassCastException.
        return (( UserGroupUser ) o).getInnerData();
    }
    
    protected Object fromInnerData(Object data) {
        // Each wrapper takes this list's owner as its parent; an owner that is not Categorical
        // throws ClassCastException.
        return  new UserGroupUser (( DUserGroupUser ) data, ( Categorical ) owner);
    }
    

}
