/*
 * Draws a Gantt chart as two horizontally split halves: a left table whose cells show task
 * properties read by reflection, and a right area that paints each task as a bar from its start
 * over its duration, with arrows from its predecessors. Each half stacks a header strip above a
 * body in a null layout, and one vertical scroll bar outside the split moves both bodies together
 * so their rows stay aligned. Changes to tasks, columns, row or header height, and every property
 * event from a task all go through redoLayout, which resizes both halves, recomputes the scroll
 * bar range and repaints. Row selection and double clicks reach registered listeners as chart
 * events.
 */
package com.allevia.compatibility.ui.ganttchart;

import com.allevia.compatibility.client.DsMessages;
import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.Cursor;
import com.allevia.compatibility.ui.MessageIdHolder;
import com.allevia.core.eventlog.EventLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.awt.font.TextLayout;
import java.awt.geom.Rectangle2D;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.EventListener;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.EventListenerList;

/**
 * Gantt chart panel
 */
@SuppressWarnings( { "serial", "javadoc" })
class GanttChartPanel extends JPanel implements PropertyChangeListener
{
    // Pixel height of both header strips; it is also the y at which each body starts when not
    // scrolled.
    private int headerHeight = 25;
    private int rowHeight = 33;
    // Pixel width of one major division of the time scale; the right half's width is a whole
    // multiple of it.
    private int columnWidth = 100;
    // Created lazily by getGTasks; list order is row order, so task i is drawn, hit-tested and
    // connected at y = i * rowHeight.
    private List<GTask> tasks;
    // Compared by identity, never by equals, throughout the chart.
    private GTask selected;
    private List<GanttChartColumn> columns;
    private EventListenerList listeners = new EventListenerList();

    private Font fHeaderFont;
    private Color cHeaderBackground;
    private Color cHeaderForeground;
    private Color cAlternateRow;
    private Color cLine;
    private Color cSelectedTaskColor;
    private Color cSelectionBackground;
    private Color cSelectionForeground;
    private Color cTaskColor;
    // Optional delegate whose enabled state the body mouse handlers consult and whose children
    // setChildrenEnabled toggles.
    private GanttChartPanel ganttChartPanel = null;

    LeftPanel pLeft = new LeftPanel();
    RightPanel pRight = new RightPanel();
    // Shared by both halves: its value is how many pixels the task rows are scrolled up under the
    // headers.
    JScrollBar vScrollBar = new JScrollBar(JScrollBar.VERTICAL);
    // Holds the vertical scroll bar plus a spacer, and is shown only when the rows are taller than
    // the visible area.
    JPanel pScroll = new JPanel();

    GanttChartPanel()
    {
        // Passing true turns on double buffering for the panel.
        super(true);

        // The look is taken from the look-and-feel's table keys so the chart matches ordinary
        // tables; only the alternate row, task and selected task colors are fixed.
        this.setHeaderFont(UIManager.getFont("TableHeader.font"));
        this.setHeaderBackground(UIManager.getColor("TableHeader.background"));
        this.setHeaderForeground(UIManager.getColor("TableHeader.foreground"));
        this.setAlternateRowColor(new Color(0xFFFFE0));
        this.setLineColor(UIManager.getColor("Table.gridColor"));
        this
            .setSelectedTaskColor(Color.BLUE);
        this.setSelectionBackground(UIManager.getColor("Table.selectionBackground"));
        this.setSelectionForeground(UIManager.getColor("Table.selectionForeground"));
        this.setTaskColor(Color.GRAY);
        this.setBackground(UIManager.getColor("Table.background"));
        this.setForeground(UIManager.getColor("Table.foreground"));
        this.setFont(UIManager.getFont("Table.font"));

        // Builds the split pane and scroll bar once the fonts and colors are stored.
        this.initForm();
    }

    public void setEnabled(boolean enable)
    {
        super.setEnabled(enable);
        // Enabled state is pushed down to child components as well as set on this panel.
        this.setChildrenEnabled(enable);
    }

    protected void setChildrenEnabled(boolean enable)
    {
        // The components of the panel set through setGanttChartPanel are changed; with none set,
        // the components of this chart are changed.
        for (int i = 0; i < this.getGanttChartPanel().getComponentCount(); i++)
        {
            this.getGanttChartPanel().getComponent(i).setEnabled(enable);
        }
    }

    public void propertyChange(PropertyChangeEvent e)
    {
        // A task's start or end may have changed, which can change the right half's width, so a
        // full relayout runs rather than a repaint.
        this.redoLayout();
    }

    public void addEventListener(GanttChartEventListener l)
    {
        listeners.add(GanttChartEventListener.class, l);
    }

    public void removeEventListener(GanttChartEventListener l)
    {
        listeners.remove(GanttChartEventListener.class, l);
    }

    private void invoke(GanttChartEvent e)
    {
        // EventListenerList returns listeners in the order they were added, so the backward loop
        // notifies the most recently added listener first.
        EventListener eventListeners[] = listeners.getListeners(GanttChartEventListener.class);

        for (int i = eventListeners.length - 1; i >= 0; i--)
        {

            ((GanttChartEventListener) eventListeners[i]).dispatch(e);
        }
    }

    public Color getAlternateRowColor()
    {
        return cAlternateRow;
    }

    private int getColumnCount()
    {
        // A null column list counts as zero columns, so every column loop simply runs zero times.
        return (this.columns != null) ? this.columns.size() : 0;
    }

    public GanttChartColumn getColumn(int index)
    {
        if (0 <= index && index < this.getColumnCount())
        {
            return this.columns.get(index);
        }

        return null;
    }

    public List<GanttChartColumn> getColumns()
    {
        // When no columns are set, a fresh empty list is returned and not stored, so adding to it
        // does not add columns.
        return (this.columns != null) ? this.columns : new Vector<GanttChartColumn>();
    }

    protected int getColumnWidth()
    {
        return this.columnWidth;
    }

    // Null is ignored; a new task becomes the bottom row and is listened to so later property
    // changes relayout the chart.
    public void addGTask(GTask task)
    {
        if (task != null)
        {
            this.getGTasks().add(task);
            task.addPropertyChangeListener(this);
            this.redoLayout();
        }
    }

    public void removeGTask(GTask task)
    {
        if (task != null)
        {
            // Taken before removal, because afterwards the identity check can no longer be tied to
            // the list contents.
            boolean isSelected = this.selected == task;
            // Successors drop their link to the removed task first, so no connection arrow is left
            // pointing at a row that is gone.
            GTask[] nexts = task.getSuccessors();

            for (int i = 0; i < nexts.length; ++i)
            {
                nexts[i].removePredecessor(task);
            }

            task.removePropertyChangeListener(this);
            this.getGTasks().remove(task);
            this.redoLayout();

            if (isSelected)
            {
                // Clearing happens after the relayout and fires an ITEM_SELECTED event carrying
                // null.
                this.setSelectedGTask(null);
            }
        }
    }

