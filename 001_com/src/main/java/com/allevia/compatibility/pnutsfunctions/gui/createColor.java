package com.allevia.compatibility.pnutsfunctions.gui;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import java.awt.Color;
import java.awt.SystemColor;

import pnuts.lang.Context;

/**
 * Pnuts function to create a color from 3 numbers (RGB) or from pre-defined constants
 * <p>
 * The 1st usage is for rgb colors<br>
 * <tt>createColor( red, green, blue )</tt><br>
 * for example:<br>
 * <tt>createColor( 192 , 192 , 192 )</tt>
 * <p>
 * The 2nd usage is specified using a pre-defined color constant<br>
 * <tt>createColor( int colorValue)</tt><br>
 * for example:<br>
 * <tt>createColor(0);</tt>
 */
public class createColor extends PnutsFunctionEx {

    /**
     * constructor
     */
    public createColor() {
        // One argument selects a system colour constant; three arguments give RGB components.
        super("createColor", new int[]{1, 3}, "createColor(int red, int green, int blue) || createColor(int colorValue)");
    }

    /**
     * Execution method for the function
     *
     * @param args array of arguments for this function
     * @param c    Execution context
     * @return Returns the created color
     */
    @Override
    protected Object exec(final Object[] args, final Context c) {
        if (!defined(args.length)) {
            undefined(args, c);
            return null;
        }

        if (args.length == 1) {
            if (!(args[0] instanceof Number)) {
                undefined(args, c);
                return null;
            }

            // Fractional values are truncated before the constant is looked up.
            int intConst = ((Number) args[0]).intValue();

            // values 0 to 25 select a system color, anything else gives white
            Color color = Color.white;
            // Codes 0 to 25 map to system colours; any other code gives white.
            switch (intConst) {
                case 0:
                    color = SystemColor.desktop;
                    break;
                case 1:
                    color = SystemColor.activeCaption;
                    break;
                case 2:
                    color = SystemColor.activeCaptionText;
                    break;
                case 3:
                    color = SystemColor.activeCaptionBorder;
                    break;
                case 4:
                    color = SystemColor.inactiveCaption;
                    break;
                case 5:
                    color = SystemColor.inactiveCaptionText;
                    break;
                case 6:
                    color = SystemColor.inactiveCaptionBorder;
                    break;
                case 7:
                    color = SystemColor.window;
                    break;
                case 8:
                    color = SystemColor.windowBorder;
                    break;
                case 9:
                    color = SystemColor.windowText;
                    break;
                case 10:
                    color = SystemColor.menu;
                    break;
                case 11:
                    color = SystemColor.menuText;
                    break;
                case 12:
                    color = SystemColor.text;
                    break;
                case 13:
                    color = SystemColor.textText;
                    break;
                case 14:
                    color = SystemColor.textHighlight;
                    break;
                case 15:
                    color = SystemColor.textHighlightText;
                    break;
                case 16:
                    color = SystemColor.textInactiveText;
                    break;
                case 17:
                    color = SystemColor.control;
                    break;
                case 18:
                    color = SystemColor.controlText;
                    break;
                case 19:
                    color = SystemColor.controlHighlight;
                    break;
                case 20:
                    color = SystemColor.controlLtHighlight;
                    break;
                case 21:
                    color = SystemColor.controlShadow;
                    break;
                case 22:
                    color = SystemColor.controlDkShadow;
                    break;
                case 23:
                    color = SystemColor.scrollbar;
                    break;
                case 24:
                    color = SystemColor.info;
                    break;
                case 25:
                    color = SystemColor.infoText;
                    break;
                default:
                    color = Color.white;
                    break;
            }
            return color;
        } else {
            if (!(args[0] instanceof Number) || !(args[1] instanceof Number) || !(args[2] instanceof Number)) {
                undefined(args, c);
                return null;
            }

            // Each component must be within 0 to 255, or the Color constructor throws
            // IllegalArgumentException, which this method does not catch.
            int r = ((Number) args[0]).intValue();
            int g = ((Number) args[1]).intValue();
            int b = ((Number) args[2]).intValue();

            return new Color(r, g, b);
        }
    }
}
