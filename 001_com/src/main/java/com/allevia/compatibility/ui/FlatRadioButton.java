package com.allevia.compatibility.ui;

import com.allevia.compatibility.utility.ErrorHandling;
import com.allevia.plantops.swing.RoundBorder;
import com.allevia.plantops.swing.UIConstants;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.JRadioButton;
import javax.swing.UIManager;
import javax.swing.border.CompoundBorder;

/**
 * A flat radio button. Provides the click and doubleClick
 * script events and the checked, checkAlign and round border
 * properties.
 *
 * @see GroupBox
 */
public class FlatRadioButton extends FlatBase implements MouseListener , ItemListener{
    /** Script State. Invoked by clicking this flat radio button. */
    public static final String CLICK = "click";
    /** Script State. Invoked by double-clicking this flat radio button. */
    public static final String DOUBLE_CLICK = "doubleClick";

    /** The native radio button component. */
    private JRadioButton jradiobutton;
    /** The scripts provided by flat radio button. */ 
    private static final String events[] = {CLICK,
                                            DOUBLE_CLICK,
                                            "formPropertyChanged",
                                            "globalPropertyChanged"};
    /** Whether this flat radio button is enabled. */ 
    private boolean enabled = true;
    /** Whether this flat radio button has been started. */ 
    private boolean started = false;
    /** True while the checked state is being set from code, so no click script fires. */ 
    private boolean manual = false;
    /** The size of the rounding corner of this flat radio button.
     * When roundBorderSize is  zero, there is no rounding
     * corner.
     *
     * @see #roundBorderColor
     * @see #style
     */ 
    private int roundBorderSize = 0;
    /** The color of the rounding corner of this flat radio button.
     *
     * @see #roundBorderSize
     * @see #style
     */ 
    private Color roundBorderColor = Color.black;
    /** The style type of this flat radio button. */
    private int style;

    /** Creates a jradiobutton and initializes a flat radio button.
     * The size set by default is width 75 and height 25. When it is
     * started, an ItemListener will be added to it.
     *
     * @see #initializeSize
     */
    public FlatRadioButton() {
        // A TextRadioButton is used to get round border clipping and html handling of the enabled
        // state.
        jradiobutton = new TextRadioButton();
        jradiobutton.setBorder(BorderFactory.createEtchedBorder());
        initializeSize(new Dimension(75, 25));
        setupAlignment();
    }

    /** Determines whether this flat radio button is enabled. */
    protected boolean getEnabled_() {
        return enabled;
    }

    /** Starts this flat radio button. Mouse events are only listened to outside the web. */
    protected void start_(boolean web) {
        // This guard stops the item and mouse listeners from being added twice, which would fire
        // each script twice.
        if (started) {
            return;
        }
        started = true;
        this.setWeb(web);
        // The item listener is added even in the web, so click scripts still fire there. Only
        // double click needs the mouse listener.
        jradiobutton.addItemListener(this);
        if (!web) {
            jradiobutton.addMouseListener(this);
        }
    }

    /** Stops this flat radio button.
     *
     * @see #start_
     */
    protected void stop_() {
        started = false;
        jradiobutton.removeMouseListener(this);
        jradiobutton.removeItemListener(this);
    }


    /** Invoked when the selected status changes.
     * Fires the click script unless the change was made from code.
     */
    public void itemStateChanged(ItemEvent itemEvent) {
        // Only the user's own changes fire click, because setChecked raises manual while it
        // changes the selection.
        if (!manual) {
            fireEvaluateScript(CLICK, null);
        }
    }


    /** Invoked when the mouse button is double clicked. */
    public void mouseClicked(MouseEvent e) {
        // A single click is reported through itemStateChanged, so only double clicks are handled
        // here.
        if (e.getClickCount() == 2)
            fireEvaluateScript(DOUBLE_CLICK, null);
    }

    /** Invoked when the mouse enters.
     * Empty implementation.
     */
    public void mouseEntered(MouseEvent e) {}

