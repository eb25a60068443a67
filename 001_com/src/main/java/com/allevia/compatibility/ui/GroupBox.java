/*
 * Provides a titled group container whose Swing panel draws its title on a custom border and can
 * clip its background to a rounded rectangle. The constructor wires the panel, the border and a
 * ButtonGroup together; the layout setters push values into four layout managers and relayout only
 * the active one. Radio-button children are added to and removed from the shared ButtonGroup
 * alongside the normal child list, and a never-shown member of that group lets all of them be
 * deselected. Focus changes on the panel run the "enter" and "leave" scripts unless web mode is
 * set. The inner border reads the outer roundBorderSize and borderStyle on every paint.
 */
package com.allevia.compatibility.ui;

import com.brunchboy.util.swing.relativelayout.RelativeLayout;
import com.allevia.compatibility.utility.ErrorHandling;
import com.allevia.plantops.swing.GridLayout2;
import com.allevia.plantops.swing.MultiFlowLayout;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.geom.RoundRectangle2D;
import java.util.Enumeration;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.AbstractBorder;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

public class GroupBox extends CContainer implements FocusListener
{
	/**
	 * Names returned by getEvents; "enter" and "leave" are also the keys under which
	 * setEnterScript and setLeaveScript store script text and the names fired by the focus
	 * handlers.
	 */
	private static final String[] events = {"enter", "formPropertyChanged", "globalPropertyChanged", "leave"};

	private JPanel jpanel;
	private ButtonGroup buttonGroup;
	/**
	 * Single border instance holding the title text, font and color; setText_, setFont_ and
	 * setForeColor_ write into it and paintBorder reads it back.
	 */
	protected DTitledBorder dtb;
	/**
	 * Kept so that setLayoutStyle can reinstall the same instance, with its constraints, when
	 * switching back to RELATIVE; it is also handed to DockAnchorSupport in the constructor.
	 */
	private RelativeLayout relativeLayout = null;
	
	/**
	 * Requested enabled state, kept apart from the panel's own flag, which setEnabled_ may force
	 * to false while the parent is disabled; newly added children are enabled from this value.
	 */
	private boolean enabled = true;

	/**
	 * Extra group member that is never added to the panel; selecting it takes the selection away
	 * from every visible radio button, because a ButtonGroup keeps at most one selected.
	 */
	private JRadioButton hidden;
	
	private DockAnchorSupport dockAnchorSupport = null;
	
// layout member vars
	private GridLayout gridLayout = new GridLayout(2, 2, 5, 5);
	/**
	 * Both grid layouts and the flow layout exist from the start and receive every gap, row,
	 * column and alignment change, so whichever one is switched to already has the current values.
	 */
	private GridLayout2 gridLayout2 = new GridLayout2(2, 2, 5, 5);
	private MultiFlowLayout multiFlowLayout = new MultiFlowLayout(FlowLayout.LEFT, 5, 5);

	/**
	 * Compared against the LayoutStyle constants by every layout setter to decide whether the
	 * changed layout is the active one and needs an immediate relayout.
	 */
	private int layoutStyle = 0;
	private int hgap = 5;
	private int vgap = 5;
	private int gridLayoutRows = 2;
	private int gridLayoutColumns = 2;
	private int flowAlignment = FlowLayout.LEFT;			// left
	
	/**
	 * Arc width and height of the rounded outline and background clip; at 0 the panel does not
	 * clip and getRoundInset returns 0.
	 */
	private int roundBorderSize = 0;
	private Color roundBorderColor = Color.black;
	
	private int borderStyle;

	/**
	 * Set while an "enter" script is queued, so further focusGained calls before it runs do not
	 * queue a second one.
	 */
	private boolean processingFocusGained = false;
	
	public GroupBox()
	{
		// The panel reads borderStyle and roundBorderSize of this GroupBox each time it paints.
		jpanel = new RoundablePanel();
		// The listener sits on the inner panel, so focus events come from the panel rather than
		// from this wrapper.
		jpanel.addFocusListener(this);
		relativeLayout = new RelativeLayout();
		jpanel.setLayout(relativeLayout);
		dockAnchorSupport = new DockAnchorSupport(this, relativeLayout);

		EtchedBorder etchedBorder = (EtchedBorder) BorderFactory.createEtchedBorder();
		// Title is LEFT-justified at TOP, so paintBorder moves the border line down to run through
		// the middle of the text and clips it out around the title.
		dtb = new DTitledBorder(etchedBorder, "title", DTitledBorder.LEFT,
							 DTitledBorder.TOP)
		{
			public Color getTitleColor()
			{
				// title is drawn in the disabled text color while the panel is disabled
				Color titleColor = jpanel.isEnabled() ? super.getTitleColor() :
												(Color)UIManager.get("Button.disabledText");
				return titleColor;
			}
		};
		jpanel.setBorder(dtb);
		
		// title uses the container's font and color
		dtb.setTitleFont(getFont());
		dtb.setTitleColor(getForeColor());

		// Shared by all FlatRadioButton children added through add, which makes them mutually
		// exclusive.
		buttonGroup = new ButtonGroup();
		setPreferredSize(new Dimension(50, 50));
		
		// Not focusable and only placed in the group, so it is never reached by keyboard and only
		// serves clearChecks.
		hidden = new JRadioButton("hidden");
		hidden.setFocusable(false);
		buttonGroup.add(hidden);
	}
	
