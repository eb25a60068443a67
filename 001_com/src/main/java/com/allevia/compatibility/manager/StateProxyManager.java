/*
 * Connects StateProxy client objects to the remote retrieval, storage and flexible-state-model
 * proxies that the server's proxy factory supplies. The ObjectManager hooks (createObject,
 * updateObject, retrieveObjectFromDB, saveToDB, deleteFromDB) wrap DStateProxy records into
 * StateProxy objects and unwrap them again. The public member methods build DStateProxyMember
 * records that tie a proxy's key to another object's key and type, and the lookup methods turn
 * such records back into owning proxies or member objects. Most remote calls are wrapped so that
 * an exception is logged and rethrown as an AlleviaException. New proxies take a key from
 * getNextNewKey and are cached as soon as they are created.
 */
package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.ATDefinition;
import com.allevia.compatibility.client.ATRowBase;
import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.ClassUtility;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.ISupportStateProxy;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.StateProxy;
import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IModificationFlags;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.dataobjects.DStateProxy;
import com.allevia.plantops.common.dataobjects.DStateProxyMember;
import com.allevia.plantops.common.utility.GUID;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Vector;

public class StateProxyManager extends ObjectManager
{
    public StateProxyManager(ServerImpl server)
    {
        super(server, null);
    }

    /**
     * Wraps a DStateProxy record in a StateProxy. A null input gives null, and any other type
     * raises IllegalArgumentException naming its class.
     */
    protected Keyed createObject(Object o)
    {
        Keyed obj = null;

        if(o instanceof DStateProxy)
            obj = ManagerSupport.createStateProxy((DStateProxy)o, getServer());
        else if(o != null)
            throw new IllegalArgumentException(o.getClass().getName());

        return obj;
    }

    /**
     * Moves only the data record from source to destination, and does nothing unless both are
     * StateProxy instances.
     */
    protected void updateObject(Keyed destination, Keyed source)
    {
        if((destination instanceof StateProxy) && (source instanceof StateProxy))
        {
            DStateProxy data = ManagerSupport.getData((StateProxy)source);
            ManagerSupport.setData((StateProxy)destination, data);
        }
    }

