/*
 * Entry point that passes this script's inherited connection to FlexibleStateModelDefaultConfig
 * and runs its process step.
 */
package com.allevia.plantops.admin.dcfScripts;

import com.allevia.admin.common.dbscripting.CommandFileHelper;

public class DBFlexibleStateModel extends CommandFileHelper
{
    public void ensureFlexibleStateModelDefaultConfiguration()
        throws Exception
    {
        new FlexibleStateModelDefaultConfig( dbc ).process();
    }
}
