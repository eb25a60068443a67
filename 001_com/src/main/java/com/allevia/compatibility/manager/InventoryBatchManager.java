/*
 * Each inventory transaction method wraps its server call in a BatchCall lambda and passes it to
 * execute, which supplies the batch handling proxy, the timestamp and the transaction info.
 * execute then takes the returned source batch, target batch and container into the loaded
 * objects, and saves the complete flag when the batch's data disagrees with the caller. toSublot
 * and toSublotRelation turn parts of the same return data into the value some methods give back.
 * Optional batches, parts and paths are sent as -1 through keyOf when absent. Simulated creation
 * and removal only touch the cache, while stored ones go through the batch handling service.
 */
package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.ISublotContainer;
import com.allevia.compatibility.client.InventoryBatch;
import com.allevia.compatibility.client.InventoryBatchFilter;
import com.allevia.compatibility.client.InventoryBatchOperation;
import com.allevia.compatibility.client.InventoryBatchOperationFilter;
import com.allevia.compatibility.client.InventoryBatchRelation;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.MeasuredValue;
import com.allevia.compatibility.client.NamedPath;
import com.allevia.compatibility.client.Part;
import com.allevia.compatibility.client.Response;
import com.allevia.compatibility.client.Sublot;
import com.allevia.compatibility.client.SublotRelation;
import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IInventoryBatchFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IInventoryBatchOperationFilterAttributes;
import com.allevia.plantops.common.dataobjects.DISublotContainer;
import com.allevia.plantops.common.dataobjects.DInventoryBatch;
import com.allevia.plantops.common.dataobjects.DInventoryBatchOperation;
import com.allevia.plantops.common.dataobjects.DInventoryBatchRelation;
import com.allevia.plantops.common.dataobjects.DInventoryBatchReturnData;
import com.allevia.plantops.common.dataobjects.DKeyed;
import com.allevia.plantops.common.dataobjects.DSublot;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaProxyException;
import com.allevia.plantops.common.services.BatchHandling;

import java.util.Calendar;
import java.util.List;
import java.util.Vector;

/**
 * Cache-backed manager for InventoryBatch objects and their inventory transactions (receive,
 * ship, withdraw, transfer, transform, quantity changes); the constructor binds it to the site's
 * inventory batch cache. A transaction sends keys to the batch handling service; the batches and
 * container the server returns replace the data of the loaded instances. Failures are thrown as
 * a AlleviaException of the batch.
 */
public class InventoryBatchManager extends ObjectManager {

    /**
     * The cache handed to ObjectManager is the site's inventory batch cache, so getObject and the
     * cache helpers used below work on it.
     */
    public InventoryBatchManager(ServerImpl svr) {
        super(svr, svr.getSiteCache().getInventoryBatchCache());
    }

    /**
     * One server call of an inventory transaction.
     */
    private interface BatchCall {
        /**
         * execute creates the timestamp and transaction info once and hands them in, so the
         * lambdas only supply the operation's own arguments.
         */
        DInventoryBatchReturnData call(BatchHandling proxy, DTimestamp timestamp, DTrxInfo trxInfo) throws Exception;
    }

    private BatchHandling getBatchHandling() throws AlleviaProxyException {
        // The proxy is fetched on each call instead of being kept in a field.
        return getServer().getProxyFactory().getBatchHandlingProxy();
    }

