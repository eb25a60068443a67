/*
 * Hosts an editor component, created by class name through reflection, inside a BorderLayout
 * panel, and hands that panel out as the native component. Font, colors, enablement and key
 * listeners are forwarded to the editor when it exists. Colors and enabled state are also pushed
 * down to every nested component by invoking java.awt.Component setters reflectively on the whole
 * tree. setObject passes the value on to an IEditor editor and then reapplies the panel's colors,
 * so components built for the new object take them on. stop_ clears the object through the same
 * path.
 */
package com.allevia.compatibility.ui.controls;

import com.allevia.compatibility.ui.CControl;
import com.allevia.core.IEditor;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.property.editor.EditorSupport;
import com.l2fprod.common.propertysheet.Property;
import com.l2fprod.common.propertysheet.PropertyEditorRegistry;
import com.l2fprod.common.propertysheet.PropertySheetPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.event.KeyListener;
import java.beans.PropertyEditor;
import java.lang.reflect.Method;

import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JPanel;

public class EditorControl extends CControl {

  /**
   * Event names returned by getEvents; the same array instance is handed out on every call.
   */
  private final static String[] EVENTS = { "formPropertyChanged",
      "globalPropertyChanged" };

  /**
   * Stays null when construction fails, which is why nearly every method checks it before use.
   */
  JComponent m_editor;
  JPanel m_this = new JPanel();
  /**
   * Holds the state last requested through setEnabled_, which getEnabled_ reports even when a
   * disabled parent forced the panel off.
   */
  private boolean enabled = true;

  public EditorControl() {
    try {
      // Any Throwable here, such as a missing class or a failed cast, is caught and logged. The
      // control then keeps a null editor and an empty panel.
      m_editor = (JComponent) Class
          .forName("com.allevia.compatibility.buildtime.EditorControl")
          .newInstance();
      m_this.setLayout(new BorderLayout());
      m_this.add(m_editor, BorderLayout.CENTER);

      m_editor.setBackground(Color.white);

    } catch (Throwable t) {
      EventLog.logException(t, this, "EditorControl()");
    }
  }

  @Override
  protected boolean getEnabled_() {
    return enabled;
  }

  @Override
  protected boolean focus_() {
    if (m_editor != null) {
      m_editor.requestFocus();

      // requestFocus does not promise the focus change is complete when it returns, so this check
      // can report false.
      return m_editor.hasFocus();
    }

    return false;
  }

  @Override
  protected String getText_() {
    // Text is not supported: the getter returns null and setText_ ignores its argument.
    return null;
  }

  @Override
  protected boolean getFocused_() {
    return m_editor != null ? m_editor.hasFocus() : false;
  }

  @Override
  protected void repaint_() {
    if (m_editor != null)
      m_editor.repaint();
  }

  @Override
  protected void select_() {
    if (m_editor != null)
      m_editor.requestFocus();
  }

  @Override
  protected void setBackColor_(Color value) {
    m_this.setBackground(value);
    if (m_editor != null) {
      m_editor.setBackground(value);
    }
    
    try {
      // After the panel and editor are set directly, Component.setBackground is looked up once and
      // applied to the editor and every descendant.
      Method setBackgroundMethod = java.awt.Component.class.getMethod(
        "setBackground", new Class[] { Color.class });
      invokeMethodRecursive(m_editor, new Object[] { value },
        setBackgroundMethod);
    } catch (Exception e) {
      EventLog.logException(e, this, "setBackColor_(Color value)");
    }
  }

  @Override
  protected void setEnabled_(boolean val) {
    // The requested value is stored before the parent check. For example, setEnabled_(true) under
    // a disabled parent turns the panel and its whole tree off, yet getEnabled_ still returns
    // true.
    this.enabled = val;
    if (isParentEnabled()) {
      m_this.setEnabled(val);
      // setEnabled_2 starts at the panel, so the editor and all its descendants receive the same
      // state.
      setEnabled_2(val);

    } else {
      m_this.setEnabled(false);
      setEnabled_2(false);
    }
  }

  @Override
  protected void enable() {
    // Unlike setEnabled_, enable and disable touch only the editor and the panel, not deeper
    // children.
    if (m_editor != null)
      m_editor.setEnabled(true);
    m_this.setEnabled(true);
  }

  @Override
  protected void disable() {
    if (m_editor != null)
      m_editor.setEnabled(false);
    m_this.setEnabled(false);
  }

  @Override
  protected void setFont_(Font font) {
    if (m_editor != null)
      m_editor.setFont(font);
    m_this.setFont(font);
  }

  @Override
  protected void setForeColor_(Color value) {
    m_this.setForeground(value);
    if (m_editor != null)
      m_editor.setForeground(value);
    
    try {
      Method method = java.awt.Component.class.getMethod("setForeground",
        new Class[] { Color.class });
      // The foreground walk also restyles property sheet tables and editors, and the body color of
      // editor panes.
      invokeMethodRecursiveForeColor(m_editor, new Object[] { value }, method);
    } catch (Exception e) {
      EventLog.logException(e, this, "setForeColor_(Color value)");
    }
  }

  @Override
  protected void setText_(String text) {
  }

  @Override
  protected void setVisible_(boolean val) {
    // Visibility and tooltip are applied to the panel only, which hides or labels the editor along
    // with it.
    m_this.setVisible(val);
  }

  @Override
  protected void setToolTipText_(String value) {
    m_this.setToolTipText(value);
  }

  @Override
  public String getBaseName() {
    return "controlEditor";
  }

  @Override
  public Object getNativeComponent() {
    return m_this;
  }

  @Override
  public String[] getEvents() {
    return EVENTS;
  }