    private int getGTaskCount()
    {
        return this.getGTasks().size();

    }

    // Returns the first task whose name equals the given one, or null for a null name or no match.
    public GTask getGTask(String taskName)
    {
        if (taskName != null)
        {
            for (GTask task : this.getGTasks())
            {
                if (taskName.equals(task.getName()))
                {
                    return task;
                }
            }
        }
        return null;
    }

    // An index outside 0..count-1 gives null instead of an exception.
    public GTask getGTask(int index)
    {
        if (0 <= index && index < this.getGTaskCount())
        {
            return this.tasks.get(index);
        }

        return null;
    }

    // Returns the live internal list, so callers that edit it directly bypass listener
    // registration and relayout.
    public List<GTask> getGTasks()
    {
        if (tasks == null)
        {
            tasks = new Vector<GTask>();
        }
        return (this.tasks);
    }

    public Color getHeaderBackground()
    {
        return cHeaderBackground;
    }

    public Color getHeaderForeground()
    {
        return cHeaderForeground;
    }

    public Font getHeaderFont()
    {
        return this.fHeaderFont;
    }

    public int getHeaderHeight()
    {
        return this.headerHeight;
    }

    public Color getLineColor()
    {
        return cLine;
    }

    public int getRowHeight()
    {
        return rowHeight;
    }

    public GTask getSelectedGTask()
    {
        return this.selected;
    }

    public Color getSelectedTaskColor()
    {
        return cSelectedTaskColor;
    }

    public Color getSelectionBackground()
    {
        return cSelectionBackground;
    }

    public Color getSelectionForeground()
    {
        return cSelectionForeground;
    }

    public Color getTaskColor()
    {
        return cTaskColor;
    }

    // Locale.ENGLISH keeps the uppercasing independent of the default locale; for example "start"
    // becomes "Start", while null or empty is returned unchanged.
    private String capitalize(String s)
    {
        if (s == null || s.length() == 0)
        {
            return s;
        }

        return s.substring(0, 1).toUpperCase(Locale.ENGLISH) + s.substring(1);
    }

    // Looks for a public no-argument getX method and then isX; for property "duration" it tries
    // getDuration. Lookup failures are swallowed, so the result is null when neither exists.
    private Method getGetter(Class cls, String property)
    {
        property = this.capitalize(property);
        Method getter = null;

        try
        {
            getter = cls.getMethod("get" + this.capitalize(property), (Class[]) null);
        }
        catch (Throwable t)
        {
        }

        if (getter == null)
        {
            try
            {
                getter = cls.getMethod("is" + this.capitalize(property), (Class[]) null);
            }
            catch (Throwable t)
            {
            }
        }

        return getter;
    }

    // A property written as "#3" reads task.getUDA(3); any other name goes through a bean getter.
    // Any failure, such as a missing getter or a non-numeric index after "#", is logged and yields
    // null, so one bad column leaves blank cells instead of stopping the paint.
    private Object getValue(String property, GTask task)
    {
        try
        {
            if (property != null && property.startsWith("#"))
            {
                return task.getUDA(Integer.parseInt(property.substring(1)));
            }
            Method getter = this.getGetter(task.getClass(), property);
            if (getter == null)
            {
                throw new IllegalArgumentException("'" + property + "' not found");
            }
            return getter.invoke(task, (Object[]) null);
        }
        catch (Throwable t)
        {
            EventLog.logException(t, this, "getValue(...)");
            return null;
        }
    }

    // Turns a cell value into text: an Object[] goes through Arrays.deepToString, for example "[x,
    // y]", strings pass as they are, other objects use String.valueOf, and null stays null, which
    // drawString skips.
    private String getValue(GanttChartColumn column, GTask task)
    {
        Object value = this.getValue(column.getProperty(), task);

        if (value instanceof Object[])
        {
            return Arrays.deepToString((Object[]) value);
        }
        else if (value instanceof String)
        {
            return (String) value;
        }
        else if (value != null)
        {
            return String.valueOf(value);
        }

        return null;
    }

    // Header text comes from the default server's messages manager when the column has a complete
    // message id and message set name. The column name is used when any part is missing, the
    // lookup finds nothing, or it throws.
    public String getDisplayText(GanttChartColumn column)
    {
        MessageIdHolder messageId = column.getTextId();
        String dt = null;

        if (messageId != null && messageId.getMessageId() != null && messageId.getMessagesName() != null)
        {
            try
            {
                DsMessages msgs = (DsMessages) ServerImpl.getDefaultServer().getMessagesManager().getObject(
                    messageId.getMessagesName());

                if (msgs != null)
                {
                    dt = msgs.getValue(messageId.getMessageId());
                }
            }
            catch (Throwable t)
            {
                EventLog.logException(t, this, "getDisplayText(...)");
            }
        }

        if (dt == null)
        {
            dt = column.getName();
        }

        return dt;
    }

    public void setColumns(List<GanttChartColumn> columns)
    {
        // The list is stored by reference, so later edits made by the caller show after the next
        // relayout.
        this.columns = columns;
        this.redoLayout();
    }

    // Replaces all rows. Old tasks are unregistered before the list is cleared so they no longer
    // trigger relayouts, and a null array leaves the chart empty.
    public void setGTasks(GTask[] tasks)
    {
        for (GTask task : this.getGTasks())
        {
            task.removePropertyChangeListener(this);
        }

        this.getGTasks().clear();

        boolean isSelected = false;

        if (tasks != null)
        {
            for (int i = 0; i < tasks.length; ++i)
            {
                this.getGTasks().add(tasks[i]);
                tasks[i].addPropertyChangeListener(this);

                // The current selection survives only if the very same instance is among the new
                // tasks.
                if (this.selected != null && this.selected == tasks[i])
                {
                    isSelected = true;
                }
            }
        }

        if (this.selected != null && !isSelected)
        {
            // Otherwise it is cleared, which fires an ITEM_SELECTED event with null.
            this.setSelectedGTask(null);
        }

        this.redoLayout();
    }

    public void setAlternateRowColor(Color c)
    {
        this.cAlternateRow = c;
        this.repaint();
    }

    public void setHeaderBackground(Color c)
    {
        this.cHeaderBackground = c;
        this.repaint();
    }

    public void setHeaderForeground(Color c)
    {
        this.cHeaderForeground = c;
        this.repaint();
    }

    public void setHeaderFont(Font f)
    {
        this.fHeaderFont = f;
        this.repaint();
    }

    // Header height feeds the header sizes and the body offsets of both halves, so a full relayout
    // follows.
    public void setHeaderHeight(int height)
    {
        this.headerHeight = height;
        this.redoLayout();
    }

