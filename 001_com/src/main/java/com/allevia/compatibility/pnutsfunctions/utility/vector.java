/*
 * Gives scripts a fresh, empty java.util.Vector; it takes no arguments.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import java.util.Vector;

import pnuts.lang.Context;

/**
 * Create a new java vector object
 */
public class vector extends PnutsFunctionEx
{
	/**
	 * Constructor.
	 */
	public vector() {
                super("vector", new int[] {0}, "vector()");
        }

        protected Object exec(Object[] args, Context context) {
            if (!defined(args.length)) { undefined(args, context); return null; }
            // A new Vector is made on every call, so callers never share one.
            return new Vector();
	}
}
