/*
 * toParts and fromParts convert between a Rectangle and four ints in the order x, y, width,
 * height, which is the order of the keys and labels passed to the superclass.
 */
package com.allevia.plantops.property.editor;

import com.allevia.plantops.swing.UIConstants;

import java.awt.Rectangle;

/**
 * Edits a Rectangle as number fields laid out in one row, each after its label.
 */
public class RectanglePropertyEditor extends IntFieldsPropertyEditor {

    /**
     * KEYS and LABELS must keep the length and order of the arrays that toParts returns and
     * fromParts reads.
     */
    private static final String[] KEYS = {"X", "Y", "WIDTH", "HEIGHT"};
    private static final String[] LABELS = {"X", "Y", UIConstants.WIDTH, UIConstants.HEIGHT};

    public RectanglePropertyEditor() {
        super(KEYS, LABELS, "rectangle");
    }

    protected int[] toParts(Object value) {
        Rectangle rectangle = (Rectangle) value;
        return new int[] {rectangle.x, rectangle.y, rectangle.width, rectangle.height};
    }

    protected Object fromParts(int[] parts) {
        return new Rectangle(parts[0], parts[1], parts[2], parts[3]);
    }
}
