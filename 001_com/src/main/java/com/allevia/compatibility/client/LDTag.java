/*
 * Wraps a tag data object owned by either a Server or a Categorical. Reads and writes of tag
 * fields run under the root lock object. setTagPath fires a property change carrying the old and
 * new paths, and setInnerData fires a refresh when new data arrives.
 */
package com.allevia.compatibility.client;

import com.allevia.plantops.common.dataobjects.DLDTag;
import com.allevia.plantops.common.dataobjects.DLDTagDefinition;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class LDTag extends Dependent implements Serializable {
  private DLDTag dLDTag;

  /**
   * Standard constructor for use when creating a new object.
   */
  protected LDTag(Server owner) {
    // The new-object path starts from an empty data object and flags it as new.
    this(new DLDTag(), owner);
    markNew();
  }

  protected LDTag(DLDTag data, Server owner) {
    super(data, owner);
    dLDTag = data;
  }


  protected LDTag(Categorical owner){
    this(new DLDTag(), owner);
    markNew();
  }

  protected LDTag(DLDTag data, Categorical owner) {
    super(data, owner);
    dLDTag = data;
    initialize();
  }

  private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
    in.defaultReadObject();
    // initialize runs again after default deserialization restores the fields.
    initialize();
  }

  private void writeObject(ObjectOutputStream out) throws IOException {
    // ensure the latest contents are in innerData for serialization
    getInnerData();
    out.defaultWriteObject();
  }

  private void initialize() { }

  /**
   * Gets the classtype of this object
   */
  public String getClassType() {
    return "LDTag";
  }

  protected Object getInnerData() {
    super.getInnerData();
    return dLDTag;
  }

  protected void setInnerData(DLDTag data) {
    super.setInnerData(data);
    if (dLDTag != null) {
    }
    dLDTag = data;
    // A refresh fires only when the replacement data is non-null.
    if (dLDTag != null) {
      fireRefreshed();
    }
  }

  //**** Application level support members ACCESSORS *****
  protected void setLDTagDefinition(DLDTagDefinition data) {
    // The tag definition is stored inside the data object, and getDataType reads it back from
    // there. A definition must therefore be present before getDataType is called.
    dLDTag.setTagDefinition(data);
  }

  public short getDataType() {
    synchronized (getRootLockObject()) {
      // The read happens under the root lock, the same lock the mutators take.
      return dLDTag.getTagDefinition().getDataType();
    }
  }

  public String getDataTypeString(){
    synchronized (getRootLockObject()) {
      // Java monitors are reentrant, so getDataType can take the same lock again here.
      return LDTagDefinition.typeShortToString(getDataType());
    }
  }

  public String getTagPath() {
    synchronized (getRootLockObject()) {
      return dLDTag.getTagPath();
    }
  }

  //**** Application level support members MUTATORS *****
  public void setTagPath(String tagPath) {
    synchronized (getRootLockObject()) {
      // The old value is read before the write and the new value is read back after it, both
      // inside the lock, so listeners receive a consistent pair.
      String oldVal = getTagPath();
      dLDTag.setTagPath(tagPath);
      firePropertyChange("tagPath", oldVal, getTagPath());
    }
  }

  public void setName(String aValue) {
    super.setName(aValue);
  }
}
