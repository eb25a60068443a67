/*
 * A modal dialog that edits a Vector of strings as lines of text. The public constructor writes
 * each element and a line feed into the text area. OK or Cancel stores a flag in rc and hides the
 * dialog, and showDialog returns that flag once show() comes back. getResult splits the current
 * text again into a new Vector, so it reflects the text whether or not OK was pressed. Closing the
 * window hides the dialog without touching rc.
 */
package com.allevia.plantops.property.editor;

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
import java.util.ListIterator;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

class DlgStringVector extends JBaseDialog
{
	/**
	 * Written only by close(): OK stores true, Cancel and closeDialog store false, and the
	 * window-close handler leaves it as it was.
	 */
	boolean rc = false;

	DlgStringVector(Component parent, Vector vector)
	{
		// The owner is the parent itself when it is a Frame, otherwise its nearest enclosing
		// Frame, which is null when there is none; the dialog is always created modal.
		this(parent instanceof Frame ? (Frame) parent : (Frame)
				SwingUtilities.getAncestorOfClass(Frame.class, parent), true);

		setLocationRelativeTo(parent);
		textArea.setText(fromVector(vector));
	}

	private DlgStringVector(Frame parent, boolean modal)
	{
		super(parent, modal);

		initForm();
	}

	public Vector getResult()
	{ return toVector(textArea.getText()); }

	public boolean showDialog()
	{
		show();
		return rc;
	}

	/**
	 * Each element is followed by a line feed, so ["a", "b"] becomes "a\nb\n" and a null vector
	 * gives empty text; elements are cast to String, so a non-String element throws
	 * ClassCastException.
	 */
	private String fromVector(Vector vector)
	{
		StringBuffer sb = new StringBuffer();
		if (vector != null) {
			for (ListIterator i = vector.listIterator(); i.hasNext();) {
				sb.append((String) i.next() + LINEFEED);
			}
		}
		return sb.toString();
	}

	// Each line becomes one element; consecutive line feeds yield empty elements.
	private Vector toVector(String text)
	{
		Vector vector = new Vector();
		// The final true makes the tokenizer return each line feed as its own token, which lets
		// toVector tell blank lines apart.
		StringTokenizer st = new StringTokenizer(text, LINEFEED, true);
		// Starts true so a leading line feed yields an empty element. Example "a\n\nb": "a" is
		// added, the first "\n" adds nothing, the second adds "", then "b" is added, giving [a,
		// "", b]. A trailing line feed adds nothing, so text from fromVector round-trips to the
		// same elements.
		boolean addEmpty = true;
		while (st.hasMoreTokens()) {
			String s = (String) st.nextElement();
			if (LINEFEED.equals(s)) {
				if (addEmpty) vector.addElement(EMPTY);
				addEmpty = true;
				continue;
			}
			addEmpty = false;
			vector.addElement(s);
		}
		return vector;
	}

	/**
	 * The flag is stored before the dialog is hidden, so showDialog reads it only after the modal
	 * show() returns.
	 */
	private void close(boolean rc)
	{
		this.rc = rc;
		DlgStringVector_windowClosing();
	}

	private void DlgStringVector_windowClosing()
	{
		setVisible(false);
	}

	private void initForm()
	{
		btnOK.setText(UIConstants.okButtonText);
		btnOK.setMnemonic(UIConstants.okButtonMnemonic);
		btnOK.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{ DlgStringVector.this.close(true); }
		});
		btnCancel.setText(UIConstants.cancelButtonText);
		btnCancel.setMnemonic(UIConstants.cancelButtonMnemonic);
		btnCancel.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{ DlgStringVector.this.close(false); }
		});

		pButton.setLayout(new FlowLayout(FlowLayout.CENTER, 4, 0));
		pButton.add(btnOK);
		pButton.add(btnCancel);

		panel.setLayout(new BorderLayout(0, 11));
		panel.add(new JScrollPane(textArea), BorderLayout.CENTER);
		panel.add(pButton, BorderLayout.SOUTH);
		panel.setBorder(UIConstants.dialogBorder);

		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(panel, BorderLayout.CENTER);
		getRootPane().setDefaultButton(btnOK);

		setTitle("Vector");
		setVisible(false);
		setSize(250, 405);

		addWindowListener(new java.awt.event.WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{ DlgStringVector.this.DlgStringVector_windowClosing(); }
		});
	}

	/**
	 * Treated as Cancel, so rc becomes false.
	 */
	protected void closeDialog()
	{ close(false); }

	/**
	 * The same separator is used both to write the text and to split it back.
	 */
	private static final String LINEFEED = "\n";
	private static final String EMPTY = "";

	JButton btnOK = new JButton();
	JButton btnCancel = new JButton();
	JTextArea textArea = new JTextArea();
	JPanel pButton = new JPanel();
	JPanel panel = new JPanel();
}
