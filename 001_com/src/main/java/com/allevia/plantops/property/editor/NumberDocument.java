package com.allevia.plantops.property.editor;

import java.text.DecimalFormatSymbols;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Document that accepts only the characters of a number; subclasses narrow the set with isValid.
 * Inserted text with any invalid character is dropped whole.
 */
public class NumberDocument extends PlainDocument
{
    public void insertString(int offset, String text, AttributeSet attributes)
        throws BadLocationException
    {
        if (text == null) {
            return;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!isValid(text.charAt(i))) {
                return;
            }
        }
        super.insertString(offset, text, attributes);
    }

    /**
     * Digits, sign, and the decimal and grouping separators of the default locale or of the
     * English form.
     */
    protected boolean isValid(char c)
    {
        if (Character.isDigit(c) || c == '-' || c == '.' || c == ',') {
            return true;
        }
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance();
        return c == symbols.getDecimalSeparator() || c == symbols.getGroupingSeparator();
    }
}
