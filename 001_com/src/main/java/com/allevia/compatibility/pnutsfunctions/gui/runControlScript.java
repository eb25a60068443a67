/*
 * Hands a control name and a script name to the form environment, which runs that control's script
 * with the caller's context, and passes back whatever the environment returns.
 */
package com.allevia.compatibility.pnutsfunctions.gui;

import com.allevia.compatibility.pnuts.FormEnvironment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * Runs a script attached to a GUI control, e.g. a button or an edit box.
 */
public class runControlScript extends PnutsFunctionEx
{
    public runControlScript()
    {
        super("runControlScript",
            new int[] {2}, "runControlScript(String controlName, String scriptName)");
    }

    protected Object exec(Object[] args, Context ctx)
    {
        if (!defined(args.length))
        {
            undefined(args, ctx); return null;
        }

        try {
            FormEnvironment env = (FormEnvironment) getEnvironment(ctx);
            // A non-String name fails its cast and is wrapped as a PnutsException, along with any
            // error the environment throws.
            return env.runControlScript(ctx, (String) args[0], (String) args[1]);
        }
        catch (Exception e)
        {
            throw new PnutsException(e, ctx);
        }
    }
}
