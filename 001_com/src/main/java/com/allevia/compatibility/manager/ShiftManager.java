package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.Shift;
import com.allevia.compatibility.client.ShiftFilter;
import com.allevia.compatibility.client.XRefResults;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IShiftFilterAttributes;
import com.allevia.plantops.common.dataobjects.DShift;

import java.util.Calendar;
import java.util.List;
import java.util.Vector;

/**
 * Manages shifts for one server, backed by the shift cache of the server's site cache. Shift
 * object type is 198.
 */
public class ShiftManager
    extends ObjectManager
    implements IAuditManager
{
    /**
    * Create a ShiftManager
    */
    public ShiftManager( ServerImpl server )
    {
        // First finish parent initialization
        super(server, server.getSiteCache().getShiftCache());
    }


    //------------------------------------------------------------------------
    // Creation Methods
    //------------------------------------------------------------------------
    /**
    * Create a new Shift with the provided Name
    */
    public Shift createShift( String name )
    {
        // Create a new object in this document
        Shift result = ManagerSupport.createShift((DShift)null, getServer());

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
    * Factory method to create a Shift from some other object
    * derived from the appropriate DataObject. Must be provided by the
    * derived class.
    */
    protected Keyed createObject( Object dataObject )
    {
        // A null data object gives a null result, which means not found.
        if( dataObject instanceof DShift )
        {
            return (Keyed)ManagerSupport.createShift(
                                    (DShift)dataObject, getServer() );
        }
        else if( dataObject != null )
        {
            // Any data object that is not a DShift is rejected, with its class name in the
            // message.
            throw new IllegalArgumentException(dataObject.getClass().getName());
        }

        // Reached only for a null data object.
        return null;
    }


    /**
    * Remove the specified Shift from the database
    */
    protected void deleteFromDB( Keyed toRemove, Calendar lastChange,
                                 String lastChangePerson,
                                 AccessPrivilege accessPriv)
        throws AlleviaException
    {
       // The delete is sent with the last change time, the person and the transaction info.
       try
        {
            // Delete the object from the database
            getServer().getProxyFactory().getObjectStorage2Proxy().
                removeShift(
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
            // The object being removed goes into the exception conversion.
            throw toAlleviaException(e, toRemove);
        }
    }


    /**
    * Retrieves the specified Shift from the database and returns
    * it to the caller.
    */
    protected Keyed retrieveObjectFromDB( long key )
        throws AlleviaException
    {
        // A missing shift gives null through createObject.
        try
        {
            // Perform the retrieval through the proxy
            DShift found = getServer().getProxyFactory().
                    getObjectRetrieval2Proxy().getShiftByKey( key, null );

            // Create a Shift from the data object and return
            return createObject(found);
        }
        catch( Exception e )
        {
            // The key is logged before the exception is converted.
            EventLog.logException( e, this, "retrieveObjectFromDB("+key+")");
            // Duplicate the exception and throw the better version
            throw toAlleviaException(e);
        }
    }

    /**
    * Retrieves the specified Shift from the database and returns
    * it to the caller.
    */
    protected Keyed retrieveObjectFromDB( String name )
        throws AlleviaException
    {
        // The name goes to the proxy unchanged.
        try
        {
            // Perform the retrieval through the proxy
            DShift found = getServer().getProxyFactory().
                    getObjectRetrieval2Proxy().getShiftByName( name, null );

            // Create a Shift from the data object and return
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
    * Retrieve the list of Shift objects by Keys
    */
    protected Vector retrieveObjectsFromDB( List keys )
        throws AlleviaException
    {
        // A null or empty list returns an empty Vector without asking the database.
        if( keys != null && !(keys.isEmpty()) )
        {
            // Create a ShiftFilter and add the keys to it
            Filter filter = new ShiftFilter( getServer() );
            // All keys go in as a single search condition.
            filter.addSearchBy( IShiftFilterAttributes.KEY,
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
    * Retrieve the list of Shift objects that matches the
    * filter object.
    */
    protected Vector retrieveObjectsFromDB( Filter filter )
        throws AlleviaException
    {
        // A non-null filter must be for shifts, object type 198; a null filter is passed through.
        try
        {
            // Make sure it is of the correct type
            if (filter != null &&
                filter.getObjectType() != IObjectTypes.SHIFT)
            {
                // Raised inside the try, so it reaches the caller as a AlleviaException.
                throw new IllegalArgumentException("Invalid type: "+filter.getObjectType());
            }

            // Get the data from the proxy
            DShift[] results = getServer().getProxyFactory().
                getObjectRetrieval2Proxy().getShifts( FilterSupport.getData(filter), null );

            // Turn them into Shift objects
            return createObjects(results);
        }
        catch( Exception e )
        {
            // The filter goes into the exception conversion.
            EventLog.logException( e, this, "retrieveObjectsFromDB(...)");
            // Duplicate the exception and throw the better version
            throw toAlleviaException(e, filter);
        }
    }

    /**
    * Store the specified Shift to the database
    */
    protected long saveToDB( Keyed toStore, Calendar lastChange,
                             String lastChangePerson,
                             AccessPrivilege accessPriv )
        throws AlleviaException
    {
        // Unlike the site and semantic property set saves, the shift proxy returns the saved data
        // object and not a key.
        try
        {
            // Remove from the keyed object, the internally used data object
            DShift data =
                ManagerSupport.getData( (Shift)toStore );

            // Now save the shift back
            DShift result =
                getServer().getProxyFactory().
                getObjectStorage2Proxy().saveShift(
                               data,
                               toTimestamp(lastChange),
                               lastChangePerson,
                               (short) 1,
                               getCurrentTrxInfo(accessPriv) );

            // update the keyed object.
            ManagerSupport.setData( (Shift)toStore, result );

            // The above does not return the key for the new object
            return toStore.getKey();
        }
        catch( Exception e )
        {
            // Logged by name, then converted with the object attached.
            EventLog.logException( e, this, "saveToDB("+toStore.getName()+")");
            // After a failure, setData has not run, so the object still holds its data from before
            // the save.
            throw toAlleviaException(e, toStore);
        }
    }

    /**
    * Private update method that is run in a synchronized block to prevent
    * people from updating an object other than what is stored in the caches.
    */
    protected void updateObject( Keyed toUpdate, Keyed updateFrom )
    {
        // If either argument is not a Shift, nothing is updated.
        if( toUpdate instanceof Shift &&
            updateFrom instanceof Shift )
        {
            // Convert both to the data objects
            DShift data =
                ManagerSupport.getData( (Shift)updateFrom );

            // Find the object that needs updating
            ManagerSupport.setData( (Shift)toUpdate, data );
        }
    }


    //------------------------------------------------------------------------
    // XRef Information
    //------------------------------------------------------------------------
    /**
    * Generate a listing of the objects that reference this shift
    */
    public XRefResults xref( Keyed toCheck )
        throws AlleviaException
    {
      // Cross-references use the shift object type 198.
      return this.getCrossReferences(toCheck.getKey(),
                                     IObjectTypes.SHIFT);
    }

    /**
     * Returns the number of audit revisions for an object.
     */
    public long getAuditRevisionCount(long objectKey)
        throws AlleviaException
    {
        // Revisions are counted under the same type 198.
        return getObjectRevisionCount(objectKey, IObjectTypes.SHIFT);
    }

    /**
     * Returns the actual audit revisions for an object.
     */
    public List getAuditRevisions(long searchKey, int maxRows)
        throws AlleviaException
    {
        try
        {
            // Any failure is converted without logging.
            List resultList = createObjects(getServer().getProxyFactory().
                            getObjectRevisionRetrievalProxy().getShiftRevisions(
                                                searchKey,
                                                (short) 1,
                                                maxRows,
                                                null));

            // swap the active revision with the object from the object cache
            for (int i = 0; i < resultList.size(); i++)
            {
                // Only the first active revision is replaced with the cached shift.
                if (((Keyed)resultList.get(i)).isActive())
                {
                    // The cached shift is looked up by the searched key, and a null result would
                    // go into the list.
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