	// ********* layout related properties *********
	public int getLayoutStyle()
	{
		return layoutStyle;
	}
	
	public void setLayoutStyle(int layoutStyle)
	{
		// The value is validated before any field is written.
		LayoutStyle.checkValid(layoutStyle);
		int oldValue = this.getLayoutStyle();
		this.layoutStyle = layoutStyle;
		// The layout manager is swapped and the panel laid out only on a real change;
		// firePropertyChange is called in both cases.
		if(oldValue != layoutStyle)
		{
			switch (this.layoutStyle) {
			case LayoutStyle.RELATIVE:
				jpanel.setLayout(relativeLayout);
				relativeLayout.layoutContainer(jpanel);
				break;
			case LayoutStyle.GRID:
				jpanel.setLayout(gridLayout);
				gridLayout.layoutContainer(jpanel);
				break;
			case LayoutStyle.GRID2:
				jpanel.setLayout(gridLayout2);
				gridLayout2.layoutContainer(jpanel);
				break;
			case LayoutStyle.FLOW:
				jpanel.setLayout(multiFlowLayout);
				multiFlowLayout.layoutContainer(jpanel);
				break;
			}
			
		}
		firePropertyChange("layoutStyle", oldValue, layoutStyle);
	}
	
	public int getHgap()
	{
		return this.hgap;
	}
	
	public void setHgap(int hgap)
	{
		// Gaps go into all three gap-aware layouts even when inactive; the relative layout takes
		// no gap, so no relayout is done while it is active.
		gridLayout.setHgap(hgap);
		gridLayout2.setHgap(hgap);
		multiFlowLayout.setHgap(hgap);

		int oldValue = this.getHgap();
		this.hgap = hgap;
		if(oldValue != hgap && this.layoutStyle != LayoutStyle.RELATIVE)
		{
			// getLayout returns whichever manager setLayoutStyle installed, so this relays out
			// with the active one.
			jpanel.getLayout().layoutContainer(jpanel);
		}
		firePropertyChange("hGap", oldValue, hgap);
	}
	
	public int getVgap()
	{
		return this.vgap;
	}
	
	public void setVgap(int vgap)
	{
		gridLayout.setVgap(vgap);
		gridLayout2.setVgap(vgap);
		multiFlowLayout.setVgap(vgap);

		int oldValue = this.getVgap();
		this.vgap = vgap;
		if(oldValue != vgap && this.layoutStyle != LayoutStyle.RELATIVE)
		{
			jpanel.getLayout().layoutContainer(jpanel);
		}
		firePropertyChange("vGap", oldValue, vgap);
	}
	
	public int getGridLayoutRows()
	{
		return this.gridLayoutRows;
	}
	
	public void setGridLayoutRows(int gridLayoutRows)
	{
		// Rows apply to both grid layouts; only the active one, if any, lays out again.
		gridLayout.setRows(gridLayoutRows);
		gridLayout2.setRows(gridLayoutRows);
		
		int oldValue = this.getGridLayoutRows();
		this.gridLayoutRows = gridLayoutRows;
		
		if(oldValue != gridLayoutRows && this.layoutStyle == LayoutStyle.GRID)
		{
			gridLayout.layoutContainer(jpanel);
		}
		else if(oldValue != gridLayoutRows && this.layoutStyle == LayoutStyle.GRID2)
		{
			gridLayout2.layoutContainer(jpanel);
		}
		firePropertyChange("gridLayoutRows", oldValue, gridLayoutRows);
	}
	
	public int getGridLayoutColumns()
	{
		return gridLayoutColumns;
	}
	
	public void setGridLayoutColumns(int gridLayoutColumns)
	{
		// Same scheme as setGridLayoutRows: both grids are updated and only an active grid relays
		// out.
		gridLayout.setColumns(gridLayoutColumns);
		gridLayout2.setColumns(gridLayoutColumns);
		
		int oldValue = this.getGridLayoutColumns();
		this.gridLayoutColumns = gridLayoutColumns;
		if(oldValue != gridLayoutColumns && layoutStyle == LayoutStyle.GRID)
		{
			gridLayout.layoutContainer(jpanel);
		}
		else if(oldValue != gridLayoutColumns && layoutStyle == LayoutStyle.GRID2)
		{
			gridLayout2.layoutContainer(jpanel);
		}
		firePropertyChange("gridLayoutColumns", oldValue, gridLayoutColumns);
	}
	
	public int getFlowAlignment()
	{
		return flowAlignment;
	}
	
