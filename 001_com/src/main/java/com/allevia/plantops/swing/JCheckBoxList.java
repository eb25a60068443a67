package com.allevia.plantops.swing;

import java.awt.Component;
import java.awt.Font;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * A list whose items each carry a check box: a two column table (check box, value) on a
 * CheckBoxListModel. Caption items have no editable check box and are shown in bold.
 */
public class JCheckBoxList extends JTable {

	/** One row of the list. */
	public static class CheckItem {
		/** Whether the box is checked. */
		public boolean checked;
		/** The value shown. */
		public Object value;
		/** A caption row groups the rows below it and cannot be checked. */
		public boolean caption;

		public CheckItem(boolean checked, Object value) {
			this.checked = checked;
			this.value = value;
		}

		public String toString() {
			return String.valueOf(value);
		}
	}

	/** Items are values or CheckItems; plain values start unchecked. */
	public JCheckBoxList(Object[] items) {
		super(new CheckBoxListModel(items));
		init();
	}

	public JCheckBoxList(Vector items) {
		super(new CheckBoxListModel(items));
		init();
	}

	private void init() {
		setTableHeader(null);
		setShowGrid(false);
		setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		TableColumn box = getColumnModel().getColumn(0);
		// The check box column is a fixed square of the row height plus 4. Equal minimum and
		// maximum stop it from being resized.
		int width = getRowHeight() + 4;
		box.setMinWidth(width);
		box.setMaxWidth(width);
		box.setPreferredWidth(width);
		getColumnModel().getColumn(1).setCellRenderer(new DefaultTableCellRenderer() {
			public Component getTableCellRendererComponent(JTable table, Object value,
					boolean isSelected, boolean hasFocus, int row, int column) {
				// Passing false for hasFocus keeps the focus border off the value cell.
				Component c = super.getTableCellRendererComponent(table, value, isSelected, false, row, column);
				// The cast relies on the model holding a CheckItem at each row index, plain values
				// included.
				CheckItem item = (CheckItem) ((CheckBoxListModel) getModel()).items.elementAt(row);
				c.setFont(item.caption ? getFont().deriveFont(Font.BOLD) : getFont());
				return c;
			}
		});
	}

	/** The values of the checked items, in list order. */
	public Vector getCheckedValues() {
		Vector result = new Vector();
		Vector items = ((CheckBoxListModel) getModel()).items;
		for (int i = 0; i < items.size(); i++) {
			CheckItem item = (CheckItem) items.elementAt(i);
			// Caption items are left out even when their checked flag is set.
			if (item.checked && !item.caption)
				result.addElement(item.value);
		}
		return result;
	}
}
