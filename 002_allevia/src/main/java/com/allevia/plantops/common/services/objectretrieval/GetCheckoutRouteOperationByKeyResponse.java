/*
 * Single-value reply bean wrapping a DRouteOperation for getCheckoutRouteOperationByKey,
 * marshalled through field access.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DRouteOperation;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCheckoutRouteOperationByKeyResponse", propOrder = {
    "_return"
})
public class GetCheckoutRouteOperationByKeyResponse
{
  // Maps _return to an element named return, since return is reserved in Java; getReturn hands
  // back the stored reference unchanged.
  @XmlElement(name = "return")
  protected DRouteOperation _return;

  public DRouteOperation getReturn()
  {
    return _return;
  }
  public void setReturn(DRouteOperation value)
  {
    _return = value;
  }
}
