package com.allevia.compatibility.ui.controls;

import com.allevia.client.event.ClientObjectEvent;
import com.allevia.client.event.ClientObjectListener;
import com.allevia.compatibility.client.Arc;
import com.allevia.compatibility.client.Dependent;
import com.allevia.compatibility.client.Queue;
import com.allevia.compatibility.client.Route;
import com.allevia.compatibility.client.Step;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.event.EventListenerList;

/**
 * Panel drawing a route as a graph: steps as boxes, queues as circles and arcs as arrows, in the
 * manner of ConnectableControl. Clicking selects a step or queue and notifies the
 * SelectEventHandlers; dragging the border of a shape moves it. Scripts can attach text lines
 * below a step or queue with setTextAt.
 */
public class RouteControl extends JPanel implements ClientObjectListener
{
  static final Color COLOR_SELECTED = ConnectableControl.COLOR_SELECTED;
  static final Color COLOR_NORMAL = ConnectableControl.COLOR_NORMAL;
  static final Color COLOR_DISABLED = ConnectableControl.COLOR_DISABLED;
  static final Color COLOR_TEXT = Color.DARK_GRAY;
  static final Color COLOR_STEP = new Color(180, 220, 255);
  static final Color COLOR_QUEUE = new Color(255, 240, 180);
  static final Font FONT_LABEL = new Font("Dialog", Font.PLAIN, 10);
  /** Space kept right and below the graph in the preferred size. */
  static final int MARGIN = 40;
  static final int ARROW_LENGTH = 8;
  static final int ARROW_WIDTH = 4;

  Route m_object = null;
  Vector<IGraphComponent> m_graph = null;
  Vector<IGraphComponent> m_selected = new Vector<IGraphComponent>();
  /** Text lines per object (step, queue, key or name), keyed as given to setTextAt. */
  Hashtable<Object, Vector<Object>> m_texts = new Hashtable<Object, Vector<Object>>();
  EventListenerList m_listeners = new EventListenerList();
  IShapeComponent m_moving = null;
  Point m_mouseDown = null;

  public RouteControl()
  {
    setBackground(Color.white);
    addMouseListener(new MouseAdapter()
    {
      @Override
      public void mousePressed(MouseEvent event)
      {
        onMousePressed(event);
      }
      @Override
      public void mouseReleased(MouseEvent event)
      {
        m_moving = null;
        m_mouseDown = null;
      }
    });
    addMouseMotionListener(new MouseMotionAdapter()
    {
      @Override
      public void mouseDragged(MouseEvent event)
      {
        onMouseDragged(event);
      }
    });
  }

  //
  // Model
  //
  public Object getObject()
  {
    return m_object;
  }

  /** Shows the route (null clears); the selection and text lines are dropped. */
  public void setObject(Route route)
  {
    // Stop listening to the old route first, so its later changes no longer rebuild this panel.
    if (m_object != null)
      m_object.removeClientObjectListener(this);
    m_object = route;
    if (m_object != null)
      m_object.addClientObjectListener(this);
    // Cleared so the next getGraphComponents call builds components for the new route.
    m_graph = null;
    m_texts.clear();
    m_moving = null;
    m_mouseDown = null;
    // Goes through setSelection, so the handlers hear of the cleared selection only when something
    // was selected before.
    setSelection((Object) null);
    resizeAndRepaint();
  }

  /** Rebuilds the graph when the route changes. */
  public void dispatch(ClientObjectEvent event)
  {
    // Components are rebuilt lazily on the next paint or hit test. The selection keeps its old
    // components, but selection is matched by object identity, so a step that survives the rebuild
    // stays highlighted.
    m_graph = null;
    resizeAndRepaint();
  }

  /** Steps first, then queues; hit testing walks the list backwards so queues win. */
  Vector<IGraphComponent> getGraphComponents()
  {
    // Built once and cached until setObject or dispatch clears it. Painting walks it in order, so
    // queues are drawn over steps.
    if (m_graph == null)
    {
      Vector<IGraphComponent> graph = new Vector<IGraphComponent>();
      if (m_object != null)
      {
        for (Object step : m_object.getSteps())
          graph.addElement(new RouteStepComponent((Step) step));
        for (Object queue : m_object.getQueues())
          graph.addElement(new RouteQueueComponent((Queue) queue));
      }
      m_graph = graph;
    }
    return m_graph;
  }

