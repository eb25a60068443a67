/*
 * Builds searches over locale objects; forNameEqualTo adds a name search term with operator code 1
 * and returns this filter, so further terms can be chained.
 */
package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.ILocaleFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Class for building searches against locale objects.
 */
public class LocaleFilter extends Filter implements ILocaleFilterAttributes, Serializable {
   public LocaleFilter(Server server) {
      super(IObjectTypes.LOCALE, server);
   }

   private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
      // Only the default fields are restored here; unlike Locale, no cache registration takes
      // place.
      in.defaultReadObject();
   }

   private void writeObject(ObjectOutputStream out) throws IOException {
      getInnerData();
      out.defaultWriteObject();
   }

   public LocaleFilter forNameEqualTo(String value) {
      addSearchBy(NAME, (short) 1, value);
      return this;
   }
}
