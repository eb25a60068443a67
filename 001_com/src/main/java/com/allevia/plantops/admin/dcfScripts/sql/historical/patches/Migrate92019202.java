/*
 * After the inherited pre-command step, marks the default units of measure as system defined, only
 * when UnitOfMeasureDefaults reports them populated.
 */
package com.allevia.plantops.admin.dcfScripts.sql.historical.patches;

import com.allevia.admin.common.dbscripting.CommandFileHelper;
import com.allevia.plantops.admin.dcfScripts.UnitOfMeasureDefaults;

public class Migrate92019202 extends CommandFileHelper {
    
    @Override
    public void preCommandScript() throws Exception {
        super.preCommandScript();
        
        UnitOfMeasureDefaults defaultsUo = new UnitOfMeasureDefaults(dbc);
        if (defaultsUo.isPopulated()) {
            defaultsUo.setSystemDefinedForDefaultUoMs();
        }
    }
}
