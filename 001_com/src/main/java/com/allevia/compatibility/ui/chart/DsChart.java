package com.allevia.compatibility.ui.chart;

import com.allevia.compatibility.ui.CControl;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.ToolTipManager;

/**
 * Chart control: an x axis, a y axis and a DsDataset drawn on a Swing panel, with a legend of the
 * series names on the right. The chart style is the dataset mode (1 line/point, 2 bar, 3 stacked
 * bar, 4 pie, 5 box and whiskers).
 */
public class DsChart extends CControl
{
	/**
	 * Event names this control reports to the form.
	 */
	private static final String[] EVENTS = { "formPropertyChanged", "globalPropertyChanged" };

	/** Space around the plot area in pixels. */
	private static final int MARGIN_LEFT = 70;
	private static final int MARGIN_TOP = 30;
	private static final int MARGIN_RIGHT = 15;
	private static final int MARGIN_BOTTOM = 45;
	/** Extra room below the axis for rotated (bar and rotated point) tick labels. */
	private static final int ROTATED_LABEL_ROOM = 45;

	protected DsDataset dataset;
	protected DsAxis xAxis;
	protected DsAxis yAxis;

	private final ChartPanel panel;
	private boolean enabled = true;

	private Font legendFont = new Font("Arial", Font.PLAIN, 11);
	private Color legendColor = Color.black;

	private BufferedImage chartImage = null;

	public DsChart()
	{
		panel = new ChartPanel();
		panel.setBackground(Color.white);
		Font labelFont = new Font("Arial", Font.BOLD, 12);
		Font tickFont = new Font("Arial", Font.PLAIN, 10);
		dataset = new DsDataset(this);
		xAxis = new DsAxis(this, DsAxis.HORIZONTAL, labelFont, Color.black, tickFont, Color.black);
		yAxis = new DsAxis(this, DsAxis.LEFT, labelFont, Color.black, tickFont, Color.black);
		// Registering with the tooltip manager is what makes Swing ask getToolTipText(MouseEvent)
		// for each mouse position.
		ToolTipManager.sharedInstance().registerComponent(panel);
		setPreferredSize(new Dimension(400, 300));
	}

	/** The panel the chart is drawn on. */
	private class ChartPanel extends JPanel
	{
		protected void paintComponent(Graphics g)
		{
			super.paintComponent(g);
			DsChart.this.paint((Graphics2D) g);
		}

		/** The tooltip of the point under the mouse, else the series name and value. */
		public String getToolTipText(MouseEvent e)
		{
			// Only the first hit returned is used. A tooltip set on the point wins; otherwise the
			// text is "name: y", or just y for an unnamed series.
			Vector hits = dataset.testHit(e.getX(), e.getY());
			if (hits.size() == 0)
				return super.getToolTipText(e);
			HitItem hit = (HitItem) hits.elementAt(0);
			// elementAt takes the point index first and the series index second, the reverse of
			// the HitItem constructor.
			DsXYPoint p = dataset.elementAt(hit.element, hit.group);
			if (p.getToolTip() != null)
				return p.getToolTip();
			String name = dataset.dsStyleAt(hit.group).name;
			return (name != null ? name + ": " : "") + p.y;
		}
	}

	// ------------------------------------------------------------------ painting

	/**
	 * Lays out both axes for the current size, fits the logical bounds to the data, then draws
	 * axes, data and legend.
	 */
	public void paint(Graphics2D g)
	{
		int width = panel.getWidth();
		int height = panel.getHeight();
		// A panel that has not been laid out yet has no size, so nothing is drawn.
		if (width <= 0 || height <= 0)
			return;
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

		// The legend width is taken before the plot is laid out so the plot's right edge leaves
		// room for it. The right edge stays at least 10 px right of the left edge, so a legend
		// wider than the panel cannot invert the x axis. For example, width 400 and legend 80 give
		// right = 400 - 15 - 80 = 305.
		int legendWidth = legendWidth(g);
		int left = MARGIN_LEFT;
		int right = Math.max(left + 10, width - MARGIN_RIGHT - legendWidth);
		int bottom = height - MARGIN_BOTTOM;
		int style = getChartStyle();
		// Bar, stacked bar and rotated point charts put rotated tick labels under the x axis,
		// which needs the extra room.
		if (style == DsDataset.BAR_MODE || style == DsDataset.STACKBAR_MODE
			|| (style == DsDataset.POINT_MODE && xAxis.getRotateTicks()))
			bottom -= ROTATED_LABEL_ROOM;
		// On a very short panel, top is pulled up to 10 px above bottom so the y axis keeps its
		// direction.
		int top = Math.min(MARGIN_TOP, bottom - 10);

		// Physical extents are set before the logical bounds are fitted and before anything maps a
		// value to a pixel.
		xAxis.setPhysical(left, bottom, left, right);
		yAxis.setPhysical(left, bottom, bottom, top);
		dataset.computeLogicalBounds();

		// Pie charts draw no axes.
		if (style != DsDataset.PIE_MODE)
		{
			yAxis.paint(g);
			xAxis.paint(g);
		}
		dataset.paint(g);
		// The 10 px offset matches the outer gap counted in legendWidth.
		paintLegend(g, right + 10, top);
	}

