/*
 * Shared behaviour for live-data nodes that find their LiveData root by walking parent links. Both
 * the started state and property changes are taken from that root, so a node that is not yet
 * attached reports not started and its change events are dropped.
 */
package com.talvaria.livedata;

/**
 * Base class for all LiveDataXXX classes.  Provides abstract start and stop method for
 * starting the live data interface as well as a method to fire changes back to the
 * parent chain and invoke the property change listeners of LiveData.
 */
abstract class LiveDataBase
{
   protected abstract void start() throws FTException;
   protected abstract void stop() throws FTException;

   /**
    * Returns false when no LiveData ancestor is reachable.
    */
   protected boolean isStarted()
   {
      LiveData liveData = (LiveData)getParent(LiveData.class);
      return liveData != null ? liveData.isStarted() : false;
   }
   
   protected void firePropertyChange(String name, boolean oldVal, boolean newVal)
   {
      firePropertyChangeEvent(name, oldVal ? Boolean.TRUE : Boolean.FALSE, newVal ? Boolean.TRUE : Boolean.FALSE);
   }
   
   protected void firePropertyChange(String name, int oldVal, int newVal)
   {
      firePropertyChangeEvent(name, new Integer(oldVal), new Integer(newVal));
   }

   protected void firePropertyChange(String name, double oldVal, double newVal)
   {
      firePropertyChangeEvent(name, new Double(oldVal), new Double(newVal));
   }
   
   protected void firePropertyChange(String name, Object oldVal, Object newVal)
   {
      firePropertyChangeEvent(name, oldVal, newVal);
   }
   
   protected void firePropertyChange(String name, Object[] oldVal, Object[] newVal)
   {
      firePropertyChangeEvent(name, oldVal, newVal);
   }

   /**
    * Goes through LiveData.propertyChanged, which applies its equality check. Wrapped primitives
    * with equal values, such as two Integer 5 objects, therefore fire nothing.
    */
   private final void firePropertyChangeEvent(String name, Object oldVal, Object newVal)
   {
      LiveData liveData = (LiveData)getParent(LiveData.class);
      
      if(liveData != null)
         liveData.propertyChanged(name, oldVal, newVal);
   }
   
   public Object getParent(Class clazz)
   {
      return getParent(this, clazz);
   }

   /**
    * Returns obj itself if it is an instance of clazz; otherwise it steps to the parent of a
    * server, groups, group, items or item and tries again. Any other object, including null, ends
    * the walk with null. For example, an item asking for LiveData climbs through each node's own
    * getParent until a LiveData instance is reached.
    */
   public Object getParent(Object obj, Class clazz)
   {
      if(clazz.isInstance(obj))
         return obj;
      
      if(obj instanceof LiveDataServer)
         return getParent(((LiveDataServer)obj).getParent(), clazz);

      if(obj instanceof LiveDataGroups)
         return getParent(((LiveDataGroups)obj).getParent(), clazz);

      if(obj instanceof LiveDataGroup)
         return getParent(((LiveDataGroup)obj).getParent(), clazz);

      if(obj instanceof LiveDataItems)
         return getParent(((LiveDataItems)obj).getParent(), clazz);

      if(obj instanceof LiveDataItem)
         return getParent(((LiveDataItem)obj).getParent(), clazz);
      
      return null;
   }
}
