/*
 * Wraps a DLocale holding language, country and variant codes plus a system-defined flag. The
 * display setters accept either a two-character code or a display name, store the code, and
 * rebuild the object name from the US English rendering of the resulting java.util.Locale.
 * System-defined locales cannot be deleted, and their saves and deletes never reach the manager.
 * Persistence, refresh and cross-reference queries go to the server's locale manager, and
 * deserialized instances are added to its cache.
 */
package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.Time;
import com.allevia.compatibility.utility.ErrorHandling;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DLocale;
import com.allevia.plantops.common.dataobjects.IUDAccessControlled;
import com.allevia.plantops.controls.LocaleSupport;
import com.allevia.plantops.controls.LocaleUtils;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Locale object holding language, country and variant codes.
 */
public class Locale extends Categorical implements IBoundObject, IUpdateDeleteAccessControlled, Serializable {
   private DLocale dlocale;

   // ---- Constructor Methods ----
   protected Locale(Server server) {
      this(new DLocale(), server);
      markNew();
   }

   protected Locale(DLocale dLocale, Server server) {
      super(dLocale, server);
      this.dlocale = dLocale;
      // A data object without a language code gets English through the display setter, which also
      // sets the name; otherwise the name is rebuilt from the stored codes.
      if (dLocale.getLocaleLanguageCode() == null) {
         this.setLocaleDisplayLanguage("English");
      } else {
         this.setName(this.toUsEnglishString());
      }
   }


