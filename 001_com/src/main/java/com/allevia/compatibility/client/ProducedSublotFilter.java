/*
 * Filter on produced-sublot records that reports itself as a sub-filter only.
 * ProcessStepProducedSublotInfoFilter creates it and nests it to express sublot conditions. Both
 * condition methods record one criterion and return this for chaining.
 */
package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.ISublotFilterAttributes;

public class ProducedSublotFilter
    extends Filter implements java.io.Serializable {
  public ProducedSublotFilter(Server srvImpl) {
    super(IObjectTypes.PRODUCED_SUBLOT, srvImpl);
  }

  private void readObject(java.io.ObjectInputStream in)
      throws ClassNotFoundException, java.io.IOException {
    in.defaultReadObject();
  }

  private void writeObject(java.io.ObjectOutputStream out)
      throws java.io.IOException {
    // Dummy call
    getInnerData();
    out.defaultWriteObject();
  }

  public ProducedSublotFilter forSublotKeyEqualsTo(long sublotKey)
  {
	  // Key equality on the sublot attribute; the same attribute code is used by forSublotInFilter
	  // below.
	  addSearchBy(
		  (short) 6, 
		    (short) 1, 
	      	sublotKey);
	  return this;
  }

  public ProducedSublotFilter forSublotInFilter(SublotFilter filter)
  {
	  addSearchBy(
		  (short) 6, 
		    (short) 2, ISublotFilterAttributes.KEY, filter);
	  return this;
  }

  /**
   * Reports that this filter is only meant to be used nested inside another filter.
   */
  protected boolean isSubFilterOnly() { return true; }
}
