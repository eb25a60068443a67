package com.allevia.plantops.admin.dcfScripts;

public class Migrate92039204 extends BaseMigrateHelper
{
   /**
    * Sets bom_key to -1 in the CONTROL_RECIPE and CONTROL_RECIPE_A tables.
    */
   public void setDefaultControlRecipeBomKeyValue() throws Exception
   {
      // Both the live and the _A table are set, so they keep the same default.
      setDefaultBomKey( "CONTROL_RECIPE", "92.03.92.04.CONTROL_RECIPE.commit_size" );
      setDefaultBomKey( "CONTROL_RECIPE_A", "92.03.92.04.CONTROL_RECIPE_A.commit_size" );
   }

   /**
    * Update bom_key to be -1 for all rows of the table.
    */
   private void setDefaultBomKey( String tableName, String commitSize ) throws Exception
   {
      StringBuffer buf = new StringBuffer( "update " );
      buf.append( tableName );
      buf.append( " set " );
      buf.append( "bom_key" );
      buf.append( " = -1 " );
      
      // This overload also passes "10000"; its meaning is defined by haUpdate. Rows are batched on
      // control_recipe_key.
      haUpdate( buf.toString(), tableName, "control_recipe_key", commitSize, "10000" );
   }
}
