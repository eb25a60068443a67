package com.allevia.plantops.swing;

import java.awt.Component;
import java.awt.Container;

import javax.swing.Spring;
import javax.swing.SpringLayout;

/**
 * Helpers for containers laid out with a SpringLayout.
 */
public class SpringUtilities
{
    /**
     * Lays the first rows * cols children of parent out in a grid where each column is as wide as
     * its widest child and each row as high as its tallest child. The parent must use a
     * SpringLayout; it is resized to hold the grid plus the padding.
     *
     * @param initialX, initialY offset of the grid from the parent's left and top edges
     * @param xPad, yPad space between columns and between rows
     */
    public static void makeCompactGrid(Container parent, int rows, int cols,
                                       int initialX, int initialY, int xPad, int yPad)
    {
        SpringLayout layout;
        try
        {
            // Any layout other than SpringLayout fails this cast and is reported as a bad
            // argument.
            layout = (SpringLayout) parent.getLayout();
        }
        catch (ClassCastException exc)
        {
            throw new IllegalArgumentException("The first argument to makeCompactGrid must use SpringLayout.");
        }

        // each column: x after the previous column, width of the widest cell
        Spring x = Spring.constant(initialX);
        // The parent needs at least rows * cols children, or getComponent throws. Children beyond
        // that are left alone. With 0 rows or columns, only the initial offset is set.
        for (int c = 0; c < cols; c++)
        {
            Spring width = Spring.constant(0);
            for (int r = 0; r < rows; r++)
            {
                // Springs stay live, so the column width keeps following the children's sizes when
                // the layout is computed later.
                width = Spring.max(width, cellConstraints(parent, layout, r, c, cols).getWidth());
            }
            for (int r = 0; r < rows; r++)
            {
                SpringLayout.Constraints constraints = cellConstraints(parent, layout, r, c, cols);
                constraints.setX(x);
                constraints.setWidth(width);
            }
            // For example, initialX 6, xPad 6 and columns 50 and 80 wide put column 0 at 6 and
            // column 1 at 62, and x ends at 148.
            x = Spring.sum(x, Spring.sum(width, Spring.constant(xPad)));
        }

        // each row: y below the previous row, height of the tallest cell
        Spring y = Spring.constant(initialY);
        for (int r = 0; r < rows; r++)
        {
            Spring height = Spring.constant(0);
            for (int c = 0; c < cols; c++)
            {
                height = Spring.max(height, cellConstraints(parent, layout, r, c, cols).getHeight());
            }
            for (int c = 0; c < cols; c++)
            {
                SpringLayout.Constraints constraints = cellConstraints(parent, layout, r, c, cols);
                constraints.setY(y);
                constraints.setHeight(height);
            }
            y = Spring.sum(y, Spring.sum(height, Spring.constant(yPad)));
        }

        // the parent ends after the last column and row; x and y already hold the trailing pad
        SpringLayout.Constraints parentConstraints = layout.getConstraints(parent);
        // SOUTH and EAST include the trailing pad, so the parent's size is the last edge plus one
        // pad.
        parentConstraints.setConstraint(SpringLayout.SOUTH, y);
        parentConstraints.setConstraint(SpringLayout.EAST, x);
    }

    private static SpringLayout.Constraints cellConstraints(Container parent, SpringLayout layout,
                                                            int row, int col, int cols)
    {
        // Cells are taken row by row. With 3 columns, row 1 column 2 is child 5.
        Component c = parent.getComponent(row * cols + col);
        return layout.getConstraints(c);
    }
}
