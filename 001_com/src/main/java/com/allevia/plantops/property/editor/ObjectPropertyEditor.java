/*
 * Stores the value through EditorSupport and then copies getAsText into the label, so the label
 * always shows the stored value and never edits it. The label, not the panel, receives mouse
 * listeners and the border of the chosen style. Fonts go to both the label and the panel.
 */
package com.allevia.plantops.property.editor;

import com.allevia.compatibility.client.Keyed;
import com.allevia.plantops.swing.RoundBorder;
import com.allevia.plantops.swing.UIConstants;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.MouseListener;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Fallback editor for any type without its own: shows the value read-only, a Keyed object by its
 * name and anything else by toString.
 */
public class ObjectPropertyEditor extends EditorSupport
{
	private SmartEditLabel label;

	public ObjectPropertyEditor()
	{
		label = new SmartEditLabel();
		panel = new JPanel();
		panel.setLayout(new BorderLayout());
		panel.add(label, BorderLayout.CENTER);
	}

	public void setFont(Font font)
	{
		label.setFont(font);
		panel.setFont(font);
	}

	public void setValue(Object value)
	{
		super.setValue(value);
		// getAsText reads back through getValue, so the label shows what super.setValue stored; a
		// null value leaves the label empty.
		label.setText(getAsText());
	}

	public String getAsText()
	{
		Object value = getValue();
		if (value == null) {
			return "";
		}
		if (value instanceof Keyed) {
			return ((Keyed) value).getName();
		}
		return value.toString();
	}

	public void addMouseListener(MouseListener ml)
	{
		label.addMouseListener(ml);
	}

	public void setBorderStyle(int style)
	{
		JLabel l = label;
		// A style outside 0 to 4 keeps the label's current border, but it is still passed to the
		// label and recorded in borderStyle.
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
			l.setBorder(new RoundBorder(editRoundBorderSize, editRoundBorderColor)); break;
		}
		label.setBorderStyle(style);
		this.borderStyle = style;
	}
}
