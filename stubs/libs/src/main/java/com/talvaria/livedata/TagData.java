// Stand-in for the unserved live-data server library, written from its callers in
// com.talvaria.livedata (001_com). It is not the published library source.
package com.talvaria.livedata;

import java.util.Date;

/** Value, quality and timestamp of one tag, or the error that prevented reading it. */
public class TagData
{
   /** Quality codes: good, and bad (never written). */
   static final short GOOD = 0xC0;
   static final short BAD = 0x00;

   private final Object value;
   private final short quality;
   private final Date timestamp;
   private final FTException error;

   TagData(Object value, short quality, Date timestamp)
   {
      this.value = value;
      this.quality = quality;
      this.timestamp = timestamp;
      this.error = null;
   }

   TagData(FTException error)
   {
      this.value = null;
      this.quality = BAD;
      this.timestamp = new Date();
      this.error = error;
   }

   public boolean hasError()
   {
      return error != null;
   }

   public FTException getError()
   {
      return error;
   }

   public short getQuality()
   {
      return quality;
   }

   public Date getTimestamp()
   {
      return timestamp;
   }

   public Object getValue()
   {
      return value;
   }

   boolean isGood()
   {
      return error == null && (quality & GOOD) == GOOD;
   }
}
