/*
 * Wraps a DFilterSortConstraint data object so that changes to its attribute, sort order and
 * attribute identifier are reported to registered PropertyChangeListeners. Each setter reads the
 * old value, writes through to the wrapped object, then fires an event carrying the value read
 * back after the write. Listeners live in a transient EventListenerList that is created on the
 * first registration, so a deserialized instance has none until one is added again.
 */
package com.allevia.compatibility.client;

import com.allevia.plantops.common.dataobjects.DFilterSortConstraint;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.EventListener;

import javax.swing.event.EventListenerList;

public class FilterSortConstraint implements Serializable {

  /**
   * Every getter and setter delegates here without a null check, so this must be set before any
   * property is read or written.
   */
  private DFilterSortConstraint dFilterSortConstraint;

  public FilterSortConstraint(short attribute, short sortOrder) {
    // Starts from a fresh data object and goes through the setters, so attribute and sort order
    // are stored the same way later edits are; no listener can be registered yet, so the events
    // fired here reach no one.
    this(new DFilterSortConstraint());
    setAttribute(attribute);
    setSortOrder(sortOrder);
  }

  public FilterSortConstraint(String attributeIdentifier, short attribute, short sortOrder) {
    this(attribute, sortOrder);
    setAttributeIdentifier(attributeIdentifier);
  }

  // Serialization Methods

  private void readObject(ObjectInputStream stream) throws ClassNotFoundException, IOException {
    stream.defaultReadObject();
  }

  private void writeObject(ObjectOutputStream stream) throws IOException {
    getInnerData();
    stream.defaultWriteObject();
  }

  /**
   * Adopts the given data object as it is, without firing any event.
   */
  public FilterSortConstraint(DFilterSortConstraint dFilterSortConstraint) {
    setInnerData(dFilterSortConstraint);
  }

  protected Object getInnerData() {
    return dFilterSortConstraint;
  }

  private void setInnerData(DFilterSortConstraint dFilterSortConstraint) {
    this.dFilterSortConstraint = dFilterSortConstraint;
  }

  public short getAttribute() {
    return dFilterSortConstraint.getAttribute();
  }

  public void setAttribute(short newValue) {
    // The event carries the value read back after the write and is fired only if it differs from
    // the old one; e.g. setting 3 when 3 is already stored fires nothing.
    short oldValue = getAttribute();
    dFilterSortConstraint.setAttribute(newValue);
    firePropertyChange("attribute", oldValue, getAttribute());
  }

  public short getSortOrder() {
    return dFilterSortConstraint.getSortOrder();
  }

  public void setSortOrder(short newValue) {
    short oldValue = getSortOrder();
    dFilterSortConstraint.setSortOrder(newValue);
    firePropertyChange("sortOrder", oldValue, getSortOrder());
  }

  public String getAttributeIdentifier() {
    return dFilterSortConstraint.getAttributeIdentifier();
  }

  public void setAttributeIdentifier(String newValue) {
    String oldValue = getAttributeIdentifier();
    dFilterSortConstraint.setAttributeIdentifier(newValue);
    firePropertyChange("attributeIdentifier", oldValue, getAttributeIdentifier());
  }

  /**
   * Change event support
   */
  transient EventListenerList listeners;

  /**
   * Change event support
   */
  private void firePropertyChange(String propertyName, short oldValue, short newValue) {
    // The shorts are boxed only when they differ, so equal values produce no event and no
    // allocation.
    if (oldValue != newValue) {
      firePropertyChangeEvent(propertyName, new Short(oldValue), new Short(newValue));
    }
  }

  /**
   * Change event support
   */
  private void firePropertyChange(String propertyName, String oldValue, String newValue) {
    // Fires when exactly one side is null, or when both are non-null and unequal; two nulls or two
    // equal strings fire nothing. For example null to "A" fires, while "A" to "A" does not.
    if (oldValue != null || newValue != null) {
      if (oldValue != null && newValue != null) {
        if (!oldValue.equals(newValue)) {
          firePropertyChangeEvent(propertyName, oldValue, newValue);
        }
      } else {
        firePropertyChangeEvent(propertyName, oldValue, newValue);
      }
    }
  }

  /**
   * Change event support
   */
  private void firePropertyChangeEvent(String propertyName, Object oldValue, Object newValue) {
    // Null until the first listener is registered, and again after deserialization because the
    // field is transient.
    if (listeners == null) {
      return;
    }

    EventListener[] listenerList = listeners.getListeners(PropertyChangeListener.class);
    if (listenerList.length > 0) {
      PropertyChangeEvent event =
          new PropertyChangeEvent(this, propertyName, oldValue, newValue);
      // One event object is shared by all listeners, which are called from the last registered
      // back to the first.
      for (int i = listenerList.length - 1; i >= 0; i--) {
        ((PropertyChangeListener)listenerList[i]).propertyChange(event);
      }
    }
  }

  /**
   * Change event support
   */
  private final void addEventListener(Class type, EventListener listener) {
    // The list is created lazily, so instances that never get a listener carry no list.
    if (listeners == null) {
      listeners = new EventListenerList();
    }
    listeners.add(type, listener);
  }

  /**
   * Change event support
   */
  private final void removeEventListener(Class type, EventListener listener) {
    // Removing before any listener was ever added is a no-op.
    if (listeners != null) {
      listeners.remove(type, listener);
    }
  }

  /**
   * Add a PropertyChangeListener to the listener list.
   * The listener is registered for bound property changes.
   */
  protected final void addPropertyChangeListener(PropertyChangeListener listener) {
    // Null is rejected here so the list never receives a null listener through this path.
    if (listener == null) {
      throw new IllegalArgumentException("null parameter not allowed");
    }
    addEventListener(PropertyChangeListener.class, listener);
  }

  /**
   * Remove a PropertyChangeListener from the listener list.
   * This removes a PropertyChangeListener that was registered for all properties.
   */
  protected final void removePropertyChangeListener(PropertyChangeListener listener) {
    if (listener == null) {
      throw new IllegalArgumentException("null parameter not allowed");
    }

    removeEventListener(PropertyChangeListener.class, listener);
  }
}
