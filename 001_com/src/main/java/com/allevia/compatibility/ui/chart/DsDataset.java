package com.allevia.compatibility.ui.chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Stroke;
import java.awt.Toolkit;
import java.awt.geom.Point2D;
import java.util.Vector;

public class DsDataset
{
	private final static double FACTOR = 0.7;
	/**
	 * DsDataset constant.  This field ensures that methods and properties
	 * are set to consistent values.
	 */
	public static final int POINT_MODE = 1;
	/**
	 * DsDataset constant.  This field ensures that methods and properties
	 * are set to consistent values.
	 */
	public static final int BAR_MODE = 2;
	/**
	 * DsDataset constant.  This field ensures that methods and properties
	 * are set to consistent values.
	 */
	public static final int STACKBAR_MODE = 3;
	/**
	 * DsDataset constant.  This field ensures that methods and properties
	 * are set to consistent values.
	 */
	public static final int PIE_MODE = 4;
	/**
	 * DsDataset constant.  This field ensures that methods and properties
	 * are set to consistent values.
	 */
	public static final int BOX_WHISKER_MODE = 5;
	protected Vector pointSet;
	protected Vector dsstyle;
	protected DsChart graph;
	protected int mode;
	protected Color curveColor[];
	protected Font labelPointFont;
	protected Vector hitObjects;
	protected boolean bIntegerTicks;
	protected double userMaxX = 1;
	protected double userMaxY = 1;
	protected double userMinX = 0;
	protected double userMinY = 0;

/**
	 * DsDataset public method
	 * @see DsDataset
	 * @param DsChart elm
	 */
	public DsDataset(DsChart elm)
	{
		super();
		pointSet = new Vector();
		dsstyle = new Vector();
		hitObjects = new Vector();
		initColors();
		graph = elm;
		mode = DsDataset.POINT_MODE;
		bIntegerTicks = false;
		labelPointFont = new Font("Arial", Font.PLAIN, 8);
	}
	/**
	 * DsDataset public method
	 * @see DsDataset
	 * @param doubleArray x
	 * @param doubleArray y
	 * @param int n
	 * @param int dataset
	 */
	public void addData(double x[], double y[], int n, int dataset)
	{
		for(int i=0; i<n; i++)
			addElement(new DsXYPoint(x[i], y[i]), dataset);
	}
	/**
	 * DsDataset public method
	 * @see DsDataset
	 * @param DsXYPoint newpoint
	 * @param int dataset
	 */
	public void addElement(DsXYPoint newpoint, int dataset)
	{
		// Adding to an index past the end creates empty series for every gap, so series indices
		// are always dense.
		while(pointSet.size() <= dataset)
			pointSet.addElement(new Vector());
		// Styles are kept at least as long as pointSet, so dsStyleAt is valid for every series
		// that holds points.
		initDataStyle(dataset);
		((Vector) pointSet.elementAt(dataset)).addElement(newpoint);
	}
	/**
	 * DsDataset public method
	 * @see DsDataset
	 * @param double x
	 * @param double y
	 * @param int dataset
	 * @param String toolTip
	 */
	public void addElement(double x, double y, int dataset, String toolTip)
	{
		DsXYPoint pt = new DsXYPoint(x, y);
		// Tooltips are kept only for series 0; for any other series the text is dropped.
		if((dataset == 0) && (toolTip != null))
			pt.setToolTip(toolTip);
		addElement(pt, dataset);
	}
	/**
	 * DsDataset public method
	 * @see DsDataset
	 * @param double x
	 * @param double y
	 * @param int dataset
	 */
	public void addElement(double x, double y, int dataset)
	{
		addElement(x, y, dataset, null);
	}
	/**
	 * DsDataset public method
	 * @see DsDataset
	 * @param double x
	 * @param double n
	 * @param String label
	 * @param int dataset
	 */
	public void addElement(double x, double n, String label, int dataset)
	{
		addElement(new DsLabelPoint(x, n, label, labelPointFont), dataset);
	}
	/**
	 * DsDataset public method
	 * @see DsDataset
	 * @param double x
	 * @param double h
	 * @param double o
	 * @param double c
	 * @param int dataset
	 */
	public void addElement(double x, double h, double o, double c, int dataset)
	{
		addElement(new DsHiLowPoint(x, h, o, c), dataset);
	}
	/**
	 * DsDataset public method
	 * @see DsDataset
	 * @param double x
	 * @param double y0
	 * @param double y1
	 * @param double y2
	 * @param double y3
	 * @param double y4
	 * @param int dataset
	 */
	public void addElement(double x, double y0, double y1, double y2, double y3, double y4, int dataset)
	{
		// A box-whisker point is added only when the five values strictly increase; otherwise it
		// is silently ignored.
		if(y0 < y1 && y1 < y2 && y2 < y3 && y3 < y4)
			addElement(new DsBoxWhiskerPoint(x, y0, y1, y2, y3, y4), dataset);
	}
	/**
	 * DsDataset public method
	 * @see DsDataset
	 * @param double x
	 * @param double n
	 * @param int dataset
	 */
	public void addInvisibleElement(double x, double n, int dataset)
	{
		addElement(new DsInvisiblePoint(x, n), dataset);
	}
	/**
	 * DsDataset public method
	 * @see DsDataset
	 */
	public void clear()
	{
		// Styles are cleared together with the points, so any color, size or style set earlier is
		// lost and rebuilt from the defaults.
		pointSet.removeAllElements();
		dsstyle.removeAllElements();
	}
	/**
	 * DsDataset public method
	 * @see DsDataset
	 */
	public void computeLogicalBounds()
	{
		// Logical bounds start from the user limits and only widen, so data can push the axes out
		// but never pull them inside userMin/userMax.
		double maxX = userMaxX;
		double maxY = userMaxY;
		double minX = userMinX;
		double minY = userMinY;
		if (mode == STACKBAR_MODE) {
			// In stacked mode maxY is not taken per point; it comes from the column sums below, so
			// a column of 3, 4 and 5 gives maxY 12 rather than 5.
			for(int j=0; j<pointSet.size(); j++) {
				Vector dataSeries2 = (Vector)pointSet.elementAt(j);
				for (int i = 0; i < dataSeries2.size(); i++) {
					DsXYPoint dsxypoint = (DsXYPoint) dataSeries2.elementAt(i);
					minX = Math.min(minX, dsxypoint.minX());
					maxX = Math.max(maxX, dsxypoint.maxX()); 
					minY = Math.min(minY, dsxypoint.minY());
				}
			}
			// now loop on x to get sum of y values
			int cnt = 0;
			// STACKBAR_MODE sums across series by index into series 0's length, so every series
			// must hold at least as many points as series 0 or elementAt throws.
			if( pointSet.size() != 0)
				cnt = ((Vector)pointSet.elementAt(0)).size();
			// yMinSum is never read; only maxY takes the stacked sum.
			double yMinSum = minY;
			for (int j = 0; j < cnt; j++) {
				double yMinSum2 = 0;
				for(int k=0; k<pointSet.size(); k++) {
					Vector v = (Vector)pointSet.elementAt(k);
					yMinSum2 += ((DsXYPoint) v.elementAt(j)).maxY();
				}
				maxY = Math.max(maxY, yMinSum2);
			}
		}
		else {
			for (int i = 0; i < pointSet.size(); i++) {
				Vector v2 = (Vector) pointSet.elementAt(i);
				for (int j = 0; j < v2.size(); j++) {
					DsXYPoint dsxypoint1 = (DsXYPoint) v2.elementAt(j);
					maxX = Math.max(maxX, dsxypoint1.maxX());
					minX = Math.min(minX, dsxypoint1.minX());
					maxY = Math.max(maxY, dsxypoint1.maxY());
					minY = Math.min(minY, dsxypoint1.minY());
				}
			}
		}
		// Math.max with positive values can leave maxX at Double.MIN_VALUE only if that was the
		// user maximum and no point exceeded it; this then widens the range to one unit past minX.
		if(maxX == Double.MIN_VALUE)
			maxX = minX + 1;

		// With integer ticks the Y range is snapped outward to multiples of the tick count, e.g. 5
		// ticks and data 3..22 gives 0..25.
		if(getIntegerTicks())
		{
			int numTicks = graph.getYAxis().getNumTicks();
			minY = Math.floor(minY / numTicks) * numTicks;
			maxY = Math.ceil(maxY / numTicks) * numTicks;
		}
		graph.setLogical(minX, maxX, minY, maxY);
	}
	/**
	 * DsDataset public method
	 * @see DsDataset
	 */
	public Color[] getCurveColor()
	{
		return curveColor;
	}
	/**
	 * Scales each channel by FACTOR (0.7), so 200 becomes 140; applied twice it gives the darker
	 * side shade, 200 becomes 98.
	 */
	private Color darker(Color c) {
	     return new Color(Math.max((int)(c.getRed()*FACTOR), 0), 
	                 Math.max((int)(c.getGreen()*FACTOR), 0),
	                 Math.max((int)(c.getBlue()*FACTOR), 0));
	}
	/**
	 * DsDataset protected method
	 * @see DsDataset
	 * @param Graphics2D g
	 * @param Vector dataSeries
	 * @param int seriesIndex
	 */
	protected void drawBars(Graphics2D g, Vector dataSeries, int seriesIndex)
	{
		DsXYPoint dsxypoint = null;

		int nSeries = pointSet.size();
		int nPoints = dataSeries.size();
		// Each x slot is split into nSeries bar widths plus 0.2 of spare gap; with 3 series, 4
		// points and a range of 8 the width is 8/3.2/4 = 0.625.
		double xInterval = (graph.xAxis.lgMax - graph.xAxis.lgMin) / (((double) nSeries) + 0.2) / ((double) nPoints);
		Polygon poly = null;
		Polygon poly2 = null;
		Polygon poly3 = null;
		int sx[] = new int[4];
		int sy[] = new int[4];

		int dy = 5;
		int dx = 3;
		DsStyle dsstyleptr = dsStyleAt(seriesIndex);	
		double y0;
		// Bars grow from zero when the range spans it, from lgMax when the range is all negative,
		// and from lgMin when all positive.
		if(graph.yAxis.lgMin < 0.0D)
			y0 = graph.yAxis.lgMax <= 0.0D ? graph.yAxis.lgMax : 0.0D;
		else
			y0 = graph.yAxis.lgMin;
		
		Color shadeFrontColor = darker(dsstyleptr.pcolor);
		Color shadeSideColor = darker(shadeFrontColor);
		Color origColor = g.getColor();
		Stroke origStroke = g.getStroke();
		g.setStroke(new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1.0f));
        for(int i = 0; i < dataSeries.size(); i++) {
			dsxypoint = (DsXYPoint) dataSeries.elementAt(i);
			int xL = dx + graph.mapX(dsxypoint.x + (double)seriesIndex * xInterval);
			// Subtracting dy leaves room for the 3D side face, which is drawn dy pixels to the
			// right of xU.
			int xU = dx - dy + graph.mapX(dsxypoint.x + (double)(seriesIndex + 1) * xInterval);
			int ndy = dx;
			// For negative values the top face leans downward instead of upward.
			if(dsxypoint.y < 0.0D)
				ndy = -ndy;
			int _yL = graph.mapY(dsxypoint.y);
			int _yU = graph.mapY(y0) - graph.mapY(dsxypoint.y);
			// Bars below the baseline give a negative height; the top is moved up and the height
			// flipped so fillRect receives a positive size.
			if(_yU < 0) {
				_yL += _yU;
				_yU = -_yU;
			}
			g.setColor(dsstyleptr.pcolor);
			g.fillRect(xL, _yL, xU-xL, _yU);
			// Every bar drawn adds a hit region, so hitObjects is only valid after paint has
			// cleared and refilled it.
			hitObjects.addElement(new HitObject(xL, _yL, xU-xL, _yU, seriesIndex, i));
			Point2D.Double [] coord = new Point2D.Double[4];
			coord[0] = new Point2D.Double(xL, graph.mapY(dsxypoint.y));
        	coord[1] = new Point2D.Double(xL + dy, graph.mapY(dsxypoint.y) - ndy);
        	coord[2] = new Point2D.Double(xU + dy, graph.mapY(dsxypoint.y) - ndy);
        	coord[3] = new Point2D.Double(xU, graph.mapY(dsxypoint.y));
        	
			// draw front side			
			g.setColor(shadeFrontColor);
			fillPolygon(coord, g);
			//draw side
			coord[0] = new Point2D.Double(xU, graph.mapY(dsxypoint.y));
    		coord[1] = new Point2D.Double(xU + dy, graph.mapY(dsxypoint.y) - ndy);
    		coord[2] = new Point2D.Double(xU + dy, graph.mapY(y0) - ndy);
    		coord[3] = new Point2D.Double(xU, graph.mapY(y0));
    		g.setColor(shadeSideColor);
    		fillPolygon(coord, g);
		}
		g.setColor(origColor);
		g.setStroke(origStroke);
	}
	
	private void fillPolygon(Point2D [] in, Graphics2D g) {
	    int[] x = new int[in.length];
	    int[] y = new int[in.length];
	    for (int i = 0; i < in.length; i++) {
	      x[i] = (int)(in[i].getX());
	      y[i] = (int)(in[i].getY());
	    }
	    Polygon p = new Polygon(x, y, in.length);
	    g.fill(p);
	}
	/**
	 * DsDataset protected method
	 * @see DsDataset
	 * @param Graphics2D g
	 * @param Vector dataSeries
	 * @param int seriesIndex
	 */
	protected void drawBoxWhisker(Graphics2D g, Vector dataSeries, int seriesIndex)
	{
		DsXYPoint dsxypoint = null;
		DsStyle dsstyleptr = dsStyleAt(seriesIndex);
		Color color = g.getColor();
		Stroke stroke = g.getStroke();
		g.setColor(dsstyleptr.pcolor);
		g.setStroke(new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1.0f));
		if(dsstyleptr.pstyle != 0)
		{
			for(int i = 0; i < dataSeries.size(); i++)
			{
				dsxypoint = (DsXYPoint) dataSeries.elementAt(i);
				if(dsxypoint instanceof DsBoxWhiskerPoint)
				{
					dsxypoint.size = dsstyleptr.psize;
					drawPoint(g, dsstyleptr, dsxypoint, seriesIndex, i);
				}
			}
		}
		g.setColor(color);
		g.setStroke(stroke);
	}
	/**
	 * DsDataset protected method
	 * @see DsDataset
	 * @param Graphics2D g
	 * @param DsStyle dsstyleptr
	 * @param int x1
	 * @param int y1
	 * @param int x0
	 * @param int y0
	 */
	protected void drawLine(Graphics2D g, DsStyle dsstyleptr, int x1, int y1, int x0, int y0)
	{
		Color color = g.getColor();
		Stroke stroke = g.getStroke();
		g.setColor(dsstyleptr.lcolor);
		g.setStroke(new BasicStroke(dsstyleptr.lsize, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1.0f));
		g.drawLine(x0, y0, x1, y1);
		g.setColor(color);
		g.setStroke(stroke);
	}
	/**
	 * DsDataset protected method
	 * @see DsDataset
	 * @param Graphics2D g
	 */
	protected void drawPieCharts(Graphics2D g)
	{
		DsXYPoint dsxypoint = null;
		int nSeries = pointSet.size();
		double total = 0.0D;
		double xLast = 0.0D;
		double xl = 0.0D;
		Vector dataSeries = null;
		Color color = g.getColor();
		Stroke stroke = g.getStroke();
		g.setColor(Color.gray);
		g.setStroke(new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1.0f));
		for(int j = 0; j < nSeries; j++)
		{
			Vector dataSeries2 = (Vector)pointSet.elementAt(j);
			// The pie uses only the first point's y of each series as its slice size; empty series
			// are skipped and take no slice.
			if(dataSeries2.size() > 0)
				total += ((DsXYPoint)dataSeries2.elementAt(0)).y;
		}

		int xSize = (graph.xAxis.phMax - graph.xAxis.phMin) / 2;
		// Physical Y runs downward, so phMax is less than phMin and the sign is flipped to get a
		// positive half height.
		int ySize = -((graph.yAxis.phMax - graph.yAxis.phMin) / 2);
		// The radius is the smaller half extent less a 20 pixel margin.
		int size = Math.min(xSize, ySize) - 20;
		int xOrig = graph.xAxis.phMin + 6;
		int yOrig = graph.yAxis.phMax + 26;
		// The pie is shifted along the longer axis by the difference of the half extents.
		int dy = xSize - ySize;
		Point2D.Double origin;
		g.setColor(Color.gray);
		if(dy <= 0) 
		{
			origin = new Point2D.Double(xOrig, yOrig - dy);
			// The gray oval is drawn offset from the slices to act as a drop shadow.
			g.fillOval(xOrig + 8, (yOrig - 4) - dy, 2 * size, 2 * size);
		} 
		else 
		{
			origin = new Point2D.Double(xOrig + dy, yOrig);
			g.fillOval(xOrig + 8 + dy, yOrig - 4, 2 * size, 2 * size);
		}
		new XYColor();
		boolean firstSlice = true;
		for(int i = 0; i < nSeries; i++)
		{
			dataSeries = (Vector)pointSet.elementAt(i);
			if(dataSeries.size() > 0)
			{
				double xd = ((DsXYPoint)dataSeries.elementAt(0)).y;
				// Each slice is its share of the total; a total of zero gives NaN or infinite
				// fractions.
				double dx = xd / total;
				int seriesIndex = i;
				drawPiePiece(g, size, xLast, dx, dsStyleAt(seriesIndex).pcolor, origin, firstSlice, seriesIndex);
				firstSlice = false;
				xLast += dx;
			}
		}

		g.setColor(color);
		g.setStroke(stroke);
	}
	private void drawPiePiece(Graphics2D g, int size, double param, double dx, Color color, Point2D origin, boolean firstSlice, int i)
	{    
		// Angles are stored in degrees from 0 to 360 for testHit; fillArc gets truncated whole
		// degrees, so rounding can leave a small gap.
		hitObjects.addElement(new HitObject(param * 360D, (param + dx) * 360D, origin, size, i, 0));
		g.setColor(color);
		g.fillArc((int) origin.getX(), (int) origin.getY(), 2 * size, 2 * size, (int)(param*360), (int)(dx*360));	
	}
	/**
	 * DsDataset protected method
	 * @see DsDataset
	 * @param Graphics2D g
	 * @param DsStyle dsstyleptr
	 * @param DsXYPoint pointptr
	 */
	protected void drawLegendPoint(Graphics2D g, DsStyle dsstyleptr, DsXYPoint pointptr)
	{
		Color color = g.getColor();
		Color colorOld = g.getBackground();
		Stroke stroke = g.getStroke();
		g.setColor(dsstyleptr.pcolor);
		g.setBackground(graph.getBackColor());
		if(dsstyleptr.pstyle == 1) 
		{
			pointptr.display(g, graph, null, 0, 0);
		} 
		else if(dsstyleptr.pstyle == 2)
		{
			// Style 2 draws an 11-vertex star-like outline whose reach is half the point size.
			int u = pointptr.size / 2;
			Point2D.Double [] poly = new Point2D.Double[11];
			int xc = graph.mapX(pointptr.x);
			int yc = graph.mapY(pointptr.y);
	        poly[0] = new Point2D.Double(xc - u, yc);
	        poly[1] = new Point2D.Double(xc - 1, yc - 1);
	        poly[2] = new Point2D.Double(xc,yc - u);
	        poly[3] = new Point2D.Double(xc + 1, yc - 1);
	        poly[4] = new Point2D.Double(xc + u, yc);
	        poly[5] = new Point2D.Double(xc + 1, yc + 1);
	        poly[6] = new Point2D.Double(xc + 2, yc + u);
	        poly[7] = new Point2D.Double(xc, yc + 1);
	        poly[8] = new Point2D.Double(xc - 2, yc + u);
	        poly[9] = new Point2D.Double(xc - 1, yc + 1);
	        poly[10] = new Point2D.Double(xc+1, yc+1); 
			pointptr.displayPoly(g, graph, poly, null, 0, 0);
		} 
		else if(dsstyleptr.pstyle == 3) 
		{
			pointptr.displayRect(g, graph, null, 0, 0);
		} 
		else if(dsstyleptr.pstyle == 4) 
		{
			pointptr.displayPlus(g, graph, null, 0, 0);
		} 
		else if(dsstyleptr.pstyle == 5) 
		{
			dsstyleptr.displayImage(g, graph, pointptr, null, 0, 0);
		}
		g.setColor(color);
		g.setStroke(stroke);
		g.setBackground(colorOld);   
	}
	/**
	 * DsDataset protected method
	 * @see DsDataset
	 * @param Graphics2D g
	 * @param DsStyle dsstyleptr
	 * @param DsXYPoint pointptr
	 * @param int seriesIndex
	 * @param int i
	 */
	protected void drawPoint(Graphics2D g, DsStyle dsstyleptr, DsXYPoint pointptr, int seriesIndex, int i)
	{
		Color color = g.getColor();
		Stroke stroke = g.getStroke();
		Color colorOld = g.getBackground();
		g.setColor(dsstyleptr.pcolor);
		g.setBackground(graph.getBackColor()); 
		if(dsstyleptr.pstyle == 1) 
		{
			pointptr.display(g, graph, hitObjects, seriesIndex, i);
		} 
		else if(dsstyleptr.pstyle == 2)
		{
			int u = pointptr.size / 2;
			Point2D.Double [] poly = new Point2D.Double[11];
			int xc = graph.mapX(pointptr.x);
			int yc = graph.mapY(pointptr.y);
	        poly[0] = new Point2D.Double(xc - u, yc);
	        poly[1] = new Point2D.Double(xc - 1, yc - 1);
	        poly[2] = new Point2D.Double(xc,yc - u);
	        poly[3] = new Point2D.Double(xc + 1, yc - 1);
	        poly[4] = new Point2D.Double(xc + u, yc);
	        poly[5] = new Point2D.Double(xc + 1, yc + 1);
	        poly[6] = new Point2D.Double(xc + 2, yc + u);
	        poly[7] = new Point2D.Double(xc, yc + 1);
	        poly[8] = new Point2D.Double(xc - 2, yc + u);
	        poly[9] = new Point2D.Double(xc - 1, yc + 1);
	        poly[10] = new Point2D.Double(xc+1, yc+1);
			pointptr.displayPoly(g, graph, poly, hitObjects, seriesIndex, i);
		} 
		else if(dsstyleptr.pstyle == 3) 
		{
			pointptr.displayRect(g, graph, hitObjects, seriesIndex, i);
		} 
		else if(dsstyleptr.pstyle == 4) 
		{
			pointptr.displayPlus(g, graph, hitObjects, seriesIndex, i);
		} 
		else if(dsstyleptr.pstyle == 5) 
		{
			dsstyleptr.displayImage(g, graph, pointptr, hitObjects, seriesIndex, i);
		}
		g.setColor(color);
		g.setStroke(stroke);
		g.setBackground(colorOld);
	}
	/**
	 * DsDataset protected method
	 * @see DsDataset
	 * @param Graphics2D g
	 * @param Vector dataSeries
	 * @param int seriesIndex
	 */
	protected void drawPoints(Graphics2D g, Vector dataSeries, int seriesIndex)
	{
		DsXYPoint dsxypointOld = null;
		DsXYPoint dsxypoint = null;
		DsStyle dsstyleptr = dsStyleAt(seriesIndex);
		
		Color color = g.getColor();
		// Connecting lines join consecutive points in insertion order, not sorted by x.
		if(dsstyleptr.lstyle != 0)
		{
			for(int i = 0; i < dataSeries.size(); i++)
			{
				dsxypointOld = dsxypoint;
				dsxypoint = (DsXYPoint) dataSeries.elementAt(i);
				if(dsxypointOld != null)
				{
					int xOrig = graph.mapX(dsxypointOld.x);
					int yOrig = graph.mapY(dsxypointOld.y);
					drawLine(g, dsstyleptr, graph.mapX(dsxypoint.x), graph.mapY(dsxypoint.y), xOrig, yOrig);
				}
			}

		}
		if(dsstyleptr.pstyle != 0)
		{
			for(int i = 0; i < dataSeries.size(); i++)
			{
				dsxypoint = (DsXYPoint) dataSeries.elementAt(i);
				// The style's point size overwrites each point's own size every time it is drawn.
				dsxypoint.size = dsstyleptr.psize;
				g.setColor(dsstyleptr.pcolor);
				drawPoint(g, dsstyleptr, dsxypoint, seriesIndex, i);
			}
		}
		g.setColor(color);
	}
	/**
	 * DsDataset protected method
	 * @see DsDataset
	 * @param Graphics2D g
	 * @param int i
	 */
	protected void drawStackBars(Graphics2D g, int i)
	{
		Color color = null;
		DsXYPoint dsxypoint = null;
		/* cache variables */
		Polygon poly = null;
		int sx[] = new int[4];
		int sy[] = new int[4];
		/* shading correction */
		int dy = 5;
		int dx = 3;
		
		Color origColor = g.getColor();
		Stroke origStroke = g.getStroke();

		g.setColor(color);
		g.setStroke(new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1.0f));
		
		// This reads series 0 without a guard; paint only calls it after checking that pointSet is
		// not empty.
		int numXVals = ( (Vector)pointSet.elementAt(0)).size();
		// The slot width is in pixels, with one extra slot so the last column still fits inside
		// the axis.
		int xInterval = (int)((graph.mapX(graph.xAxis.lgMax)-graph.mapX(graph.xAxis.lgMin))/((double)numXVals + 1));
	    double minYInteg = 0;
	    for(int j=0; j<pointSet.size(); j++) {
	       	DsStyle dsstyleptr = dsStyleAt(j);
		    Color shadeFrontColor = darker(dsstyleptr.pcolor);
		    Color shadeSideColor = darker(shadeFrontColor);
		    Vector dataSeries = (Vector)pointSet.elementAt( j );
	        dsxypoint = (DsXYPoint) dataSeries.elementAt(i);
			int xL = dx + graph.mapX(dsxypoint.x);
	    	int xU =  xL - dy + xInterval;
			// Each series is stacked on the running sum of the series below it at the same x
			// index.
			int _yU = graph.mapY(dsxypoint.y + minYInteg);
			int _yL;			
			// A running base below the axis minimum is clamped so the bar does not start off the
			// plot.
			if (minYInteg < graph.yAxis.lgMin) {
				_yL = graph.mapY(graph.yAxis.lgMin);
			}
			else {
				_yL = graph.mapY(minYInteg);
			}
			
			g.setColor(dsstyleptr.pcolor);
			g.fillRect(xL, _yU, xU-xL, _yL-_yU);
			// define bar on the hit test
			hitObjects.addElement(new HitObject(xL, _yU, xU-xL, _yL-_yU, j, i));
	       
	       // draw front side
	       Point2D.Double[] coord = new Point2D.Double[4];
	       coord[0] = new Point2D.Double(xL, _yU);
	       coord[1] = new Point2D.Double(xL+dy, _yU-dx);
	       coord[2] = new Point2D.Double(xU+dy, _yU-dx);
	       coord[3] = new Point2D.Double(xU, _yU);
	       g.setColor(shadeFrontColor);
	       fillPolygon(coord, g);
	       //draw side
	       coord[0] = new Point2D.Double(xU, _yU);
	       coord[1] = new Point2D.Double(xU+dy, _yU-dx);
	       coord[2] = new Point2D.Double(xU+dy, _yL - dx);
	       coord[3] = new Point2D.Double(xU, _yL);
	       g.setColor(shadeSideColor);
	       fillPolygon(coord, g);
	       // Updating the base after drawing makes the next series start on top of this one.
	       minYInteg += dsxypoint.y;
	   }
	   g.setColor(origColor);
	   g.setStroke(origStroke);
	}
	/**
	 * DsDataset public method
	 * @see DsDataset
	 * @param int i
	 */
	public DsStyle dsStyleAt(int i)
	{
		return (DsStyle) dsstyle.elementAt(i);
	}
	/**
	 * DsDataset public method
	 * @see DsDataset
	 * @param int i
	 * @param int j
	 */
	public DsXYPoint elementAt(int i, int j)
	{
		// i is the point index and j the series index, the reverse of the usual order.
		return (DsXYPoint) ((Vector) pointSet.elementAt(j)).elementAt(i);
	}
	/**
	 * DsDataset public method
	 * @see DsDataset
	 */
	public double getXAxisMax()
	{
		return userMaxX;
	}
	/**
	 * DsDataset public method
	 * @see DsDataset
	 */
	public double getXAxisMin()
	{
		return userMinX;
	}
	/**
	 * DsDataset public method
	 * @see DsDataset
	 */
	public double getYAxisMax()
	{
		return userMaxY;
	}
	/**
	 * DsDataset public method
	 * @see DsDataset
	 */
	public double getYAxisMin()
	{
		return userMinY;
	}
	/**
	 * DsDataset private method
	 * @see DsDataset
	 */
	private void initColors()
	{
		curveColor = new Color[12];
		curveColor[0] = new Color(0,100,100);
		curveColor[1] = Color.red;
		curveColor[2] = Color.green;
		curveColor[3] = Color.blue;
		curveColor[4] = Color.magenta;
		curveColor[5] = Color.yellow;
		curveColor[6] = Color.cyan;
		curveColor[7] = Color.orange;
		curveColor[8] = new Color(160,0,240);
		curveColor[9] = Color.gray;
		curveColor[10] = new Color(165,42,42);
		curveColor[11] = Color.black;
	}
	/**
	 * DsDataset private method
	 * @see DsDataset
	 * @param int pos
	 */
	private void initDataStyle(int pos)
	{
		int oldSize;
		while((oldSize = dsstyle.size()) <= pos)
		{
			DsStyle style = new DsStyle();
			dsstyle.addElement(style);
			// Default colors cycle through the 12-entry palette, so series 12 gets the same color
			// as series 0.
			style.pcolor = curveColor[oldSize % curveColor.length];
			style.lcolor = curveColor[oldSize % curveColor.length];
			style.lsize = 2;
		}
	}
	/**
	 * DsDataset public method
	 * @see DsDataset
	 */
	public boolean isInBarMode()
	{
		return (mode == DsDataset.BAR_MODE || 
				mode == DsDataset.STACKBAR_MODE);
	}
	/**
	 * DsDataset public method
	 * @see DsDataset
	 */
	public boolean getIntegerTicks()
	{
		return this.bIntegerTicks;
	}
	/**
	 * DsDataset public method
	 * @see DsDataset
	 */
	public Font getLabelPointFont()
	{
		return this.labelPointFont;
	}
	/**
	 * DsDataset public method
	 * @see DsDataset
	 */
	public int getMode()
	{
		return this.mode;
	}
	/**
	 * DsDataset public method
	 * @see DsDataset
	 * @param Graphics2D g
	 */
	public void paint(Graphics2D g)
	{
		// Hit regions are rebuilt on every paint, so testHit reflects only the last paint.
		hitObjects.removeAllElements();
		switch(mode)
		{
			case POINT_MODE:
				for(int i = 0; i < pointSet.size(); i++)
					drawPoints(g, (Vector) pointSet.elementAt(i), i);

				break;

			case BOX_WHISKER_MODE:
				for(int i = 0; i < pointSet.size(); i++)
					drawBoxWhisker(g, (Vector) pointSet.elementAt(i), i);

				break;

			case BAR_MODE:
				for(int i = 0; i < pointSet.size(); i++)
					drawBars(g, (Vector) pointSet.elementAt(i), i);

				break;

			case PIE_MODE:
				drawPieCharts(g);
				break;

			case STACKBAR_MODE:
				if(pointSet.size() == 0)
					break;
				// Column count comes from series 0, so all series must be at least as long.
				Vector v = (Vector)pointSet.elementAt( 0 );
				for(int i = 0; i < v.size(); i++)
					drawStackBars(g, i);

			break;
			default:
				break;
		}    
	}
	/**
	 * DsDataset public method
	 * @see DsDataset
	 */
	public Vector pointSet()
	{
		return pointSet;
	}
	/**
	 * DsDataset public method
	 * @see DsDataset
	 * @param boolean integerticks
	 */
	public void setIntegerTicks(boolean integerticks)
	{
		this.bIntegerTicks = integerticks;
		graph.invalidate();
	}
	/**
	 * DsDataset public method
	 * @see DsDataset
	 * @param Font font
	 */
	public void setLabelPointFont(Font font)
	{
		this.labelPointFont = font;
		graph.invalidate();
	}
	/**
	 * DsDataset public method
	 * @see DsDataset
	 * @param int dataset
	 * @param Color color
	 */
	public void setLineColor(int dataset, Color color)
	{
		// Setters ignore a dataset index that has no style yet instead of throwing.
		try
		{
			dsStyleAt(dataset).lcolor = color;
			graph.invalidate();
		}
		catch(Exception ioobe) { }
	}
	/**
	 * DsDataset public method
	 * @see DsDataset
	 * @param int dataset
	 * @param int size
	 */
	public void setLineSize(int dataset, int size)
	{
		try
		{
			dsStyleAt(dataset).lsize = size;
			graph.invalidate();
		}
		catch(Exception ioobe) { }
	} 
	/**
	 * DsDataset public method
	 * @see DsDataset
	 * @param int dataset
	 * @param int style
	 */
	public void setLineStyle(int dataset, int style)
	{
		try
		{
			dsStyleAt(dataset).lstyle = style;
			graph.invalidate();
		}
		catch(Exception ioobe) { }
	}
	/**
	 * DsDataset public method
	 * @see DsDataset
	 * @param int mode
	 */
	public void setMode(int mode)
	{
		this.mode = mode;
		graph.invalidate();
	}
	/**
	 * DsDataset public method
	 * @see DsDataset
	 * @param int dataset
	 * @param String name
	 */
	public void setName(int dataset, String name)
	{
		try
		{
			dsStyleAt(dataset).name = name;
		}
		catch(Exception ioobe) { }
	}

	/**
	 * DsDataset public method
	 * @see DsDataset
	 * @param int dataset
	 * @param Color c
	 */
	public void setPointColor(int dataset, Color c)
	{
		try
		{
			dsStyleAt(dataset).pcolor = c;
			graph.invalidate();
		}
		catch(Exception ioobe) { }
	}
	/**
	 * DsDataset public method
	 * @see DsDataset
	 * @param int dataset
	 * @param String image
	 */
	public void setPointImage(int dataset, String image)
	{
		try
		{
			dsStyleAt(dataset).image = Toolkit.getDefaultToolkit().getImage(image);
			graph.invalidate();
		}
		catch(Exception ioobe) { }
	}
	/**
	 * DsDataset public method
	 * @see DsDataset
	 * @param int dataset
	 * @param int s 
	 */
	public void setPointSize(int dataset, int s)
	{
		try
		{
			dsStyleAt(dataset).psize = s;
			graph.invalidate();
		}
		catch(Exception ioobe) { }
	}
	/**
	 * DsDataset public method
	 * @see DsDataset
	 * @param int dataset
	 * @param int style
	 */
	public void setPointStyle(int dataset, int style)
	{
		try
		{
			dsStyleAt(dataset).pstyle = style;
			graph.invalidate();
		}
		catch(Exception ioobe) { }
	}
	/**
	 * DsDataset public method
	 * @see DsDataset
	 * @param double max
	 */
	public void setXAxisMax(double max)
	{
		// User limits take effect only on the next computeLogicalBounds; no repaint is requested
		// here.
		userMaxX = max;
	}
	/**
	 * DsDataset public method
	 * @see DsDataset
	 * @param double min
	 */
	public void setXAxisMin(double min)
	{
		userMinX = min;
	}
	/**
	 * DsDataset public method
	 * @see DsDataset
	 * @param double max
	 */
	public void setYAxisMax(double max)
	{
		userMaxY = max;
	}
	/**
	 * DsDataset public method
	 * @see DsDataset
	 * @param double min
	 */
	public void setYAxisMin(double min)
	{
		userMinY = min;
    }
	/**
	 * DsDataset public method
	 * @see DsDataset
	 * @param int x
	 * @param int y
	 */
	public Vector testHit(int x, int y)
	{
		Vector res = new Vector();
	
		if(mode != DsDataset.PIE_MODE) {
			for(int j=0; j<hitObjects.size(); j++) {
				HitObject obj = (HitObject)hitObjects.elementAt(j);
				// Every matching region is reported, so overlapping bars or points can give more
				// than one hit.
				if(obj.region.contains(x, y)) {
				     res.addElement(new HitItem(obj.group, obj.element));
				}
			}
		} else {
			if (hitObjects.size() == 0) return res;
			// All slices share one origin, so the first hit object's origin serves for every
			// slice.
			Point2D origin = ((HitObject)hitObjects.elementAt(0)).origin;
			int dx = x -(int)origin.getX();
			int dy = y - (int)origin.getY();
			// The atan2 arguments are swapped and 90 is subtracted so the angle comes out in
			// degrees, with negatives folded into 0 to 360 below.
			double angle = Math.atan2(dx,dy)*360./(2.*Math.PI) - 90.;
			double rad = Math.sqrt(dx*dx + dy*dy);
			if (angle < 0.) angle = 360. + angle;
			for(int j=0; j<hitObjects.size(); j++) {
				HitObject obj = (HitObject)hitObjects.elementAt(j);
				// Ranges are half open, so a point on a boundary belongs to the slice that starts
				// there, and only the first match is returned.
				if ((obj.startAngle <= angle) && (obj.endAngle > angle) && (rad <= obj.radius) ) { 
				    res.addElement(new HitItem(obj.group, obj.element));
					return res;
				}
			}	
		}
		return res;
	}
	/**
	 * DsDataset public method
	 * @see DsDataset
	 * @param int n
	 */
	public int elementCount(int n)
	{
		Vector v;
		try
		{
			v = (Vector)pointSet.elementAt(n);
		}
		catch(Exception arrayindexoutofboundsexception)
		{
			// An index past the end counts as an empty series and gives 0.
			v = new Vector();
		}
		return v.size();
	}
}
