/*
 * Carries the DConsumedPart array returned by getConsumedParts; JAXB binds the field, and the
 * accessors add null handling, copies and indexed access.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DConsumedPart;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getConsumedPartsResponse", propOrder = {
    "_return"
})
public class GetConsumedPartsResponse
{
  @XmlElement(name = "return")
  protected DConsumedPart[] _return;

  public DConsumedPart[] getReturn()
  {
    if (_return == null) {
      return new DConsumedPart[0];
    }
    DConsumedPart[] result = new DConsumedPart[_return.length];
    System.arraycopy(_return, 0, result, 0, _return.length);
    return result;
  }

  public DConsumedPart getReturn(int idx)
  {
    // With no array, every index is out of bounds; a bad index on a real array throws
    // ArrayIndexOutOfBoundsException, a subclass, so one catch covers both.
    if (_return == null) {
      throw new IndexOutOfBoundsException();
    }
    return _return[idx];
  }

  public int getReturnLength()
  {
    if (_return == null) {
      return 0;
    }
    return _return.length;
  }

  public void setReturn(DConsumedPart[] value)
  {
    int len = value.length;
    _return = new DConsumedPart[len];
    for (int i = 0; i < len; i++) {
      _return[i] = value[i];
    }
  }

  // Writes into the existing array only: it never allocates or grows it, so setReturn with a full
  // array must come first.
  public DConsumedPart setReturn(int idx, DConsumedPart value)
  {
    _return[idx] = value;
    return value;
  }
}
