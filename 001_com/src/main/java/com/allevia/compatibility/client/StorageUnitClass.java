package com.allevia.compatibility.client;

import com.allevia.compatibility.event.ITransitionEventListener;
import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.Time;
import com.allevia.compatibility.utility.ErrorHandling;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DStorageUnitClass;
import com.allevia.plantops.common.dataobjects.DStorageUnitClassStorageUnit;
import com.allevia.plantops.common.dataobjects.IUDAccessControlled;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Encapsulates a storage unit class in the system.
 */
public class StorageUnitClass extends Categorical
        implements IBoundObject, INamedUDA, Serializable, ILinkObject, IUpdateDeleteAccessControlled, IStatefulObject, ISublotContainerClass {

    // Data
	private DStorageUnitClass dStorageUnitClass;
	
    // Caches some initialization stuff.  UDAInstance stores cached information that
    // we only want to calculate once.  If that information gets out of whack
    // because our inner data changed we should rebuild it.
	transient private UDAInstance udaSupport;

    // Support
	transient private StorageUnitItemSupport storageUnitSupport;

	/**
	 * Set true only while setInnerData rebuilds from new inner data, so that initialize() also
	 * rebuilds the storage unit support; it is reset to false before setInnerData returns.
	 */
	private boolean lazyFetch = false;

	/**
	 * A client-created storage unit class starts from empty inner data and is marked new, so the
	 * first save inserts it rather than updating it.
	 */
	protected StorageUnitClass(Server server) {
        this(new DStorageUnitClass(), server);
        markNew();
    }

    /**
     * The constructor stores the inner data before initialize() because initialize() reads the UDA
     * values from it; lazyFetch is false at this point, so storage unit support stays unbuilt
     * until first use.
     */
    protected StorageUnitClass(DStorageUnitClass data, Server server) {
        super(data, server);
         dStorageUnitClass = data;
        // Initialize array data from inner data if necessary.
        initialize();
    }


    /**
     * udaSupport and storageUnitSupport are transient, so they are rebuilt after reading and the
     * object is registered in the default server's cache; without that, a deserialized copy would
     * exist beside the cached one.
     */
    private void readObject(ObjectInputStream aStream)
        throws ClassNotFoundException, java.io.IOException {
        aStream.defaultReadObject();
        // Initialize array data from inner data if necessary.
        initialize();
        // Add this object to the cache.
        ServerImpl.getDefaultServer().getStorageUnitClassManager().addObjectToCache(this);
    }

    /**
     * getInnerData() pushes the UDA and storage unit edits into dStorageUnitClass, which is the
     * serialized field; without it the transient supports' changes would be lost from the stream.
     */
    private void writeObject(ObjectOutputStream aStream) throws IOException {
        // Update the inner data object in case it needs to be refreshed
        // internally.  DO NOT call setInnerData() here, that force-fires a bunch
        // of refresh events we don't want.
        getInnerData();
        aStream.defaultWriteObject();
    }

	/**
	 * Delete this storage unit class.
	 *
	 * @param date The date and time of the deletion.
     * @param comment information about deletion.  May be null or an empty string.
     * @return Response holding any error encountered
	 */
    public Response delete(Time date, String comment) {
        return delete(date, comment, null);
    }

    /**
     * Delete this storage unit class.
     *
     * @param date The date and time of the deletion.
     * @param priv an {@link AccessPrivilege AccessPrivilege} object definining who may execute this transaction.
     * @param comment information about deletion.  May be null or an empty string.
     * @return Response holding any error encountered
     */
    public Response delete(Time date, String comment, AccessPrivilege priv) {
        // Errors come back inside the Response instead of being thrown; an empty Response means
        // the delete succeeded.
        Response response = new Response();

        try {
            Delete(date, comment, priv);
        } catch(AlleviaException e) {
            response = e.getResponse();
        }

        return response;
    }

    /** Delete this storage unit class.
	 *
	 * @param date The date and time of the deletion.
     * @param comment information about deletion.  May be null or an empty string.
     * @throws AlleviaException if the deletion fails.
     */
    public void Delete(Time date, String comment) throws AlleviaException {
        Delete(date, comment, null);
    }

    /**
     * This deletes using the privilege from getDeletePrivilegeWithCUDSupport() in place of a null
     * privilege.
     */
    public void DeleteWithCUDSupport(Time date, String comment) throws AlleviaException {
        Delete(date, comment, getDeletePrivilegeWithCUDSupport());
    }


	/** Delete this storage unit class and notify listeners.
	 *
	 * @param date The date and time of the deletion.
     * @param priv the <code>AccessPrivilege</code> object denoting who has ability to do this transaction.
     * @param comment information about deletion.  May be null or an empty string.
     * @throws AlleviaException if the deletion fails.
     */
    public synchronized void
        Delete(Time date, String comment, AccessPrivilege priv) throws AlleviaException {

        // Listeners are told of the deletion only after the manager call returns; if it throws,
        // fireDeleted is skipped.
        delete_(date, comment, priv);
    	fireDeleted();
    }

    protected synchronized void delete_
        (Time date, String comment, AccessPrivilege priv) throws AlleviaException {

        getServerImpl().getStorageUnitClassManager().delete(this, date, comment, priv);
    }

    public void getLinkedObject(List v)
       {
        // The storage units assigned to this class are the objects reported as its links.
        appendLinks(v, this.getStorageUnits());

    }

    /**
     * An unsaved object, one whose key is zero or less, is equal only to itself, so two new
     * instances never compare equal; saved objects compare by key alone.
     */
    public synchronized boolean equals(Object obj) {
        boolean result = false;
        if(obj instanceof StorageUnitClass) {
            if(getKey() <= 0)
                result = this == (StorageUnitClass) obj;
            else
                result = getKey() == ((StorageUnitClass) obj).getKey();
        }
        return result;
    }

    /**
     * Returns the string type of the 'client' module StorageUnitClass object
     * @return  'StorageUnitClass'
     */
    public String getClassType() {
        return "StorageUnitClass";
	}

    // Inner Data Access

    /**
     * Pushes the client-side values of this object into its inner data object.
     * @see AbstractClient
     */
    protected synchronized Object getInnerData() {
    	// The base class fills its own fields first, and then this class adds the UDA and storage
    	// unit arrays to the same inner object.
    	super.getInnerData();
    	
        // Initialize the storageUnit support.  Pass in current inner data.
    	if (storageUnitSupport == null) {
    		 // The support is built lazily from the current inner array when nothing has touched
    		 // the storage unit list yet, so the setters below always have a list to copy back.
    		 storageUnitSupport = new StorageUnitItemSupport(this, dStorageUnitClass.getStorageUnitClassStorageUnits());
    	}
    	
         dStorageUnitClass.setUserDefinedAttributes(udaSupport.getInnerData());
        // Set storageUnit support data.  Get it from inner data.
         dStorageUnitClass.setStorageUnitClassStorageUnits((DStorageUnitClassStorageUnit[])storageUnitSupport.getInnerData());
         // The changed flag lets the server skip the child rows when the list was not edited.
         dStorageUnitClass.setStorageUnitClassStorageUnitsChanged(storageUnitSupport.isChanged());
        return dStorageUnitClass;
    }

    /**
     * Updates the client representation of this object to match the given
     * inner data and fires a refresh notification.
     * @see AbstractClient
     */
    protected synchronized void setInnerData(DStorageUnitClass innerData) {
        super.setInnerData(innerData);

        // The old UDA support is cleaned up only when inner data existed before; on the first call
        // udaSupport may still be null.
        if (dStorageUnitClass != null) {
            udaSupport.cleanup();
            udaSupport = null;
        }
    	
        dStorageUnitClass = innerData;

    	if (dStorageUnitClass != null) {
    		// Because lazyFetch is on, initialize() also discards and rebuilds the storage unit
    		// support from the new inner array, so stale children are not kept after a refresh.
    		setLazyFetch(true);
        	// Initialize array data from inner data if necessary.
            initialize();
            // Fire the notification.
            fireRefreshed();
    	}
    	
        // The flag is cleared on both paths, so ordinary construction and deserialization never
        // rebuild the storage unit support eagerly.
        setLazyFetch(false);
    }
    
    private void initialize() {
        // The UDA support is always rebuilt, because it caches values derived from the inner data.
        udaSupport = new UDAInstance(this, dStorageUnitClass.getUserDefinedAttributes());
        if (isLazyFetch()) {
        	if (storageUnitSupport != null) {
            	storageUnitSupport.cleanup();
            }
        	storageUnitSupport = new StorageUnitItemSupport(this, dStorageUnitClass.getStorageUnitClassStorageUnits());
        }
    }
    
    private void setLazyFetch(boolean flag) {
    	lazyFetch = flag;
    }
    
    private boolean isLazyFetch() {
    	return lazyFetch;
    }

 
    /** 
     * Refresh this storage unit class from the server.
     * @throws <code>AlleviaException</code> if the refresh fails.
     */
    protected synchronized void refresh_() throws AlleviaException {
        getServerImpl().getStorageUnitClassManager().refresh(this);
    }

    protected synchronized void save_(Time date, String comment, AccessPrivilege priv ) throws AlleviaException {
        // Update the server.
        getServerImpl().getStorageUnitClassManager().save(this, date, comment, priv);
    }
    
    public Response save() {
    	return save(null, null, null);
    	
    }
    
    /**
     * Removes the <code>StorageUnitClass</code> from the internal cache of the <code>StorageUnitClassManager</code>
     */
    public synchronized boolean unload() {
    	// Returns the result of unloadObject for this object.
    	return getServerImpl().getStorageUnitClassManager().unloadObject(this);
    }
    
    public Response xref() {
    	Response response = new Response();
		
		try {
			// On success the cross-reference results travel in the Response result.
			response.setResult(xref_());
		}
		catch(AlleviaException e) {
			response = e.getResponse();				
		}
		
		return response;
    }
   
    /**
     * Gets the xref list for this storage unit class.
     * @return <code>XRefResults</code> object.
     * @throws <code>AlleviaException</code>
     */
    protected synchronized XRefResults xref_() throws AlleviaException {
        return getServerImpl().getStorageUnitClassManager().xref(this);
    }


    /**
     * Returns the <code>UDAInstance</code> object for this StorageUnitClass object.
     * @return <code>UDAInstance</code>
     */
    synchronized UDAInstance  getUDA() {
        return udaSupport;
    }
    
   synchronized public Object getUDA(String aUDAFieldName) throws AlleviaException {
        return udaSupport.getUDA(aUDAFieldName);
    }

     synchronized public void setUDA(Object aUdaValue, String aUDAFieldName) throws AlleviaException {
        udaSupport.setUDA(aUdaValue, aUDAFieldName);
    }
     
     /**
      * Add a storage unit to this storage unit class.
      * @param <code>StorageUnit</code> object  
      * @throws AlleviaException  if the parameter is null or the storage unit
      * has not been persisted yet.
      * @see #save
      */
     synchronized public void addStorageUnit(StorageUnit aStorageUnit) throws AlleviaException {
         if(aStorageUnit == null) {
             // A null storage unit is rejected with error 0127.
             throw ErrorHandling.createAlleviaException(this, "0127",
                     new String[] {"StorageUnit"});
         }

         // Only a storage unit that has been saved can be linked, because the link row stores its
         // key; a new one is rejected with error 0415.
         if(aStorageUnit.isNew()) {
             throw ErrorHandling.createAlleviaException(this, "0415",
                     new String[] {aStorageUnit.toString()});
         }
         
         // Initialize the storageUnit support if necessary.  Pass in inner data.
       	 if (storageUnitSupport == null) {
       		 storageUnitSupport = new StorageUnitItemSupport(this, dStorageUnitClass.getStorageUnitClassStorageUnits());
       	 }
         
         storageUnitSupport.addObject(aStorageUnit);
     }

     /**
      * Gets all the StorageUnit keys tied to the current StorageUnitClass object.
      * @return long[]
      */
       synchronized public long[] getStorageUnitKeys() {
           // Initialize the storageUnit support if necessary.  Pass in inner data.
       	 if (storageUnitSupport == null) {
       		 storageUnitSupport = new StorageUnitItemSupport(this, dStorageUnitClass.getStorageUnitClassStorageUnits());
       	 }
           // Keys are copied into a new long array in list order; an empty list gives a
           // zero-length array.
           return listToLongArray(storageUnitSupport.extractObjectKeys());
       }
       
       synchronized public Vector<String> getStorageUnitNames() {
           // Initialize the storageUnit support if necessary.  Pass in inner data.
       	 if (storageUnitSupport == null) {
       		 storageUnitSupport = new StorageUnitItemSupport(this, dStorageUnitClass.getStorageUnitClassStorageUnits());
       	 }
           return storageUnitSupport.extractObjectNames();
       }
       
       synchronized public Vector<StorageUnit> getStorageUnits() {
           // Initialize the storageUnit support if necessary.  Pass in inner data.
       	 if (storageUnitSupport == null) {
       		 storageUnitSupport = new StorageUnitItemSupport(this, dStorageUnitClass.getStorageUnitClassStorageUnits());
       	 }
           return storageUnitSupport.extractObjects();
       }
       
       /**
        * Remove a <code>StorageUnit</code> object from the internal list of <code>StorageUnitClass</code>.
        * @param <code>StorageUnit</code> object
        */
       synchronized public void removeStorageUnit(StorageUnit aStorageUnit) {
           // Initialize the storageUnit support if necessary.  Pass in inner data.
       	 if (storageUnitSupport == null) {
       		 storageUnitSupport = new StorageUnitItemSupport(this, dStorageUnitClass.getStorageUnitClassStorageUnits());
       	 }
           storageUnitSupport.removeObject(aStorageUnit);
       }
       
       
       synchronized public void removeStorageUnit(long key) {
           // Initialize the storageUnit support if necessary.  Pass in inner data.
       	 if (storageUnitSupport == null) {
       		 storageUnitSupport = new StorageUnitItemSupport(this, dStorageUnitClass.getStorageUnitClassStorageUnits());
       	 }
           storageUnitSupport.removeObject(key);
       }
       
       synchronized public void removeStorageUnit(String name) {
           // Initialize the storageUnit support if necessary.  Pass in inner data.
       	 if (storageUnitSupport == null) {
       		 storageUnitSupport = new StorageUnitItemSupport(this, dStorageUnitClass.getStorageUnitClassStorageUnits());
       	 }
           storageUnitSupport.removeObject(name);
       }
     
       /**
        * Set the access privilege to update to this object.
        * @param the <code>AccessPrivilege</code> object dictating the privileges <i>i.e.</i> user or group.
        */
       public synchronized void setUpdatePrivilege(AccessPrivilege updatePrivilege) {
           long oldKey = ((IUDAccessControlled)getInnerData()).
               getUpdatePrivilegeKey();
           // A null privilege is stored as key -1.
           long newKey = updatePrivilege == null ? -1 : updatePrivilege.getKey();
           ((IUDAccessControlled)getInnerData()).setUpdatePrivilegeKey(newKey);
           // Listeners receive both the old and new keys, so they can tell a real change from
           // setting the same value.
           fireAccessPrivilegeChanged("updatePrivilegeKey", oldKey, newKey);
       }

       /**
        * Sets the delete access privilege to this object.
        * @param deletePrivilege <code>AccessPrivilege</code> object associated to the current user/group.
        */
       public synchronized void setDeletePrivilege(AccessPrivilege deletePrivilege) {
           long oldKey = ((IUDAccessControlled)getInnerData()).
               getDeletePrivilegeKey();
           long newKey = deletePrivilege == null ? -1 : deletePrivilege.getKey();
           ((IUDAccessControlled)getInnerData()).setDeletePrivilegeKey(newKey);
           fireAccessPrivilegeChanged("deletePrivilegeKey", oldKey, newKey);
       }

       /**
        * Get the <code>AccessPrivilege</code> object for update privilege.
        * @return AccessPrivilege
        */
       public synchronized AccessPrivilege getUpdatePrivilege() {
           AccessPrivilege updatePrivilege = null;
           try {
               // A lookup failure is logged and null is returned, so callers cannot tell a missing
               // privilege from an error.
               updatePrivilege = (AccessPrivilege) getServerImpl().
                   getAccessPrivilegeManager().getObject(((IUDAccessControlled)
                   getInnerData()).getUpdatePrivilegeKey());
           }
           catch(AlleviaException dse) {
               EventLog.logException(dse, this, "getUpdatePrivilege()");
           }
           return updatePrivilege;
       }

       /**
        * Get the <code>AccessPrivilege</code> object for delete privilege.
        * @return AccessPrivilege
        */
       public synchronized AccessPrivilege getDeletePrivilege() {
           AccessPrivilege deletePrivilege = null;
           try {
               deletePrivilege = (AccessPrivilege) getServerImpl().
                   getAccessPrivilegeManager().getObject(
                       ((IUDAccessControlled)getInnerData()).
                       getDeletePrivilegeKey());
           }
           catch(AlleviaException dse) {
               EventLog.logException(dse, this, "getDeletePrivilege()");
           }
           return deletePrivilege;
       }
       
       /**
        * Returns null when the class has no name, and an empty list when the server lookup throws.
        */
       private Vector<StorageUnit> getInnerStorageUnits() {
           Vector result = null;

           if(getName() != null) {
               // A modification flag of zero means the cached children still match the inner data;
               // any other value re-reads the children from the server by this class's key.
               if(dStorageUnitClass.getModificationFlag() == 0) {

                   // Not modified on the client: use the cached children

            		 if (storageUnitSupport == null) {
               		 	storageUnitSupport = new StorageUnitItemSupport(this, dStorageUnitClass.getStorageUnitClassStorageUnits());
               	 	}
                   
                   result = (Vector)storageUnitSupport.getAllObjects();
               }
               else {

                   // Modified on the client: load the children from the database
 
                   try {
                        result = getServerImpl().getStorageUnitManager().
                       getStorageUnitsByStorageUnitClassKey(getKey());
                   }
                   catch (AlleviaException e) {
                       EventLog.logException(e, this, "getInnerStorageUnits()");
                       result = new Vector();
                   }
               }


           }

           return result;
       }
      
      public Response applyTransition(Time timeInState, String reason, String transition,  String comment,
              AccessPrivilege priv) {
          return applyTransition(timeInState, reason, transition, null, comment, priv);

      }

      synchronized public Response applyTransition(Time timeInState, String reason, String transition, STAInstance staData, String comment,
              AccessPrivilege priv) {
          return super.applyTransition(timeInState, reason, transition, staData, comment, priv);
      }

      public Response changeState(Time timeInState, String reason, String toState, String comment,
              AccessPrivilege priv) {
          return changeState(timeInState, reason, toState, null, comment, priv);
      }

      public synchronized Response changeState(Time timeInState, String reason, String toState, STAInstance staData, String comment,
          AccessPrivilege priv) {
          return super.changeState(timeInState, reason, toState, staData, comment,priv);
      }

      synchronized public Response changeFSM(Time timeInState, String reason, FlexibleStateModel aNewFlexibleStateModel,
		  String comment, AccessPrivilege priv){
    	  return super.changeFSM(timeInState, reason, aNewFlexibleStateModel, comment, priv);
      }

      public synchronized Vector getCurrentStates() {
          return super.getCurrentStates();
      }
      
      public synchronized ObjectState getCurrentState(String scheme) {
          return super.getCurrentState(scheme);
      }
      
      public synchronized String getCurrentStateName(String scheme) {
          return super.getCurrentStateName(scheme);
      }
      
      public synchronized String getCurrentLocalizedStateName(String scheme) {
          return super.getCurrentLocalizedStateName(scheme);
      }
      
      public synchronized void addTransitionEventListener(ITransitionEventListener listener) {
          super.addTransitionEventListener(listener);
      }
      
      public synchronized void removeTransitionEventListener(ITransitionEventListener listener) {
          super.removeTransitionEventListener(listener);
      }
      
      public Response testPreTransitionEventListeners(String listenerName, String targetState) {
          return super.testPreTransitionEventListeners(listenerName, targetState, null);
      }
      
      public Response testPreTransitionEventListeners(String listenerName, String targetState, STAInstance staData) {
          return super.testPreTransitionEventListeners(listenerName, targetState, staData);
      }
      
      public synchronized FlexibleStateModel getFlexibleStateModel(String scheme) {
          return super.getFlexibleStateModel(scheme);
      }
      
      public synchronized boolean isSemanticPropertyDefinedForCurrentState(String scheme, SemanticProperty semanticProperty) {
          return super.isSemanticPropertyDefinedForCurrentState(scheme, semanticProperty);
      }
      
      
      class StorageUnitItemSupport extends ClassItemSupport {
        
          StorageUnitItemSupport(AbstractClient owner, DStorageUnitClassStorageUnit[] storageUnits) {
              // Each element of the array is one link row, which is wrapped as a ClassItem.
              super(owner, storageUnits);
          }

        
          /**
           * Inner type.
           * @see ItemSupport
           */
          protected Class<DStorageUnitClassStorageUnit> getInnerType() {
              return DStorageUnitClassStorageUnit.class;
          }

          protected Object toInnerData(Object classItem) {
              return (DStorageUnitClassStorageUnit) ((ClassItem) classItem).getInnerData();
          }

          protected Object fromInnerData(Object storageUnitClassStorageUnit) {
              ClassItem classItem = new ClassItem((DStorageUnitClassStorageUnit) storageUnitClassStorageUnit);
              populateItemObject(classItem); 
              return classItem;
          }

          /**
           * A null array leaves the current list unchanged; a non-null one replaces it.
           */
          protected void setInnerData(Object[] ia) {
              if(ia == null)
                  return;

              // The list is rebuilt from scratch and sized to the array length, although null
              // elements are skipped below.
              objects = new Vector(ia.length);

              // Get the potential list of children first.
              Vector subInnerObjects = getInnerStorageUnits();

              for(int i = 0; i < ia.length; i++) {
                  ClassItem item = new ClassItem((DStorageUnitClassStorageUnit) ia[i]);

                  // If the ClassItem has no item object yet, try
                  // to look for a child object in the innerStorageUnits collection
                  if(ia[i] != null && item.getItemObject() == null){
                      // The item gets its StorageUnit object by matching the link's object key
                      // against the candidate list, falling back to the manager.
                      Object storageUnitTarget = getStorageUnit(subInnerObjects, (DStorageUnitClassStorageUnit) ia[i]);
                      if(storageUnitTarget != null)
                          item.setItemObject(storageUnitTarget);
                  }
                  // Skip null inner data elements
                  if(ia[i] != null)
                        objects.add(item);
              }
          }

          /**
           * Return a <code>List</code> of the storage units held by the contained
           * class items.
           *
           * @return The list of objects.
           * @see ItemSupport
           * @see ClassItem
           */
          protected List getAllObjects() {
              List returnObjects = new Vector();
              List classItems = super.getAllObjects();
              Iterator i = classItems.iterator();
              ClassItem classItem;
              while(i.hasNext()) {
                  classItem = (ClassItem) i.next();
                  // An entry is null when the item has no resolved storage unit, so callers may
                  // see null elements.
                  StorageUnit storageUnitTarget = (StorageUnit) classItem.getItemObject();
                  returnObjects.add(storageUnitTarget);
              }
              return returnObjects;
          }

          // Get a sub-object - could be a potential bottleneck
          private Object getStorageUnit(Vector classList, DStorageUnitClassStorageUnit storageUnit){
               // Find the object in the cached list
               for (int index = 0; classList != null && index < classList.size(); index ++){
                    StorageUnit target = (StorageUnit) classList.get(index);
                    if(storageUnit.getObjectKey() == target.getKey())
                        return target;
               }
               // Go to the manager to fetch the caching object
               try{
                    // Audit revisions are requested with Integer.MAX_VALUE as the limit, and only
                    // the first result is used.
                    java.util.List results = StorageUnitClass.this.getServerImpl().getStorageUnitManager().
                        getAuditRevisions(storageUnit.getObjectKey(), Integer.MAX_VALUE);
                    if(results.isEmpty()) return null;
                    return results.get(0);
               }
               // Fail quietly
               catch (AlleviaException dse) {}
               return null;
          }

          protected ClassItem addObject(Keyed object) {
             // Each new link starts from a new empty link row.
             return super.addObject(object, new DStorageUnitClassStorageUnit());
          }
      }
}
