/*
 * Retrieves sublot storage history records by sending a filter of the storage-history object type
 * to the object retrieval proxy and wrapping each returned DSublotStorageHistory as a
 * SublotStorageHistory. Lookup by key goes through the same filter path and keeps the first match.
 * The superclass gets null where the sublot manager passes the site's sublot cache.
 */
package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.SublotStorageHistory;
import com.allevia.compatibility.client.SublotStorageHistoryFilter;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.dataobjects.DSublotStorageHistory;

import java.util.Calendar;
import java.util.List;
import java.util.Vector;

public class SublotStorageHistoryManager extends ObjectManager
{
  public SublotStorageHistoryManager(ServerImpl server)
  {
    super(server, null);
  }

  /**
   * A null record maps to null. Any type other than DSublotStorageHistory throws
   * IllegalArgumentException naming its class.
   */
  protected Keyed createObject(Object rawObject)
  {
    if (rawObject instanceof DSublotStorageHistory)
      return ManagerSupport.createSublotStorageHistory((DSublotStorageHistory)rawObject, getServer());

    if (rawObject != null)
      throw new IllegalArgumentException(rawObject.getClass().getName());

    return null;
  }

  protected void updateObject(Keyed object, Keyed newObject)
  {
    if ((object instanceof SublotStorageHistory) || ((newObject instanceof SublotStorageHistory)))
    {
      DSublotStorageHistory data = ManagerSupport.getData((SublotStorageHistory)newObject);

      ManagerSupport.setData((SublotStorageHistory)object, data);
    }
  }

  protected Keyed retrieveObjectFromDB(long key)
    throws AlleviaException
  {
    SublotStorageHistoryFilter filter = new SublotStorageHistoryFilter(getServer());
    // Builds a filter matching just this history key. An empty result gives null, and otherwise
    // the first record is returned.
    filter.forSublotStorageHistoryKeyEqualTo(key);

    Vector result = retrieveObjectsFromDB(filter);

    return (result.isEmpty() ? null : (SublotStorageHistory)result.get(0));
  }

  protected Keyed retrieveObjectFromDB(String name) throws AlleviaException
  {
    throw new RuntimeException("This method was not implemented.  Call getObjectStateHistoryByKey or getSTAInstanceByKey instead.");
  }

  protected Vector retrieveObjectsFromDB(List keys)
    throws AlleviaException
  {
    throw new RuntimeException("This method was not implemented.");
  }

  protected long saveToDB(Keyed object, Calendar userDate, String comment, AccessPrivilege userAccess)
    throws AlleviaException
  {
    throw new RuntimeException("This method was not implemented.");
  }

  protected void deleteFromDB(Keyed object, Calendar userDate, String comment, AccessPrivilege userAccess)
    throws AlleviaException
  {
    throw new RuntimeException("This method was not implemented.");
  }

  protected Vector retrieveObjectsFromDB(Filter filter)
    throws AlleviaException
  {
    try
    {
      // A null filter passes to the proxy unchecked. A filter of any other object type throws, and
      // that exception is rethrown as an AlleviaException.
      if (filter != null)
      {
        short type = filter.getObjectType();
        if (type != IObjectTypes.SUBLOT_STORAGE_HISTORY)
        {
          throw new IllegalArgumentException("Invalid type: " + type);
        }

      }

      DSublotStorageHistory[] histories = getServer().getProxyFactory().getObjectRetrieval2Proxy().getSublotStorageHistories(FilterSupport.getData(filter), null);

      return createObjects(histories);
    }
    catch (Exception ex)
    {
      EventLog.logException(ex, this, "retrieveObjectsFromDB(...)");
      throw toAlleviaException(ex, filter);
    }
  }
}
