/*
 * Puts a GanttChartPanel, held in m_this, behind the CControl scripting interface. Almost every
 * property getter and setter forwards to the panel, and most setters also fire a property change
 * carrying the old and new values. start_ registers this control as the panel's event listener, so
 * panel events arrive in dispatch. dispatch first notifies the code listeners for that event and
 * then evaluates the script stored under the event's name. stop_ unregisters the listener and
 * clears the tasks. Task names must be non-null and unique among the panel's tasks.
 */
package com.allevia.compatibility.ui.ganttchart;

import com.allevia.compatibility.ui.CControl;
import com.allevia.compatibility.ui.ScriptArgument;
import com.allevia.core.utility.Utility;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.event.EventListenerList;

/**
 * A Swing GanttChart compatibility object.
 * 
 */
public class GanttChart extends CControl implements GanttChartEventListener {

	/**
	 * Event name that serves three purposes: it is the key under which put and retrieve store the
	 * script, the name passed to fireEvaluateScript, and an entry in EVENTS.
	 */
	public static final String ITEM_SELECTED = "itemSelected";
	public static final String ITEM_DOUBLE_CLICKED = "itemDoubleClicked";

	/**
	 * The event names this control exposes, returned as this same array by getEvents.
	 */
	private static final String[] EVENTS = { "formPropertyChanged",
			"globalPropertyChanged", ITEM_SELECTED, ITEM_DOUBLE_CLICKED };

	/**
	 * The panel that holds columns and tasks and does the drawing; it is also the component
	 * returned by getNativeComponent.
	 */
	private GanttChartPanel m_this;

	/**
	 * The enabled state that was requested, kept apart from the panel's own state, which also
	 * depends on whether the parent is enabled.
	 */
	private boolean enabled = true;

	/**
	 * Listener lists for code callers, notified by dispatch before the stored scripts.
	 */
	private EventListenerList itemSelected = new EventListenerList();;
	private EventListenerList itemDoubleClicked = new EventListenerList();;

	/**
	 * Constructs a GanttChart object.
	 */
	public GanttChart() {
		m_this = new GanttChartPanel();
		setPreferredSize(new Dimension(485, 300));
		m_this.setGanttChartPanel(m_this);
	}

	/**
	 * Routes panel events to the listeners and the stored script for the matching action; unknown
	 * action codes are ignored.
	 */
	public void dispatch(GanttChartEvent e) {
		// For example, an ITEM_SELECTED (0) event runs the itemSelected listeners first and then
		// the stored "itemSelected" script, with the event target bound as "selected".
		switch (e.getAction()) {
		case GanttChartEvent.ITEM_SELECTED:
			onItemSelected(e);
			fireEvaluateScript(ITEM_SELECTED, new ScriptArgument[] { new ScriptArgument(
					"selected", e.getTarget()) });
			break;
		case GanttChartEvent.ITEM_DOUBLE_CLICKED:
			onItemDoubleClicked(e);
			fireEvaluateScript(ITEM_DOUBLE_CLICKED, new ScriptArgument[] { new ScriptArgument(
					"doubleClicked", e.getTarget()) });
			break;
		default:
			break;
		}
	}

	/**
	 * Returns the requested flag, which can be true while the panel itself is disabled because its
	 * parent is.
	 */
	protected boolean getEnabled_() {
		return enabled;
	}

	/**
	 * Reports hasFocus right after asking for focus rather than waiting for the focus change.
	 */
	protected boolean focus_() {
		m_this.requestFocus();
		return m_this.hasFocus();
	}

	protected String getText_() {
		return null;
	}

	protected boolean getFocused_() {
		return m_this.hasFocus();
	}

	/**
	 * Paints synchronously onto the panel's Graphics; getGraphics gives null when the panel cannot
	 * be drawn yet, and then nothing happens. The finally block releases the Graphics even if
	 * painting throws.
	 */
	protected void repaint_() {
		java.awt.Graphics g = m_this.getGraphics();
		if (g != null) {
			try {
				m_this.paint(g);
			} finally {
				g.dispose();
			}
		}
	}

	protected void select_() {
		m_this.requestFocus();
	}

	protected void setBackColor_(Color c) {
		m_this.setBackground(c);
	}

	/**
	 * The panel is enabled only when both the parent and the request allow it; for example, parent
	 * disabled and e true leaves the panel disabled while enabled stays true.
	 */
	protected void setEnabled_(boolean e) {
		enabled = e;
		m_this.setEnabled(isParentEnabled() && e);
	}

	protected void enable() {
		m_this.setEnabled(true);
	}

	protected void disable() {
		m_this.setEnabled(false);
	}

	protected void setFont_(Font font) {
		m_this.setFont(font);
	}

