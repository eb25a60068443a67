/*
 * Offers a fixed set of choices in a combo box whose items pair a stored value with a display
 * label, and sets the editor's value to the value of the chosen item. Items are loaded from the
 * enumerationValues of a property or item descriptor, or from a two-column array, and each load
 * detaches the editor's own action listener while the list is rebuilt. setValue selects the
 * matching item with that listener detached as well, so a selection made in code does not call
 * back into actionPerformed. The PropertyDescriptor variant also adds key and focus handlers that
 * hold Up and Down browsing until Enter or focus loss commits it.
 */
package com.allevia.plantops.property.editor;

import com.talvaria.activity.ItemDescriptor;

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

public class ValueLabelPropertyEditor
    extends EditorSupport
    implements ActionListener
{
    private JComboBox combobox = new JComboBox();
    /**
     * Refers to this same editor and is kept in a field so the anonymous handlers can detach and
     * reattach the editor's listener.
     */
    private ActionListener aLister;
    
    /**
     * toString returns the label, which the combo box displays, while the value is kept for the
     * comparisons in setValue and actionPerformed.
     */
    private class EnumeratedItem {
        private Object value;
        private String name;

        public EnumeratedItem(Object value,String name) {
            this.value = value;
            this.name = name;
        }

        public Object getValue() {
            return value;
        }

        public String toString() {
            return name;
        }
    }

    public ValueLabelPropertyEditor() {
        super();
        borderStyle = 0;
        panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
        panel.add(combobox);
    }

    public void setFont(Font font) {
        combobox.setFont(font);
        panel.setFont(font);
    }

    public void setValue(Object value) {
        super.setValue(value);
        EnumeratedItem item = (EnumeratedItem) combobox.getSelectedItem();
        // Linear search for the first item whose value matches, using the null-safe equals below;
        // if none matches, the selection stays as it was.
        for (int i = 0; i < combobox.getItemCount(); i++) {
            item = (EnumeratedItem) combobox.getItemAt(i);
            if (equals(value, item.getValue())) {
                combobox.removeActionListener(this);
                combobox.setSelectedItem(item);
                combobox.addActionListener(this);
                break;
            }
        }
    }

    @Override
    public void init(PropertyDescriptor propertyDescriptor) {
        Object[] enumValues = (Object[]) propertyDescriptor.getValue("enumerationValues");
        
        if (enumValues != null) {
            combobox.removeActionListener(this);
            combobox.removeAllItems();
            // Entries come in groups of three: display name, value, and an element not used here.
            for (int i = 0; i < enumValues.length; i+=3) {
                combobox.addItem(new EnumeratedItem(enumValues[i + 1], (String) enumValues[i]));
            }
            
            aLister =this;
            combobox.addActionListener(aLister);
            combobox.addKeyListener(new KeyAdapter() {
                public void keyPressed(KeyEvent event) {
                    // Up and Down only browse the list, so the listener is removed and the value
                    // stays until Enter or leaving the field commits it.
                    if (event.getKeyCode() == KeyEvent.VK_UP) {
                        combobox.removeActionListener(aLister);
                    }
                    if (event.getKeyCode() == KeyEvent.VK_DOWN) {
                        combobox.removeActionListener(aLister);
                    }
                    if (event.getKeyCode() == KeyEvent.VK_ENTER) {
                        EnumeratedItem item = (EnumeratedItem) combobox.getSelectedItem();
                        if (item != null) {
                            setValue(item.getValue());
                        }
                        // Re-attaching after Up or Down; removing first keeps a single
                        // registration.
                        combobox.removeActionListener(aLister);
                        combobox.addActionListener(aLister);
                    }
                }
            });
            
            combobox.addFocusListener(new java.awt.event.FocusAdapter(){
                public void focusGained(FocusEvent e){
                    // The popup is opened only while the combo box is displayable, meaning it is
                    // connected to a native screen resource.
                    if ( combobox.isDisplayable() ) ((JComboBox) e.getSource()).showPopup();
                }
                public void focusLost(FocusEvent e){
                    // Leaving the field commits the browsed selection the same way Enter does.
                    combobox.removeActionListener(aLister);
                    combobox.addActionListener(aLister);
                    // actionPerformed does not read its event argument, so passing null is enough
                    // to run the commit.
                    actionPerformed(null);
                }
            });            
            
            
        }
    }



    /**
     * Each row holds the value first and the label second, the reverse of the descriptor layout;
     * this method adds no key or focus handlers.
     */
    public void init(Object[][] array) {
        if (array != null) {
            combobox.removeActionListener(this);
            combobox.removeAllItems();
            for (int i = 0; i < array.length; i++) {
                combobox.addItem(new EnumeratedItem(array[i][0], (String) array[i][1]));
            }
            combobox.addActionListener(this);
        }
    }

    @Override
    public void init(ItemDescriptor itemDescriptor) {
        Object[] enumValues = (Object[]) itemDescriptor.getValue("enumerationValues");
        if (enumValues != null) {
            combobox.removeActionListener(this);
            combobox.removeAllItems();
            // Uses the same groups of three as the PropertyDescriptor variant but adds no key or
            // focus handling.
            for (int i = 0; i < enumValues.length; i+=3) {
                combobox.addItem(new EnumeratedItem(enumValues[i + 1], (String) enumValues[i]));
            }
            combobox.addActionListener(this);
        }
    }


    public void actionPerformed(ActionEvent event) {
        EnumeratedItem item = (EnumeratedItem) combobox.getSelectedItem();
        // Comparing with the current value means that choosing the already selected item again
        // does not call setValue a second time.
        if (item != null && !equals(item.getValue(), getValue())) {
            setValue(item.getValue());
        }
    }
    
    private boolean equals(Object obj1, Object obj2) {
        return (obj1 == null ? obj2 == null : obj1.equals(obj2));
    }
    
    /**
     * The id is ignored, and borderStyle is not updated.
     */
    public void setBorderStyle(int id) {}

    
    /**
     * These listeners go to the combo box rather than the panel, so they receive the combo box's
     * own mouse, key and focus events.
     */
    public void addMouseListener(MouseListener listener) {
        combobox.addMouseListener(listener);
    }


    public void addKeyListener(KeyListener listener) {
        combobox.addKeyListener(listener);
    }


   public void addFocusListener(FocusListener listener) {
     combobox.addFocusListener(listener);
   }
    
}
