/*
 * Declares the JAX-WS service interface for the system operations, from which a client proxy or an
 * implementation is bound. Each @WebMethod uses document-wrapped style: its arguments become
 * elements arg0…argN inside the named request wrapper class, and a non-void result becomes the
 * "return" element of the response wrapper. The order of the @WebParam arguments must match the
 * propOrder of that wrapper. For example, saveLogItem(DLogItem, DTimestamp, String, DTrxInfo)
 * lines up with SaveLogItem's arg0..arg3. changePassword and diagnose are void and carry no
 * @WebResult. Every operation declares AlleviaServerException except getEncryptedPassword.
 */
package com.allevia.plantops.common.services.system;

import com.allevia.plantops.common.dataobjects.DAddOn;
import com.allevia.plantops.common.dataobjects.DBlobData;
import com.allevia.plantops.common.dataobjects.DDBInfo;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DLocale;
import com.allevia.plantops.common.dataobjects.DLogItem;
import com.allevia.plantops.common.dataobjects.DMessagePack;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DUserSessionSnapshot;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(targetNamespace = "system.services.common.plantops.allevia.com", name = "SystemRemote")
@XmlSeeAlso({
    // @XmlSeeAlso pulls the classes known to these three ObjectFactory types into the JAXB context
    // built for the service. The data objects, the exception faults and the request and response
    // wrappers can then be marshalled even where no method signature names them directly.
    com.allevia.plantops.common.dataobjects.ObjectFactory.class,
    com.allevia.plantops.common.exceptions.ObjectFactory.class,
    com.allevia.plantops.common.services.system.ObjectFactory.class
})
public interface SystemRemote {


    /**
     * 
     * @return
     *     returns long
     * @throws AlleviaServerException
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "saveLogItems", targetNamespace = "system.services.common.plantops.allevia.com", className
            = "com.allevia.plantops.common.services.system.SaveLogItems")
    @ResponseWrapper(localName = "saveLogItemsResponse", targetNamespace = "system.services.common.plantops.allevia.com", className
            = "com.allevia.plantops.common.services.system.SaveLogItemsResponse")
    public long saveLogItems(
        @WebParam(name = "arg0", targetNamespace = "")
        DLogItem[] arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    /**
     * 
     * @return
     *     returns java.lang.String
     * @throws AlleviaServerException
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getAppServerNodeName", targetNamespace = "system.services.common.plantops.allevia.com", className
            = "com.allevia.plantops.common.services.system.GetAppServerNodeName")
    @ResponseWrapper(localName = "getAppServerNodeNameResponse", targetNamespace = "system.services.common.plantops.allevia.com",
            className = "com.allevia.plantops.common.services.system.GetAppServerNodeNameResponse")
    public String getAppServerNodeName()
        throws AlleviaServerException
    ;

    /**
     * 
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DUserSessionSnapshot[]
     * @throws AlleviaServerException
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getUserSessionSnapshots", targetNamespace = "system.services.common.plantops.allevia.com",
            className = "com.allevia.plantops.common.services.system.GetUserSessionSnapshots")
    @ResponseWrapper(localName = "getUserSessionSnapshotsResponse", targetNamespace = "system.services.common.plantops.allevia.com",
            className = "com.allevia.plantops.common.services.system.GetUserSessionSnapshotsResponse")
    public DUserSessionSnapshot[] getUserSessionSnapshots(
        @WebParam(name = "arg0", targetNamespace = "")
        DTimestamp arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DReadInfo arg2)
        throws AlleviaServerException
    ;

    /**
     * 
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DAddOn[]
     * @throws AlleviaServerException
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getAllAddOns", targetNamespace = "system.services.common.plantops.allevia.com", className
            = "com.allevia.plantops.common.services.system.GetAllAddOns")
    @ResponseWrapper(localName = "getAllAddOnsResponse", targetNamespace = "system.services.common.plantops.allevia.com", className
            = "com.allevia.plantops.common.services.system.GetAllAddOnsResponse")
    public DAddOn[] getAllAddOns(
        @WebParam(name = "arg0", targetNamespace = "")
        DReadInfo arg0)
        throws AlleviaServerException
    ;

    /**
     * 
     * @throws AlleviaServerException
     */
    @WebMethod
    @RequestWrapper(localName = "changePassword", targetNamespace = "system.services.common.plantops.allevia.com", className
            = "com.allevia.plantops.common.services.system.ChangePassword")
    @ResponseWrapper(localName = "changePasswordResponse", targetNamespace = "system.services.common.plantops.allevia.com", className
            = "com.allevia.plantops.common.services.system.ChangePasswordResponse")
    public void changePassword(
        @WebParam(name = "arg0", targetNamespace = "")
        String arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        String arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTimestamp arg3,
        @WebParam(name = "arg4", targetNamespace = "")
        String arg4,
        @WebParam(name = "arg5", targetNamespace = "")
        DTrxInfo arg5)
        throws AlleviaServerException
    ;

