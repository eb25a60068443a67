package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DAccessPrivilege;
import com.allevia.plantops.common.dataobjects.DActivitySet;
import com.allevia.plantops.common.dataobjects.DApplication;
import com.allevia.plantops.common.dataobjects.DApplicationLogItem;
import com.allevia.plantops.common.dataobjects.DDataDictionaryClass;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DGraphInfo;
import com.allevia.plantops.common.dataobjects.DInventoryBatch;
import com.allevia.plantops.common.dataobjects.DInventoryBatchRelation;
import com.allevia.plantops.common.dataobjects.DLDTemplate;
import com.allevia.plantops.common.dataobjects.DLabel;
import com.allevia.plantops.common.dataobjects.DLabelDesign;
import com.allevia.plantops.common.dataobjects.DLot;
import com.allevia.plantops.common.dataobjects.DNamedPath;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DReportDesign;
import com.allevia.plantops.common.dataobjects.DRuntimeBomItem;
import com.allevia.plantops.common.dataobjects.DSemanticPropertySet;
import com.allevia.plantops.common.dataobjects.DStateProxyMember;
import com.allevia.plantops.common.dataobjects.DStorageUnit;
import com.allevia.plantops.common.dataobjects.DStorageUnitClass;
import com.allevia.plantops.common.dataobjects.DTemplateRecipe;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DWorkCenterClass;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * The target namespace and the service name here, together with the namespace repeated in every
 * request and response wrapper below, define the wire contract that generated clients bind to.
 * They must stay identical across all operations. If one operation is changed alone, its messages
 * land in a different XML namespace and existing clients will no longer match it.
 */
