/*
 * Combo box control whose items live in a DefaultComboBoxModel shown by a JComboBox; selection and
 * confirmed typing run the selectedIndexChanged and textChanged scripts. It listens to its own box
 * only between start_ and stop_, and the loading flag silences selection events while items are
 * replaced. Style only sets editability, which decides where getText_ and setText_ read and write
 * the text.
 */
package com.allevia.compatibility.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;

/**
 * Combo box control wrapping a JComboBox. Styles: 0 simple and 1 drop-down are editable,
 * 2 drop-down list only lets the user pick an item.
 */
public class ComboBox extends TextBase implements ItemListener, ActionListener
{
    public static final String SELECTED_INDEX_CHANGED = "selectedIndexChanged";
    public static final String TEXT_CHANGED = "textChanged";

    public static final int STYLE_SIMPLE = 0;
    public static final int STYLE_DROPDOWN = 1;
    public static final int STYLE_DROPDOWNLIST = 2;

    /**
     * getEvents returns this array; the two property events are listed but never fired by this
     * class.
     */
    private static final String[] events = { "formPropertyChanged", "globalPropertyChanged",
            SELECTED_INDEX_CHANGED, TEXT_CHANGED };

    private DefaultComboBoxModel model;
    private JComboBox jcombobox;
    private int style = STYLE_DROPDOWN;
    /**
     * The control's own enabled flag; the Swing box can still be disabled by a disabled parent
     * while this stays true.
     */
    private boolean enabled = true;
    /**
     * Guards start_ so a repeated start does not register the listeners twice and run each script
     * twice per event.
     */
    private boolean started = false;
    // set while the items are replaced, so the selection changes this causes fire no script
    private boolean loading = false;

    public ComboBox()
    {
        model = new DefaultComboBoxModel();
        jcombobox = new JComboBox(model);
        jcombobox.setEditable(true);
        initializeSize(new Dimension(100, 25));
    }

    public String getBaseName()
    {
        return "combobox";
    }

    public String[] getEvents()
    {
        return events;
    }

    public Object getNativeComponent()
    {
        return jcombobox;
    }

    public String getSelectedIndexChangedScript()
    {
        return retrieve(SELECTED_INDEX_CHANGED);
    }

    public void setSelectedIndexChangedScript(String s)
    {
        put(SELECTED_INDEX_CHANGED, s);
    }

    public String getTextChangedScript()
    {
        return retrieve(TEXT_CHANGED);
    }

    public void setTextChangedScript(String s)
    {
        put(TEXT_CHANGED, s);
    }

    public int getStyle()
    {
        return style;
    }

    /**
     * @exception IllegalArgumentException style is not 0, 1 or 2
     */
    public void setStyle(int value)
    {
        if (value < STYLE_SIMPLE || value > STYLE_DROPDOWNLIST)
        {
            throw new IllegalArgumentException("Invalid combo box style: " + value);
        }
        int old = style;
        style = value;
        // Styles 0 and 1 both leave the box editable; only style 2 makes it a pick-only list.
        jcombobox.setEditable(value != STYLE_DROPDOWNLIST);
        firePropertyChange("style", old, value);
    }

    // Items

    public final int addItem(Object o)
    {
        // Adding the first item to an empty model also selects it, which runs selectedIndexChanged
        // when started because loading is not set here.
        model.addElement(o);
        fitToItems();
        return model.getSize() - 1;
    }

    public final Object[] getItems()
    {
        Object[] items = new Object[model.getSize()];
        for (int i = 0; i < items.length; i++)
        {
            items[i] = model.getElementAt(i);
        }
        return items;
    }

    /**
     * Replaces all items; nothing is selected afterwards.
     */
    public final void setItems(Object[] items)
    {
        Object[] old = getItems();
        // Clearing and refilling the model changes the selection, which would otherwise run the
        // selectedIndexChanged script; finally resets the flag even if adding fails.
        loading = true;
        try
        {
            model.removeAllElements();
            if (items != null)
            {
                for (int i = 0; i < items.length; i++)
                {
                    model.addElement(items[i]);
                }
            }
            // Undoes the automatic selection of the first added item.
            jcombobox.setSelectedIndex(-1);
        }
        finally
        {
            loading = false;
        }
        // The old and new arrays are distinct objects, so the items change always reaches
        // listeners.
        fitToItems();
        firePropertyChange("items", old, getItems());
    }

    /**
     * Unlike setItems, this neither resizes the control nor fires a property change.
     */
    public void removeAll()
    {
        loading = true;
        try
        {
            model.removeAllElements();
        }
        finally
        {
            loading = false;
        }
    }

    public final int getSelectedIndex()
    {
        return jcombobox.getSelectedIndex();
    }

    public final void setSelectedIndex(int index)
    {
        // Outside -1 to size-1 JComboBox throws IllegalArgumentException; a change of selection
        // runs selectedIndexChanged if started.
        jcombobox.setSelectedIndex(index);
    }

    public final Object getSelectedItem()
    {
        return jcombobox.getSelectedItem();
    }

