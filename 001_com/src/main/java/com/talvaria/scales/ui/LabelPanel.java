package com.talvaria.scales.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JPanel;

/**
 * Border-layout panel that holds the weight label of a JScalesControl. It never asks for less
 * room than its preferred size, so the large label keeps its full height when the control shrinks.
 */
public class LabelPanel extends JPanel
{
    public LabelPanel()
    {
        // A minimum size set explicitly through setMinimumSize still wins. Only the computed
        // minimum is raised to the preferred size.
        super( new BorderLayout() );
    }

    @Override
    public Dimension getMinimumSize()
    {
        if (isMinimumSizeSet())
        {
            return super.getMinimumSize();
        }
        return getPreferredSize();
    }
}
