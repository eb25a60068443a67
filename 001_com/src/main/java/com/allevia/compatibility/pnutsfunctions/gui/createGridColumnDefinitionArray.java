/*
 * Builds an array of freshly constructed ColumnDefinition objects, sized by the one numeric
 * argument a script passes. A count of zero or less yields null rather than an empty array. Any
 * failure while converting or allocating is rethrown as a PnutsException bound to the calling
 * context.
 */
package com.allevia.compatibility.pnutsfunctions.gui;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.compatibility.ui.grid.ColumnDefinition;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * pnuts function createGridColumnDefinitionArray
 * Creates an array of new ColumnDefinition objects, or returns null if numColumns is not positive.
 */
public class createGridColumnDefinitionArray extends PnutsFunctionEx {

    /**
     * Construct
     */
    public createGridColumnDefinitionArray() {
        // The only accepted argument count is one, registered with the usage text.
        super("createGridColumnDefinitionArray", new int[] { 1 }, "createGridColumnDefinitionArray(int numColumns)");
    }

    /* (non-Javadoc)
     * @see com.allevia.compatibility.pnuts.PnutsFunctionEx#exec(java.lang.Object[], pnuts.lang.Context)
     */
    protected Object exec(Object[] args, Context context) {
        if (!defined(args.length)) {
            undefined(args, context);
            return null;
        }

        try {
            // intValue truncates any Number, so 2.9 gives 2 columns. A non-Number argument fails
            // this cast and ends in the catch below.
            int numCols = ((Number) args[0]).intValue();

            if (numCols <= 0) {
                return null;
            }

            ColumnDefinition array[] = new ColumnDefinition[numCols];

            // Each slot gets its own instance, so for 3 columns the caller receives three distinct
            // objects rather than null entries.
            for (int i = 0; i < numCols; i++) {
                array[i] = new ColumnDefinition();
            }

            return array;
        } catch (Exception e) {
            throw new PnutsException(e, context);
        }
    }
}
