// Stand-in for the unserved live-data server library, written from its callers in
// com.talvaria.livedata (001_com). It is not the published library source.
package com.talvaria.livedata;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Connection to the tag server of one path. Tags live in memory, shared by every connection to the
 * same path; callbacks run on one daemon thread per connection, in order. When the process exits,
 * connected listeners get a shutdown request.
 */
public class FTLDServer
{
   private final FTLDPath ftldPath;
   private final List<FTLDServerListener> listeners = new CopyOnWriteArrayList<FTLDServerListener>();
   private final List<FTLDGroup> groups = new CopyOnWriteArrayList<FTLDGroup>();
   private TagSpace space;
   private ExecutorService callbacks;
   private Thread shutdownHook;

   public FTLDServer(FTLDPath ftldPath)
   {
      this.ftldPath = ftldPath;
   }

   public FTLDPath getFtldPath()
   {
      return ftldPath;
   }

   public synchronized void connect() throws FTException
   {
      if(space != null)
         return;
      space = TagSpace.get(ftldPath.getPath());
      space.attach(this);
      callbacks = Executors.newSingleThreadExecutor(r -> {
         Thread t = new Thread(r, "FTLD " + ftldPath.getPath());
         t.setDaemon(true);
         return t;
      });
      shutdownHook = new Thread(() -> {
         FTLDShutdownEvent event = new FTLDShutdownEvent(this, "process exiting");
         for(FTLDServerListener listener : listeners)
            listener.shutdownRequest(event);
      });
      Runtime.getRuntime().addShutdownHook(shutdownHook);
   }

   /** Removes all groups and stops the callback thread. */
   public synchronized void disconnect() throws FTException
   {
      if(space == null)
         return;
      for(FTLDGroup group : groups)
         removeGroup(group);
      space.detach(this);
      space = null;
      callbacks.shutdown();
      callbacks = null;
      try
      {
         Runtime.getRuntime().removeShutdownHook(shutdownHook);
      }
      catch(IllegalStateException e)
      {
         // already shutting down
      }
      shutdownHook = null;
   }

   public synchronized boolean isConnected()
   {
      return space != null;
   }

   public void addEventListener(FTLDServerListener listener)
   {
      if(listener != null && !listeners.contains(listener))
         listeners.add(listener);
   }

   public void removeEventListener(FTLDServerListener listener)
   {
      listeners.remove(listener);
   }

   public FTLDBrowser getBrowser() throws FTException
   {
      space();
      return new FTLDBrowser(this, "");
   }

   /**
    * Properties of a tag (see ItemProperty), or null if the tag does not exist.
    */
   public ItemProperty[] getItemProperties(String name) throws FTException
   {
      TagSpace space = space();
      if(name == null || !space.exists(name))
         return null;
      TagData data = space.read(name);
      return new ItemProperty[] {
         new ItemProperty(1, Integer.valueOf(VariantType.of(data.getValue()))),
         new ItemProperty(2, data.getValue()),
         new ItemProperty(3, Short.valueOf(data.getQuality())),
         new ItemProperty(4, data.getTimestamp()),
         new ItemProperty(5, Integer.valueOf(3)),
      };
   }

   public FTLDGroup addGroup(String name) throws FTException
   {
      space();
      FTLDGroup group = new FTLDGroup(this, name);
      groups.add(group);
      return group;
   }

   public void removeGroup(FTLDGroup group)
   {
      if(groups.remove(group))
         group.getItems().clear();
   }

   synchronized TagSpace space() throws FTException
   {
      if(space == null)
         throw new FTException(FTException.NOT_CONNECTED, "not connected: " + ftldPath.getPath());
      return space;
   }

   /** Runs a callback on this connection's thread; dropped once disconnected. */
   synchronized void post(Runnable task)
   {
      if(callbacks != null)
         callbacks.execute(task);
   }

   void tagChanged(String name)
   {
      for(FTLDGroup group : groups)
         group.tagChanged(name);
   }
}
