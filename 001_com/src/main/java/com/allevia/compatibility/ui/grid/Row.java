package com.allevia.compatibility.ui.grid;

import com.allevia.client.event.KeyedStatusEvent;
import com.allevia.client.event.KeyedStatusListener;
import com.allevia.compatibility.client.AbstractClient;
import com.allevia.compatibility.client.IBoundObject;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.MeasuredValue;
import com.allevia.compatibility.client.MeasuredValueFormat;
import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.CControl;
import com.allevia.core.eventlog.EventLog;
import com.talvaria.datadictionary.ExtendedPropertyDescriptor;
import com.talvaria.datadictionary.UdaPropertyDescriptor;
import com.talvaria.smartedit.SmartEdit;
import com.talvaria.validation.Validation;

import java.awt.Color;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.apache.commons.beanutils.ConvertUtils;

/**
 * Row is a collection of Cells.
 */
public class Row implements PropertyChangeListener, KeyedStatusListener
{
	/* size of the row, -1 means the grid's row height is used */
	private int height = -1;

	/* collection of cells which make up this row */
	private Vector cells = new Vector();

	private DsGrid parent = null;

	/* data used to populate the Row Object */
	private Object rowObject = null;

	/*
	 * set while the cells are being updated, so that change events
	 * raised during the update do not trigger another refresh
	 */
	private boolean inUpdate = false;

	/* Block Selection Indicator */
	private boolean isSelected = false;

	private Validation validation;

	/* cache for original cell background color */
	private HashMap<Cell,Color> origBackColorCache = new HashMap<Cell,Color>();

	public Row(DsGrid parent)
	{
		super();

		this.parent = parent;
	}

	protected void clearCells()
	{
		// The slot count is kept so that setCell and getNewCell still accept every column index
		// after clearing; each slot becomes null until refilled.
		int sizeCells = cells.size();

		cells.removeAllElements();
		/* leave it the same size of cells... */
		cells.setSize(sizeCells);
	}

	/*
	 * Methods from PropertyChangeListener
	 */

	/*
	 * Called by rowObject when a allevia property is changed.
	 */
	public void propertyChange(PropertyChangeEvent evt)
	{
		if (!inUpdate)
		{
			this.refresh();
		}
	}

	/*
	 * Methods from KeyedStatusListener
	 */

	public void objectSaved(KeyedStatusEvent event)
	{
	}

	/**
	 * The row object was refreshed; refresh the cells unless an update is in progress.
	 */
	public void objectRefreshed(KeyedStatusEvent event)
	{
		if (!inUpdate)
		{
			this.refresh();
		}
	}

	public void objectDeleted(KeyedStatusEvent event)
	{
	}

	public int getHeight()
	{
		// A height of -1 means no row-specific height, so the grid's current row height is
		// returned instead.
		return height != -1 ? height : parent.getRowHeight();
	}

	public Object getRowObject()
	{
		return rowObject;
	}

	public Cell getCell(int col)
	{
		Cell cell = null;
		synchronized (cells)
		{
			if ((col >= 0) && (col < cells.size()))
			{
				cell = (Cell) cells.elementAt(col);
			}
		}
		return cell;
	}

	public Cell getNewCell(int col)
	{
		Cell cell = null;
		synchronized (cells)
		{
			// An index outside the current size leaves cell null, and setElementAt below then
			// throws; the row must be sized with setTotalColumns first.
			if ((col >= 0) && (col < cells.size()))
			{
				cell = (Cell) cells.elementAt(col);
			}
			if (cell == null)
			{
				Column column = null;
				column = parent.getColumn(col);
				cell = new Cell(column);
				cells.setElementAt(cell, col);
			}
		}
		return cell;
	}

	/**
	 * Assumes row has been properly sized beforehand.
	 */
	public void setCell(Cell cell, int col)
	{
		if ((col >= 0) && (col < cells.size()))
		{
			synchronized (cells)
			{
				cells.setElementAt(cell, col);
			}
		}
	}

