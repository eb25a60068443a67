/*
 * Request bean for getContainerBoxHistory holding a long, a String and a DReadInfo, which JAXB
 * binds from the fields in arg0, arg1, arg2 order.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getContainerBoxHistory", propOrder = {
    "arg0",
    "arg1",
    "arg2"
})
public class GetContainerBoxHistory
{
  protected long arg0;
  // The String and DReadInfo may each be null; only arg0, a primitive, always has a value, 0 by
  // default.
  protected String arg1;
  protected DReadInfo arg2;

  public long getArg0()
  {
    return arg0;
  }
  public void setArg0(long value)
  {
    arg0 = value;
  }

  public String getArg1()
  {
    return arg1;
  }
  public void setArg1(String value)
  {
    arg1 = value;
  }

  public DReadInfo getArg2()
  {
    return arg2;
  }
  public void setArg2(DReadInfo value)
  {
    arg2 = value;
  }
}
