/*
 * Stores and reads CUD support records directly through the second storage and retrieval proxies.
 * The base class is given a null cache, so nothing here is cached. Every keyed-object hook this
 * class overrides either returns null or zero or does nothing, so only the two public methods
 * reach the server.
 */
package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.Keyed;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DCUDSupport;

import java.util.Calendar;
import java.util.List;
import java.util.Vector;

public class CUDSupportManager
  extends ObjectManager
{

  public CUDSupportManager(ServerImpl server)
  {
    super(server, null);
  }

  public void saveCUDSupport(DCUDSupport dcudSupport, DCUDSupport deletedDCUDSupport, Calendar timestamp, String tid, AccessPrivilege aid)
    throws AlleviaException
  {
	    try {
	      // Only the first argument is sent to storage. The deleted-record argument does not take
	      // part in the save.
	      getServer().getProxyFactory().getObjectStorage2Proxy().saveCUDSupport(dcudSupport,toTimestamp(timestamp),tid, getCurrentTrxInfo(aid));
	    }
	    catch (Exception ex) {
	      // This is the only place the deleted-record argument is used: its class name labels the
	      // log entry.
	      EventLog.logException(ex, this, "setCUDSupportToDB(" + deletedDCUDSupport.getClassName() + ")");
	      throw toAlleviaException(ex);
	    }  	
  }
  
  
  /**
   * Returns whatever the proxy gives for the type, null included. Failures are logged and
   * converted.
   */
  public DCUDSupport getCUDSupportByType(short type )
  throws AlleviaException
	{
	  DCUDSupport dcudSupport = null;
		try 
		{
			dcudSupport =  getServer().getProxyFactory().getObjectRetrieval2Proxy().
				getCUDSupportByType(type, null);
		}
		catch (Exception ex)
		{
			EventLog.logException(ex, this, "retrieveObjectFromDB(" + type + ")");
			throw toAlleviaException(ex);
		}
		return dcudSupport;
	}
  
  /**
   * This and the following hooks build, save, delete and retrieve nothing through the keyed-object
   * path.
   */
  protected Keyed createObject(Object o) {
    return null;
  }

  protected void deleteFromDB(Keyed keyed,Calendar calendar,String s,AccessPrivilege accessprivilege) throws AlleviaException
  {
  }


  protected void updateObject(Keyed newKeyed, Keyed oldKeyed)
  {
  }

  protected long saveToDB(Keyed keyed,Calendar calendar,String s,AccessPrivilege accessprivilege)	throws AlleviaException
  {
	  return 0;
  }

  protected Keyed retrieveObjectFromDB(String s)throws AlleviaException
  {
	  return null;
  }

  protected Keyed retrieveObjectFromDB(long l) throws AlleviaException
  {
    return null;
  }

  protected Vector retrieveObjectsFromDB(Filter filter) throws AlleviaException
  {
	  return null;
  }

  protected Vector retrieveObjectsFromDB(List list) throws AlleviaException
  {
	  return null;
  }

}
