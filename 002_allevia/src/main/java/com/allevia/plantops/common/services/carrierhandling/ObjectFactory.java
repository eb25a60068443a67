/*
 * Maps every global XML element of the carrierhandling.services.common.plantops.allevia.com
 * namespace to a Java class, and hands out instances of the payload classes in this package. Each
 * of the 135 static QName constants pairs that namespace with one local name, and each is read by
 * exactly one @XmlElementDecl method. That method wraps a value in a JAXBElement, so a marshaller
 * knows which tag to write and an unmarshaller knows which class a tag becomes. The 108
 * no-argument create methods cover only the request and response classes of this package; types
 * from the dataobjects and exceptions packages get element wrappers but no creators here. The
 * class keeps no instance state, so its methods may be called in any order on any number of
 * factory objects.
 */
package com.allevia.plantops.common.services.carrierhandling;

import com.allevia.plantops.common.dataobjects.DAbstractResource;
import com.allevia.plantops.common.dataobjects.DAuditInfo;
import com.allevia.plantops.common.dataobjects.DCarrier;
import com.allevia.plantops.common.dataobjects.DCategorical;
import com.allevia.plantops.common.dataobjects.DConnection;
import com.allevia.plantops.common.dataobjects.DConnectionDirection;
import com.allevia.plantops.common.dataobjects.DCrewTicket;
import com.allevia.plantops.common.dataobjects.DDataObject;
import com.allevia.plantops.common.dataobjects.DEquipment;
import com.allevia.plantops.common.dataobjects.DError;
import com.allevia.plantops.common.dataobjects.DGraphInfo;
import com.allevia.plantops.common.dataobjects.DKeyed;
import com.allevia.plantops.common.dataobjects.DLiteLot;
import com.allevia.plantops.common.dataobjects.DMeasuredValue;
import com.allevia.plantops.common.dataobjects.DObjectState;
import com.allevia.plantops.common.dataobjects.DParameter;
import com.allevia.plantops.common.dataobjects.DPort;
import com.allevia.plantops.common.dataobjects.DProductionLine;
import com.allevia.plantops.common.dataobjects.DSpecification;
import com.allevia.plantops.common.dataobjects.DStorageUnit;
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

