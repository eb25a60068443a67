/*
 * Passes dbc to the error, UI and transaction message pack loaders, in that order, only when its
 * usage type is DB_ACTIVE; otherwise it does nothing.
 */
package com.allevia.plantops.admin.dcfScripts;

import com.allevia.admin.common.dbscripting.CommandFileHelper;
import com.allevia.common.constants.IDBConfigConstants;

public class SystemMessagePack extends CommandFileHelper
{
	public void populateSystemErrorMessages() throws Exception
	{
		if (dbc.getDbUsageType() ==
			IDBConfigConstants.DB_ACTIVE)
		{
			ErrorMessagePackUtils.loadPlantOpsErrorMessagePack(dbc);
			UIMessagePackUtils.loadPlantOpsUIMessagePack(dbc);
			TrxMessagePackUtils.loadPlantOpsTrxMessagePack(dbc);
		}
	}		   
}
