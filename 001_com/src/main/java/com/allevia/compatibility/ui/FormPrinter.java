package com.allevia.compatibility.ui;

import com.allevia.plantops.print.AbstractPrinter;
import com.allevia.plantops.print.InchUnit;
import com.allevia.plantops.print.PrintComponent;
import com.allevia.plantops.print.PrintPoint;
import com.allevia.plantops.print.PrintSize;
import com.allevia.plantops.print.PrintUnit;

import java.awt.Component;
import java.awt.Container;
import java.awt.print.PageFormat;

import javax.swing.JFrame;

/**
 * For printing of forms.
 *
 */
public class FormPrinter extends AbstractPrinter {

    private final int headerMargin = 10;
    private Container frame = null;
    private boolean useDefaultPrinter = false;
    private boolean printHeader = true;
    private boolean printFooter = true;
    String title = "";

    /** The constructor for the form printer.
    */
    public FormPrinter(Container frame, boolean defaultPrinter) {
        // This delegates with a null page format, leaving the choice to the printer base class.
        this(frame, null);
        useDefaultPrinter = defaultPrinter;
    }

    /** The constructor for the form printer.
    */
    public FormPrinter(JFrame jframe, boolean defaultPrinter) {
        this(jframe, null);
        useDefaultPrinter = defaultPrinter;
    }
     
     /**
     * The Constructor for the form printer.
     */
     public FormPrinter(Container frame, PageFormat pageFormat) {
        	super(pageFormat);
        	this.frame = frame;
      }

     /** True if the page header should be printed.
     *
     *
     * @return boolean
     */
    public boolean isPrintHeader() {
        return this.printHeader;

    }
    /** True if the page footer should be printed.
     *
     * @return boolean
     */
    public boolean isPrintFooter() {
            return this.printFooter;
    }

    /** True if the default printer will be used. */
    public boolean isUseDefaultPrinter() {
        return this.useDefaultPrinter;
    }

     /**
     * Adds the page of output to the page.
     */
    protected void addPrintPages() {
        addPrintObjects();
    }

    /**
     * Returns the page title  for the report
     */
    protected String getTitle() {
        return title;
    }

    /**
     * Returns the page title of the page header
     */
    protected String getPageTitle() {
        return title;
    }

    /**
     * Adds the printed objects to the page, scaled down to fit the printable area
     */
    protected void addPrintObjects() {
      double ratioX = 1.0;
      double ratioY = 1.0;
      int widthForm = frame.getWidth();
      int heightForm = frame.getHeight();

      double widthPrint  = getPage().getPrintableAreaSize().getWidth().getPoints();
      // headerMargin points are kept free at the top, and the form is placed below them in
      // getPrintComponent.
      double heightPrint = getPage().getPrintableAreaSize().getHeight().getPoints()-headerMargin;
      // The scale only ever shrinks, never enlarges. X and Y are scaled separately, so the aspect
      // ratio can change. For example, a 1000 by 500 form on a 500 by 500 area gives ratioX 0.5
      // and ratioY 1.0.
      if (heightPrint < heightForm) ratioY = heightPrint/ (double) heightForm;
      if (widthPrint < widthForm) ratioX = widthPrint/(double) widthForm;

      // For a JFrame, only the content pane is printed, without the frame decorations.
      if (frame instanceof javax.swing.JFrame) {
        getPage().add(getPrintComponent(((javax.swing.JFrame) frame).getContentPane(), ratioX, ratioY));
      } else {
        getPage().add(getPrintComponent(frame, ratioX, ratioY));
      }
    }

    /**
     * Get the print component for a control
     */
    private PrintComponent getPrintComponent(Component cprint, double ratioX, double ratioY) {
      PrintUnit     iuWidth     = new  InchUnit();
      iuWidth.setPoints(cprint.getWidth() * ratioX);
      PrintUnit     iuHeight    = new  InchUnit();
      iuHeight.setPoints(cprint.getHeight() * ratioY);
      double    startx = 0.0D;
      // The form starts below the header margin, at the left edge.
      double    starty = headerMargin;
      PrintUnit     iuTop       = new  InchUnit();
      PrintUnit     iuLeft      = new  InchUnit();
      iuLeft.setPoints(startx);
      iuTop.setPoints(starty);
      PrintComponent pc = new PrintComponent();
      pc.setComponent(cprint);
      pc.setSize(new PrintSize(iuWidth, iuHeight));
      pc.setPosition(new PrintPoint(iuLeft, iuTop));
      return pc;
    }
}
