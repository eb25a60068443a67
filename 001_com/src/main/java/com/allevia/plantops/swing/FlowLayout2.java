package com.allevia.plantops.swing;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * A LayoutManager which displays components in a flow layout,
 * either horizontally or vertically.
 * Supported alignments are CENTER, LEFT, and RIGHT.
 * possible orientations are HORIZONTAL and VERTICAL.
 * 
 */
public class FlowLayout2 implements LayoutManager
{
    /** This value indicates that each row of components
        should be left-justified. */
    public static final int LEFT = 2;

    /** This value indicates that each row of components
        should be centered. */
    public static final int CENTER = 0;

    /** This value indicates that each row of components
        should be right-justified. */
    public static final int RIGHT = 4;
    
    /**
     * Orientation values. Any other value lays out nothing, and the reported sizes are just the
     * insets.
     */
    public static final int HORIZONTAL = 0;
    
    public static final int VERTICAL = 1;

    /** The alignment for the components
        can be LEFT, CENTER, or RIGHT constant. */
	 private int align;
	 
	 private int orientation;

    /**
     * Creates a new horizontal flow layout manager with a center alignment.
     */
    public FlowLayout2()
    {
		  this(CENTER, HORIZONTAL);
    }

    /**
     * Creates a new flow layout manager with the indicated alignment and orientation.
     */
    public FlowLayout2(int align, int orientation)
    {
		  this.align = align;
		  this.orientation = orientation;
    }

    /**
     * Gets the alignment for this layout.
     * Possible values are <code>CENTER</code> (the default),
     * <code>LEFT</code>, and <code>RIGHT</code>.
     * @return the alignment value for this layout
     * @see     #setAlignment
     */
    public int getAlignment()
    {
		  return align;
    }

    /**
     * Sets the alignment for this layout.
     * Possible values are
     * <ul>
     * <li><code>CENTER</code>
     * <li><code>LEFT</code>
     * <li><code>RIGHT</code>
     * </ul>
     *
     * @param align one of the alignment values shown above
     * @see     #getAlignment
     */
    public void setAlignment(int align)
    {
		  this.align = align;
    }
    
	 public int getOrientation()
	 {
			return orientation;
	 }
	 
	 public void setOrientation(int orientation)
	 {
			this.orientation = orientation;
	 }
  
	 /**
     * Adds the specified component with the specified name to
     * the layout.
     * @param name the name of the component
     * @param comp the component to be added
     */
    public void addLayoutComponent(String name, Component comp)
    {
    }

    /**
     * Removes the specified component from the layout.
     * @param comp the component to remove
     */
    public void removeLayoutComponent(Component comp)
    {
    }
  
   /**
	 * Computes the preferred size of the target container
	 * according to the layout specification for this layout.
	 * <p>
	 * The <code>FlowLayout2</code> preferred size is the sum of 
	 * the components' preferred sizes along the orientation.
	 * <p>
	 * @return     the preferred dimensions to lay out the
	 *             subcomponents of the specified container.
	 * @see         java.awt.Container
	 * @see         #minimumLayoutSize
	 * @see         java.awt.Container#getPreferredSize
	 */
   public Dimension preferredLayoutSize(Container target) 
	{
		Dimension dim = new Dimension(0, 0) ;

		if ( orientation == VERTICAL)
		{
			for (int i = 0; i < target.getComponentCount(); i++) 
			{
				Component c = target.getComponent(i);
				// Only visible components count toward the size.
				if (c.isVisible()) 
				{
					Dimension d = c.getPreferredSize() ;

					// Example: visible children of 50x20 and 80x30 give 80x50 before insets.
					dim.width = Math.max(dim.width, d.width) ;
					dim.height += d.height ;
				}
			}
		}
		else if ( orientation == HORIZONTAL)
		{
			for (int i = 0; i < target.getComponentCount(); i++) 
			{
				Component c = target.getComponent(i);
				if (c.isVisible()) 
				{
					Dimension d = c.getPreferredSize() ;

					dim.height = Math.max(dim.height, d.height) ;
					dim.width += d.width ;
				}
			}
		}

		Insets insets = target.getInsets();
		dim.width += insets.left + insets.right;
		dim.height += insets.top + insets.bottom;
		
		return dim;
   }

   /**
	 * Computes the minimum size dimensions for the specified
	 * panel given the components it contains.
	 * @param target the component which needs to be laid out
	 * @see         java.awt.Container
	 * @see         #preferredLayoutSize
	 * @see         java.awt.Container#getMinimumSize
	 */
   public Dimension minimumLayoutSize(Container target) 
	{
		Dimension dim = new Dimension(0, 0) ;

		if ( orientation == VERTICAL)
		{
			for (int i = 0; i < target.getComponentCount(); i++) 
			{
				Component c = target.getComponent(i);
				if (c.isVisible()) 
				{
					Dimension d = c.getMinimumSize() ;

					dim.width = Math.max(dim.width, d.width) ;
					dim.height += d.height ;
				}
			}
		}
		else if ( orientation == HORIZONTAL)
		{

			for (int i = 0; i < target.getComponentCount(); i++) 
			{
				Component c = target.getComponent(i);
				if (c.isVisible()) 
				{
					Dimension d = c.getMinimumSize() ;

					dim.height = Math.max(dim.height, d.height) ;
					dim.width += d.width ;
				}
			}

		}

		Insets insets = target.getInsets();
		dim.width += insets.left + insets.right;
		dim.height += insets.top + insets.bottom;
		
		return dim;
   }

