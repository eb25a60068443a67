/*
 * Adapts a PropertySheetPanel to the CControl framework so a form can show and edit the bean
 * properties of one object. setObject and setShowReadOnly rebuild the sheet through
 * loadProperties. loadProperties picks descriptors from getBeanInfo and keeps them by name in
 * descriptors, where the table's prepareRenderer finds them for colouring. Edits go from the
 * sheet's change listener to propertyEdited, which writes to the object before the script runs and
 * restores the row when the object throws. Editing is checked per cell against the enabled and
 * readOnly flags.
 */
package com.talvaria.compatibility.ui.propertypane;

import com.allevia.compatibility.ui.CControl;
import com.allevia.compatibility.ui.Form;
import com.allevia.compatibility.ui.ScriptArgument;
import com.allevia.core.eventlog.EventLog;
import com.talvaria.datadictionary.ExtendedBeanInfoFactory;
import com.talvaria.datadictionary.ExtendedPropertyDescriptor;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.table.TableCellRenderer;

import com.l2fprod.common.propertysheet.Property;
import com.l2fprod.common.propertysheet.PropertySheet;
import com.l2fprod.common.propertysheet.PropertySheetPanel;
import com.l2fprod.common.propertysheet.PropertySheetTable;
import com.l2fprod.common.propertysheet.PropertySheetTableModel;

/**
 * Property sheet of an object: its bean properties (from the data dictionary where the server has
 * one) listed flat or by category, edited in place and written back to the object. A mandatory
 * property without a value is shown in the error colour, a value longer than its data dictionary
 * length in the warning colour. Every edit fires the "propertyChanged" script with the arguments
 * "property", "oldValue" and "newValue".
 */
public class PropertyPaneControl extends CControl
{
	/**
	 * Script event name; it is also first in EVENTS, the list of events this control reports.
	 */
	public static final String PROPERTY_CHANGED = "propertyChanged";
	private static final String[] EVENTS = { PROPERTY_CHANGED, "formPropertyChanged", "globalPropertyChanged" };

	/**
	 * Descriptors of the rows shown, keyed by property name. validationColor looks them up for
	 * every painted value cell, so the map must be refilled whenever the property list changes.
	 */
	private final Map<String, PropertyDescriptor> descriptors = new HashMap<String, PropertyDescriptor>();
	private final PropertySheetTable table = new PropertySheetTable()
	{
		public boolean isCellEditable(int row, int column)
		{
			// Checked on every edit attempt, so changing readOnly or enabled takes effect without
			// rebuilding the sheet.
			return !readOnly && enabled && super.isCellEditable(row, column);
		}

		public Component prepareRenderer(TableCellRenderer renderer, int row, int column)
		{
			Component c = super.prepareRenderer(renderer, row, column);
			// Only the value column (1) is coloured. A selected row keeps the selection colour.
			Color mark = column == 1 ? validationColor(row) : null;
			if (mark != null && !isRowSelected(row))
				c.setBackground(mark);
			return c;
		}
	};
	/**
	 * Built around the subclassed table so the panel uses its editing and colouring rules.
	 */
	private final PropertySheetPanel m_this = new PropertySheetPanel(table);

	private Object object;
	private boolean enabled = true;
	private boolean readOnly = false;
	private boolean showCategories = true;
	private boolean showHint = true;
	private boolean showReadOnly = true;
	private boolean sorted = true;
	private Color backColorError = new Color(255, 200, 200);
	private Color backColorWarning = new Color(255, 255, 190);

	public PropertyPaneControl()
	{
		// Applies the field defaults to the panel. The toolbar stays hidden, so mode and sorting
		// change only through the setters.
		m_this.setMode(PropertySheet.VIEW_AS_CATEGORIES);
		m_this.setDescriptionVisible(showHint);
		m_this.setSorting(sorted);
		m_this.setToolBarVisible(false);
		m_this.addPropertySheetChangeListener(new PropertyChangeListener()
		{
			public void propertyChange(PropertyChangeEvent evt)
			{
				propertyEdited(evt);
			}
		});
	}

	public String getBaseName()
	{
		return "propertyPane";
	}

	public String[] getEvents()
	{
		return EVENTS;
	}

	public String getPropertyChangedScript()
	{
		return retrieve(PROPERTY_CHANGED);
	}

	public void setPropertyChangedScript(String script)
	{
		put(PROPERTY_CHANGED, script);
	}

	public Object getNativeComponent()
	{
		return m_this;
	}

	// ---------------------------------------------------------------- object

	public Object getObject()
	{
		return object;
	}

