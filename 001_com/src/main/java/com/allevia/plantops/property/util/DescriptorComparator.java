/*
 * Orders FeatureDescriptors by display name, ignoring case; any other argument type fails with
 * ClassCastException.
 */
package com.allevia.plantops.property.util;

import java.beans.FeatureDescriptor;
import java.util.Comparator;

public class DescriptorComparator implements Comparator {
   public int compare(Object o1, Object o2) {
      FeatureDescriptor x = (FeatureDescriptor) o1;
      FeatureDescriptor y = (FeatureDescriptor) o2;
      return String.CASE_INSENSITIVE_ORDER.compare(x.getDisplayName(), y.getDisplayName());
   }
}
