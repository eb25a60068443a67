package com.allevia.plantops.common.services.workflowhandling;

import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DWorkFlow;
import com.allevia.plantops.common.dataobjects.DWorkFlowObject;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * Service contract for workflow operations, published under the workflowhandling namespace. Every
 * operation returns a DWorkFlow and can fail with AlleviaServerException. Parameter names arg0,
 * arg1 and so on are the wire element names. Renaming or reordering parameters changes the request
 * messages, so existing clients would no longer match.
 */
@WebService(targetNamespace = "workflowhandling.services.common.plantops.allevia.com", name = "WorkFlowHandling")
@XmlSeeAlso({com.allevia.plantops.common.dataobjects.ObjectFactory.class, com.allevia.plantops.common.exceptions.ObjectFactory.class, ObjectFactory.class})
public interface WorkFlowHandling {


    /**
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DWorkFlow
     * @throws AlleviaServerException
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "changeResourceRoute", targetNamespace = "workflowhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.workflowhandling.ChangeResourceRoute")
    @ResponseWrapper(localName = "changeResourceRouteResponse", targetNamespace = "workflowhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.workflowhandling.ChangeResourceRouteResponse")
    public DWorkFlow changeResourceRoute(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        String arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTimestamp arg3,
        @WebParam(name = "arg4", targetNamespace = "")
        String arg4,
        @WebParam(name = "arg5", targetNamespace = "")
        short arg5,
        @WebParam(name = "arg6", targetNamespace = "")
        DTrxInfo arg6)
        throws AlleviaServerException
    ;

    /**
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DWorkFlow
     * @throws AlleviaServerException
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "removeObjects", targetNamespace = "workflowhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.workflowhandling.RemoveObjects")
    @ResponseWrapper(localName = "removeObjectsResponse", targetNamespace = "workflowhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.workflowhandling.RemoveObjectsResponse")
    public DWorkFlow removeObjects(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DWorkFlowObject[] arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTimestamp arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        String arg3,
        @WebParam(name = "arg4", targetNamespace = "")
        short arg4,
        @WebParam(name = "arg5", targetNamespace = "")
        DTrxInfo arg5)
        throws AlleviaServerException
    ;

    /**
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DWorkFlow
     * @throws AlleviaServerException
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "undoClose", targetNamespace = "workflowhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.workflowhandling.UndoClose")
    @ResponseWrapper(localName = "undoCloseResponse", targetNamespace = "workflowhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.workflowhandling.UndoCloseResponse")
    public DWorkFlow undoClose(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        String arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTimestamp arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        String arg3,
        @WebParam(name = "arg4", targetNamespace = "")
        short arg4,
        @WebParam(name = "arg5", targetNamespace = "")
        DTrxInfo arg5)
        throws AlleviaServerException
    ;

    /**
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DWorkFlow
     * @throws AlleviaServerException
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "changeResourceCondition", targetNamespace = "workflowhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.workflowhandling.ChangeResourceCondition")
    @ResponseWrapper(localName = "changeResourceConditionResponse", targetNamespace = "workflowhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.workflowhandling.ChangeResourceConditionResponse")
    public DWorkFlow changeResourceCondition(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        String arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        String arg3,
        @WebParam(name = "arg4", targetNamespace = "")
        boolean arg4,
        @WebParam(name = "arg5", targetNamespace = "")
        DTimestamp arg5,
        @WebParam(name = "arg6", targetNamespace = "")
        String arg6,
        @WebParam(name = "arg7", targetNamespace = "")
        short arg7,
        @WebParam(name = "arg8", targetNamespace = "")
        DTrxInfo arg8)
        throws AlleviaServerException
    ;

    /**
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DWorkFlow
     * @throws AlleviaServerException
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "addObjects", targetNamespace = "workflowhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.workflowhandling.AddObjects")
    @ResponseWrapper(localName = "addObjectsResponse", targetNamespace = "workflowhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.workflowhandling.AddObjectsResponse")
    public DWorkFlow addObjects(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DWorkFlowObject[] arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTimestamp arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        String arg3,
        @WebParam(name = "arg4", targetNamespace = "")
        short arg4,
        @WebParam(name = "arg5", targetNamespace = "")
        DTrxInfo arg5)
        throws AlleviaServerException
    ;

    /**
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DWorkFlow
     * @throws AlleviaServerException
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "close", targetNamespace = "workflowhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.workflowhandling.Close")
    @ResponseWrapper(localName = "closeResponse", targetNamespace = "workflowhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.workflowhandling.CloseResponse")
    public DWorkFlow close(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        String arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTimestamp arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        String arg3,
        @WebParam(name = "arg4", targetNamespace = "")
        short arg4,
        @WebParam(name = "arg5", targetNamespace = "")
        DTrxInfo arg5)
        throws AlleviaServerException
    ;

}
