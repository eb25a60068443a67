/*
 * Looks up a DsChart by name on a form and returns it to the script. The form is the optional
 * second argument, falling back to the environment's active form. Errors are rethrown as
 * PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.gui;

import com.allevia.compatibility.pnuts.FormEnvironment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.compatibility.ui.Form;
import com.allevia.compatibility.ui.chart.DsChart;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * pnuts function getChart
 */
public class getChart extends PnutsFunctionEx {

    /**
     * Construct
     */
    public getChart() {
        super("getChart", new int[] { 1, 2 }, "getChart(String name [, Form form])");
    }

    /* (non-Javadoc)
     * @see com.allevia.compatibility.pnuts.PnutsFunctionEx#exec(java.lang.Object[], pnuts.lang.Context)
     */
    protected Object exec(Object[] args, Context context) {
        if (!defined(args.length)) {
            undefined(args, context);
            return null;
        }

        try {
            Form form = null;
            // With two arguments the caller supplies the form at index 1; with one, the active
            // form for this context is used.
            if (args.length == 2) {
                form = (Form) args[1];
            } else {
                FormEnvironment env = (FormEnvironment) getEnvironment(context);
                form = env.getActiveForm(context);
            }
            String name = (String) args[0];
            // The DsChart class and the name are passed to findNamedControl, whose result is
            // returned as is. A form that is not a Form fails the cast earlier and is wrapped.
            return form.findNamedControl(DsChart.class, name);

        } catch (Exception e) {
            throw new PnutsException(e, context);
        }
    }
}
