/*
 * Fails a migration step with an exception when CommonHelperUtils reports that the static tables
 * are not all registered in XFR_SCHEMA_OBJECT, using the inherited connection and logger.
 */
package com.allevia.plantops.admin.dcfScripts;

import com.allevia.admin.common.dbscripting.CommandFileHelper;

/**
 * Checks that the static tables are registered in XFR_SCHEMA_OBJECT.
 */
public class CheckXSORegistration extends CommandFileHelper
{
    private String xsoHead = null;
    
    public void checkXSORegistration() throws Exception
    {
        if (!CommonHelperUtils.staticTablesAreRegisteredInXfrSchemaObject(dbc, logger))
           throw new Exception("Register tables in XFR_SCHEMA_OBJECT in DBTSMap.java.");
    }
}
