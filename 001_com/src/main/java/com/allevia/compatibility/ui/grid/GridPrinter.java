/*
 * Turns a grid's visible columns and rows into print objects on the pages of an AbstractPrinter,
 * scaling fonts, column widths and row heights by one factor. addPrintPages walks the grid row by
 * row and places as many columns as fit the page width. Columns that do not fit are printed
 * afterwards as a further strip of the same rows on new pages, and the headings are repeated at
 * the top of each page and strip. Cell text is cut to its cell width by getClippedString, using
 * font metrics taken from the grid's component, and image cells are rendered to cell-sized images
 * by getCellImage.
 */
package com.allevia.compatibility.ui.grid;

import com.allevia.plantops.print.AbstractPrinter;
import com.allevia.plantops.print.InchUnit;
import com.allevia.plantops.print.PointUnit;
import com.allevia.plantops.print.PrintImage;
import com.allevia.plantops.print.PrintLine;
import com.allevia.plantops.print.PrintObject;
import com.allevia.plantops.print.PrintParagraph;
import com.allevia.plantops.print.PrintPoint;
import com.allevia.plantops.print.PrintUnit;

import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

public class GridPrinter extends AbstractPrinter {

   private PrintParagraph lastLine = null;
   /**
    * Width of the line-number gutter in inches; lineNoSpace holds the same gutter in points and is
    * the left x at which every row starts.
    */
   private static double lineNoMar = 0.3;
   private PrintUnit lineNoSpaceIn = new InchUnit(lineNoMar);
   private Font lineNumberFont = new Font("Monospaced", Font.BOLD, 8);
   private Font printFont = new Font("SansSerif", Font.PLAIN, 8);
   private Font sectionFont = new Font("SansSerif", Font.BOLD, 10);
   private FontMetrics sectionFontMetrics;
   private FontMetrics printFontMetrics;

   private static final String spaces = "                                        ";
   private static final int tabSize = 4;
   PointUnit lineNoSpace = new PointUnit(lineNoSpaceIn.getPoints());

   private DsGrid dsGrid = null;
   private String pageTitle = null;
   private boolean useDefaultPrinter = false;

   private boolean printFooter = true;
   private boolean printHeader = true;

   /**
    * Factor applied through magnify to font sizes, column widths and row heights; 1.0 keeps the
    * grid's own fonts unchanged.
    */
   private double scale = 1.0;

   public GridPrinter(DsGrid dsGrid, Container show, boolean isPrinter, String pageTitle, boolean joubalPrintingFormat, double scale) {
      // Delegates to the full constructor with a null page format.
      this(dsGrid, null, show, isPrinter, pageTitle, joubalPrintingFormat, scale);
   }

   public GridPrinter(DsGrid dsGrid, PageFormat pageFormat, Container show, boolean isPrinter, String pageTitle, boolean joubalPrintingFormat, double scale) {
      super(pageFormat);
      this.dsGrid = dsGrid;
      this.scale = scale;
      this.useDefaultPrinter = isPrinter;
      this.pageTitle = pageTitle;
      // Footer printing follows joubalPrintingFormat. The header is switched off when no title is
      // given, even though getPageTitle then falls back to the grid name.
      printFooter = joubalPrintingFormat;
      if (this.pageTitle == null) {
         printHeader = false;
      }

      // A grid text font replaces the default SansSerif 8; when scaled, it is rebuilt from its
      // font name and style at the magnified size.
      if (dsGrid.getGridTextFont() != null) {
         Font f = dsGrid.getGridTextFont();
         if (scale == 1.0) {
            this.printFont = f;
         } else {
            this.printFont = new Font(f.getFontName(), f.getStyle(), magnify(f.getSize()));
         }
      }
      if (dsGrid.getHeaderFont() != null) {
         Font f = dsGrid.getHeaderFont();
         if (scale == 1.0) {
            this.sectionFont = f;
         } else {
            this.sectionFont = new Font(f.getFontName(), f.getStyle(), magnify(f.getSize()));
         }
      }
      // Metrics come from the grid's component and use the final fonts, so clipping in
      // getClippedString measures text at the size it will print.
      sectionFontMetrics = dsGrid.getJComponent().getFontMetrics(sectionFont);
      printFontMetrics = dsGrid.getJComponent().getFontMetrics(printFont);
   }

   @Override
   public boolean isPrintHeader() {
      return printHeader;
   }

   @Override
   public boolean isPrintFooter() {
      return printFooter;
   }

   @Override
   public boolean isUseDefaultPrinter() {
      return useDefaultPrinter;
   }

   /**
    * Truncates toward zero: size 9 at scale 1.5 gives 13, not 14, and a scale below 1 can shrink
    * small values to 0.
    */
   private int magnify(int n) {
      return (int) (n * scale);
   }

