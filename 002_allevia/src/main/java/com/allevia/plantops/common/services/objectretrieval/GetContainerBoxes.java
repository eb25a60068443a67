/*
 * Holds the long, String and DReadInfo for a getContainerBoxes request, marshalled by JAXB in the
 * order propOrder lists.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access binds the protected fields, so renaming a field renames its XML element, while the
 * getters play no part.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getContainerBoxes", propOrder = {
    "arg0",
    "arg1",
    "arg2"
})
public class GetContainerBoxes
{
  protected long arg0;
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