    /**
     * Runs an inventory transaction and takes the returned batches and container into the loaded
     * objects. The complete flag states whether the batch quantity is now accurate; when the
     * server's batch disagrees, the flag is saved with the batch.
     */
    private DInventoryBatchReturnData execute(String method, InventoryBatch batch, Time time, boolean isComplete, String comment,
        AccessPrivilege privilege, BatchCall call) throws AlleviaException {
        try {
            // A null result skips all refreshing, but the complete flag is still checked below.
            DInventoryBatchReturnData result = call.call(getBatchHandling(), toTimestamp(time), getCurrentTrxInfo(privilege));
            if (result != null) {
                // Source and target batches are refreshed only when they are loaded in the cache;
                // a null target is ignored.
                refreshInventoryBatch(result.getInventoryBatch());
                refreshInventoryBatch(result.getTargetInventoryBatch());
                refreshContainer(batch.getContainer(), result.getContainer());
            }
            // This is read after the refresh, so when batch is the loaded instance the flag
            // compared is the one the server returned.
            DInventoryBatch d = (DInventoryBatch) ManagerSupport.getData(batch);
            if (d.isComplete() != isComplete) {
                d.setComplete(isComplete);
                // Example: the server leaves the flag false and the caller passes true, so the
                // flag is set to true, the batch is saved again and the saved data replaces the
                // local data.
                ManagerSupport.setData(batch, getBatchHandling().saveInventoryBatch(d, toTimestamp(time), comment, (short) 2,
                    getCurrentTrxInfo(privilege)), true);
            }
            return result;
        } catch (Exception e) {
            EventLog.logException(e, this, method + "(" + batch.getName() + ")");
            // A failure in the refresh or in the flag save is reported the same way as a failed
            // transaction, under the given method name.
            throw toAlleviaException(e, batch);
        }
    }

    /**
     * The sublot the server returned, merged into the sublot cache.
     */
    private Sublot toSublot(DInventoryBatchReturnData result) {
        DSublot d = (result != null) ? result.getSublot() : null;
        // The single returned sublot goes through the sublot manager as a one-element array, and
        // the first element of its list is returned.
        return (d != null) ? (Sublot) getServer().getSublotManager().createSublots(new DSublot[] { d }).get(0) : null;
    }

    private SublotRelation toSublotRelation(DInventoryBatchReturnData result) {
        // A new SublotRelation is built on each call; null result data gives null.
        return ((result != null) && (result.getSublotRelation() != null)) ? new SublotRelation(result.getSublotRelation(), getServer())
            : null;
    }

    private static long keyOf(Keyed obj) {
        // -1 stands for an absent optional object in the server calls below.
        return (obj != null) ? obj.getKey() : -1;
    }

    /*---- ObjectManager ----------------------------------------------------------------*/

    protected Keyed createObject(Object data) {
        // Null data gives null; any other type than DInventoryBatch is rejected with its class
        // name.
        if (data instanceof DInventoryBatch)
            return ManagerSupport.createInventoryBatch((DInventoryBatch) data, getServer());

        if (data != null)
            throw new IllegalArgumentException(data.getClass().getName());

        return null;
    }

    protected void updateObject(Keyed oldInstance, Keyed newData) {
        if ((oldInstance instanceof InventoryBatch) && (newData instanceof InventoryBatch)) {
            ManagerSupport.setData(oldInstance, ManagerSupport.getData(newData));
        }
        // else...ignore
    }

