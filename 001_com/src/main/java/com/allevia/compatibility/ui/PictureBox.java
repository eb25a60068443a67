/*
 * Shows an icon inside a Swing label and maps border-style and size-mode codes onto that label.
 * Each public setter changes the label, then fires a property change with the old and new values.
 * The size mode is re-run after a resize, after bounds/anchor/dock property changes, after a new
 * image and after a border change, because stretch mode draws a bitmap that must match the label's
 * current size. start_ and stop_ attach and detach the mouse and parent listeners, and a click is
 * passed on as the "click" script event.
 */
package com.allevia.compatibility.ui;

import com.allevia.compatibility.utility.ErrorHandling;
import com.allevia.plantops.swing.ImageHolder;
import com.allevia.plantops.swing.RoundBorder;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Shape;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

/**
 * A control that displays an icon. There are several formatting options
 * including border style and size mode.
 */
public class PictureBox extends CControl implements MouseListener, PropertyChangeListener, ComponentListener {

    /** Event: when the control is clicked the click event is fired */
    public static final String CLICK = "click";
    /**
     * The Swing label that really displays the image and border; getNativeComponent returns it,
     * and every styling method writes to it rather than to this control.
     */
    private JLabel jlabel;
    
    /**
     * One static array is shared by all instances, and getEvents returns that same array each
     * time.
     */
    private static final String[] events = {CLICK, "formPropertyChanged", "globalPropertyChanged"};
    
    //sizemode
    private int sizeMode = PictureBoxSizeMode.NORMAL;
    /**
     * When set, stretch mode takes its source image from this holder rather than from the icon
     * field.
     */
    private ImageHolder imageHolder = null;
    
    /**
     * The icon as last passed to setImage. Stretch mode puts a scaled copy on the label but leaves
     * this field as it is, so getImage keeps returning the unscaled icon and the other modes can
     * put it back.
     */
    private Icon icon = null;
    
    /**
     * The enabled state that was requested, kept even while the parent is disabled, so getEnabled_
     * reports the request and not the label's actual state.
     */
    private boolean enabled = true;
    
    /**
     * Guards start_ so repeated calls do not add the mouse and parent listeners a second time.
     */
    private boolean started = false;
    
    //round border style variables
    private int roundBorderSize = 0;
    private Color roundBorderColor = Color.BLACK;
    /**
     * The last style passed to setBorderStyle. getBorderStyle uses this field only for the ROUND
     * case and reads every other style from the label's border class.
     */
    private int borderStyle = 0;
    
    /**
     * The label starts with the same black line border that setBorderStyle uses for FIXED_SINGLE.
     * The 50x50 preferred size is set on the control, not on the label, and the self-listeners
     * make resizes re-run the size mode.
     */
    public PictureBox(){
        jlabel = new ImageLabel("");
        jlabel.setBorder(BorderFactory.createLineBorder(Color.black));
        this.setPreferredSize(new Dimension(50, 50));
        this.addPropertyChangeListener(this);
        this.addComponentListener(this);
    }
    
    protected  boolean getEnabled_(){
        return enabled;
    }
    
    /**
     * Calls after the first are no-ops until stop_. In web mode no mouse listener is added, so
     * clicks never reach mouseClicked. Listening on the parent lets its bounds/anchor/dock changes
     * re-run the size mode, which needs getParent() to be non-null at this point.
     */
    protected void start_(boolean web) {
        if (started) {
            return;
        }
        started = true;
        setWeb(web);
        if (!web){
            jlabel.addMouseListener(this);
        }
        getParent().addPropertyChangeListener(this);
    }

    /**
     * Undoes start_ and clears the guard so that a later start_ attaches the listeners again. The
     * parent must still be set when this runs.
     */
    protected void stop_() {
        started = false;
        jlabel.removeMouseListener(this);
        getParent().removePropertyChangeListener(this);
    }


    public void componentHidden(ComponentEvent e) {
        // do nothing
    }

    public void componentMoved(ComponentEvent e) {
        // do nothing
    }

    /* reset the size of the picture on any resize for the different size modes */
    public void componentResized(ComponentEvent e) {
        setSizeMode(sizeMode);
    }
    
