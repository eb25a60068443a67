/*
 * A 50-column text field that replaces its whole text with the uppercase form each time a
 * lowercase letter key is released; text entered without such a key, like a paste, stays as typed
 * until the next one.
 */
package com.allevia.plantops.swing;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTextField;

public class UpperCaseTextField extends JTextField {

    public UpperCaseTextField() {
        super(50);
        addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent e) {
                char ch = e.getKeyChar();
                if (Character.isLetter(ch) && Character.isLowerCase(ch))
                    setText(getText().toUpperCase());
            }
        });
    }

}
