/*
 * Holds one axis of a chart: its orientation, a physical pixel range set by setPhysical and a
 * logical value range set by setLogical, and paints the axis line, label, tick marks and tick
 * labels. setPhysical must run before setLogical, because the scales are computed from phMin and
 * phMax at that moment, and before any painting, because origin is null until then. Two scales are
 * kept: lgTOphScale for map and mapPh, stretched for a horizontal axis in bar mode, and tickScale
 * for mapTick. Tick label text comes from the labels vector or from computeTickLabel, and the
 * chart style picks bar, rotated-point or straight label layout.
 */
package com.allevia.compatibility.ui.chart;

import com.allevia.compatibility.utility.Printf;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.font.TextLayout;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.Vector;

import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/**
*
* DsAxis is created and used only by DsGraph
*
*/
public class DsAxis
{
	/**
	 * LEFT and RIGHT are both vertical axes; they differ only in the side on which tick marks and
	 * tick labels are drawn.
	 */
	public static final int HORIZONTAL = 1;
	public static final int LEFT = 2;
	public static final int RIGHT = 3;
	
	protected int orientation;

	// physical coordinates
	protected Point2D origin;
	/**
	 * The far end in pixels: an x for a horizontal axis, a y for a vertical one; drawAxis draws
	 * from origin to this value.
	 */
	protected int phMax = 1;
	protected int phMin = 0;
	
	// logical coordinates
	protected double lgMax = 1.0;
	/**
	 * lgMax - lgMin is the divisor in both scales, so an empty range gives infinite or NaN scales.
	 */
	protected double lgMin = 0.0;


	// axis elements
	protected Font axisLabelFont;
	protected Color axisLabelColor;
	protected String axisLabel;

	/**
	 * Pixels per logical unit used by map and mapPh; it differs from tickScale only for a
	 * horizontal axis in bar mode.
	 */
	private double lgTOphScale = 1.0;
	private double tickScale = 1.0;
	/**
	 * Number of tick intervals, so drawTicks draws lgNumTicks + 1 ticks; starts at 6, and
	 * setNumTicks only accepts 4 or more.
	 */
	private int	   lgNumTicks;

	protected Font tickLabelFont;
	protected Color tickLabelColor;
	/**
	 * Custom tick labels. Null and empty both make the drawing code compute labels from values;
	 * addLabel recreates the vector if it was null.
	 */
	private	 Vector labels;
	private DsChart graph;
	private boolean showTickLines;
	/**
	 * Consulted only in point mode, where it selects rotated labels and a lower axis label.
	 */
	private boolean rotateTicks = false;	// point plots

	protected boolean bDrawAxis = true;
	protected boolean bDrawLabel = true;
	protected boolean bDrawTicks = true;
	protected boolean bDrawTickLabels = true;
	protected boolean bIntegerTicks = false;

	// only used for price scale
	protected String sTickFormat = null;

	public DsAxis(DsChart chart, int orient, Font labFont,
					Color labColor, Font tickFont, Color tickColor)
	{
		graph = chart;
		orientation = orient;
		axisLabelFont = labFont;
		axisLabelColor = labColor;
		tickLabelFont = tickFont;
		tickLabelColor = tickColor;

		lgNumTicks = 6;
		showTickLines = true;
		labels = new Vector();
	}
	
	public void addLabel(String label)
	{
		if (labels == null) labels = new Vector();

		labels.addElement(label);
	}
	
	public void clearLabels(){
		labels = new Vector();
	}

	public void deactivateLabels()
	{
		labels = null;
	}

	/**
	 * Vertical axes run from origin's y to phMax at origin's x; horizontal axes run from origin's
	 * x to phMax at origin's y.
	 */
	public void drawAxis(Graphics2D g)
	{
		Color previousColor = g.getColor();
		Stroke previousStroke = g.getStroke();
		g.setColor(Color.black);
		g.setStroke(new BasicStroke(1, BasicStroke.CAP_BUTT,
						BasicStroke.JOIN_MITER, 1));

		if (orientation == HORIZONTAL)
			g.drawLine((int)origin.getX(), (int)origin.getY(), phMax,
				(int)origin.getY());
		else if (orientation == LEFT || orientation == RIGHT)
			g.drawLine((int)origin.getX(), (int)origin.getY(),
				(int)origin.getX(), phMax);

		g.setStroke(previousStroke);
		g.setColor(previousColor);
	}