	/** Shows the properties of the object; null empties the sheet. */
	public void setObject(Object value)
	{
		// The new object is stored before loadProperties reads it, and the event fires once the
		// sheet is filled.
		Object old = object;
		object = value;
		loadProperties();
		firePropertyChange("object", old, value);
	}

	private void loadProperties()
	{
		// Cleared first so no descriptor of the previous object colours a row.
		descriptors.clear();
		if (object == null)
		{
			m_this.setProperties(new Property[0]);
			return;
		}
		List<PropertyDescriptor> shown = new ArrayList<PropertyDescriptor>();
		for (PropertyDescriptor pd : getBeanInfo(object.getClass()).getPropertyDescriptors())
		{
			// Skips hidden properties, properties without a getter (no value to show) and
			// getClass.
			if (pd.isHidden() || pd.getReadMethod() == null || "class".equals(pd.getName()))
				continue;
			// With showReadOnly off, a property without a setter is left out, e.g. a bean with
			// getName/setName and getId shows only name.
			if (!showReadOnly && pd.getWriteMethod() == null)
				continue;
			shown.add(pd);
			descriptors.put(pd.getName(), pd);
		}
		// The rows are created from the descriptors first, then their values are read from the
		// object.
		m_this.setProperties(shown.toArray(new PropertyDescriptor[shown.size()]));
		m_this.readFromObject(object);
	}

	/** The data dictionary bean info when the form has a server, else plain introspection. */
	private BeanInfo getBeanInfo(Class clazz)
	{
		// The server comes from the form; a control not inside a form uses plain introspection.
		Form form = getTopParent();
		if (form != null && form.getServer() != null)
		{
			try
			{
				BeanInfo info = ExtendedBeanInfoFactory.getInstance(form.getServer()).getBeanInfo(clazz);
				// A null answer or a RuntimeException both fall back to introspection.
				if (info != null)
					return info;
			}
			catch (RuntimeException e)
			{
				// no data dictionary for the class
			}
		}
		try
		{
			return Introspector.getBeanInfo(clazz);
		}
		catch (Exception e)
		{
			// The introspection failure is rethrown unchecked, keeping its cause.
			throw new IllegalArgumentException("No bean info for " + clazz.getName(), e);
		}
	}

	/** Writes an edited value to the object and tells the scripts. */
	private void propertyEdited(PropertyChangeEvent evt)
	{
		// The sheet reports the edited Property as the event source.
		Property prop = (Property) evt.getSource();
		if (object != null)
		{
			try
			{
				// The value reaches the object before the script fires, so the script sees the
				// object already changed.
				prop.writeToObject(object);
			}
			catch (RuntimeException e)
			{
				// the object refused the value: show its current value again
				EventLog.logException(e, this, "propertyEdited(" + prop.getName() + ")");
				// Reloads the row from the object so the sheet matches it again. No script fires
				// for a refused value.
				prop.readFromObject(object);
				table.repaint();
				return;
			}
		}
		// The repaint updates the validation colours for the new value. With no object, the script
		// still fires.
		table.repaint();
		fireEvaluateScript(PROPERTY_CHANGED, new ScriptArgument[] {
				new ScriptArgument("property", prop.getName()),
				new ScriptArgument("oldValue", evt.getOldValue()),
				new ScriptArgument("newValue", evt.getNewValue()) });
	}

	/** Error colour for a missing mandatory value, warning colour for a too long one, else null. */
	private Color validationColor(int row)
	{
		// Rows include category headers, which are not properties and get no colour.
		PropertySheetTableModel.Item item = table.getSheetModel().getPropertySheetElement(row);
		if (item == null || !item.isProperty())
			return null;
		PropertyDescriptor pd = descriptors.get(item.getProperty().getName());
		// Only data dictionary descriptors carry mandatory and length settings, so rows from plain
		// introspection are never coloured.
		if (!(pd instanceof ExtendedPropertyDescriptor))
			return null;
		ExtendedPropertyDescriptor epd = (ExtendedPropertyDescriptor) pd;
		Object value = item.getProperty().getValue();
		// A null value counts as empty text, so a mandatory null is an error.
		String text = value != null ? value.toString() : "";
		try
		{
			// Mandatory wins over length. With length 3, a value of five spaces trims to empty and
			// gets the error colour, not the warning.
			if (epd.isMandatory() && text.trim().length() == 0)
				return backColorError;
			// A length of 0 or less means no limit. With length 5, "abcdef" (6 characters) gets
			// the warning colour.
			if (epd.getLength() > 0 && text.length() > epd.getLength())
				return backColorWarning;
		}
		catch (RuntimeException e)
		{
			// the data dictionary has no such setting
		}
		return null;
	}

