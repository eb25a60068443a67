/*
 * Carries a web-service fault for the workflow-handling service. The runtime reads the fault bean
 * through getFaultInfo to build the fault detail, and the constructors that take a bean store it
 * alongside the message and an optional cause.
 */
package com.allevia.plantops.common.services.workflowhandling;

import javax.xml.ws.WebFault;

@WebFault(name = "AlleviaServerException", targetNamespace = "workflowhandling.services.common.plantops.allevia.com")
public class AlleviaServerException
    extends Exception
{

    /**
     * This field stays null when one of the first three constructors is used, and getFaultInfo
     * then returns null.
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

    public com.allevia.plantops.common.exceptions.AlleviaServerException getFaultInfo() {
        return alleviaServerException;
    }

}
