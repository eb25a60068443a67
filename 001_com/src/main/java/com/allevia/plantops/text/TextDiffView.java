package com.allevia.plantops.text;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Shape;

import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.PlainView;
import javax.swing.text.Position;
import javax.swing.text.Segment;
import javax.swing.text.Utilities;

/**
 * Plain-text view for one side of a diff: each line is drawn after a fixed TAG_WIDTH column that
 * holds its line number, in the color its LineInfo carries. All view/model mappings shift x by
 * this column so carets and hit tests match what is painted.
 */
public class TextDiffView extends PlainView {

  protected static final String LINENUMBER = "linenumber";
  protected static final short TAG_WIDTH = 32;
  protected static final int MARKER_REGION_SIZE = 2;
  protected static final Color CHANGED = new Color(0,0,255);
  protected static final Color LEFT_ONLY = new Color(0,255,0);
  protected static final Color LEFT_ONLY_CHANGE = new Color(215,138,44);
  protected static final Color MARKED = Color.gray;
  protected static final Color MOVED_LEFT = new Color(100,255,100);
  protected static final Color MOVED_RIGHT = new Color(255,100,100);
  protected static final Color LINE = Color.black;
  protected static final Color NO_LINE = Color.black;
  protected static final Color RIGHT_ONLY = new Color(255,0,0);
  protected static final Color UNCHANGED = Color.black;
  protected static final Color HIDDEN = Color.white;
  private Font defaultFont;


  private boolean initialized = false;
  private Segment line;
  private Font lineNumberFont;
  private FontMetrics lineNumberMetrics;
  private boolean lineNumbers = true;
  private Font smallLineNumberFont;

  public TextDiffView(Element element) {
    super(element);
    line = new Segment();
  }

  /**
   * Renders the given line.
   * 
   * @param lineIndex
   *            the line to draw
   * @param graphics
   *            The graphics context
   * @param x
   *            the starting X position >= 0
   * @param y
   *            the starting Y position >= 0
   */
  public void drawLine(int lineIndex, Graphics graphics, int x, int y) {

    // Fonts depend on the first Graphics handed in, so they are derived lazily on the first draw
    // rather than in the constructor.
    if (!initialized) {
      initialize(graphics);
    }

    TextDiffDocument document = (TextDiffDocument) getDocument();
    Color originalColor = graphics.getColor();
    try {
      Element element = getElement().getElement(lineIndex);
      int startOffset = element.getStartOffset();
      
      // Length excludes the trailing newline that every line element ends with, so it is not
      // passed to the tab expander.
      document.getText(startOffset, element.getEndOffset() - (startOffset + 1), line);
      
      Color defaultColor = UNCHANGED;
      // Lines without a LINE_INFO attribute are not drawn at all; defaultColor is never applied.
      LineInfo lineInfo = (LineInfo) element.getAttributes().getAttribute("LINE_INFO");

      if (lineInfo != null) {

        Color lineColor = lineInfo.getAttribute();

        // A negative number marks a line with no counterpart number, so the gutter stays blank for
        // it.
        if (lineNumbers && lineInfo.getNumber() >= 0) {
          graphics.setColor(LINE);
          drawLineNumber(graphics, lineInfo.getNumber(), x, y);
        }
        graphics.setColor(lineColor);
        Utilities.drawTabbedText(line, x + TAG_WIDTH + MARKER_REGION_SIZE, y, graphics, this, 0);
      }

    } catch (BadLocationException e) {
      e.printStackTrace();
    } finally {
      // Restored in finally so a failed text fetch does not leave the caller's Graphics in the
      // line color.
      graphics.setColor(originalColor);
    }
  }

  private void drawLineNumber(Graphics graphics, int number, int x, int y) {

    String numberText = Integer.toString(number);
    // Right-aligns the number inside the gutter, leaving a 4 px gap plus the marker region. With a
    // 24 px wide number: 32 - 24 - 4 - 2 = 2.
    int offset = TAG_WIDTH - lineNumberMetrics.stringWidth(numberText) - 4 - MARKER_REGION_SIZE;

    // One pixel of slack: an offset of exactly -3 is nudged to -2 and still uses the regular font.
    if (offset < -MARKER_REGION_SIZE) {
      offset++;
    }

    // Numbers still too wide fall back to the 8 pt font drawn slightly left of x.
    if (offset < -MARKER_REGION_SIZE) {
      graphics.setFont(smallLineNumberFont);
      graphics.drawString(numberText, x - 3, y);
    } else {
      graphics.setFont(lineNumberFont);
      graphics.drawString(numberText, x + offset, y);
    }

    // Puts back the font captured at initialization so the following text draw is not in the
    // smaller number font.
    graphics.setFont(defaultFont);

  }

  private void initialize(Graphics graphics) {

    defaultFont = graphics.getFont();
    lineNumberFont = defaultFont.deriveFont(10.0f);
    smallLineNumberFont = defaultFont.deriveFont(8.0f);
    lineNumberMetrics = getContainer().getFontMetrics(lineNumberFont);

    initialized = true;
  }

  /**
   * Assumes every line has the same height, so line n starts n * height below the top. Returns
   * null before the font metrics are set, which modelToView does not guard against.
   */
  public Rectangle lineToRect(Shape shape, int lineIndex) {

    Rectangle rectangle = null;
    if (metrics != null) {
      Rectangle bounds = shape.getBounds();
      rectangle = new Rectangle(bounds.x, bounds.y + lineIndex * metrics.getHeight(), bounds.width,
        metrics.getHeight());
    }
    return rectangle;
  }

