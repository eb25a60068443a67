/*
 * Static helpers shared across the code: merging and trimming lists and arrays, string joins,
 * reflective lookups by getter or by public numeric constant, Java serialization to and from byte
 * arrays, and reading or writing whole files. SessionMonitor and SessionFile use toArray to turn
 * their string lists into String arrays. write picks a file name from a path or URL, finds an
 * unused name in the temp directory through getTempPath and writes the bytes there for removal
 * when the JVM exits.
 */
package com.allevia.core.utility;

import com.allevia.core.eventlog.EventLog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.net.URL;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;

public class Utility
{
  /**
   * Together these build a regex for one Java identifier start character followed by any number of
   * identifier part characters, matched against the whole string.
   */
  private static String letterPatten = "\\p{javaJavaIdentifierStart}";
  private static String letterOrDigitPatten = "\\p{javaJavaIdentifierPart}";
  private static String identifierPatten = "^" + letterPatten + "{1}["
      + letterOrDigitPatten + "]*$";

  /**
   * Returns a new Vector holding list1 in order followed by each list2 element not already
   * present, e.g. [a, b] and [b, c, c] give [a, b, c]; duplicates inside list1 stay. If one list
   * is null the other is returned itself.
   */
  public static List add(List list1, List list2)
  {
    if (list1 == null && list2 == null)
      return new Vector(0);

    if (list1 == null)
      return list2;

    if (list2 == null)
      return list1;

    Vector list = new Vector(list1);

    for (int i = 0; i < list2.size(); ++i)
    {
      Object temp = list2.get(i);
      if (!list.contains(temp))
        list.add(temp);
    }

    return list;
  }

  /**
   * Folds the arrays left to right with the two-argument add, so null entries are skipped and the
   * result's element type comes from the first non-null array; an empty call returns null.
   */
  public static Object[] add(Object[]... objs)
  {
    if (objs == null || objs.length == 0)
      return null;

    Object[] added = objs[0];

    for (int i = 1; i < objs.length; ++i)
      added = add(added, objs[i]);

    return added;
  }

  public static Object[] add(Object[] objs1, Object[] objs2)
  {
    if (objs1 == null)
      return objs2;

    if (objs2 == null)
      return objs1;

    // The result has objs1's runtime element type; with lengths 2 and 3 it has 5 slots and objs2
    // fills indexes 2 to 4. An objs2 element that doesn't fit that type throws
    // ArrayStoreException.
    Object[] list = (Object[])Array.newInstance(objs1.getClass()
        .getComponentType(), objs1.length + objs2.length);

    for (int i = 0; i < objs1.length; ++i)
      list[i] = objs1[i];

    for (int i = objs1.length; i < list.length; ++i)
      list[i] = objs2[i - objs1.length];

    return list;
  }

  /**
   * Appends the suffix after a tab and a space in brackets, e.g. a and b give a, tab, space, [b];
   * an empty or null suffix returns the prefix, or an empty string for a null prefix.
   */
  public static String concat(String prefix, String suffix)
  {
    if (suffix == null || suffix.length() == 0)
      return (prefix != null) ? prefix : "";

    return prefix + "\t [" + suffix + "]";
  }

  /**
   * Joins with the delimiter between items, e.g. {a, b} with a comma gives a,b; null or empty
   * input gives an empty string, and a null element appears as the text null.
   */
  public static String concat(String[] elements, String delimitor)
  {
    StringBuffer str = new StringBuffer();

    if (elements != null)
    {
      for (int i = 0; i < elements.length; ++i)
        str.append(elements[i]).append(delimitor);

      // drop the trailing delimiter
      if (elements.length > 0)
        str.setLength(str.length() - delimitor.length());
    }

    return str.toString();
  }

  public static boolean equals(byte[] bytes1, byte[] bytes2)
  {
    if (bytes1 == null && bytes2 == null)
      return true;

    if (bytes1 == null || bytes2 == null)
      return false;

    if (bytes1.length != bytes2.length)
      return false;

    for (int i = 0; i < bytes1.length; ++i)
      if (bytes1[i] != bytes2[i])
        return false;

    return true;
  }

  public static boolean equals(Object obj1, Object obj2)
  {
    return (obj1 == null) ? obj2 == null : obj1.equals(obj2);
  }

