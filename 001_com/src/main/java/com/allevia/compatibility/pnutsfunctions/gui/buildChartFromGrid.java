/*
 * Script-callable function that fills a chart's dataset and x-axis labels from a rectangle of grid
 * cells. exec unpacks eight arguments, clears the chart, and reads the column headings and
 * optional row labels. It converts each cell through stringToDouble and stores the values with
 * either rows or columns as series, depending on bSwap. Headings and labels become series names or
 * x-axis labels, swapping roles when bSwap is set. Any exception, including one from a wrongly
 * typed argument, is rethrown as a PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.gui;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.compatibility.ui.chart.DsChart;
import com.allevia.compatibility.ui.grid.DsGrid;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * Pnuts function to fill a chart from a range of grid cells
 */
public class buildChartFromGrid extends PnutsFunctionEx {

    /**
     * Constructor
     */
    public buildChartFromGrid() {
        // Exactly eight arguments are accepted, in the order the casts in exec expect them.
        super("buildChartFromGrid", new int[]{8}, "buildChartFromGrid(DsChart chart, DsGrid grid, int labelColumn, int startRow, int startColumn, int endRow, int endColumn, boolean bSwap)");
    }

    /**
     * exec
     *
     * @param args - array of arguments
     * @param c    pnuts context
     * @return result object of function operation.
     */
    @Override
    protected Object exec(final Object[] args, final Context c) {
        if (!defined(args.length)) {
            undefined(args, c);
            return null;
        }

        try {
            DsChart chart = (DsChart) args[0];
            DsGrid grid = (DsGrid) args[1];
            int nLabelCol = ((Number) args[2]).intValue();
            int startRow = ((Number) args[3]).intValue();
            int startColumn = ((Number) args[4]).intValue();
            int endRow = ((Number) args[5]).intValue();
            int endColumn = ((Number) args[6]).intValue();
            // The cast needs an actual boolean; a number here throws ClassCastException, which is
            // wrapped below.
            boolean bSwap = (Boolean) args[7];

            int nStartCol = 0;
            int nStartRow = 0;
            int nEndRow = 0;
            int nEndCol = 0;
            int row = 0;
            int col = 0;


            // The chart is cleared before the range is checked, so an empty range leaves it with
            // no data or labels and skips the repaint at the end.
            chart.getDataset().clear();
            chart.getXAxis().clearLabels();

            nStartRow = startRow;
            nEndRow = endRow;
            nStartCol = startColumn;
            nEndCol = endColumn;

            //determine how many rows and cols will be charted
            int rows = nEndRow - nStartRow + 1;
            // Both ends are inclusive: startRow 2 to endRow 4 gives 3 rows, while a reversed range
            // gives zero or less and returns null.
            int cols = nEndCol - nStartCol + 1;

            //nothing to chart
            if (rows <= 0 || cols <= 0)
                return null;

            String labels[] = new String[rows];
            String headings[] = new String[cols];

            //pull out all of the column labels
            String headingsAll[] = grid.getColumnHeadings();
            // Headings are read by absolute column index from startColumn onward, so endColumn
            // must lie within the array getColumnHeadings returns.
            for (col = 0; col < cols; col++)
                headings[col] = headingsAll[nStartCol + col];

            //pull out all of the row labels
            if (nLabelCol >= 0) {
                for (row = 0; row < rows; row++)
                    labels[row] = grid.getCellText(nStartRow + row, nLabelCol);
            }

            //add the data
            double dValue;
            for (row = 0; row < rows; row++) {
                for (col = 0; col < cols; col++) {
                    // Blank or non-numeric cells are charted as 0.0 rather than failing.
                    dValue = stringToDouble(grid.getCellText(nStartRow + row, nStartCol + col));
                    // The last argument to addElement is the index later named by setName: the
                    // column when not swapped, the row when swapped. For example, the value at
                    // range row 1, column 0 is added as addElement(0, v, 1) when swapped.
                    if (bSwap)
                        chart.getDataset().addElement(col, dValue, row);
                    else
                        chart.getDataset().addElement(row, dValue, col);
                }
            }

            // add series names/labels
            if (bSwap) {
                // add category labels
                for (int index = 0; index < headings.length; index++) {
                    chart.getXAxis().addLabel(headings[index]);
                }

                // set series names
                if (nLabelCol >= 0) {
                    for (int index = 0; index < labels.length; index++) {
                        chart.getDataset().setName(index, labels[index]);
                    }
                }
            } else {
                for (int index = 0; index < headings.length; index++) {
                    chart.getDataset().setName(index, headings[index]);
                }

                // set label names
                if (nLabelCol >= 0) {
                    for (int index = 0; index < labels.length; index++) {
                        chart.getXAxis().addLabel(labels[index]);
                    }
                }
            }
            // invalidate followed by repaint makes the chart lay out and draw the newly loaded
            // data.
            chart.invalidate();
            chart.repaint();
        } catch (Exception e) {
            throw new PnutsException(e, c);
        }

        return null;

    }

    // Convert a string to a double
    private double stringToDouble(String str) {
        // Any input Double.valueOf rejects, including null or text such as "abc", yields 0.0;
        // "12.5" gives 12.5, and surrounding whitespace is trimmed before parsing.
        double dValue = 0.0;

        try {
            Double d = Double.valueOf(str);
            dValue = d.doubleValue();
        } catch (Exception e) {
            dValue = 0.0;
        }

        return dValue;
    }
}
