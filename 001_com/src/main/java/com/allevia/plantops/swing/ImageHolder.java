package com.allevia.plantops.swing;

import java.io.Serializable;

import javax.swing.ImageIcon;

/**
 * An image as a property value of a control (a picture box, a button's image); an empty holder
 * stands for "no image".
 */
public class ImageHolder implements Serializable {

    private static final long serialVersionUID = 1L;

    private final ImageIcon imageIcon;

    /**
     * The empty holder stands for no image; getImageIcon then returns null.
     */
    public ImageHolder() {
        this(null);
    }

    public ImageHolder(ImageIcon imageIcon) {
        this.imageIcon = imageIcon;
    }

    public ImageIcon getImageIcon() {
        return imageIcon;
    }
}
