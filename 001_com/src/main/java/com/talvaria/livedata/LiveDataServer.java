/*
 * Represents one live-data server reached through a path string, owning its LiveDataGroups and a
 * browser wrapper. Connection objects are built lazily in a chain: an FTLDPath from the path,
 * using the parent LiveData's security context when one exists, then a connected FTLDServer, then
 * an FTLDBrowser. start connects, starts the groups and registers the enclosing LiveData as the
 * server's event listener. stop unregisters it and calls cleanup, which stops the groups,
 * disconnects and drops every cached connection object so the next access rebuilds them.
 */
package com.talvaria.livedata;

import com.allevia.core.eventlog.EventLog;

public class LiveDataServer extends LiveDataBase {
	private String			path;
	private LiveDataGroups	groups;
	private LiveDataBrowser browser;
	transient LiveData		parent;
	transient FTLDPath		ftldPath;
	transient FTLDServer	ftldServer;
	transient FTLDBrowser	ftldBrowser;
public	LiveDataServer() {
	super();
}

protected void start() throws FTException {
	getFTLDServer();		// will allocate ftldServer
	if (groups != null) {
		// Registration happens after the groups start. The enclosing LiveData must implement
		// FTLDServerListener, or the cast throws ClassCastException.
		groups.start();
	}

	// Register with the server as an event listener
	if (ftldServer != null) 
		ftldServer.addEventListener((FTLDServerListener) getParent(LiveData.class));
}

protected void stop() throws FTException {
	if (ftldServer != null) 
		ftldServer.removeEventListener((FTLDServerListener) getParent(LiveData.class));
	cleanup();
}

public	LiveData	getParent()					{return parent;}
protected void		setParent(LiveData newParent)	{parent = newParent;}

public LiveDataBrowser getBrowser() throws FTException {
	if (browser == null) {
		// The first call connects to the server through getFTLDBrowser.
		browser = new LiveDataBrowser(getFTLDBrowser());
	}
	return browser;
}

public LiveDataGroup getGroup(String name)	{
	return getGroups().getGroup(name);
}

/**
	* Get the groups
	* @return The groups
	*/
public	LiveDataGroups getGroups () {
	if (groups == null) {
		groups = new LiveDataGroups();
		groups.setParent(this);
	}
	return groups;
}

/**
	* Get the path
	* @return The path
	*/
public String getPath() {
	return path;
}

/**
	* Set the groups
	* @param newGroups The new groups value
	*/
public void setGroups(LiveDataGroups newGroups) {
	// The replaced groups are not stopped here.
	if (newGroups != null) newGroups.setParent(this);
	groups = newGroups;
}

/**
	* Set the path
	* @param newPath The new path value
	*/
public void setPath(String newPath) {
	String oldPath = getPath();

	// A cached ftldPath is kept, so the new path only takes effect after cleanup.
	this.path = newPath;

	firePropertyChange("path", oldPath, getPath());
}

/**
	* Get the ftldPath
	* @return The ftldPath
	*/
public FTLDPath getFTLDPath() throws FTException {
	if (ftldPath == null) {
		// Reads the parent field directly, so the parent must be set first.
		FTSecurityContext ftSecurityContext = parent.getFTSecurityContext();
		ftldPath = ftSecurityContext != null ? FTLDPath.getFromPath(ftSecurityContext, path) : FTLDPath.getFromPath(path);
	}
	return ftldPath;
}

public	FTLDServer	getFTLDServer() throws FTException {
	if (ftldServer == null) {
		FTLDServer server = new FTLDServer(getFTLDPath());
		EventLog.writeDebug("ftldServer.connect, ftldPath="+server.getFtldPath().getPath());
		server.connect();
		// The field is assigned only after connect returns, so a failed connect leaves it null and
		// the next call retries.
		ftldServer = server;
	}
	return ftldServer;
}

public	FTLDBrowser	getFTLDBrowser() throws FTException {
	if (ftldBrowser == null) {
		ftldBrowser = getFTLDServer().getBrowser();
	}
	return ftldBrowser;
}

public	String		toString() {
	return getPath();
}

public void cleanup() throws FTException {
	browser = null;
	ftldBrowser = null;
	ftldPath = null;
	// The groups stop before the disconnect so that their items can still remove their FTLDItems.
	if (groups != null) groups.stop();
	if (ftldServer != null) {
		if (ftldServer.isConnected()) ftldServer.disconnect();
		ftldServer = null;
	}
}
}
