/*
 * Binds a work center class entry for JAXB, adding to DAbstractClassItem only a deprecated temp
 * property whose getter always yields 0 and whose setter ignores its argument.
 */
package com.allevia.plantops.common.dataobjects;

@javax.xml.bind.annotation.XmlRootElement
@javax.xml.bind.annotation.XmlType(name = "DWorkCenterClassWorkCenter", namespace = "dataobjects.common.plantops.allevia.com")
public class DWorkCenterClassWorkCenter
  extends DAbstractClassItem
{
  @Deprecated
  public int getTemp()
  {
    return 0;
  }
  
  @Deprecated
  public void setTemp(int temp) {}
}
