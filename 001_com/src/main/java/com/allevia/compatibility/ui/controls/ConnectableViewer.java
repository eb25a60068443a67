package com.allevia.compatibility.ui.controls;

import com.allevia.compatibility.client.Connection;
import com.allevia.compatibility.client.IConnectable;
import com.allevia.compatibility.client.Port;
import com.allevia.compatibility.pnuts.Environment;
import com.allevia.compatibility.pnuts.FormEnvironment;
import com.allevia.compatibility.pnuts.Functions;
import com.allevia.compatibility.pnuts.FunctionsImpl;
import com.allevia.compatibility.ui.CControl;
import com.allevia.compatibility.ui.Form;
import com.allevia.compatibility.ui.ScriptArgument;
import com.allevia.core.ISelectEventListener;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.KeyListener;
import java.util.List;

import javax.swing.JScrollPane;

import pnuts.lang.Context;

public class ConnectableViewer extends CControl implements ISelectEventListener {

  public static final String ELEMENT_SELECTED = "elementSelected";
  /**
   * These are the script event names this control shows. Selection scripts are keyed by
   * ELEMENT_SELECTED.
   */
  private static final String EVENTS[] = {ELEMENT_SELECTED, "formPropertyChanged", "globalPropertyChanged"};

  /**
   * This anonymous subclass lets user scripts override the fill colour and label. When the script
   * gives nothing usable, the built-in rendering is used.
   */
  ConnectableControl m_control = new ConnectableControl() {

    @Override
    protected Color getPaint(Object obj, boolean selected) {
      Color custom = getCustomPaint(obj, selected);
      return custom != null ? custom :super.getPaint(obj, selected);
    }

    @Override
    protected String getText(Object obj) {
      String custom = getCustomText(obj);
      return custom != null ? custom :super.getText(obj);
    }
  };

  JScrollPane m_this = new JScrollPane(m_control);
  private boolean enabled = true;
  private String customPaint = null;
  private String customText = null;
  private Functions functions = null;
  private Environment environment = null;

  /**
   * Constructor.
   */
  public ConnectableViewer() {
    super();
    setBackColor_(Color.white);
    setForeColor_(Color.GRAY);
    setFont_(new Font("Arial Unicode MS", Font.PLAIN, 9));
    // register listeners
    m_control.addEventListener(this);
  }

  /**
   * See if we're enabled.
   *
   * @return True if enabled.
   */
  protected boolean getEnabled_() {
    return this.enabled;
  }

  /**
   * Request focus.
   *
   * @return Return result.
   */
  protected boolean focus_() {
    m_control.requestFocus();
    return m_control.hasFocus();
  }

  /**
   * Get text.
   *
   * @return Text.
   */
  protected String getText_() {
    return null;
  }

  /**
   * Has focus.
   *
   * @return True if has focus.
   */
  protected boolean getFocused_() {
    return m_control.hasFocus();
  }

  /**
   * Repaint.
   */
  protected void repaint_() {
    // This paints right away on the current Graphics rather than queueing a repaint.
    Graphics g = m_control.getGraphics();
    if (g != null) {
      try {
        m_control.paint(g);
      } finally {
        g.dispose();
      }
    }
  }

  /**
   * Select.
   */
  protected void select_() {
    m_control.requestFocus();
  }

  /**
   * Set back color.
   *
   * @param value Value.
   */
  protected void setBackColor_(Color value) {
    m_this.setBackground(value);
    m_control.setBackground(value);
  }

  /**
   * Set enabled.
   *
   * @param value Value.
   */
  protected void setEnabled_(boolean value) {
    this.enabled = value;

    // The scroll pane stays disabled while the parent is disabled. The requested value is kept in
    // the field so getEnabled_ still reports it.
    if (isParentEnabled()) {
      m_this.setEnabled(value);
    } else {
      m_this.setEnabled(false);
    }
  }

  protected void enable() {
    m_control.setEnabled(true);
    m_this.setEnabled(true);
  }

  protected void disable() {
    m_control.setEnabled(false);
    m_this.setEnabled(false);
  }

  /**
   * Set font.
   *
   * @param value Value.
   */
  protected void setFont_(Font value) {
    m_control.setFont(value);
    m_this.setFont(value);
  }

  /**
   * Set fore color.
   *
   * @param value Value.
   */
  protected void setForeColor_(Color value) {
    m_this.setForeground(value);
    m_control.setForeground(value);
  }

  /**
   * Set text.
   *
   * @param value Value.
   */
  protected void setText_(String value) {
  }

  /**
   * Set visible.
   *
   * @param value Value.
   */
  protected void setVisible_(boolean value) {
    m_this.setVisible(value);
  }

  /**
   * Set tool tip text.
   *
   * @param value Value.
   */
  protected void setToolTipText_(String value) {
    m_this.setToolTipText(value);
  }

  /**
   * Get compatibility configuration element name
   *
   * @return Compatibility configuration element name
   */
  public String getBaseName() {
    return "controlConnectable";
  }

  /**
   * Get native form.component.
   *
   * @return Native form.component.
   */
  public Object getNativeComponent() {
    return m_this;
  }

  /**
   * Get actual connectable control.
   * @return ConnectableControl
   */
  public ConnectableControl getConnectableControl() {
    return m_control;
  }

  /**
   * Get events for the class.
   *
   * @return String[]
   */
  public String[] getEvents() {
    return EVENTS;
  }

  /**
   * Get element selected script.
   * @return String
   */
  public String getElementSelectedScript() {
    return retrieve(ELEMENT_SELECTED);
  }

  /**
   * Set element selected script.
   * @param script String
   */
  public void setElementSelectedScript(String script) {
    put(ELEMENT_SELECTED, script);
  }

