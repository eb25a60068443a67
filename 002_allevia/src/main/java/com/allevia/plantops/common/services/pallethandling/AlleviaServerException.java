/*
 * Represents a server-side error as a checked exception for the SOAP web service, optionally
 * carrying a fault bean of the same simple name from the exceptions package. The constructors
 * either pass only a message and cause to Exception or also keep the bean, and getFaultInfo
 * returns the bean.
 */
package com.allevia.plantops.common.services.pallethandling;

import javax.xml.ws.WebFault;

@WebFault(name = "AlleviaServerException", targetNamespace = "pallethandling.services.common.plantops.allevia.com")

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

    public AlleviaServerException(String message, Throwable ex) {
        super(message, ex);
    }

    /**
     * Only the constructors that take faultInfo store the bean; the others leave getFaultInfo
     * returning null.
     */
    public AlleviaServerException(String message, com.allevia.plantops.common.exceptions.AlleviaServerException faultInfo) {
        super(message);
        this.alleviaServerException = faultInfo;
    }

    public AlleviaServerException(String message, com.allevia.plantops.common.exceptions.AlleviaServerException faultInfo, Throwable ex) {
        super(message, ex);
        this.alleviaServerException = faultInfo;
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
