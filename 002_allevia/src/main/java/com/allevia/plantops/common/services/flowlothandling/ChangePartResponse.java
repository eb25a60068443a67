package com.allevia.plantops.common.services.flowlothandling;

import com.allevia.plantops.common.dataobjects.DFlowLot;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for changePartResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "changePartResponse", propOrder = { "_return" })
public class ChangePartResponse {

  // Because return is a Java keyword, the field is _return and the annotation keeps return as the
  // XML element name; it stays null until set.
  @XmlElement(name = "return")
  protected DFlowLot _return;

  /**
   * Gets the value of the return property.
   * 
   * @return possible object is {@link DFlowLot }
   * 
   */
  public DFlowLot getReturn() {
    return _return;
  }

  /**
   * Sets the value of the return property.
   * 
   * @param value
   *          allowed object is {@link DFlowLot }
   * 
   */
  public void setReturn(DFlowLot value) {
    this._return = value;
  }

}
