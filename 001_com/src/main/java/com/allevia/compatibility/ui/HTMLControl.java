package com.allevia.compatibility.ui;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.swing.ie.JIEPanel;

import java.awt.Dimension;
import java.io.FileNotFoundException;
import java.net.URL;

import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.HTMLFrameHyperlinkEvent;

/**
 * The HTML Control object implements an HTML control on a form.
 */
public class HTMLControl extends CControl {

  /**
   * Events for HTMLControl.
   */
  private static final String[] events = { "formPropertyChanged", "globalPropertyChanged" };

  // =========================================================================
  // Members
  // =========================================================================

  /**
   * IE panel implementation, used on Windows.
   */
  private JIEPanel jiepanel;
  private JEditorPane jeditorpane;
  private JScrollPane jscrollpane;
  /**
   * Is running on Windows platform?
   */
  private boolean isWindows;
  /**
   * Is enabled?
   *
   * @see #setEnabled_(boolean)
   */
  private boolean enabled = true;
  /**
   * Holds value of property url.
   */
  private String url = null;

  // =========================================================================
  // Constructors
  // =========================================================================

  /**
   * Creates a new HTML Control object.
   */
  public HTMLControl() {
    // IE panel is chosen only when the OS name contains "windows" and the IE canvas is usable;
    // otherwise the editor pane path is built and jiepanel stays null.
    if (System.getProperty("os.name").toLowerCase().indexOf("windows") >= 0 &&
        JIEPanel.canUseIECanvas()) {
      isWindows = true;
      jiepanel = new JIEPanel();
      jeditorpane = null;
      jscrollpane = null;
    }
    else {
      isWindows = false;
      // Read-only HTML view; links are followed by the listener below, not by editing.
      jeditorpane = new JEditorPane();
      jeditorpane.setEditable(false);
      jeditorpane.setEditorKit(new HTMLEditorKit());
      jeditorpane.addHyperlinkListener(new SimpleLinkListener(jeditorpane));
      jscrollpane = new JScrollPane(jeditorpane);
      jiepanel = null;
    }

    // Default size.
    setPreferredSize(new Dimension(100, 100));
  }

  // ===========================================================================
  // Overridden Methods (CControl)
  // ===========================================================================

  @Override
  protected boolean getEnabled_() {
    return enabled;
  }

  /**
   * Sets the focus to the control component.
   */
  @Override
  protected boolean focus_() {
    // Each method checks both the platform flag and the matching component, so exactly one branch
    // can run and the other component is never touched.
    if (isWindows && jiepanel != null) {
      jiepanel.requestFocus();
      return jiepanel.hasFocus();
    }
    else if (!isWindows && jeditorpane != null) {
      jeditorpane.requestFocus();
      return jeditorpane.hasFocus();
    }

    return false;
  }

  @Override
  protected String getText_() {
    // This control has no text of its own, so it always reports null.
    return null;
  }

  /**
   * Indicates whether the control has focus.
   */
  @Override
  protected boolean getFocused_() {
    if (isWindows && jiepanel != null) {
      return jiepanel.hasFocus();
    }
    else if (!isWindows && jeditorpane != null) {
      return jeditorpane.hasFocus();
    }

    return false;
  }

  /**
   * Redraws the control.
   */
  @Override
  protected void repaint_() {
    if (isWindows && jiepanel != null) {
      jiepanel.repaint();
    }
    else if (!isWindows && jeditorpane != null) {
      // Invalidating and laying out the scroll pane first lets it resize around the editor content
      // before the repaint.
      jscrollpane.invalidate();
      jscrollpane.doLayout();
      jeditorpane.repaint();
    }
  }

  /**
   * Selects the control by requesting the focus.
   */
  @Override
  protected void select_() {
    if (isWindows && jiepanel != null) {
      jiepanel.requestFocus();
    }
    else if (!isWindows && jeditorpane != null) {
      jeditorpane.requestFocus();
    }
  }

  /**
   * Sets the background color.
   */
  @Override
  protected void setBackColor_(java.awt.Color backColor) {
    if (isWindows && jiepanel != null) {
      jiepanel.setBackground(backColor);
    }
    else if (!isWindows && jeditorpane != null) {
      jeditorpane.setBackground(backColor);
    }
  }

