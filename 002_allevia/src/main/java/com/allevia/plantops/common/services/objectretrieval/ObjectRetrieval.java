/*
 * Declares the remote read interface of a SOAP web service. Each method is one document/literal
 * wrapped operation: its arguments travel as unqualified child elements arg0, arg1 and so on
 * inside a request bean, and its result comes back as an unqualified "return" element inside a
 * response bean. The operations fetch data objects by a numeric key, by a name, by a DFilter, or
 * only count or test for them. Every one takes a DReadInfo as its last argument and declares the
 * same checked server exception, which JAX-WS maps to a SOAP fault. Servers and client proxies
 * both bind to this interface, so its annotation strings fix the wire contract.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DATDefinition;
import com.allevia.plantops.common.dataobjects.DATRow;
import com.allevia.plantops.common.dataobjects.DAccount;
import com.allevia.plantops.common.dataobjects.DAttribute;
import com.allevia.plantops.common.dataobjects.DBlobData;
import com.allevia.plantops.common.dataobjects.DBom;
import com.allevia.plantops.common.dataobjects.DBomItem;
import com.allevia.plantops.common.dataobjects.DBox;
import com.allevia.plantops.common.dataobjects.DBoxContents;
import com.allevia.plantops.common.dataobjects.DCarrier;
import com.allevia.plantops.common.dataobjects.DChecklistDefinition;
import com.allevia.plantops.common.dataobjects.DChecklistInstance;
import com.allevia.plantops.common.dataobjects.DConsumedPart;
import com.allevia.plantops.common.dataobjects.DDCSDefinition;
import com.allevia.plantops.common.dataobjects.DDCSInstance;
import com.allevia.plantops.common.dataobjects.DDataSet;
import com.allevia.plantops.common.dataobjects.DDefectRepairEntry;
import com.allevia.plantops.common.dataobjects.DEquipment;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DFlowLot;
import com.allevia.plantops.common.dataobjects.DForm;
import com.allevia.plantops.common.dataobjects.DGeneric;
import com.allevia.plantops.common.dataobjects.DHierarchy;
import com.allevia.plantops.common.dataobjects.DLibrary;
import com.allevia.plantops.common.dataobjects.DList;
import com.allevia.plantops.common.dataobjects.DLocale;
import com.allevia.plantops.common.dataobjects.DLocation;
import com.allevia.plantops.common.dataobjects.DLot;
import com.allevia.plantops.common.dataobjects.DMessagePack;
import com.allevia.plantops.common.dataobjects.DNamedFilter;
import com.allevia.plantops.common.dataobjects.DPart;
import com.allevia.plantops.common.dataobjects.DPartQuantityOnHand;
import com.allevia.plantops.common.dataobjects.DPersistentObject;
import com.allevia.plantops.common.dataobjects.DProductionLine;
import com.allevia.plantops.common.dataobjects.DProductionQueue;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DResourceCondition;
import com.allevia.plantops.common.dataobjects.DResourceObjectHistory;
import com.allevia.plantops.common.dataobjects.DResourceRoute;
import com.allevia.plantops.common.dataobjects.DRoute;
import com.allevia.plantops.common.dataobjects.DRouteOperation;
import com.allevia.plantops.common.dataobjects.DRouteQueue;
import com.allevia.plantops.common.dataobjects.DRouteStep;
import com.allevia.plantops.common.dataobjects.DRuntimeBom;
import com.allevia.plantops.common.dataobjects.DRuntimeBomItem;
import com.allevia.plantops.common.dataobjects.DStation;
import com.allevia.plantops.common.dataobjects.DTestDefinition;
import com.allevia.plantops.common.dataobjects.DTestInstance;
import com.allevia.plantops.common.dataobjects.DTestResult;
import com.allevia.plantops.common.dataobjects.DTrackedObjectQueueHistory;
import com.allevia.plantops.common.dataobjects.DTrackedObjectStepHistory;
import com.allevia.plantops.common.dataobjects.DUDADefinition;
import com.allevia.plantops.common.dataobjects.DUnit;
import com.allevia.plantops.common.dataobjects.DUser;
import com.allevia.plantops.common.dataobjects.DUserGroup;
import com.allevia.plantops.common.dataobjects.DUserSequence;
import com.allevia.plantops.common.dataobjects.DUserSequenceValue;
import com.allevia.plantops.common.dataobjects.DWorkCenter;
import com.allevia.plantops.common.dataobjects.DWorkFlow;
import com.allevia.plantops.common.dataobjects.DWorkInstruction;
import com.allevia.plantops.common.dataobjects.DWorkOrder;
import com.allevia.plantops.common.dataobjects.DWorkOrderItem;
import com.allevia.plantops.common.dataobjects.DXRefResults;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * The name becomes the WSDL port type and the namespace is the package name reversed. Clients
 * match operations by these qualified names, so changing either string breaks existing callers.
 * Every RequestWrapper and ResponseWrapper below repeats the same namespace, so all of them must
 * change together with this one.
 */
@WebService(
    targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
    name = "ObjectRetrieval"
)
@XmlSeeAlso(
    {
        // XmlSeeAlso adds three JAXB ObjectFactory classes to the binding context: one for the
        // data objects, one for the exceptions package, and the unqualified one, which Java
        // resolves to the ObjectFactory in this interface's own package because it is neither
        // imported nor qualified. Removing one leaves its element types unknown to the JAXB
        // context that marshals these messages.
        com.allevia.plantops.common.dataobjects.ObjectFactory.class,
        com.allevia.plantops.common.exceptions.ObjectFactory.class,
        ObjectFactory.class
    }
)
public interface ObjectRetrieval {