	protected void setForeColor_(Color c) {
		m_this.setForeground(c);
	}

	protected void setText_(String text) {
	}

	protected void setVisible_(boolean b) {
		m_this.setVisible(b);
	}

	protected void setToolTipText_(String text) {
		m_this.setToolTipText(text);
	}

	public String getBaseName() {
		return "ganttChart";
	}

	public Object getNativeComponent() {
		return m_this;
	}

	public String[] getEvents() {
		return EVENTS;
	}

	/**
	 * EventListenerList stores type/listener pairs, so list[i + 1] is the listener. Stepping back
	 * by two calls the listeners newest first. The cast holds because both lists only receive
	 * entries under GanttChartEventListener.class.
	 */
	private void invoke(EventListenerList listeners, GanttChartEvent e) {
		Object[] list = listeners.getListenerList();

		for (int i = list.length - 2; i >= 0; i -= 2)
			((GanttChartEventListener) list[i + 1]).dispatch(e);
	}

	public void addOnItemSelected(GanttChartEventListener listener) {
		itemSelected.add(GanttChartEventListener.class, listener);
	}

	public void removeOnItemSelected(GanttChartEventListener listener) {
		itemSelected.remove(GanttChartEventListener.class, listener);
	}

	protected void onItemSelected(GanttChartEvent e) {
		invoke(itemSelected, e);
	}

	public String getItemSelectedScript() {
		return retrieve(ITEM_SELECTED);
	}

	public void setItemSelectedScript(String script) {
		put(ITEM_SELECTED, script);
	}

	public void addOnItemDoubleClicked(GanttChartEventListener listener) {
		itemDoubleClicked.add(GanttChartEventListener.class, listener);
	}

	public void removeOnItemDoubleClicked(GanttChartEventListener listener) {
		itemDoubleClicked.remove(GanttChartEventListener.class, listener);
	}

	protected void onItemDoubleClicked(GanttChartEvent e) {
		invoke(itemDoubleClicked, e);
	}

	public String getItemDoubleClickedScript() {
		return retrieve(ITEM_DOUBLE_CLICKED);
	}

	public void setItemDoubleClickedScript(String script) {
		put(ITEM_DOUBLE_CLICKED, script);
	}

	/**
	 * Until this runs, panel events never reach dispatch, so no listeners or scripts fire.
	 */
	protected void start_(boolean web) {
		setWeb(web);

		m_this.addEventListener(this);
	}

	/**
	 * Removes the listener before clearing the tasks.
	 */
	protected void stop_() {
		m_this.removeEventListener(this);
		m_this.setGTasks(null);
	}

	/**
	 * Copies the panel's column list into a new array, which setColumns uses as its before and
	 * after snapshots.
	 */
	public GanttChartColumn[] getColumns() {
		return Utility.toArray(GanttChartColumn.class,
				m_this.getColumns());
	}

	/**
	 * Rejects a null name and any name getGTask already finds; for example, adding "Build" twice
	 * throws on the second call and leaves the first task in place.
	 */
	public GTask addGTask(String name) {
		if (name == null) {
			throw new IllegalArgumentException("GTask name cannot be null");
		}
		if (getGTask(name) != null) {
			throw new IllegalArgumentException("GTask '" + name
					+ "' already exist");
		}

		GTask task = new GTask(name, m_this);

		m_this.addGTask(task);

		return task;
	}

	/**
	 * Runs the same null and duplicate checks as the single-name overload, then passes the given
	 * tasks to the GTask constructor.
	 */
	public GTask addGTask(String name, GTask... tasks) {
		if (name == null) {
			throw new IllegalArgumentException("GTask name cannot be null");
		}
		if (getGTask(name) != null) {
			throw new IllegalArgumentException("GTask '" + name
					+ "' already exist");
		}

		GTask task = new GTask(name, m_this, tasks);

		m_this.addGTask(task);

		return task;
	}

	/**
	 * Resolves the name through getGTask and hands whatever comes back to the panel's removal.
	 */
	public void removeGTask(String name) {
		removeGTask(getGTask(name));
	}

	public void removeGTask(GTask task) {
		m_this.removeGTask(task);
	}

	public GTask getGTask(String name) {
		return m_this.getGTask(name);
	}

	public com.allevia.compatibility.ui.ganttchart.GTask[] getGTasks() {
		return Utility.toArray(GTask.class, m_this.getGTasks());
	}

	public Color getAlternateRowColor() {
		return m_this.getAlternateRowColor();
	}

	public Color getHeaderBackColor() {
		return m_this.getHeaderBackground();
	}

	public Color getHeaderForeColor() {
		return m_this.getHeaderForeground();
	}

	public Font getHeaderFont() {
		return m_this.getHeaderFont();
	}

