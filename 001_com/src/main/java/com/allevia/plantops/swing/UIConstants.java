/*
 * Holds the application's shared Swing captions, mnemonics, spacing sizes and borders as static
 * fields. Class loading builds the borders from the spacing constants and then calls init with the
 * US locale. Calling init again, or switchLocale, reloads only the locale-dependent part. That
 * reload first copies the basic look-and-feel resource strings for the locale into UIManager. It
 * then reads the OK, Cancel, Yes, No and Open captions and four mnemonics back from UIManager, and
 * rebuilds the date format symbols. Every other caption is a plain English literal that init
 * leaves as it is, though any caller may reassign it because it is not final.
 */
package com.allevia.plantops.swing;

import java.awt.Color;
import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.util.Enumeration;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;

public class UIConstants {

    // Constants Properties

    public static final int DEFAULT_ROW_HEIGHT = 22;


    // Shared Properties

    public static String okButtonText = null;

    /**
     * Like okButtonText, this caption and the next two start null and are set only by init; a key
     * that UIManager cannot resolve for the locale leaves the field null.
     */
    public static String cancelButtonText = null;

    public static String yesButtonText = null;

    public static String noButtonText = null;

    public static String openButtonText = null;

    /**
     * From here on the captions are fixed English text that init never changes, so switching
     * locale leaves them in English.
     */
    public static String doneButtonText = "Done";

    public static String addButtonText = "Add";

    public static String removeButtonText = "Remove";

    /**
     * The spaces around the X are part of the caption text.
     */
    public static String clearButtonText = " X ";

    public static String ellipsisButtonText = "...";

    public static String logonInfo = "Logon Information";

    public static String logonText = "Log on to the system using a valid user name and password.";

    public static String usernameText = "User Name:";

    public static String passwordText = "Password:";

    public static String stationText = "Station:";

    public static String timeZoneText = "Time zone:";

    public static String inputText = "Input";

    public static String favoritesText = "Favorites";

    public static String allFormsText = "All Forms";

    public static String addFormToFavText = "Add opened form to Favorites";

    public static String addToFavText = "Add to Favorites";

    public static String removeFavText = "Remove Favorite";

    public static String formText = "Form:";

    public static String errorText = "Error";

    public static String makeSelection = "Make a selection";

    public static String disableAutoTimeoutText = "Disable auto timeout";

    public static String responseErrorDiaplay = "Response Error Display";

    /** Change password captions **/
    public static String changePasswordText = "Change Password";
    public static String newPassword ="New Password:";
    public static String oldPassword = "Old Password:";
    public static String confirmPassword = "Confirm New Password:";

    public static String selectDate = "Select Date";
    public static String selectLocale = "Select Locale";

    /* Form Designer */
    public static String modeTitle = "Form Factor Selection";
    public static String modeNormal = "Normal";
    public static String modeTouch = "Touch Screen";
    public static String modeMobile = "Mobile";
    public static String modeCaption = "Choose the display mode for your device.";

    public static String about = "About";
    public static String VERSION_TEXT = "Version";
    public static String BUILD_TEXT   = "Build";
    public static String JAVA_VERSION = "Java Version";
    public static String JAVA_VENDOR = "Java Vendor";
    public static String PROTOCOL = "Protocol";
    public static String SITE_ID = "Site Id";
    public static String SCHEMA = "Schema";
    public static String DATABASE = "Database";

    public static String QUANTITY = "Qty";
    public static String SCALE = "Scale";
    public static String UOM = "UoM";

    public static String MEASURED_VALUE = "Measured Value";
    public static String EP_ENTER_PASSWORD = "Enter Password";

    /** Cron Expression Editor captions **/
    public static String expression = "Expression";
    public static String seconds = "Seconds";
    public static String minutes = "Minutes";
    public static String hours = "Hours";
    public static String day_of_month = "Day Of Month";
    public static String months = "Months";
    public static String day_of_week = "Day Of Week";
    public static String years = "Years";
    public static String show_next = "Show next";
    public static String triggers = "triggers";
    public static String cron_expression_editor = "Cron Expression Editor";

    // Resources Constant
    public static String Comment_Format = "Comment Format";
    public static String Comment_Required = "Comment Required";
    public static String Message = "Message";
    public static String Description = "Description";
    public static String Description_Message_ID = "Description Message ID";
    public static String Reason = "Reason";
    public static String Reason_Message_ID = "Reason Message ID";
    public static String Send_Email = "Send Email";
    public static String Comment_Messages = "Comment Messages";
    public static String Two_Token = "Two Token";
    public static String Time_Interval = "Time Interval(sec.)";
    public static String Comment = "Comment";
    public static String Reason_and_Description = "Reason and Description";
    public static String Other = "Other";
    public static String Second_Electronic_Signature = "Second Electronic Signature";
    public static String Performer_Electronic_Signature = "Performer Electronic Signature";

    public static String Type = "Type";
    public static String Read_OR_Write = "Read/Write";
    public static String Read = "Read";
    public static String No_Access = "No Access";
    public static String Security_Mask = "Security Mask";

    public static String FONT_CHOOSER = "Font Chooser";
    public static String COLOR_CHOOSER = "Color Chooser";

    /** FORM :FONT settings **/

    public static String FONT = "Font";
    public static String STYLE = "Style";
    public static String STYLE_BOLD = "Bold";
    public static String STYLE_ITALIC = "Italic";
    public static String SIZE = "Size";
    public static String WIDTH = "Width";
    public static String HEIGHT = "Height";



    /**
     * Mnemonics start at 0, and init replaces them with parsed UIManager values, falling back to 0
     * when a value is missing or not a number.
     */
    public static int okButtonMnemonic = 0;

    public static int cancelButtonMnemonic = 0;

    public static int yesButtonMnemonic = 0;

