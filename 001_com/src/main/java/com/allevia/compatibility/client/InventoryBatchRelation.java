package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.ISublotRelationFilterAttributes;
import com.allevia.plantops.common.dataobjects.DInventoryBatchItemInfo;
import com.allevia.plantops.common.dataobjects.DInventoryBatchOperation;
import com.allevia.plantops.common.dataobjects.DInventoryBatchRelation;
import com.allevia.plantops.common.dataobjects.DMeasuredValue;
import com.allevia.plantops.common.utility.DataTypeMapper;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Vector;

/**
 * Client-side read wrapper around a DInventoryBatchRelation. Each source or target accessor
 * returns null when the wrapped data, the operation or the item info is missing, and logs lookup
 * failures instead of throwing them.
 */
public class InventoryBatchRelation extends AbstractClient implements IBoundBase, Serializable {

    private static final long serialVersionUID = -1269970401475964955L;
    private DInventoryBatchRelation dinventoryBatchRelation;
    /**
     * Transient, so it is never serialized. It is rebuilt on each call to getSourceContainer or
     * getTargetContainer and holds whichever container was resolved last.
     */
    private transient SublotContainerSupport sublotContainerSupport;

    class SublotContainerSupport extends ReferenceObjectSupport {

        private static final long serialVersionUID = 1037380129338303908L;

        protected SublotContainerSupport(short objectType, AbstractClient client, long sublotContainerKey) {
            super(InventoryBatchRelation.this.getServerImpl().getObjectManager(objectType).getType(), client, sublotContainerKey);
        }
    }

    public InventoryBatchRelation(DInventoryBatchRelation obj, Server server) {
        super(obj, server);
        dinventoryBatchRelation = obj;
    }

    /**
     * Restores the non-transient fields by default serialization. The container support object is
     * not restored; the next container lookup creates it again.
     */
    private void readObject(ObjectInputStream inputStream) throws ClassNotFoundException, IOException {
        inputStream.defaultReadObject();
        // The return value is ignored. The call runs only for whatever effect obtaining the
        // default server has at load time.
        ServerImpl.getDefaultServer();
    }

    private void writeObject(ObjectOutputStream outputStream) throws java.io.IOException {
        outputStream.defaultWriteObject();
    }

    public boolean equals(Object other) {
        // Two relations are equal when their wrapped data objects have the same key. This
        // dereferences the wrapped data of both sides, so it must not be null on either.
        if (other instanceof InventoryBatchRelation
                && ((InventoryBatchRelation) other).dinventoryBatchRelation.getKey() == dinventoryBatchRelation.getKey())
            return true;
        return false;
    }

    /**
     * Returns the status string of the operation, not a class or type name. It is null when there
     * is no wrapped data or no operation.
     */
    public String getDisplayType() {
        String operationStatus = null;
        if (dinventoryBatchRelation != null) {
            DInventoryBatchOperation op = dinventoryBatchRelation.getInventoryBatchOperation();
            if (op != null)
                operationStatus = op.getStatus();
        }
        return operationStatus;
    }

    /**
     * Get the source Part associated with the transacted inventory.
     * 
     * @return Part instance or <b>null</b> if there is not source part.
     */
    public Part getSourcePart() {
        Part part = null;
        long partKey = 0;
        if (dinventoryBatchRelation != null) {
            DInventoryBatchItemInfo sourceItem = dinventoryBatchRelation.getSourceInventoryBatchItemInfo();
            if (sourceItem != null) {
                partKey = sourceItem.getPartKey();
            }
        }
        // A part key of 0 or less means no part is set, so no server lookup is made.
        if (partKey > 0) {
            try {
                part = getServerImpl().getPartManager().getPart(partKey);
            } catch (AlleviaException ex) {
                EventLog.logException(ex, this, "getPart()");
            }
        }
        return part;
    }