  /**
   * Specifies whether the control is enabled or disabled.
   */
  @Override
  protected void setEnabled_(boolean isEnabled) {
    enabled = isEnabled;
    // The stored flag always records the requested state, but components are enabled only when the
    // parent is enabled too; a disabled parent forces them off.
    if (isParentEnabled()) {
      if (!isEnabled) {
        if (isWindows && jiepanel != null) {
          jiepanel.setEnabled(isEnabled);
        }
        else if (!isWindows && jeditorpane != null) {
          jscrollpane.setEnabled(false);
          jeditorpane.setEnabled(false);
        }
      }
      else {
        if (isWindows && jiepanel != null) {
          jiepanel.setEnabled(enabled);
        }
        else if (!isWindows && jeditorpane != null) {
          jscrollpane.setEnabled(enabled);
          jeditorpane.setEnabled(enabled);
        }
      }
    }
    else {
      if (isWindows && jiepanel != null) {
        jiepanel.setEnabled(false);
      }
      else if (!isWindows && jeditorpane != null) {
        jscrollpane.setEnabled(false);
        jeditorpane.setEnabled(false);
      }
    }
  }

  @Override
  protected void enable() {
    if (isWindows && jiepanel != null) {
      jiepanel.setEnabled(true);
    }
    else if (!isWindows && jeditorpane != null) {
      jscrollpane.setEnabled(true);
      jeditorpane.setEnabled(true);
    }
  }

  @Override
  protected void disable() {
    if (isWindows && jiepanel != null) {
      jiepanel.setEnabled(false);
    }
    else if (!isWindows && jeditorpane != null) {
      jscrollpane.setEnabled(false);
      jeditorpane.setEnabled(false);
    }
  }

  /**
   * Defines the font to be displayed.
   */
  @Override
  protected void setFont_(java.awt.Font font) {
    if (isWindows && jiepanel != null) {
      jiepanel.setFont(font);
    }
    else if (!isWindows && jeditorpane != null) {
      jeditorpane.setFont(font);
    }
  }

  /**
   * Specifies the foreground color to be used.
   */
  @Override
  protected void setForeColor_(java.awt.Color foreColor) {
    if (isWindows && jiepanel != null) {
      jiepanel.setForeground(foreColor);
    }
    else if (!isWindows && jeditorpane != null) {
      jeditorpane.setForeground(foreColor);
    }
  }

  /**
   * Sets the text for this control. Has no effect.
   *
   * @param text The text or name of the HTML Control.
   */
  @Override
  protected void setText_(String text) {
  }

  /**
   * Indicates whether a control is visible or hidden.
   */
  @Override
  protected void setVisible_(boolean isVisible) {
    if (isWindows && jiepanel != null) {
      jiepanel.setVisible(isVisible);
    }
    else if (!isWindows && jscrollpane != null) {
      jscrollpane.setVisible(isVisible);
    }
  }

  /**
   * Sets the text of the tooltip.
   */
  @Override
  protected void setToolTipText_(String toolTipText) {
    if (isWindows && jiepanel != null) {
      jiepanel.setToolTipText(toolTipText);
    }
    else if (!isWindows && jeditorpane != null) {
      jeditorpane.setToolTipText(toolTipText);
    }
  }

  /**
   * Returns the name that is used as the base for a new name.
   *
   * @return The name that is used as the base for a new name.
   */
  @Override
  public String getBaseName() {
    return "htmlControl";
  }

  /**
   * Returns the underlying Java object for this control.
   *
   * @return The native Java component.
   */
  @Override
  public Object getNativeComponent() {
    if (isWindows && jiepanel != null) {
      return jiepanel;
    }
    else if (!isWindows && jscrollpane != null) {
      return jscrollpane;
    }
    else {
      return null;
    }
  }

  /**
   * Gets the list of events for the control.
   */
  @Override
  public String[] getEvents() {
    return events;
  }

  /**
   * Starts the control.
   */
  @Override
  protected void start_(boolean isWeb) {
    setWeb(isWeb);
    // The IE canvas is shown only for a non-web start and only while the control is enabled.
    if (enabled && isWindows && jiepanel != null && !isWeb) {
      jiepanel.setCanvasVisible(true);
    }
  }

