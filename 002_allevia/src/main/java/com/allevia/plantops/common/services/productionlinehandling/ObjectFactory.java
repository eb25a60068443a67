package com.allevia.plantops.common.services.productionlinehandling;

import com.allevia.plantops.common.dataobjects.DAbstractResource;
import com.allevia.plantops.common.dataobjects.DAuditInfo;
import com.allevia.plantops.common.dataobjects.DCategorical;
import com.allevia.plantops.common.dataobjects.DConnection;
import com.allevia.plantops.common.dataobjects.DConnectionDirection;
import com.allevia.plantops.common.dataobjects.DCrewTicket;
import com.allevia.plantops.common.dataobjects.DDataObject;
import com.allevia.plantops.common.dataobjects.DError;
import com.allevia.plantops.common.dataobjects.DGraphInfo;
import com.allevia.plantops.common.dataobjects.DKeyed;
import com.allevia.plantops.common.dataobjects.DMeasuredValue;
import com.allevia.plantops.common.dataobjects.DObjectState;
import com.allevia.plantops.common.dataobjects.DParameter;
import com.allevia.plantops.common.dataobjects.DPort;
import com.allevia.plantops.common.dataobjects.DProductionLine;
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
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the com.allevia.plantops.common.services.productionlinehandling package. 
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

    /**
     * Every QName here shares one namespace string, which must match the targetNamespace in the
     * WebFault annotation and in each XmlElementDecl below, or elements will not bind on
     * unmarshal.
     */
    private final static QName _ChangePriority_QNAME = new QName("productionlinehandling.services.common.plantops.allevia.com", "changePriority");
    private final static QName _ChangePriorityResponse_QNAME = new QName("productionlinehandling.services.common.plantops.allevia.com", "changePriorityResponse");
    private final static QName _ChangeResourceCondition_QNAME = new QName("productionlinehandling.services.common.plantops.allevia.com", "changeResourceCondition");
    private final static QName _ChangeResourceConditionResponse_QNAME = new QName("productionlinehandling.services.common.plantops.allevia.com", "changeResourceConditionResponse");
    /**
     * These names keep the schema's lower-case first letter, for example "dAbstractResource" for
     * class DAbstractResource; changing case breaks matching against incoming XML.
     */
    private final static QName _DAbstractResource_QNAME = new QName("productionlinehandling.services.common.plantops.allevia.com", "dAbstractResource");
    private final static QName _DAuditInfo_QNAME = new QName("productionlinehandling.services.common.plantops.allevia.com", "dAuditInfo");
    private final static QName _DCategorical_QNAME = new QName("productionlinehandling.services.common.plantops.allevia.com", "dCategorical");
    private final static QName _DConnection_QNAME = new QName("productionlinehandling.services.common.plantops.allevia.com", "dConnection");
    private final static QName _DConnectionDirection_QNAME = new QName("productionlinehandling.services.common.plantops.allevia.com", "dConnectionDirection");
    private final static QName _DCrewTicket_QNAME = new QName("productionlinehandling.services.common.plantops.allevia.com", "dCrewTicket");
    private final static QName _DDataObject_QNAME = new QName("productionlinehandling.services.common.plantops.allevia.com", "dDataObject");
    private final static QName _DError_QNAME = new QName("productionlinehandling.services.common.plantops.allevia.com", "dError");
    private final static QName _DGraphInfo_QNAME = new QName("productionlinehandling.services.common.plantops.allevia.com", "dGraphInfo");
    private final static QName _DKeyed_QNAME = new QName("productionlinehandling.services.common.plantops.allevia.com", "dKeyed");
    private final static QName _DMeasuredValue_QNAME = new QName("productionlinehandling.services.common.plantops.allevia.com", "dMeasuredValue");
    private final static QName _DObjectState_QNAME = new QName("productionlinehandling.services.common.plantops.allevia.com", "dObjectState");
    private final static QName _DParameter_QNAME = new QName("productionlinehandling.services.common.plantops.allevia.com", "dParameter");
    private final static QName _DPort_QNAME = new QName("productionlinehandling.services.common.plantops.allevia.com", "dPort");
    private final static QName _DProductionLine_QNAME = new QName("productionlinehandling.services.common.plantops.allevia.com", "dProductionLine");
    private final static QName _DSpecification_QNAME = new QName("productionlinehandling.services.common.plantops.allevia.com", "dSpecification");
    private final static QName _DTimestamp_QNAME = new QName("productionlinehandling.services.common.plantops.allevia.com", "dTimestamp");
    private final static QName _DTrxInfo_QNAME = new QName("productionlinehandling.services.common.plantops.allevia.com", "dTrxInfo");
    private final static QName _DUserTicket_QNAME = new QName("productionlinehandling.services.common.plantops.allevia.com", "dUserTicket");
    /**
     * The local names are "dudaInstance" and "dudaInstanceItem", not the class names DUDAInstance
     * and DUDAInstanceItem; the factory method names follow the element names.
     */
    private final static QName _DudaInstance_QNAME = new QName("productionlinehandling.services.common.plantops.allevia.com", "dudaInstance");
    private final static QName _DudaInstanceItem_QNAME = new QName("productionlinehandling.services.common.plantops.allevia.com", "dudaInstanceItem");
    private final static QName _Pause_QNAME = new QName("productionlinehandling.services.common.plantops.allevia.com", "pause");
    private final static QName _PauseResponse_QNAME = new QName("productionlinehandling.services.common.plantops.allevia.com", "pauseResponse");
    private final static QName _Restart_QNAME = new QName("productionlinehandling.services.common.plantops.allevia.com", "restart");
    private final static QName _RestartResponse_QNAME = new QName("productionlinehandling.services.common.plantops.allevia.com", "restartResponse");
    /**
     * Unlike the others, this element name starts with an upper-case letter, matching the name
     * given in the WebFault annotation.
     */
    private final static QName _AlleviaServerException_QNAME = new QName("productionlinehandling.services.common.plantops.allevia.com", "AlleviaServerException");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes 
     * for package: com.allevia.plantops.common.services.productionlinehandling
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link ChangePriority }
     * 
     */
    public ChangePriority createChangePriority() {
        // The no-argument create methods give the JAXB context each root class of this package;
        // removing one can leave that type unknown to the context.
        return new ChangePriority();
    }

    /**
     * Create an instance of {@link ChangePriorityResponse }
     * 
     */
    public ChangePriorityResponse createChangePriorityResponse() {
        return new ChangePriorityResponse();
    }

    /**
     * Create an instance of {@link ChangeResourceCondition }
     * 
     */
    public ChangeResourceCondition createChangeResourceCondition() {
        return new ChangeResourceCondition();
    }

    /**
     * Create an instance of {@link ChangeResourceConditionResponse }
     * 
     */
    public ChangeResourceConditionResponse createChangeResourceConditionResponse() {
        return new ChangeResourceConditionResponse();
    }

    /**
     * Create an instance of {@link Pause }
     * 
     */
    public Pause createPause() {
        return new Pause();
    }

    /**
     * Create an instance of {@link PauseResponse }
     * 
     */
    public PauseResponse createPauseResponse() {
        return new PauseResponse();
    }

    /**
     * Create an instance of {@link Restart }
     * 
     */
    public Restart createRestart() {
        return new Restart();
    }

    /**
     * Create an instance of {@link RestartResponse }
     * 
     */
    public RestartResponse createRestartResponse() {
        return new RestartResponse();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ChangePriority }{@code >}
     * 
     * @param value
     * Java instance representing xml element's value.
     * @return
     * the new instance of {@link JAXBElement }{@code <}{@link ChangePriority }{@code >}
     */
    @XmlElementDecl(namespace = "productionlinehandling.services.common.plantops.allevia.com", name = "changePriority")
    public JAXBElement<ChangePriority> createChangePriority(ChangePriority value) {
        // The third argument is the scope; null makes this a global element declaration rather
        // than one local to a type.
        return new JAXBElement<ChangePriority>(_ChangePriority_QNAME, ChangePriority.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ChangePriorityResponse }{@code >}
     * 
     * @param value
     * Java instance representing xml element's value.
     * @return
     * the new instance of {@link JAXBElement }{@code <}{@link ChangePriorityResponse }{@code >}
     */
    @XmlElementDecl(namespace = "productionlinehandling.services.common.plantops.allevia.com", name = "changePriorityResponse")
    public JAXBElement<ChangePriorityResponse> createChangePriorityResponse(ChangePriorityResponse value) {
        // The declared type passed here must equal the generic type so the element can be
        // marshalled without an xsi:type attribute.
        return new JAXBElement<ChangePriorityResponse>(_ChangePriorityResponse_QNAME, ChangePriorityResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ChangeResourceCondition }{@code >}
     * 
     * @param value
     * Java instance representing xml element's value.
     * @return
     * the new instance of {@link JAXBElement }{@code <}{@link ChangeResourceCondition }{@code >}
     */
    @XmlElementDecl(namespace = "productionlinehandling.services.common.plantops.allevia.com", name = "changeResourceCondition")
    public JAXBElement<ChangeResourceCondition> createChangeResourceCondition(ChangeResourceCondition value) {
        return new JAXBElement<ChangeResourceCondition>(_ChangeResourceCondition_QNAME, ChangeResourceCondition.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ChangeResourceConditionResponse }{@code >}
     * 
     * @param value
     * Java instance representing xml element's value.
     * @return
     * the new instance of {@link JAXBElement }{@code <}{@link ChangeResourceConditionResponse }{@code >}
     */
    @XmlElementDecl(namespace = "productionlinehandling.services.common.plantops.allevia.com", name = "changeResourceConditionResponse")
    public JAXBElement<ChangeResourceConditionResponse> createChangeResourceConditionResponse(ChangeResourceConditionResponse value) {
        return new JAXBElement<ChangeResourceConditionResponse>(_ChangeResourceConditionResponse_QNAME, ChangeResourceConditionResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DAbstractResource }{@code >}
     * 
     * @param value
     * Java instance representing xml element's value.
     * @return
     * the new instance of {@link JAXBElement }{@code <}{@link DAbstractResource }{@code >}
     */
    @XmlElementDecl(namespace = "productionlinehandling.services.common.plantops.allevia.com", name = "dAbstractResource")
    public JAXBElement<DAbstractResource> createDAbstractResource(DAbstractResource value) {
        // A subclass instance passed here is written with an xsi:type attribute, since the
        // declared type is DAbstractResource.
        return new JAXBElement<DAbstractResource>(_DAbstractResource_QNAME, DAbstractResource.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DAuditInfo }{@code >}
     * 
     * @param value
     * Java instance representing xml element's value.
     * @return
     * the new instance of {@link JAXBElement }{@code <}{@link DAuditInfo }{@code >}
     */
    @XmlElementDecl(namespace = "productionlinehandling.services.common.plantops.allevia.com", name = "dAuditInfo")
    public JAXBElement<DAuditInfo> createDAuditInfo(DAuditInfo value) {
        return new JAXBElement<DAuditInfo>(_DAuditInfo_QNAME, DAuditInfo.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DCategorical }{@code >}
     * 
     * @param value
     * Java instance representing xml element's value.
     * @return
     * the new instance of {@link JAXBElement }{@code <}{@link DCategorical }{@code >}
     */
    @XmlElementDecl(namespace = "productionlinehandling.services.common.plantops.allevia.com", name = "dCategorical")
    public JAXBElement<DCategorical> createDCategorical(DCategorical value) {
        return new JAXBElement<DCategorical>(_DCategorical_QNAME, DCategorical.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DConnection }{@code >}
     * 
     * @param value
     * Java instance representing xml element's value.
     * @return
     * the new instance of {@link JAXBElement }{@code <}{@link DConnection }{@code >}
     */
    @XmlElementDecl(namespace = "productionlinehandling.services.common.plantops.allevia.com", name = "dConnection")
    public JAXBElement<DConnection> createDConnection(DConnection value) {
        return new JAXBElement<DConnection>(_DConnection_QNAME, DConnection.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DConnectionDirection }{@code >}
     * 
     * @param value
     * Java instance representing xml element's value.
     * @return
     * the new instance of {@link JAXBElement }{@code <}{@link DConnectionDirection }{@code >}
     */
    @XmlElementDecl(namespace = "productionlinehandling.services.common.plantops.allevia.com", name = "dConnectionDirection")
    public JAXBElement<DConnectionDirection> createDConnectionDirection(DConnectionDirection value) {
        return new JAXBElement<DConnectionDirection>(_DConnectionDirection_QNAME, DConnectionDirection.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DCrewTicket }{@code >}
     * 
     * @param value
     * Java instance representing xml element's value.
     * @return
     * the new instance of {@link JAXBElement }{@code <}{@link DCrewTicket }{@code >}
     */
    @XmlElementDecl(namespace = "productionlinehandling.services.common.plantops.allevia.com", name = "dCrewTicket")
    public JAXBElement<DCrewTicket> createDCrewTicket(DCrewTicket value) {
        return new JAXBElement<DCrewTicket>(_DCrewTicket_QNAME, DCrewTicket.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DDataObject }{@code >}
     * 
     * @param value
     * Java instance representing xml element's value.
     * @return
     * the new instance of {@link JAXBElement }{@code <}{@link DDataObject }{@code >}
     */
    @XmlElementDecl(namespace = "productionlinehandling.services.common.plantops.allevia.com", name = "dDataObject")
    public JAXBElement<DDataObject> createDDataObject(DDataObject value) {
        // Passing null as value yields an element with nil content rather than an exception at
        // construction.
        return new JAXBElement<DDataObject>(_DDataObject_QNAME, DDataObject.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DError }{@code >}
     * 
     * @param value
     * Java instance representing xml element's value.
     * @return
     * the new instance of {@link JAXBElement }{@code <}{@link DError }{@code >}
     */
    @XmlElementDecl(namespace = "productionlinehandling.services.common.plantops.allevia.com", name = "dError")
    public JAXBElement<DError> createDError(DError value) {
        return new JAXBElement<DError>(_DError_QNAME, DError.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DGraphInfo }{@code >}
     * 
     * @param value
     * Java instance representing xml element's value.
     * @return
     * the new instance of {@link JAXBElement }{@code <}{@link DGraphInfo }{@code >}
     */
    @XmlElementDecl(namespace = "productionlinehandling.services.common.plantops.allevia.com", name = "dGraphInfo")
    public JAXBElement<DGraphInfo> createDGraphInfo(DGraphInfo value) {
        return new JAXBElement<DGraphInfo>(_DGraphInfo_QNAME, DGraphInfo.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DKeyed }{@code >}
     * 
     * @param value
     * Java instance representing xml element's value.
     * @return
     * the new instance of {@link JAXBElement }{@code <}{@link DKeyed }{@code >}
     */
    @XmlElementDecl(namespace = "productionlinehandling.services.common.plantops.allevia.com", name = "dKeyed")
    public JAXBElement<DKeyed> createDKeyed(DKeyed value) {
        return new JAXBElement<DKeyed>(_DKeyed_QNAME, DKeyed.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DMeasuredValue }{@code >}
     * 
     * @param value
     * Java instance representing xml element's value.
     * @return
     * the new instance of {@link JAXBElement }{@code <}{@link DMeasuredValue }{@code >}
     */
    @XmlElementDecl(namespace = "productionlinehandling.services.common.plantops.allevia.com", name = "dMeasuredValue")
    public JAXBElement<DMeasuredValue> createDMeasuredValue(DMeasuredValue value) {
        return new JAXBElement<DMeasuredValue>(_DMeasuredValue_QNAME, DMeasuredValue.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DObjectState }{@code >}
     * 
     * @param value
     * Java instance representing xml element's value.
     * @return
     * the new instance of {@link JAXBElement }{@code <}{@link DObjectState }{@code >}
     */
    @XmlElementDecl(namespace = "productionlinehandling.services.common.plantops.allevia.com", name = "dObjectState")
    public JAXBElement<DObjectState> createDObjectState(DObjectState value) {
        return new JAXBElement<DObjectState>(_DObjectState_QNAME, DObjectState.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DParameter }{@code >}
     * 
     * @param value
     * Java instance representing xml element's value.
     * @return
     * the new instance of {@link JAXBElement }{@code <}{@link DParameter }{@code >}
     */
    @XmlElementDecl(namespace = "productionlinehandling.services.common.plantops.allevia.com", name = "dParameter")
    public JAXBElement<DParameter> createDParameter(DParameter value) {
        return new JAXBElement<DParameter>(_DParameter_QNAME, DParameter.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DPort }{@code >}
     * 
     * @param value
     * Java instance representing xml element's value.
     * @return
     * the new instance of {@link JAXBElement }{@code <}{@link DPort }{@code >}
     */
    @XmlElementDecl(namespace = "productionlinehandling.services.common.plantops.allevia.com", name = "dPort")
    public JAXBElement<DPort> createDPort(DPort value) {
        return new JAXBElement<DPort>(_DPort_QNAME, DPort.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DProductionLine }{@code >}
     * 
     * @param value
     * Java instance representing xml element's value.
     * @return
     * the new instance of {@link JAXBElement }{@code <}{@link DProductionLine }{@code >}
     */
    @XmlElementDecl(namespace = "productionlinehandling.services.common.plantops.allevia.com", name = "dProductionLine")
    public JAXBElement<DProductionLine> createDProductionLine(DProductionLine value) {
        // The dProductionLine element is the same type the response classes return in their return
        // field.
        return new JAXBElement<DProductionLine>(_DProductionLine_QNAME, DProductionLine.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DSpecification }{@code >}
     * 
     * @param value
     * Java instance representing xml element's value.
     * @return
     * the new instance of {@link JAXBElement }{@code <}{@link DSpecification }{@code >}
     */
    @XmlElementDecl(namespace = "productionlinehandling.services.common.plantops.allevia.com", name = "dSpecification")
    public JAXBElement<DSpecification> createDSpecification(DSpecification value) {
        return new JAXBElement<DSpecification>(_DSpecification_QNAME, DSpecification.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DTimestamp }{@code >}
     * 
     * @param value
     * Java instance representing xml element's value.
     * @return
     * the new instance of {@link JAXBElement }{@code <}{@link DTimestamp }{@code >}
     */
    @XmlElementDecl(namespace = "productionlinehandling.services.common.plantops.allevia.com", name = "dTimestamp")
    public JAXBElement<DTimestamp> createDTimestamp(DTimestamp value) {
        return new JAXBElement<DTimestamp>(_DTimestamp_QNAME, DTimestamp.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DTrxInfo }{@code >}
     * 
     * @param value
     * Java instance representing xml element's value.
     * @return
     * the new instance of {@link JAXBElement }{@code <}{@link DTrxInfo }{@code >}
     */
    @XmlElementDecl(namespace = "productionlinehandling.services.common.plantops.allevia.com", name = "dTrxInfo")
    public JAXBElement<DTrxInfo> createDTrxInfo(DTrxInfo value) {
        return new JAXBElement<DTrxInfo>(_DTrxInfo_QNAME, DTrxInfo.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DUserTicket }{@code >}
     * 
     * @param value
     * Java instance representing xml element's value.
     * @return
     * the new instance of {@link JAXBElement }{@code <}{@link DUserTicket }{@code >}
     */
    @XmlElementDecl(namespace = "productionlinehandling.services.common.plantops.allevia.com", name = "dUserTicket")
    public JAXBElement<DUserTicket> createDUserTicket(DUserTicket value) {
        return new JAXBElement<DUserTicket>(_DUserTicket_QNAME, DUserTicket.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DUDAInstance }{@code >}
     * 
     * @param value
     * Java instance representing xml element's value.
     * @return
     * the new instance of {@link JAXBElement }{@code <}{@link DUDAInstance }{@code >}
     */
    @XmlElementDecl(namespace = "productionlinehandling.services.common.plantops.allevia.com", name = "dudaInstance")
    public JAXBElement<DUDAInstance> createDudaInstance(DUDAInstance value) {
        // Method name follows the element name "dudaInstance" while the value type is
        // DUDAInstance.
        return new JAXBElement<DUDAInstance>(_DudaInstance_QNAME, DUDAInstance.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DUDAInstanceItem }{@code >}
     * 
     * @param value
     * Java instance representing xml element's value.
     * @return
     * the new instance of {@link JAXBElement }{@code <}{@link DUDAInstanceItem }{@code >}
     */
    @XmlElementDecl(namespace = "productionlinehandling.services.common.plantops.allevia.com", name = "dudaInstanceItem")
    public JAXBElement<DUDAInstanceItem> createDudaInstanceItem(DUDAInstanceItem value) {
        // Method name follows the element name "dudaInstanceItem" while the value type is
        // DUDAInstanceItem.
        return new JAXBElement<DUDAInstanceItem>(_DudaInstanceItem_QNAME, DUDAInstanceItem.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Pause }{@code >}
     * 
     * @param value
     * Java instance representing xml element's value.
     * @return
     * the new instance of {@link JAXBElement }{@code <}{@link Pause }{@code >}
     */
    @XmlElementDecl(namespace = "productionlinehandling.services.common.plantops.allevia.com", name = "pause")
    public JAXBElement<Pause> createPause(Pause value) {
        // This overload shares its name with the no-argument createPause and differs only by
        // parameter, so both must be kept distinct by signature.
        return new JAXBElement<Pause>(_Pause_QNAME, Pause.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PauseResponse }{@code >}
     * 
     * @param value
     * Java instance representing xml element's value.
     * @return
     * the new instance of {@link JAXBElement }{@code <}{@link PauseResponse }{@code >}
     */
    @XmlElementDecl(namespace = "productionlinehandling.services.common.plantops.allevia.com", name = "pauseResponse")
    public JAXBElement<PauseResponse> createPauseResponse(PauseResponse value) {
        return new JAXBElement<PauseResponse>(_PauseResponse_QNAME, PauseResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Restart }{@code >}
     * 
     * @param value
     * Java instance representing xml element's value.
     * @return
     * the new instance of {@link JAXBElement }{@code <}{@link Restart }{@code >}
     */
    @XmlElementDecl(namespace = "productionlinehandling.services.common.plantops.allevia.com", name = "restart")
    public JAXBElement<Restart> createRestart(Restart value) {
        return new JAXBElement<Restart>(_Restart_QNAME, Restart.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RestartResponse }{@code >}
     * 
     * @param value
     * Java instance representing xml element's value.
     * @return
     * the new instance of {@link JAXBElement }{@code <}{@link RestartResponse }{@code >}
     */
    @XmlElementDecl(namespace = "productionlinehandling.services.common.plantops.allevia.com", name = "restartResponse")
    public JAXBElement<RestartResponse> createRestartResponse(RestartResponse value) {
        return new JAXBElement<RestartResponse>(_RestartResponse_QNAME, RestartResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link com.allevia.plantops.common.exceptions.AlleviaServerException }{@code >}
     * 
     * @param value
     * Java instance representing xml element's value.
     * @return
     * the new instance of {@link JAXBElement }{@code <}{@link com.allevia.plantops.common.exceptions.AlleviaServerException }{@code >}
     */
    @XmlElementDecl(namespace = "productionlinehandling.services.common.plantops.allevia.com", name = "AlleviaServerException")
    public JAXBElement<com.allevia.plantops.common.exceptions.AlleviaServerException> createAlleviaServerException(com.allevia.plantops.common.exceptions.AlleviaServerException value) {
        // Wraps the shared exceptions class, not the fault class of this package; this element is
        // the detail body carried by the fault's getFaultInfo.
        return new JAXBElement<com.allevia.plantops.common.exceptions.AlleviaServerException>(_AlleviaServerException_QNAME, com.allevia.plantops.common.exceptions.AlleviaServerException.class, null, value);
    }

}
