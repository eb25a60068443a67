package com.allevia.compatibility.ui.controls;

import com.allevia.compatibility.client.ResourceArc;
import com.allevia.compatibility.client.ResourceRoute;
import com.allevia.compatibility.client.ResourceStep;
import com.allevia.compatibility.ui.CControl;
import com.allevia.compatibility.ui.ScriptArgument;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.KeyListener;
import java.awt.image.BufferedImage;
import java.util.List;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JScrollPane;

/**
 * Control for viewing and editing resource routes.
 */
public class ResourceRouteEditor extends CControl
{
    /** Select resource step event */
    public final static String RESOURCE_STEP_SELECTED = "resourceStepSelected";
    /** Array of intrinsic object events */
    private final static String[] EVENTS = new String[]
    {
        "formPropertyChanged",
        "globalPropertyChanged",
        RESOURCE_STEP_SELECTED
    };

    /**
     * The resource route graph is drawn by this inner control; the scroll pane wrapping it is the
     * component handed to the form as the native component.
     */
    ResourceRouteControl m_control = new ResourceRouteControl();
    /**
     * m_control is initialised on the line above, so it exists when it is passed in as the scroll
     * pane's view.
     */
    JScrollPane m_this = new JScrollPane(m_control);
    /**
     * Remembers the requested enabled state separately, since the scroll pane may be forced off
     * while the parent is disabled.
     */
    private boolean enabled=true;

    public String getBaseName()
    {
      return "controlResourceRoute";
    }

    //****************************************************************
    // Defaults
    //****************************************************************
    public ResourceRouteEditor()
    {
        // Sets the background on both the scroll pane and the route panel.
        setBackColor_(Color.white);

        //
        // Add default selection listener that runs the resource step script
        //
        addOnResourceStepSelected(new SelectEventHandler(){
            public void dispatch(SelectEvent event)
            {
                // The source is the list of selected steps; only its first element is used, and
                // an empty list runs no script.
                Object obj = event.getSource();

                // A list is narrowed to its first element. An empty list stays a list and so runs
                // no script. A single non-list source is checked as it is.
                if (obj instanceof List && !((List)obj).isEmpty())
                {
                    obj = ((List)obj).get(0);
                }

                if (obj instanceof ResourceStep)
                {
                    // The script receives one argument, named "ResourceStep".
                    ScriptArgument[] scriptArguments = new ScriptArgument[1];
                    scriptArguments[0] = new ScriptArgument("ResourceStep", obj);

                    // only fire event when not running on the web
                    if (!isWeb())
                        fireEvaluateScript(RESOURCE_STEP_SELECTED, scriptArguments);
                }
            }
        });
    }

    /**
     * Override methods from parent
     * @see com.allevia.compatibility.ui.CControl
     */
    protected void setEnabled_(boolean enable)
    {
        // The stored flag keeps the request. The scroll pane is forced off while the parent is
        // disabled.
        enabled=enable;
        if (isParentEnabled())
            m_this.setEnabled(enable);
        else
            m_this.setEnabled(false);
        // The inner control always follows the scroll pane's resulting state.
        m_control.setEnabled(m_this.isEnabled());
    }

    /**
     * enable and disable switch both components and leave the stored flag alone.
     */
    protected void enable()
    {
        m_control.setEnabled(true);
        m_this.setEnabled(true);
    }

    protected void disable()
    {
        m_control.setEnabled(false);
        m_this.setEnabled(false);
    }

    public boolean opaqueNotSupported()     { return true; }
    protected boolean getEnabled_()         { return enabled;}

    protected boolean getFocused_()         { return m_control.hasFocus(); }
    protected boolean focus_()              { m_control.requestFocus(); return m_control.hasFocus(); }
    /**
     * This control has no text, so text reads as null and setText_ is ignored.
     */
    protected String getText_()             { return null; }
    protected void setBackColor_(Color color) { m_this.setBackground(color); m_control.setBackground(color); }
    protected void setFont_(Font font)      { m_control.setFont(font); m_this.setFont(font); }
    protected void setForeColor_(Color color) { m_this.setForeground(color); m_control.setForeground(color);}
    protected void setText_(java.lang.String s) { }
    protected void select_()                { m_control.requestFocus(); }
    protected void repaint_()               { m_control.repaint(); }
    protected void setVisible_(boolean bool) { m_this.setVisible(bool); }
    protected void setToolTipText_(String text) { m_this.setToolTipText(text); }

