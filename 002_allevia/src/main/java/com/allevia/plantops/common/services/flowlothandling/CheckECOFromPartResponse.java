package com.allevia.plantops.common.services.flowlothandling;

import com.allevia.plantops.common.dataobjects.DECODelta;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for checkECOFromPartResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "checkECOFromPartResponse", propOrder = { "_return" })
public class CheckECOFromPartResponse {

  // The field is named _return because return is a Java keyword, and the annotation keeps return
  // as the element name.
  @XmlElement(name = "return")
  protected DECODelta[] _return;

  /**
   * Gets the value of the return property.
   * <p>
   * Returns a copy of the array, or an empty array if none is set.
   * 
   */
  public DECODelta[] getReturn() {
    if (_return == null) {
      return new DECODelta[0];
    }
    final DECODelta[] ret = new DECODelta[_return.length];
    System.arraycopy(_return, 0, ret, 0, _return.length);
    return ret;
  }

  // Throws IndexOutOfBoundsException when nothing is set, even for index 0.
  public DECODelta getReturn(final int i) {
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
  public void setReturn(final DECODelta[] x) {
    final int newLength = x.length;
    _return = new DECODelta[newLength];
    for (int i = 0; i < newLength; i++) {
      this._return[i] = x[i];
    }
  }

  // Writes in place and never grows the array, so i must be below getReturnLength(). An unset
  // array throws NullPointerException.
  public DECODelta setReturn(final int i, final DECODelta x) {
    this._return[i] = x;
    return x;
  }

}
