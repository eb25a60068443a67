/*
 * Lets a script attach an asynchronous read handler to a LiveDataGroup. The caller passes the
 * group and either a function or the name of one. The function is wrapped in a FunctionInfo
 * together with the script environment and context, then stored on the group. Any exception raised
 * along the way reaches the script as a PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.livedata;

import com.allevia.compatibility.pnuts.Environment;
import com.allevia.compatibility.pnuts.FunctionInfo;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.talvaria.livedata.LiveDataGroup;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;
import pnuts.lang.PnutsFunction;

/**
 * Assigns a PNUTS function for reading data asynchronously.
 */
public class assignLiveDataAsynchReadFunction extends PnutsFunctionEx 
{
    public assignLiveDataAsynchReadFunction()
    {
        // Registers the script name, two as the only accepted argument count, and the usage text
        // for this function.
        super("assignLiveDataAsynchReadFunction",new int[]{2},
              "assignLiveDataAsynchReadFunction(LiveDataGroup" +
              " group, PnutsFunction function)");
    }

    protected Object exec(Object[] argv, Context ctx)
    {
        // When defined rejects the argument count, undefined handles the call and nothing is
        // assigned.
        if(!defined(argv.length))
            {
                undefined(argv, ctx);
                return null;
            }
        try
            {
                // A null group turns the call into a no-op that returns null.
                if(argv[0] != null)
                {
                    LiveDataGroup group = (LiveDataGroup)argv[0];
                    //Get PnutsFunction
                    Object pFunc;
                    // A String second argument names the function, so it is resolved as a symbol
                    // in the caller's context. Any other value is taken to be the function itself.
                    if(argv[1] instanceof String)
                    {
                        pFunc = ctx.resolveSymbol(((String)argv[1]).intern());
                    }
                    else
                    {
                        pFunc = argv[1];
                    }
                    Environment env = getEnvironment(ctx);
                    // A value that is not a PnutsFunction fails this cast, and the catch below
                    // wraps the error.
                    group.setAsynchReadFunction(new FunctionInfo((PnutsFunction)pFunc, env, ctx));
                }
            }
        catch (Exception e)
            {
                throw new PnutsException(e, ctx);
            }
        return null;
    }
}
