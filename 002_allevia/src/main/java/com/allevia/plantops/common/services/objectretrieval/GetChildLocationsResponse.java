/*
 * Holds the DLocation array returned by getChildLocations; JAXB fills the field, while the
 * accessors turn a null array into an empty one and avoid sharing the array itself.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DLocation;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getChildLocationsResponse", propOrder = {
    "_return"
})
public class GetChildLocationsResponse
{
  @XmlElement(name = "return")
  protected DLocation[] _return;

  public DLocation[] getReturn()
  {
    if (_return == null) {
      return new DLocation[0];
    }
    // The copy means edits to the returned array don't reach _return, though the DLocation objects
    // inside are shared.
    DLocation[] result = new DLocation[_return.length];
    System.arraycopy(_return, 0, result, 0, _return.length);
    return result;
  }

  public DLocation getReturn(int idx)
  {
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

  public void setReturn(DLocation[] value)
  {
    // value must be non-null; its elements are copied into a new array of the same length.
    int len = value.length;
    _return = new DLocation[len];
    for (int i = 0; i < len; i++) {
      _return[i] = value[i];
    }
  }

  public DLocation setReturn(int idx, DLocation value)
  {
    _return[idx] = value;
    return value;
  }
}
