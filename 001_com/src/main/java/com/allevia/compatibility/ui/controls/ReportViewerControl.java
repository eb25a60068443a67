package com.allevia.compatibility.ui.controls;

import com.allevia.compatibility.ui.CControl;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;

import javax.swing.JButton;
import javax.swing.JPanel;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.swing.JRViewer;
import net.sf.jasperreports.swing.JRViewerController;
import net.sf.jasperreports.swing.JRViewerToolbar;

/**
 * Shows a filled Jasper report with the Jasper viewer (page navigation, zoom, print and save
 * buttons). The print and save buttons can be switched off, e.g. by the style sheet properties
 * printbutton-enabled and savebutton-enabled; the settings survive loading another report.
 */
public class ReportViewerControl extends CControl {
  private final static String[] EVENTS = { "formPropertyChanged", "globalPropertyChanged" };

  /** Viewer whose toolbar can switch its print and save buttons. */
  static class Viewer extends JRViewer {
    Viewer(JasperPrint print) {
      super(print);
    }

    @Override
    protected JRViewerToolbar createToolbar() {
      // JRViewer builds its toolbar through this method, so tlbToolBar is normally a Toolbar. The
      // instanceof checks leave any other toolbar untouched.
      return new Toolbar(viewerContext);
    }

    void setPrintEnabled(boolean value) {
      if (tlbToolBar instanceof Toolbar)
        Toolbar.show(((Toolbar) tlbToolBar).btnPrint(), value);
    }

    void setSaveEnabled(boolean value) {
      if (tlbToolBar instanceof Toolbar)
        Toolbar.show(((Toolbar) tlbToolBar).btnSave(), value);
    }
  }

  /** Toolbar giving access to its print and save buttons. */
  static class Toolbar extends JRViewerToolbar {
    Toolbar(JRViewerController controller) {
      super(controller);
    }

    JButton btnPrint() {
      // Exposes the protected toolbar fields to the viewer.
      return btnPrint;
    }

    JButton btnSave() {
      return btnSave;
    }

    /** A switched off button is disabled and hidden. */
    static void show(JButton button, boolean value) {
      // A button the toolbar did not create is null and is skipped.
      if (button != null) {
        button.setEnabled(value);
        button.setVisible(value);
      }
    }
  }

  private final JPanel m_this = new JPanel(new BorderLayout());
  private Viewer m_viewer;
  private JasperPrint m_report;
  private boolean enabled = true;
  private boolean printButtonEnabled = true;
  private boolean saveButtonEnabled = true;

  public ReportViewerControl() {
    m_this.setBackground(Color.white);
    // Building an empty viewer here means m_viewer is never null afterwards. The button setters
    // and the enable methods depend on that.
    setReport(null);
  }

  public String getBaseName() {
    return "controlReportViewer";
  }

  public String[] getEvents() {
    return EVENTS;
  }

  public Object getNativeComponent() {
    return m_this;
  }

  // ---------------------------------------------------------------- report

  public JasperPrint getReport() {
    return m_report;
  }

  /** Shows the report (null shows an empty viewer). */
  public void setReport(JasperPrint report) {
    // The old value is kept for the property change event.
    JasperPrint old = m_report;
    m_report = report;
    // The old viewer is removed explicitly because adding to CENTER replaces it in the layout but
    // leaves it as a child of the panel.
    if (m_viewer != null)
      m_this.remove(m_viewer);
    m_viewer = new Viewer(report);
    // The stored button settings and the panel's enabled state are copied to the new viewer.
    m_viewer.setPrintEnabled(printButtonEnabled);
    m_viewer.setSaveEnabled(saveButtonEnabled);
    m_viewer.setEnabled(m_this.isEnabled());
    m_this.add(m_viewer, BorderLayout.CENTER);
    // A child was swapped, so layout and painting are redone.
    m_this.revalidate();
    m_this.repaint();
    firePropertyChange("report", old, report);
  }

  public boolean getPrintButtonEnabled() {
    return printButtonEnabled;
  }

  public void setPrintButtonEnabled(boolean value) {
    boolean old = printButtonEnabled;
    printButtonEnabled = value;
    m_viewer.setPrintEnabled(value);
    firePropertyChange("printButtonEnabled", old, value);
  }

  public boolean getSaveButtonEnabled() {
    return saveButtonEnabled;
  }

  public void setSaveButtonEnabled(boolean value) {
    boolean old = saveButtonEnabled;
    saveButtonEnabled = value;
    m_viewer.setSaveEnabled(value);
    firePropertyChange("saveButtonEnabled", old, value);
  }

  // ---------------------------------------------------------------- CControl

  protected void start_(boolean web) {
    setWeb(web);
  }

  /** Stopping drops the report. */
  protected void stop_() {
    // Only a loaded report triggers a rebuild. A stopped empty control keeps its viewer.
    if (m_report != null)
      setReport(null);
  }

  protected boolean getEnabled_() {
    return enabled;
  }

  protected void setEnabled_(boolean value) {
    enabled = value;
    // A disabled parent keeps the viewer off; the requested state is still stored.
    boolean effective = value && isParentEnabled();
    m_this.setEnabled(effective);
    m_viewer.setEnabled(effective);
  }

  /**
   * enable and disable act on both components and leave the stored flag alone.
   */
  protected void enable() {
    m_this.setEnabled(true);
    m_viewer.setEnabled(true);
  }

  protected void disable() {
    m_this.setEnabled(false);
    m_viewer.setEnabled(false);
  }

  protected boolean focus_() {
    // Focus goes to the viewer, not the wrapping panel.
    m_viewer.requestFocus();
    return m_viewer.hasFocus();
  }

  protected boolean getFocused_() {
    return m_viewer.hasFocus();
  }

  /** The control has no text. */
  protected String getText_() {
    return null;
  }

  protected void setText_(String value) {
  }

  protected void repaint_() {
    m_this.repaint();
  }

  protected void select_() {
    m_viewer.requestFocus();
  }

  protected void setBackColor_(Color value) {
    m_this.setBackground(value);
  }

  protected void setForeColor_(Color value) {
    m_this.setForeground(value);
  }

  protected void setFont_(Font value) {
    m_this.setFont(value);
  }

  protected void setVisible_(boolean value) {
    m_this.setVisible(value);
  }

  protected void setToolTipText_(String value) {
    m_this.setToolTipText(value);
  }
}
