/*
 * Stores a key and value as a property of a form, either the environment's active form or one
 * passed as the first argument, then returns null.
 */
package com.allevia.compatibility.pnutsfunctions.gui;

import com.allevia.compatibility.pnuts.FormEnvironment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.compatibility.ui.Form;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * Set user properties for a form.
 */
public class setFormProperty extends PnutsFunctionEx
{
    public setFormProperty()
    {
        super("setFormProperty",
            new int[] {2, 3}, "setFormProperty([Form form,] String key, Object value)");
    }

    protected Object exec(Object[] args, Context ctx)
    {
        if (!defined(args.length))
        {
            undefined(args, ctx); return null;
        }

        try {
            FormEnvironment env = null;
            Form form = null;
            String key = null;
            Object value = null;
            // Two arguments mean the active form, so setFormProperty("k", 5) sets k on
            // env.getActiveForm(ctx); three mean an explicit form, so setFormProperty(f, "k", 5)
            // sets k on f.
            if (args.length == 2) {
                env = (FormEnvironment) getEnvironment(ctx);
                form = env.getActiveForm(ctx);
                key = (String) args[0];
                value = args[1];
            }
            else {
                form = (Form) args[0];
                key = (String) args[1];
                value = args[2];
            }
            // A null form reaching here throws, and that is wrapped as a PnutsException.
            form.setProperty(key, value);
        }
        catch (Exception e)
        {
            throw new PnutsException(e, ctx);
        }
        return null;
    }
}
