package com.allevia.plantops.common.services.securityhandling;

import javax.xml.ws.WebFault;

/**
 * Thrown from SecurityHandling operations; JAX-WS maps a SOAP fault whose detail element is
 * AlleviaServerException in this namespace to this class. The namespace must match the one in
 * SecurityHandling and package-info, or the fault is not recognised.
 */
@WebFault(name = "AlleviaServerException", targetNamespace = "securityhandling.services.common.plantops.allevia.com")
public class AlleviaServerException
        extends Exception {

    /**
     * Java type that goes as soapenv:Fault detail element.
     * 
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

    /**
     * Only the constructors that take a fault bean set it; the others leave getFaultInfo returning
     * null.
     */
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
        // May be null when the exception was built without a fault bean, so callers must check it
        // before reading detail fields.
        return alleviaServerException;
    }

}
