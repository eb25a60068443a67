/*
 * Manages the rows of one AT definition on the client side: it creates new rows with provisional
 * keys, fetches rows by key, name, filter or key list through the object retrieval proxy, and
 * keeps them in a client cache. The single-row getters check the cache first. They go to the
 * server when a row is missing, or when it lacks detail rows the caller asked for, and they never
 * cache historical or audit rows. Saves turn rows into DATRow data and send them through the
 * object storage proxy. Rows, detail rows and dependent rows are then rekeyed by position from the
 * reply, their old cache entries are evicted and the saved rows are re-added. Audit, version and
 * cross-reference queries pass straight through to the revision and retrieval proxies.
 */
package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.ATDefinition;
import com.allevia.compatibility.client.ATRow;
import com.allevia.compatibility.client.ATRowBase;
import com.allevia.compatibility.client.ATRowFilter;
import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.DependentATRow;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.ParentATRow;
import com.allevia.compatibility.client.User;
import com.allevia.compatibility.client.XRefResults;
import com.allevia.core.eventlog.EventLog;
import com.allevia.core.utility.Utility;
import com.allevia.manager.ClientCache;
import com.allevia.plantops.common.constants.IModificationFlags;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.dataobjects.DATDefinition;
import com.allevia.plantops.common.dataobjects.DATRow;
import com.allevia.plantops.common.dataobjects.DBlobData;
import com.allevia.plantops.common.dataobjects.DKeySet;
import com.allevia.plantops.common.dataobjects.DKeySetItem;
import com.allevia.plantops.common.dataobjects.DKeySetItemArray;
import com.allevia.plantops.common.dataobjects.DRow;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Vector;

/**
 * One instance serves one ATDefinition; other definitions' rows are reached through
 * getServer().getATManager(definition), as removeATRowsFromCache does.
 */
public class ATManager extends ObjectManager implements IAuditManager
{
	/**
	 * Key of the logged user's transient property that isGetDetails reads to decide whether the
	 * base-class retrieval hooks fetch detail rows.
	 */
	public static final String GETDETAILS = "GetDetails";

	/**
	 * Definition used to build every row, filter and revision query in this manager; set once in
	 * the constructor.
	 */
	private ATDefinition atDef;
	
	public ATManager(ServerImpl owner, ATDefinition atDef)
	{
		// The base class receives the site cache's AT factory cache for this definition's key, so
		// rows of each definition share one cache across calls.
		super(owner, owner.getSiteCache().getATFactoryCache(atDef.getKey()));
		this.atDef = atDef;
	}
	
	/**
	 * Converts server data into client rows: a DATRow becomes a row of this manager's definition,
	 * while a DATDefinition is converted with the server instead.
	 */
	protected Keyed createObject(Object obj)
	{
		if (obj instanceof DATRow)
		    return ManagerSupport.createATRow((DATRow)obj, atDef);
		if (obj instanceof DATDefinition)
			return ManagerSupport.createATRow((DATDefinition)obj, getServer());
		else if (obj != null)
			throw new IllegalArgumentException(obj.getClass().getName());
			
		// A null input yields null, while any other unexpected type throws
		// IllegalArgumentException carrying its class name.
		return null;
	}

    public ATRow createATRow(String name)
    {
    	// The new row gets a provisional key from getNextNewKey; saveATRows later replaces it with
    	// the key the server returns.
    	ATRow newRow = ManagerSupport.createATRow(atDef, getServer());
    	ManagerSupport.getData(newRow).setKey(getNextNewKey());
    	// A null or empty name is replaced with a freshly generated GUID string, so new rows
    	// always carry a non-empty name.
    	if( name == null || name.length() == 0 )
    	{
    		try
    		{
    		    name = new com.allevia.plantops.common.utility.GUID().toString();
    		}
    		catch( Exception fall_back )
    		{
    			// Used only if GUID construction throws, so two unnamed rows created this way can
    			// end up with the same name.
    			name = "NOTSET";
    		}
    	}
    	ManagerSupport.getData(newRow).setName(name);
    	// The row goes into the cache before it has been saved, so cache lookups can find it under
    	// its provisional key.
    	addObjectToCache(newRow);
        return newRow;
    }

