/*
 * Shows the items of one activity configuration as a two-column table in a scroll pane, with a
 * label row beneath naming the activity's class. setSelectedActivity hands the activity and a
 * stage value to the table model, which fills the rows. Every model change and every change in
 * viewport width then runs tableResize, which sizes the first column to its widest name and gives
 * the second the rest of the viewport or the widest custom editor.
 */
package com.talvaria.activity.editor;

import com.talvaria.activity.IActivityConfiguration;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.beans.PropertyEditor;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * The JPanel containing a (single) JTable of (one) Activity item settings
 * <p/>
 * Internally the Pane maintains an ItemPaneTableModel and an ItemPaneColumnModel
 * which interface with the JTable of the activity item properties.
 *
 */
public class ItemPane extends JPanel implements ListSelectionListener {

	private static final int ROW_HEIGHT = 22;

	private int currentItemRow = -1;

	private ItemPaneColumnModel columnModel;

	private IActivityConfiguration activity = null;

	private IItemPaneOwner itemPaneOwner = null;

	private JScrollPane jsp;

	private ItemPaneTableModel tableModel = new ItemPaneTableModel();

	private JLabel nameLabel;

	private boolean qualifyClassName = false;

	private JTable table;

	/** The only constructor */
	public ItemPane() {
		super(new BorderLayout());

		tableModel.setItemPane(this);
		// Every model event, including the data-changed event fired in setActivity, reruns the
		// column and row sizing.
		tableModel.addTableModelListener(new TableModelListener() {
			public void tableChanged(TableModelEvent e) {
				tableResize();
			}
		});

		columnModel = new ItemPaneColumnModel();
		table = new JTable(tableModel, columnModel);
		table.setRowHeight(ROW_HEIGHT);
		// With auto-resize off the table keeps the preferred widths tableResize sets and scrolls
		// horizontally when they exceed the viewport.
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		// Makes the table stop editing when focus leaves it, so an edit does not stay open in the
		// cell.
		table.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
        
		table.getSelectionModel().addListSelectionListener(this);
		jsp = new JScrollPane(table);
		this.add(jsp, BorderLayout.CENTER);
		this.add(createNamePanel(), BorderLayout.SOUTH);
		
		// Viewport change events also fire when the view scrolls, so sizing reruns only when the
		// width differs; the start value of -1 makes the first event always run it.
		jsp.getViewport().addChangeListener(new ChangeListener() {
			int lastWidth = -1;			
			public void stateChanged(ChangeEvent e) {				
				if(lastWidth != jsp.getViewport().getWidth()) {
					lastWidth = jsp.getViewport().getWidth();
					tableResize();
				}
			}
		});
	}

	
	private JPanel createNamePanel() {
		String className = "< Current Object >";

		JLabel label = new JLabel("Items for: ");
		nameLabel = new JLabel(className);
		nameLabel.setMinimumSize(new Dimension(0,0));
		JPanel item = new JPanel();
		item.setLayout(new BoxLayout(item, BoxLayout.X_AXIS));
		item.add(label, BorderLayout.CENTER);
		item.add(Box.createRigidArea(new Dimension(8,0)));
		item.add(nameLabel, BorderLayout.EAST);
		return item;
	}

	private void displayClassName() {
		String className;
		if (activity == null) {
			className = "< Current Activity >";
		} else {
			className = activity.getClass().getName();
			// Unless qualified names are asked for, the package is cut off: a.b.Foo becomes Foo,
			// and a class with no package keeps its whole name because lastIndexOf gives -1.
			if (!qualifyClassName) {
				className = className.substring(className.lastIndexOf('.') + 1);
			}
		}
		nameLabel.setText(className);
	}

	/**
	 * Retrieve the ItemPaneOwner responsible for this ItemPane
	 * @return an IItemPaneOwner object
	 */
	public IItemPaneOwner getItemPaneOwner() {
		return itemPaneOwner;
	}

	/**
	 * Public getter for the table model.  This class uses an ItemPaneTableModel as
	 * its internal model.
	 * @return the internal <code>ItemTableModel</code>
	 */
	public ItemTableModel getTableModel() {
		return tableModel;
	}

	public boolean isQualifyClassName() {
		return qualifyClassName;
	}

	public void refresh() {
		table.updateUI();
	}

	protected void rowDataChanged(int rowIndex) {
		// -1 marks that no item row is current; a change to the current row's data clears the
		// mark.
		if (rowIndex == currentItemRow) {
			currentItemRow = -1;
		}
	}

