/*
 * Defines keys, captions, icon paths, descriptions and mnemonics for the application's menu and
 * toolbar commands, plus a toolbar separator size of 5 wide by 20 high. Each command group follows
 * one pattern: an action command string, a display name, a small-icon path, a short and a long
 * description, and a KeyEvent key code for the mnemonic. As interface fields, all are implicitly
 * public static final. A class that implements the interface, such as AbstractItemAction, can use
 * them without qualification. The image directory and the three property keys are shared across
 * groups rather than tied to one command.
 */
package com.allevia.plantops.swing.action;

import java.awt.Dimension;
import java.awt.event.KeyEvent;

public interface ActionConstants {

    /** Toolbar Separator Properties */
    public static final Dimension TOOLBAR_SEPARATOR =
        new Dimension( 5, 20 );

    /** Action Property Keys */
    public static final String ACT_PROPERTY_MESSAGE =
        "message-command";

    /**
     * Keys for an action's begin and end commands, kept with ACT_PROPERTY_MESSAGE apart from any
     * single command group.
     */
    public static final String ACT_PROPERTY_BEGIN_CMD =
        "begin-command";

    public static final String ACT_PROPERTY_END_CMD =
        "end-command";

    /** Base Directory For Toolbar Images */
    public static final String IMAGE_DIR =
        "/toolbarButtonGraphics/";

    /** app.exit-Application Properties */
    public static final String CMD_ACTION_EXIT  =
        "exit-command";

    /**
     * Exit's short and long descriptions hold the same text, as do those of new, save and open.
     */
    public static final String CMD_NAME_EXIT  =
        "Exit";

    /**
     * Left empty, as are the help index and help search icons, so these three commands have no
     * small-icon path.
     */
    public static final String CMD_SMALL_ICON_EXIT  =
        "";

    public static final String CMD_SHORT_DESCRIPTION_EXIT  =
        "Exits the Application";

    public static final String CMD_LONG_DESCRIPTION_EXIT  =
        "Exits the Application";

    /**
     * VK_X is key code 88, the same as the character code of uppercase X.
     */
    public static final int    CMD_MNEMONIC_EXIT  =
        KeyEvent.VK_X;

    /** app.help-index Properties */
    public static final String CMD_ACTION_HELPINDEX  =
        "helpindex-command";

    public static final String CMD_NAME_HELPINDEX  =
        "Index...";

    public static final String CMD_SMALL_ICON_HELPINDEX  =
        "";

    public static final String CMD_SHORT_DESCRIPTION_HELPINDEX  =
        "Help Index...";

    public static final String CMD_LONG_DESCRIPTION_HELPINDEX  =
        "Invokes the online help index page...";

    /**
     * VK_I is key code 73.
     */
    public static final int    CMD_MNEMONIC_HELPINDEX  =
        KeyEvent.VK_I;

    /** app.help-search Properties */
    public static final String CMD_ACTION_HELPSEARCH  =
        "helpsearch-command";

    public static final String CMD_NAME_HELPSEARCH  =
        "Help Search";

    public static final String CMD_SMALL_ICON_HELPSEARCH  =
        "";

    public static final String CMD_SHORT_DESCRIPTION_HELPSEARCH  =
        "Help Search...";

    public static final String CMD_LONG_DESCRIPTION_HELPSEARCH  =
        "Invokes the online help search page...";

    /**
     * VK_S, key code 83, is also the value of CMD_MNEMONIC_SAVE and CMD_MNEMONIC_PRINT_SETUP.
     */
    public static final int    CMD_MNEMONIC_HELPSEARCH  =
        KeyEvent.VK_S;

    /** file.new-Command Properties */
    public static final String CMD_ACTION_NEW =
        "new-command";

    public static final String CMD_NAME_NEW =
        "New";

    /**
     * Icon paths from here on are relative and have no leading slash, while IMAGE_DIR both starts
     * and ends with one.
     */
    public static final String CMD_SMALL_ICON_NEW =
        "general/New16.gif";

    public static final String CMD_SHORT_DESCRIPTION_NEW =
        "Creates a new object";

