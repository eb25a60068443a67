/*
 * Schedules a Pnuts function to run later on the Swing event thread and returns null straight
 * away. exec builds a FunctionRunnable holding the function, the caller's context and the argument
 * array; the constructor points that context at the custom class loader, and run calls the
 * function with a clone of it.
 */
package com.allevia.compatibility.pnutsfunctions.gui;

import com.allevia.compatibility.pnuts.Environment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import javax.swing.SwingUtilities;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;
import pnuts.lang.PnutsFunction;

/**
 * Runs some specified Pnuts function asynchronously in the GUI thread and
 * returns immediately.
 */
public class runGuiFunction extends PnutsFunctionEx
{
    public runGuiFunction()
    {
        super("runGuiFunction",
            new int[] {1,2}, "runGuiFunction(PnutsFunction func [, Object[] args])");
    }

    protected Object exec(Object[] args, Context ctx)
    {
        if (!defined(args.length))
        {
            undefined(args, ctx); return null;
        }

        try {
            PnutsFunction func = (PnutsFunction) args[0];
            // With one argument the function is called with an empty array; a second argument must
            // be an Object[] or the cast fails.
            Object[] params = {};

            if (args.length == 2)
                params = (Object[]) args[1];

            SwingUtilities.invokeLater(new FunctionRunnable(func, ctx, params));
        }
        catch (Exception e)
        {
            throw new PnutsException(e, ctx);
        }

        return null;
    }

    class FunctionRunnable implements Runnable
    {
        PnutsFunction func;
        Context context;
        Object[] args;

        public FunctionRunnable(PnutsFunction func, Object[] args)
        {
            this(func, new Context(), args);
        }

        public FunctionRunnable(PnutsFunction func, Context context, 
            Object[] args)
        {
            this.func = func;
            // scripts run with the custom class loader
            context.setClassLoader(Environment.getCustomClassLoader());
            this.context = context;
            this.args = args;
        }

        public void run()
        {
            // Each run clones the stored context; anything the function throws arises on the event
            // thread, past exec's try.
            func.call(args, (Context) context.clone(false, true));
        }
    }

}
