/*
 * Adds an upgrade step that fills locale defaults by passing the inherited connection to
 * LocaleDefaults.
 */
package com.allevia.plantops.admin.dcfScripts;

import com.allevia.admin.common.dbscripting.CommandFileHelper;

public class Migrate80018002 extends CommandFileHelper {

    public void populateLocale() throws Exception {
        LocaleDefaults ld = new LocaleDefaults(dbc);
        ld.populate();
    }
}
