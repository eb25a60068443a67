/*
 * Request bean for getConsumedParts carrying a DFilter and a DReadInfo, both bound by JAXB from
 * the fields with arg0 written first.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getConsumedParts", propOrder = {
    "arg0",
    "arg1"
})
public class GetConsumedParts
{
  // Both arguments are references, so either may be null until set or unmarshalled.
  protected DFilter arg0;
  protected DReadInfo arg1;

  public DFilter getArg0()
  {
    return arg0;
  }
  public void setArg0(DFilter value)
  {
    arg0 = value;
  }

  public DReadInfo getArg1()
  {
    return arg1;
  }
  public void setArg1(DReadInfo value)
  {
    arg1 = value;
  }
}
