/*
 * Shows the RAColorChooser dialog over the host component, starting from the color passed in, and
 * returns the color picked or null.
 */
package com.allevia.compatibility.pnutsfunctions.gui;

import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.pnuts.FormEnvironment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.plantops.swing.RAColorChooser;

import java.awt.Color;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * Displays a dialog for the end-user to select a color
 */
public class selectColorDialog extends PnutsFunctionEx
{
    public selectColorDialog()
    {
        super("selectColorDialog", new int[] {1}, "selectColorDialog(Color color)");
    }

    protected Object exec(Object[] args, Context ctx)
    {
        if (!defined(args.length))
        {
            undefined(args, ctx); return null;
        }

        try
        {
        	Color aColor = null;

      		String title;

     		try {
		     	// The title comes from the server's localized messages; if the lookup throws
		     	// AlleviaException, the English text below is used instead, so that failure does
		     	// not stop the dialog.
		     	title = getServer(ctx).getMessagesManager().getLocalizedUIMessage("SELECT_A_COLOR");
    		}
    		catch (AlleviaException de) {
		     	title = "Select a color";	
    		} 
	
            FormEnvironment env = (FormEnvironment) getEnvironment(ctx);

            // A non-Color argument fails the cast before the dialog opens.
            aColor = RAColorChooser.showDialog(env.getHostEx(), title, (Color) args[0]);
            
            if(aColor!= null)
            {
            	return aColor;
            }
            return null;
		}
        catch (Exception e)
        {
            throw new PnutsException(e, ctx);
        }
	}
}
