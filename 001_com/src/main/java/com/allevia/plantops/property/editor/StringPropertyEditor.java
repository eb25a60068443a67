/*
 * Holds two values. The live text is in the field and is what getValue and getAsText return. The
 * last committed value is in EditorSupport and is read with super.getValue. commit compares the
 * two and stores the text through super.setValue only when they differ. setValue updates the field
 * first and then the stored value. Listeners and the border are attached to the field, not the
 * panel.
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

/**
 * Edits a String in a text field that is the only child of the panel; Enter and leaving the
 * field commit the text.
 */
public class StringPropertyEditor extends EditorSupport
{
	protected SmartTextField textfield;

	public StringPropertyEditor()
	{
		textfield = new SmartTextField();

		textfield.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// Enter and focus loss can both run commit for one edit. The comparison in commit
				// keeps the second call from storing the same text again.
				commit();
			}
		});

		textfield.addFocusListener(new FocusAdapter()
		{
			public void focusLost(FocusEvent e)
			{
				commit();
			}
		});

		panel = new JPanel();
		panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
		panel.add(textfield);
	}

	public void setFont(Font font)
	{
		textfield.setFont(font);
		panel.setFont(font);
	}

	/**
	 * Fires only when the text differs from the stored value, so focus changes alone do not
	 * report an edit.
	 */
	private void commit()
	{
		// old is the last committed value and now is the field's current text, since getValue is
		// overridden to read the field.
		Object old = super.getValue();
		Object now = getValue();
		// A null stored value counts as unchanged against an empty field. For example, stored null
		// with text "" stores nothing, while stored null with text "a" stores "a".
		if (old == null ? (now != null && !"".equals(now)) : !old.equals(now)) {
			super.setValue(now);
		}
	}

	public void setValue(Object value)
	{
		// Set before firing, so listeners reading getValue see the new text.
		textfield.setText(value != null ? value.toString() : "");
		super.setValue(value);
	}

	public Object getValue()
	{
		return textfield.getText();
	}

	public String getAsText()
	{
		return textfield.getText();
	}

	public void setAsText(String text)
	{
		// A null text goes through setValue, which turns it into an empty field.
		setValue(text);
	}

	public void addMouseListener(MouseListener ml)
	{
		textfield.addMouseListener(ml);
	}

	public void addKeyListener(KeyListener kl)
	{
		textfield.addKeyListener(kl);
	}

	public void addFocusListener(FocusListener fl)
	{
		textfield.addFocusListener(fl);
	}

	public void addDocumentListener(DocumentListener dl)
	{
		textfield.getDocument().addDocumentListener(dl);
	}

	public void setBorderStyle(int style)
	{
		JTextField field = textfield;
		// A style outside 0 to 4 keeps the field's current border, but it is still passed to the
		// field and recorded in borderStyle.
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
			field.setBorder(new RoundBorder(editRoundBorderSize, editRoundBorderColor)); break;
		}

		textfield.setBorderStyle(style);
		this.borderStyle = style;
	}

	public void setOpaque(boolean isOpaque)
	{
		super.setOpaque(isOpaque);
		// The null check lets this run before the constructor has assigned textfield.
		if (textfield != null)
			textfield.setOpaque(isOpaque);
	}

	public void selectAll()
	{
		textfield.selectAll();
	}
}
