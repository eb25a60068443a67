/*
 * Looks up a form by name in the server's form manager and returns it as a DeAnzaForm. A
 * non-String name, a failed lookup, or an object of another type all surface as a PnutsException,
 * while a null lookup result passes through.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.client.DeAnzaForm;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getDeAnzaForm extends PnutsFunctionEx {
	public getDeAnzaForm() {
		super("getDeAnzaForm", new int[] { 1 }, "getDeAnzaForm(String name)");
	}

	protected Object exec(Object args[], Context context) {
		if (!defined(args.length)) {
			undefined(args, context);
			return null;
		} else {
			try {
				return (DeAnzaForm) getServer(context).getFormManager().getObject(
						(String) args[0]);
			} catch (Exception e) {
				throw new PnutsException(e, context);
			}
		}
	}
}
