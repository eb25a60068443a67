// Stand-in for the unserved live-data server library, written from its callers in
// com.talvaria.livedata (001_com). It is not the published library source.
package com.talvaria.livedata;

import java.util.Date;

/** Server (VT) type codes of Java values, and conversion of values to requested Java types. */
final class VariantType
{
   private VariantType()
   {
   }

   static int of(Object value)
   {
      if(value == null) return 0;
      if(value instanceof Short) return 2;
      if(value instanceof Integer) return 3;
      if(value instanceof Float) return 4;
      if(value instanceof Double) return 5;
      if(value instanceof Date) return 7;
      if(value instanceof String) return 8;
      if(value instanceof Boolean) return 11;
      if(value instanceof Byte) return 16;
      if(value instanceof Long) return 20;
      return 12;
   }

   static String toString(int vt)
   {
      switch(vt)
      {
         case 0: return "VT_EMPTY";
         case 2: return "VT_I2";
         case 3: return "VT_I4";
         case 4: return "VT_R4";
         case 5: return "VT_R8";
         case 7: return "VT_DATE";
         case 8: return "VT_BSTR";
         case 11: return "VT_BOOL";
         case 16: return "VT_I1";
         case 20: return "VT_I8";
         default: return "VT_VARIANT";
      }
   }

   /** Converts through the value's text, or its number for numeric targets. */
   static Object convert(Object value, String type) throws FTException
   {
      try
      {
         if(String.class.getName().equals(type)) return value.toString();
         if(Boolean.class.getName().equals(type))
            return value instanceof Number ? Boolean.valueOf(((Number)value).doubleValue() != 0) : Boolean.valueOf(value.toString().trim());
         Number n = value instanceof Number ? (Number)value
            : value instanceof Boolean ? Integer.valueOf(((Boolean)value).booleanValue() ? 1 : 0)
            : Double.valueOf(value.toString().trim());
         if(Integer.class.getName().equals(type)) return Integer.valueOf(n.intValue());
         if(Long.class.getName().equals(type)) return Long.valueOf(n.longValue());
         if(Short.class.getName().equals(type)) return Short.valueOf(n.shortValue());
         if(Byte.class.getName().equals(type)) return Byte.valueOf(n.byteValue());
         if(Float.class.getName().equals(type)) return Float.valueOf(n.floatValue());
         if(Double.class.getName().equals(type)) return Double.valueOf(n.doubleValue());
      }
      catch(NumberFormatException e)
      {
         throw new FTException(FTException.TYPE, "cannot convert '" + value + "' to " + type);
      }
      throw new FTException(FTException.TYPE, "unsupported type " + type);
   }
}
