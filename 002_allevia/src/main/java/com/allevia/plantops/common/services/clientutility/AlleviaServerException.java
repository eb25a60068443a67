/*
 * A checked exception for the clientutility service, marked by JAX-WS as the fault named
 * AlleviaServerException. It carries a detail object of the same simple name from the exceptions
 * package, and getFaultInfo returns that object. It stays null when one of the first three
 * constructors built the exception.
 */
package com.allevia.plantops.common.services.clientutility;

import javax.xml.ws.WebFault;

@WebFault(name = "AlleviaServerException", targetNamespace = "clientutility.services.common.plantops.allevia.com")
public class AlleviaServerException extends Exception {


    /**
     * Fault detail set only by the two constructors that take it.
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

    public com.allevia.plantops.common.exceptions.AlleviaServerException getFaultInfo() {
        return alleviaServerException;
    }
}