    public DependentATRow createDependentATRow(ParentATRow parent, String name)
    {
        // Same steps as createATRow, but the row is built against the given parent.
        DependentATRow dependentAT = ManagerSupport.createDepenentATRow(atDef, parent);
    	ManagerSupport.getData(dependentAT).setKey(getNextNewKey());
    	if( name == null || name.length() == 0 )
    	{
    		try
    		{
    		    name = new com.allevia.plantops.common.utility.GUID().toString();
    		}
    		catch( Exception fall_back )
    		{
    			name = "NOTSET";
    		}
    	}
    	ManagerSupport.getData(dependentAT).setName(name);
    	addObjectToCache(dependentAT);
        return dependentAT;
    }
    
    /**
     * Looks up a row by key. If go2database is true and the cached row has no detail rows, it is
     * fetched again so the caller receives the details.
     */
    public ATRow getATRow(long key, boolean go2database) throws AlleviaException
    {
    	ATRow atRow = null;
    	
    	if (isCacheEnabled())
			atRow = (ATRow) getObjectFromCache(key);
			
		// Example: a cached row with isDetailRowsFetched() false and go2database true is
		// refetched; with go2database false the cached header-only row is returned.
		if (atRow == null || (go2database && !atRow.isDetailRowsFetched()))
		{
		    atRow = getATRow_(key, go2database);
		    
		    synchronized("lock")
		    {
		        // Historical and audit rows are returned but kept out of the cache. The value
		        // returned by addObjectToCache replaces atRow, so the caller gets whatever object
		        // the cache hands back.
		        if (atRow != null && !atRow.isHistorical() && !atRow.isAudit() && isCacheEnabled())
		            atRow = (ATRow) addObjectToCache(atRow);
			} // end synchronized
		}

        return atRow;
    }
	
    public ATRow getATRow(String name, boolean go2database) throws AlleviaException
    {
    	ATRow atRow = null;
    	
    	if (isCacheEnabled())
			atRow = (ATRow) getObjectFromCache(name);
		// With lazy detail fetching, only the header is requested and the detail check below never
		// forces a refetch of a cached row.
		if( atDef.isLazyFetchDetails() )
			go2database = false;    // Will get header only
				
		if (atRow == null || (go2database && !atRow.isDetailRowsFetched()))
		{
			atRow = getATRow_(name, go2database);
		
			// Unlike the key overload, the return value of addObjectToCache is ignored here, so
			// the caller always gets the freshly fetched object.
			if (atRow != null && !atRow.isHistorical() && !atRow.isAudit() && isCacheEnabled())
				addObjectToCache(atRow);
		}
        
    	return atRow;
    }    
    
    protected ATRow getATRow_(long key, boolean go2database) throws AlleviaException
	{
		try
		{
    	    ATRowFilter f = new ATRowFilter(getServer(), atDef.getName());
    	    // forATRowKeyEqualTo returns the filter that is used, so its result is reassigned
    	    // rather than discarded.
    	    f = f.forATRowKeyEqualTo(key);
    	    
    	    DATRow[] a = getServer().getProxyFactory().getObjectRetrievalProxy().getATRows(FilterSupport.getData(f), go2database, null);

    	    ATRow atRow = null;
    	    // Only the first returned row is used; an empty or null reply yields null rather than
    	    // an exception.
    	    if (a != null && a.length > 0)
    	      atRow = (ATRow) createObject(a[0]);
    	    
    	    return atRow;
		}
		catch (Exception e)
		{
			EventLog.logException(e, this, "getATRow_(" + key + ", " + go2database + ")");
			// Any failure, including a proxy or conversion error, is logged with the call's
			// arguments and rethrown as an AlleviaException.
			throw toAlleviaException(e);
		}
	}
	
