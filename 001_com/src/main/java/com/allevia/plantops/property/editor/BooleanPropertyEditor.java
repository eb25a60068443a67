/*
 * Edits a boolean property with a JCheckBox, and the box's state is the answer reported back.
 * getValue and getAsText ignore what was stored and read isSelected, so a null value that was set
 * comes back as false. setValue, setAsText and a click by the user all end in EditorSupport's
 * setValue.
 */
package com.allevia.plantops.property.editor;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;

import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

/**
 * Edits a Boolean with a check box, the only child of the panel; a click sets the value at once.
 */
public class BooleanPropertyEditor extends EditorSupport
{
	private JCheckBox checkbox;

	public BooleanPropertyEditor()
	{
		checkbox = new JCheckBox();
		checkbox.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// Calls the superclass directly and skips this class's setValue, which would only
				// set the box to the state it already has.
				BooleanPropertyEditor.super.setValue(Boolean.valueOf(checkbox.isSelected()));
			}
		});

		panel = new JPanel();
		panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
		panel.add(checkbox);
	}

	public void setFont(Font font)
	{
		checkbox.setFont(font);
		panel.setFont(font);
	}

	/**
	 * Null shows as unchecked; a String is read as "true" or anything else.
	 */
	public void setValue(Object value)
	{
		if (value instanceof String) {
			// Boolean.valueOf ignores case, so "TRUE" checks the box while "yes" leaves it
			// unchecked.
			value = Boolean.valueOf((String) value);
		}
		checkbox.setSelected(Boolean.TRUE.equals(value));
		// The superclass stores the converted Boolean, not the String that came in.
		super.setValue(value);
	}

	public Object getValue()
	{
		return Boolean.valueOf(checkbox.isSelected());
	}

	public String getAsText()
	{
		return String.valueOf(checkbox.isSelected());
	}

	public void setAsText(String text)
	{
		setValue(Boolean.valueOf(text));
	}

	/**
	 * Mouse, key and focus listeners are added to the check box, the component that receives those
	 * events, not to the panel.
	 */
	public void addMouseListener(MouseListener ml)
	{
		checkbox.addMouseListener(ml);
	}

	public void addKeyListener(KeyListener kl)
	{
		checkbox.addKeyListener(kl);
	}

	public void addFocusListener(FocusListener fl)
	{
		checkbox.addFocusListener(fl);
	}

	public void setOpaque(boolean isOpaque)
	{
		super.setOpaque(isOpaque);
		// Skips the box while it has not yet been created.
		if (checkbox != null)
			checkbox.setOpaque(isOpaque);
	}
}
