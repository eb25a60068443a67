// Stand-in for the unserved live-data server library, written from its callers in
// com.talvaria.livedata (001_com). It is not the published library source.
package com.talvaria.livedata;

import java.util.EventObject;

/** Result of an asynchronous write: per item null or the error. The source is the FTLDGroup. */
public class FTLDGroupWriteEvent extends EventObject
{
   private final FTLDTransaction transaction;
   private final FTLDItem[] items;
   private final FTException[] errors;

   FTLDGroupWriteEvent(FTLDGroup source, FTLDTransaction transaction, FTLDItem[] items, FTException[] errors)
   {
      super(source);
      this.transaction = transaction;
      this.items = items;
      this.errors = errors;
   }

   public FTLDGroup getGroup()
   {
      return (FTLDGroup)getSource();
   }

   public FTLDTransaction getTransaction()
   {
      return transaction;
   }

   public FTLDItem[] getItems()
   {
      return items.clone();
   }

   /** The write error of the item, or null if it was written or is not covered. */
   public FTException getData(FTLDItem item)
   {
      for(int n = 0; n < items.length; ++n)
         if(items[n] == item)
            return errors[n];
      return null;
   }

   public boolean getNoErrors()
   {
      for(int n = 0; n < errors.length; ++n)
         if(errors[n] != null)
            return false;
      return true;
   }
}
