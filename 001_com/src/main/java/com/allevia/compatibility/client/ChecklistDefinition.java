package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DChecklistDefinition;
import com.allevia.plantops.common.dataobjects.DChecklistDefinitionItem;
import com.allevia.plantops.common.dataobjects.IUDAccessControlled;

import java.beans.PropertyChangeEvent;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Vector;

/**
 SUMMARY:<p>
 A reusable list of steps for completing a checklist. <p>
 */
public class ChecklistDefinition extends AbstractChecklist
   implements IAccessControl, IChildren, ILinkObject, IUpdateDeleteAccessControlled
{

   // Constants

   /** Defines the maximum number of checkbox headings. */
   public static final int MAX_CHECKBOXHEADING = 2;

   /** Defines the maximum number of data item headings. */
   public static final int MAX_DATAITEMHEADING = 5;

   // Members

   /* The internal root object. */
   private DChecklistDefinition dChecklistDefinition;

   /* Internal checklist item support object. */
   private transient ChecklistItemSupport itemSupport;

   /** Internal access control support object. */
   private transient AccessControlSupport accessCtrlSupport;

   // Constructors

   /**
    * Constructs a new instance.
    *
    * @param server the server.
    */
   protected ChecklistDefinition(Server server)
   {
      // The no-argument data object marks this as a new, unsaved definition; the loading
      // constructor below does not mark it new.
      this(new DChecklistDefinition(), server);
      markNew();
   }

   /**
    * Constructs a new instance.
    *
    * @param server the server.
    * @param elm root data.
    */
   protected ChecklistDefinition(DChecklistDefinition elm, Server server)
   {
      // The field is assigned after super() returns, so nothing called from the superclass
      // constructor can see it yet.
      super(elm, server);
      dChecklistDefinition = elm;

      // Builds the transient item and access-control helpers from the data object; every accessor
      // below relies on them being non-null.
      initialize(dChecklistDefinition);

   }

   // Serialization

   /**
    * Custom de-serializer for a checklist definition. <p>
    * Properly initializes the object after loading.
    *
    * @param    ois                                          an object input stream.
    * @throws   ClassNotFoundException                       if object not found.
    * @throws   IOException                          
    */
   private void readObject(ObjectInputStream ois)
      throws ClassNotFoundException, IOException
   {
      // The helpers are transient and come back null, so they must be rebuilt from the restored
      // data object before use.
      ois.defaultReadObject();
      initialize(dChecklistDefinition);
      // Registers the restored copy with the default server's checklist manager cache, not with
      // the server it was first built with.
      ServerImpl.getDefaultServer().getChecklistManager().addObjectToCache(this);
   }

   /**
    * Custom serializer for a checklist definition. <p>
    * Properly initializes the object before serialization.
    *
    * @param    oos                                          an object output stream.
    * @throws   IOException                          
    */
   private void writeObject(ObjectOutputStream oos)
      throws IOException
   {
      // Pushes the current item list and access-control state into the data object first, so the
      // default write captures any unsaved edits.
      getInnerData();
      oos.defaultWriteObject();
   }

   // ILinkObject interface support.

   /**
    * Return the string used to identify a class type.
    *
    * @return the string used to identify a class type.
    */
   @Override
   public String getClassType()
   {
      return "Checklist";
   }

   /**
    * @see Client#getInnerData()
    */
   @Override
   protected synchronized Object getInnerData()
   {

      // Items and access control are copied from the helpers into the data object on every call,
      // so the returned object always reflects the live client state.
      super.getInnerData();
      // get inner data from component lists
      dChecklistDefinition.setChecklistItems(
			(DChecklistDefinitionItem[])itemSupport.getInnerData());
	dChecklistDefinition.setChecklistItemsChanged(itemSupport.isChanged());
	dChecklistDefinition.setAccessControlInfo(accessCtrlSupport.getInnerData());
	return dChecklistDefinition;
   }

   /**
    * @see Client#setInnerData(Object)
    */
   protected synchronized void setInnerData(DChecklistDefinition data)
   {
      super.setInnerData(data);

      // A previous data object exists, so its access-control helper is dropped before the new data
      // is attached.
      if(dChecklistDefinition != null)
      {
         accessCtrlSupport = null;
      }   

      dChecklistDefinition = data;
      if (dChecklistDefinition != null)
      {
	 // The item helper is refreshed in place rather than replaced, so listeners attached to it
	 // survive a reload.
	 initialize(dChecklistDefinition);
         // The refresh event fires only when new data was attached; a null argument leaves the
         // helpers as they were and fires nothing.
         fireRefreshed();
      }

   }

   /**
    * Initializes this object.
    *
    * @param    elm                                          the data object.
    */
   private void initialize(DChecklistDefinition elm)
   {

	// The first call builds the item helper; later calls reuse it and refresh it. Access control
	// is rebuilt every time.
	if (itemSupport == null)
	itemSupport = new ChecklistItemSupport(this,  elm.getChecklistItems());
	else 
		itemSupport.refresh(elm.getChecklistItems());

	accessCtrlSupport = new AccessControlSupport(this, elm.getAccessControlInfo());

   }

   // IChildren interface support.

   /**
    * Returns the checklist items for this checklist. Checklist items in the
    * result may be new or dirty.
    *
    * @return A list of <i>ChecklistDefinitionItem</i> objects.
    */
   @Override
   public synchronized List getChildren()
   {
      List list = new Vector();
      // Adds each checklist item as its own element of the result.
      list.addAll(getChecklistItems());
      return list;
   }

   // ILinkObject interface support.

   /**
    * Returns a list of the objects this object links to.
    *
    * @param result The result parameter will be populated with the list of
    * linked objects info.
    */
   @Override
   public void getLinkedObject(List result)
   {
      appendLinks(result,  getChecklistItems());
   }

   // Public methods.

   /**
    * Adds a new blank ChecklistDefinitionItem object to this checklist.
    */
   public synchronized ChecklistDefinitionItem addChecklistItem()
   {
      ChecklistDefinitionItem item = new ChecklistDefinitionItem(this);
      itemSupport.addObject(item);

      return item;
   }

   /**
    * Determine if the given object is the same as this object.
    *
    * @param    o                                            an object.
    * @return   boolean                                      true if equal.
    */
   @Override
   public synchronized boolean equals(Object o)
   {

      boolean ismatch = false;

      if(o instanceof ChecklistDefinition)
      {

         // A key of zero or less means the definition is not yet saved, so only identity counts.
         // Saved definitions match on key alone, even as different instances.
         if(getKey() <= 0)
         {
            ismatch = this == (ChecklistDefinition)o;
         }
         else
         {
            ismatch = getKey() == ((ChecklistDefinition)o).getKey();
         }

      }

      return ismatch;

   }

   // IAccessControl interface support.

   /** Same as checkIn(recursive, null) */
   @Override
   public void checkIn(boolean recursive) throws Exception
   {
      checkIn(recursive, null);
   }

   /** @see IAccessControl#checkIn(boolean, AccessPrivilege) */
   @Override
   public synchronized void checkIn(boolean recursive, AccessPrivilege accessPrivilege) throws Exception
   {
      getServerImpl().getChecklistManager().checkIn(this, recursive, accessPrivilege);
      // Local state changes only after the manager call returns; if the server throws, the
      // checked-out user is left as it was.
      accessCtrlSupport.setCheckedOutUserKey(0);
      // Code 2 is passed for check-in. Its meaning is defined by the listener side.
      fireAccessChanged(2, recursive);
   }

   /** Same as checkOut(recursive, null) */
   @Override
   public void checkOut(boolean recursive) throws Exception
   {
      checkOut(recursive, null);
   }

   /** @see IAccessControl#checkOut(boolean, AccessPrivilege) */
   @Override
   public synchronized void checkOut(boolean recursive, AccessPrivilege accessPrivilege) throws Exception
   {
      getServerImpl().getChecklistManager().checkOut(this, recursive, accessPrivilege);
      // Records the logged-in user's key as the one holding the checkout.
      accessCtrlSupport.setCheckedOutUserKey(getServerImpl().getLoggedUser().getKey());
      // Code 4 is passed for checkout.
      fireAccessChanged(4, recursive);
   }

   /** @see IAccessControl#getAccessLevel() */
   @Override
   public synchronized short getAccessLevel()
   {
      return accessCtrlSupport.getAccessLevel();
   }

   /* (non-Javadoc)
    * @see IAccessControl#getCheckedOutBy()
    */
   @Override
   public synchronized User getCheckedOutBy()
   {
      return accessCtrlSupport.getCheckedOutUser();
   }

   /** @see IAccessControl#getVersion() */
   @Override
   public int getVersion()
   {
      return accessCtrlSupport.getVersion();
   }

   /** @see IAccessControl#isCheckedOut() */
   @Override
   public synchronized boolean isCheckedOut()
   {
      return accessCtrlSupport.isCheckedOut();
   }

   /** Same as setAccessLevel(accessLevel, null) */
   @Override
   public void setAccessLevel(short accessLevel) throws Exception
   {
      setAccessLevel(accessLevel, null);
   }

   /** Sets the access level for this checklist. Optional access privilege object. */
   @Override
   public synchronized void setAccessLevel(short accessLevel, AccessPrivilege accessPrivilege) throws Exception
   {
      // The server change comes first; if it throws, the local level and listeners are left
      // untouched.
      getServerImpl().getChecklistManager().changeAccessLevel(this, accessLevel, accessPrivilege);
      accessCtrlSupport.setAccessLevel(accessLevel);
      fireAccessChanged(accessLevel);
   }

   /** @see IAccessControl#setVersion(int) */
   @Override
   public synchronized void setVersion(int version)
   {
      int oldVersion = getVersion();
      accessCtrlSupport.setVersion(version);
      firePropertyChange("version", oldVersion, getVersion());
   }

   /** Same as undoCheckOut(null) */
   @Override
   public void undoCheckOut() throws Exception
   {
      undoCheckOut(null);
   }

   /** @see IAccessControl#undoCheckOut(AccessPrivilege) */
   @Override
   public synchronized void undoCheckOut(AccessPrivilege accessPrivilege) throws Exception
   {
      getServerImpl().getChecklistManager().undoCheckOut(this, accessPrivilege);
      accessCtrlSupport.setCheckedOutUserKey(0);
      // Code 8 is passed for undo; unlike check-in and checkout, the recursive flag is not passed.
      fireAccessChanged(8);
   }

   // IReferenceable interface support.
   /**
    * CrossReference the checklist. The list of
    * objects that reference this object is returned.
         * @return list of objects that reference this object.
    */
   public Response xref()
   {

      Response response = new Response();
      try
      {
         response.setResult(xref_());
      }
      catch (AlleviaException e)
      {
         // Failures are returned inside the response rather than thrown.
         response = e.getResponse();
      }
      return response;
   }

   /** Same as xref(), except throws an exception. */
   protected synchronized XRefResults xref_() throws AlleviaException
   {
      return getServerImpl().getChecklistManager().xref(this);
   }

   // IDeleteServer interface.

   /**
    * Delete the current object.
    *
    * @param time Time to perform the delete.
    * @param reason Reason for deleting the object.
    * @return The response, holding the error if the delete failed.
    */
   public Response delete(Time time, String reason)
   {
      return delete(time,  reason, null);
   }

   /** @see IDelete#delete(Time, String, AccessPrivilege) */
   public Response delete(Time time, String reason, AccessPrivilege accessRules)
   {
      Response response = new Response();
      try
      {
         Delete(time, reason, accessRules);
      }
      catch (AlleviaException e)
      {

         // A failed delete is reported through the returned response; fireDeleted is not reached
         // in that case.
         response = e.getResponse();
      }
      return response;
   }

   /** Same as Delete(time, reason, null). */
   public void Delete(Time time, String reason) throws AlleviaException
   {
      Delete(time, reason, null);
   }

   /** Same as Delete(time, reason, getDeletePrivilegeWithCUDSupport()). */
   public void DeleteWithCUDSupport(Time time, String reason) throws AlleviaException
   {
      Delete(time, reason, getDeletePrivilegeWithCUDSupport());
   }

   /** Same as delete_(time, reason, accessRules) then fireDeleted(). */
   public synchronized void Delete(Time time, String reason, AccessPrivilege accessRules)
      throws AlleviaException
   {
      delete_(time, reason, accessRules);
      // Fires only after the server delete succeeds, since an exception from delete_ skips it.
      fireDeleted();
   }

   /** @see #Delete(Time, String) */
   protected synchronized void delete_(Time time, String reason, AccessPrivilege accessRules)
      throws AlleviaException
   {
      getServerImpl().getChecklistManager().delete(this, time, reason, accessRules);
   }

   // IRefreshServer interface.

   /**
    * Refresh the data for this object from the database.
    */
   @Override
   protected synchronized void refresh_() throws AlleviaException
   {
      getServerImpl().getChecklistManager().refresh(this);
   }

   // ISaveServer interface.

   /**
    * @see IServerItem#save_(Time, String, AccessPrivilege)
    */
   @Override
   protected synchronized void save_(Time time, String reason, AccessPrivilege accessRules)
      throws AlleviaException
   {
      // Fails before any server call if the object is historical.
      disallowTransactionIfHistorical();
      getServerImpl().getChecklistManager().save(this, time, reason, accessRules);

   }

   // IChecklist interface support.

   /**
    * @see IChecklist#getCheckboxCount()
    */
   public synchronized int getCheckboxCount()
   {
      return dChecklistDefinition.getCheckboxCount();
   }

   /**
    * @see IChecklist#getCheckBoxHeadings()
    */
   public synchronized String[] getCheckboxHeadings()
   {
      String[] array = dChecklistDefinition.getCheckboxHeadings();
      // A missing headings array becomes an array of nulls sized to the checkbox count, so callers
      // never get null.
      return (array != null) ? array : new String[getCheckboxCount()];
   }

   /**
    * @see IChecklist#getChecklistItems()
    */
   public synchronized List getChecklistItems()
   {
      return itemSupport.getAllObjects();
   }

   /**
    * @see IChecklist#getCommentHeading()
    */
   public synchronized String getCommentHeading()
   {
      return dChecklistDefinition.getCommentHeading();
   }

   /**
    * @see IChecklist#getDataItemCount()
    */
   public synchronized int getDataItemCount()
   {
      return dChecklistDefinition.getDataItemCount();
   }

   /**
    * @see IChecklist#getDataItemHeadings()
    */
   public synchronized String[] getDataItemHeadings()
   {
      String[] array = dChecklistDefinition.getDataItemHeadings();
      // Same rule as checkbox headings: null becomes an array of data item count nulls.
      return (array != null) ? array : new String[getDataItemCount()];
   }

   /**
    * @see IChecklist#getDescriptionHeading()
    */
   public synchronized String getDescriptionHeading()
   {
      return dChecklistDefinition.getDescriptionHeading();
   }

   /**
    * @see IChecklist#getItemHeading()
    */
   public synchronized String getItemHeading()
   {
      return dChecklistDefinition.getItemHeading();
   }

   /**
    * @see IChecklist#removeChecklistItem(ChecklistItem)
    */
   public synchronized void removeChecklistItem(ChecklistDefinitionItem result)
   {
      itemSupport.removeObject(result);
   }

   /**
    * @see IChecklist#setCheckboxCount(int)
    */
   public synchronized void setCheckboxCount(int count)
   {
      int oldCount = getCheckboxCount();
      dChecklistDefinition.setCheckboxCount(count);
      firePropertyChange("checkboxCount", oldCount, getCheckboxCount());

      // fix heading array.
      String[] heads = dChecklistDefinition.getCheckboxHeadings();
      // Nothing is resized when no headings were stored. For example, going from 3 to 2 keeps the
      // first two headings; going from 2 to 4 adds two nulls.
      if ((heads != null) && (heads.length != count))
      {
         String[] t = new String[getCheckboxCount()];
         for (int i = 0; i < t.length; i++)
         {
            // The i < t.length test is always true inside this loop; only the heads bound limits
            // the copy.
            if ((i < t.length) && (i < heads.length))
            {
               t[i] = heads[i];
            }
         }
         setCheckboxHeadings(t);
      }
   }

   /**
    * @see IChecklist#setCheckboxHeadings(String[])
    */
   public synchronized void setCheckboxHeadings(String[] array)
   {
      String[] oldArray = getCheckboxHeadings();
      dChecklistDefinition.setCheckboxHeadings(array);
      firePropertyChange("checkboxHeadings", oldArray, getCheckboxHeadings());
   }

   /**
    * @see IChecklist#setCommentHeading(String)
    */
   public synchronized void setCommentHeading(String heading)
   {
      String oldHeading = getCommentHeading();
      dChecklistDefinition.setCommentHeading(heading);
      firePropertyChange("commentHeading", oldHeading, getCommentHeading());
   }

   /**
    * @see IChecklist#setDataItemCount(int)
    */
   public synchronized void setDataItemCount(int count)
   {
      int oldCount = getDataItemCount();
      dChecklistDefinition.setDataItemCount(count);
      firePropertyChange("dataItemCount", oldCount, getDataItemCount());

      // fix heading array.
      String[] heads = dChecklistDefinition.getDataItemHeadings();
      // Same resize as for checkboxes: existing headings are kept up to the new count, and extra
      // slots are null.
      if ((heads != null) && (heads.length != count))
      {
         String[] t = new String[getDataItemCount()];
         for (int i = 0; i < t.length; i++)
         {
            if ((i < t.length) && (i < heads.length))
            {
               t[i] = heads[i];
            }
         }
         setDataItemHeadings(t);
      }
   }

   /**
    * @see IChecklist#setDataItemHeadings(String[])
    */
   public synchronized void setDataItemHeadings(String[] array)
   {
      String[] oldArray = getDataItemHeadings();
      dChecklistDefinition.setDataItemHeadings(array);
      firePropertyChange("dataItemHeadings", oldArray, getDataItemHeadings());
   }

   /**
    * @see IChecklist#setDescriptionHeading(String)
    */
   public synchronized void setDescriptionHeading(String heading)
   {
      String oldHeading = getDescriptionHeading();
      dChecklistDefinition.setDescriptionHeading(heading);
      firePropertyChange("descriptionHeading", oldHeading, getDescriptionHeading());
   }

   /**
    * @see IChecklist#setItemHeading(String)
    */
   public synchronized void setItemHeading(String heading)
   {
      String oldHeading = getItemHeading();
      dChecklistDefinition.setItemHeading(heading);
      firePropertyChange("itemHeading", oldHeading, getItemHeading());
   }

   // INode interface support.

   /**
    * Nothing to set up for a checklist definition.
    */
   @Override
   protected void setupDCInstance(DCInstance inst)
   {
   }



   /*
   @see IUpdateDeletePrivilege#setUpdatePrivilege(AccessPrivilege ap)
    */
   @Override
   public synchronized void setUpdatePrivilege(AccessPrivilege ap)
   {
      long old = ((IUDAccessControlled)getInnerData()).getUpdatePrivilegeKey();
      // A null privilege is stored as key -1.
      long newkey = ap == null ? -1 : ap.getKey();
      ((IUDAccessControlled)getInnerData()).setUpdatePrivilegeKey(newkey);
      fireAccessPrivilegeChanged("updatePrivilegeKey", old,  newkey );
   }

   /*
   @see IUpdateDeletePrivilege#setDeletePrivilege(AccessPrivilege ap)
    */
   @Override
   public synchronized void setDeletePrivilege(AccessPrivilege ap)
   {
      long old = ((IUDAccessControlled)getInnerData()).getDeletePrivilegeKey();
      long newkey = ap == null ? -1 : ap.getKey();
      ((IUDAccessControlled)getInnerData()).setDeletePrivilegeKey(newkey);
      fireAccessPrivilegeChanged("deletePrivilegeKey", old,  newkey );

   }

   /*
   @see IUpdateDeletePrivilege#getUpdatePrivilege()
    */
   @Override
   public synchronized AccessPrivilege getUpdatePrivilege()
   {
      AccessPrivilege a = null;
      try
      {
         // A failed lookup is logged and null is returned; it is not thrown.
         a = (AccessPrivilege)getServerImpl().getAccessPrivilegeManager().getObject(((IUDAccessControlled)getInnerData()).getUpdatePrivilegeKey());
      }
      catch (AlleviaException ex)
      {
         EventLog.logException(ex, this, "getUpdatePrivilege()");
      }
      return a;
   }

   /*
   @see IUpdateDeletePrivilege#getDeletePrivilege()
    */
   @Override
   public synchronized AccessPrivilege getDeletePrivilege()
   {
      AccessPrivilege a = null;
      try
      {
         a = (AccessPrivilege)getServerImpl().getAccessPrivilegeManager().getObject(((IUDAccessControlled)getInnerData()).getDeletePrivilegeKey());
      }
      catch (AlleviaException ex)
      {
         EventLog.logException(ex, this, "getDeletePrivilege()");
      }
      return a;
   }


   // Hide all ugliness in nested classes.

   /**
    * Support object for checklist item handling.
    *
    */
   class ChecklistItemSupport extends DependentListSupport
   {

      /** whether or not ignore changes to item order property.*/
      boolean ignoreItemOrder = false;

      /**
       * Constructor.
       * @param link the owning checklist definition.
       * @param array the inner item data.
       */
      ChecklistItemSupport(ChecklistDefinition link, DChecklistDefinitionItem[] array)
      {
         super(link, array);
         // Items are kept in itemOrder order from the moment they are loaded.
         sort();
      }

      /**
       * Refresh the list.
       * @param innerObjects the objects.
       */
      @Override
      protected void refresh(Object[] innerObjects)
      {
         super.refresh(innerObjects);
         // A refresh from the server reloads items in arbitrary order, so they are sorted again.
         sort();
      }

      /**
       * Sort the objects list.
       */
      private void sort()
      {
         // sort items by order number
         if (objects instanceof List)
         {
            Collections.sort(objects, new Comparator()
            {
               @Override
               public int compare(Object o1, Object o2)
               {
                  // The subtraction relies on order values staying small; setOrder gives them
                  // values 0 to size-1.
                  return (((ChecklistDefinitionItem)o1).getItemOrder() - ((ChecklistDefinitionItem)o2).getItemOrder());
               }
            });
         }
      }

      /**
       * Special handling for the item order property.
       */
      @Override
      public void propertyChange(PropertyChangeEvent evt)
      {
         super.propertyChange(evt);

         // re-sort item list when order change on an item.
         String prop = evt.getPropertyName();
         // The flag suppresses the events setOrder itself fires, which would otherwise move items
         // again while renumbering.
         if ("itemOrder".equals(prop) && !ignoreItemOrder)
         {
            ChecklistDefinitionItem item = (ChecklistDefinitionItem)evt.getSource();
	    // The order values are used as list indexes. Out-of-range values leave the list unmoved
	    // and unrenumbered.
	    int oldIndex = ((Number)evt.getOldValue()).intValue();
	    int newIndex = ((Number)evt.getNewValue()).intValue();

            // move item in list.
            if ((0 <= oldIndex) && (oldIndex < objects.size()) && (0 <= newIndex) && (newIndex < objects.size()))
            {
               // Moves the item to its new position, then renumbers all items so orders stay 0 to
               // size-1 with no gaps.
               objects.add(newIndex, objects.remove(oldIndex));
               setOrder(); // set number orders.
            }
         }
      }

      /**
       * @see com.allevia.compatibility.client.DependentListSupport#getInnerType()
       */
      @Override
      protected Class getInnerType()
      {
         return DChecklistDefinitionItem.class;
      }

      /**
       * @see com.allevia.compatibility.client.DependentListSupport#toInnerData(java.lang.Object)
       */
      @Override
      protected Object toInnerData(Object client)
      {
         return ((ChecklistDefinitionItem)client).getInnerData();
      }

      /**
       * @see com.allevia.compatibility.client.DependentListSupport#fromInnerData(java.lang.Object)
       */
      @Override
      protected Object fromInnerData(Object innerData)
      {
         // Items rebuilt from server data are parented to the owning definition.
         return new ChecklistDefinitionItem((DChecklistDefinitionItem)innerData, (ChecklistDefinition)owner);
      }

      /**
       * Customized the add object to fix the item order number.
       */
      @Override
      protected boolean addObject(Object result)
      {

         boolean ok = super.addObject(result);

         // set item order for DB
         setOrder();

         return ok;
      }

      /**
       * Fix item order number after removing an Object.
       */
      @Override
      protected boolean removeObject(Object result)
      {

         boolean ok = super.removeObject(result);

         // correct order numbers
         setOrder();

         return ok;
      }

      /**
       * Fix the item orders.
       */
      private void setOrder()
      {
         if (objects != null)
         {
            // This flag is reset after the loop; an exception from setItemOrder would leave it
            // set, so later order edits would be ignored.
            ignoreItemOrder = true;

            // update order key
            for (int i = 0; i < objects.size(); i++)
            {
               ((ChecklistDefinitionItem)objects.get(i)).setItemOrder(i);
            }

            ignoreItemOrder = false;
         }
      }

   }





}
