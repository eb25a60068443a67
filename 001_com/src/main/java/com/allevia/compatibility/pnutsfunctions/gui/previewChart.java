/*
 * Script function that opens a print preview of a chart, built by a ChartPrinter attached to the
 * host component. It accepts 2, 4 or 8 arguments: the chart and useDefault flag, then optionally a
 * title and footer flag, then optionally four margins. Each argument count selects the matching
 * ChartPrinter constructor.
 */
package com.allevia.compatibility.pnutsfunctions.gui;

import com.allevia.compatibility.pnuts.FormEnvironment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.compatibility.ui.chart.ChartPrinter;
import com.allevia.compatibility.ui.chart.DsChart;

import java.awt.Component;
import java.awt.Container;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * previewChart() PNUTS function.
 * <br/>
 */
public class previewChart extends PnutsFunctionEx {
	//--------------------------------------------------------------------------
	public previewChart() {
		super("previewChart", new int[] { 2, 4, 8 },
			"previewChart(DsChart chart, boolean useDefault [, String title, boolean bFooter [, double top, double bottom, double left, double right]])");
		}
	//--------------------------------------------------------------------------
	protected Object exec(Object[] argv, Context ctx) {
		if (!defined(argv.length)) {
			undefined(argv, ctx);
			return null;
			}
		try {
			Component com = ((FormEnvironment) getEnvironment(ctx)).getHostEx();
			ChartPrinter printer = null;
			// Each count picks its own constructor. The host is cast to Container and the margins
			// go through Number, so integer and decimal script values both work, while a wrong
			// type fails as a PnutsException.
			if (argv.length == 2)
				printer = new ChartPrinter((DsChart) argv[0], (Container) com, ((Boolean) argv[1]).booleanValue());
			else if (argv.length==4)
				printer = new ChartPrinter((DsChart)argv[0], (Container)com,((Boolean)argv[1]).booleanValue(), (String)argv[2], ((Boolean)argv[3]).booleanValue());
			else if (argv.length == 8)
				printer = new ChartPrinter((DsChart) argv[0], (Container) com, ((Boolean) argv[1]).booleanValue(),
					(String) argv[2], ((Boolean) argv[3]).booleanValue(),
					((Number) argv[4]).doubleValue(), ((Number) argv[5]).doubleValue(), ((Number) argv[6]).doubleValue(), ((Number) argv[7]).doubleValue()
					);
			// With any other count printer stays null and nothing is shown.
			if (printer!=null)
				printer.preview();
			return null;
			}

		catch (Exception ex) {
			throw new PnutsException(ex, ctx);
			}
		}
	//--------------------------------------------------------------------------
	}
