/*
 * Declares the JAX-WS service endpoint interface of the objectrevisionretrieval service; a client
 * proxy or an endpoint built on it turns each Java call into one wrapped SOAP operation. For each
 * operation the RequestWrapper class holds the parameters as fields arg0 onward, the
 * ResponseWrapper class holds the single unqualified return element, and a declared service fault
 * surfaces as AlleviaServerException. Most operations share the parameter types long, short, int,
 * DReadInfo and return an array of one data object type; a few take a DFilter or return a long
 * count. Every operation ends with a DReadInfo parameter, and declarations run in character order
 * of operation name.
 */
package com.allevia.plantops.common.services.objectrevisionretrieval;

import com.allevia.plantops.common.dataobjects.DATDefinition;
import com.allevia.plantops.common.dataobjects.DATRow;
import com.allevia.plantops.common.dataobjects.DAccessPrivilege;
import com.allevia.plantops.common.dataobjects.DAccount;
import com.allevia.plantops.common.dataobjects.DActivitySet;
import com.allevia.plantops.common.dataobjects.DAddOn;
import com.allevia.plantops.common.dataobjects.DApplication;
import com.allevia.plantops.common.dataobjects.DApplicationLogItem;
import com.allevia.plantops.common.dataobjects.DArea;
import com.allevia.plantops.common.dataobjects.DBom;
import com.allevia.plantops.common.dataobjects.DCarrier;
import com.allevia.plantops.common.dataobjects.DCarrierClass;
import com.allevia.plantops.common.dataobjects.DChecklistDefinition;
import com.allevia.plantops.common.dataobjects.DConnection;
import com.allevia.plantops.common.dataobjects.DDCSDefinition;
import com.allevia.plantops.common.dataobjects.DDCSInstance;
import com.allevia.plantops.common.dataobjects.DDataDictionaryClass;
import com.allevia.plantops.common.dataobjects.DEquipment;
import com.allevia.plantops.common.dataobjects.DEquipmentClass;
import com.allevia.plantops.common.dataobjects.DFSMConfiguration;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DFlexibleStateModel;
import com.allevia.plantops.common.dataobjects.DForm;
import com.allevia.plantops.common.dataobjects.DGeneric;
import com.allevia.plantops.common.dataobjects.DLDTagSetDefinition;
import com.allevia.plantops.common.dataobjects.DLDTemplate;
import com.allevia.plantops.common.dataobjects.DLabelDataDefinition;
import com.allevia.plantops.common.dataobjects.DLabelDesign;
import com.allevia.plantops.common.dataobjects.DLibrary;
import com.allevia.plantops.common.dataobjects.DList;
import com.allevia.plantops.common.dataobjects.DLocation;
import com.allevia.plantops.common.dataobjects.DMasterRecipe;
import com.allevia.plantops.common.dataobjects.DMessagePack;
import com.allevia.plantops.common.dataobjects.DNamedFilter;
import com.allevia.plantops.common.dataobjects.DNamedPath;
import com.allevia.plantops.common.dataobjects.DPallet;
import com.allevia.plantops.common.dataobjects.DPart;
import com.allevia.plantops.common.dataobjects.DPartClass;
import com.allevia.plantops.common.dataobjects.DPort;
import com.allevia.plantops.common.dataobjects.DProcessBom;
import com.allevia.plantops.common.dataobjects.DProductionLine;
import com.allevia.plantops.common.dataobjects.DProductionQueue;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DReportDataDefinition;
import com.allevia.plantops.common.dataobjects.DReportDesign;
import com.allevia.plantops.common.dataobjects.DResourceCondition;
import com.allevia.plantops.common.dataobjects.DResourceRoute;
import com.allevia.plantops.common.dataobjects.DRoute;
import com.allevia.plantops.common.dataobjects.DRouteOperation;
import com.allevia.plantops.common.dataobjects.DRow;
import com.allevia.plantops.common.dataobjects.DSemanticProperty;
import com.allevia.plantops.common.dataobjects.DSemanticPropertySet;
import com.allevia.plantops.common.dataobjects.DShift;
import com.allevia.plantops.common.dataobjects.DSite;
import com.allevia.plantops.common.dataobjects.DStation;
import com.allevia.plantops.common.dataobjects.DStorageUnit;
import com.allevia.plantops.common.dataobjects.DStorageUnitClass;
import com.allevia.plantops.common.dataobjects.DStorageZone;
import com.allevia.plantops.common.dataobjects.DTemplateRecipe;
import com.allevia.plantops.common.dataobjects.DTestDefinition;
import com.allevia.plantops.common.dataobjects.DUDADefinition;
import com.allevia.plantops.common.dataobjects.DUnitOfMeasure;
import com.allevia.plantops.common.dataobjects.DUser;
import com.allevia.plantops.common.dataobjects.DUserGroup;
import com.allevia.plantops.common.dataobjects.DWorkCenter;
import com.allevia.plantops.common.dataobjects.DWorkCenterClass;
import com.allevia.plantops.common.dataobjects.DWorkInstruction;
import com.allevia.plantops.common.dataobjects.DWorkSchedule;
import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * Every RequestWrapper and ResponseWrapper below repeats this namespace, so changing it means
 * changing them all together. XmlSeeAlso adds the data object and exception ObjectFactory
 * registries, plus this package's own, to the JAXB context, so JAXB also knows the classes and
 * element declarations those registries name, including types no signature refers to.
 */
