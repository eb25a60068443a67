/*
 * Writes text into one of the status bar's message fields and returns null, doing the write at
 * once when already on the Swing event thread and queuing it there otherwise.
 */
package com.allevia.compatibility.pnutsfunctions.gui;

import com.allevia.compatibility.pnuts.FormEnvironment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.compatibility.pnuts.StatusBar;

import javax.swing.SwingUtilities;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * Changes the text in the field of the status bar.
 */
public class setStatusBarField extends PnutsFunctionEx
{
    public setStatusBarField()
    {
        super("setStatusBarField", new int[] {2}, "setStatusBarField(int pos, String text)");
    }

    protected Object exec(Object[] args, Context ctx)
    {
        if (!defined(args.length))
        {
            undefined(args, ctx); return null;
        }

        try
        {
            final int pos = ((Number)args[0]).intValue();
            final StatusBar sb = ((FormEnvironment) getEnvironment(ctx)).getStatusBar();
            final String text = (String) args[1];

            // Only positions 0 to 4 are accepted; pos 5 or -1 throws here, before anything is
            // queued, and is rethrown as a PnutsException.
            if (pos < 0 || pos >= 5) 
            {
                throw new IllegalArgumentException("Invalid status bar position");
            }

            if (SwingUtilities.isEventDispatchThread())
            {
                sb.setMessage(pos, text); 
            }
            else
            {
                // The queued write runs after exec returns, so errors from setMessage there are
                // not wrapped; pos, sb and text are final so this anonymous class can capture
                // them.
                SwingUtilities.invokeLater(new Runnable() 
                {
                    public void run()
                    {
                        sb.setMessage(pos, text); 
                    }
                });
            }
        }
        catch (Exception e)
        {
            throw new PnutsException(e, ctx);
        }
        return null;
    }
}
