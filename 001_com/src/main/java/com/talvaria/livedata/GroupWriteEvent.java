/*
 * Carries an FTLDGroupWriteEvent and resolves its raw items to LiveDataItems through the
 * LiveDataGroup that must be the event source. getItems returns an empty array when the raw event
 * has no item array.
 */
package com.talvaria.livedata;

import java.util.EventObject;

public class GroupWriteEvent extends EventObject
{
   FTLDGroupWriteEvent ftldGroupWriteEvent = null;
   
   public GroupWriteEvent(Object source, FTLDGroupWriteEvent event)
   {
      super(source);
      ftldGroupWriteEvent = event;
   }

   public FTLDGroupWriteEvent getFTLDGroupWriteEvent()
   {
      return ftldGroupWriteEvent;
   }
   
   public boolean isNoErrors()
   {
      return getFTLDGroupWriteEvent().getNoErrors();
   }
   
   public LiveDataItem[] getItems() throws FTException
   {
      LiveDataGroup group = (LiveDataGroup)getSource();

      FTLDItem[] items = getFTLDGroupWriteEvent().getItems();

      LiveDataItem[] _items = new LiveDataItem[items != null ? items.length : 0];

      for(int n = 0; n < _items.length; ++n)
         _items[n] = group.getItems().getItem(items[n]);
      
      return _items;
   }

   /**
    * The raw event's getData returns an FTException for the item, and that is passed on as the
    * item's write error.
    */
   public FTException getError(LiveDataItem item) throws FTException
   {
      return getFTLDGroupWriteEvent().getData(item.getFTLDItem());
   }
}