    /** Invoked when the mouse exits.
     * Empty implementation.
     */
    public void mouseExited(MouseEvent e) {}

    /** Invoked when the mouse is pressed.
     * Empty implementation.
     */
    public void mousePressed(MouseEvent e) {}

    /** Invoked when the mouse is released.
     * Empty implementation.
     */
    public void mouseReleased(MouseEvent e) {}

    /** Return base name of this control. */
    public String getBaseName() {
        return "radioButton";
    }

    /** Returns scripts provided by flat radio button. */
    public String[] getEvents() {
        return events;
    }

    /** Get the click script in form. */
    public String getClickScript() {
        return retrieve(CLICK);
    }

    /** Set the click script in form. */
    public void setClickScript(String scriptText) {
        put(CLICK, scriptText);
    }

    /** Get the double click script in form. */
    public String getDoubleClickScript() {
        return retrieve(DOUBLE_CLICK);
    }

    /** Set the double click script in form. */
    public void setDoubleClickScript(String scriptText) {
        put(DOUBLE_CLICK, scriptText);
    }


    /** Determines whether this flat radio button has focus. */
    protected boolean getFocused_() {
        return jradiobutton.hasFocus();
    }

    /** Returns text in radio button. */
    protected String getText_() {
        return jradiobutton.getText();
    }

    /** Focus to this flat radio button. */
    protected boolean focus_() {
        jradiobutton.requestFocus();
        return jradiobutton.hasFocus();
    }

    /** Repaint this flat radio button. */
    protected void repaint_() {
        jradiobutton.repaint();
    }

    /** Selects flat radio button. */ 
    protected void select_() {
        jradiobutton.requestFocus();
    }

    /** Sets the background color of this flat radio button.
     *
     * @param color a color to set
     */
    protected void setBackColor_(Color color) {
        jradiobutton.setBackground(color);
    }

    /** Sets status of this flat radio button enabled or disabled.
     * While the parent is disabled, the radio button stays disabled.
     *
     * @param enabled status of this flat radio button
     */
    protected void setEnabled_(boolean enabled) {
        this.enabled = enabled;
        if (isParentEnabled())
            jradiobutton.setEnabled(enabled);
        else
            jradiobutton.setEnabled(false);
    }

    /** Enables this flat radio button. */
    protected void enable() {
        jradiobutton.setEnabled(true);
    }

    /** Disables this flat radio button. */
    protected void disable() {
        jradiobutton.setEnabled(false);
    }

    /** Sets font of this flat radio button.
     *
     * @param font a font to set
     */
    protected void setFont_(java.awt.Font font) {
        jradiobutton.setFont(font);
        resize(jradiobutton, jradiobutton.getText());
    }

    /** Sets foreground color of flat radio button.
     *
     * @param color a color to set
     */
    protected void setForeColor_(Color color) {
        jradiobutton.setForeground(color);
    }

    /** Sets text displayed in radio button
     *
     * @param text text to set
     */
    protected void setText_(String text) {
        // Unlike the label, the alignment is set up before the resize.
        jradiobutton.setText(text);
        setupAlignment();
        resize(jradiobutton, text);
    }

    /** Sets tool tip text of jradiobutton.
     *
     * @param text text to set
     */
    protected void setToolTipText_(String text) {
        jradiobutton.setToolTipText(text);
    }

    /** Sets visibility of this flat radio button.
     *
     * @param visible visibility of this flat radio button
     */
    protected void setVisible_(boolean visible) {
        jradiobutton.setVisible(visible);
    }

    /** Returns this flat radio button's native component.
     *
     * @return native component of flat radio button.
     */
    public Object getNativeComponent() {
        return jradiobutton;
    }

    /** Determines whether this flat radio button is selected.
     * The property checked is true when radio button is
     * selected and false when radio button is not selected.
     *
     * @return whether this flat radio button is selected
     * @see #setChecked
     */
    public boolean getChecked() {
        return jradiobutton.isSelected();
    }