    /**
     * 
     * @return
     *     returns int
     * @throws AlleviaServerException
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "diagnose2", targetNamespace = "system.services.common.plantops.allevia.com", className
            = "com.allevia.plantops.common.services.system.Diagnose2")
    @ResponseWrapper(localName = "diagnose2Response", targetNamespace = "system.services.common.plantops.allevia.com", className
            = "com.allevia.plantops.common.services.system.Diagnose2Response")
    public int diagnose2(
        @WebParam(name = "arg0", targetNamespace = "")
        String arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        String[] arg1)
        throws AlleviaServerException
    ;

    /**
     * 
     * @return
     *     returns java.lang.String
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getEncryptedPassword", targetNamespace = "system.services.common.plantops.allevia.com", className
            = "com.allevia.plantops.common.services.system.GetEncryptedPassword")
    @ResponseWrapper(localName = "getEncryptedPasswordResponse", targetNamespace = "system.services.common.plantops.allevia.com",
            className = "com.allevia.plantops.common.services.system.GetEncryptedPasswordResponse")
    public String getEncryptedPassword(
        @WebParam(name = "arg0", targetNamespace = "")
        String arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1);

    /**
     * 
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DMessagePack
     * @throws AlleviaServerException
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getUIMessages", targetNamespace = "system.services.common.plantops.allevia.com", className
            = "com.allevia.plantops.common.services.system.GetUIMessages")
    @ResponseWrapper(localName = "getUIMessagesResponse", targetNamespace = "system.services.common.plantops.allevia.com", className
            = "com.allevia.plantops.common.services.system.GetUIMessagesResponse")
    public DMessagePack getUIMessages(
        @WebParam(name = "arg0", targetNamespace = "")
        DReadInfo arg0)
        throws AlleviaServerException
    ;

    /**
     * 
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DLogItem
     * @throws AlleviaServerException
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getLogItemByName", targetNamespace = "system.services.common.plantops.allevia.com", className
            = "com.allevia.plantops.common.services.system.GetLogItemByName")
    @ResponseWrapper(localName = "getLogItemByNameResponse", targetNamespace = "system.services.common.plantops.allevia.com", className
            = "com.allevia.plantops.common.services.system.GetLogItemByNameResponse")
    public DLogItem getLogItemByName(
        @WebParam(name = "arg0", targetNamespace = "")
        String arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    /**
     * 
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DLogItem
     * @throws AlleviaServerException
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getLogItemByKey", targetNamespace = "system.services.common.plantops.allevia.com", className
            = "com.allevia.plantops.common.services.system.GetLogItemByKey")
    @ResponseWrapper(localName = "getLogItemByKeyResponse", targetNamespace = "system.services.common.plantops.allevia.com", className
            = "com.allevia.plantops.common.services.system.GetLogItemByKeyResponse")
    public DLogItem getLogItemByKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    /**
     * 
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DMessagePack
     * @throws AlleviaServerException
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getSystemErrorMessages", targetNamespace = "system.services.common.plantops.allevia.com",
            className = "com.allevia.plantops.common.services.system.GetSystemErrorMessages")
    @ResponseWrapper(localName = "getSystemErrorMessagesResponse", targetNamespace = "system.services.common.plantops.allevia.com",
            className = "com.allevia.plantops.common.services.system.GetSystemErrorMessagesResponse")
    public DMessagePack getSystemErrorMessages(
        @WebParam(name = "arg0", targetNamespace = "")
        DReadInfo arg0)
        throws AlleviaServerException
    ;

    /**
     * 
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DBlobData[]
     * @throws AlleviaServerException
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getAddOnBlobs", targetNamespace = "system.services.common.plantops.allevia.com", className
            = "com.allevia.plantops.common.services.system.GetAddOnBlobs")
    @ResponseWrapper(localName = "getAddOnBlobsResponse", targetNamespace = "system.services.common.plantops.allevia.com", className
            = "com.allevia.plantops.common.services.system.GetAddOnBlobsResponse")
    public DBlobData[] getAddOnBlobs(
        @WebParam(name = "arg0", targetNamespace = "")
        long[] arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        boolean arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        DReadInfo arg2)
        throws AlleviaServerException
    ;

    /**
     * 
     * @throws AlleviaServerException
     */
    @WebMethod
    @RequestWrapper(localName = "diagnose", targetNamespace = "system.services.common.plantops.allevia.com", className
            = "com.allevia.plantops.common.services.system.Diagnose")
    @ResponseWrapper(localName = "diagnoseResponse", targetNamespace = "system.services.common.plantops.allevia.com", className
            = "com.allevia.plantops.common.services.system.DiagnoseResponse")
    public void diagnose(
        @WebParam(name = "arg0", targetNamespace = "")
        String arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        String[] arg1)
        throws AlleviaServerException
    ;

