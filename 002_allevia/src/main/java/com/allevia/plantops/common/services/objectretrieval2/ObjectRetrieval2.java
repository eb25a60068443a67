package com.allevia.plantops.common.services.objectretrieval2;
import com.allevia.plantops.common.dataobjects.DAddOn;
import com.allevia.plantops.common.dataobjects.DDataDictionaryClass;
import com.allevia.plantops.common.dataobjects.DFSMConfiguration;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DFlexibleStateModel;
import com.allevia.plantops.common.dataobjects.DInventoryBatch;
import com.allevia.plantops.common.dataobjects.DLabel;
import com.allevia.plantops.common.dataobjects.DLabelVariable;
import com.allevia.plantops.common.dataobjects.DMeasuredValue;
import com.allevia.plantops.common.dataobjects.DOrderStep;
import com.allevia.plantops.common.dataobjects.DOrderStepInput;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DReportDataDefinition;
import com.allevia.plantops.common.dataobjects.DRuntimeActivitySet;
import com.allevia.plantops.common.dataobjects.DRuntimeBomItem;
import com.allevia.plantops.common.dataobjects.DSTAInstance;
import com.allevia.plantops.common.dataobjects.DSemanticPropertySet;
import com.allevia.plantops.common.dataobjects.DSite;
import com.allevia.plantops.common.dataobjects.DStorageUnitClass;
import com.allevia.plantops.common.dataobjects.DSublot;
import com.allevia.plantops.common.dataobjects.DTemplateRecipe;
import com.allevia.plantops.common.dataobjects.DUnitOfMeasure;
import com.allevia.plantops.common.dataobjects.DUoMConversion;
import com.allevia.plantops.common.dataobjects.DUserGroup;
import com.allevia.plantops.common.dataobjects.DVersionedObject;
import com.allevia.plantops.common.dataobjects.DWorkSchedule;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;
import com.allevia.plantops.common.dataobjects.DAccessPrivilege;
import com.allevia.plantops.common.dataobjects.DActivitySet;
import com.allevia.plantops.common.dataobjects.DApplicationLogItem;
import com.allevia.plantops.common.dataobjects.DCarrierClass;
import com.allevia.plantops.common.dataobjects.DControlRecipe;
import com.allevia.plantops.common.dataobjects.DLDTagSetDefinition;
import com.allevia.plantops.common.dataobjects.DLabelDataDefinition;
import com.allevia.plantops.common.dataobjects.DLabelDesign;
import com.allevia.plantops.common.dataobjects.DMasterRecipe;
import com.allevia.plantops.common.dataobjects.DParameter;
import com.allevia.plantops.common.dataobjects.DProcessOrder;
import com.allevia.plantops.common.dataobjects.DRuntimeConsumptionPlan;
import com.allevia.plantops.common.dataobjects.DSemanticProperty;
import com.allevia.plantops.common.dataobjects.DShift;
import com.allevia.plantops.common.dataobjects.DStorageUnit;
import com.allevia.plantops.common.dataobjects.DTask;
import com.allevia.plantops.common.dataobjects.DArea;
import com.allevia.plantops.common.dataobjects.DConnectable;
import com.allevia.plantops.common.dataobjects.DConnection;
import com.allevia.plantops.common.dataobjects.DEquipmentClass;
import com.allevia.plantops.common.dataobjects.DLDTemplate;
import com.allevia.plantops.common.dataobjects.DLabelHistory;
import com.allevia.plantops.common.dataobjects.DNamedPath;
import com.allevia.plantops.common.dataobjects.DPort;
import com.allevia.plantops.common.dataobjects.DReport;
import com.allevia.plantops.common.dataobjects.DRuntimeProductionPlan;
import com.allevia.plantops.common.dataobjects.DStateProxy;
import com.allevia.plantops.common.dataobjects.DSublotStorageHistory;
import com.allevia.plantops.common.dataobjects.DVPVersionConfiguration;
import com.allevia.plantops.common.dataobjects.DWorkCenterClass;
import com.allevia.plantops.common.dataobjects.DApplication;
import com.allevia.plantops.common.dataobjects.DInventoryContainerHistory;
import com.allevia.plantops.common.dataobjects.DLocale;
import com.allevia.plantops.common.dataobjects.DPartClass;
import com.allevia.plantops.common.dataobjects.DPath;
import com.allevia.plantops.common.dataobjects.DReportDesign;
import com.allevia.plantops.common.dataobjects.DTaskGroup;
import com.allevia.plantops.common.dataobjects.DBatch;
import com.allevia.plantops.common.dataobjects.DGlobalPropertyConfig;
import com.allevia.plantops.common.dataobjects.DLot;
import com.allevia.plantops.common.dataobjects.DOrderStepOutput;
import com.allevia.plantops.common.dataobjects.DProcessBom;
import com.allevia.plantops.common.dataobjects.DProcessOrderItem;
import com.allevia.plantops.common.dataobjects.DStorageZone;
import com.allevia.plantops.common.dataobjects.DBlobData;
import com.allevia.plantops.common.dataobjects.DLocaleVariant;
import com.allevia.plantops.common.dataobjects.DVersioningViolation;
import com.allevia.plantops.common.dataobjects.DGraphInfo;
import com.allevia.plantops.common.dataobjects.DInventoryBatchRelation;
import com.allevia.plantops.common.dataobjects.DStateProxyMember;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DCUDSupport;
import com.allevia.plantops.common.dataobjects.DObjectStateHistory;
import com.allevia.plantops.common.dataobjects.DProducedSublotInfo;

/**
 * The ObjectRetrieval2 web service interface. It declares retrieval operations that return
 * templates, conversions, units, labels, sublots, batches, order steps and related objects,
 * each with its request and response wrappers.
 */