  /**
   * Calls the no-argument public getter named getterMethodName on each element in order and
   * returns the first whose result equals the given value; a missing getter or a failing call
   * logs, ends the search and returns null.
   */
  public static Object findObject(Vector vec, String getterMethodName,
      Object getterMethodReturnValue)
  {
    Object foundObject = null;

    try
    {
      // if the vector is null or there is no criteria, return null object.
      if (vec == null || getterMethodReturnValue == null)
        return foundObject;

      // find the object in the vector whose getterMethodName's return value
      // matches the given value
      for (int i = 0; i < vec.size(); i++)
      {
        Object obj = vec.get(i);
        Object eachKey = obj.getClass().getMethod(getterMethodName, null)
            .invoke(obj, null);
        if (getterMethodReturnValue.equals(eachKey))
        {
          foundObject = obj;
          break;
        }
      }
    }
    catch (Exception e)
    {
      EventLog.logException(e, Utility.class.toString(), "findObject");
      foundObject = null;
    }

    return foundObject;
  }

  public static String format(String prefix, String suffix)
  {
    if (suffix == null || suffix.length() == 0)
      return (prefix != null) ? prefix : "";

    return prefix + "." + suffix;
  }

  /**
   * Inverse of toByteArray: deserializes one object; a null array gives null, and malformed bytes
   * or an unknown class surface as exceptions.
   */
  public static Object fromByteArray(byte[] bytes) throws Exception
  {
    Object obj = null;

    if (bytes == null)
    {
      return null;
    }

    ByteArrayInputStream bs = null;
    ObjectInputStream os = null;
    bs = new ByteArrayInputStream(bytes);
    os = new ObjectInputStream(bs);

    obj = os.readObject();
    os.close();
    bs.close();

    os = null;
    bs = null;

    return obj;
  }

  /**
   * Maps a type code to a class; codes 10 and 13 load classes by name and give null if they can't
   * be loaded, and any unlisted code, such as 9, gives null.
   */
  public static Class getClass(short kind)
  {
    Class cls = null;

    switch (kind)
    {
      case 1:
        cls = Integer.class;
        break;

      case 2:
        cls = Long.class;
        break;

      case 3:
        cls = Float.class;
        break;

      case 4:
        cls = String.class;
        break;

      case 5:
        cls = BigDecimal.class;
        break;

      case 6:
        cls = Calendar.class;
        break;

      case 7:
        cls = byte[].class;
        break;

      case 8:
        cls = Object.class;
        break;

      case 10:
      {
        try
        {
          cls = Class
              .forName("com.allevia.compatibility.client.MeasuredValue");
        }
        catch (Exception ce)
        {
          cls = null;
        }
        break;
      }

      case 13:
      {
        try
        {
          cls = Class
              .forName("com.allevia.compatibility.client.UoMConversion");
        }
        catch (Exception ce)
        {
          cls = null;
        }
        break;
      }

      default:
        break;
    }

    return cls;
  }

  /**
   * Looks for a public numeric field whose static value, narrowed to short, equals enum_value and
   * returns ClassName.FIELD with the package stripped; fields that throw on a static read are
   * passed over, and with no match the number itself is returned as text.
   */
  public static String getEnum(Class cls, short enum_value)
  {
    String enum_name = null;

    Field[] fields = cls.getFields();

    if (fields != null)
    {
      for (int i = 0; i < fields.length; i++)
      {
        try
        {
          Object valueObject = fields[i].get(null);

          if (valueObject instanceof Number)
          {
            short value = ((Number)valueObject).shortValue();

            if (value == enum_value)
            {
              enum_name = stripClassName(cls.getName()) + "." + fields[i].getName();

              break;
            }
          }
        }
        catch (Exception e)
        {
          enum_name = null;
        }
      }
    }

    if (enum_name == null)
    {
      enum_name = Short.toString(enum_value);
    }

    return enum_name;
  }

  /**
   * Same search as the short version but compares int values, so a long constant is narrowed by
   * intValue before the test.
   */
  public static String getEnum(Class cls, int enum_value)
  {
    String enum_name = null;

    Field[] fields = cls.getFields();

    if (fields != null)
    {
      for (int i = 0; i < fields.length; i++)
      {
        try
        {
          Object valueObject = fields[i].get(null);

          if (valueObject instanceof Number)
          {
            int value = ((Number)valueObject).intValue();

            if (value == enum_value)
            {
              enum_name = stripClassName(cls.getName()) + "." + fields[i].getName();

              break;
            }
          }
        }
        catch (Exception e)
        {
          enum_name = null;
        }
      }
    }

    if (enum_name == null)
    {
      enum_name = Integer.toString(enum_value);
    }

    return enum_name;
  }

