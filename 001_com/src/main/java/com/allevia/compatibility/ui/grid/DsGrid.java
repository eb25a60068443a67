/*
 * Wraps a Swing table in a scroll pane, which is the component placed on forms, and keeps its own
 * lists of Column and Row objects that the table reads through GridModel. Rows get their cells
 * from bound row objects (setItems, then Row.refresh) or from the cell setters, and the shared
 * cellRenderer paints each Cell's text, colors and image. Only visible columns reach the table, so
 * GridModel.columnIndex converts table column numbers to grid indexes everywhere a column is
 * looked up. Header clicks fire the columnClicked script and may sort; settled selection changes
 * update selectedRow and fire rowChanged with the old and new rows. setRepaint(false) holds back
 * refresh during bulk updates.
 */
package com.allevia.compatibility.ui.grid;

import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.CControl;
import com.allevia.compatibility.ui.MessageIdHolder;
import com.allevia.compatibility.ui.ScriptArgument;
import com.talvaria.datadictionary.ExtendedBeanInfo;
import com.talvaria.datadictionary.ExtendedBeanInfoFactory;
import com.talvaria.datadictionary.ExtendedPropertyDescriptor;
import com.talvaria.datadictionary.UdaPropertyDescriptor;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.Introspector;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Grid control: holds Columns and Rows (one row object per row when bound through setItems) and
 * shows them in a Swing table. Clicking a sortable column heading sorts the rows by that column,
 * toggling the direction on each click.
 */
public class DsGrid extends CControl
{
	public static final String ROW_CHANGED = "rowChanged";
	public static final String COLUMN_CLICKED = "columnClicked";
	/**
	 * Names returned by getEvents; the two script keys also store scripts through put/retrieve and
	 * name the events passed to fireEvaluateScript.
	 */
	private static final String[] EVENTS = { "formPropertyChanged", "globalPropertyChanged", ROW_CHANGED, COLUMN_CLICKED };

	/** Error level passed to the data dictionary validation for mandatory fields. */
	private static final int DEFAULT_MANDATORY_ERROR_LEVEL = 2;

	/**
	 * Every Column in grid order, hidden ones included; a grid column index is an index here.
	 */
	private final Vector columns = new Vector();
	/**
	 * Row objects in display order; a row index here equals the table's row index, which
	 * sortColumn keeps true by rebuilding this list.
	 */
	private final Vector rows = new Vector();

	/**
	 * Created by its initializer before the constructor body runs, so the table built there
	 * already has it.
	 */
	private final GridModel model = new GridModel();
	private final JTable table;
	private final GridScrollPane scrollPane;

	/**
	 * The enabled state set through setEnabled_; the table itself gets this ANDed with the
	 * parent's state, and enable/disable change only the table.
	 */
	private boolean enabled = true;
	/**
	 * While false, refresh returns at once; setRepaint(true) sets it back and refreshes a single
	 * time.
	 */
	private boolean repaintEnabled = true;
	/**
	 * Last settled selected row, -1 for none; kept by selectionChanged and set directly by
	 * clearGrid and sortColumn so those changes fire no rowChanged event.
	 */
	private int selectedRow = -1;

	// layout
	private int rowHeight = 18;
	/**
	 * Returned by getColumnWidth(int) when no column is found at the index; setColumnWidth raises
	 * it to at least minColumnWidth.
	 */
	private int columnWidth = 75;
	/**
	 * Applied to every table column as its minimum and as a floor on its width in
	 * updateTableColumns.
	 */
	private int minColumnWidth = 15;
	/**
	 * Height given to the table header by updateTableColumns.
	 */
	private int headerHeight = 20;
	private int headerVerticalAlignment = VerticalAlignStyle.CENTER;
	private int columnHeaderBorderEffect = BorderEffect.RAISED;

	// colors and fonts
	private boolean alternateRowColors = false;
	/**
	 * Painted on odd row indexes (1, 3, ...) only while alternateRowColors is on and the cell has
	 * no back color of its own.
	 */
	private Color alternateColor = new Color(240, 240, 240);
	private Color cellBackColorError = new Color(255, 160, 160);
	private Color cellBackColorWarning = new Color(255, 255, 160);
	/**
	 * The three cell selection values apply when a cell is selected outside whole-row selection;
	 * the border only on the focused cell.
	 */
	private Color cellSelectionBackground = new Color(184, 207, 229);
	private Color cellSelectionForeground = Color.black;
	private Color cellSelectionBorder = Color.blue;
	/**
	 * The row selection values apply when row selection is allowed and column selection is not.
	 */
	private Color rowSelectBackgroundColor = new Color(184, 207, 229);
	private Color rowSelectColor = Color.black;
	private Color rowSelectBorderColor = Color.blue;
	private boolean rowSelectBorder = false;
	/**
	 * Null makes the header renderer use the header's own background.
	 */
	private Color columnHeaderBackground = null;
	private Color gridTextColor = Color.black;
	private Font headerFont = null;
	private Font gridTextFont = null;
	private Font rowSelectFont = null;
	/**
	 * Drawn by GridScrollPane over the pane's full size; it shows wherever the table and its cells
	 * are not opaque.
	 */
	private ImageIcon backgroundImage = null;
	/**
	 * A size above 0 gives the scroll pane a rounded line border of that thickness in this color;
	 * otherwise it gets an etched border.
	 */
	private Color roundBorderColor = Color.gray;
	private int roundBorderSize = 0;

