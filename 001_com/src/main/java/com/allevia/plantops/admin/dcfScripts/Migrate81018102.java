/*
 * Runs the PTR26920 repair as a migration step, passing along the parallel partition-number
 * setting; a failure is logged at info level with a stack trace and then rethrown.
 */
package com.allevia.plantops.admin.dcfScripts;

import com.allevia.admin.common.dbscripting.CommandFileHelper;
import com.allevia.admin.common.exceptions.StackTrace;

public class Migrate81018102 extends CommandFileHelper {


    
    /**
     * repair method for PTR26920.
     * @param partNumParallelIndexer parallel instance for partition number
     * @throws Exception
     */
    
    public void repairPTR26920(String partNumParallelIndexer) throws Exception{
        PTR26920 ptr26920 = new PTR26920(dbc, logger, partNumParallelIndexer);
        try {
            ptr26920.repair();
        } catch (Exception e) {
            logger.logInfo(StackTrace.make(this),
                    "81.01 to 81.02 migration: problem with PTR26920 repair."); // $NON-NLS-1$   
            // Rethrowing after logging means the failure still reaches whoever called
            // repairPTR26920 instead of being swallowed here.
            throw e;
        }
    }
}