	private int legendWidth(Graphics2D g)
	{
		FontMetrics fm = g.getFontMetrics(legendFont);
		int w = 0;
		// Unnamed series take no legend room. With no named series the width is 0, and the plot
		// runs to the right margin.
		for (int i = 0; i < dataset.pointSet().size(); i++)
		{
			String name = dataset.dsStyleAt(i).name;
			if (name != null)
				w = Math.max(w, fm.stringWidth(name));
		}
		// sample (20) + gap (5) + text + outer gap (10)
		return w == 0 ? 0 : w + 35;
	}

	/** One line per named series: a sample of its line, marker or fill color, then the name. */
	private void paintLegend(Graphics2D g, int x, int y)
	{
		Font oldFont = g.getFont();
		Color oldColor = g.getColor();
		Stroke oldStroke = g.getStroke();
		g.setFont(legendFont);
		FontMetrics fm = g.getFontMetrics();
		// Each legend row is at least 14 px high, so the 10 px color swatch fits.
		int lineHeight = Math.max(fm.getHeight(), 12) + 2;
		int style = getChartStyle();
		for (int i = 0; i < dataset.pointSet().size(); i++)
		{
			DsStyle s = dataset.dsStyleAt(i);
			if (s.name == null)
				continue;
			int yc = y + lineHeight / 2;
			if (style == DsDataset.POINT_MODE || style == DsDataset.BOX_WHISKER_MODE)
			{
				// The line sample is drawn only in point mode and only when the series has a line
				// style.
				if (s.lstyle != 0 && style == DsDataset.POINT_MODE)
				{
					g.setColor(s.lcolor);
					g.setStroke(new BasicStroke(s.lsize));
					g.drawLine(x, yc, x + 20, yc);
					g.setStroke(oldStroke);
				}
				if (s.pstyle != 0)
				{
					// legend markers are placed in logical coordinates mapped back from the pixel
					DsXYPoint p = new DsXYPoint(xAxis.mapPh(x + 10), yAxis.mapPh(yc));
					p.size = s.psize;
					dataset.drawLegendPoint(g, s, p);
				}
			}
			else
			{
				g.setColor(s.pcolor);
				g.fillRect(x + 4, yc - 5, 12, 10);
			}
			g.setColor(legendColor);
			g.drawString(s.name, x + 25, yc + fm.getAscent() / 2 - 1);
			y += lineHeight;
		}
		// The stroke is restored inside the loop. The font and color are restored once here.
		g.setFont(oldFont);
		g.setColor(oldColor);
	}

	/**
	 * Paints the chart at its current size into an image; the image is kept and returned.
	 */
	public BufferedImage createChartImage()
	{
		// BufferedImage rejects a zero width or height. A panel that was never laid out is resized
		// to its preferred size, at least 1x1, which also leaves the panel at that size.
		int w = Math.max(1, panel.getWidth());
		int h = Math.max(1, panel.getHeight());
		if (panel.getWidth() <= 0 || panel.getHeight() <= 0)
		{
			Dimension d = panel.getPreferredSize();
			w = Math.max(1, d.width);
			h = Math.max(1, d.height);
			panel.setSize(w, h);
		}
		// Each call replaces the kept image. stop_ drops it.
		chartImage = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = chartImage.createGraphics();
		try
		{
			// panel.paint clears the background and then draws the chart through paintComponent.
			panel.paint(g);
		}
		finally
		{
			g.dispose();
		}
		return chartImage;
	}

	// ------------------------------------------------------------------ coordinates

	public int mapX(double x)
	{
		// This relies on the axis extents and bounds set by the latest paint.
		return xAxis.map(x);
	}

	public int mapY(double y)
	{
		return yAxis.map(y);
	}

