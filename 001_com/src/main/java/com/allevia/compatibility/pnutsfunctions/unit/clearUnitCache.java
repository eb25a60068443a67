/*
 * Script function clearUnitCache empties the site's unit cache, removes the current-unit entry
 * from the script environment, and then tells listeners that no unit is selected.
 */
package com.allevia.compatibility.pnutsfunctions.unit;

import com.allevia.compatibility.pnuts.Environment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class clearUnitCache extends PnutsFunctionEx {
    public clearUnitCache() {
        super("clearUnitCache", new int[]{0}, "clearUnitCache()");
    }

    protected Object exec(Object[] arguments, Context cx) {
        if (!defined(arguments.length)) {
            undefined(arguments, cx);
            return null;
        }
        getSiteCache(cx).getUnitCache().clear();
        // Clear selected unit
        Environment env = getEnvironment(cx);
        // Deletes the same key that getCurrentUnit reads, so that function stops returning the old
        // unit.
        env.deleteProperty(getCurrentUnit.CURRENT_UNIT);
        // The event fires after the delete and carries null as the new object, so listeners see
        // the cleared state.
        env.fireCurrentObjectEvent("Unit", null);
        return null;
    }
}
