/*
 * Entry point that passes this script's inherited connection to SemanticPropertySetDefaults and
 * runs its populate step.
 */
package com.allevia.plantops.admin.dcfScripts;

import com.allevia.admin.common.dbscripting.CommandFileHelper;

public class DBSemanticPropertySet extends CommandFileHelper
{
    public void ensureSemanticPropertySetDefaults()
        throws Exception
    {
        new SemanticPropertySetDefaults( dbc ).populate();
    }
}
