/*
 * Edits a date through a text field that uses a month/day/year pattern, placed alone in a
 * horizontal panel. An action from the field parses its text into a Calendar and stores the
 * resulting Date through setValue. getValue parses the text again on each call instead of
 * returning the stored value. Mouse, key, focus and document listeners added to the editor go to
 * the text field.
 */
package com.allevia.plantops.property.editor;

import com.allevia.plantops.swing.JCalendarTextField;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.event.DocumentListener;

public class DateTimePropertyEditor extends EditorSupport {

    private JCalendarTextField dateChooser;
    
    public DateTimePropertyEditor() {
        // The pattern has only month, day and four-digit year fields, with no time fields.
        final SimpleDateFormat pattern = new SimpleDateFormat("MM/dd/yyyy");
        dateChooser = new JCalendarTextField(pattern, true);
        dateChooser.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                Date date = null;
                try {
                    Calendar calendar = dateChooser.getCalendar();
                    if (calendar != null) {
                        date = calendar.getTime();
                    }
                } catch(ParseException e) {
                }
                // Text that fails to parse and an empty calendar both leave date null, so the
                // editor value is cleared rather than left unchanged.
                setValue(date);
            }
        });
        
        // create the panel
        panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
        panel.add(dateChooser);
    }

    public void setFont(Font font) {
        dateChooser.setFont(font);
        panel.setFont(font);
    }
    
    public void setValue(Object value) {
        super.setValue(value);
        if (value == null) {
            // A null value clears the field.
            dateChooser.setCalendar(null);
        } else {
            try {
                Calendar calendar = Calendar.getInstance();
                // A value that is not a Date fails the cast; the trace is printed and the field
                // keeps its previous calendar.
                calendar.setTime((Date)value);
                dateChooser.setCalendar(calendar);
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
    }

    public Object getValue() {
        Date date = null;
        try {
            // Parsing on each call picks up text typed since the last action; unparsable text
            // makes the result null.
            Calendar calendar = dateChooser.getCalendar();
            if (calendar != null) {
                date = calendar.getTime();
            }
        } catch(ParseException e) {
        }
        return date;
    }
    
    public void addMouseListener(MouseListener listener) {
        dateChooser.addMouseListener(listener);
    }
    
    public void addKeyListener(KeyListener listener) {
        dateChooser.addKeyListener(listener);
    }
    
    public void addFocusListener(FocusListener listener) {
        dateChooser.addFocusListener(listener);
    }
    
    public void addDocumentListener(DocumentListener listener) {
        dateChooser.getDocument().addDocumentListener(listener);
    }
}