	public void drawLabel(Graphics2D g)
	{
		Color previousColor = g.getColor();
		Font previousFont = g.getFont();
		g.setFont(axisLabelFont);
		g.setColor(axisLabelColor);
		FontMetrics fontMetrics = g.getFontMetrics();

		// draw the Horizontal Axis Label
		if (orientation == HORIZONTAL)
		{
			// The horizontal axis label goes in a band about 30 pixels below the axis, or 60 when
			// rotated point labels occupy the first band. Other chart styles draw no horizontal
			// axis label.
			if (graph.getChartStyle() == DsDataset.PIE_MODE
				|| (graph.getChartStyle() == DsDataset.POINT_MODE && !rotateTicks))
			{
				drawString(g, axisLabel, (int) origin.getX(),
					(int) origin.getY()
							+ 30
							- fontMetrics.getHeight(), phMax
							- (int) origin.getX(), fontMetrics.getHeight());
			} else if (graph.getChartStyle() == DsDataset.POINT_MODE)
			{
				// rotated tick labels need extra room below the axis
				drawString(g, axisLabel, (int) origin.getX(),
					(int) origin.getY()
							+ 30 + 30
							- fontMetrics.getHeight(), phMax
							- (int) origin.getX(), fontMetrics.getHeight());
			}
		} else if (orientation == LEFT || orientation == RIGHT)
		{
			// The box starts at x 0 and is twice origin's x wide, so the label is centred on the
			// axis line; the box ends 5 pixels short of phMax.
			drawString(g, axisLabel, 0, phMax - 5 - fontMetrics.getHeight(),
						(int) origin.getX() * 2, fontMetrics.getHeight());
		}

		g.setFont(previousFont);
		g.setColor(previousColor);
	}

	// draw a label centered in the given box, shortened if it is too wide
	private void drawString(Graphics2D g2d, String label, int x, int y,
		int width, int height)
	{
		// Null or empty labels draw nothing, which also keeps TextLayout from receiving an empty
		// string.
		if (label == null || label.length() == 0)
		{
			return;
		}

		double centerY = 0;
		double centerX = 0;
		TextLayout tl = new TextLayout(label, g2d.getFont(), g2d
				.getFontRenderContext());
		Rectangle2D bounds = tl.getBounds();

		// Too wide: layoutCompoundLabel clips the text to the box width with an ellipsis, and
		// centerX stays 0, so the text starts at x. Otherwise the text is centred horizontally.
		if (width < bounds.getWidth())
		{
			Rectangle viewR = new Rectangle(x, y, width, height);
			Rectangle iconR = new Rectangle(0, 0, 0, 0);
			Rectangle textR = new Rectangle(0, 0, 0, 0);
			label = SwingUtilities.layoutCompoundLabel(g2d.getFontMetrics(),
				label, null, SwingConstants.CENTER, SwingConstants.CENTER,
				SwingConstants.CENTER, SwingConstants.CENTER, viewR, iconR,
				textR, 0);

			tl = new TextLayout(label, g2d.getFont(), g2d
					.getFontRenderContext());

		} else
		{
			centerX = (width - bounds.getWidth()) / 2;
		}

		int height1 = g2d.getFontMetrics().getAscent();

		// Example: box height 16, ascent 12, descent 3 gives centerY = 4/2 + 3 = 5, so the
		// baseline sits at y + 11. The integer division truncates odd gaps.
		if (height >= height1)
		{
			centerY = (height - height1) / 2
					+ g2d.getFontMetrics().getDescent();
		}

		tl.draw(g2d, (float) (x + centerX - bounds.getX()),
				(float) (y + height - centerY));
	}

