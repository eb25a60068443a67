/*
 * Script function that opens a print preview of a grid. It requires exactly five arguments, builds
 * a GridPrinter over the grid with the host component as Container, and calls preview. It returns
 * null whenever it does not throw.
 */
package com.allevia.compatibility.pnutsfunctions.gui;

import com.allevia.compatibility.pnuts.FormEnvironment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.compatibility.ui.grid.DsGrid;
import com.allevia.compatibility.ui.grid.GridPrinter;

import java.awt.Component;
import java.awt.Container;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * previewGrid() PNUTS function.
 * <br/>
 */
public class previewGrid extends PnutsFunctionEx {
	//--------------------------------------------------------------------------
	public previewGrid() {
		super("previewGrid", new int[] { 5 },
			"previewGrid(DsGrid grid, boolean useDefault, String header, boolean bFooter, double scale)");
		}
	//--------------------------------------------------------------------------
	protected Object exec(Object[] argv, Context ctx) {
		if (!defined(argv.length)) {
			undefined(argv, ctx);
			return null;
			}
		try {
			// The host component becomes the printer's container, and a host that is not a
			// Container makes the cast fail inside the try.
			Component com = ((FormEnvironment) getEnvironment(ctx)).getHostEx();
			GridPrinter printer = null;
			// The five arguments are chart grid, useDefault, header, footer flag and scale; scale
			// must be a Number.
			if (argv.length==5)
				printer = new GridPrinter((DsGrid) argv[0], (Container) com, ((Boolean)argv[1]).booleanValue(), (String)argv[2], ((Boolean)argv[3]).booleanValue(), ((Number)argv[4]).doubleValue());
			// The null check covers any argument count other than five, which leaves printer unset
			// and shows nothing.
			if (printer != null)
				printer.preview();
			return null;
			}

		catch (Exception ex) {
			throw new PnutsException(ex, ctx);
			}
		}
	//--------------------------------------------------------------------------
	}
