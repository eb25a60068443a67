package com.allevia.plantops.common.services.objectretrieval2;
import com.allevia.plantops.common.dataobjects.DAddOn;
import com.allevia.plantops.common.dataobjects.DApplication;
import com.allevia.plantops.common.dataobjects.DArea;
import com.allevia.plantops.common.dataobjects.DBlobData;
import com.allevia.plantops.common.dataobjects.DCarrierClass;
import com.allevia.plantops.common.dataobjects.DEquipmentClass;
import com.allevia.plantops.common.dataobjects.DFSMConfiguration;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DFlexibleStateModel;
import com.allevia.plantops.common.dataobjects.DLDTagSetDefinition;
import com.allevia.plantops.common.dataobjects.DLocale;
import com.allevia.plantops.common.dataobjects.DLocaleVariant;
import com.allevia.plantops.common.dataobjects.DNamedPath;
import com.allevia.plantops.common.dataobjects.DPort;
import com.allevia.plantops.common.dataobjects.DProcessBom;
import com.allevia.plantops.common.dataobjects.DProcessOrder;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DRuntimeActivitySet;
import com.allevia.plantops.common.dataobjects.DSemanticProperty;
import com.allevia.plantops.common.dataobjects.DSite;
import com.allevia.plantops.common.dataobjects.DStateProxy;
import com.allevia.plantops.common.dataobjects.DTaskGroup;
import com.allevia.plantops.common.dataobjects.DUoMConversion;
import com.allevia.plantops.common.dataobjects.DVPVersionConfiguration;
import com.allevia.plantops.common.dataobjects.DVersioningViolation;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(name = "ObjectRetrieval2", targetNamespace = "objectretrieval2.services.common.plantops.allevia.com")
@XmlSeeAlso({
    // XmlSeeAlso adds these three ObjectFactory classes to the JAXB context built for this
    // service. That lets types from the dataobjects and exceptions packages be marshalled and
    // unmarshalled even when no method signature names them directly, for example subclasses of a
    // declared data object or the beans behind the server fault. If one of these factories is
    // removed, payloads that use its types fail to bind at runtime rather than at compile time.
    // The three classes share a simple name, so the two from other packages must stay fully
    // qualified. Their order in the list has no effect.
    ObjectFactory.class,
    com.allevia.plantops.common.dataobjects.ObjectFactory.class,
    com.allevia.plantops.common.exceptions.ObjectFactory.class
})
public interface ObjectRetrieval2 {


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

}
