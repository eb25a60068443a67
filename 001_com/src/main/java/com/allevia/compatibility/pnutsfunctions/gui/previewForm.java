/*
 * Script function that shows a print preview of the current host form through a FormPrinter. It
 * takes one boolean, useDefault, which is passed straight to the printer. The host must be a
 * Container, otherwise the cast failure reaches the script as a PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.gui;

import com.allevia.compatibility.pnuts.FormEnvironment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.compatibility.ui.FormPrinter;

import java.awt.Component;
import java.awt.Container;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * previewForm() PNUTS function.
 * <br/>
 */
public class previewForm extends PnutsFunctionEx {
	//--------------------------------------------------------------------------
	public previewForm() {
		super("previewForm", new int[] { 1 }, "previewForm(boolean useDefault)");
		}
	//--------------------------------------------------------------------------
	protected Object exec(Object[] argv, Context ctx) {
		if (!defined(argv.length)) {
			undefined(argv, ctx);
			return null;
			}
		try {
			Component com = ((FormEnvironment) getEnvironment(ctx)).getHostEx();
			// The length check repeats the single accepted count, so preview runs only with
			// exactly one argument.
			if (argv.length == 1) {
				FormPrinter printer = new FormPrinter((Container) com, ((Boolean)argv[0]).booleanValue());
				printer.preview();
				}
			return null;
			}

		catch (Exception ex) {
			throw new PnutsException(ex, ctx);
			}
		}
	//--------------------------------------------------------------------------
	}
