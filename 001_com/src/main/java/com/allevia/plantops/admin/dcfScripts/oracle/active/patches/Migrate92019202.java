/*
 * Before the command script runs, it makes sure default units of measure exist. If they are
 * already populated, they are marked system-defined; otherwise they are populated and the site
 * number is set if present.
 */
package com.allevia.plantops.admin.dcfScripts.oracle.active.patches;

import com.allevia.admin.common.dbscripting.CommandFileHelper;
import com.allevia.plantops.admin.dcfScripts.UnitOfMeasureDefaults;

public class Migrate92019202 extends CommandFileHelper {

    @Override
    public void preCommandScript() throws Exception {
        super.preCommandScript();
        UnitOfMeasureDefaults uomd = new UnitOfMeasureDefaults( dbc );
        if( uomd.isPopulated() )
        {
            uomd.setSystemDefinedForDefaultUoMs();
        }
        else
        {
            uomd.populate();
            uomd.setSiteNumIfPresent();
        }
    }    
}