    protected Keyed retrieveObjectFromDB(long key) throws AlleviaException
    {
        try
        {
            // The retrieval proxy is called with a null second argument. Any failure is logged and
            // rethrown as a AlleviaException.
            return createObject(getServer().getProxyFactory().getObjectRetrieval2Proxy().getStateProxyByKey(key, null));
        }
        catch(Exception e)
        {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + key + ")");
            throw toAlleviaException(e);
        }
    }

    /**
     * Works like the key lookup but searches by name, with the same null second argument and the
     * same error handling.
     */
    protected Keyed retrieveObjectFromDB(String name) throws AlleviaException
    {
        try
        {
            return createObject(getServer().getProxyFactory().getObjectRetrieval2Proxy().getStateProxyByName(name, null));
        }
        catch(Exception e)
        {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + name + ")");
            throw toAlleviaException(e);
        }
    }

    protected Vector retrieveObjectsFromDB(List list) throws AlleviaException
    {
        return new Vector();
        
    }

    /**
     * A null filter is accepted and handed to FilterSupport.getData as it is. A filter for another
     * object type raises IllegalArgumentException, which the catch below logs and converts like
     * any remote failure.
     */
    protected Vector retrieveObjectsFromDB(Filter filter) throws AlleviaException
    {
        try
        {
            if(filter == null || filter.getObjectType() == IObjectTypes.STATE_PROXY)
                return createObjects(getServer().getProxyFactory().getObjectRetrieval2Proxy().getStateProxies(FilterSupport.getData(filter), null));
            else
                throw new IllegalArgumentException("Invalid type: " + filter.getObjectType());
        }
        catch(Exception e)
        {
            EventLog.logException(e, this, "retrieveObjectsFromDB(...)");
            throw toAlleviaException(e, filter);
        }
    }

    /**
     * Sends the proxy's record to the storage proxy with the Calendar turned into a timestamp,
     * then installs the returned record in the proxy. The result is the key of that returned
     * record, not the key of the record that was sent.
     */
    protected long saveToDB(Keyed obj, Calendar comment, String desc, AccessPrivilege ap) throws AlleviaException
    {
        try
        {
            StateProxy proxy    = (StateProxy)obj;
            EventLog.Write("StateProxyManager::saveToDB " + proxy.getName() + "/" +
            		proxy.isChanged() + " desc " + proxy.getDescription() + " cat " + proxy.getCategory());
            DStateProxy data    = ManagerSupport.getData(proxy);
            
            DStateProxy newData = getServer().getProxyFactory().getObjectStorage2Proxy().saveStateProxy(
                			data, toTimestamp(comment), desc, getCurrentTrxInfo(ap));
            
            ManagerSupport.setData(proxy, newData);
            // The flag is read from the data sent, not from the returned copy. The object is
            // marked unchanged only when that sent data was new.
            if(data.getModificationFlag() == IModificationFlags.NEW)
                ManagerSupport.markUnchanged(obj);

            return newData.getKey();
        }
        catch(Exception e)
        {
        	e.printStackTrace();
            EventLog.logException(e, this, "saveToDB(" + obj.getName() + ")");
            throw toAlleviaException(e, obj);
        }
    }

    /**
     * Only StateProxy items reach the storage proxy. Any other type raises
     * IllegalArgumentException inside the try, so it is logged and converted.
     */
    protected void deleteFromDB(Keyed item, Calendar comment, String desc, AccessPrivilege ap) throws AlleviaException
    {
        try
        {
            if(item instanceof StateProxy)
                getServer().getProxyFactory().getObjectStorage2Proxy().removeStateProxy((item).getKey(), toTimestamp(comment), desc, getCurrentTrxInfo(ap));
            else
                throw new IllegalArgumentException(item.getClass().getName());
        }
        catch(Exception e)
        {
            EventLog.logException(e, this, "deleteFromDB(" + item.getKey() + ")");
            throw toAlleviaException(e, item);
        }
    }

    /**
     * Builds one member record flagged NEW that links the proxy's key to the object's key and
     * type, and returns the record that associateStateProxyMember sends back.
     */
    public DStateProxyMember addSupportStateProxyMember(StateProxy proxy, ISupportStateProxy obj, Time comment, String desc, AccessPrivilege ap) throws AlleviaException
    {
		DStateProxyMember memb1 	= null;
    	try
    	{
            EventLog.Write("StateProxyManager::addSupportStateProxyMember " + proxy.getName() + "/" +
        		proxy.isChanged() + " desc " + proxy.getDescription() + " cat " + proxy.getCategory());

            DStateProxyMember memb 		= new DStateProxyMember();
			memb.setStateProxyKey(proxy.getKey());
			memb.setObjectKey(obj.getObjectKey());
			memb.setObjectType(obj.getObjectType());
			memb.setModificationFlag(IModificationFlags.NEW);
			// AT rows also store their AT definition key. getActiveStateProxyMembersOfStateProxy
			// needs that key later to find the AT manager that can load the row.
			if(obj instanceof ATRowBase)
				memb.setAtDefinitionKey(((ATRowBase)obj).getATDefinition().getKey());

			memb1 = getServer().getProxyFactory().getFlexibleStateModelProxy().associateStateProxyMember(memb, toTimestamp(comment), desc, getCurrentTrxInfo(ap));
        }
        catch(Exception e)
        {
            EventLog.logException(e, this, "addSupportStateProxyMember(" + obj.getObjectKey() + ")");
            throw toAlleviaException(e, proxy);
        }

        return memb1;
    }

    /**
     * Bulk form of addSupportStateProxyMember that sends all members to the model proxy in one
     * call. Slot ix of the array matches objects.get(ix), so three objects give a three-slot array
     * in Vector order, and an empty Vector sends an empty array.
     */
    public DStateProxyMember[] addSupportStateProxyMembers(StateProxy proxy, Vector<ISupportStateProxy> objects, Time comment, String desc, AccessPrivilege ap) throws AlleviaException
    {
        EventLog.Write("StateProxyManager::addSupportStateProxyMembers " + objects.size());

        DStateProxyMember memb1[] 	= null;
    	try
    	{
            DStateProxyMember memb[] 	= new DStateProxyMember[objects.size()];
			DStateProxyMember membx; 
			ISupportStateProxy obj; 

			for(int ix=0; ix < objects.size(); ix++)
			{
				obj = objects.get(ix);
				membx = new DStateProxyMember();
				membx.setStateProxyKey(proxy.getKey());
				membx.setObjectKey(obj.getObjectKey());
				membx.setObjectType(obj.getObjectType());
				membx.setModificationFlag(IModificationFlags.NEW);
				if(obj instanceof ATRowBase)
					membx.setAtDefinitionKey(((ATRowBase)obj).getATDefinition().getKey());
				memb[ix] = membx;
			}

			// One remote call keyed by the proxy's key. The length of the returned array is
			// logged, so a null result would fail there and be converted in the catch.
			memb1 = getServer().getProxyFactory().getFlexibleStateModelProxy().associateStateProxyMembers(proxy.getKey(), memb, null, desc, null );
            EventLog.Write("StateProxyManager::addSupportStateProxyMembers " + memb1.length);
        }
        catch(Exception e)
        {
            e.printStackTrace();
            EventLog.logException(e, this, "addSupportStateProxyMembers(" + proxy.getKey() + ")");
            throw toAlleviaException(e, proxy);
        }

        return memb1;
    }

    /**
     * Asks the model proxy to disassociate the object's key and type from the proxy, and returns
     * the key of the member record it modified. A null record means the object had no association,
     * and that case is reported as an AlleviaException.
     */
    public long removeSupportStateProxyMember(StateProxy proxy, ISupportStateProxy obj, Time comment, String desc, AccessPrivilege ap) throws AlleviaException
    {
        EventLog.Write("StateProxyManager::removeSupportStateProxyMember " + ClassUtility.toClass(obj.getObjectType()).getName() + "/" + obj.getObjectKey());
        
        long membKey 			= 0;
		DStateProxyMember memb1 = null;

        try
        {
			memb1 = getServer().getProxyFactory().getFlexibleStateModelProxy().disAssociateStateProxyMember(proxy.getKey(), obj.getObjectKey(), obj.getObjectType(), null, desc, null );
			if(memb1 != null)
			{
				membKey = memb1.getKey();
            	EventLog.Write("StateProxyManager::removeSupportStateProxyMember modified record " + membKey);
			}
			else
				throw toAlleviaException(new Exception(ClassUtility.toClass(obj.getObjectType()).getName() + "/" + obj.getObjectKey() + " is not currently associated to any StateProxy"));
        }
        catch(Exception e)
        {
        	e.printStackTrace();
            EventLog.logException(e, this, "removeSupportStateProxyMember(" + obj.getObjectKey() + ")");
            throw toAlleviaException(e);
        }

        return membKey;
    }

    /**
     * These member records carry only the proxy key, object key and object type. Unlike the add
     * path, they set no modification flag and no AT definition key.
     */
    public DStateProxyMember[] removeSupportStateProxyMembers(StateProxy proxy, Vector<ISupportStateProxy> objects, Time comment, String desc, AccessPrivilege ap) throws AlleviaException
    {
        EventLog.Write("StateProxyManager::removeSupportStateProxyMembers " + objects.size());

        DStateProxyMember memb1[] 	= null;
    	try
    	{
            DStateProxyMember memb[] 	= new DStateProxyMember[objects.size()];
			ISupportStateProxy obj; 

			for(int ix=0; ix < objects.size(); ix++)
			{
				obj = objects.get(ix);
				memb[ix] = new DStateProxyMember();
				memb[ix].setStateProxyKey(proxy.getKey());
				memb[ix].setObjectKey(obj.getObjectKey());
				memb[ix].setObjectType(obj.getObjectType());
			}

			memb1 = getServer().getProxyFactory().getFlexibleStateModelProxy().disassociateStateProxyMembers(proxy.getKey(), memb, null, desc, null );
            EventLog.Write("StateProxyManager::removeSupportStateProxyMembers " + memb1.length);
        }
        catch(Exception e)
        {
        	e.printStackTrace();
            EventLog.logException(e, this, "removeSupportStateProxyMembers(" + proxy.getKey() + ")");
            throw toAlleviaException(e, proxy);
        }

        return memb1;
    }

    /**
     * Drops every member of the proxy in one call keyed by the proxy's key, and returns the
     * records that call reports. The log text names the method removeAllSupportStateProxyMembers.
     */
    public DStateProxyMember[] removeAllMembersOfStateProxy(StateProxy proxy, Time comment, String desc, AccessPrivilege ap) throws AlleviaException
    {
        EventLog.Write("StateProxyManager::removeAllSupportStateProxyMembers " + proxy.getKey());

        DStateProxyMember memb1[] 	= null;
    	try
    	{
			memb1 = getServer().getProxyFactory().getFlexibleStateModelProxy().disassociateAllStateProxyMembers(proxy.getKey(), null, desc, null );
            EventLog.Write("StateProxyManager::removeAllSupportStateProxyMembers " + memb1.length);
        }
        catch(Exception e)
        {
        	e.printStackTrace();
            EventLog.logException(e, this, "removeAllSupportStateProxyMembers(" + proxy.getKey() + ")");
            throw toAlleviaException(e, proxy);
        }

        return memb1;
    }

    /**
     * Finds the active member record for the object's key and type, then loads the owning proxy
     * through this manager's getObject. Returns null when the object belongs to no proxy.
     */
    public StateProxy getOwnerOfStateProxyMember(long objkey, short objectType) throws AlleviaException
    {
		DStateProxyMember memb 	= null;
		StateProxy proxy 		= null;
        try
        {
            EventLog.Write("StateProxyManager::getOwnerOfStateProxyMember " + ClassUtility.toClass(objectType).getName() + "/" + objkey);
            memb = getServer().getProxyFactory().getObjectRetrieval2Proxy().getActiveStateProxyMember(objkey, objectType, null);
			if(memb != null) 
				proxy = (StateProxy)getObject(memb.getStateProxyKey());
		}
        catch(Exception e)
        {
            EventLog.logException(e, this, "getOwnerOfStateProxyMember(" + objkey + ")");
            throw toAlleviaException(e);
        }

		return proxy;
    }

    /**
     * Resolves each active member record of the proxy back into a live object. Records that
     * resolve to null, or to something that is not an ISupportStateProxy, are dropped, so the list
     * can be shorter than the record array. Failures here are printed and converted but not
     * written to the EventLog.
     */
    public ArrayList<ISupportStateProxy> getActiveStateProxyMembersOfStateProxy(long stateProxyKey)
    		throws AlleviaException
    {
        ArrayList members = new ArrayList();
        
		try
		{
	        DStateProxyMember dmembers[] = getServer().getProxyFactory().getObjectRetrieval2Proxy().getActiveStateProxyMembersOfStateProxy(stateProxyKey, null);

			for(int ix=0; ix<dmembers.length; ix++)
			{
				short objectType 	= dmembers[ix].getObjectType();
				long objectKey 		= dmembers[ix].getObjectKey();
				Object member 		= null;
				
				// An AT row is loaded through the AT manager for its stored definition key. Every
				// other type goes through the manager the server registers for that object type.
				if(objectType == IObjectTypes.AT_ROW)
				{
					long atDefKey = dmembers[ix].getAtDefinitionKey();
					ATDefinition atd = (ATDefinition)(getServer().getATDefinitionManager().getObject(atDefKey));
					member = getServer().getATManager(atd).getATRow(objectKey, false);
				}
				else
				{
					ObjectManager om = getServer().getObjectManager(objectType);
					member = om.getObject(objectKey);
				}

				if(member != null && member instanceof ISupportStateProxy)
					members.add( (ISupportStateProxy)member );
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
			throw toAlleviaException(e);
		}

        return members; 
    }

    /**
     * Creates a proxy with no backing record and names it. A null name becomes a GUID string, or
     * the decimal millisecond count from Date.getTime() if the GUID cannot be built. The proxy
     * then gets a key from getNextNewKey and enters the cache before any save.
     */
    public StateProxy createStateProxy(String name, String desc, Time time )
    { 
        StateProxy sp = ManagerSupport.createStateProxy(null, getServer());
        if(name == null)
    	try 		{ sp.setName((new GUID()).toString()); }
    	catch(Exception e) 	{ sp.setName("" + (new Date()).getTime()); }
        else
        	sp.setName(name);
        
        ManagerSupport.getData(sp).setKey(getNextNewKey());
        addObjectToCache(sp);
        return sp;
    }  
}