	public void setHeight(int height)
	{
		if (this.height != height)
		{
			this.height = height;

		}
	}

	public synchronized void setRowObject(Object obj)
	{
		/*
		 * Is this going to be holding an object of a certain type? If not, then anything goes
		 */
		String strClassName = parent.getBoundClassType();
		// With no bound class type any object is stored and no listeners or validation are set up,
		// and the cells are not refreshed here.
		if (strClassName.equals(""))
		{
			rowObject = obj;
		}
		/**
		 * If obj is NULL
		 */
		else if (obj == null)
		{
			if (rowObject instanceof IBoundObject)
			{
				((IBoundObject) rowObject).removePropertyChangeListener(this);
				((IBoundObject) rowObject).removeKeyedStatusListener(this);
			}
			rowObject = obj;
		}
		else
		{
			// An object whose class name differs from the bound type is ignored, leaving the
			// previous row object and its listeners in place.
			if (strClassName.equals(obj.getClass().getName()))
			{
				// Listeners move from the old object to the new one so that events from a replaced
				// object no longer refresh this row.
				if (rowObject instanceof IBoundObject)
				{
					((IBoundObject) rowObject).removePropertyChangeListener(this);
					((IBoundObject) rowObject).removeKeyedStatusListener(this);
				}
				rowObject = obj;
				if (rowObject instanceof IBoundObject)
				{
					((IBoundObject) rowObject).addPropertyChangeListener(this);
					((IBoundObject) rowObject).addKeyedStatusListener(this);
				}

				if (parent.isUseDataDictionary())
				{
					validation = new Validation(rowObject, getServer(),
								parent.getExtendedBeanInfo(),
								parent.getMandatoryErrorLevel());
					// Colors from the previous object's validation are restored before the new
					// object is validated.
					resetCache();
				}
				updateCellData();
			}
		}
	}

	/** Changes the size of the table row */
	public void setTotalColumns(int totalItems)
	{
		synchronized (cells)
		{
			cells.setSize(totalItems);
		}
	}

	/**
	 * This makes the row's cells refresh themselves.
	 */
	public void refresh()
	{
		/*
		 * If this job is running on a web server, or the current thread is the event
		 * dispatching thread, invoke update directly; otherwise queue it on that thread
		 */
		if (parent != null && parent.isWeb())
		{
			updateCellData();
		}
		else
		{
			if (SwingUtilities.isEventDispatchThread())
			{
				updateCellData();
			}
			else
			{
				SwingUtilities.invokeLater(new Runnable()
				{
					public void run()
					{
						updateCellData();
					}
				});
			}
		}
	}

	private void updateCellData()
	{
		if (rowObject == null)
			return;

		// Set before any cell changes so that property change events raised by the cells do not
		// start a nested refresh.
		inUpdate = true;

		// Repainting is suspended for the whole pass and turned back on once at the end.
		parent.setRepaint(false);

		int countCols = parent.getNumberOfColumns();

		// Walk across all the columns, showing the value of each cell
		for (int iCol = 0; (rowObject != null) && (iCol < countCols); iCol++)
		{
			Object cellValue = null;
			Cell cell = null;
			ExtendedPropertyDescriptor propDesc = null;

			final Column column = parent.getColumn(iCol);
			String propertyName = column.getBoundObjectPropName();
			String parameter = column.getBoundObjectArg();
			if (propertyName != null && propertyName.trim().length() > 0)
			{
				cell = getNewCell(iCol);


				if (!parent.isUseDataDictionary())
				{
					/* check for null for stability problems during shutdown */
					if (rowObject == null)
						break;

					cellValue = getPropertyValue(propertyName, parameter);

				}
				else
				{
					propDesc = parent.getExtendedPropertyDescriptor(propertyName, parameter);
					if (propDesc != null)
					{
						cellValue = readFromObject(propDesc);

						// A property that is not editable, or has no setter, locks its cell
						// against editing.
						if (!propDesc.isEditable() ||
							propDesc.getWriteMethod() == null)
						{
							cell.setAllowEdit(false);
						}

						/* check for null for stability problems during shutdown */
						if (rowObject == null)
							break;

						/*
						 * For new objects, the value shown in the cell is taken from the
						 * DefaultValue of the data dictionary.
						 */
						if ((rowObject instanceof AbstractClient) &&
							((AbstractClient)rowObject).isNew())
						{
							Object defaultValue = getDefaultValue(propDesc, cellValue);
							if (defaultValue != null)
							{
								cellValue = defaultValue;
							}
						}
					}
					else
					{
						cellValue = getPropertyValue(propertyName, parameter);
					}

					// Validation runs on the value after any default has been applied, so the
					// color matches what is shown.
					setVisualFeedBack(cell, validation.validate(propertyName, cellValue));

				}


				CControl control = cell.getCellControl();
				if (control instanceof SmartEdit)
				{
					/*
					 * SmartEdit still needs to sync up even before a call to getValueFromStream().
					 */
					((SmartEdit) control).setValueOnly(cellValue);
				}
				cell.setValue(cellValue);

			}
		}
		parent.setRepaint(true);
		inUpdate = false;
	}

