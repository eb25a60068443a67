/*
 * A box-and-whisker point built on DsHiLowPoint. It passes x, the maximum, the minimum and the
 * centre value to the superclass constructor and keeps the two quartiles itself. display draws the
 * box between the quartiles, whiskers to the extremes and a centre line, but only in box-whisker
 * mode; otherwise it defers to the superclass. maxY and minY widen the superclass extent by the
 * quartiles.
 */
package com.allevia.compatibility.ui.chart;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.Vector;

public class DsBoxWhiskerPoint
	extends DsHiLowPoint
{
	double lowerQuartile, upperQuartile;

	public DsBoxWhiskerPoint(double xPos,double y,double lowerPercentile,
							double maxPercentile, double upperPercentile,
							double minPercentile)
	{
		super(xPos,maxPercentile,minPercentile,y);
		lowerQuartile = lowerPercentile;
		upperQuartile = upperPercentile;
	}
	
	public void display(Graphics2D g,DsChart graph,
						Vector pointSet,int pointIndex,int pointCount)
	{

		if (graph.getChartStyle() != DsDataset.BOX_WHISKER_MODE)
		{
			super.display(g,graph,pointSet,pointIndex,pointCount);
			return;
		}
	
		Rectangle r;
		// Rounds the marker size down to even: size 7 gives size2 3 and window 6, so the box is 7
		// pixels wide, centred on dsX.
		int size2 = size >> 1;
		int window = size2 << 1 ;
		int dsX = graph.mapX(x);
		int dsY = graph.mapY(y);
		int dsLowy = graph.mapY(low_y);
		int dsHiy = graph.mapY(hi_y);
		int dsLowPercentY = graph.mapY(upperQuartile);
		int dsHiPercentY = graph.mapY(lowerQuartile);

		// draw a Box

		r = new Rectangle(dsX - size2,dsLowPercentY,window+1,
						 dsHiPercentY - dsLowPercentY + 1);

		g.draw(r);
		
		// draw the whiskers
		
		g.drawLine(dsX,dsLowy,dsX,dsHiPercentY);
		g.drawLine(dsX,dsHiy,dsX,dsLowPercentY);
		
		g.drawLine(dsX - size2,dsLowy, dsX + size2 + 1,dsLowy);
		g.drawLine(dsX - size2,dsHiy, dsX + size2 + 1,dsHiy);
		
		// draw line in middle of box
		
		g.drawLine(dsX - size2,dsY,dsX + size2 + 1,dsY);

	}
	
	public double maxY()
	{
		return Math.max(super.maxY(),upperQuartile);
	}
	
	public double minY()
	{
		return Math.min(super.minY(),lowerQuartile);
	}
	
}
