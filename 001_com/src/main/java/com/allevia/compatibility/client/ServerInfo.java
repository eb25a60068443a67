package com.allevia.compatibility.client;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Contains information about the application server.
 *
 */
public class ServerInfo implements Serializable  {

    private String iiopURL;
    private String httpURL;
    private String downloadsURL;

    /**
     * Creates the ServerInfo.
     * @param iiopURL      the corba (iiop) communication url
     * @param httpURL      the http communication url
     * @param downloadsURL the downloads url
     */
    public ServerInfo(String iiopURL, String httpURL, String downloadsURL) {
        // Any of the three URLs may be null; equals treats two nulls as a match.
        this.iiopURL = iiopURL;
        this.httpURL = httpURL;
        this.downloadsURL = downloadsURL;
    }

    /**
     * Creates the ServerInfo.
     * @param iiopURL the corba (iiop) communication url
     * @param httpURL the http communication url
     */
    public ServerInfo(String iiopURL, String httpURL) {
        this.iiopURL = iiopURL;
        this.httpURL = httpURL;
        // With no downloads URL given, the HTTP URL is used for downloads too.
        this.downloadsURL = httpURL;
    }

    private void readObject(ObjectInputStream stream) throws ClassNotFoundException, IOException {
        stream.defaultReadObject();
    }

    private void writeObject(ObjectOutputStream stream) throws IOException {
        stream.defaultWriteObject();
    }

    /**
     * Only the IIOP and HTTP URLs are compared; downloadsURL is ignored. hashCode is not
     * overridden.
     */
    public boolean equals(Object obj) {
        if (obj instanceof ServerInfo) {
            ServerInfo si = (ServerInfo)obj;
            return equals(iiopURL, si.getIiopURL()) && equals(httpURL, si.getHttpURL());
        }
        return false;
    }

    /**
     * A null-safe string comparison: two nulls are equal, and one null on its own is not.
     */
    private boolean equals(String a, String b) {
        if (a == null && b == null) {
            return true;
        }
        if (a == null && b != null) {
            return false;
        }
        if (b == null && a != null) {
            return false;
        }
        return a.equals(b);
    }

    /**
     * Returns the HTTP communication URL.
     * @return HTTP communication URL
     */
    public String getHttpURL() {
        return this.httpURL;
    }

    /**
     * Returns the IIOP communication URL.
     * @return IIOP communication URL
     */
    public String getIiopURL() {
        return this.iiopURL;
    }

    /**
     * Sets the HTTP communication URL value.
     * @param httpURL HTTP communication URL
     */
    public void setHttpURL(String httpURL) {
        this.httpURL = httpURL;
    }

    /**
     * Sets the IIOP communication URL value.
     * @param iiopURL IIOP communication URL
     */
    public void setIiopURL(String iiopURL) {
        this.iiopURL = iiopURL;
    }

    /**
     * Returns the application server downloads URL.
     * @return the application server downloads URL
     */
    public String getDownloadsURL() {
        return downloadsURL;
    }

    /**
     * Sets the application server downloads URL value.
     * @param downloadsURL the application server downloads URL
     */
    public void setDownloadsURL(String downloadsURL) {
        this.downloadsURL = downloadsURL;
    }

}
