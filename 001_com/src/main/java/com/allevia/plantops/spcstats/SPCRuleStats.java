package com.allevia.plantops.spcstats;

/**
 * Base of the variable chart statistics: tests the standard run rules on a chart type.
 * <P>Rule numbers (the test indexes): 0 one point beyond 3 sigma, 1 two out of three points
 * beyond 2 sigma, 2 four out of five points beyond 1 sigma, 3 eight points on one side of the
 * center, 4 six points increasing or decreasing, 5 fourteen points oscillating, 6 fifteen
 * points within 1 sigma.</P>
 * <P>m_ruleNBad[type] lists, in ascending order, the indexes of the points that end a violation
 * of rule N, padded with zeros to the number of points.</P>
 */
public abstract class SPCRuleStats extends SPCStats {

	/** Number of rules */
	public static final int RULE_COUNT = 7;

	/**
	 * Each array is indexed [type][point] and is replaced whole by each test of that rule and
	 * type.
	 */
	protected int[][] m_rule0Bad;
	protected int[][] m_rule1Bad;
	protected int[][] m_rule2Bad;
	protected int[][] m_rule3Bad;
	protected int[][] m_rule4Bad;
	protected int[][] m_rule5Bad;
	protected int[][] m_rule6Bad;

	/** Per type and point: true when the rule 4 trend ending there rises */
	private final boolean[][] m_rule4Increasing;
	private final int m_typeCount;

	/**
	 * @param typeCount the number of chart types that have rules (types 0 to typeCount-1)
	 */
	protected SPCRuleStats(int typeCount) {
		m_typeCount = typeCount;
		m_rule0Bad = new int[typeCount][0];
		m_rule1Bad = new int[typeCount][0];
		m_rule2Bad = new int[typeCount][0];
		m_rule3Bad = new int[typeCount][0];
		m_rule4Bad = new int[typeCount][0];
		m_rule5Bad = new int[typeCount][0];
		m_rule6Bad = new int[typeCount][0];
		m_rule4Increasing = new boolean[typeCount][0];
	}

	/**
	 * The points the rules test for a chart type: {values, upper limits, lower limits}, one entry
	 * per point. The center is halfway between the limits and sigma a sixth of their distance.
	 */
	protected abstract double[][] getRuleInput(int type);

	/**
	 * Tests every rule on the chart type; types without rules are ignored.
	 */
	public void testAllRules(int type) {
		if (type < 0 || type >= m_typeCount) {
			return;
		}
		for (int rule = 0; rule < RULE_COUNT; rule++) {
			testRule(type, rule);
		}
	}

	/**
	 * @return true if no point of the chart type violates the rule testIndex
	 */
	public boolean isInControlByTest(int type, int testIndex) {
		return getOutOfControlPoints(type, testIndex).length == 0;
	}

	/**
	 * Tests the rule testIndex on the chart type.
	 * 
	 * @return the indexes of the points ending a violation, ascending (empty when in control)
	 */
	public int[] getOutOfControlPoints(int type, int testIndex) {
		checkRuleArgs(type, testIndex);
		int count = testRule(type, testIndex);
		int[] bad = new int[count];
		// Only the first count entries are violations. The rest are zero padding.
		System.arraycopy(ruleArray(testIndex)[type], 0, bad, 0, count);
		return bad;
	}

	/**
	 * @return true if the rule 4 trend ending at point index of the chart type rises, false if
	 *         it falls or there is none
	 */
	public boolean isIncreasingOfMrule4Bad(int index, int type) {
		// The array stays empty until rule 4 has been tested for the type, so every index gives
		// false until then.
		boolean[] increasing = m_rule4Increasing[type];
		return index >= 0 && index < increasing.length && increasing[index];
	}

	private void checkRuleArgs(int type, int rule) {
		if (type < 0 || type >= m_typeCount) {
			throw new IllegalArgumentException("Invalid chart type: " + type);
		}
		if (rule < 0 || rule >= RULE_COUNT) {
			throw new IllegalArgumentException("Invalid test index: " + rule);
		}
	}

	private int[][] ruleArray(int rule) {
		switch (rule) {
		case 0:
			return m_rule0Bad;
		case 1:
			return m_rule1Bad;
		case 2:
			return m_rule2Bad;
		case 3:
			return m_rule3Bad;
		case 4:
			return m_rule4Bad;
		case 5:
			return m_rule5Bad;
		default:
			return m_rule6Bad;
		}
	}

