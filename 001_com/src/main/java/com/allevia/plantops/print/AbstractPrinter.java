/*
 * Builds a printable document and either previews or prints it, with subclasses supplying the
 * title, the header and footer switches and the page content. Both paths create a fresh document
 * and first page, attach the shared header and footer frames, then call addPrintPages, which may
 * call getNewPrintPage to start further pages. The document, current page and frames are instance
 * fields shared by these steps, so setupHeaderAndFooter must run before any new page is requested.
 * Preview applies the page format by wrapping it in a PrintPageFormat, while printing resizes the
 * page from it directly.
 */
package com.allevia.plantops.print;

import java.awt.Color;
import java.awt.Font;
import java.awt.print.PageFormat;
import java.awt.print.PrinterJob;
import java.text.DateFormat;
import java.util.Date;

/**
 * <code>AbstractPrinter</code>
 * The base class for all customized printer.
 */
public abstract class AbstractPrinter
{

  /**
   * Sizes in inches, wrapped in InchUnit below; header and footer are each 0.3 inch tall.
   */
  private static double footerHeight = 0.3;
  private static double headerHeight = 0.3;
  private static double labelWidth = 3;
  private static double smallMar = 0.1;

  private PrintDocument document = null;
  private PrintPage page = null;
  private PageFormat pageFormat = null;

  private PrintFrame footer = null;
  private PrintFrame header = null;

  /**
   * Fixed 3-inch width given to every header and footer paragraph, so left and right labels can
   * overlap on narrow pages.
   */
  private PrintUnit labelSpace = new InchUnit(labelWidth);
  private PrintUnit marginSpace = new InchUnit(smallMar);
  private Font labelFont = new Font("SansSerif", Font.BOLD, 10);
  private Font pageNoFont = new Font("SansSerif", Font.ITALIC, 9);

  public AbstractPrinter(PageFormat pageFormat)
  {
    this.pageFormat = pageFormat;
  }

  public void preview()
  {
    createPrintDocumentForPreview();
    if (document != null)
    {
      document.printPreview();
    }
  }

  public void print(boolean showDialog)
  {
    createPrintDocument();
    if (document != null)
    {
      document.showPrintDialog(showDialog);
      document.print();
    }
  }

  public void print()
  {
    // The print dialog is shown only when the subclass does not ask for the default printer.
    print(!isUseDefaultPrinter());
  }


  private void createPrintDocument()
  {
    // A null page format falls back to the document's no-argument constructor.
    if (pageFormat == null)
      document = new PrintDocument();
    else
      document = new PrintDocument(pageFormat);

    document.setDocumentName(getTitle());

    this.page = new PrintPage();
    page.resetPageSize(pageFormat);
    document.addPage(page);

    // Frames are attached before addPrintPages so the first page already carries them when
    // subclass content is added.
    setupHeaderAndFooter( getPageTitle() );

    addPrintPages();

  }

  private void createPrintDocumentForPreview()
  {
    if (pageFormat == null)
      document = new PrintDocument();
    else
      document = new PrintDocument(pageFormat);
    document.setDocumentName(getTitle());

    this.page = new PrintPage();
    if (pageFormat != null)
      page.setPageFormat(new PrintPageFormat(pageFormat));
    document.addPage(page);

    setupHeaderAndFooter( getPageTitle() );

    addPrintPages();

  }


  protected PrintUnit getMarginSpace()
  {
    return marginSpace;
  }

  protected PrintPage getPage()
  {
    return page;
  }

  protected PageFormat getPageFormat()
  {
    return pageFormat;
  }

  protected abstract boolean isPrintHeader();
  protected abstract boolean isPrintFooter();
  protected abstract boolean isUseDefaultPrinter();
  protected abstract String getTitle();
  protected abstract String getPageTitle();
  protected abstract void addPrintPages();

  /**
   * Each new page reuses the same header and footer objects built by setupHeaderAndFooter; if that
   * has not run, the frames are still null.
   */
  protected void getNewPrintPage()
  {
    page = new PrintPage();
    document.addPage(page);
    if ( isPrintHeader() )
      page.setHeader( header );
    if ( isPrintFooter() )
      page.setFooter( footer );
  }

