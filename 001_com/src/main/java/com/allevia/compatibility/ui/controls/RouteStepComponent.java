package com.allevia.compatibility.ui.controls;

import com.allevia.compatibility.client.Route;
import com.allevia.compatibility.client.Step;

import java.awt.Point;
import java.awt.Rectangle;

/**
 * Wrapper class for Route Step Objects in the form
 */
class RouteStepComponent implements IShapeComponent
{
    /** Object referenced by this control */
    protected Step m_object = null;

    /**
     * Constructor
     */
    public RouteStepComponent(Step object)
    {
        super();
        m_object = object;
    }

    //
    // IShapeComponent
    //
    public boolean contains(int x, int y)
    {
        return getBounds().contains(x, y);
    }

    /**
     * Returns true if on edge of bounding rect but not within Step icon rect
     */
    public boolean isMove(int x, int y)
    {
        Rectangle bounds = getBounds();

        // Assumes the step's parent is a Route; any other parent throws ClassCastException.
        int iconSize = ((Route) m_object.getParent()).getIconSize();

        int deltaHeight = bounds.height - iconSize;
        int deltaWidth = bounds.width - iconSize;

        // Centres an iconSize square in the bounds; for 40 by 40 bounds and icon 32 the square
        // starts 4 pixels in on each side, leaving a 4 pixel move border.
        Rectangle iconBounds = new Rectangle(
                bounds.x + (deltaWidth >> 1), 
                bounds.y + (deltaHeight >> 1),
                bounds.width - deltaWidth,
                bounds.height - deltaHeight);

        return bounds.contains(x, y) && !iconBounds.contains(x, y); // (bounds - iconBounds)
    }

    public Rectangle getBounds()
    {
        return m_object.getBounds();
    }

    public Object getObject()
    {
        return m_object;
    }

    public void move(int deltaX, int deltaY)
    {
        Point p = m_object.getLocation();

        m_object.setLocation(new Point(p.x + deltaX, p.y + deltaY));
    }
} // RouteStepComponent
