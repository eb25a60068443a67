/*
 * Declares the SOAP contract of a JAX-WS web service in the document/literal wrapped style. Each
 * method becomes an operation whose arguments travel inside a request wrapper element and whose
 * result comes back in a response wrapper, and both wrappers are bound to JAXB classes in this
 * package, such as the response classes that follow. The operations are named for starting and
 * completing at an operation, changing or clearing a location, and reading lots, across boxes,
 * units, carriers, work orders and lots. The fifteen writing operations end with a DTrxInfo
 * header, and the four reads end with a DReadInfo. Every operation declares
 * AlleviaServerException, which JAX-WS maps to a WSDL fault.
 */
package com.allevia.plantops.common.services.compatibility;

import com.allevia.plantops.common.dataobjects.DBox;
import com.allevia.plantops.common.dataobjects.DCarrier;
import com.allevia.plantops.common.dataobjects.DCompatibilityLot;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DUnit;
import com.allevia.plantops.common.dataobjects.DWorkOrder;

import java.math.BigDecimal;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(targetNamespace = "compatibility.services.common.plantops.allevia.com", name = "Compatibility")
@XmlSeeAlso({com.allevia.plantops.common.dataobjects.ObjectFactory.class, com.allevia.plantops.common.exceptions.ObjectFactory.class, ObjectFactory.class})
public interface Compatibility {


    // Wire parameters are named by position, arg0 to arg6, in an empty namespace. Renaming a Java
    // parameter therefore leaves the message unchanged, but reordering parameters shifts which
    // argN each value is read from and breaks existing clients. The result travels as the element
    // return, which is the _return field of StartAtOperationForBoxResponse. Like the other start
    // operations it puts isLocked before effectiveTime and station, and it takes no comment.
    @WebMethod
    @RequestWrapper(localName = "startAtOperationForBox", targetNamespace = "compatibility.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.compatibility.StartAtOperationForBox")
    @ResponseWrapper(localName = "startAtOperationForBoxResponse", targetNamespace = "compatibility.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.compatibility.StartAtOperationForBoxResponse")
    @WebResult(name = "return", targetNamespace = "")
    public com.allevia.plantops.common.dataobjects.DBox startAtOperationForBox(
            @WebParam(name = "arg0", targetNamespace = "")
            long boxKey,
            @WebParam(name = "arg1", targetNamespace = "")
            String operKey,
            @WebParam(name = "arg2", targetNamespace = "")
            boolean isLocked,
            @WebParam(name = "arg3", targetNamespace = "")
            DTimestamp effectiveTime,
            @WebParam(name = "arg4", targetNamespace = "")
            String station,
            @WebParam(name = "arg5", targetNamespace = "")
            short completionNumber,
            @WebParam(name = "arg6", targetNamespace = "")
            DTrxInfo requestHeader)
            throws AlleviaServerException
    ;

    // Same seven-argument start layout as the box variant, with a unit key in arg0 and a DUnit
    // returned. The wrapper classes StartAtOperationForUnit and StartAtOperationForUnitResponse
    // must carry these elements in this order, or the messages will not bind to the method.
    @WebMethod
    @RequestWrapper(localName = "startAtOperationForUnit", targetNamespace = "compatibility.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.compatibility.StartAtOperationForUnit")
    @ResponseWrapper(localName = "startAtOperationForUnitResponse", targetNamespace = "compatibility.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.compatibility.StartAtOperationForUnitResponse")
    @WebResult(name = "return", targetNamespace = "")
    public com.allevia.plantops.common.dataobjects.DUnit startAtOperationForUnit(
            @WebParam(name = "arg0", targetNamespace = "")
            long unitKey,
            @WebParam(name = "arg1", targetNamespace = "")
            String operKey,
            @WebParam(name = "arg2", targetNamespace = "")
            boolean isLocked,
            @WebParam(name = "arg3", targetNamespace = "")
            DTimestamp effectiveTime,
            @WebParam(name = "arg4", targetNamespace = "")
            String station,
            @WebParam(name = "arg5", targetNamespace = "")
            short completionNumber,
            @WebParam(name = "arg6", targetNamespace = "")
            DTrxInfo requestHeader)
            throws AlleviaServerException
    ;

