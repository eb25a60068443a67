package com.allevia.compatibility.ui;

import com.brunchboy.util.swing.relativelayout.RelativeLayout;
import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.swing.GridLayout2;
import com.allevia.plantops.swing.MultiFlowLayout;
import com.allevia.plantops.utility.IFormCategorical;
import com.talvaria.stylesheet.productioncentresupport.ProductionCentreStyleUtility;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FocusTraversalPolicy;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

import pnuts.lang.Context;

/**
 * The form: the top container of a screen. Its sheet is a JPanel laid out like a Panel (relative
 * layout with dock and anchor by default). The form runs its components (start/stop), holds form
 * properties, the server, and the script listener and Pnuts context its scripts run in, and can
 * show itself in a frame or dialog.
 */
public class Form extends CContainer {
	public static final String LOAD = "load";
	public static final String ACTIVATED = "activated";
	public static final String DEACTIVATED = "deactivated";
	public static final String CLOSED = "closed";
	public static final String FORM_PROPERTY_CHANGED = "formPropertyChanged";
	public static final String GLOBAL_PROPERTY_CHANGED = "globalPropertyChanged";

	private static final String[] events = { ACTIVATED, CLOSED, DEACTIVATED, FORM_PROPERTY_CHANGED,
			GLOBAL_PROPERTY_CHANGED, LOAD };

	private JPanel sheet;
	private RelativeLayout relativeLayout;
	private DockAnchorSupport dockAnchorSupport;
	/**
	 * All layouts are made up front, so switching layout style keeps each layout's settings.
	 */
	private GridLayout gridLayout = new GridLayout(2, 2, 5, 5);
	private GridLayout2 gridLayout2 = new GridLayout2(2, 2, 5, 5);
	private MultiFlowLayout multiFlowLayout = new MultiFlowLayout(MultiFlowLayout.LEFT, 5, 5);
	/**
	 * 0 is LayoutStyle.RELATIVE, matching the relative layout the constructor installs.
	 */
	private int layoutStyle = 0;
	private int flowAlignment = MultiFlowLayout.LEFT;

	private String title = "";
	private boolean enabled = true;

	// run state
	private boolean started = false;
	private boolean initialized = false;
	private boolean active = false;
	private boolean closed = false;
	private boolean designHosted = false;

	private transient ServerImpl server = null;
	private transient Context context = null;
	private transient IFormCategorical formCategorical = null;
	private transient EmbeddedForm embeddedForm = null;
	private Hashtable properties = new Hashtable();

	// window
	private int borderStyle = FormBorderStyle.SIZABLE;
	private int startPosition = FormStartPosition.CENTER_SCREEN;
	private int windowState = FormWindowState.NORMAL;
	private int dialogResult = DialogResult.NONE;
	private transient Window window = null;

	public Form() {
		super();
		sheet = new JPanel();
		relativeLayout = new RelativeLayout();
		sheet.setLayout(relativeLayout);
		dockAnchorSupport = new DockAnchorSupport(this, relativeLayout);
		setPreferredSize(new Dimension(400, 300));
	}

	public String getBaseName() {
		return "form";
	}

	public String[] getEvents() {
		return events;
	}

	/** The sheet: the JPanel holding the form's controls. */
	public Object getNativeComponent() {
		return sheet;
	}

	// ---------------------------------------------------------------- scripts

	public String getLoadScript() {
		return retrieve(LOAD);
	}

	public void setLoadScript(String script) {
		put(LOAD, script);
	}

	public String getActivatedScript() {
		return retrieve(ACTIVATED);
	}

	public void setActivatedScript(String script) {
		put(ACTIVATED, script);
	}

	public String getDeactivatedScript() {
		return retrieve(DEACTIVATED);
	}

	public void setDeactivatedScript(String script) {
		put(DEACTIVATED, script);
	}

	public String getClosedScript() {
		return retrieve(CLOSED);
	}

	public void setClosedScript(String script) {
		put(CLOSED, script);
	}

	/** Also given to every component of the form, so their scripts run through it. */
	public void setScriptListener(ScriptListener listener) {
		super.setScriptListener(listener);
		List all = getAllControls();
		for (int i = 0; i < all.size(); i++) {
			((CComponent) all.get(i)).setScriptListener(listener);
		}
	}

