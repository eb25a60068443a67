/*
 * Number document that accepts only digits and the minus sign.
 */
package com.allevia.plantops.property.editor;

public class DigitDocument extends NumberDocument {

    protected boolean isValid(char c) {
        return Character.isDigit(c) || (c == '-');
    }
}
