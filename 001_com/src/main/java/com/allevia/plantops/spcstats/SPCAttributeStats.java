package com.allevia.plantops.spcstats;

import java.util.Vector;

/**
 * Statistics of the attribute control charts. Each subgroup is entered with addData as a count
 * (defective units or defects) and its sample size (units, or inspection units for the U chart).
 * <P>Chart types: P fraction defective, NP number defective, C number of defects, U defects per
 * unit. P and U limits vary with the sample size of each subgroup; NP and C limits are constant
 * (NP uses the average sample size). Lower limits are clamped at 0, as counts cannot be
 * negative.</P>
 */
public class SPCAttributeStats extends SPCStats {

	public static final int P = 0;
	public static final int NP = 1;
	public static final int C = 2;
	public static final int U = 3;

	/** The chart type */
	protected int m_type;
	/** The plotted statistic per subgroup, as Doubles (NaN for a sample size of 0) */
	protected Vector m_data = new Vector();
	/** Constant limits (NP and C charts) */
	protected double m_UCL;
	protected double m_LCL;
	/** Limits per subgroup, as Doubles */
	protected Vector m_UclVector = new Vector();
	protected Vector m_LclVector = new Vector();

	private final Vector m_counts = new Vector();
	private final Vector m_sizes = new Vector();
	/** Center line and the sigma of each subgroup, before clamping */
	private double m_center;
	private double[] m_sigmas = new double[0];

	/**
	 * @param type P, NP, C or U
	 */
	public SPCAttributeStats(int type) {
		if (type < P || type > U) {
			throw new IllegalArgumentException("Invalid attribute chart type: " + type);
		}
		m_type = type;
	}

	/**
	 * Adds one subgroup.
	 * 
	 * @param count the defective units (P, NP) or defects (C, U) found
	 * @param sampleSize the units inspected (for C, the inspection units, normally 1)
	 */
	public void addData(double count, double sampleSize) {
		m_counts.addElement(new Double(count));
		m_sizes.addElement(new Double(sampleSize));
		m_dirty = true;
	}

	/** @return the average sample size, rounded */
	public int getSubgroupSize() {
		ensureUpdated();
		double avg = mean(toArray(m_sizes));
		return Double.isNaN(avg) ? 0 : (int) Math.round(avg);
	}

	/** @return the number of subgroups entered */
	public int getDataSize() {
		return m_counts.size();
	}

	public void update() {
		double[] counts = toArray(m_counts);
		double[] sizes = toArray(m_sizes);
		int n = counts.length;
		double totalCount = 0;
		double totalSize = 0;
		for (int i = 0; i < n; i++) {
			totalCount += counts[i];
			totalSize += sizes[i];
		}
		// fraction defective (P, NP) or defects per unit (C, U) over all subgroups
		double rate = (totalSize > 0) ? totalCount / totalSize : 0;
		double avgSize = (n > 0) ? totalSize / n : 0;

		m_data = new Vector(n);
		m_sigmas = new double[n];
		switch (m_type) {
		case NP:
			m_center = avgSize * rate;
			break;
		case C:
			m_center = (n > 0) ? totalCount / n : 0;
			break;
		default:
			m_center = rate;
			break;
		}
		for (int i = 0; i < n; i++) {
			double value;
			double sigma;
			switch (m_type) {
			case NP:
				value = counts[i];
				sigma = Math.sqrt(avgSize * rate * (1 - rate));
				break;
			case C:
				value = counts[i];
				sigma = Math.sqrt(m_center);
				break;
			case U:
				value = (sizes[i] > 0) ? counts[i] / sizes[i] : Double.NaN;
				sigma = (sizes[i] > 0) ? Math.sqrt(rate / sizes[i]) : 0;
				break;
			default:
				value = (sizes[i] > 0) ? counts[i] / sizes[i] : Double.NaN;
				sigma = (sizes[i] > 0) ? Math.sqrt(rate * (1 - rate) / sizes[i]) : 0;
				break;
			}
			m_data.addElement(new Double(value));
			m_sigmas[i] = sigma;
		}

		double[] ucl = new double[n];
		double[] lcl = new double[n];
		for (int i = 0; i < n; i++) {
			ucl[i] = m_center + 3 * m_sigmas[i];
			lcl[i] = Math.max(0, m_center - 3 * m_sigmas[i]);
		}
		m_UclVector = toVector(ucl);
		m_LclVector = toVector(lcl);
		// the NP and C sigma is the same for every subgroup
		double constantSigma = (n > 0) ? m_sigmas[0] : 0;
		m_UCL = m_center + 3 * constantSigma;
		m_LCL = Math.max(0, m_center - 3 * constantSigma);
		m_dirty = false;
	}

	/** EWMA of the plotted statistic, starting at the center line; NaN points carry the average */
	public Vector getEwmaDataVector() {
		ensureUpdated();
		return toVector(ewma(toArray(m_data), m_center));
	}

	public Vector getEwmaUclVector() {
		return getEwmaLimits(1);
	}

	public Vector getEwmaLclVector() {
		return getEwmaLimits(-1);
	}

	private Vector getEwmaLimits(int side) {
		ensureUpdated();
		double[] limits = new double[m_sigmas.length];
		for (int i = 0; i < limits.length; i++) {
			limits[i] = m_center + side * EWMA_WIDTH * m_sigmas[i] * ewmaFactor(i);
			if (side < 0) {
				limits[i] = Math.max(0, limits[i]);
			}
		}
		return toVector(limits);
	}
}
