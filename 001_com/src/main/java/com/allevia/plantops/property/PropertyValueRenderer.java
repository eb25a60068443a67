/*
 * Draws the cells of a table backed by a PropertyTableModel. It uses the property editor's own
 * component when there is one, and a plain default renderer otherwise. For each cell it asks the
 * model for the descriptor and its editor, caches the editor per descriptor, loads the cell value
 * into it and returns the editor's custom component. That component is enabled and outlined only
 * when the row is selected.
 */
package com.allevia.plantops.property;

import com.allevia.plantops.property.editor.EditorSupport;

import java.awt.Component;
import java.beans.PropertyDescriptor;
import java.beans.PropertyEditor;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

/**
 * A TableCellRenderer that uses PropertyEditor classes for in-place
 * renderering of property editors.
 *
 * @see EditorSupport
 */
public class PropertyValueRenderer implements TableCellRenderer
{
    private DefaultTableCellRenderer renderer;
    /**
     * Editors cached per property descriptor, so one editor instance and its component serve every
     * row showing that property.
     */
    private Hashtable map;
    
    private Border selectedBorder;
    private Border emptyBorder;

    public PropertyValueRenderer()
    {
        super();

        renderer = new DefaultTableCellRenderer();
        
        map = new Hashtable();
    }
    
    public Component getTableCellRendererComponent(JTable table, Object value, 
                        boolean isSelected, boolean hasFocus, 
                        int row, int column)
    {
        // The table's model must be a PropertyTableModel, or this cast throws.
        PropertyTableModel model = (PropertyTableModel)table.getModel();
        PropertyDescriptor descriptor = model.getPropertyDescriptor(row, column);
        
        PropertyEditor pe = (PropertyEditor)map.get(descriptor);
        if (pe == null) {

            pe = model.getPropertyEditor(descriptor);
            
            if (pe != null) {
                map.put(descriptor, pe);
            }
        }
        
        if (pe != null) {

            // Initialize the cell editor.
            if (pe instanceof EditorSupport) {
                ((EditorSupport)pe).init(descriptor);
            }

            // The shared editor is loaded with this cell's value just before its component is
            // returned, so the component shows the current cell.
            pe.setValue(value);
            
            Component custom = pe.getCustomEditor();
            
            if (custom != null) {
                custom.setEnabled(isSelected);                
                if (custom instanceof JComponent) {
                    
                    if (isSelected) {
                        if (selectedBorder == null) {
                            // Created once and then reused, so it keeps the selection color the
                            // table had when a selected cell was first drawn.
                            selectedBorder = BorderFactory.createLineBorder(table.getSelectionBackground(), 1);
                        }
                        ((JComponent)custom).setBorder(selectedBorder);

                    } else {
                        if (emptyBorder == null) {
                            emptyBorder = BorderFactory.createEmptyBorder(1, 1, 1, 1);
                        }
                        ((JComponent)custom).setBorder(emptyBorder);
                    }
                }

                return (custom);
            }
        }
        
        // Otherwise just use the default renderer.
        return (renderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column));
    }

}
