/*
 * Wraps a map and forwards each Map call to it while holding this object's lock, so callers
 * serialize on the wrapper instead of the backing map. Subclasses swap the backing map by
 * reassigning m_MyMap in their constructors, as ClientLRUMap does with an LRU map.
 */
package com.allevia.manager;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * ClientCacheMap is a synchronized map which acts as a passthrough class for an encapsulated java Map.
 * Subclasses can replace the encapsulated map.
 */
class ClientCacheMap implements Map
{
    /**
     * Simple map to build upon.  (not a thread-safe map)
     */
    protected Map m_MyMap = new HashMap(); 

    synchronized public int size()
    {
        return m_MyMap.size();
    }
    
    synchronized public boolean isEmpty()
    {
        return m_MyMap.isEmpty();
    }
    
    synchronized public boolean containsKey(Object key)
    {
        return m_MyMap.containsKey(key);
    }

    synchronized public boolean containsValue(Object value)
    {
        return m_MyMap.containsValue(value);
    }

    synchronized public Object get(Object key)
    {
        return m_MyMap.get(key);    
    }

    synchronized public Object put(Object key, Object value)
    {
        return m_MyMap.put(key, value);
    }

    synchronized public Object remove(Object key)
    {
        return m_MyMap.remove(key);
    }
    
    synchronized public void putAll(Map t)
    {
        m_MyMap.putAll(t);
    }
        
    synchronized public void clear()
    {
        m_MyMap.clear();    
    }

    /**
     * Returns the backing map's own key set. The lock covers only this call, so iteration that
     * follows runs under whatever lock the caller holds.
     */
    synchronized public Set keySet()
    {
        return m_MyMap.keySet();
    }

    synchronized public Collection values()
    {
        return m_MyMap.values();
    }

    synchronized public Set entrySet()
    {
        return m_MyMap.entrySet();
    }

    /**
     * Delegates to the backing map, so a wrapper equals any plain map holding the same entries.
     */
    synchronized public boolean equals(Object o)
    {
        return m_MyMap.equals(o);
    }

    synchronized public int hashCode()
    {
        return m_MyMap.hashCode();
    }
}