    // Read operation: it takes a DFilter, a short range and a DReadInfo instead of a DTrxInfo
    // header, and it returns an array of lots. In the wrapped style that array is sent as repeated
    // return elements inside getLotsResponse.
    @WebMethod
    @RequestWrapper(localName = "getLots", targetNamespace = "compatibility.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.compatibility.GetLots")
    @ResponseWrapper(localName = "getLotsResponse", targetNamespace = "compatibility.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.compatibility.GetLotsResponse")
    @WebResult(name = "return", targetNamespace = "")
    public DCompatibilityLot[] getLots(
            @WebParam(name = "arg0", targetNamespace = "")
            DFilter filter,
            @WebParam(name = "arg1", targetNamespace = "")
            short range,
            @WebParam(name = "arg2", targetNamespace = "")
            DReadInfo readInfo)
            throws AlleviaServerException
    ;

    // Takes ten arguments, arg0 to arg9. Besides the lot key it carries a work order number and a
    // BigDecimal output quantity, which keeps decimal quantities exact on the wire instead of
    // passing them through a floating type. This is the complete layout: station comes before
    // isLocked and effectiveTime, and a comment comes before completionNumber. A client that
    // builds messages by position must not reuse the layout of startAtOperationForLot.
    @WebMethod
    @RequestWrapper(localName = "completeAtOperationForLot", targetNamespace = "compatibility.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.compatibility.CompleteAtOperationForLot")
    @ResponseWrapper(localName = "completeAtOperationForLotResponse", targetNamespace = "compatibility.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.compatibility.CompleteAtOperationForLotResponse")
    @WebResult(name = "return", targetNamespace = "")
    public com.allevia.plantops.common.dataobjects.DCompatibilityLot completeAtOperationForLot(
            @WebParam(name = "arg0", targetNamespace = "")
            long lotKey,
            @WebParam(name = "arg1", targetNamespace = "")
            long woNo,
            @WebParam(name = "arg2", targetNamespace = "")
            BigDecimal completedOutputQty,
            @WebParam(name = "arg3", targetNamespace = "")
            String operKey,
            @WebParam(name = "arg4", targetNamespace = "")
            String station,
            @WebParam(name = "arg5", targetNamespace = "")
            boolean isLocked,
            @WebParam(name = "arg6", targetNamespace = "")
            DTimestamp effectiveTime,
            @WebParam(name = "arg7", targetNamespace = "")
            String comment,
            @WebParam(name = "arg8", targetNamespace = "")
            short completionNumber,
            @WebParam(name = "arg9", targetNamespace = "")
            DTrxInfo requestHeader)
            throws AlleviaServerException
    ;

    // Reads one lot by its numeric key, taking the same short range and DReadInfo as getLots.
    // getLotByName is the same lookup by a String name, with identical trailing arguments.
    @WebMethod
    @RequestWrapper(localName = "getLotByKey", targetNamespace = "compatibility.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.compatibility.GetLotByKey")
    @ResponseWrapper(localName = "getLotByKeyResponse", targetNamespace = "compatibility.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.compatibility.GetLotByKeyResponse")
    @WebResult(name = "return", targetNamespace = "")
    public DCompatibilityLot getLotByKey(
            @WebParam(name = "arg0", targetNamespace = "")
            long lotKey,
            @WebParam(name = "arg1", targetNamespace = "")
            short range,
            @WebParam(name = "arg2", targetNamespace = "")
            DReadInfo readInfo)
            throws AlleviaServerException
    ;

    // Uses the complete layout in eight arguments: key, operKey, station, isLocked, effectiveTime,
    // comment, completionNumber and header. It returns a DCarrier. startAtOperationForCarrier
    // takes the same key with the start layout and no comment.
    @WebMethod
    @RequestWrapper(localName = "completeAtOperationForCarrier", targetNamespace = "compatibility.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.compatibility.CompleteAtOperationForCarrier")
    @ResponseWrapper(localName = "completeAtOperationForCarrierResponse", targetNamespace = "compatibility.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.compatibility.CompleteAtOperationForCarrierResponse")
    @WebResult(name = "return", targetNamespace = "")
    public com.allevia.plantops.common.dataobjects.DCarrier completeAtOperationForCarrier(
            @WebParam(name = "arg0", targetNamespace = "")
            long carrierKey,
            @WebParam(name = "arg1", targetNamespace = "")
            String operKey,
            @WebParam(name = "arg2", targetNamespace = "")
            String station,
            @WebParam(name = "arg3", targetNamespace = "")
            boolean isLocked,
            @WebParam(name = "arg4", targetNamespace = "")
            DTimestamp effectiveTime,
            @WebParam(name = "arg5", targetNamespace = "")
            String comment,
            @WebParam(name = "arg6", targetNamespace = "")
            short completionNumber,
            @WebParam(name = "arg7", targetNamespace = "")
            DTrxInfo requestHeader)
            throws AlleviaServerException
    ;