   /**
	 * Lays out the container. Components are placed one after another
	 * along the orientation, scaled down when the container is smaller
	 * than the preferred size, and spread apart when there is extra space.
	 *
	 * @param container the container being laid out.
	 */
   public void layoutContainer(Container container) 
	{
		// An unknown orientation leaves every component where it is.
		if ( orientation == VERTICAL)
		{
			layoutVertical(container);
		}
		else if ( orientation == HORIZONTAL)
		{
			layoutHorizontal(container);
		}
	}

	private void layoutVertical(Container container) 
	{
		int componentCount = container.getComponentCount() ;

		// Returning here also means the spacing code below always has at least one component.
		if ( componentCount == 0) 
		{
			return ;					// nothing to layout
		}

		Insets insets = container.getInsets() ;
		int availableHeight = container.getSize().height - insets.top - insets.bottom ;
		int availableWidth = container.getSize().width - insets.left - insets.right ;
		Dimension prefSize = preferredLayoutSize(container) ;

		// Ratios scale components down when space is short and are capped at 1, so components
		// never grow. Example: 100 px available for a preferred 200 gives 0.5. A zero preferred
		// size gives an infinite or NaN ratio; infinite is capped to 1, and NaN casts to size 0.
		double wRatio = (1.0 * availableWidth) / prefSize.width ;
		double hRatio = (1.0 * availableHeight) / prefSize.height ;

		wRatio = (wRatio > 1.0) ? 1.0 : wRatio ;
		hRatio = (hRatio > 1.0) ? 1.0 : hRatio ;
		
		// Half of the height left over after scaling.
		int gap = (availableHeight - (int)(prefSize.height * hRatio)) / 2 ;
		if ( gap < 0)
		{
			gap = 0 ;
		}
		
		int space = 0 ;
		if ( componentCount > 1)
		{
			// That half is spread between components. Example: 3 components with 100 px left over
			// give a gap of 50 and a space of 25.
			space = gap / (componentCount-1) ;
		}

		int loc = (availableHeight - (int)(prefSize.height * hRatio)) / 2 ;
		// The start is the top inset plus the centred offset minus half the total spacing. Continuing
		// the example, sy starts 50 - 25 = 25 past the top inset, so 25 px is also left after the last component.
		int sy = insets.top + loc - (((componentCount-1) * space)/2) ;
		for ( int i = 0 ; i < componentCount ; ++ i) 
		{
			Component component = container.getComponent(i) ;
			if ( !component.isVisible())
			{
				continue ;
			}
			Dimension prefComp = component.getPreferredSize() ;

			int dy = (int)(prefComp.height * hRatio) ;
			int dx = (int)(prefComp.width * wRatio) ;
			int sx = 0 ;
			
			// left is default
			sx = insets.left ;
			
			// LEFT, and any value that is neither CENTER nor RIGHT, keeps the left edge.
			switch ( align) 
			{
				case CENTER : 
					sx = insets.left + ( (availableWidth - dx) / 2) ;
					break ;

				case RIGHT :
					sx = insets.left + availableWidth - dx ;
					break ;
			}
			
			component.setBounds( sx, sy, dx, dy) ;
			sy += dy + space ;
		}
	}


	private void layoutHorizontal(Container container) 
	{
		int componentCount = container.getComponentCount() ;

		if ( componentCount == 0) 
		{
			return ;					// nothing to layout
		}

		Insets insets = container.getInsets() ;
		int availableHeight = container.getSize().height - insets.top - insets.bottom ;
		int availableWidth = container.getSize().width - insets.left - insets.right ;
		Dimension prefSize = preferredLayoutSize(container) ;

		double wRatio = (1.0 * availableWidth) / prefSize.width ;
		double hRatio = (1.0 * availableHeight) / prefSize.height ;

		wRatio = (wRatio > 1.0) ? 1.0 : wRatio ;
		hRatio = (hRatio > 1.0) ? 1.0 : hRatio ;
		
		int gap = (availableWidth - (int)(prefSize.width * wRatio)) / 2 ;
		if ( gap < 0)
		{
			gap = 0 ;
		}
		
		int space = 0 ;
		if ( componentCount > 1)
		{
			space = gap / (componentCount-1) ;
		}

		int loc = 0 ;
		// An unknown alignment starts at 0, like LEFT.
		switch ( align)
		{
			case LEFT :
				loc = 0 ;
				break ;

			case CENTER :
				loc = (availableWidth - (int)(prefSize.width * wRatio)) / 2 ;
				loc -= (((componentCount-1) * space)/2) ;
				break ;

			case RIGHT :
				// Places the last component's right edge at availableWidth. Example: 300
				// available, 200 content and two gaps of 25 give a start of 50.
				loc = availableWidth - ( (int)(prefSize.width * wRatio) + ( (componentCount-1) * space)) ;
				break ;
		}

		int sx = insets.left + loc, sy = 0 ;
		for ( int i = 0 ; i < componentCount ; ++ i) 
		{
			Component component = container.getComponent(i) ;
			if ( !component.isVisible())
			{
				continue ;
			}
			Dimension prefComp = component.getPreferredSize() ;

			int dx = (int)(prefComp.width * wRatio) ;
			int dy = (int)(prefComp.height * hRatio) ;
			
			// center is default
			sy = insets.top + ( (availableHeight - dy) / 2) ;

			component.setBounds( sx, sy, dx, dy) ;
			sx += dx + space ;
		}
	}
}
