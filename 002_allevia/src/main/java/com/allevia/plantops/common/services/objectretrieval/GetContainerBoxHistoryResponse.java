/*
 * Holds the DTrackedObjectStepHistory array from getContainerBoxHistory; JAXB fills the field
 * while the accessors give callers copies, counts and indexed reads.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DTrackedObjectStepHistory;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getContainerBoxHistoryResponse", propOrder = {
    "_return"
})
public class GetContainerBoxHistoryResponse
{
  @XmlElement(name = "return")
  protected DTrackedObjectStepHistory[] _return;

  public DTrackedObjectStepHistory[] getReturn()
  {
    if (_return == null) {
      return new DTrackedObjectStepHistory[0];
    }
    DTrackedObjectStepHistory[] result = new DTrackedObjectStepHistory[_return.length];
    System.arraycopy(_return, 0, result, 0, _return.length);
    return result;
  }

  public DTrackedObjectStepHistory getReturn(int idx)
  {
    // Throws for every index when nothing was received, matching getReturnLength, which reports 0
    // in that case.
    if (_return == null) {
      throw new IndexOutOfBoundsException();
    }
    return _return[idx];
  }

  public int getReturnLength()
  {
    // Lets callers size a loop without copying the array as getReturn does.
    if (_return == null) {
      return 0;
    }
    return _return.length;
  }

  public void setReturn(DTrackedObjectStepHistory[] value)
  {
    // Builds a new array element by element, so with a three-element input, reassigning value[1]
    // afterwards leaves _return[1] unchanged.
    int len = value.length;
    _return = new DTrackedObjectStepHistory[len];
    for (int i = 0; i < len; i++) {
      _return[i] = value[i];
    }
  }

  public DTrackedObjectStepHistory setReturn(int idx, DTrackedObjectStepHistory value)
  {
    _return[idx] = value;
    return value;
  }
}
