/*
 * Takes one boolean, hands it to the form environment's setDisplayToolBar and returns null.
 */
package com.allevia.compatibility.pnutsfunctions.gui;

import com.allevia.compatibility.pnuts.FormEnvironment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * Sets the visibility of the menu bar.
 */
public class setMenuBarVisible extends PnutsFunctionEx
{
    public setMenuBarVisible()
    {
        super("setMenuBarVisible", new int[] {1}, "setMenuBarVisible(boolean value)");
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
            // The argument must be a Boolean; a number or string fails the cast and, like any
            // error from the environment, is rethrown as a PnutsException.
            env.setDisplayToolBar(((Boolean)args[0]).booleanValue()); 
        }
        catch (Exception e)
        {
            throw new PnutsException(e, ctx);
        }
        return null;
    }
}
