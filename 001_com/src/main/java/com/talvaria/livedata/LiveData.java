/*
 * Root of a live-data tree that owns a list of LiveDataServer objects, a shared started flag and
 * optional login credentials. start and stop set the flag and pass the call to every server, and
 * addServer starts a new server at once if the tree is already running. FTLD server and group
 * callbacks are fanned out to listeners registered under the matching interface class. Property
 * changes from this object, and those relayed by child nodes through propertyChanged, reach
 * PropertyChangeListeners only when the old and new values differ. Those listeners also serve as
 * the host from which script functions are looked up.
 */
package com.talvaria.livedata;

import com.allevia.compatibility.pnuts.Environment;
import com.allevia.compatibility.pnuts.FunctionInfo;
import com.allevia.compatibility.ui.Form;
import com.allevia.compatibility.ui.livedata.LiveDataControl;
import com.talvaria.eventmanager.sheet.EventSheet;
import com.talvaria.eventmanager.sheet.LiveDataEventContainer;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.EventListener;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

import javax.swing.event.EventListenerList;

import pnuts.lang.Context;
import pnuts.lang.PnutsFunction;

public class LiveData implements FTLDServerListener, FTLDGroupListener
{
   /**
    * Created lazily by getServerList; setServers resets it to null before refilling it.
    */
   private List servers = null;
   private String username = null;
   private String password = null;
   
   /**
    * Read by isStarted, and also by child nodes that walk their parent chain up to this object.
    */
   transient boolean started = false;
   /**
    * Listeners are kept per listener class and looked up by class. The list stays null until the
    * first addEventListener call, and getListeners copes with that.
    */
   transient EventListenerList  listeners;

   public boolean isStarted()
   {
      return started;
   }

   /**
    * The flag is set before any server starts, so if a server throws, the remaining servers stay
    * unstarted while isStarted still reports true.
    */
   public void start() throws FTException
   {
      started = true;

      LiveDataServer[] servers = getServers();
      
      if(servers != null) 
         for(int n = 0; n < servers.length; ++n)
            servers[n].start();
   }

   public void stop() throws FTException
   {
      started = false;

      LiveDataServer[] servers = getServers();
      
      if(servers != null) 
         for(int n = 0; n < servers.length; ++n)
            servers[n].stop();
   }

   /**
    * Each FTLD callback below passes the event to the listeners registered under the same
    * interface class, in the order they were added, and does nothing when there are none.
    */
   public void shutdownRequest(FTLDShutdownEvent event)
   {
      EventListener[] listeners = getListeners(FTLDServerListener.class);
      
      for(int n = 0; n < listeners.length; ++n)
         ((FTLDServerListener)listeners[n]).shutdownRequest(event);
   }

   public void dataChange(FTLDGroupDataEvent event)
   {
      EventListener[] listeners = getListeners(FTLDGroupListener.class);
      
      for(int n = 0; n < listeners.length; ++n)
         ((FTLDGroupListener)listeners[n]).dataChange(event);
   }

   public void readComplete(FTLDGroupDataEvent event)
   {
      EventListener[] listeners = getListeners(FTLDGroupListener.class);
      
      for(int n = 0; n < listeners.length; ++n)
         ((FTLDGroupListener)listeners[n]).readComplete(event);
   }

   public void writeComplete(FTLDGroupWriteEvent event)
   {
      EventListener[] listeners = getListeners(FTLDGroupListener.class);
      
      for(int n = 0; n < listeners.length; ++n)
         ((FTLDGroupListener)listeners[n]).writeComplete(event);
   }

   public void cancelComplete(FTLDGroupCancelEvent event)
   {
      EventListener[] listeners = getListeners(FTLDGroupListener.class);
      
      for(int n = 0; n < listeners.length; ++n)
         ((FTLDGroupListener)listeners[n]).cancelComplete(event);
   }

   public String getUserName()
   {
      return username;
   }

   /**
    * A "userName" event fires only when the new value differs from the old one; setting null over
    * null fires nothing.
    */
   public void setUserName(String value)
   {
      String oldVal = getUserName();
      username = value;
      firePropertyChange("userName", oldVal, getUserName());
   }

   public String getPassword()
   {
      return password;
   }

   public void setPassword(String value)
   {
      String oldVal = getPassword();
      password = value;
      firePropertyChange("password", oldVal, getPassword());
   }

   public List getServerList()
   {
      if(servers == null)
         servers = new Vector();
      
      return servers;
   }

   /**
    * Sets the parent link so that child nodes can find this LiveData. Unlike addServer(String), it
    * fires no event, does not start the server and does not check for duplicates.
    */
   public void addServer(LiveDataServer server)
   {
      server.setParent(this);
      getServerList().add(server);
   }
   
   /**
    * If a server with this path already exists, that server is returned instead of adding a
    * duplicate. The server snapshot is taken before the add, so the "servers" event carries both
    * the old and new arrays.
    */
   public LiveDataServer addServer(String name) throws FTException
   {
      LiveDataServer server = getServer(name);

      if(server == null)
      {
         LiveDataServer[] oldVal = getServers();

         server = new LiveDataServer();
         server.setPath(name);
         addServer(server);
         
         firePropertyChange("servers", oldVal, getServers());
         
         if(isStarted())
            server.start();
      }
      
      return server;
   }

   /**
    * A running server is stopped before it leaves the list; if stop throws, the server stays in
    * the list and no event fires.
    */
   public void removeServer(LiveDataServer server) throws FTException
   {
      if(isStarted())
         server.stop();
      
      LiveDataServer[] oldVal = getServers();
      getServerList().remove(server);
      
      firePropertyChange("servers", oldVal, getServers());
   }