    public void componentShown(ComponentEvent e) {
        // do nothing
    }
    

    public void mouseClicked(MouseEvent e) {
        // Hands only the event name to fireEvaluateScript, with a null second argument, so nothing
        // from the MouseEvent is passed on.
        fireEvaluateScript(CLICK, null);
    }
    
    public void mouseEntered(MouseEvent e) {
        // do nothing
    }

    public void mouseExited(MouseEvent e) {
        // do nothing
    }

    public void mousePressed(MouseEvent e) {
        // do nothing
        
    }

    public void mouseReleased(MouseEvent e) {
        // do nothing
    }

    /* listen for any changes to the component's size and resize things accordingly */
    public void propertyChange(PropertyChangeEvent evt) {
        String propertyName = evt.getPropertyName();
        // Only these three names cause a re-layout. The "sizeMode" event that setSizeMode fires
        // also reaches this listener but matches none of them, so it does not loop back into
        // setSizeMode.
        if ("bounds".equals(propertyName)
                || "anchor".equals(propertyName)
                || "dock".equals(propertyName)){
            setSizeMode(sizeMode);
        }
    }

    public String getBaseName() {
        return "picturebox";
    }
    
    public String[] getEvents() {
        return events;
    }
        
    public String getClickScript(){
        return retrieve(CLICK);
    }
    
    public void setClickScript(String eventCode){
        put(CLICK, eventCode);
    }
    
    protected  boolean getFocused_(){
        return jlabel.hasFocus();
    }
    
    protected  String getText_(){
        return null;
    }
    
    protected boolean focus_() {
        jlabel.requestFocus();
        return jlabel.hasFocus();
    }
    
    protected  void repaint_(){
        jlabel.repaint();
    }
    
    protected void select_() {
        jlabel.requestFocus();        
    }
    
    protected void setBackColor_(Color color){
        jlabel.setBackground(color);
    }
    
    /**
     * The label is enabled only when both the parent and the requested value allow it; the
     * requested value is stored either way.
     */
    protected  void setEnabled_(boolean value){
        this.enabled = value;
        if(isParentEnabled()){
            jlabel.setEnabled(value);
        }else{
            jlabel.setEnabled(false);
        }
    }
    
    /**
     * enable and disable change only the label and leave the stored enabled flag untouched.
     */
    protected void enable(){
        jlabel.setEnabled(true);
    }
    
    protected void disable(){
        jlabel.setEnabled(false);
    }
    
    protected  void setFont_(Font font){
        jlabel.setFont(font);
    }
    
    protected  void setForeColor_(Color color){
        jlabel.setForeground(color);
    }
    
    protected  void setText_(String value){
        // unsupported
    }
    
    protected  void setToolTipText_(String value){
        jlabel.setToolTipText(value);
    }
    
    protected void setVisible_(boolean value) {
        jlabel.setVisible(value);
    }
    
    public Object getNativeComponent() {
        return jlabel;
    }
    
    /**
     * Converts the label's current border class back into a style code. A bevel of another type,
     * or a border of any other class, is reported as NONE.
     */
    public final int getBorderStyle(){
        Border border = jlabel.getBorder();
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
        
        // the round border style is tracked in the field rather than derived from the border
        if (borderStyle == BorderStyle.ROUND){
            style = BorderStyle.ROUND;
        }
        
        return style;
    }

    /**
     * A property of the pictureBox, which returns the icon currently set.
     */
    public final Icon getImage() {
        return icon;
    }

    public ImageHolder getImageHolder(){
        return imageHolder;
    }

    public final int getSizeMode(){
        return sizeMode;
    }
    
