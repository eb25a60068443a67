/*
 * Lets the user choose an enumerated property value from a combo box. The descriptor's
 * "enumerationValues" array is read in groups of three: display name, value, and a third entry
 * this class does not read. When the user picks an item, actionPerformed maps it to its value and
 * commits that value through setValue. setValue in turn selects the matching item with the action
 * listener detached, so a programmatic change does not commit again. Only the PropertyDescriptor
 * init adds arrow-key browsing, commit on Enter and commit on focus loss; the ItemDescriptor init
 * only fills the list.
 */
package com.allevia.plantops.property.editor;

import com.talvaria.activity.ItemDescriptor;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.beans.PropertyDescriptor;

import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JPanel;

public class EnumPropertyEditor extends EditorSupport implements ActionListener
{
	private JComboBox combobox;
	private ActionListener aLister;

	public EnumPropertyEditor()
	{
		combobox = new JComboBox();
		combobox.setPreferredSize(new Dimension(0, 0));
		// setBorderStyle is overridden as a no-op below, so this stays 0.
		borderStyle = 0;
		panel = new JPanel();
		panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
		panel.add(combobox);
	}

	public EnumPropertyEditor(boolean editable)
	{
		this();
		combobox.setEditable(editable);
	}

	public void setFont(Font f)
	{
		combobox.setFont(f);
		panel.setFont(f);
	}

	public void setValue(Object value)
	{
		super.setValue(value);

		// This may be an EnumeratedItem or a raw value that was selected earlier when no item
		// matched.
		Object selected = combobox.getSelectedItem();
		if (selected instanceof EnumeratedItem) {
			selected = ((EnumeratedItem) selected).getValue();
		}

		// update enum setting only if different from value
		if ((value != null) && !equals(value, selected)) {
			// first, try to find item by its actual value
			for (int loop = 0; loop < combobox.getItemCount(); loop++) {
				// Items are added only by the init methods, always as EnumeratedItem, so this cast
				// holds.
				EnumeratedItem item = (EnumeratedItem) combobox.getItemAt(loop);
				if (equals(value, item.getValue())) {
					combobox.removeActionListener(this);
					combobox.setSelectedItem(item);
					combobox.addActionListener(this);
					return;
				}
			}

			// if actual value not found in list, select the value itself
			combobox.removeActionListener(this);
			// A JComboBox keeps its current selection when the object is not in the list, unless
			// the combo box is editable.
			combobox.setSelectedItem(value);
			combobox.addActionListener(this);
		}
	}

	public void init(PropertyDescriptor descriptor)
	{
		Object valueOfEnumerationValues = descriptor.getValue("enumerationValues");
		// The attribute must be an Object[] or absent; anything else throws ClassCastException
		// here.
		Object vals[] = (Object[]) valueOfEnumerationValues;

		// descriptor has the enumerate values
		if (vals != null) {
			combobox.removeActionListener(this);
			combobox.removeAllItems();
			// Example: {"Low", 1, x, "High", 2, y} gives items Low→1 and High→2. The array length
			// must leave vals[i + 1] in range for each group.
			for (int i = 0; i < vals.length; i = i + 3) {
				combobox.addItem(new EnumeratedItem(vals[i + 1], (String) vals[i]));
			}
			// Stored so the key and focus handlers detach and re-attach the same listener object.
			aLister = this;
			combobox.addActionListener(aLister);
			combobox.addKeyListener(new KeyAdapter()
			{
				public void keyPressed(KeyEvent e)
				{
					if (e.getKeyCode() == KeyEvent.VK_UP) {
						// Arrow keys browse without committing; the listener is re-attached on
						// Enter or when focus leaves the field.
						combobox.removeActionListener(aLister);
					}
					if (e.getKeyCode() == KeyEvent.VK_DOWN) {
						combobox.removeActionListener(aLister);
					}
					if (e.getKeyCode() == KeyEvent.VK_ENTER) {
						Object item = combobox.getSelectedItem();
						if (item instanceof EnumeratedItem) {
							item = ((EnumeratedItem) item).getValue();
						}
						if (item != null) {
							setValue(item);
						}
						// Removing before adding leaves exactly one registration, whether or not
						// an arrow key had detached it.
						combobox.removeActionListener(aLister);
						combobox.addActionListener(aLister);
					}
				}
			});
			combobox.addFocusListener(new FocusAdapter()
			{
				public void focusGained(FocusEvent e)
				{
					// The popup is shown only when the combo box can actually display it.
					if (combobox.isDisplayable() && combobox.isEnabled()) {
						((JComboBox) e.getSource()).showPopup();
					}
				}

				public void focusLost(FocusEvent e)
				{
					// Leaving the field commits the browsed selection the same way Enter does.
					combobox.removeActionListener(aLister);
					// The event argument is not read by actionPerformed, so null is passed.
					actionPerformed(null);
					combobox.addActionListener(aLister);
				}
			});
		}
	}

	public void  init(ItemDescriptor itemd)
	{
		Object valueOfEnumerationValues = itemd.getValue("enumerationValues");
		Object vals[] = (Object[]) valueOfEnumerationValues;

		//descriptor has the enumerate values
		if (vals != null) {
			combobox.removeActionListener(this);
			combobox.removeAllItems();
			for (int i = 0; i < vals.length; i = i + 3) {
				combobox.addItem(new EnumeratedItem(vals[i + 1], (String) vals[i]));
			}
			combobox.addActionListener(this);
		}
	}

	public void actionPerformed(ActionEvent e)
	{
		Object value = combobox.getSelectedItem();
		if (value instanceof EnumeratedItem) {
			value = ((EnumeratedItem) value).getValue();
		}
		// Committing only a changed value avoids firing a property change when the selection
		// already matches.
		if (value != null && !equals(value, getValue())) {
			setValue(value);
		}
	}

	/**
	 * A null-safe equality check: two nulls are equal, and a null never equals a non-null.
	 */
	private boolean equals(Object o1, Object o2)
	{
		if (o1 == null) {
			return o2 == null;
		} else {
			return o1.equals(o2);
		}
	}

	/**
	 * Pairs a value with its label; toString supplies the text the combo box shows.
	 */
	private class EnumeratedItem
	{
		private Object value;
		private String name;

		public EnumeratedItem(Object value, String name)
		{
			this.value = value;
			this.name = name;
		}

		public Object getValue()
		{ return value; }

		public String toString()
		{ return name; }
	}

	/**
	 * Listeners go to the combo box rather than the panel, because the combo box receives the
	 * input.
	 */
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
	 * Ignored here, so the inherited border handling and borderStyle are left untouched.
	 */
	public void setBorderStyle(int style)
	{

	}

}
