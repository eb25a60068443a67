/*
 * Event object that carries an FTLDGroupCancelEvent together with the object that raised it, and
 * exposes the raw event through a getter.
 */
package com.talvaria.livedata;

import java.util.EventObject;

public class GroupCancelEvent extends EventObject
{
   FTLDGroupCancelEvent ftldGroupCancelEvent = null;
   
   public GroupCancelEvent(Object source, FTLDGroupCancelEvent event)
   {
      super(source);
      ftldGroupCancelEvent = event;
   }
   
   public FTLDGroupCancelEvent getFTLDGroupCancelEvent()
   {
      return ftldGroupCancelEvent;
   }
}
