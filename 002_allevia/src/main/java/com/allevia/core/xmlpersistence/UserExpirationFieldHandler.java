/*
 * Converts a user's expiration between its DTimestamp form and text for Castor XML mapping, using
 * the conversions inherited from TimestampFieldHandler.
 */
package com.allevia.core.xmlpersistence;

import com.allevia.plantops.common.dataobjects.DUser;

public class UserExpirationFieldHandler extends TimestampFieldHandler {
    /*
     * (non-Javadoc)
     * 
     * @see org.exolab.castor.mapping.FieldHandler#getValue(java.lang.Object)
     */
    public Object getValue(Object object) throws java.lang.IllegalStateException {
        // Gives null when the user has no timestamp text, otherwise that text with ';' and the
        // timezone id appended when a timezone is set.
        return toString(((DUser) object).getUserExpiration());
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.exolab.castor.mapping.FieldHandler#setValue(java.lang.Object, java.lang.Object)
     */
    public void setValue(Object object, Object value) throws java.lang.IllegalStateException, java.lang.IllegalArgumentException {
        // A parse failure or a non-string value is swallowed here, so the user keeps the earlier
        // expiration; null or empty text sets it to null.
        try {
            ((DUser) object).setUserExpiration(fromString((String) value));
        } catch (Exception e) {
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.exolab.castor.mapping.FieldHandler#resetValue(java.lang.Object)
     */
    public void resetValue(Object object) throws IllegalStateException, IllegalArgumentException {
        ((DUser) object).setUserExpiration(null);
    }
}
