/*
 * Wraps an inventory batch operation data object and resolves its stored keys into live client
 * objects through the server's managers. Plain getters read the wrapped data directly, quantities
 * become MeasuredValue, and times go through toTime. The sublot, batch, consumption and production
 * lookups catch any failure, log it under the method name and return null, while getNamedPath and
 * getSourcePart let AlleviaException reach the caller. The server and the cached process step are
 * transient: deserialization reattaches the default server, and the step is fetched again on first
 * use.
 */
package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.dataobjects.DInventoryBatchOperation;
import com.allevia.plantops.common.dataobjects.DOrderStep;
import com.allevia.plantops.common.dataobjects.DProducedSublotInfo;
import com.allevia.plantops.common.utility.DataTypeMapper;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Vector;

public class InventoryBatchOperation extends AbstractClient implements IBoundBase, Serializable {
    /**
     * Wrapped data object holding every key, type code and raw value. It is the only state written
     * by default serialization.
     */
    private DInventoryBatchOperation dOperation = null;
    /**
     * Lazily filled cache for getProcessStep. It stays null while the order step key is zero or
     * less, or after a failed load.
     */
    private transient ProcessStep processStep = null;
    /**
     * Server whose managers resolve keys into objects. It is not serialized, so readObject must
     * reset it.
     */
    private transient ServerImpl server = null;

    public InventoryBatchOperation(DInventoryBatchOperation dOperation, Server server) {
        super(dOperation, server);

        this.dOperation = dOperation;

        // A Server that is not a ServerImpl fails here with ClassCastException, so every later
        // lookup can assume the manager accessors exist.
        this.server = (ServerImpl) server;
    }

