package com.allevia.plantops.print;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.image.BufferedImage;
import java.io.Serializable;
import java.text.DateFormat;
import java.util.Date;
import java.util.Vector;

/**
 * A block of text, word wrapped to the width of the object.
 * The text may hold the fields {#page}, {#lastpage}, {#date} and {#time}, which are filled in
 * when the page is printed.
 *
 */

public class PrintParagraph
extends PrintObject
implements Serializable
{
  /** Horizontal alignment values. */
  public static final int ALIGN_LEFT   = 0;
  public static final int ALIGN_RIGHT  = 1;
  public static final int ALIGN_CENTER = 2;

  /** Texts set by setTemplate, by template number. */
  private static final String[] TEMPLATES =
  {
    "",
    "{#date}",
    "{#time}",
    "Page {#page}",
    "{#page} / {#lastpage}"
  };

  /** Only used to measure text, so no screen is needed. */
  private static Graphics2D measureGraphics = null;

  private String text                = "";
  private Font font                  = new Font("SansSerif", Font.PLAIN, 10);
  private int horizontalAlignment    = ALIGN_LEFT;
  private boolean autoAdjustHeight   = false;


  public void setText(String text)
  {
    this.text = text == null ? "" : text;
  }


  public void setFont(Font font)
  {
    if (font != null)
      this.font = font;
  }


  /**
   * @param align ALIGN_LEFT, ALIGN_RIGHT or ALIGN_CENTER.
   */
  public void setHorizontalAlignment(int align)
  {
    horizontalAlignment = align;
  }


  /**
   * true makes the height always fit the wrapped text, whatever height is set.
   */
  public void setAutoAdjustHeight(boolean auto)
  {
    autoAdjustHeight = auto;
  }


  /**
   * Replace the text with a predefined one: 1 date, 2 time, 3 page number,
   * 4 page number of last page number. Other numbers clear the text.
   */
  public void setTemplate(int template)
  {
    if (template > 0 && template < TEMPLATES.length)
      text = TEMPLATES[template];
    else
      text = "";
  }


  /**
   * The height the text needs at the current width, one line at least.
   */
  public PrintUnit getTextHeight()
  {
    FontMetrics fm = metrics(font);
    // With no width set, getWidth gives the widest line, so only explicit line breaks count.
    int lines = wrap(resolveText(), fm, getWidth().getPoints()).size();
    // Empty text still takes one line. For example, 3 lines at a font height of 13 need 39 points.
    return new PointUnit(Math.max(1, lines) * fm.getHeight());
  }


  /**
   * The position just below this paragraph, for the paragraph that follows it.
   */
  public PrintPoint getNextParagraphPosition()
  {
    computePositionAndSize();
    return new PrintPoint(getPosition().getX(), getPosition().getY().add(getDrawingSize().getHeight()));
  }


  public PrintUnit getHeight()
  {
    return autoAdjustHeight ? getTextHeight() : super.getHeight();
  }


  /**
   * Without a width the paragraph is as wide as its widest line.
   */
  protected PrintUnit getDefaultWidth()
  {
    FontMetrics fm = metrics(font);
    // The -1 limit keeps trailing empty lines; words are not wrapped here.
    String[] lines = resolveText().split("\n", -1);
    int max = 0;
    for (int i = 0; i < lines.length; i++)
      max = Math.max(max, fm.stringWidth(lines[i]));
    return new PointUnit(max);
  }


  protected PrintUnit getDefaultHeight()
  {
    return getTextHeight();
  }


  /**
   * {@inheritDoc }
   */
  public void print(Graphics2D g2d)
  {
    computePositionAndSize();

    double x = getDrawingOrigin().getX().getPoints();
    double y = getDrawingOrigin().getY().getPoints();
    double w = getDrawingSize().getWidth().getPoints();
    double h = getDrawingSize().getHeight().getPoints();

    // Font, colour and clip are restored afterwards, so the next object drawn on g2d starts from
    // the same state.
    Font oldFont = g2d.getFont();
    Color oldColor = g2d.getColor();
    Shape oldClip = g2d.getClip();

    g2d.setFont(font);
    g2d.setColor(Color.black);
    // Text that does not fit the height is cut off at the bottom.
    g2d.clip(new java.awt.geom.Rectangle2D.Double(x, y, w, h));

    FontMetrics fm = g2d.getFontMetrics(font);
    Vector lines = wrap(resolveText(), fm, w);
    // The first baseline is one ascent down, so the top of the first line touches y.
    double baseline = y + fm.getAscent();
    for (int i = 0; i < lines.size(); i++)
    {
      String line = (String) lines.get(i);
      double lx = x;
      // A line wider than the area gives a right or centred start left of x, where the clip cuts
      // it.
      if (horizontalAlignment == ALIGN_RIGHT)
        lx = x + w - fm.stringWidth(line);
      else if (horizontalAlignment == ALIGN_CENTER)
        lx = x + (w - fm.stringWidth(line)) / 2;
      g2d.drawString(line, (float) lx, (float) baseline);
      baseline += fm.getHeight();
    }

    g2d.setClip(oldClip);
    g2d.setColor(oldColor);
    g2d.setFont(oldFont);

    // Children are drawn after the clip is restored, so they are not cut to this paragraph.
    printChildren(g2d);
  }


  /**
   * The text with its fields filled in for the page it is printed on.
   */
  private String resolveText()
  {
    if (text.indexOf("{#") < 0)
      return text;

    int pageNo = 1;
    int lastPage = 1;
    PrintPage page = getPage();
    PrintDocument doc = page == null ? null : page.getDocument();
    if (doc != null)
    {
      pageNo = doc.getPageNo(page);
      // Example: a first page number of 3 and 5 pages give a last page of 7. Without a document,
      // both numbers are 1.
      lastPage = doc.getFirstPageNumber() + doc.getPageCount() - 1;
    }

    // One Date is used for both fields so date and time agree. The formats follow the default
    // locale.
    Date now = new Date();
    String ret = text.replace("{#lastpage}", String.valueOf(lastPage));
    ret = ret.replace("{#page}", String.valueOf(pageNo));
    ret = ret.replace("{#date}", DateFormat.getDateInstance(DateFormat.SHORT).format(now));
    ret = ret.replace("{#time}", DateFormat.getTimeInstance(DateFormat.SHORT).format(now));
    return ret;
  }


  /**
   * Splits the text into lines at line breaks and, if width is positive, between words so
   * each line fits the width. A single word wider than the width keeps a line of its own.
   */
  private static Vector wrap(String text, FontMetrics fm, double width)
  {
    Vector ret = new Vector();
    String[] paragraphs = text.split("\n", -1);

    for (int p = 0; p < paragraphs.length; p++)
    {
      String para = paragraphs[p];
      if (width <= 0 || fm.stringWidth(para) <= width)
      {
        ret.add(para);
        continue;
      }

      // Splitting on single spaces drops trailing spaces and keeps runs of spaces as empty words.
      String[] words = para.split(" ");
      StringBuffer line = new StringBuffer();
      for (int i = 0; i < words.length; i++)
      {
        String candidate = line.length() == 0 ? words[i] : line + " " + words[i];
        // The first word always goes on the line, even when it alone is too wide.
        if (line.length() > 0 && fm.stringWidth(candidate) > width)
        {
          ret.add(line.toString());
          line = new StringBuffer(words[i]);
        }
        else
        {
          line = new StringBuffer(candidate);
        }
      }
      ret.add(line.toString());
    }
    return ret;
  }


  /**
   * Synchronized because the shared measuring graphics is created lazily.
   */
  private static synchronized FontMetrics metrics(Font font)
  {
    if (measureGraphics == null)
      measureGraphics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics();
    return measureGraphics.getFontMetrics(font);
  }
}
