package com.allevia.compatibility.spc;

import com.allevia.compatibility.ui.chart.DsChart;
import com.allevia.plantops.spcstats.SPCGroupStats;

import java.awt.Color;
import java.util.Vector;

/**
 * This class will help to create an SPC Variable chart and display it on a
 * DsChart
 */
public class SPCGroup extends SPCGroupStats {

	/* Xbar, R, and S charts */

	// These final Strings are the names of the violation rules
	// strings, which can be used
	// for the various UI display controls.
	public final static String RULE_1_POINT_BEYOND_3_SIGMA = "1 point beyond 3 sigma";
	public final static String RULE_2_OUT_OF_3_POINTS_BEYOND_2_SIGMA = "2 out of 3 points beyond 2 sigma";
	public final static String RULE_4_OUT_OF_5_POINTS_BEYOND_1_SIGMA = "4 out of 5 points beyond 1 sigma";
	public final static String RULE_6_POINTS_INCREASING = "6 points increasing";
	public final static String RULE_6_POINTS_DECREASING = "6 points decreasing";
	public final static String RULE_8_POINTS_ABOVE_OR_BELOW_CENTER = "8 points above or below center";
	public final static String RULE_14_POINTS_OSCILLATING = "14 points oscillating";
	public final static String RULE_15_POINTS_WITHIN_1_SIGMA = "15 points within 1 sigma";

	private static final String SUB_GROUP_ID = "SubGroup ID";
	private static final String SUB_GROUP_SIZE = "SubGroup Size";
	private static final String RANGE_FOR_SUBGROUP = "Range for Subgroup";

	private static final String CHART_TYPE_XBAR_R = "XBAR_R";
	private static final String CHART_TYPE_XBAR_S = "XBAR_S";
	private static final String CHART_TYPE_S = "S";
	private static final String CHART_TYPE_R = "R";
	private static final String CHART_TYPE_EWMA_S = "EWMA_S";
	private static final String CHART_TYPE_EWMA_R = "EWMA_R";
	private static final String CHART_TYPE_CUSUM_S = "CUSUM_S";
	private static final String CHART_TYPE_CUSUM_R = "CUSUM_R";

	/**
	 * Maps a chart type name to the index used into the rule arrays. The EWMA types share 4 and
	 * the CUSUM types share 5; an unknown name gives -1.
	 */
	private int generateChartType(String chartTypeStr) {
		if (chartTypeStr.equals(CHART_TYPE_XBAR_R)) {
			return 1;
		} else if (chartTypeStr.equals(CHART_TYPE_XBAR_S)) {
			return 3;
		} else if (chartTypeStr.equals(CHART_TYPE_S)) {
			return 2;
		} else if (chartTypeStr.equals(CHART_TYPE_R)) {
			return 0;
		} else if (chartTypeStr.equals(CHART_TYPE_EWMA_S)) {
			return 4;
		} else if (chartTypeStr.equals(CHART_TYPE_EWMA_R)) {
			return 4;
		} else if (chartTypeStr.equals(CHART_TYPE_CUSUM_S)) {
			return 5;
		} else if (chartTypeStr.equals(CHART_TYPE_CUSUM_R)) {
			return 5;
		} else
			return -1;
	}

	private double multiple;
	private String contextName;
	private boolean enableAddToolTip;
	/**
	 * Off by default, so any negative LCL is drawn at 0 unless setAllowNegativeLCL(true) is
	 * called.
	 */
	private boolean enableNegativeLCL = false;

	public SPCGroup() {
		this(5);
	}

	/**
	 * Creates a new SPCGroup object.
	 * 
	 * @param i
	 *          the subgroup size.
	 */
	public SPCGroup(int i) {
		super(i);
	}

