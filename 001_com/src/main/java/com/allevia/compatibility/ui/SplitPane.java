/*
 * Wraps a JSplitPane as a container with two slots: left or top at index 0 and right or bottom at
 * index 1. Each slot setter removes the previous child, puts in a new Panel when given null,
 * installs the child's JComponent in the JSplitPane and registers the child with addInternal under
 * the slot's index, so both slots hold a child from construction on. The integer and boolean
 * property setters pass values through to the JSplitPane and fire a property change with the old
 * and new values. The enabled flag is kept here and pushed down to the children.
 */
package com.allevia.compatibility.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JSplitPane;

public class SplitPane extends CContainer
{
	/**
	 * Only the form and global property-change events are reported; there is no component-specific
	 * event.
	 */
	protected static final String[] events = {"formPropertyChanged", "globalPropertyChanged"};

	public static final int HORIZONTAL_SPLIT = 1;
	public static final int VERTICAL_SPLIT = 0;

	protected boolean enabled = true;

	protected CComponent leftTop = null;
	protected CComponent rightBottom = null;

	protected JSplitPane splitPane = null;

	/**
	 * The divider starts at 123 px, which is about 200 / 1.618 of the 200 px preferred size. A
	 * resize weight of 0.618 gives the left or top side that share of any extra space. Each slot
	 * starts with a Panel whose name is built from the panel's base name, the slot index and this
	 * component's base name.
	 */
	public SplitPane()
	{
		splitPane = new JSplitPane();
		splitPane.setContinuousLayout(true);

		this.setPreferredSize(new Dimension(200, 200));

		splitPane.setDividerLocation(123);	// 1/1.618
		splitPane.setResizeWeight(0.618);
		splitPane.setMinimumSize(new Dimension(10, 10));
		splitPane.setMaximumSize(new Dimension(2000, 2000));
		
		Panel panel = new Panel();
		panel.setName(panel.getBaseName() + "0" + getBaseName());
		setLeftComponent(panel);

		panel = new Panel();
		panel.setName(panel.getBaseName() + "1" + getBaseName());
		setRightComponent(panel);
	}

	/**
	 * Fills the first empty slot and throws once both slots are occupied; add(comp, index)
	 * replaces a given slot.
	 */
	public void add(CComponent comp)
	{
		if ( leftTop == null )
		{
			add(comp, 0);
		}
		else if ( rightBottom == null )
		{
			add(comp, 1);
		}
		else
		{
			throw new IllegalArgumentException("Cannot add more than two controls");
		}
	}

	/**
	 * Index 0 replaces the left or top child and index 1 the right or bottom child. The new child
	 * is then enabled or disabled to match this container.
	 */
	public void add(CComponent comp, int index)
	{
		if ( index == 0 )
		{
			setLeftComponent(comp);
		}
		else if ( index == 1 )
		{
			setRightComponent(comp);
		}
		else
		{
			throw new IllegalArgumentException("Can only added control at index 0 and 1");
		}
		
		setChildEnabled(comp, enabled);
	}

	protected void disable()
	{
		splitPane.setEnabled(false);
		setChildrenEnabled(false);
	}

	protected void enable()
	{
		splitPane.setEnabled(true);
		setChildrenEnabled(true);
	}

	protected boolean focus_()
	{
		splitPane.requestFocus();
		return splitPane.hasFocus();
	}

	public String getBaseName()
	{
		return "splitPane";
	}

	public CComponent getBottomComponent()
	{
		return rightBottom;
	}

	public int getDividerLocation()
	{
		return splitPane.getDividerLocation();
	}

	public int getDividerSize()
	{
		return splitPane.getDividerSize();
	}

	protected boolean getEnabled_()
	{
		return enabled;
	}

	public String[] getEvents()
	{
		return events;
	}

	protected boolean getFocused_()
	{
		return splitPane.hasFocus();
	}

	public int getLastDividerLocation()
	{
		return splitPane.getLastDividerLocation();
	}

	public CComponent getLeftComponent()
	{
		return leftTop;
	}

	public int getMaximumDividerLocation()
	{
		return splitPane.getMaximumDividerLocation();
	}

	public int getMinimumDividerLocation()
	{
		return splitPane.getMinimumDividerLocation();
	}

	public Object getNativeComponent()
	{
		return splitPane;
	}

