/*
 * Passes one boolean to the form environment's setStatusBarVisible and returns null.
 */
package com.allevia.compatibility.pnutsfunctions.gui;

import com.allevia.compatibility.pnuts.FormEnvironment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * Sets the visibility of the status bar.
 */
public class setStatusBarVisible extends PnutsFunctionEx
{
    public setStatusBarVisible()
    {
        super("setStatusBarVisible", new int[] {1}, "setStatusBarVisible(boolean value)");
    }

    protected Object exec(Object[] args, Context ctx)
    {
        if (!defined(args.length))
        {
            // When defined rejects the argument count, undefined handles the call and null is
            // returned without touching the environment.
            undefined(args, ctx); return null;
        }

        try
        {
            FormEnvironment env = (FormEnvironment) getEnvironment(ctx);
            // A non-Boolean argument fails the cast; that and any error from the environment are
            // rethrown as a PnutsException carrying the script context.
            env.setStatusBarVisible(((Boolean)args[0]).booleanValue());
            return null;
        }
        catch (Exception e)
        {
            throw new PnutsException(e, ctx);
        }
    }
}
