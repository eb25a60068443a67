// Stand-in for the unserved brunchboy RelativeLayout library, written from its callers
// (com.allevia.compatibility.ui.DockAnchorSupport); not the published source.
package com.brunchboy.util.swing.relativelayout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.awt.Rectangle;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Lays components out by edge constraints. Each component may have at most one constraint per
 * edge (LEFT, HORIZONTAL_CENTER, RIGHT, TOP, VERTICAL_CENTER, BOTTOM); adding another for the same
 * edge replaces it. Per axis: two constrained lines fix position and size (the component
 * stretches); one line fixes the position and keeps the component's natural size (its explicitly
 * set preferred size, else its current size, else its preferred size); no line keeps the current
 * bounds. Components without constraints are left where they are, as with a null layout.
 * Constraints that refer to sibling components are resolved after those siblings.
 * <p>
 * The mode (DOCKED or ANCHORED) is recorded with each constraint but both are laid out alike:
 * docked controls are simply chained to the container edge or to the control docked before them.
 */
public class RelativeLayout implements LayoutManager2 {
    /** Mode for an edge glued to its container, or to the control docked before it. */
    public static final int DOCKED = 1;
    /** Mode for an edge keeping its distance (or fractional position) to its anchor. */
    public static final int ANCHORED = 2;

    private static final class Entry {
        final Constraint constraint;
        final int mode;

        Entry(Constraint constraint, int mode) {
            this.constraint = constraint;
            this.mode = mode;
        }
    }

    private final Map<Component, Map<AttributeType, Entry>> constraints = new WeakHashMap<>();

    public RelativeLayout() {
    }

    public synchronized void addConstraint(Component component, AttributeType edge, Constraint constraint, int mode) {
        if (component == null || edge == null || constraint == null) {
            throw new IllegalArgumentException("component, edge and constraint are required");
        }
        constraints.computeIfAbsent(component, c -> new LinkedHashMap<>()).put(edge, new Entry(constraint, mode));
    }

    /** Same as the int form: true means DOCKED, false ANCHORED. */
    public void addConstraint(Component component, AttributeType edge, Constraint constraint, boolean docked) {
        addConstraint(component, edge, constraint, docked ? DOCKED : ANCHORED);
    }

    // ---------------------------------------------------------------- LayoutManager2

    @Override
    public void addLayoutComponent(String name, Component comp) {
    }

    @Override
    public void addLayoutComponent(Component comp, Object constraint) {
    }

    /** Drops every constraint of the component. */
    @Override
    public synchronized void removeLayoutComponent(Component comp) {
        constraints.remove(comp);
    }

    @Override
    public Dimension preferredLayoutSize(Container parent) {
        synchronized (parent.getTreeLock()) {
            Dimension size = parent.getSize();
            if (size.width > 0 && size.height > 0) {
                return size;
            }
            Rectangle union = null;
            for (Component c : parent.getComponents()) {
                union = union == null ? c.getBounds() : union.union(c.getBounds());
            }
            Insets in = parent.getInsets();
            int w = union == null ? 0 : Math.max(0, union.x + union.width);
            int h = union == null ? 0 : Math.max(0, union.y + union.height);
            return new Dimension(w + in.right, h + in.bottom);
        }
    }

    @Override
    public Dimension minimumLayoutSize(Container parent) {
        return preferredLayoutSize(parent);
    }

