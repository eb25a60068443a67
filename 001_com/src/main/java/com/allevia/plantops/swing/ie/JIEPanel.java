package com.allevia.plantops.swing.ie;

import java.awt.BorderLayout;
import java.awt.Canvas;

import javax.swing.JPanel;

/**
 * Panel that shows web pages in an embedded Internet Explorer control. The browser lives in a
 * heavyweight canvas and is driven through the native library "jiecanvas" (Windows only); use
 * canUseIECanvas before creating a panel. The URL set before the canvas is shown is loaded when
 * it appears.
 */
public class JIEPanel extends JPanel {

  private static final String LIBRARY = "jiecanvas";
  private static Boolean available;

  private final IECanvas canvas = new IECanvas();
  private String url;

  public JIEPanel() {
    super(new BorderLayout());
    add(canvas, BorderLayout.CENTER);
  }

  /**
   * Tells whether the embedded browser can be used: on Windows with the native library on
   * java.library.path. The library is loaded on the first call only.
   */
  public static synchronized boolean canUseIECanvas() {
    if (available == null) {
      boolean ok = false;
      if (System.getProperty("os.name", "").toLowerCase().indexOf("windows") >= 0) {
        try {
          System.loadLibrary(LIBRARY);
          ok = true;
        }
        catch (Throwable t) {
          // no library, no browser
        }
      }
      available = Boolean.valueOf(ok);
    }
    return available.booleanValue();
  }

  /** Shows or hides the browser canvas; showing it loads the current URL. */
  public void setCanvasVisible(boolean visible) {
    canvas.setVisible(visible);
    if (visible) {
      if (canvas.browser == 0 && canvas.isDisplayable() && canUseIECanvas()) {
        canvas.browser = IECanvas.create(canvas);
      }
      canvas.navigate(url);
    }
    revalidate();
  }

  /** Closes the browser; the panel may be shown again later, which opens a new one. */
  public void dispose() {
    canvas.destroyBrowser();
  }

  /** The page the browser shows, or the URL last set while no browser is open. */
  public String getURL() {
    String location = canvas.currentLocation();
    return (location != null) ? location : url;
  }

  public void setURL(String url) {
    this.url = url;
    canvas.navigate(url);
  }

  /** Heavyweight host of the native browser window, which follows the canvas's size. */
  private static class IECanvas extends Canvas {
    private long browser;

    public void addNotify() {
      super.addNotify();
      if (canUseIECanvas() && browser == 0) {
        browser = create(this);
        if (getParent() instanceof JIEPanel) {
          navigate(((JIEPanel) getParent()).url);
        }
      }
    }

    public void removeNotify() {
      destroyBrowser();
      super.removeNotify();
    }

    public void setBounds(int x, int y, int width, int height) {
      super.setBounds(x, y, width, height);
      if (browser != 0) {
        resize(browser, width, height);
      }
    }

    void navigate(String url) {
      if (browser != 0 && url != null) {
        navigate(browser, url);
      }
    }

    String currentLocation() {
      return (browser != 0) ? getLocation(browser) : null;
    }

    void destroyBrowser() {
      if (browser != 0) {
        destroy(browser);
        browser = 0;
      }
    }

    private static native long create(Canvas host);
    private static native void navigate(long browser, String url);
    private static native String getLocation(long browser);
    private static native void resize(long browser, int width, int height);
    private static native void destroy(long browser);
  }
}