	/*
	 * Given the name of the bean property, return the value of that property.
	 */
	protected Object getPropertyValue(String propertyName, String parameter)
	{
		try
		{

			/* Check for nulls for stability when going down */
			if (rowObject == null)
				return null;

			// A non-null parameter looks for a one-argument getter; null looks for a no-argument
			// getter.
			Method[] methods = methodExists(rowObject.getClass(), propertyName, parameter == null ? 0 : 1);
			/*
			 * If the method does not exist, and blind get
			 * was requested, then just try to get the method
			 * without the parameter, i.e. blindGet, or get<Name>
			 */

			if ((methods == null || methods.length == 0)
				&&
				parameter != null && parameter.length() == 0)
			{


				/* Check for nulls for stability when going down */
				if (rowObject == null)
					return null;

				Method[] files = methodExists(rowObject.getClass(), propertyName, 0);
				if (files != null && files.length > 0)
				{
					methods = files;
					parameter = null;
				}
			}

			return getValue(methods, parameter);
		}
		catch (Exception ee)
		{
			EventLog.logException(ee, this, "getPropertyValue(" + propertyName + ")");
			return null;
		}
	}

	private Object getValue(Method[] methods, String parameter)
		throws IllegalAccessException, InvocationTargetException
	{
		Object obj = null;

		/* Check for nulls for stability when going down */
		if (rowObject != null && methods != null)
		{
			// One argument array is shared by all candidates and overwritten per method.
			Object[] getArgs = new Object[parameter == null ? 0 : 1];

			for (int count = 0; count < methods.length; count++)
			{
				Class[] getParameterTypes = methods[count].getParameterTypes();
				if (parameter != null && getParameterTypes.length == 1)
				{
					try
					{
						getArgs[0] = convertParameterType(getParameterTypes[0], parameter);
					}
					catch (NumberFormatException ee)
					{
						/*
						 * Supplied parameter may not be the correct type.
						 * For example, the supplied parameter may be DEB1, and
						 * the matching method expects a Integer.
						 */
						continue;
					}
				}
				// Candidates are tried in order and the first non-null result wins, so overloads
				// that fail to convert or return null are passed over.
				obj = methods[count].invoke(rowObject, getArgs);
				if (obj != null)
					break;
			}
		}
		return obj;
	}

