/*
 * Reports the current value of the status bar's progress bar as an Integer, or, given a number,
 * queues that value for the Swing event thread and returns null before it is applied.
 */
package com.allevia.compatibility.pnutsfunctions.gui;

import com.allevia.compatibility.pnuts.FormEnvironment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * Sets/returns the current value of the progress bar.
 */
public class progressBarValue extends PnutsFunctionEx
{
    public progressBarValue()
    {
        super("progressBarValue",
            new int[] {0,1},  "progressBarValue([int value])");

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
                return new Integer(pb.getValue());
            }

            // A Number such as 42.7 becomes 42 by intValue; until the Invoker runs,
            // progressBarValue() with no argument still returns the previous value.
            SwingUtilities.invokeLater(new Invoker(pb, ((Number) args[0]).intValue()));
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
         * Applies the value and repaints the bar on the event thread.
         */
        public void run()
        {
            pb.setValue(value);
            pb.repaint();
        }
    }
}
