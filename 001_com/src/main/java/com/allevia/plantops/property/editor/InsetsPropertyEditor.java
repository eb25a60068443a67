package com.allevia.plantops.property.editor;

import java.awt.Insets;

/**
 * Edits an Insets as number fields laid out in one row, each after its label.
 */
public class InsetsPropertyEditor extends IntFieldsPropertyEditor {

    private static final String[] KEYS = {"TOP", "LEFT", "BOTTOM", "RIGHT"};
    private static final String[] LABELS = {"Top", "Left", "Bottom", "Right"};

    public InsetsPropertyEditor() {
        super(KEYS, LABELS, "insets");
    }

    protected int[] toParts(Object value) {
        Insets insets = (Insets) value;
        return new int[] {insets.top, insets.left, insets.bottom, insets.right};
    }

    protected Object fromParts(int[] parts) {
        return new Insets(parts[0], parts[1], parts[2], parts[3]);
    }
}
