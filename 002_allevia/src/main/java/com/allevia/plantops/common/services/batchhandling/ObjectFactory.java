package com.allevia.plantops.common.services.batchhandling;

import com.allevia.plantops.common.dataobjects.DAbstractResource;
import com.allevia.plantops.common.dataobjects.DAuditInfo;
import com.allevia.plantops.common.dataobjects.DBatch;
import com.allevia.plantops.common.dataobjects.DBatchReturnData;
import com.allevia.plantops.common.dataobjects.DCarrier;
import com.allevia.plantops.common.dataobjects.DCategorical;
import com.allevia.plantops.common.dataobjects.DConnection;
import com.allevia.plantops.common.dataobjects.DConnectionDirection;
import com.allevia.plantops.common.dataobjects.DCreationSublotInfo;
import com.allevia.plantops.common.dataobjects.DCrewTicket;
import com.allevia.plantops.common.dataobjects.DDataObject;
import com.allevia.plantops.common.dataobjects.DEquipment;
import com.allevia.plantops.common.dataobjects.DError;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DFilterParameter;
import com.allevia.plantops.common.dataobjects.DFilterSearchConstraint;
import com.allevia.plantops.common.dataobjects.DFilterSortConstraint;
import com.allevia.plantops.common.dataobjects.DGraphInfo;
import com.allevia.plantops.common.dataobjects.DISublotContainer;
import com.allevia.plantops.common.dataobjects.DInventoryBatch;
import com.allevia.plantops.common.dataobjects.DInventoryBatchOperation;
import com.allevia.plantops.common.dataobjects.DInventoryBatchReturnData;
import com.allevia.plantops.common.dataobjects.DKeyed;
import com.allevia.plantops.common.dataobjects.DMeasuredValue;
import com.allevia.plantops.common.dataobjects.DObjectState;
import com.allevia.plantops.common.dataobjects.DParameter;
import com.allevia.plantops.common.dataobjects.DPort;
import com.allevia.plantops.common.dataobjects.DProductionLine;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DSpecification;
import com.allevia.plantops.common.dataobjects.DStorageUnit;
import com.allevia.plantops.common.dataobjects.DSubFilter;
import com.allevia.plantops.common.dataobjects.DSublot;
import com.allevia.plantops.common.dataobjects.DSublotRelation;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTransferSublotInfo;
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
 * element interface generated in the
 * com.allevia.plantops.common.services.batchhandling package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _ChangeBatchName_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "changeBatchName");
    private final static QName _ChangeBatchNameResponse_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "changeBatchNameResponse");
    private final static QName _ChangeExpirationTime_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "changeExpirationTime");
    private final static QName _ChangeExpirationTimeResponse_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "changeExpirationTimeResponse");
    private final static QName _ChangeInventoryBatchExpirationTime_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "changeInventoryBatchExpirationTime");
    private final static QName _ChangeInventoryBatchExpirationTimeResponse_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "changeInventoryBatchExpirationTimeResponse");
    private final static QName _ChangeInventoryBatchName_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "changeInventoryBatchName");
    private final static QName _ChangeInventoryBatchNameResponse_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "changeInventoryBatchNameResponse");
    private final static QName _ChangeInventoryBatchQuantity_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "changeInventoryBatchQuantity");
    private final static QName _ChangeInventoryBatchQuantityResponse_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "changeInventoryBatchQuantityResponse");
    private final static QName _CompleteReceive_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "completeReceive");
    private final static QName _CompleteReceiveResponse_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "completeReceiveResponse");
    private final static QName _CompleteShip_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "completeShip");
    private final static QName _CompleteShipResponse_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "completeShipResponse");
    private final static QName _CompleteTransfer_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "completeTransfer");
    private final static QName _CompleteTransferResponse_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "completeTransferResponse");
    private final static QName _CompleteTransform_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "completeTransform");
    private final static QName _CompleteTransformResponse_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "completeTransformResponse");
    private final static QName _CreateSublots_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "createSublots");
    private final static QName _CreateSublotsResponse_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "createSublotsResponse");
    private final static QName _DAbstractResource_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "dAbstractResource");
    private final static QName _DAuditInfo_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "dAuditInfo");
    private final static QName _DBatch_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "dBatch");
    private final static QName _DBatchReturnData_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "dBatchReturnData");
    private final static QName _DCarrier_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "dCarrier");
    private final static QName _DCategorical_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "dCategorical");
    private final static QName _DConnection_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "dConnection");
    private final static QName _DConnectionDirection_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "dConnectionDirection");
    private final static QName _DCreationSublotInfo_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "dCreationSublotInfo");
    private final static QName _DCrewTicket_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "dCrewTicket");
    private final static QName _DDataObject_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "dDataObject");
    private final static QName _DEquipment_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "dEquipment");
    private final static QName _DError_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "dError");
    private final static QName _DFilter_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "dFilter");
    private final static QName _DFilterParameter_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "dFilterParameter");
    private final static QName _DFilterSearchConstraint_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "dFilterSearchConstraint");
    private final static QName _DFilterSortConstraint_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "dFilterSortConstraint");
    private final static QName _DGraphInfo_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "dGraphInfo");
    private final static QName _DInventoryBatch_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "dInventoryBatch");
    private final static QName _DInventoryBatchOperation_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "dInventoryBatchOperation");
    private final static QName _DInventoryBatchReturnData_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "dInventoryBatchReturnData");
    private final static QName _DKeyed_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "dKeyed");
    private final static QName _DMeasuredValue_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "dMeasuredValue");
    private final static QName _DObjectState_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "dObjectState");
    private final static QName _DParameter_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "dParameter");
    private final static QName _DPort_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "dPort");
    private final static QName _DProductionLine_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "dProductionLine");
    private final static QName _DReadInfo_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "dReadInfo");
    private final static QName _DSpecification_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "dSpecification");
    private final static QName _DStorageUnit_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "dStorageUnit");
    private final static QName _DSubFilter_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "dSubFilter");
    private final static QName _DSublot_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "dSublot");
    private final static QName _DSublotRelation_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "dSublotRelation");
    private final static QName _DTimestamp_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "dTimestamp");
    private final static QName _DTransferSublotInfo_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "dTransferSublotInfo");
    private final static QName _DTrxInfo_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "dTrxInfo");
    private final static QName _DUserTicket_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "dUserTicket");
    private final static QName _DWorkCenter_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "dWorkCenter");
    private final static QName _DiSublotContainer_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "diSublotContainer");
    private final static QName _DudaInstance_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "dudaInstance");
    private final static QName _DudaInstanceItem_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "dudaInstanceItem");
    private final static QName _GetInventoryBatchOperations_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "getInventoryBatchOperations");
    private final static QName _GetInventoryBatchOperationsResponse_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "getInventoryBatchOperationsResponse");
    private final static QName _GetNextSublotSequenceValues_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "getNextSublotSequenceValues");
    private final static QName _GetNextSublotSequenceValuesResponse_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "getNextSublotSequenceValuesResponse");
    private final static QName _Receive_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "receive");
    private final static QName _ReceiveMaterial_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "receiveMaterial");
    private final static QName _ReceiveMaterialResponse_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "receiveMaterialResponse");
    private final static QName _ReceiveResponse_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "receiveResponse");
    private final static QName _RemoveInventoryBatchFromContainer_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "removeInventoryBatchFromContainer");
    private final static QName _RemoveInventoryBatchFromContainerResponse_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "removeInventoryBatchFromContainerResponse");
    private final static QName _SaveBatch_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "saveBatch");
    private final static QName _SaveBatchResponse_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "saveBatchResponse");
    private final static QName _SaveInventoryBatch_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "saveInventoryBatch");
    private final static QName _SaveInventoryBatchResponse_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "saveInventoryBatchResponse");
    private final static QName _Ship_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "ship");
    private final static QName _ShipResponse_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "shipResponse");
    private final static QName _StartReceive_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "startReceive");
    private final static QName _StartReceiveMaterial_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "startReceiveMaterial");
    private final static QName _StartReceiveMaterialResponse_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "startReceiveMaterialResponse");
    private final static QName _StartReceiveResponse_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "startReceiveResponse");
    private final static QName _StartShip_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "startShip");
    private final static QName _StartShipResponse_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "startShipResponse");
    private final static QName _StartTransfer_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "startTransfer");
    private final static QName _StartTransferResponse_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "startTransferResponse");
    private final static QName _StartTransform_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "startTransform");
    private final static QName _StartTransformResponse_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "startTransformResponse");
    private final static QName _Transfer_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "transfer");
    private final static QName _TransferResponse_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "transferResponse");
    private final static QName _TransferSublots_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "transferSublots");
    private final static QName _TransferSublotsResponse_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "transferSublotsResponse");
    private final static QName _TransferSublotsVersion2_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "transferSublotsVersion2");
    private final static QName _TransferSublotsVersion2Response_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "transferSublotsVersion2Response");
    private final static QName _Transform_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "transform");
    private final static QName _TransformResponse_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "transformResponse");
    private final static QName _Withdraw_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "withdraw");
    private final static QName _WithdrawResponse_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "withdrawResponse");
    /**
     * This QName belongs to the fault element. It uses the same namespace as the operation
     * messages, so one namespace-aware reader can resolve faults and ordinary responses alike.
     */
    private final static QName _AlleviaServerException_QNAME = new QName("batchhandling.services.common.plantops.allevia.com", "AlleviaServerException");

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package:
     * com.allevia.plantops.common.services.batchhandling
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link ChangeBatchName }
     * 
     */
    public ChangeBatchName createChangeBatchName() {
        // The no-argument factories return empty content objects whose fields are all unset.
        // Callers have to fill the fields before the object is marshalled.
        return new ChangeBatchName();
    }

    /**
     * Create an instance of {@link ChangeBatchNameResponse }
     * 
     */
    public ChangeBatchNameResponse createChangeBatchNameResponse() {
        return new ChangeBatchNameResponse();
    }

    /**
     * Create an instance of {@link ChangeExpirationTime }
     * 
     */
    public ChangeExpirationTime createChangeExpirationTime() {
        return new ChangeExpirationTime();
    }

    /**
     * Create an instance of {@link ChangeExpirationTimeResponse }
     * 
     */
    public ChangeExpirationTimeResponse createChangeExpirationTimeResponse() {
        return new ChangeExpirationTimeResponse();
    }

    /**
     * Create an instance of {@link ChangeInventoryBatchExpirationTime }
     * 
     */
    public ChangeInventoryBatchExpirationTime createChangeInventoryBatchExpirationTime() {
        return new ChangeInventoryBatchExpirationTime();
    }

    /**
     * Create an instance of {@link ChangeInventoryBatchExpirationTimeResponse }
     * 
     */
    public ChangeInventoryBatchExpirationTimeResponse createChangeInventoryBatchExpirationTimeResponse() {
        return new ChangeInventoryBatchExpirationTimeResponse();
    }

    /**
     * Create an instance of {@link ChangeInventoryBatchName }
     * 
     */
    public ChangeInventoryBatchName createChangeInventoryBatchName() {
        return new ChangeInventoryBatchName();
    }

    /**
     * Create an instance of {@link ChangeInventoryBatchNameResponse }
     * 
     */
    public ChangeInventoryBatchNameResponse createChangeInventoryBatchNameResponse() {
        return new ChangeInventoryBatchNameResponse();
    }

    /**
     * Create an instance of {@link ChangeInventoryBatchQuantity }
     * 
     */
    public ChangeInventoryBatchQuantity createChangeInventoryBatchQuantity() {
        return new ChangeInventoryBatchQuantity();
    }

    /**
     * Create an instance of {@link ChangeInventoryBatchQuantityResponse }
     * 
     */
    public ChangeInventoryBatchQuantityResponse createChangeInventoryBatchQuantityResponse() {
        return new ChangeInventoryBatchQuantityResponse();
    }

    /**
     * Create an instance of {@link CompleteReceive }
     * 
     */
    public CompleteReceive createCompleteReceive() {
        return new CompleteReceive();
    }

    /**
     * Create an instance of {@link CompleteReceiveResponse }
     * 
     */
    public CompleteReceiveResponse createCompleteReceiveResponse() {
        return new CompleteReceiveResponse();
    }

    /**
     * Create an instance of {@link CompleteShip }
     * 
     */
    public CompleteShip createCompleteShip() {
        return new CompleteShip();
    }

    /**
     * Create an instance of {@link CompleteShipResponse }
     * 
     */
    public CompleteShipResponse createCompleteShipResponse() {
        return new CompleteShipResponse();
    }

    /**
     * Create an instance of {@link CompleteTransfer }
     * 
     */
    public CompleteTransfer createCompleteTransfer() {
        return new CompleteTransfer();
    }

    /**
     * Create an instance of {@link CompleteTransferResponse }
     * 
     */
    public CompleteTransferResponse createCompleteTransferResponse() {
        return new CompleteTransferResponse();
    }

    /**
     * Create an instance of {@link CompleteTransform }
     * 
     */
    public CompleteTransform createCompleteTransform() {
        return new CompleteTransform();
    }

    /**
     * Create an instance of {@link CompleteTransformResponse }
     * 
     */
    public CompleteTransformResponse createCompleteTransformResponse() {
        return new CompleteTransformResponse();
    }

    /**
     * Create an instance of {@link CreateSublots }
     * 
     */
    public CreateSublots createCreateSublots() {
        return new CreateSublots();
    }

    /**
     * Create an instance of {@link CreateSublotsResponse }
     * 
     */
    public CreateSublotsResponse createCreateSublotsResponse() {
        return new CreateSublotsResponse();
    }

    /**
     * Create an instance of {@link GetInventoryBatchOperations }
     * 
     */
    public GetInventoryBatchOperations createGetInventoryBatchOperations() {
        return new GetInventoryBatchOperations();
    }

    /**
     * Create an instance of {@link GetInventoryBatchOperationsResponse }
     * 
     */
    public GetInventoryBatchOperationsResponse createGetInventoryBatchOperationsResponse() {
        return new GetInventoryBatchOperationsResponse();
    }

    /**
     * Create an instance of {@link GetNextSublotSequenceValues }
     * 
     */
    public GetNextSublotSequenceValues createGetNextSublotSequenceValues() {
        return new GetNextSublotSequenceValues();
    }

    /**
     * Create an instance of {@link GetNextSublotSequenceValuesResponse }
     * 
     */
    public GetNextSublotSequenceValuesResponse createGetNextSublotSequenceValuesResponse() {
        return new GetNextSublotSequenceValuesResponse();
    }

    /**
     * Create an instance of {@link Receive }
     * 
     */
    public Receive createReceive() {
        // This returns a bare Receive with no element name attached. To write it as a root
        // document, pass it to createReceive(Receive), which adds the "receive" QName.
        return new Receive();
    }

    /**
     * Create an instance of {@link ReceiveMaterial }
     * 
     */
    public ReceiveMaterial createReceiveMaterial() {
        return new ReceiveMaterial();
    }

    /**
     * Create an instance of {@link ReceiveMaterialResponse }
     * 
     */
    public ReceiveMaterialResponse createReceiveMaterialResponse() {
        return new ReceiveMaterialResponse();
    }

    /**
     * Create an instance of {@link ReceiveResponse }
     * 
     */
    public ReceiveResponse createReceiveResponse() {
        return new ReceiveResponse();
    }

    /**
     * Create an instance of {@link RemoveInventoryBatchFromContainer }
     * 
     */
    public RemoveInventoryBatchFromContainer createRemoveInventoryBatchFromContainer() {
        return new RemoveInventoryBatchFromContainer();
    }

    /**
     * Create an instance of {@link RemoveInventoryBatchFromContainerResponse }
     * 
     */
    public RemoveInventoryBatchFromContainerResponse createRemoveInventoryBatchFromContainerResponse() {
        return new RemoveInventoryBatchFromContainerResponse();
    }

    /**
     * Create an instance of {@link SaveBatch }
     * 
     */
    public SaveBatch createSaveBatch() {
        return new SaveBatch();
    }

    /**
     * Create an instance of {@link SaveBatchResponse }
     * 
     */
    public SaveBatchResponse createSaveBatchResponse() {
        return new SaveBatchResponse();
    }

    /**
     * Create an instance of {@link SaveInventoryBatch }
     * 
     */
    public SaveInventoryBatch createSaveInventoryBatch() {
        return new SaveInventoryBatch();
    }

    /**
     * Create an instance of {@link SaveInventoryBatchResponse }
     * 
     */
    public SaveInventoryBatchResponse createSaveInventoryBatchResponse() {
        return new SaveInventoryBatchResponse();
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
     * Create an instance of {@link StartReceive }
     * 
     */
    public StartReceive createStartReceive() {
        return new StartReceive();
    }

    /**
     * Create an instance of {@link StartReceiveMaterial }
     * 
     */
    public StartReceiveMaterial createStartReceiveMaterial() {
        return new StartReceiveMaterial();
    }

    /**
     * Create an instance of {@link StartReceiveMaterialResponse }
     * 
     */
    public StartReceiveMaterialResponse createStartReceiveMaterialResponse() {
        return new StartReceiveMaterialResponse();
    }

    /**
     * Create an instance of {@link StartReceiveResponse }
     * 
     */
    public StartReceiveResponse createStartReceiveResponse() {
        return new StartReceiveResponse();
    }

    /**
     * Create an instance of {@link StartShip }
     * 
     */
    public StartShip createStartShip() {
        return new StartShip();
    }

    /**
     * Create an instance of {@link StartShipResponse }
     * 
     */
    public StartShipResponse createStartShipResponse() {
        return new StartShipResponse();
    }

    /**
     * Create an instance of {@link StartTransfer }
     * 
     */
    public StartTransfer createStartTransfer() {
        return new StartTransfer();
    }

    /**
     * Create an instance of {@link StartTransferResponse }
     * 
     */
    public StartTransferResponse createStartTransferResponse() {
        return new StartTransferResponse();
    }

    /**
     * Create an instance of {@link StartTransform }
     * 
     */
    public StartTransform createStartTransform() {
        return new StartTransform();
    }

    /**
     * Create an instance of {@link StartTransformResponse }
     * 
     */
    public StartTransformResponse createStartTransformResponse() {
        return new StartTransformResponse();
    }

    /**
     * Create an instance of {@link Transfer }
     * 
     */
    public Transfer createTransfer() {
        return new Transfer();
    }

    /**
     * Create an instance of {@link TransferResponse }
     * 
     */
    public TransferResponse createTransferResponse() {
        return new TransferResponse();
    }

    /**
     * Create an instance of {@link TransferSublots }
     * 
     */
    public TransferSublots createTransferSublots() {
        return new TransferSublots();
    }

    /**
     * Create an instance of {@link TransferSublotsResponse }
     * 
     */
    public TransferSublotsResponse createTransferSublotsResponse() {
        return new TransferSublotsResponse();
    }

    /**
     * Create an instance of {@link TransferSublotsVersion2 }
     * 
     */
    public TransferSublotsVersion2 createTransferSublotsVersion2() {
        // The Version2 request is a type of its own beside TransferSublots. Each has its own
        // element name, so a message is bound by the name it carries and is never converted from
        // one form to the other.
        return new TransferSublotsVersion2();
    }

    /**
     * Create an instance of {@link TransferSublotsVersion2Response }
     * 
     */
    public TransferSublotsVersion2Response createTransferSublotsVersion2Response() {
        return new TransferSublotsVersion2Response();
    }

    /**
     * Create an instance of {@link Transform }
     * 
     */
    public Transform createTransform() {
        return new Transform();
    }

    /**
     * Create an instance of {@link TransformResponse }
     * 
     */
    public TransformResponse createTransformResponse() {
        return new TransformResponse();
    }

    /**
     * Create an instance of {@link Withdraw }
     * 
     */
    public Withdraw createWithdraw() {
        return new Withdraw();
    }

    /**
     * Create an instance of {@link WithdrawResponse }
     * 
     */
    public WithdrawResponse createWithdrawResponse() {
        return new WithdrawResponse();
    }

    /**
     * Create an instance of
     * {@link JAXBElement
     * }{@code <}{@link ChangeBatchName }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "changeBatchName")
    public JAXBElement<ChangeBatchName> createChangeBatchName(ChangeBatchName value) {
        // The null third argument gives the element global scope, so it is recognised as a root
        // element. Passing a class there would make the declaration local to that type and stop it
        // being read at document level.
        return new JAXBElement<ChangeBatchName>(_ChangeBatchName_QNAME, ChangeBatchName.class, null, value);
    }

    /**
     * Create an instance of
     * {@link JAXBElement
     * }{@code <}{@link ChangeBatchNameResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "changeBatchNameResponse")
    public JAXBElement<ChangeBatchNameResponse> createChangeBatchNameResponse(ChangeBatchNameResponse value) {
        // Each response type gets its own element name, ending in "Response". A reply therefore
        // binds to the response class and never to the request class of the same operation.
        return new JAXBElement<ChangeBatchNameResponse>(_ChangeBatchNameResponse_QNAME, ChangeBatchNameResponse.class, null, value);
    }

    /**
     * Create an instance of
     * {@link JAXBElement
     * }{@code <}{@link ChangeExpirationTime }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "changeExpirationTime")
    public JAXBElement<ChangeExpirationTime> createChangeExpirationTime(ChangeExpirationTime value) {
        return new JAXBElement<ChangeExpirationTime>(_ChangeExpirationTime_QNAME, ChangeExpirationTime.class, null, value);
    }

    /**
     * Create an instance of
     * {@link JAXBElement
     * }{@code <}{@link ChangeExpirationTimeResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "changeExpirationTimeResponse")
    public JAXBElement<ChangeExpirationTimeResponse> createChangeExpirationTimeResponse(ChangeExpirationTimeResponse value) {
        return new JAXBElement<ChangeExpirationTimeResponse>(_ChangeExpirationTimeResponse_QNAME, ChangeExpirationTimeResponse.class, null, value);
    }

    /**
     * Create an instance of
     * {@link JAXBElement
     * }{@code <}{@link ChangeInventoryBatchExpirationTime
     * }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "changeInventoryBatchExpirationTime")
    public JAXBElement<ChangeInventoryBatchExpirationTime> createChangeInventoryBatchExpirationTime(ChangeInventoryBatchExpirationTime value) {
        return new JAXBElement<ChangeInventoryBatchExpirationTime>(_ChangeInventoryBatchExpirationTime_QNAME, ChangeInventoryBatchExpirationTime.class, null, value);
    }

    /**
     * Create an instance of
     * {@link JAXBElement
     * }{@code <}{@link ChangeInventoryBatchExpirationTimeResponse
     * }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "changeInventoryBatchExpirationTimeResponse")
    public JAXBElement<ChangeInventoryBatchExpirationTimeResponse> createChangeInventoryBatchExpirationTimeResponse(ChangeInventoryBatchExpirationTimeResponse value) {
        return new JAXBElement<ChangeInventoryBatchExpirationTimeResponse>(_ChangeInventoryBatchExpirationTimeResponse_QNAME, ChangeInventoryBatchExpirationTimeResponse.class, null, value);
    }

    /**
     * Create an instance of
     * {@link JAXBElement
     * }{@code <}{@link ChangeInventoryBatchName }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "changeInventoryBatchName")
    public JAXBElement<ChangeInventoryBatchName> createChangeInventoryBatchName(ChangeInventoryBatchName value) {
        return new JAXBElement<ChangeInventoryBatchName>(_ChangeInventoryBatchName_QNAME, ChangeInventoryBatchName.class, null, value);
    }

    /**
     * Create an instance of
     * {@link JAXBElement
     * }{@code <}{@link ChangeInventoryBatchNameResponse
     * }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "changeInventoryBatchNameResponse")
    public JAXBElement<ChangeInventoryBatchNameResponse> createChangeInventoryBatchNameResponse(ChangeInventoryBatchNameResponse value) {
        return new JAXBElement<ChangeInventoryBatchNameResponse>(_ChangeInventoryBatchNameResponse_QNAME, ChangeInventoryBatchNameResponse.class, null, value);
    }

    /**
     * Create an instance of
     * {@link JAXBElement
     * }{@code <}{@link ChangeInventoryBatchQuantity }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "changeInventoryBatchQuantity")
    public JAXBElement<ChangeInventoryBatchQuantity> createChangeInventoryBatchQuantity(ChangeInventoryBatchQuantity value) {
        return new JAXBElement<ChangeInventoryBatchQuantity>(_ChangeInventoryBatchQuantity_QNAME, ChangeInventoryBatchQuantity.class, null, value);
    }

    /**
     * Create an instance of
     * {@link JAXBElement
     * }{@code <}{@link ChangeInventoryBatchQuantityResponse
     * }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "changeInventoryBatchQuantityResponse")
    public JAXBElement<ChangeInventoryBatchQuantityResponse> createChangeInventoryBatchQuantityResponse(ChangeInventoryBatchQuantityResponse value) {
        return new JAXBElement<ChangeInventoryBatchQuantityResponse>(_ChangeInventoryBatchQuantityResponse_QNAME, ChangeInventoryBatchQuantityResponse.class, null, value);
    }

    /**
     * Create an instance of
     * {@link JAXBElement
     * }{@code <}{@link CompleteReceive }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "completeReceive")
    public JAXBElement<CompleteReceive> createCompleteReceive(CompleteReceive value) {
        return new JAXBElement<CompleteReceive>(_CompleteReceive_QNAME, CompleteReceive.class, null, value);
    }

    /**
     * Create an instance of
     * {@link JAXBElement
     * }{@code <}{@link CompleteReceiveResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "completeReceiveResponse")
    public JAXBElement<CompleteReceiveResponse> createCompleteReceiveResponse(CompleteReceiveResponse value) {
        return new JAXBElement<CompleteReceiveResponse>(_CompleteReceiveResponse_QNAME, CompleteReceiveResponse.class, null, value);
    }

    /**
     * Create an instance of
     * {@link JAXBElement
     * }{@code <}{@link CompleteShip }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "completeShip")
    public JAXBElement<CompleteShip> createCompleteShip(CompleteShip value) {
        return new JAXBElement<CompleteShip>(_CompleteShip_QNAME, CompleteShip.class, null, value);
    }

    /**
     * Create an instance of
     * {@link JAXBElement
     * }{@code <}{@link CompleteShipResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "completeShipResponse")
    public JAXBElement<CompleteShipResponse> createCompleteShipResponse(CompleteShipResponse value) {
        return new JAXBElement<CompleteShipResponse>(_CompleteShipResponse_QNAME, CompleteShipResponse.class, null, value);
    }

    /**
     * Create an instance of
     * {@link JAXBElement
     * }{@code <}{@link CompleteTransfer }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "completeTransfer")
    public JAXBElement<CompleteTransfer> createCompleteTransfer(CompleteTransfer value) {
        return new JAXBElement<CompleteTransfer>(_CompleteTransfer_QNAME, CompleteTransfer.class, null, value);
    }

    /**
     * Create an instance of
     * {@link JAXBElement
     * }{@code <}{@link CompleteTransferResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "completeTransferResponse")
    public JAXBElement<CompleteTransferResponse> createCompleteTransferResponse(CompleteTransferResponse value) {
        return new JAXBElement<CompleteTransferResponse>(_CompleteTransferResponse_QNAME, CompleteTransferResponse.class, null, value);
    }

    /**
     * Create an instance of
     * {@link JAXBElement
     * }{@code <}{@link CompleteTransform }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "completeTransform")
    public JAXBElement<CompleteTransform> createCompleteTransform(CompleteTransform value) {
        return new JAXBElement<CompleteTransform>(_CompleteTransform_QNAME, CompleteTransform.class, null, value);
    }

    /**
     * Create an instance of
     * {@link JAXBElement
     * }{@code <}{@link CompleteTransformResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "completeTransformResponse")
    public JAXBElement<CompleteTransformResponse> createCompleteTransformResponse(CompleteTransformResponse value) {
        return new JAXBElement<CompleteTransformResponse>(_CompleteTransformResponse_QNAME, CompleteTransformResponse.class, null, value);
    }

    /**
     * Create an instance of
     * {@link JAXBElement
     * }{@code <}{@link CreateSublots }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "createSublots")
    public JAXBElement<CreateSublots> createCreateSublots(CreateSublots value) {
        return new JAXBElement<CreateSublots>(_CreateSublots_QNAME, CreateSublots.class, null, value);
    }

    /**
     * Create an instance of
     * {@link JAXBElement
     * }{@code <}{@link CreateSublotsResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "createSublotsResponse")
    public JAXBElement<CreateSublotsResponse> createCreateSublotsResponse(CreateSublotsResponse value) {
        return new JAXBElement<CreateSublotsResponse>(_CreateSublotsResponse_QNAME, CreateSublotsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link DAbstractResource }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "dAbstractResource")
    public JAXBElement<DAbstractResource> createDAbstractResource(DAbstractResource value) {
        // Elements for the shared data-object types are declared in this service's namespace, not
        // in the namespace of the dataobjects package. An instance wrapped here is written as a
        // batchhandling element even though its class lives elsewhere.
        return new JAXBElement<DAbstractResource>(_DAbstractResource_QNAME, DAbstractResource.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DAuditInfo }
     * {@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "dAuditInfo")
    public JAXBElement<DAuditInfo> createDAuditInfo(DAuditInfo value) {
        return new JAXBElement<DAuditInfo>(_DAuditInfo_QNAME, DAuditInfo.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DBatch }
     * {@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "dBatch")
    public JAXBElement<DBatch> createDBatch(DBatch value) {
        return new JAXBElement<DBatch>(_DBatch_QNAME, DBatch.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link DBatchReturnData }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "dBatchReturnData")
    public JAXBElement<DBatchReturnData> createDBatchReturnData(DBatchReturnData value) {
        return new JAXBElement<DBatchReturnData>(_DBatchReturnData_QNAME, DBatchReturnData.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DCarrier }
     * {@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "dCarrier")
    public JAXBElement<DCarrier> createDCarrier(DCarrier value) {
        return new JAXBElement<DCarrier>(_DCarrier_QNAME, DCarrier.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DCategorical }
     * {@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "dCategorical")
    public JAXBElement<DCategorical> createDCategorical(DCategorical value) {
        return new JAXBElement<DCategorical>(_DCategorical_QNAME, DCategorical.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DConnection }
     * {@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "dConnection")
    public JAXBElement<DConnection> createDConnection(DConnection value) {
        return new JAXBElement<DConnection>(_DConnection_QNAME, DConnection.class, null, value);
    }

    /**
     * Create an instance of
     * {@link JAXBElement }{@code <}{@link DConnectionDirection }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "dConnectionDirection")
    public JAXBElement<DConnectionDirection> createDConnectionDirection(DConnectionDirection value) {
        return new JAXBElement<DConnectionDirection>(_DConnectionDirection_QNAME, DConnectionDirection.class, null, value);
    }

    /**
     * Create an instance of
     * {@link JAXBElement }{@code <}{@link DCreationSublotInfo }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "dCreationSublotInfo")
    public JAXBElement<DCreationSublotInfo> createDCreationSublotInfo(DCreationSublotInfo value) {
        return new JAXBElement<DCreationSublotInfo>(_DCreationSublotInfo_QNAME, DCreationSublotInfo.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DCrewTicket }
     * {@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "dCrewTicket")
    public JAXBElement<DCrewTicket> createDCrewTicket(DCrewTicket value) {
        return new JAXBElement<DCrewTicket>(_DCrewTicket_QNAME, DCrewTicket.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DDataObject }
     * {@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "dDataObject")
    public JAXBElement<DDataObject> createDDataObject(DDataObject value) {
        // Because the declared type is the base DDataObject, any subtype can be wrapped here. The
        // element name stays "dDataObject" whatever the runtime class of the value.
        return new JAXBElement<DDataObject>(_DDataObject_QNAME, DDataObject.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DEquipment }
     * {@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "dEquipment")
    public JAXBElement<DEquipment> createDEquipment(DEquipment value) {
        return new JAXBElement<DEquipment>(_DEquipment_QNAME, DEquipment.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DError }
     * {@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "dError")
    public JAXBElement<DError> createDError(DError value) {
        return new JAXBElement<DError>(_DError_QNAME, DError.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DFilter }
     * {@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "dFilter")
    public JAXBElement<DFilter> createDFilter(DFilter value) {
        return new JAXBElement<DFilter>(_DFilter_QNAME, DFilter.class, null, value);
    }

    /**
     * Create an instance of
     * {@link JAXBElement }{@code <}{@link DFilterParameter }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "dFilterParameter")
    public JAXBElement<DFilterParameter> createDFilterParameter(DFilterParameter value) {
        return new JAXBElement<DFilterParameter>(_DFilterParameter_QNAME, DFilterParameter.class, null, value);
    }

    /**
     * Create an instance of
     * {@link JAXBElement }{@code <}{@link DFilterSearchConstraint }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "dFilterSearchConstraint")
    public JAXBElement<DFilterSearchConstraint> createDFilterSearchConstraint(DFilterSearchConstraint value) {
        return new JAXBElement<DFilterSearchConstraint>(_DFilterSearchConstraint_QNAME, DFilterSearchConstraint.class, null, value);
    }

    /**
     * Create an instance of
     * {@link JAXBElement }{@code <}{@link DFilterSortConstraint }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "dFilterSortConstraint")
    public JAXBElement<DFilterSortConstraint> createDFilterSortConstraint(DFilterSortConstraint value) {
        return new JAXBElement<DFilterSortConstraint>(_DFilterSortConstraint_QNAME, DFilterSortConstraint.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DGraphInfo }
     * {@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "dGraphInfo")
    public JAXBElement<DGraphInfo> createDGraphInfo(DGraphInfo value) {
        return new JAXBElement<DGraphInfo>(_DGraphInfo_QNAME, DGraphInfo.class, null, value);
    }

    /**
     * Create an instance of
     * {@link JAXBElement }{@code <}{@link DInventoryBatch }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "dInventoryBatch")
    public JAXBElement<DInventoryBatch> createDInventoryBatch(DInventoryBatch value) {
        return new JAXBElement<DInventoryBatch>(_DInventoryBatch_QNAME, DInventoryBatch.class, null, value);
    }

    /**
     * Create an instance of
     * {@link JAXBElement }{@code <}{@link DInventoryBatchOperation }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "dInventoryBatchOperation")
    public JAXBElement<DInventoryBatchOperation> createDInventoryBatchOperation(DInventoryBatchOperation value) {
        return new JAXBElement<DInventoryBatchOperation>(_DInventoryBatchOperation_QNAME, DInventoryBatchOperation.class, null, value);
    }

    /**
     * Create an instance of
     * {@link JAXBElement }{@code <}{@link DInventoryBatchReturnData
     * }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "dInventoryBatchReturnData")
    public JAXBElement<DInventoryBatchReturnData> createDInventoryBatchReturnData(DInventoryBatchReturnData value) {
        return new JAXBElement<DInventoryBatchReturnData>(_DInventoryBatchReturnData_QNAME, DInventoryBatchReturnData.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DKeyed }
     * {@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "dKeyed")
    public JAXBElement<DKeyed> createDKeyed(DKeyed value) {
        // The value is stored in the element as given, and the declared type is DKeyed. If a
        // subclass instance is passed in, it may be written with an xsi:type attribute so that a
        // reader can restore the concrete class.
        return new JAXBElement<DKeyed>(_DKeyed_QNAME, DKeyed.class, null, value);
    }

    /**
     * Create an instance of
     * {@link JAXBElement }{@code <}{@link DMeasuredValue }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "dMeasuredValue")
    public JAXBElement<DMeasuredValue> createDMeasuredValue(DMeasuredValue value) {
        return new JAXBElement<DMeasuredValue>(_DMeasuredValue_QNAME, DMeasuredValue.class, null, value);
    }

    /**
     * Create an instance of
     * {@link JAXBElement }{@code <}{@link DObjectState }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "dObjectState")
    public JAXBElement<DObjectState> createDObjectState(DObjectState value) {
        return new JAXBElement<DObjectState>(_DObjectState_QNAME, DObjectState.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DParameter }
     * {@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "dParameter")
    public JAXBElement<DParameter> createDParameter(DParameter value) {
        return new JAXBElement<DParameter>(_DParameter_QNAME, DParameter.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DPort }
     * {@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "dPort")
    public JAXBElement<DPort> createDPort(DPort value) {
        return new JAXBElement<DPort>(_DPort_QNAME, DPort.class, null, value);
    }

    /**
     * Create an instance of
     * {@link JAXBElement }{@code <}{@link DProductionLine }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "dProductionLine")
    public JAXBElement<DProductionLine> createDProductionLine(DProductionLine value) {
        return new JAXBElement<DProductionLine>(_DProductionLine_QNAME, DProductionLine.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DReadInfo }
     * {@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "dReadInfo")
    public JAXBElement<DReadInfo> createDReadInfo(DReadInfo value) {
        return new JAXBElement<DReadInfo>(_DReadInfo_QNAME, DReadInfo.class, null, value);
    }

    /**
     * Create an instance of
     * {@link JAXBElement }{@code <}{@link DSpecification }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "dSpecification")
    public JAXBElement<DSpecification> createDSpecification(DSpecification value) {
        return new JAXBElement<DSpecification>(_DSpecification_QNAME, DSpecification.class, null, value);
    }

    /**
     * Create an instance of
     * {@link JAXBElement }{@code <}{@link DStorageUnit }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "dStorageUnit")
    public JAXBElement<DStorageUnit> createDStorageUnit(DStorageUnit value) {
        return new JAXBElement<DStorageUnit>(_DStorageUnit_QNAME, DStorageUnit.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DSubFilter }
     * {@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "dSubFilter")
    public JAXBElement<DSubFilter> createDSubFilter(DSubFilter value) {
        return new JAXBElement<DSubFilter>(_DSubFilter_QNAME, DSubFilter.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DSublot }
     * {@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "dSublot")
    public JAXBElement<DSublot> createDSublot(DSublot value) {
        return new JAXBElement<DSublot>(_DSublot_QNAME, DSublot.class, null, value);
    }

    /**
     * Create an instance of
     * {@link JAXBElement }{@code <}{@link DSublotRelation }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "dSublotRelation")
    public JAXBElement<DSublotRelation> createDSublotRelation(DSublotRelation value) {
        return new JAXBElement<DSublotRelation>(_DSublotRelation_QNAME, DSublotRelation.class, null, value);
    }

    /**
     * Create an instance of
     * {@link JAXBElement }{@code <}{@link DTimestamp }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "dTimestamp")
    public JAXBElement<DTimestamp> createDTimestamp(DTimestamp value) {
        return new JAXBElement<DTimestamp>(_DTimestamp_QNAME, DTimestamp.class, null, value);
    }

    /**
     * Create an instance of
     * {@link JAXBElement }{@code <}{@link DTransferSublotInfo }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "dTransferSublotInfo")
    public JAXBElement<DTransferSublotInfo> createDTransferSublotInfo(DTransferSublotInfo value) {
        return new JAXBElement<DTransferSublotInfo>(_DTransferSublotInfo_QNAME, DTransferSublotInfo.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DTrxInfo }
     * {@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "dTrxInfo")
    public JAXBElement<DTrxInfo> createDTrxInfo(DTrxInfo value) {
        return new JAXBElement<DTrxInfo>(_DTrxInfo_QNAME, DTrxInfo.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DUserTicket }
     * {@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "dUserTicket")
    public JAXBElement<DUserTicket> createDUserTicket(DUserTicket value) {
        return new JAXBElement<DUserTicket>(_DUserTicket_QNAME, DUserTicket.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DWorkCenter }
     * {@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "dWorkCenter")
    public JAXBElement<DWorkCenter> createDWorkCenter(DWorkCenter value) {
        return new JAXBElement<DWorkCenter>(_DWorkCenter_QNAME, DWorkCenter.class, null, value);
    }

    /**
     * Create an instance of
     * {@link JAXBElement }{@code <}{@link DISublotContainer }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "diSublotContainer")
    public JAXBElement<DISublotContainer> createDiSublotContainer(DISublotContainer value) {
        // The local name is "diSublotContainer" while the Java type is DISublotContainer. The
        // element name stays in this lower-case form because it is what appears on the wire.
        return new JAXBElement<DISublotContainer>(_DiSublotContainer_QNAME, DISublotContainer.class, null, value);
    }

    /**
     * Create an instance of
     * {@link JAXBElement }{@code <}{@link DUDAInstance }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "dudaInstance")
    public JAXBElement<DUDAInstance> createDudaInstance(DUDAInstance value) {
        // The element is spelled "dudaInstance" while the Java type is DUDAInstance. The same
        // split between wire name and class name applies to dudaInstanceItem below.
        return new JAXBElement<DUDAInstance>(_DudaInstance_QNAME, DUDAInstance.class, null, value);
    }

    /**
     * Create an instance of
     * {@link JAXBElement }{@code <}{@link DUDAInstanceItem }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "dudaInstanceItem")
    public JAXBElement<DUDAInstanceItem> createDudaInstanceItem(DUDAInstanceItem value) {
        return new JAXBElement<DUDAInstanceItem>(_DudaInstanceItem_QNAME, DUDAInstanceItem.class, null, value);
    }

    /**
     * Create an instance of
     * {@link JAXBElement }{@code <}{@link GetInventoryBatchOperations }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "getInventoryBatchOperations")
    public JAXBElement<GetInventoryBatchOperations> createGetInventoryBatchOperations(GetInventoryBatchOperations value) {
        return new JAXBElement<GetInventoryBatchOperations>(_GetInventoryBatchOperations_QNAME, GetInventoryBatchOperations.class, null, value);
    }

    /**
     * Create an instance of
     * {@link JAXBElement
     * }{@code <}{@link GetInventoryBatchOperationsResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "getInventoryBatchOperationsResponse")
    public JAXBElement<GetInventoryBatchOperationsResponse> createGetInventoryBatchOperationsResponse(GetInventoryBatchOperationsResponse value) {
        return new JAXBElement<GetInventoryBatchOperationsResponse>(_GetInventoryBatchOperationsResponse_QNAME, GetInventoryBatchOperationsResponse.class, null, value);
    }

    /**
     * Create an instance of
     * {@link JAXBElement }{@code <}{@link GetNextSublotSequenceValues }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "getNextSublotSequenceValues")
    public JAXBElement<GetNextSublotSequenceValues> createGetNextSublotSequenceValues(GetNextSublotSequenceValues value) {
        return new JAXBElement<GetNextSublotSequenceValues>(_GetNextSublotSequenceValues_QNAME, GetNextSublotSequenceValues.class, null, value);
    }

    /**
     * Create an instance of
     * {@link JAXBElement
     * }{@code <}{@link GetNextSublotSequenceValuesResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "getNextSublotSequenceValuesResponse")
    public JAXBElement<GetNextSublotSequenceValuesResponse> createGetNextSublotSequenceValuesResponse(GetNextSublotSequenceValuesResponse value) {
        return new JAXBElement<GetNextSublotSequenceValuesResponse>(_GetNextSublotSequenceValuesResponse_QNAME, GetNextSublotSequenceValuesResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Receive }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "receive")
    public JAXBElement<Receive> createReceive(Receive value) {
        // This overload has the same name as the no-argument createReceive above. It is told apart
        // by its parameter: it wraps an existing value instead of building a new one.
        return new JAXBElement<Receive>(_Receive_QNAME, Receive.class, null, value);
    }

    /**
     * Create an instance of
     * {@link JAXBElement }{@code <}{@link ReceiveMaterial }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "receiveMaterial")
    public JAXBElement<ReceiveMaterial> createReceiveMaterial(ReceiveMaterial value) {
        return new JAXBElement<ReceiveMaterial>(_ReceiveMaterial_QNAME, ReceiveMaterial.class, null, value);
    }

    /**
     * Create an instance of
     * {@link JAXBElement
     * }{@code <}{@link ReceiveMaterialResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "receiveMaterialResponse")
    public JAXBElement<ReceiveMaterialResponse> createReceiveMaterialResponse(ReceiveMaterialResponse value) {
        return new JAXBElement<ReceiveMaterialResponse>(_ReceiveMaterialResponse_QNAME, ReceiveMaterialResponse.class, null, value);
    }

    /**
     * Create an instance of
     * {@link JAXBElement }{@code <}{@link ReceiveResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "receiveResponse")
    public JAXBElement<ReceiveResponse> createReceiveResponse(ReceiveResponse value) {
        return new JAXBElement<ReceiveResponse>(_ReceiveResponse_QNAME, ReceiveResponse.class, null, value);
    }

    /**
     * Create an instance of
     * {@link JAXBElement
     * }{@code <}{@link RemoveInventoryBatchFromContainer }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "removeInventoryBatchFromContainer")
    public JAXBElement<RemoveInventoryBatchFromContainer> createRemoveInventoryBatchFromContainer(RemoveInventoryBatchFromContainer value) {
        return new JAXBElement<RemoveInventoryBatchFromContainer>(_RemoveInventoryBatchFromContainer_QNAME, RemoveInventoryBatchFromContainer.class, null, value);
    }

    /**
     * Create an instance of
     * {@link JAXBElement
     * }{@code <}{@link RemoveInventoryBatchFromContainerResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "removeInventoryBatchFromContainerResponse")
    public JAXBElement<RemoveInventoryBatchFromContainerResponse> createRemoveInventoryBatchFromContainerResponse(RemoveInventoryBatchFromContainerResponse value) {
        return new JAXBElement<RemoveInventoryBatchFromContainerResponse>(_RemoveInventoryBatchFromContainerResponse_QNAME, RemoveInventoryBatchFromContainerResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SaveBatch }
     * {@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "saveBatch")
    public JAXBElement<SaveBatch> createSaveBatch(SaveBatch value) {
        return new JAXBElement<SaveBatch>(_SaveBatch_QNAME, SaveBatch.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link SaveBatchResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "saveBatchResponse")
    public JAXBElement<SaveBatchResponse> createSaveBatchResponse(SaveBatchResponse value) {
        return new JAXBElement<SaveBatchResponse>(_SaveBatchResponse_QNAME, SaveBatchResponse.class, null, value);
    }

    /**
     * Create an instance of
     * {@link JAXBElement }{@code <}{@link SaveInventoryBatch }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "saveInventoryBatch")
    public JAXBElement<SaveInventoryBatch> createSaveInventoryBatch(SaveInventoryBatch value) {
        return new JAXBElement<SaveInventoryBatch>(_SaveInventoryBatch_QNAME, SaveInventoryBatch.class, null, value);
    }

    /**
     * Create an instance of
     * {@link JAXBElement }{@code <}{@link SaveInventoryBatchResponse
     * }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "saveInventoryBatchResponse")
    public JAXBElement<SaveInventoryBatchResponse> createSaveInventoryBatchResponse(SaveInventoryBatchResponse value) {
        return new JAXBElement<SaveInventoryBatchResponse>(_SaveInventoryBatchResponse_QNAME, SaveInventoryBatchResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Ship }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "ship")
    public JAXBElement<Ship> createShip(Ship value) {
        return new JAXBElement<Ship>(_Ship_QNAME, Ship.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ShipResponse }
     * {@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "shipResponse")
    public JAXBElement<ShipResponse> createShipResponse(ShipResponse value) {
        return new JAXBElement<ShipResponse>(_ShipResponse_QNAME, ShipResponse.class, null, value);
    }

    /**
     * Create an instance of
     * {@link JAXBElement }{@code <}{@link StartReceive }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "startReceive")
    public JAXBElement<StartReceive> createStartReceive(StartReceive value) {
        return new JAXBElement<StartReceive>(_StartReceive_QNAME, StartReceive.class, null, value);
    }

    /**
     * Create an instance of
     * {@link JAXBElement }{@code <}{@link StartReceiveMaterial }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "startReceiveMaterial")
    public JAXBElement<StartReceiveMaterial> createStartReceiveMaterial(StartReceiveMaterial value) {
        return new JAXBElement<StartReceiveMaterial>(_StartReceiveMaterial_QNAME, StartReceiveMaterial.class, null, value);
    }

    /**
     * Create an instance of
     * {@link JAXBElement
     * }{@code <}{@link StartReceiveMaterialResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "startReceiveMaterialResponse")
    public JAXBElement<StartReceiveMaterialResponse> createStartReceiveMaterialResponse(StartReceiveMaterialResponse value) {
        return new JAXBElement<StartReceiveMaterialResponse>(_StartReceiveMaterialResponse_QNAME, StartReceiveMaterialResponse.class, null, value);
    }

    /**
     * Create an instance of
     * {@link JAXBElement }{@code <}{@link StartReceiveResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "startReceiveResponse")
    public JAXBElement<StartReceiveResponse> createStartReceiveResponse(StartReceiveResponse value) {
        return new JAXBElement<StartReceiveResponse>(_StartReceiveResponse_QNAME, StartReceiveResponse.class, null, value);
    }

    /**
     * Create an instance of
     * {@link JAXBElement }{@code <}{@link StartShip }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "startShip")
    public JAXBElement<StartShip> createStartShip(StartShip value) {
        return new JAXBElement<StartShip>(_StartShip_QNAME, StartShip.class, null, value);
    }

    /**
     * Create an instance of
     * {@link JAXBElement }{@code <}{@link StartShipResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "startShipResponse")
    public JAXBElement<StartShipResponse> createStartShipResponse(StartShipResponse value) {
        return new JAXBElement<StartShipResponse>(_StartShipResponse_QNAME, StartShipResponse.class, null, value);
    }

    /**
     * Create an instance of
     * {@link JAXBElement }{@code <}{@link StartTransfer }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "startTransfer")
    public JAXBElement<StartTransfer> createStartTransfer(StartTransfer value) {
        return new JAXBElement<StartTransfer>(_StartTransfer_QNAME, StartTransfer.class, null, value);
    }

    /**
     * Create an instance of
     * {@link JAXBElement }{@code <}{@link StartTransferResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "startTransferResponse")
    public JAXBElement<StartTransferResponse> createStartTransferResponse(StartTransferResponse value) {
        return new JAXBElement<StartTransferResponse>(_StartTransferResponse_QNAME, StartTransferResponse.class, null, value);
    }

    /**
     * Create an instance of
     * {@link JAXBElement }{@code <}{@link StartTransform }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "startTransform")
    public JAXBElement<StartTransform> createStartTransform(StartTransform value) {
        return new JAXBElement<StartTransform>(_StartTransform_QNAME, StartTransform.class, null, value);
    }

    /**
     * Create an instance of
     * {@link JAXBElement }{@code <}{@link StartTransformResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "startTransformResponse")
    public JAXBElement<StartTransformResponse> createStartTransformResponse(StartTransformResponse value) {
        return new JAXBElement<StartTransformResponse>(_StartTransformResponse_QNAME, StartTransformResponse.class, null, value);
    }

    /**
     * Create an instance of
     * {@link JAXBElement }{@code <}{@link Transfer }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "transfer")
    public JAXBElement<Transfer> createTransfer(Transfer value) {
        return new JAXBElement<Transfer>(_Transfer_QNAME, Transfer.class, null, value);
    }

    /**
     * Create an instance of
     * {@link JAXBElement }{@code <}{@link TransferResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "transferResponse")
    public JAXBElement<TransferResponse> createTransferResponse(TransferResponse value) {
        return new JAXBElement<TransferResponse>(_TransferResponse_QNAME, TransferResponse.class, null, value);
    }

    /**
     * Create an instance of
     * {@link JAXBElement }{@code <}{@link TransferSublots }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "transferSublots")
    public JAXBElement<TransferSublots> createTransferSublots(TransferSublots value) {
        return new JAXBElement<TransferSublots>(_TransferSublots_QNAME, TransferSublots.class, null, value);
    }

    /**
     * Create an instance of
     * {@link JAXBElement }{@code <}{@link TransferSublotsResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "transferSublotsResponse")
    public JAXBElement<TransferSublotsResponse> createTransferSublotsResponse(TransferSublotsResponse value) {
        return new JAXBElement<TransferSublotsResponse>(_TransferSublotsResponse_QNAME, TransferSublotsResponse.class, null, value);
    }

    /**
     * Create an instance of
     * {@link JAXBElement }{@code <}{@link TransferSublotsVersion2 }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "transferSublotsVersion2")
    public JAXBElement<TransferSublotsVersion2> createTransferSublotsVersion2(TransferSublotsVersion2 value) {
        // This wraps a TransferSublotsVersion2 under "transferSublotsVersion2". It does not share
        // a name with the plain transferSublots element, so the two request forms always stay
        // apart on the wire.
        return new JAXBElement<TransferSublotsVersion2>(_TransferSublotsVersion2_QNAME, TransferSublotsVersion2.class, null, value);
    }

    /**
     * Create an instance of
     * {@link JAXBElement
     * }{@code <}{@link TransferSublotsVersion2Response }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "transferSublotsVersion2Response")
    public JAXBElement<TransferSublotsVersion2Response> createTransferSublotsVersion2Response(TransferSublotsVersion2Response value) {
        return new JAXBElement<TransferSublotsVersion2Response>(_TransferSublotsVersion2Response_QNAME, TransferSublotsVersion2Response.class, null, value);
    }

    /**
     * Create an instance of
     * {@link JAXBElement }{@code <}{@link Transform }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "transform")
    public JAXBElement<Transform> createTransform(Transform value) {
        return new JAXBElement<Transform>(_Transform_QNAME, Transform.class, null, value);
    }

    /**
     * Create an instance of
     * {@link JAXBElement }{@code <}{@link TransformResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "transformResponse")
    public JAXBElement<TransformResponse> createTransformResponse(TransformResponse value) {
        return new JAXBElement<TransformResponse>(_TransformResponse_QNAME, TransformResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Withdraw }
     * {@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "withdraw")
    public JAXBElement<Withdraw> createWithdraw(Withdraw value) {
        return new JAXBElement<Withdraw>(_Withdraw_QNAME, Withdraw.class, null, value);
    }

    /**
     * Create an instance of
     * {@link JAXBElement }{@code <}{@link WithdrawResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "withdrawResponse")
    public JAXBElement<WithdrawResponse> createWithdrawResponse(WithdrawResponse value) {
        return new JAXBElement<WithdrawResponse>(_WithdrawResponse_QNAME, WithdrawResponse.class, null, value);
    }

    /**
     * Create an instance of
     * {@link JAXBElement
     * }{@code <}{@link com.allevia.plantops.common.exceptions.AlleviaServerException
     * }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "batchhandling.services.common.plantops.allevia.com", name = "AlleviaServerException")
    public JAXBElement<com.allevia.plantops.common.exceptions.AlleviaServerException> createAlleviaServerException(com.allevia.plantops.common.exceptions.AlleviaServerException value) {
        // The local name is capitalised "AlleviaServerException", unlike the lower-camel names
        // of every other element. A fault element read from the wire has to carry exactly this
        // name to come back as this exception type.
        return new JAXBElement<com.allevia.plantops.common.exceptions.AlleviaServerException>(_AlleviaServerException_QNAME, com.allevia.plantops.common.exceptions.AlleviaServerException.class, null, value);
    }

}
