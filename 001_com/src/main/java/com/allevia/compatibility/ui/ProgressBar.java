/*
 * Wraps a JProgressBar and exposes its range, value, text, orientation and indeterminate flag as
 * properties. Each setter changes the bar, then fires a property change with the old and new
 * values. start_ registers the control as the bar's ChangeListener so that model changes run the
 * "change" script, and stop_ removes it. The border style is not stored in a field; it is read
 * back from the bar's current border class.
 */
package com.allevia.compatibility.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class ProgressBar extends CControl implements ChangeListener {

    public static final String CHANGE = "change";
    /**
     * One static array is shared by all instances and returned as it is by getEvents.
     */
    private static final String[] events = {CHANGE, "formPropertyChanged", "globalPropertyChanged"};
    
    public static final int HORIZONTAL = SwingConstants.HORIZONTAL;

    public static final int VERTICAL = SwingConstants.VERTICAL;

    private boolean enabled = true;
    private JProgressBar jpbar;
    
    private boolean started = false;
    
    public ProgressBar(){
        jpbar = new JProgressBar();
        // The preferred size is set on the wrapper control; the bar itself keeps its Swing
        // defaults.
        this.setPreferredSize(new Dimension(150, 25));
    }
    

    /**
     * Turns off indeterminate mode, which stops the bar's animation, and fires the "indeterminate"
     * change like any other call to the setter.
     */
    public void dispose() {
        setIndeterminate(false);
    }     
    
    protected void disable(){
        jpbar.setEnabled(false);
    }
    
    protected void enable(){
        jpbar.setEnabled(true);
    }
    
    protected boolean focus_(){
        jpbar.requestFocus();
        return jpbar.hasFocus();
    }

    public String getBaseName() {
        return "progressbar";
    }

    /**
     * A border of any other class, such as a look-and-feel default, is reported as NONE.
     */
    public final int getBorderStyle(){
        Border border = jpbar.getBorder();
        int style = BorderStyle.NONE;
        
        if (border instanceof EmptyBorder){
            style = BorderStyle.NONE;
        }else if (border instanceof LineBorder){
            style = BorderStyle.FIXED_SINGLE;
        }else if (border instanceof BevelBorder){
            BevelBorder bevel = (BevelBorder)border;
            if (bevel.getBevelType() == BevelBorder.LOWERED) {
                style = BorderStyle.FIXED_3D;
            }else if (bevel.getBevelType() == BevelBorder.RAISED) {
                style = BorderStyle.RAISED_3D;
            }
        }
        return style;
    }

    public String getChangeScript() {
        return retrieve(CHANGE);
    }
    
    protected  boolean getEnabled_(){
        return enabled;
    }
    
    public String[] getEvents() {
        return events;
    }
    
    protected  boolean getFocused_(){
        return jpbar.hasFocus();
    }

    public int getMaximum() {
        return jpbar.getMaximum();
    }

    public int getMinimum() {
        return jpbar.getMinimum();
    }

    public Object getNativeComponent() {
        return jpbar;
    }

    public int getOrientation() {
        return jpbar.getOrientation();
    }

    public double getPercentComplete() {
        return jpbar.getPercentComplete();
    }

    public String getString() {
        return jpbar.getString();
    }

    protected  String getText_(){
        return null;
    }

    public int getValue() {
        return jpbar.getValue();
    }

    public boolean isBorderPainted() {
        return jpbar.isBorderPainted();
    }

    public boolean isIndeterminate() {
        return jpbar.isIndeterminate();
    }

    public boolean isStringPainted() {
        return jpbar.isStringPainted();
    }

    protected  void repaint_(){
        jpbar.repaint();
    }
   
    protected void select_() {
        jpbar.requestFocus();        
    }
    
    protected void setBackColor_(Color color){
        jpbar.setBackground(color);
    }
            
    public void setBorderPainted(boolean b) {
        boolean oldBorderPainted = isBorderPainted();
        jpbar.setBorderPainted(b);
        firePropertyChange("borderPainted", oldBorderPainted, b);
    }
     
    public final void setBorderStyle(int style){

        BorderStyle.checkValid(style);

        int oldBorderStyle = getBorderStyle();
        
        switch (style){
        case BorderStyle.NONE:
            jpbar.setBorder(BorderFactory.createEmptyBorder());
            break;
        case BorderStyle.FIXED_SINGLE:
            jpbar.setBorder(BorderFactory.createLineBorder(Color.black));
            break;
        case BorderStyle.FIXED_3D:
            jpbar.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
            break;
        case BorderStyle.RAISED_3D:
            jpbar.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
            break;
        // A code that passes checkValid but is none of these four leaves the current border as it
        // is, while the event still reports the requested code.
        default:
            break;
        }

        firePropertyChange("borderStyle", oldBorderStyle, style);        
        
    }

    public void setChangeScript(String script) {
        put(CHANGE, script);
    }

    /**
     * The bar is enabled only when both the parent and the requested value allow it; the requested
     * value is stored either way.
     */
    protected void setEnabled_(boolean value){
        this.enabled = value;
        if(isParentEnabled()){
            jpbar.setEnabled(value);
        }else{
            jpbar.setEnabled(false);
        }
    }
    
    protected void setFont_(Font font){
        jpbar.setFont(font);
    }
    
    protected void setForeColor_(Color color){
        jpbar.setForeground(color);
    }
    
    public void setIndeterminate(boolean newValue) {
        boolean oldIndeterminate = isIndeterminate();
        jpbar.setIndeterminate(newValue);
        firePropertyChange("indeterminate", oldIndeterminate, newValue);
    }

    public void setMaximum(int n) {
        int oldMaximum = getMaximum();
        jpbar.setMaximum(n);
        // The value is read back instead of using n, because the bar's model adjusts the range to
        // keep minimum <= value <= maximum. For example, with a minimum of 10, setMaximum(5) also
        // moves the minimum.
        firePropertyChange("maximum", oldMaximum, getMaximum());
    }

    public void setMinimum(int n) {
        int oldMinimum = getMinimum();
        jpbar.setMinimum(n);
        firePropertyChange("minimum", oldMinimum, getMinimum());
    }

    public void setOrientation(int newOrientation) {
        int oldOrientation = getOrientation();
        jpbar.setOrientation(newOrientation);
        // JProgressBar accepts only HORIZONTAL or VERTICAL and throws IllegalArgumentException for
        // any other value, before the event is fired.
        firePropertyChange("orientation", oldOrientation, newOrientation);
    }

    public void setString(String s) {
        String oldString = getString();
        jpbar.setString(s);
        firePropertyChange("string", oldString, s);
    }

    public void setStringPainted(boolean b) {
        boolean oldStringPainted = isStringPainted();
        jpbar.setStringPainted(b);
        firePropertyChange("stringPainted", oldStringPainted, b);
    }
    
    protected  void setText_(String value){
        // unsupported
    }
    
    protected  void setToolTipText_(String value){
        jpbar.setToolTipText(value);
    }
    
    public void setValue(int n) {
        int oldValue = getValue();
        jpbar.setValue(n);
        // The value fired is the clamped one. For example, with a range of 0..100, setValue(150)
        // stores and reports 100.
        firePropertyChange("value", oldValue, getValue());
    }

    protected void setVisible_(boolean value) {
        jpbar.setVisible(value);
    }

    /**
     * Calls after the first are no-ops until stop_, so the listener is added only once.
     */
    protected void start_(boolean web) {
        if (started) {
            return;
        }
        started = true;
        setWeb(web);
        jpbar.addChangeListener(this);
    }

    /**
     * This runs for every change to the model, whether from code such as setValue or setMaximum or
     * from anything else, and only while started.
     */
    public void stateChanged(ChangeEvent e) {
        fireEvaluateScript(CHANGE, null);
    }

    protected void stop_() {
        started = false;
        jpbar.removeChangeListener(this);
    }


}
