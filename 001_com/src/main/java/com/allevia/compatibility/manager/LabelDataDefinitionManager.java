/*
 * Loads, saves, deletes and audits label data definitions by moving them between client-side Keyed
 * objects and the server's retrieval, storage, revision and access-control proxies. Every read
 * path ends in createObject, which turns the server data objects into client objects. Before that,
 * when access control is on and the logged-in user holds the checkout, each read path swaps in the
 * checked-out copy. The same manager also answers label-variable queries: a filter typed for label
 * variables is routed to getLabelVariableInDB. New definitions are built locally with a
 * provisional key and cached; they reach the server only through saveToDB.
 */
package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.LabelDataDefinition;
import com.allevia.compatibility.client.LabelDataDefinitionFilter;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.XRefResults;
import com.allevia.core.eventlog.EventLog;
import com.allevia.manager.ClientCache;
import com.allevia.plantops.common.constants.IModificationFlags;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.ILabelDataDefinitionFilterAttributes;
import com.allevia.plantops.common.dataobjects.DKeySet;
import com.allevia.plantops.common.dataobjects.DLabelDataDefinition;
import com.allevia.plantops.common.dataobjects.DLabelVariable;
import com.allevia.plantops.common.dataobjects.IAccessControlled;

import java.util.Calendar;
import java.util.List;
import java.util.Vector;

public class LabelDataDefinitionManager extends ObjectManager implements IAuditManager, IAccessControlManager
{
  /**
   * Takes any cache, so a caller can supply the cache this manager fills; the public constructor
   * always uses the site cache for label data definitions.
   */
  protected LabelDataDefinitionManager(ServerImpl server, ClientCache objectCache)
  {
    super(server, objectCache);
  }

  public LabelDataDefinitionManager(ServerImpl server)
  {
    super(server, server.getSiteCache().getLabelDataDefinitionCache());
  }

  /**
   * A null argument yields null, so a lookup that finds nothing returns null rather than throwing.
   * Any type other than the two data classes raises IllegalArgumentException naming that class.
   */
  protected Keyed createObject(Object data)
  {
    Keyed result = null;
    if (data instanceof DLabelDataDefinition)
      result = ManagerSupport.createLabelDataDefinition((DLabelDataDefinition)data, getServer());
    else if (data instanceof DLabelVariable)
      result = ManagerSupport.createLabelVariable((DLabelVariable)data, getServer());
    else if (data != null)
      throw new IllegalArgumentException(data.getClass().getName());

    return result;
  }

  /**
   * Copies the data object of data into keyed; if either one is not a LabelDataDefinition, nothing
   * happens.
   */
  protected void updateObject(Keyed keyed, Keyed data)
  {
    if (keyed instanceof LabelDataDefinition && data instanceof LabelDataDefinition)
    {
      DLabelDataDefinition object = ManagerSupport.getData((LabelDataDefinition) data);
      ManagerSupport.setData((LabelDataDefinition)keyed, object);
    }
  }
  /**
   * Any failure, including one from the checkout lookup, is logged with the key and rethrown as an
   * AlleviaException.
   */
  protected Keyed retrieveObjectFromDB(long key) throws AlleviaException
  {
    try
    {
      DLabelDataDefinition obj = getServer().getProxyFactory().getObjectRetrieval2Proxy().getLabelDataDefinitionByKey(key, null);

      // user has this object checked out, get that object 
      if (isCheckedOut(obj))
        obj = _retrieveCheckoutObject(obj);

      Keyed keyed = createObject(obj);

      return (keyed);
    }
    catch (Exception e)
    {
      EventLog.logException(e, this, "retrieveObjectFromDB(" + key + ")");

      throw toAlleviaException(e);
    }
  }
  protected Keyed retrieveObjectFromDB(String name) throws AlleviaException
  {
    try
    {
      DLabelDataDefinition obj = getServer().getProxyFactory().getObjectRetrieval2Proxy().getLabelDataDefinitionByName(name, null);

      // user has this object checked out, get that object 
      if (isCheckedOut(obj))
        obj = _retrieveCheckoutObject(obj);

      return createObject(obj);
    }
    catch (Exception e)
    {
      EventLog.logException(e, this, "retrieveObjectFromDB(" + name + ")");

      throw toAlleviaException(e);
    }
  }

