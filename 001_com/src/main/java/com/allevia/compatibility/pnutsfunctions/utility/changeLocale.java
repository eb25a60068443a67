/*
 * Switches a form environment to a locale given by a script. It compares the argument with the JVM
 * default locale and returns TRUE if they are equal. Otherwise it tells the FormEnvironment to
 * switch, propagate and add the locale, then returns TRUE. Any other environment, or a null
 * argument, gives FALSE.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.pnuts.Environment;
import com.allevia.compatibility.pnuts.FormEnvironment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import java.util.Locale;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * This function allows a user to change the current locale.
 * 
 */
public class changeLocale extends PnutsFunctionEx {

	/**
	 * Constructor
	 * 
	 */
	public changeLocale() {
		super("changeLocale", new int[] { 1 },
				"changeLocale(Locale locale)");
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.allevia.compatibility.pnuts.PnutsFunctionEx#exec(java.lang.Object
	 * [], pnuts.lang.Context)
	 */
	protected Object exec(Object[] args, Context ctx) {
		if (!defined(args.length)) {
			undefined(args, ctx);
			return Boolean.FALSE;
		}
		
		try {
			// The comparison is against the JVM default, not the environment's locale. If the
			// argument equals the default, TRUE is returned without any form call.
			Locale currentLocale = Locale.getDefault();
			// A non-Locale argument throws ClassCastException, which the catch rethrows as a
			// PnutsException.
			Locale newLocale = (Locale)args[0];
			
			if(newLocale != null){
				if(currentLocale.equals(newLocale))
					return Boolean.TRUE;

				Environment env = getEnvironment(ctx);
				if (env instanceof FormEnvironment) {
					((FormEnvironment) env).switchLocale(newLocale);
					((FormEnvironment) env).propagateLocale(newLocale);
					((FormEnvironment) env).addLocale(newLocale);		
					return Boolean.TRUE;
				}
			}

			return Boolean.FALSE;
			
		} catch (Exception e) {
			throw new PnutsException(e, ctx);
		}
	}

}
