/*
 * Script function that looks up a test definition by name. It has the test definition manager
 * create a test instance set for that definition and returns the set to the script.
 */
package com.allevia.compatibility.pnutsfunctions.test;

import com.allevia.compatibility.client.TestDefinition;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class createTestInstanceSet extends PnutsFunctionEx {
    public createTestInstanceSet() {
        super("createTestInstanceSet", new int[] { 1 }, "createTestInstanceSet(String testDefName)");
    }

    /**
     * exec()
     */
    protected Object exec(Object[] args, Context ctx) {
        if (!defined(args.length)) {
            undefined(args, ctx);
            return null;
        }
        try {
            // The lookup result goes straight to createTestInstanceSet with no existence check. An
            // object that is not a TestDefinition fails the cast, and the failure surfaces as a
            // PnutsException.
            TestDefinition tDef = (TestDefinition) getServer(ctx).getTestDefinitionManager().getObject((String) args[0]);

            return getServer(ctx).getTestDefinitionManager().createTestInstanceSet(tDef);
        } catch (Exception e) {
            throw new PnutsException(e, ctx);
        }
    }
}
