/*
 * Models one connection drawn as a straight segment from the out-bound of a source PortComponent
 * to the in-bound of a target PortComponent. getStart and getEnd recompute both endpoints from the
 * port components on every call, with no caching, so the segment follows the ports when they move.
 * contains, getBounds and getArrows all build on those two endpoints.
 */
package com.allevia.compatibility.ui.controls;

import com.allevia.compatibility.client.Connection;

import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * <p>Description: Connection component</p>
 */
class ConnectionComponent implements IGraphComponent {
  
  
  /**
   * Pixel slack for hit-testing, and the minimum width or height given to the bounds of a flat
   * segment.
   */
  static final int    TOLERANCE = 3;
  /**
   * Distance each endpoint is pulled in from its port's center toward the other port.
   */
  static final int    RADIUS = 9;
  
  Connection          m_object;
  PortComponent       m_from;
  PortComponent       m_to;
  
  
  /**
   * Constructor
   * @param object Connection
   * @param from PortComponent
   * @param to PortComponent
   */
  public ConnectionComponent(Connection object, PortComponent from, PortComponent to) {
    m_object = object;
    m_from = from;
    m_to = to;
  }
  
  /**
   * Ask if component contains the point
   * @param screenX int
   * @param screenY int
   * @return boolean
   */

  public boolean contains(int screenX, int screenY) {
    Point2D start = getStart();
    Point2D end = getEnd();
     
    // Vertical and horizontal segments are handled apart because their bounding box is only
    // TOLERANCE thick. The test compares truncated coordinates, so a few fractional pixels of
    // slant still count as vertical.
    if ((int) start.getX() == (int) end.getX()) {
          
      if (screenY < Math.min(start.getY(), end.getY()) || Math.max(start.getY(), end.getY()) < screenY)
        return false;
      
      return Math.abs(start.getX() - screenX) <=  TOLERANCE;
    } else if ((int) start.getY() == (int) end.getY()) {
      if (screenX < Math.min(start.getX(), end.getX()) || Math.max(start.getX(), end.getX()) < screenX)
        return false;
      
      return Math.abs(start.getY() - screenY) <=  TOLERANCE;
    }
    
    // ptLineDist measures distance to the infinite line, so the bounds check keeps hits within the
    // segment's box. This test is strict, while the straight cases above accept exactly TOLERANCE.
    return getBounds().contains(screenX, screenY) && (Line2D.ptLineDist(start.getX(), start.getY(), end.getX(), end.getY(), screenX, screenY) < TOLERANCE);      
        
  }
  
  /**
   * Return location of the component
   * @return Rectangle
   */
  public Rectangle getBounds() {
    Point2D start = getStart();
    Point2D end = getEnd();
    int x = (int) Math.min(start.getX(), end.getX());
    int y = (int) Math.min(start.getY(), end.getY());
    int height = (int) Math.abs(end.getY() - start.getY());
    
    // A zero extent is replaced so the returned Rectangle is never empty and contains can still
    // match.
    if (height == 0)
      height = TOLERANCE;
    
    int width = (int) Math.abs(end.getX() - start.getX());
    
    if (width == 0)
      width = TOLERANCE;

    return new Rectangle(x, y, width, height);
  }
  
  /**
   * Get underlying object
   * @return Object
   */
  public Object getObject() {
    return m_object;
  }
  
