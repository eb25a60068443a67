/*
 * Carries the DBox array returned by getContainerBoxes, bound by JAXB on the field, with accessors
 * that never expose the stored array itself.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DBox;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getContainerBoxesResponse", propOrder = {
    "_return"
})
public class GetContainerBoxesResponse
{
  @XmlElement(name = "return")
  protected DBox[] _return;

  public DBox[] getReturn()
  {
    // Returns a fresh empty array rather than null, so getReturn().length is 0 when nothing came
    // back.
    if (_return == null) {
      return new DBox[0];
    }
    DBox[] result = new DBox[_return.length];
    System.arraycopy(_return, 0, result, 0, _return.length);
    return result;
  }

  public DBox getReturn(int idx)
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

  public void setReturn(DBox[] value)
  {
    int len = value.length;
    _return = new DBox[len];
    for (int i = 0; i < len; i++) {
      _return[i] = value[i];
    }
  }

  public DBox setReturn(int idx, DBox value)
  {
    // The array must already exist and cover idx; the method returns the value it stored.
    _return[idx] = value;
    return value;
  }
}
