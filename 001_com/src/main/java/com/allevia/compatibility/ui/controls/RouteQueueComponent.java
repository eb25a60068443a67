/*
 * Adapts a Queue to IShapeComponent so that graph editing code can hit-test, select and drag it,
 * reading and writing bounds and location on the Queue itself.
 */
package com.allevia.compatibility.ui.controls;

import com.allevia.compatibility.client.Queue;

import java.awt.Point;
import java.awt.Rectangle;

/**
 * Wrapper class for Route Queue Objects in the form
 */
class RouteQueueComponent implements IShapeComponent
{
    /** Object referenced by this control */
    private Queue m_object = null;

    /**
     * Constructor
     */
    public RouteQueueComponent(Queue object)
    {
        super();
        m_object = object;
    }

    //
    // IShapeComponent
    //
    public boolean contains(int x, int y)
    {
        Rectangle bounds = getBounds();
        // Treats bounds.x,y as a centre: a point is inside when its squared distance from it is at
        // most width*height. For 20x20 bounds, (x+12, y+16) gives 144+256=400 and counts as
        // inside.
        return (((x - bounds.x) * (x - bounds.x) + (y - bounds.y) * (y - bounds.y)) <= bounds.width * bounds.height);
    }

    public boolean isMove(int x, int y)
    {
        Rectangle bounds = getBounds();

        int temp = (((x - bounds.x) * (x - bounds.x) + (y - bounds.y) * (y - bounds.y)));
        int zip = bounds.width * bounds.height;

        // The drag zone is a ring: for 20x20 bounds, squared distances above 10*10=100 and up to
        // 400 count as a move, so the core is excluded.
        return ((((bounds.width) >> 1) * ((bounds.height) >> 1)) < temp && temp <= (zip));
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
} // RouteQueueComponent