  /**
   * Tries ~name in the temp directory, then ~1~name, ~2~name and so on, returning the first path
   * with no existing file.
   */
  private static String getTempPath(String fileName)
  {
    String fqn = Preference.ALLEVIA_TMPDIR + File.separator + "~" + fileName;

    for (int pid = 1; new File(fqn).exists(); ++pid)
      fqn = Preference.ALLEVIA_TMPDIR + File.separator + "~" + (pid) + "~"
          + fileName;

    return fqn;
  }

  /**
   * This method will source a url or a local file and return a byte array with
   * the complete content of the file
   * 
   * @param location
   *          - valid url or local fully qualified file name
   */
  public static byte[] read(String location) throws Exception
  {
    byte[] imageData = new byte[0];

    if (location == null)
      return imageData;

    InputStream is = null;
    // An existing local path is read as a file; anything else must parse as a URL, or the URL
    // constructor throws.
    File tmpFile = new File(location);

    is = (tmpFile.exists()) ? new FileInputStream(tmpFile) : new URL(location)
        .openStream();

    ByteArrayOutputStream bout = new ByteArrayOutputStream();

    byte[] buffer = new byte[1024 * 8];

    int bytesRead = 0;
    do
    {
      bytesRead = is.read(buffer);

      if (bytesRead == -1)
      {
        break;
      }

      bout.write(buffer, 0, bytesRead);
    }
    while (true);

    is.close();
    is = null;

    bout.flush();

    imageData = bout.toByteArray();

    bout.close();
    bout = null;

    return imageData;
  }

  /**
   * Drops every element equal to val and returns a new array, e.g. {1, 2, 1} without 1 gives {2};
   * a null list gives an empty array.
   */
  public static long[] remove(long[] list, long val)
  {
    List temp = new Vector();

    if (list != null)
    {
      for (int i = 0; i < list.length; ++i)
        if (list[i] != val)
          temp.add(new Long(list[i]));
    }

    list = new long[temp.size()];

    for (int i = 0; i < list.length; ++i)
      list[i] = ((Number)temp.get(i)).longValue();

    return list;
  }

  /**
   * Returns a new array of the same element type without the element at index; an index outside
   * the array keeps every element, still in a new array.
   */
  public static Object[] remove(Object[] list, int index)
  {
    if (list != null)
    {
      List temp = new Vector();

      for (int i = 0; i < list.length; ++i)
        if (i != index)
          temp.add(list[i]);

      list = toArray(list.getClass().getComponentType(), temp);
    }

    return list;
  }

  /**
   * Sorts the given list in place by case-insensitive toString order and returns the same list; a
   * null element throws.
   */
  public static List sort(List list)
  {
    if (list != null)
    {
      Collections.sort(list, new Comparator()
      {
        public int compare(Object first, Object second)
        {
          return String.CASE_INSENSITIVE_ORDER.compare(first.toString(), second
              .toString());
        }
      });
    }

    return list;
  }

  public static Object[] sort(Object[] list)
  {
    if (list != null)
    {
      Arrays.sort(list, new Comparator()
      {
        public int compare(Object first, Object second)
        {
          return String.CASE_INSENSITIVE_ORDER.compare(first.toString(), second
              .toString());
        }
      });
    }

    return list;
  }

  /**
   * Keeps the text after the last dot, or the whole name when there is none since lastIndexOf
   * gives -1, and rewrites the names AddOn and AddOnFilter with a hyphen.
   */
  public static String stripClassName(String name)
  {
    String stripped = name.substring(name.lastIndexOf('.') + 1);

    if (stripped != null && stripped.equals("AddOn"))
    {
      return "Add-On";
    }
    else if (stripped != null && stripped.equals("AddOnFilter"))
    {
      return "Add-OnFilter";
    }
    else
    {
      return stripped;
    }
  }

  /**
   * Both bounds are inclusive: first 2 and last 4 copy three elements, src[2] to src[4].
   */
  public static String[] subArray(String[] src, int first, int last)
  {
    String[] sub = new String[last - first + 1];

    for (int i = 0; i < sub.length; ++i)
      sub[i] = src[i + first];

    return sub;
  }

  /**
   * Builds an array of cls sized to the list so List.toArray fills it in place; a null list gives
   * an empty array, and an element not of type cls throws ArrayStoreException.
   */
  @SuppressWarnings("unchecked")
  public static <T> T[] toArray(Class<T> cls, List list)
  {
    T[] array = (T[])Array.newInstance(cls, (list != null) ? list.size() : 0);

    array = (list != null) ? (T[])list.toArray(array) : array;

    return array;
  }

