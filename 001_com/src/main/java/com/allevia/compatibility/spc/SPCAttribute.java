/*
 * Draws attribute control charts from the statistics held by SPCAttributeStats onto a DsChart.
 * Each public plot method first calls update() to refresh the inherited statistics, then hands the
 * data and limits to a private plotter. The plotter clears the chart and fills three series: 0 for
 * the data, 1 for UCL and 2 for LCL. Every data point gets a tooltip from generateToolTips, which
 * reads the two fields set through the setters below.
 */
package com.allevia.compatibility.spc;

import com.allevia.compatibility.ui.chart.DsChart;
import com.allevia.plantops.spcstats.SPCAttributeStats;

import java.awt.Color;
import java.util.Vector;

/**
 * This class will help to create an SPC Attribute chart and display it on a
 * DsChart
 */

public class SPCAttribute extends SPCAttributeStats {

	/**
	 * Defaults to false, so tooltips show only subgroup ID, value, subgroup size and data size
	 * until setAdditionalToolTipsEnable(true) is called.
	 */
	private boolean enableAddToolTip;
	/**
	 * Label written before each context entry in tooltips; if it is never set, StringBuffer
	 * appends the text "null" in its place.
	 */
	private String contextName;
	private static final String SUB_GROUP_ID = "SubGroup ID";
	private static final String SUB_GROUP_SIZE = "SubGroup Size";
	private static final String RANGE_FOR_SUBGROUP = "Range for Subgroup";

	/**
	 * Choose to display the additional items in Tooltips or not
	 * 
	 * @param enableAddToolTip
	 *            true: display. false: not
	 */
	public void setAdditionalToolTipsEnable(boolean enableAddToolTip) {
		this.enableAddToolTip = enableAddToolTip;
	}

	/**
	 * Whether the additional items is displayed in Tooltips or not
	 * 
	 * @return the boolean value of AdditionalToolTipsEnable field.
	 */
	public boolean isAdditionalToolTipsEnable() {
		return enableAddToolTip;
	}

	/**
	 * Alternative name of context. It will help user to read types
	 * 
	 * @param contextName
	 *            Sample: "TestName"
	 */
	public void setContextName(String contextName) {
		this.contextName = contextName;
	}

	public String getContextName() {
		return contextName;
	}

	/**
	 * The value w is passed unchanged to the SPCAttributeStats constructor.
	 */
	public SPCAttribute(int w) {
		super(w);
	}

	/**
	 * @param dataVector
	 * @param UCL
	 * @param LCL
	 * @param chartType
	 * @param yAxisLabel
	 */
	private void plotChart(DsChart chart, Vector dataVector, double UCL,
			double LCL, String chartType, String yAxisLabel) {
		// Clearing the dataset and the x labels first makes each call replace the previous plot
		// instead of adding to it.
		chart.getDataset().clear();
		chart.getXAxis().clearLabels();

		chart.setXAxisLabel("Test");
		chart.setYAxisLabel(yAxisLabel);
		// Add the data to the chart...
		for (int i = 0; i < dataVector.size(); i++) {
			Double data = (Double) dataVector.elementAt(i);
			String tooltips = generateToolTips(i, chartType, data);
			if (!data.isNaN()) {
				chart.getDataset().addElement(i, data.doubleValue(),
						0, tooltips);
			}
			chart.getDataset().addElement(i, UCL, 1);
			chart.getDataset().addElement(i, LCL, 2);
		}

		chart.getDataset().setName(0, chartType);
		chart.getDataset().setPointStyle(0, 1);

		chart.getDataset().setPointStyle(1, 0);
		chart.getDataset().setPointStyle(2, 0);
		chart.getDataset().setLineColor(1, Color.red);
		chart.getDataset().setLineColor(2, Color.magenta);

		chart.getDataset().setName(1, "UCL");
		chart.getDataset().setName(2, "LCL");
		chart.getDataset().setMode(1);

		chart.repaint();
	}

	/**
	 * Same series layout as the constant-limit overload, but UCL and LCL are read per index. Both
	 * vectors must hold at least as many entries as dataVector, or elementAt throws.
	 */
	private void plotChart(DsChart chart, Vector dataVector, Vector UCLVector,
			Vector LCLVector, String chartType, String yAxisLabel) {
		chart.getDataset().clear();
		chart.getXAxis().clearLabels();

		chart.setXAxisLabel("Test");
		chart.setYAxisLabel(yAxisLabel);

		// Add the data to the chart...
		for (int i = 0; i < dataVector.size(); i++) {
			Double data = (Double) dataVector.elementAt(i);
			Double UCL = (Double) UCLVector.elementAt(i);
			Double LCL = (Double) LCLVector.elementAt(i);
			String tooltips = generateToolTips(i, chartType, data);
			if (!data.isNaN()) {
				chart.getDataset().addElement(i, data.doubleValue(),
						0, tooltips);
			}
			chart.getDataset().addElement(i, UCL.doubleValue(), 1);
			chart.getDataset().addElement(i, LCL.doubleValue(), 2);
		}

		chart.getDataset().setName(0, chartType);

		chart.getDataset().setPointStyle(0, 1);

		chart.getDataset().setPointStyle(1, 0);
		chart.getDataset().setPointStyle(2, 0);
		chart.getDataset().setLineColor(1, Color.red);
		chart.getDataset().setLineColor(2, Color.magenta);

		chart.getDataset().setName(1, "UCL");
		chart.getDataset().setName(2, "LCL");

		chart.getDataset().setMode(1);

		chart.repaint();
	}

