/*
 * Declares a SOAP web service contract with JAX-WS annotations. Each interface method is one
 * document/literal wrapped operation, and its RequestWrapper and ResponseWrapper annotations name
 * the bean classes that hold the request and response elements. A client proxy or endpoint built
 * on this interface copies a call's arguments into the request wrapper and sends them as elements
 * named arg0, arg1 and so on, in no namespace. It then takes the element named return out of the
 * response. Every operation ends with a DTrxInfo parameter and declares AlleviaServerException,
 * which travels as a SOAP fault. The interface keeps no state, and it expresses no required order
 * of calls.
 */
package com.allevia.plantops.common.services.flowlothandling;

import com.allevia.plantops.common.dataobjects.DBom;
import com.allevia.plantops.common.dataobjects.DBomItem;
import com.allevia.plantops.common.dataobjects.DECODelta;
import com.allevia.plantops.common.dataobjects.DFlowLot;
import com.allevia.plantops.common.dataobjects.DFlowLotReturnData;
import com.allevia.plantops.common.dataobjects.DLot;
import com.allevia.plantops.common.dataobjects.DOutputLotInfo;
import com.allevia.plantops.common.dataobjects.DRuntimeBomItem;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import java.math.BigDecimal;
import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * The service name and target namespace fix the WSDL port type and the namespace of every wrapper
 * element. That namespace is this package name with its segments reversed, and changing either
 * string breaks clients bound to the old values. XmlSeeAlso adds three ObjectFactory classes to
 * the JAXB context: the one from the dataobjects package, the one from the exceptions package and
 * the one from this package. JAXB can then bind the types registered there even where no method
 * signature names them. AlleviaServerException is not imported, so it resolves to a class in this
 * package.
 */
@WebService(targetNamespace = "flowlothandling.services.common.plantops.allevia.com", name = "FlowLotHandling")
@XmlSeeAlso({com.allevia.plantops.common.dataobjects.ObjectFactory.class, com.allevia.plantops.common.exceptions.ObjectFactory.class, ObjectFactory.class})
public interface FlowLotHandling {

    // Returns a DFlowLot and uses the common layout: two leading longs, a BigDecimal and a String
    // for this operation, then the DTimestamp, String, short and DTrxInfo tail that most
    // operations share. The BigDecimal is sent as xs:decimal, so a value like 2.50 keeps its
    // decimal digits instead of passing through binary floating point. arg3 and arg5 are both
    // String, so swapping them at a call site still compiles.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "addToQueue", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.AddToQueue")
    @ResponseWrapper(localName = "addToQueueResponse", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.AddToQueueResponse")
    public DFlowLot addToQueue(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") BigDecimal arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") DTimestamp arg4, @WebParam(name = "arg5", targetNamespace = "") String arg5, @WebParam(name = "arg6", targetNamespace = "") short arg6, @WebParam(name = "arg7", targetNamespace = "") DTrxInfo arg7)
        throws AlleviaServerException;

