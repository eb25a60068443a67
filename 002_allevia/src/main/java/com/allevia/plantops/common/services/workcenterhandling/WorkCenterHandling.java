/*
 * Declares the JAX-WS contract of a work-center service with six operations. Each operation is
 * bound to a request wrapper bean that carries its parameters as elements arg0 onward, and to a
 * response wrapper whose single return element is unwrapped into the DWorkCenter handed back.
 * Every operation takes a long as arg0 and ends with the same four parameters in one order: a
 * DTimestamp, a String, a short and a DTrxInfo. Every operation declares AlleviaServerException
 * for faults. Parameter and result elements use an empty namespace, so they are unqualified inside
 * the wrappers, while the wrappers themselves sit in the service namespace.
 */
package com.allevia.plantops.common.services.workcenterhandling;

import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DWorkCenter;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(targetNamespace = "workcenterhandling.services.common.plantops.allevia.com", name = "WorkCenterHandling")
@XmlSeeAlso({ObjectFactory.class, com.allevia.plantops.common.dataobjects.ObjectFactory.class, com.allevia.plantops.common.exceptions.ObjectFactory.class})
public interface WorkCenterHandling {

    // Parameters travel by position as arg0 to arg5 inside the pause element, so renaming a Java
    // parameter changes nothing on the wire, but reordering parameters or changing their types
    // breaks the contract with existing clients.
    @WebMethod
    @RequestWrapper(localName = "pause", targetNamespace = "workcenterhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.workcenterhandling.Pause")
    @ResponseWrapper(localName = "pauseResponse", targetNamespace = "workcenterhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.workcenterhandling.PauseResponse")
    @WebResult(name = "return", targetNamespace = "")
    public DWorkCenter pause(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        java.lang.String arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTimestamp arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        java.lang.String arg3,
        @WebParam(name = "arg4", targetNamespace = "")
        short arg4,
        @WebParam(name = "arg5", targetNamespace = "")
        DTrxInfo arg5
    ) throws AlleviaServerException;

    // This is the longest operation, with nine parameters: three Strings and a boolean sit between
    // the leading long and the shared trailing four, which here start at arg5.
    @WebMethod
    @RequestWrapper(localName = "changeResourceCondition", targetNamespace = "workcenterhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.workcenterhandling.ChangeResourceCondition")
    @ResponseWrapper(localName = "changeResourceConditionResponse", targetNamespace = "workcenterhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.workcenterhandling.ChangeResourceConditionResponse")
    @WebResult(name = "return", targetNamespace = "")
    public DWorkCenter changeResourceCondition(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        java.lang.String arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        java.lang.String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        java.lang.String arg3,
        @WebParam(name = "arg4", targetNamespace = "")
        boolean arg4,
        @WebParam(name = "arg5", targetNamespace = "")
        DTimestamp arg5,
        @WebParam(name = "arg6", targetNamespace = "")
        java.lang.String arg6,
        @WebParam(name = "arg7", targetNamespace = "")
        short arg7,
        @WebParam(name = "arg8", targetNamespace = "")
        DTrxInfo arg8
    ) throws AlleviaServerException;

    // JAXB marshals the long array arg1 as one repeated arg1 element per entry, followed by a
    // boolean at arg2, so the shared trailing four start at arg3.
    @WebMethod
    @RequestWrapper(localName = "addTools", targetNamespace = "workcenterhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.workcenterhandling.AddTools")
    @ResponseWrapper(localName = "addToolsResponse", targetNamespace = "workcenterhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.workcenterhandling.AddToolsResponse")
    @WebResult(name = "return", targetNamespace = "")
    public DWorkCenter addTools(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        long[] arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        boolean arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTimestamp arg3,
        @WebParam(name = "arg4", targetNamespace = "")
        java.lang.String arg4,
        @WebParam(name = "arg5", targetNamespace = "")
        short arg5,
        @WebParam(name = "arg6", targetNamespace = "")
        DTrxInfo arg6
    ) throws AlleviaServerException;

    // This is the only operation whose second argument is an int; the shared trailing four start
    // at arg2.
    @WebMethod
    @RequestWrapper(localName = "changePriority", targetNamespace = "workcenterhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.workcenterhandling.ChangePriority")
    @ResponseWrapper(localName = "changePriorityResponse", targetNamespace = "workcenterhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.workcenterhandling.ChangePriorityResponse")
    @WebResult(name = "return", targetNamespace = "")
    public DWorkCenter changePriority(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        int arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTimestamp arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        java.lang.String arg3,
        @WebParam(name = "arg4", targetNamespace = "")
        short arg4,
        @WebParam(name = "arg5", targetNamespace = "")
        DTrxInfo arg5
    ) throws AlleviaServerException;

    // It has the same shape as addTools without the boolean, so the trailing four move down one
    // place to arg2 through arg5, and each of the two operations keeps its own wrapper class
    // because their element lists differ.
    @WebMethod
    @RequestWrapper(localName = "removeTools", targetNamespace = "workcenterhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.workcenterhandling.RemoveTools")
    @ResponseWrapper(localName = "removeToolsResponse", targetNamespace = "workcenterhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.workcenterhandling.RemoveToolsResponse")
    @WebResult(name = "return", targetNamespace = "")
    public DWorkCenter removeTools(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        long[] arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTimestamp arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        java.lang.String arg3,
        @WebParam(name = "arg4", targetNamespace = "")
        short arg4,
        @WebParam(name = "arg5", targetNamespace = "")
        DTrxInfo arg5
    ) throws AlleviaServerException;

    // Its response is unwrapped from RestartResponse, whose single return field holds the
    // DWorkCenter given back here. Failures arrive as AlleviaServerException.
    @WebMethod
    @RequestWrapper(localName = "restart", targetNamespace = "workcenterhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.workcenterhandling.Restart")
    @ResponseWrapper(localName = "restartResponse", targetNamespace = "workcenterhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.workcenterhandling.RestartResponse")
    @WebResult(name = "return", targetNamespace = "")
    public DWorkCenter restart(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        java.lang.String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        short arg3,
        @WebParam(name = "arg4", targetNamespace = "")
        DTrxInfo arg4
    ) throws AlleviaServerException;
}
