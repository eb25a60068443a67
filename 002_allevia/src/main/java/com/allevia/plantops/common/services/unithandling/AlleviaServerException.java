package com.allevia.plantops.common.services.unithandling;

import javax.xml.ws.WebFault;

/**
 * JAX-WS maps the AlleviaServerException fault in this namespace to this class. The fault detail
 * travels in the wrapped object that getFaultInfo returns, not in the message.
 */
@WebFault(name = "AlleviaServerException", targetNamespace = "unithandling.services.common.plantops.allevia.com")
public class AlleviaServerException extends Exception {

    private com.allevia.plantops.common.exceptions.AlleviaServerException alleviaServerException;

    /**
     * Default constructor
     */
    public AlleviaServerException() {
        super();
    }

    /**
     * Constructor
     */
    public AlleviaServerException(final String message) {
        super(message);
    }

    /**
     * Constructor
     */
    public AlleviaServerException(final String message,
            final Throwable cause) {
        super(message, cause);
    }

    /**
     * Constructor
     */
    public AlleviaServerException(
            final String message,
            final com.allevia.plantops.common.exceptions.AlleviaServerException alleviaServerException) {
        super(message);
        this.alleviaServerException = alleviaServerException;
    }

    /**
     * Constructor
     */
    public AlleviaServerException(
            final String message,
            final com.allevia.plantops.common.exceptions.AlleviaServerException alleviaServerException,
            final Throwable cause) {
        super(message, cause);
        this.alleviaServerException = alleviaServerException;
    }

    /**
     * Gets the fault information
     */
    public com.allevia.plantops.common.exceptions.AlleviaServerException getFaultInfo() {
        // Null for instances built by the first three constructors, which never set the fault
        // detail.
        return this.alleviaServerException;
    }
}
