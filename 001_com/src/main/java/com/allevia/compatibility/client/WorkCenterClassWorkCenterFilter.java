package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IWorkCenterClassWorkCenterFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Filter for the work centers linked to a work center class.
 * It can only be used as a subfilter, see WorkCenterClassFilter.
 *
 * @see Filter
 * @see WorkCenterClassFilter
 */
public class WorkCenterClassWorkCenterFilter extends Filter implements IWorkCenterClassWorkCenterFilterAttributes,
  Serializable
{
  /**
   * Constructor
   */
  public WorkCenterClassWorkCenterFilter(Server server)
  {
    // 167 is the type matched by WorkCenterClassFilter when it extracts this filter from loaded
    // data.
    super(IObjectTypes.WORK_CENTER_CLASS_WORK_CENTER, server);
  }

  private void readObject(ObjectInputStream in)
    throws ClassNotFoundException, IOException
  {
    in.defaultReadObject();
  }

  private void writeObject(ObjectOutputStream out)
    throws IOException
  {
    getInnerData();
    out.defaultWriteObject();
  }

  /**
   * Override to signify that this filter must
   * always be used as a subfilter.
   */
  protected boolean isSubFilterOnly()
  {
    return true;
  }

  /**
   * Set filter to match WorkCenterClassWorkCenter objects
   * Sets a constraint on the WorkCenterObjectKey property.
   * @param aObjectKey the value to match
   * @return this filter
   */
  public WorkCenterClassWorkCenterFilter forWorkCenterEqualTo(long aObjectKey)
  {
    // Attribute 4 is the one WorkCenterClassFilter copies from its own constraints for object
    // source 3.
    addSearchBy(WORKCENTER_KEY, (short) 1, aObjectKey);
    return this;
  }
}
