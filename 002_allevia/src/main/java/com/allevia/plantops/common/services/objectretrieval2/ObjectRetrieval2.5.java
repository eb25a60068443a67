package com.allevia.plantops.common.services.objectretrieval2;
import com.allevia.plantops.common.dataobjects.DBatch;
import com.allevia.plantops.common.dataobjects.DConnection;
import com.allevia.plantops.common.dataobjects.DDataDictionaryClass;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DGlobalPropertyConfig;
import com.allevia.plantops.common.dataobjects.DLabelVariable;
import com.allevia.plantops.common.dataobjects.DLot;
import com.allevia.plantops.common.dataobjects.DMasterRecipe;
import com.allevia.plantops.common.dataobjects.DOrderStep;
import com.allevia.plantops.common.dataobjects.DOrderStepOutput;
import com.allevia.plantops.common.dataobjects.DPartClass;
import com.allevia.plantops.common.dataobjects.DProcessBom;
import com.allevia.plantops.common.dataobjects.DProcessOrderItem;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DReportDataDefinition;
import com.allevia.plantops.common.dataobjects.DReportDesign;
import com.allevia.plantops.common.dataobjects.DStorageZone;
import com.allevia.plantops.common.dataobjects.DSublot;
import com.allevia.plantops.common.dataobjects.DTaskGroup;
import com.allevia.plantops.common.dataobjects.DTemplateRecipe;
import com.allevia.plantops.common.dataobjects.DUnitOfMeasure;
import com.allevia.plantops.common.dataobjects.DUserGroup;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * The wire contract is fixed by these annotations: the target namespace, the wrapper local names
 * and the parameter names arg0, arg1, arg2 with empty namespaces must match the published service
 * description, so renaming a Java parameter or method does not change the wire format, but
 * changing any annotation string breaks existing clients.
 */
