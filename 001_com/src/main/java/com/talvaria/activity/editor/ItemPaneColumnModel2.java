/*
 * Builds a three-column model whose name, type and description columns bind to
 * ItemPaneTableModel2's column indexes. All three columns share one renderer kind, which looks up
 * the row's descriptor through the table's model and shows its short description as a tool tip.
 * The table's model must be an ItemTableModel for that lookup to work.
 */
package com.talvaria.activity.editor;

import com.talvaria.activity.ItemDescriptor;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

/**
 * Column model for an item pane showing name, type and description columns.
 */
public class ItemPaneColumnModel2 extends DefaultTableColumnModel {

	// Default min width of cells
	private static final int minColWidth = 150;
	
	// Column header text labels
	private static final String COL_LABEL_DESC = "Description";
	private static final String COL_LABEL_NAME = "Name";
	private static final String COL_LABEL_TYPE = "Type";
    
	public ItemPaneColumnModel2() {
		super();
		
		TableColumn column;

		// Item Name column
		column = new TableColumn(ItemPaneTableModel2.COL_NAME);
		column.setHeaderValue(COL_LABEL_NAME);
		column.setPreferredWidth(minColWidth);
		column.setCellRenderer(new ItemNameRenderer());
		addColumn(column);

		// Type column
		column = new TableColumn(ItemPaneTableModel2.COL_TYPE);
		column.setHeaderValue(COL_LABEL_TYPE);
		// Preferred widths come out as 150 for name and 300 for type and description.
		column.setPreferredWidth(minColWidth * 2);
		column.setCellRenderer(new ItemNameRenderer());
		addColumn(column);

		// Description column
		column = new TableColumn(ItemPaneTableModel2.COL_DESCRIPTION);
		column.setHeaderValue(COL_LABEL_DESC);
		column.setPreferredWidth(minColWidth * 2);
		column.setCellRenderer(new ItemNameRenderer());
		addColumn(column);
	}

	/**
	 * Renders a cell with the item's short description as tool tip.
	 */
	class ItemNameRenderer extends DefaultTableCellRenderer {
	
	    public Component getTableCellRendererComponent(JTable table, Object value,
										               boolean isSelected, boolean hasFocus, int row, int column) {
			// The cast throws ClassCastException if the table's model is not an ItemTableModel.
			ItemDescriptor id = ((ItemTableModel)table.getModel()).getItemDescriptor(row, column);
		    String shortDesc = id.getShortDescription();

		    setToolTipText(shortDesc);
	
		    // Calling this before super also stores the color as the unselected background, so
		    // only unselected cells take the control color and selected cells keep the selection
		    // color.
		    setBackground(UIManager.getColor("control"));

			return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
	    }
	}

}
