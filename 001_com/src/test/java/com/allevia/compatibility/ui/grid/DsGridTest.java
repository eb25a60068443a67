package com.allevia.compatibility.ui.grid;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.allevia.compatibility.ui.Form;
import com.allevia.compatibility.ui.ScriptEvent;
import com.allevia.compatibility.ui.ScriptListener;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;
import org.junit.jupiter.api.Test;
import pnuts.lang.Context;

/** The grid shown in a window: rows bound to objects, column definitions, sorting and selection. */
class DsGridTest {
    /** A row object; the grid reads its bound properties through its getters. */
    public static class Item {
        private final String name;
        private final int qty;

        Item(String name, int qty) {
            this.name = name;
            this.qty = qty;
        }

        public String getName() {
            return name;
        }

        public int getQty() {
            return qty;
        }
    }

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
                    events.add(event.getEvent() + ":" + event.getArgs()[event.getArgs().length - 1].getArgument());
                    return null;
                }

                public void initializeForm(Form form) {
                }
            });
            grid.put(DsGrid.ROW_CHANGED, "changed()");
            ColumnDefinition name = new ColumnDefinition();
            name.setHeading("Name");
            name.setBoundObjectPropName("name");
            ColumnDefinition qty = new ColumnDefinition();
            qty.setHeading("Qty");
            qty.setBoundObjectPropName("qty");
            qty.setSortType(Column.NUMERIC_SORT);
            grid.setColumnDefinitions(new ColumnDefinition[] { name, qty });
            grid.setItems(new Object[] { new Item("b", 10), new Item("a", 9), new Item("c", 100) });

            JFrame frame = new JFrame();
            frame.add(grid.getJComponent());
            frame.pack();
            frame.setVisible(true);
            try {
                assertEquals(List.of("Name", "Qty"), List.of(grid.getColumnHeadings()));
                assertEquals(List.of("b", "a", "c"), column(grid, 0));
                assertEquals(List.of("10", "9", "100"), column(grid, 1));

                grid.setSelectedRow(0); // "b"
                assertEquals(List.of("rowChanged:0"), events);

                grid.sortColumn(1, true); // numerically, not as text
                assertEquals(List.of("9", "10", "100"), column(grid, 1));
                assertEquals(1, grid.getSelectedRow()); // "b" stays selected

                // a click on the "Name" heading toggles that column to descending
                JTableHeader header = ((javax.swing.JTable) ((javax.swing.JScrollPane) grid.getJComponent())
                        .getViewport().getView()).getTableHeader();
                header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_CLICKED, 0, 0,
                        header.getHeaderRect(0).x + 5, 5, 1, false));
                assertEquals(List.of("c", "b", "a"), column(grid, 0));
                assertEquals(1, grid.getSelectedRow());
                assertEquals("b", ((Item) grid.getItems().get(1)).getName());
            } finally {
                frame.dispose();
            }
        });
    }
}