    // Besides the lot key it takes a long movementKey in arg1, which clearLocationForUnit has no
    // counterpart for, so the two do not share a request shape. Neither variant takes isLocked or
    // a comment.
    @WebMethod
    @RequestWrapper(localName = "clearLocationForLot", targetNamespace = "compatibility.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.compatibility.ClearLocationForLot")
    @ResponseWrapper(localName = "clearLocationForLotResponse", targetNamespace = "compatibility.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.compatibility.ClearLocationForLotResponse")
    @WebResult(name = "return", targetNamespace = "")
    public com.allevia.plantops.common.dataobjects.DCompatibilityLot clearLocationForLot(
            @WebParam(name = "arg0", targetNamespace = "")
            long lotKey,
            @WebParam(name = "arg1", targetNamespace = "")
            long movementKey,
            @WebParam(name = "arg2", targetNamespace = "")
            DTimestamp effectiveTime,
            @WebParam(name = "arg3", targetNamespace = "")
            String station,
            @WebParam(name = "arg4", targetNamespace = "")
            short completionNumber,
            @WebParam(name = "arg5", targetNamespace = "")
            DTrxInfo requestHeader)
            throws AlleviaServerException
    ;

    // Takes the same DFilter and DReadInfo as getLots but no range. It returns a primitive long,
    // so the result cannot be null on the Java side.
    @WebMethod
    @RequestWrapper(localName = "getLotCount", targetNamespace = "compatibility.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.compatibility.GetLotCount")
    @ResponseWrapper(localName = "getLotCountResponse", targetNamespace = "compatibility.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.compatibility.GetLotCountResponse")
    @WebResult(name = "return", targetNamespace = "")
    public long getLotCount(
            @WebParam(name = "arg0", targetNamespace = "")
            DFilter filter,
            @WebParam(name = "arg1", targetNamespace = "")
            DReadInfo readInfo)
            throws AlleviaServerException
    ;

    // Five arguments: unit key, effectiveTime, station, completionNumber and header, returning a
    // DUnit. Unlike the lot variant there is no movement key, so every later argument sits one
    // position earlier than in clearLocationForLot.
    @WebMethod
    @RequestWrapper(localName = "clearLocationForUnit", targetNamespace = "compatibility.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.compatibility.ClearLocationForUnit")
    @ResponseWrapper(localName = "clearLocationForUnitResponse", targetNamespace = "compatibility.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.compatibility.ClearLocationForUnitResponse")
    @WebResult(name = "return", targetNamespace = "")
    public com.allevia.plantops.common.dataobjects.DUnit clearLocationForUnit(
            @WebParam(name = "arg0", targetNamespace = "")
            long unitKey,
            @WebParam(name = "arg1", targetNamespace = "")
            DTimestamp effectiveTime,
            @WebParam(name = "arg2", targetNamespace = "")
            String station,
            @WebParam(name = "arg3", targetNamespace = "")
            short completionNumber,
            @WebParam(name = "arg4", targetNamespace = "")
            DTrxInfo requestHeader)
            throws AlleviaServerException
    ;

