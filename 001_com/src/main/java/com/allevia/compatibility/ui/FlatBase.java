/*
 * Abstract base for a wrapped Swing label, button, check box or radio button, reached through
 * getJComponent, that adds an image, alignment codes for the image, the text and the check mark,
 * and a border style. Each alignment is kept as a combined content-alignment code; setImage,
 * setImageAlign and setTextAlign call setupAlignment, which reduces each code to a column and a
 * row and then chooses the Swing text position and content alignment from whichever of image and
 * text is present. The icon, gap and alignment helpers check the concrete component type and do
 * nothing for other types. The holder, alignment, gap and style setters fire property-change
 * events with the old and new values after the component is updated.
 */
package com.allevia.compatibility.ui;

import com.allevia.plantops.swing.ImageHolder;
import com.allevia.plantops.swing.RoundBorder;
import com.allevia.plantops.swing.UIConstants;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.LineBorder;

public abstract class FlatBase extends com.allevia.compatibility.ui.TextBase {
    // Positions returned by contentAlignmentToVertical / contentAlignmentToHorizontal.
    private static final int TOP = 0;
    private static final int BOTTOM = 1;
    private static final int MIDDLE = 2;
    /**
     * The horizontal codes reuse the values 0 to 2 of the vertical ones; they are internal indexes
     * only and are turned into SwingConstants values in the setup methods.
     */
    private static final int LEFT = 0;
    private static final int RIGHT = 1;
    private static final int CENTER = 2;
    
    /**
     * Only stored so getImageHolder can return it; the icon shown is whatever setImage last
     * applied.
     */
    private ImageHolder imageHolder = null;
    /**
     * Content-alignment codes: 18 is the middle row and centre column, 17 the middle row and left
     * column. checkAlign takes the place of imageAlign for check boxes and radio buttons, so by
     * default their mark sits at the left.
     */
    protected int imageAlign = 18;
    protected int textAlign = 18;
    protected int checkAlign = 17;
    
    /**
     * Returns the icon of a label, button, check box or radio button; any other component gives
     * null.
     */
    public Icon getImage() {
        Icon icon = null;
        if(getJComponent() instanceof JLabel)
            icon = ((JLabel)getJComponent()).getIcon();
        else if(getJComponent() instanceof JButton)
            icon = ((JButton)getJComponent()).getIcon();
        else if (getJComponent() instanceof JCheckBox)
            icon = ((JCheckBox)getJComponent()).getIcon();
        else if (getJComponent() instanceof JRadioButton)
            icon = ((JRadioButton)getJComponent()).getIcon();

        return icon;
    }
    
    public ImageHolder getImageHolder() {
        return imageHolder;
    }
    
    public int getImageAlign() {
        return imageAlign;
    }
    
    /**
     * Always null; the transparent colour is never stored, matching setImageTransparentColor.
     */
    public Color getImageTransparentColor() {
        return null;
    }
    
    public void setImage(Icon icon) {
        if(getJComponent() instanceof JLabel)
            ((JLabel)getJComponent()).setIcon(icon);
        else if(getJComponent() instanceof JButton)
            ((JButton)getJComponent()).setIcon(icon);
        else if (getJComponent() instanceof JCheckBox || getJComponent() instanceof JRadioButton){
            // The icon is not applied to check boxes and radio buttons.
        }
        // Alignment is recomputed after every icon change because hasImage depends on whether an
        // icon is present.
        setupAlignment();
    }
    
    /**
     * Check boxes and radio buttons count as always having an image, placed by checkAlign instead
     * of imageAlign.
     */
    private boolean hasCheckAlign() {
        if (getJComponent() instanceof JCheckBox || getJComponent() instanceof JRadioButton)
            return true;
        return false;
    }
    
    public void setImageHolder(ImageHolder imageHolder) {
        ImageHolder oldImageHolder = getImageHolder();
        this.imageHolder = imageHolder;
        // A null holder clears the icon; otherwise the holder's icon is applied, and the event
        // fires only after the component is updated.
        if(imageHolder == null)
            setImage(null);
        else
            setImage(imageHolder.getImageIcon());
        firePropertyChange("imageHolder", oldImageHolder, imageHolder);
    }
    
