package com.allevia.compatibility.ui;

import com.allevia.compatibility.ui.xml.ComponentImporter;

import java.awt.Component;
import java.awt.Container;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.EventListener;
import java.util.Hashtable;
import java.util.Stack;

import javax.swing.JComponent;
import javax.swing.event.EventListenerList;

/**
 * Base of all form components, visual (CControl) or not (INonVisualComponent). A component has a
 * name, a parent container, the scripts of its events, and fires property changes and script
 * events; scripts run through the script listener of the form it belongs to.
 */
public abstract class CComponent {
	/** The scripts of this component, keyed by event name. */
	protected Hashtable scripts = new Hashtable();

	/** Runs the scripts of this component; set by the form when it is given a listener. */
	protected transient ScriptListener scriptListener = null;

	private String name = null;
	private String activityName = null;
	private CContainer parent = null;
	private boolean web = false;
	/**
	 * PropertyChangeSupport skips events whose old and new values are equal and non-null, so
	 * setting the same name twice notifies nobody.
	 */
	private final PropertyChangeSupport changes = new PropertyChangeSupport(this);
	private final EventListenerList listenerList = new EventListenerList();

	public CComponent() {
	}

	/**
	 * Reads a component saved by ComponentExporter.toByteArray; returns the first component of the
	 * data, or null if it holds none.
	 */
	public static CComponent fromByteArray(byte[] data) throws Exception {
		CComponent[] components = new ComponentImporter().fromByteArray(data);
		// Null when the importer returns null or an empty array. Any components after the first
		// are dropped.
		return (components != null && components.length > 0) ? components[0] : null;
	}

	/** Returns the base used for generated names, such as "panel". */
	public abstract String getBaseName();

	/** Returns the names of the script events this component fires. */
	public abstract String[] getEvents();

	/**
	 * Returns the underlying Swing (or other) object of this component; null for a non-visual
	 * component that has none.
	 */
	public Object getNativeComponent() {
		return null;
	}

	/** Starts the component when its form starts; web tells whether it runs on the web. */
	protected abstract void start_(boolean web) throws Exception;

	/** Stops the component when its form stops. */
	protected abstract void stop_();

	/** The native component as a JComponent, or null if it is none. */
	public JComponent getJComponent() {
		Object nativeComponent = getNativeComponent();
		// A native object that is not a JComponent counts as none, so setName, move and the
		// containers leave Swing alone for it.
		return (nativeComponent instanceof JComponent) ? (JComponent) nativeComponent : null;
	}

	public String getName() {
		return name;
	}

	/** The Swing component gets the same name, so layouts and style sheets can find it. */
	public void setName(String value) {
		String oldName = name;
		name = value;
		JComponent jc = getJComponent();
		if (jc != null) {
			jc.setName(value);
		}
		// The event fires after the Swing name has changed, so listeners see both names in step.
		firePropertyChange("name", oldName, value);
	}

	/** The name of the activity control this component belongs to, or null. */
	public String getActivityName() {
		return activityName;
	}

	public void setActivityName(String value) {
		String oldValue = activityName;
		activityName = value;
		firePropertyChange("activityName", oldValue, value);
	}

	/** True if this component is part of an activity control. */
	public boolean isInActivity() {
		// This is only a null check, so an empty activity name still counts as in an activity.
		return activityName != null;
	}

	public CContainer getParent() {
		return parent;
	}

	/** Set by the container when the component is added or removed. */
	protected void setParent(CContainer value) {
		parent = value;
	}

	/**
	 * Returns the form at the top of the parent chain; null if the top is not a form.
	 */
	public Form getTopParent() {
		CComponent top = this;
		// Walks to the root of the parent chain. A detached component, or one whose root is not a
		// form, gets null.
		while (top.getParent() != null) {
			top = top.getParent();
		}
		return (top instanceof Form) ? (Form) top : null;
	}

	/**
	 * The parent containers, the topmost container pushed first, so the direct parent is on top.
	 */
	public Stack getBottomUpParentStack() {
		Stack stack = new Stack();
		for (CContainer c = getParent(); c != null; c = c.getParent()) {
			// Inserting at index 0 while walking upward leaves the topmost container first and the
			// direct parent last, where Stack.peek reads it.
			stack.add(0, c);
		}
		return stack;
	}

