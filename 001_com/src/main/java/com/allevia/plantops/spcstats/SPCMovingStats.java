package com.allevia.plantops.spcstats;

import java.util.Vector;

/**
 * Statistics of the moving (individual value) control charts. Each point summarizes the last
 * "subgroup size" values entered, fewer at the start, so the limits of the first points are
 * wider. Sigma of one value is estimated from the mean moving range of consecutive values
 * (MRbar / d2(2)).
 * <P>Control chart types: XBAR moving average, XR moving range, XS moving standard deviation
 * (NaN at the first point, which has a single value). EWMA types: EWMA of the values, EWMAV of
 * the moving ranges of consecutive values. CUSUM types: CUSUMU of the values, CUSUML of the
 * moving ranges, both standardized and tabulated as upper and lower sums.</P>
 */
public class SPCMovingStats extends SPCRuleStats {

	/**
	 * The EWMA and CUSUM types are numbered apart from the chart types 0 to 2. Only the chart
	 * types have points in m_data and run rules.
	 */
	public static final int XBAR = 0;
	public static final int XR = 1;
	public static final int XS = 2;
	public static final int EWMA = 10;
	public static final int EWMAV = 11;
	public static final int CUSUMU = 20;
	public static final int CUSUML = 21;

	/** Names of the control chart types, by type */
	public static final String[] TYPE_STRING = { "XBAR", "XR", "XS" };

	/** Default number of values in the moving window */
	private static final int DEFAULT_SUBGROUP_SIZE = 2;
	/** CUSUM allowance, in sigma */
	private static final double CUSUM_ALLOWANCE = 0.5;

	/** Decision threshold of the CUSUM sums, in sigma */
	protected double m_cusumThreshold = 5.0;

	private final int m_subgroupSize;
	private final Vector m_values = new Vector();

	/** The values entered */
	private double[] m_x = new double[0];
	/**
	 * Rows are indexed by XBAR, XR and XS, with one entry per value entered. The array is rebuilt
	 * by every update().
	 */
	private double[][] m_data = new double[3][0];
	/** Moving ranges of consecutive values (one fewer than the values) */
	private double[] m_movingRanges = new double[0];
	private double m_mean;
	private double m_mrBar;
	private double m_sigma;

	public SPCMovingStats() {
		this(DEFAULT_SUBGROUP_SIZE);
	}

	/**
	 * @param subgroupSize the number of values in the moving window, at least 2
	 */
	public SPCMovingStats(int subgroupSize) {
		// Only types 0 to TYPE_STRING.length-1 get rule arrays, so TYPE_STRING must stay in step
		// with XBAR, XR and XS.
		super(TYPE_STRING.length);
		if (subgroupSize < 2) {
			throw new IllegalArgumentException("Subgroup size must be at least 2: " + subgroupSize);
		}
		m_subgroupSize = subgroupSize;
	}

	/** Adds one measured value. */
	public void addData(double value) {
		// Nothing is recomputed here. The next query runs update() through ensureUpdated().
		m_values.addElement(new Double(value));
		m_dirty = true;
	}

	public int getSubgroupSize() {
		return m_subgroupSize;
	}

	/**
	 * @param type a control chart type, or -1
	 * @return the number of points (not NaN) of the chart type; for -1 the number of values
	 */
	public int getDataSize(int type) {
		if (type == -1) {
			return m_values.size();
		}
		checkType(type);
		ensureUpdated();
		int count = 0;
		for (int i = 0; i < m_data[type].length; i++) {
			if (!Double.isNaN(m_data[type][i])) {
				count++;
			}
		}
		return count;
	}

