package com.allevia.plantops.admin.dcfScripts;

import com.allevia.admin.common.dbscripting.CommandFileHelper;

public class Migrate81158116 extends CommandFileHelper {
    /**
     * populate conversion data for UOM category OTHER
     * 
     * @throws Exception on error
     */
    public void populateConversionForOther() throws Exception {
        (new UOMConversionDefaults(dbc)).populateConversionForOther();
    }

}
