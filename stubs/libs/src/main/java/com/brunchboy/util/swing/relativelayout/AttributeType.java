// Stand-in for the unserved brunchboy RelativeLayout library, written from its callers
// (com.allevia.compatibility.ui.DockAnchorSupport); not the published source.
package com.brunchboy.util.swing.relativelayout;

import java.awt.Rectangle;

/** An edge or center line of a component, on one axis. */
public final class AttributeType {
    public static final AttributeType LEFT = new AttributeType("LEFT", AttributeAxis.HORIZONTAL, 0);
    public static final AttributeType HORIZONTAL_CENTER = new AttributeType("HORIZONTAL_CENTER", AttributeAxis.HORIZONTAL, 1);
    public static final AttributeType RIGHT = new AttributeType("RIGHT", AttributeAxis.HORIZONTAL, 2);
    public static final AttributeType TOP = new AttributeType("TOP", AttributeAxis.VERTICAL, 0);
    public static final AttributeType VERTICAL_CENTER = new AttributeType("VERTICAL_CENTER", AttributeAxis.VERTICAL, 1);
    public static final AttributeType BOTTOM = new AttributeType("BOTTOM", AttributeAxis.VERTICAL, 2);

    private final String name;
    private final AttributeAxis axis;
    /** 0 = low edge (left/top), 1 = center, 2 = high edge (right/bottom). */
    final int place;

    private AttributeType(String name, AttributeAxis axis, int place) {
        this.name = name;
        this.axis = axis;
        this.place = place;
    }

    public AttributeAxis getAxis() {
        return axis;
    }

    /** The coordinate of this edge of r. */
    int valueOf(Rectangle r) {
        int start = axis == AttributeAxis.HORIZONTAL ? r.x : r.y;
        int size = axis == AttributeAxis.HORIZONTAL ? r.width : r.height;
        return place == 0 ? start : place == 1 ? start + size / 2 : start + size;
    }

    @Override
    public String toString() {
        return name;
    }
}
