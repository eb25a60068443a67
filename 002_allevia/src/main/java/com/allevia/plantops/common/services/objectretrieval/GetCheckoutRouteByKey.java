/*
 * Request bean pairing a long with a DReadInfo, marshalled by JAXB as getCheckoutRouteByKey with
 * arg0 first.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCheckoutRouteByKey", propOrder = {
    "arg0",
    "arg1"
})
public class GetCheckoutRouteByKey
{
  protected long arg0;
  // Unlike the primitive arg0, which starts at 0, this reference starts as null until set or
  // unmarshalled.
  protected DReadInfo arg1;

  public long getArg0()
  {
    return arg0;
  }
  public void setArg0(long value)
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