	/**
	 * Plot a chart with constant UCL, LCL and mean bar lines
	 */
	private void plotChart(DsChart chart, Vector dataVector, double UCL,
			double LCL, double xDoubleBar, String chartType, String yAxisLabel,
			boolean hasXDoubleBar) {
		chart.getDataset().clear();
		chart.getXAxis().clearLabels();

		chart.setXAxisLabel("Subgroup");
		chart.setYAxisLabel(yAxisLabel);

		// The clamp applies only to the drawn LCL line, not to the values the parent class holds.
		if (!isAllowNegativeLCL()) {
			// If LCL is less than 0, use 0
			LCL = LCL < 0 ? 0 : LCL;
		}
		// Add the data to the chart...
		for (int i = 0; i < dataVector.size(); i++) {
			Double data = (Double) dataVector.elementAt(i);
			String tooltips = generateToolTips(i, data, chartType);
			chart.getDataset().addElement(i, data.doubleValue(),
					0, tooltips);

			if (hasXDoubleBar) {
				chart.getDataset().addElement(i, UCL, 1);
				chart.getDataset().addElement(i, LCL, 2);
				chart.getDataset().addElement(i, xDoubleBar, 3);
			}
		}
		chart.getDataset().setName(0, chartType);

		chart.getDataset().setPointStyle(0, 1);

		if (hasXDoubleBar) {
			chart.getDataset().setPointStyle(1, 0);
			chart.getDataset().setPointStyle(2, 0);
			chart.getDataset().setPointStyle(3, 0);

			chart.getDataset().setLineColor(1, Color.red);
			chart.getDataset().setLineColor(2, Color.magenta);
			chart.getDataset().setLineColor(3, Color.green);

			chart.getDataset().setName(1, "UCL");
			chart.getDataset().setName(2, "LCL");
			chart.getDataset().setName(3, "Mean Bar");
		}

		// The "Y" axis spans the given multiple of the mean bar in both directions
		chart.setYAxisMax(Math.abs(multiple * xDoubleBar));
		chart.setYAxisMin(-Math.abs(multiple * xDoubleBar));
		chart.getDataset().setMode(1);
		chart.repaint();
	}

	/**
	 * Sets the multiple of the mean bar used for the range of the "Y" axis
	 */
	public void setMultipleOfRange(double multiple) {
		this.multiple = multiple;
	}

	/**
	 * Plot a chart with optional constant UCL and LCL lines
	 */
	private void plotChart(DsChart chart, Vector dataVector, double UCL,
			double LCL, String chartType, String yAxisLabel, boolean hasMeanBar) {
		chart.getDataset().clear();
		chart.getXAxis().clearLabels();

		chart.setXAxisLabel("Subgroup");
		chart.setYAxisLabel(yAxisLabel);

		// hasMeanBar only decides whether the UCL and LCL series are drawn; no mean bar series is
		// added here.
		if (!isAllowNegativeLCL()) {
			// If LCL is less than 0, use 0
			LCL = LCL < 0 ? 0 : LCL;
		}
		// Add the data to the chart...
		for (int i = 0; i < dataVector.size(); i++) {
			Double data = (Double) dataVector.elementAt(i);
			String tooltips = generateToolTips(i, data, chartType);
			chart.getDataset().addElement(i, data.doubleValue(),
					0, tooltips);

			if (hasMeanBar) {
				chart.getDataset().addElement(i, UCL, 1);
				chart.getDataset().addElement(i, LCL, 2);
			}
		}
		chart.getDataset().setName(0, chartType);

		chart.getDataset().setPointStyle(0, 1);

		if (hasMeanBar) {
			chart.getDataset().setPointStyle(1, 0);
			chart.getDataset().setPointStyle(2, 0);
			chart.getDataset().setLineColor(1, Color.red);
			chart.getDataset().setLineColor(2, Color.magenta);
			chart.getDataset().setName(1, "UCL");
			chart.getDataset().setName(2, "LCL");
		}

		chart.getDataset().setMode(1);
		chart.repaint();
	}