	public void setFlowAlignment(int flowAlignment)
	{
		// Alignment is used only by the flow layout, so other styles just store the value for
		// later.
		multiFlowLayout.setAlignment(flowAlignment);
		
		int oldValue = this.getFlowAlignment();
		this.flowAlignment = flowAlignment;
		if(oldValue != flowAlignment && layoutStyle == LayoutStyle.FLOW)
		{
			multiFlowLayout.layoutContainer(jpanel);
		}
		firePropertyChange("flowAlignment", oldValue, flowAlignment);
	}
	
	

	// FocusListener members
	public void focusGained(FocusEvent fe)
	{
		// In web mode both focus handlers return at once and no script runs.
		if(isWeb()) return;
		if (!processingFocusGained)
		{
			processingFocusGained = true;
			// The script runs later on the event thread, after the current focus event has been
			// handled; for example, two focusGained calls before that point queue one run, because
			// the flag is cleared only inside run.
			SwingUtilities.invokeLater(new Runnable()
			{
				public void run()
				{
					fireEvaluateScript("enter", null);
					processingFocusGained = false;
				}
			});
		}
	}
	
	public void focusLost(FocusEvent fe)
	{
		if(isWeb()) return;
		// "leave" fires at once rather than through invokeLater, so a queued "enter" can still run
		// after it if focus is lost before the queue drains.
		fireEvaluateScript("leave", null);
	}
	
	
	protected boolean getEnabled_()
	{
		// Returns the requested state, which can be true while the panel itself is disabled by its
		// parent.
		return this.enabled;
	}
	
	protected void start_(boolean isWeb)
	{
		// Stores the flag that focusGained and focusLost check.
		setWeb(isWeb);
	}
	protected void stop_()
	{
//do nothing
	}
	
	public String getBaseName()
	{
		return "groupbox";
	}

	public String[] getEvents()
	{
		return events;
	}

	public String getEnterScript()
	{
		return retrieve("enter");
	}

	public void setEnterScript(String script)
	{
		put("enter", script);
	}

	public String getLeaveScript()
	{
		return retrieve("leave");
	}

	public void setLeaveScript(String script)
	{
		put("leave", script);
	}

	protected boolean getFocused_()
	{
		return jpanel.hasFocus();
	}
	protected String getText_()
	{
		return dtb.getTitle();
	}
	protected boolean focus_()
	{
		jpanel.requestFocus();
		// requestFocus does not guarantee focus has moved when it returns, so this can report
		// false right after the request.
		return jpanel.hasFocus();
	}
	protected void repaint_()
	{
		jpanel.repaint();
	}
	protected void select_()
	{
		jpanel.requestFocus();
	}
	protected void setBackColor_(Color value)
	{
		jpanel.setBackground(value);
	}
	protected void setEnabled_(boolean value)
	{
		enabled = value;
		// With the parent disabled the panel stays disabled whatever the value, yet the requested
		// value is still stored and passed to setChildrenEnabled; for example, value true under a
		// disabled parent leaves the panel disabled with enabled set to true.
		if(isParentEnabled())
		{
			jpanel.setEnabled(value);
		}
		else
		{
			jpanel.setEnabled(false);	
		}
		setChildrenEnabled(value);
	}
	/**
	 * enable and disable change the panel and children but leave the enabled field unchanged, so
	 * later add calls still use the last value given to setEnabled_.
	 */
	protected void enable()
	{
		jpanel.setEnabled(true);
		setChildrenEnabled(true);	
	}

	protected void disable()
	{
		jpanel.setEnabled(false);
		setChildrenEnabled(false);
	}

	protected void setFont_(Font value)
	{
		jpanel.setFont(value);
		// title uses the container's font
		dtb.setTitleFont(value);
	}
	protected void setForeColor_(Color value)
	{
		jpanel.setForeground(value);
		// title uses the container's color
		dtb.setTitleColor(value);
	}
	protected void setText_(String value)
	{
		dtb.setTitle(value);
		// The title is painted by the border, so a repaint is needed to show the new text.
		jpanel.repaint();
	}
	protected void setToolTipText_(String value)
	{
		jpanel.setToolTipText(value);
	}
	protected void setVisible_(boolean value)
	{
		jpanel.setVisible(value);
	}

	public Object getNativeComponent()
	{
		return jpanel;
	}
	protected void clearChecks()
	{
		// Selecting the hidden member takes the selection away from whichever visible radio button
		// had it.
		hidden.setSelected(true);
	}
	
	public void add(CComponent comp)
	{
		// The cast assumes a FlatRadioButton's JComponent is a JRadioButton; joining it to the
		// group makes the radio children exclusive.
		if(comp instanceof FlatRadioButton)
		{
			FlatRadioButton frb = (FlatRadioButton)comp;
			JRadioButton jrb = (JRadioButton)frb.getJComponent();
			buttonGroup.add(jrb);
		}
		super.add(comp);
		// The child is enabled from the stored request, not from the panel's current state.
		setChildEnabled(comp, enabled);
	}

