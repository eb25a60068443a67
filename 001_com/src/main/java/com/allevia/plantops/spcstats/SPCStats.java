package com.allevia.plantops.spcstats;

import java.util.Vector;

/**
 * Common base of the SPC statistics: the additional tooltip fields, the control chart constants
 * and the EWMA helpers. Subclasses recompute their statistics in update().
 */
public abstract class SPCStats {

	/** EWMA weight of the newest value */
	protected static final double EWMA_LAMBDA = 0.2;
	/** EWMA control limit width, in sigma */
	protected static final double EWMA_WIDTH = 3.0;

	/** d2 (mean range of n normal values, in sigma), indexed by n; 0 for n below 2 */
	private static final double[] D2 = { 0, 0, 1.128, 1.693, 2.059, 2.326, 2.534, 2.704, 2.847,
			2.970, 3.078, 3.173, 3.258, 3.336, 3.407, 3.472, 3.532, 3.588, 3.640, 3.689, 3.735,
			3.778, 3.819, 3.858, 3.895, 3.931 };
	/** d3 (standard deviation of that range, in sigma), indexed by n */
	private static final double[] D3 = { 0, 0, 0.853, 0.888, 0.880, 0.864, 0.848, 0.833, 0.820,
			0.808, 0.797, 0.787, 0.778, 0.770, 0.763, 0.756, 0.750, 0.744, 0.739, 0.734, 0.729,
			0.724, 0.720, 0.716, 0.712, 0.708 };

	/**
	 * update() never touches these vectors, so callers keep them aligned with the plotted points.
	 */
	private final Vector m_additionalContextFields = new Vector();
	private final Vector m_additionalTimeFields = new Vector();

	/** Set when data changed since the last update() */
	protected boolean m_dirty = true;

	/**
	 * Recomputes every statistic from the data entered so far.
	 */
	public abstract void update();

	/** Runs update() if data changed since the last one. */
	protected void ensureUpdated() {
		if (m_dirty) {
			update();
		}
	}

	/**
	 * Context texts shown in the tooltips, one String (or null) per plotted point. The live
	 * vector is returned, so entries are added through it.
	 */
	public Vector getAdditionalContextFieldVector() {
		return m_additionalContextFields;
	}

	/**
	 * Time texts shown in the tooltips, one String (or null) per plotted point; live like the
	 * context vector.
	 */
	public Vector getAdditionalTimeFieldVector() {
		return m_additionalTimeFields;
	}

	/** d2 for n values; sizes above 25 use the value for 25. */
	protected static double d2(int n) {
		// The index is clamped to 0..25, and sizes below 2 give 0.
		return D2[Math.max(0, Math.min(n, D2.length - 1))];
	}

	/** d3 for n values; sizes above 25 use the value for 25. */
	protected static double d3(int n) {
		return D3[Math.max(0, Math.min(n, D3.length - 1))];
	}

	/**
	 * c4 (mean sample standard deviation of n normal values, in sigma):
	 * sqrt(2/(n-1)) * Gamma(n/2) / Gamma((n-1)/2). NaN for n below 2.
	 */
	protected static double c4(int n) {
		if (n < 2) {
			return Double.NaN;
		}
		// ratio Gamma(m/2)/Gamma((m-1)/2), stepping m by 2: r(m+2) = r(m) * m/(m-1)
		int m = (n % 2 == 0) ? 2 : 3;
		double ratio = (m == 2) ? 1 / Math.sqrt(Math.PI) : Math.sqrt(Math.PI) / 2;
		for (; m < n; m += 2) {
			ratio *= (double) m / (m - 1);
		}
		return Math.sqrt(2.0 / (n - 1)) * ratio;
	}

	/**
	 * Width factor of the EWMA limits at point i (0 based), in sigma of one value:
	 * sqrt(lambda/(2-lambda) * (1-(1-lambda)^(2(i+1)))).
	 */
	protected static double ewmaFactor(int i) {
		// Example: at i 0 the factor is sqrt(0.2/1.8 * 0.36) = 0.2. It rises toward sqrt(0.2/1.8),
		// about 0.333.
		return Math.sqrt(EWMA_LAMBDA / (2 - EWMA_LAMBDA)
				* (1 - Math.pow(1 - EWMA_LAMBDA, 2 * (i + 1))));
	}

	/**
	 * EWMA series of the values, starting from start; a NaN value carries the previous
	 * average.
	 */
	protected static double[] ewma(double[] values, double start) {
		double[] result = new double[values.length];
		// The first point is therefore 0.2 * value + 0.8 * start.
		double z = start;
		for (int i = 0; i < values.length; i++) {
			if (!Double.isNaN(values[i])) {
				z = EWMA_LAMBDA * values[i] + (1 - EWMA_LAMBDA) * z;
			}
			result[i] = z;
		}
		return result;
	}

	/** Mean of the values that are not NaN; NaN when there are none. */
	protected static double mean(double[] values) {
		double sum = 0;
		int count = 0;
		for (int i = 0; i < values.length; i++) {
			if (!Double.isNaN(values[i])) {
				sum += values[i];
				count++;
			}
		}
		return count == 0 ? Double.NaN : sum / count;
	}

	/** The values of a Vector of Double as an array. */
	protected static double[] toArray(Vector values) {
		double[] result = new double[values.size()];
		for (int i = 0; i < result.length; i++) {
			// Every element must be a Double, or the cast fails.
			result[i] = ((Double) values.elementAt(i)).doubleValue();
		}
		return result;
	}

	/** The values as a Vector of Double. */
	protected static Vector toVector(double[] values) {
		Vector result = new Vector(values.length);
		for (int i = 0; i < values.length; i++) {
			result.addElement(new Double(values[i]));
		}
		return result;
	}
}