	/** True if every container above this component is enabled. */
	protected boolean isParentEnabled() {
		for (CContainer c = getParent(); c != null; c = c.getParent()) {
			// A single disabled ancestor at any depth is enough to return false.
			if (!c.getEnabled()) {
				return false;
			}
		}
		return true;
	}

	public boolean isWeb() {
		return web;
	}

	protected void setWeb(boolean value) {
		web = value;
	}

	public ScriptListener getScriptListener() {
		return scriptListener;
	}

	public void setScriptListener(ScriptListener listener) {
		scriptListener = listener;
	}

	// ---------------------------------------------------------------- scripts

	/** Stores the script of an event; a null or blank script removes it. */
	public void put(String event, String script) {
		// A script of only whitespace is removed, so retrieve returns null and fireEvaluateScript
		// skips the event.
		if (script == null || script.trim().length() == 0) {
			scripts.remove(event);
		}
		else {
			scripts.put(event, script);
		}
	}

	/** Returns the script of an event, or null if it has none. */
	public String retrieve(String event) {
		return (String) scripts.get(event);
	}

	/**
	 * Runs the script of an event through the script listener, within the top form and its context.
	 * Returns the script's result, or null when there is no script or no listener.
	 */
	public Object fireEvaluateScript(String event, ScriptArgument[] args) {
		if (retrieve(event) == null) {
			return null;
		}
		Form form = getTopParent();
		ScriptListener listener = scriptListener;
		// The component's own listener takes precedence; the form's is only a fallback.
		if (listener == null && form != null) {
			listener = form.getScriptListener();
		}
		if (listener == null) {
			return null;
		}
		// For a component outside a form, both the form and the context passed are null.
		return listener.evaluateScript(form, new ScriptEvent(this, event, args),
				form != null ? form.getContext() : null);
	}

	// ---------------------------------------------------------------- z-order

	/**
	 * Moves this component one step to the front among its Swing siblings. Returns the sibling it
	 * passed (this if that one has no wrapper), or null if it is already frontmost.
	 */
	public CComponent moveUp() {
		return move(-1);
	}

	/** Moves this component one step to the back; null if it is already backmost. */
	public CComponent moveDown() {
		return move(1);
	}

	private CComponent move(int step) {
		JComponent jc = getJComponent();
		Container swingParent = (jc != null) ? jc.getParent() : null;
		if (swingParent == null) {
			return null;
		}
		// In Swing, index 0 is painted frontmost, so a step of -1 brings the component forward.
		int z = swingParent.getComponentZOrder(jc);
		int target = z + step;
		// At either end nothing is moved and null is returned.
		if (target < 0 || target >= swingParent.getComponentCount()) {
			return null;
		}
		// The sibling is read before reordering, because setComponentZOrder shifts the indices.
		Component other = swingParent.getComponent(target);
		swingParent.setComponentZOrder(jc, target);
		swingParent.repaint();
		if (getParent() != null) {
			CComponent[] siblings = getParent().getControls();
			for (int i = 0; i < siblings.length; i++) {
				// Siblings are matched by Swing component identity. If no wrapper owns the passed
				// component, this is returned.
				if (siblings[i].getJComponent() == other) {
					return siblings[i];
				}
			}
		}
		return this;
	}

	// ---------------------------------------------------------------- listeners

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		changes.addPropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		changes.removePropertyChangeListener(listener);
	}

	protected void firePropertyChange(String property, Object oldValue, Object newValue) {
		changes.firePropertyChange(property, oldValue, newValue);
	}

	protected void firePropertyChange(String property, int oldValue, int newValue) {
		changes.firePropertyChange(property, oldValue, newValue);
	}

	protected void firePropertyChange(String property, boolean oldValue, boolean newValue) {
		changes.firePropertyChange(property, oldValue, newValue);
	}

	protected void addEventListener(Class type, EventListener listener) {
		listenerList.add(type, listener);
	}

	protected void removeEventListener(Class type, EventListener listener) {
		listenerList.remove(type, listener);
	}

	/** The listeners of a type, in an array of that type. */
	protected EventListener[] getListeners(Class type) {
		return listenerList.getListeners(type);
	}
}
