package com.allevia.plantops.admin.dcfScripts.oracle.historical.patches;

import com.allevia.admin.common.dbscripting.CommandFileHelper;
import com.allevia.plantops.admin.dcfScripts.UnitOfMeasureDefaults;

public class Migrate92019202 extends CommandFileHelper
{

    /**
     * Perform all processing required prior to running a script
     * 
     * @throws Exception
     *             if an error occurs
     */
    @Override
    public void preCommandScript() throws Exception
    {
        super.preCommandScript();
        UnitOfMeasureDefaults uom = new UnitOfMeasureDefaults(dbc);
        // The defaults are flagged as system-defined only when the unit-of-measure data is already
        // populated. Otherwise nothing changes.
        if (uom.isPopulated())
        {
            uom.setSystemDefinedForDefaultUoMs();
        }
    }
}
