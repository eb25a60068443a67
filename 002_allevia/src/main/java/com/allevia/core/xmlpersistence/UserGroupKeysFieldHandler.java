/*
 * Castor handler that turns one group key read from XML into the user's group memberships.
 * setValue replaces the user's DUserGroupUser array with a single entry linking the user's key to
 * that group key; getValue always yields null, and resetValue clears the memberships.
 */
package com.allevia.core.xmlpersistence;

import com.allevia.plantops.common.dataobjects.DUser;
import com.allevia.plantops.common.dataobjects.DUserGroupUser;

import org.exolab.castor.mapping.FieldHandler;

public class UserGroupKeysFieldHandler implements FieldHandler {
    /*
     * (non-Javadoc)
     * 
     * @see org.exolab.castor.mapping.FieldHandler#getValue(java.lang.Object)
     */
    public Object getValue(Object object) throws java.lang.IllegalStateException {
        // Nothing is read from the user, so memberships are never written out through this
        // handler.
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.exolab.castor.mapping.FieldHandler#setValue(java.lang.Object, java.lang.Object)
     */
    public void setValue(Object object, Object value) throws java.lang.IllegalStateException, java.lang.IllegalArgumentException {
        // An object that is not a DUser, or a value that is not a Long, raises a cast exception
        // that the empty catch swallows, leaving the user unchanged.
        try {
            DUser user = (DUser) object;

            Long groupKey = (Long) value;
            // A null key keeps the existing memberships; each non-null key builds a fresh
            // one-entry array, so when several keys arrive only the last one survives.
            if (groupKey != null) {
                DUserGroupUser[] groups = new DUserGroupUser[1];
                DUserGroupUser group = new DUserGroupUser();

                // The user's key is read when this call runs, so the stored value depends on the
                // order in which the user's fields are set.
                group.setUserKey(user.getKey());
                group.setGroupKey(groupKey);
                groups[0] = group;

                user.setUserGroupUsers(groups);
            }
        } catch (Exception e) {
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.exolab.castor.mapping.FieldHandler#resetValue(java.lang.Object)
     */
    public void resetValue(Object object) throws IllegalStateException, IllegalArgumentException {
        ((DUser) object).setUserGroupUsers(null);
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.exolab.castor.mapping.FieldHandler#checkValidity(java.lang.Object)
     */
    public void checkValidity(Object object) throws org.exolab.castor.mapping.ValidityException, java.lang.IllegalStateException {
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.exolab.castor.mapping.FieldHandler#newInstance(java.lang.Object)
     */
    public Object newInstance(Object object) throws java.lang.IllegalStateException {
        // No instance is made for this field.
        return null;
    }
}
