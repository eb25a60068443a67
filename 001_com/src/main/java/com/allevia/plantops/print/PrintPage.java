package com.allevia.plantops.print;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.io.Serializable;
import java.util.Vector;

/**
 * One printed page: a header band at the top of the imageable area, a footer band at the
 * bottom and the body in between, which holds the page's print objects.
 * Objects added to the page are positioned relative to the top left corner of the body.
 *
 */

public class PrintPage
implements Printable, Serializable
{
  private PrintDocument document     = null;
  private PrintPageFormat pageFormat = new PrintPageFormat();
  private PrintObject header         = null;
  private PrintObject footer         = null;
  private Vector objects             = new Vector();

  /** The format handed over by the printer while printing; the page's own format otherwise. */
  private transient PageFormat printFormat = null;


  /**
   * Default constructor: a page in the default page format.
   */
  public PrintPage()
  {
    super();
  }


  /**
   * Called by the document the page is added to.
   */
  void setDocument(PrintDocument document)
  {
    this.document = document;
  }


  /**
   * The document this page is in; null if it was not added to one.
   */
  PrintDocument getDocument()
  {
    return document;
  }


  public PrintPageFormat getPageFormat()
  {
    return pageFormat;
  }


  public void setPageFormat(PrintPageFormat pageFormat)
  {
    this.pageFormat = pageFormat == null ? new PrintPageFormat() : pageFormat;
  }


  /**
   * Set the page size and margins from the given format; null restores the default format.
   */
  public void resetPageSize(PageFormat pf)
  {
    pageFormat = new PrintPageFormat(pf);
  }


  /**
   * Add an object to the body of the page.
   */
  public void add(PrintObject obj)
  {
    if (obj != null)
    {
      objects.add(obj);
      obj.setPage(this);
    }
  }


  /**
   * Set the header of this page; it replaces the document header on this page.
   */
  public void setHeader(PrintObject header)
  {
    this.header = header;
  }


  /**
   * Set the footer of this page; it replaces the document footer on this page.
   */
  public void setFooter(PrintObject footer)
  {
    this.footer = footer;
  }


  /**
   * The header printed on this page: its own, else the document's.
   */
  public PrintObject getHeader()
  {
    if (header != null || document == null)
      return header;
    return document.getHeader(this);
  }


  /**
   * The footer printed on this page: its own, else the document's.
   */
  public PrintObject getFooter()
  {
    if (footer != null || document == null)
      return footer;
    return document.getFooter(this);
  }


  /**
   * The size of the body: the imageable area less the header and footer bands.
   */
  public PrintSize getPrintableAreaSize()
  {
    // Both bands include their margins. The body height is clamped at 0 when the bands fill the
    // imageable area.
    PageFormat pf = currentFormat();
    double h = pf.getImageableHeight() - bandHeight(getHeader()) - bandHeight(getFooter());
    return new PrintSize(new PointUnit(pf.getImageableWidth()), new PointUnit(Math.max(0.0, h)));
  }


  /**
   * The top left corner of the body, in points on the paper.
   */
  public PrintPoint getBodyOrigin()
  {
    PageFormat pf = currentFormat();
    // The body starts just below the header band, at the imageable left edge.
    return new PrintPoint(new PointUnit(pf.getImageableX()),
                          new PointUnit(pf.getImageableY() + bandHeight(getHeader())));
  }


  /**
   * {@inheritDoc }
   */
  public int print(Graphics g, PageFormat pf, int pageIndex)
  {
    // The printer's format is used only for the length of this call; finally restores the page's
    // own format even if drawing throws. pageIndex is not used, and the page always reports that
    // it exists.
    printFormat = pf;
    try
    {
      print((Graphics2D) g);
    }
    finally
    {
      printFormat = null;
    }
    return PAGE_EXISTS;
  }


  /**
   * Draw the body objects, then the header and footer, in points on the paper.
   */
  void print(Graphics2D g2d)
  {
    PageFormat pf = currentFormat();

    // Body objects are drawn first, so the header and footer are painted over anything that
    // reaches into their bands.
    for (int i = 0; i < objects.size(); i++)
      ((PrintObject) objects.get(i)).print(g2d);

    // Header and footer may be shared by several pages, so they are bound to this page now.
    PrintObject h = getHeader();
    if (h != null)
    {
      // setPage also drops any parent. The area must be set before print because layout prefers it
      // over both page and parent.
      h.setPage(this);
      h.setArea(new PrintPoint(new PointUnit(pf.getImageableX()), new PointUnit(pf.getImageableY())),
                new PrintSize(new PointUnit(pf.getImageableWidth()), new PointUnit(bandHeight(h))));
      h.print(g2d);
    }

    PrintObject f = getFooter();
    if (f != null)
    {
      double fh = bandHeight(f);
      f.setPage(this);
      // The footer band ends at the bottom of the imageable area. For example, imageable y 72,
      // height 648 and a 30-point footer put its top at 690.
      f.setArea(new PrintPoint(new PointUnit(pf.getImageableX()),
                               new PointUnit(pf.getImageableY() + pf.getImageableHeight() - fh)),
                new PrintSize(new PointUnit(pf.getImageableWidth()), new PointUnit(fh)));
      f.print(g2d);
    }
  }


  /**
   * The format used for layout: the printer's while printing, the page's own otherwise.
   */
  PageFormat currentFormat()
  {
    // A new PageFormat is built on every call when not printing.
    return printFormat != null ? printFormat : pageFormat.getPageFormat();
  }


  private static double bandHeight(PrintObject band)
  {
    return band == null ? 0.0 : band.getOuterHeightPoints();
  }
}