	/** The Pnuts context the form's scripts run in; set by the script listener. */
	public Context getContext() {
		return context;
	}

	public void setContext(Context value) {
		context = value;
	}

	// ---------------------------------------------------------------- life cycle

	/**
	 * Starts every component of the form, then sets the tab order (desktop only). The script
	 * listener prepares the form (functions, context) first, once, since components such as the
	 * activity proxy take the form's context when they start.
	 */
	public void start(boolean web) {
		setWeb(web);
		// Context stays null if initializeForm fails or does not set it, so the next start tries
		// again.
		if (context == null && scriptListener != null) {
			try {
				scriptListener.initializeForm(this);
			}
			catch (Exception e) {
				EventLog.logException(e, this, "start");
			}
		}
		for (int i = 0; i < m_components.size(); i++) {
			startComponent((CComponent) m_components.get(i), web);
		}
		started = true;
		if (!web) {
			setFormTabOrder();
		}
	}

	/** Starts a component and everything below it; failures are logged, not thrown. */
	static void startComponent(CComponent component, boolean web) {
		try {
			component.start_(web);
		}
		catch (Exception e) {
			EventLog.logException(e, component, "start_");
		}
		// A nested form is not descended into: its own start_ starts its components, and recursing
		// here would start them twice.
		if (component instanceof CContainer && !(component instanceof Form)) {
			CComponent[] children = ((CContainer) component).getControls();
			for (int i = 0; i < children.length; i++) {
				startComponent(children[i], web);
			}
		}
	}

	/** Stops every component of the form. */
	public void stop() {
		List all = getAllControls();
		for (int i = 0; i < all.size(); i++) {
			((CComponent) all.get(i)).stop_();
		}
		started = false;
	}

	protected void start_(boolean web) {
		start(web);
	}

	protected void stop_() {
		stop();
	}

	public boolean isStarted() {
		return started;
	}

	/**
	 * Initialises the form once, after start: the messages are loaded, then the load script runs.
	 * resetFlags allows it again.
	 */
	public void initForm() {
		if (initialized) {
			return;
		}
		initialized = true;
		closed = false;
		// Messages are loaded before the load script, so the script sees localized texts.
		localeSet();
		fireEvaluateScript(LOAD, null);
	}

	/** Runs the activated script unless the form is already active. */
	public void activate() {
		if (!active) {
			active = true;
			fireEvaluateScript(ACTIVATED, null);
		}
	}

	public void deactivate() {
		if (active) {
			active = false;
			fireEvaluateScript(DEACTIVATED, null);
		}
	}

	/** Runs the closed script once and closes the window the form is shown in. */
	public void closeForm() {
		if (closed) {
			return;
		}
		closed = true;
		// The deactivated script runs before the closed script.
		deactivate();
		fireEvaluateScript(CLOSED, null);
		if (window != null) {
			// window is cleared before dispose, so window events fired while disposing find no
			// window, and a later showInWindow opens a new one.
			Window w = window;
			window = null;
			w.dispose();
			// Taken out of the disposed window so the next showInWindow can add it to a fresh one.
			w.remove(sheet);
		}
	}

	/** Clears the run flags so a closed form can be initialised and activated again. */
	public void resetFlags() {
		initialized = false;
		active = false;
		closed = false;
	}

	/** Lays out the sheet. */
	public void validate() {
		sheet.validate();
	}

	/** Reloads localized texts of the form and all its controls. */
	public void localeSet() {
		setupMessages();
		List all = getAllControls();
		for (int i = 0; i < all.size(); i++) {
			Object c = all.get(i);
			if (c instanceof CControl) {
				((CControl) c).setupMessages();
			}
		}
	}

	/** Styles the form with the current style sheet. */
	public void applyLastUsedStylesheet() {
		ProductionCentreStyleUtility.style(this);
	}

	// ---------------------------------------------------------------- form properties

	public Object getProperty(String name) {
		return properties.get(name);
	}

