package com.allevia.plantops.common.services.workcenterhandling;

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
import com.allevia.plantops.common.dataobjects.DSpecification;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DUDAInstance;
import com.allevia.plantops.common.dataobjects.DUDAInstanceItem;
import com.allevia.plantops.common.dataobjects.DUserTicket;
import com.allevia.plantops.common.dataobjects.DWorkCenter;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the com.allevia.plantops.common.services.workcenterhandling package.
 * <p>An ObjectFactory allows you to programatically construct new instances of the Java representation 
 * for XML content. The Java representation of XML content can consist of schema derived interfaces 
 * and classes representing the binding of schema type definitions, element declarations and model 
 * groups.  Factory methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _AddTools_QNAME = new QName("workcenterhandling.services.common.plantops.allevia.com", "addTools");
    private final static QName _AddToolsResponse_QNAME = new QName("workcenterhandling.services.common.plantops.allevia.com", "addToolsResponse");
    /**
     * Requests and responses come in pairs: each request name, such as changePriority, has a
     * partner named with a "Response" suffix. That partner holds the reply, as pauseResponse and
     * removeToolsResponse show.
     */
    private final static QName _ChangePriority_QNAME = new QName("workcenterhandling.services.common.plantops.allevia.com", "changePriority");
    private final static QName _ChangePriorityResponse_QNAME = new QName("workcenterhandling.services.common.plantops.allevia.com", "changePriorityResponse");
    private final static QName _ChangeResourceCondition_QNAME = new QName("workcenterhandling.services.common.plantops.allevia.com", "changeResourceCondition");
    private final static QName _ChangeResourceConditionResponse_QNAME = new QName("workcenterhandling.services.common.plantops.allevia.com", "changeResourceConditionResponse");
    /**
     * The d-prefixed names belong to classes imported from the dataobjects package, but their
     * elements are named in this service namespace.
     */
    private final static QName _DAbstractResource_QNAME = new QName("workcenterhandling.services.common.plantops.allevia.com", "dAbstractResource");
    private final static QName _DAuditInfo_QNAME = new QName("workcenterhandling.services.common.plantops.allevia.com", "dAuditInfo");
    private final static QName _DCategorical_QNAME = new QName("workcenterhandling.services.common.plantops.allevia.com", "dCategorical");
    private final static QName _DConnection_QNAME = new QName("workcenterhandling.services.common.plantops.allevia.com", "dConnection");
    private final static QName _DConnectionDirection_QNAME = new QName("workcenterhandling.services.common.plantops.allevia.com", "dConnectionDirection");
    private final static QName _DCrewTicket_QNAME = new QName("workcenterhandling.services.common.plantops.allevia.com", "dCrewTicket");
    private final static QName _DDataObject_QNAME = new QName("workcenterhandling.services.common.plantops.allevia.com", "dDataObject");
    private final static QName _DError_QNAME = new QName("workcenterhandling.services.common.plantops.allevia.com", "dError");
    private final static QName _DGraphInfo_QNAME = new QName("workcenterhandling.services.common.plantops.allevia.com", "dGraphInfo");
    private final static QName _DKeyed_QNAME = new QName("workcenterhandling.services.common.plantops.allevia.com", "dKeyed");
    private final static QName _DMeasuredValue_QNAME = new QName("workcenterhandling.services.common.plantops.allevia.com", "dMeasuredValue");
    private final static QName _DObjectState_QNAME = new QName("workcenterhandling.services.common.plantops.allevia.com", "dObjectState");
    private final static QName _DParameter_QNAME = new QName("workcenterhandling.services.common.plantops.allevia.com", "dParameter");
    private final static QName _DPort_QNAME = new QName("workcenterhandling.services.common.plantops.allevia.com", "dPort");
    private final static QName _DSpecification_QNAME = new QName("workcenterhandling.services.common.plantops.allevia.com", "dSpecification");
    private final static QName _DTimestamp_QNAME = new QName("workcenterhandling.services.common.plantops.allevia.com", "dTimestamp");
    private final static QName _DTrxInfo_QNAME = new QName("workcenterhandling.services.common.plantops.allevia.com", "dTrxInfo");
    private final static QName _DUserTicket_QNAME = new QName("workcenterhandling.services.common.plantops.allevia.com", "dUserTicket");
    private final static QName _DWorkCenter_QNAME = new QName("workcenterhandling.services.common.plantops.allevia.com", "dWorkCenter");
    /**
     * The local names are dudaInstance and dudaInstanceItem, while the classes are DUDAInstance
     * and DUDAInstanceItem. Matching goes by the XML name, not the class name, so these spellings
     * stay exactly as written.
     */
    private final static QName _DudaInstance_QNAME = new QName("workcenterhandling.services.common.plantops.allevia.com", "dudaInstance");
    private final static QName _DudaInstanceItem_QNAME = new QName("workcenterhandling.services.common.plantops.allevia.com", "dudaInstanceItem");
    private final static QName _Pause_QNAME = new QName("workcenterhandling.services.common.plantops.allevia.com", "pause");
    private final static QName _PauseResponse_QNAME = new QName("workcenterhandling.services.common.plantops.allevia.com", "pauseResponse");
    private final static QName _RemoveTools_QNAME = new QName("workcenterhandling.services.common.plantops.allevia.com", "removeTools");
    private final static QName _RemoveToolsResponse_QNAME = new QName("workcenterhandling.services.common.plantops.allevia.com", "removeToolsResponse");
    private final static QName _Restart_QNAME = new QName("workcenterhandling.services.common.plantops.allevia.com", "restart");
    private final static QName _RestartResponse_QNAME = new QName("workcenterhandling.services.common.plantops.allevia.com", "restartResponse");
    /**
     * Only this local name starts with an uppercase letter. XML names are case-sensitive, so it
     * must stay AlleviaServerException. Its class lives in the exceptions package and is
     * referenced by full name below.
     */
    private final static QName _AlleviaServerException_QNAME = new QName("workcenterhandling.services.common.plantops.allevia.com", "AlleviaServerException");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.allevia.plantops.common.services.workcenterhandling
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link AddTools }
     * 
     */
    public AddTools createAddTools() {
        // The no-argument create methods return empty instances whose fields keep their Java
        // defaults: 0 for primitives and null for references. The one-argument methods of the same
        // name further down wrap an existing instance instead of creating one.
        return new AddTools();
    }

    /**
     * Create an instance of {@link AddToolsResponse }
     * 
     */
    public AddToolsResponse createAddToolsResponse() {
        return new AddToolsResponse();
    }

    /**
     * Create an instance of {@link ChangePriority }
     * 
     */
    public ChangePriority createChangePriority() {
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
        // A Pause request is paired with PauseResponse, whose single optional return element holds
        // a DWorkCenter.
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
     * Create an instance of {@link RemoveTools }
     * 
     */
    public RemoveTools createRemoveTools() {
        // In a new RemoveTools, arg1 is null. getArg1() returns an empty array and getArg1Length()
        // returns 0 until setArg1(long[]) is called.
        return new RemoveTools();
    }

    /**
     * Create an instance of {@link RemoveToolsResponse }
     * 
     */
    public RemoveToolsResponse createRemoveToolsResponse() {
        return new RemoveToolsResponse();
    }

    /**
     * Create an instance of {@link Restart }
     * 
     */
    public Restart createRestart() {
        // In a new Restart, the primitive fields arg0 and arg3 are 0 and are written as 0 if never
        // set. The other fields are null.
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
     * Create an instance of {@link JAXBElement }{@code <}{@link AddTools }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "workcenterhandling.services.common.plantops.allevia.com", name = "addTools")
    public JAXBElement<AddTools> createAddTools(AddTools value) {
        // Each one-argument method wraps value in a JAXBElement named by the matching QName
        // constant. The bound classes shown here, such as PauseResponse, RemoveTools and Restart,
        // carry only @XmlType, so this wrapper is what gives them an element name when marshalled
        // as a root. The null third argument is the scope and marks the declaration as global.
        // value is not checked, and passing null yields an element whose isNil() is true.
        return new JAXBElement<AddTools>(_AddTools_QNAME, AddTools.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AddToolsResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "workcenterhandling.services.common.plantops.allevia.com", name = "addToolsResponse")
    public JAXBElement<AddToolsResponse> createAddToolsResponse(AddToolsResponse value) {
        // Response elements are wrapped the same way. The result is read through getReturn(),
        // which is null when the reply left the return element out.
        return new JAXBElement<AddToolsResponse>(_AddToolsResponse_QNAME, AddToolsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ChangePriority }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "workcenterhandling.services.common.plantops.allevia.com", name = "changePriority")
    public JAXBElement<ChangePriority> createChangePriority(ChangePriority value) {
        // The second argument fixes the declared type of the element. If value is an instance of a
        // subclass, the marshaller adds an xsi:type attribute naming the actual class.
        return new JAXBElement<ChangePriority>(_ChangePriority_QNAME, ChangePriority.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ChangePriorityResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "workcenterhandling.services.common.plantops.allevia.com", name = "changePriorityResponse")
    public JAXBElement<ChangePriorityResponse> createChangePriorityResponse(ChangePriorityResponse value) {
        return new JAXBElement<ChangePriorityResponse>(_ChangePriorityResponse_QNAME, ChangePriorityResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ChangeResourceCondition }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "workcenterhandling.services.common.plantops.allevia.com", name = "changeResourceCondition")
    public JAXBElement<ChangeResourceCondition> createChangeResourceCondition(ChangeResourceCondition value) {
        return new JAXBElement<ChangeResourceCondition>(_ChangeResourceCondition_QNAME, ChangeResourceCondition.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ChangeResourceConditionResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "workcenterhandling.services.common.plantops.allevia.com", name = "changeResourceConditionResponse")
    public JAXBElement<ChangeResourceConditionResponse> createChangeResourceConditionResponse(ChangeResourceConditionResponse value) {
        return new JAXBElement<ChangeResourceConditionResponse>(_ChangeResourceConditionResponse_QNAME, ChangeResourceConditionResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DAbstractResource }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "workcenterhandling.services.common.plantops.allevia.com", name = "dAbstractResource")
    public JAXBElement<DAbstractResource> createDAbstractResource(DAbstractResource value) {
        // The declared type is DAbstractResource. A subclass instance passed as value is written
        // under this same element name, with xsi:type recording its real class.
        return new JAXBElement<DAbstractResource>(_DAbstractResource_QNAME, DAbstractResource.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DAuditInfo }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "workcenterhandling.services.common.plantops.allevia.com", name = "dAuditInfo")
    public JAXBElement<DAuditInfo> createDAuditInfo(DAuditInfo value) {
        return new JAXBElement<DAuditInfo>(_DAuditInfo_QNAME, DAuditInfo.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DCategorical }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "workcenterhandling.services.common.plantops.allevia.com", name = "dCategorical")
    public JAXBElement<DCategorical> createDCategorical(DCategorical value) {
        return new JAXBElement<DCategorical>(_DCategorical_QNAME, DCategorical.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DConnection }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "workcenterhandling.services.common.plantops.allevia.com", name = "dConnection")
    public JAXBElement<DConnection> createDConnection(DConnection value) {
        return new JAXBElement<DConnection>(_DConnection_QNAME, DConnection.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DConnectionDirection }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "workcenterhandling.services.common.plantops.allevia.com", name = "dConnectionDirection")
    public JAXBElement<DConnectionDirection> createDConnectionDirection(DConnectionDirection value) {
        return new JAXBElement<DConnectionDirection>(_DConnectionDirection_QNAME, DConnectionDirection.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DCrewTicket }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "workcenterhandling.services.common.plantops.allevia.com", name = "dCrewTicket")
    public JAXBElement<DCrewTicket> createDCrewTicket(DCrewTicket value) {
        return new JAXBElement<DCrewTicket>(_DCrewTicket_QNAME, DCrewTicket.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DDataObject }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "workcenterhandling.services.common.plantops.allevia.com", name = "dDataObject")
    public JAXBElement<DDataObject> createDDataObject(DDataObject value) {
        return new JAXBElement<DDataObject>(_DDataObject_QNAME, DDataObject.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DError }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "workcenterhandling.services.common.plantops.allevia.com", name = "dError")
    public JAXBElement<DError> createDError(DError value) {
        // The DError wrapper follows the same rule: its element name is dError in this namespace,
        // even though DError comes from the dataobjects package.
        return new JAXBElement<DError>(_DError_QNAME, DError.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DGraphInfo }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "workcenterhandling.services.common.plantops.allevia.com", name = "dGraphInfo")
    public JAXBElement<DGraphInfo> createDGraphInfo(DGraphInfo value) {
        return new JAXBElement<DGraphInfo>(_DGraphInfo_QNAME, DGraphInfo.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DKeyed }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "workcenterhandling.services.common.plantops.allevia.com", name = "dKeyed")
    public JAXBElement<DKeyed> createDKeyed(DKeyed value) {
        return new JAXBElement<DKeyed>(_DKeyed_QNAME, DKeyed.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DMeasuredValue }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "workcenterhandling.services.common.plantops.allevia.com", name = "dMeasuredValue")
    public JAXBElement<DMeasuredValue> createDMeasuredValue(DMeasuredValue value) {
        return new JAXBElement<DMeasuredValue>(_DMeasuredValue_QNAME, DMeasuredValue.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DObjectState }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "workcenterhandling.services.common.plantops.allevia.com", name = "dObjectState")
    public JAXBElement<DObjectState> createDObjectState(DObjectState value) {
        return new JAXBElement<DObjectState>(_DObjectState_QNAME, DObjectState.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DParameter }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "workcenterhandling.services.common.plantops.allevia.com", name = "dParameter")
    public JAXBElement<DParameter> createDParameter(DParameter value) {
        return new JAXBElement<DParameter>(_DParameter_QNAME, DParameter.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DPort }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "workcenterhandling.services.common.plantops.allevia.com", name = "dPort")
    public JAXBElement<DPort> createDPort(DPort value) {
        return new JAXBElement<DPort>(_DPort_QNAME, DPort.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DSpecification }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "workcenterhandling.services.common.plantops.allevia.com", name = "dSpecification")
    public JAXBElement<DSpecification> createDSpecification(DSpecification value) {
        return new JAXBElement<DSpecification>(_DSpecification_QNAME, DSpecification.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DTimestamp }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "workcenterhandling.services.common.plantops.allevia.com", name = "dTimestamp")
    public JAXBElement<DTimestamp> createDTimestamp(DTimestamp value) {
        return new JAXBElement<DTimestamp>(_DTimestamp_QNAME, DTimestamp.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DTrxInfo }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "workcenterhandling.services.common.plantops.allevia.com", name = "dTrxInfo")
    public JAXBElement<DTrxInfo> createDTrxInfo(DTrxInfo value) {
        return new JAXBElement<DTrxInfo>(_DTrxInfo_QNAME, DTrxInfo.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DUserTicket }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "workcenterhandling.services.common.plantops.allevia.com", name = "dUserTicket")
    public JAXBElement<DUserTicket> createDUserTicket(DUserTicket value) {
        return new JAXBElement<DUserTicket>(_DUserTicket_QNAME, DUserTicket.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DWorkCenter }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "workcenterhandling.services.common.plantops.allevia.com", name = "dWorkCenter")
    public JAXBElement<DWorkCenter> createDWorkCenter(DWorkCenter value) {
        // DWorkCenter is also the type of the return element in PauseResponse and
        // RemoveToolsResponse. This global element wraps it only when it is marshalled on its own.
        return new JAXBElement<DWorkCenter>(_DWorkCenter_QNAME, DWorkCenter.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DUDAInstance }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "workcenterhandling.services.common.plantops.allevia.com", name = "dudaInstance")
    public JAXBElement<DUDAInstance> createDudaInstance(DUDAInstance value) {
        // The method name follows the element name dudaInstance, not the class name DUDAInstance,
        // so callers look it up as createDudaInstance.
        return new JAXBElement<DUDAInstance>(_DudaInstance_QNAME, DUDAInstance.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DUDAInstanceItem }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "workcenterhandling.services.common.plantops.allevia.com", name = "dudaInstanceItem")
    public JAXBElement<DUDAInstanceItem> createDudaInstanceItem(DUDAInstanceItem value) {
        return new JAXBElement<DUDAInstanceItem>(_DudaInstanceItem_QNAME, DUDAInstanceItem.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Pause }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "workcenterhandling.services.common.plantops.allevia.com", name = "pause")
    public JAXBElement<Pause> createPause(Pause value) {
        return new JAXBElement<Pause>(_Pause_QNAME, Pause.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PauseResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "workcenterhandling.services.common.plantops.allevia.com", name = "pauseResponse")
    public JAXBElement<PauseResponse> createPauseResponse(PauseResponse value) {
        return new JAXBElement<PauseResponse>(_PauseResponse_QNAME, PauseResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RemoveTools }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "workcenterhandling.services.common.plantops.allevia.com", name = "removeTools")
    public JAXBElement<RemoveTools> createRemoveTools(RemoveTools value) {
        return new JAXBElement<RemoveTools>(_RemoveTools_QNAME, RemoveTools.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RemoveToolsResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "workcenterhandling.services.common.plantops.allevia.com", name = "removeToolsResponse")
    public JAXBElement<RemoveToolsResponse> createRemoveToolsResponse(RemoveToolsResponse value) {
        return new JAXBElement<RemoveToolsResponse>(_RemoveToolsResponse_QNAME, RemoveToolsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Restart }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "workcenterhandling.services.common.plantops.allevia.com", name = "restart")
    public JAXBElement<Restart> createRestart(Restart value) {
        // Restart is paired with restartResponse just above in the constant list. Each has its own
        // wrapper so either one can be marshalled as a root.
        return new JAXBElement<Restart>(_Restart_QNAME, Restart.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RestartResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "workcenterhandling.services.common.plantops.allevia.com", name = "restartResponse")
    public JAXBElement<RestartResponse> createRestartResponse(RestartResponse value) {
        return new JAXBElement<RestartResponse>(_RestartResponse_QNAME, RestartResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link com.allevia.plantops.common.exceptions.AlleviaServerException }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "workcenterhandling.services.common.plantops.allevia.com", name = "AlleviaServerException")
    public JAXBElement<com.allevia.plantops.common.exceptions.AlleviaServerException> createAlleviaServerException(com.allevia.plantops.common.exceptions.AlleviaServerException value) {
        // The class is written fully qualified because it is not imported. The element name keeps
        // its uppercase first letter to match the constant and the declaration above.
        return new JAXBElement<com.allevia.plantops.common.exceptions.AlleviaServerException>(_AlleviaServerException_QNAME, com.allevia.plantops.common.exceptions.AlleviaServerException.class, null, value);
    }

}
