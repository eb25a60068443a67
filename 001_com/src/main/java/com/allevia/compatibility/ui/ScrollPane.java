/*
 * Wraps a JScrollPane that holds at most one child as its viewport view and exposes border style,
 * scroll bar policies and wheel scrolling as properties that fire change events. The child goes
 * both into the viewport and into the container's own child list, and each removal path clears the
 * view field, the viewport and that list together. The enabled state is kept apart from the Swing
 * state and passed on to the child. Focus, font, foreground and repaint act on the viewport rather
 * than on the scroll pane itself.
 */
package com.allevia.compatibility.ui;

import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

public class ScrollPane extends CContainer
{
	/**
	 * The pane fires no script events, so getEvents returns this empty array.
	 */
	protected static final String[] events = new String[] {};

	/**
	 * Requested enabled state, kept even while a disabled parent forces the viewport off; a newly
	 * added child takes this value.
	 */
	protected boolean enabled = true;

	/**
	 * The single child; null means empty, and add rejects a second child while it is set.
	 */
	protected transient CComponent view = null;

	/**
	 * These values equal Swing's ScrollPaneConstants (for example, 30 is horizontal as needed), so
	 * they pass straight to the JScrollPane.
	 */
	public final static int HORIZONTAL_SCROLLBAR_ALWAYS = 32;

	public final static int HORIZONTAL_SCROLLBAR_AS_NEEDED = 30;

	public final static int HORIZONTAL_SCROLLBAR_NEVER = 31;

	public final static int VERTICAL_SCROLLBAR_ALWAYS = 22;

	public final static int VERTICAL_SCROLLBAR_AS_NEEDED = 20;

	public final static int VERTICAL_SCROLLBAR_NEVER = 21;

	protected JScrollPane jscrolPane;

	/**
	 * Constructs a new ScrollPane constructor.
	 */
	public ScrollPane()
	{
		super();

		// A zero-inset border on both the pane and its viewport, which getBorderStyle reports as
		// NONE.
		EmptyBorder emptyBorder = new EmptyBorder(0, 0, 0, 0);

		jscrolPane = new JScrollPane();
		jscrolPane.setBorder(emptyBorder);
		jscrolPane.setViewportBorder(emptyBorder);
		jscrolPane.setHorizontalScrollBarPolicy(HORIZONTAL_SCROLLBAR_AS_NEEDED);
		jscrolPane.setVerticalScrollBarPolicy(VERTICAL_SCROLLBAR_AS_NEEDED);
		jscrolPane.getViewport().removeAll();
		// Default preferred size is 75 wide and 150 tall.
		setPreferredSize(new Dimension(75, 150));
	}

	/**
	 * The child's Swing component becomes the viewport view, the child joins the base container's
	 * list, and its enabled state is set to match this pane; adding a second child throws
	 * IllegalArgumentException.
	 */
	public void add(CComponent view)
	{
		if (this.view == null)
		{
			jscrolPane.getViewport().add(view.getJComponent());
			addInternal(view, -1);
			setChildEnabled(view, enabled);
			this.view = view;
		} else
			throw new IllegalArgumentException("only one control can be added");

	}

	public void add(CComponent component, int controlIndex)
	{
		// Only index 0 is accepted, since the pane holds one child; any other index throws even
		// when the pane is empty.
		if (controlIndex == 0)
		{
			add(component);
		} else
			throw new IllegalArgumentException("Invalide index");
	}

	protected void checkValidLayoutStyle(int layoutStyle)
	{
		// Only the relative, grid, grid2 and flow layout styles are accepted; any other value
		// throws.
		if (layoutStyle != LayoutStyle.RELATIVE && layoutStyle != LayoutStyle.GRID && layoutStyle != LayoutStyle.GRID2 && layoutStyle != LayoutStyle.FLOW)
			throw new IllegalArgumentException("Invalid LayoutStyle value");
	}

	/**
	 * Changes the viewport and the children, but not the stored enabled flag.
	 */
	protected void disable()
	{
		jscrolPane.getViewport().setEnabled(false);
		setChildrenEnabled(false);

	}

	protected void enable()
	{
		jscrolPane.getViewport().setEnabled(true);
		setChildrenEnabled(true);
	}

	protected boolean focus_()
	{
		// Swing focus requests may not complete at once, so this can return false right after the
		// request.
		jscrolPane.getViewport().requestFocus();
		return jscrolPane.getViewport().hasFocus();
	}

	/**
	 * Returns the base name of the component, without including the namespace.
	 */
	public String getBaseName()
	{
		return "scrollPane";
	}

	/**
	 * Maps the Swing border back to a BorderStyle: empty to NONE, line to FIXED_SINGLE, lowered
	 * bevel to FIXED_3D and raised bevel to RAISED_3D; any other border, or none, gives NONE.
	 */
	public final int getBorderStyle()
	{
		Border border = jscrolPane.getBorder();
		if (border instanceof EmptyBorder)
		{
			return BorderStyle.NONE;
		} else if (border instanceof LineBorder)
		{
			return BorderStyle.FIXED_SINGLE;
		} else if (border instanceof BevelBorder)
		{
			BevelBorder bevelBorder = (BevelBorder) border;
			if (bevelBorder.getBevelType() == BevelBorder.LOWERED)
			{
				return BorderStyle.FIXED_3D;
			} else if (bevelBorder.getBevelType() == BevelBorder.RAISED)
			{
				return BorderStyle.RAISED_3D;
			}
		} 
		return BorderStyle.NONE;
	}

