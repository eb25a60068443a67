/*
 * Maps each XML element name of the processexecution service namespace to a Java class for JAXB,
 * and builds the objects that are read and written under those names. Static QName constants hold
 * the element names. Each method carrying @XmlElementDecl pairs one constant with one class and
 * wraps a caller's value in a JAXBElement bearing that name, so a marshaller writes the value as
 * that element and an unmarshaller maps the element back to the class. The no-argument methods
 * only return new, empty request and response objects for the service operations. There is no
 * instance state, so the methods can be called in any order and any number of times.
 */
package com.allevia.plantops.common.services.processexecution;

import com.allevia.plantops.common.dataobjects.DAbstractResource;
import com.allevia.plantops.common.dataobjects.DAbstractTransactionParam;
import com.allevia.plantops.common.dataobjects.DAuditInfo;
import com.allevia.plantops.common.dataobjects.DCarrier;
import com.allevia.plantops.common.dataobjects.DCategorical;
import com.allevia.plantops.common.dataobjects.DConnection;
import com.allevia.plantops.common.dataobjects.DConnectionDirection;
import com.allevia.plantops.common.dataobjects.DControlRecipe;
import com.allevia.plantops.common.dataobjects.DCreationSublotInfo;
import com.allevia.plantops.common.dataobjects.DCrewTicket;
import com.allevia.plantops.common.dataobjects.DDataObject;
import com.allevia.plantops.common.dataobjects.DEquipment;
import com.allevia.plantops.common.dataobjects.DError;
import com.allevia.plantops.common.dataobjects.DGraphInfo;
import com.allevia.plantops.common.dataobjects.DGuidReference;
import com.allevia.plantops.common.dataobjects.DISublotContainer;
import com.allevia.plantops.common.dataobjects.DInventoryBatch;
import com.allevia.plantops.common.dataobjects.DKeyed;
import com.allevia.plantops.common.dataobjects.DMFC;
import com.allevia.plantops.common.dataobjects.DMeasuredValue;
import com.allevia.plantops.common.dataobjects.DObjectState;
import com.allevia.plantops.common.dataobjects.DOrderStep;
import com.allevia.plantops.common.dataobjects.DOrderStepInput;
import com.allevia.plantops.common.dataobjects.DOrderStepOutput;
import com.allevia.plantops.common.dataobjects.DOrderStepRelationship;
import com.allevia.plantops.common.dataobjects.DOrderStepReturnData;
import com.allevia.plantops.common.dataobjects.DParameter;
import com.allevia.plantops.common.dataobjects.DPort;
import com.allevia.plantops.common.dataobjects.DProducedSublotInfo;
import com.allevia.plantops.common.dataobjects.DProductionLine;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DRuntimeMFC;
import com.allevia.plantops.common.dataobjects.DSourceSublotInfo;
import com.allevia.plantops.common.dataobjects.DSpecification;
import com.allevia.plantops.common.dataobjects.DStorageUnit;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTransactionProduceParam;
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

    private final static QName _AdjustConsumptionQuantity_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "adjustConsumptionQuantity");
    /**
     * Each operation element has a partner whose local name adds the suffix Response, here
     * adjustConsumptionQuantity and adjustConsumptionQuantityResponse. The two are bound to two
     * different classes, so reading either element gives its own class and not the other's.
     */
    private final static QName _AdjustConsumptionQuantityResponse_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "adjustConsumptionQuantityResponse");
    private final static QName _AdjustMaterialConsumption_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "adjustMaterialConsumption");
    private final static QName _AdjustMaterialConsumptionResponse_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "adjustMaterialConsumptionResponse");
    private final static QName _AdjustProductionQuantity_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "adjustProductionQuantity");
    private final static QName _AdjustProductionQuantityResponse_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "adjustProductionQuantityResponse");
    /**
     * The namespace is the same string literal in every constant of this block, so all elements
     * this factory declares live in one namespace and differ only by local part. Nothing is
     * checked against a schema when a constant is built; QName just stores the strings.
     */
    private final static QName _AttachSublotToOrderStepInput_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "attachSublotToOrderStepInput");
    private final static QName _AttachSublotToOrderStepInputResponse_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "attachSublotToOrderStepInputResponse");
    private final static QName _ChangeActualQuantityForOrderStepInput_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "changeActualQuantityForOrderStepInput");
    private final static QName _ChangeActualQuantityForOrderStepInputResponse_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "changeActualQuantityForOrderStepInputResponse");
    private final static QName _CompleteConsume_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "completeConsume");
    private final static QName _CompleteConsumeResponse_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "completeConsumeResponse");
    private final static QName _CompleteProduce_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "completeProduce");
    private final static QName _CompleteProduceResponse_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "completeProduceResponse");
    /**
     * consume, consumeMaterial and consumeSublot are three separate elements, each with its own
     * class and its own Response partner. A message of one kind cannot be read as another even
     * though the names share a stem.
     */
    private final static QName _Consume_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "consume");
    private final static QName _ConsumeMaterial_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "consumeMaterial");
    private final static QName _ConsumeMaterialResponse_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "consumeMaterialResponse");
    /**
     * The constants are ordered by local name as strings, which is why consumeResponse comes after
     * consumeMaterialResponse and consumeSublot after it: at the first differing character M sorts
     * before R, and R before S. The order has no effect at run time, since each constant is read
     * only by the one method that names it.
     */
    private final static QName _ConsumeResponse_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "consumeResponse");
    private final static QName _ConsumeSublot_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "consumeSublot");
    private final static QName _ConsumeSublotResponse_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "consumeSublotResponse");
    private final static QName _CreateProcessStepSequence_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "createProcessStepSequence");
    private final static QName _CreateProcessStepSequenceResponse_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "createProcessStepSequenceResponse");
    /**
     * From here to dWorkCenter the names belong to the data-object classes imported from the
     * dataobjects package rather than to operations. Their local name is the class name with its
     * first letter lowercased, for example DAuditInfo gives dAuditInfo. They share the namespace
     * of the operation elements.
     */
    private final static QName _DAbstractResource_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "dAbstractResource");
    private final static QName _DAbstractTransactionParam_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "dAbstractTransactionParam");
    private final static QName _DAuditInfo_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "dAuditInfo");
    private final static QName _DCarrier_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "dCarrier");
    private final static QName _DCategorical_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "dCategorical");
    private final static QName _DConnection_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "dConnection");
    private final static QName _DConnectionDirection_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "dConnectionDirection");
    private final static QName _DControlRecipe_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "dControlRecipe");
    private final static QName _DCreationSublotInfo_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "dCreationSublotInfo");
    private final static QName _DCrewTicket_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "dCrewTicket");
    private final static QName _DDataObject_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "dDataObject");
    private final static QName _DEquipment_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "dEquipment");
    private final static QName _DError_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "dError");
    private final static QName _DGraphInfo_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "dGraphInfo");
    private final static QName _DGuidReference_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "dGuidReference");
    private final static QName _DInventoryBatch_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "dInventoryBatch");
    private final static QName _DKeyed_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "dKeyed");
    private final static QName _DMeasuredValue_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "dMeasuredValue");
    private final static QName _DObjectState_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "dObjectState");
    private final static QName _DOrderStep_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "dOrderStep");
    private final static QName _DOrderStepInput_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "dOrderStepInput");
    private final static QName _DOrderStepOutput_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "dOrderStepOutput");
    private final static QName _DOrderStepRelationship_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "dOrderStepRelationship");
    private final static QName _DOrderStepReturnData_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "dOrderStepReturnData");
    private final static QName _DParameter_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "dParameter");
    private final static QName _DPort_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "dPort");
    private final static QName _DProducedSublotInfo_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "dProducedSublotInfo");
    private final static QName _DProductionLine_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "dProductionLine");
    private final static QName _DReadInfo_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "dReadInfo");
    private final static QName _DRuntimeMFC_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "dRuntimeMFC");
    private final static QName _DSourceSublotInfo_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "dSourceSublotInfo");
    private final static QName _DSpecification_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "dSpecification");
    private final static QName _DStorageUnit_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "dStorageUnit");
    private final static QName _DTimestamp_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "dTimestamp");
    private final static QName _DTransactionProduceParam_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "dTransactionProduceParam");
    private final static QName _DTrxInfo_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "dTrxInfo");
    private final static QName _DUserTicket_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "dUserTicket");
    private final static QName _DWorkCenter_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "dWorkCenter");
    /**
     * detachSublotFromOrderStepInput sorts after dWorkCenter because the ordering compares
     * character codes, and uppercase letters come before lowercase ones. The second characters are
     * W (0x57) and e (0x65), so each d-name above, whose second letter is uppercase, precedes it.
     */
    private final static QName _DetachSublotFromOrderStepInput_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "detachSublotFromOrderStepInput");
    private final static QName _DetachSublotFromOrderStepInputResponse_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "detachSublotFromOrderStepInputResponse");
    /**
     * The local name diSublotContainer lowercases the first two letters of the class name
     * DISublotContainer rather than only the first. A document must use exactly this spelling,
     * since dISublotContainer would be a different QName and match nothing here.
     */
    private final static QName _DiSublotContainer_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "diSublotContainer");
    /**
     * dmfc lowercases the whole class name DMFC, so an element written as dMFC or DMFC would not
     * match this constant.
     */
    private final static QName _Dmfc_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "dmfc");
    /**
     * This name and the next lowercase the leading run of capitals in DUDAInstance and
     * DUDAInstanceItem to duda and keep the rest. The constants' Java names spell it Duda, as they
     * stand.
     */
    private final static QName _DudaInstance_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "dudaInstance");
    private final static QName _DudaInstanceItem_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "dudaInstanceItem");
    /**
     * Query-style operations follow the same pattern as the updating ones: one request element,
     * one Response element and two classes, with nothing in this factory distinguishing reads from
     * writes.
     */
    private final static QName _GetProducedSublotInfoItemsByOrderStepOutputKey_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "getProducedSublotInfoItemsByOrderStepOutputKey");
    private final static QName _GetProducedSublotInfoItemsByOrderStepOutputKeyResponse_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "getProducedSublotInfoItemsByOrderStepOutputKeyResponse");
    private final static QName _GetRelatedOrderStepsForOrderStepInput_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "getRelatedOrderStepsForOrderStepInput");
    private final static QName _GetRelatedOrderStepsForOrderStepInputResponse_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "getRelatedOrderStepsForOrderStepInputResponse");
    private final static QName _GetRelatedOrderStepsForOrderStepOutput_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "getRelatedOrderStepsForOrderStepOutput");
    private final static QName _GetRelatedOrderStepsForOrderStepOutputResponse_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "getRelatedOrderStepsForOrderStepOutputResponse");
    private final static QName _HasProductionOccurred_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "hasProductionOccurred");
    private final static QName _HasProductionOccurredResponse_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "hasProductionOccurredResponse");
    private final static QName _Produce_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "produce");
    private final static QName _ProduceCoproductSublotsForOrderStepOutput_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "produceCoproductSublotsForOrderStepOutput");
    private final static QName _ProduceCoproductSublotsForOrderStepOutputResponse_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "produceCoproductSublotsForOrderStepOutputResponse");
    private final static QName _ProduceResponse_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "produceResponse");
    private final static QName _ProduceSublot_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "produceSublot");
    private final static QName _ProduceSublotResponse_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "produceSublotResponse");
    /**
     * produceSublotVersion2 is an element of its own with its own class, separate from
     * produceSublot. The two are not aliases, and a document must use the name it means.
     */
    private final static QName _ProduceSublotVersion2_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "produceSublotVersion2");
    private final static QName _ProduceSublotVersion2Response_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "produceSublotVersion2Response");
    private final static QName _ProduceSublotsForOrderStepOutput_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "produceSublotsForOrderStepOutput");
    private final static QName _ProduceSublotsForOrderStepOutputResponse_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "produceSublotsForOrderStepOutputResponse");
    private final static QName _ProduceSublotsForProcessStep_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "produceSublotsForProcessStep");
    private final static QName _ProduceSublotsForProcessStepResponse_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "produceSublotsForProcessStepResponse");
    private final static QName _RemoveControlRecipe_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "removeControlRecipe");
    private final static QName _RemoveControlRecipeResponse_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "removeControlRecipeResponse");
    private final static QName _RemoveOrderStep_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "removeOrderStep");
    private final static QName _RemoveOrderStepResponse_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "removeOrderStepResponse");
    private final static QName _RemoveProcessStepSequence_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "removeProcessStepSequence");
    private final static QName _RemoveProcessStepSequenceResponse_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "removeProcessStepSequenceResponse");
    private final static QName _Replicate_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "replicate");
    private final static QName _ReplicateResponse_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "replicateResponse");
    private final static QName _SaveControlRecipe_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "saveControlRecipe");
    private final static QName _SaveControlRecipeResponse_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "saveControlRecipeResponse");
    private final static QName _SaveOrderStep_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "saveOrderStep");
    private final static QName _SaveOrderStepResponse_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "saveOrderStepResponse");
    private final static QName _StartConsume_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "startConsume");
    private final static QName _StartConsumeResponse_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "startConsumeResponse");
    private final static QName _StartProduce_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "startProduce");
    private final static QName _StartProduceResponse_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "startProduceResponse");
    /**
     * The undo operations relate to the consume and produce operations only by their names. This
     * factory declares each of them independently and links none of them to another.
     */
    private final static QName _UndoConsumeSublot_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "undoConsumeSublot");
    private final static QName _UndoConsumeSublotResponse_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "undoConsumeSublotResponse");
    private final static QName _UndoProducePallet_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "undoProducePallet");
    private final static QName _UndoProducePalletResponse_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "undoProducePalletResponse");
    private final static QName _UndoProduceSublot_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "undoProduceSublot");
    private final static QName _UndoProduceSublotResponse_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "undoProduceSublotResponse");
    /**
     * Unlike every other local name in this block, this one begins with a capital, keeping the
     * exception class's simple name unchanged. Its element therefore has a leading capital in XML,
     * and a lowercased spelling would not match.
     */
    private final static QName _AlleviaServerException_QNAME = new QName("processexecution.services.common.plantops.allevia.com", "AlleviaServerException");

    /**
     * All factory methods are instance methods, so an instance is needed to call them. This
     * constructor creates one and sets nothing, because the only data the methods use are the
     * static QName constants, which exist before any instance.
     */
    public ObjectFactory() {
    }

    /**
     * Returns a new, empty AdjustConsumptionQuantity on each call, and nothing is cached, so two
     * calls give two distinct objects and edits to one do not show in the other. The object
     * carries no element name. To marshal it as a document root, pass it to the one-argument
     * overload of the same name further down, which adds the adjustConsumptionQuantity element
     * name.
     */
    public AdjustConsumptionQuantity createAdjustConsumptionQuantity() {
        return new AdjustConsumptionQuantity();
    }

    /**
     * Request and response classes are handled alike: each gets its own no-argument method
     * returning a fresh instance, and the factory does not care which side of an exchange fills it
     * in.
     */
    public AdjustConsumptionQuantityResponse createAdjustConsumptionQuantityResponse() {
        return new AdjustConsumptionQuantityResponse();
    }

    /**
     * AdjustMaterialConsumption is a different class from AdjustConsumptionQuantity despite the
     * similar names. Each has its own pair of factory methods and its own element, and neither can
     * stand in for the other.
     */
    public AdjustMaterialConsumption createAdjustMaterialConsumption() {
        return new AdjustMaterialConsumption();
    }

    public AdjustMaterialConsumptionResponse createAdjustMaterialConsumptionResponse() {
        return new AdjustMaterialConsumptionResponse();
    }

    public AdjustProductionQuantity createAdjustProductionQuantity() {
        return new AdjustProductionQuantity();
    }

    public AdjustProductionQuantityResponse createAdjustProductionQuantityResponse() {
        return new AdjustProductionQuantityResponse();
    }

    /**
     * This method only runs the class's no-argument constructor and returns the result. Whatever
     * attaching a sublot involves happens outside this factory; the object is just a value to fill
     * in and marshal.
     */
    public AttachSublotToOrderStepInput createAttachSublotToOrderStepInput() {
        return new AttachSublotToOrderStepInput();
    }

    public AttachSublotToOrderStepInputResponse createAttachSublotToOrderStepInputResponse() {
        return new AttachSublotToOrderStepInputResponse();
    }

    /**
     * Calling any method of this kind is equivalent to calling the class's no-argument constructor
     * directly. Going through the factory gives one place from which every request and response
     * class of the namespace can be built.
     */
    public ChangeActualQuantityForOrderStepInput createChangeActualQuantityForOrderStepInput() {
        return new ChangeActualQuantityForOrderStepInput();
    }

    public ChangeActualQuantityForOrderStepInputResponse createChangeActualQuantityForOrderStepInputResponse() {
        return new ChangeActualQuantityForOrderStepInputResponse();
    }

    /**
     * CompleteConsume and StartConsume, further down, are distinct classes. This factory imposes
     * no order on creating or wrapping them.
     */
    public CompleteConsume createCompleteConsume() {
        return new CompleteConsume();
    }

    public CompleteConsumeResponse createCompleteConsumeResponse() {
        return new CompleteConsumeResponse();
    }

    /**
     * Creating the request does not create or reserve its response; CompleteProduceResponse has
     * its own method just below and is built only when that method is called.
     */
    public CompleteProduce createCompleteProduce() {
        return new CompleteProduce();
    }

    public CompleteProduceResponse createCompleteProduceResponse() {
        return new CompleteProduceResponse();
    }

    /**
     * createConsume() and createConsume(Consume) are overloads told apart by argument count. The
     * first returns a bare Consume; the second wraps an existing Consume in a JAXBElement named
     * consume. Passing the result of the first to the second is one way to get a consume element
     * ready to marshal.
     */
    public Consume createConsume() {
        return new Consume();
    }

    public ConsumeMaterial createConsumeMaterial() {
        return new ConsumeMaterial();
    }

    public ConsumeMaterialResponse createConsumeMaterialResponse() {
        return new ConsumeMaterialResponse();
    }

    public ConsumeResponse createConsumeResponse() {
        return new ConsumeResponse();
    }

    /**
     * Takes no arguments and constructs with new, so it cannot return null and has no input to
     * validate.
     */
    public ConsumeSublot createConsumeSublot() {
        return new ConsumeSublot();
    }

    public ConsumeSublotResponse createConsumeSublotResponse() {
        return new ConsumeSublotResponse();
    }

    /**
     * The doubled create in the method name comes from prefixing create to the class name
     * CreateProcessStepSequence, the same rule used for every other method.
     */
    public CreateProcessStepSequence createCreateProcessStepSequence() {
        return new CreateProcessStepSequence();
    }

    public CreateProcessStepSequenceResponse createCreateProcessStepSequenceResponse() {
        return new CreateProcessStepSequenceResponse();
    }

    public DetachSublotFromOrderStepInput createDetachSublotFromOrderStepInput() {
        return new DetachSublotFromOrderStepInput();
    }

    public DetachSublotFromOrderStepInputResponse createDetachSublotFromOrderStepInputResponse() {
        return new DetachSublotFromOrderStepInputResponse();
    }

    /**
     * Every no-argument method here is named create followed by the exact class name and returns
     * new of that class. A caller can therefore derive the method from a class name, however long,
     * as with GetProducedSublotInfoItemsByOrderStepOutputKey.
     */
    public GetProducedSublotInfoItemsByOrderStepOutputKey createGetProducedSublotInfoItemsByOrderStepOutputKey() {
        return new GetProducedSublotInfoItemsByOrderStepOutputKey();
    }

    public GetProducedSublotInfoItemsByOrderStepOutputKeyResponse createGetProducedSublotInfoItemsByOrderStepOutputKeyResponse() {
        return new GetProducedSublotInfoItemsByOrderStepOutputKeyResponse();
    }

    public GetRelatedOrderStepsForOrderStepInput createGetRelatedOrderStepsForOrderStepInput() {
        return new GetRelatedOrderStepsForOrderStepInput();
    }

    public GetRelatedOrderStepsForOrderStepInputResponse createGetRelatedOrderStepsForOrderStepInputResponse() {
        return new GetRelatedOrderStepsForOrderStepInputResponse();
    }

    public GetRelatedOrderStepsForOrderStepOutput createGetRelatedOrderStepsForOrderStepOutput() {
        return new GetRelatedOrderStepsForOrderStepOutput();
    }

    public GetRelatedOrderStepsForOrderStepOutputResponse createGetRelatedOrderStepsForOrderStepOutputResponse() {
        return new GetRelatedOrderStepsForOrderStepOutputResponse();
    }

    public HasProductionOccurred createHasProductionOccurred() {
        return new HasProductionOccurred();
    }

    public HasProductionOccurredResponse createHasProductionOccurredResponse() {
        return new HasProductionOccurredResponse();
    }

    /**
     * Produce, ProduceSublot, ProduceSublotVersion2 and the batch produce classes below are
     * separate types, each with its own constructor call here. No object is shared or reused
     * between them.
     */
    public Produce createProduce() {
        return new Produce();
    }

    public ProduceCoproductSublotsForOrderStepOutput createProduceCoproductSublotsForOrderStepOutput() {
        return new ProduceCoproductSublotsForOrderStepOutput();
    }

    public ProduceCoproductSublotsForOrderStepOutputResponse createProduceCoproductSublotsForOrderStepOutputResponse() {
        return new ProduceCoproductSublotsForOrderStepOutputResponse();
    }

    public ProduceResponse createProduceResponse() {
        return new ProduceResponse();
    }

    public ProduceSublot createProduceSublot() {
        return new ProduceSublot();
    }

    public ProduceSublotResponse createProduceSublotResponse() {
        return new ProduceSublotResponse();
    }

    /**
     * As far as this factory is concerned, ProduceSublotVersion2 and ProduceSublot are unrelated
     * types: each has its own factory method, and neither method returns the other's type.
     */
    public ProduceSublotVersion2 createProduceSublotVersion2() {
        return new ProduceSublotVersion2();
    }

    public ProduceSublotVersion2Response createProduceSublotVersion2Response() {
        return new ProduceSublotVersion2Response();
    }

    public ProduceSublotsForOrderStepOutput createProduceSublotsForOrderStepOutput() {
        return new ProduceSublotsForOrderStepOutput();
    }

    public ProduceSublotsForOrderStepOutputResponse createProduceSublotsForOrderStepOutputResponse() {
        return new ProduceSublotsForOrderStepOutputResponse();
    }

    public ProduceSublotsForProcessStep createProduceSublotsForProcessStep() {
        return new ProduceSublotsForProcessStep();
    }

    public ProduceSublotsForProcessStepResponse createProduceSublotsForProcessStepResponse() {
        return new ProduceSublotsForProcessStepResponse();
    }

    /**
     * The remove operations for control recipes, order steps and process step sequences each get
     * their own request and response classes. Each is created independently, so removing one kind
     * of object uses a request type that cannot be mistaken for another kind.
     */
    public RemoveControlRecipe createRemoveControlRecipe() {
        return new RemoveControlRecipe();
    }

    public RemoveControlRecipeResponse createRemoveControlRecipeResponse() {
        return new RemoveControlRecipeResponse();
    }

    public RemoveOrderStep createRemoveOrderStep() {
        return new RemoveOrderStep();
    }

    public RemoveOrderStepResponse createRemoveOrderStepResponse() {
        return new RemoveOrderStepResponse();
    }

    public RemoveProcessStepSequence createRemoveProcessStepSequence() {
        return new RemoveProcessStepSequence();
    }

    public RemoveProcessStepSequenceResponse createRemoveProcessStepSequenceResponse() {
        return new RemoveProcessStepSequenceResponse();
    }

    /**
     * Replicate and ReplicateResponse follow the same one-class-per-element rule as the rest. No
     * argument is taken, so any data to replicate must be set on the returned object afterwards.
     */
    public Replicate createReplicate() {
        return new Replicate();
    }

    public ReplicateResponse createReplicateResponse() {
        return new ReplicateResponse();
    }

    public SaveControlRecipe createSaveControlRecipe() {
        return new SaveControlRecipe();
    }

    public SaveControlRecipeResponse createSaveControlRecipeResponse() {
        return new SaveControlRecipeResponse();
    }

    public SaveOrderStep createSaveOrderStep() {
        return new SaveOrderStep();
    }

    public SaveOrderStepResponse createSaveOrderStepResponse() {
        return new SaveOrderStepResponse();
    }

    /**
     * StartConsume and StartProduce are distinct request classes with distinct responses, built by
     * separate methods.
     */
    public StartConsume createStartConsume() {
        return new StartConsume();
    }

    public StartConsumeResponse createStartConsumeResponse() {
        return new StartConsumeResponse();
    }

    public StartProduce createStartProduce() {
        return new StartProduce();
    }

    public StartProduceResponse createStartProduceResponse() {
        return new StartProduceResponse();
    }

    /**
     * UndoConsumeSublot, UndoProducePallet and UndoProduceSublot each get their own request and
     * response class. Creating one here does not touch any earlier consume or produce object.
     */
    public UndoConsumeSublot createUndoConsumeSublot() {
        return new UndoConsumeSublot();
    }

    public UndoConsumeSublotResponse createUndoConsumeSublotResponse() {
        return new UndoConsumeSublotResponse();
    }

    public UndoProducePallet createUndoProducePallet() {
        return new UndoProducePallet();
    }

    public UndoProducePalletResponse createUndoProducePalletResponse() {
        return new UndoProducePalletResponse();
    }

    public UndoProduceSublot createUndoProduceSublot() {
        return new UndoProduceSublot();
    }

    /**
     * This is the last no-argument method. The methods after it take an existing value and wrap it
     * instead of making a new object.
     */
    public UndoProduceSublotResponse createUndoProduceSublotResponse() {
        return new UndoProduceSublotResponse();
    }

    /**
     * Builds a JAXBElement from four parts: the adjustConsumptionQuantity QName, the declared
     * class AdjustConsumptionQuantity.class, a null scope and the given value. JAXBElement stores
     * a null scope as GlobalScope.class, marking a top-level element. Marshalling the result
     * writes an element with local name adjustConsumptionQuantity in the processexecution
     * namespace, whose content comes from the value's mapped properties; the marshaller chooses
     * the prefix.
     */
    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "adjustConsumptionQuantity")
    public JAXBElement<AdjustConsumptionQuantity> createAdjustConsumptionQuantity(AdjustConsumptionQuantity value) {
        // No null check is made on value. JAXBElement accepts a null value, and its isNil() then
        // reports true, so a null here yields a nil element rather than an exception at this
        // point.
        return new JAXBElement<AdjustConsumptionQuantity>(_AdjustConsumptionQuantity_QNAME, AdjustConsumptionQuantity.class, null, value);
    }

    /**
     * This declaration also serves the reading direction. When a document whose root is
     * adjustConsumptionQuantityResponse in this namespace is unmarshalled, JAXB matches the root
     * QName to this declaration and returns a JAXBElement whose getValue() is an
     * AdjustConsumptionQuantityResponse. Its getName() equals the constant used here.
     */
    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "adjustConsumptionQuantityResponse")
    public JAXBElement<AdjustConsumptionQuantityResponse> createAdjustConsumptionQuantityResponse(AdjustConsumptionQuantityResponse value) {
        // The generic parameter and the declared class both name
        // AdjustConsumptionQuantityResponse, so the compiler rejects an argument of an unrelated
        // type, and getDeclaredType() on the result returns that class.
        return new JAXBElement<AdjustConsumptionQuantityResponse>(_AdjustConsumptionQuantityResponse_QNAME, AdjustConsumptionQuantityResponse.class, null, value);
    }

    /**
     * If the value is an instance of a subclass of AdjustMaterialConsumption, the declared type
     * still says AdjustMaterialConsumption. The marshaller then records the actual class with an
     * xsi:type attribute, which lets a context that knows the subclass restore it on reading.
     */
    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "adjustMaterialConsumption")
    public JAXBElement<AdjustMaterialConsumption> createAdjustMaterialConsumption(AdjustMaterialConsumption value) {
        return new JAXBElement<AdjustMaterialConsumption>(_AdjustMaterialConsumption_QNAME, AdjustMaterialConsumption.class, null, value);
    }

    /**
     * The returned wrapper has a fixed name and declared type. JAXBElement offers setValue and
     * setNil but no setter for either, so to send the same object under another element name, call
     * the create method for that name instead.
     */
    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "adjustMaterialConsumptionResponse")
    public JAXBElement<AdjustMaterialConsumptionResponse> createAdjustMaterialConsumptionResponse(AdjustMaterialConsumptionResponse value) {
        return new JAXBElement<AdjustMaterialConsumptionResponse>(_AdjustMaterialConsumptionResponse_QNAME, AdjustMaterialConsumptionResponse.class, null, value);
    }

    /**
     * Each call builds a new JAXBElement, so wrapping one value twice gives two distinct wrappers.
     * The factory keeps no record of what it has wrapped.
     */
    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "adjustProductionQuantity")
    public JAXBElement<AdjustProductionQuantity> createAdjustProductionQuantity(AdjustProductionQuantity value) {
        return new JAXBElement<AdjustProductionQuantity>(_AdjustProductionQuantity_QNAME, AdjustProductionQuantity.class, null, value);
    }

    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "adjustProductionQuantityResponse")
    public JAXBElement<AdjustProductionQuantityResponse> createAdjustProductionQuantityResponse(AdjustProductionQuantityResponse value) {
        return new JAXBElement<AdjustProductionQuantityResponse>(_AdjustProductionQuantityResponse_QNAME, AdjustProductionQuantityResponse.class, null, value);
    }

    /**
     * The annotation's namespace and name are string literals repeated on every declaration and
     * are not read from the QName constant. Moving to another namespace therefore means editing
     * both the constant and the annotation for each element.
     */
    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "attachSublotToOrderStepInput")
    public JAXBElement<AttachSublotToOrderStepInput> createAttachSublotToOrderStepInput(AttachSublotToOrderStepInput value) {
        return new JAXBElement<AttachSublotToOrderStepInput>(_AttachSublotToOrderStepInput_QNAME, AttachSublotToOrderStepInput.class, null, value);
    }

    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "attachSublotToOrderStepInputResponse")
    public JAXBElement<AttachSublotToOrderStepInputResponse> createAttachSublotToOrderStepInputResponse(AttachSublotToOrderStepInputResponse value) {
        return new JAXBElement<AttachSublotToOrderStepInputResponse>(_AttachSublotToOrderStepInputResponse_QNAME, AttachSublotToOrderStepInputResponse.class, null, value);
    }

    /**
     * Wrapping lets an object be written as a root element under this name whether or not its
     * class has a root-element annotation of its own. The JAXBElement supplies
     * changeActualQuantityForOrderStepInput as the tag.
     */
    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "changeActualQuantityForOrderStepInput")
    public JAXBElement<ChangeActualQuantityForOrderStepInput> createChangeActualQuantityForOrderStepInput(ChangeActualQuantityForOrderStepInput value) {
        return new JAXBElement<ChangeActualQuantityForOrderStepInput>(_ChangeActualQuantityForOrderStepInput_QNAME, ChangeActualQuantityForOrderStepInput.class, null, value);
    }

    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "changeActualQuantityForOrderStepInputResponse")
    public JAXBElement<ChangeActualQuantityForOrderStepInputResponse> createChangeActualQuantityForOrderStepInputResponse(ChangeActualQuantityForOrderStepInputResponse value) {
        return new JAXBElement<ChangeActualQuantityForOrderStepInputResponse>(_ChangeActualQuantityForOrderStepInputResponse_QNAME, ChangeActualQuantityForOrderStepInputResponse.class, null, value);
    }

    /**
     * Wrapping a value sends nothing and validates nothing. The result is only an in-memory
     * element to hand to a Marshaller or to code that expects a JAXBElement.
     */
    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "completeConsume")
    public JAXBElement<CompleteConsume> createCompleteConsume(CompleteConsume value) {
        return new JAXBElement<CompleteConsume>(_CompleteConsume_QNAME, CompleteConsume.class, null, value);
    }

    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "completeConsumeResponse")
    public JAXBElement<CompleteConsumeResponse> createCompleteConsumeResponse(CompleteConsumeResponse value) {
        return new JAXBElement<CompleteConsumeResponse>(_CompleteConsumeResponse_QNAME, CompleteConsumeResponse.class, null, value);
    }

    /**
     * To unwrap an element read from XML, call getValue() on it, or JAXBIntrospector.getValue,
     * which returns the wrapped value for a JAXBElement and the object itself otherwise.
     */
    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "completeProduce")
    public JAXBElement<CompleteProduce> createCompleteProduce(CompleteProduce value) {
        return new JAXBElement<CompleteProduce>(_CompleteProduce_QNAME, CompleteProduce.class, null, value);
    }

    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "completeProduceResponse")
    public JAXBElement<CompleteProduceResponse> createCompleteProduceResponse(CompleteProduceResponse value) {
        return new JAXBElement<CompleteProduceResponse>(_CompleteProduceResponse_QNAME, CompleteProduceResponse.class, null, value);
    }

    /**
     * Worked example: given c = createConsume(), createConsume(c) returns an element whose
     * getName().getLocalPart() is consume, whose getName().getNamespaceURI() is the
     * processexecution namespace string, and whose getValue() returns c.
     */
    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "consume")
    public JAXBElement<Consume> createConsume(Consume value) {
        // isGlobalScope() on the result returns true, because the null scope passed here is stored
        // as GlobalScope.class.
        return new JAXBElement<Consume>(_Consume_QNAME, Consume.class, null, value);
    }

    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "consumeMaterial")
    public JAXBElement<ConsumeMaterial> createConsumeMaterial(ConsumeMaterial value) {
        return new JAXBElement<ConsumeMaterial>(_ConsumeMaterial_QNAME, ConsumeMaterial.class, null, value);
    }

    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "consumeMaterialResponse")
    public JAXBElement<ConsumeMaterialResponse> createConsumeMaterialResponse(ConsumeMaterialResponse value) {
        return new JAXBElement<ConsumeMaterialResponse>(_ConsumeMaterialResponse_QNAME, ConsumeMaterialResponse.class, null, value);
    }

    /**
     * consumeResponse is declared separately from consumeMaterialResponse and
     * consumeSublotResponse, and reading any of the three yields only its own class.
     */
    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "consumeResponse")
    public JAXBElement<ConsumeResponse> createConsumeResponse(ConsumeResponse value) {
        return new JAXBElement<ConsumeResponse>(_ConsumeResponse_QNAME, ConsumeResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "consumeSublot")
    public JAXBElement<ConsumeSublot> createConsumeSublot(ConsumeSublot value) {
        return new JAXBElement<ConsumeSublot>(_ConsumeSublot_QNAME, ConsumeSublot.class, null, value);
    }

    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "consumeSublotResponse")
    public JAXBElement<ConsumeSublotResponse> createConsumeSublotResponse(ConsumeSublotResponse value) {
        return new JAXBElement<ConsumeSublotResponse>(_ConsumeSublotResponse_QNAME, ConsumeSublotResponse.class, null, value);
    }

    /**
     * The one-parameter createCreateProcessStepSequence wraps an existing object; the no-parameter
     * overload above builds a new one. Both share the doubled prefix taken from the class name.
     */
    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "createProcessStepSequence")
    public JAXBElement<CreateProcessStepSequence> createCreateProcessStepSequence(CreateProcessStepSequence value) {
        return new JAXBElement<CreateProcessStepSequence>(_CreateProcessStepSequence_QNAME, CreateProcessStepSequence.class, null, value);
    }

    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "createProcessStepSequenceResponse")
    public JAXBElement<CreateProcessStepSequenceResponse> createCreateProcessStepSequenceResponse(CreateProcessStepSequenceResponse value) {
        return new JAXBElement<CreateProcessStepSequenceResponse>(_CreateProcessStepSequenceResponse_QNAME, CreateProcessStepSequenceResponse.class, null, value);
    }

    /**
     * From here the declarations bind classes from the dataobjects package into this namespace.
     * The element name comes entirely from the declaration, so those classes need no knowledge of
     * this namespace, and other registries could bind the same classes under other names.
     */
    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "dAbstractResource")
    public JAXBElement<DAbstractResource> createDAbstractResource(DAbstractResource value) {
        return new JAXBElement<DAbstractResource>(_DAbstractResource_QNAME, DAbstractResource.class, null, value);
    }

    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "dAbstractTransactionParam")
    public JAXBElement<DAbstractTransactionParam> createDAbstractTransactionParam(DAbstractTransactionParam value) {
        return new JAXBElement<DAbstractTransactionParam>(_DAbstractTransactionParam_QNAME, DAbstractTransactionParam.class, null, value);
    }

    /**
     * Only the root element is named by this wrapper. Nested properties of the DAuditInfo value
     * are written under the names its own class mapping gives them, not under names from this
     * factory.
     */
    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "dAuditInfo")
    public JAXBElement<DAuditInfo> createDAuditInfo(DAuditInfo value) {
        return new JAXBElement<DAuditInfo>(_DAuditInfo_QNAME, DAuditInfo.class, null, value);
    }

    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "dCarrier")
    public JAXBElement<DCarrier> createDCarrier(DCarrier value) {
        return new JAXBElement<DCarrier>(_DCarrier_QNAME, DCarrier.class, null, value);
    }

    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "dCategorical")
    public JAXBElement<DCategorical> createDCategorical(DCategorical value) {
        return new JAXBElement<DCategorical>(_DCategorical_QNAME, DCategorical.class, null, value);
    }

    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "dConnection")
    public JAXBElement<DConnection> createDConnection(DConnection value) {
        return new JAXBElement<DConnection>(_DConnection_QNAME, DConnection.class, null, value);
    }

    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "dConnectionDirection")
    public JAXBElement<DConnectionDirection> createDConnectionDirection(DConnectionDirection value) {
        return new JAXBElement<DConnectionDirection>(_DConnectionDirection_QNAME, DConnectionDirection.class, null, value);
    }

    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "dControlRecipe")
    public JAXBElement<DControlRecipe> createDControlRecipe(DControlRecipe value) {
        return new JAXBElement<DControlRecipe>(_DControlRecipe_QNAME, DControlRecipe.class, null, value);
    }

    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "dCreationSublotInfo")
    public JAXBElement<DCreationSublotInfo> createDCreationSublotInfo(DCreationSublotInfo value) {
        return new JAXBElement<DCreationSublotInfo>(_DCreationSublotInfo_QNAME, DCreationSublotInfo.class, null, value);
    }

    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "dCrewTicket")
    public JAXBElement<DCrewTicket> createDCrewTicket(DCrewTicket value) {
        return new JAXBElement<DCrewTicket>(_DCrewTicket_QNAME, DCrewTicket.class, null, value);
    }

    /**
     * dDataObject and the more specific data-object names are separate QNames. An object wrapped
     * here is written as dDataObject even if a more specific method could also accept it, and the
     * two outputs would differ in their root element.
     */
    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "dDataObject")
    public JAXBElement<DDataObject> createDDataObject(DDataObject value) {
        return new JAXBElement<DDataObject>(_DDataObject_QNAME, DDataObject.class, null, value);
    }

    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "dEquipment")
    public JAXBElement<DEquipment> createDEquipment(DEquipment value) {
        return new JAXBElement<DEquipment>(_DEquipment_QNAME, DEquipment.class, null, value);
    }

    /**
     * An error object can be carried as an ordinary dError element of the namespace. It is
     * separate from the exception element declared last, which uses a different class and name.
     */
    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "dError")
    public JAXBElement<DError> createDError(DError value) {
        return new JAXBElement<DError>(_DError_QNAME, DError.class, null, value);
    }

    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "dGraphInfo")
    public JAXBElement<DGraphInfo> createDGraphInfo(DGraphInfo value) {
        return new JAXBElement<DGraphInfo>(_DGraphInfo_QNAME, DGraphInfo.class, null, value);
    }

    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "dGuidReference")
    public JAXBElement<DGuidReference> createDGuidReference(DGuidReference value) {
        return new JAXBElement<DGuidReference>(_DGuidReference_QNAME, DGuidReference.class, null, value);
    }

    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "dInventoryBatch")
    public JAXBElement<DInventoryBatch> createDInventoryBatch(DInventoryBatch value) {
        return new JAXBElement<DInventoryBatch>(_DInventoryBatch_QNAME, DInventoryBatch.class, null, value);
    }

    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "dKeyed")
    public JAXBElement<DKeyed> createDKeyed(DKeyed value) {
        return new JAXBElement<DKeyed>(_DKeyed_QNAME, DKeyed.class, null, value);
    }

    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "dMeasuredValue")
    public JAXBElement<DMeasuredValue> createDMeasuredValue(DMeasuredValue value) {
        return new JAXBElement<DMeasuredValue>(_DMeasuredValue_QNAME, DMeasuredValue.class, null, value);
    }

    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "dObjectState")
    public JAXBElement<DObjectState> createDObjectState(DObjectState value) {
        return new JAXBElement<DObjectState>(_DObjectState_QNAME, DObjectState.class, null, value);
    }

    /**
     * dOrderStep is distinct from dOrderStepInput, dOrderStepOutput, dOrderStepRelationship and
     * dOrderStepReturnData, each bound to its own class. QName matching is exact, so a shared
     * prefix among these names plays no part in lookup.
     */
    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "dOrderStep")
    public JAXBElement<DOrderStep> createDOrderStep(DOrderStep value) {
        return new JAXBElement<DOrderStep>(_DOrderStep_QNAME, DOrderStep.class, null, value);
    }

    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "dOrderStepInput")
    public JAXBElement<DOrderStepInput> createDOrderStepInput(DOrderStepInput value) {
        return new JAXBElement<DOrderStepInput>(_DOrderStepInput_QNAME, DOrderStepInput.class, null, value);
    }

    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "dOrderStepOutput")
    public JAXBElement<DOrderStepOutput> createDOrderStepOutput(DOrderStepOutput value) {
        return new JAXBElement<DOrderStepOutput>(_DOrderStepOutput_QNAME, DOrderStepOutput.class, null, value);
    }

    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "dOrderStepRelationship")
    public JAXBElement<DOrderStepRelationship> createDOrderStepRelationship(DOrderStepRelationship value) {
        return new JAXBElement<DOrderStepRelationship>(_DOrderStepRelationship_QNAME, DOrderStepRelationship.class, null, value);
    }

    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "dOrderStepReturnData")
    public JAXBElement<DOrderStepReturnData> createDOrderStepReturnData(DOrderStepReturnData value) {
        return new JAXBElement<DOrderStepReturnData>(_DOrderStepReturnData_QNAME, DOrderStepReturnData.class, null, value);
    }

    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "dParameter")
    public JAXBElement<DParameter> createDParameter(DParameter value) {
        return new JAXBElement<DParameter>(_DParameter_QNAME, DParameter.class, null, value);
    }

    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "dPort")
    public JAXBElement<DPort> createDPort(DPort value) {
        return new JAXBElement<DPort>(_DPort_QNAME, DPort.class, null, value);
    }

    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "dProducedSublotInfo")
    public JAXBElement<DProducedSublotInfo> createDProducedSublotInfo(DProducedSublotInfo value) {
        return new JAXBElement<DProducedSublotInfo>(_DProducedSublotInfo_QNAME, DProducedSublotInfo.class, null, value);
    }

    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "dProductionLine")
    public JAXBElement<DProductionLine> createDProductionLine(DProductionLine value) {
        return new JAXBElement<DProductionLine>(_DProductionLine_QNAME, DProductionLine.class, null, value);
    }

    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "dReadInfo")
    public JAXBElement<DReadInfo> createDReadInfo(DReadInfo value) {
        return new JAXBElement<DReadInfo>(_DReadInfo_QNAME, DReadInfo.class, null, value);
    }

    /**
     * dRuntimeMFC lowercases only its first letter and keeps the capitals MFC, unlike dmfc further
     * down, which lowercases all of DMFC. Each element must be written with its own casing.
     */
    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "dRuntimeMFC")
    public JAXBElement<DRuntimeMFC> createDRuntimeMFC(DRuntimeMFC value) {
        return new JAXBElement<DRuntimeMFC>(_DRuntimeMFC_QNAME, DRuntimeMFC.class, null, value);
    }

    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "dSourceSublotInfo")
    public JAXBElement<DSourceSublotInfo> createDSourceSublotInfo(DSourceSublotInfo value) {
        return new JAXBElement<DSourceSublotInfo>(_DSourceSublotInfo_QNAME, DSourceSublotInfo.class, null, value);
    }

    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "dSpecification")
    public JAXBElement<DSpecification> createDSpecification(DSpecification value) {
        return new JAXBElement<DSpecification>(_DSpecification_QNAME, DSpecification.class, null, value);
    }

    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "dStorageUnit")
    public JAXBElement<DStorageUnit> createDStorageUnit(DStorageUnit value) {
        return new JAXBElement<DStorageUnit>(_DStorageUnit_QNAME, DStorageUnit.class, null, value);
    }

    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "dTimestamp")
    public JAXBElement<DTimestamp> createDTimestamp(DTimestamp value) {
        return new JAXBElement<DTimestamp>(_DTimestamp_QNAME, DTimestamp.class, null, value);
    }

    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "dTransactionProduceParam")
    public JAXBElement<DTransactionProduceParam> createDTransactionProduceParam(DTransactionProduceParam value) {
        return new JAXBElement<DTransactionProduceParam>(_DTransactionProduceParam_QNAME, DTransactionProduceParam.class, null, value);
    }

    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "dTrxInfo")
    public JAXBElement<DTrxInfo> createDTrxInfo(DTrxInfo value) {
        return new JAXBElement<DTrxInfo>(_DTrxInfo_QNAME, DTrxInfo.class, null, value);
    }

    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "dUserTicket")
    public JAXBElement<DUserTicket> createDUserTicket(DUserTicket value) {
        return new JAXBElement<DUserTicket>(_DUserTicket_QNAME, DUserTicket.class, null, value);
    }

    /**
     * dWorkCenter is the last declaration that follows the first-letter-lowercased rule. The three
     * data-object names further down use other casing and come after the detach operation in
     * string order.
     */
    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "dWorkCenter")
    public JAXBElement<DWorkCenter> createDWorkCenter(DWorkCenter value) {
        return new JAXBElement<DWorkCenter>(_DWorkCenter_QNAME, DWorkCenter.class, null, value);
    }

    /**
     * The detach request and response mirror the attach pair declared earlier but use separate
     * classes and names. A document for one is never read as the other.
     */
    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "detachSublotFromOrderStepInput")
    public JAXBElement<DetachSublotFromOrderStepInput> createDetachSublotFromOrderStepInput(DetachSublotFromOrderStepInput value) {
        return new JAXBElement<DetachSublotFromOrderStepInput>(_DetachSublotFromOrderStepInput_QNAME, DetachSublotFromOrderStepInput.class, null, value);
    }

    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "detachSublotFromOrderStepInputResponse")
    public JAXBElement<DetachSublotFromOrderStepInputResponse> createDetachSublotFromOrderStepInputResponse(DetachSublotFromOrderStepInputResponse value) {
        return new JAXBElement<DetachSublotFromOrderStepInputResponse>(_DetachSublotFromOrderStepInputResponse_QNAME, DetachSublotFromOrderStepInputResponse.class, null, value);
    }

    /**
     * This method is named createDiSublotContainer after the element name, not after the class
     * DISublotContainer, so a search by class name will not find it. The value type is still
     * DISublotContainer.
     */
    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "diSublotContainer")
    public JAXBElement<DISublotContainer> createDiSublotContainer(DISublotContainer value) {
        // Here the local part diSublotContainer is paired with the class DISublotContainer.
        // Changing the casing on only one side would make written and read documents disagree.
        return new JAXBElement<DISublotContainer>(_DiSublotContainer_QNAME, DISublotContainer.class, null, value);
    }

    /**
     * createDmfc takes a DMFC and yields an element named dmfc. The method, the constant and the
     * element all use the lowercased spelling, while the type keeps its capitals.
     */
    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "dmfc")
    public JAXBElement<DMFC> createDmfc(DMFC value) {
        return new JAXBElement<DMFC>(_Dmfc_QNAME, DMFC.class, null, value);
    }

    /**
     * createDudaInstance takes a DUDAInstance and yields a dudaInstance element. The next method
     * does the same for DUDAInstanceItem and dudaInstanceItem.
     */
    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "dudaInstance")
    public JAXBElement<DUDAInstance> createDudaInstance(DUDAInstance value) {
        return new JAXBElement<DUDAInstance>(_DudaInstance_QNAME, DUDAInstance.class, null, value);
    }

    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "dudaInstanceItem")
    public JAXBElement<DUDAInstanceItem> createDudaInstanceItem(DUDAInstanceItem value) {
        return new JAXBElement<DUDAInstanceItem>(_DudaInstanceItem_QNAME, DUDAInstanceItem.class, null, value);
    }

    /**
     * QName places no limit on local-part length. The long name
     * getProducedSublotInfoItemsByOrderStepOutputKey only has to match exactly, in the constant,
     * in the annotation and in documents.
     */
    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "getProducedSublotInfoItemsByOrderStepOutputKey")
    public JAXBElement<GetProducedSublotInfoItemsByOrderStepOutputKey> createGetProducedSublotInfoItemsByOrderStepOutputKey(GetProducedSublotInfoItemsByOrderStepOutputKey value) {
        return new JAXBElement<GetProducedSublotInfoItemsByOrderStepOutputKey>(_GetProducedSublotInfoItemsByOrderStepOutputKey_QNAME, GetProducedSublotInfoItemsByOrderStepOutputKey.class, null, value);
    }

    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "getProducedSublotInfoItemsByOrderStepOutputKeyResponse")
    public JAXBElement<GetProducedSublotInfoItemsByOrderStepOutputKeyResponse> createGetProducedSublotInfoItemsByOrderStepOutputKeyResponse(GetProducedSublotInfoItemsByOrderStepOutputKeyResponse value) {
        return new JAXBElement<GetProducedSublotInfoItemsByOrderStepOutputKeyResponse>(_GetProducedSublotInfoItemsByOrderStepOutputKeyResponse_QNAME, GetProducedSublotInfoItemsByOrderStepOutputKeyResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "getRelatedOrderStepsForOrderStepInput")
    public JAXBElement<GetRelatedOrderStepsForOrderStepInput> createGetRelatedOrderStepsForOrderStepInput(GetRelatedOrderStepsForOrderStepInput value) {
        return new JAXBElement<GetRelatedOrderStepsForOrderStepInput>(_GetRelatedOrderStepsForOrderStepInput_QNAME, GetRelatedOrderStepsForOrderStepInput.class, null, value);
    }

    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "getRelatedOrderStepsForOrderStepInputResponse")
    public JAXBElement<GetRelatedOrderStepsForOrderStepInputResponse> createGetRelatedOrderStepsForOrderStepInputResponse(GetRelatedOrderStepsForOrderStepInputResponse value) {
        return new JAXBElement<GetRelatedOrderStepsForOrderStepInputResponse>(_GetRelatedOrderStepsForOrderStepInputResponse_QNAME, GetRelatedOrderStepsForOrderStepInputResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "getRelatedOrderStepsForOrderStepOutput")
    public JAXBElement<GetRelatedOrderStepsForOrderStepOutput> createGetRelatedOrderStepsForOrderStepOutput(GetRelatedOrderStepsForOrderStepOutput value) {
        return new JAXBElement<GetRelatedOrderStepsForOrderStepOutput>(_GetRelatedOrderStepsForOrderStepOutput_QNAME, GetRelatedOrderStepsForOrderStepOutput.class, null, value);
    }

    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "getRelatedOrderStepsForOrderStepOutputResponse")
    public JAXBElement<GetRelatedOrderStepsForOrderStepOutputResponse> createGetRelatedOrderStepsForOrderStepOutputResponse(GetRelatedOrderStepsForOrderStepOutputResponse value) {
        return new JAXBElement<GetRelatedOrderStepsForOrderStepOutputResponse>(_GetRelatedOrderStepsForOrderStepOutputResponse_QNAME, GetRelatedOrderStepsForOrderStepOutputResponse.class, null, value);
    }

    /**
     * hasProductionOccurred is wrapped like every other request. Whatever answer its response
     * carries is defined by the HasProductionOccurredResponse class, not by this factory.
     */
    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "hasProductionOccurred")
    public JAXBElement<HasProductionOccurred> createHasProductionOccurred(HasProductionOccurred value) {
        return new JAXBElement<HasProductionOccurred>(_HasProductionOccurred_QNAME, HasProductionOccurred.class, null, value);
    }

    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "hasProductionOccurredResponse")
    public JAXBElement<HasProductionOccurredResponse> createHasProductionOccurredResponse(HasProductionOccurredResponse value) {
        return new JAXBElement<HasProductionOccurredResponse>(_HasProductionOccurredResponse_QNAME, HasProductionOccurredResponse.class, null, value);
    }

    /**
     * createProduce(Produce) wraps an existing Produce under the element produce; the no-argument
     * createProduce above is the way to get one to wrap.
     */
    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "produce")
    public JAXBElement<Produce> createProduce(Produce value) {
        return new JAXBElement<Produce>(_Produce_QNAME, Produce.class, null, value);
    }

    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "produceCoproductSublotsForOrderStepOutput")
    public JAXBElement<ProduceCoproductSublotsForOrderStepOutput> createProduceCoproductSublotsForOrderStepOutput(ProduceCoproductSublotsForOrderStepOutput value) {
        return new JAXBElement<ProduceCoproductSublotsForOrderStepOutput>(_ProduceCoproductSublotsForOrderStepOutput_QNAME, ProduceCoproductSublotsForOrderStepOutput.class, null, value);
    }

    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "produceCoproductSublotsForOrderStepOutputResponse")
    public JAXBElement<ProduceCoproductSublotsForOrderStepOutputResponse> createProduceCoproductSublotsForOrderStepOutputResponse(ProduceCoproductSublotsForOrderStepOutputResponse value) {
        return new JAXBElement<ProduceCoproductSublotsForOrderStepOutputResponse>(_ProduceCoproductSublotsForOrderStepOutputResponse_QNAME, ProduceCoproductSublotsForOrderStepOutputResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "produceResponse")
    public JAXBElement<ProduceResponse> createProduceResponse(ProduceResponse value) {
        return new JAXBElement<ProduceResponse>(_ProduceResponse_QNAME, ProduceResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "produceSublot")
    public JAXBElement<ProduceSublot> createProduceSublot(ProduceSublot value) {
        return new JAXBElement<ProduceSublot>(_ProduceSublot_QNAME, ProduceSublot.class, null, value);
    }

    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "produceSublotResponse")
    public JAXBElement<ProduceSublotResponse> createProduceSublotResponse(ProduceSublotResponse value) {
        return new JAXBElement<ProduceSublotResponse>(_ProduceSublotResponse_QNAME, ProduceSublotResponse.class, null, value);
    }

    /**
     * produceSublotVersion2 wraps only ProduceSublotVersion2 values. A ProduceSublot passed here
     * would not compile, because the parameter type is the other class.
     */
    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "produceSublotVersion2")
    public JAXBElement<ProduceSublotVersion2> createProduceSublotVersion2(ProduceSublotVersion2 value) {
        return new JAXBElement<ProduceSublotVersion2>(_ProduceSublotVersion2_QNAME, ProduceSublotVersion2.class, null, value);
    }

    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "produceSublotVersion2Response")
    public JAXBElement<ProduceSublotVersion2Response> createProduceSublotVersion2Response(ProduceSublotVersion2Response value) {
        return new JAXBElement<ProduceSublotVersion2Response>(_ProduceSublotVersion2Response_QNAME, ProduceSublotVersion2Response.class, null, value);
    }

    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "produceSublotsForOrderStepOutput")
    public JAXBElement<ProduceSublotsForOrderStepOutput> createProduceSublotsForOrderStepOutput(ProduceSublotsForOrderStepOutput value) {
        return new JAXBElement<ProduceSublotsForOrderStepOutput>(_ProduceSublotsForOrderStepOutput_QNAME, ProduceSublotsForOrderStepOutput.class, null, value);
    }

    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "produceSublotsForOrderStepOutputResponse")
    public JAXBElement<ProduceSublotsForOrderStepOutputResponse> createProduceSublotsForOrderStepOutputResponse(ProduceSublotsForOrderStepOutputResponse value) {
        return new JAXBElement<ProduceSublotsForOrderStepOutputResponse>(_ProduceSublotsForOrderStepOutputResponse_QNAME, ProduceSublotsForOrderStepOutputResponse.class, null, value);
    }

    /**
     * produceSublotsForProcessStep and produceSublotsForOrderStepOutput are separate elements with
     * separate classes, even though both produce sublots.
     */
    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "produceSublotsForProcessStep")
    public JAXBElement<ProduceSublotsForProcessStep> createProduceSublotsForProcessStep(ProduceSublotsForProcessStep value) {
        return new JAXBElement<ProduceSublotsForProcessStep>(_ProduceSublotsForProcessStep_QNAME, ProduceSublotsForProcessStep.class, null, value);
    }

    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "produceSublotsForProcessStepResponse")
    public JAXBElement<ProduceSublotsForProcessStepResponse> createProduceSublotsForProcessStepResponse(ProduceSublotsForProcessStepResponse value) {
        return new JAXBElement<ProduceSublotsForProcessStepResponse>(_ProduceSublotsForProcessStepResponse_QNAME, ProduceSublotsForProcessStepResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "removeControlRecipe")
    public JAXBElement<RemoveControlRecipe> createRemoveControlRecipe(RemoveControlRecipe value) {
        return new JAXBElement<RemoveControlRecipe>(_RemoveControlRecipe_QNAME, RemoveControlRecipe.class, null, value);
    }

    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "removeControlRecipeResponse")
    public JAXBElement<RemoveControlRecipeResponse> createRemoveControlRecipeResponse(RemoveControlRecipeResponse value) {
        return new JAXBElement<RemoveControlRecipeResponse>(_RemoveControlRecipeResponse_QNAME, RemoveControlRecipeResponse.class, null, value);
    }

    /**
     * removeOrderStep wraps a RemoveOrderStep value; its reply is read through the
     * removeOrderStepResponse declaration just below.
     */
    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "removeOrderStep")
    public JAXBElement<RemoveOrderStep> createRemoveOrderStep(RemoveOrderStep value) {
        return new JAXBElement<RemoveOrderStep>(_RemoveOrderStep_QNAME, RemoveOrderStep.class, null, value);
    }

    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "removeOrderStepResponse")
    public JAXBElement<RemoveOrderStepResponse> createRemoveOrderStepResponse(RemoveOrderStepResponse value) {
        return new JAXBElement<RemoveOrderStepResponse>(_RemoveOrderStepResponse_QNAME, RemoveOrderStepResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "removeProcessStepSequence")
    public JAXBElement<RemoveProcessStepSequence> createRemoveProcessStepSequence(RemoveProcessStepSequence value) {
        return new JAXBElement<RemoveProcessStepSequence>(_RemoveProcessStepSequence_QNAME, RemoveProcessStepSequence.class, null, value);
    }

    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "removeProcessStepSequenceResponse")
    public JAXBElement<RemoveProcessStepSequenceResponse> createRemoveProcessStepSequenceResponse(RemoveProcessStepSequenceResponse value) {
        return new JAXBElement<RemoveProcessStepSequenceResponse>(_RemoveProcessStepSequenceResponse_QNAME, RemoveProcessStepSequenceResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "replicate")
    public JAXBElement<Replicate> createReplicate(Replicate value) {
        return new JAXBElement<Replicate>(_Replicate_QNAME, Replicate.class, null, value);
    }

    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "replicateResponse")
    public JAXBElement<ReplicateResponse> createReplicateResponse(ReplicateResponse value) {
        return new JAXBElement<ReplicateResponse>(_ReplicateResponse_QNAME, ReplicateResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "saveControlRecipe")
    public JAXBElement<SaveControlRecipe> createSaveControlRecipe(SaveControlRecipe value) {
        return new JAXBElement<SaveControlRecipe>(_SaveControlRecipe_QNAME, SaveControlRecipe.class, null, value);
    }

    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "saveControlRecipeResponse")
    public JAXBElement<SaveControlRecipeResponse> createSaveControlRecipeResponse(SaveControlRecipeResponse value) {
        return new JAXBElement<SaveControlRecipeResponse>(_SaveControlRecipeResponse_QNAME, SaveControlRecipeResponse.class, null, value);
    }

    /**
     * saveOrderStep and saveControlRecipe are separate elements, so an order step and a control
     * recipe are saved through different request types.
     */
    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "saveOrderStep")
    public JAXBElement<SaveOrderStep> createSaveOrderStep(SaveOrderStep value) {
        return new JAXBElement<SaveOrderStep>(_SaveOrderStep_QNAME, SaveOrderStep.class, null, value);
    }

    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "saveOrderStepResponse")
    public JAXBElement<SaveOrderStepResponse> createSaveOrderStepResponse(SaveOrderStepResponse value) {
        return new JAXBElement<SaveOrderStepResponse>(_SaveOrderStepResponse_QNAME, SaveOrderStepResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "startConsume")
    public JAXBElement<StartConsume> createStartConsume(StartConsume value) {
        return new JAXBElement<StartConsume>(_StartConsume_QNAME, StartConsume.class, null, value);
    }

    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "startConsumeResponse")
    public JAXBElement<StartConsumeResponse> createStartConsumeResponse(StartConsumeResponse value) {
        return new JAXBElement<StartConsumeResponse>(_StartConsumeResponse_QNAME, StartConsumeResponse.class, null, value);
    }

    /**
     * startProduce pairs with startProduceResponse below; as with every pair here, the names
     * differ only by the Response suffix.
     */
    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "startProduce")
    public JAXBElement<StartProduce> createStartProduce(StartProduce value) {
        return new JAXBElement<StartProduce>(_StartProduce_QNAME, StartProduce.class, null, value);
    }

    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "startProduceResponse")
    public JAXBElement<StartProduceResponse> createStartProduceResponse(StartProduceResponse value) {
        return new JAXBElement<StartProduceResponse>(_StartProduceResponse_QNAME, StartProduceResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "undoConsumeSublot")
    public JAXBElement<UndoConsumeSublot> createUndoConsumeSublot(UndoConsumeSublot value) {
        return new JAXBElement<UndoConsumeSublot>(_UndoConsumeSublot_QNAME, UndoConsumeSublot.class, null, value);
    }

    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "undoConsumeSublotResponse")
    public JAXBElement<UndoConsumeSublotResponse> createUndoConsumeSublotResponse(UndoConsumeSublotResponse value) {
        return new JAXBElement<UndoConsumeSublotResponse>(_UndoConsumeSublotResponse_QNAME, UndoConsumeSublotResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "undoProducePallet")
    public JAXBElement<UndoProducePallet> createUndoProducePallet(UndoProducePallet value) {
        return new JAXBElement<UndoProducePallet>(_UndoProducePallet_QNAME, UndoProducePallet.class, null, value);
    }

    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "undoProducePalletResponse")
    public JAXBElement<UndoProducePalletResponse> createUndoProducePalletResponse(UndoProducePalletResponse value) {
        return new JAXBElement<UndoProducePalletResponse>(_UndoProducePalletResponse_QNAME, UndoProducePalletResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "undoProduceSublot")
    public JAXBElement<UndoProduceSublot> createUndoProduceSublot(UndoProduceSublot value) {
        return new JAXBElement<UndoProduceSublot>(_UndoProduceSublot_QNAME, UndoProduceSublot.class, null, value);
    }

    /**
     * This is the last operation declaration; after it comes only the element for the server
     * exception class.
     */
    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "undoProduceSublotResponse")
    public JAXBElement<UndoProduceSublotResponse> createUndoProduceSublotResponse(UndoProduceSublotResponse value) {
        return new JAXBElement<UndoProduceSublotResponse>(_UndoProduceSublotResponse_QNAME, UndoProduceSublotResponse.class, null, value);
    }

    /**
     * Marshalling the result writes the exception object's mapped properties under the capitalized
     * element name. Unmarshalling that element gives a JAXBElement whose value is an exception
     * instance; reading it throws nothing, and the caller decides what to do with it.
     */
    @XmlElementDecl(namespace = "processexecution.services.common.plantops.allevia.com", name = "AlleviaServerException")
    public JAXBElement<com.allevia.plantops.common.exceptions.AlleviaServerException> createAlleviaServerException(com.allevia.plantops.common.exceptions.AlleviaServerException value) {
        // The declared type passed here is the exception class itself. This declaration maps the
        // AlleviaServerException element to it, and no other declaration in this file does.
        return new JAXBElement<com.allevia.plantops.common.exceptions.AlleviaServerException>(_AlleviaServerException_QNAME, com.allevia.plantops.common.exceptions.AlleviaServerException.class, null, value);
    }

}