    public Object getNativeComponent()      { return m_this; }
    public ResourceRouteControl getResourceRouteControl() { return m_control; }
    public String[] getEvents()             { return EVENTS; }
    /**
     * The script text is stored under the event name.
     */
    public String getResourceStepSelectedScript() { return retrieve(RESOURCE_STEP_SELECTED); }

    public ResourceStep selectResourceStepAt(int x, int y)
    {
        ResourceStep obj = null;

        // Returns null when no step lies at the point, leaving the selection as it was.
        IGraphComponent doc = m_control.getSelectedComponent(x, y);

        if (doc != null)
        {
            m_control.setSelection(doc);
            // The graph built by ResourceRouteControl holds only ResourceStepComponents, so the
            // cast holds.
            obj = (ResourceStep)doc.getObject();
        }

        return obj;
    }

    public void setResourceStepSelectedScript(String m)
    {
        put(RESOURCE_STEP_SELECTED, m);
    }

    //****************************************************************
    // Override methods from CComponent and CControl
    //****************************************************************
    protected void start_(boolean applet) { setWeb(applet); }
    /**
     * Stopping clears the resource route so the control no longer holds the object.
     */
    protected void stop_() { m_control.setObject((ResourceRoute)null); }

    public void addKeyListener(KeyListener l)
    {
       super.addKeyListener(l);
       // Listeners are also added to the inner control because key events reach it rather than the
       // wrapper.
       this.m_control.addKeyListener(l);
    }

    public void removeKeyListener(KeyListener l)
    {
       super.removeKeyListener(l);
       m_control.removeKeyListener(l);
    }

    //****************************************************************
    // Methods
    //****************************************************************
    public void addOnResourceStepSelected(SelectEventHandler h)
    { m_control.addOnRouteStepSelected(h); }

    public void removeOnResourceStepSelected(SelectEventHandler h)
    { m_control.removeOnRouteStepSelected(h); }

    public ResourceRoute getObject()        { return (ResourceRoute)m_control.getObject(); }
    public void setObject(ResourceRoute value) { m_control.setObject(value); }
    public void setTextAt(Object key,int index,Object value) { m_control.setTextAt(key, index, value); }

