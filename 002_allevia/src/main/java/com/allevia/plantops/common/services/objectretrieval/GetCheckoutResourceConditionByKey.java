/*
 * Request bean with a long and a DReadInfo, marshalled by JAXB as a
 * getCheckoutResourceConditionByKey element.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCheckoutResourceConditionByKey", propOrder = {
    "arg0",
    "arg1"
})
public class GetCheckoutResourceConditionByKey
{
  // Being a primitive, arg0 is 0 when never set or when the element is missing on unmarshalling,
  // so zero and absent look the same.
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
