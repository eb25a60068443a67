/*
 * Wraps a JRadioButton, with the checked state mapped to its selection. Unlike the other controls
 * it has no script events: getEvents returns null and start_ only records the web flag. Handlers
 * added through addEventListener receive the button's action events instead. A single delegate is
 * created when the first handler is added, attached to the button, and detached and dropped when
 * the last handler is removed.
 */
package com.allevia.compatibility.ui;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.EventObject;

import javax.swing.JRadioButton;
import javax.swing.event.EventListenerList;

public class RadioButton extends CControl {

    private JRadioButton jradiobutton = new JRadioButton();
    /**
     * Null until the first handler is added, and reset to null once the last one is removed.
     */
    private EventDelegate eventDelegate;
    private boolean enabled = true;
    
    public RadioButton(){
        
    }
    
    protected boolean getEnabled_(){
        return enabled;
    }
    
    protected boolean focus_(){
        jradiobutton.requestFocus();
        return jradiobutton.hasFocus();
    }
    
    protected  String getText_(){
       return jradiobutton.getText();
    }
    
    protected  boolean getFocused_(){
        return jradiobutton.hasFocus();
    }
    
    protected  void repaint_(){
        jradiobutton.repaint();
    }
    
    protected void select_() {
        jradiobutton.requestFocus();        
    }
    
    protected void setBackColor_(Color color){
        jradiobutton.setBackground(color);
    }
    /**
     * The button is enabled only when both the parent and the requested value allow it; the
     * requested value is stored either way.
     */
    protected  void setEnabled_(boolean value){
        this.enabled = value;
        if(isParentEnabled()){
            jradiobutton.setEnabled(value);
        }else{
            jradiobutton.setEnabled(false);
        }
    }
    
    protected void enable(){
        jradiobutton.setEnabled(true);
    }
    
    protected void disable(){
        jradiobutton.setEnabled(false);
    }
    
    protected  void setFont_(Font font){
        jradiobutton.setFont(font);
    }
    
    protected  void setForeColor_(Color color){
        jradiobutton.setForeground(color);
    }
    
    protected  void setText_(String value){
        jradiobutton.setText(value);
    }
    
    protected void setVisible_(boolean value) {
        jradiobutton.setVisible(value);
    }
    
    protected  void setToolTipText_(String value){
        jradiobutton.setToolTipText(value);
    }
    
    public String getBaseName() {
        return "radiobutton";
    }
    
    public Object getNativeComponent() {
        return jradiobutton;
    }
    
    public String[] getEvents() {
        return null;
    }

    protected void start_(boolean web) {
        setWeb(web);
    }
    
    protected void stop_() {
        // do nothing
    }
    
    
    public boolean getChecked(){
        return jradiobutton.isSelected();
    }
    
    /**
     * JRadioButton.setSelected does not fire action events, so a change made here does not reach
     * the handlers.
     */
    public void setChecked(boolean value){
        jradiobutton.setSelected(value);
    }
    
    /**
     * The delegate is attached to the button only once, on first use. Adding the same handler
     * twice stores it twice, and it is then called twice per action.
     */
    public void addEventListener(EventHandler listener) {
        if (eventDelegate == null) {
            eventDelegate = new EventDelegate();
            jradiobutton.addActionListener(eventDelegate);
        }
        eventDelegate.add(EventHandler.class, listener);
    }
    
    /**
     * When the last handler goes, the delegate is detached and cleared, so the next
     * addEventListener attaches a new one.
     */
    public void removeEventListener(EventHandler type){
        eventDelegate.remove(EventHandler.class, type);
        if (eventDelegate.getListenerCount(EventHandler.class) == 0) {
            jradiobutton.removeActionListener(eventDelegate);
            eventDelegate = null;
        }
    }
        
    
    /**
     * An EventListenerList that also acts as the button's ActionListener and forwards each action
     * to the registered EventHandlers.
     */
    class EventDelegate extends EventListenerList implements ActionListener {

        public EventDelegate() {
            super();
        }

        public void actionPerformed(ActionEvent e) {
            dispatch(e);
        }

        private void dispatch(EventObject e) {
            // The list holds flat (class, listener) pairs, so walking from the end by two calls
            // the most recently added handler first. With three handlers the length is 6 and i
            // takes the values 4, 2 and 0. Each handler receives the RadioButton wrapper as its
            // source, not the Swing button.
            Object[] listeners = getListenerList();
            for (int i = listeners.length-2; i>=0; i-=2) {
                if (listeners[i]==EventHandler.class) {
                    ((EventHandler)listeners[i+1]).dispatch(RadioButton.this, e);
                }
            }
        }
    }   
}
