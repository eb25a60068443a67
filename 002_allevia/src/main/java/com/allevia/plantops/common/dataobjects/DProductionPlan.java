/*
 * Stores audit information for a production plan on top of the fields of DAbstractProductionPlan,
 * through the IAuditable get and set pair; the deprecated temp accessors hold no state.
 */
package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A Production Plan.
 */

@XmlRootElement
@XmlType(name = "DProductionPlan", namespace = "dataobjects.common.plantops.allevia.com")
public class DProductionPlan
    extends DAbstractProductionPlan
    implements IAuditable {
  /**
   * Stays null until setAuditInfo is called, and the getter returns the same reference that was
   * last set.
   */
  private DAuditInfo auditInfo;

  /**
   * Always returns 0, whatever was passed to setTemp, since setTemp stores nothing.
   */
  @Deprecated
  public int getTemp() {
    return 0;
  }
  @Deprecated
  public void setTemp(int temp) {

  }

  /* (non-Javadoc)
   * @see com.allevia.plantops.common.dataobjects.IAuditable#getAuditInfo()
   */
  @Override
  public DAuditInfo getAuditInfo() {
    return auditInfo;
  }

  /* (non-Javadoc)
   * @see com.allevia.plantops.common.dataobjects.IAuditable#setAuditInfo(com.allevia.plantops.common.dataobjects.DAuditInfo)
   */
  @Override
  public void setAuditInfo(DAuditInfo auditInfo) {
    this.auditInfo = auditInfo;
  }

}
