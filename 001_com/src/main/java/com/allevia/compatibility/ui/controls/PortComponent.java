/*
 * Places a port on a graph and draws it. A port owned by a ConnectableComponent takes its bounds,
 * inbound and outbound rectangles from that owner. A free port keeps its location in an
 * IGraphDelegate, derives its rectangles from edge association and port type, and can be dragged
 * through isMove and move, which clears the cached rectangles. The nested factory draws port
 * images for each type, selection, print flag and stroke, and keeps them in a shared table.
 */
package com.allevia.compatibility.ui.controls;

import com.allevia.compatibility.client.Port;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.RadialGradientPaint;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.Hashtable;

/**
 * Implementation of IGraphComponent for Port rendering
 */
class PortComponent implements IShapeComponent {

  final static int PORT_RADIUS = 9;
  /**
   * 9 * 2 - 1 = 17 pixels.
   */
  final static int PORT_DIAMETER = PORT_RADIUS * 2 - 1;

  Port m_object;

  ConnectableComponent m_owner;
  IGraphDelegate m_delegate;

  /**
   * Rebuilt on each call to getBounds, getInBound and getOutBound; clear resets them after a move.
   */
  transient Rectangle m_bounds;
  transient Rectangle2D m_inbound;
  transient Rectangle2D m_outbound;

  /**
   * Creates a port component whose bounds are supplied by its owning
   * component.
   * 
   * @param port
   *          the port
   * @param owner
   *          the owning component
   */
  public PortComponent(Port port, ConnectableComponent owner) {
    m_object = port;
    m_owner = owner;
  }

  /**
   * Creates a movable port component whose location is kept by the given
   * delegate.
   * 
   * @param port
   *          the port
   * @param delegate
   *          the delegate holding the port location
   */
  public PortComponent(Port port, IGraphDelegate delegate) {
    m_object = port;
    m_delegate = delegate;
  }

  @Override
  public Rectangle getBounds() {
    if (m_owner != null)
      return m_owner.getBounds(m_object);

    Point p = getLocation();
    short edge = m_object.getEdgeAssociation();
    // Type 3 ports, which get the bidirectional image, grow by 2 pixels at each end of their long
    // side.
    int shrink = m_object.getType() == 3 ? 2 : 0;

    // Edges 1 and 3 make a tall rectangle and other edges a wide one. For example, location
    // (10,20) on edge 1 with type 3 gives Rectangle(10,18,17,38); with another type it gives
    // (10,20,17,34).
    if (edge == 1 || edge == 3) {
      m_bounds = new Rectangle(p.x, p.y - shrink, PORT_DIAMETER,
          (PORT_DIAMETER + shrink) << 1);
    } else
      m_bounds = new Rectangle(p.x - shrink, p.y,
          (PORT_DIAMETER + shrink) << 1, PORT_DIAMETER);
    return m_bounds;
  }

  @Override
  public boolean contains(int x, int y) {
    return getBounds().contains(x, y);
  }

  @Override
  public Object getObject() {
    return m_object;
  }

  @Override
  public boolean isMove(int x, int y) {
    // Only delegate-backed ports can be dragged.
    if (m_delegate == null)
      return false;

    Rectangle bounds = getBounds();
    // The inner rectangle leaves a rim 4 pixels wide on the top and left and 5 on the right and
    // bottom. For bounds (0,0,17,34) it is (4,4,8,25), so only a press on the rim starts a move.
    Rectangle center = new Rectangle(bounds.x + 4, bounds.y + 4,
        bounds.width - PORT_RADIUS, bounds.height - PORT_RADIUS);

    return bounds.contains(x, y) && !center.contains(x, y);
  }

  @Override
  public void move(int xDelta, int yDelta) {
    if (m_delegate == null)
      return;
    // The deltas are turned into an absolute position and clamped to at most one diameter left of
    // or above DEFAULT_BOUNDARY.
    xDelta += getLocation().x;
    if (xDelta < ConnectableControl.DEFAULT_BOUNDARY.x - PORT_DIAMETER)
      xDelta = ConnectableControl.DEFAULT_BOUNDARY.x - PORT_DIAMETER;
    yDelta += getLocation().y;
    if (yDelta < ConnectableControl.DEFAULT_BOUNDARY.y - PORT_DIAMETER)
      yDelta = ConnectableControl.DEFAULT_BOUNDARY.y - PORT_DIAMETER;
    m_delegate.setLocation(m_object, new Point(xDelta, yDelta));
    // The location changed, so the cached rectangles are dropped.
    clear();
  }

  /**
   * True for owned ports and for any port without a delegate.
   */
  public boolean isEmbedded() {
    return m_delegate == null;
  }

