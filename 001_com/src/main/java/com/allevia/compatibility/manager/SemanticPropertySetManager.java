package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.SemanticPropertySet;
import com.allevia.compatibility.client.SemanticPropertySetFilter;
import com.allevia.compatibility.client.XRefResults;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.ICategoricalFilterAttributes;
import com.allevia.plantops.common.dataobjects.DSemanticPropertySet;

import java.util.Calendar;
import java.util.List;
import java.util.Vector;

/**
 * Manages semantic property sets for one server, backed by the semantic property set cache of the
 * server's site cache. Database work goes through the retrieval, storage and revision proxies, and
 * every proxy failure is logged and rethrown as a AlleviaException.
 */
public class SemanticPropertySetManager
    extends ObjectManager
    implements IAuditManager
{
    /**
    * Create a SemanticPropertySetManager
    */
    public SemanticPropertySetManager( ServerImpl server )
    {
        // First finish parent initialization
        super(server, server.getSiteCache().getSemanticPropertySetCache());        
    }

     
    
    //------------------------------------------------------------------------
    // Creation Methods
    //------------------------------------------------------------------------
    /**
    * Create a new semantic property set with the provided Name
    */
    public SemanticPropertySet createSemanticPropertySet( String name )
    {
        // Create a new object in this document
        SemanticPropertySet result = 
                                ManagerSupport.createSemanticPropertySet( 
                                                         (DSemanticPropertySet)null, getServer() );
        
        // Set the basic object properties
        result.setName(name);
        
        // Get the key from the cache
        ManagerSupport.getData(result).setKey( getNextNewKey() );

        // Now add ourselves to the cache
        addObjectToCache( result );

        // Finally, return the result
        return result;
    }

    
    //------------------------------------------------------------------------
    // ObjectManager abstract methods
    //------------------------------------------------------------------------
    /**
    * Factory method to create a SemanticPropertySet from some other object
    * derived from the appropriate DataObject. Must be provided by the
    * derived class.
    */
    protected Keyed createObject( Object dataObject )
    {
        // A null data object falls through and yields null, so a lookup that finds nothing returns
        // null rather than throwing.
        if( dataObject instanceof DSemanticPropertySet )
        {
            return (Keyed)ManagerSupport.createSemanticPropertySet(
                                                 (DSemanticPropertySet)dataObject, getServer() );
        }
        else if( dataObject != null )
        {
            // Any other data object type is a caller error; the message carries the offending
            // class name.
            throw new IllegalArgumentException(dataObject.getClass().getName());
        }

        // Reached only when the data object is null.
        return null;
    }
    
    /**
    * Private update method that is run in a synchronized block to prevent
    * people from updating an object other than what is stored in the caches.
    */
    protected void updateObject( Keyed toUpdate, Keyed updateFrom )
    {
        // If either argument is not a SemanticPropertySet, nothing is updated and no error is
        // raised.
        if( toUpdate instanceof SemanticPropertySet &&
            updateFrom instanceof SemanticPropertySet )
        {
            // Convert both to the data objects
            DSemanticPropertySet data =
                        (DSemanticPropertySet)ManagerSupport.getData( updateFrom );

            // Find the object that needs updating
            ManagerSupport.setData( (SemanticPropertySet)toUpdate, data );
        }
    }
    
    /**
    * Retrieves the specified SemanticPropertySet from the database and returns
    * it to the caller.
    */
    protected Keyed retrieveObjectFromDB( long key )
        throws AlleviaException
    {
        // Whatever the proxy throws is logged with the key and converted, so callers see only
        // AlleviaException.
        try
        {
            // Perform the retrieval through the proxy
            DSemanticPropertySet found = getServer().getProxyFactory().
                    getObjectRetrieval2Proxy().getSemanticPropertySetByKey( key, null );

            // Create a SemanticPropertySet from the data object and return
            return createObject(found);
        }
        catch( Exception e )
        {
            // The key is in the log text so the failed lookup can be identified.
            EventLog.logException( e, this, "retrieveObjectFromDB("+key+")");
            // Duplicate the exception and throw the better version
            throw toAlleviaException(e);
        }
    }

    /**
    * Retrieves the specified SemanticPropertySet from the database and returns
    * it to the caller.
    */
    protected Keyed retrieveObjectFromDB( String name )
        throws AlleviaException
    {
        // The proxy may return null for an unknown name, and createObject turns that into a null
        // result.
        try
        {
            // Perform the retrieval through the proxy
            DSemanticPropertySet found = getServer().getProxyFactory().
                    getObjectRetrieval2Proxy().getSemanticPropertySetByName( name, null );

            // Create a SemanticPropertySet from the data object and return
            return createObject(found);
        }
        catch( Exception e )
        {
            // The name is logged as given, including when it is null.
            EventLog.logException( e, this, 
                                   "retrieveObjectFromDB("+name+")");
            // Duplicate the exception and throw the better version
            throw toAlleviaException(e);
        }
    }

    /**
    * Retrieve the list of SemanticPropertySet objects by Keys
    */
    protected Vector retrieveObjectsFromDB( List keys )
        throws AlleviaException
    {
        // A null or empty key list returns an empty Vector without calling the database.
        if( keys != null && !(keys.isEmpty()) )
        {
            // Create a SemanticPropertySetFilter and add the keys to it
            Filter filter = new SemanticPropertySetFilter( getServer() );
            // The keys go in as a single search condition, and the filter query below does the
            // retrieval.
            filter.addSearchBy( ICategoricalFilterAttributes.KEY, 
                                (short) 2, 
                                keys );

            // Perform the retrieval through the proxy
            return retrieveObjectsFromDB(filter);
        }
        else
        {
            // Callers always get a Vector here, never null.
            return new Vector();
        }
    }

    /**
    * Retrieve the list of semantic property set objects that matches the
    * filter object.
    */
    protected Vector retrieveObjectsFromDB( Filter filter )
        throws AlleviaException
    {
        // The type check sits inside the try, so a wrong filter type also comes back as a
        // AlleviaException.
        try
        {
            // Make sure it is of the correct type
            if (filter != null && 
                filter.getObjectType() != IObjectTypes.SEMANTIC_PROPERTY_SET)
            {
                // A non-null filter must be a semantic property set filter, object type 130. A
                // null filter skips this check and is passed on to the proxy.
                throw new IllegalArgumentException("Invalid type: "+filter.getObjectType());
            }
            
            // Get the data from the proxy
            DSemanticPropertySet[] results = getServer().getProxyFactory().
                getObjectRetrieval2Proxy().getSemanticPropertySets( FilterSupport.getData(filter), null );

            // Turn them into Semantic Property sets
            return createObjects(results);
        }
        catch( Exception e )
        {
            // The filter is handed to the exception conversion so the error can refer to it.
            EventLog.logException( e, this, "retrieveObjectsFromDB(...)");
            // Duplicate the exception and throw the better version
            throw toAlleviaException(e, filter);
        }
    }

    /**
    * Remove the specified SemanticPropertySet from the database
    */
    protected void deleteFromDB( Keyed toRemove, Calendar lastChange,
                                 String lastChangePerson, 
                                 AccessPrivilege accessPriv)
        throws AlleviaException
    {
        // The last change time, the person and the transaction info go to the proxy along with the
        // key.
        try
        {
            // Delete the object from the database
            getServer().getProxyFactory().getObjectStorage2Proxy().
                removeSemanticPropertySet(
                        toRemove.getKey(),
                        toTimestamp(lastChange),
                        lastChangePerson,
                        getCurrentTrxInfo(accessPriv) );
        }
        catch( Exception e )
        {
            // The key is logged so the failed delete can be traced.
            EventLog.logException( e, this, 
                                    "deleteFromDB("+toRemove.getKey()+")");
            // Duplicate the exception and throw the better version
            throw toAlleviaException(e, toRemove);
        }
    }


    /**
    * Flush the specified SemanticPropertySet to the database.
    */
    protected long saveToDB( Keyed toStore, Calendar lastChange, 
                             String lastChangePerson, 
                             AccessPrivilege accessPriv )
        throws AlleviaException
    {
        // Stays -1 only if the save throws, and then the method exits with an exception, so -1 is
        // never returned.
        long key = -1;
        
        // The whole data object is sent. The key the proxy returns is the method's result, and the
        // object's own key is left unchanged here.
        try
        {
            // Remove from the keyed object, the internally used data object
            DSemanticPropertySet data = 
                ManagerSupport.getData( (SemanticPropertySet)toStore );
                
            // Now save the semantic property set back
            key = getServer().getProxyFactory().
                getObjectStorage2Proxy().saveSemanticPropertySet(
                               data,
                               toTimestamp(lastChange),
                               lastChangePerson,
                               getCurrentTrxInfo(accessPriv) );
        }
        catch( Exception e )
        {
            // The log names the object by its name, not its key.
            EventLog.logException( e, this, "saveToDB("+toStore.getName()+")");
            throw toAlleviaException(e, toStore);
        }

        // This is the key the storage proxy reported for the saved set.
        return key;
    }

    //------------------------------------------------------------------------
    // Other methods not otherwise covered
    //------------------------------------------------------------------------


    public Vector getAllSemPropSets()
    {        
        // Starts from the cached objects. If 100 or more are cached, that list is returned without
        // any database query.
        Vector semPropSets = (Vector)getCachedObjects();
        // if there are less than 100, then ask the database for all of them
        if (semPropSets != null && semPropSets.size() < 100)
        {
            // With fewer than 100 cached, the database is asked instead, up to 100 rows. For
            // example, 40 cached sets lead to one query that returns at most 100.
            Filter filter = FilterSupport.createFilter(SemanticPropertySet.class, getServer());
            // maximum of 100 retrieved
            filter.setMaxRows(100);

            try
            {
                // getObjects is expected to merge the query result with the cache.
                semPropSets = (Vector)getObjects( filter );
            }
            catch(Exception e)
            {
                // A failed query is swallowed and gives an empty list, so callers cannot tell a
                // failure from having no sets.
                semPropSets = new Vector();
            }
        }

        // Null only if getCachedObjects returned null.
        return semPropSets;
    }


    /**
     * Same sets as getAllSemPropSets, without objects that were created but never saved.
     */
    public Vector getSavedSemPropSets()
    {        
        // A new Vector, so changes to it do not affect the cache list.
        Vector semPropSets = new Vector();
        
        Vector allObjects = getAllSemPropSets();
        // Guards the case where the cached list was null.
        if (allObjects != null)
        {
            for (int i = 0; i < allObjects.size(); i++)
            {
                // Every element is assumed to be a SemanticPropertySet, so another type would
                // throw ClassCastException.
                SemanticPropertySet thisTemp = (SemanticPropertySet)allObjects.get(i);
                // skip unsaved objects
                if (!thisTemp.isNew()) 
                    semPropSets.add(thisTemp);
            }
        }
        
        return semPropSets;

    }

    /**
     * Lists the objects that refer to the given set; 130 is the same object type the filter check
     * uses.
     */
    public XRefResults xref(Keyed object) throws AlleviaException
    {
      // Fails with a NullPointerException if object is null.
      return getCrossReferences (object.getKey(), IObjectTypes.SEMANTIC_PROPERTY_SET);
    }


    //------------------------------------------------------------------------
    // IAuditManager Interface
    //------------------------------------------------------------------------
    /**
     * Returns the number of audit revisions for an object.
     */
    public long getAuditRevisionCount(long objectKey)
        throws AlleviaException
    {
        // Counted under object type 130, as in xref and the filter check.
        return getObjectRevisionCount(objectKey, IObjectTypes.SEMANTIC_PROPERTY_SET);
    }

    /**
     * Returns the actual audit revisions for an object.
     */
    public List getAuditRevisions(long searchKey, int maxRows)
        throws AlleviaException
    {
        // Any failure here is converted without logging, unlike the other database methods.
        try
        {
            // maxRows is passed straight to the revision proxy to limit how many revisions come
            // back.
            List resultList = createObjects(getServer().getProxyFactory().
                            getObjectRevisionRetrievalProxy().getSemanticPropertSetRevisions(
                                                searchKey,
                                                (short) 1,
                                                maxRows,
                                                null));

            // swap the active revision with the object from the object cache
            for (int i = 0; i < resultList.size(); i++)
            {
                // Only the first active revision is replaced, because the loop breaks after it.
                if (((Keyed)resultList.get(i)).isActive())
                {
                    // The cached instance takes the active revision's place, so callers edit the
                    // live object and not a copy.
                    Keyed object = getObject(searchKey);
                    // getObject can return null, and that null would then sit in the list.
                    resultList.set(i,object);
                    break;
                }
            }

            // Revisions come back in the order the proxy returned them.
            return resultList;
        }
        catch (Exception e)
        {
            throw toAlleviaException(e);
        }
    }

}
