package com.allevia.compatibility.ui;

import com.brunchboy.util.swing.relativelayout.RelativeLayout;
import com.allevia.compatibility.utility.ErrorHandling;
import com.allevia.plantops.swing.GridLayout2;
import com.allevia.plantops.swing.MultiFlowLayout;
import com.allevia.plantops.swing.RoundBorder;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.Shape;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

/**
 * A container built on top of a Swing JPanel component.  By default, the embedded
 * JPanel uses an instance of RelativeLayout as the layout manager.
 */
public class Panel extends CContainer implements FocusListener {

  /**
   * An array of event names supported by Panel objects.
   * @see Panel#getEvents()
   */
  private static final String[] events = { "enter", "formPropertyChanged", "globalPropertyChanged", "leave" };


  private JPanel jpanel;
  private RelativeLayout relativeLayout = null;
  private DockAnchorSupport dockAnchorSupport = null;
  private boolean enabled = true;
  /**
   * All three alternative layouts start with 5 pixel gaps and a 2 by 2 grid, matching the hgap,
   * vgap, gridLayoutRows and gridLayoutColumns defaults below; change them together.
   */
  private GridLayout gridLayout = new GridLayout(2,2,5,5);
  private GridLayout2 gridLayout2 = new GridLayout2(2,2,5,5);
  private MultiFlowLayout multiFlowLayout = new MultiFlowLayout(MultiFlowLayout.LEFT,5,5);
  // layout style 0 is the relative layout
  private int layoutStyle = 0;
  private int hgap = 5;
  private int vgap = 5;
  private int gridLayoutRows = 2;
  private int gridLayoutColumns = 2;
  private int flowAlignment = MultiFlowLayout.LEFT;
  private int roundBorderSize = 0;
  private java.awt.Color roundBorderColor = java.awt.Color.black;
  /**
   * Set while an "enter" script is queued, so repeated focus gains before it runs queue only one
   * script.
   */
  private boolean processingFocusGained = false;

  /**
   * Records the last value passed to setBorderStyle; getBorderStyle reads the actual border
   * instead.
   */
  private int style;

  /**
   * The constructor installs the relative layout before creating DockAnchorSupport, which keeps a
   * reference to that same layout instance; style 0 switches back to it later, so it must never be
   * replaced.
   */
  public Panel() {
    super();
    jpanel = new BasicPanel();
    jpanel.addFocusListener(this);
    relativeLayout = new RelativeLayout();
    jpanel.setLayout(relativeLayout);
    dockAnchorSupport = new DockAnchorSupport(this, relativeLayout);
    setPreferredSize(new Dimension(50, 50));

  }


  public int getLayoutStyle() {
    return layoutStyle;
  }



  /**
   * Returns the size of the curved corners used when the JPanel border is a RoundBorder.
   * @return The size of the curved border corners in pixels.
   */
  public int getRoundBorderSize(){
    return roundBorderSize;
  }
  /**
   * Sets the size of the curved corners used for a RoundBorder.  Negative sizes are ignored.  The
   * current border is only updated if it is a RoundBorder.
   * @param r The new size of the rounded corners.
   */
  public void setRoundBorderSize(int r){
    // A negative size returns before anything changes, so no property change event is fired for
    // it.
    if(ErrorHandling.isNegative(r)) return;
    int oldRoundBorderSize = getRoundBorderSize();
    roundBorderSize = r;
    // A new radius is always stored, so a RoundBorder created later by setBorderStyle(4) picks it
    // up even if another border is active now.
    if ( jpanel.getBorder() instanceof RoundBorder ) {
      ((RoundBorder) jpanel.getBorder()).setRadius(r);
      jpanel.revalidate();
    }
    this.repaint(jpanel);
    firePropertyChange("roundBorderSize", oldRoundBorderSize, r);
  }

  /**
   * Returns the color used for a RoundBorder.
   * @return The color(r,g,b) of the rounded border corners.
   */
  public java.awt.Color getRoundBorderColor(){
    return roundBorderColor;
  }
  /**
   * Sets the color used for a RoundBorder.  The current border is only updated if it is
   * a RoundBorder.
   * @param clr The new color (r,g,b) to use for the rounded border.
   */
  public void setRoundBorderColor(java.awt.Color clr){
    java.awt.Color oldRoundBorderColor = getRoundBorderColor();
    roundBorderColor = clr;
    if ( jpanel.getBorder() instanceof RoundBorder )
      ((RoundBorder) jpanel.getBorder()).setPaint(clr);
    this.repaint(jpanel);
    firePropertyChange("roundBorderColor", oldRoundBorderColor, clr);
  }

