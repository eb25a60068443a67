/*
 * Checked exception that JAX-WS maps to a SOAP fault through @WebFault, carrying an optional
 * detail object of the same simple name from the exceptions package.
 */
package com.allevia.plantops.common.services.system;

import javax.xml.ws.WebFault;

@WebFault(name = "AlleviaServerException", targetNamespace = "system.services.common.plantops.allevia.com")
public class AlleviaServerException
        extends Exception {

    /**
     * Fault detail; stays null when one of the first three constructors is used.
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
     * JAX-WS reads the fault bean through this method, so the returned detail may be null.
     */
    public com.allevia.plantops.common.exceptions.AlleviaServerException getFaultInfo() {
        return alleviaServerException;
    }

}
