package com.allevia.plantops.print;

import java.awt.print.PageFormat;
import java.io.Serializable;

/**
 * Wrapper of the java.awt.print page format used by a page.
 * PageFormat is not serializable, so the paper and orientation are kept as plain values.
 *
 */

public class PrintPageFormat
implements Serializable
{
  private int orientation;
  private double paperWidth;
  private double paperHeight;
  private double imageableX;
  private double imageableY;
  private double imageableWidth;
  private double imageableHeight;

  /**
   * Default constructor: the default java page format (portrait letter, one inch margins).
   */
  public PrintPageFormat()
  {
    this(new PageFormat());
  }


  /**
   * Constructor
   *
   * @param pf The page format to copy; null gives the default format.
   */
  public PrintPageFormat(PageFormat pf)
  {
    super();
    if (pf == null)
      pf = new PageFormat();

    // The paper values are unrotated; getPageFormat gives the orientation back, so PageFormat
    // rotates them again when asked. For the default format they are 612 x 792, with a 72, 72, 468
    // x 648 imageable area.
    orientation = pf.getOrientation();
    paperWidth = pf.getPaper().getWidth();
    paperHeight = pf.getPaper().getHeight();
    imageableX = pf.getPaper().getImageableX();
    imageableY = pf.getPaper().getImageableY();
    imageableWidth = pf.getPaper().getImageableWidth();
    imageableHeight = pf.getPaper().getImageableHeight();
  }


  /**
   * Get a new java.awt.print.PageFormat for this format.
   */
  public PageFormat getPageFormat()
  {
    // A new object is made on each call, so changes to it do not reach this format.
    PageFormat pf = new PageFormat();
    java.awt.print.Paper paper = new java.awt.print.Paper();
    paper.setSize(paperWidth, paperHeight);
    paper.setImageableArea(imageableX, imageableY, imageableWidth, imageableHeight);
    pf.setPaper(paper);
    pf.setOrientation(orientation);
    return pf;
  }
}
