package com.allevia.compatibility.pnutsfunctions.workinstruction;

import com.allevia.compatibility.pnuts.FormEnvironment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.compatibility.pnutsfunctions.utility.launchInternetExplorer;
import com.allevia.plantops.swing.ie.JIEPanel;
import com.allevia.plantops.utility.DocumentDisplayDialog;

import java.awt.Component;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class displayDocument extends PnutsFunctionEx
{
    public displayDocument() 
    {
        super("displayDocument", new int[]{2}, 
              "displayDocument(String documentTitle, String documentPath)");
    }

    /**
     * Script function displayDocument(title, path) shows a document in one of two ways. When
     * JIEPanel reports the embedded IE canvas is usable, it opens a DocumentDisplayDialog owned by
     * the form's host component. Otherwise it passes the path to the launchInternetExplorer
     * utility, with the form's mobile setting. The path must not be null. Any failure in either
     * branch reaches the script as a PnutsException.
     */
    protected Object exec(Object[] args, Context context) 
    {
        if(!defined(args.length)) 
        {
            undefined(args, context);
            return null;
        }

        // Verify the document's path is not null...
        if (args[1] == null)
        {
            // Only the path is checked; a null title still reaches the dialog.
            throw new PnutsException(
                new IllegalArgumentException("Document path cannot be null"), 
                context);
        }

        try
        {
            // Use the embedded IE canvas when it is available...
            if (JIEPanel.canUseIECanvas())
            {
                // The environment must be a FormEnvironment; otherwise the ClassCastException is
                // wrapped by the catch below.
                Component client = ((FormEnvironment)
                    getEnvironment(context)).getHostEx();
                
                // Display the document in an IE object in a dialog...
                DocumentDisplayDialog dialog = 
                    new DocumentDisplayDialog(
                        client, (String)args[0], (String)args[1]);

                dialog.show();
            }
            else
            {
                // Otherwise open the document through the 
                //  "launchInternetExplorer" utility function...
                boolean mobileEnabled = 
                    ((FormEnvironment)getEnvironment(context)).isMobile();
                
                // The title is not used in this branch; only the path and the mobile flag are
                // passed on.
                launchInternetExplorer.launch((String)args[1],
                                              false, false, false, 
                                              mobileEnabled);
            }
        }
        catch (Exception e)
        {
            throw new PnutsException(e, context);
        }

        // Both branches return null, so the script gets no result from showing the document.
        return null;
    }       
}