    // Keys the work order by a long woNo and names its operation parameter operationKey rather
    // than operKey. Because the wire names are arg0 to arg6, that naming difference has no effect
    // on the message. The layout otherwise matches the other start operations, and the result is a
    // DWorkOrder.
    @WebMethod
    @RequestWrapper(localName = "startAtOperationForOrder", targetNamespace = "compatibility.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.compatibility.StartAtOperationForOrder")
    @ResponseWrapper(localName = "startAtOperationForOrderResponse", targetNamespace = "compatibility.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.compatibility.StartAtOperationForOrderResponse")
    @WebResult(name = "return", targetNamespace = "")
    public com.allevia.plantops.common.dataobjects.DWorkOrder startAtOperationForOrder(
            @WebParam(name = "arg0", targetNamespace = "")
            long woNo,
            @WebParam(name = "arg1", targetNamespace = "")
            String operationKey,
            @WebParam(name = "arg2", targetNamespace = "")
            boolean isLocked,
            @WebParam(name = "arg3", targetNamespace = "")
            DTimestamp effectiveTime,
            @WebParam(name = "arg4", targetNamespace = "")
            String station,
            @WebParam(name = "arg5", targetNamespace = "")
            short completionNumber,
            @WebParam(name = "arg6", targetNamespace = "")
            DTrxInfo requestHeader)
            throws AlleviaServerException
    ;

    // Looks up the unit by a String name instead of a numeric key. Unlike the other start
    // operations it uses the complete layout, with station before isLocked and a comment in arg5,
    // for eight arguments in all.
    @WebMethod
    @RequestWrapper(localName = "getUnitAndStartAtOperation", targetNamespace = "compatibility.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.compatibility.GetUnitAndStartAtOperation")
    @ResponseWrapper(localName = "getUnitAndStartAtOperationResponse", targetNamespace = "compatibility.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.compatibility.GetUnitAndStartAtOperationResponse")
    @WebResult(name = "return", targetNamespace = "")
    public com.allevia.plantops.common.dataobjects.DUnit getUnitAndStartAtOperation(
            @WebParam(name = "arg0", targetNamespace = "")
            String unitName,
            @WebParam(name = "arg1", targetNamespace = "")
            String operKey,
            @WebParam(name = "arg2", targetNamespace = "")
            String station,
            @WebParam(name = "arg3", targetNamespace = "")
            boolean isLocked,
            @WebParam(name = "arg4", targetNamespace = "")
            DTimestamp effectiveTime,
            @WebParam(name = "arg5", targetNamespace = "")
            String comment,
            @WebParam(name = "arg6", targetNamespace = "")
            short completionNumber,
            @WebParam(name = "arg7", targetNamespace = "")
            DTrxInfo requestHeader)
            throws AlleviaServerException
    ;

    // The Java parameter is named LotName with a capital L. Only arg0 appears on the wire, so
    // renaming it has no effect on clients.
    @WebMethod
    @RequestWrapper(localName = "getLotByName", targetNamespace = "compatibility.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.compatibility.GetLotByName")
    @ResponseWrapper(localName = "getLotByNameResponse", targetNamespace = "compatibility.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.compatibility.GetLotByNameResponse")
    @WebResult(name = "return", targetNamespace = "")
    public DCompatibilityLot getLotByName(
            @WebParam(name = "arg0", targetNamespace = "")
            String LotName,
            @WebParam(name = "arg1", targetNamespace = "")
            short range,
            @WebParam(name = "arg2", targetNamespace = "")
            DReadInfo readInfo)
            throws AlleviaServerException
    ;

    // Nine arguments. Like completeAtOperationForLot it carries woNo and a BigDecimal
    // completedOutputQty in arg1 and arg2. It then switches to the start layout, with isLocked in
    // arg4 and station in arg6 just before completionNumber, and it has no comment.
    @WebMethod
    @RequestWrapper(localName = "startAtOperationForLot", targetNamespace = "compatibility.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.compatibility.StartAtOperationForLot")
    @ResponseWrapper(localName = "startAtOperationForLotResponse", targetNamespace = "compatibility.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.compatibility.StartAtOperationForLotResponse")
    @WebResult(name = "return", targetNamespace = "")
    public com.allevia.plantops.common.dataobjects.DCompatibilityLot startAtOperationForLot(
            @WebParam(name = "arg0", targetNamespace = "")
            long lotKey,
            @WebParam(name = "arg1", targetNamespace = "")
            long woNo,
            @WebParam(name = "arg2", targetNamespace = "")
            BigDecimal completedOutputQty,
            @WebParam(name = "arg3", targetNamespace = "")
            String operKey,
            @WebParam(name = "arg4", targetNamespace = "")
            boolean isLocked,
            @WebParam(name = "arg5", targetNamespace = "")
            DTimestamp effectiveTime,
            @WebParam(name = "arg6", targetNamespace = "")
            String station,
            @WebParam(name = "arg7", targetNamespace = "")
            short completionNumber,
            @WebParam(name = "arg8", targetNamespace = "")
            DTrxInfo requestHeader)
            throws AlleviaServerException
    ;