    /**
     * Get the process step associated with the transacted operation.
     * 
     * @return ProcessStep instance associated with the operation
     */
    public ProcessStep getProcessStep() {
        ProcessStep processStep = null;
        long psKey = 0;
        if (dinventoryBatchRelation != null) {
            DInventoryBatchOperation op = dinventoryBatchRelation.getInventoryBatchOperation();
            if (op != null) {
                psKey = op.getOrderStepKey();
            }
        }
        // A step key of 0 or less means no step is set. The step is fetched through the generic
        // getObject and cast to ProcessStep.
        if (psKey > 0) {
            try {
                processStep = (ProcessStep) getServerImpl().getProcessStepManager().getObject(psKey);
            } catch (AlleviaException ex) {
                EventLog.logException(ex, this, "getProcessStep()");
            }
        }
        return processStep;
    }

    /**
     * Get the target goal quantity for the associated operation
     * 
     * @return MeasuredValue instance for the goal quantity.
     */
    public MeasuredValue getTargetGoalQuantity() {
        // Target and source goal quantities share one operation goal, so this gives the same value
        // as getSourceGoalQuantity.
        return getGoalQuantity();
    }

    /**
     * Get the target actual quantity for the associated operation
     * 
     * @return MeasuredValue instance for the actual quantity.
     */
    public MeasuredValue getTargetActualQuantity() {
        MeasuredValue mv = null;
        DMeasuredValue dmv = null;
        if (dinventoryBatchRelation != null) {
            DInventoryBatchOperation op = dinventoryBatchRelation.getInventoryBatchOperation();
            if (op != null) {
                dmv = op.getActualTargetQuantity();
            }
        }
        // A failure while building the MeasuredValue is logged and gives null, so null can mean
        // either no quantity or a failed conversion.
        if (dmv != null) {
            try {
                mv = new MeasuredValue(dmv, getServerImpl());
            } catch (Exception ex) {
                EventLog.logException(ex, this, "getTargetGoalQuantity()");
            }
        }
        return mv;
    }

    /**
     * Get the source goal quantity for the associated operation
     * 
     * @return MeasuredValue instance for the goal quantity.
     */
    public MeasuredValue getSourceGoalQuantity() {
        // Same value as getTargetGoalQuantity. Both delegate to getGoalQuantity.
        return getGoalQuantity();
    }

    /**
     * Get the source actual quantity for the associated operation
     * 
     * @return MeasuredValue instance for the actual quantity.
     */
    public MeasuredValue getSourceActualQuantity() {
        MeasuredValue mv = null;
        DMeasuredValue dmv = null;
        if (dinventoryBatchRelation != null) {
            DInventoryBatchOperation op = dinventoryBatchRelation.getInventoryBatchOperation();
            if (op != null) {
                dmv = op.getActualSourceQuantity();
            }
        }
        if (dmv != null) {
            try {
                mv = new MeasuredValue(dmv, getServerImpl());
            } catch (Exception ex) {
                EventLog.logException(ex, this, "getTargetGoalQuantity()");
            }
        }
        return mv;
    }

    /**
     * Return the type of the relationship from one lot to another lot
     * 
     * @return relation type code
     */
    public short getType() {
        // Unlike most accessors here, this one does not check the wrapped data for null.
        return dinventoryBatchRelation.getType();
    }

    /**
     * Get the source container name associated with the transacted inventory.
     * 
     * @return String value that is the name of the sources container else <b>null</b> if a source container was not set.
     */
    public String getSourceContainerName() {
        String sourceContainerName = null;
        if (dinventoryBatchRelation != null) {
            DInventoryBatchItemInfo sourceItem = dinventoryBatchRelation.getSourceInventoryBatchItemInfo();
            if (sourceItem != null) {
                sourceContainerName = sourceItem.getContainerName();
            }
        }
        return sourceContainerName;
    }

    /**
     * Get the source container type associated with the transaction's source container
     * 
     * @return String value that is the type of the source container else <b>null</b> if a source container was not set.
     */
    public String getSourceContainerType() {
        String sourceContainerType = null;
        if (dinventoryBatchRelation != null) {
            DInventoryBatchItemInfo sourceItem = dinventoryBatchRelation.getSourceInventoryBatchItemInfo();
            if (sourceItem != null) {
                sourceContainerType = sourceItem.getContainerType();
            }
        }
        return sourceContainerType;
    }

