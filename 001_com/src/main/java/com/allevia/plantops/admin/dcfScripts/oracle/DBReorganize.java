package com.allevia.plantops.admin.dcfScripts.oracle;

import com.allevia.admin.common.dbscripting.CommandFileHelper;
import com.allevia.plantops.admin.dcfScripts.CommonHelperUtils;

/**
 * This class contains all the Oracle specific code for reorganize
 */
public class DBReorganize
   extends CommandFileHelper
{
   /** Drop Indexes and Constraints */
   public void dropIndexesAndConstraints(String table)
      throws Exception
   {
      CommonHelperUtils.dropIndexesAndConstraints(dbc, logger, table);
   } /* dropIndexesAndConstraints() */

   public void dropUniqueIndexOfBOM_PART_LIST()
   {
      // Drops the BOM_PART_LIST constraint through the shared helper; nothing here is thrown.
      CommonHelperUtils.dropConstraintOfBomPartList(dbc, logger);
   } /* dropUniqueIndexOfBOM_PART_LIST() */
} /* DBReorganize */
