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
}