  /** Sets line index of the text shown below an object, growing the list as needed. */
  public void setTextAt(Object key, int index, Object value)
  {
    // A null key or negative index is ignored.
    if (key == null || index < 0)
      return;
    Vector<Object> lines = m_texts.get(key);
    if (lines == null)
    {
      lines = new Vector<Object>();
      m_texts.put(key, lines);
    }
    // Padding leaves null entries, which paint as blank lines. For example, index 2 on an empty
    // list gives three lines, the first two blank.
    if (lines.size() <= index)
      lines.setSize(index + 1);
    lines.set(index, value);
    repaint();
  }

  /** The text lines of a step or queue, looked up by the object, its key or its name. */
  private Vector<Object> getTexts(Dependent object)
  {
    Vector<Object> lines = m_texts.get(object);
    if (lines == null)
      lines = m_texts.get(Long.valueOf(object.getKey()));
    if (lines == null && object.getName() != null)
      lines = m_texts.get(object.getName());
    return lines;
  }

  //
  // Selection
  //
  /** The topmost step or queue at the point, or null. */
  public IGraphComponent getSelectedComponent(int x, int y)
  {
    Vector<IGraphComponent> graph = getGraphComponents();
    // Walks from the end, the last drawn and so topmost component, so an overlapping queue wins
    // over a step.
    for (int i = graph.size() - 1; i >= 0; i--)
    {
      if (graph.get(i).contains(x, y))
        return graph.get(i);
    }
    return null;
  }

  /** The selected steps and queues. */
  public List getSelection()
  {
    // A new list of the model objects on each call.
    Vector selection = new Vector();
    for (IGraphComponent component : m_selected)
      selection.addElement(component.getObject());
    return selection;
  }

  /**
   * Selects a graph component, a step or queue, or a list of them (null clears); a changed
   * selection notifies the handlers with the list of selected objects.
   */
  public void setSelection(Object value)
  {
    Vector<IGraphComponent> selected = new Vector<IGraphComponent>();
    if (value instanceof List)
    {
      for (Object item : (List) value)
        addSelected(selected, item);
    }
    else
    {
      addSelected(selected, value);
    }
    // Vector.equals compares the components in order, so handlers are notified only when the
    // selection differs from the current one.
    if (!selected.equals(m_selected))
    {
      m_selected = selected;
      repaint();
      fireRouteStepSelected(new SelectEvent(getSelection()));
    }
  }

  private void addSelected(Vector<IGraphComponent> selected, Object item)
  {
    IGraphComponent component = null;
    if (item instanceof IGraphComponent)
    {
      component = (IGraphComponent) item;
    }
    else if (item != null)
    {
      for (IGraphComponent c : getGraphComponents())
      {
        // Matched by identity. An object with no component in the graph is skipped, and each
        // object is kept once.
        if (c.getObject() == item)
          component = c;
      }
    }
    if (component != null && !containsObject(selected, component.getObject()))
      selected.addElement(component);
  }

  static boolean containsObject(Vector<IGraphComponent> list, Object object)
  {
    for (IGraphComponent c : list)
    {
      if (c.getObject() == object)
        return true;
    }
    return false;
  }

  //
  // Events
  //
  public void addOnRouteStepSelected(SelectEventHandler handler)
  {
    m_listeners.add(SelectEventHandler.class, handler);
  }

  public void removeOnRouteStepSelected(SelectEventHandler handler)
  {
    m_listeners.remove(SelectEventHandler.class, handler);
  }

  private void fireRouteStepSelected(SelectEvent event)
  {
    // getListeners returns an array copy, so a handler may remove itself while being notified.
    for (SelectEventHandler handler : m_listeners.getListeners(SelectEventHandler.class))
      handler.dispatch(event);
  }

  private void onMousePressed(MouseEvent event)
  {
    // A disabled control neither selects nor starts a move.
    if (!isEnabled())
      return;
    requestFocus();
    IGraphComponent component = getSelectedComponent(event.getX(), event.getY());
    // A move starts only when isMove accepts the point. A click elsewhere on the shape only
    // selects it.
    if (component instanceof IShapeComponent
        && ((IShapeComponent) component).isMove(event.getX(), event.getY()))
    {
      m_moving = (IShapeComponent) component;
      m_mouseDown = event.getPoint();
    }
    // A click on empty space passes null and clears the selection.
    setSelection(component);
  }