    public final void setSelectedItem(Object o)
    {
        jcombobox.setSelectedItem(o);
    }

    /**
     * With autoResize on, the control is widened to the longest item text.
     */
    private void fitToItems()
    {
        if (!getAutoResize())
        {
            return;
        }
        String[] strings = new String[model.getSize()];
        for (int i = 0; i < strings.length; i++)
        {
            Object item = model.getElementAt(i);
            strings[i] = (item == null) ? "" : item.toString();
        }
        if (strings.length > 0)
        {
            // The height before resizing is kept and given back by the setSize call, so only the
            // width grows.
            int height = getHeight();
            resize(jcombobox, strings);
            // One row is shown whatever the number of items; room is left for the arrow button.
            setSize(getWidth() + jcombobox.getPreferredSize().height, height);
        }
    }

    // Events

    public void itemStateChanged(ItemEvent e)
    {
        // A change of selection raises DESELECTED for the old item and SELECTED for the new one;
        // only the latter counts, so the script runs once per change.
        if (e.getStateChange() == ItemEvent.SELECTED && !loading)
        {
            fireEvaluateScript(SELECTED_INDEX_CHANGED, null);
        }
    }

    /**
     * Fires textChanged when the user confirms typed text in an editable combo box.
     */
    public void actionPerformed(ActionEvent e)
    {
        // Picking from the list sends comboBoxChanged, which is ignored here, so selecting an item
        // never runs textChanged.
        if ("comboBoxEdited".equals(e.getActionCommand()) && !loading)
        {
            fireEvaluateScript(TEXT_CHANGED, null);
        }
    }

    protected void start_(boolean web)
    {
        if (started)
        {
            return;
        }
        started = true;
        setWeb(web);
        jcombobox.addItemListener(this);
        jcombobox.addActionListener(this);
    }

    protected void stop_()
    {
        started = false;
        jcombobox.removeItemListener(this);
        jcombobox.removeActionListener(this);
    }

    // CControl

    protected boolean getEnabled_()
    {
        return enabled;
    }

    protected void setEnabled_(boolean value)
    {
        enabled = value;
        // The Swing box is enabled only if this flag and every enclosing container allow it;
        // enabling a box inside a disabled panel leaves it greyed out.
        jcombobox.setEnabled(value && isParentEnabled());
    }

    protected void enable()
    {
        // enable and disable change only the Swing state and leave the enabled flag untouched.
        jcombobox.setEnabled(true);
    }

    protected void disable()
    {
        jcombobox.setEnabled(false);
    }

    protected boolean focus_()
    {
        jcombobox.requestFocus();
        // Focus transfer is asynchronous, so this may be false right after the request.
        return jcombobox.hasFocus();
    }

    protected boolean getFocused_()
    {
        // In an editable box the focus sits in the editor's text field rather than in the combo
        // box itself.
        return jcombobox.hasFocus() || editorComponent().hasFocus();
    }

    /**
     * The typed text of an editable box, otherwise the selected item's text.
     */
    protected String getText_()
    {
        if (jcombobox.isEditable())
        {
            Object item = jcombobox.getEditor().getItem();
            return (item == null) ? "" : item.toString();
        }
        Object selected = jcombobox.getSelectedItem();
        return (selected == null) ? "" : selected.toString();
    }

    /**
     * An item with the same text is selected; an editable box otherwise shows the text as typed.
     */
    protected void setText_(String value)
    {
        // The first item whose text equals the value wins, and selecting it runs
        // selectedIndexChanged if started; a null value matches no item.
        for (int i = 0; i < model.getSize(); i++)
        {
            Object item = model.getElementAt(i);
            if (item != null && item.toString().equals(value))
            {
                jcombobox.setSelectedIndex(i);
                return;
            }
        }
        if (jcombobox.isEditable())
        {
            jcombobox.getEditor().setItem(value);
        }
        else
        {
            jcombobox.setSelectedIndex(-1);
        }
    }

    protected void repaint_()
    {
        jcombobox.repaint();
    }

    protected void select_()
    {
        jcombobox.requestFocus();
        if (jcombobox.isEditable())
        {
            jcombobox.getEditor().selectAll();
        }
    }

    protected void setBackColor_(Color value)
    {
        jcombobox.setBackground(value);
    }

    protected void setFont_(Font value)
    {
        jcombobox.setFont(value);
    }

    protected void setForeColor_(Color value)
    {
        jcombobox.setForeground(value);
        editorComponent().setForeground(value);
    }

    protected void setToolTipText_(String value)
    {
        jcombobox.setToolTipText(value);
        // The editor is only known as a Component, so its tooltip is set only when it is a
        // JComponent.
        if (editorComponent() instanceof JComponent)
        {
            ((JComponent) editorComponent()).setToolTipText(value);
        }
    }

    protected void setVisible_(boolean value)
    {
        jcombobox.setVisible(value);
    }

    private Component editorComponent()
    {
        return jcombobox.getEditor().getEditorComponent();
    }
}
