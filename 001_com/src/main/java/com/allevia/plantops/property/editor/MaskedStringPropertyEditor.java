/*
 * Edits a string property through a single password field inside a horizontal panel, so typed
 * characters stay masked. Pressing Enter or moving focus out of the field stores the text with the
 * superclass's setValue. getValue reads the field's current characters on every call, not the
 * stored value. Listener registration, fonts, borders, opacity and selection are all forwarded to
 * the field.
 */
package com.allevia.plantops.property.editor;

import com.allevia.plantops.swing.RoundBorder;
import com.allevia.plantops.swing.UIConstants;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentListener;

public class MaskedStringPropertyEditor extends EditorSupport
{
	private SmartPasswordTextField passwordfield;

	public MaskedStringPropertyEditor()
	{
		passwordfield = new SmartPasswordTextField();

		// Both Enter and focus loss commit, so text is stored even when the user tabs away without
		// pressing Enter.
		passwordfield.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				commit();
			}
		});

		passwordfield.addFocusListener(new FocusAdapter()
		{
			public void focusLost(FocusEvent e)
			{
				commit();
			}
		});
		
		panel = new JPanel();
		panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
		panel.add(passwordfield);
	}

	public void setFont(Font font)
	{
		passwordfield.setFont(font);
		panel.setFont(font);
	}

	private void commit()
	{
		// getValue is overridden to read the field, so this copies the field text into the stored
		// value; calling this class's setValue instead would also rewrite the field text.
		super.setValue(getValue());
	}
	
	public void setValue(Object value)
	{
		super.setValue(value);
		// A null value shows an empty field, and getValue then returns an empty string rather than
		// null.
		passwordfield.setText(value != null ? value.toString() : "");
	}

	public Object getValue()
	{
		// Builds a new String from the field's character array on each call.
		return new String(passwordfield.getPassword());
	}

	public void addMouseListener(MouseListener ml)
	{
		passwordfield.addMouseListener(ml);
	}

	public void addKeyListener(KeyListener kl)
	{
		passwordfield.addKeyListener(kl);
	}

	public void addFocusListener(FocusListener fl)
	{
		passwordfield.addFocusListener(fl);
	}

	public void addDocumentListener(DocumentListener dl)
	{
		passwordfield.getDocument().addDocumentListener(dl);
	}


	public void setBorderStyle(int style)
	{
		JTextField field = passwordfield;
		// Codes 0 to 3 pick shared UIConstants borders and code 4 builds a new RoundBorder from
		// the inherited size and colour; any other code leaves the border alone but is still
		// recorded below.
		switch (style) {
		case 0:
			field.setBorder(UIConstants.noneBorder); break;
		case 1:
			field.setBorder(UIConstants.singleBorder); break;
		case 2:
			field.setBorder(UIConstants.fixed3dBorder); break;
		case 3:
			field.setBorder(UIConstants.raised3dBorder); break;
		case 4:
			field.setBorder(new RoundBorder(editRoundBorderSize,editRoundBorderColor)); break;
		}

		passwordfield.setBorderStyle(style);
		this.borderStyle = style;
	}

	
	public void setOpaque(boolean isOpaque)
	{
		super.setOpaque(isOpaque);
		// Skips the field when it has not been assigned yet.
		if (passwordfield != null)
			passwordfield.setOpaque(isOpaque);
	}

	
	public void selectAll()
	{
		passwordfield.selectAll();
	}
	
}
