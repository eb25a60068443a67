/*
 * Carries two request values, a long and a DReadInfo, which JAXB reads and writes straight from
 * the fields.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCheckoutNamedFilterByKey", propOrder = {
    "arg0",
    "arg1"
})
public class GetCheckoutNamedFilterByKey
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