    public static final String CMD_LONG_DESCRIPTION_NEW  =
        "Creates a new object";

    /**
     * VK_N is key code 78.
     */
    public static final int    CMD_MNEMONIC_NEW  =
        KeyEvent.VK_N;

    /** file.save-command Properties */
    public static final String CMD_ACTION_SAVE =
        "save-command";

    public static final String CMD_NAME_SAVE =
        "Save";

    public static final String CMD_SMALL_ICON_SAVE =
        "general/Save16.gif";

    public static final String CMD_SHORT_DESCRIPTION_SAVE =
        "Commit an object's changes to a permanent storage area";

    public static final String CMD_LONG_DESCRIPTION_SAVE  =
        "Commit an object's changes to a permanent storage area";

    /**
     * VK_S again, key code 83.
     */
    public static final int    CMD_MNEMONIC_SAVE  =
        KeyEvent.VK_S;

    /** file.open-command Properties */
    public static final String CMD_ACTION_OPEN =
        "open-command";

    public static final String CMD_NAME_OPEN =
        "Open";

    public static final String CMD_SMALL_ICON_OPEN =
        "general/Open16.gif";

    public static final String CMD_SHORT_DESCRIPTION_OPEN =
        "Open the specified object";

    public static final String CMD_LONG_DESCRIPTION_OPEN  =
        "Open the specified object";

    /**
     * VK_O is key code 79.
     */
    public static final int    CMD_MNEMONIC_OPEN  =
        KeyEvent.VK_O;

    /** app.about-command Properties */
    public static final String CMD_ACTION_ABOUT =
        "about-command";

    public static final String CMD_NAME_ABOUT =
        "About FormDesigner";

    public static final String CMD_SMALL_ICON_ABOUT =
        "general/About16.gif";

    public static final String CMD_SHORT_DESCRIPTION_ABOUT =
        "About...";

    /**
     * About and help have short and long descriptions that differ, unlike new, save and open.
     */
    public static final String CMD_LONG_DESCRIPTION_ABOUT  =
        "Provide information regarding the application";

    /**
     * VK_A is key code 65.
     */
    public static final int    CMD_MNEMONIC_ABOUT  =
        KeyEvent.VK_A;

    /** app.help-command Properties */
    public static final String CMD_ACTION_HELP =
        "help-command";

    public static final String CMD_NAME_HELP =
        "Help";

    public static final String CMD_SMALL_ICON_HELP =
        "general/Help16.gif";

    public static final String CMD_SHORT_DESCRIPTION_HELP =
        "Help...";

    public static final String CMD_LONG_DESCRIPTION_HELP  =
        "Provide information which may aid the user.";

    /**
     * VK_H is key code 72.
     */
    public static final int    CMD_MNEMONIC_HELP  =
        KeyEvent.VK_H;


    /** edit.cut-Command Properties */
    public static final String CMD_ACTION_CUT =
        "cut-command";

    public static final String CMD_NAME_CUT =
        "Cut";

    /**
     * Icons for cut and the groups after it sit in a different subdirectory from the general/ one
     * used by new, save, open, about and help.
     */
    public static final String CMD_SMALL_ICON_CUT =
        "allevia/Cut.gif";

    public static final String CMD_SHORT_DESCRIPTION_CUT =
        "Cut";

    public static final String CMD_LONG_DESCRIPTION_CUT  =
        "Copy the selected item to the clipboard and then delete it.";

    /**
     * VK_X, key code 88, is also the exit mnemonic.
     */
    public static final int    CMD_MNEMONIC_CUT  =
        KeyEvent.VK_X;

    /** edit.copy-Command Properties */
    public static final String CMD_ACTION_COPY =
        "copy-command";

    public static final String CMD_NAME_COPY =
        "Copy";

    public static final String CMD_SMALL_ICON_COPY =
        "allevia/Copy.gif";

    public static final String CMD_SHORT_DESCRIPTION_COPY =
        "Copy";

    public static final String CMD_LONG_DESCRIPTION_COPY  =
        "Copy the selected item to the clipboard.";

    /**
     * VK_C is key code 67.
     */
    public static final int    CMD_MNEMONIC_COPY  =
        KeyEvent.VK_C;