	public void update() {
		double[] x = toArray(m_values);
		int n = x.length;
		m_x = x;
		m_data = new double[3][n];
		for (int i = 0; i < n; i++) {
			// The window runs from "from" to i. With subgroup size 3, point 1 covers values 0..1
			// (k 2) and point 5 covers values 3..5 (k 3).
			int from = Math.max(0, i - m_subgroupSize + 1);
			int k = i - from + 1;
			double sum = 0;
			double min = Double.POSITIVE_INFINITY;
			double max = Double.NEGATIVE_INFINITY;
			for (int j = from; j <= i; j++) {
				sum += x[j];
				min = Math.min(min, x[j]);
				max = Math.max(max, x[j]);
			}
			double avg = sum / k;
			double squares = 0;
			for (int j = from; j <= i; j++) {
				squares += (x[j] - avg) * (x[j] - avg);
			}
			m_data[XBAR][i] = avg;
			m_data[XR][i] = max - min;
			// A window of one value has no sample standard deviation. The NaN is left out of
			// getDataSize and getAverage.
			m_data[XS][i] = (k < 2) ? Double.NaN : Math.sqrt(squares / (k - 1));
		}
		m_movingRanges = new double[Math.max(0, n - 1)];
		for (int i = 1; i < n; i++) {
			m_movingRanges[i - 1] = Math.abs(x[i] - x[i - 1]);
		}
		m_mean = mean(x);
		m_mrBar = mean(m_movingRanges);
		// With fewer than two values there is no moving range and mean() returns NaN, so sigma is
		// 0 and the limits fall onto the center. Example: values 10, 12, 11 give ranges 2 and 1,
		// MRbar 1.5 and sigma 1.5 / 1.128, about 1.33.
		m_sigma = Double.isNaN(m_mrBar) ? 0 : m_mrBar / d2(2);
		m_dirty = false;
	}

	/**
	 * @throws IllegalArgumentException if type is not XBAR, XR or XS
	 */
	protected void checkType(int type) throws IllegalArgumentException {
		if (type < XBAR || type > XS) {
			throw new IllegalArgumentException("Invalid chart type: " + type);
		}
	}

	/**
	 * @throws IllegalArgumentException if type is not EWMA or EWMAV
	 */
	protected void checkEwmaType(int type) throws IllegalArgumentException {
		if (type != EWMA && type != EWMAV) {
			throw new IllegalArgumentException("Invalid EWMA type: " + type);
		}
	}

	/**
	 * @throws IllegalArgumentException if type is not CUSUMU or CUSUML
	 */
	protected void checkCusumType(int type) throws IllegalArgumentException {
		if (type != CUSUMU && type != CUSUML) {
			throw new IllegalArgumentException("Invalid CUSUM type: " + type);
		}
	}

	/** The points of the chart type, as Doubles (NaN where undefined) */
	public Vector getDataVector(int type) {
		checkType(type);
		ensureUpdated();
		return toVector(m_data[type]);
	}

	/** Average of the points of the chart type that are not NaN */
	public double getAverage(int type) {
		checkType(type);
		ensureUpdated();
		return mean(m_data[type]);
	}

	/** Center expected at point i of the chart type and the sigma of that point */
	private double[] getCenterAndSigma(int type, int i) {
		// k must match the window size that update() used for point i. This is why the first
		// points get wider limits.
		int k = Math.min(i + 1, m_subgroupSize);
		switch (type) {
		case XBAR:
			// Example: with sigma 1.33 and k 2, the sigma of the average is 1.33 / sqrt(2), about
			// 0.94.
			return new double[] { m_mean, m_sigma / Math.sqrt(k) };
		case XR:
			return new double[] { d2(k) * m_sigma, d3(k) * m_sigma };
		default:
			// At point 0, k is 1 and c4 is NaN, so both XS limits are NaN there.
			double c4 = c4(k);
			return new double[] { c4 * m_sigma, Math.sqrt(1 - c4 * c4) * m_sigma };
		}
	}

	/** Upper control limit at point i of the chart type */
	public double getUpperControlLimitValue(int type, int i) {
		checkType(type);
		ensureUpdated();
		double[] cs = getCenterAndSigma(type, i);
		return cs[0] + 3 * cs[1];
	}

