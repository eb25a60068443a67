/*
 * Turns a service fault into a checked Java exception for the box handling web service, in the
 * namespace given in @WebFault. The detail travels as an exceptions-package AlleviaServerException
 * bean of the same simple name, which getFaultInfo exposes. Only the two constructors that take
 * that bean set it.
 */
package com.allevia.plantops.common.services.boxhandling;

import javax.xml.ws.WebFault;

@WebFault(name = "AlleviaServerException", targetNamespace = "boxhandling.services.common.plantops.allevia.com")
public class AlleviaServerException
    extends Exception
{

    /**
     * Stays null when the exception is built with the no-argument, message-only or
     * message-and-cause constructor, so getFaultInfo callers must allow for null.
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
     * Returns the fault bean passed at construction, or null if none was given.
     */
    public com.allevia.plantops.common.exceptions.AlleviaServerException getFaultInfo() {
        return alleviaServerException;
    }

}
