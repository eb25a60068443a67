package com.allevia.compatibility.pnutsfunctions.gui;

import com.allevia.compatibility.pnuts.FormEnvironment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.compatibility.ui.chart.DsChart;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;

import javax.swing.JFrame;

import pnuts.lang.Context;

/**
 * Pnuts function to create a chart with the supplied dimensions
 * <p>
 * The usage is<br>
 * <tt>createChart( width, height )</tt><br>
 * <p>
 * for example:<br>
 * <tt>createChart(500,350);</tt>
 */
public class createChart extends PnutsFunctionEx {

    /**
     * Create the function
     */
    public createChart() {
        // Exactly two numeric arguments, width and height in pixels.
        super("createChart", new int[]{2}, "createChart(int width, int height)");
    }

    /**
     * Create the new chart
     *
     * @param args   function arguments; args[0] = width, args[1] = height
     * @param c      pnuts context
     * @return chart, or null outside a form environment
     */
    @Override
    protected Object exec(final Object[] args, final Context c) {
        if (!defined(args.length)) {
            undefined(args, c);
            return null;
        }
        // Non-numeric arguments are rejected, so the intValue calls below are never reached with
        // other types.
        if (!(args[0] instanceof Number) || !(args[1] instanceof Number)) {
            undefined(args, c);
            return null;
        }

        // Fractions are truncated; for example, 500.9 becomes 500.
        int w = ((Number) args[0]).intValue();
        int h = ((Number) args[1]).intValue();

        // create DsChart; set size and background color
        DsChart dsChart = new DsChart();
        dsChart.setSize(w, h);
        dsChart.setBackColor(Color.white);

        // A frame host uses its content pane, and any other host is used as the container
        // directly.
        if (getEnvironment(c) instanceof FormEnvironment) {
            Component comp = ((FormEnvironment) getEnvironment(c)).getHostEx();

            Container cont = null;
            if (comp instanceof JFrame) cont = ((JFrame) comp).getContentPane();
            else cont = (Container) comp;

            // place chart into container
            cont.add(dsChart.getJComponent(), BorderLayout.EAST);

            // create image snapshot of panel with chart
            dsChart.createChartImage();

            // Remove chart from the container again
            cont.remove(dsChart.getJComponent());
        } else {
            // Outside a form environment, no chart is returned.
            return null;
        }


        return dsChart;
    }
}