    /**
     * Get the source container associated with the transaction
     * 
     * @return ISublotContainer else <b>null</b> if a source container was not set.
     */
    public ISublotContainer getSourceContainer() {
        ISublotContainer returnContainer = null;
        if (dinventoryBatchRelation != null) {
            DInventoryBatchItemInfo sourceItem = dinventoryBatchRelation.getSourceInventoryBatchItemInfo();
            if (sourceItem != null) {
                String stype = sourceItem.getContainerType();
                // Without a container type name, the object type cannot be mapped, so null is
                // returned even if a container key is present.
                if (stype != null) {
                    // The type name is mapped to an object type code, and the matching manager's
                    // type resolves the container from its key.
                    short ctype = DataTypeMapper.getObjectTypeByClassName(stype);
                    // Replaces any support object left by an earlier source or target lookup.
                    sublotContainerSupport = new SublotContainerSupport(ctype, this, sourceItem.getContainerKey());
                    returnContainer = (ISublotContainer) sublotContainerSupport.getObject();
                }
            }
        }
        return returnContainer;
    }

    /**
     * Get the source batch name associated with the transacted inventory.
     * 
     * @return String value that is the name of the sources batch else <b>null</b> if a source batch was not set.
     */
    public String getSourceBatchName() {
        String sourceBatchName = null;
        if (dinventoryBatchRelation != null) {
            DInventoryBatchItemInfo sourceItem = dinventoryBatchRelation.getSourceInventoryBatchItemInfo();
            // Only batch type code 105 yields a batch name here. Items of type 233 are served by
            // getSourceInventoryBatchName, so for one item at most one of the two methods returns
            // a name.
            if (sourceItem != null && (sourceItem.getBatchType() == IObjectTypes.BATCH)) {
                sourceBatchName = sourceItem.getBatchName();
            }
        }
        return sourceBatchName;
    }

    /**
     * Get the source inventory batch name associated with the transacted inventory.
     * 
     * @return String value that is the name of the sources inventory batch else <b>null</b> if a source inventory batch was not set.
     */
    public String getSourceInventoryBatchName() {
        String sourceBatchName = null;
        if (dinventoryBatchRelation != null) {
            DInventoryBatchItemInfo sourceItem = dinventoryBatchRelation.getSourceInventoryBatchItemInfo();
            if (sourceItem != null) {
                // Batch type code 233 selects the inventory batch name. Type 105 items go to
                // getSourceBatchName instead.
                if (sourceItem.getBatchType() == IObjectTypes.INVENTORY_BATCH) {
                    sourceBatchName = sourceItem.getBatchName();
                }

            }
        }
        return sourceBatchName;
    }

    /**
     * Get the type of the source batch
     * 
     * @return String value that is the source batch type.
     */
    public String getSourceBatchType() {
        String sourceBatchType = null;
        short sbt = 0;
        if (dinventoryBatchRelation != null) {
            DInventoryBatchItemInfo sourceItem = dinventoryBatchRelation.getSourceInventoryBatchItemInfo();
            if (sourceItem != null) {
                sbt = sourceItem.getBatchType();
            }
        }
        // A batch type of 0 or less is treated as unset and gives null rather than a class name.
        if (sbt > 0) {
            sourceBatchType = DataTypeMapper.getClassNameByType(sbt);
        }
        return sourceBatchType;
    }

    /**
     * Get the source batch associated with the transacted inventory.
     * 
     * @return Batch instance or <b>null</b> if a source batch was not set.
     */
    public Batch getSourceBatch() {
        Batch sourceBatch = null;
        // Uses the type 105 name only, so a source item of type 233 never resolves to a Batch
        // here.
        String name = getSourceBatchName();
        try {
            if (name != null) {
                sourceBatch = getServerImpl().getBatchManager().getBatch(name);
            }
        } catch (AlleviaException e) {
            EventLog.logException(e, this, "getSourceBatch()");
        }
        return sourceBatch;
    }

    /**
     * Get the source inventory batch associated with the transacted inventory.
     * 
     * @return InventoryBatch instance or <b>null</b> if a source inventory batch was not set.
     */
    public InventoryBatch getSourceInventoryBatch() {
        InventoryBatch someBatch = null;
        // Uses the type 233 name only, so a type 105 source never resolves here.
        String name = getSourceInventoryBatchName();
        try {
            if (name != null) {
                someBatch = getServerImpl().getInventoryBatchManager().getInventoryBatch(name);
            }
        } catch (AlleviaException e) {
            EventLog.logException(e, this, "getSourceInventoryBatch()");
        }
        return someBatch;
    }

