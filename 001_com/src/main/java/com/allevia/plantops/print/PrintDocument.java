package com.allevia.plantops.print;

import java.awt.Color;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.PrinterJob;
import java.io.Serializable;
import java.util.Vector;

/**
 * Print document wrapper class.
 * This class looks like
 *
 * PrintJob --> collection of PrintPage --> collection of PrintFrame --> collection of more PrintFrames or collection of PrintObjects
 *
 *
 */

public class PrintDocument
implements Serializable
{

  /**
   * Holds PrintPage objects only; getPage, getPageNo and the first-page header lookups depend on
   * the order of this list.
   */
  private Vector pageCollection      = new Vector();
  private String documentName        = "";
  private String exportFilename      = "";
  private boolean showPrintDialog    = false;
  private boolean showPageDialog     = false;
  private PageFormat pageFormat      = null;
  private PrintObject header         = null;
  private PrintObject footer         = null;
  private PrintObject firstPageHeader  = null;
  private PrintObject firstPageFooter  = null;
  private int firstPageNumber = 1;


  /**
   * Default constructor
   */
  public PrintDocument()
  {
    super();
  }


  /**
   * Constructor
   */
  public PrintDocument(PageFormat pf)
  {
    super();

    pageFormat = pf;
  }


  /**
   * Method to add a page to the end of the collection.
   *
   * @param page The page to be added.
   */
  public void addPage(PrintPage page)
  {
    // A null page is ignored. An accepted page gets this document as its owner, so it can look up
    // its headers and page number.
    if (page != null)
    {
      pageCollection.add(page);
      page.setDocument(this);
    }
  }

  /**
   * Method to add a page at the given index position in the collection.
   *
   * @param page The page to be added.
   * @param index The zero-based array position to add the page.
   */
  public void addPage(PrintPage page, int index)
  {
    if (page != null)
    {
      // The index must be from 0 to the page count; otherwise Vector throws, because this overload
      // does not check it.
      pageCollection.insertElementAt(page, index);
      page.setDocument(this);
    }
  }


  /**
   * Method to remove the page found at the given zero-based index
   */
  public void removePage(int index)
  {
    // Indexes out of range are ignored without an error.
    if (index >= 0 && index < pageCollection.size())
      pageCollection.remove(index);
  }

  /**
   * Method to remove the given page
   */
  public void removePage(PrintPage page)
  {
    if (page != null)
      pageCollection.remove(page);
  }


  /**
   * Method to get the page found at the given zero-based index.
   */
  public PrintPage getPage(int index)
  {
    // Returns null for an index out of range instead of throwing.
    PrintPage ret = null;

    if (index >= 0 && index < pageCollection.size())
      ret = (PrintPage) pageCollection.get(index);

    return ret;
  }


  /**
   * Method to get the number of pages in the collection.
   */
  public int getPageCount()
  {
    return pageCollection.size();
  }


  /**
   * Method to set the name for this print job.
   */
  public void setDocumentName(String name)
  {
    documentName = name;
  }


  /**
   * Method to get the name for this print job.
   */
  public String getDocumentName()
  {
    return documentName;
  }


  /**
   * Turn on/off the print dialog.
   *
   * @param show true turns the dialog on, false turns it off.
   */
  public void showPrintDialog(boolean show)
  {
    showPrintDialog = show;
  }


  /** 
   * Turn on/off the page dialog
   * 
   * @param show Pass true to turn on the feature
   */
  public void showPageDialog(boolean show) 
  {
    showPageDialog = show; 
  }


  /**
   * Print this document, all pages.
   */
  public void print()
  {
    print(0, pageCollection.size());
  }


  /**
   * Print this document with the specified PrinterJob, all pages.
   *
   * @param job The PrinterJob reference.
   */
  public void print(PrinterJob job)
  {
    print(0, pageCollection.size(), job);
  }


  /**
   * Print the page range specified.
   *
   * @param fromPage Zero-based start index.
   * @param toPage The last page to print + 1.
   */
  public void print(int fromPage, int toPage)
  {
    // When no document format is set, the default PrintPageFormat is built but only used if the
    // page dialog is shown.
    PrintPageFormat ppf = null;
    PageFormat pf = null;

    if (pageFormat != null)
    {
      ppf = new PrintPageFormat(pageFormat);
    }
    else
    {
      ppf = new PrintPageFormat();
    }

    // Clamps the range. If fromPage is greater than or equal to toPage, an empty Book is still
    // sent to the printer.
    if (toPage > pageCollection.size())
      toPage = pageCollection.size();

    if (fromPage < 0)
      fromPage = 0;

    // Create the printer job
    PrinterJob job = PrinterJob.getPrinterJob();
    job.setJobName(documentName);  // Set the print job name to the same as the document name

    // If the user cancels the page dialog, the PageFormat that was passed in is returned
    // unchanged.
    if (showPageDialog && pageFormat == null)
    { 
      // Show the native page dialog only if the document format has not been set.
      pf = job.pageDialog(new PageFormat()); 
      ppf = new PrintPageFormat(pf); 
    } 

    Book pb = new Book();

    for (int i = fromPage; i < toPage; i++)
    {
      PrintPage pp = (PrintPage) pageCollection.get(i);

      // Each page keeps its own format unless a document-wide one applies
      if (!showPageDialog && pageFormat == null)
        pb.append(pp, pp.getPageFormat().getPageFormat());
      else
        pb.append(pp, ppf.getPageFormat());
    }

    job.setPageable(pb);  // Gives the printer job our pages to print


    // Print this document
    try
    {
      // If the user cancels the print dialog, nothing is printed and no error is raised.
      if (showPrintDialog)
      {
        // If the dialog approves then print the document.
        if (job.printDialog())
          job.print();  // Prints the document
      }
      else
      {
        // No print dialog so just send the document straight to print.
        job.print();  // Prints the document
      }
    }
    catch (Exception ex)
    {
      // Printer failures are only logged, so callers cannot tell whether printing succeeded.
      ex.printStackTrace();
    }
  }


  /**
   * Print the specified page range using the specified print job.
   *
   * @param fromPage Zero-based start index.
   * @param toPage The last page to print + 1.
   * @param job The PrinterJob reference.
   */
  public void print(int fromPage, int toPage, PrinterJob job)
  {
    // Same as print(int, int), except the caller supplies the job and no print dialog is ever
    // shown.
    PrintPageFormat ppf = null;
    PageFormat pf = null;

    if (pageFormat != null)
    {
      ppf = new PrintPageFormat(pageFormat);
    }
    else
    {
      ppf = new PrintPageFormat();
    }

    if (toPage > pageCollection.size())
      toPage = pageCollection.size();

    if (fromPage < 0)
      fromPage = 0;

    // Print this document
    job.setJobName(documentName);

    if (showPageDialog && pageFormat == null)
    { 
      // Show the native page dialog only if the document format has not been set.
      pf = job.pageDialog(new PageFormat()); 
      ppf = new PrintPageFormat(pf); 
    } 

    Book pb = new Book();

    for (int i = fromPage; i < toPage; i++)
    {
      PrintPage pp = (PrintPage) pageCollection.get(i);

      // Each page keeps its own format unless a document-wide one applies
      if (!showPageDialog && pageFormat == null)
        pb.append(pp, pp.getPageFormat().getPageFormat());
      else
        pb.append(pp, ppf.getPageFormat());
    }

    job.setPageable(pb);  // Gives the printer job our pages to print

    try
    {
      // Printing starts even when showPrintDialog is true, because this overload ignores it.
      job.print();  // Prints the document
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
  }


  /**
   * Shows a print preview of this document.
   */
  public void printPreview()
  {
    // The preview is driven entirely by the PrintPreview constructor; the reference is not used
    // afterwards.
    PrintPreview pp = new PrintPreview(this);
  }


  /**
   * Set the header object for the document.
   * The width and height will be scaled to the same size as the parent so setting them will have no effect.
   */
  public void setHeader(PrintObject header)
  {
    this.header = header;
  }


  /**
   * Set the footer object for the document.
   * The width and height will be scaled to the same size as the parent so setting them will have no effect.
   */
  public void setFooter(PrintObject footer)
  {
    this.footer = footer;
  }


  /** 
   * Set the header for the first page only 
   */

  public void setFirstPageHeader(PrintObject header)
  {
    this.firstPageHeader = header;
  }


  /** 
   * Set the footer for the first page only 
   */

  public void setFirstPageFooter(PrintObject footer)
  {
    this.firstPageFooter = footer;
  }


  /**
   * Get the header object for the document.
   */
  public PrintObject getHeader()
  {
    return header;
  }


  /**
   * Get the footer object for the document.
   */
  public PrintObject getFooter()
  {
    return footer;
  }


  /**
   * Get the header for the given page
   */
  public PrintObject getHeader(PrintPage page)
  {
    // The first-page header applies only to the page at index 0, and only when it is set;
    // otherwise the normal header is used, which may be null.
    if (pageCollection.indexOf(page) == 0 && firstPageHeader != null)
      return firstPageHeader;
    else
      return header;
  }


  /**
   * Get the footer for the given page
   */
  public PrintObject getFooter(PrintPage page)
  {
    // The first-page footer replaces the normal footer only on page index 0 and only when it is
    // set.
    if (pageCollection.indexOf(page) == 0 && firstPageFooter != null)
      return firstPageFooter;
    else
      return footer;
  }


  /**
   * Get the page number for the given page, counted from the first page number.
   */
  public int getPageNo(PrintPage page)
  {
    // A page not in this document gives indexOf -1, so the result is firstPageNumber - 1. For
    // example, index 2 with a start of 101 gives 103.
    return pageCollection.indexOf(page) + firstPageNumber;
  }


  /** 
   * Set the page number used for the first page so 100 pages can start as 101 instead
   *  of 1 to 100 so {#page} / {#lastpage} works correctly 
   * 
   * @param pageNo Pass in the starting page number.
   */
  public void setFirstPageNumber(int pageNo)
  {
    firstPageNumber = pageNo;
  }


  /** 
   * Get the current first page number 
   * 
   * @return The starting page number.
   */
  public int getFirstPageNumber()
  {
    return firstPageNumber;
  }


  /**
   * Builds a sample document and shows its print preview.
   */
  public static void main(String[] args)
  {
    PrintDocument doc = new PrintDocument();
    PrintPage page = new PrintPage();
    PrintFrame newFrame = new PrintFrame();
    doc.addPage(page);
    page.add(newFrame);
    newFrame.setHeight(new InchUnit(5.0));
    newFrame.setHorizontalSticky(PrintObject.STICKY_START);
    newFrame.setHorizontalFill(true);
    newFrame.setFillColor(Color.black);
    newFrame.setLineColor(Color.red);
    doc.printPreview();
  }
}
