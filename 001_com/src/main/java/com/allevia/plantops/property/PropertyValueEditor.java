package com.allevia.plantops.property;

import com.allevia.plantops.property.editor.EditorSupport;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyDescriptor;
import java.beans.PropertyEditor;
import java.util.EventObject;
import java.util.Hashtable;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

/**
 * A TableCellEditor that edits a property in place with the PropertyEditor the table model
 * supplies for it; editors without a custom component are edited as text.
 *
 * @see PropertyValueRenderer
 */
public class PropertyValueEditor extends AbstractCellEditor implements TableCellEditor, PropertyChangeListener
{
    /**
     * Maps each descriptor to its cached editor for the life of this cell editor; nothing here
     * removes entries.
     */
    private Hashtable map = new Hashtable();
    private PropertyEditor editor;
    private JTextField textField = new JTextField();
    private boolean textMode;

    public PropertyValueEditor()
    {
        super();
        textField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                stopCellEditing();
            }
        });
    }

    public Component getTableCellEditorComponent(JTable table, Object value,
                        boolean isSelected, int row, int column)
    {
        // The table's model must be a PropertyTableModel, or the cast throws ClassCastException.
        PropertyTableModel model = (PropertyTableModel)table.getModel();
        PropertyDescriptor descriptor = model.getPropertyDescriptor(row, column);

        // Detach from the previous editor first, so a late change in it cannot stop the edit that
        // starts now.
        if (editor != null) {
            editor.removePropertyChangeListener(this);
        }

        // One editor per descriptor, as the renderer does, reinitialized for each edit.
        editor = (PropertyEditor)map.get(descriptor);
        if (editor == null) {
            editor = model.getPropertyEditor(descriptor);
            if (editor != null) {
                map.put(descriptor, editor);
            }
        }

        // Text mode is the default. Only a custom component turns it off, and then any property
        // change ends the edit.
        textMode = true;
        if (editor != null) {
            if (editor instanceof EditorSupport) {
                ((EditorSupport)editor).init(descriptor);
            }
            editor.setValue(value);
            Component custom = editor.supportsCustomEditor() ? editor.getCustomEditor() : null;
            // Listen after setValue, so loading the value does not end the edit.
            editor.addPropertyChangeListener(this);
            if (custom != null) {
                textMode = false;
                custom.setEnabled(true);
                return custom;
            }
            // Read as text after setValue, so the field starts from the editor's own form of the
            // value.
            textField.setText(editor.getAsText());
        } else {
            textField.setText(value != null ? value.toString() : "");
        }
        return textField;
    }

    public Object getCellEditorValue()
    {
        // With no editor the raw text is the value, so a non-String property receives a String.
        if (editor == null) {
            return textField.getText();
        }
        if (textMode) {
            try {
                editor.setAsText(textField.getText());
            } catch (IllegalArgumentException e) {
                // Text the editor cannot parse leaves the last value.
            }
        }
        return editor.getValue();
    }

    public boolean isCellEditable(EventObject event)
    {
        return true;
    }

    public boolean stopCellEditing()
    {
        // The editor's callback runs before the listener is removed and before editing-stopped is
        // fired.
        if (editor instanceof EditorSupport) {
            ((EditorSupport)editor).stopCellEditingCallback();
        }
        if (editor != null) {
            editor.removePropertyChangeListener(this);
        }
        return super.stopCellEditing();
    }

    public void cancelCellEditing()
    {
        if (editor != null) {
            editor.removePropertyChangeListener(this);
        }
        super.cancelCellEditing();
    }

    /**
     * A value committed inside the custom editor (a dialog, a combo pick) ends the edit.
     */
    public void propertyChange(PropertyChangeEvent evt)
    {
        if (!textMode) {
            stopCellEditing();
        }
    }
}
