package com.talvaria.activity.editor;

import com.allevia.plantops.property.editor.EditorSupport;
import com.talvaria.activity.ItemDescriptor;

import java.awt.Component;
import java.beans.PropertyEditor;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

public class
	ItemValueRenderer
	implements 
		TableCellRenderer
{
	private Border selectedBorder; 
	private Border emptyBorder;

	// Default renderer to use when no custom editor component is available
	private DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
		
	// Property editors used for each item descriptor
	private Hashtable map = new Hashtable();	

	/**
	 * Implements interface method.
	 */
	public Component getTableCellRendererComponent(
		JTable table,
		Object value,
		boolean isSelected,
		boolean hasFocus,
		int row,
		int col) {
			
		ItemTableModel model = (ItemTableModel)table.getModel();
		ItemDescriptor id = model.getItemDescriptor(row,col);		

		// Check if a property editor has already been found for this descriptor
		PropertyEditor editor =  (PropertyEditor)map.get(id);
		
		// If not, ask the model for one and remember it for this descriptor.
		if ( editor == null ) {
			// Unlike the editor, this keeps the model's instance itself, so it may be shared with
			// other descriptors of the same type.
			PropertyEditor fieldEditor = model.getPropertyEditor(id);
			if ( fieldEditor != null ) {
				editor = fieldEditor;
				// Descriptors are map keys, so this cache depends on their equals and hashCode and
				// grows by one entry per descriptor.
				map.put(id,editor);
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
				// Enabled only when selected, matching the editor, so unselected rows render
				// greyed.
				comp.setEnabled(isSelected);
				if ( comp instanceof JComponent ) {
					if ( isSelected ) {
						if ( selectedBorder == null ) {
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
				return comp;
			}
		}

		// Use the default cell renderer
		return renderer.getTableCellRendererComponent(table,value,isSelected,hasFocus,row,col);
	}

}
