package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import java.util.Vector;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * filters a vector of objects by calling the named method on each item and comparing the result
 * to the values in the categories vector.
 * bInclusive keeps the matching items when true and the unmatching items when false;
 * bIncludeNull keeps the items whose method returns null.
 */
public class filterItems extends PnutsFunctionEx {
    public filterItems() {
        super("filterItems", new int[] { 5 }, "filterItems(Vector items, Vector categories, String methodName, boolean bInclusive, bIncludeNull)");
    }

    protected Object exec(Object[] args, Context ctx) {
        if (!defined(args.length)) {
            undefined(args, ctx);
            return null;
        }
        try {
            Vector resultVector = new Vector();
            Vector items = (Vector)args[0];
            Vector categories = (Vector)args[1];
            String methodName = (String)args[2];
            // Unboxing a null flag throws NullPointerException, which is wrapped below.
            boolean bInclusive = (Boolean)args[3];
            boolean bIncludeNull = (Boolean)args[4];

            for (int i=0; i<items.size(); i++) {
                Object item = items.elementAt(i);
                // getMethod with no parameter types finds a public no-argument method. If there is
                // none, NoSuchMethodException is thrown.
                Object value = item.getClass().getMethod(methodName, null).invoke(item, null); // Get method's result as an object

                if (value != null) {
                    // indexOf compares with equals. With categories {"A","B"} and values "A" and
                    // "C", inclusive keeps the "A" item and exclusive keeps the "C" item.
                    int idx = categories.indexOf(value);

                    if (idx != -1 && bInclusive) { // Category found and inclusive
                        resultVector.addElement(item);
                    }
                    else if (idx == -1 && !bInclusive) { // Category not found and not inclusive
                        resultVector.addElement(item);
                    }
                }
                else if (bIncludeNull) {
                    resultVector.addElement(item);
                }
            }
            return resultVector;
        }
        catch( Exception ex ){
            throw new PnutsException( ex, ctx );
        }
    }
}