    public void setLineColor(Color c)
    {
        this.cLine = c;
        this.repaint();
    }

    // Row height decides body heights and every row position, so a full relayout follows.
    public void setRowHeight(int height)
    {
        this.rowHeight = height;
        this.redoLayout();
    }

    // Fires ITEM_SELECTED on every call, including null and an unchanged selection; every mouse
    // press on a body calls this.
    public void setSelectedGTask(GTask task)
    {
        this.selected = task;
        this.repaint();
        this.invoke(new GanttChartEvent(this, GanttChartEvent.ITEM_SELECTED, task));
    }

    public void setSelectedTaskColor(Color c)
    {
        this.cSelectedTaskColor = c;
        this.repaint();
    }

    public void setSelectionBackground(Color c)
    {
        this.cSelectionBackground = c;
        this.repaint();
    }

    public void setSelectionForeground(Color c)
    {
        this.cSelectionForeground = c;
        this.repaint();
    }

    public void setTaskColor(Color c)
    {
        this.cTaskColor = c;
        this.repaint();
    }

    /**
     * The panel set through setGanttChartPanel, or this chart when none was set.
     */
    protected GanttChartPanel getGanttChartPanel()
    {
        // Falls back to this chart so callers never get null.
        return (ganttChartPanel != null) ? ganttChartPanel : this;
    }

    protected void setGanttChartPanel(GanttChartPanel ganttChartPanel)
    {
        this.ganttChartPanel = ganttChartPanel;
    }

    // Both halves are resized before the scroll bar is updated because the scroll bar maximum is
    // read from the left body's new height.
    protected void redoLayout()
    {
        this.pLeft.redoLayout();
        this.pRight.redoLayout();
        this.updateVScrollBar();
        this.repaint();
    }

    /*
     * Aligns the text in the available display space
     */
    protected void drawString(Graphics2D g, String text, int x, int y, int width, int height, int align)
    {
        // Null or empty text draws nothing.
        if (text == null || text.length() == 0)
            return;

        double tx = 0.0D;
        double ty = 0.0D;
        // The layout's bounds measure the inked text, which decides whether it fits in width.
        TextLayout layout = new TextLayout(text, g.getFont(), g.getFontRenderContext());
        Rectangle2D r = layout.getBounds();

        // check if the string does fit
        if (width < r.getWidth())
        {
            // Text wider than the box is shortened by Swing's label layout to fit, ending in an
            // ellipsis; the horizontal offset stays 0 so the shortened text starts at x.
            Rectangle rSize = new Rectangle(x, y, width, height);
            Rectangle rIcon = new Rectangle(0, 0, 0, 0);
            Rectangle rText = new Rectangle(0, 0, 0, 0);

            text = SwingUtilities.layoutCompoundLabel(g.getFontMetrics(), text, null, SwingConstants.CENTER,
                SwingConstants.CENTER, SwingConstants.CENTER, SwingConstants.CENTER, rSize, rIcon, rText, 0);
            layout = new TextLayout(text, g.getFont(), g.getFontRenderContext());
        }
        else
        {
            // determine the horizontal alignment
            if (align == SwingConstants.CENTER)
            {
                // Example: box 100 wide and text 40 wide gives an offset of 30.
                tx = (width - r.getWidth()) / 2.0D;
            }
            else if (align == SwingConstants.RIGHT)
            {
                // One pixel is kept free at the right edge: 100 - 40 - 1 = 59.
                tx = width - r.getWidth() - 1.0D;
            }
            else if (align == SwingConstants.LEFT)
            {
                // A one pixel left margin; any other align value leaves the offset at 0.
                tx = 1.0D;
            }
        }

        // The baseline is placed at y + height - ty, which centers the ascent vertically; for
        // height 31, ascent 12 and descent 3, ty is 3 + 9 = 12 and the baseline lands at y + 19.
        int a = g.getFontMetrics().getAscent();

        // When the box is shorter than the ascent, ty stays 0 and the baseline sits on the box's
        // bottom edge.
        if (height >= a)
        {
            ty = g.getFontMetrics().getDescent() + (height - a) / 2;
        }

        // draw at the computed horizontal offset and baseline
        layout.draw(g, (float) (x + tx - r.getX()), (float) (y + height - ty));
    }

    // The range is the full left body height (rows times row height), the visible amount is the
    // viewport height minus the header, and a block step is that amount rounded down to whole
    // rows. Example: viewport 300, header 25, row 33 gives 275 visible and a block of 264, eight
    // rows.
    protected void updateVScrollBar()
    {
        vScrollBar.setUnitIncrement(this.getRowHeight());
        vScrollBar.setMinimum(0);
        vScrollBar.setMaximum(this.pLeft.pBody.getHeight());
        int iDisplayedHeight = this.pLeft.getDisplayHeight();
        // A display height of 0, before the panel sits in a laid-out scroll pane, leaves the
        // visible amount and block step as they were.
        if (iDisplayedHeight != 0)
        {
            int h = iDisplayedHeight - this.getHeaderHeight();
            vScrollBar.setVisibleAmount(h);
            vScrollBar.setBlockIncrement(h - (h % this.getRowHeight()));
        }
        // The scroll column is shown only when the rows do not fit; invalidate and validate make
        // the border layout add or drop its space at once.
        pScroll.setVisible(vScrollBar.getVisibleAmount() < vScrollBar.getMaximum());
        invalidate();
        validate();
    }

    // A unit scroll moves clicks times the unit increment (one row height), signed by direction;
    // for rows of 33, three clicks down move 99 pixels. A block scroll moves one block increment.
    protected void vMouseWheelScroll(int direction, int scrollType, int clicks)
    {
        int oldValue = vScrollBar.getValue();
        int newValue = oldValue;

        if (scrollType == MouseWheelEvent.WHEEL_UNIT_SCROLL)
        {
            newValue = oldValue + (clicks * vScrollBar.getUnitIncrement(direction) * ((direction > 0) ? 1 : -1));
            // If the step is positive but the sum came out smaller, the int addition overflowed,
            // so the value is pinned to the maximum; the next branch pins an overflowed negative
            // step to the minimum.
            if ((clicks * vScrollBar.getUnitIncrement(direction) * ((direction > 0) ? 1 : -1) > 0) && newValue < oldValue)
            {
                newValue = vScrollBar.getMaximum();
            }
            else if ((clicks * vScrollBar.getUnitIncrement(direction) * ((direction > 0) ? 1 : -1) < 0)
                && newValue > oldValue)
            {
                newValue = vScrollBar.getMinimum();
            }
        }
        else if (scrollType == MouseWheelEvent.WHEEL_BLOCK_SCROLL)
        {
            newValue = oldValue + ((vScrollBar.getBlockIncrement(direction)) * ((direction > 0) ? 1 : -1));
        }
        if (newValue != oldValue)
        {
            // The scroll bar's model keeps the value inside its range, and the adjustment listener
            // then moves both bodies.
            vScrollBar.setValue(newValue);
        }
    }

