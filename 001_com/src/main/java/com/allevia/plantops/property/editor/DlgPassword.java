/*
 * A modal dialog with two password fields in a grid, and OK and Cancel centered below them. The rc
 * field records the outcome. ok sets it to true only when the two entries match. Cancel, the close
 * box and closeDialog all call close(false). showDialog blocks in show() until close hides the
 * window, then returns rc. The caller reads getResult after that.
 */
package com.allevia.plantops.property.editor;

import com.allevia.plantops.swing.JBaseDialog;
import com.allevia.plantops.swing.UIConstants;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.SwingUtilities;

/**
 * Modal dialog that asks for a new password twice; OK closes it only when both entries match.
 */
class DlgPassword extends JBaseDialog
{
	boolean rc = false;

	DlgPassword(Component parent)
	{
		// Uses the parent itself when it is a Frame, otherwise its nearest Frame ancestor. The
		// owner is null when there is none. Passing true makes the dialog modal, which is what
		// lets showDialog block.
		this(parent instanceof Frame ? (Frame) parent : (Frame)
				SwingUtilities.getAncestorOfClass(Frame.class, parent), true);

		setLocationRelativeTo(parent);
	}

	private DlgPassword(Frame parent, boolean modal)
	{
		super(parent, modal);

		initForm();
	}

	/**
	 * The password and its confirmation; both are equal after OK.
	 */
	public String[] getResult()
	{
		// Builds new Strings from the char arrays that getPassword returns, once per call.
		return new String[] { new String(pfPassword.getPassword()), new String(pfConfirm.getPassword()) };
	}

	/**
	 * Blocks until the dialog is hidden; true only when OK was pressed with matching entries.
	 */
	public boolean showDialog()
	{
		// show() blocks here because the dialog is modal. close sets rc before it hides the
		// window.
		show();
		return rc;
	}

	private void ok()
	{
		// Compares the char contents, so two empty fields also count as a match and are accepted.
		if (!Arrays.equals(pfPassword.getPassword(), pfConfirm.getPassword())) {
			JOptionPane.showMessageDialog(this, "The passwords do not match." + System.getProperty("line.separator")
					+ "Please try again.", UIConstants.errorText, JOptionPane.ERROR_MESSAGE);
			// On a mismatch the confirmation is cleared and the first entry is selected for
			// retyping. The dialog stays open and rc is unchanged.
			pfConfirm.setText("");
			pfPassword.selectAll();
			pfPassword.requestFocusInWindow();
			return;
		}
		close(true);
	}

	private void close(boolean rc)
	{
		// rc is set before the window is hidden, because hiding it releases the blocked showDialog
		// call, which then reads rc.
		this.rc = rc;
		setVisible(false);
	}

	private void initForm()
	{
		btnOK.setText(UIConstants.okButtonText);
		btnOK.setMnemonic(UIConstants.okButtonMnemonic);
		btnOK.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{ DlgPassword.this.ok(); }
		});
		btnCancel.setText(UIConstants.cancelButtonText);
		btnCancel.setMnemonic(UIConstants.cancelButtonMnemonic);
		btnCancel.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{ DlgPassword.this.close(false); }
		});

		pButton.setLayout(new FlowLayout(FlowLayout.CENTER, UIConstants.hButtonSpacing, 0));
		pButton.add(btnOK);
		pButton.add(btnCancel);

		pFields.setLayout(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
		c.insets = new Insets(2, 0, 2, 5);
		c.anchor = GridBagConstraints.WEST;
		c.gridx = 0; c.gridy = 0;
		pFields.add(new JLabel(UIConstants.newPassword), c);
		c.gridy = 1;
		pFields.add(new JLabel(UIConstants.confirmPassword), c);
		c.gridx = 1; c.gridy = 0;
		c.weightx = 1.0;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.insets = new Insets(2, 0, 2, 0);
		pfPassword.setColumns(15);
		pfConfirm.setColumns(15);
		pFields.add(pfPassword, c);
		c.gridy = 1;
		pFields.add(pfConfirm, c);

		panel.setLayout(new BorderLayout(0, 11));
		panel.add(pFields, BorderLayout.CENTER);
		panel.add(pButton, BorderLayout.SOUTH);
		panel.setBorder(UIConstants.dialogBorder);

		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(panel, BorderLayout.CENTER);
		// Enter in either field triggers OK.
		getRootPane().setDefaultButton(btnOK);

		setTitle(UIConstants.changePasswordText);
		setVisible(false);
		// Sizes the dialog once all its components are in place. The public constructor positions
		// it afterwards.
		pack();

		// Closing the window counts as Cancel.
		addWindowListener(new java.awt.event.WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{ DlgPassword.this.close(false); }
		});
	}

	/**
	 * This override hook also takes the Cancel path.
	 */
	protected void closeDialog()
	{ close(false); }

	/**
	 * These field initializers run before the constructor body, so the components already exist
	 * when initForm uses them.
	 */
	JButton btnOK = new JButton();
	JButton btnCancel = new JButton();
	JPasswordField pfPassword = new JPasswordField();
	JPasswordField pfConfirm = new JPasswordField();
	JPanel pFields = new JPanel();
	JPanel pButton = new JPanel();
	JPanel panel = new JPanel();
}