	/**
	 * Plot a chart whose UCL and LCL vary per point
	 */
	private void plotChart(DsChart chart, Vector dataVector, Vector UCLVector,
			Vector LCLVector, String chartType, String yAxisLabel) {
		chart.getDataset().clear();
		chart.getXAxis().clearLabels();

		chart.setXAxisLabel("Subgroup");
		chart.setYAxisLabel(yAxisLabel);

		// Add the data to the chart...
		for (int i = 0; i < dataVector.size(); i++) {
			double data = ((Double) dataVector.elementAt(i)).doubleValue();
			String tooltips = generateToolTips(i, new Double(data), chartType);
			chart.getDataset()
					.addElement(i, data, 0, tooltips);

			if (UCLVector != null) {
				double data2 = ((Double) UCLVector.elementAt(i)).doubleValue();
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
				double data3 = ((Double) LCLVector.elementAt(i)).doubleValue();
				// Both the current and the previous LCL are clamped, so two negative limits
				// compare equal as 0 and add no step.
				if (!(isAllowNegativeLCL())) {
					data3 = data3 < 0 ? 0 : data3;
				}

				if (i > 0) {
					double comparison = ((Double) LCLVector.elementAt(i - 1))
							.doubleValue();
					if (!(isAllowNegativeLCL())) {
						comparison = comparison < 0 ? 0 : comparison;
					}
					if (data3 != comparison) {
						chart.getDataset().addElement(i, comparison, 2);
					}
				}
				chart.getDataset().addElement(i, data3, 2);

			}
		}
		chart.getDataset().setName(0, chartType);

		chart.getDataset().setPointStyle(0, 1);

		if (UCLVector != null) {
			chart.getDataset().setPointStyle(1, 0);
			chart.getDataset().setName(1, "UCL");
			chart.getDataset().setLineColor(1, Color.red);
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
	 * Marks the bad points on a chart.
	 * 
	 * @param chart
	 *            Chart to plot the data on.
	 * @param dataVector
	 *            Vector with all the points.
	 * @param failureIndicies
	 *            Array of indices of values that are bad.
	 */
	private void plotFailures(DsChart chart, Vector dataVector,
			int[] failureIndicies) {
		if (failureIndicies == null) {
			return;
		}
		// The failure series goes after every series already in the dataset, so it must run after
		// the chart is plotted.
		int dSet = chart.getDataset().pointSet().size();

		// Overlay the bad data...
		for (int i = 0; i < failureIndicies.length; i++) {
			Double data;
			// Only indices above 0 are plotted, so a failure at the first subgroup is never
			// marked.
			if (failureIndicies[i] > 0) {
				data = (Double) dataVector.elementAt(failureIndicies[i]);

				chart.getDataset().addElement(failureIndicies[i],
						data.doubleValue(), dSet);
			}
		}

		chart.getDataset().setPointColor(dSet, Color.red);
		chart.getDataset().setLineStyle(dSet, 0);
		chart.getDataset().setName(dSet, "BAD");
		chart.repaint();
	}

	/**
	 * Plot the CUSUM Range Chart
	 * 
	 * @param chart
	 * @param yAxisLabel
	 */
	public void plotCusumRChart(DsChart chart, String yAxisLabel) {
		// update() comes before the data is read; the violation rules are retested before plotting
		// so the tooltips list current violations.
		update();

		Vector dataVector = getCusumDataVector(0);
		String chartType = CHART_TYPE_CUSUM_R;
		updateAllViolationRule(chartType);

		// CUSUM charts have no limit lines, so the limits passed here are never drawn.
		plotChart(chart, dataVector, 0, 0, chartType, yAxisLabel, false);
	}

	/**
	 * Plot the CUSUM Standard Deviation Chart
	 * 
	 * @param chart
	 * @param yAxisLabel
	 */
	public void plotCusumSChart(DsChart chart, String yAxisLabel) {
		update();

		Vector dataVector = getCusumDataVector(2);
		String chartType = CHART_TYPE_CUSUM_S;
		updateAllViolationRule(chartType);

		plotChart(chart, dataVector, 0, 0, chartType, yAxisLabel, false);
	}

	public void plotEwmaRChart(DsChart chart, String yAxisLabel) {
		update();
		Vector dataVector = getEwmaDataVector(0);
		Vector UCLVector = getEwmaUclVector(0);
		Vector LCLVector = getEwmaLclVector(0);
		String chartType = CHART_TYPE_EWMA_R;
		updateAllViolationRule(chartType);

		plotChart(chart, dataVector, UCLVector, LCLVector, chartType, yAxisLabel);
	}

	public void plotEwmaSChart(DsChart chart, String yAxisLabel) {
		update();
		Vector dataVector = getEwmaDataVector(2);
		Vector UCLVector = getEwmaUclVector(2);
		Vector LCLVector = getEwmaLclVector(2);
		String chartType = CHART_TYPE_EWMA_S;
		updateAllViolationRule(chartType);

		plotChart(chart, dataVector, UCLVector, LCLVector, chartType, yAxisLabel);
	}

	/**
	 * Plot the Range Chart with the appropriate values...
	 */
	public void plotRChart(DsChart chart, String yAxisLabel) {
		update();
		Vector dataVector = getRangeVector();
		double UCL = getUpperControlLimit(0);
		double LCL = getLowerControlLimit(0);
		double meanbar = getMeanbar(0);
		String chartType = CHART_TYPE_R;
		updateAllViolationRule(chartType);

		plotChart(chart, dataVector, UCL, LCL, meanbar, chartType, yAxisLabel,
				true);
	}

	/**
	 * Plot the Range Chart with the appropriate values, with the bad
	 * values marked on the graph.
	 * 
	 * @param chart
	 * @param yAxisLabel
	 * @param minTol
	 */
	public void plotRChartWithFailures(DsChart chart, String yAxisLabel,
			int minTol) {
		// Plot the chart...
		plotRChart(chart, yAxisLabel);
		// Now add the bad data...
		if (!isInControlByTest(0, minTol)) {
			plotFailures(chart, getRangeVector(), getOutOfControlPoints(
					0, minTol));
		}
	}

	/**
	 * Plot the Standard Deviation Chart with the appropriate values...
	 */
	public void plotSChart(DsChart chart, String yAxisLabel) {
		update();
		Vector dataVector = getStdDevVector();
		double UCL = getUpperControlLimit(2);
		double LCL = getLowerControlLimit(2);
		double meanbar = getMeanbar(2);
		String chartType = CHART_TYPE_S;
		updateAllViolationRule(chartType);

		plotChart(chart, dataVector, UCL, LCL, meanbar, chartType, yAxisLabel,
				true);
	}

	/**
	 * Plot the Std Dev Chart with the appropriate values, with the bad
	 * values marked on the graph.
	 * 
	 * @param chart
	 * @param yAxisLabel
	 * @param minTol
	 */
	public void plotSChartWithFailures(DsChart chart, String yAxisLabel,
			int minTol) {
		// Plot the chart...
		plotSChart(chart, yAxisLabel);

		// Now add the bad data...
		if (!isInControlByTest(2, minTol))
			plotFailures(chart, getStdDevVector(), getOutOfControlPoints(
					2, minTol));
	}

	/**
	 * Plot the Xbar-R Chart with the appropriate values...
	 */
	public void plotXbarRChart(DsChart chart, String yAxisLabel) {
		update();
		Vector dataVector = getAverageVector();
		double UCL = getUpperControlLimit(1);
		double LCL = getLowerControlLimit(1);
		double xDoubleBar = getMeanbar(1);
		String chartType = CHART_TYPE_XBAR_R;
		updateAllViolationRule(chartType);

		plotChart(chart, dataVector, UCL, LCL, xDoubleBar, chartType,
				yAxisLabel, true);
	}

	/**
	 * Plot the Xbar-Range Chart with the appropriate values, with the bad
	 * values marked on the graph.
	 * 
	 * @param chart
	 * @param yAxisLabel
	 * @param minTol
	 */
	public void plotXbarRChartWithFailures(DsChart chart, String yAxisLabel,
			int minTol) {
		// Plot the chart...
		plotXbarRChart(chart, yAxisLabel);

		// Now add the bad data...
		if (!isInControlByTest(1, minTol)) {
			plotFailures(chart, getAverageVector(), getOutOfControlPoints(
					1, minTol));
		}
	}

	/**
	 * Plot the Xbar-Std Chart with the appropriate values...
	 */
	public void plotXbarSChart(DsChart chart, String yAxisLabel) {
		update();
		Vector dataVector = getAverageVector();
		double UCL = getUpperControlLimit(3);
		double LCL = getLowerControlLimit(3);
		double xDoubleBar = getMeanbar(3);
		String chartType = CHART_TYPE_XBAR_S;
		updateAllViolationRule(chartType);

		plotChart(chart, dataVector, UCL, LCL, xDoubleBar, chartType,
				yAxisLabel, true);
	}

	/**
	 * Plot the Xbar-Std Chart with the appropriate values, with the bad
	 * values marked on the graph.
	 * 
	 * @param chart
	 * @param yAxisLabel
	 * @param minTol
	 */
	public void plotXbarSChartWithFailures(DsChart chart, String yAxisLabel,
			int minTol) {
		// Plot the chart...
		plotXbarSChart(chart, yAxisLabel);

		// Now add the bad data...
		if (!isInControlByTest(3, minTol))
			plotFailures(chart, getAverageVector(), getOutOfControlPoints(
					3, minTol));
	}

	private String generateToolTips(int i, Double d, String chartType) {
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
		buf.append(generateViolationRulesForPoint(i, chartType));

		return buf.toString();
	}

	private String generateViolationRulesForPoint(int i, String chartType) {
		int chartTypeNum = generateChartType(chartType);

		// Only the Xbar and R/S types (0 to 3) have rule results; EWMA, CUSUM and unknown types
		// get no violation text.
		if (chartTypeNum < 0 || chartTypeNum > 3)
			return "";

		StringBuffer buf = new StringBuffer();

		// Add any Violation rules
		if (existInArray(m_rule0Bad[chartTypeNum], i)) {
			buf.append('\n');
			buf.append(RULE_1_POINT_BEYOND_3_SIGMA);
		}
		if (existInArray(m_rule1Bad[chartTypeNum], i)) {
			buf.append('\n');
			buf.append(RULE_2_OUT_OF_3_POINTS_BEYOND_2_SIGMA);
		}
		if (existInArray(m_rule2Bad[chartTypeNum], i)) {
			buf.append('\n');
			buf.append(RULE_4_OUT_OF_5_POINTS_BEYOND_1_SIGMA);
		}
		if (existInArray(m_rule3Bad[chartTypeNum], i)) {
			buf.append('\n');
			buf.append(RULE_8_POINTS_ABOVE_OR_BELOW_CENTER);
		}
		if (existInArray(m_rule4Bad[chartTypeNum], i)) {
			buf.append('\n');
			// Rule 4 covers trends both ways; the parent decides if the trend at i rises or falls.
			if (isIncreasingOfMrule4Bad(i, chartTypeNum))
				buf.append(RULE_6_POINTS_INCREASING);
			else
				buf.append(RULE_6_POINTS_DECREASING);
		}
		if (existInArray(m_rule5Bad[chartTypeNum], i)) {
			buf.append('\n');
			buf.append(RULE_14_POINTS_OSCILLATING);
		}
		if (existInArray(m_rule6Bad[chartTypeNum], i)) {
			buf.append('\n');
			buf.append(RULE_15_POINTS_WITHIN_1_SIGMA);
		}
		// The header is added only when at least one rule matched, so a point with no violations
		// gets an empty string.
		if (buf.length() > 0) {
			return "\nThe violation rule(s):" + buf.toString();
		}
		return buf.toString();

	}

	private void updateAllViolationRule(String chartType) {
		int chartTypeNum = generateChartType(chartType);
		testAllRules(chartTypeNum);
	}

	/**
	 * Alternative name of context. It will help user to read types Sample:
	 * "TestName"
	 */
	public void setContextName(String contextName) {
		this.contextName = contextName;
	}

	/**
	 * Alternative name of context. It will help user to read types
	 * 
	 * @return the current value of contextName field
	 */
	public String getContextName() {
		return contextName;
	}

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
	 * Entries after the first 0 are never checked, and a search for 0 itself always returns false.
	 */
	private boolean existInArray(int[] array, int value) {
		boolean exist = false;
		for (int i = 0; i < array.length && !exist; i++) {
			// A zero entry ends the list
			if (array[i] == 0)
				break;
			if (array[i] == value)
				exist = true;
		}
		return exist;
	}

	/**
	 * To choose whether the output will accept negative LCL. This is on
	 * or off, for the entire SPC Charting.
	 * 
	 * @param enableNegativeLCL
	 *            true means allow negative LCL, false means not.
	 */
	public void setAllowNegativeLCL(boolean enableNegativeLCL) {
		this.enableNegativeLCL = enableNegativeLCL;
	}

	/**
	 * to get the allowNegativeLCL value
	 * 
	 * @return true if allow negative LCL, false if not.
	 */
	public boolean isAllowNegativeLCL() {
		return enableNegativeLCL;
	}

}
