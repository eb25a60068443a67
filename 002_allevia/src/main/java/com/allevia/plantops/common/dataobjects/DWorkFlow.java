/*
 * Adds to DAbstractResource an array of DWorkFlowObject entries, bound for JAXB; the getter
 * returns the very array the setter stored, so later edits to it are shared.
 */
package com.allevia.plantops.common.dataobjects;

@javax.xml.bind.annotation.XmlRootElement
@javax.xml.bind.annotation.XmlType(name = "DWorkFlow", namespace = "dataobjects.common.plantops.allevia.com")
public class DWorkFlow
  extends DAbstractResource
{
  private DWorkFlowObject[] workFlowObjects;
  
  public DWorkFlowObject[] getWorkFlowObjects()
  {
    return this.workFlowObjects;
  }
  
  public void setWorkFlowObjects(DWorkFlowObject[] workFlowObjects)
  {
    this.workFlowObjects = workFlowObjects;
  }
}