    /**
     * Get the source sublot name associated with the transacted inventory.
     * 
     * @return String value that is the name of the sources sublot else <b>null</b> if a source sublot was not set.
     */
    public String getSourceSublotName() {
        String sublotName = null;
        if (dinventoryBatchRelation != null) {
            DInventoryBatchItemInfo sourceItem = dinventoryBatchRelation.getSourceInventoryBatchItemInfo();
            if (sourceItem != null) {
                // only these relation types carry a source sublot
                switch (dinventoryBatchRelation.getType()) {
                // Other relation types return null even when the source item holds a sublot name.
                case 1:
                case 8:
                    sublotName = sourceItem.getSublotName();
                    break;

                }
            }
        }
        return sublotName;
    }

    public Sublot getSourceSublot() {
        Sublot sourceSublot = null;
        // Both names must be present. A sublot is located by its batch name together with its
        // sublot name, so a source of type 233 never yields a sublot.
        String batchName = getSourceBatchName();
        String sublotName = getSourceSublotName();
        try {
            if (batchName != null && sublotName != null) {
                // Lookup failures are logged and give null, the same result as when no source
                // sublot is set.
                sourceSublot = getServerImpl().getSublotManager().getSublotByName(batchName, sublotName);
            }
        } catch (AlleviaException e) {
            EventLog.logException(e, this, "getSourceSublot()");
        }
        return sourceSublot;
    }

    /**
     * Get the goal transform quantity for the associated operation
     * 
     * @return MeasuredValue instance for the goal transform quantity.
     */
    public MeasuredValue getGoalTransformQuantity() {
        MeasuredValue mv = null;
        DMeasuredValue dmv = null;
        if (dinventoryBatchRelation != null) {
            DInventoryBatchOperation op = dinventoryBatchRelation.getInventoryBatchOperation();
            if (op != null) {
                dmv = op.getGoalTransformQuantity();
            }
        }
        // The same null rule as the other quantities applies: no operation, no value, or a failed
        // conversion each give null.
        if (dmv != null) {
            try {
                mv = new MeasuredValue(dmv, getServerImpl());
            } catch (Exception ex) {
                EventLog.logException(ex, this, "getGoalTransformQuantity()");
            }
        }
        return mv;
    }

    /**
     * Get the actual transform quantity for the associated operation
     * 
     * @return MeasuredValue instance for the actual transform quantity.
     */
    public MeasuredValue getActualTransformQuantity() {
        MeasuredValue mv = null;
        DMeasuredValue dmv = null;
        if (dinventoryBatchRelation != null) {
            DInventoryBatchOperation op = dinventoryBatchRelation.getInventoryBatchOperation();
            if (op != null) {
                dmv = op.getActualTransformQuantity();
            }
        }
        if (dmv != null) {
            try {
                mv = new MeasuredValue(dmv, getServerImpl());
            } catch (Exception ex) {
                EventLog.logException(ex, this, "getActualTransformQuantity()");
            }
        }
        return mv;
    }

    /**
     * Get the target container name associated with the transaction's target container
     * 
     * @return String value that is the name of the target container else <b>null</b> if a target container was not set.
     */
    public String getTargetContainerName() {
        String targetContainerName = null;
        if (dinventoryBatchRelation != null) {
            DInventoryBatchItemInfo targetItem = dinventoryBatchRelation.getTargetInventoryBatchItemInfo();
            if (targetItem != null) {
                targetContainerName = targetItem.getContainerName();
            }
        }
        return targetContainerName;
    }

    /**
     * Get the target container type associated with the transaction's target container
     * 
     * @return String value that is the type of the target container else <b>null</b> if a type target container was not set.
     */
    public String getTargetContainerType() {
        String targetContainerType = null;
        if (dinventoryBatchRelation != null) {
            DInventoryBatchItemInfo targetItem = dinventoryBatchRelation.getTargetInventoryBatchItemInfo();
            if (targetItem != null) {
                targetContainerType = targetItem.getContainerType();
            }
        }
        return targetContainerType;
    }