	public int getOrientation()
	{
		return splitPane.getOrientation();
	}

	public double getResizeWeight()
	{
		return splitPane.getResizeWeight();
	}

	public CComponent getRightComponent()
	{
		return rightBottom;
	}

	protected String getText_()
	{
		return null;
	}

	public CComponent getTopComponent()
	{
		return leftTop;
	}

	public boolean isOneTouchExpandable()
	{
		return splitPane.isOneTouchExpandable();
	}

	protected void repaint_()
	{
		splitPane.repaint();
	}

	protected void select_()
	{
		splitPane.requestFocus();
	}

	protected void setBackColor_(Color color)
	{
		splitPane.setBackground(color);
	}

	public void setBottomComponent(CControl comp)
	{
		setRightComponent(comp);
	}

	/**
	 * Unlike the int overload, this one fires no property change.
	 */
	public void setDividerLocation(double proportionalLocation)
	{
		splitPane.setDividerLocation(proportionalLocation);
	}

	public void setDividerLocation(int location)
	{
		int oldValue = getDividerLocation();
		
		splitPane.setDividerLocation(location);

		firePropertyChange("dividerLocation", oldValue, location);
	}

	public void setDividerSize(int newSize)
	{
		int oldValue = getDividerSize();
		
		splitPane.setDividerSize(newSize);

		firePropertyChange("dividerSize", oldValue, newSize);
	}

	/**
	 * The JSplitPane is enabled only when the parent and this container are both enabled, while
	 * the children receive the container's own flag.
	 */
	protected void setEnabled_(boolean value)
	{
		enabled = value;
		
		splitPane.setEnabled(isParentEnabled() && value);
		
		setChildrenEnabled(value);
	}

	protected void setFont_(Font font)
	{
		splitPane.setFont(font);
	}

	protected void setForeColor_(Color color)
	{
		splitPane.setForeground(color);
	}

	public void setLastDividerLocation(int newSize)
	{
		int oldValue = getLastDividerLocation();
		
		splitPane.setLastDividerLocation(newSize);

		firePropertyChange("lastDividerLocation", oldValue, newSize);
	}

	/**
	 * A null argument puts in a new Panel named with index 0 and this container's current name.
	 * The child is registered with addInternal under index 0, matching its slot.
	 */
	public void setLeftComponent(CComponent comp)
	{
		if ( leftTop != null )
		{
			remove(leftTop);
			leftTop = null;
		}
		
		if ( comp == null )
		{
			comp = new Panel();
			comp.setName(comp.getBaseName() + "0" + getName());
		}
		
		splitPane.setLeftComponent(comp.getJComponent());
		
		leftTop = comp;

		addInternal(leftTop, 0);
	}

	public void setOneTouchExpandable(boolean newValue)
	{
		boolean oldValue = isOneTouchExpandable();

		splitPane.setOneTouchExpandable(newValue);

		firePropertyChange("oneTouchExpandable", oldValue, newValue);		
	}

	public void setOrientation(int orientation)
	{
		int oldValue = getOrientation();
		
		splitPane.setOrientation(orientation);

		firePropertyChange("orientation", oldValue, orientation);
	}

	public void setResizeWeight(double resizeWeight)
	{
		double oldValue = getResizeWeight();
		
		splitPane.setResizeWeight(resizeWeight);

		firePropertyChange("resizeWeight", oldValue, resizeWeight);
	}

	/**
	 * Mirrors setLeftComponent for slot 1, naming a replacement Panel with index 1.
	 */
	public void setRightComponent(CComponent comp)
	{
		if ( rightBottom != null )
		{
			remove(rightBottom);
			rightBottom = null;
		}
		
		if ( comp == null )
		{
			comp = new Panel();
			comp.setName(comp.getBaseName() + "1" + getName());
		}
		
		splitPane.setRightComponent(comp.getJComponent());
		
		rightBottom = comp;

		addInternal(rightBottom, 1);
	}

	protected void setText_(String text)
	{
	}

	protected void setToolTipText_(String text)
	{
		splitPane.setToolTipText(text);
	}

	public void setTopComponent(CComponent comp)
	{
		setLeftComponent(comp);
	}

	protected void setVisible_(boolean visible)
	{
		splitPane.setVisible(visible);
	}

	protected void start_(boolean web) throws Exception
	{
	}

	protected void stop_()
	{
	}
}