    /**
     * Paints the resource route at its preferred size into an image.
     *
     * @return the image of the resource route
     */
    public ImageIcon createResourceRouteImage()
    {
        Dimension preferredSize = m_control.getPreferredSize();
        // BufferedImage rejects a zero width or height, so a route control whose preferred size is
        // zero in either dimension makes this throw.
        BufferedImage m_image = new BufferedImage(preferredSize.width, preferredSize.height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = m_image.createGraphics();
        // The current size is restored after painting so the on-screen layout is left as it was.
        Dimension size = m_control.getSize();
        m_control.setSize(preferredSize);
        // Painting needs the control sized to the image so the whole route is drawn inside it.
        m_control.paintComponent(g);

        // The icon is made before the graphics are disposed and the old size is restored.
        ImageIcon icon = new ImageIcon(m_image);
        g.dispose();
        m_control.setSize(size);

        return icon;
    }

    /**
     * Panel drawing a resource route: steps as boxes and arcs as arrows between them. Selection,
     * dragging by a step's border, text lines and the select handlers are those of RouteControl,
     * working on the resource steps of the graph.
     */
    public static class ResourceRouteControl extends RouteControl
    {
      /**
       * The resource route is kept here. The base class route stays null.
       */
      ResourceRoute m_resourceRoute = null;

      @Override
      public Object getObject()
      {
        return m_resourceRoute;
      }

      /** Shows the resource route (null clears); the selection and text lines are dropped. */
      public void setObject(ResourceRoute route)
      {
        // Clearing the base route first drops its selection and text lines.
        super.setObject((com.allevia.compatibility.client.Route) null);
        // The listener moves from the old route to the new one, so only the shown route notifies
        // this control.
        if (m_resourceRoute != null)
          m_resourceRoute.removeClientObjectListener(this);
        m_resourceRoute = route;
        if (m_resourceRoute != null)
          m_resourceRoute.addClientObjectListener(this);
        // Clearing the cached graph makes the next getGraphComponents rebuild it from the new
        // route's steps.
        m_graph = null;
        revalidate();
        repaint();
      }

      @Override
      Vector<IGraphComponent> getGraphComponents()
      {
        // The graph is built lazily and cached. A route with no steps caches an empty vector. The
        // cache is reset to null in setObject.
        if (m_graph == null)
        {
          Vector<IGraphComponent> graph = new Vector<IGraphComponent>();
          if (m_resourceRoute != null)
          {
            for (Object step : m_resourceRoute.getResourceSteps())
              graph.addElement(new ResourceStepComponent((ResourceStep) step));
          }
          m_graph = graph;
        }
        return m_graph;
      }

      @Override
      public Dimension getPreferredSize()
      {
        // An explicitly set preferred size wins. Otherwise the size reaches the far edge of the
        // route's bounds plus MARGIN. For example, bounds x = 20 and width 300 give width 320 +
        // MARGIN.
        if (isPreferredSizeSet() || m_resourceRoute == null)
          return super.getPreferredSize();
        Rectangle bounds = m_resourceRoute.getBounds();
        return new Dimension(bounds.x + bounds.width + MARGIN, bounds.y + bounds.height + MARGIN);
      }

      @Override
      public void paintComponent(Graphics graphics)
      {
        // The route panel holds no route, so it paints the background only.
        super.paintComponent(graphics);
        // Without a route there is nothing beyond the background to draw.
        if (m_resourceRoute == null)
          return;
        Graphics2D g = (Graphics2D) graphics;
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        // When the control is disabled, lines and unselected steps use the disabled color.
        // Selected steps keep the selected color.
        Color line = isEnabled() ? COLOR_NORMAL : COLOR_DISABLED;

        // Arcs below the steps.
        g.setColor(line);
        for (Object item : m_resourceRoute.getArcs())
        {
          ResourceArc arc = (ResourceArc) item;
          Rectangle from = arc.getFrom().getBounds();
          Rectangle to = arc.getTo().getBounds();
          // Arrows start at the centre of the source box, which the step shapes painted afterwards
          // cover, and end on the target's outline.
          Point start = new Point((int) from.getCenterX(), (int) from.getCenterY());
          drawArrow(g, start, clip(to, start));
        }

        for (IGraphComponent component : getGraphComponents())
        {
          // Selection is matched by the step object, not by the wrapper component.
          boolean selected = containsObject(m_selected, component.getObject());
          ResourceStep step = (ResourceStep) component.getObject();
          paintStepShape(g, step, step.getBounds(), step.getLabelWidth(), m_resourceRoute.getIconSize(),
              selected ? COLOR_SELECTED : line);
        }
      }

      /** The point where the line from start to the centre of the target box meets its outline. */
      private static Point clip(Rectangle target, Point start)
      {
        double dx = target.getCenterX() - start.x;
        double dy = target.getCenterY() - start.y;
        // back is the fraction of the start-to-centre vector to step back from the target centre.
        // Capping it at 1 keeps the end point from passing the start. For example, centre
        // (100,100), start (0,100) and back 0.2 end the arrow at (80,100).
        double back = Math.min(1, scaleToBox(target, dx, dy));
        return new Point((int) Math.round(target.getCenterX() - dx * back),
            (int) Math.round(target.getCenterY() - dy * back));
      }
    }

    /**
     * Wrapper class for Resource Step Objects in the form
     */
    static class ResourceStepComponent implements IShapeComponent
    {
      /** Object referenced by this control */
      protected ResourceStep m_object = null;

      public ResourceStepComponent(ResourceStep object)
      {
        m_object = object;
      }

      public boolean contains(int x, int y)
      {
        // The hit area is the step's full bounding box.
        return getBounds().contains(x, y);
      }

      /**
       * Returns true if on edge of bounding rect but not within the step icon rect
       */
      public boolean isMove(int x, int y)
      {
        Rectangle bounds = getBounds();
        // The parent of a step is taken to be its ResourceRoute.
        int iconSize = ((ResourceRoute) m_object.getParent()).getIconSize();
        int deltaHeight = bounds.height - iconSize;
        int deltaWidth = bounds.width - iconSize;
        // The icon area is centred in the bounds. For example, bounds 100x60 with icon size 32
        // give deltas 68 and 28, so the icon box sits at x + 34, y + 14 and is 32x32. An odd delta
        // rounds the offset down.
        Rectangle iconBounds = new Rectangle(
                bounds.x + (deltaWidth >> 1),
                bounds.y + (deltaHeight >> 1),
                bounds.width - deltaWidth,
                bounds.height - deltaHeight);

        return bounds.contains(x, y) && !iconBounds.contains(x, y);
      }

      public Rectangle getBounds()
      {
        return m_object.getBounds();
      }

      public Object getObject()
      {
        return m_object;
      }

      public void move(int deltaX, int deltaY)
      {
        // The step's location is shifted by the deltas, not set to them.
        Point p = m_object.getLocation();

        m_object.setLocation(new Point(p.x + deltaX, p.y + deltaY));
      }
    }
}
