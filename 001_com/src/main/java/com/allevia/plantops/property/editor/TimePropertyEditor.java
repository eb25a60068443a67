/*
 * Edits a date value through a JDateChooser placed in a horizontal panel, converting between the
 * compatibility Time wrapper that callers store and the Calendar the chooser works with. Action
 * events from the chooser push its Calendar back through setValue, which records the value in
 * EditorSupport and updates the chooser to match. The focus listener handed to addFocusListener is
 * kept in fListener, and the focus and key handlers move it on and off both the chooser and its
 * text field, so it is detached while the user edits and attached again when Enter or Tab ends the
 * edit.
 */
package com.allevia.plantops.property.editor;

import com.allevia.compatibility.ui.Time;
import com.allevia.plantops.swing.JDateChooser;
import com.allevia.plantops.swing.UIConstants;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Locale;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class TimePropertyEditor
extends EditorSupport {
    private JDateChooser dateChooser = new JDateChooser();
    /**
     * Holds the listener from the latest addFocusListener call and is null until then; the
     * handlers below remove and re-add this same object.
     */
    private FocusListener fListener; 
    
    public TimePropertyEditor() {
        super();
        
        dateChooser.setShowNone(true);
        dateChooser.setStyle(JDateChooser.STYLE_EDIT);
        dateChooser.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                // When the text field's used flag is set, the event leaves the value alone; the
                // flag is cleared after every event either way.
                if( !dateChooser.getCalendarTextField().isUsed() ) {
                    setValue(dateChooser.getValue());
                }
                dateChooser.getCalendarTextField().setUsed(false);
            }
        });
        borderStyle = 0;
        panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
        panel.add(dateChooser);
        // While the chooser is being edited the external focus listener is detached;
        // Enter or Tab attaches it again.
        dateChooser.addFocusListener(new java.awt.event.FocusAdapter(){
            public void focusGained(FocusEvent event){
                
                // It is removed from both components because the Enter and Tab handlers attach it
                // to both, while addFocusListener attaches it to the chooser alone.
                dateChooser.removeFocusListener(fListener);
                dateChooser.getCalendarTextField().removeFocusListener(fListener);
                // Deferred so the focus request runs after the current focus event has been
                // dispatched, which moves focus on to the text field.
                SwingUtilities.invokeLater(new Runnable(){
                    public void run() {
                        dateChooser.getCalendarTextField().requestFocusInWindow();
                    }
                });
                
                
            }
        });
        
      dateChooser.getCalendarTextField().addKeyListener(new KeyAdapter(){
          public void keyPressed(final KeyEvent event){
              // Enter and Tab are the keys that finish an edit.
              if (event.getKeyCode() == KeyEvent.VK_ENTER || event.getKeyCode() == KeyEvent.VK_TAB){
                  // Each add comes after a remove because AWT keeps duplicate registrations and
                  // would then notify the listener twice for each focus change.
                  dateChooser.removeFocusListener(fListener);
                  dateChooser.getCalendarTextField().removeFocusListener(fListener);
                  dateChooser.addFocusListener(fListener);
                  dateChooser.getCalendarTextField().addFocusListener(fListener);}
          }
      });
      
      dateChooser.addKeyListener(new KeyAdapter(){
        public void keyPressed(final KeyEvent event){          
          // Right arrow detaches the listener and, on a later event-queue turn, returns focus to
          // the chooser itself.
          if (event.getKeyCode() == KeyEvent.VK_RIGHT){
            dateChooser.removeFocusListener(fListener);
            dateChooser.getCalendarTextField().removeFocusListener(fListener);
            SwingUtilities.invokeLater(new Runnable(){
              public void run() {
                dateChooser.requestFocusInWindow();
              }
            });
          }
          if (event.getKeyCode() == KeyEvent.VK_ENTER || event.getKeyCode() == KeyEvent.VK_TAB){
            // Unlike the text field handler, this handler waits to reattach the listener until the
            // key event has been processed.
            SwingUtilities.invokeLater(new Runnable(){
              public void run() {
                dateChooser.addFocusListener(fListener);
                dateChooser.getCalendarTextField().addFocusListener(fListener);
              }
            });
          }          
        }
      });
    }
    
    public void setFont(Font font) {
        dateChooser.setFont(font);
        panel.setFont(font);
    }
    
    public void setLocale(Locale locale) {
        dateChooser.setLocale(locale);
        dateChooser.setFormatter(DateFormat.getDateInstance(DateFormat.LONG, locale));
        super.setLocale(locale);
    }
    
    public void addFocusListener(FocusListener listener) {
        // Overwrites the stored reference and attaches the listener to the chooser only; the text
        // field gets it on the next Enter or Tab.
        fListener = listener;
        dateChooser.addFocusListener(listener);
    }
    
    public void setValue(Object value) {
        // The base class keeps the value exactly as passed, Time or Calendar, before it is
        // unwrapped for the chooser; a value of any other type reaches the base class but leaves
        // the chooser unchanged.
        super.setValue(value);
        if (value instanceof com.allevia.compatibility.ui.Time) {
            value = ((com.allevia.compatibility.ui.Time) value).getCalendar();
        }
        if (value == null) {
            dateChooser.setValue(null);
        } else if (value instanceof Calendar) {
            dateChooser.setValue((Calendar) value);
        } 
    }
    
    public Object getValue(){
            // Each call wraps the chooser's Calendar in a new Time; with no date selected it falls
            // back to whatever setValue stored, which may be null.
            Calendar result = dateChooser.getValue();
            if( result != null ) {
                return new com.allevia.compatibility.ui.Time(result);
            }
            return super.getValue();
    }
    
    public void setBorderStyle(int id) {
        // Ids 0 to 3 pick a border for the combo panel; any other id leaves the border as it is
        // but is still recorded.
        switch (id) {
            case 0 :
                dateChooser.getChooserComboPanel().setBorder(UIConstants.noneBorder);
                break;
            case 1 :
                dateChooser.getChooserComboPanel().setBorder(UIConstants.singleBorder);
                break;
            case 2 :
                dateChooser.getChooserComboPanel().setBorder(UIConstants.fixed3dBorder);
                break;
            case 3 :
                dateChooser.getChooserComboPanel().setBorder(UIConstants.raised3dBorder);
                break;
        }
        borderStyle = id;
    }
    
    public void selectAll() {
        dateChooser.getCalendarTextField().selectAll();
    }
}
