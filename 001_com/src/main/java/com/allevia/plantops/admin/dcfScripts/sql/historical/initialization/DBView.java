/*
 * After the command script, creates the named UDA views through the shared helper, without calling
 * the base class's post step.
 */
package com.allevia.plantops.admin.dcfScripts.sql.historical.initialization;

import com.allevia.admin.common.dbscripting.CommandFileHelper;
import com.allevia.plantops.admin.dcfScripts.CommonHelperUtils;

public class DBView extends CommandFileHelper {
    public void postCommandScript() throws Exception {
        CommonHelperUtils.createNamedUDAViews(logger, dbc);
    }
}
