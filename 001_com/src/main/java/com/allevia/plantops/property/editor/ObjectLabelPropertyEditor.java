/*
 * Shows an object's display name in a read-only label with a clear button beside it. Pressing the
 * button sets the value to null, which empties the label. Objects that are Keyed show their
 * getName, and all others show toString. Focus requests for both the first and the last component
 * go to the button, since the label is the only other component.
 */
package com.allevia.plantops.property.editor;

import com.allevia.compatibility.client.Keyed;
import com.allevia.plantops.swing.UIConstants;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class ObjectLabelPropertyEditor extends EditorSupport
{
	private JLabel labelDisplay;
	private JButton button;
	
	public ObjectLabelPropertyEditor()
	{
		labelDisplay = new JLabel();
		button = new JButton();
		button.setMargin(BUTTON_MARGIN);
		button.setText(UIConstants.clearButtonText);
		// Clearing goes through this class's setValue, so the label is emptied together with the
		// stored value.
		button.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					// Express the user's preference for no instance.
					setValue(null);
				}
			}
		);

		panel = new JPanel();
		panel.setLayout(new BorderLayout());
		panel.add(labelDisplay, BorderLayout.CENTER);
		panel.add(button, BorderLayout.EAST);
	}

	public void setFont(Font font)
	{
		button.setFont(font);
		labelDisplay.setFont(font);
		panel.setFont(font);
	}

	public void setValue(Object value)
	{
		super.setValue(value);
		if( value == null )
		{
			// Handled here because toString below would fail on null.
			labelDisplay.setText(null);
		} else {
			labelDisplay.setText(toString(value));
		}
	}

	public void setBorderStyle(int style)
	{
		JLabel label = labelDisplay;
		// Only codes 0 to 3 change the border; code 4 and any others leave it as it is, but the
		// style is still recorded.
		switch (style) {
		case 0:
			label.setBorder(UIConstants.noneBorder); break;
		case 1:
			label.setBorder(UIConstants.singleBorder); break;
		case 2:
			label.setBorder(UIConstants.fixed3dBorder); break;
		case 3:
			label.setBorder(UIConstants.raised3dBorder); break;
		}
		this.borderStyle = style;
	}
	
	
	public void addMouseListener(MouseListener ml)
	{
		labelDisplay.addMouseListener(ml);
	}
	
	/**
	 * A JLabel is not focusable by default, so the button is both the first and the last focus
	 * stop.
	 */
	public JComponent getLastFocusComponent()
	{
		//Set the focus on button
		return button;
	}
	public JComponent getInitialFocusedComponent()
	{
		//Set the focus on button
		return button;
	}

	/**
	 * Expects a non-null value; setValue checks for null before calling it.
	 */
	protected String toString(Object value)
	{
		if( value instanceof Keyed )
			return ((Keyed)value).getName();
		return value.toString();
	}
}
