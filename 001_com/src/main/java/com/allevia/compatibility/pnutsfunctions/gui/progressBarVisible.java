/*
 * Tells whether the status bar's progress bar is visible, or shows and hides it; the read is
 * immediate, while a change goes through an Invoker queued on the Swing event thread.
 */
package com.allevia.compatibility.pnutsfunctions.gui;

import com.allevia.compatibility.pnuts.FormEnvironment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * Sets/returns the visibility of the progress bar.
 */
public class progressBarVisible extends PnutsFunctionEx
{
    public progressBarVisible()
    {
        super("progressBarVisible",
            new int[] {0,1},  "progressBarVisible([boolean value])");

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
                // isVisible reports the component's own flag, and a hide queued just before may
                // not have taken effect yet.
                return pb.isVisible();
            }
            // Only a Boolean is accepted here; other types fail the cast and are rethrown as a
            // PnutsException.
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
        public void run()
        {
            pb.setVisible(value);
            pb.repaint();
        }
    }
}
