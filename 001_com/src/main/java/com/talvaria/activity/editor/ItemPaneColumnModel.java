package com.talvaria.activity.editor;

import com.talvaria.activity.ItemDescriptor;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

/**
 * Column model for an item pane: an item name column and a value column.
 */
public class ItemPaneColumnModel extends DefaultTableColumnModel {

	// Default min width of cells
	private static final int minColWidth = 150;
	
	// Column header text labels
	private static final String COL_LABEL_DESC = "Description"; // NOT VISIBLE TO USER
	private static final String COL_LABEL_ITEM = "Item";
	private static final String COL_LABEL_VALUE = "Value";
    
	public ItemPaneColumnModel() {
		super();
		
		TableColumn column;

		// Item Name column
		column = new TableColumn(ItemPaneTableModel.COL_NAME);
		// Header text only; the model index passed to TableColumn, not this label, decides which
		// model column the view reads.
		column.setHeaderValue(COL_LABEL_ITEM);
		column.setPreferredWidth(minColWidth);
		column.setCellRenderer(new ItemNameRenderer());
		addColumn(column);

		// Value column
		column = new TableColumn(ItemPaneTableModel.COL_VALUE);
		column.setHeaderValue(COL_LABEL_VALUE);
		// The value column starts twice as wide as the name column: 300 against 150.
		column.setPreferredWidth(minColWidth * 2);
		// Only the value column gets an editor; the model still decides editability, and only
		// column 1 can be editable there.
		column.setCellEditor(new ItemValueEditor());
		column.setCellRenderer(new ItemValueRenderer());
		addColumn(column);

	}

	/**
	 * Add a new tool tip for name cell.
	 */
	class ItemNameRenderer extends DefaultTableCellRenderer {
	
	    public Component getTableCellRendererComponent(JTable table, Object value,
										               boolean isSelected, boolean hasFocus, int row, int column) {
			// Casts the table's model to ItemTableModel, so this renderer works only in tables
			// backed by that class; a null descriptor would throw here.
			ItemDescriptor id = ((ItemTableModel)table.getModel()).getItemDescriptor(row, column);
		    String shortDesc = id.getShortDescription();

		    setToolTipText(shortDesc);
	
		    // Paints the name cell with the look-and-feel "control" color so it reads as a label
		    // rather than an editable field.
		    setBackground(UIManager.getColor("control"));

			// The superclass call comes last because it sets the text and, when the row is
			// selected, the selection colors.
			return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
	    }
	}

}
