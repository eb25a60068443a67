/*
 * Asks the form environment to show its time dialog, starting from the given Time or a new one,
 * and returns the environment's result.
 */
package com.allevia.compatibility.pnutsfunctions.gui;

import com.allevia.compatibility.pnuts.FormEnvironment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.compatibility.ui.Time;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * Displays a dialog for the end-user to select a time.
 */
public class selectTimeDialog extends PnutsFunctionEx
{
    public selectTimeDialog()
    {
        super("selectTimeDialog", new int[] {0, 1}, "selectTimeDialog([Time time])");
    }

    protected Object exec(Object[] args, Context ctx)
    {
        if (!defined(args.length))
        {
            undefined(args, ctx); return null;
        }

        try
        {	
        	// A call with no argument hands the environment this new Time instead of null, while a
        	// script passing null explicitly still sends null.
        	Time time = new Time();

        	if(args.length == 1)
        	{
        		time =(Time)args[0];
        	}

            FormEnvironment env = (FormEnvironment) getEnvironment(ctx);
            return env.selectTimeDialog(time);
		}
        catch (Exception e)
        {
            throw new PnutsException(e, ctx);
        }
	}
}