	/**
	 * tick is the physical position along the axis and halfStringLen half the label width.
	 * Horizontal labels centre on the tick, shifted 5 pixels right, below the axis. LEFT labels
	 * end 3 pixels left of the axis, and RIGHT labels start 5 pixels right of it.
	 */
	public void drawTickLabel(Graphics2D g, int tick, int halfStringLen, String tickLabel)
	{
		Color previousColor = g.getColor();

		Font previousFont = g.getFont();
		g.setFont(tickLabelFont);
		g.setColor(tickLabelColor);
		FontMetrics fontMetrics = g.getFontMetrics();
		g.setBackground(graph.getBackColor());

		int verticalOffsetCenter = fontMetrics.getAscent() / 2;

		if (tickLabel != null && !tickLabel.equals(""))
		{
			// draw the Horizontal Axis Label
			if (orientation == HORIZONTAL)
			{
				//draw the time (horizontal) tick labels
				g.drawString(tickLabel, tick - halfStringLen + 5,
					(int) origin.getY() + 15
							- verticalOffsetCenter);
			} else if (orientation == LEFT)
			{
				// draw the LEFT Vertical Axis Label
				g.drawString(tickLabel, (int) origin.getX() - 2
						* halfStringLen - 3,
					tick + 4 - verticalOffsetCenter);
			} else if (orientation == RIGHT)
			{
				g.drawString(tickLabel, (int) origin.getX()
						+ 5, tick
						+ 10 - verticalOffsetCenter);
			}
		}

		g.setFont(previousFont);
		g.setColor(previousColor);
	}

	/**
	 * Horizontal, non-pie axes use drawPointTickLabels for rotated point mode, drawPieTickLabels
	 * for unrotated point mode, and drawBarTickLabels for every other style. Vertical axes and pie
	 * mode use drawPieTickLabels, which draws straight labels at evenly spaced ticks.
	 */
	public void drawTickLabels(Graphics2D g)
	{

		// draw the Horizontal Axis Label
		if (graph.getChartStyle() != DsDataset.PIE_MODE && orientation == HORIZONTAL)
		{
			if (graph.getChartStyle() == DsDataset.POINT_MODE)
			{
				if (rotateTicks)
				{
					drawPointTickLabels(g);
				}
				else
				{
					drawPieTickLabels(g);
				}
			}
			else
			{
				drawBarTickLabels(g);
			}
		}
		else
		{
			drawPieTickLabels(g);
		}
	}

	public void drawBarTickLabels(Graphics2D g)
	{
		Color previousColor = g.getColor();
		Stroke previousStroke = g.getStroke();
		Font previousFont = g.getFont();

		// One label per entry in the first series of pointSet; nothing is drawn when pointSet is
		// null or empty.
		Vector points = graph.dataset.pointSet;
		if (points != null && points.size() > 0)
		{
			// draw the Horizontal Axis Label
			g.setFont(tickLabelFont);
			g.setColor(tickLabelColor);
			FontMetrics fontMetrics = g.getFontMetrics();

			Vector pointsList = (Vector) points.elementAt(0);
			int numSeries = pointsList.size();
			int barWidth = (int) ((graph.mapX(graph.xAxis.lgMax) - graph
				.mapX(graph.xAxis.lgMin)) / (numSeries + 1.0));
			DsXYPoint point = null;
			String label = " ";
			// the origin.y is physical position of yAxis = value 0.0
			// if bar is below 0, bars are rotated down
			int originY = (int) origin.getY();
			// The angle in degrees is atan((60 - fontHeight) / (barWidth / 2)), truncated.
			// Example: font height 12 and barWidth 96 give atan(48 / 48) = 45.
			int rotation = (int) (Math.atan((60 -
			fontMetrics.getHeight()) /
			(barWidth * .5)) * 180 / Math.PI);
	
			double cosRotation = Math.cos((Math.PI * rotation) / 180);
			double sinRotation = Math.sin((Math.PI * rotation) / 180);

			int xLoc = 0;
			int x1 = 0;
			int y1 = 0;
			int length = 0;
			int barWidthHalf = barWidth / 2;
			for (int index = 0; index < numSeries; index++)
			{
				point = (DsXYPoint) pointsList.elementAt(index);
				xLoc = 3 + graph.mapX(point.x);
				label = getBarLabel(index);
				length = 0;
				if (label != null)
				{
					length = fontMetrics.stringWidth(label);
				}
				// Horizontal and vertical extent of the rotated text, used to shift the start
				// point so the text's end lands near the bar centre at the axis.
				y1 = (int) (length * sinRotation);
				x1 = (int) (length * cosRotation);

				// Rotate bars
				g.rotate(Math.toRadians(-1 * rotation), xLoc + barWidthHalf - x1,
							originY + y1 + 2);
				g.drawString(label, xLoc + barWidthHalf - x1 - 4,
					originY + y1 + 2);
				// Restore rotation
				g.rotate(Math.toRadians(rotation), xLoc + barWidthHalf - x1,
							originY + y1 + 2);
			}
		}

		g.setFont(previousFont);
		g.setColor(previousColor);
		g.setStroke(previousStroke);
	}

