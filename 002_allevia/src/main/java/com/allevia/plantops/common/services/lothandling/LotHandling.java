/*
 * Declares the lot-handling SOAP contract as a JAX-WS service endpoint interface in the default
 * document/literal wrapped style. Each method is one operation: its arguments travel inside the
 * request bean named in @RequestWrapper, and its result comes back in the response bean named in
 * @ResponseWrapper. Parameters and results are elements named arg0, arg1 and so on, plus a return
 * element, all with an empty namespace; the wrappers themselves use the service namespace. Every
 * operation ends with a DTrxInfo and declares AlleviaServerException. The six returning
 * DLotReturnData take two shorts just before that DTrxInfo.
 */
package com.allevia.plantops.common.services.lothandling;

import com.allevia.plantops.common.dataobjects.DBom;
import com.allevia.plantops.common.dataobjects.DBomItem;
import com.allevia.plantops.common.dataobjects.DECODelta;
import com.allevia.plantops.common.dataobjects.DLot;
import com.allevia.plantops.common.dataobjects.DLotReturnData;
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

@WebService(targetNamespace = "lothandling.services.common.plantops.allevia.com", name = "LotHandling")
@XmlSeeAlso({com.allevia.plantops.common.dataobjects.ObjectFactory.class, com.allevia.plantops.common.exceptions.ObjectFactory.class, ObjectFactory.class})
public interface LotHandling {

