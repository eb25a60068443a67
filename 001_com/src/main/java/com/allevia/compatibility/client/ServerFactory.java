package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.ServerFactoryImpl;

/**
 * The ServerFactory defines the methods for creating and disconnecting a
 * connection to the application server.
 *
 */
public abstract class ServerFactory {

    /**
     * Creates a connection with the named application server.
     */
    public static Server connectServer(String serverName, String provider) throws Exception {
        // This delegates to ServerFactoryImpl. Any failure reaching the named server comes back as
        // the thrown Exception.
        return ServerFactoryImpl.connectServer(serverName, provider);
    }

    /**
     * Disconnects the application server.
     * @param serverOrProxy - the Server object connected to one server.
     */
    public static void disconnectServer(Server serverOrProxy) {
        // This delegates to ServerFactoryImpl with the same Server that connectServer returned.
        ServerFactoryImpl.disconnectServer(serverOrProxy);
    }

}