    /**
     * Get the target container associated with the transaction
     * 
     * @return ISublotContainer else <b>null</b> if a target container was not set.
     */
    public ISublotContainer getTargetContainer() {
        ISublotContainer returnContainer = null;
        if (dinventoryBatchRelation != null) {
            DInventoryBatchItemInfo targetItem = dinventoryBatchRelation.getTargetInventoryBatchItemInfo();
            if (targetItem != null) {
                String stype = targetItem.getContainerType();
                if (stype != null) {
                    short ctype = DataTypeMapper.getObjectTypeByClassName(stype);
                    // Overwrites the support object made by an earlier call, including one made by
                    // getSourceContainer within getContainer.
                    sublotContainerSupport = new SublotContainerSupport(ctype, this, targetItem.getContainerKey());
                    returnContainer = (ISublotContainer) sublotContainerSupport.getObject();
                }
            }
        }
        return returnContainer;
    }

    /**
     * Get the target batch name associated with the transacted inventory.
     * 
     * @return String value that is the name of the target batch else <b>null</b> if a target batch was not set.
     */
    public String getTargetBatchName() {
        String targetBatchName = null;
        if (dinventoryBatchRelation != null) {
            DInventoryBatchItemInfo targetItem = dinventoryBatchRelation.getTargetInventoryBatchItemInfo();
            if (targetItem != null) {
                // Target side of the 105 and 233 split, matching getSourceBatchName.
                if (targetItem.getBatchType() == IObjectTypes.BATCH) {
                    targetBatchName = targetItem.getBatchName();
                }
            }
        }
        return targetBatchName;
    }

    /**
     * Get the target InventoryBatch name associated with the transacted inventory.
     * 
     * @return String value that is the name of the target batch else <b>null</b> if a target batch was not set.
     */
    public String getTargetInventoryBatchName() {
        String targetBatchName = null;
        if (dinventoryBatchRelation != null) {
            DInventoryBatchItemInfo targetItem = dinventoryBatchRelation.getTargetInventoryBatchItemInfo();
            if (targetItem != null) {
                // Only batch type code 233 gives an inventory batch name on the target side.
                if (targetItem.getBatchType() == IObjectTypes.INVENTORY_BATCH) {
                    targetBatchName = targetItem.getBatchName();
                }
            }
        }
        return targetBatchName;
    }

    /**
     * Get the type of the target batch
     * 
     * @return String value that is the type of target batch else <b>null</b> if a target batch was not set.
     */
    public String getTargetBatchType() {
        String targetBatchType = null;
        short tbt = 0;
        if (dinventoryBatchRelation != null) {
            DInventoryBatchItemInfo targetItem = dinventoryBatchRelation.getTargetInventoryBatchItemInfo();
            if (targetItem != null) {
                tbt = targetItem.getBatchType();
            }
        }
        // A target batch type of 0 or less gives null.
        if (tbt > 0) {
            targetBatchType = DataTypeMapper.getClassNameByType(tbt);
        }
        return targetBatchType;
    }

    /**
     * Get the target batch associated with the transaction.
     * 
     * @return Batch instance else <b>null</b> if a target batch was not set.
     */
    public Batch getTargetBatch() {
        Batch targetBatch = null;
        String name = getTargetBatchName();
        try {
            if (name != null) {
                targetBatch = getServerImpl().getBatchManager().getBatch(name);
            }
        } catch (AlleviaException e) {
            EventLog.logException(e, this, "getTargetBatch()");
        }
        return targetBatch;
    }

    /**
     * Get the target inventory batch associated with the transaction.
     * 
     * @return InventoryBatch instance else <b>null</b> if a target inventory batch was not set.
     */
    public InventoryBatch getTargetInventoryBatch() {
        InventoryBatch targetBatch = null;
        String name = getTargetInventoryBatchName();
        try {
            if (name != null) {
                targetBatch = getServerImpl().getInventoryBatchManager().getInventoryBatch(name);
            }
        } catch (AlleviaException e) {
            EventLog.logException(e, this, "getSourceInventoryBatch()");
        }
        return targetBatch;
    }