   /**
    * Lays out rows with four cursors: curRow and curCol over the grid, a local x position
    * (lineNoSpace, shadowing the field) and a y position, marginSpace. firstPrintRow and
    * firstPrintCol mark where the current page's strip began. Each pass of the while loop places
    * one row of the current strip, and the last cell placed, cp, decides whether the next row goes
    * on this page.
    */
   @Override
   protected void addPrintPages() {
      Vector v = new Vector();

      int hHeight = dsGrid.getHeaderHeight();

      double pageWidth;
      double pageHeight;

      if (getPageFormat() == null) {
         pageWidth = getPage().getPrintableAreaSize().getWidth().getPoints() - lineNoSpace.getPoints();
         pageHeight = getPage().getPrintableAreaSize().getHeight().getPoints();
      } else {
         pageWidth = getPageFormat().getImageableWidth();
         pageHeight = getPageFormat().getImageableHeight() - lineNoSpace.getPoints();
      }

      int numCols = dsGrid.getNumberOfVisibleColumns();

      PrintUnit lineNoSpace = this.lineNoSpace;
      PrintUnit marginSpace = getMarginSpace();

      int curRow = 0;
      int curCol = 0;
      int firstPrintRow = 0;
      int firstPrintCol = 0;

      String colStrings[] = dsGrid.getColumnHeadings();

      while (curRow < dsGrid.getNumberOfRows()) {
         PrintObject cp = null;

         int currentX = 0;

         int colWidth;
         int rowHeight = magnify(dsGrid.getRowHeight(curRow));

         // curCol is reset to firstPrintCol after each row. Example: a page width of 500 with
         // columns of 200, 200 and 200 from column 0 gives currentX values of 200, 400 and then
         // 600, so the loop stops with curCol 2, which later becomes the first column of the next
         // strip.
         for (; curCol < numCols; curCol++) {
            colWidth = magnify(dsGrid.getColumnWidth(curCol));

            currentX += colWidth;
            // stop at the first column that no longer fits on the page, unless it starts the page
            if (!(currentX < pageWidth) && curCol != firstPrintCol) {
               break;
            }

            PrintUnit rowMargin = null;
            // On the first row of a page or strip, each column first gets its heading, then a
            // 2-point black rule and a 4-point empty paragraph below it; marginSpace is moved past
            // them so the cell lands under the heading.
            if (curRow == firstPrintRow) {
               PrintParagraph pp = addColParagraph(colStrings[curCol], new PrintPoint(lineNoSpace, marginSpace), new PointUnit(colWidth));
               rowMargin = marginSpace;
               // add line to the following row
               marginSpace = pp.getNextParagraphPosition().getY();
               PrintLine line = new PrintLine();
               line.setLineColor(Color.black);
               line.setThickness(2.0d);
               line.setCap(0);
               line.setPosition(new PrintPoint(lineNoSpace, marginSpace));
               line.setEndPoint(new PrintPoint(new PointUnit(colWidth), new PointUnit(0.0)));

               line.setHorizontal(true);
               this.getPage().add(line);
               PrintObject dummy = addCellParagraph("", new PrintPoint(lineNoSpace, marginSpace), new PointUnit(colWidth), new PointUnit(4.0));
               dummy.computePositionAndSize();
               marginSpace = dummy.getPosition().getY().add(dummy.getDrawingSize().getHeight());
            }
            PrintPoint point = new PrintPoint(lineNoSpace, marginSpace);

            // A cell is printed as an image only when it has an image and no cell control;
            // otherwise its text is printed, or an empty string for a null cell.
            if (dsGrid.getCellControl(curRow, curCol) == null && dsGrid.getCellImage(curRow, curCol) != null) {
               cp = addCellImage(getCellImage(curRow, curCol, colWidth, rowHeight), point, new PointUnit(colWidth), new PointUnit(rowHeight));
            } else {
               Cell cell = dsGrid.getCell(curRow, curCol);
               String cellString = cell == null ? "" : cell.getCellText();
               cp = addCellParagraph(cellString, point, new PointUnit(colWidth), new PointUnit(rowHeight));
            }

            // the heading row is laid out from the margin it started at
            if (curRow == firstPrintRow) {
               marginSpace = rowMargin;
            }

            // Moves the x cursor right by this column's width, ready for the next column.
            lineNoSpace = lineNoSpace.add(colWidth);
         }

         // cp stays null only if no column was placed, and then nothing advances. A column at
         // least the page width is still placed, clipped, when it starts the page.
         if (cp != null) {
            // Sizes are computed before they are read. The fit test asks whether one more row of
            // the same height would fit below this one: with a page height of 720, a cell at y 700
            // that is 12 high ends at 712, and 712 + 12 = 724 exceeds 720, so the page counts as
            // full.
            cp.computePositionAndSize();
            PrintUnit cellHeight = cp.getDrawingSize().getHeight();
            PrintUnit pageMargin = cp.getPosition().getY().add(cellHeight);
            // Columns remain beyond this strip, so keep going down the same strip while rows fit
            // and this is not the last row. Otherwise start a new page and replay the strip's rows
            // from firstPrintRow, with the columns starting at curCol.
            if (curCol < numCols) {
               if (!(pageHeight < cellHeight.add(pageMargin).getPoints()) && curRow + 1 != dsGrid.getNumberOfRows()) {
                  curCol = firstPrintCol;
                  curRow++;
                  lineNoSpace = this.lineNoSpace;
                  marginSpace = pageMargin;
               } else {
                  // continue with the remaining columns of the same rows on a new page
                  getNewPrintPage();
                  curRow = firstPrintRow;
                  firstPrintCol = curCol;
                  lineNoSpace = this.lineNoSpace;
                  marginSpace = getMarginSpace();
               }
            } else if (pageHeight < cellHeight.add(pageMargin).getPoints()) {
               getNewPrintPage();
               curRow++;
               firstPrintRow = curRow;
               marginSpace = getMarginSpace();
               curCol = 0;
               firstPrintCol = 0;
               lineNoSpace = this.lineNoSpace;
            } else {
               curCol = firstPrintCol;
               lineNoSpace = this.lineNoSpace;
               curRow++;
               marginSpace = pageMargin;
            }
         }
      }
   }

