package com.allevia.plantops.admin.dcfScripts.oracle.active.initialization;

import com.allevia.admin.common.dbscripting.CommandFileHelper;
import com.allevia.plantops.admin.dcfScripts.oracle.UXRStatus;

public class DBDefault
    extends CommandFileHelper
{


    @Override
    public void postCommandScript()
        throws Exception
    {
        // Runs the base post-script step before setting the marks.
        super.postCommandScript();

        // first, mark scripts that install trigger and stored proc
        // when this script is run, we know we have been fixed
        UXRStatus.markBleedingStopped( dbc );
        // second, mark as repaired
        UXRStatus.markRepaired( dbc );

    } // end postCommandScript()

} // end DBDefault
