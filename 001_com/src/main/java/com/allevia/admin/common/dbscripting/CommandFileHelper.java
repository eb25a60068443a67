package com.allevia.admin.common.dbscripting;

import com.allevia.admin.common.log.ILogManager;
import com.allevia.admin.common.log.LogManagerFactory;
import com.allevia.common.db.agent.DBConnectionAdmin;

public class CommandFileHelper
{
	// dbc connection to the database to be managed
	protected DBConnectionAdmin dbc = null;
	// the logger
	protected ILogManager logger = null;
	
	/**
	 * Subclasses are built by reflection, so they need a public no-argument constructor.
	 */
	public CommandFileHelper()
	{
		logger = LogManagerFactory.getPOAdminServerLogManager();
		logger.setFileLoggerLevelAll();
	}
	
	// allows a dbcAdmin to be set, typically from an engine object
	public void setDBConnection(DBConnectionAdmin dbc)
	{
		this.dbc = dbc;
	}
	
	// will be run before commands are normally processed
	public void preCommandScript() throws Exception
	{
	}

	// will be run after commands are normally processed
	public void postCommandScript() throws Exception
	{
	}
}
