/*
 * Draws and edits a graph of a connectable object's children, their ports and the connections
 * between them on a Swing panel, and turns mouse gestures into moves, selections and link
 * requests. The nested GraphModel builds the list of graph components from the displayed object on
 * first use and drops it whenever that object raises a client event. Per-class renderers in
 * m_renderer paint each component, unselected ones first and selected ones on top. Mouse handlers
 * run a small state machine in m_state that is chosen on the first drag and acted on at release,
 * then reset to NORMAL. Layout is deferred through resizeAndRepaint, which merges repeated
 * requests into one queued pass that snaps external ports to the boundary, resizes the panel and
 * repaints. Zoom is applied both to painting and to incoming mouse points through convert, so
 * handlers and renderers share model coordinates.
 */
package com.allevia.compatibility.ui.controls;

import com.allevia.client.event.ClientObjectEvent;
import com.allevia.client.event.ClientObjectListener;
import com.allevia.compatibility.client.AbstractClient;
import com.allevia.compatibility.client.Connection;
import com.allevia.compatibility.client.ConnectionFilter;
import com.allevia.compatibility.client.Equipment;
import com.allevia.compatibility.client.IConnectable;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.Port;
import com.allevia.compatibility.client.ProductionLine;
import com.allevia.compatibility.client.Site;
import com.allevia.compatibility.client.StorageZone;
import com.allevia.compatibility.client.WorkCenter;
import com.allevia.core.ISelectEvent;
import com.allevia.core.ISelectEventListener;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.filtering.IConnectionFilterAttributes;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.font.TextLayout;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.EventListener;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.event.EventListenerList;

