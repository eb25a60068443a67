/*
 * Lays out one chart component on a print page. Every constructor funnels into the three-argument
 * constructor, which passes a null PageFormat to the superclass; the longer constructors then
 * record the title, the footer and default-printer flags, and optional inch margins. addPrintPages
 * delegates to addPrintObjects. That method compares the container's size with the page's
 * printable area minus a fixed header strip, shrinks each axis separately if needed, and adds a
 * single PrintComponent built by getPrintComponent. Page titles fall back to the chart's name when
 * none is set.
 */
package com.allevia.compatibility.ui.chart;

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

public class ChartPrinter extends AbstractPrinter
{
	/**
	 * Points reserved at the top of the page: subtracted from the printable height when scaling
	 * and added to the component's y position.
	 */
	private final int headerMargin = 10;

	private Container frame = null;
	private DsChart dsChart = null;
	private String pageTitle = null;
	private boolean useDefaultPrinter = false;
	private boolean printHeader = true;
	private boolean printFooter = true;

    // values in Inches
    private double topMarginInches = -1.0;
    /**
     * Each margin stays at -1.0 unless a nine-argument constructor sets it, and getPrintComponent
     * treats exactly -1.0 as "no margin given" for that side.
     */
    private double bottomMarginInches = -1.0;
    private double leftMarginInches = -1.0;
    private double rightMarginInches = -1.0;

	/**
	 * Runs the five-argument constructor first and only then overrides the margins, so passing
	 * -1.0 for a side leaves it unset.
	 */
	public ChartPrinter( DsChart dsChart, JFrame frame, boolean useDefaultPrinter, String pageTitle, boolean printFooter,
                            double topMarginInches, double bottomMarginInches, double leftMarginInches, double rightMarginInches) {
	    this(dsChart, frame, useDefaultPrinter, pageTitle, printFooter);
        this.topMarginInches = topMarginInches;
        this.bottomMarginInches = bottomMarginInches;
        this.leftMarginInches = leftMarginInches;
        this.rightMarginInches = rightMarginInches;
    }

	public ChartPrinter( DsChart dsChart, Container frame, boolean useDefaultPrinter, String pageTitle, boolean printFooter,
                            double topMarginInches, double bottomMarginInches, double leftMarginInches, double rightMarginInches) {
	    this(dsChart, frame, useDefaultPrinter, pageTitle, printFooter);
        this.topMarginInches = topMarginInches;
        this.bottomMarginInches = bottomMarginInches;
        this.leftMarginInches = leftMarginInches;
        this.rightMarginInches = rightMarginInches;
    }

	/**
	 * Chains to the PageFormat constructor with null, then fills in the settings that constructor
	 * leaves at their field defaults.
	 */
	public ChartPrinter( DsChart dsChart, JFrame frame, boolean useDefaultPrinter, String pageTitle, boolean printFooter)
	{
		this( dsChart, frame, (PageFormat) null );
		this.useDefaultPrinter = useDefaultPrinter;
		this.pageTitle = pageTitle;
		this.printFooter = printFooter;
	}

	public ChartPrinter( DsChart dsChart, Container frame, boolean useDefaultPrinter, String pageTitle, boolean printFooter)
	{
		this( dsChart, frame, (PageFormat) null );
		this.useDefaultPrinter = useDefaultPrinter;
		this.pageTitle = pageTitle;
		this.printFooter = printFooter;
	}

	/**
	 * Defaults to no page title, so getPageTitle falls back to the chart name, and to printing the
	 * footer.
	 */
	public ChartPrinter( DsChart dsChart, JFrame frame, boolean useDefaultPrinter )
	{
		this( dsChart, frame, useDefaultPrinter, null, true );
	}

	public ChartPrinter( DsChart dsChart, Container frame, boolean useDefaultPrinter )
	{
		this( dsChart, frame, useDefaultPrinter, null, true );
	}

