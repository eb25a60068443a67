package com.allevia.manager;

import com.allevia.client.event.ClientObjectEvent;
import com.allevia.client.event.ClientObjectListener;
import com.allevia.client.event.KeyedStatusEvent;
import com.allevia.client.event.KeyedStatusListener;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.EventListener;
import java.util.Iterator;

import javax.swing.event.EventListenerList;

/**
 * ClientCache stores ClientObjects in key/value maps. Both a name AND a key can be used to store
 * and retrieve the objects.
 * (use string name to use the nameMap and long keys to use the lruMap)
 *
 * Objects are purged from the cache based on an LRU strategy if the cache exceeds its maximum size.
 */
public class ClientCache implements PropertyChangeListener, KeyedStatusListener
{
    /**
     * Shared zero-length result for getListenerList when no listener was ever registered, so no
     * array is allocated per call.
     */
    private static final Object[] EMPTY_OBJECT_ARRAY = new Object[0];

   /** Map for storing name key pairs. */
    private ClientNameMap nameMap = new ClientNameMap();
    
    /** A java map that keeps only the most-recently-used items. */    
    private ClientLRUMap lruMap = new ClientLRUMap(nameMap);

    /** Whether caching is enabled. */
    private boolean cacheEnabled = true;

    /** Last key handed out to a new object; new keys count down from -1. */
    private long newkey = -1;   
    
    /**
     * ClientCache uses ClientNameMap and ClientLRUMap to store the name/key bindings and
     * the key/value bindings (respectively).
     */
    public ClientCache()
    {
    }

    /**
     * Same as the default constructor, but with the LRU capacity set up front; the name map has no
     * limit of its own.
     */
    public ClientCache(int maxSize)
    {
        lruMap.setMaximumSize(maxSize);
    }

    /**
     * Keys handed out here are always negative: the first call returns -2, the next -3, and so on.
     * This keeps them apart from saved keys, which objectSaved rebinds when getKey changes.
     */
    synchronized public long getNextNewKey()
    {
        // only deal with new objects in the clientcache.
        newkey = newkey - 1;
        return(newkey);
    }

    synchronized public boolean isCacheEnabled()
    {
        return cacheEnabled;
    }

    /**
     * Turning caching off empties the cache. Setting the same value twice does nothing, so an
     * already-disabled cache is not cleared again.
     */
    synchronized public void setCacheEnabled(boolean value)
    {
        if (cacheEnabled != value) 
        {
            cacheEnabled = value;
            if (value == false) 
            {
                clear();
            }
        }
    }

    /**
     * A String is treated as a unique name and resolved through the name map first. Any other
     * object is used directly as the LRU key. An unknown name yields a null key, and looking that
     * up returns null.
     */
    synchronized public Object getFromCache( Object key )
    {
        Object o = null;
        if ((key instanceof String))
        {
            key = nameMap.get(key);
    	    o = lruMap.get(key);			    
        }            
        else
        {
    	    o = lruMap.get(key);
        }
        return o;
    }

    /**
     * The key argument may be either the unique name or a Long key. The object supplies the other
     * half, so both maps get an entry. A non-Long, non-String key throws ClassCastException, but
     * only after the listeners are attached.
     */
    synchronized public Object addToCache(Object key, Object value)
    {
        if (!(value instanceof Cacheable))
        {
            throw new IllegalArgumentException("ClientCache only caches ClientObjects");
        }

        Cacheable Cacheable = (Cacheable) value;

        // The cache listens for renames, saves, refreshes and deletes so that the name map can
        // follow the object's own changes.
        Cacheable.addPropertyChangeListener(this);
        Cacheable.addKeyedStatusListener(this);

        Object keyObject = null;
        Object nameObject = null;
        if ((key instanceof String))
        {
                keyObject = new Long(Cacheable.getKey());
                nameObject = (String)key;
        }
        else
        {
            keyObject = (Long) key;
            nameObject = Cacheable.getUniqueName();
        }
                
        // The value is put in the LRU map before the name binding. If this put evicts an entry,
        // SyncClientLRUMap drops that entry's name first, so the new name is not removed
        // afterwards.
        Object previous = lruMap.put( keyObject, value );
        if (previous != null && previous != value)
        {
            ((Cacheable)previous).removePropertyChangeListener(this);
            ((Cacheable)previous).removeKeyedStatusListener(this);
        }
        nameMap.put( nameObject, keyObject );
        
        // The event carries the replaced value, which is null when the key was new.
        fireClientObjectEvent(11000, previous );
        return previous;
    }
    
    /**
     * Accepts the same String-or-Long key forms as getFromCache. The name entry is removed only
     * when a value was actually present under the key.
     */
    synchronized public Object removeFromCache(Object key)
    {
        Object value = null;
        if ((key instanceof String))
        {
            value = lruMap.remove(nameMap.get(key));
        }
        else
        {
            value = lruMap.remove(key);
        }
        
        if (value != null)
        {
            removeFromNameMap(value);
            ((Cacheable)value).removePropertyChangeListener(this);
            ((Cacheable)value).removeKeyedStatusListener(this);
            fireClientObjectEvent(11001, value );
        }

        return value;
    }

    /**
     * Removes the binding by the object's current unique name, not by the name that was passed to
     * removeFromCache.
     */
    private void removeFromNameMap(Object value)
    {
        // remove the cache name/object entry.
        if (value != null)
        {
           String name = ((Cacheable)value).getUniqueName();
           nameMap.remove(name);

        }
    }

