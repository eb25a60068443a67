/*
 * Maps the element names of one XML namespace to Java classes for JAXB, and builds the objects a
 * marshaller or unmarshaller works with. Each of the 134 element names is held once in a QName
 * constant and used once by an @XmlElementDecl method, which wraps a value in a JAXBElement
 * carrying that name. The 94 operation request and response classes of this package also get a
 * no-arg create method that returns a fresh instance. The 39 imported data-object types and the
 * exception type get only the wrapping method. The class has no instance fields, so its methods
 * can be called in any order and each result depends only on its argument.
 */
package com.allevia.plantops.common.services.flowlothandling;

import com.allevia.plantops.common.dataobjects.DAbstractAlternateBomItem;
import com.allevia.plantops.common.dataobjects.DAbstractBom;
import com.allevia.plantops.common.dataobjects.DAbstractBomItem;
import com.allevia.plantops.common.dataobjects.DAbstractConsumptionPlan;
import com.allevia.plantops.common.dataobjects.DAbstractProductionPlan;
import com.allevia.plantops.common.dataobjects.DAlternateBomItem;
import com.allevia.plantops.common.dataobjects.DAuditInfo;
import com.allevia.plantops.common.dataobjects.DBom;
import com.allevia.plantops.common.dataobjects.DBomItem;
import com.allevia.plantops.common.dataobjects.DCategorical;
import com.allevia.plantops.common.dataobjects.DConsumedPart;
import com.allevia.plantops.common.dataobjects.DConsumptionPlan;
import com.allevia.plantops.common.dataobjects.DCrewTicket;
import com.allevia.plantops.common.dataobjects.DDataObject;
import com.allevia.plantops.common.dataobjects.DECODelta;
import com.allevia.plantops.common.dataobjects.DError;
import com.allevia.plantops.common.dataobjects.DFlowLot;
import com.allevia.plantops.common.dataobjects.DFlowLotExtended;
import com.allevia.plantops.common.dataobjects.DFlowLotReturnData;
import com.allevia.plantops.common.dataobjects.DKeyed;
import com.allevia.plantops.common.dataobjects.DLot;
import com.allevia.plantops.common.dataobjects.DLotExtended;
import com.allevia.plantops.common.dataobjects.DOutputLotInfo;
import com.allevia.plantops.common.dataobjects.DParameter;
import com.allevia.plantops.common.dataobjects.DPartialLot;
import com.allevia.plantops.common.dataobjects.DProductionPlan;
import com.allevia.plantops.common.dataobjects.DRuntimeAlternateBomItem;
import com.allevia.plantops.common.dataobjects.DRuntimeBomItem;
import com.allevia.plantops.common.dataobjects.DRuntimeConsumptionPlan;
import com.allevia.plantops.common.dataobjects.DRuntimeProductionPlan;
import com.allevia.plantops.common.dataobjects.DSpecification;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrackable;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DUDAInstance;
import com.allevia.plantops.common.dataobjects.DUDAInstanceItem;
import com.allevia.plantops.common.dataobjects.DUnit;
import com.allevia.plantops.common.dataobjects.DUnitExtended;
import com.allevia.plantops.common.dataobjects.DUserTicket;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {
    private static final QName _AddToQueue_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "addToQueue");
    /**
     * Constants follow plain character order of their local part, where upper-case letters sort
     * before lower-case ones. That is why decoDelta comes after dUserTicket instead of near
     * dAbstractBom. JAXB finds elements through the annotations and the QName each method passes,
     * never through field order, so the order only matters to a reader scanning the list.
     */
    private static final QName _AddToQueueAtResource_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "addToQueueAtResource");
    /**
     * A response element's local part is the request's local part plus the suffix "Response". The
     * two are tied only by that naming. No code here links addToQueueAtResource to
     * addToQueueAtResourceResponse, so renaming one leaves the other as it was, and both sides of
     * a message exchange must be changed together.
     */
    private static final QName _AddToQueueAtResourceResponse_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "addToQueueAtResourceResponse");
    private static final QName _AddToQueueResponse_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "addToQueueResponse");
    private static final QName _AddUnit_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "addUnit");
    private static final QName _AddUnitResponse_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "addUnitResponse");
    /**
     * "ECO" keeps its capitals inside the local part, just as in the class name ApplyECOFromBom.
     * XML names are case-sensitive, so a message whose root is applyEcoFromBom would match neither
     * this constant nor its declaration. An unmarshaller would then report it as an unexpected
     * element rather than map it to ApplyECOFromBom.
     */
    private static final QName _ApplyECOFromBom_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "applyECOFromBom");
    private static final QName _ApplyECOFromBomItem_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "applyECOFromBomItem");
    private static final QName _ApplyECOFromBomItemResponse_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "applyECOFromBomItemResponse");
    private static final QName _ApplyECOFromBomResponse_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "applyECOFromBomResponse");
    private static final QName _ApplyECOFromECODelta_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "applyECOFromECODelta");
    private static final QName _ApplyECOFromECODeltaResponse_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "applyECOFromECODeltaResponse");
    private static final QName _ApplyECOFromPart_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "applyECOFromPart");
    private static final QName _ApplyECOFromPartResponse_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "applyECOFromPartResponse");
    private static final QName _ApplyECOFromTemplateBom_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "applyECOFromTemplateBom");
    private static final QName _ApplyECOFromTemplateBomResponse_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "applyECOFromTemplateBomResponse");
    /**
     * changeBom and changeBomFromPart are unrelated names as far as XML is concerned. A message
     * rooted at one never unmarshals through the other's declaration, even though one name begins
     * with the other. Each is bound to its own class and has its own response element.
     */
    private static final QName _ChangeBom_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "changeBom");
    private static final QName _ChangeBomFromPart_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "changeBomFromPart");
    private static final QName _ChangeBomFromPartResponse_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "changeBomFromPartResponse");
    private static final QName _ChangeBomResponse_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "changeBomResponse");
    private static final QName _ChangeBulkLotQuantity_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "changeBulkLotQuantity");
    private static final QName _ChangeBulkLotQuantityResponse_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "changeBulkLotQuantityResponse");
    private static final QName _ChangeExpirationTime_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "changeExpirationTime");
    private static final QName _ChangeExpirationTimeResponse_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "changeExpirationTimeResponse");
    private static final QName _ChangeOnHandStatus_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "changeOnHandStatus");
    private static final QName _ChangeOnHandStatusResponse_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "changeOnHandStatusResponse");
    private static final QName _ChangeOrderItem_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "changeOrderItem");
    private static final QName _ChangeOrderItemResponse_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "changeOrderItemResponse");
    private static final QName _ChangePart_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "changePart");
    /**
     * changePartOnly falls between changePart and changePartResponse because "O" (0x4F) sorts
     * before "R" (0x52). This is why a request and its response are not always neighbours in the
     * list; addToQueue and addToQueueResponse are split by addToQueueAtResource in the same way.
     */
    private static final QName _ChangePartOnly_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "changePartOnly");
    private static final QName _ChangePartOnlyResponse_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "changePartOnlyResponse");
    private static final QName _ChangePartResponse_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "changePartResponse");
    private static final QName _ChangePriority_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "changePriority");
    private static final QName _ChangePriorityResponse_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "changePriorityResponse");
    private static final QName _ChangeProductionLine_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "changeProductionLine");
    private static final QName _ChangeProductionLineResponse_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "changeProductionLineResponse");
    private static final QName _ChangeRoute_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "changeRoute");
    private static final QName _ChangeRouteResponse_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "changeRouteResponse");
    private static final QName _ChangeRouteWithRouteKey_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "changeRouteWithRouteKey");
    private static final QName _ChangeRouteWithRouteKeyResponse_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "changeRouteWithRouteKeyResponse");
    private static final QName _CheckECOFromBom_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "checkECOFromBom");
    private static final QName _CheckECOFromBomResponse_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "checkECOFromBomResponse");
    private static final QName _CheckECOFromPart_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "checkECOFromPart");
    private static final QName _CheckECOFromPartResponse_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "checkECOFromPartResponse");
    private static final QName _Close_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "close");
    private static final QName _CloseResponse_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "closeResponse");
    private static final QName _CompleteAtRouteStep_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "completeAtRouteStep");
    private static final QName _CompleteAtRouteStepResponse_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "completeAtRouteStepResponse");
    private static final QName _CompleteAtStepAtResource_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "completeAtStepAtResource");
    private static final QName _CompleteAtStepAtResourceResponse_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "completeAtStepAtResourceResponse");
    private static final QName _CompleteAtStepAtWorkCenter_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "completeAtStepAtWorkCenter");
    private static final QName _CompleteAtStepAtWorkCenterResponse_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "completeAtStepAtWorkCenterResponse");
    private static final QName _CompleteRoute_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "completeRoute");
    private static final QName _CompleteRouteResponse_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "completeRouteResponse");
    private static final QName _CreateOutputLots_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "createOutputLots");
    private static final QName _CreateOutputLotsResponse_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "createOutputLotsResponse");
    /**
     * From here through dUserTicket, most local parts are the class name with its first letter
     * lower-cased. They name data objects, not operations. None of them has a Response partner or
     * a no-arg factory in this class, and their classes come from the imported dataobjects package
     * instead of this one.
     */
    private static final QName _DAbstractAlternateBomItem_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "dAbstractAlternateBomItem");
    private static final QName _DAbstractBom_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "dAbstractBom");
    private static final QName _DAbstractBomItem_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "dAbstractBomItem");
    private static final QName _DAbstractConsumptionPlan_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "dAbstractConsumptionPlan");
    private static final QName _DAbstractProductionPlan_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "dAbstractProductionPlan");
    private static final QName _DAlternateBomItem_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "dAlternateBomItem");
    private static final QName _DAuditInfo_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "dAuditInfo");
    private static final QName _DBom_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "dBom");
    private static final QName _DBomItem_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "dBomItem");
    private static final QName _DCategorical_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "dCategorical");
    private static final QName _DConsumedPart_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "dConsumedPart");
    private static final QName _DConsumptionPlan_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "dConsumptionPlan");
    private static final QName _DCrewTicket_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "dCrewTicket");
    private static final QName _DDataObject_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "dDataObject");
    private static final QName _DError_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "dError");
    private static final QName _DFlowLot_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "dFlowLot");
    private static final QName _DFlowLotExtended_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "dFlowLotExtended");
    private static final QName _DFlowLotReturnData_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "dFlowLotReturnData");
    private static final QName _DKeyed_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "dKeyed");
    private static final QName _DLot_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "dLot");
    private static final QName _DLotExtended_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "dLotExtended");
    private static final QName _DOutputLotInfo_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "dOutputLotInfo");
    private static final QName _DParameter_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "dParameter");
    private static final QName _DPartialLot_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "dPartialLot");
    private static final QName _DProductionPlan_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "dProductionPlan");
    private static final QName _DRuntimeAlternateBomItem_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "dRuntimeAlternateBomItem");
    private static final QName _DRuntimeBomItem_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "dRuntimeBomItem");
    private static final QName _DRuntimeConsumptionPlan_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "dRuntimeConsumptionPlan");
    private static final QName _DRuntimeProductionPlan_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "dRuntimeProductionPlan");
    private static final QName _DSpecification_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "dSpecification");
    private static final QName _DTimestamp_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "dTimestamp");
    private static final QName _DTrackable_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "dTrackable");
    private static final QName _DTrxInfo_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "dTrxInfo");
    private static final QName _DUnit_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "dUnit");
    private static final QName _DUnitExtended_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "dUnitExtended");
    private static final QName _DUserTicket_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "dUserTicket");
    /**
     * Here the first-letter rule breaks: the class DECODelta becomes the local part decoDelta, not
     * dECODelta. The binding still works because this constant, the annotation on createDecoDelta
     * and the class agree with one another. A producer that derived the element name from the
     * class name would write an element this registry does not declare.
     */
    private static final QName _DecoDelta_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "decoDelta");
    private static final QName _DecrementQuantityConsumed_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "decrementQuantityConsumed");
    private static final QName _DecrementQuantityConsumedResponse_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "decrementQuantityConsumedResponse");
    /**
     * dudaInstance and dudaInstanceItem likewise lower-case the whole leading capital run of
     * DUDAInstance and DUDAInstanceItem. So DUDAInstance maps to dudaInstance, with only the "I"
     * of Instance left upper-case. Their element names therefore cannot be rebuilt from the class
     * names by lower-casing one letter.
     */
    private static final QName _DudaInstance_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "dudaInstance");
    private static final QName _DudaInstanceItem_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "dudaInstanceItem");
    /**
     * Each constant is built once, when the class is loaded, and is shared by every JAXBElement
     * made for that element. QName is immutable, so sharing one instance never lets one message's
     * element name change another's. Comparisons against a received element's name work through
     * equals on the URI and local part, not through identity.
     */
    private static final QName _Finish_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "finish");
    private static final QName _FinishResponse_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "finishResponse");
    private static final QName _Hold_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "hold");
    private static final QName _HoldResponse_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "holdResponse");
    private static final QName _IncrementQuantityConsumed_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "incrementQuantityConsumed");
    private static final QName _IncrementQuantityConsumedResponse_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "incrementQuantityConsumedResponse");
    private static final QName _MergeLot_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "mergeLot");
    private static final QName _MergeLotResponse_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "mergeLotResponse");
    private static final QName _Quarantine_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "quarantine");
    private static final QName _QuarantineResponse_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "quarantineResponse");
    private static final QName _Release_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "release");
    private static final QName _ReleaseResponse_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "releaseResponse");
    private static final QName _SaveFlowLot_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "saveFlowLot");
    private static final QName _SaveFlowLotResponse_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "saveFlowLotResponse");
    private static final QName _SerializeOneUnit_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "serializeOneUnit");
    private static final QName _SerializeOneUnitResponse_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "serializeOneUnitResponse");
    private static final QName _Ship_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "ship");
    private static final QName _ShipResponse_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "shipResponse");
    private static final QName _SplitLot_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "splitLot");
    private static final QName _SplitLotResponse_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "splitLotResponse");
    private static final QName _StartAtRouteStep_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "startAtRouteStep");
    private static final QName _StartAtRouteStepResponse_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "startAtRouteStepResponse");
    private static final QName _StartAtStepAtResource_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "startAtStepAtResource");
    private static final QName _StartAtStepAtResourceResponse_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "startAtStepAtResourceResponse");
    private static final QName _StartAtStepAtWorkCenter_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "startAtStepAtWorkCenter");
    private static final QName _StartAtStepAtWorkCenterResponse_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "startAtStepAtWorkCenterResponse");
    private static final QName _StartRoute_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "startRoute");
    private static final QName _StartRouteResponse_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "startRouteResponse");
    /**
     * Each undo operation has its own request and response element: undoClose, undoFinish,
     * undoSerializeOneUnit and undoShip. Nothing in this class ties undoClose to close, or checks
     * that one is sent after the other. Each undo name maps only to its own class.
     */
    private static final QName _UndoClose_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "undoClose");
    private static final QName _UndoCloseResponse_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "undoCloseResponse");
    private static final QName _UndoFinish_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "undoFinish");
    private static final QName _UndoFinishResponse_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "undoFinishResponse");
    private static final QName _UndoSerializeOneUnit_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "undoSerializeOneUnit");
    private static final QName _UndoSerializeOneUnitResponse_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "undoSerializeOneUnitResponse");
    private static final QName _UndoShip_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "undoShip");
    private static final QName _UndoShipResponse_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "undoShipResponse");
    /**
     * Unlike the other local names, "AlleviaServerException" keeps its leading capital. A
     * lower-cased name here would not match the element the annotation at the end of this class
     * declares.
     */
    private static final QName _AlleviaServerException_QNAME = new QName("flowlothandling.services.common.plantops.allevia.com", "AlleviaServerException");

    /**
     * Returns a new, empty AddToQueue on every call. Nothing is cached or reused, so two calls
     * give two distinct objects. The factory assigns no field, so the bean holds only what its own
     * class initialises until the caller fills it in before marshalling.
     */
    public AddToQueue createAddToQueue() {
        return new AddToQueue();
    }

    /**
     * Shares its name with the one-argument createAddToQueueAtResource further down, and the empty
     * parameter list selects this form. This form builds the bean, while the other wraps an
     * existing bean as an element. The two are often nested, as in
     * createAddToQueueAtResource(createAddToQueueAtResource()), which gives a wrapped, still empty
     * request.
     */
    public AddToQueueAtResource createAddToQueueAtResource() {
        return new AddToQueueAtResource();
    }

    /**
     * Response classes get factories as well. The context binds them through these return types,
     * and a service building a reply can create the response object the same way a client creates
     * a request.
     */
    public AddToQueueAtResourceResponse createAddToQueueAtResourceResponse() {
        return new AddToQueueAtResourceResponse();
    }

    public AddToQueueResponse createAddToQueueResponse() {
        return new AddToQueueResponse();
    }

    public AddUnit createAddUnit() {
        return new AddUnit();
    }

    public AddUnitResponse createAddUnitResponse() {
        return new AddUnitResponse();
    }

    public ApplyECOFromBom createApplyECOFromBom() {
        return new ApplyECOFromBom();
    }

    public ApplyECOFromBomItem createApplyECOFromBomItem() {
        return new ApplyECOFromBomItem();
    }

    public ApplyECOFromBomItemResponse createApplyECOFromBomItemResponse() {
        return new ApplyECOFromBomItemResponse();
    }

    public ApplyECOFromBomResponse createApplyECOFromBomResponse() {
        return new ApplyECOFromBomResponse();
    }

    public ApplyECOFromECODelta createApplyECOFromECODelta() {
        return new ApplyECOFromECODelta();
    }

    public ApplyECOFromECODeltaResponse createApplyECOFromECODeltaResponse() {
        return new ApplyECOFromECODeltaResponse();
    }

    public ApplyECOFromPart createApplyECOFromPart() {
        return new ApplyECOFromPart();
    }

    public ApplyECOFromPartResponse createApplyECOFromPartResponse() {
        return new ApplyECOFromPartResponse();
    }

    public ApplyECOFromTemplateBom createApplyECOFromTemplateBom() {
        return new ApplyECOFromTemplateBom();
    }

    public ApplyECOFromTemplateBomResponse createApplyECOFromTemplateBomResponse() {
        return new ApplyECOFromTemplateBomResponse();
    }

    /**
     * Each no-arg factory is named "create" plus the simple class name, so the method for a class
     * can be found by name alone. The element-wrapping overloads follow the element's local part
     * instead. That name differs from the class name only for createDecoDelta, createDudaInstance
     * and createDudaInstanceItem.
     */
    public ChangeBom createChangeBom() {
        return new ChangeBom();
    }

    public ChangeBomFromPart createChangeBomFromPart() {
        return new ChangeBomFromPart();
    }

    public ChangeBomFromPartResponse createChangeBomFromPartResponse() {
        return new ChangeBomFromPartResponse();
    }

    public ChangeBomResponse createChangeBomResponse() {
        return new ChangeBomResponse();
    }

    public ChangeBulkLotQuantity createChangeBulkLotQuantity() {
        return new ChangeBulkLotQuantity();
    }

    public ChangeBulkLotQuantityResponse createChangeBulkLotQuantityResponse() {
        return new ChangeBulkLotQuantityResponse();
    }

    public ChangeExpirationTime createChangeExpirationTime() {
        return new ChangeExpirationTime();
    }

    public ChangeExpirationTimeResponse createChangeExpirationTimeResponse() {
        return new ChangeExpirationTimeResponse();
    }

    public ChangeOnHandStatus createChangeOnHandStatus() {
        return new ChangeOnHandStatus();
    }

    public ChangeOnHandStatusResponse createChangeOnHandStatusResponse() {
        return new ChangeOnHandStatusResponse();
    }

    public ChangeOrderItem createChangeOrderItem() {
        return new ChangeOrderItem();
    }

    public ChangeOrderItemResponse createChangeOrderItemResponse() {
        return new ChangeOrderItemResponse();
    }

    public ChangePart createChangePart() {
        return new ChangePart();
    }

    public ChangePartOnly createChangePartOnly() {
        return new ChangePartOnly();
    }

    public ChangePartOnlyResponse createChangePartOnlyResponse() {
        return new ChangePartOnlyResponse();
    }

    public ChangePartResponse createChangePartResponse() {
        return new ChangePartResponse();
    }

    public ChangePriority createChangePriority() {
        return new ChangePriority();
    }

    public ChangePriorityResponse createChangePriorityResponse() {
        return new ChangePriorityResponse();
    }

    public ChangeProductionLine createChangeProductionLine() {
        return new ChangeProductionLine();
    }

    public ChangeProductionLineResponse createChangeProductionLineResponse() {
        return new ChangeProductionLineResponse();
    }

    public ChangeRoute createChangeRoute() {
        return new ChangeRoute();
    }

    public ChangeRouteResponse createChangeRouteResponse() {
        return new ChangeRouteResponse();
    }

    public ChangeRouteWithRouteKey createChangeRouteWithRouteKey() {
        return new ChangeRouteWithRouteKey();
    }

    public ChangeRouteWithRouteKeyResponse createChangeRouteWithRouteKeyResponse() {
        return new ChangeRouteWithRouteKeyResponse();
    }

    public CheckECOFromBom createCheckECOFromBom() {
        return new CheckECOFromBom();
    }

    public CheckECOFromBomResponse createCheckECOFromBomResponse() {
        return new CheckECOFromBomResponse();
    }

    public CheckECOFromPart createCheckECOFromPart() {
        return new CheckECOFromPart();
    }

    public CheckECOFromPartResponse createCheckECOFromPartResponse() {
        return new CheckECOFromPartResponse();
    }

    public Close createClose() {
        return new Close();
    }

    public CloseResponse createCloseResponse() {
        return new CloseResponse();
    }

    public CompleteAtRouteStep createCompleteAtRouteStep() {
        return new CompleteAtRouteStep();
    }

    public CompleteAtRouteStepResponse createCompleteAtRouteStepResponse() {
        return new CompleteAtRouteStepResponse();
    }

    public CompleteAtStepAtResource createCompleteAtStepAtResource() {
        return new CompleteAtStepAtResource();
    }

    public CompleteAtStepAtResourceResponse createCompleteAtStepAtResourceResponse() {
        return new CompleteAtStepAtResourceResponse();
    }

    public CompleteAtStepAtWorkCenter createCompleteAtStepAtWorkCenter() {
        return new CompleteAtStepAtWorkCenter();
    }

    public CompleteAtStepAtWorkCenterResponse createCompleteAtStepAtWorkCenterResponse() {
        return new CompleteAtStepAtWorkCenterResponse();
    }

    public CompleteRoute createCompleteRoute() {
        return new CompleteRoute();
    }

    public CompleteRouteResponse createCompleteRouteResponse() {
        return new CompleteRouteResponse();
    }

    /**
     * The doubled word in createCreateOutputLots comes from the usual "create" prefix placed
     * before a class whose own name already begins with Create. The element-wrapping overload
     * further down has the same doubled name, taking a CreateOutputLots value.
     */
    public CreateOutputLots createCreateOutputLots() {
        return new CreateOutputLots();
    }

    public CreateOutputLotsResponse createCreateOutputLotsResponse() {
        return new CreateOutputLotsResponse();
    }

    /**
     * DecrementQuantityConsumed sits between CreateOutputLots and Finish because the no-arg
     * factories follow class-name order. The data-object types, which would otherwise fall in this
     * range, have no no-arg factory here, so nothing separates these two groups.
     */
    public DecrementQuantityConsumed createDecrementQuantityConsumed() {
        return new DecrementQuantityConsumed();
    }

    public DecrementQuantityConsumedResponse createDecrementQuantityConsumedResponse() {
        return new DecrementQuantityConsumedResponse();
    }

    public Finish createFinish() {
        return new Finish();
    }

    public FinishResponse createFinishResponse() {
        return new FinishResponse();
    }

    public Hold createHold() {
        return new Hold();
    }

    public HoldResponse createHoldResponse() {
        return new HoldResponse();
    }

    /**
     * IncrementQuantityConsumed and DecrementQuantityConsumed are separate request types with
     * separate elements. These factories set no quantity or direction; they only construct empty
     * beans for the caller to fill.
     */
    public IncrementQuantityConsumed createIncrementQuantityConsumed() {
        return new IncrementQuantityConsumed();
    }

    public IncrementQuantityConsumedResponse createIncrementQuantityConsumedResponse() {
        return new IncrementQuantityConsumedResponse();
    }

    public MergeLot createMergeLot() {
        return new MergeLot();
    }

    public MergeLotResponse createMergeLotResponse() {
        return new MergeLotResponse();
    }

    public Quarantine createQuarantine() {
        return new Quarantine();
    }

    public QuarantineResponse createQuarantineResponse() {
        return new QuarantineResponse();
    }

    public Release createRelease() {
        return new Release();
    }

    public ReleaseResponse createReleaseResponse() {
        return new ReleaseResponse();
    }

    public SaveFlowLot createSaveFlowLot() {
        return new SaveFlowLot();
    }

    public SaveFlowLotResponse createSaveFlowLotResponse() {
        return new SaveFlowLotResponse();
    }

    public SerializeOneUnit createSerializeOneUnit() {
        return new SerializeOneUnit();
    }

    public SerializeOneUnitResponse createSerializeOneUnitResponse() {
        return new SerializeOneUnitResponse();
    }

    public Ship createShip() {
        return new Ship();
    }

    public ShipResponse createShipResponse() {
        return new ShipResponse();
    }

    public SplitLot createSplitLot() {
        return new SplitLot();
    }

    public SplitLotResponse createSplitLotResponse() {
        return new SplitLotResponse();
    }

    public StartAtRouteStep createStartAtRouteStep() {
        return new StartAtRouteStep();
    }

    public StartAtRouteStepResponse createStartAtRouteStepResponse() {
        return new StartAtRouteStepResponse();
    }

    public StartAtStepAtResource createStartAtStepAtResource() {
        return new StartAtStepAtResource();
    }

    public StartAtStepAtResourceResponse createStartAtStepAtResourceResponse() {
        return new StartAtStepAtResourceResponse();
    }

    public StartAtStepAtWorkCenter createStartAtStepAtWorkCenter() {
        return new StartAtStepAtWorkCenter();
    }

    public StartAtStepAtWorkCenterResponse createStartAtStepAtWorkCenterResponse() {
        return new StartAtStepAtWorkCenterResponse();
    }

    public StartRoute createStartRoute() {
        return new StartRoute();
    }

    public StartRouteResponse createStartRouteResponse() {
        return new StartRouteResponse();
    }

    /**
     * The undo factories work like every other one. An undo request starts as an empty bean and
     * carries nothing from the request it reverses unless the caller copies that data in.
     */
    public UndoClose createUndoClose() {
        return new UndoClose();
    }

    public UndoCloseResponse createUndoCloseResponse() {
        return new UndoCloseResponse();
    }

    public UndoFinish createUndoFinish() {
        return new UndoFinish();
    }

    public UndoFinishResponse createUndoFinishResponse() {
        return new UndoFinishResponse();
    }

    public UndoSerializeOneUnit createUndoSerializeOneUnit() {
        return new UndoSerializeOneUnit();
    }

    public UndoSerializeOneUnitResponse createUndoSerializeOneUnitResponse() {
        return new UndoSerializeOneUnitResponse();
    }

    public UndoShip createUndoShip() {
        return new UndoShip();
    }

    /**
     * Last no-arg factory. The exception type at the end of the class has none, so a JAXB context
     * learns that class only through the exception element's declaration.
     */
    public UndoShipResponse createUndoShipResponse() {
        return new UndoShipResponse();
    }

    /**
     * Wraps the bean as the global element addToQueue in this namespace. The name comes from the
     * constant and the declared type is AddToQueue.class. The JAXBElement constructor turns the
     * null scope into JAXBElement.GlobalScope.class. For example,
     * createAddToQueue(createAddToQueue()) yields an element whose getName() equals
     * _AddToQueue_QNAME and whose getValue() is the new bean. Marshalling it writes an addToQueue
     * element in this namespace.
     */
    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "addToQueue")
    public JAXBElement<AddToQueue> createAddToQueue(AddToQueue value) {
        // The name argument must be the constant that matches the annotation above. If it named
        // another QName, marshalling would write that other name, while an incoming addToQueue
        // element would still be read through this declaration. A round trip would then change the
        // element name.
        return new JAXBElement<>(_AddToQueue_QNAME, AddToQueue.class, null, value);
    }

    /**
     * A null value is accepted. The resulting JAXBElement reports isNil() as true, and the
     * marshaller writes the element marked xsi:nil instead of giving it content.
     */
    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "addToQueueAtResource")
    public JAXBElement<AddToQueueAtResource> createAddToQueueAtResource(AddToQueueAtResource value) {
        return new JAXBElement<>(_AddToQueueAtResource_QNAME, AddToQueueAtResource.class, null, value);
    }

    /**
     * getDeclaredType() on the result returns AddToQueueAtResourceResponse.class even when the
     * value is null. Code inspecting a nil element can therefore still tell which payload type the
     * element stands for.
     */
    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "addToQueueAtResourceResponse")
    public JAXBElement<AddToQueueAtResourceResponse> createAddToQueueAtResourceResponse(AddToQueueAtResourceResponse value) {
        return new JAXBElement<>(_AddToQueueAtResourceResponse_QNAME, AddToQueueAtResourceResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "addToQueueResponse")
    public JAXBElement<AddToQueueResponse> createAddToQueueResponse(AddToQueueResponse value) {
        return new JAXBElement<>(_AddToQueueResponse_QNAME, AddToQueueResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "addUnit")
    public JAXBElement<AddUnit> createAddUnit(AddUnit value) {
        return new JAXBElement<>(_AddUnit_QNAME, AddUnit.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "addUnitResponse")
    public JAXBElement<AddUnitResponse> createAddUnitResponse(AddUnitResponse value) {
        return new JAXBElement<>(_AddUnitResponse_QNAME, AddUnitResponse.class, null, value);
    }

    /**
     * The JAXBElement keeps a reference to the value passed in rather than a copy. Changing the
     * ApplyECOFromBom bean after wrapping it changes what is later marshalled.
     */
    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "applyECOFromBom")
    public JAXBElement<ApplyECOFromBom> createApplyECOFromBom(ApplyECOFromBom value) {
        return new JAXBElement<>(_ApplyECOFromBom_QNAME, ApplyECOFromBom.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "applyECOFromBomItem")
    public JAXBElement<ApplyECOFromBomItem> createApplyECOFromBomItem(ApplyECOFromBomItem value) {
        return new JAXBElement<>(_ApplyECOFromBomItem_QNAME, ApplyECOFromBomItem.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "applyECOFromBomItemResponse")
    public JAXBElement<ApplyECOFromBomItemResponse> createApplyECOFromBomItemResponse(ApplyECOFromBomItemResponse value) {
        return new JAXBElement<>(_ApplyECOFromBomItemResponse_QNAME, ApplyECOFromBomItemResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "applyECOFromBomResponse")
    public JAXBElement<ApplyECOFromBomResponse> createApplyECOFromBomResponse(ApplyECOFromBomResponse value) {
        return new JAXBElement<>(_ApplyECOFromBomResponse_QNAME, ApplyECOFromBomResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "applyECOFromECODelta")
    public JAXBElement<ApplyECOFromECODelta> createApplyECOFromECODelta(ApplyECOFromECODelta value) {
        return new JAXBElement<>(_ApplyECOFromECODelta_QNAME, ApplyECOFromECODelta.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "applyECOFromECODeltaResponse")
    public JAXBElement<ApplyECOFromECODeltaResponse> createApplyECOFromECODeltaResponse(ApplyECOFromECODeltaResponse value) {
        return new JAXBElement<>(_ApplyECOFromECODeltaResponse_QNAME, ApplyECOFromECODeltaResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "applyECOFromPart")
    public JAXBElement<ApplyECOFromPart> createApplyECOFromPart(ApplyECOFromPart value) {
        return new JAXBElement<>(_ApplyECOFromPart_QNAME, ApplyECOFromPart.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "applyECOFromPartResponse")
    public JAXBElement<ApplyECOFromPartResponse> createApplyECOFromPartResponse(ApplyECOFromPartResponse value) {
        return new JAXBElement<>(_ApplyECOFromPartResponse_QNAME, ApplyECOFromPartResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "applyECOFromTemplateBom")
    public JAXBElement<ApplyECOFromTemplateBom> createApplyECOFromTemplateBom(ApplyECOFromTemplateBom value) {
        return new JAXBElement<>(_ApplyECOFromTemplateBom_QNAME, ApplyECOFromTemplateBom.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "applyECOFromTemplateBomResponse")
    public JAXBElement<ApplyECOFromTemplateBomResponse> createApplyECOFromTemplateBomResponse(ApplyECOFromTemplateBomResponse value) {
        return new JAXBElement<>(_ApplyECOFromTemplateBomResponse_QNAME, ApplyECOFromTemplateBomResponse.class, null, value);
    }

    /**
     * The diamond infers JAXBElement<ChangeBom> from the return type, and the constructor takes
     * the Class<T> and the T value together. A class literal that did not match the value's type
     * would not compile.
     */
    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "changeBom")
    public JAXBElement<ChangeBom> createChangeBom(ChangeBom value) {
        return new JAXBElement<>(_ChangeBom_QNAME, ChangeBom.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "changeBomFromPart")
    public JAXBElement<ChangeBomFromPart> createChangeBomFromPart(ChangeBomFromPart value) {
        return new JAXBElement<>(_ChangeBomFromPart_QNAME, ChangeBomFromPart.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "changeBomFromPartResponse")
    public JAXBElement<ChangeBomFromPartResponse> createChangeBomFromPartResponse(ChangeBomFromPartResponse value) {
        return new JAXBElement<>(_ChangeBomFromPartResponse_QNAME, ChangeBomFromPartResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "changeBomResponse")
    public JAXBElement<ChangeBomResponse> createChangeBomResponse(ChangeBomResponse value) {
        return new JAXBElement<>(_ChangeBomResponse_QNAME, ChangeBomResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "changeBulkLotQuantity")
    public JAXBElement<ChangeBulkLotQuantity> createChangeBulkLotQuantity(ChangeBulkLotQuantity value) {
        return new JAXBElement<>(_ChangeBulkLotQuantity_QNAME, ChangeBulkLotQuantity.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "changeBulkLotQuantityResponse")
    public JAXBElement<ChangeBulkLotQuantityResponse> createChangeBulkLotQuantityResponse(ChangeBulkLotQuantityResponse value) {
        return new JAXBElement<>(_ChangeBulkLotQuantityResponse_QNAME, ChangeBulkLotQuantityResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "changeExpirationTime")
    public JAXBElement<ChangeExpirationTime> createChangeExpirationTime(ChangeExpirationTime value) {
        return new JAXBElement<>(_ChangeExpirationTime_QNAME, ChangeExpirationTime.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "changeExpirationTimeResponse")
    public JAXBElement<ChangeExpirationTimeResponse> createChangeExpirationTimeResponse(ChangeExpirationTimeResponse value) {
        return new JAXBElement<>(_ChangeExpirationTimeResponse_QNAME, ChangeExpirationTimeResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "changeOnHandStatus")
    public JAXBElement<ChangeOnHandStatus> createChangeOnHandStatus(ChangeOnHandStatus value) {
        return new JAXBElement<>(_ChangeOnHandStatus_QNAME, ChangeOnHandStatus.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "changeOnHandStatusResponse")
    public JAXBElement<ChangeOnHandStatusResponse> createChangeOnHandStatusResponse(ChangeOnHandStatusResponse value) {
        return new JAXBElement<>(_ChangeOnHandStatusResponse_QNAME, ChangeOnHandStatusResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "changeOrderItem")
    public JAXBElement<ChangeOrderItem> createChangeOrderItem(ChangeOrderItem value) {
        return new JAXBElement<>(_ChangeOrderItem_QNAME, ChangeOrderItem.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "changeOrderItemResponse")
    public JAXBElement<ChangeOrderItemResponse> createChangeOrderItemResponse(ChangeOrderItemResponse value) {
        return new JAXBElement<>(_ChangeOrderItemResponse_QNAME, ChangeOrderItemResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "changePart")
    public JAXBElement<ChangePart> createChangePart(ChangePart value) {
        return new JAXBElement<>(_ChangePart_QNAME, ChangePart.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "changePartOnly")
    public JAXBElement<ChangePartOnly> createChangePartOnly(ChangePartOnly value) {
        return new JAXBElement<>(_ChangePartOnly_QNAME, ChangePartOnly.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "changePartOnlyResponse")
    public JAXBElement<ChangePartOnlyResponse> createChangePartOnlyResponse(ChangePartOnlyResponse value) {
        return new JAXBElement<>(_ChangePartOnlyResponse_QNAME, ChangePartOnlyResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "changePartResponse")
    public JAXBElement<ChangePartResponse> createChangePartResponse(ChangePartResponse value) {
        return new JAXBElement<>(_ChangePartResponse_QNAME, ChangePartResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "changePriority")
    public JAXBElement<ChangePriority> createChangePriority(ChangePriority value) {
        return new JAXBElement<>(_ChangePriority_QNAME, ChangePriority.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "changePriorityResponse")
    public JAXBElement<ChangePriorityResponse> createChangePriorityResponse(ChangePriorityResponse value) {
        return new JAXBElement<>(_ChangePriorityResponse_QNAME, ChangePriorityResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "changeProductionLine")
    public JAXBElement<ChangeProductionLine> createChangeProductionLine(ChangeProductionLine value) {
        return new JAXBElement<>(_ChangeProductionLine_QNAME, ChangeProductionLine.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "changeProductionLineResponse")
    public JAXBElement<ChangeProductionLineResponse> createChangeProductionLineResponse(ChangeProductionLineResponse value) {
        return new JAXBElement<>(_ChangeProductionLineResponse_QNAME, ChangeProductionLineResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "changeRoute")
    public JAXBElement<ChangeRoute> createChangeRoute(ChangeRoute value) {
        return new JAXBElement<>(_ChangeRoute_QNAME, ChangeRoute.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "changeRouteResponse")
    public JAXBElement<ChangeRouteResponse> createChangeRouteResponse(ChangeRouteResponse value) {
        return new JAXBElement<>(_ChangeRouteResponse_QNAME, ChangeRouteResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "changeRouteWithRouteKey")
    public JAXBElement<ChangeRouteWithRouteKey> createChangeRouteWithRouteKey(ChangeRouteWithRouteKey value) {
        return new JAXBElement<>(_ChangeRouteWithRouteKey_QNAME, ChangeRouteWithRouteKey.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "changeRouteWithRouteKeyResponse")
    public JAXBElement<ChangeRouteWithRouteKeyResponse> createChangeRouteWithRouteKeyResponse(ChangeRouteWithRouteKeyResponse value) {
        return new JAXBElement<>(_ChangeRouteWithRouteKeyResponse_QNAME, ChangeRouteWithRouteKeyResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "checkECOFromBom")
    public JAXBElement<CheckECOFromBom> createCheckECOFromBom(CheckECOFromBom value) {
        return new JAXBElement<>(_CheckECOFromBom_QNAME, CheckECOFromBom.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "checkECOFromBomResponse")
    public JAXBElement<CheckECOFromBomResponse> createCheckECOFromBomResponse(CheckECOFromBomResponse value) {
        return new JAXBElement<>(_CheckECOFromBomResponse_QNAME, CheckECOFromBomResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "checkECOFromPart")
    public JAXBElement<CheckECOFromPart> createCheckECOFromPart(CheckECOFromPart value) {
        return new JAXBElement<>(_CheckECOFromPart_QNAME, CheckECOFromPart.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "checkECOFromPartResponse")
    public JAXBElement<CheckECOFromPartResponse> createCheckECOFromPartResponse(CheckECOFromPartResponse value) {
        return new JAXBElement<>(_CheckECOFromPartResponse_QNAME, CheckECOFromPartResponse.class, null, value);
    }

    /**
     * getScope() on the returned element is JAXBElement.GlobalScope.class, and isGlobalScope() is
     * true. This tells JAXB the element is a top-level declaration of the namespace, not one local
     * to an enclosing class.
     */
    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "close")
    public JAXBElement<Close> createClose(Close value) {
        return new JAXBElement<>(_Close_QNAME, Close.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "closeResponse")
    public JAXBElement<CloseResponse> createCloseResponse(CloseResponse value) {
        return new JAXBElement<>(_CloseResponse_QNAME, CloseResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "completeAtRouteStep")
    public JAXBElement<CompleteAtRouteStep> createCompleteAtRouteStep(CompleteAtRouteStep value) {
        return new JAXBElement<>(_CompleteAtRouteStep_QNAME, CompleteAtRouteStep.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "completeAtRouteStepResponse")
    public JAXBElement<CompleteAtRouteStepResponse> createCompleteAtRouteStepResponse(CompleteAtRouteStepResponse value) {
        return new JAXBElement<>(_CompleteAtRouteStepResponse_QNAME, CompleteAtRouteStepResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "completeAtStepAtResource")
    public JAXBElement<CompleteAtStepAtResource> createCompleteAtStepAtResource(CompleteAtStepAtResource value) {
        return new JAXBElement<>(_CompleteAtStepAtResource_QNAME, CompleteAtStepAtResource.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "completeAtStepAtResourceResponse")
    public JAXBElement<CompleteAtStepAtResourceResponse> createCompleteAtStepAtResourceResponse(CompleteAtStepAtResourceResponse value) {
        return new JAXBElement<>(_CompleteAtStepAtResourceResponse_QNAME, CompleteAtStepAtResourceResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "completeAtStepAtWorkCenter")
    public JAXBElement<CompleteAtStepAtWorkCenter> createCompleteAtStepAtWorkCenter(CompleteAtStepAtWorkCenter value) {
        return new JAXBElement<>(_CompleteAtStepAtWorkCenter_QNAME, CompleteAtStepAtWorkCenter.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "completeAtStepAtWorkCenterResponse")
    public JAXBElement<CompleteAtStepAtWorkCenterResponse> createCompleteAtStepAtWorkCenterResponse(CompleteAtStepAtWorkCenterResponse value) {
        return new JAXBElement<>(_CompleteAtStepAtWorkCenterResponse_QNAME, CompleteAtStepAtWorkCenterResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "completeRoute")
    public JAXBElement<CompleteRoute> createCompleteRoute(CompleteRoute value) {
        return new JAXBElement<>(_CompleteRoute_QNAME, CompleteRoute.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "completeRouteResponse")
    public JAXBElement<CompleteRouteResponse> createCompleteRouteResponse(CompleteRouteResponse value) {
        return new JAXBElement<>(_CompleteRouteResponse_QNAME, CompleteRouteResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "createOutputLots")
    public JAXBElement<CreateOutputLots> createCreateOutputLots(CreateOutputLots value) {
        return new JAXBElement<>(_CreateOutputLots_QNAME, CreateOutputLots.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "createOutputLotsResponse")
    public JAXBElement<CreateOutputLotsResponse> createCreateOutputLotsResponse(CreateOutputLotsResponse value) {
        return new JAXBElement<>(_CreateOutputLotsResponse_QNAME, CreateOutputLotsResponse.class, null, value);
    }

    /**
     * Data-object elements start here. Their classes come from the imported dataobjects package,
     * and this registry gives each one a global element name in this service namespace. Each can
     * then be marshalled or unmarshalled as an element of its own, not only as a field inside an
     * operation message.
     */
    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "dAbstractAlternateBomItem")
    public JAXBElement<DAbstractAlternateBomItem> createDAbstractAlternateBomItem(DAbstractAlternateBomItem value) {
        // The declared type is the class in the signature, even where its name begins with
        // Abstract. If the value is an instance of a subclass known to the context, the marshaller
        // records the runtime class with an xsi:type attribute. The unmarshaller can then rebuild
        // that subclass instead of the declared one.
        return new JAXBElement<>(_DAbstractAlternateBomItem_QNAME, DAbstractAlternateBomItem.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "dAbstractBom")
    public JAXBElement<DAbstractBom> createDAbstractBom(DAbstractBom value) {
        return new JAXBElement<>(_DAbstractBom_QNAME, DAbstractBom.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "dAbstractBomItem")
    public JAXBElement<DAbstractBomItem> createDAbstractBomItem(DAbstractBomItem value) {
        return new JAXBElement<>(_DAbstractBomItem_QNAME, DAbstractBomItem.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "dAbstractConsumptionPlan")
    public JAXBElement<DAbstractConsumptionPlan> createDAbstractConsumptionPlan(DAbstractConsumptionPlan value) {
        return new JAXBElement<>(_DAbstractConsumptionPlan_QNAME, DAbstractConsumptionPlan.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "dAbstractProductionPlan")
    public JAXBElement<DAbstractProductionPlan> createDAbstractProductionPlan(DAbstractProductionPlan value) {
        return new JAXBElement<>(_DAbstractProductionPlan_QNAME, DAbstractProductionPlan.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "dAlternateBomItem")
    public JAXBElement<DAlternateBomItem> createDAlternateBomItem(DAlternateBomItem value) {
        return new JAXBElement<>(_DAlternateBomItem_QNAME, DAlternateBomItem.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "dAuditInfo")
    public JAXBElement<DAuditInfo> createDAuditInfo(DAuditInfo value) {
        return new JAXBElement<>(_DAuditInfo_QNAME, DAuditInfo.class, null, value);
    }

    /**
     * dBom and dAbstractBom each have their own element. The element name written depends on which
     * factory the caller picks, not on the Java type of the value. A value passed here must be a
     * DBom, and the element written is always dBom.
     */
    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "dBom")
    public JAXBElement<DBom> createDBom(DBom value) {
        return new JAXBElement<>(_DBom_QNAME, DBom.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "dBomItem")
    public JAXBElement<DBomItem> createDBomItem(DBomItem value) {
        return new JAXBElement<>(_DBomItem_QNAME, DBomItem.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "dCategorical")
    public JAXBElement<DCategorical> createDCategorical(DCategorical value) {
        return new JAXBElement<>(_DCategorical_QNAME, DCategorical.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "dConsumedPart")
    public JAXBElement<DConsumedPart> createDConsumedPart(DConsumedPart value) {
        return new JAXBElement<>(_DConsumedPart_QNAME, DConsumedPart.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "dConsumptionPlan")
    public JAXBElement<DConsumptionPlan> createDConsumptionPlan(DConsumptionPlan value) {
        return new JAXBElement<>(_DConsumptionPlan_QNAME, DConsumptionPlan.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "dCrewTicket")
    public JAXBElement<DCrewTicket> createDCrewTicket(DCrewTicket value) {
        return new JAXBElement<>(_DCrewTicket_QNAME, DCrewTicket.class, null, value);
    }

    /**
     * Generics limit the argument to DDataObject or a subtype of it. Passing anything else fails
     * at compile time rather than producing an element with a mismatched declared type.
     */
    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "dDataObject")
    public JAXBElement<DDataObject> createDDataObject(DDataObject value) {
        return new JAXBElement<>(_DDataObject_QNAME, DDataObject.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "dError")
    public JAXBElement<DError> createDError(DError value) {
        return new JAXBElement<>(_DError_QNAME, DError.class, null, value);
    }

    /**
     * dFlowLot, dFlowLotExtended and dFlowLotReturnData each have their own element and declared
     * type. If a subtype value were wrapped here, the element would still be named dFlowLot. Only
     * an xsi:type attribute would carry the subtype.
     */
    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "dFlowLot")
    public JAXBElement<DFlowLot> createDFlowLot(DFlowLot value) {
        return new JAXBElement<>(_DFlowLot_QNAME, DFlowLot.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "dFlowLotExtended")
    public JAXBElement<DFlowLotExtended> createDFlowLotExtended(DFlowLotExtended value) {
        return new JAXBElement<>(_DFlowLotExtended_QNAME, DFlowLotExtended.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "dFlowLotReturnData")
    public JAXBElement<DFlowLotReturnData> createDFlowLotReturnData(DFlowLotReturnData value) {
        return new JAXBElement<>(_DFlowLotReturnData_QNAME, DFlowLotReturnData.class, null, value);
    }

    /**
     * getDeclaredType() on the result is DKeyed.class whatever runtime class the value has. Code
     * that dispatches on the declared type sees the element's type, not the value's.
     */
    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "dKeyed")
    public JAXBElement<DKeyed> createDKeyed(DKeyed value) {
        return new JAXBElement<>(_DKeyed_QNAME, DKeyed.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "dLot")
    public JAXBElement<DLot> createDLot(DLot value) {
        return new JAXBElement<>(_DLot_QNAME, DLot.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "dLotExtended")
    public JAXBElement<DLotExtended> createDLotExtended(DLotExtended value) {
        return new JAXBElement<>(_DLotExtended_QNAME, DLotExtended.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "dOutputLotInfo")
    public JAXBElement<DOutputLotInfo> createDOutputLotInfo(DOutputLotInfo value) {
        return new JAXBElement<>(_DOutputLotInfo_QNAME, DOutputLotInfo.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "dParameter")
    public JAXBElement<DParameter> createDParameter(DParameter value) {
        return new JAXBElement<>(_DParameter_QNAME, DParameter.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "dPartialLot")
    public JAXBElement<DPartialLot> createDPartialLot(DPartialLot value) {
        return new JAXBElement<>(_DPartialLot_QNAME, DPartialLot.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "dProductionPlan")
    public JAXBElement<DProductionPlan> createDProductionPlan(DProductionPlan value) {
        return new JAXBElement<>(_DProductionPlan_QNAME, DProductionPlan.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "dRuntimeAlternateBomItem")
    public JAXBElement<DRuntimeAlternateBomItem> createDRuntimeAlternateBomItem(DRuntimeAlternateBomItem value) {
        return new JAXBElement<>(_DRuntimeAlternateBomItem_QNAME, DRuntimeAlternateBomItem.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "dRuntimeBomItem")
    public JAXBElement<DRuntimeBomItem> createDRuntimeBomItem(DRuntimeBomItem value) {
        return new JAXBElement<>(_DRuntimeBomItem_QNAME, DRuntimeBomItem.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "dRuntimeConsumptionPlan")
    public JAXBElement<DRuntimeConsumptionPlan> createDRuntimeConsumptionPlan(DRuntimeConsumptionPlan value) {
        return new JAXBElement<>(_DRuntimeConsumptionPlan_QNAME, DRuntimeConsumptionPlan.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "dRuntimeProductionPlan")
    public JAXBElement<DRuntimeProductionPlan> createDRuntimeProductionPlan(DRuntimeProductionPlan value) {
        return new JAXBElement<>(_DRuntimeProductionPlan_QNAME, DRuntimeProductionPlan.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "dSpecification")
    public JAXBElement<DSpecification> createDSpecification(DSpecification value) {
        return new JAXBElement<>(_DSpecification_QNAME, DSpecification.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "dTimestamp")
    public JAXBElement<DTimestamp> createDTimestamp(DTimestamp value) {
        return new JAXBElement<>(_DTimestamp_QNAME, DTimestamp.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "dTrackable")
    public JAXBElement<DTrackable> createDTrackable(DTrackable value) {
        return new JAXBElement<>(_DTrackable_QNAME, DTrackable.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "dTrxInfo")
    public JAXBElement<DTrxInfo> createDTrxInfo(DTrxInfo value) {
        // The JAXBElement constructor throws IllegalArgumentException when the name or the
        // declared type is null. Here both are a static constant and a class literal, so only the
        // value can ever be null.
        return new JAXBElement<>(_DTrxInfo_QNAME, DTrxInfo.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "dUnit")
    public JAXBElement<DUnit> createDUnit(DUnit value) {
        return new JAXBElement<>(_DUnit_QNAME, DUnit.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "dUnitExtended")
    public JAXBElement<DUnitExtended> createDUnitExtended(DUnitExtended value) {
        return new JAXBElement<>(_DUnitExtended_QNAME, DUnitExtended.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "dUserTicket")
    public JAXBElement<DUserTicket> createDUserTicket(DUserTicket value) {
        return new JAXBElement<>(_DUserTicket_QNAME, DUserTicket.class, null, value);
    }

    /**
     * The element is decoDelta while the class is DECODelta. This method's name follows the
     * element, createDecoDelta, not the class, so a search for createDECODelta finds nothing.
     */
    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "decoDelta")
    public JAXBElement<DECODelta> createDecoDelta(DECODelta value) {
        return new JAXBElement<>(_DecoDelta_QNAME, DECODelta.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "decrementQuantityConsumed")
    public JAXBElement<DecrementQuantityConsumed> createDecrementQuantityConsumed(DecrementQuantityConsumed value) {
        return new JAXBElement<>(_DecrementQuantityConsumed_QNAME, DecrementQuantityConsumed.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "decrementQuantityConsumedResponse")
    public JAXBElement<DecrementQuantityConsumedResponse> createDecrementQuantityConsumedResponse(DecrementQuantityConsumedResponse value) {
        return new JAXBElement<>(_DecrementQuantityConsumedResponse_QNAME, DecrementQuantityConsumedResponse.class, null, value);
    }

    /**
     * Named after the element dudaInstance rather than the class DUDAInstance, as is
     * createDudaInstanceItem just below.
     */
    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "dudaInstance")
    public JAXBElement<DUDAInstance> createDudaInstance(DUDAInstance value) {
        return new JAXBElement<>(_DudaInstance_QNAME, DUDAInstance.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "dudaInstanceItem")
    public JAXBElement<DUDAInstanceItem> createDudaInstanceItem(DUDAInstanceItem value) {
        return new JAXBElement<>(_DudaInstanceItem_QNAME, DUDAInstanceItem.class, null, value);
    }

    /**
     * The element declarations return to operation messages from here. Each one has a no-arg
     * factory earlier in the class with the same name but no parameter.
     */
    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "finish")
    public JAXBElement<Finish> createFinish(Finish value) {
        return new JAXBElement<>(_Finish_QNAME, Finish.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "finishResponse")
    public JAXBElement<FinishResponse> createFinishResponse(FinishResponse value) {
        return new JAXBElement<>(_FinishResponse_QNAME, FinishResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "hold")
    public JAXBElement<Hold> createHold(Hold value) {
        return new JAXBElement<>(_Hold_QNAME, Hold.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "holdResponse")
    public JAXBElement<HoldResponse> createHoldResponse(HoldResponse value) {
        return new JAXBElement<>(_HoldResponse_QNAME, HoldResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "incrementQuantityConsumed")
    public JAXBElement<IncrementQuantityConsumed> createIncrementQuantityConsumed(IncrementQuantityConsumed value) {
        return new JAXBElement<>(_IncrementQuantityConsumed_QNAME, IncrementQuantityConsumed.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "incrementQuantityConsumedResponse")
    public JAXBElement<IncrementQuantityConsumedResponse> createIncrementQuantityConsumedResponse(IncrementQuantityConsumedResponse value) {
        return new JAXBElement<>(_IncrementQuantityConsumedResponse_QNAME, IncrementQuantityConsumedResponse.class, null, value);
    }

    /**
     * The MergeLot bean is wrapped exactly as given. No field is checked here, so empty or
     * inconsistent content passes straight into the element.
     */
    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "mergeLot")
    public JAXBElement<MergeLot> createMergeLot(MergeLot value) {
        return new JAXBElement<>(_MergeLot_QNAME, MergeLot.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "mergeLotResponse")
    public JAXBElement<MergeLotResponse> createMergeLotResponse(MergeLotResponse value) {
        return new JAXBElement<>(_MergeLotResponse_QNAME, MergeLotResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "quarantine")
    public JAXBElement<Quarantine> createQuarantine(Quarantine value) {
        return new JAXBElement<>(_Quarantine_QNAME, Quarantine.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "quarantineResponse")
    public JAXBElement<QuarantineResponse> createQuarantineResponse(QuarantineResponse value) {
        return new JAXBElement<>(_QuarantineResponse_QNAME, QuarantineResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "release")
    public JAXBElement<Release> createRelease(Release value) {
        return new JAXBElement<>(_Release_QNAME, Release.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "releaseResponse")
    public JAXBElement<ReleaseResponse> createReleaseResponse(ReleaseResponse value) {
        return new JAXBElement<>(_ReleaseResponse_QNAME, ReleaseResponse.class, null, value);
    }

    /**
     * When the unmarshaller returns a JAXBElement for a saveFlowLot root, its getName() equals
     * _SaveFlowLot_QNAME and getValue() gives the SaveFlowLot bean. Callers can test the name
     * against the constant to decide which operation arrived.
     */
    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "saveFlowLot")
    public JAXBElement<SaveFlowLot> createSaveFlowLot(SaveFlowLot value) {
        return new JAXBElement<>(_SaveFlowLot_QNAME, SaveFlowLot.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "saveFlowLotResponse")
    public JAXBElement<SaveFlowLotResponse> createSaveFlowLotResponse(SaveFlowLotResponse value) {
        return new JAXBElement<>(_SaveFlowLotResponse_QNAME, SaveFlowLotResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "serializeOneUnit")
    public JAXBElement<SerializeOneUnit> createSerializeOneUnit(SerializeOneUnit value) {
        return new JAXBElement<>(_SerializeOneUnit_QNAME, SerializeOneUnit.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "serializeOneUnitResponse")
    public JAXBElement<SerializeOneUnitResponse> createSerializeOneUnitResponse(SerializeOneUnitResponse value) {
        return new JAXBElement<>(_SerializeOneUnitResponse_QNAME, SerializeOneUnitResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "ship")
    public JAXBElement<Ship> createShip(Ship value) {
        return new JAXBElement<>(_Ship_QNAME, Ship.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "shipResponse")
    public JAXBElement<ShipResponse> createShipResponse(ShipResponse value) {
        return new JAXBElement<>(_ShipResponse_QNAME, ShipResponse.class, null, value);
    }

    /**
     * setValue on the returned element replaces the SplitLot it carries while keeping the splitLot
     * name. setNil(true) instead marks the element nil without dropping the value, because isNil()
     * is true when either the value is null or the nil flag is set.
     */
    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "splitLot")
    public JAXBElement<SplitLot> createSplitLot(SplitLot value) {
        return new JAXBElement<>(_SplitLot_QNAME, SplitLot.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "splitLotResponse")
    public JAXBElement<SplitLotResponse> createSplitLotResponse(SplitLotResponse value) {
        return new JAXBElement<>(_SplitLotResponse_QNAME, SplitLotResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "startAtRouteStep")
    public JAXBElement<StartAtRouteStep> createStartAtRouteStep(StartAtRouteStep value) {
        return new JAXBElement<>(_StartAtRouteStep_QNAME, StartAtRouteStep.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "startAtRouteStepResponse")
    public JAXBElement<StartAtRouteStepResponse> createStartAtRouteStepResponse(StartAtRouteStepResponse value) {
        return new JAXBElement<>(_StartAtRouteStepResponse_QNAME, StartAtRouteStepResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "startAtStepAtResource")
    public JAXBElement<StartAtStepAtResource> createStartAtStepAtResource(StartAtStepAtResource value) {
        return new JAXBElement<>(_StartAtStepAtResource_QNAME, StartAtStepAtResource.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "startAtStepAtResourceResponse")
    public JAXBElement<StartAtStepAtResourceResponse> createStartAtStepAtResourceResponse(StartAtStepAtResourceResponse value) {
        return new JAXBElement<>(_StartAtStepAtResourceResponse_QNAME, StartAtStepAtResourceResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "startAtStepAtWorkCenter")
    public JAXBElement<StartAtStepAtWorkCenter> createStartAtStepAtWorkCenter(StartAtStepAtWorkCenter value) {
        return new JAXBElement<>(_StartAtStepAtWorkCenter_QNAME, StartAtStepAtWorkCenter.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "startAtStepAtWorkCenterResponse")
    public JAXBElement<StartAtStepAtWorkCenterResponse> createStartAtStepAtWorkCenterResponse(StartAtStepAtWorkCenterResponse value) {
        return new JAXBElement<>(_StartAtStepAtWorkCenterResponse_QNAME, StartAtStepAtWorkCenterResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "startRoute")
    public JAXBElement<StartRoute> createStartRoute(StartRoute value) {
        return new JAXBElement<>(_StartRoute_QNAME, StartRoute.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "startRouteResponse")
    public JAXBElement<StartRouteResponse> createStartRouteResponse(StartRouteResponse value) {
        return new JAXBElement<>(_StartRouteResponse_QNAME, StartRouteResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "undoClose")
    public JAXBElement<UndoClose> createUndoClose(UndoClose value) {
        return new JAXBElement<>(_UndoClose_QNAME, UndoClose.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "undoCloseResponse")
    public JAXBElement<UndoCloseResponse> createUndoCloseResponse(UndoCloseResponse value) {
        return new JAXBElement<>(_UndoCloseResponse_QNAME, UndoCloseResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "undoFinish")
    public JAXBElement<UndoFinish> createUndoFinish(UndoFinish value) {
        return new JAXBElement<>(_UndoFinish_QNAME, UndoFinish.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "undoFinishResponse")
    public JAXBElement<UndoFinishResponse> createUndoFinishResponse(UndoFinishResponse value) {
        return new JAXBElement<>(_UndoFinishResponse_QNAME, UndoFinishResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "undoSerializeOneUnit")
    public JAXBElement<UndoSerializeOneUnit> createUndoSerializeOneUnit(UndoSerializeOneUnit value) {
        return new JAXBElement<>(_UndoSerializeOneUnit_QNAME, UndoSerializeOneUnit.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "undoSerializeOneUnitResponse")
    public JAXBElement<UndoSerializeOneUnitResponse> createUndoSerializeOneUnitResponse(UndoSerializeOneUnitResponse value) {
        return new JAXBElement<>(_UndoSerializeOneUnitResponse_QNAME, UndoSerializeOneUnitResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "undoShip")
    public JAXBElement<UndoShip> createUndoShip(UndoShip value) {
        return new JAXBElement<>(_UndoShip_QNAME, UndoShip.class, null, value);
    }

    /**
     * Ends the request and response pairs. Each of the 47 pairs has both a no-arg factory and an
     * element declaration.
     */
    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "undoShipResponse")
    public JAXBElement<UndoShipResponse> createUndoShipResponse(UndoShipResponse value) {
        return new JAXBElement<>(_UndoShipResponse_QNAME, UndoShipResponse.class, null, value);
    }

    /**
     * Binds the exception type as a global element in the same namespace as the messages. It can
     * then be written and read as an element just like them. Unlike the others, this declaration
     * sits outside the alphabetical order of the list.
     */
    @XmlElementDecl(namespace = "flowlothandling.services.common.plantops.allevia.com", name = "AlleviaServerException")
    public JAXBElement<com.allevia.plantops.common.exceptions.AlleviaServerException> createAlleviaServerException(com.allevia.plantops.common.exceptions.AlleviaServerException value) {
        // The type is named in full because it is imported neither from this package nor from
        // dataobjects. It is the only element whose type lives in the exceptions package.
        return new JAXBElement<>(_AlleviaServerException_QNAME, com.allevia.plantops.common.exceptions.AlleviaServerException.class, null, value);
    }
}
