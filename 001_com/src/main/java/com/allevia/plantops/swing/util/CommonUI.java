package com.allevia.plantops.swing.util;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

/**
 * Factory and helper methods shared by the tool panels.
 */
public class CommonUI {
    /** Preferred size of a square toolbar button holding a 16x16 icon. */
    public static final Dimension buttconPrefSize = new Dimension(24, 24);

    /**
     * Creates a combo box over the given items that reports selections to listener.
     */
    public static JComboBox createComboBox(Object[] items, ActionListener listener, boolean editable) {
        JComboBox comboBox = new JComboBox(items);
        comboBox.setEditable(editable);
        if (listener != null) {
            // A null listener adds none. The listener is told of selections and, when editable, of
            // edits confirmed with Enter.
            comboBox.addActionListener(listener);
        }
        return comboBox;
    }

    /**
     * Creates a text button that reports presses to listener; a mnemonic of 0 means none.
     */
    public static JButton createButton(String text, ActionListener listener, int mnemonic) {
        JButton button = new JButton(text);
        // The mnemonic is a key code such as KeyEvent.VK_O.
        if (mnemonic != 0) {
            button.setMnemonic(mnemonic);
        }
        if (listener != null) {
            button.addActionListener(listener);
        }
        return button;
    }

    /**
     * The frame holding the component: the component itself when it is a frame, else its nearest
     * Frame ancestor, or null.
     */
    public static Frame getParentFrame(Component component) {
        if (component instanceof Frame) {
            return (Frame) component;
        }
        return (Frame) SwingUtilities.getAncestorOfClass(Frame.class, component);
    }

    /**
     * Splits text at every occurrence of delimiter. Empty pieces are kept, so "a\n\nb" gives three
     * lines; null text gives an empty array.
     */
    public static String[] stringArrayFromString(String text, String delimiter) {
        if (text == null) {
            return new String[0];
        }
        List<String> pieces = new ArrayList<String>();
        int start = 0;
        int index;
        // A null delimiter throws. An empty one splits nothing, and the whole text is one piece.
        // Empty text gives one empty string.
        while (delimiter.length() > 0 && (index = text.indexOf(delimiter, start)) >= 0) {
            pieces.add(text.substring(start, index));
            // Skipping the whole delimiter lets multi-character delimiters such as "\r\n" split
            // cleanly. "a," with "," gives "a" and "".
            start = index + delimiter.length();
        }
        pieces.add(text.substring(start));
        return pieces.toArray(new String[pieces.size()]);
    }
}
