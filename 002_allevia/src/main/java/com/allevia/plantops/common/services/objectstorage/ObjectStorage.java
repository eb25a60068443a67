/*
 * Declares the JAX-WS service endpoint interface shared by the client proxy and the server
 * implementation for storing plant data objects over SOAP. Most operations send a data object, an
 * array of them or a numeric key, and get back a long, a key set, an object, arrays of these, or
 * nothing. A call on the proxy is marshalled into the request wrapper class named for that
 * operation, with the arguments as unqualified elements arg0, arg1 and so on. The reply comes back
 * in the matching response wrapper as an unqualified "return" element, or as a fault that the
 * proxy rethrows as AlleviaServerException. Most operations end with a DTrxInfo preceded by a
 * DTimestamp and a String, but several shift or drop these, so argument positions must be checked
 * for each operation. The interface holds no state, and its declarations impose no call order.
 */
package com.allevia.plantops.common.services.objectstorage;

import com.allevia.plantops.common.dataobjects.DATDefinition;
import com.allevia.plantops.common.dataobjects.DATRow;
import com.allevia.plantops.common.dataobjects.DAccount;
import com.allevia.plantops.common.dataobjects.DBom;
import com.allevia.plantops.common.dataobjects.DCarrier;
import com.allevia.plantops.common.dataobjects.DChecklistDefinition;
import com.allevia.plantops.common.dataobjects.DChecklistInstance;
import com.allevia.plantops.common.dataobjects.DConsumptionSet;
import com.allevia.plantops.common.dataobjects.DConsumptionSetReturnData;
import com.allevia.plantops.common.dataobjects.DDCSDefinition;
import com.allevia.plantops.common.dataobjects.DDCSInstance;
import com.allevia.plantops.common.dataobjects.DEquipment;
import com.allevia.plantops.common.dataobjects.DForm;
import com.allevia.plantops.common.dataobjects.DGeneric;
import com.allevia.plantops.common.dataobjects.DHierarchy;
import com.allevia.plantops.common.dataobjects.DKeySet;
import com.allevia.plantops.common.dataobjects.DLibrary;
import com.allevia.plantops.common.dataobjects.DList;
import com.allevia.plantops.common.dataobjects.DLocation;
import com.allevia.plantops.common.dataobjects.DMessagePack;
import com.allevia.plantops.common.dataobjects.DNamedFilter;
import com.allevia.plantops.common.dataobjects.DPart;
import com.allevia.plantops.common.dataobjects.DPersistentObject;
import com.allevia.plantops.common.dataobjects.DProductionLine;
import com.allevia.plantops.common.dataobjects.DProductionQueue;
import com.allevia.plantops.common.dataobjects.DResourceCondition;
import com.allevia.plantops.common.dataobjects.DResourceRoute;
import com.allevia.plantops.common.dataobjects.DRoute;
import com.allevia.plantops.common.dataobjects.DRouteOperation;
import com.allevia.plantops.common.dataobjects.DRuntimeBom;
import com.allevia.plantops.common.dataobjects.DStation;
import com.allevia.plantops.common.dataobjects.DTemplateBom;
import com.allevia.plantops.common.dataobjects.DTestDefinition;
import com.allevia.plantops.common.dataobjects.DTestInstance;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DUDADefinition;
import com.allevia.plantops.common.dataobjects.DUserSequence;
import com.allevia.plantops.common.dataobjects.DWorkCenter;
import com.allevia.plantops.common.dataobjects.DWorkFlow;
import com.allevia.plantops.common.dataobjects.DWorkInstruction;

import java.math.BigDecimal;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * The name becomes the WSDL port type name, and the namespace is the one its operations live in.
 * Each wrapper annotation below repeats this namespace string explicitly. Changing it here alone
 * would leave the wrapper elements in the old namespace while the service moves to the new one,
 * and clients built from either WSDL would stop matching.
 */
@WebService(targetNamespace = "objectstorage.services.common.plantops.allevia.com", name = "ObjectStorage")
@XmlSeeAlso({
    // @XmlSeeAlso adds these three object factories to the JAXB context built for this interface.
    // That lets classes reached only through them be marshalled and unmarshalled, such as the
    // exceptions package used for AlleviaServerException faults and data object classes that no
    // signature names directly. If one is dropped, the code still compiles, but messages carrying
    // such a type fail when they are sent or received.
    ObjectFactory.class,
    com.allevia.plantops.common.exceptions.ObjectFactory.class,
    com.allevia.plantops.common.dataobjects.ObjectFactory.class
})
public interface ObjectStorage {


