// Stand-in for the unserved brunchboy RelativeLayout library, written from its callers
// (com.allevia.compatibility.ui.DockAnchorSupport); not the published source.
package com.brunchboy.util.swing.relativelayout;

import java.awt.Container;

/**
 * Puts an edge (or center line) at a fraction of the anchor's width (HORIZONTAL) or height
 * (VERTICAL), measured from the anchor's start. For the parent container the area inside its
 * insets is used.
 */
public class AxisConstraint implements Constraint {
    private final Container anchor;
    private final AttributeAxis axis;
    private final double fraction;

    public AxisConstraint(Container anchor, AttributeAxis axis, double fraction) {
        if (anchor == null || axis == null) {
            throw new IllegalArgumentException("anchor and axis are required");
        }
        this.anchor = anchor;
        this.axis = axis;
        this.fraction = fraction;
    }

    public Container getAnchor() {
        return anchor;
    }

    public AttributeAxis getAxis() {
        return axis;
    }

    public double getFraction() {
        return fraction;
    }

    @Override
    public String toString() {
        return "AxisConstraint[" + axis + " " + fraction + "]";
    }
}