    public void setImageAlign(int imageAlign) {
        int oldImageAlign = getImageAlign();
        // The field is stored before setupAlignment because the recomputation reads imageAlign.
        this.imageAlign = imageAlign;
        setupAlignment();
        firePropertyChange("imageAlign", oldImageAlign, imageAlign);
    }
    
    /**
     * Horizontal and vertical are worked out independently; each reads imageAlign, textAlign,
     * checkAlign and the current icon and text.
     */
    protected void setupAlignment(){
        setupHorizontalAlignment();
        setupVerticalAlignment();
    }
    
    // Maps a content alignment value (horizontal flags 1/2/4 combined with vertical flags 16/32/64)
    // to LEFT, RIGHT or CENTER.
    private int contentAlignmentToHorizontal(final int contentAlignment) {
        // Any code outside the nine listed falls back to CENTER; e.g. 17 gives LEFT, 34 gives
        // CENTER and 68 gives RIGHT.
        int out = CENTER;
        switch (contentAlignment) {
            case 17:
            case 33:
            case 65:
                out = LEFT;
                break;
            case 18:
            case 34:
            case 66:
                out = CENTER;
                break;
            case 20:
            case 36:
            case 68:
                out = RIGHT;
                break;
        }
        return out;
    }
    
    private boolean hasImage(){
        if (hasCheckAlign())
            return true;
        
        // For labels and buttons an image counts only while getImage returns a non-null icon.
        return (getImage()!=null);
    }
    
    private boolean hasText(){
        // Null and empty text both count as having no text.
        if (getText() == null || getText().length() == 0)
            return false;
        return true;
    }
    
    // Maps a content alignment value to TOP, BOTTOM or MIDDLE.
    private int contentAlignmentToVertical(final int contentAlignment) {
        // Any code outside the nine listed falls back to MIDDLE; e.g. 33 gives TOP and 66 gives
        // BOTTOM.
        int out = MIDDLE;
        switch (contentAlignment) {
        case 17:
        case 18:
        case 20:
            out = MIDDLE;
            break;
        case 33:
        case 34:
        case 36:
            out = TOP;
            break;
        case 65:
        case 66:
        case 68:
            out = BOTTOM;
        }
        return out;
    }
    