    public boolean equals(Object obj) {
        // Equality depends only on the wrapped key, so two wrappers around different data objects
        // with the same key compare equal; null or any other class gives false.
        if ((obj instanceof InventoryBatchOperation) && (((InventoryBatchOperation) obj).dOperation.getKey() == dOperation.getKey())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Each quantity getter converts the raw value with this server; any conversion error is logged
     * and the caller gets null instead of an exception.
     */
    public MeasuredValue getActualSourceQuantity() {
        try {
            return ManagerSupport.createMeasuredValue(dOperation.getActualSourceQuantity(), server);
        } catch (Exception e) {
            EventLog.logException(e, this, "getActualSourceQuantity()");
            return null;
        }
    }

    public MeasuredValue getActualTargetQuantity() {
        try {
            return ManagerSupport.createMeasuredValue(dOperation.getActualTargetQuantity(), server);
        } catch (Exception e) {
            EventLog.logException(e, this, "getActualTargetQuantity()");
            return null;
        }
    }

    public synchronized MeasuredValue getActualTransformQuantity() {
        try {
            return ManagerSupport.createMeasuredValue(dOperation.getActualTransformQuantity(), server);
        } catch (Exception e) {
            EventLog.logException(e, this, "getActualTransformQuantity()");
            return null;
        }
    }

    public String getClassType() {
        return "InventoryBatchOperation";
    }

    public synchronized Time getCompleteTime() {
        return toTime(dOperation.getCompleteTime());
    }

    public ProcessStepConsumedSublotInfo getConsumption() {
        try {
            ProcessStepConsumedSublotInfo info = null;
            // If no process step can be loaded this dereferences null, and the catch below turns
            // that into a logged null result.
            Vector v = getProcessStep().getConsumption();

            for (int i = 0; i < v.size(); i++) {
                info = (ProcessStepConsumedSublotInfo) v.get(i);

                // The consumption entry belongs to this operation when its key equals the stored
                // order step input key; the first match wins.
                if (info.getKey() == dOperation.getOrderStepInputKey()) {
                    return info;
                }
            }

            return null;
        } catch (Exception e) {
            EventLog.logException(e, this, "getConsumption()");
            return null;
        }
    }

    private ISublotContainer getContainer(long objectKey, short objectType) {
        ISublotContainer container = null;

        try {
            // A type code or key of zero or less means no container is recorded, so null is
            // returned without asking a manager.
            if (objectType <= 0 || objectKey <= 0)
                return null;

            // The object type chooses which manager is asked, and the result is cast to
            // ISublotContainer, so a mismatched type ends in the catch and a null return.
            container = (ISublotContainer) server.getObjectManager(objectType).getObject(objectKey);
        } catch (Exception e) {
            EventLog.logException(e, this, "getContainer()");
        }

        return container;
    }

    public synchronized String getContributorId() {
        return dOperation.getSourceContributorId();
    }

    public MeasuredValue getGoalQuantity() {
        try {
            return ManagerSupport.createMeasuredValue(dOperation.getGoalQuantity(), server);
        } catch (Exception e) {
            EventLog.logException(e, this, "getGoalQuantity()");
            return null;
        }
    }

    public synchronized MeasuredValue getGoalTransformQuantity() {
        try {
            return ManagerSupport.createMeasuredValue(dOperation.getGoalTransformQuantity(), server);
        } catch (Exception e) {
            EventLog.logException(e, this, "getGoalTransformQuantity()");
            return null;
        }
    }

    protected Object getInnerData() {
        return dOperation;
    }

    public long getKey() {
        return dOperation.getKey();
    }

    public String getName() {
        return null;
    }

    /**
     * A key of zero or less means there is no named path. Unlike most getters here, manager
     * failures propagate as AlleviaException instead of being logged.
     */
    public synchronized NamedPath getNamedPath() throws AlleviaException {
        if (dOperation.getNamedPathKey() > 0) {
            return (NamedPath) server.getNamedPathManager().getObject(dOperation.getNamedPathKey());
        }

        return null;
    }

    public synchronized short getOperationType() {
        return dOperation.getOperationType();
    }

    public ProcessStep getProcessStep() {
        try {
            // Loads only once: a non-null cache is returned as is, a key of zero or less skips the
            // lookup, and a failed lookup leaves the field null so the next call tries again.
            if (processStep == null && dOperation.getOrderStepKey() > 0) {

                processStep = (ProcessStep) server.getProcessStepManager().getObject(dOperation.getOrderStepKey());
            }
        } catch (Exception e) {
            EventLog.logException(e, this, "getOrderStepInput()");
        }

        return processStep;
    }

    public Sublot getProducedSublot() {
        Sublot sublot = null;

        try {
            sublot = getServerImpl().getSublotManager().getSublot(dOperation.getProducedSublotKey());
        } catch (Exception e) {
            EventLog.logException(e, this, "getProducedSublot()");
        }

        return sublot;
    }

    /**
     * Reads the produced sublot infos of the process step's control recipe and returns the one
     * made for this operation's order-step output. Returns null when nothing matches or any step fails.
     */
    public ProcessStepProducedSublotInfo getProduction() {
        try {
            ProcessStepProducedSublotInfo info = null;
            // Filters produced sublot infos by the control recipe key taken from the process
            // step's DOrderStep data, so a missing process step ends in the catch.
            Vector v = server.getOrderStepManager().getProcessStepProducedSublotInfos(new ProcessStepProducedSublotInfoFilter(server)
                    .forProcessStepControlRecipeKeyEqualTo(((DOrderStep) getProcessStep().getInnerData()).getControlRecipeKey()));

            for (int i = 0; i < v.size(); i++) {
                info = (ProcessStepProducedSublotInfo) v.get(i);

                // Several outputs can share a control recipe; the info is chosen by matching this
                // operation's order step output key.
                if (((DProducedSublotInfo) info.getInnerData()).getOrderStepOutputKey() == dOperation.getOrderStepOutputKey()) {
                    return info;
                }
            }

            return null;
        } catch (Exception e) {
            EventLog.logException(e, this, "getProduction()");
            return null;
        }
    }

    public Batch getSourceBatch() {
        Batch batch = null;

        try {
            // 105 is the object type code of a batch
            if (dOperation.getSourceBatchType() == IObjectTypes.BATCH) {
                // The source key only means a batch when the source type says so; for an inventory
                // batch type this getter returns null and getSourceInventoryBatch does the lookup.
                batch = getServerImpl().getBatchManager().getBatch(dOperation.getSourceBatchKey());
            }
        } catch (Exception e) {
            EventLog.logException(e, this, "getSourceBatch()");
        }

        return batch;
    }

    public short getSourceBatchType() {
        return dOperation.getSourceBatchType();
    }

    public String getSourceBatchTypeString() {
        // Maps the numeric source type code to its class name; getTargetBatchTypeString does the
        // same for the target side.
        return DataTypeMapper.getClassNameByType(dOperation.getSourceBatchType());
    }

    public InventoryBatch getSourceInventoryBatch() {
        InventoryBatch inventoryBatch = null;

        try {
            // 233 is the object type code of an inventory batch
            if (dOperation.getSourceBatchType() == IObjectTypes.INVENTORY_BATCH) {
                inventoryBatch = server.getInventoryBatchManager().getInventoryBatch(dOperation.getSourceBatchKey());
            }
        } catch (Exception e) {
            EventLog.logException(e, this, "getSourceInventoryBatch()");
        }

        return inventoryBatch;
    }

    public synchronized Part getSourcePart() throws AlleviaException {
        long partKey = dOperation.getSourcePartKey();

        // Like getNamedPath, a key of zero or less returns null and a manager failure propagates
        // to the caller.
        if (partKey > 0) {
            return (Part) server.getPartManager().getObject(partKey);
        }

        return null;
    }

    public Sublot getSourceSublot() {
        Sublot sublot = null;

        try {
            // Unlike getSourcePart, the key is passed to the sublot manager without a range check,
            // so handling of a zero key is left to that manager.
            sublot = server.getSublotManager().getSublot(dOperation.getSourceSublotKey());
        } catch (Exception e) {
            EventLog.logException(e, this, "getSourceSublot()");
        }

        return sublot;
    }

    public synchronized Time getStartTime() {
        return toTime(dOperation.getStartTime());
    }

    public String getStatus() {
        return dOperation.getStatus();
    }

    public Batch getTargetBatch() {
        Batch batch = null;

        try {
            // Mirrors getSourceBatch for the target side: only a batch type code leads to a batch
            // lookup, otherwise the result is null.
            if (dOperation.getTargetBatchType() == IObjectTypes.BATCH) {
                batch = getServerImpl().getBatchManager().getBatch(dOperation.getTargetBatchKey());
            }
        } catch (Exception e) {
            EventLog.logException(e, this, "getTargetBatch()");
        }

        return batch;
    }

    public short getTargetBatchType() {
        return dOperation.getTargetBatchType();
    }

    public synchronized String getTargetBatchTypeString() {
        return DataTypeMapper.getClassNameByType(dOperation.getTargetBatchType());
    }

    public InventoryBatch getTargetInventoryBatch() {
        InventoryBatch inventoryBatch = null;

        try {
            // Returns an inventory batch only when the target type code is the inventory batch
            // code; both target getters use the same target key.
            if (dOperation.getTargetBatchType() == IObjectTypes.INVENTORY_BATCH) {
                inventoryBatch = getServerImpl().getInventoryBatchManager().getInventoryBatch(dOperation.getTargetBatchKey());
            }
        } catch (Exception e) {
            EventLog.logException(e, this, "getTargetInventoryBatch()");
        }

        return inventoryBatch;
    }

    public synchronized Sublot getTargetSublot() {
        Sublot sublot = null;

        try {
            // Unlike the other sublot getters this one is synchronized, but failures are still
            // logged and turn into null.
            sublot = server.getSublotManager().getSublot(dOperation.getTargetSublotKey());
        } catch (Exception e) {
            EventLog.logException(e, this, "getTargetSublot()");
        }

        return sublot;
    }

    public Sublot getWithdrawalSublot() {
        Sublot sublot = null;

        try {
            sublot = getServerImpl().getSublotManager().getSublot(dOperation.getWithdrawalSublotKey());
        } catch (Exception e) {
            EventLog.logException(e, this, "getWithdrawalSublot()");
        }

        return sublot;
    }

    public boolean isAudit() {
        return false;
    }

    public boolean isHistorical() {
        return false;
    }

    private void readObject(java.io.ObjectInputStream pIn) throws ClassNotFoundException, IOException {
        // Restores the wrapped data first; processStep comes back null and is reloaded on demand.
        pIn.defaultReadObject();

        // The server is transient, so a deserialized instance is bound to the process's default
        // server rather than the one it was created with.
        server = ServerImpl.getDefaultServer();
    }

    private void writeObject(java.io.ObjectOutputStream pOut) throws IOException {
        // Only the non-transient data object is written; the server and cached step are rebuilt
        // after reading.
        pOut.defaultWriteObject();
    }

}
