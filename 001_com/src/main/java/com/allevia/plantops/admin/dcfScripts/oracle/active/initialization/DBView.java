/*
 * After the command script runs, creates the named UDA views through CommonHelperUtils using this
 * helper's logger and connection.
 */
package com.allevia.plantops.admin.dcfScripts.oracle.active.initialization;

import com.allevia.admin.common.dbscripting.CommandFileHelper;
import com.allevia.plantops.admin.dcfScripts.CommonHelperUtils;

public class DBView extends CommandFileHelper
{

    @Override
    public void postCommandScript()
        throws Exception
    {
    	CommonHelperUtils.createNamedUDAViews(logger, dbc);
    }
} // end DBView