	public int getHeaderHeight() {
		return m_this.getHeaderHeight();
	}

	public Color getLineColor() {
		return m_this.getLineColor();
	}

	public int getRowHeight() {
		return m_this.getRowHeight();
	}

	public GTask getSelectedGTask() {
		return m_this.getSelectedGTask();
	}

	public Color getSelectedTaskColor() {
		return m_this.getSelectedTaskColor();
	}

	public Color getSelectionBackColor() {
		return m_this.getSelectionBackground();
	}

	public Color getSelectionForeColor() {
		return m_this.getSelectionForeground();
	}

	public Color getTaskColor() {
		return m_this.getTaskColor();
	}

	/**
	 * Registers each column's text message id with getMessages before the panel gets the list, so
	 * every element must be non-null whenever the array is. The change event compares array
	 * snapshots taken before and after.
	 */
	public void setColumns(GanttChartColumn[] columns) {
		GanttChartColumn[] oldColumns = getColumns();
		if (columns != null) {
			for (int i = 0; i < columns.length; i++) {
				getMessages().addMessageId(columns[i].getTextId());
			}
		}
		m_this.setColumns(Utility.toList(columns));
		firePropertyChange("columns", oldColumns, getColumns());
	}

	/**
	 * Unlike the colour and size setters, this setter and setSelectedGTask fire no property
	 * change.
	 */
	public void setGTasks(GTask[] tasks) {
		m_this.setGTasks(tasks);
	}

	/**
	 * Like the other property setters, this one reads the old value, applies the new one, and
	 * reads it back, so the event carries whatever value the panel actually kept.
	 */
	public void setAlternateRowColor(Color alternateRowColor) {
		Color oldAlternateRowColor = getAlternateRowColor();
		m_this.setAlternateRowColor(alternateRowColor);
		firePropertyChange("alternateRowColor", oldAlternateRowColor,
				getAlternateRowColor());
	}

	public void setHeaderBackColor(Color headerBackColor) {
		Color oldHeaderBackColor = getHeaderBackColor();
		m_this.setHeaderBackground(headerBackColor);
		firePropertyChange("headerBackColor", oldHeaderBackColor,
				getHeaderBackColor());
	}

	public void setHeaderForeColor(Color headerForeColor) {
		Color oldHeaderForeColor = getHeaderForeColor();
		m_this.setHeaderForeground(headerForeColor);
		firePropertyChange("headerForeColor", oldHeaderForeColor,
				getHeaderForeColor());
	}

	public void setHeaderFont(Font headerFont) {
		Font oldHeaderFont = getHeaderFont();
		m_this.setHeaderFont(headerFont);
		firePropertyChange("headerFont", oldHeaderFont, getHeaderFont());
	}

	public void setHeaderHeight(int headerHeight) {
		int oldHeaderHeight = getHeaderHeight();
		m_this.setHeaderHeight(headerHeight);
		firePropertyChange("headerHeight", oldHeaderHeight, getHeaderHeight());
	}

	public void setLineColor(Color lineColor) {
		Color oldLineColor = getLineColor();
		m_this.setLineColor(lineColor);
		firePropertyChange("lineColor", oldLineColor, getLineColor());
	}

	public void setRowHeight(int rowHeight) {
		int oldRowHeight = getRowHeight();
		m_this.setRowHeight(rowHeight);
		firePropertyChange("rowHeight", oldRowHeight, getRowHeight());
	}

	public void setSelectedGTask(GTask selectedItem) {
		m_this.setSelectedGTask(selectedItem);
	}

	public void setSelectedTaskColor(Color selectedTaskColor) {
		Color oldSelectedTaskColor = getSelectedTaskColor();
		m_this.setSelectedTaskColor(selectedTaskColor);
		firePropertyChange("selectedTaskColor", oldSelectedTaskColor,
				getSelectedTaskColor());
	}

	public void setSelectionBackColor(Color selectionBackColor) {
		Color oldSelectionBackColor = getSelectionBackColor();
		m_this.setSelectionBackground(selectionBackColor);
		firePropertyChange("selectionBackColor", oldSelectionBackColor,
				getSelectionBackColor());
	}

	public void setSelectionForeColor(Color selectionForeColor) {
		Color oldSelectionForeColor = getSelectionForeColor();
		m_this.setSelectionForeground(selectionForeColor);
		firePropertyChange("selectionForeColor", oldSelectionForeColor,
				getSelectionForeColor());
	}

	public void setTaskColor(Color taskColor) {
		Color oldTaskColor = getTaskColor();
		m_this.setTaskColor(taskColor);
		firePropertyChange("taskColor", oldTaskColor, getTaskColor());
	}

	public boolean opaqueNotSupported() {
		return true;
	}
}
