package com.allevia.plantops.print;

import java.awt.Graphics2D;
import java.io.Serializable;
import java.util.Vector;

/**
 * Base class of everything printed on a page. An object is placed in the area of its
 * container (the page body, a header/footer band or a parent object) either at its
 * position or stuck to a side of that area, and may hold child objects that are placed
 * inside its own drawing area.
 *
 * All drawing coordinates are points on the paper (72 per inch).
 *
 */

public abstract class PrintObject
implements Serializable
{
  /** Sticky value: not stuck, the position is used. */
  public static final int STICKY_NONE   = -1;
  /** Sticky value: stuck to the left (horizontal) or top (vertical) edge. */
  public static final int STICKY_START  = 0;
  /** Sticky value: stuck to the right (horizontal) or bottom (vertical) edge. */
  public static final int STICKY_END    = 1;
  /** Sticky value: centred in the container. */
  public static final int STICKY_CENTER = 2;

  /**
   * An object has either a parent or a page, not both: add clears the page, setPage clears the
   * parent, and getPage climbs the parents to reach the page.
   */
  private PrintObject parent      = null;
  private PrintPage page          = null;
  private Vector children         = new Vector();

  /**
   * The position is used only on an axis with STICKY_NONE. It is relative to the container area's
   * origin, and the margins are added on top of it.
   */
  private PrintPoint position     = new PrintPoint();
  /** null until set: the default width/height of the object is used. */
  private PrintUnit width         = null;
  private PrintUnit height        = null;
  private PrintUnit leftMargin    = new PointUnit(0.0);
  private PrintUnit rightMargin   = new PointUnit(0.0);
  private PrintUnit topMargin     = new PointUnit(0.0);
  private PrintUnit bottomMargin  = new PointUnit(0.0);
  private int horizontalSticky    = STICKY_NONE;
  private int verticalSticky      = STICKY_NONE;
  private boolean horizontalFill  = false;

  /** Container area given by the page for headers and footers; null means parent or page body. */
  private PrintPoint areaOrigin   = null;
  private PrintSize areaSize      = null;

  private PrintPoint drawingOrigin = new PrintPoint();
  private PrintSize drawingSize    = new PrintSize(new PointUnit(0.0), new PointUnit(0.0));


  /**
   * Draw this object and its children.
   */
  public abstract void print(Graphics2D g2d);


  /**
   * Add a child object, placed inside this object's drawing area.
   */
  public void add(PrintObject child)
  {
    if (child != null)
    {
      children.add(child);
      // The child's page is cleared so that getPage reaches the page through this parent.
      child.parent = this;
      child.page = null;
    }
  }


  /**
   * Print all children in the order they were added.
   */
  protected void printChildren(Graphics2D g2d)
  {
    for (int i = 0; i < children.size(); i++)
      ((PrintObject) children.get(i)).print(g2d);
  }


  /**
   * The page this object is on, found through its parents; null if not on a page yet.
   */
  public PrintPage getPage()
  {
    if (page != null)
      return page;
    return parent == null ? null : parent.getPage();
  }


  /**
   * Called by the page for objects added to it directly (and for its header and footer).
   */
  void setPage(PrintPage page)
  {
    this.page = page;
    this.parent = null;
  }


  /**
   * Called by the page for its header and footer: the band they are laid out in.
   */
  void setArea(PrintPoint origin, PrintSize size)
  {
    areaOrigin = origin;
    areaSize = size;
  }


  public void setPosition(PrintPoint position)
  {
    this.position = position == null ? new PrintPoint() : position;
  }


  public PrintPoint getPosition()
  {
    return position;
  }


  public void setSize(PrintSize size)
  {
    if (size != null)
    {
      width = size.getWidth();
      height = size.getHeight();
    }
  }


  public void setWidth(PrintUnit width)
  {
    this.width = width;
  }


  public PrintUnit getWidth()
  {
    return width != null ? width : getDefaultWidth();
  }


  public void setHeight(PrintUnit height)
  {
    this.height = height;
  }


  public PrintUnit getHeight()
  {
    return height != null ? height : getDefaultHeight();
  }


  /**
   * Width used when none is set; subclasses with a natural size override it.
   */
  protected PrintUnit getDefaultWidth()
  {
    return new PointUnit(0.0);
  }


  /**
   * Height used when none is set; subclasses with a natural size override it.
   */
  protected PrintUnit getDefaultHeight()
  {
    return new PointUnit(0.0);
  }


  public void setLeftMargin(PrintUnit margin)
  {
    leftMargin = margin == null ? new PointUnit(0.0) : margin;
  }


  public void setRightMargin(PrintUnit margin)
  {
    rightMargin = margin == null ? new PointUnit(0.0) : margin;
  }


  public void setTopMargin(PrintUnit margin)
  {
    topMargin = margin == null ? new PointUnit(0.0) : margin;
  }


  public void setBottomMargin(PrintUnit margin)
  {
    bottomMargin = margin == null ? new PointUnit(0.0) : margin;
  }


  /**
   * Height including the top and bottom margins, as the page reserves it for a header or footer.
   */
  double getOuterHeightPoints()
  {
    // For example, top 5, height 20 and bottom 5 give a 30-point band.
    return topMargin.getPoints() + getHeight().getPoints() + bottomMargin.getPoints();
  }


  /**
   * @param sticky STICKY_NONE, STICKY_START (left), STICKY_END (right) or STICKY_CENTER.
   */
  public void setHorizontalSticky(int sticky)
  {
    horizontalSticky = sticky;
  }


  /**
   * @param sticky STICKY_NONE, STICKY_START (top), STICKY_END (bottom) or STICKY_CENTER.
   */
  public void setVerticalSticky(int sticky)
  {
    verticalSticky = sticky;
  }


  /**
   * true makes the object as wide as its container, less the left and right margins.
   */
  public void setHorizontalFill(boolean fill)
  {
    horizontalFill = fill;
  }


  /**
   * Top left corner of the drawing, in points on the paper, as of the last computePositionAndSize.
   */
  public PrintPoint getDrawingOrigin()
  {
    return drawingOrigin;
  }


  /**
   * Size of the drawing, in points, as of the last computePositionAndSize.
   */
  public PrintSize getDrawingSize()
  {
    return drawingSize;
  }


  /**
   * Works out the drawing origin and size from the container area, the position, the size,
   * the margins, the sticky settings and the horizontal fill.
   */
  public void computePositionAndSize()
  {
    // With no area, parent or page, the container is at 0,0 with size 0. The position is then
    // taken from the paper corner, and a filled width comes out as minus the margins.
    double ax = 0.0;
    double ay = 0.0;
    double aw = 0.0;
    double ah = 0.0;

    PrintPoint ao = null;
    PrintSize as = null;
    // The area set by the page wins over the parent and the page body, so headers and footers are
    // laid out in their band.
    if (areaOrigin != null)
    {
      ao = areaOrigin;
      as = areaSize;
    }
    else if (parent != null)
    {
      // The parent is laid out first so its origin and size are current. This recurses up the
      // whole parent chain on every call.
      parent.computePositionAndSize();
      ao = parent.getDrawingOrigin();
      as = parent.getDrawingSize();
    }
    else if (getPage() != null)
    {
      ao = getPage().getBodyOrigin();
      as = getPage().getPrintableAreaSize();
    }

    if (ao != null)
    {
      ax = ao.getX().getPoints();
      ay = ao.getY().getPoints();
      aw = as.getWidth().getPoints();
      ah = as.getHeight().getPoints();
    }

    double lm = leftMargin.getPoints();
    double rm = rightMargin.getPoints();
    double tm = topMargin.getPoints();
    double bm = bottomMargin.getPoints();

    // Fill ignores the set width, and there is no vertical fill.
    double w = horizontalFill ? aw - lm - rm : getWidth().getPoints();
    double h = getHeight().getPoints();

    // Example: area x 72, area width 468, no margins and width 100. END gives x 440 and CENTER
    // gives x 256.
    double x;
    // Fill also overrides horizontal sticky and the position. Unknown sticky values fall through
    // to the position. The right margin only counts for END, CENTER and fill.
    if (horizontalFill || horizontalSticky == STICKY_START)
      x = ax + lm;
    else if (horizontalSticky == STICKY_END)
      x = ax + aw - rm - w;
    else if (horizontalSticky == STICKY_CENTER)
      x = ax + lm + (aw - lm - rm - w) / 2;
    else
      x = ax + position.getX().getPoints() + lm;

    double y;
    if (verticalSticky == STICKY_START)
      y = ay + tm;
    else if (verticalSticky == STICKY_END)
      y = ay + ah - bm - h;
    else if (verticalSticky == STICKY_CENTER)
      y = ay + tm + (ah - tm - bm - h) / 2;
    else
      y = ay + position.getY().getPoints() + tm;

    drawingOrigin = new PrintPoint(new PointUnit(x), new PointUnit(y));
    drawingSize = new PrintSize(new PointUnit(w), new PointUnit(h));
  }
}
