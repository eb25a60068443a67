/*
 * Adapts a JCheckBox to the control hooks and keeps the requested enabled state separate from the
 * widget's. It relays item changes to registered EventHandler objects through a listener created
 * on first use.
 */
package com.allevia.compatibility.ui;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.EventObject;

import javax.swing.JCheckBox;
import javax.swing.event.EventListenerList;

public class CheckBox extends CControl {
	private JCheckBox jcheckbox = new JCheckBox();
	private EventDelegate eventDelegate;
	/**
	 * Holds the enabled state asked for by setEnabled; getEnabled reports it even while a disabled
	 * parent keeps the widget disabled.
	 */
	private boolean enabled = true;

	protected boolean getEnabled_() {
		return enabled;
	}

	protected boolean focus_() {
		jcheckbox.requestFocus();
		return jcheckbox.hasFocus();
	}

	protected String getText_() {
		return jcheckbox.getText();
	}

	protected boolean getFocused_() {
		return jcheckbox.hasFocus();
	}

	protected void repaint_() {
		jcheckbox.repaint();
	}

	protected void select_() {
		jcheckbox.requestFocus();
	}

	protected void setBackColor_(Color value) {
		jcheckbox.setBackground(value);
	}

	protected void setEnabled_(boolean value) {
		this.enabled = value;
		// A disabled parent overrides the request, so the widget is enabled only when both this
		// control and its parent are enabled.
		if (isParentEnabled()) {
			jcheckbox.setEnabled(value);
		}
		else {
			jcheckbox.setEnabled(false);
		}
	}

	/**
	 * Changes only the widget and leaves the stored enabled flag as it is.
	 */
	protected void enable() {
		jcheckbox.setEnabled(true);
	}

	protected void disable() {
		jcheckbox.setEnabled(false);
	}

	protected void setFont_(Font value) {
		jcheckbox.setFont(value);
	}

	protected void setForeColor_(Color value) {
		jcheckbox.setForeground(value);
	}

	protected void setText_(String value) {
		jcheckbox.setText(value);
	}

	protected void setVisible_(boolean value) {
		jcheckbox.setVisible(value);
	}

	protected void setToolTipText_(String value) {
		jcheckbox.setToolTipText(value);
	}

	public String getBaseName() {
		return "checkbox";
	}

	public Object getNativeComponent() {
		return jcheckbox;
	}

	public String[] getEvents() {
		return null;
	}

	protected void start_(boolean web) {
		setWeb(web);
	}

	protected void stop_() {}

	public boolean getChecked() {
		return jcheckbox.isSelected();
	}

	public void setChecked(boolean value) {
		jcheckbox.setSelected(value);
	}

	/**
	 * Acts as both the store of handlers and the single ItemListener added to the widget.
	 */
	class EventDelegate extends EventListenerList implements ItemListener {
		private void dispatch(EventObject e) {
			Object[] listeners = getListenerList();
			// EventListenerList keeps each class and its listener in adjacent slots, so the loop
			// steps by two from the end. Handlers are called in reverse order of addition, with
			// this CheckBox as the source.
			for (int i = listeners.length - 2; i >= 0; i -= 2) {
				if (listeners[i] == EventHandler.class) {
					((EventHandler)listeners[i + 1]).dispatch(CheckBox.this, e);
				}
			}
		}

		public void itemStateChanged(ItemEvent e) {
			dispatch(e);
		}

	}

	public void addEventListener(EventHandler eventHandler) {
		// The delegate is created and attached to the widget only when the first handler is added,
		// so the widget carries at most one such ItemListener.
		if (eventDelegate == null) {
			eventDelegate = new EventDelegate();
			jcheckbox.addItemListener(eventDelegate);
		}
		eventDelegate.add(EventHandler.class, eventHandler);
	}

	public void removeEventListener(EventHandler eventHandler) {
		eventDelegate.remove(EventHandler.class, eventHandler);
		// Once the last handler is removed, the delegate is detached and dropped; the next add
		// creates a new one.
		if (eventDelegate.getListenerCount(EventHandler.class) == 0) {
			jcheckbox.removeItemListener(eventDelegate);
			eventDelegate = null;
		}
	}
}
