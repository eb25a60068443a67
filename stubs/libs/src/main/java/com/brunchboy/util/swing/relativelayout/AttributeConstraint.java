// Stand-in for the unserved brunchboy RelativeLayout library, written from its callers
// (com.allevia.compatibility.ui.DockAnchorSupport); not the published source.
package com.brunchboy.util.swing.relativelayout;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

/**
 * Puts an edge at the given edge of an anchor, plus an offset. The anchor is a sibling component
 * or the parent container itself (whose edges are those of its area inside the insets). With a
 * Vector of anchors, the furthest such edge among the visible anchors is used (the edge of their
 * union); if none is visible the constraint is ignored.
 */
public class AttributeConstraint implements Constraint {
    private final Component anchor;
    private final Vector<?> anchors;
    private final AttributeType type;
    private final int offset;

    public AttributeConstraint(Component anchor, AttributeType type) {
        this(anchor, null, type, 0);
    }

    public AttributeConstraint(Vector<?> anchors, AttributeType type) {
        this(anchors, type, 0);
    }

    public AttributeConstraint(Vector<?> anchors, AttributeType type, int offset) {
        this(null, anchors == null ? new Vector<Object>() : anchors, type, offset);
    }

    private AttributeConstraint(Component anchor, Vector<?> anchors, AttributeType type, int offset) {
        if (type == null) {
            throw new IllegalArgumentException("attribute type is null");
        }
        this.anchor = anchor;
        this.anchors = anchors;
        this.type = type;
        this.offset = offset;
    }

    /** The anchors as of now (the Vector is read live, not copied). */
    public List<Component> getAnchors() {
        if (anchors == null) {
            return Collections.singletonList(anchor);
        }
        List<Component> list = new ArrayList<>();
        for (Object o : anchors.toArray()) {
            if (o instanceof Component) {
                list.add((Component) o);
            }
        }
        return list;
    }

    /** True when built from a Vector: only visible anchors count. */
    public boolean isMultiple() {
        return anchors != null;
    }

    public AttributeType getType() {
        return type;
    }

    public int getOffset() {
        return offset;
    }

    @Override
    public String toString() {
        return "AttributeConstraint[" + type + (offset != 0 ? " " + offset : "") + " of " + getAnchors().size() + " anchor(s)]";
    }
}
