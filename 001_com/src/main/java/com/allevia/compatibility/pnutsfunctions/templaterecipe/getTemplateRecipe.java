/*
 * Script function that fetches one template recipe by name through the server's template recipe
 * manager and returns the manager's result.
 */
package com.allevia.compatibility.pnutsfunctions.templaterecipe;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getTemplateRecipe extends PnutsFunctionEx {

    private static final long serialVersionUID = -7984771779523729131L;

    public getTemplateRecipe() {
        super("getTemplateRecipe", new int[]{1}, "getTemplateRecipe(String name)");
    }

    @Override
    protected Object exec(Object[] args, Context env) {
        if (!defined(args.length)) {
            undefined(args, env);
            return null;
        }

        try {
            // Any argument count other than exactly one returns null without querying the manager.
            if (args.length != 1) {
                return null;
            }

            // A non-String argument throws ClassCastException here, which is wrapped in a
            // PnutsException.
            return getServer(env).getTemplateRecipeManager().getObject((String) args[0]);
        } catch (Exception e) {
            throw new PnutsException(e, env);
        }
    }
}
