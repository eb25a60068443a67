package com.allevia.compatibility.ui;

import com.allevia.compatibility.ui.event.CContainerEvent;
import com.allevia.compatibility.ui.event.CContainerListener;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.event.EventListenerList;

/**
 * A control that holds other components. The child list is kept in m_components in control
 * index order; by default a child's Swing component is added to this container's Swing
 * component. Subclasses with their own Swing placement (Deck, SplitPane, ScrollPane) place the
 * component themselves and call addInternal.
 */
public abstract class CContainer extends CControl {
	/** The children, in control index order. */
	protected Vector m_components = new Vector();

	private final EventListenerList containerListeners = new EventListenerList();

	public CContainer() {
		super();
	}

	// ---------------------------------------------------------------- adding and removing

	/** Adds a component at the end. */
	public void add(CComponent component) {
		add(component, -1);
	}

	/**
	 * Adds a component at a control index; -1 or an index past the end appends it.
	 */
	public void add(CComponent component, int index) {
		JComponent jc = component.getJComponent();
		Container content = getJComponent();
		if (jc != null && content != null) {
			// Out-of-range indices append in Swing (-1), while addInternal clamps on its own. The
			// two orders agree only while every child has a Swing component in this container.
			int swingIndex = (index >= 0 && index <= content.getComponentCount()) ? index : -1;
			content.add(jc, swingIndex);
			// Validate before repaint, so the new component is laid out before it is drawn.
			content.validate();
			content.repaint();
		}
		// This runs after the Swing add, so a child started in addInternal already has its Swing
		// parent.
		addInternal(component, index);
	}

	/**
	 * Records a child without touching Swing: sets its parent and script listener, starts it if the
	 * form is already running, and notifies the container listeners.
	 */
	protected void addInternal(CComponent component, int index) {
		// Both -1 and an index past the end append.
		if (index < 0 || index > m_components.size()) {
			m_components.add(component);
		}
		else {
			m_components.add(index, component);
		}
		component.setParent(this);
		// A listener set on the child beforehand is kept rather than replaced.
		if (component.getScriptListener() == null) {
			component.setScriptListener(getScriptListener());
		}
		Form form = getTopParent();
		// A child added to a running form is started at once, on the same web setting as the form.
		if (form != null && form.isStarted()) {
			Form.startComponent(component, form.isWeb());
		}
		// Listeners are told only after the child is recorded, parented and started.
		fireContainerEvent(CContainerEvent.COMPONENT_ADDED, component);
	}

	public void remove(CComponent component) {
		int index = m_components.indexOf(component);
		if (index >= 0) {
			removeInternal(index);
		}
	}

	/** Removes the child at a control index; null if there is none. */
	public CComponent removeControlAt(int index) {
		if (index < 0 || index >= m_components.size()) {
			return null;
		}
		return removeInternal(index);
	}

	public void removeAll() {
		// Removing from the end avoids shifting the remaining elements on each step.
		while (m_components.size() > 0) {
			removeInternal(m_components.size() - 1);
		}
	}

	/**
	 * Not overridable, so subclass overrides of remove or removeControlAt that clear their own
	 * state first still get the child removed.
	 */
	private CComponent removeInternal(int index) {
		CComponent component = (CComponent) m_components.remove(index);
		JComponent jc = component.getJComponent();
		// The Swing component is removed from whatever parent holds it. Containers that place
		// children themselves may not use their own component as that parent.
		if (jc != null && jc.getParent() != null) {
			Container swingParent = jc.getParent();
			swingParent.remove(jc);
			swingParent.validate();
			swingParent.repaint();
		}
		// The event fires before the parent is cleared, so listeners can still see where the child
		// came from.
		fireContainerEvent(CContainerEvent.COMPONENT_REMOVED, component);
		component.setParent(null);
		return component;
	}

	// ---------------------------------------------------------------- children

	public CComponent[] getControls() {
		// This returns a copy, so changing the array does not change the children.
		return (CComponent[]) m_components.toArray(new CComponent[m_components.size()]);
	}

	/** Replaces all children; used when a form is read from XML. */
	public void setControls(CComponent[] controls) {
		// Children are re-added through add, so their Swing components follow the array order.
		removeAll();
		if (controls != null) {
			for (int i = 0; i < controls.length; i++) {
				add(controls[i]);
			}
		}
	}

	public int getControlCount() {
		return m_components.size();
	}

	/** Throws IndexOutOfBoundsException for an invalid index. */
	public CComponent getControl(int index) {
		return (CComponent) m_components.get(index);
	}

	/** The control index of a child, or -1. */
	public int getControlIndex(CComponent component) {
		return m_components.indexOf(component);
	}

	public boolean contains(CComponent component) {
		return m_components.contains(component);
	}

	/**
	 * Every component below this container, depth first; the controls of embedded forms are not
	 * included.
	 */
	public List getAllControls() {
		List result = new ArrayList();
		collect(this, result);
		return result;
	}

	private static void collect(CContainer container, List result) {
		for (int i = 0; i < container.m_components.size(); i++) {
			CComponent child = (CComponent) container.m_components.get(i);
			result.add(child);
			if (child instanceof CContainer) {
				collect((CContainer) child, result);
			}
		}
	}

