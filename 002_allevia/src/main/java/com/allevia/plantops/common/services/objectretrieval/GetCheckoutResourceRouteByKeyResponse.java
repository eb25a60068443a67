/*
 * Carries one DResourceRoute back from getCheckoutResourceRouteByKey; JAXB reads and fills the
 * field directly.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DResourceRoute;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCheckoutResourceRouteByKeyResponse", propOrder = {
    "_return"
})
public class GetCheckoutResourceRouteByKeyResponse
{
  // Renamed from the keyword return through this annotation; the setter stores the reference as
  // given, without copying.
  @XmlElement(name = "return")
  protected DResourceRoute _return;

  public DResourceRoute getReturn()
  {
    return _return;
  }
  public void setReturn(DResourceRoute value)
  {
    _return = value;
  }
}
