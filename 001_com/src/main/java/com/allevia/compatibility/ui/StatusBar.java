package com.allevia.compatibility.ui;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * One-line status bar at the bottom of a signature dialog; it shows the name of the access
 * privilege being signed for.
 */
public class StatusBar extends JPanel
{
    /**
     * Starts as a space, not empty, so the bar has one line of height before any name is set.
     */
    private final JLabel privilegeLabel = new JLabel(" ");

    public StatusBar()
    {
        super(new BorderLayout());
        privilegeLabel.setHorizontalAlignment(SwingConstants.LEFT);
        privilegeLabel.setBorder(BorderFactory.createEmptyBorder(1, 4, 1, 4));
        add(privilegeLabel, BorderLayout.CENTER);
        setBorder(BorderFactory.createLoweredBevelBorder());
    }

    /**
     * A null or empty name leaves the bar blank; a space keeps the line height.
     */
    public void setAccessPrivilegeName(String name)
    {
        privilegeLabel.setText((name == null || name.length() == 0) ? " " : name);
        // The tooltip gets the name as given; null turns the tooltip off.
        privilegeLabel.setToolTipText(name);
    }
}
