package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.DBInfo;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Server;
import com.allevia.compatibility.client.ServerInfo;
import com.allevia.compatibility.utility.ErrorHandling;
import com.allevia.plantops.common.exceptions.AlleviaProxyException;
import com.allevia.plantops.proxies.ProxyFactory;

import java.util.HashMap;

/**
 * Static registry of connected servers and of site caches shared between servers. The tables are
 * plain HashMaps with no synchronization.
 */
public class ServerFactoryImpl
{
    // Static cache of Application servers
    private static HashMap siteCacheTable = new HashMap();  // a HashMap of site caches, keyed by site number
    /**
     * Servers keyed by their ServerInfo; a second connect with an equal ServerInfo is refused.
     */
    private static HashMap serverTable = new HashMap();
    /**
     * Stays -1 until the first site cache is added, and until then getDefaultSiteCache finds
     * nothing.
     */
    private static int defaultSiteNumber = -1;

    /**
    * Closes everything down
    */
    public static void clear()
    {
        // First clear the cache
        siteCacheTable.clear();

        // Clear our server table
        serverTable.clear();
    }


    /* Creates a server for the specified server info and registers it.
    *
    * @param host the host the server is running on.
    * @param serviceKey the key the naming service uses for this particular server
    *
    * @returns the connected Server.
    */
    public static final Server connectServer( String host, String serviceKey )
    throws com.allevia.plantops.common.exceptions.AlleviaProxyException
    {
        // This overload attaches no DB info and no site cache to the server.
        ServerInfo info = new ServerInfo(host, serviceKey);

        // Verify that we are not already connected to this server
        if( serverTable.get(info) != null )
            throw new IllegalArgumentException(
                                "Already connected to specified application server");

        // Create a server to return
        ServerImpl impl = new ServerImpl(info);

        // Add ourselves to the table of servers
        serverTable.put( info, impl );

        // The server is registered before it is returned, so disconnectServer must be called
        // before reconnecting to the same host and service key.
        return impl;
    }


    /* Creates a Server that accesses the proxies directly through the
    *  passed proxy factory, and attaches the site cache for its database.
    */
    public static final Server connectServer( String name, String version,
                                              ProxyFactory factory, boolean persistent)

    throws com.allevia.plantops.common.exceptions.AlleviaProxyException,
    com.allevia.compatibility.client.AlleviaException
    {
        // The name and version make up the identity that duplicate detection uses.
        ServerInfo info = new ServerInfo(name, version);

        // Verify that we are not already connected to this server
        if( serverTable.get(info) != null )
            throw new IllegalArgumentException(
                                "Already connected to specified application server");

        // Any failure in the block below, including the database info lookup, becomes a
        // AlleviaException and nothing is registered. A site cache added before the failure
        // stays in the table.
        try
        {
            // Create a server to return
            ServerImpl impl = new ServerImpl(info, factory, persistent);

            {

                // Asks the proxy for the database info, which includes the site number the server
                // belongs to.
                DBInfo dbInfo = new DBInfo(factory.getSystemProxy().getDBInfo(null));

                // set the server to the db info which includes site number
                impl.setDBInfo(dbInfo);
                // Servers with the same site number share one SiteCache.
                // set the server's site cache to the cache which it references
                impl.setSiteCache(getOrAddSiteCache(dbInfo.getSiteNumber()));
            }

            // Add ourselves to the table of servers
            serverTable.put( info, impl );

            // Registered only after its site cache is set, so a registered server always has its
            // cache.
            return impl;
        } catch (Exception t)
        {
            // Every exception, including runtime ones, reaches the caller as a AlleviaException.
            throw ErrorHandling.createAlleviaException (t);
        }
    }

    /**
    * Disconnect this server.
    *
    */
    public static final void disconnectServer( Server toDisconnect )
    {

        // Make sure we are logged out
        if( ((ServerImpl)toDisconnect).isLoggedIn() )
            throw new IllegalArgumentException(
                            "Must logout from the server first");

        // Remove the server from the table
        serverTable.remove(
                    ((ServerImpl)toDisconnect).getServerInfo() );
    }




    /**
    * Return the object cache associated with a site
    * @param siteNumber the site number to return
    * @return the object cache associated with the specified site.
    */
    public static SiteCache getSiteCache(int siteNumber)
    {
        // Returns null for a site that has no cache.
        return (SiteCache) siteCacheTable.get (new Integer (siteNumber));
    }

    /**
    * Return the site cache of the site, adding a new one if the site has none yet.
    * @param siteNumber the site number whose cache is returned
    * @return the (possibly new) object cache associated with the specified site.
    */
    static SiteCache getOrAddSiteCache(int siteNumber)
    {
        // add a site cache if it doesn't already exist
        SiteCache cache = getSiteCache(siteNumber);
        // Check then add is not atomic, so concurrent connects could create two caches for
        // one site.
        if (cache == null)
        {
            // The first cache created also becomes the default if no default has been set
            // yet.
            cache = new SiteCache(siteNumber);
            // Registered before the server is, so later connects to the same site reuse it.
            addSiteCache (siteNumber, cache);
        }
        return cache;
    }

    /**
    * Return the object cache associated with the default site
    * @return the object cache associated with default site.
    */
    public static SiteCache getDefaultSiteCache()
    {
        // Returns null until some site cache has been added.
        return getSiteCache(defaultSiteNumber);
    }


    /**
    * Add an object cache associated with a site
    * @param siteNumber the site number whose cache is added
    * @param cache the associated cache
    */
    protected static void addSiteCache(int siteNumber, SiteCache cache)
    {
        // Replaces any cache already stored for this site number.
        siteCacheTable.put (new Integer (siteNumber), cache);

        // The first site cache added is the default.
        if ( defaultSiteNumber == -1)
            defaultSiteNumber = siteNumber;
    }


} // class ServerFactoryImpl
