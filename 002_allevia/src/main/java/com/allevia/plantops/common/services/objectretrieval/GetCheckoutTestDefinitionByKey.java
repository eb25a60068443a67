/*
 * Request bean for getCheckoutTestDefinitionByKey carrying a long and a DReadInfo that JAXB binds
 * from the fields in arg0, arg1 order.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCheckoutTestDefinitionByKey", propOrder = {
    "arg0",
    "arg1"
})
public class GetCheckoutTestDefinitionByKey
{
  // A primitive long, so an unmarshalled request lacking this element leaves it at 0.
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
