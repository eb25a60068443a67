// Stand-in for the unserved brunchboy RelativeLayout library, written from its callers
// (com.allevia.compatibility.ui.DockAnchorSupport); not the published source.
package com.brunchboy.util.swing.relativelayout;

/** The two layout axes: HORIZONTAL (x, width) and VERTICAL (y, height). */
public final class AttributeAxis {
    public static final AttributeAxis HORIZONTAL = new AttributeAxis("HORIZONTAL");
    public static final AttributeAxis VERTICAL = new AttributeAxis("VERTICAL");

    private final String name;

    private AttributeAxis(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
