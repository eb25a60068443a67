// Stand-in for the unserved live-data server library, written from its callers in
// com.talvaria.livedata (001_com). It is not the published library source.
package com.talvaria.livedata;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The items added to one group; removing an item ends its subscription. */
public class FTLDItems
{
   private final List<FTLDItem> items = new CopyOnWriteArrayList<FTLDItem>();

   void add(FTLDItem item)
   {
      items.add(item);
   }

   public void remove(FTLDItem item)
   {
      items.remove(item);
   }

   public void clear()
   {
      items.clear();
   }

   FTLDItem[] toArray()
   {
      return items.toArray(new FTLDItem[0]);
   }
}
