package com.allevia.compatibility.client;

/**
 * Represents the application server. It is returned as the result of the
 * connectServer method of the ServerFactory. Use its login method to establish
 * an authenticated connection to the application server.
 *
 */
public abstract class Server {

    /**
     * Returns the ServerInfo.
     * @return the corresponding ServerInfo
     */
    public abstract ServerInfo getServerInfo();

    /**
     * Returns information about the database behind the server.
     */
    public abstract DBInfo getDBInfo();

    /**
     * Logs into the application server.
     * @param username the user name
     * @param password the password
     * @return the User
     * @throws AlleviaException any error during login
     */
    public abstract User login(String username, String password) throws AlleviaException;

    /**
     * Logs out of the application server.
     * @throws Exception any error during logout
     */
    public abstract void logout() throws Exception;

    /**
     * The currently logged in User.
     * @return User
     * @throws AlleviaException any error
     */
    public abstract User getLoggedUser() throws AlleviaException;

}
