package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.ObjectManager;

/**
 * Search and sort criteria for images ({@link DsImage}). Images are generic objects (type 14);
 * GenericFilter adds the constraint on the class name that tells them apart.
 */
public class ImageFilter extends GenericFilter
{
    public ImageFilter(Server server)
    {
        // Passing DsImage lets GenericFilter narrow type-14 generic objects down to images.
        super(DsImage.class, server);
    }

    /**
     * Searches run through the image manager.
     */
    protected ObjectManager getManager()
    {
        return getServer().getImageManager();
    }
}