  /**
   * Sets the layout style that is to be used for this panel as the container of its child components.  This can be
   * one of the following:
   * <ul>
   * <li><b>0</b> - The relative layout.
   * <li><b>1</b> - A GridLayout.
   * <li><b>2</b> - A GridLayout2.
   * <li><b>3</b> - A MultiFlowLayout, which lines up the child components using the flow alignment.
   * </ul>
   * @param layoutStyle The layout type to use for this panel container to align its child components.
   */
  public void setLayoutStyle(int layoutStyle) {
    LayoutStyle.checkValid(layoutStyle);
    int oldLayoutStyle = getLayoutStyle();
    this.layoutStyle = layoutStyle;
    // Setting the current style again skips the relayout but still fires the property change
    // event.
    if ( oldLayoutStyle != layoutStyle ) {
      switch ( this.layoutStyle ) {
        case LayoutStyle.RELATIVE : jpanel.setLayout(relativeLayout); relativeLayout.layoutContainer(jpanel); break;
        case LayoutStyle.GRID : jpanel.setLayout(gridLayout); gridLayout.layoutContainer(jpanel); break;
        case LayoutStyle.GRID2 : jpanel.setLayout(gridLayout2); gridLayout2.layoutContainer(jpanel); break;
        case LayoutStyle.FLOW : jpanel.setLayout(multiFlowLayout); multiFlowLayout.layoutContainer(jpanel); break;
      }
    }
    firePropertyChange("layoutStyle", oldLayoutStyle, layoutStyle);
  }


  /**
   * Returns the width of the horizontal gap between components in the layout.  This only has an affect if the
   * layout style is not the relative layout.
   * @return The width in pixels of the horizontal gap between components.
   */
  public int getHgap(){
    return hgap;
  }
  /**
   * Sets the width of the horizontal gap between components in the layout.  This only has an affect if the
   * layout style is not the relative layout.
   * @param horiz The width in pixels of the horizontal gap between components.
   */
  public void setHgap(int horiz){
    // All three layouts are updated whatever the active style, so switching to another style later
    // keeps the same gap.
    gridLayout.setHgap(horiz);
    gridLayout2.setHgap(horiz);
    multiFlowLayout.setHgap(horiz);
    int oldHgap = getHgap();
    hgap = horiz;
    // Only the installed non-relative layout is laid out again; the relative layout ignores gaps.
    if ( (oldHgap != horiz) && (layoutStyle != LayoutStyle.RELATIVE) ) {
      jpanel.getLayout().layoutContainer(jpanel);
    }
    firePropertyChange("hGap", oldHgap, horiz);
  }


  /**
   * Returns the height of the vertical gap between components in the layout.  This only has an affect if the
   * layout style is not the relative layout.
   * @return The height in pixels of the vertical gap between components.
   */
  public int getVgap(){
    return vgap;
  }
  /**
   * Sets the height of the vertical gap between components in the layout.  This only has an affect if the
   * layout style is not the relative layout.
   * @param vert The height in pixels of the vertical gap between components.
   */
  public void setVgap(int vert){
    // As with setHgap, every alternative layout receives the gap so they stay in step.
    gridLayout.setVgap(vert);
    gridLayout2.setVgap(vert);
    multiFlowLayout.setVgap(vert);
    int oldVgap = getVgap();
    vgap = vert;
    if ( (oldVgap != vert) && (layoutStyle != LayoutStyle.RELATIVE) ) {
      jpanel.getLayout().layoutContainer(jpanel);
    }
    firePropertyChange("vGap", oldVgap, vert);
  }


  /**
   * Returns the number of rows in the grid layouts.  The default is 2.
   * @return The number of rows in the GridLayout when it is active.
   */
  public int getGridLayoutRows(){
    return gridLayoutRows;
  }
  /**
   * Sets the number of rows in the grid layouts.  The panel is only laid out again if one of the
   * grid layouts is active.
   * @param rows The number of rows in the GridLayout when it is active.
   */
  public void setGridLayoutRows(int rows){
    // Both grid layouts receive the value so style 1 and style 2 agree after a switch.
    gridLayout.setRows(rows);
    gridLayout2.setRows(rows);
    int oldGridLayoutRows = getGridLayoutRows();
    gridLayoutRows = rows;
    // Only the grid layout that is installed is laid out again; other styles just keep the value.
    if ( (oldGridLayoutRows != rows) && (layoutStyle == LayoutStyle.GRID) ){
      gridLayout.layoutContainer(jpanel);
    }
    else if ( (oldGridLayoutRows != rows) && (layoutStyle == LayoutStyle.GRID2) ){
      gridLayout2.layoutContainer(jpanel);
    }
    firePropertyChange("gridLayoutRows", oldGridLayoutRows, rows);
  }