	// data binding
	private String boundClassType = "";
	/**
	 * Only while true does an edit look up a dictionary descriptor and write through it to the row
	 * object.
	 */
	private boolean useDataDictionary = false;
	private int mandatoryErrorLevel = DEFAULT_MANDATORY_ERROR_LEVEL;
	/**
	 * Cached by getExtendedBeanInfo and reset by setBoundClassType so a new class is looked up.
	 */
	private ExtendedBeanInfo extendedBeanInfo = null;

	public DsGrid()
	{
		// Every cell uses the one cellRenderer whatever the column class, because the model
		// returns Cell objects rather than text.
		table = new JTable(model)
		{
			public TableCellRenderer getCellRenderer(int row, int column)
			{
				return cellRenderer;
			}
		};
		// Columns keep the widths set from Column.getWidth instead of being stretched to the
		// viewport; a wide grid scrolls sideways.
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		// The table covers the whole viewport and is not opaque, so the background image painted
		// by the scroll pane shows through it.
		table.setFillsViewportHeight(true);
		table.setOpaque(false);
		table.setRowHeight(rowHeight);
		// One selected row at most, so getSelectedRow names the only selection.
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		table.getTableHeader().setDefaultRenderer(new HeaderRenderer());
		// Columns stay on screen in grid order.
		table.getTableHeader().setReorderingAllowed(false);
		table.getTableHeader().addMouseListener(new MouseAdapter()
		{
			public void mouseClicked(MouseEvent e)
			{
				// A view index becomes a model index (a visible-column number) and then a grid
				// index. Example: columns A visible, B hidden, C visible; clicking the second
				// heading gives view 1, model 1, grid index 2 (C).
				int view = table.getTableHeader().columnAtPoint(e.getPoint());
				if (view >= 0)
					headerClicked(model.columnIndex(table.convertColumnIndexToModel(view)));
			}
		});
		table.getSelectionModel().addListSelectionListener(new ListSelectionListener()
		{
			public void valueChanged(ListSelectionEvent e)
			{
				// Only settled selections are reported, so dragging across rows gives one
				// rowChanged instead of one per row passed.
				if (!e.getValueIsAdjusting())
					selectionChanged(table.getSelectedRow());
			}
		});
		// Built after the table so the table is its view; getNativeComponent returns it.
		scrollPane = new GridScrollPane(table);
		setPreferredSize(new Dimension(300, 150));
	}

	// ------------------------------------------------------------------ Swing parts

	/** Scroll pane that paints the background image behind the (transparent) table. */
	private class GridScrollPane extends JScrollPane
	{
		GridScrollPane(JTable t)
		{
			super(t);
			// A transparent viewport lets the image painted by this pane show behind the table.
			getViewport().setOpaque(false);
		}

		protected void paintComponent(Graphics g)
		{
			// The superclass call fills the background first; the image is then stretched over the
			// whole pane, not tiled.
			super.paintComponent(g);
			if (backgroundImage != null && backgroundImage.getImage() != null)
			{
				g.drawImage(backgroundImage.getImage(), 0, 0, getWidth(), getHeight(), this);
			}
		}
	}

	/** Table model over the visible columns; cell text comes from the rows' Cells. */
	private class GridModel extends AbstractTableModel
	{
		/** Grid column index of a visible (model) column index. */
		int columnIndex(int visible)
		{
			// n counts visible columns seen so far; ++n runs only for visible ones. Example:
			// visibility true, false, true and visible=1 gives n 0 at i=0, skips i=1, n 1 at i=2,
			// returning 2. An index past the last visible column gives -1.
			int n = -1;
			for (int i = 0; i < columns.size(); i++)
			{
				if (getColumn(i).getVisible() && ++n == visible)
					return i;
			}
			return -1;
		}

		public int getRowCount()
		{
			return rows.size();
		}

		public int getColumnCount()
		{
			// The table sees visible columns only, so hidden columns have no table column at all.
			return getNumberOfVisibleColumns();
		}

		public String getColumnName(int col)
		{
			// A -1 index gives a null column and so an empty heading.
			Column c = getColumn(columnIndex(col));
			return c != null ? c.getLocalizedHeading() : "";
		}

		public Object getValueAt(int row, int col)
		{
			// The value is the Cell itself (or null); cellRenderer casts it back and reads its
			// text.
			return getCell(row, columnIndex(col));
		}

		public boolean isCellEditable(int row, int col)
		{
			// Cells that do not exist cannot be edited.
			Cell cell = getCell(row, columnIndex(col));
			return cell != null && cell.getAllowEdit();
		}

