/*
 * Wraps a Swing JList in a scroll pane and exposes list-box properties such as items, selection,
 * sorting, border style and scroll policy, firing named script events on double-click and on
 * selection change. Items live in one DefaultListModel that the list displays. Methods that
 * rebuild or reorder the model set the loading flag, so valueChanged ignores the selection churn
 * they cause. start_ must run before any script event can fire, because it attaches the listeners;
 * stop_ detaches them. Property setters fire property changes carrying the value read before the
 * change.
 */
package com.allevia.compatibility.ui;

import com.allevia.compatibility.utility.ErrorHandling;
import com.allevia.plantops.swing.RoundBorder;
import com.allevia.plantops.swing.UIConstants;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class ListBox extends TextBase implements MouseListener, ListSelectionListener
{
	public static final String DOUBLE_CLICK = "doubleClick";
	public static final String SELECTED_INDEX_CHANGED = "selectedIndexChanged";

	/**
	 * Returned as is by getEvents, so every instance hands out this same array.
	 */
	private static final String[] events = new String[]
	{
		DOUBLE_CLICK,
		"formPropertyChanged",
		"globalPropertyChanged",
		SELECTED_INDEX_CHANGED
	};

	private DefaultListModel model;
	private TextList jlist;
	private JScrollPane jscrollpane;
	private boolean sorted = false;
	private boolean enabled = true;
	/**
	 * True while the model is being rebuilt or reordered internally; valueChanged checks it so
	 * removing and re-adding elements does not fire the selected-index script.
	 */
	private boolean loading = false;
	/**
	 * Makes start_ run its setup only once until stop_ clears it, so listeners are not registered
	 * twice.
	 */
	private boolean started = false;
	private int roundBorderSize = 0;
	private Color roundBorderColor = Color.black;
	private int borderStyle;
	/**
	 * Empty model that setItems swaps into the list while refilling the real model; it is static
	 * and shared by all instances and is never filled.
	 */
	private static final DefaultListModel defaultListModel = new DefaultListModel();

	/**
	 * The list is built on the field model, so every change to model shows up in the list. The
	 * scroll pane is what getNativeComponent returns.
	 */
	public ListBox()
	{
		model = new DefaultListModel();
		jlist = new TextList(model);

		jscrollpane = new ListBoxScrollPane(jlist);
		// Keeps focus on the inner list; getFocused_ and focus_ both query jlist, not the scroll
		// pane.
		jscrollpane.setFocusable(false);

		jscrollpane.setBorder(UIConstants.singleBorder);
		// Horizontal scrolling is never offered, so items wider than the box are cut off.
		jscrollpane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		jscrollpane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		jscrollpane.setBackground(jlist.getBackground());

		initializeSize(new Dimension(50,50));
	}

	protected boolean getEnabled_()
	{
		return enabled;
	}

	/**
	 * Only the selection listener is added in web mode, so the double-click script can fire only
	 * when web is false.
	 */
	protected void start_(boolean web)
	{
		if (started)
		{
			return;
		}

		started = true;
		setWeb(web);

		jlist.addListSelectionListener(this);

		if (!web)
		{
			jlist.addMouseListener(this);
		}
	}

	/**
	 * Clears started so a later start_ registers the listeners again; removing the mouse listener
	 * also runs when it was never added in web mode.
	 */
	protected void stop_()
	{
		started = false;

		jlist.removeMouseListener(this);

		jlist.removeListSelectionListener(this);
	}

	/**
	 * Key listeners go to both this component and the inner list, because the list is what holds
	 * keyboard focus.
	 */
	public void addKeyListener(java.awt.event.KeyListener l)
	{
		super.addKeyListener(l);
		jlist.addKeyListener(l);
	}

	public void removeKeyListener(java.awt.event.KeyListener l)
	{
		super.removeKeyListener(l);
		jlist.removeKeyListener(l);
	}

	// Mouse Listener

	public void mouseClicked(MouseEvent event)
	{
		// Only a click whose count is exactly 2 fires the script; the third click of a triple
		// click has count 3 and fires nothing more.
		if (event.getClickCount() == 2)
		{
			fireEvaluateScript(DOUBLE_CLICK, null);
		}
	}

	public void mouseEntered(MouseEvent event)
	{ }

	public void mouseExited(MouseEvent event)
	{ }

	public void mousePressed(MouseEvent event)
	{ }

	public void mouseReleased(MouseEvent event)
	{ }

	// List Selection Listener

	public void valueChanged(ListSelectionEvent event)
	{
		// Fires once the selection settles, for example at the end of a mouse drag across items,
		// and never during internal model changes guarded by loading.
		if (!event.getValueIsAdjusting() && !loading)
		{
			fireEvaluateScript(SELECTED_INDEX_CHANGED, null);
		}
	}

	public void setRoundBorderSize(int value)
	{
		// Negative sizes are ignored without any property change. The size is stored even when the
		// current border is not round, and setBorderStyle(ROUND) uses it later to build the
		// border.
		if (ErrorHandling.isNegative(value))
		{
			return;
		}
		int oldValue = getRoundBorderSize();

		roundBorderSize = value;
		Border b = jscrollpane.getBorder();

		if (b instanceof RoundBorder)
		{
			RoundBorder rb = (RoundBorder)b;
			rb.setRadius(value);
			jscrollpane.revalidate();
		}
		repaint(jscrollpane);

		firePropertyChange(
			"roundBorderSize",
			oldValue, value);
	}

	/**
	 * Stored for the next RoundBorder that setBorderStyle creates, and applied at once only when
	 * the current border is already a RoundBorder.
	 */
	public void setRoundBorderColor(Color newValue)
	{
		Color oldValue = getRoundBorderColor();

		roundBorderColor = newValue;
		Border b = jscrollpane.getBorder();

		if (b instanceof RoundBorder)
		{
			RoundBorder rb = (RoundBorder)b;
			rb.setPaint(newValue);
		}
		repaint(jscrollpane);

		firePropertyChange(
			"roundBorderColor",
			oldValue, newValue);
	}

	public int getRoundBorderSize()
	{
		return roundBorderSize;
	}

	public Color getRoundBorderColor()
	{
		return roundBorderColor;
	}

	public String getBaseName()
	{
		return "listbox";
	}

	public String[] getEvents()
	{
		return events;
	}

	public String getDoubleClickScript()
	{
		// Script text is stored and read under the same event name that is later passed to
		// fireEvaluateScript.
		return retrieve(DOUBLE_CLICK);
	}

	public void setDoubleClickScript(String s)
	{
		put(DOUBLE_CLICK, s);
	}

	public String getSelectedIndexChangedScript()
	{
		return retrieve(SELECTED_INDEX_CHANGED);
	}

	public void setSelectedIndexChangedScript(String s)
	{
		put(SELECTED_INDEX_CHANGED, s);
	}

	protected boolean getFocused_()
	{
		return jlist.hasFocus();
	}

	/**
	 * No text value is reported for a list box; its contents are read through getItems and
	 * getStringItems.
	 */
	protected String getText_()
	{
		return null;
	}

	protected boolean focus_()
	{
		jlist.requestFocus();
		return jlist.hasFocus();
	}

	protected void repaint_()
	{
		// Invalidating and laying out the scroll pane first lets a changed list size take effect
		// before the list repaints.
		jscrollpane.invalidate();
		jscrollpane.doLayout();
		jlist.repaint();
	}

	protected void select_()
	{
		jlist.requestFocus();
	}

	protected void setBackColor_(Color c)
	{
		jscrollpane.setBackground(c);
		jlist.setBackground(c);
	}

	protected void setEnabled_(boolean b)
	{
		// The requested state is kept even when a disabled parent forces both components off, so
		// getEnabled_ reports what was requested.
		enabled = b;
		if (isParentEnabled())
		{
			jscrollpane.setEnabled(b);
			jlist.setEnabled(b);
		}
		else
		{
			jscrollpane.setEnabled(false);
			jlist.setEnabled(false);
		}
	}

	protected void enable()
	{
		jscrollpane.setEnabled(true);
		jlist.setEnabled(true);
	}

	protected void disable()
	{
		jscrollpane.setEnabled(false);
		jlist.setEnabled(false);
	}

	protected void setFont_(Font f)
	{
		jscrollpane.setFont(f);
		jlist.setFont(f);
		// The box is resized only when there are items, and only their string forms are measured.
		if (getItems().length > 0)
		{
			resize((JComponent)getNativeComponent(), getStringItems());
		}
	}

	protected void setForeColor_(Color c)
	{
		jscrollpane.setForeground(c);
		jlist.setForeground(c);
	}

	protected void setText_(String s)
	{
		// Replaces every item with a single one; setText_("A") leaves exactly one item "A", and
		// selection is cleared as in setItems.
		String[] items = new String[1];
		items[0] = s;
		setStringItems(items);
	}

	protected void setToolTipText_(String s)
	{
		jscrollpane.setToolTipText(s);
		jlist.setToolTipText(s);
	}

	protected void setVisible_(boolean b)
	{
		jscrollpane.setVisible(b);
		jlist.setVisible(b);
	}

	public Object getNativeComponent()
	{
		return jscrollpane;
	}

	protected JList getList()
	{
		return jlist;
	}

	/**
	 * Returns the append position before sorting. With sorted on, adding "a" to [b, c] returns 2
	 * even though "a" ends up at index 0.
	 */
	public final int addItem(Object o)
	{
		loading = true;
		int index = model.size();
		model.addElement(o);
		sort();
		loading = false;
		return index;
	}

	public final void beginUpdate()
	{ }

	public final void endUpdate()
	{ }

	/**
	 * Case-insensitive prefix search from index 0; for items [Apple, banana], findString("BA")
	 * returns 1, and -1 means no match.
	 */
	public final int findString(String s)
	{
		String query = s.toLowerCase();
		int index = -1;
		for (int i = 0; i < model.size(); i++)
		{
			String lowerCase = model.elementAt(i).toString().toLowerCase();
			if (lowerCase.startsWith(query))
			{
				index = i;
				break;
			}
		}
		return index;
	}

	/**
	 * Same prefix search, starting at startFrom with no wrap-around; a start at or past the item
	 * count returns -1.
	 */
	public final int findString(String s, int startFrom)
	{
		String query = s.toLowerCase();
		int index = -1;
		for (int i = startFrom; i < model.size(); i++)
		{
			String lowerCase = model.elementAt(i).toString().toLowerCase();
			if (lowerCase.startsWith(query))
			{
				index = i;
				break;
			}
		}
		return index;
	}

	/**
	 * Matches the whole item text ignoring case, by lower-casing both sides before equals.
	 */
	public final int findStringExact(String s)
	{
		String query = s.toLowerCase();
		int index = -1;
		for (int i = 0; i < model.size(); i++)
		{
			String lowerCase = model.elementAt(i).toString().toLowerCase();
			if (lowerCase.equals(query))
			{
				index = i;
				break;
			}
		}
		return index;
	}

	public final int findStringExact(String s, int startFrom)
	{
		String query = s.toLowerCase();
		int index = -1;
		for (int i = startFrom; i < model.size(); i++)
		{
			String lowerCase = model.elementAt(i).toString().toLowerCase();
			if (lowerCase.equals(query))
			{
				index = i;
				break;
			}
		}
		return index;
	}

	/**
	 * The style is derived from the border actually installed, unwrapping a CompoundBorder's
	 * outside border first; a bevel of any other type or any unrecognized border reports NONE.
	 */
	public final int getBorderStyle()
	{
		int result = BorderStyle.NONE;
		Border border = jscrollpane.getBorder();
		if (border instanceof CompoundBorder)
		{
			border = ((CompoundBorder)border).getOutsideBorder();
		}
		if (border instanceof EmptyBorder)
		{
			result = BorderStyle.NONE;
		}
		else if (border instanceof LineBorder)
		{
			result = BorderStyle.FIXED_SINGLE;
		}
		else if (border instanceof BevelBorder)
		{
			BevelBorder bevel = (BevelBorder)border;
			if (bevel.getBevelType() == BevelBorder.LOWERED)
			{
				result = BorderStyle.FIXED_3D;
			}
			else if (bevel.getBevelType() == BevelBorder.RAISED)
			{
				result = BorderStyle.RAISED_3D;
			}
		}
		else if (border instanceof RoundBorder)
		{
			result = BorderStyle.ROUND;
		}
		return result;
	}

	public final int getColumnWidth()
	{
		return 0;
	}

	public final boolean getIntegralHeight()
	{
		return false;
	}

	public final Object getItem(int index)
	{
		return model.elementAt(index);
	}

	public final int getItemCount()
	{
		return model.size();
	}

	public final Object[] getItems()
	{
		// Copies into a new array, so later model changes do not alter what the caller received.
		Object[] items = new Object[model.size()];
		model.copyInto(items);
		return items;
	}

	/**
	 * Null items are skipped, so the result can be shorter than getItemCount, and positions may
	 * not line up with model indices.
	 */
	public final Vector getStringVector()
	{
		Object[] items = getItems();
		Vector result = new Vector();
		if (items != null && items.length > 0)
		{
			for (int i = 0; i < items.length; i++)
			{
				if (items[i] != null)
				{
					result.add(items[i].toString());
				}
			}
		}
		return result;
	}

	public final String[] getStringItems()
	{
		Vector items = getStringVector();
		String[] result = new String[items.size()];
		items.copyInto(result);
		return result;
	}

	public final boolean getMultiColumn()
	{
		return false;
	}

	public final int getPreferredHeight()
	{
		return 0;
	}

	public final boolean getScrollAlwaysVisible()
	{
		return jscrollpane.getVerticalScrollBarPolicy() ==
			ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS;
	}

	public final boolean getSelected(int index)
	{
		return jlist.isSelectedIndex(index);
	}

	public final int getSelectedIndex()
	{
		return jlist.getSelectedIndex();
	}

	public final int[] getSelectedIndices()
	{
		return jlist.getSelectedIndices();
	}

	public final Object getSelectedItem()
	{
		return jlist.getSelectedValue();
	}

	public final Object[] getSelectedItems()
	{
		return jlist.getSelectedValues();
	}

	/**
	 * Maps the JList mode back to a SelectionMode; since setSelectionMode stores NONE as
	 * SINGLE_SELECTION, setting NONE reads back as ONE.
	 */
	public final int getSelectionMode()
	{
		int mode = jlist.getSelectionMode();
		int result = SelectionMode.NONE;

		switch (mode)
		{
			case ListSelectionModel.SINGLE_SELECTION:
				result = SelectionMode.ONE;
				break;
			case ListSelectionModel.SINGLE_INTERVAL_SELECTION:
				result = SelectionMode.MULTI_SIMPLE;
				break;
			case ListSelectionModel.MULTIPLE_INTERVAL_SELECTION:
				result = SelectionMode.MULTI_EXTENDED;
				break;
		}
		return result;
	}

	public final boolean getSorted()
	{
		return sorted;
	}

	public final int getTopIndex()
	{
		return jlist.getFirstVisibleIndex();
	}

	public final boolean getUseTabStops()
	{
		return false;
	}

	/**
	 * The index refers to the position before sorting; with sorted on, the item may move
	 * elsewhere.
	 */
	public final void insertItem(int index, Object o)
	{
		loading = true;
		model.insertElementAt(o, index);
		sort();
		loading = false;
	}

	/**
	 * Unlike the add and set paths, these removals leave loading false, so a selection change they
	 * cause reaches valueChanged and fires the script.
	 */
	public void removeAll()
	{
		model.removeAllElements();
	}

	public final void removeItem(int index)
	{
		model.removeElementAt(index);
	}

	/**
	 * Returns the index before removal, or -1 when the object is absent; only the first equal
	 * element is removed.
	 */
	public final int removeItem(Object obj)
	{
		int index = model.indexOf(obj);
		model.removeElement(obj);
		return index;
	}

	public final void setBorderStyle(int b)
	{
		// The style is validated before anything changes. The old value is read from the border
		// that is still installed.
		BorderStyle.checkValid(b);

		int oldValue = getBorderStyle();

		switch (b)
		{
			case BorderStyle.NONE:
				jscrollpane.setBorder(UIConstants.noneBorder);
				break;
			case BorderStyle.FIXED_SINGLE:
				jscrollpane.setBorder(UIConstants.singleBorder);
				break;
			case BorderStyle.FIXED_3D:
				jscrollpane.setBorder(UIConstants.fixed3dBorder);
				break;
			case BorderStyle.RAISED_3D:
				jscrollpane.setBorder(UIConstants.raised3dBorder);
				break;
			case BorderStyle.ROUND:
				// A fresh RoundBorder is built from the stored size and color; the other styles
				// reuse shared borders from UIConstants.
				jscrollpane.setBorder(new RoundBorder(roundBorderSize, roundBorderColor));
				break;
		}

		borderStyle = b;
		jscrollpane.revalidate();
		repaint(jscrollpane);

		firePropertyChange(
			"borderStyle",
			oldValue,
			b);
	}

	public boolean canRound()
	{
		// True only while the installed border, or the outside part of a compound border, is a
		// RoundBorder.
		if (getBorderStyle() == BorderStyle.ROUND)
		{
			return true;
		}
		return false;
	}

	public final void setColumnWidth(int width)
	{ }

	/**
	 * Replaces the element and then re-sorts, so with sorted on the new value may leave this
	 * index.
	 */
	public final void setItem(int index, Object o)
	{
		loading = true;
		model.setElementAt(o, index);
		sort();
		loading = false;
	}

	public final void setItems(Object[] items)
	{
		loading = true;
		// detach the model from the list while it is refilled
		jlist.setModel(defaultListModel);
		model.removeAllElements();
		for (int i = 0; i < items.length; i++)
		{
			model.addElement(items[i]);
		}
		sort();
		jlist.setModel(model);
		// Selection is cleared while loading is still true, so no selected-index script fires for
		// the refill.
		jlist.setSelectedIndex( -1);
		loading = false;
		// Only items[0] is tested for being a String before every item is cast for resizing.
		if (items.length > 0
			 && getAutoResize()
			 && items[0] instanceof String)
		{
			String[] strings = new String[items.length];
			for (int i = 0; i < items.length; i++)
			{
				strings[i] = (String)items[i];
			}
			resize((JComponent)getNativeComponent(), strings);
		}
	}

	public final void setStringVector(Vector s)
	{
		// The old value is captured as string copies before the model changes. Null clears the
		// model, and otherwise each element is cast to String.
		Vector oldValue = getStringVector();
		if (s == null)
		{
			model.removeAllElements();
		}
		else
		{
			String[] items = new String[s.size()];
			for (int i = 0; i < s.size(); i++)
			{
				items[i] = (String)s.elementAt(i);
			}
			setStringItems(items);
		}

		firePropertyChange(
			"stringVector",
			oldValue,
			s);
	}

	public final void setStringItems(String[] s)
	{
		// Null clears the model directly, without setting loading, clearing selection or resizing.
		if (s == null)
		{
			model.removeAllElements();
		}
		else
		{
			setItems(s);
		}
	}

	public final void setMultiColumn(boolean b)
	{ }

	public final void setScrollAlwaysVisible(boolean b)
	{
		boolean oldValue = getScrollAlwaysVisible();
		if (b)
		{
			jscrollpane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		}
		else
		{
			jscrollpane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		}

		firePropertyChange(
			"scrollAlwaysVisible",
			oldValue,
			b);
	}

	public final void setSelected(int index, boolean b)
	{
		// Adds or removes one index without touching the rest of the selection. Under
		// SINGLE_SELECTION, Swing's addSelectionInterval replaces the current selection.
		ListSelectionModel selectionModel = jlist.getSelectionModel();
		if (b)
		{
			selectionModel.addSelectionInterval(index, index);
		}
		else
		{
			selectionModel.removeSelectionInterval(index, index);
		}
	}

	public final void setSelectedRange(int start, int end)
	{
		// In ONE mode only start is selected, so setSelectedRange(2, 5) selects index 2. Otherwise
		// indices 2 to 5 are added to the existing selection.
		if (getSelectionMode() != SelectionMode.NONE)
		{
			if (getSelectionMode() == SelectionMode.ONE)
			{
				setSelectedIndex(start);
			}
			else
			{
				jlist.getSelectionModel().addSelectionInterval(start, end);
			}
		}
	}

	public final void setSelectedIndex(int i)
	{
		try
		{
			// A negative index clears the selection, and any exception from the list while
			// selecting is caught and ignored.
			if (i < 0)
			{
				jlist.clearSelection();
			}
			else
			{
				jlist.setSelectedIndex(i);
			}
		}
		catch (Exception e)
		{ }
	}

	public final int setSelectedItem(Object o)
	{
		// Returns the model index, or -1 if the object is absent. The list scrolls so the selected
		// value is visible.
		int index = model.indexOf(o);
		jlist.setSelectedValue(o, true);
		return index;
	}

	public void setSelectionMode(int mode)
	{
		SelectionMode.checkValid(mode);

		int oldValue = getSelectionMode();

		switch (mode)
		{
			// NONE and ONE both map to single selection, because JList has no mode that forbids
			// selection.
			case SelectionMode.NONE:
			case SelectionMode.ONE:
				jlist.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
				break;
			case SelectionMode.MULTI_SIMPLE:
				jlist.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
				break;
			case SelectionMode.MULTI_EXTENDED:
				jlist.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
				break;
		}

		firePropertyChange(
			"selectionMode",
			oldValue,
			mode);
	}

	public final void setSorted(boolean b)
	{
		// Sorting runs with loading set, and loading is reset only after the property change
		// fires. Turning sorting off leaves the current order in place.
		loading = true;
		boolean oldValue = getSorted();
		sorted = b;
		sort();

		firePropertyChange(
			"sorted",
			oldValue,
			b);
		loading = false;
	}

	public final void setUseTabStops(boolean b)
	{ }

	private void sort()
	{
		// Does nothing unless sorted. Items are copied, ordered and written back into the model,
		// and the previously selected item is then reselected by equality, so the first equal item
		// gets the selection.
		if (sorted)
		{
			Object selected = getSelectedItem();
			ArrayList list = new ArrayList();
			for (int i = 0; i < model.size(); i++)
			{
				list.add(model.elementAt(i));
			}

			// case-insensitive order, null items last
			Collections.sort(list,  new Comparator(){
				// Orders by toString ignoring case, with nulls last, so [b, null, A] becomes [A,
				// b, null]. Collections.sort is stable, so "a" and "A" keep their relative order.
				public int compare(Object s1, Object s2)
				{
					if (s1 == null && s2 == null)
					{
						return 0;
					}
					if (s1 == null)
					{
						return 1;
					}
					if (s2 == null)
					{
						return -1;
					}
					return String.CASE_INSENSITIVE_ORDER.compare(s1.toString(), s2.toString());
				} });

			model.removeAllElements();
			for (int i = 0; i < list.size(); i++)
			{
				model.addElement(list.get(i));
			}
			if (selected != null)
			{
				setSelectedItem(selected);
			}
		}
	}

	public void setOpaque(boolean opaque)
	{
		super.setOpaque(opaque);
		// If opaqueNotSupported returns true, only this component's flag changes. The null checks
		// cover a call made before the constructor body assigns the fields.
		if( opaqueNotSupported() )
		{
			return;
		}

		if (jscrollpane != null)
		{
			jscrollpane.getViewport().setOpaque(opaque);
		}
		if (jlist != null)
		{
			jlist.setOpaque(opaque);
		}
	}

	/**
	 * A JList that uses the transparency-aware renderer and passes each paint's Graphics to
	 * setGraphics.
	 */
	class TextList extends JList
	{
		public TextList(DefaultListModel m)
		{
			super(m);
			setCellRenderer( new ListBoxCellRenderer());
		}

		protected void paintComponent(Graphics g)
		{
			super.paintComponent(g);
			setGraphics(g);
		}
	}

	/**
	 * When the ListBox is not opaque, unselected cells are made non-opaque so the background shows
	 * through, while selected cells stay opaque so the highlight stays visible.
	 */
	class ListBoxCellRenderer extends DefaultListCellRenderer
	{
		public Component getListCellRendererComponent
			(final JList list, final Object value, final int index, final boolean isSelected, final boolean cellHasFocus)
		{
			Component c =
				super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
			if (c instanceof JComponent && !ListBox.this.isOpaque())
			{
				((JComponent)c).setOpaque(isSelected);
			}
			return c;
		}
	}

	class ListBoxScrollPane extends JScrollPane
	{
		public ListBoxScrollPane(Component component)
		{
			super(component);
		}

		/**
		 * Clipping applies only when the pane is opaque and has a RoundBorder with a radius above
		 * 0; otherwise painting is unclipped.
		 */
		private boolean doClip()
		{
			if (!isOpaque())
			{
				return false;
			}
			if (getBorder() instanceof RoundBorder)
			{
				RoundBorder rb = (RoundBorder)getBorder();
				if (rb.getRadius() > 0)
				{
					return true;
				}
			}
			return false;
		}

		private Shape getClip()
		{
			return ((RoundBorder)getBorder()).getClip(this);
		}

		protected void paintComponent(Graphics g)
		{
			if (doClip())
			{
				// Painting goes through a clipped copy of the Graphics so the fill stays inside
				// the rounded shape; the copy is disposed, and the original is handed to
				// setGraphics.
				Graphics2D g2 = (Graphics2D)g.create();
				g2.clip(getClip());
				super.paintComponent(g2);
				g2.dispose();
			}
			else
			{
				super.paintComponent(g);
			}
			setGraphics(g);
		}
	}

}