   /**
    * Matches by path string and returns the first hit, or null when the name is null or unknown.
    */
   public LiveDataServer getServer(String name)
   {
      if(name != null)
      {
         for(ListIterator it = getServerList().listIterator(); it.hasNext();)
         {
            LiveDataServer server = (LiveDataServer)it.next();

            if(name.equals(server.getPath()))
               return server;
         }
      }
      
      return null;
   }

   /**
    * Compares by reference, so only the exact FTLDServer instance held by a LiveDataServer
    * matches.
    */
   public LiveDataServer getServer(FTLDServer server) throws FTException
   {
      LiveDataServer[] servers = getServers();
      
      if(servers != null)
      {
         for(int n = 0; n < servers.length; ++n)
         {
            if(servers[n].getFTLDServer() == server)
               return servers[n];
         }
      }
      
      return null;
   }

   public LiveDataServer[] getServers()
   {
      return (LiveDataServer[])Utility.toArray(LiveDataServer.class, getServerList());
   }
   
   /**
    * Drops the current list without stopping its servers or firing events, then re-parents each
    * new item; passing null leaves an empty list.
    */
   public void setServers(LiveDataServer[] items)
   {
      servers = null;

      if(items != null)
         for(int n = 0; n < items.length; ++n)
            addServer(items[n]);
   }

   /**
    * Asks each server's groups in list order, and the first server that knows the group wins.
    */
   public LiveDataGroup getGroup(FTLDGroup group) throws FTException
   {
      LiveDataServer[] servers = getServers();
      
      if(servers != null)
      {
         for(int i = 0; i < servers.length; ++i)
         {
            LiveDataGroup _group = servers[i].getGroups().getGroup(group);
            
            if(_group != null)
               return _group;
         }
      }
      
      return null;
   }
   
   /**
    * Credentials are used only when the user name is non-empty; the password may still be null.
    */
   public FTSecurityContext getFTSecurityContext() throws FTException
   {
      if(username != null && username.length() != 0)
         return new FTSecurityContext(username, password);
      
      return null;
   }
   
   public final void addEventListener(Class clazz, EventListener listener)
   {
      if(listeners == null)
         listeners = new EventListenerList();

      listeners.add(clazz, listener);
   }
   
   public final void removeEventListener(Class clazz, EventListener listener)
   {
      if(listeners != null)
         listeners.remove(clazz, listener);
   }
   
   protected void propertyChanged(String name, Object oldVal, Object newVal)
   {
      firePropertyChange(name, oldVal, newVal);
   }
   
   /**
    * Null-safe equality: two nulls count as equal, which suppresses the event for a null-to-null
    * change.
    */
   private boolean equals(Object oldVal, Object newVal)
   {
      if(oldVal == null)
         return newVal == null;
      
      return oldVal.equals(newVal);
   }
   
   protected final void firePropertyChange(String name, Object oldVal, Object newVal)
   {
      if(!equals(oldVal, newVal))
         firePropertyChangeEvent(name, oldVal, newVal);
   }

   /**
    * Always returns an array, empty when nothing is registered, so callers can loop without null
    * checks.
    */
   private final EventListener[] getListeners(Class clazz)
   {
      EventListener[] listeners = null;
      
      if(this.listeners != null)
         listeners = this.listeners.getListeners(clazz);
      
      return listeners != null ? listeners : new EventListener[0];
   }
   
   /**
    * Builds the event only when at least one listener exists, and notifies the listeners from last
    * added to first.
    */
   private final void firePropertyChangeEvent(String name, Object oldVal, Object newVal)
   {
      EventListener[] listeners = getListeners(PropertyChangeListener.class);

      if(listeners.length > 0)
      {
         PropertyChangeEvent event = new PropertyChangeEvent(this, name, oldVal, newVal);
         
         for(int n = listeners.length - 1; n >= 0; --n)
            ((PropertyChangeListener)listeners[n]).propertyChange(event);
      }
   }

   /**
    * Resolves funcName in the script context of whichever host is found among the property
    * listeners: a LiveDataControl's top form or a LiveDataEventContainer's event sheet. Returns
    * null unless the symbol resolves to a PnutsFunction and an Environment is also available.
    */
   protected FunctionInfo getFunctionInfo(String funcName)
   {
      Context context = null;
      Environment env = null;
      Object obj = null;
      
      Object host = getHost();

      if(host instanceof LiveDataControl) 
      {
         Form form = ((LiveDataControl)host).getTopParent();

         context = form.getContext();
         
         if(form.getScriptListener() instanceof Environment) 
            env = (Environment)form.getScriptListener();
      }
      else if(host instanceof LiveDataEventContainer)
      {
         EventSheet sheet = ((LiveDataEventContainer)host).getEventSheet();
         
         context = sheet.getContext();
         env = sheet.getEnvironment();
      }
      
      if(context != null)
         obj = context.resolveSymbol(funcName.intern());

      if(obj instanceof PnutsFunction && env != null)
         return new FunctionInfo((PnutsFunction)obj, env, context);
      
      return null;
   }

   /**
    * Returns the first listener, in the order added, that is a LiveDataControl or a
    * LiveDataEventContainer, or null if there is none.
    */
   private Object getHost()
   {
      EventListener[] listeners = getListeners(PropertyChangeListener.class);
      
      if(listeners != null)
         for(int n = 0; n < listeners.length; ++n)
         {
            if(listeners[n] instanceof LiveDataControl)
               return listeners[n];
            else if(listeners[n] instanceof LiveDataEventContainer)
               return listeners[n];
         }
      
      return null;
   }
   
}
