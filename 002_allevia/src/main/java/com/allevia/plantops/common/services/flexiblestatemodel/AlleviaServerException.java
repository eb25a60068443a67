/*
 * A checked exception that JAX-WS can map to a SOAP fault. It wraps a fault-info object of the
 * same simple name from the exceptions package, and getFaultInfo hands that object back; the other
 * constructors pass only a message or cause to Exception.
 */
package com.allevia.plantops.common.services.flexiblestatemodel;

import javax.xml.ws.WebFault;

@WebFault(name = "AlleviaServerException", targetNamespace = "flexiblestatemodel.services.common.plantops.allevia.com")
public class AlleviaServerException extends Exception {

    /**
     * Set only by the two constructors that take it, with no setter, so it stays null otherwise.
     */
    private com.allevia.plantops.common.exceptions.AlleviaServerException alleviaServerException;

    public AlleviaServerException() {
        super();
    }

    public AlleviaServerException(String message) {
        super(message);
    }

    public AlleviaServerException(String message, Throwable cause) {
        super(message, cause);
    }

    public AlleviaServerException(String message, com.allevia.plantops.common.exceptions.AlleviaServerException alleviaServerException) {
        super(message);
        this.alleviaServerException = alleviaServerException;
    }

    public AlleviaServerException(String message, com.allevia.plantops.common.exceptions.AlleviaServerException alleviaServerException, Throwable cause) {
        super(message, cause);
        this.alleviaServerException = alleviaServerException;
    }

    /**
     * Returns null when the exception was built without a fault-info argument.
     */
    public com.allevia.plantops.common.exceptions.AlleviaServerException getFaultInfo() {
        return this.alleviaServerException;
    }
}
