/*
 * Wraps a resource history record bound to a work center and resolves that work center from the
 * record's resource key on each request. Name lookups go through getWorkCenter, and
 * setupDCInstance adds the record's route, step and condition names to a data-collection instance
 * after the base setup.
 */
package com.allevia.compatibility.client;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DResourceObjectHistory;

public class WorkCenterHistory extends ResourceObjectHistory implements
	IBoundObject, java.io.Serializable {
  protected WorkCenterHistory(DResourceObjectHistory aDHolder, Server aServer) {
	super(aDHolder, aServer);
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
   This method returns the name of this object.
   @return the name
   */
  public String getName() {
	WorkCenter workCenter = this.getWorkCenter();
	return (workCenter != null ? workCenter.getName() : null);
  }

  /**
   This method returns the name of the work center to which this
   object is bound.
   @return the name
   */
  public String getWorkCenterName() {
	return this.getName();
  }

  public WorkCenter getWorkCenter() {
	WorkCenter workCenter = null;
	try {
	  // Any failure is logged and turned into null, so callers, and getName in turn, see null
	  // instead of an exception.
	  workCenter = _getWorkCenter(this.getResourceKey());
	}
	catch (Exception exception) {
	  EventLog.logException(exception, this, "getWorkCenter()");
	  workCenter = null;
	}
	return workCenter;
  }

  /**
   * Runs the base setup first, then copies the route, route step and condition names into the
   * route, step and operation names of the data-collection instance.
   */
  protected void setupDCInstance(DCInstance aDCHolder) {
	super.setupDCInstance(aDCHolder);
	aDCHolder.setRouteName(this.getResourceRouteName());
	aDCHolder.setRouteStepName(this.getResourceStepName());
	aDCHolder.setOperationName(this.getResourceConditionName());
  }
}
