/*
 * Lays out the visible children in rows and reports sizes that match those rows. layoutContainer
 * asks rowsHeight for the height of the whole block, moves the start down by the vertical
 * alignment, then packs children into rows and hands each finished row to placeRow, which applies
 * the horizontal alignment and right-to-left mirroring. layoutSize and rowsHeight use the same
 * rule for breaking rows as layoutContainer, so the reported height fits what is placed. A row
 * breaks only when it already holds a child, so a child wider than the container gets a row of its
 * own.
 */
package com.allevia.plantops.swing;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;

/**
 * A FlowLayout that wraps onto several rows and says so in its preferred size: once the container
 * has a width, the preferred height covers all the rows at that width. The alignment is a
 * horizontal part (LEFT 0, CENTER 1, RIGHT 2, as FlowLayout) plus an optional vertical part
 * (BOTTOM 8, VCENTER 16, TOP 32) placing the block of rows in the container; TOP is the default.
 */
public class MultiFlowLayout extends FlowLayout
{
    public static final int BOTTOM = 8;
    public static final int VCENTER = 16;
    public static final int TOP = 32;

    /**
     * The low three bits hold the FlowLayout alignment and the rest hold the vertical part, so
     * CENTER | BOTTOM = 9 splits into 1 and 8.
     */
    private static final int HORIZONTAL_MASK = 7;

    public MultiFlowLayout(int align, int hgap, int vgap)
    {
        super(align, hgap, vgap);
    }

    public Dimension preferredLayoutSize(Container target)
    {
        return layoutSize(target, true);
    }

    public Dimension minimumLayoutSize(Container target)
    {
        return layoutSize(target, false);
    }

    public void layoutContainer(Container target)
    {
        synchronized (target.getTreeLock())
        {
            Insets insets = target.getInsets();
            // The usable row width leaves out the insets and one horizontal gap on each side.
            int maxWidth = target.getWidth() - (insets.left + insets.right + getHgap() * 2);
            int blockHeight = rowsHeight(target, maxWidth, true);
            // This is negative when the rows are taller than the container; the Math.max calls
            // below then keep the block at the top.
            int free = target.getHeight() - (insets.top + insets.bottom) - blockHeight;
            int y = insets.top + getVgap();
            // With no vertical bits, or with TOP, y stays at the top gap.
            int vertical = getAlignment() & ~HORIZONTAL_MASK;
            if (vertical == BOTTOM)
            {
                y += Math.max(0, free);
            }
            else if (vertical == VCENTER)
            {
                y += Math.max(0, free / 2);
            }

            int n = target.getComponentCount();
            int rowStart = 0;
            int rowWidth = 0;
            int rowHeight = 0;
            for (int i = 0; i < n; i++)
            {
                Component m = target.getComponent(i);
                if (!m.isVisible())
                {
                    continue;
                }
                Dimension d = m.getPreferredSize();
                m.setSize(d.width, d.height);
                // Example with maxWidth 100, hgap 5 and widths 40, 40, 30: 40, then 40 + 5 + 40 =
                // 85 fits, then 85 + 5 + 30 = 120 > 100, so the third child starts a new row.
                if (rowWidth > 0 && rowWidth + getHgap() + d.width > maxWidth)
                {
                    // What is left of the width, maxWidth - rowWidth, is what placeRow shares out
                    // for CENTER or RIGHT alignment.
                    placeRow(target, insets.left + getHgap(), y, maxWidth - rowWidth, rowHeight, rowStart, i);
                    y += rowHeight + getVgap();
                    rowStart = i;
                    rowWidth = 0;
                    rowHeight = 0;
                }
                rowWidth += (rowWidth > 0 ? getHgap() : 0) + d.width;
                rowHeight = Math.max(rowHeight, d.height);
            }
            // The last row is placed after the loop; with no visible children it places nothing.
            placeRow(target, insets.left + getHgap(), y, maxWidth - rowWidth, rowHeight, rowStart, n);
        }
    }

    /** Places the visible components start..end-1 as one row, centred vertically in it. */
    private void placeRow(Container target, int x, int y, int free, int rowHeight, int start, int end)
    {
        int horizontal = getAlignment() & HORIZONTAL_MASK;
        if (horizontal == CENTER)
        {
            x += Math.max(0, free / 2);
        }
        else if (horizontal == RIGHT)
        {
            x += Math.max(0, free);
        }
        boolean ltr = target.getComponentOrientation().isLeftToRight();
        for (int i = start; i < end; i++)
        {
            Component m = target.getComponent(i);
            if (!m.isVisible())
            {
                continue;
            }
            // This uses the size set by setSize in layoutContainer, so each child is centred
            // within the tallest child of its row.
            int my = y + (rowHeight - m.getHeight()) / 2;
            // right-to-left mirrors the row
            m.setLocation(ltr ? x : target.getWidth() - x - m.getWidth(), my);
            x += m.getWidth() + getHgap();
        }
    }

    private Dimension layoutSize(Container target, boolean preferred)
    {
        synchronized (target.getTreeLock())
        {
            Insets insets = target.getInsets();
            int width = 0;
            int n = target.getComponentCount();
            for (int i = 0; i < n; i++)
            {
                Component m = target.getComponent(i);
                if (m.isVisible())
                {
                    Dimension d = preferred ? m.getPreferredSize() : m.getMinimumSize();
                    // one row when the container has no width yet; the widest component otherwise
                    width = (target.getWidth() > 0) ? Math.max(width, d.width) : width + (width > 0 ? getHgap() : 0) + d.width;
                }
            }
            // Before the container has a width, the row width is the single-row sum, so rowsHeight
            // finds exactly one row.
            int maxWidth = (target.getWidth() > 0)
                    ? target.getWidth() - (insets.left + insets.right + getHgap() * 2)
                    : width;
            int height = rowsHeight(target, maxWidth, preferred);
            return new Dimension(width + insets.left + insets.right + getHgap() * 2,
                    height + insets.top + insets.bottom);
        }
    }

    /** Height of all rows, with the gaps above, between and below them, wrapped at maxWidth. */
    private int rowsHeight(Container target, int maxWidth, boolean preferred)
    {
        // The height starts with the gap above the first row. Each break adds that row plus a gap,
        // and the end adds the last row and the gap below it. Two rows 20 high with vgap 5 give 5
        // + 20 + 5 + 20 + 5 = 55.
        int height = getVgap();
        int rowWidth = 0;
        int rowHeight = 0;
        for (int i = 0; i < target.getComponentCount(); i++)
        {
            Component m = target.getComponent(i);
            if (!m.isVisible())
            {
                continue;
            }
            Dimension d = preferred ? m.getPreferredSize() : m.getMinimumSize();
            if (rowWidth > 0 && rowWidth + getHgap() + d.width > maxWidth)
            {
                height += rowHeight + getVgap();
                rowWidth = 0;
                rowHeight = 0;
            }
            rowWidth += (rowWidth > 0 ? getHgap() : 0) + d.width;
            rowHeight = Math.max(rowHeight, d.height);
        }
        return height + rowHeight + getVgap();
    }
}
