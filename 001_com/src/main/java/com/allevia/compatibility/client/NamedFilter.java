/*
 * Client wrapper for a named, access-controlled filter. It keeps the DNamedFilter data object plus
 * two transient helpers, one for access-control info and one for the embedded filter, and
 * initialize rebuilds them whenever the data is built, replaced or deserialized. Save, refresh,
 * delete and check-in or check-out calls go to the server's named filter manager first, and the
 * local access-control state is updated and events fired only after that call returns.
 * getInnerData copies each helper's current state back into the data object before it is handed
 * out or serialized. Query calls such as exec and getCount run on a Filter that is created lazily
 * from the stored data.
 */
package com.allevia.compatibility.client;

import com.allevia.client.event.AccessControlEvent;
import com.allevia.client.event.ClientObjectEvent;
import com.allevia.client.event.ClientObjectListener;
import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DNamedFilter;
import com.allevia.plantops.common.dataobjects.IUDAccessControlled;
import com.allevia.plantops.common.utility.DataConverter;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Vector;

public class NamedFilter extends Categorical
  implements IAccessControl, IUpdateDeleteAccessControlled, Serializable
{
  /**
   * The same instance is passed to the superclass constructor. The helpers write into it only when
   * getInnerData runs.
   */
  private DNamedFilter dNamedFilter;
  /**
   * These helpers are transient, so they are not written to the stream; readObject rebuilds both
   * from dNamedFilter after default deserialization.
   */
  private transient DFilterSupport filterSupport;
  private transient AccessControlSupport accessCtrlSupport;

  // ======================================================================
  // ========================= Constructors ===============================
  // ======================================================================

  protected NamedFilter(Server server)
  {
    // Builds on an empty DNamedFilter and then marks the object as new, so it is treated as
    // unsaved.
    this(new DNamedFilter(), server);
    // force the object state to new
    markNew();
  }

  protected NamedFilter(DNamedFilter dNamedFilter, Server server)
  {
    super(dNamedFilter, server);
    this.dNamedFilter = dNamedFilter;
    // initialize runs after the field is assigned, so both helpers wrap this same data object's
    // access-control info and filter.
    initialize(this.dNamedFilter);
  }// NamedFilter()

  // ======================================================================
  // ========================= Serialization =========================
  // ======================================================================

  /**
   * Each deserialized object is re-synched with the cache.
   */
  private void readObject(ObjectInputStream inputStream)
    throws ClassNotFoundException, IOException
  {
    // perform the default de-serialization
    inputStream.defaultReadObject();
    // update other members of this object specific to this class
    initialize(dNamedFilter);
    // The object is added to the cache only after initialize, so the cached instance already has
    // its helpers.
    ServerImpl.getDefaultServer().getNamedFilterManager().addObjectToCache(
      this);
  }// readObject()

  private void writeObject(ObjectOutputStream out) throws IOException
  {
    // make sure all the related wrapper classes have pushed their
    // relationships into the graph via getInnerData()
    getInnerData();
    // When filterSupport holds only a live Filter, the call above converts that filter back to a
    // DFilter. A conversion failure comes out as IllegalStateException and aborts serialization.
    out.defaultWriteObject();
  }// writeObject()

  // ======================================================================
  // ========================= Methods overrides ==========================
  // ======================================================================

  public String getClassType()
  {
    return "NamedFilter";
  }// getClassType()

  /**
   * Calls super first, then overwrites the access-control info and filter of dNamedFilter with the
   * helpers' current data and returns that same object. Every privilege getter and setter below
   * goes through this method, so each of those calls also re-syncs the data object.
   */
  protected synchronized Object getInnerData()
  {
    super.getInnerData();

    dNamedFilter.setAccessControlInfo(accessCtrlSupport
      .getInnerData());
    // Once the live Filter exists, this builds a new DFilter from it on every call.
    dNamedFilter.setFilter(filterSupport.getInnerData());

    return dNamedFilter;
  }// getInnerData()

  /**
   * The old helpers are dropped before the swap. A null newValue leaves both helpers null and
   * fires no refresh event.
   */
  protected synchronized void setInnerData(DNamedFilter newValue)
  {
    super.setInnerData(newValue);

    if (dNamedFilter != null)
    {
      accessCtrlSupport = null;
      filterSupport = null;
    }

    dNamedFilter = newValue;
    if (dNamedFilter != null)
    {
      initialize(dNamedFilter);
      // Listeners are notified only after the new helpers exist, so they can read the refreshed
      // filter.
      fireRefreshed();
    }
  }

  private void initialize(DNamedFilter dNamedFilter)
  {
    accessCtrlSupport = new AccessControlSupport(this, dNamedFilter
      .getAccessControlInfo());
    filterSupport = new DFilterSupport(this, dNamedFilter.getFilter());
  }

  /**
   * ************************************
   * DATA MANIPULATION METHODS
   * ************************************
   */

  public void Delete(Time effectiveTimestamp, String changeReason)
    throws AlleviaException
  {
    Delete(effectiveTimestamp, changeReason, null);
  }

  /**
   * Same as Delete, but passes the privilege from getDeletePrivilegeWithCUDSupport instead of
   * null.
   */
  public void DeleteWithCUDSupport(Time effectiveTimestamp, String changeReason)
    throws AlleviaException
  {
    Delete(effectiveTimestamp, changeReason,
      getDeletePrivilegeWithCUDSupport());
  }

  public synchronized void Delete(Time effectiveTimestamp, String changeReason,
    AccessPrivilege delPriv) throws AlleviaException
  {
    // fireDeleted runs only if the manager call returns without throwing, so listeners are not
    // told about a failed delete.
    delete_(effectiveTimestamp, changeReason, delPriv);
    fireDeleted();
  }

  protected synchronized void delete_(Time effectiveTimestamp, String changeReason,
    AccessPrivilege delPriv) throws AlleviaException
  {
    // delegate to manager
    getServerImpl().getNamedFilterManager().delete(this, effectiveTimestamp,
      changeReason, delPriv);
  }

  protected synchronized void refresh_() throws AlleviaException
  {
    // delegate to manager
    getServerImpl().getNamedFilterManager().refresh(this);
  }

  protected synchronized void save_(Time effectiveTimestamp, String changeReason,
    AccessPrivilege updAccPriv) throws AlleviaException
  {
    // Is this a transaction?
    disallowTransactionIfHistorical();
    // Saving is forwarded only after the historical check has passed without throwing.
    getServerImpl().getNamedFilterManager().save(this, effectiveTimestamp,
      changeReason, updAccPriv);
  }// save_()

  // unsaved objects (key <= 0) are only equal to themselves
  public synchronized boolean equals(Object obj)
  {
    boolean equals = false;
    // instanceof is false for null, so equals(null) returns false.
    if (obj instanceof NamedFilter)
    {
      if (getKey() <= 0)
      {
        equals = (this == (NamedFilter) obj);
      }
      else
      {
        // Saved objects compare by key alone, so two wrappers for the same record are equal. An
        // unsaved argument with key <= 0 never equals a saved object.
        equals = (this.getKey() == ((NamedFilter) obj).getKey());
      }
    }

    return equals;
  }

  // access control methods
  public void checkIn(boolean recursive) throws Exception
  {
    checkIn(recursive, null);
  }

  public synchronized void checkIn(boolean recursive, AccessPrivilege ckInPriv)
    throws Exception
  {
    // The checked-out user key is cleared to 0 and the event fired only after the manager call
    // succeeds; if it throws, the local state is left unchanged.
    getServerImpl().getNamedFilterManager().checkIn(this, recursive, ckInPriv);

    accessCtrlSupport.setCheckedOutUserKey(0);

    fireAccessChanged(AccessControlEvent.CHECKIN, recursive);
  }

  public void checkOut(boolean recursive) throws Exception
  {
    checkOut(recursive, null);
  }

  public synchronized void checkOut(boolean recursive, AccessPrivilege ckOutPriv)
    throws Exception
  {
    getServerImpl().getNamedFilterManager().checkOut(this, recursive, ckOutPriv);

    // Records the logged-in user's key as the checked-out user once the manager call has
    // succeeded.
    accessCtrlSupport.setCheckedOutUserKey(getServerImpl().getLoggedUser()
      .getKey());

    fireAccessChanged(AccessControlEvent.CHECKOUT, recursive);
  }

  public synchronized short getAccessLevel()
  {
    return accessCtrlSupport.getAccessLevel();
  }

  public synchronized User getCheckedOutBy()
  {
    return accessCtrlSupport.getCheckedOutUser();
  }

  public synchronized int getVersion()
  {
    return accessCtrlSupport.getVersion();
  }

  public synchronized boolean isCheckedOut()
  {
    return accessCtrlSupport.isCheckedOut();
  }

  public void setAccessLevel(short accLevel) throws Exception
  {
    setAccessLevel(accLevel, null);
  }

  public synchronized void setAccessLevel(short accLevel, AccessPrivilege priv)
    throws Exception
  {
    // The server-side change comes first; if it throws, neither the local level nor the listeners
    // are touched.
    getServerImpl().getNamedFilterManager().changeAccessLevel(this, accLevel,
      priv);

    accessCtrlSupport.setAccessLevel(accLevel);

    fireAccessChanged(accLevel);
  }

  public synchronized void setVersion(int version)
  {
    // Updates only the local copy, with no manager call and no event, unlike the other access
    // setters.
    accessCtrlSupport.setVersion(version);
  }

  public void undoCheckOut() throws Exception
  {
    undoCheckOut(null);
  }

  public synchronized void undoCheckOut(AccessPrivilege changeAccessPriv)
    throws Exception
  {
    getServerImpl().getNamedFilterManager().undoCheckOut(this, changeAccessPriv);

    accessCtrlSupport.setCheckedOutUserKey(0);

    fireAccessChanged(AccessControlEvent.UNDOCHECKOUT);
  }

  // ========================= RUN-TIME OBJECT METHODS
  // =================================

  public synchronized long getCount() throws AlleviaException
  {
    // Run-time calls delegate to the lazily created Filter. If building it from stored data
    // failed, getFilter returns null.
    return getFilter().getCount();
  }

  public synchronized Vector exec() throws AlleviaException
  {
    return getFilter().exec();
  }

  public synchronized Vector getArrayData(String[] attributes)
    throws AlleviaException
  {
    return getFilter().getArrayData(attributes);
  }

  public synchronized boolean getDistinctOnly()
  {
    return getFilter().isDistinctOnly();
  }

  public synchronized Filter getFilter()
  {
    return filterSupport.getFilter();
  }

  // object source 3 is the historical source
  public synchronized boolean getHistorical()
  {
    return getFilter().getObjectSource() == 3;
  }

  public synchronized int getMaxRows()
  {
    return getFilter().getMaxRows();
  }

  public synchronized String getParameterValue(String key)
  {
    return getFilter().getParameterValue(key);
  }

  public synchronized void setDistinctOnly(boolean distinctOnly)
  {
    getFilter().setDistinctOnly(distinctOnly);
  }

  public synchronized void setFilter(Filter filter)
  {
    // Moves this object's listeners from the old Filter to the new one and discards the stored
    // DFilter, so later getInnerData calls serialize the new filter.
    filterSupport.setFilter(filter);
  }

  public synchronized void setHistorical(boolean isHistorical)
  {
    getFilter().setHistorical(isHistorical);
  }

  public synchronized void setMaxRows(int maxRows)
  {
    getFilter().setMaxRows(maxRows);
  }

  public synchronized void setParameterValue(String key, String value)
  {
    getFilter().setParameterValue(key, value);
  }

  public void setParameterValue(String key, Time value)
  {
    // A null Time becomes a null string; otherwise DataConverter converts the calendar. The String
    // overload does the actual store under this object's lock.
    setParameterValue(key,
      value != null ? (DataConverter.fromCalendar(value.getCalendar()))
        : (String) null);
  }

  public void setParameterValue(String key, BigDecimal value)
  {
    setParameterValue(key,
      value != null ? (DataConverter.fromDecimal(value)) : (String) null);
  }

  public void setParameterValue(String key, short value)
  {
    // The short and double overloads use the JDK toString forms rather than DataConverter.
    setParameterValue(key, Short.toString(value));
  }

  public void setParameterValue(String key, int value)
  {
    setParameterValue(key, DataConverter.fromInt(value));
  }

  public void setParameterValue(String key, long value)
  {
    setParameterValue(key, DataConverter.fromLong(value));
  }

  public void setParameterValue(String key, float value)
  {
    setParameterValue(key, DataConverter.fromFloat(value));
  }

  public void setParameterValue(String key, double value)
  {
    setParameterValue(key, Double.toString(value));
  }

  public void setParameterValue(String key, boolean value)
  {
    setParameterValue(key, DataConverter.fromBoolean(value));
  }

  // ========================= access control
  // =================================
  public synchronized void setUpdatePrivilege(AccessPrivilege updPriv)
  {
    long oldVal = ((IUDAccessControlled) getInnerData())
      .getUpdatePrivilegeKey();
    // A null privilege is stored as key -1. The event carries both keys; for example, clearing a
    // privilege whose key was 7 reports old 7 and new -1.
    long newVal = (updPriv == null) ? -1 : updPriv.getKey();

    ((IUDAccessControlled) getInnerData()).setUpdatePrivilegeKey(newVal);

    fireAccessPrivilegeChanged("updatePrivilegeKey", oldVal, newVal);
  }

  public synchronized void setDeletePrivilege(AccessPrivilege delPriv)
  {
    long oldVal = ((IUDAccessControlled) getInnerData())
      .getDeletePrivilegeKey();
    long newVal = (delPriv == null) ? -1 : delPriv.getKey();

    ((IUDAccessControlled) getInnerData()).setDeletePrivilegeKey(newVal);

    fireAccessPrivilegeChanged("deletePrivilegeKey", oldVal, newVal);
  }

  public synchronized AccessPrivilege getUpdatePrivilege()
  {
    AccessPrivilege updPriv = null;
    try
    {
      // Looks the privilege up by its stored key. Lookup errors are logged, and the method then
      // returns null instead of throwing.
      updPriv = (AccessPrivilege) getServerImpl().getAccessPrivilegeManager()
        .getObject(
          ((IUDAccessControlled) getInnerData()).getUpdatePrivilegeKey());
    }
    catch (AlleviaException ex)
    {
      EventLog.logException(ex, this, "getUpdatePrivilege()");
    }

    return updPriv;
  }

  public synchronized AccessPrivilege getDeletePrivilege()
  {
    AccessPrivilege delPriv = null;
    try
    {
      delPriv = (AccessPrivilege) getServerImpl().getAccessPrivilegeManager()
        .getObject(
          ((IUDAccessControlled) getInnerData()).getDeletePrivilegeKey());
    }
    catch (AlleviaException ex)
    {
      EventLog.logException(ex, this, "getDeletePrivilege()");
    }

    return delPriv;
  }

  // ===============================================================
  // ========================= INNER ===============================
  // ===============================================================
  class DFilterSupport implements PropertyChangeListener, ClientObjectListener
  {
    /**
     * Typed as Categorical, but the constructor always sets it to the enclosing NamedFilter.
     * Filter events are re-fired through it.
     */
    Categorical owner;
    /**
     * setInnerData stores data and clears filter, and setFilter stores filter and clears data, so
     * after either call at most one of the two is non-null.
     */
    DFilter data;
    Filter filter;

    // ======================================================================
    // ========================= Constructors ==========================
    // ======================================================================

    DFilterSupport(NamedFilter owner, DFilter data)
    {
      this.owner = owner;
      setInnerData(data);
    }

    // ======================================================================
    // ========================= READ accessors =========================
    // ======================================================================

    void setInnerData(DFilter data)
    {
      this.data = data;
      this.filter = null;
    }

    DFilter getInnerData()
    {
      // Returns the stored DFilter, or a fresh DFilter built from the live Filter when only the
      // Filter exists. If both are null, it returns null.
      if (data == null && filter != null)
      {
        try
        {
          // Serializing the live filter; on failure the error is logged and rethrown.
          return FilterSupport.getData(filter);
        }
        catch (Exception ex)
        {
          EventLog.logException(ex, this, "getInnerData()");
          throw new IllegalStateException(ex);
        }
      }
      return data;
    }

    // ======================================================================
    // ========================= PropertyChangeListener
    // =========================
    // ======================================================================

    // forward all "filter.*" property changes to the owner
    public void propertyChange(PropertyChangeEvent e)
    {
      // prepend "filter." to the property key
      owner.firePropertyChange("filter." + e.getPropertyName(), null,
        getFilter());
    }

    // ======================================================================
    // ========================= ClientObjectListener =======================
    // ======================================================================

    // 11000: child added, 11001: child removed
    public void dispatch(ClientObjectEvent evt)
    {
      // The event name combines the child's class name from stripClassName, or "null" when there
      // is no child, with ADDED, REMOVED or else the raw numeric ID. For example, ID 42 gives
      // filter.<name>_42. The new value sent is the filter itself.
      String propName = (evt.getChild() != null) ? com.allevia.core.utility.Utility
        .stripClassName(evt.getChild().getClass().getName()) : "null";
      String idName = evt.getID() == ClientObjectEvent.CLIENTOBJECT_ADDED ? "ADDED"
        : (evt.getID() == ClientObjectEvent.CLIENTOBJECT_REMOVED ? "REMOVED" : ""
          + evt.getID());

      owner.firePropertyChange("filter." + propName + "_" + idName, null,
        getFilter());
    }

    // ======================================================================
    // ========================= READ accessors =========================
    // ======================================================================
    Filter getFilter()
    {
      // Builds the Filter on first use from data, using the enclosing object's server, and
      // setFilter then nulls data. If creation throws, the error is logged, data is kept, null is
      // returned and the next call tries again.
      if (filter == null && data != null)
      {
        try
        {
          setFilter(FilterSupport.createFilter(data, NamedFilter.this.getServer()));
        }
        catch (Exception ex)
        {
          EventLog.logException(ex, this, "getFilter()");
        }
      }
      return filter;
    }

    // ======================================================================
    // ========================= WRITE accessors =========================
    // ======================================================================

    void setFilter(Filter filter)
    {
      // Detaching first stops a replaced filter from still forwarding events. Passing null
      // detaches the listeners without attaching anything.
      if (this.filter != null)
      {
        // remove the listener from the original child
        this.filter.removePropertyChangeListener(this);
        this.filter.removeClientObjectListener(this);
      }

      this.filter = filter;
      this.data = null;

      if (this.filter != null)
      {
        // add the listener to the new child
        this.filter.addPropertyChangeListener(this);
        this.filter.addClientObjectListener(this);
      }
    }
  }
}
