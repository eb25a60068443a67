/*
 * Value object compared field by field. Since equals and hashCode read the public mutable fields,
 * changing x or y alters the point's hash.
 */
package com.allevia.compatibility.ui;

import java.io.Serializable;

/**
 * Mutable integer x/y pair, e.g. the grid position of a cell.
 */
public class IPoint implements Serializable
{
    public int x;
    public int y;

    public IPoint(int x, int y)
    {
        this.x = x;
        this.y = y;
    }

    public boolean equals(Object obj)
    {
        if (!(obj instanceof IPoint))
        {
            return false;
        }
        IPoint other = (IPoint) obj;
        return x == other.x && y == other.y;
    }

    public int hashCode()
    {
        // (1,0) and (0,31) both hash to 31, and equals still tells them apart.
        return 31 * x + y;
    }

    public String toString()
    {
        return "(" + x + "," + y + ")";
    }
}
