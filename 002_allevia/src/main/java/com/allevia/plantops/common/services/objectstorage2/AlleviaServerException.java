/*
 * Exception thrown as a web service fault that carries a fault bean of the same simple name from
 * the exceptions package. getFaultInfo hands that bean back to callers. The constructors without a
 * bean argument leave the field null.
 */
package com.allevia.plantops.common.services.objectstorage2;

import javax.xml.ws.WebFault;

/**
 * JAX-WS reads this name and namespace to map the fault element, so editing them alters the
 * service contract.
 */
@WebFault(name = "AlleviaServerException", targetNamespace = "objectstorage2.services.common.plantops.allevia.com")
public class  AlleviaServerException
    extends Exception
{

    /**
     * Java type that goes as soapenv:Fault detail element.
     * 
     */
    private  com.allevia.plantops.common.exceptions.AlleviaServerException alleviaServerException;

    public  AlleviaServerException(String message, com.allevia.plantops.common.exceptions.AlleviaServerException alleviaServerException) {
        super(message);
        this.alleviaServerException = alleviaServerException;
    }

    public  AlleviaServerException() {
        super();
    }

    public  AlleviaServerException(String message) {
        super(message);
    }

    public  AlleviaServerException(String message, Throwable cause) {
        super(message, cause);
    }

    public  AlleviaServerException(String message, com.allevia.plantops.common.exceptions.AlleviaServerException alleviaServerException, Throwable cause) {
        super(message, cause);
        this.alleviaServerException = alleviaServerException;
    }

    /**
     * 
     * @return
     *     returns fault bean: com.allevia.plantops.common.exceptions.AlleviaServerException
     */
    public com.allevia.plantops.common.exceptions.AlleviaServerException getFaultInfo() {
        // Returns null if the exception was built without a fault bean.
        return alleviaServerException;
    }

}
