/*
 * Declares a JAX-WS service contract of four equipment operations, each sent in document/literal
 * wrapped form. A call's parameters are packed into the request wrapper class named in
 * @RequestWrapper, and its result comes back inside the class named in @ResponseWrapper. Every
 * operation takes a long first, ends with a DTimestamp, String, short and DTrxInfo, returns a
 * DEquipment and may raise AlleviaServerException. Parameters travel as elements named by
 * position, from arg0 upward, so their order is part of the wire contract.
 */
package com.allevia.plantops.common.services.equipmenthandling;

import com.allevia.plantops.common.dataobjects.DEquipment;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(targetNamespace = "equipmenthandling.services.common.plantops.allevia.com", name = "EquipmentHandling")
@XmlSeeAlso({com.allevia.plantops.common.dataobjects.ObjectFactory.class, com.allevia.plantops.common.exceptions.ObjectFactory.class, ObjectFactory.class})
public interface EquipmentHandling {

    // The wire names arg0 to arg5 come from the @WebParam names and must equal the ChangePriority
    // wrapper's field names; inserting a parameter in the middle renames every later element and
    // breaks existing callers.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "changePriority", targetNamespace = "equipmenthandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.equipmenthandling.ChangePriority")
    @ResponseWrapper(localName = "changePriorityResponse", targetNamespace = "equipmenthandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.equipmenthandling.ChangePriorityResponse")
    public DEquipment changePriority(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") int arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // Has the longest list here, nine elements, with three Strings in a row at arg1 to arg3 told
    // apart only by position; the boolean arg4 is primitive, so it always has a value and is never
    // left out.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "changeResourceCondition", targetNamespace = "equipmenthandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.equipmenthandling.ChangeResourceCondition")
    @ResponseWrapper(localName = "changeResourceConditionResponse", targetNamespace = "equipmenthandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.equipmenthandling.ChangeResourceConditionResponse")
    public DEquipment changeResourceCondition(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") boolean arg4, @WebParam(name = "arg5", targetNamespace = "") DTimestamp arg5, @WebParam(name = "arg6", targetNamespace = "") String arg6, @WebParam(name = "arg7", targetNamespace = "") short arg7, @WebParam(name = "arg8", targetNamespace = "") DTrxInfo arg8)
        throws AlleviaServerException;

    // Same shape as changePriority except that arg1 is a String instead of an int; the Pause
    // wrapper holds the fields in the order arg0 to arg5.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "pause", targetNamespace = "equipmenthandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.equipmenthandling.Pause")
    @ResponseWrapper(localName = "pauseResponse", targetNamespace = "equipmenthandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.equipmenthandling.PauseResponse")
    public DEquipment pause(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // Has the shortest list, five elements: the leading long and the shared tail only, so here
    // arg1 is the DTimestamp rather than a second operation-specific value.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "restart", targetNamespace = "equipmenthandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.equipmenthandling.Restart")
    @ResponseWrapper(localName = "restartResponse", targetNamespace = "equipmenthandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.equipmenthandling.RestartResponse")
    public DEquipment restart(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") DTimestamp arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") short arg3, @WebParam(name = "arg4", targetNamespace = "") DTrxInfo arg4)
        throws AlleviaServerException;
}