	public void add(CComponent comp, int index)
	{
		if(comp instanceof FlatRadioButton)
		{
			FlatRadioButton frb = (FlatRadioButton)comp;
			JRadioButton jrb = (JRadioButton)frb.getJComponent();
			buttonGroup.add(jrb);
		}
		super.add(comp, index);
		// Same group and enabled handling as add without an index.
		setChildEnabled(comp, enabled);
	}

	public void remove(CComponent comp)
	{
		if(comp instanceof FlatRadioButton)
		{
			FlatRadioButton frb = (FlatRadioButton)comp;
			JRadioButton jrb = (JRadioButton)frb.getJComponent();
			// The button leaves the group before the child is removed from the container.
			buttonGroup.remove(jrb);
		}
		super.remove(comp);
	}

	public CComponent removeControlAt(int index)
	{
		// The component is removed first because its type is known only from the returned value; a
		// null or non-radio result skips the group cleanup.
		CComponent comp = super.removeControlAt(index);
		if(comp instanceof FlatRadioButton)
		{
			FlatRadioButton frb = (FlatRadioButton)comp;
			JRadioButton jrb = (JRadioButton)frb.getJComponent();
			buttonGroup.remove(jrb);
		}
		
		return comp;
	}

	public void remove(int index)
	{
		// Routed through removeControlAt so radio buttons also leave the group.
		removeControlAt(index);
	}

	public void removeAll()
	{
		Enumeration<AbstractButton> enumer = buttonGroup.getElements();
		while(enumer.hasMoreElements())
		{
			JRadioButton jrb = (JRadioButton)enumer.nextElement();
			// The hidden member stays in the group so clearChecks keeps working after all children
			// are removed.
			if (!jrb.equals(hidden)) buttonGroup.remove(jrb);
		}
		super.removeAll();
	}

	public int getRoundBorderSize() {
		return roundBorderSize;
	}

	public void setRoundBorderSize(int arcWidth) {

		// A negative arc width is ignored and no property change is fired.
		if (ErrorHandling.isNegative(arcWidth))
			return;
		int oldValue = this.getRoundBorderSize();
		roundBorderSize = arcWidth;
		
		repaint(jpanel);
		
		firePropertyChange("roundBorderSize", oldValue, arcWidth);
	}

	public void setRoundBorderColor(Color borderColor) {
		Color oldValue = this.getRoundBorderColor();
		roundBorderColor = borderColor;
		
		repaint(jpanel);
		
		firePropertyChange("roundBorderColor", oldValue, borderColor);
	}
	public Color getRoundBorderColor() {
		return roundBorderColor;
	}
	public int getBorderStyle()
	{
		return borderStyle;
	}
	
	public void setBorderStyle(int borderStyle)
	{
		BorderStyle.checkValid(borderStyle);
		int oldValue = this.getBorderStyle();

		// 4 is the round border style
		if (borderStyle == BorderStyle.ROUND) {
			this.borderStyle = 4;
			jpanel.updateUI();
		} else
			this.borderStyle = borderStyle;
		
		// getGraphics is null until the panel can be displayed, so the immediate repaint is
		// skipped before then.
		if (jpanel.getGraphics() != null)
			jpanel.update(jpanel.getGraphics());

		firePropertyChange("borderStyle", oldValue, borderStyle);
	}
	
	public boolean canRound() {
		// True only when the stored style equals BorderStyle.ROUND.
		if (this.getBorderStyle() == BorderStyle.ROUND) {
			return true;
		}
		return false;
	}
	
	// Class that implements void paintBorder(Component, Graphics, int, int, int, int)
	// to support round border
	// ********************************************************
	//	Inner class
	// ********************************************************
	class DTitledBorder extends AbstractBorder
	{
		/**
		 * Never null: the constructor and setTitle replace null with "", so the equals("") checks
		 * in paintBorder never meet null.
		 */
		protected String           title;
		/**
		 * May be null; getBorder then falls back to the look-and-feel "TitledBorder.border".
		 */
		protected Border           border;
		protected int              titlePosition;
		protected int              titleJustification;
		protected Font             titleFont;
		protected Color            titleColor;

		/**
		 * Baseline position of the title, recomputed on each paintBorder call and read by the
		 * clipping tests and drawString.
		 */
		private Point textLoc = new Point();

		public static final int DEFAULT_POSITION = 0;
		public static final int ABOVE_TOP        = 1;
		public static final int TOP              = 2;
		public static final int BELOW_TOP        = 3;
		public static final int ABOVE_BOTTOM     = 4;
		public static final int BOTTOM           = 5;
		public static final int BELOW_BOTTOM     = 6;

		public static final int DEFAULT_JUSTIFICATION = 0;
		public static final int LEFT             = 1;
		public static final int CENTER           = 2;
		public static final int RIGHT            = 3;
		public static final int LEADING          = 4;
		public static final int TRAILING         = 5;

