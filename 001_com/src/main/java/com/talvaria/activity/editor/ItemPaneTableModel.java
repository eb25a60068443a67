package com.talvaria.activity.editor;

import com.talvaria.activity.IActivityConfiguration;
import com.talvaria.activity.ItemDescriptor;

import java.awt.Frame;
import java.beans.PropertyEditor;
import java.util.Arrays;

import javax.swing.SwingUtilities;

/**
 * <b><code>ItemPaneTableModel</code></b> is the table model for an <b>ItemPane</b>.
 * An ItemPane displays name-value pairs in a table.
 */
public class
	ItemPaneTableModel
	extends
		ItemTableModel
{
	// Column indexes, column count and sort modes
	public static final int COL_NAME = 0;
	/**
	 * Column indexes double as model column numbers and must match the TableColumn indexes set in
	 * ItemPaneColumnModel.
	 */
	public static final int COL_VALUE = 1;
	private static final int NUM_COLUMNS = 2;
	public static final int SORT_DEF = 0;
	/**
	 * Both sort modes currently sort with the same comparator; only SORT_DEF leaves the order
	 * unchanged.
	 */
	public static final int SORT_NAME = 1;
	public static final int SORT_TYPE = 2;

	// ItemDescriptorComparator used for sorts
	private static ItemDescriptorComparator comparator = new ItemDescriptorComparator();

	// Activity (or whatever) that owns the the items displayed in this pane
	private IActivityConfiguration activity;

	// The ItemPane this table model is representing
	private ItemPane itemPane;

	/**
	 * Optional listener told about successful edits; null means no notification.
	 */
	private IItemPaneOwner itemPaneOwner = null;

	/**
	 * Empty constructor.
	 */
	public ItemPaneTableModel()
	{
		super();
	}

	/**
	 * Constructor - provide the activity that provides the items to be shown in this pane and
	 * the type of items to be shown.
	 * 
	 * @param activity
	 * @param descriptorsType
	 */
	public ItemPaneTableModel(IActivityConfiguration activity, int descriptorsType)
	{
		this();

		setActivity(activity, descriptorsType);
	}

	/**
	 * Implements interface method.
	 */
	public int getColumnCount()
	{
		return NUM_COLUMNS;
	}

	/**
	 * For this table model, descriptors must be indexed by row.
	 * 
	 * @param row -
	 *            a row in the table, also the index of the descriptor in the descriptor array
	 * @return ItemDescriptor at the given row
	 */
	protected ItemDescriptor getItemDescriptor(int row)
	{
		// Precondition: descriptors is non-null and row is in range, otherwise this throws.
		return descriptors[row];
	}

	protected ItemDescriptor getItemDescriptor(int row, int col)
	{
		return descriptors[row];
	}

	public IItemPaneOwner getItemPaneOwner()
	{
		return itemPaneOwner;
	}

	protected IActivityConfiguration getActivity(int row, int col)
	{
		return activity;
	}

	/**
	 * Return property editor for the item descriptor at the given row.
	 * 
	 * @param row
	 * @return PropertyEditor
	 */
	protected PropertyEditor getPropertyEditor(int row)
	{
		return getPropertyEditor(getItemDescriptor(row));
	}

	/**
	 * Implements interface method.
	 */
	public int getRowCount()
	{
		// Before any activity is set the array is null, so the table shows zero rows.
		return (descriptors != null ? descriptors.length : 0);
	}

	/**
	 * Implements interface method.
	 */
	public Object getValueAt(int row, int col)
	{
		// The name column shows the descriptor's display name
		if ( col == 0 ) {
			return getItemDescriptor(row, col).getDisplayName();
		}
		else {
			return super.getValueAt(row, col);
		}
	}

	/**
	 * Implements interface method.
	 */
	public boolean isCellEditable(int row, int col)
	{
		// Only the value column can be edited, and only when the superclass finds an activity and
		// a descriptor for the cell.
		if ( col == 1 ) {
			return super.isCellEditable(row, col);
		}
		else {
			return false;
		}
	}

	protected void setItemPane(ItemPane itemPane)
	{
		this.itemPane = itemPane;
	}

	public void setItemPaneOwner(IItemPaneOwner itemPaneOwner)
	{
		this.itemPaneOwner = itemPaneOwner;
	}

        /**
         * Sets the activity and creates the item descriptors.
         * 
         * @param activity the activity that owns the items to be displayed.
         * @param descriptorsType the enumerated type of items to display.
         */
	public void setActivity(IActivityConfiguration activity, int descriptorsType)
	{
		this.activity = activity;
		// With a null activity the old descriptors stay in place, so the rows keep showing the
		// previous items.
		if ( activity != null ) {
			init(activity,descriptorsType);
                        // Sorting fires tableDataChanged, so listeners see the new rows already in
                        // name order.
                        sortTable(SORT_NAME);
		}
	}

	/**
	 * Implements interface method.
	 */
	public void setValueAt(Object object, int row, int col)
	{
		// Set only if this is the value column and we have descriptor for row
		if ( col == 1 && descriptors != null && row < descriptors.length ) {
			Object oldValue = null;
			String name = null;
			
			// The old value and name are read before the write, because once setItem runs the old
			// value can no longer be read.
			if (itemPaneOwner != null) {
				oldValue = getValueAt(row, 1);
				Object nameValue = getValueAt(row, 0);
				// "unknown" stands in when the name cell has no value, so the owner always gets a
				// non-null name.
				name = (nameValue != null ? nameValue.toString() : "unknown");
			}
			// setItem always returns true here, so the else branch is never reached.
			if (setItem(activity, getItemDescriptor(row, col), object)) {
				if (itemPaneOwner != null) {
					itemPaneOwner.itemSet(activity, name, oldValue, object);
				}
				if (itemPane != null) {
					// Lets the pane redraw the changed row.
					itemPane.rowDataChanged(row);				
				}
			} else {
				System.out.println("Row: " + row + " Column: " + col + "\n");
			}
		}
	}

	/**
	 * Implements abstract super class method.
	 */
	protected void showError(String message)
	{
		// If the pane is contained in a Frame, show the error with that frame
		// as the owner of the dialog, otherwise make the owner null.
		Frame owner = (itemPane != null ? (Frame) SwingUtilities.getAncestorOfClass(
				Frame.class, itemPane) : null);
		// A null owner centers the dialog on the screen.
		showError(owner, message);
	}

	public void sortTable(int sortBy)
	{
		// Only sorts when there is data; fireTableDataChanged runs only after a sort.
		if ( sortBy != SORT_DEF && descriptors != null ) {
                        if (sortBy == SORT_NAME) {
                                Arrays.sort(descriptors, comparator);
			}
			else {
                                Arrays.sort(descriptors, comparator);
                        }
			fireTableDataChanged();
		}
	}

}
