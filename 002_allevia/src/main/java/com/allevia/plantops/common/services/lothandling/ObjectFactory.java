/*
 * Maps the XML elements of a lot-handling web service onto Java classes so that JAXB can read and
 * write them. Every operation has a request element and a response element, and data objects from
 * the imported dataobjects package plus one server exception class get elements of their own, all
 * in a single namespace. Each element name is built once as a static QName constant. Request and
 * response classes also get a no-argument method that returns a new, empty instance. A
 * one-argument method with the same name wraps a caller's value in a JAXBElement carrying that
 * QName, so the value can be written as a root element. The class holds no instance state, so its
 * methods can be called in any order.
 */
package com.allevia.plantops.common.services.lothandling;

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
import com.allevia.plantops.common.dataobjects.DKeyed;
import com.allevia.plantops.common.dataobjects.DLot;
import com.allevia.plantops.common.dataobjects.DLotExtended;
import com.allevia.plantops.common.dataobjects.DLotReturnData;
import com.allevia.plantops.common.dataobjects.DOutputLotInfo;
import com.allevia.plantops.common.dataobjects.DParameter;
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
import com.allevia.plantops.common.dataobjects.DWorkOrderItem;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory
{
	private final static QName _AddOneUnit_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "addOneUnit");
	/**
	 * A response name is the request's local name with Response appended. That suffix is the only
	 * difference between the two elements of one operation, as in addOneUnit and
	 * addOneUnitResponse, and each side has its own class.
	 */
	private final static QName _AddOneUnitResponse_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "addOneUnitResponse");
	/**
	 * Although addToQueueAtResource begins with addToQueue, QName matching is exact on the whole
	 * local part, so the two never collide. Each has its own constant, its own classes and its own
	 * pair of factory methods.
	 */
	private final static QName _AddToQueue_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "addToQueue");
	private final static QName _AddToQueueAtResource_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "addToQueueAtResource");
	/**
	 * Constants are ordered by field name, which puts addToQueueAtResourceResponse before
	 * addToQueueResponse. A request and its response are therefore not always next to each other,
	 * so search by full name rather than by position when adding or changing an entry.
	 */
	private final static QName _AddToQueueAtResourceResponse_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "addToQueueAtResourceResponse");
	private final static QName _AddToQueueResponse_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "addToQueueResponse");
	/**
	 * addUnit and addOneUnit are two separate operations with their own request and response
	 * classes. Neither name is derived from the other, so changing one leaves the other untouched.
	 */
	private final static QName _AddUnit_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "addUnit");
	private final static QName _AddUnitResponse_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "addUnitResponse");
	/**
	 * The apply family has five operations, one for each source named after From: Bom, BomItem,
	 * ECODelta, Part and TemplateBom. Each source has its own request class, so the element name
	 * alone decides which class the payload is read into.
	 */
	private final static QName _ApplyECOFromBom_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "applyECOFromBom");
	/**
	 * Alphabetical order places applyECOFromBomItem and its response between applyECOFromBom and
	 * applyECOFromBomResponse. That placement has no effect on behaviour, because JAXB matches
	 * names and ignores field order.
	 */
	private final static QName _ApplyECOFromBomItem_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "applyECOFromBomItem");
	private final static QName _ApplyECOFromBomItemResponse_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "applyECOFromBomItemResponse");
	private final static QName _ApplyECOFromBomResponse_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "applyECOFromBomResponse");
	/**
	 * applyECOFromECODelta is an operation element, while the decoDelta element further down wraps
	 * a DECODelta data object directly. They have different local names and different classes, so
	 * one cannot stand in for the other in a document.
	 */
	private final static QName _ApplyECOFromECODelta_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "applyECOFromECODelta");
	private final static QName _ApplyECOFromECODeltaResponse_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "applyECOFromECODeltaResponse");
	private final static QName _ApplyECOFromPart_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "applyECOFromPart");
	private final static QName _ApplyECOFromPartResponse_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "applyECOFromPartResponse");
	/**
	 * applyECOFromTemplateBom is a separate element from applyECOFromBom; the extra word Template
	 * in the local part is enough for JAXB to choose a different request class.
	 */
	private final static QName _ApplyECOFromTemplateBom_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "applyECOFromTemplateBom");
	private final static QName _ApplyECOFromTemplateBomResponse_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "applyECOFromTemplateBomResponse");
	/**
	 * changeBom and changeBomFromPart follow the same rule as the apply family: the text after the
	 * verb selects a separate request class. Because of sorting, the response constant for
	 * changeBom comes after changeBomFromPartResponse.
	 */
	private final static QName _ChangeBom_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "changeBom");
	private final static QName _ChangeBomFromPart_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "changeBomFromPart");
	private final static QName _ChangeBomFromPartResponse_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "changeBomFromPartResponse");
	private final static QName _ChangeBomResponse_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "changeBomResponse");
	/**
	 * changeBulkLotQuantity is a separate element from changeQuantity further down. Matching is on
	 * the whole local part, so a document using one is never read as the other.
	 */
	private final static QName _ChangeBulkLotQuantity_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "changeBulkLotQuantity");
	private final static QName _ChangeBulkLotQuantityResponse_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "changeBulkLotQuantityResponse");
	/**
	 * changeExpirationTime, changeOnHandStatus, changeOrderItem and changePriority each form a
	 * plain request and response pair; nothing in this class links their values to each other.
	 */
	private final static QName _ChangeExpirationTime_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "changeExpirationTime");
	private final static QName _ChangeExpirationTimeResponse_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "changeExpirationTimeResponse");
	private final static QName _ChangeOnHandStatus_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "changeOnHandStatus");
	private final static QName _ChangeOnHandStatusResponse_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "changeOnHandStatusResponse");
	private final static QName _ChangeOrderItem_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "changeOrderItem");
	private final static QName _ChangeOrderItemResponse_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "changeOrderItemResponse");
	/**
	 * changePart and changePartOnly are distinct elements with distinct classes. The word Only is
	 * part of the local part, and dropping it from a document would select the other operation's
	 * request class.
	 */
	private final static QName _ChangePart_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "changePart");
	private final static QName _ChangePartOnly_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "changePartOnly");
	private final static QName _ChangePartOnlyResponse_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "changePartOnlyResponse");
	private final static QName _ChangePartResponse_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "changePartResponse");
	private final static QName _ChangePriority_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "changePriority");
	private final static QName _ChangePriorityResponse_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "changePriorityResponse");
	/**
	 * changeProductionLine is listed like every other pair: one request constant, then its
	 * response, both in the shared namespace.
	 */
	private final static QName _ChangeProductionLine_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "changeProductionLine");
	private final static QName _ChangeProductionLineResponse_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "changeProductionLineResponse");
	private final static QName _ChangeQuantity_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "changeQuantity");
	private final static QName _ChangeQuantityResponse_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "changeQuantityResponse");
	/**
	 * changeRoute and changeRouteWithRouteKey each have their own request and response. Sorting
	 * puts changeRouteResponse between them, so the two route operations are not adjacent.
	 */
	private final static QName _ChangeRoute_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "changeRoute");
	private final static QName _ChangeRouteResponse_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "changeRouteResponse");
	private final static QName _ChangeRouteWithRouteKey_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "changeRouteWithRouteKey");
	private final static QName _ChangeRouteWithRouteKeyResponse_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "changeRouteWithRouteKeyResponse");
	/**
	 * XML names are case-sensitive, so the upper-case RIP and WIP in these local parts must be
	 * sent exactly as written. A document containing changeToRip would match neither constant.
	 */
	private final static QName _ChangeToRIP_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "changeToRIP");
	private final static QName _ChangeToRIPResponse_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "changeToRIPResponse");
	private final static QName _ChangeToWIP_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "changeToWIP");
	private final static QName _ChangeToWIPResponse_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "changeToWIPResponse");
	/**
	 * The two yield operations differ only in Finished versus Initial. Each has its own request
	 * and response pair, and nothing here ties the two together.
	 */
	private final static QName _ChangeYieldFinishedQuantity_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "changeYieldFinishedQuantity");
	private final static QName _ChangeYieldFinishedQuantityResponse_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "changeYieldFinishedQuantityResponse");
	private final static QName _ChangeYieldInitialQuantity_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "changeYieldInitialQuantity");
	private final static QName _ChangeYieldInitialQuantityResponse_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "changeYieldInitialQuantityResponse");
	/**
	 * The check operations use the same From suffixes as the apply operations, Bom and Part, but
	 * are distinct elements with their own classes. There is no check counterpart here for
	 * BomItem, ECODelta or TemplateBom.
	 */
	private final static QName _CheckECOFromBom_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "checkECOFromBom");
	private final static QName _CheckECOFromBomResponse_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "checkECOFromBomResponse");
	private final static QName _CheckECOFromPart_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "checkECOFromPart");
	private final static QName _CheckECOFromPartResponse_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "checkECOFromPartResponse");
	/**
	 * Short names such as close, open, hold and ship are ordinary local parts. The namespace keeps
	 * them apart from any element with the same local name in another namespace.
	 */
	private final static QName _Close_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "close");
	private final static QName _CloseResponse_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "closeResponse");
	/**
	 * There are four complete operations, completeAtRouteStep, completeAtStepAtResource,
	 * completeAtStepAtWorkCenter and completeRoute, each with its own classes. The start
	 * operations later use the same four suffixes.
	 */
	private final static QName _CompleteAtRouteStep_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "completeAtRouteStep");
	private final static QName _CompleteAtRouteStepResponse_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "completeAtRouteStepResponse");
	private final static QName _CompleteAtStepAtResource_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "completeAtStepAtResource");
	private final static QName _CompleteAtStepAtResourceResponse_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "completeAtStepAtResourceResponse");
	private final static QName _CompleteAtStepAtWorkCenter_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "completeAtStepAtWorkCenter");
	private final static QName _CompleteAtStepAtWorkCenterResponse_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "completeAtStepAtWorkCenterResponse");
	private final static QName _CompleteRoute_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "completeRoute");
	private final static QName _CompleteRouteResponse_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "completeRouteResponse");
	/**
	 * Element names that already begin with create, such as createOutputLots, turn into factory
	 * methods named createCreateOutputLots, because every method here puts create before the class
	 * name. The doubled word follows from that rule.
	 */
	private final static QName _CreateOutputLots_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "createOutputLots");
	private final static QName _CreateOutputLotsResponse_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "createOutputLotsResponse");
	/**
	 * createStandAloneLot and createStandAloneUnserializedLot are separate elements. The longer
	 * name is not a flag on the shorter one, so each has its own request class.
	 */
	private final static QName _CreateStandAloneLot_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "createStandAloneLot");
	private final static QName _CreateStandAloneLotResponse_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "createStandAloneLotResponse");
	private final static QName _CreateStandAloneUnserializedLot_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "createStandAloneUnserializedLot");
	private final static QName _CreateStandAloneUnserializedLotResponse_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "createStandAloneUnserializedLotResponse");
	/**
	 * The names from here down to dWorkOrderItem wrap the imported dataobjects types; each local
	 * part is a lower-case d followed by the rest of the class name. They have no Response
	 * partner, and this class declares no no-argument factory for them, so it only wraps values it
	 * is given and never creates them.
	 */
	private final static QName _DAbstractAlternateBomItem_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "dAbstractAlternateBomItem");
	private final static QName _DAbstractBom_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "dAbstractBom");
	private final static QName _DAbstractBomItem_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "dAbstractBomItem");
	private final static QName _DAbstractConsumptionPlan_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "dAbstractConsumptionPlan");
	private final static QName _DAbstractProductionPlan_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "dAbstractProductionPlan");
	private final static QName _DAlternateBomItem_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "dAlternateBomItem");
	/**
	 * dAuditInfo, dCategorical and dConsumedPart each map one local name to one imported class;
	 * the declared type recorded in the wrapper is always that exact class.
	 */
	private final static QName _DAuditInfo_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "dAuditInfo");
	private final static QName _DBom_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "dBom");
	private final static QName _DBomItem_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "dBomItem");
	private final static QName _DCategorical_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "dCategorical");
	private final static QName _DConsumedPart_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "dConsumedPart");
	private final static QName _DConsumptionPlan_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "dConsumptionPlan");
	/**
	 * dCrewTicket and dUserTicket are two different elements with two different classes, even
	 * though both names end in Ticket.
	 */
	private final static QName _DCrewTicket_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "dCrewTicket");
	/**
	 * dDataObject, dKeyed and dTrackable are elements in their own right. The exact class in each
	 * declaration decides how a value is read when that element name appears.
	 */
	private final static QName _DDataObject_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "dDataObject");
	/**
	 * dError is declared as a data-object element like the others; it is unrelated to the server
	 * exception element declared last, which has its own constant and class.
	 */
	private final static QName _DError_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "dError");
	private final static QName _DKeyed_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "dKeyed");
	/**
	 * dLot and dLotExtended are two element names, and JAXB picks the class from the element name,
	 * not from the content, when reading.
	 */
	private final static QName _DLot_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "dLot");
	private final static QName _DLotExtended_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "dLotExtended");
	/**
	 * dLotReturnData and dOutputLotInfo are separate data-object elements with no response
	 * counterpart.
	 */
	private final static QName _DLotReturnData_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "dLotReturnData");
	private final static QName _DOutputLotInfo_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "dOutputLotInfo");
	private final static QName _DParameter_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "dParameter");
	private final static QName _DProductionPlan_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "dProductionPlan");
	/**
	 * The dRuntime names form a second set beside dAlternateBomItem, dBomItem, dConsumptionPlan
	 * and dProductionPlan. Each runtime name maps to its own DRuntime class, so the two sets are
	 * read into different types.
	 */
	private final static QName _DRuntimeAlternateBomItem_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "dRuntimeAlternateBomItem");
	private final static QName _DRuntimeBomItem_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "dRuntimeBomItem");
	private final static QName _DRuntimeConsumptionPlan_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "dRuntimeConsumptionPlan");
	private final static QName _DRuntimeProductionPlan_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "dRuntimeProductionPlan");
	private final static QName _DSpecification_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "dSpecification");
	/**
	 * dTimestamp and dTrxInfo follow the same d-plus-class-name pattern.
	 */
	private final static QName _DTimestamp_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "dTimestamp");
	private final static QName _DTrackable_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "dTrackable");
	private final static QName _DTrxInfo_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "dTrxInfo");
	/**
	 * dUnit and dUnitExtended, like the lot pair, are distinct names bound to distinct classes.
	 */
	private final static QName _DUnit_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "dUnit");
	private final static QName _DUnitExtended_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "dUnitExtended");
	private final static QName _DUserTicket_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "dUserTicket");
	private final static QName _DWorkOrderItem_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "dWorkOrderItem");
	/**
	 * decoDelta sorts after dWorkOrderItem because upper-case letters come before lower-case ones
	 * in character order. Its local part is decoDelta, not dECODelta, so the usual
	 * d-plus-class-name pattern does not hold here; look up elements by name, not by class.
	 */
	private final static QName _DecoDelta_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "decoDelta");
	/**
	 * decrementQuantityConsumed and incrementQuantityConsumed are mirror operations with separate
	 * classes; nothing here checks that one is used after the other.
	 */
	private final static QName _DecrementQuantityConsumed_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "decrementQuantityConsumed");
	private final static QName _DecrementQuantityConsumedResponse_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "decrementQuantityConsumedResponse");
	/**
	 * destructiveSample and undoDestructiveSample are separate element pairs, and the undo form
	 * has its own request and response classes.
	 */
	private final static QName _DestructiveSample_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "destructiveSample");
	private final static QName _DestructiveSampleResponse_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "destructiveSampleResponse");
	/**
	 * dudaInstance and dudaInstanceItem map to DUDAInstance and DUDAInstanceItem. Local part,
	 * constant name and class name all differ in letter case, which is why the local part must be
	 * copied exactly from the XML rather than derived from the class.
	 */
	private final static QName _DudaInstance_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "dudaInstance");
	private final static QName _DudaInstanceItem_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "dudaInstanceItem");
	/**
	 * finish and undoFinish follow the same pairing as close and undoClose: each action and its
	 * undo are independent elements.
	 */
	private final static QName _Finish_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "finish");
	private final static QName _FinishResponse_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "finishResponse");
	/**
	 * hold, pause, quarantine and release are single-word operations, each with a request and a
	 * Response element.
	 */
	private final static QName _Hold_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "hold");
	private final static QName _HoldResponse_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "holdResponse");
	private final static QName _IncrementQuantityConsumed_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "incrementQuantityConsumed");
	private final static QName _IncrementQuantityConsumedResponse_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "incrementQuantityConsumedResponse");
	/**
	 * mergeLot and mergeUnit, like splitLot and splitUnit later, keep separate classes for lot and
	 * unit even where the verb is shared.
	 */
	private final static QName _MergeLot_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "mergeLot");
	private final static QName _MergeLotResponse_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "mergeLotResponse");
	private final static QName _MergeUnit_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "mergeUnit");
	private final static QName _MergeUnitResponse_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "mergeUnitResponse");
	private final static QName _Open_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "open");
	private final static QName _OpenResponse_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "openResponse");
	private final static QName _Pause_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "pause");
	private final static QName _PauseResponse_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "pauseResponse");
	private final static QName _Quarantine_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "quarantine");
	private final static QName _QuarantineResponse_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "quarantineResponse");
	/**
	 * receiveBulkLot and receiveLot are distinct names, following the bulk pattern already seen in
	 * changeBulkLotQuantity.
	 */
	private final static QName _ReceiveBulkLot_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "receiveBulkLot");
	private final static QName _ReceiveBulkLotResponse_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "receiveBulkLotResponse");
	private final static QName _ReceiveLot_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "receiveLot");
	private final static QName _ReceiveLotResponse_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "receiveLotResponse");
	private final static QName _Release_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "release");
	private final static QName _ReleaseResponse_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "releaseResponse");
	/**
	 * restart is its own element and is not tied to start, startRoute or any start-at variant by
	 * name matching.
	 */
	private final static QName _Restart_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "restart");
	private final static QName _RestartResponse_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "restartResponse");
	/**
	 * saveLot has a single request and response pair.
	 */
	private final static QName _SaveLot_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "saveLot");
	private final static QName _SaveLotResponse_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "saveLotResponse");
	/**
	 * scrap and undoScrap are separate elements; each response is named by appending Response to
	 * its own request name.
	 */
	private final static QName _Scrap_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "scrap");
	private final static QName _ScrapResponse_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "scrapResponse");
	/**
	 * The local name serialize is an operation of this service, not Java object serialization.
	 * Sorting gives serialize, serializeOneUnit, serializeOneUnitResponse, serializeResponse, then
	 * the serializeWithSerialNumbers pair, so serializeResponse is not next to serialize.
	 */
	private final static QName _Serialize_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "serialize");
	private final static QName _SerializeOneUnit_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "serializeOneUnit");
	private final static QName _SerializeOneUnitResponse_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "serializeOneUnitResponse");
	private final static QName _SerializeResponse_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "serializeResponse");
	private final static QName _SerializeWithSerialNumbers_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "serializeWithSerialNumbers");
	private final static QName _SerializeWithSerialNumbersResponse_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "serializeWithSerialNumbersResponse");
	/**
	 * ship and undoShip close the list of action-and-undo pairs that also covers close,
	 * destructiveSample, finish, scrap and serialize.
	 */
	private final static QName _Ship_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "ship");
	private final static QName _ShipResponse_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "shipResponse");
	private final static QName _SplitLot_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "splitLot");
	private final static QName _SplitLotResponse_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "splitLotResponse");
	private final static QName _SplitUnit_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "splitUnit");
	private final static QName _SplitUnitResponse_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "splitUnitResponse");
	/**
	 * The four start operations repeat the suffixes of the complete operations: AtRouteStep,
	 * AtStepAtResource, AtStepAtWorkCenter, and Route.
	 */
	private final static QName _StartAtRouteStep_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "startAtRouteStep");
	private final static QName _StartAtRouteStepResponse_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "startAtRouteStepResponse");
	private final static QName _StartAtStepAtResource_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "startAtStepAtResource");
	private final static QName _StartAtStepAtResourceResponse_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "startAtStepAtResourceResponse");
	private final static QName _StartAtStepAtWorkCenter_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "startAtStepAtWorkCenter");
	private final static QName _StartAtStepAtWorkCenterResponse_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "startAtStepAtWorkCenterResponse");
	private final static QName _StartRoute_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "startRoute");
	private final static QName _StartRouteResponse_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "startRouteResponse");
	/**
	 * Each undo name is a separate element whose local part begins with undo followed by the
	 * capitalised action name.
	 */
	private final static QName _UndoClose_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "undoClose");
	private final static QName _UndoCloseResponse_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "undoCloseResponse");
	private final static QName _UndoDestructiveSample_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "undoDestructiveSample");
	private final static QName _UndoDestructiveSampleResponse_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "undoDestructiveSampleResponse");
	private final static QName _UndoFinish_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "undoFinish");
	private final static QName _UndoFinishResponse_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "undoFinishResponse");
	private final static QName _UndoScrap_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "undoScrap");
	private final static QName _UndoScrapResponse_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "undoScrapResponse");
	/**
	 * Sorting places undoSerializeOneUnit and its response between undoSerialize and
	 * undoSerializeResponse, which matches the order of the serialize family above.
	 */
	private final static QName _UndoSerialize_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "undoSerialize");
	private final static QName _UndoSerializeOneUnit_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "undoSerializeOneUnit");
	private final static QName _UndoSerializeOneUnitResponse_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "undoSerializeOneUnitResponse");
	private final static QName _UndoSerializeResponse_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "undoSerializeResponse");
	private final static QName _UndoShip_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "undoShip");
	private final static QName _UndoShipResponse_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "undoShipResponse");
	/**
	 * This local part begins with an upper-case letter, unlike every other name here, and its
	 * constant sits after the sorted list. Position has no effect, but the exact case must match
	 * the XML.
	 */
	private final static QName _AlleviaServerException_QNAME = new QName("lothandling.services.common.plantops.allevia.com", "AlleviaServerException");

	/**
	 * JAXB may create an instance of a registry class in order to call its factory methods, and it
	 * needs a public no-argument constructor to do so. Nothing is initialized here because all
	 * shared data lives in the static constants.
	 */
	public ObjectFactory()
	{
	}

	/**
	 * Returns a new, empty request object on every call; nothing is cached, so two calls give two
	 * distinct objects. JAXB can call registry methods without arguments to get instances while
	 * unmarshalling. Callers can also fill the object and then pass it to the one-argument
	 * createAddOneUnit to name it as a root element.
	 */
	public AddOneUnit createAddOneUnit()
	{
		return new AddOneUnit();
	}

	/**
	 * Returns a fresh response object; its fields stay at whatever the class's own constructor
	 * sets, and this method adds nothing to them.
	 */
	public AddOneUnitResponse createAddOneUnitResponse()
	{
		return new AddOneUnitResponse();
	}

	/**
	 * This overload and the one-argument createAddToQueue share a name; the compiler picks this
	 * one only for a call with no arguments.
	 */
	public AddToQueue createAddToQueue()
	{
		return new AddToQueue();
	}

	/**
	 * Creates an empty request for addToQueueAtResource. This is a different class from
	 * AddToQueue, so a value made here cannot be passed to the AddToQueue wrapper.
	 */
	public AddToQueueAtResource createAddToQueueAtResource()
	{
		return new AddToQueueAtResource();
	}

	public AddToQueueAtResourceResponse createAddToQueueAtResourceResponse()
	{
		return new AddToQueueAtResourceResponse();
	}

	public AddToQueueResponse createAddToQueueResponse()
	{
		return new AddToQueueResponse();
	}

	/**
	 * Each no-argument factory is a plain new expression, so any default values come only from the
	 * request class's own constructor.
	 */
	public AddUnit createAddUnit()
	{
		return new AddUnit();
	}

	public AddUnitResponse createAddUnitResponse()
	{
		return new AddUnitResponse();
	}

	/**
	 * One apply request factory exists for each of the five sources; this one produces the Bom
	 * variant.
	 */
	public ApplyECOFromBom createApplyECOFromBom()
	{
		return new ApplyECOFromBom();
	}

	public ApplyECOFromBomItem createApplyECOFromBomItem()
	{
		return new ApplyECOFromBomItem();
	}

	public ApplyECOFromBomItemResponse createApplyECOFromBomItemResponse()
	{
		return new ApplyECOFromBomItemResponse();
	}

	public ApplyECOFromBomResponse createApplyECOFromBomResponse()
	{
		return new ApplyECOFromBomResponse();
	}

	/**
	 * Produces the request class for applyECOFromECODelta. It is not the DECODelta data object,
	 * which this class only wraps and never creates.
	 */
	public ApplyECOFromECODelta createApplyECOFromECODelta()
	{
		return new ApplyECOFromECODelta();
	}

	public ApplyECOFromECODeltaResponse createApplyECOFromECODeltaResponse()
	{
		return new ApplyECOFromECODeltaResponse();
	}

	public ApplyECOFromPart createApplyECOFromPart()
	{
		return new ApplyECOFromPart();
	}

	public ApplyECOFromPartResponse createApplyECOFromPartResponse()
	{
		return new ApplyECOFromPartResponse();
	}

	public ApplyECOFromTemplateBom createApplyECOFromTemplateBom()
	{
		return new ApplyECOFromTemplateBom();
	}

	public ApplyECOFromTemplateBomResponse createApplyECOFromTemplateBomResponse()
	{
		return new ApplyECOFromTemplateBomResponse();
	}

	/**
	 * Creates the changeBom request. The changeBomFromPart request comes from
	 * createChangeBomFromPart, and the two are not interchangeable.
	 */
	public ChangeBom createChangeBom()
	{
		return new ChangeBom();
	}

	public ChangeBomFromPart createChangeBomFromPart()
	{
		return new ChangeBomFromPart();
	}

	public ChangeBomFromPartResponse createChangeBomFromPartResponse()
	{
		return new ChangeBomFromPartResponse();
	}

	public ChangeBomResponse createChangeBomResponse()
	{
		return new ChangeBomResponse();
	}

	/**
	 * The bulk-quantity request is created separately from the ChangeQuantity request returned by
	 * createChangeQuantity further down.
	 */
	public ChangeBulkLotQuantity createChangeBulkLotQuantity()
	{
		return new ChangeBulkLotQuantity();
	}

	public ChangeBulkLotQuantityResponse createChangeBulkLotQuantityResponse()
	{
		return new ChangeBulkLotQuantityResponse();
	}

	/**
	 * Factories for the remaining change operations follow the same pattern: one new request or
	 * response object per call, with no shared state between calls.
	 */
	public ChangeExpirationTime createChangeExpirationTime()
	{
		return new ChangeExpirationTime();
	}

	public ChangeExpirationTimeResponse createChangeExpirationTimeResponse()
	{
		return new ChangeExpirationTimeResponse();
	}

	public ChangeOnHandStatus createChangeOnHandStatus()
	{
		return new ChangeOnHandStatus();
	}

	public ChangeOnHandStatusResponse createChangeOnHandStatusResponse()
	{
		return new ChangeOnHandStatusResponse();
	}

	public ChangeOrderItem createChangeOrderItem()
	{
		return new ChangeOrderItem();
	}

	public ChangeOrderItemResponse createChangeOrderItemResponse()
	{
		return new ChangeOrderItemResponse();
	}

	/**
	 * createChangePart and createChangePartOnly return different classes, so picking the wrong
	 * factory shows up as a compile-time type mismatch when the value is wrapped.
	 */
	public ChangePart createChangePart()
	{
		return new ChangePart();
	}

	public ChangePartOnly createChangePartOnly()
	{
		return new ChangePartOnly();
	}

	public ChangePartOnlyResponse createChangePartOnlyResponse()
	{
		return new ChangePartOnlyResponse();
	}

	public ChangePartResponse createChangePartResponse()
	{
		return new ChangePartResponse();
	}

	public ChangePriority createChangePriority()
	{
		return new ChangePriority();
	}

	public ChangePriorityResponse createChangePriorityResponse()
	{
		return new ChangePriorityResponse();
	}

	public ChangeProductionLine createChangeProductionLine()
	{
		return new ChangeProductionLine();
	}

	public ChangeProductionLineResponse createChangeProductionLineResponse()
	{
		return new ChangeProductionLineResponse();
	}

	/**
	 * Creates the ChangeQuantity request. Its wrapper names it changeQuantity, never
	 * changeBulkLotQuantity.
	 */
	public ChangeQuantity createChangeQuantity()
	{
		return new ChangeQuantity();
	}

	public ChangeQuantityResponse createChangeQuantityResponse()
	{
		return new ChangeQuantityResponse();
	}

	/**
	 * The changeRoute request is created here; the variant that carries a route key comes from
	 * createChangeRouteWithRouteKey.
	 */
	public ChangeRoute createChangeRoute()
	{
		return new ChangeRoute();
	}

	public ChangeRouteResponse createChangeRouteResponse()
	{
		return new ChangeRouteResponse();
	}

	public ChangeRouteWithRouteKey createChangeRouteWithRouteKey()
	{
		return new ChangeRouteWithRouteKey();
	}

	public ChangeRouteWithRouteKeyResponse createChangeRouteWithRouteKeyResponse()
	{
		return new ChangeRouteWithRouteKeyResponse();
	}

	/**
	 * Each factory for the RIP and WIP operations returns its own class; case in the class name
	 * mirrors the case in the element name.
	 */
	public ChangeToRIP createChangeToRIP()
	{
		return new ChangeToRIP();
	}

	public ChangeToRIPResponse createChangeToRIPResponse()
	{
		return new ChangeToRIPResponse();
	}

	public ChangeToWIP createChangeToWIP()
	{
		return new ChangeToWIP();
	}

	public ChangeToWIPResponse createChangeToWIPResponse()
	{
		return new ChangeToWIPResponse();
	}

	public ChangeYieldFinishedQuantity createChangeYieldFinishedQuantity()
	{
		return new ChangeYieldFinishedQuantity();
	}

	public ChangeYieldFinishedQuantityResponse createChangeYieldFinishedQuantityResponse()
	{
		return new ChangeYieldFinishedQuantityResponse();
	}

	/**
	 * The yield factories return separate Initial and Finished classes, matching the two separate
	 * elements.
	 */
	public ChangeYieldInitialQuantity createChangeYieldInitialQuantity()
	{
		return new ChangeYieldInitialQuantity();
	}

	public ChangeYieldInitialQuantityResponse createChangeYieldInitialQuantityResponse()
	{
		return new ChangeYieldInitialQuantityResponse();
	}

	/**
	 * The check factories produce request classes that are separate from the apply ones, even
	 * where they share the FromBom or FromPart suffix.
	 */
	public CheckECOFromBom createCheckECOFromBom()
	{
		return new CheckECOFromBom();
	}

	public CheckECOFromBomResponse createCheckECOFromBomResponse()
	{
		return new CheckECOFromBomResponse();
	}

	public CheckECOFromPart createCheckECOFromPart()
	{
		return new CheckECOFromPart();
	}

	public CheckECOFromPartResponse createCheckECOFromPartResponse()
	{
		return new CheckECOFromPartResponse();
	}

	/**
	 * Creates an empty Close request; its wrapper uses the local name close.
	 */
	public Close createClose()
	{
		return new Close();
	}

	public CloseResponse createCloseResponse()
	{
		return new CloseResponse();
	}

	/**
	 * Four complete-request factories follow, one for each complete element; each returns only its
	 * own class.
	 */
	public CompleteAtRouteStep createCompleteAtRouteStep()
	{
		return new CompleteAtRouteStep();
	}

	public CompleteAtRouteStepResponse createCompleteAtRouteStepResponse()
	{
		return new CompleteAtRouteStepResponse();
	}

	public CompleteAtStepAtResource createCompleteAtStepAtResource()
	{
		return new CompleteAtStepAtResource();
	}

	public CompleteAtStepAtResourceResponse createCompleteAtStepAtResourceResponse()
	{
		return new CompleteAtStepAtResourceResponse();
	}

	public CompleteAtStepAtWorkCenter createCompleteAtStepAtWorkCenter()
	{
		return new CompleteAtStepAtWorkCenter();
	}

	public CompleteAtStepAtWorkCenterResponse createCompleteAtStepAtWorkCenterResponse()
	{
		return new CompleteAtStepAtWorkCenterResponse();
	}

	public CompleteRoute createCompleteRoute()
	{
		return new CompleteRoute();
	}

	public CompleteRouteResponse createCompleteRouteResponse()
	{
		return new CompleteRouteResponse();
	}

	/**
	 * The method name createCreateOutputLots results from putting create before the class name
	 * CreateOutputLots; its wrapper uses the local name createOutputLots.
	 */
	public CreateOutputLots createCreateOutputLots()
	{
		return new CreateOutputLots();
	}

	public CreateOutputLotsResponse createCreateOutputLotsResponse()
	{
		return new CreateOutputLotsResponse();
	}

	public CreateStandAloneLot createCreateStandAloneLot()
	{
		return new CreateStandAloneLot();
	}

	public CreateStandAloneLotResponse createCreateStandAloneLotResponse()
	{
		return new CreateStandAloneLotResponse();
	}

	/**
	 * Produces the unserialized stand-alone request, a different class from the one
	 * createCreateStandAloneLot returns.
	 */
	public CreateStandAloneUnserializedLot createCreateStandAloneUnserializedLot()
	{
		return new CreateStandAloneUnserializedLot();
	}

	public CreateStandAloneUnserializedLotResponse createCreateStandAloneUnserializedLotResponse()
	{
		return new CreateStandAloneUnserializedLotResponse();
	}

	/**
	 * There are factories for both decrement and increment requests; neither method inspects or
	 * changes the other's objects.
	 */
	public DecrementQuantityConsumed createDecrementQuantityConsumed()
	{
		return new DecrementQuantityConsumed();
	}

	public DecrementQuantityConsumedResponse createDecrementQuantityConsumedResponse()
	{
		return new DecrementQuantityConsumedResponse();
	}

	/**
	 * DestructiveSample and UndoDestructiveSample come from separate factories and are wrapped
	 * under separate names.
	 */
	public DestructiveSample createDestructiveSample()
	{
		return new DestructiveSample();
	}

	public DestructiveSampleResponse createDestructiveSampleResponse()
	{
		return new DestructiveSampleResponse();
	}

	/**
	 * The finish request class is distinct from the undoFinish one created further down.
	 */
	public Finish createFinish()
	{
		return new Finish();
	}

	public FinishResponse createFinishResponse()
	{
		return new FinishResponse();
	}

	public Hold createHold()
	{
		return new Hold();
	}

	public HoldResponse createHoldResponse()
	{
		return new HoldResponse();
	}

	/**
	 * Creates an empty increment request; any quantity it carries must be set by the caller before
	 * wrapping.
	 */
	public IncrementQuantityConsumed createIncrementQuantityConsumed()
	{
		return new IncrementQuantityConsumed();
	}

	public IncrementQuantityConsumedResponse createIncrementQuantityConsumedResponse()
	{
		return new IncrementQuantityConsumedResponse();
	}

	/**
	 * Lot and unit merges use separate classes, so this factory and createMergeUnit are not
	 * interchangeable.
	 */
	public MergeLot createMergeLot()
	{
		return new MergeLot();
	}

	public MergeLotResponse createMergeLotResponse()
	{
		return new MergeLotResponse();
	}

	public MergeUnit createMergeUnit()
	{
		return new MergeUnit();
	}

	public MergeUnitResponse createMergeUnitResponse()
	{
		return new MergeUnitResponse();
	}

	/**
	 * The open request is created here; its matching wrapper uses the lower-case local name open.
	 */
	public Open createOpen()
	{
		return new Open();
	}

	public OpenResponse createOpenResponse()
	{
		return new OpenResponse();
	}

	public Pause createPause()
	{
		return new Pause();
	}

	public PauseResponse createPauseResponse()
	{
		return new PauseResponse();
	}

	public Quarantine createQuarantine()
	{
		return new Quarantine();
	}

	public QuarantineResponse createQuarantineResponse()
	{
		return new QuarantineResponse();
	}

	/**
	 * receiveBulkLot and receiveLot requests are separate classes with separate factories.
	 */
	public ReceiveBulkLot createReceiveBulkLot()
	{
		return new ReceiveBulkLot();
	}

	public ReceiveBulkLotResponse createReceiveBulkLotResponse()
	{
		return new ReceiveBulkLotResponse();
	}

	public ReceiveLot createReceiveLot()
	{
		return new ReceiveLot();
	}

	public ReceiveLotResponse createReceiveLotResponse()
	{
		return new ReceiveLotResponse();
	}

	public Release createRelease()
	{
		return new Release();
	}

	public ReleaseResponse createReleaseResponse()
	{
		return new ReleaseResponse();
	}

	public Restart createRestart()
	{
		return new Restart();
	}

	public RestartResponse createRestartResponse()
	{
		return new RestartResponse();
	}

	/**
	 * Creates the saveLot request; the wrapper below names it saveLot so it can be written as a
	 * root element.
	 */
	public SaveLot createSaveLot()
	{
		return new SaveLot();
	}

	public SaveLotResponse createSaveLotResponse()
	{
		return new SaveLotResponse();
	}

	/**
	 * Scrap requests come from this method, and their undo counterparts from createUndoScrap.
	 */
	public Scrap createScrap()
	{
		return new Scrap();
	}

	public ScrapResponse createScrapResponse()
	{
		return new ScrapResponse();
	}

	/**
	 * This Serialize class is an operation request of this service and has no link to java.io
	 * serialization.
	 */
	public Serialize createSerialize()
	{
		return new Serialize();
	}

	/**
	 * createSerializeOneUnit returns a class of its own, not a Serialize with a count of one.
	 */
	public SerializeOneUnit createSerializeOneUnit()
	{
		return new SerializeOneUnit();
	}

	public SerializeOneUnitResponse createSerializeOneUnitResponse()
	{
		return new SerializeOneUnitResponse();
	}

	public SerializeResponse createSerializeResponse()
	{
		return new SerializeResponse();
	}

	/**
	 * Creates the request for the serializeWithSerialNumbers variant, which is a different element
	 * and class from plain serialize.
	 */
	public SerializeWithSerialNumbers createSerializeWithSerialNumbers()
	{
		return new SerializeWithSerialNumbers();
	}

	public SerializeWithSerialNumbersResponse createSerializeWithSerialNumbersResponse()
	{
		return new SerializeWithSerialNumbersResponse();
	}

	/**
	 * Ship and undoShip requests each have their own factory and their own pair of element names.
	 */
	public Ship createShip()
	{
		return new Ship();
	}

	public ShipResponse createShipResponse()
	{
		return new ShipResponse();
	}

	/**
	 * Split factories, like the merge ones, keep separate lot and unit classes.
	 */
	public SplitLot createSplitLot()
	{
		return new SplitLot();
	}

	public SplitLotResponse createSplitLotResponse()
	{
		return new SplitLotResponse();
	}

	public SplitUnit createSplitUnit()
	{
		return new SplitUnit();
	}

	public SplitUnitResponse createSplitUnitResponse()
	{
		return new SplitUnitResponse();
	}

	/**
	 * The start-request factories mirror the complete ones, one per element, each returning only
	 * its own class.
	 */
	public StartAtRouteStep createStartAtRouteStep()
	{
		return new StartAtRouteStep();
	}

	public StartAtRouteStepResponse createStartAtRouteStepResponse()
	{
		return new StartAtRouteStepResponse();
	}

	public StartAtStepAtResource createStartAtStepAtResource()
	{
		return new StartAtStepAtResource();
	}

	public StartAtStepAtResourceResponse createStartAtStepAtResourceResponse()
	{
		return new StartAtStepAtResourceResponse();
	}

	public StartAtStepAtWorkCenter createStartAtStepAtWorkCenter()
	{
		return new StartAtStepAtWorkCenter();
	}

	public StartAtStepAtWorkCenterResponse createStartAtStepAtWorkCenterResponse()
	{
		return new StartAtStepAtWorkCenterResponse();
	}

	/**
	 * Creates the startRoute request, which is separate from restart despite the shared letters.
	 */
	public StartRoute createStartRoute()
	{
		return new StartRoute();
	}

	public StartRouteResponse createStartRouteResponse()
	{
		return new StartRouteResponse();
	}

	/**
	 * Each undo factory returns a class whose name is Undo followed by the action's class name.
	 */
	public UndoClose createUndoClose()
	{
		return new UndoClose();
	}

	public UndoCloseResponse createUndoCloseResponse()
	{
		return new UndoCloseResponse();
	}

	/**
	 * The undo destructive sample request is a separate class from DestructiveSample and is
	 * wrapped under its own name.
	 */
	public UndoDestructiveSample createUndoDestructiveSample()
	{
		return new UndoDestructiveSample();
	}

	public UndoDestructiveSampleResponse createUndoDestructiveSampleResponse()
	{
		return new UndoDestructiveSampleResponse();
	}

	public UndoFinish createUndoFinish()
	{
		return new UndoFinish();
	}

	public UndoFinishResponse createUndoFinishResponse()
	{
		return new UndoFinishResponse();
	}

	public UndoScrap createUndoScrap()
	{
		return new UndoScrap();
	}

	public UndoScrapResponse createUndoScrapResponse()
	{
		return new UndoScrapResponse();
	}

	/**
	 * undoSerialize and undoSerializeOneUnit requests are created by separate factories, matching
	 * the serialize pair.
	 */
	public UndoSerialize createUndoSerialize()
	{
		return new UndoSerialize();
	}

	public UndoSerializeOneUnit createUndoSerializeOneUnit()
	{
		return new UndoSerializeOneUnit();
	}

	public UndoSerializeOneUnitResponse createUndoSerializeOneUnitResponse()
	{
		return new UndoSerializeOneUnitResponse();
	}

	public UndoSerializeResponse createUndoSerializeResponse()
	{
		return new UndoSerializeResponse();
	}

	/**
	 * Creates the undoShip request.
	 */
	public UndoShip createUndoShip()
	{
		return new UndoShip();
	}

	/**
	 * Last of the no-argument factories. The data-object and exception elements declared below
	 * have no counterpart here, because this class only wraps those values and never builds them.
	 */
	public UndoShipResponse createUndoShipResponse()
	{
		return new UndoShipResponse();
	}

	/**
	 * JAXB reads this declaration to map the element addOneUnit to AddOneUnit when unmarshalling.
	 * The Java method name itself is not used for the mapping. This one-argument overload is
	 * chosen for any single-argument call, including createAddOneUnit(null), which returns an
	 * element with a null value.
	 */
	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="addOneUnit")
	public JAXBElement<AddOneUnit> createAddOneUnit(AddOneUnit value)
	{
		// The arguments are the element name, the declared type used to marshal the value, a null
		// scope that JAXBElement replaces with JAXBElement.GlobalScope.class, and the value. For
		// example, wrapping an AddOneUnit gives getName().getLocalPart() equal to addOneUnit,
		// getDeclaredType() equal to AddOneUnit.class and getScope() equal to GlobalScope.class.
		return new JAXBElement<AddOneUnit>(_AddOneUnit_QNAME, AddOneUnit.class, null, value);
	}

	/**
	 * Wraps a response under addOneUnitResponse. A new JAXBElement is built on every call, but all
	 * of them share the single QName constant.
	 */
	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="addOneUnitResponse")
	public JAXBElement<AddOneUnitResponse> createAddOneUnitResponse(AddOneUnitResponse value)
	{
		// If value is null, isNil() on the returned element is true, and JAXB writes the element
		// with xsi:nil rather than with content.
		return new JAXBElement<AddOneUnitResponse>(_AddOneUnitResponse_QNAME, AddOneUnitResponse.class, null, value);
	}

	/**
	 * The namespace in the annotation must equal the namespace in the constant; if either string
	 * changed alone, reading and writing would use different element names.
	 */
	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="addToQueue")
	public JAXBElement<AddToQueue> createAddToQueue(AddToQueue value)
	{
		return new JAXBElement<AddToQueue>(_AddToQueue_QNAME, AddToQueue.class, null, value);
	}

	/**
	 * The generic type ties this wrapper to AddToQueueAtResource, so passing an AddToQueue value
	 * is a compile error rather than a runtime mismatch.
	 */
	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="addToQueueAtResource")
	public JAXBElement<AddToQueueAtResource> createAddToQueueAtResource(AddToQueueAtResource value)
	{
		return new JAXBElement<AddToQueueAtResource>(_AddToQueueAtResource_QNAME, AddToQueueAtResource.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="addToQueueAtResourceResponse")
	public JAXBElement<AddToQueueAtResourceResponse> createAddToQueueAtResourceResponse(AddToQueueAtResourceResponse value)
	{
		return new JAXBElement<AddToQueueAtResourceResponse>(_AddToQueueAtResourceResponse_QNAME, AddToQueueAtResourceResponse.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="addToQueueResponse")
	public JAXBElement<AddToQueueResponse> createAddToQueueResponse(AddToQueueResponse value)
	{
		return new JAXBElement<AddToQueueResponse>(_AddToQueueResponse_QNAME, AddToQueueResponse.class, null, value);
	}

	/**
	 * The returned element's name cannot be changed afterwards, because JAXBElement has no setter
	 * for it. Its value can still be replaced with setValue.
	 */
	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="addUnit")
	public JAXBElement<AddUnit> createAddUnit(AddUnit value)
	{
		return new JAXBElement<AddUnit>(_AddUnit_QNAME, AddUnit.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="addUnitResponse")
	public JAXBElement<AddUnitResponse> createAddUnitResponse(AddUnitResponse value)
	{
		return new JAXBElement<AddUnitResponse>(_AddUnitResponse_QNAME, AddUnitResponse.class, null, value);
	}

	/**
	 * Declares applyECOFromBom. The other apply sources each have their own declaration, and JAXB
	 * chooses among them only by local name.
	 */
	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="applyECOFromBom")
	public JAXBElement<ApplyECOFromBom> createApplyECOFromBom(ApplyECOFromBom value)
	{
		return new JAXBElement<ApplyECOFromBom>(_ApplyECOFromBom_QNAME, ApplyECOFromBom.class, null, value);
	}

	/**
	 * Declares applyECOFromBomItem. A document using this name is read into ApplyECOFromBomItem,
	 * never ApplyECOFromBom.
	 */
	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="applyECOFromBomItem")
	public JAXBElement<ApplyECOFromBomItem> createApplyECOFromBomItem(ApplyECOFromBomItem value)
	{
		return new JAXBElement<ApplyECOFromBomItem>(_ApplyECOFromBomItem_QNAME, ApplyECOFromBomItem.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="applyECOFromBomItemResponse")
	public JAXBElement<ApplyECOFromBomItemResponse> createApplyECOFromBomItemResponse(ApplyECOFromBomItemResponse value)
	{
		return new JAXBElement<ApplyECOFromBomItemResponse>(_ApplyECOFromBomItemResponse_QNAME, ApplyECOFromBomItemResponse.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="applyECOFromBomResponse")
	public JAXBElement<ApplyECOFromBomResponse> createApplyECOFromBomResponse(ApplyECOFromBomResponse value)
	{
		return new JAXBElement<ApplyECOFromBomResponse>(_ApplyECOFromBomResponse_QNAME, ApplyECOFromBomResponse.class, null, value);
	}

	/**
	 * Wraps the ECO-delta request. The DECODelta data object has its own wrapper, createDecoDelta,
	 * under a different name.
	 */
	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="applyECOFromECODelta")
	public JAXBElement<ApplyECOFromECODelta> createApplyECOFromECODelta(ApplyECOFromECODelta value)
	{
		return new JAXBElement<ApplyECOFromECODelta>(_ApplyECOFromECODelta_QNAME, ApplyECOFromECODelta.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="applyECOFromECODeltaResponse")
	public JAXBElement<ApplyECOFromECODeltaResponse> createApplyECOFromECODeltaResponse(ApplyECOFromECODeltaResponse value)
	{
		return new JAXBElement<ApplyECOFromECODeltaResponse>(_ApplyECOFromECODeltaResponse_QNAME, ApplyECOFromECODeltaResponse.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="applyECOFromPart")
	public JAXBElement<ApplyECOFromPart> createApplyECOFromPart(ApplyECOFromPart value)
	{
		return new JAXBElement<ApplyECOFromPart>(_ApplyECOFromPart_QNAME, ApplyECOFromPart.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="applyECOFromPartResponse")
	public JAXBElement<ApplyECOFromPartResponse> createApplyECOFromPartResponse(ApplyECOFromPartResponse value)
	{
		return new JAXBElement<ApplyECOFromPartResponse>(_ApplyECOFromPartResponse_QNAME, ApplyECOFromPartResponse.class, null, value);
	}

	/**
	 * The template-BOM request is declared like the others; only the local name and class differ.
	 */
	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="applyECOFromTemplateBom")
	public JAXBElement<ApplyECOFromTemplateBom> createApplyECOFromTemplateBom(ApplyECOFromTemplateBom value)
	{
		return new JAXBElement<ApplyECOFromTemplateBom>(_ApplyECOFromTemplateBom_QNAME, ApplyECOFromTemplateBom.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="applyECOFromTemplateBomResponse")
	public JAXBElement<ApplyECOFromTemplateBomResponse> createApplyECOFromTemplateBomResponse(ApplyECOFromTemplateBomResponse value)
	{
		return new JAXBElement<ApplyECOFromTemplateBomResponse>(_ApplyECOFromTemplateBomResponse_QNAME, ApplyECOFromTemplateBomResponse.class, null, value);
	}

	/**
	 * Declares changeBom. When a value of a subclass of ChangeBom is wrapped, JAXB keeps the
	 * declared type ChangeBom and records the runtime type with xsi:type.
	 */
	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="changeBom")
	public JAXBElement<ChangeBom> createChangeBom(ChangeBom value)
	{
		return new JAXBElement<ChangeBom>(_ChangeBom_QNAME, ChangeBom.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="changeBomFromPart")
	public JAXBElement<ChangeBomFromPart> createChangeBomFromPart(ChangeBomFromPart value)
	{
		return new JAXBElement<ChangeBomFromPart>(_ChangeBomFromPart_QNAME, ChangeBomFromPart.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="changeBomFromPartResponse")
	public JAXBElement<ChangeBomFromPartResponse> createChangeBomFromPartResponse(ChangeBomFromPartResponse value)
	{
		return new JAXBElement<ChangeBomFromPartResponse>(_ChangeBomFromPartResponse_QNAME, ChangeBomFromPartResponse.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="changeBomResponse")
	public JAXBElement<ChangeBomResponse> createChangeBomResponse(ChangeBomResponse value)
	{
		return new JAXBElement<ChangeBomResponse>(_ChangeBomResponse_QNAME, ChangeBomResponse.class, null, value);
	}

	/**
	 * The bulk quantity wrapper is separate from createChangeQuantity, and each has its own
	 * declaration.
	 */
	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="changeBulkLotQuantity")
	public JAXBElement<ChangeBulkLotQuantity> createChangeBulkLotQuantity(ChangeBulkLotQuantity value)
	{
		return new JAXBElement<ChangeBulkLotQuantity>(_ChangeBulkLotQuantity_QNAME, ChangeBulkLotQuantity.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="changeBulkLotQuantityResponse")
	public JAXBElement<ChangeBulkLotQuantityResponse> createChangeBulkLotQuantityResponse(ChangeBulkLotQuantityResponse value)
	{
		return new JAXBElement<ChangeBulkLotQuantityResponse>(_ChangeBulkLotQuantityResponse_QNAME, ChangeBulkLotQuantityResponse.class, null, value);
	}

	/**
	 * The same wrapping pattern applies to changeExpirationTime and the change operations that
	 * follow: a fixed name, a fixed declared type, global scope, and the caller's value.
	 */
	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="changeExpirationTime")
	public JAXBElement<ChangeExpirationTime> createChangeExpirationTime(ChangeExpirationTime value)
	{
		return new JAXBElement<ChangeExpirationTime>(_ChangeExpirationTime_QNAME, ChangeExpirationTime.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="changeExpirationTimeResponse")
	public JAXBElement<ChangeExpirationTimeResponse> createChangeExpirationTimeResponse(ChangeExpirationTimeResponse value)
	{
		return new JAXBElement<ChangeExpirationTimeResponse>(_ChangeExpirationTimeResponse_QNAME, ChangeExpirationTimeResponse.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="changeOnHandStatus")
	public JAXBElement<ChangeOnHandStatus> createChangeOnHandStatus(ChangeOnHandStatus value)
	{
		return new JAXBElement<ChangeOnHandStatus>(_ChangeOnHandStatus_QNAME, ChangeOnHandStatus.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="changeOnHandStatusResponse")
	public JAXBElement<ChangeOnHandStatusResponse> createChangeOnHandStatusResponse(ChangeOnHandStatusResponse value)
	{
		return new JAXBElement<ChangeOnHandStatusResponse>(_ChangeOnHandStatusResponse_QNAME, ChangeOnHandStatusResponse.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="changeOrderItem")
	public JAXBElement<ChangeOrderItem> createChangeOrderItem(ChangeOrderItem value)
	{
		return new JAXBElement<ChangeOrderItem>(_ChangeOrderItem_QNAME, ChangeOrderItem.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="changeOrderItemResponse")
	public JAXBElement<ChangeOrderItemResponse> createChangeOrderItemResponse(ChangeOrderItemResponse value)
	{
		return new JAXBElement<ChangeOrderItemResponse>(_ChangeOrderItemResponse_QNAME, ChangeOrderItemResponse.class, null, value);
	}

	/**
	 * Declares changePart. The changePartOnly declaration right after it differs only in its local
	 * name and class.
	 */
	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="changePart")
	public JAXBElement<ChangePart> createChangePart(ChangePart value)
	{
		return new JAXBElement<ChangePart>(_ChangePart_QNAME, ChangePart.class, null, value);
	}

	/**
	 * The changePartOnly wrapper marshals under changePartOnly even if the value's fields look
	 * like those of a ChangePart.
	 */
	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="changePartOnly")
	public JAXBElement<ChangePartOnly> createChangePartOnly(ChangePartOnly value)
	{
		return new JAXBElement<ChangePartOnly>(_ChangePartOnly_QNAME, ChangePartOnly.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="changePartOnlyResponse")
	public JAXBElement<ChangePartOnlyResponse> createChangePartOnlyResponse(ChangePartOnlyResponse value)
	{
		return new JAXBElement<ChangePartOnlyResponse>(_ChangePartOnlyResponse_QNAME, ChangePartOnlyResponse.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="changePartResponse")
	public JAXBElement<ChangePartResponse> createChangePartResponse(ChangePartResponse value)
	{
		return new JAXBElement<ChangePartResponse>(_ChangePartResponse_QNAME, ChangePartResponse.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="changePriority")
	public JAXBElement<ChangePriority> createChangePriority(ChangePriority value)
	{
		return new JAXBElement<ChangePriority>(_ChangePriority_QNAME, ChangePriority.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="changePriorityResponse")
	public JAXBElement<ChangePriorityResponse> createChangePriorityResponse(ChangePriorityResponse value)
	{
		return new JAXBElement<ChangePriorityResponse>(_ChangePriorityResponse_QNAME, ChangePriorityResponse.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="changeProductionLine")
	public JAXBElement<ChangeProductionLine> createChangeProductionLine(ChangeProductionLine value)
	{
		return new JAXBElement<ChangeProductionLine>(_ChangeProductionLine_QNAME, ChangeProductionLine.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="changeProductionLineResponse")
	public JAXBElement<ChangeProductionLineResponse> createChangeProductionLineResponse(ChangeProductionLineResponse value)
	{
		return new JAXBElement<ChangeProductionLineResponse>(_ChangeProductionLineResponse_QNAME, ChangeProductionLineResponse.class, null, value);
	}

	/**
	 * Declares changeQuantity. For example, marshalling createChangeQuantity(q) writes a root
	 * element whose local name is changeQuantity in the service namespace, with q's properties
	 * inside it.
	 */
	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="changeQuantity")
	public JAXBElement<ChangeQuantity> createChangeQuantity(ChangeQuantity value)
	{
		return new JAXBElement<ChangeQuantity>(_ChangeQuantity_QNAME, ChangeQuantity.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="changeQuantityResponse")
	public JAXBElement<ChangeQuantityResponse> createChangeQuantityResponse(ChangeQuantityResponse value)
	{
		return new JAXBElement<ChangeQuantityResponse>(_ChangeQuantityResponse_QNAME, ChangeQuantityResponse.class, null, value);
	}

	/**
	 * Wraps the plain changeRoute request; the route-key variant is declared right after its
	 * response.
	 */
	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="changeRoute")
	public JAXBElement<ChangeRoute> createChangeRoute(ChangeRoute value)
	{
		return new JAXBElement<ChangeRoute>(_ChangeRoute_QNAME, ChangeRoute.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="changeRouteResponse")
	public JAXBElement<ChangeRouteResponse> createChangeRouteResponse(ChangeRouteResponse value)
	{
		return new JAXBElement<ChangeRouteResponse>(_ChangeRouteResponse_QNAME, ChangeRouteResponse.class, null, value);
	}

	/**
	 * The local name changeRouteWithRouteKey is matched exactly, so it never resolves to
	 * changeRoute.
	 */
	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="changeRouteWithRouteKey")
	public JAXBElement<ChangeRouteWithRouteKey> createChangeRouteWithRouteKey(ChangeRouteWithRouteKey value)
	{
		return new JAXBElement<ChangeRouteWithRouteKey>(_ChangeRouteWithRouteKey_QNAME, ChangeRouteWithRouteKey.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="changeRouteWithRouteKeyResponse")
	public JAXBElement<ChangeRouteWithRouteKeyResponse> createChangeRouteWithRouteKeyResponse(ChangeRouteWithRouteKeyResponse value)
	{
		return new JAXBElement<ChangeRouteWithRouteKeyResponse>(_ChangeRouteWithRouteKeyResponse_QNAME, ChangeRouteWithRouteKeyResponse.class, null, value);
	}

	/**
	 * The upper-case RIP in the annotation's name must match the incoming XML exactly, because
	 * element names are case-sensitive.
	 */
	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="changeToRIP")
	public JAXBElement<ChangeToRIP> createChangeToRIP(ChangeToRIP value)
	{
		return new JAXBElement<ChangeToRIP>(_ChangeToRIP_QNAME, ChangeToRIP.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="changeToRIPResponse")
	public JAXBElement<ChangeToRIPResponse> createChangeToRIPResponse(ChangeToRIPResponse value)
	{
		return new JAXBElement<ChangeToRIPResponse>(_ChangeToRIPResponse_QNAME, ChangeToRIPResponse.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="changeToWIP")
	public JAXBElement<ChangeToWIP> createChangeToWIP(ChangeToWIP value)
	{
		return new JAXBElement<ChangeToWIP>(_ChangeToWIP_QNAME, ChangeToWIP.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="changeToWIPResponse")
	public JAXBElement<ChangeToWIPResponse> createChangeToWIPResponse(ChangeToWIPResponse value)
	{
		return new JAXBElement<ChangeToWIPResponse>(_ChangeToWIPResponse_QNAME, ChangeToWIPResponse.class, null, value);
	}

	/**
	 * Declares the finished-yield request; the initial-yield request has its own declaration two
	 * methods further on.
	 */
	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="changeYieldFinishedQuantity")
	public JAXBElement<ChangeYieldFinishedQuantity> createChangeYieldFinishedQuantity(ChangeYieldFinishedQuantity value)
	{
		return new JAXBElement<ChangeYieldFinishedQuantity>(_ChangeYieldFinishedQuantity_QNAME, ChangeYieldFinishedQuantity.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="changeYieldFinishedQuantityResponse")
	public JAXBElement<ChangeYieldFinishedQuantityResponse> createChangeYieldFinishedQuantityResponse(ChangeYieldFinishedQuantityResponse value)
	{
		return new JAXBElement<ChangeYieldFinishedQuantityResponse>(_ChangeYieldFinishedQuantityResponse_QNAME, ChangeYieldFinishedQuantityResponse.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="changeYieldInitialQuantity")
	public JAXBElement<ChangeYieldInitialQuantity> createChangeYieldInitialQuantity(ChangeYieldInitialQuantity value)
	{
		return new JAXBElement<ChangeYieldInitialQuantity>(_ChangeYieldInitialQuantity_QNAME, ChangeYieldInitialQuantity.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="changeYieldInitialQuantityResponse")
	public JAXBElement<ChangeYieldInitialQuantityResponse> createChangeYieldInitialQuantityResponse(ChangeYieldInitialQuantityResponse value)
	{
		return new JAXBElement<ChangeYieldInitialQuantityResponse>(_ChangeYieldInitialQuantityResponse_QNAME, ChangeYieldInitialQuantityResponse.class, null, value);
	}

	/**
	 * Declares checkECOFromBom, which is separate from applyECOFromBom and is read into
	 * CheckECOFromBom.
	 */
	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="checkECOFromBom")
	public JAXBElement<CheckECOFromBom> createCheckECOFromBom(CheckECOFromBom value)
	{
		return new JAXBElement<CheckECOFromBom>(_CheckECOFromBom_QNAME, CheckECOFromBom.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="checkECOFromBomResponse")
	public JAXBElement<CheckECOFromBomResponse> createCheckECOFromBomResponse(CheckECOFromBomResponse value)
	{
		return new JAXBElement<CheckECOFromBomResponse>(_CheckECOFromBomResponse_QNAME, CheckECOFromBomResponse.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="checkECOFromPart")
	public JAXBElement<CheckECOFromPart> createCheckECOFromPart(CheckECOFromPart value)
	{
		return new JAXBElement<CheckECOFromPart>(_CheckECOFromPart_QNAME, CheckECOFromPart.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="checkECOFromPartResponse")
	public JAXBElement<CheckECOFromPartResponse> createCheckECOFromPartResponse(CheckECOFromPartResponse value)
	{
		return new JAXBElement<CheckECOFromPartResponse>(_CheckECOFromPartResponse_QNAME, CheckECOFromPartResponse.class, null, value);
	}

	/**
	 * Declares close, one of the short names; the namespace keeps it distinct from any close
	 * element elsewhere.
	 */
	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="close")
	public JAXBElement<Close> createClose(Close value)
	{
		return new JAXBElement<Close>(_Close_QNAME, Close.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="closeResponse")
	public JAXBElement<CloseResponse> createCloseResponse(CloseResponse value)
	{
		return new JAXBElement<CloseResponse>(_CloseResponse_QNAME, CloseResponse.class, null, value);
	}

	/**
	 * Declares the first of the four complete operations; each declaration binds one local name to
	 * one class.
	 */
	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="completeAtRouteStep")
	public JAXBElement<CompleteAtRouteStep> createCompleteAtRouteStep(CompleteAtRouteStep value)
	{
		return new JAXBElement<CompleteAtRouteStep>(_CompleteAtRouteStep_QNAME, CompleteAtRouteStep.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="completeAtRouteStepResponse")
	public JAXBElement<CompleteAtRouteStepResponse> createCompleteAtRouteStepResponse(CompleteAtRouteStepResponse value)
	{
		return new JAXBElement<CompleteAtRouteStepResponse>(_CompleteAtRouteStepResponse_QNAME, CompleteAtRouteStepResponse.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="completeAtStepAtResource")
	public JAXBElement<CompleteAtStepAtResource> createCompleteAtStepAtResource(CompleteAtStepAtResource value)
	{
		return new JAXBElement<CompleteAtStepAtResource>(_CompleteAtStepAtResource_QNAME, CompleteAtStepAtResource.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="completeAtStepAtResourceResponse")
	public JAXBElement<CompleteAtStepAtResourceResponse> createCompleteAtStepAtResourceResponse(CompleteAtStepAtResourceResponse value)
	{
		return new JAXBElement<CompleteAtStepAtResourceResponse>(_CompleteAtStepAtResourceResponse_QNAME, CompleteAtStepAtResourceResponse.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="completeAtStepAtWorkCenter")
	public JAXBElement<CompleteAtStepAtWorkCenter> createCompleteAtStepAtWorkCenter(CompleteAtStepAtWorkCenter value)
	{
		return new JAXBElement<CompleteAtStepAtWorkCenter>(_CompleteAtStepAtWorkCenter_QNAME, CompleteAtStepAtWorkCenter.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="completeAtStepAtWorkCenterResponse")
	public JAXBElement<CompleteAtStepAtWorkCenterResponse> createCompleteAtStepAtWorkCenterResponse(CompleteAtStepAtWorkCenterResponse value)
	{
		return new JAXBElement<CompleteAtStepAtWorkCenterResponse>(_CompleteAtStepAtWorkCenterResponse_QNAME, CompleteAtStepAtWorkCenterResponse.class, null, value);
	}

	/**
	 * completeRoute is declared separately from the three step-level complete operations.
	 */
	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="completeRoute")
	public JAXBElement<CompleteRoute> createCompleteRoute(CompleteRoute value)
	{
		return new JAXBElement<CompleteRoute>(_CompleteRoute_QNAME, CompleteRoute.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="completeRouteResponse")
	public JAXBElement<CompleteRouteResponse> createCompleteRouteResponse(CompleteRouteResponse value)
	{
		return new JAXBElement<CompleteRouteResponse>(_CompleteRouteResponse_QNAME, CompleteRouteResponse.class, null, value);
	}

	/**
	 * The element name is createOutputLots, although the method that wraps it is named
	 * createCreateOutputLots.
	 */
	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="createOutputLots")
	public JAXBElement<CreateOutputLots> createCreateOutputLots(CreateOutputLots value)
	{
		return new JAXBElement<CreateOutputLots>(_CreateOutputLots_QNAME, CreateOutputLots.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="createOutputLotsResponse")
	public JAXBElement<CreateOutputLotsResponse> createCreateOutputLotsResponse(CreateOutputLotsResponse value)
	{
		return new JAXBElement<CreateOutputLotsResponse>(_CreateOutputLotsResponse_QNAME, CreateOutputLotsResponse.class, null, value);
	}

	/**
	 * createStandAloneLot and createStandAloneUnserializedLot are declared separately, each with
	 * its own class.
	 */
	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="createStandAloneLot")
	public JAXBElement<CreateStandAloneLot> createCreateStandAloneLot(CreateStandAloneLot value)
	{
		return new JAXBElement<CreateStandAloneLot>(_CreateStandAloneLot_QNAME, CreateStandAloneLot.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="createStandAloneLotResponse")
	public JAXBElement<CreateStandAloneLotResponse> createCreateStandAloneLotResponse(CreateStandAloneLotResponse value)
	{
		return new JAXBElement<CreateStandAloneLotResponse>(_CreateStandAloneLotResponse_QNAME, CreateStandAloneLotResponse.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="createStandAloneUnserializedLot")
	public JAXBElement<CreateStandAloneUnserializedLot> createCreateStandAloneUnserializedLot(CreateStandAloneUnserializedLot value)
	{
		return new JAXBElement<CreateStandAloneUnserializedLot>(_CreateStandAloneUnserializedLot_QNAME, CreateStandAloneUnserializedLot.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="createStandAloneUnserializedLotResponse")
	public JAXBElement<CreateStandAloneUnserializedLotResponse> createCreateStandAloneUnserializedLotResponse(CreateStandAloneUnserializedLotResponse value)
	{
		return new JAXBElement<CreateStandAloneUnserializedLotResponse>(_CreateStandAloneUnserializedLotResponse_QNAME, CreateStandAloneUnserializedLotResponse.class, null, value);
	}

	/**
	 * The data-object declarations begin here. They let JAXB read and write an imported
	 * dataobjects type as a root element in this namespace, even though the type itself lives in
	 * another package.
	 */
	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="dAbstractAlternateBomItem")
	public JAXBElement<DAbstractAlternateBomItem> createDAbstractAlternateBomItem(DAbstractAlternateBomItem value)
	{
		return new JAXBElement<DAbstractAlternateBomItem>(_DAbstractAlternateBomItem_QNAME, DAbstractAlternateBomItem.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="dAbstractBom")
	public JAXBElement<DAbstractBom> createDAbstractBom(DAbstractBom value)
	{
		return new JAXBElement<DAbstractBom>(_DAbstractBom_QNAME, DAbstractBom.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="dAbstractBomItem")
	public JAXBElement<DAbstractBomItem> createDAbstractBomItem(DAbstractBomItem value)
	{
		return new JAXBElement<DAbstractBomItem>(_DAbstractBomItem_QNAME, DAbstractBomItem.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="dAbstractConsumptionPlan")
	public JAXBElement<DAbstractConsumptionPlan> createDAbstractConsumptionPlan(DAbstractConsumptionPlan value)
	{
		return new JAXBElement<DAbstractConsumptionPlan>(_DAbstractConsumptionPlan_QNAME, DAbstractConsumptionPlan.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="dAbstractProductionPlan")
	public JAXBElement<DAbstractProductionPlan> createDAbstractProductionPlan(DAbstractProductionPlan value)
	{
		return new JAXBElement<DAbstractProductionPlan>(_DAbstractProductionPlan_QNAME, DAbstractProductionPlan.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="dAlternateBomItem")
	public JAXBElement<DAlternateBomItem> createDAlternateBomItem(DAlternateBomItem value)
	{
		return new JAXBElement<DAlternateBomItem>(_DAlternateBomItem_QNAME, DAlternateBomItem.class, null, value);
	}

	/**
	 * Wraps a DAuditInfo. This class declares no factory for DAuditInfo itself, so the value must
	 * be built elsewhere before it is wrapped.
	 */
	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="dAuditInfo")
	public JAXBElement<DAuditInfo> createDAuditInfo(DAuditInfo value)
	{
		return new JAXBElement<DAuditInfo>(_DAuditInfo_QNAME, DAuditInfo.class, null, value);
	}

	/**
	 * Declares dBom. The declared type is exactly DBom, whatever subclass the value may have at
	 * run time.
	 */
	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="dBom")
	public JAXBElement<DBom> createDBom(DBom value)
	{
		return new JAXBElement<DBom>(_DBom_QNAME, DBom.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="dBomItem")
	public JAXBElement<DBomItem> createDBomItem(DBomItem value)
	{
		return new JAXBElement<DBomItem>(_DBomItem_QNAME, DBomItem.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="dCategorical")
	public JAXBElement<DCategorical> createDCategorical(DCategorical value)
	{
		return new JAXBElement<DCategorical>(_DCategorical_QNAME, DCategorical.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="dConsumedPart")
	public JAXBElement<DConsumedPart> createDConsumedPart(DConsumedPart value)
	{
		return new JAXBElement<DConsumedPart>(_DConsumedPart_QNAME, DConsumedPart.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="dConsumptionPlan")
	public JAXBElement<DConsumptionPlan> createDConsumptionPlan(DConsumptionPlan value)
	{
		return new JAXBElement<DConsumptionPlan>(_DConsumptionPlan_QNAME, DConsumptionPlan.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="dCrewTicket")
	public JAXBElement<DCrewTicket> createDCrewTicket(DCrewTicket value)
	{
		return new JAXBElement<DCrewTicket>(_DCrewTicket_QNAME, DCrewTicket.class, null, value);
	}

	/**
	 * Declares dDataObject. Passing an instance of a subclass makes JAXB record the runtime class
	 * with xsi:type while keeping the element name dDataObject.
	 */
	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="dDataObject")
	public JAXBElement<DDataObject> createDDataObject(DDataObject value)
	{
		return new JAXBElement<DDataObject>(_DDataObject_QNAME, DDataObject.class, null, value);
	}

	/**
	 * Wraps a DError under dError. The server exception has its own separate element, declared at
	 * the end of the class.
	 */
	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="dError")
	public JAXBElement<DError> createDError(DError value)
	{
		return new JAXBElement<DError>(_DError_QNAME, DError.class, null, value);
	}

	/**
	 * Declares dKeyed, another general data-object name; as with dDataObject, a subclass value is
	 * written with its runtime type recorded.
	 */
	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="dKeyed")
	public JAXBElement<DKeyed> createDKeyed(DKeyed value)
	{
		return new JAXBElement<DKeyed>(_DKeyed_QNAME, DKeyed.class, null, value);
	}

	/**
	 * Declares dLot. Reading a dLot element yields a DLot, and reading dLotExtended yields a
	 * DLotExtended, because the class is chosen by element name.
	 */
	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="dLot")
	public JAXBElement<DLot> createDLot(DLot value)
	{
		return new JAXBElement<DLot>(_DLot_QNAME, DLot.class, null, value);
	}

	/**
	 * Wraps a DLotExtended under its own name; it is never written as dLot through this method.
	 */
	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="dLotExtended")
	public JAXBElement<DLotExtended> createDLotExtended(DLotExtended value)
	{
		return new JAXBElement<DLotExtended>(_DLotExtended_QNAME, DLotExtended.class, null, value);
	}

	/**
	 * Declares dLotReturnData; like the other data-object names, it has no response counterpart.
	 */
	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="dLotReturnData")
	public JAXBElement<DLotReturnData> createDLotReturnData(DLotReturnData value)
	{
		return new JAXBElement<DLotReturnData>(_DLotReturnData_QNAME, DLotReturnData.class, null, value);
	}

	/**
	 * Declares dOutputLotInfo for DOutputLotInfo values.
	 */
	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="dOutputLotInfo")
	public JAXBElement<DOutputLotInfo> createDOutputLotInfo(DOutputLotInfo value)
	{
		return new JAXBElement<DOutputLotInfo>(_DOutputLotInfo_QNAME, DOutputLotInfo.class, null, value);
	}

	/**
	 * Declares dParameter. A null value still produces an element, marked nil, and not an absent
	 * one.
	 */
	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="dParameter")
	public JAXBElement<DParameter> createDParameter(DParameter value)
	{
		return new JAXBElement<DParameter>(_DParameter_QNAME, DParameter.class, null, value);
	}

	/**
	 * Declares dProductionPlan; the runtime production plan has its own name and class further on.
	 */
	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="dProductionPlan")
	public JAXBElement<DProductionPlan> createDProductionPlan(DProductionPlan value)
	{
		return new JAXBElement<DProductionPlan>(_DProductionPlan_QNAME, DProductionPlan.class, null, value);
	}

	/**
	 * The dRuntime declarations bind each runtime name to its own DRuntime class, separate from
	 * the non-runtime names.
	 */
	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="dRuntimeAlternateBomItem")
	public JAXBElement<DRuntimeAlternateBomItem> createDRuntimeAlternateBomItem(DRuntimeAlternateBomItem value)
	{
		return new JAXBElement<DRuntimeAlternateBomItem>(_DRuntimeAlternateBomItem_QNAME, DRuntimeAlternateBomItem.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="dRuntimeBomItem")
	public JAXBElement<DRuntimeBomItem> createDRuntimeBomItem(DRuntimeBomItem value)
	{
		return new JAXBElement<DRuntimeBomItem>(_DRuntimeBomItem_QNAME, DRuntimeBomItem.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="dRuntimeConsumptionPlan")
	public JAXBElement<DRuntimeConsumptionPlan> createDRuntimeConsumptionPlan(DRuntimeConsumptionPlan value)
	{
		return new JAXBElement<DRuntimeConsumptionPlan>(_DRuntimeConsumptionPlan_QNAME, DRuntimeConsumptionPlan.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="dRuntimeProductionPlan")
	public JAXBElement<DRuntimeProductionPlan> createDRuntimeProductionPlan(DRuntimeProductionPlan value)
	{
		return new JAXBElement<DRuntimeProductionPlan>(_DRuntimeProductionPlan_QNAME, DRuntimeProductionPlan.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="dSpecification")
	public JAXBElement<DSpecification> createDSpecification(DSpecification value)
	{
		return new JAXBElement<DSpecification>(_DSpecification_QNAME, DSpecification.class, null, value);
	}

	/**
	 * Declares dTimestamp for DTimestamp values.
	 */
	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="dTimestamp")
	public JAXBElement<DTimestamp> createDTimestamp(DTimestamp value)
	{
		return new JAXBElement<DTimestamp>(_DTimestamp_QNAME, DTimestamp.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="dTrackable")
	public JAXBElement<DTrackable> createDTrackable(DTrackable value)
	{
		return new JAXBElement<DTrackable>(_DTrackable_QNAME, DTrackable.class, null, value);
	}

	/**
	 * Declares dTrxInfo for DTrxInfo values.
	 */
	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="dTrxInfo")
	public JAXBElement<DTrxInfo> createDTrxInfo(DTrxInfo value)
	{
		return new JAXBElement<DTrxInfo>(_DTrxInfo_QNAME, DTrxInfo.class, null, value);
	}

	/**
	 * Declares dUnit. As with the lot pair, dUnitExtended is a separate element and class.
	 */
	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="dUnit")
	public JAXBElement<DUnit> createDUnit(DUnit value)
	{
		return new JAXBElement<DUnit>(_DUnit_QNAME, DUnit.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="dUnitExtended")
	public JAXBElement<DUnitExtended> createDUnitExtended(DUnitExtended value)
	{
		return new JAXBElement<DUnitExtended>(_DUnitExtended_QNAME, DUnitExtended.class, null, value);
	}

	/**
	 * Declares dUserTicket, separate from dCrewTicket.
	 */
	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="dUserTicket")
	public JAXBElement<DUserTicket> createDUserTicket(DUserTicket value)
	{
		return new JAXBElement<DUserTicket>(_DUserTicket_QNAME, DUserTicket.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="dWorkOrderItem")
	public JAXBElement<DWorkOrderItem> createDWorkOrderItem(DWorkOrderItem value)
	{
		return new JAXBElement<DWorkOrderItem>(_DWorkOrderItem_QNAME, DWorkOrderItem.class, null, value);
	}

	/**
	 * The local name decoDelta does not follow the d-plus-class-name pattern used for DECODelta,
	 * so code that builds element names from class names would miss it. Match the string exactly.
	 */
	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="decoDelta")
	public JAXBElement<DECODelta> createDecoDelta(DECODelta value)
	{
		// Wraps a DECODelta under decoDelta in global scope. The result is unrelated to the
		// applyECOFromECODelta request element.
		return new JAXBElement<DECODelta>(_DecoDelta_QNAME, DECODelta.class, null, value);
	}

	/**
	 * Declares decrementQuantityConsumed; increment has its own declaration further on.
	 */
	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="decrementQuantityConsumed")
	public JAXBElement<DecrementQuantityConsumed> createDecrementQuantityConsumed(DecrementQuantityConsumed value)
	{
		return new JAXBElement<DecrementQuantityConsumed>(_DecrementQuantityConsumed_QNAME, DecrementQuantityConsumed.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="decrementQuantityConsumedResponse")
	public JAXBElement<DecrementQuantityConsumedResponse> createDecrementQuantityConsumedResponse(DecrementQuantityConsumedResponse value)
	{
		return new JAXBElement<DecrementQuantityConsumedResponse>(_DecrementQuantityConsumedResponse_QNAME, DecrementQuantityConsumedResponse.class, null, value);
	}

	/**
	 * Declares destructiveSample, separate from undoDestructiveSample near the end.
	 */
	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="destructiveSample")
	public JAXBElement<DestructiveSample> createDestructiveSample(DestructiveSample value)
	{
		return new JAXBElement<DestructiveSample>(_DestructiveSample_QNAME, DestructiveSample.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="destructiveSampleResponse")
	public JAXBElement<DestructiveSampleResponse> createDestructiveSampleResponse(DestructiveSampleResponse value)
	{
		return new JAXBElement<DestructiveSampleResponse>(_DestructiveSampleResponse_QNAME, DestructiveSampleResponse.class, null, value);
	}

	/**
	 * The method name uses Duda and the class uses DUDA, but JAXB uses only the annotation's name,
	 * dudaInstance, so renaming the method would not change the mapping.
	 */
	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="dudaInstance")
	public JAXBElement<DUDAInstance> createDudaInstance(DUDAInstance value)
	{
		return new JAXBElement<DUDAInstance>(_DudaInstance_QNAME, DUDAInstance.class, null, value);
	}

	/**
	 * Declares dudaInstanceItem for DUDAInstanceItem values, under the same letter-case rule as
	 * dudaInstance.
	 */
	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="dudaInstanceItem")
	public JAXBElement<DUDAInstanceItem> createDudaInstanceItem(DUDAInstanceItem value)
	{
		return new JAXBElement<DUDAInstanceItem>(_DudaInstanceItem_QNAME, DUDAInstanceItem.class, null, value);
	}

	/**
	 * Declares finish; undoFinish is declared separately near the end.
	 */
	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="finish")
	public JAXBElement<Finish> createFinish(Finish value)
	{
		return new JAXBElement<Finish>(_Finish_QNAME, Finish.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="finishResponse")
	public JAXBElement<FinishResponse> createFinishResponse(FinishResponse value)
	{
		return new JAXBElement<FinishResponse>(_FinishResponse_QNAME, FinishResponse.class, null, value);
	}

	/**
	 * Declares hold. As everywhere here, a call with null returns an element rather than throwing.
	 */
	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="hold")
	public JAXBElement<Hold> createHold(Hold value)
	{
		return new JAXBElement<Hold>(_Hold_QNAME, Hold.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="holdResponse")
	public JAXBElement<HoldResponse> createHoldResponse(HoldResponse value)
	{
		return new JAXBElement<HoldResponse>(_HoldResponse_QNAME, HoldResponse.class, null, value);
	}

	/**
	 * Declares incrementQuantityConsumed, the counterpart of the decrement declaration.
	 */
	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="incrementQuantityConsumed")
	public JAXBElement<IncrementQuantityConsumed> createIncrementQuantityConsumed(IncrementQuantityConsumed value)
	{
		return new JAXBElement<IncrementQuantityConsumed>(_IncrementQuantityConsumed_QNAME, IncrementQuantityConsumed.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="incrementQuantityConsumedResponse")
	public JAXBElement<IncrementQuantityConsumedResponse> createIncrementQuantityConsumedResponse(IncrementQuantityConsumedResponse value)
	{
		return new JAXBElement<IncrementQuantityConsumedResponse>(_IncrementQuantityConsumedResponse_QNAME, IncrementQuantityConsumedResponse.class, null, value);
	}

	/**
	 * Declares mergeLot. The unit variant is declared right after its response.
	 */
	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="mergeLot")
	public JAXBElement<MergeLot> createMergeLot(MergeLot value)
	{
		return new JAXBElement<MergeLot>(_MergeLot_QNAME, MergeLot.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="mergeLotResponse")
	public JAXBElement<MergeLotResponse> createMergeLotResponse(MergeLotResponse value)
	{
		return new JAXBElement<MergeLotResponse>(_MergeLotResponse_QNAME, MergeLotResponse.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="mergeUnit")
	public JAXBElement<MergeUnit> createMergeUnit(MergeUnit value)
	{
		return new JAXBElement<MergeUnit>(_MergeUnit_QNAME, MergeUnit.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="mergeUnitResponse")
	public JAXBElement<MergeUnitResponse> createMergeUnitResponse(MergeUnitResponse value)
	{
		return new JAXBElement<MergeUnitResponse>(_MergeUnitResponse_QNAME, MergeUnitResponse.class, null, value);
	}

	/**
	 * Declares open with the same plain single-word pattern as close.
	 */
	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="open")
	public JAXBElement<Open> createOpen(Open value)
	{
		return new JAXBElement<Open>(_Open_QNAME, Open.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="openResponse")
	public JAXBElement<OpenResponse> createOpenResponse(OpenResponse value)
	{
		return new JAXBElement<OpenResponse>(_OpenResponse_QNAME, OpenResponse.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="pause")
	public JAXBElement<Pause> createPause(Pause value)
	{
		return new JAXBElement<Pause>(_Pause_QNAME, Pause.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="pauseResponse")
	public JAXBElement<PauseResponse> createPauseResponse(PauseResponse value)
	{
		return new JAXBElement<PauseResponse>(_PauseResponse_QNAME, PauseResponse.class, null, value);
	}

	/**
	 * Declares quarantine; its response follows under quarantineResponse.
	 */
	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="quarantine")
	public JAXBElement<Quarantine> createQuarantine(Quarantine value)
	{
		return new JAXBElement<Quarantine>(_Quarantine_QNAME, Quarantine.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="quarantineResponse")
	public JAXBElement<QuarantineResponse> createQuarantineResponse(QuarantineResponse value)
	{
		return new JAXBElement<QuarantineResponse>(_QuarantineResponse_QNAME, QuarantineResponse.class, null, value);
	}

	/**
	 * Declares receiveBulkLot; receiveLot is declared separately two methods on.
	 */
	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="receiveBulkLot")
	public JAXBElement<ReceiveBulkLot> createReceiveBulkLot(ReceiveBulkLot value)
	{
		return new JAXBElement<ReceiveBulkLot>(_ReceiveBulkLot_QNAME, ReceiveBulkLot.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="receiveBulkLotResponse")
	public JAXBElement<ReceiveBulkLotResponse> createReceiveBulkLotResponse(ReceiveBulkLotResponse value)
	{
		return new JAXBElement<ReceiveBulkLotResponse>(_ReceiveBulkLotResponse_QNAME, ReceiveBulkLotResponse.class, null, value);
	}

	/**
	 * Declares receiveLot for ReceiveLot values.
	 */
	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="receiveLot")
	public JAXBElement<ReceiveLot> createReceiveLot(ReceiveLot value)
	{
		return new JAXBElement<ReceiveLot>(_ReceiveLot_QNAME, ReceiveLot.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="receiveLotResponse")
	public JAXBElement<ReceiveLotResponse> createReceiveLotResponse(ReceiveLotResponse value)
	{
		return new JAXBElement<ReceiveLotResponse>(_ReceiveLotResponse_QNAME, ReceiveLotResponse.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="release")
	public JAXBElement<Release> createRelease(Release value)
	{
		return new JAXBElement<Release>(_Release_QNAME, Release.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="releaseResponse")
	public JAXBElement<ReleaseResponse> createReleaseResponse(ReleaseResponse value)
	{
		return new JAXBElement<ReleaseResponse>(_ReleaseResponse_QNAME, ReleaseResponse.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="restart")
	public JAXBElement<Restart> createRestart(Restart value)
	{
		return new JAXBElement<Restart>(_Restart_QNAME, Restart.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="restartResponse")
	public JAXBElement<RestartResponse> createRestartResponse(RestartResponse value)
	{
		return new JAXBElement<RestartResponse>(_RestartResponse_QNAME, RestartResponse.class, null, value);
	}

	/**
	 * Declares saveLot. For example, marshalling createSaveLot(s) writes a root element named
	 * saveLot in the service namespace with s's properties inside it.
	 */
	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="saveLot")
	public JAXBElement<SaveLot> createSaveLot(SaveLot value)
	{
		return new JAXBElement<SaveLot>(_SaveLot_QNAME, SaveLot.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="saveLotResponse")
	public JAXBElement<SaveLotResponse> createSaveLotResponse(SaveLotResponse value)
	{
		return new JAXBElement<SaveLotResponse>(_SaveLotResponse_QNAME, SaveLotResponse.class, null, value);
	}

	/**
	 * Declares scrap; undoScrap has its own declaration.
	 */
	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="scrap")
	public JAXBElement<Scrap> createScrap(Scrap value)
	{
		return new JAXBElement<Scrap>(_Scrap_QNAME, Scrap.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="scrapResponse")
	public JAXBElement<ScrapResponse> createScrapResponse(ScrapResponse value)
	{
		return new JAXBElement<ScrapResponse>(_ScrapResponse_QNAME, ScrapResponse.class, null, value);
	}

	/**
	 * Declares serialize as an operation element of this service. The name has no effect on Java
	 * serialization.
	 */
	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="serialize")
	public JAXBElement<Serialize> createSerialize(Serialize value)
	{
		return new JAXBElement<Serialize>(_Serialize_QNAME, Serialize.class, null, value);
	}

	/**
	 * Declares serializeOneUnit, which is separate from serialize.
	 */
	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="serializeOneUnit")
	public JAXBElement<SerializeOneUnit> createSerializeOneUnit(SerializeOneUnit value)
	{
		return new JAXBElement<SerializeOneUnit>(_SerializeOneUnit_QNAME, SerializeOneUnit.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="serializeOneUnitResponse")
	public JAXBElement<SerializeOneUnitResponse> createSerializeOneUnitResponse(SerializeOneUnitResponse value)
	{
		return new JAXBElement<SerializeOneUnitResponse>(_SerializeOneUnitResponse_QNAME, SerializeOneUnitResponse.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="serializeResponse")
	public JAXBElement<SerializeResponse> createSerializeResponse(SerializeResponse value)
	{
		return new JAXBElement<SerializeResponse>(_SerializeResponse_QNAME, SerializeResponse.class, null, value);
	}

	/**
	 * Declares serializeWithSerialNumbers, the third serialize variant, with its own class.
	 */
	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="serializeWithSerialNumbers")
	public JAXBElement<SerializeWithSerialNumbers> createSerializeWithSerialNumbers(SerializeWithSerialNumbers value)
	{
		return new JAXBElement<SerializeWithSerialNumbers>(_SerializeWithSerialNumbers_QNAME, SerializeWithSerialNumbers.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="serializeWithSerialNumbersResponse")
	public JAXBElement<SerializeWithSerialNumbersResponse> createSerializeWithSerialNumbersResponse(SerializeWithSerialNumbersResponse value)
	{
		return new JAXBElement<SerializeWithSerialNumbersResponse>(_SerializeWithSerialNumbersResponse_QNAME, SerializeWithSerialNumbersResponse.class, null, value);
	}

	/**
	 * Declares ship; undoShip is declared just before the exception element.
	 */
	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="ship")
	public JAXBElement<Ship> createShip(Ship value)
	{
		return new JAXBElement<Ship>(_Ship_QNAME, Ship.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="shipResponse")
	public JAXBElement<ShipResponse> createShipResponse(ShipResponse value)
	{
		return new JAXBElement<ShipResponse>(_ShipResponse_QNAME, ShipResponse.class, null, value);
	}

	/**
	 * Declares splitLot; splitUnit is declared separately.
	 */
	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="splitLot")
	public JAXBElement<SplitLot> createSplitLot(SplitLot value)
	{
		return new JAXBElement<SplitLot>(_SplitLot_QNAME, SplitLot.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="splitLotResponse")
	public JAXBElement<SplitLotResponse> createSplitLotResponse(SplitLotResponse value)
	{
		return new JAXBElement<SplitLotResponse>(_SplitLotResponse_QNAME, SplitLotResponse.class, null, value);
	}

	/**
	 * Declares splitUnit for SplitUnit values.
	 */
	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="splitUnit")
	public JAXBElement<SplitUnit> createSplitUnit(SplitUnit value)
	{
		return new JAXBElement<SplitUnit>(_SplitUnit_QNAME, SplitUnit.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="splitUnitResponse")
	public JAXBElement<SplitUnitResponse> createSplitUnitResponse(SplitUnitResponse value)
	{
		return new JAXBElement<SplitUnitResponse>(_SplitUnitResponse_QNAME, SplitUnitResponse.class, null, value);
	}

	/**
	 * The start declarations mirror the complete ones in name and shape.
	 */
	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="startAtRouteStep")
	public JAXBElement<StartAtRouteStep> createStartAtRouteStep(StartAtRouteStep value)
	{
		return new JAXBElement<StartAtRouteStep>(_StartAtRouteStep_QNAME, StartAtRouteStep.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="startAtRouteStepResponse")
	public JAXBElement<StartAtRouteStepResponse> createStartAtRouteStepResponse(StartAtRouteStepResponse value)
	{
		return new JAXBElement<StartAtRouteStepResponse>(_StartAtRouteStepResponse_QNAME, StartAtRouteStepResponse.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="startAtStepAtResource")
	public JAXBElement<StartAtStepAtResource> createStartAtStepAtResource(StartAtStepAtResource value)
	{
		return new JAXBElement<StartAtStepAtResource>(_StartAtStepAtResource_QNAME, StartAtStepAtResource.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="startAtStepAtResourceResponse")
	public JAXBElement<StartAtStepAtResourceResponse> createStartAtStepAtResourceResponse(StartAtStepAtResourceResponse value)
	{
		return new JAXBElement<StartAtStepAtResourceResponse>(_StartAtStepAtResourceResponse_QNAME, StartAtStepAtResourceResponse.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="startAtStepAtWorkCenter")
	public JAXBElement<StartAtStepAtWorkCenter> createStartAtStepAtWorkCenter(StartAtStepAtWorkCenter value)
	{
		return new JAXBElement<StartAtStepAtWorkCenter>(_StartAtStepAtWorkCenter_QNAME, StartAtStepAtWorkCenter.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="startAtStepAtWorkCenterResponse")
	public JAXBElement<StartAtStepAtWorkCenterResponse> createStartAtStepAtWorkCenterResponse(StartAtStepAtWorkCenterResponse value)
	{
		return new JAXBElement<StartAtStepAtWorkCenterResponse>(_StartAtStepAtWorkCenterResponse_QNAME, StartAtStepAtWorkCenterResponse.class, null, value);
	}

	/**
	 * Declares startRoute, distinct from restart.
	 */
	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="startRoute")
	public JAXBElement<StartRoute> createStartRoute(StartRoute value)
	{
		return new JAXBElement<StartRoute>(_StartRoute_QNAME, StartRoute.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="startRouteResponse")
	public JAXBElement<StartRouteResponse> createStartRouteResponse(StartRouteResponse value)
	{
		return new JAXBElement<StartRouteResponse>(_StartRouteResponse_QNAME, StartRouteResponse.class, null, value);
	}

	/**
	 * The undo declarations each bind an undo name to its own Undo class.
	 */
	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="undoClose")
	public JAXBElement<UndoClose> createUndoClose(UndoClose value)
	{
		return new JAXBElement<UndoClose>(_UndoClose_QNAME, UndoClose.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="undoCloseResponse")
	public JAXBElement<UndoCloseResponse> createUndoCloseResponse(UndoCloseResponse value)
	{
		return new JAXBElement<UndoCloseResponse>(_UndoCloseResponse_QNAME, UndoCloseResponse.class, null, value);
	}

	/**
	 * Declares undoDestructiveSample.
	 */
	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="undoDestructiveSample")
	public JAXBElement<UndoDestructiveSample> createUndoDestructiveSample(UndoDestructiveSample value)
	{
		return new JAXBElement<UndoDestructiveSample>(_UndoDestructiveSample_QNAME, UndoDestructiveSample.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="undoDestructiveSampleResponse")
	public JAXBElement<UndoDestructiveSampleResponse> createUndoDestructiveSampleResponse(UndoDestructiveSampleResponse value)
	{
		return new JAXBElement<UndoDestructiveSampleResponse>(_UndoDestructiveSampleResponse_QNAME, UndoDestructiveSampleResponse.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="undoFinish")
	public JAXBElement<UndoFinish> createUndoFinish(UndoFinish value)
	{
		return new JAXBElement<UndoFinish>(_UndoFinish_QNAME, UndoFinish.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="undoFinishResponse")
	public JAXBElement<UndoFinishResponse> createUndoFinishResponse(UndoFinishResponse value)
	{
		return new JAXBElement<UndoFinishResponse>(_UndoFinishResponse_QNAME, UndoFinishResponse.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="undoScrap")
	public JAXBElement<UndoScrap> createUndoScrap(UndoScrap value)
	{
		return new JAXBElement<UndoScrap>(_UndoScrap_QNAME, UndoScrap.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="undoScrapResponse")
	public JAXBElement<UndoScrapResponse> createUndoScrapResponse(UndoScrapResponse value)
	{
		return new JAXBElement<UndoScrapResponse>(_UndoScrapResponse_QNAME, UndoScrapResponse.class, null, value);
	}

	/**
	 * Declares undoSerialize; undoSerializeOneUnit follows.
	 */
	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="undoSerialize")
	public JAXBElement<UndoSerialize> createUndoSerialize(UndoSerialize value)
	{
		return new JAXBElement<UndoSerialize>(_UndoSerialize_QNAME, UndoSerialize.class, null, value);
	}

	/**
	 * Declares undoSerializeOneUnit for UndoSerializeOneUnit values.
	 */
	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="undoSerializeOneUnit")
	public JAXBElement<UndoSerializeOneUnit> createUndoSerializeOneUnit(UndoSerializeOneUnit value)
	{
		return new JAXBElement<UndoSerializeOneUnit>(_UndoSerializeOneUnit_QNAME, UndoSerializeOneUnit.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="undoSerializeOneUnitResponse")
	public JAXBElement<UndoSerializeOneUnitResponse> createUndoSerializeOneUnitResponse(UndoSerializeOneUnitResponse value)
	{
		return new JAXBElement<UndoSerializeOneUnitResponse>(_UndoSerializeOneUnitResponse_QNAME, UndoSerializeOneUnitResponse.class, null, value);
	}

	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="undoSerializeResponse")
	public JAXBElement<UndoSerializeResponse> createUndoSerializeResponse(UndoSerializeResponse value)
	{
		return new JAXBElement<UndoSerializeResponse>(_UndoSerializeResponse_QNAME, UndoSerializeResponse.class, null, value);
	}

	/**
	 * Declares undoShip.
	 */
	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="undoShip")
	public JAXBElement<UndoShip> createUndoShip(UndoShip value)
	{
		return new JAXBElement<UndoShip>(_UndoShip_QNAME, UndoShip.class, null, value);
	}

	/**
	 * Last response wrapper; it follows the same pattern as every other operation's response.
	 */
	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="undoShipResponse")
	public JAXBElement<UndoShipResponse> createUndoShipResponse(UndoShipResponse value)
	{
		return new JAXBElement<UndoShipResponse>(_UndoShipResponse_QNAME, UndoShipResponse.class, null, value);
	}

	/**
	 * The exception class is written with its full package name because it lives outside both the
	 * imported dataobjects package and this package. Wrapping it lets it be carried as the
	 * "AlleviaServerException" element. Its declaration must stay in the same namespace as the
	 * operation elements so that it is resolved together with them.
	 */
	@XmlElementDecl(namespace = "lothandling.services.common.plantops.allevia.com", name="AlleviaServerException")
	public JAXBElement<com.allevia.plantops.common.exceptions.AlleviaServerException> createAlleviaServerException(com.allevia.plantops.common.exceptions.AlleviaServerException value)
	{
		// The declared type is the exception class itself, so JAXB marshals the value through that
		// class's own mapping. A null value is wrapped as a nil element, just as in the other
		// methods.
		return new JAXBElement<com.allevia.plantops.common.exceptions.AlleviaServerException>(_AlleviaServerException_QNAME, com.allevia.plantops.common.exceptions.AlleviaServerException.class, null, value);
	}
}