@WebService(targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", name = "ObjectRetrieval2")
@XmlSeeAlso({ com.allevia.plantops.common.dataobjects.ObjectFactory.class,
		com.allevia.plantops.common.exceptions.ObjectFactory.class, ObjectFactory.class })

public interface ObjectRetrieval2
{

    // Each operation uses document/literal wrapped style: the request and response wrapper classes
    // named here must exist in this package with matching element names, or JAX-WS fails when the
    // endpoint or proxy is built, not when the method is first called.
    @WebMethod
    @RequestWrapper(localName = "getCurrentProcessBom", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetCurrentProcessBom")
    @ResponseWrapper(localName = "getCurrentProcessBomResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetCurrentProcessBomResponse")
    @WebResult(name = "return", targetNamespace = "")
    DProcessBom getCurrentProcessBom(
		@WebParam(name = "arg0", targetNamespace = "") String arg0,
		@WebParam(name = "arg1", targetNamespace = "") DReadInfo arg1)
            throws AlleviaServerException
    ;
    
    

    // Every list operation takes a filter and read info and returns an array, so the result may be
    // an empty or null array when nothing matches and must be checked before it is indexed.
    @WebMethod
    @RequestWrapper(localName = "getUnitOfMeasures", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetUnitOfMeasures")
    @ResponseWrapper(localName = "getUnitOfMeasuresResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetUnitOfMeasuresResponse")
    @WebResult(name = "return", targetNamespace = "")
    DUnitOfMeasure[] getUnitOfMeasures(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    @WebMethod
    @RequestWrapper(localName = "getStorageZones", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetStorageZones")
    @ResponseWrapper(localName = "getStorageZonesResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetStorageZonesResponse")
    @WebResult(name = "return", targetNamespace = "")
    DStorageZone[] getStorageZones(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // Every key lookup takes a primitive long, so a caller cannot send an absent key; any missing
    // key must be mapped to some number by the caller first.
    @WebMethod
    @RequestWrapper(localName = "getDataDictionaryClassByKey", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetDataDictionaryClassByKey")
    @ResponseWrapper(localName = "getDataDictionaryClassByKeyResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetDataDictionaryClassByKeyResponse")
    @WebResult(name = "return", targetNamespace = "")
    DDataDictionaryClass getDataDictionaryClassByKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // Every name lookup takes a plain string; a null name is sent as a missing element, and how
    // the server treats it is decided on the server side.
    @WebMethod
    @RequestWrapper(localName = "getMasterRecipeByName", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetMasterRecipeByName")
    @ResponseWrapper(localName = "getMasterRecipeByNameResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetMasterRecipeByNameResponse")
    @WebResult(name = "return", targetNamespace = "")
    DMasterRecipe getMasterRecipeByName(
        @WebParam(name = "arg0", targetNamespace = "")
        String arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    @WebMethod
    @RequestWrapper(localName = "getStorageZoneByName", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetStorageZoneByName")
    @ResponseWrapper(localName = "getStorageZoneByNameResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetStorageZoneByNameResponse")
    @WebResult(name = "return", targetNamespace = "")
    DStorageZone getStorageZoneByName(
        @WebParam(name = "arg0", targetNamespace = "")
        String arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    @WebMethod
    @RequestWrapper(localName = "getPartClasses", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetPartClasses")
    @ResponseWrapper(localName = "getPartClassesResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetPartClassesResponse")
    @WebResult(name = "return", targetNamespace = "")
    DPartClass[] getPartClasses(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // Both lookups that take a long key and a short value send the short as a separate element, so
    // arg0 and arg1 cannot be merged into a single parameter without changing the request element.
    @WebMethod
    @RequestWrapper(localName = "getConnectionsForOwner", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetConnectionsForOwner")
    @ResponseWrapper(localName = "getConnectionsForOwnerResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetConnectionsForOwnerResponse")
    @WebResult(name = "return", targetNamespace = "")
    DConnection[] getConnectionsForOwner(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        short arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DReadInfo arg2)
        throws AlleviaServerException
    ;

    @WebMethod
    @RequestWrapper(localName = "getLabelVariableByKey", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetLabelVariableByKey")
    @ResponseWrapper(localName = "getLabelVariableByKeyResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetLabelVariableByKeyResponse")
    @WebResult(name = "return", targetNamespace = "")
    DLabelVariable getLabelVariableByKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    @WebMethod
    @RequestWrapper(localName = "getSublots", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetSublots")
    @ResponseWrapper(localName = "getSublotsResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetSublotsResponse")
    @WebResult(name = "return", targetNamespace = "")
    DSublot[] getSublots(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    @WebMethod
    @RequestWrapper(localName = "getTaskGroupByName", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetTaskGroupByName")
    @ResponseWrapper(localName = "getTaskGroupByNameResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetTaskGroupByNameResponse")
    @WebResult(name = "return", targetNamespace = "")
    DTaskGroup getTaskGroupByName(
        @WebParam(name = "arg0", targetNamespace = "")
        String arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    @WebMethod
    @RequestWrapper(localName = "getBatches", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetBatches")
    @ResponseWrapper(localName = "getBatchesResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetBatchesResponse")
    @WebResult(name = "return", targetNamespace = "")
    DBatch[] getBatches(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // The names travel as a repeated element; an empty array and a null array may reach the server
    // in the same form, so callers should not count on the server telling them apart.
    @WebMethod
    @RequestWrapper(localName = "getApplicationProperties", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetApplicationProperties")
    @ResponseWrapper(localName = "getApplicationPropertiesResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetApplicationPropertiesResponse")
    @WebResult(name = "return", targetNamespace = "")
    DGlobalPropertyConfig[] getApplicationProperties(
        @WebParam(name = "arg0", targetNamespace = "")
        String[] arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // Returns a single lot rather than an array, so a caller must handle one result or null, not
    // an empty array, when no lot matches.
    @WebMethod
    @RequestWrapper(localName = "getOutputLotSourceLot", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetOutputLotSourceLot")
    @ResponseWrapper(localName = "getOutputLotSourceLotResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetOutputLotSourceLotResponse")
    @WebResult(name = "return", targetNamespace = "")
    DLot getOutputLotSourceLot(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        short arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DReadInfo arg2)
        throws AlleviaServerException
    ;

    @WebMethod
    @RequestWrapper(localName = "getCheckoutReportDesignByKey", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetCheckoutReportDesignByKey")
    @ResponseWrapper(localName = "getCheckoutReportDesignByKeyResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetCheckoutReportDesignByKeyResponse")
    @WebResult(name = "return", targetNamespace = "")
    DReportDesign getCheckoutReportDesignByKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    @WebMethod
    @RequestWrapper(localName = "getUnitOfMeasureByKey", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetUnitOfMeasureByKey")
    @ResponseWrapper(localName = "getUnitOfMeasureByKeyResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetUnitOfMeasureByKeyResponse")
    @WebResult(name = "return", targetNamespace = "")
    DUnitOfMeasure getUnitOfMeasureByKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    @WebMethod
    @RequestWrapper(localName = "getOrderStepByName", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetOrderStepByName")
    @ResponseWrapper(localName = "getOrderStepByNameResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetOrderStepByNameResponse")
    @WebResult(name = "return", targetNamespace = "")
    DOrderStep getOrderStepByName(
        @WebParam(name = "arg0", targetNamespace = "")
        String arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    @WebMethod
    @RequestWrapper(localName = "getDataDictionaryClassByName", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetDataDictionaryClassByName")
    @ResponseWrapper(localName = "getDataDictionaryClassByNameResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetDataDictionaryClassByNameResponse")
    @WebResult(name = "return", targetNamespace = "")
    DDataDictionaryClass getDataDictionaryClassByName(
        @WebParam(name = "arg0", targetNamespace = "")
        String arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    @WebMethod
    @RequestWrapper(localName = "getOrderStepOutputs", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetOrderStepOutputs")
    @ResponseWrapper(localName = "getOrderStepOutputsResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetOrderStepOutputsResponse")
    @WebResult(name = "return", targetNamespace = "")
    DOrderStepOutput[] getOrderStepOutputs(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    @WebMethod
    @RequestWrapper(localName = "getUserGroupByName", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetUserGroupByName")
    @ResponseWrapper(localName = "getUserGroupByNameResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetUserGroupByNameResponse")
    @WebResult(name = "return", targetNamespace = "")
    DUserGroup getUserGroupByName(
        @WebParam(name = "arg0", targetNamespace = "")
        String arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    @WebMethod
    @RequestWrapper(localName = "getStorageZoneByKey", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetStorageZoneByKey")
    @ResponseWrapper(localName = "getStorageZoneByKeyResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetStorageZoneByKeyResponse")
    @WebResult(name = "return", targetNamespace = "")
    DStorageZone getStorageZoneByKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    @WebMethod
    @RequestWrapper(localName = "getCheckoutMasterRecipeByKey", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetCheckoutMasterRecipeByKey")
    @ResponseWrapper(localName = "getCheckoutMasterRecipeByKeyResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetCheckoutMasterRecipeByKeyResponse")
    @WebResult(name = "return", targetNamespace = "")
    DMasterRecipe getCheckoutMasterRecipeByKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    @WebMethod
    @RequestWrapper(localName = "getCheckoutTemplateRecipeByKey", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetCheckoutTemplateRecipeByKey")
    @ResponseWrapper(localName = "getCheckoutTemplateRecipeByKeyResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetCheckoutTemplateRecipeByKeyResponse")
    @WebResult(name = "return", targetNamespace = "")
    DTemplateRecipe getCheckoutTemplateRecipeByKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    @WebMethod
    @RequestWrapper(localName = "getProcessOrderItems", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetProcessOrderItems")
    @ResponseWrapper(localName = "getProcessOrderItemsResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetProcessOrderItemsResponse")
    @WebResult(name = "return", targetNamespace = "")
    DProcessOrderItem[] getProcessOrderItems(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    @WebMethod
    @RequestWrapper(localName = "getBatchByName", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetBatchByName")
    @ResponseWrapper(localName = "getBatchByNameResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetBatchByNameResponse")
    @WebResult(name = "return", targetNamespace = "")
    DBatch getBatchByName(
        @WebParam(name = "arg0", targetNamespace = "")
        String arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    // Both string arguments are positional on the wire as arg0 and arg1; swapping them at a call
    // site still compiles and sends a different request.
    @WebMethod
    @RequestWrapper(localName = "getReportDataDefinition", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetReportDataDefinition")
    @ResponseWrapper(localName = "getReportDataDefinitionResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetReportDataDefinitionResponse")
    @WebResult(name = "return", targetNamespace = "")
    DReportDataDefinition getReportDataDefinition(
        @WebParam(name = "arg0", targetNamespace = "")
        String arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        String arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DReadInfo arg2)
        throws AlleviaServerException
    ;
}
