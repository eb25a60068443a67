/*
 * Request bean for getContentsByType with a long, three booleans and a DReadInfo, bound by JAXB
 * from the fields in arg0 to arg4 order.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The three booleans are told apart only by position, so swapping entries here swaps their
 * meanings in the XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getContentsByType", propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3",
    "arg4"
})
public class GetContentsByType
{
  protected long arg0;
  // Each boolean defaults to false when unset, and its getter uses the is prefix that JavaBeans
  // naming gives boolean properties.
  protected boolean arg1;
  protected boolean arg2;
  protected boolean arg3;
  protected DReadInfo arg4;

  public long getArg0()
  {
    return arg0;
  }
  public void setArg0(long value)
  {
    arg0 = value;
  }

  public boolean isArg1()
  {
    return arg1;
  }
  public void setArg1(boolean value)
  {
    arg1 = value;
  }

  public boolean isArg2()
  {
    return arg2;
  }
  public void setArg2(boolean value)
  {
    arg2 = value;
  }

  public boolean isArg3()
  {
    return arg3;
  }
  public void setArg3(boolean value)
  {
    arg3 = value;
  }

  public DReadInfo getArg4()
  {
    return arg4;
  }
  public void setArg4(DReadInfo value)
  {
    arg4 = value;
  }
}
