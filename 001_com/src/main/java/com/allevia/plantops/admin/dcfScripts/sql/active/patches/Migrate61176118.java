/*
 * After the base post-command step, marks UXR status as bleeding stopped, then conditionally marks
 * it repaired, in that order, both through dbc.
 */
package com.allevia.plantops.admin.dcfScripts.sql.active.patches;

import com.allevia.admin.common.dbscripting.CommandFileHelper;
import com.allevia.plantops.admin.dcfScripts.sql.UXRStatus;

public class Migrate61176118 extends CommandFileHelper
{
   @Override
   public void postCommandScript() throws Exception
   {
      super.postCommandScript();

      UXRStatus.markBleedingStopped(dbc);
      
      UXRStatus.conditionallyMarkAsRepaired(dbc);
   }
}