   /**
    * Returns the text as SwingUtilities.layoutCompoundLabel would show it, centred in a
    * width-by-height box with no icon; text too wide for the box is shortened and ends with an
    * ellipsis.
    */
   String getClippedString(String text, int width, int height, FontMetrics fm) {
      return SwingUtilities.layoutCompoundLabel(
            fm,
            text,
            null,
            SwingConstants.CENTER,
            SwingConstants.CENTER,
            SwingConstants.CENTER,
            SwingConstants.CENTER,
            new Rectangle(0, 0, width, height),
            new Rectangle(0, 0, 0, 0),
            new Rectangle(0, 0, 0, 0),
            0);
   }

   /**
    * Renders a cell's image at width by height according to the cell's stretch style and the
    * column's alignment; the caller checks that the cell has an image first.
    */
   Image getCellImage(int row, int col, int width, int height) {
      ImageIcon image = dsGrid.getCellImage(row, col);

      Image retIm;
      switch (dsGrid.getCellImageStretch(row, col)) {
         // Scales by the smaller of the two ratios to keep the aspect ratio. Example: a 100 by 50
         // image in a 40 by 40 cell gives ratios of 0.4 and 0.8, so the scale is 0.4 and the
         // result is 40 by 20; centred vertically, it sits at y = (40 - 20) / 2 = 10.
         case ImageStyle.SCALE:
            int origWidth = image.getIconWidth();
            int origHeight = image.getIconHeight();
            double wratio = (double) width / origWidth;
            double hratio = (double) height / origHeight;
            double scale = Math.min(wratio, hratio);
            // The compound assignment truncates the scaled size to an int.
            origWidth *= scale;
            origHeight *= scale;
            AffineTransform at = new AffineTransform();
            at.scale(scale, scale);
            int x = 0;
            int y = 0;
            switch (dsGrid.getColumn(col).getHorizontalAlign()) {
               case HorizontalAlignStyle.CENTER:
                  x = (width - origWidth) / 2;
                  break;
               case HorizontalAlignStyle.RIGHT:
                  x = width - origWidth;
                  break;
               default:
               case HorizontalAlignStyle.LEFT:
                  break;
            }
            switch (dsGrid.getColumn(col).getVerticalAlign()) {
               // Any other value stays at the top.
               case VerticalAlignStyle.CENTER:
                  y = (height - origHeight) / 2;
                  break;
               case VerticalAlignStyle.BOTTOM:
                  y = height - origHeight;
                  break;
               default:
                  break;
            }
            // The image is drawn over an opaque RGB buffer cleared to the cell's background
            // colour, so any area it does not cover shows that colour.
            retIm = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
            Graphics2D g2 = ((BufferedImage) retIm).createGraphics();
            g2.setBackground(dsGrid.getCellBackColor(row, col));
            g2.clearRect(0, 0, width, height);
            g2.translate(x, y);
            g2.drawImage(image.getImage(), at, null);
            g2.dispose();
            break;
         // Draws at natural size. An image larger than the cell gets a negative offset and is
         // cropped to the buffer, so a 60-wide image centred in 40 starts at x = -10 and shows its
         // middle 40 pixels.
         case ImageStyle.ORIGINAL:
            int ow = image.getIconWidth();
            int oh = image.getIconHeight();
            int x1 = 0;
            int y1 = 0;
            switch (dsGrid.getColumn(col).getHorizontalAlign()) {
               case HorizontalAlignStyle.CENTER:
                  x1 = (width - ow) / 2;
                  break;
               case HorizontalAlignStyle.RIGHT:
                  x1 = width - ow;
                  break;
               default:
               case HorizontalAlignStyle.LEFT:
                  break;
            }
            switch (dsGrid.getColumn(col).getVerticalAlign()) {
               case VerticalAlignStyle.CENTER:
                  y1 = (height - oh) / 2;
                  break;
               case VerticalAlignStyle.BOTTOM:
                  y1 = height - oh;
                  break;
               default:
                  break;
            }
            retIm = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
            g2 = ((BufferedImage) retIm).createGraphics();
            g2.setBackground(dsGrid.getCellBackColor(row, col));
            g2.clearRect(0, 0, width, height);
            g2.translate(x1, y1);
            g2.drawImage(image.getImage(), AffineTransform.getScaleInstance(1, 1), null);
            g2.dispose();
            break;
         // FILL and any unknown style return the source image unchanged; its printed size comes
         // from the width and height the caller passes to addCellImage.
         default:
         case ImageStyle.FILL:
            retIm = image.getImage();
            break;
      }
      return retIm;
   }


