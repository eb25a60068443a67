package com.talvaria.livedata;

import com.allevia.compatibility.ui.Time;
import com.allevia.plantops.common.utility.DataConverter;

import java.util.Date;

/**
 * Wraps one TagData; the constructor is package-private and the wrapped data must not be null,
 * since every method dereferences it.
 */
public class ItemData implements LiveDataError
{
   TagData data = null;
   
   ItemData(TagData item)
   {
      data = item;
   }

   public boolean hasError()
   {
      return data.hasError();
   }
   
   /**
    * Return the error, the data item.
    * @return FTException that occured.
    */
   public FTException getError()
   {
      return data.hasError() ? data.getError() : null;
   }

   /**
    * Return the error code or -1 if no error occured.
    * @return The error code.
    */
   public int getErrorCode()
   {
      return data.hasError() ? data.getError().getErrorCode() : -1;
   }

   public short getQuality() throws FTException
   {
      return data.getQuality();
   }

   public Time getTimeStamp() throws FTException
   {
      java.util.Date date = data.getTimestamp();
      // A missing timestamp gives null; otherwise the Date is converted through DataConverter into
      // the UI Time type.
      return date != null ? new Time(DataConverter.fromDate(date)) : null;
   }

   public Object getValue() throws FTException
   {
      return data.getValue();
   }

   public TagData getData() {
      return data;
   }
   
}
