/*
 * Carries an FTLDGroupDataEvent and translates its raw contents into this package's types. The
 * source given to the constructor must be a LiveDataGroup, because getItems casts it back and maps
 * each raw FTLDItem to its LiveDataItem through that group's item collection. getData wraps one
 * item's raw TagData in an ItemData.
 */
package com.talvaria.livedata;

import java.util.EventObject;

public class GroupDataEvent extends EventObject
{
   FTLDGroupDataEvent ftldGroupDataEvent = null;
   
   public GroupDataEvent(Object source, FTLDGroupDataEvent event)
   {
      super(source);
      ftldGroupDataEvent = event;
   }

   public FTLDGroupDataEvent getFTLDGroupDataEvent()
   {
      return ftldGroupDataEvent;
   }
   
   public boolean isGoodQuality() 
   {
      return getFTLDGroupDataEvent().getGoodQuality();
   }
   
   public boolean isNoErrors()
   {
      return getFTLDGroupDataEvent().getNoErrors();
   }
   
   public LiveDataItem[] getItems() throws FTException
   {
      LiveDataGroup group = (LiveDataGroup)getSource();
      
      FTLDItem[] items = getFTLDGroupDataEvent().getItems();

      // A null raw item array gives an empty result instead of failing.
      LiveDataItem[] _items = new LiveDataItem[items != null ? items.length : 0];
      
      for(int n = 0; n < _items.length; ++n)
         _items[n] = group.getItems().getItem(items[n]);
      
      return _items;
   }

   public ItemData getData(LiveDataItem item) throws FTException
   {
      TagData data = getFTLDGroupDataEvent().getData(item.getFTLDItem());
      
      // Gives null when the raw event holds no data for this item.
      return data != null ? new ItemData(data) : null;
   }
}
