/*
 * Script function that creates a task group from a name string through the server's task group
 * manager and returns whatever creatTaskGroup returns.
 */
package com.allevia.compatibility.pnutsfunctions.taskgroup;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class createTaskGroup extends PnutsFunctionEx {
    public createTaskGroup() {
        super("createTaskGroup", new int[]{1}, "createTaskGroup(String name)");
    }

    @Override
    protected Object exec(Object[] args, Context env) {
        if (!defined(args.length)) {
            undefined(args, env);
            return null;
        }

        try {
            // A non-String argument fails this cast with ClassCastException, which goes through
            // the same catch as manager failures.
            return getServer(env).getTaskGroupManager().creatTaskGroup((String) args[0]);
        } catch (Exception e) {
            // The stack trace is printed to standard error before the exception is wrapped in a
            // PnutsException.
            e.printStackTrace();
            throw new PnutsException(e, env);
        }
    }
}
