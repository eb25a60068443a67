package com.allevia.compatibility.ui.controls;

import com.allevia.compatibility.client.IConnectable;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.Port;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.util.Hashtable;
import java.util.TreeMap;
import java.util.Vector;

/**
 * <p>Description: Shape control</p>
 */
class ConnectableComponent implements IShapeComponent {
  
  /**
   * The default box is 128 by 80 pixels, and getBounds never returns anything smaller, whatever
   * the port count.
   */
  static final int CONNECTABLE_WIDTH = 8 * 16;
  static final int CONNECTABLE_HEIGHT = 5 * 16;
  static final int DIAMETER = 17;
  
  static final int TOP = 1;
  static final int BOTTOM = 3;
  static final int LEFT = 2;  
  static final int RIGHT = 4;
  

  IConnectable              m_object;
  IGraphDelegate            m_delegate;
  
  transient  Rectangle      m_bounds;
  transient  Hashtable<Long, Rectangle>    m_map;
    
  /**
   * Constructor
   * @param object IConnectable
   * @param delegate IGraphDelegate
   */  
  public ConnectableComponent(IConnectable object, IGraphDelegate delegate) {
    m_object = object;
    m_delegate = delegate;    
  }
  
  /**
   * Checks if specified point within component
   * @param screenX int
   * @param screenY int
   * @return boolean
   */
  public boolean contains(int screenX, int screenY) {
    return getBounds().contains(screenX, screenY);
  }
  
  /**
   * Gets component bounds
   * @return Rectangle
   */
  public Rectangle getBounds() {    
    // The bounds are cached until clear() runs, so a change in location or ports only shows after
    // clear().
    if (m_bounds == null) {
      Point location = getLocation();              
          
      // The width leaves room for the busiest horizontal edge plus one diameter at each corner.
      // Example: 6 top ports give (2+6)*17 = 136, which beats the 128 minimum.
      int width = (2 + Math.max(getPortsOnEdge(TOP).size(), getPortsOnEdge(BOTTOM).size())) * DIAMETER;
      int height = (2 + Math.max(getPortsOnEdge(LEFT).size(), getPortsOnEdge(RIGHT).size())) * DIAMETER;
      
      m_bounds = new Rectangle(location.x, location.y, Math.max(CONNECTABLE_WIDTH, width), Math.max(CONNECTABLE_HEIGHT, height));
    }
    
    return m_bounds;
  }
  
  /**
   * Gets underlying object
   * @return Object
   */
  public Object getObject() {    
    return m_object;    
  }
    
  /**
   * Sees if point is the move point
   * @param screenX int
   * @param screenY int
   * @return boolean
   */
  public boolean isMove(int screenX, int screenY) {
    Rectangle bounds = getBounds();
    // The move handle is a border band one twelfth of the width or height deep on each side. Only
    // the band counts, not the inner area.
    int subWidth = bounds.width / 6;
    int subHeight = bounds.height / 6;
    Rectangle subBounds = new Rectangle(bounds.x + (subWidth >> 1), bounds.y + (subHeight >> 1), bounds.width - subWidth, bounds.height - subHeight);                  
    return bounds.contains(screenX, screenY) && !subBounds.contains(screenX, screenY);
  }
  
  /**
   * Translates component
   * @param dx int
   * @param dy int
   */
  public void move(int dx, int dy) {
    Point location = getLocation();
    // The cast assumes that the connectable object is also Keyed. m_delegate is used here without
    // the null check that getLocation makes.
    m_delegate.setLocation((Keyed) m_object, new Point(location.x + dx, location.y + dy));
    // Clearing the cache after the move lets bounds and port boxes be worked out again at the new
    // location.
    clear();
  }
  
  /**
   * Gets coordinate for the object
   * @return Point
   */
  private Point getLocation() {
    if (m_delegate != null)        
      return m_delegate.getLocation((Keyed) m_object);
    else  
      return new Point(0, 0);
  }
  
