package com.allevia.plantops.utility;

import com.allevia.plantops.swing.JBaseDialog;
import com.allevia.plantops.swing.ie.JIEPanel;
import com.allevia.plantops.swing.util.CommonUI;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.File;

/**
 * Modal dialog showing a document (a URL or a file path) in an embedded IE panel. The dialog
 * takes three quarters of the screen; closing it closes the browser.
 */
public class DocumentDisplayDialog extends JBaseDialog {
	private final JIEPanel browser = new JIEPanel();

	/**
	 * The owner is the parent if it is a Frame, otherwise its nearest Frame ancestor, which may be
	 * null.
	 */
	public DocumentDisplayDialog(Component parent, String title, String documentPath) {
		// A null title shows the document path instead.
		super(CommonUI.getParentFrame(parent), (title != null ? title : documentPath), true);
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(browser, BorderLayout.CENTER);
		// The URL is set before the panel is shown. The browser loads it when its canvas appears.
		browser.setURL(toURL(documentPath));
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		// For example, a 1920x1080 screen gives a 1440x810 dialog.
		setSize(screen.width * 3 / 4, screen.height * 3 / 4);
		setLocationRelativeTo(parent);
	}

	/** A path without a scheme (or with a drive letter) becomes a file URL. */
	private static String toURL(String path) {
		int colon = path.indexOf(':');
		// This is the same test as BrowserControl.toURI, but a string with a scheme is passed on
		// unchecked.
		return (colon <= 1) ? new File(path).toURI().toString() : path;
	}

	@Override
	public void dispose() {
		// The browser is closed first, while the dialog's windows still exist.
		browser.dispose();
		super.dispose();
	}
}
