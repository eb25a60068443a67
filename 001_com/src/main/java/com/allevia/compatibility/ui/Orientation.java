/*
 * Holds integer constants for horizontal (0) and vertical (1) orientation.
 */
package com.allevia.compatibility.ui;

public class Orientation
{

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    public Orientation()
    {
    }
}
