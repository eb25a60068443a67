package com.talvaria.operationalreporting;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.io.InputStream;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.swing.JRViewer;
import net.sf.jasperreports.swing.JRViewerPanel;

/**
 * Report preview panel: the JasperReports viewer whose pages carry a "DRAFT" watermark when the
 * loaded report is a draft.
 */
public class JasperReportViewerPanel extends JRViewer
{
	private static final String DRAFT_TEXT = "DRAFT";

	private boolean draft = false;

	/**
	 * @param jrPrintFile file of a serialized JasperPrint to show, or null for an empty viewer
	 */
	public JasperReportViewerPanel(String jrPrintFile) throws JRException
	{
		// Created with no report; a file, if given, is then loaded as a non-draft.
		super((JasperPrint) null);
		if (jrPrintFile != null)
			loadReport(jrPrintFile, false);
	}

	public boolean isDraft()
	{
		return draft;
	}

	/** Loads a serialized JasperPrint from a file and shows its first page. */
	public void loadReport(String jrPrintFile, boolean isDraft) throws JRException
	{
		// Set before loading, so the first paint of the new report already knows whether to draw
		// the mark.
		draft = isDraft;
		viewerContext.loadReport(jrPrintFile, false);
	}

	/** Loads a serialized JasperPrint from a stream and shows its first page. */
	public void loadReport(InputStream jrPrintStream, boolean isDraft) throws JRException
	{
		draft = isDraft;
		viewerContext.loadReport(jrPrintStream, false);
	}

	/** Shows a filled report. */
	public void loadReport(JasperPrint jrPrint)
	{
		draft = false;
		// A report passed in directly is never shown as a draft.
		viewerContext.loadReport(jrPrint);
	}

	/** Repaints the current page, e.g. after a report was loaded. */
	public void refreshPage()
	{
		viewerContext.refreshPage();
	}

	protected JRViewerPanel createViewerPanel()
	{
		return new JRViewerPanel(viewerContext)
		{
			// The flag is read at each paint, so a change shows on the next repaint.
			protected void paintPage(Graphics2D grx)
			{
				super.paintPage(grx);
				if (draft)
					paintDraftMark(grx);
			}
		};
	}

	/** Draws the draft text diagonally across the page, half transparent. */
	private void paintDraftMark(Graphics2D grx)
	{
		JasperPrint print = viewerContext.getJasperPrint();
		if (print == null)
			return;
		float zoom = viewerContext.getZoom();
		int width = (int) (print.getPageWidth() * zoom);
		// Page size times zoom matches the painted page, e.g. 595 x 842 at zoom 1.5 gives 892 x
		// 1263.
		int height = (int) (print.getPageHeight() * zoom);
		if (width <= 0 || height <= 0)
			return;

		// Draws on a copy so the composite, font and transform do not carry over into later
		// painting.
		Graphics2D g = (Graphics2D) grx.create();
		try
		{
			g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
			g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.25f));
			g.setColor(Color.GRAY);
			double diagonal = Math.sqrt((double) width * width + (double) height * height);
			// A sixth of the diagonal, at least 12: 892 x 1263 has a diagonal of about 1546 and
			// gives size 257.
			g.setFont(new Font("SansSerif", Font.BOLD, Math.max(12, (int) (diagonal / 6))));
			FontMetrics fm = g.getFontMetrics();
			g.translate(width / 2.0, height / 2.0);
			// The angle of the page diagonal, negated so the text rises from lower left to upper
			// right.
			g.rotate(-Math.atan2(height, width));
			// Centers the text on the page middle: half its width to the left, and a baseline
			// halfway between ascent and descent.
			g.drawString(DRAFT_TEXT, -fm.stringWidth(DRAFT_TEXT) / 2, (fm.getAscent() - fm.getDescent()) / 2);
		}
		finally
		{
			g.dispose();
		}
	}
}