	private Method[] methodExists(Class cls, String methodName, int args)
	{
		// Only the first letter is upper-cased: "lotNumber" gives getLotNumber, then isLotNumber
		// if no getter matches.
		methodName = methodName.substring(0, 1).toUpperCase() + methodName.substring(1);
		Vector v = new Vector();

		try
		{
			Method[] allMethods;
			Method currentMethod;
			String getMethodName = "get" + methodName;

			allMethods = cls.getMethods();

			/*
			 * Scan the list of methods for one with the correct number of arguments and name
			 */
			for (int i = 0; i < allMethods.length; i++)
			{
				currentMethod = allMethods[i];
				if (currentMethod.getParameterTypes().length == args)
				{
					if (currentMethod.getName().equals(getMethodName))
					{
						v.addElement(currentMethod);
					}
				}
			}
			if (v.isEmpty()) // no get<name> method: try is<name>.
			{
				getMethodName = "is" + methodName;
				for (int i = 0; i < allMethods.length; i++)
				{
					currentMethod = allMethods[i];
					if (currentMethod.getParameterTypes().length == args)
					{
						if (currentMethod.getName().equals(getMethodName))
						{
							v.addElement(currentMethod);
						}
					}
				}
			}
		}
		catch (Exception ex)
		{
			EventLog.logException(ex, this, "methodExists(" +
							cls.getName() +
							", " +
							methodName +
							", " +
							args +
							")");
			v.removeAllElements();
		}
		Method[] m = null;
		if (v.size() > 0)
		{
			m = new Method[v.size()];
			v.copyInto(m);
		}
		return m;
	}

	private Object convertParameterType(Class type, String parameter)
	{
		Object convertedType = null;

		if (type == String.class)
		{
			convertedType = parameter;
		}
		else if (type == Integer.class || type == Integer.TYPE)
		{
			convertedType = new Integer(parameter);
		}
		else if (type == Long.class || type == Long.TYPE)
		{
			convertedType = new Long(parameter);
		}
		else if (type == Float.class || type == Float.TYPE)
		{
			convertedType = new Float(parameter);
		}
		else if (type == Double.class || type == Double.TYPE)
		{
			convertedType = new Double(parameter);
		}
		else if (type == Boolean.class || type == Boolean.TYPE)
		{
			convertedType = new Boolean(parameter);
		}

		// Types other than String and the listed number and boolean types give null, which is then
		// passed to the getter.
		return convertedType;
	}

	protected void setSelected(boolean selected)
	{
		isSelected = selected;
	}

	protected boolean isSelected()
	{
		return isSelected;
	}


	protected Validation getValidation()
	{
		return validation;
	}

	/* get server from KeyedObject if available or default from DsGrid */
	private ServerImpl getServer()
	{
		ServerImpl server = null;

		if (rowObject != null && rowObject instanceof Keyed)
		{
			server = ((Keyed) rowObject).getServerImpl();
		}
		else
		{
			server = parent.getServerImpl();
		}

		return server;
	}

	/*
	 * If the value is null or a numeric zero, return the DefaultValue from the DataDictionary
	 * converted to the type of the value; otherwise return null.
	 */
	private Object getDefaultValue(ExtendedPropertyDescriptor desc, Object cellValue)
	{
		String dValue = null;
		Object convertedValue = null;
		boolean doDefault = false;

		if (cellValue != null)
		{
			// Only zero Integer, Long, Float or Double values count as unset; any other non-null
			// value returns null, not the value itself.
			if ((cellValue instanceof Integer && Integer.valueOf(cellValue.toString()).intValue() == 0) ||
				(cellValue instanceof Long && Long.valueOf(cellValue.toString()).longValue() == 0) ||
				(cellValue instanceof Float && Float.valueOf(cellValue.toString()).floatValue() == 0) ||
				(cellValue instanceof Double && Double.valueOf(cellValue.toString()).doubleValue() == 0))
			{
				doDefault = true;
			}
		}
		else
		{
			doDefault = true;
		}

		if (doDefault && desc != null)
		{
			dValue = desc.getDefaultValue();
			// MeasuredValue defaults are parsed with the server's format; a parse failure is
			// logged and null is returned.
			if (cellValue != null && cellValue.getClass().equals(MeasuredValue.class) && dValue != null)
			{
				MeasuredValueFormat mvFormat = null;
				try
				{
					mvFormat = new MeasuredValueFormat(getServer());
					convertedValue = (MeasuredValue) mvFormat.parse(dValue);
				}
				catch (Exception ee)
				{
					EventLog.logException(ee, this, "MeasuredValue format is incorrect");
				}
			}
			else
			{
				// A null cell value gets no default, because there is no type to convert the
				// default string to.
				if (cellValue != null)
				{
					convertedValue = ConvertUtils.convert(dValue, cellValue.getClass());
				}
			}
		}
		return convertedValue;
	}

