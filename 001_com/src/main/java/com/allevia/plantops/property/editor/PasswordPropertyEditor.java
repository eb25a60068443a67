/*
 * Edits a password property without ever showing it: the label keeps a fixed mask text, and this
 * class never changes it. Pressing the ellipsis button opens a DlgPassword. If that dialog's
 * showDialog returns true, the first entry of its result becomes the stored value, and the dialog
 * is disposed in either case.
 */
package com.allevia.plantops.property.editor;

import com.allevia.plantops.swing.RoundBorder;
import com.allevia.plantops.swing.UIConstants;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class PasswordPropertyEditor extends EditorSupport implements ActionListener
{
	private SmartEditLabel label;
	private JButton button;

	public PasswordPropertyEditor()
	{
		label = new SmartEditLabel("**********");
		button = new JButton(UIConstants.ellipsisButtonText);

		button.setMargin(BUTTON_MARGIN);
		button.addActionListener(this);

		panel = new JPanel();
		panel.setLayout(new BorderLayout());
		panel.add(label, BorderLayout.CENTER);
		panel.add(button, BorderLayout.EAST);
	}

	public void setFont(Font font)
	{
		label.setFont(font);
		button.setFont(font);
		panel.setFont(font);
	}

	public void actionPerformed(ActionEvent e)
	{
		Object parent = e.getSource();
		// This class registers itself only on the button, so the check only filters out events
		// from other sources.
		if(parent instanceof JButton)
		{
			DlgPassword dlg = new DlgPassword(panel);
			if(dlg.showDialog())
			{
				String pass = dlg.getResult()[0];
				setValue(pass);
			}
			// Disposed whether the dialog was confirmed or not.
			dlg.dispose();
		}
	}

	public void setBorderStyle(int style)
	{
		JLabel l = label;
		// Codes 0 to 4 choose a border; the style code is also passed on to the SmartEditLabel.
		switch (style) {
		case 0:
			l.setBorder(UIConstants.noneBorder); break;
		case 1:
			l.setBorder(UIConstants.singleBorder); break;
		case 2:
			l.setBorder(UIConstants.fixed3dBorder); break;
		case 3:
			l.setBorder(UIConstants.raised3dBorder); break;
		case 4:
			l.setBorder(new RoundBorder(editRoundBorderSize,editRoundBorderColor)); break;
		}

		label.setBorderStyle(style);
		this.borderStyle = style;
	}	
}