    public final void setBorderStyle(int borderStyle){

        BorderStyle.checkValid(borderStyle);

        // This is read before the field is overwritten, because getBorderStyle takes the ROUND
        // case from the field.
        int oldBorderStyle = getBorderStyle();

        this.borderStyle = borderStyle;

        switch (borderStyle){
        case BorderStyle.NONE:
            jlabel.setBorder(BorderFactory.createEmptyBorder());
            break;
        case BorderStyle.FIXED_SINGLE:
            jlabel.setBorder(BorderFactory.createLineBorder(Color.black));
            break;
        case BorderStyle.FIXED_3D:
            jlabel.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
            break;
        case BorderStyle.RAISED_3D:
            jlabel.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
            break;
        case BorderStyle.ROUND:
            // The border is built from the stored round size and color, so values set earlier
            // through setRoundBorderSize and setRoundBorderColor take effect here.
            jlabel.setBorder(new RoundBorder(this.roundBorderSize, this.roundBorderColor));
            break;
        }

       // Re-runs the current size mode after the new border is in place.
       this.setSizeMode(getSizeMode());

       jlabel.revalidate();
       repaint(jlabel);

       firePropertyChange("borderStyle", oldBorderStyle, borderStyle);
       
    }

    /**
     * The event fires before the size mode is re-run. In stretch mode setSizeMode then replaces
     * the label icon with a scaled copy, while this.icon keeps the original.
     */
    public final void setImage(Icon image){
        Icon oldImage = this.icon;
        jlabel.setIcon(image);
        this.icon = image;
        firePropertyChange("image", oldImage, image);  
        this.setSizeMode(sizeMode);  
        
    }
    
    /**
     * A null holder clears the image; otherwise the holder's ImageIcon becomes the image, and
     * stretch mode will then keep reading from the holder.
     */
    public void setImageHolder(ImageHolder imageHolder){
        this.imageHolder = imageHolder;
        if (imageHolder == null)
            setImage(null);
        else
            setImage(imageHolder.getImageIcon());
    }

    public final void setSizeMode(int sizeMode){
        
        // This is taken before validation. checkValid throws IllegalArgumentException for codes
        // above CENTER_IMAGE, which leaves both the field and the label unchanged.
        int oldSizeMode = getSizeMode();
        
        PictureBoxSizeMode.checkValid(sizeMode);

       switch(sizeMode) {
       case PictureBoxSizeMode.NORMAL:
           // Places the icon in the top-left corner at its natural size. Putting the stored icon
           // back replaces any scaled copy left by stretch mode.
           jlabel.setVerticalAlignment(JLabel.TOP);
           jlabel.setHorizontalAlignment(JLabel.LEFT);
           if (icon != null)
                jlabel.setIcon(icon);
           break;
       case PictureBoxSizeMode.STRETCH_IMAGE:
           // Without a holder or an ImageIcon, or before the label has a size, nothing is drawn and
           // the previous label icon stays.
           if ((imageHolder != null || icon instanceof ImageIcon)
                   && jlabel.getWidth() > 0 && jlabel.getHeight() > 0) {
                // The holder takes precedence. The icon field is used only when no holder is set
                // and the icon is an ImageIcon.
                ImageIcon img = null;
                if (imageHolder != null)
                    img = imageHolder.getImageIcon();
                else if (icon instanceof ImageIcon)
                    img = (ImageIcon)icon;
                    
                // img comes from the holder or from the ImageIcon checked above.
                Image i = img.getImage();
                jlabel.setVerticalAlignment(JLabel.TOP);
                jlabel.setHorizontalAlignment(JLabel.LEFT);
                // The scales are chosen separately on each axis, so the aspect ratio is not kept.
                // For example, a 50x50 image in a 200x100 label gives hScale 4.0 and vScale 2.0.
                double hScale = (double) jlabel.getWidth() / i.getWidth(null);
                double vScale = (double) jlabel.getHeight() / i.getHeight(null);
                // The buffer is exactly the label's size and has no alpha channel, so transparent
                // parts of the source are not transparent on screen.
                BufferedImage b = new BufferedImage(jlabel.getWidth(), jlabel.getHeight(), BufferedImage.TYPE_INT_RGB);
                AffineTransform xform = new AffineTransform();
                xform.scale(hScale, vScale);
                Graphics2D g2d = b.createGraphics();
                g2d.drawImage(i, xform, null);
                g2d.dispose();
                // The label shows a new scaled bitmap on every call, so each resize rebuilds it
                // from the unscaled source.
                jlabel.setIcon(new ImageIcon(b));
            }            
           break;
       case PictureBoxSizeMode.AUTO_SIZE:
           jlabel.setVerticalAlignment(JLabel.TOP);
           jlabel.setHorizontalAlignment(JLabel.LEFT);
           if (icon != null) {
                jlabel.setIcon(icon);
                // Preferred, minimum and maximum sizes are all pinned to the icon's dimensions,
                // for example 64x48, so that layouts size the label to fit the image.
                jlabel.setPreferredSize(new Dimension(icon.getIconWidth(), icon.getIconHeight()));
                jlabel.setMinimumSize(new Dimension(icon.getIconWidth(), icon.getIconHeight()));
                jlabel.setMaximumSize(new Dimension(icon.getIconWidth(), icon.getIconHeight()));
            }
           break;
       case PictureBoxSizeMode.CENTER_IMAGE:
           if (icon != null)
                jlabel.setIcon(icon);
           // The stored icon is shown at its natural size and centered on both axes.
           jlabel.setVerticalAlignment(JLabel.CENTER);
           jlabel.setHorizontalAlignment(JLabel.CENTER);
           break;
       default:
           // do nothing
       
       }

       // The field is stored only after the switch has run, so during the switch getSizeMode still
       // returns the previous mode.
       this.sizeMode = sizeMode;
       firePropertyChange("sizeMode", oldSizeMode, sizeMode);
        
    }

