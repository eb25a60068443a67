/*
 * Reads the current PID through CommonHelperUtils, and if that read throws, calls updateCurrentPid
 * on the same connection.
 */
package com.allevia.plantops.admin.dcfScripts.sql.historical.patches;

import com.allevia.admin.common.dbscripting.CommandFileHelper;
import com.allevia.plantops.admin.dcfScripts.CommonHelperUtils;

public class Migrate91019102 extends CommandFileHelper {
    public void updateCurrentPID() throws Exception {
      try {
        CommonHelperUtils.getCurrentPid(dbc);
      } catch (Exception e) {
        CommonHelperUtils.updateCurrentPid(dbc);
      }
    }
}
