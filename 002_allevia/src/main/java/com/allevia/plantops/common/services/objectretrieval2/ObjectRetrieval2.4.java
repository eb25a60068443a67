package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DAccessPrivilege;
import com.allevia.plantops.common.dataobjects.DActivitySet;
import com.allevia.plantops.common.dataobjects.DApplication;
import com.allevia.plantops.common.dataobjects.DConnection;
import com.allevia.plantops.common.dataobjects.DControlRecipe;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DInventoryBatch;
import com.allevia.plantops.common.dataobjects.DInventoryContainerHistory;
import com.allevia.plantops.common.dataobjects.DLDTemplate;
import com.allevia.plantops.common.dataobjects.DLabelDataDefinition;
import com.allevia.plantops.common.dataobjects.DLocale;
import com.allevia.plantops.common.dataobjects.DOrderStep;
import com.allevia.plantops.common.dataobjects.DParameter;
import com.allevia.plantops.common.dataobjects.DPartClass;
import com.allevia.plantops.common.dataobjects.DPath;
import com.allevia.plantops.common.dataobjects.DPort;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DReportDesign;
import com.allevia.plantops.common.dataobjects.DRuntimeBomItem;
import com.allevia.plantops.common.dataobjects.DShift;
import com.allevia.plantops.common.dataobjects.DSite;
import com.allevia.plantops.common.dataobjects.DStateProxy;
import com.allevia.plantops.common.dataobjects.DStorageUnit;
import com.allevia.plantops.common.dataobjects.DTask;
import com.allevia.plantops.common.dataobjects.DTaskGroup;
import com.allevia.plantops.common.dataobjects.DTemplateRecipe;
import com.allevia.plantops.common.dataobjects.DUoMConversion;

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

}