	/** Stores a form property (null deletes it) and runs the formPropertyChanged scripts. */
	public void setProperty(String name, Object value) {
		// Hashtable rejects null values, so null removes the property instead; both calls return
		// the old value.
		Object oldValue = (value == null) ? properties.remove(name) : properties.put(name, value);
		firePropertyChangedScripts(FORM_PROPERTY_CHANGED, name, value, oldValue);
	}

	public void deleteProperty(String name) {
		Object oldValue = properties.remove(name);
		firePropertyChangedScripts(FORM_PROPERTY_CHANGED, name, null, oldValue);
	}

	/** Removes all form properties without running scripts (like Environment.clearProperty). */
	public void clearProperty() {
		properties.clear();
	}

	/** Runs the globalPropertyChanged scripts of the form and its components. */
	public void fireGlobalPropertyChanged(String name, Object newValue, Object oldValue) {
		firePropertyChangedScripts(GLOBAL_PROPERTY_CHANGED, name, newValue, oldValue);
	}

	private void firePropertyChangedScripts(String event, String name, Object newValue, Object oldValue) {
		ScriptArgument[] args = new ScriptArgument[] { new ScriptArgument("propertyName", name),
				new ScriptArgument("newValue", newValue), new ScriptArgument("oldValue", oldValue) };
		// The form's own scripts run first, then each control's, all with the same arguments.
		fireEvaluateScript(event, args);
		List all = getAllControls();
		for (int i = 0; i < all.size(); i++) {
			((CComponent) all.get(i)).fireEvaluateScript(event, args);
		}
	}

	// ---------------------------------------------------------------- context of the form

	public ServerImpl getServer() {
		return server;
	}

	public void setServer(ServerImpl value) {
		server = value;
	}

	/** The stored object (de Anza form) this form was loaded from. */
	public IFormCategorical getFormCategorical() {
		return formCategorical;
	}

	public void setFormCategorical(IFormCategorical value) {
		formCategorical = value;
	}

	/** The embedded form control showing this form, or null. */
	public EmbeddedForm getEmbeddedForm() {
		return embeddedForm;
	}

	public void setEmbeddedForm(EmbeddedForm value) {
		embeddedForm = value;
	}

	/** True while the form is open in the form designer. */
	public boolean getDesignHosted() {
		return designHosted;
	}

	public void setDesignHosted(boolean value) {
		designHosted = value;
	}

	/** A form has no parent, so it is visible when its sheet is. */
	public boolean isVisible() {
		return getVisible();
	}

	// ---------------------------------------------------------------- layout

	public int getLayoutStyle() {
		return layoutStyle;
	}

	/** 0 relative (dock and anchor), 1 GridLayout, 2 GridLayout2, 3 MultiFlowLayout. */
	public void setLayoutStyle(int value) {
		LayoutStyle.checkValid(value);
		int oldValue = layoutStyle;
		layoutStyle = value;
		// The layout is swapped only on a real change, but the property change is fired either
		// way.
		if (oldValue != value) {
			switch (value) {
			case LayoutStyle.RELATIVE: sheet.setLayout(relativeLayout); break;
			case LayoutStyle.GRID: sheet.setLayout(gridLayout); break;
			case LayoutStyle.GRID2: sheet.setLayout(gridLayout2); break;
			case LayoutStyle.FLOW: sheet.setLayout(multiFlowLayout); break;
			}
			sheet.revalidate();
		}
		firePropertyChange("layoutStyle", oldValue, value);
	}

	public int getFlowAlignment() {
		return flowAlignment;
	}

	/** The alignment of the flow layout (layout style 3). */
	public void setFlowAlignment(int value) {
		// Set on the flow layout even while another style is active, so it applies when style 3 is
		// chosen.
		multiFlowLayout.setAlignment(value);
		int oldValue = flowAlignment;
		flowAlignment = value;
		if (oldValue != value && layoutStyle == LayoutStyle.FLOW) {
			sheet.revalidate();
		}
		firePropertyChange("flowAlignment", oldValue, value);
	}

	// ---------------------------------------------------------------- tab order

	/**
	 * Builds the form's focus order from the tab indexes: each container's controls in tab order,
	 * containers contributing their own controls in place.
	 */
	public void setFormTabOrder() {
		List order = new ArrayList();
		collectTabOrder(this, order);
		// Makes the sheet a focus cycle root, so this policy governs Tab inside the form.
		sheet.setFocusCycleRoot(true);
		sheet.setFocusTraversalPolicy(new TabOrderPolicy(order));
	}

