/*
 * Script function beep() that sounds the system beep through the default AWT Toolkit and returns
 * null.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import java.awt.Toolkit;

import pnuts.lang.Context;

public class beep extends PnutsFunctionEx
{
    public beep()
    {
        super("beep", new int[] {0}, "beep()");
    }

    protected Object exec(Object[] args, Context context)
    {
        if (!defined(args.length))
        {
            undefined(args, context);
            return null;
        }

        // The sound is the only effect; the script receives null.
        Toolkit.getDefaultToolkit().beep();
        return null;
    }
}
