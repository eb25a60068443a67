/*
 * Manages Batch objects and the sublot operations that run through a batch. DBatch records are
 * wrapped as Batch objects and loaded by key, name, key list or filter through the retrieval
 * proxy. Saving, renaming, expiration changes, sublot creation and transfer, and sequence numbers
 * go through the batch-handling proxy. After each such server call that returns a DBatch, that
 * record replaces the data held by the in-memory Batch, so existing references see the server's
 * state. Sublot results are wrapped by the server's SublotManager, and sublot operations return a
 * Response holding either the result or the converted error instead of throwing.
 */
package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.Batch;
import com.allevia.compatibility.client.BatchFilter;
import com.allevia.compatibility.client.CreationSublotInfo;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.ISublotContainer;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.MeasuredValue;
import com.allevia.compatibility.client.Part;
import com.allevia.compatibility.client.Response;
import com.allevia.compatibility.client.SourceSublotInfo;
import com.allevia.compatibility.client.Sublot;
import com.allevia.compatibility.client.TransferSublotInfo;
import com.allevia.compatibility.ui.Time;
import com.allevia.compatibility.utility.ErrorHandling;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IBatchFilterAttributes;
import com.allevia.plantops.common.dataobjects.DBatch;
import com.allevia.plantops.common.dataobjects.DBatchReturnData;
import com.allevia.plantops.common.dataobjects.DCreationSublotInfo;
import com.allevia.plantops.common.dataobjects.DSublot;
import com.allevia.plantops.common.dataobjects.DTransferSublotInfo;

