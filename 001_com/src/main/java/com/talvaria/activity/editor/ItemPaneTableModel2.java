package com.talvaria.activity.editor;

import com.talvaria.activity.IActivityConfiguration;
import com.talvaria.activity.ItemDescriptor;

import java.awt.Frame;
import java.beans.PropertyEditor;
import java.util.Arrays;

import javax.swing.SwingUtilities;

/**
 * <b><code>ItemPaneTableModel2</code></b> is the table model for an <b>ItemPane2</b>.
 * It shows the name, type and description of each item in a read-only table.
 */
public class
	ItemPaneTableModel2
	extends
		ItemTableModel
{
	// Column indexes, column count and sort modes
	public static final int COL_NAME = 0;
	public static final int COL_TYPE = 1;
	/**
	 * Column indexes must match the TableColumn indexes set in ItemPaneColumnModel2.
	 */
	public static final int COL_DESCRIPTION = 2;
	private static final int NUM_COLUMNS = 3;
	public static final int SORT_DEF = 0;
	public static final int SORT_NAME = 1;
	public static final int SORT_TYPE = 2;

	// ItemDescriptorComparator used for sorts
	private static ItemDescriptorComparator comparator = new ItemDescriptorComparator();

	// Activity (or whatever) that owns the the items displayed in this pane
	private IActivityConfiguration activity;

	// The ItemPane2 this table model is representing
	private ItemPane2 itemPane;

	private IItemPaneOwner itemPaneOwner = null;

	/**
	 * Empty constructor.
	 */
	public ItemPaneTableModel2()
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
	public ItemPaneTableModel2(IActivityConfiguration activity, int descriptorsType)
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
		return (descriptors != null ? descriptors.length : 0);
	}

	/**
	 * Implements interface method.
	 */
	public Object getValueAt(int row, int col)
	{
		// Name, type and description all come from the item descriptor
		if ( col == 0 ) {
			return getItemDescriptor(row, col).getDisplayName();
		}
		else if (col == 1) {
			// Returns the Class object itself, which the default renderer shows via toString.
			return (getItemDescriptor(row, col).getPropertyType());
		}
		else if (col == 2) {
			return (getItemDescriptor(row, col).getShortDescription());		
		}
		else {
			// Unreachable while the column count is 3.
			return super.getValueAt(row, col);
		}
	}

	/**
	 * Implements interface method.
	 */
	public boolean isCellEditable(int row, int col)
	{
		// Every cell is read-only, so setValueAt in the superclass never writes.
		return false;
	}

	protected void setItemPane(ItemPane2 itemPane)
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
		if ( activity != null ) {
			init(activity,descriptorsType);
                        // Sorting fires tableDataChanged so the view refreshes with the new rows.
                        sortTable(SORT_NAME);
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
		showError(owner, message);
	}

	public void sortTable(int sortBy)
	{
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