	protected boolean getEnabled_()
	{
		return enabled;
	}

	/**
	 * Returns the names of all events that this component supports.
	 * @return the names of all supported events
	 */
	public String[] getEvents()
	{
		return events;
	}

	protected boolean getFocused_()
	{
		return jscrolPane.getViewport().hasFocus();
	}

	public int getHorizontalScrollBarPolicy()
	{
		return jscrolPane.getHorizontalScrollBarPolicy();
	}

	public Object getNativeComponent()
	{
		return jscrolPane;
	}

	protected String getText_()
	{
		return null;
	}

	public int getVerticalScrollBarPolicy()
	{
		return jscrolPane.getVerticalScrollBarPolicy();
	}

	public boolean isWheelScrollingEnabled()
	{
		return jscrolPane.isWheelScrollingEnabled();
	}

	public void remove(CComponent view)
	{
		// Components other than the current view are ignored.
		if (view == this.view)
		{
			this.view = null;
			jscrolPane.setViewportView(null);
			super.remove(view);
		}
	}

	public CComponent removeControlAt(int controlIndex)
	{
		CComponent removed = null;
		// Returns null and changes nothing unless the index is 0 and a view is present.
		if (controlIndex == 0 && view != null)
		{
			view = null;
			jscrolPane.setViewportView(null);
			removed = super.removeControlAt(controlIndex);
		}
		return removed;
	}

	public void removeAll()
	{
		// Does nothing when the pane is empty.
		if (view != null)
		{
			this.view = null;
			jscrolPane.setViewportView(null);
			super.removeAll();
		}
	}

	protected void repaint_()
	{
		jscrolPane.getViewport().repaint();
	}

	protected void select_()
	{
		jscrolPane.getViewport().requestFocus();
	}

	protected void setBackColor_(java.awt.Color backColor)
	{
		jscrolPane.setBackground(backColor);
		jscrolPane.getViewport().setBackground(backColor);
	}

	public final void setBorderStyle(int borderStyle)
	{
		BorderStyle.checkValid(borderStyle);
		// The old value is read before the border is replaced so the change event carries both
		// values; each case builds a border that getBorderStyle maps back to the same style.
		int old = getBorderStyle();
		switch (borderStyle)
		{
			case BorderStyle.NONE:
				jscrolPane.setBorder(BorderFactory.createEmptyBorder());
				break;
			case BorderStyle.FIXED_SINGLE:
				jscrolPane.setBorder(BorderFactory.createLineBorder(java.awt.Color.black));
				break;
			case BorderStyle.FIXED_3D:
				jscrolPane.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
				break;
			case BorderStyle.RAISED_3D:
				jscrolPane.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
				break;
		}

		firePropertyChange("borderStyle", old, borderStyle);
	}

	protected void setEnabled_(boolean enabled)
	{
		this.enabled = enabled;
		// The viewport is enabled only if the parent is enabled too, while the children always
		// receive the requested value.
		if (isParentEnabled())
		{
			jscrolPane.getViewport().setEnabled(enabled);
		} else
		{
			jscrolPane.getViewport().setEnabled(false);
		}
		setChildrenEnabled(enabled);

	}

	protected void setFont_(java.awt.Font font)
	{
		jscrolPane.getViewport().setFont(font);
	}

	protected void setForeColor_(java.awt.Color foreColor)
	{
		jscrolPane.getViewport().setForeground(foreColor);
	}

	public void setHorizontalScrollBarPolicy(int policy)
	{
		// The old policy is captured first for the change event; JScrollPane rejects unknown
		// policy values with IllegalArgumentException.
		int old = getHorizontalScrollBarPolicy();
		jscrolPane.setHorizontalScrollBarPolicy(policy);
		firePropertyChange("horizontalScrollBarPolicy", old, policy);
	}

	protected void setText_(String text)
	{
	}

	protected void setToolTipText_(String toolTip)
	{
		jscrolPane.setToolTipText(toolTip);
	}

	public void setVerticalScrollBarPolicy(int policy)
	{
		int old = getVerticalScrollBarPolicy();
		jscrolPane.setVerticalScrollBarPolicy(policy);
		firePropertyChange("verticalScrollBarPolicy", old, policy);
	}

	protected void setVisible_(boolean visible)
	{
		jscrolPane.setVisible(visible);
	}

	public void setWheelScrollingEnabled(boolean value)
	{
		// The previous setting is read first so the change event reports old and new values.
		boolean old = isWheelScrollingEnabled();
		jscrolPane.setWheelScrollingEnabled(value);
		firePropertyChange("wheelScrollingEnabled", old, value);
	}

	protected void start_(boolean web)
	{
		// Only the web mode is recorded; there are no listeners to attach.
		setWeb(web);
	}

	protected void stop_()
	{}

	public void setOpaque(boolean opaque)
	{
		// The base state is always updated; the viewport follows only when opacity is reported as
		// supported.
		super.setOpaque(opaque);
		if (opaqueNotSupported())
		{
			return;
		}

		// may be called from the superclass constructor before jscrolPane exists
		if (jscrolPane != null)
			jscrolPane.getViewport().setOpaque(opaque);
	}
}
