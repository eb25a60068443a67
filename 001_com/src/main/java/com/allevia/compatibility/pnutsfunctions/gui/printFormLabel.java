/*
 * Script function registered as printFormLabel, whose usage text lists a form, a useDefault flag,
 * a width, a height and x and y positions. Any call that passes the argument-count check is
 * answered with a PnutsException wrapping a NotImplementedException, so scripts must catch it.
 */
package com.allevia.compatibility.pnutsfunctions.gui;

import com.allevia.compatibility.pnuts.NotImplementedException;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * printFormLabel() PNUTS function.
 * <br/>
 */
public class printFormLabel extends PnutsFunctionEx {
	//--------------------------------------------------------------------------
	public printFormLabel() {
		super("printFormLabel", new int[] { 6 }, "printFormLabel(Form form, boolean useDefault, double width, double height, int x, int y)");
		}
	//--------------------------------------------------------------------------
	protected Object exec(Object[] argv, Context ctx) {
		if (!defined(argv.length)) {
			undefined(argv, ctx);
			// A rejected argument count returns null instead of throwing.
			return null;
			}
		throw new PnutsException(new NotImplementedException(), ctx);
		}
	//--------------------------------------------------------------------------
	}
