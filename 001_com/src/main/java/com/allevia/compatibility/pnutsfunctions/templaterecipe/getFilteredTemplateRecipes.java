/*
 * Script function that returns the template recipes matching a filter. It turns its one argument
 * into a Filter for TemplateRecipe and returns the template recipe manager's getObjects result.
 */
package com.allevia.compatibility.pnutsfunctions.templaterecipe;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.TemplateRecipe;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredTemplateRecipes extends PnutsFunctionEx {

    /**
     * Fixed serialization identifier for this function class.
     */
    private static final long serialVersionUID = 2230977784318029141L;

    public getFilteredTemplateRecipes() {
        super("getFilteredTemplateRecipes", new int[]{1}, "getFilteredTemplateRecipes(Object filter)");
    }

    @Override
    protected Object exec(Object[] args, Context env) {
        if (!defined(args.length)) {
            undefined(args, env);
            return null;
        }

        try {
            Filter filter = retrieveFilterFromArgument(args[0], TemplateRecipe.class, env);

            // Exceptions from filter retrieval or from the query are caught below and rethrown as
            // a PnutsException for the calling context.
            return (Object) getServer(env).getTemplateRecipeManager().getObjects(filter);
        } catch (Exception e) {
            throw new PnutsException(e, env);
        }
    }
}
