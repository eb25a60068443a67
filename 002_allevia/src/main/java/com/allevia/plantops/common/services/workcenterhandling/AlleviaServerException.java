/*
 * Wraps a server-side fault bean in a checked exception that JAX-WS maps to a SOAP fault of the
 * workcenterhandling service. Constructors that take only a message or cause leave the bean null;
 * the others store it, and getFaultInfo returns it as the fault detail.
 */
package com.allevia.plantops.common.services.workcenterhandling;

import javax.xml.ws.WebFault;

/**
 * Fault element name and namespace tie the SOAP fault detail to this exception class.
 */
@WebFault(name = "AlleviaServerException", targetNamespace = "workcenterhandling.services.common.plantops.allevia.com")
public class AlleviaServerException
    extends Exception
{

    /**
     * Java type that goes as soapenv:Fault detail element.
     * 
     */
    private com.allevia.plantops.common.exceptions.AlleviaServerException alleviaServerException;

    /**
     * Default constructor for Exception
     *
     */
    public AlleviaServerException() {
        super();
    }

    /**
     * Constructor for Exception
     *
     */
    public AlleviaServerException(String message) {
        super(message);
    }

    /**
     * Constructor for Exception
     *
     */
    public AlleviaServerException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Constructor for Exception
     *
     */
    public AlleviaServerException(String message, com.allevia.plantops.common.exceptions.AlleviaServerException alleviaServerException) {
        super(message);
        // The stored bean becomes the fault detail that getFaultInfo returns.
        this.alleviaServerException = alleviaServerException;
    }

    /**
     * Constructor for Exception
     *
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
        // Null when a constructor without the bean was used.
        return alleviaServerException;
    }

}
