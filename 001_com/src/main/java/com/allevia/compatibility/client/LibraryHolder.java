/*
 * Wraps a DAddOn data object as a library entry, exposing its type, class name, GUID, file path,
 * user version, jar bytes and update/delete privileges, with property-change events on most
 * setters. Refresh, save and delete go to the server's library holder manager, and privilege
 * lookups go to the access privilege manager. After deserialization the object rebuilds its access
 * control support and adds itself to the default server's library holder cache.
 */
package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IAddOnTypes;
import com.allevia.plantops.common.dataobjects.DAddOn;
import com.allevia.plantops.common.dataobjects.IUDAccessControlled;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Class that represents a library
 */
public class LibraryHolder extends Categorical implements IUpdateDeleteAccessControlled, IAddOnTypes, Serializable {
   /**
    * Created by initialize with this holder and a null second argument, and created again after
    * deserialization and whenever non-null inner data is set.
    */
   private AccessControlSupport accessCtrlSupport;
   /**
    * Typed reference to the same data object given to the superclass, so the accessors here can
    * call DAddOn methods without casting.
    */
   private DAddOn dAddOn;

   protected LibraryHolder(DAddOn dAddOn, Server server) {
      super(dAddOn, server);
      this.dAddOn = dAddOn;
      initialize(dAddOn);
   }

   protected LibraryHolder(Server server) {
      // Starts from an empty DAddOn, sets the library type through setType, which fires a type
      // change event, and marks the object new.
      this(new DAddOn(), server);
      setType(ADDON_TYPE_LIBRARY);
      markNew();
   }

