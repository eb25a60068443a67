/*
 * Script function taking an object name and a class name. It creates a persistent object through
 * the server's persistent object manager and returns that object with its class name set.
 */
package com.allevia.compatibility.pnutsfunctions.persistentobject;

import com.allevia.compatibility.client.DsPersistentObject;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class createPersistentObject extends PnutsFunctionEx {

    public createPersistentObject() {
        super("createPersistentObject", new int[]{2}, "createPersistentObject(String objName, String className)");
    }

    protected Object exec(Object[] args, Context ctx) {
        if (!defined(args.length)) {
            undefined(args, ctx);
            return null;
        }

        try {
            DsPersistentObject persistentObject = getServer(ctx).getPersistentObjectManager().createDsPersistentObject((String) args[0]);
            // The class name is set only after creation succeeds. A failure in either step,
            // including a non-String argument, reaches the script as a PnutsException.
            persistentObject.setClassName((String) args[1]);
            return persistentObject;
        } catch (Exception ex) {
            throw new PnutsException(ex, ctx);
        }
    }
}
