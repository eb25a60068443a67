/*
 * After the inherited post-script step finishes, records the status "Populated" through
 * ODSPdXfrUpdatePidStatus on the same connection.
 */
package com.allevia.plantops.admin.dcfScripts.oracle.historical.initialization;

import com.allevia.admin.common.dbscripting.CommandFileHelper;
import com.allevia.plantops.admin.dcfScripts.ODSPdXfrUpdatePidStatus;

public class DBPostInit extends CommandFileHelper {
    @Override
    public void postCommandScript() throws Exception {

        super.postCommandScript();

        ODSPdXfrUpdatePidStatus.setStatus(dbc, "Populated");
    }
}