  protected void  setupHeaderAndFooter(String pageTitle)
  {
    if ( isPrintHeader() )
    {
      header = new PrintFrame();
      page.setHeader( header );
      header.setHeight( new InchUnit(headerHeight) );
      header.setLineColor( Color.lightGray );
      header.setHorizontalFill( true );

      PrintParagraph printItem = new PrintParagraph();
      header.add(printItem);
      printItem.setText("Northwind Controls Ltd.");
      printItem.setFont( labelFont );
      printItem.setHorizontalAlignment(PrintParagraph.ALIGN_LEFT);
      printItem.setHorizontalSticky(PrintObject.STICKY_START);
      printItem.setVerticalSticky(PrintObject.STICKY_CENTER);
      printItem.setWidth(labelSpace);
      // Height is measured from the text after the font is set; swapping these steps would size
      // the box for the default font.
      printItem.setHeight(printItem.getTextHeight());
      printItem.setLeftMargin(marginSpace);

      printItem = new PrintParagraph();
      header.add(printItem);
      printItem.setText(pageTitle);
      printItem.setFont(labelFont);
      printItem.setHorizontalAlignment(PrintParagraph.ALIGN_RIGHT);
      printItem.setHorizontalSticky(PrintObject.STICKY_END);
      printItem.setVerticalSticky(PrintObject.STICKY_CENTER);
      printItem.setWidth(labelSpace);
      printItem.setHeight(printItem.getTextHeight());
      printItem.setRightMargin(marginSpace);
    }

    if ( isPrintFooter() )
    {
      footer = new PrintFrame();
      page.setFooter( footer );
      footer.setHeight(new InchUnit(footerHeight));
      footer.setLineColor( Color.lightGray );
      footer.setHorizontalFill( true );

      PrintParagraph printItem = new PrintParagraph();
      footer.add(printItem);
      // The timestamp is taken once, when the document is built, in the default locale's short
      // date and time style, so every page shows the same value.
      printItem.setText
          ( DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format( new Date() ));
      printItem.setFont( labelFont );
      printItem.setHorizontalAlignment(PrintParagraph.ALIGN_LEFT);
      printItem.setHorizontalSticky(PrintObject.STICKY_START);
      printItem.setVerticalSticky(PrintObject.STICKY_CENTER);
      printItem.setWidth(labelSpace);
      printItem.setHeight(printItem.getTextHeight());
      printItem.setLeftMargin(marginSpace);


      printItem = new PrintParagraph();
      footer.add(printItem);
      // page number template
      printItem.setTemplate(4);
      printItem.setFont( pageNoFont );
      printItem.setHorizontalAlignment(PrintParagraph.ALIGN_RIGHT);
      printItem.setHorizontalSticky(PrintObject.STICKY_END);
      printItem.setVerticalSticky(PrintObject.STICKY_CENTER);
      printItem.setWidth(labelSpace);
      printItem.setHeight(printItem.getTextHeight());
      printItem.setRightMargin(marginSpace);
    }

  }


  /**
   * Uses a page dialog first when showDialog is true; otherwise behaves like print(false).
   */
  protected void printPre(boolean showDialog)
  {
     if ( showDialog )
     {
       PrinterJob printerJob = PrinterJob.getPrinterJob();
       PageFormat format = new PageFormat();
       // pageDialog returns the unchanged instance it was given when the user cancels, so the
       // identity-based equals check below skips printing on cancel.
       pageFormat = printerJob.pageDialog(format);
       if ( !pageFormat.equals( format ) )
       {
         // The document is rebuilt so the chosen format is applied to its pages.
         createPrintDocument();
         try
         {
          printerJob.setPrintService( printerJob.getPrintService() );
          if (document != null)
          {
           document.showPrintDialog(showDialog);
           document.print( printerJob );
          }
         }
         catch (Exception e)
         {
           // Any failure is only logged to standard error and printing stops without notice to the
           // caller.
           e.printStackTrace();
         }
       }
     } else {
       createPrintDocument();
       if (document != null)
       {
        document.showPrintDialog(showDialog);
        document.print();
       }
     }
  }

}