    // Has addToQueue's shape, except that its single String arg3 becomes three longs, arg3 through
    // arg5. The shared tail therefore shifts two places: the DTimestamp is arg6 and the DTrxInfo
    // is arg9. There are five long parameters here (arg0, arg1 and arg3 to arg5), so the compiler
    // cannot catch values passed in the wrong order. Only the positional argN element names
    // separate them on the wire.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "addToQueueAtResource", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.AddToQueueAtResource")
    @ResponseWrapper(localName = "addToQueueAtResourceResponse", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.AddToQueueAtResourceResponse")
    public DFlowLot addToQueueAtResource(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") BigDecimal arg2, @WebParam(name = "arg3", targetNamespace = "") long arg3, @WebParam(name = "arg4", targetNamespace = "") long arg4, @WebParam(name = "arg5", targetNamespace = "") long arg5, @WebParam(name = "arg6", targetNamespace = "") DTimestamp arg6, @WebParam(name = "arg7", targetNamespace = "") String arg7, @WebParam(name = "arg8", targetNamespace = "") short arg8, @WebParam(name = "arg9", targetNamespace = "") DTrxInfo arg9)
        throws AlleviaServerException;

    // Has the same parameter types and return type as incrementQuantityConsumed and
    // decrementQuantityConsumed: two longs, one BigDecimal and the shared tail. A client that
    // calls the wrong one of the three still compiles and sends a well-formed request. Only the
    // request wrapper element name, addUnit here, tells the server which operation was meant.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "addUnit", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.AddUnit")
    @ResponseWrapper(localName = "addUnitResponse", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.AddUnitResponse")
    public DFlowLot addUnit(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") BigDecimal arg2, @WebParam(name = "arg3", targetNamespace = "") DTimestamp arg3, @WebParam(name = "arg4", targetNamespace = "") String arg4, @WebParam(name = "arg5", targetNamespace = "") short arg5, @WebParam(name = "arg6", targetNamespace = "") DTrxInfo arg6)
        throws AlleviaServerException;

    // Returns an array of DECODelta instead of a DFlowLot. Its short arg4 comes before the
    // DTimestamp, not after the trailing String as in most operations, so filling arguments by
    // analogy with changeBom would misplace them. applyECOFromPart has exactly the same parameter
    // and return types. The first four arguments match checkECOFromBom, which stops there and adds
    // only the DTrxInfo.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "applyECOFromBom", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.ApplyECOFromBom")
    @ResponseWrapper(localName = "applyECOFromBomResponse", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.ApplyECOFromBomResponse")
    public DECODelta[] applyECOFromBom(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTimestamp arg5, @WebParam(name = "arg6", targetNamespace = "") String arg6, @WebParam(name = "arg7", targetNamespace = "") DTrxInfo arg7)
        throws AlleviaServerException;

    // Declared void, so there is no WebResult and the response wrapper carries no return element.
    // Because there is no Oneway annotation, the call still waits for that response, and an
    // AlleviaServerException still reaches the caller as a fault. It takes four longs, a DBomItem,
    // two booleans, a DTimestamp, a String and the DTrxInfo, with no short. The two booleans are
    // adjacent, so swapping them compiles unnoticed.
    @WebMethod
    @RequestWrapper(localName = "applyECOFromBomItem", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.ApplyECOFromBomItem")
    @ResponseWrapper(localName = "applyECOFromBomItemResponse", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.ApplyECOFromBomItemResponse")
    public void applyECOFromBomItem(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") long arg2, @WebParam(name = "arg3", targetNamespace = "") long arg3, @WebParam(name = "arg4", targetNamespace = "") DBomItem arg4, @WebParam(name = "arg5", targetNamespace = "") boolean arg5, @WebParam(name = "arg6", targetNamespace = "") boolean arg6, @WebParam(name = "arg7", targetNamespace = "") DTimestamp arg7, @WebParam(name = "arg8", targetNamespace = "") String arg8, @WebParam(name = "arg9", targetNamespace = "") DTrxInfo arg9)
        throws AlleviaServerException;

    // The only operation that accepts a DECODelta array. applyECOFromBom, applyECOFromPart,
    // checkECOFromBom and checkECOFromPart all return that type, so their results fit arg2
    // directly. Like the other void operations, it still waits for a response and can receive a
    // fault. Its short arg5 and boolean arg6 both come before the DTimestamp arg7. On the wire, an
    // empty array and a null one both produce no arg2 elements, so the receiver cannot tell them
    // apart.
    @WebMethod
    @RequestWrapper(localName = "applyECOFromECODelta", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.ApplyECOFromECODelta")
    @ResponseWrapper(localName = "applyECOFromECODeltaResponse", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.ApplyECOFromECODeltaResponse")
    public void applyECOFromECODelta(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") DECODelta[] arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") String arg4, @WebParam(name = "arg5", targetNamespace = "") short arg5, @WebParam(name = "arg6", targetNamespace = "") boolean arg6, @WebParam(name = "arg7", targetNamespace = "") DTimestamp arg7, @WebParam(name = "arg8", targetNamespace = "") String arg8, @WebParam(name = "arg9", targetNamespace = "") DTrxInfo arg9)
        throws AlleviaServerException;

    // Identical to applyECOFromBom in parameter types, order and return type. Only the operation
    // and wrapper names, ApplyECOFromPart and ApplyECOFromPartResponse, differ, so the server
    // chooses the behaviour from the request element name alone. Its DECODelta array result has
    // the element type that applyECOFromECODelta accepts as arg2.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "applyECOFromPart", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.ApplyECOFromPart")
    @ResponseWrapper(localName = "applyECOFromPartResponse", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.ApplyECOFromPartResponse")
    public DECODelta[] applyECOFromPart(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTimestamp arg5, @WebParam(name = "arg6", targetNamespace = "") String arg6, @WebParam(name = "arg7", targetNamespace = "") DTrxInfo arg7)
        throws AlleviaServerException;

    // Void like applyECOFromBomItem, with the same tail of two booleans, a DTimestamp, a String
    // and the DTrxInfo. In place of the fourth long and the DBomItem, it has three leading longs
    // followed by two long arrays. Each array is sent as a run of repeated arg3 or arg4 elements.
    // The contract puts no constraint on their lengths, so arrays of three and five entries
    // marshal alike.
    @WebMethod
    @RequestWrapper(localName = "applyECOFromTemplateBom", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.ApplyECOFromTemplateBom")
    @ResponseWrapper(localName = "applyECOFromTemplateBomResponse", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.ApplyECOFromTemplateBomResponse")
    public void applyECOFromTemplateBom(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") long arg2, @WebParam(name = "arg3", targetNamespace = "") long[] arg3, @WebParam(name = "arg4", targetNamespace = "") long[] arg4, @WebParam(name = "arg5", targetNamespace = "") boolean arg5, @WebParam(name = "arg6", targetNamespace = "") boolean arg6, @WebParam(name = "arg7", targetNamespace = "") DTimestamp arg7, @WebParam(name = "arg8", targetNamespace = "") String arg8, @WebParam(name = "arg9", targetNamespace = "") DTrxInfo arg9)
        throws AlleviaServerException;

    // changePart and changePartOnly declare exactly the same parameter types and return type: two
    // longs, two Strings, then the shared DTimestamp, String, short and DTrxInfo tail. There are
    // three Strings in the list (arg2, arg3 and arg5), so a misordered call still compiles and is
    // sent unchanged.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "changeBom", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.ChangeBom")
    @ResponseWrapper(localName = "changeBomResponse", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.ChangeBomResponse")
    public DFlowLot changeBom(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") DTimestamp arg4, @WebParam(name = "arg5", targetNamespace = "") String arg5, @WebParam(name = "arg6", targetNamespace = "") short arg6, @WebParam(name = "arg7", targetNamespace = "") DTrxInfo arg7)
        throws AlleviaServerException;

    // Extends changeBom's parameters by inserting a DBom and a boolean after the two Strings. That
    // pushes the shared tail along, so the DTimestamp becomes arg6 and the DTrxInfo arg9. It is
    // the only operation in the contract that takes a DBom. The binding maps parameters to
    // ChangeBomFromPart wrapper properties by their argN names, so any change to this list has to
    // be matched in that bean.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "changeBomFromPart", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.ChangeBomFromPart")
    @ResponseWrapper(localName = "changeBomFromPartResponse", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.ChangeBomFromPartResponse")
    public DFlowLot changeBomFromPart(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") DBom arg4, @WebParam(name = "arg5", targetNamespace = "") boolean arg5, @WebParam(name = "arg6", targetNamespace = "") DTimestamp arg6, @WebParam(name = "arg7", targetNamespace = "") String arg7, @WebParam(name = "arg8", targetNamespace = "") short arg8, @WebParam(name = "arg9", targetNamespace = "") DTrxInfo arg9)
        throws AlleviaServerException;

    // The only operation with two BigDecimal parameters (arg2 and arg3) and the only one that
    // takes a DRuntimeBomItem array. Both decimals have the same type, so a swapped pair compiles
    // and is sent as given. xs:decimal keeps the written digits, so 10.000 arrives with scale 3
    // rather than as 10.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "changeBulkLotQuantity", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.ChangeBulkLotQuantity")
    @ResponseWrapper(localName = "changeBulkLotQuantityResponse", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.ChangeBulkLotQuantityResponse")
    public DFlowLot changeBulkLotQuantity(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") BigDecimal arg2, @WebParam(name = "arg3", targetNamespace = "") BigDecimal arg3, @WebParam(name = "arg4", targetNamespace = "") DRuntimeBomItem[] arg4, @WebParam(name = "arg5", targetNamespace = "") DTimestamp arg5, @WebParam(name = "arg6", targetNamespace = "") String arg6, @WebParam(name = "arg7", targetNamespace = "") short arg7, @WebParam(name = "arg8", targetNamespace = "") DTrxInfo arg8)
        throws AlleviaServerException;

    // Carries two DTimestamp values. arg2 belongs to this operation, and arg3 sits where other
    // operations place the tail timestamp, so only position separates them. Otherwise it follows
    // the short layout of two longs, one operation-specific value and the tail.
    // changeOnHandStatus, changeOrderItem and changePriority share that layout with a different
    // type in the third slot.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "changeExpirationTime", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.ChangeExpirationTime")
    @ResponseWrapper(localName = "changeExpirationTimeResponse", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.ChangeExpirationTimeResponse")
    public DFlowLot changeExpirationTime(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") DTimestamp arg3, @WebParam(name = "arg4", targetNamespace = "") String arg4, @WebParam(name = "arg5", targetNamespace = "") short arg5, @WebParam(name = "arg6", targetNamespace = "") DTrxInfo arg6)
        throws AlleviaServerException;

    // Has two short parameters: arg2 belongs to this operation and arg5 is part of the shared
    // tail. A call that swaps them compiles because both are short. Each is limited to -32768
    // through 32767, both by the Java type and by xs:short, so a wider code cannot be passed
    // without changing the contract.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "changeOnHandStatus", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.ChangeOnHandStatus")
    @ResponseWrapper(localName = "changeOnHandStatusResponse", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.ChangeOnHandStatusResponse")
    public DFlowLot changeOnHandStatus(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") short arg2, @WebParam(name = "arg3", targetNamespace = "") DTimestamp arg3, @WebParam(name = "arg4", targetNamespace = "") String arg4, @WebParam(name = "arg5", targetNamespace = "") short arg5, @WebParam(name = "arg6", targetNamespace = "") DTrxInfo arg6)
        throws AlleviaServerException;

    // Its third parameter is a long, which gives three leading longs before the shared tail. In
    // every other position, and in its DFlowLot return, it matches changePriority,
    // changeOnHandStatus and changeExpirationTime.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "changeOrderItem", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.ChangeOrderItem")
    @ResponseWrapper(localName = "changeOrderItemResponse", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.ChangeOrderItemResponse")
    public DFlowLot changeOrderItem(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") long arg2, @WebParam(name = "arg3", targetNamespace = "") DTimestamp arg3, @WebParam(name = "arg4", targetNamespace = "") String arg4, @WebParam(name = "arg5", targetNamespace = "") short arg5, @WebParam(name = "arg6", targetNamespace = "") DTrxInfo arg6)
        throws AlleviaServerException;

    // Shares the exact signature of changeBom and changePartOnly. The types do not separate the
    // three, so moving a client call between them means changing only the method name. That name
    // selects the ChangePart wrapper and therefore the operation the server runs.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "changePart", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.ChangePart")
    @ResponseWrapper(localName = "changePartResponse", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.ChangePartResponse")
    public DFlowLot changePart(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") DTimestamp arg4, @WebParam(name = "arg5", targetNamespace = "") String arg5, @WebParam(name = "arg6", targetNamespace = "") short arg6, @WebParam(name = "arg7", targetNamespace = "") DTrxInfo arg7)
        throws AlleviaServerException;

    // Has the same signature as changePart. On the wire the two differ only in the request element
    // name, changePartOnly versus changePart, and nothing in this interface states how their
    // effects differ.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "changePartOnly", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.ChangePartOnly")
    @ResponseWrapper(localName = "changePartOnlyResponse", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.ChangePartOnlyResponse")
    public DFlowLot changePartOnly(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") DTimestamp arg4, @WebParam(name = "arg5", targetNamespace = "") String arg5, @WebParam(name = "arg6", targetNamespace = "") short arg6, @WebParam(name = "arg7", targetNamespace = "") DTrxInfo arg7)
        throws AlleviaServerException;

    // The only operation with an int parameter. arg2 maps to xs:int, so values above 2147483647
    // cannot be sent, and widening it to long would change the WSDL type that existing clients
    // marshal.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "changePriority", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.ChangePriority")
    @ResponseWrapper(localName = "changePriorityResponse", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.ChangePriorityResponse")
    public DFlowLot changePriority(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") int arg2, @WebParam(name = "arg3", targetNamespace = "") DTimestamp arg3, @WebParam(name = "arg4", targetNamespace = "") String arg4, @WebParam(name = "arg5", targetNamespace = "") short arg5, @WebParam(name = "arg6", targetNamespace = "") DTrxInfo arg6)
        throws AlleviaServerException;

    // Same signature as hold, quarantine and release: two longs, one String, then the shared tail,
    // returning a DFlowLot. arg2 and arg4 are both String, so swapping them compiles, and only
    // their argN position separates them on the wire.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "changeProductionLine", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.ChangeProductionLine")
    @ResponseWrapper(localName = "changeProductionLineResponse", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.ChangeProductionLineResponse")
    public DFlowLot changeProductionLine(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") DTimestamp arg3, @WebParam(name = "arg4", targetNamespace = "") String arg4, @WebParam(name = "arg5", targetNamespace = "") short arg5, @WebParam(name = "arg6", targetNamespace = "") DTrxInfo arg6)
        throws AlleviaServerException;

    // changeRouteWithRouteKey has the same parameter list except that arg2 is a long instead of a
    // String, so the two differ only in that slot's type. The boolean arg3 sits between that value
    // and the shared tail in both.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "changeRoute", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.ChangeRoute")
    @ResponseWrapper(localName = "changeRouteResponse", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.ChangeRouteResponse")
    public DFlowLot changeRoute(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") boolean arg3, @WebParam(name = "arg4", targetNamespace = "") DTimestamp arg4, @WebParam(name = "arg5", targetNamespace = "") String arg5, @WebParam(name = "arg6", targetNamespace = "") short arg6, @WebParam(name = "arg7", targetNamespace = "") DTrxInfo arg7)
        throws AlleviaServerException;

    // Identical to changeRoute except that arg2 is a long. That gives three leading longs, arg0 to
    // arg2, whose order the compiler cannot check. Both variants return a DFlowLot.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "changeRouteWithRouteKey", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.ChangeRouteWithRouteKey")
    @ResponseWrapper(localName = "changeRouteWithRouteKeyResponse", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.ChangeRouteWithRouteKeyResponse")
    public DFlowLot changeRouteWithRouteKey(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") long arg2, @WebParam(name = "arg3", targetNamespace = "") boolean arg3, @WebParam(name = "arg4", targetNamespace = "") DTimestamp arg4, @WebParam(name = "arg5", targetNamespace = "") String arg5, @WebParam(name = "arg6", targetNamespace = "") short arg6, @WebParam(name = "arg7", targetNamespace = "") DTrxInfo arg7)
        throws AlleviaServerException;

    // Takes only two longs, two Strings and the DTrxInfo. It has no DTimestamp, trailing String or
    // short, unlike the applyECO operations whose first four parameters it shares. It returns a
    // DECODelta array, the element type that applyECOFromECODelta accepts. checkECOFromPart has
    // the same signature.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "checkECOFromBom", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.CheckECOFromBom")
    @ResponseWrapper(localName = "checkECOFromBomResponse", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.CheckECOFromBomResponse")
    public DECODelta[] checkECOFromBom(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") DTrxInfo arg4)
        throws AlleviaServerException;

    // Matches checkECOFromBom in every parameter and in its return type, and matches
    // applyECOFromPart in its first four parameters. The DECODelta array it returns is the type
    // applyECOFromECODelta takes as arg2.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "checkECOFromPart", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.CheckECOFromPart")
    @ResponseWrapper(localName = "checkECOFromPartResponse", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.CheckECOFromPartResponse")
    public DECODelta[] checkECOFromPart(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") DTrxInfo arg4)
        throws AlleviaServerException;

    // Uses a layout shared with completeRoute, finish, ship, startRoute and startAtRouteStep: two
    // longs, a BigDecimal, a String and a boolean, then the tail. undoClose drops the boolean and
    // keeps the rest in order. Every argument after arg3 therefore moves one position left there;
    // the DTimestamp, for example, goes from arg5 to arg4.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "close", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.Close")
    @ResponseWrapper(localName = "closeResponse", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.CloseResponse")
    public DFlowLot close(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") BigDecimal arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") boolean arg4, @WebParam(name = "arg5", targetNamespace = "") DTimestamp arg5, @WebParam(name = "arg6", targetNamespace = "") String arg6, @WebParam(name = "arg7", targetNamespace = "") short arg7, @WebParam(name = "arg8", targetNamespace = "") DTrxInfo arg8)
        throws AlleviaServerException;

    // Has close's layout plus one more String before the boolean, which gives it the same
    // parameter types as startAtStepAtWorkCenter. startAtRouteStep lacks that extra String. Three
    // Strings sit at arg3, arg4 and arg7, and the compiler treats them as interchangeable.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "completeAtRouteStep", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.CompleteAtRouteStep")
    @ResponseWrapper(localName = "completeAtRouteStepResponse", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.CompleteAtRouteStepResponse")
    public DFlowLot completeAtRouteStep(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") BigDecimal arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") String arg4, @WebParam(name = "arg5", targetNamespace = "") boolean arg5, @WebParam(name = "arg6", targetNamespace = "") DTimestamp arg6, @WebParam(name = "arg7", targetNamespace = "") String arg7, @WebParam(name = "arg8", targetNamespace = "") short arg8, @WebParam(name = "arg9", targetNamespace = "") DTrxInfo arg9)
        throws AlleviaServerException;

    // Takes thirteen parameters: two longs, a BigDecimal, three longs, a short, a String, a
    // boolean and the shared tail. The tail adds a second short at arg11 beside arg6.
    // startAtStepAtResource has the same list without the String arg7, so each later argument sits
    // one position earlier there.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "completeAtStepAtResource", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.CompleteAtStepAtResource")
    @ResponseWrapper(localName = "completeAtStepAtResourceResponse", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.CompleteAtStepAtResourceResponse")
    public DFlowLot completeAtStepAtResource(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") BigDecimal arg2, @WebParam(name = "arg3", targetNamespace = "") long arg3, @WebParam(name = "arg4", targetNamespace = "") long arg4, @WebParam(name = "arg5", targetNamespace = "") long arg5, @WebParam(name = "arg6", targetNamespace = "") short arg6, @WebParam(name = "arg7", targetNamespace = "") String arg7, @WebParam(name = "arg8", targetNamespace = "") boolean arg8, @WebParam(name = "arg9", targetNamespace = "") DTimestamp arg9, @WebParam(name = "arg10", targetNamespace = "") String arg10, @WebParam(name = "arg11", targetNamespace = "") short arg11, @WebParam(name = "arg12", targetNamespace = "") DTrxInfo arg12)
        throws AlleviaServerException;

    // Like completeAtRouteStep, with a long array and two more Strings inserted after arg4. That
    // makes thirteen parameters, with Strings at arg3, arg4, arg6, arg7 and arg10. The array arg5
    // is marshalled as one repeated arg5 element per entry, and an empty array sends none.
    // startAtStepAtWorkCenter has no array and only the first two of these operation-specific
    // Strings.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "completeAtStepAtWorkCenter", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.CompleteAtStepAtWorkCenter")
    @ResponseWrapper(localName = "completeAtStepAtWorkCenterResponse", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.CompleteAtStepAtWorkCenterResponse")
    public DFlowLot completeAtStepAtWorkCenter(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") BigDecimal arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") String arg4, @WebParam(name = "arg5", targetNamespace = "") long[] arg5, @WebParam(name = "arg6", targetNamespace = "") String arg6, @WebParam(name = "arg7", targetNamespace = "") String arg7, @WebParam(name = "arg8", targetNamespace = "") boolean arg8, @WebParam(name = "arg9", targetNamespace = "") DTimestamp arg9, @WebParam(name = "arg10", targetNamespace = "") String arg10, @WebParam(name = "arg11", targetNamespace = "") short arg11, @WebParam(name = "arg12", targetNamespace = "") DTrxInfo arg12)
        throws AlleviaServerException;

    // Has the same types as close, finish, ship, startRoute and startAtRouteStep, all returning a
    // DFlowLot. The request element name alone decides which of these the server performs, so
    // copying a call between them compiles without any other change.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "completeRoute", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.CompleteRoute")
    @ResponseWrapper(localName = "completeRouteResponse", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.CompleteRouteResponse")
    public DFlowLot completeRoute(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") BigDecimal arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") boolean arg4, @WebParam(name = "arg5", targetNamespace = "") DTimestamp arg5, @WebParam(name = "arg6", targetNamespace = "") String arg6, @WebParam(name = "arg7", targetNamespace = "") short arg7, @WebParam(name = "arg8", targetNamespace = "") DTrxInfo arg8)
        throws AlleviaServerException;

    // The only operation that returns an array of DLot instead of a DFlowLot. Its third parameter
    // is a DOutputLotInfo array, followed by one BigDecimal and then the shared tail. As with the
    // other arrays, an empty DOutputLotInfo array and a null one look the same on the wire.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "createOutputLots", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.CreateOutputLots")
    @ResponseWrapper(localName = "createOutputLotsResponse", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.CreateOutputLotsResponse")
    public DLot[] createOutputLots(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") DOutputLotInfo[] arg2, @WebParam(name = "arg3", targetNamespace = "") BigDecimal arg3, @WebParam(name = "arg4", targetNamespace = "") DTimestamp arg4, @WebParam(name = "arg5", targetNamespace = "") String arg5, @WebParam(name = "arg6", targetNamespace = "") short arg6, @WebParam(name = "arg7", targetNamespace = "") DTrxInfo arg7)
        throws AlleviaServerException;

    // Its parameter types match incrementQuantityConsumed and addUnit exactly. Nothing in the
    // signature restricts arg2 to positive values: a BigDecimal of -1 marshals as -1 like any
    // other decimal.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "decrementQuantityConsumed", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.DecrementQuantityConsumed")
    @ResponseWrapper(localName = "decrementQuantityConsumedResponse", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.DecrementQuantityConsumedResponse")
    public DFlowLot decrementQuantityConsumed(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") BigDecimal arg2, @WebParam(name = "arg3", targetNamespace = "") DTimestamp arg3, @WebParam(name = "arg4", targetNamespace = "") String arg4, @WebParam(name = "arg5", targetNamespace = "") short arg5, @WebParam(name = "arg6", targetNamespace = "") DTrxInfo arg6)
        throws AlleviaServerException;

    // Has close's parameter list. undoFinish takes the same list without the boolean arg4, so from
    // the DTimestamp on, each undoFinish argument sits one place earlier than here.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "finish", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.Finish")
    @ResponseWrapper(localName = "finishResponse", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.FinishResponse")
    public DFlowLot finish(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") BigDecimal arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") boolean arg4, @WebParam(name = "arg5", targetNamespace = "") DTimestamp arg5, @WebParam(name = "arg6", targetNamespace = "") String arg6, @WebParam(name = "arg7", targetNamespace = "") short arg7, @WebParam(name = "arg8", targetNamespace = "") DTrxInfo arg8)
        throws AlleviaServerException;

    // Shares changeProductionLine's signature, as quarantine and release do: one String after the
    // two longs, then the shared tail, returning a DFlowLot.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "hold", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.Hold")
    @ResponseWrapper(localName = "holdResponse", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.HoldResponse")
    public DFlowLot hold(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") DTimestamp arg3, @WebParam(name = "arg4", targetNamespace = "") String arg4, @WebParam(name = "arg5", targetNamespace = "") short arg5, @WebParam(name = "arg6", targetNamespace = "") DTrxInfo arg6)
        throws AlleviaServerException;

    // Has the same types as addUnit and decrementQuantityConsumed, so the compiler treats the
    // three as interchangeable. The BigDecimal arg2 is the only value between the leading longs
    // and the shared tail.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "incrementQuantityConsumed", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.IncrementQuantityConsumed")
    @ResponseWrapper(localName = "incrementQuantityConsumedResponse", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.IncrementQuantityConsumedResponse")
    public DFlowLot incrementQuantityConsumed(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") BigDecimal arg2, @WebParam(name = "arg3", targetNamespace = "") DTimestamp arg3, @WebParam(name = "arg4", targetNamespace = "") String arg4, @WebParam(name = "arg5", targetNamespace = "") short arg5, @WebParam(name = "arg6", targetNamespace = "") DTrxInfo arg6)
        throws AlleviaServerException;

    // Returns an array of DFlowLot, as splitLot does, rather than a single one. It takes four
    // longs in a row, arg0 to arg3, which only their positions tell apart, followed by the shared
    // tail.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "mergeLot", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.MergeLot")
    @ResponseWrapper(localName = "mergeLotResponse", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.MergeLotResponse")
    public DFlowLot[] mergeLot(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") long arg2, @WebParam(name = "arg3", targetNamespace = "") long arg3, @WebParam(name = "arg4", targetNamespace = "") DTimestamp arg4, @WebParam(name = "arg5", targetNamespace = "") String arg5, @WebParam(name = "arg6", targetNamespace = "") short arg6, @WebParam(name = "arg7", targetNamespace = "") DTrxInfo arg7)
        throws AlleviaServerException;

    // Same signature and return type as hold and release. The String arg2 and the tail String arg4
    // can be swapped at a call site without any compile error.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "quarantine", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.Quarantine")
    @ResponseWrapper(localName = "quarantineResponse", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.QuarantineResponse")
    public DFlowLot quarantine(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") DTimestamp arg3, @WebParam(name = "arg4", targetNamespace = "") String arg4, @WebParam(name = "arg5", targetNamespace = "") short arg5, @WebParam(name = "arg6", targetNamespace = "") DTrxInfo arg6)
        throws AlleviaServerException;

    // Same signature as hold and quarantine, and therefore the same arg0 through arg6 field layout
    // in its Release and ReleaseResponse wrapper beans.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "release", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.Release")
    @ResponseWrapper(localName = "releaseResponse", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.ReleaseResponse")
    public DFlowLot release(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") DTimestamp arg3, @WebParam(name = "arg4", targetNamespace = "") String arg4, @WebParam(name = "arg5", targetNamespace = "") short arg5, @WebParam(name = "arg6", targetNamespace = "") DTrxInfo arg6)
        throws AlleviaServerException;

    // The only operation that does not start with two longs. It takes a whole DFlowLot, the type
    // most other operations return, followed by the shared DTimestamp, String, short and DTrxInfo
    // tail, and it returns a DFlowLot. A DFlowLot received from another call can therefore be
    // passed straight back here, marshalled in full as arg0.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "saveFlowLot", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.SaveFlowLot")
    @ResponseWrapper(localName = "saveFlowLotResponse", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.SaveFlowLotResponse")
    public DFlowLot saveFlowLot(@WebParam(name = "arg0", targetNamespace = "") DFlowLot arg0, @WebParam(name = "arg1", targetNamespace = "") DTimestamp arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") short arg3, @WebParam(name = "arg4", targetNamespace = "") DTrxInfo arg4)
        throws AlleviaServerException;

    // Returns DFlowLotReturnData, the only use of that type in the contract. Its two shorts, arg6
    // and arg7, are adjacent after the trailing String, so their order is not checked by the
    // compiler. undoSerializeOneUnit has a long arg2 and a String arg3 where this has a String and
    // a boolean, carries one short, and returns a DFlowLot.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "serializeOneUnit", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.SerializeOneUnit")
    @ResponseWrapper(localName = "serializeOneUnitResponse", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.SerializeOneUnitResponse")
    public DFlowLotReturnData serializeOneUnit(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") boolean arg3, @WebParam(name = "arg4", targetNamespace = "") DTimestamp arg4, @WebParam(name = "arg5", targetNamespace = "") String arg5, @WebParam(name = "arg6", targetNamespace = "") short arg6, @WebParam(name = "arg7", targetNamespace = "") short arg7, @WebParam(name = "arg8", targetNamespace = "") DTrxInfo arg8)
        throws AlleviaServerException;

    // Has close's parameter list. undoShip removes the boolean arg4, so its DTimestamp is arg4
    // instead of arg5.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "ship", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.Ship")
    @ResponseWrapper(localName = "shipResponse", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.ShipResponse")
    public DFlowLot ship(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") BigDecimal arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") boolean arg4, @WebParam(name = "arg5", targetNamespace = "") DTimestamp arg5, @WebParam(name = "arg6", targetNamespace = "") String arg6, @WebParam(name = "arg7", targetNamespace = "") short arg7, @WebParam(name = "arg8", targetNamespace = "") DTrxInfo arg8)
        throws AlleviaServerException;

    // Returns an array of DFlowLot. Unlike the close family, its String arg2 comes before the
    // BigDecimal arg3, so arguments cannot be copied positionally from those calls.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "splitLot", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.SplitLot")
    @ResponseWrapper(localName = "splitLotResponse", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.SplitLotResponse")
    public DFlowLot[] splitLot(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") BigDecimal arg3, @WebParam(name = "arg4", targetNamespace = "") DTimestamp arg4, @WebParam(name = "arg5", targetNamespace = "") String arg5, @WebParam(name = "arg6", targetNamespace = "") short arg6, @WebParam(name = "arg7", targetNamespace = "") DTrxInfo arg7)
        throws AlleviaServerException;

    // Same signature as close, startRoute and completeRoute. completeAtRouteStep takes one more
    // String before the boolean, so moving a call from this operation to that one shifts every
    // later argument by one position.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "startAtRouteStep", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.StartAtRouteStep")
    @ResponseWrapper(localName = "startAtRouteStepResponse", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.StartAtRouteStepResponse")
    public DFlowLot startAtRouteStep(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") BigDecimal arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") boolean arg4, @WebParam(name = "arg5", targetNamespace = "") DTimestamp arg5, @WebParam(name = "arg6", targetNamespace = "") String arg6, @WebParam(name = "arg7", targetNamespace = "") short arg7, @WebParam(name = "arg8", targetNamespace = "") DTrxInfo arg8)
        throws AlleviaServerException;

    // Has twelve parameters, matching completeAtStepAtResource without its String arg7. From the
    // boolean on, each argument here sits one position earlier, so the DTrxInfo ends at arg11
    // rather than arg12. It carries two shorts, arg6 and arg10.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "startAtStepAtResource", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.StartAtStepAtResource")
    @ResponseWrapper(localName = "startAtStepAtResourceResponse", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.StartAtStepAtResourceResponse")
    public DFlowLot startAtStepAtResource(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") BigDecimal arg2, @WebParam(name = "arg3", targetNamespace = "") long arg3, @WebParam(name = "arg4", targetNamespace = "") long arg4, @WebParam(name = "arg5", targetNamespace = "") long arg5, @WebParam(name = "arg6", targetNamespace = "") short arg6, @WebParam(name = "arg7", targetNamespace = "") boolean arg7, @WebParam(name = "arg8", targetNamespace = "") DTimestamp arg8, @WebParam(name = "arg9", targetNamespace = "") String arg9, @WebParam(name = "arg10", targetNamespace = "") short arg10, @WebParam(name = "arg11", targetNamespace = "") DTrxInfo arg11)
        throws AlleviaServerException;

    // Same types as completeAtRouteStep: two longs, a BigDecimal, two Strings, a boolean and the
    // tail. completeAtStepAtWorkCenter adds a long array and two Strings after arg4.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "startAtStepAtWorkCenter", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.StartAtStepAtWorkCenter")
    @ResponseWrapper(localName = "startAtStepAtWorkCenterResponse", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.StartAtStepAtWorkCenterResponse")
    public DFlowLot startAtStepAtWorkCenter(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") BigDecimal arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") String arg4, @WebParam(name = "arg5", targetNamespace = "") boolean arg5, @WebParam(name = "arg6", targetNamespace = "") DTimestamp arg6, @WebParam(name = "arg7", targetNamespace = "") String arg7, @WebParam(name = "arg8", targetNamespace = "") short arg8, @WebParam(name = "arg9", targetNamespace = "") DTrxInfo arg9)
        throws AlleviaServerException;

    // Same signature as close. All six operations of that shape return a DFlowLot and declare
    // AlleviaServerException.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "startRoute", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.StartRoute")
    @ResponseWrapper(localName = "startRouteResponse", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.StartRouteResponse")
    public DFlowLot startRoute(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") BigDecimal arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") boolean arg4, @WebParam(name = "arg5", targetNamespace = "") DTimestamp arg5, @WebParam(name = "arg6", targetNamespace = "") String arg6, @WebParam(name = "arg7", targetNamespace = "") short arg7, @WebParam(name = "arg8", targetNamespace = "") DTrxInfo arg8)
        throws AlleviaServerException;

    // Drops close's boolean and keeps two longs, a BigDecimal, a String and the shared tail.
    // undoFinish and undoShip have the same types, so only the request element separates the
    // three.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "undoClose", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.UndoClose")
    @ResponseWrapper(localName = "undoCloseResponse", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.UndoCloseResponse")
    public DFlowLot undoClose(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") BigDecimal arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") DTimestamp arg4, @WebParam(name = "arg5", targetNamespace = "") String arg5, @WebParam(name = "arg6", targetNamespace = "") short arg6, @WebParam(name = "arg7", targetNamespace = "") DTrxInfo arg7)
        throws AlleviaServerException;

    // Same list as undoClose and undoShip. Compared with finish, each argument from the DTimestamp
    // onward has an index one lower: arg4 through arg7 instead of arg5 through arg8.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "undoFinish", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.UndoFinish")
    @ResponseWrapper(localName = "undoFinishResponse", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.UndoFinishResponse")
    public DFlowLot undoFinish(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") BigDecimal arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") DTimestamp arg4, @WebParam(name = "arg5", targetNamespace = "") String arg5, @WebParam(name = "arg6", targetNamespace = "") short arg6, @WebParam(name = "arg7", targetNamespace = "") DTrxInfo arg7)
        throws AlleviaServerException;

    // Takes three leading longs and a String where serializeOneUnit takes two longs, a String and
    // a boolean, and has one short in the tail instead of two. It returns a DFlowLot, not the
    // DFlowLotReturnData that serializeOneUnit returns.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "undoSerializeOneUnit", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.UndoSerializeOneUnit")
    @ResponseWrapper(localName = "undoSerializeOneUnitResponse", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.UndoSerializeOneUnitResponse")
    public DFlowLot undoSerializeOneUnit(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") long arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") DTimestamp arg4, @WebParam(name = "arg5", targetNamespace = "") String arg5, @WebParam(name = "arg6", targetNamespace = "") short arg6, @WebParam(name = "arg7", targetNamespace = "") DTrxInfo arg7)
        throws AlleviaServerException;

    // The last of the three operations that share undoClose's types. Like every operation in this
    // interface, it declares AlleviaServerException. The JAX-WS runtime maps that exception to a
    // SOAP fault and turns it back into the exception on a client proxy.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "undoShip", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.UndoShip")
    @ResponseWrapper(localName = "undoShipResponse", targetNamespace = "flowlothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.flowlothandling.UndoShipResponse")
    public DFlowLot undoShip(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") BigDecimal arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") DTimestamp arg4, @WebParam(name = "arg5", targetNamespace = "") String arg5, @WebParam(name = "arg6", targetNamespace = "") short arg6, @WebParam(name = "arg7", targetNamespace = "") DTrxInfo arg7)
        throws AlleviaServerException;
}