		/** An edit is written to the row object through the bound property, else kept in the cell. */
		public void setValueAt(Object value, int row, int col)
		{
			// The table column is mapped to a grid index before reaching the row's cells, which
			// are indexed by grid column.
			Row r = getRow(row);
			int index = columnIndex(col);
			Column c = getColumn(index);
			// A descriptor is sought only while the dictionary is in use; otherwise the edit goes
			// to the cell.
			ExtendedPropertyDescriptor desc = isUseDataDictionary() ? getExtendedPropertyDescriptor(c.getBoundObjectPropName(), c.getBoundObjectArg()) : null;
			if (r.getRowObject() != null && desc != null)
			{
				// The value is written to the bound object and the row is refilled from it, so the
				// cell shows what the object holds after the write.
				r.writeToObject(desc, value);
				r.refresh();
			}
			else
				r.getCell(index).setValue(value);
			// Repaints only the edited cell; refresh is not called.
			fireTableCellUpdated(row, col);
		}
	}

	private final TableCellRenderer cellRenderer = new DefaultTableCellRenderer()
	{
		public Component getTableCellRendererComponent(JTable t, Object value, boolean isSelected,
			boolean hasFocus, int row, int col)
		{
			Cell cell = (Cell) value;
			// Passing the text lets the default renderer set text and its own selection colors,
			// which the code below overrides.
			super.getTableCellRendererComponent(t, cell != null ? cell.getCellText() : null, isSelected, hasFocus, row, col);
			Column column = getColumn(model.columnIndex(col));
			setHorizontalAlignment(toSwingHorizontal(column != null ? column.getHorizontalAlign() : 0));
			setVerticalAlignment(toSwingVertical(column != null ? column.getVerticalAlign() : 1));
			// The image is sized to the column's current width and this row's height.
			setIcon(cell != null ? cellIcon(cell, t.getColumnModel().getColumn(col).getWidth(), t.getRowHeight(row)) : null);
			setFont(gridTextFont != null ? gridTextFont : t.getFont());
			// A 2-pixel side padding, replaced by a line border below for a selected row or
			// focused cell.
			setBorder(BorderFactory.createEmptyBorder(0, 2, 0, 2));

			// Back color order: the cell's own, then the alternate color on odd rows, else none.
			Color back = cell != null ? cell.getBackColor() : null;
			if (back == null && alternateRowColors && row % 2 == 1)
				back = alternateColor;
			Color fore = cell != null && cell.getForeColor() != null ? cell.getForeColor() : gridTextColor;
			// Cells with no color and no selection stay transparent so the background image shows.
			setOpaque(back != null || isSelected);
			// Whole-row selection means rows allowed and columns not; setAllowCellSelection(true)
			// allows both, so its selections take the else branch.
			if (isSelected && table.getRowSelectionAllowed() && !table.getColumnSelectionAllowed())
			{
				back = rowSelectBackgroundColor;
				fore = rowSelectColor;
				if (rowSelectFont != null)
					setFont(rowSelectFont);
				if (rowSelectBorder)
					setBorder(new LineBorder(rowSelectBorderColor));
			}
			else if (isSelected)
			{
				back = cellSelectionBackground;
				fore = cellSelectionForeground;
				if (hasFocus)
					setBorder(new LineBorder(cellSelectionBorder));
			}
			setBackground(back);
			setForeground(fore);
			return this;
		}
	};

	/** Column heading renderer honouring header font, color, vertical alignment and border effect. */
	private class HeaderRenderer extends DefaultTableCellRenderer
	{
		public Component getTableCellRendererComponent(JTable t, Object value, boolean isSelected,
			boolean hasFocus, int row, int col)
		{
			// False is passed for selected and focused so headings never take a selected look.
			JLabel label = (JLabel) super.getTableCellRendererComponent(t, value, false, false, row, col);
			JTableHeader header = t.getTableHeader();
			label.setFont(headerFont != null ? headerFont : header.getFont());
			label.setBackground(columnHeaderBackground != null ? columnHeaderBackground : header.getBackground());
			label.setForeground(header.getForeground());
			// Made opaque so the chosen background color is painted.
			label.setOpaque(true);
			label.setHorizontalAlignment(SwingConstants.CENTER);
			label.setVerticalAlignment(toSwingVertical(headerVerticalAlignment));
			label.setBorder(headerBorder());
			return label;
		}
	}

	private Border headerBorder()
	{
		// Any value outside the three effects gets an empty 1-pixel border.
		switch (columnHeaderBorderEffect)
		{
			case BorderEffect.RAISED:
				return BorderFactory.createRaisedBevelBorder();
			case BorderEffect.INSET:
				return BorderFactory.createLoweredBevelBorder();
			case BorderEffect.NORMAL:
				return BorderFactory.createLineBorder(Color.gray);
			default:
				return BorderFactory.createEmptyBorder(1, 1, 1, 1);
		}
	}

	private static int toSwingHorizontal(int align)
	{
		// Values other than CENTER and RIGHT align left.
		if (align == HorizontalAlignStyle.CENTER)
			return SwingConstants.CENTER;
		if (align == HorizontalAlignStyle.RIGHT)
			return SwingConstants.RIGHT;
		return SwingConstants.LEFT;
	}

