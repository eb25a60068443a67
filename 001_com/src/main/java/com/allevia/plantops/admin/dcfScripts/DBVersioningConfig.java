/*
 * Entry point that runs only FlexibleStateModelDefaultConfig's installPartAndBomCompatibilityFSM
 * step on this script's inherited connection.
 */
package com.allevia.plantops.admin.dcfScripts;

import com.allevia.admin.common.dbscripting.CommandFileHelper;

public class DBVersioningConfig extends CommandFileHelper
{
    public void installPartAndBomCompatibilityFSM()
        throws Exception
    {
        new FlexibleStateModelDefaultConfig( dbc ).installPartAndBomCompatibilityFSM();
    }
}
