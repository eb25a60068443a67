/*
 * Keeps client-side Sublot objects in step with the server by wrapping DSublot records, caching
 * them, and sending changes through the sublot handling proxy. Reads go through the object
 * retrieval proxy by key, key list, name or filter. The rename, quantity, logically-empty and
 * transfer calls each send the sublot key with a timestamp, comment and transaction info, then
 * copy the returned record into the caller's Sublot so it shows the server state. Loaded sublots
 * are found by scanning the shared sublot cache given to the superclass. Relation, contributor,
 * revision and history queries build wrappers straight from the returned records without passing
 * them to addObjectToCache.
 */
package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.Batch;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.MeasuredValue;
import com.allevia.compatibility.client.Response;
import com.allevia.compatibility.client.Sublot;
import com.allevia.compatibility.client.SublotFilter;
import com.allevia.compatibility.client.SublotRelation;
import com.allevia.compatibility.client.SublotRelationFilter;
import com.allevia.compatibility.client.TransferSublotInfo;
import com.allevia.compatibility.ui.Time;
import com.allevia.compatibility.utility.ErrorHandling;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.ISublotFilterAttributes;
import com.allevia.plantops.common.dataobjects.DBatchReturnData;
import com.allevia.plantops.common.dataobjects.DSublot;
import com.allevia.plantops.common.dataobjects.DSublotQuantityHistory;
import com.allevia.plantops.common.dataobjects.DSublotRelation;
import com.allevia.plantops.common.dataobjects.DTransferSublotInfo;

import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

public class SublotManager extends ObjectManager
{
  public SublotManager(ServerImpl server)
  {
    // Hands the site's shared sublot cache to the superclass, so getCachedObjects,
    // addObjectToCache and getAndRemoveObjectFromCache in this class all work on that one cache.
    super(server, server.getSiteCache().getSublotCache());
  }

  /**
   * Maps a DSublot to a Sublot and maps null to null. Any other type throws
   * IllegalArgumentException carrying the class name, so a mis-typed server result fails loudly
   * instead of turning into a null entry.
   */
  protected Keyed createObject(Object rawObject)
  {
    if (rawObject instanceof DSublot)
      return ManagerSupport.createSublot((DSublot)rawObject, getServer());

    if (rawObject != null)
      throw new IllegalArgumentException(rawObject.getClass().getName());

    return null;
  }

  protected List createSublots(DSublot[] sublots)
  {
    // Unlike createObjects alone, this also puts every new Sublot into the shared cache and
    // returns the list from addObjectsToCache.
    return addObjectsToCache(createObjects(sublots));
  }

  /**
   * Copies the data record from runtimeObject into object only when both are Sublots. For any
   * other pairing it does nothing.
   */
  protected void updateObject(Keyed object, Keyed runtimeObject)
  {
    if ((object instanceof Sublot) && (runtimeObject instanceof Sublot))
    {
      DSublot data = ManagerSupport.getData((Sublot)runtimeObject);

      ManagerSupport.setData((Sublot)object, data);
    }
  }

  protected Keyed retrieveObjectFromDB(long key)
    throws AlleviaException
  {
    try
    {
      // A null record from the server comes back as null through createObject instead of throwing.
      // Any proxy failure is logged with the key and rethrown as an AlleviaException.
      return createObject(getServer().getProxyFactory().getObjectRetrieval2Proxy().getSublotByKey(key, null));
    }
    catch (Exception ex)
    {
      EventLog.logException(ex, this, "retrieveObjectFromDB(" + key + ")");
      throw toAlleviaException(ex);
    }
  }

  protected Keyed retrieveObjectFromDB(String name) throws AlleviaException
  {
    return null;
  }

  protected Vector retrieveObjectsFromDB(List keys)
    throws AlleviaException
  {
    // A null or empty key list returns an empty Vector without calling the server.
    if ((keys == null) || (keys.isEmpty())) return new Vector();

    Filter filter = new SublotFilter(getServer());
    // Builds a sublot filter on the KEY attribute, so the whole key list is fetched in one
    // filtered query.
    filter.addSearchBy(ISublotFilterAttributes.KEY, (short)2, keys);

    return retrieveObjectsFromDB(filter);
  }

