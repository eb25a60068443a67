package com.allevia.plantops.common.services.boxhandling;

import com.allevia.plantops.common.dataobjects.DAuditInfo;
import com.allevia.plantops.common.dataobjects.DBox;
import com.allevia.plantops.common.dataobjects.DBoxExtended;
import com.allevia.plantops.common.dataobjects.DCategorical;
import com.allevia.plantops.common.dataobjects.DCrewTicket;
import com.allevia.plantops.common.dataobjects.DDataObject;
import com.allevia.plantops.common.dataobjects.DError;
import com.allevia.plantops.common.dataobjects.DKeyed;
import com.allevia.plantops.common.dataobjects.DLiteLot;
import com.allevia.plantops.common.dataobjects.DParameter;
import com.allevia.plantops.common.dataobjects.DSpecification;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrackable;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DUDAInstance;
import com.allevia.plantops.common.dataobjects.DUDAInstanceItem;
import com.allevia.plantops.common.dataobjects.DUserTicket;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the boxhandling.services.common.plantops.
 * allevia.com package.
 *
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups.
 */
@XmlRegistry
public class ObjectFactory {

  private final static QName _AddBoxToBox_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "addBoxToBox");
  private final static QName _AddBoxToBoxResponse_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "addBoxToBoxResponse");
  private final static QName _AddLotQuantityToBox_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "addLotQuantityToBox");
  private final static QName _AddLotQuantityToBoxResponse_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "addLotQuantityToBoxResponse");
  private final static QName _AddLotToBox_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "addLotToBox");
  private final static QName _AddLotToBox2_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "addLotToBox2");
  private final static QName _AddLotToBox2Response_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "addLotToBox2Response");
  private final static QName _AddLotToBoxResponse_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "addLotToBoxResponse");
  private final static QName _AddToQueue_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "addToQueue");
  private final static QName _AddToQueueAtResource_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "addToQueueAtResource");
  private final static QName _AddToQueueAtResourceResponse_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "addToQueueAtResourceResponse");
  private final static QName _AddToQueueResponse_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "addToQueueResponse");
  private final static QName _AddUnitToBox_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "addUnitToBox");
  private final static QName _AddUnitToBoxResponse_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "addUnitToBoxResponse");
  private final static QName _ChangeProductionLine_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "changeProductionLine");
  private final static QName _ChangeProductionLineResponse_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "changeProductionLineResponse");
  private final static QName _ChangeRoute_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "changeRoute");
  private final static QName _ChangeRouteResponse_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "changeRouteResponse");
  private final static QName _ChangeRouteWithRouteKey_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "changeRouteWithRouteKey");
  private final static QName _ChangeRouteWithRouteKeyResponse_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "changeRouteWithRouteKeyResponse");
  private final static QName _Close_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "close");
  private final static QName _CloseResponse_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "closeResponse");
  private final static QName _CompleteAtRouteStep_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "completeAtRouteStep");
  private final static QName _CompleteAtRouteStepResponse_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "completeAtRouteStepResponse");
  private final static QName _CompleteAtStepAtResource_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "completeAtStepAtResource");
  private final static QName _CompleteAtStepAtResourceResponse_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "completeAtStepAtResourceResponse");
  private final static QName _CompleteAtStepAtWorkCenter_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "completeAtStepAtWorkCenter");
  private final static QName _CompleteAtStepAtWorkCenterResponse_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "completeAtStepAtWorkCenterResponse");
  private final static QName _CompleteRoute_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "completeRoute");
  private final static QName _CompleteRouteResponse_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "completeRouteResponse");
  /**
   * The data object wrappers from the dataobjects package are declared in this service namespace
   * as well, so a DBox written through this factory is named in this namespace and not in the
   * dataobjects one.
   */
  private final static QName _DAuditInfo_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "dAuditInfo");
  private final static QName _DBox_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "dBox");
  private final static QName _DBoxExtended_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "dBoxExtended");
  private final static QName _DCategorical_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "dCategorical");
  private final static QName _DCrewTicket_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "dCrewTicket");
  private final static QName _DDataObject_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "dDataObject");
  private final static QName _DError_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "dError");
  private final static QName _DKeyed_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "dKeyed");
  private final static QName _DLiteLot_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "dLiteLot");
  private final static QName _DParameter_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "dParameter");
  private final static QName _DSpecification_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "dSpecification");
  private final static QName _DTimestamp_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "dTimestamp");
  private final static QName _DTrackable_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "dTrackable");
  private final static QName _DTrxInfo_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "dTrxInfo");
  private final static QName _DUserTicket_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "dUserTicket");
  /**
   * The local names "dudaInstance" and "dudaInstanceItem" keep this exact casing; the element name
   * must match the schema as written, not the Java class name DUDAInstance.
   */
  private final static QName _DudaInstance_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "dudaInstance");
  private final static QName _DudaInstanceItem_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "dudaInstanceItem");
  private final static QName _Finish_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "finish");
  private final static QName _FinishResponse_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "finishResponse");
  private final static QName _Hold_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "hold");
  private final static QName _HoldResponse_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "holdResponse");
  private final static QName _Open_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "open");
  private final static QName _OpenResponse_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "openResponse");
  private final static QName _Pause_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "pause");
  private final static QName _PauseResponse_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "pauseResponse");
  private final static QName _Quarantine_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "quarantine");
  private final static QName _QuarantineResponse_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "quarantineResponse");
  private final static QName _Release_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "release");
  private final static QName _ReleaseResponse_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "releaseResponse");
  private final static QName _RemoveAll_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "removeAll");
  private final static QName _RemoveAllResponse_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "removeAllResponse");
  private final static QName _RemoveBox_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "removeBox");
  private final static QName _RemoveBoxFromBox_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "removeBoxFromBox");
  private final static QName _RemoveBoxFromBoxResponse_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "removeBoxFromBoxResponse");
  private final static QName _RemoveBoxResponse_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "removeBoxResponse");
  private final static QName _RemoveLotFromBox_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "removeLotFromBox");
  private final static QName _RemoveLotFromBox2_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "removeLotFromBox2");
  private final static QName _RemoveLotFromBox2Response_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "removeLotFromBox2Response");
  private final static QName _RemoveLotFromBoxResponse_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "removeLotFromBoxResponse");
  private final static QName _RemoveLotQuantityFromBox_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "removeLotQuantityFromBox");
  private final static QName _RemoveLotQuantityFromBoxResponse_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "removeLotQuantityFromBoxResponse");
  private final static QName _RemoveUnitFromBox_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "removeUnitFromBox");
  private final static QName _RemoveUnitFromBoxResponse_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "removeUnitFromBoxResponse");
  private final static QName _Restart_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "restart");
  private final static QName _RestartResponse_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "restartResponse");
  private final static QName _SaveBox_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "saveBox");
  private final static QName _SaveBoxResponse_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "saveBoxResponse");
  private final static QName _Scrap_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "scrap");
  private final static QName _ScrapResponse_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "scrapResponse");
  private final static QName _Ship_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "ship");
  private final static QName _ShipResponse_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "shipResponse");
  private final static QName _StartAtRouteStep_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "startAtRouteStep");
  private final static QName _StartAtRouteStepResponse_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "startAtRouteStepResponse");
  private final static QName _StartAtStepAtResource_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "startAtStepAtResource");
  private final static QName _StartAtStepAtResourceResponse_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "startAtStepAtResourceResponse");
  private final static QName _StartAtStepAtWorkCenter_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "startAtStepAtWorkCenter");
  private final static QName _StartAtStepAtWorkCenterResponse_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "startAtStepAtWorkCenterResponse");
  private final static QName _StartRoute_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "startRoute");
  private final static QName _StartRouteResponse_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "startRouteResponse");
  private final static QName _UndoClose_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "undoClose");
  private final static QName _UndoCloseResponse_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "undoCloseResponse");
  private final static QName _UndoFinish_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "undoFinish");
  private final static QName _UndoFinishResponse_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "undoFinishResponse");
  private final static QName _UndoScrap_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "undoScrap");
  private final static QName _UndoScrapResponse_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "undoScrapResponse");
  private final static QName _UndoShip_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "undoShip");
  private final static QName _UndoShipResponse_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "undoShipResponse");
  /**
   * Unlike every other local name here, this one starts with a capital letter; it must stay
   * "AlleviaServerException" to match the fault element, or fault payloads will not bind.
   */
  private final static QName _AlleviaServerException_QNAME = new QName("boxhandling.services.common.plantops.allevia.com", "AlleviaServerException");

  /**
   * Create a new ObjectFactory that can be used to create new instances of
   * schema derived classes for package: boxhandling.services.common.plantops.allevia.com
   *
   */
  public ObjectFactory() {
  }
  
  /**
   * Create an instance of {@link AddBoxToBox }
   *
   */
  public AddBoxToBox createAddBoxToBox() {
      // The no-argument create methods only construct empty beans, so every field starts at its
      // Java default and the caller fills it in before marshalling.
      return new AddBoxToBox();
  }

  /**
   * Create an instance of {@link AddBoxToBoxResponse }
   *
   */
  public AddBoxToBoxResponse createAddBoxToBoxResponse() {
      return new AddBoxToBoxResponse();
  }

  /**
   * Create an instance of {@link AddLotQuantityToBox }
   *
   */
  public AddLotQuantityToBox createAddLotQuantityToBox() {
      return new AddLotQuantityToBox();
  }

  /**
   * Create an instance of {@link AddLotQuantityToBoxResponse }
   *
   */
  public AddLotQuantityToBoxResponse createAddLotQuantityToBoxResponse() {
      return new AddLotQuantityToBoxResponse();
  }

  /**
   * Create an instance of {@link AddLotToBox }
   *
   */
  public AddLotToBox createAddLotToBox() {
      return new AddLotToBox();
  }

  /**
   * Create an instance of {@link AddLotToBox2 }
   *
   */
  public AddLotToBox2 createAddLotToBox2() {
      return new AddLotToBox2();
  }

  /**
   * Create an instance of {@link AddLotToBox2Response }
   *
   */
  public AddLotToBox2Response createAddLotToBox2Response() {
      return new AddLotToBox2Response();
  }

  /**
   * Create an instance of {@link AddLotToBoxResponse }
   *
   */
  public AddLotToBoxResponse createAddLotToBoxResponse() {
      return new AddLotToBoxResponse();
  }

  /**
   * Create an instance of {@link AddToQueue }
   *
   */
  public AddToQueue createAddToQueue() {
      return new AddToQueue();
  }

  /**
   * Create an instance of {@link AddToQueueAtResource }
   *
   */
  public AddToQueueAtResource createAddToQueueAtResource() {
      return new AddToQueueAtResource();
  }

  /**
   * Create an instance of {@link AddToQueueAtResourceResponse }
   *
   */
  public AddToQueueAtResourceResponse createAddToQueueAtResourceResponse() {
      return new AddToQueueAtResourceResponse();
  }

  /**
   * Create an instance of {@link AddToQueueResponse }
   *
   */
  public AddToQueueResponse createAddToQueueResponse() {
      return new AddToQueueResponse();
  }

  /**
   * Create an instance of {@link AddUnitToBox }
   *
   */
  public AddUnitToBox createAddUnitToBox() {
      return new AddUnitToBox();
  }

  /**
   * Create an instance of {@link AddUnitToBoxResponse }
   *
   */
  public AddUnitToBoxResponse createAddUnitToBoxResponse() {
      return new AddUnitToBoxResponse();
  }

  /**
   * Create an instance of {@link ChangeProductionLine }
   *
   */
  public ChangeProductionLine createChangeProductionLine() {
      return new ChangeProductionLine();
  }

  /**
   * Create an instance of {@link ChangeProductionLineResponse }
   *
   */
  public ChangeProductionLineResponse createChangeProductionLineResponse() {
      return new ChangeProductionLineResponse();
  }

  /**
   * Create an instance of {@link ChangeRoute }
   *
   */
  public ChangeRoute createChangeRoute() {
      return new ChangeRoute();
  }

  /**
   * Create an instance of {@link ChangeRouteResponse }
   *
   */
  public ChangeRouteResponse createChangeRouteResponse() {
      return new ChangeRouteResponse();
  }

  /**
   * Create an instance of {@link ChangeRouteWithRouteKey }
   *
   */
  public ChangeRouteWithRouteKey createChangeRouteWithRouteKey() {
      return new ChangeRouteWithRouteKey();
  }

  /**
   * Create an instance of {@link ChangeRouteWithRouteKeyResponse }
   *
   */
  public ChangeRouteWithRouteKeyResponse createChangeRouteWithRouteKeyResponse() {
      return new ChangeRouteWithRouteKeyResponse();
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
   * Create an instance of {@link CompleteAtStepAtResource }
   *
   */
  public CompleteAtStepAtResource createCompleteAtStepAtResource() {
      return new CompleteAtStepAtResource();
  }

  /**
   * Create an instance of {@link CompleteAtStepAtResourceResponse }
   *
   */
  public CompleteAtStepAtResourceResponse createCompleteAtStepAtResourceResponse() {
      return new CompleteAtStepAtResourceResponse();
  }

  /**
   * Create an instance of {@link CompleteAtStepAtWorkCenter }
   *
   */
  public CompleteAtStepAtWorkCenter createCompleteAtStepAtWorkCenter() {
      return new CompleteAtStepAtWorkCenter();
  }

  /**
   * Create an instance of {@link CompleteAtStepAtWorkCenterResponse }
   *
   */
  public CompleteAtStepAtWorkCenterResponse createCompleteAtStepAtWorkCenterResponse() {
      return new CompleteAtStepAtWorkCenterResponse();
  }

  /**
   * Create an instance of {@link CompleteRoute }
   *
   */
  public CompleteRoute createCompleteRoute() {
      return new CompleteRoute();
  }

  /**
   * Create an instance of {@link CompleteRouteResponse }
   *
   */
  public CompleteRouteResponse createCompleteRouteResponse() {
      return new CompleteRouteResponse();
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
   * Create an instance of {@link RemoveAll }
   *
   */
  public RemoveAll createRemoveAll() {
      return new RemoveAll();
  }

  /**
   * Create an instance of {@link RemoveAllResponse }
   *
   */
  public RemoveAllResponse createRemoveAllResponse() {
      return new RemoveAllResponse();
  }

  /**
   * Create an instance of {@link RemoveBox }
   *
   */
  public RemoveBox createRemoveBox() {
      return new RemoveBox();
  }

  /**
   * Create an instance of {@link RemoveBoxFromBox }
   *
   */
  public RemoveBoxFromBox createRemoveBoxFromBox() {
      return new RemoveBoxFromBox();
  }

  /**
   * Create an instance of {@link RemoveBoxFromBoxResponse }
   *
   */
  public RemoveBoxFromBoxResponse createRemoveBoxFromBoxResponse() {
      return new RemoveBoxFromBoxResponse();
  }

  /**
   * Create an instance of {@link RemoveBoxResponse }
   *
   */
  public RemoveBoxResponse createRemoveBoxResponse() {
      return new RemoveBoxResponse();
  }

  /**
   * Create an instance of {@link RemoveLotFromBox }
   *
   */
  public RemoveLotFromBox createRemoveLotFromBox() {
      return new RemoveLotFromBox();
  }

  /**
   * Create an instance of {@link RemoveLotFromBox2 }
   *
   */
  public RemoveLotFromBox2 createRemoveLotFromBox2() {
      return new RemoveLotFromBox2();
  }

  /**
   * Create an instance of {@link RemoveLotFromBox2Response }
   *
   */
  public RemoveLotFromBox2Response createRemoveLotFromBox2Response() {
      return new RemoveLotFromBox2Response();
  }

  /**
   * Create an instance of {@link RemoveLotFromBoxResponse }
   *
   */
  public RemoveLotFromBoxResponse createRemoveLotFromBoxResponse() {
      return new RemoveLotFromBoxResponse();
  }

  /**
   * Create an instance of {@link RemoveLotQuantityFromBox }
   *
   */
  public RemoveLotQuantityFromBox createRemoveLotQuantityFromBox() {
      return new RemoveLotQuantityFromBox();
  }

  /**
   * Create an instance of {@link RemoveLotQuantityFromBoxResponse }
   *
   */
  public RemoveLotQuantityFromBoxResponse createRemoveLotQuantityFromBoxResponse() {
      return new RemoveLotQuantityFromBoxResponse();
  }

  /**
   * Create an instance of {@link RemoveUnitFromBox }
   *
   */
  public RemoveUnitFromBox createRemoveUnitFromBox() {
      return new RemoveUnitFromBox();
  }

  /**
   * Create an instance of {@link RemoveUnitFromBoxResponse }
   *
   */
  public RemoveUnitFromBoxResponse createRemoveUnitFromBoxResponse() {
      return new RemoveUnitFromBoxResponse();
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
   * Create an instance of {@link SaveBox }
   *
   */
  public SaveBox createSaveBox() {
      return new SaveBox();
  }

  /**
   * Create an instance of {@link SaveBoxResponse }
   *
   */
  public SaveBoxResponse createSaveBoxResponse() {
      return new SaveBoxResponse();
  }

  /**
   * Create an instance of {@link Scrap }
   *
   */
  public Scrap createScrap() {
      return new Scrap();
  }

  /**
   * Create an instance of {@link ScrapResponse }
   *
   */
  public ScrapResponse createScrapResponse() {
      return new ScrapResponse();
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
   * Create an instance of {@link StartAtStepAtResource }
   *
   */
  public StartAtStepAtResource createStartAtStepAtResource() {
      return new StartAtStepAtResource();
  }

  /**
   * Create an instance of {@link StartAtStepAtResourceResponse }
   *
   */
  public StartAtStepAtResourceResponse createStartAtStepAtResourceResponse() {
      return new StartAtStepAtResourceResponse();
  }

  /**
   * Create an instance of {@link StartAtStepAtWorkCenter }
   *
   */
  public StartAtStepAtWorkCenter createStartAtStepAtWorkCenter() {
      return new StartAtStepAtWorkCenter();
  }

  /**
   * Create an instance of {@link StartAtStepAtWorkCenterResponse }
   *
   */
  public StartAtStepAtWorkCenterResponse createStartAtStepAtWorkCenterResponse() {
      return new StartAtStepAtWorkCenterResponse();
  }

  /**
   * Create an instance of {@link StartRoute }
   *
   */
  public StartRoute createStartRoute() {
      return new StartRoute();
  }

  /**
   * Create an instance of {@link StartRouteResponse }
   *
   */
  public StartRouteResponse createStartRouteResponse() {
      return new StartRouteResponse();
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
   * Create an instance of {@link UndoFinish }
   *
   */
  public UndoFinish createUndoFinish() {
      return new UndoFinish();
  }

  /**
   * Create an instance of {@link UndoFinishResponse }
   *
   */
  public UndoFinishResponse createUndoFinishResponse() {
      return new UndoFinishResponse();
  }

  /**
   * Create an instance of {@link UndoScrap }
   *
   */
  public UndoScrap createUndoScrap() {
      return new UndoScrap();
  }

  /**
   * Create an instance of {@link UndoScrapResponse }
   *
   */
  public UndoScrapResponse createUndoScrapResponse() {
      return new UndoScrapResponse();
  }

  /**
   * Create an instance of {@link UndoShip }
   *
   */
  public UndoShip createUndoShip() {
      return new UndoShip();
  }

  /**
   * Create an instance of {@link UndoShipResponse }
   *
   */
  public UndoShipResponse createUndoShipResponse() {
      return new UndoShipResponse();
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link AddBoxToBox }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "addBoxToBox")
  public JAXBElement<AddBoxToBox> createAddBoxToBox(AddBoxToBox value) {
      // The third argument is the scope, and null declares a global element, which is what lets a
      // bare addBoxToBox element be the document or message root.
      return new JAXBElement<>(_AddBoxToBox_QNAME, AddBoxToBox.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link AddBoxToBoxResponse }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "addBoxToBoxResponse")
  public JAXBElement<AddBoxToBoxResponse> createAddBoxToBoxResponse(AddBoxToBoxResponse value) {
      return new JAXBElement<>(_AddBoxToBoxResponse_QNAME, AddBoxToBoxResponse.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link AddLotQuantityToBox }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "addLotQuantityToBox")
  public JAXBElement<AddLotQuantityToBox> createAddLotQuantityToBox(AddLotQuantityToBox value) {
      return new JAXBElement<>(_AddLotQuantityToBox_QNAME, AddLotQuantityToBox.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link AddLotQuantityToBoxResponse }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "addLotQuantityToBoxResponse")
  public JAXBElement<AddLotQuantityToBoxResponse> createAddLotQuantityToBoxResponse(AddLotQuantityToBoxResponse value) {
      return new JAXBElement<>(_AddLotQuantityToBoxResponse_QNAME, AddLotQuantityToBoxResponse.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link AddLotToBox }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "addLotToBox")
  public JAXBElement<AddLotToBox> createAddLotToBox(AddLotToBox value) {
      return new JAXBElement<>(_AddLotToBox_QNAME, AddLotToBox.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link AddLotToBox2 }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "addLotToBox2")
  public JAXBElement<AddLotToBox2> createAddLotToBox2(AddLotToBox2 value) {
      // The space before ".class" is legal Java and does not change the class literal.
      return new JAXBElement<>(_AddLotToBox2_QNAME, AddLotToBox2 .class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link AddLotToBox2Response }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "addLotToBox2Response")
  public JAXBElement<AddLotToBox2Response> createAddLotToBox2Response(AddLotToBox2Response value) {
      return new JAXBElement<>(_AddLotToBox2Response_QNAME, AddLotToBox2Response.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link AddLotToBoxResponse }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "addLotToBoxResponse")
  public JAXBElement<AddLotToBoxResponse> createAddLotToBoxResponse(AddLotToBoxResponse value) {
      return new JAXBElement<>(_AddLotToBoxResponse_QNAME, AddLotToBoxResponse.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link AddToQueue }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "addToQueue")
  public JAXBElement<AddToQueue> createAddToQueue(AddToQueue value) {
      return new JAXBElement<>(_AddToQueue_QNAME, AddToQueue.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link AddToQueueAtResource }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "addToQueueAtResource")
  public JAXBElement<AddToQueueAtResource> createAddToQueueAtResource(AddToQueueAtResource value) {
      return new JAXBElement<>(_AddToQueueAtResource_QNAME, AddToQueueAtResource.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link AddToQueueAtResourceResponse }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "addToQueueAtResourceResponse")
  public JAXBElement<AddToQueueAtResourceResponse> createAddToQueueAtResourceResponse(AddToQueueAtResourceResponse value) {
      return new JAXBElement<>(_AddToQueueAtResourceResponse_QNAME, AddToQueueAtResourceResponse.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link AddToQueueResponse }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "addToQueueResponse")
  public JAXBElement<AddToQueueResponse> createAddToQueueResponse(AddToQueueResponse value) {
      return new JAXBElement<>(_AddToQueueResponse_QNAME, AddToQueueResponse.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link AddUnitToBox }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "addUnitToBox")
  public JAXBElement<AddUnitToBox> createAddUnitToBox(AddUnitToBox value) {
      return new JAXBElement<>(_AddUnitToBox_QNAME, AddUnitToBox.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link AddUnitToBoxResponse }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "addUnitToBoxResponse")
  public JAXBElement<AddUnitToBoxResponse> createAddUnitToBoxResponse(AddUnitToBoxResponse value) {
      return new JAXBElement<>(_AddUnitToBoxResponse_QNAME, AddUnitToBoxResponse.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link ChangeProductionLine }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "changeProductionLine")
  public JAXBElement<ChangeProductionLine> createChangeProductionLine(ChangeProductionLine value) {
      return new JAXBElement<>(_ChangeProductionLine_QNAME, ChangeProductionLine.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link ChangeProductionLineResponse }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "changeProductionLineResponse")
  public JAXBElement<ChangeProductionLineResponse> createChangeProductionLineResponse(ChangeProductionLineResponse value) {
      return new JAXBElement<>(_ChangeProductionLineResponse_QNAME, ChangeProductionLineResponse.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link ChangeRoute }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "changeRoute")
  public JAXBElement<ChangeRoute> createChangeRoute(ChangeRoute value) {
      return new JAXBElement<>(_ChangeRoute_QNAME, ChangeRoute.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link ChangeRouteResponse }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "changeRouteResponse")
  public JAXBElement<ChangeRouteResponse> createChangeRouteResponse(ChangeRouteResponse value) {
      return new JAXBElement<>(_ChangeRouteResponse_QNAME, ChangeRouteResponse.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link ChangeRouteWithRouteKey }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "changeRouteWithRouteKey")
  public JAXBElement<ChangeRouteWithRouteKey> createChangeRouteWithRouteKey(ChangeRouteWithRouteKey value) {
      return new JAXBElement<>(_ChangeRouteWithRouteKey_QNAME, ChangeRouteWithRouteKey.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link ChangeRouteWithRouteKeyResponse }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "changeRouteWithRouteKeyResponse")
  public JAXBElement<ChangeRouteWithRouteKeyResponse> createChangeRouteWithRouteKeyResponse(ChangeRouteWithRouteKeyResponse value) {
      return new JAXBElement<>(_ChangeRouteWithRouteKeyResponse_QNAME, ChangeRouteWithRouteKeyResponse.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link Close }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "close")
  public JAXBElement<Close> createClose(Close value) {
      return new JAXBElement<>(_Close_QNAME, Close.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link CloseResponse }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "closeResponse")
  public JAXBElement<CloseResponse> createCloseResponse(CloseResponse value) {
      return new JAXBElement<>(_CloseResponse_QNAME, CloseResponse.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link CompleteAtRouteStep }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "completeAtRouteStep")
  public JAXBElement<CompleteAtRouteStep> createCompleteAtRouteStep(CompleteAtRouteStep value) {
      return new JAXBElement<>(_CompleteAtRouteStep_QNAME, CompleteAtRouteStep.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link CompleteAtRouteStepResponse }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "completeAtRouteStepResponse")
  public JAXBElement<CompleteAtRouteStepResponse> createCompleteAtRouteStepResponse(CompleteAtRouteStepResponse value) {
      return new JAXBElement<>(_CompleteAtRouteStepResponse_QNAME, CompleteAtRouteStepResponse.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link CompleteAtStepAtResource }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "completeAtStepAtResource")
  public JAXBElement<CompleteAtStepAtResource> createCompleteAtStepAtResource(CompleteAtStepAtResource value) {
      return new JAXBElement<>(_CompleteAtStepAtResource_QNAME, CompleteAtStepAtResource.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link CompleteAtStepAtResourceResponse }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "completeAtStepAtResourceResponse")
  public JAXBElement<CompleteAtStepAtResourceResponse> createCompleteAtStepAtResourceResponse(CompleteAtStepAtResourceResponse value) {
      return new JAXBElement<>(_CompleteAtStepAtResourceResponse_QNAME, CompleteAtStepAtResourceResponse.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link CompleteAtStepAtWorkCenter }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "completeAtStepAtWorkCenter")
  public JAXBElement<CompleteAtStepAtWorkCenter> createCompleteAtStepAtWorkCenter(CompleteAtStepAtWorkCenter value) {
      return new JAXBElement<>(_CompleteAtStepAtWorkCenter_QNAME, CompleteAtStepAtWorkCenter.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link CompleteAtStepAtWorkCenterResponse }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "completeAtStepAtWorkCenterResponse")
  public JAXBElement<CompleteAtStepAtWorkCenterResponse> createCompleteAtStepAtWorkCenterResponse(CompleteAtStepAtWorkCenterResponse value) {
      return new JAXBElement<>(_CompleteAtStepAtWorkCenterResponse_QNAME, CompleteAtStepAtWorkCenterResponse.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link CompleteRoute }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "completeRoute")
  public JAXBElement<CompleteRoute> createCompleteRoute(CompleteRoute value) {
      return new JAXBElement<>(_CompleteRoute_QNAME, CompleteRoute.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link CompleteRouteResponse }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "completeRouteResponse")
  public JAXBElement<CompleteRouteResponse> createCompleteRouteResponse(CompleteRouteResponse value) {
      return new JAXBElement<>(_CompleteRouteResponse_QNAME, CompleteRouteResponse.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link DAuditInfo }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "dAuditInfo")
  public JAXBElement<DAuditInfo> createDAuditInfo(DAuditInfo value) {
      // These wrappers give the shared data objects an element name in this namespace, because
      // their classes carry no root element of their own here.
      return new JAXBElement<>(_DAuditInfo_QNAME, DAuditInfo.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link DBox }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "dBox")
  public JAXBElement<DBox> createDBox(DBox value) {
      return new JAXBElement<>(_DBox_QNAME, DBox.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link DBoxExtended }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "dBoxExtended")
  public JAXBElement<DBoxExtended> createDBoxExtended(DBoxExtended value) {
      return new JAXBElement<>(_DBoxExtended_QNAME, DBoxExtended.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link DCategorical }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "dCategorical")
  public JAXBElement<DCategorical> createDCategorical(DCategorical value) {
      return new JAXBElement<>(_DCategorical_QNAME, DCategorical.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link DCrewTicket }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "dCrewTicket")
  public JAXBElement<DCrewTicket> createDCrewTicket(DCrewTicket value) {
      return new JAXBElement<>(_DCrewTicket_QNAME, DCrewTicket.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link DDataObject }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "dDataObject")
  public JAXBElement<DDataObject> createDDataObject(DDataObject value) {
      return new JAXBElement<>(_DDataObject_QNAME, DDataObject.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link DError }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "dError")
  public JAXBElement<DError> createDError(DError value) {
      return new JAXBElement<>(_DError_QNAME, DError.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link DKeyed }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "dKeyed")
  public JAXBElement<DKeyed> createDKeyed(DKeyed value) {
      return new JAXBElement<>(_DKeyed_QNAME, DKeyed.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link DLiteLot }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "dLiteLot")
  public JAXBElement<DLiteLot> createDLiteLot(DLiteLot value) {
      return new JAXBElement<>(_DLiteLot_QNAME, DLiteLot.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link DParameter }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "dParameter")
  public JAXBElement<DParameter> createDParameter(DParameter value) {
      return new JAXBElement<>(_DParameter_QNAME, DParameter.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link DSpecification }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "dSpecification")
  public JAXBElement<DSpecification> createDSpecification(DSpecification value) {
      return new JAXBElement<>(_DSpecification_QNAME, DSpecification.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link DTimestamp }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "dTimestamp")
  public JAXBElement<DTimestamp> createDTimestamp(DTimestamp value) {
      return new JAXBElement<>(_DTimestamp_QNAME, DTimestamp.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link DTrackable }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "dTrackable")
  public JAXBElement<DTrackable> createDTrackable(DTrackable value) {
      return new JAXBElement<>(_DTrackable_QNAME, DTrackable.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link DTrxInfo }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "dTrxInfo")
  public JAXBElement<DTrxInfo> createDTrxInfo(DTrxInfo value) {
      return new JAXBElement<>(_DTrxInfo_QNAME, DTrxInfo.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link DUserTicket }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "dUserTicket")
  public JAXBElement<DUserTicket> createDUserTicket(DUserTicket value) {
      return new JAXBElement<>(_DUserTicket_QNAME, DUserTicket.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link DUDAInstance }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "dudaInstance")
  public JAXBElement<DUDAInstance> createDudaInstance(DUDAInstance value) {
      return new JAXBElement<>(_DudaInstance_QNAME, DUDAInstance.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link DUDAInstanceItem }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "dudaInstanceItem")
  public JAXBElement<DUDAInstanceItem> createDudaInstanceItem(DUDAInstanceItem value) {
      return new JAXBElement<>(_DudaInstanceItem_QNAME, DUDAInstanceItem.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link Finish }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "finish")
  public JAXBElement<Finish> createFinish(Finish value) {
      return new JAXBElement<>(_Finish_QNAME, Finish.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link FinishResponse }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "finishResponse")
  public JAXBElement<FinishResponse> createFinishResponse(FinishResponse value) {
      return new JAXBElement<>(_FinishResponse_QNAME, FinishResponse.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link Hold }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "hold")
  public JAXBElement<Hold> createHold(Hold value) {
      return new JAXBElement<>(_Hold_QNAME, Hold.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link HoldResponse }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "holdResponse")
  public JAXBElement<HoldResponse> createHoldResponse(HoldResponse value) {
      return new JAXBElement<>(_HoldResponse_QNAME, HoldResponse.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link Open }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "open")
  public JAXBElement<Open> createOpen(Open value) {
      return new JAXBElement<>(_Open_QNAME, Open.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link OpenResponse }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "openResponse")
  public JAXBElement<OpenResponse> createOpenResponse(OpenResponse value) {
      return new JAXBElement<>(_OpenResponse_QNAME, OpenResponse.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link Pause }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "pause")
  public JAXBElement<Pause> createPause(Pause value) {
      return new JAXBElement<>(_Pause_QNAME, Pause.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link PauseResponse }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "pauseResponse")
  public JAXBElement<PauseResponse> createPauseResponse(PauseResponse value) {
      return new JAXBElement<>(_PauseResponse_QNAME, PauseResponse.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link Quarantine }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "quarantine")
  public JAXBElement<Quarantine> createQuarantine(Quarantine value) {
      return new JAXBElement<>(_Quarantine_QNAME, Quarantine.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link QuarantineResponse }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "quarantineResponse")
  public JAXBElement<QuarantineResponse> createQuarantineResponse(QuarantineResponse value) {
      return new JAXBElement<>(_QuarantineResponse_QNAME, QuarantineResponse.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link Release }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "release")
  public JAXBElement<Release> createRelease(Release value) {
      return new JAXBElement<>(_Release_QNAME, Release.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link ReleaseResponse }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "releaseResponse")
  public JAXBElement<ReleaseResponse> createReleaseResponse(ReleaseResponse value) {
      return new JAXBElement<>(_ReleaseResponse_QNAME, ReleaseResponse.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link RemoveAll }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "removeAll")
  public JAXBElement<RemoveAll> createRemoveAll(RemoveAll value) {
      return new JAXBElement<>(_RemoveAll_QNAME, RemoveAll.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link RemoveAllResponse }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "removeAllResponse")
  public JAXBElement<RemoveAllResponse> createRemoveAllResponse(RemoveAllResponse value) {
      return new JAXBElement<>(_RemoveAllResponse_QNAME, RemoveAllResponse.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link RemoveBox }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "removeBox")
  public JAXBElement<RemoveBox> createRemoveBox(RemoveBox value) {
      return new JAXBElement<>(_RemoveBox_QNAME, RemoveBox.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link RemoveBoxFromBox }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "removeBoxFromBox")
  public JAXBElement<RemoveBoxFromBox> createRemoveBoxFromBox(RemoveBoxFromBox value) {
      return new JAXBElement<>(_RemoveBoxFromBox_QNAME, RemoveBoxFromBox.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link RemoveBoxFromBoxResponse }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "removeBoxFromBoxResponse")
  public JAXBElement<RemoveBoxFromBoxResponse> createRemoveBoxFromBoxResponse(RemoveBoxFromBoxResponse value) {
      return new JAXBElement<>(_RemoveBoxFromBoxResponse_QNAME, RemoveBoxFromBoxResponse.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link RemoveBoxResponse }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "removeBoxResponse")
  public JAXBElement<RemoveBoxResponse> createRemoveBoxResponse(RemoveBoxResponse value) {
      return new JAXBElement<>(_RemoveBoxResponse_QNAME, RemoveBoxResponse.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link RemoveLotFromBox }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "removeLotFromBox")
  public JAXBElement<RemoveLotFromBox> createRemoveLotFromBox(RemoveLotFromBox value) {
      return new JAXBElement<>(_RemoveLotFromBox_QNAME, RemoveLotFromBox.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link RemoveLotFromBox2 }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "removeLotFromBox2")
  public JAXBElement<RemoveLotFromBox2> createRemoveLotFromBox2(RemoveLotFromBox2 value) {
      // The space before ".class" is legal Java and does not change the class literal.
      return new JAXBElement<>(_RemoveLotFromBox2_QNAME, RemoveLotFromBox2 .class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link RemoveLotFromBox2Response }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "removeLotFromBox2Response")
  public JAXBElement<RemoveLotFromBox2Response> createRemoveLotFromBox2Response(RemoveLotFromBox2Response value) {
      return new JAXBElement<>(_RemoveLotFromBox2Response_QNAME, RemoveLotFromBox2Response.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link RemoveLotFromBoxResponse }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "removeLotFromBoxResponse")
  public JAXBElement<RemoveLotFromBoxResponse> createRemoveLotFromBoxResponse(RemoveLotFromBoxResponse value) {
      return new JAXBElement<>(_RemoveLotFromBoxResponse_QNAME, RemoveLotFromBoxResponse.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link RemoveLotQuantityFromBox }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "removeLotQuantityFromBox")
  public JAXBElement<RemoveLotQuantityFromBox> createRemoveLotQuantityFromBox(RemoveLotQuantityFromBox value) {
      return new JAXBElement<>(_RemoveLotQuantityFromBox_QNAME, RemoveLotQuantityFromBox.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link RemoveLotQuantityFromBoxResponse }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "removeLotQuantityFromBoxResponse")
  public JAXBElement<RemoveLotQuantityFromBoxResponse> createRemoveLotQuantityFromBoxResponse(RemoveLotQuantityFromBoxResponse value) {
      return new JAXBElement<>(_RemoveLotQuantityFromBoxResponse_QNAME, RemoveLotQuantityFromBoxResponse.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link RemoveUnitFromBox }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "removeUnitFromBox")
  public JAXBElement<RemoveUnitFromBox> createRemoveUnitFromBox(RemoveUnitFromBox value) {
      return new JAXBElement<>(_RemoveUnitFromBox_QNAME, RemoveUnitFromBox.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link RemoveUnitFromBoxResponse }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "removeUnitFromBoxResponse")
  public JAXBElement<RemoveUnitFromBoxResponse> createRemoveUnitFromBoxResponse(RemoveUnitFromBoxResponse value) {
      return new JAXBElement<>(_RemoveUnitFromBoxResponse_QNAME, RemoveUnitFromBoxResponse.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link Restart }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "restart")
  public JAXBElement<Restart> createRestart(Restart value) {
      return new JAXBElement<>(_Restart_QNAME, Restart.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link RestartResponse }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "restartResponse")
  public JAXBElement<RestartResponse> createRestartResponse(RestartResponse value) {
      return new JAXBElement<>(_RestartResponse_QNAME, RestartResponse.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link SaveBox }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "saveBox")
  public JAXBElement<SaveBox> createSaveBox(SaveBox value) {
      return new JAXBElement<>(_SaveBox_QNAME, SaveBox.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link SaveBoxResponse }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "saveBoxResponse")
  public JAXBElement<SaveBoxResponse> createSaveBoxResponse(SaveBoxResponse value) {
      return new JAXBElement<>(_SaveBoxResponse_QNAME, SaveBoxResponse.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link Scrap }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "scrap")
  public JAXBElement<Scrap> createScrap(Scrap value) {
      return new JAXBElement<>(_Scrap_QNAME, Scrap.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link ScrapResponse }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "scrapResponse")
  public JAXBElement<ScrapResponse> createScrapResponse(ScrapResponse value) {
      return new JAXBElement<>(_ScrapResponse_QNAME, ScrapResponse.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link Ship }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "ship")
  public JAXBElement<Ship> createShip(Ship value) {
      return new JAXBElement<>(_Ship_QNAME, Ship.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link ShipResponse }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "shipResponse")
  public JAXBElement<ShipResponse> createShipResponse(ShipResponse value) {
      return new JAXBElement<>(_ShipResponse_QNAME, ShipResponse.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link StartAtRouteStep }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "startAtRouteStep")
  public JAXBElement<StartAtRouteStep> createStartAtRouteStep(StartAtRouteStep value) {
      return new JAXBElement<>(_StartAtRouteStep_QNAME, StartAtRouteStep.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link StartAtRouteStepResponse }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "startAtRouteStepResponse")
  public JAXBElement<StartAtRouteStepResponse> createStartAtRouteStepResponse(StartAtRouteStepResponse value) {
      return new JAXBElement<>(_StartAtRouteStepResponse_QNAME, StartAtRouteStepResponse.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link StartAtStepAtResource }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "startAtStepAtResource")
  public JAXBElement<StartAtStepAtResource> createStartAtStepAtResource(StartAtStepAtResource value) {
      return new JAXBElement<>(_StartAtStepAtResource_QNAME, StartAtStepAtResource.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link StartAtStepAtResourceResponse }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "startAtStepAtResourceResponse")
  public JAXBElement<StartAtStepAtResourceResponse> createStartAtStepAtResourceResponse(StartAtStepAtResourceResponse value) {
      return new JAXBElement<>(_StartAtStepAtResourceResponse_QNAME, StartAtStepAtResourceResponse.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link StartAtStepAtWorkCenter }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "startAtStepAtWorkCenter")
  public JAXBElement<StartAtStepAtWorkCenter> createStartAtStepAtWorkCenter(StartAtStepAtWorkCenter value) {
      return new JAXBElement<>(_StartAtStepAtWorkCenter_QNAME, StartAtStepAtWorkCenter.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link StartAtStepAtWorkCenterResponse }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "startAtStepAtWorkCenterResponse")
  public JAXBElement<StartAtStepAtWorkCenterResponse> createStartAtStepAtWorkCenterResponse(StartAtStepAtWorkCenterResponse value) {
      return new JAXBElement<>(_StartAtStepAtWorkCenterResponse_QNAME, StartAtStepAtWorkCenterResponse.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link StartRoute }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "startRoute")
  public JAXBElement<StartRoute> createStartRoute(StartRoute value) {
      return new JAXBElement<>(_StartRoute_QNAME, StartRoute.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link StartRouteResponse }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "startRouteResponse")
  public JAXBElement<StartRouteResponse> createStartRouteResponse(StartRouteResponse value) {
      return new JAXBElement<>(_StartRouteResponse_QNAME, StartRouteResponse.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link UndoClose }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "undoClose")
  public JAXBElement<UndoClose> createUndoClose(UndoClose value) {
      return new JAXBElement<>(_UndoClose_QNAME, UndoClose.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link UndoCloseResponse }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "undoCloseResponse")
  public JAXBElement<UndoCloseResponse> createUndoCloseResponse(UndoCloseResponse value) {
      return new JAXBElement<>(_UndoCloseResponse_QNAME, UndoCloseResponse.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link UndoFinish }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "undoFinish")
  public JAXBElement<UndoFinish> createUndoFinish(UndoFinish value) {
      return new JAXBElement<>(_UndoFinish_QNAME, UndoFinish.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link UndoFinishResponse }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "undoFinishResponse")
  public JAXBElement<UndoFinishResponse> createUndoFinishResponse(UndoFinishResponse value) {
      return new JAXBElement<>(_UndoFinishResponse_QNAME, UndoFinishResponse.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link UndoScrap }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "undoScrap")
  public JAXBElement<UndoScrap> createUndoScrap(UndoScrap value) {
      return new JAXBElement<>(_UndoScrap_QNAME, UndoScrap.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link UndoScrapResponse }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "undoScrapResponse")
  public JAXBElement<UndoScrapResponse> createUndoScrapResponse(UndoScrapResponse value) {
      return new JAXBElement<>(_UndoScrapResponse_QNAME, UndoScrapResponse.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link UndoShip }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "undoShip")
  public JAXBElement<UndoShip> createUndoShip(UndoShip value) {
      return new JAXBElement<>(_UndoShip_QNAME, UndoShip.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link UndoShipResponse }{@code >}}
   *
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "undoShipResponse")
  public JAXBElement<UndoShipResponse> createUndoShipResponse(UndoShipResponse value) {
      return new JAXBElement<>(_UndoShipResponse_QNAME, UndoShipResponse.class, null, value);
  }

  /**
   * The fault element is declared with the fully qualified exception class from the exceptions
   * package, so the wrapper's declared type is that class and not anything in this package.
   */
  @XmlElementDecl(namespace = "boxhandling.services.common.plantops.allevia.com", name = "AlleviaServerException")
  public JAXBElement<com.allevia.plantops.common.exceptions.AlleviaServerException> createAlleviaServerException(com.allevia.plantops.common.exceptions.AlleviaServerException value) {
      // The declared type passed here must be the same class as the generic parameter, or the
      // JAXBElement type and the marshalled xsi type can disagree.
      return new JAXBElement<>(_AlleviaServerException_QNAME, com.allevia.plantops.common.exceptions.AlleviaServerException.class, null, value);
  }

}
