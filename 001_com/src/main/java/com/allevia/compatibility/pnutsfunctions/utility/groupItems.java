/*
 * Splits a Vector of items into one sub-Vector per category. An item's category is the value
 * returned by calling a named no-argument method on it. The result runs parallel to the categories
 * Vector: group i holds, in their original order, the items whose category equals categories
 * element i.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import java.util.Vector;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class groupItems extends PnutsFunctionEx {
    public groupItems() {
        super("groupItems", new int[]{4}, "groupItems(Vector items, Vector categories, String methodName, Object nullValue)");
    }
    
    protected Object exec(Object[] args, Context ctx) {
        if (!defined(args.length)) { undefined(args, ctx); return null; }
        try {
            Vector items = (Vector) args[0];
            Vector categories = (Vector) args[1];
            String methodName = (String) args[2];
            Vector groups = new Vector();
            
            if (categories == null) {
                // When no categories are given, getCategories derives them from the items, using
                // the same method name and null value.
                categories = getCategories.getcategories(items, methodName, args[3]);
            }
            
            for (int i=0; i<categories.size(); i++) {
                groups.addElement( new Vector() );
            }
            
            for (int i=0; i<items.size(); i++) {
                Object item = items.elementAt(i); 
                // Null parameter types and arguments make reflection pick and call the public
                // no-argument method. If the method is missing, the call throws and the error
                // becomes a PnutsException.
                Object cat = item.getClass().getMethod(methodName, null).invoke(item, null);
                if (cat != null) {
                    // Items whose category is not in the list are dropped. For example, with
                    // categories [A, B], an item returning C lands in no group.
                    int index = categories.indexOf(cat);
                    if (index != -1) {
                        ((Vector) groups.elementAt(index)).addElement(item);
                    }
                }
                else if (args[3] != null) {  //  Items without a category are grouped under nullValue.
                    int index = categories.indexOf(args[3]);
                    if (index != -1) {
                        ((Vector) groups.elementAt(index)).addElement(item);
                    }
                }
                
            }
            return groups;
        } catch (Exception e) {
            throw new PnutsException(e, ctx);
        }
    }
}
