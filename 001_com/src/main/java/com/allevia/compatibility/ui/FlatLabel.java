package com.allevia.compatibility.ui;

import com.allevia.compatibility.utility.ErrorHandling;
import com.allevia.plantops.swing.RoundBorder;
import com.allevia.plantops.swing.UIConstants;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.UIManager;
import javax.swing.border.CompoundBorder;

/**
 * A flat label. It has color, font, size, location and text,
 * and also provides 2 script events, whose names are click
 * and doubleClick. The class also has 3 attributes, which
 * are roundBorderSize, roundBorderColor and style.
 *
 * @see FlatRadioButton
 */
public class FlatLabel extends FlatBase implements MouseListener{
    /** Script State. Invoked by clicking this flat label. */
    public static final String CLICK = "click";
    /** Script State. Invoked by double-clicking this flat label. */
    public static final String DOUBLE_CLICK = "doubleClick";

    /** The native label component of this flat label. */
    private JLabel jlabel;
    /** The scripts provided by flat label. */
    private static final String events[] = {CLICK,
                                            DOUBLE_CLICK,
                                            "formPropertyChanged",
                                            "globalPropertyChanged"};
    /** Whether this flat label is enabled. */
    private boolean enabled = true;
    /** Whether this flat label has been started. */
    private boolean started = false;
    /** The size of the rounding corner of this flat label.
     * When roundBorderSize is  zero, there is no rounding
     * corner.
     *
     * @see #roundBorderColor
     * @see #style
     */
    protected int roundBorderSize = 0;
    /** The color of the rounding corner of this flat label.
     *
     * @see #roundBorderSize
     * @see #style
     */
    protected Color roundBorderColor = Color.black;
    /** The style type of this flat label. */
    private int style;