    /**
     * Only "name" changes matter. The existing key is moved from the old name to the new one.
     * Names that were never bound are ignored.
     */
    synchronized public void propertyChange(PropertyChangeEvent pce)
    {
 	    if ("name".equals(pce.getPropertyName()))
        {
            String oldValue = null;
            if (pce.getOldValue() != null) oldValue = pce.getOldValue().toString();
            String newValue = null;
            if (pce.getNewValue() != null) newValue = pce.getNewValue().toString();

            if (nameMap.containsKey(oldValue))
            {
             Object value = nameMap.get(oldValue);
             nameMap.remove(oldValue);
             nameMap.put(newValue,value);
            }
        }
    }

    /**
     * Adds the specified as a listener of the specified type of events.
     */
    protected final void addEventListener(Class classtype, EventListener l)
    {
        if (listeners == null)
        {
            listeners = new EventListenerList();
        }
        listeners.add(classtype, l);
    }

    /**
     * Removes the specified listener from this Client Object.
     */
    protected final void removeEventListener(Class classtype, EventListener l)
    {
        if (listeners != null)
        {
            listeners.remove(classtype, l);
        }
    }

    /**
     * Returns the number of listeners of the specified type.
     */
    protected final int getListenerCount(Class T)
    {
        return (listeners != null) ? listeners.getListenerCount(T) : 0;
    }

    /**
     * Returns the list of listeners.
     */
    protected final Object[] getListenerList()
    {
        return (listeners == null) ? EMPTY_OBJECT_ARRAY : listeners.getListenerList();
    }

    /**
     * Returns an array of all listeners of the specified type.
     */
    protected final EventListener[] getListeners(Class classType)
    {
        return (listeners != null) ? listeners.getListeners(classType) : (EventListener[]) Array.newInstance(classType, 0);
    }

    public final synchronized void addClientObjectListener(ClientObjectListener listener)
    {
        addEventListener(ClientObjectListener.class, listener);
    }

    public final synchronized void removeClientObjectListener(ClientObjectListener listener)
    {
        removeEventListener(ClientObjectListener.class, listener);
    }

    protected void fireClientObjectEvent(int id, Object value)
    {
        ClientObjectEvent coe = null;
        Object[] nl = getListenerList();
        // EventListenerList stores pairs of (class, listener). Walking from the end steps through
        // those pairs in reverse registration order.
        for (int i = nl.length - 2; i >= 0 ; i -= 2)
        {
            if (nl[i] == ClientObjectListener.class)
            {
                if (coe == null)
                {
                    //create a single event to send to all listeners.
                    coe = new ClientObjectEvent( this, id, value );
                }
                ((ClientObjectListener) nl[i+1]).dispatch(coe);
            }
        }
    }

    private EventListenerList       listeners;

    /**
     * Saving can change an object's key, for example from a negative new key to a database key.
     * The name binding and the LRU entry are then moved to the new key. Objects with no name
     * binding are left alone.
     */
    public synchronized void objectSaved(KeyedStatusEvent e)
    {
        Cacheable kc = (Cacheable)e.getSource();
        String uniqueName = kc.getUniqueName();
        if (nameMap.containsKey(uniqueName)) 
        {
           Long newKey = new Long(kc.getKey());
           Long currentKey = (Long)nameMap.get(uniqueName);
           if(!newKey.equals(currentKey))
           {
               nameMap.remove(uniqueName);
               nameMap.put(uniqueName,newKey);               
               if (lruMap.containsKey(currentKey)) 
            {
                lruMap.remove(currentKey);
            }
               lruMap.put(newKey,kc);
           }
        }
    }

    /**
     * Finds the name currently bound to this key and rebinds the key to the object's present
     * unique name. The loop stops after the first match, so nothing is removed from the map while
     * iteration continues.
     */
    public synchronized void objectRefreshed(KeyedStatusEvent e)
    {
        Cacheable kc = (Cacheable)e.getSource();
        String uniqueName = kc.getUniqueName();
        Long key = new Long(kc.getKey());

        // This loop is very inefficient if the maxsize of the nameMap is very large.
        for (Iterator i = nameMap.keySet().iterator(); i.hasNext(); )
        {
            String s = (String) (i.next());
            if (key.equals((Long)nameMap.get(s)))
            {
                if (uniqueName.compareTo(s) != 0)
                {
                   nameMap.remove(s);
                   nameMap.put(uniqueName,key);               
                }
                break;
            }
        }
    }

    /**
     * Drops the object from both maps. No removal event is fired and the listeners stay attached.
     */
    public synchronized void objectDeleted(KeyedStatusEvent e)
    {
        Cacheable kc = (Cacheable)e.getSource();
        Long key = new Long(kc.getKey());
        if (lruMap.containsKey(key))
        {
        lruMap.remove(key);
        }
        String uniqueName = kc.getUniqueName();
        if (nameMap.containsKey(uniqueName))
        {
            nameMap.remove(uniqueName);
        }
    }

    /**
     * Only the LRU map is cleared; bindings in the name map remain.
     */
    synchronized public void clear()
    {
        lruMap.clear();
    }

    synchronized public int size()
    {
        return lruMap.size();
    }

    synchronized public int getMaximumSize()
    {
        return lruMap.getMaximumSize();
    }

    synchronized public void setMaximumSize(int size)
    {
        lruMap.setMaximumSize(size);
    }

    synchronized public Collection values()
    {
        return lruMap.values();
    }
    
    /**
     * Checks keys only; a unique name passed here is not resolved to a key.
     */
    synchronized public boolean containsKey(Object key)
    {
        return lruMap.containsKey(key);
    }
}
