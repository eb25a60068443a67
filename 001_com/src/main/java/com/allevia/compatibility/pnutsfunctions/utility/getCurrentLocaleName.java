/*
 * Returns the display name of the environment's current locale, such as "English (United States)".
 * The name is rendered in the JVM default locale. A null current locale returns null instead of
 * throwing.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import java.util.Locale;

import pnuts.lang.Context;

public class getCurrentLocaleName extends PnutsFunctionEx {
	public getCurrentLocaleName() {
		super("getCurrentLocaleName", new int[] { 0 },
				"getCurrentLocaleName()");
	}

	protected Object exec(Object args[], Context context) {
		if (!defined(args.length)) {
			undefined(args, context);
			return null;
		} else {
			Locale locale = getEnvironment(context).getCurrentLocale();
			return (locale != null ? locale.getDisplayName() : null);
		}
	}
}