  protected Rectangle2D getOutBound() {
    if (m_owner != null) {
      return m_owner.getOutBound(m_object);
    }
    // A copy is used so that squaring and translating do not change a shared Rectangle.
    Rectangle bounds = (Rectangle) getBounds().clone();

    short type = m_object.getType();
    // Type 5 uses its whole bounds as the outbound area.
    if (type == 5) {
      return bounds;
    }

    // The other types are squared to the short side and shifted one side length on edges 1 and 2
    // for types 1, 3 and 4, or on edges 3 and 4 for type 2. For example, (10,18,17,38) on edge 1
    // with type 3 gives (10,35,17,17).
    bounds.width = bounds.height = Math.min(bounds.width, bounds.height);

    int xofset = 0;
    int yofset = 0;

    switch (m_object.getEdgeAssociation()) {
    case 1:
      if (type == 1 || type == 4 || type == 3)
        yofset = bounds.width;
      break;

    case 2:
      if (type == 1 || type == 4 || type == 3)
        xofset = bounds.width;
      break;

    case 3:
      if (type == 2)
        yofset = bounds.height;
      break;

    case 4:
      if (type == 2)
        xofset = bounds.width;
      break;
    }
    bounds.translate(xofset, yofset);
    m_outbound = new Rectangle2D.Double(bounds.x, bounds.y, bounds.width,
        bounds.width);

    return m_outbound;
  }

  protected Rectangle2D getInBound() {
    if (m_owner != null) {
      // Owned ports get the owner's inbound rectangle.
      return m_owner.getInBound(m_object);
    }

    Rectangle bounds = (Rectangle) getBounds().clone();

    short type = m_object.getType();
    if (type == 5) {
      return bounds;
    }

    // This mirrors getOutBound with the edges swapped. Type 2 shifts on edges 1 and 2, and types
    // 1, 3 and 4 shift on edges 3 and 4; any other edge keeps the square unshifted.
    bounds.width = bounds.height = Math.min(bounds.width, bounds.height);

    int xofset = 0;
    int yofset = 0;

    switch (m_object.getEdgeAssociation()) {
    case 1:
      if (type == 2)
        yofset = bounds.height;
      break;

    case 2:
      if (type == 2)
        xofset = bounds.width;
      break;

    case 3:
      if (type == 1 || type == 4 || type == 3)
        yofset = bounds.width;
      break;

    case 4:
      if (type == 1 || type == 4 || type == 3)
        xofset = bounds.width;
      break;
    }
    bounds.translate(xofset, yofset);
    m_inbound = new Rectangle2D.Double(bounds.x, bounds.y, bounds.width,
        bounds.width);

    return m_inbound;
  }

  protected Point getLocation() {
    if (m_delegate != null)
      return m_delegate.getLocation(m_object);
    // Without a delegate the port sits at the origin.
    return new Point(0, 0);
  }

  protected int getPosition() {
    if (m_owner != null)
      return m_owner.getAssociatedEdge(m_object);

    // Falls back to edge 3 when there is no owner.
    return 3;
  }

  protected void clear() {
    m_bounds = null;
    m_inbound = null;
    m_outbound = null;
  }

  public static BufferedImage getImage(int portType, boolean selected,
      boolean isPrint, BasicStroke stroke) {
    return PortImageFactory.getPortImage(portType, selected, isPrint, stroke);
  }

  public short getEdgeAssociation() {
    return m_object.getEdgeAssociation();
  }

  /**
   * Writes straight to the port; getBounds reads the edge again on every call, so the new value
   * takes effect on the next call.
   */
  public void setEdgeAssociation(short edgeAssociation) {
    m_object.setEdgeAssociation(edgeAssociation);
  }

  // Implementation of custom image factory for port drawing
  private static class PortImageFactory {

    // Colors
    static Color drawColor = Color.BLACK;
    /**
     * Selected ports are drawn in red, both for outlines and fills.
     */
    static Color drawColor4Selected = Color.RED;
    static Color fillColor = Color.LIGHT_GRAY;
    static Color fillColor4Selected = Color.RED;

    static int tallTriangleHeight = 19;
    /**
     * Both triangles are 17 pixels wide; the tall one is 19 long and the short one 17.
     */
    static int shortTriangleHeight = PORT_RADIUS + 8; // 17

    static int triangleWidth = PORT_RADIUS + 8;

    /**
     * The big circle has a diameter of 16 pixels and the small circle 14.
     */
    static Shape bigCircle = new Ellipse2D.Double(0, 0,
        triangleWidth - 1, triangleWidth - 1);
    static Shape smallCircle = new Ellipse2D.Double(0, 0,
        triangleWidth - 3, triangleWidth - 3);

    static Polygon tallTriangle;
    static Polygon shortTriangle;