    protected ATRow getATRow_(String name, boolean go2database) throws AlleviaException
	{
		try
		{
    	    ATRowFilter f = new ATRowFilter(getServer(), atDef.getName());
            // Filters by the given name within this definition; as in the key lookup, only the
            // first match is used.
            f.addSearchBy((short) 3, (short) 1, name);
    	    
    	    DATRow[] a = getServer().getProxyFactory().getObjectRetrievalProxy().getATRows(FilterSupport.getData(f), go2database, null);

    	    ATRow atRow = null;
    	    if (a != null && a.length > 0)
    	      atRow = (ATRow) createObject(a[0]);
    	    
    	    return atRow;
		}
		catch (Exception e)
		{
			EventLog.logException(e, this, "getATRow_(" + name + ", " + go2database + ")");
			throw toAlleviaException(e);
		}
	}

	public int getATRowCount( Filter filter ) throws AlleviaException
    {
        try
        {
            // The proxy's count is cast to int, so a count above Integer.MAX_VALUE would wrap.
            return (int) getServer().getProxyFactory().getObjectRetrievalProxy().getATRowCount(FilterSupport.getData(filter), null);
        }
        catch (Exception e)
        {
    		EventLog.logException(e, this, "getATRowCount(...)");
    		throw toAlleviaException(e, filter);
        }
    }

    public Vector getATRows(Filter filter, boolean go2database) throws AlleviaException
    {
    	// Fetched rows go through addObjectsToCache before being copied into the returned Vector.
    	return Utility.toVector( addObjectsToCache( getATRows_(filter, go2database) ) );
    }

    public Vector getATRows(List a, boolean go2database) throws AlleviaException
    {
        // A null or empty key list returns an empty Vector without contacting the server.
        if (a == null || a.isEmpty())
            return new Vector();
        
     	return Utility.toVector( addObjectsToCache(getATRows_(a, go2database)) );
    }

    protected Vector getATRows_(Filter filter, boolean go2database) throws AlleviaException
    {
        try
        {
            Vector atRows = new Vector();

            // The go2database flag is passed straight to the proxy, which decides whether the
            // returned DATRows include detail rows.
            DATRow[] a = getServer().getProxyFactory().getObjectRetrievalProxy().getATRows(FilterSupport.getData(filter), go2database, null);
            if (a != null)
            {
                for (int i = 0; i < a.length; i++)
                {
                    // Rows are wrapped directly with this manager's definition rather than through
                    // createObject, and they keep the server's order.
                    atRows.add( ManagerSupport.createATRow(a[i], atDef) );
                    // Any detail rows delivered with the header are cached as well, so later
                    // single-row lookups can hit the cache.
                    getATRowDetailsToCache( a[i] );
                }
            }

            return atRows;
        }
        catch (Exception e)
        {
    		EventLog.logException(e, this, "getATRows_(...)");
    		throw toAlleviaException(e, filter);
        }
    }
    
    /**
     * Caches every detail row of the given row. It does nothing when the reply carried no detail
     * rows.
     */
    private void getATRowDetailsToCache( DATRow atRowData )
    {
        DATRow[] detailRows = atRowData.getDetailRows();
        if( detailRows == null || detailRows.length <= 0 )
            return;
        
        for( int i=0; i<detailRows.length; i++ )
        {
            // The cache is chosen by the parent row's definition key, while each detail row is
            // built with this manager's atDef.
            ClientCache cache = getServer().getSiteCache().getATFactoryCache( atRowData.getAtDefinitionKey() );
            ATRow atRow = ManagerSupport.createATRow( detailRows[i], atDef );
            // Entries are keyed by a Long built from the detail row's key.
            cache.addToCache( new Long(atRow.getKey()), atRow );
        }
    }

    /**
     * Looks up rows by a list of primary keys by turning the list into a single filter term and
     * then running the filter query.
     */
    protected Vector getATRows_(List a, boolean go2database) throws AlleviaException
    {
        if (a == null || a.isEmpty())
            return new Vector();

     	ATRowFilter f = new ATRowFilter(getServer(), atDef.getName());

     	// The whole key list is passed as one search value, so all keys are fetched in one server
     	// round trip.
     	f.addSearchBy((short) 2, (short) 2, a);

        // Unlike getATRows_(Filter), this variant already adds its rows to the cache, so callers
        // such as getATRows(List) pass the same rows to addObjectsToCache again.
        return Utility.toVector( addObjectsToCache(getATRows_(f, go2database)) );
    }

