package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DAddOn;
import com.allevia.plantops.common.dataobjects.DApplicationLogItem;
import com.allevia.plantops.common.dataobjects.DArea;
import com.allevia.plantops.common.dataobjects.DConnectable;
import com.allevia.plantops.common.dataobjects.DConnection;
import com.allevia.plantops.common.dataobjects.DControlRecipe;
import com.allevia.plantops.common.dataobjects.DEquipmentClass;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DLDTemplate;
import com.allevia.plantops.common.dataobjects.DLabelDesign;
import com.allevia.plantops.common.dataobjects.DLabelHistory;
import com.allevia.plantops.common.dataobjects.DMasterRecipe;
import com.allevia.plantops.common.dataobjects.DNamedPath;
import com.allevia.plantops.common.dataobjects.DPort;
import com.allevia.plantops.common.dataobjects.DProcessOrder;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DReport;
import com.allevia.plantops.common.dataobjects.DReportDataDefinition;
import com.allevia.plantops.common.dataobjects.DRuntimeProductionPlan;
import com.allevia.plantops.common.dataobjects.DShift;
import com.allevia.plantops.common.dataobjects.DStateProxy;
import com.allevia.plantops.common.dataobjects.DSublotStorageHistory;
import com.allevia.plantops.common.dataobjects.DUnitOfMeasure;
import com.allevia.plantops.common.dataobjects.DVPVersionConfiguration;
import com.allevia.plantops.common.dataobjects.DWorkCenterClass;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", name = "ObjectRetrieval2")
@XmlSeeAlso({
    // XmlSeeAlso adds these three ObjectFactory classes to the JAXB context built for this
    // service. Types are then known even when a signature names only a base type, such as
    // DConnectable, or an element that only a factory declares. Removing a factory can make
    // unmarshalling fail for subclasses or fault details that are never named directly in a method
    // signature. The order of the list has no effect on binding.
    com.allevia.plantops.common.dataobjects.ObjectFactory.class,
    com.allevia.plantops.common.exceptions.ObjectFactory.class,
    ObjectFactory.class
})
public interface ObjectRetrieval2 {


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

}