	/** Lower control limit at point i of the chart type (not clamped at 0) */
	public double getLowerControlLimitValue(int type, int i) {
		checkType(type);
		ensureUpdated();
		double[] cs = getCenterAndSigma(type, i);
		return cs[0] - 3 * cs[1];
	}

	/** The series an EWMA type averages */
	private double[] getEwmaSource(int type) {
		return (type == EWMA) ? m_x : m_movingRanges;
	}

	private double getEwmaCenter(int type) {
		return (type == EWMA) ? m_mean : m_mrBar;
	}

	private double getEwmaSigma(int type) {
		// The sigma of a moving range of two values is d3(2) times the sigma of one value.
		return (type == EWMA) ? m_sigma : d3(2) * m_sigma;
	}

	/** EWMA of the values (EWMA) or of the moving ranges (EWMAV) */
	public Vector getEwmaDataVector(int type) {
		checkEwmaType(type);
		ensureUpdated();
		return toVector(ewma(getEwmaSource(type), getEwmaCenter(type)));
	}

	public Vector getEwmaUclVector(int type) {
		return getEwmaLimits(type, 1);
	}

	public Vector getEwmaLclVector(int type) {
		return getEwmaLimits(type, -1);
	}

	private Vector getEwmaLimits(int type, int side) {
		checkEwmaType(type);
		ensureUpdated();
		// EWMAV has one limit fewer than EWMA, because there is one moving range fewer than
		// values.
		double[] limits = new double[getEwmaSource(type).length];
		for (int i = 0; i < limits.length; i++) {
			// The factor grows with i toward its limit, so the first limits are the narrowest.
			limits[i] = getEwmaCenter(type) + side * EWMA_WIDTH * getEwmaSigma(type) * ewmaFactor(i);
		}
		return toVector(limits);
	}

	/** Upper CUSUM sums: max(0, previous + z - allowance), z the standardized value */
	public Vector getCusumUpperDataVector(int type) {
		return getCusum(type, 1);
	}

	/** Lower CUSUM sums: max(0, previous - z - allowance) */
	public Vector getCusumLowerDataVector(int type) {
		return getCusum(type, -1);
	}

	private Vector getCusum(int type, int side) {
		checkCusumType(type);
		ensureUpdated();
		double[] source = (type == CUSUMU) ? m_x : m_movingRanges;
		double center = (type == CUSUMU) ? m_mean : m_mrBar;
		double sigma = (type == CUSUMU) ? m_sigma : d3(2) * m_sigma;
		double[] sums = new double[source.length];
		double sum = 0;
		for (int i = 0; i < sums.length; i++) {
			// Sigma 0 (fewer than two values, or all values equal) makes every z 0, so every sum
			// stays 0.
			double z = (sigma > 0) ? (source[i] - center) / sigma : 0;
			// The allowance is taken off at each step and the sum never drops below 0. Example: z
			// 1.2 then 0.1 gives upper sums 0.7 then 0.3.
			sum = Math.max(0, sum + side * z - CUSUM_ALLOWANCE);
			sums[i] = sum;
		}
		return toVector(sums);
	}

	/** XS rules skip the first point (NaN), so their indexes are one lower than the points. */
	protected double[][] getRuleInput(int type) {
		checkType(type);
		// Rule index i maps to point i + offset. This relies on the caller having run
		// ensureUpdated(), as testRule does.
		int offset = (type == XS && m_data[type].length > 0) ? 1 : 0;
		int n = m_data[type].length - offset;
		double[] values = new double[n];
		double[] upper = new double[n];
		double[] lower = new double[n];
		for (int i = 0; i < n; i++) {
			values[i] = m_data[type][i + offset];
			double[] cs = getCenterAndSigma(type, i + offset);
			upper[i] = cs[0] + 3 * cs[1];
			lower[i] = cs[0] - 3 * cs[1];
		}
		return new double[][] { values, upper, lower };
	}
}
