/*
 * Wraps one DNamedFilter as the reply for getCheckoutNamedFilterByKey, bound by JAXB through its
 * field.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DNamedFilter;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCheckoutNamedFilterByKeyResponse", propOrder = {
    "_return"
})
public class GetCheckoutNamedFilterByKeyResponse
{
  // The field can't be called return because that is a Java keyword, so the annotation maps
  // _return to an element named return.
  @XmlElement(name = "return")
  protected DNamedFilter _return;

  public DNamedFilter getReturn()
  {
    return _return;
  }
  public void setReturn(DNamedFilter value)
  {
    _return = value;
  }
}
