package com.allevia.plantops.admin.dcfScripts.oracle.active.patches;

import com.allevia.admin.common.dbscripting.CommandFileHelper;
import com.allevia.plantops.admin.dcfScripts.CommonHelperUtils;

/**
 * This DCF Script Helper is provided for dcScript execution.
 */
public class Migrate60006001 extends CommandFileHelper {

  public Migrate60006001() {
    super();
  }
  
  /**
   * Drop the table with the designated name, if it is present.
   * @param  tabName  the name of the table to drop
   */
  public void dropTableIfPresent( String tabName ) throws Exception {
    // Absence of the table is allowed; only a table that is present gets dropped.
    CommonHelperUtils.dropTableIfPresent( dbc, logger, tabName );
  }

}
