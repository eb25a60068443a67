package com.allevia.compatibility.client;

import com.allevia.compatibility.event.ITransitionEventListener;
import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.Time;
import com.allevia.compatibility.utility.ErrorHandling;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IModificationFlags;
import com.allevia.plantops.common.dataobjects.DWorkCenterClass;
import com.allevia.plantops.common.dataobjects.DWorkCenterClassWorkCenter;
import com.allevia.plantops.common.dataobjects.IUDAccessControlled;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;
import java.util.Vector;

/**
 * Proxy object for a work center class. Holds the user defined attributes,
 * the linked work centers, the access privileges and the object states.
 */
public class WorkCenterClass extends Categorical
  implements IBoundObject, INamedUDA, Serializable, ILinkObject, IUpdateDeleteAccessControlled, IStatefulObject
{
  
  
  /**
   * Total number of UDA used for a WorkCenterClass
   */
  static public final int TOTAL_UDA_COLUMN = 5;
  
  /*****************************************************************
   *                M E M B E R   V A R I A B L E S                *
   ****************************************************************/

  // The DataObject used by the proxy object
  private DWorkCenterClass dworkCenterClass;
  /**
   * Rebuilt by initialize() after deserialization rather than written to the stream.
   */
  private transient UDAInstance udaSupport;
  /**
   * Transient and created on first use by the work center accessors, so every accessor checks for
   * null before using it.
   */
  private transient WorkCenterItemSupport workCenterSupport;
  private KeyedSupport workCenterItemSupport;
  private boolean lazyFetch = false;

  protected WorkCenterClass(Server server)
  {
    // A fresh data object means the proxy has no persistent key yet, hence it is marked new.
    this(new DWorkCenterClass(), server);
    markNew();
  }

  protected WorkCenterClass(DWorkCenterClass dobj, Server server)
  {
    super(dobj, server);
    // Kept as the concrete type so the work center links and UDAs can be reached without casting
    // the inherited data.
    dworkCenterClass = dobj;
    initialize();
  }

  //
  //  We need to do some extra work during deserialization
  //  to rebuild the support objects and put the object back into the cache.
  //
  private void readObject(ObjectInputStream in)
    throws ClassNotFoundException, IOException
  {
    // The transient supports are null after default deserialization; initialize() rebuilds the UDA
    // support from the restored data object.
    in.defaultReadObject();
    initialize();
    // Registers the restored instance with the default server's manager cache, not with the server
    // it was created under.
    ServerImpl.getDefaultServer().getWorkCenterClassManager().addObjectToCache(this);
  }

  private void writeObject(ObjectOutputStream out)
    throws IOException
  {
    // Pushes the UDA and work center changes back into the data object so that defaultWriteObject
    // serializes the current state.
    getInnerData();
    out.defaultWriteObject();
  }

  /**
     * Delete the object from the persistent store.
     *
     * @param d - effective date of this deletion
     * @param auditComment - an optional comment describing this deletion
     * @return the status of this action
     * @see Time
     */
  public Response delete(Time d, String auditComment)
  {
    return delete(d,auditComment,null);
  }

  /**
     * Delete the object from the persistent store.
     *
     * @param d - effective date of this deletion
     * @param auditComment - an optional comment describing this deletion
     * @param deletePrivilege - the privilege used to delete this object
     * @return the status of this action
     * @see Time
     * @see AccessPrivilege
     */
  public Response delete(Time d, String auditComment, AccessPrivilege deletePrivilege)
  {
    Response resp = new Response();

    //  Wrap the call in a try/catch
    //  and translate the exceptions that we get back
    //  from the manager into Response objects
    try
      {
        // Any AlleviaException is turned into the returned Response; other exceptions still
        // propagate.
        Delete(d,auditComment, deletePrivilege);
      }
    catch (AlleviaException de)
      {
        //  translate the AlleviaException into
        //  a Response object.   When thrown by
        //  the manager, the AlleviaException will
        //  already have created the response object
        //  and added all the info/error codes into it.
        resp = de.getResponse();
      }

    //  we are all set - return the Response object
    return resp;
  }

  /**
     * Delete the object from the persistent store.
     *
     * @param d - effective date of this deletion
     * @param auditComment - an optional comment describing this deletion
     * @see Time
     */
  public void Delete(Time d, String auditComment)
    throws AlleviaException
  {
    Delete(d, auditComment, null);
  }

  /**
   * Delete the object from the persistent store, using the delete
   * privilege with CUD support.
   *
   * @param d - effective date of this deletion
   * @param auditComment - an optional comment describing this deletion
   * @throws AlleviaException
   * @see Time
   */
  public void DeleteWithCUDSupport(Time d, String auditComment)
    throws AlleviaException
  {
    // Uses the delete privilege that getDeletePrivilegeWithCUDSupport resolves rather than the one
    // passed by the caller.
    Delete(d, auditComment, getDeletePrivilegeWithCUDSupport());
  }

  /**
     * Delete the object from the persistent store.
     *
     * @param d - effective date of this deletion
     * @param auditComment - an optional comment describing this deletion
     * @param deletePrivilege - the privilege used to delete this object
     * @see Time
     */
  public synchronized void Delete(Time d, 
                                  String auditComment,
                                  AccessPrivilege deletePrivilege)
    throws AlleviaException
  {
    // fireDeleted runs only when the manager delete returns without throwing.
    delete_(d, auditComment, deletePrivilege);
    fireDeleted();
  }

  protected synchronized void delete_(Time d, 
                                      String auditComment,
                                      AccessPrivilege deletePrivilege)
    throws AlleviaException
  {
    getServerImpl().getWorkCenterClassManager().delete(this, d, auditComment, deletePrivilege);
  }

  /**
   * Interface to get Linked objects
   */
  public void getLinkedObject(List aLinks)
  {
    // Reading the work centers may create the item support if it does not exist yet.
    appendLinks(aLinks, getWorkCenters());
    appendLinks(aLinks, getCurrentStates());
  }

  /**
   * Compares work center classes by key, or by reference if not persistent
   *
   * @param o - object to compare to this
   */
  public synchronized boolean equals(Object o)
  {
    //if same type it may be equal
    boolean bEqual = false;
    
    // A null or foreign object yields false. Keys of 0 or below are treated as not persistent, so
    // such objects are equal only to themselves.
    if (o instanceof WorkCenterClass)
        {
            //need to check if this object persistent or NOT
            if (this.getKey() <= 0)
                {
                    //NOT persistent -> check is this reference is the same as the
                    //reference of provided object
                    bEqual = (this == (WorkCenterClass)o);
                }
            else
                {
                    //this object is persistent -> check the objects key
                    bEqual = (this.getKey() == ((WorkCenterClass)o).getKey());
                }
        }
    
    return bEqual;
  }

  /**
     * Get the type of object.
     * @return the object type
     */
  public String getClassType()
  {
    return "WorkCenterClass";
  }

  protected synchronized Object getInnerData()
  {
    super.getInnerData();
    // The support may not exist yet because it is created lazily, and udaSupport is assumed to be
    // set by initialize().
    if (workCenterSupport == null) {
      workCenterSupport = new WorkCenterItemSupport(this, dworkCenterClass.getWorkCenterClassWorkCenters());
    }
    dworkCenterClass.setUserDefinedAttributes(udaSupport.getInnerData());
    dworkCenterClass.setWorkCenterClassWorkCenters(
                            (DWorkCenterClassWorkCenter[])workCenterSupport.getInnerData());
    // The changed flag goes with the array so that the manager can tell whether the link rows need
    // to be saved.
    dworkCenterClass.setWorkCenterClassWorkCentersChanged(workCenterSupport.isChanged());
    return dworkCenterClass;
  }

  protected synchronized void setInnerData(DWorkCenterClass dworkCenterClass)
  {
    super.setInnerData(dworkCenterClass);
    // Cleans up the UDA support built for the previous data object before it is replaced.
    if (this.dworkCenterClass != null) {
      udaSupport.cleanup();
      udaSupport = null;
    }
    this.dworkCenterClass = dworkCenterClass;
    if (this.dworkCenterClass != null){
      //
      //  Flag the fetch as lazy so that initialize rebuilds
      //  the item support from the new data object.
      //
      setLazyFetch(true);
      // With lazyFetch set, initialize() also replaces the work center support, so the links
      // reflect the new data object.
      initialize();
      fireRefreshed();
      
    }
    // Reset on every path, including the null data path, so that later initialize() calls leave
    // the item support alone.
    setLazyFetch(false);
  }

  /**
   * Initialize the proxy object
   * by setting up the UDA and item support.
   */
  private void initialize()
  {
    udaSupport = new UDAInstance(this, dworkCenterClass.getUserDefinedAttributes());

    //
    //  Outside a lazy fetch the item support is created on first use.
    //
    if (!isLazyFetch()) {
      // The early return leaves any existing workCenterSupport untouched. A stale one is replaced
      // only through setInnerData.
      return;
    }
    if (workCenterSupport != null) {
      // The old support is released before a new one is built over the current link array.
      workCenterSupport.cleanup();  // Clean up the old one
    }
    workCenterSupport = new WorkCenterItemSupport (this, dworkCenterClass.getWorkCenterClassWorkCenters());
  }
  //
  //  Accessor for lazyFetch flag.
  //
  private void setLazyFetch(boolean fetch)
  {
    lazyFetch = fetch;
    return;
  }

  private boolean isLazyFetch()
  {
    return lazyFetch;
  }

  /**
   * Refresh the proxy object by refetching the data object from
   * the server
   */
  protected synchronized void refresh_() throws AlleviaException
  {
    getServerImpl().getWorkCenterClassManager().refresh(this);
  }

  /**
   * Save changes to the object to the persistent store
   *
   * @param d - effective date of the changes being made
   * @param auditComment - an optional comment describing the changes being made
   * @param updatePrivilege - the privilege used to save this object
   */
  protected synchronized void save_(Time d, 
                                    String auditComment,
                                    AccessPrivilege updatePrivilege)
    throws AlleviaException
  {

    getServerImpl().getWorkCenterClassManager().save(this,d,auditComment, updatePrivilege);
  }

  /**
   * Save changes to the persistent store.
   * Call is delegated to internal save_ method.
   * 
   * @return the status of this action
   */
  public Response save()
  {
    // Null date, comment and privilege are handed to the inherited save overload.
    return save(null,null,null);
  }

  /**
   * Unloads the object from memory.
   * @return true if the object was unloaded
   */
  public synchronized boolean unload()
  {
    return getServerImpl().getWorkCenterClassManager().unloadObject(this);
  }

  /**
   * Get the referenced values of the object.
   * @return the references
   */
  public Response xref()
  {
    Response resp = new Response();

    //  Wrap the call in a try/catch
    //  and translate the exceptions that we get back
    //  from the manager into Response objects
    try
      {
        resp.setResult(xref_());
      }
    catch (AlleviaException de)
      {
        //  translate the AlleviaException into
        //  a Response object.   When thrown by
        //  the manager, the AlleviaException will
        //  already have created the response object
        //  and added all the info/error codes into it.
        resp = de.getResponse();
      }

    //  we are all set - return the Response object
    return resp;
  }

  protected synchronized XRefResults xref_()
    throws AlleviaException
  {
    return getServerImpl().getWorkCenterClassManager().xref(this);
  }

  /**
   * Get the user defined attribute support for this
   * work center class.
   */
  synchronized UDAInstance getUDA()
  {
    return udaSupport;
  }

  /**
   * Get a UDA value for this object.
   *
   * @param key The key of the UDA
   * @return The UDA value.
   */
  public synchronized Object getUDA(String key)
    throws AlleviaException
  {
    return udaSupport.getUDA(key);
  }

  /**
   * Set a UDA value for this object.
   *
   * @param key The key of the UDA
   * @param aUDA The value to set the UDA to.
   */
  public synchronized void setUDA(Object aUDA, String key)
    throws AlleviaException
  {
    udaSupport.setUDA(aUDA, key);
  }

  /**
   * Get the number of UDA columns
   * @return number of UDA columns
   */
  public int getUDACount()
  {
    return TOTAL_UDA_COLUMN;
  }

  /**
   * Get the UDA string at index
   * @param index - index into UDA array
   * @return UDA string
   */
  public synchronized String getUDA(int index)
  {
    // The index is mapped to a UDA key within the TOTAL_UDA_COLUMN (5) columns, so valid indices
    // are expected to be 0 to 4.
    return udaSupport.getUDAString(UDADefinition.getUDAKeyFromIndex(TOTAL_UDA_COLUMN, index));
  }

  /**
   * Set the UDA string at index
   * @param value - UDA string value
   * @param index - index into array of UDAs
   */
  public synchronized void setUDA(String value, int index)
  {
    udaSupport.setUDAString(UDADefinition.getUDAKeyFromIndex(TOTAL_UDA_COLUMN, index), value);
  }
  
  /**
   * Add a WorkCenter to the WorkCenterClass
   *
   * @param workCenter - the WorkCenter to add to the WorkCenterClass
   *
   * @exception AlleviaException - an exception
   */
  public synchronized void addWorkCenter(WorkCenter workCenter)
    throws AlleviaException
  {
    if (workCenter == null) {
      // A null work center is rejected with error 0127, naming the missing parameter.
      throw ErrorHandling.createAlleviaException(this,"0127",  // No parameter provided
                                                  new String[] {"WorkCenter"});
    }
    // An unsaved work center has no key to link against, so it is rejected with error 0415.
    if (workCenter.isNew()) {
      throw ErrorHandling.createAlleviaException(this,"0415",  // Cannot link to a new object
                                                  new String[] {workCenter.toString()});
    }
    if (workCenterSupport == null) {
      workCenterSupport = new WorkCenterItemSupport (this,
                                                     dworkCenterClass.getWorkCenterClassWorkCenters());
    }
    workCenterSupport.addObject(workCenter);
  }

  /**
   *  Get the keys of the WorkCenter
   * @return the WorkCenter keys
   */
  public synchronized long[] getWorkCenterKeys()
  {
    if (workCenterSupport == null) {
      workCenterSupport = new WorkCenterItemSupport (this,
                                                     dworkCenterClass.getWorkCenterClassWorkCenters());
    }
    return listToLongArray(workCenterSupport.extractObjectKeys());
  }

  /**
   * Get the names of the WorkCenter
   * @return the WorkCenter names
   */
  public synchronized Vector getWorkCenterNames()
  {
    if (workCenterSupport == null) {
      workCenterSupport = new WorkCenterItemSupport (this,
                                                     dworkCenterClass.getWorkCenterClassWorkCenters());
    }
    return workCenterSupport.extractObjectNames();
  }

  /**
   * Get the WorkCenters
   * @return WorkCenters
   */
  public synchronized Vector getWorkCenters()
  {
    if (workCenterSupport == null) {
        workCenterSupport = new WorkCenterItemSupport (this,
                                                      dworkCenterClass.getWorkCenterClassWorkCenters());
    }
    return workCenterSupport.extractObjects();

  }

  /**
   * Remove a WorkCenter
   * @param workCenter - the WorkCenter to remove from the class
   */
  public synchronized void removeWorkCenter(WorkCenter workCenter)
  {
    if (workCenterSupport == null) {
      workCenterSupport = new WorkCenterItemSupport (this,
                                                     dworkCenterClass.getWorkCenterClassWorkCenters());
    }
    workCenterSupport.removeObject(workCenter);
  } 

  /**
   * Remove a WorkCenter by key
   * @param workCenterKey - the key of the WorkCenter to remove from the class
   */
  public synchronized void removeWorkCenter(long workCenterKey)
  {
    if (workCenterSupport == null) {
      workCenterSupport = new WorkCenterItemSupport (this,
                                                     dworkCenterClass.getWorkCenterClassWorkCenters());
    }
    workCenterSupport.removeObject(workCenterKey);
  } 

  /**
   * Remove a WorkCenter by name
   * @param workCenterName - the name of the WorkCenter to remove from the class
   */
  public synchronized void removeWorkCenter(String workCenterName)
  {
    if (workCenterSupport == null) {
      workCenterSupport = new WorkCenterItemSupport (this,
                                                     dworkCenterClass.getWorkCenterClassWorkCenters());
    }
    workCenterSupport.removeObject(workCenterName);
  } 

  /**
   * Sets the updatePrivilege object
   */
  public synchronized void setUpdatePrivilege(AccessPrivilege updatePrivilege) 
  {
    //Keep old data to pass to event later on
    long oldKey = ((IUDAccessControlled)getInnerData()).getUpdatePrivilegeKey();

    // A null privilege is stored as key -1, which clears the privilege.
    long newKey = (updatePrivilege == null) ? -1 : updatePrivilege.getKey();
    
    //Change the very inner data
    ((IUDAccessControlled)getInnerData()).setUpdatePrivilegeKey(newKey);
    // The event carries the old and new keys read before and after the change.
    fireAccessPrivilegeChanged("updatePrivilegeKey", oldKey, newKey); 
  }

  /**
   * Sets the deletePrivilege object
   * @param deletePrivilege with the new access data
   */
  public synchronized void setDeletePrivilege(AccessPrivilege deletePrivilege) 
  { 
    //Keep old data to pass to event later on
    long oldKey = ((IUDAccessControlled)getInnerData()).getDeletePrivilegeKey();

    long newKey = (deletePrivilege == null) ? -1 : deletePrivilege.getKey();
    
    //Change the very inner data
    ((IUDAccessControlled)getInnerData()).setDeletePrivilegeKey(newKey);
    fireAccessPrivilegeChanged("deletePrivilegeKey", oldKey, newKey); 
  }

  /**
   * Get the updatePrivilege object
   */
  public synchronized AccessPrivilege getUpdatePrivilege()
  {
    AccessPrivilege apPriv = null;
    try {
      // Any lookup failure is logged, and null is returned instead of being thrown.
      apPriv = (AccessPrivilege)getServerImpl().getAccessPrivilegeManager().getObject(
                                            ((IUDAccessControlled)getInnerData()).getUpdatePrivilegeKey());
    }catch(AlleviaException e) {
      EventLog.logException(e,this,"getUpdatePrivilege()");
    }

    return apPriv;
  }
 
  /**
   * Get the deletePrivilege object.
   */
  public synchronized AccessPrivilege getDeletePrivilege() 
  {
    AccessPrivilege apPriv = null;
    try {
      apPriv = (AccessPrivilege)getServerImpl().getAccessPrivilegeManager().getObject(
                                            ((IUDAccessControlled)getInnerData()).getDeletePrivilegeKey());
    }catch(AlleviaException e) {
      EventLog.logException(e,this,"getDeletePrivilege()");
    }

    return apPriv;
  
  }

  /**
   * Get the work centers that the item support links against.
   * Unmodified objects use the item support, otherwise the work centers
   * are fetched from the server by the key of this class.
   */
  private Vector getInnerWorkCenters() 
  {
    // Returns null when the class has no name, and an empty list when the server lookup fails.
    Vector workCenters = null;
    if (getName() != null) {
      // A modification flag of 0 means the data object is unchanged, so the in-memory links are
      // used. Otherwise the work centers currently linked on the server are fetched by this
      // class's key.
      if (dworkCenterClass.getModificationFlag() == IModificationFlags.NEW) {
        if (workCenterSupport == null) {
          workCenterSupport = new WorkCenterItemSupport (this,
                                                         dworkCenterClass.getWorkCenterClassWorkCenters());
        }
        workCenters = (Vector)workCenterSupport.getAllObjects();
      }
      else {
        try {
          workCenters = getServerImpl().getWorkCenterManager().getWorkCentersByWorkCenterClassKey(getKey());
        } catch (AlleviaException e) {
          // The failure is logged, and the caller receives an empty list.
          EventLog.logException(e,this,"getInnerWorkCenters()");
          workCenters = new Vector();
        }
      }
    }

    return workCenters;
  }

  public Response applyTransition(Time d, String fsmName, String transitionName, String auditComment,
                                  AccessPrivilege privilege)
  {
    // Passes a null STA instance.
    return applyTransition(d, fsmName, transitionName, null, auditComment, privilege);
  }

  public synchronized Response applyTransition(Time d, String fsmName, String transitionName,
                                               STAInstance staInstance, String auditComment,
                                               AccessPrivilege privilege)
  {
    return super.applyTransition(d, fsmName, transitionName, staInstance, auditComment, privilege);
  }

  public Response changeState(Time d, String fsmName, String stateName, String auditComment,
                              AccessPrivilege privilege)
  {
    return changeState(d, fsmName, stateName, null, auditComment, privilege);
  }

  public synchronized Response changeState(Time d, String fsmName, String stateName,
                                           STAInstance staInstance, String auditComment,
                                           AccessPrivilege privilege)
  {
    return super.changeState(d, fsmName, stateName, staInstance, auditComment, privilege);
  }

  public synchronized Response changeFSM(Time d, String fsmName, FlexibleStateModel fsm, String auditComment,
                                         AccessPrivilege privilege)
  {
    return super.changeFSM(d, fsmName, fsm, auditComment, privilege);
  }

  public synchronized Vector getCurrentStates()
  {
    return super.getCurrentStates();
  }

  public synchronized ObjectState getCurrentState(String fsmName)
  {
    return super.getCurrentState(fsmName);
  }

  public synchronized String getCurrentStateName(String fsmName)
  {
    return super.getCurrentStateName(fsmName);
  }

  public synchronized String getCurrentLocalizedStateName(String fsmName)
  {
    return super.getCurrentLocalizedStateName(fsmName);
  }

  public synchronized void addTransitionEventListener(ITransitionEventListener listener)
  {
    super.addTransitionEventListener(listener);
  }

  public synchronized void removeTransitionEventListener(ITransitionEventListener listener)
  {
    super.removeTransitionEventListener(listener);
  }

  public Response testPreTransitionEventListeners(String fsmName, String transitionName)
  {
    return super.testPreTransitionEventListeners(fsmName, transitionName, null);
  }

  public Response testPreTransitionEventListeners(String fsmName, String transitionName,
                                                  STAInstance staInstance)
  {
    return super.testPreTransitionEventListeners(fsmName, transitionName, staInstance);
  }

  public synchronized FlexibleStateModel getFlexibleStateModel(String fsmName)
  {
    return super.getFlexibleStateModel(fsmName);
  }

  public synchronized boolean isSemanticPropertyDefinedForCurrentState(String fsmName, SemanticProperty property)
  {
    return super.isSemanticPropertyDefinedForCurrentState(fsmName, property);
  }

  // Lookup class for WorkCenter
  class WorkCenterItemSupport extends ClassItemSupport {

    WorkCenterItemSupport(AbstractClient parent, DWorkCenterClassWorkCenter[] itemArray) {
      super(parent, itemArray);
    }

    protected Class getInnerType() {
      return DWorkCenterClassWorkCenter.class;
    }

    protected Object toInnerData(Object aItem) {
      return (DWorkCenterClassWorkCenter)((ClassItem)aItem).getInnerData();
    }

    protected Object fromInnerData(Object aItem) {
      ClassItem classItem = new ClassItem((DWorkCenterClassWorkCenter)aItem);
      populateItemObject(classItem);
      return classItem;
    }

    // Factory object
    protected ClassItem addObject(Keyed keyedObject) {
      return super.addObject(keyedObject, new DWorkCenterClassWorkCenter());
    }

    protected void setInnerData(Object[] objectArray) {

      // Passing null keeps the data in synch.
      if (objectArray == null) {
        // A null array leaves the current items unchanged.
        return;
      }
      objects = new Vector(objectArray.length);

      // Get reference WorkCenters for this Object
      Vector activeWorkCenters = WorkCenterClass.this.getInnerWorkCenters();
      for( int i=0; i<objectArray.length; i++) {
        ClassItem classItem = new ClassItem((DWorkCenterClassWorkCenter)objectArray[i]);

        // Set ItemObject from passed in data if possible
        if (objectArray[i] != null && classItem.getItemObject() == null) {
          // A key that matches a loaded work center is preferred, and otherwise an audit revision
          // is used.
          Object itemObject = getWorkCenter(activeWorkCenters, ((DWorkCenterClassWorkCenter)objectArray[i]));
          if (itemObject != null) {
            classItem.setItemObject(itemObject);
          }
        }
        // The ClassItem is built before this null check, so a null entry is constructed and then
        // dropped rather than added.
        if (objectArray[i] != null) {
          objects.add(classItem);
        }
      }
    }

    private Object getWorkCenter(Vector workCenters, DWorkCenterClassWorkCenter item) {
      for (int i=0; i<workCenters.size(); i++) {
        WorkCenter workCenter = (WorkCenter)workCenters.get(i);
        // Work centers are matched by key only.
        if (item.getObjectKey() == workCenter.getKey()) {
          return (Object)workCenter;
        }
      }
      // Not among the active work centers, so fall back to its first audit revision
      try {
        List auditList = 
          WorkCenterClass.this.getServerImpl().getWorkCenterManager().getAuditRevisions(item.getObjectKey(), Integer.MAX_VALUE);
        return auditList.isEmpty() ? null : auditList.get(0);
      }
      catch (AlleviaException e) {
        return null;
      }
    }
  }


}