    /** edit.paste-Command Properties */
    public static final String CMD_ACTION_PASTE =
        "paste-command";

    public static final String CMD_NAME_PASTE =
        "Paste";

    public static final String CMD_SMALL_ICON_PASTE =
        "allevia/Paste.gif";

    public static final String CMD_SHORT_DESCRIPTION_PASTE =
        "Paste";

    public static final String CMD_LONG_DESCRIPTION_PASTE  =
        "Paste the contents of the clipboard into the current document.";

    /**
     * VK_V is key code 86.
     */
    public static final int    CMD_MNEMONIC_PASTE =
        KeyEvent.VK_V;

    /** edit.undo-Command Properties */
    public static final String CMD_ACTION_UNDO =
        "undo-command";

    public static final String CMD_NAME_UNDO =
        "Undo";

    public static final String CMD_SMALL_ICON_UNDO =
        "allevia/Undo.gif";

    public static final String CMD_SHORT_DESCRIPTION_UNDO =
        "Undo";

    public static final String CMD_LONG_DESCRIPTION_UNDO  =
        "Undo the last change.";

    /**
     * VK_Z is key code 90.
     */
    public static final int    CMD_MNEMONIC_UNDO  =
        KeyEvent.VK_Z;


    /** edit.redo-Command Properties */
    public static final String CMD_ACTION_REDO =
        "redo-command";

    public static final String CMD_NAME_REDO =
        "Redo";

    public static final String CMD_SMALL_ICON_REDO =
        "allevia/Redo.gif";

    public static final String CMD_SHORT_DESCRIPTION_REDO =
        "Redo";

    public static final String CMD_LONG_DESCRIPTION_REDO  =
        "Redo the last change.";

    /**
     * VK_Y is key code 89.
     */
    public static final int    CMD_MNEMONIC_REDO  =
        KeyEvent.VK_Y;

    /** file.print-Command Properties */
    public static final String CMD_ACTION_PRINT =
        "print-command";

    public static final String CMD_NAME_PRINT =
        "Print";

    public static final String CMD_SMALL_ICON_PRINT =
        "allevia/Print.gif";

    public static final String CMD_SHORT_DESCRIPTION_PRINT =
        "Print";

    public static final String CMD_LONG_DESCRIPTION_PRINT  =
        "Print the current document.";

    /**
     * VK_P is key code 80.
     */
    public static final int    CMD_MNEMONIC_PRINT  =
        KeyEvent.VK_P;

    /** file.print setup-Command Properties */
    public static final String CMD_ACTION_PRINT_SETUP =
        "page-setup-command";

    /**
     * The constants named PRINT_SETUP carry the page-setup command string and the Page Setup
     * caption.
     */
    public static final String CMD_NAME_PRINT_SETUP =
        "Page Setup";

    public static final String CMD_SMALL_ICON_PRINT_SETUP =
        "allevia/PageSetup.gif";

    public static final String CMD_SHORT_DESCRIPTION_PRINT_SETUP =
        "Page Setup";

    public static final String CMD_LONG_DESCRIPTION_PRINT_SETUP  =
        "Set page properties.";

    /**
     * VK_S, key code 83, as for save and help search.
     */
    public static final int    CMD_MNEMONIC_PRINT_SETUP  =
        KeyEvent.VK_S;

    /** file.print-preview-Command Properties */
    public static final String CMD_ACTION_PRINT_PREVIEW =
        "print-preview-command";

    public static final String CMD_NAME_PRINT_PREVIEW =
        "Print Preview";

    public static final String CMD_SMALL_ICON_PRINT_PREVIEW =
        "allevia/PrintPreview.gif";

    public static final String CMD_SHORT_DESCRIPTION_PRINT_PREVIEW =
        "Print Preview";

    public static final String CMD_LONG_DESCRIPTION_PRINT_PREVIEW  =
        "Preview a printout for the current document.";

    /**
     * VK_W is key code 87.
     */
    public static final int    CMD_MNEMONIC_PRINT_PREVIEW  =
        KeyEvent.VK_W;
}
