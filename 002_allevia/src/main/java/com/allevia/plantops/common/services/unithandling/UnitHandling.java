/*
 * Declares the unit-handling SOAP endpoint as a JAX-WS interface. Each method is an operation
 * whose arguments travel inside a request wrapper element named by its RequestWrapper, and whose
 * result comes back in a response wrapper under an unqualified child named return. Parameters are
 * exposed as unqualified elements arg0, arg1 and so on, so a parameter's position, not its Java
 * name, fixes its element name. Most operations end with the same DTimestamp, String, short,
 * DTrxInfo run of arguments. Every method declares the same checked server exception as its only
 * checked failure.
 */
package com.allevia.plantops.common.services.unithandling;

import com.allevia.plantops.common.dataobjects.DBom;
import com.allevia.plantops.common.dataobjects.DBomItem;
import com.allevia.plantops.common.dataobjects.DECODelta;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DUnit;
import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * The WebService name and target namespace become the port type name and namespace of the service
 * description, and changing either breaks clients built against the old description. XmlSeeAlso
 * pulls the three ObjectFactory classes into the JAXB context. This lets the data-object types,
 * the exception types and this package's wrapper beans be bound even where no method signature
 * mentions them directly.
 */
@WebService(targetNamespace = "unithandling.services.common.plantops.allevia.com", name = "UnitHandling")
@XmlSeeAlso({com.allevia.plantops.common.dataobjects.ObjectFactory.class, com.allevia.plantops.common.exceptions.ObjectFactory.class, ObjectFactory.class})
public interface UnitHandling {