    /** Creates a jlabel and initializes a flat label.
     * The background set by default is opaque.
     * The size set by default is width 75 and height 25.
     *
     * @see #initializeSize
     */
    public FlatLabel() {
        // The label is a TextLabel so that a round border clips its background and html text
        // follows the enabled state.
        jlabel = new TextLabel();
        // Opaque is needed for TextLabel to clip to a round border, since doClip returns false for
        // a transparent label.
        jlabel.setOpaque(true);
        // The outer line border takes the background color, so it looks like padding until the
        // style changes it.
        jlabel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(jlabel.getBackground()),
                BorderFactory.createEmptyBorder(2, 3, 2, 2)));
        jlabel.setIconTextGap(1);
        initializeSize(new Dimension(75, 25));

        // The text alignment is set before setupAlignment so that the first layout uses it.
        textAlign = 17;
        setupAlignment();
    }

    /** Determines whether this flat label is enabled. */
    protected boolean getEnabled_() {
        return enabled;
    }

    /** Starts this flat label. Mouse events are only listened to outside the web. */
    protected void start_(boolean web) {
        // Starting twice would add this as a mouse listener twice and fire every script twice.
        if (started) {
            return;
        }
        started = true;
        this.setWeb(web);
        if (!web) {
            jlabel.addMouseListener(this);
        }
    }

    /** Stops this flat label.
     *
     * @see #start_
     */
    protected void stop_() {
        started = false;
        jlabel.removeMouseListener(this);
    }


    /** Invoked when the mouse button is clicked or double
     * clicked.
     */
    public void mouseClicked(MouseEvent e) {
        // Each click of a double click is reported, so a double click first fires click on the
        // first event and then doubleClick on the second. Counts above two fire nothing.
        if (e.getClickCount() == 1)
            fireEvaluateScript(CLICK, null);
        else if (e.getClickCount() == 2)
            fireEvaluateScript(DOUBLE_CLICK, null);
    }

    /** Invoked when the mouse enters. Empty implementation. */
    public void mouseEntered(MouseEvent e) {}

    /** Invoked when the mouse exits. Empty implementation. */
    public void mouseExited(MouseEvent e) {}

    /** Invoked when the mouse is pressed. Empty implementation. */
    public void mousePressed(MouseEvent e) {}

    /** Invoked when the mouse is released. Empty implementation. */
    public void mouseReleased(MouseEvent e) {}

    /** Return base name of this control. */
    public String getBaseName() {
        return "label";
    }

    /** Returns scripts provided by flat label. */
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


    /** Determines whether this flat label has focus. */
    protected boolean getFocused_() {
        return jlabel.hasFocus();
    }

    /** Returns text in label. */
    protected String getText_() {
        return jlabel.getText();
    }

    /** Focus to this flat label. */
    protected boolean focus_() {
        jlabel.requestFocus();
        return jlabel.hasFocus();
    }

    /** Repaints this flat label. */
    protected void repaint_() {
        jlabel.repaint();
    }

    /** Selects flat label. */
    protected void select_() {
        jlabel.requestFocus();
    }

    /** Sets the background color of this flat label.
     *
     * @param color a color to set
     */
    protected void setBackColor_(Color color) {
        jlabel.setBackground(color);
        // The style 0 border is drawn in the background color, so it is rebuilt here to follow the
        // new color.
        setStyle(getStyle());
    }

    /** Gets the size of the rounding corner of this flat label.
     *
     * @return size of the rounding corner
     */
    public int getRoundBorderSize() {
        return roundBorderSize;
    }

    /** Sets the size of the rounding corner of this flat label.
     *
     * @param size size of the rounding corner
     */
    public void setRoundBorderSize(int size) {
        // Negative sizes are ignored silently, with no property change fired.
        if (ErrorHandling.isNegative(size))
            return;

        int oldValue = getRoundBorderSize();
        roundBorderSize = size;
        // The radius only reaches the border while style 3 is active. Otherwise the value is
        // stored and used when style 3 is next set.
        if (jlabel.getBorder() instanceof CompoundBorder &&
                ((CompoundBorder) jlabel.getBorder()).getOutsideBorder() instanceof RoundBorder) {
            ((RoundBorder) ((CompoundBorder) jlabel.getBorder()).getOutsideBorder()).setRadius(size);
        }
        repaint(jlabel);
        firePropertyChange("roundBorderSize", oldValue, size);
    }

    /** Gets the color of the rounding corner of this flat label.
     *
     * @return a color of the rounding corner
     */
    public Color getRoundBorderColor() {
        return roundBorderColor;
    }

    /** Sets the color of the rounding corner of this flat label.
     *
     * @param color a color to set
     */
    public void setRoundBorderColor(Color color) {
        Color oldValue = getRoundBorderColor();
        roundBorderColor = color;
        // As with the size, the color is only pushed into a live round border. It is otherwise
        // kept for the next style 3 border.
        if (jlabel.getBorder() instanceof CompoundBorder &&
                ((CompoundBorder) jlabel.getBorder()).getOutsideBorder() instanceof RoundBorder) {
            ((RoundBorder) ((CompoundBorder) jlabel.getBorder()).getOutsideBorder()).setPaint(color);
        }
        repaint(jlabel);
        firePropertyChange("roundBorderColor", oldValue, color);
    }

    /** Sets status of this flat label enabled or disabled.
     * While the parent is disabled, the label stays disabled.
     *
     * @param enabled status of this flat label
     */
    protected void setEnabled_(boolean enabled) {
        this.enabled = enabled;
        // A disabled parent wins, but the requested state is kept in the enabled field.
        if (isParentEnabled())
            jlabel.setEnabled(enabled);
        else {
            jlabel.setEnabled(false);
        }
    }

    /** Enables this flat label. */
    protected void enable() {
        jlabel.setEnabled(true);
    }

    /** Disables this flat label. */
    protected void disable() {
        jlabel.setEnabled(false);
    }

    /** Sets font of this flat label.
     *
     * @param font a font to set
     */
    protected void setFont_(java.awt.Font font) {
        jlabel.setFont(font);
        // Resizing uses the new font to measure the current text.
        resize((JComponent) getNativeComponent(), jlabel.getText());
    }

    /** Sets foreground color of flat label.
     *
     * @param color a color to set
     */
    protected void setForeColor_(Color color) {
        jlabel.setForeground(color);
    }

    /** Sets text displayed in label.
     *
     * @param text text to set
     */
    protected void setText_(String text) {
        jlabel.setText(text);
        // Resizing is done before the alignment is recomputed, to match the new text.
        resize((JComponent) getNativeComponent(), text);
        setupAlignment();
    }

    /** Sets tool tip text of jlabel.
     *
     * @param text text to set
     */
    protected void setToolTipText_(String text) {
        jlabel.setToolTipText(text);
    }

    /** Sets visibility of this flat label.
     *
     * @param visible visibility of this flat label
     */
    protected void setVisible_(boolean visible) {
        jlabel.setVisible(visible);
    }

    /** Returns this flat label's native component.
     *
     * @return native component of flat label
     */
    public Object getNativeComponent() {
        return jlabel;
    }

    /** Sets the style type. Style 3 uses a round border, style 0 a plain line border. */
    public void setStyle(int style) {
        // Style 3 replaces the border with a round border around the shared margin border, using
        // the stored size and color.
        if (style == FlatStyle.ROUND) {
            int oldValue = getStyle();
            this.style = style;
            // Once this border is set, the round border size and color setters update it in place.
            jlabel.setBorder(BorderFactory.createCompoundBorder(
                    new RoundBorder(roundBorderSize, roundBorderColor),
                    UIConstants.marginBorder));
            firePropertyChange("style", oldValue, style);
        }
        else if (style == FlatStyle.FLAT)
            jlabel.setBorder(BorderFactory.createLineBorder(jlabel.getBackground()));
        else
            super.setStyle(style);
        
        repaint(jlabel);
    }

    /** Returns the style type. */
    public int getStyle() {
        return super.getStyle();
    }

    /** Determines if this flat label can be rounded. */
    public boolean canRound() {
        if (getStyle() == FlatStyle.ROUND) {
            return true;
        }
        return false;
    }
    
    /**
     * Extends JLabel to implement clipping.
    */
    class TextLabel extends JLabel {
        /** Preferred Constructor. Uses default constructor of JLabel. */
        public TextLabel() {
            
        }
        /** True if clipping needed. */
        private boolean doClip() {
            // A transparent label paints no background, so clipping is skipped.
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
            // A radius of zero means square corners, so no clip is needed.
            return (rb.getRadius() > 0);
        }
        private Shape getClip() {
            return ((RoundBorder)((CompoundBorder)this.getBorder()).getOutsideBorder()).getClip(this);
        }
        protected void paintComponent(Graphics g) {
            if (doClip()) {
                // The clip is set on a copy so that the caller's graphics keep their clip after
                // painting.
                Graphics2D g2d = (Graphics2D)g.create();
                g2d.clip(getClip());
                super.paintComponent(g2d);
                g2d.dispose();
            } else {
                super.paintComponent(g);
            }
            // The original graphics are passed on, not the clipped copy, which is already
            // disposed.
            setGraphics(g);
        }
        
        /** processes html color codes so that enabled setting can work.
         * @param enable if we are setting component is enabled or disabled.
         */
        public void setEnabled(boolean enable) {
            boolean html = false;
            // Only html text is rewritten, because a plain-text label already greys itself when
            // disabled.
            if (getText() != null && getText().startsWith("<html>")) {
                html = true;
                if (enable) {
                    setForeground((Color) UIManager.get("TextField.activeForeground"));
                } else {
                    setForeground((Color) UIManager.get("TextField.inactiveForeground"));
                }
            }
            // The state is changed before the text is rewritten, because processEnableText reads
            // it through getEnabled.
            super.setEnabled(enable);
            if (html) {
                // The superclass setText is used because this class's setText would rewrite the
                // text a second time.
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
                // On enable, the placeholder is turned back into the lowercase word color.
                return text.replaceAll("%co%or%", "color");
            } else {
                // On disable, color is hidden so that html colors do not override the greyed text.
                // Uppercase COLOR also comes back as lowercase on enable.
                return text.replaceAll("color", "%co%or%").replaceAll("COLOR", "%co%or%");
            }
        }
    }
}
