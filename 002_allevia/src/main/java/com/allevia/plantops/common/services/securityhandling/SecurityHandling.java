/*
 * Declares the SOAP contract for two operations: diagnoseLoginFailure takes two strings and
 * returns an int, and getSecurityProviderType takes nothing and returns a string. JAX-WS carries
 * each call's parameters in the class named by RequestWrapper and reads the result from the return
 * element of the ResponseWrapper class. Parameter and result elements are unqualified because
 * their targetNamespace is empty. Failures reach the caller as AlleviaServerException, whose
 * detail bean comes from the exceptions package.
 */
package com.allevia.plantops.common.services.securityhandling;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * Both operations throw AlleviaServerException as their only checked fault. The namespace here
 * must equal the one used by the wrapper classes and the ObjectFactory QNames.
 */
@WebService(targetNamespace = "securityhandling.services.common.plantops.allevia.com", name = "SecurityHandling")
@XmlSeeAlso({
    // These three factories add the dataobjects types, the exception fault bean and this package's
    // wrapper elements to the JAXB context built for this interface; removing one leaves its types
    // unknown when messages are marshalled.
    com.allevia.plantops.common.dataobjects.ObjectFactory.class,
    com.allevia.plantops.common.exceptions.ObjectFactory.class,
    ObjectFactory.class
})
public interface SecurityHandling {


    /**
     * 
     * @param arg1
     * @param arg0
     * @return
     *     returns int
     * @throws AlleviaServerException
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "diagnoseLoginFailure", targetNamespace = "securityhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.securityhandling.DiagnoseLoginFailure")
    @ResponseWrapper(localName = "diagnoseLoginFailureResponse", targetNamespace = "securityhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.securityhandling.DiagnoseLoginFailureResponse")
    public int diagnoseLoginFailure(
        @WebParam(name = "arg0", targetNamespace = "")
        String arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        String arg1)
        throws AlleviaServerException
    ;

    /**
     * 
     * @return
     *     returns java.lang.String
     * @throws AlleviaServerException
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getSecurityProviderType", targetNamespace = "securityhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.securityhandling.GetSecurityProviderType")
    @ResponseWrapper(localName = "getSecurityProviderTypeResponse", targetNamespace = "securityhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.securityhandling.GetSecurityProviderTypeResponse")
    public String getSecurityProviderType()
        throws AlleviaServerException
    ;

}