		/**
		 * With EDGE_SPACING 0 and TEXT_SPACING 2, the expression Math.max(EDGE_SPACING,
		 * TEXT_SPACING * 2) - EDGE_SPACING used below comes to 4.
		 */
		protected static final int EDGE_SPACING = 0;
		protected static final int TEXT_SPACING = 2;
		protected static final int TEXT_INSET_H = 5;

		/**
		 * Starts from the inner border's insets, adds 2 on every side, adds room for the title on
		 * the side named by its position, then raises each side to the round inset. Example:
		 * etched insets of 2, ascent 13, descent 3, TOP position: top = 2 + 2 + 13 + 3 = 20 and
		 * left = 4; with ROUND style and size 40 the round inset is 6, so left and right become 6.
		 */
		public Insets getBorderInsets(Component c, Insets insets)
		{
			Border border = getBorder();

			// Fallback metrics used only if getFontMetrics returns null.
			int    ascent = 16;
			int   descent = 0;
			int textHeight = 16;
			if (border != null)
			{
				// An AbstractBorder can fill the given Insets in place; any other border returns a
				// new object whose fields are copied over.
				if (border instanceof AbstractBorder)
					((AbstractBorder)border).getBorderInsets(c, insets);
				else
				{
					Insets i = border.getBorderInsets(c);
					insets.top    = i.top;
					insets.right  = i.right;
					insets.bottom = i.bottom;
					insets.left   = i.left;
				}
			}
			else
				insets.left = insets.right = insets.top = insets.bottom = 0;

			insets.left += 2;
			insets.right += 2;
			insets.top += 2;
			insets.bottom += 2;

			FontMetrics fm = c.getFontMetrics(getFont(c));
			if(fm != null)
			{
				descent    = fm.getDescent();
				ascent     = fm.getAscent();
				textHeight = fm.getHeight();
			}

			switch (getTitlePosition())
			{
				case ABOVE_TOP:
					// ABOVE_TOP puts the title above the line, so the full text height plus the
					// 4-pixel gap is added.
					insets.top += ascent + descent + (Math.max(EDGE_SPACING, TEXT_SPACING * 2) - EDGE_SPACING);
					break;
				case TOP:
				case DEFAULT_POSITION:
					insets.top += ascent + descent;
					break;
				case BELOW_TOP:
					insets.top += ascent + descent + TEXT_SPACING;
					break;
				case ABOVE_BOTTOM:
					insets.bottom += ascent + descent + TEXT_SPACING;
					break;
				case BOTTOM:
					insets.bottom += ascent + descent;
					break;
				case BELOW_BOTTOM:
					insets.bottom += textHeight;
					break;
			}

			// Keeps the title and children clear of the rounded corners; 0 when the style is not
			// ROUND or the size is 0.
			int ri = getRoundInset();
			if (insets.top < ri) {
				insets.top = ri;
			}
			if (insets.bottom < ri) {
				insets.bottom = ri;
			}
			if (insets.left < ri) {
				insets.left = ri;
			}
			if (insets.right < ri) {
				insets.right = ri;
			}
			return insets;
		}

		public DTitledBorder(String title)
		{
			// The shorter constructors default to LEADING justification at TOP with no font or
			// color, so the UIManager defaults apply.
			this(null, title, LEADING, TOP, null, null);
		}

		public DTitledBorder(Border border)
		{
			this(border, "", LEADING, TOP, null, null);
		}

		public DTitledBorder(Border border, String title)
		{
			this(border, title, LEADING, TOP, null, null);
		}

		public DTitledBorder(Border border,
						   String title,
						   int titleJustification,
						   int titlePosition)
		{
			this(border, title, titleJustification, titlePosition, null, null);
		}

		public DTitledBorder(Border border,
						   String title,
						   int titleJustification,
						   int titlePosition,
						   Font titleFont)
		{
			this(border, title, titleJustification, titlePosition, titleFont, null);
		}

		public DTitledBorder(Border border,
						   String title,
						   int titleJustification,
						   int titlePosition,
						   Font titleFont,
						   Color titleColor)
		{
			this.title      = (title == null) ? "" : title;
			this.border     = border;
			this.titleFont  = titleFont;
			this.titleColor = titleColor;
			// Both setters throw IllegalArgumentException for unknown values, so a bad argument
			// fails construction.
			setTitleJustification(titleJustification);
			setTitlePosition(titlePosition);
		}

