package com.allevia.common.exceptions;

/**
 * A multi-status describes a group of related statuses.
 */
public class MultiStatus extends Status {
  // statuses contain a list of descendent statuses
  private IStatus[] children = new IStatus[0];
/**
 * Creates and returns a new multi-status object with the given children.
 */
public MultiStatus(String component, int code, IStatus[] newChildren, String message,
  Throwable exception) {
  // A multi-status starts at CONFIG; adding children raises its severity.
  this(component, code, message, exception);

  // copy all children over
  for (int i = 0; i < newChildren.length; i++) {
    // Each child goes through add so the severity is recomputed per child; a null array or null
    // child throws here.
    add(newChildren[i]);
  }
  
}

/**
 * Constructs a new multi status object with no children.
 */
public MultiStatus(String component, int code, String message, Throwable exception) {
  super(CONFIG, component, code, message, exception);
}

/**
 * Copies the array on every add, so n adds cost O(n squared); arrays handed out earlier by
 * getChildren are not altered.
 */
public void add(IStatus newChild) {
  // grow by one and add the new child
  IStatus[] newChildren = new IStatus[children.length + 1];
  System.arraycopy(children, 0, newChildren, 0, children.length);
  newChildren[newChildren.length - 1] = newChild;
  children = newChildren;
  
  // compute new severity
  int newSeverity = newChild.getSeverity();
  // Severity only ever rises to the highest child severity; since the levels are ordered bits,
  // e.g. adding WARNING then INFO leaves WARNING.
  if (newSeverity > getSeverity())
    setSeverity(newSeverity);
}
/** Adds all of the children of the given status to this multi-status object. */
public void addAll(IStatus status) {
  // A plain Status returns an empty array, so addAll on it adds nothing; merge is the entry point
  // that handles both kinds.
  IStatus[] statuses = status.getChildren();
  for (int i = 0; i < statuses.length; i++) {
    add(statuses[i]);
  }
}
public IStatus[] getChildren() {
  // Returns the internal array itself, so callers can overwrite its entries.
  return children;
}
/**
 * Always true for a multi-status.
 */
public boolean isMultiStatus() {
  return true;
}
/** Merges the given status into this multi-status. */
public void merge(IStatus other) {
  // A nested multi-status is flattened: its children are added, not the multi-status itself or its
  // own message.
  if (!other.isMultiStatus()) {
    add(other);
  } else {
    addAll(other);
  }
}

/**
 * @see java.lang.Object#toString()
 */
public String toString() {
  StringBuffer buf = new StringBuffer(super.toString());
  buf.append(" children=[");
  for (int i = 0; i < children.length; i++) {
    if (i != 0)
      buf.append(" ");
    buf.append(children[i].toString());
  }
  buf.append("]");
  return buf.toString();
}
}