	private static int toSwingVertical(int align)
	{
		// Values other than TOP and BOTTOM center vertically.
		if (align == VerticalAlignStyle.TOP)
			return SwingConstants.TOP;
		if (align == VerticalAlignStyle.BOTTOM)
			return SwingConstants.BOTTOM;
		return SwingConstants.CENTER;
	}

	/** The cell image sized by its stretch style for a cell of w x h. */
	private static ImageIcon cellIcon(Cell cell, int w, int h)
	{
		ImageIcon img = cell.getImage();
		// No image, an image without size or a cell without size gives the image back unchanged.
		if (img == null || img.getIconWidth() <= 0 || img.getIconHeight() <= 0 || w <= 0 || h <= 0)
			return img;
		switch (cell.getImageStretch())
		{
			// FILL stretches to exactly w x h, ignoring the image's proportions.
			case ImageStyle.FILL:
				return new ImageIcon(img.getImage().getScaledInstance(w, h, Image.SCALE_SMOOTH));
			case ImageStyle.SCALE:
				// SCALE keeps proportions by the smaller ratio. Example: a 40x20 image in a 75x18
				// cell gives f = min(1.875, 0.9) = 0.9, so 36x18; Math.max keeps each side at
				// least 1 pixel.
				double f = Math.min((double) w / img.getIconWidth(), (double) h / img.getIconHeight());
				return new ImageIcon(img.getImage().getScaledInstance(
					Math.max(1, (int) (img.getIconWidth() * f)), Math.max(1, (int) (img.getIconHeight() * f)), Image.SCALE_SMOOTH));
			default:
				return img;
		}
	}

	// ------------------------------------------------------------------ structure

	/**
	 * Rebuilds the Swing table columns from the grid columns (visible ones only) with their widths.
	 */
	private void updateTableColumns()
	{
		// With JTable's default of building columns from the model, this makes new TableColumns
		// and drops earlier widths, so widths are set again below.
		model.fireTableStructureChanged();
		for (int i = 0; i < table.getColumnModel().getColumnCount(); i++)
		{
			TableColumn tc = table.getColumnModel().getColumn(i);
			Column c = getColumn(model.columnIndex(tc.getModelIndex()));
			tc.setMinWidth(minColumnWidth);
			// Example: a column width of 10 with minColumnWidth 15 is shown 15 wide.
			tc.setPreferredWidth(Math.max(minColumnWidth, c.getWidth()));
			tc.setWidth(Math.max(minColumnWidth, c.getWidth()));
		}
		// The header is as wide as all columns together and headerHeight tall.
		table.getTableHeader().setPreferredSize(new Dimension(table.getColumnModel().getTotalColumnWidth(), headerHeight));
	}

	public Column getColumn(int col)
	{
		if (col < 0 || col >= columns.size())
			return null;
		return (Column) columns.elementAt(col);
	}

	public Column[] getColumns()
	{
		Column[] result = new Column[columns.size()];
		columns.copyInto(result);
		return result;
	}

	/**
	 * Replaces all columns; every row is resized to the new column count and refilled from its
	 * row object.
	 */
	public void setColumns(Column[] cols)
	{
		columns.removeAllElements();
		if (cols != null)
		{
			for (int i = 0; i < cols.length; i++)
			{
				// Each column gets this grid as its parent before it is stored.
				cols[i].setParent(this);
				columns.addElement(cols[i]);
			}
		}
		for (int i = 0; i < rows.size(); i++)
		{
			Row row = (Row) rows.elementAt(i);
			// Rows are resized to the new column count and refilled from their row objects before
			// the table is rebuilt.
			row.setTotalColumns(columns.size());
			row.refresh();
		}
		updateTableColumns();
	}

	/** Builds the columns from script column definitions. */
	public void setColumnDefinitions(ColumnDefinition[] defs)
	{
		// A null array gives no columns, so setColumns clears them.
		Column[] cols = new Column[defs != null ? defs.length : 0];
		for (int i = 0; i < cols.length; i++)
		{
			ColumnDefinition d = defs[i];
			Column c = new Column();
			c.setHeading(d.getHeading());
			if (d.getHeadingId() != null)
				c.setHeadingId(d.getHeadingId());
			c.setHorizontalAlign(d.getAlignment());
			// A width of 0 or less keeps the Column's own default width.
			if (d.getWidth() > 0)
				c.setWidth(d.getWidth());
			c.setSortType(d.getSortType());
			c.setBoundObjectPropName(d.getBoundObjectPropName());
			c.setBoundObjectArg(d.getBoundObjectArg());
			c.setListName(d.getListName());
			c.setIsMultiline(d.getIsMultiline());
			c.setTimeMask(d.getTimeFormat());
			cols[i] = c;
		}
		setColumns(cols);
	}

	public int getNumberOfColumns()
	{
		return columns.size();
	}

	public int getNumberOfVisibleColumns()
	{
		int n = 0;
		for (int i = 0; i < columns.size(); i++)
		{
			if (getColumn(i).getVisible())
				n++;
		}
		return n;
	}

	/** Localized headings of all columns, by column index. */
	public String[] getColumnHeadings()
	{
		String[] result = new String[columns.size()];
		for (int i = 0; i < result.length; i++)
			result[i] = getColumn(i).getLocalizedHeading();
		return result;
	}

