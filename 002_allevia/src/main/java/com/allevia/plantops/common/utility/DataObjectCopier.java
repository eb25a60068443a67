package com.allevia.plantops.common.utility;

import com.allevia.plantops.common.dataobjects.DDataObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Hashtable;

public class DataObjectCopier
{
	/**
	 * Maps each class to the flattened list of its own and inherited fields. It is filled lazily
	 * and never cleared; Hashtable synchronizes each get and put, but two threads may still build
	 * the same entry at once.
	 */
	private static Hashtable reflectedCache = new Hashtable();
	
	/**
	 * Deep copy of a graph.
	 * 
	 * The entire object graph is serialized into memory and then
	 * a copy is de-serialized from the memory buffer. 
	 * 
	 * This algorithm will preserve references to a single object in an instance 
	 * of the graph. For example, if object "A" references an object "B" and 
	 * if object "C" references the same object "B" then in the newly instantiated
	 * graph object "A" and "C" will refer to the same instance of object "B".  
	 */

	public static Object deepCopy(Object obj) throws Exception
	{
		ObjectOutputStream oos = null;
		ObjectInputStream ois = null;

		try 
		{ 
			ByteArrayOutputStream bos = new ByteArrayOutputStream(); 
			oos = new ObjectOutputStream(bos); 
		
			// serialize and pass the object 
			oos.writeObject(obj); 
			oos.flush(); 
		
			ByteArrayInputStream bin = new ByteArrayInputStream(bos.toByteArray()); 
			// The copy is read from a snapshot of the buffer, so every object in the graph must be
			// Serializable or writeObject throws before any copy exists.
			ois = new ObjectInputStream(bin); 
		
			// return the new object 
			return ois.readObject(); 
		} 
		catch(Exception e) 
		{ 
			throw e; 
		} 
		finally 
		{ 
			// Both streams wrap in-memory byte arrays, so closing them only releases stream state;
			// a failure in close would replace an exception thrown above.
			if (oos != null)
				oos.close(); 
			if (ois != null)
				ois.close(); 
		} 
	
	}

	/**
	 * Shallow copy of all fields that the source and the target have in common.
	 */

	public static void copy(DDataObject source, DDataObject target) throws Exception
	{
		if (target == null || source == null)
			return;
		
		Class sourceClass = source.getClass();
		Class targetClass = target.getClass();
		Field field;
		int i;
		ArrayList sourceFields = DataObjectCopier.getFields(sourceClass);
		ArrayList targetFields = DataObjectCopier.getFields(targetClass);
		
		for (i=0; i < sourceFields.size(); i++)
		{
			field = (Field) sourceFields.get(i);
			
			// Field objects compare equal only when they come from the same declaring class with
			// the same name and type, so only fields of a shared superclass are copied. Same-named
			// fields declared in unrelated classes are skipped.
			if (!targetFields.contains(field))
				continue;
			
			field.set(target, field.get(source));
		}
	}
	
	/**
	 * Shallow copy of all fields that the source and the target have in common.
	 */

	public static void copy(Object source, Object target) throws Exception
	{
		if (target == null || source == null)
			return;
		
		Class sourceClass = source.getClass();
		Class targetClass = target.getClass();
		Field field;
		int i;
		ArrayList sourceFields = DataObjectCopier.getFields(sourceClass);
		ArrayList targetFields = DataObjectCopier.getFields(targetClass);
		
		for (i=0; i < sourceFields.size(); i++)
		{
			field = (Field) sourceFields.get(i);
			
			// Common fields are those declared in a class both objects inherit from; see the
			// DDataObject overload for the equality rule.
			if (!targetFields.contains(field))
				continue;
			
			field.set(target, field.get(source));
		}
	}

	/**
	 * Reflective cache of fields for all classes of which objects are being copied
	 */
	private static ArrayList getFields(Class cls)
	{
		ArrayList fieldList = (ArrayList) reflectedCache.get(cls);
		
		if (fieldList != null)
			return fieldList;
		
		// Create appropriate arraylist of fields
		
		Class key = cls;
		fieldList = new ArrayList();
		int i;
		Field[] fields;
		
		// Walks up to but not including Object, so interfaces and primitive classes, whose
		// superclass is null, would fail here.
		while (!cls.equals(Object.class))
		{
			fields = cls.getDeclaredFields();
			
			for (i=0; i < fields.length; i++)
			{
				// Static fields belong to the class, not to either object, so they are not listed.
				if (Modifier.isStatic(fields[i].getModifiers()))
					continue;
				// Access is granted once per field and then cached, so later copies read private
				// fields without another check.
				fields[i].setAccessible(true);
				fieldList.add(fields[i]);
			}
			
			cls = cls.getSuperclass();
		}
		
		reflectedCache.put(key, fieldList);
		
		return fieldList;
	}
	
	/**
	 * copies two object arrays into one while creating object array of appropriate size
	 */

	public static Object copyArray(Object[] src1Array, Object[] src2Array, Class resClass)
	{
		// A null source counts as length zero, so two nulls give an empty array of resClass.
		// Elements must be assignable to resClass or Array.set throws part way through.
		Object resArray = Array.newInstance(resClass, (src1Array != null ? src1Array.length : 0) + (src2Array != null ? src2Array.length : 0));
		int i, idx = 0;
		
		for (i=0; src1Array != null && i < src1Array.length; i++)
		{
			Array.set(resArray, idx++, src1Array[i]);
		}
		
		for (i=0; src2Array != null && i < src2Array.length; i++)
		{
			Array.set(resArray, idx++, src2Array[i]);
		}
		
		return resArray;
	}

}
