/*
 * Exposes one step to the command script: dropping a named table if it exists, through the shared
 * helper.
 */
package com.allevia.plantops.admin.dcfScripts.sql.historical.patches;

import com.allevia.admin.common.dbscripting.CommandFileHelper;
import com.allevia.plantops.admin.dcfScripts.CommonHelperUtils;

public class Migrate60006001 extends CommandFileHelper {

    public void dropTableIfPresent(String inTableName) throws Exception {
        CommonHelperUtils.dropTableIfPresent(dbc, logger, inTableName);
    }
}