    // Shows the common save layout: the object as arg0, a DTimestamp as arg1, a String as arg2 and
    // the DTrxInfo as arg3. The wire names come from each @WebParam, not from the Java parameter
    // names. Renaming a Java parameter therefore changes nothing, but editing a name string
    // changes the contract and must be matched in the SaveBOM wrapper class. Unlike
    // saveRuntimeBom, which returns a single long, this operation returns a DKeySet.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "saveBOM", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.SaveBOM")
    @ResponseWrapper(localName = "saveBOMResponse", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.SaveBOMResponse")
    public DKeySet saveBOM(
        @WebParam(name = "arg0", targetNamespace = "")
        DBom arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // Takes no DTimestamp: two Strings, then a BigDecimal, then the DTrxInfo as arg3. BigDecimal
    // maps to xs:decimal and is written in plain decimal form, so a value such as 0.1 arrives as
    // exactly 0.1 rather than the nearest binary fraction a double would carry. The Java types
    // match createOrGetTemplateBomByPartNumber exactly, so a call aimed at the wrong one of the
    // two still compiles.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "createOrGetTemplateBomByBomName", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.CreateOrGetTemplateBomByBomName")
    @ResponseWrapper(localName = "createOrGetTemplateBomByBomNameResponse", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.CreateOrGetTemplateBomByBomNameResponse")
    public DTemplateBom createOrGetTemplateBomByBomName(
        @WebParam(name = "arg0", targetNamespace = "")
        String arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        String arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        BigDecimal arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // The result is a primitive long, so a successful response always holds a number and cannot
    // signal an absent key with null. A failed save has to come back as the declared fault
    // instead. The @WebResult name "return" with an empty namespace makes that number an
    // unqualified element inside saveProductionQueueResponse.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "saveProductionQueue", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.SaveProductionQueue")
    @ResponseWrapper(localName = "saveProductionQueueResponse", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.SaveProductionQueueResponse")
    public long saveProductionQueue(
        @WebParam(name = "arg0", targetNamespace = "")
        DProductionQueue arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // Same shape as the other single-key saves; only the DLocation type of arg0 differs. The
    // SaveLocation wrapper class must hold that type for arg0. Changing it here without
    // regenerating the wrapper leaves the runtime model and the bean out of step, and the mismatch
    // surfaces when the endpoint or proxy is built, not at compile time.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "saveLocation", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.SaveLocation")
    @ResponseWrapper(localName = "saveLocationResponse", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.SaveLocationResponse")
    public long saveLocation(
        @WebParam(name = "arg0", targetNamespace = "")
        DLocation arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // The DHierarchy argument is named in this signature, so JAXB learns its class from the
    // wrapper bean without relying on the @XmlSeeAlso factories. The four @WebParam names have to
    // agree one for one with the fields of the SaveHierarchy wrapper, because the runtime binds
    // each argument to the wrapper field of the same element name.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "saveHierarchy", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.SaveHierarchy")
    @ResponseWrapper(localName = "saveHierarchyResponse", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.SaveHierarchyResponse")
    public long saveHierarchy(
        @WebParam(name = "arg0", targetNamespace = "")
        DHierarchy arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // Removes take the long key in arg0 instead of the object, and otherwise keep the save order.
    // The return is void, but the operation has a response wrapper and is not @Oneway. The caller
    // therefore waits for the reply, and a AlleviaServerException reaches it as a SOAP fault. A
    // primitive long cannot be sent as null, so every call carries some key.
    @WebMethod
    @RequestWrapper(localName = "removeList", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.RemoveList")
    @ResponseWrapper(localName = "removeListResponse", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.RemoveListResponse")
    public void removeList(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // @WebMethod sets no operationName, so the WSDL operation takes the Java method name, while
    // the wrapper element name comes from the explicit localName. Renaming the Java method alone
    // would change the operation name but leave the wrapper element as removeTestDefinition, so
    // both must be edited together. The key has the same primitive long type that
    // saveTestDefinition returns.
    @WebMethod
    @RequestWrapper(localName = "removeTestDefinition", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.RemoveTestDefinition")
    @ResponseWrapper(localName = "removeTestDefinitionResponse", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.RemoveTestDefinitionResponse")
    public void removeTestDefinition(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // Only three arguments: the long key, a BigDecimal and the DTrxInfo, which here sits at arg2
    // instead of arg3. Callers going through this interface get a compile error if they misplace
    // it. A hand-written SOAP message, however, has to put the DTrxInfo in arg2 rather than follow
    // the four-argument pattern.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "createOrGetTemplateBomByBomKey", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.CreateOrGetTemplateBomByBomKey")
    @ResponseWrapper(localName = "createOrGetTemplateBomByBomKeyResponse", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.CreateOrGetTemplateBomByBomKeyResponse")
    public DTemplateBom createOrGetTemplateBomByBomKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        BigDecimal arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTrxInfo arg2)
        throws AlleviaServerException
    ;

    // Takes an array and returns an array of keys: the DDCSInstance[] travels as repeated arg0
    // elements, one per entry, and the long[] result as repeated return elements. An extra String
    // at arg1 pushes the DTimestamp to arg2, the second String to arg3 and the DTrxInfo to arg4.
    // saveATRows and saveChecklistInstance use the same layout.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "saveDCSInstances", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.SaveDCSInstances")
    @ResponseWrapper(localName = "saveDCSInstancesResponse", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.SaveDCSInstancesResponse")
    public long[] saveDCSInstances(
        @WebParam(name = "arg0", targetNamespace = "")
        DDCSInstance[] arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        String arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTimestamp arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        String arg3,
        @WebParam(name = "arg4", targetNamespace = "")
        DTrxInfo arg4)
        throws AlleviaServerException
    ;

    // Uses the plain four-argument layout and returns one long. saveChecklistInstance returns a
    // DKeySet and carries an extra String before its DTimestamp, so the two checklist operations
    // cannot share call-building code without adjusting positions.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "saveChecklistDefinition", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.SaveChecklistDefinition")
    @ResponseWrapper(localName = "saveChecklistDefinitionResponse", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.SaveChecklistDefinitionResponse")
    public long saveChecklistDefinition(
        @WebParam(name = "arg0", targetNamespace = "")
        DChecklistDefinition arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // AlleviaServerException is declared in the throws clause, so JAX-WS lists it as a fault of
    // this operation and the proxy rethrows a matching SOAP fault as that checked type. Other
    // server failures and transport errors reach the caller as an unchecked WebServiceException,
    // so catching only AlleviaServerException does not cover every failed call.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "saveEquipment", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.SaveEquipment")
    @ResponseWrapper(localName = "saveEquipmentResponse", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.SaveEquipmentResponse")
    public long saveEquipment(
        @WebParam(name = "arg0", targetNamespace = "")
        DEquipment arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // Plain layout with the DTrxInfo as the last argument at arg3, as in each single-object save
    // here that returns a long. The operation name saveNamedFilter, the wrapper localName and the
    // wrapper class SaveNamedFilter differ only in letter case, and XML names are case-sensitive,
    // so each string must be kept exactly.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "saveNamedFilter", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.SaveNamedFilter")
    @ResponseWrapper(localName = "saveNamedFilterResponse", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.SaveNamedFilterResponse")
    public long saveNamedFilter(
        @WebParam(name = "arg0", targetNamespace = "")
        DNamedFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // The DTimestamp, String and DTrxInfo travel with a remove just as with a save, so a caller
    // needs the same three values for either call. Only arg0 changes, from a DStation object to a
    // long key.
    @WebMethod
    @RequestWrapper(localName = "removeStation", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.RemoveStation")
    @ResponseWrapper(localName = "removeStationResponse", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.RemoveStationResponse")
    public void removeStation(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // saveMessagePack answers with a DKeySet, but this remove takes a single long. Which value
    // from that key set serves as the key here is not fixed by this interface.
    @WebMethod
    @RequestWrapper(localName = "removeMessagePack", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.RemoveMessagePack")
    @ResponseWrapper(localName = "removeMessagePackResponse", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.RemoveMessagePackResponse")
    public void removeMessagePack(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // Nothing in the declaration restricts the key's range. Zero or a negative number is a valid
    // long and is sent as is, so any check on the key rests with the implementation.
    @WebMethod
    @RequestWrapper(localName = "removeLibrary", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.RemoveLibrary")
    @ResponseWrapper(localName = "removeLibraryResponse", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.RemoveLibraryResponse")
    public void removeLibrary(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // Returns a single long. The DWorkCenter at arg0 is marshalled through its own JAXB mapping
    // from the dataobjects package, so a field added there appears in this request without any
    // change to this declaration.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "saveWorkCenter", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.SaveWorkCenter")
    @ResponseWrapper(localName = "saveWorkCenterResponse", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.SaveWorkCenterResponse")
    public long saveWorkCenter(
        @WebParam(name = "arg0", targetNamespace = "")
        DWorkCenter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // This is a key-based remove in the common order. A failure comes back as a
    // AlleviaServerException fault rather than being dropped, because the operation has a
    // response.
    @WebMethod
    @RequestWrapper(localName = "removeWorkFlow", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.RemoveWorkFlow")
    @ResponseWrapper(localName = "removeWorkFlowResponse", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.RemoveWorkFlowResponse")
    public void removeWorkFlow(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // Carries a short at arg3, between the String and the DTrxInfo, which moves the DTrxInfo to
    // arg4. The short maps to xs:short, whose range of -32768 through 32767 matches Java short, so
    // no value a Java caller passes is cut. The result is a DConsumptionSetReturnData object
    // rather than a key.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "saveConsumptionSet", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.SaveConsumptionSet")
    @ResponseWrapper(localName = "saveConsumptionSetResponse", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.SaveConsumptionSetResponse")
    public DConsumptionSetReturnData saveConsumptionSet(
        @WebParam(name = "arg0", targetNamespace = "")
        DConsumptionSet arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        short arg3,
        @WebParam(name = "arg4", targetNamespace = "")
        DTrxInfo arg4)
        throws AlleviaServerException
    ;

    // Returns a plain long, while saveBOM returns a DKeySet. Code that handles both BOM kinds has
    // to read their results differently, even though both operations take the same four arguments.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "saveRuntimeBom", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.SaveRuntimeBom")
    @ResponseWrapper(localName = "saveRuntimeBomResponse", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.SaveRuntimeBomResponse")
    public long saveRuntimeBom(
        @WebParam(name = "arg0", targetNamespace = "")
        DRuntimeBom arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // duplicateProductionLine takes the same kind of long key and the same three trailing
    // arguments, so both calls can be built the same way. They differ only in the result: nothing
    // here, a DProductionLine there.
    @WebMethod
    @RequestWrapper(localName = "removeProductionLine", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.RemoveProductionLine")
    @ResponseWrapper(localName = "removeProductionLineResponse", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.RemoveProductionLineResponse")
    public void removeProductionLine(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // Takes the DUserSequence object itself, not a key, followed by two Strings and the DTrxInfo,
    // with no DTimestamp. The response wrapper has no result element, so the caller learns the
    // outcome only from whether a fault comes back.
    @WebMethod
    @RequestWrapper(localName = "resetUserSequence", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.ResetUserSequence")
    @ResponseWrapper(localName = "resetUserSequenceResponse", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.ResetUserSequenceResponse")
    public void resetUserSequence(
        @WebParam(name = "arg0", targetNamespace = "")
        DUserSequence arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        String arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // Returns a DKeySet, like saveBOM, saveTestInstance, saveMessagePack, saveChecklistInstance,
    // saveATRows2, saveATRows3 and saveResourceRoute. A caller that expects a plain long from
    // every save has to check the return type for each operation.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "saveRoute", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.SaveRoute")
    @ResponseWrapper(localName = "saveRouteResponse", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.SaveRouteResponse")
    public DKeySet saveRoute(
        @WebParam(name = "arg0", targetNamespace = "")
        DRoute arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // As far as the type goes, the long result can be zero or negative. This declaration does not
    // constrain which values the server hands back.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "saveCarrier", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.SaveCarrier")
    @ResponseWrapper(localName = "saveCarrierResponse", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.SaveCarrierResponse")
    public long saveCarrier(
        @WebParam(name = "arg0", targetNamespace = "")
        DCarrier arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // Same layout as saveCarrier. The DAccount is sent whole as arg0, so the request grows with
    // whatever that object holds.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "saveAccount", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.SaveAccount")
    @ResponseWrapper(localName = "saveAccountResponse", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.SaveAccountResponse")
    public long saveAccount(
        @WebParam(name = "arg0", targetNamespace = "")
        DAccount arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // The String at arg2 is only typed as String, so the signature limits neither its length nor
    // its content. JAXB writes it as xs:string and escapes characters such as < and & on the way
    // out.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "saveForm", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.SaveForm")
    @ResponseWrapper(localName = "saveFormResponse", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.SaveFormResponse")
    public long saveForm(
        @WebParam(name = "arg0", targetNamespace = "")
        DForm arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // The long result is the same primitive type that removeTestDefinition takes as its key.
    // Because this is a request-response operation, the caller receives that long in the same
    // exchange as the save.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "saveTestDefinition", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.SaveTestDefinition")
    @ResponseWrapper(localName = "saveTestDefinitionResponse", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.SaveTestDefinitionResponse")
    public long saveTestDefinition(
        @WebParam(name = "arg0", targetNamespace = "")
        DTestDefinition arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // A long held in a field that was never assigned defaults to 0 in Java and is sent as key 0.
    // The proxy raises no local error for it.
    @WebMethod
    @RequestWrapper(localName = "removeProductionQueue", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.RemoveProductionQueue")
    @ResponseWrapper(localName = "removeProductionQueueResponse", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.RemoveProductionQueueResponse")
    public void removeProductionQueue(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // Takes a long key in the remove layout but returns a whole DProductionLine instead of a key.
    // The object arrives as the return element and is unmarshalled through its JAXB mapping.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "duplicateProductionLine", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.DuplicateProductionLine")
    @ResponseWrapper(localName = "duplicateProductionLineResponse", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.DuplicateProductionLineResponse")
    public DProductionLine duplicateProductionLine(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // Removes are declared independently of the saves. The interface sets no rule that a carrier
    // must have been saved before it is removed, so what an unknown key leads to is left to the
    // server.
    @WebMethod
    @RequestWrapper(localName = "removeCarrier", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.RemoveCarrier")
    @ResponseWrapper(localName = "removeCarrierResponse", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.RemoveCarrierResponse")
    public void removeCarrier(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // DTimestamp comes from the dataobjects package, whose ObjectFactory is registered above,
    // rather than from java.util.Date or XMLGregorianCalendar. Its wire form is therefore whatever
    // that class maps to, not xs:dateTime directly.
    @WebMethod
    @RequestWrapper(localName = "removeForm", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.RemoveForm")
    @ResponseWrapper(localName = "removeFormResponse", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.RemoveFormResponse")
    public void removeForm(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // The wrapper class names in className are full class names looked up by the runtime on both
    // sides. Moving RemoveAccount or RemoveAccountResponse to another package needs these strings
    // changed as well.
    @WebMethod
    @RequestWrapper(localName = "removeAccount", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.RemoveAccount")
    @ResponseWrapper(localName = "removeAccountResponse", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.RemoveAccountResponse")
    public void removeAccount(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // Appends a short at arg5, after the DTrxInfo; saveATRows3 and saveATRows4 also place an
    // argument after the DTrxInfo. The result is a single DKeySet for the whole DATRow array,
    // unlike saveATRows, which returns a long[].
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "saveATRows2", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.SaveATRows2")
    @ResponseWrapper(localName = "saveATRows2Response", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.SaveATRows2Response")
    public DKeySet saveATRows2(
        @WebParam(name = "arg0", targetNamespace = "")
        DATRow[] arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        String arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTimestamp arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        String arg3,
        @WebParam(name = "arg4", targetNamespace = "")
        DTrxInfo arg4,
        @WebParam(name = "arg5", targetNamespace = "")
        short arg5)
        throws AlleviaServerException
    ;

    // In wrapped style each operation is identified on the wire by its wrapper element name. A
    // second removeLocation with other parameters would therefore clash with this one, so
    // overloads in this interface are not possible without distinct operation names.
    @WebMethod
    @RequestWrapper(localName = "removeLocation", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.RemoveLocation")
    @ResponseWrapper(localName = "removeLocationResponse", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.RemoveLocationResponse")
    public void removeLocation(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // Has exactly the same Java signature and result type as saveATRows2. The two can be told
    // apart only by the saveATRows3 wrapper element, so picking the wrong method compiles without
    // complaint.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "saveATRows3", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.SaveATRows3")
    @ResponseWrapper(localName = "saveATRows3Response", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.SaveATRows3Response")
    public DKeySet saveATRows3(
        @WebParam(name = "arg0", targetNamespace = "")
        DATRow[] arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        String arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTimestamp arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        String arg3,
        @WebParam(name = "arg4", targetNamespace = "")
        DTrxInfo arg4,
        @WebParam(name = "arg5", targetNamespace = "")
        short arg5)
        throws AlleviaServerException
    ;

    // Adds a boolean at arg6 after the short at arg5 and returns DATRow[] rather than keys, so the
    // rows come back as repeated return elements. The primitive boolean maps to xs:boolean and
    // cannot be sent as null, so a caller must always choose true or false.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "saveATRows4", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.SaveATRows4")
    @ResponseWrapper(localName = "saveATRows4Response", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.SaveATRows4Response")
    public DATRow[] saveATRows4(
        @WebParam(name = "arg0", targetNamespace = "")
        DATRow[] arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        String arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTimestamp arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        String arg3,
        @WebParam(name = "arg4", targetNamespace = "")
        DTrxInfo arg4,
        @WebParam(name = "arg5", targetNamespace = "")
        short arg5,
        @WebParam(name = "arg6", targetNamespace = "")
        boolean arg6)
        throws AlleviaServerException
    ;

    // Returns one long, while saveRoute returns a DKeySet. Both take the plain four arguments, but
    // their results must be handled differently.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "saveRouteOperation", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.SaveRouteOperation")
    @ResponseWrapper(localName = "saveRouteOperationResponse", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.SaveRouteOperationResponse")
    public long saveRouteOperation(
        @WebParam(name = "arg0", targetNamespace = "")
        DRouteOperation arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // The proxy call is synchronous: no asynchronous variant of this operation is declared, so the
    // calling thread waits for the full round trip before it gets the long.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "saveStation", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.SaveStation")
    @ResponseWrapper(localName = "saveStationResponse", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.SaveStationResponse")
    public long saveStation(
        @WebParam(name = "arg0", targetNamespace = "")
        DStation arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // The long comes back inside saveWorkInstructionResponse as its return element. A caller going
    // through the proxy sees just the long, because the wrapper is unpacked for it.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "saveWorkInstruction", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.SaveWorkInstruction")
    @ResponseWrapper(localName = "saveWorkInstructionResponse", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.SaveWorkInstructionResponse")
    public long saveWorkInstruction(
        @WebParam(name = "arg0", targetNamespace = "")
        DWorkInstruction arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // Arguments pass by value in a SOAP message. The DTimestamp and DTrxInfo given here are
    // serialized, and any change the server makes to its copies never reaches the caller's
    // objects.
    @WebMethod
    @RequestWrapper(localName = "removeRoute", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.RemoveRoute")
    @ResponseWrapper(localName = "removeRouteResponse", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.RemoveRouteResponse")
    public void removeRoute(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // Takes a single DPart, so saving n parts through this operation costs n request-response
    // round trips. saveTestInstances and saveDCSInstances, by contrast, accept arrays.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "savePart", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.SavePart")
    @ResponseWrapper(localName = "savePartResponse", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.SavePartResponse")
    public long savePart(
        @WebParam(name = "arg0", targetNamespace = "")
        DPart arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // Returns one long, the same type removeResourceCondition accepts as its key, along with the
    // same three trailing arguments.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "saveResourceCondition", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.SaveResourceCondition")
    @ResponseWrapper(localName = "saveResourceConditionResponse", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.SaveResourceConditionResponse")
    public long saveResourceCondition(
        @WebParam(name = "arg0", targetNamespace = "")
        DResourceCondition arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // Single-instance counterpart of saveTestInstances. It takes the plain four arguments and
    // returns one DKeySet, whereas the array form drops the String argument and returns DKeySet[].
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "saveTestInstance", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.SaveTestInstance")
    @ResponseWrapper(localName = "saveTestInstanceResponse", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.SaveTestInstanceResponse")
    public DKeySet saveTestInstance(
        @WebParam(name = "arg0", targetNamespace = "")
        DTestInstance arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // The DTrxInfo is marshalled into the request like any other argument. The server works with a
    // copy rebuilt from its marshalled fields, not with the caller's object.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "saveLibrary", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.SaveLibrary")
    @ResponseWrapper(localName = "saveLibraryResponse", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.SaveLibraryResponse")
    public long saveLibrary(
        @WebParam(name = "arg0", targetNamespace = "")
        DLibrary arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // Returns nothing. The call tells the caller only that no fault was raised, not what or how
    // much the server changed.
    @WebMethod
    @RequestWrapper(localName = "removePart", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.RemovePart")
    @ResponseWrapper(localName = "removePartResponse", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.RemovePartResponse")
    public void removePart(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // Removal by key means the client sends only the long that identifies the equipment, not a
    // full DEquipment object. The request therefore stays the same size however large the object
    // is.
    @WebMethod
    @RequestWrapper(localName = "removeEquipment", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.RemoveEquipment")
    @ResponseWrapper(localName = "removeEquipmentResponse", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.RemoveEquipmentResponse")
    public void removeEquipment(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // JAX-WS maps the long key to xs:long, so the full signed 64-bit range, from
    // -9223372036854775808 to 9223372036854775807, passes through unchanged.
    @WebMethod
    @RequestWrapper(localName = "removeNamedFilter", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.RemoveNamedFilter")
    @ResponseWrapper(localName = "removeNamedFilterResponse", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.RemoveNamedFilterResponse")
    public void removeNamedFilter(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // The DTrxInfo is passed with each call rather than held by the proxy. Each remove therefore
    // carries whatever transaction information the caller supplies at that moment.
    @WebMethod
    @RequestWrapper(localName = "removeWorkCenter", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.RemoveWorkCenter")
    @ResponseWrapper(localName = "removeWorkCenterResponse", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.RemoveWorkCenterResponse")
    public void removeWorkCenter(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // Returns a DKeySet rather than a long, while the matching removeMessagePack takes one long.
    // The key set object must be read by the caller before a key can be passed on.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "saveMessagePack", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.SaveMessagePack")
    @ResponseWrapper(localName = "saveMessagePackResponse", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.SaveMessagePackResponse")
    public DKeySet saveMessagePack(
        @WebParam(name = "arg0", targetNamespace = "")
        DMessagePack arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // Both this operation and createOrGetTemplateBomByBomKey take a long key for a BOM.
    // createOrGetTemplateBomByBomKey, however, puts its DTrxInfo at arg2, while this remove keeps
    // it at arg3.
    @WebMethod
    @RequestWrapper(localName = "removeBOM", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.RemoveBOM")
    @ResponseWrapper(localName = "removeBOMResponse", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.RemoveBOMResponse")
    public void removeBOM(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // Takes only three arguments: the DTestInstance array, the DTimestamp and the DTrxInfo, with
    // no String. The DKeySet[] result comes back as repeated return elements, and the signature
    // does not state which key set belongs to which input.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "saveTestInstances", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.SaveTestInstances")
    @ResponseWrapper(localName = "saveTestInstancesResponse", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.SaveTestInstancesResponse")
    public DKeySet[] saveTestInstances(
        @WebParam(name = "arg0", targetNamespace = "")
        DTestInstance[] arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTrxInfo arg2)
        throws AlleviaServerException
    ;

    // Saves one definition and returns a long. The rows go through saveATRows and its numbered
    // variants, which take a DATRow array with extra String arguments.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "saveATDefinition", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.SaveATDefinition")
    @ResponseWrapper(localName = "saveATDefinitionResponse", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.SaveATDefinitionResponse")
    public long saveATDefinition(
        @WebParam(name = "arg0", targetNamespace = "")
        DATDefinition arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // The declared type is DPersistentObject. If a subclass instance is passed, JAXB can write it,
    // tagged with xsi:type, only when that subclass is in the JAXB context.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "savePersistentObject", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.SavePersistentObject")
    @ResponseWrapper(localName = "savePersistentObjectResponse", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.SavePersistentObjectResponse")
    public long savePersistentObject(
        @WebParam(name = "arg0", targetNamespace = "")
        DPersistentObject arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // Same shape as savePersistentObject. The arg0 type, DGeneric here, is the only difference,
    // and it decides which element type the SaveGeneric wrapper exposes.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "saveGeneric", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.SaveGeneric")
    @ResponseWrapper(localName = "saveGenericResponse", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.SaveGenericResponse")
    public long saveGeneric(
        @WebParam(name = "arg0", targetNamespace = "")
        DGeneric arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // Declares AlleviaServerException like the other operations here. Client code must catch or
    // rethrow that checked exception even for a remove that returns nothing.
    @WebMethod
    @RequestWrapper(localName = "removeResourceCondition", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.RemoveResourceCondition")
    @ResponseWrapper(localName = "removeResourceConditionResponse", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.RemoveResourceConditionResponse")
    public void removeResourceCondition(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // Returns a long. As far as the types go, that value can be passed as the key to
    // duplicateProductionLine or removeProductionLine, which both take a long at arg0.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "saveProductionLine", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.SaveProductionLine")
    @ResponseWrapper(localName = "saveProductionLineResponse", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.SaveProductionLineResponse")
    public long saveProductionLine(
        @WebParam(name = "arg0", targetNamespace = "")
        DProductionLine arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // The one save here with no @WebResult and a void result: the caller gets no key back for the
    // DUDADefinition and only learns whether a fault occurred.
    @WebMethod
    @RequestWrapper(localName = "saveUDADefinition", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.SaveUDADefinition")
    @ResponseWrapper(localName = "saveUDADefinitionResponse", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.SaveUDADefinitionResponse")
    public void saveUDADefinition(
        @WebParam(name = "arg0", targetNamespace = "")
        DUDADefinition arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // The elements arg0 to arg3 are unqualified because each @WebParam sets an empty namespace. A
    // hand-written request that puts them in the service namespace would not match the wrapper's
    // fields.
    @WebMethod
    @RequestWrapper(localName = "removeHierarchy", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.RemoveHierarchy")
    @ResponseWrapper(localName = "removeHierarchyResponse", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.RemoveHierarchyResponse")
    public void removeHierarchy(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // Carries a String at arg1 ahead of the DTimestamp, like saveDCSInstances and saveATRows, so
    // its DTrxInfo is arg4. Unlike saveChecklistDefinition, it returns a DKeySet for the single
    // instance rather than a long.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "saveChecklistInstance", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.SaveChecklistInstance")
    @ResponseWrapper(localName = "saveChecklistInstanceResponse", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.SaveChecklistInstanceResponse")
    public DKeySet saveChecklistInstance(
        @WebParam(name = "arg0", targetNamespace = "")
        DChecklistInstance arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        String arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTimestamp arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        String arg3,
        @WebParam(name = "arg4", targetNamespace = "")
        DTrxInfo arg4)
        throws AlleviaServerException
    ;

    // Has the same Java signature as resetUserSequence: a DUserSequence, two Strings, a DTrxInfo
    // and a void result. Mixing up the two calls compiles, and only the wrapper element name tells
    // them apart on the wire.
    @WebMethod
    @RequestWrapper(localName = "changeUserSequenceTag", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.ChangeUserSequenceTag")
    @ResponseWrapper(localName = "changeUserSequenceTagResponse", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.ChangeUserSequenceTagResponse")
    public void changeUserSequenceTag(
        @WebParam(name = "arg0", targetNamespace = "")
        DUserSequence arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        String arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // Unlike resetUserSequence and changeUserSequenceTag, saving a user sequence uses the plain
    // layout with a DTimestamp at arg1 and returns a long.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "saveUserSequence", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.SaveUserSequence")
    @ResponseWrapper(localName = "saveUserSequenceResponse", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.SaveUserSequenceResponse")
    public long saveUserSequence(
        @WebParam(name = "arg0", targetNamespace = "")
        DUserSequence arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // Has the same argument types as createOrGetTemplateBomByBomName. The operation name alone
    // decides how the two Strings are interpreted. As in that operation, the BigDecimal sits at
    // arg2, the DTrxInfo at arg3, and the result is a DTemplateBom.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "createOrGetTemplateBomByPartNumber", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.CreateOrGetTemplateBomByPartNumber")
    @ResponseWrapper(localName = "createOrGetTemplateBomByPartNumberResponse", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.CreateOrGetTemplateBomByPartNumberResponse")
    public DTemplateBom createOrGetTemplateBomByPartNumber(
        @WebParam(name = "arg0", targetNamespace = "")
        String arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        String arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        BigDecimal arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // saveGeneric takes a whole DGeneric. This remove needs only a long key, the same primitive
    // type saveGeneric returns.
    @WebMethod
    @RequestWrapper(localName = "removeGeneric", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.RemoveGeneric")
    @ResponseWrapper(localName = "removeGenericResponse", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.RemoveGenericResponse")
    public void removeGeneric(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // Sends the whole DList as arg0 and returns a long, the same type removeList takes as its key.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "saveList", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.SaveList")
    @ResponseWrapper(localName = "saveListResponse", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.SaveListResponse")
    public long saveList(
        @WebParam(name = "arg0", targetNamespace = "")
        DList arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // The response wrapper here is empty. Giving the method a return type later would change the
    // response schema and break clients built against the void form.
    @WebMethod
    @RequestWrapper(localName = "removePersistentObject", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.RemovePersistentObject")
    @ResponseWrapper(localName = "removePersistentObjectResponse", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.RemovePersistentObjectResponse")
    public void removePersistentObject(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // The request wrapper is the class RemoveWorkInstruction in this package, and the element
    // removeWorkInstruction in the service namespace. Both strings must stay in step with the
    // method when it is renamed.
    @WebMethod
    @RequestWrapper(localName = "removeWorkInstruction", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.RemoveWorkInstruction")
    @ResponseWrapper(localName = "removeWorkInstructionResponse", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.RemoveWorkInstructionResponse")
    public void removeWorkInstruction(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // Plain four-argument save returning a long. removeWorkFlow takes the same three trailing
    // arguments in the same order.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "saveWorkFlow", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.SaveWorkFlow")
    @ResponseWrapper(localName = "saveWorkFlowResponse", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.SaveWorkFlowResponse")
    public long saveWorkFlow(
        @WebParam(name = "arg0", targetNamespace = "")
        DWorkFlow arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // The name keeps the capital AT, and the localName repeats it exactly. XML names are
    // case-sensitive, so removeAtDefinition would be a different operation.
    @WebMethod
    @RequestWrapper(localName = "removeATDefinition", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.RemoveATDefinition")
    @ResponseWrapper(localName = "removeATDefinitionResponse", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.RemoveATDefinitionResponse")
    public void removeATDefinition(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // Takes a long key, whereas resetUserSequence and changeUserSequenceTag take the whole
    // DUserSequence and no DTimestamp. The user-sequence operations therefore use two different
    // argument layouts.
    @WebMethod
    @RequestWrapper(localName = "removeUserSequence", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.RemoveUserSequence")
    @ResponseWrapper(localName = "removeUserSequenceResponse", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.RemoveUserSequenceResponse")
    public void removeUserSequence(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // Removing a route operation and removing a route are separate calls with separate long keys.
    // Nothing in these signatures ties the two together.
    @WebMethod
    @RequestWrapper(localName = "removeRouteOperation", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.RemoveRouteOperation")
    @ResponseWrapper(localName = "removeRouteOperationResponse", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.RemoveRouteOperationResponse")
    public void removeRouteOperation(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // Saves one definition and returns a long, while saveDCSInstances works on arrays and carries
    // an extra String. Definitions and instances therefore use different argument layouts.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "saveDCSDefinition", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.SaveDCSDefinition")
    @ResponseWrapper(localName = "saveDCSDefinitionResponse", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.SaveDCSDefinitionResponse")
    public long saveDCSDefinition(
        @WebParam(name = "arg0", targetNamespace = "")
        DDCSDefinition arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // Removes one definition per call. No array form is declared for it, unlike saveDCSInstances,
    // which takes and returns arrays.
    @WebMethod
    @RequestWrapper(localName = "removeDCSDefinition", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.RemoveDCSDefinition")
    @ResponseWrapper(localName = "removeDCSDefinitionResponse", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.RemoveDCSDefinitionResponse")
    public void removeDCSDefinition(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // The base form of the row saves: a DATRow array, a String, a DTimestamp, a String and a
    // DTrxInfo, with a long[] result. saveATRows2 and saveATRows3 add a short at arg5 and return
    // one DKeySet. saveATRows4 also adds a boolean at arg6 and returns the rows themselves.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "saveATRows", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.SaveATRows")
    @ResponseWrapper(localName = "saveATRowsResponse", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.SaveATRowsResponse")
    public long[] saveATRows(
        @WebParam(name = "arg0", targetNamespace = "")
        DATRow[] arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        String arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DTimestamp arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        String arg3,
        @WebParam(name = "arg4", targetNamespace = "")
        DTrxInfo arg4)
        throws AlleviaServerException
    ;

    // Operations are matched by their names, not by their place in the interface. Moving this
    // declaration within the file changes nothing for callers.
    @WebMethod
    @RequestWrapper(localName = "removeResourceRoute", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.RemoveResourceRoute")
    @ResponseWrapper(localName = "removeResourceRouteResponse", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.RemoveResourceRouteResponse")
    public void removeResourceRoute(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // The three trailing arguments match those of saveChecklistDefinition in the same order, so
    // one DTimestamp, String and DTrxInfo can serve both calls.
    @WebMethod
    @RequestWrapper(localName = "removeChecklistDefinition", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.RemoveChecklistDefinition")
    @ResponseWrapper(localName = "removeChecklistDefinitionResponse", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.RemoveChecklistDefinitionResponse")
    public void removeChecklistDefinition(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    // Returns a DKeySet rather than a long. To get a long for removeResourceRoute from this
    // result, a caller has to take it out of the DKeySet.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "saveResourceRoute", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.SaveResourceRoute")
    @ResponseWrapper(localName = "saveResourceRouteResponse", targetNamespace = "objectstorage.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectstorage.SaveResourceRouteResponse")
    public DKeySet saveResourceRoute(
        @WebParam(name = "arg0", targetNamespace = "")
        DResourceRoute arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

}
