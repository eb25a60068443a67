/*
 * Maps the unit-handling service's XML elements to Java classes and back, so that JAXB can read
 * and write each message of the service. Each element gets a static QName made from one namespace
 * string shared by all of them plus a case-sensitive local name. The no-argument creators return
 * empty request and response beans from this package. The one-argument overloads wrap a bean in a
 * JAXBElement that carries the matching QName. JAXB learns the element-to-class mapping from the
 * registry and element-declaration annotations, so each annotation's namespace and name must stay
 * equal to the QName constant that its method uses. The class keeps no mutable state: the QNames
 * are immutable constants fixed once at class initialization, and each factory call returns a new
 * object.
 */
package com.allevia.plantops.common.services.unithandling;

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

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Marks the class as a JAXB object factory. A JAXBContext built for this package or class scans
 * the annotated methods to learn which root elements exist and which Java type each one holds. A
 * new message element therefore needs three matching pieces: a QName constant, an annotated
 * wrapper method, and, if its class lives in this package, a no-argument creator. All three must
 * use the same namespace and local name.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Each constant pairs the service namespace with a local element name, and JAXB compares both
     * parts exactly. Here the local part addToQueue begins in lower case while the class
     * AddToQueue begins in upper case, and the XML side uses the string's form. The wrapper method
     * for this element hands the constant to the JAXBElement it builds, so this string sets the
     * element name that marshalling writes out.
     */
    private static final QName _AddToQueue_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "addToQueue");
    /**
     * Adds AtResource to the addToQueue name but is a separate element with its own class. A
     * document tagged with one of the two names never unmarshals into the other's type.
     */
    private static final QName _AddToQueueAtResource_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "addToQueueAtResource");
    /**
     * The constants follow the alphabetical order of their local names. That order puts
     * addToQueueAtResourceResponse ahead of addToQueueResponse: after the shared prefix
     * addToQueue, 'A' sorts before 'R'. Moving a constant changes nothing at run time, but keeping
     * the order makes a missing partner easy to spot.
     */
    private static final QName _AddToQueueAtResourceResponse_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "addToQueueAtResourceResponse");
    /**
     * Reply element for addToQueue. It is a sibling element with its own class, not something
     * nested inside the request.
     */
    private static final QName _AddToQueueResponse_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "addToQueueResponse");
    /**
     * The applyECOFrom names differ only in what follows From: Bom, BomItem, ECODelta, Part and
     * TemplateBom. Each suffix has one request constant and one Response constant, each bound to
     * its own bean class below.
     */
    private static final QName _ApplyECOFromBom_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "applyECOFromBom");
    /**
     * applyECOFromBomItem shares the prefix applyECOFromBom but is a distinct element. Any lookup
     * by local name must compare the whole string, not just a prefix.
     */
    private static final QName _ApplyECOFromBomItem_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "applyECOFromBomItem");
    private static final QName _ApplyECOFromBomItemResponse_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "applyECOFromBomItemResponse");
    private static final QName _ApplyECOFromBomResponse_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "applyECOFromBomResponse");
    /**
     * The local part keeps ECODelta in capitals exactly as written. XML names are case-sensitive,
     * so a differently cased spelling such as applyECOFromEcoDelta would not match this element.
     */
    private static final QName _ApplyECOFromECODelta_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "applyECOFromECODelta");
    private static final QName _ApplyECOFromECODeltaResponse_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "applyECOFromECODeltaResponse");
    private static final QName _ApplyECOFromPart_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "applyECOFromPart");
    private static final QName _ApplyECOFromPartResponse_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "applyECOFromPartResponse");
    /**
     * The TemplateBom variant pairs with applyECOFromTemplateBomResponse on the next line. These
     * two close the applyECO group in alphabetical order.
     */
    private static final QName _ApplyECOFromTemplateBom_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "applyECOFromTemplateBom");
    private static final QName _ApplyECOFromTemplateBomResponse_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "applyECOFromTemplateBomResponse");
    /**
     * Six cancelAllHoldReservations names start here: the plain form, the AtQueue form and the
     * AtQueueWithRouteKey form, each with a Response. Alphabetical order places the plain name's
     * Response after the longer AtQueue names.
     */
    private static final QName _CancelAllHoldReservations_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "cancelAllHoldReservations");
    private static final QName _CancelAllHoldReservationsAtQueue_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "cancelAllHoldReservationsAtQueue");
    private static final QName _CancelAllHoldReservationsAtQueueResponse_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "cancelAllHoldReservationsAtQueueResponse");
    /**
     * The WithRouteKey suffix makes a separate element and class from the AtQueue form above it.
     * Sending one name and expecting the other's bean fails to match.
     */
    private static final QName _CancelAllHoldReservationsAtQueueWithRouteKey_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "cancelAllHoldReservationsAtQueueWithRouteKey");
    private static final QName _CancelAllHoldReservationsAtQueueWithRouteKeyResponse_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "cancelAllHoldReservationsAtQueueWithRouteKeyResponse");
    /**
     * This is the Response for the plain cancelAllHoldReservations request. It sits after the
     * AtQueue entries because 'R' sorts after 'A'.
     */
    private static final QName _CancelAllHoldReservationsResponse_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "cancelAllHoldReservationsResponse");
    /**
     * cancelHoldAtQueue is singular Hold, without All or Reservations. It is a different element
     * from cancelAllHoldReservationsAtQueue even though both mention a queue.
     */
    private static final QName _CancelHoldAtQueue_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "cancelHoldAtQueue");
    private static final QName _CancelHoldAtQueueResponse_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "cancelHoldAtQueueResponse");
    private static final QName _CancelHoldAtQueueWithRouteKey_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "cancelHoldAtQueueWithRouteKey");
    private static final QName _CancelHoldAtQueueWithRouteKeyResponse_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "cancelHoldAtQueueWithRouteKeyResponse");
    /**
     * changeBom and changeBomFromPart, each with a Response, make four constants. In alphabetical
     * order changeBomFromPart comes before changeBomResponse.
     */
    private static final QName _ChangeBom_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "changeBom");
    private static final QName _ChangeBomFromPart_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "changeBomFromPart");
    private static final QName _ChangeBomFromPartResponse_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "changeBomFromPartResponse");
    private static final QName _ChangeBomResponse_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "changeBomResponse");
    /**
     * The change group continues with one request and one Response per name: ExpirationTime, Lot,
     * OnHandStatus, Part, PartOnly, Priority, ProductionLine, Route, RouteWithRouteKey and
     * SerialNumber.
     */
    private static final QName _ChangeExpirationTime_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "changeExpirationTime");
    private static final QName _ChangeExpirationTimeResponse_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "changeExpirationTimeResponse");
    private static final QName _ChangeLot_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "changeLot");
    private static final QName _ChangeLotResponse_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "changeLotResponse");
    private static final QName _ChangeOnHandStatus_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "changeOnHandStatus");
    private static final QName _ChangeOnHandStatusResponse_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "changeOnHandStatusResponse");
    /**
     * changePart and changePartOnly are distinct elements. Their Responses follow the same sort
     * rule, so changePartOnlyResponse appears before changePartResponse.
     */
    private static final QName _ChangePart_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "changePart");
    private static final QName _ChangePartOnly_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "changePartOnly");
    private static final QName _ChangePartOnlyResponse_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "changePartOnlyResponse");
    private static final QName _ChangePartResponse_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "changePartResponse");
    private static final QName _ChangePriority_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "changePriority");
    private static final QName _ChangePriorityResponse_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "changePriorityResponse");
    private static final QName _ChangeProductionLine_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "changeProductionLine");
    private static final QName _ChangeProductionLineResponse_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "changeProductionLineResponse");
    /**
     * changeRoute and changeRouteWithRouteKey each have their own request and response classes. A
     * caller switching between them must change both the bean type and the element it sends.
     */
    private static final QName _ChangeRoute_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "changeRoute");
    private static final QName _ChangeRouteResponse_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "changeRouteResponse");
    private static final QName _ChangeRouteWithRouteKey_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "changeRouteWithRouteKey");
    private static final QName _ChangeRouteWithRouteKeyResponse_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "changeRouteWithRouteKeyResponse");
    private static final QName _ChangeSerialNumber_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "changeSerialNumber");
    private static final QName _ChangeSerialNumberResponse_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "changeSerialNumberResponse");
    /**
     * The local part keeps RIP in capitals. The same holds for WIP two constants down, so these
     * names must be matched with that exact casing.
     */
    private static final QName _ChangeToRIP_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "changeToRIP");
    private static final QName _ChangeToRIPResponse_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "changeToRIPResponse");
    private static final QName _ChangeToWIP_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "changeToWIP");
    private static final QName _ChangeToWIPResponse_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "changeToWIPResponse");
    /**
     * checkECOFromBom and checkECOFromPart mirror two of the applyECO suffixes above. They have
     * their own classes and do not share applyECO's types.
     */
    private static final QName _CheckECOFromBom_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "checkECOFromBom");
    private static final QName _CheckECOFromBomResponse_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "checkECOFromBomResponse");
    private static final QName _CheckECOFromPart_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "checkECOFromPart");
    private static final QName _CheckECOFromPartResponse_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "checkECOFromPartResponse");
    /**
     * close and closeResponse are the shortest names here. Exact matching still applies, so an
     * element named closed or Close maps to neither.
     */
    private static final QName _Close_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "close");
    private static final QName _CloseResponse_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "closeResponse");
    /**
     * Three completeAt names follow, RouteStep, StepAtResource and StepAtWorkCenter, then
     * completeRoute. Each has a Response constant directly after it.
     */
    private static final QName _CompleteAtRouteStep_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "completeAtRouteStep");
    private static final QName _CompleteAtRouteStepResponse_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "completeAtRouteStepResponse");
    private static final QName _CompleteAtStepAtResource_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "completeAtStepAtResource");
    private static final QName _CompleteAtStepAtResourceResponse_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "completeAtStepAtResourceResponse");
    private static final QName _CompleteAtStepAtWorkCenter_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "completeAtStepAtWorkCenter");
    private static final QName _CompleteAtStepAtWorkCenterResponse_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "completeAtStepAtWorkCenterResponse");
    /**
     * completeRoute has no At between the verb and the noun, which sets it apart from
     * completeAtRouteStep two pairs above. Both names sort into this block.
     */
    private static final QName _CompleteRoute_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "completeRoute");
    private static final QName _CompleteRouteResponse_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "completeRouteResponse");
    /**
     * Six createOneStandAloneUnit variants start here: plain, WithBOM, WithBOMWithRouteKey,
     * WithRouteKey, WithTemplateSubBOM and WithTemplateSubBOMWithRouteKey. Each has its own
     * Response constant.
     */
    private static final QName _CreateOneStandAloneUnit_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "createOneStandAloneUnit");
    private static final QName _CreateOneStandAloneUnitResponse_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "createOneStandAloneUnitResponse");
    /**
     * BOM is written in capitals in these local names, while the data-object names further down
     * use Bom. The two spellings are not interchangeable when matching elements.
     */
    private static final QName _CreateOneStandAloneUnitWithBOM_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "createOneStandAloneUnitWithBOM");
    private static final QName _CreateOneStandAloneUnitWithBOMResponse_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "createOneStandAloneUnitWithBOMResponse");
    private static final QName _CreateOneStandAloneUnitWithBOMWithRouteKey_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "createOneStandAloneUnitWithBOMWithRouteKey");
    private static final QName _CreateOneStandAloneUnitWithBOMWithRouteKeyResponse_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "createOneStandAloneUnitWithBOMWithRouteKeyResponse");
    private static final QName _CreateOneStandAloneUnitWithRouteKey_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "createOneStandAloneUnitWithRouteKey");
    private static final QName _CreateOneStandAloneUnitWithRouteKeyResponse_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "createOneStandAloneUnitWithRouteKeyResponse");
    /**
     * TemplateSubBOM appears only in the createOneStandAloneUnit names. Its WithRouteKey form two
     * lines below is yet another separate element.
     */
    private static final QName _CreateOneStandAloneUnitWithTemplateSubBOM_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "createOneStandAloneUnitWithTemplateSubBOM");
    private static final QName _CreateOneStandAloneUnitWithTemplateSubBOMResponse_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "createOneStandAloneUnitWithTemplateSubBOMResponse");
    private static final QName _CreateOneStandAloneUnitWithTemplateSubBOMWithRouteKey_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "createOneStandAloneUnitWithTemplateSubBOMWithRouteKey");
    private static final QName _CreateOneStandAloneUnitWithTemplateSubBOMWithRouteKeyResponse_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "createOneStandAloneUnitWithTemplateSubBOMWithRouteKeyResponse");
    /**
     * createStandAloneUnits, in the plural and without One, is a separate family. It has only a
     * plain form and a WithRouteKey form, each with a Response.
     */
    private static final QName _CreateStandAloneUnits_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "createStandAloneUnits");
    private static final QName _CreateStandAloneUnitsResponse_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "createStandAloneUnitsResponse");
    private static final QName _CreateStandAloneUnitsWithRouteKey_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "createStandAloneUnitsWithRouteKey");
    private static final QName _CreateStandAloneUnitsWithRouteKeyResponse_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "createStandAloneUnitsWithRouteKeyResponse");
    /**
     * From here the local names are a lower-case d followed by the rest of an imported data-object
     * class name, for example dAbstractBom for DAbstractBom. These constants serve the data-object
     * wrappers, not operation messages.
     */
    private static final QName _DAbstractAlternateBomItem_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "dAbstractAlternateBomItem");
    private static final QName _DAbstractBom_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "dAbstractBom");
    private static final QName _DAbstractBomItem_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "dAbstractBomItem");
    private static final QName _DAbstractConsumptionPlan_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "dAbstractConsumptionPlan");
    private static final QName _DAbstractProductionPlan_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "dAbstractProductionPlan");
    private static final QName _DAlternateBomItem_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "dAlternateBomItem");
    private static final QName _DAuditInfo_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "dAuditInfo");
    /**
     * dBom and dBomItem follow the d-plus-class pattern. They sort after dAuditInfo because 'B'
     * comes after 'A'.
     */
    private static final QName _DBom_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "dBom");
    private static final QName _DBomItem_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "dBomItem");
    private static final QName _DCategorical_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "dCategorical");
    private static final QName _DConsumedPart_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "dConsumedPart");
    private static final QName _DConsumptionPlan_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "dConsumptionPlan");
    private static final QName _DCrewTicket_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "dCrewTicket");
    /**
     * dDataObject names the element for the DDataObject class. Which classes extend it is not
     * fixed by this registry.
     */
    private static final QName _DDataObject_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "dDataObject");
    private static final QName _DError_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "dError");
    private static final QName _DKeyed_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "dKeyed");
    private static final QName _DParameter_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "dParameter");
    private static final QName _DProductionPlan_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "dProductionPlan");
    private static final QName _DRuntimeAlternateBomItem_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "dRuntimeAlternateBomItem");
    private static final QName _DRuntimeBomItem_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "dRuntimeBomItem");
    private static final QName _DRuntimeConsumptionPlan_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "dRuntimeConsumptionPlan");
    private static final QName _DRuntimeProductionPlan_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "dRuntimeProductionPlan");
    private static final QName _DSpecification_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "dSpecification");
    /**
     * dTimestamp keeps the class name's capital T after the d. Case matters, so dtimestamp would
     * not match.
     */
    private static final QName _DTimestamp_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "dTimestamp");
    private static final QName _DTrackable_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "dTrackable");
    private static final QName _DTrxInfo_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "dTrxInfo");
    private static final QName _DUnit_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "dUnit");
    private static final QName _DUnitExtended_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "dUnitExtended");
    /**
     * dUserTicket is the last of the d-plus-capital names. All of those sort before decoDelta
     * because an upper-case letter such as 'U' has a lower character code than a lower-case 'e'.
     */
    private static final QName _DUserTicket_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "dUserTicket");
    /**
     * decoDelta breaks the d-plus-class pattern. The class DECODelta has its leading run of
     * capitals lowered, giving decoDelta rather than dECODelta. Code that builds this QName by
     * hand must copy this exact string.
     */
    private static final QName _DecoDelta_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "decoDelta");
    /**
     * destructiveSample belongs to the operation messages, not the data objects. It lands in the
     * middle of the d block only because of alphabetical order.
     */
    private static final QName _DestructiveSample_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "destructiveSample");
    private static final QName _DestructiveSampleResponse_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "destructiveSampleResponse");
    /**
     * Named like decoDelta: the class DUDAInstance maps to dudaInstance, and DUDAInstanceItem maps
     * to dudaInstanceItem on the next line.
     */
    private static final QName _DudaInstance_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "dudaInstance");
    private static final QName _DudaInstanceItem_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "dudaInstanceItem");
    /**
     * finish and finishResponse. The wrapper further down binds the request to the Finish class in
     * this package.
     */
    private static final QName _Finish_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "finish");
    private static final QName _FinishResponse_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "finishResponse");
    /**
     * The hold group has hold, holdAtQueue and holdAtQueueWithRouteKey, each with a Response.
     * holdResponse comes last because 'R' sorts after 'A'.
     */
    private static final QName _Hold_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "hold");
    private static final QName _HoldAtQueue_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "holdAtQueue");
    private static final QName _HoldAtQueueResponse_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "holdAtQueueResponse");
    private static final QName _HoldAtQueueWithRouteKey_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "holdAtQueueWithRouteKey");
    private static final QName _HoldAtQueueWithRouteKeyResponse_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "holdAtQueueWithRouteKeyResponse");
    private static final QName _HoldResponse_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "holdResponse");
    /**
     * The single-verb operations that follow (pause, quarantine, release, restart, revive, save,
     * scrap, ship) each have just one request name and one Response name.
     */
    private static final QName _Pause_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "pause");
    private static final QName _PauseResponse_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "pauseResponse");
    private static final QName _Quarantine_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "quarantine");
    private static final QName _QuarantineResponse_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "quarantineResponse");
    /**
     * receiveUnit and receiveUnitWithRouteKey are separate elements, each with its own Response.
     */
    private static final QName _ReceiveUnit_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "receiveUnit");
    private static final QName _ReceiveUnitResponse_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "receiveUnitResponse");
    private static final QName _ReceiveUnitWithRouteKey_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "receiveUnitWithRouteKey");
    private static final QName _ReceiveUnitWithRouteKeyResponse_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "receiveUnitWithRouteKeyResponse");
    private static final QName _Release_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "release");
    private static final QName _ReleaseResponse_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "releaseResponse");
    private static final QName _Restart_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "restart");
    private static final QName _RestartResponse_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "restartResponse");
    private static final QName _Revive_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "revive");
    private static final QName _ReviveResponse_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "reviveResponse");
    private static final QName _Save_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "save");
    private static final QName _SaveResponse_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "saveResponse");
    private static final QName _Scrap_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "scrap");
    private static final QName _ScrapResponse_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "scrapResponse");
    private static final QName _Ship_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "ship");
    private static final QName _ShipResponse_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "shipResponse");
    /**
     * startAtRouteStep and startAtRouteStepAndGetUnit are separate elements with separate Response
     * classes. Only the names show the extra AndGetUnit step.
     */
    private static final QName _StartAtRouteStep_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "startAtRouteStep");
    private static final QName _StartAtRouteStepAndGetUnit_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "startAtRouteStepAndGetUnit");
    private static final QName _StartAtRouteStepAndGetUnitResponse_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "startAtRouteStepAndGetUnitResponse");
    private static final QName _StartAtRouteStepResponse_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "startAtRouteStepResponse");
    /**
     * startAtStepAtResource and its AndGetUnit form follow the same pattern as the route-step pair
     * above. The Response of the longer name sorts first.
     */
    private static final QName _StartAtStepAtResource_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "startAtStepAtResource");
    private static final QName _StartAtStepAtResourceAndGetUnit_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "startAtStepAtResourceAndGetUnit");
    private static final QName _StartAtStepAtResourceAndGetUnitResponse_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "startAtStepAtResourceAndGetUnitResponse");
    private static final QName _StartAtStepAtResourceResponse_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "startAtStepAtResourceResponse");
    /**
     * startAtStepAtWorkCenter has no AndGetUnit form among these constants, only the plain request
     * and its Response.
     */
    private static final QName _StartAtStepAtWorkCenter_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "startAtStepAtWorkCenter");
    private static final QName _StartAtStepAtWorkCenterResponse_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "startAtStepAtWorkCenterResponse");
    /**
     * startRoute and startRouteWithRouteKey follow the same WithRouteKey split as changeRoute and
     * the hold elements.
     */
    private static final QName _StartRoute_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "startRoute");
    private static final QName _StartRouteResponse_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "startRouteResponse");
    private static final QName _StartRouteWithRouteKey_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "startRouteWithRouteKey");
    private static final QName _StartRouteWithRouteKeyResponse_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "startRouteWithRouteKeyResponse");
    /**
     * substitute and substituteResponse come right before the undo group.
     */
    private static final QName _Substitute_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "substitute");
    private static final QName _SubstituteResponse_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "substituteResponse");
    /**
     * The undo names pair with operations above: undoClose, undoDestructiveSample, undoFinish,
     * undoRevive, undoScrap and undoShip, each with a Response. Each is bound to its own class,
     * separate from the operation it names.
     */
    private static final QName _UndoClose_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "undoClose");
    private static final QName _UndoCloseResponse_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "undoCloseResponse");
    private static final QName _UndoDestructiveSample_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "undoDestructiveSample");
    private static final QName _UndoDestructiveSampleResponse_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "undoDestructiveSampleResponse");
    private static final QName _UndoFinish_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "undoFinish");
    private static final QName _UndoFinishResponse_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "undoFinishResponse");
    private static final QName _UndoRevive_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "undoRevive");
    private static final QName _UndoReviveResponse_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "undoReviveResponse");
    private static final QName _UndoScrap_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "undoScrap");
    private static final QName _UndoScrapResponse_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "undoScrapResponse");
    private static final QName _UndoShip_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "undoShip");
    private static final QName _UndoShipResponse_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "undoShipResponse");
    /**
     * The only local name that starts with an upper-case letter. It is bound to the server
     * exception type from the exceptions package, so an element of this name in a message
     * unmarshals to that exception class.
     */
    private static final QName _AlleviaServerException_QNAME = new QName("unithandling.services.common.plantops.allevia.com", "AlleviaServerException");

    /**
     * JAXB creates the registry by reflection through this public no-argument constructor. There
     * is nothing to set up, because all the fields are static constants that already exist once
     * the class is loaded.
     */
    public ObjectFactory() {
    }

    /**
     * The no-argument creators return a new, empty bean. These classes are not imported, so Java
     * resolves the names within this package. Two calls return two separate objects, so filling
     * one request leaves the other unchanged.
     */
    public AddToQueue createAddToQueue() {
        return new AddToQueue();
    }
    /**
     * Overloaded by createAddToQueueAtResource(AddToQueueAtResource) further down. Java picks this
     * version for a call with no arguments and the wrapper version when a bean is passed.
     */
    public AddToQueueAtResource createAddToQueueAtResource() {
        return new AddToQueueAtResource();
    }
    /**
     * Response beans can be created here just like requests. This helps when a caller needs an
     * empty reply object to fill or to compare against one it has received.
     */
    public AddToQueueAtResourceResponse createAddToQueueAtResourceResponse() {
        return new AddToQueueAtResourceResponse();
    }
    public AddToQueueResponse createAddToQueueResponse() {
        return new AddToQueueResponse();
    }
    /**
     * The creators for the five applyECOFrom requests and their Responses follow one after
     * another. Each returns the class named by its suffix.
     */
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
    /**
     * Returns the bean for the ECODelta variant. The DECODelta data object itself has no
     * no-argument creator here, only the decoDelta wrapper.
     */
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
     * The cancelAllHoldReservations creators start here. The AtQueue and AtQueueWithRouteKey forms
     * return different classes, so a caller must pick the one for the element it will send.
     */
    public CancelAllHoldReservations createCancelAllHoldReservations() {
        return new CancelAllHoldReservations();
    }
    public CancelAllHoldReservationsAtQueue createCancelAllHoldReservationsAtQueue() {
        return new CancelAllHoldReservationsAtQueue();
    }
    public CancelAllHoldReservationsAtQueueResponse createCancelAllHoldReservationsAtQueueResponse() {
        return new CancelAllHoldReservationsAtQueueResponse();
    }
    /**
     * Creates the WithRouteKey request bean. It and the plain AtQueue bean come from separate
     * creators and separate classes.
     */
    public CancelAllHoldReservationsAtQueueWithRouteKey createCancelAllHoldReservationsAtQueueWithRouteKey() {
        return new CancelAllHoldReservationsAtQueueWithRouteKey();
    }
    public CancelAllHoldReservationsAtQueueWithRouteKeyResponse createCancelAllHoldReservationsAtQueueWithRouteKeyResponse() {
        return new CancelAllHoldReservationsAtQueueWithRouteKeyResponse();
    }
    public CancelAllHoldReservationsResponse createCancelAllHoldReservationsResponse() {
        return new CancelAllHoldReservationsResponse();
    }
    /**
     * Creates the singular cancelHoldAtQueue request, separate from the cancelAll beans above.
     */
    public CancelHoldAtQueue createCancelHoldAtQueue() {
        return new CancelHoldAtQueue();
    }
    public CancelHoldAtQueueResponse createCancelHoldAtQueueResponse() {
        return new CancelHoldAtQueueResponse();
    }
    public CancelHoldAtQueueWithRouteKey createCancelHoldAtQueueWithRouteKey() {
        return new CancelHoldAtQueueWithRouteKey();
    }
    public CancelHoldAtQueueWithRouteKeyResponse createCancelHoldAtQueueWithRouteKeyResponse() {
        return new CancelHoldAtQueueWithRouteKeyResponse();
    }
    /**
     * Creates the changeBom request. changeBomFromPart has its own creator three methods below.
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
    /**
     * The change creators from here to changeSerialNumberResponse return one new bean each. None
     * of them shares an instance with another.
     */
    public ChangeExpirationTime createChangeExpirationTime() {
        return new ChangeExpirationTime();
    }
    public ChangeExpirationTimeResponse createChangeExpirationTimeResponse() {
        return new ChangeExpirationTimeResponse();
    }
    public ChangeLot createChangeLot() {
        return new ChangeLot();
    }
    public ChangeLotResponse createChangeLotResponse() {
        return new ChangeLotResponse();
    }
    public ChangeOnHandStatus createChangeOnHandStatus() {
        return new ChangeOnHandStatus();
    }
    public ChangeOnHandStatusResponse createChangeOnHandStatusResponse() {
        return new ChangeOnHandStatusResponse();
    }
    /**
     * changePart and changePartOnly have separate creators and classes. Swapping one for the other
     * changes which element is sent.
     */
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
    /**
     * Creates the changeRoute bean. The WithRouteKey form has its own creator, two methods down.
     */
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
    public ChangeSerialNumber createChangeSerialNumber() {
        return new ChangeSerialNumber();
    }
    public ChangeSerialNumberResponse createChangeSerialNumberResponse() {
        return new ChangeSerialNumberResponse();
    }
    /**
     * Creates the RIP bean. The matching wrapper below binds it to the changeToRIP element with
     * RIP in capitals.
     */
    public ChangeToRIP createChangeToRIP() {
        return new ChangeToRIP();
    }
    public ChangeToRIPResponse createChangeToRIPResponse() {
        return new ChangeToRIPResponse();
    }
    public ChangeToWIP createChangeToWIP() {
        return new ChangeToWIP();
    }
    public ChangeToWIPResponse createChangeToWIPResponse() {
        return new ChangeToWIPResponse();
    }
    /**
     * Creates the checkECO beans. They are separate from the applyECO beans even where the suffix
     * matches, as with FromBom.
     */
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
    /**
     * Creates the close request. The wrapper createClose(Close) below puts it in a JAXBElement for
     * sending.
     */
    public Close createClose() {
        return new Close();
    }
    public CloseResponse createCloseResponse() {
        return new CloseResponse();
    }
    /**
     * Creates the completeAt beans, one creator per variant and one per Response.
     */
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
     * Creates the plain createOneStandAloneUnit request. The method name repeats create because
     * the class name itself starts with Create.
     */
    public CreateOneStandAloneUnit createCreateOneStandAloneUnit() {
        return new CreateOneStandAloneUnit();
    }
    public CreateOneStandAloneUnitResponse createCreateOneStandAloneUnitResponse() {
        return new CreateOneStandAloneUnitResponse();
    }
    /**
     * Creates the WithBOM bean. It is a separate class from the plain and TemplateSubBOM forms.
     */
    public CreateOneStandAloneUnitWithBOM createCreateOneStandAloneUnitWithBOM() {
        return new CreateOneStandAloneUnitWithBOM();
    }
    public CreateOneStandAloneUnitWithBOMResponse createCreateOneStandAloneUnitWithBOMResponse() {
        return new CreateOneStandAloneUnitWithBOMResponse();
    }
    public CreateOneStandAloneUnitWithBOMWithRouteKey createCreateOneStandAloneUnitWithBOMWithRouteKey() {
        return new CreateOneStandAloneUnitWithBOMWithRouteKey();
    }
    public CreateOneStandAloneUnitWithBOMWithRouteKeyResponse createCreateOneStandAloneUnitWithBOMWithRouteKeyResponse() {
        return new CreateOneStandAloneUnitWithBOMWithRouteKeyResponse();
    }
    public CreateOneStandAloneUnitWithRouteKey createCreateOneStandAloneUnitWithRouteKey() {
        return new CreateOneStandAloneUnitWithRouteKey();
    }
    public CreateOneStandAloneUnitWithRouteKeyResponse createCreateOneStandAloneUnitWithRouteKeyResponse() {
        return new CreateOneStandAloneUnitWithRouteKeyResponse();
    }
    /**
     * Creates the TemplateSubBOM bean. Its WithRouteKey form follows two methods down.
     */
    public CreateOneStandAloneUnitWithTemplateSubBOM createCreateOneStandAloneUnitWithTemplateSubBOM() {
        return new CreateOneStandAloneUnitWithTemplateSubBOM();
    }
    public CreateOneStandAloneUnitWithTemplateSubBOMResponse createCreateOneStandAloneUnitWithTemplateSubBOMResponse() {
        return new CreateOneStandAloneUnitWithTemplateSubBOMResponse();
    }
    public CreateOneStandAloneUnitWithTemplateSubBOMWithRouteKey createCreateOneStandAloneUnitWithTemplateSubBOMWithRouteKey() {
        return new CreateOneStandAloneUnitWithTemplateSubBOMWithRouteKey();
    }
    public CreateOneStandAloneUnitWithTemplateSubBOMWithRouteKeyResponse createCreateOneStandAloneUnitWithTemplateSubBOMWithRouteKeyResponse() {
        return new CreateOneStandAloneUnitWithTemplateSubBOMWithRouteKeyResponse();
    }
    /**
     * Creates the plural createStandAloneUnits bean, separate from the createOneStandAloneUnit
     * family above.
     */
    public CreateStandAloneUnits createCreateStandAloneUnits() {
        return new CreateStandAloneUnits();
    }
    public CreateStandAloneUnitsResponse createCreateStandAloneUnitsResponse() {
        return new CreateStandAloneUnitsResponse();
    }
    public CreateStandAloneUnitsWithRouteKey createCreateStandAloneUnitsWithRouteKey() {
        return new CreateStandAloneUnitsWithRouteKey();
    }
    public CreateStandAloneUnitsWithRouteKeyResponse createCreateStandAloneUnitsWithRouteKeyResponse() {
        return new CreateStandAloneUnitsWithRouteKeyResponse();
    }
    /**
     * The no-argument creators skip the data-object types, whose classes live in the dataobjects
     * package. So destructiveSample follows createStandAloneUnitsWithRouteKeyResponse directly
     * here.
     */
    public DestructiveSample createDestructiveSample() {
        return new DestructiveSample();
    }
    public DestructiveSampleResponse createDestructiveSampleResponse() {
        return new DestructiveSampleResponse();
    }
    /**
     * Creates the finish bean. Its undo counterpart, UndoFinish, has its own creator near the end.
     */
    public Finish createFinish() {
        return new Finish();
    }
    public FinishResponse createFinishResponse() {
        return new FinishResponse();
    }
    /**
     * Creates the hold beans. holdResponse's creator comes after the AtQueue ones, in the same
     * order as the constants.
     */
    public Hold createHold() {
        return new Hold();
    }
    public HoldAtQueue createHoldAtQueue() {
        return new HoldAtQueue();
    }
    public HoldAtQueueResponse createHoldAtQueueResponse() {
        return new HoldAtQueueResponse();
    }
    public HoldAtQueueWithRouteKey createHoldAtQueueWithRouteKey() {
        return new HoldAtQueueWithRouteKey();
    }
    public HoldAtQueueWithRouteKeyResponse createHoldAtQueueWithRouteKeyResponse() {
        return new HoldAtQueueWithRouteKeyResponse();
    }
    public HoldResponse createHoldResponse() {
        return new HoldResponse();
    }
    /**
     * Creates the pause bean. Pause and PauseResponse are the only two classes for this operation.
     */
    public Pause createPause() {
        return new Pause();
    }
    public PauseResponse createPauseResponse() {
        return new PauseResponse();
    }
    public Quarantine createQuarantine() {
        return new Quarantine();
    }
    public QuarantineResponse createQuarantineResponse() {
        return new QuarantineResponse();
    }
    /**
     * Creates the receiveUnit beans. The WithRouteKey form has its own class and creator.
     */
    public ReceiveUnit createReceiveUnit() {
        return new ReceiveUnit();
    }
    public ReceiveUnitResponse createReceiveUnitResponse() {
        return new ReceiveUnitResponse();
    }
    public ReceiveUnitWithRouteKey createReceiveUnitWithRouteKey() {
        return new ReceiveUnitWithRouteKey();
    }
    public ReceiveUnitWithRouteKeyResponse createReceiveUnitWithRouteKeyResponse() {
        return new ReceiveUnitWithRouteKeyResponse();
    }
    /**
     * Creates the release bean.
     */
    public Release createRelease() {
        return new Release();
    }
    public ReleaseResponse createReleaseResponse() {
        return new ReleaseResponse();
    }
    public Restart createRestart() {
        return new Restart();
    }
    public RestartResponse createRestartResponse() {
        return new RestartResponse();
    }
    public Revive createRevive() {
        return new Revive();
    }
    public ReviveResponse createReviveResponse() {
        return new ReviveResponse();
    }
    /**
     * Creates the save bean. SaveResponse has its own creator directly below.
     */
    public Save createSave() {
        return new Save();
    }
    public SaveResponse createSaveResponse() {
        return new SaveResponse();
    }
    /**
     * Creates the scrap bean. Its undo counterpart is UndoScrap, near the end.
     */
    public Scrap createScrap() {
        return new Scrap();
    }
    public ScrapResponse createScrapResponse() {
        return new ScrapResponse();
    }
    public Ship createShip() {
        return new Ship();
    }
    public ShipResponse createShipResponse() {
        return new ShipResponse();
    }
    /**
     * Creates the startAtRouteStep beans. The AndGetUnit variant returns a different class, whose
     * Response is a separate type as well.
     */
    public StartAtRouteStep createStartAtRouteStep() {
        return new StartAtRouteStep();
    }
    /**
     * Creates the AndGetUnit request. Only the class and element names tell it apart from plain
     * startAtRouteStep.
     */
    public StartAtRouteStepAndGetUnit createStartAtRouteStepAndGetUnit() {
        return new StartAtRouteStepAndGetUnit();
    }
    public StartAtRouteStepAndGetUnitResponse createStartAtRouteStepAndGetUnitResponse() {
        return new StartAtRouteStepAndGetUnitResponse();
    }
    public StartAtRouteStepResponse createStartAtRouteStepResponse() {
        return new StartAtRouteStepResponse();
    }
    /**
     * Creates the startAtStepAtResource beans, following the same split as the route-step creators
     * above.
     */
    public StartAtStepAtResource createStartAtStepAtResource() {
        return new StartAtStepAtResource();
    }
    public StartAtStepAtResourceAndGetUnit createStartAtStepAtResourceAndGetUnit() {
        return new StartAtStepAtResourceAndGetUnit();
    }
    public StartAtStepAtResourceAndGetUnitResponse createStartAtStepAtResourceAndGetUnitResponse() {
        return new StartAtStepAtResourceAndGetUnitResponse();
    }
    public StartAtStepAtResourceResponse createStartAtStepAtResourceResponse() {
        return new StartAtStepAtResourceResponse();
    }
    /**
     * Creates the work-center start bean. This variant has no AndGetUnit creator.
     */
    public StartAtStepAtWorkCenter createStartAtStepAtWorkCenter() {
        return new StartAtStepAtWorkCenter();
    }
    public StartAtStepAtWorkCenterResponse createStartAtStepAtWorkCenterResponse() {
        return new StartAtStepAtWorkCenterResponse();
    }
    /**
     * Creates the startRoute beans. The WithRouteKey form has its own creator, two methods down.
     */
    public StartRoute createStartRoute() {
        return new StartRoute();
    }
    public StartRouteResponse createStartRouteResponse() {
        return new StartRouteResponse();
    }
    public StartRouteWithRouteKey createStartRouteWithRouteKey() {
        return new StartRouteWithRouteKey();
    }
    public StartRouteWithRouteKeyResponse createStartRouteWithRouteKeyResponse() {
        return new StartRouteWithRouteKeyResponse();
    }
    /**
     * Creates the substitute bean.
     */
    public Substitute createSubstitute() {
        return new Substitute();
    }
    public SubstituteResponse createSubstituteResponse() {
        return new SubstituteResponse();
    }
    /**
     * The undo creators follow, one per undo request and one per Response, for Close,
     * DestructiveSample, Finish, Revive, Scrap and Ship.
     */
    public UndoClose createUndoClose() {
        return new UndoClose();
    }
    public UndoCloseResponse createUndoCloseResponse() {
        return new UndoCloseResponse();
    }
    public UndoDestructiveSample createUndoDestructiveSample() {
        return new UndoDestructiveSample();
    }
    public UndoDestructiveSampleResponse createUndoDestructiveSampleResponse() {
        return new UndoDestructiveSampleResponse();
    }
    public UndoFinish createUndoFinish() {
        return new UndoFinish();
    }
    public UndoFinishResponse createUndoFinishResponse() {
        return new UndoFinishResponse();
    }
    public UndoRevive createUndoRevive() {
        return new UndoRevive();
    }
    public UndoReviveResponse createUndoReviveResponse() {
        return new UndoReviveResponse();
    }
    public UndoScrap createUndoScrap() {
        return new UndoScrap();
    }
    public UndoScrapResponse createUndoScrapResponse() {
        return new UndoScrapResponse();
    }
    /**
     * Creates the undoShip bean. Together with its Response creator below, it ends the no-argument
     * creators.
     */
    public UndoShip createUndoShip() {
        return new UndoShip();
    }
    /**
     * The last no-argument creator. The annotated wrapper overloads that bind beans to element
     * names begin after it.
     */
    public UndoShipResponse createUndoShipResponse() {
        return new UndoShipResponse();
    }

    /**
     * The annotation tells JAXB that an incoming element with this namespace and local name
     * unmarshals to AddToQueue. Its namespace and name must stay equal to the parts of the QName
     * constant passed below. If they drift, JAXB reads under one name and writes under another, so
     * a message no longer round-trips.
     */
    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "addToQueue")
    public JAXBElement<AddToQueue> createAddToQueue(AddToQueue value) {
        // Builds the element from the QName constant, the declared type AddToQueue.class and a
        // null scope, which JAXBElement turns into the global scope. A null value is accepted:
        // isNil then reports true, and marshalling writes the element marked as nil.
        return new JAXBElement<AddToQueue>(_AddToQueue_QNAME, AddToQueue.class, null, value);
    }

    /**
     * Wraps the resource variant under addToQueueAtResource. The returned JAXBElement is mutable,
     * so a caller can swap in another bean with setValue without rebuilding it.
     */
    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "addToQueueAtResource")
    public JAXBElement<AddToQueueAtResource> createAddToQueueAtResource(AddToQueueAtResource value) {
        return new JAXBElement<AddToQueueAtResource>(_AddToQueueAtResource_QNAME, AddToQueueAtResource.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "addToQueueAtResourceResponse")
    public JAXBElement<AddToQueueAtResourceResponse> createAddToQueueAtResourceResponse(AddToQueueAtResourceResponse value) {
        return new JAXBElement<AddToQueueAtResourceResponse>(_AddToQueueAtResourceResponse_QNAME, AddToQueueAtResourceResponse.class, null, value);
    }

    /**
     * Wraps a reply bean under addToQueueResponse. A reply read back through a JAXBContext that
     * includes this factory comes out as a JAXBElement whose getValue() returns an
     * AddToQueueResponse.
     */
    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "addToQueueResponse")
    public JAXBElement<AddToQueueResponse> createAddToQueueResponse(AddToQueueResponse value) {
        return new JAXBElement<AddToQueueResponse>(_AddToQueueResponse_QNAME, AddToQueueResponse.class, null, value);
    }

    /**
     * Binds applyECOFromBom. The same namespace string appears in the annotation and the constant,
     * so JAXB matches them by both namespace and local name.
     */
    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "applyECOFromBom")
    public JAXBElement<ApplyECOFromBom> createApplyECOFromBom(ApplyECOFromBom value) {
        return new JAXBElement<ApplyECOFromBom>(_ApplyECOFromBom_QNAME, ApplyECOFromBom.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "applyECOFromBomItem")
    public JAXBElement<ApplyECOFromBomItem> createApplyECOFromBomItem(ApplyECOFromBomItem value) {
        return new JAXBElement<ApplyECOFromBomItem>(_ApplyECOFromBomItem_QNAME, ApplyECOFromBomItem.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "applyECOFromBomItemResponse")
    public JAXBElement<ApplyECOFromBomItemResponse> createApplyECOFromBomItemResponse(ApplyECOFromBomItemResponse value) {
        return new JAXBElement<ApplyECOFromBomItemResponse>(_ApplyECOFromBomItemResponse_QNAME, ApplyECOFromBomItemResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "applyECOFromBomResponse")
    public JAXBElement<ApplyECOFromBomResponse> createApplyECOFromBomResponse(ApplyECOFromBomResponse value) {
        return new JAXBElement<ApplyECOFromBomResponse>(_ApplyECOFromBomResponse_QNAME, ApplyECOFromBomResponse.class, null, value);
    }

    /**
     * Binds the ECODelta request element. The annotation's name must keep the same capitals as the
     * constant, or the two would name different elements.
     */
    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "applyECOFromECODelta")
    public JAXBElement<ApplyECOFromECODelta> createApplyECOFromECODelta(ApplyECOFromECODelta value) {
        return new JAXBElement<ApplyECOFromECODelta>(_ApplyECOFromECODelta_QNAME, ApplyECOFromECODelta.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "applyECOFromECODeltaResponse")
    public JAXBElement<ApplyECOFromECODeltaResponse> createApplyECOFromECODeltaResponse(ApplyECOFromECODeltaResponse value) {
        return new JAXBElement<ApplyECOFromECODeltaResponse>(_ApplyECOFromECODeltaResponse_QNAME, ApplyECOFromECODeltaResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "applyECOFromPart")
    public JAXBElement<ApplyECOFromPart> createApplyECOFromPart(ApplyECOFromPart value) {
        return new JAXBElement<ApplyECOFromPart>(_ApplyECOFromPart_QNAME, ApplyECOFromPart.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "applyECOFromPartResponse")
    public JAXBElement<ApplyECOFromPartResponse> createApplyECOFromPartResponse(ApplyECOFromPartResponse value) {
        return new JAXBElement<ApplyECOFromPartResponse>(_ApplyECOFromPartResponse_QNAME, ApplyECOFromPartResponse.class, null, value);
    }

    /**
     * Binds applyECOFromTemplateBom. Each wrapper builds a new JAXBElement, but all of them share
     * the one immutable QName constant.
     */
    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "applyECOFromTemplateBom")
    public JAXBElement<ApplyECOFromTemplateBom> createApplyECOFromTemplateBom(ApplyECOFromTemplateBom value) {
        return new JAXBElement<ApplyECOFromTemplateBom>(_ApplyECOFromTemplateBom_QNAME, ApplyECOFromTemplateBom.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "applyECOFromTemplateBomResponse")
    public JAXBElement<ApplyECOFromTemplateBomResponse> createApplyECOFromTemplateBomResponse(ApplyECOFromTemplateBomResponse value) {
        return new JAXBElement<ApplyECOFromTemplateBomResponse>(_ApplyECOFromTemplateBomResponse_QNAME, ApplyECOFromTemplateBomResponse.class, null, value);
    }

    /**
     * Binds the plain cancelAllHoldReservations element. Its AtQueue and WithRouteKey wrappers
     * follow and use their own constants.
     */
    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "cancelAllHoldReservations")
    public JAXBElement<CancelAllHoldReservations> createCancelAllHoldReservations(CancelAllHoldReservations value) {
        return new JAXBElement<CancelAllHoldReservations>(_CancelAllHoldReservations_QNAME, CancelAllHoldReservations.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "cancelAllHoldReservationsAtQueue")
    public JAXBElement<CancelAllHoldReservationsAtQueue> createCancelAllHoldReservationsAtQueue(CancelAllHoldReservationsAtQueue value) {
        return new JAXBElement<CancelAllHoldReservationsAtQueue>(_CancelAllHoldReservationsAtQueue_QNAME, CancelAllHoldReservationsAtQueue.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "cancelAllHoldReservationsAtQueueResponse")
    public JAXBElement<CancelAllHoldReservationsAtQueueResponse> createCancelAllHoldReservationsAtQueueResponse(CancelAllHoldReservationsAtQueueResponse value) {
        return new JAXBElement<CancelAllHoldReservationsAtQueueResponse>(_CancelAllHoldReservationsAtQueueResponse_QNAME, CancelAllHoldReservationsAtQueueResponse.class, null, value);
    }

    /**
     * Binds the WithRouteKey variant. Worked example: calling getName().getLocalPart() on the
     * result returns cancelAllHoldReservationsAtQueueWithRouteKey, and getDeclaredType() returns
     * the matching class.
     */
    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "cancelAllHoldReservationsAtQueueWithRouteKey")
    public JAXBElement<CancelAllHoldReservationsAtQueueWithRouteKey> createCancelAllHoldReservationsAtQueueWithRouteKey(CancelAllHoldReservationsAtQueueWithRouteKey value) {
        return new JAXBElement<CancelAllHoldReservationsAtQueueWithRouteKey>(_CancelAllHoldReservationsAtQueueWithRouteKey_QNAME, CancelAllHoldReservationsAtQueueWithRouteKey.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "cancelAllHoldReservationsAtQueueWithRouteKeyResponse")
    public JAXBElement<CancelAllHoldReservationsAtQueueWithRouteKeyResponse> createCancelAllHoldReservationsAtQueueWithRouteKeyResponse(CancelAllHoldReservationsAtQueueWithRouteKeyResponse value) {
        return new JAXBElement<CancelAllHoldReservationsAtQueueWithRouteKeyResponse>(_CancelAllHoldReservationsAtQueueWithRouteKeyResponse_QNAME, CancelAllHoldReservationsAtQueueWithRouteKeyResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "cancelAllHoldReservationsResponse")
    public JAXBElement<CancelAllHoldReservationsResponse> createCancelAllHoldReservationsResponse(CancelAllHoldReservationsResponse value) {
        return new JAXBElement<CancelAllHoldReservationsResponse>(_CancelAllHoldReservationsResponse_QNAME, CancelAllHoldReservationsResponse.class, null, value);
    }

    /**
     * Binds cancelHoldAtQueue, which is distinct from the cancelAll wrappers above.
     */
    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "cancelHoldAtQueue")
    public JAXBElement<CancelHoldAtQueue> createCancelHoldAtQueue(CancelHoldAtQueue value) {
        return new JAXBElement<CancelHoldAtQueue>(_CancelHoldAtQueue_QNAME, CancelHoldAtQueue.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "cancelHoldAtQueueResponse")
    public JAXBElement<CancelHoldAtQueueResponse> createCancelHoldAtQueueResponse(CancelHoldAtQueueResponse value) {
        return new JAXBElement<CancelHoldAtQueueResponse>(_CancelHoldAtQueueResponse_QNAME, CancelHoldAtQueueResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "cancelHoldAtQueueWithRouteKey")
    public JAXBElement<CancelHoldAtQueueWithRouteKey> createCancelHoldAtQueueWithRouteKey(CancelHoldAtQueueWithRouteKey value) {
        return new JAXBElement<CancelHoldAtQueueWithRouteKey>(_CancelHoldAtQueueWithRouteKey_QNAME, CancelHoldAtQueueWithRouteKey.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "cancelHoldAtQueueWithRouteKeyResponse")
    public JAXBElement<CancelHoldAtQueueWithRouteKeyResponse> createCancelHoldAtQueueWithRouteKeyResponse(CancelHoldAtQueueWithRouteKeyResponse value) {
        return new JAXBElement<CancelHoldAtQueueWithRouteKeyResponse>(_CancelHoldAtQueueWithRouteKeyResponse_QNAME, CancelHoldAtQueueWithRouteKeyResponse.class, null, value);
    }

    /**
     * Binds changeBom. A caller usually pairs this with the no-argument creator: create the empty
     * bean, fill it, then wrap it here for marshalling.
     */
    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "changeBom")
    public JAXBElement<ChangeBom> createChangeBom(ChangeBom value) {
        return new JAXBElement<ChangeBom>(_ChangeBom_QNAME, ChangeBom.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "changeBomFromPart")
    public JAXBElement<ChangeBomFromPart> createChangeBomFromPart(ChangeBomFromPart value) {
        return new JAXBElement<ChangeBomFromPart>(_ChangeBomFromPart_QNAME, ChangeBomFromPart.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "changeBomFromPartResponse")
    public JAXBElement<ChangeBomFromPartResponse> createChangeBomFromPartResponse(ChangeBomFromPartResponse value) {
        return new JAXBElement<ChangeBomFromPartResponse>(_ChangeBomFromPartResponse_QNAME, ChangeBomFromPartResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "changeBomResponse")
    public JAXBElement<ChangeBomResponse> createChangeBomResponse(ChangeBomResponse value) {
        return new JAXBElement<ChangeBomResponse>(_ChangeBomResponse_QNAME, ChangeBomResponse.class, null, value);
    }

    /**
     * Binds changeExpirationTime. The declared type passed to JAXBElement is the class literal, so
     * JAXB knows the expected type even when the value is null.
     */
    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "changeExpirationTime")
    public JAXBElement<ChangeExpirationTime> createChangeExpirationTime(ChangeExpirationTime value) {
        return new JAXBElement<ChangeExpirationTime>(_ChangeExpirationTime_QNAME, ChangeExpirationTime.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "changeExpirationTimeResponse")
    public JAXBElement<ChangeExpirationTimeResponse> createChangeExpirationTimeResponse(ChangeExpirationTimeResponse value) {
        return new JAXBElement<ChangeExpirationTimeResponse>(_ChangeExpirationTimeResponse_QNAME, ChangeExpirationTimeResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "changeLot")
    public JAXBElement<ChangeLot> createChangeLot(ChangeLot value) {
        return new JAXBElement<ChangeLot>(_ChangeLot_QNAME, ChangeLot.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "changeLotResponse")
    public JAXBElement<ChangeLotResponse> createChangeLotResponse(ChangeLotResponse value) {
        return new JAXBElement<ChangeLotResponse>(_ChangeLotResponse_QNAME, ChangeLotResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "changeOnHandStatus")
    public JAXBElement<ChangeOnHandStatus> createChangeOnHandStatus(ChangeOnHandStatus value) {
        return new JAXBElement<ChangeOnHandStatus>(_ChangeOnHandStatus_QNAME, ChangeOnHandStatus.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "changeOnHandStatusResponse")
    public JAXBElement<ChangeOnHandStatusResponse> createChangeOnHandStatusResponse(ChangeOnHandStatusResponse value) {
        return new JAXBElement<ChangeOnHandStatusResponse>(_ChangeOnHandStatusResponse_QNAME, ChangeOnHandStatusResponse.class, null, value);
    }

    /**
     * Binds changePart. The annotation name changePart must not be confused with changePartOnly,
     * whose wrapper follows.
     */
    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "changePart")
    public JAXBElement<ChangePart> createChangePart(ChangePart value) {
        return new JAXBElement<ChangePart>(_ChangePart_QNAME, ChangePart.class, null, value);
    }

    /**
     * Binds changePartOnly to its own class. Unmarshalling a changePartOnly element gives a
     * ChangePartOnly, never a ChangePart.
     */
    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "changePartOnly")
    public JAXBElement<ChangePartOnly> createChangePartOnly(ChangePartOnly value) {
        return new JAXBElement<ChangePartOnly>(_ChangePartOnly_QNAME, ChangePartOnly.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "changePartOnlyResponse")
    public JAXBElement<ChangePartOnlyResponse> createChangePartOnlyResponse(ChangePartOnlyResponse value) {
        return new JAXBElement<ChangePartOnlyResponse>(_ChangePartOnlyResponse_QNAME, ChangePartOnlyResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "changePartResponse")
    public JAXBElement<ChangePartResponse> createChangePartResponse(ChangePartResponse value) {
        return new JAXBElement<ChangePartResponse>(_ChangePartResponse_QNAME, ChangePartResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "changePriority")
    public JAXBElement<ChangePriority> createChangePriority(ChangePriority value) {
        return new JAXBElement<ChangePriority>(_ChangePriority_QNAME, ChangePriority.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "changePriorityResponse")
    public JAXBElement<ChangePriorityResponse> createChangePriorityResponse(ChangePriorityResponse value) {
        return new JAXBElement<ChangePriorityResponse>(_ChangePriorityResponse_QNAME, ChangePriorityResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "changeProductionLine")
    public JAXBElement<ChangeProductionLine> createChangeProductionLine(ChangeProductionLine value) {
        return new JAXBElement<ChangeProductionLine>(_ChangeProductionLine_QNAME, ChangeProductionLine.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "changeProductionLineResponse")
    public JAXBElement<ChangeProductionLineResponse> createChangeProductionLineResponse(ChangeProductionLineResponse value) {
        return new JAXBElement<ChangeProductionLineResponse>(_ChangeProductionLineResponse_QNAME, ChangeProductionLineResponse.class, null, value);
    }

    /**
     * Binds changeRoute. As with the other overloads, passing a bean selects this method and
     * passing nothing selects the empty-bean creator.
     */
    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "changeRoute")
    public JAXBElement<ChangeRoute> createChangeRoute(ChangeRoute value) {
        return new JAXBElement<ChangeRoute>(_ChangeRoute_QNAME, ChangeRoute.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "changeRouteResponse")
    public JAXBElement<ChangeRouteResponse> createChangeRouteResponse(ChangeRouteResponse value) {
        return new JAXBElement<ChangeRouteResponse>(_ChangeRouteResponse_QNAME, ChangeRouteResponse.class, null, value);
    }

    /**
     * Binds the WithRouteKey form of changeRoute to its own element and class.
     */
    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "changeRouteWithRouteKey")
    public JAXBElement<ChangeRouteWithRouteKey> createChangeRouteWithRouteKey(ChangeRouteWithRouteKey value) {
        return new JAXBElement<ChangeRouteWithRouteKey>(_ChangeRouteWithRouteKey_QNAME, ChangeRouteWithRouteKey.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "changeRouteWithRouteKeyResponse")
    public JAXBElement<ChangeRouteWithRouteKeyResponse> createChangeRouteWithRouteKeyResponse(ChangeRouteWithRouteKeyResponse value) {
        return new JAXBElement<ChangeRouteWithRouteKeyResponse>(_ChangeRouteWithRouteKeyResponse_QNAME, ChangeRouteWithRouteKeyResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "changeSerialNumber")
    public JAXBElement<ChangeSerialNumber> createChangeSerialNumber(ChangeSerialNumber value) {
        return new JAXBElement<ChangeSerialNumber>(_ChangeSerialNumber_QNAME, ChangeSerialNumber.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "changeSerialNumberResponse")
    public JAXBElement<ChangeSerialNumberResponse> createChangeSerialNumberResponse(ChangeSerialNumberResponse value) {
        return new JAXBElement<ChangeSerialNumberResponse>(_ChangeSerialNumberResponse_QNAME, ChangeSerialNumberResponse.class, null, value);
    }

    /**
     * Binds changeToRIP. The constant and the annotation both spell RIP in capitals, so the
     * element name keeps that casing when written.
     */
    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "changeToRIP")
    public JAXBElement<ChangeToRIP> createChangeToRIP(ChangeToRIP value) {
        return new JAXBElement<ChangeToRIP>(_ChangeToRIP_QNAME, ChangeToRIP.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "changeToRIPResponse")
    public JAXBElement<ChangeToRIPResponse> createChangeToRIPResponse(ChangeToRIPResponse value) {
        return new JAXBElement<ChangeToRIPResponse>(_ChangeToRIPResponse_QNAME, ChangeToRIPResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "changeToWIP")
    public JAXBElement<ChangeToWIP> createChangeToWIP(ChangeToWIP value) {
        return new JAXBElement<ChangeToWIP>(_ChangeToWIP_QNAME, ChangeToWIP.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "changeToWIPResponse")
    public JAXBElement<ChangeToWIPResponse> createChangeToWIPResponse(ChangeToWIPResponse value) {
        return new JAXBElement<ChangeToWIPResponse>(_ChangeToWIPResponse_QNAME, ChangeToWIPResponse.class, null, value);
    }

    /**
     * Binds checkECOFromBom. Its Response wrapper follows and binds the reply class in the same
     * way.
     */
    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "checkECOFromBom")
    public JAXBElement<CheckECOFromBom> createCheckECOFromBom(CheckECOFromBom value) {
        return new JAXBElement<CheckECOFromBom>(_CheckECOFromBom_QNAME, CheckECOFromBom.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "checkECOFromBomResponse")
    public JAXBElement<CheckECOFromBomResponse> createCheckECOFromBomResponse(CheckECOFromBomResponse value) {
        return new JAXBElement<CheckECOFromBomResponse>(_CheckECOFromBomResponse_QNAME, CheckECOFromBomResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "checkECOFromPart")
    public JAXBElement<CheckECOFromPart> createCheckECOFromPart(CheckECOFromPart value) {
        return new JAXBElement<CheckECOFromPart>(_CheckECOFromPart_QNAME, CheckECOFromPart.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "checkECOFromPartResponse")
    public JAXBElement<CheckECOFromPartResponse> createCheckECOFromPartResponse(CheckECOFromPartResponse value) {
        return new JAXBElement<CheckECOFromPartResponse>(_CheckECOFromPartResponse_QNAME, CheckECOFromPartResponse.class, null, value);
    }

    /**
     * Binds the close element. If the value's runtime class is a subclass of Close, JAXB can
     * record the actual type on the element with an xsi:type attribute.
     */
    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "close")
    public JAXBElement<Close> createClose(Close value) {
        return new JAXBElement<Close>(_Close_QNAME, Close.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "closeResponse")
    public JAXBElement<CloseResponse> createCloseResponse(CloseResponse value) {
        return new JAXBElement<CloseResponse>(_CloseResponse_QNAME, CloseResponse.class, null, value);
    }

    /**
     * Binds completeAtRouteStep. Each completeAt wrapper and its Response come in the same order
     * as the constants.
     */
    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "completeAtRouteStep")
    public JAXBElement<CompleteAtRouteStep> createCompleteAtRouteStep(CompleteAtRouteStep value) {
        return new JAXBElement<CompleteAtRouteStep>(_CompleteAtRouteStep_QNAME, CompleteAtRouteStep.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "completeAtRouteStepResponse")
    public JAXBElement<CompleteAtRouteStepResponse> createCompleteAtRouteStepResponse(CompleteAtRouteStepResponse value) {
        return new JAXBElement<CompleteAtRouteStepResponse>(_CompleteAtRouteStepResponse_QNAME, CompleteAtRouteStepResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "completeAtStepAtResource")
    public JAXBElement<CompleteAtStepAtResource> createCompleteAtStepAtResource(CompleteAtStepAtResource value) {
        return new JAXBElement<CompleteAtStepAtResource>(_CompleteAtStepAtResource_QNAME, CompleteAtStepAtResource.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "completeAtStepAtResourceResponse")
    public JAXBElement<CompleteAtStepAtResourceResponse> createCompleteAtStepAtResourceResponse(CompleteAtStepAtResourceResponse value) {
        return new JAXBElement<CompleteAtStepAtResourceResponse>(_CompleteAtStepAtResourceResponse_QNAME, CompleteAtStepAtResourceResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "completeAtStepAtWorkCenter")
    public JAXBElement<CompleteAtStepAtWorkCenter> createCompleteAtStepAtWorkCenter(CompleteAtStepAtWorkCenter value) {
        return new JAXBElement<CompleteAtStepAtWorkCenter>(_CompleteAtStepAtWorkCenter_QNAME, CompleteAtStepAtWorkCenter.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "completeAtStepAtWorkCenterResponse")
    public JAXBElement<CompleteAtStepAtWorkCenterResponse> createCompleteAtStepAtWorkCenterResponse(CompleteAtStepAtWorkCenterResponse value) {
        return new JAXBElement<CompleteAtStepAtWorkCenterResponse>(_CompleteAtStepAtWorkCenterResponse_QNAME, CompleteAtStepAtWorkCenterResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "completeRoute")
    public JAXBElement<CompleteRoute> createCompleteRoute(CompleteRoute value) {
        return new JAXBElement<CompleteRoute>(_CompleteRoute_QNAME, CompleteRoute.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "completeRouteResponse")
    public JAXBElement<CompleteRouteResponse> createCompleteRouteResponse(CompleteRouteResponse value) {
        return new JAXBElement<CompleteRouteResponse>(_CompleteRouteResponse_QNAME, CompleteRouteResponse.class, null, value);
    }

    /**
     * Binds the plain createOneStandAloneUnit element. The doubled word in the method name comes
     * from the create prefix plus the class name CreateOneStandAloneUnit.
     */
    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "createOneStandAloneUnit")
    public JAXBElement<CreateOneStandAloneUnit> createCreateOneStandAloneUnit(CreateOneStandAloneUnit value) {
        return new JAXBElement<CreateOneStandAloneUnit>(_CreateOneStandAloneUnit_QNAME, CreateOneStandAloneUnit.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "createOneStandAloneUnitResponse")
    public JAXBElement<CreateOneStandAloneUnitResponse> createCreateOneStandAloneUnitResponse(CreateOneStandAloneUnitResponse value) {
        return new JAXBElement<CreateOneStandAloneUnitResponse>(_CreateOneStandAloneUnitResponse_QNAME, CreateOneStandAloneUnitResponse.class, null, value);
    }

    /**
     * Binds the WithBOM variant. BOM stays in capitals in both the annotation and the constant,
     * unlike the Bom spelling used by the data objects.
     */
    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "createOneStandAloneUnitWithBOM")
    public JAXBElement<CreateOneStandAloneUnitWithBOM> createCreateOneStandAloneUnitWithBOM(CreateOneStandAloneUnitWithBOM value) {
        return new JAXBElement<CreateOneStandAloneUnitWithBOM>(_CreateOneStandAloneUnitWithBOM_QNAME, CreateOneStandAloneUnitWithBOM.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "createOneStandAloneUnitWithBOMResponse")
    public JAXBElement<CreateOneStandAloneUnitWithBOMResponse> createCreateOneStandAloneUnitWithBOMResponse(CreateOneStandAloneUnitWithBOMResponse value) {
        return new JAXBElement<CreateOneStandAloneUnitWithBOMResponse>(_CreateOneStandAloneUnitWithBOMResponse_QNAME, CreateOneStandAloneUnitWithBOMResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "createOneStandAloneUnitWithBOMWithRouteKey")
    public JAXBElement<CreateOneStandAloneUnitWithBOMWithRouteKey> createCreateOneStandAloneUnitWithBOMWithRouteKey(CreateOneStandAloneUnitWithBOMWithRouteKey value) {
        return new JAXBElement<CreateOneStandAloneUnitWithBOMWithRouteKey>(_CreateOneStandAloneUnitWithBOMWithRouteKey_QNAME, CreateOneStandAloneUnitWithBOMWithRouteKey.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "createOneStandAloneUnitWithBOMWithRouteKeyResponse")
    public JAXBElement<CreateOneStandAloneUnitWithBOMWithRouteKeyResponse> createCreateOneStandAloneUnitWithBOMWithRouteKeyResponse(CreateOneStandAloneUnitWithBOMWithRouteKeyResponse value) {
        return new JAXBElement<CreateOneStandAloneUnitWithBOMWithRouteKeyResponse>(_CreateOneStandAloneUnitWithBOMWithRouteKeyResponse_QNAME, CreateOneStandAloneUnitWithBOMWithRouteKeyResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "createOneStandAloneUnitWithRouteKey")
    public JAXBElement<CreateOneStandAloneUnitWithRouteKey> createCreateOneStandAloneUnitWithRouteKey(CreateOneStandAloneUnitWithRouteKey value) {
        return new JAXBElement<CreateOneStandAloneUnitWithRouteKey>(_CreateOneStandAloneUnitWithRouteKey_QNAME, CreateOneStandAloneUnitWithRouteKey.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "createOneStandAloneUnitWithRouteKeyResponse")
    public JAXBElement<CreateOneStandAloneUnitWithRouteKeyResponse> createCreateOneStandAloneUnitWithRouteKeyResponse(CreateOneStandAloneUnitWithRouteKeyResponse value) {
        return new JAXBElement<CreateOneStandAloneUnitWithRouteKeyResponse>(_CreateOneStandAloneUnitWithRouteKeyResponse_QNAME, CreateOneStandAloneUnitWithRouteKeyResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "createOneStandAloneUnitWithTemplateSubBOM")
    public JAXBElement<CreateOneStandAloneUnitWithTemplateSubBOM> createCreateOneStandAloneUnitWithTemplateSubBOM(CreateOneStandAloneUnitWithTemplateSubBOM value) {
        return new JAXBElement<CreateOneStandAloneUnitWithTemplateSubBOM>(_CreateOneStandAloneUnitWithTemplateSubBOM_QNAME, CreateOneStandAloneUnitWithTemplateSubBOM.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "createOneStandAloneUnitWithTemplateSubBOMResponse")
    public JAXBElement<CreateOneStandAloneUnitWithTemplateSubBOMResponse> createCreateOneStandAloneUnitWithTemplateSubBOMResponse(CreateOneStandAloneUnitWithTemplateSubBOMResponse value) {
        return new JAXBElement<CreateOneStandAloneUnitWithTemplateSubBOMResponse>(_CreateOneStandAloneUnitWithTemplateSubBOMResponse_QNAME, CreateOneStandAloneUnitWithTemplateSubBOMResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "createOneStandAloneUnitWithTemplateSubBOMWithRouteKey")
    public JAXBElement<CreateOneStandAloneUnitWithTemplateSubBOMWithRouteKey> createCreateOneStandAloneUnitWithTemplateSubBOMWithRouteKey(CreateOneStandAloneUnitWithTemplateSubBOMWithRouteKey value) {
        return new JAXBElement<CreateOneStandAloneUnitWithTemplateSubBOMWithRouteKey>(_CreateOneStandAloneUnitWithTemplateSubBOMWithRouteKey_QNAME, CreateOneStandAloneUnitWithTemplateSubBOMWithRouteKey.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "createOneStandAloneUnitWithTemplateSubBOMWithRouteKeyResponse")
    public JAXBElement<CreateOneStandAloneUnitWithTemplateSubBOMWithRouteKeyResponse> createCreateOneStandAloneUnitWithTemplateSubBOMWithRouteKeyResponse(CreateOneStandAloneUnitWithTemplateSubBOMWithRouteKeyResponse value) {
        return new JAXBElement<CreateOneStandAloneUnitWithTemplateSubBOMWithRouteKeyResponse>(_CreateOneStandAloneUnitWithTemplateSubBOMWithRouteKeyResponse_QNAME, CreateOneStandAloneUnitWithTemplateSubBOMWithRouteKeyResponse.class, null, value);
    }

    /**
     * Binds the plural createStandAloneUnits element. It is separate from createOneStandAloneUnit
     * even though both share the words StandAloneUnit.
     */
    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "createStandAloneUnits")
    public JAXBElement<CreateStandAloneUnits> createCreateStandAloneUnits(CreateStandAloneUnits value) {
        return new JAXBElement<CreateStandAloneUnits>(_CreateStandAloneUnits_QNAME, CreateStandAloneUnits.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "createStandAloneUnitsResponse")
    public JAXBElement<CreateStandAloneUnitsResponse> createCreateStandAloneUnitsResponse(CreateStandAloneUnitsResponse value) {
        return new JAXBElement<CreateStandAloneUnitsResponse>(_CreateStandAloneUnitsResponse_QNAME, CreateStandAloneUnitsResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "createStandAloneUnitsWithRouteKey")
    public JAXBElement<CreateStandAloneUnitsWithRouteKey> createCreateStandAloneUnitsWithRouteKey(CreateStandAloneUnitsWithRouteKey value) {
        return new JAXBElement<CreateStandAloneUnitsWithRouteKey>(_CreateStandAloneUnitsWithRouteKey_QNAME, CreateStandAloneUnitsWithRouteKey.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "createStandAloneUnitsWithRouteKeyResponse")
    public JAXBElement<CreateStandAloneUnitsWithRouteKeyResponse> createCreateStandAloneUnitsWithRouteKeyResponse(CreateStandAloneUnitsWithRouteKeyResponse value) {
        return new JAXBElement<CreateStandAloneUnitsWithRouteKeyResponse>(_CreateStandAloneUnitsWithRouteKeyResponse_QNAME, CreateStandAloneUnitsWithRouteKeyResponse.class, null, value);
    }

    /**
     * The data-object wrappers start here. They are the only factory methods in this class for the
     * imported dataobjects types, since none of them has a no-argument creator here.
     */
    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "dAbstractAlternateBomItem")
    public JAXBElement<DAbstractAlternateBomItem> createDAbstractAlternateBomItem(DAbstractAlternateBomItem value) {
        // The declared type is the abstract-named class. If the value passed is an instance of a
        // subclass, JAXB marks the real type on the element with xsi:type, so reading it back
        // gives that subclass.
        return new JAXBElement<DAbstractAlternateBomItem>(_DAbstractAlternateBomItem_QNAME, DAbstractAlternateBomItem.class, null, value);
    }

    /**
     * Binds dAbstractBom. For example, a bean whose runtime class extends DAbstractBom would still
     * be written under the element name dAbstractBom, with its actual type recorded separately.
     */
    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "dAbstractBom")
    public JAXBElement<DAbstractBom> createDAbstractBom(DAbstractBom value) {
        return new JAXBElement<DAbstractBom>(_DAbstractBom_QNAME, DAbstractBom.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "dAbstractBomItem")
    public JAXBElement<DAbstractBomItem> createDAbstractBomItem(DAbstractBomItem value) {
        return new JAXBElement<DAbstractBomItem>(_DAbstractBomItem_QNAME, DAbstractBomItem.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "dAbstractConsumptionPlan")
    public JAXBElement<DAbstractConsumptionPlan> createDAbstractConsumptionPlan(DAbstractConsumptionPlan value) {
        return new JAXBElement<DAbstractConsumptionPlan>(_DAbstractConsumptionPlan_QNAME, DAbstractConsumptionPlan.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "dAbstractProductionPlan")
    public JAXBElement<DAbstractProductionPlan> createDAbstractProductionPlan(DAbstractProductionPlan value) {
        return new JAXBElement<DAbstractProductionPlan>(_DAbstractProductionPlan_QNAME, DAbstractProductionPlan.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "dAlternateBomItem")
    public JAXBElement<DAlternateBomItem> createDAlternateBomItem(DAlternateBomItem value) {
        return new JAXBElement<DAlternateBomItem>(_DAlternateBomItem_QNAME, DAlternateBomItem.class, null, value);
    }

    /**
     * Binds dAuditInfo to the DAuditInfo class from the dataobjects package, which reaches this
     * file through its import.
     */
    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "dAuditInfo")
    public JAXBElement<DAuditInfo> createDAuditInfo(DAuditInfo value) {
        return new JAXBElement<DAuditInfo>(_DAuditInfo_QNAME, DAuditInfo.class, null, value);
    }

    /**
     * Binds dBom. This element, named with Bom, is separate from any BOM-spelled operation element
     * above.
     */
    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "dBom")
    public JAXBElement<DBom> createDBom(DBom value) {
        return new JAXBElement<DBom>(_DBom_QNAME, DBom.class, null, value);
    }

    /**
     * Binds dBomItem. The d-plus-class name rule gives dBomItem, so a lookup for dbomItem or
     * DBomItem would not find it.
     */
    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "dBomItem")
    public JAXBElement<DBomItem> createDBomItem(DBomItem value) {
        return new JAXBElement<DBomItem>(_DBomItem_QNAME, DBomItem.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "dCategorical")
    public JAXBElement<DCategorical> createDCategorical(DCategorical value) {
        return new JAXBElement<DCategorical>(_DCategorical_QNAME, DCategorical.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "dConsumedPart")
    public JAXBElement<DConsumedPart> createDConsumedPart(DConsumedPart value) {
        return new JAXBElement<DConsumedPart>(_DConsumedPart_QNAME, DConsumedPart.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "dConsumptionPlan")
    public JAXBElement<DConsumptionPlan> createDConsumptionPlan(DConsumptionPlan value) {
        return new JAXBElement<DConsumptionPlan>(_DConsumptionPlan_QNAME, DConsumptionPlan.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "dCrewTicket")
    public JAXBElement<DCrewTicket> createDCrewTicket(DCrewTicket value) {
        return new JAXBElement<DCrewTicket>(_DCrewTicket_QNAME, DCrewTicket.class, null, value);
    }

    /**
     * Binds dDataObject with DDataObject as its declared type. Any bean assignable to that type
     * can be passed, and JAXB records the runtime type if it differs.
     */
    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "dDataObject")
    public JAXBElement<DDataObject> createDDataObject(DDataObject value) {
        return new JAXBElement<DDataObject>(_DDataObject_QNAME, DDataObject.class, null, value);
    }

    /**
     * Binds dError to the DError data object.
     */
    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "dError")
    public JAXBElement<DError> createDError(DError value) {
        return new JAXBElement<DError>(_DError_QNAME, DError.class, null, value);
    }

    /**
     * Binds dKeyed. The JAXBElement keeps a reference to the bean it is given, so later changes to
     * the bean are what marshalling sees.
     */
    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "dKeyed")
    public JAXBElement<DKeyed> createDKeyed(DKeyed value) {
        return new JAXBElement<DKeyed>(_DKeyed_QNAME, DKeyed.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "dParameter")
    public JAXBElement<DParameter> createDParameter(DParameter value) {
        return new JAXBElement<DParameter>(_DParameter_QNAME, DParameter.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "dProductionPlan")
    public JAXBElement<DProductionPlan> createDProductionPlan(DProductionPlan value) {
        return new JAXBElement<DProductionPlan>(_DProductionPlan_QNAME, DProductionPlan.class, null, value);
    }

    /**
     * Binds the runtime alternate BOM item. It and the non-runtime dAlternateBomItem are separate
     * elements with separate declared types.
     */
    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "dRuntimeAlternateBomItem")
    public JAXBElement<DRuntimeAlternateBomItem> createDRuntimeAlternateBomItem(DRuntimeAlternateBomItem value) {
        return new JAXBElement<DRuntimeAlternateBomItem>(_DRuntimeAlternateBomItem_QNAME, DRuntimeAlternateBomItem.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "dRuntimeBomItem")
    public JAXBElement<DRuntimeBomItem> createDRuntimeBomItem(DRuntimeBomItem value) {
        return new JAXBElement<DRuntimeBomItem>(_DRuntimeBomItem_QNAME, DRuntimeBomItem.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "dRuntimeConsumptionPlan")
    public JAXBElement<DRuntimeConsumptionPlan> createDRuntimeConsumptionPlan(DRuntimeConsumptionPlan value) {
        return new JAXBElement<DRuntimeConsumptionPlan>(_DRuntimeConsumptionPlan_QNAME, DRuntimeConsumptionPlan.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "dRuntimeProductionPlan")
    public JAXBElement<DRuntimeProductionPlan> createDRuntimeProductionPlan(DRuntimeProductionPlan value) {
        return new JAXBElement<DRuntimeProductionPlan>(_DRuntimeProductionPlan_QNAME, DRuntimeProductionPlan.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "dSpecification")
    public JAXBElement<DSpecification> createDSpecification(DSpecification value) {
        return new JAXBElement<DSpecification>(_DSpecification_QNAME, DSpecification.class, null, value);
    }

    /**
     * Binds dTimestamp. The element name is lower-case d plus the class name, keeping the capital
     * T.
     */
    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "dTimestamp")
    public JAXBElement<DTimestamp> createDTimestamp(DTimestamp value) {
        return new JAXBElement<DTimestamp>(_DTimestamp_QNAME, DTimestamp.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "dTrackable")
    public JAXBElement<DTrackable> createDTrackable(DTrackable value) {
        return new JAXBElement<DTrackable>(_DTrackable_QNAME, DTrackable.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "dTrxInfo")
    public JAXBElement<DTrxInfo> createDTrxInfo(DTrxInfo value) {
        return new JAXBElement<DTrxInfo>(_DTrxInfo_QNAME, DTrxInfo.class, null, value);
    }

    /**
     * Binds dUnit. dUnitExtended, in the next method, is a separate element bound to its own
     * class.
     */
    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "dUnit")
    public JAXBElement<DUnit> createDUnit(DUnit value) {
        return new JAXBElement<DUnit>(_DUnit_QNAME, DUnit.class, null, value);
    }

    /**
     * Binds dUnitExtended. If DUnitExtended extends DUnit, a value written through createDUnit
     * would carry xsi:type rather than use this element name; this method is what selects the
     * dUnitExtended name.
     */
    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "dUnitExtended")
    public JAXBElement<DUnitExtended> createDUnitExtended(DUnitExtended value) {
        return new JAXBElement<DUnitExtended>(_DUnitExtended_QNAME, DUnitExtended.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "dUserTicket")
    public JAXBElement<DUserTicket> createDUserTicket(DUserTicket value) {
        return new JAXBElement<DUserTicket>(_DUserTicket_QNAME, DUserTicket.class, null, value);
    }

    /**
     * The method name is createDecoDelta while the class is DECODelta. Both the annotation and the
     * constant use decoDelta, so they still agree with each other.
     */
    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "decoDelta")
    public JAXBElement<DECODelta> createDecoDelta(DECODelta value) {
        // Builds the element with DECODelta.class as the declared type. Only the element's local
        // name is lower-cased; the Java type name is unchanged.
        return new JAXBElement<DECODelta>(_DecoDelta_QNAME, DECODelta.class, null, value);
    }

    /**
     * Binds destructiveSample, an operation request that sorts among the data-object names only by
     * spelling.
     */
    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "destructiveSample")
    public JAXBElement<DestructiveSample> createDestructiveSample(DestructiveSample value) {
        return new JAXBElement<DestructiveSample>(_DestructiveSample_QNAME, DestructiveSample.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "destructiveSampleResponse")
    public JAXBElement<DestructiveSampleResponse> createDestructiveSampleResponse(DestructiveSampleResponse value) {
        return new JAXBElement<DestructiveSampleResponse>(_DestructiveSampleResponse_QNAME, DestructiveSampleResponse.class, null, value);
    }

    /**
     * Binds dudaInstance to DUDAInstance. The method name createDudaInstance follows the element
     * name, not the class name.
     */
    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "dudaInstance")
    public JAXBElement<DUDAInstance> createDudaInstance(DUDAInstance value) {
        return new JAXBElement<DUDAInstance>(_DudaInstance_QNAME, DUDAInstance.class, null, value);
    }

    /**
     * Binds dudaInstanceItem to DUDAInstanceItem, named the same way as dudaInstance above.
     */
    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "dudaInstanceItem")
    public JAXBElement<DUDAInstanceItem> createDudaInstanceItem(DUDAInstanceItem value) {
        return new JAXBElement<DUDAInstanceItem>(_DudaInstanceItem_QNAME, DUDAInstanceItem.class, null, value);
    }

    /**
     * Binds finish. From here the operation wrappers continue in the same alphabetical order as
     * the constants.
     */
    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "finish")
    public JAXBElement<Finish> createFinish(Finish value) {
        return new JAXBElement<Finish>(_Finish_QNAME, Finish.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "finishResponse")
    public JAXBElement<FinishResponse> createFinishResponse(FinishResponse value) {
        return new JAXBElement<FinishResponse>(_FinishResponse_QNAME, FinishResponse.class, null, value);
    }

    /**
     * Binds the plain hold element. holdAtQueue and holdAtQueueWithRouteKey each get their own
     * wrapper before holdResponse.
     */
    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "hold")
    public JAXBElement<Hold> createHold(Hold value) {
        return new JAXBElement<Hold>(_Hold_QNAME, Hold.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "holdAtQueue")
    public JAXBElement<HoldAtQueue> createHoldAtQueue(HoldAtQueue value) {
        return new JAXBElement<HoldAtQueue>(_HoldAtQueue_QNAME, HoldAtQueue.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "holdAtQueueResponse")
    public JAXBElement<HoldAtQueueResponse> createHoldAtQueueResponse(HoldAtQueueResponse value) {
        return new JAXBElement<HoldAtQueueResponse>(_HoldAtQueueResponse_QNAME, HoldAtQueueResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "holdAtQueueWithRouteKey")
    public JAXBElement<HoldAtQueueWithRouteKey> createHoldAtQueueWithRouteKey(HoldAtQueueWithRouteKey value) {
        return new JAXBElement<HoldAtQueueWithRouteKey>(_HoldAtQueueWithRouteKey_QNAME, HoldAtQueueWithRouteKey.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "holdAtQueueWithRouteKeyResponse")
    public JAXBElement<HoldAtQueueWithRouteKeyResponse> createHoldAtQueueWithRouteKeyResponse(HoldAtQueueWithRouteKeyResponse value) {
        return new JAXBElement<HoldAtQueueWithRouteKeyResponse>(_HoldAtQueueWithRouteKeyResponse_QNAME, HoldAtQueueWithRouteKeyResponse.class, null, value);
    }

    /**
     * Binds holdResponse, which comes after the AtQueue wrappers in the same sort order as the
     * constants.
     */
    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "holdResponse")
    public JAXBElement<HoldResponse> createHoldResponse(HoldResponse value) {
        return new JAXBElement<HoldResponse>(_HoldResponse_QNAME, HoldResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "pause")
    public JAXBElement<Pause> createPause(Pause value) {
        return new JAXBElement<Pause>(_Pause_QNAME, Pause.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "pauseResponse")
    public JAXBElement<PauseResponse> createPauseResponse(PauseResponse value) {
        return new JAXBElement<PauseResponse>(_PauseResponse_QNAME, PauseResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "quarantine")
    public JAXBElement<Quarantine> createQuarantine(Quarantine value) {
        return new JAXBElement<Quarantine>(_Quarantine_QNAME, Quarantine.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "quarantineResponse")
    public JAXBElement<QuarantineResponse> createQuarantineResponse(QuarantineResponse value) {
        return new JAXBElement<QuarantineResponse>(_QuarantineResponse_QNAME, QuarantineResponse.class, null, value);
    }

    /**
     * Binds receiveUnit. Its WithRouteKey wrapper follows two methods down, with its own constant.
     */
    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "receiveUnit")
    public JAXBElement<ReceiveUnit> createReceiveUnit(ReceiveUnit value) {
        return new JAXBElement<ReceiveUnit>(_ReceiveUnit_QNAME, ReceiveUnit.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "receiveUnitResponse")
    public JAXBElement<ReceiveUnitResponse> createReceiveUnitResponse(ReceiveUnitResponse value) {
        return new JAXBElement<ReceiveUnitResponse>(_ReceiveUnitResponse_QNAME, ReceiveUnitResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "receiveUnitWithRouteKey")
    public JAXBElement<ReceiveUnitWithRouteKey> createReceiveUnitWithRouteKey(ReceiveUnitWithRouteKey value) {
        return new JAXBElement<ReceiveUnitWithRouteKey>(_ReceiveUnitWithRouteKey_QNAME, ReceiveUnitWithRouteKey.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "receiveUnitWithRouteKeyResponse")
    public JAXBElement<ReceiveUnitWithRouteKeyResponse> createReceiveUnitWithRouteKeyResponse(ReceiveUnitWithRouteKeyResponse value) {
        return new JAXBElement<ReceiveUnitWithRouteKeyResponse>(_ReceiveUnitWithRouteKeyResponse_QNAME, ReceiveUnitWithRouteKeyResponse.class, null, value);
    }

    /**
     * Binds release. Like the others, it wraps whatever bean is passed without checking its
     * fields.
     */
    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "release")
    public JAXBElement<Release> createRelease(Release value) {
        return new JAXBElement<Release>(_Release_QNAME, Release.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "releaseResponse")
    public JAXBElement<ReleaseResponse> createReleaseResponse(ReleaseResponse value) {
        return new JAXBElement<ReleaseResponse>(_ReleaseResponse_QNAME, ReleaseResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "restart")
    public JAXBElement<Restart> createRestart(Restart value) {
        return new JAXBElement<Restart>(_Restart_QNAME, Restart.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "restartResponse")
    public JAXBElement<RestartResponse> createRestartResponse(RestartResponse value) {
        return new JAXBElement<RestartResponse>(_RestartResponse_QNAME, RestartResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "revive")
    public JAXBElement<Revive> createRevive(Revive value) {
        return new JAXBElement<Revive>(_Revive_QNAME, Revive.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "reviveResponse")
    public JAXBElement<ReviveResponse> createReviveResponse(ReviveResponse value) {
        return new JAXBElement<ReviveResponse>(_ReviveResponse_QNAME, ReviveResponse.class, null, value);
    }

    /**
     * Binds save. Marshalling the result with a Marshaller writes one element named save in the
     * service namespace, holding the bean's content.
     */
    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "save")
    public JAXBElement<Save> createSave(Save value) {
        return new JAXBElement<Save>(_Save_QNAME, Save.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "saveResponse")
    public JAXBElement<SaveResponse> createSaveResponse(SaveResponse value) {
        return new JAXBElement<SaveResponse>(_SaveResponse_QNAME, SaveResponse.class, null, value);
    }

    /**
     * Binds scrap. Its undo counterpart has its own wrapper, createUndoScrap, near the end.
     */
    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "scrap")
    public JAXBElement<Scrap> createScrap(Scrap value) {
        return new JAXBElement<Scrap>(_Scrap_QNAME, Scrap.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "scrapResponse")
    public JAXBElement<ScrapResponse> createScrapResponse(ScrapResponse value) {
        return new JAXBElement<ScrapResponse>(_ScrapResponse_QNAME, ScrapResponse.class, null, value);
    }

    /**
     * Binds ship. Its undo counterpart has its own wrapper, createUndoShip, at the end of the
     * operation wrappers.
     */
    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "ship")
    public JAXBElement<Ship> createShip(Ship value) {
        return new JAXBElement<Ship>(_Ship_QNAME, Ship.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "shipResponse")
    public JAXBElement<ShipResponse> createShipResponse(ShipResponse value) {
        return new JAXBElement<ShipResponse>(_ShipResponse_QNAME, ShipResponse.class, null, value);
    }

    /**
     * Binds startAtRouteStep. The AndGetUnit wrapper that follows uses a different constant and
     * class.
     */
    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "startAtRouteStep")
    public JAXBElement<StartAtRouteStep> createStartAtRouteStep(StartAtRouteStep value) {
        return new JAXBElement<StartAtRouteStep>(_StartAtRouteStep_QNAME, StartAtRouteStep.class, null, value);
    }

    /**
     * Binds the AndGetUnit element. Its Response wrapper comes before startAtRouteStepResponse,
     * because 'A' sorts before 'R'.
     */
    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "startAtRouteStepAndGetUnit")
    public JAXBElement<StartAtRouteStepAndGetUnit> createStartAtRouteStepAndGetUnit(StartAtRouteStepAndGetUnit value) {
        return new JAXBElement<StartAtRouteStepAndGetUnit>(_StartAtRouteStepAndGetUnit_QNAME, StartAtRouteStepAndGetUnit.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "startAtRouteStepAndGetUnitResponse")
    public JAXBElement<StartAtRouteStepAndGetUnitResponse> createStartAtRouteStepAndGetUnitResponse(StartAtRouteStepAndGetUnitResponse value) {
        return new JAXBElement<StartAtRouteStepAndGetUnitResponse>(_StartAtRouteStepAndGetUnitResponse_QNAME, StartAtRouteStepAndGetUnitResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "startAtRouteStepResponse")
    public JAXBElement<StartAtRouteStepResponse> createStartAtRouteStepResponse(StartAtRouteStepResponse value) {
        return new JAXBElement<StartAtRouteStepResponse>(_StartAtRouteStepResponse_QNAME, StartAtRouteStepResponse.class, null, value);
    }

    /**
     * Binds startAtStepAtResource, which follows the same layout as the route-step wrappers above.
     */
    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "startAtStepAtResource")
    public JAXBElement<StartAtStepAtResource> createStartAtStepAtResource(StartAtStepAtResource value) {
        return new JAXBElement<StartAtStepAtResource>(_StartAtStepAtResource_QNAME, StartAtStepAtResource.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "startAtStepAtResourceAndGetUnit")
    public JAXBElement<StartAtStepAtResourceAndGetUnit> createStartAtStepAtResourceAndGetUnit(StartAtStepAtResourceAndGetUnit value) {
        return new JAXBElement<StartAtStepAtResourceAndGetUnit>(_StartAtStepAtResourceAndGetUnit_QNAME, StartAtStepAtResourceAndGetUnit.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "startAtStepAtResourceAndGetUnitResponse")
    public JAXBElement<StartAtStepAtResourceAndGetUnitResponse> createStartAtStepAtResourceAndGetUnitResponse(StartAtStepAtResourceAndGetUnitResponse value) {
        return new JAXBElement<StartAtStepAtResourceAndGetUnitResponse>(_StartAtStepAtResourceAndGetUnitResponse_QNAME, StartAtStepAtResourceAndGetUnitResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "startAtStepAtResourceResponse")
    public JAXBElement<StartAtStepAtResourceResponse> createStartAtStepAtResourceResponse(StartAtStepAtResourceResponse value) {
        return new JAXBElement<StartAtStepAtResourceResponse>(_StartAtStepAtResourceResponse_QNAME, StartAtStepAtResourceResponse.class, null, value);
    }

    /**
     * Binds the work-center start element and, next, its Response.
     */
    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "startAtStepAtWorkCenter")
    public JAXBElement<StartAtStepAtWorkCenter> createStartAtStepAtWorkCenter(StartAtStepAtWorkCenter value) {
        return new JAXBElement<StartAtStepAtWorkCenter>(_StartAtStepAtWorkCenter_QNAME, StartAtStepAtWorkCenter.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "startAtStepAtWorkCenterResponse")
    public JAXBElement<StartAtStepAtWorkCenterResponse> createStartAtStepAtWorkCenterResponse(StartAtStepAtWorkCenterResponse value) {
        return new JAXBElement<StartAtStepAtWorkCenterResponse>(_StartAtStepAtWorkCenterResponse_QNAME, StartAtStepAtWorkCenterResponse.class, null, value);
    }

    /**
     * Binds startRoute. The WithRouteKey wrapper follows with its own constant.
     */
    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "startRoute")
    public JAXBElement<StartRoute> createStartRoute(StartRoute value) {
        return new JAXBElement<StartRoute>(_StartRoute_QNAME, StartRoute.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "startRouteResponse")
    public JAXBElement<StartRouteResponse> createStartRouteResponse(StartRouteResponse value) {
        return new JAXBElement<StartRouteResponse>(_StartRouteResponse_QNAME, StartRouteResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "startRouteWithRouteKey")
    public JAXBElement<StartRouteWithRouteKey> createStartRouteWithRouteKey(StartRouteWithRouteKey value) {
        return new JAXBElement<StartRouteWithRouteKey>(_StartRouteWithRouteKey_QNAME, StartRouteWithRouteKey.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "startRouteWithRouteKeyResponse")
    public JAXBElement<StartRouteWithRouteKeyResponse> createStartRouteWithRouteKeyResponse(StartRouteWithRouteKeyResponse value) {
        return new JAXBElement<StartRouteWithRouteKeyResponse>(_StartRouteWithRouteKeyResponse_QNAME, StartRouteWithRouteKeyResponse.class, null, value);
    }

    /**
     * Binds substitute.
     */
    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "substitute")
    public JAXBElement<Substitute> createSubstitute(Substitute value) {
        return new JAXBElement<Substitute>(_Substitute_QNAME, Substitute.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "substituteResponse")
    public JAXBElement<SubstituteResponse> createSubstituteResponse(SubstituteResponse value) {
        return new JAXBElement<SubstituteResponse>(_SubstituteResponse_QNAME, SubstituteResponse.class, null, value);
    }

    /**
     * The undo wrappers start here. Each binds an undo element to its own class, separate from the
     * class of the operation it names.
     */
    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "undoClose")
    public JAXBElement<UndoClose> createUndoClose(UndoClose value) {
        return new JAXBElement<UndoClose>(_UndoClose_QNAME, UndoClose.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "undoCloseResponse")
    public JAXBElement<UndoCloseResponse> createUndoCloseResponse(UndoCloseResponse value) {
        return new JAXBElement<UndoCloseResponse>(_UndoCloseResponse_QNAME, UndoCloseResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "undoDestructiveSample")
    public JAXBElement<UndoDestructiveSample> createUndoDestructiveSample(UndoDestructiveSample value) {
        return new JAXBElement<UndoDestructiveSample>(_UndoDestructiveSample_QNAME, UndoDestructiveSample.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "undoDestructiveSampleResponse")
    public JAXBElement<UndoDestructiveSampleResponse> createUndoDestructiveSampleResponse(UndoDestructiveSampleResponse value) {
        return new JAXBElement<UndoDestructiveSampleResponse>(_UndoDestructiveSampleResponse_QNAME, UndoDestructiveSampleResponse.class, null, value);
    }

    /**
     * Binds undoFinish to UndoFinish, which is separate from Finish. An undoFinish element never
     * unmarshals into a Finish bean.
     */
    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "undoFinish")
    public JAXBElement<UndoFinish> createUndoFinish(UndoFinish value) {
        return new JAXBElement<UndoFinish>(_UndoFinish_QNAME, UndoFinish.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "undoFinishResponse")
    public JAXBElement<UndoFinishResponse> createUndoFinishResponse(UndoFinishResponse value) {
        return new JAXBElement<UndoFinishResponse>(_UndoFinishResponse_QNAME, UndoFinishResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "undoRevive")
    public JAXBElement<UndoRevive> createUndoRevive(UndoRevive value) {
        return new JAXBElement<UndoRevive>(_UndoRevive_QNAME, UndoRevive.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "undoReviveResponse")
    public JAXBElement<UndoReviveResponse> createUndoReviveResponse(UndoReviveResponse value) {
        return new JAXBElement<UndoReviveResponse>(_UndoReviveResponse_QNAME, UndoReviveResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "undoScrap")
    public JAXBElement<UndoScrap> createUndoScrap(UndoScrap value) {
        return new JAXBElement<UndoScrap>(_UndoScrap_QNAME, UndoScrap.class, null, value);
    }

    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "undoScrapResponse")
    public JAXBElement<UndoScrapResponse> createUndoScrapResponse(UndoScrapResponse value) {
        return new JAXBElement<UndoScrapResponse>(_UndoScrapResponse_QNAME, UndoScrapResponse.class, null, value);
    }

    /**
     * Binds undoShip.
     */
    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "undoShip")
    public JAXBElement<UndoShip> createUndoShip(UndoShip value) {
        return new JAXBElement<UndoShip>(_UndoShip_QNAME, UndoShip.class, null, value);
    }

    /**
     * Binds undoShipResponse, the last operation wrapper before the exception element.
     */
    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "undoShipResponse")
    public JAXBElement<UndoShipResponse> createUndoShipResponse(UndoShipResponse value) {
        return new JAXBElement<UndoShipResponse>(_UndoShipResponse_QNAME, UndoShipResponse.class, null, value);
    }

    /**
     * Binds the only element with a capitalized local name. The exception class comes from another
     * package and is written out by its full name because it is not imported. The declared type is
     * that exception class, so unmarshalling this element gives an instance of it inside the
     * JAXBElement.
     */
    @XmlElementDecl(namespace = "unithandling.services.common.plantops.allevia.com", name = "AlleviaServerException")
    public JAXBElement<com.allevia.plantops.common.exceptions.AlleviaServerException> createAlleviaServerException(com.allevia.plantops.common.exceptions.AlleviaServerException value) {
        // Uses the same null scope as the other wrappers. A null value makes the element nil on
        // marshalling, just as it does for the message beans.
        return new JAXBElement<com.allevia.plantops.common.exceptions.AlleviaServerException>(_AlleviaServerException_QNAME, com.allevia.plantops.common.exceptions.AlleviaServerException.class, null, value);
    }

}
