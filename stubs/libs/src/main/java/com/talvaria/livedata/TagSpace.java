// Stand-in for the unserved live-data server library, written from its callers in
// com.talvaria.livedata (001_com). It is not the published library source.
package com.talvaria.livedata;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The tags of one server path, shared by every FTLDServer connected to that path in this process.
 * Tag names are hierarchical, with '.' between branch names.
 */
final class TagSpace
{
   private static final Map<String, TagSpace> SPACES = new HashMap<String, TagSpace>();

   private final Map<String, TagData> tags = new TreeMap<String, TagData>();
   private final List<FTLDServer> servers = new CopyOnWriteArrayList<FTLDServer>();

   static synchronized TagSpace get(String path)
   {
      TagSpace space = SPACES.get(path);
      if(space == null)
         SPACES.put(path, space = new TagSpace());
      return space;
   }

   void attach(FTLDServer server)
   {
      servers.add(server);
   }

   void detach(FTLDServer server)
   {
      servers.remove(server);
   }

   /** Creates the tag, empty and of bad quality, if it does not exist yet. */
   synchronized void define(String name)
   {
      if(!tags.containsKey(name))
         tags.put(name, new TagData(null, TagData.BAD, new Date()));
   }

   synchronized boolean exists(String name)
   {
      return tags.containsKey(name);
   }

   synchronized TagData read(String name)
   {
      TagData data = tags.get(name);
      return data != null ? data : new TagData(new FTException(FTException.READ, "unknown item: " + name));
   }

   /** Stores the value with good quality and tells the groups of every attached server. */
   void write(String name, Object value)
   {
      synchronized(this)
      {
         tags.put(name, new TagData(value, TagData.GOOD, new Date()));
      }
      for(FTLDServer server : servers)
         server.tagChanged(name);
   }

   synchronized List<String> names()
   {
      return new ArrayList<String>(tags.keySet());
   }
}
