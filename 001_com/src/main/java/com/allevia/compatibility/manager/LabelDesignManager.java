/*
 * Manages label designs, which are identified by a design name plus a revision, by moving them
 * between client-side LabelDesign objects and the server's retrieval, storage, revision and
 * access-control proxies. Each read returns the user's checked-out copy when access control is on
 * and the logged-in user holds the checkout. A lookup by name splits the name into those two parts
 * and checks the cache before querying the server for one row. Saving writes back the server key
 * and resets and refreshes a design that was new. Deletion refuses a locked design before
 * contacting the server.
 */
package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.LabelDesign;
import com.allevia.compatibility.client.LabelDesignFilter;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.XRefResults;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IModificationFlags;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.dataobjects.DError;
import com.allevia.plantops.common.dataobjects.DLabelDesign;
import com.allevia.plantops.common.dataobjects.IAccessControlled;
import com.allevia.plantops.common.exceptions.AlleviaClientException;

import java.util.Calendar;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

public class LabelDesignManager extends ObjectManager implements IAuditManager, IAccessControlManager
{
  /**
   * Binds this manager to the site cache's label design cache.
   */
  protected LabelDesignManager(ServerImpl server)
  {
    super(server, server.getSiteCache().getLabelDesignCache());
  }

  /**
   * Creates the design locally with a provisional key from getNextNewKey and caches it; it reaches
   * the server only when it is saved.
   */
  public LabelDesign createLabelDesign(String labelDesignName, String labelDesignRevision)
  {
    LabelDesign ld = ManagerSupport.createLabelDesign(null, getServer());
    ld.setLabelDesignName(labelDesignName);
    ld.setLabelDesignRevision(labelDesignRevision);
    DLabelDesign ldData = ManagerSupport.getData(ld);
    ldData.setKey(getNextNewKey());

    addObjectToCache(ld);

    return (ld);
  }

  /**
   * A null argument yields null, so a missing design becomes a null result; any type other than
   * DLabelDesign raises IllegalArgumentException.
   */
  protected Keyed createObject(Object data)
  {
    Keyed result = null;
    if (data instanceof DLabelDesign)
      result = ManagerSupport.createLabelDesign((DLabelDesign)data, getServer());
    else if (data != null)
      throw new IllegalArgumentException(data.getClass().getName());

    return result;

  }

  /**
   * False when access control is off or obj is null; otherwise true only if the logged-in user
   * holds the checkout.
   */
  private boolean isCheckedOut(IAccessControlled obj)
  {
    return (getServer().isAccessControlEnabled() && obj != null && obj.getAccessControlInfo().getCheckoutUserKey() == getServer().loggedInUser);
  }
  /**
   * Keeps the committed object when the server has no checkout copy for that key.
   */
  private DLabelDesign _retrieveCheckoutObject(DLabelDesign obj) throws Exception
  {
    DLabelDesign coObj = getServer().getProxyFactory().getObjectRetrieval2Proxy().getCheckoutLabelDesignByKey(obj.getKey(), null);
    if (coObj != null)
      obj = coObj;

    return obj;
  }

  /**
   * Copies the data of data into keyed; does nothing unless both are LabelDesign objects.
   */
  protected void updateObject(Keyed keyed, Keyed data)
  {
    if (keyed instanceof LabelDesign && data instanceof LabelDesign)
    {
      DLabelDesign object = ManagerSupport.getData((LabelDesign) data);
      ManagerSupport.setData((LabelDesign)keyed, object);
    }
  }

  protected Keyed retrieveObjectFromDB(long key) throws AlleviaException
  {
    try
    {
      DLabelDesign obj = getServer().getProxyFactory().getObjectRetrieval2Proxy().getLabelDesignByKey(key, null);

      // user has this object checked out, get that object 
      if (isCheckedOut(obj))
        obj = _retrieveCheckoutObject(obj);

      return createObject(obj);
    }
    catch (Exception e)
    {
      EventLog.logException(e, this, "retrieveObjectFromDB(" + key + ")");

      throw toAlleviaException(e);
    }
  }

  /**
   * Part 0 of the split name is used as the design name and part 1 as the revision. Because
   * getLabelDesign checks the cache first, this can return without contacting the server. Its
   * errors are logged and converted again here.
   */
  protected Keyed retrieveObjectFromDB(String name) throws AlleviaException
  {
    try
    {
      String[] nameParts = ManagerSupport.splitName(name);
      Keyed ld = getLabelDesign(nameParts[0], nameParts[1]);

      return (ld);
    }
    catch (Exception e)
    {
      EventLog.logException(e, this, "retrieveObjectFromDB(" + name + ")");

      throw toAlleviaException(e);
    }
  }

