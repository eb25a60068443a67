package com.allevia.plantops.swing;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Insets;

/**
 * A GridLayout whose columns and rows are not all the same size: each column is as wide as its
 * widest component and each row as high as its tallest one. Extra space in the container is
 * shared out evenly over the columns and rows. As in GridLayout, a row count of 0 means "as many
 * rows as needed", otherwise the columns follow from the rows.
 */
public class GridLayout2 extends GridLayout
{
    public GridLayout2(int rows, int cols, int hgap, int vgap)
    {
        // The grid shape is not fixed here; it is worked out from the component count at every
        // layout and size call.
        super(rows, cols, hgap, vgap);
    }

    public Dimension preferredLayoutSize(Container parent)
    {
        return layoutSize(parent, true);
    }

    public Dimension minimumLayoutSize(Container parent)
    {
        return layoutSize(parent, false);
    }

    public void layoutContainer(Container parent)
    {
        synchronized (parent.getTreeLock())
        {
            int ncomponents = parent.getComponentCount();
            // With no components the grid has 0 columns or 0 rows, and the gap terms below would
            // go negative.
            if (ncomponents == 0)
            {
                return;
            }
            int[] grid = gridSize(ncomponents);
            int nrows = grid[0];
            int ncols = grid[1];
            int[] w = new int[ncols];
            int[] h = new int[nrows];
            measure(parent, nrows, ncols, w, h, true);

            Insets insets = parent.getInsets();
            int pw = 0;
            int ph = 0;
            for (int i = 0; i < ncols; i++) pw += w[i];
            for (int i = 0; i < nrows; i++) ph += h[i];
            // This is space left after insets and the gaps between cells. The difference to the
            // measured sizes may be negative, which shrinks the cells.
            int availW = parent.getWidth() - (insets.left + insets.right) - (ncols - 1) * getHgap();
            int availH = parent.getHeight() - (insets.top + insets.bottom) - (nrows - 1) * getVgap();
            spread(w, availW - pw);
            spread(h, availH - ph);

            boolean ltr = parent.getComponentOrientation().isLeftToRight();
            int y = insets.top;
            for (int r = 0; r < nrows; r++)
            {
                // Right to left starts at the right inner edge and steps x back by the column
                // width before placing.
                int x = ltr ? insets.left : parent.getWidth() - insets.right;
                for (int c = 0; c < ncols; c++)
                {
                    int i = r * ncols + c;
                    if (!ltr)
                    {
                        x -= w[c];
                    }
                    // The last row may be only partly filled; its trailing cells stay empty.
                    if (i < ncomponents)
                    {
                        parent.getComponent(i).setBounds(x, y, w[c], h[r]);
                    }
                    x += ltr ? w[c] + getHgap() : -getHgap();
                }
                y += h[r] + getVgap();
            }
        }
    }

    private Dimension layoutSize(Container parent, boolean preferred)
    {
        synchronized (parent.getTreeLock())
        {
            Insets insets = parent.getInsets();
            int ncomponents = parent.getComponentCount();
            int[] grid = gridSize(ncomponents);
            int nrows = grid[0];
            int ncols = grid[1];
            int[] w = new int[ncols];
            int[] h = new int[nrows];
            measure(parent, nrows, ncols, w, h, preferred);
            // Math.max keeps the gap total at 0 when a dimension has 0 cells.
            int width = insets.left + insets.right + Math.max(0, ncols - 1) * getHgap();
            int height = insets.top + insets.bottom + Math.max(0, nrows - 1) * getVgap();
            for (int i = 0; i < ncols; i++) width += w[i];
            for (int i = 0; i < nrows; i++) height += h[i];
            return new Dimension(width, height);
        }
    }

    /** Rows and columns for the given number of components, as GridLayout computes them. */
    private int[] gridSize(int ncomponents)
    {
        int nrows = getRows();
        int ncols = getColumns();
        if (nrows > 0)
        {
            // Rows win when set. Example: 2 rows, 5 components gives (5 + 1) / 2 = 3 columns.
            ncols = (ncomponents + nrows - 1) / nrows;
        }
        else
        {
            // GridLayout rejects rows and columns both 0, so ncols is positive here. Example: 2
            // columns, 5 components gives 3 rows.
            nrows = (ncomponents + ncols - 1) / ncols;
        }
        return new int[] { Math.max(nrows, 0), Math.max(ncols, 0) };
    }

    /** Fills w with the widest size per column and h with the tallest per row. */
    private void measure(Container parent, int nrows, int ncols, int[] w, int[] h, boolean preferred)
    {
        int ncomponents = parent.getComponentCount();
        for (int i = 0; i < ncomponents; i++)
        {
            Component comp = parent.getComponent(i);
            Dimension d = preferred ? comp.getPreferredSize() : comp.getMinimumSize();
            int r = i / ncols;
            int c = i % ncols;
            // Keeps r inside the bounds of h.
            if (r < nrows)
            {
                w[c] = Math.max(w[c], d.width);
                h[r] = Math.max(h[r], d.height);
            }
        }
    }

    /** Adds extra (possibly negative) space evenly to the sizes, never below 0. */
    private static void spread(int[] sizes, int extra)
    {
        if (sizes.length == 0)
        {
            return;
        }
        // Java's % keeps the sign of extra, so rest is spread as +1 or -1 over the first |rest|
        // entries. Example: extra -7 over 3 sizes gives each -2 and rest -1, so the changes are
        // -3, -2, -2. Clamping at 0 can make the total shrink less than asked.
        int each = extra / sizes.length;
        int rest = extra % sizes.length;
        for (int i = 0; i < sizes.length; i++)
        {
            sizes[i] = Math.max(0, sizes[i] + each + (i < Math.abs(rest) ? Integer.signum(rest) : 0));
        }
    }
}