   private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
      // Default fields are restored first, so dAddOn is available when access control support is
      // rebuilt and the instance is cached.
      in.defaultReadObject();
      initialize(dAddOn);
      ServerImpl.getDefaultServer().getLibraryHolderManager().addObjectToCache(this);
   }

   private void writeObject(ObjectOutputStream out) throws IOException {
      // getInnerData is called and its result discarded before the default fields are written.
      getInnerData();
      out.defaultWriteObject();
   }

   private void initialize(DAddOn dAddOn) {
      accessCtrlSupport = new AccessControlSupport(this, null);
   }

   public synchronized boolean equals(Object obj) {
      // Saved objects (key above zero) compare by key, so two holders loaded separately for key 42
      // are equal; unsaved ones with key 0 or less equal only themselves, and a non-LibraryHolder
      // or null gives false.
      boolean equals = false;
      if (obj instanceof LibraryHolder) {
         if (this.getKey() <= 0) {
            equals = (this == (LibraryHolder) obj);
         } else {
            equals = (this.getKey() == ((LibraryHolder)obj).getKey());
         }
      }
      return equals;
   }

   public synchronized void setType(int value) {
      // Listeners get the requested value in the event, even though the stored value is set back
      // to the library type afterwards.
      int oldValue = getType();
      dAddOn.setType(value);
      firePropertyChange("type", oldValue, getType());
      // The stored type is always forced back to the library type
      dAddOn.setType(ADDON_TYPE_LIBRARY);
   }

   public synchronized int getType() {
      return dAddOn.getType();
   }

   public synchronized String getClassName() {
      return dAddOn.getClassName();
   }

   public synchronized void setClassName(String className) {
      String oldValue = this.getClassName();
      dAddOn.setClassName(className);
      firePropertyChange("className", oldValue, this.getClassName());
   }

   protected synchronized void refresh_() throws AlleviaException {
      getServerImpl().getLibraryHolderManager().refresh(this);
   }

   protected synchronized void save_(Time time, String note, AccessPrivilege accessPrivilege) throws AlleviaException {
      getServerImpl().getLibraryHolderManager().save(this, time, note, accessPrivilege);
   }

   public synchronized void setGuid(String guid) {
      dAddOn.setGuid(guid);
   }

   public synchronized String getGuid() {
      return dAddOn.getGuid();
   }


   protected synchronized void setInnerData(DAddOn dAddOn) {
      // The superclass is updated first; existing data causes the old access support to be
      // dropped, and non-null new data gets fresh support and a refreshed event, while null new
      // data fires nothing.
      super.setInnerData(dAddOn);
      // Release any resources here.
      if (this.dAddOn != null) {
         accessCtrlSupport = null;
      }
      this.dAddOn = dAddOn;

      if (this.dAddOn != null) {
         initialize(this.dAddOn);
         fireRefreshed();
      }
   }


   public String getClassType() {
      return "LibraryHolder";
   }

   public synchronized AccessPrivilege getUpdatePrivilege() {
      AccessPrivilege accessPrivilege = null;
      try {
         // Resolves the stored update privilege key through the access privilege manager; a lookup
         // failure is logged and null is returned instead of thrown.
         accessPrivilege = (AccessPrivilege) getServerImpl().getAccessPrivilegeManager().getObject(((IUDAccessControlled) getInnerData()).getUpdatePrivilegeKey());
      } catch (AlleviaException e) {
         EventLog.logException(e, this, "getUpdatePrivilege()");
      }
      return accessPrivilege;
   }

   public synchronized AccessPrivilege getDeletePrivilege() {
      AccessPrivilege accessPrivilege = null;
      try {
         accessPrivilege = (AccessPrivilege) getServerImpl().getAccessPrivilegeManager().getObject(((IUDAccessControlled) getInnerData()).getDeletePrivilegeKey());
      } catch (AlleviaException e) {
         EventLog.logException(e, this, "getDeletePrivilege()");
      }
      return accessPrivilege;
   }

   public synchronized void setUpdatePrivilege(AccessPrivilege accessPrivilege) {
      long oldKey = ((IUDAccessControlled) getInnerData()).getUpdatePrivilegeKey();
      // A null privilege is stored as key -1, and the change event carries the old and new keys
      // rather than privilege objects.
      long newKey = (accessPrivilege == null ? -1 : accessPrivilege.getKey());
      ((IUDAccessControlled) getInnerData()).setUpdatePrivilegeKey(newKey);
      fireAccessPrivilegeChanged("updatePrivilegeKey", oldKey, newKey);
   }

   public synchronized void setDeletePrivilege(AccessPrivilege accessPrivilege) {
      long oldKey = ((IUDAccessControlled) getInnerData()).getDeletePrivilegeKey();
      long newKey = (accessPrivilege == null ? -1 : accessPrivilege.getKey());
      ((IUDAccessControlled) getInnerData()).setDeletePrivilegeKey(newKey);
      fireAccessPrivilegeChanged("deletePrivilegeKey", oldKey, newKey);
   }

   public void Delete(Time t, String note, AccessPrivilege accessPrivilege) throws AlleviaException {
      // The deleted event fires only after the manager delete returns; if it throws, no event is
      // sent.
      delete_(t, note, accessPrivilege);
      fireDeleted();
   }

   protected synchronized void delete_(Time t, String note, AccessPrivilege accessPrivilege) throws AlleviaException {
      getServerImpl().getLibraryHolderManager().delete(this, t, note, accessPrivilege);
   }

   public synchronized void setJarBytes(byte[] jarBytes) {
      // The old value comes from getJarBytes, which may first load the blob from the database.
      byte[] oldBytes = getJarBytes();
      dAddOn.setBlobData(jarBytes);
      firePropertyChange("jarBytes", oldBytes, jarBytes);
   }

   public synchronized byte[] getJarBytes() {
      // Returns the cached blob, fetching it by blob key when absent; if the fetch throws, the
      // exception is dropped and null is returned, so a later call tries again.
      byte[] bytes = dAddOn.getBlobData();
      if (bytes == null) {
         // Load the blob lazily from the database
         try {
            bytes = getServerImpl().getAddOnManager().retrieveBlobFromDB(dAddOn.getBlobKey());
            dAddOn.setBlobData(bytes);
         } catch (AlleviaException ex) {
         }
      }
      return dAddOn.getBlobData();
   }

   public synchronized void setFilePath(String path) {
      dAddOn.setFilePath(path);
   }

   public synchronized String getFilePath() {
      return dAddOn.getFilePath();
   }

   public synchronized void setUserVersion(String userVersion) {
      String oldValue = getUserVersion();
      dAddOn.setUserVersion(userVersion);
      firePropertyChange("userVersion", oldValue, this.getUserVersion());
   }

   public synchronized String getUserVersion() {
      return dAddOn.getUserVersion();
   }
}
