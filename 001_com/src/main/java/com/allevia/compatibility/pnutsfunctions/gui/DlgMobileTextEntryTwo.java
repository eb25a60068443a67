/*
 * Modal dialog that collects one or two lines of text, each under a caption, and reports whether
 * the user confirmed. A caller builds it with a parent component, a title and a
 * caption/default-text array. The caller then calls showDialog, which blocks until the dialog is
 * hidden, and reads getResult for the edited text. The OK and Cancel buttons and the base class's
 * closeDialog hook all go through close, which stores the outcome in rc before hiding the window.
 * Closing from the window frame hides it without touching rc.
 */
package com.allevia.compatibility.pnutsfunctions.gui;

import com.allevia.compatibility.pnuts.FormEnvironment;
import com.allevia.plantops.swing.JBaseDialog;
import com.allevia.plantops.swing.UIConstants;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * This class displays two text entry fields with associated labels.
 */
public class DlgMobileTextEntryTwo extends JBaseDialog {

    /**
     * Outcome returned by showDialog; it starts false and only the OK button's path sets it true.
     */
    boolean rc = false;
    private JLabel label1 = new JLabel();
    private JLabel label2 = new JLabel();
    /**
     * The fields keep their text after the dialog is hidden, which is what lets getResult read it
     * once showDialog has returned.
     */
    private JTextField ed1 = new JTextField();
    private JTextField ed2 = new JTextField();
    private JButton btnOK = new JButton();
    private JButton btnCancel = new JButton();

    public DlgMobileTextEntryTwo(Component parent, String label, String[] texts) {
        // Resolves the owning Frame: the parent itself if it is one, otherwise its nearest Frame
        // ancestor, which is null when the parent sits in no Frame. This constructor always makes
        // the dialog modal.
        this((parent instanceof Frame ? (Frame) parent : (Frame) SwingUtilities.getAncestorOfClass(Frame.class, parent)),
                true, label, texts);
        // Positioning happens after initForm has already set the size, so centering uses the final
        // dimensions.
        this.setLocationRelativeTo(parent);
    }

    private DlgMobileTextEntryTwo(Frame parent, boolean modal, String label, String[] texts) {
        super(parent, modal);

        initForm(label, texts);
    }


    /**
     * Method to retrieve the contents of the text entry fields after dialog is closed.
     *
     * @return string
     */
    public String[] getResult() {
        // Always returns two entries, the second field's text included even when its row is
        // hidden, whether OK or Cancel closed the dialog; callers must check showDialog's result
        // to know if the text was confirmed.
        String result[] = new String[2];
        result[0] = ed1.getText();
        result[1] = ed2.getText();
        return result;
    }

    /**
     * Method to show the dialog.  Returns true if OK was clicked, false if Cancel was clicked.
     */
    public boolean showDialog() {
        // Because the dialog is modal, show blocks until close or a window-closing event hides it,
        // so rc is final when it is read here.
        show();
        return rc;
    }

    private void close(boolean retcode) {
        rc = retcode;

        Dlg_windowClosing();
    }

    private void Dlg_windowClosing() {
        setVisible(false);
    }

    /**
     * Initialize the form.
     */
    protected void initForm(String label, String[] texts) {
        // texts holds caption/default pairs: indices 0 and 1 fill the first row, and any length
        // above 2 also reads indices 2 and 3. At least two entries are required, and a three-entry
        // array throws ArrayIndexOutOfBoundsException.
        label1.setText(texts[0]);
        ed1.setText(texts[1]);

        if (texts.length > 2) {
            label2.setText(texts[2]);
            ed2.setText(texts[3]);
        }

        btnOK.setEnabled(true);
        btnOK.setText(UIConstants.okButtonText);
        btnOK.setMnemonic(UIConstants.okButtonMnemonic);
        btnOK.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                close(true);
            }
        });


        btnCancel.setText(UIConstants.cancelButtonText);
        btnCancel.setMnemonic(UIConstants.cancelButtonMnemonic);
        btnCancel.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                close(false);
            }
        });

        JPanel tfp1 = new JPanel();
        tfp1.setLayout(new BorderLayout());
        tfp1.add(label1, BorderLayout.NORTH);
        tfp1.add(ed1, BorderLayout.SOUTH);

        JPanel tfp2 = new JPanel();
        tfp2.setLayout(new BorderLayout());
        tfp2.add(label2, BorderLayout.NORTH);
        tfp2.add(ed2, BorderLayout.SOUTH);
        // With a single pair the second row is hidden rather than left out, so getResult still
        // reports its field, which stays empty.
        if (texts.length < 3) {
            tfp2.setVisible(false);
        }

        JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
        mainPanel.add(tfp1);
        mainPanel.add(Box.createRigidArea(new Dimension(0, 11)));
        mainPanel.add(tfp2);

        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 4, 0));
        buttonPanel.add(btnOK);
        buttonPanel.add(btnCancel);

        JPanel panel = new JPanel();
        panel.setLayout(new BorderLayout(0, 11));
        panel.add(mainPanel, BorderLayout.NORTH);
        panel.add(buttonPanel, BorderLayout.SOUTH);
        panel.setBorder(UIConstants.mobileBorder);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(panel, BorderLayout.CENTER);

        // Pressing Enter in either field triggers OK, so showDialog returns true.
        getRootPane().setDefaultButton(btnOK);

        this.setTitle(label);
        this.setVisible(false);
        // Height grows from 125 to 175 pixels when the second row is shown; the width is
        // FormEnvironment.MOBILE_WIDTH in both cases.
        if (texts.length > 2)
            this.setSize(FormEnvironment.MOBILE_WIDTH, 175);
        else
            this.setSize(FormEnvironment.MOBILE_WIDTH, 125);

        // Closing from the window frame only hides the dialog, leaving rc at its last value, which
        // is false unless OK was pressed.
        this.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                Dlg_windowClosing();
            }
        });

    }


    /**
     * Routes the base dialog's close hook through close(false), so that path counts as Cancel.
     */
    @Override
    protected void closeDialog() {
        close(false);
    }

    // for testing
    public static void main(String[] args) {
        Frame f = new Frame();

        String label = "Enter Some Text";

        String[] texts = new String[4];
        texts[0] = "Label1";
        texts[1] = "default text 1";
        texts[2] = "Label2";
        texts[3] = "default text 2";

        // Each run shows the dialog, reads and discards the result, then disposes of it; the
        // second run passes one pair to exercise the hidden-row layout.
        DlgMobileTextEntryTwo d = new DlgMobileTextEntryTwo(f, label, texts);
        d.show();
        d.getResult();
        d.dispose();

        // Check for no label2/ed2 dialog.
        texts = new String[2];
        texts[0] = "Label1";
        texts[1] = "default text 1";

        d = new DlgMobileTextEntryTwo(f, label, texts);
        d.show();
        d.getResult();
        d.dispose();

    }
}
