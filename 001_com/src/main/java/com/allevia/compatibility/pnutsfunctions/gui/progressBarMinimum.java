/*
 * Reads the status bar progress bar's minimum, boxed as an Integer, or sets it through an Invoker
 * queued with SwingUtilities.invokeLater, returning null at once.
 */
package com.allevia.compatibility.pnutsfunctions.gui;

import com.allevia.compatibility.pnuts.FormEnvironment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * Sets/returns the minimum of the progress bar.
 */
public class progressBarMinimum extends PnutsFunctionEx
{
    public progressBarMinimum()
    {
        super("progressBarMinimum",
            new int[] {0,1},  "progressBarMinimum([int value])");

    }

    protected Object exec(Object[] args, Context ctx)
    {
        if (!defined(args.length))
        {
            undefined(args, ctx); return null;
        }

        try{
            JProgressBar pb = ((FormEnvironment) getEnvironment(ctx)).getStatusBar().getProgressBar();
            if(args.length == 0)
            {
                return new Integer(pb.getMinimum());
            }
            // intValue truncates, so 0.5 sets a minimum of 0; a non-number argument fails the cast
            // and is rethrown as a PnutsException.
            SwingUtilities.invokeLater(new Invoker(pb, ((Number)args[0]).intValue()));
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
        private int value;
        public Invoker(JProgressBar pb, int value)
        {
            this.pb = pb;
            this.value = value;
        }
        /**
         * Runs after exec has returned, so an exception here reaches the event thread instead of
         * the calling script.
         */
        public void run()
        {
            pb.setMinimum(value);
            pb.repaint();
        }
    }
}
