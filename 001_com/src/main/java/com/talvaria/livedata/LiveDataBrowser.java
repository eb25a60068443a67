/*
 * Walks a browse tree by wrapping an FTLDBrowser. getChildren builds a new wrapper for each child
 * name on every call, and getItems returns the full names of the items at this level. toString
 * falls back to the default object text when the browser has no name.
 */
package com.talvaria.livedata;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class LiveDataBrowser
{
   private FTLDBrowser ftldBrowser = null;

   LiveDataBrowser(FTLDBrowser ftldBrowser)
   {
      this.ftldBrowser = ftldBrowser;
   }
   
   public LiveDataBrowser[] getChildren() throws FTException
   {
      List children = new Vector();
      Iterator iterator = getFTLDBrowser().getChildrenIterator();
      
      while(iterator.hasNext())
      {
         String name = (String)iterator.next();
         
         // Children are not cached, so each call creates fresh wrapper objects.
         children.add(new LiveDataBrowser(getFTLDBrowser().getChild(name)));
      }
      
      LiveDataBrowser[] results = (LiveDataBrowser[])Utility.toArray(LiveDataBrowser.class, children);
      
      return results;
   }
   
   public String[] getItems() throws FTException
   {
      List items = new Vector();
      Iterator iterator = getFTLDBrowser().getItemIterator();
      
      while(iterator.hasNext())
      {
         String item = (String)iterator.next();
         
         // Items whose full name comes back null are left out, so the result can be shorter than
         // the iterator.
         item = getFTLDBrowser().getFullName(item);
         
         if(item != null)
            items.add(item);
      }
      
      String[] results = (String[])Utility.toArray(String.class, items);
      
      return results;
   }
   
   public FTLDBrowser getFTLDBrowser()
   {
      return ftldBrowser;
   }
   
   public String toString()
   {
      String name = getFTLDBrowser().getName();
      return name != null && name.length() > 0 ? name : super.toString();
   }
}