  /**
   * Returns the number of columns in the grid layouts.  The default is 2.
   * @return The number of columns in the GridLayout when it is active.
   */
  public int getGridLayoutColumns(){
    return gridLayoutColumns;
  }
  /**
   * Sets the number of columns in the grid layouts.  The panel is only laid out again if one of the
   * grid layouts is active.
   * @param columns The number of columns in the GridLayout when it is active.
   */
  public void setGridLayoutColumns(int columns){
    // Both grid layouts receive the value so style 1 and style 2 agree after a switch.
    gridLayout.setColumns(columns);
    gridLayout2.setColumns(columns);
    int oldGridLayoutColumns = getGridLayoutColumns();
    gridLayoutColumns = columns;
    if ( (oldGridLayoutColumns != columns) && (layoutStyle == LayoutStyle.GRID) ){
      gridLayout.layoutContainer(jpanel);
    }
    else if ( (oldGridLayoutColumns != columns) && (layoutStyle == LayoutStyle.GRID2) ){
      gridLayout2.layoutContainer(jpanel);
    }
    firePropertyChange("gridLayoutColumns", oldGridLayoutColumns, columns);
  }


  /**
   * Returns the alignment of the child components used by the flow layout.  The default is 0.
   * @return The alignment used for child rows.
   */
  public int getFlowAlignment(){
    return flowAlignment;
  }
  /**
   * Sets the alignment of child components used by the flow layout.
   * @param alignment The alignment used for child rows.
   */
  public void setFlowAlignment(int alignment){
    // The alignment is stored in the flow layout even when it is inactive; a relayout happens only
    // under style 3.
    multiFlowLayout.setAlignment(alignment);
    int oldFlowAlignment = getFlowAlignment();
    flowAlignment = alignment;
    if ( (oldFlowAlignment != alignment) && (layoutStyle == LayoutStyle.FLOW) ) {
      multiFlowLayout.layoutContainer(jpanel);
    }
    firePropertyChange("flowAlignment", oldFlowAlignment, alignment);
  }


  // focus gained
  public void focusGained(FocusEvent focusevent) {
    // The "enter" script runs later on the event thread, after focus handling finishes; the flag
    // is cleared there, so focus gains until then are ignored.
    if ( (!isWeb()) && (!processingFocusGained) ) {
      processingFocusGained = true;
      SwingUtilities.invokeLater(new Runnable() {
        public void run() {
          fireEvaluateScript("enter", null);
          processingFocusGained = false;
        }
      });
    }
  }

  // focus lost
  public void focusLost(FocusEvent focusevent) {
    // Unlike focusGained, "leave" runs at once and is not guarded against repeats.
    if ( ! isWeb() )
      fireEvaluateScript("leave", null);
  }

  protected boolean getEnabled_() {
    return enabled;
  }

  protected void start_(boolean isWeb) {
    setWeb(isWeb);
  }

  protected void stop_() {
  }

  public String getBaseName() {
    return "panel";
  }

  public String[] getEvents(){
    return events;
  }

  public String getEnterScript(){
    return retrieve("enter");
  }
  public void setEnterScript(String script){
    put("enter", script);
  }
  public String getLeaveScript(){
    return retrieve("leave");
  }
  public void setLeaveScript(String script){
    put("leave", script);
  }




  protected boolean getFocused_(){
    return jpanel.hasFocus();
  }

  protected String getText_(){
    return null;
  }

  protected boolean focus_(){
    jpanel.requestFocus();
    return jpanel.hasFocus();
  }

  protected void repaint_(){
    jpanel.repaint();
  }

  protected void select_(){
    jpanel.requestFocus();
  }

  protected void setBackColor_(java.awt.Color color){
    jpanel.setBackground(color);
  }

  /**
   * The stored flag keeps the requested state, but the Swing panel stays disabled while the parent
   * is disabled; children get the requested flag either way.
   */
  protected void setEnabled_(boolean flag){
    enabled = flag;
    if ( isParentEnabled() ) {
      jpanel.setEnabled(flag);
    } else {
      jpanel.setEnabled(false);
    }
    setChildrenEnabled(flag);
  }

  /**
   * These change the Swing panel and children without touching the stored enabled flag, so a later
   * setEnabled_ or add uses the earlier value.
   */
  protected void enable() {
    jpanel.setEnabled(true);
    setChildrenEnabled(true);
  }

