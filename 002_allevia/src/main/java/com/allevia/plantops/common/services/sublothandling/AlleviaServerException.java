/*
 * Checked fault for the sublot handling service, carrying an optional detail bean from the
 * exceptions package that getFaultInfo hands back.
 */
package com.allevia.plantops.common.services.sublothandling;

import javax.xml.ws.WebFault;

/**
 * The name and namespace identify the fault detail element that JAX-WS maps to this class.
 */
@WebFault(name = "AlleviaServerException", targetNamespace = "sublothandling.services.common.plantops.allevia.com")
public class AlleviaServerException
        extends Exception {

    /**
     * Java type that goes as soapenv:Fault detail element.
     * 
     */
    private com.allevia.plantops.common.exceptions.AlleviaServerException alleviaServerException;

    /**
     * The first three constructors set no fault bean, so getFaultInfo returns null for exceptions
     * built with them.
     */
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
     * 
     * @return
     *     returns fault bean: com.allevia.plantops.common.exceptions.AlleviaServerException
     */
    public com.allevia.plantops.common.exceptions.AlleviaServerException getFaultInfo() {
        // Non-null only when one of the two bean-taking constructors received a non-null bean.
        return alleviaServerException;
    }

}