	public int getNumberOfRows()
	{
		return rows.size();
	}

	public Row getRow(int row)
	{
		// Null for an index outside the rows; callers check for it.
		if (row < 0 || row >= rows.size())
			return null;
		return (Row) rows.elementAt(row);
	}

	/** Appends an empty row sized to the current columns and returns its index. */
	public int addRow()
	{
		Row row = new Row(this);
		// Sized to the current column count so its cells line up with the columns.
		row.setTotalColumns(columns.size());
		rows.addElement(row);
		model.fireTableRowsInserted(rows.size() - 1, rows.size() - 1);
		return rows.size() - 1;
	}

	public void removeRow(int row)
	{
		Row r = getRow(row);
		if (r == null)
			return;
		// The row object is detached before removal; rows after this one move up one index.
		r.setRowObject(null);
		rows.removeElementAt(row);
		model.fireTableRowsDeleted(row, row);
	}

	/** Removes every row (detaching the row objects); the columns stay. */
	public void clearGrid()
	{
		for (int i = 0; i < rows.size(); i++)
			((Row) rows.elementAt(i)).setRowObject(null);
		rows.removeAllElements();
		// Set before the data change: JTable clears its selection on a full data change, and since
		// selectedRow is already -1, selectionChanged returns without firing rowChanged.
		selectedRow = -1;
		model.fireTableDataChanged();
	}

	/** One row per item, each bound to its item; cells are filled from the bound properties. */
	public void setItems(Vector items)
	{
		// A null vector binds no items, which just clears the grid.
		setItems(items != null ? items.toArray() : new Object[0]);
	}

	public void setItems(Object[] items)
	{
		// Repainting is held off so row refreshes during the loop do not redraw; the single data
		// change event and setRepaint(true) update the table once.
		setRepaint(false);
		clearGrid();
		for (int i = 0; i < items.length; i++)
		{
			Row row = new Row(this);
			row.setTotalColumns(columns.size());
			rows.addElement(row);
			// Bound before any refresh, so the cells are filled from this object.
			row.setRowObject(items[i]);
			// without a bound class type the row only stores the object, so fill it here
			if (boundClassType.length() == 0)
				row.refresh();
		}
		model.fireTableDataChanged();
		setRepaint(true);
	}

	/** The row objects in row order. */
	public Vector getItems()
	{
		Vector result = new Vector();
		for (int i = 0; i < rows.size(); i++)
			result.addElement(((Row) rows.elementAt(i)).getRowObject());
		return result;
	}

	// ------------------------------------------------------------------ cells

	public Cell getCell(int row, int col)
	{
		Row r = getRow(row);
		return r != null ? r.getCell(col) : null;
	}

	private Cell newCell(int row, int col)
	{
		Row r = getRow(row);
		// Unlike getCell, this checks the column range before asking the row for a cell to write
		// into.
		if (r == null || col < 0 || col >= columns.size())
			return null;
		return r.getNewCell(col);
	}

	public String getCellText(int row, int col)
	{
		Cell c = getCell(row, col);
		return c != null ? c.getCellText() : null;
	}

	public void setCellText(int row, int col, String text)
	{
		Cell c = newCell(row, col);
		if (c != null)
		{
			c.setCellText(text);
			// Each cell setter refreshes the whole grid, unless repainting is held off.
			refresh();
		}
	}

	public Color getCellBackColor(int row, int col)
	{
		Cell c = getCell(row, col);
		// Without a cell or a cell color, the control's own back color is returned.
		return c != null && c.getBackColor() != null ? c.getBackColor() : getBackColor();
	}

	public void setCellBackColor(int row, int col, Color color)
	{
		Cell c = newCell(row, col);
		if (c != null)
		{
			c.setBackColor(color);
			refresh();
		}
	}

	public ImageIcon getCellImage(int row, int col)
	{
		Cell c = getCell(row, col);
		return c != null ? c.getImage() : null;
	}

	public void setCellImage(int row, int col, ImageIcon image)
	{
		Cell c = newCell(row, col);
		if (c != null)
		{
			c.setImage(image);
			refresh();
		}
	}

	public int getCellImageStretch(int row, int col)
	{
		Cell c = getCell(row, col);
		// SCALE is reported when the cell does not exist.
		return c != null ? c.getImageStretch() : ImageStyle.SCALE;
	}

	public CControl getCellControl(int row, int col)
	{
		Cell c = getCell(row, col);
		return c != null ? c.getCellControl() : null;
	}

	// ------------------------------------------------------------------ sizes

	public int getRowHeight()
	{
		return rowHeight;
	}

	/** Height of one row: its own height if set, else the grid row height. */
	public int getRowHeight(int row)
	{
		Row r = getRow(row);
		return r != null ? r.getHeight() : rowHeight;
	}

	public void setRowHeight(int h)
	{
		// Heights of 0 or less are ignored.
		if (h > 0)
		{
			rowHeight = h;
			table.setRowHeight(h);
		}
	}

	/** Default width of columns without their own width. */
	public int getColumnWidth()
	{
		return columnWidth;
	}

