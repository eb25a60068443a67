package com.allevia.compatibility.ui.grid;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.allevia.compatibility.client.Area;
import com.allevia.compatibility.manager.StandInFixture;
import com.allevia.compatibility.ui.Form;
import com.allevia.compatibility.ui.ScriptEvent;
import com.allevia.compatibility.ui.ScriptListener;
import com.allevia.compatibility.ui.xml.ComponentExporter;
import com.allevia.compatibility.ui.xml.ComponentImporter;
import com.allevia.plantops.print.PrintPreview;
import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.awt.print.PageFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;
import org.junit.jupiter.api.Test;
import pnuts.lang.Context;

/** The grid shown in a window: rows bound to objects, column definitions, sorting and selection. */
class DsGridTest {
    /** A row object; the grid reads its bound properties through its getters. */
    public static class Item {
        private String name;
        /**
         * Only name has a setter; qty is final with only a getter, which the edit test relies on
         * to see its column as read-only.
         */
        private final int qty;

        Item(String name, int qty) {
            this.name = name;
            this.qty = qty;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getQty() {
            return qty;
        }
    }

    /**
     * Collects the displayed text of one column, row by row in the grid's current order, so that a
     * sort shows up as a reordered list.
     */
    private static List<String> column(DsGrid grid, int col) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < grid.getNumberOfRows(); i++)
            texts.add(grid.getCellText(i, col));
        return texts;
    }

    @Test
    void gridHoldsSortsAndSelectsRows() throws Exception {
        Class.forName(MouseEvent.class.getName()); // its class set-up takes the X toolkit's lock: before any window shows
        List<String> events = new ArrayList<>();
        SwingUtilities.invokeAndWait(() -> {
            DsGrid grid = new DsGrid();
            grid.setScriptListener(new ScriptListener() {
                public Object evaluateScript(Form form, ScriptEvent event, Context context) {
                    // Each script event is logged as its event name and the value of its last
                    // argument; for a row change this yields rowChanged:0 after row 0 is selected.
                    events.add(event.getEvent() + ":" + event.getArgs()[event.getArgs().length - 1].getArgument());
                    return null;
                }

                public void initializeForm(Form form) {
                }
            });
            // A script is registered for the row-changed event; the listener above records the
            // event when it fires.
            grid.put(DsGrid.ROW_CHANGED, "changed()");
            ColumnDefinition name = new ColumnDefinition();
            name.setHeading("Name");
            name.setBoundObjectPropName("name");
            ColumnDefinition qty = new ColumnDefinition();
            qty.setHeading("Qty");
            qty.setBoundObjectPropName("qty");
            // Numeric sorting orders 9, 10, 100; as text the order would be 10, 100, 9.
            qty.setSortType(Column.NUMERIC_SORT);
            grid.setColumnDefinitions(new ColumnDefinition[] { name, qty });
            grid.setItems(new Object[] { new Item("b", 10), new Item("a", 9), new Item("c", 100) });

            JFrame frame = new JFrame();
            frame.add(grid.getJComponent());
            frame.pack();
            frame.setVisible(true);
            try {
                assertEquals(List.of("Name", "Qty"), List.of(grid.getColumnHeadings()));
                // Rows keep the order the items were given in, and ints are shown as their decimal
                // text.
                assertEquals(List.of("b", "a", "c"), column(grid, 0));
                assertEquals(List.of("10", "9", "100"), column(grid, 1));

                grid.setSelectedRow(0); // "b"
                assertEquals(List.of("rowChanged:0"), events);

                grid.sortColumn(1, true); // numerically, not as text
                assertEquals(List.of("9", "10", "100"), column(grid, 1));
                // After the ascending numeric sort the rows are a(9), b(10), c(100), so b moves
                // from row 0 to row 1 and the selection moves with it.
                assertEquals(1, grid.getSelectedRow()); // "b" stays selected

                // a click on the "Name" heading toggles that column to descending
                JTableHeader header = ((javax.swing.JTable) ((javax.swing.JScrollPane) grid.getJComponent())
                        .getViewport().getView()).getTableHeader();
                // The click lands 5 pixels inside the left edge of the first heading's rectangle.
                header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_CLICKED, 0, 0,
                        header.getHeaderRect(0).x + 5, 5, 1, false));
                assertEquals(List.of("c", "b", "a"), column(grid, 0));
                // Descending by name gives c, b, a, so b is still at index 1 and still selected,
                // and getItems returns the items in the sorted order as well.
                assertEquals(1, grid.getSelectedRow());
                assertEquals("b", ((Item) grid.getItems().get(1)).getName());
            } finally {
                frame.dispose();
            }
        });
    }

    @Test
    void columnWiderThanThePageIsStillPreviewed() throws Exception {
        // A one-element array lets the event-thread lambda hand the grid to the test thread.
        DsGrid[] grid = new DsGrid[1];
        SwingUtilities.invokeAndWait(() -> {
            grid[0] = new DsGrid();
            ColumnDefinition name = new ColumnDefinition();
            name.setBoundObjectPropName("name");
            grid[0].setColumnDefinitions(new ColumnDefinition[] { name });
            grid[0].setColumnWidth(600); // a letter page is 468 points wide inside its margins
            grid[0].setItems(new Object[] { new Item("a", 1), new Item("b", 2) });
        });
        // assertTimeoutPreemptively runs the preview on a separate thread and abandons it once 30
        // seconds have passed.
        try {
            // the preview is built off the event thread, so a layout that never ends fails here
            assertTimeoutPreemptively(Duration.ofSeconds(30),
                () -> new GridPrinter(grid[0], new PageFormat(), null, false, null, false, 1.0).preview());
        } finally {
            // Preview windows are found among all frames, since the test keeps no reference to
            // them, and disposed even after a failure.
            SwingUtilities.invokeAndWait(() -> {
                for (Frame f : Frame.getFrames())
                    if (f instanceof PrintPreview)
                        f.dispose();
            });
        }
    }

    @Test
    void editedCellIsWrittenToTheRowObject() throws Exception {
        try (StandInFixture standIn = StandInFixture.rmi("griduser")) {
            standIn.storeClientLocale();
            Item item = new Item("b", 10);
            SwingUtilities.invokeAndWait(() -> {
                Form form = new Form();
                form.setServer(standIn.server);
                DsGrid grid = new DsGrid();
                form.add(grid);
                // With the bound class set and the data dictionary on, the grid treats name as
                // editable and qty as not, as the checks below show.
                grid.setBoundClassType(Item.class.getName());
                grid.setUseDataDictionary(true);
                ColumnDefinition name = new ColumnDefinition();
                name.setBoundObjectPropName("name");
                ColumnDefinition qty = new ColumnDefinition();
                qty.setBoundObjectPropName("qty");
                grid.setColumnDefinitions(new ColumnDefinition[] { name, qty });
                grid.setItems(new Object[] { item });

                JTable table = (JTable) ((JScrollPane) grid.getJComponent()).getViewport().getView();
                assertFalse(table.isCellEditable(0, 1)); // qty has no setter
                // editCellAt returns true only when editing starts; the editor is a text field
                // that holds the cell's current text.
                assertTrue(table.editCellAt(0, 0));
                JTextField editor = (JTextField) table.getEditorComponent();
                assertEquals("b", editor.getText());
                editor.setText("z");
                // Stopping the edit commits it: z reaches the item through setName, and the cell
                // then reads z back from the object.
                table.getCellEditor().stopCellEditing();
                assertEquals("z", item.getName());
                assertEquals("z", grid.getCellText(0, 0));
            });
        }
    }

    @Test
    void gridReadBackFromItsFormXmlHasTheDictionaryHeadingsOnceTheFormHasItsServer() throws Exception {
        try (StandInFixture standIn = StandInFixture.rmi("gridformuser")) {
            standIn.storeClientLocale();
            // The area named Paint later serves as a row object, to show that an edit made without
            // the dictionary does not reach it.
            Area area = standIn.server.getAreaManager().createArea("Paint");
            SwingUtilities.invokeAndWait(() -> {
                Form form = new Form();
                DsGrid grid = new DsGrid();
                grid.setName("grid1");
                form.add(grid);
                grid.setBoundClassType(Area.class.getName());
                grid.setUseDataDictionary(true);
                Column name = new Column();
                name.setBoundObjectPropName("name");
                Column key = new Column();
                key.setBoundObjectPropName("key");
                grid.setColumns(new Column[] { name, key });
                Form back;
                try {
                    // This is a round trip: the form is exported to bytes and imported again, and
                    // the first imported object is the form. Checked exceptions are wrapped
                    // because the Runnable lambda cannot throw them.
                    back = (Form) new ComponentImporter().fromByteArray(new ComponentExporter(form).toByteArray())[0];
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
                back.setServer(standIn.server); // as FormEnvironment.startForm: the server, then start
                back.start(false);
                DsGrid gridBack = back.findNamedControl(DsGrid.class, "grid1");
                JTable table = (JTable) ((JScrollPane) gridBack.getJComponent()).getViewport().getView();
                // The headings are read from the rebuilt table after the form has started.
                assertEquals("name", table.getColumnName(0));
                assertEquals("key", table.getColumnName(1));

                gridBack.setUseDataDictionary(false); // without the dictionary an edit stays in the cell
                gridBack.setItems(new Object[] { area });
                table.setValueAt("Bake", 0, 0);
                assertEquals("Bake", gridBack.getCellText(0, 0));
                // The cell shows Bake, while the area object still holds Paint.
                assertEquals("Paint", area.getName());
            });
        }
    }
}