  public long saveToDB(Keyed object, Calendar userDate, String comment, AccessPrivilege userAccess)
    throws AlleviaException
  {
    try
    {
      // Both casts throw ClassCastException for a non-Sublot argument. That exception is caught
      // below and rethrown as an AlleviaException tied to the object.
      Sublot runtimeObject = (Sublot)object;
      DSublot data = ManagerSupport.getData((Sublot)object);
      // The key returned below is read from the server result, not from the data sent.
      DSublot result = getServer().getProxyFactory().getSublotHandlingProxy().saveSublot(data, toTimestamp(userDate), comment, (short)2, getCurrentTrxInfo(userAccess));

      // Overwrites the runtime object's data with the server's saved record, so any changes the
      // server made show up on the same Sublot instance.
      ManagerSupport.setData(runtimeObject, result);

      return result.getKey();
    }
    catch (Exception ex)
    {
      EventLog.logException(ex, this, "saveToDB(" + object.getName() + ")");
      throw toAlleviaException(ex, object);
    }
  }

  protected void deleteFromDB(Keyed object, Calendar userDate, String comment, AccessPrivilege userAccess)
    throws AlleviaException
  {
  }

  /**
   * A null filter is passed through to the server unchecked; a non-null filter must be of object
   * type 106 or the call fails with a AlleviaException wrapping the IllegalArgumentException.
   */
  protected Vector retrieveObjectsFromDB(Filter filter)
    throws AlleviaException
  {
    try
    {
      if (filter != null)
      {
        short type = filter.getObjectType();
        if (type != IObjectTypes.SUBLOT)
        {
          throw new IllegalArgumentException("Invalid type: " + type);
        }
      }

      // A null filter passes through FilterSupport.getData to the proxy as is. The records are
      // wrapped but not cached here.
      DSublot[] sublots = getServer().getProxyFactory().getObjectRetrieval2Proxy().getSublots(FilterSupport.getData(filter), null);

      return createObjects(sublots);
    }
    catch (Exception ex)
    {
      EventLog.logException(ex, this, "retrieveObjectsFromDB(...)");
      throw toAlleviaException(ex, filter);
    }
  }

  protected void validateObjectNameLength(Keyed keyedObj) throws AlleviaException {
    String name = getObjectName(keyedObj);
    // A null name or one made only of whitespace fails with code 9104. The length check below
    // counts the untrimmed name, so surrounding spaces count toward the limit.
    if ((name == null) || ((name != null) && (name.trim().length() == 0))) {
      throw ErrorHandling.createAlleviaException(keyedObj, "9104", null);
    }
    int maxSize = 128;
    // For example, a 128-character name passes and a 129-character name fails with code 0432,
    // reporting the name and "128".
    if (name.length() > maxSize) {
      throw ErrorHandling.createAlleviaException(keyedObj, "0432", new String[] { name, maxSize + "" });
    }
  }

  /**
   * Builds a new Sublot locally and does not call the server. It gets a key from getNextNewKey and
   * is put in the cache, so getSublot and getSublotIfLoaded can find it before saveToDB sends it.
   */
  public Sublot createSublot(String name)
  {
    Sublot sublot = ManagerSupport.createSublot(null, getServer());
    DSublot data = ManagerSupport.getData(sublot);
    data.setName(name);

    data.setKey(getNextNewKey());

    addObjectToCache(sublot);

    return sublot;
  }

  public Class getType()
  {
    return Sublot.class;
  }

  public boolean unloadObject(Sublot sublot)
  {
    // Returns true only if the sublot was in the cache and has now been taken out.
    return getAndRemoveObjectFromCache(sublot) != null;
  }

  /**
   * Errors are logged and swallowed, so a failed call returns an empty Vector, or the relations
   * wrapped before the failure, instead of throwing. A null array from the server gives an empty
   * Vector.
   */
  public Vector getMadeOfSublotRelations(long sublotKey)
  {
    Vector result = new Vector();
    try
    {
      DSublotRelation[] data = getServer().getProxyFactory().getSublotHandlingProxy().getMadeOfSublotRelations(sublotKey, null);

      for (int i = 0; (data != null) && (i < data.length); i++)
      {
        result.add(new SublotRelation(data[i], getServer()));
      }

    }
    catch (Exception ex)
    {
      EventLog.logException(ex, this, "getMadeOfSublotRelations(" + sublotKey + ")");
    }

    return result;
  }

