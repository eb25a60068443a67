/*
 * Sets the status bar's border style from one numeric argument and returns null.
 */
package com.allevia.compatibility.pnutsfunctions.gui;

import com.allevia.compatibility.pnuts.FormEnvironment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * Changes the border style in the status bar.
 */
public class setStatusBarBorderStyle extends PnutsFunctionEx
{
    public setStatusBarBorderStyle()
    {
        super("setStatusBarBorderStyle", new int[] {1}, "setStatusBarBorderStyle(int value)");
    }

    protected Object exec(Object[] args, Context ctx)
    {
        if (!defined(args.length))
        {
            undefined(args, ctx); return null;
        }

        try
        {
            FormEnvironment env = (FormEnvironment) getEnvironment(ctx);
            // Any Number is accepted and truncated by intValue, so 2.9 becomes style 2; a
            // non-number fails the cast and is rethrown as a PnutsException.
            env.getStatusBar().setBorderStyle(((Number)args[0]).intValue()); 
        }
        catch (Exception e)
        {
            throw new PnutsException(e, ctx);
        }
        return null;
    }
}
