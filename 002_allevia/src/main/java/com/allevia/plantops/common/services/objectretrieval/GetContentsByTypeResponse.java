/*
 * Reply bean for getContentsByType holding one DBoxContents object rather than an array, bound by
 * JAXB on its field.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DBoxContents;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getContentsByTypeResponse", propOrder = {
    "_return"
})
public class GetContentsByTypeResponse
{
  // The annotation supplies the element name return, which Java forbids as a field name.
  @XmlElement(name = "return")
  protected DBoxContents _return;

  public DBoxContents getReturn()
  {
    return _return;
  }
  public void setReturn(DBoxContents value)
  {
    _return = value;
  }
}