	/**
	 * Finds a component by name: direct children first, then the nested containers. Null if none
	 * has the name.
	 */
	public CComponent findNamedControl(String name) {
		// A null name never matches, not even a child whose name is null.
		if (name == null) {
			return null;
		}
		for (int i = 0; i < m_components.size(); i++) {
			CComponent child = (CComponent) m_components.get(i);
			// The direct children are checked before any nested container, so a direct match beats
			// a deeper one.
			if (name.equals(child.getName())) {
				return child;
			}
		}
		for (int i = 0; i < m_components.size(); i++) {
			Object child = m_components.get(i);
			if (child instanceof CContainer) {
				CComponent found = ((CContainer) child).findNamedControl(name);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Finds a component of a type by name anywhere below this container; null if none. */
	public <T> T findNamedControl(Class<T> type, String name) {
		if (name == null) {
			return null;
		}
		// Unlike the untyped search, this is purely depth first. A nested match under an earlier
		// child beats a later direct child.
		List all = getAllControls();
		for (int i = 0; i < all.size(); i++) {
			CComponent c = (CComponent) all.get(i);
			if (type.isInstance(c) && name.equals(c.getName())) {
				return type.cast(c);
			}
		}
		return null;
	}

	// ---------------------------------------------------------------- enabling

	/** Applies the container's enabled state to each child. */
	protected void setChildrenEnabled(boolean enabled) {
		for (int i = 0; i < m_components.size(); i++) {
			setChildEnabled((CComponent) m_components.get(i), enabled);
		}
	}

	/**
	 * A disabled container disables the child's Swing component; an enabled one restores the
	 * child's own enabled flag. Non-visual children are left alone.
	 */
	protected void setChildEnabled(CComponent component, boolean enabled) {
		if (component instanceof CControl) {
			CControl control = (CControl) component;
			// Only the Swing state changes, not the child's own flag. Re-enabling the container
			// therefore brings back each child's own setting.
			if (enabled && control.getEnabled()) {
				control.enable();
			}
			else {
				control.disable();
			}
		}
	}

	// ---------------------------------------------------------------- tab order

	/** The direct child with a tab index, or null. */
	public CControl findControlWithTabIndex(int tabIndex) {
		for (int i = 0; i < m_components.size(); i++) {
			Object child = m_components.get(i);
			// Only direct children are searched; controls inside nested containers are not found.
			if (child instanceof CControl && ((CControl) child).getTabIndex() == tabIndex) {
				return (CControl) child;
			}
		}
		return null;
	}

	/** Gives the control that held a tab index the index of the control that took it. */
	protected void changeTabIndex(CControl control, int oldTabIndex) {
		if (control != null) {
			// The control that held the index takes the old index of the control that claimed it,
			// so the two swap.
			control.setTabIndex_(oldTabIndex);
		}
	}

	/**
	 * The direct child controls that are tab stops, ordered by tab index; controls without a tab
	 * index (-1) follow in control order.
	 */
	public Vector createTabList() {
		Vector list = new Vector();
		for (int i = 0; i < m_components.size(); i++) {
			Object child = m_components.get(i);
			if (child instanceof CControl && ((CControl) child).getTabStop()) {
				list.add(child);
			}
		}
		Collections.sort(list, new Comparator() {
			public int compare(Object o1, Object o2) {
				// Both keys are non-negative, so this subtraction cannot overflow.
				// Collections.sort is stable, so equal keys keep control order.
				return tabKey((CControl) o1) - tabKey((CControl) o2);
			}
		});
		return list;
	}

	private static int tabKey(CControl control) {
		// Any negative index maps to half of MAX_VALUE. Those controls sort after every numbered
		// one, and the subtraction above stays in int range.
		return control.getTabIndex() < 0 ? Integer.MAX_VALUE / 2 : control.getTabIndex();
	}

	/**
	 * The Swing component that takes the focus for a control: its first focusable descendant, or
	 * the control's own component.
	 */
	protected JComponent getFocusComponent(CControl control) {
		JComponent jc = control.getJComponent();
		JComponent focusable = firstFocusable(jc);
		return focusable != null ? focusable : jc;
	}

	private static JComponent firstFocusable(Component c) {
		// Panels, scroll panes and viewports can be focusable but take no input, so the search
		// continues into their children.
		if (c instanceof JComponent && c.isFocusable() && !(c instanceof javax.swing.JPanel)
				&& !(c instanceof javax.swing.JScrollPane) && !(c instanceof javax.swing.JViewport)) {
			return (JComponent) c;
		}
		if (c instanceof Container) {
			Component[] children = ((Container) c).getComponents();
			for (int i = 0; i < children.length; i++) {
				JComponent found = firstFocusable(children[i]);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	// ---------------------------------------------------------------- container listeners

	public void addContainerListener(CContainerListener listener) {
		containerListeners.add(CContainerListener.class, listener);
	}

	public void removeContainerListener(CContainerListener listener) {
		containerListeners.remove(CContainerListener.class, listener);
	}

	private void fireContainerEvent(int id, CComponent child) {
		CContainerListener[] listeners = containerListeners.getListeners(CContainerListener.class);
		// No event object is created when nobody listens.
		if (listeners.length == 0) {
			return;
		}
		CContainerEvent event = new CContainerEvent(this, id, child);
		for (int i = 0; i < listeners.length; i++) {
			// Any id other than COMPONENT_ADDED is delivered as a removal.
			if (id == CContainerEvent.COMPONENT_ADDED) {
				listeners[i].componentAdded(event);
			}
			else {
				listeners[i].componentRemoved(event);
			}
		}
	}
}
