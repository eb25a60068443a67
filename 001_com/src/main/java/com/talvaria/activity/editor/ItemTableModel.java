package com.talvaria.activity.editor;

import com.allevia.core.eventlog.EventLog;
import com.talvaria.activity.IActivityConfiguration;
import com.talvaria.activity.ItemDescriptor;

import java.awt.Component;
import java.beans.PropertyEditor;
import java.beans.PropertyEditorManager;
import java.util.Hashtable;

import javax.swing.JOptionPane;
import javax.swing.table.AbstractTableModel;

/**
 * <b><code>ItemTableModel</code></b> is an abstract superclass, extended by table models for
 * item panes. It provides shared functionality by making use of abstract methods
 * that must be implemented by the subclass wherever subclass capabilities and requirements differ.
 * <p>
 * <b>descriptors[]</b> is an array of descriptors for the items that this table model is representing.
 * <p>
 * <b>descriptorsType</b> tells which kind of descriptors are used (configuration, inputs or outputs).
 * <p>
 * Subclasses provide getItemDescriptor() and getActivity() to map a table cell to its item.
 */
public abstract class
	ItemTableModel
	extends
		AbstractTableModel 
{
		
	// Array maintains a ItemDescriptors mapped to each row in this TableModel.
	protected ItemDescriptor[] descriptors;
	
	// Integer holdes the type of descriptors shown by this table
	protected int  descriptorsType;

	// Map stores the type editors associated with a given type of value.
	private Hashtable map = new Hashtable();

	/////////////////////////////////////////////////////////////////////////////////////////
	//	Private Methods
	/////////////////////////////////////////////////////////////////////////////////////////

	
	/**
	 * Gets the string form of a value.
	 * 
	 * @param value - an object
	 * @return String form of the value or "<null>"
	 */
	private String formatValue( Object value )
	{
		if ( value == null ) {
			return "<null>";
		}
		else {
			return value.toString();
		}
	}

	/**
	 * Gets a string with the class of an object.
	 * 
	 * @param object - an object
	 * @return String containing the class or "null"
	 */
	private String getArgumentInfo( Object object )
	{
		if ( object != null ) {
			return object.getClass().toString();
		}
		else {
			return "null";
		}
	}
		
	/**
	 * Get the value of the given item from the given activity. 
	 * 
	 * @param activity - activity for which the named value is retrieved
	 * @param id - descriptor of the item for which the value is retrieved
	 * @return the item's value, or null if not a configuration item
	 */
	protected Object getItem( IActivityConfiguration activity, ItemDescriptor id )
	{
		Object value = null;
		
		// Only configuration items (type 1) have values; inputs and outputs always give null.
		switch (descriptorsType) {
			case IActivityConfiguration.CONFIGRATION_ITEM_DESCRIPTOR : // configuration
				value = activity.getConfigurationItem(id.getName());
				break;
		}
		
		return value;
	}

	/**
	 * For table models that can have multiple columns, this method must be provided as a way
	 * for the row and column to identify the ItemDescriptor that those two positions in the table represent. 
	 */
	protected abstract ItemDescriptor getItemDescriptor(int row, int col);
	
	protected abstract IActivityConfiguration getActivity(int row, int col);
	
	/**
	 * Finds the standard editor for the given type and caches it.
	 * 
	 * @param propertyType
	 * @return editor or null
	 */
	private PropertyEditor getPropertyEditor(Class propertyType) 
	{
		// Cached by type so PropertyEditorManager is asked at most once per class; a type with no
		// editor is never cached and is looked up again each time.
		PropertyEditor editor = (PropertyEditor)map.get(propertyType);
		if (editor == null) {
			editor = PropertyEditorManager.findEditor(propertyType);
			// Only non-null editors are cached, since a null result can't be told apart from a
			// missing entry.
			if (editor != null)	map.put(propertyType, editor);			
		}		
		return editor;
	}
	
	/**
	 * Return property editor for the item descriptor at the given row and column.
	 * 
	 * @param row
	 * @param col
	 * @return PropertyEditor
	 */
	protected PropertyEditor getPropertyEditor(int row, int col) 
	{
		return getPropertyEditor(getItemDescriptor(row,col));
	}
	
	/**
	 * Returns the property editor for the given item descriptor by first checking if
	 * there is a class explicitly associated with a property value. If not, the method
	 * works its way up the inheritance hierarchy until it finds a match.
	 * 
	 * @param id
	 * @return Editor or null (if one could not be determined)
	 */
	protected PropertyEditor getPropertyEditor(ItemDescriptor id) 
	{
		Class editorClass = id.getPropertyEditorClass();
		PropertyEditor editor = null;
		if (editorClass != null) {
			try {
				// A new instance per call; if construction fails the error is logged and null is
				// returned, with no fallback.
				editor = (PropertyEditor)editorClass.newInstance();
			} catch (Exception e) {
				EventLog.writeError("ItemTableModel: Instantiation exception creating PropertyEditor", this, "getPropertyEditor");
			}
		} else {
			Class propertyType = id.getPropertyType();

			// Walks up the superclasses, e.g. for Integer it tries Integer, Number, then Object,
			// and stops at the first editor found.
			while (propertyType != null && editor == null) {
				editor = getPropertyEditor(propertyType);
				// Interfaces and primitives have a null superclass, so a primitive type is tried
				// only once.
				propertyType = propertyType.getSuperclass();
			}

			// The Object editor is tried again here in case the walk never reached Object.
			if (editor == null) {
				// Finally if all else fails revert to the standard editor for Object
				editor = getPropertyEditor(Object.class);
			}
		}
		return editor;
	}


	/**
	 * Implements interface method. <p>
	 * Retrieves the value of the cell's item from the cell's activity, or null if
	 * either is missing.
	 */
	public Object getValueAt(int row, int col) {

		// Get the named value (object) from the activity
		IActivityConfiguration activity = getActivity(row,col);
		// Either may be null, and the value is then null rather than an exception.
		ItemDescriptor id = getItemDescriptor(row,col);
		Object object = null;
		if (activity != null && id != null) {

			// Get the current value of the object
			object = getItem(activity, id);

		}

		return object;
	}
	
	/**
	 * Stores the descriptor type and loads the matching descriptors from the activity.
	 *  
	 * @param activity
	 * @param descriptorType
	 */
	protected void init(IActivityConfiguration activity, int descriptorType) {
			
		descriptorsType = descriptorType;
		
		// Any other type leaves descriptors unchanged, so stale rows can remain.
		switch (descriptorsType) {
			case IActivityConfiguration.CONFIGRATION_ITEM_DESCRIPTOR : // configuration
				descriptors = activity.configurationDescriptors();
				break;
			case IActivityConfiguration.INPUT_ITEM_DESCRIPTOR : // inputs
				descriptors = activity.inputDescriptors();
				break;
			case IActivityConfiguration.OUTPUT_ITEM_DESCRIPTOR : // outputs
				descriptors = activity.outputDescriptors();
				break;
		}

	}

	/**
	 * Implements interface method. In this implementation, a cell is editable if an item descriptor
	 * and activity are available for it.
	 * 
	 * @param row - a table model row
	 * @param col - a table model col
	 * @return true if this cell is editable, false otherwise
	 */
	public boolean isCellEditable(int row, int col) {
		
		// Checks the activity first so getItemDescriptor is reached only when there is something
		// to write to.
		if (getActivity(row, col) == null)
			return false;

		ItemDescriptor id = getItemDescriptor(row,col);
		if ( id == null )  // Need the cell's descriptor
		  return false;

		return true;
	}

	/**
	 * Returns true if the given property of the given ItemDescriptor is true.
	 * If that attribute hasn't been set, returns false.
	 * Obviously, this method shouldn't be used for attribute properties <i>known</i>
	 * to be false by default.
	 * 
	 * @param id - ItemDescriptor
	 * @param property - String of the attribute name
	 * @return
	 */
	private boolean isTrue(ItemDescriptor id, String property) {
				
		boolean result = false;
		// Only a Boolean value counts; anything else, including the String "true", gives false.
		Object obj = id.getValue(property);
		if (obj != null && obj instanceof Boolean) {
			result = ((Boolean)obj).booleanValue();
		}
		
		return result;
	}
	
        /**
         * Sets the value of the given item in the given activity.
         * 
         * @param activity
         * @param id
         * @param value
         * @return always true
         */
	protected boolean setItem (IActivityConfiguration activity, ItemDescriptor id, Object value) {

		// Writes go through only for configuration items; other types are silently ignored, yet
		// the method still reports success.
		switch (descriptorsType) {
			case IActivityConfiguration.CONFIGRATION_ITEM_DESCRIPTOR: // configuration
				activity.setConfigurationItem(id.getName(), value);
				break;
		}
		
		return true;
	}
	
	/**
	 * Sets the value of the item at the given cell if the cell is editable.
	 * 
	 * @param value value edited through the cell at <row, col>
	 */
	public void setValueAt(Object value, int row, int col) {

		// If not editable, do nothing.
		if (isCellEditable(row, col)) {
			// Set the value for the given item descriptor
			setItem(getActivity(row,col), getItemDescriptor(row,col), value);		
		}

	}
		
	/**
	 * Shows the given message in an error dialog titled "Item Error".
	 * 
	 * @param aComponent
	 * @param aMessage
	 */
	protected void showError(Component aComponent, String aMessage)
	{
		// A null component centers the dialog on the screen.
		JOptionPane.showMessageDialog(aComponent, aMessage, "Item Error", JOptionPane.ERROR_MESSAGE);
	}

	/**
	 * Shows the given message with no dialog owner. Subclasses can override this
	 * to choose the owner of the error dialog.
	 * 
	 * @param aMessage
	 */
	protected void showError(String aMessage)
	{
		showError(null, aMessage);
	}
	
}
