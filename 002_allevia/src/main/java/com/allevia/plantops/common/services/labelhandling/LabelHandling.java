/*
 * Declares the JAX-WS contract for three operations: doLabelHistory2, doLabelHistory and save.
 * Each takes a DLabel as arg0 and a DTrxInfo as its last argument, returns a DLabel, and throws
 * AlleviaServerException, whose getFaultInfo carries the fault bean. Each call is wrapped: the
 * runtime packs the arguments into the class named in RequestWrapper (for example Save, with
 * fields arg0 to arg4 in propOrder) and reads the result from the response wrapper's return
 * element. The two history operations match up to arg8, but doLabelHistory2 adds a String at arg9,
 * which moves DTrxInfo to arg10. Parameter and result elements use an empty namespace.
 */
package com.allevia.plantops.common.services.labelhandling;

import com.allevia.plantops.common.dataobjects.DLabel;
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
 * The same namespace string appears in every RequestWrapper and ResponseWrapper here, in the
 * WebFault on AlleviaServerException, in the ObjectFactory QNames and in package-info. Change them
 * together, or the operation names and the wrapper elements will no longer refer to the same XML
 * names.
 */
@WebService(name = "LabelHandling", targetNamespace = "labelhandling.services.common.plantops.allevia.com")
@XmlSeeAlso({
    // These registries make the JAXB context for this endpoint also bind the data objects, the
    // exception fault bean and this package's element declarations. That includes types that no
    // method signature names directly, such as DCrewTicket or DUDAInstance.
    com.allevia.plantops.common.dataobjects.ObjectFactory.class,
    com.allevia.plantops.common.exceptions.ObjectFactory.class,
    ObjectFactory.class
})
public interface LabelHandling {


    /**
     * 
     * @param arg9
     * @param arg8
     * @param arg7
     * @param arg6
     * @param arg5
     * @param arg4
     * @param arg3
     * @param arg2
     * @param arg1
     * @param arg0
     * @param arg10
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DLabel
     * @throws AlleviaServerException
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "doLabelHistory2", targetNamespace = "labelhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.labelhandling.DoLabelHistory2")
    @ResponseWrapper(localName = "doLabelHistory2Response", targetNamespace = "labelhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.labelhandling.DoLabelHistory2Response")
    public DLabel doLabelHistory2(
        @WebParam(name = "arg0", targetNamespace = "")
        DLabel arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        String arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        String arg3,
        @WebParam(name = "arg4", targetNamespace = "")
        String arg4,
        @WebParam(name = "arg5", targetNamespace = "")
        String arg5,
        @WebParam(name = "arg6", targetNamespace = "")
        String arg6,
        @WebParam(name = "arg7", targetNamespace = "")
        DTimestamp arg7,
        @WebParam(name = "arg8", targetNamespace = "")
        byte[] arg8,
        @WebParam(name = "arg9", targetNamespace = "")
        String arg9,
        @WebParam(name = "arg10", targetNamespace = "")
        DTrxInfo arg10)
        throws AlleviaServerException
    ;

    /**
     * 
     * @param arg2
     * @param arg1
     * @param arg9
     * @param arg8
     * @param arg7
     * @param arg6
     * @param arg5
     * @param arg4
     * @param arg3
     * @param arg0
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DLabel
     * @throws AlleviaServerException
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "doLabelHistory", targetNamespace = "labelhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.labelhandling.DoLabelHistory")
    @ResponseWrapper(localName = "doLabelHistoryResponse", targetNamespace = "labelhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.labelhandling.DoLabelHistoryResponse")
    public DLabel doLabelHistory(
        @WebParam(name = "arg0", targetNamespace = "")
        DLabel arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        String arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        String arg3,
        @WebParam(name = "arg4", targetNamespace = "")
        String arg4,
        @WebParam(name = "arg5", targetNamespace = "")
        String arg5,
        @WebParam(name = "arg6", targetNamespace = "")
        String arg6,
        @WebParam(name = "arg7", targetNamespace = "")
        DTimestamp arg7,
        @WebParam(name = "arg8", targetNamespace = "")
        byte[] arg8,
        @WebParam(name = "arg9", targetNamespace = "")
        DTrxInfo arg9)
        throws AlleviaServerException
    ;

    /**
     * 
     * @param arg2
     * @param arg1
     * @param arg4
     * @param arg3
     * @param arg0
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DLabel
     * @throws AlleviaServerException
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "save", targetNamespace = "labelhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.labelhandling.Save")
    @ResponseWrapper(localName = "saveResponse", targetNamespace = "labelhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.labelhandling.SaveResponse")
    public DLabel save(
        @WebParam(name = "arg0", targetNamespace = "")
        DLabel arg0,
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
