package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.Time;
import com.allevia.compatibility.utility.Converter;
import com.allevia.compatibility.utility.ErrorHandling;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DPersistentObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * This class stores arbitrary data in a
 * <i>Byte Array Field </i> (to store the data) and an <i>Object Name</i>
 * (to store a name that will provide future access to the array).
 * As long as the arbitrary data can be
 * represented as a byte array, then this object can be used to
 * permanently store the data. <b>Note</b> that the methods of this
 * class are not synchronized as a group; concurrent access to an instance
 * will be synchronized at the granularity of the instance methods.
 */
public class DsPersistentObject extends Keyed implements Serializable
{
   private static final String SALT = "Ds";
   private static final String NEW_SALT = "D1";
   private transient Object m_object;
   private DPersistentObject dPersistentObject;


   /**
    * A new object starts with an empty data object and is marked new, so the first save inserts it
    * rather than updating it.
    */
   protected DsPersistentObject(Server s)
   {
      this(new DPersistentObject(), s);
      markNew();
   }


   protected DsPersistentObject(DPersistentObject data, Server s)
   {
      super(data, s);
      this.dPersistentObject = data;
      initialize(data);
   }


   /**
    * Restores the non-transient fields and registers the object in the default server's persistent
    * object cache, so a deserialized copy is reachable through the manager like a loaded one.
    */
   private void readObject(ObjectInputStream ois) throws ClassNotFoundException, IOException
   {
      ois.defaultReadObject();
      initialize(dPersistentObject);
      // This uses the default server, not the server the object was created with, because the
      // server reference is not restored here.
      ServerImpl.getDefaultServer().getPersistentObjectManager().addObjectToCache(this);
   }


   /**
    * getInnerData is called first so that the wrapped data object is brought up to date before the
    * default fields are written.
    */
   private void writeObject(ObjectOutputStream oos) throws IOException
   {
      getInnerData();
      oos.defaultWriteObject();
   }


   public String getClassType()
   {
      return "DsPersistentObject";
   }


   protected synchronized Object getInnerData()
   {
      super.getInnerData();
      return dPersistentObject;
   }


   /**
    * Replaces the wrapped data object; listeners are told of a refresh only when the new data is
    * non-null, so passing null clears the data silently.
    */
   protected synchronized void setInnerData(DPersistentObject newData)
   {
      super.setInnerData(newData);

      if (this.dPersistentObject != null) {
         // do nothing
      }
      this.dPersistentObject = newData;
      m_object = null;
      if (this.dPersistentObject != null) {
         initialize(this.dPersistentObject);
         fireRefreshed();
      }
   }


   private void initialize(DPersistentObject info)
   {
   }


   /**
    * Reloads this object's data through the persistent object manager, which is expected to call
    * setInnerData with the fresh data.
    */
   protected synchronized void refresh_() throws AlleviaException
   {
      getServerImpl().getPersistentObjectManager().refresh(this);
   }


   /**
    * Saves this object locally; the modification time and site are not used.
    */
   protected void save_(Time modTime, String siteId) throws AlleviaException
   {
      saveLocal(null);
   }

   // local commands

   /**
    * Deletes this <code>DsPersistentObject</code> locally, without an explicit privilege.
    * @see #deleteLocal(AccessPrivilege)
    */

   public Response deleteLocal()
   {
      return deleteLocal(null);
   }

   /**
    * Deletes this <code>DsPersistentObject</code> locally. <p>
    * @param privilege An instance of <code>AccessPrivilege</code> - may be <code>null</code>.
    * @return An instance of <code>Response</code> indicating success/failure.
    */

   public synchronized Response deleteLocal(AccessPrivilege privilege)
   {
      Response response = new Response();
      try
      {
         deleteLocal_(privilege);
      } catch (AlleviaException e)
      {
         response = e.getResponse();
      }
      return response;
   }


   /**
    * The two null arguments are passed for the modification time and site, which local operations
    * do not use.
    */
   private void deleteLocal_(AccessPrivilege privilege) throws AlleviaException
   {
      getServerImpl().getPersistentObjectManager().delete(this, null, null, privilege);
   }

   // property access methods

   /**
    * This property indicates whether this object should be removed from the
    * database, when the object is no longer referenced by any other object.
    *
    * @return <code>true</code> if the object should be removed from the database
    * when the object is no longer referenced.
    */
   public synchronized boolean getAutoDelete()
   {
      return dPersistentObject.isAutoDelete();
   }


   /**
    * Gets the byte array of this persistent object.
    * @return The data as a byte array.
    */
   public synchronized byte[] getByteArray()
   {
      return dPersistentObject.getBlobData();
   }


   /**
    * This property indicates what class of data object is stored.
    *
    * @return The string representation of the class.
    * @see #setClassName
    */
   public synchronized String getClassName()
   {
      return dPersistentObject.getClassName();
   }