    public long getAuditRevisionCount( long objectKey, short details ) throws AlleviaException
    {
        try
        {
    	    // The details argument is passed through unchanged; the no-argument overload below
    	    // fixes it at 1.
    	    return getServer().getProxyFactory().getObjectRevisionRetrievalProxy().getATRowRevisionCount(atDef.getKey(), objectKey, details, null);
        }
        catch (Exception e)
        {
	        EventLog.logException(e, this, "getAuditRevisionCount("+objectKey+")");
	        throw toAlleviaException(e);
        }
    }

    public List getAuditRevisions( long objectKey, int revision, boolean go2database, short details ) throws AlleviaException
    {
        try
        {
            // createObjects converts each revision returned by the proxy into a client object
            // through createObject.
            return createObjects( getServer().getProxyFactory().getObjectRevisionRetrievalProxy().getATRowRevisions(atDef.getKey(), objectKey, details, revision, go2database, null) );
        }
        catch (Exception e)
        {
	        EventLog.logException(e, this, "getAuditRevisions("+objectKey+")");
	        throw toAlleviaException(e);
        }
    }

    public byte[] getDataBlob( long objectKey, String columnName ) throws AlleviaException
    {
        byte[] dataBlob = null;
        
        try
        {
    	    // Requests blobs for a one-element key array; only the first returned blob is read,
    	    // and columnName does not affect the request.
    	    DBlobData[] a = getServer().getProxyFactory().getObjectRetrievalProxy().getATRowBlobs( new long[] {objectKey}, (short) 1, false, null);
    	    
    	    if (a != null && a.length > 0 && a[0] != null)
    	    {
    	        dataBlob = a[0].getBlobData();
    	    }
        }
		catch (Exception e)
		{
			EventLog.logException(e, this, "getDataBlob("+objectKey+")");
			throw toAlleviaException(e);
		}
        
        // Null when the reply is null, empty or starts with a null entry.
        return dataBlob;
    }

    public byte[] getHdbDataBlob( long objectKey, String columnName ) throws AlleviaException
    {
        byte[] dataBlob = null;
        
        try
        {
    	    // Same request as getDataBlob with a different value in the type argument.
    	    DBlobData[] a = getServer().getProxyFactory().getObjectRetrievalProxy().getATRowBlobs( new long[] {objectKey}, (short) 3, false, null);
    	    
    	    // Unlike getDataBlob, this does not check for a null or empty array, so an empty reply
    	    // throws and is wrapped as a AlleviaException.
    	    if( a[0] != null )
	            dataBlob = a[0].getBlobData();
        }
		catch (Exception e)
		{
			EventLog.logException(e, this, "getHdbDataBlob("+objectKey+")");
			throw toAlleviaException(e);
		}
			
        return dataBlob;
    }
 
    public long getVersionCount( Filter filter ) throws AlleviaException
    {
       	try
       	{
    	    // Counts revisions matching the filter; the result is returned as a long without
    	    // narrowing.
    	    return getServer().getProxyFactory().getObjectRevisionRetrievalProxy().getObjectCount(FilterSupport.getData(filter), null);
       	}
    	catch (Exception e)
    	{
    		EventLog.logException(e, this, "getVersionCount(...)");
    		throw toAlleviaException(e, filter);
    	}
    }

	public List getVersionSummaries( Filter filter ) throws AlleviaException
	{
       	try
       	{
    	    DRow[] a = getServer().getProxyFactory().getObjectRevisionRetrievalProxy().getObjectSummaries(FilterSupport.getData(filter), null);

    	    List atRowSummaries = new ArrayList();
            if (a != null)
            {
                for (int i = 0; i < a.length; i++)
                {
                    // Each summary row's value list is appended in reply order; a null reply gives
                    // an empty list.
                    atRowSummaries.add(a[i].getValues());
                }
            }

            return atRowSummaries;
      	}
    	catch (Exception e)
    	{
    		EventLog.logException(e, this, "getVersionSummaries(...)");
    		throw toAlleviaException(e, filter);
    	}
	}
	