  public static Object[] toArray(List list)
  {
    return (list != null) ? list.toArray() : new Object[0];
  }

  public static byte[] toByteArray(Object obj) throws Exception
  {
    byte[] bytes = null;

    if (obj == null)
      return null;

    ByteArrayOutputStream bs = new ByteArrayOutputStream();
    ObjectOutputStream os = new ObjectOutputStream(bs);

    os.writeObject(obj);
    os.flush();

    bytes = bs.toByteArray();

    os.close();
    bs.close();

    os = null;
    bs = null;

    return bytes;
  }

  public static List toList(Enumeration enums)
  {
    return toVector(enums);
  }

  public static List toList(Hashtable hash)
  {
    List list = new Vector();
    Enumeration keys = hash.keys();

    while (keys.hasMoreElements())
    {
      Object key = keys.nextElement();
      Object val = hash.get(key);

      list.add(new Object[] { key, val });
    }

    return list;
  }

  public static List toList(Object[] objects)
  {
    return toVector(objects);
  }

  private static Vector toVector(Enumeration enums)
  {
    Vector vector = new Vector();

    if (enums != null)
      while (enums.hasMoreElements())
        vector.add(enums.nextElement());

    return vector;
  }

  public static Vector toVector(Set objects)
  {
    Vector vector = new Vector();

    if (objects != null)
    {
      Iterator aobjects = objects.iterator();

      while (aobjects.hasNext())
        vector.add(aobjects.next());
    }

    return vector;
  }

  public static Vector toVector(Object[] objects)
  {
    Vector vector = new Vector((objects != null) ? objects.length : 0);

    if (objects != null)
      for (int i = 0; i < objects.length; ++i)
        vector.add(objects[i]);

    return vector;
  }

  /**
   * Returns the argument itself when it already is a Vector, a copy otherwise, and null for null.
   */
  public static Vector toVector(List list)
  {
    Vector vector = null;

    if (list instanceof Vector)
    {
      vector = (Vector)list;
    }
    else if (list != null)
    {
      vector = toVector(list.toArray());
    }

    return vector;
  }

  /**
   * Writes the bytes to the path, replacing any file there, and registers it for deletion when the
   * JVM exits.
   */
  private static void write_(byte[] bytesFromNet, String fileName)
      throws Exception
  {
    File imageFile = new File(fileName);

    FileOutputStream fo = new FileOutputStream(imageFile);
    DataOutputStream dout = new DataOutputStream(fo);

    dout.write(bytesFromNet, 0, bytesFromNet.length);
    dout.flush();

    fo.close();

    dout = null;
    fo = null;

    // clean up once jvm exits
    imageFile.deleteOnExit();
  }

  /**
   * Null or empty data returns fn unchanged and writes nothing. Otherwise the base name comes from
   * fn: null gives Utility.tmp, a plain path gives the text after the last separator, and a URL
   * gives the text after the last slash of its path, e.g. a path /img/a.png gives a.png, stored as
   * ~a.png in the temp directory.
   */
  public static String write(byte[] bytesFromNet, String fn) throws Exception
  {
    if ((bytesFromNet == null) || (bytesFromNet.length == 0))
      return fn;

    File imageFile = null;
    String fileName = null;

    if (fn == null)
    {
      fileName = stripClassName(Utility.class.getName()) + ".tmp";
    }
    else if (fn.indexOf("://") == -1)
    {
      fileName = fn.substring(1 + fn.lastIndexOf(File.separatorChar));
    }
    else
    {
      try
      {
        fileName = new URL(fn).getFile();

        int pos = fileName.lastIndexOf('/');

        if (pos != -1)
        {
          fileName = fileName.substring(pos + 1);
        }
      }
      catch (Exception mue)
      {
        // A string containing :// that doesn't parse as a URL falls back to the plain-path rule.
        fileName = fn.substring(1 + fn.lastIndexOf(File.separatorChar));
      }
    }

    fileName = getTempPath(fileName);

    write_(bytesFromNet, fileName);

    return fileName;
  }
  
  /**
   * True only for a non-null, non-empty string that matches the identifier pattern as a whole,
   * e.g. _x1 but not 1x.
   */
  public static boolean isValidJavaIdentifier(String var)
  {
    if (var!=null && var.length()>0 && var.matches(identifierPatten))
    {
      return true;
    }
    
    return false;
  }
}
