package com.allevia.plantops.common.services.clientutility;

import com.allevia.plantops.common.dataobjects.DAttributeInfo;
import com.allevia.plantops.common.dataobjects.DAuditInfo;
import com.allevia.plantops.common.dataobjects.DBlobData;
import com.allevia.plantops.common.dataobjects.DBlobDataBase;
import com.allevia.plantops.common.dataobjects.DCategorical;
import com.allevia.plantops.common.dataobjects.DCrewTicket;
import com.allevia.plantops.common.dataobjects.DDataObject;
import com.allevia.plantops.common.dataobjects.DDataSet;
import com.allevia.plantops.common.dataobjects.DEmailAttachment;
import com.allevia.plantops.common.dataobjects.DEmailMessage;
import com.allevia.plantops.common.dataobjects.DError;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DFilterParameter;
import com.allevia.plantops.common.dataobjects.DFilterSearchConstraint;
import com.allevia.plantops.common.dataobjects.DFilterSortConstraint;
import com.allevia.plantops.common.dataobjects.DKeyed;
import com.allevia.plantops.common.dataobjects.DParameter;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DRow;
import com.allevia.plantops.common.dataobjects.DSPDefinition;
import com.allevia.plantops.common.dataobjects.DSPOutput;
import com.allevia.plantops.common.dataobjects.DSPParameter;
import com.allevia.plantops.common.dataobjects.DSpecification;
import com.allevia.plantops.common.dataobjects.DSubFilter;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DUDAInstance;
import com.allevia.plantops.common.dataobjects.DUDAInstanceItem;
import com.allevia.plantops.common.dataobjects.DUserTicket;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the com.allevia.plantops.common.services.clientutility package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _CreateAppLogEntry_QNAME = new QName("clientutility.services.common.plantops.allevia.com", "createAppLogEntry");
    private final static QName _CreateAppLogEntryResponse_QNAME = new QName("clientutility.services.common.plantops.allevia.com", "createAppLogEntryResponse");
    private final static QName _DAttributeInfo_QNAME = new QName("clientutility.services.common.plantops.allevia.com", "dAttributeInfo");
    private final static QName _DAuditInfo_QNAME = new QName("clientutility.services.common.plantops.allevia.com", "dAuditInfo");
    private final static QName _DBlobData_QNAME = new QName("clientutility.services.common.plantops.allevia.com", "dBlobData");
    private final static QName _DBlobDataBase_QNAME = new QName("clientutility.services.common.plantops.allevia.com", "dBlobDataBase");
    private final static QName _DCategorical_QNAME = new QName("clientutility.services.common.plantops.allevia.com", "dCategorical");
    private final static QName _DCrewTicket_QNAME = new QName("clientutility.services.common.plantops.allevia.com", "dCrewTicket");
    /**
     * Names beginning with "d" denote the data-object elements, and names beginning with a verb
     * denote the operation elements. The constants are ordered alphabetically by local name, which
     * is why the "dsp" and "duda" entries come after "dUserTicket".
     */
    private final static QName _DDataObject_QNAME = new QName("clientutility.services.common.plantops.allevia.com", "dDataObject");
    private final static QName _DDataSet_QNAME = new QName("clientutility.services.common.plantops.allevia.com", "dDataSet");
    private final static QName _DEmailAttachment_QNAME = new QName("clientutility.services.common.plantops.allevia.com", "dEmailAttachment");
    private final static QName _DEmailMessage_QNAME = new QName("clientutility.services.common.plantops.allevia.com", "dEmailMessage");
    private final static QName _DError_QNAME = new QName("clientutility.services.common.plantops.allevia.com", "dError");
    private final static QName _DFilter_QNAME = new QName("clientutility.services.common.plantops.allevia.com", "dFilter");
    private final static QName _DFilterParameter_QNAME = new QName("clientutility.services.common.plantops.allevia.com", "dFilterParameter");
    private final static QName _DFilterSearchConstraint_QNAME = new QName("clientutility.services.common.plantops.allevia.com", "dFilterSearchConstraint");
    private final static QName _DFilterSortConstraint_QNAME = new QName("clientutility.services.common.plantops.allevia.com", "dFilterSortConstraint");
    private final static QName _DKeyed_QNAME = new QName("clientutility.services.common.plantops.allevia.com", "dKeyed");
    private final static QName _DParameter_QNAME = new QName("clientutility.services.common.plantops.allevia.com", "dParameter");
    private final static QName _DReadInfo_QNAME = new QName("clientutility.services.common.plantops.allevia.com", "dReadInfo");
    private final static QName _DRow_QNAME = new QName("clientutility.services.common.plantops.allevia.com", "dRow");
    private final static QName _DSpecification_QNAME = new QName("clientutility.services.common.plantops.allevia.com", "dSpecification");
    private final static QName _DSubFilter_QNAME = new QName("clientutility.services.common.plantops.allevia.com", "dSubFilter");
    private final static QName _DTimestamp_QNAME = new QName("clientutility.services.common.plantops.allevia.com", "dTimestamp");
    private final static QName _DTrxInfo_QNAME = new QName("clientutility.services.common.plantops.allevia.com", "dTrxInfo");
    private final static QName _DUserTicket_QNAME = new QName("clientutility.services.common.plantops.allevia.com", "dUserTicket");
    /**
     * The local name "dspDefinition" does not follow the Java type DSPDefinition letter for
     * letter; it is lowercase through "dsp". Renaming the constant or the method does not change
     * the XML name, which comes only from this string and the annotation.
     */
    private final static QName _DspDefinition_QNAME = new QName("clientutility.services.common.plantops.allevia.com", "dspDefinition");
    private final static QName _DspOutput_QNAME = new QName("clientutility.services.common.plantops.allevia.com", "dspOutput");
    private final static QName _DspParameter_QNAME = new QName("clientutility.services.common.plantops.allevia.com", "dspParameter");
    /**
     * "dudaInstance" is the element name for the type DUDAInstance, lowercased as a run. This
     * string and the name attribute on createDudaInstance must stay identical.
     */
    private final static QName _DudaInstance_QNAME = new QName("clientutility.services.common.plantops.allevia.com", "dudaInstance");
    private final static QName _DudaInstanceItem_QNAME = new QName("clientutility.services.common.plantops.allevia.com", "dudaInstanceItem");
    /**
     * The operation QNames start here. Each operation has a request name and a Response name.
     */
    private final static QName _ExecuteStatements_QNAME = new QName("clientutility.services.common.plantops.allevia.com", "executeStatements");
    private final static QName _ExecuteStatementsResponse_QNAME = new QName("clientutility.services.common.plantops.allevia.com", "executeStatementsResponse");
    private final static QName _GenerateWhereClause_QNAME = new QName("clientutility.services.common.plantops.allevia.com", "generateWhereClause");
    private final static QName _GenerateWhereClauseResponse_QNAME = new QName("clientutility.services.common.plantops.allevia.com", "generateWhereClauseResponse");
    private final static QName _GetArrayDataFromActive_QNAME = new QName("clientutility.services.common.plantops.allevia.com", "getArrayDataFromActive");
    private final static QName _GetArrayDataFromActiveResponse_QNAME = new QName("clientutility.services.common.plantops.allevia.com", "getArrayDataFromActiveResponse");
    private final static QName _GetArrayDataFromHistorical_QNAME = new QName("clientutility.services.common.plantops.allevia.com", "getArrayDataFromHistorical");
    private final static QName _GetArrayDataFromHistoricalResponse_QNAME = new QName("clientutility.services.common.plantops.allevia.com", "getArrayDataFromHistoricalResponse");
    /**
     * The local name is "getDBSystemTime", with an uppercase "DB".
     */
    private final static QName _GetDBSystemTime_QNAME = new QName("clientutility.services.common.plantops.allevia.com", "getDBSystemTime");
    private final static QName _GetDBSystemTimeResponse_QNAME = new QName("clientutility.services.common.plantops.allevia.com", "getDBSystemTimeResponse");
    private final static QName _GetStoredProcArrayDataFromActive_QNAME = new QName("clientutility.services.common.plantops.allevia.com", "getStoredProcArrayDataFromActive");
    private final static QName _GetStoredProcArrayDataFromActiveResponse_QNAME = new QName("clientutility.services.common.plantops.allevia.com", "getStoredProcArrayDataFromActiveResponse");
    private final static QName _GetStoredProcArrayDataFromHistorical_QNAME = new QName("clientutility.services.common.plantops.allevia.com", "getStoredProcArrayDataFromHistorical");
    private final static QName _GetStoredProcArrayDataFromHistoricalResponse_QNAME = new QName("clientutility.services.common.plantops.allevia.com", "getStoredProcArrayDataFromHistoricalResponse");
    /**
     * The local name "sendEmail" must stay distinct from "sendEmailWithAttachments" at line 103.
     */
    private final static QName _SendEmail_QNAME = new QName("clientutility.services.common.plantops.allevia.com", "sendEmail");
    private final static QName _SendEmailResponse_QNAME = new QName("clientutility.services.common.plantops.allevia.com", "sendEmailResponse");
    private final static QName _SendEmailWithAttachments_QNAME = new QName("clientutility.services.common.plantops.allevia.com", "sendEmailWithAttachments");
    private final static QName _SendEmailWithAttachmentsResponse_QNAME = new QName("clientutility.services.common.plantops.allevia.com", "sendEmailWithAttachmentsResponse");
    private final static QName _TestEjbMethod_QNAME = new QName("clientutility.services.common.plantops.allevia.com", "testEjbMethod");
    private final static QName _TestEjbMethodResponse_QNAME = new QName("clientutility.services.common.plantops.allevia.com", "testEjbMethodResponse");
    /**
     * The local part "AlleviaServerException" is capitalised, unlike every other element in this
     * namespace. Changing its case to match the others would produce a different element than the
     * one named on createAlleviaServerException.
     */
    private final static QName _AlleviaServerException_QNAME = new QName("clientutility.services.common.plantops.allevia.com", "AlleviaServerException");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.allevia.plantops.common.services.clientutility
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link CreateAppLogEntry }
     * 
     */
    public CreateAppLogEntry createCreateAppLogEntry() {
        // The no-argument creators and the JAXBElement wrappers share names such as
        // createCreateAppLogEntry and are told apart only by their parameter lists. Adding a
        // parameter to one of these could collide with its wrapper overload.
        return new CreateAppLogEntry();
    }

    /**
     * Create an instance of {@link CreateAppLogEntryResponse }
     * 
     */
    public CreateAppLogEntryResponse createCreateAppLogEntryResponse() {
        return new CreateAppLogEntryResponse();
    }

    /**
     * Create an instance of {@link ExecuteStatements }
     * 
     */
    public ExecuteStatements createExecuteStatements() {
        // Each request type such as ExecuteStatements has a matching Response type with its own
        // creator, and the two are always listed as a pair. When adding an operation, both the
        // pair of creators and the pair of QNames are needed.
        return new ExecuteStatements();
    }

    /**
     * Create an instance of {@link ExecuteStatementsResponse }
     * 
     */
    public ExecuteStatementsResponse createExecuteStatementsResponse() {
        return new ExecuteStatementsResponse();
    }

    /**
     * Create an instance of {@link GenerateWhereClause }
     * 
     */
    public GenerateWhereClause createGenerateWhereClause() {
        return new GenerateWhereClause();
    }

    /**
     * Create an instance of {@link GenerateWhereClauseResponse }
     * 
     */
    public GenerateWhereClauseResponse createGenerateWhereClauseResponse() {
        return new GenerateWhereClauseResponse();
    }

    /**
     * Create an instance of {@link GetArrayDataFromActive }
     * 
     */
    public GetArrayDataFromActive createGetArrayDataFromActive() {
        return new GetArrayDataFromActive();
    }

    /**
     * Create an instance of {@link GetArrayDataFromActiveResponse }
     * 
     */
    public GetArrayDataFromActiveResponse createGetArrayDataFromActiveResponse() {
        return new GetArrayDataFromActiveResponse();
    }

    /**
     * Create an instance of {@link GetArrayDataFromHistorical }
     * 
     */
    public GetArrayDataFromHistorical createGetArrayDataFromHistorical() {
        return new GetArrayDataFromHistorical();
    }

    /**
     * Create an instance of {@link GetArrayDataFromHistoricalResponse }
     * 
     */
    public GetArrayDataFromHistoricalResponse createGetArrayDataFromHistoricalResponse() {
        return new GetArrayDataFromHistoricalResponse();
    }

    /**
     * Create an instance of {@link GetDBSystemTime }
     * 
     */
    public GetDBSystemTime createGetDBSystemTime() {
        return new GetDBSystemTime();
    }

    /**
     * Create an instance of {@link GetDBSystemTimeResponse }
     * 
     */
    public GetDBSystemTimeResponse createGetDBSystemTimeResponse() {
        return new GetDBSystemTimeResponse();
    }

    /**
     * Create an instance of {@link GetStoredProcArrayDataFromActive }
     * 
     */
    public GetStoredProcArrayDataFromActive createGetStoredProcArrayDataFromActive() {
        return new GetStoredProcArrayDataFromActive();
    }

    /**
     * Create an instance of {@link GetStoredProcArrayDataFromActiveResponse }
     * 
     */
    public GetStoredProcArrayDataFromActiveResponse createGetStoredProcArrayDataFromActiveResponse() {
        return new GetStoredProcArrayDataFromActiveResponse();
    }

    /**
     * Create an instance of {@link GetStoredProcArrayDataFromHistorical }
     * 
     */
    public GetStoredProcArrayDataFromHistorical createGetStoredProcArrayDataFromHistorical() {
        return new GetStoredProcArrayDataFromHistorical();
    }

    /**
     * Create an instance of {@link GetStoredProcArrayDataFromHistoricalResponse }
     * 
     */
    public GetStoredProcArrayDataFromHistoricalResponse createGetStoredProcArrayDataFromHistoricalResponse() {
        return new GetStoredProcArrayDataFromHistoricalResponse();
    }

    /**
     * Create an instance of {@link SendEmail }
     * 
     */
    public SendEmail createSendEmail() {
        // SendEmail and SendEmailWithAttachments are separate types with separate elements. Each
        // needs its own creator even though their names overlap.
        return new SendEmail();
    }

    /**
     * Create an instance of {@link SendEmailResponse }
     * 
     */
    public SendEmailResponse createSendEmailResponse() {
        return new SendEmailResponse();
    }

    /**
     * Create an instance of {@link SendEmailWithAttachments }
     * 
     */
    public SendEmailWithAttachments createSendEmailWithAttachments() {
        return new SendEmailWithAttachments();
    }

    /**
     * Create an instance of {@link SendEmailWithAttachmentsResponse }
     * 
     */
    public SendEmailWithAttachmentsResponse createSendEmailWithAttachmentsResponse() {
        return new SendEmailWithAttachmentsResponse();
    }

    /**
     * Create an instance of {@link TestEjbMethod }
     * 
     */
    public TestEjbMethod createTestEjbMethod() {
        // TestEjbMethod follows the same request and response pattern as the other operations,
        // with its own creator here and a wrapper at line 739.
        return new TestEjbMethod();
    }

    /**
     * Create an instance of {@link TestEjbMethodResponse }
     * 
     */
    public TestEjbMethodResponse createTestEjbMethodResponse() {
        return new TestEjbMethodResponse();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateAppLogEntry }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "clientutility.services.common.plantops.allevia.com", name = "createAppLogEntry")
    public JAXBElement<CreateAppLogEntry> createCreateAppLogEntry(CreateAppLogEntry value) {
        // The third argument is the scope, and null marks this as a global element declaration
        // rather than one local to an enclosing class. Every wrapper in this factory passes null.
        // A non-null scope would tie the element to one containing type.
        return new JAXBElement<CreateAppLogEntry>(_CreateAppLogEntry_QNAME, CreateAppLogEntry.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateAppLogEntryResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "clientutility.services.common.plantops.allevia.com", name = "createAppLogEntryResponse")
    public JAXBElement<CreateAppLogEntryResponse> createCreateAppLogEntryResponse(CreateAppLogEntryResponse value) {
        return new JAXBElement<CreateAppLogEntryResponse>(_CreateAppLogEntryResponse_QNAME, CreateAppLogEntryResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DAttributeInfo }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "clientutility.services.common.plantops.allevia.com", name = "dAttributeInfo")
    public JAXBElement<DAttributeInfo> createDAttributeInfo(DAttributeInfo value) {
        // The data-object types such as DAttributeInfo come from the imported dataobjects package.
        // This factory has no no-argument creator for them, only JAXBElement wrappers that give
        // each one a root element name in this namespace.
        return new JAXBElement<DAttributeInfo>(_DAttributeInfo_QNAME, DAttributeInfo.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DAuditInfo }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "clientutility.services.common.plantops.allevia.com", name = "dAuditInfo")
    public JAXBElement<DAuditInfo> createDAuditInfo(DAuditInfo value) {
        // The value is stored as given. Passing null yields an element whose value is null rather
        // than an exception at this point, since the constructor accepts a null value.
        return new JAXBElement<DAuditInfo>(_DAuditInfo_QNAME, DAuditInfo.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DBlobData }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "clientutility.services.common.plantops.allevia.com", name = "dBlobData")
    public JAXBElement<DBlobData> createDBlobData(DBlobData value) {
        // DBlobData and DBlobDataBase are declared as distinct elements with distinct QNames at
        // lines 60 and 61. Each wrapper must use its own constant, because swapping them would
        // emit the wrong tag.
        return new JAXBElement<DBlobData>(_DBlobData_QNAME, DBlobData.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DBlobDataBase }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "clientutility.services.common.plantops.allevia.com", name = "dBlobDataBase")
    public JAXBElement<DBlobDataBase> createDBlobDataBase(DBlobDataBase value) {
        // This uses DBlobDataBase.class as the declared type. A DBlobData value passed here would
        // still be written under the "dBlobDataBase" element name.
        return new JAXBElement<DBlobDataBase>(_DBlobDataBase_QNAME, DBlobDataBase.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DCategorical }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "clientutility.services.common.plantops.allevia.com", name = "dCategorical")
    public JAXBElement<DCategorical> createDCategorical(DCategorical value) {
        return new JAXBElement<DCategorical>(_DCategorical_QNAME, DCategorical.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DCrewTicket }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "clientutility.services.common.plantops.allevia.com", name = "dCrewTicket")
    public JAXBElement<DCrewTicket> createDCrewTicket(DCrewTicket value) {
        return new JAXBElement<DCrewTicket>(_DCrewTicket_QNAME, DCrewTicket.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DDataObject }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "clientutility.services.common.plantops.allevia.com", name = "dDataObject")
    public JAXBElement<DDataObject> createDDataObject(DDataObject value) {
        // DDataObject has its own element "dDataObject" separate from the more specific
        // data-object elements. The tag is chosen by which wrapper is called, not by the runtime
        // class of the value.
        return new JAXBElement<DDataObject>(_DDataObject_QNAME, DDataObject.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DDataSet }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "clientutility.services.common.plantops.allevia.com", name = "dDataSet")
    public JAXBElement<DDataSet> createDDataSet(DDataSet value) {
        return new JAXBElement<DDataSet>(_DDataSet_QNAME, DDataSet.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DEmailAttachment }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "clientutility.services.common.plantops.allevia.com", name = "dEmailAttachment")
    public JAXBElement<DEmailAttachment> createDEmailAttachment(DEmailAttachment value) {
        return new JAXBElement<DEmailAttachment>(_DEmailAttachment_QNAME, DEmailAttachment.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DEmailMessage }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "clientutility.services.common.plantops.allevia.com", name = "dEmailMessage")
    public JAXBElement<DEmailMessage> createDEmailMessage(DEmailMessage value) {
        return new JAXBElement<DEmailMessage>(_DEmailMessage_QNAME, DEmailMessage.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DError }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "clientutility.services.common.plantops.allevia.com", name = "dError")
    public JAXBElement<DError> createDError(DError value) {
        return new JAXBElement<DError>(_DError_QNAME, DError.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DFilter }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "clientutility.services.common.plantops.allevia.com", name = "dFilter")
    public JAXBElement<DFilter> createDFilter(DFilter value) {
        // DFilter, DSubFilter, DFilterParameter and the two constraint types each have an
        // independent global element. None is nested under another's scope, because every scope
        // argument is null.
        return new JAXBElement<DFilter>(_DFilter_QNAME, DFilter.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DFilterParameter }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "clientutility.services.common.plantops.allevia.com", name = "dFilterParameter")
    public JAXBElement<DFilterParameter> createDFilterParameter(DFilterParameter value) {
        return new JAXBElement<DFilterParameter>(_DFilterParameter_QNAME, DFilterParameter.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DFilterSearchConstraint }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "clientutility.services.common.plantops.allevia.com", name = "dFilterSearchConstraint")
    public JAXBElement<DFilterSearchConstraint> createDFilterSearchConstraint(DFilterSearchConstraint value) {
        return new JAXBElement<DFilterSearchConstraint>(_DFilterSearchConstraint_QNAME, DFilterSearchConstraint.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DFilterSortConstraint }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "clientutility.services.common.plantops.allevia.com", name = "dFilterSortConstraint")
    public JAXBElement<DFilterSortConstraint> createDFilterSortConstraint(DFilterSortConstraint value) {
        return new JAXBElement<DFilterSortConstraint>(_DFilterSortConstraint_QNAME, DFilterSortConstraint.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DKeyed }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "clientutility.services.common.plantops.allevia.com", name = "dKeyed")
    public JAXBElement<DKeyed> createDKeyed(DKeyed value) {
        // DKeyed gets the element "dKeyed". As with all wrappers here, the QName constant, the
        // annotation name and the declared class must change together.
        return new JAXBElement<DKeyed>(_DKeyed_QNAME, DKeyed.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DParameter }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "clientutility.services.common.plantops.allevia.com", name = "dParameter")
    public JAXBElement<DParameter> createDParameter(DParameter value) {
        return new JAXBElement<DParameter>(_DParameter_QNAME, DParameter.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DReadInfo }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "clientutility.services.common.plantops.allevia.com", name = "dReadInfo")
    public JAXBElement<DReadInfo> createDReadInfo(DReadInfo value) {
        return new JAXBElement<DReadInfo>(_DReadInfo_QNAME, DReadInfo.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DRow }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "clientutility.services.common.plantops.allevia.com", name = "dRow")
    public JAXBElement<DRow> createDRow(DRow value) {
        return new JAXBElement<DRow>(_DRow_QNAME, DRow.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DSpecification }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "clientutility.services.common.plantops.allevia.com", name = "dSpecification")
    public JAXBElement<DSpecification> createDSpecification(DSpecification value) {
        return new JAXBElement<DSpecification>(_DSpecification_QNAME, DSpecification.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DSubFilter }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "clientutility.services.common.plantops.allevia.com", name = "dSubFilter")
    public JAXBElement<DSubFilter> createDSubFilter(DSubFilter value) {
        return new JAXBElement<DSubFilter>(_DSubFilter_QNAME, DSubFilter.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DTimestamp }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "clientutility.services.common.plantops.allevia.com", name = "dTimestamp")
    public JAXBElement<DTimestamp> createDTimestamp(DTimestamp value) {
        // DTimestamp is wrapped like the others. The element name "dTimestamp" comes from the
        // constant _DTimestamp_QNAME.
        return new JAXBElement<DTimestamp>(_DTimestamp_QNAME, DTimestamp.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DTrxInfo }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "clientutility.services.common.plantops.allevia.com", name = "dTrxInfo")
    public JAXBElement<DTrxInfo> createDTrxInfo(DTrxInfo value) {
        return new JAXBElement<DTrxInfo>(_DTrxInfo_QNAME, DTrxInfo.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DUserTicket }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "clientutility.services.common.plantops.allevia.com", name = "dUserTicket")
    public JAXBElement<DUserTicket> createDUserTicket(DUserTicket value) {
        return new JAXBElement<DUserTicket>(_DUserTicket_QNAME, DUserTicket.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DSPDefinition }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "clientutility.services.common.plantops.allevia.com", name = "dspDefinition")
    public JAXBElement<DSPDefinition> createDspDefinition(DSPDefinition value) {
        // The declared type passed here is DSPDefinition.class while the element is
        // "dspDefinition". The class argument fixes the type written for the value, so a subclass
        // instance passed in would be recorded against this declared type.
        return new JAXBElement<DSPDefinition>(_DspDefinition_QNAME, DSPDefinition.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DSPOutput }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "clientutility.services.common.plantops.allevia.com", name = "dspOutput")
    public JAXBElement<DSPOutput> createDspOutput(DSPOutput value) {
        // The element name "dspOutput" matches _DspOutput_QNAME at line 83. This method and
        // createDspParameter follow the same lowercase "dsp" form.
        return new JAXBElement<DSPOutput>(_DspOutput_QNAME, DSPOutput.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DSPParameter }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "clientutility.services.common.plantops.allevia.com", name = "dspParameter")
    public JAXBElement<DSPParameter> createDspParameter(DSPParameter value) {
        return new JAXBElement<DSPParameter>(_DspParameter_QNAME, DSPParameter.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DUDAInstance }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "clientutility.services.common.plantops.allevia.com", name = "dudaInstance")
    public JAXBElement<DUDAInstance> createDudaInstance(DUDAInstance value) {
        // DUDAInstance.class is the declared type for the element "dudaInstance". The method name
        // createDudaInstance follows the element name, not the class name.
        return new JAXBElement<DUDAInstance>(_DudaInstance_QNAME, DUDAInstance.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DUDAInstanceItem }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "clientutility.services.common.plantops.allevia.com", name = "dudaInstanceItem")
    public JAXBElement<DUDAInstanceItem> createDudaInstanceItem(DUDAInstanceItem value) {
        // DUDAInstanceItem maps to "dudaInstanceItem", which is lowercased the same way as
        // "dudaInstance".
        return new JAXBElement<DUDAInstanceItem>(_DudaInstanceItem_QNAME, DUDAInstanceItem.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExecuteStatements }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "clientutility.services.common.plantops.allevia.com", name = "executeStatements")
    public JAXBElement<ExecuteStatements> createExecuteStatements(ExecuteStatements value) {
        // The request elements from here on pair with the creators above. Each wrapper's QName
        // constant is named after the element with a leading underscore and a _QNAME suffix.
        return new JAXBElement<ExecuteStatements>(_ExecuteStatements_QNAME, ExecuteStatements.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExecuteStatementsResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "clientutility.services.common.plantops.allevia.com", name = "executeStatementsResponse")
    public JAXBElement<ExecuteStatementsResponse> createExecuteStatementsResponse(ExecuteStatementsResponse value) {
        // Response elements use the request name with "Response" appended, for example
        // "executeStatements" becomes "executeStatementsResponse".
        return new JAXBElement<ExecuteStatementsResponse>(_ExecuteStatementsResponse_QNAME, ExecuteStatementsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GenerateWhereClause }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "clientutility.services.common.plantops.allevia.com", name = "generateWhereClause")
    public JAXBElement<GenerateWhereClause> createGenerateWhereClause(GenerateWhereClause value) {
        return new JAXBElement<GenerateWhereClause>(_GenerateWhereClause_QNAME, GenerateWhereClause.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GenerateWhereClauseResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "clientutility.services.common.plantops.allevia.com", name = "generateWhereClauseResponse")
    public JAXBElement<GenerateWhereClauseResponse> createGenerateWhereClauseResponse(GenerateWhereClauseResponse value) {
        return new JAXBElement<GenerateWhereClauseResponse>(_GenerateWhereClauseResponse_QNAME, GenerateWhereClauseResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetArrayDataFromActive }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "clientutility.services.common.plantops.allevia.com", name = "getArrayDataFromActive")
    public JAXBElement<GetArrayDataFromActive> createGetArrayDataFromActive(GetArrayDataFromActive value) {
        return new JAXBElement<GetArrayDataFromActive>(_GetArrayDataFromActive_QNAME, GetArrayDataFromActive.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetArrayDataFromActiveResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "clientutility.services.common.plantops.allevia.com", name = "getArrayDataFromActiveResponse")
    public JAXBElement<GetArrayDataFromActiveResponse> createGetArrayDataFromActiveResponse(GetArrayDataFromActiveResponse value) {
        return new JAXBElement<GetArrayDataFromActiveResponse>(_GetArrayDataFromActiveResponse_QNAME, GetArrayDataFromActiveResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetArrayDataFromHistorical }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "clientutility.services.common.plantops.allevia.com", name = "getArrayDataFromHistorical")
    public JAXBElement<GetArrayDataFromHistorical> createGetArrayDataFromHistorical(GetArrayDataFromHistorical value) {
        return new JAXBElement<GetArrayDataFromHistorical>(_GetArrayDataFromHistorical_QNAME, GetArrayDataFromHistorical.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetArrayDataFromHistoricalResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "clientutility.services.common.plantops.allevia.com", name = "getArrayDataFromHistoricalResponse")
    public JAXBElement<GetArrayDataFromHistoricalResponse> createGetArrayDataFromHistoricalResponse(GetArrayDataFromHistoricalResponse value) {
        return new JAXBElement<GetArrayDataFromHistoricalResponse>(_GetArrayDataFromHistoricalResponse_QNAME, GetArrayDataFromHistoricalResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetDBSystemTime }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "clientutility.services.common.plantops.allevia.com", name = "getDBSystemTime")
    public JAXBElement<GetDBSystemTime> createGetDBSystemTime(GetDBSystemTime value) {
        // GetDBSystemTime keeps the uppercase "DB" in its element name "getDBSystemTime". The
        // spelling must match line 95 exactly.
        return new JAXBElement<GetDBSystemTime>(_GetDBSystemTime_QNAME, GetDBSystemTime.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetDBSystemTimeResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "clientutility.services.common.plantops.allevia.com", name = "getDBSystemTimeResponse")
    public JAXBElement<GetDBSystemTimeResponse> createGetDBSystemTimeResponse(GetDBSystemTimeResponse value) {
        return new JAXBElement<GetDBSystemTimeResponse>(_GetDBSystemTimeResponse_QNAME, GetDBSystemTimeResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetStoredProcArrayDataFromActive }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "clientutility.services.common.plantops.allevia.com", name = "getStoredProcArrayDataFromActive")
    public JAXBElement<GetStoredProcArrayDataFromActive> createGetStoredProcArrayDataFromActive(GetStoredProcArrayDataFromActive value) {
        // The StoredProc variants are separate operations from GetArrayDataFromActive and
        // GetArrayDataFromHistorical, each with its own element.
        return new JAXBElement<GetStoredProcArrayDataFromActive>(_GetStoredProcArrayDataFromActive_QNAME, GetStoredProcArrayDataFromActive.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetStoredProcArrayDataFromActiveResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "clientutility.services.common.plantops.allevia.com", name = "getStoredProcArrayDataFromActiveResponse")
    public JAXBElement<GetStoredProcArrayDataFromActiveResponse> createGetStoredProcArrayDataFromActiveResponse(GetStoredProcArrayDataFromActiveResponse value) {
        return new JAXBElement<GetStoredProcArrayDataFromActiveResponse>(_GetStoredProcArrayDataFromActiveResponse_QNAME, GetStoredProcArrayDataFromActiveResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetStoredProcArrayDataFromHistorical }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "clientutility.services.common.plantops.allevia.com", name = "getStoredProcArrayDataFromHistorical")
    public JAXBElement<GetStoredProcArrayDataFromHistorical> createGetStoredProcArrayDataFromHistorical(GetStoredProcArrayDataFromHistorical value) {
        return new JAXBElement<GetStoredProcArrayDataFromHistorical>(_GetStoredProcArrayDataFromHistorical_QNAME, GetStoredProcArrayDataFromHistorical.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetStoredProcArrayDataFromHistoricalResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "clientutility.services.common.plantops.allevia.com", name = "getStoredProcArrayDataFromHistoricalResponse")
    public JAXBElement<GetStoredProcArrayDataFromHistoricalResponse> createGetStoredProcArrayDataFromHistoricalResponse(GetStoredProcArrayDataFromHistoricalResponse value) {
        // This has the longest element name in the namespace. It must match line 100 character for
        // character.
        return new JAXBElement<GetStoredProcArrayDataFromHistoricalResponse>(_GetStoredProcArrayDataFromHistoricalResponse_QNAME, GetStoredProcArrayDataFromHistoricalResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SendEmail }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "clientutility.services.common.plantops.allevia.com", name = "sendEmail")
    public JAXBElement<SendEmail> createSendEmail(SendEmail value) {
        return new JAXBElement<SendEmail>(_SendEmail_QNAME, SendEmail.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SendEmailResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "clientutility.services.common.plantops.allevia.com", name = "sendEmailResponse")
    public JAXBElement<SendEmailResponse> createSendEmailResponse(SendEmailResponse value) {
        return new JAXBElement<SendEmailResponse>(_SendEmailResponse_QNAME, SendEmailResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SendEmailWithAttachments }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "clientutility.services.common.plantops.allevia.com", name = "sendEmailWithAttachments")
    public JAXBElement<SendEmailWithAttachments> createSendEmailWithAttachments(SendEmailWithAttachments value) {
        // The attachments variant is wrapped under "sendEmailWithAttachments", which is distinct
        // from "sendEmail" at line 703.
        return new JAXBElement<SendEmailWithAttachments>(_SendEmailWithAttachments_QNAME, SendEmailWithAttachments.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SendEmailWithAttachmentsResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "clientutility.services.common.plantops.allevia.com", name = "sendEmailWithAttachmentsResponse")
    public JAXBElement<SendEmailWithAttachmentsResponse> createSendEmailWithAttachmentsResponse(SendEmailWithAttachmentsResponse value) {
        return new JAXBElement<SendEmailWithAttachmentsResponse>(_SendEmailWithAttachmentsResponse_QNAME, SendEmailWithAttachmentsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TestEjbMethod }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "clientutility.services.common.plantops.allevia.com", name = "testEjbMethod")
    public JAXBElement<TestEjbMethod> createTestEjbMethod(TestEjbMethod value) {
        return new JAXBElement<TestEjbMethod>(_TestEjbMethod_QNAME, TestEjbMethod.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TestEjbMethodResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "clientutility.services.common.plantops.allevia.com", name = "testEjbMethodResponse")
    public JAXBElement<TestEjbMethodResponse> createTestEjbMethodResponse(TestEjbMethodResponse value) {
        // The scope is null here too, so this response is a global element like every other
        // element in the factory.
        return new JAXBElement<TestEjbMethodResponse>(_TestEjbMethodResponse_QNAME, TestEjbMethodResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link com.allevia.plantops.common.exceptions.AlleviaServerException }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "clientutility.services.common.plantops.allevia.com", name = "AlleviaServerException")
    public JAXBElement<com.allevia.plantops.common.exceptions.AlleviaServerException> createAlleviaServerException(com.allevia.plantops.common.exceptions.AlleviaServerException value) {
        // AlleviaServerException is the only element here whose name starts with a capital
        // letter, and the only one bound to a type from outside this package and its data-object
        // imports. Its QName must keep that exact spelling, because element names are
        // case-sensitive and the constant at line 107 must match the annotation on this method.
        return new JAXBElement<com.allevia.plantops.common.exceptions.AlleviaServerException>(_AlleviaServerException_QNAME, com.allevia.plantops.common.exceptions.AlleviaServerException.class, null, value);
    }

}
