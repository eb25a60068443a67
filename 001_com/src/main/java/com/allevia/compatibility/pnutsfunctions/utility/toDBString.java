/*
 * Converts one script value to its database string form, using Converter with the product type of
 * the server's active database. Errors from the lookup or conversion reach the script as a
 * PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.compatibility.utility.Converter;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * Convert a value into its database string form for the active database product type.
 */
public class toDBString extends PnutsFunctionEx
{
	/**
	 * Constructor for toDBString.
	 */
	public toDBString() {
                super("toDBString", new int[] {1}, "toDBString()");
        }
        protected Object exec(Object[] args, Context context) {
                if (!defined(args.length)) { undefined(args, context); return null; }

                try {
                        // The product type is read on each call, so the conversion follows
                        // whichever database is active at that moment.
                        return Converter.toDBString(args[0], getServer(context).getDBInfo().getActiveDBDatabaseProductType());
                } catch (Exception e) {
                        throw new PnutsException(e, context);
                }
        }
}
