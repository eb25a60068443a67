/*
 * Exposes a RouteControl as a CControl by wrapping it in a JScrollPane. The scroll pane is the
 * native component, while focus, painting, key listeners and step selection go to the inner
 * control. The constructor registers a default selection handler that passes the selected Step to
 * the ROUTE_STEP_SELECTED script as a "RouteStep" argument. That script runs only when the control
 * is not in web mode, which start_ records. The script text is stored and read through put and
 * retrieve, keyed by the event name.
 */
package com.allevia.compatibility.ui.controls;

import com.allevia.compatibility.client.Route;
import com.allevia.compatibility.client.Step;
import com.allevia.compatibility.ui.CControl;
import com.allevia.compatibility.ui.ScriptArgument;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.event.KeyListener;
import java.awt.image.BufferedImage;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JScrollPane;

/**
 * Control for viewing and editing routes.
 */
public class RouteEditor extends CControl
{
    /** Select route step event */
    public final static String ROUTE_STEP_SELECTED = "routeStepSelected";
    /** Array of intrinsic object events */
    private final static String[] EVENTS = new String[]
    {
        "formPropertyChanged",
        "globalPropertyChanged",
        ROUTE_STEP_SELECTED
    };

    /**
     * m_control draws and holds the Route; m_this scrolls it and is what getNativeComponent
     * returns, so colours, fonts and enabled state are applied to both.
     */
    RouteControl m_control = new RouteControl();
    JScrollPane m_this = new JScrollPane(m_control);
    /**
     * Holds the requested enabled state, which getEnabled_ reports, even when a disabled parent
     * keeps the actual components disabled.
     */
    private boolean enabled=true;
    
    public String getBaseName()
    {
      return "controlRoute";
    }
    
    //****************************************************************
    // Defaults
    //****************************************************************
    public RouteEditor()
    {
        // Goes through setBackColor_ so the scroll pane and the inner control share the white
        // background.
        setBackColor_(Color.white);
        
        //
        // Add default selection listener that runs the route step script
        //
        addOnRouteStepSelected(new SelectEventHandler(){
            public void dispatch(SelectEvent event) 
            {
                Object obj = event.getSource();
                
                // The event source may be a list of selected items; only the first one is used,
                // and an empty list stays a List, so no script fires.
                if (obj instanceof List && !((List)obj).isEmpty())
                {
                    obj = ((List)obj).get(0);
                }
                
                if (obj instanceof Step)
                {
                    ScriptArgument[] scriptArguments = new ScriptArgument[1];
                    scriptArguments[0] = new ScriptArgument("RouteStep", obj);
                    
                    // only fire event when not running on the web
                    if (!isWeb())
                        fireEvaluateScript(ROUTE_STEP_SELECTED, scriptArguments);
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
        // Stored before the parent check, so re-enabling the parent can restore the value the
        // caller asked for.
        enabled=enable;
        if (isParentEnabled())
            m_this.setEnabled(enable);
        else
            m_this.setEnabled(false);
        // The inner control copies the scroll pane's resulting state rather than the requested
        // one, so the two never disagree.
        m_control.setEnabled(m_this.isEnabled());
    }

    /**
     * Unlike setEnabled_, enable and disable change both components directly and leave the stored
     * enabled flag untouched.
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
    /**
     * Returns the focus state read right after the request.
     */
    protected boolean focus_()              { m_control.requestFocus(); return m_control.hasFocus(); }
    /**
     * The control has no text, so getText_ gives null and setText_ ignores its argument.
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
    public RouteControl getRouteControl()   { return m_control; }
    public String[] getEvents()             { return EVENTS; }
    public String getRouteStepSelectedScript() { return retrieve(ROUTE_STEP_SELECTED); }
    
    /**
     * Hit-tests the point; only a RouteStepComponent becomes the selection and yields its Step,
     * otherwise the selection is left as is and null is returned.
     */
    public Step selectRouteStepAt(int x, int y)
    {
        Step obj = null;
        
        IGraphComponent doc = m_control.getSelectedComponent(x, y);
        
        if (doc != null && doc instanceof RouteStepComponent)
        {
            m_control.setSelection(doc);
            obj = (Step)((RouteStepComponent)doc).getObject();
        }

        return obj;
    }
    
    public void setRouteStepSelectedScript(String m)
    {
        put(ROUTE_STEP_SELECTED, m);
    }

    //****************************************************************
    // Override methods from CComponent and CControl
    //****************************************************************
    protected void start_(boolean applet) { setWeb(applet); }
    /**
     * Detaches the route when the control stops.
     */
    protected void stop_() { m_control.setObject(null); }

    /**
     * Listeners are registered on the inner control as well, so keys typed while it has focus
     * reach them; removeKeyListener must undo both registrations.
     */
    public void addKeyListener(KeyListener l) 
    {
       super.addKeyListener(l);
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
    public void addOnRouteStepSelected(SelectEventHandler h)
    { m_control.addOnRouteStepSelected(h); }

    public void removeOnRouteStepSelected(SelectEventHandler h)
    { m_control.removeOnRouteStepSelected(h); }
        
    /**
     * The cast holds because setObject accepts only a Route.
     */
    public Route getObject()                { return (Route)m_control.getObject(); }
    public void setObject(Route value)      { m_control.setObject(value); }
    public void setTextAt(Object key,int index,Object value) { m_control.setTextAt(key, index, value); }

    /**
     * Paints the route at its preferred size into an image.
     * 
     * @return the image of the route
     */
    public ImageIcon createRouteImage()
    {
        ImageIcon icon = null; 
        
        // The image uses the preferred size, not the visible size, so a route larger than the
        // viewport is captured whole; a zero width or height makes the BufferedImage constructor
        // throw IllegalArgumentException.
        Dimension preferredSize = m_control.getPreferredSize();   
        BufferedImage m_image = new BufferedImage(preferredSize.width, preferredSize.height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = m_image.createGraphics();
        // The current size is saved because the control is resized temporarily so that it paints
        // its full area.
        Dimension size = m_control.getSize();
        m_control.setSize(preferredSize);   
        m_control.paintComponent(g);
        
        icon = new ImageIcon(m_image); 
        g.dispose();
        // Restores the on-screen size after painting.
        m_control.setSize(size);
        
        return icon;
    }
}
