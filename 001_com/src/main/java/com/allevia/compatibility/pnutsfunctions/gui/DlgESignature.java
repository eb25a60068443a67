package com.allevia.compatibility.pnutsfunctions.gui;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.ESignatureDefinition;
import com.allevia.compatibility.client.Response;
import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.pnuts.FormEnvironment;
import com.allevia.compatibility.ui.ESignature;
import com.allevia.plantops.swing.JBaseDialog;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;

import javax.swing.SwingUtilities;

import pnuts.lang.Context;

/**
 * Modal dialog hosting an electronic signature panel; the panel closes the dialog through
 * close(boolean) when signing is over, and showDialog returns the panel's response.
 */
public class DlgESignature extends JBaseDialog {
    private final ESignature panel;
    /** True once the panel closed the dialog after signing. */
    private boolean signed = false;

    /**
     * The owner is the parent if it is a Frame, otherwise its nearest Frame ancestor, which may be
     * null.
     */
    public DlgESignature(Component parent, AccessPrivilege privilege, FormEnvironment environment,
                         ServerImpl server, Context context) {
        // With no Frame ancestor the owner is null; the title is the privilege name.
        super((parent instanceof Frame ? (Frame) parent
                : (Frame) SwingUtilities.getAncestorOfClass(Frame.class, parent)),
              privilege.getName(), true);
        panel = new ESignature(this, null, false, privilege, environment, server,
                ESignatureDefinition.ESIGDIALOG, this, context);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(panel, BorderLayout.CENTER);
        // pack runs first so the dialog has its size when it is centered on the parent.
        pack();
        setLocationRelativeTo(parent);
    }

    /**
     * Shows the dialog and blocks until it is closed.
     * @return The signature response, null when the dialog was closed without signing
     */
    public Response showDialog() {
        panel.enableESig();
        // Queued because setVisible blocks for a modal dialog; the focus request then runs once
        // the dialog is showing.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                panel.initFocus();
            }
        });
        setVisible(true);
        // Reached after close() or any other hiding; signed stays false unless the panel closed it
        // with isValid true.
        return signed ? panel.getResult() : null;
    }

    /** Called by the signature panel when signing is over. */
    public void close(boolean isValid) {
        signed = isValid;
        setVisible(false);
        dispose();
    }
}
