/*
 * Wraps a date chooser in a horizontal panel for use as a property editor. A date picked in the
 * chooser fires an action that passes the date to setValue, and setValue writes values back into
 * the same chooser. getValue reads the chooser directly, so it returns what is shown there rather
 * than a separately stored copy.
 */
package com.allevia.plantops.property.editor;

import com.allevia.plantops.swing.JDateChooser;
import com.allevia.plantops.swing.UIConstants;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class DatePropertyEditor extends EditorSupport {
    private JDateChooser dateChooser = new JDateChooser();

    public DatePropertyEditor() {
        dateChooser.setShowNone(true);
        dateChooser.setStyle(JDateChooser.STYLE_PICK);

        dateChooser.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                // Going through setValue keeps the superclass value in step with the pick;
                // setValue also writes the date back into the chooser.
                setValue(dateChooser.getDate());
            }
        });

        // Zero is the no-border case in setBorderStyle, but the constructor only records the
        // number and applies no border to the chooser.
        borderStyle = 0;
        
        // create the panel
        panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
        panel.add(dateChooser);
    }

    public void setFont(Font font) {
        dateChooser.setFont(font);
        panel.setFont(font);
    }

    public void setLocale(Locale locale) {
        dateChooser.setLocale(locale);
    
        // FULL is the longest locale-specific date form, which can include weekday and month
        // names.
        DateFormat formatter = DateFormat.getDateInstance(DateFormat.FULL, locale);
        dateChooser.setFormatter(formatter);

        super.setLocale(locale);
    }

    public void setValue(Object value) {
        super.setValue(value);
        if (value != null) {
            try {
                // A value that is not a Date fails this cast; the stack trace is printed and the
                // chooser keeps its previous date.
                dateChooser.setDate((Date)value);
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
        else {
            dateChooser.setValue(null);
        }
    }

    public Object getValue() {
        return dateChooser.getDate();
    }

    public void setBorderStyle(int borderStyle) {
        // Styles 0 to 3 pick a border for the chooser's combo panel; any other number sets no
        // border but is still stored.
        switch(borderStyle) {
            case 0:
                dateChooser.getChooserComboPanel().setBorder(UIConstants.noneBorder);
                break;
            case 1:
                dateChooser.getChooserComboPanel().setBorder(UIConstants.singleBorder);
                break;
            case 2:
                dateChooser.getChooserComboPanel().setBorder(UIConstants.fixed3dBorder);
                break;
            case 3:
                dateChooser.getChooserComboPanel().setBorder(UIConstants.raised3dBorder);
                break;
        }
        this.borderStyle = borderStyle;
    }

    public JComponent getInitialFocusedComponent() {
        // Walks fixed child indexes: the panel's first child (the chooser), that child's first
        // child, then its second child, so this breaks if the chooser's internal layout changes.
        return (JComponent)((JComponent)((JComponent)((JComponent)getCustomEditor()).getComponent(0)).getComponent(0)).getComponent(1);
    }
    
    public void selectAll() {
        dateChooser.getCalendarTextField().selectAll();
    }
}