    /**
     * 
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DLogItem[]
     * @throws AlleviaServerException
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getLogItems", targetNamespace = "system.services.common.plantops.allevia.com", className
            = "com.allevia.plantops.common.services.system.GetLogItems")
    @ResponseWrapper(localName = "getLogItemsResponse", targetNamespace = "system.services.common.plantops.allevia.com", className
            = "com.allevia.plantops.common.services.system.GetLogItemsResponse")
    public DLogItem[] getLogItems(
        @WebParam(name = "arg0", targetNamespace = "")
        DFilter arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    /**
     * 
     * @return
     *     returns long
     * @throws AlleviaServerException
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "saveLogItem", targetNamespace = "system.services.common.plantops.allevia.com", className
            = "com.allevia.plantops.common.services.system.SaveLogItem")
    @ResponseWrapper(localName = "saveLogItemResponse", targetNamespace = "system.services.common.plantops.allevia.com", className
            = "com.allevia.plantops.common.services.system.SaveLogItemResponse")
    public long saveLogItem(
        @WebParam(name = "arg0", targetNamespace = "")
        DLogItem arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DTimestamp arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        DTrxInfo arg3)
        throws AlleviaServerException
    ;

    /**
     * 
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DLocale
     * @throws AlleviaServerException
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getLocaleByKey", targetNamespace = "system.services.common.plantops.allevia.com", className
            = "com.allevia.plantops.common.services.system.GetLocaleByKey")
    @ResponseWrapper(localName = "getLocaleByKeyResponse", targetNamespace = "system.services.common.plantops.allevia.com", className
            = "com.allevia.plantops.common.services.system.GetLocaleByKeyResponse")
    public DLocale getLocaleByKey(
        @WebParam(name = "arg0", targetNamespace = "")
        long arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        DReadInfo arg1)
        throws AlleviaServerException
    ;

    /**
     * 
     * @return
     *     returns com.allevia.plantops.common.dataobjects.DDBInfo
     * @throws AlleviaServerException
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getDBInfo", targetNamespace = "system.services.common.plantops.allevia.com", className
            = "com.allevia.plantops.common.services.system.GetDBInfo")
    @ResponseWrapper(localName = "getDBInfoResponse", targetNamespace = "system.services.common.plantops.allevia.com", className
            = "com.allevia.plantops.common.services.system.GetDBInfoResponse")
    public DDBInfo getDBInfo(
        @WebParam(name = "arg0", targetNamespace = "")
        DReadInfo arg0)
        throws AlleviaServerException
    ;

}