    /**
     * Picks two Swing values: horizontalPosition places the text relative to the icon, and
     * horizontalAlignment places the whole icon-and-text block in the component. With both image
     * and text, the pair comes from both columns; image LEFT (17) with text CENTER (18) puts the
     * text to the RIGHT of the icon and aligns the block LEFT. With neither image nor text, both
     * values stay CENTER.
     */
    private void setupHorizontalAlignment(){
        int horizontalPosition = SwingConstants.CENTER;
        int horizontalAlignment = SwingConstants.CENTER;
        int imageHorizontalAlign = contentAlignmentToHorizontal(imageAlign);
        if(hasCheckAlign())
            imageHorizontalAlign = contentAlignmentToHorizontal(checkAlign);
        int textHorizontalAlign = contentAlignmentToHorizontal(textAlign);
        if(hasImage() && hasText()){
            // Equal columns put the text over the icon (position CENTER) and push the block to
            // that side; image LEFT with text RIGHT puts the text to the right of the icon and
            // keeps the block centred.
            switch (imageHorizontalAlign) {
                case LEFT:
                    switch (textHorizontalAlign) {
                        case LEFT:
                            horizontalPosition = SwingConstants.CENTER;
                            horizontalAlignment = SwingConstants.LEFT;
                            break;
                        case RIGHT:
                            horizontalPosition = SwingConstants.RIGHT;
                            horizontalAlignment = SwingConstants.CENTER;
                            break;
                        case CENTER:
                            horizontalPosition = SwingConstants.RIGHT;
                            horizontalAlignment = SwingConstants.LEFT;
                            break;
                    }
                break;
                case RIGHT:
                    switch (textHorizontalAlign) {
                        case LEFT:
                            horizontalPosition = SwingConstants.LEFT;
                            horizontalAlignment = SwingConstants.CENTER;
                            break;
                        case RIGHT:
                            horizontalPosition = SwingConstants.CENTER;
                            horizontalAlignment = SwingConstants.RIGHT;
                            break;
                        case CENTER:
                            horizontalPosition = SwingConstants.LEFT;
                            horizontalAlignment = SwingConstants.RIGHT;
                            break;
                    }
                break;
                case CENTER:
                    switch (textHorizontalAlign) {
                        case LEFT:
                            horizontalPosition = SwingConstants.LEFT;
                            horizontalAlignment = SwingConstants.CENTER;
                            break;
                        case RIGHT:
                            horizontalPosition = SwingConstants.RIGHT;
                            horizontalAlignment = SwingConstants.CENTER;
                            break;
                        case CENTER:
                            horizontalPosition = SwingConstants.CENTER;
                            horizontalAlignment = SwingConstants.CENTER;
                            break;
                    }
                break;
            }
        }
        else if(hasImage()){
            // With only an image, the text position has nothing to place, so it stays CENTER and
            // the image column alone sets the alignment; the text-only branch below works the same
            // way with the text column.
            horizontalPosition = SwingConstants.CENTER;
            switch (imageHorizontalAlign) {
                case LEFT: horizontalAlignment = SwingConstants.LEFT; break;
                case RIGHT: horizontalAlignment = SwingConstants.RIGHT; break;
                case CENTER: horizontalAlignment = SwingConstants.CENTER; break;
            }
        }
        else if(hasText()){
            horizontalPosition = SwingConstants.CENTER;
            switch (textHorizontalAlign) {
                case LEFT: horizontalAlignment = SwingConstants.LEFT; break;
                case RIGHT: horizontalAlignment = SwingConstants.RIGHT; break;
                case CENTER: horizontalAlignment = SwingConstants.CENTER; break;
            }
        }
        // Both values reach the component through the type-checking helpers below, so any
        // component type other than the four listed ignores them.
        setHorizontalTextPosition(horizontalPosition);
        setHorizontalAlignment(horizontalAlignment);
        
    }
    
    /**
     * Vertical counterpart of setupHorizontalAlignment, with TOP, BOTTOM and MIDDLE in place of
     * LEFT, RIGHT and CENTER: image TOP (34) with text MIDDLE (18) puts the text BELOW the icon
     * and aligns the block to the TOP.
     */
    private void setupVerticalAlignment(){
        int verticalPosition = SwingConstants.CENTER;
        int verticalAlignment = SwingConstants.CENTER;
        
        int imageVerticalAlign = contentAlignmentToVertical(imageAlign);
        if(hasCheckAlign())
            imageVerticalAlign = contentAlignmentToVertical(checkAlign);
        int textVerticalAlign = contentAlignmentToVertical(textAlign);
        if(hasImage() && hasText()){
            switch (imageVerticalAlign) {
                case TOP:
                    switch (textVerticalAlign) {
                        case TOP:
                            verticalPosition = SwingConstants.CENTER;
                            verticalAlignment = SwingConstants.TOP;
                            break;
                        case BOTTOM:
                            verticalPosition = SwingConstants.BOTTOM;
                            verticalAlignment = SwingConstants.CENTER;
                            break;
                        case MIDDLE:
                            verticalPosition = SwingConstants.BOTTOM;
                            verticalAlignment = SwingConstants.TOP;
                            break;
                    }
                break;
                case BOTTOM:
                    switch (textVerticalAlign) {
                        case TOP:
                            verticalPosition = SwingConstants.TOP;
                            verticalAlignment = SwingConstants.CENTER;
                            break;
                        case BOTTOM:
                            verticalPosition = SwingConstants.CENTER;
                            verticalAlignment = SwingConstants.BOTTOM;
                            break;
                        case MIDDLE:
                            verticalPosition = SwingConstants.TOP;
                            verticalAlignment = SwingConstants.BOTTOM;
                            break;
                    }
                break;
                case MIDDLE:
                    switch (textVerticalAlign) {
                        case TOP:
                            verticalPosition = SwingConstants.TOP;
                            verticalAlignment = SwingConstants.CENTER;
                            break;
                        case BOTTOM:
                            verticalPosition = SwingConstants.BOTTOM;
                            verticalAlignment = SwingConstants.CENTER;
                            break;
                        case MIDDLE:
                            verticalPosition = SwingConstants.CENTER;
                            verticalAlignment = SwingConstants.CENTER;
                            break;
                    }
                break;
            }
        }
        else if(hasImage()){
            verticalPosition = SwingConstants.CENTER;
            switch (imageVerticalAlign) {
                case TOP: verticalAlignment = SwingConstants.TOP; break;
                case BOTTOM: verticalAlignment = SwingConstants.BOTTOM; break;
                case MIDDLE: verticalAlignment = SwingConstants.CENTER; break;
            }
        }
        else if(hasText()){
            verticalPosition = SwingConstants.CENTER;
            switch (textVerticalAlign) {
                case TOP: verticalAlignment = SwingConstants.TOP; break;
                case BOTTOM: verticalAlignment = SwingConstants.BOTTOM; break;
                case MIDDLE: verticalAlignment = SwingConstants.CENTER; break;
            }
        }
        setVerticalTextPosition(verticalPosition);
        setVerticalAlignment(verticalAlignment);
        
    }
    
