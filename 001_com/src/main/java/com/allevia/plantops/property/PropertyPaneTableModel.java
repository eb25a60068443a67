package com.allevia.plantops.property;

import com.allevia.compatibility.ui.CComponent;
import com.allevia.plantops.property.util.DescriptorComparator;
import com.talvaria.activity.IActivity;

import java.awt.Frame;
import java.beans.PropertyDescriptor;
import java.beans.PropertyEditor;
import java.util.Arrays;

import javax.swing.SwingUtilities;

/**
 * PropertyPaneTableModel is used to provide and manage data in a PropertyPane.
 * It is dependent on a object.
 * 
 */
public class PropertyPaneTableModel extends PropertyTableModel {

	/** Column index constants. */
	public static final int COL_NAME = 0;

	public static final int COL_VALUE = 1;

	private static DescriptorComparator comparator = new DescriptorComparator();

	/** Number of columns in the table. */
	private static final int NUM_COLUMNS = 2;

	/** Property sorting constants. */
	public static final int SORT_DEF = 0;

	public static final int SORT_NAME = 1;

	public static final int SORT_TYPE = 2;

	/** View constants. */
	public static final int VIEW_ALL = 0;

	public static final int VIEW_EXTRA = 2;

	public static final int VIEW_STANDARD = 1;

	private Object bean;

	private boolean inActivity;

	private IPropertyPaneOwner propertyPaneOwner = null;

	private PropertyPane propPane;

	/**
	 * Build a default table model
	 */
	public PropertyPaneTableModel() {
		super();
	}

	/**
	 * Build a table model for the specified object
	 */
	public PropertyPaneTableModel(Object bean) {
		this();
		setObject(bean);
	}

	/**
	 * Filter the properties of the table depending on the view (all, standard
	 * or extra)
	 */
	public void filterTable(int view) {

		switch (view) {
		case VIEW_ALL:
			// ALL and EXTRA pass the same flags; only STANDARD passes true as the third argument.
			super.filter(true, true, false, inActivity);
			break;
		case VIEW_STANDARD:
			super.filter(true, true, true, inActivity);
			break;
		case VIEW_EXTRA:
			super.filter(true, true, false, inActivity);
			break;
		}
		// Each filter pass is followed by a name sort, so the row order never depends on the
		// filter's own order.
		if (descriptors != null) {
			sortTable(SORT_NAME); // if anything changes on the table, sort it by
									// NAME
		}
	}

	/** Inherited - Get the number of columns for the tree table. */
	public int getColumnCount() {
		return NUM_COLUMNS;
	}

	/** Utility method to get the object being edited. */
	protected Object getObject(int row, int column) {
		return bean;
	}

	/** Get the property descriptor that supplies values for a row. */
	public PropertyDescriptor getPropertyDescriptor(int row) {
		// No range check: a row outside the descriptors throws ArrayIndexOutOfBoundsException.
		return descriptors[row];
	}

	/** Utility method to get the property descriptor for a particular node. */
	protected PropertyDescriptor getPropertyDescriptor(int row, int column) {
		return descriptors[row];
	}

	/** Get the property editor for a row */
	public PropertyEditor getPropertyEditor(int row) {
		return getPropertyEditor(getPropertyDescriptor(row));
	}

	/** Gets the owner of the <code>PropertyPaneTableModel</code> */
	public IPropertyPaneOwner getPropertyPaneOwner() {
		return propertyPaneOwner;
	}

	/** Inherited - Get the number of rows for the table. */
	public int getRowCount() {
		// Returns 0 before any object is set, when descriptors is still null.
		return descriptors != null ? descriptors.length : 0;
	}

	/** Inherited - Get the value of the cell at row and column. */
	public Object getValueAt(int row, int column) {
		switch (column) {
		case COL_NAME:
			return getPropertyDescriptor(row, column).getDisplayName();
		default:
			return super.getValueAt(row, column);
		}
	}

	/** Inherited - Return whether a cell is editable. */
	public boolean isCellEditable(int row, int column) {
		return column == COL_VALUE // Only allow the "value" column to be
									// editable.
				&& super.isCellEditable(row, column);
	}

	/** Set the object being edited in this table model. */
	public void setObject(Object bean) {
		this.bean = bean;
		inActivity = false;
		if (bean != null) {

			if (bean instanceof CComponent) {
				inActivity = ((CComponent) bean).isInActivity();
				// For an IActivity the activity set step overrides isInActivity, even when that
				// call returned true.
				if (bean instanceof IActivity) {
					inActivity = ((IActivity) bean).getActivitySetStep() != null;
				}
			}
			init(bean.getClass());
			sortTable(SORT_NAME);
		}
	}

	/**
	 * This is an internal method.
	 * 
	 * @param propPane
	 *            The PropertyPane to be set.
	 */
	protected void setPropertyPane(PropertyPane propPane) {
		this.propPane = propPane;
	}

	/**
	 * Set the owner of the <code>PropertyPaneTableModel</code>
	 */
	public void setPropertyPaneOwner(IPropertyPaneOwner value) {
		propertyPaneOwner = value;
	}

	/**
	 * Set the value of a property from the value column.
	 * 
	 * @param aValue
	 *            The value to set to property to.
	 * @param row
	 *            The row index of the property.
	 * @param column
	 *            The column index of the property.
	 */
	public void setValueAt(Object aValue, int row, int column) {
		// A negative row is not rejected here and would fail on the descriptor array.
		if (column != COL_VALUE || descriptors == null || row >= descriptors.length) {
			return;
		}

		Object event_oldValue = null;
		String event_propName = null;

		// The old value and name are read only when an owner exists, and before the set, so the
		// event carries the value that was there before the change.
		if (propertyPaneOwner != null) {
			event_oldValue = getValueAt(row, COL_VALUE); // Get old value of
															// what is being
															// set
			Object val = getValueAt(row, COL_NAME); // Get name of the
													// property being set
			event_propName = val != null ? val.toString() : "unknown";
		}

		if (setProperty(bean, getPropertyDescriptor(row, column), aValue)) {
			if (propertyPaneOwner != null) {
				propertyPaneOwner.propertySet(bean, event_propName,
						event_oldValue, aValue);
			}
			// The pane is told only after a successful set, so a failed set leaves its selection
			// alone.
			if (propPane != null) {
				propPane.rowDataChanged(row);
			}
		} else {
			// Give the user some useful info...
			System.out.println("Row: " + row + " Column: " + column + "\n");
		}
	}

	/** Inherited method - Show an error messagebox to the user. */
	protected void showError(String message) {
		Frame frame = propPane != null ? (Frame) SwingUtilities.getAncestorOfClass(Frame.class,
				propPane)
				: null;
		showError(frame, message);
	}

	/** Sort the tree by the specified order. */
	public void sortTable(int order) {

		if (order == SORT_DEF || descriptors == null) {
			return;
		}

		if (order == SORT_NAME) {
			Arrays.sort(descriptors, comparator);
		} else {// Sorting by type uses the same comparator
			Arrays.sort(descriptors, comparator);
		}

		fireTableDataChanged();
	}
}
