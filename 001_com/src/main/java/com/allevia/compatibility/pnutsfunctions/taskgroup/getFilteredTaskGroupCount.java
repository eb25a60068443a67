/*
 * Script function that counts the task groups matching a filter. It turns its one argument into a
 * Filter for TaskGroup, asks the task group manager for the count and returns it as a Long.
 */
package com.allevia.compatibility.pnutsfunctions.taskgroup;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.TaskGroup;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilteredTaskGroupCount extends PnutsFunctionEx {
    public getFilteredTaskGroupCount() {
        super("getFilteredTaskGroupCount", new int[]{1}, "getFilteredTaskGroupCount(Object filter)");
    }

    @Override
    protected Object exec(Object[] args, Context env) {
        if (!defined(args.length)) {
            undefined(args, env);
            return null;
        }

        try {
            Filter filter = retrieveFilterFromArgument(args[0], TaskGroup.class, env);

            // The manager's count is boxed into a Long so the script receives an object value, for
            // example 3 becomes Long 3.
            return new Long(getServer(env).getTaskGroupManager().getCount(filter));
        } catch (Exception e) {
            throw new PnutsException(e, env);
        }
    }
}