    // Takes the target location as a long locationKey, while changeLocationForUnit takes a String
    // locationNo. Station comes before effectiveTime here, the reverse of the unit variant, and
    // only this lot variant takes a comment.
    @WebMethod
    @RequestWrapper(localName = "changeLocationForLot", targetNamespace = "compatibility.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.compatibility.ChangeLocationForLot")
    @ResponseWrapper(localName = "changeLocationForLotResponse", targetNamespace = "compatibility.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.compatibility.ChangeLocationForLotResponse")
    @WebResult(name = "return", targetNamespace = "")
    public com.allevia.plantops.common.dataobjects.DCompatibilityLot changeLocationForLot(
            @WebParam(name = "arg0", targetNamespace = "")
            long lotKey,
            @WebParam(name = "arg1", targetNamespace = "")
            long locationKey,
            @WebParam(name = "arg2", targetNamespace = "")
            String station,
            @WebParam(name = "arg3", targetNamespace = "")
            DTimestamp effectiveTime,
            @WebParam(name = "arg4", targetNamespace = "")
            String comment,
            @WebParam(name = "arg5", targetNamespace = "")
            short completionNumber,
            @WebParam(name = "arg6", targetNamespace = "")
            DTrxInfo requestHeader)
            throws AlleviaServerException
    ;

    // Uses the same complete layout as the box, unit and carrier variants, keyed by woNo and
    // returning a DWorkOrder. As with startAtOperationForOrder, the Java name operationKey does
    // not reach the wire.
    @WebMethod
    @RequestWrapper(localName = "completeAtOperationForOrder", targetNamespace = "compatibility.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.compatibility.CompleteAtOperationForOrder")
    @ResponseWrapper(localName = "completeAtOperationForOrderResponse", targetNamespace = "compatibility.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.compatibility.CompleteAtOperationForOrderResponse")
    @WebResult(name = "return", targetNamespace = "")
    public com.allevia.plantops.common.dataobjects.DWorkOrder completeAtOperationForOrder(
            @WebParam(name = "arg0", targetNamespace = "")
            long woNo,
            @WebParam(name = "arg1", targetNamespace = "")
            String operationKey,
            @WebParam(name = "arg2", targetNamespace = "")
            String station,
            @WebParam(name = "arg3", targetNamespace = "")
            boolean isLocked,
            @WebParam(name = "arg4", targetNamespace = "")
            DTimestamp effectiveTime,
            @WebParam(name = "arg5", targetNamespace = "")
            String comment,
            @WebParam(name = "arg6", targetNamespace = "")
            short completionNumber,
            @WebParam(name = "arg7", targetNamespace = "")
            DTrxInfo requestHeader)
            throws AlleviaServerException
    ;

    // Start layout for carriers, returning a DCarrier. The matching completion,
    // completeAtOperationForCarrier, adds a comment and moves station ahead of isLocked.
    @WebMethod
    @RequestWrapper(localName = "startAtOperationForCarrier", targetNamespace = "compatibility.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.compatibility.StartAtOperationForCarrier")
    @ResponseWrapper(localName = "startAtOperationForCarrierResponse", targetNamespace = "compatibility.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.compatibility.StartAtOperationForCarrierResponse")
    @WebResult(name = "return", targetNamespace = "")
    public com.allevia.plantops.common.dataobjects.DCarrier startAtOperationForCarrier(
            @WebParam(name = "arg0", targetNamespace = "")
            long carrierKey,
            @WebParam(name = "arg1", targetNamespace = "")
            String operKey,
            @WebParam(name = "arg2", targetNamespace = "")
            boolean isLocked,
            @WebParam(name = "arg3", targetNamespace = "")
            DTimestamp effectiveTime,
            @WebParam(name = "arg4", targetNamespace = "")
            String station,
            @WebParam(name = "arg5", targetNamespace = "")
            short completionNumber,
            @WebParam(name = "arg6", targetNamespace = "")
            DTrxInfo requestHeader)
            throws AlleviaServerException
    ;

