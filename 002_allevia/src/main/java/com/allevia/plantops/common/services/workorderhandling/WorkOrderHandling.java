/*
 * Declares the work-order operations of a SOAP web service for JAX-WS. Each method is one
 * operation: its arguments are packed into the request wrapper class it names, and its result
 * comes back in the response wrapper, as StartAtRouteStep, SubstituteUnits, UndoClose and their
 * responses show. Parameters are bound by the names arg0, arg1 and so on with an empty namespace,
 * so the Java parameter order is the element order on the wire. Every operation except
 * removeWorkOrder and removeWorkOrderItem ends in a DTimestamp, a String, a short and a DTrxInfo;
 * those two lack the short. The only checked exception declared is AlleviaServerException.
 */
package com.allevia.plantops.common.services.workorderhandling;

import com.allevia.plantops.common.dataobjects.DWorkOrder;
import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(targetNamespace = "workorderhandling.services.common.plantops.allevia.com", name = "WorkOrderHandling")
@XmlSeeAlso({com.allevia.plantops.common.dataobjects.ObjectFactory.class, com.allevia.plantops.common.exceptions.ObjectFactory.class, ObjectFactory.class})
public interface WorkOrderHandling {

    // Sends a long and a DWorkOrderItem ahead of the common tail and returns a DWorkOrderItem. It
    // is the only operation here whose result is neither a DWorkOrder, an array of them, nor
    // nothing.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "addWorkOrderItem", targetNamespace = "workorderhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.workorderhandling.AddWorkOrderItem")
    @ResponseWrapper(localName = "addWorkOrderItemResponse", targetNamespace = "workorderhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.workorderhandling.AddWorkOrderItemResponse")
    public com.allevia.plantops.common.dataobjects.DWorkOrderItem addWorkOrderItem(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") com.allevia.plantops.common.dataobjects.DWorkOrderItem arg1, @WebParam(name = "arg2", targetNamespace = "") com.allevia.plantops.common.dataobjects.DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") com.allevia.plantops.common.dataobjects.DTrxInfo arg5)
        throws AlleviaServerException;

    // The second argument is an int, the only int parameter in this interface. On the wire it is
    // element arg1 like every other second argument, so only its position identifies it.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "changePriority", targetNamespace = "workorderhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.workorderhandling.ChangePriority")
    @ResponseWrapper(localName = "changePriorityResponse", targetNamespace = "workorderhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.workorderhandling.ChangePriorityResponse")
    public com.allevia.plantops.common.dataobjects.DWorkOrder changePriority(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") int arg1, @WebParam(name = "arg2", targetNamespace = "") com.allevia.plantops.common.dataobjects.DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") com.allevia.plantops.common.dataobjects.DTrxInfo arg5)
        throws AlleviaServerException;

    // Takes a long, a String and a boolean before the common tail, seven parameters in all, and
    // returns the DWorkOrder from closeResponse. finish, ship and startAtRouteStep have exactly
    // this signature, so a call made to the wrong one of them still compiles.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "close", targetNamespace = "workorderhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.workorderhandling.Close")
    @ResponseWrapper(localName = "closeResponse", targetNamespace = "workorderhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.workorderhandling.CloseResponse")
    public com.allevia.plantops.common.dataobjects.DWorkOrder close(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") boolean arg2, @WebParam(name = "arg3", targetNamespace = "") com.allevia.plantops.common.dataobjects.DTimestamp arg3, @WebParam(name = "arg4", targetNamespace = "") String arg4, @WebParam(name = "arg5", targetNamespace = "") short arg5, @WebParam(name = "arg6", targetNamespace = "") com.allevia.plantops.common.dataobjects.DTrxInfo arg6)
        throws AlleviaServerException;

    // Like close, with one more String before the boolean, giving eight parameters arg0 to arg7,
    // the longest list here. The CompleteAtRouteStep wrapper must list all eight in this order.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "completeAtRouteStep", targetNamespace = "workorderhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.workorderhandling.CompleteAtRouteStep")
    @ResponseWrapper(localName = "completeAtRouteStepResponse", targetNamespace = "workorderhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.workorderhandling.CompleteAtRouteStepResponse")
    public com.allevia.plantops.common.dataobjects.DWorkOrder completeAtRouteStep(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") boolean arg3, @WebParam(name = "arg4", targetNamespace = "") com.allevia.plantops.common.dataobjects.DTimestamp arg4, @WebParam(name = "arg5", targetNamespace = "") String arg5, @WebParam(name = "arg6", targetNamespace = "") short arg6, @WebParam(name = "arg7", targetNamespace = "") com.allevia.plantops.common.dataobjects.DTrxInfo arg7)
        throws AlleviaServerException;

    // Same parameter list as close and ship; only the finish and finishResponse wrapper names tell
    // the server which operation is meant.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "finish", targetNamespace = "workorderhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.workorderhandling.Finish")
    @ResponseWrapper(localName = "finishResponse", targetNamespace = "workorderhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.workorderhandling.FinishResponse")
    public com.allevia.plantops.common.dataobjects.DWorkOrder finish(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") boolean arg2, @WebParam(name = "arg3", targetNamespace = "") com.allevia.plantops.common.dataobjects.DTimestamp arg3, @WebParam(name = "arg4", targetNamespace = "") String arg4, @WebParam(name = "arg5", targetNamespace = "") short arg5, @WebParam(name = "arg6", targetNamespace = "") com.allevia.plantops.common.dataobjects.DTrxInfo arg6)
        throws AlleviaServerException;

    // Takes a long and a String before the common tail. open, quarantine, release and undoClose
    // share this six-parameter shape, and each of them returns a DWorkOrder.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "hold", targetNamespace = "workorderhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.workorderhandling.Hold")
    @ResponseWrapper(localName = "holdResponse", targetNamespace = "workorderhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.workorderhandling.HoldResponse")
    public com.allevia.plantops.common.dataobjects.DWorkOrder hold(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") com.allevia.plantops.common.dataobjects.DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") com.allevia.plantops.common.dataobjects.DTrxInfo arg5)
        throws AlleviaServerException;

    // Same layout as hold. The result is read from the return element of openResponse, the name
    // @WebResult gives on every operation that has a result.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "open", targetNamespace = "workorderhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.workorderhandling.Open")
    @ResponseWrapper(localName = "openResponse", targetNamespace = "workorderhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.workorderhandling.OpenResponse")
    public com.allevia.plantops.common.dataobjects.DWorkOrder open(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") com.allevia.plantops.common.dataobjects.DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") com.allevia.plantops.common.dataobjects.DTrxInfo arg5)
        throws AlleviaServerException;

    // Same shape as hold; the request travels in the Quarantine wrapper and the answer in
    // QuarantineResponse.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "quarantine", targetNamespace = "workorderhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.workorderhandling.Quarantine")
    @ResponseWrapper(localName = "quarantineResponse", targetNamespace = "workorderhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.workorderhandling.QuarantineResponse")
    public com.allevia.plantops.common.dataobjects.DWorkOrder quarantine(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") com.allevia.plantops.common.dataobjects.DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") com.allevia.plantops.common.dataobjects.DTrxInfo arg5)
        throws AlleviaServerException;

    // Same shape as hold, sent in the Release wrapper, with the DWorkOrder returned in
    // ReleaseResponse.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "release", targetNamespace = "workorderhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.workorderhandling.Release")
    @ResponseWrapper(localName = "releaseResponse", targetNamespace = "workorderhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.workorderhandling.ReleaseResponse")
    public com.allevia.plantops.common.dataobjects.DWorkOrder release(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") com.allevia.plantops.common.dataobjects.DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") com.allevia.plantops.common.dataobjects.DTrxInfo arg5)
        throws AlleviaServerException;

    // Void, so there is no @WebResult and removeWorkOrderResponse carries no value. It takes only
    // four parameters and has no short before the DTrxInfo.
    @WebMethod
    @RequestWrapper(localName = "removeWorkOrder", targetNamespace = "workorderhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.workorderhandling.RemoveWorkOrder")
    @ResponseWrapper(localName = "removeWorkOrderResponse", targetNamespace = "workorderhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.workorderhandling.RemoveWorkOrderResponse")
    public void removeWorkOrder(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") com.allevia.plantops.common.dataobjects.DTimestamp arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") com.allevia.plantops.common.dataobjects.DTrxInfo arg3)
        throws AlleviaServerException;

    // Also void with no short: the two leading longs come first, then the timestamp, the String
    // and the DTrxInfo, five parameters in all.
    @WebMethod
    @RequestWrapper(localName = "removeWorkOrderItem", targetNamespace = "workorderhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.workorderhandling.RemoveWorkOrderItem")
    @ResponseWrapper(localName = "removeWorkOrderItemResponse", targetNamespace = "workorderhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.workorderhandling.RemoveWorkOrderItemResponse")
    public void removeWorkOrderItem(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") com.allevia.plantops.common.dataobjects.DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") com.allevia.plantops.common.dataobjects.DTrxInfo arg4)
        throws AlleviaServerException;

    // The only operation whose first argument is a whole DWorkOrder rather than a long. The common
    // tail follows, and a DWorkOrder comes back.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "saveWorkOrder", targetNamespace = "workorderhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.workorderhandling.SaveWorkOrder")
    @ResponseWrapper(localName = "saveWorkOrderResponse", targetNamespace = "workorderhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.workorderhandling.SaveWorkOrderResponse")
    public com.allevia.plantops.common.dataobjects.DWorkOrder saveWorkOrder(@WebParam(name = "arg0", targetNamespace = "") com.allevia.plantops.common.dataobjects.DWorkOrder arg0, @WebParam(name = "arg1", targetNamespace = "") com.allevia.plantops.common.dataobjects.DTimestamp arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") short arg3, @WebParam(name = "arg4", targetNamespace = "") com.allevia.plantops.common.dataobjects.DTrxInfo arg4)
        throws AlleviaServerException;

    // Same seven-parameter layout as close and finish, sent in the Ship wrapper.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "ship", targetNamespace = "workorderhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.workorderhandling.Ship")
    @ResponseWrapper(localName = "shipResponse", targetNamespace = "workorderhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.workorderhandling.ShipResponse")
    public com.allevia.plantops.common.dataobjects.DWorkOrder ship(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") boolean arg2, @WebParam(name = "arg3", targetNamespace = "") com.allevia.plantops.common.dataobjects.DTimestamp arg3, @WebParam(name = "arg4", targetNamespace = "") String arg4, @WebParam(name = "arg5", targetNamespace = "") short arg5, @WebParam(name = "arg6", targetNamespace = "") com.allevia.plantops.common.dataobjects.DTrxInfo arg6)
        throws AlleviaServerException;

    // Its parameters are carried by the StartAtRouteStep class, with field argN holding parameter
    // argN. Changing a parameter type here means changing that field's type too, or the wrapper no
    // longer fits.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "startAtRouteStep", targetNamespace = "workorderhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.workorderhandling.StartAtRouteStep")
    @ResponseWrapper(localName = "startAtRouteStepResponse", targetNamespace = "workorderhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.workorderhandling.StartAtRouteStepResponse")
    public com.allevia.plantops.common.dataobjects.DWorkOrder startAtRouteStep(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") boolean arg2, @WebParam(name = "arg3", targetNamespace = "") com.allevia.plantops.common.dataobjects.DTimestamp arg3, @WebParam(name = "arg4", targetNamespace = "") String arg4, @WebParam(name = "arg5", targetNamespace = "") short arg5, @WebParam(name = "arg6", targetNamespace = "") com.allevia.plantops.common.dataobjects.DTrxInfo arg6)
        throws AlleviaServerException;

    // Takes two longs first and returns an array of DWorkOrder through the _return field of
    // SubstituteUnitsResponse. If the response holds no return element, that field stays null.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "substituteUnits", targetNamespace = "workorderhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.workorderhandling.SubstituteUnits")
    @ResponseWrapper(localName = "substituteUnitsResponse", targetNamespace = "workorderhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.workorderhandling.SubstituteUnitsResponse")
    public DWorkOrder[] substituteUnits(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") com.allevia.plantops.common.dataobjects.DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") com.allevia.plantops.common.dataobjects.DTrxInfo arg5)
        throws AlleviaServerException;

    // Same shape as hold. UndoClose carries the request, and UndoCloseResponse carries the single
    // DWorkOrder result.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "undoClose", targetNamespace = "workorderhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.workorderhandling.UndoClose")
    @ResponseWrapper(localName = "undoCloseResponse", targetNamespace = "workorderhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.workorderhandling.UndoCloseResponse")
    public com.allevia.plantops.common.dataobjects.DWorkOrder undoClose(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") com.allevia.plantops.common.dataobjects.DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") com.allevia.plantops.common.dataobjects.DTrxInfo arg5)
        throws AlleviaServerException;
}