	/**
	 * Deletes by marking the row deleted and saving it, so the server receives a deletion flag
	 * rather than a separate delete call.
	 */
	protected void deleteFromDB(Keyed obj, Calendar asOfTime, String comment, AccessPrivilege privilege) throws AlleviaException
	{
	    ((ATRowBase) obj).markAsDeleted();

	    ATRowBase ao = (ATRowBase) obj;
	    DATRow atRowData = ManagerSupport.getData(ao);
	    // Dependent rows are captured before they are detached so they can be put back after the
	    // save.
	    DATRow[] depAtRowData = atRowData.getDependentATRows();
	    
	    if (obj instanceof ParentATRow)
	    {
	        // Don't delete dependent AT rows here
	        atRowData.setDependentATRows(null);
	    }
	    
	    // For a parent row the save sends no dependent rows, so the parent's deletion is not sent
	    // along with changes to its children.
	    saveToDB(obj, asOfTime, comment, privilege);
	    
	    if (obj instanceof ParentATRow)
	    {
	        // Reattaches the dependent rows so the in-memory parent looks the same as before the
	        // call, apart from the deletion mark.
	        atRowData.setDependentATRows(depAtRowData);
	    }
	}

	protected Keyed retrieveObjectFromDB(long key) throws AlleviaException
	{
		// Whether detail rows are fetched depends on the logged user's GetDetails property, read
		// on each call.
		return getATRow_(key, isGetDetails());
	}
	
	protected Keyed retrieveObjectFromDB(String name) throws AlleviaException
	{
		return getATRow_(name, isGetDetails());
	}
	
	protected Vector retrieveObjectsFromDB(Filter filter) throws AlleviaException
	{
	    // The cast means callers must pass an ATRowFilter; any other Filter type throws
	    // ClassCastException.
	    return getATRows_((ATRowFilter) filter, isGetDetails());
	}
	
    protected Vector retrieveObjectsFromDB(List primaryKeys) throws AlleviaException
    {
        // This path also adds the rows to the cache, because getATRows_(List) does so itself.
        return getATRows_(primaryKeys, isGetDetails());
    }
    
	/**
	 * Saves one row through the batch path, then returns its key; for a new row this is the
	 * server-assigned key copied back by saveATRows.
	 */
	public long saveToDB(Keyed obj, Calendar applicationTime, String comment, AccessPrivilege privilege) throws AlleviaException
	{
	    List a = new ArrayList();
	    a.add(obj);
	    
	    saveATRows(applicationTime, a, null, comment, privilege);
	    
	    // For a deleted row the key is not updated, so the key it already had is returned.
	    return ((ATRowBase)a.get(0)).getKey();
	}
	
	public void saveATRows(Calendar applicationTime, List atRows, String gtrxKey, String comment) throws AlleviaException
	{
	    saveATRows(applicationTime, atRows, gtrxKey, comment, null);
    }
		