    @Override
    public Dimension maximumLayoutSize(Container target) {
        return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    @Override
    public float getLayoutAlignmentX(Container target) {
        return 0.5f;
    }

    @Override
    public float getLayoutAlignmentY(Container target) {
        return 0.5f;
    }

    @Override
    public void invalidateLayout(Container target) {
    }

    @Override
    public void layoutContainer(Container parent) {
        synchronized (parent.getTreeLock()) {
            Map<Component, Map<AttributeType, Entry>> snapshot = new HashMap<>();
            synchronized (this) {
                for (Component c : parent.getComponents()) {
                    Map<AttributeType, Entry> map = constraints.get(c);
                    if (map != null && !map.isEmpty()) {
                        snapshot.put(c, new LinkedHashMap<>(map));
                    }
                }
            }
            Pass pass = new Pass(parent, snapshot);
            for (Component c : snapshot.keySet()) {
                pass.resolve(c);
            }
        }
    }

    // ---------------------------------------------------------------- layout pass

    /** One layout run: resolves components on demand so anchors are placed before dependents. */
    private static final class Pass {
        private final Container parent;
        private final Map<Component, Map<AttributeType, Entry>> rules;
        private final Map<Component, Rectangle> done = new HashMap<>();
        private final Set<Component> busy = new HashSet<>();

        Pass(Container parent, Map<Component, Map<AttributeType, Entry>> rules) {
            this.parent = parent;
            this.rules = rules;
        }

        /** The parent's area inside its insets, in the children's coordinates. */
        private Rectangle inner() {
            Insets in = parent.getInsets();
            return new Rectangle(in.left, in.top,
                    Math.max(0, parent.getWidth() - in.left - in.right),
                    Math.max(0, parent.getHeight() - in.top - in.bottom));
        }

        /** Bounds of an anchor in the children's coordinates, or null if it cannot be used. */
        private Rectangle boundsOf(Component anchor) {
            if (anchor == parent) {
                return inner();
            }
            if (anchor.getParent() != parent) {
                return null;
            }
            return resolve(anchor);
        }

        Rectangle resolve(Component c) {
            Rectangle r = done.get(c);
            if (r != null) {
                return r;
            }
            Map<AttributeType, Entry> map = rules.get(c);
            if (map == null || busy.contains(c)) {
                return c.getBounds(); // unconstrained, or a constraint cycle
            }
            busy.add(c);
            Rectangle cur = c.getBounds();
            Dimension natural = naturalSize(c);
            int[] h = axis(map, AttributeType.LEFT, AttributeType.HORIZONTAL_CENTER, AttributeType.RIGHT,
                    cur.x, cur.width, natural.width);
            int[] v = axis(map, AttributeType.TOP, AttributeType.VERTICAL_CENTER, AttributeType.BOTTOM,
                    cur.y, cur.height, natural.height);
            r = new Rectangle(h[0], v[0], h[1], v[1]);
            busy.remove(c);
            done.put(c, r);
            if (!r.equals(cur)) {
                c.setBounds(r);
            }
            return r;
        }

        private static Dimension naturalSize(Component c) {
            if (c.isPreferredSizeSet()) {
                return c.getPreferredSize();
            }
            Dimension size = c.getSize();
            Dimension pref = c.getPreferredSize();
            return new Dimension(size.width > 0 ? size.width : pref.width,
                    size.height > 0 ? size.height : pref.height);
        }

        /** Returns {position, size} on one axis. */
        private int[] axis(Map<AttributeType, Entry> map, AttributeType loT, AttributeType midT, AttributeType hiT,
                           int curPos, int curSize, int natural) {
            Integer lo = edge(map.get(loT), loT);
            Integer mid = edge(map.get(midT), midT);
            Integer hi = edge(map.get(hiT), hiT);
            if (lo != null && hi != null) {
                return new int[] {lo, Math.max(0, hi - lo)};
            }
            if (lo != null && mid != null) {
                return new int[] {lo, Math.max(0, 2 * (mid - lo))};
            }
            if (hi != null && mid != null) {
                int size = Math.max(0, 2 * (hi - mid));
                return new int[] {hi - size, size};
            }
            if (lo != null) {
                return new int[] {lo, natural};
            }
            if (hi != null) {
                return new int[] {hi - natural, natural};
            }
            if (mid != null) {
                return new int[] {mid - natural / 2, natural};
            }
            return new int[] {curPos, curSize};
        }

        /** The coordinate a constraint gives to an edge, or null if it cannot be resolved. */
        private Integer edge(Entry entry, AttributeType edge) {
            if (entry == null) {
                return null;
            }
            Constraint k = entry.constraint;
            if (k instanceof AttributeConstraint) {
                AttributeConstraint ac = (AttributeConstraint) k;
                Rectangle union = null;
                for (Component anchor : ac.getAnchors()) {
                    if (anchor == null || (ac.isMultiple() && anchor != parent && !anchor.isVisible())) {
                        continue;
                    }
                    Rectangle b = boundsOf(anchor);
                    if (b != null) {
                        union = union == null ? new Rectangle(b) : union.union(b);
                    }
                }
                return union == null ? null : ac.getType().valueOf(union) + ac.getOffset();
            }
            if (k instanceof AxisConstraint) {
                AxisConstraint xc = (AxisConstraint) k;
                Rectangle b = boundsOf(xc.getAnchor());
                if (b == null) {
                    return null;
                }
                boolean horizontal = xc.getAxis() == AttributeAxis.HORIZONTAL;
                int start = horizontal ? b.x : b.y;
                int size = horizontal ? b.width : b.height;
                return start + (int) Math.round(xc.getFraction() * size);
            }
            return null;
        }
    }
}