	/** Width of the column at this index (visible order, as printed). */
	public int getColumnWidth(int col)
	{
		// col is a visible-column number, mapped to a grid index first.
		Column c = getColumn(model.columnIndex(col));
		return c != null ? c.getWidth() : columnWidth;
	}

	public void setColumnWidth(int w)
	{
		// Stored width never falls below minColumnWidth.
		columnWidth = Math.max(w, minColumnWidth);
		updateTableColumns();
	}

	public void setMinColumnWidth(int w)
	{
		// Negative values become 0.
		minColumnWidth = Math.max(0, w);
		updateTableColumns();
	}

	public int getHeaderHeight()
	{
		return headerHeight;
	}

	public void setHeaderHeight(int h)
	{
		headerHeight = h;
		updateTableColumns();
	}

	// ------------------------------------------------------------------ selection

	public int getSelectedRow()
	{
		return selectedRow;
	}

	public void setSelectedRow(int row)
	{
		// The selection listener then updates selectedRow and fires rowChanged if the row changed.
		if (row < 0 || row >= rows.size())
			table.clearSelection();
		else
			table.setRowSelectionInterval(row, row);
	}

	private void selectionChanged(int newRow)
	{
		// No event when the row is unchanged, as when sortColumn reselects the row it has already
		// recorded.
		if (newRow == selectedRow)
			return;
		int oldRow = selectedRow;
		selectedRow = newRow;
		fireEvaluateScript(ROW_CHANGED, new ScriptArgument[] {
			new ScriptArgument("oldRow", Integer.valueOf(oldRow)),
			new ScriptArgument("newRow", Integer.valueOf(newRow)) });
	}

	// ------------------------------------------------------------------ sorting

	private void headerClicked(int col)
	{
		Column c = getColumn(col);
		if (c == null)
			return;
		// The script runs for every heading click, sortable or not.
		fireEvaluateScript(COLUMN_CLICKED, new ScriptArgument[] { new ScriptArgument("column", Integer.valueOf(col)) });
		// The column flips its stored direction; the negation of the value it returns is passed as
		// ascending.
		if (c.getAllowColumnSort())
			sortColumn(col, !c.toggleSortDirection());
	}

	/**
	 * Sorts the rows by the text of one column; the selected row stays selected.
	 */
	public void sortColumn(int col, boolean ascending)
	{
		Column c = getColumn(col);
		if (c == null)
			return;
		// Keys are the cell texts at sort time; a flag marks the selected row so its new index can
		// be found after sorting.
		SortContainer[] items = new SortContainer[rows.size()];
		for (int i = 0; i < items.length; i++)
		{
			items[i] = new SortContainer();
			items[i].setRow((Row) rows.elementAt(i));
			items[i].setKey(getCellText(i, col));
			items[i].setSelected(i == selectedRow);
		}
		// Arrays.sort on objects is stable, so rows with equal keys keep their previous order.
		Arrays.sort(items, comparator(c, ascending));

		rows.removeAllElements();
		int newSelected = -1;
		for (int i = 0; i < items.length; i++)
		{
			rows.addElement(items[i].getRow());
			if (items[i].getSelected())
				newSelected = i;
		}
		// Math.max makes an empty grid fire an update for row 0 rather than a negative range.
		model.fireTableRowsUpdated(0, Math.max(0, items.length - 1));
		// Set before the table selection so selectionChanged sees the same row and fires no
		// rowChanged.
		selectedRow = newSelected;
		if (newSelected >= 0)
			table.setRowSelectionInterval(newSelected, newSelected);
	}

	private Comparator comparator(Column c, boolean ascending)
	{
		// Order of choice: the column's sort formatter, then a numeric sort using the server when
		// the grid has one, then a numeric sort without it, else a text sort.
		if (c.getSortFormatter() != null)
			return new FormatComparator(c.getSortFormatter(), ascending);
		if (c.getSortType() == Column.NUMERIC_SORT)
		{
			ServerImpl server = getServerImpl();
			if (server != null)
				return new NumericComparator(server, ascending);
			return ascending ? (Comparator) new NumericComparer() : new NumericComparerDescending();
		}
		return ascending ? (Comparator) new StringComparer() : new StringComparerDescending();
	}

	// ------------------------------------------------------------------ data binding

	public String getBoundClassType()
	{
		return boundClassType;
	}

	/** Class name of the row objects; rows accept only objects of this class ("" accepts any). */
	public void setBoundClassType(String type)
	{
		// Null becomes "", and the cached bean info is dropped so the new class is looked up on
		// next use.
		boundClassType = type != null ? type : "";
		extendedBeanInfo = null;
	}

	public boolean isUseDataDictionary()
	{
		return useDataDictionary;
	}

	public void setUseDataDictionary(boolean use)
	{
		useDataDictionary = use;
	}

	public int getMandatoryErrorLevel()
	{
		return mandatoryErrorLevel;
	}

	public ServerImpl getServerImpl()
	{
		// Null while the control has no form or the form no server.
		return getForm() != null ? getForm().getServer() : null;
	}

