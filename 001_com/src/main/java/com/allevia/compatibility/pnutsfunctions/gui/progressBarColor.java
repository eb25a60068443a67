/*
 * Reads or sets the foreground color of the status bar's progress bar: a call with no argument
 * returns the current color, and a call with one Color sets it.
 */
package com.allevia.compatibility.pnutsfunctions.gui;

import com.allevia.compatibility.pnuts.FormEnvironment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import java.awt.Color;

import javax.swing.JProgressBar;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * Sets/returns the foreground color of the progress bar in the status bar.
 */
public class progressBarColor extends PnutsFunctionEx
{
    public progressBarColor()
    {
        super("progressBarColor",
            new int[] {0,1},  "progressBarColor([Color value])");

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
                return pb.getForeground();
            }
            // The color is set straight away on the calling thread rather than queued like the
            // other progress bar setters; a non-Color argument fails the cast and becomes a
            // PnutsException.
            pb.setForeground((Color)args[0]);
            return null;
        }
        catch (Exception e)
        {
            throw new PnutsException(e, ctx);
        }
    }
}
