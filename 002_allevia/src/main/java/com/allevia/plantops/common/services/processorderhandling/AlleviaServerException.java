/*
 * JAX-WS maps this checked exception to the AlleviaServerException SOAP fault in the
 * processorderhandling namespace. It wraps a same-named type from the common exceptions package as
 * the fault detail. That detail is exposed through getFaultInfo(), which JAX-WS reads.
 */
package com.allevia.plantops.common.services.processorderhandling;

import javax.xml.ws.WebFault;

@WebFault(name = "AlleviaServerException", targetNamespace = "processorderhandling.services.common.plantops.allevia.com")
public class AlleviaServerException extends Exception {
    
    /**
     * Stays null when the exception is built with only a message, or with a message and a cause.
     */
    private com.allevia.plantops.common.exceptions.AlleviaServerException alleviaServerException;
    
    public AlleviaServerException() {
    }
    
    public AlleviaServerException(final String message) {
        super(message);
    }
    
    public AlleviaServerException(final String message, final Throwable cause) {
        super(message, cause);
    }
    
    public AlleviaServerException(final String message, final com.allevia.plantops.common.exceptions.AlleviaServerException alleviaServerException) {
        super(message);
        this.alleviaServerException = alleviaServerException;
    }
    
    public AlleviaServerException(final String message, final com.allevia.plantops.common.exceptions.AlleviaServerException alleviaServerException, final Throwable cause) {
        super(message, cause);
        this.alleviaServerException = alleviaServerException;
    }
    
    /**
     * Returns the wrapped detail, or null when a constructor without it was used.
     */
    public com.allevia.plantops.common.exceptions.AlleviaServerException getFaultInfo() {
        return this.alleviaServerException;
    }
    
}