  /**
   * Same contract as getMadeOfSublotRelations, but it calls the historical query. Failures are
   * logged under the getMadeOfSublotRelations label.
   */
  public Vector getHistoricalMadeOfSublotRelations(long sublotKey)
  {
    Vector result = new Vector();
    try
    {
      DSublotRelation[] data = getServer().getProxyFactory().getSublotHandlingProxy().getHistoricalMadeOfSublotRelations(sublotKey, null);

      for (int i = 0; (data != null) && (i < data.length); i++)
      {
        result.add(new SublotRelation(data[i], getServer()));
      }

    }
    catch (Exception ex)
    {
      EventLog.logException(ex, this, "getMadeOfSublotRelations(" + sublotKey + ")");
    }

    return result;
  }

  /**
   * A filter whose object type is not SUBLOT_RELATION throws inside the try. That exception is
   * logged and swallowed like any other, so the caller gets an empty Vector and no exception.
   */
  public Vector<SublotRelation> getSublotRelationsByFilter(SublotRelationFilter filter)
  {
    Vector result = new Vector();
    try
    {
      if (filter != null)
      {
        short type = filter.getObjectType();
        if (type != IObjectTypes.SUBLOT_RELATION) {
          throw new IllegalArgumentException("Invalid type: " + type);
        }

      }

      DSublotRelation[] data = getServer().getProxyFactory().getSublotHandlingProxy().getSublotRelations(FilterSupport.getData(filter), null);

      for (int i = 0; (data != null) && (i < data.length); i++)
      {
        result.add(new SublotRelation(data[i], getServer()));
      }

    }
    catch (Exception ex)
    {
      EventLog.logException(ex, this, "getSublotRelationsByFilter()");
    }

    return result;
  }

  /**
   * Errors are logged and swallowed, so callers get an empty or partial Vector on failure and
   * never an exception.
   */
  public Vector getContributedToSublotRelations(long sublotKey)
  {
    Vector result = new Vector();
    try
    {
      DSublotRelation[] data = getServer().getProxyFactory().getSublotHandlingProxy().getContributedToSublotRelations(sublotKey, null);

      for (int i = 0; (data != null) && (i < data.length); i++)
      {
        result.add(new SublotRelation(data[i], getServer()));
      }

    }
    catch (Exception ex)
    {
      EventLog.logException(ex, this, "getContributedToSublotRelations(" + sublotKey + ")");
    }

    return result;
  }

  /**
   * Calls the historical contributed-to query. Failures are logged under the
   * getContributedToSublotRelations label.
   */
  public Vector getHistoricalContributedToSublotRelations(long sublotKey)
  {
    Vector result = new Vector();
    try
    {
      DSublotRelation[] data = getServer().getProxyFactory().getSublotHandlingProxy().getHistoricalContributedToSublotRelations(sublotKey, null);

      for (int i = 0; (data != null) && (i < data.length); i++)
      {
        result.add(new SublotRelation(data[i], getServer()));
      }

    }
    catch (Exception ex)
    {
      EventLog.logException(ex, this, "getContributedToSublotRelations(" + sublotKey + ")");
    }

    return result;
  }

  /**
   * Same result and error handling as getHistoricalContributedToSublotRelations. startTime and
   * endTime are accepted but not read.
   */
  public Vector getHistoricalContributedToSublotRelationsInTimeFrame(long sublotKey, Time startTime, Time endTime)
  {
    Vector result = new Vector();
    try
    {
      // The time frame is not applied to the query.
      DSublotRelation[] data = getServer().getProxyFactory().getSublotHandlingProxy().getHistoricalContributedToSublotRelations(sublotKey, null);

      for (int i = 0; (data != null) && (i < data.length); i++)
      {
        result.add(new SublotRelation(data[i], getServer()));
      }

    }
    catch (Exception ex)
    {
      EventLog.logException(ex, this, "getContributedToSublotRelations(" + sublotKey + ")");
    }

    return result;
  }