	/**
	 * Called by the dataset with the data bounds; an empty range is widened by one unit so the
	 * axis scales stay finite.
	 */
	public void setLogical(double minX, double maxX, double minY, double maxY)
	{
		// An empty or inverted range is widened by one unit. For example, minX = maxX = 5 gives
		// 5..6.
		if (maxX <= minX)
			maxX = minX + 1;
		if (maxY <= minY)
			maxY = minY + 1;
		xAxis.setLogical(minX, maxX);
		yAxis.setLogical(minY, maxY);
	}

	// ------------------------------------------------------------------ properties

	public DsDataset getDataset()
	{
		return dataset;
	}

	public DsAxis getXAxis()
	{
		return xAxis;
	}

	public DsAxis getYAxis()
	{
		return yAxis;
	}

	public int getChartStyle()
	{
		return dataset.getMode();
	}

	/** Sets the dataset mode: 1 line, 2 bar, 3 stacked bar, 4 pie, 5 box and whiskers. */
	public void setChartStyle(int style)
	{
		dataset.setMode(style);
		repaint();
	}

	public void setXAxisLabel(String label)
	{
		xAxis.axisLabel = label;
		repaint();
	}

	public void setYAxisLabel(String label)
	{
		yAxis.axisLabel = label;
		repaint();
	}

	public void setYAxisMax(double max)
	{
		dataset.setYAxisMax(max);
	}

	public void setYAxisMin(double min)
	{
		dataset.setYAxisMin(min);
	}

	/** Whole-number ticks on the y axis, with the range snapped to the tick count. */
	public void setIntegerTicks(boolean integerTicks)
	{
		// The y axis and the dataset both get the flag so the tick labels and the snapped range
		// agree.
		yAxis.setIntegerTicks(integerTicks);
		dataset.setIntegerTicks(integerTicks);
	}

	public void setLegendColor(Color c)
	{
		legendColor = c;
		repaint();
	}

	public Font getLegendFont()
	{
		return legendFont;
	}

	public void setLegendFont(Font f)
	{
		legendFont = f;
		repaint();
	}

	/** Tick label font of both axes (read from the x axis). */
	public Font getTickFont()
	{
		// The setters below always set both axes to the same value, so reading the x axis is
		// enough.
		return xAxis.tickLabelFont;
	}

	public void setTickFont(Font f)
	{
		xAxis.tickLabelFont = f;
		yAxis.tickLabelFont = f;
		repaint();
	}

	public void setTickColor(Color c)
	{
		xAxis.tickLabelColor = c;
		yAxis.tickLabelColor = c;
		repaint();
	}

	/** Axis label font of both axes (read from the x axis). */
	public Font getLabelFont()
	{
		return xAxis.axisLabelFont;
	}

	public void setLabelFont(Font f)
	{
		xAxis.axisLabelFont = f;
		yAxis.axisLabelFont = f;
		repaint();
	}

	public void setLabelColor(Color c)
	{
		xAxis.axisLabelColor = c;
		yAxis.axisLabelColor = c;
		repaint();
	}

	// ------------------------------------------------------------------ CControl

	public String getBaseName()
	{
		return "chart";
	}

	public Object getNativeComponent()
	{
		return panel;
	}

	public String[] getEvents()
	{
		return EVENTS;
	}

	protected boolean getEnabled_()
	{
		return enabled;
	}

	protected boolean focus_()
	{
		panel.requestFocus();
		return panel.hasFocus();
	}

	protected String getText_()
	{
		return null;
	}

	protected boolean getFocused_()
	{
		return panel.hasFocus();
	}

	protected void repaint_()
	{
		panel.repaint();
	}

	protected void select_()
	{
		panel.requestFocus();
	}

	protected void setBackColor_(Color c)
	{
		panel.setBackground(c);
	}

	protected void setEnabled_(boolean e)
	{
		enabled = e;
		// The stored flag keeps the requested state. The panel is enabled only when the parent is
		// enabled as well.
		panel.setEnabled(isParentEnabled() && e);
	}

	/**
	 * enable and disable switch the panel directly and leave the stored flag alone.
	 */
	protected void enable()
	{
		panel.setEnabled(true);
	}

	protected void disable()
	{
		panel.setEnabled(false);
	}

	protected void setFont_(Font font)
	{
		panel.setFont(font);
	}

	protected void setForeColor_(Color c)
	{
		panel.setForeground(c);
	}

	protected void setText_(String text)
	{
		// a chart has no text
	}

	protected void setVisible_(boolean b)
	{
		panel.setVisible(b);
	}

	protected void setToolTipText_(String text)
	{
		panel.setToolTipText(text);
	}

	protected void start_(boolean web)
	{
		setWeb(web);
	}

	protected void stop_()
	{
		// Drops the image kept by createChartImage.
		chartImage = null;
	}
}