	public void saveATRows(Calendar applicationTime, List atRows, String gtrxKey, String comment, AccessPrivilege privilege) throws AlleviaException
	{
	    try
	    {
            // A null list gives a zero-length array, which is still sent to the storage proxy.
            DATRow[] a = new DATRow[ (atRows != null ? atRows.size() : 0) ];
            for (int i = 0; i < a.length; i++)
            {
                a[i] = ManagerSupport.getData( (ATRowBase) atRows.get(i));
            }

        	DKeySet saveResults = null;
        	// The state-proxy choice comes only from the first row's definition, so a list is
        	// expected to contain rows of one definition.
        	boolean stateProxy = atRows != null && atRows.size() > 0 ? 
        	        ((ATRowBase)atRows.get(0)).getATDefinition().isSupportStateProxy() : false;

            // The transaction info and effective time are built once and shared by every row in
            // the batch.
            DTrxInfo trxInfo = getCurrentTrxInfo(privilege);
            DTimestamp effTime = toTimestamp(applicationTime);
            
            if( stateProxy )
            {
                EventLog.Write(
                    formatEJBInvocationMessage("ObjectStorageProxy.saveATRows3",
                               atDef, "ATRow Count="+a.length, gtrxKey, effTime, comment, trxInfo),
                               this, "saveATRows");
    	        // saveATRows3 is used when the definition supports the state proxy; the other
    	        // branch calls saveATRows2 with the same arguments.
    	        saveResults = getServer().getProxyFactory().getObjectStorageProxy().saveATRows3(a, gtrxKey, effTime, comment, trxInfo, (short) 1);
    	        EventLog.Write("Complete invoking ObjectStorage.saveATRows3", this, "saveATRows");
            }
            else
            {
                EventLog.Write(
                    formatEJBInvocationMessage("ObjectStorageProxy.saveATRows2",
                     atDef, "ATRow Count="+a.length, gtrxKey, effTime, comment, trxInfo),
                     this, "saveATRows");
    	        saveResults = getServer().getProxyFactory().getObjectStorageProxy().saveATRows2(a, gtrxKey, effTime, comment, trxInfo, (short) 1);
            }
    	        
	        // Only the first key set item is read; its long array holds one new key per saved row,
	        // in input order.
	        if (saveResults != null && saveResults.getItemKeys() != null && saveResults.getItemKeys().length > 0)
	        {
    	        // Example: saving rows [r0, r1] with a reply of [501, 502] gives r0 key 501 and r1
    	        // key 502, unless a row is deleted.
    	        long[] newATRowKeys = saveResults.getItemKeys()[0].getLongArray();
    	        
    	        if (newATRowKeys != null)
    	            for (int i = 0; i < newATRowKeys.length; i++)
        	        {
        	            // Each saved row and its children are evicted under their old keys before
        	            // rekeying, so provisional-key entries do not linger.
        	            removeATRowsFromCache(a[i]);
        	            
        	            // Modification flag 3 marks a deleted row
        	            if (a[i].getModificationFlag() != IModificationFlags.DELETED)
        	            {
        	                // Rekeyed rows are marked unchanged so a later save does not send them
        	                // again as modified.
        	                a[i].setKey(newATRowKeys[i]);
        	                a[i].setModificationFlag(IModificationFlags.UNCHANGED);
        	                
        	                if (saveResults.getKeySetItemArrays() != null)
        	                {
        	                	// Child key arrays are matched to parent rows by the same position
        	                	// i.
        	                	DKeySetItemArray depKeySetItemArray = saveResults.getKeySetItemArrays()[i];
        	                	if( depKeySetItemArray != null && ( depKeySetItemArray.getKeySetItems() == null
        	                			|| depKeySetItemArray.getKeySetItems().length <= 0 ) )
        	                		// This is an unlikely case
        	                		depKeySetItemArray = null;

        	                	// childKeys stays null when no usable array came back, which skips
        	                	// both child branches below.
        	                	DKeySetItem[] childKeys = null;
                	            if (depKeySetItemArray != null)
                	            	childKeys = depKeySetItemArray.getKeySetItems();
                	            
                	            // Object type 169 denotes dependent AT rows
                	            if( depKeySetItemArray != null
                	            		&& depKeySetItemArray.getObjectType() == IObjectTypes.DEPENDENT_AT_ROW )
                	            {
                	            	// Handle dependent rows
                	            	DATRow[] childRows = a[i].getDependentATRows();
	                	            // Child keys are matched to child rows by position. If the
	                	            // server returns fewer keys than there are children, none of
	                	            // them is rekeyed; a null entry in childKeys gives that child key 0.
	                	            if (childKeys != null && childRows.length <= childKeys.length)
	                	                for (int j = 0; j < childRows.length; j++)
	                	                {
	                	                	if( childRows[j].getModificationFlag() != IModificationFlags.DELETED )
	                	                	{
			                    	            childRows[j].setKey(childKeys[j] != null ? childKeys[j].getObjectKey() : 0);
			                    	            childRows[j].setModificationFlag(IModificationFlags.UNCHANGED);
	                	                	}
	                	                }
                	            }
                	            else if (depKeySetItemArray != null)
                	            {
                	            	// Handle details rows
                	            	DATRow[] childRows = a[i].getDetailRows();
	                	            // Detail rows follow the same positional matching as dependent
	                	            // rows, including the rule that fewer keys than children
	                	            // leaves every child unkeyed.
	                	            if (childKeys != null && childRows.length <= childKeys.length)
	                	                for (int j = 0; j < childRows.length; j++)
	                	                {
	                	                	if( childRows[j].getModificationFlag() != IModificationFlags.DELETED )
	                	                	{
			                    	            childRows[j].setKey(childKeys[j] != null ? childKeys[j].getObjectKey() : 0);
			                    	            childRows[j].setModificationFlag(IModificationFlags.UNCHANGED);
	                	                	}
	                	                }
                	            }
        	                }
        	                
        	                // The updated data is copied into the caller's row object, so the
        	                // instance passed in now carries the new key and flags.
        	                ATRowBase rowToBeSave = (ATRowBase)atRows.get(i);
        	                ManagerSupport.setData(rowToBeSave, a[i]);
        	                
        	                // Deleted rows are never re-added, so after a delete the row is gone
        	                // from the cache.
        	                addObjectToCache(rowToBeSave);
        	            }
        	        }
	        }
	    }
	    catch (Exception e)
	    {
			EventLog.logException(e, this, "saveATRows(...)");
			throw toAlleviaException(e);
	    }
	}