  public Sublot getSublotByName(String batchName, String sublotName)
    throws AlleviaException
  {
    // Checks the cache first. A match needs both the sublot name and its parent's name, compared
    // with the inherited equals helper. Only if none matches does the server get asked.
    ListIterator i = getCachedObjects().listIterator();
    while (i.hasNext())
    {
      Sublot s = (Sublot)i.next();
      if ((equals(sublotName, s.getName())) && (equals(batchName, s.getParent().getName())))
      {
        return s;
      }
    }

    Sublot result = null;
    try
    {
      // The fetched sublot is added to the cache, so the next call with the same names is answered
      // by the scan above.
      result = (Sublot)createObject(getServer().getProxyFactory().getObjectRetrieval2Proxy().getSublotByName(batchName, sublotName, null));

      addObjectToCache(result);

      return result;
    }
    catch (Exception ex)
    {
      EventLog.logException(ex, this, "getSublotByName(" + batchName + "," + sublotName + ")");
      throw toAlleviaException(ex);
    }
  }

  public void changeSublotName(Time userTime, Sublot sublot, String newName, String comment, AccessPrivilege userAccess)
    throws AlleviaException
  {
    try
    {
      DSublot result = getServer().getProxyFactory().getSublotHandlingProxy().changeSublotName(sublot.getKey(), newName, toTimestamp(userTime), comment, (short)2, getCurrentTrxInfo(userAccess));

      ManagerSupport.setData(sublot, result);
    }
    catch (Exception ex)
    {
      EventLog.logException(ex, this, "changeSublotName(" + sublot.getKey() + ")");
      throw toAlleviaException(ex, sublot);
    }
  }

  public void changeQuantity(Time userTime, Sublot sublot, MeasuredValue quantity, String comment, AccessPrivilege userAccess)
    throws AlleviaException
  {
    try
    {
      DSublot result = getServer().getProxyFactory().getSublotHandlingProxy().changeQuantity(sublot.getKey(), toMeasuredValue(quantity), toTimestamp(userTime), comment, (short)2, getCurrentTrxInfo(userAccess));

      ManagerSupport.setData(sublot, result);
      // Quantity changes also refresh the owning batch if it is loaded. The other change methods
      // here only update the sublot itself.
      getServer().getBatchManager().refreshIfLoaded(result.getBatchKey());
    }
    catch (Exception ex)
    {
      EventLog.logException(ex, this, "changeQuantity(" + sublot.getKey() + ")");
      throw toAlleviaException(ex, sublot);
    }
  }

  public void changeLogicallyEmptyQuantity(Time userTime, Sublot sublot, MeasuredValue quantity, String comment, AccessPrivilege userAccess)
    throws AlleviaException
  {
    try
    {
      DSublot result = getServer().getProxyFactory().getSublotHandlingProxy().changeLogicallyEmptyQuantity(sublot.getKey(), toMeasuredValue(quantity), toTimestamp(userTime), comment, (short)2, getCurrentTrxInfo(userAccess));

      ManagerSupport.setData(sublot, result);
    }
    catch (Exception ex)
    {
      EventLog.logException(ex, this, "changeLogicallyEmptyQuantity(" + sublot.getKey() + ")");
      throw toAlleviaException(ex, sublot);
    }
  }

  public void changeLogicallyEmptyFlag(Time userTime, Sublot sublot, boolean logicallyEmpty, String comment, AccessPrivilege userAccess)
    throws AlleviaException
  {
    try
    {
      DSublot result = getServer().getProxyFactory().getSublotHandlingProxy().changeLogicallyEmptyFlag(sublot.getKey(), logicallyEmpty, toTimestamp(userTime), comment, (short)2, getCurrentTrxInfo(userAccess));

      ManagerSupport.setData(sublot, result);
    }
    catch (Exception ex)
    {
      EventLog.logException(ex, this, "changeLogicallyEmptyFlag(" + sublot.getKey() + ")");
      throw toAlleviaException(ex, sublot);
    }
  }