    /**
     * Each of these four setters applies the value to a label, button, check box or radio button
     * and does nothing for any other type.
     */
    private void setHorizontalAlignment(int horizontalAlignment){
        if(getJComponent() instanceof JLabel)
            ((JLabel)getJComponent()).setHorizontalAlignment(horizontalAlignment);
        else if(getJComponent() instanceof JButton)
            ((JButton)getJComponent()).setHorizontalAlignment(horizontalAlignment);
        else if (getJComponent() instanceof JCheckBox)
            ((JCheckBox)getJComponent()).setHorizontalAlignment(horizontalAlignment);
        else if (getJComponent() instanceof JRadioButton)
            ((JRadioButton)getJComponent()).setHorizontalAlignment(horizontalAlignment);
    }
    
    private void setHorizontalTextPosition(int horizontalPosition){
        if(getJComponent() instanceof JLabel)
            ((JLabel)getJComponent()).setHorizontalTextPosition(horizontalPosition);
        else if(getJComponent() instanceof JButton)
            ((JButton)getJComponent()).setHorizontalTextPosition(horizontalPosition);
        else if (getJComponent() instanceof JCheckBox)
            ((JCheckBox)getJComponent()).setHorizontalTextPosition(horizontalPosition);
        else if (getJComponent() instanceof JRadioButton)
            ((JRadioButton)getJComponent()).setHorizontalTextPosition(horizontalPosition);
    }
    
    private void setVerticalAlignment(int verticalAlignment){
        if(getJComponent() instanceof JLabel)
            ((JLabel)getJComponent()).setVerticalAlignment(verticalAlignment);
        else if(getJComponent() instanceof JButton)
            ((JButton)getJComponent()).setVerticalAlignment(verticalAlignment);
        else if (getJComponent() instanceof JCheckBox)
            ((JCheckBox)getJComponent()).setVerticalAlignment(verticalAlignment);
        else if (getJComponent() instanceof JRadioButton)
            ((JRadioButton)getJComponent()).setVerticalAlignment(verticalAlignment);
    }
    
    private void setVerticalTextPosition(int verticalPosition){
        if(getJComponent() instanceof JLabel)
            ((JLabel)getJComponent()).setVerticalTextPosition(verticalPosition);
        else if(getJComponent() instanceof JButton)
            ((JButton)getJComponent()).setVerticalTextPosition(verticalPosition);
        else if (getJComponent() instanceof JCheckBox)
            ((JCheckBox)getJComponent()).setVerticalTextPosition(verticalPosition);
        else if (getJComponent() instanceof JRadioButton)
            ((JRadioButton)getJComponent()).setVerticalTextPosition(verticalPosition);

    }
    
    public int getIconTextGap() {
        // Reads the gap from the wrapped component; component types other than the four listed
        // give 0.
        return getIconTextGap_();
    }
    
