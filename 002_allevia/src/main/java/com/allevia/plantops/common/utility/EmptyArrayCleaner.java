/*
 * Walks an object graph by reflection and sets to null each array-typed field that holds a
 * one-element array whose only element is null. Only arrays and objects whose class name starts
 * with REQUIRED_CLASS_PREFIX are entered. The walk recurses through array elements and through the
 * fields that getAllField gathers from a class and its qualifying superclasses.
 */
package com.allevia.plantops.common.utility;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EmptyArrayCleaner
{    
    private static final String REQUIRED_CLASS_PREFIX = "com.allevia";

    /**
     * array[i] has static type Object, so each element goes to the Object overload rather than
     * back to this method.
     */
    public static void cleanEmptyArray( Object[] array )
    {
      if( array != null )
      {
        if( array.length > 0 )
        {
          int arrayLength = array.length;
          for( int i = 0; i < arrayLength; i++ )
            cleanEmptyArray(array[i]);
        }
      }
    }
    
    /**
     * Collects clazz's declared fields, then those of each superclass, and stops at the first
     * class that fails isQualifiedClass. Fields of java.lang.Object or of a base class without the
     * prefix are left out. Returns null when clazz itself does not qualify.
     */
    private static Field[] getAllField( Class clazz )
    {
      if( clazz == null || !isQualifiedClass(clazz) )
        return null;

      Class parentClass = clazz.getSuperclass();
      Field[] currentClassFields = clazz.getDeclaredFields(); 
      Field[] parentClassFields = getAllField(parentClass);
      List allFields = new ArrayList();
      for( int i = 0; currentClassFields != null && i < currentClassFields.length; i++ )
        allFields.add(currentClassFields[i]);
      for( int i = 0; parentClassFields != null && i < parentClassFields.length; i++ )    
        allFields.add(parentClassFields[i]);
      Field[] finalFields = new Field[allFields.size()]; 
      Iterator it = allFields.iterator();
      int cnt = 0;  
      while(it.hasNext())
      {
        finalFields[cnt++] = (Field) it.next();
      }
      return finalFields;    
    }
    
    public static void cleanEmptyArray( Object obj )
    {
      if(!isQualifiedObject(obj))
        return;
        
      if(obj.getClass().isArray())
      {
        int arrayLength = Array.getLength(obj);
        for( int i = 0; i < arrayLength; i++ )
        {
          Object element = Array.get(obj,i);
          if(!isQualifiedObject(element)) return;
          cleanEmptyArray(element);
        }
      }
      
      try
      {
        Field[] allFields = getAllField(obj.getClass());
        if( allFields == null ) return;
        for( int i = 0; i < allFields.length; i++ )
        {
          Field field = allFields[i];
          field.setAccessible(true);
          Object objInField = field.get(obj);
          if( objInField == null) continue;

          // The child is cleaned first, so nested values are reduced before this field gets its
          // own length-one test.
          cleanEmptyArray(objInField);
          if(field.getType().isArray())
          {
            int arrayLength = Array.getLength(objInField);
            // For example, a field holding new String[]{null} is set to null, while new
            // String[]{null, null} or an empty array is kept.
            if( arrayLength == 1 )
            {
              Object elementInField = Array.get(objInField, 0);
              if( elementInField == null ) field.set(obj,null);
            }
          }
        }
      }
      catch( Exception e ) //NOTE SUPPRESS ALL EXCEPTION HERE
      {
        
      }
    }

    public static boolean isQualifiedObject( Object obj )
    {
      if( obj == null ) return false;
      return isQualifiedClass(obj.getClass());
    }
    
    private static boolean isQualifiedClass( Class clazz )
    {
      if( clazz == null ) return false;
      boolean isTarget = (clazz.getName()).startsWith(REQUIRED_CLASS_PREFIX) || clazz.isArray();
      return isTarget;
    }
}
