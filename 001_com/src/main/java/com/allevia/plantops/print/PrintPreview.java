/*
 * Shows one page of a PrintDocument at a time in a window. Every toolbar navigation goes through
 * showPage, which clamps the index, updates the label and buttons, and then revalidates and
 * repaints the page panel. The panel reads pageIndex and zoom to size itself and paints the page
 * through its Printable print method on a scaled Graphics2D, so the preview draws with the same
 * code as the printer.
 */
package com.allevia.plantops.print;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PageFormat;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;
import javax.swing.WindowConstants;

/**
 * Window showing the pages of a document as they will be printed, one at a time,
 * with page navigation, zoom and a print button. Constructing it shows it.
 *
 */

public class PrintPreview
extends JFrame
{
  /**
   * Parallel to ZOOM_VALUES: the combo box index picks the factor, so both arrays must keep the
   * same order and length.
   */
  private static final String[] ZOOM_NAMES  = { "50%", "75%", "100%", "150%", "200%" };
  private static final double[] ZOOM_VALUES = { 0.5, 0.75, 1.0, 1.5, 2.0 };
  /** Grey border around the paper, in screen pixels. */
  private static final int BORDER = 20;

  private PrintDocument document;
  /**
   * Zero-based index of the shown page, kept between 0 and count - 1 by showPage, and 0 when the
   * document has no pages.
   */
  private int pageIndex   = 0;
  private double zoom     = 1.0;

  private PagePanel pagePanel = new PagePanel();
  private JLabel pageLabel    = new JLabel();
  private JButton firstButton = new JButton("|<");
  private JButton prevButton  = new JButton("<");
  private JButton nextButton  = new JButton(">");
  private JButton lastButton  = new JButton(">|");


  /**
   * Builds the preview of the given document and shows it.
   */
  public PrintPreview(PrintDocument document)
  {
    // The document must not be null; a null document name gives a title that ends after the dash.
    super("Print Preview - " + (document.getDocumentName() == null ? "" : document.getDocumentName()));
    this.document = document;

    JToolBar toolBar = new JToolBar();
    toolBar.setFloatable(false);

    JButton printButton = new JButton("Print");
    printButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        PrintPreview.this.document.print();
      }
    });
    toolBar.add(printButton);
    toolBar.addSeparator();

    firstButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e) { showPage(0); }
    });
    prevButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e) { showPage(pageIndex - 1); }
    });
    nextButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e) { showPage(pageIndex + 1); }
    });
    lastButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e) { showPage(PrintPreview.this.document.getPageCount() - 1); }
    });
    toolBar.add(firstButton);
    toolBar.add(prevButton);
    toolBar.add(pageLabel);
    toolBar.add(nextButton);
    toolBar.add(lastButton);
    toolBar.addSeparator();

    final JComboBox zoomBox = new JComboBox(ZOOM_NAMES);
    // Index 2 is "100%", which matches the initial zoom of 1.0.
    zoomBox.setSelectedIndex(2);
    zoomBox.setMaximumSize(zoomBox.getPreferredSize());
    zoomBox.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        zoom = ZOOM_VALUES[zoomBox.getSelectedIndex()];
        // Revalidate is needed as well as repaint because the panel's preferred size depends on
        // zoom, and the scroll pane only picks up the new size after revalidation.
        pagePanel.revalidate();
        pagePanel.repaint();
      }
    });
    toolBar.add(zoomBox);
    toolBar.addSeparator();

    JButton closeButton = new JButton("Close");
    closeButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e) { dispose(); }
    });
    toolBar.add(closeButton);

    getContentPane().setLayout(new BorderLayout());
    getContentPane().add(toolBar, BorderLayout.NORTH);
    getContentPane().add(new JScrollPane(pagePanel), BorderLayout.CENTER);

    setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    // Called before the window is shown, so the label and button states are already set on first
    // display.
    showPage(0);
    setSize(700, 800);
    setLocationRelativeTo(null);
    setVisible(true);
  }


  /**
   * Show the page at the given zero-based index, kept within the document.
   */
  private void showPage(int index)
  {
    int count = document.getPageCount();
    // Clamps the index to the document's pages: with 5 pages, index 7 becomes 4 and index -1
    // becomes 0. With no pages, min gives -1 and max gives 0.
    pageIndex = Math.max(0, Math.min(index, count - 1));

    pageLabel.setText(count == 0 ? " No pages " : " Page " + (pageIndex + 1) + " of " + count + " ");
    firstButton.setEnabled(pageIndex > 0);
    prevButton.setEnabled(pageIndex > 0);
    // With no pages, 0 < -1 is false, so both forward buttons are disabled, like the back ones.
    nextButton.setEnabled(pageIndex < count - 1);
    lastButton.setEnabled(pageIndex < count - 1);

    pagePanel.revalidate();
    pagePanel.repaint();
  }


  /**
   * The format of the shown page; the default format without pages.
   */
  private PageFormat currentFormat()
  {
    PrintPage page = document.getPage(pageIndex);
    // A missing page falls back to the default java format, so the panel still gets a paper size
    // to show.
    return page == null ? new PageFormat() : page.currentFormat();
  }


  /**
   * Paints the current page on white paper, scaled by the zoom, one point per pixel at 100%.
   */
  private class PagePanel
  extends JPanel
  {
    PagePanel()
    {
      setBackground(Color.gray);
    }


    public Dimension getPreferredSize()
    {
      PageFormat pf = currentFormat();
      // At 100% one point is one pixel: a 612 point wide page at 50% zoom gives 306 plus 40 for
      // the border, 346 pixels.
      return new Dimension((int) (pf.getWidth() * zoom) + 2 * BORDER,
                           (int) (pf.getHeight() * zoom) + 2 * BORDER);
    }


    protected void paintComponent(Graphics g)
    {
      super.paintComponent(g);

      PageFormat pf = currentFormat();
      int w = (int) (pf.getWidth() * zoom);
      int h = (int) (pf.getHeight() * zoom);
      // Centre the paper when the window is wider than it.
      int x = Math.max(BORDER, (getWidth() - w) / 2);
      int y = BORDER;

      g.setColor(Color.darkGray);
      // The shadow is drawn 4 pixels down and right before the paper, so the white sheet covers
      // all of it but an edge.
      g.fillRect(x + 4, y + 4, w, h);
      g.setColor(Color.white);
      g.fillRect(x, y, w, h);

      PrintPage page = document.getPage(pageIndex);
      if (page == null)
        return;

      // Works on a copy, so the translate, scale, clip and hints do not leak into the panel's
      // Graphics; the copy is disposed in finally.
      Graphics2D g2 = (Graphics2D) g.create();
      try
      {
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g2.translate(x, y);
        // Translating before scaling keeps the paper offset in screen pixels while page drawing
        // uses points.
        g2.scale(zoom, zoom);
        // The clip is in page points after scaling, so nothing outside the paper is drawn.
        g2.clipRect(0, 0, (int) pf.getWidth(), (int) pf.getHeight());
        g2.setColor(Color.black);
        // The page lays out with pf during this call, which is its own current format, so the
        // preview matches the page's layout.
        page.print(g2, pf, pageIndex);
      }
      finally
      {
        g2.dispose();
      }
    }
  }
}
