/*
 * Before the command script runs, fills in default units of measure and stamps the site number
 * when none are present. When they already exist, it only marks the default ones as system
 * defined.
 */
package com.allevia.plantops.admin.dcfScripts.sql.active.patches;

import com.allevia.admin.common.dbscripting.CommandFileHelper;
import com.allevia.plantops.admin.dcfScripts.UnitOfMeasureDefaults;

public class Migrate92019202 extends CommandFileHelper {
    public Migrate92019202() {
    }

    public void preCommandScript() throws Exception {
        super.preCommandScript();
        UnitOfMeasureDefaults defaults = new UnitOfMeasureDefaults(dbc);
        if (defaults.isPopulated()) {
            defaults.setSystemDefinedForDefaultUoMs();
        } else {
            defaults.populate();
            defaults.setSiteNumIfPresent();
        }
    }
}