	// ---------------------------------------------------------------- options

	public boolean getReadOnly()
	{
		return readOnly;
	}

	/** A read only sheet shows the values without editors. */
	public void setReadOnly(boolean value)
	{
		boolean old = readOnly;
		readOnly = value;
		// An open editor is cancelled and its pending value dropped, so nothing is written once
		// the sheet is read only.
		if (value && table.isEditing())
			table.getCellEditor().cancelCellEditing();
		firePropertyChange("readOnly", old, value);
	}

	public boolean getShowCategories()
	{
		return showCategories;
	}

	public void setShowCategories(boolean value)
	{
		boolean old = showCategories;
		showCategories = value;
		m_this.setMode(value ? PropertySheet.VIEW_AS_CATEGORIES : PropertySheet.VIEW_AS_FLAT_LIST);
		firePropertyChange("showCategories", old, value);
	}

	public boolean getShowHint()
	{
		return showHint;
	}

	/** Shows the description of the selected property below the sheet. */
	public void setShowHint(boolean value)
	{
		boolean old = showHint;
		showHint = value;
		m_this.setDescriptionVisible(value);
		firePropertyChange("showHint", old, value);
	}

	public boolean getShowReadOnly()
	{
		return showReadOnly;
	}

	/** Whether properties without a setter are listed. */
	public void setShowReadOnly(boolean value)
	{
		boolean old = showReadOnly;
		showReadOnly = value;
		// Rebuilds the rows because the filter is applied in loadProperties.
		loadProperties();
		firePropertyChange("showReadOnly", old, value);
	}

	public boolean getSorted()
	{
		return sorted;
	}

	public void setSorted(boolean value)
	{
		boolean old = sorted;
		sorted = value;
		m_this.setSorting(value);
		firePropertyChange("sorted", old, value);
	}

	public Color getBackColorError()
	{
		return backColorError;
	}

	public void setBackColorError(Color value)
	{
		backColorError = value;
		// Colours are read at paint time, so a repaint is enough to apply them.
		table.repaint();
	}

	public Color getBackColorWarning()
	{
		return backColorWarning;
	}

	public void setBackColorWarning(Color value)
	{
		backColorWarning = value;
		table.repaint();
	}

	// ---------------------------------------------------------------- CControl

	protected void start_(boolean web)
	{
		setWeb(web);
	}

	/** Stopping drops the object. */
	protected void stop_()
	{
		// setObject(null) empties the sheet and fires the object change. The call is skipped when
		// the sheet is already empty, so no needless event fires.
		if (object != null)
			setObject(null);
	}

	protected boolean getEnabled_()
	{
		return enabled;
	}

	protected void setEnabled_(boolean value)
	{
		enabled = value;
		// The widgets are enabled only when both this control and its parent are. The enabled
		// field keeps the control's own setting, which isCellEditable reads.
		boolean effective = value && isParentEnabled();
		m_this.setEnabled(effective);
		table.setEnabled(effective);
	}

	protected void enable()
	{
		// Unlike setEnabled_, leaves the stored enabled flag alone, so isCellEditable still
		// follows it.
		m_this.setEnabled(true);
		table.setEnabled(true);
	}

	protected void disable()
	{
		// A running edit is cancelled before disabling, so its value is not committed to a
		// disabled sheet.
		if (table.isEditing())
			table.getCellEditor().cancelCellEditing();
		m_this.setEnabled(false);
		table.setEnabled(false);
	}

	protected boolean focus_()
	{
		table.requestFocus();
		// Reports whether focus arrived at once; a focus request granted later gives false here.
		return table.hasFocus();
	}

	protected boolean getFocused_()
	{
		return table.hasFocus();
	}

	/** The control has no text. */
	protected String getText_()
	{
		return null;
	}

	protected void setText_(String value)
	{
	}

	protected void repaint_()
	{
		m_this.repaint();
	}

	protected void select_()
	{
		table.requestFocus();
	}

	protected void setBackColor_(Color value)
	{
		// Colour, font and tooltip go to the table only, not to the surrounding panel.
		table.setBackground(value);
	}

	protected void setForeColor_(Color value)
	{
		table.setForeground(value);
	}

	protected void setFont_(Font value)
	{
		table.setFont(value);
	}

	protected void setVisible_(boolean value)
	{
		m_this.setVisible(value);
	}

	protected void setToolTipText_(String value)
	{
		table.setToolTipText(value);
	}
}
