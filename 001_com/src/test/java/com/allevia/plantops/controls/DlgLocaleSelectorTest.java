/*
 * Opens the modal locale selector on four locales with US preselected. It then picks France in the
 * selector's tree and presses OK from a later event-thread task, and checks the user action and
 * the chosen locale once the dialog has closed. It ends with checks of the LocaleSupport and
 * LocaleUtils naming helpers.
 */
package com.allevia.plantops.controls;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.util.Locale;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.Test;

/** The locale selector opened on a list of locales, one picked and confirmed with OK. */
class DlgLocaleSelectorTest {

    /**
     * A depth-first search for the first component of the given type. When text is given, the
     * component is cast to JButton and its label compared, so text may only be passed along with
     * JButton.
     */
    private static <T> T find(Component c, Class<T> type, String text) {
        if (type.isInstance(c) && (text == null || text.equals(((JButton) c).getText()))) {
            return type.cast(c);
        }
        for (Component child : c instanceof Container ? ((Container) c).getComponents() : new Component[0]) {
            T found = find(child, type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    void selectorPicksALocaleAndNamesIt() throws Exception {
        Locale swissVariant = new Locale("de", "CH", "X");
        Vector<Locale> locales = new Vector<>(java.util.List.of(Locale.US, new Locale("de", "CH"), swissVariant, Locale.FRANCE));
        DlgLocaleSelector[] dialog = new DlgLocaleSelector[1];
        SwingUtilities.invokeAndWait(() -> {
            dialog[0] = new DlgLocaleSelector(new JFrame(), Locale.US, locales, true);
            assertEquals(Locale.US, dialog[0].getSelectedLocale());
            // setVisible on a modal dialog blocks, so it is queued with invokeLater; the next
            // invokeAndWait tasks still run while the dialog is open, because a modal dialog keeps
            // dispatching events.
            SwingUtilities.invokeLater(() -> dialog[0].setVisible(true)); // modal: returns when OK closes it
        });
        SwingUtilities.invokeAndWait(() -> {
            JTree tree = find(dialog[0], JTree.class, null);
            for (int row = 0; row < tree.getRowCount(); row++) {
                // The row whose node text equals LocaleSupport's name for France is selected; if
                // no row matches, nothing is selected and the final checks fail.
                if (tree.getPathForRow(row).getLastPathComponent().toString().equals(LocaleSupport.toString(Locale.FRANCE))) {
                    tree.setSelectionRow(row);
                }
            }
            find(dialog[0], JButton.class, com.allevia.plantops.swing.UIConstants.okButtonText).doClick();
        });
        // An empty task waits until the events queued by the OK click, including the dialog
        // closing, have been handled.
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals(DlgLocaleSelector.RESULT_OK, dialog[0].getUserAction());
        assertEquals(Locale.FRANCE, dialog[0].getSelectedLocale());

        // The names the selector shows, and the parent of a variant among the locales it was given.
        assertEquals("German-(Switzerland)-(X)", LocaleSupport.toUsEnglishString(swissVariant));
        // Dropping the variant X leaves de_CH.
        assertEquals(new Locale("de", "CH"), LocaleSupport.getParent(swissVariant));
        // countryCodeToDisplay and lookupLocaleCountryCode turn VN into its display form and back
        // again.
        assertEquals("VN", LocaleUtils.lookupLocaleCountryCode(LocaleUtils.countryCodeToDisplay("VN")));
        assertEquals("Viet Nam", LocaleUtils.getDisplayCountry("VN"));
    }
}
