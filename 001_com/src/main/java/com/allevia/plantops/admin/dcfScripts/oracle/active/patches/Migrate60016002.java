package com.allevia.plantops.admin.dcfScripts.oracle.active.patches;

import com.allevia.admin.common.dbscripting.CommandFileHelper;
import com.allevia.plantops.admin.dcfScripts.oracle.MigrateDCTables60016002;

import java.sql.SQLException;

/**
 * This DCF Script Helper is provided for dcScript execution.
 * <p>
 * It contains helper functions used in that script.
 */
public class Migrate60016002 extends CommandFileHelper {

  public Migrate60016002() {
    super();
  }

  /**
   * Migrate the Design Change Tables to the new structure.
   */
  public void migrateDCTables() throws SQLException, Exception {
    // The design change migrator works on this helper's connection and runs straight away.
    MigrateDCTables60016002 dcTables = new MigrateDCTables60016002( dbc );
    dcTables.process();
  }

}
