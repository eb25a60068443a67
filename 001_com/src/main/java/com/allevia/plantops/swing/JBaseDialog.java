package com.allevia.plantops.swing;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.KeyStroke;

/**
 * Base of the application's dialogs: pressing Escape anywhere in the dialog calls closeDialog,
 * which subclasses override to abort in their own way (usually as Cancel). The window's close box
 * is left to the subclasses' window listeners.
 */
public class JBaseDialog extends JDialog
{
    private static final String CLOSE_ACTION = "closeDialog";

    /** A modeless dialog without owner. */
    public JBaseDialog()
    {
        super();
        installEscapeKey();
    }

    public JBaseDialog(Frame owner, boolean modal)
    {
        super(owner, modal);
        installEscapeKey();
    }

    public JBaseDialog(Dialog owner, boolean modal)
    {
        super(owner, modal);
        installEscapeKey();
    }

    public JBaseDialog(Frame owner, String title, boolean modal)
    {
        super(owner, title, modal);
        installEscapeKey();
    }

    /** Called for the Escape key; by default hides and disposes the dialog. */
    protected void closeDialog()
    {
        setVisible(false);
        dispose();
    }

    private void installEscapeKey()
    {
        // WHEN_IN_FOCUSED_WINDOW makes Escape work whichever component inside the dialog has the
        // focus.
        getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW)
                .put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), CLOSE_ACTION);
        // Running in a subclass constructor is fine here. The action calls closeDialog only when
        // the key is pressed, so a subclass override is the one that runs.
        getRootPane().getActionMap().put(CLOSE_ACTION, new AbstractAction()
        {
            public void actionPerformed(ActionEvent e)
            {
                closeDialog();
            }
        });
    }
}
