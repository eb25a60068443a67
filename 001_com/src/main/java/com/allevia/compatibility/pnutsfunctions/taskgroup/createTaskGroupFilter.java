/*
 * Script function that takes no arguments and returns a new TaskGroupFilter bound to the calling
 * context's server, for use with the filtered task group queries.
 */
package com.allevia.compatibility.pnutsfunctions.taskgroup;

import com.allevia.compatibility.client.TaskGroupFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class createTaskGroupFilter extends PnutsFunctionEx {
    public createTaskGroupFilter() {
        super("createTaskGroupFilter", new int[]{0}, "createTaskGroupFilter()");
    }

    @Override
    protected Object exec(Object[] args, Context env) {
        if (!defined(args.length)) {
            undefined(args, env);
            return null;
        }

        // No argument is read; the server comes only from the context.
        return new TaskGroupFilter(getServer(env));
    }
}