    /**
     * Get the target sublot name associated with the transaction
     * 
     * @return String value that is the name of the target sublot else <b>null</b> if a target sublot was not set.
     */
    public String getTargetSublotName() {
        String sublotName = null;
        // This dereferences the wrapped data without a null check, unlike the source-side method.
        DInventoryBatchItemInfo targetItem = dinventoryBatchRelation.getTargetInventoryBatchItemInfo();
        // only these relation types carry a target sublot
        switch (dinventoryBatchRelation.getType()) {
        // The target sublot name is read only for relation types 6, 7 and 9. The source side uses
        // types 1 and 8, so for one relation at most one side gives a name.
        case 6:
        case 7:
        case 9:
            if (targetItem != null) {
                sublotName = targetItem.getSublotName();
            }
            break;

        }
        return sublotName;
    }

    /**
     * Get the target sublot associated with the transaction
     * 
     * @return Sublot instance else <b>null</b> if a target sublot was not set.
     */
    public Sublot getTargetSublot() {
        Sublot targetSublot = null;
        // Needs both the type 105 batch name and a target sublot name. If either is missing, no
        // server lookup is made.
        String batchName = getTargetBatchName();
        String sublotName = getTargetSublotName();
        try {
            if (batchName != null && sublotName != null) {
                targetSublot = getServerImpl().getSublotManager().getSublotByName(batchName, sublotName);
            }
        } catch (AlleviaException e) {
            EventLog.logException(e, this, "getTargetSublot()");
        }
        return targetSublot;
    }

    /**
     * Get the target Part associated with the transacted inventory.
     * 
     * @return Part instance or <b>null</b> if there is not target part.
     */
    public Part getTargetPart() {
        Part part = null;
        long partKey = 0;
        if (dinventoryBatchRelation != null) {
            DInventoryBatchItemInfo targetItem = dinventoryBatchRelation.getTargetInventoryBatchItemInfo();
            if (targetItem != null) {
                partKey = targetItem.getPartKey();
            }
        }
        // A part key of 0 or less means no target part is set.
        if (partKey > 0) {
            try {
                part = getServerImpl().getPartManager().getPart(partKey);
            } catch (AlleviaException ex) {
                EventLog.logException(ex, this, "getPart()");
            }
        }
        return part;
    }

    /**
     * Get the container name associated with the transaction
     * 
     * @return String value that is the name of the source or target container else <b>null</b> if both were not set.
     */
    public String getContainerName() {
        String sourceCont = getSourceContainerName();
        String targetCont = getTargetContainerName();
        // The source is preferred. The target is used only when the source name is null, never
        // merged with it.
        return (sourceCont != null ? sourceCont : targetCont);
    }

    /**
     * Get the container type associated with the transaction
     * 
     * @return String value that is the type of the source or target container else <b>null</b> if both were not set.
     */
    public String getContainerType() {
        String sourceCont = getSourceContainerType();
        String targetCont = getTargetContainerType();
        return (sourceCont != null ? sourceCont : targetCont);
    }

    /**
     * Get the container associated with the transaction
     * 
     * @return ISublotContainer instance else <b>null</b> if both were not set.
     */
    public ISublotContainer getContainer() {
        // Both lookups always run, even when the source already gives a container, so both may hit
        // the server.
        ISublotContainer sourceCont = getSourceContainer();
        ISublotContainer targetCont = getTargetContainer();
        return (sourceCont != null ? sourceCont : targetCont);
    }

    /**
     * Get the goal quantity for the associated operation
     * 
     * @return MeasuredValue instance corresponding to the operation level.
     */
    public MeasuredValue getGoalQuantity() {
        MeasuredValue mv = null;
        DMeasuredValue dmv = null;
        if (dinventoryBatchRelation != null) {
            DInventoryBatchOperation op = dinventoryBatchRelation.getInventoryBatchOperation();
            if (op != null) {
                dmv = op.getGoalQuantity();
            }
        }
        // Null when the operation has no goal. Conversion failures are logged and also give null.
        if (dmv != null) {
            try {
                mv = new MeasuredValue(dmv, getServerImpl());
            } catch (Exception ex) {
                EventLog.logException(ex, this, "getGoalQuantity()");
            }
        }
        return mv;
    }

