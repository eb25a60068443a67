package com.allevia.plantops.common.services.compatibility;

import com.allevia.plantops.common.dataobjects.DAuditInfo;
import com.allevia.plantops.common.dataobjects.DBox;
import com.allevia.plantops.common.dataobjects.DBoxExtended;
import com.allevia.plantops.common.dataobjects.DCarrier;
import com.allevia.plantops.common.dataobjects.DCategorical;
import com.allevia.plantops.common.dataobjects.DCompatibilityLot;
import com.allevia.plantops.common.dataobjects.DConnection;
import com.allevia.plantops.common.dataobjects.DConnectionDirection;
import com.allevia.plantops.common.dataobjects.DCrewTicket;
import com.allevia.plantops.common.dataobjects.DDataObject;
import com.allevia.plantops.common.dataobjects.DError;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DFilterParameter;
import com.allevia.plantops.common.dataobjects.DFilterSearchConstraint;
import com.allevia.plantops.common.dataobjects.DFilterSortConstraint;
import com.allevia.plantops.common.dataobjects.DFlowLot;
import com.allevia.plantops.common.dataobjects.DFlowLotExtended;
import com.allevia.plantops.common.dataobjects.DGraphInfo;
import com.allevia.plantops.common.dataobjects.DKeyed;
import com.allevia.plantops.common.dataobjects.DLot;
import com.allevia.plantops.common.dataobjects.DLotExtended;
import com.allevia.plantops.common.dataobjects.DMeasuredValue;
import com.allevia.plantops.common.dataobjects.DObjectState;
import com.allevia.plantops.common.dataobjects.DParameter;
import com.allevia.plantops.common.dataobjects.DPartialLot;
import com.allevia.plantops.common.dataobjects.DPort;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DSpecification;
import com.allevia.plantops.common.dataobjects.DSubFilter;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrackable;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DUDAInstance;
import com.allevia.plantops.common.dataobjects.DUDAInstanceItem;
import com.allevia.plantops.common.dataobjects.DUnit;
import com.allevia.plantops.common.dataobjects.DUnitExtended;
import com.allevia.plantops.common.dataobjects.DUserTicket;
import com.allevia.plantops.common.dataobjects.DWorkOrder;
import com.allevia.plantops.common.dataobjects.DWorkOrderItem;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each
 * Java content interface and Java element interface
 * generated in the com.allevia.plantops.common.services.compatibility package.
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

    private final static QName _ChangeLocationForLot_QNAME = new QName("compatibility.services.common.plantops.allevia.com", "changeLocationForLot");
    private final static QName _ChangeLocationForLotResponse_QNAME = new QName("compatibility.services.common.plantops.allevia.com", "changeLocationForLotResponse");
    private final static QName _ChangeLocationForUnit_QNAME = new QName("compatibility.services.common.plantops.allevia.com", "changeLocationForUnit");
    private final static QName _ChangeLocationForUnitResponse_QNAME = new QName("compatibility.services.common.plantops.allevia.com", "changeLocationForUnitResponse");
    private final static QName _ClearLocationForLot_QNAME = new QName("compatibility.services.common.plantops.allevia.com", "clearLocationForLot");
    private final static QName _ClearLocationForLotResponse_QNAME = new QName("compatibility.services.common.plantops.allevia.com", "clearLocationForLotResponse");
    private final static QName _ClearLocationForUnit_QNAME = new QName("compatibility.services.common.plantops.allevia.com", "clearLocationForUnit");
    private final static QName _ClearLocationForUnitResponse_QNAME = new QName("compatibility.services.common.plantops.allevia.com", "clearLocationForUnitResponse");
    private final static QName _CompleteAtOperationForBox_QNAME = new QName("compatibility.services.common.plantops.allevia.com", "completeAtOperationForBox");
    private final static QName _CompleteAtOperationForBoxResponse_QNAME = new QName("compatibility.services.common.plantops.allevia.com", "completeAtOperationForBoxResponse");
    private final static QName _CompleteAtOperationForCarrier_QNAME = new QName("compatibility.services.common.plantops.allevia.com", "completeAtOperationForCarrier");
    private final static QName _CompleteAtOperationForCarrierResponse_QNAME = new QName("compatibility.services.common.plantops.allevia.com", "completeAtOperationForCarrierResponse");
    private final static QName _CompleteAtOperationForLot_QNAME = new QName("compatibility.services.common.plantops.allevia.com", "completeAtOperationForLot");
    private final static QName _CompleteAtOperationForLotResponse_QNAME = new QName("compatibility.services.common.plantops.allevia.com", "completeAtOperationForLotResponse");
    private final static QName _CompleteAtOperationForOrder_QNAME = new QName("compatibility.services.common.plantops.allevia.com", "completeAtOperationForOrder");
    private final static QName _CompleteAtOperationForOrderResponse_QNAME = new QName("compatibility.services.common.plantops.allevia.com", "completeAtOperationForOrderResponse");
    private final static QName _CompleteAtOperationForUnit_QNAME = new QName("compatibility.services.common.plantops.allevia.com", "completeAtOperationForUnit");
    private final static QName _CompleteAtOperationForUnitResponse_QNAME = new QName("compatibility.services.common.plantops.allevia.com", "completeAtOperationForUnitResponse");
    private final static QName _DAuditInfo_QNAME = new QName("compatibility.services.common.plantops.allevia.com", "dAuditInfo");
    private final static QName _DBox_QNAME = new QName("compatibility.services.common.plantops.allevia.com", "dBox");
    private final static QName _DBoxExtended_QNAME = new QName("compatibility.services.common.plantops.allevia.com", "dBoxExtended");
    private final static QName _DCarrier_QNAME = new QName("compatibility.services.common.plantops.allevia.com", "dCarrier");
    private final static QName _DCategorical_QNAME = new QName("compatibility.services.common.plantops.allevia.com", "dCategorical");
    private final static QName _DCompatibilityLot_QNAME = new QName("compatibility.services.common.plantops.allevia.com", "dCompatibilityLot");
    private final static QName _DConnection_QNAME = new QName("compatibility.services.common.plantops.allevia.com", "dConnection");
    private final static QName _DConnectionDirection_QNAME = new QName("compatibility.services.common.plantops.allevia.com", "dConnectionDirection");
    private final static QName _DCrewTicket_QNAME = new QName("compatibility.services.common.plantops.allevia.com", "dCrewTicket");
    private final static QName _DDataObject_QNAME = new QName("compatibility.services.common.plantops.allevia.com", "dDataObject");
    private final static QName _DError_QNAME = new QName("compatibility.services.common.plantops.allevia.com", "dError");
    private final static QName _DFilter_QNAME = new QName("compatibility.services.common.plantops.allevia.com", "dFilter");
    private final static QName _DFilterParameter_QNAME = new QName("compatibility.services.common.plantops.allevia.com", "dFilterParameter");
    private final static QName _DFilterSearchConstraint_QNAME = new QName("compatibility.services.common.plantops.allevia.com", "dFilterSearchConstraint");
    private final static QName _DFilterSortConstraint_QNAME = new QName("compatibility.services.common.plantops.allevia.com", "dFilterSortConstraint");
    private final static QName _DFlowLot_QNAME = new QName("compatibility.services.common.plantops.allevia.com", "dFlowLot");
    private final static QName _DFlowLotExtended_QNAME = new QName("compatibility.services.common.plantops.allevia.com", "dFlowLotExtended");
    private final static QName _DGraphInfo_QNAME = new QName("compatibility.services.common.plantops.allevia.com", "dGraphInfo");
    private final static QName _DKeyed_QNAME = new QName("compatibility.services.common.plantops.allevia.com", "dKeyed");
    private final static QName _DLot_QNAME = new QName("compatibility.services.common.plantops.allevia.com", "dLot");
    private final static QName _DLotExtended_QNAME = new QName("compatibility.services.common.plantops.allevia.com", "dLotExtended");
    private final static QName _DMeasuredValue_QNAME = new QName("compatibility.services.common.plantops.allevia.com", "dMeasuredValue");
    private final static QName _DObjectState_QNAME = new QName("compatibility.services.common.plantops.allevia.com", "dObjectState");
    private final static QName _DParameter_QNAME = new QName("compatibility.services.common.plantops.allevia.com", "dParameter");
    private final static QName _DPartialLot_QNAME = new QName("compatibility.services.common.plantops.allevia.com", "dPartialLot");
    private final static QName _DPort_QNAME = new QName("compatibility.services.common.plantops.allevia.com", "dPort");
    private final static QName _DReadInfo_QNAME = new QName("compatibility.services.common.plantops.allevia.com", "dReadInfo");
    private final static QName _DSpecification_QNAME = new QName("compatibility.services.common.plantops.allevia.com", "dSpecification");
    private final static QName _DSubFilter_QNAME = new QName("compatibility.services.common.plantops.allevia.com", "dSubFilter");
    private final static QName _DTimestamp_QNAME = new QName("compatibility.services.common.plantops.allevia.com", "dTimestamp");
    private final static QName _DTrackable_QNAME = new QName("compatibility.services.common.plantops.allevia.com", "dTrackable");
    private final static QName _DTrxInfo_QNAME = new QName("compatibility.services.common.plantops.allevia.com", "dTrxInfo");
    private final static QName _DUnit_QNAME = new QName("compatibility.services.common.plantops.allevia.com", "dUnit");
    private final static QName _DUnitExtended_QNAME = new QName("compatibility.services.common.plantops.allevia.com", "dUnitExtended");
    private final static QName _DUserTicket_QNAME = new QName("compatibility.services.common.plantops.allevia.com", "dUserTicket");
    private final static QName _DWorkOrder_QNAME = new QName("compatibility.services.common.plantops.allevia.com", "dWorkOrder");
    private final static QName _DWorkOrderItem_QNAME = new QName("compatibility.services.common.plantops.allevia.com", "dWorkOrderItem");
    /**
     * The local name is "dudaInstance" while the Java type is DUDAInstance, so the element name
     * cannot be worked out from the class name. The name stored here must be kept exactly as it
     * is.
     */
    private final static QName _DudaInstance_QNAME = new QName("compatibility.services.common.plantops.allevia.com", "dudaInstance");
    /**
     * The same rule applies here: the element "dudaInstanceItem" wraps DUDAInstanceItem, and the
     * case of the letters differs from the class.
     */
    private final static QName _DudaInstanceItem_QNAME = new QName("compatibility.services.common.plantops.allevia.com", "dudaInstanceItem");
    private final static QName _GetLotByKey_QNAME = new QName("compatibility.services.common.plantops.allevia.com", "getLotByKey");
    private final static QName _GetLotByKeyResponse_QNAME = new QName("compatibility.services.common.plantops.allevia.com", "getLotByKeyResponse");
    private final static QName _GetLotByName_QNAME = new QName("compatibility.services.common.plantops.allevia.com", "getLotByName");
    private final static QName _GetLotByNameResponse_QNAME = new QName("compatibility.services.common.plantops.allevia.com", "getLotByNameResponse");
    private final static QName _GetLotCount_QNAME = new QName("compatibility.services.common.plantops.allevia.com", "getLotCount");
    private final static QName _GetLotCountResponse_QNAME = new QName("compatibility.services.common.plantops.allevia.com", "getLotCountResponse");
    private final static QName _GetLots_QNAME = new QName("compatibility.services.common.plantops.allevia.com", "getLots");
    private final static QName _GetLotsResponse_QNAME = new QName("compatibility.services.common.plantops.allevia.com", "getLotsResponse");
    private final static QName _GetUnitAndStartAtOperation_QNAME = new QName("compatibility.services.common.plantops.allevia.com", "getUnitAndStartAtOperation");
    private final static QName _GetUnitAndStartAtOperationResponse_QNAME = new QName("compatibility.services.common.plantops.allevia.com", "getUnitAndStartAtOperationResponse");
    private final static QName _StartAtOperationForBox_QNAME = new QName("compatibility.services.common.plantops.allevia.com", "startAtOperationForBox");
    private final static QName _StartAtOperationForBoxResponse_QNAME = new QName("compatibility.services.common.plantops.allevia.com", "startAtOperationForBoxResponse");
    private final static QName _StartAtOperationForCarrier_QNAME = new QName("compatibility.services.common.plantops.allevia.com", "startAtOperationForCarrier");
    private final static QName _StartAtOperationForCarrierResponse_QNAME = new QName("compatibility.services.common.plantops.allevia.com", "startAtOperationForCarrierResponse");
    private final static QName _StartAtOperationForLot_QNAME = new QName("compatibility.services.common.plantops.allevia.com", "startAtOperationForLot");
    private final static QName _StartAtOperationForLotResponse_QNAME = new QName("compatibility.services.common.plantops.allevia.com", "startAtOperationForLotResponse");
    private final static QName _StartAtOperationForOrder_QNAME = new QName("compatibility.services.common.plantops.allevia.com", "startAtOperationForOrder");
    private final static QName _StartAtOperationForOrderResponse_QNAME = new QName("compatibility.services.common.plantops.allevia.com", "startAtOperationForOrderResponse");
    private final static QName _StartAtOperationForUnit_QNAME = new QName("compatibility.services.common.plantops.allevia.com", "startAtOperationForUnit");
    private final static QName _StartAtOperationForUnitResponse_QNAME = new QName("compatibility.services.common.plantops.allevia.com", "startAtOperationForUnitResponse");
    /**
     * A QName is immutable, so sharing one static instance across every call and every thread
     * needs no locking.
     */
    private final static QName _AlleviaServerException_QNAME = new QName("compatibility.services.common.plantops.allevia.com", "AlleviaServerException");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.allevia.plantops.common.services.compatibility
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link ChangeLocationForLot }
     * 
     */
    public ChangeLocationForLot createChangeLocationForLot() {
        // Each no-argument create method returns a fresh, empty instance every time. Nothing is
        // cached or shared, so callers own the object they get back and may change it freely.
        return new ChangeLocationForLot();
    }

    /**
     * Create an instance of {@link ChangeLocationForLotResponse }
     * 
     */
    public ChangeLocationForLotResponse createChangeLocationForLotResponse() {
        return new ChangeLocationForLotResponse();
    }

    /**
     * Create an instance of {@link ChangeLocationForUnit }
     * 
     */
    public ChangeLocationForUnit createChangeLocationForUnit() {
        return new ChangeLocationForUnit();
    }

    /**
     * Create an instance of {@link ChangeLocationForUnitResponse }
     * 
     */
    public ChangeLocationForUnitResponse createChangeLocationForUnitResponse() {
        return new ChangeLocationForUnitResponse();
    }

    /**
     * Create an instance of {@link ClearLocationForLot }
     * 
     */
    public ClearLocationForLot createClearLocationForLot() {
        return new ClearLocationForLot();
    }

    /**
     * Create an instance of {@link ClearLocationForLotResponse }
     * 
     */
    public ClearLocationForLotResponse createClearLocationForLotResponse() {
        return new ClearLocationForLotResponse();
    }

    /**
     * Create an instance of {@link ClearLocationForUnit }
     * 
     */
    public ClearLocationForUnit createClearLocationForUnit() {
        return new ClearLocationForUnit();
    }

    /**
     * Create an instance of {@link ClearLocationForUnitResponse }
     * 
     */
    public ClearLocationForUnitResponse createClearLocationForUnitResponse() {
        return new ClearLocationForUnitResponse();
    }

    /**
     * Create an instance of {@link CompleteAtOperationForBox }
     * 
     */
    public CompleteAtOperationForBox createCompleteAtOperationForBox() {
        return new CompleteAtOperationForBox();
    }

    /**
     * Create an instance of {@link CompleteAtOperationForBoxResponse }
     * 
     */
    public CompleteAtOperationForBoxResponse createCompleteAtOperationForBoxResponse() {
        return new CompleteAtOperationForBoxResponse();
    }

    /**
     * Create an instance of {@link CompleteAtOperationForCarrier }
     * 
     */
    public CompleteAtOperationForCarrier createCompleteAtOperationForCarrier() {
        return new CompleteAtOperationForCarrier();
    }

    /**
     * Create an instance of {@link CompleteAtOperationForCarrierResponse }
     * 
     */
    public CompleteAtOperationForCarrierResponse createCompleteAtOperationForCarrierResponse() {
        return new CompleteAtOperationForCarrierResponse();
    }

    /**
     * Create an instance of {@link CompleteAtOperationForLot }
     * 
     */
    public CompleteAtOperationForLot createCompleteAtOperationForLot() {
        return new CompleteAtOperationForLot();
    }

    /**
     * Create an instance of {@link CompleteAtOperationForLotResponse }
     * 
     */
    public CompleteAtOperationForLotResponse createCompleteAtOperationForLotResponse() {
        return new CompleteAtOperationForLotResponse();
    }

    /**
     * Create an instance of {@link CompleteAtOperationForOrder }
     * 
     */
    public CompleteAtOperationForOrder createCompleteAtOperationForOrder() {
        return new CompleteAtOperationForOrder();
    }

    /**
     * Create an instance of {@link CompleteAtOperationForOrderResponse }
     * 
     */
    public CompleteAtOperationForOrderResponse createCompleteAtOperationForOrderResponse() {
        return new CompleteAtOperationForOrderResponse();
    }

    /**
     * Create an instance of {@link CompleteAtOperationForUnit }
     * 
     */
    public CompleteAtOperationForUnit createCompleteAtOperationForUnit() {
        return new CompleteAtOperationForUnit();
    }

    /**
     * Create an instance of {@link CompleteAtOperationForUnitResponse }
     * 
     */
    public CompleteAtOperationForUnitResponse createCompleteAtOperationForUnitResponse() {
        return new CompleteAtOperationForUnitResponse();
    }

    /**
     * Create an instance of {@link GetLotByKey }
     * 
     */
    public GetLotByKey createGetLotByKey() {
        return new GetLotByKey();
    }

    /**
     * Create an instance of {@link GetLotByKeyResponse }
     * 
     */
    public GetLotByKeyResponse createGetLotByKeyResponse() {
        return new GetLotByKeyResponse();
    }

    /**
     * Create an instance of {@link GetLotByName }
     * 
     */
    public GetLotByName createGetLotByName() {
        return new GetLotByName();
    }

    /**
     * Create an instance of {@link GetLotByNameResponse }
     * 
     */
    public GetLotByNameResponse createGetLotByNameResponse() {
        return new GetLotByNameResponse();
    }

    /**
     * Create an instance of {@link GetLotCount }
     * 
     */
    public GetLotCount createGetLotCount() {
        // This returns an empty request object, and any fields it needs must be set before it is
        // sent.
        return new GetLotCount();
    }

    /**
     * Create an instance of {@link GetLotCountResponse }
     * 
     */
    public GetLotCountResponse createGetLotCountResponse() {
        return new GetLotCountResponse();
    }

    /**
     * Create an instance of {@link GetLots }
     * 
     */
    public GetLots createGetLots() {
        return new GetLots();
    }

    /**
     * Create an instance of {@link GetLotsResponse }
     * 
     */
    public GetLotsResponse createGetLotsResponse() {
        return new GetLotsResponse();
    }

    /**
     * Create an instance of {@link GetUnitAndStartAtOperation }
     * 
     */
    public GetUnitAndStartAtOperation createGetUnitAndStartAtOperation() {
        // The combined "get and start" operation has its own request type, separate from
        // StartAtOperationForUnit, and must stay registered under its own element name.
        return new GetUnitAndStartAtOperation();
    }

    /**
     * Create an instance of {@link GetUnitAndStartAtOperationResponse }
     * 
     */
    public GetUnitAndStartAtOperationResponse createGetUnitAndStartAtOperationResponse() {
        return new GetUnitAndStartAtOperationResponse();
    }

    /**
     * Create an instance of {@link StartAtOperationForBox }
     * 
     */
    public StartAtOperationForBox createStartAtOperationForBox() {
        return new StartAtOperationForBox();
    }

    /**
     * Create an instance of {@link StartAtOperationForBoxResponse }
     * 
     */
    public StartAtOperationForBoxResponse createStartAtOperationForBoxResponse() {
        return new StartAtOperationForBoxResponse();
    }

    /**
     * Create an instance of {@link StartAtOperationForCarrier }
     * 
     */
    public StartAtOperationForCarrier createStartAtOperationForCarrier() {
        return new StartAtOperationForCarrier();
    }

    /**
     * Create an instance of {@link StartAtOperationForCarrierResponse }
     * 
     */
    public StartAtOperationForCarrierResponse createStartAtOperationForCarrierResponse() {
        return new StartAtOperationForCarrierResponse();
    }

    /**
     * Create an instance of {@link StartAtOperationForLot }
     * 
     */
    public StartAtOperationForLot createStartAtOperationForLot() {
        return new StartAtOperationForLot();
    }

    /**
     * Create an instance of {@link StartAtOperationForLotResponse }
     * 
     */
    public StartAtOperationForLotResponse createStartAtOperationForLotResponse() {
        return new StartAtOperationForLotResponse();
    }

    /**
     * Create an instance of {@link StartAtOperationForOrder }
     * 
     */
    public StartAtOperationForOrder createStartAtOperationForOrder() {
        return new StartAtOperationForOrder();
    }

    /**
     * Create an instance of {@link StartAtOperationForOrderResponse }
     * 
     */
    public StartAtOperationForOrderResponse createStartAtOperationForOrderResponse() {
        return new StartAtOperationForOrderResponse();
    }

    /**
     * Create an instance of {@link StartAtOperationForUnit }
     * 
     */
    public StartAtOperationForUnit createStartAtOperationForUnit() {
        return new StartAtOperationForUnit();
    }

    /**
     * Create an instance of {@link StartAtOperationForUnitResponse }
     * 
     */
    public StartAtOperationForUnitResponse createStartAtOperationForUnitResponse() {
        // These no-argument methods overload, by name, the element-wrapping methods further down.
        // Which one runs depends only on whether an argument is passed, so keep both forms when
        // adding a type.
        return new StartAtOperationForUnitResponse();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ChangeLocationForLot }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "compatibility.services.common.plantops.allevia.com", name = "changeLocationForLot")
    public JAXBElement<ChangeLocationForLot> createChangeLocationForLot(ChangeLocationForLot value) {
        // The third argument, the scope, is null, which makes this a global element rather than
        // one local to an enclosing type. Passing a class there would change which element JAXB
        // matches when reading. A null value is accepted: the resulting JAXBElement reports
        // isNil() as true rather than failing.
        return new JAXBElement<ChangeLocationForLot>(_ChangeLocationForLot_QNAME, ChangeLocationForLot.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ChangeLocationForLotResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "compatibility.services.common.plantops.allevia.com", name = "changeLocationForLotResponse")
    public JAXBElement<ChangeLocationForLotResponse> createChangeLocationForLotResponse(ChangeLocationForLotResponse value) {
        return new JAXBElement<ChangeLocationForLotResponse>(_ChangeLocationForLotResponse_QNAME, ChangeLocationForLotResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ChangeLocationForUnit }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "compatibility.services.common.plantops.allevia.com", name = "changeLocationForUnit")
    public JAXBElement<ChangeLocationForUnit> createChangeLocationForUnit(ChangeLocationForUnit value) {
        return new JAXBElement<ChangeLocationForUnit>(_ChangeLocationForUnit_QNAME, ChangeLocationForUnit.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ChangeLocationForUnitResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "compatibility.services.common.plantops.allevia.com", name = "changeLocationForUnitResponse")
    public JAXBElement<ChangeLocationForUnitResponse> createChangeLocationForUnitResponse(ChangeLocationForUnitResponse value) {
        return new JAXBElement<ChangeLocationForUnitResponse>(_ChangeLocationForUnitResponse_QNAME, ChangeLocationForUnitResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ClearLocationForLot }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "compatibility.services.common.plantops.allevia.com", name = "clearLocationForLot")
    public JAXBElement<ClearLocationForLot> createClearLocationForLot(ClearLocationForLot value) {
        return new JAXBElement<ClearLocationForLot>(_ClearLocationForLot_QNAME, ClearLocationForLot.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ClearLocationForLotResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "compatibility.services.common.plantops.allevia.com", name = "clearLocationForLotResponse")
    public JAXBElement<ClearLocationForLotResponse> createClearLocationForLotResponse(ClearLocationForLotResponse value) {
        return new JAXBElement<ClearLocationForLotResponse>(_ClearLocationForLotResponse_QNAME, ClearLocationForLotResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ClearLocationForUnit }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "compatibility.services.common.plantops.allevia.com", name = "clearLocationForUnit")
    public JAXBElement<ClearLocationForUnit> createClearLocationForUnit(ClearLocationForUnit value) {
        return new JAXBElement<ClearLocationForUnit>(_ClearLocationForUnit_QNAME, ClearLocationForUnit.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ClearLocationForUnitResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "compatibility.services.common.plantops.allevia.com", name = "clearLocationForUnitResponse")
    public JAXBElement<ClearLocationForUnitResponse> createClearLocationForUnitResponse(ClearLocationForUnitResponse value) {
        return new JAXBElement<ClearLocationForUnitResponse>(_ClearLocationForUnitResponse_QNAME, ClearLocationForUnitResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CompleteAtOperationForBox }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "compatibility.services.common.plantops.allevia.com", name = "completeAtOperationForBox")
    public JAXBElement<CompleteAtOperationForBox> createCompleteAtOperationForBox(CompleteAtOperationForBox value) {
        return new JAXBElement<CompleteAtOperationForBox>(_CompleteAtOperationForBox_QNAME, CompleteAtOperationForBox.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CompleteAtOperationForBoxResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "compatibility.services.common.plantops.allevia.com", name = "completeAtOperationForBoxResponse")
    public JAXBElement<CompleteAtOperationForBoxResponse> createCompleteAtOperationForBoxResponse(CompleteAtOperationForBoxResponse value) {
        return new JAXBElement<CompleteAtOperationForBoxResponse>(_CompleteAtOperationForBoxResponse_QNAME, CompleteAtOperationForBoxResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CompleteAtOperationForCarrier }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "compatibility.services.common.plantops.allevia.com", name = "completeAtOperationForCarrier")
    public JAXBElement<CompleteAtOperationForCarrier> createCompleteAtOperationForCarrier(CompleteAtOperationForCarrier value) {
        return new JAXBElement<CompleteAtOperationForCarrier>(_CompleteAtOperationForCarrier_QNAME, CompleteAtOperationForCarrier.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CompleteAtOperationForCarrierResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "compatibility.services.common.plantops.allevia.com", name = "completeAtOperationForCarrierResponse")
    public JAXBElement<CompleteAtOperationForCarrierResponse> createCompleteAtOperationForCarrierResponse(CompleteAtOperationForCarrierResponse value) {
        return new JAXBElement<CompleteAtOperationForCarrierResponse>(_CompleteAtOperationForCarrierResponse_QNAME, CompleteAtOperationForCarrierResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CompleteAtOperationForLot }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "compatibility.services.common.plantops.allevia.com", name = "completeAtOperationForLot")
    public JAXBElement<CompleteAtOperationForLot> createCompleteAtOperationForLot(CompleteAtOperationForLot value) {
        return new JAXBElement<CompleteAtOperationForLot>(_CompleteAtOperationForLot_QNAME, CompleteAtOperationForLot.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CompleteAtOperationForLotResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "compatibility.services.common.plantops.allevia.com", name = "completeAtOperationForLotResponse")
    public JAXBElement<CompleteAtOperationForLotResponse> createCompleteAtOperationForLotResponse(CompleteAtOperationForLotResponse value) {
        return new JAXBElement<CompleteAtOperationForLotResponse>(_CompleteAtOperationForLotResponse_QNAME, CompleteAtOperationForLotResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CompleteAtOperationForOrder }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "compatibility.services.common.plantops.allevia.com", name = "completeAtOperationForOrder")
    public JAXBElement<CompleteAtOperationForOrder> createCompleteAtOperationForOrder(CompleteAtOperationForOrder value) {
        return new JAXBElement<CompleteAtOperationForOrder>(_CompleteAtOperationForOrder_QNAME, CompleteAtOperationForOrder.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CompleteAtOperationForOrderResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "compatibility.services.common.plantops.allevia.com", name = "completeAtOperationForOrderResponse")
    public JAXBElement<CompleteAtOperationForOrderResponse> createCompleteAtOperationForOrderResponse(CompleteAtOperationForOrderResponse value) {
        return new JAXBElement<CompleteAtOperationForOrderResponse>(_CompleteAtOperationForOrderResponse_QNAME, CompleteAtOperationForOrderResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CompleteAtOperationForUnit }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "compatibility.services.common.plantops.allevia.com", name = "completeAtOperationForUnit")
    public JAXBElement<CompleteAtOperationForUnit> createCompleteAtOperationForUnit(CompleteAtOperationForUnit value) {
        return new JAXBElement<CompleteAtOperationForUnit>(_CompleteAtOperationForUnit_QNAME, CompleteAtOperationForUnit.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CompleteAtOperationForUnitResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "compatibility.services.common.plantops.allevia.com", name = "completeAtOperationForUnitResponse")
    public JAXBElement<CompleteAtOperationForUnitResponse> createCompleteAtOperationForUnitResponse(CompleteAtOperationForUnitResponse value) {
        return new JAXBElement<CompleteAtOperationForUnitResponse>(_CompleteAtOperationForUnitResponse_QNAME, CompleteAtOperationForUnitResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DAuditInfo }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "compatibility.services.common.plantops.allevia.com", name = "dAuditInfo")
    public JAXBElement<DAuditInfo> createDAuditInfo(DAuditInfo value) {
        // The data-object elements, from dAuditInfo down to dWorkOrderItem, wrap types imported
        // from the dataobjects package. This factory builds no instances of them itself, only the
        // element wrappers around values that callers supply.
        return new JAXBElement<DAuditInfo>(_DAuditInfo_QNAME, DAuditInfo.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DBox }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "compatibility.services.common.plantops.allevia.com", name = "dBox")
    public JAXBElement<DBox> createDBox(DBox value) {
        return new JAXBElement<DBox>(_DBox_QNAME, DBox.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DBoxExtended }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "compatibility.services.common.plantops.allevia.com", name = "dBoxExtended")
    public JAXBElement<DBoxExtended> createDBoxExtended(DBoxExtended value) {
        // The extended box type gets its own element, dBoxExtended, separate from dBox.
        return new JAXBElement<DBoxExtended>(_DBoxExtended_QNAME, DBoxExtended.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DCarrier }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "compatibility.services.common.plantops.allevia.com", name = "dCarrier")
    public JAXBElement<DCarrier> createDCarrier(DCarrier value) {
        return new JAXBElement<DCarrier>(_DCarrier_QNAME, DCarrier.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DCategorical }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "compatibility.services.common.plantops.allevia.com", name = "dCategorical")
    public JAXBElement<DCategorical> createDCategorical(DCategorical value) {
        return new JAXBElement<DCategorical>(_DCategorical_QNAME, DCategorical.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DCompatibilityLot }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "compatibility.services.common.plantops.allevia.com", name = "dCompatibilityLot")
    public JAXBElement<DCompatibilityLot> createDCompatibilityLot(DCompatibilityLot value) {
        return new JAXBElement<DCompatibilityLot>(_DCompatibilityLot_QNAME, DCompatibilityLot.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DConnection }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "compatibility.services.common.plantops.allevia.com", name = "dConnection")
    public JAXBElement<DConnection> createDConnection(DConnection value) {
        return new JAXBElement<DConnection>(_DConnection_QNAME, DConnection.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DConnectionDirection }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "compatibility.services.common.plantops.allevia.com", name = "dConnectionDirection")
    public JAXBElement<DConnectionDirection> createDConnectionDirection(DConnectionDirection value) {
        return new JAXBElement<DConnectionDirection>(_DConnectionDirection_QNAME, DConnectionDirection.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DCrewTicket }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "compatibility.services.common.plantops.allevia.com", name = "dCrewTicket")
    public JAXBElement<DCrewTicket> createDCrewTicket(DCrewTicket value) {
        return new JAXBElement<DCrewTicket>(_DCrewTicket_QNAME, DCrewTicket.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DDataObject }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "compatibility.services.common.plantops.allevia.com", name = "dDataObject")
    public JAXBElement<DDataObject> createDDataObject(DDataObject value) {
        // DDataObject and its related types are declared here as global elements, each under its
        // own name, so a value is written under the element chosen by whichever method wraps it,
        // not under the name of its runtime subclass.
        return new JAXBElement<DDataObject>(_DDataObject_QNAME, DDataObject.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DError }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "compatibility.services.common.plantops.allevia.com", name = "dError")
    public JAXBElement<DError> createDError(DError value) {
        return new JAXBElement<DError>(_DError_QNAME, DError.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DFilter }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "compatibility.services.common.plantops.allevia.com", name = "dFilter")
    public JAXBElement<DFilter> createDFilter(DFilter value) {
        return new JAXBElement<DFilter>(_DFilter_QNAME, DFilter.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DFilterParameter }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "compatibility.services.common.plantops.allevia.com", name = "dFilterParameter")
    public JAXBElement<DFilterParameter> createDFilterParameter(DFilterParameter value) {
        return new JAXBElement<DFilterParameter>(_DFilterParameter_QNAME, DFilterParameter.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DFilterSearchConstraint }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "compatibility.services.common.plantops.allevia.com", name = "dFilterSearchConstraint")
    public JAXBElement<DFilterSearchConstraint> createDFilterSearchConstraint(DFilterSearchConstraint value) {
        return new JAXBElement<DFilterSearchConstraint>(_DFilterSearchConstraint_QNAME, DFilterSearchConstraint.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DFilterSortConstraint }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "compatibility.services.common.plantops.allevia.com", name = "dFilterSortConstraint")
    public JAXBElement<DFilterSortConstraint> createDFilterSortConstraint(DFilterSortConstraint value) {
        return new JAXBElement<DFilterSortConstraint>(_DFilterSortConstraint_QNAME, DFilterSortConstraint.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DFlowLot }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "compatibility.services.common.plantops.allevia.com", name = "dFlowLot")
    public JAXBElement<DFlowLot> createDFlowLot(DFlowLot value) {
        return new JAXBElement<DFlowLot>(_DFlowLot_QNAME, DFlowLot.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DFlowLotExtended }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "compatibility.services.common.plantops.allevia.com", name = "dFlowLotExtended")
    public JAXBElement<DFlowLotExtended> createDFlowLotExtended(DFlowLotExtended value) {
        // The flow lot and its extended form are separate elements, in the same way as the lot
        // types.
        return new JAXBElement<DFlowLotExtended>(_DFlowLotExtended_QNAME, DFlowLotExtended.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DGraphInfo }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "compatibility.services.common.plantops.allevia.com", name = "dGraphInfo")
    public JAXBElement<DGraphInfo> createDGraphInfo(DGraphInfo value) {
        return new JAXBElement<DGraphInfo>(_DGraphInfo_QNAME, DGraphInfo.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DKeyed }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "compatibility.services.common.plantops.allevia.com", name = "dKeyed")
    public JAXBElement<DKeyed> createDKeyed(DKeyed value) {
        return new JAXBElement<DKeyed>(_DKeyed_QNAME, DKeyed.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DLot }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "compatibility.services.common.plantops.allevia.com", name = "dLot")
    public JAXBElement<DLot> createDLot(DLot value) {
        // dLot, dLotExtended, dPartialLot, dFlowLot and dCompatibilityLot are each distinct global
        // elements. Which one appears in the output depends on the factory method used to wrap the
        // value.
        return new JAXBElement<DLot>(_DLot_QNAME, DLot.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DLotExtended }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "compatibility.services.common.plantops.allevia.com", name = "dLotExtended")
    public JAXBElement<DLotExtended> createDLotExtended(DLotExtended value) {
        return new JAXBElement<DLotExtended>(_DLotExtended_QNAME, DLotExtended.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DMeasuredValue }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "compatibility.services.common.plantops.allevia.com", name = "dMeasuredValue")
    public JAXBElement<DMeasuredValue> createDMeasuredValue(DMeasuredValue value) {
        return new JAXBElement<DMeasuredValue>(_DMeasuredValue_QNAME, DMeasuredValue.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DObjectState }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "compatibility.services.common.plantops.allevia.com", name = "dObjectState")
    public JAXBElement<DObjectState> createDObjectState(DObjectState value) {
        return new JAXBElement<DObjectState>(_DObjectState_QNAME, DObjectState.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DParameter }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "compatibility.services.common.plantops.allevia.com", name = "dParameter")
    public JAXBElement<DParameter> createDParameter(DParameter value) {
        return new JAXBElement<DParameter>(_DParameter_QNAME, DParameter.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DPartialLot }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "compatibility.services.common.plantops.allevia.com", name = "dPartialLot")
    public JAXBElement<DPartialLot> createDPartialLot(DPartialLot value) {
        return new JAXBElement<DPartialLot>(_DPartialLot_QNAME, DPartialLot.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DPort }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "compatibility.services.common.plantops.allevia.com", name = "dPort")
    public JAXBElement<DPort> createDPort(DPort value) {
        return new JAXBElement<DPort>(_DPort_QNAME, DPort.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DReadInfo }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "compatibility.services.common.plantops.allevia.com", name = "dReadInfo")
    public JAXBElement<DReadInfo> createDReadInfo(DReadInfo value) {
        return new JAXBElement<DReadInfo>(_DReadInfo_QNAME, DReadInfo.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DSpecification }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "compatibility.services.common.plantops.allevia.com", name = "dSpecification")
    public JAXBElement<DSpecification> createDSpecification(DSpecification value) {
        return new JAXBElement<DSpecification>(_DSpecification_QNAME, DSpecification.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DSubFilter }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "compatibility.services.common.plantops.allevia.com", name = "dSubFilter")
    public JAXBElement<DSubFilter> createDSubFilter(DSubFilter value) {
        return new JAXBElement<DSubFilter>(_DSubFilter_QNAME, DSubFilter.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DTimestamp }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "compatibility.services.common.plantops.allevia.com", name = "dTimestamp")
    public JAXBElement<DTimestamp> createDTimestamp(DTimestamp value) {
        return new JAXBElement<DTimestamp>(_DTimestamp_QNAME, DTimestamp.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DTrackable }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "compatibility.services.common.plantops.allevia.com", name = "dTrackable")
    public JAXBElement<DTrackable> createDTrackable(DTrackable value) {
        return new JAXBElement<DTrackable>(_DTrackable_QNAME, DTrackable.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DTrxInfo }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "compatibility.services.common.plantops.allevia.com", name = "dTrxInfo")
    public JAXBElement<DTrxInfo> createDTrxInfo(DTrxInfo value) {
        return new JAXBElement<DTrxInfo>(_DTrxInfo_QNAME, DTrxInfo.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DUnit }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "compatibility.services.common.plantops.allevia.com", name = "dUnit")
    public JAXBElement<DUnit> createDUnit(DUnit value) {
        return new JAXBElement<DUnit>(_DUnit_QNAME, DUnit.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DUnitExtended }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "compatibility.services.common.plantops.allevia.com", name = "dUnitExtended")
    public JAXBElement<DUnitExtended> createDUnitExtended(DUnitExtended value) {
        return new JAXBElement<DUnitExtended>(_DUnitExtended_QNAME, DUnitExtended.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DUserTicket }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "compatibility.services.common.plantops.allevia.com", name = "dUserTicket")
    public JAXBElement<DUserTicket> createDUserTicket(DUserTicket value) {
        return new JAXBElement<DUserTicket>(_DUserTicket_QNAME, DUserTicket.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DWorkOrder }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "compatibility.services.common.plantops.allevia.com", name = "dWorkOrder")
    public JAXBElement<DWorkOrder> createDWorkOrder(DWorkOrder value) {
        return new JAXBElement<DWorkOrder>(_DWorkOrder_QNAME, DWorkOrder.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DWorkOrderItem }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "compatibility.services.common.plantops.allevia.com", name = "dWorkOrderItem")
    public JAXBElement<DWorkOrderItem> createDWorkOrderItem(DWorkOrderItem value) {
        return new JAXBElement<DWorkOrderItem>(_DWorkOrderItem_QNAME, DWorkOrderItem.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DUDAInstance }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "compatibility.services.common.plantops.allevia.com", name = "dudaInstance")
    public JAXBElement<DUDAInstance> createDudaInstance(DUDAInstance value) {
        // The method name follows the element name, not the class name. JAXB finds the declaration
        // through the annotation, so renaming the method does not change the element, but changing
        // the QName or the annotation does.
        return new JAXBElement<DUDAInstance>(_DudaInstance_QNAME, DUDAInstance.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DUDAInstanceItem }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "compatibility.services.common.plantops.allevia.com", name = "dudaInstanceItem")
    public JAXBElement<DUDAInstanceItem> createDudaInstanceItem(DUDAInstanceItem value) {
        return new JAXBElement<DUDAInstanceItem>(_DudaInstanceItem_QNAME, DUDAInstanceItem.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetLotByKey }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "compatibility.services.common.plantops.allevia.com", name = "getLotByKey")
    public JAXBElement<GetLotByKey> createGetLotByKey(GetLotByKey value) {
        // The wrapped value is stored by reference, not copied, so later changes to the value show
        // in the element when it is written out.
        return new JAXBElement<GetLotByKey>(_GetLotByKey_QNAME, GetLotByKey.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetLotByKeyResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "compatibility.services.common.plantops.allevia.com", name = "getLotByKeyResponse")
    public JAXBElement<GetLotByKeyResponse> createGetLotByKeyResponse(GetLotByKeyResponse value) {
        return new JAXBElement<GetLotByKeyResponse>(_GetLotByKeyResponse_QNAME, GetLotByKeyResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetLotByName }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "compatibility.services.common.plantops.allevia.com", name = "getLotByName")
    public JAXBElement<GetLotByName> createGetLotByName(GetLotByName value) {
        return new JAXBElement<GetLotByName>(_GetLotByName_QNAME, GetLotByName.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetLotByNameResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "compatibility.services.common.plantops.allevia.com", name = "getLotByNameResponse")
    public JAXBElement<GetLotByNameResponse> createGetLotByNameResponse(GetLotByNameResponse value) {
        return new JAXBElement<GetLotByNameResponse>(_GetLotByNameResponse_QNAME, GetLotByNameResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetLotCount }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "compatibility.services.common.plantops.allevia.com", name = "getLotCount")
    public JAXBElement<GetLotCount> createGetLotCount(GetLotCount value) {
        // The count request is wrapped under getLotCount. The response with the count comes back
        // under getLotCountResponse.
        return new JAXBElement<GetLotCount>(_GetLotCount_QNAME, GetLotCount.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetLotCountResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "compatibility.services.common.plantops.allevia.com", name = "getLotCountResponse")
    public JAXBElement<GetLotCountResponse> createGetLotCountResponse(GetLotCountResponse value) {
        return new JAXBElement<GetLotCountResponse>(_GetLotCountResponse_QNAME, GetLotCountResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetLots }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "compatibility.services.common.plantops.allevia.com", name = "getLots")
    public JAXBElement<GetLots> createGetLots(GetLots value) {
        return new JAXBElement<GetLots>(_GetLots_QNAME, GetLots.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetLotsResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "compatibility.services.common.plantops.allevia.com", name = "getLotsResponse")
    public JAXBElement<GetLotsResponse> createGetLotsResponse(GetLotsResponse value) {
        // The declared type passed to JAXBElement must not be null, or the constructor throws
        // IllegalArgumentException. Passing the class literal keeps the declared type fixed even
        // when the value is a subclass.
        return new JAXBElement<GetLotsResponse>(_GetLotsResponse_QNAME, GetLotsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetUnitAndStartAtOperation }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "compatibility.services.common.plantops.allevia.com", name = "getUnitAndStartAtOperation")
    public JAXBElement<GetUnitAndStartAtOperation> createGetUnitAndStartAtOperation(GetUnitAndStartAtOperation value) {
        return new JAXBElement<GetUnitAndStartAtOperation>(_GetUnitAndStartAtOperation_QNAME, GetUnitAndStartAtOperation.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetUnitAndStartAtOperationResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "compatibility.services.common.plantops.allevia.com", name = "getUnitAndStartAtOperationResponse")
    public JAXBElement<GetUnitAndStartAtOperationResponse> createGetUnitAndStartAtOperationResponse(GetUnitAndStartAtOperationResponse value) {
        return new JAXBElement<GetUnitAndStartAtOperationResponse>(_GetUnitAndStartAtOperationResponse_QNAME, GetUnitAndStartAtOperationResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link StartAtOperationForBox }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "compatibility.services.common.plantops.allevia.com", name = "startAtOperationForBox")
    public JAXBElement<StartAtOperationForBox> createStartAtOperationForBox(StartAtOperationForBox value) {
        return new JAXBElement<StartAtOperationForBox>(_StartAtOperationForBox_QNAME, StartAtOperationForBox.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link StartAtOperationForBoxResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "compatibility.services.common.plantops.allevia.com", name = "startAtOperationForBoxResponse")
    public JAXBElement<StartAtOperationForBoxResponse> createStartAtOperationForBoxResponse(StartAtOperationForBoxResponse value) {
        return new JAXBElement<StartAtOperationForBoxResponse>(_StartAtOperationForBoxResponse_QNAME, StartAtOperationForBoxResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link StartAtOperationForCarrier }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "compatibility.services.common.plantops.allevia.com", name = "startAtOperationForCarrier")
    public JAXBElement<StartAtOperationForCarrier> createStartAtOperationForCarrier(StartAtOperationForCarrier value) {
        return new JAXBElement<StartAtOperationForCarrier>(_StartAtOperationForCarrier_QNAME, StartAtOperationForCarrier.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link StartAtOperationForCarrierResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "compatibility.services.common.plantops.allevia.com", name = "startAtOperationForCarrierResponse")
    public JAXBElement<StartAtOperationForCarrierResponse> createStartAtOperationForCarrierResponse(StartAtOperationForCarrierResponse value) {
        return new JAXBElement<StartAtOperationForCarrierResponse>(_StartAtOperationForCarrierResponse_QNAME, StartAtOperationForCarrierResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link StartAtOperationForLot }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "compatibility.services.common.plantops.allevia.com", name = "startAtOperationForLot")
    public JAXBElement<StartAtOperationForLot> createStartAtOperationForLot(StartAtOperationForLot value) {
        return new JAXBElement<StartAtOperationForLot>(_StartAtOperationForLot_QNAME, StartAtOperationForLot.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link StartAtOperationForLotResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "compatibility.services.common.plantops.allevia.com", name = "startAtOperationForLotResponse")
    public JAXBElement<StartAtOperationForLotResponse> createStartAtOperationForLotResponse(StartAtOperationForLotResponse value) {
        return new JAXBElement<StartAtOperationForLotResponse>(_StartAtOperationForLotResponse_QNAME, StartAtOperationForLotResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link StartAtOperationForOrder }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "compatibility.services.common.plantops.allevia.com", name = "startAtOperationForOrder")
    public JAXBElement<StartAtOperationForOrder> createStartAtOperationForOrder(StartAtOperationForOrder value) {
        return new JAXBElement<StartAtOperationForOrder>(_StartAtOperationForOrder_QNAME, StartAtOperationForOrder.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link StartAtOperationForOrderResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "compatibility.services.common.plantops.allevia.com", name = "startAtOperationForOrderResponse")
    public JAXBElement<StartAtOperationForOrderResponse> createStartAtOperationForOrderResponse(StartAtOperationForOrderResponse value) {
        return new JAXBElement<StartAtOperationForOrderResponse>(_StartAtOperationForOrderResponse_QNAME, StartAtOperationForOrderResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link StartAtOperationForUnit }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "compatibility.services.common.plantops.allevia.com", name = "startAtOperationForUnit")
    public JAXBElement<StartAtOperationForUnit> createStartAtOperationForUnit(StartAtOperationForUnit value) {
        return new JAXBElement<StartAtOperationForUnit>(_StartAtOperationForUnit_QNAME, StartAtOperationForUnit.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link StartAtOperationForUnitResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "compatibility.services.common.plantops.allevia.com", name = "startAtOperationForUnitResponse")
    public JAXBElement<StartAtOperationForUnitResponse> createStartAtOperationForUnitResponse(StartAtOperationForUnitResponse value) {
        // The request and response wrappers come in pairs: each operation element is matched by a
        // "...Response" element, and both must be registered for a call to read and write the same
        // data.
        return new JAXBElement<StartAtOperationForUnitResponse>(_StartAtOperationForUnitResponse_QNAME, StartAtOperationForUnitResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link com.allevia.plantops.common.exceptions.AlleviaServerException }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "compatibility.services.common.plantops.allevia.com", name = "AlleviaServerException")
    public JAXBElement<com.allevia.plantops.common.exceptions.AlleviaServerException> createAlleviaServerException(com.allevia.plantops.common.exceptions.AlleviaServerException value) {
        // The exception element is the only local name here that starts with a capital letter, and
        // the only type referred to by its full package name. Keep both as they are: the name must
        // match the fault element on the wire, and the full name avoids a clash with any class of
        // the same simple name in this package.
        return new JAXBElement<com.allevia.plantops.common.exceptions.AlleviaServerException>(_AlleviaServerException_QNAME, com.allevia.plantops.common.exceptions.AlleviaServerException.class, null, value);
    }

}
