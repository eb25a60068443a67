/*
 * Defines weight constants on a 100 to 900 scale, and convert maps any int onto a TextAttribute
 * weight by testing ranges in order; Font calls convert when it builds its attribute map.
 */
package com.allevia.compatibility.ui;

import java.awt.font.TextAttribute;

/**
 * Font weight constants.
 */
public class FontWeight {

    public static final int THIN = 100;
    public static final int EXTRALIGHT = 200;
    public static final int LIGHT = 300;
    public static final int NORMAL = 400;
    public static final int MEDIUM = 500;
    public static final int SEMIBOLD = 600;
    public static final int BOLD = 700;
    public static final int EXTRABOLD = 800;
    public static final int HEAVY = 900;

    /** Converts a weight constant of this class to a TextAttribute weight value. */
    protected static Float convert(int i) {
        Float tmp = TextAttribute.WEIGHT_REGULAR;
        // Zero and negative weights also take this branch.
        if (i <= 100) {
            tmp = TextAttribute.WEIGHT_EXTRA_LIGHT;
        } else if (i > 100 && i <= 200) {
            tmp = TextAttribute.WEIGHT_LIGHT;
        } else if (i > 200 && i <= 300) {
            tmp = TextAttribute.WEIGHT_DEMILIGHT;
        } else if (i > 300 && i <= 400) {
            tmp = TextAttribute.WEIGHT_REGULAR;
        } else if (i > 400 && i <= 500) {
            tmp = TextAttribute.WEIGHT_SEMIBOLD;
        } else if (i > 500 && i <= 600) {
            tmp = TextAttribute.WEIGHT_MEDIUM;
        } else if (i > 600 && i <= 800) {
            // Both BOLD (700) and EXTRABOLD (800) fall in this range, so they give the same
            // weight.
            tmp = TextAttribute.WEIGHT_BOLD;
        } else if (i > 800 && i <= 900) {
            tmp = TextAttribute.WEIGHT_HEAVY;
        } else if (i > 900) {
            // Any weight above HEAVY, such as 1000, ends here.
            tmp = TextAttribute.WEIGHT_EXTRABOLD;
        }
        return tmp;
    }

}