    /**
     * Get the batch name associated with the transaction
     * 
     * @return String value that is the name of the source or target batch else <b>null</b> if both were not set.
     */
    public String getBatchName() {
        String sourceBatchName = getSourceBatchName();
        String targetBatchName = getTargetBatchName();
        return (sourceBatchName != null ? sourceBatchName : targetBatchName);
    }

    /**
     * Get the batch type associated with the transaction
     * 
     * @return String value that is the type of source or target batch else <b>null</b> if both were not set.
     */
    public String getBatchType() {
        String sourceBatchType = getSourceBatchType();
        String targetBatchType = getTargetBatchType();
        return (sourceBatchType != null ? sourceBatchType : targetBatchType);
    }

    /**
     * Get the batch associated with the transaction
     * 
     * @return Batch instance else <b>null</b> if both were not set.
     */
    public Batch getBatch() {
        // Both batches are fetched before choosing, so the target lookup runs even when the source
        // is found.
        Batch sourceBatch = getSourceBatch();
        Batch targetBatch = getTargetBatch();
        return (sourceBatch != null ? sourceBatch : targetBatch);
    }

    /**
     * Get the batch associated with the transaction which could be the source or target
     * 
     * @return InventoryBatch instance else <b>null</b> if both were not set.
     */
    public InventoryBatch getInventoryBatch() {
        InventoryBatch sourceBatch = getSourceInventoryBatch();
        InventoryBatch targetBatch = getTargetInventoryBatch();
        return (sourceBatch != null ? sourceBatch : targetBatch);
    }

    /**
     * Get the batch name associated with the transaction
     * 
     * @return String value that is the name of the source or target batch else <b>null</b> if both were not set.
     */
    public String getInventoryBatchName() {
        String sourceBatchName = getSourceInventoryBatchName();
        String targetBatchName = getTargetInventoryBatchName();
        return (sourceBatchName != null ? sourceBatchName : targetBatchName);
    }

    /**
     * Get the sublot name associated with the transaction
     * 
     * @return String value that is the name of the source or target sublot else <b>null</b> if both were not set.
     */
    public String getSublotName() {
        String sourceSublotName = getSourceSublotName();
        String targetSublotName = getTargetSublotName();
        // The relation types that carry sublot names do not overlap between source and target, so
        // at most one side is non-null unless other types are added.
        return (sourceSublotName != null ? sourceSublotName : targetSublotName);
    }

    /**
     * Get the Sublot associated with the transaction
     * 
     * @return Sublot instance else <b>null</b> if both were not set.
     */
    public Sublot getSublot() {
        // Both sublot lookups run. The source wins when both are found.
        Sublot sourceSublot = getSourceSublot();
        Sublot targetSublot = getTargetSublot();
        return (sourceSublot != null ? sourceSublot : targetSublot);
    }

    public Part getPart() {
        // Resolves both parts from the server every call. The source part wins.
        Part part = getSourcePart();
        Part targetPart = getTargetPart();
        return (part != null ? part : targetPart);
    }

    public String getPartNumber() {
        String partNumber = null;
        // Each of these part accessors resolves the part from the server again, so reading several
        // fields repeats the lookups.
        Part part = getPart();
        if (part != null)
            partNumber = part.getPartNumber();
        return partNumber;
    }

    public String getPartName() {
        String name = null;
        Part part = getPart();
        if (part != null)
            name = part.getName();
        return name;
    }

    public String getPartRevision() {
        String partRevision = null;
        Part part = getPart();
        if (part != null)
            partRevision = part.getPartRevision();
        return partRevision;
    }

    public String getPartDescription() {
        String partDescription = null;
        Part part = getPart();
        if (part != null)
            partDescription = part.getDescription();
        return partDescription;
    }

    /**
     * Get the name associated with the inventory batch relation
     * 
     * @return always <b>null</b>; not supported.
     */
    public String getName() {
        // A relation has no name of its own. Callers must handle null.
        return null;
    }

    /**
     * Get the class type associated with the inventory batch relation
     * 
     * @return String value that is the class type.
     */
    public String getClassType() {
        // A fixed literal, not derived from the runtime class, so subclasses report the same
        // value.
        return "InventoryBatchRelation";
    }

