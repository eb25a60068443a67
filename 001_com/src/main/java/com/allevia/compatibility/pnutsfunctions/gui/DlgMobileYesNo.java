/*
 * Modal dialog that shows a wrapped, read-only question and returns which of Yes, No or,
 * optionally, Cancel the user chose. showDialog blocks in show until a button, the closeDialog
 * hook or a window-closing event hides the dialog, then returns answer. Each button handler and
 * closeDialog pass their constant to close, which stores it in answer before hiding the window.
 * The window-closing path hides without storing anything, leaving answer at NO unless a button
 * changed it earlier.
 */
package com.allevia.compatibility.pnutsfunctions.gui;

import com.allevia.compatibility.pnuts.FormEnvironment;
import com.allevia.plantops.swing.JBaseDialog;
import com.allevia.plantops.swing.UIConstants;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/**
 * This class displays a yes/no (optionally cancel) question
 */
public class DlgMobileYesNo extends JBaseDialog {

    /**
     * The type value only decides whether Cancel is shown; any value other than YES_NO_OPTION
     * shows it.
     */
    public static final int YES_NO_OPTION = 0;
    public static final int YES_NO_CANCEL_OPTION = 1;

    /**
     * Result codes start at 2, so they never coincide with the type values 0 and 1.
     */
    public static final int YES = 2;
    public static final int NO = 3;
    public static final int CANCEL = 4;
    /**
     * Starts as NO, so a dialog dismissed from its window frame before any button was pressed
     * reports NO.
     */
    int answer = NO;

    private JTextArea question = new JTextArea();
    private JButton btnYes = new JButton();
    private JButton btnNo = new JButton();
    private JButton btnCancel = new JButton();

    public DlgMobileYesNo(Component parent, String label, String msg, int type) {
        // Finds the owning Frame as the parent itself or its nearest Frame ancestor, which is null
        // if there is none; the dialog is always modal.
        this((parent instanceof Frame ? (Frame) parent : (Frame) SwingUtilities.getAncestorOfClass(Frame.class, parent)),
                true, label, msg, type);
        this.setLocationRelativeTo(parent);
    }

    private DlgMobileYesNo(Frame parent, boolean modal, String label, String msg, int type) {
        super(parent, modal);

        // The constructor's label argument arrives in initForm's qst parameter and msg arrives as
        // title, so the second constructor argument becomes the question text and the third the
        // window title; main passes them in that order.
        initForm(label, msg, type);
    }


    /**
     * Method to show the dialog.  Returns YES, NO or CANCEL depending on the button clicked.
     */
    public int showDialog() {
        show();
        return answer;
    }

    private void close(int retcode) {
        answer = retcode;

        Dlg_windowClosing();
    }

    private void Dlg_windowClosing() {
        setVisible(false);
    }

    /**
     * Initialize the form.
     */
    protected void initForm(String qst, String title, int type) {
        question.setText(qst);
        // Being read-only, non-focusable and given a null background (so it inherits the
        // parent's), the text area acts as a label that wraps at word boundaries within the fixed
        // dialog width.
        question.setEditable(false);
        question.setLineWrap(true);
        question.setWrapStyleWord(true);
        question.setFocusable(false);
        question.setBackground(null);

        btnYes.setText(UIConstants.yesButtonText);
        btnYes.setMnemonic(UIConstants.yesButtonMnemonic);
        btnYes.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                close(YES);
            }
        });


        btnNo.setText(UIConstants.noButtonText);
        btnNo.setMnemonic(UIConstants.noButtonMnemonic);
        btnNo.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                close(NO);
            }
        });

        btnCancel.setText(UIConstants.cancelButtonText);
        btnCancel.setMnemonic(UIConstants.cancelButtonMnemonic);
        btnCancel.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                close(CANCEL);
            }
        });

        JPanel qstPan = new JPanel();
        qstPan.setLayout(new BorderLayout());
        qstPan.add(question, BorderLayout.CENTER);


        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 4, 0));
        buttonPanel.add(btnYes);
        buttonPanel.add(btnNo);
        buttonPanel.add(btnCancel);

        // In the two-button form Cancel is only hidden; it stays in the button panel with its
        // listener attached.
        if (type == YES_NO_OPTION) {
            btnCancel.setVisible(false);
        }


        JPanel panel = new JPanel();
        panel.setLayout(new BorderLayout(0, 11));
        panel.add(qstPan, BorderLayout.NORTH);
        panel.add(buttonPanel, BorderLayout.SOUTH);
        panel.setBorder(UIConstants.dialogBorder);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(panel, BorderLayout.CENTER);

        // Enter answers Yes.
        getRootPane().setDefaultButton(btnYes);

        this.setTitle(title);
        this.setVisible(false);
        // Height is fixed at 175 pixels regardless of how long the question is.
        this.setSize(FormEnvironment.MOBILE_WIDTH, 175);

        this.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                Dlg_windowClosing();
            }
        });
    }


    /**
     * Yields CANCEL even when the Cancel button is hidden, so callers of the two-button form can
     * still receive CANCEL.
     */
    @Override
    protected void closeDialog() {
        close(CANCEL);
    }

    // for testing
    public static void main(String[] args) {
        Frame f = new Frame();

        String title = "Answer my question";
        String qst = "This is a question that needs answering, and only you know the answer.";

        // Runs the two-button form first and then the three-button form, disposing each dialog
        // after its answer is read.
        DlgMobileYesNo d = new DlgMobileYesNo(f, qst, title, YES_NO_OPTION);
        d.showDialog();
        d.dispose();

        d = new DlgMobileYesNo(f, qst, title, YES_NO_CANCEL_OPTION);
        d.showDialog();
        d.dispose();
    }
}