  /**
   * Get start point
   * @return Point2D
   */
  protected Point2D getStart() {
    Rectangle2D fromBounds = m_from.getOutBound();
    Rectangle2D toBounds = m_to.getInBound();
    
    Point2D from = new Point2D.Double(fromBounds.getCenterX(), fromBounds.getCenterY());    
    Point2D to = new Point2D.Double(toBounds.getCenterX(), toBounds.getCenterY());    
    
    
    // If the port centers are (100,50) and (100,150), the start is (100,59) and getEnd gives
    // (100,141).
    if (from.getX() == to.getX()) {      
      return (from.getY() < to.getY()) ? new Point2D.Double(from.getX(), from.getY() + RADIUS) : new Point2D.Double(from.getX(), from.getY() - RADIUS);
    } else if (from.getY() == to.getY()) {
      return (from.getX() < to.getX()) ? new Point2D.Double(from.getX() + RADIUS, from.getY()) : new Point2D.Double(from.getX() - RADIUS, from.getY());
    } else {    
      // Diagonal case: the start moves RADIUS along the direction to the target. For centers (0,0)
      // and (30,40), dx = 9 * 0.6 = 5.4 and dy = 7.2, so the start is (5.4,7.2).
      double angle = Math.atan2(to.getY() - from.getY(), to.getX() - from.getX());
      double dx = Math.cos(angle) * RADIUS;
      double dy = Math.sin(angle) * RADIUS;
      
      return new Point2D.Double(from.getX() + dx, from.getY() + dy); 
    }
  }

  /**
   * Get end point
   * @return Point2D
   */
  protected Point2D getEnd() {
    Rectangle2D fromBounds = m_from.getOutBound();
    Rectangle2D toBounds = m_to.getInBound();

    Point2D from = new Point2D.Double(fromBounds.getCenterX(), fromBounds.getCenterY());
    Point2D to = new Point2D.Double(toBounds.getCenterX(), toBounds.getCenterY());
    
    if (from.getX() == to.getX()) {
      return (from.getY() < to.getY()) ? new Point2D.Double(to.getX(), to.getY() - RADIUS) : new Point2D.Double(to.getX(), to.getY() + RADIUS);
    } else if (from.getY() == to.getY()) {
      return (from.getX() < to.getX()) ? new Point2D.Double(to.getX() - RADIUS, to.getY()) : new Point2D.Double(to.getX() + RADIUS, to.getY());
    } else {
      double angle = Math.atan2(to.getY() - from.getY(), to.getX() - from.getX());
      double dx = Math.cos(angle) * RADIUS;
      double dy = Math.sin(angle) * RADIUS;
      
      // Mirrors getStart: for the same centers (0,0) and (30,40), the end is (24.6,32.8).
      return new Point2D.Double(to.getX() - dx, to.getY() - dy); 
    }
  }

  /**
   * Get arrows
   * @return Area[]
   */
  protected Area[] getArrows() {    
    Point2D start = getStart();
    Point2D end = getEnd();
    // One rotation, aligned with the start-to-end direction, orients every arrowhead.
    AffineTransform  at = AffineTransform.getRotateInstance(Math.atan2(end.getY() - start.getY(), end.getX() - start.getX()));
        
    // One arrow per source port. Case 2 falls through into case 1, so both entries are filled;
    // only sizes 1 and 2 fill the array at all.
    Area[] arrows = new Area[m_object.getSourcePorts().size()];
    
    switch (arrows.length) {
      case 2: {
        Polygon arrow = new Polygon();                        
        
        // Tip at the origin, with its base RADIUS+2 ahead along the line, so once placed at the
        // start it points back toward the source.
        arrow.addPoint(RADIUS + 2, -5);
        arrow.addPoint(RADIUS + 2, 5);
        arrow.addPoint(0, 0);
        
        arrows[1] = new Area(arrow);
        
        AffineTransform atArr = new AffineTransform();
        // Translation is concatenated before rotation, so the polygon is rotated about its tip and
        // then moved to the start point.
        atArr.concatenate(AffineTransform.getTranslateInstance(start.getX(), start.getY()));
        atArr.concatenate(at);
                  
        arrows[1].transform(atArr);        
      }
      case 1: {
        Polygon arrow = new Polygon();          
          
        // Tip at the origin, with the base 11 pixels behind it, so at the end point it points
        // along the line into the target port.
        arrow.addPoint(-11, -5);                
        arrow.addPoint(-11, 5);
        arrow.addPoint(0, 0);
      
        arrows[0] = new Area(arrow);
        
        AffineTransform atArr = new AffineTransform();
        atArr.concatenate(AffineTransform.getTranslateInstance(end.getX(), end.getY()));
        atArr.concatenate(at);
        
        arrows[0].transform(atArr);
      }
    }
    
    return arrows;
  }
}
