package com.allevia.compatibility.utility;

import com.allevia.common.db.agent.DBConverter;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.core.utility.Utility;
import com.allevia.plantops.common.dataobjects.DEmailAttachment;
import com.allevia.plantops.common.dataobjects.DFlowLot;
import com.allevia.plantops.common.dataobjects.DLot;
import com.allevia.plantops.common.dataobjects.DLotExtended;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.net.URLConnection;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Vector;

/**
 * Conversions between client objects, keys, bytes and data objects used by the managers and
 * client classes.
 */
public final class Converter {

  private Converter() {
  }

  // Keys

  /**
   * The keys of the objects, in order; null elements give key 0.
   */
  public static long[] getKeys(Keyed[] objects) {
    if (objects == null) {
      return new long[0];
    }
    long[] keys = new long[objects.length];
    for (int i = 0; i < objects.length; i++) {
      // Null elements give 0 so the keys stay at the same positions as the objects.
      keys[i] = (objects[i] != null) ? objects[i].getKey() : 0;
    }
    return keys;
  }

  /**
   * The keys of a list of Keyed objects, in order; a null list gives an empty array.
   */
  public static long[] keyedVectorToLongArray(List objects) {
    if (objects == null) {
      return new long[0];
    }
    long[] keys = new long[objects.size()];
    for (int i = 0; i < keys.length; i++) {
      // An element that is not Keyed throws ClassCastException.
      Keyed object = (Keyed) objects.get(i);
      keys[i] = (object != null) ? object.getKey() : 0;
    }
    return keys;
  }

  /**
   * The keys as a Vector of Long; a null array gives an empty Vector.
   */
  public static Vector longArrayToLongVector(long[] keys) {
    Vector result = new Vector();
    if (keys != null) {
      for (int i = 0; i < keys.length; i++) {
        result.add(Long.valueOf(keys[i]));
      }
    }
    return result;
  }

  /**
   * The class name without its package, as used for the class type of client objects.
   */
  public static String toClassName(Class clazz) {
    return Utility.stripClassName(clazz.getName());
  }

  // Serialized objects

  /**
   * The Java serialized form of the object; null for null.
   */
  public static byte[] toByteArray(Object object) throws IOException {
    if (object == null) {
      return null;
    }
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    ObjectOutputStream out = new ObjectOutputStream(bytes);
    try {
      out.writeObject(object);
    } finally {
      // Closing flushes the buffered object data; the bytes are taken after it, so they are
      // complete.
      out.close();
    }
    return bytes.toByteArray();
  }

  /**
   * The object of a Java serialized form; null for null or empty bytes.
   */
  public static Object fromByteArray(byte[] bytes) throws IOException, ClassNotFoundException {
    // Empty bytes return null instead of failing on the missing stream header.
    if (bytes == null || bytes.length == 0) {
      return null;
    }
    ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes));
    try {
      return in.readObject();
    } finally {
      in.close();
    }
  }

  // Data objects

  /**
   * A DLot with the data of the flow lot, used once the partial lots of a flow lot are all at the
   * same status again. The partial lots are dropped.
   */
  public static DLot fromDFLowLotToDLot(DFlowLot flowLot) throws Exception {
    DLot lot = new DLot();
    copySameNamedFields(flowLot, lot);
    // Without extended attributes, the lot gets none; the partial lots are never copied.
    if (flowLot.getExtendedAttributes() != null) {
      DLotExtended extended = new DLotExtended();
      copySameNamedFields(flowLot.getExtendedAttributes(), extended);
      lot.setExtendedAttributes(extended);
    }
    return lot;
  }

  /**
   * Copies each instance field of the source to the field of the target with the same name and
   * type, over the whole class hierarchies. Fields of other types are left alone.
   */
  private static void copySameNamedFields(Object source, Object target) throws IllegalAccessException {
    // Walks the target hierarchy from the class itself up to, but not including, Object.
    for (Class t = target.getClass(); t != null && t != Object.class; t = t.getSuperclass()) {
      Field[] targetFields = t.getDeclaredFields();
      for (int i = 0; i < targetFields.length; i++) {
        Field targetField = targetFields[i];
        int modifiers = targetField.getModifiers();
        // Static and final target fields are never set.
        if (Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers)) {
          continue;
        }
        Field sourceField = findField(source.getClass(), targetField.getName());
        // The types must be identical, so int and Integer or a subclass type are not copied.
        // Reference fields are assigned as is, so the lot shares those objects with the flow lot.
        if (sourceField != null && sourceField.getType() == targetField.getType()) {
          sourceField.setAccessible(true);
          targetField.setAccessible(true);
          targetField.set(target, sourceField.get(source));
        }
      }
    }
  }

  private static Field findField(Class clazz, String name) {
    // Searches from the subclass up; a static field of that name is passed over, and the search
    // goes on in the superclass.
    for (Class c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
      try {
        Field field = c.getDeclaredField(name);
        if (!Modifier.isStatic(field.getModifiers())) {
          return field;
        }
      } catch (NoSuchFieldException e) {
        // look in the superclass
      }
    }
    return null;
  }

  /**
   * An e-mail attachment from a DEmailAttachment, a File or a file path; null for anything else
   * and for files that cannot be read.
   */
  public static DEmailAttachment toEmailAttachment(Object object) {
    if (object instanceof DEmailAttachment) {
      return (DEmailAttachment) object;
    }
    File file = null;
    if (object instanceof File) {
      file = (File) object;
    } else if (object instanceof String) {
      file = new File((String) object);
    }
    // Missing files, directories and other object types give null.
    if (file == null || !file.isFile()) {
      return null;
    }
    try {
      DEmailAttachment attachment = new DEmailAttachment();
      attachment.setData(Files.readAllBytes(file.toPath()));
      attachment.setFileName(file.getName());
      String mimeType = URLConnection.guessContentTypeFromName(file.getName());
      // Unknown extensions fall back to the generic binary type.
      attachment.setMimeType((mimeType != null) ? mimeType : "application/octet-stream");
      return attachment;
    } catch (IOException e) {
      EventLog.logException(e, Converter.class, "toEmailAttachment(" + file + ")");
      return null;
    }
  }

  // Database literals

  /**
   * The value as an SQL literal for the database product type: quoted strings, JDBC timestamp
   * escapes for times, plain numbers, NULL for null.
   */
  public static String toDBString(Object value, short dbProductType) {
    if (value == null) {
      // The cast selects the String overload, which gives the literal for null.
      return DBConverter.toDBString((String) null, dbProductType);
    }
    if (value instanceof String) {
      return DBConverter.toDBString((String) value, dbProductType);
    }
    if (value instanceof Time) {
      return DBConverter.toDBString(((Time) value).getCalendar(), dbProductType);
    }
    if (value instanceof Calendar) {
      return DBConverter.toDBString((Calendar) value, dbProductType);
    }
    // Converted with the default time zone of the platform.
    if (value instanceof Date) {
      Calendar calendar = Calendar.getInstance();
      calendar.setTime((Date) value);
      return DBConverter.toDBString(calendar, dbProductType);
    }
    // Checked before Number, so BigDecimal goes through DBConverter instead of toString.
    if (value instanceof BigDecimal) {
      return DBConverter.toDBString((BigDecimal) value, dbProductType);
    }
    if (value instanceof Number || value instanceof Boolean) {
      return value.toString();
    }
    // Any other object is written as the quoted string of its toString.
    return DBConverter.toDBString(value.toString(), dbProductType);
  }
}