  private void onMouseDragged(MouseEvent event)
  {
    if (m_moving == null || m_mouseDown == null || !isEnabled())
      return;
    int dx = event.getX() - m_mouseDown.x;
    int dy = event.getY() - m_mouseDown.y;
    Rectangle bounds = m_moving.getBounds();
    // Shapes are kept on the canvas.
    dx = Math.max(dx, -bounds.x);
    dy = Math.max(dy, -bounds.y);
    if (dx != 0 || dy != 0)
    {
      m_moving.move(dx, dy);
      // The anchor moves only by the applied delta. After the shape stops at an edge, it follows
      // the pointer again once the pointer comes back past where it stopped.
      m_mouseDown = new Point(m_mouseDown.x + dx, m_mouseDown.y + dy);
      resizeAndRepaint();
    }
  }

  //
  // Layout and painting
  //
  @Override
  public Dimension getPreferredSize()
  {
    if (isPreferredSizeSet() || m_object == null)
      return super.getPreferredSize();
    // The union starts from an empty rectangle at the origin, so the size is measured from (0, 0).
    // Components reaching x = 300 and y = 200 give 340 x 240.
    Rectangle bounds = new Rectangle();
    for (IGraphComponent component : getGraphComponents())
      bounds.add(component.getBounds());
    return new Dimension(bounds.x + bounds.width + MARGIN, bounds.y + bounds.height + MARGIN);
  }

  private void resizeAndRepaint()
  {
    revalidate();
    repaint();
  }

  /** Centre of a step box, or the centre point of a queue circle. */
  private static Point getCentre(Dependent node)
  {
    if (node instanceof Step)
    {
      Rectangle r = ((Step) node).getBounds();
      return new Point(r.x + r.width / 2, r.y + r.height / 2);
    }
    if (node instanceof Queue)
    {
      Rectangle r = ((Queue) node).getBounds();
      // A queue's bounds hold its centre in x and y, and its radius in width, as paintQueue also
      // uses them.
      return new Point(r.x, r.y);
    }
    // Arcs whose ends are neither a step nor a queue are not drawn.
    return null;
  }

  @Override
  public void paintComponent(Graphics graphics)
  {
    Graphics2D g = (Graphics2D) graphics;
    // The background is filled here rather than by the superclass.
    g.setColor(getBackground());
    g.fillRect(0, 0, getWidth(), getHeight());
    if (m_object == null)
      return;
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    Color line = isEnabled() ? COLOR_NORMAL : COLOR_DISABLED;

    // Arcs below the shapes.
    g.setColor(line);
    // Drawn before the shapes, so the shapes cover the line ends.
    for (Object item : m_object.getArcs())
    {
      Arc arc = (Arc) item;
      Point from = getCentre(arc.getFrom());
      Point to = getCentre(arc.getTo());
      if (from != null && to != null)
        drawArrow(g, from, clip(arc.getTo(), from, to));
    }

    for (IGraphComponent component : getGraphComponents())
    {
      // Compared by model object, so a selection made before a graph rebuild is still highlighted.
      boolean selected = containsObject(m_selected, component.getObject());
      Color outline = selected ? COLOR_SELECTED : line;
      if (component instanceof RouteStepComponent)
        paintStep(g, (Step) component.getObject(), outline);
      else
        paintQueue(g, (Queue) component.getObject(), outline);
    }
  }

  private void paintStep(Graphics2D g, Step step, Color outline)
  {
    paintStepShape(g, step, step.getBounds(), step.getLabelWidth(), m_object.getIconSize(), outline);
  }

  /**
   * Paints a step with bounds r: its icon box (the route's icon size at most) centred in r and
   * outlined, then its name and text lines below r, cut to the label width (r's width when 0).
   */
  void paintStepShape(Graphics2D g, Dependent step, Rectangle r, int labelWidth,
      int routeIconSize, Color outline)
  {
    int iconSize = Math.min(routeIconSize, Math.min(r.width, r.height));
    // With r = 60 x 40 and a route icon size of 32, the icon is 32 x 32 at (r.x + 14, r.y + 4).
    Rectangle icon = new Rectangle(r.x + (r.width - iconSize) / 2, r.y + (r.height - iconSize) / 2,
        iconSize, iconSize);
    g.setColor(COLOR_STEP);
    g.fill(icon);
    Stroke stroke = g.getStroke();
    // The selected outline is recognised by the shared COLOR_SELECTED instance and drawn 2 px
    // wide. The caller's stroke is restored afterwards.
    g.setStroke(new BasicStroke(outline == COLOR_SELECTED ? 2f : 1f));
    g.setColor(outline);
    g.draw(icon);
    g.setStroke(stroke);
    int width = labelWidth > 0 ? labelWidth : r.width;
    int y = paintLine(g, step.getName(), r.x + r.width / 2, r.y + r.height, width, getForeground());
    paintTexts(g, step, r.x + r.width / 2, y, width);
  }