    // The location is given as a String in arg1, effectiveTime in arg2 and station in arg3, and no
    // comment is carried. A lot move instead takes a numeric key and the reverse order of station
    // and time.
    @WebMethod
    @RequestWrapper(localName = "changeLocationForUnit", targetNamespace = "compatibility.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.compatibility.ChangeLocationForUnit")
    @ResponseWrapper(localName = "changeLocationForUnitResponse", targetNamespace = "compatibility.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.compatibility.ChangeLocationForUnitResponse")
    @WebResult(name = "return", targetNamespace = "")
    public com.allevia.plantops.common.dataobjects.DUnit changeLocationForUnit(
            @WebParam(name = "arg0", targetNamespace = "")
            long unitKey,
            @WebParam(name = "arg1", targetNamespace = "")
            String locationNo,
            @WebParam(name = "arg2", targetNamespace = "")
            DTimestamp effectiveTime,
            @WebParam(name = "arg3", targetNamespace = "")
            String station,
            @WebParam(name = "arg4", targetNamespace = "")
            short completionNumber,
            @WebParam(name = "arg5", targetNamespace = "")
            DTrxInfo requestHeader)
            throws AlleviaServerException
    ;

    // The response is wrapped in CompleteAtOperationForBoxResponse, whose _return field is bound
    // to the return element named by @WebResult. Changing either name on its own would leave the
    // result unbound.
    @WebMethod
    @RequestWrapper(localName = "completeAtOperationForBox", targetNamespace = "compatibility.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.compatibility.CompleteAtOperationForBox")
    @ResponseWrapper(localName = "completeAtOperationForBoxResponse", targetNamespace = "compatibility.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.compatibility.CompleteAtOperationForBoxResponse")
    @WebResult(name = "return", targetNamespace = "")
    public com.allevia.plantops.common.dataobjects.DBox completeAtOperationForBox(
            @WebParam(name = "arg0", targetNamespace = "")
            long boxKey,
            @WebParam(name = "arg1", targetNamespace = "")
            String operKey,
            @WebParam(name = "arg2", targetNamespace = "")
            String station,
            @WebParam(name = "arg3", targetNamespace = "")
            boolean isLocked,
            @WebParam(name = "arg4", targetNamespace = "")
            DTimestamp effectiveTime,
            @WebParam(name = "arg5", targetNamespace = "")
            String comment,
            @WebParam(name = "arg6", targetNamespace = "")
            short completionNumber,
            @WebParam(name = "arg7", targetNamespace = "")
            DTrxInfo requestHeader)
            throws AlleviaServerException
    ;

    // Eight arguments in the complete layout, returning a DUnit. The wrapper classes
    // CompleteAtOperationForUnit and CompleteAtOperationForUnitResponse must list the same
    // elements, in the same order, for messages to bind.
    @WebMethod
    @RequestWrapper(localName = "completeAtOperationForUnit", targetNamespace = "compatibility.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.compatibility.CompleteAtOperationForUnit")
    @ResponseWrapper(localName = "completeAtOperationForUnitResponse", targetNamespace = "compatibility.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.compatibility.CompleteAtOperationForUnitResponse")
    @WebResult(name = "return", targetNamespace = "")
    public com.allevia.plantops.common.dataobjects.DUnit completeAtOperationForUnit(
            @WebParam(name = "arg0", targetNamespace = "")
            long unitKey,
            @WebParam(name = "arg1", targetNamespace = "")
            String operKey,
            @WebParam(name = "arg2", targetNamespace = "")
            String station,
            @WebParam(name = "arg3", targetNamespace = "")
            boolean isLocked,
            @WebParam(name = "arg4", targetNamespace = "")
            DTimestamp effectiveTime,
            @WebParam(name = "arg5", targetNamespace = "")
            String comment,
            @WebParam(name = "arg6", targetNamespace = "")
            short completionNumber,
            @WebParam(name = "arg7", targetNamespace = "")
            DTrxInfo requestHeader)
            throws AlleviaServerException
    ;

}