	/**
	 * Uses the custom label when one exists at index; otherwise gives a 1-based "Group n", so
	 * index 2 gives "Group 3".
	 */
	private String getBarLabel(int index)
	{
		String label = null;
		if (labels != null && index < labels.size())
		{
			label = (String) labels.elementAt(index);
		} else
		{
			label = "Group " + String.valueOf(index + 1);
		}

		return label;
	}

	/**
	 * The value is spaced over numPoints - 1 intervals, or labels.size() - 1 when custom labels
	 * exist. Example: range 0 to 10 with 6 points gives 5 intervals, so index 2 gives 4.0.
	 */
	private String getPointLabel(int index)
	{
		String label = null;
		double lgValue = 0;
		int numPoints = ((Vector) graph.dataset.pointSet.elementAt(0)).size();
		int numSeries = numPoints > 1 ? numPoints - 1 : lgNumTicks;

		if (labels != null && labels.size() != 0)
		{
			numSeries = labels.size() - 1;
		}

		lgValue = lgMin + (index * ((lgMax - lgMin) / numSeries));

		if (labels != null && labels.size() != 0)
		{
			label = (String) labels.elementAt(index);
		} 
		else
		{
			//determine which tick label to display
			label = computeTickLabel(lgValue, lgMax - lgMin);
		}

		return label;
	}

	public void drawPointTickLabels(Graphics2D g)
	{
		Color previousColor = g.getColor();
		Stroke previousStroke = g.getStroke();
		Font previousFont = g.getFont();

		Vector points = graph.dataset.pointSet;
		if (points != null && points.size() > 0)
		{
			// draw the Horizontal Axis Label
			g.setFont(tickLabelFont);
			g.setColor(tickLabelColor);
			FontMetrics fontMetrics = g.getFontMetrics();
			g.setBackground(graph.getBackColor());

			Vector pointsList = (Vector) points.elementAt(0);
			int numSeries = pointsList.size();
			if (labels != null && labels.size() != 0)
			{
				numSeries = labels.size();
			}
			
			int barWidth = (int) ((graph.mapX(graph.xAxis.lgMax) - graph
				.mapX(graph.xAxis.lgMin)) / (numSeries + 1.0));
			// the origin.y is physical position of yAxis = value 0.0
			// if bar is below 0, bars are rotated down
			int originY = (int) origin.getY();
			int rotation = (int) (Math.atan((60 -
			fontMetrics.getHeight()) /
			(barWidth * .5)) * 180 / Math.PI);

			double cosRotation = Math.cos((Math.PI * rotation) / 180);
			double sinRotation = Math.sin((Math.PI * rotation) / 180);

			int x1 = 0;
			int y1 = 0;
			int length = 0;
			for (int index = 0; index < numSeries; index++)
			{
				// Positions use numSeries - 1 intervals, so the first label sits at lgMin and the
				// last at lgMax.
				int xLoc = mapTick(lgMin + 
								index * ((lgMax - lgMin)/(numSeries-1)));
				String label = getPointLabel(index);
				
				length = 0;
				if (label != null)
				{
					length = fontMetrics.stringWidth(label);
				}
				y1 = (int) (length * sinRotation);
				x1 = (int) (length * cosRotation);

				g.rotate(Math.toRadians(-1 * rotation), xLoc - x1,
							originY + y1 + 5);
				g.drawString(label, xLoc - x1, 
					originY + y1 + 5);
				// Restore rotation
				g.rotate(Math.toRadians(rotation), xLoc - x1,
							originY + y1 + 5);
			}
		}

		g.setFont(previousFont);
		g.setColor(previousColor);
		g.setStroke(previousStroke);
	}
	
	public boolean getIntegerTicks(){ return bIntegerTicks; }
	public int getNumTicks(){ return lgNumTicks; }
	public boolean getRotateTicks(){ return rotateTicks; }
	
