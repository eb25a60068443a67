/*
 * Keyed wrapper around a DLocaleVariant holding a variant string and a system-defined flag. Its
 * save goes straight to the locale manager's variant save with a null time and note. The
 * parameters support is cleared only when that save succeeds; on failure the exception is logged
 * and its response returned instead of thrown.
 */
package com.allevia.compatibility.client;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DLocaleVariant;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class LocaleVariant extends Keyed implements Serializable {
   private DLocaleVariant dlocaleVariant;

   protected LocaleVariant(Server server) {
      this(new DLocaleVariant(), server);
      markNew();
   }

   protected LocaleVariant(DLocaleVariant dlocaleVariant, Server server) {
      super(dlocaleVariant, server);
      // The superclass and this field hold the same data object, so setInnerData must keep both in
      // step.
      this.dlocaleVariant = dlocaleVariant;
   }


   private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
      in.defaultReadObject();
   }

   private void writeObject(ObjectOutputStream out) throws IOException {
      getInnerData();
      out.defaultWriteObject();
   }

   public String getClassType() {
      return "Locale";
   }

   protected Object getInnerData() {
      super.getInnerData();
      return dlocaleVariant;
   }

   protected void setInnerData(DLocaleVariant dlocaleVariant) {
      super.setInnerData(dlocaleVariant);
      if (this.dlocaleVariant != null) {
         // Release any resources here.
      }
      this.dlocaleVariant = dlocaleVariant;
      // Non-null data fires a refreshed event; null data just clears the field.
      if (this.dlocaleVariant != null) {
         fireRefreshed();
      }
   }

   public Response save() {
      Response response = new Response();
      try {
         getServerImpl().getLocaleManager().saveLocaleVariantToDB(this, null, null);
         // Reached only when the manager save did not throw, so pending parameters stay in place
         // after a failure.
         clearParametersSupport();
      } catch (AlleviaException e) {
         response = e.getResponse();
         // The failure is logged with this variant's toString text, and the response taken from
         // the exception goes back to the caller.
         EventLog.logException(e, this, "save(" + this.toString() + ")");
      }
      return response;
   }

   public String getLocaleVariant() {
      return dlocaleVariant.getLocaleVariant();
   }

   public void setLocaleVariant(String localeVariant) {
      dlocaleVariant.setLocaleVariant(localeVariant);
   }

   public boolean isSystemDefined() {
      return dlocaleVariant.isSystemDefined();
   }

   public void setSystemDefined(boolean systemDefined) {
      dlocaleVariant.setSystemDefined(systemDefined);
   }

   public String toString() {
      // Without data the text is empty; otherwise it lists the variant, the system flag and the
      // key for logging.
      if (dlocaleVariant == null) {
         return "";
      } else {
         return "Variant:  " + dlocaleVariant.getLocaleVariant() + "isSystem:  " + dlocaleVariant.isSystemDefined() + "key: " + getKey();
      }
   }
}
