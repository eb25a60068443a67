package com.allevia.plantops.common.services.objectretrieval;

import javax.xml.ws.WebFault;

/**
 * Checked exception that carries the server fault bean, so callers can read the detail through
 * getFaultInfo.
 */
@WebFault(name = "AlleviaServerException", targetNamespace = "objectretrieval.services.common.plantops.allevia.com")
public class AlleviaServerException
    extends Exception
{

    /**
     * Java type that goes as soapenv:Fault detail element.
     * 
     */
    private com.allevia.plantops.common.exceptions.AlleviaServerException alleviaServerException;

    /**
     * The no-argument form leaves the fault bean null, so getFaultInfo returns null for it.
     */
    public AlleviaServerException() {
    }

    /**
     * Constructor.
     * 
     * @param message The detail message used for this Exception.
     */
    public AlleviaServerException(String message) {
        super(message);
    }

    /**
     * Constructor.
     * 
     * @param message The detail message used for this Exception.
     * @param cause The root cause.
     * @see java.lang.Exception#Exception(String, Throwable)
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
        // The bean is kept by reference and getFaultInfo returns that same object.
        this.alleviaServerException = alleviaServerException;
    }

    /**
     * 
     * @param alleviaServerException
     * @param cause
     * @param message
     */
    public AlleviaServerException(String message, com.allevia.plantops.common.exceptions.AlleviaServerException alleviaServerException, Throwable cause) {
        super(message, cause);
        this.alleviaServerException = alleviaServerException;
    }

    /**
     * 
     * @return
     *     returns the value of FaultBean
     */
    public com.allevia.plantops.common.exceptions.AlleviaServerException getFaultInfo() {
        // Null unless one of the two constructors that take a fault bean was used.
        return alleviaServerException;
    }

}