  /**
   * Stops the control.
   */
  @Override
  protected void stop_() {
    if (isWindows && jiepanel != null) {
      // The canvas is hidden before disposal; the half-second sleep gives the panel time to
      // release before stop returns, and an interrupt is just logged.
      jiepanel.setCanvasVisible(false);
      jiepanel.dispose();
      try {
        Thread.sleep(500);
      }
      catch (Exception ex) {
        EventLog.logException(ex, this, "stop_()");
      }
    }
  }

  // =========================================================================
  // Properties
  // =========================================================================

  /**
   * Holds value of property url.
   */
  public final String getURL() {
    // In web mode the stored string is returned as is, without asking any component.
    if (isWeb()) {
      return url;
    }

    if (isWindows && jiepanel != null) {
      return jiepanel.getURL();
    }
    else if (!isWindows && jeditorpane != null) {
      URL urlPage = jeditorpane.getPage();
      if (urlPage != null) {
        return urlPage.toString();
      }
      else {
        return null;
      }
    }
    else {
      return null;
    }
  }

  /**
   * Holds value of property url.
   *
   * @param url New value of property url.
   */
  public final void setURL(String url) {
    // A null URL is ignored: no field change, no navigation and no event.
    if (url != null) {
      try {
        // The old value is read before the field changes so the event carries the previous page.
        String oldValue = getURL();

        // The field is set before loading, so a load failure still leaves the new URL stored, but
        // the event is skipped because the exception jumps past it.
        this.url = url;

        if (isWindows && jiepanel != null) {
          jiepanel.setURL(fixURL(url));
        }
        else if (!isWindows && jeditorpane != null) {
          jeditorpane.setPage(fixURL(url));
        }

        // Fire a property changed event.
        firePropertyChange("url", oldValue, url);
      }
      catch (Exception ex) {
        EventLog.logException(ex, this, "setURL()");
      }
    }
  }

  /**
   * Returns the given URL unchanged.
   */
  private String fixURL(String url) {
    return url;
  }

  @Override
  public boolean opaqueNotSupported() {
    // This control reports that it does not support the opaque setting.
    return true;
  }

  // =========================================================================
  // Inner Classes
  // =========================================================================

  /**
   * Private HyperlinkListener implementation.
   */
  class SimpleLinkListener implements HyperlinkListener {

    // =======================================================================
    // Members
    // =======================================================================

    private JEditorPane pane;
    private JTextField urlField;
    private JLabel statusBar;

    // =======================================================================
    // Constructors
    // =======================================================================

    public SimpleLinkListener(JEditorPane _pane, JTextField _urlField, JLabel _statusBar) {
      // Both the URL field and status bar may be null; every use checks for that.
      pane = _pane;
      urlField = _urlField;
      statusBar = _statusBar;
    }

    public SimpleLinkListener(JEditorPane _pane) {
      this(_pane, null, null);
    }

    // =======================================================================
    // Public Methods
    // =======================================================================

    @Override
    public void hyperlinkUpdate(HyperlinkEvent e) {
      HyperlinkEvent.EventType eventType = e.getEventType();
      // Enter and exit only update the status bar; any other event type navigates.
      if (eventType == HyperlinkEvent.EventType.ENTERED) {
        if (statusBar != null) {
          statusBar.setText(e.getURL().toString());
        }
      }
      else if (eventType == HyperlinkEvent.EventType.EXITED) {
        if (statusBar != null) {
          statusBar.setText(" ");
        }
      }
      else if (e instanceof HTMLFrameHyperlinkEvent) {
        HTMLFrameHyperlinkEvent evt = (HTMLFrameHyperlinkEvent)e;
        HTMLDocument doc = (HTMLDocument)pane.getDocument();
        doc.processHTMLFrameHyperlinkEvent(evt);
      }
      else {
        try {
          pane.setPage(e.getURL());
          if (urlField != null) {
            urlField.setText(e.getURL().toString());
          }
        }
        catch (FileNotFoundException fnfe) {
          // A missing file is shown as an inline message in the pane instead of failing.
          pane.setText("Could not open file: <tt>" + e.getURL() + "</tt>.<hr>");
        }
        catch (Exception ex) {
          ex.printStackTrace();
        }
      }
    }
  }
}