	/** Data dictionary bean info of the bound class, built on first use; null while the grid has no server. */
	public ExtendedBeanInfo getExtendedBeanInfo()
	{
		// Built once when a class type and server exist; if the class is not found the cache stays
		// null and the lookup is tried again on the next call.
		if (extendedBeanInfo == null && boundClassType.length() > 0 && getServerImpl() != null)
		{
			try
			{
				extendedBeanInfo = ExtendedBeanInfoFactory.getInstance(getServerImpl())
					.getExtendedBeanInfo(Class.forName(boundClassType));
			}
			catch (ClassNotFoundException e)
			{
				extendedBeanInfo = null;
			}
		}
		return extendedBeanInfo;
	}

	/**
	 * The dictionary descriptor of a bound property: a UDA (by its argument) when an argument is
	 * given, else the bean property, with any "get" prefix dropped.
	 */
	public ExtendedPropertyDescriptor getExtendedPropertyDescriptor(String propertyName, String parameter)
	{
		ExtendedBeanInfo info = getExtendedBeanInfo();
		if (info == null || propertyName == null)
			return null;
		if (parameter != null && parameter.length() > 0)
		{
			// A non-empty argument first looks for a UDA descriptor named by the UDA prefix plus
			// the argument; if none is found the property name is used.
			ExtendedPropertyDescriptor uda = info.getExtendedPropertyDescriptor(UdaPropertyDescriptor.UDA_PROPERTY_PREFIX + parameter);
			if (uda != null)
				return uda;
		}
		String name = propertyName;
		// Example: "getStatus" becomes "Status", tried as "status" and then "Status"; a bare "get"
		// is kept whole.
		if (name.startsWith("get") && name.length() > 3)
			name = name.substring(3);
		ExtendedPropertyDescriptor desc = info.getExtendedPropertyDescriptor(Introspector.decapitalize(name));
		return desc != null ? desc : info.getExtendedPropertyDescriptor(name);
	}

	/** Column heading from the data dictionary, or null. */
	public String getPropertyDisplayName(String propertyName, String parameter)
	{
		ExtendedPropertyDescriptor desc = getExtendedPropertyDescriptor(propertyName, parameter);
		return desc != null ? desc.getDisplayName() : null;
	}

	public Color getCellBackColorError()
	{
		return cellBackColorError;
	}

	public void setCellBackColorError(Color c)
	{
		cellBackColorError = c;
	}

	public Color getCellBackColorWarning()
	{
		return cellBackColorWarning;
	}

	public void setCellBackColorWarning(Color c)
	{
		cellBackColorWarning = c;
	}

	// ------------------------------------------------------------------ repaint

	/** Turns repainting off during bulk updates; turning it back on repaints once. */
	public void setRepaint(boolean value)
	{
		repaintEnabled = value;
		if (value)
			refresh();
	}

	/** Redraws headings and cells (unless repainting is suspended). */
	public void refresh()
	{
		if (!repaintEnabled)
			return;
		table.getTableHeader().repaint();
		// Math.max keeps the range valid when there are no rows.
		model.fireTableRowsUpdated(0, Math.max(0, rows.size() - 1));
		// A changed number of visible columns (a column shown or hidden) needs the table columns
		// rebuilt, not only repainted.
		if (model.getColumnCount() != table.getColumnModel().getColumnCount())
			updateTableColumns();
		table.repaint();
	}

	// ------------------------------------------------------------------ style properties

	public void setAlternateColor(Color c)
	{
		alternateColor = c;
		table.repaint();
	}

	public void setAlternateRowColors(boolean b)
	{
		alternateRowColors = b;
		table.repaint();
	}

	/** Cell selection selects single cells; row selection whole rows. */
	public void setAllowCellSelection(boolean b)
	{
		// Enabling cell selection allows both row and column selection; disabling it turns both
		// off, so row selection is turned back on.
		table.setCellSelectionEnabled(b);
		if (!b)
			table.setRowSelectionAllowed(true);
	}

	public void setAllowRowSelection(boolean b)
	{
		table.setRowSelectionAllowed(b);
	}

	public void setAllowColumnSizing(boolean b)
	{
		table.getTableHeader().setResizingAllowed(b);
	}

	public void setCellSelectionBackground(Color c)
	{
		cellSelectionBackground = c;
		table.repaint();
	}

	public void setCellSelectionForeground(Color c)
	{
		cellSelectionForeground = c;
		table.repaint();
	}

	public void setCellSelectionBorder(Color c)
	{
		cellSelectionBorder = c;
		table.repaint();
	}

	public void setRowSelectBackgroundColor(Color c)
	{
		rowSelectBackgroundColor = c;
		table.repaint();
	}

	/** Foreground of the selected row. */
	public void setRowSelectColor(Color c)
	{
		rowSelectColor = c;
		table.repaint();
	}

	public void setRowSelectBorderColor(Color c)
	{
		rowSelectBorderColor = c;
		table.repaint();
	}

	public void setRowSelectBorder(boolean b)
	{
		rowSelectBorder = b;
		table.repaint();
	}

	public Font getRowSelectFont()
	{
		return rowSelectFont != null ? rowSelectFont : getGridTextFont();
	}