    /**
     * Get whether the relation has audit entries.
     * 
     * @return boolean audit enabled
     */
    public boolean isAudit() {
        // Fixed false. Relations are not audited through this class.
        return false;
    }

    /**
     * Get whether the relation records historical data.
     * 
     * @return boolean historical enabled
     */
    public boolean isHistorical() {
        // Fixed false. Relations do not record history through this class.
        return false;
    }

    /**
     * Get the inner data.
     * 
     * @return DInventoryBatchRelation object
     */
    protected Object getInnerData() {
        return dinventoryBatchRelation;
    }

    /**
     * Get the date and time that the operation was started.
     * 
     * @return Time instance.
     */
    public Time getOperationStartTime() {
        // Assumes both the wrapped data and the operation exist. Either one missing throws a
        // NullPointerException.
        return this.toTime(dinventoryBatchRelation.getInventoryBatchOperation().getStartTime());
    }

    /**
     * Get the date and time that the operation was completed.
     * 
     * @return Time instance.
     */
    public Time getOperationCompleteTime() {
        // Same precondition as the start time: the operation must be present.
        return this.toTime(dinventoryBatchRelation.getInventoryBatchOperation().getCompleteTime());
    }

    public NamedPath getNamedPath() {
        long NamedPathKey = 0;
        if (dinventoryBatchRelation != null) {
            DInventoryBatchOperation op = dinventoryBatchRelation.getInventoryBatchOperation();
            if (op != null)
                NamedPathKey = op.getNamedPathKey();
        }

        NamedPath namedPath = null;

        try {
            // A key of 0 or less means no named path. Any exception during lookup, including a
            // failed cast, is logged and gives null.
            if (NamedPathKey > 0) {
                namedPath = (NamedPath) getServerImpl().getNamedPathManager().getObject(NamedPathKey);
            }
        } catch (Exception ex) {
            EventLog.logException(ex, this, "getNamedPath()");
        }
        return namedPath;
    }

    public String getNamedPathName() {
        // Returns null when no named path is set or its lookup failed.
        NamedPath namedPath = getNamedPath();
        if (null != namedPath) {
            return namedPath.getName();
        } else {
            return null;
        }
    }

    /**
     * Get the sublot relation which was created when the receive operation was done
     * 
     * @return SublotRelation
     */
    public SublotRelation getSublotRelationForCompletingReceive() {
        SublotRelation sublotRelation = null;
        // Only relation type 1 is looked up. Every other type returns null without querying the
        // server.
        if (getType() == 1) {
            // Assumes type 1 relations always carry an operation. There is no null check before
            // reading these keys.
            long sutlotKey = dinventoryBatchRelation.getInventoryBatchOperation().getSourceSublotKey();
            long batchKey = dinventoryBatchRelation.getInventoryBatchOperation().getTargetBatchKey();
            long operationKey = dinventoryBatchRelation.getInventoryBatchOperation().getKey();

            SublotRelationFilter filter = new SublotRelationFilter(getServer());
            // The sublot relation must match all three of these keys: the operation's source
            // sublot key, its target batch key and its own key. The first short argument picks the
            // search field and the second the comparison.
            filter.addSearchBy(ISublotRelationFilterAttributes.SOURCE_SUBLOT_KEY, (short) 1, sutlotKey);
            filter.addSearchBy(ISublotRelationFilterAttributes.TARGET_BATCH_KEY, (short) 1, batchKey);
            filter.addSearchBy(ISublotRelationFilterAttributes.INVENTORY_BATCH_OPERATION_KEY, (short) 1, operationKey);
            try {
                Vector sublotRelations = getServerImpl().getSublotManager().getSublotRelationsByFilter(filter);
                // A result is returned only when exactly one relation matches. Zero matches or
                // several matches both give null, so an ambiguous match is never resolved.
                if (sublotRelations.size() == 1)
                    sublotRelation = (SublotRelation) sublotRelations.elementAt(0);
            } catch (Exception ex) {
                EventLog.logException(ex, this, "getSublotRelationForCompletingReceive()");
            }
        }
        return sublotRelation;
    }
}
