/*
 * Converts its first argument into a String array, passes it with a boolean to the form
 * environment's setMenuItemEnabled, and returns null.
 */
package com.allevia.compatibility.pnutsfunctions.gui;

import com.allevia.compatibility.pnuts.FormEnvironment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * Enables or disables a given menu item in the host application.
 */
public class setMenuItemEnabled extends PnutsFunctionEx
{
    public setMenuItemEnabled()
    {
        super("setMenuItemEnabled",
            new int[] {2}, "setMenuItemEnabled(String[] menus, boolean value)");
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
            String[] sa = getStringArray(args[0]);
            env.setMenuItemEnabled(sa, ((Boolean)args[1]).booleanValue());
            return null;
        }
        catch (Exception e)
        {
            throw new PnutsException(e, ctx);
        }
    }

    /**
     * A String[] is returned as is; any other Object[] is copied element by element through
     * toString, so {1, "Save"} becomes {"1", "Save"}; a null element throws, and a value that is
     * not an array yields null.
     */
    private String[] getStringArray(Object o)
    {
        if (o instanceof String[]) {
            return (String[]) o;
        }

        if (o instanceof Object[]) {
            Object[] oa = (Object[]) o;
            String[] sa = new String[oa.length];
            for (int i = 0; i < oa.length; i++)
                sa[i] = oa[i].toString();
            return sa;
        }

        return null;
    }
}
