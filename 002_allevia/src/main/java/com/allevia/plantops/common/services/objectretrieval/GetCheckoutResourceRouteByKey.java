/*
 * Holds a long and a DReadInfo for the getCheckoutResourceRouteByKey request, with JAXB binding
 * the fields in propOrder order.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access means JAXB ignores these getters and setters, so they only serve Java callers.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCheckoutResourceRouteByKey", propOrder = {
    "arg0",
    "arg1"
})
public class GetCheckoutResourceRouteByKey
{
  protected long arg0;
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
