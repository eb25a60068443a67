/*
 * Base for filters over generic data objects: the object type is fixed to GENERIC and the concrete
 * kind travels as a TYPE constraint holding the stripped class name, which
 * FilterSupport.createFilter(DFilter, Server) reads back. Counting, fetching and attribute queries
 * all go to the ObjectManager a subclass returns from getManager.
 */
package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.ObjectManager;
import com.allevia.core.utility.Utility;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IGenericFilterAttributes;
import com.allevia.plantops.common.dataobjects.DFilter;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Vector;

/*
 * This class supports the Filters for the generic representation of the
 * data objects. 
 */
public abstract class GenericFilter extends Filter implements IGenericFilterAttributes, Serializable {

  /**
   * Stripped class name from the constructor, or null when no class was given; then no TYPE
   * constraint is written, though incoming ones are still removed.
   */
  String type = null;
  
 
  public GenericFilter(Class clazz, Server server) {
    super(IObjectTypes.GENERIC, server);
    if (clazz != null) {
      this.type = Utility.stripClassName(clazz.getName());
    }
  }

  private void readObject(ObjectInputStream stream) throws ClassNotFoundException, IOException {
    stream.defaultReadObject();
  }

  private void writeObject(ObjectOutputStream stream) throws IOException {
    getInnerData();
    stream.defaultWriteObject();
  }

  protected abstract ObjectManager getManager();
  
  @Override
  protected Object getInnerData() {
    // Operator 1 matches the one FilterSupport's constraint lookup uses, so the name written here
    // is the value it compares against.
    DFilter innerData = (DFilter)super.getInnerData();
    if (type != null) {
      innerData = removeSearchConstraint(innerData, TYPE);
      FilterSearchConstraint constraint =
          new FilterSearchConstraint(TYPE, (short) 1, type);
      innerData = addSearchConstraint(innerData, constraint);
    }
    return innerData;
  }

  @Override
  protected void setInnerData(DFilter dFilter) {
    DFilter clean = removeSearchConstraint(dFilter, TYPE);
    super.setInnerData(clean);
  }

  @Override
  public long getCount() throws AlleviaException {
    return getManager().getCount(this);
  }

  @Override
  public Vector exec() throws AlleviaException {
    return (Vector)getManager().getObjects(this);
  }
  
  @Override
  public Vector getArrayData(String[] attributes) throws AlleviaException {
    return getManager().getObjectAttributes(attributes, this);
  }
  
}
