/*
 * Script function that takes no arguments and empties the template recipe cache held in the
 * calling context's site cache, returning null.
 */
package com.allevia.compatibility.pnutsfunctions.templaterecipe;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class clearTemplateRecipeCache extends PnutsFunctionEx {

    public clearTemplateRecipeCache() {
        super("clearTemplateRecipeCache", new int[]{0}, "clearTemplateRecipeCache()");
    }

    @Override
    protected Object exec(Object[] args, Context env) {
        if (!defined(args.length)) {
            undefined(args, env);
            return null;
        }
        // Only the template recipe cache is cleared; the other site caches are left as they are.
        getSiteCache(env).getTemplateRecipeCache().clear();

        return null;
    }

}