	/**
	 * The null third argument can only match the PageFormat constructor, so useDefaultPrinter
	 * stays false, pageTitle null and printFooter true.
	 */
	public ChartPrinter( DsChart dsChart, JFrame frame )
	{
		this( dsChart, frame, null );
	}

	public ChartPrinter( DsChart dsChart, Container frame )
	{
		this( dsChart, frame, null );
	}

	/**
	 * frame must be non-null by the time addPrintObjects runs, because its width and height drive
	 * the scaling.
	 */
	public ChartPrinter( DsChart dsChart, Container frame, PageFormat pageFormat )
	{
		super( pageFormat );

		this.dsChart = dsChart;
		this.frame = frame;
	}

	public boolean isPrintHeader()
	{
		return printHeader;
	}

	public boolean isPrintFooter()
	{
		return printFooter;
	}

	/**
	 * @return Returns the useDefaultPrinter.
	 */
	public boolean isUseDefaultPrinter()
	{
		return useDefaultPrinter;
	}

	protected void addPrintPages()
	{
		addPrintObjects();
	}

	/**
	 * Example: frame 800x600, printable area 540x720 points, so pageHeight = 710; the height fits
	 * and scaleY stays 1.0, while scaleX = 540/800 = 0.675. Scales never exceed 1, so small charts
	 * are not enlarged, and the axes scale independently, so the aspect ratio can change. The
	 * scales come from the frame's size but are applied to the chart component's size.
	 */
	protected void addPrintObjects()
	{
		double scaleX = 1.0;
		double scaleY = 1.0;

		int width = frame.getWidth();
		int height = frame.getHeight();
		double pageWidth = getPage().getPrintableAreaSize().getWidth().getPoints();
		double pageHeight = getPage().getPrintableAreaSize().getHeight().getPoints()
								- headerMargin;

		if ( pageHeight < height )
		{
			scaleY = pageHeight / height;
		}
		if ( pageWidth < width )
		{
			scaleX = pageWidth / width;
		}

		getPage().add( getPrintComponent( dsChart.getJComponent(), scaleX, scaleY ) );
	}

	/**
	 * Size is the component's width and height times the scales, and position is the component's
	 * unscaled x and y plus the header margin; all values go in through setPoints.
	 */
	private PrintComponent getPrintComponent( Component component, double scaleX, double scaleY )
	{
		PrintUnit width = new InchUnit();
		width.setPoints( component.getWidth() * scaleX );
		PrintUnit height = new InchUnit();
		height.setPoints( component.getHeight() * scaleY );

		double x = component.getX();
		double y = component.getY() + headerMargin;

		PrintUnit printX = new InchUnit();
		PrintUnit printY = new InchUnit();

		printX.setPoints( x );
		printY.setPoints( y );

		PrintComponent printComponent = new PrintComponent();

		printComponent.setComponent( component );
		printComponent.setSize( new PrintSize( width, height ) );
		printComponent.setPosition( new PrintPoint( printX, printY ) );

        // set margins for component, if any were passed in
        if (leftMarginInches != -1.0) printComponent.setLeftMargin(new InchUnit(leftMarginInches));
        if (rightMarginInches != -1.0) printComponent.setRightMargin(new InchUnit(rightMarginInches));
        if (topMarginInches != -1.0) printComponent.setTopMargin(new InchUnit(topMarginInches));
        if (bottomMarginInches != -1.0) printComponent.setBottomMargin(new InchUnit(bottomMarginInches));

        return printComponent;
	}

	/**
	 * Always returns the chart's name and ignores pageTitle, unlike getPageTitle.
	 */
	protected String getTitle()
	{
		return dsChart.getName();
	}

	/**
	 * A non-null pageTitle wins, even an empty one; otherwise the chart's name is used.
	 */
	public String getPageTitle()
	{
		if (pageTitle != null)
		{
			return pageTitle;
		}

		return dsChart.getName();
	}

	public void setPageTitle( String string )
	{
		pageTitle = string;
	}

}
