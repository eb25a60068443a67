/*
 * Declares the carrierhandling SOAP service as a JAX-WS endpoint interface of 54 operations. A
 * client proxy or a server implementation maps each Java call to a request element named after the
 * operation, and reads back a response element whose single child, return, holds the result. Every
 * operation takes a long as arg0 and ends with the same four parameters, a DTimestamp, a String, a
 * short and a DTrxInfo, with operation-specific values in between. The add, remove and remove-all
 * operations aimed at a connection, equipment, production line, storage unit or work center return
 * the matching data object, and all others return DCarrier. The interface holds no state, and
 * every operation declares AlleviaServerException.
 */
package com.allevia.plantops.common.services.carrierhandling;

import com.allevia.plantops.common.dataobjects.DCarrier;
import com.allevia.plantops.common.dataobjects.DConnection;
import com.allevia.plantops.common.dataobjects.DEquipment;
import com.allevia.plantops.common.dataobjects.DLiteLot;
import com.allevia.plantops.common.dataobjects.DProductionLine;
import com.allevia.plantops.common.dataobjects.DStorageUnit;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DWorkCenter;
import java.math.BigDecimal;
import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(targetNamespace = "carrierhandling.services.common.plantops.allevia.com", name = "CarrierHandling")
@XmlSeeAlso({com.allevia.plantops.common.dataobjects.ObjectFactory.class, com.allevia.plantops.common.exceptions.ObjectFactory.class, ObjectFactory.class})
public interface CarrierHandling {