@WebService(targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", name = "ObjectRetrieval2")
@XmlSeeAlso({ObjectFactory.class, com.allevia.plantops.common.dataobjects.ObjectFactory.class, com.allevia.plantops.common.exceptions.ObjectFactory.class})
public interface ObjectRetrieval2 {

    // Every operation follows the same pattern. The result element is named "return", and the
    // parameters travel as arg0, arg1 and so on, in declaration order, whatever the Java parameter
    // names are. Renaming a Java parameter is harmless on the wire. Changing a WebParam name or
    // the parameter order is not, because the wrapper classes named in RequestWrapper and
    // ResponseWrapper map those exact element names. This operation reads the activity set for the
    // supplied primary key through the checkout variant of the lookup, with readInfo as the
    // retrieval context. A AlleviaServerException is the only declared failure, so a server-side
    // error reaches the caller as a fault of that type.
    @WebResult(name = "return")
    @RequestWrapper(localName = "getCheckoutActivitySetByKey", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetCheckoutActivitySetByKey")
    @WebMethod
    @ResponseWrapper(localName = "getCheckoutActivitySetByKeyResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetCheckoutActivitySetByKeyResponse")
    public DActivitySet getCheckoutActivitySetByKey(
            @WebParam(name = "arg0")
                    long key,
            @WebParam(name = "arg1")
                    DReadInfo readInfo) throws AlleviaServerException;

    /**
     * GET TEMPLATE RECIPE
     *
     * @param key the primary key of the template recipe
     * @return the template recipe corresponding to the supplied key
     */
    @WebResult(name = "return")
    @RequestWrapper(localName = "getTemplateRecipeByKey", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetTemplateRecipeByKey")
    @WebMethod
    @ResponseWrapper(localName = "getTemplateRecipeByKeyResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetTemplateRecipeByKeyResponse")
    public DTemplateRecipe getTemplateRecipeByKey(
            @WebParam(name = "arg0")
                    long key,
            @WebParam(name = "arg1")
                    DReadInfo readInfo) throws AlleviaServerException;

    /**
     * GET STORAGE UNIT CLASS
     *
     * @param key the primary key of the storage unit class
     * @return the storage unit class corresponding to the supplied key
     */
    @WebResult(name = "return")
    @RequestWrapper(localName = "getStorageUnitClassByKey", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetStorageUnitClassByKey")
    @WebMethod
    @ResponseWrapper(localName = "getStorageUnitClassByKeyResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetStorageUnitClassByKeyResponse")
    public DStorageUnitClass getStorageUnitClassByKey(
            @WebParam(name = "arg0")
                    long key,
            @WebParam(name = "arg1")
                    DReadInfo readInfo) throws AlleviaServerException;

    /**
     * GET LABEL
     *
     * @param key the primary key of the label
     * @return the label corresponding to the supplied key
     */
    @WebResult(name = "return")
    @RequestWrapper(localName = "getLabelByKey", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetLabelByKey")
    @WebMethod
    @ResponseWrapper(localName = "getLabelByKeyResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetLabelByKeyResponse")
    public DLabel getLabelByKey(
            @WebParam(name = "arg0")
                    long key,
            @WebParam(name = "arg1")
                    DReadInfo readInfo) throws AlleviaServerException;

    // This is the checkout variant of the data dictionary class lookup by primary key, with
    // readInfo as the retrieval context. Its wrapper class names must keep the Get...ByKey and
    // Get...ByKeyResponse pairing used throughout this interface. A wrapper renamed here but not
    // in its generated class makes the binding fail when the service is published or a client is
    // built.
    @WebResult(name = "return")
    @RequestWrapper(localName = "getCheckoutDataDictionaryClassByKey", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetCheckoutDataDictionaryClassByKey")
    @WebMethod
    @ResponseWrapper(localName = "getCheckoutDataDictionaryClassByKeyResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetCheckoutDataDictionaryClassByKeyResponse")
    public DDataDictionaryClass getCheckoutDataDictionaryClassByKey(
            @WebParam(name = "arg0")
                    long key,
            @WebParam(name = "arg1")
                    DReadInfo readInfo) throws AlleviaServerException;

    /**
     * GET GRAPH INFO FOR OWNER
     *
     * @param ownerKey  the primary key of the owning object.
     * @param ownerType the type of the owning object.
     * @return the DGraphInfo entries for the requested owner.
     * @see com.allevia.plantops.common.dataobjects.DGraphInfo
     */
    @WebResult(name = "return")
    @RequestWrapper(localName = "getGraphInfoForOwner", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetGraphInfoForOwner")
    @WebMethod
    @ResponseWrapper(localName = "getGraphInfoForOwnerResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetGraphInfoForOwnerResponse")
    public DGraphInfo[] getGraphInfoForOwner(
            @WebParam(name = "arg0")
                    long ownerKey,
            @WebParam(name = "arg1")
                    short ownerType,
            @WebParam(name = "arg2")
                    DReadInfo readInfo) throws AlleviaServerException;

    /**
     * GET IN PROGRESS INVENTORY BATCH RELATIONS
     *
     * @param key      the primary key of the inventory batch relations' owner
     * @param readInfo the retrieval context
     * @return the in-progress inventory batch relations for the supplied key
     */
    @WebResult(name = "return")
    @RequestWrapper(localName = "getInProgressInventoryBatchRelations", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetInProgressInventoryBatchRelations")
    @WebMethod
    @ResponseWrapper(localName = "getInProgressInventoryBatchRelationsResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetInProgressInventoryBatchRelationsResponse")
    public DInventoryBatchRelation[] getInProgressInventoryBatchRelations(
            @WebParam(name = "arg0")
                    long key,
            @WebParam(name = "arg1")
                    DReadInfo readInfo) throws AlleviaServerException;

    // This is the only operation in this interface that takes no DReadInfo. Its second and third
    // parameters are the DTimestamp bounds fromTime and toTime, sent on the wire as arg1 and arg2.
    // Clients pass them by position, so inserting a read context or reordering these parameters
    // changes what each argN carries and breaks existing callers. The interface itself does not
    // say whether the range is inclusive or what a null bound means; callers should not assume
    // either.
    @WebResult(name = "return")
    @RequestWrapper(localName = "getOutgoingInventoryBatchRelations", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetOutgoingInventoryBatchRelations")
    @WebMethod
    @ResponseWrapper(localName = "getOutgoingInventoryBatchRelationsResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetOutgoingInventoryBatchRelationsResponse")
    public DInventoryBatchRelation[] getOutgoingInventoryBatchRelations(
            @WebParam(name = "arg0")
                    long key,
            @WebParam(name = "arg1")
                    DTimestamp fromTime,
            @WebParam(name = "arg2")
                    DTimestamp toTime) throws AlleviaServerException;

    /**
     * GET PROCESS ORDER COUNT
     *
     * @param filter   the criteria by which the process orders are narrowed
     * @param readInfo the process order retrieval context
     * @return count of process orders matching the filter.
     */
    @WebResult(name = "return")
    @RequestWrapper(localName = "getProcessOrderCount", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetProcessOrderCount")
    @WebMethod
    @ResponseWrapper(localName = "getProcessOrderCountResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetProcessOrderCountResponse")
    public long getProcessOrderCount(
            @WebParam(name = "arg0")
                    DFilter filter,
            @WebParam(name = "arg1")
                    DReadInfo readInfo) throws AlleviaServerException;

    /**
     * GET LABEL DESIGN
     *
     * @param name     the <code>DLabelDesign</code> name
     * @param category the <code>DLabelDesign</code> category
     * @param readInfo the retrieval context
     * @return the matching <code>DLabelDesign</code>
     */
    @WebResult(name = "return")
    @RequestWrapper(localName = "getLabelDesign", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetLabelDesign")
    @WebMethod
    @ResponseWrapper(localName = "getLabelDesignResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetLabelDesignResponse")
    public DLabelDesign getLabelDesign(
            @WebParam(name = "arg0")
                    String name,
            @WebParam(name = "arg1")
                    String category,
            @WebParam(name = "arg2")
                    DReadInfo readInfo) throws AlleviaServerException;

    /**
     * GET LD TEMPLATE BY NAME
     *
     * @param name     the <code>DLDTemplate</code> name
     * @param readInfo the retrieval context
     * @return the <code>DLDTemplate</code> whose name matches <code>name</code>
     */
    @WebResult(name = "return")
    @RequestWrapper(localName = "getLDTemplateByName", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetLDTemplateByName")
    @WebMethod
    @ResponseWrapper(localName = "getLDTemplateByNameResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetLDTemplateByNameResponse")
    public DLDTemplate getLDTemplateByName(
            @WebParam(name = "arg0")
                    String name,
            @WebParam(name = "arg1")
                    DReadInfo readInfo) throws AlleviaServerException;

    /**
     * GET BOM ITEMS WITH PRODUCTION PLANS
     *
     * @param bomKey   the primary key for the BOM
     * @param readInfo the retrieval context
     * @return the bom items of the BOM that have production plans
     */
    @WebResult(name = "return")
    @RequestWrapper(localName = "getBomItemsWithProductionPlans", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetBomItemsWithProductionPlans")
    @WebMethod
    @ResponseWrapper(localName = "getBomItemsWithProductionPlansResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetBomItemsWithProductionPlansResponse")
    public DRuntimeBomItem[] getBomItemsWithProductionPlans(
            @WebParam(name = "arg0")
                    long bomKey,
            @WebParam(name = "arg1")
                    long parentKey,
            @WebParam(name = "arg2")
                    DReadInfo readInfo) throws AlleviaServerException;

    /**
     * GET NAMED PATHS
     *
     * @param filter   the criteria by which the returned list will be narrowed
     * @param readInfo the named path retrieval context
     * @return the named paths matching the filter and readInfo parameters
     */
    @WebResult(name = "return")
    @RequestWrapper(localName = "getNamedPaths", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetNamedPaths")
    @WebMethod
    @ResponseWrapper(localName = "getNamedPathsResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetNamedPathsResponse")
    public DNamedPath[] getNamedPaths(
            @WebParam(name = "arg0")
                    DFilter filter,
            @WebParam(name = "arg1")
                    DReadInfo readInfo) throws AlleviaServerException;

    /**
     * GET STORAGE UNIT BY NAME
     *
     * @param name     the storage unit name
     * @param readInfo the retrieval context
     * @return the storage unit whose name matches <code>name</code>.
     */
    @WebResult(name = "return")
    @RequestWrapper(localName = "getStorageUnitByName", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetStorageUnitByName")
    @WebMethod
    @ResponseWrapper(localName = "getStorageUnitByNameResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetStorageUnitByNameResponse")
    public DStorageUnit getStorageUnitByName(
            @WebParam(name = "arg0")
                    String name,
            @WebParam(name = "arg1")
                    DReadInfo readInfo) throws AlleviaServerException;

    /**
     * GET REPORT DESIGN BY KEY
     *
     * @param key      the primary key of the report design
     * @param readInfo the retrieval context
     * @return the report design that matches the supplied key.
     */
    @WebResult(name = "return")
    @RequestWrapper(localName = "getReportDesignByKey", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetReportDesignByKey")
    @WebMethod
    @ResponseWrapper(localName = "getReportDesignByKeyResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetReportDesignByKeyResponse")
    public DReportDesign getReportDesignByKey(
            @WebParam(name = "arg0")
                    long key,
            @WebParam(name = "arg1")
                    DReadInfo readInfo) throws AlleviaServerException;

    /**
     * IS DOWNSTREAM FROM
     *
     * @param fromKey  the key of the candidate downstream object
     * @param fromType the type of the candidate downstream object
     * @param toKey    the key of the candidate upstream object
     * @param toType   the type of the candidate upstream object
     * @param readInfo the retrieval context
     * @return whether the from object is downstream from the to object
     */
    @WebResult(name = "return")
    @RequestWrapper(localName = "isDownstreamFrom", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.IsDownstreamFrom")
    @WebMethod
    @ResponseWrapper(localName = "isDownstreamFromResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.IsDownstreamFromResponse")
    public boolean isDownstreamFrom(
            @WebParam(name = "arg0")
                    long fromKey,
            @WebParam(name = "arg1")
                    short fromType,
            @WebParam(name = "arg2")
                    long toKey,
            @WebParam(name = "arg3")
                    short toType,
            @WebParam(name = "arg4")
                    DReadInfo readInfo) throws AlleviaServerException;

    /**
     * GET ACTIVE STATE PROXY MEMBERS OF STATE PROXY
     *
     * @param key      the primary key of the state proxy
     * @param readInfo the retrieval context
     * @return the active state proxy members of the supplied state proxy
     */
    @WebResult(name = "return")
    @RequestWrapper(localName = "getActiveStateProxyMembersOfStateProxy", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetActiveStateProxyMembersOfStateProxy")
    @WebMethod
    @ResponseWrapper(localName = "getActiveStateProxyMembersOfStateProxyResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetActiveStateProxyMembersOfStateProxyResponse")
    public DStateProxyMember[] getActiveStateProxyMembersOfStateProxy(
            @WebParam(name = "arg0")
                    long key,
            @WebParam(name = "arg1")
                    DReadInfo readInfo) throws AlleviaServerException;

    /**
     * GET OUTPUT LOT PARENT LOT
     *
     * @param lotKey   the primary key of the starting lot
     * @param lotType  the starting lot type
     * @param readInfo the retrieval context
     * @return the parent lot of the starting lot
     */
    @WebResult(name = "return")
    @RequestWrapper(localName = "getOutputLotParentLot", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetOutputLotParentLot")
    @WebMethod
    @ResponseWrapper(localName = "getOutputLotParentLotResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetOutputLotParentLotResponse")
    public DLot getOutputLotParentLot(
            @WebParam(name = "arg0")
                    long lotKey,
            @WebParam(name = "arg1")
                    short lotType,
            @WebParam(name = "arg2")
                    DReadInfo readInfo) throws AlleviaServerException;

    /**
     * GET WORK CENTER CLASS BY NAME
     *
     * @param name     the work center class name
     * @param readInfo the retrieval context
     * @return the work center class whose name matches <code>name</code>.
     */
    @WebResult(name = "return")
    @RequestWrapper(localName = "getWorkCenterClassByName", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetWorkCenterClassByName")
    @WebMethod
    @ResponseWrapper(localName = "getWorkCenterClassByNameResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetWorkCenterClassByNameResponse")
    public DWorkCenterClass getWorkCenterClassByName(
            @WebParam(name = "arg0")
                    String name,
            @WebParam(name = "arg1")
                    DReadInfo readInfo) throws AlleviaServerException;

    /**
     * GET SEMANTIC PROPERTY SET BY KEY
     *
     * @param key      the primary key of the semantic property set
     * @param readInfo the retrieval context
     * @return the semantic property set whose key matches <code>key</code>.
     */
    @WebResult(name = "return")
    @RequestWrapper(localName = "getSemanticPropertySetByKey", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetSemanticPropertySetByKey")
    @WebMethod
    @ResponseWrapper(localName = "getSemanticPropertySetByKeyResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetSemanticPropertySetByKeyResponse")
    public DSemanticPropertySet getSemanticPropertySetByKey(
            @WebParam(name = "arg0")
                    long key,
            @WebParam(name = "arg1")
                    DReadInfo readInfo) throws AlleviaServerException;

    /**
     * GET STA INSTANCE COUNT
     *
     * @param filter   the criteria by which the STA instances are narrowed
     * @param readInfo the STA instance retrieval context
     * @return the count of STA instances matching the filter parameter.
     */
    @WebResult(name = "return")
    @RequestWrapper(localName = "getSTAInstanceCount", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetSTAInstanceCount")
    @WebMethod
    @ResponseWrapper(localName = "getSTAInstanceCountResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetSTAInstanceCountResponse")
    public long getSTAInstanceCount(
            @WebParam(name = "arg0")
                    DFilter filter,
            @WebParam(name = "arg1")
                    DReadInfo readInfo) throws AlleviaServerException;

    /**
     * GET INVENTORY BATCHES
     *
     * @param filter   the criteria by which the inventory batches are narrowed
     * @param readInfo the retrieval context
     * @return the inventory batches matching the filter
     */
    @WebResult(name = "return")
    @RequestWrapper(localName = "getInventoryBatches", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetInventoryBatches")
    @WebMethod
    @ResponseWrapper(localName = "getInventoryBatchesResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetInventoryBatchesResponse")
    public DInventoryBatch[] getInventoryBatches(
            @WebParam(name = "arg0")
                    DFilter filter,
            @WebParam(name = "arg1")
                    DReadInfo readInfo) throws AlleviaServerException;

    // This is the checkout variant of the application lookup by primary key. It mirrors
    // getCheckoutActivitySetByKey and getCheckoutDataDictionaryClassByKey, each taking a long key
    // in arg0 and a DReadInfo in arg1. Any new checkout operation should keep that same
    // two-argument shape and namespace so that clients can treat the family alike.
    @WebResult(name = "return")
    @RequestWrapper(localName = "getCheckoutApplicationByKey", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetCheckoutApplicationByKey")
    @WebMethod
    @ResponseWrapper(localName = "getCheckoutApplicationByKeyResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetCheckoutApplicationByKeyResponse")
    public DApplication getCheckoutApplicationByKey(
            @WebParam(name = "arg0")
                    long key,
            @WebParam(name = "arg1")
                    DReadInfo readInfo) throws AlleviaServerException;

    /**
     * GET APPLICATION LOG ITEM BY KEY
     *
     * @param key      the primary key of the application log item
     * @param readInfo the retrieval context
     * @return the application log item whose key matches <code>key</code>.
     */
    @WebResult(name = "return")
    @RequestWrapper(localName = "getApplicationLogItemByKey", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetApplicationLogItemByKey")
    @WebMethod
    @ResponseWrapper(localName = "getApplicationLogItemByKeyResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetApplicationLogItemByKeyResponse")
    public DApplicationLogItem getApplicationLogItemByKey(
            @WebParam(name = "arg0")
                    long key,
            @WebParam(name = "arg1")
                    DReadInfo readInfo) throws AlleviaServerException;

    // This returns the access privileges that match the filter, with readInfo as the retrieval
    // context. It follows the same filter-then-context order as getNamedPaths, getInventoryBatches
    // and the count operations, so the filter is always arg0. The result is an array of
    // DAccessPrivilege. Like the other array-returning operations, callers should be prepared for
    // a result holding no entries when nothing matches; the interface alone does not fix whether
    // that arrives as an empty array or as no element at all.
    @WebResult(name = "return")
    @RequestWrapper(localName = "getAccessPrivileges", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetAccessPrivileges")
    @WebMethod
    @ResponseWrapper(localName = "getAccessPrivilegesResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetAccessPrivilegesResponse")
    public DAccessPrivilege[] getAccessPrivileges(
            @WebParam(name = "arg0")
                    DFilter filter,
            @WebParam(name = "arg1")
                    DReadInfo readInfo) throws AlleviaServerException;

}
