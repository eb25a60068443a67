package com.talvaria.operationalreporting;

import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.plantops.common.utility.DataTypeMapper;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Maps the item types of report variables (DataTypeMapper codes: 1/2 INTEGER, 3 FLOAT, 4 STRING,
 * 5 DECIMAL, 6 DATETIME, 7 BINARY, 8 OBJECT, 9 BOOLEAN, 10 MEASUREDVALUE, 11 JAVAOBJECT,
 * 13 UOMCONVERSION) to the Java classes of report parameters and fields.
 */
public class JasperDataTypeMapper
{
	private static final String CLIENT_PACKAGE = "com.allevia.compatibility.client.";

	/** Date patterns tried, in order, for DATETIME default values given as text. */
	private static final String[] DATE_PATTERNS = {
		"yyyy-MM-dd HH:mm:ss.SSS", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"
	};

	private JasperDataTypeMapper()
	{
	}

	/**
	 * @param dataType the item type
	 * @param format for OBJECT the object type (DsList.OBJECT_TYPE_*), ignored otherwise
	 * @param serverImpl the server the report runs against
	 * @return the name of the Java class of a variable of that type
	 */
	public static String convertToJavaClassString(short dataType, short format, ServerImpl serverImpl)
	{
		// Codes 7, 11 and 13, and any code not listed, fall through to Object.
		switch (dataType)
		{
			case 1:
			case 2:
				return Integer.class.getName();
			case 3:
				return Double.class.getName();
			case 4:
				return String.class.getName();
			case 5:
				return BigDecimal.class.getName();
			case 6:
				return Date.class.getName();
			case 9:
				return Boolean.class.getName();
			case 10:
				return CLIENT_PACKAGE + "MeasuredValue";
			case 8:
				return objectClassName(format);
			default:
				// binary, java object, UOM conversion
				return Object.class.getName();
		}
	}

	/** Client class of an object type; Object when the type has no loadable class. */
	private static String objectClassName(short objectType)
	{
		String name = DataTypeMapper.getClassNameByType(objectType);
		if (name == null || name.length() == 0)
			return Object.class.getName();
		// A name without a dot is taken as a simple class name in the client package.
		String className = name.indexOf('.') >= 0 ? name : CLIENT_PACKAGE + name;
		try
		{
			// initialize=false only checks that the class can be loaded, without running its
			// static initializer. Any failure, linkage errors included, falls back to Object.
			Class.forName(className, false, JasperDataTypeMapper.class.getClassLoader());
			return className;
		}
		catch (Throwable e)
		{
			return Object.class.getName();
		}
	}

	/**
	 * Converts the text form of a simple value to an object of the class given by
	 * convertToJavaClassString. Null or blank text gives null (a string stays as given); types
	 * without a text form (binary, object, measured value, java object) also give null.
	 *
	 * @throws IllegalArgumentException if the text cannot be read as the type
	 */
	public static Object convertStringToObject(String value, short dataType, ServerImpl serverImpl)
	{
		if (value == null)
			return null;
		// A string returns before trimming, so spaces and an empty text are kept for type 4.
		if (dataType == 4)
			return value;
		String text = value.trim();
		if (text.length() == 0)
			return null;
		try
		{
			switch (dataType)
			{
				case 1:
				case 2:
					return Integer.valueOf(text);
				case 3:
					return Double.valueOf(text);
				case 5:
					return new BigDecimal(text);
				case 6:
					return parseDate(text);
				case 9:
					// Only "true", "yes" (any case) or "1" give true; any other text gives false,
					// never an error.
					return Boolean.valueOf(text.equalsIgnoreCase("true") || text.equals("1")
							|| text.equalsIgnoreCase("yes"));
				default:
					return null;
			}
		}
		catch (NumberFormatException e)
		{
			throw new IllegalArgumentException("Invalid value '" + value + "' for type " + dataType);
		}
	}

	private static Date parseDate(String text)
	{
		for (int i = 0; i < DATE_PATTERNS.length; i++)
		{
			try
			{
				// A new format per attempt, non-lenient so that out-of-range fields are rejected
				// instead of rolled over. Longer patterns come first because parse accepts a
				// matching prefix: text with minutes but no seconds fails the first three and
				// matches the fourth.
				SimpleDateFormat sdf = new SimpleDateFormat(DATE_PATTERNS[i]);
				sdf.setLenient(false);
				return sdf.parse(text);
			}
			catch (ParseException ignore)
			{
			}
		}
		try
		{
			// Last resort: the default locale's date-time format, with its default leniency.
			return DateFormat.getDateTimeInstance().parse(text);
		}
		catch (ParseException e)
		{
			throw new IllegalArgumentException("Invalid date '" + text + "'");
		}
	}
}