  /**
   * Failures come back as a Response from toResponse and are never thrown. Every element of
   * sourceSublots must be a TransferSublotInfo, otherwise the cast fails and the error comes back
   * in the Response.
   */
  public Response transferSublots(Time userTime, Sublot destinationSublot, Vector sourceSublots, MeasuredValue quantityTransferred, String comment, AccessPrivilege userAccess)
  {
    Response response = new Response();
    try
    {
      // The infos array follows the Vector's iteration order. For example, three source entries
      // fill indexes 0, 1 and 2.
      DTransferSublotInfo[] infos = new DTransferSublotInfo[sourceSublots.size()];
      int i = 0;
      Iterator iter = sourceSublots.iterator();
      while (iter.hasNext())
      {
        infos[(i++)] = ((TransferSublotInfo)iter.next()).getInnerData();
      }

      DBatchReturnData result = getServer().getProxyFactory().getSublotHandlingProxy().transferSublots(infos, destinationSublot.getKey(), toMeasuredValue(quantityTransferred), toTimestamp(userTime), comment, (short)2, getCurrentTrxInfo(userAccess));

      // The first returned DSublot is taken as the destination's new state. If the destination's
      // batch is loaded, it is updated and its sublot cache cleared so stale sublots are not
      // served from it.
      ManagerSupport.setData(destinationSublot, result.getDSublots()[0]);
      Batch batch = getServer().getBatchManager().getBatchIfLoaded(result.getDBatch().getKey());
      if (batch != null)
      {
        ManagerSupport.setData(batch, result.getDBatch());
        batch.clearSublotCache();
      }
      DSublot[] sourceSublotData = result.getDSourceSublots();

      // Each source sublot that is loaded gets its new record, and its batch is refreshed if
      // loaded. Sublots that are not loaded are skipped.
      for (i = 0; i < sourceSublotData.length; i++)
      {
        Sublot sublot = getServer().getSublotManager().getSublotIfLoaded(sourceSublotData[i].getKey());
        if (sublot != null) {
          ManagerSupport.setData(sublot, sourceSublotData[i]);
        }
        getServer().getBatchManager().refreshIfLoaded(sourceSublotData[i].getBatchKey());
      }
      // The DSublots returned by the transfer are wrapped and added to the cache as the Response's
      // result.
      response.setResult(createSublots(result.getDSublots()));
    }
    catch (Exception ex)
    {
      EventLog.logException(ex, this, "transferSublots(" + destinationSublot.getKey() + ")");
      response = toResponse(ex, destinationSublot);
    }

    return response;
  }

  /**
   * Any error from the lookup or refresh is swallowed, so this never throws. An unloaded key does
   * nothing.
   */
  public void refreshIfLoaded(long sublotKey)
  {
    try
    {
      Sublot sublot = getSublotIfLoaded(sublotKey);
      if (sublot != null)
        refresh(sublot);
    }
    catch (Exception localException)
    {
    }
  }

  public Sublot getSublotIfLoaded(long sublotKey)
  {
    // Keys of zero or below never match and return null straight away. Other keys are found by a
    // linear scan of the cache comparing getKey.
    if (sublotKey > 0L)
    {
      Iterator iter = getCachedObjects().iterator();
      while (iter.hasNext())
      {
        Sublot result = (Sublot)iter.next();
        if (result.getKey() == sublotKey) {
          return result;
        }
      }
    }
    return null;
  }

  public void changeInitialQuantity(Time userTime, Sublot sublot, MeasuredValue quantity, String comment, AccessPrivilege userAccess)
    throws AlleviaException
  {
    try
    {
      DSublot result = getServer().getProxyFactory().getSublotHandlingProxy().changeInitialQuantity(sublot.getKey(), toMeasuredValue(quantity), toTimestamp(userTime), comment, (short)2, getCurrentTrxInfo(userAccess));

      ManagerSupport.setData(sublot, result);
    }
    catch (Exception ex)
    {
      EventLog.logException(ex, this, "changeInitialQuantity(" + sublot.getKey() + ")");
      throw toAlleviaException(ex, sublot);
    }
  }

