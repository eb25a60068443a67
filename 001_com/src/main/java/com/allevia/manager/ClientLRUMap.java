package com.allevia.manager;

import org.apache.commons.collections.LRUMap;

/**
 * ClientLRUMap is a synchronized map that acts as a passthrough to the org.apache.commons LRUMap.
 * When built with a nameMap it uses a SyncClientLRUMap, so that objects purged from the cache
 * are also removed from the nameMap.
 */
class ClientLRUMap extends ClientCacheMap
{
    /**
     * Uses a SyncClientLRUMap that keeps the given nameMap clean.
     */
    public ClientLRUMap( ClientNameMap nameMap )
    {
        // Uses the LRUMap default capacity until setMaximumSize is called.
        m_MyMap = new SyncClientLRUMap( nameMap );
    }

    /**
     * A map built this way has no name map, so evictions are not reflected anywhere else.
     */
    public ClientLRUMap(int maxSize)
    {
        m_MyMap = new LRUMap(maxSize);  
    }

    /**
     * Valid only because both constructors install an LRUMap; a plain HashMap here would throw
     * ClassCastException.
     */
    synchronized public int getMaximumSize()
    {
        int size = ((org.apache.commons.collections.LRUMap) m_MyMap).getMaximumSize();
        return size;
    }

    synchronized public void setMaximumSize(int maxSize)
    {
        ((org.apache.commons.collections.LRUMap) m_MyMap).setMaximumSize( maxSize );
    }

}