    // The middle parameter is a second long, arg1, so the request wrapper AddBoxToCarrier carries
    // two longs before the shared tail. Both are primitives and always appear in the XML, 0
    // included, because a long cannot be null. removeBoxFromCarrier has the identical parameter
    // list.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "addBoxToCarrier", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.AddBoxToCarrier")
    @ResponseWrapper(localName = "addBoxToCarrierResponse", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.AddBoxToCarrierResponse")
    public DCarrier addBoxToCarrier(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // Unlike addBoxToCarrier, this operation has a String arg2 between the two longs and the tail,
    // so DTimestamp moves to arg3 and DTrxInfo to arg6. A caller porting code between the two must
    // shift every later argument by one. removeCarrierFromCarrier lacks that String.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "addCarrierToCarrier", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.AddCarrierToCarrier")
    @ResponseWrapper(localName = "addCarrierToCarrierResponse", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.AddCarrierToCarrierResponse")
    public DCarrier addCarrierToCarrier(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") DTimestamp arg3, @WebParam(name = "arg4", targetNamespace = "") String arg4, @WebParam(name = "arg5", targetNamespace = "") short arg5, @WebParam(name = "arg6", targetNamespace = "") DTrxInfo arg6)
        throws AlleviaServerException;

    // Takes a DLiteLot object instead of a long as arg1, plus a BigDecimal arg2 that JAXB writes
    // as xs:decimal text, so a quantity like 2.5 travels exactly rather than as a binary double.
    // removeLotQuantityFromCarrier and transferLotQuantity share the same seven-parameter shape.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "addLotQuantityToCarrier", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.AddLotQuantityToCarrier")
    @ResponseWrapper(localName = "addLotQuantityToCarrierResponse", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.AddLotQuantityToCarrierResponse")
    public DCarrier addLotQuantityToCarrier(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") DLiteLot arg1, @WebParam(name = "arg2", targetNamespace = "") BigDecimal arg2, @WebParam(name = "arg3", targetNamespace = "") DTimestamp arg3, @WebParam(name = "arg4", targetNamespace = "") String arg4, @WebParam(name = "arg5", targetNamespace = "") short arg5, @WebParam(name = "arg6", targetNamespace = "") DTrxInfo arg6)
        throws AlleviaServerException;

    // Identifies its lot by a primitive long in arg1, where addLotToCarrier2 passes a whole
    // DLiteLot. Both have six parameters and the same tail, so apart from the wrapper element name
    // only the type of arg1 differs. The paired removal is removeLotFromCarrier.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "addLotToCarrier", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.AddLotToCarrier")
    @ResponseWrapper(localName = "addLotToCarrierResponse", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.AddLotToCarrierResponse")
    public DCarrier addLotToCarrier(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // A null DLiteLot in arg1 is legal in Java and is left out of the XML by default JAXB
    // marshalling, so the request then has no arg1 element. The long-based addLotToCarrier cannot
    // express that absence, because its arg1 is always written.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "addLotToCarrier2", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.AddLotToCarrier2")
    @ResponseWrapper(localName = "addLotToCarrier2Response", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.AddLotToCarrier2Response")
    public DCarrier addLotToCarrier2(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") DLiteLot arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // arg1 is a long[], and in the wrapper each entry becomes its own repeated arg1 element, so
    // {7, 9} is sent as two arg1 children in array order. This shape, long plus long[] plus the
    // tail, is shared by fourteen other operations here.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "addSublotsToCarrier", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.AddSublotsToCarrier")
    @ResponseWrapper(localName = "addSublotsToCarrierResponse", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.AddSublotsToCarrierResponse")
    public DCarrier addSublotsToCarrier(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long[] arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // Has the same parameters as addSublotsToCarrier, but the result is a DConnection. A caller
    // switching from the carrier form to this one must also change the variable that receives the
    // result. removeSublotsFromConnection and removeAllSublotsFromConnection return the same type.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "addSublotsToConnection", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.AddSublotsToConnection")
    @ResponseWrapper(localName = "addSublotsToConnectionResponse", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.AddSublotsToConnectionResponse")
    public DConnection addSublotsToConnection(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long[] arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // Returns DEquipment. The request bean is AddSublotsToEquipment and the response bean is
    // AddSublotsToEquipmentResponse, whose return element is unmarshalled into that type before
    // the call returns. An empty long[] still produces a request, with zero arg1 elements.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "addSublotsToEquipment", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.AddSublotsToEquipment")
    @ResponseWrapper(localName = "addSublotsToEquipmentResponse", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.AddSublotsToEquipmentResponse")
    public DEquipment addSublotsToEquipment(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long[] arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // Returns DProductionLine, unlike changeProductionLine, whose name also ends in ProductionLine
    // but which returns DCarrier. The return type, not the name suffix, tells which data object
    // comes back.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "addSublotsToProductionLine", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.AddSublotsToProductionLine")
    @ResponseWrapper(localName = "addSublotsToProductionLineResponse", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.AddSublotsToProductionLineResponse")
    public DProductionLine addSublotsToProductionLine(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long[] arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // Returns DStorageUnit, as do removeSublotsFromStorageUnit and removeAllFromStorageUnit. The
    // storage-unit group is the one whose remove-all operation omits the word Sublots from its
    // name, while keeping the same five-parameter shape as the other remove-all calls.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "addSublotsToStorageUnit", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.AddSublotsToStorageUnit")
    @ResponseWrapper(localName = "addSublotsToStorageUnitResponse", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.AddSublotsToStorageUnitResponse")
    public DStorageUnit addSublotsToStorageUnit(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long[] arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // Returns DWorkCenter, whereas startAtStepAtWorkCenter and completeAtStepAtWorkCenter, whose
    // names also end in WorkCenter, return DCarrier. The parameter order, with a long[] at arg1,
    // is the one every add-sublots operation uses.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "addSublotsToWorkCenter", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.AddSublotsToWorkCenter")
    @ResponseWrapper(localName = "addSublotsToWorkCenterResponse", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.AddSublotsToWorkCenterResponse")
    public DWorkCenter addSublotsToWorkCenter(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long[] arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // Its middle value is a String arg1 rather than a number. The String is sent as text, and a
    // null one is omitted. changeLocation, changeProductionLine, hold, pause, quarantine and
    // release take exactly the same six parameters.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "addToQueue", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.AddToQueue")
    @ResponseWrapper(localName = "addToQueueResponse", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.AddToQueueResponse")
    public DCarrier addToQueue(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // Takes four leading longs, arg0 to arg3, so the shared tail starts at arg4. Swapping any two
    // of them still compiles because all four have the same type, which makes argument order the
    // only guard. startAtStepAtResource and completeAtStepAtResource open with the same four
    // longs.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "addToQueueAtResource", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.AddToQueueAtResource")
    @ResponseWrapper(localName = "addToQueueAtResourceResponse", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.AddToQueueAtResourceResponse")
    public DCarrier addToQueueAtResource(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") long arg2, @WebParam(name = "arg3", targetNamespace = "") long arg3, @WebParam(name = "arg4", targetNamespace = "") DTimestamp arg4, @WebParam(name = "arg5", targetNamespace = "") String arg5, @WebParam(name = "arg6", targetNamespace = "") short arg6, @WebParam(name = "arg7", targetNamespace = "") DTrxInfo arg7)
        throws AlleviaServerException;

    // Its request bean AddUnitToCarrier declares fields arg0 to arg5 with the same types and order
    // as these parameters, so the proxy copies each argument into the matching field. Changing
    // this signature without that class breaks the mapping. removeUnitFromCarrier takes the same
    // list.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "addUnitToCarrier", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.AddUnitToCarrier")
    @ResponseWrapper(localName = "addUnitToCarrierResponse", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.AddUnitToCarrierResponse")
    public DCarrier addUnitToCarrier(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // Has the same parameters as addToQueue. The response wrapper ChangeLocationResponse carries a
    // single return element that the proxy converts into the DCarrier it hands back. A service
    // fault instead surfaces as AlleviaServerException, and a transport failure as the unchecked
    // WebServiceException from JAX-WS.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "changeLocation", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.ChangeLocation")
    @ResponseWrapper(localName = "changeLocationResponse", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.ChangeLocationResponse")
    public DCarrier changeLocation(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // Passes arg1 as a String and returns DCarrier rather than DProductionLine. The sublot
    // operations ending in ProductionLine take a long[] arg1 and return DProductionLine, so the
    // two groups are not interchangeable.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "changeProductionLine", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.ChangeProductionLine")
    @ResponseWrapper(localName = "changeProductionLineResponse", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.ChangeProductionLineResponse")
    public DCarrier changeProductionLine(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // Adds a boolean arg2 after the String arg1, which shifts DTimestamp to arg3. The boolean is a
    // primitive, so false is always sent and the request never lacks it. startRoute, completeRoute
    // and startAtRouteStep share this seven-parameter layout.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "changeRoute", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.ChangeRoute")
    @ResponseWrapper(localName = "changeRouteResponse", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.ChangeRouteResponse")
    public DCarrier changeRoute(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") boolean arg2, @WebParam(name = "arg3", targetNamespace = "") DTimestamp arg3, @WebParam(name = "arg4", targetNamespace = "") String arg4, @WebParam(name = "arg5", targetNamespace = "") short arg5, @WebParam(name = "arg6", targetNamespace = "") DTrxInfo arg6)
        throws AlleviaServerException;

    // Differs from changeRoute only in arg1, which is a long here instead of a String. A caller
    // holding a numeric value uses this operation, and one holding text uses changeRoute. Both
    // keep the boolean at arg2 and return DCarrier.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "changeRouteWithRouteKey", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.ChangeRouteWithRouteKey")
    @ResponseWrapper(localName = "changeRouteWithRouteKeyResponse", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.ChangeRouteWithRouteKeyResponse")
    public DCarrier changeRouteWithRouteKey(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") boolean arg2, @WebParam(name = "arg3", targetNamespace = "") DTimestamp arg3, @WebParam(name = "arg4", targetNamespace = "") String arg4, @WebParam(name = "arg5", targetNamespace = "") short arg5, @WebParam(name = "arg6", targetNamespace = "") DTrxInfo arg6)
        throws AlleviaServerException;

    // Takes two Strings, arg1 and arg2, ahead of the boolean arg3, so DTimestamp sits at arg4 and
    // DTrxInfo at arg7. Unlike startAtRouteStep, which has one String, this needs both. Because
    // they share a type, exchanging them compiles without complaint. startAtStepAtWorkCenter takes
    // the same eight parameters.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "completeAtRouteStep", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.CompleteAtRouteStep")
    @ResponseWrapper(localName = "completeAtRouteStepResponse", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.CompleteAtRouteStepResponse")
    public DCarrier completeAtRouteStep(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") boolean arg3, @WebParam(name = "arg4", targetNamespace = "") DTimestamp arg4, @WebParam(name = "arg5", targetNamespace = "") String arg5, @WebParam(name = "arg6", targetNamespace = "") short arg6, @WebParam(name = "arg7", targetNamespace = "") DTrxInfo arg7)
        throws AlleviaServerException;

    // The longest resource form, with eleven parameters: four longs, a short arg4, a String arg5
    // and a boolean arg6 before the tail. It carries two shorts, arg4 and arg9, and each holds
    // only -32768 to 32767. A wider value must be narrowed by the caller; for example, (short)
    // 40000 wraps to -25536.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "completeAtStepAtResource", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.CompleteAtStepAtResource")
    @ResponseWrapper(localName = "completeAtStepAtResourceResponse", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.CompleteAtStepAtResourceResponse")
    public DCarrier completeAtStepAtResource(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") long arg2, @WebParam(name = "arg3", targetNamespace = "") long arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") String arg5, @WebParam(name = "arg6", targetNamespace = "") boolean arg6, @WebParam(name = "arg7", targetNamespace = "") DTimestamp arg7, @WebParam(name = "arg8", targetNamespace = "") String arg8, @WebParam(name = "arg9", targetNamespace = "") short arg9, @WebParam(name = "arg10", targetNamespace = "") DTrxInfo arg10)
        throws AlleviaServerException;

    // Places a long[] arg3 between two String pairs, arg1 with arg2 and arg4 with arg5, followed
    // by the boolean arg6, for eleven parameters in all. startAtStepAtWorkCenter has no array and
    // no second String pair, so code moving between the two cannot reuse argument positions after
    // arg2.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "completeAtStepAtWorkCenter", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.CompleteAtStepAtWorkCenter")
    @ResponseWrapper(localName = "completeAtStepAtWorkCenterResponse", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.CompleteAtStepAtWorkCenterResponse")
    public DCarrier completeAtStepAtWorkCenter(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") long[] arg3, @WebParam(name = "arg4", targetNamespace = "") String arg4, @WebParam(name = "arg5", targetNamespace = "") String arg5, @WebParam(name = "arg6", targetNamespace = "") boolean arg6, @WebParam(name = "arg7", targetNamespace = "") DTimestamp arg7, @WebParam(name = "arg8", targetNamespace = "") String arg8, @WebParam(name = "arg9", targetNamespace = "") short arg9, @WebParam(name = "arg10", targetNamespace = "") DTrxInfo arg10)
        throws AlleviaServerException;

    // Has the same parameter list as startRoute and changeRoute: long, String, boolean, then the
    // tail from arg3. Because the three payloads have the same child layout, the wrapper element
    // name completeRoute is what distinguishes this request from the other two.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "completeRoute", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.CompleteRoute")
    @ResponseWrapper(localName = "completeRouteResponse", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.CompleteRouteResponse")
    public DCarrier completeRoute(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") boolean arg2, @WebParam(name = "arg3", targetNamespace = "") DTimestamp arg3, @WebParam(name = "arg4", targetNamespace = "") String arg4, @WebParam(name = "arg5", targetNamespace = "") short arg5, @WebParam(name = "arg6", targetNamespace = "") DTrxInfo arg6)
        throws AlleviaServerException;

    // One of seven operations with the list long, String, DTimestamp, String, short, DTrxInfo. The
    // String at arg1 and the String at arg3 share a type, so passing them in swapped order
    // compiles.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "hold", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.Hold")
    @ResponseWrapper(localName = "holdResponse", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.HoldResponse")
    public DCarrier hold(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // Shares its list with hold but not with restart. restart lacks the String arg1 and starts the
    // tail at arg1, so an argument list built for one cannot be passed unchanged to the other.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "pause", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.Pause")
    @ResponseWrapper(localName = "pauseResponse", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.PauseResponse")
    public DCarrier pause(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // Has the same six parameters and DCarrier result as hold. The Java signature accepts a null
    // DTimestamp or DTrxInfo, so the compiler gives no help in making sure they are supplied.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "quarantine", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.Quarantine")
    @ResponseWrapper(localName = "quarantineResponse", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.QuarantineResponse")
    public DCarrier quarantine(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // Its list matches hold, so release(k, s, ts, r, n, trx) and hold(k, s, ts, r, n, trx) take
    // the same values in the same slots. Only the operation element name, release or hold, differs
    // between the two requests.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "release", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.Release")
    @ResponseWrapper(localName = "releaseResponse", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.ReleaseResponse")
    public DCarrier release(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // The shortest form, with five parameters: only the long arg0 and the shared tail, which
    // therefore starts at arg1. Returns DCarrier, unlike removeAllFromStorageUnit and the four
    // removeAllSublotsFrom operations, which take the same five parameters but return the type of
    // their target.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "removeAll", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.RemoveAll")
    @ResponseWrapper(localName = "removeAllResponse", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.RemoveAllResponse")
    public DCarrier removeAll(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") DTimestamp arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") short arg3, @WebParam(name = "arg4", targetNamespace = "") DTrxInfo arg4)
        throws AlleviaServerException;

    // Returns DStorageUnit from the same five-parameter list as removeAll. Because the long is
    // primitive, arg0 is always written, so a default 0 reaches the server as a real value rather
    // than as a missing element.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "removeAllFromStorageUnit", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.RemoveAllFromStorageUnit")
    @ResponseWrapper(localName = "removeAllFromStorageUnitResponse", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.RemoveAllFromStorageUnitResponse")
    public DStorageUnit removeAllFromStorageUnit(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") DTimestamp arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") short arg3, @WebParam(name = "arg4", targetNamespace = "") DTrxInfo arg4)
        throws AlleviaServerException;

    // Takes no long[], even though its add and remove counterparts do. It needs only arg0 and the
    // tail, and it returns DConnection, the same type as addSublotsToConnection.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "removeAllSublotsFromConnection", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.RemoveAllSublotsFromConnection")
    @ResponseWrapper(localName = "removeAllSublotsFromConnectionResponse", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.RemoveAllSublotsFromConnectionResponse")
    public DConnection removeAllSublotsFromConnection(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") DTimestamp arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") short arg3, @WebParam(name = "arg4", targetNamespace = "") DTrxInfo arg4)
        throws AlleviaServerException;

    // Has five parameters, with DTimestamp at arg1 and DTrxInfo at arg4, and returns DEquipment.
    // Calling removeSublotsFromEquipment with an empty long[] sends zero arg1 elements under a
    // different wrapper name, so that request is not the same as this one on the wire.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "removeAllSublotsFromEquipment", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.RemoveAllSublotsFromEquipment")
    @ResponseWrapper(localName = "removeAllSublotsFromEquipmentResponse", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.RemoveAllSublotsFromEquipmentResponse")
    public DEquipment removeAllSublotsFromEquipment(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") DTimestamp arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") short arg3, @WebParam(name = "arg4", targetNamespace = "") DTrxInfo arg4)
        throws AlleviaServerException;

    // Returns DProductionLine. The response bean RemoveAllSublotsFromProductionLineResponse holds
    // the return element. A fault becomes AlleviaServerException, a checked exception the caller
    // must handle or declare.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "removeAllSublotsFromProductionLine", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.RemoveAllSublotsFromProductionLine")
    @ResponseWrapper(localName = "removeAllSublotsFromProductionLineResponse", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.RemoveAllSublotsFromProductionLineResponse")
    public DProductionLine removeAllSublotsFromProductionLine(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") DTimestamp arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") short arg3, @WebParam(name = "arg4", targetNamespace = "") DTrxInfo arg4)
        throws AlleviaServerException;

    // The last of the four remove-all-sublots operations. All four share the signature long,
    // DTimestamp, String, short, DTrxInfo, and each returns the type named by its suffix, here
    // DWorkCenter.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "removeAllSublotsFromWorkCenter", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.RemoveAllSublotsFromWorkCenter")
    @ResponseWrapper(localName = "removeAllSublotsFromWorkCenterResponse", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.RemoveAllSublotsFromWorkCenterResponse")
    public DWorkCenter removeAllSublotsFromWorkCenter(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") DTimestamp arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") short arg3, @WebParam(name = "arg4", targetNamespace = "") DTrxInfo arg4)
        throws AlleviaServerException;

    // Mirrors addBoxToCarrier, with the same long, long, tail list and DCarrier result. A removal
    // can therefore be called with the values of an earlier addition in the same argument
    // positions.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "removeBoxFromCarrier", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.RemoveBoxFromCarrier")
    @ResponseWrapper(localName = "removeBoxFromCarrierResponse", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.RemoveBoxFromCarrierResponse")
    public DCarrier removeBoxFromCarrier(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // Has six parameters where addCarrierToCarrier has seven. No String follows arg1, so
    // DTimestamp is arg2 here but arg3 there, and the tail indexes differ by one between the two.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "removeCarrierFromCarrier", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.RemoveCarrierFromCarrier")
    @ResponseWrapper(localName = "removeCarrierFromCarrierResponse", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.RemoveCarrierFromCarrierResponse")
    public DCarrier removeCarrierFromCarrier(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // The long-based counterpart of addLotToCarrier; removeLotFromCarrier2 takes a DLiteLot in
    // arg1 instead. Both long parameters are primitives, so neither can be left unset: a caller's
    // uninitialised long field is 0 and is sent as 0.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "removeLotFromCarrier", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.RemoveLotFromCarrier")
    @ResponseWrapper(localName = "removeLotFromCarrierResponse", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.RemoveLotFromCarrierResponse")
    public DCarrier removeLotFromCarrier(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // Matches addLotToCarrier2 in shape. The DLiteLot in arg1 is carried as a nested XML
    // structure, bound through the data-object ObjectFactory listed in @XmlSeeAlso.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "removeLotFromCarrier2", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.RemoveLotFromCarrier2")
    @ResponseWrapper(localName = "removeLotFromCarrier2Response", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.RemoveLotFromCarrier2Response")
    public DCarrier removeLotFromCarrier2(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") DLiteLot arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // Has the same seven-parameter shape as addLotQuantityToCarrier, with a BigDecimal arg2. A
    // value such as new BigDecimal("1.50") is written with its scale, as 1.50, because JAXB prints
    // decimals in plain notation.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "removeLotQuantityFromCarrier", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.RemoveLotQuantityFromCarrier")
    @ResponseWrapper(localName = "removeLotQuantityFromCarrierResponse", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.RemoveLotQuantityFromCarrierResponse")
    public DCarrier removeLotQuantityFromCarrier(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") DLiteLot arg1, @WebParam(name = "arg2", targetNamespace = "") BigDecimal arg2, @WebParam(name = "arg3", targetNamespace = "") DTimestamp arg3, @WebParam(name = "arg4", targetNamespace = "") String arg4, @WebParam(name = "arg5", targetNamespace = "") short arg5, @WebParam(name = "arg6", targetNamespace = "") DTrxInfo arg6)
        throws AlleviaServerException;

    // Mirrors addSublotsToCarrier, with the same long[] arg1. The array entries keep their order
    // on the wire, and duplicate values are sent as repeated elements, since nothing in this
    // signature removes them.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "removeSublotsFromCarrier", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.RemoveSublotsFromCarrier")
    @ResponseWrapper(localName = "removeSublotsFromCarrierResponse", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.RemoveSublotsFromCarrierResponse")
    public DCarrier removeSublotsFromCarrier(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long[] arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // Returns DConnection. Passing null for the long[] arg1 sends no arg1 element at all, which is
    // the same XML as an empty array.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "removeSublotsFromConnection", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.RemoveSublotsFromConnection")
    @ResponseWrapper(localName = "removeSublotsFromConnectionResponse", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.RemoveSublotsFromConnectionResponse")
    public DConnection removeSublotsFromConnection(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long[] arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // Returns DEquipment, the same type as addSublotsToEquipment and
    // removeAllSublotsFromEquipment, so the results of all three equipment calls can be assigned
    // to one variable of that type.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "removeSublotsFromEquipment", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.RemoveSublotsFromEquipment")
    @ResponseWrapper(localName = "removeSublotsFromEquipmentResponse", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.RemoveSublotsFromEquipmentResponse")
    public DEquipment removeSublotsFromEquipment(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long[] arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // Returns DProductionLine. The element names arg0 to arg5 come from the @WebParam names, so
    // renaming a Java parameter here would not change the wire format, but editing a @WebParam
    // name would.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "removeSublotsFromProductionLine", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.RemoveSublotsFromProductionLine")
    @ResponseWrapper(localName = "removeSublotsFromProductionLineResponse", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.RemoveSublotsFromProductionLineResponse")
    public DProductionLine removeSublotsFromProductionLine(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long[] arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // Returns DStorageUnit. A large long[] becomes one arg1 element per entry, so request size
    // grows linearly with the array; 1000 entries mean 1000 arg1 elements in a single SOAP body.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "removeSublotsFromStorageUnit", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.RemoveSublotsFromStorageUnit")
    @ResponseWrapper(localName = "removeSublotsFromStorageUnitResponse", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.RemoveSublotsFromStorageUnitResponse")
    public DStorageUnit removeSublotsFromStorageUnit(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long[] arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // Returns DWorkCenter and closes the removeSublotsFrom group. That group covers six targets,
    // carrier, connection, equipment, production line, storage unit and work center, each with
    // identical parameters.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "removeSublotsFromWorkCenter", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.RemoveSublotsFromWorkCenter")
    @ResponseWrapper(localName = "removeSublotsFromWorkCenterResponse", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.RemoveSublotsFromWorkCenterResponse")
    public DWorkCenter removeSublotsFromWorkCenter(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long[] arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // The counterpart of addUnitToCarrier, with the same six parameters. Its request bean
    // RemoveUnitFromCarrier is named in className, so that class and this list must stay aligned,
    // just as AddUnitToCarrier is with its operation.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "removeUnitFromCarrier", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.RemoveUnitFromCarrier")
    @ResponseWrapper(localName = "removeUnitFromCarrierResponse", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.RemoveUnitFromCarrierResponse")
    public DCarrier removeUnitFromCarrier(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // Has five parameters like removeAll, with the tail starting at arg1, and a DCarrier result.
    // Unlike the route start and complete operations, it takes no String or boolean.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "restart", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.Restart")
    @ResponseWrapper(localName = "restartResponse", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.RestartResponse")
    public DCarrier restart(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") DTimestamp arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") short arg3, @WebParam(name = "arg4", targetNamespace = "") DTrxInfo arg4)
        throws AlleviaServerException;

    // Takes one String arg1 and a boolean arg2 before the tail. completeAtRouteStep takes two
    // Strings and puts the boolean at arg3, so the DTimestamp index is arg3 here and arg4 there.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "startAtRouteStep", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.StartAtRouteStep")
    @ResponseWrapper(localName = "startAtRouteStepResponse", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.StartAtRouteStepResponse")
    public DCarrier startAtRouteStep(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") boolean arg2, @WebParam(name = "arg3", targetNamespace = "") DTimestamp arg3, @WebParam(name = "arg4", targetNamespace = "") String arg4, @WebParam(name = "arg5", targetNamespace = "") short arg5, @WebParam(name = "arg6", targetNamespace = "") DTrxInfo arg6)
        throws AlleviaServerException;

    // Has ten parameters: four longs, a short arg4 and a boolean arg5, then the tail from arg6.
    // completeAtStepAtResource inserts a String at arg5, so every later index there is one higher;
    // for example, DTrxInfo is arg9 here and arg10 there.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "startAtStepAtResource", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.StartAtStepAtResource")
    @ResponseWrapper(localName = "startAtStepAtResourceResponse", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.StartAtStepAtResourceResponse")
    public DCarrier startAtStepAtResource(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") long arg2, @WebParam(name = "arg3", targetNamespace = "") long arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") boolean arg5, @WebParam(name = "arg6", targetNamespace = "") DTimestamp arg6, @WebParam(name = "arg7", targetNamespace = "") String arg7, @WebParam(name = "arg8", targetNamespace = "") short arg8, @WebParam(name = "arg9", targetNamespace = "") DTrxInfo arg9)
        throws AlleviaServerException;

    // Has the same eight parameters as completeAtRouteStep. Compared with
    // completeAtStepAtWorkCenter, it lacks the long[] and the second pair of Strings, so the
    // boolean sits at arg3 instead of arg6.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "startAtStepAtWorkCenter", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.StartAtStepAtWorkCenter")
    @ResponseWrapper(localName = "startAtStepAtWorkCenterResponse", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.StartAtStepAtWorkCenterResponse")
    public DCarrier startAtStepAtWorkCenter(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") boolean arg3, @WebParam(name = "arg4", targetNamespace = "") DTimestamp arg4, @WebParam(name = "arg5", targetNamespace = "") String arg5, @WebParam(name = "arg6", targetNamespace = "") short arg6, @WebParam(name = "arg7", targetNamespace = "") DTrxInfo arg7)
        throws AlleviaServerException;

    // Has seven parameters, with the boolean at arg2 and the tail from arg3, the same as
    // changeRoute and completeRoute. Since a Java boolean is primitive, a caller cannot leave this
    // flag out.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "startRoute", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.StartRoute")
    @ResponseWrapper(localName = "startRouteResponse", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.StartRouteResponse")
    public DCarrier startRoute(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") boolean arg2, @WebParam(name = "arg3", targetNamespace = "") DTimestamp arg3, @WebParam(name = "arg4", targetNamespace = "") String arg4, @WebParam(name = "arg5", targetNamespace = "") short arg5, @WebParam(name = "arg6", targetNamespace = "") DTrxInfo arg6)
        throws AlleviaServerException;

    // Carries a DLiteLot and a BigDecimal in arg1 and arg2, like the add and remove lot-quantity
    // calls. A null BigDecimal compiles and is omitted from the request, while BigDecimal.ZERO is
    // sent as the text 0.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "transferLotQuantity", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.TransferLotQuantity")
    @ResponseWrapper(localName = "transferLotQuantityResponse", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.TransferLotQuantityResponse")
    public DCarrier transferLotQuantity(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") DLiteLot arg1, @WebParam(name = "arg2", targetNamespace = "") BigDecimal arg2, @WebParam(name = "arg3", targetNamespace = "") DTimestamp arg3, @WebParam(name = "arg4", targetNamespace = "") String arg4, @WebParam(name = "arg5", targetNamespace = "") short arg5, @WebParam(name = "arg6", targetNamespace = "") DTrxInfo arg6)
        throws AlleviaServerException;

    // Passes its values as a long[] arg1, where transferLots2 passes a DLiteLot[]. Choosing
    // between them decides whether each arg1 entry is a bare long or a nested DLiteLot element.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "transferLots", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.TransferLots")
    @ResponseWrapper(localName = "transferLotsResponse", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.TransferLotsResponse")
    public DCarrier transferLots(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long[] arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // The only operation taking an array of objects. Each DLiteLot becomes its own nested arg1
    // element in array order, so request size grows with both the number of entries and the
    // content of each one.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "transferLots2", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.TransferLots2")
    @ResponseWrapper(localName = "transferLots2Response", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.TransferLots2Response")
    public DCarrier transferLots2(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") DLiteLot[] arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // Has the same long, long[] list as transferLots and transferUnits. The three differ on the
    // wire only in their wrapper element names, transferSublots, transferLots and transferUnits,
    // and all return DCarrier.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "transferSublots", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.TransferSublots")
    @ResponseWrapper(localName = "transferSublotsResponse", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.TransferSublotsResponse")
    public DCarrier transferSublots(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long[] arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // Again takes long, long[] and the tail. Like every method here, it is a synchronous call
    // through the JAX-WS proxy and returns only after the transferUnitsResponse element has been
    // read into a DCarrier.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "transferUnits", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.TransferUnits")
    @ResponseWrapper(localName = "transferUnitsResponse", targetNamespace = "carrierhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.carrierhandling.TransferUnitsResponse")
    public DCarrier transferUnits(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long[] arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;
}
