/*
 * Holds the long and DReadInfo sent as a getCheckoutRouteOperationByKey request, bound field by
 * field by JAXB.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The XmlType name and propOrder set the element name and child order; changing either changes the
 * XML this class reads and writes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCheckoutRouteOperationByKey", propOrder = {
    "arg0",
    "arg1"
})
public class GetCheckoutRouteOperationByKey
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