@XmlRegistry
public class ObjectFactory {
   /**
    * A QName matches on two exact strings, the namespace URI and the local part, so
    * {carrierhandling.services.common.plantops.allevia.com}addBoxToCarrier matches only that
    * spelling. The annotation on createAddBoxToCarrier(AddBoxToCarrier) repeats the same pair. The
    * annotation drives unmarshalling and this constant names the element on marshalling, so
    * changing one without the other means objects written out can no longer be read back.
    */
   private static final QName _AddBoxToCarrier_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "addBoxToCarrier");
   /**
    * This is the reply counterpart of addBoxToCarrier and is bound to its own class,
    * AddBoxToCarrierResponse. JAXB therefore tells request from reply by the tag name alone, never
    * by the content.
    */
   private static final QName _AddBoxToCarrierResponse_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "addBoxToCarrierResponse");
   /**
    * All constants are built once when the class is initialised and are then shared by every
    * wrapper call. QName is immutable, so sharing one instance across all returned JAXBElement
    * objects cannot carry changes from one call to another.
    */
   private static final QName _AddCarrierToCarrier_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "addCarrierToCarrier");
   private static final QName _AddCarrierToCarrierResponse_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "addCarrierToCarrierResponse");
   /**
    * addLotQuantityToCarrier is a separate element from addLotToCarrier further down. Each has its
    * own constant, class and wrapper method, and the only thing the factory gives them in common
    * is the namespace.
    */
   private static final QName _AddLotQuantityToCarrier_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "addLotQuantityToCarrier");
   private static final QName _AddLotQuantityToCarrierResponse_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "addLotQuantityToCarrierResponse");
   private static final QName _AddLotToCarrier_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "addLotToCarrier");
   /**
    * The trailing 2 is part of the local name, so JAXB treats addLotToCarrier2 and addLotToCarrier
    * as unrelated tags. It sorts before addLotToCarrierResponse because the character 2 comes
    * before R. The order of these fields has no effect on behaviour.
    */
   private static final QName _AddLotToCarrier2_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "addLotToCarrier2");
   private static final QName _AddLotToCarrier2Response_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "addLotToCarrier2Response");
   /**
    * This is the reply element for addLotToCarrier, and it is distinct from
    * addLotToCarrier2Response two lines above. If a wrapper used the wrong one of these constants,
    * a reply would be written under the other operation's tag.
    */
   private static final QName _AddLotToCarrierResponse_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "addLotToCarrierResponse");
   /**
    * This opens a family of addSublotsTo names that differ only in the target: Carrier,
    * Connection, Equipment, ProductionLine, StorageUnit and WorkCenter. That gives six request
    * elements, each with its own reply element and its own class.
    */
   private static final QName _AddSublotsToCarrier_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "addSublotsToCarrier");
   private static final QName _AddSublotsToCarrierResponse_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "addSublotsToCarrierResponse");
   private static final QName _AddSublotsToConnection_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "addSublotsToConnection");
   private static final QName _AddSublotsToConnectionResponse_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "addSublotsToConnectionResponse");
   private static final QName _AddSublotsToEquipment_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "addSublotsToEquipment");
   private static final QName _AddSublotsToEquipmentResponse_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "addSublotsToEquipmentResponse");
   private static final QName _AddSublotsToProductionLine_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "addSublotsToProductionLine");
   private static final QName _AddSublotsToProductionLineResponse_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "addSublotsToProductionLineResponse");
   private static final QName _AddSublotsToStorageUnit_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "addSublotsToStorageUnit");
   private static final QName _AddSublotsToStorageUnitResponse_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "addSublotsToStorageUnitResponse");
   private static final QName _AddSublotsToWorkCenter_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "addSublotsToWorkCenter");
   private static final QName _AddSublotsToWorkCenterResponse_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "addSublotsToWorkCenterResponse");
   /**
    * addToQueue and addToQueueAtResource are independent elements. Because of alphabetical order,
    * addToQueueAtResource and its reply sit between addToQueue and addToQueueResponse, so a
    * request and its reply are not always next to each other in this list.
    */
   private static final QName _AddToQueue_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "addToQueue");
   private static final QName _AddToQueueAtResource_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "addToQueueAtResource");
   private static final QName _AddToQueueAtResourceResponse_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "addToQueueAtResourceResponse");
   private static final QName _AddToQueueResponse_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "addToQueueResponse");
   /**
    * addUnitToCarrier closes the add group. Box, carrier, lot, lot2, lot quantity, sublots and
    * unit each have an add…ToCarrier element and a remove…FromCarrier element, and
    * removeUnitFromCarrier is the name paired with this one.
    */
   private static final QName _AddUnitToCarrier_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "addUnitToCarrier");
   private static final QName _AddUnitToCarrierResponse_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "addUnitToCarrierResponse");
   /**
    * changeLocation, changeProductionLine, changeRoute and changeRouteWithRouteKey are four
    * separate request elements. Each has its own reply element and its own class in this package.
    */
   private static final QName _ChangeLocation_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "changeLocation");
   private static final QName _ChangeLocationResponse_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "changeLocationResponse");
   private static final QName _ChangeProductionLine_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "changeProductionLine");
   private static final QName _ChangeProductionLineResponse_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "changeProductionLineResponse");
   private static final QName _ChangeRoute_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "changeRoute");
   private static final QName _ChangeRouteResponse_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "changeRouteResponse");
   /**
    * changeRouteWithRouteKey is an element in its own right. A document that uses this tag is
    * unmarshalled into ChangeRouteWithRouteKey and never into ChangeRoute, even though one local
    * name begins with the other, because matching compares whole names.
    */
   private static final QName _ChangeRouteWithRouteKey_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "changeRouteWithRouteKey");
   private static final QName _ChangeRouteWithRouteKeyResponse_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "changeRouteWithRouteKeyResponse");
   /**
    * The four complete names (completeAtRouteStep, completeAtStepAtResource,
    * completeAtStepAtWorkCenter, completeRoute) match the four start names further down one for
    * one. Each of the eight has a reply element.
    */
   private static final QName _CompleteAtRouteStep_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "completeAtRouteStep");
   private static final QName _CompleteAtRouteStepResponse_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "completeAtRouteStepResponse");
   private static final QName _CompleteAtStepAtResource_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "completeAtStepAtResource");
   private static final QName _CompleteAtStepAtResourceResponse_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "completeAtStepAtResourceResponse");
   private static final QName _CompleteAtStepAtWorkCenter_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "completeAtStepAtWorkCenter");
   private static final QName _CompleteAtStepAtWorkCenterResponse_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "completeAtStepAtWorkCenterResponse");
   private static final QName _CompleteRoute_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "completeRoute");
   private static final QName _CompleteRouteResponse_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "completeRouteResponse");
   /**
    * From here to dudaInstanceItem, the local names belong to classes imported from the
    * dataobjects package. This factory only gives them element names in this namespace and offers
    * no no-argument creators for them, so their instances come from those classes' own
    * constructors.
    */
   private static final QName _DAbstractResource_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "dAbstractResource");
   private static final QName _DAuditInfo_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "dAuditInfo");
   private static final QName _DCarrier_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "dCarrier");
   private static final QName _DCategorical_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "dCategorical");
   private static final QName _DConnection_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "dConnection");
   /**
    * dConnectionDirection binds DConnectionDirection from the dataobjects package. Like the other
    * d names, it exists so that values of that type can appear as stand-alone elements of this
    * namespace.
    */
   private static final QName _DConnectionDirection_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "dConnectionDirection");
   private static final QName _DCrewTicket_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "dCrewTicket");
   private static final QName _DDataObject_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "dDataObject");
   private static final QName _DEquipment_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "dEquipment");
   /**
    * dError gives DError values a root element of their own in this namespace. It is declared
    * independently of the AlleviaServerException element at the end of the list.
    */
   private static final QName _DError_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "dError");
   private static final QName _DGraphInfo_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "dGraphInfo");
   private static final QName _DKeyed_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "dKeyed");
   private static final QName _DLiteLot_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "dLiteLot");
   private static final QName _DMeasuredValue_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "dMeasuredValue");
   private static final QName _DObjectState_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "dObjectState");
   private static final QName _DParameter_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "dParameter");
   private static final QName _DPort_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "dPort");
   private static final QName _DProductionLine_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "dProductionLine");
   private static final QName _DSpecification_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "dSpecification");
   private static final QName _DStorageUnit_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "dStorageUnit");
   /**
    * Each d constant is formed by writing the class name with a lower-case first letter, so
    * DTimestamp becomes dTimestamp and DTrxInfo becomes dTrxInfo. The two DUDA classes are the
    * exception: they are written dudaInstance and dudaInstanceItem.
    */
   private static final QName _DTimestamp_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "dTimestamp");
   private static final QName _DTrxInfo_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "dTrxInfo");
   private static final QName _DUserTicket_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "dUserTicket");
   private static final QName _DWorkCenter_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "dWorkCenter");
   /**
    * The local name is dudaInstance, all lower case after the d, while the class it maps to is
    * DUDAInstance. QName comparison is case-sensitive, so documents must use this exact spelling;
    * dUDAInstance would not be recognised.
    */
   private static final QName _DudaInstance_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "dudaInstance");
   private static final QName _DudaInstanceItem_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "dudaInstanceItem");
   /**
    * hold, pause, quarantine, release and restart are single-word request elements. Each one's
    * reply element name is formed by appending Response.
    */
   private static final QName _Hold_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "hold");
   private static final QName _HoldResponse_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "holdResponse");
   private static final QName _Pause_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "pause");
   private static final QName _PauseResponse_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "pauseResponse");
   private static final QName _Quarantine_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "quarantine");
   private static final QName _QuarantineResponse_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "quarantineResponse");
   private static final QName _Release_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "release");
   private static final QName _ReleaseResponse_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "releaseResponse");
   /**
    * removeAll and removeAllFromStorageUnit are separate elements. Alphabetical order places
    * removeAllFromStorageUnit and its reply between removeAll and removeAllResponse.
    */
   private static final QName _RemoveAll_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "removeAll");
   /**
    * Storage units break the naming pattern. Their remove-all element is removeAllFromStorageUnit,
    * not removeAllSublotsFromStorageUnit like the Connection, Equipment, ProductionLine and
    * WorkCenter forms below. Code that builds element names by pattern would not find this one.
    */
   private static final QName _RemoveAllFromStorageUnit_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "removeAllFromStorageUnit");
   private static final QName _RemoveAllFromStorageUnitResponse_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "removeAllFromStorageUnitResponse");
   private static final QName _RemoveAllResponse_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "removeAllResponse");
   /**
    * The removeAllSublotsFrom family has four targets: Connection, Equipment, ProductionLine and
    * WorkCenter. The removeSublotsFrom family further down has six, adding Carrier and
    * StorageUnit.
    */
   private static final QName _RemoveAllSublotsFromConnection_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "removeAllSublotsFromConnection");
   private static final QName _RemoveAllSublotsFromConnectionResponse_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "removeAllSublotsFromConnectionResponse");
   private static final QName _RemoveAllSublotsFromEquipment_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "removeAllSublotsFromEquipment");
   private static final QName _RemoveAllSublotsFromEquipmentResponse_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "removeAllSublotsFromEquipmentResponse");
   private static final QName _RemoveAllSublotsFromProductionLine_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "removeAllSublotsFromProductionLine");
   private static final QName _RemoveAllSublotsFromProductionLineResponse_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "removeAllSublotsFromProductionLineResponse");
   private static final QName _RemoveAllSublotsFromWorkCenter_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "removeAllSublotsFromWorkCenter");
   private static final QName _RemoveAllSublotsFromWorkCenterResponse_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "removeAllSublotsFromWorkCenterResponse");
   /**
    * removeBoxFromCarrier and removeCarrierFromCarrier are named as the reverse of addBoxToCarrier
    * and addCarrierToCarrier. The factory still treats all four as unrelated elements, each with
    * its own class.
    */
   private static final QName _RemoveBoxFromCarrier_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "removeBoxFromCarrier");
   private static final QName _RemoveBoxFromCarrierResponse_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "removeBoxFromCarrierResponse");
   private static final QName _RemoveCarrierFromCarrier_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "removeCarrierFromCarrier");
   private static final QName _RemoveCarrierFromCarrierResponse_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "removeCarrierFromCarrierResponse");
   private static final QName _RemoveLotFromCarrier_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "removeLotFromCarrier");
   /**
    * As with addLotToCarrier2, removeLotFromCarrier2 is a distinct element. Its reply,
    * removeLotFromCarrier2Response, is likewise a different tag from removeLotFromCarrierResponse,
    * which follows it.
    */
   private static final QName _RemoveLotFromCarrier2_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "removeLotFromCarrier2");
   private static final QName _RemoveLotFromCarrier2Response_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "removeLotFromCarrier2Response");
   private static final QName _RemoveLotFromCarrierResponse_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "removeLotFromCarrierResponse");
   private static final QName _RemoveLotQuantityFromCarrier_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "removeLotQuantityFromCarrier");
   private static final QName _RemoveLotQuantityFromCarrierResponse_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "removeLotQuantityFromCarrierResponse");
   private static final QName _RemoveSublotsFromCarrier_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "removeSublotsFromCarrier");
   private static final QName _RemoveSublotsFromCarrierResponse_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "removeSublotsFromCarrierResponse");
   private static final QName _RemoveSublotsFromConnection_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "removeSublotsFromConnection");
   private static final QName _RemoveSublotsFromConnectionResponse_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "removeSublotsFromConnectionResponse");
   private static final QName _RemoveSublotsFromEquipment_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "removeSublotsFromEquipment");
   private static final QName _RemoveSublotsFromEquipmentResponse_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "removeSublotsFromEquipmentResponse");
   private static final QName _RemoveSublotsFromProductionLine_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "removeSublotsFromProductionLine");
   private static final QName _RemoveSublotsFromProductionLineResponse_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "removeSublotsFromProductionLineResponse");
   private static final QName _RemoveSublotsFromStorageUnit_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "removeSublotsFromStorageUnit");
   private static final QName _RemoveSublotsFromStorageUnitResponse_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "removeSublotsFromStorageUnitResponse");
   private static final QName _RemoveSublotsFromWorkCenter_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "removeSublotsFromWorkCenter");
   private static final QName _RemoveSublotsFromWorkCenterResponse_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "removeSublotsFromWorkCenterResponse");
   private static final QName _RemoveUnitFromCarrier_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "removeUnitFromCarrier");
   private static final QName _RemoveUnitFromCarrierResponse_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "removeUnitFromCarrierResponse");
   private static final QName _Restart_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "restart");
   private static final QName _RestartResponse_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "restartResponse");
   /**
    * The start names (startAtRouteStep, startAtStepAtResource, startAtStepAtWorkCenter,
    * startRoute) mirror the complete names above. Each has a reply element whose name is formed by
    * appending Response.
    */
   private static final QName _StartAtRouteStep_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "startAtRouteStep");
   private static final QName _StartAtRouteStepResponse_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "startAtRouteStepResponse");
   private static final QName _StartAtStepAtResource_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "startAtStepAtResource");
   private static final QName _StartAtStepAtResourceResponse_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "startAtStepAtResourceResponse");
   private static final QName _StartAtStepAtWorkCenter_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "startAtStepAtWorkCenter");
   private static final QName _StartAtStepAtWorkCenterResponse_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "startAtStepAtWorkCenterResponse");
   private static final QName _StartRoute_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "startRoute");
   private static final QName _StartRouteResponse_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "startRouteResponse");
   /**
    * transferLotQuantity, transferLots, transferLots2, transferSublots and transferUnits form the
    * last group of operation names. As elsewhere, the 2 suffix marks a separate element and a
    * separate class.
    */
   private static final QName _TransferLotQuantity_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "transferLotQuantity");
   private static final QName _TransferLotQuantityResponse_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "transferLotQuantityResponse");
   private static final QName _TransferLots_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "transferLots");
   /**
    * transferLots2 and its reply come before transferLotsResponse because 2 sorts before R. A
    * maintainer looking up the reply for transferLots should take the later constant, not the one
    * right after transferLots.
    */
   private static final QName _TransferLots2_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "transferLots2");
   private static final QName _TransferLots2Response_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "transferLots2Response");
   private static final QName _TransferLotsResponse_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "transferLotsResponse");
   private static final QName _TransferSublots_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "transferSublots");
   private static final QName _TransferSublotsResponse_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "transferSublotsResponse");
   private static final QName _TransferUnits_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "transferUnits");
   private static final QName _TransferUnitsResponse_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "transferUnitsResponse");
   /**
    * This is the only local name that starts with a capital letter, and it maps to a class in the
    * exceptions package rather than to a bean of this package. Matching is case-sensitive, so an
    * element spelled alleviaServerException would not be recognised.
    */
   private static final QName _AlleviaServerException_QNAME = new QName("carrierhandling.services.common.plantops.allevia.com", "AlleviaServerException");

   /**
    * Each call returns a brand-new AddBoxToCarrier made by its no-argument constructor. The
    * factory keeps no reference to it, so the caller owns the object and may fill it. It can then
    * be handed to the one-argument overload of the same name to get an element wrapper.
    */
   public AddBoxToCarrier createAddBoxToCarrier() {
      return new AddBoxToCarrier();
   }

   /**
    * Reply beans are also created empty. Every property keeps whatever default its class assigns
    * until a setter or an unmarshaller fills it, so a reply created here and marshalled straight
    * away carries only those defaults.
    */
   public AddBoxToCarrierResponse createAddBoxToCarrierResponse() {
      return new AddBoxToCarrierResponse();
   }

   /**
    * This method is overloaded with the one-argument createAddCarrierToCarrier further down. Java
    * picks this version only for a call with no arguments, so a call passing null goes to the
    * wrapping variant and returns a JAXBElement, not a bean.
    */
   public AddCarrierToCarrier createAddCarrierToCarrier() {
      return new AddCarrierToCarrier();
   }

   public AddCarrierToCarrierResponse createAddCarrierToCarrierResponse() {
      return new AddCarrierToCarrierResponse();
   }

   /**
    * The new operator runs on every call, so two calls never return the same instance. Comparing
    * the results with == is always false, and changes to one never affect the other.
    */
   public AddLotQuantityToCarrier createAddLotQuantityToCarrier() {
      return new AddLotQuantityToCarrier();
   }

   public AddLotQuantityToCarrierResponse createAddLotQuantityToCarrierResponse() {
      return new AddLotQuantityToCarrierResponse();
   }

   public AddLotToCarrier createAddLotToCarrier() {
      return new AddLotToCarrier();
   }

   /**
    * AddLotToCarrier2 is a different class from the AddLotToCarrier created two methods earlier.
    * The factory links each to its own element, so the bean chosen here decides whether
    * addLotToCarrier2 or addLotToCarrier is written once it is wrapped.
    */
   public AddLotToCarrier2 createAddLotToCarrier2() {
      return new AddLotToCarrier2();
   }

   public AddLotToCarrier2Response createAddLotToCarrier2Response() {
      return new AddLotToCarrier2Response();
   }

   public AddLotToCarrierResponse createAddLotToCarrierResponse() {
      return new AddLotToCarrierResponse();
   }

   /**
    * This creates the request bean for addSublotsToCarrier. The five other addSublotsTo creators
    * that follow have the same shape, and each returns a separate class for its own target.
    */
   public AddSublotsToCarrier createAddSublotsToCarrier() {
      return new AddSublotsToCarrier();
   }

   public AddSublotsToCarrierResponse createAddSublotsToCarrierResponse() {
      return new AddSublotsToCarrierResponse();
   }

   public AddSublotsToConnection createAddSublotsToConnection() {
      return new AddSublotsToConnection();
   }

   public AddSublotsToConnectionResponse createAddSublotsToConnectionResponse() {
      return new AddSublotsToConnectionResponse();
   }

   public AddSublotsToEquipment createAddSublotsToEquipment() {
      return new AddSublotsToEquipment();
   }

   public AddSublotsToEquipmentResponse createAddSublotsToEquipmentResponse() {
      return new AddSublotsToEquipmentResponse();
   }

   public AddSublotsToProductionLine createAddSublotsToProductionLine() {
      return new AddSublotsToProductionLine();
   }

   public AddSublotsToProductionLineResponse createAddSublotsToProductionLineResponse() {
      return new AddSublotsToProductionLineResponse();
   }

   public AddSublotsToStorageUnit createAddSublotsToStorageUnit() {
      return new AddSublotsToStorageUnit();
   }

   public AddSublotsToStorageUnitResponse createAddSublotsToStorageUnitResponse() {
      return new AddSublotsToStorageUnitResponse();
   }

   public AddSublotsToWorkCenter createAddSublotsToWorkCenter() {
      return new AddSublotsToWorkCenter();
   }

   public AddSublotsToWorkCenterResponse createAddSublotsToWorkCenterResponse() {
      return new AddSublotsToWorkCenterResponse();
   }

   /**
    * AddToQueue and AddToQueueAtResource are separate classes. The creators follow the same
    * alphabetical order as the constants, so the AtResource pair sits between this method and
    * createAddToQueueResponse.
    */
   public AddToQueue createAddToQueue() {
      return new AddToQueue();
   }

   public AddToQueueAtResource createAddToQueueAtResource() {
      return new AddToQueueAtResource();
   }

   public AddToQueueAtResourceResponse createAddToQueueAtResourceResponse() {
      return new AddToQueueAtResourceResponse();
   }

   public AddToQueueResponse createAddToQueueResponse() {
      return new AddToQueueResponse();
   }

   public AddUnitToCarrier createAddUnitToCarrier() {
      return new AddUnitToCarrier();
   }

   public AddUnitToCarrierResponse createAddUnitToCarrierResponse() {
      return new AddUnitToCarrierResponse();
   }

   /**
    * ChangeLocation starts the change group of creators. Like every creator here, it does no setup
    * beyond the constructor call, so any field the class initialises itself is the only content
    * the new object has.
    */
   public ChangeLocation createChangeLocation() {
      return new ChangeLocation();
   }

   public ChangeLocationResponse createChangeLocationResponse() {
      return new ChangeLocationResponse();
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

   /**
    * No arguments are taken and nothing is checked. The returned ChangeRouteWithRouteKey has
    * whatever state its constructor gives, and the caller must set any content the request needs
    * before marshalling it.
    */
   public ChangeRouteWithRouteKey createChangeRouteWithRouteKey() {
      return new ChangeRouteWithRouteKey();
   }

   public ChangeRouteWithRouteKeyResponse createChangeRouteWithRouteKeyResponse() {
      return new ChangeRouteWithRouteKeyResponse();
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

   /**
    * createCompleteRoute ends the complete group of creators. Its reply creator follows directly,
    * as it does for every operation whose reply name sorts right after the request name.
    */
   public CompleteRoute createCompleteRoute() {
      return new CompleteRoute();
   }

   public CompleteRouteResponse createCompleteRouteResponse() {
      return new CompleteRouteResponse();
   }

   /**
    * From here the creators move to the single-word requests hold, pause, quarantine, release and
    * restart. Because the order is alphabetical, these are interleaved with the remove group.
    */
   public Hold createHold() {
      return new Hold();
   }

   public HoldResponse createHoldResponse() {
      return new HoldResponse();
   }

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
    * Release and ReleaseResponse are created the same way as every other pair. Nothing in the
    * factory ties a Release to an earlier Hold or Pause object; each bean is independent.
    */
   public Release createRelease() {
      return new Release();
   }

   public ReleaseResponse createReleaseResponse() {
      return new ReleaseResponse();
   }

   /**
    * RemoveAll is a request class of its own and not a general form of the removeAllSublotsFrom
    * classes. Each of those has a dedicated creator further down.
    */
   public RemoveAll createRemoveAll() {
      return new RemoveAll();
   }

   /**
    * This creates the request bean for removeAllFromStorageUnit, the only remove-all element that
    * names a storage unit. No creator here is named createRemoveAllSublotsFromStorageUnit, so
    * callers must use this method for that target.
    */
   public RemoveAllFromStorageUnit createRemoveAllFromStorageUnit() {
      return new RemoveAllFromStorageUnit();
   }

   public RemoveAllFromStorageUnitResponse createRemoveAllFromStorageUnitResponse() {
      return new RemoveAllFromStorageUnitResponse();
   }

   public RemoveAllResponse createRemoveAllResponse() {
      return new RemoveAllResponse();
   }

   public RemoveAllSublotsFromConnection createRemoveAllSublotsFromConnection() {
      return new RemoveAllSublotsFromConnection();
   }

   public RemoveAllSublotsFromConnectionResponse createRemoveAllSublotsFromConnectionResponse() {
      return new RemoveAllSublotsFromConnectionResponse();
   }

   public RemoveAllSublotsFromEquipment createRemoveAllSublotsFromEquipment() {
      return new RemoveAllSublotsFromEquipment();
   }

   public RemoveAllSublotsFromEquipmentResponse createRemoveAllSublotsFromEquipmentResponse() {
      return new RemoveAllSublotsFromEquipmentResponse();
   }

   public RemoveAllSublotsFromProductionLine createRemoveAllSublotsFromProductionLine() {
      return new RemoveAllSublotsFromProductionLine();
   }

   public RemoveAllSublotsFromProductionLineResponse createRemoveAllSublotsFromProductionLineResponse() {
      return new RemoveAllSublotsFromProductionLineResponse();
   }

   public RemoveAllSublotsFromWorkCenter createRemoveAllSublotsFromWorkCenter() {
      return new RemoveAllSublotsFromWorkCenter();
   }

   public RemoveAllSublotsFromWorkCenterResponse createRemoveAllSublotsFromWorkCenterResponse() {
      return new RemoveAllSublotsFromWorkCenterResponse();
   }

   public RemoveBoxFromCarrier createRemoveBoxFromCarrier() {
      return new RemoveBoxFromCarrier();
   }

   public RemoveBoxFromCarrierResponse createRemoveBoxFromCarrierResponse() {
      return new RemoveBoxFromCarrierResponse();
   }

   public RemoveCarrierFromCarrier createRemoveCarrierFromCarrier() {
      return new RemoveCarrierFromCarrier();
   }

   public RemoveCarrierFromCarrierResponse createRemoveCarrierFromCarrierResponse() {
      return new RemoveCarrierFromCarrierResponse();
   }

   public RemoveLotFromCarrier createRemoveLotFromCarrier() {
      return new RemoveLotFromCarrier();
   }

   /**
    * RemoveLotFromCarrier2 gets its own creator, separate from createRemoveLotFromCarrier just
    * above. The two beans are wrapped under different tags, removeLotFromCarrier2 and
    * removeLotFromCarrier.
    */
   public RemoveLotFromCarrier2 createRemoveLotFromCarrier2() {
      return new RemoveLotFromCarrier2();
   }

   public RemoveLotFromCarrier2Response createRemoveLotFromCarrier2Response() {
      return new RemoveLotFromCarrier2Response();
   }

   public RemoveLotFromCarrierResponse createRemoveLotFromCarrierResponse() {
      return new RemoveLotFromCarrierResponse();
   }

   /**
    * RemoveLotQuantityFromCarrier is named as the counterpart of AddLotQuantityToCarrier. Both are
    * plain beans, and this factory places no shared quantity rules or checks on either of them.
    */
   public RemoveLotQuantityFromCarrier createRemoveLotQuantityFromCarrier() {
      return new RemoveLotQuantityFromCarrier();
   }

   public RemoveLotQuantityFromCarrierResponse createRemoveLotQuantityFromCarrierResponse() {
      return new RemoveLotQuantityFromCarrierResponse();
   }

   public RemoveSublotsFromCarrier createRemoveSublotsFromCarrier() {
      return new RemoveSublotsFromCarrier();
   }

   public RemoveSublotsFromCarrierResponse createRemoveSublotsFromCarrierResponse() {
      return new RemoveSublotsFromCarrierResponse();
   }

   public RemoveSublotsFromConnection createRemoveSublotsFromConnection() {
      return new RemoveSublotsFromConnection();
   }

   public RemoveSublotsFromConnectionResponse createRemoveSublotsFromConnectionResponse() {
      return new RemoveSublotsFromConnectionResponse();
   }

   public RemoveSublotsFromEquipment createRemoveSublotsFromEquipment() {
      return new RemoveSublotsFromEquipment();
   }

   public RemoveSublotsFromEquipmentResponse createRemoveSublotsFromEquipmentResponse() {
      return new RemoveSublotsFromEquipmentResponse();
   }

   public RemoveSublotsFromProductionLine createRemoveSublotsFromProductionLine() {
      return new RemoveSublotsFromProductionLine();
   }

   public RemoveSublotsFromProductionLineResponse createRemoveSublotsFromProductionLineResponse() {
      return new RemoveSublotsFromProductionLineResponse();
   }

   public RemoveSublotsFromStorageUnit createRemoveSublotsFromStorageUnit() {
      return new RemoveSublotsFromStorageUnit();
   }

   public RemoveSublotsFromStorageUnitResponse createRemoveSublotsFromStorageUnitResponse() {
      return new RemoveSublotsFromStorageUnitResponse();
   }

   public RemoveSublotsFromWorkCenter createRemoveSublotsFromWorkCenter() {
      return new RemoveSublotsFromWorkCenter();
   }

   public RemoveSublotsFromWorkCenterResponse createRemoveSublotsFromWorkCenterResponse() {
      return new RemoveSublotsFromWorkCenterResponse();
   }

   public RemoveUnitFromCarrier createRemoveUnitFromCarrier() {
      return new RemoveUnitFromCarrier();
   }

   public RemoveUnitFromCarrierResponse createRemoveUnitFromCarrierResponse() {
      return new RemoveUnitFromCarrierResponse();
   }

   /**
    * Restart is the last single-word request creator. Its position after the long remove group
    * comes only from alphabetical order and has no effect on how it is used.
    */
   public Restart createRestart() {
      return new Restart();
   }

   public RestartResponse createRestartResponse() {
      return new RestartResponse();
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
    * TransferLotQuantity begins the transfer creators. As with the add and remove groups, the
    * quantity variant has its own class, separate from TransferLots.
    */
   public TransferLotQuantity createTransferLotQuantity() {
      return new TransferLotQuantity();
   }

   public TransferLotQuantityResponse createTransferLotQuantityResponse() {
      return new TransferLotQuantityResponse();
   }

   public TransferLots createTransferLots() {
      return new TransferLots();
   }

   /**
    * TransferLots2 is a separate class from TransferLots. Its creator and its reply creator come
    * before createTransferLotsResponse because 2 sorts before R.
    */
   public TransferLots2 createTransferLots2() {
      return new TransferLots2();
   }

   public TransferLots2Response createTransferLots2Response() {
      return new TransferLots2Response();
   }

   public TransferLotsResponse createTransferLotsResponse() {
      return new TransferLotsResponse();
   }

   public TransferSublots createTransferSublots() {
      return new TransferSublots();
   }

   public TransferSublotsResponse createTransferSublotsResponse() {
      return new TransferSublotsResponse();
   }

   /**
    * TransferUnits is the last request class that has a creator. TransferUnitsResponse follows,
    * and after that only element wrappers remain.
    */
   public TransferUnits createTransferUnits() {
      return new TransferUnits();
   }

   /**
    * This is the final no-argument creator. The wrapping methods for the dataobjects classes and
    * the exception come later, and none of those types can be obtained as empty objects from this
    * factory.
    */
   public TransferUnitsResponse createTransferUnitsResponse() {
      return new TransferUnitsResponse();
   }

   /**
    * This binds the local name addBoxToCarrier in this namespace to AddBoxToCarrier. When
    * unmarshalling, JAXB reads this annotation rather than the method name to choose the class for
    * a matching element. Renaming the method therefore leaves the XML mapping unchanged, while
    * editing the name attribute changes which tag is recognised.
    */
   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "addBoxToCarrier"
   )
   public JAXBElement<AddBoxToCarrier> createAddBoxToCarrier(AddBoxToCarrier value) {
      // The arguments are the element name, the declared type, the scope and the value. A null
      // scope makes the element global (JAXBElement.GlobalScope), as a top-level declaration would
      // be. The diamond infers AddBoxToCarrier from the return type, and any other class literal
      // fails to compile, so the declared type cannot drift from the generic parameter.
      return new JAXBElement<>(_AddBoxToCarrier_QNAME, AddBoxToCarrier.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "addBoxToCarrierResponse"
   )
   public JAXBElement<AddBoxToCarrierResponse> createAddBoxToCarrierResponse(AddBoxToCarrierResponse value) {
      // Marshalling createAddBoxToCarrierResponse(r) writes an addBoxToCarrierResponse element in
      // this namespace that holds r's properties. The prefix used for the namespace is chosen by
      // the marshaller, not here.
      return new JAXBElement<>(_AddBoxToCarrierResponse_QNAME, AddBoxToCarrierResponse.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "addCarrierToCarrier"
   )
   public JAXBElement<AddCarrierToCarrier> createAddCarrierToCarrier(AddCarrierToCarrier value) {
      // The wrapper keeps the object passed in, not a copy. Changes made to that
      // AddCarrierToCarrier after this call still show up when the returned element is marshalled.
      return new JAXBElement<>(_AddCarrierToCarrier_QNAME, AddCarrierToCarrier.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "addCarrierToCarrierResponse"
   )
   public JAXBElement<AddCarrierToCarrierResponse> createAddCarrierToCarrierResponse(AddCarrierToCarrierResponse value) {
      return new JAXBElement<>(_AddCarrierToCarrierResponse_QNAME, AddCarrierToCarrierResponse.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "addLotQuantityToCarrier"
   )
   public JAXBElement<AddLotQuantityToCarrier> createAddLotQuantityToCarrier(AddLotQuantityToCarrier value) {
      // Null is accepted as the value. The JAXBElement then holds nothing and isNil() reports
      // true, and a marshaller writes the element marked xsi:nil instead of leaving it out.
      return new JAXBElement<>(_AddLotQuantityToCarrier_QNAME, AddLotQuantityToCarrier.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "addLotQuantityToCarrierResponse"
   )
   public JAXBElement<AddLotQuantityToCarrierResponse> createAddLotQuantityToCarrierResponse(AddLotQuantityToCarrierResponse value) {
      return new JAXBElement<>(_AddLotQuantityToCarrierResponse_QNAME, AddLotQuantityToCarrierResponse.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "addLotToCarrier"
   )
   public JAXBElement<AddLotToCarrier> createAddLotToCarrier(AddLotToCarrier value) {
      // When unmarshalling returns a JAXBElement for an addLotToCarrier root, its getName() equals
      // the constant used here and getValue() is the AddLotToCarrier bean.
      // JAXBIntrospector.getValue unwraps either the wrapped or the plain form.
      return new JAXBElement<>(_AddLotToCarrier_QNAME, AddLotToCarrier.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "addLotToCarrier2"
   )
   public JAXBElement<AddLotToCarrier2> createAddLotToCarrier2(AddLotToCarrier2 value) {
      // This ties addLotToCarrier2, AddLotToCarrier2 and the matching constant together. All three
      // must keep the same trailing 2, or the element written on output would differ from the one
      // recognised on input.
      return new JAXBElement<>(_AddLotToCarrier2_QNAME, AddLotToCarrier2.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "addLotToCarrier2Response"
   )
   public JAXBElement<AddLotToCarrier2Response> createAddLotToCarrier2Response(AddLotToCarrier2Response value) {
      return new JAXBElement<>(_AddLotToCarrier2Response_QNAME, AddLotToCarrier2Response.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "addLotToCarrierResponse"
   )
   public JAXBElement<AddLotToCarrierResponse> createAddLotToCarrierResponse(AddLotToCarrierResponse value) {
      // Each call builds a new wrapper, even for the same value. Two results are separate
      // JAXBElement objects that share only the constant name and the bean passed in.
      return new JAXBElement<>(_AddLotToCarrierResponse_QNAME, AddLotToCarrierResponse.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "addSublotsToCarrier"
   )
   public JAXBElement<AddSublotsToCarrier> createAddSublotsToCarrier(AddSublotsToCarrier value) {
      // This binds addSublotsToCarrier. Each of the five sibling sublot targets has its own
      // declaration below, with the same namespace and a different local name, so the tag alone
      // decides which class is built.
      return new JAXBElement<>(_AddSublotsToCarrier_QNAME, AddSublotsToCarrier.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "addSublotsToCarrierResponse"
   )
   public JAXBElement<AddSublotsToCarrierResponse> createAddSublotsToCarrierResponse(AddSublotsToCarrierResponse value) {
      return new JAXBElement<>(_AddSublotsToCarrierResponse_QNAME, AddSublotsToCarrierResponse.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "addSublotsToConnection"
   )
   public JAXBElement<AddSublotsToConnection> createAddSublotsToConnection(AddSublotsToConnection value) {
      // addSublotsToConnection and addSublotsToEquipment differ only in the final word of the
      // local name. A document must carry the full exact name, because no partial or prefix match
      // happens.
      return new JAXBElement<>(_AddSublotsToConnection_QNAME, AddSublotsToConnection.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "addSublotsToConnectionResponse"
   )
   public JAXBElement<AddSublotsToConnectionResponse> createAddSublotsToConnectionResponse(AddSublotsToConnectionResponse value) {
      return new JAXBElement<>(_AddSublotsToConnectionResponse_QNAME, AddSublotsToConnectionResponse.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "addSublotsToEquipment"
   )
   public JAXBElement<AddSublotsToEquipment> createAddSublotsToEquipment(AddSublotsToEquipment value) {
      return new JAXBElement<>(_AddSublotsToEquipment_QNAME, AddSublotsToEquipment.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "addSublotsToEquipmentResponse"
   )
   public JAXBElement<AddSublotsToEquipmentResponse> createAddSublotsToEquipmentResponse(AddSublotsToEquipmentResponse value) {
      return new JAXBElement<>(_AddSublotsToEquipmentResponse_QNAME, AddSublotsToEquipmentResponse.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "addSublotsToProductionLine"
   )
   public JAXBElement<AddSublotsToProductionLine> createAddSublotsToProductionLine(AddSublotsToProductionLine value) {
      return new JAXBElement<>(_AddSublotsToProductionLine_QNAME, AddSublotsToProductionLine.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "addSublotsToProductionLineResponse"
   )
   public JAXBElement<AddSublotsToProductionLineResponse> createAddSublotsToProductionLineResponse(AddSublotsToProductionLineResponse value) {
      return new JAXBElement<>(_AddSublotsToProductionLineResponse_QNAME, AddSublotsToProductionLineResponse.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "addSublotsToStorageUnit"
   )
   public JAXBElement<AddSublotsToStorageUnit> createAddSublotsToStorageUnit(AddSublotsToStorageUnit value) {
      return new JAXBElement<>(_AddSublotsToStorageUnit_QNAME, AddSublotsToStorageUnit.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "addSublotsToStorageUnitResponse"
   )
   public JAXBElement<AddSublotsToStorageUnitResponse> createAddSublotsToStorageUnitResponse(AddSublotsToStorageUnitResponse value) {
      return new JAXBElement<>(_AddSublotsToStorageUnitResponse_QNAME, AddSublotsToStorageUnitResponse.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "addSublotsToWorkCenter"
   )
   public JAXBElement<AddSublotsToWorkCenter> createAddSublotsToWorkCenter(AddSublotsToWorkCenter value) {
      return new JAXBElement<>(_AddSublotsToWorkCenter_QNAME, AddSublotsToWorkCenter.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "addSublotsToWorkCenterResponse"
   )
   public JAXBElement<AddSublotsToWorkCenterResponse> createAddSublotsToWorkCenterResponse(AddSublotsToWorkCenterResponse value) {
      return new JAXBElement<>(_AddSublotsToWorkCenterResponse_QNAME, AddSublotsToWorkCenterResponse.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "addToQueue"
   )
   public JAXBElement<AddToQueue> createAddToQueue(AddToQueue value) {
      // addToQueue and addToQueueAtResource are declared separately. A document using one tag is
      // never mapped to the other's class, because matching compares whole local names and not
      // prefixes.
      return new JAXBElement<>(_AddToQueue_QNAME, AddToQueue.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "addToQueueAtResource"
   )
   public JAXBElement<AddToQueueAtResource> createAddToQueueAtResource(AddToQueueAtResource value) {
      return new JAXBElement<>(_AddToQueueAtResource_QNAME, AddToQueueAtResource.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "addToQueueAtResourceResponse"
   )
   public JAXBElement<AddToQueueAtResourceResponse> createAddToQueueAtResourceResponse(AddToQueueAtResourceResponse value) {
      return new JAXBElement<>(_AddToQueueAtResourceResponse_QNAME, AddToQueueAtResourceResponse.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "addToQueueResponse"
   )
   public JAXBElement<AddToQueueResponse> createAddToQueueResponse(AddToQueueResponse value) {
      return new JAXBElement<>(_AddToQueueResponse_QNAME, AddToQueueResponse.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "addUnitToCarrier"
   )
   public JAXBElement<AddUnitToCarrier> createAddUnitToCarrier(AddUnitToCarrier value) {
      return new JAXBElement<>(_AddUnitToCarrier_QNAME, AddUnitToCarrier.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "addUnitToCarrierResponse"
   )
   public JAXBElement<AddUnitToCarrierResponse> createAddUnitToCarrierResponse(AddUnitToCarrierResponse value) {
      return new JAXBElement<>(_AddUnitToCarrierResponse_QNAME, AddUnitToCarrierResponse.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "changeLocation"
   )
   public JAXBElement<ChangeLocation> createChangeLocation(ChangeLocation value) {
      // This wraps a ChangeLocation under changeLocation. If the ChangeLocation class has no root
      // element annotation of its own, marshalling it directly fails for lack of a tag, and this
      // wrapper is what supplies one.
      return new JAXBElement<>(_ChangeLocation_QNAME, ChangeLocation.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "changeLocationResponse"
   )
   public JAXBElement<ChangeLocationResponse> createChangeLocationResponse(ChangeLocationResponse value) {
      return new JAXBElement<>(_ChangeLocationResponse_QNAME, ChangeLocationResponse.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "changeProductionLine"
   )
   public JAXBElement<ChangeProductionLine> createChangeProductionLine(ChangeProductionLine value) {
      return new JAXBElement<>(_ChangeProductionLine_QNAME, ChangeProductionLine.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "changeProductionLineResponse"
   )
   public JAXBElement<ChangeProductionLineResponse> createChangeProductionLineResponse(ChangeProductionLineResponse value) {
      return new JAXBElement<>(_ChangeProductionLineResponse_QNAME, ChangeProductionLineResponse.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "changeRoute"
   )
   public JAXBElement<ChangeRoute> createChangeRoute(ChangeRoute value) {
      // The declared type stays ChangeRoute even when the value's runtime class is a subclass. In
      // that case the marshaller has to record the actual class, usually as an xsi:type attribute,
      // so a reader can rebuild the right type.
      return new JAXBElement<>(_ChangeRoute_QNAME, ChangeRoute.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "changeRouteResponse"
   )
   public JAXBElement<ChangeRouteResponse> createChangeRouteResponse(ChangeRouteResponse value) {
      return new JAXBElement<>(_ChangeRouteResponse_QNAME, ChangeRouteResponse.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "changeRouteWithRouteKey"
   )
   public JAXBElement<ChangeRouteWithRouteKey> createChangeRouteWithRouteKey(ChangeRouteWithRouteKey value) {
      // The name attribute must spell changeRouteWithRouteKey exactly as the constant does. Only
      // then does an element read from a document and one written through this method carry the
      // same QName.
      return new JAXBElement<>(_ChangeRouteWithRouteKey_QNAME, ChangeRouteWithRouteKey.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "changeRouteWithRouteKeyResponse"
   )
   public JAXBElement<ChangeRouteWithRouteKeyResponse> createChangeRouteWithRouteKeyResponse(ChangeRouteWithRouteKeyResponse value) {
      return new JAXBElement<>(_ChangeRouteWithRouteKeyResponse_QNAME, ChangeRouteWithRouteKeyResponse.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "completeAtRouteStep"
   )
   public JAXBElement<CompleteAtRouteStep> createCompleteAtRouteStep(CompleteAtRouteStep value) {
      return new JAXBElement<>(_CompleteAtRouteStep_QNAME, CompleteAtRouteStep.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "completeAtRouteStepResponse"
   )
   public JAXBElement<CompleteAtRouteStepResponse> createCompleteAtRouteStepResponse(CompleteAtRouteStepResponse value) {
      return new JAXBElement<>(_CompleteAtRouteStepResponse_QNAME, CompleteAtRouteStepResponse.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "completeAtStepAtResource"
   )
   public JAXBElement<CompleteAtStepAtResource> createCompleteAtStepAtResource(CompleteAtStepAtResource value) {
      return new JAXBElement<>(_CompleteAtStepAtResource_QNAME, CompleteAtStepAtResource.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "completeAtStepAtResourceResponse"
   )
   public JAXBElement<CompleteAtStepAtResourceResponse> createCompleteAtStepAtResourceResponse(CompleteAtStepAtResourceResponse value) {
      return new JAXBElement<>(_CompleteAtStepAtResourceResponse_QNAME, CompleteAtStepAtResourceResponse.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "completeAtStepAtWorkCenter"
   )
   public JAXBElement<CompleteAtStepAtWorkCenter> createCompleteAtStepAtWorkCenter(CompleteAtStepAtWorkCenter value) {
      return new JAXBElement<>(_CompleteAtStepAtWorkCenter_QNAME, CompleteAtStepAtWorkCenter.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "completeAtStepAtWorkCenterResponse"
   )
   public JAXBElement<CompleteAtStepAtWorkCenterResponse> createCompleteAtStepAtWorkCenterResponse(CompleteAtStepAtWorkCenterResponse value) {
      return new JAXBElement<>(_CompleteAtStepAtWorkCenterResponse_QNAME, CompleteAtStepAtWorkCenterResponse.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "completeRoute"
   )
   public JAXBElement<CompleteRoute> createCompleteRoute(CompleteRoute value) {
      // completeRoute is the last of the complete declarations. As with its three siblings, its
      // reply has a declaration of its own directly after it.
      return new JAXBElement<>(_CompleteRoute_QNAME, CompleteRoute.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "completeRouteResponse"
   )
   public JAXBElement<CompleteRouteResponse> createCompleteRouteResponse(CompleteRouteResponse value) {
      return new JAXBElement<>(_CompleteRouteResponse_QNAME, CompleteRouteResponse.class, null, value);
   }

   /**
    * From here on, the declarations bind classes from the dataobjects package. The element name
    * still comes from this namespace and this wrapper, so a DAbstractResource written through this
    * method appears as dAbstractResource in the carrierhandling namespace.
    */
   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "dAbstractResource"
   )
   public JAXBElement<DAbstractResource> createDAbstractResource(DAbstractResource value) {
      // The value is passed through unchecked: there is no null test and no narrowing of the type.
      // A subclass instance is accepted and is marshalled under dAbstractResource with
      // DAbstractResource as the declared type.
      return new JAXBElement<>(_DAbstractResource_QNAME, DAbstractResource.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "dAuditInfo"
   )
   public JAXBElement<DAuditInfo> createDAuditInfo(DAuditInfo value) {
      return new JAXBElement<>(_DAuditInfo_QNAME, DAuditInfo.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "dCarrier"
   )
   public JAXBElement<DCarrier> createDCarrier(DCarrier value) {
      // dCarrier lets a DCarrier be read or written as a root element of this namespace. The local
      // name is the class name with its first letter lowered.
      return new JAXBElement<>(_DCarrier_QNAME, DCarrier.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "dCategorical"
   )
   public JAXBElement<DCategorical> createDCategorical(DCategorical value) {
      return new JAXBElement<>(_DCategorical_QNAME, DCategorical.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "dConnection"
   )
   public JAXBElement<DConnection> createDConnection(DConnection value) {
      return new JAXBElement<>(_DConnection_QNAME, DConnection.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "dConnectionDirection"
   )
   public JAXBElement<DConnectionDirection> createDConnectionDirection(DConnectionDirection value) {
      // This attaches the dConnectionDirection name to a DConnectionDirection value. The wrapper
      // does nothing specific to that type; it builds the JAXBElement exactly as it does for any
      // other value.
      return new JAXBElement<>(_DConnectionDirection_QNAME, DConnectionDirection.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "dCrewTicket"
   )
   public JAXBElement<DCrewTicket> createDCrewTicket(DCrewTicket value) {
      return new JAXBElement<>(_DCrewTicket_QNAME, DCrewTicket.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "dDataObject"
   )
   public JAXBElement<DDataObject> createDDataObject(DDataObject value) {
      // Binding DDataObject to dDataObject means any value typed as DDataObject can be marshalled
      // here. When the runtime class differs, the type information written alongside it lets a
      // reader tell which class it was.
      return new JAXBElement<>(_DDataObject_QNAME, DDataObject.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "dEquipment"
   )
   public JAXBElement<DEquipment> createDEquipment(DEquipment value) {
      return new JAXBElement<>(_DEquipment_QNAME, DEquipment.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "dError"
   )
   public JAXBElement<DError> createDError(DError value) {
      // A DError wrapped here is ordinary element content to JAXB. Nothing in this method throws,
      // checks or reports errors; it only pairs the value with the dError name.
      return new JAXBElement<>(_DError_QNAME, DError.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "dGraphInfo"
   )
   public JAXBElement<DGraphInfo> createDGraphInfo(DGraphInfo value) {
      return new JAXBElement<>(_DGraphInfo_QNAME, DGraphInfo.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "dKeyed"
   )
   public JAXBElement<DKeyed> createDKeyed(DKeyed value) {
      // DKeyed is bound to dKeyed. When reading, a dKeyed element yields DKeyed as its declared
      // type, and any more specific class has to come from type information in the document
      // itself.
      return new JAXBElement<>(_DKeyed_QNAME, DKeyed.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "dLiteLot"
   )
   public JAXBElement<DLiteLot> createDLiteLot(DLiteLot value) {
      // dLiteLot is the element for DLiteLot values. Like every d element, it shares the namespace
      // of the operation elements rather than using a separate one for data objects.
      return new JAXBElement<>(_DLiteLot_QNAME, DLiteLot.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "dMeasuredValue"
   )
   public JAXBElement<DMeasuredValue> createDMeasuredValue(DMeasuredValue value) {
      // dMeasuredValue maps to DMeasuredValue. Both the annotation and the constant spell the name
      // with a lower-case d and an upper-case M, and both must stay that way to match each other.
      return new JAXBElement<>(_DMeasuredValue_QNAME, DMeasuredValue.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "dObjectState"
   )
   public JAXBElement<DObjectState> createDObjectState(DObjectState value) {
      // The DObjectState wrapper behaves like the rest: new JAXBElement, global scope, value held
      // as given. Nothing specific to object state is handled here.
      return new JAXBElement<>(_DObjectState_QNAME, DObjectState.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "dParameter"
   )
   public JAXBElement<DParameter> createDParameter(DParameter value) {
      return new JAXBElement<>(_DParameter_QNAME, DParameter.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "dPort"
   )
   public JAXBElement<DPort> createDPort(DPort value) {
      return new JAXBElement<>(_DPort_QNAME, DPort.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "dProductionLine"
   )
   public JAXBElement<DProductionLine> createDProductionLine(DProductionLine value) {
      return new JAXBElement<>(_DProductionLine_QNAME, DProductionLine.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "dSpecification"
   )
   public JAXBElement<DSpecification> createDSpecification(DSpecification value) {
      // dSpecification binds DSpecification. Renaming the class would need this method's generic
      // type, parameter and class literal changed together; the XML name would stay dSpecification
      // unless the annotation and the constant also change.
      return new JAXBElement<>(_DSpecification_QNAME, DSpecification.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "dStorageUnit"
   )
   public JAXBElement<DStorageUnit> createDStorageUnit(DStorageUnit value) {
      return new JAXBElement<>(_DStorageUnit_QNAME, DStorageUnit.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "dTimestamp"
   )
   public JAXBElement<DTimestamp> createDTimestamp(DTimestamp value) {
      // dTimestamp wraps a DTimestamp object, not a java.util or java.time value. Callers holding
      // a plain time value must first put it into a DTimestamp before using this element.
      return new JAXBElement<>(_DTimestamp_QNAME, DTimestamp.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "dTrxInfo"
   )
   public JAXBElement<DTrxInfo> createDTrxInfo(DTrxInfo value) {
      return new JAXBElement<>(_DTrxInfo_QNAME, DTrxInfo.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "dUserTicket"
   )
   public JAXBElement<DUserTicket> createDUserTicket(DUserTicket value) {
      return new JAXBElement<>(_DUserTicket_QNAME, DUserTicket.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "dWorkCenter"
   )
   public JAXBElement<DWorkCenter> createDWorkCenter(DWorkCenter value) {
      // dWorkCenter is the last d element whose name just lowers the first letter of the class
      // name. The two DUDA declarations that follow use a different form.
      return new JAXBElement<>(_DWorkCenter_QNAME, DWorkCenter.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "dudaInstance"
   )
   public JAXBElement<DUDAInstance> createDudaInstance(DUDAInstance value) {
      // The method is createDudaInstance and the element is dudaInstance, but the declared type is
      // DUDAInstance. The class literal, not the method or element name, decides the type JAXB
      // assigns to the tag.
      return new JAXBElement<>(_DudaInstance_QNAME, DUDAInstance.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "dudaInstanceItem"
   )
   public JAXBElement<DUDAInstanceItem> createDudaInstanceItem(DUDAInstanceItem value) {
      // dudaInstanceItem maps to DUDAInstanceItem under the same all-lower-case rule as
      // dudaInstance. An element spelled dUDAInstanceItem would not match this declaration.
      return new JAXBElement<>(_DudaInstanceItem_QNAME, DUDAInstanceItem.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "hold"
   )
   public JAXBElement<Hold> createHold(Hold value) {
      // hold is declared as a global element holding a Hold. A document whose root is hold
      // unmarshals to that class, and a Hold wrapped here marshals back to the same tag.
      return new JAXBElement<>(_Hold_QNAME, Hold.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "holdResponse"
   )
   public JAXBElement<HoldResponse> createHoldResponse(HoldResponse value) {
      return new JAXBElement<>(_HoldResponse_QNAME, HoldResponse.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "pause"
   )
   public JAXBElement<Pause> createPause(Pause value) {
      return new JAXBElement<>(_Pause_QNAME, Pause.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "pauseResponse"
   )
   public JAXBElement<PauseResponse> createPauseResponse(PauseResponse value) {
      return new JAXBElement<>(_PauseResponse_QNAME, PauseResponse.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "quarantine"
   )
   public JAXBElement<Quarantine> createQuarantine(Quarantine value) {
      return new JAXBElement<>(_Quarantine_QNAME, Quarantine.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "quarantineResponse"
   )
   public JAXBElement<QuarantineResponse> createQuarantineResponse(QuarantineResponse value) {
      return new JAXBElement<>(_QuarantineResponse_QNAME, QuarantineResponse.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "release"
   )
   public JAXBElement<Release> createRelease(Release value) {
      // release and releaseResponse are declared next to each other here, because no other name
      // sorts between them. The factory keeps no link between a Release and any earlier Hold.
      return new JAXBElement<>(_Release_QNAME, Release.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "releaseResponse"
   )
   public JAXBElement<ReleaseResponse> createReleaseResponse(ReleaseResponse value) {
      return new JAXBElement<>(_ReleaseResponse_QNAME, ReleaseResponse.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "removeAll"
   )
   public JAXBElement<RemoveAll> createRemoveAll(RemoveAll value) {
      // removeAll is bound to RemoveAll and nothing else. The more specific remove-all elements
      // have their own declarations, and a removeAll tag is never read as one of them.
      return new JAXBElement<>(_RemoveAll_QNAME, RemoveAll.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "removeAllFromStorageUnit"
   )
   public JAXBElement<RemoveAllFromStorageUnit> createRemoveAllFromStorageUnit(RemoveAllFromStorageUnit value) {
      // This is the only declaration that pairs a remove-all action with a storage unit. Its local
      // name, removeAllFromStorageUnit, leaves out the word Sublots that the other remove-all
      // targets use.
      return new JAXBElement<>(_RemoveAllFromStorageUnit_QNAME, RemoveAllFromStorageUnit.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "removeAllFromStorageUnitResponse"
   )
   public JAXBElement<RemoveAllFromStorageUnitResponse> createRemoveAllFromStorageUnitResponse(RemoveAllFromStorageUnitResponse value) {
      return new JAXBElement<>(_RemoveAllFromStorageUnitResponse_QNAME, RemoveAllFromStorageUnitResponse.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "removeAllResponse"
   )
   public JAXBElement<RemoveAllResponse> createRemoveAllResponse(RemoveAllResponse value) {
      return new JAXBElement<>(_RemoveAllResponse_QNAME, RemoveAllResponse.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "removeAllSublotsFromConnection"
   )
   public JAXBElement<RemoveAllSublotsFromConnection> createRemoveAllSublotsFromConnection(RemoveAllSublotsFromConnection value) {
      // removeAllSublotsFromConnection starts the four remove-all-sublots declarations. Their
      // replies alternate with them in sorted order, each directly after its request.
      return new JAXBElement<>(_RemoveAllSublotsFromConnection_QNAME, RemoveAllSublotsFromConnection.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "removeAllSublotsFromConnectionResponse"
   )
   public JAXBElement<RemoveAllSublotsFromConnectionResponse> createRemoveAllSublotsFromConnectionResponse(RemoveAllSublotsFromConnectionResponse value) {
      return new JAXBElement<>(_RemoveAllSublotsFromConnectionResponse_QNAME, RemoveAllSublotsFromConnectionResponse.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "removeAllSublotsFromEquipment"
   )
   public JAXBElement<RemoveAllSublotsFromEquipment> createRemoveAllSublotsFromEquipment(RemoveAllSublotsFromEquipment value) {
      return new JAXBElement<>(_RemoveAllSublotsFromEquipment_QNAME, RemoveAllSublotsFromEquipment.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "removeAllSublotsFromEquipmentResponse"
   )
   public JAXBElement<RemoveAllSublotsFromEquipmentResponse> createRemoveAllSublotsFromEquipmentResponse(RemoveAllSublotsFromEquipmentResponse value) {
      return new JAXBElement<>(_RemoveAllSublotsFromEquipmentResponse_QNAME, RemoveAllSublotsFromEquipmentResponse.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "removeAllSublotsFromProductionLine"
   )
   public JAXBElement<RemoveAllSublotsFromProductionLine> createRemoveAllSublotsFromProductionLine(RemoveAllSublotsFromProductionLine value) {
      return new JAXBElement<>(_RemoveAllSublotsFromProductionLine_QNAME, RemoveAllSublotsFromProductionLine.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "removeAllSublotsFromProductionLineResponse"
   )
   public JAXBElement<RemoveAllSublotsFromProductionLineResponse> createRemoveAllSublotsFromProductionLineResponse(RemoveAllSublotsFromProductionLineResponse value) {
      return new JAXBElement<>(_RemoveAllSublotsFromProductionLineResponse_QNAME, RemoveAllSublotsFromProductionLineResponse.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "removeAllSublotsFromWorkCenter"
   )
   public JAXBElement<RemoveAllSublotsFromWorkCenter> createRemoveAllSublotsFromWorkCenter(RemoveAllSublotsFromWorkCenter value) {
      return new JAXBElement<>(_RemoveAllSublotsFromWorkCenter_QNAME, RemoveAllSublotsFromWorkCenter.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "removeAllSublotsFromWorkCenterResponse"
   )
   public JAXBElement<RemoveAllSublotsFromWorkCenterResponse> createRemoveAllSublotsFromWorkCenterResponse(RemoveAllSublotsFromWorkCenterResponse value) {
      return new JAXBElement<>(_RemoveAllSublotsFromWorkCenterResponse_QNAME, RemoveAllSublotsFromWorkCenterResponse.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "removeBoxFromCarrier"
   )
   public JAXBElement<RemoveBoxFromCarrier> createRemoveBoxFromCarrier(RemoveBoxFromCarrier value) {
      // removeBoxFromCarrier maps to RemoveBoxFromCarrier. The wrapper neither knows nor checks
      // that the name is the reverse of addBoxToCarrier; it only binds a tag to a class.
      return new JAXBElement<>(_RemoveBoxFromCarrier_QNAME, RemoveBoxFromCarrier.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "removeBoxFromCarrierResponse"
   )
   public JAXBElement<RemoveBoxFromCarrierResponse> createRemoveBoxFromCarrierResponse(RemoveBoxFromCarrierResponse value) {
      return new JAXBElement<>(_RemoveBoxFromCarrierResponse_QNAME, RemoveBoxFromCarrierResponse.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "removeCarrierFromCarrier"
   )
   public JAXBElement<RemoveCarrierFromCarrier> createRemoveCarrierFromCarrier(RemoveCarrierFromCarrier value) {
      return new JAXBElement<>(_RemoveCarrierFromCarrier_QNAME, RemoveCarrierFromCarrier.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "removeCarrierFromCarrierResponse"
   )
   public JAXBElement<RemoveCarrierFromCarrierResponse> createRemoveCarrierFromCarrierResponse(RemoveCarrierFromCarrierResponse value) {
      return new JAXBElement<>(_RemoveCarrierFromCarrierResponse_QNAME, RemoveCarrierFromCarrierResponse.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "removeLotFromCarrier"
   )
   public JAXBElement<RemoveLotFromCarrier> createRemoveLotFromCarrier(RemoveLotFromCarrier value) {
      return new JAXBElement<>(_RemoveLotFromCarrier_QNAME, RemoveLotFromCarrier.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "removeLotFromCarrier2"
   )
   public JAXBElement<RemoveLotFromCarrier2> createRemoveLotFromCarrier2(RemoveLotFromCarrier2 value) {
      // This declaration keeps removeLotFromCarrier2 apart from removeLotFromCarrier, which comes
      // just before it. A RemoveLotFromCarrier2 value always gets the tag ending in 2.
      return new JAXBElement<>(_RemoveLotFromCarrier2_QNAME, RemoveLotFromCarrier2.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "removeLotFromCarrier2Response"
   )
   public JAXBElement<RemoveLotFromCarrier2Response> createRemoveLotFromCarrier2Response(RemoveLotFromCarrier2Response value) {
      return new JAXBElement<>(_RemoveLotFromCarrier2Response_QNAME, RemoveLotFromCarrier2Response.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "removeLotFromCarrierResponse"
   )
   public JAXBElement<RemoveLotFromCarrierResponse> createRemoveLotFromCarrierResponse(RemoveLotFromCarrierResponse value) {
      return new JAXBElement<>(_RemoveLotFromCarrierResponse_QNAME, RemoveLotFromCarrierResponse.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "removeLotQuantityFromCarrier"
   )
   public JAXBElement<RemoveLotQuantityFromCarrier> createRemoveLotQuantityFromCarrier(RemoveLotQuantityFromCarrier value) {
      // removeLotQuantityFromCarrier binds RemoveLotQuantityFromCarrier. Nothing here looks at a
      // quantity; any such values travel inside the bean's own properties.
      return new JAXBElement<>(_RemoveLotQuantityFromCarrier_QNAME, RemoveLotQuantityFromCarrier.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "removeLotQuantityFromCarrierResponse"
   )
   public JAXBElement<RemoveLotQuantityFromCarrierResponse> createRemoveLotQuantityFromCarrierResponse(RemoveLotQuantityFromCarrierResponse value) {
      return new JAXBElement<>(_RemoveLotQuantityFromCarrierResponse_QNAME, RemoveLotQuantityFromCarrierResponse.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "removeSublotsFromCarrier"
   )
   public JAXBElement<RemoveSublotsFromCarrier> createRemoveSublotsFromCarrier(RemoveSublotsFromCarrier value) {
      return new JAXBElement<>(_RemoveSublotsFromCarrier_QNAME, RemoveSublotsFromCarrier.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "removeSublotsFromCarrierResponse"
   )
   public JAXBElement<RemoveSublotsFromCarrierResponse> createRemoveSublotsFromCarrierResponse(RemoveSublotsFromCarrierResponse value) {
      return new JAXBElement<>(_RemoveSublotsFromCarrierResponse_QNAME, RemoveSublotsFromCarrierResponse.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "removeSublotsFromConnection"
   )
   public JAXBElement<RemoveSublotsFromConnection> createRemoveSublotsFromConnection(RemoveSublotsFromConnection value) {
      return new JAXBElement<>(_RemoveSublotsFromConnection_QNAME, RemoveSublotsFromConnection.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "removeSublotsFromConnectionResponse"
   )
   public JAXBElement<RemoveSublotsFromConnectionResponse> createRemoveSublotsFromConnectionResponse(RemoveSublotsFromConnectionResponse value) {
      return new JAXBElement<>(_RemoveSublotsFromConnectionResponse_QNAME, RemoveSublotsFromConnectionResponse.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "removeSublotsFromEquipment"
   )
   public JAXBElement<RemoveSublotsFromEquipment> createRemoveSublotsFromEquipment(RemoveSublotsFromEquipment value) {
      // removeSublotsFromEquipment is one of six removeSublotsFrom declarations. Swapping the
      // constant between any two of them would write the wrong target name while the class stayed
      // the same.
      return new JAXBElement<>(_RemoveSublotsFromEquipment_QNAME, RemoveSublotsFromEquipment.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "removeSublotsFromEquipmentResponse"
   )
   public JAXBElement<RemoveSublotsFromEquipmentResponse> createRemoveSublotsFromEquipmentResponse(RemoveSublotsFromEquipmentResponse value) {
      return new JAXBElement<>(_RemoveSublotsFromEquipmentResponse_QNAME, RemoveSublotsFromEquipmentResponse.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "removeSublotsFromProductionLine"
   )
   public JAXBElement<RemoveSublotsFromProductionLine> createRemoveSublotsFromProductionLine(RemoveSublotsFromProductionLine value) {
      return new JAXBElement<>(_RemoveSublotsFromProductionLine_QNAME, RemoveSublotsFromProductionLine.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "removeSublotsFromProductionLineResponse"
   )
   public JAXBElement<RemoveSublotsFromProductionLineResponse> createRemoveSublotsFromProductionLineResponse(RemoveSublotsFromProductionLineResponse value) {
      return new JAXBElement<>(_RemoveSublotsFromProductionLineResponse_QNAME, RemoveSublotsFromProductionLineResponse.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "removeSublotsFromStorageUnit"
   )
   public JAXBElement<RemoveSublotsFromStorageUnit> createRemoveSublotsFromStorageUnit(RemoveSublotsFromStorageUnit value) {
      return new JAXBElement<>(_RemoveSublotsFromStorageUnit_QNAME, RemoveSublotsFromStorageUnit.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "removeSublotsFromStorageUnitResponse"
   )
   public JAXBElement<RemoveSublotsFromStorageUnitResponse> createRemoveSublotsFromStorageUnitResponse(RemoveSublotsFromStorageUnitResponse value) {
      return new JAXBElement<>(_RemoveSublotsFromStorageUnitResponse_QNAME, RemoveSublotsFromStorageUnitResponse.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "removeSublotsFromWorkCenter"
   )
   public JAXBElement<RemoveSublotsFromWorkCenter> createRemoveSublotsFromWorkCenter(RemoveSublotsFromWorkCenter value) {
      return new JAXBElement<>(_RemoveSublotsFromWorkCenter_QNAME, RemoveSublotsFromWorkCenter.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "removeSublotsFromWorkCenterResponse"
   )
   public JAXBElement<RemoveSublotsFromWorkCenterResponse> createRemoveSublotsFromWorkCenterResponse(RemoveSublotsFromWorkCenterResponse value) {
      return new JAXBElement<>(_RemoveSublotsFromWorkCenterResponse_QNAME, RemoveSublotsFromWorkCenterResponse.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "removeUnitFromCarrier"
   )
   public JAXBElement<RemoveUnitFromCarrier> createRemoveUnitFromCarrier(RemoveUnitFromCarrier value) {
      return new JAXBElement<>(_RemoveUnitFromCarrier_QNAME, RemoveUnitFromCarrier.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "removeUnitFromCarrierResponse"
   )
   public JAXBElement<RemoveUnitFromCarrierResponse> createRemoveUnitFromCarrierResponse(RemoveUnitFromCarrierResponse value) {
      return new JAXBElement<>(_RemoveUnitFromCarrierResponse_QNAME, RemoveUnitFromCarrierResponse.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "restart"
   )
   public JAXBElement<Restart> createRestart(Restart value) {
      // restart binds Restart as a global element. Like every wrapper, it returns a new object on
      // each call and keeps nothing on the factory.
      return new JAXBElement<>(_Restart_QNAME, Restart.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "restartResponse"
   )
   public JAXBElement<RestartResponse> createRestartResponse(RestartResponse value) {
      return new JAXBElement<>(_RestartResponse_QNAME, RestartResponse.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "startAtRouteStep"
   )
   public JAXBElement<StartAtRouteStep> createStartAtRouteStep(StartAtRouteStep value) {
      // startAtRouteStep is the start counterpart of completeAtRouteStep. Each has its own class,
      // and this factory does not enforce any order between starting and completing.
      return new JAXBElement<>(_StartAtRouteStep_QNAME, StartAtRouteStep.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "startAtRouteStepResponse"
   )
   public JAXBElement<StartAtRouteStepResponse> createStartAtRouteStepResponse(StartAtRouteStepResponse value) {
      return new JAXBElement<>(_StartAtRouteStepResponse_QNAME, StartAtRouteStepResponse.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "startAtStepAtResource"
   )
   public JAXBElement<StartAtStepAtResource> createStartAtStepAtResource(StartAtStepAtResource value) {
      return new JAXBElement<>(_StartAtStepAtResource_QNAME, StartAtStepAtResource.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "startAtStepAtResourceResponse"
   )
   public JAXBElement<StartAtStepAtResourceResponse> createStartAtStepAtResourceResponse(StartAtStepAtResourceResponse value) {
      return new JAXBElement<>(_StartAtStepAtResourceResponse_QNAME, StartAtStepAtResourceResponse.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "startAtStepAtWorkCenter"
   )
   public JAXBElement<StartAtStepAtWorkCenter> createStartAtStepAtWorkCenter(StartAtStepAtWorkCenter value) {
      return new JAXBElement<>(_StartAtStepAtWorkCenter_QNAME, StartAtStepAtWorkCenter.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "startAtStepAtWorkCenterResponse"
   )
   public JAXBElement<StartAtStepAtWorkCenterResponse> createStartAtStepAtWorkCenterResponse(StartAtStepAtWorkCenterResponse value) {
      return new JAXBElement<>(_StartAtStepAtWorkCenterResponse_QNAME, StartAtStepAtWorkCenterResponse.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "startRoute"
   )
   public JAXBElement<StartRoute> createStartRoute(StartRoute value) {
      // startRoute and startRouteResponse close the start group. Their declarations match
      // completeRoute and completeRouteResponse in form, differing only in names and classes.
      return new JAXBElement<>(_StartRoute_QNAME, StartRoute.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "startRouteResponse"
   )
   public JAXBElement<StartRouteResponse> createStartRouteResponse(StartRouteResponse value) {
      return new JAXBElement<>(_StartRouteResponse_QNAME, StartRouteResponse.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "transferLotQuantity"
   )
   public JAXBElement<TransferLotQuantity> createTransferLotQuantity(TransferLotQuantity value) {
      // transferLotQuantity binds TransferLotQuantity. Its name shares the prefix transferLot with
      // transferLots, but whole-name matching keeps the two elements apart.
      return new JAXBElement<>(_TransferLotQuantity_QNAME, TransferLotQuantity.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "transferLotQuantityResponse"
   )
   public JAXBElement<TransferLotQuantityResponse> createTransferLotQuantityResponse(TransferLotQuantityResponse value) {
      return new JAXBElement<>(_TransferLotQuantityResponse_QNAME, TransferLotQuantityResponse.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "transferLots"
   )
   public JAXBElement<TransferLots> createTransferLots(TransferLots value) {
      return new JAXBElement<>(_TransferLots_QNAME, TransferLots.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "transferLots2"
   )
   public JAXBElement<TransferLots2> createTransferLots2(TransferLots2 value) {
      // transferLots2 binds TransferLots2. The trailing 2 must appear in the annotation, the
      // constant and the class alike, or output and input would name different elements.
      return new JAXBElement<>(_TransferLots2_QNAME, TransferLots2.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "transferLots2Response"
   )
   public JAXBElement<TransferLots2Response> createTransferLots2Response(TransferLots2Response value) {
      return new JAXBElement<>(_TransferLots2Response_QNAME, TransferLots2Response.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "transferLotsResponse"
   )
   public JAXBElement<TransferLotsResponse> createTransferLotsResponse(TransferLotsResponse value) {
      return new JAXBElement<>(_TransferLotsResponse_QNAME, TransferLotsResponse.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "transferSublots"
   )
   public JAXBElement<TransferSublots> createTransferSublots(TransferSublots value) {
      // transferSublots maps to TransferSublots. It is the transfer form that matches the
      // addSublots and removeSublots families, which each name a target; this element does not.
      return new JAXBElement<>(_TransferSublots_QNAME, TransferSublots.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "transferSublotsResponse"
   )
   public JAXBElement<TransferSublotsResponse> createTransferSublotsResponse(TransferSublotsResponse value) {
      return new JAXBElement<>(_TransferSublotsResponse_QNAME, TransferSublotsResponse.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "transferUnits"
   )
   public JAXBElement<TransferUnits> createTransferUnits(TransferUnits value) {
      // transferUnits binds TransferUnits, the last operation request. Its reply comes next and is
      // the last operation element the factory declares.
      return new JAXBElement<>(_TransferUnits_QNAME, TransferUnits.class, null, value);
   }

   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "transferUnitsResponse"
   )
   public JAXBElement<TransferUnitsResponse> createTransferUnitsResponse(TransferUnitsResponse value) {
      // This is the last reply wrapper. From here only the exception element is left, and it has
      // no reply counterpart.
      return new JAXBElement<>(_TransferUnitsResponse_QNAME, TransferUnitsResponse.class, null, value);
   }

   /**
    * The annotated local name keeps the capital A found in the constant. An incoming element
    * spelled with a lower-case a would not be mapped to the exception class.
    */
   @XmlElementDecl(
      namespace = "carrierhandling.services.common.plantops.allevia.com",
      name = "AlleviaServerException"
   )
   public JAXBElement<com.allevia.plantops.common.exceptions.AlleviaServerException> createAlleviaServerException(com.allevia.plantops.common.exceptions.AlleviaServerException value) {
      // The class name is fully qualified because the exceptions package is not imported. The
      // wrapper gives AlleviaServerException values an element name in this namespace and fixes
      // their declared type to that exact class.
      return new JAXBElement<>(_AlleviaServerException_QNAME, com.allevia.plantops.common.exceptions.AlleviaServerException.class, null, value);
   }
}
