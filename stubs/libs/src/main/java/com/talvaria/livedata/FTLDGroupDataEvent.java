// Stand-in for the unserved live-data server library, written from its callers in
// com.talvaria.livedata (001_com). It is not the published library source.
package com.talvaria.livedata;

import java.util.EventObject;

/**
 * Data of some items of a group, sent on a subscription change (no transaction) or when an
 * asynchronous read completes. The source is the FTLDGroup.
 */
public class FTLDGroupDataEvent extends EventObject
{
   private final FTLDTransaction transaction;
   private final FTLDItem[] items;
   private final TagData[] data;

   FTLDGroupDataEvent(FTLDGroup source, FTLDTransaction transaction, FTLDItem[] items, TagData[] data)
   {
      super(source);
      this.transaction = transaction;
      this.items = items;
      this.data = data;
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

   /** Data for the item, or null if the event does not cover it. */
   public TagData getData(FTLDItem item)
   {
      for(int n = 0; n < items.length; ++n)
         if(items[n] == item)
            return data[n];
      return null;
   }

   public boolean getGoodQuality()
   {
      for(int n = 0; n < data.length; ++n)
         if(!data[n].isGood())
            return false;
      return true;
   }

   public boolean getNoErrors()
   {
      for(int n = 0; n < data.length; ++n)
         if(data[n].hasError())
            return false;
      return true;
   }
}