	/**
	 * This will reset every thing that has previously been colored.
	 */
	private void resetCache()
	{
		Iterator itr = origBackColorCache.keySet().iterator();
		while (itr.hasNext())
		{
			Cell cell = (Cell) itr.next();
			cell.setBackColor(origBackColorCache.get(cell));
		}
		origBackColorCache.clear();
	}

	protected void setVisualFeedBack(Cell cell, int level)
	{
		/* make copy first */
		if (!origBackColorCache.containsKey(cell) )
		{
			if (cell != null)
			{
				origBackColorCache.put(cell, cell.getBackColor());
			}
		}

		switch (level)
		{
			case 0:
				/* valid: restore the original color */
				cell.setBackColor(origBackColorCache.get(cell));
				break;
			case 1:
				/* warning */
				cell.setBackColor(parent.getCellBackColorWarning());
				break;

			case 2:
				/* error */
				cell.setBackColor(parent.getCellBackColorError());
				break;
		}
		return;
	}
	/*
	 * Given the property descriptor, return the value of that property. Zero args method ONLY.
	 */
	protected Object readFromObject(ExtendedPropertyDescriptor desc)
	{

		Object dValue = null;

		try
		{
			if (desc != null)
			{
				if (rowObject != null)
				{
					Object srcObject = rowObject;

					if (desc instanceof UdaPropertyDescriptor)
					{
						// UDA properties are read from a bean built from the row object instead of
						// from the row object itself.
						srcObject = parent.getExtendedBeanInfo().buildUdaBean(rowObject);
					}
					Method readMethod = desc.getReadMethod();
					if (readMethod != null)
					{
						dValue = readMethod.invoke(srcObject, (Object[]) null);
					}
				}
			}
		}
		catch (Exception ex)
		{
			EventLog.logException(ex, this, "readFromObject(): ERROR " +
								"read " +
								desc.getName() +
								" property from " +
									rowObject);
		}

		return dValue;
	}

	/*
	 * Given the property descriptor, replace its current value with valueToWrite
	 */
	protected void writeToObject(ExtendedPropertyDescriptor desc, Object valueToWrite)
	{
		try
		{
			if (desc != null)
			{
				if (rowObject != null)
				{
					Object srcObject = rowObject;

					if (desc instanceof UdaPropertyDescriptor)
					{
						srcObject = parent.getExtendedBeanInfo().buildUdaBean(rowObject);
					}

					Method writeMethod = desc.getWriteMethod();
					if (writeMethod != null)
					{
						/*
						 * Convert the value if the setter expects a Long or a Float
						 */
						if (valueToWrite != null)
						{
							Class[] paramType = writeMethod.getParameterTypes();
							if (paramType != null)
							{
								// Long and Float setters get the value rebuilt from its string
								// form, for example an Integer 5 becomes Long 5.
								Class returnVal = paramType[0];
								if (returnVal.getName().equals("java.lang.Long"))
								{
									valueToWrite = new Long(valueToWrite.toString());
								}
								else
								{
									if (returnVal.getName().equals("java.lang.Float"))
									{
										valueToWrite = new Float(valueToWrite.toString());
									}
								}
							}
						}
						writeMethod.invoke(srcObject, valueToWrite);
					}
				}
			}

		}
		catch (Exception ex)
		{
			EventLog.logException(ex, this, "writeToObject(): " +
						"ERROR write " + valueToWrite + " to " +
						rowObject + "'s " + desc.getName() +
							" property.");
		}
	}

}