  private void paintQueue(Graphics2D g, Queue queue, Color outline)
  {
    Rectangle r = queue.getBounds();
    // A radius of 10 gives a 20 px circle around the centre, with labels cut to 60 px starting at
    // its lower edge.
    int radius = r.width;
    g.setColor(COLOR_QUEUE);
    g.fillOval(r.x - radius, r.y - radius, radius * 2, radius * 2);
    g.setColor(outline);
    g.drawOval(r.x - radius, r.y - radius, radius * 2, radius * 2);
    int y = paintLine(g, queue.getName(), r.x, r.y + radius, radius * 6, getForeground());
    paintTexts(g, queue, r.x, y, radius * 6);
  }

  void paintTexts(Graphics2D g, Dependent object, int centreX, int y, int width)
  {
    Vector<Object> lines = getTexts(object);
    if (lines == null)
      return;
    for (Object text : lines)
      y = paintLine(g, (text != null ? text.toString() : ""), centreX, y, width, COLOR_TEXT);
  }

  /** Draws one line centred below y, cut to width; returns the y below it. */
  int paintLine(Graphics2D g, String text, int centreX, int y, int width, Color color)
  {
    g.setFont(FONT_LABEL);
    FontMetrics fm = g.getFontMetrics();
    if (text != null && text.length() > 0)
    {
      String shown = text;
      // Drops one character at a time until the text, with or without the ellipsis, fits. At least
      // one character is always kept.
      while (shown.length() > 1 && fm.stringWidth(shown + "...") > width && fm.stringWidth(shown) > width)
        shown = shown.substring(0, shown.length() - 1);
      if (!shown.equals(text))
        shown = shown + "...";
      g.setColor(color);
      g.drawString(shown, centreX - fm.stringWidth(shown) / 2, y + fm.getAscent());
    }
    // Null or empty text draws nothing but still takes a line of height.
    return y + fm.getHeight();
  }

  /** Moves the arrow end from the target centre back to the target's outline. */
  private static Point clip(Dependent target, Point from, Point to)
  {
    double dx = to.x - from.x;
    double dy = to.y - from.y;
    double length = Math.sqrt(dx * dx + dy * dy);
    // When the arrow's start and end coincide, it is drawn to the centre unclipped.
    if (length == 0)
      return to;
    double back;
    if (target instanceof Queue)
    {
      back = ((Queue) target).getBounds().width;
    }
    else
    {
      // With the arrow running from (0, 0) to a 40 px wide box centred at (100, 0), the fraction
      // is 20 / 100 = 0.2. back is then 20, and the arrow ends at (80, 0).
      back = scaleToBox(((Step) target).getBounds(), dx, dy) * length;
    }
    // Never moves back past the start point.
    back = Math.min(back, length);
    return new Point((int) Math.round(to.x - dx * back / length),
        (int) Math.round(to.y - dy * back / length));
  }

  /**
   * The fraction of (dx, dy) that reaches from the centre of the box to its outline, so the line
   * from a point to the box centre is cut at the outline by moving back that fraction of it.
   */
  static double scaleToBox(Rectangle box, double dx, double dy)
  {
    // A zero component gets MAX_VALUE, so only the other axis decides. clip never passes both as
    // zero.
    double sx = dx != 0 ? (box.width / 2.0) / Math.abs(dx) : Double.MAX_VALUE;
    double sy = dy != 0 ? (box.height / 2.0) / Math.abs(dy) : Double.MAX_VALUE;
    return Math.min(sx, sy);
  }

  static void drawArrow(Graphics2D g, Point from, Point to)
  {
    g.drawLine(from.x, from.y, to.x, to.y);
    double angle = Math.atan2(to.y - from.y, to.x - from.x);
    double cos = Math.cos(angle);
    double sin = Math.sin(angle);
    // The base of the head lies ARROW_LENGTH back along the line, and the two corners lie
    // ARROW_WIDTH to each side of it. For an arrow pointing right, the corners are at (to.x - 8,
    // to.y ± 4).
    int bx = (int) Math.round(to.x - ARROW_LENGTH * cos);
    int by = (int) Math.round(to.y - ARROW_LENGTH * sin);
    Polygon head = new Polygon();
    head.addPoint(to.x, to.y);
    head.addPoint((int) Math.round(bx - ARROW_WIDTH * sin), (int) Math.round(by + ARROW_WIDTH * cos));
    head.addPoint((int) Math.round(bx + ARROW_WIDTH * sin), (int) Math.round(by - ARROW_WIDTH * cos));
    g.fillPolygon(head);
  }
}
