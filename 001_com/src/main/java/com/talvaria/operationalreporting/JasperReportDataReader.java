/*
 * Serves the rows of a report data set to JasperReports as a rewindable data source. next moves a
 * cursor through the row list, moveFirst puts it back before the first row, and getFieldValue
 * reads the current row. A field absent from a row falls back to the default value of the dynamic
 * variable of that name. The value is then coerced to the class the field declares. getFieldValue
 * needs a prior next that returned true.
 */
package com.talvaria.operationalreporting;

import com.allevia.compatibility.manager.ServerImpl;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JRRewindableDataSource;

/**
 * Data source of a report: one record per row of the data set (Maps from dynamic variable name
 * to value). A field missing in a row takes the default value of the dynamic variable of the
 * same name; numbers are converted to the class the report declares for the field.
 */
public class JasperReportDataReader implements JRRewindableDataSource
{
	private final List rows;
	private final ReportVariablesDescription variablesDescription;
	private final ServerImpl serverImpl;
	/**
	 * -1 means before the first row, so getFieldValue fails until next has advanced the cursor.
	 */
	private int index = -1;

	public JasperReportDataReader(ReportDataSet dataSet, ReportVariablesDescription variablesDescription, ServerImpl serverImpl)
	{
		// A null data set becomes an empty list, so the first next returns false.
		this.rows = dataSet != null ? dataSet.getRowList() : Collections.EMPTY_LIST;
		this.variablesDescription = variablesDescription;
		this.serverImpl = serverImpl;
	}

	public ServerImpl getServerImpl()
	{
		return serverImpl;
	}

	public boolean next() throws JRException
	{
		// With 3 rows the index steps 0, 1, 2; at 2 the check 3 < 3 fails and the cursor stays on
		// the last row.
		if (index + 1 < rows.size())
		{
			index++;
			return true;
		}
		return false;
	}

	public void moveFirst() throws JRException
	{
		index = -1;
	}

	public Object getFieldValue(JRField field) throws JRException
	{
		if (index < 0 || index >= rows.size())
			throw new JRException("No current record for field " + field.getName());
		Map row = (Map) rows.get(index);
		String name = field.getName();
		Object value;
		// containsKey keeps a key mapped to null as null rather than replacing it with the
		// variable's default.
		if (row != null && row.containsKey(name))
			value = row.get(name);
		else
		{
			ReportVariableDescriptor desc = variablesDescription != null ? variablesDescription.getDynamicVariable(name) : null;
			value = desc != null ? desc.getDefaultValue() : null;
		}
		return convert(value, field.getValueClass(), name);
	}

	/** Converts numbers and text to the declared class; other values must already fit it. */
	private Object convert(Object value, Class valueClass, String name) throws JRException
	{
		if (value == null || valueClass == null || valueClass.isInstance(value))
			return value;
		if (valueClass == String.class)
			return value.toString();
		if (value instanceof Number)
		{
			Number n = (Number) value;
			if (valueClass == Integer.class) return Integer.valueOf(n.intValue());
			if (valueClass == Long.class) return Long.valueOf(n.longValue());
			if (valueClass == Short.class) return Short.valueOf(n.shortValue());
			if (valueClass == Byte.class) return Byte.valueOf(n.byteValue());
			if (valueClass == Double.class) return Double.valueOf(n.doubleValue());
			if (valueClass == Float.class) return Float.valueOf(n.floatValue());
			// Going through toString makes Double 0.1 give BigDecimal 0.1, not its binary
			// expansion.
			if (valueClass == BigDecimal.class) return new BigDecimal(n.toString());
			// Any fraction is dropped, so 2.7 gives 2.
			if (valueClass == BigInteger.class) return new BigDecimal(n.toString()).toBigInteger();
		}
		// Only "true", in any case, gives true; "1" or "yes" give false.
		if (valueClass == Boolean.class && value instanceof String)
			return Boolean.valueOf((String) value);
		if (Number.class.isAssignableFrom(valueClass) && value instanceof String)
		{
			try
			{
				// Text is parsed once and re-enters the Number branch, so " 42 " for an Integer
				// field gives 42.
				return convert(new BigDecimal(((String) value).trim()), valueClass, name);
			}
			catch (NumberFormatException e)
			{
				throw new JRException("Field " + name + ": '" + value + "' is not a number");
			}
		}
		throw new JRException("Field " + name + ": a " + value.getClass().getName()
				+ " cannot be used as " + valueClass.getName());
	}
}
