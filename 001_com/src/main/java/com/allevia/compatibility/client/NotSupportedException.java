/*
 * Checked exception whose message joins the given object's stripped class name and a method name
 * with a dot.
 */
package com.allevia.compatibility.client;

import com.allevia.core.utility.Utility;

class NotSupportedException extends Exception {
    NotSupportedException(Object obj, String method) {
        super(Utility.stripClassName(obj.getClass().getName()) + "." + method);
    }
}
