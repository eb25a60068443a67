package com.talvaria.activity.editor;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.property.editor.EditorSupport;
import com.allevia.plantops.property.editor.NumberPropertyEditor;
import com.talvaria.activity.ItemDescriptor;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyEditor;
import java.util.Hashtable;

import javax.swing.AbstractCellEditor;
import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.table.TableCellEditor;

public class
	ItemValueEditor
	extends
		AbstractCellEditor
	implements 
		TableCellEditor,
		PropertyChangeListener
{

	private Border selectedBorder;
	private Border emptyBorder;

	// Default editor to use when no type specific editor found
	private DefaultCellEditor cellEditor;
	
	// Property editor for the cell being edited
	private PropertyEditor editor;
		
	// Property editors created for each item descriptor
	private Hashtable map = new Hashtable();
	
	// The type class of the property object that is in the given cell
	private Class type;
	
	/**
	 * The text field editor is the fallback whenever no property editor gives a custom component.
	 */
	public ItemValueEditor() {
		super();
		cellEditor = new DefaultCellEditor(new JTextField());
	}
		
	/**
	 * Implements interface method.
	 */
	public Object getCellEditorValue() {
						
		Object obj = null;

		if (editor != null) {
		
			// Make a number editor produce the numeric type of the item
			if (editor instanceof NumberPropertyEditor) {
				// Covers both primitive and boxed types, so an int item gets an Integer back
				// rather than the editor's default number type.
				if ( type == Integer.TYPE || type == Integer.class ) {
					((NumberPropertyEditor)editor).setType(Integer.class);
				} else if ( type == Float.TYPE || type == Float.class ) {
					((NumberPropertyEditor)editor).setType(Float.class);
				} else if ( type == Long.TYPE || type == Long.class ) {
					((NumberPropertyEditor)editor).setType(Long.class);
				} else if ( type == Double.TYPE || type == Double.class ) {
					((NumberPropertyEditor)editor).setType(Double.class);
				}
			}
			
			obj = editor.getValue();
		}
		else {
			obj = cellEditor.getCellEditorValue();
		}
		// If the value doesn't fit a non-primitive item type, fall back to
		// a new default instance of that type
		if ( type != null && obj != null && !type.isPrimitive() && !type.isAssignableFrom(obj.getClass()) ) {
			try {
				// The edited value is replaced by a default instance of the type; if that fails
				// the mismatched value is returned unchanged.
				obj = type.newInstance();
			}
			catch ( Exception e ) {
				e.printStackTrace();
			}
		}				
		
		return obj;
	}

	/**
	 * Implements interface method.
	 */
	public Component getTableCellEditorComponent(
		JTable table,
		Object value,
		boolean isSelected,
		int row,
		int col) {
			
		ItemTableModel model = (ItemTableModel)table.getModel();
		ItemDescriptor id = model.getItemDescriptor(row,col);
		// Stored in a field so getCellEditorValue can convert the result to this item's type.
		type = id.getPropertyType();

		// Check if a specialized property editor has been created for this descriptor
		editor =  (PropertyEditor)map.get(id);
		
		// If there is one, then we can skip right to initializing it.
		// If not, then ask the model for a property editor.  If it has one, create
		// a copy for later use with this descriptor.
		if ( editor == null ) {
			PropertyEditor fieldEditor = model.getPropertyEditor(id);
			if ( fieldEditor != null ) {
				// A fresh instance per descriptor keeps the model's cached, shared editors free of
				// this listener and of per-cell state.
				Class editorClass = fieldEditor.getClass();
				try {
					editor = (PropertyEditor)editorClass.newInstance();
					// Listening makes any value change from the editor commit the cell right away.
					editor.addPropertyChangeListener(this);
					map.put(id,editor);
				}
				catch ( Exception e ) {
					EventLog.writeError("Cannot instantiate type editor \"" + editorClass.getName() + "\" : " + e, this, "getTableCellEditorComponent");
				}
			}
		}

		if ( editor != null ) {

			// Initialize the editor's descriptor
			if ( editor instanceof EditorSupport ) {
				((EditorSupport)editor).init(id);
			}
			
			// Initialize the editor with the value
			editor.setValue(value);
			
			// Get the custom editor component.
			Component comp = editor.getCustomEditor();
			if ( comp != null ) {
				// The custom component stays disabled unless the row is selected.
				comp.setEnabled(isSelected);
				if ( comp instanceof JComponent ) {
					if ( isSelected ) {
						if ( selectedBorder == null ) {
							// Created lazily from the first table's selection color and then
							// reused, even for another table.
							selectedBorder = BorderFactory.createLineBorder(table.getSelectionBackground(), 1);
						}
						((JComponent)comp).setBorder(selectedBorder);
					}
					else {
						if ( emptyBorder == null ) {
							emptyBorder = BorderFactory.createEmptyBorder(1,1,1,1);
						}
						((JComponent)comp).setBorder(emptyBorder);						
					}
				}
				// The same component is reused for every later edit of this descriptor.
				return comp;
			}
		}

		// Use the default cell editor			
		return cellEditor.getTableCellEditorComponent(table,value,isSelected,row,col);
	}

	/**
	 * Commits the edit as soon as the property editor reports a change.
	 */
	public void propertyChange(PropertyChangeEvent evt) {
		// Any property change, including ones fired while setValue initializes the editor, ends
		// editing.
		stopCellEditing();
	}

	/**
	 * Override TableCellEditor.
	 */
	public boolean stopCellEditing() {
		// Let the editor do its own processing before editing stops
		if (editor instanceof EditorSupport) {
			((EditorSupport) editor).stopCellEditingCallback();
		}
		// Shut down the editor
		return super.stopCellEditing();
	}

}