    public void saveATRowsWithRefresh(Calendar applicationTime, List<ATRow> atRows, String gtrxKey, String comment, AccessPrivilege privilege) throws AlleviaException
    {
        try
	    {
            // Builds the same DATRow array as saveATRows, but the server sends back full refreshed
            // rows instead of keys.
            DATRow[] a = new DATRow[ (atRows != null ? atRows.size() : 0) ];
            DATRow[] rs = null;

        	boolean stateProxy = atRows != null && atRows.size() > 0 ? 
        	        ((ATRowBase)atRows.get(0)).getATDefinition().isSupportStateProxy() : false;

            for (int i = 0; i < a.length; i++)
            {
                a[i] = ManagerSupport.getData(atRows.get(i));
            }

	        DTrxInfo trxInfo = getCurrentTrxInfo(privilege);
	        DTimestamp effTime = toTimestamp(applicationTime);
	        
            EventLog.Write(
                formatEJBInvocationMessage("ObjectStorageProxy.saveATRows4",
                         atDef, "ATRow Count="+a.length, gtrxKey, effTime, comment, trxInfo),
                        this, "saveATRowsWithRefresh");
            // The state-proxy flag is passed as an argument instead of choosing between two
            // methods as saveATRows does.
            rs = getServer().getProxyFactory().getObjectStorageProxy()
                    .saveATRows4(a, gtrxKey, effTime, comment, trxInfo, (short) 1, stateProxy);
    	        
	        // A null or empty reply leaves the cache and the caller's rows untouched.
	        if( rs != null && rs.length > 0 )
	        {
	            for( int i=0; i<rs.length; i++ )
	            {
	                // The reply is matched to the input by position; each input row is evicted
	                // under its pre-save key.
	                removeATRowsFromCache( a[i] );	    	            
	    	            
	    	            if( a[i].getModificationFlag() != IModificationFlags.DELETED )
	    	            {
	    	                ATRowBase rowToBeSaved = atRows.get(i);
	    	                // The caller's row takes the server's copy, so any values the server
	    	                // computed become visible without a reload.
	    	                ManagerSupport.setData(rowToBeSaved, rs[i]);
	    	                addObjectToCache( rowToBeSaved );
	    	            }
	            }
	        }
	    }
	    catch (Exception e)
	    {
			EventLog.logException(e, this, "saveATRowsWithRefresh(...)");
			throw toAlleviaException(e);
	    }
    }
		