  protected void disable() {
    jpanel.setEnabled(false);
    setChildrenEnabled(false);
  }

  protected void setFont_(java.awt.Font font){
    jpanel.setFont(font);
  }

  protected void setForeColor_(java.awt.Color color){
    jpanel.setForeground(color);
  }

  protected void setText_(String text){
  }

  protected void setToolTipText_(String text){
    jpanel.setToolTipText(text);
  }

  protected void setVisible_(boolean visible){
    jpanel.setVisible(visible);
  }

  public Object getNativeComponent(){
    return jpanel;
  }

  /**
   * New children take the panel's stored enabled state, so a disabled panel never gains an enabled
   * child.
   */
  public void add(CComponent component) {
    super.add(component);
    setChildEnabled(component, enabled);
  }

  public void add(CComponent component, int targetIndex) {
    super.add(component, targetIndex);
    setChildEnabled(component, enabled);
  }


  //////////////////////////////////////////////////////////////////////

	/**
	 * Returns the border style of this panel: 0 none, 1 line, 2 lowered bevel,
	 * 3 raised bevel, 4 round.
	 * @return One of the border style values.
	 */
	public final int getBorderStyle() {

		// A null border or an unlisted border type reports 0, the same as an empty border.
		Border b = jpanel.getBorder();

		int borderStyle = BorderStyle.NONE;

		if ( b instanceof EmptyBorder )
			borderStyle = BorderStyle.NONE;

		else if (b instanceof LineBorder)
			borderStyle = BorderStyle.FIXED_SINGLE;

		else if ( b instanceof BevelBorder ) {
			BevelBorder bb = (BevelBorder) b;
			// A BevelBorder of any other type also reports 0.
			if ( bb.getBevelType() == BevelBorder.LOWERED )
				borderStyle = BorderStyle.FIXED_3D;
			else if ( bb.getBevelType() == BevelBorder.RAISED )
				borderStyle = BorderStyle.RAISED_3D;

		} else if ( b instanceof RoundBorder )
			borderStyle = BorderStyle.ROUND;

		return borderStyle;
	}

	/**
	 * Sets the border style of this panel.
	 * @param newVal The new value of borderStyle - one of the values returned by getBorderStyle().
	 */
	public final void setBorderStyle(int newVal) {
	  BorderStyle.checkValid(newVal);

		// The old value is read from the current border before it is replaced, for the change
		// event.
		int old = getBorderStyle();

    switch (newVal) {
      case BorderStyle.NONE:
        jpanel.setBorder(BorderFactory.createEmptyBorder());
        break;
      case BorderStyle.FIXED_SINGLE:
        jpanel.setBorder(BorderFactory.createLineBorder(java.awt.Color.black));
        break;
      case BorderStyle.FIXED_3D:
        jpanel.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
        break;
      case BorderStyle.RAISED_3D:
        jpanel.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        break;
      case BorderStyle.ROUND:
        // The round border uses the stored size and color, so values set earlier apply here.
        jpanel.setBorder(new RoundBorder(roundBorderSize, roundBorderColor));
        break;
    }

		style=newVal;

		// Border insets change with the style, so the panel is validated again as well as
		// repainted.
		jpanel.revalidate();
		repaint(jpanel);

		firePropertyChange("borderStyle", old, newVal);
	}

	/**
	 * Tells if we should use round corners on this control.
	 * @return True - yes.
	 */
  public boolean canRound() {
    if (getBorderStyle() == BorderStyle.ROUND)
      return true;
    return false;
  }

  /*
   * JPanel that clips its painting to the shape of a RoundBorder with a positive radius.
   */

  class BasicPanel extends JPanel {
    public BasicPanel() {
      super();
    }

    /**
     * Clipping only matters when the panel fills its background and the corners are actually
     * rounded; a radius of 0 paints normally.
     */
    private boolean doClip() {
      return isOpaque()
        && getBorder() instanceof RoundBorder
        && ((RoundBorder) getBorder()).getRadius() > 0;
    }

    private Shape getClip() {
      return ((RoundBorder) getBorder()).getClip(this);

    }

    protected void paintComponent(Graphics g) {
      if (doClip()) {
        // Clipping is applied to a copy of the Graphics so the caller's clip is unchanged; the
        // copy is disposed after painting.
        Graphics2D g2 = (Graphics2D) g.create();
        g2.clip(getClip());
        super.paintComponent(g2);
        g2.dispose();
      }
      else {
        super.paintComponent(g);
      }
    }
  }
}