		/**
		 * Shrinks a groove rectangle to make room for the title, places the text baseline,
		 * resolves justification against orientation, then draws the border either in one call or
		 * as clipped pieces around the text, and finally draws the title.
		 */
		public void paintBorder(Component c, Graphics g, int x, int y, int width, int height)
		{
			Border border = getBorder();
			Rectangle grooveRect = new Rectangle(x + 0, y + 0, width - 0, height - 0);
			Font font = g.getFont();
			Color color = g.getColor();

			g.setFont(getFont(c));
			FontMetrics fm = g.getFontMetrics();
			int fontHeight = fm.getHeight();
			int descent = fm.getDescent();
			int ascent = fm.getAscent();
			int strWidth = fm.stringWidth(getTitle());
			Insets insets;
			if (border != null)
				insets = border.getBorderInsets(c);
			else
				insets = new Insets(0, 0, 0, 0);

			int titlePos = getTitlePosition();
			switch (titlePos)
			{
				case ABOVE_TOP:
					grooveRect.y += ascent + descent + (Math.max(EDGE_SPACING, TEXT_SPACING * 2) - EDGE_SPACING);
					grooveRect.height -= ascent + descent + (Math.max(EDGE_SPACING, TEXT_SPACING * 2) - EDGE_SPACING);
					textLoc.y = grooveRect.y - (descent + TEXT_SPACING);
					break;
				case TOP:
				case DEFAULT_POSITION:
					// The line moves down by half the ascent plus 2. Example: y 0, ascent 13,
					// descent 3, insets.top 2: grooveRect.y = 6 + 2 = 8 and textLoc.y = 8 - 3 + (2
					// + 13 + 3) / 2 = 14, so the text straddles the line.
					grooveRect.y += Math.max(0, ascent / 2 + TEXT_SPACING - EDGE_SPACING);
					grooveRect.height -= Math.max(0, ascent / 2 + TEXT_SPACING - EDGE_SPACING);
					textLoc.y = grooveRect.y - (descent) + (insets.top + ascent + descent) / 2;
					break;
				case BELOW_TOP:
					textLoc.y = grooveRect.y + insets.top + ascent + TEXT_SPACING;
					break;
				case ABOVE_BOTTOM:
					textLoc.y = (grooveRect.y + grooveRect.height) - (insets.bottom + descent + TEXT_SPACING);
					break;
				case BOTTOM:
					grooveRect.height -= fontHeight / 2;
					textLoc.y = (grooveRect.y + grooveRect.height) - descent + (ascent + descent - insets.bottom) / 2;
					break;
				case BELOW_BOTTOM:
					grooveRect.height -= fontHeight;
					textLoc.y = (grooveRect.y + grooveRect.height) + ascent + TEXT_SPACING;
					break;
			}

			int justification = getTitleJustification();
			// LEADING and DEFAULT_JUSTIFICATION mean the start side and TRAILING the end side,
			// which become LEFT or RIGHT according to the component orientation.
			if (c.getComponentOrientation().isLeftToRight())
			{
				if ((justification == LEADING) || (justification == DEFAULT_JUSTIFICATION)) justification = LEFT;
				else if (justification == TRAILING) justification = RIGHT;
			}
			else
			{
				if ((justification == LEADING) || (justification == DEFAULT_JUSTIFICATION)) justification = RIGHT;
				else if (justification == TRAILING) justification = LEFT;
			}

			switch (justification)
			{
				case LEFT:
					// Example: grooveRect.x 0, insets.left 2, round inset 3 gives 0 + 5 + 2 + 3 =
					// 10.
					textLoc.x = grooveRect.x + TEXT_INSET_H + insets.left + getRoundInset();
					break;
				case RIGHT:
					textLoc.x = (grooveRect.x + grooveRect.width) - (strWidth + TEXT_INSET_H + insets.right) - getRoundInset();
					break;
				case CENTER:
					// Centering ignores the insets and the round inset.
					textLoc.x = grooveRect.x + ((grooveRect.width - strWidth) / 2);
					break;
			}

			if (border != null)
			{

				// The border is drawn in a single call unless a TOP or default title reaches above
				// the line, or a BOTTOM title reaches below the bottom of the groove; then it is
				// drawn in clipped pieces that skip the text area.
				if (!(((titlePos == TOP) || (titlePos == DEFAULT_POSITION)) && ((grooveRect.y) > (textLoc.y - ascent)) ||
					(titlePos == BOTTOM) && ((grooveRect.y + grooveRect.height) < (textLoc.y + descent))))
				{
					border.paintBorder(c, g, grooveRect.x, grooveRect.y,
									   grooveRect.width, grooveRect.height);
				}
				else
				{ // cut out a rectangle around the text to avoid drawing the border where the
					// text will be.

					Rectangle saveClip = new Rectangle();
					// The original clip is saved so each piece can start from it and it can be
					// restored afterwards.
					Rectangle clipRect = g.getClipBounds();
					saveClip.setBounds(clipRect);

					boolean noTitle = (getTitle().equals(""));
					// With an empty title the left piece ends and the right piece starts at
					// textLoc.x, for example left width (textLoc.x - 1) - x + 1, so no gap is left
					// in the line.
					int borderClipWidth = (noTitle ? 1 : 0);

					// Piece left of the title; in ROUND style an antialiased round rectangle in
					// roundBorderColor is drawn instead of the inner border.
					if (computeIntersection(clipRect, x, y, (textLoc.x - 1) - x + borderClipWidth, height))
					{
						g.setClip(clipRect);
						if (borderStyle == BorderStyle.ROUND) {
							Graphics2D g2 = (Graphics2D) g.create();
							g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
									RenderingHints.VALUE_ANTIALIAS_ON);
							Color borderColor = g.getColor();
							g2.setColor(roundBorderColor);
							g2.drawRoundRect(grooveRect.x, grooveRect.y, grooveRect.width - 1,
									grooveRect.height - 1, roundBorderSize, roundBorderSize);
							g2.setColor(borderColor);
						} else
							border.paintBorder(c, g, grooveRect.x, grooveRect.y, grooveRect.width, grooveRect.height);
					}

					// computeIntersection overwrites clipRect, so it is reset from the saved clip
					// before each new piece.
					clipRect.setBounds(saveClip);
					// Piece right of the title, from one pixel past its end to the right edge.
					if (computeIntersection(clipRect, (textLoc.x + strWidth) + 1 - borderClipWidth, y, (x + width) - (textLoc.x + strWidth + 1), height))
					{
						g.setClip(clipRect);
						if (borderStyle == BorderStyle.ROUND) {
							Graphics2D g2 = (Graphics2D) g.create();
							g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
									RenderingHints.VALUE_ANTIALIAS_ON);
							Color borderColor = g.getColor();
							g2.setColor(roundBorderColor);
							g2.drawRoundRect(grooveRect.x, grooveRect.y, grooveRect.width - 1,
									grooveRect.height - 1, roundBorderSize, roundBorderSize);
							g2.setColor(borderColor);
						} else
							border.paintBorder(c, g, grooveRect.x, grooveRect.y, grooveRect.width, grooveRect.height);
					}

					// Piece above the text for other positions, or below the text's descent for
					// TOP and default, covering the part of the line the side pieces do not reach.
					if ((titlePos != TOP) && (titlePos != DEFAULT_POSITION))
					{
						clipRect.setBounds(saveClip);
						if (computeIntersection(clipRect, textLoc.x - 1, y, strWidth + 2, (textLoc.y - ascent) - y))
						{
							g.setClip(clipRect);
							if (borderStyle == BorderStyle.ROUND) {
								Graphics2D g2 = (Graphics2D) g.create();
								g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
									RenderingHints.VALUE_ANTIALIAS_ON);
								Color borderColor = g.getColor();
								g2.setColor(roundBorderColor);
								g2.drawRoundRect(grooveRect.x, grooveRect.y, grooveRect.width - 1,
									grooveRect.height - 1, roundBorderSize, roundBorderSize);
								g2.setColor(borderColor);
							} else
								border.paintBorder(c, g, grooveRect.x, grooveRect.y, grooveRect.width,
									grooveRect.height);
						}
					}
					else
					{
						clipRect.setBounds(saveClip);
						if (computeIntersection(clipRect, textLoc.x - 1, textLoc.y + descent, strWidth + 2, (y + height) - (textLoc.y + descent)))
						{
							g.setClip(clipRect);
							if (borderStyle == BorderStyle.ROUND) {
								Graphics2D g2 = (Graphics2D) g.create();
								g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
									RenderingHints.VALUE_ANTIALIAS_ON);
								Color borderColor = g.getColor();
								g2.setColor(roundBorderColor);
								g2.drawRoundRect(grooveRect.x, grooveRect.y, grooveRect.width - 1,
									grooveRect.height - 1, roundBorderSize, roundBorderSize);
								g2.setColor(borderColor);
							} else
								border.paintBorder(c, g, grooveRect.x, grooveRect.y, grooveRect.width,
									grooveRect.height);
						}

					}
					// Restores the caller's clip so later painting is not confined to the last
					// piece.
					g.setClip(saveClip);
				}
			}
			// getTitleColor dispatches to the override from the GroupBox constructor, so a
			// disabled panel gets the disabled text color.
			g.setColor(getTitleColor());
			if (!getTitle().equals(""))
				g.drawString(getTitle(), textLoc.x, textLoc.y);
			// The caller's font and color are restored so painting after the border is unaffected.
			g.setFont(font);
			g.setColor(color);
		}

		public Insets getBorderInsets(Component c)
		{
			return getBorderInsets(c, new Insets(0, 0, 0, 0));
		}

		/**
		 * Reports the border as not opaque, so Swing does not assume it fills its area.
		 */
		public boolean isBorderOpaque() { return false; }

		public String getTitle() { return title; }
		public Border getBorder()
		{
			Border b = border;
			if (b == null) b = UIManager.getBorder("TitledBorder.border");
			return b;
		}
		public int getTitlePosition() { return titlePosition; }
		public int getTitleJustification() { return titleJustification; }
		/**
		 * A null title font falls back to "TitledBorder.font"; getFont(c) continues the chain if
		 * that is also null.
		 */
		public Font getTitleFont()
		{
			Font f = titleFont;
			if (f == null) f = UIManager.getFont("TitledBorder.font");
			return f;
		}
		public Color getTitleColor()
		{
			Color c = titleColor;
			if (c == null) c = UIManager.getColor("TitledBorder.titleColor");
			return c;
		}

		public void setTitle(String title) { this.title = (title == null) ? "" : title; }
		public void setBorder(Border border) { this.border = border; }
		public void setTitlePosition(int titlePosition)
		{
			switch (titlePosition)
			{
				case ABOVE_TOP:
				case TOP:
				case BELOW_TOP:
				case ABOVE_BOTTOM:
				case BOTTOM:
				case BELOW_BOTTOM:
				case DEFAULT_POSITION:
					this.titlePosition = titlePosition;
					break;
				default:
					throw new IllegalArgumentException(titlePosition + " is not a valid title position.");
			}
		}

		public void setTitleJustification(int titleJustification)
		{
			switch (titleJustification)
			{
				case LEADING:
				case LEFT:
				case CENTER:
				case RIGHT:
				case TRAILING:
				case DEFAULT_JUSTIFICATION:
					this.titleJustification = titleJustification;
					break;
				default:
					throw new IllegalArgumentException(titleJustification +
													   " is not a valid title justification.");
			}
		}
		public void setTitleFont(Font titleFont) { this.titleFont = titleFont; }
		public void setTitleColor(Color titleColor) { this.titleColor = titleColor; }

		/**
		 * ABOVE_TOP and BELOW_BOTTOM titles sit outside the line, so the width only needs to fit
		 * the text; other positions add the text width to the side insets.
		 */
		public Dimension getMinimumSize(Component c)
		{
			Insets insets = getBorderInsets(c);
			Dimension minSize = new Dimension(insets.right + insets.left,
											  insets.top   + insets.bottom);
			FontMetrics fm = c.getFontMetrics(getFont(c));
			switch (titlePosition)
			{
				case ABOVE_TOP:
				case BELOW_BOTTOM:
					minSize.width = Math.max(fm.stringWidth(getTitle()), minSize.width);
					break;
				default:
					minSize.width += fm.stringWidth(getTitle());
			}
			return minSize;
		}

		/**
		 * Order of choice: title font (including the UIManager fallback), then the component's
		 * font, then plain 12-point Dialog.
		 */
		protected Font getFont(Component c)
		{
			Font font;
			if ((font = getTitleFont()) != null) return font;
			else if ((c != null) && ((font = c.getFont()) != null)) return font;
			else return new Font("Dialog", Font.PLAIN, 12);
		}

		/**
		 * Writes the intersection of dest and the given rectangle into dest and returns whether it
		 * is non-empty. Example: dest (0,0,100,50) and (10,0,20,50) leave dest (10,0,20,50) and
		 * return true; a zero or negative width returns false.
		 */
		private boolean computeIntersection(Rectangle dest, int rx, int ry, int rw, int rh)
		{
			int x1 = Math.max(rx, dest.x);
			int x2 = Math.min((rx + rw), (dest.x + dest.width));
			int y1 = Math.max(ry, dest.y);
			int y2 = Math.min((ry + rh), (dest.y + dest.height));
			dest.x = x1;
			dest.y = y1;
			dest.width = x2 - x1;
			dest.height = y2 - y1;

			if (dest.width <= 0 || dest.height <= 0)
			{
				return false;
			}
			return true;
		}

		// for Round border: inset needed so the title and border stay clear of the rounded corners
		private int getRoundInset() {
			if (borderStyle == BorderStyle.ROUND && roundBorderSize > 0) {
				double rs = (double) roundBorderSize;
				// ceiling ensures the inset is never too small
				return (int)Math.ceil(rs * 0.14644);
			}
			return 0;
		}
		
	}	// class DTitledBorder
		
	//**********************************************
	//		RoundablePanel inner class
	//
	// panel that clips its painting to the
	// Round border
	//**********************************************
	class RoundablePanel extends JPanel {
		/**
		 * Clips only when the panel paints its own background, the style is ROUND and the arc is
		 * above 0.
		 */
		private boolean doClip() {
			// only clip if the panel is opaque and borderStyle is Round
			return (isOpaque() && borderStyle == BorderStyle.ROUND && roundBorderSize > 0);
		}

		// for drawing Round border
		private Shape getClip() {
			// Covers the whole panel with the same arc as the outline drawn in paintBorder.
			return new RoundRectangle2D.Double(0, 0, getWidth(), getHeight(), roundBorderSize, roundBorderSize);
		}

		// for Round border the background is painted inside
		//		RoundablePanel.getClip()
		@Override
		protected void paintComponent(Graphics g) {
			if (doClip()) {
				// Clipping a copy keeps the clip from affecting the border and children painted
				// later with the original Graphics; the copy is disposed after use.
				Graphics2D g2 = (Graphics2D) g.create();
				g2.clip(getClip());
				super.paintComponent(g2);
				g2.dispose();
			} else {
				super.paintComponent(g);
			}
		}
	} // class RoundablePanel
} // class GroupBox
