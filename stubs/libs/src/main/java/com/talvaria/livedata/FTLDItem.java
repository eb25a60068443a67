// Stand-in for the unserved live-data server library, written from its callers in
// com.talvaria.livedata (001_com). It is not the published library source.
package com.talvaria.livedata;

/**
 * One subscribed item of a group. Values read through it are converted to the requested Java type
 * (a class name such as java.lang.Integer, or null for the server's own type).
 */
public class FTLDItem
{
   private final FTLDGroup group;
   private final String name;
   private boolean active = true;
   private String requestedType;

   FTLDItem(FTLDGroup group, String name)
   {
      this.group = group;
      this.name = name;
   }

   public String getName()
   {
      return name;
   }

   public boolean getActive()
   {
      return active;
   }

   /** Activating an item of an active group sends its current value as a data change. */
   public void setActive(boolean active)
   {
      boolean changed = active && !this.active;
      this.active = active;
      if(changed)
         group.itemsChanged(new FTLDItem[] {this});
   }

   public void setRequestedType(String requestedType)
   {
      this.requestedType = requestedType;
   }

   /** All items of the stand-in server are readable and writable. */
   public boolean getReadable()
   {
      return true;
   }

   public boolean getWritable()
   {
      return true;
   }

   /** The server type of the current value, for example "VT_I4". */
   public String getCanonicalType() throws FTException
   {
      return VariantType.toString(VariantType.of(group.getServer().space().read(name).getValue()));
   }

   /**
    * Current data, converted to the requested type; a failed conversion gives an error. A device
    * read samples the value now, so it carries the current time; a cache read keeps the time of
    * the last write.
    */
   TagData read(boolean device)
   {
      try
      {
         TagData data = group.getServer().space().read(name);
         if(data.hasError())
            return data;
         Object value = data.getValue();
         if(requestedType != null && value != null)
            value = VariantType.convert(value, requestedType);
         return new TagData(value, data.getQuality(), device ? new java.util.Date() : data.getTimestamp());
      }
      catch(FTException e)
      {
         return new TagData(e);
      }
   }

   public String toString()
   {
      return name;
   }
}