  @Override
  protected void start_(boolean web) {
    setWeb(web);
  }

  @Override
  protected void stop_() {
    try {
      // Clearing through setObject also reapplies the panel colors. Failures are logged so
      // stopping can go on.
      setObject(null);
    } catch (Throwable ex) {
      EventLog.logException(ex, this, "stop_()");
    }
  }

  @Override
  public void addKeyListener(KeyListener listener) {
    // Listeners are registered on the editor too, so keys typed inside the editor reach them.
    super.addKeyListener(listener);
    if (m_editor != null)
      m_editor.addKeyListener(listener);
  }

  @Override
  public void removeKeyListener(KeyListener listener) {
    super.removeKeyListener(listener);
    if (m_editor != null)
      m_editor.removeKeyListener(listener);
  }

  public Object getObject() {
    // Null when the editor is missing or does not implement IEditor.
    return m_editor instanceof IEditor ? ((IEditor) m_editor).getObject()
        : null;
  }

  public void setObject(Object value) {
    if (m_editor instanceof IEditor) {
      ((IEditor) m_editor).setObject(value);
    }
    // Foreground goes first, then background, both read back from the panel, so components rebuilt
    // for the new object adopt the current colors.
    setForeColor_(m_this.getForeground());
    setBackColor_(m_this.getBackground());
  }

  @Override
  public boolean opaqueNotSupported() {
    return true;
  }

  /**
   * Applies the foreground color to the given component and all nested
   * components, including property sheet editors and the body style of
   * editor panes.
   */
  private void invokeMethodRecursiveForeColor(Component cmp, Object[] obj,
      Method m) 
  {
    try {
      if (cmp instanceof PropertySheetPanel) {
        PropertySheetPanel sheet = (PropertySheetPanel) cmp;
        // Colors come from the panel's foreground rather than from the obj argument; setForeColor_
        // sets the panel first, so the two match.
        sheet.getTable().setCategoryForeground(m_this.getForeground());
        sheet.getTable().setPropertyForeground(m_this.getForeground());        
            // If the editor factory is not a PropertyEditorRegistry, the cast throws into the
            // outer catch. That skips the pane rewrite and the setter for this component, but the
            // child walk below still runs.
            PropertyEditorRegistry pe = (PropertyEditorRegistry) sheet.getEditorFactory();
        Property[] property = sheet.getProperties();        
        for (int i=0; i<property.length; i++) {
          // Only editors that are EditorSupport instances get their custom editor component tree
          // recolored; failures are logged per property.
          PropertyEditor editor = pe.getEditor(property[i]);
          if(null != editor && editor instanceof EditorSupport) {
            try {
              Method setForegroundMethod = java.awt.Component.class.getMethod("setForeground", new Class[] { Color.class });
              invokeMethodRecursive(editor.getCustomEditor(), new Object[] { m_this.getForeground() }, setForegroundMethod);
            } catch (Exception e) {
              EventLog.logException(e, this, "setForeColor_(Color value)");
            }
          }
        }        
      }
      // Keeps the text before the first "-->", drops that marker and the single character after
      // it, and inserts a body color rule. For example, "a-->xb" with red (255,0,0) becomes "a
      // body {color: rgb(255,0,0)} b". Text without "-->" makes substring throw into the catch.
      if(cmp instanceof JEditorPane) {
        Color col = m_this.getForeground();
        String str = "-->";
        String colorWebText = ((JEditorPane)cmp).getText();
        String stringStart = colorWebText.substring(0, colorWebText.indexOf(str));
        String stringMiddle1 = " body {color: rgb("+col.getRed()+","+col.getGreen()+","+col.getBlue()+")} ";
        String stringEnd = colorWebText.substring(colorWebText.indexOf(str) + str.length() + 1 );
        
        String finalString = stringStart + stringMiddle1 + stringEnd;
        ((JEditorPane)cmp).setText(finalString);
      }
      // The setter reached through the Method is applied to the component itself after the special
      // cases above.
      m.invoke(cmp, obj);
    } catch (Exception e) {
      EventLog.logException(e, this, "invokeMethodRecursiveForeColor(Component component, Object[] args, Method method)");
    }

    // Recursion runs even when this component's step failed, so one bad child does not stop the
    // rest of the tree.
    if (cmp instanceof Container) {
      Container cont = (Container) cmp;
      for (int i = 0; i < cont.getComponents().length; i++) {
        invokeMethodRecursiveForeColor(cont.getComponents()[i], obj, m);
      }
    }
  }
  
  /*
   * Sets the enabled state on this panel and all nested components.
   */
  private void setEnabled_2(boolean val) {
    try {
      // Boolean.TYPE selects the primitive setEnabled(boolean); the boxed argument is unboxed by
      // reflection.
      Method setEnabledMethod = java.awt.Component.class.getMethod(
          "setEnabled", new Class[] { Boolean.TYPE });
      invokeMethodRecursive(m_this, new Object[] { new Boolean(val) },
          setEnabledMethod);
    } catch (Exception e) {
      EventLog.logException(e, this, "setEnabled_2(boolean enabled)");
    }
  }

  /**
   * Invokes the given method on the component and on all nested components.
   */
  private void invokeMethodRecursive(Component cmp, Object[] obj, Method m) {

    try {
      // A failure on one component is logged, and its children are still visited.
      m.invoke(cmp, obj);
    } catch (Exception e) {
      EventLog.logException(e, this,
          "invokeMethodRecursive(Component component, Object[] args, Method method)");
    }

    if (cmp instanceof Container) {
      Container cont = (Container) cmp;
      for (int i = 0; i < cont.getComponents().length; i++) {
        invokeMethodRecursive(cont.getComponents()[i], obj, m);
      }
    }
  }

}
