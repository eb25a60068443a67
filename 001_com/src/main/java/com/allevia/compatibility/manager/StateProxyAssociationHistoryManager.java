package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.StateProxyAssociationHistory;
import com.allevia.plantops.common.dataobjects.DStateProxyAssociationHistory;

import java.util.Calendar;
import java.util.List;
import java.util.Vector;

/**
* Manager for StateProxyAssociationHistory objects. Retrieval and storage
* are not supported and do nothing.
*/
public class StateProxyAssociationHistoryManager extends ObjectManager
{
    /**
    * Create a StateProxyAssociationHistoryManager
    */
    public StateProxyAssociationHistoryManager(ServerImpl proxy)
    {
        // Passes a null cache to the parent, so this manager has no object cache of its own.
        super(proxy, null);
    }

    /**
    * Not supported; always returns null.
    */
    protected Keyed createObject(Object object)
    {
        // Returns null for any input, including a valid data object.
        return null;
    }

    /**
    * Private update method that is run in a synchronized block to prevent
    * people from updating an object other than what is stored in the caches.
    */
    protected void updateObject(Keyed toUpdate, Keyed updateFrom)
    {
        // If either argument is not a StateProxyAssociationHistory, nothing is updated.
        if( toUpdate instanceof StateProxyAssociationHistory &&
            updateFrom instanceof StateProxyAssociationHistory )
        {
            // Convert both to the data objects
            DStateProxyAssociationHistory data =
              ManagerSupport.getData((StateProxyAssociationHistory)updateFrom);

            // Find the object that needs updating
            ManagerSupport.setData((StateProxyAssociationHistory)toUpdate, data);
        }
    }

    /**
    * Not supported; always returns null.
    */
    protected Keyed retrieveObjectFromDB(long key)
      throws AlleviaException
    {
        // Every key lookup gives null, the same result as not found.
        return null;
    }

    /**
    * Not supported; always returns null.
    */
    protected Keyed retrieveObjectFromDB(String name)
      throws AlleviaException
    {
        // Every name lookup gives null, the same result as not found.
        return null;
    }

    /**
    * Not supported; always returns an empty list.
    */
    protected Vector retrieveObjectsFromDB(List keys)
      throws AlleviaException
    {
        // A new empty Vector on every call, whatever keys are given.
        return new Vector();
    }

    /**
    * Not supported; always returns an empty list.
    */
    protected Vector retrieveObjectsFromDB(Filter filter)
      throws AlleviaException
    {
        // The filter is ignored, including its type.
        return new Vector();
    }

    /**
    * Not supported; does nothing.
    */
    protected void deleteFromDB(Keyed toRemove, Calendar lastChange,
                                String lastChangePerson,
                                AccessPrivilege accessPriv)
      throws AlleviaException
    {
    }

    /**
    * Not supported; always returns 0.
    */
    protected long saveToDB(Keyed toStore, Calendar lastChange,
                            String lastChangePerson, AccessPrivilege accessPriv)
      throws AlleviaException
    {
        // Always returns 0, whatever object is passed.
        return 0;
    }
}