	private void collectTabOrder(CContainer container, List order) {
		Vector list = container.createTabList();
		for (int i = 0; i < list.size(); i++) {
			CControl control = (CControl) list.get(i);
			// A container with controls contributes them in its own tab order; an empty one is a
			// stop itself.
			if (control instanceof CContainer && ((CContainer) control).getControlCount() > 0) {
				collectTabOrder((CContainer) control, order);
			}
			else {
				JComponent jc = container.getFocusComponent(control);
				// Controls with no focus component are left out of the order.
				if (jc != null) {
					order.add(jc);
				}
			}
		}
	}

	/** Focus follows the list, skipping components that cannot take the focus now. */
	private static class TabOrderPolicy extends FocusTraversalPolicy {
		private final List order;

		TabOrderPolicy(List order) {
			this.order = order;
		}

		private boolean accepts(Component c) {
			return c.isShowing() && c.isEnabled() && c.isFocusable();
		}

		private Component step(Component from, int direction) {
			int n = order.size();
			int start = order.indexOf(from);
			// A component not in the list starts just outside it, so the first step lands on index
			// 0 going forward or n-1 going back.
			if (start < 0) {
				start = direction > 0 ? -1 : n;
			}
			// At most n tries; with an empty list nothing is tried, which avoids the modulo by
			// zero, and null is returned.
			for (int k = 1; k <= n; k++) {
				// Java's % keeps the sign, so n is added back. With n = 4, start = 0, direction
				// -1: ((0-1)%4 + 4)%4 = 3, the last component.
				Component c = (Component) order.get(((start + direction * k) % n + n) % n);
				if (accepts(c)) {
					return c;
				}
			}
			return null;
		}

		public Component getComponentAfter(Container root, Component c) {
			return step(c, 1);
		}

		public Component getComponentBefore(Container root, Component c) {
			return step(c, -1);
		}

		public Component getFirstComponent(Container root) {
			return step(null, 1);
		}

		public Component getLastComponent(Container root) {
			return step(null, -1);
		}

		public Component getDefaultComponent(Container root) {
			return getFirstComponent(root);
		}
	}

	// ---------------------------------------------------------------- window

	/** A FormBorderStyle value. */
	public int getBorderStyle() {
		return borderStyle;
	}

	public void setBorderStyle(int value) {
		// The lower bound is BorderStyle.NONE, also used below for an undecorated window.
		if (value < BorderStyle.NONE || value > FormBorderStyle.SIZABLE_TOOLWINDOW) {
			throw new IllegalArgumentException("Invalid FormBorderStyle value");
		}
		int oldValue = borderStyle;
		borderStyle = value;
		firePropertyChange("borderStyle", oldValue, value);
	}

	/** A FormStartPosition value. */
	public int getStartPosition() {
		return startPosition;
	}

	public void setStartPosition(int value) {
		int oldValue = startPosition;
		startPosition = value;
		firePropertyChange("startPosition", oldValue, value);
	}

	/** A FormWindowState value. */
	public int getWindowState() {
		return windowState;
	}

	public void setWindowState(int value) {
		int oldValue = windowState;
		windowState = value;
		if (window instanceof Frame) {
			applyWindowState((Frame) window);
		}
		firePropertyChange("windowState", oldValue, value);
	}

	/** The DialogResult the form was closed with. */
	public int getDialogResult() {
		return dialogResult;
	}

	public void setDialogResult(int value) {
		dialogResult = value;
	}

	/** The window the form is shown in, or null. */
	public Window getWindow() {
		return window;
	}

