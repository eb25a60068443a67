/*
 * A checked exception for the carrierhandling web service that can carry a fault-detail object of
 * the same simple name from the common exceptions package. Only the two constructors that take
 * that detail set it; the other three leave it null.
 */
package com.allevia.plantops.common.services.carrierhandling;

import javax.xml.ws.WebFault;

/**
 * Names the fault element and namespace used when this exception is mapped to a SOAP fault.
 */
@WebFault(name = "AlleviaServerException", targetNamespace = "carrierhandling.services.common.plantops.allevia.com")
public class AlleviaServerException
        extends Exception {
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

    public AlleviaServerException(String message,
            com.allevia.plantops.common.exceptions.AlleviaServerException alleviaServerException) {
        super(message);
        this.alleviaServerException = alleviaServerException;
    }

    public AlleviaServerException(String message,
            com.allevia.plantops.common.exceptions.AlleviaServerException alleviaServerException, Throwable cause) {
        super(message, cause);
        this.alleviaServerException = alleviaServerException;
    }

    /**
     * Returns the stored detail object as given, or null if none was passed.
     */
    public com.allevia.plantops.common.exceptions.AlleviaServerException getFaultInfo() {
        return alleviaServerException;
    }

}