import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class BatchManager extends ObjectManager
{
    public BatchManager(ServerImpl svr)
    {
        // Uses the site cache's batch cache as this manager's cache.
        super(svr, svr.getSiteCache().getBatchCache());
    }
    
    /**
     * Wraps a DBatch as a Batch; null data gives null and any other type throws
     * IllegalArgumentException naming the class.
     */
    protected Keyed createObject(Object data)
    {
        if (data instanceof DBatch)
            return ManagerSupport.createBatch((DBatch)data, getServer());
        
        if (data != null)
            throw new IllegalArgumentException(data.getClass().getName());
        
        return null;
    }

    /**
     * Wrapping of sublot data is left to the server's SublotManager; used for the sublots returned
     * by createSublots and transferSublots.
     */
    protected List createSublots(DSublot[] data)
    {
        return getServer().getSublotManager().createSublots(data);
    }
    
    protected void updateObject(Keyed oldInstance, Keyed newData)
    {
        // Copies the new data into the existing instance so references to it see the fresh state;
        // pairs that are not both Batch are ignored.
        if ((oldInstance instanceof Batch) && (newData instanceof Batch))
        {
            DBatch d = ManagerSupport.getData((Batch)newData);
            ManagerSupport.setData((Batch)oldInstance, d);
        }
        // else...ignore
    }

    protected Keyed retrieveObjectFromDB(long key) throws AlleviaException {
        try {
            // Null data from the proxy becomes a null result via createObject; any exception is
            // logged with the key and rethrown as AlleviaException.
            DBatch d = getServer().getProxyFactory().getObjectRetrieval2Proxy().getBatchByKey( key, null);
            return createObject(d);
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + key + ")");
            throw toAlleviaException(e);
        }
    }

    protected Keyed retrieveObjectFromDB(String name) throws AlleviaException {
        try {
            DBatch d = getServer().getProxyFactory().getObjectRetrieval2Proxy().getBatchByName( name, null);
            return createObject(d);
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + name + ")");
            throw toAlleviaException(e);
        }
    }

    protected Vector retrieveObjectsFromDB(List keys) throws AlleviaException {
        // A null or empty key list returns an empty Vector without a server call; otherwise a KEY
        // filter over the list is run through the filter overload.
        if ((keys == null) || (keys.isEmpty()))
            return new Vector();
    
        Filter filter = new BatchFilter(getServer());
        filter.addSearchBy(IBatchFilterAttributes.KEY, (short)2, keys);
        return retrieveObjectsFromDB(filter);
    }

    public long saveToDB(Keyed obj, Calendar timestamp, String reason, AccessPrivilege privilege) throws AlleviaException
    {
        try {
            Batch newBatch = (Batch)obj;
            DBatch d = ManagerSupport.getData(newBatch);            
            // The batch-handling proxy returns the stored record, which replaces the batch's data;
            // the key is then read from the batch, so it is whatever key the server's record
            // carries.
            d = getServer().getProxyFactory().getBatchHandlingProxy().saveBatch(d, toTimestamp(timestamp), reason, (short)2, getCurrentTrxInfo(privilege));
            ManagerSupport.setData( newBatch, d);
            return newBatch.getKey();
        } catch (Exception e) {
            EventLog.logException(e, this, "saveToDB(" + obj.getName() + ")");
            throw toAlleviaException(e, obj);
        }
    }

    protected void deleteFromDB(Keyed obj, Calendar timestamp, String reason, AccessPrivilege privilege) throws AlleviaException
    {
        // No-op
    }

    protected Vector retrieveObjectsFromDB(Filter filter) throws AlleviaException {
        try {
            // A null filter passes this check; a filter for another object type throws
            // IllegalArgumentException, which the catch below logs and converts to
            // AlleviaException.
            if ((filter != null) && (filter.getObjectType() != IObjectTypes.BATCH))
                throw new IllegalArgumentException("Invalid type: " + filter.getObjectType());
    
            DBatch[] d = getServer().getProxyFactory().getObjectRetrieval2Proxy().getBatches(FilterSupport.getData(filter), null );
            return createObjects(d);
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectsFromDB(...)");
            throw toAlleviaException(e, filter);
        }
    }
    
    protected void validateObjectNameLength(Keyed aObject) throws AlleviaException {
        String name = getObjectName(aObject);
        // A null or whitespace-only name fails with error 9104 before the length check, so name is
        // non-null below.
        if ((name == null) || (name != null && name.trim().length() == 0)) {
            throw ErrorHandling.createAlleviaException(aObject, "9104", null);
        }
        // Length counts the untrimmed name: 128 characters pass, while 129 fail with error 0432
        // carrying the name and "128".
        int valueMaxLength = 128;
        if (name.length() > valueMaxLength) {
            throw ErrorHandling.createAlleviaException(aObject, "0432", new String[]{ name, valueMaxLength + "" });
        }
    }    
    
    public Batch createBatch(String name) {
        // Starts from null data, then sets the name and a key from getNextNewKey on the wrapper's
        // data; the batch is cached immediately, before any save.
        Batch b = ManagerSupport.createBatch(null, getServer());
        DBatch d = ManagerSupport.getData(b);
        d.setName(name);
        d.setKey(getNextNewKey());

        addObjectToCache(b);

        return b;
    }
    
    public Batch createBatch(String name, Part part, Time expirationTime) {
        DBatch d = new DBatch();
        d.setName(name);
        // With no part the part key is left unset.
        if (part != null)
            d.setPartKey(part.getKey());
        d.setExpirationTime(toTimestamp(expirationTime));
        Batch b = ManagerSupport.createBatch(d, getServer());
        // The key is set on the data read back from the new Batch, so it lands on the record the
        // batch actually holds.
        d = ManagerSupport.getData(b);
        d.setKey(getNextNewKey());

        addObjectToCache(b);

        return b;
    }
    
    public CreationSublotInfo createCreationSublotInfo(String name, MeasuredValue qty) throws AlleviaException {
        // No server call is made here; the info only carries the quantity and sublot name.
        CreationSublotInfo csi = ManagerSupport.createCreationSublotInfo(null, getServer());
        csi.setQuantity(qty);
        csi.setSublotName(name);
        return csi;
    }
    
    public TransferSublotInfo createTransferSublotInfo(String sourceSublotName, String sourceBatchName, MeasuredValue qty) throws AlleviaException {
        // The source sublot is resolved by sublot and batch name through the SublotManager, then
        // handled by the Sublot overload.
        return createTransferSublotInfo(getServer().getSublotManager().getSublotByName(sourceSublotName, sourceBatchName), qty);
    }
    
    public TransferSublotInfo createTransferSublotInfo(Sublot source, MeasuredValue qty) throws AlleviaException {
        TransferSublotInfo tsi = ManagerSupport.createTransferSublotInfo(null, getServer());
        // With no source the sublot key is left unset; the quantity is set in every case.
        if (source != null)
            tsi.setSublotKey(source.getKey());
        tsi.setQuantity(qty);
        return tsi;
    }
    
    public SourceSublotInfo createSourceSublotInfo(String sourceSublotName, String sourceBatchName, MeasuredValue qty) throws AlleviaException{
        return createSourceSublotInfo(getServer().getSublotManager().getSublotByName(sourceSublotName, sourceBatchName), qty);
    }
    
    public SourceSublotInfo createSourceSublotInfo(Sublot source, MeasuredValue qty) throws AlleviaException{
        SourceSublotInfo ssi = ManagerSupport.createSourceSublotInfo(null, getServer());
        // Unlike the transfer info, the Sublot itself is stored, even when null.
        ssi.setSublot(source);
        ssi.setQuantity(qty);
        return ssi;
    }
    
    public Batch getBatch(long key) throws AlleviaException {
        return (Batch)getObject(key);
    }

    public Batch getBatch(String name) throws AlleviaException {
        return (Batch)getObject(name);
    }

    public Class getType() {
        return Batch.class;
    }
    
    public boolean unloadObject(Batch obj) {
        // Returns true only if the batch was found in the cache and removed from it.
        return getAndRemoveObjectFromCache(obj) != null;        
    }
    
    public void changeBatchName(Time timestamp, Batch obj, String newName, String reason, AccessPrivilege privilege) throws AlleviaException {
        try {
            // The server performs the rename and returns the updated record, which then replaces
            // the batch's data; on failure the local batch keeps its old data.
            DBatch d = getServer().getProxyFactory().getBatchHandlingProxy().changeBatchName(obj.getKey(), newName, toTimestamp(timestamp), reason,
                        (short)2, getCurrentTrxInfo(privilege));
            ManagerSupport.setData( obj, d);
        } catch (Exception e) {
            EventLog.logException(e, this, "changeBatchName(" + obj.getKey() + ")");
            throw toAlleviaException(e, obj);
        }        
    }
    
    public void changeExpirationTime(Time timestamp, Batch obj, Time newTime, String reason, AccessPrivilege privilege) throws AlleviaException {
        try {
            getServer().getProxyFactory().getBatchHandlingProxy().changeExpirationTime(obj.getKey(), toTimestamp(newTime),
                toTimestamp(timestamp), reason, (short)2, getCurrentTrxInfo(privilege));
            // The local expiration time is set only after the server call succeeds, so a failed
            // call leaves it unchanged.
            obj.setExpirationTime(newTime);
        }
        catch (Exception e) {
            EventLog.logException(e, this, "changeExpirationTime(" + obj.getKey() + ")");
            throw toAlleviaException(e, obj);
        }        
    }

    
    public Response createSublots(Time serverTimestamp, Batch batch, Vector sublots, String reason, AccessPrivilege privilege)
    {
        Response response = new Response();
        
        try {
            // Info objects are converted in the vector's iteration order; an element that is not a
            // CreationSublotInfo throws ClassCastException, which ends up in the Response.
            DCreationSublotInfo[] data = new DCreationSublotInfo[sublots.size()];
            int i = 0;
            for (Iterator iter = sublots.iterator(); iter.hasNext();)
            {
                data[i++] = ManagerSupport.getData((CreationSublotInfo)iter.next());
            }
            
            DBatchReturnData result = getServer().getProxyFactory().getBatchHandlingProxy().createSublots(ManagerSupport.getData(batch), data, 
                toTimestamp(serverTimestamp), reason, (short)2, getCurrentTrxInfo(privilege));
            // The returned batch record replaces the local data, and the sublot cache is then
            // cleared so the batch no longer holds sublots cached before the call.
            ManagerSupport.setData(batch, result.getDBatch(), true);
            

            batch.clearSublotCache();
                        
            response.setResult(createSublots(result.getDSublots()));
        } catch (Exception e) {
            EventLog.logException(e, this, "createSublots(...)");
            // Failures are logged and returned in the Response rather than thrown, so callers must
            // check it for an error.
            response = toResponse(e, batch);
        }

        return response;
    }
    
    public Response transferSublots(Time serverTimestamp, Batch obj, Vector transferSublots, String receivingAttachmentLevel, MeasuredValue measuredValue, ISublotContainer container, String reason, AccessPrivilege privilege)
    {
        Response response = new Response();
        
        try {
            DTransferSublotInfo[] data = new DTransferSublotInfo[transferSublots.size()];
            int i = 0;
            for (Iterator iter = transferSublots.iterator(); iter.hasNext();)
            {
                data[i++] = ((TransferSublotInfo)iter.next()).getInnerData();
            }
            
            // Without a container, -1 is sent as its key and 0 as its attachment level; otherwise
            // the container's key and object type are used.
            long containerKey = (container != null) ? ((Keyed)container).getKey() : -1;
            short attachmentLevel = (container != null) ? (container.getObjectType()) : (short)0;
            
            DBatchReturnData result = getServer().getProxyFactory().getBatchHandlingProxy().transferSublotsVersion2(
                ManagerSupport.getData(obj), data, receivingAttachmentLevel, toMeasuredValue(measuredValue), containerKey, attachmentLevel,
                toTimestamp(serverTimestamp), reason, (short)2, getCurrentTrxInfo(privilege));
            ManagerSupport.setData(obj, result.getDBatch(), true);
            obj.clearSublotCache();
            
            // Fix sources...
            DSublot[] sourceSublots = result.getDSourceSublots();
            // Each source sublot that is loaded takes its new data, and the batch owning it is
            // refreshed through the batch manager if that batch is loaded.
            for (int j = 0; j < sourceSublots.length; j++) {
                Sublot s = getServer().getSublotManager().getSublotIfLoaded(sourceSublots[j].getKey());
                if (s != null)
                    ManagerSupport.setData( s, sourceSublots[j], true);
                getServer().getBatchManager().refreshIfLoaded(sourceSublots[j].getBatchKey());    
            }
                        
            response.setResult(createSublots(result.getDSublots()));
        } catch (Exception e) {
            EventLog.logException(e, this, "transferSublots(...)");
            response = toResponse(e, obj);
        }

        return response;
    }

    /**
     * Any error while looking up or refreshing is swallowed, so a failure here does not break the
     * transfer that calls it.
     */
    public void refreshIfLoaded(long key) {
        try {
            Batch obj = getBatchIfLoaded(key);
            if (obj != null)
                refresh(obj);
        } catch (Exception e) {
            // Ignore
        }
    }
    
    public Batch getBatchIfLoaded(long key) {
        // Keys of 0 or less return null without scanning; otherwise the cached batches are
        // searched in order and the first with a matching key is returned.
        if (key > 0) {
            List objects = getCachedObjects();
            for (Iterator iter = objects.iterator(); iter.hasNext();) {
                Batch currObj = (Batch)iter.next();
                if (currObj.getKey() == key)
                    return currObj;
            }
        }
        
        return null;
    }
    
    public Response getNextSublotSequenceValues(Batch obj, int numberNeeded, AccessPrivilege privilege) {
        Response response = new Response();
        
        try {
            int[] values = null;
            // A batch not yet saved numbers sublots locally from its stored sequence: with
            // sequence 5 and numberNeeded 3 the values are 6, 7, 8 and the stored sequence becomes
            // 8. A saved batch asks the server instead.
            if (obj.isNew()) {
                // A negative numberNeeded throws NegativeArraySizeException here, which ends up in
                // the Response; zero gives an empty array and leaves the sequence unchanged.
                values = new int[numberNeeded];
                DBatch d = ManagerSupport.getData(obj);
                int seq = d.getSublotSequenceNumber();
                for (int i = 0; i < values.length; i++) {
                    values[i] = ++seq;
                }
                d.setSublotSequenceNumber(seq);
            } else {
                values = getServer().getProxyFactory().getBatchHandlingProxy().getNextSublotSequenceValues(obj.getKey(), numberNeeded, null, "",
                    getCurrentTrxInfo(privilege));
            }
            response.setResult(values);
        } catch (Exception e) {
            EventLog.logException(e, this, "getNextSublotSequenceValues(" + numberNeeded + ")");
            response = toResponse(e);
        }
        
        return response;
    }

    /**
     * Returns a batch only when exactly one row matches. The query is limited to one row, so more
     * matches cannot occur, and zero matches gives null. The filter uses batchKey and siteNumber.
     */
    public Batch getHdbBatch(long batchKey, int siteNumber) throws AlleviaException {
        BatchFilter filter = new BatchFilter(getServer());
        // Object source (short)3 is set on the filter together with the site number and a
        // one-element key list built from batchKey.
        filter.setObjectSource((short)3);
        filter.forSiteNumberEqualTo(siteNumber);
        Vector keys = new Vector();
        keys.add(new Long(batchKey));
        filter.addSearchBy(IBatchFilterAttributes.KEY, (short)2, keys);
        filter.setMaxRows(1);
        List list = getObjects(filter);
        Batch object = null;
        if ((list != null) && (list.size() == 1))
        {
            object = (Batch)list.get(0);
        }
        
        return object;
    }
}