   /**
    * Heading paragraph in the section font. It is added to the page and its current height is read
    * before the text is set, and that height bounds the clipping; unlike cell paragraphs, its
    * height is never set explicitly.
    */
   private PrintParagraph addColParagraph(String text, PrintPoint position, PointUnit width) {
      PrintParagraph cp = new PrintParagraph();
      getPage().add(cp);
      cp.setPosition(position);
      cp.setFont(sectionFont);
      double height = cp.getHeight().getPoints();
      cp.setText(getClippedString(text, (int) width.getPoints(), (int) height, sectionFontMetrics));
      cp.setHorizontalAlignment(PrintParagraph.ALIGN_LEFT);
      cp.setAutoAdjustHeight(false);
      cp.setWidth(width);
      return cp;
   }

   /**
    * Cell paragraph in the print font. The text is clipped against the paragraph's height before
    * setHeight is called, so it is bounded by that earlier height rather than by the row height
    * passed in.
    */
   private PrintParagraph addCellParagraph(String text, PrintPoint position, PointUnit width, PointUnit height) {
      PrintParagraph cp = new PrintParagraph();
      getPage().add(cp);
      cp.setPosition(position);
      cp.setFont(printFont);
      double ch = cp.getHeight().getPoints();
      cp.setText(getClippedString(text, (int) width.getPoints(), (int) ch, printFontMetrics));
      cp.setHorizontalAlignment(PrintParagraph.ALIGN_LEFT);
      cp.setAutoAdjustHeight(false);
      cp.setWidth(width);
      cp.setHeight(height);
      return cp;
   }

   /**
    * Image object placed at position and given the cell's width and height.
    */
   private PrintImage addCellImage(Image image, PrintPoint position, PointUnit width, PointUnit height) {

      PrintImage pimg = new PrintImage();
      getPage().add(pimg);
      pimg.setPosition(position);
      pimg.setImage(image);
      pimg.setWidth(width);
      pimg.setHeight(height);

      return pimg;
   }

   private PrintParagraph getLineNumber(int lineNumber, PrintPoint position) {
      PrintParagraph pp = new PrintParagraph();
      pp.setFont(lineNumberFont);
      pp.setText(String.valueOf(lineNumber));
      pp.setHorizontalAlignment(PrintParagraph.ALIGN_LEFT);
      pp.setAutoAdjustHeight(true);
      pp.setWidth(lineNoSpace);

      pp.setPosition(new PrintPoint(position.getX().subtract(lineNoSpace), position.getY()));

      getPage().add(pp);
      return pp;
   }


   @Override
   protected String getTitle() {
      return dsGrid.getName();
   }

   @Override
   public String getPageTitle() {
      if (pageTitle != null) {
         return pageTitle;
      } else {
         return dsGrid.getName();
      }
   }

   /**
    * Changes the printed title only: printHeader was fixed in the constructor, so setting a title
    * here does not turn the header on.
    */
   public void setPageTitle(String pageTitle) {
      this.pageTitle = pageTitle;
   }

   /**
    * Hands the showDialog flag to the base class's printPre.
    */
   @Override
   public void print(boolean showDialog) {
      super.printPre(showDialog);
   }

}
