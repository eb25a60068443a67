/*
 * Shows a two-property bean in a property pane and edits it by two routes. The pane's property
 * sheet changes the name, and a table built on the project's own model and column model changes
 * the count through NumberPropertyEditor. Both owners log each change as property=value, and the
 * log must hold both changes in order. A second test sets a German default locale and checks that
 * the number editor keeps 1.5 and 2.0 as Doubles.
 */
package com.allevia.plantops.property;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.allevia.plantops.property.editor.NumberPropertyEditor;
import com.l2fprod.common.propertysheet.PropertySheetTable;
import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.Test;

/** A bean shown in a property pane and edited through the cell editors. */
public class PropertyPaneTest {

    /**
     * Two getter and setter pairs make name and count writable properties, starting at A and 1.
     */
    public static class Bean {
        private String name = "A";
        private int count = 1;
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public int getCount() { return count; }
        public void setCount(int count) { this.count = count; }
    }

    /**
     * Searching instead of casting lets the helper work whether the editor component is a text
     * field itself or only contains one.
     */
    private static JTextField textField(Component c) {
        if (c instanceof JTextField) {
            return (JTextField) c;
        }
        for (Component child : c instanceof Container ? ((Container) c).getComponents() : new Component[0]) {
            JTextField found = textField(child);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    void paneShowsABeanAndEditorsWriteItsProperties() throws Exception {
        Bean bean = new Bean();
        List<String> told = new ArrayList<>();
        SwingUtilities.invokeAndWait(() -> {
            JFrame frame = new JFrame();
            PropertyPane pane = new PropertyPane();
            // The owner receives the bean, the property name and the old and new values; only the
            // name and the new value are logged.
            pane.setPropertyPaneOwner((b, property, old, now) -> told.add(property + "=" + now));
            pane.setSelectedItem(bean);
            frame.getContentPane().add(pane);
            frame.pack();
            frame.setVisible(true);

            // The property sheet: its text editor writes the name back to the bean.
            PropertySheetTable sheet = pane.getPropertySheetPanel().getTable();
            int row = 0;
            // The row is found by property name rather than by a fixed index, so the test does not
            // depend on the sheet's row order.
            while (!"name".equals(sheet.getSheetModel().getPropertySheetElement(row).getName())) {
                row++;
            }
            // Column 1 holds the values; editCellAt returns true when editing starts.
            assertTrue(sheet.editCellAt(row, 1));
            textField(sheet.getEditorComponent()).setText("B");
            // Committing the edit writes B to the bean through setName and tells the pane's owner.
            sheet.getCellEditor().stopCellEditing();
            assertEquals("B", bean.getName());

            // The table model with the project's editors: NumberPropertyEditor sets the count.
            PropertyPaneTableModel model = new PropertyPaneTableModel(bean);
            model.setPropertyPaneOwner((b, property, old, now) -> told.add(property + "=" + now));
            // The table is added to the shown frame and packed before any cell is edited.
            JTable table = new JTable(model, new PropertyPaneColumnModel());
            frame.getContentPane().add(table);
            frame.pack();
            row = 0;
            while (!"count".equals(model.getPropertyDescriptor(row).getName())) {
                row++;
            }
            assertTrue(table.editCellAt(row, 1));
            textField(table.getEditorComponent()).setText("42");
            // Committing parses 42 and calls setCount, and the owner set on the model logs
            // count=42.
            table.getCellEditor().stopCellEditing();
            assertEquals(42, bean.getCount());
            frame.dispose();
        });
        // This check runs after invokeAndWait returns, when both edits have finished: name first,
        // then count.
        assertEquals(List.of("name=B", "count=42"), told);
    }

    @Test
    void numberEditorKeepsDecimalsAndTypeWhereCommaIsTheSeparator() {
        Locale saved = Locale.getDefault();
        // In the German locale the comma is the decimal separator; getValue is compared as an
        // Object, so it must return the Double 1.5 itself.
        Locale.setDefault(Locale.GERMANY);
        try {
            NumberPropertyEditor editor = new NumberPropertyEditor();
            editor.setValue(1.5);
            assertEquals(1.5, editor.getValue());
            // A whole number must still come back as the Double 2.0; an Integer 2 would not be
            // equal.
            editor.setValue(2.0);
            assertEquals(2.0, editor.getValue());
        } finally {
            // The JVM-wide default locale is restored even if an assertion fails, so later tests
            // see the locale they started with.
            Locale.setDefault(saved);
        }
    }
}