    /** Sets the value of flat radio button's selected status.
     * Unchecking a radio button inside a group box clears all
     * checks of that group box.
     *
     * @param value a boolean value to be set
     * @see #getChecked
     */
    public void setChecked(boolean value) {
        // manual must be set before any setSelected call so that itemStateChanged does not run the
        // click script.
        manual = true;
        boolean oldValue = getChecked();
        // only update when the selected state changes
        if (jradiobutton.isSelected() != value) {
            // In a group box, unchecking goes through clearChecks for the whole group, not just
            // this button.
            CContainer tmp = getParent();
            if (tmp instanceof GroupBox) {
                if (value)
                    jradiobutton.setSelected(value);
                else {
                    ((GroupBox) tmp).clearChecks();
                }
            }
            else
                jradiobutton.setSelected(value);
        }
        // This fires even when the value did not change, and the new value is read back from the
        // button.
        firePropertyChange("checked", oldValue, getChecked());
        // manual is not reset if an exception is thrown above, which would block later click
        // scripts.
        manual = false;
    }

    /** Gets the alignment of this flat radio button.
     * The value of alignment is taken from the field
     * checkAlign.
     *
     * @return a number of int, whose value is specified
     *         in com.allevia.compatibility.ui.ContentAlignment.
     * @see #setCheckAlign
     * @see com.allevia.compatibility.ui.ContentAlignment
     */
    public int getCheckAlign() {
        return checkAlign;
    }

    /** Sets the alignment of this flat radio button.
     *
     * @param align an int value to set alignment
     * @see com.allevia.compatibility.ui.ContentAlignment
     * @see #getCheckAlign
     */
    public void setCheckAlign(int align) {
        int oldValue = getCheckAlign();
        // checkAlign is stored before setupAlignment, which reads it.
        checkAlign = align;
        setupAlignment();
        firePropertyChange("checkAlign", oldValue, align);
    }

    /** Sets the style type of this flat radio button.
     * Style 3 sets the style and creates a round border
     * accordingly. In any case, the radio button is repainted.
     *
     * @param s a style type to be set
     * @see com.allevia.compatibility.ui.ControlStyle
     */
    public void setStyle(int s) {
        // Every style is stored for canRound; only style 3 is built and fired here, all other
        // values go to the superclass.
        if (s == 3) {
            int oldValue = getStyle();
            style = s;
            jradiobutton.setBorder(BorderFactory.createCompoundBorder(
                    new RoundBorder(roundBorderSize, roundBorderColor),
                    UIConstants.marginBorder));
            firePropertyChange("style", oldValue, s);
        }
        else {
            style = s;
            super.setStyle(s);
        }
        
        repaint(jradiobutton);
    }

    /** Returns the style type. */
    public int getStyle() {
        return super.getStyle();
    }

    /** Sets the size of the rounding corner of this flat radio button.
     *
     * @param size size of the rounding corner
     */
    public void setRoundBorderSize(int size) {
        // Negative sizes are dropped with no property change.
        if (ErrorHandling.isNegative(size))
            return;

        int oldValue = getRoundBorderSize();
        roundBorderSize = size;
        // The radius is applied only while a round border is present. Otherwise it waits for the
        // next setStyle(3).
        if (jradiobutton.getBorder() instanceof CompoundBorder &&
                ((CompoundBorder) jradiobutton.getBorder()).getOutsideBorder() instanceof RoundBorder) {
            ((RoundBorder) ((CompoundBorder) jradiobutton.getBorder()).getOutsideBorder()).setRadius(size);
        }
        repaint(jradiobutton);
        firePropertyChange("roundBorderSize", oldValue, size);
    }

