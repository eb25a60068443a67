/*
 * Reads or sets indeterminate mode on the status bar's progress bar. A read happens at once, while
 * a write is packed into an Invoker and queued on the Swing event thread, which sets the flag and
 * repaints.
 */
package com.allevia.compatibility.pnutsfunctions.gui;

import com.allevia.compatibility.pnuts.FormEnvironment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * Sets/returns the indeterminate mode of the progress bar.
 */
public class progressBarIndeterminate extends PnutsFunctionEx
{
    public progressBarIndeterminate()
    {
        super("progressBarIndeterminate",
            new int[] {0,1},  "progressBarIndeterminate([boolean value])");

    }

    protected Object exec(Object[] args, Context ctx)
    {
        if (!defined(args.length))
        {
            undefined(args, ctx); return null;
        }

        try
        {
            JProgressBar pb = ((FormEnvironment) getEnvironment(ctx)).getStatusBar().getProgressBar();
            if(args.length == 0)
            {
                // A set queued just before may not have run yet, so this can still return the old
                // mode.
                return pb.isIndeterminate();
            }
            SwingUtilities.invokeLater(new Invoker(pb, ((Boolean)args[0]).booleanValue()));
            return null;
        }
        catch (Exception e)
        {
            throw new PnutsException(e, ctx);
        }
    }

    class Invoker implements Runnable
    {
        private JProgressBar pb;
        private boolean value;
        public Invoker(JProgressBar pb, boolean value)
        {
            this.pb = pb;
            this.value = value;
        }
        /**
         * Runs later on the event thread, outside exec's try, so errors here are not wrapped as a
         * PnutsException.
         */
        public void run()
        {
            pb.setIndeterminate(value);
            pb.repaint();
        }
    }
}
