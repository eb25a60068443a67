/*
 * Fills the Castor FieldHandler contract without acting on the object: reads and new instances
 * always come back null, while setting, resetting and validity checks do nothing. A field bound to
 * this handler therefore gives null on output, and whatever input it receives is dropped.
 */
package com.allevia.core.xmlpersistence;

import org.exolab.castor.mapping.FieldHandler;

public class PrivilegeLevelFieldHandler implements FieldHandler {
    /*
     * (non-Javadoc)
     * 
     * @see org.exolab.castor.mapping.FieldHandler#getValue(java.lang.Object)
     */
    public Object getValue(Object object) throws java.lang.IllegalStateException {
        // Never touches the object, so every object yields null here.
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.exolab.castor.mapping.FieldHandler#setValue(java.lang.Object, java.lang.Object)
     */
    public void setValue(Object object, Object value) throws java.lang.IllegalStateException, java.lang.IllegalArgumentException {
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.exolab.castor.mapping.FieldHandler#resetValue(java.lang.Object)
     */
    public void resetValue(Object object) throws IllegalStateException, IllegalArgumentException {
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
        // No instance is made, so Castor receives null whenever it asks this handler to create the
        // field's value.
        return null;
    }
}
