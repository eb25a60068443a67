/*
 * Declares the SOAP operations of the BatchHandling web service as a JAX-WS endpoint interface.
 * Each call's arguments travel inside a request wrapper element named after the operation, and the
 * result comes back inside a matching response wrapper as an element named return. Twenty-six of
 * the 28 operations end with the same four parameters: a DTimestamp, a String, a short and a
 * DTrxInfo. getNextSublotSequenceValues drops the short, and getInventoryBatchOperations takes
 * only a DFilter and a DReadInfo. Every operation declares AlleviaServerException, which JAX-WS
 * carries to the caller as a SOAP fault.
 */
package com.allevia.plantops.common.services.batchhandling;

import com.allevia.plantops.common.dataobjects.DBatch;
import com.allevia.plantops.common.dataobjects.DBatchReturnData;
import com.allevia.plantops.common.dataobjects.DCreationSublotInfo;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DInventoryBatch;
import com.allevia.plantops.common.dataobjects.DInventoryBatchOperation;
import com.allevia.plantops.common.dataobjects.DInventoryBatchReturnData;
import com.allevia.plantops.common.dataobjects.DMeasuredValue;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTransferSublotInfo;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(targetNamespace = "batchhandling.services.common.plantops.allevia.com", name = "BatchHandling")
@XmlSeeAlso({com.allevia.plantops.common.dataobjects.ObjectFactory.class, com.allevia.plantops.common.exceptions.ObjectFactory.class, ObjectFactory.class})
public interface BatchHandling {

