package com.allevia.plantops.swing;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager2;
import java.awt.Rectangle;
import java.util.Vector;

public class AbsoluteLayout implements LayoutManager2 {
	protected Vector components = new Vector();

	/**
	 * Adds the specified component with the specified name to the layout.
	 */
	public void addLayoutComponent( String name, Component comp ) {
		addLayoutComponent( comp, null );
	}

	/**
	 * Adds the specified component to the layout. The constraints are ignored.
	 */
	public void addLayoutComponent( Component comp, Object constraints ) {
		// A component added twice is stored twice, and one remove drops only one copy.
		components.add( comp );
	}

	/**
	 * Removes the specified component from the layout.
	 * param comp the component to be removed
	 */
	public void removeLayoutComponent( Component comp ) {
		components.remove( comp );
	}
	
	/**
	 * Calculates the minimum size dimensions for the specified
	 * container, given the components it contains.
	 */
  public Dimension minimumLayoutSize(Container target) {
  	Rectangle r = new Rectangle();
  	for ( int i = 0; i < components.size(); i++ ) {
  		// The extent is the union of child bounds, starting from an empty rectangle at the origin.
  		r = r.union( ( (Component)components.get(i) ).getBounds() );
  	}                  
    // A child at x=50 with width 100 gives a width of 150, because the union spans from the
    // origin.
    return new Dimension((int)r.getWidth(), (int)r.getHeight() );
  }

  public Dimension preferredLayoutSize(Container target) {
    return minimumLayoutSize( target );
  }

  public Dimension maximumLayoutSize(Container target) {
  	// Places no upper limit on the container's size.
  	return new Dimension( Integer.MAX_VALUE, Integer.MAX_VALUE );
  }

	/**
	 * Does nothing; components keep the bounds they were given.
	 */
  public void layoutContainer(Container parent) {
  }
  
	public float getLayoutAlignmentX(Container target) {
		return 0.5f;
	}
	
	public float getLayoutAlignmentY(Container target) {
		return 0.5f;
	}

	/**
	 * Repaints instead of recomputing, because nothing here is cached.
	 */
	public void invalidateLayout(Container target) {
		target.repaint();
	}
}
