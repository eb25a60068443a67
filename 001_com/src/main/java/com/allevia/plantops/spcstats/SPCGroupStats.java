package com.allevia.plantops.spcstats;

import java.util.Vector;

/**
 * Statistics of the subgroup (Xbar, R and S) control charts. The values entered with addData
 * are cut into consecutive subgroups of the subgroup size; an incomplete last subgroup is left
 * out until it fills up.
 * <P>Chart types: 0 R chart, 1 Xbar chart with limits from the mean range, 2 S chart, 3 Xbar
 * chart with limits from the mean standard deviation. The EWMA and CUSUM charts take 0 (sigma
 * from the mean range) or 2 (sigma from the mean standard deviation).</P>
 * <P>Control limits are not clamped, so an LCL may be negative.</P>
 */
public class SPCGroupStats extends SPCRuleStats {

	private static final int TYPE_COUNT = 4;

	private final int m_subgroupSize;
	private final Vector m_values = new Vector();

	private double[] m_averages = new double[0];
	private double[] m_ranges = new double[0];
	private double[] m_stdDevs = new double[0];
	private double m_xDoubleBar;
	private double m_rBar;
	private double m_sBar;

	/**
	 * @param subgroupSize the number of values in a subgroup, at least 2
	 */
	public SPCGroupStats(int subgroupSize) {
		super(TYPE_COUNT);
		if (subgroupSize < 2) {
			throw new IllegalArgumentException("Subgroup size must be at least 2: " + subgroupSize);
		}
		m_subgroupSize = subgroupSize;
	}

	/** Adds one measured value. */
	public void addData(double value) {
		m_values.addElement(new Double(value));
		m_dirty = true;
	}

	public int getSubgroupSize() {
		return m_subgroupSize;
	}

	/** @return the number of values entered */
	public int getDataSize() {
		return m_values.size();
	}

	public void update() {
		int n = m_subgroupSize;
		double[] values = toArray(m_values);
		int groups = values.length / n;
		m_averages = new double[groups];
		m_ranges = new double[groups];
		m_stdDevs = new double[groups];
		for (int g = 0; g < groups; g++) {
			double sum = 0;
			double min = Double.POSITIVE_INFINITY;
			double max = Double.NEGATIVE_INFINITY;
			for (int j = 0; j < n; j++) {
				double v = values[g * n + j];
				sum += v;
				min = Math.min(min, v);
				max = Math.max(max, v);
			}
			double avg = sum / n;
			double squares = 0;
			for (int j = 0; j < n; j++) {
				double d = values[g * n + j] - avg;
				squares += d * d;
			}
			m_averages[g] = avg;
			m_ranges[g] = max - min;
			m_stdDevs[g] = Math.sqrt(squares / (n - 1));
		}
		m_xDoubleBar = mean(m_averages);
		m_rBar = mean(m_ranges);
		m_sBar = mean(m_stdDevs);
		m_dirty = false;
	}

	/** Subgroup averages, as Doubles */
	public Vector getAverageVector() {
		ensureUpdated();
		return toVector(m_averages);
	}

	/** Subgroup ranges, as Doubles */
	public Vector getRangeVector() {
		ensureUpdated();
		return toVector(m_ranges);
	}

	/** Subgroup sample standard deviations, as Doubles */
	public Vector getStdDevVector() {
		ensureUpdated();
		return toVector(m_stdDevs);
	}

	/** Center line of the chart type: mean range, grand average or mean standard deviation */
	public double getMeanbar(int type) {
		ensureUpdated();
		switch (checkType(type)) {
		case 0:
			return m_rBar;
		case 2:
			return m_sBar;
		default:
			return m_xDoubleBar;
		}
	}

	/** Distance from the center line to the control limits of the chart type */
	private double getLimitWidth(int type) {
		int n = m_subgroupSize;
		switch (checkType(type)) {
		case 0: // 3 d3/d2 * Rbar
			return 3 * d3(n) / d2(n) * m_rBar;
		case 1: // A2 * Rbar
			return 3 / (d2(n) * Math.sqrt(n)) * m_rBar;
		case 2: // 3 sqrt(1-c4^2)/c4 * Sbar
			double c4 = c4(n);
			return 3 * Math.sqrt(1 - c4 * c4) / c4 * m_sBar;
		default: // A3 * Sbar
			return 3 / (c4(n) * Math.sqrt(n)) * m_sBar;
		}
	}

	public double getUpperControlLimit(int type) {
		return getMeanbar(type) + getLimitWidth(type);
	}

	public double getLowerControlLimit(int type) {
		return getMeanbar(type) - getLimitWidth(type);
	}

	private static int checkType(int type) {
		if (type < 0 || type >= TYPE_COUNT) {
			throw new IllegalArgumentException("Invalid chart type: " + type);
		}
		return type;
	}

	/** Sigma of one value, estimated from the mean range (type 0) or standard deviation (type 2) */
	private double getSigma(int type) {
		checkSigmaType(type);
		return (type == 0) ? m_rBar / d2(m_subgroupSize) : m_sBar / c4(m_subgroupSize);
	}

	private static void checkSigmaType(int type) {
		if (type != 0 && type != 2) {
			throw new IllegalArgumentException("Invalid EWMA/CUSUM type: " + type);
		}
	}

	/** Sigma of a subgroup average */
	private double getSigmaOfAverage(int type) {
		return getSigma(type) / Math.sqrt(m_subgroupSize);
	}

	/** EWMA of the subgroup averages, starting at the grand average */
	public Vector getEwmaDataVector(int type) {
		ensureUpdated();
		checkSigmaType(type);
		return toVector(ewma(m_averages, m_xDoubleBar));
	}

	public Vector getEwmaUclVector(int type) {
		return getEwmaLimits(type, 1);
	}

	public Vector getEwmaLclVector(int type) {
		return getEwmaLimits(type, -1);
	}

	private Vector getEwmaLimits(int type, int side) {
		ensureUpdated();
		double sigma = getSigmaOfAverage(type);
		double[] limits = new double[m_averages.length];
		for (int i = 0; i < limits.length; i++) {
			limits[i] = m_xDoubleBar + side * EWMA_WIDTH * sigma * ewmaFactor(i);
		}
		return toVector(limits);
	}

	/**
	 * Cumulative sum of the deviations of the subgroup averages from the grand average, in
	 * sigma of an average.
	 */
	public Vector getCusumDataVector(int type) {
		ensureUpdated();
		double sigma = getSigmaOfAverage(type);
		double[] cusum = new double[m_averages.length];
		double sum = 0;
		for (int i = 0; i < cusum.length; i++) {
			if (sigma > 0) {
				sum += (m_averages[i] - m_xDoubleBar) / sigma;
			}
			cusum[i] = sum;
		}
		return toVector(cusum);
	}

	protected double[][] getRuleInput(int type) {
		double[] values;
		switch (checkType(type)) {
		case 0:
			values = m_ranges;
			break;
		case 2:
			values = m_stdDevs;
			break;
		default:
			values = m_averages;
			break;
		}
		double[] upper = new double[values.length];
		double[] lower = new double[values.length];
		java.util.Arrays.fill(upper, getUpperControlLimit(type));
		java.util.Arrays.fill(lower, getLowerControlLimit(type));
		return new double[][] { values, upper, lower };
	}
}
