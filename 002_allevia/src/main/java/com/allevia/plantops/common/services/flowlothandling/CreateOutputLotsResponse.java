package com.allevia.plantops.common.services.flowlothandling;

import com.allevia.plantops.common.dataobjects.DLot;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for createOutputLotsResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createOutputLotsResponse", propOrder = { "_return" })
public class CreateOutputLotsResponse {

  // The field is named _return because return is a Java keyword, and the annotation keeps return
  // as the element name.
  @XmlElement(name = "return")
  protected DLot[] _return;

  /**
   * Gets the value of the return property.
   * <p>
   * Returns a copy of the array, or an empty array if none is set.
   * 
   */
  public DLot[] getReturn() {
    // Nothing set reads as an empty array, never null.
    if (_return == null) {
      return new DLot[0];
    }
    final DLot[] ret = new DLot[_return.length];
    System.arraycopy(_return, 0, ret, 0, _return.length);
    return ret;
  }

  public DLot getReturn(final int i) {
    if (_return == null) {
      throw new IndexOutOfBoundsException();
    }
    return _return[i];
  }

  public int getReturnLength() {
    if (_return == null) {
      return 0;
    }
    return _return.length;
  }

  // Copies x into a new array. A null x throws NullPointerException.
  public void setReturn(final DLot[] x) {
    final int newLength = x.length;
    _return = new DLot[newLength];
    for (int i = 0; i < newLength; i++) {
      this._return[i] = x[i];
    }
  }

  // Writes in place and never grows the array, so i must be below getReturnLength(). An unset
  // array throws NullPointerException.
  public DLot setReturn(final int i, final DLot x) {
    this._return[i] = x;
    return x;
  }

}
