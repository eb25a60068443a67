/*
 * Checked exception that JAX-WS maps to a SOAP fault through @WebFault. The fault detail is the
 * separate common.exceptions.AlleviaServerException bean, stored in one field and exposed through
 * getFaultInfo. The five constructors differ only in which of message, cause and bean they set.
 */
package com.allevia.plantops.common.services.objectstorage;

import javax.xml.ws.WebFault;

@WebFault(name = "AlleviaServerException", targetNamespace = "objectstorage.services.common.plantops.allevia.com")
public class AlleviaServerException
    extends Exception
{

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
     * This constructor and the next are the only ones that store the bean; the first three leave
     * it null.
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
        // Returns null when the exception was built by one of the first three constructors.
        return alleviaServerException;
    }

}