public class ConnectableControl extends JPanel implements ISelectEvent, IControlEvent, ClientObjectListener,
    PropertyChangeListener
{
  /**
   * Bounds for setScale; through getFactor they map to zoom factors from 0.5 (scale -10) to 1.5
   * (scale 5).
   */
  public static final int MAX_SCALE = 5;
  public static final int MIN_SCALE = -10;
  public static final int RADIUS = 9;
  /**
   * Used as the inset between a connectable's bounds and its centred label, and as the offset
   * validateLayout uses when placing external ports against the boundary.
   */
  public static final int DIAMETER = 17;
  /**
   * Edge codes stored as a port's edge association; validateLayout treats any value outside 1..4
   * as unset, and spinInternalPort_ turns these codes in the order TOP, RIGHT, BOTTOM, LEFT.
   */
  public static final int TOP = 1;
  public static final int BOTTOM = 3;
  public static final int LEFT = 2;
  public static final int RIGHT = 4;

  /**
   * Spacing of grid lines, the step resize rounds the canvas up to, the unit for the default
   * boundary and the width of the port coordinate readout.
   */
  static final int GRIDSIZE = 100;
  /**
   * Lowest coordinates GraphDelegate allows for internal objects, and their starting location when
   * none is stored.
   */
  static final int MINX = 100;
  static final int MINY = 100;

  /**
   * Values of m_state: a press keeps NORMAL, the first drag picks MOVE, DRAG or SELECT, and
   * release acts on that state and returns to NORMAL.
   */
  static final int NORMAL = 1;
  static final int MOVE = 2;
  static final int DRAG = 3;
  static final int SELECT = 4;
  static final int INSERT = 5;

  /**
   * A DRAG released within 2 pixels of the press point on both axes is ignored, so a shaky click
   * does not request a link.
   */
  static final Dimension DRAGSIZE = new Dimension(2, 2);

  /**
   * getPaint picks among these: selected items are red, ports owned by a child are gray, disabled
   * own ports light gray, the rest blue.
   */
  static final Color COLOR_SELECTED = Color.RED;
  static final Color COLOR_NORMAL = Color.BLUE;
  static final Color COLOR_DISABLED = Color.LIGHT_GRAY;
  static final Color COLOR_EMBEDDED = Color.GRAY;
  static final Color COLOR_GRID = Color.LIGHT_GRAY;
  static final Color COLOR_OUTLINE = Color.LIGHT_GRAY;
  static final Color COLOR_TEXT = Color.GRAY;

  /**
   * getTextFont returns this font for every object.
   */
  static final Font FONT_LABEL = new Font("Arial Unicode MS", Font.PLAIN, 9);
  /**
   * Paints a connection as a line between its component's end points plus its filled arrow areas,
   * with red for selected items and a dashed stroke when the connection is disabled; paint and
   * stroke are put back so the next renderer starts from the same state.
   */
  class ConnectionRenderer implements IGraphRenderer
  {
    public void paint(Graphics2D g, IGraphComponent component, Object state)
    {
      Connection connection = (Connection) component.getObject();
      ConnectionComponent shape = (ConnectionComponent) component;

      // Save current environment.
      Paint paint = g.getPaint();
      Stroke stroke = g.getStroke();

      // Set new environment.
      g.setPaint(getPaint(connection, (state != null)));
      g.setStroke(getStroke(connection));

      // Draw.
      g.draw(new Line2D.Double(shape.getStart(), shape.getEnd()));
      for (Area area : shape.getArrows())
        g.fill(area);

      // Reset current environment.
      g.setStroke(stroke);
      g.setPaint(paint);
    }
  }
  /**
   * Paints a port as a rotated image chosen by type, selection and embedding, with an optional
   * label on the side given by the component's position, and draws outline ghosts while ports are
   * being moved.
   */
  class PortRenderer implements IShapeRenderer
  {
    /**
     * Horizontal gap between a port shape and a label placed to its left or right, and vertical
     * gap for labels above or below.
     */
    static final int LABEL_SHAPE_HGAP = 3;
    static final int LABEL_SHAPE_VGAP = 5;

    public void paint(Graphics2D g, IGraphComponent component, Object state)
    {
      Port port = (Port) component.getObject();
      Rectangle r = component.getBounds();
      
      // Paint port shape.
      paint((PortComponent) component, g, r, getPaint(port, (state != null)),
          getStroke(port), port.getType());

      // Paint port label (type and external connections).
      String text = (!getShowLabel() && (component instanceof PortComponent) ? null : getText(port));

      // With labels switched off the text is null for port components, so only the shape is drawn.
      if (text != null && !text.isEmpty())
      {
        Rectangle2D bounds = new TextLayout(text, getTextFont(port),
            g.getFontRenderContext()).getBounds();
        int labelHeight = (int) Math.ceil(bounds.getHeight());
        int labelWidth = (int) Math.ceil(bounds.getWidth());
        int x, y;

        // The label sits outside the shape: above or below it aligned to its left edge, or beside
        // it and centred vertically. Example: shape (100,100,17,17) with a 30x9 label on LEFT
        // gives x = 100-30-3 = 67 and y = 100+(17-9)/2 = 104.
        switch (((PortComponent) component).getPosition())
        {
          case TOP:
            x = r.x;
            y = r.y - labelHeight - LABEL_SHAPE_VGAP;
            break;
          case LEFT:
            x = r.x - labelWidth - LABEL_SHAPE_HGAP;
            y = r.y + (int) ((r.height - bounds.getHeight()) / 2);
            break;
          case RIGHT:
            x = r.x + r.width + LABEL_SHAPE_HGAP;
            y = r.y + (int) ((r.height - bounds.getHeight()) / 2);
            break;
          case BOTTOM:
          default:
            x = r.x;
            y = r.y + r.height + LABEL_SHAPE_VGAP;
            break;
        }

        // labelWidth is the ceiling of the same measured width, so drawString never gets a limit
        // smaller than the text and the label is drawn in full.
        drawString(g, text, getTextColor(port), getTextFont(port), x, y, labelWidth);
      }
    }
    /**
     * Draws the port's ghost outline at its offset position during a move. The position is clamped
     * to non-negative coordinates, so dragging past the top-left corner shows the ghost at 0.
     */
    public void paintBorder(Graphics2D g, IShapeComponent component, int offsetX, int offsetY)
    {
      Port port = (Port) component.getObject();
      Rectangle r = component.getBounds();
      int x = Math.max(r.x + offsetX, 0);
      int y = Math.max(r.y + offsetY, 0);
      // Paint port border.
      paint((PortComponent) component, g, new Rectangle(x, y, r.width, r.height),
          COLOR_OUTLINE, getStroke(port), port.getType());

      // Only ports owned by the displayed object show the target coordinate readout below the
      // ghost, and only while the offset is non-zero.
      if ((offsetX != 0 || offsetY != 0) && (m_object == port.getOwner()))
      {
        paintString(g, format(x, y), getTextColor(port), getTextFont(port), x,
            y + r.height + LABEL_SHAPE_VGAP);
      }
    }
    /**
     * Rotates the port image by quarter turns to face the port's edge and shifts it so the rotated
     * image still starts at the top-left corner of r.
     */
    private void paint(PortComponent component, Graphics2D g,
        Rectangle r, Color outline, BasicStroke stroke, short type)
    {
      boolean embedded = component.isEmbedded();
      BufferedImage image = PortComponent.getImage(type, (m_selected != null &&
          m_selected.contains(component)), embedded, stroke);
      int w = image.getWidth();
      int h = image.getHeight();
      int rotate = 0;
      int shiftX = 0;
      int shiftY = 0;

      // Quarter turns per edge: TOP 1, LEFT 0, BOTTOM 3, RIGHT 2; embedded ports get two more so
      // they face the other way. One turn maps the w by h image to x in [-h,0] and y in [0,w],
      // hence shiftX = h; two turns need (w,h); three need shiftY = w. An edge code not listed
      // leaves the image unrotated.
      switch (component.getEdgeAssociation())
      {
        case TOP:
          rotate = 1;
          shiftX = h;
          if (embedded)
          {
            rotate += 2;
            shiftX -= h;
            shiftY += w;
          }
          break;
        case LEFT:
          if (embedded)
          {
            rotate += 2;
            shiftX += w;
            shiftY += h;
          }
          break;
        case BOTTOM:
          rotate = 3;
          shiftY = w;
          if (embedded)
          {
            rotate += 2;
            shiftX += h;
            shiftY -= w;
          }
          break;
        case RIGHT:
          rotate = 2;
          shiftX = w;
          shiftY = h;
          if (embedded)
          {
            rotate += 2;
            shiftX -= w;
            shiftY -= h;
          }
          break;
      }

      AffineTransform transform = g.getTransform();
      AffineTransform translate = AffineTransform.getTranslateInstance(r.x + shiftX, r.y + shiftY);
      translate.concatenate(AffineTransform.getQuadrantRotateInstance(rotate));
      g.drawImage(image, translate, null);
      g.setTransform(transform);
    }
    /**
     * Draws text with its top at y, since the baseline is y plus the text height. Text wider than
     * maxWidth is first cut down by SwingUtilities.layoutCompoundLabel, which shortens it with an
     * ellipsis to fit the view rectangle.
     */
    private void drawString(Graphics2D g, String text, Color color, Font font, int x, int y,
        int maxWidth)
    {
      if (text == null || text.length() == 0)
        return;

      TextLayout tl = new TextLayout(text, font, g.getFontRenderContext());
      Rectangle2D rbounds = tl.getBounds();

      if (maxWidth < rbounds.getWidth())
      {
        Rectangle viewR = new Rectangle(x, y, maxWidth, (int) Math.ceil(rbounds.getHeight()));
        Rectangle iconR = new Rectangle(0, 0, 0, 0);
        Rectangle textR = new Rectangle(0, 0, 0, 0);
        text = SwingUtilities.layoutCompoundLabel(g.getFontMetrics(), text, null, SwingConstants.CENTER,
            SwingConstants.CENTER, SwingConstants.CENTER, SwingConstants.CENTER, viewR, iconR, textR, 0);
        tl = new TextLayout(text, g.getFont(), g.getFontRenderContext());
      }

      // Save current environment.
      Paint paint = g.getPaint();

      // Set new environment.
      g.setPaint(color);

      // Draw.
      tl.draw(g, x, (y + (float) tl.getBounds().getHeight()));

      // Reset current environment.
      g.setPaint(paint);
    }
    /**
     * Paints the text through a temporary left-aligned JLabel in a cell GRIDSIZE wide, so the HTML
     * built by format is rendered rather than printed literally.
     */
    private void paintString(Graphics2D g, String text, Color c, Font font, int x, int y)
    {
      JLabel label = new JLabel(text, SwingConstants.LEFT);
      label.setForeground(c);
      label.setFont(font);
      SwingUtilities.paintComponent(g, label, ConnectableControl.this, x, y, GRIDSIZE,
          g.getFontMetrics().getHeight());
    }
    /**
     * Builds an HTML "[x, y]" readout in which a coordinate that is a multiple of 10 is shown in
     * red, so (120, 57) marks only 120.
     */
    private String format(int x, int y)
    {
      String strX = String.format((x % 10 == 0 ? "<font color=red>%d</font>" : "%d"), x);
      String strY = String.format((y % 10 == 0 ? "<font color=red>%d</font>" : "%d"), y);
      return String.format("<html>[%s, %s]</html>", strX, strY);
    }
  }
  /**
   * Paints a connectable as a filled light-blue box with an outline, and centres its label in the
   * area left after insetting every side by DIAMETER.
   */
  class ConnectableRenderer implements IShapeRenderer
  {
    static final int LABEL_SHAPE_VGAP = 5;
    public void paint(Graphics2D g, IGraphComponent component, Object state)
    {
      IConnectable connectable = (IConnectable) component.getObject();
      Rectangle bounds = component.getBounds();

      // Paint connectable shape.
      paint(g, bounds, getPaint(connectable, (state != null)), getStroke(connectable));

      // Paint connectable label.
      String text = (!getShowLabel() && (component instanceof PortComponent) ? null : getText(connectable));

      // For a box at (50,50) of size 200x100 the label area starts at (67,67) and measures 166x66.
      if (text != null && !text.isEmpty())
      {
        drawString(g, text, getForeground(), getFont(),
            bounds.x + DIAMETER, bounds.y + DIAMETER,
            bounds.width - DIAMETER - DIAMETER,
            bounds.height - DIAMETER - DIAMETER);
      }
    }
    /**
     * Draws the ghost outline during a move, clamped to non-negative coordinates. Unlike ports,
     * every connectable shows the coordinate readout whenever the offset is non-zero.
     */
    public void paintBorder(Graphics2D g, IShapeComponent component, int offsetX, int offsetY)
    {
      IConnectable connectable = (IConnectable) component.getObject();
      Rectangle r = component.getBounds();
      int x = Math.max(r.x + offsetX, 0);
      int y = Math.max(r.y + offsetY, 0);

      // Paint connectable border.
      paint(g, new Rectangle(x, y, r.width, r.height), COLOR_OUTLINE, getStroke(connectable));

      if (offsetX != 0 || offsetY != 0)
      {
        paintString(g, format(x, y), getTextColor(connectable), getTextFont(connectable),
            x + DIAMETER, y + DIAMETER,
            r.width - DIAMETER - DIAMETER, 
            r.height - DIAMETER - DIAMETER);
      }
    }
    /**
     * Fills the whole rectangle, then draws the outline 1 pixel inside it so that a 2-point stroke
     * centred on that line stays within the filled area.
     */
    private void paint(Graphics2D g, Rectangle r, Color outline, Stroke stroke)
    {
      // Save current environment.
      Paint paint = g.getPaint();
      Stroke s = g.getStroke();

      // Set new environment.
      g.setColor(new Color(180, 220, 255));
      g.fillRect(r.x, r.y, r.width, r.height);
      // The saved paint is restored at the end, which also undoes the fill colour set above.
      g.setPaint(outline);
      g.setStroke(stroke);

      // Draw.
      g.draw(new Rectangle2D.Double(r.x + 1, r.y + 1, r.width - 2, r.height - 2));

      // Reset current environment.
      g.setStroke(s);
      g.setPaint(paint);
    }
    /**
     * Centres the text horizontally when it fits maxWidth and otherwise shortens it with an
     * ellipsis and leaves it at x. Vertically the baseline sits at y + viewHeight - shiftY, with
     * shiftY = descent + (viewHeight - ascent) / 2 when the view is at least one ascent tall, or 0
     * otherwise.
     */
    private void drawString(Graphics2D g, String text, Color color, Font font, int x, int y,
        int maxWidth, int viewHeight)
    {
      if (text == null || text.length() == 0)
        return;

      TextLayout tl = new TextLayout(text, font, g.getFontRenderContext());
      Rectangle2D tb = tl.getBounds();
      double shiftX = 0, shiftY = 0;

      if (maxWidth < tb.getWidth())
      {
        Rectangle viewR = new Rectangle(x, y, maxWidth, viewHeight);
        Rectangle iconR = new Rectangle(0, 0, 0, 0);
        Rectangle textR = new Rectangle(0, 0, 0, 0);
        text = SwingUtilities.layoutCompoundLabel(g.getFontMetrics(), text,
            null, SwingConstants.CENTER, SwingConstants.CENTER, SwingConstants.CENTER,
            SwingConstants.CENTER, viewR, iconR, textR, 0);
        tl = new TextLayout(text, g.getFont(), g.getFontRenderContext());
      }
      else
      {
        // Example: maxWidth 166 and a text 40 wide give shiftX = 63. Subtracting tb.getX() later
        // cancels the layout's left bearing, so the ink starts exactly at x + shiftX.
        shiftX = (maxWidth - tb.getWidth()) / 2;
      }

      // Example: viewHeight 66, ascent 9 and descent 3 give shiftY = 3 + 28 = 31 (integer
      // halving), so the baseline lands 35 pixels below y.
      int height = g.getFontMetrics().getAscent();
      if (viewHeight >= height)
      {
        shiftY = g.getFontMetrics().getDescent() + ((viewHeight - height) / 2);
      }

      // Save current environment.
      Paint paint = g.getPaint();

      // Set new environment.
      g.setPaint(color);

      // Draw.
      tl.draw(g, (float)(x + shiftX - tb.getX()), (float)(y + viewHeight - shiftY));

      // Reset current environment.
      g.setPaint(paint);
    }
    private void paintString(Graphics2D g, String text, Color c, Font font, int x, int y,
        int width, int height)
    {
      JLabel label = new JLabel(text, SwingConstants.CENTER);
      label.setForeground(c);
      label.setFont(font);
      SwingUtilities.paintComponent(g, label, ConnectableControl.this, x, y, width, height);
    }
    private String format(int x, int y)
    {
      String strX = String.format((x % 10 == 0 ? "<font color=red>%d</font>" : "%d"), x);
      String strY = String.format((y % 10 == 0 ? "<font color=red>%d</font>" : "%d"), y);
      return String.format("<html>[%s, %s]</html>", strX, strY);
    }
  }
  /**
   * Links graph components to positions stored on the owner. Objects without a stored coordinate
   * start at (MINX, MINY) if internal, otherwise at the origin, and every stored change schedules
   * a layout pass.
   */
  class GraphDelegate implements IGraphDelegate
  {
    IConnectable owner;
    GraphDelegate(IConnectable owner)
    {
      this.owner = owner;
    }
    public Point getLocation(Keyed object)
    {
      Point coordinate = owner.getCoordinate(object);
      if (coordinate == null)
      {
        if (isInternal(object))
          coordinate = new Point(MINX, MINY);
        else
          coordinate = new Point(0, 0);
      }
      return coordinate;
    }
    /**
     * Example: an internal object set to (40, 250) is stored at (100, 250). Other objects, such as
     * external ports, are stored unchanged and can sit left of or above MINX/MINY.
     */
    public void setLocation(Keyed object, Point location)
    {
      // Internal objects are kept at or beyond MIN[X/Y].
      if (isInternal(object))
        location = new Point(Math.max(MINX, location.x), Math.max(MINY, location.y));

      owner.setCoordinate(object, location);
      resizeAndRepaint();
    }
  }
  /**
   * Holds the component list for the displayed object and listens to it, so any client event
   * empties the list and the next read rebuilds it.
   */
  class GraphModel implements ClientObjectListener
  {
    IConnectable m_object = null;
    /**
     * null means stale; getGraphComponents rebuilds it on demand.
     */
    Vector<IGraphComponent> m_graph = null;
    IGraphDelegate m_delegate = null;
    GraphModel(IConnectable object)
    {
      setObject(object);
    }
    /**
     * The listener is removed from the old object before m_object is replaced; otherwise the old
     * object would keep emptying the list of the new one.
     */
    private void setObject(IConnectable object)
    {
      if (m_object instanceof Keyed)
        ((Keyed) m_object).removeClientObjectListener(this);

      m_object = object;
      m_delegate = new GraphDelegate(m_object);

      m_graph = null;

      if (m_object instanceof Keyed)
        ((Keyed) m_object).addClientObjectListener(this);
    }

    //
    // ClientObjectListener
    //
    public void dispatch(ClientObjectEvent event)
    {
      // Invalidate the graph; it is rebuilt on next access.
      m_graph = null;
    }

    /**
     * Collects the children shown as boxes for the object's concrete type. The tests are else-if,
     * so only the first matching branch contributes, and any other type yields an empty list.
     */
    private List getConnectables(IConnectable object)
    {
      List items = new Vector();

      // Sites.
      if (object instanceof Site)
      {
        Site site = (Site) object;
        items.addAll(site.getAreas());
      }

      // Areas.
      else if (object instanceof com.allevia.compatibility.client.Area)
      {
        com.allevia.compatibility.client.Area area =
            (com.allevia.compatibility.client.Area) object;
        items.addAll(area.getAreas());
        items.addAll(area.getProductionLines());
        items.addAll(area.getStorageZones());
      }

      // ProductionLines.
      else if (object instanceof ProductionLine)
      {
        ProductionLine line = (ProductionLine) object;
        items.addAll(line.getCarriers());
        items.addAll(line.getWorkCenters());
        items.addAll(line.getStorageUnits());
      }

      // WorkCenters.
      else if (object instanceof WorkCenter)
      {
        WorkCenter workCenter = (WorkCenter) object;
        items.addAll(workCenter.getCarriers());
        items.addAll(workCenter.getEquipment());
        items.addAll(workCenter.getStorageUnits());
      }

      // Equipment.
      else if (object instanceof Equipment)
      {
        Equipment eqp = (Equipment) object;
        items.addAll(eqp.getEquipment());
      }

      // StorageZones.
      else if (object instanceof StorageZone)
      {
        StorageZone zone = (StorageZone) object;
        items.addAll(zone.getCarriers());
        items.addAll(zone.getStorageUnits());
      }

      return items;
    }
    /**
     * Order matters: each child is followed by its ports, then come the owner's ports and last the
     * connections. Painting walks this list forward and hit testing walks it backward, so later
     * entries are drawn over earlier ones within a pass and are found first. A null object yields
     * an empty list.
     */
    private Vector<IGraphComponent> getGraphComponents(IConnectable object)
    {
      Vector components = new Vector();

      if (object != null)
      {
        // Connectables.
        for (Object connectable : getConnectables(object))
        {
          ConnectableComponent shape =
              new ConnectableComponent((IConnectable) connectable, m_delegate);
          components.addElement(shape);

          // Ports of the connectable, by type.
          for (short type : new short[] { 1, 2, 3 })
          {
            // Only port types 1, 2 and 3 of children are added; internal types 4 and 5 of children
            // get no component.
            for (Port port : ((IConnectable) connectable).getPorts(type))
            {
              components.addElement(new PortComponent(port, shape));
            }
          }
        }

        // Ports of the owner.
        for (Port port : object.getPorts())
        {
          // Owner ports are positioned through the owner's delegate rather than a child shape, so
          // their coordinates live in the displayed object's own space.
          components.addElement(new PortComponent(port, m_delegate));
        }

        // Connections.
        Hashtable map = new Hashtable();
        // Maps port keys to components so connections can find their end points; if two components
        // share a key, the later one wins.
        for (IGraphComponent component : (Vector<IGraphComponent>) components)
        {
          if (component instanceof PortComponent)
          {
            map.put(((Port) component.getObject()).getKey(),
                (PortComponent) component);
          }
        }
        for (Connection connection : object.getConnections())
        {
          // Only the first source port and the first destination port of a connection are used.
          Port sourcePort = ((List<Port>) connection.getSourcePorts()).get(0);
          Port destinationPort = ((List<Port>) connection.getDestinationPorts()).get(0);

          PortComponent source = (sourcePort != null ?
              (PortComponent) map.get(sourcePort.getKey()) : null);
          PortComponent destination = (destinationPort != null ?
              (PortComponent) map.get(destinationPort.getKey()) : null);

          // Connections whose ends have no component, for example ports of an internal type on a
          // child, are not added and so not drawn.
          if (source != null && destination != null)
          {
            components.addElement(new ConnectionComponent(connection, source,
                destination));
          }
        }
      }

      return components;
    }
    /**
     * Rebuilds only when the list was emptied by setObject or a client event.
     */
    Vector<IGraphComponent> getGraphComponents()
    {
      if (m_graph == null)
      {
        m_graph = getGraphComponents(m_object);
      }
      return m_graph;
    }
    /**
     * Matches by identity, walking the list in order, and returns null when the object has no
     * component.
     */
    IGraphComponent getGraphComponent(Object object)
    {
      for (IGraphComponent component : getGraphComponents())
      {
        if (component.getObject() == object)
        {
          return component;
        }
      }
      return null;
    }
    /**
     * Starts from an empty rectangle at the origin, so the union always contains (0,0); resize
     * reads only its far corner.
     */
    Rectangle getBounds()
    {
      Rectangle bounds = new Rectangle();
      for (IGraphComponent component : getGraphComponents())
      {
        bounds.add(component.getBounds());
      }
      return bounds;
    }
  }

  // Instance variables.
  IConnectable m_object = null;
  EventListenerList m_listeners = new EventListenerList();
  /**
   * Created without an object and pointed at the displayed object by setObject.
   */
  GraphModel m_model = new GraphModel(null);
  /**
   * Looked up by the component's exact class, so a subclass of a component type would find no
   * renderer.
   */
  Hashtable m_renderer = new Hashtable();
  /**
   * Holds graph components, not domain objects; null means nothing selected. getSelection maps the
   * components to their objects.
   */
  Vector m_selected = null;
  int m_state = NORMAL;
  /**
   * Component under the press point; decides on the first drag between MOVE, DRAG and SELECT.
   */
  IGraphComponent m_anchor = null;
  /**
   * Press and current drag points in model coordinates, already divided by the zoom factor through
   * convert.
   */
  Point m_mouseDown = null;
  Point m_mouseLocation = null;
  boolean m_showGrid = true; // display grid.
  boolean m_showLabel = false; // display labels.
  int m_scale = 0; // negative shrink canvas, positive expand canvas.
  /**
   * Count of layout requests since the last queued pass; only the request that finds it at 0
   * queues work.
   */
  int m_update = 0; // avoid multiple layout+resize+repaint request.
  /**
   * Cache of external connection counts by port key; setObject empties it because type 3 counts
   * depend on the displayed object.
   */
  Hashtable<Long, Long> mapExtCount = new Hashtable<>();

  /**
   * Routes mouse events to the handlers below and registers one renderer per component class.
   * Registering with ToolTipManager is what makes Swing call getToolTipText for this panel.
   */
  public ConnectableControl()
  {
    // Events.
    addMouseListener(new MouseAdapter()
    {
      @Override
      public void mouseClicked(MouseEvent event)
      {
        onMouseClicked(event);
      }
      @Override
      public void mousePressed(MouseEvent event)
      {
        onMousePressed(event);
      }
      @Override
      public void mouseReleased(MouseEvent event)
      {
        onMouseReleased(event);
      }
    });
    addMouseMotionListener(new MouseMotionAdapter()
    {
      @Override
      public void mouseDragged(MouseEvent event)
      {
        onMouseDragged(event);
      }
      @Override
      public void mouseMoved(MouseEvent event)
      {
        onMouseMove(event);
      }
    });

    // Renderer.
    m_renderer.put(ConnectableComponent.class, new ConnectableRenderer());
    m_renderer.put(PortComponent.class, new PortRenderer());
    m_renderer.put(ConnectionComponent.class, new ConnectionRenderer());

    // Tool tips.
    ToolTipManager.sharedInstance().registerComponent(this);
  }
  public Object getObject()
  {
    return m_object;
  }
  /**
   * A non-null value must be both an IConnectable and an AbstractClient, since it is cast to each.
   */
  public void setObject(Object object)
  {
    // Listeners are taken off the old object before replacing it, so it no longer triggers layout
    // or repaint here.
    if (m_object instanceof AbstractClient)
    {
      ((AbstractClient) m_object).removePropertyChangeListener(this);
      ((AbstractClient) m_object).removeClientObjectListener(this);
    }
    m_object = (IConnectable) object;
    if (m_model != null)
      m_model.setObject(m_object);
    else
      m_model = new GraphModel(m_object);
    if (m_object != null)
    {
      ((AbstractClient) m_object).addClientObjectListener(this);
      ((AbstractClient) m_object).addPropertyChangeListener(this);
    }
    m_mouseLocation = null;
    m_mouseDown = null;
    m_anchor = null;
    m_state = NORMAL;
    mapExtCount.clear();
    // Clearing the selection sends listeners a SelectEvent with an empty list.
    setSelection((Object) null);
    resizeAndRepaint();
  }
  /**
   * Any client event on the displayed object schedules a layout pass; the model listens separately
   * and empties its list.
   */
  public void dispatch(ClientObjectEvent event)
  {
    resizeAndRepaint();
  }
  /**
   * Names ending in ".location" clear the cached geometry of every connectable and port component
   * and then schedule layout. Other names starting with "Port." or "Connection." only repaint, and
   * a null name is ignored. The suffix test comes first, so "Port.location" takes the layout
   * branch.
   */
  public void propertyChange(PropertyChangeEvent event)
  {
    String propertyName = event.getPropertyName();
    if (propertyName == null)
      return;
    else if (propertyName.endsWith(".location"))
    {
      for (IGraphComponent component : m_model.getGraphComponents())
      {
        // Clear cached state of connectables and ports.
        if (component instanceof ConnectableComponent)
        {
          ((ConnectableComponent) component).clear();
        }
        else if (component instanceof PortComponent)
        {
          ((PortComponent) component).clear();
        }
      }
      resizeAndRepaint();
    }
    else if (propertyName.startsWith("Port.") ||
        propertyName.startsWith("Connection."))
    {
      repaint();
    }
  }
  public void addEventListener(ISelectEventListener listener)
  {
    m_listeners.add(ISelectEventListener.class, listener);
  }
  public void removeEventListener(ISelectEventListener listener)
  {
    m_listeners.remove(ISelectEventListener.class, listener);
  }
  /**
   * Walks the listeners from the last added to the first, so the most recent listener hears each
   * event first.
   */
  private void invoke(com.allevia.core.SelectEvent event)
  {
    EventListener[] list = m_listeners.getListeners(ISelectEventListener.class);
    for (int i = (list.length - 1); i >= 0; i--)
    {
      ((ISelectEventListener) list[i]).onSelectEvent(event);
    }
  }
  public void addEventListener(IControlEventListener listener)
  {
    m_listeners.add(IControlEventListener.class, listener);
  }
  public void removeEventListener(IControlEventListener listener)
  {
    m_listeners.remove(IControlEventListener.class, listener);
  }
  private void invoke(ControlEvent event)
  {
    EventListener[] list = m_listeners.getListeners(IControlEventListener.class);
    for (int i = (list.length - 1); i >= 0; i--)
    {
      ((IControlEventListener) list[i]).onControlEvent(event);
    }
  }
  /**
   * A double-click on a port spins it when it is internal. Then Ctrl flips the clicked component
   * in or out of the selection, while a plain click replaces the selection; a plain click on empty
   * space clears it.
   */
  private void onMouseClicked(MouseEvent event)
  {
    IGraphComponent component = getSelectedComponent(getX(event), getY(event));

    // Spin port on double-click.
    if ((event.getClickCount() == 2) && (component instanceof PortComponent))
    {
      spinInternalPort_((PortComponent) component);
    }

    if ((event.getModifiersEx() & InputEvent.CTRL_DOWN_MASK) == InputEvent.CTRL_DOWN_MASK)
    {
      toggleSelection(component);
    }
    else
    {
      setSelection(component);
    }
  }
  /**
   * The first drag event picks the mode from the anchor. No shape under the press starts
   * rubber-band selection. A press on a shape's move area starts MOVE, selecting the anchor alone
   * unless it is already selected, so a whole selection can be dragged. Any other press on a shape
   * starts a link drag.
   */
  private void onMouseDragged(MouseEvent event)
  {
    m_mouseLocation = getPoint(event);

    switch (m_state)
    {
      case NORMAL:
        if (!(m_anchor instanceof IShapeComponent))
        {
          m_state = SELECT;
        }
        else if (((IShapeComponent) m_anchor).isMove(m_mouseDown.x, m_mouseDown.y))
        {
          if (m_selected == null || m_selected.contains(m_anchor) == false)
          {
            setSelection(m_anchor);
          }
          m_state = MOVE;
        }
        else
        {
          m_state = DRAG;
        }
        break;
      case MOVE:
      case DRAG:
      case SELECT:
        // Later drag events auto-pan an enclosing scroll pane. When the pointer passes beyond the
        // visible rectangle, the view scrolls to it, clamped between 0 and the preferred size
        // minus the view size. Example: a view 400 wide at x 0, the pointer at 450 and a width of
        // 1000 give a new x of 50.
        JScrollPane scrollpane = (JScrollPane) SwingUtilities.getAncestorOfClass(JScrollPane.class, this);
        if (scrollpane != null)
        {
          // +Panning.
          JViewport view = scrollpane.getViewport();
          Dimension size = this.getPreferredSize();
          Rectangle rect = view.getViewRect();
          Point point = view.getViewPosition();
          if (m_mouseLocation.x < rect.x)
          {
            point.x = Math.max(m_mouseLocation.x, 0);
          }
          else if (rect.x + rect.width < m_mouseLocation.x)
          {
            point.x = Math.max(Math.min(m_mouseLocation.x, size.width) - rect.width, 0);
          }
          if (m_mouseLocation.y < rect.y)
          {
            point.y = Math.max(m_mouseLocation.y, 0);
          }
          else if (rect.y + rect.height < m_mouseLocation.y)
          {
            point.y = Math.max(Math.min(m_mouseLocation.y, size.height) - rect.height, 0);
          }
          view.setViewPosition(point);
          // -Panning.
        }
        break;
    }

    // Redraw.
    repaint();
  }
  /**
   * In NORMAL state shows the default cursor over empty space, the move cursor over a shape's move
   * area and a crosshair over any other part of a component. Other states leave the cursor as it
   * is.
   */
  private void onMouseMove(MouseEvent event)
  {
    // Update cursor to reflect what is under the pointer.
    switch (m_state)
    {
      case NORMAL:
      {
        IGraphComponent component = getSelectedComponent(getX(event), getY(event));
        if (component == null)
        {
          setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
        else if ((component instanceof IShapeComponent) &&
            (((IShapeComponent) component).isMove(getX(event), getY(event))))
        {
          setCursor(Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR));
        }
        else
        {
          setCursor(Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR));
        }
        break;
      }
      case MOVE:
        break;
    }
  }
  /**
   * Only records the press point and anchor; the state stays NORMAL until the first drag.
   */
  private void onMousePressed(MouseEvent event)
  {
    m_mouseDown = getPoint(event);
    m_anchor = getSelectedComponent(m_mouseDown.x, m_mouseDown.y);
  }
  /**
   * Acts on the gesture chosen while dragging, then resets the interaction state for every branch.
   */
  private void onMouseReleased(MouseEvent event)
  {
    switch (m_state)
    {
      case MOVE:
      {
        int dx = m_mouseLocation.x - m_mouseDown.x;
        int dy = m_mouseLocation.y - m_mouseDown.y;

        for (Object object : m_selected)
        {
          if (!(object instanceof IShapeComponent))
            continue;
          ((IShapeComponent) object).move(dx, dy);
          // A moved external port that is not embedded loses its edge association (-1), so the
          // next validateLayout picks the nearest boundary edge again.
          if ((object instanceof PortComponent) && (!((PortComponent) object).isEmbedded()))
          {
            short type = ((PortComponent) object).m_object.getType();
            if (!isInternal(type))
            {
              // Unset edge association for external port.
              ((PortComponent) object).setEdgeAssociation((short) -1);
            }
          }
        }
        break;
      }
      case DRAG:
      {
        // Example: pressing at (100,100) and releasing at (102,101) is within DRAGSIZE and is
        // discarded.
        if ((Math.abs(m_mouseLocation.x - m_mouseDown.x) <= DRAGSIZE.width) &&
            (Math.abs(m_mouseLocation.y - m_mouseDown.y) <= DRAGSIZE.height))
          break;

        Object source = m_anchor;
        Object target = getSelectedComponent(m_mouseLocation.x, m_mouseLocation.y);

        // Dropping on the component the drag started from requests nothing.
        if (source == target)
          break;
        if (source instanceof IGraphComponent)
          source = ((IGraphComponent) source).getObject();
        if (target instanceof IGraphComponent)
          target = ((IGraphComponent) target).getObject();

        // Only a port-to-port drag raises a ControlEvent with id 1 and the pair [source, target];
        // acting on it is left to IControlEventListeners.
        if ((source instanceof Port) && (target instanceof Port))
        {
          invoke(new ControlEvent(getObject(), 1,
              new Object[] { source, target }));
        }
        break;
      }
      // Selects components lying wholly inside the rectangle from the press point to the release
      // point; Ctrl flips them in and out of the current selection instead of replacing it.
      case SELECT:
      {
        Vector selected = getSelectedComponents(getRect(m_mouseDown, getPoint(event)));
        if ((event.getModifiersEx() & InputEvent.CTRL_DOWN_MASK) == InputEvent.CTRL_DOWN_MASK)
          toggleSelection(selected);
        else
          setSelection(selected);
        break;
      }
    }

    // The state is reset after every branch, including the early breaks for small or self-drops.
    m_mouseLocation = null;
    m_mouseDown = null;
    m_anchor = null;
    m_state = NORMAL;
    // Restore normal pointer.
    setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    // Redraw.
    repaint();
  }

  //
  // JComponent
  //

  @Override
  public String getToolTipText(MouseEvent event)
  {
    // Ports and connections show their own text when it is non-empty. Any other hit falls back to
    // getToolTipText(Object), which for the displayed object's own ports adds the external
    // connection count, and a miss defers to the default tooltip.
    Point point = getPoint(event);
    IGraphComponent component = getSelectedComponent(point.x, point.y);

    if ((component instanceof PortComponent) &&
        (((PortComponent) component).m_object.getText() != null) &&
        (((PortComponent) component).m_object.getText().length() > 0))
    {
      return ((PortComponent) component).m_object.getText();
    }
    else if ((component instanceof ConnectionComponent) &&
        (((ConnectionComponent) component).m_object.getText() != null) &&
        (((ConnectionComponent) component).m_object.getText().length() > 0))
    {
      return ((ConnectionComponent) component).m_object.getText();
    }
    else if (component instanceof IGraphComponent)
    {
      return getToolTipText(component.getObject());
    }

    return super.getToolTipText(event);
  }

  //
  // ConnectableControl
  //

  public int getScale()
  {
    return m_scale;
  }
  /**
   * Values outside MIN_SCALE..MAX_SCALE are clamped; for example setScale(8) stores 5, a factor of
   * 1.5.
   */
  public void setScale(int scale)
  {
    if (scale < MIN_SCALE)
      scale = MIN_SCALE;
    else if ((scale > MAX_SCALE))
      scale = MAX_SCALE;
    m_scale = scale;
    resizeAndRepaint();
  }
  public boolean getShowGrid()
  {
    return m_showGrid;
  }
  public void setShowGrid(boolean showGrid)
  {
    if (m_showGrid != showGrid)
    {
      m_showGrid = showGrid;
      repaint();
    }
  }
  public boolean getShowLabel()
  {
    return m_showLabel;
  }
  public void setShowLabel(boolean showLabel)
  {
    if (m_showLabel != showLabel)
    {
      m_showLabel = showLabel;
      repaint();
    }
  }
  /**
   * Port types 4 and 5 count as internal: they stay inside the boundary and are left out of edge
   * snapping.
   */
  private boolean isInternal(short type)
  {
    return (type == 4 || type == 5);
  }
  /**
   * Every connectable is internal and ports go by their type; anything else, such as a connection,
   * is not.
   */
  private boolean isInternal(Object object)
  {
    if (object instanceof Port)
      return isInternal(((Port) object).getType());
    else if (object instanceof IConnectable)
      return true;
    return false;
  }

  /**
   * The default boundary is a box 200x100 at (50,50); the inner spacing of 75 is added on its
   * right and bottom.
   */
  public static final int BOUNDARY_OUTER_SPACING = GRIDSIZE / 2;
  public static final int BOUNDARY_INNER_SPACING = GRIDSIZE * 3 / 4;
  public static final Rectangle DEFAULT_BOUNDARY =
      new Rectangle(BOUNDARY_OUTER_SPACING, BOUNDARY_OUTER_SPACING,
          GRIDSIZE * 2, GRIDSIZE);
  public static final int BOUNDARY_THICKNESS = 3;
  public static final Color BOUNDARY_COLOR = Color.LIGHT_GRAY;

  /**
   * Joins the default box with every internal component, then widens it by the inner spacing. With
   * no internal components it is (50,50,275,175), and it never shrinks below that. External ports
   * are left out, so they can sit outside it.
   */
  public Rectangle getBoundary()
  {
    Rectangle boundary = (Rectangle) DEFAULT_BOUNDARY.clone();
    for (IGraphComponent component : m_model.getGraphComponents())
    {
      if (isInternal(component.getObject()))
      {
        boundary.add(component.getBounds());
      }
    }
    boundary.width += BOUNDARY_INNER_SPACING;
    boundary.height += BOUNDARY_INNER_SPACING;
    return boundary;
  }
  private void drawBoundary(Graphics2D g)
  {
    Rectangle r = getBoundary();
    if (r != null)
    {
      // Save current environment.
      Paint paint = g.getPaint();
      Stroke stroke = g.getStroke();

      // Set new environment.
      g.setColor(BOUNDARY_COLOR);
      g.setStroke(new BasicStroke(BOUNDARY_THICKNESS));

      // Draw
      g.drawRect(r.x, r.y, r.width, r.height);

      // Reset current environment.
      g.setStroke(stroke);
      g.setPaint(paint);
    }
  }
  /**
   * Runs after the graphics are scaled, so the pixel size is divided by the factor to find the
   * model extent to cover. Example: 800 pixels at factor 0.5 cover 1600 units, giving vertical
   * lines at 0, 100, ..., 1500.
   */
  private void drawGrid(Graphics2D g, int w, int h)
  {
    // Save current environment.
    Paint paint = g.getPaint();
    Stroke stroke = g.getStroke();

    int viewWidth = getWidth();
    int viewHeight = getHeight();

    if (m_scale != 0)
    {
      // Scale is applied.
      viewWidth /= getFactor();
      viewHeight /= getFactor();
    }

    // Set new environment.
    g.setPaint(COLOR_GRID);
    g.setStroke(new BasicStroke(1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1, new float[] { 3 }, 0));

    // Draw.
    for (int x = 0; x < viewWidth; x += w)
    {
      g.drawLine(x, 0, x, viewHeight);
    }
    for (int y = 0; y < viewHeight; y += h)
    {
      g.drawLine(0, y, viewWidth, y);
    }

    // Reset current environment.
    g.setStroke(stroke);
    g.setPaint(paint);
  }
  private void drawTrackLine(Graphics2D g, Point start, Point end)
  {
    // Save current environment.
    Paint paint = g.getPaint();
    Stroke stroke = g.getStroke();

    // Set new environment.
    g.setPaint(Color.black);
    g.setStroke(new BasicStroke(1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1, new float[] { 3 }, 0));

    // Draw.
    g.drawLine(start.x, start.y, end.x, end.y);

    // Reset current environment.
    g.setStroke(stroke);
    g.setPaint(paint);
  }
  /**
   * Draws the outline ghost of each selected shape shifted by the drag offset; selected
   * connections are skipped.
   */
  private void drawTrackMove(Graphics2D g, Vector selected, int dx, int dy)
  {
    for (Object object : selected)
    {
      if (object instanceof IShapeComponent)
      {
        getShapeRenderer(object).paintBorder(g, (IShapeComponent) object, dx, dy);
      }
    }
  }
  /**
   * The caller passes true when the rectangle encloses nothing, so the outline is black while
   * empty and turns red once releasing would select something.
   */
  private void drawTrackRect(Graphics2D g, Rectangle rect, boolean selectable)
  {
    // Save current environment.
    Paint paint = g.getPaint();
    Stroke stroke = g.getStroke();

    // Set new environment.
    g.setPaint(selectable ? Color.black : Color.red);
    g.setStroke(new BasicStroke(1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1, new float[] { 3 }, 0));

    // Draw.
    g.drawRect(rect.x, rect.y, rect.width, rect.height);

    // Reset current environment.
    g.setStroke(stroke);
    g.setPaint(paint);
  }

  //
  // JComponent
  //

  @Override
  public void paintComponent(Graphics graphics)
  {
    // Clean background.
    graphics.setColor(getBackground());
    // Clears the full pixel area before scaling. Next come the grid, the boundary and any drag
    // tracker, so trackers lie beneath the shapes. Antialiasing is set only for the shapes, which
    // are drawn in two passes so selected ones end up on top.
    graphics.fillRect(0, 0, getWidth(), getHeight());

    if (m_scale != 0)
    {
      // Scale the graphics directly.
      ((Graphics2D) graphics).scale(getFactor(), getFactor());
    }

    // Draw background.
    if (getShowGrid() == true)
    {
      drawGrid((Graphics2D) graphics, GRIDSIZE, GRIDSIZE);
    }
    drawBoundary((Graphics2D) graphics);

    // Draw tracker.
    switch (m_state)
    {
      case MOVE:
        drawTrackMove((Graphics2D) graphics, m_selected, m_mouseLocation.x - m_mouseDown.x,
            m_mouseLocation.y - m_mouseDown.y);
        break;
      case DRAG:
        drawTrackLine((Graphics2D) graphics, m_mouseDown, m_mouseLocation);
        break;
      case SELECT:
        Rectangle area = getRect(m_mouseDown, m_mouseLocation);
        drawTrackRect((Graphics2D) graphics, area, getSelectedComponents(area).isEmpty());
        break;
    }

    // Antialias shapes.
    ((Graphics2D) graphics).setRenderingHint(RenderingHints.KEY_ANTIALIASING,
        RenderingHints.VALUE_ANTIALIAS_ON);

    // Draw unselected connectables.
    for (IGraphComponent component : m_model.getGraphComponents())
    {
      // Unselected components are drawn in the first pass and selected ones in the second.
      Object state = getState(component);

      if (state == null)
      {
        getGraphRenderer(component).paint((Graphics2D) graphics, component, state);
      }
    }

    // Draw selected connectables.
    for (IGraphComponent component : m_model.getGraphComponents())
    {
      Object state = getState(component);

      if (state != null)
      {
        getGraphRenderer(component).paint((Graphics2D) graphics, component, state);
      }
    }
  }
  /**
   * Returns null for a null object or for a class with no registered renderer, or one registered
   * for another role.
   */
  private IGraphRenderer getGraphRenderer(Object object)
  {
    Object renderer = (object != null ? m_renderer.get(object.getClass()) : null);
    return (renderer instanceof IGraphRenderer) ? (IGraphRenderer) renderer : null;
  }
  private IShapeRenderer getShapeRenderer(Object object)
  {
    Object renderer = m_renderer.get(object.getClass());
    return (renderer instanceof IShapeRenderer) ? (IShapeRenderer) renderer : null;
  }

  //
  // Selector class.
  //

  private Rectangle getRect(Point start, Point end)
  {
    // Normalises two corners given in any order; (120,80) and (40,200) give (40,80,80,120).
    return new Rectangle(Math.min(start.x, end.x), Math.min(start.y, end.y),
        Math.abs(start.x - end.x), Math.abs(start.y - end.y));
  }
  /**
   * Searches from the topmost component down. The first shape that contains the point wins at
   * once, so shapes take priority over connections drawn above them. If only connections are hit,
   * the topmost of them is returned, and null if nothing is hit.
   */
  private IGraphComponent getSelectedComponent(int x, int y)
  {
    Vector selected = new Vector();
    List components = m_model.getGraphComponents();

    for (int i = (components.size() - 1); i >= 0; i--)
    {
      IGraphComponent component = (IGraphComponent) components.get(i);
      if (component.contains(x, y))
      {
        if (component instanceof IShapeComponent)
          return component;
        selected.addElement(component);
      }
    }
    return (selected.size() > 0 ? (IGraphComponent) selected.firstElement() : null);
  }
  /**
   * Collects components whose bounds lie entirely inside the area, in list order. An enclosed
   * embedded port is replaced by its owner shape, which is then included even if the shape itself
   * is not enclosed; duplicates are skipped.
   */
  private Vector<IGraphComponent> getSelectedComponents(Rectangle area)
  {
    Vector<IGraphComponent> selected = new Vector();
    for (IGraphComponent component : m_model.getGraphComponents())
    {
      if (area.contains(component.getBounds()))
      {
        if ((component instanceof PortComponent) && (((PortComponent) component).isEmbedded()))
        {
          component = ((PortComponent) component).m_owner;
        }
        if (selected.contains(component) == false)
        {
          selected.add(component);
        }
      }
    }
    return selected;
  }
  /**
   * Gives a non-null marker only for selected components; renderers just test for non-null.
   */
  private Object getState(IGraphComponent component)
  {
    if (m_selected != null && m_selected.contains(component))
    {
      return new Boolean(true);
    }
    return null;
  }
  /**
   * Returns a new list of the selected components' domain objects, empty when nothing is selected.
   */
  public List getSelection()
  {
    List selection = new Vector(m_selected != null ? m_selected.size() : 0);
    if (m_selected != null)
    {
      for (int i = 0; i < m_selected.size(); i++)
      {
        selection.add(((IGraphComponent) m_selected.elementAt(i)).getObject());
      }
    }
    return selection;
  }
  /**
   * Finds the component by identity; an object with no component clears the selection.
   */
  public void setSelection(Keyed object)
  {
    setSelection(m_model.getGraphComponent(object));
  }
  /**
   * null clears the selection. A Vector is stored as is, so later toggles change that same vector.
   * A single component is wrapped, and an embedded port is replaced by its owner.
   */
  private void setSelection(Object value)
  {
    if (value == null)
    {
      m_selected = null;
    }
    else if (value instanceof Vector)
    {
      m_selected = (Vector) value;
    }
    else
    {
      m_selected = new Vector();

      if (value instanceof PortComponent)
      {
        PortComponent port = (PortComponent) value;

        // Show parent selection if it is embedded port.
        if (port.isEmbedded())
        {
          value = port.m_owner;
        }
      }
      m_selected.addElement(value);
    }

    // Listeners receive the selected object only when exactly one item is selected; otherwise,
    // including a multi-selection, they get an empty list.
    if (m_selected != null && m_selected.size() == 1)
    {
      invoke(new com.allevia.core.SelectEvent(getSelection()));
    }
    else
    {
      invoke(new com.allevia.core.SelectEvent(new Vector<IGraphComponent>()));
    }
  }
  /**
   * Flips each given component in or out of the current selection and sends the same one-or-empty
   * SelectEvent as setSelection. With nothing selected it acts as setSelection. A null argument
   * with an existing selection changes nothing and sends no event.
   */
  private void toggleSelection(Object object)
  {
    if (m_selected == null)
    {
      setSelection(object);
    }
    else if (object != null)
    {
      if (object instanceof Vector)
      {
        for (Object item : (Vector) object)
        {
          if (m_selected.contains(item))
          {
            m_selected.remove(item);
          }
          else
          {
            m_selected.add(item);
          }
        }
      }
      else
      {
        if (m_selected.contains(object))
        {
          m_selected.remove(object);
        }
        else
        {
          m_selected.add(object);
        }
      }

      if (m_selected != null && m_selected.size() == 1)
      {
        invoke(new com.allevia.core.SelectEvent(getSelection()));
      }
      else
      {
        invoke(new com.allevia.core.SelectEvent(new Vector<IGraphComponent>()));
      }
    }
  }
  protected Color getPaint(Object object, boolean selected)
  {
    if (selected)
    {
      return COLOR_SELECTED;
    }
    else if (object instanceof Port)
    {
      Port port = (Port) object;
      // Ports owned by a child rather than the displayed object are gray whether or not they are
      // enabled.
      if (port.getOwner() != m_object)
      {
        return COLOR_EMBEDDED;
      }
      if (port.isEnabled() == false)
      {
        return COLOR_DISABLED;
      }
    }
    return COLOR_NORMAL;
  }
  /**
   * Ports and connections get a 1-point line, dashed 4 on and 2 off when disabled; connectables
   * get a 2-point solid line.
   */
  protected BasicStroke getStroke(Object object)
  {
    int join = BasicStroke.JOIN_MITER;
    int cap = BasicStroke.CAP_BUTT;
    float[] dash = new float[] { 4, 2 };
    if (object instanceof Port || object instanceof Connection)
    {
      boolean enabled = (object instanceof Port ? ((Port) object).isEnabled() : ((Connection) object).isEnabled());
      if (enabled)
      {
        // 1 point thick solid line.
        return new BasicStroke(1);
      }
      else
      {
        // 1 point thick dashed line.
        return new BasicStroke(1, cap, join, 10, dash, 0);
      }
    }
    // 2 points thick solid line.
    return new BasicStroke(2);
  }
  /**
   * Adds the external connection count in brackets for ports owned by the displayed object when it
   * is positive, so a port with text X and 3 external connections shows "X(3)".
   */
  protected String getText(Object object)
  {
    long extCount = 0;
    if (object instanceof Port &&
        m_object == ((Port) object).getOwner())
    {
      extCount = getExternalConnectionCount(((Port) object));
    }

    if (extCount > 0)
    {
      return object.toString() + "(" + extCount + ")";
    }
    return object.toString();
  }
  protected Color getTextColor(Object object)
  {
    return COLOR_TEXT;
  }
  protected Font getTextFont(Object object)
  {
    return FONT_LABEL;
  }
  protected String getToolTipText(Object object)
  {
    return getText(object);
  }
  //
  // Layout.
  //

  private double getFactor()
  {
    // Maps the scale to a zoom factor: 3 gives 1.3, -4 gives 0.8, and the allowed range gives 0.5
    // to 1.5.
    if (m_scale > 0)
    {
      // Positive scale makes items bigger in proportion to size of window
      return 1 + (0.1 * m_scale);
    }
    else if (m_scale < 0)
    {
      // Negative scale makes items smaller in proportion to size of window
      return 1 + (0.05 * m_scale);
    }
    else
    {
      // 0 scale makes items the same size as loaded window.
      return 1;
    }
  }
  /**
   * Turns a pixel value into model units by dividing by the factor and truncating toward zero; at
   * factor 1.5, pixel 300 becomes 200.
   */
  private int convert(int value)
  {
    if (m_scale != 0)
    {
      return (int) (value / getFactor());
    }
    return value;
  }
  public Point convert(Point point)
  {
    return new Point(convert(point.x), convert(point.y));
  }
  private Point getPoint(MouseEvent event)
  {
    return new Point(getX(event), getY(event));
  }
  private int getX(MouseEvent event)
  {
    return convert(event.getX());
  }
  private int getY(MouseEvent event)
  {
    return convert(event.getY());
  }
  /**
   * Counts connections that use the port, looked up through a ConnectionFilter on the port's
   * server and cached by key. Type 1 counts the port as destination, type 2 as source, and type 3
   * as either end, limited by an OWNER_KEY search on the displayed object's key. Other types count
   * 0. A failed query is logged and 0 is cached, so it is not retried until setObject empties the
   * cache.
   */
  private long getExternalConnectionCount(Port port)
  {
    switch (port.getType())
    {
      case 1:
      {
        Long cached = mapExtCount.get(port.getKey());
        if (cached != null)
          return cached;
        long count = 0;
        try
        {
          // Get count from table.
          ConnectionFilter filter = new ConnectionFilter(port.getServer());
          filter.forDestinationPortKeyEqualTo(port.getKey());
          count = filter.getCount();
        }
        catch (Throwable throwable)
        {
          EventLog.logException(throwable, this, "getExternalConnectionCount(" + port + ")");
        }
        mapExtCount.put(port.getKey(), count);
        return count;
      }
      case 2:
      {
        Long cached = mapExtCount.get(port.getKey());
        if (cached != null)
          return cached;
        long count = 0;
        try
        {
          // Get count from table.
          ConnectionFilter filter = new ConnectionFilter(port.getServer());
          filter.forSourcePortKeyEqualTo(port.getKey());
          count = filter.getCount();
        }
        catch (Throwable throwable)
        {
          EventLog.logException(throwable, this, "getExternalConnectionCount(" + port + ")");
        }
        mapExtCount.put(port.getKey(), count);
        return count;
      }
      case 3:
      {
        Long cached = mapExtCount.get(port.getKey());
        if (cached != null)
          return cached;
        long count = 0;
        try
        {
          // Get count from table.
          ConnectionFilter destinationFilter = new ConnectionFilter(port.getServer());
          // The two filters are joined with addOr, so one count covers connections where the port
          // is source or destination.
          destinationFilter.addSearchBy(IConnectionFilterAttributes.OWNER_KEY,
              (short) 3, ((Keyed) m_object).getKey());
          destinationFilter.forDestinationPortKeyEqualTo(port.getKey());
          ConnectionFilter sourceFilter = new ConnectionFilter(port.getServer());
          sourceFilter.addSearchBy(IConnectionFilterAttributes.OWNER_KEY,
              (short) 3, ((Keyed) m_object).getKey());
          sourceFilter.forSourcePortKeyEqualTo(port.getKey());
          sourceFilter.addOr(destinationFilter);
          count = sourceFilter.getCount();
        }
        catch (Throwable throwable)
        {
          EventLog.logException(throwable, this, "getExternalConnectionCount(" + port + ")");
        }
        mapExtCount.put(port.getKey(), count);
        return count;
      }
      default:
        return 0;
    }
  }
  /**
   * Each external port of the displayed object gets a candidate rectangle 3 pixels outside each
   * side of the boundary, clamped along that side to stay within its span. A port with no valid
   * edge takes the side whose candidate centre is nearest by squared distance, with ties falling
   * to LEFT, and that edge is saved on the port.
   */
  private void validateLayout()
  {
    // Snap each external port onto the nearest edge of the internal boundary.
    Rectangle r = getBoundary();
    if (r != null && m_object != null)
    {
      for (Port port : m_object.getPorts())
      {
        if (isInternal(port.getType()))
          continue;

        IShapeComponent shape = (IShapeComponent)
            m_model.getGraphComponent(port);
        Rectangle b = shape.getBounds();
        // Example: boundary (50,50,275,175) and port (400,120,17,17) give a top candidate at
        // (308,30), bottom (308,228), left (30,120) and right (328,120). The right candidate is
        // nearest, at squared distance 5184, so the port takes RIGHT.
        Rectangle top = new Rectangle(Math.min(Math.max(b.x, r.x), r.x + r.width - b.width),
            r.y - b.height - 3, b.width, b.height);
        Rectangle bottom = new Rectangle(Math.min(Math.max(b.x, r.x), r.x + r.width - b.width),
            r.y + r.height + 3, b.width, b.height);
        Rectangle left = new Rectangle(r.x - b.width - 3,
            Math.min(Math.max(b.y, r.y), r.y + r.height - b.height), b.width, b.height);
        Rectangle right = new Rectangle(r.x + r.width + 3,
            Math.min(Math.max(b.y, r.y), r.y + r.height - b.height), b.width, b.height);

        double tDistance = Point2D.distanceSq(b.getCenterX(), b.getCenterY(),
            top.getCenterX(), top.getCenterY());
        double bDistance = Point2D.distanceSq(b.getCenterX(), b.getCenterY(),
            bottom.getCenterX(), bottom.getCenterY());
        double lDistance = Point2D.distanceSq(b.getCenterX(), b.getCenterY(),
            left.getCenterX(), left.getCenterY());
        double rDistance = Point2D.distanceSq(b.getCenterX(), b.getCenterY(),
            right.getCenterX(), right.getCenterY());

        short association = port.getEdgeAssociation();
        if (association < TOP || association > RIGHT)
        {
          // Make sure legal, else corrected immediately.
          association = LEFT;
          if ((tDistance < bDistance) && (tDistance < lDistance) && (tDistance < rDistance))
            association = TOP;
          else if ((bDistance < tDistance) && (bDistance < lDistance) && (bDistance < rDistance))
            association = BOTTOM;
          else if ((rDistance < lDistance) && (rDistance < tDistance) && (rDistance < bDistance))
            association = RIGHT;
          // Persist association now.
          port.setEdgeAssociation(association);
        }

        PortComponent iport = (PortComponent) shape;
        Point spot = iport.getLocation();
        // Calculate MovementX and MovementY.
        switch (association)
        {
          // The move along the edge comes from the clamped candidate, while the move across it
          // puts the component's location DIAMETER short of the boundary line: at r.y - DIAMETER
          // for TOP, r.y + r.height - DIAMETER for BOTTOM, and likewise in x for LEFT and RIGHT.
          case TOP:
            shape.move(top.x - b.x, (r.y - spot.y - DIAMETER));
            break;
          case BOTTOM:
            shape.move(bottom.x - b.x, (r.y + r.height - spot.y - DIAMETER));
            break;
          case RIGHT:
            shape.move((r.x + r.width - spot.x - DIAMETER), right.y - b.y);
            break;
          case LEFT:
          default:
            shape.move((r.x - spot.x - DIAMETER), left.y - b.y);
            break;
        }
      }
    }
  }
  /**
   * Rounds the model's far corner up to the next grid line, adds one more cell and applies the
   * zoom. Example: maxX 430 gives 600 and maxX 400 gives 500; at factor 1.5 these become 900 and
   * 750.
   */
  private void resize()
  {
    Rectangle bounds = m_model.getBounds();
    double w = (((int) bounds.getMaxX() / GRIDSIZE) +
        ((int) bounds.getMaxX() % GRIDSIZE > 0 ? 1 : 0) + 1) * GRIDSIZE;
    double h = (((int) bounds.getMaxY() / GRIDSIZE) +
        ((int) bounds.getMaxY() % GRIDSIZE > 0 ? 1 : 0) + 1) * GRIDSIZE;

    if (m_scale != 0)
    {
      double factor = getFactor();
      w *= factor;
      h *= factor;
    }

    // Resize panel.
    setPreferredSize(new Dimension((int) w, (int) h));

    // Tell the scroll pane that size of content of view Port has changed so it will relayout.
    Container scrollpane = SwingUtilities.getAncestorOfClass(JScrollPane.class, this);
    // Setting the view again and revalidating makes the enclosing scroll pane pick up the new
    // preferred size.
    if (scrollpane instanceof JScrollPane)
    {
      ((JScrollPane) scrollpane).getViewport().setView(this);
      ((JScrollPane) scrollpane).revalidate();
    }
  }
  /**
   * Only the request that finds the counter at 0 queues work on the event thread; later requests
   * only raise the counter until the queued pass resets it. validateLayout runs before resize
   * because snapping ports changes the bounds that resize measures.
   */
  private synchronized void resizeAndRepaint()
  {
    if (m_update++ == 0)
    {
      SwingUtilities.invokeLater(new Runnable()
      {
        public void run()
        {
          validateLayout();
          resize();
          repaint();
          // Reset counter.
          m_update = 0;
        }
      });
    }
  }
  /**
   * Works only when exactly one port component is selected; the type check happens in
   * spinInternalPort_.
   */
  public void spinInternalPort()
  {
    if (m_selected != null && m_selected.size() == 1 &&
        m_selected.get(0) instanceof PortComponent)
    {
      spinInternalPort_((PortComponent) m_selected.get(0));
    }
  }
  /**
   * Only ports of type 4 or 5 turn, stepping TOP to RIGHT to BOTTOM to LEFT and back to TOP; for
   * example RIGHT (4) gives ((4+2)%4)+1 = 3, BOTTOM. An unset edge of -1 becomes LEFT.
   */
  private void spinInternalPort_(PortComponent port)
  {
    if (port.m_object.getType() == 4 ||
        port.m_object.getType() == 5)
    {
      // Internal port only.
      port.setEdgeAssociation((short) (((port.getEdgeAssociation() + 2) % 4) + 1));
    }
  }
}
