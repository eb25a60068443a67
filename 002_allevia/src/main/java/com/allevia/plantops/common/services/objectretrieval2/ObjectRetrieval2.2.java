package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DAccessPrivilege;
import com.allevia.plantops.common.dataobjects.DActivitySet;
import com.allevia.plantops.common.dataobjects.DApplicationLogItem;
import com.allevia.plantops.common.dataobjects.DCarrierClass;
import com.allevia.plantops.common.dataobjects.DControlRecipe;
import com.allevia.plantops.common.dataobjects.DFSMConfiguration;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DLDTagSetDefinition;
import com.allevia.plantops.common.dataobjects.DLabelDataDefinition;
import com.allevia.plantops.common.dataobjects.DLabelDesign;
import com.allevia.plantops.common.dataobjects.DLabelVariable;
import com.allevia.plantops.common.dataobjects.DMasterRecipe;
import com.allevia.plantops.common.dataobjects.DParameter;
import com.allevia.plantops.common.dataobjects.DProcessOrder;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DRuntimeActivitySet;
import com.allevia.plantops.common.dataobjects.DRuntimeConsumptionPlan;
import com.allevia.plantops.common.dataobjects.DSemanticProperty;
import com.allevia.plantops.common.dataobjects.DSemanticPropertySet;
import com.allevia.plantops.common.dataobjects.DShift;
import com.allevia.plantops.common.dataobjects.DStorageUnit;
import com.allevia.plantops.common.dataobjects.DStorageUnitClass;
import com.allevia.plantops.common.dataobjects.DTask;
import com.allevia.plantops.common.dataobjects.DUoMConversion;
import com.allevia.plantops.common.dataobjects.DWorkSchedule;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", name = "ObjectRetrieval2")
@XmlSeeAlso({com.allevia.plantops.common.dataobjects.ObjectFactory.class, com.allevia.plantops.common.exceptions.ObjectFactory.class, ObjectFactory.class})
public interface ObjectRetrieval2 {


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

}