    /** Sets the color of the rounding corner of this flat radio button.
     *
     * @param color a color to set
     */
    public void setRoundBorderColor(Color color) {
        Color oldValue = getRoundBorderColor();
        roundBorderColor = color;
        // The color is applied only to a live round border. Otherwise it is kept for the next
        // style 3 border.
        if (jradiobutton.getBorder() instanceof CompoundBorder &&
                ((CompoundBorder) jradiobutton.getBorder()).getOutsideBorder() instanceof RoundBorder) {
            ((RoundBorder) ((CompoundBorder) jradiobutton.getBorder()).getOutsideBorder()).setPaint(color);
        }
        repaint(jradiobutton);
        firePropertyChange("roundBorderColor", oldValue, color);
    }

    /** Gets the size of the rounding corner of this flat radio button.
     *
     * @return size of the rounding corner
     */
    public int getRoundBorderSize() {
        return roundBorderSize;
    }

    /** Gets the color of the rounding corner of this flat radio button.
     *
     * @return a color of the rounding corner
     */
    public Color getRoundBorderColor() {
        return roundBorderColor;
    }

    /** Determines if this flat radio button can be rounded. */
    public boolean canRound() {
        // This reads the style field, which setStyle writes for every style.
        if (style == FlatStyle.ROUND) {
            return true;
        }
        return false;
    }

    /** Perform a click on the flat radio button. */
    public void performClick () {
        // doClick changes the selection with manual false, so the click script fires like a user
        // click.
        jradiobutton.doClick();
    }

    /** Extends JRadioButton in order to add clipping. */
    class TextRadioButton extends JRadioButton {
        /** Preferred Constructor. Uses default constructor of
         * JRadioButton
         */
        public TextRadioButton() {
            
        }
        /** Returns true if clipping is required. */
        private boolean doClip() {
            // Clipping is only needed when the button paints its own background.
            if (!isOpaque()) {
                return false;
            }
            if (!(getBorder() instanceof CompoundBorder)) {
                return false;
            }
            CompoundBorder compound = (CompoundBorder) getBorder();
            if (!(compound.getOutsideBorder() instanceof RoundBorder)) {
                return false;
            }
            RoundBorder rb = (RoundBorder) compound.getOutsideBorder();
            return (rb.getRadius() > 0);
        }
        /** Returns the clip for this button. */
        private Shape getClip() {
            return ((RoundBorder)((CompoundBorder)this.getBorder()).getOutsideBorder()).getClip(this);
        }
        /** Paints button.
         * @param g graphics to paint with
         */
        protected void paintComponent(Graphics g) {
            if (doClip()) {
                // Clipping a copy keeps the caller's clip unchanged.
                Graphics2D g2d = (Graphics2D)g.create();
                g2d.clip(getClip());
                super.paintComponent(g2d);
                g2d.dispose();
            } else {
                super.paintComponent(g);
            }
            setGraphics(g);
        }
        
        /** processes html color codes so that enabled setting can work.
         * @param enable if we are setting component is enabled or disabled.
         */
        public void setEnabled(boolean enable) {
            boolean html = false;
            // Only html text is rewritten to follow the enabled state.
            if (getText() != null && getText().startsWith("<html>")) {
                html = true;
                if (enable) {
                    setForeground((Color) UIManager.get("TextField.activeForeground"));
                } else {
                    setForeground((Color) UIManager.get("TextField.inactiveForeground"));
                }
            }
            // The state must change first, because processEnableText reads it.
            super.setEnabled(enable);
            if (html) {
                // The superclass setText avoids a second rewrite by this class's setText.
                super.setText(processEnableText(getText()));
            }
        }
        /** process html color codes so that enabled setting can work.
         * @param text text being set that may have html color codes.
         */
        public void setText(String text) {
            if (text != null && text.startsWith("<html>")) {
                text = processEnableText(text);
            }
            super.setText(text);
        }
        /** process html color codes so that enabled setting can work.
         * @param text text being set that may have html color codes.
         */
        private String processEnableText(String text) {
            boolean enable = getEnabled();
            if (enable) {
                return text.replaceAll("%co%or%", "color");
            } else {
                // Both cases are hidden, but enabling restores only lowercase color.
                return text.replaceAll("color", "%co%or%").replaceAll("COLOR", "%co%or%");
            }
        }
    }
}
