/*
 * Shows a Font as text in a renderer label, with an ellipsis button. The button puts a FontChooser
 * panel into an OK/Cancel JOptionPane. The chooser starts from the current font, or from the
 * panel's font when none is set. Style words come from I18NUtility through the label helper, which
 * passes the server and a UIConstants default. FontChooser rebuilds its preview from the family
 * list, the style boxes and the size spinner on each change, and OK stores its getSelectedFont.
 */
package com.allevia.plantops.property.editor;

import com.allevia.plantops.swing.RoundBorder;
import com.allevia.plantops.swing.UIConstants;
import com.talvaria.operationalreporting.I18NUtility;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.ListSelectionModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Shows a Font as "name, style, size" with a button that opens a font chooser.
 */
public class FontPropertyEditor extends EditorSupport implements ActionListener
{
	private SmartEditDefaultCellRenderer label;
	private JButton button;

	public FontPropertyEditor()
	{
		label = new SmartEditDefaultCellRenderer();
		label.setOpaque(false);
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

	public void setValue(Object value)
	{
		super.setValue(value);
		// getAsText reads the value that super.setValue has just stored, so the two calls must
		// stay in this order.
		label.setText(value instanceof Font ? getAsText() : "");
	}

	/**
	 * e.g. "Dialog, Bold, 12".
	 */
	public String getAsText()
	{
		// Expects the stored value to be a Font or null. setValue calls this only after an
		// instanceof check.
		Font font = (Font) getValue();
		if (font == null) {
			return "";
		}
		String style;
		if (font.isBold() && font.isItalic()) {
			style = label("STYLE_BOLD", UIConstants.STYLE_BOLD) + " " + label("STYLE_ITALIC", UIConstants.STYLE_ITALIC);
		} else if (font.isBold()) {
			style = label("STYLE_BOLD", UIConstants.STYLE_BOLD);
		} else if (font.isItalic()) {
			style = label("STYLE_ITALIC", UIConstants.STYLE_ITALIC);
		} else {
			style = "Plain";
		}
		// getName gives the name the Font was created with, and getSize gives the whole point
		// size.
		return font.getName() + ", " + style + ", " + font.getSize();
	}

	/**
	 * Looks up a UI label by key for the editor's server, with the built-in text passed as the
	 * default.
	 */
	private String label(String key, String text)
	{
		return I18NUtility.getUILabel(getServer(), key, text);
	}

	public void actionPerformed(ActionEvent e)
	{
		Font current = (Font) getValue();
		// With no value set, the chooser starts from the panel's font, so OK stores that font with
		// the user's changes applied.
		FontChooser chooser = new FontChooser(current != null ? current : panel.getFont());
		// The chooser is the message of a modal confirm dialog, so this call blocks until OK,
		// Cancel or close.
		int rc = JOptionPane.showConfirmDialog(panel, chooser, label("FONT_CHOOSER", UIConstants.FONT_CHOOSER),
				JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
		// The value changes only on OK.
		if (rc == JOptionPane.OK_OPTION) {
			setValue(chooser.getSelectedFont());
		}
	}

	public void addMouseListener(MouseListener ml)
	{
		label.addMouseListener(ml);
	}

	/**
	 * Ids 0 to 4 pick no border, single, fixed 3D, raised 3D or round. Other ids only update the
	 * recorded style.
	 */
	public void setBorderStyle(int style)
	{
		JLabel l = label;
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

	/**
	 * Focus enters and leaves the editor at the button.
	 */
	public JComponent getInitialFocusedComponent()
	{
		return button;
	}

	public JComponent getLastFocusComponent()
	{
		return button;
	}

	/**
	 * Family list, bold and italic boxes, a size spinner and a preview of the result.
	 */
	private class FontChooser extends JPanel
	{
		private JList families;
		private JCheckBox bold;
		private JCheckBox italic;
		private JSpinner size;
		private JLabel preview;
		private String originalFamily;

		FontChooser(Font font)
		{
			// HGROUP_SPACING separates the family list, the style column and the preview in both
			// directions.
			super(new BorderLayout(HGROUP_SPACING, HGROUP_SPACING));

			// getSelectedFont uses this family when the list has no selection.
			originalFamily = font.getFamily();
			families = new JList(GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames());
			families.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			// If the family is not among the installed names, nothing is selected and the original
			// family is used.
			families.setSelectedValue(font.getFamily(), true);
			JScrollPane familyScroll = new JScrollPane(families);
			familyScroll.setPreferredSize(new Dimension(200, 160));
			JPanel familyPanel = new JPanel(new BorderLayout(0, HLABEL_SPACING));
			familyPanel.add(new JLabel(label("FONT", UIConstants.FONT) + ":"), BorderLayout.NORTH);
			familyPanel.add(familyScroll, BorderLayout.CENTER);

			bold = new JCheckBox(label("STYLE_BOLD", UIConstants.STYLE_BOLD), font.isBold());
			italic = new JCheckBox(label("STYLE_ITALIC", UIConstants.STYLE_ITALIC), font.isItalic());
			// The model allows sizes from 1 to 200 in steps of 1. Its constructor rejects a
			// starting size outside that range.
			size = new JSpinner(new SpinnerNumberModel(font.getSize(), 1, 200, 1));
			JPanel stylePanel = new JPanel(new GridLayout(0, 1, 0, HLABEL_SPACING));
			stylePanel.add(new JLabel(label("STYLE", UIConstants.STYLE) + ":"));
			stylePanel.add(bold);
			stylePanel.add(italic);
			stylePanel.add(new JLabel(label("SIZE", UIConstants.SIZE) + ":"));
			stylePanel.add(size);
			JPanel styleTop = new JPanel(new BorderLayout());
			// Placing the column at NORTH keeps it at its preferred height, so it does not stretch
			// to the list's height.
			styleTop.add(stylePanel, BorderLayout.NORTH);

			preview = new JLabel("AaBbYyZz 0123", SwingConstants.CENTER);
			preview.setBorder(BorderFactory.createEtchedBorder());
			preview.setPreferredSize(new Dimension(200, 50));

			add(familyPanel, BorderLayout.CENTER);
			add(styleTop, BorderLayout.EAST);
			add(preview, BorderLayout.SOUTH);

			ActionListener styleListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) { updatePreview(); }
			};
			bold.addActionListener(styleListener);
			italic.addActionListener(styleListener);
			size.addChangeListener(new ChangeListener() {
				public void stateChanged(ChangeEvent e) { updatePreview(); }
			});
			families.addListSelectionListener(new ListSelectionListener() {
				public void valueChanged(ListSelectionEvent e) { updatePreview(); }
			});
			// Runs once at the start so the preview shows the starting font before any change.
			updatePreview();
		}

		private void updatePreview()
		{
			preview.setFont(getSelectedFont());
		}

		/**
		 * Keeps the original family when none is selected.
		 */
		Font getSelectedFont()
		{
			Object family = families.getSelectedValue();
			String name = family != null ? family.toString() : originalFamily;
			// Bold and italic are combined with OR, e.g. both checked gives Font.BOLD |
			// Font.ITALIC = 1 | 2 = 3.
			int style = (bold.isSelected() ? Font.BOLD : 0) | (italic.isSelected() ? Font.ITALIC : 0);
			// The spinner holds a Number, which is read as an int point size.
			return new Font(name, style, ((Number) size.getValue()).intValue());
		}
	}
}
