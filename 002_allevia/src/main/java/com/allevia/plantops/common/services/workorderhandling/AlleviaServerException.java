/*
 * Checked exception for the work order service that JAX-WS raises for the AlleviaServerException
 * SOAP fault and builds when sending it. getFaultInfo returns the fault bean, which only the two
 * constructors taking a bean set.
 */
package com.allevia.plantops.common.services.workorderhandling;

import javax.xml.ws.WebFault;

@WebFault(name = "AlleviaServerException", targetNamespace = "workorderhandling.services.common.plantops.allevia.com")
public class AlleviaServerException
    extends Exception
{

    /**
     * Fault bean held apart from the Throwable cause chain; it stays null after the first three
     * constructors.
     */
    private com.allevia.plantops.common.exceptions.AlleviaServerException alleviaServerException;

    /**
     * Java constructor
     * 
     */
    public AlleviaServerException() {
        super();
    }

    /**
     * Java constructor
     * 
     * @param message
     */
    public AlleviaServerException(String message) {
        super(message);
    }

    /**
     * Java constructor
     * 
     * @param message
     * @param cause
     */
    public AlleviaServerException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * 
     * @param cause
     * @param message
     */
    public AlleviaServerException(String message, com.allevia.plantops.common.exceptions.AlleviaServerException cause) {
        super(message);
        // The bean is not a Throwable, so it is stored here rather than passed to super.
        this.alleviaServerException = cause;
    }

    /**
     * 
     * @param cause
     * @param message
     * @param cause2
     */
    public AlleviaServerException(String message, com.allevia.plantops.common.exceptions.AlleviaServerException cause, Throwable cause2) {
        // cause2 becomes the Throwable cause while the bean is kept separately.
        super(message, cause2);
        this.alleviaServerException = cause;
    }

    /**
     * 
     * @return
     *     returns fault bean: com.allevia.plantops.common.exceptions.AlleviaServerException
     */
    public com.allevia.plantops.common.exceptions.AlleviaServerException getFaultInfo() {
        // Null unless a bean-taking constructor was used.
        return alleviaServerException;
    }

}
