/*
 * Holds a work center class as a JAXB-bound DCategorical. It adds current object states, the work
 * center entries linked to the class, a DUDAInstance of user-defined attributes, and delete and
 * update privilege keys. Each getter returns exactly the reference its setter stored, with no
 * copying or checks, so arrays passed in stay shared with the caller. The entries-changed flag
 * changes only through its own setter.
 */
package com.allevia.plantops.common.dataobjects;

@javax.xml.bind.annotation.XmlRootElement
@javax.xml.bind.annotation.XmlType(name = "DWorkCenterClass", namespace = "dataobjects.common.plantops.allevia.com")
public class DWorkCenterClass
  extends DCategorical
  implements IExtendable, IUDAccessControlled, IStateful
{
  private DObjectState[] currentStates;
  private DWorkCenterClassWorkCenter[] workCenterClassWorkCenters;
  /**
   * Starts false, and setWorkCenterClassWorkCenters does not touch it; a caller that replaces the
   * entries must also set this flag if the change is to be noticed.
   */
  private boolean workCenterClassWorkCentersChanged = false;
  private DUDAInstance userDefinedAttributes;
  private long deletePrivilegeKey;
  private long updatePrivilegeKey;
  
  public DObjectState[] getCurrentStates()
  {
    return this.currentStates;
  }
  
  public DWorkCenterClassWorkCenter[] getWorkCenterClassWorkCenters()
  {
    return this.workCenterClassWorkCenters;
  }
  
  public DUDAInstance getUserDefinedAttributes()
  {
    return this.userDefinedAttributes;
  }
  
  public void setCurrentStates(DObjectState[] currentStates)
  {
    this.currentStates = currentStates;
  }
  
  public void setWorkCenterClassWorkCenters(DWorkCenterClassWorkCenter[] workCenterClassWorkCenters)
  {
    this.workCenterClassWorkCenters = workCenterClassWorkCenters;
  }
  
  public void setWorkCenterClassWorkCentersChanged(boolean workCenterClassWorkCentersChanged)
  {
    this.workCenterClassWorkCentersChanged = workCenterClassWorkCentersChanged;
  }
  
  public boolean isWorkCenterClassWorkCentersChanged()
  {
    return this.workCenterClassWorkCentersChanged;
  }
  
  public void setUserDefinedAttributes(DUDAInstance userDefinedAttributes)
  {
    this.userDefinedAttributes = userDefinedAttributes;
  }
  
  public long getDeletePrivilegeKey()
  {
    return this.deletePrivilegeKey;
  }
  
  public long getUpdatePrivilegeKey()
  {
    return this.updatePrivilegeKey;
  }
  
  public void setUpdatePrivilegeKey(long updatePrivilegeKey)
  {
    this.updatePrivilegeKey = updatePrivilegeKey;
  }
  
  public void setDeletePrivilegeKey(long deletePrivilegeKey)
  {
    this.deletePrivilegeKey = deletePrivilegeKey;
  }
}
