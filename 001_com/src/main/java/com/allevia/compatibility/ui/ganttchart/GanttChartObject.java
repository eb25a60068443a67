/*
 * Base class for chart objects that fire property change events. It creates its listener list only
 * when the first listener is added. Each firePropertyChange overload sends an event only when the
 * old and new values differ, using ==, null-safe equals, or an element-by-element array
 * comparison.
 */
package com.allevia.compatibility.ui.ganttchart;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.reflect.Array;
import java.util.EventListener;

import javax.swing.event.EventListenerList;

class GanttChartObject {

	private EventListenerList listeners;

	/**
	 * Treats two nulls as equal, and a null compared with a non-null value as unequal.
	 */
	private boolean equals(Object lh, Object rh) {
		if (lh == null) {
			return rh == null;
		}
		return lh.equals(rh);
	}

	/**
	 * A null array counts as length 0, so null and an empty array compare equal. Arrays of the
	 * same length compare element by element; for example, {a, b} against {a, b} is equal and
	 * fires nothing.
	 */
	private boolean equals(Object[] lh, Object[] rh) {
		int llen = lh != null ? lh.length : 0;
		int rlen = rh != null ? rh.length : 0;

		if (llen == rlen) {
			boolean result = true;

			for (int i = 0; i < llen; i++) {
				result &= equals(lh[i], rh[i]);
			}
			return result;
		}
		return false;
	}

	protected void firePropertyChange(String name, int oldValue, int newValue) {
		if (oldValue != newValue) {
			firePropertyChangeEvent(name, oldValue, newValue);
		}
	}

	/**
	 * Compares with !=, so a NaN value always counts as changed.
	 */
	protected void firePropertyChange(String name, double oldValue,
			double newValue) {
		if (oldValue != newValue) {
			firePropertyChangeEvent(name, oldValue, newValue);
		}
	}

	protected void firePropertyChange(String name, Object oldValue,
			Object newValue) {
		if (!equals(oldValue, newValue)) {
			firePropertyChangeEvent(name, oldValue, newValue);
		}
	}

	protected void firePropertyChange(String name, Object[] oldValue,
			Object[] newValue) {
		if (!equals(oldValue, newValue)) {
			firePropertyChangeEvent(name, oldValue, newValue);
		}
	}

	/**
	 * Builds the event only if at least one listener exists, then notifies the listeners from last
	 * to first.
	 */
	private final void firePropertyChangeEvent(String name, Object oldValue,
			Object newValue) {
		EventListener[] list = getListeners(PropertyChangeListener.class);
		int length = list.length;

		if (length > 0) {
			PropertyChangeEvent e = new PropertyChangeEvent(this, name,
					oldValue, newValue);

			for (int i = length - 1; i >= 0; i--) {
				((PropertyChangeListener) list[i]).propertyChange(e);
			}
		}
	}

	protected final void addPropertyChangeListener(PropertyChangeListener listener) {
		if (listener != null) {
			addEventListener(PropertyChangeListener.class, listener);
		}
	}

	protected final void removePropertyChangeListener(PropertyChangeListener listener) {
		if (listener != null) {
			removeEventListener(PropertyChangeListener.class, listener);
		}
	}

	/**
	 * Before any listener has been added, this returns a zero-length array of the requested type,
	 * which is valid as an EventListener[] only when clazz is a listener type.
	 */
	protected final EventListener[] getListeners(Class clazz) {
		if (listeners != null) {
			return listeners.getListeners(clazz);
		}
		return (EventListener[]) Array.newInstance(clazz, 0);
	}

	/**
	 * Creates the list on first use, so objects that never get a listener never allocate one.
	 */
	protected final void addEventListener(Class clazz, EventListener listener) {
		if (listeners == null) {
			listeners = new EventListenerList();
		}
		listeners.add(clazz, listener);
	}

	protected final void removeEventListener(Class clazz, EventListener listener) {
		if (listeners != null) {
			listeners.remove(clazz, listener);
		}
	}

}