	/**
	 * Unlike the other plotters, NaN values are plotted rather than skipped. Either limit vector
	 * may be null; its series is then neither filled nor named.
	 */
	private void plotEwmaChart(DsChart chart, Vector dataVector,
			Vector UCLVector, Vector LCLVector, String chartType,
			String yAxisLabel) {
		chart.getDataset().clear();
		chart.getXAxis().clearLabels();

		chart.setXAxisLabel("Element");
		chart.setYAxisLabel(yAxisLabel);

		// Add the data to the chart...
		for (int i = 0; i < dataVector.size(); i++) {
			double data = ((Double) dataVector.elementAt(i)).doubleValue();
			String tooltips = generateToolTips(i, chartType, data);
			chart.getDataset()
					.addElement(i, data, 0, tooltips);

			if (UCLVector != null) {
				double data2 = ((Double) UCLVector.elementAt(i))
						.doubleValue();
				// When a limit changes, the old value is added again at the same x before the new
				// one, which draws a vertical step. For example, UCL values [5, 5, 7] give series
				// 1 the points (0,5), (1,5), (2,5) and (2,7).
				if (i > 0) {
					double comparison = ((Double) UCLVector.elementAt(i - 1))
							.doubleValue();
					// Step the limit line when the value changes
					if (data2 != comparison) {
						chart.getDataset().addElement(i, comparison, 1);
					}
				}
				chart.getDataset().addElement(i, data2, 1);
			}
			if (LCLVector != null) {
				double data3 = ((Double) LCLVector.elementAt(i))
						.doubleValue();
				if (i > 0) {
					double comparison = ((Double) LCLVector.elementAt(i - 1))
							.doubleValue();
					if (data3 != comparison) {
						chart.getDataset().addElement(i, comparison, 2);
					}
				}
				chart.getDataset().addElement(i, data3, 2);
			}
		}
		chart.getDataset().setName(0, chartType);
		chart.getDataset().setPointStyle(0, 1);
		chart.getDataset().setLineColor(0, Color.darkGray);
		chart.getDataset().setPointColor(0, Color.darkGray);

		if (UCLVector != null) {
			chart.getDataset().setPointStyle(1, 0);
			chart.getDataset().setLineColor(1, Color.red);
			chart.getDataset().setName(1, "UCL");
		}

		if (LCLVector != null) {
			chart.getDataset().setPointStyle(2, 0);
			chart.getDataset().setLineColor(2, Color.magenta);
			chart.getDataset().setName(2, "LCL");
		}
		chart.getDataset().setMode(1);

		chart.repaint();
	}

	/**
	 * update() must run before the switch so that m_type and the limit fields match the current
	 * data. Cases 1 and 2 use constant limits and integer ticks. Case 3 and every other value use
	 * per-point limit vectors, and any value that is not 1, 2 or 3 is labelled "P Chart".
	 */
	public void plotChart(DsChart chart, String yAxisLabel) {
		update();
		switch (m_type) {
		case 1:
			plotChart(chart, m_data, m_UCL, m_LCL, "NP Chart", yAxisLabel);
			chart.setIntegerTicks(true);
			break;
		case 2:
			plotChart(chart, m_data, m_UCL, m_LCL, "C Chart", yAxisLabel);
			chart.setIntegerTicks(true);
			break;
		case 3:
			plotChart(chart, m_data, m_UclVector, m_LclVector, "U Chart",
					yAxisLabel);
			chart.setIntegerTicks(false);
			break;
		default:
			plotChart(chart, m_data, m_UclVector, m_LclVector, "P Chart",
					yAxisLabel);
			chart.setIntegerTicks(false);
			break;
		}
		chart.repaint();
	}

	/**
	 * The EWMA vectors are fetched only after update() has refreshed the statistics.
	 */
	public void plotEwmaChart(DsChart chart, String yAxisLabel) {
		update();
		plotEwmaChart(chart, getEwmaDataVector(), getEwmaUclVector(),
				getEwmaLclVector(), "EWMA", yAxisLabel);
	}

	/**
	 * Builds newline-separated "label:value" lines. The value d is appended through
	 * StringBuffer.append(Object), so a NaN shows as "NaN".
	 */
	private String generateToolTips(int i, String chartType, Double d) {
		StringBuffer buf = new StringBuffer();
		buf.append(SUB_GROUP_ID);
		buf.append(':');
		buf.append(i);
		buf.append("\nValue:");
		buf.append(d);
		buf.append('\n');

		buf.append(SUB_GROUP_SIZE);
		buf.append(':');
		buf.append(getSubgroupSize()); // subGroupSize

		buf.append('\n');
		buf.append(RANGE_FOR_SUBGROUP);
		buf.append(':');
		buf.append(getDataSize()); // rangeForSubgroup

		if (isAdditionalToolTipsEnable()) {
			// An empty vector skips its line for every point. A non-empty vector must have an
			// entry at each index i, and a null entry leaves out only that point's line.
			if (!getAdditionalContextFieldVector().isEmpty()) {
				String contextInfo = ((String) getAdditionalContextFieldVector()
						.elementAt(i));
				if (contextInfo != null) {
					buf.append('\n');
					buf.append(getContextName());
					buf.append(':');
					buf.append(contextInfo);
				}
			}
			if (!getAdditionalTimeFieldVector().isEmpty()) {
				String timeInfo = ((String) getAdditionalTimeFieldVector()
						.elementAt(i));
				if (timeInfo != null) {
					buf.append('\n');
					buf.append(timeInfo);
				}
			}
		}
		return buf.toString();
	}
}
