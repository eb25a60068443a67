/*
 * Builds search conditions on the link between work centers and equipment. Each method adds one
 * search-by and returns this for chaining: the key and site methods compare PARENT_KEY, CHILD_KEY
 * or SITE_NUMBER with a single value. The ...In methods nest an equipment or work-center filter
 * and match the link's key against that filter's KEY.
 */
package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.filtering.IEquipmentFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IWorkCenterEquipmentFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IWorkCenterFilterAttributes;

public class WorkCenterEquipmentFilter extends Filter implements
	IWorkCenterEquipmentFilterAttributes, java.io.Serializable
{
  public WorkCenterEquipmentFilter(Server aServer) {
	super((short) 181, aServer);
  }

  private void readObject(java.io.ObjectInputStream in) throws
	  ClassNotFoundException,
	  java.io.IOException {
	in.defaultReadObject();
  }

  private void writeObject(java.io.ObjectOutputStream out) throws
	  java.io.IOException {
	getInnerData();
	out.defaultWriteObject();
  }

  /**
   * Always returns true. WorkCenterFilter nests instances of this class under its own KEY rather
   * than running them as a top-level query.
   */
  protected boolean isSubFilterOnly() {
	return true;
  }

  public WorkCenterEquipmentFilter forWorkCenterKeyEqualTo(long workCenterKey) {
	addSearchBy(PARENT_KEY, (short) 1, workCenterKey);
	return this;
  }

  public WorkCenterEquipmentFilter
	  forEquipmentKeyEqualTo(long equipmentKey) {
	addSearchBy(CHILD_KEY, (short) 1, equipmentKey);
	return this;
  }
  
  public WorkCenterEquipmentFilter
	  forSiteNumberEqualTo(int siteNumber) {
	addSearchBy(SITE_NUMBER, (short) 1, siteNumber);
	return this;
  }
  
  public WorkCenterEquipmentFilter
	  forChildEquipmentsIn(EquipmentFilter equipmentFilter) {
	  addSearchBy(CHILD_KEY, (short) 2,
	  	IEquipmentFilterAttributes.KEY, equipmentFilter);
	return this;
  }

  public WorkCenterEquipmentFilter
	  forParentWorkCentersIn(WorkCenterFilter aWorkCenterFilter)
  {
	  addSearchBy(PARENT_KEY, (short) 2,
	  	IWorkCenterFilterAttributes.KEY, aWorkCenterFilter);
	return this;
  }

}
