/*
 * Converts a part's effectivity start between its DTimestamp form and text for Castor XML mapping,
 * using the conversions inherited from TimestampFieldHandler.
 */
package com.allevia.core.xmlpersistence;

import com.allevia.plantops.common.dataobjects.DPart;

public class EffectivityStartFieldHandler extends TimestampFieldHandler {
    /*
     * (non-Javadoc)
     * 
     * @see org.exolab.castor.mapping.FieldHandler#getValue(java.lang.Object)
     */
    public Object getValue(Object object) throws java.lang.IllegalStateException {
        // Gives null when the part has no timestamp text, otherwise that text with ';' and the
        // timezone id appended when a timezone is set.
        return toString(((DPart) object).getEffectivityStart());
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.exolab.castor.mapping.FieldHandler#setValue(java.lang.Object, java.lang.Object)
     */
    public void setValue(Object object, Object value) throws java.lang.IllegalStateException, java.lang.IllegalArgumentException {
        // A parse failure or a non-string value is swallowed here, so the part keeps its earlier
        // effectivity start; null or empty text sets it to null.
        try {
            ((DPart) object).setEffectivityStart(fromString((String) value));
        } catch (Exception e) {
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.exolab.castor.mapping.FieldHandler#resetValue(java.lang.Object)
     */
    public void resetValue(Object object) throws IllegalStateException, IllegalArgumentException {
        ((DPart) object).setEffectivityStart(null);
    }
}
