// Stand-in for the unserved live-data server library, written from its callers in
// com.talvaria.livedata (001_com). It is not the published library source.
package com.talvaria.livedata;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A set of items of one server, read and written together. While the group is active, changes of
 * its active items are sent to the listeners as data changes.
 */
public class FTLDGroup
{
   private final FTLDServer server;
   private final FTLDItems items = new FTLDItems();
   private final List<FTLDGroupListener> listeners = new CopyOnWriteArrayList<FTLDGroupListener>();
   private String name;
   private boolean active = true;
   private int updateRate;

   FTLDGroup(FTLDServer server, String name)
   {
      this.server = server;
      this.name = name;
   }

   FTLDServer getServer()
   {
      return server;
   }

   public String getName()
   {
      return name;
   }

   public void setName(String name)
   {
      this.name = name;
   }

   public boolean getActive()
   {
      return active;
   }

   /** Activating the group sends the current values of its active items. */
   public void setActive(boolean active)
   {
      boolean changed = active && !this.active;
      this.active = active;
      if(changed)
         itemsChanged(items.toArray());
   }

   public int getUpdateRate()
   {
      return updateRate;
   }

   /** Requested update rate in milliseconds; negative rates are rejected. */
   public void setUpdateRate(int updateRate) throws FTException
   {
      if(updateRate < 0)
         throw new FTException(FTException.BAD_UPDATERATE, "bad update rate: " + updateRate);
      this.updateRate = updateRate;
   }

   /** Subscribes the tag, creating it empty if the server does not know it yet. */
   public FTLDItem addItem(String name) throws FTException
   {
      if(name == null || name.trim().length() == 0)
         throw new FTException(FTException.ADD_ITEM, "no item name");
      server.space().define(name);
      FTLDItem item = new FTLDItem(this, name);
      items.add(item);
      itemsChanged(new FTLDItem[] {item});
      return item;
   }

   public FTLDItems getItems()
   {
      return items;
   }

   public void addEventListener(FTLDGroupListener listener)
   {
      if(listener != null && !listeners.contains(listener))
         listeners.add(listener);
   }

   public void removeEventListener(FTLDGroupListener listener)
   {
      listeners.remove(listener);
   }

   /** Source of a read: the server's cache or the device itself. */
   static final int SOURCE_CACHE = 1;
   static final int SOURCE_DEVICE = 2;

   public TagData[] read(FTLDItem[] items, int source) throws FTException
   {
      server.space();
      boolean device = isDevice(source);
      TagData[] data = new TagData[items.length];
      for(int n = 0; n < items.length; ++n)
         data[n] = items[n].read(device);
      return data;
   }

   /** Writes each value to its item; the result holds null or the error per item. */
   public FTException[] write(FTLDItem[] items, Object[] values) throws FTException
   {
      TagSpace space = server.space();
      if(values == null || values.length != items.length)
         throw new FTException(FTException.WRITE, "one value per item required");
      FTException[] errors = new FTException[items.length];
      for(int n = 0; n < items.length; ++n)
      {
         if(values[n] == null)
            errors[n] = new FTException(FTException.WRITE, "null value for " + items[n].getName());
         else
            space.write(items[n].getName(), values[n]);
      }
      return errors;
   }

   /** Reads on the callback thread; the result arrives as readComplete. */
   public FTLDTransaction asyncRead(FTLDItem[] items, int source) throws FTException
   {
      server.space();
      boolean device = isDevice(source);
      FTLDItem[] copy = items.clone();
      FTLDTransaction transaction = new FTLDTransaction(true);
      server.post(() -> {
         if(!transaction.finish())
            return;
         TagData[] data = new TagData[copy.length];
         for(int n = 0; n < copy.length; ++n)
            data[n] = copy[n].read(device);
         FTLDGroupDataEvent event = new FTLDGroupDataEvent(this, transaction, copy, data);
         for(FTLDGroupListener listener : listeners)
            listener.readComplete(event);
      });
      return transaction;
   }

   /** Writes on the callback thread; the result arrives as writeComplete. */
   public FTLDTransaction asyncWrite(FTLDItem[] items, Object[] values) throws FTException
   {
      server.space();
      if(values == null || values.length != items.length)
         throw new FTException(FTException.WRITE, "one value per item required");
      FTLDItem[] copy = items.clone();
      Object[] valuesCopy = values.clone();
      FTLDTransaction transaction = new FTLDTransaction(false);
      server.post(() -> {
         if(!transaction.finish())
            return;
         FTException[] errors;
         try
         {
            errors = write(copy, valuesCopy);
         }
         catch(FTException e)
         {
            errors = new FTException[copy.length];
            java.util.Arrays.fill(errors, e);
         }
         FTLDGroupWriteEvent event = new FTLDGroupWriteEvent(this, transaction, copy, errors);
         for(FTLDGroupListener listener : listeners)
            listener.writeComplete(event);
      });
      return transaction;
   }

   /** Cancels a pending transaction; one that already completed cannot be cancelled. */
   public void cancel(FTLDTransaction transaction) throws FTException
   {
      if(!transaction.cancel())
         throw new FTException(FTException.CANCEL, "transaction " + transaction + " already completed");
      server.post(() -> {
         FTLDGroupCancelEvent event = new FTLDGroupCancelEvent(this, transaction);
         for(FTLDGroupListener listener : listeners)
            listener.cancelComplete(event);
      });
   }

   private static boolean isDevice(int source) throws FTException
   {
      if(source != SOURCE_CACHE && source != SOURCE_DEVICE)
         throw new FTException(FTException.READ, "bad read source: " + source);
      return source == SOURCE_DEVICE;
   }

   void tagChanged(String tag)
   {
      List<FTLDItem> changed = new ArrayList<FTLDItem>();
      for(FTLDItem item : items.toArray())
         if(item.getName().equals(tag))
            changed.add(item);
      if(!changed.isEmpty())
         itemsChanged(changed.toArray(new FTLDItem[0]));
   }

   /** Sends the current data of the active ones among the items, if the group is active. */
   void itemsChanged(FTLDItem[] candidates)
   {
      if(!active)
         return;
      List<FTLDItem> subscribed = new ArrayList<FTLDItem>();
      for(FTLDItem item : candidates)
         if(item.getActive())
            subscribed.add(item);
      if(subscribed.isEmpty())
         return;
      FTLDItem[] changed = subscribed.toArray(new FTLDItem[0]);
      server.post(() -> {
         TagData[] data = new TagData[changed.length];
         for(int n = 0; n < changed.length; ++n)
            data[n] = changed[n].read(false);
         FTLDGroupDataEvent event = new FTLDGroupDataEvent(this, null, changed, data);
         for(FTLDGroupListener listener : listeners)
            listener.dataChange(event);
      });
   }

   public String toString()
   {
      return name;
   }
}
