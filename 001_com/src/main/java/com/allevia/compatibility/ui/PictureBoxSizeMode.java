/*
 * Integer codes for the four PictureBox size modes, together with a check that rejects any code
 * above CENTER_IMAGE.
 */
package com.allevia.compatibility.ui;

/**
 *
 * How the ImageHolder property is displayed on a PictureBox control.
 *
 */
public class PictureBoxSizeMode {

    public static final int NORMAL = 0;

    public static final int STRETCH_IMAGE = 1;

    public static final int AUTO_SIZE = 2;

    public static final int CENTER_IMAGE = 3;

    /**
     * checkValid compares against this upper limit.
     */
    private static final int LAST_MODE = CENTER_IMAGE;

    protected static void checkValid(int mode){

        if (mode > LAST_MODE)
            throw new IllegalArgumentException("Invalid PictureBoxSizeMode value");

    }
}