    // Sends a long, a String, a DTimestamp, a String and two shorts plus the DTrxInfo inside an
    // AddOneUnit element. It reads the return element of AddOneUnitResponse back as a
    // DLotReturnData. The two shorts are adjacent and share a type, so swapping them compiles
    // without complaint.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "addOneUnit", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.AddOneUnit")
    @ResponseWrapper(localName = "addOneUnitResponse", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.AddOneUnitResponse")
    public DLotReturnData addOneUnit(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") short arg5, @WebParam(name = "arg6", targetNamespace = "") DTrxInfo arg6)
        throws AlleviaServerException;

    // Uses the most common shape in this interface: long, String, DTimestamp, String, short,
    // DTrxInfo, answered with one DLot. hold, open, pause, release, scrap, quarantine,
    // destructiveSample and most undo operations share exactly these types. Only the operation
    // name and wrapper pair tell those calls apart.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "addToQueue", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.AddToQueue")
    @ResponseWrapper(localName = "addToQueueResponse", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.AddToQueueResponse")
    public DLot addToQueue(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // Takes four longs in a row before the DTimestamp. Because they share a type, Java cannot
    // catch a mix-up, and each maps purely by position to arg0..arg3 in AddToQueueAtResource. The
    // reply is one DLot.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "addToQueueAtResource", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.AddToQueueAtResource")
    @ResponseWrapper(localName = "addToQueueAtResourceResponse", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.AddToQueueAtResourceResponse")
    public DLot addToQueueAtResource(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") long arg2, @WebParam(name = "arg3", targetNamespace = "") long arg3, @WebParam(name = "arg4", targetNamespace = "") DTimestamp arg4, @WebParam(name = "arg5", targetNamespace = "") String arg5, @WebParam(name = "arg6", targetNamespace = "") short arg6, @WebParam(name = "arg7", targetNamespace = "") DTrxInfo arg7)
        throws AlleviaServerException;

    // Laid out like addOneUnit, except arg1 is a BigDecimal rather than a String. It travels as an
    // exact decimal, so no binary rounding enters the value. The reply is a DLotReturnData taken
    // from AddUnitResponse.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "addUnit", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.AddUnit")
    @ResponseWrapper(localName = "addUnitResponse", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.AddUnitResponse")
    public DLotReturnData addUnit(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") BigDecimal arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") short arg5, @WebParam(name = "arg6", targetNamespace = "") DTrxInfo arg6)
        throws AlleviaServerException;

    // Unlike most operations here, the short comes before the DTimestamp and no short follows the
    // final String. Arguments copied by position from a neighbouring method would therefore land
    // in the wrong slots. The reply is a DECODelta array rebuilt from repeated return elements,
    // the same element type that applyECOFromECODelta accepts as arg1.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "applyECOFromBom", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.ApplyECOFromBom")
    @ResponseWrapper(localName = "applyECOFromBomResponse", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.ApplyECOFromBomResponse")
    public DECODelta[] applyECOFromBom(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") short arg3, @WebParam(name = "arg4", targetNamespace = "") DTimestamp arg4, @WebParam(name = "arg5", targetNamespace = "") String arg5, @WebParam(name = "arg6", targetNamespace = "") DTrxInfo arg6)
        throws AlleviaServerException;

    // Has no @WebResult and returns void, so ApplyECOFromBomItemResponse carries no return
    // element. The call is still request-response, so an AlleviaServerException still reaches the
    // caller. There is no short parameter: three longs, a DBomItem and two adjacent booleans come
    // before the DTimestamp, String and DTrxInfo.
    @WebMethod
    @RequestWrapper(localName = "applyECOFromBomItem", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.ApplyECOFromBomItem")
    @ResponseWrapper(localName = "applyECOFromBomItemResponse", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.ApplyECOFromBomItemResponse")
    public void applyECOFromBomItem(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") long arg2, @WebParam(name = "arg3", targetNamespace = "") DBomItem arg3, @WebParam(name = "arg4", targetNamespace = "") boolean arg4, @WebParam(name = "arg5", targetNamespace = "") boolean arg5, @WebParam(name = "arg6", targetNamespace = "") DTimestamp arg6, @WebParam(name = "arg7", targetNamespace = "") String arg7, @WebParam(name = "arg8", targetNamespace = "") DTrxInfo arg8)
        throws AlleviaServerException;

    // Void and without a return element, like applyECOFromBomItem. arg1 takes a DECODelta array,
    // sent as repeated arg1 elements, which is the element type that applyECOFromBom,
    // applyECOFromPart, checkECOFromBom and checkECOFromPart return. The short arg4 and boolean
    // arg5 sit between the two Strings and the DTimestamp.
    @WebMethod
    @RequestWrapper(localName = "applyECOFromECODelta", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.ApplyECOFromECODelta")
    @ResponseWrapper(localName = "applyECOFromECODeltaResponse", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.ApplyECOFromECODeltaResponse")
    public void applyECOFromECODelta(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") DECODelta[] arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") boolean arg5, @WebParam(name = "arg6", targetNamespace = "") DTimestamp arg6, @WebParam(name = "arg7", targetNamespace = "") String arg7, @WebParam(name = "arg8", targetNamespace = "") DTrxInfo arg8)
        throws AlleviaServerException;

    // Has the same parameter and result types as applyECOFromBom. Only the operation name and the
    // ApplyECOFromPart wrappers differ, so calling the wrong one of the two still compiles.
    // Returns a DECODelta array from repeated return elements.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "applyECOFromPart", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.ApplyECOFromPart")
    @ResponseWrapper(localName = "applyECOFromPartResponse", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.ApplyECOFromPartResponse")
    public DECODelta[] applyECOFromPart(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") short arg3, @WebParam(name = "arg4", targetNamespace = "") DTimestamp arg4, @WebParam(name = "arg5", targetNamespace = "") String arg5, @WebParam(name = "arg6", targetNamespace = "") DTrxInfo arg6)
        throws AlleviaServerException;

    // Void, with no return element in its response wrapper. Two long arrays, arg2 and arg3, follow
    // two plain longs, and each array travels as its own run of repeated elements. Nothing in the
    // signature ties the two array lengths together. Two adjacent booleans then precede the
    // DTimestamp, String and DTrxInfo.
    @WebMethod
    @RequestWrapper(localName = "applyECOFromTemplateBom", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.ApplyECOFromTemplateBom")
    @ResponseWrapper(localName = "applyECOFromTemplateBomResponse", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.ApplyECOFromTemplateBomResponse")
    public void applyECOFromTemplateBom(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") long[] arg2, @WebParam(name = "arg3", targetNamespace = "") long[] arg3, @WebParam(name = "arg4", targetNamespace = "") boolean arg4, @WebParam(name = "arg5", targetNamespace = "") boolean arg5, @WebParam(name = "arg6", targetNamespace = "") DTimestamp arg6, @WebParam(name = "arg7", targetNamespace = "") String arg7, @WebParam(name = "arg8", targetNamespace = "") DTrxInfo arg8)
        throws AlleviaServerException;

    // Shares its exact parameter list with changePart and changePartOnly: a long, two Strings,
    // DTimestamp, String, short, DTrxInfo. The compiler therefore cannot flag a call sent to the
    // wrong one. The reply is one DLot unmarshalled from ChangeBomResponse.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "changeBom", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.ChangeBom")
    @ResponseWrapper(localName = "changeBomResponse", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.ChangeBomResponse")
    public DLot changeBom(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") DTimestamp arg3, @WebParam(name = "arg4", targetNamespace = "") String arg4, @WebParam(name = "arg5", targetNamespace = "") short arg5, @WebParam(name = "arg6", targetNamespace = "") DTrxInfo arg6)
        throws AlleviaServerException;

    // Extends changeBom's leading long and two Strings with a DBom and a boolean, placed before
    // the usual DTimestamp, String, short and DTrxInfo. The DBom is marshalled as a nested arg3
    // element. Returns one DLot.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "changeBomFromPart", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.ChangeBomFromPart")
    @ResponseWrapper(localName = "changeBomFromPartResponse", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.ChangeBomFromPartResponse")
    public DLot changeBomFromPart(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") DBom arg3, @WebParam(name = "arg4", targetNamespace = "") boolean arg4, @WebParam(name = "arg5", targetNamespace = "") DTimestamp arg5, @WebParam(name = "arg6", targetNamespace = "") String arg6, @WebParam(name = "arg7", targetNamespace = "") short arg7, @WebParam(name = "arg8", targetNamespace = "") DTrxInfo arg8)
        throws AlleviaServerException;

    // Takes two adjacent BigDecimals, arg1 and arg2, which Java cannot keep apart by type, so only
    // their position fixes their meaning. They are followed by a DRuntimeBomItem array sent as
    // repeated arg3 elements. Returns one DLot.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "changeBulkLotQuantity", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.ChangeBulkLotQuantity")
    @ResponseWrapper(localName = "changeBulkLotQuantityResponse", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.ChangeBulkLotQuantityResponse")
    public DLot changeBulkLotQuantity(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") BigDecimal arg1, @WebParam(name = "arg2", targetNamespace = "") BigDecimal arg2, @WebParam(name = "arg3", targetNamespace = "") DRuntimeBomItem[] arg3, @WebParam(name = "arg4", targetNamespace = "") DTimestamp arg4, @WebParam(name = "arg5", targetNamespace = "") String arg5, @WebParam(name = "arg6", targetNamespace = "") short arg6, @WebParam(name = "arg7", targetNamespace = "") DTrxInfo arg7)
        throws AlleviaServerException;

    // The two DTimestamp arguments are adjacent and share a type, so only their position and their
    // element names arg1 and arg2 in ChangeExpirationTime keep them apart. The rest follows the
    // usual String, short, DTrxInfo tail, and the reply is a DLot.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "changeExpirationTime", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.ChangeExpirationTime")
    @ResponseWrapper(localName = "changeExpirationTimeResponse", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.ChangeExpirationTimeResponse")
    public DLot changeExpirationTime(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") DTimestamp arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // arg1 is a short, so in Java it differs from the later short arg4 only by position. Both are
    // limited to -32768..32767. Returns one DLot.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "changeOnHandStatus", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.ChangeOnHandStatus")
    @ResponseWrapper(localName = "changeOnHandStatusResponse", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.ChangeOnHandStatusResponse")
    public DLot changeOnHandStatus(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") short arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // Two longs lead, arg0 and arg1, and exchanging them still compiles. mergeUnit has exactly the
    // same parameter and result types, and mergeLot has the same parameters but returns an array.
    // The common DTimestamp, String, short, DTrxInfo tail follows.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "changeOrderItem", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.ChangeOrderItem")
    @ResponseWrapper(localName = "changeOrderItemResponse", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.ChangeOrderItemResponse")
    public DLot changeOrderItem(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // Has the same parameter and result types as changeBom and changePartOnly. Only these
    // annotations bind it to the changePart operation and the ChangePart wrapper pair.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "changePart", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.ChangePart")
    @ResponseWrapper(localName = "changePartResponse", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.ChangePartResponse")
    public DLot changePart(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") DTimestamp arg3, @WebParam(name = "arg4", targetNamespace = "") String arg4, @WebParam(name = "arg5", targetNamespace = "") short arg5, @WebParam(name = "arg6", targetNamespace = "") DTrxInfo arg6)
        throws AlleviaServerException;

    // Type-identical to changePart, so the operation name alone decides which server operation
    // receives the call. The ChangePartOnly wrapper carries the same seven elements, arg0 to arg6.
    // Returns a DLot.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "changePartOnly", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.ChangePartOnly")
    @ResponseWrapper(localName = "changePartOnlyResponse", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.ChangePartOnlyResponse")
    public DLot changePartOnly(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") DTimestamp arg3, @WebParam(name = "arg4", targetNamespace = "") String arg4, @WebParam(name = "arg5", targetNamespace = "") short arg5, @WebParam(name = "arg6", targetNamespace = "") DTrxInfo arg6)
        throws AlleviaServerException;

    // arg1 is an int, a signed 32-bit value in both XML and Java, sitting where the common shape
    // has a String. The usual tail follows, and the reply is one DLot.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "changePriority", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.ChangePriority")
    @ResponseWrapper(localName = "changePriorityResponse", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.ChangePriorityResponse")
    public DLot changePriority(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") int arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // Uses the common six-parameter shape of addToQueue and hold. The ChangeProductionLine
    // wrappers and the operation name are the only things that separate it from those calls. The
    // reply is a DLot from ChangeProductionLineResponse.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "changeProductionLine", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.ChangeProductionLine")
    @ResponseWrapper(localName = "changeProductionLineResponse", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.ChangeProductionLineResponse")
    public DLot changeProductionLine(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // arg1 is a BigDecimal sent as an exact decimal. In changeYieldFinishedQuantity and
    // changeYieldInitialQuantity, the DTimestamp comes before the BigDecimal instead, so arguments
    // for the two families do not line up by position.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "changeQuantity", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.ChangeQuantity")
    @ResponseWrapper(localName = "changeQuantityResponse", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.ChangeQuantityResponse")
    public DLot changeQuantity(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") BigDecimal arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // Follows the long, String, boolean, DTimestamp, String, short, DTrxInfo shape shared with
    // close, completeRoute, finish, ship, startAtRouteStep and startRoute. The primitive boolean
    // arg2 cannot be null on the client side. Returns one DLot.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "changeRoute", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.ChangeRoute")
    @ResponseWrapper(localName = "changeRouteResponse", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.ChangeRouteResponse")
    public DLot changeRoute(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") boolean arg2, @WebParam(name = "arg3", targetNamespace = "") DTimestamp arg3, @WebParam(name = "arg4", targetNamespace = "") String arg4, @WebParam(name = "arg5", targetNamespace = "") short arg5, @WebParam(name = "arg6", targetNamespace = "") DTrxInfo arg6)
        throws AlleviaServerException;

    // Matches changeRoute except that arg1 is a long, not a String, which puts two longs side by
    // side at arg0 and arg1. Exchanging them compiles silently. Returns a DLot from
    // ChangeRouteWithRouteKeyResponse.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "changeRouteWithRouteKey", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.ChangeRouteWithRouteKey")
    @ResponseWrapper(localName = "changeRouteWithRouteKeyResponse", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.ChangeRouteWithRouteKeyResponse")
    public DLot changeRouteWithRouteKey(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") boolean arg2, @WebParam(name = "arg3", targetNamespace = "") DTimestamp arg3, @WebParam(name = "arg4", targetNamespace = "") String arg4, @WebParam(name = "arg5", targetNamespace = "") short arg5, @WebParam(name = "arg6", targetNamespace = "") DTrxInfo arg6)
        throws AlleviaServerException;

    // Has nothing between the long and the DTimestamp, so it takes only five parameters: long,
    // DTimestamp, String, short, DTrxInfo. changeToWIP and restart share these exact types.
    // Returns one DLot.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "changeToRIP", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.ChangeToRIP")
    @ResponseWrapper(localName = "changeToRIPResponse", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.ChangeToRIPResponse")
    public DLot changeToRIP(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") DTimestamp arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") short arg3, @WebParam(name = "arg4", targetNamespace = "") DTrxInfo arg4)
        throws AlleviaServerException;

    // Type-identical to changeToRIP. Only the operation name and the ChangeToWIP wrappers tell
    // them apart, so a call sent to the wrong one is not caught at compile time. Returns a DLot.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "changeToWIP", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.ChangeToWIP")
    @ResponseWrapper(localName = "changeToWIPResponse", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.ChangeToWIPResponse")
    public DLot changeToWIP(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") DTimestamp arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") short arg3, @WebParam(name = "arg4", targetNamespace = "") DTrxInfo arg4)
        throws AlleviaServerException;

    // Places the DTimestamp at arg1 and the BigDecimal at arg2, the reverse of changeQuantity's
    // order. Because the types differ, the compiler catches a swap between those two. Returns one
    // DLot.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "changeYieldFinishedQuantity", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.ChangeYieldFinishedQuantity")
    @ResponseWrapper(localName = "changeYieldFinishedQuantityResponse", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.ChangeYieldFinishedQuantityResponse")
    public DLot changeYieldFinishedQuantity(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") DTimestamp arg1, @WebParam(name = "arg2", targetNamespace = "") BigDecimal arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // Type-identical to changeYieldFinishedQuantity, so only the operation name and its wrapper
    // pair distinguish the two. Returns a DLot.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "changeYieldInitialQuantity", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.ChangeYieldInitialQuantity")
    @ResponseWrapper(localName = "changeYieldInitialQuantityResponse", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.ChangeYieldInitialQuantityResponse")
    public DLot changeYieldInitialQuantity(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") DTimestamp arg1, @WebParam(name = "arg2", targetNamespace = "") BigDecimal arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // One of only two operations without a DTimestamp, String or short in the tail: it takes a
    // long, two Strings and the DTrxInfo. Its first three types match applyECOFromBom's. It
    // returns the same DECODelta array type, which applyECOFromECODelta accepts as arg1.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "checkECOFromBom", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.CheckECOFromBom")
    @ResponseWrapper(localName = "checkECOFromBomResponse", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.CheckECOFromBomResponse")
    public DECODelta[] checkECOFromBom(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") DTrxInfo arg3)
        throws AlleviaServerException;

    // Type-identical to checkECOFromBom, with its own CheckECOFromPart wrappers. The reply is a
    // DECODelta array rebuilt from the repeated return elements of CheckECOFromPartResponse.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "checkECOFromPart", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.CheckECOFromPart")
    @ResponseWrapper(localName = "checkECOFromPartResponse", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.CheckECOFromPartResponse")
    public DECODelta[] checkECOFromPart(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") DTrxInfo arg3)
        throws AlleviaServerException;

    // Shares its shape with changeRoute and finish, with the boolean arg2 between the String and
    // the DTimestamp. undoClose lacks that boolean, so later arguments sit one slot earlier there.
    // Returns the DLot from CloseResponse.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "close", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.Close")
    @ResponseWrapper(localName = "closeResponse", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.CloseResponse")
    public DLot close(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") boolean arg2, @WebParam(name = "arg3", targetNamespace = "") DTimestamp arg3, @WebParam(name = "arg4", targetNamespace = "") String arg4, @WebParam(name = "arg5", targetNamespace = "") short arg5, @WebParam(name = "arg6", targetNamespace = "") DTrxInfo arg6)
        throws AlleviaServerException;

    // Takes a long, two Strings and a boolean, then the DTimestamp, String, short and DTrxInfo
    // tail. startAtStepAtWorkCenter has exactly these parameter types, so the operation name alone
    // separates them. Returns one DLot.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "completeAtRouteStep", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.CompleteAtRouteStep")
    @ResponseWrapper(localName = "completeAtRouteStepResponse", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.CompleteAtRouteStepResponse")
    public DLot completeAtRouteStep(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") boolean arg3, @WebParam(name = "arg4", targetNamespace = "") DTimestamp arg4, @WebParam(name = "arg5", targetNamespace = "") String arg5, @WebParam(name = "arg6", targetNamespace = "") short arg6, @WebParam(name = "arg7", targetNamespace = "") DTrxInfo arg7)
        throws AlleviaServerException;

    // Eleven parameters: four leading longs and two shorts, arg4 and arg9, far apart.
    // startAtStepAtResource lacks the String at arg5, so from there on every argument sits one
    // slot later here than in that call. Returns one DLot.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "completeAtStepAtResource", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.CompleteAtStepAtResource")
    @ResponseWrapper(localName = "completeAtStepAtResourceResponse", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.CompleteAtStepAtResourceResponse")
    public DLot completeAtStepAtResource(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") long arg2, @WebParam(name = "arg3", targetNamespace = "") long arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") String arg5, @WebParam(name = "arg6", targetNamespace = "") boolean arg6, @WebParam(name = "arg7", targetNamespace = "") DTimestamp arg7, @WebParam(name = "arg8", targetNamespace = "") String arg8, @WebParam(name = "arg9", targetNamespace = "") short arg9, @WebParam(name = "arg10", targetNamespace = "") DTrxInfo arg10)
        throws AlleviaServerException;

    // Adds a long array at arg3 and two Strings at arg4 and arg5 to the shape of
    // startAtStepAtWorkCenter, giving eleven parameters. The long array travels as repeated arg3
    // elements. The reply is one DLot.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "completeAtStepAtWorkCenter", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.CompleteAtStepAtWorkCenter")
    @ResponseWrapper(localName = "completeAtStepAtWorkCenterResponse", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.CompleteAtStepAtWorkCenterResponse")
    public DLot completeAtStepAtWorkCenter(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") long[] arg3, @WebParam(name = "arg4", targetNamespace = "") String arg4, @WebParam(name = "arg5", targetNamespace = "") String arg5, @WebParam(name = "arg6", targetNamespace = "") boolean arg6, @WebParam(name = "arg7", targetNamespace = "") DTimestamp arg7, @WebParam(name = "arg8", targetNamespace = "") String arg8, @WebParam(name = "arg9", targetNamespace = "") short arg9, @WebParam(name = "arg10", targetNamespace = "") DTrxInfo arg10)
        throws AlleviaServerException;

    // Has the same seven parameter types as changeRoute, close, finish and ship, so only the
    // CompleteRoute wrappers and the operation name route the call. Returns a DLot.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "completeRoute", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.CompleteRoute")
    @ResponseWrapper(localName = "completeRouteResponse", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.CompleteRouteResponse")
    public DLot completeRoute(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") boolean arg2, @WebParam(name = "arg3", targetNamespace = "") DTimestamp arg3, @WebParam(name = "arg4", targetNamespace = "") String arg4, @WebParam(name = "arg5", targetNamespace = "") short arg5, @WebParam(name = "arg6", targetNamespace = "") DTrxInfo arg6)
        throws AlleviaServerException;

    // Takes a DOutputLotInfo array as arg1, sent as repeated elements, followed by one BigDecimal
    // and the usual tail. The reply is a DLot array assembled from the repeated return elements of
    // CreateOutputLotsResponse.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "createOutputLots", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.CreateOutputLots")
    @ResponseWrapper(localName = "createOutputLotsResponse", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.CreateOutputLotsResponse")
    public DLot[] createOutputLots(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") DOutputLotInfo[] arg1, @WebParam(name = "arg2", targetNamespace = "") BigDecimal arg2, @WebParam(name = "arg3", targetNamespace = "") DTimestamp arg3, @WebParam(name = "arg4", targetNamespace = "") String arg4, @WebParam(name = "arg5", targetNamespace = "") short arg5, @WebParam(name = "arg6", targetNamespace = "") DTrxInfo arg6)
        throws AlleviaServerException;

    // The widest call here at fifteen parameters, and one of the few that starts with something
    // other than a long. It takes a String, a BigDecimal, five Strings in a row (arg2 to arg6), a
    // boolean, an int, two adjacent DTimestamps, a String, two shorts and the DTrxInfo. Values
    // inside each same-typed run can be reordered without a compile error. Returns DLotReturnData.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "createStandAloneLot", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.CreateStandAloneLot")
    @ResponseWrapper(localName = "createStandAloneLotResponse", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.CreateStandAloneLotResponse")
    public DLotReturnData createStandAloneLot(@WebParam(name = "arg0", targetNamespace = "") String arg0, @WebParam(name = "arg1", targetNamespace = "") BigDecimal arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") String arg4, @WebParam(name = "arg5", targetNamespace = "") String arg5, @WebParam(name = "arg6", targetNamespace = "") String arg6, @WebParam(name = "arg7", targetNamespace = "") boolean arg7, @WebParam(name = "arg8", targetNamespace = "") int arg8, @WebParam(name = "arg9", targetNamespace = "") DTimestamp arg9, @WebParam(name = "arg10", targetNamespace = "") DTimestamp arg10, @WebParam(name = "arg11", targetNamespace = "") String arg11, @WebParam(name = "arg12", targetNamespace = "") short arg12, @WebParam(name = "arg13", targetNamespace = "") short arg13, @WebParam(name = "arg14", targetNamespace = "") DTrxInfo arg14)
        throws AlleviaServerException;

    // Carried by the CreateStandAloneUnserializedLot bean, whose field types and propOrder match
    // these thirteen parameters one for one. A change here must be made there too, or the wrapper
    // and the method stop lining up. Compared with createStandAloneLot, it takes a DBom at arg4
    // where that call has Strings and has one short instead of two. It returns a DLot rather than
    // DLotReturnData.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "createStandAloneUnserializedLot", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.CreateStandAloneUnserializedLot")
    @ResponseWrapper(localName = "createStandAloneUnserializedLotResponse", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.CreateStandAloneUnserializedLotResponse")
    public DLot createStandAloneUnserializedLot(@WebParam(name = "arg0", targetNamespace = "") String arg0, @WebParam(name = "arg1", targetNamespace = "") BigDecimal arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") DBom arg4, @WebParam(name = "arg5", targetNamespace = "") boolean arg5, @WebParam(name = "arg6", targetNamespace = "") String arg6, @WebParam(name = "arg7", targetNamespace = "") int arg7, @WebParam(name = "arg8", targetNamespace = "") DTimestamp arg8, @WebParam(name = "arg9", targetNamespace = "") DTimestamp arg9, @WebParam(name = "arg10", targetNamespace = "") String arg10, @WebParam(name = "arg11", targetNamespace = "") short arg11, @WebParam(name = "arg12", targetNamespace = "") DTrxInfo arg12)
        throws AlleviaServerException;

    // Takes a long, a BigDecimal and then the common tail, the same types as
    // incrementQuantityConsumed and changeQuantity. The three share those types, so only the
    // operation name separates them. Returns a DLot.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "decrementQuantityConsumed", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.DecrementQuantityConsumed")
    @ResponseWrapper(localName = "decrementQuantityConsumedResponse", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.DecrementQuantityConsumedResponse")
    public DLot decrementQuantityConsumed(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") BigDecimal arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // Carried by the DestructiveSample bean, whose six fields mirror these parameters in order.
    // undoDestructiveSample takes the same parameter types. Returns one DLot.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "destructiveSample", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.DestructiveSample")
    @ResponseWrapper(localName = "destructiveSampleResponse", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.DestructiveSampleResponse")
    public DLot destructiveSample(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // Carried by the Finish bean, whose fields arg0 to arg6 match these types. The boolean arg2 is
    // the only slot where this layout differs from hold's and undoFinish's. Returns a DLot.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "finish", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.Finish")
    @ResponseWrapper(localName = "finishResponse", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.FinishResponse")
    public DLot finish(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") boolean arg2, @WebParam(name = "arg3", targetNamespace = "") DTimestamp arg3, @WebParam(name = "arg4", targetNamespace = "") String arg4, @WebParam(name = "arg5", targetNamespace = "") short arg5, @WebParam(name = "arg6", targetNamespace = "") DTrxInfo arg6)
        throws AlleviaServerException;

    // Type-identical to decrementQuantityConsumed, so only the operation name and the
    // IncrementQuantityConsumed wrappers separate them. Returns one DLot.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "incrementQuantityConsumed", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.IncrementQuantityConsumed")
    @ResponseWrapper(localName = "incrementQuantityConsumedResponse", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.IncrementQuantityConsumedResponse")
    public DLot incrementQuantityConsumed(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") BigDecimal arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // Takes two longs at arg0 and arg1, the same parameter types as mergeUnit and changeOrderItem.
    // It returns a DLot array built from repeated return elements rather than a single DLot.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "mergeLot", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.MergeLot")
    @ResponseWrapper(localName = "mergeLotResponse", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.MergeLotResponse")
    public DLot[] mergeLot(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // Type-identical to changeOrderItem: a long, a long, then the common tail. It returns one
    // DLot, and differs from mergeLot only in that mergeLot returns an array.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "mergeUnit", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.MergeUnit")
    @ResponseWrapper(localName = "mergeUnitResponse", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.MergeUnitResponse")
    public DLot mergeUnit(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // Uses the common six-parameter shape. The Open and OpenResponse wrappers bind it to the open
    // operation, and the reply is one DLot.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "open", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.Open")
    @ResponseWrapper(localName = "openResponse", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.OpenResponse")
    public DLot open(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // Has the same parameter and result types as open and hold, so passing these values to the
    // wrong method gives no compile error. Returns a DLot from PauseResponse.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "pause", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.Pause")
    @ResponseWrapper(localName = "pauseResponse", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.PauseResponse")
    public DLot pause(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // Carried by the Hold bean, whose fields arg0 to arg5 match these types in order. It sits
    // after pause, out of the near-alphabetical order of its neighbours. Operations are dispatched
    // by name, so where a method sits here does not change which call runs.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "hold", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.Hold")
    @ResponseWrapper(localName = "holdResponse", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.HoldResponse")
    public DLot hold(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // Another call of the common six-parameter shape, with its own Quarantine wrapper pair.
    // Returns the DLot from QuarantineResponse.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "quarantine", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.Quarantine")
    @ResponseWrapper(localName = "quarantineResponse", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.QuarantineResponse")
    public DLot quarantine(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // Starts with a String rather than a long, followed by a BigDecimal, two Strings, a boolean,
    // two more Strings, the DTimestamp, a String, a short and the DTrxInfo. receiveLot has exactly
    // these eleven types, so the operation name alone picks between them. Returns one DLot.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "receiveBulkLot", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.ReceiveBulkLot")
    @ResponseWrapper(localName = "receiveBulkLotResponse", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.ReceiveBulkLotResponse")
    public DLot receiveBulkLot(@WebParam(name = "arg0", targetNamespace = "") String arg0, @WebParam(name = "arg1", targetNamespace = "") BigDecimal arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") boolean arg4, @WebParam(name = "arg5", targetNamespace = "") String arg5, @WebParam(name = "arg6", targetNamespace = "") String arg6, @WebParam(name = "arg7", targetNamespace = "") DTimestamp arg7, @WebParam(name = "arg8", targetNamespace = "") String arg8, @WebParam(name = "arg9", targetNamespace = "") short arg9, @WebParam(name = "arg10", targetNamespace = "") DTrxInfo arg10)
        throws AlleviaServerException;

    // Type-identical to receiveBulkLot and also returns a DLot. The adjacent String pairs
    // arg2/arg3 and arg5/arg6 can be swapped without any compile error.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "receiveLot", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.ReceiveLot")
    @ResponseWrapper(localName = "receiveLotResponse", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.ReceiveLotResponse")
    public DLot receiveLot(@WebParam(name = "arg0", targetNamespace = "") String arg0, @WebParam(name = "arg1", targetNamespace = "") BigDecimal arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") boolean arg4, @WebParam(name = "arg5", targetNamespace = "") String arg5, @WebParam(name = "arg6", targetNamespace = "") String arg6, @WebParam(name = "arg7", targetNamespace = "") DTimestamp arg7, @WebParam(name = "arg8", targetNamespace = "") String arg8, @WebParam(name = "arg9", targetNamespace = "") short arg9, @WebParam(name = "arg10", targetNamespace = "") DTrxInfo arg10)
        throws AlleviaServerException;

    // Uses the common six-parameter shape with the Release wrappers. The reply is one DLot.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "release", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.Release")
    @ResponseWrapper(localName = "releaseResponse", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.ReleaseResponse")
    public DLot release(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // Has nothing between the long and the DTimestamp, like changeToRIP and changeToWIP, and
    // shares all five parameter types with them. Returns a DLot.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "restart", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.Restart")
    @ResponseWrapper(localName = "restartResponse", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.RestartResponse")
    public DLot restart(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") DTimestamp arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") short arg3, @WebParam(name = "arg4", targetNamespace = "") DTrxInfo arg4)
        throws AlleviaServerException;

    // The only operation that takes a whole DLot as arg0, the type most other operations return;
    // JAXB marshals it as the nested arg0 element. Two adjacent shorts precede the DTrxInfo, as in
    // every method that returns DLotReturnData.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "saveLot", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.SaveLot")
    @ResponseWrapper(localName = "saveLotResponse", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.SaveLotResponse")
    public DLotReturnData saveLot(@WebParam(name = "arg0", targetNamespace = "") DLot arg0, @WebParam(name = "arg1", targetNamespace = "") DTimestamp arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") short arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // Uses the common shape, and undoScrap takes the same parameter types. Returns one DLot from
    // ScrapResponse.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "scrap", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.Scrap")
    @ResponseWrapper(localName = "scrapResponse", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.ScrapResponse")
    public DLot scrap(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // arg1 is a boolean in the slot where the common shape has a String.
    // serializeWithSerialNumbers adds a String array and a second boolean, while serializeOneUnit
    // returns DLotReturnData instead of a DLot.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "serialize", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.Serialize")
    @ResponseWrapper(localName = "serializeResponse", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.SerializeResponse")
    public DLot serialize(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") boolean arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // Uses the changeRoute shape with a second short just before the DTrxInfo. Like the other
    // methods with two trailing shorts, it returns DLotReturnData.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "serializeOneUnit", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.SerializeOneUnit")
    @ResponseWrapper(localName = "serializeOneUnitResponse", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.SerializeOneUnitResponse")
    public DLotReturnData serializeOneUnit(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") boolean arg2, @WebParam(name = "arg3", targetNamespace = "") DTimestamp arg3, @WebParam(name = "arg4", targetNamespace = "") String arg4, @WebParam(name = "arg5", targetNamespace = "") short arg5, @WebParam(name = "arg6", targetNamespace = "") short arg6, @WebParam(name = "arg7", targetNamespace = "") DTrxInfo arg7)
        throws AlleviaServerException;

    // arg2 is a String array sent as repeated arg2 elements. It sits between two booleans, arg1
    // and arg3, that the compiler cannot tell apart by type. Returns one DLot.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "serializeWithSerialNumbers", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.SerializeWithSerialNumbers")
    @ResponseWrapper(localName = "serializeWithSerialNumbersResponse", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.SerializeWithSerialNumbersResponse")
    public DLot serializeWithSerialNumbers(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") boolean arg1, @WebParam(name = "arg2", targetNamespace = "") String[] arg2, @WebParam(name = "arg3", targetNamespace = "") boolean arg3, @WebParam(name = "arg4", targetNamespace = "") DTimestamp arg4, @WebParam(name = "arg5", targetNamespace = "") String arg5, @WebParam(name = "arg6", targetNamespace = "") short arg6, @WebParam(name = "arg7", targetNamespace = "") DTrxInfo arg7)
        throws AlleviaServerException;

    // Takes the same seven types as changeRoute, close, completeRoute and finish. undoShip drops
    // the boolean, so its later arguments sit one slot earlier. Returns a DLot.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "ship", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.Ship")
    @ResponseWrapper(localName = "shipResponse", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.ShipResponse")
    public DLot ship(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") boolean arg2, @WebParam(name = "arg3", targetNamespace = "") DTimestamp arg3, @WebParam(name = "arg4", targetNamespace = "") String arg4, @WebParam(name = "arg5", targetNamespace = "") short arg5, @WebParam(name = "arg6", targetNamespace = "") DTrxInfo arg6)
        throws AlleviaServerException;

    // Takes a String and a BigDecimal after the long. It returns a DLot array from repeated return
    // elements, whereas splitUnit returns a DLotReturnData.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "splitLot", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.SplitLot")
    @ResponseWrapper(localName = "splitLotResponse", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.SplitLotResponse")
    public DLot[] splitLot(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") BigDecimal arg2, @WebParam(name = "arg3", targetNamespace = "") DTimestamp arg3, @WebParam(name = "arg4", targetNamespace = "") String arg4, @WebParam(name = "arg5", targetNamespace = "") short arg5, @WebParam(name = "arg6", targetNamespace = "") DTrxInfo arg6)
        throws AlleviaServerException;

    // Two longs lead and two shorts trail before the DTrxInfo, and either pair can be swapped
    // without a compile error. The reply is a DLotReturnData from SplitUnitResponse.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "splitUnit", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.SplitUnit")
    @ResponseWrapper(localName = "splitUnitResponse", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.SplitUnitResponse")
    public DLotReturnData splitUnit(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") short arg5, @WebParam(name = "arg6", targetNamespace = "") DTrxInfo arg6)
        throws AlleviaServerException;

    // Has the same types as startRoute and changeRoute. completeAtRouteStep has an extra String at
    // arg2, so there the boolean and everything after it sit one slot later. Returns one DLot.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "startAtRouteStep", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.StartAtRouteStep")
    @ResponseWrapper(localName = "startAtRouteStepResponse", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.StartAtRouteStepResponse")
    public DLot startAtRouteStep(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") boolean arg2, @WebParam(name = "arg3", targetNamespace = "") DTimestamp arg3, @WebParam(name = "arg4", targetNamespace = "") String arg4, @WebParam(name = "arg5", targetNamespace = "") short arg5, @WebParam(name = "arg6", targetNamespace = "") DTrxInfo arg6)
        throws AlleviaServerException;

    // Ten parameters: four longs, a short, a boolean, then the common tail. Compared with
    // completeAtStepAtResource, the String at arg5 is absent. Returns a DLot.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "startAtStepAtResource", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.StartAtStepAtResource")
    @ResponseWrapper(localName = "startAtStepAtResourceResponse", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.StartAtStepAtResourceResponse")
    public DLot startAtStepAtResource(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") long arg2, @WebParam(name = "arg3", targetNamespace = "") long arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") boolean arg5, @WebParam(name = "arg6", targetNamespace = "") DTimestamp arg6, @WebParam(name = "arg7", targetNamespace = "") String arg7, @WebParam(name = "arg8", targetNamespace = "") short arg8, @WebParam(name = "arg9", targetNamespace = "") DTrxInfo arg9)
        throws AlleviaServerException;

    // Type-identical to completeAtRouteStep. completeAtStepAtWorkCenter inserts a long array and
    // two Strings after arg2, shifting the boolean from arg3 to arg6. Returns one DLot.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "startAtStepAtWorkCenter", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.StartAtStepAtWorkCenter")
    @ResponseWrapper(localName = "startAtStepAtWorkCenterResponse", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.StartAtStepAtWorkCenterResponse")
    public DLot startAtStepAtWorkCenter(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") boolean arg3, @WebParam(name = "arg4", targetNamespace = "") DTimestamp arg4, @WebParam(name = "arg5", targetNamespace = "") String arg5, @WebParam(name = "arg6", targetNamespace = "") short arg6, @WebParam(name = "arg7", targetNamespace = "") DTrxInfo arg7)
        throws AlleviaServerException;

    // Has the same seven types as startAtRouteStep and completeRoute, with its own StartRoute
    // wrappers. Returns a DLot.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "startRoute", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.StartRoute")
    @ResponseWrapper(localName = "startRouteResponse", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.StartRouteResponse")
    public DLot startRoute(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") boolean arg2, @WebParam(name = "arg3", targetNamespace = "") DTimestamp arg3, @WebParam(name = "arg4", targetNamespace = "") String arg4, @WebParam(name = "arg5", targetNamespace = "") short arg5, @WebParam(name = "arg6", targetNamespace = "") DTrxInfo arg6)
        throws AlleviaServerException;

    // Uses the common six-parameter shape, without the boolean that close takes at arg2. Arguments
    // carried over from a close call therefore shift by one from arg2 on. Returns one DLot.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "undoClose", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.UndoClose")
    @ResponseWrapper(localName = "undoCloseResponse", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.UndoCloseResponse")
    public DLot undoClose(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // Type-identical to destructiveSample, so only the operation name and the
    // UndoDestructiveSample wrappers differ between the two. Returns a DLot.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "undoDestructiveSample", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.UndoDestructiveSample")
    @ResponseWrapper(localName = "undoDestructiveSampleResponse", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.UndoDestructiveSampleResponse")
    public DLot undoDestructiveSample(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // Lacks finish's boolean arg2, so its parameters match hold's layout rather than finish's.
    // Returns one DLot.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "undoFinish", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.UndoFinish")
    @ResponseWrapper(localName = "undoFinishResponse", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.UndoFinishResponse")
    public DLot undoFinish(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // Has the same parameter types as scrap, bound to the undoScrap operation by its own wrapper
    // pair. Returns a DLot.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "undoScrap", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.UndoScrap")
    @ResponseWrapper(localName = "undoScrapResponse", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.UndoScrapResponse")
    public DLot undoScrap(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // Takes a String at arg1 where serialize takes a boolean, and otherwise follows the common
    // shape. Returns one DLot.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "undoSerialize", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.UndoSerialize")
    @ResponseWrapper(localName = "undoSerializeResponse", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.UndoSerializeResponse")
    public DLot undoSerialize(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // Returns a DLot, not the DLotReturnData that serializeOneUnit returns, and has a single
    // short. Two longs lead, followed by a String, the DTimestamp, a String, the short and the
    // DTrxInfo.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "undoSerializeOneUnit", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.UndoSerializeOneUnit")
    @ResponseWrapper(localName = "undoSerializeOneUnitResponse", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.UndoSerializeOneUnitResponse")
    public DLot undoSerializeOneUnit(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") DTimestamp arg3, @WebParam(name = "arg4", targetNamespace = "") String arg4, @WebParam(name = "arg5", targetNamespace = "") short arg5, @WebParam(name = "arg6", targetNamespace = "") DTrxInfo arg6)
        throws AlleviaServerException;

    // Like the other undo calls except undoSerializeOneUnit, it uses the common six-parameter
    // shape and returns one DLot from its response wrapper.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "undoShip", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.UndoShip")
    @ResponseWrapper(localName = "undoShipResponse", targetNamespace = "lothandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.lothandling.UndoShipResponse")
    public DLot undoShip(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;
}