    static Hashtable<String, BufferedImage> portImages;

    /**
     * Triangles for port are defined by their vertexes. Created images are
     * kept in a hash table.
     */

    static {

      // Initialization of triangle shapes
      tallTriangle = new Polygon(new int[] { 0, 0, tallTriangleHeight - 1, },
          new int[] { 0, triangleWidth - 1, (PORT_RADIUS) }, 3);
      // Both triangles point right, with vertices at (0,0), (0,16) and a tip at (length - 1, 9),
      // so the tip sits on the port's center line.
      shortTriangle = new Polygon(new int[] { 0, 0, shortTriangleHeight - 1, },
          new int[] { 0, triangleWidth - 1, (PORT_RADIUS) }, 3);

      // Shared across all ports and never cleared, so each key is drawn once.
      portImages = new Hashtable<String, BufferedImage>();
    }

    /**
     * A radial gradient centered at (9,9) with radius 9, matching the port circle: red to white
     * when selected, dark to light gray otherwise.
     */
    static Paint getFillPaint(boolean selected) {
      Color rimColor;
      Color centerColor;

      if (selected) {
        centerColor = Color.red;
        rimColor = Color.WHITE;
      } else {
        centerColor = new Color(147, 147, 147);
        rimColor = new Color(200, 200, 200);
      }
      return new RadialGradientPaint(PORT_RADIUS,
          PORT_RADIUS, PORT_RADIUS, new float[] { 0.0f, 1.0f }, new Color[] {
              centerColor, rimColor });
    }

    // Image creation
    //

    static BufferedImage getPortImage(int portType, boolean selected,
        boolean isPrint, BasicStroke stroke) {
      // Check if we have storage for the requested image
      String requestedKey = String.format("%d%s%s%d", portType, selected, isPrint, stroke.hashCode());
      // The lookup key joins the type, the two flags and the stroke's hash code, so different
      // strokes get separate images.
      BufferedImage bufferedImage = portImages.get(requestedKey);
      if (null != bufferedImage)
        return bufferedImage;

      // Create and store requested image
      switch (portType) {
      case 1:
        // For printing, types 1 and 2 swap drawings, and the result is stored under a key without
        // the stroke hash.
        if (isPrint) {
          requestedKey = String.format("%d%s%s", 1, selected,
              isPrint);
          bufferedImage = createOutputPortImage(selected, isPrint, stroke);
        } else {
          bufferedImage = createInputPortImage(selected, isPrint, stroke);
        }
        break;

      case 2:
        if (isPrint) {
          requestedKey = String.format("%d%s%s", 2, selected,
              isPrint);
          bufferedImage = createInputPortImage(selected, isPrint, stroke);
        } else {
          bufferedImage = createOutputPortImage(selected, isPrint, stroke);
        }
        break;

      case 3:
        bufferedImage = createBidirectionalPortImage(selected, isPrint, stroke);
        break;

      case 4:
        bufferedImage = createInternalPortImage(selected, stroke);
        break;

      case 5:
        bufferedImage = createInternalBidirectionalPortImage(selected, stroke);
        break;

      default:
        // Unknown types get a blank transparent image of the usual 34 by 17 size, kept under one
        // fixed key.
        requestedKey = "Undefined port type";
        bufferedImage = new BufferedImage(PORT_DIAMETER + shortTriangleHeight,
            PORT_DIAMETER, BufferedImage.TYPE_INT_ARGB_PRE);
        break;
      }

      portImages.put(requestedKey, bufferedImage);
      return bufferedImage;
    }

    /**
     * Draws an unfilled circle outline on the left and a triangle outline 17 pixels to its right,
     * in a 34 by 17 image.
     */
    static BufferedImage createInternalPortImage(boolean selected,
        BasicStroke stroke) {
      //
      // Create actual port graphic: Preview image
      //
      BufferedImage bufferedImage = new BufferedImage(PORT_DIAMETER
          + shortTriangleHeight, PORT_DIAMETER,
          BufferedImage.TYPE_INT_ARGB_PRE);

      Graphics2D g = bufferedImage.createGraphics();

      // Set Stroke
      g.setStroke(stroke);

      g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
          RenderingHints.VALUE_ANTIALIAS_ON);

      g.setColor(selected ? drawColor4Selected : drawColor);

      // big center circle
      g.draw(bigCircle);

      // Small triangle aligned with center
      g.translate(PORT_DIAMETER, 0);
      g.drawPolygon(shortTriangle);

      return bufferedImage;
    }

