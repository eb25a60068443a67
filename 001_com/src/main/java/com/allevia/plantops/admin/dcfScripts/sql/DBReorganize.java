/*
 * Thin entry points that pass the script's dbc connection and logger to CommonHelperUtils, to drop
 * one table's indexes and constraints or the BOM_PART_LIST constraint.
 */
package com.allevia.plantops.admin.dcfScripts.sql;

import com.allevia.admin.common.dbscripting.CommandFileHelper;
import com.allevia.plantops.admin.dcfScripts.CommonHelperUtils;

/**
 * description Perform DB special operations 
 * before the reorganizeDB step.
 */
public class DBReorganize extends CommandFileHelper
{
    public void dropIndexesAndConstraints( String tableName ) throws Exception 
    {
        CommonHelperUtils.dropIndexesAndConstraints( dbc, logger, tableName );         
    }
    
   	public void dropUniqueIndexOfBOM_PART_LIST() 
	{
		CommonHelperUtils.dropConstraintOfBomPartList( dbc, logger );
	}
}
