package com.allevia.plantops.text;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.awt.BorderLayout;
import java.awt.Component;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JScrollBar;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.Test;

/** Two texts compared in the diff panel, stepped through with Next and Previous. */
class JTextDiffPanelTest {

    @Test
    void nextAndPreviousStepThroughTheDifferences() throws Exception {
        JTextDiffPanel panel = new JTextDiffPanel();
        JFrame[] frame = new JFrame[1];
        SwingUtilities.invokeAndWait(() -> {
            frame[0] = new JFrame();
            frame[0].getContentPane().add(panel);
            frame[0].setSize(600, 300);
            frame[0].setVisible(true);
            // The identical tail lengthens both texts, while the only changes stay in the first
            // eight lines.
            String tail = "i\nj\nk\nl\nm\nn\no\np\n";
            panel.setText("a\nb\nc\nd\ne\nf\ng\nh\n" + tail, "a\nB\nc\nd\ne\nf\nG\nh\n" + tail);
        });
        SwingUtilities.invokeAndWait(() -> {
            // The test relies on the layout: the toolbar sits in NORTH with Previous first and
            // Next second, and the scroll bar sits in EAST.
            Component[] tools = ((JToolBar) ((BorderLayout) panel.getLayout()).getLayoutComponent(BorderLayout.NORTH)).getComponents();
            JButton previous = (JButton) tools[0];
            JButton next = (JButton) tools[1];
            JScrollBar bar = (JScrollBar) ((BorderLayout) panel.getLayout()).getLayoutComponent(BorderLayout.EAST);
            // At the start there is no earlier difference, so Previous is off.
            assertFalse(previous.isEnabled());
            next.doClick();
            assertEquals(2, bar.getValue()); // two scroll units per line: the change on line 1
            next.doClick();
            assertEquals(12, bar.getValue());
            assertFalse(next.isEnabled());
            previous.doClick();
            assertEquals(2, bar.getValue());
            frame[0].dispose();
        });
    }
}
