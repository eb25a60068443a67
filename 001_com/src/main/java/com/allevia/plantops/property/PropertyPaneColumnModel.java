package com.allevia.plantops.property;

import java.awt.Color;
import java.awt.Component;
import java.beans.PropertyDescriptor;

import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

/**
 * PropertyPaneColumnModel - set the properties of the columns for the
 * PropertyTable: a name column with a PropertyNameRenderer and a value
 * column with a PropertyValueEditor and PropertyValueRenderer.
 * 
 */
class PropertyPaneColumnModel extends DefaultTableColumnModel {

	private static final String COL_LABEL_PROP = "Property";

	private static final String COL_LABEL_DESC = "Description";

	private static final String COL_LABEL_VALUE = "Value";

	private static final int minColWidth = 150;

	/**
	 * Configure the columns since it uses a default table model
	 */
	public PropertyPaneColumnModel() {

		TableColumn col;
		// The model index ties this column to PropertyPaneTableModel.COL_NAME, and the value
		// column to COL_VALUE.
		col = new TableColumn(PropertyPaneTableModel.COL_NAME);
		col.setHeaderValue(COL_LABEL_PROP);
		col.setPreferredWidth(minColWidth);
		col.setCellRenderer(new PropertyNameRenderer());
		this.addColumn(col);

		// Get the other columns added to the column model
		col = new TableColumn(PropertyPaneTableModel.COL_VALUE);
		col.setHeaderValue(COL_LABEL_VALUE);
		col.setPreferredWidth(300);
		col.setCellEditor(new PropertyValueEditor());
		col.setCellRenderer(new PropertyValueRenderer());
		this.addColumn(col);
	}

	// Inner Cell Renderer class
	class PropertyNameRenderer extends DefaultTableCellRenderer {
		public Component getTableCellRendererComponent(JTable table,
				Object value, boolean isSelected, boolean hasFocus, int row,
				int column) {
			// Show the property's short description as tool tip
			PropertyTableModel model = ((PropertyTableModel) table.getModel());
			// Assumes the table's model is a PropertyTableModel with a descriptor for every row;
			// another model throws ClassCastException.
			PropertyDescriptor pd = model.getPropertyDescriptor(row, column);
			String toolTipStr = pd.getShortDescription();
			setToolTipText(toolTipStr);

			// Set the column background to grey to add border effect
			final Color bg = UIManager.getColor("control");
			// Set before the super call, which then applies the selection colours over it when the
			// row is selected.
			setBackground(bg);

			// Set the baseclass stuff
			return super.getTableCellRendererComponent(table, value,
					isSelected, hasFocus, row, column);
		}
	}
}