    protected Keyed retrieveObjectFromDB(long key) throws AlleviaException {
        try {
            return createObject(getServer().getProxyFactory().getObjectRetrieval2Proxy().getInventoryBatchByKey(key, null));
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + key + ")");
            throw toAlleviaException(e);
        }
    }

    protected Keyed retrieveObjectFromDB(String name) throws AlleviaException {
        try {
            return createObject(getServer().getProxyFactory().getObjectRetrieval2Proxy().getInventoryBatchByName(name, null));
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + name + ")");
            throw toAlleviaException(e);
        }
    }

    protected Vector retrieveObjectsFromDB(List keys) throws AlleviaException {
        // A null or empty key list returns an empty Vector without a server call.
        if ((keys == null) || (keys.isEmpty()))
            return new Vector();

        Filter filter = new InventoryBatchFilter(getServer());
        // All keys go into one key criterion, so one filtered query fetches every batch.
        filter.addSearchBy(IInventoryBatchFilterAttributes.KEY, (short) 2, keys);
        return retrieveObjectsFromDB(filter);
    }

    /**
     * A filter for another type than 233 is rejected before the server call.
     */
    protected Vector retrieveObjectsFromDB(Filter filter) throws AlleviaException {
        try {
            // A null filter skips the type check; the IllegalArgumentException is caught below and
            // wrapped as AlleviaException.
            if ((filter != null) && (filter.getObjectType() != IObjectTypes.INVENTORY_BATCH))
                throw new IllegalArgumentException("Invalid type: " + filter.getObjectType());

            return createObjects(getServer().getProxyFactory().getObjectRetrieval2Proxy().getInventoryBatches(FilterSupport.getData(filter),
                null));
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectsFromDB(...)");
            throw toAlleviaException(e, filter);
        }
    }

    /**
     * The saved batch replaces the local data, so a new batch takes its stored key.
     */
    protected long saveToDB(Keyed obj, Calendar timestamp, String reason, AccessPrivilege privilege) throws AlleviaException {
        try {
            // The batch is saved through the batch handling service, not the object storage proxy;
            // the cast requires the object's data to be a DInventoryBatch.
            DInventoryBatch d = getBatchHandling().saveInventoryBatch((DInventoryBatch) ManagerSupport.getData(obj), toTimestamp(timestamp),
                reason, (short) 2, getCurrentTrxInfo(privilege));
            ManagerSupport.setData(obj, d, true);
            // The key is read after setData, so it is the key of the saved data.
            return obj.getKey();
        } catch (Exception e) {
            EventLog.logException(e, this, "saveToDB(" + obj.getName() + ")");
            throw toAlleviaException(e, obj);
        }
    }

    /**
     * Inventory batches are not deleted; they leave their container through
     * removeInventoryBatchFromContainer.
     */
    protected void deleteFromDB(Keyed obj, Calendar timestamp, String reason, AccessPrivilege privilege) throws AlleviaException {
        // No server call is made; every delete fails with an AlleviaException.
        throw toAlleviaException(new UnsupportedOperationException("Inventory batches cannot be deleted: " + obj.getName()), obj);
    }

    public Class getType() {
        return InventoryBatch.class;
    }

    /*---- Lookup and cache ---------------------------------------------------------------*/

    public InventoryBatch getInventoryBatch(long key) throws AlleviaException {
        return (InventoryBatch) getObject(key);
    }

    public InventoryBatch getInventoryBatch(String name) throws AlleviaException {
        return (InventoryBatch) getObject(name);
    }

    /**
     * The batch the container holds now (not removed), or null.
     */
    public InventoryBatch getInventoryBatchByContainer(ISublotContainer container) throws AlleviaException {
        // Only batches in this container whose removed time is null are searched for.
        InventoryBatchFilter filter = new InventoryBatchFilter(getServer());
        filter.forContainerEqualTo(container);
        filter.forRemovedTimeIsNull(true);
        List batches = getObjects(filter);
        // When several batches match, the first one in the returned list is taken.
        return batches.isEmpty() ? null : (InventoryBatch) batches.get(0);
    }

    /**
     * The operation of the key, or null when there is none or the lookup fails (logged).
     */
    public InventoryBatchOperation getInventoryBatchOperationByKey(long key) {
        try {
            Filter filter = new InventoryBatchOperationFilter(getServer());
            // The operation is searched by its key; any failure is logged and gives null, so
            // callers cannot tell a missing operation from a failed lookup.
            filter.addSearchBy(IInventoryBatchOperationFilterAttributes.INVENTORY_BATCH_OPERATION_KEY, (short) 1, key);
            DInventoryBatchOperation[] data = getBatchHandling().getInventoryBatchOperations(FilterSupport.getData(filter), null);
            return ((data != null) && (data.length > 0)) ? new InventoryBatchOperation(data[0], getServer()) : null;
        } catch (Exception e) {
            EventLog.logException(e, this, "getInventoryBatchOperationByKey(" + key + ")");
            return null;
        }
    }

    public Vector getInProgressInventoryBatchRelations(long key) throws AlleviaException {
        try {
            // Unlike the outgoing relations, a failure here is thrown as AlleviaException.
            return toRelations(getServer().getProxyFactory().getObjectRetrieval2Proxy().getInProgressInventoryBatchRelations(key, null));
        } catch (Exception e) {
            EventLog.logException(e, this, "getInProgressInventoryBatchRelations(" + key + ")");
            throw toAlleviaException(e);
        }
    }

    /**
     * The relations with the batch as source in the time range; a failure is logged and gives an
     * empty Vector.
     */
    public Vector getOutgoingInventoryBatchRelations(long key, DTimestamp startTime, DTimestamp endTime) {
        try {
            // The time range is passed to the server as it is given.
            return toRelations(getServer().getProxyFactory().getObjectRetrieval2Proxy().getOutgoingInventoryBatchRelations(key, startTime,
                endTime));
        } catch (Exception e) {
            EventLog.logException(e, this, "getOutgoingInventoryBatchRelations(" + key + ")");
            return new Vector();
        }
    }

    private Vector toRelations(DInventoryBatchRelation[] data) {
        Vector relations = new Vector();
        // A null array gives an empty Vector.
        for (int i = 0; (data != null) && (i < data.length); i++) {
            relations.add(new InventoryBatchRelation(data[i], getServer()));
        }
        return relations;
    }

    /**
     * Gives a loaded batch the data the server returned with another transaction; batches not
     * loaded are left to be read when needed.
     */
    public void refreshInventoryBatch(DInventoryBatch data) {
        if (data != null) {
            // Only a loaded instance with this key is updated; no server call is made.
            Keyed cached = getObjectFromCache(data.getKey());
            if (cached != null)
                ManagerSupport.setData(cached, data, true);
        }
    }

    /**
     * Gives the container the data the server returned for it. Without returned data the
     * container is reloaded through its manager.
     */
    public void refreshContainer(ISublotContainer container, DISublotContainer data) throws AlleviaException {
        // A container that is not Keyed cannot be updated and is left alone.
        if (!(container instanceof Keyed))
            return;
        DKeyed d = null;
        if (data != null) {
            // The first non-null member in the order carrier, connection, equipment, production
            // line, storage unit, work center is taken; e.g. data with both a connection and an
            // equipment updates from the connection.
            if (data.getCarrier() != null)
                d = data.getCarrier();
            else if (data.getConnection() != null)
                d = data.getConnection();
            else if (data.getEquipment() != null)
                d = data.getEquipment();
            else if (data.getProductionLine() != null)
                d = data.getProductionLine();
            else if (data.getStorageUnit() != null)
                d = data.getStorageUnit();
            else if (data.getWorkCenter() != null)
                d = data.getWorkCenter();
        }
        // Without usable data, whether data is null or holds none of these members, the container
        // is reloaded through the manager of its class.
        if (d != null)
            ManagerSupport.setData((Keyed) container, d, true);
        else
            getServer().getObjectManager(container.getClass()).refresh((Keyed) container);
    }

    public boolean unloadObject(InventoryBatch batch) {
        // True only when the batch was in the cache and was removed from it.
        return getAndRemoveObjectFromCache(batch) != null;
    }

    /*---- Creation and removal -----------------------------------------------------------*/

    /**
     * Creates the inventory batch of the part in the container. A simulated batch is only cached,
     * not stored; a stored one is saved at once and the container reloaded.
     */
    public InventoryBatch createInventoryBatch(Time time, ISublotContainer container, String name, Part part, short managementStyle,
        boolean isSimulated, String comment, AccessPrivilege privilege) throws AlleviaException {
        // The batch starts without server data and is filled locally before it is saved.
        InventoryBatch batch = ManagerSupport.createInventoryBatch(null, getServer());
        DInventoryBatch d = (DInventoryBatch) ManagerSupport.getData(batch);
        d.setName(name);
        // The key from getNextNewKey identifies the batch until it is saved.
        d.setKey(getNextNewKey());
        // A null part is sent as -1.
        d.setPartKey(keyOf(part));
        d.setContainerKey(container.getKey());
        d.setContainerType(container.getClassType());
        d.setManagementStyle(managementStyle);
        // A simulated batch is neither saved nor does it reload the container; it is only added to
        // the cache.
        if (!isSimulated) {
            save(batch, time, comment, privilege);
            // Passing no data makes refreshContainer reload the container through its own manager.
            refreshContainer(container, null);
        }
        // The instance the cache returns is handed back.
        return (InventoryBatch) addObjectToCache(batch);
    }

    /**
     * Takes the batch out of the container; a simulated removal only drops the loaded batch.
     */
    public void removeInventoryBatchFromContainer(Time time, ISublotContainer container, InventoryBatch batch, String reason,
        String note, boolean isSimulated, String comment, AccessPrivilege privilege) throws AlleviaException {
        if (isSimulated) {
            // A simulated removal leaves the container and the server untouched.
            unloadObject(batch);
            return;
        }
        try {
            // The container is sent by its object type only; the batch key names the batch.
            DInventoryBatchReturnData result = getBatchHandling().removeInventoryBatchFromContainer(batch.getKey(), container.getObjectType(),
                reason, note, toTimestamp(time), comment, (short) 2, getCurrentTrxInfo(privilege));
            // The returned batch updates the loaded instance, and the returned container data
            // updates the container.
            refreshInventoryBatch(result.getInventoryBatch());
            refreshContainer(container, result.getContainer());
        } catch (Exception e) {
            EventLog.logException(e, this, "removeInventoryBatchFromContainer(" + batch.getName() + ")");
            throw toAlleviaException(e, batch);
        }
    }

    /*---- Attribute changes --------------------------------------------------------------*/

    public void changeInventoryBatchName(Time time, InventoryBatch batch, String name, String comment, AccessPrivilege privilege)
        throws AlleviaException {
        try {
            // The data returned for the renamed batch replaces the batch's data.
            ManagerSupport.setData(batch, getBatchHandling().changeInventoryBatchName(batch.getKey(), name, toTimestamp(time), comment,
                (short) 2, getCurrentTrxInfo(privilege)), true);
        } catch (Exception e) {
            EventLog.logException(e, this, "changeInventoryBatchName(" + batch.getName() + ")");
            throw toAlleviaException(e, batch);
        }
    }

    public void changeExpirationTime(Time time, InventoryBatch batch, Time expirationTime, String comment, AccessPrivilege privilege)
        throws AlleviaException {
        try {
            // The data returned with the new expiration time replaces the batch's data.
            ManagerSupport.setData(batch, getBatchHandling().changeInventoryBatchExpirationTime(batch.getKey(), toTimestamp(expirationTime),
                toTimestamp(time), comment, (short) 2, getCurrentTrxInfo(privilege)), true);
        } catch (Exception e) {
            EventLog.logException(e, this, "changeExpirationTime(" + batch.getName() + ")");
            throw toAlleviaException(e, batch);
        }
    }

    public void changeQuantity(Time time, InventoryBatch batch, MeasuredValue quantity, boolean isComplete, String comment,
        AccessPrivilege privilege) throws AlleviaException {
        // The lambda supplies only the batch key and quantity; execute adds the timestamp and
        // transaction info.
        execute("changeQuantity", batch, time, isComplete, comment, privilege,
            (proxy, ts, info) -> proxy.changeInventoryBatchQuantity(batch.getKey(), toMeasuredValue(quantity), ts, comment, (short) 2, info));
    }

    /**
     * Unsaved batches number from their local counter (6, 7, 8 for a counter of 5 and three
     * values); saved ones ask the server. Errors are returned in the Response.
     */
    public Response getNextSublotSequenceValues(InventoryBatch batch, int count, AccessPrivilege privilege) {
        Response response = new Response();
        try {
            int[] values;
            // A new batch counts up its local sublot counter and stores the last value, so the
            // next call continues from it; a count of 0 gives an empty array and leaves the
            // counter as it was.
            if (batch.isNew()) {
                DInventoryBatch d = (DInventoryBatch) ManagerSupport.getData(batch);
                values = new int[count];
                int seq = d.getSublotSequenceNumber();
                for (int i = 0; i < values.length; i++) {
                    values[i] = ++seq;
                }
                d.setSublotSequenceNumber(seq);
            } else {
                // A saved batch gets its values from the server.
                values = getBatchHandling().getNextSublotSequenceValues(batch.getKey(), count, null, "", getCurrentTrxInfo(privilege));
            }
            response.setResult(values);
        } catch (Exception e) {
            EventLog.logException(e, this, "getNextSublotSequenceValues(" + count + ")");
            // Failures are not thrown; toResponse puts them into the returned Response.
            response = toResponse(e, batch);
        }
        return response;
    }

    /*---- Receive ------------------------------------------------------------------------*/

    /**
     * Starts receiving the sublot; the returned relation is completed by completeReceive.
     */
    public SublotRelation startReceive(Time time, InventoryBatch batch, Sublot sublot, MeasuredValue quantity, boolean isComplete,
        String sublotName, AccessPrivilege privilege) throws AlleviaException {
        // sublotName also serves as the comment of the complete-flag save in execute.
        return toSublotRelation(execute("startReceive", batch, time, isComplete, sublotName, privilege,
            (proxy, ts, info) -> proxy.startReceive(batch.getKey(), sublot.getKey(), toMeasuredValue(quantity), ts, sublotName, (short) 2, info)));
    }

    /**
     * Starts receiving new material of the part as a sublot of the lot.
     */
    public SublotRelation startReceiveMaterial(Time time, InventoryBatch batch, Part part, String lotName, MeasuredValue quantity,
        boolean isComplete, String sublotName, AccessPrivilege privilege) throws AlleviaException {
        // The part is sent by key, and sublotName also serves as the comment of the complete-flag
        // save.
        return toSublotRelation(execute("startReceiveMaterial", batch, time, isComplete, sublotName, privilege,
            (proxy, ts, info) -> proxy.startReceiveMaterial(batch.getKey(), part.getKey(), lotName, toMeasuredValue(quantity), ts, sublotName,
                (short) 2, info)));
    }

    public void completeReceive(Time time, InventoryBatch batch, SublotRelation relation, MeasuredValue quantity, boolean isComplete,
        String comment, AccessPrivilege privilege) throws AlleviaException {
        // The relation from startReceive is identified by its key.
        execute("completeReceive", batch, time, isComplete, comment, privilege,
            (proxy, ts, info) -> proxy.completeReceive(batch.getKey(), relation.getKey(), toMeasuredValue(quantity), ts, comment, (short) 2,
                info));
    }

    /**
     * Receives the sublot in one step; its working sublot belongs to the given lot.
     */
    public void receive(Time time, InventoryBatch batch, Sublot sublot, MeasuredValue quantity, String comment, boolean isComplete,
        String sublotLotName, AccessPrivilege privilege) throws AlleviaException {
        // The sublot is sent by key together with the lot name of its working sublot.
        execute("receive", batch, time, isComplete, comment, privilege,
            (proxy, ts, info) -> proxy.receive(batch.getKey(), sublot.getKey(), toMeasuredValue(quantity), sublotLotName, ts, comment, (short) 2,
                info));
    }

    public void receiveMaterial(Time time, InventoryBatch batch, Part part, String sublotName, MeasuredValue quantity, String comment,
        boolean isComplete, String sublotLotName, AccessPrivilege privilege) throws AlleviaException {
        // The sublot is named by sublotName and belongs to the lot named by sublotLotName.
        execute("receiveMaterial", batch, time, isComplete, comment, privilege,
            (proxy, ts, info) -> proxy.receiveMaterial(batch.getKey(), part.getKey(), sublotName, toMeasuredValue(quantity), sublotLotName, ts,
                comment, (short) 2, info));
    }

    /*---- Ship and withdraw --------------------------------------------------------------*/

    /**
     * Starts shipping into a new sublot of the lot, which is returned.
     */
    public Sublot startShip(Time time, InventoryBatch batch, String lotName, String sublotName, MeasuredValue quantity,
        boolean isComplete, String comment, AccessPrivilege privilege) throws AlleviaException {
        // The new sublot is taken from the return data through toSublot, so it also enters the
        // sublot cache; no sublot returned gives null.
        return toSublot(execute("startShip", batch, time, isComplete, comment, privilege,
            (proxy, ts, info) -> proxy.startShip(batch.getKey(), lotName, sublotName, toMeasuredValue(quantity), ts, comment, (short) 2, info)));
    }

    public void completeShip(Time time, InventoryBatch batch, Sublot target, MeasuredValue quantity, MeasuredValue potency,
        boolean isComplete, String comment, AccessPrivilege privilege) throws AlleviaException {
        execute("completeShip", batch, time, isComplete, comment, privilege,
            (proxy, ts, info) -> proxy.completeShip(batch.getKey(), target.getKey(), toMeasuredValue(quantity), toMeasuredValue(potency), ts,
                comment, (short) 2, info));
        // execute refreshes only batches and the container, so the target sublot is refreshed here
        // to show the shipped quantity.
        target.refresh();
    }

    public void ship(Time time, InventoryBatch batch, String sublotName, String lotName, MeasuredValue quantity, MeasuredValue potency,
        boolean isComplete, String comment, AccessPrivilege privilege) throws AlleviaException {
        // The quantity and potency are converted through toMeasuredValue before they are sent.
        execute("ship", batch, time, isComplete, comment, privilege,
            (proxy, ts, info) -> proxy.ship(batch.getKey(), sublotName, lotName, toMeasuredValue(quantity), toMeasuredValue(potency), ts,
                comment, (short) 2, info));
    }

    /**
     * Withdraws the amount into a new sublot of the lot, which is returned.
     */
    public Sublot withdraw(Time time, InventoryBatch batch, String lotName, String sublotName, MeasuredValue amount, MeasuredValue potency,
        boolean isComplete, String comment, AccessPrivilege privilege) throws AlleviaException {
        // The sublot holding the withdrawn amount comes from the return data; no sublot returned
        // gives null.
        return toSublot(execute("withdraw", batch, time, isComplete, comment, privilege,
            (proxy, ts, info) -> proxy.withdraw(batch.getKey(), lotName, sublotName, toMeasuredValue(amount), toMeasuredValue(potency), ts,
                comment, (short) 2, info)));
    }

    /*---- Transfer and transform ---------------------------------------------------------*/

    /**
     * Starts a transfer to the target batch along the named path.
     */
    public void startTransfer(Time time, InventoryBatch batch, InventoryBatch target, MeasuredValue quantity, String name, String targetName,
        boolean isComplete, NamedPath path, String comment, AccessPrivilege privilege) throws AlleviaException {
        // A null target or path is sent as -1.
        execute("startTransfer", batch, time, isComplete, comment, privilege,
            (proxy, ts, info) -> proxy.startTransfer(batch.getKey(), keyOf(target), toMeasuredValue(quantity), name, targetName, keyOf(path), ts,
                comment, (short) 2, info));
    }

    public void completeTransfer(Time time, InventoryBatch batch, InventoryBatch target, MeasuredValue quantity, MeasuredValue potency,
        boolean isComplete, String comment, AccessPrivilege privilege) throws AlleviaException {
        // Unlike startTransfer, the target must be given here, since its key is read directly.
        execute("completeTransfer", batch, time, isComplete, comment, privilege,
            (proxy, ts, info) -> proxy.completeTransfer(batch.getKey(), target.getKey(), toMeasuredValue(quantity), toMeasuredValue(potency),
                ts, comment, (short) 2, info));
    }

    public void transfer(Time time, InventoryBatch batch, InventoryBatch target, MeasuredValue sourceQuantity, MeasuredValue targetQuantity,
        String name, String sourceName, String targetName, boolean isComplete, NamedPath path, String comment, AccessPrivilege privilege)
        throws AlleviaException {
        // Source and target quantities are sent separately, and a null target or path is sent as
        // -1.
        execute("transfer", batch, time, isComplete, comment, privilege,
            (proxy, ts, info) -> proxy.transfer(batch.getKey(), keyOf(target), toMeasuredValue(sourceQuantity), toMeasuredValue(targetQuantity),
                name, sourceName, targetName, keyOf(path), ts, comment, (short) 2, info));
    }

    /**
     * Starts transforming into the target batch (of the part); the target, created by name when
     * none is given, is returned.
     */
    public InventoryBatch startTransform(Time time, InventoryBatch batch, InventoryBatch target, MeasuredValue sourceQuantity,
        MeasuredValue targetQuantity, String name, String targetName, Part part, boolean isComplete, NamedPath path, String comment,
        AccessPrivilege privilege) throws AlleviaException {
        // A null target, part or path is sent as -1, and the returned target batch is refreshed by
        // execute if it is loaded.
        execute("startTransform", batch, time, isComplete, comment, privilege,
            (proxy, ts, info) -> proxy.startTransform(batch.getKey(), keyOf(target), toMeasuredValue(sourceQuantity),
                toMeasuredValue(targetQuantity), name, targetName, keyOf(part), keyOf(path), ts, comment, (short) 2, info));
        // When no target was given, the batch is looked up by targetName after the server call, so
        // the batch the server created can be found.
        return (target != null) ? target : getInventoryBatch(targetName);
    }

    public void completeTransform(Time time, InventoryBatch batch, InventoryBatch target, MeasuredValue quantity, MeasuredValue potency,
        MeasuredValue targetQuantity, boolean isComplete, String comment, AccessPrivilege privilege) throws AlleviaException {
        // Unlike startTransform, the target must be given here, since its key is read directly.
        execute("completeTransform", batch, time, isComplete, comment, privilege,
            (proxy, ts, info) -> proxy.completeTransform(batch.getKey(), target.getKey(), toMeasuredValue(quantity), toMeasuredValue(potency),
                toMeasuredValue(targetQuantity), ts, comment, (short) 2, info));
    }

    /**
     * Transforms into the target batch in one step; the target, created by name when none is
     * given, is returned.
     */
    public InventoryBatch transform(Time time, InventoryBatch batch, InventoryBatch target, MeasuredValue sourceQuantity,
        MeasuredValue targetQuantity, MeasuredValue potency, String name, String sourceName, String targetName, Part part,
        boolean isComplete, NamedPath path, String comment, AccessPrivilege privilege) throws AlleviaException {
        execute("transform", batch, time, isComplete, comment, privilege,
            (proxy, ts, info) -> proxy.transform(batch.getKey(), keyOf(target), toMeasuredValue(sourceQuantity), toMeasuredValue(targetQuantity),
                toMeasuredValue(potency), name, sourceName, targetName, keyOf(part), keyOf(path), ts, comment, (short) 2, info));
        // As in startTransform, a missing target is looked up by targetName once the transaction
        // has run.
        return (target != null) ? target : getInventoryBatch(targetName);
    }
}
