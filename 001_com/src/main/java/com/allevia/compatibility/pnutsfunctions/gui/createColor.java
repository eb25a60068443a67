/*
 * Script-callable function that turns either one integer into a platform system color or three
 * integers into an RGB color. With one argument, exec matches it against SystemColor's index
 * constants and returns the current value of the matching SystemColor field, falling back to
 * white. With three arguments it builds a new Color from the values. Non-numeric arguments are
 * reported through undefined and give null.
 */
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
        // The accepted counts 1 and 3 correspond to the two branches in exec; the three-argument
        // branch reads indices 0 to 2 without checking the length again.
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

        // A single argument selects a system color; every other accepted count takes the RGB
        // branch.
        if (args.length == 1) {
            if (!(args[0] instanceof Number)) {
                undefined(args, c);
                return null;
            }

            // intValue truncates any fraction, so 3.9 selects the same entry as 3.
            int intConst = ((Number) args[0]).intValue();

            // values 0 to 25 select a system color, anything else gives white
            Color color = Color.white;
            switch (intConst) {
                // Each case label is a SystemColor index constant paired with the SystemColor
                // field for the same role. Those fields follow the desktop's current color scheme,
                // so the returned color can vary between platforms.
                case SystemColor.DESKTOP:
                    color = SystemColor.desktop;
                    break;
                case SystemColor.ACTIVE_CAPTION:
                    color = SystemColor.activeCaption;
                    break;
                case SystemColor.ACTIVE_CAPTION_TEXT:
                    color = SystemColor.activeCaptionText;
                    break;
                case SystemColor.ACTIVE_CAPTION_BORDER:
                    color = SystemColor.activeCaptionBorder;
                    break;
                case SystemColor.INACTIVE_CAPTION:
                    color = SystemColor.inactiveCaption;
                    break;
                case SystemColor.INACTIVE_CAPTION_TEXT:
                    color = SystemColor.inactiveCaptionText;
                    break;
                case SystemColor.INACTIVE_CAPTION_BORDER:
                    color = SystemColor.inactiveCaptionBorder;
                    break;
                case SystemColor.WINDOW:
                    color = SystemColor.window;
                    break;
                case SystemColor.WINDOW_BORDER:
                    color = SystemColor.windowBorder;
                    break;
                case SystemColor.WINDOW_TEXT:
                    color = SystemColor.windowText;
                    break;
                case SystemColor.MENU:
                    color = SystemColor.menu;
                    break;
                case SystemColor.MENU_TEXT:
                    color = SystemColor.menuText;
                    break;
                case SystemColor.TEXT:
                    color = SystemColor.text;
                    break;
                case SystemColor.TEXT_TEXT:
                    color = SystemColor.textText;
                    break;
                case SystemColor.TEXT_HIGHLIGHT:
                    color = SystemColor.textHighlight;
                    break;
                case SystemColor.TEXT_HIGHLIGHT_TEXT:
                    color = SystemColor.textHighlightText;
                    break;
                case SystemColor.TEXT_INACTIVE_TEXT:
                    color = SystemColor.textInactiveText;
                    break;
                case SystemColor.CONTROL:
                    color = SystemColor.control;
                    break;
                case SystemColor.CONTROL_TEXT:
                    color = SystemColor.controlText;
                    break;
                case SystemColor.CONTROL_HIGHLIGHT:
                    color = SystemColor.controlHighlight;
                    break;
                case SystemColor.CONTROL_LT_HIGHLIGHT:
                    color = SystemColor.controlLtHighlight;
                    break;
                case SystemColor.CONTROL_SHADOW:
                    color = SystemColor.controlShadow;
                    break;
                case SystemColor.CONTROL_DK_SHADOW:
                    color = SystemColor.controlDkShadow;
                    break;
                case SystemColor.SCROLLBAR:
                    color = SystemColor.scrollbar;
                    break;
                case SystemColor.INFO:
                    color = SystemColor.info;
                    break;
                case SystemColor.INFO_TEXT:
                    color = SystemColor.infoText;
                    break;
                // Negative numbers and any index not matched above end up here and give white.
                default:
                    color = Color.white;
                    break;
            }
            // The returned object is the shared SystemColor instance itself when a case matched,
            // not a copy made here.
            return color;
        } else {
            // Reached with three arguments; all of them must be numbers before any is read.
            if (!(args[0] instanceof Number) || !(args[1] instanceof Number) || !(args[2] instanceof Number)) {
                undefined(args, c);
                return null;
            }

            // Each component is truncated to an int, so 192.9 becomes 192.
            int r = ((Number) args[0]).intValue();
            int g = ((Number) args[1]).intValue();
            int b = ((Number) args[2]).intValue();

            // Color's constructor throws IllegalArgumentException for a component outside 0 to
            // 255; nothing here catches it, so it propagates to the caller.
            return new Color(r, g, b);
        }
    }
}
