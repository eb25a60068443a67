/*
 * Declares the JAX-WS service endpoint interface of the box handling SOAP service. Each operation
 * is a wrapped document/literal call: its request and response elements sit in the service
 * namespace and are bound to the wrapper beans named in its annotations. A client proxy or
 * endpoint maps each Java call onto one wrapper element whose unqualified children arg0, arg1 and
 * so on follow the parameter order, so reordering, adding or retyping a parameter changes the wire
 * contract. Most operations take a long first and a DTimestamp, String, short and DTrxInfo last,
 * return a DBox, and report failure through AlleviaServerException.
 */
package com.allevia.plantops.common.services.boxhandling;

import com.allevia.plantops.common.dataobjects.DBox;
import com.allevia.plantops.common.dataobjects.DLiteLot;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(targetNamespace = "boxhandling.services.common.plantops.allevia.com", name = "BoxHandling")
@XmlSeeAlso({com.allevia.plantops.common.dataobjects.ObjectFactory.class, com.allevia.plantops.common.exceptions.ObjectFactory.class, ObjectFactory.class})
public interface BoxHandling {

    // Two longs followed by the common tail make six values, which the AddBoxToBox bean must carry
    // as arg0 to arg5 in this order. The @WebResult name "return" with an empty namespace means
    // the DBox comes back as an unqualified return child of addBoxToBoxResponse.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "addBoxToBox", targetNamespace = "boxhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.boxhandling.AddBoxToBox")
    @ResponseWrapper(localName = "addBoxToBoxResponse", targetNamespace = "boxhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.boxhandling.AddBoxToBoxResponse")
    public DBox addBoxToBox(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // Unlike addLotToBox, the second value is a DLiteLot object rather than a long, and a
    // BigDecimal is inserted third, so the common tail shifts to arg3 to arg6. JAXB marshals
    // BigDecimal as xs:decimal text, so the amount never passes through a floating-point type on
    // the way.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "addLotQuantityToBox", targetNamespace = "boxhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.boxhandling.AddLotQuantityToBox")
    @ResponseWrapper(localName = "addLotQuantityToBoxResponse", targetNamespace = "boxhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.boxhandling.AddLotQuantityToBoxResponse")
    public DBox addLotQuantityToBox(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") DLiteLot arg1, @WebParam(name = "arg2", targetNamespace = "") java.math.BigDecimal arg2, @WebParam(name = "arg3", targetNamespace = "") DTimestamp arg3, @WebParam(name = "arg4", targetNamespace = "") String arg4, @WebParam(name = "arg5", targetNamespace = "") short arg5, @WebParam(name = "arg6", targetNamespace = "") DTrxInfo arg6)
        throws AlleviaServerException;

    // Takes arg1 as a long. addLotToBox2 has the same six positions but a DLiteLot in arg1, so
    // moving a caller between the two changes only that argument's type.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "addLotToBox", targetNamespace = "boxhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.boxhandling.AddLotToBox")
    @ResponseWrapper(localName = "addLotToBoxResponse", targetNamespace = "boxhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.boxhandling.AddLotToBoxResponse")
    public DBox addLotToBox(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // Same layout as addLotToBox except that arg1 is a DLiteLot, sent as a nested element
    // following that class's JAXB mapping. Its own AddLotToBox2 and AddLotToBox2Response beans
    // make it a separate operation on the wire despite the similar name.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "addLotToBox2", targetNamespace = "boxhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.boxhandling.AddLotToBox2")
    @ResponseWrapper(localName = "addLotToBox2Response", targetNamespace = "boxhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.boxhandling.AddLotToBox2Response")
    public DBox addLotToBox2(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") DLiteLot arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // arg1 is a String here. addToQueueAtResource instead passes three more longs after the first,
    // which moves the DTimestamp from arg2 to arg4.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "addToQueue", targetNamespace = "boxhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.boxhandling.AddToQueue")
    @ResponseWrapper(localName = "addToQueueResponse", targetNamespace = "boxhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.boxhandling.AddToQueueResponse")
    public DBox addToQueue(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // Four leading longs, then the tail at arg4 to arg7. Because the longs are primitives, a Java
    // caller must supply a value for every one; this signature cannot express an absent value.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "addToQueueAtResource", targetNamespace = "boxhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.boxhandling.AddToQueueAtResource")
    @ResponseWrapper(localName = "addToQueueAtResourceResponse", targetNamespace = "boxhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.boxhandling.AddToQueueAtResourceResponse")
    public DBox addToQueueAtResource(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") long arg2, @WebParam(name = "arg3", targetNamespace = "") long arg3, @WebParam(name = "arg4", targetNamespace = "") DTimestamp arg4, @WebParam(name = "arg5", targetNamespace = "") String arg5, @WebParam(name = "arg6", targetNamespace = "") short arg6, @WebParam(name = "arg7", targetNamespace = "") DTrxInfo arg7)
        throws AlleviaServerException;

    // Parameters line up one-to-one with the fields of AddUnitToBox: long, long, DTimestamp,
    // String, short, DTrxInfo. For example, addUnitToBox(5, 7, ts, s, (short) 1, trx) becomes an
    // addUnitToBox element with arg0 = 5 and arg1 = 7, followed by arg2 to arg5 in the same order.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "addUnitToBox", targetNamespace = "boxhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.boxhandling.AddUnitToBox")
    @ResponseWrapper(localName = "addUnitToBoxResponse", targetNamespace = "boxhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.boxhandling.AddUnitToBoxResponse")
    public DBox addUnitToBox(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // Has the same long, String and tail shape as hold, open, pause, quarantine, release, scrap,
    // undoFinish, undoScrap and undoShip. On the wire only the localName and className in each
    // annotation tell these operations apart, so those values must stay unique across the
    // interface.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "changeProductionLine", targetNamespace = "boxhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.boxhandling.ChangeProductionLine")
    @ResponseWrapper(localName = "changeProductionLineResponse", targetNamespace = "boxhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.boxhandling.ChangeProductionLineResponse")
    public DBox changeProductionLine(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // Inserts a boolean at arg2 between the String and the tail, moving the DTimestamp to arg3.
    // The primitive is sent as xs:boolean text.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "changeRoute", targetNamespace = "boxhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.boxhandling.ChangeRoute")
    @ResponseWrapper(localName = "changeRouteResponse", targetNamespace = "boxhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.boxhandling.ChangeRouteResponse")
    public DBox changeRoute(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") boolean arg2, @WebParam(name = "arg3", targetNamespace = "") DTimestamp arg3, @WebParam(name = "arg4", targetNamespace = "") String arg4, @WebParam(name = "arg5", targetNamespace = "") short arg5, @WebParam(name = "arg6", targetNamespace = "") DTrxInfo arg6)
        throws AlleviaServerException;

    // Identical to changeRoute except that arg1 is a long instead of a String. The two have
    // separate wrapper beans and elements, so a caller picks the method that matches the type of
    // value it holds.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "changeRouteWithRouteKey", targetNamespace = "boxhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.boxhandling.ChangeRouteWithRouteKey")
    @ResponseWrapper(localName = "changeRouteWithRouteKeyResponse", targetNamespace = "boxhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.boxhandling.ChangeRouteWithRouteKeyResponse")
    public DBox changeRouteWithRouteKey(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") boolean arg2, @WebParam(name = "arg3", targetNamespace = "") DTimestamp arg3, @WebParam(name = "arg4", targetNamespace = "") String arg4, @WebParam(name = "arg5", targetNamespace = "") short arg5, @WebParam(name = "arg6", targetNamespace = "") DTrxInfo arg6)
        throws AlleviaServerException;

    // Shares changeRoute's seven-slot layout: long, String, boolean, then the tail. undoClose
    // reverses the String and the boolean, so arguments copied from a close call into undoClose
    // must be swapped before they will compile.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "close", targetNamespace = "boxhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.boxhandling.Close")
    @ResponseWrapper(localName = "closeResponse", targetNamespace = "boxhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.boxhandling.CloseResponse")
    public DBox close(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") boolean arg2, @WebParam(name = "arg3", targetNamespace = "") DTimestamp arg3, @WebParam(name = "arg4", targetNamespace = "") String arg4, @WebParam(name = "arg5", targetNamespace = "") short arg5, @WebParam(name = "arg6", targetNamespace = "") DTrxInfo arg6)
        throws AlleviaServerException;

    // Two Strings come before the boolean, giving eight parameters, with the DTimestamp at arg4
    // and the DTrxInfo at arg7. startAtRouteStep has only one String, so the two methods cannot
    // share an argument list.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "completeAtRouteStep", targetNamespace = "boxhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.boxhandling.CompleteAtRouteStep")
    @ResponseWrapper(localName = "completeAtRouteStepResponse", targetNamespace = "boxhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.boxhandling.CompleteAtRouteStepResponse")
    public DBox completeAtRouteStep(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") boolean arg3, @WebParam(name = "arg4", targetNamespace = "") DTimestamp arg4, @WebParam(name = "arg5", targetNamespace = "") String arg5, @WebParam(name = "arg6", targetNamespace = "") short arg6, @WebParam(name = "arg7", targetNamespace = "") DTrxInfo arg7)
        throws AlleviaServerException;

    // Eleven parameters: four longs, a short at arg4, a String, a boolean, then the tail with a
    // second short at arg9. Both shorts travel as xs:short, so the caller must narrow any wider
    // value first; for example, 40000 cast to short becomes -25536.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "completeAtStepAtResource", targetNamespace = "boxhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.boxhandling.CompleteAtStepAtResource")
    @ResponseWrapper(localName = "completeAtStepAtResourceResponse", targetNamespace = "boxhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.boxhandling.CompleteAtStepAtResourceResponse")
    public DBox completeAtStepAtResource(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") long arg2, @WebParam(name = "arg3", targetNamespace = "") long arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") String arg5, @WebParam(name = "arg6", targetNamespace = "") boolean arg6, @WebParam(name = "arg7", targetNamespace = "") DTimestamp arg7, @WebParam(name = "arg8", targetNamespace = "") String arg8, @WebParam(name = "arg9", targetNamespace = "") short arg9, @WebParam(name = "arg10", targetNamespace = "") DTrxInfo arg10)
        throws AlleviaServerException;

    // arg3 is a long[], which in wrapped style becomes repeated arg3 elements, one per entry. For
    // example, {4, 9} is sent as two arg3 children and an empty array as none. Compared with
    // startAtStepAtWorkCenter, this method adds the array and the two Strings after it, so the
    // boolean sits at arg6 and the tail at arg7 to arg10.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "completeAtStepAtWorkCenter", targetNamespace = "boxhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.boxhandling.CompleteAtStepAtWorkCenter")
    @ResponseWrapper(localName = "completeAtStepAtWorkCenterResponse", targetNamespace = "boxhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.boxhandling.CompleteAtStepAtWorkCenterResponse")
    public DBox completeAtStepAtWorkCenter(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") long[] arg3, @WebParam(name = "arg4", targetNamespace = "") String arg4, @WebParam(name = "arg5", targetNamespace = "") String arg5, @WebParam(name = "arg6", targetNamespace = "") boolean arg6, @WebParam(name = "arg7", targetNamespace = "") DTimestamp arg7, @WebParam(name = "arg8", targetNamespace = "") String arg8, @WebParam(name = "arg9", targetNamespace = "") short arg9, @WebParam(name = "arg10", targetNamespace = "") DTrxInfo arg10)
        throws AlleviaServerException;

    // Uses the long, String, boolean and tail layout of startRoute and finish, so the same
    // argument values fit all three. Only the operation name and wrapper beans differ.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "completeRoute", targetNamespace = "boxhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.boxhandling.CompleteRoute")
    @ResponseWrapper(localName = "completeRouteResponse", targetNamespace = "boxhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.boxhandling.CompleteRouteResponse")
    public DBox completeRoute(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") boolean arg2, @WebParam(name = "arg3", targetNamespace = "") DTimestamp arg3, @WebParam(name = "arg4", targetNamespace = "") String arg4, @WebParam(name = "arg5", targetNamespace = "") short arg5, @WebParam(name = "arg6", targetNamespace = "") DTrxInfo arg6)
        throws AlleviaServerException;

    // Same layout as completeRoute. undoFinish drops the boolean, so its DTimestamp sits at arg2
    // rather than arg3.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "finish", targetNamespace = "boxhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.boxhandling.Finish")
    @ResponseWrapper(localName = "finishResponse", targetNamespace = "boxhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.boxhandling.FinishResponse")
    public DBox finish(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") boolean arg2, @WebParam(name = "arg3", targetNamespace = "") DTimestamp arg3, @WebParam(name = "arg4", targetNamespace = "") String arg4, @WebParam(name = "arg5", targetNamespace = "") short arg5, @WebParam(name = "arg6", targetNamespace = "") DTrxInfo arg6)
        throws AlleviaServerException;

    // A long, a String and the four-value tail. release has exactly the same parameter types under
    // a different element name.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "hold", targetNamespace = "boxhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.boxhandling.Hold")
    @ResponseWrapper(localName = "holdResponse", targetNamespace = "boxhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.boxhandling.HoldResponse")
    public DBox hold(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // Six slots like hold. close takes an extra boolean at arg2, so arguments prepared for open
    // cannot be passed unchanged to close.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "open", targetNamespace = "boxhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.boxhandling.Open")
    @ResponseWrapper(localName = "openResponse", targetNamespace = "boxhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.boxhandling.OpenResponse")
    public DBox open(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // Same shape as hold. restart omits the String and takes only the long and the tail, so its
    // parameters stop at arg4.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "pause", targetNamespace = "boxhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.boxhandling.Pause")
    @ResponseWrapper(localName = "pauseResponse", targetNamespace = "boxhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.boxhandling.PauseResponse")
    public DBox pause(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // A long, a String and the tail, carried by the Quarantine wrapper bean, with the returned
    // DBox carried by QuarantineResponse.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "quarantine", targetNamespace = "boxhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.boxhandling.Quarantine")
    @ResponseWrapper(localName = "quarantineResponse", targetNamespace = "boxhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.boxhandling.QuarantineResponse")
    public DBox quarantine(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // Same six types as hold, bound to the Release and ReleaseResponse beans, so the two
    // operations are told apart only by element name.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "release", targetNamespace = "boxhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.boxhandling.Release")
    @ResponseWrapper(localName = "releaseResponse", targetNamespace = "boxhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.boxhandling.ReleaseResponse")
    public DBox release(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // Has no second leading value: the long is followed directly by the tail. That puts the
    // DTimestamp at arg1 and ends the five parameters with the DTrxInfo at arg4.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "removeAll", targetNamespace = "boxhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.boxhandling.RemoveAll")
    @ResponseWrapper(localName = "removeAllResponse", targetNamespace = "boxhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.boxhandling.RemoveAllResponse")
    public DBox removeAll(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") DTimestamp arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") short arg3, @WebParam(name = "arg4", targetNamespace = "") DTrxInfo arg4)
        throws AlleviaServerException;

    // The only operation with a void result, so it has no @WebResult and removeBoxResponse carries
    // no return child. Like saveBox it lacks the short, leaving four parameters: long, DTimestamp,
    // String, DTrxInfo. Success is signalled only by the call returning without
    // AlleviaServerException.
    @WebMethod
    @RequestWrapper(localName = "removeBox", targetNamespace = "boxhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.boxhandling.RemoveBox")
    @ResponseWrapper(localName = "removeBoxResponse", targetNamespace = "boxhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.boxhandling.RemoveBoxResponse")
    public void removeBox(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") DTimestamp arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") DTrxInfo arg3)
        throws AlleviaServerException;

    // Mirrors addBoxToBox parameter for parameter, two longs plus the tail, so values built for
    // one call type-check for the other.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "removeBoxFromBox", targetNamespace = "boxhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.boxhandling.RemoveBoxFromBox")
    @ResponseWrapper(localName = "removeBoxFromBoxResponse", targetNamespace = "boxhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.boxhandling.RemoveBoxFromBoxResponse")
    public DBox removeBoxFromBox(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // Mirrors addLotToBox, with a long in arg1. removeLotFromBox2 is the form that takes a
    // DLiteLot in that position.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "removeLotFromBox", targetNamespace = "boxhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.boxhandling.RemoveLotFromBox")
    @ResponseWrapper(localName = "removeLotFromBoxResponse", targetNamespace = "boxhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.boxhandling.RemoveLotFromBoxResponse")
    public DBox removeLotFromBox(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // Mirrors addLotToBox2: arg1 is a DLiteLot object, and the usual tail fills arg2 to arg5.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "removeLotFromBox2", targetNamespace = "boxhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.boxhandling.RemoveLotFromBox2")
    @ResponseWrapper(localName = "removeLotFromBox2Response", targetNamespace = "boxhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.boxhandling.RemoveLotFromBox2Response")
    public DBox removeLotFromBox2(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") DLiteLot arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // Mirrors addLotQuantityToBox, with a DLiteLot at arg1 and a BigDecimal at arg2. The interface
    // has no variant that pairs a BigDecimal with a long in arg1, so amount-based calls always
    // need the DLiteLot form.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "removeLotQuantityFromBox", targetNamespace = "boxhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.boxhandling.RemoveLotQuantityFromBox")
    @ResponseWrapper(localName = "removeLotQuantityFromBoxResponse", targetNamespace = "boxhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.boxhandling.RemoveLotQuantityFromBoxResponse")
    public DBox removeLotQuantityFromBox(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") DLiteLot arg1, @WebParam(name = "arg2", targetNamespace = "") java.math.BigDecimal arg2, @WebParam(name = "arg3", targetNamespace = "") DTimestamp arg3, @WebParam(name = "arg4", targetNamespace = "") String arg4, @WebParam(name = "arg5", targetNamespace = "") short arg5, @WebParam(name = "arg6", targetNamespace = "") DTrxInfo arg6)
        throws AlleviaServerException;

    // Same six-value layout as addUnitToBox, but bound to its own RemoveUnitFromBox request
    // element and RemoveUnitFromBoxResponse reply.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "removeUnitFromBox", targetNamespace = "boxhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.boxhandling.RemoveUnitFromBox")
    @ResponseWrapper(localName = "removeUnitFromBoxResponse", targetNamespace = "boxhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.boxhandling.RemoveUnitFromBoxResponse")
    public DBox removeUnitFromBox(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // Five parameters like removeAll: a long, then DTimestamp, String, short and DTrxInfo at arg1
    // to arg4.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "restart", targetNamespace = "boxhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.boxhandling.Restart")
    @ResponseWrapper(localName = "restartResponse", targetNamespace = "boxhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.boxhandling.RestartResponse")
    public DBox restart(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") DTimestamp arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") short arg3, @WebParam(name = "arg4", targetNamespace = "") DTrxInfo arg4)
        throws AlleviaServerException;

    // The only operation whose first value is a DBox instead of a long, and one of two whose
    // result is not a DBox: it returns a long in the return element. Like removeBox it has no
    // short, so the DTrxInfo is arg3.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "saveBox", targetNamespace = "boxhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.boxhandling.SaveBox")
    @ResponseWrapper(localName = "saveBoxResponse", targetNamespace = "boxhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.boxhandling.SaveBoxResponse")
    public long saveBox(@WebParam(name = "arg0", targetNamespace = "") DBox arg0, @WebParam(name = "arg1", targetNamespace = "") DTimestamp arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") DTrxInfo arg3)
        throws AlleviaServerException;

    // A long, a String and the tail. undoScrap takes the same six types in the same order, so a
    // scrap call's arguments type-check unchanged against undoScrap.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "scrap", targetNamespace = "boxhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.boxhandling.Scrap")
    @ResponseWrapper(localName = "scrapResponse", targetNamespace = "boxhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.boxhandling.ScrapResponse")
    public DBox scrap(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // Has a boolean at arg2 that undoShip lacks, so moving arguments between the two shifts the
    // DTimestamp from arg3 to arg2.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "ship", targetNamespace = "boxhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.boxhandling.Ship")
    @ResponseWrapper(localName = "shipResponse", targetNamespace = "boxhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.boxhandling.ShipResponse")
    public DBox ship(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") boolean arg2, @WebParam(name = "arg3", targetNamespace = "") DTimestamp arg3, @WebParam(name = "arg4", targetNamespace = "") String arg4, @WebParam(name = "arg5", targetNamespace = "") short arg5, @WebParam(name = "arg6", targetNamespace = "") DTrxInfo arg6)
        throws AlleviaServerException;

    // Long, String, boolean, then the tail: the same seven-slot layout as startRoute and
    // completeRoute. completeAtRouteStep differs because it adds a second String before the
    // boolean.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "startAtRouteStep", targetNamespace = "boxhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.boxhandling.StartAtRouteStep")
    @ResponseWrapper(localName = "startAtRouteStepResponse", targetNamespace = "boxhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.boxhandling.StartAtRouteStepResponse")
    public DBox startAtRouteStep(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") boolean arg2, @WebParam(name = "arg3", targetNamespace = "") DTimestamp arg3, @WebParam(name = "arg4", targetNamespace = "") String arg4, @WebParam(name = "arg5", targetNamespace = "") short arg5, @WebParam(name = "arg6", targetNamespace = "") DTrxInfo arg6)
        throws AlleviaServerException;

    // Ten parameters. Compared with completeAtStepAtResource it drops the String at arg5, so the
    // boolean moves from arg6 to arg5 and every later slot moves down by one, ending with the
    // DTrxInfo at arg9.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "startAtStepAtResource", targetNamespace = "boxhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.boxhandling.StartAtStepAtResource")
    @ResponseWrapper(localName = "startAtStepAtResourceResponse", targetNamespace = "boxhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.boxhandling.StartAtStepAtResourceResponse")
    public DBox startAtStepAtResource(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") long arg2, @WebParam(name = "arg3", targetNamespace = "") long arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") boolean arg5, @WebParam(name = "arg6", targetNamespace = "") DTimestamp arg6, @WebParam(name = "arg7", targetNamespace = "") String arg7, @WebParam(name = "arg8", targetNamespace = "") short arg8, @WebParam(name = "arg9", targetNamespace = "") DTrxInfo arg9)
        throws AlleviaServerException;

    // Two Strings, then a boolean and the tail, eight values in all. It has no long[] and none of
    // the extra Strings that completeAtStepAtWorkCenter carries.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "startAtStepAtWorkCenter", targetNamespace = "boxhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.boxhandling.StartAtStepAtWorkCenter")
    @ResponseWrapper(localName = "startAtStepAtWorkCenterResponse", targetNamespace = "boxhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.boxhandling.StartAtStepAtWorkCenterResponse")
    public DBox startAtStepAtWorkCenter(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") boolean arg3, @WebParam(name = "arg4", targetNamespace = "") DTimestamp arg4, @WebParam(name = "arg5", targetNamespace = "") String arg5, @WebParam(name = "arg6", targetNamespace = "") short arg6, @WebParam(name = "arg7", targetNamespace = "") DTrxInfo arg7)
        throws AlleviaServerException;

    // Same types and order as completeRoute and finish. The StartRoute request element is what
    // tells the endpoint that this operation is meant.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "startRoute", targetNamespace = "boxhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.boxhandling.StartRoute")
    @ResponseWrapper(localName = "startRouteResponse", targetNamespace = "boxhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.boxhandling.StartRouteResponse")
    public DBox startRoute(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") boolean arg2, @WebParam(name = "arg3", targetNamespace = "") DTimestamp arg3, @WebParam(name = "arg4", targetNamespace = "") String arg4, @WebParam(name = "arg5", targetNamespace = "") short arg5, @WebParam(name = "arg6", targetNamespace = "") DTrxInfo arg6)
        throws AlleviaServerException;

    // Puts the boolean at arg1 and the String at arg2, the reverse of close, which has the String
    // at arg1 and the boolean at arg2. Both then share the tail from arg3 onward.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "undoClose", targetNamespace = "boxhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.boxhandling.UndoClose")
    @ResponseWrapper(localName = "undoCloseResponse", targetNamespace = "boxhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.boxhandling.UndoCloseResponse")
    public DBox undoClose(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") boolean arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") DTimestamp arg3, @WebParam(name = "arg4", targetNamespace = "") String arg4, @WebParam(name = "arg5", targetNamespace = "") short arg5, @WebParam(name = "arg6", targetNamespace = "") DTrxInfo arg6)
        throws AlleviaServerException;

    // Six values with no boolean, unlike finish: the String at arg1 is followed directly by the
    // tail.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "undoFinish", targetNamespace = "boxhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.boxhandling.UndoFinish")
    @ResponseWrapper(localName = "undoFinishResponse", targetNamespace = "boxhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.boxhandling.UndoFinishResponse")
    public DBox undoFinish(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // Same six-value layout as scrap, bound to the UndoScrap and UndoScrapResponse beans.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "undoScrap", targetNamespace = "boxhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.boxhandling.UndoScrap")
    @ResponseWrapper(localName = "undoScrapResponse", targetNamespace = "boxhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.boxhandling.UndoScrapResponse")
    public DBox undoScrap(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // A long, a String and the tail. Unlike ship it has no boolean, and like every operation in
    // the interface it declares AlleviaServerException.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "undoShip", targetNamespace = "boxhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.boxhandling.UndoShip")
    @ResponseWrapper(localName = "undoShipResponse", targetNamespace = "boxhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.boxhandling.UndoShipResponse")
    public DBox undoShip(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;
}