    // getFlowLotByKey sends a long arg0, a short arg1 and the DReadInfo as arg2, and answers with
    // one DFlowLot. The same short sits at arg1 in getFlowLotByName and getFlowLots, but
    // getFlowLotCount takes none. Being primitives, arg0 and arg1 can never be null, so a caller
    // must always supply both values, even if that value is zero.
    @WebMethod
    @RequestWrapper(
        localName = "getFlowLotByKey",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetFlowLotByKey"
    )
    @ResponseWrapper(
        localName = "getFlowLotByKeyResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetFlowLotByKeyResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DFlowLot getFlowLotByKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        short arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DReadInfo arg2)
        throws AlleviaServerException
    ;

    // getChildLocations takes a single long arg0 and returns an array of DLocation, each sent as a
    // repeated return element. Unlike getLocations, which uses a DFilter, this lookup is driven
    // only by the number in arg0. getLocationByKey uses the same shape but returns one DLocation
    // instead of an array.
    @WebMethod
    @RequestWrapper(
        localName = "getChildLocations",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetChildLocations"
    )
    @ResponseWrapper(
        localName = "getChildLocationsResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetChildLocationsResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DLocation[] getChildLocations(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getCheckoutATDefinitionByKey has exactly the same Java signature as getATDefinitionByKey: a
    // long, a DReadInfo and one DATDefinition back. Only the operation and wrapper names tell the
    // two apart on the wire, so a client proxy that points its request bean at the wrong class
    // silently calls the other operation.
    @WebMethod
    @RequestWrapper(
        localName = "getCheckoutATDefinitionByKey",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetCheckoutATDefinitionByKey"
    )
    @ResponseWrapper(
        localName = "getCheckoutATDefinitionByKeyResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetCheckoutATDefinitionByKeyResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DATDefinition getCheckoutATDefinitionByKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getResourceConditionByKey maps a long arg0 to one DResourceCondition. It sits beside
    // getResourceConditionByName, which takes a String instead, beside
    // getCheckoutResourceConditionByKey, which has the same shape, and beside
    // getResourceConditions, which takes a DFilter. The four operations are separate, and each has
    // its own pair of wrapper beans.
    @WebMethod
    @RequestWrapper(
        localName = "getResourceConditionByKey",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetResourceConditionByKey"
    )
    @ResponseWrapper(
        localName = "getResourceConditionByKeyResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetResourceConditionByKeyResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DResourceCondition getResourceConditionByKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getAccounts puts a DFilter at arg0 and the DReadInfo at arg1, and returns DAccount elements.
    // Both arguments are object types, so a Java caller can pass null for either. What the server
    // does with a null filter is not fixed by this signature, so callers should not rely on it.
    @WebMethod
    @RequestWrapper(
        localName = "getAccounts",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetAccounts"
    )
    @ResponseWrapper(
        localName = "getAccountsResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetAccountsResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DAccount[] getAccounts(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getResourceRouteByKey sends a long and returns one DResourceRoute. Its siblings
    // getResourceRouteByName, getCheckoutResourceRouteByKey and getResourceRoutes return the same
    // type, so a client handling DResourceRoute can reuse one result path for all four operations.
    @WebMethod
    @RequestWrapper(
        localName = "getResourceRouteByKey",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetResourceRouteByKey"
    )
    @ResponseWrapper(
        localName = "getResourceRouteByKeyResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetResourceRouteByKeyResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DResourceRoute getResourceRouteByKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getProductionLineByKey: the long key is arg0 and the result is one DProductionLine. The
    // element names come from WebParam, not from the Java parameter names, so renaming a parameter
    // in Java changes nothing on the wire. Changing a WebParam name string, however, breaks
    // clients that send arg0.
    @WebMethod
    @RequestWrapper(
        localName = "getProductionLineByKey",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetProductionLineByKey"
    )
    @ResponseWrapper(
        localName = "getProductionLineByKeyResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetProductionLineByKeyResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DProductionLine getProductionLineByKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getLocationByName swaps the long key of getLocationByKey for a String arg0, and both return
    // one DLocation. A String can be null on the Java side. An empty string is still a present
    // element on the wire, while a null one is usually left out, so the server can see these as
    // two different requests.
    @WebMethod
    @RequestWrapper(
        localName = "getLocationByName",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetLocationByName"
    )
    @ResponseWrapper(
        localName = "getLocationByNameResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetLocationByNameResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DLocation getLocationByName(
        @WebParam(name = "arg0", targetNamespace = "")
        String arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getGroupByKey returns one DUserGroup for a long arg0. getGroupByName reaches the same type
    // through a String, and getGroups through a DFilter. All three share the two-argument layout
    // whose last element is arg1 of type DReadInfo.
    @WebMethod
    @RequestWrapper(
        localName = "getGroupByKey",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetGroupByKey"
    )
    @ResponseWrapper(
        localName = "getGroupByKeyResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetGroupByKeyResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DUserGroup getGroupByKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getTestInstanceCount returns a Java long, so the count travels as an xs:long return element
    // and can go up to 9,223,372,036,854,775,807. It takes the same DFilter-then-DReadInfo pair as
    // getTestInstances, which lets a caller size a result before asking for the DTestInstance
    // array itself.
    @WebMethod
    @RequestWrapper(
        localName = "getTestInstanceCount",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetTestInstanceCount"
    )
    @ResponseWrapper(
        localName = "getTestInstanceCountResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetTestInstanceCountResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public long getTestInstanceCount(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getDCSInstanceBlobs is one of two operations with a long array at arg0, followed by a short,
    // a boolean and the DReadInfo; getATRowBlobs has the identical layout. The long array goes out
    // as repeated arg0 elements. Each DBlobData comes back as a repeated return element, so a
    // large key array can make both the request and the response large.
    @WebMethod
    @RequestWrapper(
        localName = "getDCSInstanceBlobs",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetDCSInstanceBlobs"
    )
    @ResponseWrapper(
        localName = "getDCSInstanceBlobsResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetDCSInstanceBlobsResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DBlobData[] getDCSInstanceBlobs(
        @WebParam(name = "arg0", targetNamespace = "")
        long[] arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        short arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        boolean arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DReadInfo arg3)
        throws AlleviaServerException
    ;

    // getCarrierByName: String arg0 in, one DCarrier out. getCarrierByKey is the long-keyed twin.
    // Several other operations also return DCarrier: getCarriersByCarrierClassKey,
    // getCarriersAtLocation and getCarriers return arrays of it.
    @WebMethod
    @RequestWrapper(
        localName = "getCarrierByName",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetCarrierByName"
    )
    @ResponseWrapper(
        localName = "getCarrierByNameResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetCarrierByNameResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DCarrier getCarrierByName(
        @WebParam(name = "arg0", targetNamespace = "")
        String arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getDCSDefinitions is the filter-driven list form for DDCSDefinition. The by-key, by-name and
    // checkout-by-key forms each return one object. Here the result is an array, and an empty one
    // marshals to no return element at all.
    @WebMethod
    @RequestWrapper(
        localName = "getDCSDefinitions",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetDCSDefinitions"
    )
    @ResponseWrapper(
        localName = "getDCSDefinitionsResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetDCSDefinitionsResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DDCSDefinition[] getDCSDefinitions(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getEquipmentsByEquipmentClassKey takes one long and returns DEquipment elements. It is one
    // of four ways to get equipment in bulk: this one, getEquipment with a DFilter,
    // getEquipmentsAtLocation with a long and a boolean, and the single-object getEquipmentByKey
    // and getEquipmentByName.
    @WebMethod
    @RequestWrapper(
        localName = "getEquipmentsByEquipmentClassKey",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetEquipmentsByEquipmentClassKey"
    )
    @ResponseWrapper(
        localName = "getEquipmentsByEquipmentClassKeyResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetEquipmentsByEquipmentClassKeyResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DEquipment[] getEquipmentsByEquipmentClassKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getLibraries, with a DFilter and a DReadInfo, returns DLibrary elements. The JAX-WS runtime
    // builds the GetLibraries request bean from these two arguments in declared order. Reordering
    // the Java parameters therefore moves the filter from arg0 to arg1 and breaks older clients.
    @WebMethod
    @RequestWrapper(
        localName = "getLibraries",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetLibraries"
    )
    @ResponseWrapper(
        localName = "getLibrariesResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetLibrariesResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DLibrary[] getLibraries(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getTestResultByKey is the only single-object operation for DTestResult. The three array
    // forms are getTestResults, getTestResultsByFilter and getTestResultsByTestInstanceKey. The
    // long at arg0 must always be present, because a primitive long has no null.
    @WebMethod
    @RequestWrapper(
        localName = "getTestResultByKey",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetTestResultByKey"
    )
    @ResponseWrapper(
        localName = "getTestResultByKeyResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetTestResultByKeyResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DTestResult getTestResultByKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getWorkCenterByName looks up one DWorkCenter through a String. getWorkCenterByKey,
    // getWorkCenters and getWorkCentersByWorkCenterClassKey return the same type from a long key,
    // a DFilter and a class long respectively.
    @WebMethod
    @RequestWrapper(
        localName = "getWorkCenterByName",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetWorkCenterByName"
    )
    @ResponseWrapper(
        localName = "getWorkCenterByNameResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetWorkCenterByNameResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DWorkCenter getWorkCenterByName(
        @WebParam(name = "arg0", targetNamespace = "")
        String arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getLots has three arguments: a DFilter at arg0, a short at arg1 and the DReadInfo at arg2.
    // The short sits in the same slot as in getLotByKey and getLotByName, but getLotCount with the
    // same filter takes no short. That means a count and a list are not guaranteed to cover the
    // same objects when the short narrows the list.
    @WebMethod
    @RequestWrapper(
        localName = "getLots",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetLots"
    )
    @ResponseWrapper(
        localName = "getLotsResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetLotsResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DLot[] getLots(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        short arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DReadInfo arg2)
        throws AlleviaServerException
    ;

    // getBoxes follows the same DFilter-short-DReadInfo layout as getLots, getFlowLots, getUnits
    // and getWorkOrders. getBoxCount drops the short. getBoxByKey and getBoxByName take the short
    // in second position, as this method does.
    @WebMethod
    @RequestWrapper(
        localName = "getBoxes",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetBoxes"
    )
    @ResponseWrapper(
        localName = "getBoxesResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetBoxesResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DBox[] getBoxes(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        short arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DReadInfo arg2)
        throws AlleviaServerException
    ;

    // getGenericByName maps a String to one DGeneric. getGenericByKey, getCheckoutGenericByKey and
    // getGenerics are its companions. All declare the same server exception, which becomes a SOAP
    // fault detail that the client-side proxy turns back into that exception.
    @WebMethod
    @RequestWrapper(
        localName = "getGenericByName",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetGenericByName"
    )
    @ResponseWrapper(
        localName = "getGenericByNameResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetGenericByNameResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DGeneric getGenericByName(
        @WebParam(name = "arg0", targetNamespace = "")
        String arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getListByKey: long arg0 to one DList. getCheckoutListByKey has the same Java signature but
    // is a separate operation with its own wrapper beans. getListByName and getLists complete the
    // DList family.
    @WebMethod
    @RequestWrapper(
        localName = "getListByKey",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetListByKey"
    )
    @ResponseWrapper(
        localName = "getListByKeyResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetListByKeyResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DList getListByKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getLotCount counts with a DFilter and returns a long. It has no short argument, unlike
    // getLots. Because the result is a primitive long, the response always carries a value: an
    // empty match comes back as zero, not as a missing element.
    @WebMethod
    @RequestWrapper(
        localName = "getLotCount",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetLotCount"
    )
    @ResponseWrapper(
        localName = "getLotCountResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetLotCountResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public long getLotCount(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getHierarchyByName: String in, one DHierarchy out. DHierarchy is also returned by
    // getHierarchyByKey, getCheckoutHierarchyByKey and getHierarchies. Only the name-based lookup
    // can receive a null argument from Java.
    @WebMethod
    @RequestWrapper(
        localName = "getHierarchyByName",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetHierarchyByName"
    )
    @ResponseWrapper(
        localName = "getHierarchyByNameResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetHierarchyByNameResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DHierarchy getHierarchyByName(
        @WebParam(name = "arg0", targetNamespace = "")
        String arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getRouteOperationByKey returns one DRouteOperation for a long arg0.
    // getCheckoutRouteOperationByKey, getRouteOperationByName and getRouteOperations cover the
    // same type. The response bean class is GetRouteOperationByKeyResponse in this package, and
    // its field carries the result.
    @WebMethod
    @RequestWrapper(
        localName = "getRouteOperationByKey",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetRouteOperationByKey"
    )
    @ResponseWrapper(
        localName = "getRouteOperationByKeyResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetRouteOperationByKeyResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DRouteOperation getRouteOperationByKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getRouteOperations takes a DFilter and returns DRouteOperation elements. A Java caller
    // receiving an array from a wrapped JAXB response should treat null and an empty array alike,
    // because zero return elements can unmarshal as either.
    @WebMethod
    @RequestWrapper(
        localName = "getRouteOperations",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetRouteOperations"
    )
    @ResponseWrapper(
        localName = "getRouteOperationsResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetRouteOperationsResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DRouteOperation[] getRouteOperations(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getGenerics returns the DGeneric array for a DFilter. Its request wrapper localName,
    // getGenerics, and its response localName, getGenericsResponse, follow the rule used
    // throughout: the method name, and the method name with Response appended.
    @WebMethod
    @RequestWrapper(
        localName = "getGenerics",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetGenerics"
    )
    @ResponseWrapper(
        localName = "getGenericsResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetGenericsResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DGeneric[] getGenerics(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getATRowCount returns a long for a DFilter. It pairs with getATRows, which takes the same
    // filter plus a boolean at arg1 and returns DATRow elements. The boolean has no counterpart
    // here, so a count and a fetch with the same filter may differ when that flag narrows the
    // rows.
    @WebMethod
    @RequestWrapper(
        localName = "getATRowCount",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetATRowCount"
    )
    @ResponseWrapper(
        localName = "getATRowCountResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetATRowCountResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public long getATRowCount(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getWorkFlowByName: String arg0, one DWorkFlow back. getWorkFlowByKey and getWorkFlows are
    // its long-keyed and filter-based partners.
    @WebMethod
    @RequestWrapper(
        localName = "getWorkFlowByName",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetWorkFlowByName"
    )
    @ResponseWrapper(
        localName = "getWorkFlowByNameResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetWorkFlowByNameResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DWorkFlow getWorkFlowByName(
        @WebParam(name = "arg0", targetNamespace = "")
        String arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getProductionQueues: DFilter in, DProductionQueue array out. getProductionQueueByKey and
    // getProductionQueueByName return one queue each. No count operation for this type is declared
    // on the interface.
    @WebMethod
    @RequestWrapper(
        localName = "getProductionQueues",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetProductionQueues"
    )
    @ResponseWrapper(
        localName = "getProductionQueuesResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetProductionQueuesResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DProductionQueue[] getProductionQueues(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getCrossReferences takes a short first and a long second, unlike getATRowCrossReferences,
    // which takes two longs. Both return one DXRefResults. The short at arg0 means the caller must
    // always choose a value for it, because the primitive cannot be left empty.
    @WebMethod
    @RequestWrapper(
        localName = "getCrossReferences",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetCrossReferences"
    )
    @ResponseWrapper(
        localName = "getCrossReferencesResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetCrossReferencesResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DXRefResults getCrossReferences(
        @WebParam(name = "arg0", targetNamespace = "")
        short arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        long arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DReadInfo arg2)
        throws AlleviaServerException
    ;

    // getCheckoutFormByKey: long key, one DForm. It has the same signature as getFormByKey, so the
    // operation name alone decides which server method runs. getFormByName and getForms are the
    // other DForm operations.
    @WebMethod
    @RequestWrapper(
        localName = "getCheckoutFormByKey",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetCheckoutFormByKey"
    )
    @ResponseWrapper(
        localName = "getCheckoutFormByKeyResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetCheckoutFormByKeyResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DForm getCheckoutFormByKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // isPartEffective takes two Strings, arg0 and arg1, and returns a primitive boolean. Because
    // the two parameters share a type, swapping them in a call compiles cleanly but sends each
    // value under the other element name. isPartCurrent has exactly the same signature, so the
    // same care applies there.
    @WebMethod
    @RequestWrapper(
        localName = "isPartEffective",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.IsPartEffective"
    )
    @ResponseWrapper(
        localName = "isPartEffectiveResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.IsPartEffectiveResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public boolean isPartEffective(
        @WebParam(name = "arg0", targetNamespace = "")
        String arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        String arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DReadInfo arg2)
        throws AlleviaServerException
    ;

    // getWorkOrderItems: DFilter in, DWorkOrderItem array out. Unlike getWorkOrders, it takes no
    // short argument, so it is a plain two-argument filter call.
    @WebMethod
    @RequestWrapper(
        localName = "getWorkOrderItems",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetWorkOrderItems"
    )
    @ResponseWrapper(
        localName = "getWorkOrderItemsResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetWorkOrderItemsResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DWorkOrderItem[] getWorkOrderItems(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getLists returns every DList that the DFilter selects, as repeated return elements. The
    // request bean GetLists holds the filter as arg0 and the DReadInfo as arg1.
    @WebMethod
    @RequestWrapper(
        localName = "getLists",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetLists"
    )
    @ResponseWrapper(
        localName = "getListsResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetListsResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DList[] getLists(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getUnitByKey has the long-short-DReadInfo layout shared with getFlowLotByKey, getLotByKey,
    // getBoxByKey and getWorkOrderByKey. getUnits uses the same short at arg1 with a DFilter at
    // arg0, but getUnitCount takes no short.
    @WebMethod
    @RequestWrapper(
        localName = "getUnitByKey",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetUnitByKey"
    )
    @ResponseWrapper(
        localName = "getUnitByKeyResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetUnitByKeyResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DUnit getUnitByKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        short arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DReadInfo arg2)
        throws AlleviaServerException
    ;

    // getProductionLines: DFilter in, DProductionLine array out. Its single-object partners are
    // getProductionLineByKey with a long and getProductionLineByName with a String.
    @WebMethod
    @RequestWrapper(
        localName = "getProductionLines",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetProductionLines"
    )
    @ResponseWrapper(
        localName = "getProductionLinesResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetProductionLinesResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DProductionLine[] getProductionLines(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // hasDCSInstanceData takes a String arg0 and returns a primitive boolean, so the response
    // always carries true or false, never an absent value. hasATRowData has the same
    // String-to-boolean shape as a separate operation.
    @WebMethod
    @RequestWrapper(
        localName = "hasDCSInstanceData",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.HasDCSInstanceData"
    )
    @ResponseWrapper(
        localName = "hasDCSInstanceDataResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.HasDCSInstanceDataResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public boolean hasDCSInstanceData(
        @WebParam(name = "arg0", targetNamespace = "")
        String arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getContainerBoxHistory takes a long at arg0 and a String at arg1 and returns
    // DTrackedObjectStepHistory elements. getTotalHistory has the identical signature and return
    // type, so only the operation name keeps the two apart. getContainerBoxes takes the same
    // long-and-String pair but returns DBox.
    @WebMethod
    @RequestWrapper(
        localName = "getContainerBoxHistory",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetContainerBoxHistory"
    )
    @ResponseWrapper(
        localName = "getContainerBoxHistoryResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetContainerBoxHistoryResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DTrackedObjectStepHistory[] getContainerBoxHistory(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        String arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DReadInfo arg2)
        throws AlleviaServerException
    ;

    // getTestResults and getTestResultsByFilter have identical Java signatures (a DFilter and a
    // DReadInfo returning DTestResult elements) but are separate operations with separate
    // wrappers. A change to one does not touch the other.
    @WebMethod
    @RequestWrapper(
        localName = "getTestResults",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetTestResults"
    )
    @ResponseWrapper(
        localName = "getTestResultsResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetTestResultsResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DTestResult[] getTestResults(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getCheckoutTestDefinitionByKey: long in, one DTestDefinition out. getTestDefinitionByKey has
    // the same signature under a different operation name. getTestDefinitionByName and
    // getTestDefinitions complete the set.
    @WebMethod
    @RequestWrapper(
        localName = "getCheckoutTestDefinitionByKey",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetCheckoutTestDefinitionByKey"
    )
    @ResponseWrapper(
        localName = "getCheckoutTestDefinitionByKeyResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetCheckoutTestDefinitionByKeyResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DTestDefinition getCheckoutTestDefinitionByKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getDefectRepairEntryByKey returns one DDefectRepairEntry for a long.
    // getDefectRepairEntriesByTestInstanceKey also takes a single long but returns an array, and
    // getDefectRepairEntries uses a DFilter.
    @WebMethod
    @RequestWrapper(
        localName = "getDefectRepairEntryByKey",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetDefectRepairEntryByKey"
    )
    @ResponseWrapper(
        localName = "getDefectRepairEntryByKeyResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetDefectRepairEntryByKeyResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DDefectRepairEntry getDefectRepairEntryByKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getEquipmentByName looks up one DEquipment through a String. Its long-keyed twin is
    // getEquipmentByKey. A null String from Java is a different request on the wire from an empty
    // one.
    @WebMethod
    @RequestWrapper(
        localName = "getEquipmentByName",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetEquipmentByName"
    )
    @ResponseWrapper(
        localName = "getEquipmentByNameResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetEquipmentByNameResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DEquipment getEquipmentByName(
        @WebParam(name = "arg0", targetNamespace = "")
        String arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getForms: DFilter in, DForm array out. getFormByName is the only DForm operation that
    // carries an int, at arg1. This list call has no such argument.
    @WebMethod
    @RequestWrapper(
        localName = "getForms",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetForms"
    )
    @ResponseWrapper(
        localName = "getFormsResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetFormsResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DForm[] getForms(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getUsers returns DUser elements for a DFilter. getUserByKey and getUserByName fetch one
    // DUser each. getGroups is the parallel bulk call for DUserGroup.
    @WebMethod
    @RequestWrapper(
        localName = "getUsers",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetUsers"
    )
    @ResponseWrapper(
        localName = "getUsersResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetUsersResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DUser[] getUsers(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getCheckoutNamedFilterByKey: long in, one DNamedFilter out. getNamedFilterByKey has the same
    // signature under its own operation name. getNamedFilterByName and getNamedFilters return the
    // same type from a String and a DFilter.
    @WebMethod
    @RequestWrapper(
        localName = "getCheckoutNamedFilterByKey",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetCheckoutNamedFilterByKey"
    )
    @ResponseWrapper(
        localName = "getCheckoutNamedFilterByKeyResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetCheckoutNamedFilterByKeyResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DNamedFilter getCheckoutNamedFilterByKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getPartQuantityOnHandAtLocation has four arguments: a long arg0, two Strings at arg1 and
    // arg2, and the DReadInfo at arg3. The two Strings can be swapped by mistake without a compile
    // error. The result is an array of DPartQuantityOnHand, sent as repeated return elements.
    @WebMethod
    @RequestWrapper(
        localName = "getPartQuantityOnHandAtLocation",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetPartQuantityOnHandAtLocation"
    )
    @ResponseWrapper(
        localName = "getPartQuantityOnHandAtLocationResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetPartQuantityOnHandAtLocationResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DPartQuantityOnHand[] getPartQuantityOnHandAtLocation(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        String arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DReadInfo arg3)
        throws AlleviaServerException
    ;

    // getFlowLotByName mirrors getFlowLotByKey with a String in place of the long, and keeps the
    // short at arg1. Both return one DFlowLot, and both request beans carry three fields.
    @WebMethod
    @RequestWrapper(
        localName = "getFlowLotByName",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetFlowLotByName"
    )
    @ResponseWrapper(
        localName = "getFlowLotByNameResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetFlowLotByNameResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DFlowLot getFlowLotByName(
        @WebParam(name = "arg0", targetNamespace = "")
        String arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        short arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DReadInfo arg2)
        throws AlleviaServerException
    ;

    // getRuntimeBomByKey: long key, one DRuntimeBom. getRuntimeBoms lists by filter and
    // getRuntimeBomCount counts by the same filter. getRuntimeBomItems returns DRuntimeBomItem, a
    // different type.
    @WebMethod
    @RequestWrapper(
        localName = "getRuntimeBomByKey",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetRuntimeBomByKey"
    )
    @ResponseWrapper(
        localName = "getRuntimeBomByKeyResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetRuntimeBomByKeyResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DRuntimeBom getRuntimeBomByKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getTestResultsByFilter takes a DFilter and returns DTestResult elements, with the same shape
    // as getTestResults. Its wrapper classes, GetTestResultsByFilter and
    // GetTestResultsByFilterResponse, are distinct from those of getTestResults, so the two
    // operations marshal independently.
    @WebMethod
    @RequestWrapper(
        localName = "getTestResultsByFilter",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetTestResultsByFilter"
    )
    @ResponseWrapper(
        localName = "getTestResultsByFilterResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetTestResultsByFilterResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DTestResult[] getTestResultsByFilter(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getTotalHistory: long arg0, String arg1, DReadInfo arg2, returning DTrackedObjectStepHistory
    // elements. getContainerBoxHistory has the exact same signature, and
    // getTrackedObjectStepHistories returns the same element type from a DFilter.
    @WebMethod
    @RequestWrapper(
        localName = "getTotalHistory",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetTotalHistory"
    )
    @ResponseWrapper(
        localName = "getTotalHistoryResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetTotalHistoryResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DTrackedObjectStepHistory[] getTotalHistory(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        String arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DReadInfo arg2)
        throws AlleviaServerException
    ;

    // getDCSDefinitionByKey returns one DDCSDefinition for a long. The same type comes back from
    // getDCSDefinitionByName, getCheckoutDCSDefinitionByKey and, as an array, from
    // getDCSDefinitions.
    @WebMethod
    @RequestWrapper(
        localName = "getDCSDefinitionByKey",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetDCSDefinitionByKey"
    )
    @ResponseWrapper(
        localName = "getDCSDefinitionByKeyResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetDCSDefinitionByKeyResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DDCSDefinition getDCSDefinitionByKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getWorkCentersByWorkCenterClassKey maps one long to an array of DWorkCenter. It has the same
    // shape as getEquipmentsByEquipmentClassKey, getCarriersByCarrierClassKey and
    // getPartsByPartClassKey, each of which returns its own element type.
    @WebMethod
    @RequestWrapper(
        localName = "getWorkCentersByWorkCenterClassKey",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetWorkCentersByWorkCenterClassKey"
    )
    @ResponseWrapper(
        localName = "getWorkCentersByWorkCenterClassKeyResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetWorkCentersByWorkCenterClassKeyResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DWorkCenter[] getWorkCentersByWorkCenterClassKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getFlowLotCount takes a DFilter and returns a long. Unlike getFlowLots, it takes no short,
    // so the count is computed from the filter and the DReadInfo alone.
    @WebMethod
    @RequestWrapper(
        localName = "getFlowLotCount",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetFlowLotCount"
    )
    @ResponseWrapper(
        localName = "getFlowLotCountResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetFlowLotCountResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public long getFlowLotCount(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getMessagePackByKey returns one DMessagePack for a long arg0. getMessagePackByName and
    // getMessagePacks are the String and DFilter forms of the same retrieval.
    @WebMethod
    @RequestWrapper(
        localName = "getMessagePackByKey",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetMessagePackByKey"
    )
    @ResponseWrapper(
        localName = "getMessagePackByKeyResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetMessagePackByKeyResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DMessagePack getMessagePackByKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getResourceConditionByName: String arg0, one DResourceCondition out. It and
    // getResourceConditionByKey differ only in the schema type of arg0, xs:string against xs:long.
    @WebMethod
    @RequestWrapper(
        localName = "getResourceConditionByName",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetResourceConditionByName"
    )
    @ResponseWrapper(
        localName = "getResourceConditionByNameResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetResourceConditionByNameResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DResourceCondition getResourceConditionByName(
        @WebParam(name = "arg0", targetNamespace = "")
        String arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getTestDefinitionByName maps a String to one DTestDefinition. It takes no int argument,
    // unlike getLibraryByName and getFormByName, so its request bean has two fields, not three.
    @WebMethod
    @RequestWrapper(
        localName = "getTestDefinitionByName",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetTestDefinitionByName"
    )
    @ResponseWrapper(
        localName = "getTestDefinitionByNameResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetTestDefinitionByNameResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DTestDefinition getTestDefinitionByName(
        @WebParam(name = "arg0", targetNamespace = "")
        String arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getCurrentPart takes a String arg0 and returns one DPart. The other DPart operations are
    // getPartByKey with a long, getPartsByPartClassKey and getParts, which return arrays.
    @WebMethod
    @RequestWrapper(
        localName = "getCurrentPart",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetCurrentPart"
    )
    @ResponseWrapper(
        localName = "getCurrentPartResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetCurrentPartResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DPart getCurrentPart(
        @WebParam(name = "arg0", targetNamespace = "")
        String arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getWorkFlowByKey: long in, one DWorkFlow out. It has the same layout as the other
    // single-long lookups, so its request bean holds exactly arg0 and arg1.
    @WebMethod
    @RequestWrapper(
        localName = "getWorkFlowByKey",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetWorkFlowByKey"
    )
    @ResponseWrapper(
        localName = "getWorkFlowByKeyResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetWorkFlowByKeyResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DWorkFlow getWorkFlowByKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // hasATRowData returns a primitive boolean for a String arg0. It has the same shape as
    // hasDCSInstanceData. Neither returns the data itself, only whether the server reports any.
    @WebMethod
    @RequestWrapper(
        localName = "hasATRowData",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.HasATRowData"
    )
    @ResponseWrapper(
        localName = "hasATRowDataResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.HasATRowDataResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public boolean hasATRowData(
        @WebParam(name = "arg0", targetNamespace = "")
        String arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getUserByName: String in, one DUser out. getUserByKey is the long-keyed form. Both return
    // the same type, so a client can share its DUser handling across them.
    @WebMethod
    @RequestWrapper(
        localName = "getUserByName",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetUserByName"
    )
    @ResponseWrapper(
        localName = "getUserByNameResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetUserByNameResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DUser getUserByName(
        @WebParam(name = "arg0", targetNamespace = "")
        String arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getLibraryByKey returns one DLibrary for a long. getLibraryByName needs an extra int at
    // arg1, so the key and name lookups do not take the same arguments.
    @WebMethod
    @RequestWrapper(
        localName = "getLibraryByKey",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetLibraryByKey"
    )
    @ResponseWrapper(
        localName = "getLibraryByKeyResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetLibraryByKeyResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DLibrary getLibraryByKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getRouteQueues: DFilter in, DRouteQueue array out. It is the only operation that returns
    // DRouteQueue, and it has no by-key or by-name form here.
    @WebMethod
    @RequestWrapper(
        localName = "getRouteQueues",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetRouteQueues"
    )
    @ResponseWrapper(
        localName = "getRouteQueuesResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetRouteQueuesResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DRouteQueue[] getRouteQueues(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getBoxByKey sends a long arg0 and a short arg1, with the DReadInfo at arg2, and returns one
    // DBox. getBoxByName uses the same short at arg1 after a String.
    @WebMethod
    @RequestWrapper(
        localName = "getBoxByKey",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetBoxByKey"
    )
    @ResponseWrapper(
        localName = "getBoxByKeyResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetBoxByKeyResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DBox getBoxByKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        short arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DReadInfo arg2)
        throws AlleviaServerException
    ;

    // getEquipment takes a DFilter despite its singular name and returns an array of DEquipment.
    // The single-object lookups are getEquipmentByKey and getEquipmentByName.
    @WebMethod
    @RequestWrapper(
        localName = "getEquipment",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetEquipment"
    )
    @ResponseWrapper(
        localName = "getEquipmentResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetEquipmentResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DEquipment[] getEquipment(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getEquipmentsAtLocation takes a long arg0 and a boolean arg1 and returns DEquipment
    // elements. getCarriersAtLocation has the same long-and-boolean layout for DCarrier. The
    // boolean is primitive, so it is always sent as true or false.
    @WebMethod
    @RequestWrapper(
        localName = "getEquipmentsAtLocation",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetEquipmentsAtLocation"
    )
    @ResponseWrapper(
        localName = "getEquipmentsAtLocationResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetEquipmentsAtLocationResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DEquipment[] getEquipmentsAtLocation(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        boolean arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DReadInfo arg2)
        throws AlleviaServerException
    ;

    // getResourceObjectHistories returns DResourceObjectHistory elements for a DFilter. It is the
    // only operation whose result carries that type.
    @WebMethod
    @RequestWrapper(
        localName = "getResourceObjectHistories",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetResourceObjectHistories"
    )
    @ResponseWrapper(
        localName = "getResourceObjectHistoriesResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetResourceObjectHistoriesResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DResourceObjectHistory[] getResourceObjectHistories(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getWorkCenters: DFilter in, DWorkCenter array out. getWorkCentersByWorkCenterClassKey
    // returns the same element type from a single long.
    @WebMethod
    @RequestWrapper(
        localName = "getWorkCenters",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetWorkCenters"
    )
    @ResponseWrapper(
        localName = "getWorkCentersResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetWorkCentersResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DWorkCenter[] getWorkCenters(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getBOMByKey takes a long and returns one DBom. getBOMs returns many DBom from a DFilter, and
    // getBOMItems returns DBomItem. The wrapper class names keep the upper-case BOM spelling used
    // in the method names.
    @WebMethod
    @RequestWrapper(
        localName = "getBOMByKey",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetBOMByKey"
    )
    @ResponseWrapper(
        localName = "getBOMByKeyResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetBOMByKeyResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DBom getBOMByKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getCheckoutHierarchyByKey has the same Java signature as getHierarchyByKey, a long returning
    // one DHierarchy. The request element names getCheckoutHierarchyByKey and getHierarchyByKey
    // are what the server uses to tell them apart.
    @WebMethod
    @RequestWrapper(
        localName = "getCheckoutHierarchyByKey",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetCheckoutHierarchyByKey"
    )
    @ResponseWrapper(
        localName = "getCheckoutHierarchyByKeyResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetCheckoutHierarchyByKeyResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DHierarchy getCheckoutHierarchyByKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getMessagePacks returns DMessagePack elements for a DFilter. It is the bulk partner of
    // getMessagePackByKey and getMessagePackByName.
    @WebMethod
    @RequestWrapper(
        localName = "getMessagePacks",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetMessagePacks"
    )
    @ResponseWrapper(
        localName = "getMessagePacksResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetMessagePacksResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DMessagePack[] getMessagePacks(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getUserSequenceByKey: long in, one DUserSequence out. getNextUserSequenceValues also takes a
    // long first but returns a DUserSequenceValue and adds an int at arg1.
    @WebMethod
    @RequestWrapper(
        localName = "getUserSequenceByKey",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetUserSequenceByKey"
    )
    @ResponseWrapper(
        localName = "getUserSequenceByKeyResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetUserSequenceByKeyResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DUserSequence getUserSequenceByKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getWorkOrderByKey takes a long, then a short, then the DReadInfo, and returns one
    // DWorkOrder. getWorkOrderByName and getWorkOrders carry the same short at arg1, while
    // getWorkOrderCount does not.
    @WebMethod
    @RequestWrapper(
        localName = "getWorkOrderByKey",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetWorkOrderByKey"
    )
    @ResponseWrapper(
        localName = "getWorkOrderByKeyResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetWorkOrderByKeyResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DWorkOrder getWorkOrderByKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        short arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DReadInfo arg2)
        throws AlleviaServerException
    ;

    // getLibraryByName takes a String at arg0 and an int at arg1, giving a three-field request
    // bean. getFormByName is the only other operation with this String-int layout. Because the int
    // is primitive, it must always be sent.
    @WebMethod
    @RequestWrapper(
        localName = "getLibraryByName",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetLibraryByName"
    )
    @ResponseWrapper(
        localName = "getLibraryByNameResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetLibraryByNameResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DLibrary getLibraryByName(
        @WebParam(name = "arg0", targetNamespace = "")
        String arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        int arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DReadInfo arg2)
        throws AlleviaServerException
    ;

    // getChecklistDefinitionByName returns one DChecklistDefinition for a String. Its long-keyed
    // forms are getChecklistDefinitionByKey and getCheckoutChecklistDefinitionByKey, and
    // getChecklistDefinitions lists by filter.
    @WebMethod
    @RequestWrapper(
        localName = "getChecklistDefinitionByName",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetChecklistDefinitionByName"
    )
    @ResponseWrapper(
        localName = "getChecklistDefinitionByNameResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetChecklistDefinitionByNameResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DChecklistDefinition getChecklistDefinitionByName(
        @WebParam(name = "arg0", targetNamespace = "")
        String arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getStations: DFilter in, DStation array out. getStationByKey and getStationByName return one
    // DStation each.
    @WebMethod
    @RequestWrapper(
        localName = "getStations",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetStations"
    )
    @ResponseWrapper(
        localName = "getStationsResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetStationsResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DStation[] getStations(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getBOMs returns DBom elements for a DFilter. Its response wrapper localName getBOMsResponse
    // keeps the same case as the method name, and matching is case-sensitive in XML.
    @WebMethod
    @RequestWrapper(
        localName = "getBOMs",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetBOMs"
    )
    @ResponseWrapper(
        localName = "getBOMsResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetBOMsResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DBom[] getBOMs(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getLotByKey: long arg0, short arg1, DReadInfo arg2, returning one DLot. getLotByName is its
    // String-keyed twin with the same short, and getLots lists DLot with that short after a
    // DFilter.
    @WebMethod
    @RequestWrapper(
        localName = "getLotByKey",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetLotByKey"
    )
    @ResponseWrapper(
        localName = "getLotByKeyResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetLotByKeyResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DLot getLotByKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        short arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DReadInfo arg2)
        throws AlleviaServerException
    ;

    // getChecklistInstances returns DChecklistInstance elements for a DFilter.
    // getChecklistInstanceCount takes the same two arguments and returns a long, so the count and
    // the fetch take matching inputs.
    @WebMethod
    @RequestWrapper(
        localName = "getChecklistInstances",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetChecklistInstances"
    )
    @ResponseWrapper(
        localName = "getChecklistInstancesResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetChecklistInstancesResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DChecklistInstance[] getChecklistInstances(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getLocaleByName: String arg0, one DLocale. getLocales returns DLocale elements for a
    // DFilter. No long-keyed lookup for locales is declared here.
    @WebMethod
    @RequestWrapper(
        localName = "getLocaleByName",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetLocaleByName"
    )
    @ResponseWrapper(
        localName = "getLocaleByNameResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetLocaleByNameResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DLocale getLocaleByName(
        @WebParam(name = "arg0", targetNamespace = "")
        String arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getEquipmentByKey returns one DEquipment for a long. Its request bean class is
    // GetEquipmentByKey, which is distinct from the bean of the filter-based getEquipment even
    // though both return DEquipment values.
    @WebMethod
    @RequestWrapper(
        localName = "getEquipmentByKey",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetEquipmentByKey"
    )
    @ResponseWrapper(
        localName = "getEquipmentByKeyResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetEquipmentByKeyResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DEquipment getEquipmentByKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getTestInstances: DFilter in, DTestInstance array out. It pairs with getTestInstanceCount
    // for the same filter and with getTestInstanceByKey for one instance.
    @WebMethod
    @RequestWrapper(
        localName = "getTestInstances",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetTestInstances"
    )
    @ResponseWrapper(
        localName = "getTestInstancesResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetTestInstancesResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DTestInstance[] getTestInstances(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getContainerBoxes takes a long arg0 and a String arg1 and returns DBox elements.
    // isContainerBoxHistoryPresent takes only the long and answers with a boolean.
    @WebMethod
    @RequestWrapper(
        localName = "getContainerBoxes",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetContainerBoxes"
    )
    @ResponseWrapper(
        localName = "getContainerBoxesResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetContainerBoxesResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DBox[] getContainerBoxes(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        String arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DReadInfo arg2)
        throws AlleviaServerException
    ;

    // getDCSInstanceCount returns a long for a DFilter and mirrors getDCSInstances, which returns
    // the DDCSInstance objects for the same pair of arguments.
    @WebMethod
    @RequestWrapper(
        localName = "getDCSInstanceCount",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetDCSInstanceCount"
    )
    @ResponseWrapper(
        localName = "getDCSInstanceCountResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetDCSInstanceCountResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public long getDCSInstanceCount(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getDCSInstances returns DDCSInstance elements for a DFilter. It is the only operation that
    // yields that type. Binary payloads come back separately through getDCSInstanceBlobs, which
    // returns DBlobData.
    @WebMethod
    @RequestWrapper(
        localName = "getDCSInstances",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetDCSInstances"
    )
    @ResponseWrapper(
        localName = "getDCSInstancesResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetDCSInstancesResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DDCSInstance[] getDCSInstances(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getLocationByKey: long in, one DLocation out. getChildLocations takes the same single long
    // and returns an array of DLocation rather than one object.
    @WebMethod
    @RequestWrapper(
        localName = "getLocationByKey",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetLocationByKey"
    )
    @ResponseWrapper(
        localName = "getLocationByKeyResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetLocationByKeyResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DLocation getLocationByKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getDefectRepairEntriesByTestInstanceKey maps a single long to an array of
    // DDefectRepairEntry. It has the same shape as getTestResultsByTestInstanceKey, which returns
    // DTestResult elements instead.
    @WebMethod
    @RequestWrapper(
        localName = "getDefectRepairEntriesByTestInstanceKey",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetDefectRepairEntriesByTestInstanceKey"
    )
    @ResponseWrapper(
        localName = "getDefectRepairEntriesByTestInstanceKeyResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetDefectRepairEntriesByTestInstanceKeyResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DDefectRepairEntry[] getDefectRepairEntriesByTestInstanceKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getConsumedParts returns DConsumedPart elements for a DFilter. It is the only operation that
    // returns that type, and it follows the plain two-argument filter layout.
    @WebMethod
    @RequestWrapper(
        localName = "getConsumedParts",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetConsumedParts"
    )
    @ResponseWrapper(
        localName = "getConsumedPartsResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetConsumedPartsResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DConsumedPart[] getConsumedParts(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getRouteSteps: DFilter in, DRouteStep array out. Like getRouteQueues, it has no
    // single-object form in this interface.
    @WebMethod
    @RequestWrapper(
        localName = "getRouteSteps",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetRouteSteps"
    )
    @ResponseWrapper(
        localName = "getRouteStepsResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetRouteStepsResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DRouteStep[] getRouteSteps(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getRouteByKey returns one DRoute for a long. getCheckoutRouteByKey shares this exact
    // signature, getRouteByName takes a String, and getRoutes takes a DFilter.
    @WebMethod
    @RequestWrapper(
        localName = "getRouteByKey",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetRouteByKey"
    )
    @ResponseWrapper(
        localName = "getRouteByKeyResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetRouteByKeyResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DRoute getRouteByKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getResourceConditions returns DResourceCondition elements for a DFilter. It completes the
    // set with getResourceConditionByKey, getResourceConditionByName and
    // getCheckoutResourceConditionByKey.
    @WebMethod
    @RequestWrapper(
        localName = "getResourceConditions",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetResourceConditions"
    )
    @ResponseWrapper(
        localName = "getResourceConditionsResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetResourceConditionsResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DResourceCondition[] getResourceConditions(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getProductionLineByName: String in, one DProductionLine out, in the same two-argument layout
    // as getProductionLineByKey apart from the schema type of arg0.
    @WebMethod
    @RequestWrapper(
        localName = "getProductionLineByName",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetProductionLineByName"
    )
    @ResponseWrapper(
        localName = "getProductionLineByNameResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetProductionLineByNameResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DProductionLine getProductionLineByName(
        @WebParam(name = "arg0", targetNamespace = "")
        String arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getTestInstanceByKey returns one DTestInstance for a long arg0. It is the single-object
    // partner of getTestInstances and getTestInstanceCount.
    @WebMethod
    @RequestWrapper(
        localName = "getTestInstanceByKey",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetTestInstanceByKey"
    )
    @ResponseWrapper(
        localName = "getTestInstanceByKeyResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetTestInstanceByKeyResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DTestInstance getTestInstanceByKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getWorkInstructionByName maps a String to one DWorkInstruction. getWorkInstructionByKey and
    // getWorkInstructions return the same type.
    @WebMethod
    @RequestWrapper(
        localName = "getWorkInstructionByName",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetWorkInstructionByName"
    )
    @ResponseWrapper(
        localName = "getWorkInstructionByNameResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetWorkInstructionByNameResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DWorkInstruction getWorkInstructionByName(
        @WebParam(name = "arg0", targetNamespace = "")
        String arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getResourceRouteByName: String arg0, one DResourceRoute out. The response bean
    // GetResourceRouteByNameResponse holds the result in its return field.
    @WebMethod
    @RequestWrapper(
        localName = "getResourceRouteByName",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetResourceRouteByName"
    )
    @ResponseWrapper(
        localName = "getResourceRouteByNameResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetResourceRouteByNameResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DResourceRoute getResourceRouteByName(
        @WebParam(name = "arg0", targetNamespace = "")
        String arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getCheckoutRouteByKey has the same long-to-DRoute signature as getRouteByKey. The two
    // operations differ only in their names and wrapper classes.
    @WebMethod
    @RequestWrapper(
        localName = "getCheckoutRouteByKey",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetCheckoutRouteByKey"
    )
    @ResponseWrapper(
        localName = "getCheckoutRouteByKeyResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetCheckoutRouteByKeyResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DRoute getCheckoutRouteByKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getLocations returns DLocation elements for a DFilter. getChildLocations reaches the same
    // element type from a single long instead.
    @WebMethod
    @RequestWrapper(
        localName = "getLocations",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetLocations"
    )
    @ResponseWrapper(
        localName = "getLocationsResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetLocationsResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DLocation[] getLocations(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getRuntimeBoms: DFilter in, DRuntimeBom array out. getRuntimeBomCount takes the same pair
    // and returns only a long.
    @WebMethod
    @RequestWrapper(
        localName = "getRuntimeBoms",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetRuntimeBoms"
    )
    @ResponseWrapper(
        localName = "getRuntimeBomsResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetRuntimeBomsResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DRuntimeBom[] getRuntimeBoms(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getAccountByKey returns one DAccount for a long. getAccountByName and getAccounts return the
    // same type from a String and a DFilter.
    @WebMethod
    @RequestWrapper(
        localName = "getAccountByKey",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetAccountByKey"
    )
    @ResponseWrapper(
        localName = "getAccountByKeyResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetAccountByKeyResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DAccount getAccountByKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getFormByName takes a String at arg0, an int at arg1 and the DReadInfo at arg2. Its layout
    // matches getLibraryByName, and it is the only DForm lookup with an int argument.
    @WebMethod
    @RequestWrapper(
        localName = "getFormByName",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetFormByName"
    )
    @ResponseWrapper(
        localName = "getFormByNameResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetFormByNameResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DForm getFormByName(
        @WebParam(name = "arg0", targetNamespace = "")
        String arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        int arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DReadInfo arg2)
        throws AlleviaServerException
    ;

    // getWorkFlows returns DWorkFlow elements for a DFilter, alongside the single-object
    // getWorkFlowByKey and getWorkFlowByName.
    @WebMethod
    @RequestWrapper(
        localName = "getWorkFlows",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetWorkFlows"
    )
    @ResponseWrapper(
        localName = "getWorkFlowsResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetWorkFlowsResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DWorkFlow[] getWorkFlows(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getRoutes: DFilter in, DRoute array out. It is the filter-based partner of getRouteByKey,
    // getRouteByName and getCheckoutRouteByKey.
    @WebMethod
    @RequestWrapper(
        localName = "getRoutes",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetRoutes"
    )
    @ResponseWrapper(
        localName = "getRoutesResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetRoutesResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DRoute[] getRoutes(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getWorkInstructions returns DWorkInstruction elements for a DFilter. Its request and
    // response bean classes are GetWorkInstructions and GetWorkInstructionsResponse.
    @WebMethod
    @RequestWrapper(
        localName = "getWorkInstructions",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetWorkInstructions"
    )
    @ResponseWrapper(
        localName = "getWorkInstructionsResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetWorkInstructionsResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DWorkInstruction[] getWorkInstructions(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getPersistentObjects returns DPersistentObject elements for a DFilter.
    // getPersistentObjectByKey and getPersistentObjectByName fetch one each. getObjectCount also
    // takes a DFilter and returns a long.
    @WebMethod
    @RequestWrapper(
        localName = "getPersistentObjects",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetPersistentObjects"
    )
    @ResponseWrapper(
        localName = "getPersistentObjectsResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetPersistentObjectsResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DPersistentObject[] getPersistentObjects(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getWorkCenterByKey: long in, one DWorkCenter out. It is the long-keyed twin of
    // getWorkCenterByName.
    @WebMethod
    @RequestWrapper(
        localName = "getWorkCenterByKey",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetWorkCenterByKey"
    )
    @ResponseWrapper(
        localName = "getWorkCenterByKeyResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetWorkCenterByKeyResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DWorkCenter getWorkCenterByKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getUnitCount is the only count operation that returns an int rather than a long, so its
    // result travels as xs:int and is limited to 2,147,483,647. Widening it to long would change
    // the response schema and break clients built against xs:int.
    @WebMethod
    @RequestWrapper(
        localName = "getUnitCount",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetUnitCount"
    )
    @ResponseWrapper(
        localName = "getUnitCountResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetUnitCountResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public int getUnitCount(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getATRowCrossReferences takes two longs at arg0 and arg1. Swapping them still compiles but
    // sends each value under the other element. It returns one DXRefResults, the same type as
    // getCrossReferences, whose first argument is a short.
    @WebMethod
    @RequestWrapper(
        localName = "getATRowCrossReferences",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetATRowCrossReferences"
    )
    @ResponseWrapper(
        localName = "getATRowCrossReferencesResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetATRowCrossReferencesResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DXRefResults getATRowCrossReferences(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        long arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DReadInfo arg2)
        throws AlleviaServerException
    ;

    // getContentsByType takes a long and then three booleans at arg1, arg2 and arg3 before the
    // DReadInfo at arg4. Three adjacent booleans are easy to pass in the wrong order, and the
    // compiler cannot catch it. The result is one DBoxContents object, not an array.
    @WebMethod
    @RequestWrapper(
        localName = "getContentsByType",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetContentsByType"
    )
    @ResponseWrapper(
        localName = "getContentsByTypeResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetContentsByTypeResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DBoxContents getContentsByType(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        boolean arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        boolean arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        boolean arg3,
        @WebParam(name = "arg4", targetNamespace = "")
        DReadInfo arg4)
        throws AlleviaServerException
    ;

    // getNamedFilters returns DNamedFilter elements for a DFilter. The single-object forms are
    // getNamedFilterByKey, getNamedFilterByName and getCheckoutNamedFilterByKey.
    @WebMethod
    @RequestWrapper(
        localName = "getNamedFilters",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetNamedFilters"
    )
    @ResponseWrapper(
        localName = "getNamedFiltersResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetNamedFiltersResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DNamedFilter[] getNamedFilters(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getCheckoutResourceConditionByKey has the same long-to-DResourceCondition signature as
    // getResourceConditionByKey, and is separated from it only by operation and wrapper names.
    @WebMethod
    @RequestWrapper(
        localName = "getCheckoutResourceConditionByKey",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetCheckoutResourceConditionByKey"
    )
    @ResponseWrapper(
        localName = "getCheckoutResourceConditionByKeyResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetCheckoutResourceConditionByKeyResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DResourceCondition getCheckoutResourceConditionByKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getATRowBlobs has the same layout as getDCSInstanceBlobs: a long array, a short, a boolean
    // and the DReadInfo, returning DBlobData elements. The long array is an object and can be null
    // from Java, while the short and the boolean are always sent.
    @WebMethod
    @RequestWrapper(
        localName = "getATRowBlobs",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetATRowBlobs"
    )
    @ResponseWrapper(
        localName = "getATRowBlobsResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetATRowBlobsResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DBlobData[] getATRowBlobs(
        @WebParam(name = "arg0", targetNamespace = "")
        long[] arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        short arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        boolean arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DReadInfo arg3)
        throws AlleviaServerException
    ;

    // getNamedFilterByName: String arg0, one DNamedFilter out, the name-based counterpart of
    // getNamedFilterByKey.
    @WebMethod
    @RequestWrapper(
        localName = "getNamedFilterByName",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetNamedFilterByName"
    )
    @ResponseWrapper(
        localName = "getNamedFilterByNameResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetNamedFilterByNameResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DNamedFilter getNamedFilterByName(
        @WebParam(name = "arg0", targetNamespace = "")
        String arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getUDADefinitions takes a short array at arg0, sent as repeated arg0 elements, and returns
    // DUDADefinition elements. hasUDAData takes the same kind of short array but returns a boolean
    // array.
    @WebMethod
    @RequestWrapper(
        localName = "getUDADefinitions",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetUDADefinitions"
    )
    @ResponseWrapper(
        localName = "getUDADefinitionsResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetUDADefinitionsResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DUDADefinition[] getUDADefinitions(
        @WebParam(name = "arg0", targetNamespace = "")
        short[] arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getListByName returns one DList for a String. Its long-keyed forms are getListByKey and
    // getCheckoutListByKey.
    @WebMethod
    @RequestWrapper(
        localName = "getListByName",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetListByName"
    )
    @ResponseWrapper(
        localName = "getListByNameResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetListByNameResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DList getListByName(
        @WebParam(name = "arg0", targetNamespace = "")
        String arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getChecklistDefinitionByKey: long in, one DChecklistDefinition out.
    // getCheckoutChecklistDefinitionByKey has the identical signature under its own operation
    // name.
    @WebMethod
    @RequestWrapper(
        localName = "getChecklistDefinitionByKey",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetChecklistDefinitionByKey"
    )
    @ResponseWrapper(
        localName = "getChecklistDefinitionByKeyResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetChecklistDefinitionByKeyResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DChecklistDefinition getChecklistDefinitionByKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getPartByKey returns one DPart for a long. getCurrentPart also returns one DPart, but from a
    // String.
    @WebMethod
    @RequestWrapper(
        localName = "getPartByKey",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetPartByKey"
    )
    @ResponseWrapper(
        localName = "getPartByKeyResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetPartByKeyResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DPart getPartByKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getTrackedObjectStepHistories returns DTrackedObjectStepHistory elements for a DFilter.
    // getContainerBoxHistory and getTotalHistory return the same element type from a long and a
    // String.
    @WebMethod
    @RequestWrapper(
        localName = "getTrackedObjectStepHistories",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetTrackedObjectStepHistories"
    )
    @ResponseWrapper(
        localName = "getTrackedObjectStepHistoriesResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetTrackedObjectStepHistoriesResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DTrackedObjectStepHistory[] getTrackedObjectStepHistories(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getObjectAttributes takes a DAttribute array at arg0, a DFilter at arg1 and the DReadInfo at
    // arg2, and returns a single DDataSet. The attribute array goes out as repeated arg0 elements.
    // It is the only operation that returns DDataSet.
    @WebMethod
    @RequestWrapper(
        localName = "getObjectAttributes",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetObjectAttributes"
    )
    @ResponseWrapper(
        localName = "getObjectAttributesResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetObjectAttributesResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DDataSet getObjectAttributes(
        @WebParam(name = "arg0", targetNamespace = "")
        DAttribute[] arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DFilter arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DReadInfo arg2)
        throws AlleviaServerException
    ;

    // getDefectRepairEntries returns DDefectRepairEntry elements for a DFilter. The other forms
    // for this type are getDefectRepairEntryByKey and getDefectRepairEntriesByTestInstanceKey.
    @WebMethod
    @RequestWrapper(
        localName = "getDefectRepairEntries",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetDefectRepairEntries"
    )
    @ResponseWrapper(
        localName = "getDefectRepairEntriesResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetDefectRepairEntriesResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DDefectRepairEntry[] getDefectRepairEntries(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getUserSequenceByName: String in, one DUserSequence out. It is the name-based partner of
    // getUserSequenceByKey.
    @WebMethod
    @RequestWrapper(
        localName = "getUserSequenceByName",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetUserSequenceByName"
    )
    @ResponseWrapper(
        localName = "getUserSequenceByNameResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetUserSequenceByNameResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DUserSequence getUserSequenceByName(
        @WebParam(name = "arg0", targetNamespace = "")
        String arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getUserSequences returns DUserSequence elements for a DFilter. Its request bean
    // GetUserSequences carries the filter and the DReadInfo.
    @WebMethod
    @RequestWrapper(
        localName = "getUserSequences",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetUserSequences"
    )
    @ResponseWrapper(
        localName = "getUserSequencesResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetUserSequencesResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DUserSequence[] getUserSequences(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getGroups: DFilter in, DUserGroup array out. getGroupByKey and getGroupByName return one
    // DUserGroup each.
    @WebMethod
    @RequestWrapper(
        localName = "getGroups",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetGroups"
    )
    @ResponseWrapper(
        localName = "getGroupsResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetGroupsResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DUserGroup[] getGroups(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getWorkOrders takes a DFilter at arg0, a short at arg1 and the DReadInfo at arg2, and
    // returns DWorkOrder elements. getWorkOrderCount takes the filter without the short.
    @WebMethod
    @RequestWrapper(
        localName = "getWorkOrders",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetWorkOrders"
    )
    @ResponseWrapper(
        localName = "getWorkOrdersResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetWorkOrdersResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DWorkOrder[] getWorkOrders(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        short arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DReadInfo arg2)
        throws AlleviaServerException
    ;

    // getNamedFilterByKey returns one DNamedFilter for a long, with the same signature as
    // getCheckoutNamedFilterByKey.
    @WebMethod
    @RequestWrapper(
        localName = "getNamedFilterByKey",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetNamedFilterByKey"
    )
    @ResponseWrapper(
        localName = "getNamedFilterByKeyResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetNamedFilterByKeyResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DNamedFilter getNamedFilterByKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getStationByName: String arg0, one DStation out. getStationByKey is the long-keyed twin, and
    // getStations lists by filter.
    @WebMethod
    @RequestWrapper(
        localName = "getStationByName",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetStationByName"
    )
    @ResponseWrapper(
        localName = "getStationByNameResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetStationByNameResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DStation getStationByName(
        @WebParam(name = "arg0", targetNamespace = "")
        String arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getWorkOrderByName takes a String at arg0 and a short at arg1, and returns one DWorkOrder,
    // mirroring getWorkOrderByKey.
    @WebMethod
    @RequestWrapper(
        localName = "getWorkOrderByName",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetWorkOrderByName"
    )
    @ResponseWrapper(
        localName = "getWorkOrderByNameResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetWorkOrderByNameResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DWorkOrder getWorkOrderByName(
        @WebParam(name = "arg0", targetNamespace = "")
        String arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        short arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DReadInfo arg2)
        throws AlleviaServerException
    ;

    // hasUDAData takes a short array and returns a boolean array. Both travel as repeated
    // elements, arg0 in the request and return in the response. Among the has operations, it is
    // the only one that takes an array and answers with an array instead of one boolean.
    @WebMethod
    @RequestWrapper(
        localName = "hasUDAData",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.HasUDAData"
    )
    @ResponseWrapper(
        localName = "hasUDADataResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.HasUDADataResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public boolean[] hasUDAData(
        @WebParam(name = "arg0", targetNamespace = "")
        short[] arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getATDefinitionByName: String in, one DATDefinition out. getATDefinitionByKey,
    // getCheckoutATDefinitionByKey and getATDefinitions return the same type.
    @WebMethod
    @RequestWrapper(
        localName = "getATDefinitionByName",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetATDefinitionByName"
    )
    @ResponseWrapper(
        localName = "getATDefinitionByNameResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetATDefinitionByNameResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DATDefinition getATDefinitionByName(
        @WebParam(name = "arg0", targetNamespace = "")
        String arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getTestDefinitionByKey returns one DTestDefinition for a long. It has the same signature as
    // getCheckoutTestDefinitionByKey but uses its own wrapper beans.
    @WebMethod
    @RequestWrapper(
        localName = "getTestDefinitionByKey",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetTestDefinitionByKey"
    )
    @ResponseWrapper(
        localName = "getTestDefinitionByKeyResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetTestDefinitionByKeyResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DTestDefinition getTestDefinitionByKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getCheckoutLibraryByKey has the same long-to-DLibrary signature as getLibraryByKey, and is
    // distinguished from it only by operation and wrapper names.
    @WebMethod
    @RequestWrapper(
        localName = "getCheckoutLibraryByKey",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetCheckoutLibraryByKey"
    )
    @ResponseWrapper(
        localName = "getCheckoutLibraryByKeyResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetCheckoutLibraryByKeyResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DLibrary getCheckoutLibraryByKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getCheckoutRouteOperationByKey: long in, one DRouteOperation out, sharing its signature with
    // getRouteOperationByKey.
    @WebMethod
    @RequestWrapper(
        localName = "getCheckoutRouteOperationByKey",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetCheckoutRouteOperationByKey"
    )
    @ResponseWrapper(
        localName = "getCheckoutRouteOperationByKeyResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetCheckoutRouteOperationByKeyResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DRouteOperation getCheckoutRouteOperationByKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getPersistentObjectByName returns one DPersistentObject for a String.
    // getPersistentObjectByKey is its long-keyed partner.
    @WebMethod
    @RequestWrapper(
        localName = "getPersistentObjectByName",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetPersistentObjectByName"
    )
    @ResponseWrapper(
        localName = "getPersistentObjectByNameResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetPersistentObjectByNameResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DPersistentObject getPersistentObjectByName(
        @WebParam(name = "arg0", targetNamespace = "")
        String arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getDCSDefinitionByName: String arg0, one DDCSDefinition out. It is the name-based form
    // beside getDCSDefinitionByKey and getCheckoutDCSDefinitionByKey.
    @WebMethod
    @RequestWrapper(
        localName = "getDCSDefinitionByName",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetDCSDefinitionByName"
    )
    @ResponseWrapper(
        localName = "getDCSDefinitionByNameResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetDCSDefinitionByNameResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DDCSDefinition getDCSDefinitionByName(
        @WebParam(name = "arg0", targetNamespace = "")
        String arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getAccountByName returns one DAccount for a String. It pairs with getAccountByKey, and
    // getAccounts covers the filter case.
    @WebMethod
    @RequestWrapper(
        localName = "getAccountByName",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetAccountByName"
    )
    @ResponseWrapper(
        localName = "getAccountByNameResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetAccountByNameResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DAccount getAccountByName(
        @WebParam(name = "arg0", targetNamespace = "")
        String arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getMessagePackByName: String in, one DMessagePack out, the name-based partner of
    // getMessagePackByKey.
    @WebMethod
    @RequestWrapper(
        localName = "getMessagePackByName",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetMessagePackByName"
    )
    @ResponseWrapper(
        localName = "getMessagePackByNameResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetMessagePackByNameResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DMessagePack getMessagePackByName(
        @WebParam(name = "arg0", targetNamespace = "")
        String arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getRouteByName returns one DRoute for a String. Every other single-DRoute operation takes a
    // long.
    @WebMethod
    @RequestWrapper(
        localName = "getRouteByName",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetRouteByName"
    )
    @ResponseWrapper(
        localName = "getRouteByNameResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetRouteByNameResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DRoute getRouteByName(
        @WebParam(name = "arg0", targetNamespace = "")
        String arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getBOMItems returns DBomItem elements for a DFilter. getRuntimeBomItems has the same layout
    // but returns DRuntimeBomItem, a separate type.
    @WebMethod
    @RequestWrapper(
        localName = "getBOMItems",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetBOMItems"
    )
    @ResponseWrapper(
        localName = "getBOMItemsResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetBOMItemsResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DBomItem[] getBOMItems(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getProductionQueueByKey: long in, one DProductionQueue out. getProductionQueueByName is its
    // String-keyed twin.
    @WebMethod
    @RequestWrapper(
        localName = "getProductionQueueByKey",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetProductionQueueByKey"
    )
    @ResponseWrapper(
        localName = "getProductionQueueByKeyResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetProductionQueueByKeyResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DProductionQueue getProductionQueueByKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getRuntimeBomCount returns a long for a DFilter. It has the same arguments as
    // getRuntimeBoms, so a count can be taken before fetching the DRuntimeBom array.
    @WebMethod
    @RequestWrapper(
        localName = "getRuntimeBomCount",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetRuntimeBomCount"
    )
    @ResponseWrapper(
        localName = "getRuntimeBomCountResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetRuntimeBomCountResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public long getRuntimeBomCount(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getCarrierByKey returns one DCarrier for a long. getCarrierByName takes a String, and three
    // other operations return DCarrier arrays.
    @WebMethod
    @RequestWrapper(
        localName = "getCarrierByKey",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetCarrierByKey"
    )
    @ResponseWrapper(
        localName = "getCarrierByKeyResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetCarrierByKeyResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DCarrier getCarrierByKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getTestDefinitions: DFilter in, DTestDefinition array out. It is the bulk form beside
    // getTestDefinitionByKey, getTestDefinitionByName and getCheckoutTestDefinitionByKey.
    @WebMethod
    @RequestWrapper(
        localName = "getTestDefinitions",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetTestDefinitions"
    )
    @ResponseWrapper(
        localName = "getTestDefinitionsResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetTestDefinitionsResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DTestDefinition[] getTestDefinitions(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getBoxByName takes a String at arg0, a short at arg1 and the DReadInfo at arg2, and returns
    // one DBox. It mirrors getBoxByKey.
    @WebMethod
    @RequestWrapper(
        localName = "getBoxByName",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetBoxByName"
    )
    @ResponseWrapper(
        localName = "getBoxByNameResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetBoxByNameResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DBox getBoxByName(
        @WebParam(name = "arg0", targetNamespace = "")
        String arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        short arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DReadInfo arg2)
        throws AlleviaServerException
    ;

    // getGroupByName: String in, one DUserGroup out. It is the name-based partner of
    // getGroupByKey.
    @WebMethod
    @RequestWrapper(
        localName = "getGroupByName",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetGroupByName"
    )
    @ResponseWrapper(
        localName = "getGroupByNameResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetGroupByNameResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DUserGroup getGroupByName(
        @WebParam(name = "arg0", targetNamespace = "")
        String arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getATDefinitions returns DATDefinition elements for a DFilter, in the plain two-argument
    // filter layout.
    @WebMethod
    @RequestWrapper(
        localName = "getATDefinitions",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetATDefinitions"
    )
    @ResponseWrapper(
        localName = "getATDefinitionsResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetATDefinitionsResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DATDefinition[] getATDefinitions(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getATRows takes a DFilter, then a boolean at arg1, then the DReadInfo at arg2, and returns
    // DATRow elements. getATRowCount takes no boolean, so it counts with the filter alone.
    @WebMethod
    @RequestWrapper(
        localName = "getATRows",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetATRows"
    )
    @ResponseWrapper(
        localName = "getATRowsResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetATRowsResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DATRow[] getATRows(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        boolean arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DReadInfo arg2)
        throws AlleviaServerException
    ;

    // getCheckoutChecklistDefinitionByKey: long in, one DChecklistDefinition out. It shares its
    // Java signature with getChecklistDefinitionByKey.
    @WebMethod
    @RequestWrapper(
        localName = "getCheckoutChecklistDefinitionByKey",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetCheckoutChecklistDefinitionByKey"
    )
    @ResponseWrapper(
        localName = "getCheckoutChecklistDefinitionByKeyResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetCheckoutChecklistDefinitionByKeyResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DChecklistDefinition getCheckoutChecklistDefinitionByKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getCarriersByCarrierClassKey maps one long to DCarrier elements. getCarriersAtLocation adds
    // a boolean after the long, and getCarriers uses a DFilter.
    @WebMethod
    @RequestWrapper(
        localName = "getCarriersByCarrierClassKey",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetCarriersByCarrierClassKey"
    )
    @ResponseWrapper(
        localName = "getCarriersByCarrierClassKeyResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetCarriersByCarrierClassKeyResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DCarrier[] getCarriersByCarrierClassKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getCheckoutResourceRouteByKey has the same long-to-DResourceRoute signature as
    // getResourceRouteByKey, and is told apart only by operation and wrapper names.
    @WebMethod
    @RequestWrapper(
        localName = "getCheckoutResourceRouteByKey",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetCheckoutResourceRouteByKey"
    )
    @ResponseWrapper(
        localName = "getCheckoutResourceRouteByKeyResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetCheckoutResourceRouteByKeyResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DResourceRoute getCheckoutResourceRouteByKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getNextUserSequenceValues takes a long at arg0 and an int at arg1, and returns one
    // DUserSequenceValue object even though the method name is plural. The int is primitive and is
    // always sent, zero included.
    @WebMethod
    @RequestWrapper(
        localName = "getNextUserSequenceValues",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetNextUserSequenceValues"
    )
    @ResponseWrapper(
        localName = "getNextUserSequenceValuesResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetNextUserSequenceValuesResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DUserSequenceValue getNextUserSequenceValues(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        int arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DReadInfo arg2)
        throws AlleviaServerException
    ;

    // getCarriersAtLocation takes a long at arg0 and a boolean at arg1, and returns DCarrier
    // elements. It has the same layout as getEquipmentsAtLocation.
    @WebMethod
    @RequestWrapper(
        localName = "getCarriersAtLocation",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetCarriersAtLocation"
    )
    @ResponseWrapper(
        localName = "getCarriersAtLocationResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetCarriersAtLocationResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DCarrier[] getCarriersAtLocation(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        boolean arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DReadInfo arg2)
        throws AlleviaServerException
    ;

    // getUnits takes a DFilter, a short and the DReadInfo, and returns DUnit elements.
    // getUnitByKey carries the same short at arg1. getUnitCount takes only the filter and returns
    // an int.
    @WebMethod
    @RequestWrapper(
        localName = "getUnits",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetUnits"
    )
    @ResponseWrapper(
        localName = "getUnitsResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetUnitsResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DUnit[] getUnits(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        short arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DReadInfo arg2)
        throws AlleviaServerException
    ;

    // getProductionQueueByName: String arg0, one DProductionQueue out, the counterpart of
    // getProductionQueueByKey.
    @WebMethod
    @RequestWrapper(
        localName = "getProductionQueueByName",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetProductionQueueByName"
    )
    @ResponseWrapper(
        localName = "getProductionQueueByNameResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetProductionQueueByNameResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DProductionQueue getProductionQueueByName(
        @WebParam(name = "arg0", targetNamespace = "")
        String arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getCheckoutGenericByKey returns one DGeneric for a long. It has the same signature as
    // getGenericByKey under its own operation name.
    @WebMethod
    @RequestWrapper(
        localName = "getCheckoutGenericByKey",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetCheckoutGenericByKey"
    )
    @ResponseWrapper(
        localName = "getCheckoutGenericByKeyResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetCheckoutGenericByKeyResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DGeneric getCheckoutGenericByKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getPartsByPartClassKey maps one long to DPart elements. It has the same class-key shape as
    // getCarriersByCarrierClassKey and getWorkCentersByWorkCenterClassKey.
    @WebMethod
    @RequestWrapper(
        localName = "getPartsByPartClassKey",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetPartsByPartClassKey"
    )
    @ResponseWrapper(
        localName = "getPartsByPartClassKeyResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetPartsByPartClassKeyResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DPart[] getPartsByPartClassKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getBoxCount returns a long for a DFilter. It omits the short that getBoxes takes at arg1.
    @WebMethod
    @RequestWrapper(
        localName = "getBoxCount",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetBoxCount"
    )
    @ResponseWrapper(
        localName = "getBoxCountResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetBoxCountResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public long getBoxCount(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getChecklistInstanceCount: DFilter in, long out. It has the same arguments as
    // getChecklistInstances.
    @WebMethod
    @RequestWrapper(
        localName = "getChecklistInstanceCount",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetChecklistInstanceCount"
    )
    @ResponseWrapper(
        localName = "getChecklistInstanceCountResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetChecklistInstanceCountResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public long getChecklistInstanceCount(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getObjectCount returns a long for a DFilter. Its name does not tie it to any one data type,
    // and it is the generic count beside the type-specific counts.
    @WebMethod
    @RequestWrapper(
        localName = "getObjectCount",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetObjectCount"
    )
    @ResponseWrapper(
        localName = "getObjectCountResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetObjectCountResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public long getObjectCount(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getRuntimeBomItems: DFilter in, DRuntimeBomItem array out, in the same layout as
    // getBOMItems.
    @WebMethod
    @RequestWrapper(
        localName = "getRuntimeBomItems",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetRuntimeBomItems"
    )
    @ResponseWrapper(
        localName = "getRuntimeBomItemsResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetRuntimeBomItemsResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DRuntimeBomItem[] getRuntimeBomItems(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getRouteOperationByName returns one DRouteOperation for a String. It is the only name-based
    // lookup for that type.
    @WebMethod
    @RequestWrapper(
        localName = "getRouteOperationByName",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetRouteOperationByName"
    )
    @ResponseWrapper(
        localName = "getRouteOperationByNameResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetRouteOperationByNameResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DRouteOperation getRouteOperationByName(
        @WebParam(name = "arg0", targetNamespace = "")
        String arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getFlowLots takes a DFilter, a short and the DReadInfo, and returns DFlowLot elements.
    // getFlowLotByKey and getFlowLotByName carry the same short at arg1, and getFlowLotCount does
    // not.
    @WebMethod
    @RequestWrapper(
        localName = "getFlowLots",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetFlowLots"
    )
    @ResponseWrapper(
        localName = "getFlowLotsResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetFlowLotsResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DFlowLot[] getFlowLots(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        short arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DReadInfo arg2)
        throws AlleviaServerException
    ;

    // getChecklistDefinitions returns DChecklistDefinition elements for a DFilter. Its three
    // single-object counterparts are listed under the same type.
    @WebMethod
    @RequestWrapper(
        localName = "getChecklistDefinitions",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetChecklistDefinitions"
    )
    @ResponseWrapper(
        localName = "getChecklistDefinitionsResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetChecklistDefinitionsResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DChecklistDefinition[] getChecklistDefinitions(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getPersistentObjectByKey: long in, one DPersistentObject out. It is the long-keyed partner
    // of getPersistentObjectByName.
    @WebMethod
    @RequestWrapper(
        localName = "getPersistentObjectByKey",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetPersistentObjectByKey"
    )
    @ResponseWrapper(
        localName = "getPersistentObjectByKeyResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetPersistentObjectByKeyResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DPersistentObject getPersistentObjectByKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getWorkOrderCount returns a long for a DFilter and, unlike getWorkOrders, takes no short
    // argument.
    @WebMethod
    @RequestWrapper(
        localName = "getWorkOrderCount",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetWorkOrderCount"
    )
    @ResponseWrapper(
        localName = "getWorkOrderCountResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetWorkOrderCountResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public long getWorkOrderCount(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getTestResultsByTestInstanceKey maps a single long to DTestResult elements. It is one of
    // three array-returning DTestResult operations and the only one keyed by a number.
    @WebMethod
    @RequestWrapper(
        localName = "getTestResultsByTestInstanceKey",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetTestResultsByTestInstanceKey"
    )
    @ResponseWrapper(
        localName = "getTestResultsByTestInstanceKeyResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetTestResultsByTestInstanceKeyResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DTestResult[] getTestResultsByTestInstanceKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getWorkInstructionByKey returns one DWorkInstruction for a long, the long-keyed twin of
    // getWorkInstructionByName.
    @WebMethod
    @RequestWrapper(
        localName = "getWorkInstructionByKey",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetWorkInstructionByKey"
    )
    @ResponseWrapper(
        localName = "getWorkInstructionByKeyResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetWorkInstructionByKeyResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DWorkInstruction getWorkInstructionByKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getATDefinitionByKey: long in, one DATDefinition out. It shares this signature with
    // getCheckoutATDefinitionByKey.
    @WebMethod
    @RequestWrapper(
        localName = "getATDefinitionByKey",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetATDefinitionByKey"
    )
    @ResponseWrapper(
        localName = "getATDefinitionByKeyResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetATDefinitionByKeyResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DATDefinition getATDefinitionByKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // isPartCurrent takes two Strings and returns a primitive boolean, with exactly the same
    // signature as isPartEffective. Swapping arg0 and arg1 compiles silently, and mixing up the
    // two operations does as well.
    @WebMethod
    @RequestWrapper(
        localName = "isPartCurrent",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.IsPartCurrent"
    )
    @ResponseWrapper(
        localName = "isPartCurrentResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.IsPartCurrentResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public boolean isPartCurrent(
        @WebParam(name = "arg0", targetNamespace = "")
        String arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        String arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DReadInfo arg2)
        throws AlleviaServerException
    ;

    // getTrackedObjectQueueHistories returns DTrackedObjectQueueHistory elements for a DFilter. It
    // is the only operation that yields that type, which is separate from the step histories of
    // getTrackedObjectStepHistories.
    @WebMethod
    @RequestWrapper(
        localName = "getTrackedObjectQueueHistories",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetTrackedObjectQueueHistories"
    )
    @ResponseWrapper(
        localName = "getTrackedObjectQueueHistoriesResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetTrackedObjectQueueHistoriesResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DTrackedObjectQueueHistory[] getTrackedObjectQueueHistories(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getParts: DFilter in, DPart array out. getPartsByPartClassKey reaches the same element type
    // from a single long.
    @WebMethod
    @RequestWrapper(
        localName = "getParts",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetParts"
    )
    @ResponseWrapper(
        localName = "getPartsResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetPartsResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DPart[] getParts(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getStationByKey returns one DStation for a long. It pairs with getStationByName.
    @WebMethod
    @RequestWrapper(
        localName = "getStationByKey",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetStationByKey"
    )
    @ResponseWrapper(
        localName = "getStationByKeyResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetStationByKeyResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DStation getStationByKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getCheckoutDCSDefinitionByKey: long in, one DDCSDefinition out. It has the same signature as
    // getDCSDefinitionByKey.
    @WebMethod
    @RequestWrapper(
        localName = "getCheckoutDCSDefinitionByKey",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetCheckoutDCSDefinitionByKey"
    )
    @ResponseWrapper(
        localName = "getCheckoutDCSDefinitionByKeyResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetCheckoutDCSDefinitionByKeyResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DDCSDefinition getCheckoutDCSDefinitionByKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getLocales returns DLocale elements for a DFilter. getLocaleByName is the only single-locale
    // lookup.
    @WebMethod
    @RequestWrapper(
        localName = "getLocales",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetLocales"
    )
    @ResponseWrapper(
        localName = "getLocalesResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetLocalesResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DLocale[] getLocales(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getCarriers: DFilter in, DCarrier array out. It is the filter form beside the class-key and
    // location forms of carrier retrieval.
    @WebMethod
    @RequestWrapper(
        localName = "getCarriers",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetCarriers"
    )
    @ResponseWrapper(
        localName = "getCarriersResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetCarriersResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DCarrier[] getCarriers(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getFormByKey returns one DForm for a long. getCheckoutFormByKey has the same signature, and
    // getFormByName adds an int.
    @WebMethod
    @RequestWrapper(
        localName = "getFormByKey",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetFormByKey"
    )
    @ResponseWrapper(
        localName = "getFormByKeyResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetFormByKeyResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DForm getFormByKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getGenericByKey: long in, one DGeneric out. It has the same signature as
    // getCheckoutGenericByKey.
    @WebMethod
    @RequestWrapper(
        localName = "getGenericByKey",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetGenericByKey"
    )
    @ResponseWrapper(
        localName = "getGenericByKeyResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetGenericByKeyResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DGeneric getGenericByKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getCheckoutListByKey returns one DList for a long, with the same Java signature as
    // getListByKey but its own wrapper beans.
    @WebMethod
    @RequestWrapper(
        localName = "getCheckoutListByKey",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetCheckoutListByKey"
    )
    @ResponseWrapper(
        localName = "getCheckoutListByKeyResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetCheckoutListByKeyResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DList getCheckoutListByKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getUserByKey: long arg0, one DUser out. It is the long-keyed partner of getUserByName.
    @WebMethod
    @RequestWrapper(
        localName = "getUserByKey",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetUserByKey"
    )
    @ResponseWrapper(
        localName = "getUserByKeyResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetUserByKeyResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DUser getUserByKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // isContainerBoxHistoryPresent takes only a long and returns a primitive boolean.
    // getContainerBoxHistory and getContainerBoxes both take that long together with a String.
    @WebMethod
    @RequestWrapper(
        localName = "isContainerBoxHistoryPresent",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.IsContainerBoxHistoryPresent"
    )
    @ResponseWrapper(
        localName = "isContainerBoxHistoryPresentResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.IsContainerBoxHistoryPresentResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public boolean isContainerBoxHistoryPresent(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getResourceRoutes returns DResourceRoute elements for a DFilter. It is the bulk form beside
    // the by-key, by-name and checkout-by-key lookups.
    @WebMethod
    @RequestWrapper(
        localName = "getResourceRoutes",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetResourceRoutes"
    )
    @ResponseWrapper(
        localName = "getResourceRoutesResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetResourceRoutesResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DResourceRoute[] getResourceRoutes(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getHierarchies: DFilter in, DHierarchy array out, the filter form of hierarchy retrieval.
    @WebMethod
    @RequestWrapper(
        localName = "getHierarchies",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetHierarchies"
    )
    @ResponseWrapper(
        localName = "getHierarchiesResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetHierarchiesResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DHierarchy[] getHierarchies(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getHierarchyByKey returns one DHierarchy for a long, with the same signature as
    // getCheckoutHierarchyByKey.
    @WebMethod
    @RequestWrapper(
        localName = "getHierarchyByKey",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetHierarchyByKey"
    )
    @ResponseWrapper(
        localName = "getHierarchyByKeyResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetHierarchyByKeyResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DHierarchy getHierarchyByKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // getLotByName takes a String at arg0, a short at arg1 and the DReadInfo at arg2, and returns
    // one DLot. It mirrors getLotByKey, and it is the last operation declared on the port type.
    @WebMethod
    @RequestWrapper(
        localName = "getLotByName",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetLotByName"
    )
    @ResponseWrapper(
        localName = "getLotByNameResponse",
        targetNamespace = "objectretrieval.services.common.plantops.allevia.com",
        className = "com.allevia.plantops.common.services.objectretrieval.GetLotByNameResponse"
    )
    @WebResult(
        name = "return",
        targetNamespace = ""
    )
    public DLot getLotByName(
        @WebParam(name = "arg0", targetNamespace = "")
        String arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        short arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DReadInfo arg2)
        throws AlleviaServerException
    ;

}
