/*
 * Script function that creates a template recipe. It asks the template recipe manager to create
 * one from the name, then sets the given route on the returned recipe and returns that recipe.
 */
package com.allevia.compatibility.pnutsfunctions.templaterecipe;

import com.allevia.compatibility.client.Route;
import com.allevia.compatibility.client.TemplateRecipe;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class createTemplateRecipe extends PnutsFunctionEx {
    public createTemplateRecipe() {
        super("createTemplateRecipe", new int[]{2}, "createTemplateRecipe(String name, Route route)");
    }

    @Override
    protected Object exec(Object[] args, Context env) {
        if (!defined(args.length)) {
            undefined(args, env);
            return null;
        }

        try {
            // Creation comes first and the route is set on the result afterwards. A failure in
            // either step, including a cast failure on either argument, is rethrown as a
            // PnutsException.
            TemplateRecipe templateRecipe = getServer(env).getTemplateRecipeManager().createTemplateRecipe((String) args[0]);
            templateRecipe.setRoute((Route) args[1]);

            return templateRecipe;
        } catch (Exception e) {
            throw new PnutsException(e, env);
        }
    }
}
