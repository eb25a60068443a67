/*
 * Wraps a single DTestDefinition as the getCheckoutTestDefinitionByKey reply, with JAXB working on
 * the field itself.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DTestDefinition;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCheckoutTestDefinitionByKeyResponse", propOrder = {
    "_return"
})
public class GetCheckoutTestDefinitionByKeyResponse
{
  // Return is a Java keyword, so the field carries an underscore and this annotation restores the
  // XML name.
  @XmlElement(name = "return")
  protected DTestDefinition _return;

  public DTestDefinition getReturn()
  {
    return _return;
  }
  public void setReturn(DTestDefinition value)
  {
    _return = value;
  }
}
