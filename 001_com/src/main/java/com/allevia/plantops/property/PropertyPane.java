/*
 * Shows the properties of one object in a sorted property sheet grouped by category, with a
 * toolbar above it and a label below it that names the object's class. setSelectedItem and refresh
 * go through setBean, which unbinds any earlier binding and rebinds the object through BeanBinder
 * using BeanInfoFactory's bean info. A shared listener on the sheet rebinds after each edit,
 * reports it to the owner, and puts back the old value when the edit is vetoed. The combo's view
 * decides whether binding is limited to standard properties. The customizer button opens a modal
 * dialog holding the object's customizer when one is declared.
 */
package com.allevia.plantops.property;

import com.allevia.compatibility.client.EmbeddedStep;
import com.allevia.compatibility.client.Step;
import com.allevia.compatibility.ui.CComponent;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.property.util.BeanInfoFactory;
import com.allevia.plantops.swing.JBaseDialog;
import com.allevia.plantops.swing.UIConstants;
import com.allevia.plantops.swing.util.CommonUI;
import com.l2fprod.common.propertysheet.Property;
import com.l2fprod.common.propertysheet.PropertySheetPanel;
import com.talvaria.activity.IActivity;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.BeanInfo;
import java.beans.Customizer;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * PropertyPane - Display the Properties of a Bean
 * 
 */

