/*
 * Resolves a color for a script from either a color name or a numeric key. It uses one XYColor
 * lookup object shared by every call. A String argument uses the name lookup; any other argument
 * is treated as a Number.
 */
package com.allevia.compatibility.pnutsfunctions.gui;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.compatibility.ui.chart.XYColor;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * pnuts function getColor
 */
public class getColor extends PnutsFunctionEx {

    /**
     * Construct
     */
    public getColor() {
        super("getColor", new int[] { 1 }, "getColor(int colorKey) || getColor(String colorName)");
    }

    /**
     * Static, so a single instance serves every getColor function object once it has been created.
     */
    private static XYColor xycolor = null;

    /* (non-Javadoc)
     * @see com.allevia.compatibility.pnuts.PnutsFunctionEx#exec(java.lang.Object[], pnuts.lang.Context)
     */
    protected Object exec(Object[] args, Context context) {
        if (!defined(args.length)) {
            undefined(args, context);
            return null;
        }

        try {
            // Created on the first call and reused on every later one.
            if (xycolor == null)
                xycolor = new XYColor();

            // Strings go to the name lookup. Anything else must be a Number: intValue truncates,
            // so 3.7 looks up key 3, and a non-Number fails the cast and is wrapped as a
            // PnutsException.
            if (args[0] instanceof String) {
                String strColor = (String) args[0];
                return xycolor.get(strColor);
            } else {
                int key = ((Number) args[0]).intValue();
                return xycolor.get(key);
            }
        } catch (Exception e) {
            throw new PnutsException(e, context);
        }
    }
}
