/*
 * Wraps a DLabelDataDefinition data object for client code and adds a list of label variables,
 * access-control data and user-defined attributes. Those three parts live in transient helpers:
 * initialize builds them from the data object, and getInnerData copies them back into it. Refresh,
 * save, delete, check-in, check-out and access-level changes go to the server's label data
 * definition manager. Local state and listener events change only after that manager call returns.
 * Removing a label variable also flags its data DELETED, and the variable listing skips variables
 * with that flag.
 */
package com.allevia.compatibility.client;

import com.allevia.client.event.AccessControlEvent;
import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.Time;
import com.allevia.plantops.common.constants.IModificationFlags;
import com.allevia.plantops.common.dataobjects.DLabelDataDefinition;
import com.allevia.plantops.common.dataobjects.DLabelVariable;
import com.allevia.plantops.common.dataobjects.IUDAccessControlled;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Serializable even though its helpers are transient. writeObject copies helper state into the
 * data object before writing, and readObject rebuilds the helpers. The data object is therefore
 * the state that crosses a stream.
 */
public class LabelDataDefinition
      extends Categorical
      implements
         INamedUDA,
         IAccessControl,
         IUpdateDeleteAccessControlled,
         IBoundObject,
         ILinkObject,
         java.io.Serializable
{
   /**
    * Fixed number of string UDA slots. getUDA(int) and setUDA(String, int) map indexes through it,
    * and LabelDataDefinitionFilter passes it for UDA searches.
    */
   public final static int TOTAL_UDA_COLUMN = 5;
   /**
    * Fixed number of time UDA slots, reached through getUDTCount when getUDT and setUDT map an
    * index to a key.
    */
   public final static int TOTAL_UDT_COLUMN = 3;

   /**
    * Backing data object. setInnerData replaces it, and getInnerData fills it from the helpers
    * before returning it.
    */
   private DLabelDataDefinition dLabelDataDefinition;

   /**
    * These helpers are derived from dLabelDataDefinition and skipped by serialization. initialize
    * rebuilds them after construction, deserialization or replacement.
    */
   private transient UDAInstance udaSupport;
   private transient LabelVariableSupport lblVarSupport;
   private transient AccessControlSupport accessCtrlSupport;

   protected LabelDataDefinition(Server server)
   {
      // Starts from an empty data object. The other constructor still builds the helpers from it,
      // so the helper getters work at once.
      this(new DLabelDataDefinition(), server);
   }

   protected LabelDataDefinition(DLabelDataDefinition aDLabelDataDefinition, Server server)
   {
      super(aDLabelDataDefinition, server);
      // Helpers are built only after the superclass constructor has run with the same data object.
      initialize(aDLabelDataDefinition);
   }

   private void readObject(java.io.ObjectInputStream in) throws ClassNotFoundException, java.io.IOException
   {
      in.defaultReadObject();
      // Transient helpers come back null from the stream, so they are rebuilt from the
      // deserialized data object before anything uses them.
      initialize(dLabelDataDefinition);
      // Registers the deserialized instance in the default server's label data definition manager
      // cache.
      ServerImpl.getDefaultServer().getLabelDataDefinitionManager().addObjectToCache(this);
   }

   private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException
   {
      // Copies helper state into dLabelDataDefinition first. Without this step, edits made through
      // the transient helpers would not reach the stream.
      getInnerData();
      out.defaultWriteObject();
   }

   protected synchronized Object getInnerData()
   {
      // Superclass state is copied first. Then the label variables, access-control info and UDAs
      // are copied from their helpers into the same data object, which is returned.
      super.getInnerData();

      dLabelDataDefinition.setDLabelVariables((DLabelVariable[])lblVarSupport.getInnerData());
      dLabelDataDefinition.setAccessControlInfo(accessCtrlSupport.getInnerData());
      dLabelDataDefinition.setUserDefinedAttributes(udaSupport.getInnerData());

      return dLabelDataDefinition;
   }

   protected synchronized void setInnerData(DLabelDataDefinition aDLabelDataDefinition)
   {
      super.setInnerData(aDLabelDataDefinition);

      // Only when an existing data object is being replaced are the access-control and UDA helpers
      // dropped. The label variable helper is kept and refreshed by initialize.
      if (dLabelDataDefinition != null)
      {
         // null-out all sub-object references. They will be recreated if necessary.
         accessCtrlSupport = null;
         udaSupport = null;
      }

      dLabelDataDefinition = aDLabelDataDefinition;
      // Passing null leaves no data object, no rebuilt helpers and no refresh event.
      if (dLabelDataDefinition != null)
      {
         initialize(dLabelDataDefinition);
         fireRefreshed(); // also updates listeners...
      }
   }

   private void initialize(DLabelDataDefinition aDLabelDataDefinition)
   {
      dLabelDataDefinition = aDLabelDataDefinition;

      // Reusing the label variable helper keeps one list instance across refreshes. The
      // access-control and UDA helpers are recreated on every call.
      if (lblVarSupport == null)
         lblVarSupport = new LabelVariableSupport(this, aDLabelDataDefinition.getDLabelVariables());
      else
         lblVarSupport.refresh(aDLabelDataDefinition.getDLabelVariables());

      accessCtrlSupport = new AccessControlSupport(this, dLabelDataDefinition.getAccessControlInfo());
      udaSupport = new UDAInstance(this, aDLabelDataDefinition.getUserDefinedAttributes());
   }

   protected synchronized void refresh_() throws AlleviaException
   {
      // The manager performs the refresh and is handed this instance.
      getServerImpl().getLabelDataDefinitionManager().refresh(this);
   }

   protected synchronized void save_(Time t, String comment, AccessPrivilege accessPrivilege) throws AlleviaException
   {
      // The historical check runs first, and the save reaches the manager only if that check
      // returns normally.
      disallowTransactionIfHistorical();
      getServerImpl().getLabelDataDefinitionManager().save(this, t, comment, accessPrivilege);
   }

   public String getClassType()
   {
      return "LabelDataDefinition";
   }

   /************************************************************************************************
    ********************************* Public Object Functions ************************************
    ************************************************************************************************/

   /**
    * Delete this object.
    *
    * @param t A Time object decribing the effective time of object deletion.
    * @param comment A comment describing this action.
    * @return A Response object describing the outcome.
    * @see com.allevia.compatibility.client.Response
    */
   public Response delete(Time t, String comment)
   {
      // Forwards a null access privilege to the three-argument overload.
      return delete(t, comment, null);
   }

   /**
    * Save an object that has been added or updated.
    *
    * @return A Response object describing the outcome.
    * @see com.allevia.compatibility.client.Response
    */
   public Response save()
   {
      // Forwards a null time and comment to the inherited two-argument save.
      return save(null, null);
   }

   /**
    * Delete this object.
    *
    * @param t A Time object describing the effective time of object deletion.
    * @param comment A comment describing this action.
    * @param accessPrivilege An access privilege object used to delete the object.
    * @return A Response object describing the outcome.
    * @see com.allevia.compatibility.client.Response
    */
   public Response delete(Time t, String comment, AccessPrivilege accessPrivilege)
   {
      // A new Response stands for success. On failure it is replaced by the Response carried by
      // the exception, so callers get a result instead of an exception.
      Response response = new Response();
      try
      {
         Delete(t, comment, accessPrivilege);
      }
      catch (AlleviaException e)
      {
         response = e.getResponse();
      }
      return response;
   }

   /**
    * Delete this object.
    *
    * @param t
    * A Time object describing the effective time of object deletion
    *
    * @param comment
    * A comment describing this action.
    *
    * @param accessPrivilege
    * a Access Privilege object used to delete the object.
    *
    * @throws AlleviaException if the deletion fails.
    */
   public synchronized void Delete(Time t, String comment, AccessPrivilege accessPrivilege)
         throws AlleviaException
   {
      delete_(t, comment, accessPrivilege);
      // Since delete was successful, notify delete listeners
      fireDeleted();
   }

   protected synchronized void delete_(Time t, String comment, AccessPrivilege accessPrivilege)
         throws AlleviaException
   {
      getServerImpl().getLabelDataDefinitionManager().delete(this, t, comment, accessPrivilege);
   }

   /************************************************************************************************
    ******************************** LabelVariable Object Functions ****************************
    ************************************************************************************************/

   public synchronized LabelVariableSupport getLabelVariableSupport()
   {
      // Returns the helper field itself, so changes made through it change this definition's label
      // variables.
      return lblVarSupport;
   }

   public synchronized LabelVariable getLabelVariable(int i) throws IndexOutOfBoundsException
   {
      // Indexes the helper's objects list directly, without the deleted-flag filter that
      // getAllLabelVariables applies.
      return lblVarSupport.getLabelVariable(i);
   }

   public synchronized int getLabelVariableCount()
   {
      // Counts the helper's whole objects list. No deleted-flag filter is applied, unlike
      // getAllLabelVariables.
      return getLabelVariableSupport().getLabelCount();
   }

   public synchronized java.util.Vector getAllLabelVariables()
   {
      // A new Vector is returned holding only variables not flagged deleted.
      return getLabelVariableSupport().getLabelVariables();
   }

   public synchronized void addLabelVariable(LabelVariable labelVariable)
   {
      getLabelVariableSupport().addObject(labelVariable);
      // labelVariable must be non-null, because setParent is called on it after it is added.
      labelVariable.setParent(this);
   }

   public synchronized LabelVariable createNewLabelVariable()
   {
      LabelVariable labelVariable = new LabelVariable(this);
      int iCounter = 0;

      // Only variables not flagged deleted are compared, so a deleted variable's name can be
      // handed out again.
      java.util.Vector vec = getAllLabelVariables();
      String name = "Label_Variable_" + iCounter;
      boolean validName = false;

      boolean match = false;

      // look for an unused default name, giving up after 255 attempts
      int i = 0;
      // Example with existing names Label_Variable_0 and Label_Variable_1. Pass one hits _0 and
      // moves to _1, and pass two hits _1 and moves to _2. Pass three finds no match and accepts
      // Label_Variable_2. An empty list accepts Label_Variable_0 at once. If 255 candidates
      // collide, the loop ends and the last candidate is used without a further check.
      while (i < 255 && !validName)
      {
         match = true;
         for (int j = 0; j < vec.size(); j++)
         {
            match = true;
            if (((LabelVariable)vec.get(j)).getName().equals(name))
            {
               i++;
               iCounter++;
               name = "Label_Variable_" + iCounter;
               match = false;
               break;
            }
         }
         if (match)
           validName = true;
      }
      labelVariable.setName(name);

      // The variable was constructed with this as its parent, so it is added directly to the
      // helper without a separate setParent call.
      lblVarSupport.addObject(labelVariable);
      return labelVariable;
   }

   public synchronized LabelVariable createNewLabelVariable(String name)
   {
      // The supplied name is used as given, with no uniqueness check.
      LabelVariable labelVariable = new LabelVariable(this);
      int topIndex = lblVarSupport.getInnerData().length;

      labelVariable.setName(name);
      lblVarSupport.addObject(labelVariable);

      return labelVariable;
   }

   public synchronized void removeLabelVariable(LabelVariable labelVariable)
   {
      // The variable is removed from the helper and then its data is flagged DELETED, which
      // getAllLabelVariables and LabelVariableSupport.isDeleted use to skip it.
      lblVarSupport.removeObject(labelVariable);
      ((DLabelVariable)labelVariable.getInnerData()).setModificationFlag(IModificationFlags.DELETED);
   }

   public synchronized List removeAllLabelVariables()
   {
      // The list is taken before any removal and returned, so the caller receives every variable
      // that was passed to removeLabelVariable.
      List listCopy = lblVarSupport.getAllObjects();
      Iterator iter = listCopy.iterator();
      while (iter.hasNext())
      {
         LabelVariable lblVar = (LabelVariable)iter.next();
         removeLabelVariable(lblVar);
      }
      return listCopy;
   }

   /************************************************************************************************
    ************************************** The UDA functions ***********************************
    ************************************************************************************************/

   /**
    * Returns a String for the specified UDA number
    * @param n Index of the UDA used in this label data definition.
    * @return The String for the specified UDA.
    */
   public synchronized String getUDA(int n)
   {
      // UDADefinition turns index n into a key using the five-slot total, and the string is then
      // read from the UDA helper.
      return udaSupport.getUDAString(UDADefinition.getUDAKeyFromIndex(TOTAL_UDA_COLUMN, n));
   }

   /**
    * Sets a UDA String for the specified UDA number
    * @param s The UDA String to set for the specified UDA.
    * @param n Index of the UDA used in this label data definition.
    */
   public synchronized void setUDA(String s, int n)
   {
      // Uses the same index-to-key mapping as getUDA(int) before storing the string.
      udaSupport.setUDAString(UDADefinition.getUDAKeyFromIndex(TOTAL_UDA_COLUMN, n), s);
   }

   /**
    * @return The number of UDAs
    */
   public int getUDACount()
   {
      return TOTAL_UDA_COLUMN;
   }

   /**
    * Get UDT for a specified UDT number
    * @param n The UDT index
    * @return The Time object in UDT
    */
   public final synchronized Time getUDT(int n)
   {
      // The mapping uses getUDTCount rather than the constant, so a subclass overriding
      // getUDTCount changes which key index n reaches.
      return udaSupport.getUDATime(UDADefinition.getUDTKeyFromIndex(getUDTCount(), n));
   }

   /**
    * Set UDT for a specified UDT number
    * @param t The Time object in UDT
    * @param n The UDT index
    */
   public final synchronized void setUDT(Time t, int n)
   {
      udaSupport.setUDATime(UDADefinition.getUDTKeyFromIndex(getUDTCount(), n), t);
   }

   /**
    * @return The number of UDTs
    */
   public int getUDTCount()
   {
      return TOTAL_UDT_COLUMN;
   }

   synchronized UDAInstance getUDA()
   {
      // Package-level access to the UDA helper itself, distinct from the public key- and
      // index-based getters.
      return udaSupport;
   }

   public synchronized Object getUDA(String key) throws AlleviaException
   {
      // Key-based access goes straight to the UDA helper and can throw AlleviaException.
      return udaSupport.getUDA(key);
   }

   public synchronized void setUDA(Object obj, String key) throws AlleviaException
   {
      udaSupport.setUDA(obj, key);
   }

   /************************************************************************************************
    **************************************** The Security functions *****************************
    ************************************************************************************************/

   public synchronized void setUpdatePrivilege(AccessPrivilege ap)
   {
      // Keys are read and written on the object returned by getInnerData, which first copies the
      // helpers into it. A null privilege is stored as key -1, and listeners get the old and new
      // keys under updatePrivilegeKey.
      long oldkey = ((IUDAccessControlled)getInnerData()).getUpdatePrivilegeKey();
      long newkey = ap == null ? -1 : ap.getKey();
      ((IUDAccessControlled)getInnerData()).setUpdatePrivilegeKey(newkey);
      fireAccessPrivilegeChanged("updatePrivilegeKey", oldkey, newkey);
   }

   public synchronized void setDeletePrivilege(AccessPrivilege ap)
   {
      // Follows setUpdatePrivilege, but works on the delete key and reports it as
      // deletePrivilegeKey.
      long oldkey = ((IUDAccessControlled)getInnerData()).getDeletePrivilegeKey();
      long newkey = ap == null ? -1 : ap.getKey();
      ((IUDAccessControlled)getInnerData()).setDeletePrivilegeKey(newkey);
      fireAccessPrivilegeChanged("deletePrivilegeKey", oldkey, newkey);
   }

   public synchronized AccessPrivilege getUpdatePrivilege()
   {
      AccessPrivilege ap = null;
      try
      {
         // The stored key is looked up through the access privilege manager. A failed lookup is
         // logged and null is returned instead of throwing.
         ap = (AccessPrivilege)getServerImpl().getAccessPrivilegeManager().getObject(((IUDAccessControlled)getInnerData()).getUpdatePrivilegeKey());
      }
      catch (AlleviaException e)
      {
         com.allevia.core.eventlog.EventLog.logException(e, this, "getUpdatePrivilege()");
      }
      return ap;
   }

   public synchronized AccessPrivilege getDeletePrivilege()
   {
      AccessPrivilege ap = null;
      try
      {
         ap = (AccessPrivilege)getServerImpl().getAccessPrivilegeManager().getObject(((IUDAccessControlled)getInnerData()).getDeletePrivilegeKey());
      }
      catch (AlleviaException e)
      {
         com.allevia.core.eventlog.EventLog.logException(e, this, "getDeletePrivilege()");
      }
      return ap;
   }

   public void checkIn(boolean overwite) throws Exception
   {
      // Single-argument access-control calls forward a null privilege to their two-argument forms.
      checkIn(overwite, null);
   }

   public void checkOut(boolean overwite) throws Exception
   {
      checkOut(overwite, null);
   }

   public void undoCheckOut() throws Exception
   {
      undoCheckOut(null);
   }

   public void setAccessLevel(short level) throws Exception
   {
      setAccessLevel(level, null);
   }
   public synchronized void checkIn(boolean overwite, AccessPrivilege ap) throws Exception
   {
      // The manager call comes first, so if it throws, the local checked-out key and listeners are
      // left untouched. Key 0 is what both checkIn and undoCheckOut store on success.
      getServerImpl().getLabelDataDefinitionManager().checkIn(this, overwite, ap);
      accessCtrlSupport.setCheckedOutUserKey(0L);
      fireAccessChanged(AccessControlEvent.CHECKIN, overwite);
   }

   public synchronized void checkOut(boolean overwite, AccessPrivilege ap) throws Exception
   {
      getServerImpl().getLabelDataDefinitionManager().checkOut(this, overwite, ap);
      // Records the logged-in user's key as the holder only after the manager accepts the
      // checkout.
      accessCtrlSupport.setCheckedOutUserKey(getServerImpl().getLoggedUser().getKey());
      fireAccessChanged(AccessControlEvent.CHECKOUT, overwite);
   }

   public synchronized User getCheckedOutBy()
   {
      // Checkout state and version are answered from the local access-control helper without
      // contacting the manager.
      return accessCtrlSupport.getCheckedOutUser();
   }

   public synchronized void undoCheckOut(AccessPrivilege ap) throws Exception
   {
      getServerImpl().getLabelDataDefinitionManager().undoCheckOut(this, ap);
      accessCtrlSupport.setCheckedOutUserKey(0L);
      fireAccessChanged(AccessControlEvent.UNDOCHECKOUT);
   }

   public synchronized boolean isCheckedOut()
   {
      return accessCtrlSupport.isCheckedOut();
   }

   public synchronized void setVersion(int version)
   {
      accessCtrlSupport.setVersion(version);
   }

   public synchronized int getVersion()
   {
      return accessCtrlSupport.getVersion();
   }

   public synchronized short getAccessLevel()
   {
      return accessCtrlSupport.getAccessLevel();
   }

   public synchronized void setAccessLevel(short level, AccessPrivilege ap) throws Exception
   {
      // The new level is stored locally and announced only after the manager accepts the change.
      getServerImpl().getLabelDataDefinitionManager().changeAccessLevel(this, level, ap);
      accessCtrlSupport.setAccessLevel(level);
      fireAccessChanged(level);
   }

   public void getLinkedObject(List parentElementVector)
   {
      // Holds the locales already handled, so each distinct locale is appended to
      // parentElementVector once.
      List localVector = new LinkedList();
      for (int ndx = 0; ndx < getLabelVariableCount(); ndx++)
      {
         LabelVariable labelVariable = getLabelVariable(ndx);

         java.util.Locale localeKey = labelVariable.getLocale();
         // Variables without a locale contribute no link.
         if (localeKey != null && !localVector.contains(localeKey))
         {
            localVector.add(localeKey);
            try
            {
               // A failing locale lookup is logged, and the loop moves on to the next variable.
               appendLinks(parentElementVector, _getLocale(localeKey));
            }
            catch (AlleviaException e)
            {
               com.allevia.core.eventlog.EventLog.logException(e, this, "getLinkedObject()");
            }
         }
      }
   }

   /************************************************************************************************
    ************************************** 	Object equality 	*******************************
    ************************************************************************************************/
   public synchronized boolean equals(Object obj)
   {
      boolean res = false;
      if (obj instanceof LabelDataDefinition)
      {
         // Unsaved objects, with a key of 0 or less, equal only themselves. Saved ones equal any
         // LabelDataDefinition that has the same key.
         if (this.getKey() <= 0)
            res = this == (LabelDataDefinition)obj;
         else
            res = this.getKey() == ((LabelDataDefinition)obj).getKey();
      }
      return res;
   }

   /**
    * Adapts DependentListSupport to LabelVariable wrappers that sit over DLabelVariable data
    * objects.
    */
   class LabelVariableSupport
         extends DependentListSupport
   {
      LabelVariableSupport(LabelDataDefinition owner, DLabelVariable[] lblArray)
      {
         super(owner, lblArray);
      }

      protected Class getInnerType()
      {
         return DLabelVariable.class;
      }

      protected Object toInnerData(Object parentObject)
      {
         if (!(parentObject instanceof LabelVariable))
            throw new IllegalArgumentException("[LabelDataDefinition.LabelVariableSupport:toInnerData] " +
               "Can't create inner object of type DLabelVariable from recieved class " + parentObject.getClass() + ".");

         // Unwraps a LabelVariable to its data object. Any other class is rejected with
         // IllegalArgumentException.
         return (DLabelVariable)(((LabelVariable)parentObject).getInnerData());
      }

      protected Object fromInnerData(Object childObject)
      {
         if (!(childObject instanceof DLabelVariable))
            throw new IllegalArgumentException("[LabelDataDefinition.LabelVariableSupport:fromInnerData] " +
               "Can't create inner object of type DLabelVariable from recieved class " + childObject.getClass() + ".");

         // Each call creates a new LabelVariable wrapper bound to the owning definition.
         return new LabelVariable((DLabelVariable)childObject, (Categorical)owner);
      }

      private java.util.Vector getLabelVariables()
      {
         // Builds a new Vector on each call, holding the non-null, non-deleted variables in list
         // order. A null list gives an empty Vector.
         java.util.Vector labels = new java.util.Vector();
         List labelVector = super.getAllObjects();
         if (labelVector != null)
         {
            int size = labelVector.size();

            for (int i = 0; i < size; i++)
            {
               LabelVariable labelVariable = (LabelVariable)labelVector.get(i);
               if (labelVariable != null && !isDeleted(labelVariable))
               {
                  labels.add(labelVariable);
               }

            }
         }
         return labels;
      }

      private LabelVariable getLabelVariable(int i) throws IndexOutOfBoundsException
      {
         // Plain positional read of objects, which throws when i is out of range.
         return (LabelVariable)objects.get(i);
      }

      private boolean isDeleted(LabelVariable labelVariable)
      {
         // Null counts as deleted, so getLabelVariables drops it.
         if (labelVariable == null)
            return true;

         // modification flag 3 marks a removed variable
         if (((DLabelVariable)labelVariable.getInnerData()).getModificationFlag() == IModificationFlags.DELETED)
            return true;

         return false;
      }

      private int getLabelCount()
      {
         // A helper with no list yet reports zero.
         if (objects == null)
            return 0;

         return objects.size();
      }
   }

}
