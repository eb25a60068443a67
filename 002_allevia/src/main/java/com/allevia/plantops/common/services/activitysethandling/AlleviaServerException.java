/*
 * Wraps a fault bean from the shared exceptions package in a checked exception, so the
 * ActivitySetHandling operations can raise or receive it as a SOAP fault whose detail is that
 * bean. Both classes share a simple name, so the bean type is always written fully qualified here.
 */
package com.allevia.plantops.common.services.activitysethandling;

import javax.xml.ws.WebFault;

/**
 * The name and namespace set the detail element under which the fault bean is written into the
 * SOAP fault.
 */
@WebFault(name = "AlleviaServerException", targetNamespace = "activitysethandling.services.common.plantops.allevia.com")
public class AlleviaServerException
    extends Exception
{

    /**
     * Java type that goes as soapenv:Fault detail element.
     * 
     */
    private com.allevia.plantops.common.exceptions.AlleviaServerException alleviaServerException;

    public AlleviaServerException() {
        super();
    }

    /**
     * 
     * @param message
     */
    public AlleviaServerException(String message) {
        super(message);
    }

    /**
     * 
     * @param message
     * @param cause
     */
    public AlleviaServerException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * 
     * @param alleviaServerException
     * @param message
     */
    public AlleviaServerException(String message, com.allevia.plantops.common.exceptions.AlleviaServerException alleviaServerException) {
        super(message);
        // Only this constructor and the three-argument one set the fault bean; the others leave it
        // null, so getFaultInfo can return null.
        this.alleviaServerException = alleviaServerException;
    }

    /**
     * 
     * @param cause
     * @param alleviaServerException
     * @param message
     */
    public AlleviaServerException(String message, com.allevia.plantops.common.exceptions.AlleviaServerException alleviaServerException, Throwable cause) {
        super(message, cause);
        this.alleviaServerException = alleviaServerException;
    }

    /**
     * 
     * @return returns fault bean: com.allevia.plantops.common.exceptions.AlleviaServerException
     */
    public com.allevia.plantops.common.exceptions.AlleviaServerException getFaultInfo() {
        // Returns the bean given at construction, which JAX-WS reads to build the fault detail.
        return alleviaServerException;
    }

}