	protected void setActivity(IActivityConfiguration ut, int stage) {
		Class lastClass = null;

		if (ut != null) {
			lastClass = ut.getClass();
		}
		activity = ut;

		if (activity == null) {
			//clear current display
			tableModel.setActivity(null, stage);
		} else {
			currentItemRow = -1;

			// Ends any open cell edit before the model switches activity, so the edit finishes
			// while the old activity is still in the model.
			if (table.isEditing()) {
				table.getCellEditor().stopCellEditing();
			}

			tableModel.setActivity(activity, stage);

			if (activity.getClass().equals(lastClass)) {
				tableModel.fireTableDataChanged();

			} else {
				tableModel.fireTableStructureChanged();
			}

		}

		displayClassName();
	}

	/**
	 * Set the owner managing this ItemPane
	 * @param owner an IItemPaneOwner object
	 */
	public void setItemPaneOwner(IItemPaneOwner owner) {
		itemPaneOwner = owner;
		if (tableModel != null) {
			tableModel.setItemPaneOwner(owner);			
		}
	}

	public void setQualifyClassName(boolean q) {
		if (q != qualifyClassName) {
			qualifyClassName = q;
		}
	}

	public void setSelectedActivity(IActivityConfiguration activity, int stage) {
		setActivity(activity, stage);
	}

	public void tableResize() {
		int width = 0;
		int firstWidth = 0;
		//Stop editing while updating cell sizes
		table.setRowHeight(ROW_HEIGHT);		
		// The row-height reset just above drops heights set for single rows in an earlier pass,
		// and any open edit is stopped before sizes change.
		if(null != table.getCellEditor()){
			table.getCellEditor().stopCellEditing();
		}			
		// With no rows the viewport width is split in half: for 301 pixels the first column gets
		// 150 and the second 151.
		if (table.getRowCount() == 0) {
			width = jsp.getViewport().getWidth();
			table.getColumnModel().getColumn(0).setPreferredWidth(width >> 1);
			table.getColumnModel().getColumn(1).setPreferredWidth(width - (width >> 1));

			return;
		}
		//get column size 1 from header
		Component comp;
		TableColumn tableColumn = table.getColumnModel().getColumn(0);
		TableCellRenderer renderer = tableColumn.getCellRenderer();

		// need to include header size in size calculation
		try {
			// Starts from the header's preferred width, using the default header renderer with row
			// -1; any exception leaves the start at 0.
			comp = table.getTableHeader().getDefaultRenderer()
					.getTableCellRendererComponent(table, tableColumn.getHeaderValue(), false, false, -1, 0);
			firstWidth = comp.getPreferredSize().width;
		} catch (Exception e2) {
			firstWidth = 0;
		}

		//get max column size from rows of column 1
		int editorHeight = 0;
		// Widens the first column to its widest rendered name, and gives a row whose custom editor
		// is taller than 22 pixels that editor's height.
		for (int r = 0; r < table.getRowCount(); r++) {
			Component component;
			Object val = tableModel.getValueAt(r, 0);
			component = renderer.getTableCellRendererComponent(
					table, val, false, false, r, 0);
			firstWidth = Math.max(firstWidth, component.getPreferredSize().width);
			PropertyEditor editor;
			if ((editor = tableModel.getPropertyEditor(r)) != null) {
				Component ped = editor.getCustomEditor();
				if (ped != null) {					
					Dimension dim = ped.getPreferredSize();
					if(dim.height > ROW_HEIGHT){
						table.setRowHeight(r, dim.height);
					}
					editorHeight += table.getRowHeight(r);
					// Tracks the widest custom editor, which sets a lower bound for the second
					// column.
					width = Math.max(width, dim.width);
				} else {
					editorHeight += ROW_HEIGHT;
				}
			} else {
				editorHeight += ROW_HEIGHT;				
			}
		}
		firstWidth = firstWidth + 1;        
		tableColumn.setPreferredWidth(firstWidth);
		
		// The second column fills the rest of the viewport but is never narrower than the widest
		// editor: viewport 400, first column 119 + 1 = 120 and widest editor 200 give max(200,
		// 280) = 280.
		width = Math.max(width, jsp.getViewport().getWidth()- firstWidth);
		table.getColumnModel().getColumn(1).setPreferredWidth(width);		
	}
	public void valueChanged(ListSelectionEvent e) {
	}
}