	/**
	 * Evicts a row and, recursively, every detail and dependent row beneath it, each from the
	 * manager of its own definition.
	 */
	public void removeATRowsFromCache(DATRow atRowData) throws Exception
	{
        removeObjectFromCache(atRowData.getKey());
        
        DATRow[] dtate = atRowData.getDetailRows();
        if (dtate != null)
        {
            ATDefinitionManager atdm = getServer().getATDefinitionManager();
            
            for (int j = 0; j < dtate.length; j++)
            {
                // Each child's definition is resolved through the definition manager, so children
                // of a different definition are evicted from their own cache.
                ATDefinition ate = (ATDefinition) atdm.getObject(dtate[j].getAtDefinitionKey());
                getServer().getATManager(ate).removeATRowsFromCache(dtate[j]);
            }
		}
        
        // Dependent rows are evicted the same way as detail rows, walking their own children as
        // well.
        dtate = atRowData.getDependentATRows();
        if (dtate != null)
        {
            ATDefinitionManager atdm = getServer().getATDefinitionManager();
            
            for (int j = 0; j < dtate.length; j++)
            {
                ATDefinition ate = (ATDefinition) atdm.getObject(dtate[j].getAtDefinitionKey());
                getServer().getATManager(ate).removeATRowsFromCache(dtate[j]);
            }
		}
	}

    /**
     * Removes only the single entry; unlike removeATRowsFromCache it does not walk detail or
     * dependent rows.
     */
    public void removeATRowFromCache(long atRowKey)
    {
        removeObjectFromCache(atRowKey);
    }

	/**
	 * Copies the updated row's data into the existing object so references already held to it see
	 * the new values; pairs of other types are left unchanged.
	 */
	protected void updateObject(Keyed old, Keyed updated)
	{
		if (old instanceof ATRowBase && updated instanceof ATRowBase)
		{
			DATRow atRowData = ManagerSupport.getData((ATRowBase) updated);
			ManagerSupport.setData((ATRowBase) old, atRowData);
		}
	}
    /**
     * Uses a fixed details value of 1 and, unlike the overload above, rethrows without logging.
     */
    public long getAuditRevisionCount( long objectKey ) throws AlleviaException
    {
        try
        {
    	    return getServer().getProxyFactory().getObjectRevisionRetrievalProxy().getATRowRevisionCount(atDef.getKey(), objectKey, (short) 1, null);
        }
        catch (Exception e)
        {
	        throw toAlleviaException(e);
        }
    }

    public List getAuditRevisions( long objectKey, int revision ) throws AlleviaException
    {
    	// Defaults go2database to true.
    	return getAuditRevisions(objectKey, revision, true);
    }
	
	public List getAuditRevisions( long objectKey, int revision, boolean go2database ) throws AlleviaException
	{
		try
		{
			return createObjects( getServer().getProxyFactory().getObjectRevisionRetrievalProxy().getATRowRevisions(atDef.getKey(), objectKey, (short) 1, revision, go2database, null) );
		}
		catch (Exception e)
		{
			throw toAlleviaException(e);
		}
	}

	public XRefResults xref(ATRowBase atRow) throws AlleviaException
	{
	    try
	    {
	        // The reply is wrapped by ManagerSupport together with the server, so the caller
	        // receives client-side cross-reference objects.
	        return ManagerSupport.createXRefResults(getServer().getProxyFactory().getObjectRetrievalProxy().getATRowCrossReferences(atDef.getKey(), atRow.getKey(), null), getServer() );
	    }
        catch (Exception e)
        {
    		EventLog.logException(e, this, "xref(...)");
    		throw toAlleviaException(e, atRow);
        }
	}
	
	/**
	 * Defaults to fetching details. Only a Boolean stored under GETDETAILS on the logged user can
	 * turn it off.
	 */
	public final synchronized boolean isGetDetails()
	{
		try
		{
		    User user = getServer().getLoggedUser();
		    Object dg = user != null ? user.getTransientProperty(GETDETAILS) : null;

			// Covers both a missing user and a property that is absent or not a Boolean.
			if (!(dg instanceof Boolean)) 
				return true;
			
			return ((Boolean) dg).booleanValue();
		}
		catch (Throwable e)
		{
			// Any error while reading the property is logged and treated as a request for details.
			EventLog.logException(e, this, "isGetDetails");
			return true;
		}
	}
}