    private void initForm()
    {
        // Neither scroll pane shows its own vertical bar and both always show a horizontal bar, so
        // both viewports have the same height and rows line up across the split.
        JScrollPane leftScroller = new JScrollPane(pLeft, JScrollPane.VERTICAL_SCROLLBAR_NEVER,
            JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
        // Any viewport change, such as a resize, recomputes the visible amount of the shared
        // scroll bar.
        leftScroller.getViewport().addChangeListener(new ChangeListener()
        {
            public void stateChanged(ChangeEvent e)
            {
                GanttChartPanel.this.updateVScrollBar();
            }
        });
        JScrollPane rightScroller = new JScrollPane(pRight, JScrollPane.VERTICAL_SCROLLBAR_NEVER,
            JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
        JSplitPane splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, leftScroller, rightScroller);
        splitPane.setOneTouchExpandable(true);
        // The left half takes about 38 percent of any extra width when the split is resized.
        splitPane.setResizeWeight(0.382);

        vScrollBar.addAdjustmentListener(new AdjustmentListener()
        {
            public void adjustmentValueChanged(AdjustmentEvent e)
            {
                // Both bodies move to header height minus the scroll value; with header 25 and
                // value 66 they sit at y = -41, two rows hidden under the header.
                int pos = (GanttChartPanel.this.getHeaderHeight() - e.getValue());
                GanttChartPanel.this.pLeft.pBody.setLocation(0, pos);
                GanttChartPanel.this.pRight.pBody.setLocation(0, pos);
            }
        });

        JPanel pBottom = new JPanel();
        // The spacer is as tall as a scroll bar, so the vertical bar ends above the horizontal
        // bars of the split halves.
        pBottom.setPreferredSize(new Dimension(0, ((Number) UIManager.get("ScrollBar.width")).intValue()));
        pScroll.setLayout(new BorderLayout());
        pScroll.add(vScrollBar, "Center");
        pScroll.add(pBottom, "South");
        pScroll.addMouseWheelListener(new MouseWheelListener()
        {
            public void mouseWheelMoved(MouseWheelEvent e)
            {
                // Wheel events over the scroll column act only while the bar is visible; the
                // rotation is reduced to a direction of -1 or 1.
                if (vScrollBar.isVisible() && e.getScrollAmount() != 0)
                {
                    GanttChartPanel.this.vMouseWheelScroll((e.getWheelRotation() < 0) ? -1 : 1, e.getScrollType(), e
                        .getScrollAmount());
                }
            }
        });

        this.setLayout(new BorderLayout());
        this.add(splitPane, BorderLayout.CENTER);
        this.add(pScroll, BorderLayout.EAST);
    }

    // Common base for both header strips: it fills the header background and leaves the column
    // drawing to the subclass. cLine is fixed dark gray and bBorder is the table header cell
    // border drawn around each cell.
    abstract class HeaderPanel extends JPanel
    {
        Color cLine;
        Border bBorder;

        HeaderPanel()
        {
            super(true);
            this.cLine = Color.DARK_GRAY;
            this.bBorder = UIManager.getBorder("TableHeader.cellBorder");
        }

        abstract protected void drawColumns(Graphics2D g);

        @Override
        public void paintComponent(java.awt.Graphics g)
        {
            Graphics2D g2d = (Graphics2D) g;

            g2d.setColor(GanttChartPanel.this.getHeaderBackground());
            g2d.fillRect(0, 0, this.getWidth(), this.getHeight());

            this.drawColumns(g2d);
        }
    }

    /*
     * Left panel: column header and task text rows
     */
    class LeftPanel extends JPanel
    {

        LeftHeaderPanel pHeader = new LeftHeaderPanel();
        LeftBodyPanel pBody = new LeftBodyPanel();

        LeftPanel()
        {
            super(true);
            this.initForm();
        }

        /**
         * Width is the sum of column widths and body height is tasks times row height. Example:
         * three columns of 100 and 10 tasks of 33 give a 300x330 body and a 300x355 panel.
         */
        protected void redoLayout()
        {
            int w = 0;
            for (int i = 0; i < GanttChartPanel.this.getColumnCount(); ++i)
            {
                w += GanttChartPanel.this.getColumn(i).getWidth();
            }

            this.pHeader.setSize(w, GanttChartPanel.this.getHeaderHeight());
            // The body keeps the current scroll offset only while the scroll column is shown;
            // otherwise it sits right under the header.
            this.pBody.setLocation(0, this.pHeader.getHeight()
                - ((GanttChartPanel.this.pScroll.isVisible()) ? GanttChartPanel.this.vScrollBar.getValue() : 0));
            this.pBody.setSize(w, GanttChartPanel.this.getGTaskCount() * GanttChartPanel.this.getRowHeight());

            this.setSize(this.pBody.getWidth(), this.pHeader.getHeight() + this.pBody.getHeight());
            this.setPreferredSize(this.getSize());

            this.revalidate();
        }

        /**
         * Widest of the header text and every cell text, each padded by one 'W' in its own font.
         * Example: header 28 pixels plus W 11 gives 39, and a longest cell of 70 gives 81. A null
         * column gives 0.
         */
        protected int getIdealColumnWidth(GanttChartColumn column)
        {
            int iMax = 0;

            if (column != null)
            {
                FontMetrics fm = this.pHeader.getFontMetrics(GanttChartPanel.this.getHeaderFont());
                iMax = fm.charWidth('W');
                String text = GanttChartPanel.this.getDisplayText(column);
                if (text != null)
                {
                    iMax = fm.stringWidth(text) + iMax;
                }

                if (GanttChartPanel.this.getGTaskCount() > 0)
                {
                    fm = this.pBody.getFontMetrics(GanttChartPanel.this.getFont());
                    int iW = fm.charWidth('W');

                    for (int j = 0; j < GanttChartPanel.this.getGTaskCount(); ++j)
                    {
                        text = GanttChartPanel.this.getValue(column, GanttChartPanel.this.getGTask(j));
                        if (text != null && text.length() != 0)
                        {
                            iMax = Math.max(iMax, fm.stringWidth(text) + iW);
                        }
                    }
                }
            }

            return iMax;
        }

        protected int[] getIdealColumnsWidth()
        {
            int[] r = new int[GanttChartPanel.this.getColumnCount()];

            for (int i = 0; i < r.length; ++i)
            {
                r[i] = this.getIdealColumnWidth(GanttChartPanel.this.getColumn(i));
            }

            return r;
        }

        /**
         * Height of the enclosing scroll pane's viewport, or 0 when the panel is not inside one.
         */
        protected int getDisplayHeight()
        {
            JScrollPane pane = (JScrollPane) SwingUtilities.getAncestorOfClass(JScrollPane.class, this);

            return (pane != null) ? pane.getViewport().getHeight() : 0;
        }

        protected int getDisplayWidth()
        {
            JScrollPane pane = (JScrollPane) SwingUtilities.getAncestorOfClass(JScrollPane.class, this);

            return (pane != null) ? pane.getViewport().getWidth() : 0;
        }

        /**
         * Fits one column to its ideal width; an index with no column, such as -1 from a double
         * click right of the last column, changes nothing.
         */
        protected void resizeColumnToFit(int columnIndex, int extraWidth)
        {
            GanttChartColumn c = GanttChartPanel.this.getColumn(columnIndex);

            if (c != null)
            {
                c.setWidth(this.getIdealColumnWidth(c));
                this.redoLayout();
            }
        }

        /**
         * Each column gets its ideal width plus extraWidth, and any viewport width still free is
         * spread evenly, the remainder giving one extra pixel to the first columns. Example:
         * viewport 501 and widths 100, 120, 130 leave 151, so fx is 50, mx is 1 and the result is
         * 151, 170, 180. Columns wider than the viewport are not shrunk.
         */
        protected void resizeColumnsToFit(int extraWidth)
        {
            this.redoLayout();

            int[] r = this.getIdealColumnsWidth();
            int iAdjust = this.getDisplayWidth();

            for (int i = 0; i < r.length; ++i)
            {
                r[i] += extraWidth;
                iAdjust -= r[i];
            }

            if (r.length > 0 && iAdjust > 0)
            {
                int fx = iAdjust / r.length;
                int mx = iAdjust % r.length;

                for (int i = 0; i < r.length; ++i)
                {
                    r[i] += fx + ((i < mx) ? 1 : 0);
                }
            }

            for (int i = 0; i < r.length; ++i)
            {
                GanttChartPanel.this.getColumn(i).setWidth(r[i]);
            }

            this.redoLayout();
        }

        /**
         * The 2000x500 sizes hold only until the first redoLayout. With the null layout the
         * children keep the positions set here, and the header, added first, paints over the body
         * when it is scrolled up.
         */
        private void initForm()
        {
            this.pHeader.setLocation(0, 0);
            this.pHeader.setSize(2000, GanttChartPanel.this.getHeaderHeight());
            this.pBody.setLocation(0, this.pHeader.getHeight());
            this.pBody.setSize(2000, 500);
            this.setSize(2000, this.pHeader.getHeight() + this.pBody.getHeight());
            this.setPreferredSize(this.getSize());
            this.setLayout(null);
            this.add(this.pHeader);
            this.add(this.pBody);
        }
    }

    // Shared row handling for both bodies: a press selects the row under the pointer, and painting
    // runs the same row-by-row passes on each side.
    abstract class BodyPanel extends JPanel
    {
        BodyPanel()
        {
            super(true);

            this.addMouseListener(new MouseAdapter()
            {
                @Override
                public void mousePressed(MouseEvent e)
                {
                    // Both mouse handlers read getGanttChartPanel(), falling back to this chart
                    // when setGanttChartPanel was not called.
                    if (getGanttChartPanel().isEnabled())
                    {
                        // A press below the last row finds no task and so clears the selection.
                        GTask task = BodyPanel.this.getGTaskAtY(e.getY());

                        GanttChartPanel.this.setSelectedGTask(task);
                    }
                }

                @Override
                public void mouseClicked(MouseEvent e)
                {
                    if (getGanttChartPanel().isEnabled() && (e.getClickCount() > 1))
                    {
                        // The press that came before the double click has already set the
                        // selection that the event reports.
                        BodyPanel.this.getGTaskAtY(e.getY());

                        GanttChartPanel.this.invoke(new GanttChartEvent(this, GanttChartEvent.ITEM_DOUBLE_CLICKED,
                            GanttChartPanel.this.selected));
                    }
                }
            });
        }

        /**
         * Subtracts one row height per row until y falls inside a row. With rows of 33, y = 70
         * gives 37, then 4, so row 2; y exactly 33 still belongs to row 0. Past the last row it
         * returns null.
         */
        private GTask getGTaskAtY(int y)
        {
            for (int i = 0; i < GanttChartPanel.this.getGTaskCount(); ++i)
            {
                int h = GanttChartPanel.this.getRowHeight();
                if (y <= h)
                {
                    return GanttChartPanel.this.getGTask(i);
                }
                y -= h;
            }

            return null;
        }

        abstract protected void drawTask(Graphics2D g, GTask task, int y, int height, boolean isSelected);

        abstract protected void drawVerticalLine(Graphics2D g);

        protected boolean isSelected(GTask task)
        {
            return task == GanttChartPanel.this.selected;
        }

        /**
         * Order matters: background, stripes, selection fill, rows, then grid lines, so selection
         * covers the stripes and the lines sit on top of everything.
         */
        @Override
        public void paintComponent(java.awt.Graphics g)
        {
            Graphics2D g2d = (Graphics2D) g;
            int height = this.getHeight();
            int width = this.getWidth();

            g2d.setColor(GanttChartPanel.this.getBackground());
            g2d.fillRect(0, 0, width, height);

            if (GanttChartPanel.this.getAlternateRowColor() != null)
            {
                this.fillAltRowBackground(g2d);
            }

            this.fillSelectionBackground(g2d);
            this.drawRows(g2d);

            if (GanttChartPanel.this.getLineColor() != null)
            {
                this.drawHorizontalLine(g2d);
                this.drawVerticalLine(g2d);
            }
        }

        /**
         * Fills every even row (0, 2, 4, ...) across the whole panel height, stepping by the row
         * height.
         */
        protected void fillAltRowBackground(Graphics2D g)
        {
            int h = GanttChartPanel.this.getRowHeight();
            int height = this.getHeight();
            int width = this.getWidth();
            Color c = g.getColor();
            g.setColor(GanttChartPanel.this.getAlternateRowColor());
            for (int y = 0, i = 0; y < height; y += h, ++i)
            {
                if (i % 2 == 0)
                {
                    g.fillRect(0, y, width, h);
                }
            }
            g.setColor(c);
        }

        /**
         * Walks the task list in the same order as drawRows so the filled band lines up with the
         * selected row.
         */
        protected void fillSelectionBackground(Graphics2D g)
        {
            int y = 0;
            int h = GanttChartPanel.this.getRowHeight();
            Color c = g.getColor();
            g.setColor(GanttChartPanel.this.getSelectionBackground());
            for (GTask task : GanttChartPanel.this.getGTasks())
            {
                if (this.isSelected(task))
                {
                    g.fillRect(0, y, this.getWidth(), h);
                }
                y += h;
            }
            g.setColor(c);
        }

        /**
         * Task i is drawn at y = i * row height, the same mapping used by hit testing and by the
         * connection bounds.
         */
        protected void drawRows(Graphics2D g)
        {
            int y = 0;
            int h = GanttChartPanel.this.getRowHeight();
            for (GTask task : GanttChartPanel.this.getGTasks())
            {
                this.drawTask(g, task, y, h, this.isSelected(task));
                y = y + GanttChartPanel.this.rowHeight;
            }
        }

        /**
         * Draws a line at the top of each row, starting at y = 0.
         */
        protected void drawHorizontalLine(Graphics2D g)
        {
            int iTask = GanttChartPanel.this.getRowHeight();
            int height = this.getHeight();
            int width = this.getWidth();
            Color c = g.getColor();
            g.setColor(GanttChartPanel.this.getLineColor());

            for (int y = 0; y < height; y += iTask)
            {
                g.drawLine(0, y, width, y);
            }

            g.setColor(c);
        }
    }

    class LeftBodyPanel extends BodyPanel
    {
        LeftBodyPanel()
        {
            super();
        }

        /**
         * Each cell is inset by one pixel on every side so text does not touch the grid lines; the
         * selection foreground is used for the selected row when one is set.
         */
        @Override
        protected void drawTask(Graphics2D g2d, GTask task, int y, int height, boolean isSelected)
        {
            int x = 0;
            Color c = g2d.getColor();

                g2d.setColor((isSelected && GanttChartPanel.this.getSelectionForeground() != null) ? GanttChartPanel.this
                    .getSelectionForeground()
                    : GanttChartPanel.this.getForeground());

            Font f = g2d.getFont();
            g2d.setFont(GanttChartPanel.this.getFont());
            // draw text
            for (int i = 0; i < GanttChartPanel.this.getColumnCount(); ++i)
            {
                GanttChartColumn column = GanttChartPanel.this.getColumn(i);
                int w = column.getWidth();
                String text = GanttChartPanel.this.getValue(column, task);
                GanttChartPanel.this.drawString(g2d, text, x + 1, y + 1, w - 2, height - 2, column
                    .getHorizontalAlignment());
                x = x + w;
            }
            // Font and color are restored so the later grid pass is unaffected.
            g2d.setFont(f);
            g2d.setColor(c);
        }

        /**
         * Draws each column's left edge and one line at the right end of the last column.
         */
        @Override
        protected void drawVerticalLine(Graphics2D g)
        {
            int height = this.getHeight();
            int x = 0;
            Color c = g.getColor();
            g.setColor(GanttChartPanel.this.getLineColor());

            for (int i = 0; i < GanttChartPanel.this.getColumnCount(); ++i)
            {
                g.drawLine(x, 0, x, height);
                x = x + GanttChartPanel.this.getColumn(i).getWidth();
            }

            // While a header edge is being dragged, the sizing line runs through the body too;
            // header and body both start at x = 0 so the x values agree.
            if (GanttChartPanel.this.pLeft.pHeader.sizingColumn)
            {
                g.drawLine(GanttChartPanel.this.pLeft.pHeader.sizingLastX, 0,
                    GanttChartPanel.this.pLeft.pHeader.sizingLastX, this.getHeight());
            }
            g.drawLine(x, 0, x, height);
            g.setColor(c);
        }
    }

    /*
     * Right panel: time scale header and task bars
     */
    class RightPanel extends JPanel
    {

        RightHeaderPanel pHeader = new RightHeaderPanel();
        RightBodyPanel pBody = new RightBodyPanel();

        RightPanel()
        {
            super(true);
            this.initForm();
        }

        /**
         * Width covers the largest task end, rounded up, in whole columns plus one spare column.
         * Example with columns of 100: an end of 250.2 gives m 251 and 1 + 2 + 1 = 4 columns, 400
         * pixels; an end of 300 also gives 400; no tasks give 100.
         */
        protected void redoLayout()
        {
            int m = 0;
            for (int i = 0; i < GanttChartPanel.this.getGTaskCount(); ++i)
            {
                m = Math.max(m, (int) Math.ceil(GanttChartPanel.this.getGTask(i).getEnd()));
            }
            int w = (1 + (m / GanttChartPanel.this.getColumnWidth()) + ((m % GanttChartPanel.this.getColumnWidth()) == 0 ? 0
                : 1))
                * GanttChartPanel.this.getColumnWidth();
            this.pHeader.setSize(w, GanttChartPanel.this.getHeaderHeight());
            this.pBody.setLocation(0, this.pHeader.getHeight()
                - ((GanttChartPanel.this.pScroll.isVisible()) ? GanttChartPanel.this.vScrollBar.getValue() : 0));
            this.pBody.setSize(w, GanttChartPanel.this.getGTaskCount() * GanttChartPanel.this.getRowHeight());

            this.setSize(this.pBody.getWidth(), this.pHeader.getHeight() + this.pBody.getHeight());
            this.setPreferredSize(this.getSize());

            this.revalidate();
        }

        /**
         * Placeholder sizes until the first redoLayout; as on the left, the header is added first
         * so it paints over the scrolled body.
         */
        private void initForm()
        {
            // init components
            this.pHeader.setLocation(0, 0);
            this.pHeader.setSize(2000, GanttChartPanel.this.getHeaderHeight());
            this.pBody.setLocation(0, this.pHeader.getHeight());
            this.pBody.setSize(2000, 500);
            this.setSize(2000, this.pHeader.getHeight() + this.pBody.getHeight());
            this.setPreferredSize(this.getSize());

            // Add components
            this.setLayout(null);
            this.add(this.pHeader);
            this.add(this.pBody);
        }
    }

    class RightHeaderPanel extends HeaderPanel
    {
        RightHeaderPanel()
        {
            super();
        }

        /**
         * Minor ticks every fifth of a column fill the lower part of the header from 0.618 of its
         * height down; for height 25 and columns of 100 they start at y = 15 every 20 pixels. Each
         * major column is then outlined as a header cell.
         */
        @Override
        protected void drawColumns(Graphics2D g2d)
        {
            int iW = GanttChartPanel.this.getColumnWidth();
            int xMinor = iW / 5;
            int height = this.getHeight();
            int width = this.getWidth();
            int yMinor = (int) (height * 0.618);

            Color c = g2d.getColor();

            g2d.setColor(this.cLine);
            for (int x = 0; x < width; x = x + xMinor)
            {
                g2d.drawLine(x, yMinor, x, height);
            }

            for (int x = 0; x < width; x = x + iW)
            {
                this.bBorder.paintBorder(this, g2d, x, 0, iW, height);
            }

            g2d.setColor(c);
        }

    }

    class LeftHeaderPanel extends HeaderPanel
    {
        /**
         * True from a press on a column edge until the release.
         */
        boolean sizingColumn = false;
        /**
         * Current drag x, drawn as the sizing line in header and body.
         */
        int sizingLastX = 0;
        /**
         * Index of the column whose right edge is under the pointer, chosen while the mouse moves.
         */
        int sizeColumn = 0;
        /**
         * X of that column's right edge, used as the reference point for the new width.
         */
        int columnEdge = 0;

        LeftHeaderPanel()
        {
            super();

            this.addMouseListener(new MouseAdapter()
            {
                public void mouseClicked(MouseEvent e)
                {
                    if (e.getClickCount() >= 2)
                    {
                        LeftHeaderPanel.this.headerMouseDoubleClicked(e);
                    }
                }

                public void mousePressed(MouseEvent e)
                {
                    if (SwingUtilities.isLeftMouseButton(e))
                    {
                        LeftHeaderPanel.this.headerMouseDown(e);
                    }
                }

                public void mouseReleased(MouseEvent e)
                {
                    LeftHeaderPanel.this.headerMouseUp(e);
                }
            });

            this.addMouseMotionListener(new MouseMotionAdapter()
            {
                public void mouseDragged(MouseEvent e)
                {
                    LeftHeaderPanel.this.headerMouseDragged(e);
                }

                public void mouseMoved(MouseEvent e)
                {
                    LeftHeaderPanel.this.headerMouseMoved(e);
                }
            });
        }

        /**
         * Paints one bordered cell per column with its display text centered, and while sizing
         * also the sizing line and the resulting width.
         */
        @Override
        protected void drawColumns(Graphics2D g2d)
        {
            int x = 0;
            int height = this.getHeight();

            Color c = g2d.getColor();
            Font f = g2d.getFont();
            g2d.setFont(GanttChartPanel.this.getHeaderFont());
            for (int i = 0; i < GanttChartPanel.this.getColumnCount(); ++i)
            {
                GanttChartColumn column = GanttChartPanel.this.getColumn(i);
                int w = column.getWidth();
                this.bBorder.paintBorder(this, g2d, x, 0, w, height);
                g2d.setColor(GanttChartPanel.this.getHeaderForeground());
                GanttChartPanel.this.drawString(g2d, GanttChartPanel.this.getDisplayText(column), x + 1, 1, w - 2,
                    height - 2, SwingConstants.CENTER);
                x = x + w;
            }

            if (this.sizingColumn)
            {
                g2d.setColor(this.cLine != null ? this.cLine : Color.DARK_GRAY);
                g2d.drawLine(this.sizingLastX, 0, this.sizingLastX, this.getHeight());
                // Display the new column width next to the sizing line
                int w = Math.max(this.getColumnWidth(this.sizeColumn) - this.columnEdge + this.sizingLastX, 10);
                String sNewWidth = Integer.toString(w);

                Rectangle2D sizeRectangle = new TextLayout(sNewWidth, g2d.getFont(), g2d.getFontRenderContext())
                    .getBounds();
                // The label box is the text bounds plus one 'W' of width and the font's maximum
                // descent of height, placed at the bottom of the header.
                int sizeRectangleWidth = (int) Math.ceil(sizeRectangle.getWidth())
                    + g2d.getFontMetrics().charWidth('W');
                int sizeRectangleHeight = (int) Math.ceil(sizeRectangle.getHeight()) + g2d.getFontMetrics().getMaxDescent();

                // When shrinking, the label goes right of the line, which is the space the column
                // gives up; when growing, left of it; an unchanged width shows no label.
                if (w < this.getColumnWidth(this.sizeColumn))
                {
                    // Column shrinks: text right of the line
                    GanttChartPanel.this.drawString(g2d, sNewWidth, this.sizingLastX, this.getHeight()
                        - sizeRectangleHeight, sizeRectangleWidth, sizeRectangleHeight, SwingConstants.CENTER);
                }
                else if (w > this.getColumnWidth(this.sizeColumn))
                {
                    // Column grows: text left of the line
                    GanttChartPanel.this.drawString(g2d, sNewWidth, this.sizingLastX - sizeRectangleWidth, this
                        .getHeight()
                        - sizeRectangleHeight, sizeRectangleWidth, sizeRectangleHeight, SwingConstants.CENTER);
                }
            }
            g2d.setFont(f);
            g2d.setColor(c);
        }

        /**
         * Returns the column whose span contains x, or -1 for negative x or x past the last
         * column.
         */
        private int getColumnAtX(int x)
        {
            int px = 0;
            for (int i = 0; i < GanttChartPanel.this.getColumnCount(); ++i)
            {
                int xi = px + GanttChartPanel.this.getColumn(i).getWidth();
                if (px <= x && x < xi)
                {
                    return i;
                }
                else
                {
                    px = xi;
                }
            }

            return -1;
        }

        private int getColumnWidth(int index)
        {
            GanttChartColumn column = GanttChartPanel.this.getColumn(index);

            return (column != null) ? column.getWidth() : 0;
        }

        private void setColumnWidth(int index, int width)
        {
            GanttChartColumn column = GanttChartPanel.this.getColumn(index);

            if (column != null)
            {
                column.setWidth(width);
            }
        }

        /**
         * Repaints the whole left panel so the sizing line shows in both header and body.
         */
        private void refresh()
        {
            GanttChartPanel.this.pLeft.repaint();
        }

        /**
         * Sizing starts only if mouse movement has already put the package's VSPLIT cursor on an
         * edge.
         */
        private void headerMouseDown(MouseEvent e)
        {
            if (this.getCursor() == Cursor.VSPLIT)
            {
                this.sizingColumn = true;
                this.sizingLastX = e.getX();
                this.refresh();
            }
        }

        private void headerMouseDragged(MouseEvent e)
        {
            if (this.sizingColumn)
            {
                this.sizingLastX = e.getX();
                this.refresh();
            }
        }

        /**
         * An edge counts as hit within 3 pixels on either side, checked from the left; with edges
         * at 100 and 220, x = 218 picks column 1. With no columns the cursor is left as it is.
         */
        private void headerMouseMoved(MouseEvent e)
        {
            int x = e.getX();

            // Find out the edge of the column
            int iTarget = 3;
            this.columnEdge = 0;
            for (int i = 0; i < GanttChartPanel.this.getColumnCount(); ++i)
            {
                this.columnEdge = this.columnEdge + this.getColumnWidth(i);
                if (this.columnEdge - iTarget <= x && x <= this.columnEdge + iTarget)
                {
                    this.setCursor(Cursor.VSPLIT);
                    this.sizeColumn = i;
                    return;
                }
                this.setCursor(Cursor.DEFAULT);
            }
        }

        /**
         * The new width is the old width plus the release x minus the edge x, so a release 20
         * pixels left of a 100 wide column's edge makes it 80. Only the left half is laid out
         * again.
         */
        private void headerMouseUp(MouseEvent e)
        {
            if (this.sizingColumn)
            {
                this.sizingColumn = false;
                this.setColumnWidth(this.sizeColumn, this.getColumnWidth(this.sizeColumn) - this.columnEdge + e.getX());
                this.setCursor(Cursor.DEFAULT);
                GanttChartPanel.this.pLeft.redoLayout();
            }
        }

        /**
         * A right double click fits all columns with 4 extra pixels each; any other double click
         * fits only the column under the pointer.
         */
        private void headerMouseDoubleClicked(MouseEvent e)
        {
            if (SwingUtilities.isRightMouseButton(e))
            {
                GanttChartPanel.this.pLeft.resizeColumnsToFit(4);
            }
            else
            {
                int iColumn = this.getColumnAtX(e.getX());
                GanttChartPanel.this.pLeft.resizeColumnToFit(iColumn, 4);
            }
        }
    }

    class RightBodyPanel extends BodyPanel
    {
        RightBodyPanel()
        {
            super();
        }

        @Override
        public void paintComponent(java.awt.Graphics g)
        {
            // Connections are drawn after the bars, stripes and grid, so arrows stay on top; for
            // each task one arrow comes from the predecessor of each of its connections.
            super.paintComponent(g);
            for (GTask task : GanttChartPanel.this.getGTasks())
            {
                for (GTaskConnection gc : task.getConnections())
                {
                    GTask prev = gc.getPredecessor();
                    this.drawConnection((Graphics2D) g, prev, task);
                }
            }
        }

        private Dimension getArrowDimension()
        {
            // Arrow head length 7 along the line and half-width 4 across it.
            return new Dimension(7, 4);
        }

        /**
         * A bar's rectangle: x is the start and width the duration, both truncated to int,
         * vertically the middle third of its row. With rows of 33, index 2 gives y 77 and height
         * 11. A task not in the list gives null, which skips the connection.
         */
        private Rectangle getBounds(GTask task)
        {
            int h = GanttChartPanel.this.getRowHeight();
            int hOffset = h / 3;
            int index = GanttChartPanel.this.getGTasks().indexOf(task);

            if (index != -1)
            {
                return new Rectangle((int) task.getStart(), (index * h) + hOffset, (int) task.getDuration(), h
                    - hOffset - hOffset);
            }

            return null;
        }

        /**
         * The tip sits at the target point and both base points lie 7 pixels back toward the
         * source vertically, 4 pixels to either side.
         */
        private Point[] calculateArrowPoints(Point from, Point to)
        {
            int w = this.getArrowDimension().width;
            int h = this.getArrowDimension().height;
            Point[] r = new Point[] { new Point(to.x, to.y), new Point(), new Point() };

            r[1].x = to.x - h;
            r[2].x = to.x + h;

            if (from.y < to.y)
            {
                r[1].y = r[2].y = r[0].y - w;
            }
            else if (from.y > to.y)
            {
                r[1].y = r[2].y = r[0].y + w;
            }

            return r;
        }

        /**
         * From a predecessor above, the path runs from its bar's bottom-right corner to the
         * successor's top-left; from below, top-right to bottom-left. Bars at the same y get no
         * path. Otherwise the path is orthogonal, turning at the middle y: (50,22) to (80,44)
         * becomes (50,22), (50,33), (80,33), (80,44), and equal x values give a single vertical
         * segment.
         */
        private Point[] calculateLineSegments(Rectangle from, Rectangle to)
        {
            if (from != null && to != null)
            {
                Point p1 = null;
                Point p2 = null;

                if (from.y < to.y)
                {
                    p1 = new Point(from.x + from.width, from.y + from.height);
                    p2 = new Point(to.x, to.y);
                }
                else if (from.y > to.y)
                {
                    p1 = new Point(from.x + from.width, from.y);
                    p2 = new Point(to.x, to.y + to.height);
                }

                if (p1 != null && p2 != null)
                {
                    if (p1.x == p2.x)
                    {
                        return new Point[] { p1, p2 };
                    }

                    int y = (p1.y + p2.y) / 2;

                    return new Point[] { p1, new Point(p1.x, y), new Point(p2.x, y), p2 };
                }
                else
                {
                    return null;
                }
            }
            else
            {
                return null;
            }
        }

        protected void drawConnection(Graphics2D g2d, GTask from, GTask to)
        {
            Point[] segments = this.calculateLineSegments(this.getBounds(from), this.getBounds(to));

            if (segments != null)
            {
                Color c = g2d.getColor();
                // A connection is highlighted when either end is the selected task.
                g2d.setColor((this.isSelected(to) || this.isSelected(from)) ? GanttChartPanel.this
                    .getSelectedTaskColor() : GanttChartPanel.this.getTaskColor());
                // draw line segments
                for (int i = 1; i < segments.length; ++i)
                {
                    g2d.drawLine(segments[i - 1].x, segments[i - 1].y, segments[i].x, segments[i].y);
                }

                // draw arrow head
                Point[] arrow = this.calculateArrowPoints(segments[segments.length - 2], segments[segments.length - 1]);
                int[] xPoints = new int[arrow.length];
                int[] yPoints = new int[arrow.length];

                for (int i = 0; i < arrow.length; ++i)
                {
                    xPoints[i] = arrow[i].x;
                    yPoints[i] = arrow[i].y;
                }

                g2d.fillPolygon(xPoints, yPoints, arrow.length);
                g2d.setColor(c);
            }
        }

        /**
         * The bar takes the same middle third of the row as getBounds, so the connection ends meet
         * the bar corners.
         */
        @Override
        protected void drawTask(Graphics2D g2d, GTask task, int y, int h, boolean isSelected)
        {
            int iOffset = 0;
            Color c = g2d.getColor();
            g2d.setColor((isSelected && GanttChartPanel.this.getSelectedTaskColor() != null) ? GanttChartPanel.this
                .getSelectedTaskColor()
                : GanttChartPanel.this.getTaskColor());
            double x = task.getStart();
            double x2 = task.getDuration();
            int deltaY = h / 3;
            g2d.fillRect((int) x, y + deltaY, (int) x2, h - deltaY - deltaY);
            g2d.setColor(c);
        }

        /**
         * Vertical grid lines fall every major column width, matching the header cells above.
         */
        @Override
        protected void drawVerticalLine(Graphics2D g)
        {
            int major = GanttChartPanel.this.getColumnWidth();
            int height = this.getHeight();
            int width = this.getWidth();
            Color c = g.getColor();
            g.setColor(GanttChartPanel.this.getLineColor());

            for (int x = 0; x < width; x = x + major)
            {
                g.drawLine(x, 0, x, height);
            }

            g.setColor(c);
        }
    }
}
