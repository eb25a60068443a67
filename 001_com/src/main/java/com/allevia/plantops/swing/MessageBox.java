package com.allevia.plantops.swing;

import java.awt.Component;
import java.util.Locale;

import javax.swing.JOptionPane;
import javax.swing.UIManager;

/**
 * Modal message box in the manner of the Windows MessageBox call. The type combines a button set
 * (low four bits) with an icon (next four bits); 0 is a plain box with an OK button. Button texts
 * come from the look and feel in the given locale.
 */
public class MessageBox
{
    // button sets
    public static final int OK = 0;
    public static final int OKCANCEL = 1;
    public static final int ABORTRETRYIGNORE = 2;
    public static final int YESNOCANCEL = 3;
    public static final int YESNO = 4;
    public static final int RETRYCANCEL = 5;

    // icons
    public static final int ICONERROR = 0x10;
    public static final int ICONQUESTION = 0x20;
    public static final int ICONWARNING = 0x30;
    public static final int ICONINFORMATION = 0x40;

    // results
    public static final int IDOK = 1;
    public static final int IDCANCEL = 2;
    public static final int IDABORT = 3;
    public static final int IDRETRY = 4;
    public static final int IDIGNORE = 5;
    public static final int IDYES = 6;
    public static final int IDNO = 7;

    /**
     * Shows the message and waits for a button.
     *
     * @return the ID of the button pressed; closing the box counts as Cancel, or as the only
     *         button of an OK box, or as No of a Yes/No box
     */
    public static int show(Component parent, Locale locale, String message, String title, int type)
    {
        if (locale == null)
        {
            locale = Locale.getDefault();
        }
        int[] ids;
        // The low four bits pick the buttons. Unknown values fall back to a single OK button.
        switch (type & 0x0F)
        {
            case OKCANCEL:         ids = new int[] { IDOK, IDCANCEL }; break;
            case ABORTRETRYIGNORE: ids = new int[] { IDABORT, IDRETRY, IDIGNORE }; break;
            case YESNOCANCEL:      ids = new int[] { IDYES, IDNO, IDCANCEL }; break;
            case YESNO:            ids = new int[] { IDYES, IDNO }; break;
            case RETRYCANCEL:      ids = new int[] { IDRETRY, IDCANCEL }; break;
            default:               ids = new int[] { IDOK }; break;
        }
        String[] labels = new String[ids.length];
        for (int i = 0; i < ids.length; i++)
        {
            labels[i] = buttonText(ids[i], locale);
        }

        int messageType;
        // Bits 4 to 7 pick the icon. Any other value gives a plain box.
        switch (type & 0xF0)
        {
            case ICONERROR:       messageType = JOptionPane.ERROR_MESSAGE; break;
            case ICONQUESTION:    messageType = JOptionPane.QUESTION_MESSAGE; break;
            case ICONWARNING:     messageType = JOptionPane.WARNING_MESSAGE; break;
            case ICONINFORMATION: messageType = JOptionPane.INFORMATION_MESSAGE; break;
            default:              messageType = JOptionPane.PLAIN_MESSAGE; break;
        }

        // DEFAULT_OPTION with our own labels makes the returned index point into ids. The first
        // button is the initial one.
        int choice = JOptionPane.showOptionDialog(parent, message, title, JOptionPane.DEFAULT_OPTION,
                messageType, null, labels, labels[0]);
        // A negative choice means the box was closed without pressing a button.
        if (choice >= 0)
        {
            return ids[choice];
        }
        // closed without a button
        int last = ids[ids.length - 1];
        return (last == IDOK || last == IDNO || last == IDCANCEL) ? last : IDCANCEL;
    }

    private static String buttonText(int id, Locale locale)
    {
        String key;
        String text;
        switch (id)
        {
            case IDOK:     key = "OptionPane.okButtonText"; text = "OK"; break;
            case IDCANCEL: key = "OptionPane.cancelButtonText"; text = "Cancel"; break;
            case IDYES:    key = "OptionPane.yesButtonText"; text = "Yes"; break;
            case IDNO:     key = "OptionPane.noButtonText"; text = "No"; break;
            // These three labels are not looked up and stay in English for every locale.
            case IDABORT:  return "Abort";
            case IDRETRY:  return "Retry";
            default:       return "Ignore";
        }
        // The English text is used when the look and feel has no entry for the key.
        String s = UIManager.getString(key, locale);
        return (s != null) ? s : text;
    }
}