   // ---- Object Support Methods ----
   private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
      in.defaultReadObject();
      // After the default fields are restored the instance registers itself in the default
      // server's locale cache.
      ServerImpl.getDefaultServer().getLocaleManager().
              addObjectToCache(this);
   }

   private void writeObject(ObjectOutputStream out) throws IOException {
      getInnerData();
      out.defaultWriteObject();
   }

   public String getClassType() {
      return "Locale";
   }

   // ---- Inner Data Support Methods ----
   protected synchronized Object getInnerData() {
      super.getInnerData();
      return dlocale;
   }

   protected synchronized void setInnerData(DLocale data) {
      super.setInnerData(data);
      if (this.dlocale != null) {
         // Release any resources here.
      }
      this.dlocale = data;
      if (this.dlocale != null) {
         fireRefreshed();
      }
   }

   // ---- Overridden Methods ----

   /**
    * Overridden equals method
    *
    * @param obj object to compare
    * @return True if equals, false otherwise
    */
   public synchronized boolean equals(Object obj) {
      boolean equals = false;
      if (obj instanceof Locale) {
         // Unsaved locales (key 0 or less) are equal only to themselves; saved ones are equal to
         // any Locale with the same key.
         if (this.getKey() <= 0) {
            equals = (this == (Locale) obj);
         } else {
            equals = (this.getKey() == ((Locale) obj).getKey());
         }
      }
      return equals;
   }

   // ---- IBoundObject Methods ----

   /**
    * Indicates the system-defined bit.
    *
    * @return true or false.
    */
   public synchronized boolean isSystemDefined() {
      return dlocale.isSystemDefined();
   }

   /**
    * Indicates the name editable bit.
    *
    * @return true or false.
    */
   public boolean isNameEditable() {
      // Always false; the name is set by the locale setters from the codes rather than edited
      // directly.
      return false;
   }


   // ---- Locale Specific Accessors ----

   public String getLocaleCountryCode() {
      return dlocale.getLocaleCountryCode();
   }

   public synchronized void setLocaleCountryCode(String newvalue) {
      String oldvalue = this.getLocaleCountryCode();
      dlocale.setLocaleCountryCode(newvalue);
      firePropertyChange("localeCountryCode", oldvalue, this.getLocaleCountryCode());
   }

   public String getLocaleDisplayCountry() {
      return LocaleUtils.countryCodeToDisplay(getLocaleCountryCode());
   }

   public synchronized void setLocaleDisplayCountry(String newvalue) {
      // localeCountryCode fires twice: once inside setLocaleCountryCode with old and new codes,
      // then again with the old display name and the raw input. Input of exactly two characters
      // after trimming, such as "US", is stored as given; anything else, such as "Germany", is
      // looked up as a display name.
      String oldvalue = this.getLocaleDisplayCountry();
      setLocaleCountryCode(isIsoString(newvalue) ? newvalue : LocaleUtils.lookupLocaleCountryCode(newvalue));
      firePropertyChange("localeCountryCode", oldvalue, newvalue);
      super.setName(this.toUsEnglishString());
   }

   public String getLocaleLanguageCode() {
      return dlocale.getLocaleLanguageCode();
   }

   public synchronized void setLocaleLanguageCode(String newvalue) {
      String oldvalue = this.getLocaleLanguageCode();
      dlocale.setLocaleLanguageCode(newvalue);
      firePropertyChange("localeLanguageCode", oldvalue, this.getLocaleLanguageCode());
   }

   public String getLocaleDisplayLanguage() {
      return LocaleUtils.languageCodeToDisplay(getLocaleLanguageCode());
   }

   public synchronized void setLocaleDisplayLanguage(String newvalue) {
      // Same flow as the country setter: a two-character value is stored as the code, any other
      // value is looked up, and the name is rebuilt afterwards.
      String oldvalue = this.getLocaleDisplayLanguage();
      setLocaleLanguageCode(isIsoString(newvalue) ? newvalue : LocaleUtils.lookupLocaleLanguageCode(newvalue));
      firePropertyChange("localeLanguageCode", oldvalue, newvalue);
      super.setName(this.toUsEnglishString());
   }


   public String getLocaleVariant() {
      return dlocale.getLocaleVariant();
   }

   public synchronized void setLocaleVariant(String newvalue) {
      String oldvalue = this.getLocaleVariant();
      dlocale.setLocaleVariant(newvalue);
      // Unlike the code setters, this event carries the raw new value, and the name is then
      // rebuilt so it reflects the variant.
      firePropertyChange("localeVariant", oldvalue, newvalue);
      super.setName(this.toUsEnglishString());
   }

   public synchronized void setSystemDefined(boolean newvalue) {
      dlocale.setSystemDefined(newvalue);
   }


   private boolean isIsoString(String value) {
      // Any non-null value with two characters after trimming counts as a code: " en" qualifies,
      // while "eng" and null do not.
      if (value != null && value.trim().length() == 2) {
         return true;
      } else {
         return false;
      }
   }

   public synchronized java.util.Locale toJavaLocale() {
      java.util.Locale locale = null;
      // Picks the fullest constructor the codes allow: "en", "US" and a blank variant use the
      // two-argument form; "en" with country "USA" gives a language-only locale; a language that
      // is not two characters leaves the result null.
      if (isIsoString(dlocale.getLocaleLanguageCode())
              && isIsoString(dlocale.getLocaleCountryCode())
              && dlocale.getLocaleVariant() != null
              && dlocale.getLocaleVariant().trim().length() > 0) {
         locale = new java.util.Locale(dlocale.getLocaleLanguageCode(), dlocale.getLocaleCountryCode(), dlocale.getLocaleVariant());
      } else if (isIsoString(dlocale.getLocaleLanguageCode())
              && isIsoString(dlocale.getLocaleCountryCode())) {
         locale = new java.util.Locale(dlocale.getLocaleLanguageCode(), dlocale.getLocaleCountryCode());
      } else if (isIsoString(dlocale.getLocaleLanguageCode())) {
         locale = new java.util.Locale(dlocale.getLocaleLanguageCode());
      }
      return locale;
   }

   public synchronized String toUsEnglishString() {
      if (dlocale == null) {
         return "";
      } else {
         // System-defined locales keep their current name; others are rendered through
         // LocaleSupport from toJavaLocale, which can be null when the language code is not two
         // characters.
         if (this.isSystemDefined()) {
            return this.getName();
         } else {
            // The selected locale
            return LocaleSupport.toUsEnglishString(this.toJavaLocale());
         }
      }
   }

   public String toString() {
      if (dlocale == null) {
         return "";
      } else {
         return LocaleSupport.toString(this.toJavaLocale());
      }
   }


   // ---- Transactions Methods ----

   public synchronized void Delete(Time t, String note, AccessPrivilege accessPrivilege) throws AlleviaException {
      // System-defined locales raise error 8061 with the name and nothing is deleted; delete_
      // repeats the check for callers that reach it directly.
      if (isSystemDefined()) {
         throw ErrorHandling.createAlleviaException(this, "8061", new String[]{getName()});
      }
      delete_(t, note, accessPrivilege);
      fireDeleted();
   }

   protected synchronized void delete_(Time t, String note, AccessPrivilege accessPrivilege) throws AlleviaException {
      if (!isSystemDefined()) {
         getServerImpl().getLocaleManager().delete(this, t, note, accessPrivilege);
      }
   }

   protected synchronized void save_(Time t, String note, AccessPrivilege accessPrivilege) throws AlleviaException {
      // A save of a system-defined locale returns without calling the manager and without an
      // error, unlike Delete, which throws.
      if (!isSystemDefined()) {
         getServerImpl().getLocaleManager().save(this, t, note, accessPrivilege);
      }
   }

   protected synchronized void refresh_() throws AlleviaException {
      getServerImpl().getLocaleManager().refresh(this);
   }

   public synchronized void setUpdatePrivilege(AccessPrivilege accessPrivilege) {
      long oldKey = ((IUDAccessControlled) getInnerData()).getUpdatePrivilegeKey();
      // A null privilege is stored as key -1 before the key change event fires.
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

   public synchronized AccessPrivilege getUpdatePrivilege() {
      AccessPrivilege accessPrivilege = null;
      try {
         // A failed lookup is logged, and null is returned.
         accessPrivilege = (AccessPrivilege)
                 getServerImpl().getAccessPrivilegeManager().
                         getObject(((IUDAccessControlled) getInnerData()).getUpdatePrivilegeKey());
      } catch (AlleviaException e) {
         EventLog.logException(e, this, "getUpdatePrivilege()");
      }
      return accessPrivilege;
   }

   public synchronized AccessPrivilege getDeletePrivilege() {
      AccessPrivilege accessPrivilege = null;
      try {
         accessPrivilege = (AccessPrivilege)
                 getServerImpl().getAccessPrivilegeManager().
                         getObject(((IUDAccessControlled) getInnerData()).getDeletePrivilegeKey());
      } catch (AlleviaException e) {
         EventLog.logException(e, this, "getDeletePrivilege()");
      }
      return accessPrivilege;
   }

   /**
    * Cross-reference results
    *
    * @return response holding the cross-reference results
    */
   public Response xref() {
      Response response = new Response();
      // Failures are returned as the exception's response instead of being thrown, so callers must
      // inspect the response.
      try {
         response.setResult(xref_());
      } catch (AlleviaException e) {
         response = e.getResponse();
      }
      return response;
   }

   protected synchronized XRefResults xref_() throws AlleviaException {
      return getServerImpl().getLocaleManager().xref(this);
   }
}