@WebService(targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", name = "ObjectRevisionRetrieval")
@XmlSeeAlso({com.allevia.plantops.common.dataobjects.ObjectFactory.class, com.allevia.plantops.common.exceptions.ObjectFactory.class, ObjectFactory.class})
public interface ObjectRevisionRetrieval {

    // Returns DATDefinition revisions, one per return element of getATDefinitionRevisionsResponse.
    // A call with 7L, (short) 1, 25 and a DReadInfo is sent as arg0 7, arg1 1, arg2 25 and then
    // arg3 inside a getATDefinitionRevisions element; the three numbers are primitives, so the
    // caller cannot leave them out.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getATDefinitionRevisions", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetATDefinitionRevisions")
    @ResponseWrapper(localName = "getATDefinitionRevisionsResponse", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetATDefinitionRevisionsResponse")
    public DATDefinition[] getATDefinitionRevisions(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") short arg1, @WebParam(name = "arg2", targetNamespace = "") int arg2, @WebParam(name = "arg3", targetNamespace = "") DReadInfo arg3)
        throws AlleviaServerException;

    // Returns a single long rather than an array, read from one return element. Its first three
    // parameters have the same types and order as the first three of getATRowRevisions (long,
    // long, short), while the int and boolean of that method are absent here.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getATRowRevisionCount", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetATRowRevisionCount")
    @ResponseWrapper(localName = "getATRowRevisionCountResponse", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetATRowRevisionCountResponse")
    public long getATRowRevisionCount(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") short arg2, @WebParam(name = "arg3", targetNamespace = "") DReadInfo arg3)
        throws AlleviaServerException;

    // The only operation here with six parameters and a boolean; GetATRowRevisions holds them as
    // fields of matching types in the same order. A call with 3L, 9L, (short) 2, 50, true and a
    // DReadInfo is written as arg0 3, arg1 9, arg2 2, arg3 50, arg4 true, followed by the
    // DReadInfo as arg5.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getATRowRevisions", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetATRowRevisions")
    @ResponseWrapper(localName = "getATRowRevisionsResponse", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetATRowRevisionsResponse")
    public DATRow[] getATRowRevisions(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") short arg2, @WebParam(name = "arg3", targetNamespace = "") int arg3, @WebParam(name = "arg4", targetNamespace = "") boolean arg4, @WebParam(name = "arg5", targetNamespace = "") DReadInfo arg5)
        throws AlleviaServerException;

    // Sends a getAccessPrivilegeRevisions element and expects getAccessPrivilegeRevisionsResponse,
    // whose return elements unmarshal into DAccessPrivilege instances. arg1 is a Java short, so
    // only values from -32768 to 32767 fit, and a wider number must be narrowed by the caller
    // before the call compiles.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getAccessPrivilegeRevisions", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetAccessPrivilegeRevisions")
    @ResponseWrapper(localName = "getAccessPrivilegeRevisionsResponse", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetAccessPrivilegeRevisionsResponse")
    public DAccessPrivilege[] getAccessPrivilegeRevisions(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") short arg1, @WebParam(name = "arg2", targetNamespace = "") int arg2, @WebParam(name = "arg3", targetNamespace = "") DReadInfo arg3)
        throws AlleviaServerException;

    // Yields DAccount objects from the return elements of getAccountRevisionsResponse. Because
    // @WebMethod gives no operationName, the operation is named after the Java method; renaming
    // the method alone would leave the wrapper localName at getAccountRevisions, and the two names
    // would no longer match.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getAccountRevisions", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetAccountRevisions")
    @ResponseWrapper(localName = "getAccountRevisionsResponse", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetAccountRevisionsResponse")
    public DAccount[] getAccountRevisions(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") short arg1, @WebParam(name = "arg2", targetNamespace = "") int arg2, @WebParam(name = "arg3", targetNamespace = "") DReadInfo arg3)
        throws AlleviaServerException;

    // Fetches DActivitySet revisions through the GetActivitySetRevisions and
    // GetActivitySetRevisionsResponse wrapper classes named in the annotations. Those class names
    // are strings resolved at runtime, so moving or renaming either class breaks the call even
    // though this interface still compiles.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getActivitySetRevisions", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetActivitySetRevisions")
    @ResponseWrapper(localName = "getActivitySetRevisionsResponse", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetActivitySetRevisionsResponse")
    public DActivitySet[] getActivitySetRevisions(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") short arg1, @WebParam(name = "arg2", targetNamespace = "") int arg2, @WebParam(name = "arg3", targetNamespace = "") DReadInfo arg3)
        throws AlleviaServerException;

    // Returns DAddOn revisions. The parameter and result elements have an empty targetNamespace,
    // so arg0 to arg3 and return are unqualified children of the namespaced wrapper element;
    // giving them a namespace would change the XML the service must accept.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getAddOnRevisions", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetAddOnRevisions")
    @ResponseWrapper(localName = "getAddOnRevisionsResponse", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetAddOnRevisionsResponse")
    public DAddOn[] getAddOnRevisions(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") short arg1, @WebParam(name = "arg2", targetNamespace = "") int arg2, @WebParam(name = "arg3", targetNamespace = "") DReadInfo arg3)
        throws AlleviaServerException;

    // Retrieves DApplicationLogItem revisions with the usual long, short, int and DReadInfo
    // arguments. A fault the service reports for the declared fault type is rethrown as
    // AlleviaServerException, while transport and marshalling failures come as the unchecked
    // WebServiceException of JAX-WS.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getApplicationLogItemRevisions", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetApplicationLogItemRevisions")
    @ResponseWrapper(localName = "getApplicationLogItemRevisionsResponse", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetApplicationLogItemRevisionsResponse")
    public DApplicationLogItem[] getApplicationLogItemRevisions(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") short arg1, @WebParam(name = "arg2", targetNamespace = "") int arg2, @WebParam(name = "arg3", targetNamespace = "") DReadInfo arg3)
        throws AlleviaServerException;

    // Returns DApplication revisions. Passing 12L, (short) 0, 100 and a DReadInfo sends arg0 12,
    // arg1 0, arg2 100 and arg3 in the getApplicationRevisions element; a zero is written as a
    // real value, not left out, because a primitive has no absent state.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getApplicationRevisions", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetApplicationRevisions")
    @ResponseWrapper(localName = "getApplicationRevisionsResponse", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetApplicationRevisionsResponse")
    public DApplication[] getApplicationRevisions(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") short arg1, @WebParam(name = "arg2", targetNamespace = "") int arg2, @WebParam(name = "arg3", targetNamespace = "") DReadInfo arg3)
        throws AlleviaServerException;

    // Returns DArea revisions decoded from getAreaRevisionsResponse. arg2 is an int spanning
    // -2147483648 to 2147483647, whereas arg1 is a short; passing an int value as arg1 compiles
    // only with an explicit cast, which silently truncates, so (short) 40000 becomes -25536.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getAreaRevisions", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetAreaRevisions")
    @ResponseWrapper(localName = "getAreaRevisionsResponse", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetAreaRevisionsResponse")
    public DArea[] getAreaRevisions(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") short arg1, @WebParam(name = "arg2", targetNamespace = "") int arg2, @WebParam(name = "arg3", targetNamespace = "") DReadInfo arg3)
        throws AlleviaServerException;

    // Returns DBom revisions. The operation and both wrapper names write BOM in capitals while the
    // element type is DBom; the wire names come from the annotations, so they alone, not the Java
    // type name, fix what travels in the message.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getBOMRevisions", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetBOMRevisions")
    @ResponseWrapper(localName = "getBOMRevisionsResponse", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetBOMRevisionsResponse")
    public DBom[] getBOMRevisions(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") short arg1, @WebParam(name = "arg2", targetNamespace = "") int arg2, @WebParam(name = "arg3", targetNamespace = "") DReadInfo arg3)
        throws AlleviaServerException;

    // Answers with an array of DCarrierClass built from the return elements of
    // getCarrierClassRevisionsResponse. It takes the same four argument types as
    // getCarrierRevisions but is a separate operation with its own request and response elements,
    // so the service tells the two apart only by element name.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getCarrierClassRevisions", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetCarrierClassRevisions")
    @ResponseWrapper(localName = "getCarrierClassRevisionsResponse", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetCarrierClassRevisionsResponse")
    public DCarrierClass[] getCarrierClassRevisions(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") short arg1, @WebParam(name = "arg2", targetNamespace = "") int arg2, @WebParam(name = "arg3", targetNamespace = "") DReadInfo arg3)
        throws AlleviaServerException;

    // Returns DCarrier revisions. With arguments 1L, (short) 3, 0 and a DReadInfo the request
    // holds arg0 1, arg1 3, arg2 0 and arg3; every primitive is always sent, so there is no way
    // through this signature to leave arg0, arg1 or arg2 unset.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getCarrierRevisions", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetCarrierRevisions")
    @ResponseWrapper(localName = "getCarrierRevisionsResponse", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetCarrierRevisionsResponse")
    public DCarrier[] getCarrierRevisions(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") short arg1, @WebParam(name = "arg2", targetNamespace = "") int arg2, @WebParam(name = "arg3", targetNamespace = "") DReadInfo arg3)
        throws AlleviaServerException;

    // Produces DChecklistDefinition objects, one per return element in the reply. The
    // ResponseWrapper class GetChecklistDefinitionRevisionsResponse must expose its return
    // property as DChecklistDefinition values, matching this return type, or the proxy cannot hand
    // the result back.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getChecklistDefinitionRevisions", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetChecklistDefinitionRevisions")
    @ResponseWrapper(localName = "getChecklistDefinitionRevisionsResponse", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetChecklistDefinitionRevisionsResponse")
    public DChecklistDefinition[] getChecklistDefinitionRevisions(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") short arg1, @WebParam(name = "arg2", targetNamespace = "") int arg2, @WebParam(name = "arg3", targetNamespace = "") DReadInfo arg3)
        throws AlleviaServerException;

    // Returns DConnection revisions. As an interface method it has no body; a JAX-WS client
    // obtains an implementation through Service.getPort with this interface, and each call blocks
    // until getConnectionRevisionsResponse or a fault arrives.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getConnectionRevisions", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetConnectionRevisions")
    @ResponseWrapper(localName = "getConnectionRevisionsResponse", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetConnectionRevisionsResponse")
    public DConnection[] getConnectionRevisions(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") short arg1, @WebParam(name = "arg2", targetNamespace = "") int arg2, @WebParam(name = "arg3", targetNamespace = "") DReadInfo arg3)
        throws AlleviaServerException;

    // Returns DDCSDefinition revisions using the common four-argument form, unlike
    // getDCSInstanceRevisions just below, which takes a DFilter in place of the long, short and
    // int. Code that switches between the two must build a different argument list, not only call
    // a different name.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getDCSDefinitionRevisions", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetDCSDefinitionRevisions")
    @ResponseWrapper(localName = "getDCSDefinitionRevisionsResponse", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetDCSDefinitionRevisionsResponse")
    public DDCSDefinition[] getDCSDefinitionRevisions(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") short arg1, @WebParam(name = "arg2", targetNamespace = "") int arg2, @WebParam(name = "arg3", targetNamespace = "") DReadInfo arg3)
        throws AlleviaServerException;

    // The only revisions operation that takes a DFilter: arg0 is the DFilter and arg1 the
    // DReadInfo, so the request has just two child elements. Being a reference, arg0 can be passed
    // as null, unlike the primitive leading arguments of its neighbours.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getDCSInstanceRevisions", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetDCSInstanceRevisions")
    @ResponseWrapper(localName = "getDCSInstanceRevisionsResponse", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetDCSInstanceRevisionsResponse")
    public DDCSInstance[] getDCSInstanceRevisions(@WebParam(name = "arg0", targetNamespace = "") DFilter arg0, @WebParam(name = "arg1", targetNamespace = "") DReadInfo arg1)
        throws AlleviaServerException;

    // Returns DDataDictionaryClass revisions. It is declared after the DCS operations because
    // uppercase C sorts before lowercase a; the match to its wrapper elements is exact and
    // case-sensitive, as XML element names are.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getDataDictionaryClassRevisions", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetDataDictionaryClassRevisions")
    @ResponseWrapper(localName = "getDataDictionaryClassRevisionsResponse", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetDataDictionaryClassRevisionsResponse")
    public DDataDictionaryClass[] getDataDictionaryClassRevisions(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") short arg1, @WebParam(name = "arg2", targetNamespace = "") int arg2, @WebParam(name = "arg3", targetNamespace = "") DReadInfo arg3)
        throws AlleviaServerException;

    // Fetches DEquipmentClass revisions. Its wrappers GetEquipmentClassRevisions and
    // GetEquipmentClassRevisionsResponse are distinct from those of getEquipmentRevisions even
    // though the argument types agree, so each operation's message shape can change without
    // touching the other's.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getEquipmentClassRevisions", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetEquipmentClassRevisions")
    @ResponseWrapper(localName = "getEquipmentClassRevisionsResponse", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetEquipmentClassRevisionsResponse")
    public DEquipmentClass[] getEquipmentClassRevisions(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") short arg1, @WebParam(name = "arg2", targetNamespace = "") int arg2, @WebParam(name = "arg3", targetNamespace = "") DReadInfo arg3)
        throws AlleviaServerException;

    // Returns DEquipment revisions. For example, arguments 42L, (short) 5, 20 and a DReadInfo
    // become arg0 42, arg1 5, arg2 20, followed by arg3, all inside a getEquipmentRevisions
    // element in the service namespace.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getEquipmentRevisions", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetEquipmentRevisions")
    @ResponseWrapper(localName = "getEquipmentRevisionsResponse", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetEquipmentRevisionsResponse")
    public DEquipment[] getEquipmentRevisions(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") short arg1, @WebParam(name = "arg2", targetNamespace = "") int arg2, @WebParam(name = "arg3", targetNamespace = "") DReadInfo arg3)
        throws AlleviaServerException;

    // Returns DFSMConfiguration revisions with the long, short, int and DReadInfo parameters. Each
    // parameter element is named arg0 to arg3 by its WebParam annotation, so renaming the Java
    // parameters leaves the message unchanged, whereas editing a WebParam name changes it.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getFSMConfigurationRevisions", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetFSMConfigurationRevisions")
    @ResponseWrapper(localName = "getFSMConfigurationRevisionsResponse", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetFSMConfigurationRevisionsResponse")
    public DFSMConfiguration[] getFSMConfigurationRevisions(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") short arg1, @WebParam(name = "arg2", targetNamespace = "") int arg2, @WebParam(name = "arg3", targetNamespace = "") DReadInfo arg3)
        throws AlleviaServerException;

    // Yields DFlexibleStateModel revisions from getFlexibleStateModelRevisionsResponse. The
    // WebResult name return is what each array entry's element is called in the reply; changing
    // that name, or giving it a namespace, would stop the proxy from finding the entries.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getFlexibleStateModelRevisions", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetFlexibleStateModelRevisions")
    @ResponseWrapper(localName = "getFlexibleStateModelRevisionsResponse", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetFlexibleStateModelRevisionsResponse")
    public DFlexibleStateModel[] getFlexibleStateModelRevisions(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") short arg1, @WebParam(name = "arg2", targetNamespace = "") int arg2, @WebParam(name = "arg3", targetNamespace = "") DReadInfo arg3)
        throws AlleviaServerException;

    // Returns DForm revisions. Since arg3 is the only reference parameter, it is the only one a
    // caller can pass as null; arg0, arg1 and arg2 are always sent with some value, zero included.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getFormRevisions", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetFormRevisions")
    @ResponseWrapper(localName = "getFormRevisionsResponse", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetFormRevisionsResponse")
    public DForm[] getFormRevisions(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") short arg1, @WebParam(name = "arg2", targetNamespace = "") int arg2, @WebParam(name = "arg3", targetNamespace = "") DReadInfo arg3)
        throws AlleviaServerException;

    // Returns DGeneric revisions from the shared long, short, int and DReadInfo arguments. The
    // array follows the order of the return elements in the reply, so index 0 holds the first
    // entry the service wrote.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getGenericRevisions", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetGenericRevisions")
    @ResponseWrapper(localName = "getGenericRevisionsResponse", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetGenericRevisionsResponse")
    public DGeneric[] getGenericRevisions(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") short arg1, @WebParam(name = "arg2", targetNamespace = "") int arg2, @WebParam(name = "arg3", targetNamespace = "") DReadInfo arg3)
        throws AlleviaServerException;

    // Returns DLDTagSetDefinition revisions. arg0 is a long, so an int or short passed there is
    // widened without a cast (300 becomes 300L), while arg1 and arg2 accept narrower values only;
    // an int for arg1 needs an explicit (short) cast.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getLDTagSetDefinitionRevisions", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetLDTagSetDefinitionRevisions")
    @ResponseWrapper(localName = "getLDTagSetDefinitionRevisionsResponse", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetLDTagSetDefinitionRevisionsResponse")
    public DLDTagSetDefinition[] getLDTagSetDefinitionRevisions(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") short arg1, @WebParam(name = "arg2", targetNamespace = "") int arg2, @WebParam(name = "arg3", targetNamespace = "") DReadInfo arg3)
        throws AlleviaServerException;

    // Returns DLDTemplate revisions. Changing a parameter type here, for example arg2 from int to
    // long, must be matched by the type of the same-named field in GetLDTemplateRevisions, since
    // the runtime copies each argument into that wrapper field.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getLDTemplateRevisions", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetLDTemplateRevisions")
    @ResponseWrapper(localName = "getLDTemplateRevisionsResponse", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetLDTemplateRevisionsResponse")
    public DLDTemplate[] getLDTemplateRevisions(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") short arg1, @WebParam(name = "arg2", targetNamespace = "") int arg2, @WebParam(name = "arg3", targetNamespace = "") DReadInfo arg3)
        throws AlleviaServerException;

    // Returns DLabelDataDefinition revisions. Trace: arguments 15L, (short) 4, 1 and a DReadInfo
    // produce a getLabelDataDefinitionRevisions element with children arg0 15, arg1 4, arg2 1 and
    // arg3, and each DLabelDataDefinition in the reply arrives as its own return element.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getLabelDataDefinitionRevisions", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetLabelDataDefinitionRevisions")
    @ResponseWrapper(localName = "getLabelDataDefinitionRevisionsResponse", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetLabelDataDefinitionRevisionsResponse")
    public DLabelDataDefinition[] getLabelDataDefinitionRevisions(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") short arg1, @WebParam(name = "arg2", targetNamespace = "") int arg2, @WebParam(name = "arg3", targetNamespace = "") DReadInfo arg3)
        throws AlleviaServerException;

    // Returns DLabelDesign revisions and takes the same argument types as
    // getLabelDataDefinitionRevisions; only the operation decides which kind comes back, and
    // because the return types differ, mixing the two up shows as a compile error at the
    // assignment of the result.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getLabelDesignRevisions", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetLabelDesignRevisions")
    @ResponseWrapper(localName = "getLabelDesignRevisionsResponse", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetLabelDesignRevisionsResponse")
    public DLabelDesign[] getLabelDesignRevisions(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") short arg1, @WebParam(name = "arg2", targetNamespace = "") int arg2, @WebParam(name = "arg3", targetNamespace = "") DReadInfo arg3)
        throws AlleviaServerException;

    // Returns DLibrary revisions. A declared service fault arrives as AlleviaServerException;
    // since every operation in this interface declares that same type, the exception type alone
    // does not tell which operation failed, so callers must keep that context themselves.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getLibraryRevisions", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetLibraryRevisions")
    @ResponseWrapper(localName = "getLibraryRevisionsResponse", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetLibraryRevisionsResponse")
    public DLibrary[] getLibraryRevisions(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") short arg1, @WebParam(name = "arg2", targetNamespace = "") int arg2, @WebParam(name = "arg3", targetNamespace = "") DReadInfo arg3)
        throws AlleviaServerException;

    // Returns DList revisions. The call is synchronous: the proxy sends getListRevisions, waits
    // for getListRevisionsResponse and only then builds the DList array, so a slow reply holds the
    // calling thread for the whole exchange.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getListRevisions", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetListRevisions")
    @ResponseWrapper(localName = "getListRevisionsResponse", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetListRevisionsResponse")
    public DList[] getListRevisions(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") short arg1, @WebParam(name = "arg2", targetNamespace = "") int arg2, @WebParam(name = "arg3", targetNamespace = "") DReadInfo arg3)
        throws AlleviaServerException;

    // Returns DLocation revisions. arg1 is a short, so a cast such as (short) 70000 yields 4464
    // (70000 minus 65536) before anything is sent; callers holding an int must check that it lies
    // from -32768 to 32767.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getLocationRevisions", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetLocationRevisions")
    @ResponseWrapper(localName = "getLocationRevisionsResponse", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetLocationRevisionsResponse")
    public DLocation[] getLocationRevisions(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") short arg1, @WebParam(name = "arg2", targetNamespace = "") int arg2, @WebParam(name = "arg3", targetNamespace = "") DReadInfo arg3)
        throws AlleviaServerException;

    // Returns DMasterRecipe revisions. The getMasterRecipeRevisions element is qualified by the
    // service namespace, but its arg0 to arg3 children and the reply's return elements are
    // unqualified because their targetNamespace is empty; a peer expecting qualified children
    // would not match them.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getMasterRecipeRevisions", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetMasterRecipeRevisions")
    @ResponseWrapper(localName = "getMasterRecipeRevisionsResponse", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetMasterRecipeRevisionsResponse")
    public DMasterRecipe[] getMasterRecipeRevisions(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") short arg1, @WebParam(name = "arg2", targetNamespace = "") int arg2, @WebParam(name = "arg3", targetNamespace = "") DReadInfo arg3)
        throws AlleviaServerException;

    // Returns DMessagePack revisions. The className strings point at GetMessagePackRevisions and
    // GetMessagePackRevisionsResponse in this package and are looked up by name when the runtime
    // builds its model, so a typo or a moved class shows up then rather than at compile time.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getMessagePackRevisions", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetMessagePackRevisions")
    @ResponseWrapper(localName = "getMessagePackRevisionsResponse", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetMessagePackRevisionsResponse")
    public DMessagePack[] getMessagePackRevisions(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") short arg1, @WebParam(name = "arg2", targetNamespace = "") int arg2, @WebParam(name = "arg3", targetNamespace = "") DReadInfo arg3)
        throws AlleviaServerException;

    // Returns DNamedFilter revisions. Despite its name it takes no DFilter; like most operations
    // here it takes long, short and int arguments, while DFilter appears only in
    // getDCSInstanceRevisions, getObjectCount and getObjectSummaries.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getNamedFilterRevisions", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetNamedFilterRevisions")
    @ResponseWrapper(localName = "getNamedFilterRevisionsResponse", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetNamedFilterRevisionsResponse")
    public DNamedFilter[] getNamedFilterRevisions(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") short arg1, @WebParam(name = "arg2", targetNamespace = "") int arg2, @WebParam(name = "arg3", targetNamespace = "") DReadInfo arg3)
        throws AlleviaServerException;

    // Returns DNamedPath revisions. A call with 8L, (short) 2, 3 and a DReadInfo sends arg0 8,
    // arg1 2, arg2 3 and arg3 inside getNamedPathRevisions, and the DNamedPath array is read back
    // from the return elements of getNamedPathRevisionsResponse.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getNamedPathRevisions", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetNamedPathRevisions")
    @ResponseWrapper(localName = "getNamedPathRevisionsResponse", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetNamedPathRevisionsResponse")
    public DNamedPath[] getNamedPathRevisions(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") short arg1, @WebParam(name = "arg2", targetNamespace = "") int arg2, @WebParam(name = "arg3", targetNamespace = "") DReadInfo arg3)
        throws AlleviaServerException;

    // Returns one long instead of objects. Its parameters are the same two types as those of
    // getObjectSummaries, a DFilter and a DReadInfo, so one DFilter instance can be passed to
    // both; the count arrives as a single return element.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getObjectCount", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetObjectCount")
    @ResponseWrapper(localName = "getObjectCountResponse", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetObjectCountResponse")
    public long getObjectCount(@WebParam(name = "arg0", targetNamespace = "") DFilter arg0, @WebParam(name = "arg1", targetNamespace = "") DReadInfo arg1)
        throws AlleviaServerException;

    // Returns a long count. Its third parameter is a short, not the int the array operations put
    // there, so code reusing argument values from, say, getAreaRevisions must cast arg2 down, and
    // (short) 50000 becomes -15536.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getObjectRevisionCount", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetObjectRevisionCount")
    @ResponseWrapper(localName = "getObjectRevisionCountResponse", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetObjectRevisionCountResponse")
    public long getObjectRevisionCount(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") short arg1, @WebParam(name = "arg2", targetNamespace = "") short arg2, @WebParam(name = "arg3", targetNamespace = "") DReadInfo arg3)
        throws AlleviaServerException;

    // The only operation returning DRow, one per return element of getObjectSummariesResponse. It
    // takes a DFilter as arg0 and DReadInfo as arg1; both are references, so either may be passed
    // as null, which the operations with primitive leading arguments do not allow for those
    // arguments.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getObjectSummaries", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetObjectSummaries")
    @ResponseWrapper(localName = "getObjectSummariesResponse", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetObjectSummariesResponse")
    public DRow[] getObjectSummaries(@WebParam(name = "arg0", targetNamespace = "") DFilter arg0, @WebParam(name = "arg1", targetNamespace = "") DReadInfo arg1)
        throws AlleviaServerException;

    // Returns DPallet revisions. The parameter elements take their names from the WebParam
    // annotations, so giving the Java parameters readable names changes nothing on the wire, while
    // changing a WebParam name would need the same change in GetPalletRevisions.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getPalletRevisions", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetPalletRevisions")
    @ResponseWrapper(localName = "getPalletRevisionsResponse", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetPalletRevisionsResponse")
    public DPallet[] getPalletRevisions(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") short arg1, @WebParam(name = "arg2", targetNamespace = "") int arg2, @WebParam(name = "arg3", targetNamespace = "") DReadInfo arg3)
        throws AlleviaServerException;

    // Returns DPartClass revisions. It and getPartRevisions take identical argument types but bind
    // different wrapper pairs, so a change to the message shape of one leaves the other untouched.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getPartClassRevisions", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetPartClassRevisions")
    @ResponseWrapper(localName = "getPartClassRevisionsResponse", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetPartClassRevisionsResponse")
    public DPartClass[] getPartClassRevisions(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") short arg1, @WebParam(name = "arg2", targetNamespace = "") int arg2, @WebParam(name = "arg3", targetNamespace = "") DReadInfo arg3)
        throws AlleviaServerException;

    // Returns DPart revisions. Passing 100L, (short) 1, 10 and a DReadInfo sends arg0 100, arg1 1,
    // arg2 10 and arg3 in a getPartRevisions element; the reply's return elements fill the DPart
    // array in the order they appear.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getPartRevisions", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetPartRevisions")
    @ResponseWrapper(localName = "getPartRevisionsResponse", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetPartRevisionsResponse")
    public DPart[] getPartRevisions(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") short arg1, @WebParam(name = "arg2", targetNamespace = "") int arg2, @WebParam(name = "arg3", targetNamespace = "") DReadInfo arg3)
        throws AlleviaServerException;

    // Returns DPort revisions. Each DPort is unmarshalled from one return element; because
    // WebResult gives that element an empty namespace, a reply that qualified those elements would
    // not be recognised.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getPortRevisions", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetPortRevisions")
    @ResponseWrapper(localName = "getPortRevisionsResponse", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetPortRevisionsResponse")
    public DPort[] getPortRevisions(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") short arg1, @WebParam(name = "arg2", targetNamespace = "") int arg2, @WebParam(name = "arg3", targetNamespace = "") DReadInfo arg3)
        throws AlleviaServerException;

    // Returns DProcessBom revisions and spells Bom in its wire names, whereas getBOMRevisions
    // spells BOM in its own; the two operations also return different types, DProcessBom and DBom.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getProcessBomRevisions", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetProcessBomRevisions")
    @ResponseWrapper(localName = "getProcessBomRevisionsResponse", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetProcessBomRevisionsResponse")
    public DProcessBom[] getProcessBomRevisions(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") short arg1, @WebParam(name = "arg2", targetNamespace = "") int arg2, @WebParam(name = "arg3", targetNamespace = "") DReadInfo arg3)
        throws AlleviaServerException;

    // Returns DProductionLine revisions. arg2 is an int, so any value from -2147483648 to
    // 2147483647 can be passed, and arg0, being a long, accepts any value arg2 can; only arg3 may
    // be null.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getProductionLineRevisions", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetProductionLineRevisions")
    @ResponseWrapper(localName = "getProductionLineRevisionsResponse", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetProductionLineRevisionsResponse")
    public DProductionLine[] getProductionLineRevisions(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") short arg1, @WebParam(name = "arg2", targetNamespace = "") int arg2, @WebParam(name = "arg3", targetNamespace = "") DReadInfo arg3)
        throws AlleviaServerException;

    // Returns DProductionQueue revisions. The call waits for getProductionQueueRevisionsResponse;
    // a SOAP fault in place of that reply ends the call with AlleviaServerException when it
    // matches the declared fault, and otherwise with a JAX-WS runtime exception.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getProductionQueueRevisions", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetProductionQueueRevisions")
    @ResponseWrapper(localName = "getProductionQueueRevisionsResponse", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetProductionQueueRevisionsResponse")
    public DProductionQueue[] getProductionQueueRevisions(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") short arg1, @WebParam(name = "arg2", targetNamespace = "") int arg2, @WebParam(name = "arg3", targetNamespace = "") DReadInfo arg3)
        throws AlleviaServerException;

    // Returns DReportDataDefinition revisions. The objectretrieval2 wrapper
    // GetReportDataDefinition holds two strings and a DReadInfo, while this operation takes long,
    // short, int and DReadInfo, so argument values cannot be moved between the two calls
    // unchanged.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getReportDataDefinitionRevisions", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetReportDataDefinitionRevisions")
    @ResponseWrapper(localName = "getReportDataDefinitionRevisionsResponse", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetReportDataDefinitionRevisionsResponse")
    public DReportDataDefinition[] getReportDataDefinitionRevisions(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") short arg1, @WebParam(name = "arg2", targetNamespace = "") int arg2, @WebParam(name = "arg3", targetNamespace = "") DReadInfo arg3)
        throws AlleviaServerException;

    // Returns DReportDesign revisions. GetReportDesign in objectretrieval2 is shaped differently,
    // with two strings and a DReadInfo; only the trailing DReadInfo is common, so that is the one
    // argument the two calls can share.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getReportDesignRevisions", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetReportDesignRevisions")
    @ResponseWrapper(localName = "getReportDesignRevisionsResponse", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetReportDesignRevisionsResponse")
    public DReportDesign[] getReportDesignRevisions(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") short arg1, @WebParam(name = "arg2", targetNamespace = "") int arg2, @WebParam(name = "arg3", targetNamespace = "") DReadInfo arg3)
        throws AlleviaServerException;

    // Returns DResourceCondition revisions. For example, 6L, (short) 0, 1 and a DReadInfo produce
    // arg0 6, arg1 0, arg2 1 and arg3 in the getResourceConditionRevisions element, and the
    // DResourceCondition array is filled from getResourceConditionRevisionsResponse.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getResourceConditionRevisions", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetResourceConditionRevisions")
    @ResponseWrapper(localName = "getResourceConditionRevisionsResponse", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetResourceConditionRevisionsResponse")
    public DResourceCondition[] getResourceConditionRevisions(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") short arg1, @WebParam(name = "arg2", targetNamespace = "") int arg2, @WebParam(name = "arg3", targetNamespace = "") DReadInfo arg3)
        throws AlleviaServerException;

    // Returns DResourceRoute revisions, a type distinct from the DRoute returned by
    // getRouteRevisions; both operations take the same argument types, so which one is called
    // decides the element type of the resulting array.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getResourceRouteRevisions", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetResourceRouteRevisions")
    @ResponseWrapper(localName = "getResourceRouteRevisionsResponse", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetResourceRouteRevisionsResponse")
    public DResourceRoute[] getResourceRouteRevisions(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") short arg1, @WebParam(name = "arg2", targetNamespace = "") int arg2, @WebParam(name = "arg3", targetNamespace = "") DReadInfo arg3)
        throws AlleviaServerException;

    // Returns DRouteOperation revisions. It is declared before getRouteRevisions because names are
    // ordered character by character and O sorts before R; keeping that order makes an operation
    // easy to find among the sixty-nine declared here.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getRouteOperationRevisions", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetRouteOperationRevisions")
    @ResponseWrapper(localName = "getRouteOperationRevisionsResponse", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetRouteOperationRevisionsResponse")
    public DRouteOperation[] getRouteOperationRevisions(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") short arg1, @WebParam(name = "arg2", targetNamespace = "") int arg2, @WebParam(name = "arg3", targetNamespace = "") DReadInfo arg3)
        throws AlleviaServerException;

    // Returns DRoute revisions. A call with 4L, (short) 6, 2 and a DReadInfo is sent as arg0 4,
    // arg1 6, arg2 2 and arg3 in getRouteRevisions and answered by getRouteRevisionsResponse,
    // whose return elements become the DRoute array.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getRouteRevisions", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetRouteRevisions")
    @ResponseWrapper(localName = "getRouteRevisionsResponse", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetRouteRevisionsResponse")
    public DRoute[] getRouteRevisions(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") short arg1, @WebParam(name = "arg2", targetNamespace = "") int arg2, @WebParam(name = "arg3", targetNamespace = "") DReadInfo arg3)
        throws AlleviaServerException;

    // Returns DSemanticPropertySet revisions, though the method, both wrapper localNames and both
    // class names spell PropertSet without the y. That spelling is part of the wire contract, so
    // calls and wrapper classes must use it exactly as written.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getSemanticPropertSetRevisions", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetSemanticPropertSetRevisions")
    @ResponseWrapper(localName = "getSemanticPropertSetRevisionsResponse", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetSemanticPropertSetRevisionsResponse")
    public DSemanticPropertySet[] getSemanticPropertSetRevisions(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") short arg1, @WebParam(name = "arg2", targetNamespace = "") int arg2, @WebParam(name = "arg3", targetNamespace = "") DReadInfo arg3)
        throws AlleviaServerException;

    // Returns DSemanticProperty revisions. Its name differs from getSemanticPropertSetRevisions
    // just above by only a few letters, but the return types differ, so the compiler flags a
    // mix-up at the assignment of the result.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getSemanticPropertyRevisions", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetSemanticPropertyRevisions")
    @ResponseWrapper(localName = "getSemanticPropertyRevisionsResponse", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetSemanticPropertyRevisionsResponse")
    public DSemanticProperty[] getSemanticPropertyRevisions(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") short arg1, @WebParam(name = "arg2", targetNamespace = "") int arg2, @WebParam(name = "arg3", targetNamespace = "") DReadInfo arg3)
        throws AlleviaServerException;

    // Returns DShift revisions. Only arg3, the DReadInfo, can be null; the long, short and int
    // before it are primitives and always reach the message with a value, zero when the caller
    // passes zero.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getShiftRevisions", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetShiftRevisions")
    @ResponseWrapper(localName = "getShiftRevisionsResponse", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetShiftRevisionsResponse")
    public DShift[] getShiftRevisions(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") short arg1, @WebParam(name = "arg2", targetNamespace = "") int arg2, @WebParam(name = "arg3", targetNamespace = "") DReadInfo arg3)
        throws AlleviaServerException;

    // Returns DSite revisions. arg1 needs a short, as in getSiteRevisions(1L, (short) 2, 3, info);
    // without the cast the literal 2 is an int and the call does not compile, since Java never
    // narrows method arguments implicitly.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getSiteRevisions", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetSiteRevisions")
    @ResponseWrapper(localName = "getSiteRevisionsResponse", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetSiteRevisionsResponse")
    public DSite[] getSiteRevisions(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") short arg1, @WebParam(name = "arg2", targetNamespace = "") int arg2, @WebParam(name = "arg3", targetNamespace = "") DReadInfo arg3)
        throws AlleviaServerException;

    // Returns DStation revisions. The operation name comes from the method name because @WebMethod
    // sets no operationName, so keeping the method named getStationRevisions is what keeps the
    // operation aligned with the getStationRevisions wrapper element.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getStationRevisions", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetStationRevisions")
    @ResponseWrapper(localName = "getStationRevisionsResponse", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetStationRevisionsResponse")
    public DStation[] getStationRevisions(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") short arg1, @WebParam(name = "arg2", targetNamespace = "") int arg2, @WebParam(name = "arg3", targetNamespace = "") DReadInfo arg3)
        throws AlleviaServerException;

    // Returns DStorageUnitClass revisions. getStorageUnitRevisions below takes the same argument
    // types but has separate wrappers and returns DStorageUnit, so switching between the two
    // changes only the method name and the array type.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getStorageUnitClassRevisions", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetStorageUnitClassRevisions")
    @ResponseWrapper(localName = "getStorageUnitClassRevisionsResponse", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetStorageUnitClassRevisionsResponse")
    public DStorageUnitClass[] getStorageUnitClassRevisions(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") short arg1, @WebParam(name = "arg2", targetNamespace = "") int arg2, @WebParam(name = "arg3", targetNamespace = "") DReadInfo arg3)
        throws AlleviaServerException;

    // Returns DStorageUnit revisions. Passing 11L, (short) 3, 7 and a DReadInfo sends arg0 11,
    // arg1 3, arg2 7 and arg3; each return element in getStorageUnitRevisionsResponse becomes one
    // DStorageUnit, kept in reply order.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getStorageUnitRevisions", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetStorageUnitRevisions")
    @ResponseWrapper(localName = "getStorageUnitRevisionsResponse", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetStorageUnitRevisionsResponse")
    public DStorageUnit[] getStorageUnitRevisions(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") short arg1, @WebParam(name = "arg2", targetNamespace = "") int arg2, @WebParam(name = "arg3", targetNamespace = "") DReadInfo arg3)
        throws AlleviaServerException;

    // Returns DStorageZone revisions. GetStorageZoneRevisionsResponse has to expose its return
    // property as DStorageZone values for the proxy to hand back this array type, so changing the
    // return type here needs the same change there.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getStorageZoneRevisions", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetStorageZoneRevisions")
    @ResponseWrapper(localName = "getStorageZoneRevisionsResponse", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetStorageZoneRevisionsResponse")
    public DStorageZone[] getStorageZoneRevisions(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") short arg1, @WebParam(name = "arg2", targetNamespace = "") int arg2, @WebParam(name = "arg3", targetNamespace = "") DReadInfo arg3)
        throws AlleviaServerException;

    // Returns DTemplateRecipe revisions with the same argument types as getMasterRecipeRevisions.
    // The two differ in wire names and in element type, DTemplateRecipe against DMasterRecipe, and
    // each resolves its own wrapper classes by name at runtime.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getTemplateRecipeRevisions", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetTemplateRecipeRevisions")
    @ResponseWrapper(localName = "getTemplateRecipeRevisionsResponse", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetTemplateRecipeRevisionsResponse")
    public DTemplateRecipe[] getTemplateRecipeRevisions(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") short arg1, @WebParam(name = "arg2", targetNamespace = "") int arg2, @WebParam(name = "arg3", targetNamespace = "") DReadInfo arg3)
        throws AlleviaServerException;

    // Returns DTestDefinition revisions. The request element getTestDefinitionRevisions and the
    // response element getTestDefinitionRevisionsResponse both sit in the namespace set on the
    // wrappers, while the arg and return children carry none.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getTestDefinitionRevisions", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetTestDefinitionRevisions")
    @ResponseWrapper(localName = "getTestDefinitionRevisionsResponse", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetTestDefinitionRevisionsResponse")
    public DTestDefinition[] getTestDefinitionRevisions(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") short arg1, @WebParam(name = "arg2", targetNamespace = "") int arg2, @WebParam(name = "arg3", targetNamespace = "") DReadInfo arg3)
        throws AlleviaServerException;

    // Returns DUDADefinition revisions. UDA is uppercase in the operation, wrapper and type names
    // alike; because XML names are case-sensitive, a wrapper element spelled with different
    // capitals would not match this operation.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getUDADefinitionRevisions", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetUDADefinitionRevisions")
    @ResponseWrapper(localName = "getUDADefinitionRevisionsResponse", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetUDADefinitionRevisionsResponse")
    public DUDADefinition[] getUDADefinitionRevisions(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") short arg1, @WebParam(name = "arg2", targetNamespace = "") int arg2, @WebParam(name = "arg3", targetNamespace = "") DReadInfo arg3)
        throws AlleviaServerException;

    // Returns DUnitOfMeasure revisions. With 9L, (short) 1, 0 and a DReadInfo the request holds
    // arg0 9, arg1 1, arg2 0 and arg3; the int 0 is still written, since a primitive argument has
    // no absent state.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getUnitOfMeasureRevisions", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetUnitOfMeasureRevisions")
    @ResponseWrapper(localName = "getUnitOfMeasureRevisionsResponse", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetUnitOfMeasureRevisionsResponse")
    public DUnitOfMeasure[] getUnitOfMeasureRevisions(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") short arg1, @WebParam(name = "arg2", targetNamespace = "") int arg2, @WebParam(name = "arg3", targetNamespace = "") DReadInfo arg3)
        throws AlleviaServerException;

    // Returns DUserGroup revisions. getUserRevisions just below takes identical argument types but
    // yields DUser, so the element type of the result, not the arguments, is what separates the
    // two calls at compile time.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getUserGroupRevisions", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetUserGroupRevisions")
    @ResponseWrapper(localName = "getUserGroupRevisionsResponse", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetUserGroupRevisionsResponse")
    public DUserGroup[] getUserGroupRevisions(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") short arg1, @WebParam(name = "arg2", targetNamespace = "") int arg2, @WebParam(name = "arg3", targetNamespace = "") DReadInfo arg3)
        throws AlleviaServerException;

    // Returns DUser revisions. Each call is one synchronous exchange of getUserRevisions for
    // getUserRevisionsResponse, so calling it in a loop costs one full round trip per call.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getUserRevisions", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetUserRevisions")
    @ResponseWrapper(localName = "getUserRevisionsResponse", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetUserRevisionsResponse")
    public DUser[] getUserRevisions(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") short arg1, @WebParam(name = "arg2", targetNamespace = "") int arg2, @WebParam(name = "arg3", targetNamespace = "") DReadInfo arg3)
        throws AlleviaServerException;

    // Returns DWorkCenterClass revisions. The wrapper class names GetWorkCenterClassRevisions and
    // GetWorkCenterClassRevisionsResponse are strings resolved in this package when the runtime
    // builds its model, so they must be kept in step with any rename of those classes.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getWorkCenterClassRevisions", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetWorkCenterClassRevisions")
    @ResponseWrapper(localName = "getWorkCenterClassRevisionsResponse", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetWorkCenterClassRevisionsResponse")
    public DWorkCenterClass[] getWorkCenterClassRevisions(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") short arg1, @WebParam(name = "arg2", targetNamespace = "") int arg2, @WebParam(name = "arg3", targetNamespace = "") DReadInfo arg3)
        throws AlleviaServerException;

    // Returns DWorkCenter revisions. Trace: 21L, (short) 2, 4 and a DReadInfo yield arg0 21, arg1
    // 2, arg2 4 and arg3 inside getWorkCenterRevisions, and the DWorkCenter entries come back as
    // return elements of getWorkCenterRevisionsResponse.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getWorkCenterRevisions", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetWorkCenterRevisions")
    @ResponseWrapper(localName = "getWorkCenterRevisionsResponse", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetWorkCenterRevisionsResponse")
    public DWorkCenter[] getWorkCenterRevisions(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") short arg1, @WebParam(name = "arg2", targetNamespace = "") int arg2, @WebParam(name = "arg3", targetNamespace = "") DReadInfo arg3)
        throws AlleviaServerException;

    // Returns DWorkInstruction revisions. A negative short such as -1 is as valid a Java argument
    // for arg1 as any other; the interface puts no limit on arg0 to arg2 beyond their Java types,
    // so any further range check lies with the caller or the service.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getWorkInstructionRevisions", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetWorkInstructionRevisions")
    @ResponseWrapper(localName = "getWorkInstructionRevisionsResponse", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetWorkInstructionRevisionsResponse")
    public DWorkInstruction[] getWorkInstructionRevisions(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") short arg1, @WebParam(name = "arg2", targetNamespace = "") int arg2, @WebParam(name = "arg3", targetNamespace = "") DReadInfo arg3)
        throws AlleviaServerException;

    // Returns DWorkSchedule revisions. Its wire names getWorkScheduleRevisions and
    // getWorkScheduleRevisionsResponse follow the pattern used throughout, where the response
    // element appends Response to the request name; a new operation added here should follow it so
    // that its wrappers line up.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getWorkScheduleRevisions", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetWorkScheduleRevisions")
    @ResponseWrapper(localName = "getWorkScheduleRevisionsResponse", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectrevisionretrieval.GetWorkScheduleRevisionsResponse")
    public DWorkSchedule[] getWorkScheduleRevisions(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") short arg1, @WebParam(name = "arg2", targetNamespace = "") int arg2, @WebParam(name = "arg3", targetNamespace = "") DReadInfo arg3)
        throws AlleviaServerException;
}