    public static int noButtonMnemonic = 0;

    // date format symbols for the current locale
    public static DateFormatSymbols dateFormatSymbols;

    // Layout Properties
    public static final int hControlSpacing = 11;

    public static final int vControlSpacing = 11;

    public static final int hMobileControlSpacing = 5;

    public static final int vMobileControlSpacing = 5;

    public static final int hButtonSpacing = 4;

    public static final int vButtonSpacing = 8;

    public static final int hLabelSpacing = 8;

    public static final int vLabelSpacing = 2;


    // Border Properties
    public static final Border dialogBorder =
        BorderFactory.createEmptyBorder(hControlSpacing,
        vControlSpacing, hControlSpacing, vControlSpacing);

    /**
     * Same shape as dialogBorder but 5 on each side instead of 11; createEmptyBorder takes top,
     * left, bottom, right, and since the horizontal and vertical values are equal, every side gets
     * the same inset.
     */
    public static final Border mobileBorder =
        BorderFactory.createEmptyBorder(hMobileControlSpacing,
        vMobileControlSpacing, hMobileControlSpacing, vMobileControlSpacing);

    /**
     * Insets are 2 top, 3 left, 2 bottom and 2 right; the four compound borders below reuse this
     * one instance as their inner part, so content keeps the same gap from whichever outer edge is
     * drawn.
     */
    public static final Border marginBorder =
        BorderFactory.createEmptyBorder(2, 3, 2, 2);

    /**
     * The outer empty border has zero insets, so the total is just the margin: 2, 3, 2, 2.
     */
    public static final Border noneBorder =
        BorderFactory.createCompoundBorder(
            BorderFactory.createEmptyBorder(), marginBorder);

    /**
     * A one-pixel black line sits outside the margin, giving total insets of 3, 4, 3, 3.
     */
    public static final Border singleBorder =
        BorderFactory.createCompoundBorder(
            BorderFactory.createLineBorder(Color.black), marginBorder);

    /**
     * A lowered bevel sits outside the margin, so the area looks sunk into its container.
     */
    public static final Border fixed3dBorder =
        BorderFactory.createCompoundBorder(
            BorderFactory.createBevelBorder(BevelBorder.LOWERED),
            marginBorder);

    /**
     * Same as fixed3dBorder but with a raised bevel.
     */
    public static final Border raised3dBorder =
        BorderFactory.createCompoundBorder(
            BorderFactory.createBevelBorder(BevelBorder.RAISED),
            marginBorder);

    /**
     * This block runs after every field above has received its initializer, so the null and 0
     * values of the captions and mnemonics are already in place when init overwrites them; moving
     * the block above those fields would let their initializers reset init's results.
     */
    static
    {
        init(Locale.US);
    }

    /*
     * init data members of this class with locale information
     */
    public static void init(Locale locale) {
        // Must run before the lookups below, so that UIManager already holds the strings of this
        // locale's bundle when the captions and mnemonics are read.
        reputUimanagerString(locale);

        okButtonText = UIManager.getString("OptionPane.okButtonText",
            locale);
        cancelButtonText = UIManager.getString(
            "OptionPane.cancelButtonText", locale);
        yesButtonText = UIManager.getString("OptionPane.yesButtonText",
            locale);
        noButtonText = UIManager.getString("OptionPane.noButtonText",
            locale);
        // The Open caption is read from the file chooser keys, not the option pane ones.
        openButtonText = UIManager.getString("FileChooser.openButtonText", locale);

        okButtonMnemonic = getMnemonic("OptionPane.okButtonMnemonic",
            locale);
        cancelButtonMnemonic = getMnemonic(
            "OptionPane.cancelButtonMnemonic", locale);
        yesButtonMnemonic = getMnemonic("OptionPane.yesButtonMnemonic",
            locale);
        noButtonMnemonic = getMnemonic("OptionPane.noButtonMnemonic",
            locale);

        // Rebuilt on each call, so month and weekday names follow the locale of the most recent
        // init.
        dateFormatSymbols = new DateFormatSymbols(locale);

    }

    /*
     * default date style
     */
    public static final int defaultDateStyle =  DateFormat.LONG;

    /*
     * switch locale information used by default Swing components
     * @param the locale should be set to use
     */
    public static void switchLocale(Locale locale) {

        // Only delegates to init, so it reloads UIManager and the same locale fields that class
        // loading filled with US values.
        init(locale);
    }

    /*
     * get mnemonic int value
     */
    private static int getMnemonic(String key, Locale l) {
        // The value is read for the given locale and parsed as a decimal integer: a stored "79"
        // gives 79, while a missing key or text such as "O" gives 0, through the null check or the
        // caught NumberFormatException.
        String value = (String) UIManager.get(key, l);
        try {
            if (value != null)
                return Integer.parseInt(value);
        }
        catch (NumberFormatException nfe) {
        }
        return 0;
    }

    /*
     * copy the basic look and feel resource strings for the locale into UIManager
     */
    private static void reputUimanagerString(Locale locale) {
        ResourceBundle rb;
        try {
        // If no bundle can be found for the locale, the stack trace is printed and the method
        // returns without changing UIManager, so init then reads whatever strings UIManager
        // already held.
        rb = ResourceBundle.getBundle(
            "com.sun.swing.internal.plaf.basic.resources.basic", locale );
        }
        catch (MissingResourceException e) {
            e.printStackTrace();
            return;
        }

       // getKeys also returns keys inherited from parent bundles, so fallback text is copied too;
       // each put overwrites its entry, so a later locale replaces the strings of an earlier one.
       Enumeration keys = rb.getKeys();
       String key;
       while ( keys.hasMoreElements() ) {
           key = (String)keys.nextElement();
           UIManager.put(key,rb.getString(key));
       }
    }

}