    // Request element changeBatchName carries arg0 (long) and arg1 (String), then the shared tail
    // arg2 to arg5; the reply is a single DBatch. Every @WebParam and the @WebResult use an empty
    // targetNamespace, so these child elements are unqualified, while the wrapper element itself
    // sits in the service namespace.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "changeBatchName", targetNamespace = "batchhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.batchhandling.ChangeBatchName")
    @ResponseWrapper(localName = "changeBatchNameResponse", targetNamespace = "batchhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.batchhandling.ChangeBatchNameResponse")
    public DBatch changeBatchName(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // Has two DTimestamp parameters: arg1 comes before the shared tail and arg2 opens it. Because
    // both have the same type, swapping them in a client call compiles without complaint. Returns
    // a DBatch.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "changeExpirationTime", targetNamespace = "batchhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.batchhandling.ChangeExpirationTime")
    @ResponseWrapper(localName = "changeExpirationTimeResponse", targetNamespace = "batchhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.batchhandling.ChangeExpirationTimeResponse")
    public DBatch changeExpirationTime(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") DTimestamp arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // Same parameter types as changeExpirationTime, arg0 through arg5, including the two adjacent
    // DTimestamp values. It is bound to its own wrapper classes and returns a DInventoryBatch
    // rather than a DBatch, so a caller picking between the two must expect a different result
    // type.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "changeInventoryBatchExpirationTime", targetNamespace = "batchhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.batchhandling.ChangeInventoryBatchExpirationTime")
    @ResponseWrapper(localName = "changeInventoryBatchExpirationTimeResponse", targetNamespace = "batchhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.batchhandling.ChangeInventoryBatchExpirationTimeResponse")
    public DInventoryBatch changeInventoryBatchExpirationTime(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") DTimestamp arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // Mirrors changeBatchName parameter for parameter: a long, a String, then the tail at arg2 to
    // arg5. It answers with a DInventoryBatch. Apart from the result type, the only difference on
    // the wire is the wrapper element name changeInventoryBatchName.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "changeInventoryBatchName", targetNamespace = "batchhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.batchhandling.ChangeInventoryBatchName")
    @ResponseWrapper(localName = "changeInventoryBatchNameResponse", targetNamespace = "batchhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.batchhandling.ChangeInventoryBatchNameResponse")
    public DInventoryBatch changeInventoryBatchName(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // Passes a DMeasuredValue as arg1 ahead of the tail. Unlike the other four change operations,
    // which return the bare DBatch or DInventoryBatch, it returns DInventoryBatchReturnData.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "changeInventoryBatchQuantity", targetNamespace = "batchhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.batchhandling.ChangeInventoryBatchQuantity")
    @ResponseWrapper(localName = "changeInventoryBatchQuantityResponse", targetNamespace = "batchhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.batchhandling.ChangeInventoryBatchQuantityResponse")
    public DInventoryBatchReturnData changeInventoryBatchQuantity(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") DMeasuredValue arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // Two longs (arg0, arg1) and one DMeasuredValue (arg2) come before the tail at arg3 to arg6,
    // so the DTrxInfo is arg6 here. Its parameter list is identical to startReceive's, and only
    // the wrapper element names tell the two requests apart.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "completeReceive", targetNamespace = "batchhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.batchhandling.CompleteReceive")
    @ResponseWrapper(localName = "completeReceiveResponse", targetNamespace = "batchhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.batchhandling.CompleteReceiveResponse")
    public DInventoryBatchReturnData completeReceive(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") DMeasuredValue arg2, @WebParam(name = "arg3", targetNamespace = "") DTimestamp arg3, @WebParam(name = "arg4", targetNamespace = "") String arg4, @WebParam(name = "arg5", targetNamespace = "") short arg5, @WebParam(name = "arg6", targetNamespace = "") DTrxInfo arg6)
        throws AlleviaServerException;

    // Sends two longs and two DMeasuredValue arguments (arg2, arg3) before the tail at arg4 to
    // arg7. Its shape differs from startShip, which takes a long, two Strings and a single
    // DMeasuredValue.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "completeShip", targetNamespace = "batchhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.batchhandling.CompleteShip")
    @ResponseWrapper(localName = "completeShipResponse", targetNamespace = "batchhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.batchhandling.CompleteShipResponse")
    public DInventoryBatchReturnData completeShip(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") DMeasuredValue arg2, @WebParam(name = "arg3", targetNamespace = "") DMeasuredValue arg3, @WebParam(name = "arg4", targetNamespace = "") DTimestamp arg4, @WebParam(name = "arg5", targetNamespace = "") String arg5, @WebParam(name = "arg6", targetNamespace = "") short arg6, @WebParam(name = "arg7", targetNamespace = "") DTrxInfo arg7)
        throws AlleviaServerException;

    // Has exactly the parameter types of completeShip, arg0 through arg7, and the same
    // DInventoryBatchReturnData result. The completeTransfer wrapper element is therefore what
    // distinguishes this request from a completeShip request.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "completeTransfer", targetNamespace = "batchhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.batchhandling.CompleteTransfer")
    @ResponseWrapper(localName = "completeTransferResponse", targetNamespace = "batchhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.batchhandling.CompleteTransferResponse")
    public DInventoryBatchReturnData completeTransfer(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") DMeasuredValue arg2, @WebParam(name = "arg3", targetNamespace = "") DMeasuredValue arg3, @WebParam(name = "arg4", targetNamespace = "") DTimestamp arg4, @WebParam(name = "arg5", targetNamespace = "") String arg5, @WebParam(name = "arg6", targetNamespace = "") short arg6, @WebParam(name = "arg7", targetNamespace = "") DTrxInfo arg7)
        throws AlleviaServerException;

    // Adds a third DMeasuredValue, so arg2, arg3 and arg4 share that type and the tail shifts to
    // arg5 to arg8, for nine parameters in all. A measured value passed in the wrong one of those
    // three slots still compiles.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "completeTransform", targetNamespace = "batchhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.batchhandling.CompleteTransform")
    @ResponseWrapper(localName = "completeTransformResponse", targetNamespace = "batchhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.batchhandling.CompleteTransformResponse")
    public DInventoryBatchReturnData completeTransform(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") DMeasuredValue arg2, @WebParam(name = "arg3", targetNamespace = "") DMeasuredValue arg3, @WebParam(name = "arg4", targetNamespace = "") DMeasuredValue arg4, @WebParam(name = "arg5", targetNamespace = "") DTimestamp arg5, @WebParam(name = "arg6", targetNamespace = "") String arg6, @WebParam(name = "arg7", targetNamespace = "") short arg7, @WebParam(name = "arg8", targetNamespace = "") DTrxInfo arg8)
        throws AlleviaServerException;

    // Takes a whole DBatch (arg0) and an array of DCreationSublotInfo (arg1) instead of a leading
    // long. JAXB writes the array as one arg1 element per entry, so an empty array sends no arg1
    // elements. Returns DBatchReturnData, the result type it shares with both transferSublots
    // operations.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "createSublots", targetNamespace = "batchhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.batchhandling.CreateSublots")
    @ResponseWrapper(localName = "createSublotsResponse", targetNamespace = "batchhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.batchhandling.CreateSublotsResponse")
    public DBatchReturnData createSublots(@WebParam(name = "arg0", targetNamespace = "") DBatch arg0, @WebParam(name = "arg1", targetNamespace = "") DCreationSublotInfo[] arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") short arg4, @WebParam(name = "arg5", targetNamespace = "") DTrxInfo arg5)
        throws AlleviaServerException;

    // The only operation without the DTrxInfo tail: a DFilter and a DReadInfo go in. The result is
    // an array of DInventoryBatchOperation, written as one return element per entry.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getInventoryBatchOperations", targetNamespace = "batchhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.batchhandling.GetInventoryBatchOperations")
    @ResponseWrapper(localName = "getInventoryBatchOperationsResponse", targetNamespace = "batchhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.batchhandling.GetInventoryBatchOperationsResponse")
    public DInventoryBatchOperation[] getInventoryBatchOperations(@WebParam(name = "arg0", targetNamespace = "") DFilter arg0, @WebParam(name = "arg1", targetNamespace = "") DReadInfo arg1)
        throws AlleviaServerException;

    // Returns int[] as repeated return elements, and arg1 is the interface's only int parameter.
    // The tail here is DTimestamp (arg2), String (arg3) and DTrxInfo (arg4) with no short, so
    // there are five parameters where the shared pattern would give six.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getNextSublotSequenceValues", targetNamespace = "batchhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.batchhandling.GetNextSublotSequenceValues")
    @ResponseWrapper(localName = "getNextSublotSequenceValuesResponse", targetNamespace = "batchhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.batchhandling.GetNextSublotSequenceValuesResponse")
    public int[] getNextSublotSequenceValues(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") int arg1, @WebParam(name = "arg2", targetNamespace = "") DTimestamp arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") DTrxInfo arg4)
        throws AlleviaServerException;

    // Two longs and a DMeasuredValue come first, then a String at arg3 before the tail at arg4 to
    // arg7. That gives two String parameters, arg3 and arg5, which the compiler won't keep apart
    // if they are swapped.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "receive", targetNamespace = "batchhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.batchhandling.Receive")
    @ResponseWrapper(localName = "receiveResponse", targetNamespace = "batchhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.batchhandling.ReceiveResponse")
    public DInventoryBatchReturnData receive(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") DMeasuredValue arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") DTimestamp arg4, @WebParam(name = "arg5", targetNamespace = "") String arg5, @WebParam(name = "arg6", targetNamespace = "") short arg6, @WebParam(name = "arg7", targetNamespace = "") DTrxInfo arg7)
        throws AlleviaServerException;

    // Like receive, with an extra String at arg2 ahead of the DMeasuredValue, which moves the
    // measured value to arg3 and the tail to arg5 to arg8. Three String parameters (arg2, arg4,
    // arg6) travel in one request.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "receiveMaterial", targetNamespace = "batchhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.batchhandling.ReceiveMaterial")
    @ResponseWrapper(localName = "receiveMaterialResponse", targetNamespace = "batchhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.batchhandling.ReceiveMaterialResponse")
    public DInventoryBatchReturnData receiveMaterial(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") DMeasuredValue arg3, @WebParam(name = "arg4", targetNamespace = "") String arg4, @WebParam(name = "arg5", targetNamespace = "") DTimestamp arg5, @WebParam(name = "arg6", targetNamespace = "") String arg6, @WebParam(name = "arg7", targetNamespace = "") short arg7, @WebParam(name = "arg8", targetNamespace = "") DTrxInfo arg8)
        throws AlleviaServerException;

    // Carries two short parameters: arg1 right after the leading long, and arg6 inside the tail.
    // Both are primitives, so an omitted element reaches the service as 0 rather than null. Two
    // Strings, arg2 and arg3, precede the tail at arg4 to arg7.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "removeInventoryBatchFromContainer", targetNamespace = "batchhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.batchhandling.RemoveInventoryBatchFromContainer")
    @ResponseWrapper(localName = "removeInventoryBatchFromContainerResponse", targetNamespace = "batchhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.batchhandling.RemoveInventoryBatchFromContainerResponse")
    public DInventoryBatchReturnData removeInventoryBatchFromContainer(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") short arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") DTimestamp arg4, @WebParam(name = "arg5", targetNamespace = "") String arg5, @WebParam(name = "arg6", targetNamespace = "") short arg6, @WebParam(name = "arg7", targetNamespace = "") DTrxInfo arg7)
        throws AlleviaServerException;

    // Sends a full DBatch as arg0, followed directly by the tail at arg1 to arg4, and returns a
    // DBatch. With five parameters, it ties with saveInventoryBatch for the shortest list among
    // operations that use the full tail.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "saveBatch", targetNamespace = "batchhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.batchhandling.SaveBatch")
    @ResponseWrapper(localName = "saveBatchResponse", targetNamespace = "batchhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.batchhandling.SaveBatchResponse")
    public DBatch saveBatch(@WebParam(name = "arg0", targetNamespace = "") DBatch arg0, @WebParam(name = "arg1", targetNamespace = "") DTimestamp arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") short arg3, @WebParam(name = "arg4", targetNamespace = "") DTrxInfo arg4)
        throws AlleviaServerException;

    // Same layout as saveBatch, but with a DInventoryBatch in and out. The arg0 object is
    // marshalled whole into the request, so the service works on its own copy and changes it makes
    // show up only in the returned object.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "saveInventoryBatch", targetNamespace = "batchhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.batchhandling.SaveInventoryBatch")
    @ResponseWrapper(localName = "saveInventoryBatchResponse", targetNamespace = "batchhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.batchhandling.SaveInventoryBatchResponse")
    public DInventoryBatch saveInventoryBatch(@WebParam(name = "arg0", targetNamespace = "") DInventoryBatch arg0, @WebParam(name = "arg1", targetNamespace = "") DTimestamp arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") short arg3, @WebParam(name = "arg4", targetNamespace = "") DTrxInfo arg4)
        throws AlleviaServerException;

    // Starts with a long and two Strings (arg1, arg2), then two DMeasuredValue arguments (arg3,
    // arg4) before the tail at arg5 to arg8. withdraw has this same type sequence and differs only
    // in its wrapper names.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "ship", targetNamespace = "batchhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.batchhandling.Ship")
    @ResponseWrapper(localName = "shipResponse", targetNamespace = "batchhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.batchhandling.ShipResponse")
    public DInventoryBatchReturnData ship(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") DMeasuredValue arg3, @WebParam(name = "arg4", targetNamespace = "") DMeasuredValue arg4, @WebParam(name = "arg5", targetNamespace = "") DTimestamp arg5, @WebParam(name = "arg6", targetNamespace = "") String arg6, @WebParam(name = "arg7", targetNamespace = "") short arg7, @WebParam(name = "arg8", targetNamespace = "") DTrxInfo arg8)
        throws AlleviaServerException;

    // Same seven parameters as completeReceive: two longs, a DMeasuredValue, then the tail at arg3
    // to arg6. Both return DInventoryBatchReturnData, so a client tells the results apart by which
    // method it called, not by their type.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "startReceive", targetNamespace = "batchhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.batchhandling.StartReceive")
    @ResponseWrapper(localName = "startReceiveResponse", targetNamespace = "batchhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.batchhandling.StartReceiveResponse")
    public DInventoryBatchReturnData startReceive(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") DMeasuredValue arg2, @WebParam(name = "arg3", targetNamespace = "") DTimestamp arg3, @WebParam(name = "arg4", targetNamespace = "") String arg4, @WebParam(name = "arg5", targetNamespace = "") short arg5, @WebParam(name = "arg6", targetNamespace = "") DTrxInfo arg6)
        throws AlleviaServerException;

    // Matches receiveMaterial except that the String before the timestamp is gone, so the tail
    // starts one slot earlier at arg4 and ends with the DTrxInfo at arg7.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "startReceiveMaterial", targetNamespace = "batchhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.batchhandling.StartReceiveMaterial")
    @ResponseWrapper(localName = "startReceiveMaterialResponse", targetNamespace = "batchhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.batchhandling.StartReceiveMaterialResponse")
    public DInventoryBatchReturnData startReceiveMaterial(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") DMeasuredValue arg3, @WebParam(name = "arg4", targetNamespace = "") DTimestamp arg4, @WebParam(name = "arg5", targetNamespace = "") String arg5, @WebParam(name = "arg6", targetNamespace = "") short arg6, @WebParam(name = "arg7", targetNamespace = "") DTrxInfo arg7)
        throws AlleviaServerException;

    // Identical to ship except that it takes one DMeasuredValue instead of two, which moves the
    // tail from arg5 to arg8 down to arg4 to arg7.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "startShip", targetNamespace = "batchhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.batchhandling.StartShip")
    @ResponseWrapper(localName = "startShipResponse", targetNamespace = "batchhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.batchhandling.StartShipResponse")
    public DInventoryBatchReturnData startShip(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") DMeasuredValue arg3, @WebParam(name = "arg4", targetNamespace = "") DTimestamp arg4, @WebParam(name = "arg5", targetNamespace = "") String arg5, @WebParam(name = "arg6", targetNamespace = "") short arg6, @WebParam(name = "arg7", targetNamespace = "") DTrxInfo arg7)
        throws AlleviaServerException;

    // Ten parameters: two longs, a DMeasuredValue, two Strings (arg3, arg4) and a third long at
    // arg5, then the tail at arg6 to arg9. With three long parameters, a positional mix-up among
    // arg0, arg1 and arg5 compiles without complaint.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "startTransfer", targetNamespace = "batchhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.batchhandling.StartTransfer")
    @ResponseWrapper(localName = "startTransferResponse", targetNamespace = "batchhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.batchhandling.StartTransferResponse")
    public DInventoryBatchReturnData startTransfer(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") DMeasuredValue arg2, @WebParam(name = "arg3", targetNamespace = "") String arg3, @WebParam(name = "arg4", targetNamespace = "") String arg4, @WebParam(name = "arg5", targetNamespace = "") long arg5, @WebParam(name = "arg6", targetNamespace = "") DTimestamp arg6, @WebParam(name = "arg7", targetNamespace = "") String arg7, @WebParam(name = "arg8", targetNamespace = "") short arg8, @WebParam(name = "arg9", targetNamespace = "") DTrxInfo arg9)
        throws AlleviaServerException;

    // Twelve parameters, arg0 to arg11: two longs, two DMeasuredValue, two Strings and two more
    // longs (arg6, arg7) before the tail at arg8 to arg11. Compared with transform, it has one
    // fewer DMeasuredValue and one fewer String.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "startTransform", targetNamespace = "batchhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.batchhandling.StartTransform")
    @ResponseWrapper(localName = "startTransformResponse", targetNamespace = "batchhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.batchhandling.StartTransformResponse")
    public DInventoryBatchReturnData startTransform(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") DMeasuredValue arg2, @WebParam(name = "arg3", targetNamespace = "") DMeasuredValue arg3, @WebParam(name = "arg4", targetNamespace = "") String arg4, @WebParam(name = "arg5", targetNamespace = "") String arg5, @WebParam(name = "arg6", targetNamespace = "") long arg6, @WebParam(name = "arg7", targetNamespace = "") long arg7, @WebParam(name = "arg8", targetNamespace = "") DTimestamp arg8, @WebParam(name = "arg9", targetNamespace = "") String arg9, @WebParam(name = "arg10", targetNamespace = "") short arg10, @WebParam(name = "arg11", targetNamespace = "") DTrxInfo arg11)
        throws AlleviaServerException;

    // Compared with startTransfer, it adds a second DMeasuredValue (arg3) and a third String
    // (arg6). That moves the trailing long to arg7 and the tail to arg8 to arg11, for twelve
    // parameters in all.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "transfer", targetNamespace = "batchhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.batchhandling.Transfer")
    @ResponseWrapper(localName = "transferResponse", targetNamespace = "batchhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.batchhandling.TransferResponse")
    public DInventoryBatchReturnData transfer(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") DMeasuredValue arg2, @WebParam(name = "arg3", targetNamespace = "") DMeasuredValue arg3, @WebParam(name = "arg4", targetNamespace = "") String arg4, @WebParam(name = "arg5", targetNamespace = "") String arg5, @WebParam(name = "arg6", targetNamespace = "") String arg6, @WebParam(name = "arg7", targetNamespace = "") long arg7, @WebParam(name = "arg8", targetNamespace = "") DTimestamp arg8, @WebParam(name = "arg9", targetNamespace = "") String arg9, @WebParam(name = "arg10", targetNamespace = "") short arg10, @WebParam(name = "arg11", targetNamespace = "") DTrxInfo arg11)
        throws AlleviaServerException;

    // Takes a DBatch and an array of DTransferSublotInfo, with each array entry written as its own
    // arg1 element. A String, a DMeasuredValue and a long (arg2 to arg4) follow, ahead of the tail
    // at arg5 to arg8.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "transferSublots", targetNamespace = "batchhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.batchhandling.TransferSublots")
    @ResponseWrapper(localName = "transferSublotsResponse", targetNamespace = "batchhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.batchhandling.TransferSublotsResponse")
    public DBatchReturnData transferSublots(@WebParam(name = "arg0", targetNamespace = "") DBatch arg0, @WebParam(name = "arg1", targetNamespace = "") DTransferSublotInfo[] arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") DMeasuredValue arg3, @WebParam(name = "arg4", targetNamespace = "") long arg4, @WebParam(name = "arg5", targetNamespace = "") DTimestamp arg5, @WebParam(name = "arg6", targetNamespace = "") String arg6, @WebParam(name = "arg7", targetNamespace = "") short arg7, @WebParam(name = "arg8", targetNamespace = "") DTrxInfo arg8)
        throws AlleviaServerException;

    // Same as transferSublots plus a short at arg5, which shifts every later element by one: the
    // DTimestamp moves from arg5 to arg6 and the DTrxInfo from arg8 to arg9. A request laid out
    // for one operation's positions therefore does not fit the other.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "transferSublotsVersion2", targetNamespace = "batchhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.batchhandling.TransferSublotsVersion2")
    @ResponseWrapper(localName = "transferSublotsVersion2Response", targetNamespace = "batchhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.batchhandling.TransferSublotsVersion2Response")
    public DBatchReturnData transferSublotsVersion2(@WebParam(name = "arg0", targetNamespace = "") DBatch arg0, @WebParam(name = "arg1", targetNamespace = "") DTransferSublotInfo[] arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") DMeasuredValue arg3, @WebParam(name = "arg4", targetNamespace = "") long arg4, @WebParam(name = "arg5", targetNamespace = "") short arg5, @WebParam(name = "arg6", targetNamespace = "") DTimestamp arg6, @WebParam(name = "arg7", targetNamespace = "") String arg7, @WebParam(name = "arg8", targetNamespace = "") short arg8, @WebParam(name = "arg9", targetNamespace = "") DTrxInfo arg9)
        throws AlleviaServerException;

    // The longest list in the interface, fourteen parameters from arg0 to arg13: two longs, three
    // DMeasuredValue (arg2 to arg4), three Strings (arg5 to arg7), two more longs (arg8, arg9),
    // then the tail at arg10 to arg13.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "transform", targetNamespace = "batchhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.batchhandling.Transform")
    @ResponseWrapper(localName = "transformResponse", targetNamespace = "batchhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.batchhandling.TransformResponse")
    public DInventoryBatchReturnData transform(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") DMeasuredValue arg2, @WebParam(name = "arg3", targetNamespace = "") DMeasuredValue arg3, @WebParam(name = "arg4", targetNamespace = "") DMeasuredValue arg4, @WebParam(name = "arg5", targetNamespace = "") String arg5, @WebParam(name = "arg6", targetNamespace = "") String arg6, @WebParam(name = "arg7", targetNamespace = "") String arg7, @WebParam(name = "arg8", targetNamespace = "") long arg8, @WebParam(name = "arg9", targetNamespace = "") long arg9, @WebParam(name = "arg10", targetNamespace = "") DTimestamp arg10, @WebParam(name = "arg11", targetNamespace = "") String arg11, @WebParam(name = "arg12", targetNamespace = "") short arg12, @WebParam(name = "arg13", targetNamespace = "") DTrxInfo arg13)
        throws AlleviaServerException;

    // Shares its type sequence with ship: a long, two Strings, two DMeasuredValue and the tail at
    // arg5 to arg8. On the wire, only the withdraw and withdrawResponse wrapper names separate the
    // two calls.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "withdraw", targetNamespace = "batchhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.batchhandling.Withdraw")
    @ResponseWrapper(localName = "withdrawResponse", targetNamespace = "batchhandling.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.batchhandling.WithdrawResponse")
    public DInventoryBatchReturnData withdraw(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") String arg1, @WebParam(name = "arg2", targetNamespace = "") String arg2, @WebParam(name = "arg3", targetNamespace = "") DMeasuredValue arg3, @WebParam(name = "arg4", targetNamespace = "") DMeasuredValue arg4, @WebParam(name = "arg5", targetNamespace = "") DTimestamp arg5, @WebParam(name = "arg6", targetNamespace = "") String arg6, @WebParam(name = "arg7", targetNamespace = "") short arg7, @WebParam(name = "arg8", targetNamespace = "") DTrxInfo arg8)
        throws AlleviaServerException;
}