    private int getIconTextGap_() {
        int iconTextGap = 0;
        if(getJComponent() instanceof JLabel)
            iconTextGap = ((JLabel)getJComponent()).getIconTextGap();
        else if(getJComponent() instanceof JButton)
            iconTextGap = ((JButton)getJComponent()).getIconTextGap();
        else if (getJComponent() instanceof JCheckBox)
            iconTextGap = ((JCheckBox)getJComponent()).getIconTextGap();
        else if (getJComponent() instanceof JRadioButton)
            iconTextGap = ((JRadioButton)getJComponent()).getIconTextGap();

        return iconTextGap;
    }
    
    public void setIconTextGap(int iconTextGap) {
        // The old value is read from the component before the change so the event can report it;
        // the event fires even when the component type ignores the new gap.
        int oldIconTextGap = getIconTextGap_();
        setIconTextGap_(iconTextGap);
        firePropertyChange("iconTextGap", oldIconTextGap, iconTextGap);
    }
    
    private void setIconTextGap_(int iconTextGap) {
        if(getJComponent() instanceof JLabel)
            ((JLabel)getJComponent()).setIconTextGap(iconTextGap);
        else if(getJComponent() instanceof JButton)
            ((JButton)getJComponent()).setIconTextGap(iconTextGap);
        else if (getJComponent() instanceof JCheckBox)
            ((JCheckBox)getJComponent()).setIconTextGap(iconTextGap);
        else if (getJComponent() instanceof JRadioButton)
            ((JRadioButton)getJComponent()).setIconTextGap(iconTextGap);
    }
    
    public void setImageTransparentColor(Color color) {
        // Not supported; the value is ignored.
    }
    
    public int getTextAlign() {
        return textAlign;
    }
    
    public void setTextAlign(int textAlign) {
        int oldTextAlign = getTextAlign();
        // The field is stored before setupAlignment so that the recomputation uses the new code.
        this.textAlign = textAlign;
        setupAlignment();
        firePropertyChange("textAlign", oldTextAlign, textAlign);
    }
    
    /**
     * The style is read back from the current border, not from a stored field: LineBorder gives
     * FLAT, EtchedBorder POPUP, EmptyBorder STANDARD and RoundBorder ROUND, while no border or any
     * other border class gives FLAT.
     */
    public int getStyle() {
        Border b = getJComponent().getBorder();
        int out = FlatStyle.FLAT;
        // Labels hold their margin as the inner part of a compound border, so only the outer
        // border identifies the style.
        if (b instanceof CompoundBorder)
            b = ((CompoundBorder)b).getOutsideBorder();
        
        if (b instanceof LineBorder)
            out = FlatStyle.FLAT;
        else if (b instanceof EtchedBorder)
            out = FlatStyle.POPUP;
        else if (b instanceof EmptyBorder)
            out = FlatStyle.STANDARD;
        else if (b instanceof RoundBorder)
            out = FlatStyle.ROUND;
        
        return out;
    }
    
    public void setStyle(int style) {
        // Validation runs before the old style is read and before any border is replaced.
        FlatStyle.checkValid(style);

        int oldStyle = getStyle();
        JComponent component = getJComponent();
        switch(style) {
        case FlatStyle.FLAT:
            // Labels keep UIConstants.marginBorder inside the style border; a label's FLAT line
            // takes the background colour current at this call, while other components get a black
            // line.
            if (component instanceof JLabel)
                component.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(component.getBackground()),UIConstants.marginBorder));
            else
                component.setBorder(BorderFactory.createLineBorder(Color.BLACK));

            break;
        case FlatStyle.POPUP:
            if (component instanceof JLabel)
                component.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(),UIConstants.marginBorder));
            else
                component.setBorder(BorderFactory.createEtchedBorder());
            break;
        case FlatStyle.STANDARD:
            // Labels get UIConstants.noneBorder and other components an empty border.
            if (component instanceof JLabel)
                component.setBorder(UIConstants.noneBorder);
            else
                component.setBorder(BorderFactory.createEmptyBorder());
            break;
        }
        // The event reports the style that was passed in, not a value read back through getStyle.
        firePropertyChange("style", oldStyle, style);
    }
}
