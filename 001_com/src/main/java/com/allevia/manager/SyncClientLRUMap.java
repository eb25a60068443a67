package com.allevia.manager;

import org.apache.commons.collections.LRUMap;

/**
 * LRUMap that removes the unique name of a purged object from the nameMap.
 */
class SyncClientLRUMap extends LRUMap
{
    ClientNameMap nameMap;
    
    public SyncClientLRUMap(ClientNameMap nameMap)
    {
        this.nameMap = nameMap;
    }
    
    /**
     * Called by LRUMap when it evicts its eldest entry. The evicted object's name is dropped so
     * that no name points at a key that is gone.
     */
    protected void processRemovedLRU(Object key, Object value)
    {
        if (value != null)
        {
            String name = ((Cacheable)value).getUniqueName();
            nameMap.remove(name);
        }
    }

}
