/*
 * Looks up a user group by its numeric key through the user group manager and returns what the
 * manager finds.
 */
package com.allevia.compatibility.pnutsfunctions.usergroup;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getUserGroupByKey extends PnutsFunctionEx {
	public getUserGroupByKey() {
		super("getUserGroupByKey",
			new int[] { 1 },
			"getUserGroupByKey(long key)");
	}

	protected Object exec(Object[] args, Context context) {
        if ( !defined(args.length) ) {
          undefined(args, context);
          return null;
        }
		try {
			// The key may be any Number, converted with longValue, so an Integer 7 looks up key
			// 7L; a null or non-number argument fails and is rethrown as a PnutsException.
			return this.getServer(context).
				getUserGroupManager().
				getObject( ((Number) args[0]).longValue() );
		} catch (Exception e) {
			throw new PnutsException(e, context);
		}
	}
}
