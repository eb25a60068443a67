/*
 * Checked exception that JAX-WS maps to a SOAP fault, carrying a bean of a same-named class from
 * the exceptions package as the fault detail. Constructors pass the message and cause to Exception
 * and may store the bean, which getFaultInfo hands back.
 */
package com.allevia.plantops.common.services.objectrevisionretrieval;

import javax.xml.ws.WebFault;

/**
 * The annotation's name and namespace form the fault element's qualified name, so changing either
 * changes that name.
 */
@WebFault(name = "AlleviaServerException", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com")
public class AlleviaServerException
    extends Exception
{

    /**
     * Java type that goes as soapenv:Fault detail element.
     * 
     */
    private com.allevia.plantops.common.exceptions.AlleviaServerException alleviaServerException;

    /**
     * This constructor stores no bean, nor do the message-only or message-and-cause ones, so
     * getFaultInfo then returns null.
     */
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
     * @param message
     * @param alleviaServerException
     */
    public AlleviaServerException(String message, com.allevia.plantops.common.exceptions.AlleviaServerException alleviaServerException) {
        super(message);
        // The bean reference is kept as given, and null is accepted.
        this.alleviaServerException = alleviaServerException;
    }

    /**
     * 
     * @param message
     * @param cause
     * @param alleviaServerException
     */
    public AlleviaServerException(String message, com.allevia.plantops.common.exceptions.AlleviaServerException alleviaServerException, Throwable cause) {
        super(message, cause);
        this.alleviaServerException = alleviaServerException;
    }

    /**
     * 
     * @return
     *     returns fault bean: com.allevia.plantops.common.exceptions.AlleviaServerException
     */
    public com.allevia.plantops.common.exceptions.AlleviaServerException getFaultInfo() {
        return alleviaServerException;
    }

}
