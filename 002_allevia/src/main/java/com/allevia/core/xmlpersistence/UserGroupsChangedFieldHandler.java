/*
 * Castor handler for a user's group-membership changed flag. Output always gives false whatever
 * the user's flag holds, input copies the given Boolean onto the user, and reset sets the flag to
 * false.
 */
package com.allevia.core.xmlpersistence;

import com.allevia.plantops.common.dataobjects.DUser;

import org.exolab.castor.mapping.FieldHandler;

public class UserGroupsChangedFieldHandler implements FieldHandler {
    /*
     * (non-Javadoc)
     * 
     * @see org.exolab.castor.mapping.FieldHandler#getValue(java.lang.Object)
     */
    public Object getValue(Object object) throws java.lang.IllegalStateException {
        // The user is never read, so every marshalled user reports false.
        return new Boolean(false);
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.exolab.castor.mapping.FieldHandler#setValue(java.lang.Object, java.lang.Object)
     */
    public void setValue(Object object, Object value) throws java.lang.IllegalStateException, java.lang.IllegalArgumentException {
        // A non-Boolean value, or an object that is not a DUser, raises a cast exception that the
        // empty catch swallows, so the flag keeps its earlier value.
        try {
            ((DUser) object).setUserGroupUsersChanged((Boolean) value);
        } catch (Exception e) {
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.exolab.castor.mapping.FieldHandler#resetValue(java.lang.Object)
     */
    public void resetValue(Object object) throws IllegalStateException, IllegalArgumentException {
        ((DUser) object).setUserGroupUsersChanged(false);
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
