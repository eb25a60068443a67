/*
 * Holds one Serializable value for persistence and turns text into a typed value through a shared
 * Commons BeanUtils ConvertUtilsBean. The static block registers converters for the wrapper and
 * primitive forms of byte, short, int, long, char, double, float and boolean, so fromString can
 * target either form. setValue stores the object by casting it, and getValue returns it unchanged.
 * toString gives its text, or an empty string when no value is set. supportsClass accepts any type
 * assignable to Serializable.
 */
package com.talvaria.activityset;

import java.io.Serializable;

import org.apache.commons.beanutils.ConvertUtilsBean;
import org.apache.commons.beanutils.converters.BooleanConverter;
import org.apache.commons.beanutils.converters.ByteConverter;
import org.apache.commons.beanutils.converters.CharacterConverter;
import org.apache.commons.beanutils.converters.DoubleConverter;
import org.apache.commons.beanutils.converters.FloatConverter;
import org.apache.commons.beanutils.converters.IntegerConverter;
import org.apache.commons.beanutils.converters.LongConverter;
import org.apache.commons.beanutils.converters.ShortConverter;

public class PersistentSimpleType extends PersistentValue {
  /**
   * One registry is shared by every instance; the static block below fills it once, when the class
   * loads.
   */
  private static transient ConvertUtilsBean convert = new ConvertUtilsBean();
  static {                                 
    // Each type is registered under both its wrapper class and its primitive class, because
    // ConvertUtilsBean looks a converter up by the exact class it is given.
    convert.register(new ByteConverter(), Byte.class);
    convert.register(new ByteConverter(), byte.class);
    convert.register(new ShortConverter(), Short.class);
    convert.register(new ShortConverter(), short.class);
    convert.register(new IntegerConverter(), Integer.class);
    convert.register(new IntegerConverter(), int.class);
    convert.register(new LongConverter(), Long.class);
    convert.register(new LongConverter(), long.class);
    convert.register(new CharacterConverter(), Character.class);
    convert.register(new CharacterConverter(), char.class);
    convert.register(new DoubleConverter(), Double.class);
    convert.register(new DoubleConverter(), double.class);
    convert.register(new FloatConverter(), Float.class);
    convert.register(new FloatConverter(), float.class);
    convert.register(new BooleanConverter(), Boolean.class);
    convert.register(new BooleanConverter(), boolean.class);
  }

  private Serializable value;

  /**
   * @see com.talvaria.activityset.PersistentValue#setValue(java.lang.Object)
   */
  public void setValue(Object newValue) {
    // The cast throws ClassCastException for a value that is not Serializable; null passes the
    // cast and is stored.
    value = (Serializable) newValue;
  }

  /**
   * @see com.talvaria.activityset.PersistentValue#getValue()
   */
  public Object getValue() {
    return value;
  }

  /**
   * @see com.talvaria.activityset.PersistentValue#fromString(java.lang.Class, java.lang.String)
   */
  public Object fromString(Class type, String text) {
    // Delegates to the converter registered for type; the stored value is neither read nor
    // changed.
    return convert.convert(text, type);
  }

  public String toString() {
    // A missing value prints as an empty string rather than the text "null".
    return value == null ? "" : value.toString();
  }

  /**
   * @see com.talvaria.activityset.PersistentValue#supportsClass(java.lang.Class)
   */
  public boolean supportsClass(Class type) {
    // String and the wrapper types pass; a primitive class such as int.class is not assignable to
    // Serializable and gives false.
    return Serializable.class.isAssignableFrom(type);
  }
}