  /**
   * Keeps the committed object when the server returns no checkout copy for that key.
   */
  private DLabelDataDefinition _retrieveCheckoutObject(DLabelDataDefinition obj) throws Exception
  {
    DLabelDataDefinition coObj = getServer().getProxyFactory().getObjectRetrieval2Proxy().getCheckoutLabelDataDefinitionByKey(obj.getKey(), null);
    if (coObj != null)
      obj = coObj;

    return obj;
  }
  /**
   * A null or empty key list returns an empty Vector without calling the server; otherwise the
   * keys become a filter so that the filter path handles the checkout swap.
   */
  protected Vector retrieveObjectsFromDB(List keys) throws AlleviaException
  {
    if (keys == null || keys.isEmpty())
      return new Vector();

    Filter filter = new LabelDataDefinitionFilter(getServer());
    filter.addSearchBy(ILabelDataDefinitionFilterAttributes.KEY, (short) 2, keys);

    return retrieveObjectsFromDB(filter);
  }
  protected Vector retrieveObjectsFromDB(Filter filter) throws AlleviaException
  {
    try
    {
      /* filter object types don't match, but do return LabelVariable objects. */
      if (filter != null && filter.getObjectType() == IObjectTypes.LABEL_VARIABLE)
        return getLabelVariableInDB(filter);
      else if (filter != null && filter.getObjectType() != IObjectTypes.LABEL_DATA_DEFINITION)
      {
        String s = "Invalid type: " + filter.getObjectType();
        throw new IllegalArgumentException(s);
      }

      DLabelDataDefinition[] srcObjects = getServer().getProxyFactory().getObjectRetrieval2Proxy().getLabelDataDefinition(FilterSupport.getData(filter), null);
      
      // user has some of these objects checked out, get the checked out objects
      for (int idx = 0; idx < srcObjects.length; idx++)
      {
        if (isCheckedOut(srcObjects[idx]))
          srcObjects[idx] = _retrieveCheckoutObject(srcObjects[idx]);
      }
      return createObjects(srcObjects);
    }
    catch (Exception e)
    {
      EventLog.logException(e, this, "retrieveObjectsFromDB(...)");

      throw toAlleviaException(e, filter);
    }
  }

  /**
   * When no exception occurs, the result is always obj.getKey(), so the initial -1 is never
   * returned. If the reply is null or its key is not positive, the object keeps its previous key,
   * for example the provisional one from createLabelDataDefinition.
   */
  protected long saveToDB(Keyed keyed, Calendar date, String comment, AccessPrivilege privilege) throws AlleviaException
  {
    long result = -1;

    try
    {
      DLabelDataDefinition obj = ManagerSupport.getData((LabelDataDefinition)keyed);
      DKeySet reply = getServer().getProxyFactory().getObjectStorage2Proxy().saveLabelDataDefinition(obj, null, toTimestamp(date), comment, getCurrentTrxInfo(privilege));
      if (reply != null && reply.getObjectKey() > 0)
      {
        obj.setKey(reply.getObjectKey());

        // Only the first item-key set is used, and its keys are applied to variables by position:
        // with keys [501, 502], variables[0] gets 501 and variables[1] gets 502, and both are
        // marked UNCHANGED.
        if (reply.getItemKeys() != null && reply.getItemKeys().length > 0 && reply.getItemKeys()[0] != null)
        {
          long[] keys = reply.getItemKeys()[0].getLongArray();

          DLabelVariable[] variables = obj.getDLabelVariables();
          for (int i = 0; keys != null && i < keys.length; i++)
          {
            variables[i].setKey(keys[i]);
            variables[i].setModificationFlag(IModificationFlags.UNCHANGED);
          }
        }
      }
      result = obj.getKey();
    }
    catch (Exception e)
    {
      EventLog.logException(e, this, "saveToDB(" + keyed.getName() + ")");

      throw toAlleviaException(e, keyed);
    }

    return result;
  }
  /**
   * Removes the definition by key; a failure is logged with that key and converted with keyed
   * attached.
   */
  protected void deleteFromDB(Keyed keyed, Calendar date, String comment, AccessPrivilege privilege) throws AlleviaException
  {
    try
    {
      getServer().getProxyFactory().getObjectStorage2Proxy().removeLabelDataDefinition(keyed.getKey(), toTimestamp(date), comment, getCurrentTrxInfo(privilege));
    }
    catch (Exception e)
    {
      EventLog.logException(e, this, "deleteFromDB(" + keyed.getKey() + ")");

      throw toAlleviaException(e, keyed);
    }
  }

  public long getAuditRevisionCount(long objKey) throws AlleviaException
  {
    return getObjectRevisionCount(objKey, IObjectTypes.LABEL_DATA_DEFINITION);
  }

