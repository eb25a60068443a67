/*
 * Reply bean for getCheckoutRouteByKey holding one DRoute, bound by JAXB through its field.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DRoute;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCheckoutRouteByKeyResponse", propOrder = {
    "_return"
})
public class GetCheckoutRouteByKeyResponse
{
  // The annotation gives the XML element the keyword name return that the Java field can't use.
  @XmlElement(name = "return")
  protected DRoute _return;

  public DRoute getReturn()
  {
    return _return;
  }
  public void setReturn(DRoute value)
  {
    _return = value;
  }
}