	/**
	 * Shows the form in a window titled with the form's text: a modal dialog (returns when it
	 * closes) or a frame when modal is false and there is no owner. Activation and closing of the
	 * window activate, deactivate and close the form.
	 */
	public void showInWindow(Window owner, boolean modal) {
		// A form already shown is only brought to the front; no second window is made.
		if (window != null) {
			window.toFront();
			return;
		}
		// Reset, so a result left from an earlier showing is not reported again.
		dialogResult = DialogResult.NONE;
		boolean resizable = borderStyle == FormBorderStyle.SIZABLE
				|| borderStyle == FormBorderStyle.SIZABLE_TOOLWINDOW;
		Window w;
		// A dialog whenever modal or owned; only an unowned, non-modal form gets a frame.
		if (modal || owner != null) {
			JDialog dialog = new JDialog(owner, getText());
			dialog.setModal(modal);
			dialog.setResizable(resizable);
			dialog.setUndecorated(borderStyle == BorderStyle.NONE);
			// The close box does nothing itself; windowClosing calls closeForm, which runs the
			// closed script and disposes the window.
			dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
			dialog.getContentPane().add(sheet);
			w = dialog;
		}
		else {
			JFrame frame = new JFrame(getText());
			frame.setResizable(resizable);
			frame.setUndecorated(borderStyle == BorderStyle.NONE);
			frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
			frame.getContentPane().add(sheet);
			w = frame;
		}
		w.addWindowListener(new WindowAdapter() {
			public void windowActivated(WindowEvent e) {
				activate();
			}

			public void windowDeactivated(WindowEvent e) {
				deactivate();
			}

			public void windowClosing(WindowEvent e) {
				closeForm();
			}
		});
		// Packed first, so the window's size is known when it is centred.
		w.pack();
		switch (startPosition) {
		case FormStartPosition.MANUAL:
			break;
		case FormStartPosition.CENTER_SCREEN:
			// With a null owner this centres on the screen.
			w.setLocationRelativeTo(owner);
			break;
		default:
			w.setLocationByPlatform(true);
		}
		// Set before setVisible: a modal dialog's setVisible returns only after closing, and
		// closeForm needs window to dispose it.
		window = w;
		// Only frames have an extended state; dialogs always open normal.
		if (w instanceof Frame) {
			applyWindowState((Frame) w);
		}
		w.setVisible(true);
	}

	private void applyWindowState(Frame frame) {
		switch (windowState) {
		case FormWindowState.MINIMIZED: frame.setExtendedState(Frame.ICONIFIED); break;
		case FormWindowState.MAXIMIZED: frame.setExtendedState(Frame.MAXIMIZED_BOTH); break;
		default: frame.setExtendedState(Frame.NORMAL);
		}
	}

	/** Closes the form with a dialog result. */
	public void close(int result) {
		// Stored before closeForm, so the closed script can read the result.
		dialogResult = result;
		closeForm();
	}

	// ---------------------------------------------------------------- CControl

	protected boolean focus_() {
		sheet.requestFocus();
		return sheet.hasFocus();
	}

	protected boolean getEnabled_() {
		return enabled;
	}

	protected void setEnabled_(boolean value) {
		enabled = value;
		// The sheet combines its own flag with the parent's state; the children get the form's own
		// value.
		sheet.setEnabled(value && isParentEnabled());
		setChildrenEnabled(value);
	}

	protected void enable() {
		sheet.setEnabled(true);
		setChildrenEnabled(true);
	}

	protected void disable() {
		sheet.setEnabled(false);
		setChildrenEnabled(false);
	}

	protected boolean getFocused_() {
		return sheet.hasFocus();
	}

	/** The form's text is its window title. */
	protected String getText_() {
		return title;
	}

	protected void setText_(String value) {
		// A null title is stored as an empty string.
		title = (value == null) ? "" : value;
		if (window instanceof Frame) {
			((Frame) window).setTitle(title);
		}
		else if (window instanceof JDialog) {
			((JDialog) window).setTitle(title);
		}
	}

	protected void repaint_() {
		sheet.repaint();
	}

	protected void select_() {
		sheet.requestFocus();
	}

	protected void setBackColor_(java.awt.Color value) {
		sheet.setBackground(value);
	}

	protected void setForeColor_(java.awt.Color value) {
		sheet.setForeground(value);
	}

	protected void setFont_(java.awt.Font value) {
		sheet.setFont(value);
	}

	protected void setToolTipText_(String value) {
		sheet.setToolTipText(value);
	}

	protected void setVisible_(boolean value) {
		sheet.setVisible(value);
	}
}