  /**
   * At most one entry is replaced: the first revision flagged active becomes the result of
   * getObject(objKey), and the loop stops there. Unlike the retrieval methods, failures here are
   * converted without being logged.
   */
  public List getAuditRevisions(long objKey, int limit) throws AlleviaException
  {
    try
    {
      List revList = createObjects(getServer().getProxyFactory().getObjectRevisionRetrievalProxy().getLabelDataDefinitionRevisions(objKey, (short) 1, limit, null));

      // The revision flagged 'active' is replaced by the current object
      for (int idx = 0; idx < revList.size(); ++idx)
      {
        Keyed keyed = (Keyed)revList.get(idx);
        if (keyed.isActive())
        {
          Object currentObj = getObject(objKey);
          revList.set(idx, currentObj);
          break;
        }
      }
      return revList;
    }
    catch (Exception e)
    {
      throw toAlleviaException(e);
    }
  }
  /**
   * The server call is given the timestamp made from a null Calendar; the local object is not
   * updated.
   */
  public void changeAccessLevel(Keyed keyed, short newLevel, AccessPrivilege privilege) throws AlleviaException
  {
    try
    {
      // FIXME: which Calendar?
      getServer().getProxyFactory().getAccessControlProxy().changeAccessLevelLabelDataDefinition(keyed.getKey(), toTimestamp((Calendar)null), newLevel, getCurrentTrxInfo(privilege));
    }
    catch (Exception ex)
    {
      throw toAlleviaException(ex);
    }
  }
  /**
   * With refresh false, the local object keeps its pre-checkin data; with true, the server's
   * returned data overwrites it.
   */
  public void checkIn(Keyed keyed, boolean refresh, AccessPrivilege privilege) throws AlleviaException
  {
    try
    {      // FIXME: which Calendar?
      DLabelDataDefinition dobject = getServer().getProxyFactory().getAccessControlProxy().checkinLabelDataDefinition(keyed.getKey(), toTimestamp((Calendar)null), getCurrentTrxInfo(privilege));
      if (refresh)
        ManagerSupport.setData((LabelDataDefinition)keyed, dobject);
    }
    catch (Exception ex)
    {
      throw toAlleviaException(ex);
    }
  }

  public void checkOut(Keyed keyed, boolean refresh, AccessPrivilege privilege) throws AlleviaException
  {
    try
    {      // FIXME: which Calendar?
      DLabelDataDefinition dobject = getServer().getProxyFactory().getAccessControlProxy().checkoutLabelDataDefinition(keyed.getKey(), toTimestamp((Calendar)null), getCurrentTrxInfo(privilege));
      if (refresh)
        ManagerSupport.setData((LabelDataDefinition)keyed, dobject);
    }
    catch (Exception ex)
    {
      throw toAlleviaException(ex);
    }
  }

  /**
   * Returns false when access control is disabled or obj is null, so a missing object flows on to
   * createObject and becomes null.
   */
  private boolean isCheckedOut(IAccessControlled obj)
  {
    return (getServer().isAccessControlEnabled() && obj != null && obj.getAccessControlInfo().getCheckoutUserKey() == getServer().loggedInUser);
  }

  /**
   * Unlike checkIn and checkOut, this method always overwrites the local data with the object the
   * server returns.
   */
  public void undoCheckOut(Keyed keyed, AccessPrivilege privilege) throws AlleviaException
  {
    try
    {      // FIXME: which Calendar?
      DLabelDataDefinition dobject = getServer().getProxyFactory().getAccessControlProxy().undoCheckoutLabelDataDefinition(keyed.getKey(), toTimestamp((Calendar)null), getCurrentTrxInfo(privilege));
      ManagerSupport.setData((LabelDataDefinition)keyed, dobject);
    }
    catch (Exception ex)
    {
      throw toAlleviaException(ex);
    }
  }

  /**
   * Makes no server call; the key comes from getNextNewKey, and the object is cached so later
   * lookups by that key find it before it is saved.
   */
  public LabelDataDefinition createLabelDataDefinition(String name)
  {
    LabelDataDefinition dd = ManagerSupport.createLabelDataDefinition(null, getServer());
    dd.setName(name);
    DLabelDataDefinition ddData = ManagerSupport.getData(dd);
    ddData.setKey(getNextNewKey());

    addObjectToCache(dd);

    return (dd);
  }

  /**
   * A null filter asks the server for every label variable.
   */
  public Vector getAllVariablesInDB() throws AlleviaException
  {
    return getLabelVariableInDB(null);
  }

  /**
   * The type check sits outside the try, so a wrong filter type escapes as a plain
   * IllegalArgumentException, neither logged nor converted.
   */
  private Vector getLabelVariableInDB(Filter filter) throws AlleviaException
  {
    if (filter != null && filter.getObjectType() != IObjectTypes.LABEL_VARIABLE)
      throw new IllegalArgumentException("Invalid type: " + filter.getObjectType());

    try
    {
      DLabelVariable[] dlv = getServer().getProxyFactory().getObjectRetrieval2Proxy().getLabelVariable(FilterSupport.getData(filter), null);
      return createObjects(dlv);
    }
    catch (Exception e)
    {
      EventLog.logException(e, this, "getLabelVariableInDB(" + filter + ")");
      throw toAlleviaException(e);
    }
  }

  /**
   * Builds the variable directly through ManagerSupport rather than through createObject, and
   * returns it typed as Object.
   */
  public Object getLabelVariable(long variableKey) throws AlleviaException
  {
    try
    {
      DLabelVariable dlv = getServer().getProxyFactory().getObjectRetrieval2Proxy().getLabelVariableByKey(variableKey, null);
      return ManagerSupport.createLabelVariable(dlv, getServer());
    }
    catch (Exception e)
    {
      EventLog.logException(e, this, "getLabelVariable( key == " + variableKey + ")");
      throw toAlleviaException(e);
    }
  }

  public XRefResults xref(Keyed keyed) throws AlleviaException
  {
    return getCrossReferences(keyed.getKey(), IObjectTypes.LABEL_DATA_DEFINITION);
  }

}
