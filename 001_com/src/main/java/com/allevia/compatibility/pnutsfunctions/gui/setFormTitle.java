/*
 * Passes one String to the form environment's setFormTitle and returns null; a non-String argument
 * fails the cast and is rethrown as a PnutsException, as is any error from the environment.
 */
package com.allevia.compatibility.pnutsfunctions.gui;

import com.allevia.compatibility.pnuts.FormEnvironment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * Sets the title of the active window/form.
 */
public class setFormTitle extends PnutsFunctionEx
{
    public setFormTitle()
    {
        super("setFormTitle", new int[] {1}, "setFormTitle(String value)");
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
            // Runs on the calling thread; nothing here queues it on the Swing event thread.
            env.setFormTitle((String)args[0]); 
        }
        catch (Exception e)
        {
            throw new PnutsException(e, ctx);
        }
        return null;
    }
}
