/*
 * Script function that takes no arguments and returns a new TemplateRecipeFilter bound to the
 * calling context's server, for use with the filtered template recipe queries.
 */
package com.allevia.compatibility.pnutsfunctions.templaterecipe;

import com.allevia.compatibility.client.TemplateRecipeFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class createTemplateRecipeFilter extends PnutsFunctionEx {
    public createTemplateRecipeFilter() {
        super("createTemplateRecipeFilter", new int[]{0}, "createTemplateRecipeFilter()");
    }

    @Override
    protected Object exec(Object[] args, Context env) {
        if (!defined(args.length)) {
            undefined(args, env);
            return null;
        }

        // A new filter is built on each call, so filters never share conditions.
        return new TemplateRecipeFilter(getServer(env));
    }
}
