// Stand-in for the unserved live-data server library, written from its callers in
// com.talvaria.livedata (001_com). It is not the published library source.
package com.talvaria.livedata;

/**
 * One property of a server item: 1 type code, 2 value, 3 quality, 4 timestamp, 5 access rights
 * (bit 1 readable, bit 2 writable).
 */
public class ItemProperty
{
   private final int id;
   private final Object value;

   ItemProperty(int id, Object value)
   {
      this.id = id;
      this.value = value;
   }

   public int getId()
   {
      return id;
   }

   public Object getValue()
   {
      return value;
   }
}