  /**
   * Provides a mapping from the document model coordinate space to the
   * coordinate space of the view mapped to it.
   * 
   * @param pos
   *            the position to convert return the coordinates of the
   *            character cell containing the model location
   * @exception BadLocationException
   *                if the given position does not represent a valid location
   *                in the associated document
   */
  public Shape modelToView(int pos, Shape shape, Position.Bias bias) throws BadLocationException {

    Document document = getDocument();
    Element element = getElement();
    int lineIndex = element.getElementIndex(pos);
    Rectangle rectangle = lineToRect(shape, lineIndex);
    // The text start used for tab expansion matches nextTabStop's origin, TAG_WIDTH +
    // MARKER_REGION_SIZE.
    int x0 = rectangle.x + TAG_WIDTH + MARKER_REGION_SIZE;
    int startOffset = element.getElement(lineIndex).getStartOffset();
    Segment wlocal = getLineBuffer();
    document.getText(startOffset, pos - startOffset, wlocal);
    int width = Utilities.getTabbedTextWidth(wlocal, metrics, x0, this, startOffset);
    // Width is measured from line start to pos; the gutter offset is added to land the caret in
    // the text area.
    rectangle.x += width + (TAG_WIDTH + MARKER_REGION_SIZE);
    rectangle.width = 1;
    rectangle.height = metrics.getHeight();
    return rectangle;
  }

  /**
   * Determine the next tab stop after the given position. Tab stops are
   * measured from the text area to the right of the line number column.
   *
   * @param x the position to find the next tab stop after
   * @param tabOffset the position within the text stream
   *   that the tab occurred at >= 0.
   */
  public float nextTabStop(float x, int tabOffset) {
    // Tab width is counted in 'm' widths; a zero width would divide by zero below, so the position
    // is returned unchanged.
    int tabSize = getTabSize() * metrics.charWidth('m');
    if (tabSize == 0) 
      return x;
    // Tab stops count from the gutter edge and are then shifted by the marker region, so columns
    // line up with drawn text. With tabSize 40 and x 75: (75-32)/40 = 1, next stop 2*40+34 = 114.
    int tabNumber = (int) ((x - TAG_WIDTH) / (float) tabSize) + 1;
    return (tabNumber * tabSize + TAG_WIDTH + MARKER_REGION_SIZE);
  }

  /**
   * Renders the text and then draws the separator line between the line
   * number column and the text.
   * 
   * @param g 
   *            the rendering surface to use
   * @param shape 
   *            the allocated region to render into
   */
  public void paint(Graphics g, Shape shape) {
    Rectangle r = shape.getBounds();
    // The separator goes on after the text so the text cannot paint over it.
    super.paint(g, shape);
    g.setColor(Color.black);
    g.drawLine(r.x + TAG_WIDTH, 0, r.x + TAG_WIDTH, r.y + r.height);
  }

  /**
   * Provides a mapping from the view coordinate space to the logical
   * coordinate space of the model.
   * 
   * @param _x
   *            the X coordinate
   * @param _y
   *            the Y coordinate
   * @param a
   *            the allocated region to render into
   * @return the location within the model that best represents the
   *         given point of view
   * @see View#viewToModel
   */
  public int viewToModel(float _x, float _y, Shape a, Position.Bias[] bias) {

    bias[0] = Position.Bias.Forward;
    Rectangle alloc = a.getBounds();
    Document document = getDocument();
    int x = (int) _x;
    int y = (int) _y;

    if (y < alloc.y) {
      // above the area covered by this view, so the position
      // is assumed to be the start of the coverage for this view.
      return getStartOffset();

    } else if (y > alloc.y + alloc.height) {
      // below the area covered by this view, so the position
      // is assumed to be the end of the coverage for this view.
      return getEndOffset() - 1;

    } else {
      // positioned within the coverage of this view vertically,
      // so we figure out which line the point corresponds to.
      // if the line is greater than the number of lines
      // contained, then simply use the last line as it represents
      // the last possible place we can position to.
      Element map = document.getDefaultRootElement();
      // Fixed line height, as in lineToRect. Points past the last line map to the document end.
      int lineIndex = Math.abs((y - alloc.y) / metrics.getHeight());
      if (lineIndex >= map.getElementCount()) {
        return getEndOffset() - 1;
      }
      Element line = map.getElement(lineIndex);
      if (x < alloc.x) {
        // point is to the left of the line
        return line.getStartOffset();
      } else if (x > alloc.x + alloc.width) {
        // point is to the right of the line
        return line.getEndOffset() - 1;
      } else {
        // Determine the offset into the text
        try {
          Segment wlocal = getLineBuffer();
          int startOffset = line.getStartOffset();
          int endOffset = line.getEndOffset() - 1;
          document.getText(startOffset, endOffset - startOffset, wlocal);
          // Hit testing starts at the same text origin used in drawing and modelToView, so clicks
          // map to the character shown under them.
          int textX = alloc.x + TAG_WIDTH + MARKER_REGION_SIZE;
          return startOffset
            + Utilities.getTabbedTextOffset(wlocal, metrics, textX, x, this, startOffset);
        } catch (BadLocationException e) {
        }
      }
    }
    // Reached only when the line text cannot be fetched.
    return -1;
  }
}