  public Vector getSublotRevisions(long sublotKey, Filter filter, Time timeFrom, Time timeTo)
    throws AlleviaException
  {
    try
    {
      if (filter != null)
      {
        short type = filter.getObjectType();
        if (type != IObjectTypes.SUBLOT)
        {
          throw new IllegalArgumentException("Invalid type: " + type);
        }
      }

      // Each revision is wrapped with timeFrom and timeTo passed to createSublotRevision. The
      // filter only narrows the server query and must be of the SUBLOT type.
      DSublot[] sublots = getServer().getProxyFactory().getSublotHandlingProxy().getSublotRevisions(sublotKey, FilterSupport.getData(filter), null);

      Vector result = new Vector(sublots != null ? sublots.length : 0);

      if (sublots != null)
      {
        for (int i = 0; i < sublots.length; i++)
        {
          result.add(ManagerSupport.createSublotRevision(sublots[i], getServer(), timeFrom, timeTo));
        }

      }

      return result;
    }
    catch (Exception ex)
    {
      EventLog.logException(ex, this, "getSublotRevisions(...)");
      throw toAlleviaException(ex, filter);
    }
  }

  public Sublot getSublot(long key)
    throws AlleviaException
  {
    // Delegates to the superclass getObject. An object of another type in the result would fail
    // this cast with ClassCastException.
    return (Sublot)getObject(key);
  }

  /**
   * The filter must have object type SUBLOT_QUANTITY_HISTORY or be null. A wrong type is thrown
   * inside the try and rethrown as an AlleviaException. A null array from the server gives an
   * empty Vector.
   */
  public Vector getSublotQuantityHistoryObjects(Filter filter)
    throws AlleviaException
  {
    try
    {
      if (filter != null)
      {
        short type = filter.getObjectType();
        if (type != IObjectTypes.SUBLOT_QUANTITY_HISTORY)
        {
          throw new IllegalArgumentException("Invalid type for getSublotQuantityHistoryObjects: " + type);
        }

      }

      DSublotQuantityHistory[] sublotHistories = getServer().getProxyFactory().getSublotHandlingProxy().getSublotQuantityHistoryObjects(FilterSupport.getData(filter), null);

      Vector result = new Vector(sublotHistories != null ? sublotHistories.length : 0);

      if (sublotHistories != null)
      {
        for (int i = 0; i < sublotHistories.length; i++)
        {
          result.add(ManagerSupport.createSublotQuantityHistory(sublotHistories[i], getServer()));
        }

      }

      return result;
    }
    catch (Exception ex)
    {
      EventLog.logException(ex, this, "retrieveObjectsFromDB(...)");
      throw toAlleviaException(ex, filter);
    }
  }

  /**
   * The contributor sublots are wrapped with ManagerSupport.createSublot and not cached. Errors
   * are logged and yield an empty or partial Vector.
   */
  public Vector<Sublot> getBatchContributors(long batchKey)
  {
    Vector result = new Vector();
    try
    {
      DSublot[] sublots = getServer().getProxyFactory().getSublotHandlingProxy().getBatchContributors(batchKey, null);
      for (int i = 0; (sublots != null) && (i < sublots.length); i++)
      {
        result.add(ManagerSupport.createSublot(sublots[i], getServer()));
      }
    }
    catch (Exception ex)
    {
      EventLog.logException(ex, this, "getBatchContributors(" + batchKey + ")");
    }
    return result;
  }

  /**
   * Same as getBatchContributors but uses the inventory query. Failures are logged under the
   * getBatchContributors label.
   */
  public Vector<Sublot> getInventoryBatchContributors(long batchKey)
  {
    Vector result = new Vector();
    try
    {
      DSublot[] sublots = getServer().getProxyFactory().getSublotHandlingProxy().getInventoryBatchContributors(batchKey, null);
      for (int i = 0; (sublots != null) && (i < sublots.length); i++)
      {
        result.add(ManagerSupport.createSublot(sublots[i], getServer()));
      }
    }
    catch (Exception ex)
    {
      EventLog.logException(ex, this, "getBatchContributors(" + batchKey + ")");
    }
    return result;
  }
}
