/*
 * Writes a readable dump of data objects, field by field, to standard output or a given
 * PrintStream. The public overloads frame each object in asterisk lines, and array overloads add
 * an index label per element. All of them hand off to a private recursive printer that reads every
 * declared field, inherited ones included, by reflection. Nested data objects and data-object
 * arrays recurse with deeper tab indents, byte arrays are masked, other arrays are listed inline,
 * and Calendar values are formatted by DataConverter.
 */
package com.allevia.plantops.common.utility;

import com.allevia.plantops.common.dataobjects.DDataObject;

import java.io.PrintStream;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;

public class DataObjectPrinter 
{

	/**
	 * Prints out all data objects attributes to standard output
	 */

	public static void print(DDataObject obj) throws Exception
	{
		print (obj, System.out);
	}

	/**
	 * Prints out all data objects attributes to standard output
	 */

	public static void print(DDataObject[] obj) throws Exception
	{
		print (obj, System.out);
	}

	/**
	 * Prints out all data objects attributes to a specified output stream
	 */

	public static void print(DDataObject obj, PrintStream ps) throws Exception
	{
		ps.println ("***********************************************");
		print (obj, 0, ps);
		ps.println ("***********************************************");
	}

	/**
	 * Prints out all data objects attributes to a specified output stream
	 */

	public static void print(DDataObject[] obj, PrintStream ps) throws Exception
	{
		int i;

		// A null array throws NullPointerException here; null elements are allowed and print as a
		// bare null line.
		for (i=0; i<obj.length; i++)
		{
			ps.println ("[" + i + "]");
			print (obj[i], ps);
		}
	}

	/**
	 * Prints out the given data object to the given stream with the given indent
	 */

	private static void print(DDataObject obj, int level, PrintStream ps) throws Exception
	{
		// The indent is written before the null check, so a null nested object still lines up
		// under its field name.
		printTabs(level, ps);
		if (obj == null) {
			ps.println ("null");
			return;
		}
		ps.println ("Class " + obj.getClass().getName());

		int i, j, k;
		ArrayList fieldList = new ArrayList();
		Class cls = obj.getClass();
		Field[] fields;

		while (!cls.equals(Object.class))
		{
			fields = cls.getDeclaredFields();
			// One array is stored per class level, subclass first; the reverse walk below prints
			// superclass fields before subclass fields.
			fieldList.add(fields);

			cls = cls.getSuperclass();
		}

		for (j=0; j < fieldList.size(); j++)
		{
			fields = (Field[]) fieldList.get(fieldList.size() - j - 1);

			for (i=0; i < fields.length; i++)
			{
				// No static filter applies here, so static fields are printed too; setAccessible
				// lets private fields be read.
				fields[i].setAccessible(true);
				Object value = fields[i].get(obj);

				printTabs(level + 1, ps);
				String name = fields[i].getName();
				String className = fields[i].getType().getName();

				if (fields[i].getType().isArray())
					className = getArrayType(className);

				ps.print(name + " (" + className + ") = ");

				if (value == null)
				{
					ps.println ("null");
				}
				else if (value instanceof DDataObject)
				{
					ps.println();
					// Nested content goes two tabs deeper than the parent object, one past the
					// field line at level + 1.
					print((DDataObject)value, level + 2, ps);
				}
				else if (value instanceof DDataObject[])
				{
					DDataObject[] arr = (DDataObject[]) value;
					ps.println();

					for (k=0; k<arr.length; k++)
					{
						printTabs(level + 2, ps);
						ps.println("[" + k + "]");
						
						print(arr[k], level + 2, ps);
					}
				}
				else if (value instanceof byte[])
				{
					// Byte arrays are masked instead of being listed element by element as the
					// general array branch below would.
					ps.println("--BINARY DATA--");
				}
				else
				{
					if (value.getClass().isArray())
					{
						int len = Array.getLength(value);
						ps.print("[");
						for (k=0; k<len; k++)
						{
							if (k > 0)
								ps.print(", ");
							printSimpleDataTypes(Array.get(value, k), ps);
						}
						ps.println("]");
					}
					else
					{
						printSimpleDataTypes(value, ps);
						ps.println();
					}
				}
			}
		}
	}
	
	private static void printSimpleDataTypes(Object value, PrintStream ps)
	{
		if (value instanceof Calendar)
		{
			ps.print(DataConverter.fromCalendar((Calendar) value));
		}
		else
		{
			ps.print(value);
		}
	}

	/**
	 * Prints out the given number of tabs on the output stream
	 */

	private static void printTabs(int level, PrintStream ps)
	{
		for (int i=0; i<level; i++)
			ps.print ("\t");
	}

	/**
	 * Gets the actual array type
	 */

	private static String getArrayType(String className)
	{
		// Primitive array field types arrive as JVM type names such as "[I" and are mapped to Java
		// syntax here.
		if (className.equals("[B"))
			return "byte[]";
		if (className.equals("[C"))
			return "char[]";
		if (className.equals("[D"))
			return "double[]";
		if (className.equals("[F"))
			return "float[]";
		if (className.equals("[I"))
			return "int[]";
		if (className.equals("[J"))
			return "long[]";
		if (className.equals("[S"))
			return "short[]";
		if (className.equals("[Z"))
			return "boolean[]";

		// Object arrays have names like "[Ljava.lang.String;"; dropping the first two characters
		// and the trailing semicolon gives "java.lang.String[]".
		return className.substring(2, className.length() - 1) + "[]";
	}

}