  /**
   * A null or empty key list returns an empty Vector with no server call; otherwise the keys are
   * wrapped in a filter and sent down the filter path.
   */
  protected Vector retrieveObjectsFromDB(List keys) throws AlleviaException
  {
    if (keys == null || keys.isEmpty())
      return new Vector();

    Filter filter = new LabelDesignFilter(getServer());
    filter.addSearchBy((short) 2, (short) 2, keys);

    return retrieveObjectsFromDB(filter);
  }

  protected Vector retrieveObjectsFromDB(Filter filter) throws AlleviaException
  {
    try
    {
      // A null filter is accepted; a filter for another type throws inside the try, so the error
      // is logged and converted with the filter attached.
      if (filter != null && filter.getObjectType() != IObjectTypes.LABEL_DESIGN)
      {
        String s = "Invalid type: " + filter.getObjectType();
        throw new IllegalArgumentException(s);
      }

      DLabelDesign[] ldArray = getServer().getProxyFactory().getObjectRetrieval2Proxy().getLabelDesigns(FilterSupport.getData(filter), null);
      // user has some of these objects checked out, get the checked out objects
      for (int idx = 0; idx < ldArray.length; idx++)
      {
        if (isCheckedOut(ldArray[idx]))
          ldArray[idx] = _retrieveCheckoutObject(ldArray[idx]);
      }
      return createObjects(ldArray);
    }
    catch (Exception e)
    {
      EventLog.logException(e, this, "retrieveObjectFromDB(...)");
      throw toAlleviaException(e, filter);
    }
  }

  /**
   * The storage call returns the stored key directly. It replaces the object's key when the two
   * differ, for example a provisional key from createLabelDesign.
   */
  protected long saveToDB(Keyed keyed, Calendar date, String comment, AccessPrivilege privilege) throws AlleviaException
  {
    long result = -1;
    try
    {
      DLabelDesign obj = ManagerSupport.getData((LabelDesign)keyed);

      result = getServer().getProxyFactory().getObjectStorage2Proxy().saveLabelDesign(obj, toTimestamp(date), comment, getCurrentTrxInfo(privilege));
      if (obj.getKey() != result)
        obj.setKey(result);

      // new before saving: mark the label design unchanged and refresh it
      if (obj.getModificationFlag() == IModificationFlags.NEW)
      {
        ManagerSupport.markUnchanged(keyed);
        ((LabelDesign)keyed).refresh();
      }
    }
    catch (Exception e)
    {
      EventLog.logException(e, this, "saveToDB(" + keyed.getName() + ")");
      throw toAlleviaException(e, keyed);
    }
    return result;
  }

  /**
   * The lock check runs before the try, so a locked design produces a client exception converted
   * with keyed, is not logged, and no remove call is made.
   */
  protected void deleteFromDB(Keyed keyed, Calendar date, String comment, AccessPrivilege privilege) throws AlleviaException
  {
    if (keyed instanceof LabelDesign)
    {
      LabelDesign ld = (LabelDesign)keyed;
      if (ld.isLocked())
      {
        String msg = "LabelDesign " + ld.getName() + " could not be deleted, because it is locked.";

        DError error = new DError();
        error.setFormattedMessage(msg);

        AlleviaClientException ex = new AlleviaClientException(error);
        throw toAlleviaException(ex, keyed);
      }
    }
    try
    {
      getServer().getProxyFactory().getObjectStorage2Proxy().removeLabelDesign(keyed.getKey(), toTimestamp(date), comment, getCurrentTrxInfo(privilege));
    }
    catch (Exception e)
    {
      EventLog.logException(e, this, "deleteFromDB(" + keyed.getKey() + ")");
      throw toAlleviaException(e, keyed);
    }
  }

  /**
   * Returns the design name only, without the revision.
   */
  protected String getObjectName(Keyed keyed)
  {
    return ((LabelDesign)keyed).getLabelDesignName();
  }

  public Class getType()
  {
    return LabelDesign.class;
  }

  public long getAuditRevisionCount(long objKey) throws AlleviaException
  {
    return getObjectRevisionCount(objKey, IObjectTypes.LABEL_DESIGN);
  }

