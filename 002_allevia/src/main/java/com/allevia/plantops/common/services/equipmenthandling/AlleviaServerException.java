/*
 * Checked exception that JAX-WS maps to a SOAP fault whose detail element is
 * AlleviaServerException in the equipmenthandling namespace. It wraps a fault bean with the same
 * simple name from the exceptions package.
 */
package com.allevia.plantops.common.services.equipmenthandling;

import javax.xml.ws.WebFault;

@WebFault(name = "AlleviaServerException", targetNamespace = "equipmenthandling.services.common.plantops.allevia.com")
public class AlleviaServerException
    extends Exception {

    /**
     * Java type that goes as soapenv:Fault detail element.
     * 
     */
    private com.allevia.plantops.common.exceptions.AlleviaServerException alleviaServerException;

    /**
     * The three constructors that take no fault bean leave it null, so getFaultInfo then returns
     * null.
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

    /**
     * These two constructors store the fault bean, which getFaultInfo hands back as the fault
     * detail.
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
        return alleviaServerException;
    }

}
