/*
 * Exposes a SOAP web service with two operations, removeProcessOrder and saveProcessOrder. By the
 * wrapper annotations, each call's arguments travel inside a RemoveProcessOrder or
 * SaveProcessOrder bean, and each reply inside the matching Response bean. For saveProcessOrder,
 * the returned DProcessOrder is the "return" element of SaveProcessOrderResponse;
 * RemoveProcessOrderResponse has no content, so removeProcessOrder returns nothing. Both
 * operations may throw AlleviaServerException. The names arg0 to arg4 are the XML element names in
 * an empty namespace, so renaming any WebParam changes the wire contract.
 */
package com.allevia.plantops.common.services.processorderhandling;

import com.allevia.plantops.common.dataobjects.DProcessOrder;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * This namespace string must equal the one used in the ObjectFactory QNames, the wrapper
 * annotations and package-info, or elements will not bind.
 */
@WebService(name = "ProcessOrderHandling", targetNamespace = "processorderhandling.services.common.plantops.allevia.com")
@XmlSeeAlso({
    // Listing these three factories puts the wrapper beans, the shared data objects and the
    // exception element declarations into the JAXB context built for this service.
    ObjectFactory.class,
    com.allevia.plantops.common.dataobjects.ObjectFactory.class,
    com.allevia.plantops.common.exceptions.ObjectFactory.class
})
public interface ProcessOrderHandling {


    /**
     * 
     * @param arg0
     * @param arg1
     * @param arg2
     * @param arg3
     * @throws AlleviaServerException
     */
    @WebMethod
    @RequestWrapper(localName = "removeProcessOrder", targetNamespace = "processorderhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.processorderhandling.RemoveProcessOrder")
    @ResponseWrapper(localName = "removeProcessOrderResponse", targetNamespace = "processorderhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.processorderhandling.RemoveProcessOrderResponse")
    public void removeProcessOrder(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    /**
     * 
     * @param arg4
     * @param arg3
     * @param arg2
     * @param arg1
     * @param arg0
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DProcessOrder
     * @throws AlleviaServerException
     */
    @WebMethod
    @RequestWrapper(localName = "saveProcessOrder", targetNamespace = "processorderhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.processorderhandling.SaveProcessOrder")
    @ResponseWrapper(localName = "saveProcessOrderResponse", targetNamespace = "processorderhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.processorderhandling.SaveProcessOrderResponse")
    @WebResult(name = "return", targetNamespace = "")
    public DProcessOrder saveProcessOrder(
        @WebParam(name = "arg0", targetNamespace = "")
        DProcessOrder arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        short arg3,
        @WebParam(name = "arg4", targetNamespace = "")
        DTrxInfo arg4)
        throws AlleviaServerException
    ;

}