    public int getRoundBorderSize(){
        return this.roundBorderSize;
    }

    public void setRoundBorderSize(int roundBorderSize){

        // A value for which ErrorHandling.isNegative is true is ignored silently, with no field
        // change and no event.
        if (ErrorHandling.isNegative(roundBorderSize))
            return;

        int oldRoundBorderSize = getRoundBorderSize();
        this.roundBorderSize = roundBorderSize;

        // The live border is resized only while a RoundBorder is in use; otherwise the size is
        // just stored for a later setBorderStyle(ROUND).
        if ((jlabel.getBorder() instanceof RoundBorder)){
            ((RoundBorder)jlabel.getBorder()).setRadius(roundBorderSize);
            jlabel.revalidate();
        }

        repaint(jlabel);

        firePropertyChange("roundBorderSize", oldRoundBorderSize, roundBorderSize);

    }

    public Color getRoundBorderColor(){
        return this.roundBorderColor;
    }


    /**
     * The color is stored as given. It reaches the live border only while a RoundBorder is in use,
     * and otherwise waits for a later setBorderStyle(ROUND).
     */
    public void setRoundBorderColor(Color roundBorderColor){

        Color oldRoundBorderColor = getRoundBorderColor();
        this.roundBorderColor = roundBorderColor;

        if ((jlabel.getBorder() instanceof RoundBorder)){
            ((RoundBorder)jlabel.getBorder()).setPaint(roundBorderColor);
        }

        repaint(jlabel);

        firePropertyChange("roundBorderColor", oldRoundBorderColor, roundBorderColor);

    }


    /**
     * True only while the borderStyle field holds ROUND, because getBorderStyle takes that case
     * from the field.
     */
    public boolean canRound(){

        if (getBorderStyle() == BorderStyle.ROUND)
           return true;

        return false;

    }

    /**
     * A label that clips its own painting to the round border's shape, so the image corners do not
     * show outside the curve.
     */
    class ImageLabel extends javax.swing.JLabel {

        private static final long serialVersionUID = 1L;

        ImageLabel() {
            super();
        }

        ImageLabel(String s) {
            super(s);
        }

        /**
         * Clipping applies only to a RoundBorder with a radius above zero; a radius of zero paints
         * normally.
         */
        private boolean doClip() {
            return getBorder() instanceof RoundBorder
                   && ((RoundBorder)getBorder()).getRadius() > 0;
        }

        private Shape getClip() {
            return ((RoundBorder)getBorder()).getClip(this);
        }

        /**
         * The clip is applied to a copy of the Graphics object, which is then disposed, so the
         * clip does not carry over to the border and child painting that Swing does afterwards
         * with g.
         */
        protected void paintComponent(Graphics g) {
            if (doClip()) {
                Graphics2D g2d = (Graphics2D)g.create();
                g2d.clip(getClip());
                super.paintComponent(g2d);
                g2d.dispose();
            }
            else {
                super.paintComponent(g);
            }
        }
    }

}