  /**
   * Gets port bounding box
   * @param port Port
   * @return Rectangle
   */
  protected Rectangle getBounds(Port port) {
    Rectangle bounds = null;
    
    if (m_map == null)
      m_map = new Hashtable<Long, Rectangle>();
    
    bounds = m_map.get(port.getKey());
    
    if (bounds == null) {
      bounds = getBounds();
      int edge = getAssociatedEdge(port);
      Vector ports = getPortsOnEdge(edge);
      int index = ports.indexOf(port);
      // With an odd port count a half-diameter shift centres the middle port on the edge midpoint.
      // Example: 3 ports give offsets -25, -8 and 9 from the midpoint.
      int offset = ((ports.size() % 2) == 0 ? 0 : - (DIAMETER >> 1));      
      // A type 3 port gets a box 2 pixels larger on each end of its long axis.
      int size = port.getType() == 3 ? 2 : 0;
          
      // A port that is not in the edge list, such as an internal one, is placed as if it were
      // first.
      if (index < 0)
        index = 0;
          
      final int DX = offset + DIAMETER * (index - (ports.size() / 2));
      
      
      switch (edge) {
        case TOP: {
          // The port box straddles the edge and is two diameters long, half inside and half
          // outside. The in-circle is the inner half and the out-circle the outer half, depending
          // on the edge.
          bounds = new Rectangle(bounds.x + (bounds.width >> 1) + DX, bounds.y - DIAMETER - size + 1, DIAMETER, (DIAMETER + size) << 1);
          break;
        }
        case BOTTOM: { 
          bounds = new Rectangle(bounds.x + (bounds.width >> 1) + DX, bounds.y + bounds.height - DIAMETER - size, DIAMETER, (DIAMETER + size) << 1);
          break;
        }
        case LEFT: {
          bounds = new Rectangle(bounds.x - DIAMETER - size + 1, bounds.y + (bounds.height >> 1) + DX, (DIAMETER + size) << 1, DIAMETER);
          break;
        }
        case RIGHT: {
          bounds = new Rectangle(bounds.x + bounds.width - DIAMETER - size, bounds.y + (bounds.height >> 1) + DX, (DIAMETER + size) << 1, DIAMETER);
          break;
        }
      }
          
      // The box is cached under the port key, so two ports with the same key share one box until
      // clear().
      m_map.put(port.getKey(), bounds);
    }
        
    return bounds;
  }
  
  /**
   * Get input bounds
   * @param port Port
   * @return Rectangle2D
   */  
  protected Rectangle2D getInBound(Port port) {
    Rectangle bounds = getBounds(port);
        
    Rectangle inBound = new Rectangle(bounds.x, bounds.y, DIAMETER, DIAMETER);
    
    switch (getAssociatedEdge(port)) {
      case TOP: {
        inBound.translate(0, bounds.height -  DIAMETER);
        break;
      }
      case LEFT: {
        inBound.translate(bounds.width -  DIAMETER, 0);
        break;
      }
      
      case BOTTOM:
      case RIGHT: 
      default:
        // not modified       
    }
    
    return new Rectangle2D.Double(inBound.x, inBound.y, inBound.width, inBound.height);  
  }
  
  /**
   * Get output bounds
   * @param port Port
   * @return Rectangle2D
   */  
  protected Rectangle2D getOutBound(Port port) {
    Rectangle bounds = getBounds(port);
        
    Rectangle outBound = new Rectangle(bounds.x, bounds.y, DIAMETER, DIAMETER);

    switch (getAssociatedEdge(port)) {      
      case BOTTOM: {
        outBound.translate(0, bounds.height - DIAMETER);
        break;
      }

      case RIGHT: {
        outBound.translate(bounds.width - DIAMETER, 0);
        break;
      }
      
      case TOP:
      case LEFT: 
      default:
        // not modified    
    }
    
    return new Rectangle2D.Double(outBound.x, outBound.y, outBound.width, outBound.height);
  }
  
  /**
   * Gets edge where port associated
   * @param port Port
   * @return int
   */
  protected int getAssociatedEdge(Port port) {
    int edge = port.getEdgeAssociation();
    // An edge value outside 1 to 4 is treated as LEFT, so every port lands on some edge.
    return (edge < TOP || edge > RIGHT) ? LEFT : edge;
  }
  
  /**
   * Gets ports that associated with edge
   * @param edge int
   * @return Vector
   */
  private Vector<Port> getPortsOnEdge(int edge) {    
    // The ports are sorted by their coordinate along the edge. Ports with the same coordinate are
    // all kept, in the order they were found.
    TreeMap<Integer, Vector<Port>> map = new TreeMap<Integer, Vector<Port>>();

    for (Port port : m_object.getPorts()) {
      if (!port.isInternal() && !port.isInternalBidirectional() && getAssociatedEdge(port) == edge) {
        Point p = m_object.getCoordinate(port);
        
        if (p == null)
          p = new Point(100, 100);
        
        Integer key = (edge == LEFT || edge == RIGHT) ? p.y : p.x;
        if (!map.containsKey(key))
          map.put(key, new Vector<Port>());
        map.get(key).add(port);
      }
    }

    Vector<Port> result = new Vector<Port>();
    for (Vector<Port> list : map.values())
      result.addAll(list);
    return result;
  }
  
  /**
   * Clear cache
   */  
  protected void clear() {
    // Dropping both caches makes the next getBounds call recompute the frame before any port boxes
    // are built on it.
    m_bounds = null;
    m_map = null;
  }
  
}