  /**
   * Start viewer
   *
   */
  protected void start_(boolean web) {
    setWeb(web);
  }

  /**
   * Stop view
   *
   */
  protected void stop_() {
    // Stopping detaches the displayed object from the inner control.
    m_control.setObject(null);
  }

  /**
   * Adds the specified key listener to receive key events
   * from the component.
   *
   * @param l the key listener.
   */
  public void addKeyListener(KeyListener l) {
    // The listener is added to both the wrapper and the inner control, because key events reach
    // the focused inner control.
    super.addKeyListener(l);
    m_control.addKeyListener(l);
  }

  /**
   * Removes the specified key listener so that it no longer
   * receives key events from the component.
   *
   * @param l the key listener.
   */
  public void removeKeyListener(KeyListener l) {
    super.removeKeyListener(l);
    m_control.removeKeyListener(l);
  }


  /**
   * Method is implementing ISelectEventListener interface.
   * Method catches fired select event.
   *
   * @param e SelectEvent
   */
  public void onSelectEvent(com.allevia.core.SelectEvent e) {
    Object object = e.getSource();

    // For a list source, only the first element is considered. An empty list stays a List and
    // fires no script.
    if (object instanceof List) {
      if (!((List) object).isEmpty())
        object = ((List) object).get(0);
    }

    if ((object instanceof IConnectable) ||
        (object instanceof Port) ||
        (object instanceof Connection)) {
      
      final ScriptArgument[] params = new ScriptArgument[1];
      params[0] = new ScriptArgument("ConnectableElement", object);
      //when running in web mode, don't fire events on the server
      if (!isWeb()) {
        fireEvaluateScript(ELEMENT_SELECTED, params);
      }
    }
  }

  /**
   * Get object for control.
   * @return IConnectable
   */
  public IConnectable getObject() {
    return (IConnectable) m_control.getObject();
  }

  /**
   * Sets object to control.
   * @param object IConnectable
   */
  public void setObject(IConnectable object) {
    m_control.setObject(object);
  }

  /**
   * Get show grid flag for the visualizer.
   * @return boolean
   */
  public boolean getShowGrid() {
    return m_control.getShowGrid();
  }

  /**
   * Set show grid flag for the visualizer.
   * @param flag boolean
   */
  public void setShowGrid(boolean flag) {
    boolean showGrid = getShowGrid();
    m_control.setShowGrid(flag);
    // The old value is read before the change so the property event carries the true old and new
    // values.
    firePropertyChange("showGrid", showGrid, flag);
  }

  /**
   * Get custom paint
   * @return String
   */
  public String getCustomPaint(){
    return customPaint;
  }
  /**
   * Set custom paint
   * @param customPaint String
   */
  public void setCustomPaint(String customPaint) {
    String oldCustomPaint = getCustomPaint();
    this.customPaint = customPaint;
    firePropertyChange("customPaint", oldCustomPaint, customPaint);
    // The control repaints at once so the new paint subroutine applies without waiting for another
    // event.
    m_control.repaint();
  }

  /**
   * Get custom text
   * @return String
   */
  public String getCustomText(){
    return customText;
  }
  /**
   * Set custom text
   * @param text String
   */
  public void setCustomText(String text) {
    String oldCustomText = getCustomText();
    this.customText = text;
    firePropertyChange("customText", oldCustomText, text);
    m_control.repaint();
  }

  /**
   * The function context is looked up once and then cached. The form context comes first, then the
   * environment's function context, then its root context. If nothing is found, it stays null and
   * the lookup runs again on the next call.
   */
  private Functions getFunctions() {
    if (functions == null) {
      final Form parentForm = getTopParent();
      if (parentForm != null && parentForm.getContext() != null) {
        final Context context = parentForm.getContext();
        functions = new FunctionsImpl(context);
      } else if (getEnvironmentGeneral() != null && environment instanceof FormEnvironment &&
              ((FormEnvironment) environment).getFunctionContext() != null) {
        final Context fContext = ((FormEnvironment) environment).getFunctionContext();
        functions = new FunctionsImpl(fContext);
      } else if (getEnvironmentGeneral() != null) {
        functions = new FunctionsImpl(environment.getRootContext());
      }
    }
    return functions;
  }

  /**
   * The script listener is taken as the environment on first use. It is cached only when it is a
   * FormEnvironment.
   */
  private Environment getEnvironmentGeneral() {
    if (environment == null &&
            this.scriptListener != null && this.scriptListener instanceof FormEnvironment) {
      environment = (FormEnvironment) this.scriptListener;
    }
    if (environment == null) {
      throw new IllegalStateException("Form environment not set.");
    }
    return environment;
  }


  private Color getCustomPaint(Object obj, boolean selected) {
    Object result = null;
    if(customPaint != null && !customPaint.isEmpty()) {
      try {
        // Any failure in the script, including a missing context, is swallowed. It falls back to
        // the default colour, so a broken script can never stop painting.
        result = getFunctions().subroutine(customPaint, obj, Boolean.valueOf(selected));
      } catch (Throwable t) {
      }
    }
    // A result that is not a Color, null included, means use the default colour.
    return result instanceof Color ? (Color)result : null;
  }

  private String getCustomText(Object obj) {
     Object result = null;
    if(customText != null && !customText.isEmpty()) {
      try {
        // This is called with the element only. A non-String result or an error keeps the default
        // label.
        result = getFunctions().subroutine(customText, obj);
      } catch (Throwable t) {
      }
    }
    return result instanceof String ? (String) result : null;
  }

  @Override
  public boolean opaqueNotSupported() {
    return true;
  }
}
