package com.allevia.plantops.common.services.workorderhandling;

import com.allevia.plantops.common.dataobjects.DAuditInfo;
import com.allevia.plantops.common.dataobjects.DCategorical;
import com.allevia.plantops.common.dataobjects.DCrewTicket;
import com.allevia.plantops.common.dataobjects.DDataObject;
import com.allevia.plantops.common.dataobjects.DError;
import com.allevia.plantops.common.dataobjects.DKeyed;
import com.allevia.plantops.common.dataobjects.DParameter;
import com.allevia.plantops.common.dataobjects.DSpecification;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DUDAInstance;
import com.allevia.plantops.common.dataobjects.DUDAInstanceItem;
import com.allevia.plantops.common.dataobjects.DUserTicket;
import com.allevia.plantops.common.dataobjects.DWorkOrder;
import com.allevia.plantops.common.dataobjects.DWorkOrderItem;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the com.allevia.plantops.common.services.workorderhandling package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups.  Factory
 * methods for each of these are provided in this class.
 *
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _AddWorkOrderItem_QNAME = new QName("workorderhandling.services.common.plantops.allevia.com", "addWorkOrderItem");
    private final static QName _AddWorkOrderItemResponse_QNAME = new QName("workorderhandling.services.common.plantops.allevia.com", "addWorkOrderItemResponse");
    private final static QName _ChangePriority_QNAME = new QName("workorderhandling.services.common.plantops.allevia.com", "changePriority");
    private final static QName _ChangePriorityResponse_QNAME = new QName("workorderhandling.services.common.plantops.allevia.com", "changePriorityResponse");
    private final static QName _Close_QNAME = new QName("workorderhandling.services.common.plantops.allevia.com", "close");
    private final static QName _CloseResponse_QNAME = new QName("workorderhandling.services.common.plantops.allevia.com", "closeResponse");
    private final static QName _CompleteAtRouteStep_QNAME = new QName("workorderhandling.services.common.plantops.allevia.com", "completeAtRouteStep");
    private final static QName _CompleteAtRouteStepResponse_QNAME = new QName("workorderhandling.services.common.plantops.allevia.com", "completeAtRouteStepResponse");
    private final static QName _DAuditInfo_QNAME = new QName("workorderhandling.services.common.plantops.allevia.com", "dAuditInfo");
    private final static QName _DCategorical_QNAME = new QName("workorderhandling.services.common.plantops.allevia.com", "dCategorical");
    private final static QName _DCrewTicket_QNAME = new QName("workorderhandling.services.common.plantops.allevia.com", "dCrewTicket");
    private final static QName _DDataObject_QNAME = new QName("workorderhandling.services.common.plantops.allevia.com", "dDataObject");
    private final static QName _DError_QNAME = new QName("workorderhandling.services.common.plantops.allevia.com", "dError");
    private final static QName _DKeyed_QNAME = new QName("workorderhandling.services.common.plantops.allevia.com", "dKeyed");
    private final static QName _DParameter_QNAME = new QName("workorderhandling.services.common.plantops.allevia.com", "dParameter");
    private final static QName _DSpecification_QNAME = new QName("workorderhandling.services.common.plantops.allevia.com", "dSpecification");
    private final static QName _DTimestamp_QNAME = new QName("workorderhandling.services.common.plantops.allevia.com", "dTimestamp");
    private final static QName _DTrxInfo_QNAME = new QName("workorderhandling.services.common.plantops.allevia.com", "dTrxInfo");
    private final static QName _DUserTicket_QNAME = new QName("workorderhandling.services.common.plantops.allevia.com", "dUserTicket");
    private final static QName _DWorkOrder_QNAME = new QName("workorderhandling.services.common.plantops.allevia.com", "dWorkOrder");
    private final static QName _DWorkOrderItem_QNAME = new QName("workorderhandling.services.common.plantops.allevia.com", "dWorkOrderItem");
    private final static QName _DudaInstance_QNAME = new QName("workorderhandling.services.common.plantops.allevia.com", "dudaInstance");
    private final static QName _DudaInstanceItem_QNAME = new QName("workorderhandling.services.common.plantops.allevia.com", "dudaInstanceItem");
    private final static QName _Finish_QNAME = new QName("workorderhandling.services.common.plantops.allevia.com", "finish");
    private final static QName _FinishResponse_QNAME = new QName("workorderhandling.services.common.plantops.allevia.com", "finishResponse");
    private final static QName _Hold_QNAME = new QName("workorderhandling.services.common.plantops.allevia.com", "hold");
    private final static QName _HoldResponse_QNAME = new QName("workorderhandling.services.common.plantops.allevia.com", "holdResponse");
    private final static QName _Open_QNAME = new QName("workorderhandling.services.common.plantops.allevia.com", "open");
    private final static QName _OpenResponse_QNAME = new QName("workorderhandling.services.common.plantops.allevia.com", "openResponse");
    private final static QName _Quarantine_QNAME = new QName("workorderhandling.services.common.plantops.allevia.com", "quarantine");
    private final static QName _QuarantineResponse_QNAME = new QName("workorderhandling.services.common.plantops.allevia.com", "quarantineResponse");
    private final static QName _Release_QNAME = new QName("workorderhandling.services.common.plantops.allevia.com", "release");
    private final static QName _ReleaseResponse_QNAME = new QName("workorderhandling.services.common.plantops.allevia.com", "releaseResponse");
    private final static QName _RemoveWorkOrder_QNAME = new QName("workorderhandling.services.common.plantops.allevia.com", "removeWorkOrder");
    private final static QName _RemoveWorkOrderItem_QNAME = new QName("workorderhandling.services.common.plantops.allevia.com", "removeWorkOrderItem");
    private final static QName _RemoveWorkOrderItemResponse_QNAME = new QName("workorderhandling.services.common.plantops.allevia.com", "removeWorkOrderItemResponse");
    private final static QName _RemoveWorkOrderResponse_QNAME = new QName("workorderhandling.services.common.plantops.allevia.com", "removeWorkOrderResponse");
    private final static QName _SaveWorkOrder_QNAME = new QName("workorderhandling.services.common.plantops.allevia.com", "saveWorkOrder");
    private final static QName _SaveWorkOrderResponse_QNAME = new QName("workorderhandling.services.common.plantops.allevia.com", "saveWorkOrderResponse");
    private final static QName _Ship_QNAME = new QName("workorderhandling.services.common.plantops.allevia.com", "ship");
    private final static QName _ShipResponse_QNAME = new QName("workorderhandling.services.common.plantops.allevia.com", "shipResponse");
    private final static QName _StartAtRouteStep_QNAME = new QName("workorderhandling.services.common.plantops.allevia.com", "startAtRouteStep");
    private final static QName _StartAtRouteStepResponse_QNAME = new QName("workorderhandling.services.common.plantops.allevia.com", "startAtRouteStepResponse");
    private final static QName _SubstituteUnits_QNAME = new QName("workorderhandling.services.common.plantops.allevia.com", "substituteUnits");
    private final static QName _SubstituteUnitsResponse_QNAME = new QName("workorderhandling.services.common.plantops.allevia.com", "substituteUnitsResponse");
    private final static QName _UndoClose_QNAME = new QName("workorderhandling.services.common.plantops.allevia.com", "undoClose");
    private final static QName _UndoCloseResponse_QNAME = new QName("workorderhandling.services.common.plantops.allevia.com", "undoCloseResponse");
    /**
     * This element name keeps an upper-case first letter, unlike the others, so it must stay
     * exactly "AlleviaServerException" to match the fault element that the service declares.
     */
    private final static QName _AlleviaServerException_QNAME = new QName("workorderhandling.services.common.plantops.allevia.com", "AlleviaServerException");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.allevia.plantops.common.services.workorderhandling
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link AddWorkOrderItem }
     * 
     */
    public AddWorkOrderItem createAddWorkOrderItem() {
        // The no-argument create methods let JAXB build an empty instance while unmarshalling, so
        // each bound class needs a visible no-argument constructor for these calls to compile.
        return new AddWorkOrderItem();
    }

    /**
     * Create an instance of {@link AddWorkOrderItemResponse }
     * 
     */
    public AddWorkOrderItemResponse createAddWorkOrderItemResponse() {
        return new AddWorkOrderItemResponse();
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
     * Create an instance of {@link Close }
     * 
     */
    public Close createClose() {
        return new Close();
    }

    /**
     * Create an instance of {@link CloseResponse }
     * 
     */
    public CloseResponse createCloseResponse() {
        return new CloseResponse();
    }

    /**
     * Create an instance of {@link CompleteAtRouteStep }
     * 
     */
    public CompleteAtRouteStep createCompleteAtRouteStep() {
        return new CompleteAtRouteStep();
    }

    /**
     * Create an instance of {@link CompleteAtRouteStepResponse }
     * 
     */
    public CompleteAtRouteStepResponse createCompleteAtRouteStepResponse() {
        return new CompleteAtRouteStepResponse();
    }

    /**
     * Create an instance of {@link Finish }
     * 
     */
    public Finish createFinish() {
        return new Finish();
    }

    /**
     * Create an instance of {@link FinishResponse }
     * 
     */
    public FinishResponse createFinishResponse() {
        return new FinishResponse();
    }

    /**
     * Create an instance of {@link Hold }
     * 
     */
    public Hold createHold() {
        return new Hold();
    }

    /**
     * Create an instance of {@link HoldResponse }
     * 
     */
    public HoldResponse createHoldResponse() {
        return new HoldResponse();
    }

    /**
     * Create an instance of {@link Open }
     * 
     */
    public Open createOpen() {
        return new Open();
    }

    /**
     * Create an instance of {@link OpenResponse }
     * 
     */
    public OpenResponse createOpenResponse() {
        return new OpenResponse();
    }

    /**
     * Create an instance of {@link Quarantine }
     * 
     */
    public Quarantine createQuarantine() {
        return new Quarantine();
    }

    /**
     * Create an instance of {@link QuarantineResponse }
     * 
     */
    public QuarantineResponse createQuarantineResponse() {
        return new QuarantineResponse();
    }

    /**
     * Create an instance of {@link Release }
     * 
     */
    public Release createRelease() {
        return new Release();
    }

    /**
     * Create an instance of {@link ReleaseResponse }
     * 
     */
    public ReleaseResponse createReleaseResponse() {
        return new ReleaseResponse();
    }

    /**
     * Create an instance of {@link RemoveWorkOrder }
     * 
     */
    public RemoveWorkOrder createRemoveWorkOrder() {
        return new RemoveWorkOrder();
    }

    /**
     * Create an instance of {@link RemoveWorkOrderItem }
     * 
     */
    public RemoveWorkOrderItem createRemoveWorkOrderItem() {
        return new RemoveWorkOrderItem();
    }

    /**
     * Create an instance of {@link RemoveWorkOrderItemResponse }
     * 
     */
    public RemoveWorkOrderItemResponse createRemoveWorkOrderItemResponse() {
        return new RemoveWorkOrderItemResponse();
    }

    /**
     * Create an instance of {@link RemoveWorkOrderResponse }
     * 
     */
    public RemoveWorkOrderResponse createRemoveWorkOrderResponse() {
        return new RemoveWorkOrderResponse();
    }

    /**
     * Create an instance of {@link SaveWorkOrder }
     * 
     */
    public SaveWorkOrder createSaveWorkOrder() {
        return new SaveWorkOrder();
    }

    /**
     * Create an instance of {@link SaveWorkOrderResponse }
     * 
     */
    public SaveWorkOrderResponse createSaveWorkOrderResponse() {
        return new SaveWorkOrderResponse();
    }

    /**
     * Create an instance of {@link Ship }
     * 
     */
    public Ship createShip() {
        return new Ship();
    }

    /**
     * Create an instance of {@link ShipResponse }
     * 
     */
    public ShipResponse createShipResponse() {
        return new ShipResponse();
    }

    /**
     * Create an instance of {@link StartAtRouteStep }
     * 
     */
    public StartAtRouteStep createStartAtRouteStep() {
        return new StartAtRouteStep();
    }

    /**
     * Create an instance of {@link StartAtRouteStepResponse }
     * 
     */
    public StartAtRouteStepResponse createStartAtRouteStepResponse() {
        return new StartAtRouteStepResponse();
    }

    /**
     * Create an instance of {@link SubstituteUnits }
     * 
     */
    public SubstituteUnits createSubstituteUnits() {
        return new SubstituteUnits();
    }

    /**
     * Create an instance of {@link SubstituteUnitsResponse }
     * 
     */
    public SubstituteUnitsResponse createSubstituteUnitsResponse() {
        return new SubstituteUnitsResponse();
    }

    /**
     * Create an instance of {@link UndoClose }
     * 
     */
    public UndoClose createUndoClose() {
        return new UndoClose();
    }

    /**
     * Create an instance of {@link UndoCloseResponse }
     * 
     */
    public UndoCloseResponse createUndoCloseResponse() {
        return new UndoCloseResponse();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AddWorkOrderItem }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "workorderhandling.services.common.plantops.allevia.com", name = "addWorkOrderItem")
    public JAXBElement<AddWorkOrderItem> createAddWorkOrderItem(AddWorkOrderItem value) {
        // A JAXBElement is needed because these request and response classes are marshalled as
        // root elements, and the wrapper supplies the element name that the class alone does not
        // carry. The null scope marks a global element declaration, not one local to an enclosing
        // type. The value may be null, and JAXB then emits an element whose content is marked nil.
        return new JAXBElement<>(_AddWorkOrderItem_QNAME, AddWorkOrderItem.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AddWorkOrderItemResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "workorderhandling.services.common.plantops.allevia.com", name = "addWorkOrderItemResponse")
    public JAXBElement<AddWorkOrderItemResponse> createAddWorkOrderItemResponse(AddWorkOrderItemResponse value) {
        return new JAXBElement<>(_AddWorkOrderItemResponse_QNAME, AddWorkOrderItemResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ChangePriority }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "workorderhandling.services.common.plantops.allevia.com", name = "changePriority")
    public JAXBElement<ChangePriority> createChangePriority(ChangePriority value) {
        return new JAXBElement<>(_ChangePriority_QNAME, ChangePriority.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ChangePriorityResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "workorderhandling.services.common.plantops.allevia.com", name = "changePriorityResponse")
    public JAXBElement<ChangePriorityResponse> createChangePriorityResponse(ChangePriorityResponse value) {
        return new JAXBElement<>(_ChangePriorityResponse_QNAME, ChangePriorityResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Close }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "workorderhandling.services.common.plantops.allevia.com", name = "close")
    public JAXBElement<Close> createClose(Close value) {
        return new JAXBElement<>(_Close_QNAME, Close.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CloseResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "workorderhandling.services.common.plantops.allevia.com", name = "closeResponse")
    public JAXBElement<CloseResponse> createCloseResponse(CloseResponse value) {
        return new JAXBElement<>(_CloseResponse_QNAME, CloseResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CompleteAtRouteStep }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "workorderhandling.services.common.plantops.allevia.com", name = "completeAtRouteStep")
    public JAXBElement<CompleteAtRouteStep> createCompleteAtRouteStep(CompleteAtRouteStep value) {
        return new JAXBElement<>(_CompleteAtRouteStep_QNAME, CompleteAtRouteStep.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CompleteAtRouteStepResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "workorderhandling.services.common.plantops.allevia.com", name = "completeAtRouteStepResponse")
    public JAXBElement<CompleteAtRouteStepResponse> createCompleteAtRouteStepResponse(CompleteAtRouteStepResponse value) {
        return new JAXBElement<>(_CompleteAtRouteStepResponse_QNAME, CompleteAtRouteStepResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DAuditInfo }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "workorderhandling.services.common.plantops.allevia.com", name = "dAuditInfo")
    public JAXBElement<DAuditInfo> createDAuditInfo(DAuditInfo value) {
        // The D-prefixed data objects live in another package but are declared again in this
        // namespace, so they can appear as root elements of this service; a second ObjectFactory
        // that declares the same QName for a different class would make the JAXB context
        // ambiguous.
        return new JAXBElement<>(_DAuditInfo_QNAME, DAuditInfo.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DCategorical }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "workorderhandling.services.common.plantops.allevia.com", name = "dCategorical")
    public JAXBElement<DCategorical> createDCategorical(DCategorical value) {
        return new JAXBElement<>(_DCategorical_QNAME, DCategorical.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DCrewTicket }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "workorderhandling.services.common.plantops.allevia.com", name = "dCrewTicket")
    public JAXBElement<DCrewTicket> createDCrewTicket(DCrewTicket value) {
        return new JAXBElement<>(_DCrewTicket_QNAME, DCrewTicket.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DDataObject }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "workorderhandling.services.common.plantops.allevia.com", name = "dDataObject")
    public JAXBElement<DDataObject> createDDataObject(DDataObject value) {
        return new JAXBElement<>(_DDataObject_QNAME, DDataObject.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DError }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "workorderhandling.services.common.plantops.allevia.com", name = "dError")
    public JAXBElement<DError> createDError(DError value) {
        return new JAXBElement<>(_DError_QNAME, DError.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DKeyed }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "workorderhandling.services.common.plantops.allevia.com", name = "dKeyed")
    public JAXBElement<DKeyed> createDKeyed(DKeyed value) {
        return new JAXBElement<>(_DKeyed_QNAME, DKeyed.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DParameter }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "workorderhandling.services.common.plantops.allevia.com", name = "dParameter")
    public JAXBElement<DParameter> createDParameter(DParameter value) {
        return new JAXBElement<>(_DParameter_QNAME, DParameter.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DSpecification }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "workorderhandling.services.common.plantops.allevia.com", name = "dSpecification")
    public JAXBElement<DSpecification> createDSpecification(DSpecification value) {
        return new JAXBElement<>(_DSpecification_QNAME, DSpecification.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DTimestamp }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "workorderhandling.services.common.plantops.allevia.com", name = "dTimestamp")
    public JAXBElement<DTimestamp> createDTimestamp(DTimestamp value) {
        return new JAXBElement<>(_DTimestamp_QNAME, DTimestamp.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DTrxInfo }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "workorderhandling.services.common.plantops.allevia.com", name = "dTrxInfo")
    public JAXBElement<DTrxInfo> createDTrxInfo(DTrxInfo value) {
        return new JAXBElement<>(_DTrxInfo_QNAME, DTrxInfo.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DUserTicket }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "workorderhandling.services.common.plantops.allevia.com", name = "dUserTicket")
    public JAXBElement<DUserTicket> createDUserTicket(DUserTicket value) {
        return new JAXBElement<>(_DUserTicket_QNAME, DUserTicket.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DWorkOrder }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "workorderhandling.services.common.plantops.allevia.com", name = "dWorkOrder")
    public JAXBElement<DWorkOrder> createDWorkOrder(DWorkOrder value) {
        return new JAXBElement<>(_DWorkOrder_QNAME, DWorkOrder.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DWorkOrderItem }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "workorderhandling.services.common.plantops.allevia.com", name = "dWorkOrderItem")
    public JAXBElement<DWorkOrderItem> createDWorkOrderItem(DWorkOrderItem value) {
        return new JAXBElement<>(_DWorkOrderItem_QNAME, DWorkOrderItem.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DUDAInstance }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "workorderhandling.services.common.plantops.allevia.com", name = "dudaInstance")
    public JAXBElement<DUDAInstance> createDudaInstance(DUDAInstance value) {
        // The Java method name createDudaInstance follows the element name "dudaInstance" rather
        // than the class name DUDAInstance. JAXB matches the element to this method through the
        // annotation, so renaming the method is safe, but changing the name in the annotation is
        // not.
        return new JAXBElement<>(_DudaInstance_QNAME, DUDAInstance.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DUDAInstanceItem }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "workorderhandling.services.common.plantops.allevia.com", name = "dudaInstanceItem")
    public JAXBElement<DUDAInstanceItem> createDudaInstanceItem(DUDAInstanceItem value) {
        // Same naming rule as createDudaInstance: the annotation name "dudaInstanceItem" has to
        // match the QName above and the schema, while the Java method name does not take part in
        // matching.
        return new JAXBElement<>(_DudaInstanceItem_QNAME, DUDAInstanceItem.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Finish }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "workorderhandling.services.common.plantops.allevia.com", name = "finish")
    public JAXBElement<Finish> createFinish(Finish value) {
        return new JAXBElement<>(_Finish_QNAME, Finish.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link FinishResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "workorderhandling.services.common.plantops.allevia.com", name = "finishResponse")
    public JAXBElement<FinishResponse> createFinishResponse(FinishResponse value) {
        return new JAXBElement<>(_FinishResponse_QNAME, FinishResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Hold }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "workorderhandling.services.common.plantops.allevia.com", name = "hold")
    public JAXBElement<Hold> createHold(Hold value) {
        return new JAXBElement<>(_Hold_QNAME, Hold.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link HoldResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "workorderhandling.services.common.plantops.allevia.com", name = "holdResponse")
    public JAXBElement<HoldResponse> createHoldResponse(HoldResponse value) {
        return new JAXBElement<>(_HoldResponse_QNAME, HoldResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Open }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "workorderhandling.services.common.plantops.allevia.com", name = "open")
    public JAXBElement<Open> createOpen(Open value) {
        return new JAXBElement<>(_Open_QNAME, Open.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link OpenResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "workorderhandling.services.common.plantops.allevia.com", name = "openResponse")
    public JAXBElement<OpenResponse> createOpenResponse(OpenResponse value) {
        return new JAXBElement<>(_OpenResponse_QNAME, OpenResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Quarantine }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "workorderhandling.services.common.plantops.allevia.com", name = "quarantine")
    public JAXBElement<Quarantine> createQuarantine(Quarantine value) {
        return new JAXBElement<>(_Quarantine_QNAME, Quarantine.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link QuarantineResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "workorderhandling.services.common.plantops.allevia.com", name = "quarantineResponse")
    public JAXBElement<QuarantineResponse> createQuarantineResponse(QuarantineResponse value) {
        return new JAXBElement<>(_QuarantineResponse_QNAME, QuarantineResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Release }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "workorderhandling.services.common.plantops.allevia.com", name = "release")
    public JAXBElement<Release> createRelease(Release value) {
        return new JAXBElement<>(_Release_QNAME, Release.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ReleaseResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "workorderhandling.services.common.plantops.allevia.com", name = "releaseResponse")
    public JAXBElement<ReleaseResponse> createReleaseResponse(ReleaseResponse value) {
        return new JAXBElement<>(_ReleaseResponse_QNAME, ReleaseResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RemoveWorkOrder }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "workorderhandling.services.common.plantops.allevia.com", name = "removeWorkOrder")
    public JAXBElement<RemoveWorkOrder> createRemoveWorkOrder(RemoveWorkOrder value) {
        return new JAXBElement<>(_RemoveWorkOrder_QNAME, RemoveWorkOrder.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RemoveWorkOrderItem }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "workorderhandling.services.common.plantops.allevia.com", name = "removeWorkOrderItem")
    public JAXBElement<RemoveWorkOrderItem> createRemoveWorkOrderItem(RemoveWorkOrderItem value) {
        return new JAXBElement<>(_RemoveWorkOrderItem_QNAME, RemoveWorkOrderItem.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RemoveWorkOrderItemResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "workorderhandling.services.common.plantops.allevia.com", name = "removeWorkOrderItemResponse")
    public JAXBElement<RemoveWorkOrderItemResponse> createRemoveWorkOrderItemResponse(RemoveWorkOrderItemResponse value) {
        return new JAXBElement<>(_RemoveWorkOrderItemResponse_QNAME, RemoveWorkOrderItemResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RemoveWorkOrderResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "workorderhandling.services.common.plantops.allevia.com", name = "removeWorkOrderResponse")
    public JAXBElement<RemoveWorkOrderResponse> createRemoveWorkOrderResponse(RemoveWorkOrderResponse value) {
        return new JAXBElement<>(_RemoveWorkOrderResponse_QNAME, RemoveWorkOrderResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SaveWorkOrder }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "workorderhandling.services.common.plantops.allevia.com", name = "saveWorkOrder")
    public JAXBElement<SaveWorkOrder> createSaveWorkOrder(SaveWorkOrder value) {
        return new JAXBElement<>(_SaveWorkOrder_QNAME, SaveWorkOrder.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SaveWorkOrderResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "workorderhandling.services.common.plantops.allevia.com", name = "saveWorkOrderResponse")
    public JAXBElement<SaveWorkOrderResponse> createSaveWorkOrderResponse(SaveWorkOrderResponse value) {
        return new JAXBElement<>(_SaveWorkOrderResponse_QNAME, SaveWorkOrderResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Ship }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "workorderhandling.services.common.plantops.allevia.com", name = "ship")
    public JAXBElement<Ship> createShip(Ship value) {
        return new JAXBElement<>(_Ship_QNAME, Ship.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ShipResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "workorderhandling.services.common.plantops.allevia.com", name = "shipResponse")
    public JAXBElement<ShipResponse> createShipResponse(ShipResponse value) {
        return new JAXBElement<>(_ShipResponse_QNAME, ShipResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link StartAtRouteStep }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "workorderhandling.services.common.plantops.allevia.com", name = "startAtRouteStep")
    public JAXBElement<StartAtRouteStep> createStartAtRouteStep(StartAtRouteStep value) {
        return new JAXBElement<>(_StartAtRouteStep_QNAME, StartAtRouteStep.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link StartAtRouteStepResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "workorderhandling.services.common.plantops.allevia.com", name = "startAtRouteStepResponse")
    public JAXBElement<StartAtRouteStepResponse> createStartAtRouteStepResponse(StartAtRouteStepResponse value) {
        return new JAXBElement<>(_StartAtRouteStepResponse_QNAME, StartAtRouteStepResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SubstituteUnits }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "workorderhandling.services.common.plantops.allevia.com", name = "substituteUnits")
    public JAXBElement<SubstituteUnits> createSubstituteUnits(SubstituteUnits value) {
        return new JAXBElement<>(_SubstituteUnits_QNAME, SubstituteUnits.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SubstituteUnitsResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "workorderhandling.services.common.plantops.allevia.com", name = "substituteUnitsResponse")
    public JAXBElement<SubstituteUnitsResponse> createSubstituteUnitsResponse(SubstituteUnitsResponse value) {
        return new JAXBElement<>(_SubstituteUnitsResponse_QNAME, SubstituteUnitsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UndoClose }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "workorderhandling.services.common.plantops.allevia.com", name = "undoClose")
    public JAXBElement<UndoClose> createUndoClose(UndoClose value) {
        return new JAXBElement<>(_UndoClose_QNAME, UndoClose.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UndoCloseResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "workorderhandling.services.common.plantops.allevia.com", name = "undoCloseResponse")
    public JAXBElement<UndoCloseResponse> createUndoCloseResponse(UndoCloseResponse value) {
        return new JAXBElement<>(_UndoCloseResponse_QNAME, UndoCloseResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link com.allevia.plantops.common.exceptions.AlleviaServerException }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "workorderhandling.services.common.plantops.allevia.com", name = "AlleviaServerException")
    public JAXBElement<com.allevia.plantops.common.exceptions.AlleviaServerException> createAlleviaServerException(com.allevia.plantops.common.exceptions.AlleviaServerException value) {
        // The exception class is written with its fully qualified name because it is not imported,
        // and its QName is what lets a fault element unmarshal into AlleviaServerException.
        return new JAXBElement<>(_AlleviaServerException_QNAME, com.allevia.plantops.common.exceptions.AlleviaServerException.class, null, value);
    }

}
