/*
 * Filters form objects while holding a TYPE constraint at a fixed value: outgoing data has any
 * TYPE constraint replaced by the fixed one, and incoming data has it removed, so it is not kept
 * among the constraints callers set.
 */
package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IFormFilterAttributes;
import com.allevia.plantops.common.dataobjects.DFilter;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class FormFilter extends Filter implements IFormFilterAttributes, Serializable {

  public FormFilter(Server server) {
    super(IObjectTypes.DE_ANZA_FORM, server);
  }

  private void readObject(ObjectInputStream stream) throws ClassNotFoundException, IOException {
    stream.defaultReadObject();
  }

  private void writeObject(ObjectOutputStream stream) throws IOException {
    getInnerData();
    stream.defaultWriteObject();
  }

  @Override
  protected Object getInnerData() {
    // Removing first keeps the re-added constraint, operator 1 with value Short 1, from piling up
    // over repeated calls such as the one writeObject makes.
    DFilter dfilter = (DFilter)super.getInnerData();
    dfilter =
        removeSearchConstraint(dfilter, TYPE);
    FilterSearchConstraint constraint =
        new FilterSearchConstraint(TYPE, (short) 1,
            new Short((short) 1));
    dfilter = addSearchConstraint(dfilter, constraint);
    return dfilter;
  }

  @Override
  protected void setInnerData(DFilter dFilter) {
    DFilter clean =
        removeSearchConstraint(dFilter, TYPE);
    super.setInnerData(clean);
  }
}
