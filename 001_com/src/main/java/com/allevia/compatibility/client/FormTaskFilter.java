/*
 * A task filter that pins TASK_TYPE to FORM_TASK in outgoing data, strips it from incoming data,
 * and runs its query through the form task manager.
 */
package com.allevia.compatibility.client;

import com.allevia.compatibility.utility.ErrorHandling;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.dataobjects.DFilter;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Vector;

public class FormTaskFilter extends TaskFilter implements Serializable {

  public FormTaskFilter(Server server) {
    super(server);
  }

  private void readObject(ObjectInputStream stream) throws ClassNotFoundException, IOException {
    stream.defaultReadObject();
  }

  private void writeObject(ObjectOutputStream stream) throws IOException {
    getInnerData();
    stream.defaultWriteObject();
  }

  @Override
  public Vector exec() throws AlleviaException {
    // A filter marked as sub-filter only cannot run on its own and raises an AlleviaException
    // wrapping a NotSupportedException.
    if (isSubFilterOnly()) {
      throw ErrorHandling.createAlleviaException(this, new NotSupportedException(this, "exec()"));
    }
    return (Vector)getServer().getObjectManager(IObjectTypes.FORM_TASK).getObjects(this);
  }

  @Override
  protected Object getInnerData() {
    DFilter dfilter = (DFilter)super.getInnerData();
    // Removing before adding keeps a single TASK_TYPE constraint; FilterSupport.createFilter reads
    // this same operator 1 value to rebuild a FormTaskFilter from data.
    dfilter =
        removeSearchConstraint(dfilter, TASK_TYPE);
    FilterSearchConstraint constraint =
        new FilterSearchConstraint(TASK_TYPE, (short) 1,
            new Short(IObjectTypes.FORM_TASK));
    dfilter = addSearchConstraint(dfilter, constraint);
    return dfilter;
  }

  @Override
  protected void setInnerData(DFilter dFilter) {
    DFilter clean =
        removeSearchConstraint(dFilter, TASK_TYPE);
    super.setInnerData(clean);

  }
}
