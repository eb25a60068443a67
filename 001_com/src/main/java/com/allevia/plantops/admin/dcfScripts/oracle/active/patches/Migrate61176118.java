/*
 * After the base post-script work, runs two UXRStatus updates on the script connection.
 */
package com.allevia.plantops.admin.dcfScripts.oracle.active.patches;

import com.allevia.admin.common.dbscripting.CommandFileHelper;
import com.allevia.plantops.admin.dcfScripts.oracle.UXRStatus;

/**
 * This DCF Script Helper is provided for dcScript execution.
 */
public class Migrate61176118 extends CommandFileHelper {

  public Migrate61176118() {
    super();
  }
  
  @Override
  public void postCommandScript() throws Exception {
    super.postCommandScript();
    
    // The stopped mark is applied before the conditional repaired mark.
    UXRStatus.markBleedingStopped( dbc );
    UXRStatus.conditionallyMarkAsRepaired( dbc );
  }
}
