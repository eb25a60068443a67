package com.allevia.manager;

/**
 * ClientNameMap is a simple synchronized map which stores object keys (indexed by unique names)
 * on the client.
 */
class ClientNameMap extends ClientCacheMap
{
    /**
     * Only this package can create name maps.
     */
    ClientNameMap(){} 
}