	/**
	 * Tests one rule and stores its result in the rule array.
	 * 
	 * @return the number of violating points
	 */
	private int testRule(int type, int rule) {
		ensureUpdated();
		double[][] input = getRuleInput(type);
		double[] x = input[0];
		int n = x.length;
		// deviation from the center, in sigma (NaN for a missing value)
		double[] dev = new double[n];
		boolean[] hasSigma = new boolean[n];
		for (int i = 0; i < n; i++) {
			// Center and sigma are recovered from the 3 sigma limits. Example: upper 13 and lower
			// 7 give center 10 and sigma 1.
			double center = (input[1][i] + input[2][i]) / 2;
			double sigma = (input[1][i] - input[2][i]) / 6;
			// Rule 6 uses this so that points with zero-width limits never count as within 1
			// sigma.
			hasSigma[i] = sigma > 0;
			// The equality test keeps 0/0 from giving NaN when sigma is 0. Any other value with
			// sigma 0 gives an infinite deviation. NaN limits give a NaN deviation, which fails
			// every comparison and so never counts as beyond a limit.
			dev[i] = (x[i] == center) ? 0 : (x[i] - center) / sigma;
		}

		// The array is sized to the point count, so it is zero-padded past the last violation.
		int[] bad = new int[n];
		int count = 0;
		boolean[] increasing = new boolean[n];
		for (int i = 0; i < n; i++) {
			boolean violated;
			switch (rule) {
			case 0:
				violated = Math.abs(dev[i]) > 3;
				break;
			case 1:
				violated = zoneRun(dev, i, 3, 2, 2);
				break;
			case 2:
				violated = zoneRun(dev, i, 5, 4, 1);
				break;
			case 3:
				violated = sameSide(dev, i, 8);
				break;
			case 4:
				violated = trend(x, i, 6, true) || trend(x, i, 6, false);
				// Recorded only for violating points. A window of six points cannot be both
				// strictly rising and strictly falling.
				increasing[i] = violated && trend(x, i, 6, true);
				break;
			case 5:
				violated = oscillating(x, i, 14);
				break;
			default:
				violated = withinOneSigma(dev, hasSigma, i, 15);
				break;
			}
			if (violated) {
				bad[count++] = i;
			}
		}
		ruleArray(rule)[type] = bad;
		if (rule == 4) {
			m_rule4Increasing[type] = increasing;
		}
		return count;
	}

	/** True if point i and at least min-1 others of the last len points lie beyond limit sigma on its side. */
	private static boolean zoneRun(double[] dev, int i, int len, int min, double limit) {
		if (i < len - 1) {
			return false;
		}
		for (int side = -1; side <= 1; side += 2) {
			// Point i itself must lie beyond the limit, so a violation is reported at the point
			// that completes it. Example for rule 1: of three points, two beyond 2 sigma on the
			// same side.
			if (dev[i] * side > limit) {
				int count = 0;
				for (int j = i - len + 1; j <= i; j++) {
					if (dev[j] * side > limit) {
						count++;
					}
				}
				if (count >= min) {
					return true;
				}
			}
		}
		return false;
	}

	/** True if the last len points up to i all lie strictly on one side of the center. */
	private static boolean sameSide(double[] dev, int i, int len) {
		if (i < len - 1) {
			return false;
		}
		boolean above = true;
		boolean below = true;
		for (int j = i - len + 1; j <= i; j++) {
			above &= dev[j] > 0;
			below &= dev[j] < 0;
		}
		return above || below;
	}

	/** True if the last len values up to i strictly rise (or fall). */
	private static boolean trend(double[] x, int i, int len, boolean rising) {
		if (i < len - 1) {
			return false;
		}
		// Six points give five steps. The negated tests make NaN or equal neighbours break the
		// trend.
		for (int j = i - len + 2; j <= i; j++) {
			if (rising ? !(x[j] > x[j - 1]) : !(x[j] < x[j - 1])) {
				return false;
			}
		}
		return true;
	}

	/** True if the last len values up to i alternate up and down. */
	private static boolean oscillating(double[] x, int i, int len) {
		if (i < len - 1) {
			return false;
		}
		// Fourteen points give thirteen differences and twelve products. A zero or NaN difference
		// breaks the alternation.
		for (int j = i - len + 2; j < i; j++) {
			double d1 = x[j] - x[j - 1];
			double d2 = x[j + 1] - x[j];
			if (!(d1 * d2 < 0)) {
				return false;
			}
		}
		return true;
	}

	/** True if the last len points up to i all lie within 1 sigma of the center. */
	private static boolean withinOneSigma(double[] dev, boolean[] hasSigma, int i, int len) {
		if (i < len - 1) {
			return false;
		}
		for (int j = i - len + 1; j <= i; j++) {
			// The negated test makes a NaN deviation break the run.
			if (!hasSigma[j] || !(Math.abs(dev[j]) < 1)) {
				return false;
			}
		}
		return true;
	}
}
