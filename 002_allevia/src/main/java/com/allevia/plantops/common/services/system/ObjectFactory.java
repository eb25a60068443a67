package com.allevia.plantops.common.services.system;

import com.allevia.plantops.common.dataobjects.DAddOn;
import com.allevia.plantops.common.dataobjects.DAuditInfo;
import com.allevia.plantops.common.dataobjects.DAuditOverride;
import com.allevia.plantops.common.dataobjects.DBlobData;
import com.allevia.plantops.common.dataobjects.DBlobDataBase;
import com.allevia.plantops.common.dataobjects.DCategorical;
import com.allevia.plantops.common.dataobjects.DCrewTicket;
import com.allevia.plantops.common.dataobjects.DDBInfo;
import com.allevia.plantops.common.dataobjects.DDataObject;
import com.allevia.plantops.common.dataobjects.DError;
import com.allevia.plantops.common.dataobjects.DExpectedDBSchemaInfo;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DFilterParameter;
import com.allevia.plantops.common.dataobjects.DFilterSearchConstraint;
import com.allevia.plantops.common.dataobjects.DFilterSortConstraint;
import com.allevia.plantops.common.dataobjects.DKeyed;
import com.allevia.plantops.common.dataobjects.DLocale;
import com.allevia.plantops.common.dataobjects.DLocaleMessage;
import com.allevia.plantops.common.dataobjects.DLocalePack;
import com.allevia.plantops.common.dataobjects.DLogItem;
import com.allevia.plantops.common.dataobjects.DLoggingProperties;
import com.allevia.plantops.common.dataobjects.DMessageID;
import com.allevia.plantops.common.dataobjects.DMessagePack;
import com.allevia.plantops.common.dataobjects.DParameter;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DSiteInfo;
import com.allevia.plantops.common.dataobjects.DSpecification;
import com.allevia.plantops.common.dataobjects.DSubFilter;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DUDAInstance;
import com.allevia.plantops.common.dataobjects.DUDAInstanceItem;
import com.allevia.plantops.common.dataobjects.DUserSessionSnapshot;
import com.allevia.plantops.common.dataobjects.DUserTicket;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the
 * com.allevia.plantops.common.services.system package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _ChangePassword_QNAME = new QName("system.services.common.plantops.allevia.com", "changePassword");
    private final static QName _ChangePasswordResponse_QNAME = new QName("system.services.common.plantops.allevia.com", "changePasswordResponse");
    private final static QName _DAddOn_QNAME = new QName("system.services.common.plantops.allevia.com", "dAddOn");
    private final static QName _DAuditInfo_QNAME = new QName("system.services.common.plantops.allevia.com", "dAuditInfo");
    private final static QName _DAuditOverride_QNAME = new QName("system.services.common.plantops.allevia.com", "dAuditOverride");
    private final static QName _DBlobData_QNAME = new QName("system.services.common.plantops.allevia.com", "dBlobData");
    private final static QName _DBlobDataBase_QNAME = new QName("system.services.common.plantops.allevia.com", "dBlobDataBase");
    private final static QName _DCategorical_QNAME = new QName("system.services.common.plantops.allevia.com", "dCategorical");
    private final static QName _DCrewTicket_QNAME = new QName("system.services.common.plantops.allevia.com", "dCrewTicket");
    private final static QName _DDataObject_QNAME = new QName("system.services.common.plantops.allevia.com", "dDataObject");
    private final static QName _DError_QNAME = new QName("system.services.common.plantops.allevia.com", "dError");
    private final static QName _DExpectedDBSchemaInfo_QNAME = new QName("system.services.common.plantops.allevia.com", "dExpectedDBSchemaInfo");
    private final static QName _DFilter_QNAME = new QName("system.services.common.plantops.allevia.com", "dFilter");
    private final static QName _DFilterParameter_QNAME = new QName("system.services.common.plantops.allevia.com", "dFilterParameter");
    private final static QName _DFilterSearchConstraint_QNAME = new QName("system.services.common.plantops.allevia.com", "dFilterSearchConstraint");
    private final static QName _DFilterSortConstraint_QNAME = new QName("system.services.common.plantops.allevia.com", "dFilterSortConstraint");
    private final static QName _DKeyed_QNAME = new QName("system.services.common.plantops.allevia.com", "dKeyed");
    private final static QName _DLocale_QNAME = new QName("system.services.common.plantops.allevia.com", "dLocale");
    private final static QName _DLocaleMessage_QNAME = new QName("system.services.common.plantops.allevia.com", "dLocaleMessage");
    private final static QName _DLocalePack_QNAME = new QName("system.services.common.plantops.allevia.com", "dLocalePack");
    private final static QName _DLogItem_QNAME = new QName("system.services.common.plantops.allevia.com", "dLogItem");
    private final static QName _DLoggingProperties_QNAME = new QName("system.services.common.plantops.allevia.com", "dLoggingProperties");
    private final static QName _DMessageID_QNAME = new QName("system.services.common.plantops.allevia.com", "dMessageID");
    private final static QName _DMessagePack_QNAME = new QName("system.services.common.plantops.allevia.com", "dMessagePack");
    private final static QName _DParameter_QNAME = new QName("system.services.common.plantops.allevia.com", "dParameter");
    private final static QName _DReadInfo_QNAME = new QName("system.services.common.plantops.allevia.com", "dReadInfo");
    private final static QName _DSiteInfo_QNAME = new QName("system.services.common.plantops.allevia.com", "dSiteInfo");
    private final static QName _DSpecification_QNAME = new QName("system.services.common.plantops.allevia.com", "dSpecification");
    private final static QName _DSubFilter_QNAME = new QName("system.services.common.plantops.allevia.com", "dSubFilter");
    private final static QName _DTimestamp_QNAME = new QName("system.services.common.plantops.allevia.com", "dTimestamp");
    private final static QName _DTrxInfo_QNAME = new QName("system.services.common.plantops.allevia.com", "dTrxInfo");
    private final static QName _DUserSessionSnapshot_QNAME = new QName("system.services.common.plantops.allevia.com", "dUserSessionSnapshot");
    private final static QName _DUserTicket_QNAME = new QName("system.services.common.plantops.allevia.com", "dUserTicket");
    /**
     * The local name is "ddbInfo", not "dDBInfo", even though the class is DDBInfo. Keep this
     * spelling, because the element declaration and the document on the wire both use it.
     */
    private final static QName _DdbInfo_QNAME = new QName("system.services.common.plantops.allevia.com", "ddbInfo");
    private final static QName _Diagnose_QNAME = new QName("system.services.common.plantops.allevia.com", "diagnose");
    private final static QName _Diagnose2_QNAME = new QName("system.services.common.plantops.allevia.com", "diagnose2");
    private final static QName _Diagnose2Response_QNAME = new QName("system.services.common.plantops.allevia.com", "diagnose2Response");
    private final static QName _DiagnoseResponse_QNAME = new QName("system.services.common.plantops.allevia.com", "diagnoseResponse");
    /**
     * As with "ddbInfo", the class DUDAInstance maps to the lower-case local name "dudaInstance".
     * The same applies to "dudaInstanceItem" on the next line.
     */
    private final static QName _DudaInstance_QNAME = new QName("system.services.common.plantops.allevia.com", "dudaInstance");
    private final static QName _DudaInstanceItem_QNAME = new QName("system.services.common.plantops.allevia.com", "dudaInstanceItem");
    private final static QName _GetAddOnBlobs_QNAME = new QName("system.services.common.plantops.allevia.com", "getAddOnBlobs");
    private final static QName _GetAddOnBlobsResponse_QNAME = new QName("system.services.common.plantops.allevia.com", "getAddOnBlobsResponse");
    private final static QName _GetAllAddOns_QNAME = new QName("system.services.common.plantops.allevia.com", "getAllAddOns");
    private final static QName _GetAllAddOnsResponse_QNAME = new QName("system.services.common.plantops.allevia.com", "getAllAddOnsResponse");
    private final static QName _GetAppServerNodeName_QNAME = new QName("system.services.common.plantops.allevia.com", "getAppServerNodeName");
    private final static QName _GetAppServerNodeNameResponse_QNAME = new QName("system.services.common.plantops.allevia.com", "getAppServerNodeNameResponse");
    private final static QName _GetDBInfo_QNAME = new QName("system.services.common.plantops.allevia.com", "getDBInfo");
    private final static QName _GetDBInfoResponse_QNAME = new QName("system.services.common.plantops.allevia.com", "getDBInfoResponse");
    private final static QName _GetEncryptedPassword_QNAME = new QName("system.services.common.plantops.allevia.com", "getEncryptedPassword");
    private final static QName _GetEncryptedPasswordResponse_QNAME = new QName("system.services.common.plantops.allevia.com", "getEncryptedPasswordResponse");
    private final static QName _GetLocaleByKey_QNAME = new QName("system.services.common.plantops.allevia.com", "getLocaleByKey");
    private final static QName _GetLocaleByKeyResponse_QNAME = new QName("system.services.common.plantops.allevia.com", "getLocaleByKeyResponse");
    private final static QName _GetLogItemByKey_QNAME = new QName("system.services.common.plantops.allevia.com", "getLogItemByKey");
    private final static QName _GetLogItemByKeyResponse_QNAME = new QName("system.services.common.plantops.allevia.com", "getLogItemByKeyResponse");
    private final static QName _GetLogItemByName_QNAME = new QName("system.services.common.plantops.allevia.com", "getLogItemByName");
    private final static QName _GetLogItemByNameResponse_QNAME = new QName("system.services.common.plantops.allevia.com", "getLogItemByNameResponse");
    private final static QName _GetLogItems_QNAME = new QName("system.services.common.plantops.allevia.com", "getLogItems");
    private final static QName _GetLogItemsResponse_QNAME = new QName("system.services.common.plantops.allevia.com", "getLogItemsResponse");
    private final static QName _GetSystemErrorMessages_QNAME = new QName("system.services.common.plantops.allevia.com", "getSystemErrorMessages");
    private final static QName _GetSystemErrorMessagesResponse_QNAME = new QName("system.services.common.plantops.allevia.com", "getSystemErrorMessagesResponse");
    private final static QName _GetUIMessages_QNAME = new QName("system.services.common.plantops.allevia.com", "getUIMessages");
    private final static QName _GetUIMessagesResponse_QNAME = new QName("system.services.common.plantops.allevia.com", "getUIMessagesResponse");
    private final static QName _GetUserSessionSnapshots_QNAME = new QName("system.services.common.plantops.allevia.com", "getUserSessionSnapshots");
    private final static QName _GetUserSessionSnapshotsResponse_QNAME = new QName("system.services.common.plantops.allevia.com", "getUserSessionSnapshotsResponse");
    private final static QName _SaveLogItem_QNAME = new QName("system.services.common.plantops.allevia.com", "saveLogItem");
    private final static QName _SaveLogItemResponse_QNAME = new QName("system.services.common.plantops.allevia.com", "saveLogItemResponse");
    private final static QName _SaveLogItems_QNAME = new QName("system.services.common.plantops.allevia.com", "saveLogItems");
    private final static QName _SaveLogItemsResponse_QNAME = new QName("system.services.common.plantops.allevia.com", "saveLogItemsResponse");
    /**
     * This is the only element whose local name starts with an upper-case letter and whose type is
     * named by its fully qualified class, so renaming or moving the exception class also means
     * updating this name and the factory method at the end of the class.
     */
    private final static QName _AlleviaServerException_QNAME = new QName("system.services.common.plantops.allevia.com", "AlleviaServerException");

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package: com.allevia.plantops.common.services.system
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link ChangePassword }
     * 
     */
    public ChangePassword createChangePassword() {
        // The no-argument create methods return empty request and response objects. Each has an
        // overload of the same name that takes an instance and wraps it as a named element, so a
        // call with an argument does not build a new object.
        return new ChangePassword();
    }

    /**
     * Create an instance of {@link ChangePasswordResponse }
     * 
     */
    public ChangePasswordResponse createChangePasswordResponse() {
        return new ChangePasswordResponse();
    }

    /**
     * Create an instance of {@link Diagnose }
     * 
     */
    public Diagnose createDiagnose() {
        return new Diagnose();
    }

    /**
     * Create an instance of {@link Diagnose2 }
     * 
     */
    public Diagnose2 createDiagnose2() {
        return new Diagnose2();
    }

    /**
     * Create an instance of {@link Diagnose2Response }
     * 
     */
    public Diagnose2Response createDiagnose2Response() {
        return new Diagnose2Response();
    }

    /**
     * Create an instance of {@link DiagnoseResponse }
     * 
     */
    public DiagnoseResponse createDiagnoseResponse() {
        return new DiagnoseResponse();
    }

    /**
     * Create an instance of {@link GetAddOnBlobs }
     * 
     */
    public GetAddOnBlobs createGetAddOnBlobs() {
        return new GetAddOnBlobs();
    }

    /**
     * Create an instance of {@link GetAddOnBlobsResponse }
     * 
     */
    public GetAddOnBlobsResponse createGetAddOnBlobsResponse() {
        return new GetAddOnBlobsResponse();
    }

    /**
     * Create an instance of {@link GetAllAddOns }
     * 
     */
    public GetAllAddOns createGetAllAddOns() {
        return new GetAllAddOns();
    }

    /**
     * Create an instance of {@link GetAllAddOnsResponse }
     * 
     */
    public GetAllAddOnsResponse createGetAllAddOnsResponse() {
        return new GetAllAddOnsResponse();
    }

    /**
     * Create an instance of {@link GetAppServerNodeName }
     * 
     */
    public GetAppServerNodeName createGetAppServerNodeName() {
        return new GetAppServerNodeName();
    }

    /**
     * Create an instance of {@link GetAppServerNodeNameResponse }
     * 
     */
    public GetAppServerNodeNameResponse createGetAppServerNodeNameResponse() {
        return new GetAppServerNodeNameResponse();
    }

    /**
     * Create an instance of {@link GetDBInfo }
     * 
     */
    public GetDBInfo createGetDBInfo() {
        return new GetDBInfo();
    }

    /**
     * Create an instance of {@link GetDBInfoResponse }
     * 
     */
    public GetDBInfoResponse createGetDBInfoResponse() {
        return new GetDBInfoResponse();
    }

    /**
     * Create an instance of {@link GetEncryptedPassword }
     * 
     */
    public GetEncryptedPassword createGetEncryptedPassword() {
        return new GetEncryptedPassword();
    }

    /**
     * Create an instance of {@link GetEncryptedPasswordResponse }
     * 
     */
    public GetEncryptedPasswordResponse createGetEncryptedPasswordResponse() {
        return new GetEncryptedPasswordResponse();
    }

    /**
     * Create an instance of {@link GetLocaleByKey }
     * 
     */

    public GetLocaleByKey createGetLocaleByKey() {
        return new GetLocaleByKey();
    }

    /**
     * Create an instance of {@link GetLocaleByKeyResponse }
     * 
     */
    public GetLocaleByKeyResponse createGetLocaleByKeyResponse() {
        return new GetLocaleByKeyResponse();
    }

    /**
     * Create an instance of {@link GetLogItemByKey }
     * 
     */
    public GetLogItemByKey createGetLogItemByKey() {
        return new GetLogItemByKey();
    }

    /**
     * Create an instance of {@link GetLogItemByKeyResponse }
     * 
     */
    public GetLogItemByKeyResponse createGetLogItemByKeyResponse() {
        return new GetLogItemByKeyResponse();
    }

    /**
     * Create an instance of {@link GetLogItemByName }
     * 
     */
    public GetLogItemByName createGetLogItemByName() {
        return new GetLogItemByName();
    }

    /**
     * Create an instance of {@link GetLogItemByNameResponse }
     * 
     */
    public GetLogItemByNameResponse createGetLogItemByNameResponse() {
        return new GetLogItemByNameResponse();
    }

    /**
     * Create an instance of {@link GetLogItems }
     * 
     */
    public GetLogItems createGetLogItems() {
        return new GetLogItems();
    }

    /**
     * Create an instance of {@link GetLogItemsResponse }
     * 
     */
    public GetLogItemsResponse createGetLogItemsResponse() {
        return new GetLogItemsResponse();
    }

    /**
     * Create an instance of {@link GetSystemErrorMessages }
     * 
     */
    public GetSystemErrorMessages createGetSystemErrorMessages() {
        return new GetSystemErrorMessages();
    }

    /**
     * Create an instance of {@link GetSystemErrorMessagesResponse }
     * 
     */
    public GetSystemErrorMessagesResponse createGetSystemErrorMessagesResponse() {
        return new GetSystemErrorMessagesResponse();
    }

    /**
     * Create an instance of {@link GetUIMessages }
     * 
     */
    public GetUIMessages createGetUIMessages() {
        return new GetUIMessages();
    }

    /**
     * Create an instance of {@link GetUIMessagesResponse }
     * 
     */
    public GetUIMessagesResponse createGetUIMessagesResponse() {
        return new GetUIMessagesResponse();
    }

    /**
     * Create an instance of {@link GetUserSessionSnapshots }
     * 
     */
    public GetUserSessionSnapshots createGetUserSessionSnapshots() {
        return new GetUserSessionSnapshots();
    }

    /**
     * Create an instance of {@link GetUserSessionSnapshotsResponse }
     * 
     */
    public GetUserSessionSnapshotsResponse createGetUserSessionSnapshotsResponse() {
        return new GetUserSessionSnapshotsResponse();
    }

    /**
     * Create an instance of {@link SaveLogItem }
     * 
     */
    public SaveLogItem createSaveLogItem() {
        return new SaveLogItem();
    }

    /**
     * Create an instance of {@link SaveLogItemResponse }
     * 
     */
    public SaveLogItemResponse createSaveLogItemResponse() {
        return new SaveLogItemResponse();
    }

    /**
     * Create an instance of {@link SaveLogItems }
     * 
     */
    public SaveLogItems createSaveLogItems() {
        return new SaveLogItems();
    }

    /**
     * Create an instance of {@link SaveLogItemsResponse }
     * 
     */
    public SaveLogItemsResponse createSaveLogItemsResponse() {
        return new SaveLogItemsResponse();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ChangePassword }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "system.services.common.plantops.allevia.com", name = "changePassword")
    public JAXBElement<ChangePassword> createChangePassword(ChangePassword value) {
        // The third argument, null, is the scope, and it marks this as a global element
        // declaration rather than one local to another type. The value is wrapped as given, and
        // JAXBElement accepts a null value, in which case it reports itself as nil.
        return new JAXBElement<ChangePassword>(_ChangePassword_QNAME, ChangePassword.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ChangePasswordResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "system.services.common.plantops.allevia.com", name = "changePasswordResponse")
    public JAXBElement<ChangePasswordResponse> createChangePasswordResponse(ChangePasswordResponse value) {
        return new JAXBElement<ChangePasswordResponse>(_ChangePasswordResponse_QNAME, ChangePasswordResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DAddOn }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "system.services.common.plantops.allevia.com", name = "dAddOn")
    public JAXBElement<DAddOn> createDAddOn(DAddOn value) {
        // The D-prefixed types come from the dataobjects package, but their elements are declared
        // in this service's namespace. The same object therefore marshals under a different
        // element name in each namespace that declares it.
        return new JAXBElement<DAddOn>(_DAddOn_QNAME, DAddOn.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DAuditInfo }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "system.services.common.plantops.allevia.com", name = "dAuditInfo")
    public JAXBElement<DAuditInfo> createDAuditInfo(DAuditInfo value) {
        return new JAXBElement<DAuditInfo>(_DAuditInfo_QNAME, DAuditInfo.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DAuditOverride }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "system.services.common.plantops.allevia.com", name = "dAuditOverride")
    public JAXBElement<DAuditOverride> createDAuditOverride(DAuditOverride value) {
        return new JAXBElement<DAuditOverride>(_DAuditOverride_QNAME, DAuditOverride.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DBlobData }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "system.services.common.plantops.allevia.com", name = "dBlobData")
    public JAXBElement<DBlobData> createDBlobData(DBlobData value) {
        return new JAXBElement<DBlobData>(_DBlobData_QNAME, DBlobData.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DBlobDataBase }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "system.services.common.plantops.allevia.com", name = "dBlobDataBase")
    public JAXBElement<DBlobDataBase> createDBlobDataBase(DBlobDataBase value) {
        return new JAXBElement<DBlobDataBase>(_DBlobDataBase_QNAME, DBlobDataBase.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DCategorical }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "system.services.common.plantops.allevia.com", name = "dCategorical")
    public JAXBElement<DCategorical> createDCategorical(DCategorical value) {
        return new JAXBElement<DCategorical>(_DCategorical_QNAME, DCategorical.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DCrewTicket }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "system.services.common.plantops.allevia.com", name = "dCrewTicket")
    public JAXBElement<DCrewTicket> createDCrewTicket(DCrewTicket value) {
        return new JAXBElement<DCrewTicket>(_DCrewTicket_QNAME, DCrewTicket.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DDataObject }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "system.services.common.plantops.allevia.com", name = "dDataObject")
    public JAXBElement<DDataObject> createDDataObject(DDataObject value) {
        return new JAXBElement<DDataObject>(_DDataObject_QNAME, DDataObject.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DError }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "system.services.common.plantops.allevia.com", name = "dError")
    public JAXBElement<DError> createDError(DError value) {
        return new JAXBElement<DError>(_DError_QNAME, DError.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DExpectedDBSchemaInfo }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "system.services.common.plantops.allevia.com", name = "dExpectedDBSchemaInfo")
    public JAXBElement<DExpectedDBSchemaInfo> createDExpectedDBSchemaInfo(DExpectedDBSchemaInfo value) {
        return new JAXBElement<DExpectedDBSchemaInfo>(_DExpectedDBSchemaInfo_QNAME, DExpectedDBSchemaInfo.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DFilter }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "system.services.common.plantops.allevia.com", name = "dFilter")
    public JAXBElement<DFilter> createDFilter(DFilter value) {
        return new JAXBElement<DFilter>(_DFilter_QNAME, DFilter.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DFilterParameter }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "system.services.common.plantops.allevia.com", name = "dFilterParameter")
    public JAXBElement<DFilterParameter> createDFilterParameter(DFilterParameter value) {
        return new JAXBElement<DFilterParameter>(_DFilterParameter_QNAME, DFilterParameter.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DFilterSearchConstraint }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "system.services.common.plantops.allevia.com", name = "dFilterSearchConstraint")
    public JAXBElement<DFilterSearchConstraint> createDFilterSearchConstraint(DFilterSearchConstraint value) {
        return new JAXBElement<DFilterSearchConstraint>(_DFilterSearchConstraint_QNAME, DFilterSearchConstraint.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DFilterSortConstraint }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "system.services.common.plantops.allevia.com", name = "dFilterSortConstraint")
    public JAXBElement<DFilterSortConstraint> createDFilterSortConstraint(DFilterSortConstraint value) {
        return new JAXBElement<DFilterSortConstraint>(_DFilterSortConstraint_QNAME, DFilterSortConstraint.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DKeyed }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "system.services.common.plantops.allevia.com", name = "dKeyed")
    public JAXBElement<DKeyed> createDKeyed(DKeyed value) {
        return new JAXBElement<DKeyed>(_DKeyed_QNAME, DKeyed.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DLocale }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "system.services.common.plantops.allevia.com", name = "dLocale")
    public JAXBElement<DLocale> createDLocale(DLocale value) {
        return new JAXBElement<DLocale>(_DLocale_QNAME, DLocale.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DLocaleMessage }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "system.services.common.plantops.allevia.com", name = "dLocaleMessage")
    public JAXBElement<DLocaleMessage> createDLocaleMessage(DLocaleMessage value) {
        return new JAXBElement<DLocaleMessage>(_DLocaleMessage_QNAME, DLocaleMessage.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DLocalePack }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "system.services.common.plantops.allevia.com", name = "dLocalePack")
    public JAXBElement<DLocalePack> createDLocalePack(DLocalePack value) {
        return new JAXBElement<DLocalePack>(_DLocalePack_QNAME, DLocalePack.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DLogItem }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "system.services.common.plantops.allevia.com", name = "dLogItem")
    public JAXBElement<DLogItem> createDLogItem(DLogItem value) {
        return new JAXBElement<DLogItem>(_DLogItem_QNAME, DLogItem.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DLoggingProperties }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "system.services.common.plantops.allevia.com", name = "dLoggingProperties")
    public JAXBElement<DLoggingProperties> createDLoggingProperties(DLoggingProperties value) {
        return new JAXBElement<DLoggingProperties>(_DLoggingProperties_QNAME, DLoggingProperties.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DMessageID }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "system.services.common.plantops.allevia.com", name = "dMessageID")
    public JAXBElement<DMessageID> createDMessageID(DMessageID value) {
        return new JAXBElement<DMessageID>(_DMessageID_QNAME, DMessageID.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DMessagePack }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "system.services.common.plantops.allevia.com", name = "dMessagePack")
    public JAXBElement<DMessagePack> createDMessagePack(DMessagePack value) {
        return new JAXBElement<DMessagePack>(_DMessagePack_QNAME, DMessagePack.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DParameter }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "system.services.common.plantops.allevia.com", name = "dParameter")
    public JAXBElement<DParameter> createDParameter(DParameter value) {
        return new JAXBElement<DParameter>(_DParameter_QNAME, DParameter.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DReadInfo }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "system.services.common.plantops.allevia.com", name = "dReadInfo")
    public JAXBElement<DReadInfo> createDReadInfo(DReadInfo value) {
        return new JAXBElement<DReadInfo>(_DReadInfo_QNAME, DReadInfo.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DSiteInfo }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "system.services.common.plantops.allevia.com", name = "dSiteInfo")
    public JAXBElement<DSiteInfo> createDSiteInfo(DSiteInfo value) {
        return new JAXBElement<DSiteInfo>(_DSiteInfo_QNAME, DSiteInfo.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DSpecification }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "system.services.common.plantops.allevia.com", name = "dSpecification")
    public JAXBElement<DSpecification> createDSpecification(DSpecification value) {
        return new JAXBElement<DSpecification>(_DSpecification_QNAME, DSpecification.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DSubFilter }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "system.services.common.plantops.allevia.com", name = "dSubFilter")
    public JAXBElement<DSubFilter> createDSubFilter(DSubFilter value) {
        return new JAXBElement<DSubFilter>(_DSubFilter_QNAME, DSubFilter.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DTimestamp }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "system.services.common.plantops.allevia.com", name = "dTimestamp")
    public JAXBElement<DTimestamp> createDTimestamp(DTimestamp value) {
        return new JAXBElement<DTimestamp>(_DTimestamp_QNAME, DTimestamp.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DTrxInfo }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "system.services.common.plantops.allevia.com", name = "dTrxInfo")
    public JAXBElement<DTrxInfo> createDTrxInfo(DTrxInfo value) {
        return new JAXBElement<DTrxInfo>(_DTrxInfo_QNAME, DTrxInfo.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DUserSessionSnapshot }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "system.services.common.plantops.allevia.com", name = "dUserSessionSnapshot")
    public JAXBElement<DUserSessionSnapshot> createDUserSessionSnapshot(DUserSessionSnapshot value) {
        return new JAXBElement<DUserSessionSnapshot>(_DUserSessionSnapshot_QNAME, DUserSessionSnapshot.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DUserTicket }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "system.services.common.plantops.allevia.com", name = "dUserTicket")
    public JAXBElement<DUserTicket> createDUserTicket(DUserTicket value) {
        return new JAXBElement<DUserTicket>(_DUserTicket_QNAME, DUserTicket.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DDBInfo }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "system.services.common.plantops.allevia.com", name = "ddbInfo")
    public JAXBElement<DDBInfo> createDdbInfo(DDBInfo value) {
        // Both the method name createDdbInfo and the QName follow the element name "ddbInfo", not
        // the class name DDBInfo. Renaming either one alone breaks the match with the declaration.
        return new JAXBElement<DDBInfo>(_DdbInfo_QNAME, DDBInfo.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Diagnose }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "system.services.common.plantops.allevia.com", name = "diagnose")
    public JAXBElement<Diagnose> createDiagnose(Diagnose value) {
        return new JAXBElement<Diagnose>(_Diagnose_QNAME, Diagnose.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Diagnose2 }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "system.services.common.plantops.allevia.com", name = "diagnose2")
    public JAXBElement<Diagnose2> createDiagnose2(Diagnose2 value) {
        return new JAXBElement<Diagnose2>(_Diagnose2_QNAME, Diagnose2.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Diagnose2Response }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "system.services.common.plantops.allevia.com", name = "diagnose2Response")
    public JAXBElement<Diagnose2Response> createDiagnose2Response(Diagnose2Response value) {
        return new JAXBElement<Diagnose2Response>(_Diagnose2Response_QNAME, Diagnose2Response.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DiagnoseResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "system.services.common.plantops.allevia.com", name = "diagnoseResponse")
    public JAXBElement<DiagnoseResponse> createDiagnoseResponse(DiagnoseResponse value) {
        return new JAXBElement<DiagnoseResponse>(_DiagnoseResponse_QNAME, DiagnoseResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DUDAInstance }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "system.services.common.plantops.allevia.com", name = "dudaInstance")
    public JAXBElement<DUDAInstance> createDudaInstance(DUDAInstance value) {
        // The method and element are named "dudaInstance" while the type is DUDAInstance. Change
        // these three names together or not at all.
        return new JAXBElement<DUDAInstance>(_DudaInstance_QNAME, DUDAInstance.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DUDAInstanceItem }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "system.services.common.plantops.allevia.com", name = "dudaInstanceItem")
    public JAXBElement<DUDAInstanceItem> createDudaInstanceItem(DUDAInstanceItem value) {
        return new JAXBElement<DUDAInstanceItem>(_DudaInstanceItem_QNAME, DUDAInstanceItem.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAddOnBlobs }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "system.services.common.plantops.allevia.com", name = "getAddOnBlobs")
    public JAXBElement<GetAddOnBlobs> createGetAddOnBlobs(GetAddOnBlobs value) {
        return new JAXBElement<GetAddOnBlobs>(_GetAddOnBlobs_QNAME, GetAddOnBlobs.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAddOnBlobsResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "system.services.common.plantops.allevia.com", name = "getAddOnBlobsResponse")
    public JAXBElement<GetAddOnBlobsResponse> createGetAddOnBlobsResponse(GetAddOnBlobsResponse value) {
        return new JAXBElement<GetAddOnBlobsResponse>(_GetAddOnBlobsResponse_QNAME, GetAddOnBlobsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAllAddOns }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "system.services.common.plantops.allevia.com", name = "getAllAddOns")
    public JAXBElement<GetAllAddOns> createGetAllAddOns(GetAllAddOns value) {
        return new JAXBElement<GetAllAddOns>(_GetAllAddOns_QNAME, GetAllAddOns.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAllAddOnsResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "system.services.common.plantops.allevia.com", name = "getAllAddOnsResponse")
    public JAXBElement<GetAllAddOnsResponse> createGetAllAddOnsResponse(GetAllAddOnsResponse value) {
        return new JAXBElement<GetAllAddOnsResponse>(_GetAllAddOnsResponse_QNAME, GetAllAddOnsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAppServerNodeName }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "system.services.common.plantops.allevia.com", name = "getAppServerNodeName")
    public JAXBElement<GetAppServerNodeName> createGetAppServerNodeName(GetAppServerNodeName value) {
        return new JAXBElement<GetAppServerNodeName>(_GetAppServerNodeName_QNAME, GetAppServerNodeName.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetAppServerNodeNameResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "system.services.common.plantops.allevia.com", name = "getAppServerNodeNameResponse")
    public JAXBElement<GetAppServerNodeNameResponse> createGetAppServerNodeNameResponse(GetAppServerNodeNameResponse value) {
        return new JAXBElement<GetAppServerNodeNameResponse>(_GetAppServerNodeNameResponse_QNAME, GetAppServerNodeNameResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetDBInfo }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "system.services.common.plantops.allevia.com", name = "getDBInfo")
    public JAXBElement<GetDBInfo> createGetDBInfo(GetDBInfo value) {
        return new JAXBElement<GetDBInfo>(_GetDBInfo_QNAME, GetDBInfo.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetDBInfoResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "system.services.common.plantops.allevia.com", name = "getDBInfoResponse")
    public JAXBElement<GetDBInfoResponse> createGetDBInfoResponse(GetDBInfoResponse value) {
        return new JAXBElement<GetDBInfoResponse>(_GetDBInfoResponse_QNAME, GetDBInfoResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetEncryptedPassword }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "system.services.common.plantops.allevia.com", name = "getEncryptedPassword")
    public JAXBElement<GetEncryptedPassword> createGetEncryptedPassword(GetEncryptedPassword value) {
        return new JAXBElement<GetEncryptedPassword>(_GetEncryptedPassword_QNAME, GetEncryptedPassword.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetEncryptedPasswordResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "system.services.common.plantops.allevia.com", name = "getEncryptedPasswordResponse")
    public JAXBElement<GetEncryptedPasswordResponse> createGetEncryptedPasswordResponse(GetEncryptedPasswordResponse value) {
        return new JAXBElement<GetEncryptedPasswordResponse>(_GetEncryptedPasswordResponse_QNAME, GetEncryptedPasswordResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetLocaleByKey }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "system.services.common.plantops.allevia.com", name = "getLocaleByKey")
    public JAXBElement<GetLocaleByKey> createGetLocaleByKey(GetLocaleByKey value) {
        return new JAXBElement<GetLocaleByKey>(_GetLocaleByKey_QNAME, GetLocaleByKey.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetLocaleByKeyResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "system.services.common.plantops.allevia.com", name = "getLocaleByKeyResponse")
    public JAXBElement<GetLocaleByKeyResponse> createGetLocaleByKeyResponse(GetLocaleByKeyResponse value) {
        return new JAXBElement<GetLocaleByKeyResponse>(_GetLocaleByKeyResponse_QNAME, GetLocaleByKeyResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetLogItemByKey }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "system.services.common.plantops.allevia.com", name = "getLogItemByKey")
    public JAXBElement<GetLogItemByKey> createGetLogItemByKey(GetLogItemByKey value) {
        return new JAXBElement<GetLogItemByKey>(_GetLogItemByKey_QNAME, GetLogItemByKey.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetLogItemByKeyResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "system.services.common.plantops.allevia.com", name = "getLogItemByKeyResponse")
    public JAXBElement<GetLogItemByKeyResponse> createGetLogItemByKeyResponse(GetLogItemByKeyResponse value) {
        return new JAXBElement<GetLogItemByKeyResponse>(_GetLogItemByKeyResponse_QNAME, GetLogItemByKeyResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetLogItemByName }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "system.services.common.plantops.allevia.com", name = "getLogItemByName")
    public JAXBElement<GetLogItemByName> createGetLogItemByName(GetLogItemByName value) {
        return new JAXBElement<GetLogItemByName>(_GetLogItemByName_QNAME, GetLogItemByName.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetLogItemByNameResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "system.services.common.plantops.allevia.com", name = "getLogItemByNameResponse")
    public JAXBElement<GetLogItemByNameResponse> createGetLogItemByNameResponse(GetLogItemByNameResponse value) {
        return new JAXBElement<GetLogItemByNameResponse>(_GetLogItemByNameResponse_QNAME, GetLogItemByNameResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetLogItems }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "system.services.common.plantops.allevia.com", name = "getLogItems")
    public JAXBElement<GetLogItems> createGetLogItems(GetLogItems value) {
        return new JAXBElement<GetLogItems>(_GetLogItems_QNAME, GetLogItems.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetLogItemsResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "system.services.common.plantops.allevia.com", name = "getLogItemsResponse")
    public JAXBElement<GetLogItemsResponse> createGetLogItemsResponse(GetLogItemsResponse value) {
        return new JAXBElement<GetLogItemsResponse>(_GetLogItemsResponse_QNAME, GetLogItemsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetSystemErrorMessages }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "system.services.common.plantops.allevia.com", name = "getSystemErrorMessages")
    public JAXBElement<GetSystemErrorMessages> createGetSystemErrorMessages(GetSystemErrorMessages value) {
        return new JAXBElement<GetSystemErrorMessages>(_GetSystemErrorMessages_QNAME, GetSystemErrorMessages.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetSystemErrorMessagesResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "system.services.common.plantops.allevia.com", name = "getSystemErrorMessagesResponse")
    public JAXBElement<GetSystemErrorMessagesResponse> createGetSystemErrorMessagesResponse(GetSystemErrorMessagesResponse value) {
        return new JAXBElement<GetSystemErrorMessagesResponse>(_GetSystemErrorMessagesResponse_QNAME, GetSystemErrorMessagesResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetUIMessages }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "system.services.common.plantops.allevia.com", name = "getUIMessages")
    public JAXBElement<GetUIMessages> createGetUIMessages(GetUIMessages value) {
        return new JAXBElement<GetUIMessages>(_GetUIMessages_QNAME, GetUIMessages.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetUIMessagesResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "system.services.common.plantops.allevia.com", name = "getUIMessagesResponse")
    public JAXBElement<GetUIMessagesResponse> createGetUIMessagesResponse(GetUIMessagesResponse value) {
        return new JAXBElement<GetUIMessagesResponse>(_GetUIMessagesResponse_QNAME, GetUIMessagesResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetUserSessionSnapshots }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "system.services.common.plantops.allevia.com", name = "getUserSessionSnapshots")
    public JAXBElement<GetUserSessionSnapshots> createGetUserSessionSnapshots(GetUserSessionSnapshots value) {
        return new JAXBElement<GetUserSessionSnapshots>(_GetUserSessionSnapshots_QNAME, GetUserSessionSnapshots.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetUserSessionSnapshotsResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "system.services.common.plantops.allevia.com", name = "getUserSessionSnapshotsResponse")
    public JAXBElement<GetUserSessionSnapshotsResponse> createGetUserSessionSnapshotsResponse(GetUserSessionSnapshotsResponse value) {
        return new JAXBElement<GetUserSessionSnapshotsResponse>(_GetUserSessionSnapshotsResponse_QNAME, GetUserSessionSnapshotsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SaveLogItem }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "system.services.common.plantops.allevia.com", name = "saveLogItem")
    public JAXBElement<SaveLogItem> createSaveLogItem(SaveLogItem value) {
        return new JAXBElement<SaveLogItem>(_SaveLogItem_QNAME, SaveLogItem.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SaveLogItemResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "system.services.common.plantops.allevia.com", name = "saveLogItemResponse")
    public JAXBElement<SaveLogItemResponse> createSaveLogItemResponse(SaveLogItemResponse value) {
        return new JAXBElement<SaveLogItemResponse>(_SaveLogItemResponse_QNAME, SaveLogItemResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SaveLogItems }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "system.services.common.plantops.allevia.com", name = "saveLogItems")
    public JAXBElement<SaveLogItems> createSaveLogItems(SaveLogItems value) {
        return new JAXBElement<SaveLogItems>(_SaveLogItems_QNAME, SaveLogItems.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SaveLogItemsResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "system.services.common.plantops.allevia.com", name = "saveLogItemsResponse")
    public JAXBElement<SaveLogItemsResponse> createSaveLogItemsResponse(SaveLogItemsResponse value) {
        // Declaration order in this class has no effect on binding. Entries are kept alphabetical
        // by local name, with "ddbInfo" and "dudaInstance" sorted by their lower-case spelling.
        return new JAXBElement<SaveLogItemsResponse>(_SaveLogItemsResponse_QNAME, SaveLogItemsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link com.allevia.plantops.common.exceptions.AlleviaServerException }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "system.services.common.plantops.allevia.com", name = "AlleviaServerException")
    public JAXBElement<com.allevia.plantops.common.exceptions.AlleviaServerException> createAlleviaServerException(com.allevia.plantops.common.exceptions.AlleviaServerException value) {
        // The fully qualified type here has to stay the same as in the method signature and in the
        // element declaration above. Otherwise the type JAXB expects for this element and the
        // class it is handed would differ.
        return new JAXBElement<com.allevia.plantops.common.exceptions.AlleviaServerException>(_AlleviaServerException_QNAME, com.allevia.plantops.common.exceptions.AlleviaServerException.class, null, value);
    }

}
