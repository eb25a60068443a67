/*
 * After the command script, creates the named UDA views through CommonHelperUtils. It does not
 * call the superclass postCommandScript, so only this step runs.
 */
package com.allevia.plantops.admin.dcfScripts.oracle.historical.initialization;

import com.allevia.admin.common.dbscripting.CommandFileHelper;
import com.allevia.plantops.admin.dcfScripts.CommonHelperUtils;

public class DBView extends CommandFileHelper {
    @Override
    public void postCommandScript() throws Exception {
        CommonHelperUtils.createNamedUDAViews( logger, dbc );
    }
}
