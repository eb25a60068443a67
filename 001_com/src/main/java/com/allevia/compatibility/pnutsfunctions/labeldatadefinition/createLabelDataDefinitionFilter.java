/*
 * Pnuts script function with no arguments that returns a new LabelDataDefinitionFilter built
 * around the context's server.
 */
package com.allevia.compatibility.pnutsfunctions.labeldatadefinition;

import com.allevia.compatibility.client.LabelDataDefinitionFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

/**
 * createLabelDataDefinitionFilter()
 */
public class createLabelDataDefinitionFilter extends PnutsFunctionEx
{
    public createLabelDataDefinitionFilter() {
		super("createLabelDataDefinitionFilter", new int[] { 0 }, "createLabelDataDefinitionFilter()");
    }
        
    protected Object exec(Object[] args, Context ctx) {
		if (!defined(args.length)) {
			undefined(args, ctx);
			return null;
		}
		// Each call constructs a fresh filter, so separate calls never hand back the same
		// instance.
		return new LabelDataDefinitionFilter(getServer(ctx));
    }
}
