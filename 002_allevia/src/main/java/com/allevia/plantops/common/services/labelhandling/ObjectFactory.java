package com.allevia.plantops.common.services.labelhandling;

import com.allevia.plantops.common.dataobjects.DAuditInfo;
import com.allevia.plantops.common.dataobjects.DCategorical;
import com.allevia.plantops.common.dataobjects.DCrewTicket;
import com.allevia.plantops.common.dataobjects.DDataObject;
import com.allevia.plantops.common.dataobjects.DError;
import com.allevia.plantops.common.dataobjects.DKeyed;
import com.allevia.plantops.common.dataobjects.DLabel;
import com.allevia.plantops.common.dataobjects.DParameter;
import com.allevia.plantops.common.dataobjects.DSpecification;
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
 * This is the JAXB registry for this namespace, and every element declared here must use the same
 * namespace as package-info.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Each QName must match its XmlElementDecl name exactly, because a mismatch gives an element
     * name that the other side cannot resolve.
     */
    private final static QName _DAuditInfo_QNAME = new QName("labelhandling.services.common.plantops.allevia.com", "dAuditInfo");
    private final static QName _DCategorical_QNAME = new QName("labelhandling.services.common.plantops.allevia.com", "dCategorical");
    private final static QName _DCrewTicket_QNAME = new QName("labelhandling.services.common.plantops.allevia.com", "dCrewTicket");
    private final static QName _DDataObject_QNAME = new QName("labelhandling.services.common.plantops.allevia.com", "dDataObject");
    private final static QName _DError_QNAME = new QName("labelhandling.services.common.plantops.allevia.com", "dError");
    private final static QName _DKeyed_QNAME = new QName("labelhandling.services.common.plantops.allevia.com", "dKeyed");
    private final static QName _DLabel_QNAME = new QName("labelhandling.services.common.plantops.allevia.com", "dLabel");
    private final static QName _DParameter_QNAME = new QName("labelhandling.services.common.plantops.allevia.com", "dParameter");
    private final static QName _DSpecification_QNAME = new QName("labelhandling.services.common.plantops.allevia.com", "dSpecification");
    private final static QName _DTimestamp_QNAME = new QName("labelhandling.services.common.plantops.allevia.com", "dTimestamp");
    private final static QName _DTrxInfo_QNAME = new QName("labelhandling.services.common.plantops.allevia.com", "dTrxInfo");
    private final static QName _DUserTicket_QNAME = new QName("labelhandling.services.common.plantops.allevia.com", "dUserTicket");
    /**
     * The operation wrapper elements must match the localName values in the RequestWrapper and
     * ResponseWrapper annotations on LabelHandling.
     */
    private final static QName _DoLabelHistory_QNAME = new QName("labelhandling.services.common.plantops.allevia.com", "doLabelHistory");
    private final static QName _DoLabelHistory2_QNAME = new QName("labelhandling.services.common.plantops.allevia.com", "doLabelHistory2");
    private final static QName _DoLabelHistory2Response_QNAME = new QName("labelhandling.services.common.plantops.allevia.com", "doLabelHistory2Response");
    private final static QName _DoLabelHistoryResponse_QNAME = new QName("labelhandling.services.common.plantops.allevia.com", "doLabelHistoryResponse");
    /**
     * The element names dudaInstance and dudaInstanceItem use a lowercase duda prefix even though
     * the class is named DUDAInstance, and they must stay as written to match the wire names.
     */
    private final static QName _DudaInstance_QNAME = new QName("labelhandling.services.common.plantops.allevia.com", "dudaInstance");
    private final static QName _DudaInstanceItem_QNAME = new QName("labelhandling.services.common.plantops.allevia.com", "dudaInstanceItem");
    private final static QName _Save_QNAME = new QName("labelhandling.services.common.plantops.allevia.com", "save");
    private final static QName _SaveResponse_QNAME = new QName("labelhandling.services.common.plantops.allevia.com", "saveResponse");
    /**
     * This name starts with an uppercase letter, unlike the others, because it must equal the
     * WebFault name on the exception class.
     */
    private final static QName _AlleviaServerException_QNAME = new QName("labelhandling.services.common.plantops.allevia.com", "AlleviaServerException");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.allevia.plantops.common.services.labelhandling
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link DoLabelHistory }
     * 
     */
    public DoLabelHistory createDoLabelHistory() {
        // The no-argument create methods give JAXB instances of the wrapper types, and each one
        // starts empty with all fields null or 0.
        return new DoLabelHistory();
    }

    /**
     * Create an instance of {@link DoLabelHistory2 }
     * 
     */
    public DoLabelHistory2 createDoLabelHistory2() {
        return new DoLabelHistory2();
    }

    /**
     * Create an instance of {@link DoLabelHistory2Response }
     * 
     */
    public DoLabelHistory2Response createDoLabelHistory2Response() {
        return new DoLabelHistory2Response();
    }

    /**
     * Create an instance of {@link DoLabelHistoryResponse }
     * 
     */
    public DoLabelHistoryResponse createDoLabelHistoryResponse() {
        return new DoLabelHistoryResponse();
    }

    /**
     * Create an instance of {@link Save }
     * 
     */
    public Save createSave() {
        return new Save();
    }

    /**
     * Create an instance of {@link SaveResponse }
     * 
     */
    public SaveResponse createSaveResponse() {
        return new SaveResponse();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DAuditInfo }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "labelhandling.services.common.plantops.allevia.com", name = "dAuditInfo")
    public JAXBElement<DAuditInfo> createDAuditInfo(DAuditInfo value) {
        // A null scope makes this a global element declaration, and the value may be null, which
        // gives an element with no content.
        return new JAXBElement<DAuditInfo>(_DAuditInfo_QNAME, DAuditInfo.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DCategorical }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "labelhandling.services.common.plantops.allevia.com", name = "dCategorical")
    public JAXBElement<DCategorical> createDCategorical(DCategorical value) {
        return new JAXBElement<DCategorical>(_DCategorical_QNAME, DCategorical.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DCrewTicket }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "labelhandling.services.common.plantops.allevia.com", name = "dCrewTicket")
    public JAXBElement<DCrewTicket> createDCrewTicket(DCrewTicket value) {
        return new JAXBElement<DCrewTicket>(_DCrewTicket_QNAME, DCrewTicket.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DDataObject }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "labelhandling.services.common.plantops.allevia.com", name = "dDataObject")
    public JAXBElement<DDataObject> createDDataObject(DDataObject value) {
        return new JAXBElement<DDataObject>(_DDataObject_QNAME, DDataObject.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DError }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "labelhandling.services.common.plantops.allevia.com", name = "dError")
    public JAXBElement<DError> createDError(DError value) {
        return new JAXBElement<DError>(_DError_QNAME, DError.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DKeyed }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "labelhandling.services.common.plantops.allevia.com", name = "dKeyed")
    public JAXBElement<DKeyed> createDKeyed(DKeyed value) {
        return new JAXBElement<DKeyed>(_DKeyed_QNAME, DKeyed.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DLabel }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "labelhandling.services.common.plantops.allevia.com", name = "dLabel")
    public JAXBElement<DLabel> createDLabel(DLabel value) {
        return new JAXBElement<DLabel>(_DLabel_QNAME, DLabel.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DParameter }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "labelhandling.services.common.plantops.allevia.com", name = "dParameter")
    public JAXBElement<DParameter> createDParameter(DParameter value) {
        return new JAXBElement<DParameter>(_DParameter_QNAME, DParameter.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DSpecification }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "labelhandling.services.common.plantops.allevia.com", name = "dSpecification")
    public JAXBElement<DSpecification> createDSpecification(DSpecification value) {
        return new JAXBElement<DSpecification>(_DSpecification_QNAME, DSpecification.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DTimestamp }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "labelhandling.services.common.plantops.allevia.com", name = "dTimestamp")
    public JAXBElement<DTimestamp> createDTimestamp(DTimestamp value) {
        return new JAXBElement<DTimestamp>(_DTimestamp_QNAME, DTimestamp.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DTrxInfo }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "labelhandling.services.common.plantops.allevia.com", name = "dTrxInfo")
    public JAXBElement<DTrxInfo> createDTrxInfo(DTrxInfo value) {
        return new JAXBElement<DTrxInfo>(_DTrxInfo_QNAME, DTrxInfo.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DUserTicket }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "labelhandling.services.common.plantops.allevia.com", name = "dUserTicket")
    public JAXBElement<DUserTicket> createDUserTicket(DUserTicket value) {
        return new JAXBElement<DUserTicket>(_DUserTicket_QNAME, DUserTicket.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DoLabelHistory }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "labelhandling.services.common.plantops.allevia.com", name = "doLabelHistory")
    public JAXBElement<DoLabelHistory> createDoLabelHistory(DoLabelHistory value) {
        return new JAXBElement<DoLabelHistory>(_DoLabelHistory_QNAME, DoLabelHistory.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DoLabelHistory2 }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "labelhandling.services.common.plantops.allevia.com", name = "doLabelHistory2")
    public JAXBElement<DoLabelHistory2> createDoLabelHistory2(DoLabelHistory2 value) {
        // The space before .class does not change the meaning, since it is still the class literal
        // for DoLabelHistory2.
        return new JAXBElement<DoLabelHistory2>(_DoLabelHistory2_QNAME, DoLabelHistory2 .class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DoLabelHistory2Response }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "labelhandling.services.common.plantops.allevia.com", name = "doLabelHistory2Response")
    public JAXBElement<DoLabelHistory2Response> createDoLabelHistory2Response(DoLabelHistory2Response value) {
        return new JAXBElement<DoLabelHistory2Response>(_DoLabelHistory2Response_QNAME, DoLabelHistory2Response.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DoLabelHistoryResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "labelhandling.services.common.plantops.allevia.com", name = "doLabelHistoryResponse")
    public JAXBElement<DoLabelHistoryResponse> createDoLabelHistoryResponse(DoLabelHistoryResponse value) {
        return new JAXBElement<DoLabelHistoryResponse>(_DoLabelHistoryResponse_QNAME, DoLabelHistoryResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DUDAInstance }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "labelhandling.services.common.plantops.allevia.com", name = "dudaInstance")
    public JAXBElement<DUDAInstance> createDudaInstance(DUDAInstance value) {
        return new JAXBElement<DUDAInstance>(_DudaInstance_QNAME, DUDAInstance.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DUDAInstanceItem }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "labelhandling.services.common.plantops.allevia.com", name = "dudaInstanceItem")
    public JAXBElement<DUDAInstanceItem> createDudaInstanceItem(DUDAInstanceItem value) {
        return new JAXBElement<DUDAInstanceItem>(_DudaInstanceItem_QNAME, DUDAInstanceItem.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Save }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "labelhandling.services.common.plantops.allevia.com", name = "save")
    public JAXBElement<Save> createSave(Save value) {
        return new JAXBElement<Save>(_Save_QNAME, Save.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SaveResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "labelhandling.services.common.plantops.allevia.com", name = "saveResponse")
    public JAXBElement<SaveResponse> createSaveResponse(SaveResponse value) {
        return new JAXBElement<SaveResponse>(_SaveResponse_QNAME, SaveResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link com.allevia.plantops.common.exceptions.AlleviaServerException }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "labelhandling.services.common.plantops.allevia.com", name = "AlleviaServerException")
    public JAXBElement<com.allevia.plantops.common.exceptions.AlleviaServerException> createAlleviaServerException(com.allevia.plantops.common.exceptions.AlleviaServerException value) {
        // The fault bean type comes from the exceptions package and not from the same-named class
        // here, because this package only holds the Exception wrapper.
        return new JAXBElement<com.allevia.plantops.common.exceptions.AlleviaServerException>(_AlleviaServerException_QNAME, com.allevia.plantops.common.exceptions.AlleviaServerException.class, null, value);
    }

}
