/*
 * Script function that counts the template recipes matching a filter. Its one argument is turned
 * into a Filter for TemplateRecipe, and the template recipe manager's count is returned as a Long.
 */
package com.allevia.compatibility.pnutsfunctions.templaterecipe;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.TemplateRecipe;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredTemplateRecipeCount extends PnutsFunctionEx {

    /**
     * Fixed serialization identifier for this function class.
     */
    private static final long serialVersionUID = 1L;

    public getFilteredTemplateRecipeCount() {
        super("getFilteredTemplateRecipeCount", new int[]{1}, "getFilteredTemplateRecipeCount(Object filter)");
    }

    @Override
    protected Object exec(Object[] args, Context env) {
        if (!defined(args.length)) {
            undefined(args, env);
            return null;
        }

        try {
            Filter filter = retrieveFilterFromArgument(args[0], TemplateRecipe.class, env);

            // The count is boxed into a Long, for example 0 when nothing matches.
            return new Long(getServer(env).getTemplateRecipeManager().getCount(filter));
        } catch (Exception e) {
            throw new PnutsException(e, env);
        }
    }
}