    // Sends six values in an addToQueue element and returns the unit read from the return child of
    // addToQueueResponse. For example, addToQueue(42, s, ts, n, (short)1, info) is marshalled as
    // arg0=42, arg1=s, arg2=ts, arg3=n, arg4=1, arg5=info, in that order. The short must lie
    // within -32768 to 32767.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "addToQueue", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.AddToQueue")
    @ResponseWrapper(localName = "addToQueueResponse", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.AddToQueueResponse")
    public com.allevia.plantops.common.dataobjects.DUnit addToQueue(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") java.lang.String arg1, @WebParam(name = "arg2", targetNamespace = "") com.allevia.plantops.common.dataobjects.DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") java.lang.String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") com.allevia.plantops.common.dataobjects.DTrxInfo arg5)
        throws AlleviaServerException;

    // Variant of addToQueue that takes four long values, arg0 to arg3, in place of addToQueue's
    // long and String. This pushes the DTimestamp, String, short and DTrxInfo tail to arg4 through
    // arg7. Because the four longs are primitive, a caller cannot pass null, and each is always
    // written to the request.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "addToQueueAtResource", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.AddToQueueAtResource")
    @ResponseWrapper(localName = "addToQueueAtResourceResponse", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.AddToQueueAtResourceResponse")
    public com.allevia.plantops.common.dataobjects.DUnit addToQueueAtResource(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") long arg2, @WebParam(name = "arg3", targetNamespace = "") long arg3, @WebParam(name = "arg4", targetNamespace = "") com.allevia.plantops.common.dataobjects.DTimestamp arg4, @WebParam(name = "arg5", targetNamespace = "") java.lang.String arg5, @WebParam(name = "arg6", targetNamespace = "") short arg6, @WebParam(name = "arg7", targetNamespace = "") com.allevia.plantops.common.dataobjects.DTrxInfo arg7)
        throws AlleviaServerException;

    // Returns an array of DECODelta rather than a unit. The short sits at arg3, ahead of the
    // timestamp, and there is no short between the String at arg5 and the DTrxInfo at arg6. Its
    // tail therefore differs from the DTimestamp, String, short, DTrxInfo pattern most operations
    // follow. Its parameter types match applyECOFromPart position for position.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "applyECOFromBom", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.ApplyECOFromBom")
    @ResponseWrapper(localName = "applyECOFromBomResponse", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.ApplyECOFromBomResponse")
    public com.allevia.plantops.common.dataobjects.DECODelta[] applyECOFromBom(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") java.lang.String arg1, @WebParam(name = "arg2", targetNamespace = "") java.lang.String arg2, @WebParam(name = "arg3", targetNamespace = "") short arg3, @WebParam(name = "arg4", targetNamespace = "") com.allevia.plantops.common.dataobjects.DTimestamp arg4, @WebParam(name = "arg5", targetNamespace = "") java.lang.String arg5, @WebParam(name = "arg6", targetNamespace = "") com.allevia.plantops.common.dataobjects.DTrxInfo arg6)
        throws AlleviaServerException;

    // Has no WebResult because it returns void, so the response wrapper carries no return child
    // and a normal reply only means no fault was raised. Its nine arguments are three longs, a
    // DBomItem, two booleans and a DTimestamp, String, DTrxInfo tail with no short. DBomItem is
    // named through its import and is the same class the fully qualified form would name.
    @WebMethod
    @RequestWrapper(localName = "applyECOFromBomItem", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.ApplyECOFromBomItem")
    @ResponseWrapper(localName = "applyECOFromBomItemResponse", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.ApplyECOFromBomItemResponse")
    public void applyECOFromBomItem(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") long arg2, @WebParam(name = "arg3", targetNamespace = "") DBomItem arg3, @WebParam(name = "arg4", targetNamespace = "") boolean arg4, @WebParam(name = "arg5", targetNamespace = "") boolean arg5, @WebParam(name = "arg6", targetNamespace = "") com.allevia.plantops.common.dataobjects.DTimestamp arg6, @WebParam(name = "arg7", targetNamespace = "") java.lang.String arg7, @WebParam(name = "arg8", targetNamespace = "") com.allevia.plantops.common.dataobjects.DTrxInfo arg8)
        throws AlleviaServerException;

    // Returns void. The arg1 array has the same type that checkECOFromBom, checkECOFromPart,
    // applyECOFromBom and applyECOFromPart return, so any of their results can be passed straight
    // in. JAXB writes each array entry as its own repeated arg1 element. The short here sits at
    // arg4, between the two Strings and the boolean.
    @WebMethod
    @RequestWrapper(localName = "applyECOFromECODelta", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.ApplyECOFromECODelta")
    @ResponseWrapper(localName = "applyECOFromECODeltaResponse", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.ApplyECOFromECODeltaResponse")
    public void applyECOFromECODelta(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") DECODelta[] arg1, @WebParam(name = "arg2", targetNamespace = "") java.lang.String arg2, @WebParam(name = "arg3", targetNamespace = "") java.lang.String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") boolean arg5, @WebParam(name = "arg6", targetNamespace = "") com.allevia.plantops.common.dataobjects.DTimestamp arg6, @WebParam(name = "arg7", targetNamespace = "") java.lang.String arg7, @WebParam(name = "arg8", targetNamespace = "") com.allevia.plantops.common.dataobjects.DTrxInfo arg8)
        throws AlleviaServerException;

    // Same seven-parameter layout as applyECOFromBom, and it also returns DECODelta entries. At
    // this level only the operation name and the wrapper classes ApplyECOFromPart and
    // ApplyECOFromPartResponse differ. Compare checkECOFromPart, which takes just a long, two
    // Strings and a DTrxInfo, with no timestamp.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "applyECOFromPart", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.ApplyECOFromPart")
    @ResponseWrapper(localName = "applyECOFromPartResponse", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.ApplyECOFromPartResponse")
    public com.allevia.plantops.common.dataobjects.DECODelta[] applyECOFromPart(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") java.lang.String arg1, @WebParam(name = "arg2", targetNamespace = "") java.lang.String arg2, @WebParam(name = "arg3", targetNamespace = "") short arg3, @WebParam(name = "arg4", targetNamespace = "") com.allevia.plantops.common.dataobjects.DTimestamp arg4, @WebParam(name = "arg5", targetNamespace = "") java.lang.String arg5, @WebParam(name = "arg6", targetNamespace = "") com.allevia.plantops.common.dataobjects.DTrxInfo arg6)
        throws AlleviaServerException;

    // Void operation whose arg2 and arg3 are long arrays. Each array is marshalled as repeated
    // elements of its own name, so for arg2 = {3, 8} the request holds two arg2 children before
    // any arg3 child. The two booleans at arg4 and arg5 and the DTimestamp, String, DTrxInfo tail
    // follow the shape of applyECOFromBomItem.
    @WebMethod
    @RequestWrapper(localName = "applyECOFromTemplateBom", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.ApplyECOFromTemplateBom")
    @ResponseWrapper(localName = "applyECOFromTemplateBomResponse", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.ApplyECOFromTemplateBomResponse")
    public void applyECOFromTemplateBom(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") long[] arg2, @WebParam(name = "arg3", targetNamespace = "") long[] arg3, @WebParam(name = "arg4", targetNamespace = "") boolean arg4, @WebParam(name = "arg5", targetNamespace = "") boolean arg5, @WebParam(name = "arg6", targetNamespace = "") com.allevia.plantops.common.dataobjects.DTimestamp arg6, @WebParam(name = "arg7", targetNamespace = "") java.lang.String arg7, @WebParam(name = "arg8", targetNamespace = "") com.allevia.plantops.common.dataobjects.DTrxInfo arg8)
        throws AlleviaServerException;

    // One of the shortest unit calls: a long at arg0 followed directly by the DTimestamp, String,
    // short, DTrxInfo tail, five values in all. It returns a single DUnit. By contrast,
    // cancelHoldAtQueue takes a long array and returns an array of units.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "cancelAllHoldReservations", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.CancelAllHoldReservations")
    @ResponseWrapper(localName = "cancelAllHoldReservationsResponse", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.CancelAllHoldReservationsResponse")
    public com.allevia.plantops.common.dataobjects.DUnit cancelAllHoldReservations(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") com.allevia.plantops.common.dataobjects.DTimestamp arg1, @WebParam(name = "arg2", targetNamespace = "") java.lang.String arg2, @WebParam(name = "arg3", targetNamespace = "") short arg3, @WebParam(name = "arg4", targetNamespace = "") com.allevia.plantops.common.dataobjects.DTrxInfo arg4)
        throws AlleviaServerException;

    // Adds two String values, arg1 and arg2, ahead of the usual tail, for seven arguments in all.
    // The WithRouteKey variant keeps every position but types arg1 as long instead of String. Code
    // that targets both must convert that one value and nothing else.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "cancelAllHoldReservationsAtQueue", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.CancelAllHoldReservationsAtQueue")
    @ResponseWrapper(localName = "cancelAllHoldReservationsAtQueueResponse", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.CancelAllHoldReservationsAtQueueResponse")
    public com.allevia.plantops.common.dataobjects.DUnit cancelAllHoldReservationsAtQueue(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") java.lang.String arg1, @WebParam(name = "arg2", targetNamespace = "") java.lang.String arg2, @WebParam(name = "arg3", targetNamespace = "") com.allevia.plantops.common.dataobjects.DTimestamp arg3, @WebParam(name = "arg4", targetNamespace = "") java.lang.String arg4, @WebParam(name = "arg5", targetNamespace = "") short arg5, @WebParam(name = "arg6", targetNamespace = "") com.allevia.plantops.common.dataobjects.DTrxInfo arg6)
        throws AlleviaServerException;

    // Same seven positions as cancelAllHoldReservationsAtQueue, with arg1 declared long, so it is
    // always present in the request. As for each operation here, the response localName is the
    // request localName plus Response, giving
    // cancelAllHoldReservationsAtQueueWithRouteKeyResponse.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "cancelAllHoldReservationsAtQueueWithRouteKey", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.CancelAllHoldReservationsAtQueueWithRouteKey")
    @ResponseWrapper(localName = "cancelAllHoldReservationsAtQueueWithRouteKeyResponse", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.CancelAllHoldReservationsAtQueueWithRouteKeyResponse")
    public com.allevia.plantops.common.dataobjects.DUnit cancelAllHoldReservationsAtQueueWithRouteKey(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") java.lang.String arg2, @WebParam(name = "arg3", targetNamespace = "") com.allevia.plantops.common.dataobjects.DTimestamp arg3, @WebParam(name = "arg4", targetNamespace = "") java.lang.String arg4, @WebParam(name = "arg5", targetNamespace = "") short arg5, @WebParam(name = "arg6", targetNamespace = "") com.allevia.plantops.common.dataobjects.DTrxInfo arg6)
        throws AlleviaServerException;

    // Batch form: arg0 is a long array and the result is a DUnit array. For arg0 = {11, 12, 13}
    // the request carries three arg0 elements followed by arg1 to arg7. Nothing in this signature
    // ties the length of the returned array to the number of input values. The bare String type
    // used here is the same java.lang.String written out in earlier methods.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "cancelHoldAtQueue", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.CancelHoldAtQueue")
    @ResponseWrapper(localName = "cancelHoldAtQueueResponse", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.CancelHoldAtQueueResponse")
    public com.allevia.plantops.common.dataobjects.DUnit[] cancelHoldAtQueue(@WebParam(name = "arg0", targetNamespace = "") long[] arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") com.allevia.plantops.common.dataobjects.DTimestamp arg4, @WebParam(name = "arg5", targetNamespace = "") String arg5, @WebParam(name = "arg6", targetNamespace = "") short arg6, @WebParam(name = "arg7", targetNamespace = "") com.allevia.plantops.common.dataobjects.DTrxInfo arg7)
        throws AlleviaServerException;

    // Identical to cancelHoldAtQueue except that arg1 is a long rather than a String. The long
    // array in arg0 and the eight-argument layout are unchanged. The same pairing holds between
    // holdAtQueue and holdAtQueueWithRouteKey.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "cancelHoldAtQueueWithRouteKey", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.CancelHoldAtQueueWithRouteKey")
    @ResponseWrapper(localName = "cancelHoldAtQueueWithRouteKeyResponse", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.CancelHoldAtQueueWithRouteKeyResponse")
    public com.allevia.plantops.common.dataobjects.DUnit[] cancelHoldAtQueueWithRouteKey(@WebParam(name = "arg0", targetNamespace = "") long[] arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") com.allevia.plantops.common.dataobjects.DTimestamp arg4, @WebParam(name = "arg5", targetNamespace = "") String arg5, @WebParam(name = "arg6", targetNamespace = "") short arg6, @WebParam(name = "arg7", targetNamespace = "") com.allevia.plantops.common.dataobjects.DTrxInfo arg7)
        throws AlleviaServerException;

    // Seven arguments: a long, two Strings and the common tail. changePart and changePartOnly
    // declare exactly the same parameter types in the same order, so on the wire only the wrapper
    // element name selects which operation runs. Swapping the localName strings between them would
    // route calls to the wrong method with no type error.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "changeBom", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.ChangeBom")
    @ResponseWrapper(localName = "changeBomResponse", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.ChangeBomResponse")
    public com.allevia.plantops.common.dataobjects.DUnit changeBom(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") com.allevia.plantops.common.dataobjects.DTimestamp arg3, @WebParam(name = "arg4", targetNamespace = "") String arg4, @WebParam(name = "arg5", targetNamespace = "") short arg5, @WebParam(name = "arg6", targetNamespace = "") com.allevia.plantops.common.dataobjects.DTrxInfo arg6)
        throws AlleviaServerException;

    // Extends the changeBom shape with a DBom at arg3, which pushes the timestamp to arg4, the
    // short to arg6 and the DTrxInfo to arg7. The DBom is marshalled as nested content under arg3,
    // with its type made known to JAXB through the data-object ObjectFactory listed in XmlSeeAlso.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "changeBomFromPart", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.ChangeBomFromPart")
    @ResponseWrapper(localName = "changeBomFromPartResponse", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.ChangeBomFromPartResponse")
    public com.allevia.plantops.common.dataobjects.DUnit changeBomFromPart(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") com.allevia.plantops.common.dataobjects.DBom arg3, @WebParam(name = "arg4", targetNamespace = "") com.allevia.plantops.common.dataobjects.DTimestamp arg4, @WebParam(name = "arg5", targetNamespace = "") String arg5, @WebParam(name = "arg6", targetNamespace = "") short arg6, @WebParam(name = "arg7", targetNamespace = "") com.allevia.plantops.common.dataobjects.DTrxInfo arg7)
        throws AlleviaServerException;

    // The only operation here that takes two DTimestamp values right after arg0, at arg1 and arg2.
    // Both are objects, so either may be null. A null is marshalled as an omitted element, and the
    // matching parameter then arrives as null.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "changeExpirationTime", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.ChangeExpirationTime")
    @ResponseWrapper(localName = "changeExpirationTimeResponse", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.ChangeExpirationTimeResponse")
    public com.allevia.plantops.common.dataobjects.DUnit changeExpirationTime(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") com.allevia.plantops.common.dataobjects.DTimestamp arg1, @WebParam(name = "arg2", targetNamespace = "") com.allevia.plantops.common.dataobjects.DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") com.allevia.plantops.common.dataobjects.DTrxInfo arg5)
        throws AlleviaServerException;

    // Takes two long values, arg0 and arg1, then the common tail; changeSerialNumber has the same
    // length but a String at arg1. For example, changeLot(5, 7, ts, s, (short)2, info) yields
    // child elements arg0=5, arg1=7, arg2=ts, arg3=s, arg4=2 and arg5=info.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "changeLot", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.ChangeLot")
    @ResponseWrapper(localName = "changeLotResponse", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.ChangeLotResponse")
    public com.allevia.plantops.common.dataobjects.DUnit changeLot(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") com.allevia.plantops.common.dataobjects.DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") com.allevia.plantops.common.dataobjects.DTrxInfo arg5)
        throws AlleviaServerException;

    // Its arg1 is a short, and a second short appears at arg4, so the call carries two independent
    // 16-bit values. A Java int must be cast first, and anything past the range wraps during the
    // cast: for example, (short)40000 sends -25536.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "changeOnHandStatus", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.ChangeOnHandStatus")
    @ResponseWrapper(localName = "changeOnHandStatusResponse", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.ChangeOnHandStatusResponse")
    public com.allevia.plantops.common.dataobjects.DUnit changeOnHandStatus(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") short arg1, @WebParam(name = "arg2", targetNamespace = "") com.allevia.plantops.common.dataobjects.DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") com.allevia.plantops.common.dataobjects.DTrxInfo arg5)
        throws AlleviaServerException;

    // Shares its exact parameter list with changeBom and changePartOnly: long, String, String,
    // DTimestamp, String, short, DTrxInfo. The RequestWrapper className must name the bean whose
    // fields match these types, because the runtime builds the request from that class.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "changePart", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.ChangePart")
    @ResponseWrapper(localName = "changePartResponse", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.ChangePartResponse")
    public com.allevia.plantops.common.dataobjects.DUnit changePart(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") com.allevia.plantops.common.dataobjects.DTimestamp arg3, @WebParam(name = "arg4", targetNamespace = "") String arg4, @WebParam(name = "arg5", targetNamespace = "") short arg5, @WebParam(name = "arg6", targetNamespace = "") com.allevia.plantops.common.dataobjects.DTrxInfo arg6)
        throws AlleviaServerException;

    // Same signature as changePart. The two are told apart only by their operation and wrapper
    // names, ChangePartOnly versus ChangePart. Like each DUnit-returning operation here, its
    // WebResult name is return with an empty namespace, so the reply carries an unqualified return
    // element.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "changePartOnly", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.ChangePartOnly")
    @ResponseWrapper(localName = "changePartOnlyResponse", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.ChangePartOnlyResponse")
    public com.allevia.plantops.common.dataobjects.DUnit changePartOnly(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") com.allevia.plantops.common.dataobjects.DTimestamp arg3, @WebParam(name = "arg4", targetNamespace = "") String arg4, @WebParam(name = "arg5", targetNamespace = "") short arg5, @WebParam(name = "arg6", targetNamespace = "") com.allevia.plantops.common.dataobjects.DTrxInfo arg6)
        throws AlleviaServerException;

    // arg1 is an int, giving it the full 32-bit range from -2147483648 to 2147483647. The short at
    // arg4 is limited to -32768 to 32767. The rest of the call follows the standard six-argument
    // layout.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "changePriority", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.ChangePriority")
    @ResponseWrapper(localName = "changePriorityResponse", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.ChangePriorityResponse")
    public com.allevia.plantops.common.dataobjects.DUnit changePriority(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") int arg1, @WebParam(name = "arg2", targetNamespace = "") com.allevia.plantops.common.dataobjects.DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") com.allevia.plantops.common.dataobjects.DTrxInfo arg5)
        throws AlleviaServerException;

    // Same six-slot layout as changeSerialNumber and hold: a long, a String, then DTimestamp,
    // String, short, DTrxInfo. Because the String at arg1 is a reference, a null argument is sent
    // as an omitted element and cannot be told apart from one that was never supplied.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "changeProductionLine", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.ChangeProductionLine")
    @ResponseWrapper(localName = "changeProductionLineResponse", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.ChangeProductionLineResponse")
    public com.allevia.plantops.common.dataobjects.DUnit changeProductionLine(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") com.allevia.plantops.common.dataobjects.DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") com.allevia.plantops.common.dataobjects.DTrxInfo arg5)
        throws AlleviaServerException;

    // Seven arguments with a boolean at arg2, the same shape as close, finish, completeRoute,
    // ship, startAtRouteStep and startRoute. A false flag is still written as an explicit arg2
    // element, because primitive values are always marshalled.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "changeRoute", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.ChangeRoute")
    @ResponseWrapper(localName = "changeRouteResponse", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.ChangeRouteResponse")
    public com.allevia.plantops.common.dataobjects.DUnit changeRoute(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") boolean arg2, @WebParam(name = "arg3", targetNamespace = "") com.allevia.plantops.common.dataobjects.DTimestamp arg3, @WebParam(name = "arg4", targetNamespace = "") String arg4, @WebParam(name = "arg5", targetNamespace = "") short arg5, @WebParam(name = "arg6", targetNamespace = "") com.allevia.plantops.common.dataobjects.DTrxInfo arg6)
        throws AlleviaServerException;

    // Route-key form of changeRoute: arg1 becomes a long, and every other slot keeps its type.
    // From here on the declarations use the imported simple names DUnit, DTimestamp and DTrxInfo.
    // These resolve to the same classes as the fully qualified names above, so the wire types do
    // not change.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "changeRouteWithRouteKey", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.ChangeRouteWithRouteKey")
    @ResponseWrapper(localName = "changeRouteWithRouteKeyResponse", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.ChangeRouteWithRouteKeyResponse")
    public DUnit changeRouteWithRouteKey(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") boolean arg2, @WebParam(name = "arg3", targetNamespace = "") DTimestamp arg3, @WebParam(name = "arg4", targetNamespace = "") String arg4, @WebParam(name = "arg5", targetNamespace = "") short arg5, @WebParam(name = "arg6", targetNamespace = "") DTrxInfo arg6)
        throws AlleviaServerException;

    // A long and a String followed by the common tail. This interface places no length or format
    // limit on the String at arg1; it is passed through exactly as given.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "changeSerialNumber", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.ChangeSerialNumber")
    @ResponseWrapper(localName = "changeSerialNumberResponse", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.ChangeSerialNumberResponse")
    public DUnit changeSerialNumber(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // Only five arguments: a long at arg0, then DTimestamp, String, short, DTrxInfo at arg1 to
    // arg4. changeToWIP, restart, undoRevive, cancelAllHoldReservations and save use the same
    // positions; save has a DUnit instead of a long at arg0. A caller switching among these
    // therefore changes little more than the operation.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "changeToRIP", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.ChangeToRIP")
    @ResponseWrapper(localName = "changeToRIPResponse", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.ChangeToRIPResponse")
    public DUnit changeToRIP(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") DTimestamp arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") short arg3, @WebParam(name = "arg4", targetNamespace = "") DTrxInfo arg4)
        throws AlleviaServerException;

    // Mirror of changeToRIP with identical parameter types; only the operation and wrapper names
    // ChangeToWIP and ChangeToWIPResponse differ. The returned DUnit is unmarshalled from the
    // response, so on the client side it is a new object rather than a reference to anything the
    // caller already holds.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "changeToWIP", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.ChangeToWIP")
    @ResponseWrapper(localName = "changeToWIPResponse", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.ChangeToWIPResponse")
    public DUnit changeToWIP(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") DTimestamp arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") short arg3, @WebParam(name = "arg4", targetNamespace = "") DTrxInfo arg4)
        throws AlleviaServerException;

    // Takes only four values, a long, two Strings and a DTrxInfo, with no DTimestamp, String or
    // short, and returns a DECODelta array. Its first three positions line up with those of
    // applyECOFromBom, which adds a short, a timestamp and a String before its DTrxInfo.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "checkECOFromBom", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.CheckECOFromBom")
    @ResponseWrapper(localName = "checkECOFromBomResponse", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.CheckECOFromBomResponse")
    public DECODelta[] checkECOFromBom(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") DTrxInfo arg3)
        throws AlleviaServerException;

    // Same four-value signature and DECODelta array result as checkECOFromBom. The first three
    // slots match applyECOFromPart's, and the result type is exactly what applyECOFromECODelta
    // accepts at arg1.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "checkECOFromPart", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.CheckECOFromPart")
    @ResponseWrapper(localName = "checkECOFromPartResponse", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.CheckECOFromPartResponse")
    public DECODelta[] checkECOFromPart(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") DTrxInfo arg3)
        throws AlleviaServerException;

    // Seven arguments in the long, String, boolean layout shared with finish and completeRoute.
    // undoClose uses the six-argument layout without the boolean, so the two parameter lists do
    // not line up past arg1.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "close", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.Close")
    @ResponseWrapper(localName = "closeResponse", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.CloseResponse")
    public DUnit close(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") boolean arg2, @WebParam(name = "arg3", targetNamespace = "") DTimestamp arg3, @WebParam(name = "arg4", targetNamespace = "") String arg4, @WebParam(name = "arg5", targetNamespace = "") short arg5, @WebParam(name = "arg6", targetNamespace = "") DTrxInfo arg6)
        throws AlleviaServerException;

    // Eight arguments: a long, two Strings, a boolean and the common tail. startAtRouteStep has
    // one String fewer, so its boolean is at arg2 while here it is at arg3. Code that builds calls
    // to both must not share position indexes.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "completeAtRouteStep", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.CompleteAtRouteStep")
    @ResponseWrapper(localName = "completeAtRouteStepResponse", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.CompleteAtRouteStepResponse")
    public DUnit completeAtRouteStep(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") boolean arg3, @WebParam(name = "arg4", targetNamespace = "") DTimestamp arg4, @WebParam(name = "arg5", targetNamespace = "") String arg5, @WebParam(name = "arg6", targetNamespace = "") short arg6, @WebParam(name = "arg7", targetNamespace = "") DTrxInfo arg7)
        throws AlleviaServerException;

    // Eleven arguments: four long values, a short, a String, a boolean and the common tail.
    // Compared with startAtStepAtResource it inserts a String at arg5, so the boolean moves from
    // arg5 to arg6 and the DTrxInfo from arg9 to arg10.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "completeAtStepAtResource", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.CompleteAtStepAtResource")
    @ResponseWrapper(localName = "completeAtStepAtResourceResponse", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.CompleteAtStepAtResourceResponse")
    public DUnit completeAtStepAtResource(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") long arg2, @WebParam(name = "arg3", targetNamespace = "") long arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") String arg5, @WebParam(name = "arg6", targetNamespace = "") boolean arg6, @WebParam(name = "arg7", targetNamespace = "") DTimestamp arg7, @WebParam(name = "arg8", targetNamespace = "") String arg8, @WebParam(name = "arg9", targetNamespace = "") short arg9, @WebParam(name = "arg10", targetNamespace = "") DTrxInfo arg10)
        throws AlleviaServerException;

    // Takes a long array at arg3, with two Strings before it and two after, eleven arguments in
    // all. With arg3 = {4, 9} the request holds two arg3 elements in that order. The boolean that
    // follows lands at arg6, three slots later than in startAtStepAtWorkCenter.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "completeAtStepAtWorkCenter", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.CompleteAtStepAtWorkCenter")
    @ResponseWrapper(localName = "completeAtStepAtWorkCenterResponse", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.CompleteAtStepAtWorkCenterResponse")
    public DUnit completeAtStepAtWorkCenter(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") long[] arg3, @WebParam(name = "arg4", targetNamespace = "") String arg4, @WebParam(name = "arg5", targetNamespace = "") String arg5, @WebParam(name = "arg6", targetNamespace = "") boolean arg6, @WebParam(name = "arg7", targetNamespace = "") DTimestamp arg7, @WebParam(name = "arg8", targetNamespace = "") String arg8, @WebParam(name = "arg9", targetNamespace = "") short arg9, @WebParam(name = "arg10", targetNamespace = "") DTrxInfo arg10)
        throws AlleviaServerException;

    // Standard seven-argument layout with a boolean at arg2. Its parameter types equal those of
    // startRoute, so one argument list fits both calls, and only the operation name tells them
    // apart.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "completeRoute", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.CompleteRoute")
    @ResponseWrapper(localName = "completeRouteResponse", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.CompleteRouteResponse")
    public DUnit completeRoute(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") boolean arg2, @WebParam(name = "arg3", targetNamespace = "") DTimestamp arg3, @WebParam(name = "arg4", targetNamespace = "") String arg4, @WebParam(name = "arg5", targetNamespace = "") short arg5, @WebParam(name = "arg6", targetNamespace = "") DTrxInfo arg6)
        throws AlleviaServerException;

    // Twelve arguments: six Strings, an int at arg6, two DTimestamp values at arg7 and arg8, and
    // the String, short, DTrxInfo end. Unlike most operations it takes no long at arg0.
    // createStandAloneUnits has the same slots except that its arg0 is an int, and it returns a
    // DUnit array.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "createOneStandAloneUnit", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.CreateOneStandAloneUnit")
    @ResponseWrapper(localName = "createOneStandAloneUnitResponse", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.CreateOneStandAloneUnitResponse")
    public DUnit createOneStandAloneUnit(@WebParam(name = "arg0", targetNamespace = "") String arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") String arg4, @WebParam(name = "arg5", targetNamespace = "") String arg5, @WebParam(name = "arg6", targetNamespace = "") int arg6, @WebParam(name = "arg7", targetNamespace = "") DTimestamp arg7, @WebParam(name = "arg8", targetNamespace = "") DTimestamp arg8, @WebParam(name = "arg9", targetNamespace = "") String arg9, @WebParam(name = "arg10", targetNamespace = "") short arg10, @WebParam(name = "arg11", targetNamespace = "") DTrxInfo arg11)
        throws AlleviaServerException;

    // Eleven arguments, one fewer than createOneStandAloneUnit: three Strings, a DBom at arg3, a
    // String, an int at arg5, two DTimestamp values at arg6 and arg7, then String, short,
    // DTrxInfo. The DBom is marshalled as nested content of arg3.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "createOneStandAloneUnitWithBOM", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.CreateOneStandAloneUnitWithBOM")
    @ResponseWrapper(localName = "createOneStandAloneUnitWithBOMResponse", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.CreateOneStandAloneUnitWithBOMResponse")
    public DUnit createOneStandAloneUnitWithBOM(@WebParam(name = "arg0", targetNamespace = "") String arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") DBom arg3, @WebParam(name = "arg4", targetNamespace = "") String arg4, @WebParam(name = "arg5", targetNamespace = "") int arg5, @WebParam(name = "arg6", targetNamespace = "") DTimestamp arg6, @WebParam(name = "arg7", targetNamespace = "") DTimestamp arg7, @WebParam(name = "arg8", targetNamespace = "") String arg8, @WebParam(name = "arg9", targetNamespace = "") short arg9, @WebParam(name = "arg10", targetNamespace = "") DTrxInfo arg10)
        throws AlleviaServerException;

    // Same as createOneStandAloneUnitWithBOM except that arg4 is a long instead of a String. All
    // other ten positions and the single DUnit result are unchanged.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "createOneStandAloneUnitWithBOMWithRouteKey", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.CreateOneStandAloneUnitWithBOMWithRouteKey")
    @ResponseWrapper(localName = "createOneStandAloneUnitWithBOMWithRouteKeyResponse", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.CreateOneStandAloneUnitWithBOMWithRouteKeyResponse")
    public DUnit createOneStandAloneUnitWithBOMWithRouteKey(@WebParam(name = "arg0", targetNamespace = "") String arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") DBom arg3, @WebParam(name = "arg4", targetNamespace = "") long arg4, @WebParam(name = "arg5", targetNamespace = "") int arg5, @WebParam(name = "arg6", targetNamespace = "") DTimestamp arg6, @WebParam(name = "arg7", targetNamespace = "") DTimestamp arg7, @WebParam(name = "arg8", targetNamespace = "") String arg8, @WebParam(name = "arg9", targetNamespace = "") short arg9, @WebParam(name = "arg10", targetNamespace = "") DTrxInfo arg10)
        throws AlleviaServerException;

    // Twelve-argument form of createOneStandAloneUnit in which arg5 is a long rather than a
    // String. Because arg5 is primitive it is always sent, and a caller has no way to leave it
    // unset.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "createOneStandAloneUnitWithRouteKey", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.CreateOneStandAloneUnitWithRouteKey")
    @ResponseWrapper(localName = "createOneStandAloneUnitWithRouteKeyResponse", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.CreateOneStandAloneUnitWithRouteKeyResponse")
    public DUnit createOneStandAloneUnitWithRouteKey(@WebParam(name = "arg0", targetNamespace = "") String arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") String arg4, @WebParam(name = "arg5", targetNamespace = "") long arg5, @WebParam(name = "arg6", targetNamespace = "") int arg6, @WebParam(name = "arg7", targetNamespace = "") DTimestamp arg7, @WebParam(name = "arg8", targetNamespace = "") DTimestamp arg8, @WebParam(name = "arg9", targetNamespace = "") String arg9, @WebParam(name = "arg10", targetNamespace = "") short arg10, @WebParam(name = "arg11", targetNamespace = "") DTrxInfo arg11)
        throws AlleviaServerException;

    // Ten arguments: a String, a long, a long array at arg2, a String, an int at arg4, two
    // DTimestamp values and the String, short, DTrxInfo end. The long array is sent as repeated
    // arg2 elements; for {21, 22, 23}, three arg2 children come before arg3.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "createOneStandAloneUnitWithTemplateSubBOM", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.CreateOneStandAloneUnitWithTemplateSubBOM")
    @ResponseWrapper(localName = "createOneStandAloneUnitWithTemplateSubBOMResponse", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.CreateOneStandAloneUnitWithTemplateSubBOMResponse")
    public DUnit createOneStandAloneUnitWithTemplateSubBOM(@WebParam(name = "arg0", targetNamespace = "") String arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") long[] arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") int arg4, @WebParam(name = "arg5", targetNamespace = "") DTimestamp arg5, @WebParam(name = "arg6", targetNamespace = "") DTimestamp arg6, @WebParam(name = "arg7", targetNamespace = "") String arg7, @WebParam(name = "arg8", targetNamespace = "") short arg8, @WebParam(name = "arg9", targetNamespace = "") DTrxInfo arg9)
        throws AlleviaServerException;

    // Differs from createOneStandAloneUnitWithTemplateSubBOM only at arg3, which is a long instead
    // of a String. That leaves three long-typed slots: arg1, arg2 as an array, and arg3.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "createOneStandAloneUnitWithTemplateSubBOMWithRouteKey", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.CreateOneStandAloneUnitWithTemplateSubBOMWithRouteKey")
    @ResponseWrapper(localName = "createOneStandAloneUnitWithTemplateSubBOMWithRouteKeyResponse", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.CreateOneStandAloneUnitWithTemplateSubBOMWithRouteKeyResponse")
    public DUnit createOneStandAloneUnitWithTemplateSubBOMWithRouteKey(@WebParam(name = "arg0", targetNamespace = "") String arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") long[] arg2, @WebParam(name = "arg3", targetNamespace = "") long arg3, @WebParam(name = "arg4", targetNamespace = "") int arg4, @WebParam(name = "arg5", targetNamespace = "") DTimestamp arg5, @WebParam(name = "arg6", targetNamespace = "") DTimestamp arg6, @WebParam(name = "arg7", targetNamespace = "") String arg7, @WebParam(name = "arg8", targetNamespace = "") short arg8, @WebParam(name = "arg9", targetNamespace = "") DTrxInfo arg9)
        throws AlleviaServerException;

    // arg0 is an int and the result is a DUnit array. The remaining eleven slots are typed as in
    // createOneStandAloneUnit. The signature does not bound arg0, so any int, including 0 or a
    // negative number, reaches the service unchanged.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "createStandAloneUnits", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.CreateStandAloneUnits")
    @ResponseWrapper(localName = "createStandAloneUnitsResponse", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.CreateStandAloneUnitsResponse")
    public DUnit[] createStandAloneUnits(@WebParam(name = "arg0", targetNamespace = "") int arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") String arg4, @WebParam(name = "arg5", targetNamespace = "") String arg5, @WebParam(name = "arg6", targetNamespace = "") int arg6, @WebParam(name = "arg7", targetNamespace = "") DTimestamp arg7, @WebParam(name = "arg8", targetNamespace = "") DTimestamp arg8, @WebParam(name = "arg9", targetNamespace = "") String arg9, @WebParam(name = "arg10", targetNamespace = "") short arg10, @WebParam(name = "arg11", targetNamespace = "") DTrxInfo arg11)
        throws AlleviaServerException;

    // Matches createOneStandAloneUnitWithRouteKey slot for slot from arg1 on, with a long at arg5.
    // arg0 is again an int, and the result is a DUnit array rather than a single unit.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "createStandAloneUnitsWithRouteKey", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.CreateStandAloneUnitsWithRouteKey")
    @ResponseWrapper(localName = "createStandAloneUnitsWithRouteKeyResponse", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.CreateStandAloneUnitsWithRouteKeyResponse")
    public DUnit[] createStandAloneUnitsWithRouteKey(@WebParam(name = "arg0", targetNamespace = "") int arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") String arg4, @WebParam(name = "arg5", targetNamespace = "") long arg5, @WebParam(name = "arg6", targetNamespace = "") int arg6, @WebParam(name = "arg7", targetNamespace = "") DTimestamp arg7, @WebParam(name = "arg8", targetNamespace = "") DTimestamp arg8, @WebParam(name = "arg9", targetNamespace = "") String arg9, @WebParam(name = "arg10", targetNamespace = "") short arg10, @WebParam(name = "arg11", targetNamespace = "") DTrxInfo arg11)
        throws AlleviaServerException;

    // Six-argument layout: long, String, DTimestamp, String, short, DTrxInfo.
    // undoDestructiveSample takes exactly the same types in the same order, so one set of argument
    // values fits both calls.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "destructiveSample", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.DestructiveSample")
    @ResponseWrapper(localName = "destructiveSampleResponse", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.DestructiveSampleResponse")
    public DUnit destructiveSample(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // Seven arguments with a boolean at arg2. undoFinish has six arguments and no boolean, so its
    // short is at arg4 while finish's is at arg5.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "finish", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.Finish")
    @ResponseWrapper(localName = "finishResponse", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.FinishResponse")
    public DUnit finish(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") boolean arg2, @WebParam(name = "arg3", targetNamespace = "") DTimestamp arg3, @WebParam(name = "arg4", targetNamespace = "") String arg4, @WebParam(name = "arg5", targetNamespace = "") short arg5, @WebParam(name = "arg6", targetNamespace = "") DTrxInfo arg6)
        throws AlleviaServerException;

    // Six-argument call, the same shape as pause, quarantine, release, scrap and
    // destructiveSample. holdAtQueue differs: it takes a long array and three Strings and returns
    // an array of units.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "hold", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.Hold")
    @ResponseWrapper(localName = "holdResponse", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.HoldResponse")
    public DUnit hold(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // Acts on many values at once: arg0 is a long array and the result is a DUnit array. With arg0
    // = {101, 102}, two arg0 elements head the request. The three Strings follow as arg1 to arg3,
    // then arg4 DTimestamp, arg5 String, arg6 short and arg7 DTrxInfo.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "holdAtQueue", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.HoldAtQueue")
    @ResponseWrapper(localName = "holdAtQueueResponse", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.HoldAtQueueResponse")
    public DUnit[] holdAtQueue(@WebParam(name = "arg0", targetNamespace = "") long[] arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") DTimestamp arg4, @WebParam(name = "arg5", targetNamespace = "") String arg5, @WebParam(name = "arg6", targetNamespace = "") short arg6, @WebParam(name = "arg7", targetNamespace = "") DTrxInfo arg7)
        throws AlleviaServerException;

    // Route-key form of holdAtQueue, with arg1 typed long. That primitive long is always present
    // in the request, whereas holdAtQueue's String arg1 is omitted when null.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "holdAtQueueWithRouteKey", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.HoldAtQueueWithRouteKey")
    @ResponseWrapper(localName = "holdAtQueueWithRouteKeyResponse", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.HoldAtQueueWithRouteKeyResponse")
    public DUnit[] holdAtQueueWithRouteKey(@WebParam(name = "arg0", targetNamespace = "") long[] arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") DTimestamp arg4, @WebParam(name = "arg5", targetNamespace = "") String arg5, @WebParam(name = "arg6", targetNamespace = "") short arg6, @WebParam(name = "arg7", targetNamespace = "") DTrxInfo arg7)
        throws AlleviaServerException;

    // Same six parameter types as hold and release. Each WebParam has an empty targetNamespace, so
    // arg0 to arg5 are written without a namespace inside the namespaced pause element.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "pause", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.Pause")
    @ResponseWrapper(localName = "pauseResponse", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.PauseResponse")
    public DUnit pause(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // Six-argument layout identical to pause; it returns one DUnit taken from the return child of
    // quarantineResponse. The declared server exception is the only checked failure a caller must
    // handle.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "quarantine", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.Quarantine")
    @ResponseWrapper(localName = "quarantineResponse", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.QuarantineResponse")
    public DUnit quarantine(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // Ten arguments: three Strings, a boolean at arg3, two Strings, then DTimestamp, String,
    // short, DTrxInfo. receiveUnitWithRouteKey keeps every slot except arg4, which it types as
    // long.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "receiveUnit", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.ReceiveUnit")
    @ResponseWrapper(localName = "receiveUnitResponse", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.ReceiveUnitResponse")
    public DUnit receiveUnit(@WebParam(name = "arg0", targetNamespace = "") String arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") boolean arg3, @WebParam(name = "arg4", targetNamespace = "") String arg4, @WebParam(name = "arg5", targetNamespace = "") String arg5, @WebParam(name = "arg6", targetNamespace = "") DTimestamp arg6, @WebParam(name = "arg7", targetNamespace = "") String arg7, @WebParam(name = "arg8", targetNamespace = "") short arg8, @WebParam(name = "arg9", targetNamespace = "") DTrxInfo arg9)
        throws AlleviaServerException;

    // Same ten slots as receiveUnit, with arg4 as a long. Like receiveUnit, it has no long at arg0
    // and starts with three Strings instead.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "receiveUnitWithRouteKey", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.ReceiveUnitWithRouteKey")
    @ResponseWrapper(localName = "receiveUnitWithRouteKeyResponse", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.ReceiveUnitWithRouteKeyResponse")
    public DUnit receiveUnitWithRouteKey(@WebParam(name = "arg0", targetNamespace = "") String arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") boolean arg3, @WebParam(name = "arg4", targetNamespace = "") long arg4, @WebParam(name = "arg5", targetNamespace = "") String arg5, @WebParam(name = "arg6", targetNamespace = "") DTimestamp arg6, @WebParam(name = "arg7", targetNamespace = "") String arg7, @WebParam(name = "arg8", targetNamespace = "") short arg8, @WebParam(name = "arg9", targetNamespace = "") DTrxInfo arg9)
        throws AlleviaServerException;

    // Six-argument layout matching hold. The short at arg4 carries only 16 bits, so an int value
    // such as 70000 must be checked before the cast, which would turn it into 4464.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "release", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.Release")
    @ResponseWrapper(localName = "releaseResponse", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.ReleaseResponse")
    public DUnit release(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // Five arguments: a long, then DTimestamp, String, short and DTrxInfo at arg1 to arg4. The
    // timestamp therefore sits at arg1, not at arg2 as in the six-argument calls.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "restart", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.Restart")
    @ResponseWrapper(localName = "restartResponse", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.RestartResponse")
    public DUnit restart(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") DTimestamp arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") short arg3, @WebParam(name = "arg4", targetNamespace = "") DTrxInfo arg4)
        throws AlleviaServerException;

    // Takes a whole DUnit at arg0 instead of a long, followed by a String and the common tail; the
    // unit is marshalled in full as nested content of arg0. undoRevive, by contrast, takes a long
    // at arg0 and has five arguments.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "revive", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.Revive")
    @ResponseWrapper(localName = "reviveResponse", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.ReviveResponse")
    public DUnit revive(@WebParam(name = "arg0", targetNamespace = "") DUnit arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // Sends a DUnit at arg0, using the five-argument layout of changeToRIP, and returns a DUnit.
    // The argument is serialized by value, so the object the caller passed is not updated; any
    // result comes back only through the return value.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "save", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.Save")
    @ResponseWrapper(localName = "saveResponse", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.SaveResponse")
    public DUnit save(@WebParam(name = "arg0", targetNamespace = "") DUnit arg0, @WebParam(name = "arg1", targetNamespace = "") DTimestamp arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") short arg3, @WebParam(name = "arg4", targetNamespace = "") DTrxInfo arg4)
        throws AlleviaServerException;

    // Bound to the Scrap request wrapper, whose six fields arg0 to arg5 have the same types in the
    // same order as these parameters: long, String, DTimestamp, String, short, DTrxInfo. Any type
    // change here needs the matching field, getter and setter change in Scrap.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "scrap", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.Scrap")
    @ResponseWrapper(localName = "scrapResponse", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.ScrapResponse")
    public DUnit scrap(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // Uses the Ship wrapper, whose arg2 field is a primitive boolean like this parameter; its
    // seven fields follow propOrder arg0 to arg6. undoShip drops the boolean, so its short sits at
    // arg4 instead of arg5.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "ship", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.Ship")
    @ResponseWrapper(localName = "shipResponse", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.ShipResponse")
    public DUnit ship(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") boolean arg2, @WebParam(name = "arg3", targetNamespace = "") DTimestamp arg3, @WebParam(name = "arg4", targetNamespace = "") String arg4, @WebParam(name = "arg5", targetNamespace = "") short arg5, @WebParam(name = "arg6", targetNamespace = "") DTrxInfo arg6)
        throws AlleviaServerException;

    // Maps onto StartAtRouteStep, whose fields match these seven parameter types position by
    // position. startAtRouteStepAndGetUnit also returns one DUnit, but it takes Strings rather
    // than a long at the front.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "startAtRouteStep", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.StartAtRouteStep")
    @ResponseWrapper(localName = "startAtRouteStepResponse", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.StartAtRouteStepResponse")
    public DUnit startAtRouteStep(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") boolean arg2, @WebParam(name = "arg3", targetNamespace = "") DTimestamp arg3, @WebParam(name = "arg4", targetNamespace = "") String arg4, @WebParam(name = "arg5", targetNamespace = "") short arg5, @WebParam(name = "arg6", targetNamespace = "") DTrxInfo arg6)
        throws AlleviaServerException;

    // Eight arguments beginning with three Strings, matching the fields of
    // StartAtRouteStepAndGetUnit. The boolean is arg3 and the DTrxInfo is arg7, whereas in
    // startAtRouteStep the boolean is arg2.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "startAtRouteStepAndGetUnit", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.StartAtRouteStepAndGetUnit")
    @ResponseWrapper(localName = "startAtRouteStepAndGetUnitResponse", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.StartAtRouteStepAndGetUnitResponse")
    public DUnit startAtRouteStepAndGetUnit(@WebParam(name = "arg0", targetNamespace = "") String arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") boolean arg3, @WebParam(name = "arg4", targetNamespace = "") DTimestamp arg4, @WebParam(name = "arg5", targetNamespace = "") String arg5, @WebParam(name = "arg6", targetNamespace = "") short arg6, @WebParam(name = "arg7", targetNamespace = "") DTrxInfo arg7)
        throws AlleviaServerException;

    // Ten arguments mapped onto StartAtStepAtResource: four long values, a short, a boolean, then
    // the common tail. There are two shorts, arg4 and arg8, and each wraps when an int is cast to
    // it; for example, (short)32768 sends -32768.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "startAtStepAtResource", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.StartAtStepAtResource")
    @ResponseWrapper(localName = "startAtStepAtResourceResponse", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.StartAtStepAtResourceResponse")
    public DUnit startAtStepAtResource(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") long arg2, @WebParam(name = "arg3", targetNamespace = "") long arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") boolean arg5, @WebParam(name = "arg6", targetNamespace = "") DTimestamp arg6, @WebParam(name = "arg7", targetNamespace = "") String arg7, @WebParam(name = "arg8", targetNamespace = "") short arg8, @WebParam(name = "arg9", targetNamespace = "") DTrxInfo arg9)
        throws AlleviaServerException;

    // Eleven arguments mapped onto StartAtStepAtResourceAndGetUnit. Two Strings replace the
    // leading long of startAtStepAtResource, so each later slot index rises by one; for instance,
    // the boolean moves from arg5 to arg6.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "startAtStepAtResourceAndGetUnit", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.StartAtStepAtResourceAndGetUnit")
    @ResponseWrapper(localName = "startAtStepAtResourceAndGetUnitResponse", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.StartAtStepAtResourceAndGetUnitResponse")
    public DUnit startAtStepAtResourceAndGetUnit(@WebParam(name = "arg0", targetNamespace = "") String arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") long arg2, @WebParam(name = "arg3", targetNamespace = "") long arg3, @WebParam(name = "arg4", targetNamespace = "") long arg4, @WebParam(name = "arg5", targetNamespace = "") short arg5, @WebParam(name = "arg6", targetNamespace = "") boolean arg6, @WebParam(name = "arg7", targetNamespace = "") DTimestamp arg7, @WebParam(name = "arg8", targetNamespace = "") String arg8, @WebParam(name = "arg9", targetNamespace = "") short arg9, @WebParam(name = "arg10", targetNamespace = "") DTrxInfo arg10)
        throws AlleviaServerException;

    // Eight arguments mapped onto StartAtStepAtWorkCenter: a long, two Strings, a boolean at arg3
    // and the tail. completeAtStepAtWorkCenter adds a long array and two Strings before its
    // boolean, so the two calls cannot share one argument list.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "startAtStepAtWorkCenter", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.StartAtStepAtWorkCenter")
    @ResponseWrapper(localName = "startAtStepAtWorkCenterResponse", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.StartAtStepAtWorkCenterResponse")
    public DUnit startAtStepAtWorkCenter(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") boolean arg3, @WebParam(name = "arg4", targetNamespace = "") DTimestamp arg4, @WebParam(name = "arg5", targetNamespace = "") String arg5, @WebParam(name = "arg6", targetNamespace = "") short arg6, @WebParam(name = "arg7", targetNamespace = "") DTrxInfo arg7)
        throws AlleviaServerException;

    // Seven arguments mapped onto StartRoute, with the same types as ship and changeRoute. A null
    // DTimestamp or DTrxInfo is sent as an omitted element, which leaves the matching StartRoute
    // field null on the receiving side.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "startRoute", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.StartRoute")
    @ResponseWrapper(localName = "startRouteResponse", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.StartRouteResponse")
    public DUnit startRoute(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") boolean arg2, @WebParam(name = "arg3", targetNamespace = "") DTimestamp arg3, @WebParam(name = "arg4", targetNamespace = "") String arg4, @WebParam(name = "arg5", targetNamespace = "") short arg5, @WebParam(name = "arg6", targetNamespace = "") DTrxInfo arg6)
        throws AlleviaServerException;

    // Maps onto StartRouteWithRouteKey, whose arg1 field is a long to match this parameter; the
    // other six fields share StartRoute's types.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "startRouteWithRouteKey", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.StartRouteWithRouteKey")
    @ResponseWrapper(localName = "startRouteWithRouteKeyResponse", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.StartRouteWithRouteKeyResponse")
    public DUnit startRouteWithRouteKey(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") boolean arg2, @WebParam(name = "arg3", targetNamespace = "") DTimestamp arg3, @WebParam(name = "arg4", targetNamespace = "") String arg4, @WebParam(name = "arg5", targetNamespace = "") short arg5, @WebParam(name = "arg6", targetNamespace = "") DTrxInfo arg6)
        throws AlleviaServerException;

    // Takes two long values and the common tail, mapped onto the Substitute bean. It returns a
    // DUnit array rather than a single unit, so callers must handle a result of any length.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "substitute", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.Substitute")
    @ResponseWrapper(localName = "substituteResponse", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.SubstituteResponse")
    public DUnit[] substitute(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // Six arguments mapped onto UndoClose. The types match close except that close has an extra
    // boolean at arg2, which pushes each of its later values one slot up.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "undoClose", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.UndoClose")
    @ResponseWrapper(localName = "undoCloseResponse", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.UndoCloseResponse")
    public DUnit undoClose(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // Same six parameter types as destructiveSample, mapped onto the UndoDestructiveSample bean,
    // whose fields arg0 to arg5 mirror them one to one.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "undoDestructiveSample", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.UndoDestructiveSample")
    @ResponseWrapper(localName = "undoDestructiveSampleResponse", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.UndoDestructiveSampleResponse")
    public DUnit undoDestructiveSample(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // Mapped onto UndoFinish. finish has seven parameters because of its boolean at arg2, so each
    // of finish's tail values sits one index lower here.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "undoFinish", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.UndoFinish")
    @ResponseWrapper(localName = "undoFinishResponse", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.UndoFinishResponse")
    public DUnit undoFinish(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // Five arguments with a long at arg0, whereas revive takes a full DUnit there. The remaining
    // four values, DTimestamp, String, short and DTrxInfo, sit at arg1 to arg4 as in restart.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "undoRevive", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.UndoRevive")
    @ResponseWrapper(localName = "undoReviveResponse", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.UndoReviveResponse")
    public DUnit undoRevive(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") DTimestamp arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") short arg3, @WebParam(name = "arg4", targetNamespace = "") DTrxInfo arg4)
        throws AlleviaServerException;

    // Mapped onto UndoScrap, whose six fields repeat the Scrap field types exactly, so scrap and
    // undoScrap requests differ only in their wrapper element name.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "undoScrap", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.UndoScrap")
    @ResponseWrapper(localName = "undoScrapResponse", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.UndoScrapResponse")
    public DUnit undoScrap(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // Mapped onto UndoShip, which has six fields and no boolean, one fewer than Ship's seven. Each
    // value therefore sits at the same index as in undoScrap and hold.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "undoShip", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.UndoShip")
    @ResponseWrapper(localName = "undoShipResponse", targetNamespace = "unithandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.unithandling.UndoShipResponse")
    public DUnit undoShip(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;
}