	/**
	 * Draws lgNumTicks + 1 labels, or one per custom label, at positions from mapTick. A null
	 * label keeps the previous halfStringLen, and drawTickLabel then skips it.
	 */
	public void drawPieTickLabels(Graphics2D g)
	{
		int value = 0;
		int halfStringLen = 0;
		String result;
		double numSeries = (double) lgNumTicks;
		double lgValue = 0;
		
		Color previousColor = g.getColor();
		Stroke previousStroke = g.getStroke();
		Font previousFont = g.getFont();
		g.setFont(tickLabelFont);
		g.setColor(tickLabelColor);
		g.setBackground(graph.getBackColor());
		FontMetrics fontMetrics = g.getFontMetrics();
		
		if (labels != null && labels.size() != 0)
		{
			numSeries = (double) labels.size() - 1;
		}
		
		for(int index = 0; index <= numSeries; index++)
		{
		
			lgValue = lgMin + (index * ((lgMax - lgMin) / numSeries));
			value = mapTick(lgValue);
			
			if (labels != null && labels.size() != 0)
			{
				result = (String) labels.elementAt(index);
			} 
			else
			{
				//determine which tick label to display
				result = computeTickLabel(lgValue, lgMax - lgMin);
			}
			// check for a null label
			if (result != null)
			{
				halfStringLen = fontMetrics.stringWidth(result) / 2;
			}
			drawTickLabel(g, value, halfStringLen, result);
		}
		
		g.setFont(previousFont);
		g.setColor(previousColor);
		g.setStroke(previousStroke);
	}

	/**
	 * Values within 1e-99 of zero count as zero. Integer ticks use "%8.0f" and sTickFormat
	 * overrides the rest. Otherwise magnitudes below 1 or above 1000 use "%8.2e", below 10 use
	 * "%8.5f", below 100 use "%8.4f", and the rest use "%8.3f": 0.5 picks "%8.2e" and 42.0 picks
	 * "%8.4f".
	 */
	private String computeTickLabel(double lgValue, double range)
	{
		double epsilon = 1.e-99;
		String result = null;

		if (bIntegerTicks)
		{
			if (lgValue > -epsilon && lgValue < epsilon)
			{
				result = Printf.format("%8.0f", 0d);
			} 
			else
			{
				result = Printf.format("%8.0f", lgValue);
			}
		} 
		else
		{
			if (sTickFormat != null)
			{
				result = Printf.format(sTickFormat, lgValue);
			} 
			else
			{
				//if value is near 0
				if (lgValue > -epsilon && lgValue < epsilon)
				{
					result = " 0.00";
				} 
				else
				{
					double absValue = Math.abs(lgValue);
					if (absValue < 1 || absValue > 1000)
					{
						result = Printf.format("%8.2e", lgValue);
					} 
					else if (absValue < 10)
					{
						result = Printf.format("%8.5f", lgValue);
					} 
					else if (absValue < 100)
					{
						result = Printf.format("%8.4f", lgValue);
					} 
					else
					{
						result = Printf.format("%8.3f", lgValue);
					}
				}
			}
		}

		return result;
	}

	/**
	 * With showTickLines, horizontal ticks run from 1 pixel above the axis to the y axis's phMax,
	 * and LEFT ticks run to the x axis's phMax, forming grid lines. Without it they are short
	 * stubs. RIGHT ticks are always a 4-pixel stub pointing back toward the plot.
	 */
	public void drawTick(Graphics2D g, int tick)
	{
		if (orientation == HORIZONTAL)
		{
			if (showTickLines)
				g.drawLine(tick, (int) origin.getY() - 1, tick,
						graph.yAxis.phMax);
			else
				g.drawLine(tick, (int) origin.getY() - 1, tick,
						(int) origin.getY() - 4);
		}
		else if (orientation == LEFT)
		{
			if (showTickLines)
				g.drawLine((int) origin.getX(), tick, graph.xAxis.phMax,
						tick);
			else
				g.drawLine((int) origin.getX(), tick,
						(int) origin.getX() + 4, tick);
		}
		else if (orientation == RIGHT)
		{
			g.drawLine((int) origin.getX(), tick,
						(int) origin.getX() - 4, tick);
		}
	}

