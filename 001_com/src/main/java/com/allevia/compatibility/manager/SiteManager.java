package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.Site;
import com.allevia.compatibility.client.SiteFilter;
import com.allevia.compatibility.client.XRefResults;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IModificationFlags;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.ISiteFilterAttributes;
import com.allevia.plantops.common.dataobjects.DSite;

import java.util.Calendar;
import java.util.List;
import java.util.Vector;

/**
 * Manages sites for one server, backed by the site cache of the server's SiteCache. Site object
 * type is 170.
 */
public class SiteManager
    extends ObjectManager
    implements IAuditManager
{
    /**
    * Create a SiteManager
    */
    public SiteManager( ServerImpl server )
    {
        // First finish parent initialization
        super(server, server.getSiteCache().getSiteCache() );
    }

    /**
     * Fails with a NullPointerException if site is null.
     */
    public XRefResults xref( com.allevia.compatibility.client.Keyed site )
        throws AlleviaException
    {
        // Uses the site object type 170, which the filter check and revision count also use.
        return
            getCrossReferences(site.getKey(),
                IObjectTypes.SITE);
    }

    //------------------------------------------------------------------------
    // ObjectManager abstract methods
    //------------------------------------------------------------------------
    /**
    * Factory method to create a Site from some other object
    * derived from the appropriate DataObject. Must be provided by the
    * derived class.
    */
    protected Keyed createObject( Object dataObject )
    {
        // A null data object gives a null result, which means not found.
        if( dataObject instanceof DSite )
        {
            return (Keyed)ManagerSupport.createSite(
                                                (DSite)dataObject, getServer() );
        }
        else if( dataObject != null )
        {
            // Wrong data object types are rejected with their class name in the message.
            throw new IllegalArgumentException(dataObject.getClass().getName());
        }

        // Reached only for a null data object.
        return null;
    }

    /**
    * Private update method that is run in a synchronized block to prevent
    * people from updating an object other than what is stored in the caches.
    */
    protected void updateObject( Keyed toUpdate, Keyed updateFrom )
    {
        // If either argument is not a Site, nothing is updated.
        if( toUpdate instanceof Site &&
            updateFrom instanceof Site )
        {
            // Convert both to the data objects
            DSite updateData =
                       ManagerSupport.getData( (Site)updateFrom );

            // Find the object that needs updating
            ManagerSupport.setData( (Site)toUpdate, updateData );
        }
    }

    /**
    * Retrieves the specified Site from the database and returns
    * it to the caller.
    */
    protected Keyed retrieveObjectFromDB( long key )
        throws AlleviaException
    {
        // Proxy errors are logged with the key and converted.
        try
        {
            // Perform the retrieval through the proxy
            DSite found = getServer().getProxyFactory().
                    getObjectRetrieval2Proxy().getSiteByKey( key, null );

            // Create a Site from the data object and return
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
    * Retrieves the specified Site from the database and returns
    * it to the caller.
    */
    protected Keyed retrieveObjectFromDB( String name )
        throws AlleviaException
    {
        // A site that is not found comes back as null.
        try
        {
            // Perform the retrieval through the proxy
            DSite found = getServer().getProxyFactory().
                getObjectRetrieval2Proxy().getSiteByName( name, null );

            // Create a Site from the data object and return
            return createObject(found);
        }
        catch( Exception e )
        {
            // The name is logged as given, including when it is null.
            EventLog.logException( e, this, "retrieveObjectFromDB("+name+")");
            // Duplicate the exception and throw the better version
            throw toAlleviaException(e);
        }
    }


    /**
    * Retrieve the list of Site objects by Keys
    */
    protected Vector retrieveObjectsFromDB( List keys )
        throws AlleviaException
    {
        // A null or empty list returns an empty Vector without a query.
        if( keys != null && !(keys.isEmpty()) )
        {
            // Create a SiteFilter and add the keys to it
            Filter filter = new SiteFilter( getServer() );
            // All keys go in as a single search condition.
            filter.addSearchBy( ISiteFilterAttributes.KEY,
                                (short) 2,
                                keys );

            // perform the query on the filter
            return retrieveObjectsFromDB(filter);
        }
        else
        {
            // Callers always get a Vector here, never null.
            return new Vector();
        }
    }

    /**
    * Retrieve the list of Site objects that matches the
    * filter object.
    */
    protected Vector retrieveObjectsFromDB( Filter data )
        throws AlleviaException
    {
        // A non-null filter must be for sites, object type 170; a null filter is passed through.
        try
        {
            // Make sure it is of the correct type
            if (data != null &&
                data.getObjectType() != IObjectTypes.SITE)
            {
                // Raised inside the try, so it reaches the caller as a AlleviaException.
                throw new IllegalArgumentException("Invalid type: "+data.getObjectType());
            }


            // The proxy returns raw data objects, which createObjects below turns into Sites.
            DSite[] results =
                getServer().getProxyFactory().
            getObjectRetrieval2Proxy().getSites(FilterSupport.getData(data), null);
            // Turns the returned data objects into Site objects.
            return createObjects(results);
        }
        catch( Exception e )
        {
            // The filter is passed to the exception conversion.
            EventLog.logException( e, this, "retrieveObjectsFromDB(...)");
            // Duplicate the exception and throw the better version
            throw toAlleviaException(e, data);
        }
    }


    /**
    * Store the specified Site to the database
    */
    protected long saveToDB( Keyed toStore, Calendar lastChange,
                             String lastChangePerson, AccessPrivilege accessPriv )
        throws AlleviaException
    {
        // Now save the Site back
        try
        {
            // Remove from the keyed object, the internally used data object
            DSite data =
                ManagerSupport.getData((Site)toStore);

            // Now save the Site back
            long result =
                getServer().getProxyFactory().
                getObjectStorage2Proxy().saveSite(
                               data,
                               toTimestamp(lastChange),
                               lastChangePerson,
                               getCurrentTrxInfo(accessPriv) );

            // Don't modify data when not needed
            if ( data.getKey() != result )
            {
                // The key from the database is written back so the data object matches the stored
                // row.
                data.setKey(result);
            }

            // A new site is marked unchanged and reloaded
            if ( data.getModificationFlag() == IModificationFlags.NEW)
            {
                // When the modification flag is 0 after the save, the site is marked unchanged and
                // then refreshed.
                ManagerSupport.markUnchanged(toStore);
                ((Site)toStore).refresh();
            }

            // Now return the key
            return result;
        }
        catch( Exception e )
        {
            // Logged by name; the key may not be set yet for a new site.
            EventLog.logException( e, this, "saveToDB("+toStore.getName()+")");
            // Duplicate the exception and throw the better version
            throw this.toAlleviaException(e,toStore);
        }
    }


    /**
    * Remove the specified Site from the database
    */
    protected void deleteFromDB( Keyed toRemove, Calendar lastChange,
                                 String lastChangePerson, AccessPrivilege accessPriv)
        throws AlleviaException
    {
        // The delete is sent with the last change time, the person and the transaction info.
        try
        {
            // Delete the object from the database
            getServer().getProxyFactory().getObjectStorage2Proxy().
                removeSite(
                        toRemove.getKey(),
                        toTimestamp(lastChange),
                        lastChangePerson,
                       getCurrentTrxInfo(accessPriv));
        }
        catch( Exception e )
        {
            // The key is logged before the exception is converted.
            EventLog.logException( e, this, "deleteFromDB("+toRemove.getKey()+")");
            // Duplicate the exception and throw the better version
            throw this.toAlleviaException(e, toRemove);
        }
    }


    /**
     * Creates an unsaved Site with a temporary key from the cache and adds it to the cache right
     * away.
     */
    public Site createSite( String name )
    {
        // Create a new object in this document
        Site result = com.allevia.compatibility.client.ManagerSupport.createSite(
                                                    (DSite)null, getServer() );


        // Set the basic object properties
        result.setName(name);

        // Get the key from the cache
        ManagerSupport.getData(result).setKey(getNextNewKey());

        // Now add ourselves to the cache
        addObjectToCache( result );

        // Finally, return the result
        return result;
    }

    /**
    * Indicate the typed object for querying
    */
    public Class getType()
    {
        // The class this manager answers queries for.
        return Site.class;
    }


    /**
     * Returns the number of audit revisions for an object.
     */
    public long getAuditRevisionCount(long objectKey)
        throws AlleviaException
    {
        // Revisions are counted under the site object type 170.
        return getObjectRevisionCount(objectKey, IObjectTypes.SITE);
    }

    /**
     * Returns the actual audit revisions for an object.
     */
    public List getAuditRevisions(long searchKey, int maxRows)
        throws AlleviaException
    {
        // Any failure is converted without logging.
        try
        {
            // maxRows limits how many revisions the proxy returns.
            List resultList = createObjects(getServer().getProxyFactory().
                            getObjectRevisionRetrievalProxy().getSiteRevisions(
                                                searchKey,
                                                (short) 1,
                                                maxRows,
                                                null));

            // swap the active revision with the object from the object cache
            for (int i = 0; i < resultList.size(); i++)
            {
                // Only the first active revision is replaced.
                if (((Keyed)resultList.get(i)).isActive())
                {
                    // The cached site stands in for the active revision, and a null from getObject
                    // would go into the list.
                    Keyed ko = getObject(searchKey);
                    resultList.set(i,ko);
                    break;
                }
            }

            // Revision order is left as the proxy returned it.
            return resultList;
        }
        catch (Exception e)
        {
            throw toAlleviaException(e);
        }
    }
}