  /**
   * Only the first revision flagged active is replaced by the current object from
   * getObject(objKey); failures are converted without logging.
   */
  public List getAuditRevisions(long objKey, int limit) throws AlleviaException
  {
    try
    {
      List revList = createObjects(getServer().getProxyFactory().getObjectRevisionRetrievalProxy().getLabelDesignRevisions(objKey, (short) 1, limit, null));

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

  public LabelDesign getLabelDesign(long objKey) throws AlleviaException
  {
    return (LabelDesign)getObject(objKey);
  }

  /**
   * First does a linear scan of the cached objects and returns the first one whose name and
   * revision both match, without any server call. On a miss it queries with a filter capped at one
   * row and returns the first non-null result, or null if nothing matches.
   */
  public LabelDesign getLabelDesign(String labelName, String labelRevision) throws AlleviaException
  {
    ListIterator iterator = getCachedObjects().listIterator();
    while (iterator.hasNext())
    {
      LabelDesign ld = (LabelDesign)iterator.next();
      if (equals(labelName, ld.getLabelDesignName()) && equals(labelRevision, ld.getLabelDesignRevision()))
      {
        return ld;
      }
    }

    Filter filter = new LabelDesignFilter(getServer());
    filter.setMaxRows(1);
    ((LabelDesignFilter)filter).forLabelDesignNameEqualTo(labelName);
    ((LabelDesignFilter)filter).forLabelDesignRevisionEqualTo(labelRevision);
    try
    {
      List objList = getObjects(filter);
      if (objList != null && objList.size() > 0)
      {
        Object obj = objList.get(0);
        if (obj != null)
          return ((LabelDesign)obj);
      }
    }
    catch (Exception e)
    {
      EventLog.logException(e, this, "getLabelDesign(" + labelName + "," + labelRevision + ")");

      throw toAlleviaException(e, filter);
    }
    return null;
  }

  /**
   * Sends the new level with the timestamp made from a null Calendar; the local object is left as
   * it is.
   */
  public void changeAccessLevel(Keyed keyed, short newLevel, AccessPrivilege privilege) throws AlleviaException
  {
    try
    {
      // FIXME: which Calendar?
      getServer().getProxyFactory().getAccessControlProxy().changeAccessLevelLabelDesign(keyed.getKey(), toTimestamp((Calendar)null), newLevel, getCurrentTrxInfo(privilege));
    }
    catch (Exception ex)
    {
      throw toAlleviaException(ex);
    }
  }
  /**
   * With refresh false the local design keeps its data; with true the server's returned data
   * overwrites it.
   */
  public void checkIn(Keyed keyed, boolean refresh, AccessPrivilege privilege) throws AlleviaException
  {
    try
    {      // FIXME: which Calendar?
      DLabelDesign dobject = getServer().getProxyFactory().getAccessControlProxy().checkinLabelDesign(keyed.getKey(), toTimestamp((Calendar)null), getCurrentTrxInfo(privilege));
      if (refresh)
        ManagerSupport.setData((LabelDesign)keyed, dobject);
    }
    catch (Exception ex)
    {
      throw toAlleviaException(ex);
    }
  }

  /**
   * With refresh true the local design takes the server's checked-out data; otherwise it is left
   * unchanged.
   */
  public void checkOut(Keyed keyed, boolean refresh, AccessPrivilege privilege) throws AlleviaException
  {
    try
    {      // FIXME: which Calendar?
      DLabelDesign dobject = getServer().getProxyFactory().getAccessControlProxy().checkoutLabelDesign(keyed.getKey(), toTimestamp((Calendar)null), getCurrentTrxInfo(privilege));
      if (refresh)
        ManagerSupport.setData((LabelDesign)keyed, dobject);
    }
    catch (Exception ex)
    {
      throw toAlleviaException(ex);
    }
  }

  /**
   * Always overwrites the local design with the data the server returns after undoing the
   * checkout.
   */
  public void undoCheckOut(Keyed keyed, AccessPrivilege privilege) throws AlleviaException
  {
    try
    {      // FIXME: which Calendar?
      DLabelDesign dobject = getServer().getProxyFactory().getAccessControlProxy().undoCheckoutLabelDesign(keyed.getKey(), toTimestamp((Calendar)null), getCurrentTrxInfo(privilege));
      ManagerSupport.setData((LabelDesign)keyed, dobject);
    }
    catch (Exception ex)
    {
      throw toAlleviaException(ex);
    }
  }

  /**
   * Looks up cross references by the design's key under the label design object type.
   */
  public XRefResults xref(Keyed keyed) throws AlleviaException
  {
    return getCrossReferences(keyed.getKey(), IObjectTypes.LABEL_DESIGN);
  }

}
