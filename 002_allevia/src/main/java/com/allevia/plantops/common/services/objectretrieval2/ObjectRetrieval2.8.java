package com.allevia.plantops.common.services.objectretrieval2;
import com.allevia.plantops.common.dataobjects.DActivitySet;
import com.allevia.plantops.common.dataobjects.DArea;
import com.allevia.plantops.common.dataobjects.DBatch;
import com.allevia.plantops.common.dataobjects.DCUDSupport;
import com.allevia.plantops.common.dataobjects.DConnectable;
import com.allevia.plantops.common.dataobjects.DEquipmentClass;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DFlexibleStateModel;
import com.allevia.plantops.common.dataobjects.DLabelDataDefinition;
import com.allevia.plantops.common.dataobjects.DLabelDesign;
import com.allevia.plantops.common.dataobjects.DLocaleVariant;
import com.allevia.plantops.common.dataobjects.DObjectStateHistory;
import com.allevia.plantops.common.dataobjects.DPath;
import com.allevia.plantops.common.dataobjects.DProducedSublotInfo;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DReport;
import com.allevia.plantops.common.dataobjects.DReportDataDefinition;
import com.allevia.plantops.common.dataobjects.DReportDesign;
import com.allevia.plantops.common.dataobjects.DSemanticProperty;
import com.allevia.plantops.common.dataobjects.DStateProxyMember;
import com.allevia.plantops.common.dataobjects.DStorageUnit;
import com.allevia.plantops.common.dataobjects.DSublot;
import com.allevia.plantops.common.dataobjects.DTask;
import com.allevia.plantops.common.dataobjects.DUserGroup;
import com.allevia.plantops.common.dataobjects.DWorkCenterClass;
import com.allevia.plantops.common.dataobjects.DWorkSchedule;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(targetNamespace = "objectretrieval2.services.common.plantops.allevia.com", name = "ObjectRetrieval2")
@XmlSeeAlso({
    // XmlSeeAlso adds these ObjectFactory classes to the JAXB context built for this service.
    // Types from the dataobjects and exceptions packages then bind even when no method signature
    // names them directly. Without this list, any such type in a message, including those from the
    // exceptions package, would be unknown to the context. The order of the entries does not
    // matter, but each factory must stay listed as long as its package's types can appear in a
    // message.
    com.allevia.plantops.common.dataobjects.ObjectFactory.class,
    com.allevia.plantops.common.exceptions.ObjectFactory.class,
    ObjectFactory.class
})
public interface ObjectRetrieval2 {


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
