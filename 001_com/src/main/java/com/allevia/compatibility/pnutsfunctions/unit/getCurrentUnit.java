/*
 * Script function getCurrentUnit returns the object stored in the script environment under
 * CURRENT_UNIT. This class owns that key, and clearUnitCache deletes the same entry.
 */
package com.allevia.compatibility.pnutsfunctions.unit;

import com.allevia.compatibility.pnuts.Environment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class getCurrentUnit extends PnutsFunctionEx {
    /**
     * Key used in Environment for storing the current unit.
     */
    public static final String CURRENT_UNIT = "_CURRENT_UNIT_";
    
    public getCurrentUnit(){
        super("getCurrentUnit",new int[] { 0 },"getCurrentUnit()");
    }

    protected Object exec(Object[] arguments,Context cx) {
        if (!defined(arguments.length)) { undefined(arguments,cx); return null; }

        Environment environment = getEnvironment(cx);
        // Nothing here sets the value; the result is whatever other code last stored under the
        // key.
        return environment.getProperty(CURRENT_UNIT);
    }
}