public class PropertyPane extends JPanel implements ActionListener,
		ListSelectionListener {
	/**
	 * The combo index equals the view constant (All is 0, Standard is 1), so VIEW_EXTRA has no
	 * entry.
	 */
	private static final String[] VIEW_CHOICES = { "All", "Standard" };

	/** The view constants */
	public static final int VIEW_ALL = 0;

	public static final int VIEW_STANDARD = 1;

	/**
	 * No combo entry maps to this, and the constructor replaces it with the standard view.
	 */
	public static final int VIEW_EXTRA = 2;

	private Object bean;

	/**
	 * Reset to -1 for each new object; rowDataChanged compares the changed row against it.
	 */
	private int currentPropertyRow = -1; // -1 means nothing selected

	private JLabel nameLabel;

	private JComboBox viewCombo;

	private JButton upBtn;

	private JButton downBtn;

	private JButton custBtn;

	private JToolBar controlPanel;

	private PropertyPaneActionManager manager;

	/**
	 * When false, displayClassName strips the package prefix.
	 */
	private boolean qualifyClassName = false;

	private IPropertyPaneOwner propertyPaneOwner = null;

	private Dimension buttonSize = new Dimension(CommonUI.buttconPrefSize);

	private Insets buttonInsets = new Insets(0, 0, 0, 0);

	/**
	 * Tracks the combo's selected index after construction; setBean filters to standard properties
	 * unless this is VIEW_ALL.
	 */
	private int initialView = VIEW_STANDARD;

	private PropertySheetPanel propertyPane;

	private BeanInfo beanInfo;

	/**
	 * Created on the first non-null object and reused, unbound before every rebind.
	 */
	private BeanBinder beanBinder;

	/**
	 * Created once; setBean removes it before binding and adds it after, so changes the sheet
	 * fires while binding do not reach it and it is never registered twice.
	 */
	private PropertyChangeListener propertyChangeListener;

	/**
	 * Passed to BeanBinder.bind; recomputed on every setBean.
	 */
	private boolean inActivity;

	/**
	 * Build the PropertyPane with the standard view.
	 */
	public PropertyPane() {
		this(VIEW_STANDARD);
	}

	/**
	 * Build the PropertyPane. Maintain the specified initial view.
	 */
	public PropertyPane(int initialView) {
		super(new BorderLayout());
		manager = new PropertyPaneActionManager();
		// Any value outside 0..1, including VIEW_EXTRA (2), falls back to standard, which keeps
		// the index valid for VIEW_CHOICES in createControlPanel.
		if (initialView < VIEW_ALL || initialView > VIEW_STANDARD) {
			this.initialView = VIEW_STANDARD;
		} else {
			this.initialView = initialView;
		}

		propertyPane = new PropertySheetPanel();
		propertyPane.setMode(1); // show properties grouped by category
		propertyPane.setDescriptionVisible(true);
		propertyPane.setSortingCategories(true);
		propertyPane.setSortingProperties(true);
		propertyPane.setRestoreToggleStates(false);
		propertyPane.getTable().setRowHeight(22);
		// The sheet exists before this call, so setButtonState inside it sees a non-null sheet;
		// with no object or bean info yet, hasCustomizer is false and the customizer button starts
		// disabled.
		controlPanel = createControlPanel();

		add(controlPanel, BorderLayout.NORTH);
		add(propertyPane, BorderLayout.CENTER);
		add(createNamePanel(), BorderLayout.SOUTH);
	}

	private JToolBar createControlPanel() {
		// Selecting the initial view leaves the combo index equal to initialView, so
		// actionPerformed finds no change and does not rebind.
		viewCombo = CommonUI.createComboBox(VIEW_CHOICES, this, false);
		viewCombo.setSelectedItem(VIEW_CHOICES[initialView]);

		upBtn = new JButton();
		configureButton(upBtn, manager.getAction(PropertyPaneActionConstants.CMD_NAME_UP));
		downBtn = new JButton();
		configureButton(downBtn, manager.getAction(PropertyPaneActionConstants.CMD_NAME_DOWN));
		// setBean disables it again for every new object.
		downBtn.setEnabled(false);
		custBtn = new JButton();
		configureButton(custBtn, manager.getAction(PropertyPaneActionConstants.CMD_NAME_CUST));
		custBtn.setEnabled(false);
		JToolBar bar = new JToolBar();
		bar.setFloatable(false);

		bar.add(upBtn);
		bar.add(downBtn);
		bar.addSeparator();
		bar.add(custBtn);
		bar.addSeparator();
		bar.add(viewCombo);

		setButtonState();

		return bar;
	}

	public PropertySheetPanel getPropertySheetPanel() {
		return propertyPane;
	}

	public boolean isUpDownBtnVisible() {
		return upBtn.isVisible();
	}

	public void setUpDownBtnVisible(boolean visible) {
		upBtn.setVisible(visible);
		downBtn.setVisible(visible);
	}

	public boolean isViewComboVisible() {
		return viewCombo.isVisible();
	}

	public void setViewComboVisible(boolean visible) {
		viewCombo.setVisible(visible);
	}

	public boolean isCustBtnVisible() {
		return custBtn.isVisible();
	}

	public void setCustBtnVisible(boolean visible) {
		custBtn.setVisible(visible);
	}

	public boolean isQualifyClassName() {
		return qualifyClassName;
	}

	/** Display the fully qualified classname of each bean */
	public void setQualifyClassName(boolean qualifyClassName) {
		// The label is not redrawn here; the new setting shows on the next setBean.
		if (qualifyClassName != this.qualifyClassName) {
			this.qualifyClassName = qualifyClassName;
		}
	}

	/** Set the view by its index in the view combo box */
	public void setView(int index) {
		// Goes through the combo so actionPerformed can rebind when the index differs from the
		// current view.
		viewCombo.setSelectedIndex(index);
	}

	/** Set the owner for the <code>PropertyPane</code> */
	public void setPropertyPaneOwner(IPropertyPaneOwner value) {
		propertyPaneOwner = value;
	}

	/** Return the owner of the <code>PropertyPane</code> */
	public IPropertyPaneOwner getPropertyPaneOwner() {
		return propertyPaneOwner;
	}

	/** Extract the class name of the bean to display it in a label */
	private void displayClassName() {

		String name;
		if (bean == null) {
			nameLabel.setText("< Current Object >");
		} else {
			// Arrays show the component type plus "[]", for example an array of a.b.Foo shows as
			// "Foo[]" when unqualified.
			if (bean.getClass().isArray()) {
				name = bean.getClass().getComponentType().getName();
				if (!qualifyClassName) {
					// With no dot, lastIndexOf gives -1 and substring(0) keeps the whole name;
					// "a.b.Step" becomes "Step".
					name = name.substring(name.lastIndexOf(".") + 1); // Strip
																		// pkg
				}
				nameLabel.setText(name + "[]");
			} else {
				name = bean.getClass().getName();
				if (!qualifyClassName) {
					name = name.substring(name.lastIndexOf(".") + 1);
				}
				// Only a short name can match, so a qualified name is never replaced.
				if (name != null && name.equals("AddOn")) {
					name = "Activity";
				}
				nameLabel.setText(name);
			}
		}
	}

	/**
	 * Support action commands from the UP, DOWN JButton and View JComboBox
	 * controls
	 */
	public void actionPerformed(ActionEvent e) {
		Object source = e.getSource();
		if (source instanceof JButton) {
			if (source == upBtn) {
				handleUpAction();
			} else if (source == downBtn) {
				handleDownAction();
			} else if (source == custBtn) {
				handleCustomizerAction();
			}
		}

		if (source instanceof JComboBox) {
			if (source == viewCombo) {
				// Only a real change of view rebinds, and the rebind filters with the new view.
				if (viewCombo.getSelectedIndex() != initialView) {
					initialView = viewCombo.getSelectedIndex();
					setBean(bean); // Reset the bean that's loaded
				}
			}
		}
	}

	private void configureButton(AbstractButton button, Action action) {
		button.setAction(action);
		// The action's NAME becomes the component name, then the text is cleared so the button
		// shows no label.
		button.setName((String) action.getValue(Action.NAME));
		button.setText("");
		button.setAlignmentY(Component.CENTER_ALIGNMENT);
		button.setMargin(buttonInsets);
		button.setSize(buttonSize);
		// A click both runs the Action and reaches actionPerformed, which dispatches to the handle
		// methods.
		button.addActionListener(this);
		button.setPreferredSize(buttonSize);
		button.setMinimumSize(buttonSize);
		button.setMaximumSize(buttonSize);
		button.addMouseListener(manager);
	}

	private JPanel createNamePanel() {
		JLabel label = new JLabel("Properties for: ");
		nameLabel = new JLabel("< Current Object >");
		// A zero minimum lets a long class name shrink inside the box layout.
		nameLabel.setMinimumSize(new Dimension(0, 0));
		JPanel panel = new JPanel();
		panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
		panel.add(label, BorderLayout.CENTER);
		panel.add(Box.createRigidArea(new Dimension(8, 0)));
		panel.add(nameLabel, BorderLayout.EAST);
		return panel;
	}

	/**
	 * Action-command handler for a child properties action
	 */
	public void handleDownAction() {

	}

	/**
	 * Action-command handler for a parent properties action
	 */
	public void handleUpAction() {
		// Only re-evaluates the buttons, and setButtonState keeps up disabled.
		setButtonState();
	}

	/**
	 * Action-command handler for a customizer properties action
	 */
	public void handleCustomizerAction() {

		// A fresh customizer is made on each click; null, and then no dialog, when no class is
		// declared or creating it fails.
		Component customizer = getCustomizer();
		if (customizer != null) {
			// The dialog is modal, so this blocks until it is closed.
			CustomizerDialog dlg = new CustomizerDialog(customizer);
			dlg.setVisible(true);
		}
	}

	private Component getCustomizer() {
		Component component = null;
		Class customizerClass = null;

		// Embedded steps use the customizer of Step
		if (bean instanceof EmbeddedStep) {
			// Embedded steps take Step's customizer regardless of their own class.
			customizerClass = BeanInfoFactory.getBeanInfo(Step.class).getBeanDescriptor().getCustomizerClass();
		} else {
			// Uses the bean info stored by the last setBean.
			customizerClass = beanInfo.getBeanDescriptor().getCustomizerClass();
		}

		if (customizerClass != null) {
			try {
				// Needs an accessible no-argument constructor; any failure, including a class that
				// is not a Component, only prints a message and yields null.
				component = (Component) customizerClass.newInstance();
			} catch (Exception e) {
				System.out
						.println("PropertyPane: Instantiation exception creating Customizer");
			}
		}
		return component;
	}

	// --------------------------------------------------------------------
	// DATA methods
	// --------------------------------------------------------------------

	public Object getSelectedItem() {
		return bean;
	}

	public void setSelectedItem(Object item) {
		// Binding first lets setButtonState see the new bean info.
		setBean(item);
		setButtonState();
	}

	private void setButtonState() {
		upBtn.setEnabled(false); // Parent entity not yet supported!

		if (propertyPane != null) {
			custBtn.setEnabled(hasCustomizer());
		} else {
			custBtn.setEnabled(false);
		}
	}

	private boolean hasCustomizer() {
		// True when the descriptor names a customizer class, or for any EmbeddedStep, whose
		// customizer getCustomizer takes from Step.
		return ((beanInfo != null) && (beanInfo.getBeanDescriptor() != null) && (beanInfo
				.getBeanDescriptor().getCustomizerClass() != null))
				|| bean instanceof EmbeddedStep;
	}

	protected void setBean(Object value) {
		// Reset first so a null or non-CComponent object counts as not in an activity.
		inActivity = false;
		if (beanBinder != null) {
			// Detaches the previous binding before the object is replaced.
			beanBinder.unbind();
		}

		bean = value;

		if (bean == null) {
			propertyPane.setProperties(new Property[] {});
		} else {
			if (bean instanceof CComponent) {
				inActivity = ((CComponent) bean).isInActivity();
				// An IActivity not flagged by isInActivity still counts when it has an activity
				// set step.
				if (!inActivity && bean instanceof IActivity) {
					inActivity = ((IActivity) bean).getActivitySetStep() != null;
				}
			}

			currentPropertyRow = -1;
			downBtn.setEnabled(false);

			if (beanBinder == null) {
				beanBinder = new BeanBinder(propertyPane, null);
			}

			if (propertyChangeListener == null) {
				propertyChangeListener = new PropertyChangeListener() {
					public void propertyChange(PropertyChangeEvent evt) {
						// The event source is the edited sheet Property.
						Property property = (Property) evt.getSource();
						try {
							// Rebinds the whole object so the sheet shows values derived from the
							// edit, then tells the owner with a null old value.
							refresh();
							if (propertyPaneOwner != null) {
								propertyPaneOwner.propertySet(bean,
										property.getName(), null, property
												.getValue());
							}
						} catch (RuntimeException re) {
							// Only a veto wrapped in a runtime exception is logged and undone;
							// other runtime exceptions are dropped.
							Throwable cause = re.getCause();
							if (cause instanceof PropertyVetoException) {
								EventLog.logException(re, this,
										"propertyChange(PropertyChangeEvent evt)");
								property.setValue(evt.getOldValue());
							}
						}
					}
				};
			}

			propertyPane.removePropertySheetChangeListener(propertyChangeListener);

			beanInfo = BeanInfoFactory.getBeanInfo(bean.getClass());
			// The third argument asks for the standard filtering unless the view is All.
			beanBinder.bind(bean, beanInfo, initialView != VIEW_ALL, inActivity);

			propertyPane.addPropertySheetChangeListener(propertyChangeListener);
		}
		displayClassName();
	}

	public void refresh() {
		// Rebinds the same object, re-reading its bean info and values.
		setBean(bean);
	}

	protected void rowDataChanged(int row) {
		// A row of -1 never matches a real row, so unrelated edits leave the buttons alone.
		if (row == currentPropertyRow) {
			currentPropertyRow = -1;
			setButtonState();
		}
	}

	/**
	 * A selection change only re-evaluates the buttons.
	 */
	public void valueChanged(ListSelectionEvent e) {
		setButtonState();
	}

	// --------------------------------------------------------------------
	// Customizer Dialog Class
	// --------------------------------------------------------------------
	private class CustomizerDialog extends JBaseDialog implements ActionListener {
		public CustomizerDialog(Component component) {
			// The owner frame is the nearest Frame ancestor, or null when the pane is not in one;
			// the component must implement Customizer and gets the current object before it is
			// shown.
			super((Frame) SwingUtilities.getAncestorOfClass(Frame.class,
					PropertyPane.this), "Customizer Dialog", true);

			((Customizer) component).setObject(bean);

			JButton okButton = CommonUI.createButton(
					UIConstants.okButtonText, this,
					UIConstants.okButtonMnemonic);

			JPanel cmdPanel = new JPanel(
					new FlowLayout(FlowLayout.RIGHT));
			cmdPanel.add(okButton);

			Container cp = getContentPane();
			cp.add(component, BorderLayout.CENTER);
			cp.add(cmdPanel, BorderLayout.SOUTH);

			// Enter triggers OK.
			getRootPane().setDefaultButton(okButton);

			pack();
			setLocationRelativeTo(CommonUI.getParentFrame(PropertyPane.this));
		}

		// EventListener for the OK button
		public void actionPerformed(ActionEvent e) {
			// OK disposes the dialog, while closeDialog only hides it.
			dispose();
		}

		protected void closeDialog() {
			setVisible(false);
		}
	}

}
