/*
 * Searches library holder objects by restricting add-on records to the library type, while keeping
 * that type condition out of the stored filter. setInnerData strips the type condition on the way
 * in, and every getInnerData call removes any type condition and appends a fresh library-type one
 * with operator code 1, so the filter handed out carries the restriction even though callers never
 * add it.
 */
package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IAddOnTypes;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IAddOnFilterAttributes;
import com.allevia.plantops.common.dataobjects.DFilter;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class LibraryHolderFilter extends Filter implements IAddOnFilterAttributes, Serializable {
   public LibraryHolderFilter(Server server) {
      super(IObjectTypes.LIBRARY_HOLDER, server);
   }

   private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
      in.defaultReadObject();
   }

   private void writeObject(ObjectOutputStream out) throws IOException {
      getInnerData();
      out.defaultWriteObject();
   }


   protected Object getInnerData() {
      DFilter filter = (DFilter) super.getInnerData();
      // Remove any previous addon type search constraints
      filter = removeSearchConstraint(filter, TYPE);
      // Add the addon type search constraint
      filter = addSearchConstraint(filter, new FilterSearchConstraint(
              TYPE,
              (short) 1,
              new Integer(IAddOnTypes.ADDON_TYPE_LIBRARY)));
      return filter;
   }

   protected void setInnerData(DFilter dfilter) {
      // Stripping the type here keeps the stored filter free of it, since getInnerData adds it
      // back on each read.
      super.setInnerData(removeSearchConstraint(dfilter, TYPE));
   }
}
