// Stand-in for the unserved brunchboy RelativeLayout library, written from its callers
// (com.allevia.compatibility.ui.DockAnchorSupport); not the published source.
package com.brunchboy.util.swing.relativelayout;

/**
 * A rule giving the position of one edge of a component; implemented by AttributeConstraint and
 * AxisConstraint and accepted by RelativeLayout.addConstraint.
 */
public interface Constraint {
}