@WebService(targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", name = "ObjectRetrieval2")
@XmlSeeAlso( { com.allevia.plantops.common.dataobjects.ObjectFactory.class, com.allevia.plantops.common.exceptions.ObjectFactory.class,
        ObjectFactory.class })
public interface ObjectRetrieval2 {


    /**
     * This operation receives a filter and read information, retrieves the corresponding template recipes and returns
     * them to the caller.
     * 
     * @param arg0 the filter which retrieves the required template recipes
     * @param arg1 all read options that give additional information on the template recipes to be retrieved
     * @return all template recipes that match the specified filter
     * 
     * @throws AlleviaServerException if the retrieval fails on the server
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getTemplateRecipes", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetTemplateRecipes")
    @ResponseWrapper(localName = "getTemplateRecipesResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetTemplateRecipesResponse")
    public DTemplateRecipe[] getTemplateRecipes(@WebParam(name = "arg0", targetNamespace = "") DFilter arg0,
            @WebParam(name = "arg1", targetNamespace = "") DReadInfo arg1) throws AlleviaServerException;

    /**
     * This operation retrieves all unit of measure conversions and returns them to the caller.
     * 
     * @param arg0 all read options that give additional information on the UoM conversions to be retrieved
     * @return all unit of measure conversions
     * 
     * @throws AlleviaServerException if the retrieval fails on the server
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getAllUoMConversions", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetAllUoMConversions")
    @ResponseWrapper(localName = "getAllUoMConversionsResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetAllUoMConversionsResponse")
    public DUoMConversion[] getAllUoMConversions(@WebParam(name = "arg0", targetNamespace = "") DReadInfo arg0) throws AlleviaServerException;

    /**
     * This operation retrieves the storage unit classes matching a filter and returns them to the caller.
     * 
     * @param arg0 the filter which retrieves the required storage unit classes
     * @param arg1 all read options that give additional information on the storage unit classes to be retrieved
     * @return all storage unit classes that match the specified filter
     * 
     * @throws AlleviaServerException if the retrieval fails on the server
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getStorageUnitClasses", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetStorageUnitClasses")
    @ResponseWrapper(localName = "getStorageUnitClassesResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetStorageUnitClassesResponse")
    public DStorageUnitClass[] getStorageUnitClasses(@WebParam(name = "arg0", targetNamespace = "") DFilter arg0,
            @WebParam(name = "arg1", targetNamespace = "") DReadInfo arg1) throws AlleviaServerException;

    /**
     * This operation receives a name of a FSM configuration and read information, retrieves the corresponding object and
     * returns it to the caller.
     * 
     * @param arg0 the name of the FSM configuration which shall be retrieved
     * @param arg1 all read options that give additional information on the FSM configuration to be retrieved
     * @return the FSM configuration with the specified name
     * 
     * @throws AlleviaServerException if the retrieval fails on the server
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getFSMConfigurationByName", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetFSMConfigurationByName")
    @ResponseWrapper(localName = "getFSMConfigurationByNameResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetFSMConfigurationByNameResponse")
    public DFSMConfiguration getFSMConfigurationByName(@WebParam(name = "arg0", targetNamespace = "") String arg0,
            @WebParam(name = "arg1", targetNamespace = "") DReadInfo arg1) throws AlleviaServerException;

    /**
     * This operation receives a name of a label variable and read information, retrieves the corresponding object and
     * returns it to the caller.
     * 
     * @param arg0 the name of the label variable which shall be retrieved
     * @param arg1 all read options that give additional information on the label variable
     * @return the label variable with the specified name
     * 
     * @throws AlleviaServerException if the retrieval fails on the server
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getLabelVariableByName", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetLabelVariableByName")
    @ResponseWrapper(localName = "getLabelVariableByNameResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetLabelVariableByNameResponse")
    public DLabelVariable getLabelVariableByName(@WebParam(name = "arg0", targetNamespace = "") String arg0,
            @WebParam(name = "arg1", targetNamespace = "") DReadInfo arg1) throws AlleviaServerException;

    /**
     * This operation retrieves the STA instances matching a filter and returns them to the caller.
     * 
     * @param arg0 the filter which retrieves the required STA instances
     * @param arg1 all read options that give additional information on the STA instances to be retrieved
     * @return all STA instances meeting the filter criteria
     * 
     * @throws AlleviaServerException if the retrieval fails on the server
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getSTAInstances", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetSTAInstances")
    @ResponseWrapper(localName = "getSTAInstancesResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetSTAInstancesResponse")
    public DSTAInstance[] getSTAInstances(@WebParam(name = "arg0", targetNamespace = "") DFilter arg0,
            @WebParam(name = "arg1", targetNamespace = "") DReadInfo arg1) throws AlleviaServerException;

    /**
     * This operation receives a name of a flexible state model and read information, retrieves the corresponding object
     * and returns it to the caller.
     * 
     * @param arg0 the name of the flexible state model which shall be retrieved
     * @param arg1 all read options that give additional information on the flexible state model to be retrieved
     * @return the flexible state model with the specified name
     * 
     * @throws AlleviaServerException if the retrieval fails on the server
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getFlexibleStateModelByName", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetFlexibleStateModelByName")
    @ResponseWrapper(localName = "getFlexibleStateModelByNameResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetFlexibleStateModelByNameResponse")
    public DFlexibleStateModel getFlexibleStateModelByName(@WebParam(name = "arg0", targetNamespace = "") String arg0,
            @WebParam(name = "arg1", targetNamespace = "") DReadInfo arg1) throws AlleviaServerException;

    /**
     * This operation receives a key, retrieves the corresponding checkout report data definition and returns it to the
     * caller.
     * 
     * @param arg0 the key of the report data definition
     * @param arg1 all read options that give additional information on the checkout report data definition to be retrieved
     * @return the checkout report data definition
     * 
     * @throws AlleviaServerException if the retrieval fails on the server
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getCheckoutReportDataDefinitionByKey", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetCheckoutReportDataDefinitionByKey")
    @ResponseWrapper(localName = "getCheckoutReportDataDefinitionByKeyResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetCheckoutReportDataDefinitionByKeyResponse")
    public DReportDataDefinition getCheckoutReportDataDefinitionByKey(@WebParam(name = "arg0", targetNamespace = "") long arg0,
            @WebParam(name = "arg1", targetNamespace = "") DReadInfo arg1) throws AlleviaServerException;

    /**
     * This operation retrieves a sublot by its key and returns it to the caller.
     * 
     * @param arg0 the key of the sublot which shall be retrieved
     * @param arg1 all read options that give additional information on the sublot to be retrieved
     * @return the sublot with the given key
     * 
     * @throws AlleviaServerException if the retrieval fails on the server
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getSublotByKey", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetSublotByKey")
    @ResponseWrapper(localName = "getSublotByKeyResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetSublotByKeyResponse")
    public DSublot getSublotByKey(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") DReadInfo arg1)
            throws AlleviaServerException;

    /**
     * This operation retrieves a work schedule by its key and returns it to the caller.
     * 
     * @param arg0 the key of the work schedule which shall be retrieved
     * @param arg1 all read options that give additional information on the work schedule to be retrieved
     * @return the work schedule with the specified key
     * 
     * @throws AlleviaServerException if the retrieval fails on the server
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getWorkScheduleByKey", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetWorkScheduleByKey")
    @ResponseWrapper(localName = "getWorkScheduleByKeyResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetWorkScheduleByKeyResponse")
    public DWorkSchedule getWorkScheduleByKey(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "")
    DReadInfo arg1) throws AlleviaServerException;

    /**
     * This operation retrieves the versioned object hierarchy for a given key and returns it to the caller.
     * 
     * @param arg0 the key of the object whose hierarchy is requested
     * @param arg1 an additional option for the hierarchy retrieval
     * @return the versioned object holding the hierarchy
     * 
     * @throws AlleviaServerException if the retrieval fails on the server
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getVPHierarchy", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetVPHierarchy")
    @ResponseWrapper(localName = "getVPHierarchyResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetVPHierarchyResponse")
    public DVersionedObject getVPHierarchy(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "")
    short arg1) throws AlleviaServerException;

    /**
     * This operation returns BOM items of a specific BOM with links to components of the appropriate consumption plan.
     * 
     * @param arg0 the BOM for which the component items shall be retrieved
     * @param arg1 the consumption plan where the components shall be linked to
     * @param arg2 all read options that give additional information on the BOM items
     * @return the BOM items of the specified BOM with consumption plans
     * 
     * @throws AlleviaServerException if the retrieval fails on the server
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getBomItemsWithConsumptionPlans", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetBomItemsWithConsumptionPlans")
    @ResponseWrapper(localName = "getBomItemsWithConsumptionPlansResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetBomItemsWithConsumptionPlansResponse")
    public DRuntimeBomItem[] getBomItemsWithConsumptionPlans(@WebParam(name = "arg0", targetNamespace = "") long arg0,
            @WebParam(name = "arg1", targetNamespace = "") long arg1, @WebParam(name = "arg2", targetNamespace = "") DReadInfo arg2)
            throws AlleviaServerException;

    /**
     * This operation retrieves a user group by its key and returns it to the caller.
     * 
     * @param arg0 the key of the user group which shall be retrieved
     * @param arg1 all read options that give additional information on the user group to be retrieved
     * @return the user group with the specified key
     * 
     * @throws AlleviaServerException if the retrieval fails on the server
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getUserGroupByKey", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetUserGroupByKey")
    @ResponseWrapper(localName = "getUserGroupByKeyResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetUserGroupByKeyResponse")
    public DUserGroup getUserGroupByKey(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "") DReadInfo arg1)
            throws AlleviaServerException;

    /**
     * This operation receives a name of a site and read information, retrieves the corresponding object and returns it
     * to the caller.
     * 
     * @param arg0 the name of the site which shall be retrieved
     * @param arg1 all read options that give additional information on the site to be retrieved
     * @return the site object with the specified name
     * 
     * @throws AlleviaServerException if the retrieval fails on the server
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getSiteByName", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetSiteByName")
    @ResponseWrapper(localName = "getSiteByNameResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetSiteByNameResponse")
    public DSite getSiteByName(@WebParam(name = "arg0", targetNamespace = "") String arg0, @WebParam(name = "arg1", targetNamespace = "") DReadInfo arg1)
            throws AlleviaServerException;

    /**
     * This operation checks the availability of STA instance data.
     * 
     * @param arg0 the STA name upon which this method works
     * @param arg1 all read options that give additional information on the STA instance
     * @return true, if STA instance data exist; otherwise false
     * 
     * @throws AlleviaServerException if the retrieval fails on the server
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "hasSTAInstanceData", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.HasSTAInstanceData")
    @ResponseWrapper(localName = "hasSTAInstanceDataResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.HasSTAInstanceDataResponse")
    public boolean hasSTAInstanceData(@WebParam(name = "arg0", targetNamespace = "") String arg0, @WebParam(name = "arg1", targetNamespace = "")
    DReadInfo arg1) throws AlleviaServerException;

    /**
     * This operation returns the total sublot quantity of a given storage unit.
     * 
     * @param arg0 the key of the storage unit
     * @param arg1 all read options that give additional information on the total sublot quantity
     * @return total sublot quantity of the given storage unit
     * 
     * @throws AlleviaServerException if the retrieval fails on the server
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getStorageUnitTotalSublotQuantity", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetStorageUnitTotalSublotQuantity")
    @ResponseWrapper(localName = "getStorageUnitTotalSublotQuantityResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetStorageUnitTotalSublotQuantityResponse")
    public DMeasuredValue getStorageUnitTotalSublotQuantity(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1",
    targetNamespace = "") DReadInfo arg1) throws AlleviaServerException;

    /**
     * This operation receives the name of an add-on, retrieves it and returns it to the caller.
     * 
     * @param arg0 the name of the requested add-on
     * @param arg1 all read options that give additional information on the add-on
     * @return the requested add-on
     * 
     * @throws AlleviaServerException if the retrieval fails on the server
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getAddOnByName", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetAddOnByName")
    @ResponseWrapper(localName = "getAddOnByNameResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetAddOnByNameResponse")
    public DAddOn getAddOnByName(@WebParam(name = "arg0", targetNamespace = "") String arg0, @WebParam(name = "arg1", targetNamespace = "")
    DReadInfo arg1) throws AlleviaServerException;

    /**
     * This operation receives a filter and read information, retrieves the corresponding semantic property sets and
     * returns them to the caller.
     * 
     * @param arg0 the filter which retrieves the property sets
     * @param arg1 all read options that give additional information on the property sets to be retrieved
     * @return all retrieved property sets meeting the filter criteria
     * 
     * @throws AlleviaServerException if the retrieval fails on the server
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getSemanticPropertySets", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetSemanticPropertySets")
    @ResponseWrapper(localName = "getSemanticPropertySetsResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetSemanticPropertySetsResponse")
    public DSemanticPropertySet[] getSemanticPropertySets(@WebParam(name = "arg0", targetNamespace = "") DFilter arg0,
            @WebParam(name = "arg1", targetNamespace = "") DReadInfo arg1) throws AlleviaServerException;

    /**
     * This operation retrieves all units of measure and returns them to the caller.
     * 
     * @param arg0 all read options that give additional information on the UoMs to be retrieved
     * @return all units of measure
     * 
     * @throws AlleviaServerException if the retrieval fails on the server
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getAllUnitOfMeasures", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetAllUnitOfMeasures")
    @ResponseWrapper(localName = "getAllUnitOfMeasuresResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetAllUnitOfMeasuresResponse")
    public DUnitOfMeasure[] getAllUnitOfMeasures(@WebParam(name = "arg0", targetNamespace = "") DReadInfo arg0) throws AlleviaServerException;

    /**
     * This operation retrieves an inventory batch by its key and returns it to the caller.
     * 
     * @param arg0 the key of the inventory batch which shall be retrieved
     * @param arg1 all read options that give additional information on the inventory batch to be retrieved
     * @return the inventory batch with the specified key
     * 
     * @throws AlleviaServerException if the retrieval fails on the server
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getInventoryBatchByKey", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetInventoryBatchByKey")
    @ResponseWrapper(localName = "getInventoryBatchByKeyResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetInventoryBatchByKeyResponse")
    public DInventoryBatch getInventoryBatchByKey(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "")
    DReadInfo arg1) throws AlleviaServerException;

    /**
     * This operation retrieves an order step by its key and returns it to the caller.
     * 
     * @param arg0 the key of the order step which shall be retrieved
     * @param arg1 all read options that give additional information on the order step to be retrieved
     * @return the order step with the specified key
     * 
     * @throws AlleviaServerException if the retrieval fails on the server
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getOrderStepByKey", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetOrderStepByKey")
    @ResponseWrapper(localName = "getOrderStepByKeyResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetOrderStepByKeyResponse")
    public DOrderStep getOrderStepByKey(@WebParam(name = "arg0", targetNamespace = "") long arg0, @WebParam(name = "arg1", targetNamespace = "")
    DReadInfo arg1) throws AlleviaServerException;

    /**
     * This operation receives a filter and read information, retrieves the corresponding order step inputs and returns
     * them to the caller.
     * 
     * @param arg0 the filter which retrieves the required order step inputs
     * @param arg1 all read options that give additional information on the order step input to be retrieved
     * @return all order step inputs that match the specified filter
     * 
     * @throws AlleviaServerException if the retrieval fails on the server
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getOrderStepInputs", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetOrderStepInputs")
    @ResponseWrapper(localName = "getOrderStepInputsResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetOrderStepInputsResponse")
    public DOrderStepInput[] getOrderStepInputs(@WebParam(name = "arg0", targetNamespace = "") DFilter arg0, @WebParam(name = "arg1", targetNamespace = "")
    DReadInfo arg1) throws AlleviaServerException;

    /**
     * This operation receives a filter and read information, retrieves all labels meeting the filter criteria, and
     * returns them to the caller.
     * 
     * @param arg0 the filter which retrieves the required labels
     * @param arg1 all read options that give additional information on the labels to be retrieved
     * @return all labels meeting the filter criteria
     * 
     * @throws AlleviaServerException if the retrieval fails on the server
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getLabels", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetLabels")
    @ResponseWrapper(localName = "getLabelsResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetLabelsResponse")
    public DLabel[] getLabels(@WebParam(name = "arg0", targetNamespace = "") DFilter arg0, @WebParam(name = "arg1", targetNamespace = "")
    DReadInfo arg1) throws AlleviaServerException;

    /**
     * This operation retrieves runtime activity sets by the given filter.
     * 
     * @param arg0 the filter which retrieves the required runtime activity sets
     * @param arg1 all read options that give additional information on the runtime activity sets to be retrieved
     * @return all runtime activity sets meeting the filter criteria
     * 
     * @throws AlleviaServerException if the retrieval fails on the server
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getRuntimeActivitySets", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetRuntimeActivitySets")
    @ResponseWrapper(localName = "getRuntimeActivitySetsResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetRuntimeActivitySetsResponse")
    public DRuntimeActivitySet[] getRuntimeActivitySets(@WebParam(name = "arg0", targetNamespace = "") DFilter arg0,
            @WebParam(name = "arg1", targetNamespace = "") DReadInfo arg1) throws AlleviaServerException;

    /**
     * This operation returns all data dictionary (DD) classes meeting filter criteria.
     * 
     * @param arg0 the filter which retrieves the required data dictionary classes
     * @param arg1 all read options that give additional information on the data dictionary classes to be retrieved
     * @return all data dictionary classes meeting filter criteria
     * 
     * @throws AlleviaServerException if the retrieval fails on the server
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getDataDictionaryClasses", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetDataDictionaryClasses")
    @ResponseWrapper(localName = "getDataDictionaryClassesResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetDataDictionaryClassesResponse")
    public DDataDictionaryClass[] getDataDictionaryClasses(@WebParam(name = "arg0", targetNamespace = "") DFilter arg0,
            @WebParam(name = "arg1", targetNamespace = "") DReadInfo arg1) throws AlleviaServerException;

    /**
     * @return returns com.allevia.plantops.common.dataobjects.DUoMConversion
     * @throws AlleviaServerException
     */
    @WebMethod
    @RequestWrapper(localName = "getUoMConversionBySourceSymbol", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetUoMConversionBySourceSymbol")
    @ResponseWrapper(localName = "getUoMConversionBySourceSymbolResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetUoMConversionBySourceSymbolResponse")
    @WebResult(name = "return", targetNamespace = "")
    public DUoMConversion getUoMConversionBySourceSymbol(
        @WebParam(name = "arg0", targetNamespace = "")
        String arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;
    /**
     * @return returns com.allevia.plantops.common.dataobjects.DTask
     * @throws AlleviaServerException
     */
    @WebMethod
    @RequestWrapper(localName = "getTaskByName", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetTaskByName")
    @ResponseWrapper(localName = "getTaskByNameResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetTaskByNameResponse")
    @WebResult(name = "return", targetNamespace = "")
    public DTask getTaskByName(
        @WebParam(name = "arg0", targetNamespace = "")
        String arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;
    /**
     * @return returns com.allevia.plantops.common.dataobjects.DShift[]
     * @throws AlleviaServerException
     */
    @WebMethod
    @RequestWrapper(localName = "getShifts", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetShifts")
    @ResponseWrapper(localName = "getShiftsResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetShiftsResponse")
    @WebResult(name = "return", targetNamespace = "")
    public DShift[] getShifts(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;
    /**
     * @return returns com.allevia.plantops.common.dataobjects.DApplicationLogItem[]
     * @throws AlleviaServerException
     */
    @WebMethod
    @RequestWrapper(localName = "getApplicationLogItems", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetApplicationLogItems")
    @ResponseWrapper(localName = "getApplicationLogItemsResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetApplicationLogItemsResponse")
    @WebResult(name = "return", targetNamespace = "")
    public DApplicationLogItem[] getApplicationLogItems(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;
    /**
     * @return returns com.allevia.plantops.common.dataobjects.DProcessOrder
     * @throws AlleviaServerException
     */
    @WebMethod
    @RequestWrapper(localName = "getProcessOrderByKey", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetProcessOrderByKey")
    @ResponseWrapper(localName = "getProcessOrderByKeyResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetProcessOrderByKeyResponse")
    @WebResult(name = "return", targetNamespace = "")
    public DProcessOrder getProcessOrderByKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        short arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DReadInfo arg2)
        throws AlleviaServerException
    ;
    /**
     * @return returns com.allevia.plantops.common.dataobjects.DLabelVariable[]
     * @throws AlleviaServerException
     */
    @WebMethod
    @RequestWrapper(localName = "getLabelVariable", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetLabelVariable")
    @ResponseWrapper(localName = "getLabelVariableResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetLabelVariableResponse")
    @WebResult(name = "return", targetNamespace = "")
    public DLabelVariable[] getLabelVariable(
            @WebParam(name = "arg0", targetNamespace = "")
                    DFilter arg0,
            @WebParam(name = "arg1", targetNamespace = "")
                    DReadInfo arg1)
            throws AlleviaServerException
    ;
    /**
     * @return returns com.allevia.plantops.common.dataobjects.DStorageUnitClass
     * @throws AlleviaServerException
     */
    @WebMethod
    @RequestWrapper(localName = "getStorageUnitClassByName", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetStorageUnitClassByName")
    @ResponseWrapper(localName = "getStorageUnitClassByNameResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetStorageUnitClassByNameResponse")
    @WebResult(name = "return", targetNamespace = "")
    public DStorageUnitClass getStorageUnitClassByName(
        @WebParam(name = "arg0", targetNamespace = "")
        String arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;
    /**
     * @return returns com.allevia.plantops.common.dataobjects.DRuntimeConsumptionPlan[]
     * @throws AlleviaServerException
     */
    @WebMethod
    @RequestWrapper(localName = "getBomItemConsumptionPlans", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetBomItemConsumptionPlans")
    @ResponseWrapper(localName = "getBomItemConsumptionPlansResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetBomItemConsumptionPlansResponse")
    @WebResult(name = "return", targetNamespace = "")
    public DRuntimeConsumptionPlan[] getBomItemConsumptionPlans(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;
    /**
     * @return returns com.allevia.plantops.common.dataobjects.DLabelDesign
     * @throws AlleviaServerException
     */
    @WebMethod
    @RequestWrapper(localName = "getCheckoutLabelDesignByKey", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetCheckoutLabelDesignByKey")
    @ResponseWrapper(localName = "getCheckoutLabelDesignByKeyResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetCheckoutLabelDesignByKeyResponse")
    @WebResult(name = "return", targetNamespace = "")
    public DLabelDesign getCheckoutLabelDesignByKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;
    /**
     * @return returns com.allevia.plantops.common.dataobjects.DCarrierClass
     * @throws AlleviaServerException
     */
    @WebMethod
    @RequestWrapper(localName = "getCarrierClassByKey", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetCarrierClassByKey")
    @ResponseWrapper(localName = "getCarrierClassByKeyResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetCarrierClassByKeyResponse")
    @WebResult(name = "return", targetNamespace = "")
    public DCarrierClass getCarrierClassByKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;
    /**
     * @return returns com.allevia.plantops.common.dataobjects.DAccessPrivilege
     * @throws AlleviaServerException
     */
    @WebMethod
    @RequestWrapper(localName = "getAccessPrivilegeByKey", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetAccessPrivilegeByKey")
    @ResponseWrapper(localName = "getAccessPrivilegeByKeyResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetAccessPrivilegeByKeyResponse")
    @WebResult(name = "return", targetNamespace = "")
    public DAccessPrivilege getAccessPrivilegeByKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;
    /**
     * @return returns com.allevia.plantops.common.dataobjects.DCarrierClass[]
     * @throws AlleviaServerException
     */
    @WebMethod
    @RequestWrapper(localName = "getCarrierClasses", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetCarrierClasses")
    @ResponseWrapper(localName = "getCarrierClassesResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetCarrierClassesResponse")
    @WebResult(name = "return", targetNamespace = "")
    public DCarrierClass[] getCarrierClasses(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;
    /**
     * @return returns com.allevia.plantops.common.dataobjects.DLDTagSetDefinition[]
     * @throws AlleviaServerException
     */
    @WebMethod
    @RequestWrapper(localName = "getLDTagSetDefinitions", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetLDTagSetDefinitions")
    @ResponseWrapper(localName = "getLDTagSetDefinitionsResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetLDTagSetDefinitionsResponse")
    @WebResult(name = "return", targetNamespace = "")
    public DLDTagSetDefinition[] getLDTagSetDefinitions(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException;
    /**
     * @return returns com.allevia.plantops.common.dataobjects.DActivitySet[]
     * @throws AlleviaServerException
     */
    @WebMethod
    @RequestWrapper(localName = "getActivitySets", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetActivitySets")
    @ResponseWrapper(localName = "getActivitySetsResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetActivitySetsResponse")
    @WebResult(name = "return", targetNamespace = "")
    public DActivitySet[] getActivitySets(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException;
    /**
     * @return returns com.allevia.plantops.common.dataobjects.DLabelDataDefinition
     * @throws AlleviaServerException
     */
    @WebMethod
    @RequestWrapper(localName = "getLabelDataDefinitionByName", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetLabelDataDefinitionByName")
    @ResponseWrapper(localName = "getLabelDataDefinitionByNameResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetLabelDataDefinitionByNameResponse")
    @WebResult(name = "return", targetNamespace = "")
    public DLabelDataDefinition getLabelDataDefinitionByName(
        @WebParam(name = "arg0", targetNamespace = "")
        String arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException;
    /**
     * @return returns com.allevia.plantops.common.dataobjects.DLabelDataDefinition
     * @throws AlleviaServerException
     */
    @WebMethod
    @RequestWrapper(localName = "getCheckoutLabelDataDefinitionByKey", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetCheckoutLabelDataDefinitionByKey")
    @ResponseWrapper(localName = "getCheckoutLabelDataDefinitionByKeyResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetCheckoutLabelDataDefinitionByKeyResponse")
    @WebResult(name = "return", targetNamespace = "")
    public DLabelDataDefinition getCheckoutLabelDataDefinitionByKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException;
    /**
     * @return returns com.allevia.plantops.common.dataobjects.DParameter[]
     * @throws AlleviaServerException
     */
    @WebMethod
    @RequestWrapper(localName = "getParameters", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetParameters")
    @ResponseWrapper(localName = "getParametersResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetParametersResponse")
    @WebResult(name = "return", targetNamespace = "")
    public DParameter[] getParameters(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException;
    /**
     * @return returns com.allevia.plantops.common.dataobjects.DStorageUnit[]
     * @throws AlleviaServerException
     */
    @WebMethod
    @RequestWrapper(localName = "getStorageUnitsByStorageUnitClassKey", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetStorageUnitsByStorageUnitClassKey")
    @ResponseWrapper(localName = "getStorageUnitsByStorageUnitClassKeyResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetStorageUnitsByStorageUnitClassKeyResponse")
    @WebResult(name = "return", targetNamespace = "")
    public DStorageUnit[] getStorageUnitsByStorageUnitClassKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException;
    /**
     * @return returns com.allevia.plantops.common.dataobjects.DControlRecipe[]
     * @throws AlleviaServerException
     */
    @WebMethod
    @RequestWrapper(localName = "getControlRecipes", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetControlRecipes")
    @ResponseWrapper(localName = "getControlRecipesResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetControlRecipesResponse")
    @WebResult(name = "return", targetNamespace = "")
    public DControlRecipe[] getControlRecipes(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException;
    /**
     * @return returns com.allevia.plantops.common.dataobjects.DWorkSchedule[]
     * @throws AlleviaServerException
     */
    @WebMethod
    @RequestWrapper(localName = "getWorkSchedules", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetWorkSchedules")
    @ResponseWrapper(localName = "getWorkSchedulesResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetWorkSchedulesResponse")
    @WebResult(name = "return", targetNamespace = "")
    public DWorkSchedule[] getWorkSchedules(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException;
    /**
     * @return returns com.allevia.plantops.common.dataobjects.DRuntimeActivitySet
     * @throws AlleviaServerException
     */
    @WebMethod
    @RequestWrapper(localName = "getRuntimeActivitySetByName", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetRuntimeActivitySetByName")
    @ResponseWrapper(localName = "getRuntimeActivitySetByNameResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetRuntimeActivitySetByNameResponse")
    @WebResult(name = "return", targetNamespace = "")
    public DRuntimeActivitySet getRuntimeActivitySetByName(
        @WebParam(name = "arg0", targetNamespace = "")
        String arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException;
    /**
     * @return returns com.allevia.plantops.common.dataobjects.DFSMConfiguration
     * @throws AlleviaServerException
     */
    @WebMethod
    @RequestWrapper(localName = "getFSMConfigurationByKey", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetFSMConfigurationByKey")
    @ResponseWrapper(localName = "getFSMConfigurationByKeyResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetFSMConfigurationByKeyResponse")
    @WebResult(name = "return", targetNamespace = "")
    public DFSMConfiguration getFSMConfigurationByKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException;
    /**
     * @return returns com.allevia.plantops.common.dataobjects.DSemanticProperty[]
     * @throws AlleviaServerException
     */
    @WebMethod
    @RequestWrapper(localName = "getSemanticProperties", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetSemanticProperties")
    @ResponseWrapper(localName = "getSemanticPropertiesResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetSemanticPropertiesResponse")
    @WebResult(name = "return", targetNamespace = "")
    public DSemanticProperty[] getSemanticProperties(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException;
    /**
     * @return returns com.allevia.plantops.common.dataobjects.DSemanticPropertySet
     * @throws AlleviaServerException
     */
    @WebMethod
    @RequestWrapper(localName = "getSemanticPropertySetByName", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetSemanticPropertySetByName")
    @ResponseWrapper(localName = "getSemanticPropertySetByNameResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetSemanticPropertySetByNameResponse")
    @WebResult(name = "return", targetNamespace = "")
    public DSemanticPropertySet getSemanticPropertySetByName(
        @WebParam(name = "arg0", targetNamespace = "")
        String arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException;
    /**
     * @return returns com.allevia.plantops.common.dataobjects.DMasterRecipe[]
     * @throws AlleviaServerException
     */
    @WebMethod
    @RequestWrapper(localName = "getMasterRecipes", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetMasterRecipes")
    @ResponseWrapper(localName = "getMasterRecipesResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetMasterRecipesResponse")
    @WebResult(name = "return", targetNamespace = "")
    public DMasterRecipe[] getMasterRecipes(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException;
    /**
     * 
     * @param arg1
     * @param arg0
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DLabelHistory[]
     * @throws AlleviaServerException
     */
    @WebMethod
    @WebResult(name = "return")
    @RequestWrapper(localName = "getLabelHistory", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetLabelHistory")
    @ResponseWrapper(localName = "getLabelHistoryResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetLabelHistoryResponse")
    public DLabelHistory[] getLabelHistory(
        @WebParam(name = "arg0")
        DFilter arg0,
        @WebParam(name = "arg1")
        DReadInfo arg1)
        throws AlleviaServerException
    ;
    /**
     * 
     * @param arg1
     * @param arg0
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DLabelDesign
     * @throws AlleviaServerException
     */
    @WebMethod
    @WebResult(name = "return")
    @RequestWrapper(localName = "getLabelDesignByKey", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetLabelDesignByKey")
    @ResponseWrapper(localName = "getLabelDesignByKeyResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetLabelDesignByKeyResponse")
    public DLabelDesign getLabelDesignByKey(
        @WebParam(name = "arg0")
        long arg0,
        @WebParam(name = "arg1")
        DReadInfo arg1)
        throws AlleviaServerException
    ;
    /**
     * 
     * @param arg1
     * @param arg0
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DPort[]
     * @throws AlleviaServerException
     */
    @WebMethod
    @WebResult(name = "return")
    @RequestWrapper(localName = "getPorts", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetPorts")
    @ResponseWrapper(localName = "getPortsResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetPortsResponse")
    public DPort[] getPorts(
        @WebParam(name = "arg0")
        DFilter arg0,
        @WebParam(name = "arg1")
        DReadInfo arg1)
        throws AlleviaServerException
    ;
    /**
     * 
     * @param arg1
     * @param arg0
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DVPVersionConfiguration
     * @throws AlleviaServerException
     */
    @WebMethod
    @WebResult(name = "return")
    @RequestWrapper(localName = "getVPVersionConfigurationByName", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetVPVersionConfigurationByName")
    @ResponseWrapper(localName = "getVPVersionConfigurationByNameResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetVPVersionConfigurationByNameResponse")
    public DVPVersionConfiguration getVPVersionConfigurationByName(
        @WebParam(name = "arg0")
        String arg0,
        @WebParam(name = "arg1")
        DReadInfo arg1)
        throws AlleviaServerException
    ;
    /**
     * 
     * @param arg1
     * @param arg0
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DLDTemplate
     * @throws AlleviaServerException
     */
    @WebMethod
    @WebResult(name = "return")
    @RequestWrapper(localName = "getLDTemplateByKey", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetLDTemplateByKey")
    @ResponseWrapper(localName = "getLDTemplateByKeyResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetLDTemplateByKeyResponse")
    public DLDTemplate getLDTemplateByKey(
        @WebParam(name = "arg0")
        long arg0,
        @WebParam(name = "arg1")
        DReadInfo arg1)
        throws AlleviaServerException
    ;
    /**
     * 
     * @param arg1
     * @param arg0
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DEquipmentClass
     * @throws AlleviaServerException
     */
    @WebMethod
    @WebResult(name = "return")
    @RequestWrapper(localName = "getEquipmentClassByKey", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetEquipmentClassByKey")
    @ResponseWrapper(localName = "getEquipmentClassByKeyResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetEquipmentClassByKeyResponse")
    public DEquipmentClass getEquipmentClassByKey(
        @WebParam(name = "arg0")
        long arg0,
        @WebParam(name = "arg1")
        DReadInfo arg1)
        throws AlleviaServerException
    ;
    /**
     * 
     * @param arg1
     * @param arg0
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DUnitOfMeasure
     * @throws AlleviaServerException
     */
    @WebMethod
    @WebResult(name = "return")
    @RequestWrapper(localName = "getUnitOfMeasureBySymbol", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetUnitOfMeasureBySymbol")
    @ResponseWrapper(localName = "getUnitOfMeasureBySymbolResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetUnitOfMeasureBySymbolResponse")
    public DUnitOfMeasure getUnitOfMeasureBySymbol(
        @WebParam(name = "arg0")
        String arg0,
        @WebParam(name = "arg1")
        DReadInfo arg1)
        throws AlleviaServerException
    ;
    /**
     *
     * @param arg0
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DSublotStorageHistory[]
     * @throws AlleviaServerException
     */
    @WebMethod
    @WebResult(name = "return")
    @RequestWrapper(localName = "getSublotStorageHistories", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetSublotStorageHistories")
    @ResponseWrapper(localName = "getSublotStorageHistoriesResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetSublotStorageHistoriesResponse")
    public DSublotStorageHistory[] getSublotStorageHistories(
            @WebParam(name = "arg0")
            DFilter arg0,
            @WebParam(name = "arg1")
            DReadInfo arg1)
            throws AlleviaServerException
    ;
    /**
     * 
     * @param arg1
     * @param arg0
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DRuntimeProductionPlan[]
     * @throws AlleviaServerException
     */
    @WebMethod
    @WebResult(name = "return")
    @RequestWrapper(localName = "getBomItemProductionPlans", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetBomItemProductionPlans")
    @ResponseWrapper(localName = "getBomItemProductionPlansResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetBomItemProductionPlansResponse")
    public DRuntimeProductionPlan[] getBomItemProductionPlans(
        @WebParam(name = "arg0")
        DFilter arg0,
        @WebParam(name = "arg1")
        DReadInfo arg1)
        throws AlleviaServerException
    ;
    /**
     * 
     * @param arg2
     * @param arg1
     * @param arg0
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DConnectable[]
     * @throws AlleviaServerException
     */
    @WebMethod
    @WebResult(name = "return")
    @RequestWrapper(localName = "getUpstreamConnectables", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetUpstreamConnectables")
    @ResponseWrapper(localName = "getUpstreamConnectablesResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetUpstreamConnectablesResponse")
    public DConnectable[] getUpstreamConnectables(
        @WebParam(name = "arg0")
        long arg0,
        @WebParam(name = "arg1")
        short arg1,
        @WebParam(name = "arg2")
        DReadInfo arg2)
        throws AlleviaServerException
    ;
    /**
     * 
     * @param arg1
     * @param arg0
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DConnection[]
     * @throws AlleviaServerException
     */
    @WebMethod
    @WebResult(name = "return")
    @RequestWrapper(localName = "getConnections", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetConnections")
    @ResponseWrapper(localName = "getConnectionsResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetConnectionsResponse")
    public DConnection[] getConnections(
        @WebParam(name = "arg0")
        DFilter arg0,
        @WebParam(name = "arg1")
        DReadInfo arg1)
        throws AlleviaServerException
    ;
    /**
     * 
     * @param arg1
     * @param arg0
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DReport[]
     * @throws AlleviaServerException
     */
    @WebMethod
    @WebResult(name = "return")
    @RequestWrapper(localName = "getReports", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetReports")
    @ResponseWrapper(localName = "getReportsResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetReportsResponse")
    public DReport[] getReports(
        @WebParam(name = "arg0")
        DFilter arg0,
        @WebParam(name = "arg1")
        DReadInfo arg1)
        throws AlleviaServerException
    ;
    /**
     * 
     * @param arg1
     * @param arg0
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DVPVersionConfiguration[]
     * @throws AlleviaServerException
     */
    @WebMethod
    @WebResult(name = "return")
    @RequestWrapper(localName = "getVPVersionConfigurations", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetVPVersionConfigurations")
    @ResponseWrapper(localName = "getVPVersionConfigurationsResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetVPVersionConfigurationsResponse")
    public DVPVersionConfiguration[] getVPVersionConfigurations(
        @WebParam(name = "arg0")
        DFilter arg0,
        @WebParam(name = "arg1")
        DReadInfo arg1)
        throws AlleviaServerException
    ;
    /**
     * 
     * @param arg1
     * @param arg0
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DControlRecipe
     * @throws AlleviaServerException
     */
    @WebMethod
    @WebResult(name = "return")
    @RequestWrapper(localName = "getControlRecipeByName", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetControlRecipeByName")
    @ResponseWrapper(localName = "getControlRecipeByNameResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetControlRecipeByNameResponse")
    public DControlRecipe getControlRecipeByName(
        @WebParam(name = "arg0")
        String arg0,
        @WebParam(name = "arg1")
        DReadInfo arg1)
        throws AlleviaServerException
    ;
    /**
     * 
     * @param arg1
     * @param arg0
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DMasterRecipe
     * @throws AlleviaServerException
     */
    @WebMethod
    @WebResult(name = "return")
    @RequestWrapper(localName = "getMasterRecipeByKey", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetMasterRecipeByKey")
    @ResponseWrapper(localName = "getMasterRecipeByKeyResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetMasterRecipeByKeyResponse")
    public DMasterRecipe getMasterRecipeByKey(
        @WebParam(name = "arg0")
        long arg0,
        @WebParam(name = "arg1")
        DReadInfo arg1)
        throws AlleviaServerException
    ;
    /**
     * 
     * @param arg1
     * @param arg0
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DApplicationLogItem
     * @throws AlleviaServerException
     */
    @WebMethod
    @WebResult(name = "return")
    @RequestWrapper(localName = "getApplicationLogItemByName", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetApplicationLogItemByName")
    @ResponseWrapper(localName = "getApplicationLogItemByNameResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetApplicationLogItemByNameResponse")
    public DApplicationLogItem getApplicationLogItemByName(
        @WebParam(name = "arg0")
        String arg0,
        @WebParam(name = "arg1")
        DReadInfo arg1)
        throws AlleviaServerException
    ;
    /**
     * 
     * @param arg1
     * @param arg0
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DAddOn
     * @throws AlleviaServerException
     */
    @WebMethod
    @WebResult(name = "return")
    @RequestWrapper(localName = "getCheckoutAddOnByKey", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetCheckoutAddOnByKey")
    @ResponseWrapper(localName = "getCheckoutAddOnByKeyResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetCheckoutAddOnByKeyResponse")
    public DAddOn getCheckoutAddOnByKey(
        @WebParam(name = "arg0")
        long arg0,
        @WebParam(name = "arg1")
        DReadInfo arg1)
        throws AlleviaServerException
    ;
    /**
     * 
     * @param arg1
     * @param arg0
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DArea
     * @throws AlleviaServerException
     */
    @WebMethod
    @WebResult(name = "return")
    @RequestWrapper(localName = "getAreaByKey", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetAreaByKey")
    @ResponseWrapper(localName = "getAreaByKeyResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetAreaByKeyResponse")
    public DArea getAreaByKey(
        @WebParam(name = "arg0")
        long arg0,
        @WebParam(name = "arg1")
        DReadInfo arg1)
        throws AlleviaServerException
    ;
    /**
     * 
     * @param arg2
     * @param arg1
     * @param arg0
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DProcessOrder
     * @throws AlleviaServerException
     */
    @WebMethod
    @WebResult(name = "return")
    @RequestWrapper(localName = "getProcessOrderByName", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetProcessOrderByName")
    @ResponseWrapper(localName = "getProcessOrderByNameResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetProcessOrderByNameResponse")
    public DProcessOrder getProcessOrderByName(
        @WebParam(name = "arg0")
        String arg0,
        @WebParam(name = "arg1")
        short arg1,
        @WebParam(name = "arg2")
        DReadInfo arg2)
        throws AlleviaServerException
    ;
    /**
     * 
     * @param connectionKeys
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DNamedPath[]
     * @throws AlleviaServerException
     */
    @WebMethod
    @WebResult(name = "return")
    @RequestWrapper(localName = "getNamedPathByConnectionKeys", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetNamedPathByConnectionKeys")
    @ResponseWrapper(localName = "getNamedPathByConnectionKeysResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetNamedPathByConnectionKeysResponse")
    public DNamedPath[] getNamedPathByConnectionKeys(
        @WebParam(name = "arg0")
        long[] connectionKeys)
        throws AlleviaServerException
    ;
    /**
     * 
     * @param arg1
     * @param arg0
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DLabelHistory
     * @throws AlleviaServerException
     */
    @WebMethod
    @WebResult(name = "return")
    @RequestWrapper(localName = "getLabelHistoryByKey", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetLabelHistoryByKey")
    @ResponseWrapper(localName = "getLabelHistoryByKeyResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetLabelHistoryByKeyResponse")
    public DLabelHistory getLabelHistoryByKey(
        @WebParam(name = "arg0")
        long arg0,
        @WebParam(name = "arg1")
        DReadInfo arg1)
        throws AlleviaServerException
    ;
    /**
     * 
     * @param arg1
     * @param arg0
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DShift
     * @throws AlleviaServerException
     */
    @WebMethod
    @WebResult(name = "return")
    @RequestWrapper(localName = "getShiftByName", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetShiftByName")
    @ResponseWrapper(localName = "getShiftByNameResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetShiftByNameResponse")
    public DShift getShiftByName(
        @WebParam(name = "arg0")
        String arg0,
        @WebParam(name = "arg1")
        DReadInfo arg1)
        throws AlleviaServerException
    ;
    /**
     * 
     * @param arg1
     * @param arg0
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DAddOn
     * @throws AlleviaServerException
     */
    @WebMethod
    @WebResult(name = "return")
    @RequestWrapper(localName = "getAddOnByKey", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetAddOnByKey")
    @ResponseWrapper(localName = "getAddOnByKeyResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetAddOnByKeyResponse")
    public DAddOn getAddOnByKey(
        @WebParam(name = "arg0")
        long arg0,
        @WebParam(name = "arg1")
        DReadInfo arg1)
        throws AlleviaServerException
    ;
    /**
     * 
     * @param arg1
     * @param arg0
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DStateProxy[]
     * @throws AlleviaServerException
     */
    @WebMethod
    @WebResult(name = "return")
    @RequestWrapper(localName = "getStateProxies", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetStateProxies")
    @ResponseWrapper(localName = "getStateProxiesResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetStateProxiesResponse")
    public DStateProxy[] getStateProxies(
        @WebParam(name = "arg0")
        DFilter arg0,
        @WebParam(name = "arg1")
        DReadInfo arg1)
        throws AlleviaServerException
    ;
    /**
     * 
     * @param arg1
     * @param arg0
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DReportDataDefinition
     * @throws AlleviaServerException
     */
    @WebMethod
    @WebResult(name = "return")
    @RequestWrapper(localName = "getReportDataDefinitionByKey", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetReportDataDefinitionByKey")
    @ResponseWrapper(localName = "getReportDataDefinitionByKeyResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetReportDataDefinitionByKeyResponse")
    public DReportDataDefinition getReportDataDefinitionByKey(
        @WebParam(name = "arg0")
        long arg0,
        @WebParam(name = "arg1")
        DReadInfo arg1)
        throws AlleviaServerException
    ;
    /**
     * 
     * @param arg1
     * @param arg0
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DWorkCenterClass
     * @throws AlleviaServerException
     */
    @WebMethod
    @WebResult(name = "return")
    @RequestWrapper(localName = "getWorkCenterClassByKey", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetWorkCenterClassByKey")
    @ResponseWrapper(localName = "getWorkCenterClassByKeyResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetWorkCenterClassByKeyResponse")
    public DWorkCenterClass getWorkCenterClassByKey(
        @WebParam(name = "arg0")
        long arg0,
        @WebParam(name = "arg1")
        DReadInfo arg1)
        throws AlleviaServerException
    ;
    /**
     * 
     * @param arg0
     * @param arg1
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DLDTemplate[]
     * @throws AlleviaServerException
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getLDTemplates", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetLDTemplates")
    @ResponseWrapper(localName = "getLDTemplatesResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetLDTemplatesResponse")
    public DLDTemplate[] getLDTemplates(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;
    /**
     * 
     * @param arg0
     * @param arg1
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DShift
     * @throws AlleviaServerException
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getShiftByKey", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetShiftByKey")
    @ResponseWrapper(localName = "getShiftByKeyResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetShiftByKeyResponse")
    public DShift getShiftByKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;
    /**
     * 
     * @param arg0
     * @param arg1
     * @param arg2
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DPort[]
     * @throws AlleviaServerException
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getPortsForOwner", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetPortsForOwner")
    @ResponseWrapper(localName = "getPortsForOwnerResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetPortsForOwnerResponse")
    public DPort[] getPortsForOwner(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        short arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DReadInfo arg2)
        throws AlleviaServerException
    ;
    /**
     * 
     * @param arg0
     * @param arg1
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DControlRecipe
     * @throws AlleviaServerException
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getControlRecipeByKey", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetControlRecipeByKey")
    @ResponseWrapper(localName = "getControlRecipeByKeyResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetControlRecipeByKeyResponse")
    public DControlRecipe getControlRecipeByKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;
    /**
     * 
     * @param arg0
     * @param arg1
     * @param arg2
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DReportDesign
     * @throws AlleviaServerException
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getReportDesign", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetReportDesign")
    @ResponseWrapper(localName = "getReportDesignResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetReportDesignResponse")
    public DReportDesign getReportDesign(
        @WebParam(name = "arg0", targetNamespace = "")
        String arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        String arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DReadInfo arg2)
        throws AlleviaServerException
    ;
    /**
     * 
     * @param arg0
     * @param arg1
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DPartClass
     * @throws AlleviaServerException
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getPartClassByName", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetPartClassByName")
    @ResponseWrapper(localName = "getPartClassByNameResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetPartClassByNameResponse")
    public DPartClass getPartClassByName(
        @WebParam(name = "arg0", targetNamespace = "")
        String arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;
    /**
     * 
     * @param arg0
     * @param arg1
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DTask[]
     * @throws AlleviaServerException
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getTasks", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetTasks")
    @ResponseWrapper(localName = "getTasksResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetTasksResponse")
    public DTask[] getTasks(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;
    /**
     * 
     * @param arg0
     * @param arg1
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DLabelDataDefinition[]
     * @throws AlleviaServerException
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getLabelDataDefinition", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetLabelDataDefinition")
    @ResponseWrapper(localName = "getLabelDataDefinitionResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetLabelDataDefinitionResponse")
    public DLabelDataDefinition[] getLabelDataDefinition(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;
    /**
     * 
     * @param arg0
     * @param arg1
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DAccessPrivilege
     * @throws AlleviaServerException
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getAccessPrivilegeByName", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetAccessPrivilegeByName")
    @ResponseWrapper(localName = "getAccessPrivilegeByNameResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetAccessPrivilegeByNameResponse")
    public DAccessPrivilege getAccessPrivilegeByName(
        @WebParam(name = "arg0", targetNamespace = "")
        String arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;
    /**
     * 
     * @param arg0
     * @param arg1
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DOrderStep[]
     * @throws AlleviaServerException
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getOrderSteps", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetOrderSteps")
    @ResponseWrapper(localName = "getOrderStepsResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetOrderStepsResponse")
    public DOrderStep[] getOrderSteps(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;
    /**
     * 
     * @param arg0
     * @param arg1
     * @param arg2
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DParameter[]
     * @throws AlleviaServerException
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getParametersForParent", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetParametersForParent")
    @ResponseWrapper(localName = "getParametersForParentResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetParametersForParentResponse")
    public DParameter[] getParametersForParent(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        short arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DReadInfo arg2)
        throws AlleviaServerException
    ;
    /**
     * 
     * @param arg0
     * @param arg1
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DApplication
     * @throws AlleviaServerException
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getApplicationByKey", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetApplicationByKey")
    @ResponseWrapper(localName = "getApplicationByKeyResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetApplicationByKeyResponse")
    public DApplication getApplicationByKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;
    /**
     * 
     * @param arg0
     * @param arg1
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DTemplateRecipe
     * @throws AlleviaServerException
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getTemplateRecipeByName", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetTemplateRecipeByName")
    @ResponseWrapper(localName = "getTemplateRecipeByNameResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetTemplateRecipeByNameResponse")
    public DTemplateRecipe getTemplateRecipeByName(
        @WebParam(name = "arg0", targetNamespace = "")
        String arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;
    /**
     * 
     * @param arg0
     * @param arg1
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DSite
     * @throws AlleviaServerException
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getSiteByKey", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetSiteByKey")
    @ResponseWrapper(localName = "getSiteByKeyResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetSiteByKeyResponse")
    public DSite getSiteByKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;
    /**
     * 
     * @param arg0
     * @param arg1
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DInventoryBatch
     * @throws AlleviaServerException
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getInventoryBatchByName", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetInventoryBatchByName")
    @ResponseWrapper(localName = "getInventoryBatchByNameResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetInventoryBatchByNameResponse")
    public DInventoryBatch getInventoryBatchByName(
        @WebParam(name = "arg0", targetNamespace = "")
        String arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;
    /**
     * 
     * @param arg0
     * @param arg1
     * @param arg2
     * @param arg3
     * @param arg4
     * @param arg5
     * @param arg6
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DPath[]
     * @throws AlleviaServerException
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getPathsByStatus", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetPathsByStatus")
    @ResponseWrapper(localName = "getPathsByStatusResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetPathsByStatusResponse")
    public DPath[] getPathsByStatus(
        @WebParam(name = "arg0", targetNamespace = "")
        boolean arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        long arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        short arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        long arg3,
        @WebParam(name = "arg4", targetNamespace = "")
        short arg4,
        @WebParam(name = "arg5", targetNamespace = "")
        long arg5,
        @WebParam(name = "arg6", targetNamespace = "")
        DReadInfo arg6)
        throws AlleviaServerException
    ;
    /**
     * 
     * @param arg0
     * @param arg1
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DActivitySet
     * @throws AlleviaServerException
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getActivitySetByKey", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetActivitySetByKey")
    @ResponseWrapper(localName = "getActivitySetByKeyResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetActivitySetByKeyResponse")
    public DActivitySet getActivitySetByKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;
    /**
     * 
     * @param arg0
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DConnection[]
     * @throws AlleviaServerException
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getConnectionsByKeys", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetConnectionsByKeys")
    @ResponseWrapper(localName = "getConnectionsByKeysResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetConnectionsByKeysResponse")
    public DConnection[] getConnectionsByKeys(
        @WebParam(name = "arg0", targetNamespace = "")
        long[] arg0)
        throws AlleviaServerException
    ;
    /**
     * 
     * @param arg0
     * @param arg1
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DStorageUnit
     * @throws AlleviaServerException
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getStorageUnitByKey", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetStorageUnitByKey")
    @ResponseWrapper(localName = "getStorageUnitByKeyResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetStorageUnitByKeyResponse")
    public DStorageUnit getStorageUnitByKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;
    /**
     * 
     * @param arg0
     * @param arg1
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DRuntimeBomItem
     * @throws AlleviaServerException
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getOutputLotBomItem", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetOutputLotBomItem")
    @ResponseWrapper(localName = "getOutputLotBomItemResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetOutputLotBomItemResponse")
    public DRuntimeBomItem getOutputLotBomItem(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;
    /**
     * 
     * @param arg0
     * @param arg1
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DStateProxy
     * @throws AlleviaServerException
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getStateProxyByKey", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetStateProxyByKey")
    @ResponseWrapper(localName = "getStateProxyByKeyResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetStateProxyByKeyResponse")
    public DStateProxy getStateProxyByKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;
    /**
     * 
     * @param arg0
     * @param arg1
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DTaskGroup[]
     * @throws AlleviaServerException
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getTaskGroups", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetTaskGroups")
    @ResponseWrapper(localName = "getTaskGroupsResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetTaskGroupsResponse")
    public DTaskGroup[] getTaskGroups(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;
    /**
     * 
     * @param arg0
     * @param arg1
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DPartClass
     * @throws AlleviaServerException
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getPartClassByKey", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetPartClassByKey")
    @ResponseWrapper(localName = "getPartClassByKeyResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetPartClassByKeyResponse")
    public DPartClass getPartClassByKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;
    /**
     * 
     * @param arg0
     * @param arg1
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DInventoryContainerHistory[]
     * @throws AlleviaServerException
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getInventoryContainerHistories", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetInventoryContainerHistories")
    @ResponseWrapper(localName = "getInventoryContainerHistoriesResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetInventoryContainerHistoriesResponse")
    public DInventoryContainerHistory[] getInventoryContainerHistories(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;
    /**
     * 
     * @param arg0
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DLocale[]
     * @throws AlleviaServerException
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getLocales", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetLocales")
    @ResponseWrapper(localName = "getLocalesResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetLocalesResponse")
    public DLocale[] getLocales(
        @WebParam(name = "arg0", targetNamespace = "")
        DReadInfo arg0)
        throws AlleviaServerException
    ;
    /**
     * 
     * @param arg0
     * @param arg1
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DUoMConversion[]
     * @throws AlleviaServerException
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getUoMConversions", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetUoMConversions")
    @ResponseWrapper(localName = "getUoMConversionsResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetUoMConversionsResponse")
    public DUoMConversion[] getUoMConversions(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;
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
    /**
     * Get the task group identified by TaskGroupKey.  
     * 
     * @param taskGroupKey  the task group key
     * @param readInfo      DReadInfo object for the read operation
     * @return              DTaskGroup
     * @throws              AlleviaServerException
     */
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getTaskGroupByKey", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetTaskGroupByKey")
    @ResponseWrapper(localName = "getTaskGroupByKeyResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetTaskGroupByKeyResponse")
    @WebMethod
    public DTaskGroup getTaskGroupByKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long taskGroupKey,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo readInfo)
        throws AlleviaServerException
    ;
    /**
     * Get an area object from the area name.  
     * 
     * @param areaName    DArea object name.
     * @param readInfo    DReadInfo object for the read operation
     * @return            DArea
     * @throws            AlleviaServerException
     */
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getAreaByName", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetAreaByName")
    @ResponseWrapper(localName = "getAreaByNameResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetAreaByNameResponse")
    @WebMethod
    public DArea getAreaByName(
        @WebParam(name = "arg0", targetNamespace = "")
        String areaName,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo readInfo)
        throws AlleviaServerException
    ;
    /**
     * Get ProcessBOMs based on a dynamic filter.
     *        
     * @param filter      DFilter object to select Process BOMs.
     * @param readInfo    DReadInfo object for the read operation
     * @return            An array of process BOM objects.             
     * @throws            AlleviaServerException
     */
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getProcessBoms", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetProcessBoms")
    @ResponseWrapper(localName = "getProcessBomsResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetProcessBomsResponse")
    @WebMethod
    public DProcessBom[] getProcessBoms(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter filter,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo readInfo)
        throws AlleviaServerException
    ;
    /**
     * Get the semantic property identified by PropertyName. 
     * 
     * @param propertyName   The property name 
     * @param readInfo       DReadInfo object for the read operation
     * @return               DSemanticProperty
     * @throws               AlleviaServerException
     */
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getSemanticPropertyByName", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetSemanticPropertyByName")
    @ResponseWrapper(localName = "getSemanticPropertyByNameResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetSemanticPropertyByNameResponse")
    @WebMethod
    public DSemanticProperty getSemanticPropertyByName(
        @WebParam(name = "arg0", targetNamespace = "")
        String propertyName,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo readInfo)
        throws AlleviaServerException
    ;
    /**
     * Get the Runtime Activity Set identified by RuntimeActivitySetKey
     * 
     * @param runtimeActivitySetKey    key of the runtime activity set required
     * @param readInfo                 DReadInfo object
     * @return                         DRuntimeActivitySet
     * @throws                         AlleviaServerException
     */
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getRuntimeActivitySetByKey", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetRuntimeActivitySetByKey")
    @ResponseWrapper(localName = "getRuntimeActivitySetByKeyResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetRuntimeActivitySetByKeyResponse")
    @WebMethod
    public DRuntimeActivitySet getRuntimeActivitySetByKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long runtimeActivitySetKey,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo readInfo)
        throws AlleviaServerException
    ;
    /**
     * Get the ports identified by the array of port keys.  
     * 
     * @param portKeysArray    long[] : array of port keys.
     * @return                 An array of DPort objects
     * @throws                 AlleviaServerException
     */
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getPortsByKeys", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetPortsByKeys")
    @ResponseWrapper(localName = "getPortsByKeysResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetPortsByKeysResponse")
    @WebMethod
    public DPort[] getPortsByKeys(
        @WebParam(name = "arg0", targetNamespace = "")
        long[] portKeysArray)
        throws AlleviaServerException
    ;
    /**
     * Get an array of flexible state models based on the filter
     * 
     * @param filter      filter to apply for flexible State Model retrieval.
     * @param readInfo    DReadInfo object for the read operation
     * @return            An array of flexible State Models.
     * @throws            AlleviaServerException
     */
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getFlexibleStateModels", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetFlexibleStateModels")
    @ResponseWrapper(localName = "getFlexibleStateModelsResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetFlexibleStateModelsResponse")
    @WebMethod
    public DFlexibleStateModel[] getFlexibleStateModels(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter filter,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo readInfo)
        throws AlleviaServerException
    ;
    /**
     * Get an array of sites based on the filter
     * 
     * @param filter      filter to apply for site retrieval.
     * @param readInfo    DReadInfo object for the read operation
     * @return            An array of sites.
     * @throws            AlleviaServerException
     */
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getSites", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetSites")
    @ResponseWrapper(localName = "getSitesResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetSitesResponse")
    @WebMethod
    public DSite[] getSites(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter filter,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo readInfo)
        throws AlleviaServerException
    ;
    /**
     * Get AddOns based on a dynamic filter.
     *        
     * @param filter      DFilter object to select AddOns.
     * @param readInfo    DReadInfo object for the read operation
     * @return            An array of AddOn objects.             
     * @throws            AlleviaServerException
     */
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getAddOns", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetAddOns")
    @ResponseWrapper(localName = "getAddOnsResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetAddOnsResponse")
    @WebMethod
    public DAddOn[] getAddOns(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter filter,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo readInfo)
        throws AlleviaServerException
    ;
    /**
     * Get ProcessOrders based on a dynamic filter and mode. 
     * 
     * @param filter      DFilter object to select process orders.
     * @param mode        the mode to apply
     * @param readInfo    DReadInfo object for the read operation
     * @return            An array of process order objects.             
     * @throws            AlleviaServerException
     */
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getProcessOrders", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetProcessOrders")
    @ResponseWrapper(localName = "getProcessOrdersResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetProcessOrdersResponse")
    @WebMethod
    public DProcessOrder[] getProcessOrders(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter filter,
        @WebParam(name = "arg1", targetNamespace = "")
        short mode,
        @WebParam(name = "arg2", targetNamespace = "")
        DReadInfo readInfo)
        throws AlleviaServerException
    ;
    /**
     * Get an array of FSM configurations based on the filter 
     * 
     * @param filter      filter to apply for FSMConfiguration retrieval.
     * @param readInfo    DReadInfo object for the read operation
     * @return            An array of FSMConfigurations.
     * @throws            AlleviaServerException
     */
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getFSMConfigurations", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetFSMConfigurations")
    @ResponseWrapper(localName = "getFSMConfigurationsResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetFSMConfigurationsResponse")
    @WebMethod
    public DFSMConfiguration[] getFSMConfigurations(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter filter,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo readInfo)
        throws AlleviaServerException
    ;
    /**
     * Get a version proxy configuration object 
     * 
     * @param nsKey       namespace key
     * @param readInfo    DReadInfo object for the read operation
     * @return            DVPVersionConfiguration object
     * @throws            AlleviaServerException
     */
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getVPVersionConfigurationByKey", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetVPVersionConfigurationByKey")
    @ResponseWrapper(localName = "getVPVersionConfigurationByKeyResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetVPVersionConfigurationByKeyResponse")
    @WebMethod
    public DVPVersionConfiguration getVPVersionConfigurationByKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long nsKey,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo readInfo)
        throws AlleviaServerException
    ;
    /**
     * Get all variants defined, and their content 
     * 
     * @param readInfo DReadInfo object for the read operation
     * @return         array of localeVariants
     * @throws         AlleviaServerException
     */
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getLocaleVariants", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetLocaleVariants")
    @ResponseWrapper(localName = "getLocaleVariantsResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetLocaleVariantsResponse")
    @WebMethod
    public DLocaleVariant[] getLocaleVariants(
        @WebParam(name = "arg0", targetNamespace = "")
        DReadInfo readInfo)
        throws AlleviaServerException
    ;
    /**
     * Get a named object from its namespace key 
     * 
     * @param namePathKey    the namespace key
     * @param readInfo       DReadInfo object for the read operation
     * @return               the named object data
     * @throws               AlleviaServerException
     */
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getNamedPathByKey", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetNamedPathByKey")
    @ResponseWrapper(localName = "getNamedPathByKeyResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetNamedPathByKeyResponse")
    @WebMethod
    public DNamedPath getNamedPathByKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long namePathKey,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo readInfo)
        throws AlleviaServerException
    ;
    /**
     * Get a LD Tagset definition from its key 
     * 
     * @param ldDefKey    the LD Tagset definition key
     * @param readInfo    DReadInfo object for the read operation
     * @return            the LD Tagset definition data
     * @throws            AlleviaServerException
     */
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getLDTagSetDefinitionByKey", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetLDTagSetDefinitionByKey")
    @ResponseWrapper(localName = "getLDTagSetDefinitionByKeyResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetLDTagSetDefinitionByKeyResponse")
    @WebMethod
    public DLDTagSetDefinition getLDTagSetDefinitionByKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long ldDefKey,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo readInfo)
        throws AlleviaServerException
    ;
    /**
     * Find the uom conversion object defined for the specified key
     * 
     * @param nsKey      namespace key
     * @param readInfo   DReadInfo object for the read operation
     * @return           the Uom conversion data
     * @throws           AlleviaServerException
     */
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getUoMConversionByKey", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetUoMConversionByKey")
    @ResponseWrapper(localName = "getUoMConversionByKeyResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetUoMConversionByKeyResponse")
    @WebMethod
    public DUoMConversion getUoMConversionByKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long nsKey,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo readInfo)
        throws AlleviaServerException
    ;
    /**
     * Report violation(s) under each category of the versioning policy.   
     * 
     * @param readInfo DReadInfo object for the read operation
     * @return         array of violations
     * @throws         AlleviaServerException
     */
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getVersioningReport", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetVersioningReport")
    @ResponseWrapper(localName = "getVersioningReportResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetVersioningReportResponse")
    @WebMethod
    public DVersioningViolation[] getVersioningReport(
        @WebParam(name = "arg0", targetNamespace = "")
        DReadInfo readInfo)
        throws AlleviaServerException
    ;
    /**
     * Get a LD Tagset definition from its name 
     * 
     * @param name      the LD Tagset definition name
     * @param readInfo  DReadInfo object for the read operation
     * @return          the LD Tagset definition data
     * @throws          AlleviaServerException
     */
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getLDTagSetDefinitionByName", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetLDTagSetDefinitionByName")
    @ResponseWrapper(localName = "getLDTagSetDefinitionByNameResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetLDTagSetDefinitionByNameResponse")
    @WebMethod
    public DLDTagSetDefinition getLDTagSetDefinitionByName(
        @WebParam(name = "arg0", targetNamespace = "")
        String name,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo readInfo)
        throws AlleviaServerException
    ;
    /**
     * Get an array of applications based on the filter
     * 
     * @param filter      filter to apply for application retrieval.
     * @param readInfo    DReadInfo object for the read operation
     * @return            An array of applications.
     * @throws            AlleviaServerException
     */
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getApplications", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetApplications")
    @ResponseWrapper(localName = "getApplicationsResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetApplicationsResponse")
    @WebMethod
    public DApplication[] getApplications(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter filter,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo readInfo)
        throws AlleviaServerException
    ;
    /**
     * Get a process bom from its key 
     * 
     * @param key        the process bom key
     * @param readInfo   DReadInfo object for the read operation
     * @return           the process bom
     * @throws           AlleviaServerException
     */
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getProcessBomByKey", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetProcessBomByKey")
    @ResponseWrapper(localName = "getProcessBomByKeyResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetProcessBomByKeyResponse")
    @WebMethod
    public DProcessBom getProcessBomByKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long key,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo readInfo)
        throws AlleviaServerException
    ;
    /**
     * Get a StateProxy from its name 
     * 
     * @param name      state proxy name
     * @param readInfo  DReadInfo object for the read operation
     * @return          the StateProxy found
     * @throws          AlleviaServerException
     */
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getStateProxyByName", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetStateProxyByName")
    @ResponseWrapper(localName = "getStateProxyByNameResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetStateProxyByNameResponse")
    @WebMethod
    public DStateProxy getStateProxyByName(
        @WebParam(name = "arg0", targetNamespace = "")
        String name,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo readInfo)
        throws AlleviaServerException
    ;
    /**
     * Get an application from its name 
     * 
     * @param name      application name
     * @param readInfo  DReadInfo object for the read operation
     * @return          the Application found
     * @throws          AlleviaServerException
     */
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getApplicationByName", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetApplicationByName")
    @ResponseWrapper(localName = "getApplicationByNameResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetApplicationByNameResponse")
    @WebMethod
    public DApplication getApplicationByName(
        @WebParam(name = "arg0", targetNamespace = "")
        String name,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo readInfo)
        throws AlleviaServerException
    ;
    /**
     * Get the blob data of runtime instance scripts identified by their keys.
     * 
     * @param instanceKeys            instance script keys
     * @param mode                    the return mode
     * @param returnSerializedScript  whether the serialized script is returned
     * @param readInfo                DReadInfo object for the read operation
     * @return                        The instance script blob data
     * @throws                        AlleviaServerException
     */
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getSTAInstanceBlobs", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetSTAInstanceBlobs")
    @ResponseWrapper(localName = "getSTAInstanceBlobsResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetSTAInstanceBlobsResponse")
    @WebMethod
    public DBlobData[] getSTAInstanceBlobs(
        @WebParam(name = "arg0", targetNamespace = "")
        long[] instanceKeys,
        @WebParam(name = "arg1", targetNamespace = "")
        short mode,
        @WebParam(name = "arg2", targetNamespace = "")
        boolean returnSerializedScript,
        @WebParam(name = "arg3", targetNamespace = "")
        DReadInfo readInfo)
        throws AlleviaServerException
    ;
    /**
     * Get a locale from its key 
     * 
     * @param key       the locale key
     * @param readInfo  DReadInfo object for the read operation
     * @return          the locale
     * @throws          AlleviaServerException
     */
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getLocaleByKey", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetLocaleByKey")
    @ResponseWrapper(localName = "getLocaleByKeyResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetLocaleByKeyResponse")
    @WebMethod
    public DLocale getLocaleByKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long key,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo readInfo)
        throws AlleviaServerException
    ;
    /**
     * Get equipment class as specified
     * 
     * @param name      equipment class name  
     * @param readInfo  DReadInfo object for the read operation
     * @return          equipment class
     */
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getEquipmentClassByName", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetEquipmentClassByName")
    @ResponseWrapper(localName = "getEquipmentClassByNameResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetEquipmentClassByNameResponse")
    @WebMethod
    public DEquipmentClass getEquipmentClassByName(
        @WebParam(name = "arg0", targetNamespace = "")
        String name,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo readInfo)
        throws AlleviaServerException
    ;
    /**
     * Get carrier class as specified
     * 
     * @param carrierClassName   carrier class name  
     * @param readInfo  DReadInfo object for the read operation
     * @return          carrier class
     */
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getCarrierClassByName", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetCarrierClassByName")
    @ResponseWrapper(localName = "getCarrierClassByNameResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetCarrierClassByNameResponse")
    @WebMethod
    public DCarrierClass getCarrierClassByName(
        @WebParam(name = "arg0", targetNamespace = "")
        String carrierClassName,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo readInfo)
        throws AlleviaServerException
    ;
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
    /**
     * 
     * @param arg0
     * @param arg1
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DReport
     * @throws AlleviaServerException
     */
    @WebMethod
    @RequestWrapper(localName = "getReportByKey", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetReportByKey")
    @ResponseWrapper(localName = "getReportByKeyResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetReportByKeyResponse")
    @WebResult(name = "return", targetNamespace = "")
    public DReport getReportByKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;
    /**
     * 
     * @param arg0
     * @param arg1
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DLocaleVariant
     * @throws AlleviaServerException
     */
    @WebMethod
    @RequestWrapper(localName = "getLocaleVariantByKey", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetLocaleVariantByKey")
    @ResponseWrapper(localName = "getLocaleVariantByKeyResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetLocaleVariantByKeyResponse")
    @WebResult(name = "return", targetNamespace = "")
    public DLocaleVariant getLocaleVariantByKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;
    /**
     * 
     * @param arg0
     * @param arg1
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DLabelDesign[]
     * @throws AlleviaServerException
     */
    @WebMethod
    @RequestWrapper(localName = "getLabelDesigns", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetLabelDesigns")
    @ResponseWrapper(localName = "getLabelDesignsResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetLabelDesignsResponse")
    @WebResult(name = "return", targetNamespace = "")
    public DLabelDesign[] getLabelDesigns(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;
    /**
     * 
     * @param arg0
     * @param arg1
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DArea[]
     * @throws AlleviaServerException
     */
    @WebMethod
    @RequestWrapper(localName = "getAreas", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetAreas")
    @ResponseWrapper(localName = "getAreasResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetAreasResponse")
    @WebResult(name = "return", targetNamespace = "")
    public DArea[] getAreas(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;
    /**
     * 
     * @param arg0
     * @param arg1
     * @param arg2
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DConnectable[]
     * @throws AlleviaServerException
     */
    @WebMethod
    @RequestWrapper(localName = "getDownstreamConnectables", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetDownstreamConnectables")
    @ResponseWrapper(localName = "getDownstreamConnectablesResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetDownstreamConnectablesResponse")
    @WebResult(name = "return", targetNamespace = "")
    public DConnectable[] getDownstreamConnectables(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        short arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DReadInfo arg2)
        throws AlleviaServerException
    ;
    /**
     * 
     * @param arg0
     * @param arg1
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DSemanticProperty
     * @throws AlleviaServerException
     */
    @WebMethod
    @RequestWrapper(localName = "getSemanticPropertyByKey", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetSemanticPropertyByKey")
    @ResponseWrapper(localName = "getSemanticPropertyByKeyResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetSemanticPropertyByKeyResponse")
    @WebResult(name = "return", targetNamespace = "")
    public DSemanticProperty getSemanticPropertyByKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;
    /**
     * 
     * @param arg0
     * @param arg1
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DUserGroup[]
     * @throws AlleviaServerException
     */
    @WebMethod
    @RequestWrapper(localName = "getUserGroups", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetUserGroups")
    @ResponseWrapper(localName = "getUserGroupsResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetUserGroupsResponse")
    @WebResult(name = "return", targetNamespace = "")
    public DUserGroup[] getUserGroups(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;
    /**
     * 
     * @param arg0
     * @param arg1
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DActivitySet
     * @throws AlleviaServerException
     */
    @WebMethod
    @RequestWrapper(localName = "getActivitySetByName", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetActivitySetByName")
    @ResponseWrapper(localName = "getActivitySetByNameResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetActivitySetByNameResponse")
    @WebResult(name = "return", targetNamespace = "")
    public DActivitySet getActivitySetByName(
        @WebParam(name = "arg0", targetNamespace = "")
        String arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;
    /**
     * 
     * @param arg0
     * @param arg1
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DProducedSublotInfo[]
     * @throws AlleviaServerException
     */
    @WebMethod
    @RequestWrapper(localName = "getProducedSublotInfos", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetProducedSublotInfos")
    @ResponseWrapper(localName = "getProducedSublotInfosResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetProducedSublotInfosResponse")
    @WebResult(name = "return", targetNamespace = "")
    public DProducedSublotInfo[] getProducedSublotInfos(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;
    /**
     * 
     * @param arg0
     * @param arg1
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DFlexibleStateModel
     * @throws AlleviaServerException
     */
    @WebMethod
    @RequestWrapper(localName = "getFlexibleStateModelByKey", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetFlexibleStateModelByKey")
    @ResponseWrapper(localName = "getFlexibleStateModelByKeyResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetFlexibleStateModelByKeyResponse")
    @WebResult(name = "return", targetNamespace = "")
    public DFlexibleStateModel getFlexibleStateModelByKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;
    /**
     * 
     * @param arg0
     * @param arg1
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DBatch
     * @throws AlleviaServerException
     */
    @WebMethod
    @RequestWrapper(localName = "getBatchByKey", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetBatchByKey")
    @ResponseWrapper(localName = "getBatchByKeyResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetBatchByKeyResponse")
    @WebResult(name = "return", targetNamespace = "")
    public DBatch getBatchByKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;
    /**
     * 
     * @param arg0
     * @param arg1
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DStorageUnit[]
     * @throws AlleviaServerException
     */
    @WebMethod
    @RequestWrapper(localName = "getStorageUnits", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetStorageUnits")
    @ResponseWrapper(localName = "getStorageUnitsResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetStorageUnitsResponse")
    @WebResult(name = "return", targetNamespace = "")
    public DStorageUnit[] getStorageUnits(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;
    /**
     * 
     * @param arg0
     * @param arg1
     * @param arg2
     * @param arg3
     * @param arg4
     * @param arg5
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DPath[]
     * @throws AlleviaServerException
     */
    @WebMethod
    @RequestWrapper(localName = "getPaths", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetPaths")
    @ResponseWrapper(localName = "getPathsResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetPathsResponse")
    @WebResult(name = "return", targetNamespace = "")
    public DPath[] getPaths(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        short arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        long arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        short arg3,
        @WebParam(name = "arg4", targetNamespace = "")
        long arg4,
        @WebParam(name = "arg5", targetNamespace = "")
        DReadInfo arg5)
        throws AlleviaServerException
    ;
    /**
     * 
     * @param arg0
     * @param arg1
     * @param arg2
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DSublot
     * @throws AlleviaServerException
     */
    @WebMethod
    @RequestWrapper(localName = "getSublotByName", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetSublotByName")
    @ResponseWrapper(localName = "getSublotByNameResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetSublotByNameResponse")
    @WebResult(name = "return", targetNamespace = "")
    public DSublot getSublotByName(
        @WebParam(name = "arg0", targetNamespace = "")
        String arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        String arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DReadInfo arg2)
        throws AlleviaServerException
    ;
    /**
     * 
     * @param arg0
     * @param arg1
     * @param arg2
     * @param arg3
     * @param arg4
     * @return
     *     returns boolean
     * @throws AlleviaServerException
     */
    @WebMethod
    @RequestWrapper(localName = "isUpstreamFrom", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.IsUpstreamFrom")
    @ResponseWrapper(localName = "isUpstreamFromResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.IsUpstreamFromResponse")
    @WebResult(name = "return", targetNamespace = "")
    public boolean isUpstreamFrom(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        short arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        long arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        short arg3,
        @WebParam(name = "arg4", targetNamespace = "")
        DReadInfo arg4)
        throws AlleviaServerException
    ;
    /**
     * 
     * @param arg0
     * @param arg1
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DWorkSchedule
     * @throws AlleviaServerException
     */
    @WebMethod
    @RequestWrapper(localName = "getWorkScheduleByName", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetWorkScheduleByName")
    @ResponseWrapper(localName = "getWorkScheduleByNameResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetWorkScheduleByNameResponse")
    @WebResult(name = "return", targetNamespace = "")
    public DWorkSchedule getWorkScheduleByName(
        @WebParam(name = "arg0", targetNamespace = "")
        String arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;
    /**
     * 
     * @param arg0
     * @param arg1
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DCUDSupport
     * @throws AlleviaServerException
     */
    @WebMethod
    @RequestWrapper(localName = "getCUDSupportByType", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetCUDSupportByType")
    @ResponseWrapper(localName = "getCUDSupportByTypeResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetCUDSupportByTypeResponse")
    @WebResult(name = "return", targetNamespace = "")
    public DCUDSupport getCUDSupportByType(
        @WebParam(name = "arg0", targetNamespace = "")
        short arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;
    /**
     * 
     * @param arg0
     * @param arg1
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DTask
     * @throws AlleviaServerException
     */
    @WebMethod
    @RequestWrapper(localName = "getTaskByKey", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetTaskByKey")
    @ResponseWrapper(localName = "getTaskByKeyResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetTaskByKeyResponse")
    @WebResult(name = "return", targetNamespace = "")
    public DTask getTaskByKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;
    /**
     * 
     * @param arg0
     * @param arg1
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DWorkCenterClass[]
     * @throws AlleviaServerException
     */
    @WebMethod
    @RequestWrapper(localName = "getWorkCenterClasses", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetWorkCenterClasses")
    @ResponseWrapper(localName = "getWorkCenterClassesResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetWorkCenterClassesResponse")
    @WebResult(name = "return", targetNamespace = "")
    public DWorkCenterClass[] getWorkCenterClasses(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;
    /**
     * 
     * @param arg0
     * @param arg1
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DReportDesign[]
     * @throws AlleviaServerException
     */
    @WebMethod
    @RequestWrapper(localName = "getReportDesigns", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetReportDesigns")
    @ResponseWrapper(localName = "getReportDesignsResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetReportDesignsResponse")
    @WebResult(name = "return", targetNamespace = "")
    public DReportDesign[] getReportDesigns(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;
    /**
     * 
     * @param arg0
     * @param arg1
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DObjectStateHistory[]
     * @throws AlleviaServerException
     */
    @WebMethod
    @RequestWrapper(localName = "getObjectStateHistories", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetObjectStateHistories")
    @ResponseWrapper(localName = "getObjectStateHistoriesResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetObjectStateHistoriesResponse")
    @WebResult(name = "return", targetNamespace = "")
    public DObjectStateHistory[] getObjectStateHistories(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;
    /**
     * 
     * @param arg0
     * @param arg1
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DLabelDataDefinition
     * @throws AlleviaServerException
     */
    @WebMethod
    @RequestWrapper(localName = "getLabelDataDefinitionByKey", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetLabelDataDefinitionByKey")
    @ResponseWrapper(localName = "getLabelDataDefinitionByKeyResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetLabelDataDefinitionByKeyResponse")
    @WebResult(name = "return", targetNamespace = "")
    public DLabelDataDefinition getLabelDataDefinitionByKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;
    /**
     * 
     * @param arg0
     * @param arg1
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DEquipmentClass[]
     * @throws AlleviaServerException
     */
    @WebMethod
    @RequestWrapper(localName = "getEquipmentClasses", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetEquipmentClasses")
    @ResponseWrapper(localName = "getEquipmentClassesResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetEquipmentClassesResponse")
    @WebResult(name = "return", targetNamespace = "")
    public DEquipmentClass[] getEquipmentClasses(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;
    /**
     * 
     * @param arg0
     * @param arg1
     * @param arg2
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DStateProxyMember
     * @throws AlleviaServerException
     */
    @WebMethod
    @RequestWrapper(localName = "getActiveStateProxyMember", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetActiveStateProxyMember")
    @ResponseWrapper(localName = "getActiveStateProxyMemberResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetActiveStateProxyMemberResponse")
    @WebResult(name = "return", targetNamespace = "")
    public DStateProxyMember getActiveStateProxyMember(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        short arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DReadInfo arg2)
        throws AlleviaServerException
    ;
    /**
     * 
     * @param arg0
     * @param arg1
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DReportDataDefinition[]
     * @throws AlleviaServerException
     */
    @WebMethod
    @RequestWrapper(localName = "getReportDataDefinitions", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetReportDataDefinitions")
    @ResponseWrapper(localName = "getReportDataDefinitionsResponse", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", className = "com.allevia.plantops.common.services.objectretrieval2.GetReportDataDefinitionsResponse")
    @WebResult(name = "return", targetNamespace = "")
    public DReportDataDefinition[] getReportDataDefinitions(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;
}