	public void setRowSelectFont(Font f)
	{
		rowSelectFont = f;
		table.repaint();
	}

	public void setLineColor(Color c)
	{
		table.setGridColor(c);
	}

	public void setShowHorizontalLines(boolean b)
	{
		table.setShowHorizontalLines(b);
	}

	public void setVerticalLines(boolean b)
	{
		table.setShowVerticalLines(b);
	}

	public void setColumnHeaderBackground(Color c)
	{
		columnHeaderBackground = c;
		table.getTableHeader().repaint();
	}

	/** One of the BorderEffect values. */
	public void setColumnHeaderBorderEffect(int effect)
	{
		// Values that BorderEffect does not accept are ignored.
		if (BorderEffect.valid(effect))
		{
			columnHeaderBorderEffect = effect;
			table.getTableHeader().repaint();
		}
	}

	public void setGridTextColor(Color c)
	{
		gridTextColor = c;
		table.repaint();
	}

	public Font getHeaderFont()
	{
		return headerFont != null ? headerFont : table.getTableHeader().getFont();
	}

	public void setHeaderFont(Font f)
	{
		headerFont = f;
		table.getTableHeader().repaint();
	}

	/** One of the VerticalAlignStyle values. */
	public void setHeaderVerticalAlignment(int align)
	{
		// Not checked; a value other than TOP or BOTTOM centers.
		headerVerticalAlignment = align;
		table.getTableHeader().repaint();
	}

	public Font getGridTextFont()
	{
		return gridTextFont != null ? gridTextFont : table.getFont();
	}

	public void setGridTextFont(Font f)
	{
		gridTextFont = f;
		table.repaint();
	}

	/** Image drawn behind the cells; null removes it. */
	public void setBackgroundImage(ImageIcon image)
	{
		backgroundImage = image;
		scrollPane.repaint();
	}

	public void setRoundBorderColor(Color c)
	{
		roundBorderColor = c;
		updateBorder();
	}

	public void setRoundBorderSize(int size)
	{
		roundBorderSize = size;
		updateBorder();
	}

	private void updateBorder()
	{
		// The third argument rounds the corners of the line border.
		if (roundBorderSize > 0)
			scrollPane.setBorder(new LineBorder(roundBorderColor, roundBorderSize, true));
		else
			scrollPane.setBorder(BorderFactory.createEtchedBorder());
	}

	// ------------------------------------------------------------------ CControl

	public String getBaseName()
	{
		return "grid";
	}

	public Object getNativeComponent()
	{
		return scrollPane;
	}

	public String[] getEvents()
	{
		return EVENTS;
	}

	public String getRowChangedScript()
	{
		return retrieve(ROW_CHANGED);
	}

	public void setRowChangedScript(String script)
	{
		put(ROW_CHANGED, script);
	}

	public String getColumnClickedScript()
	{
		return retrieve(COLUMN_CLICKED);
	}

	public void setColumnClickedScript(String script)
	{
		put(COLUMN_CLICKED, script);
	}

	protected boolean getEnabled_()
	{
		return enabled;
	}

	protected boolean focus_()
	{
		table.requestFocus();
		return table.hasFocus();
	}

	protected String getText_()
	{
		return null;
	}

	protected boolean getFocused_()
	{
		return table.hasFocus();
	}

	protected void repaint_()
	{
		refresh();
	}

	protected void select_()
	{
		table.requestFocus();
	}

	protected void setBackColor_(Color c)
	{
		scrollPane.setBackground(c);
		scrollPane.getViewport().setBackground(c);
		table.setBackground(c);
	}

	protected Color getBackColor_()
	{
		return table.getBackground();
	}

	protected void setEnabled_(boolean e)
	{
		// The table stays disabled while the parent is disabled, whatever this control's own flag
		// says.
		enabled = e;
		table.setEnabled(isParentEnabled() && e);
	}

	/**
	 * Changes only the table, leaving the stored enabled flag as it was.
	 */
	protected void enable()
	{
		table.setEnabled(true);
	}

	protected void disable()
	{
		table.setEnabled(false);
	}

	protected void setFont_(Font font)
	{
		table.setFont(font);
	}

	protected void setForeColor_(Color c)
	{
		table.setForeground(c);
	}

	protected void setText_(String text)
	{
		// a grid has no text
	}

	protected void setVisible_(boolean b)
	{
		scrollPane.setVisible(b);
	}

	protected void setToolTipText_(String text)
	{
		table.setToolTipText(text);
	}

	/** Headings worked out before the form had its server are worked out again once it has one. */
	protected void start_(boolean web)
	{
		setWeb(web);
		// Clearing each cached heading makes the next request work it out again with the server
		// now present.
		if (getServerImpl() != null)
		{
			for (int i = 0; i < columns.size(); i++)
				getColumn(i).m_localizedhdr = null;
			updateTableColumns();
		}
	}

	/** Detaches the row objects so they stop refreshing this grid. */
	protected void stop_()
	{
		// The rows and their cells stay; only the row objects are detached.
		for (int i = 0; i < rows.size(); i++)
			((Row) rows.elementAt(i)).setRowObject(null);
	}
}
