/*
 * Script function that looks up one task group by name through the server's task group manager and
 * returns the manager's result.
 */
package com.allevia.compatibility.pnutsfunctions.taskgroup;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getTaskGroupByName extends PnutsFunctionEx {
    public getTaskGroupByName() {
        super("getTaskGroupByName", new int[]{1}, "getTaskGroupByName(String taskGroupName)");
    }

    @Override
    protected Object exec(Object[] args, Context env) {
        if (!defined(args.length)) {
            undefined(args, env);
            return null;
        }

        try {
            // The argument is cast to String. A non-String value throws ClassCastException, which
            // is wrapped in a PnutsException.
            return getServer(env).getTaskGroupManager().getObject((String) args[0]);
        } catch (Exception e) {
            throw new PnutsException(e, env);
        }
    }
}
