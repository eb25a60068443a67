package com.allevia.compatibility.pnutsfunctions.usertransaction;

import pnuts.ext.ModuleBase;
import pnuts.lang.Context;

/**
 * Module loader registering the user transaction script function.
 */
public class init extends ModuleBase
{
    public Object execute(Context ctx)
    {
        ctx.clearPackages();
        // The function is loaded only when a script first calls getUserTransaction.
        autoloadFunction("getUserTransaction", ctx);
        return null;
    }
}
