/*
 * Pairs an object key with an object type string and two name strings, dcsName and atName, as a
 * JAXB-bound DDataObject; no field is validated or derived from another.
 */
package com.allevia.plantops.common.dataobjects;

@javax.xml.bind.annotation.XmlRootElement
@javax.xml.bind.annotation.XmlType(name = "DWorkFlowObject", namespace = "dataobjects.common.plantops.allevia.com")
public class DWorkFlowObject
  extends DDataObject
{
  /**
   * A primitive that reads 0 until setObjectKey is called; no code here ties it to objectType.
   */
  private long objectKey;
  private String objectType;
  private String dcsName;
  private String atName;
  
  public String getAtName()
  {
    return this.atName;
  }
  
  public String getDcsName()
  {
    return this.dcsName;
  }
  
  public long getObjectKey()
  {
    return this.objectKey;
  }
  
  public String getObjectType()
  {
    return this.objectType;
  }
  
  public void setAtName(String atName)
  {
    this.atName = atName;
  }
  
  public void setDcsName(String dcsName)
  {
    this.dcsName = dcsName;
  }
  
  public void setObjectKey(long objectKey)
  {
    this.objectKey = objectKey;
  }
  
  public void setObjectType(String objectType)
  {
    this.objectType = objectType;
  }
}
