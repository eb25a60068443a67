package com.allevia.plantops.property.editor;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Locale;

import javax.swing.BoxLayout;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JPanel;

/**
 * Picks a Locale from the available locales, listed by display name; the combo box is the only
 * child of the panel.
 */
public class LocalePropertyEditor extends EditorSupport implements ActionListener
{
	private JComboBox combobox;

	public LocalePropertyEditor()
	{
		Locale[] locales = Locale.getAvailableLocales();
		Arrays.sort(locales, new Comparator() {
			public int compare(Object o1, Object o2) {
				return ((Locale) o1).getDisplayName().compareToIgnoreCase(((Locale) o2).getDisplayName());
			}
		});
		combobox = new JComboBox(locales);
		combobox.setRenderer(new DefaultListCellRenderer() {
			public Component getListCellRendererComponent(JList list, Object value, int index,
					boolean isSelected, boolean cellHasFocus) {
				// e.g. "English (United States) [en_US]"
				Object text = value instanceof Locale
						? ((Locale) value).getDisplayName() + " [" + value + "]" : value;
				return super.getListCellRendererComponent(list, text, index, isSelected, cellHasFocus);
			}
		});
		combobox.setSelectedItem(null);
		// Zero preferred size lets the panel size the combo box rather than its content.
		combobox.setPreferredSize(new Dimension(0, 0));
		combobox.addActionListener(this);
		borderStyle = 0;

		panel = new JPanel();
		panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
		panel.add(combobox);
	}

	public void setFont(Font f)
	{
		combobox.setFont(f);
		panel.setFont(f);
	}

	/**
	 * A locale missing from the list is added to it, so any value can be shown.
	 */
	public void setValue(Object value)
	{
		super.setValue(value);
		combobox.removeActionListener(this);
		if (value instanceof Locale && ((javax.swing.DefaultComboBoxModel) combobox.getModel()).getIndexOf(value) < 0) {
			combobox.addItem(value);
		}
		combobox.setSelectedItem(value);
		combobox.addActionListener(this);
	}

	public String getAsText()
	{
		Object value = getValue();
		return value != null ? value.toString() : "";
	}

	/**
	 * Takes the form Locale.toString gives, e.g. "en_US".
	 */
	public void setAsText(String text)
	{
		if (text == null || text.length() == 0) {
			setValue(null);
			return;
		}
		String[] parts = text.split("_", 3);
		setValue(new Locale(parts[0], parts.length > 1 ? parts[1] : "", parts.length > 2 ? parts[2] : ""));
	}

	public void actionPerformed(ActionEvent e)
	{
		Object selected = combobox.getSelectedItem();
		if (selected != null && !selected.equals(getValue())) {
			super.setValue(selected);
		}
	}

	public void addMouseListener(MouseListener l)
	{
		combobox.addMouseListener(l);
	}

	public void addKeyListener(KeyListener l)
	{
		combobox.addKeyListener(l);
	}

	public void addFocusListener(FocusListener l)
	{
		combobox.addFocusListener(l);
	}

	/**
	 * Left empty so the combo box keeps its own border.
	 */
	public void setBorderStyle(int style)
	{
	}
}
