/*
 * Carries a fault bean from the exceptions package inside a checked exception, so JAX-WS can turn
 * it into a SOAP fault named AlleviaServerException; getFaultInfo returns that bean.
 */
package com.allevia.plantops.common.services.security;

import javax.xml.ws.WebFault;

@WebFault(name = "AlleviaServerException", targetNamespace = "security.services.common.plantops.allevia.com")
public class AlleviaServerException
        extends Exception {

    /**
     * Stays null unless one of the two constructors that take a fault bean sets it.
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

    /**
     * Keeps both the fault bean and the cause chain.
     */
    public AlleviaServerException(String message, com.allevia.plantops.common.exceptions.AlleviaServerException alleviaServerException, Throwable cause) {
        super(message, cause);
        this.alleviaServerException = alleviaServerException;
    }

    /**
     * Returns null for instances built by the first three constructors.
     */
    public com.allevia.plantops.common.exceptions.AlleviaServerException getFaultInfo() {
        return alleviaServerException;
    }

}