    static BufferedImage createInputPortImage(boolean selected,
        boolean isPreview, BasicStroke stroke) {
      //
      // Create actual port graphic: Preview image
      //
      BufferedImage bufferedImage = new BufferedImage(PORT_DIAMETER
          + shortTriangleHeight, PORT_DIAMETER,
          BufferedImage.TYPE_INT_ARGB_PRE);

      Graphics2D g = bufferedImage.createGraphics();
      // Set Stroke
      g.setStroke(stroke);

      g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
          RenderingHints.VALUE_ANTIALIAS_ON);

      // The circle is filled with the gradient first, so the outline drawn afterwards stays on
      // top.
      g.setPaint(getFillPaint(selected));

      // big center circle
      g.fill(bigCircle);

      // draw big boundary circle
      g.setColor(selected ? drawColor4Selected : drawColor);
      g.draw(bigCircle);

      // Small triangle aligned with center
      g.translate(PORT_DIAMETER, 0);
      g.drawPolygon(shortTriangle);

      return bufferedImage;
    }

    static BufferedImage createOutputPortImage(boolean selected,
        boolean isPreview, BasicStroke stroke) {
      //
      // Create actual port graphic: Preview image
      //
      BufferedImage bufferedImage = new BufferedImage(PORT_DIAMETER
          + shortTriangleHeight, PORT_DIAMETER,
          BufferedImage.TYPE_INT_ARGB_PRE);

      Graphics2D g = bufferedImage.createGraphics();

      // Set Stroke
      g.setStroke(stroke);

      g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
          RenderingHints.VALUE_ANTIALIAS_ON);

      // Rotate so the triangle points the other way
      g.rotate(Math.PI);
      // Rotating by PI and then translating maps (x,y) to (16 - x, 16 - y). The short triangle
      // lands at (16,16), (16,0) and (0,7), pointing left.
      g.translate(-(PORT_DIAMETER - 1), -(PORT_DIAMETER - 1));

      // Fill small triangle
      g.setPaint(getFillPaint(selected));
      g.fillPolygon(shortTriangle);

      // draw triangle in color and stroke
      g.setColor(selected ? drawColor4Selected : drawColor);
      g.drawPolygon(shortTriangle);

      // Draw center circle
      g.translate(-PORT_DIAMETER, 0);
      g.draw(bigCircle);

      return bufferedImage;
    }

    static BufferedImage createBidirectionalPortImage(boolean selected,
        boolean isPreview, BasicStroke stroke) {
      //
      // Create actual port graphic: Preview image
      //
      BufferedImage bufferedImage = new BufferedImage(
          tallTriangleHeight << 1, triangleWidth,
          BufferedImage.TYPE_INT_ARGB_PRE);

      Graphics2D g = bufferedImage.createGraphics();

      // Set Stroke
      g.setStroke(stroke);

      g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
          RenderingHints.VALUE_ANTIALIAS_ON);

      g.setColor(selected ? drawColor4Selected : drawColor);

      // w/o fill
      g.translate(PORT_DIAMETER + 1, 0);
      g.drawPolygon(tallTriangle);

      // Rotate and drape down for symmetric image
      g.rotate(Math.PI);
      // Points now map to (18 - x, 16 - y), so the filled triangle points left from x 18 back to
      // 0.
      g.translate(0, -(PORT_DIAMETER - 1));
      g.setPaint(getFillPaint(selected));
      g.fillPolygon(tallTriangle);

      // draw boundary
      g.setColor(selected ? drawColor4Selected : drawColor);
      g.drawPolygon(tallTriangle);

      // draw center circle
      g.translate(-(PORT_RADIUS - 2), 1);
      g.draw(smallCircle);

      return bufferedImage;
    }

    /**
     * Same layout as the bidirectional image, but both triangles are drawn as outlines with no
     * gradient fill.
     */
    static BufferedImage createInternalBidirectionalPortImage(
        boolean selected, BasicStroke stroke) {

      //
      // Create actual port graphic: Preview image
      //
      BufferedImage bufferedImage = new BufferedImage(
          tallTriangleHeight << 1, triangleWidth,
          BufferedImage.TYPE_INT_ARGB_PRE);

      Graphics2D g = bufferedImage.createGraphics();

      // Set Stroke
      g.setStroke(stroke);

      g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
          RenderingHints.VALUE_ANTIALIAS_ON);

      g.setColor(selected ? drawColor4Selected : drawColor);

      // w/o fill
      g.translate(PORT_DIAMETER + 1, 0);
      g.drawPolygon(tallTriangle);

      // Rotate and drape down for symmetric image
      g.rotate(Math.PI);
      g.translate(0, -(PORT_DIAMETER - 1));
      g.drawPolygon(tallTriangle);

      // draw center circle
      g.translate(-(PORT_RADIUS - 2), 1);
      g.draw(smallCircle);

      return bufferedImage;
    }
  }
}