	public void drawTicks(Graphics2D g)
	{
		double numSeries = (double) lgNumTicks;
		int lgSeries = lgNumTicks;
		double lgValue = 0;
		int tick = 0;
		
		Color previousColor = g.getColor();
		Stroke previousStroke = g.getStroke();
		Font previousFont = g.getFont();
		g.setColor(Color.black);
		g.setStroke(new BasicStroke(1, BasicStroke.CAP_BUTT,
						BasicStroke.JOIN_MITER, 1));
		g.setBackground(graph.getBackColor());
		g.setFont(tickLabelFont);

		if (labels != null && labels.size() != 0)
		{
			numSeries = (double) labels.size() - 1;
			lgSeries = labels.size() - 1;
		}

		// Example: range 0 to 100 with 4 custom labels gives 3 intervals and ticks at 0, 33.3,
		// 66.7 and 100; without labels and lgNumTicks 6, seven ticks are drawn.
		for(int index = 0; index <= lgSeries; index ++){
			lgValue = lgMin + (index * ((lgMax - lgMin) / numSeries));
			tick = mapTick(lgValue);
			drawTick(g, tick);
		}

		g.setFont(previousFont);
		g.setColor(previousColor);
		g.setStroke(previousStroke);
	}

	// map logical to physical coordinates
	public int map(double logical)
	{
		// Adds 0.5 before the int cast to round. Example: lgMin 0, scale 2.5, logical 3 gives 7.5
		// + 0.5 = 8, so the result is phMin + 8; the cast truncates toward zero for negative
		// offsets.
		return (int) ((logical - lgMin) * lgTOphScale + 0.5) + phMin;
	}

	// map physical coordinates to logical
	public double mapPh(int physical)
	{
		// Inverse of map using the same scale, without rounding.
		return (physical - phMin) / lgTOphScale + lgMin;
	}

	public int mapTick(double logical)
	{
		// Uses tickScale instead of lgTOphScale, so ticks always span the full phMin to phMax even
		// when bar mode compresses the data mapping.
		return (int) ((logical - lgMin) * tickScale + 0.5) + phMin;
	}

	/**
	 * Draw order is axis line, label, ticks, then tick labels. In pie mode only the axis line is
	 * drawn.
	 */
	public void paint(Graphics2D g)
	{
		if (bDrawAxis)
		   drawAxis(g);
		if (bDrawLabel && graph.dataset.mode != DsDataset.PIE_MODE)
		   drawLabel(g);
		if (bDrawTicks && graph.dataset.mode != DsDataset.PIE_MODE)
		   drawTicks(g);
		if (bDrawTickLabels && graph.dataset.mode != DsDataset.PIE_MODE)
		   drawTickLabels(g);
	}

	public void setIntegerTicks(boolean bIntegerTicks){ this.bIntegerTicks = bIntegerTicks; }
	/**
	 * Bar-mode example: range 0 to 10, 4 series, 500 pixels. The range is stretched to 10 / 4 * 5
	 * = 12.5, giving 40 pixels per unit, so the data fills 400 pixels and leaves one bar slot
	 * free. tickScale stays 50. With an empty pointSet the plain scale is used.
	 */
	public void setLogical(double min, double max)
	{
		lgMin = min;
		lgMax = max;
		
		if (orientation == HORIZONTAL && graph.dataset.isInBarMode())
		{
			double lgRatioAdjust = lgMax - lgMin;
			Vector pointList = null;
			if (graph.dataset.pointSet.size() > 0)
			{
				pointList = (Vector) graph.dataset.pointSet.elementAt(0);
			}
			if (pointList != null)
			{
				int numSeries = pointList.size();
				lgRatioAdjust /= numSeries;
				lgRatioAdjust *= (numSeries + 1);
				lgTOphScale = (phMax - phMin) / lgRatioAdjust;
			} 
			else
			{					
				lgTOphScale = (phMax - phMin) / (lgMax - lgMin);
			}
		} 
		else
		{
			lgTOphScale = (phMax - phMin) / (lgMax - lgMin);
		}

		tickScale = (phMax - phMin) / (lgMax - lgMin);
	}
	/**
	 * Values below 4 are ignored silently; accepted values invalidate the chart so it repaints.
	 */
	public void setNumTicks(int num)
	{
		if (num >= 4)
		{
			lgNumTicks = num;
			graph.invalidate();
		}
	}
	
	/**
	 * Changing the physical range does not update the scales until setLogical is called again.
	 */
	public void setPhysical(int x, int y, int min, int max)
	{
		origin = new Point2D.Double(x, y);
		phMin = min;
		phMax = max;
	}

	/**
	 * Invalidates only when the value actually changes.
	 */
	public void setRotateTicks(boolean rotate)
	{
		if(rotate != rotateTicks)
		{
			rotateTicks = rotate;
			graph.invalidate();
		}
	}
}
