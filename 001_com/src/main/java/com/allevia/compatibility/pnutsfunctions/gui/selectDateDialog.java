/*
 * Asks the form environment to show its date dialog and returns whatever the environment gives
 * back.
 */
package com.allevia.compatibility.pnutsfunctions.gui;

import com.allevia.compatibility.pnuts.FormEnvironment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.compatibility.ui.Time;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * Displays a dialog for the end-user to select a date.
 */
public class selectDateDialog extends PnutsFunctionEx
{
    public selectDateDialog()
    {
        super("selectDateDialog", new int[] {0, 1}, "selectDateDialog([Time date])");
    }

    protected Object exec(Object[] args, Context ctx)
    {
        if (!defined(args.length))
        {
            undefined(args, ctx); return null;
        }

        try
        {	
        	Time time = null;
        	// With no argument time stays null and the environment receives null; with one
        	// argument it must be a Time, or the cast fails and a PnutsException is thrown.
        	if(args.length == 1)
        	{
        		time =(Time)args[0];
        	}
            FormEnvironment env = (FormEnvironment) getEnvironment(ctx);
            return env.selectDateDialog(time);
		}
        catch (Exception e)
        {
            throw new PnutsException(e, ctx);
        }
	}
}
