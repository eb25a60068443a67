/*
 * Tests the calendar widgets, four layout managers and a reflection-driven tree-table model. The
 * window tests build and show a frame inside SwingUtilities.invokeAndWait, then locate shown
 * components by walking every open window, click them and check the resulting values. Each step
 * runs as its own event-thread task, so later lookups see what earlier clicks produced. The layout
 * and model tests need no window: they give child panels fixed preferred sizes or wire getter and
 * setter names per column, then compare exact bounds, sizes, values and change events.
 */
package com.allevia.plantops.swing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.function.Predicate;
import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.plaf.basic.BasicArrowButton;
import javax.swing.tree.DefaultMutableTreeNode;
import org.junit.jupiter.api.Test;

/** The calendar chooser, the layouts and the tree-table model, under Xvfb. */
class SwingWidgetsTest {

    /**
     * Searches every open window in turn and returns the first match. It throws AssertionError
     * rather than returning null, so a missing widget fails the test with its type name. The tests
     * call it inside invokeAndWait, so the component tree is read on the event thread.
     */
    static <T extends Component> T find(Class<T> type, Predicate<T> test) {
        for (Window w : Window.getWindows()) {
            T found = find(w, type, test);
            if (found != null) {
                return found;
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /**
     * Depth-first and pre-order: a component is tested before its children. Only showing
     * components match, so windows disposed by earlier tests are skipped. The predicate runs only
     * after isInstance, so the cast it receives cannot fail.
     */
    private static <T extends Component> T find(Component c, Class<T> type, Predicate<T> test) {
        if (type.isInstance(c) && c.isShowing() && test.test(type.cast(c))) {
            return type.cast(c);
        }
        // A non-container yields an empty array, which ends the recursion at leaves.
        for (Component child : c instanceof Container ? ((Container) c).getComponents() : new Component[0]) {
            T found = find(child, type, test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Adds one plain child per size, in argument order, so getComponent(i) has sizes[i] as its
     * preferred size.
     */
    private static JPanel panel(java.awt.LayoutManager layout, Dimension... sizes) {
        JPanel panel = new JPanel(layout);
        for (Dimension size : sizes) {
            JPanel child = new JPanel();
            child.setPreferredSize(size);
            panel.add(child);
        }
        return panel;
    }

    @Test
    void dateChooserPicksADayFromItsCalendar() throws Exception {
        List<String> events = new ArrayList<>();
        // A one-element array because the lambda cannot assign a local; it carries the chooser out
        // of the event-thread task.
        JDateChooser[] chooser = new JDateChooser[1];
        SwingUtilities.invokeAndWait(() -> {
            JFrame frame = new JFrame();
            chooser[0] = new JDateChooser();
            chooser[0].setValue(new GregorianCalendar(2024, Calendar.FEBRUARY, 10));
            chooser[0].addActionListener(e -> events.add("picked"));
            frame.getContentPane().add(chooser[0]);
            frame.setSize(300, 300);
            frame.setVisible(true);
        });
        // The frame is shown in the previous task, so the arrow button is showing by now. The
        // calendar is looked up in the next task, after this click has been handled.
        SwingUtilities.invokeAndWait(() -> find(BasicArrowButton.class, b -> true).doClick());
        SwingUtilities.invokeAndWait(() -> {
            JCalendarPanel calendar = find(JCalendarPanel.class, p -> true);
            // The month set above is a February with 29 days, so the panel must show the chooser's
            // month.
            assertEquals(29, calendar.getCalendar().getActualMaximum(Calendar.DAY_OF_MONTH));
            // Restricted to buttons inside the calendar, so a "15" elsewhere in the window cannot
            // be clicked instead.
            find(AbstractButton.class, b -> "15".equals(b.getText()) && SwingUtilities.isDescendingFrom(b, calendar)).doClick();
            assertEquals(new GregorianCalendar(2024, Calendar.FEBRUARY, 15).getTime(), chooser[0].getDate());
            // Disposed so later tests' find calls skip this window.
            SwingUtilities.getWindowAncestor(chooser[0]).dispose();
        });
        // Checked after the last invokeAndWait: one pick gives exactly one action event.
        assertEquals(List.of("picked"), events);
    }

    @Test
    void calendarPanelLaysOutItsNewDaysWhenADayOfTheShownMonthIsPicked() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            JFrame frame = new JFrame();
            JCalendarPanel calendar = new JCalendarPanel();
            calendar.setCalendar(new GregorianCalendar(2024, Calendar.FEBRUARY, 10));
            frame.getContentPane().add(calendar);
            frame.pack();
            frame.setVisible(true);
        });
        SwingUtilities.invokeAndWait(() -> find(AbstractButton.class, b -> "15".equals(b.getText())).doClick());
        SwingUtilities.invokeAndWait(() -> {
            AbstractButton day = find(AbstractButton.class, b -> "16".equals(b.getText()));
            // The window is disposed before the assertion, so a failure leaves no window showing;
            // the height set by the earlier layout stays readable.
            SwingUtilities.getWindowAncestor(day).dispose();
            assertNotEquals(0, day.getHeight()); // the month stays, so only the new grid needs laying out
        });
    }

    @Test
    void nullableCalendarFieldIsClearedByEmptyText() throws Exception {
        JCalendarTextField field = new JCalendarTextField(null, true);
        field.setCalendar(new GregorianCalendar(2024, Calendar.FEBRUARY, 10));
        // Clearing the text must clear the calendar to null rather than keep the earlier date.
        field.setText("");
        assertNull(field.getCalendar());
    }

    @Test
    void layoutsSizeAndPlaceTheirComponents() {
        // GridLayout2: each column as wide as its widest cell, each row as high as its tallest.
        JPanel grid = panel(new GridLayout2(0, 2, 5, 5), new Dimension(10, 10), new Dimension(40, 10),
            new Dimension(20, 30), new Dimension(10, 10));
        // Column widths are max(10, 20) = 20 and max(40, 10) = 40, plus the 5 gap, giving 65. Row
        // heights are max(10, 40 wide cell's 10) = 10 and max(30, 10) = 30, plus 5, giving 45.
        assertEquals(new Dimension(20 + 5 + 40, 10 + 5 + 30), grid.getPreferredSize());
        grid.setSize(grid.getPreferredSize());
        grid.doLayout();
        // Component 3 sits at row 1, column 1: x = 20 + 5, y = 10 + 5. It takes the cell's 40x30
        // size, not its own 10x10 preferred size.
        assertEquals(new Rectangle(25, 15, 40, 30), grid.getComponent(3).getBounds());

        // MultiFlowLayout wraps 3 x 40 pixels onto two rows in 100 pixels.
        JPanel flow = panel(new MultiFlowLayout(MultiFlowLayout.LEFT, 0, 0), new Dimension(40, 10),
            new Dimension(40, 10), new Dimension(40, 10));
        flow.setSize(100, 100);
        flow.doLayout();
        // 40 + 40 = 80 fits in 100; a third 40 would reach 120, so it wraps to y = 10 with no gap.
        // The preferred height of two 10-pixel rows shows the preferred size follows the current
        // width.
        assertEquals(10, flow.getComponent(2).getY());
        assertEquals(20, flow.getPreferredSize().height);

        // FlowLayout2 stacks vertically; AbsoluteLayout keeps the bounds it is given.
        JPanel column = panel(new FlowLayout2(FlowLayout2.LEFT, FlowLayout2.VERTICAL), new Dimension(30, 10), new Dimension(20, 15));
        column.setSize(column.getPreferredSize());
        column.doLayout();
        // The second child starts below the 10-pixel-high first one and shares its x.
        assertEquals(true, column.getComponent(1).getY() >= 10 && column.getComponent(1).getX() == column.getComponent(0).getX());
        JPanel absolute = panel(new AbsoluteLayout(), new Dimension(5, 5));
        absolute.getComponent(0).setBounds(50, 20, 100, 30);
        absolute.doLayout();
        // The preferred size reaches the child's far edges: 50 + 100 = 150 and 20 + 30 = 50.
        assertEquals(new Dimension(150, 50), absolute.getPreferredSize());
    }

    @Test
    void treeTableModelReadsAndWritesNodesByReflection() {
        DefaultMutableTreeNode root = new DefaultMutableTreeNode("root");
        DefaultMutableTreeNode child = new DefaultMutableTreeNode("old");
        root.add(child);
        // The arrays are parallel per column. "Name" reads getUserObject and writes setUserObject;
        // "Leaf" reads isLeaf and has no setter.
        DynamicTreeTableModel model = new DynamicTreeTableModel(root, new String[] {"Name", "Leaf"},
            new String[] {"getUserObject", "isLeaf"}, new String[] {"setUserObject", null}, new Class[] {Object.class, Boolean.class});
        List<TreeModelEvent> changes = new ArrayList<>();
        model.addTreeModelListener(new TreeModelListener() {
            public void treeNodesChanged(TreeModelEvent e) { changes.add(e); }
            public void treeNodesInserted(TreeModelEvent e) { }
            public void treeNodesRemoved(TreeModelEvent e) { }
            public void treeStructureChanged(TreeModelEvent e) { }
        });
        assertEquals(child, model.getChild(root, 0));
        // The child has no children of its own, so isLeaf yields TRUE.
        assertEquals(Boolean.TRUE, model.getValueAt(child, 1));
        // The null setter for column 1 leaves that column read-only.
        assertEquals(false, model.isCellEditable(child, 1));
        model.setValueAt("new", child, 0);
        assertEquals("new", model.getValueAt(child, 0));
        // The change event names the parent's path and the child's index, not the child itself.
        assertEquals(root, changes.get(0).getTreePath().getLastPathComponent());
        assertEquals(0, changes.get(0).getChildIndices()[0]);
    }
}
