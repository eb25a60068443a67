/*
 * Reply bean whose only content is one DResourceCondition, exchanged by JAXB through field access.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DResourceCondition;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCheckoutResourceConditionByKeyResponse", propOrder = {
    "_return"
})
public class GetCheckoutResourceConditionByKeyResponse
{
  // Maps the keyword-safe name _return to the XML element return; when _return is null JAXB omits
  // the element by default.
  @XmlElement(name = "return")
  protected DResourceCondition _return;

  public DResourceCondition getReturn()
  {
    return _return;
  }
  public void setReturn(DResourceCondition value)
  {
    _return = value;
  }
}
