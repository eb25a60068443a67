package com.allevia.plantops.admin.dcfScripts;

import com.allevia.admin.common.dbscripting.CommandFileHelper;

/**
 * This class contains utility routines that will get called by data
 * migration script files that need to add a new Locale.
 */
public class Migrate1010110102 extends CommandFileHelper {

    /**
     * Runs both steps of AddNewLocale in order: populate() first, then populateForVariant().
     */
    public void addNewLocale () throws Exception {
        AddNewLocale locale = new AddNewLocale (dbc);
        locale.populate();
        locale.populateForVariant();
    }

}