   /**
    * Returns the object that is stored in the <code>byteArray</code> data field of this object.
    * @return A <code>Object</code> that can then be cast to the proper
    * object class that was stored in the <code>setObject</code> method,
    * or <code>null</code> if it could not be converted.
    * @see #getByteArray
    * @see #setObject(Object)
    * @see #setByteArray
    */
   public synchronized Object getObject()
   {
      // The decoded object is cached in m_object, which is transient, so after deserialization it
      // is rebuilt from the byte array on first access.
      try
      {
         // setByteArray and setInnerData clear the cached object, so it is rebuilt from the
         // current byte array after the stored data changes.
         if (m_object == null)
         {
            m_object = Converter.fromByteArray(getByteArray());
         }
      } catch (Exception e)
      {
         // A conversion failure is logged and reported as null instead of thrown; the next call
         // tries the conversion again.
         EventLog.dispatchException(e, this, "getObject()");
         m_object = null;
      }
      return m_object;
   }


   /**
    * Returns the key of this object.
    */
   public long getObjectKey()
   {
      return getKey();
   }


   /**
    * Returns the object name.
    *
    * @return This <code>DsPersistentObject</code>'s name.
    * @see #getObjectKey
    * @see #setObjectName
    */
   public String getObjectName()
   {
      return getName();
   }

   // local commands

   /**
    * Saves this <code>DsPersistentObject</code> locally, without an explicit privilege.
    * @see #saveLocal(AccessPrivilege)
    */

   public Response saveLocal()
   {
      return saveLocal(null);
   }

   /**
    * Saves this <code>DsPersistentObject</code> locally.  <p>
    * @param privilege An instance of <code>AccessPrivilege</code> - may be <code>null</code>.
    * @return An instance of <code>Response</code> indicating success/failure.
    */

   public synchronized Response saveLocal(AccessPrivilege privilege)
   {
      // Starts as a success response and is replaced only if the save throws.
      Response response = new Response();
      // Save in local database
      try
      {
         saveLocal_(privilege);
         // Pending parameters are cleared only after a successful save, so a failed save leaves
         // them in place for a retry.
         clearParametersSupport();
      } catch (AlleviaException e)
      {
         response = e.getResponse();
      }
      return response;
   }


   private void saveLocal_(AccessPrivilege privilege) throws AlleviaException
   {
      getServerImpl().getPersistentObjectManager().save(this, null, null, privilege);
   }

   // property access methods

   /**
    * This property indicates whether this object should be removed from the
    * database, when the object is no longer referenced.
    *
    * @param newAutoDelete the indicator whether this object should be automatically
    * removed when this object is no longer referenced by any other object.
    */
   public synchronized void setAutoDelete(boolean newAutoDelete)
   {
      boolean oldAutoDelete = getAutoDelete();
      dPersistentObject.setAutoDelete(newAutoDelete);
      firePropertyChange("autoDelete", oldAutoDelete, getAutoDelete());
   }


   /**
    * Sets the byte array of this persistent object.
    * @param newByteArray The data stored as a byte array.
    */
   public synchronized void setByteArray(byte[] newByteArray)
   {
      // The old value is captured before the change so that property listeners receive both the
      // previous and the new byte array.
      byte[] oldByteArray = getByteArray();
      dPersistentObject.setBlobData(newByteArray);
      m_object = null;
      firePropertyChange("byteArray", oldByteArray, getByteArray());
   }


   /**
    * This property indicates what class of data object is stored.
    * @param newClassName The string representation of the class.
    * @see #getClassName
    */
   public synchronized void setClassName(String newClassName)
   {
      String oldClassName = getClassName();
      dPersistentObject.setClassName(newClassName);
      firePropertyChange("className", oldClassName, getClassName());
   }


   /**
    * Sets the object to be stored in the <code>byteArray</code> data field of this object.
    * @param object A <code>Object</code> that can be read using the
    * <code>getObject</code> method.
    * @return A successful <code>Response</code> object or
    * a failure <code>Response</code> if there was a
    * problem converting the object.
    * @see #getObject
    * @see #getByteArray
    * @see #setByteArray
    */
   public synchronized Response setObject(Object object)
   {
      Response response = new Response();
      try
      {
         // m_object is set after the byte array is stored; if toByteArray fails, both the cache
         // and the byte array keep the old data.
         setByteArray(Converter.toByteArray(object));
         m_object = object;
      } catch (Exception e)
      {
         response = ErrorHandling.createResponse(this, e);
      }
      return response;
   }


   /**
    * Sets the object name; <code>null</code> is stored as an empty name.
    *
    * @param name The name to be set.
    * @see #getObjectName
    */
   public synchronized void setObjectName(String name)
   {
      String oldName = getObjectName();
      // A null name is stored as the empty string so that getObjectName never returns null after
      // this call.
      setName( (name == null ? "" : name));
      firePropertyChange("objectName", oldName, getObjectName());
   }


   public void setSiteId(String s)
   {
   }
}
