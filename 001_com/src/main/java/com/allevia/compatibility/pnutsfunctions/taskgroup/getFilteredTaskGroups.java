/*
 * Script function that returns the task groups matching a filter. Its one argument is turned into
 * a Filter for TaskGroup, and the task group manager's getObjects result is returned to the script
 * as it is.
 */
package com.allevia.compatibility.pnutsfunctions.taskgroup;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.TaskGroup;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredTaskGroups extends PnutsFunctionEx {
    public getFilteredTaskGroups() {
        super("getFilteredTaskGroups", new int[]{1}, "getFilteredTaskGroups(Object filter)");
    }

    @Override
    protected Object exec(Object[] args, Context env) {
        if (!defined(args.length)) {
            undefined(args, env);
            return null;
        }

        try {
            Filter filter = retrieveFilterFromArgument(args[0], TaskGroup.class, env);

            // Failures in filter retrieval or the query are rethrown below as PnutsException.
            return getServer(env).getTaskGroupManager().getObjects(filter);
        } catch (Exception e) {
            throw new PnutsException(e, env);
        }
    }
}
