package com.allevia.compatibility.pnutsfunctions.gui;

import com.allevia.compatibility.pnuts.NotImplementedException;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * pnuts function getColumnDefinitionsFromDialog
 * This is not yet implemented; calling it always throws a NotImplementedException.
 */
public class getColumnDefinitionsFromDialog extends PnutsFunctionEx {

    /**
     * Construct
     */
    public getColumnDefinitionsFromDialog() {
        super("getColumnDefinitionsFromDialog", new int[] { 1 }, "getColumnDefinitionsFromDialog(DsGrid grid)");
    }

    /* (non-Javadoc)
     * @see com.allevia.compatibility.pnuts.PnutsFunctionEx#exec(java.lang.Object[], pnuts.lang.Context)
     */
    protected Object exec(Object[] args, Context context) {
        // An unsupported argument count is handled before the not-implemented error is raised.
        if (!defined(args.length)) {
            undefined(args, context);
            return null;
        }

        // Every call with a valid argument count ends here with an exception.
        throw new PnutsException(new NotImplementedException(), context);
    }
}
