package com.allevia.compatibility.apps.samplingplan;

/**
 * Dodge-Romig AOQL tables used by DodgeRomig: for each AOQL a nested class
 * AOQL_<digits of AOQL/100>_Single or _Double holding lotSizes (inclusive
 * ranges), processAverages (percent ranges, shared bounds) and samplingPlans
 * indexed [process average][lot size].
 * <p>
 * A plan is the one Dodge and Romig's criterion selects: among the plans whose
 * AOQL does not exceed the target, the one with the least average total
 * inspection at the top of the process average range, for a lot at the top of
 * the lot size range (Poisson probabilities).  Single entries are {n, c};
 * double entries {n1, c1, n2, n1 + n2, c2}; -1 everywhere means inspect the
 * whole lot.
 */
public class DRSamplingPlan {

    /** The AOQLs (percent) there are tables for. */
    public static final double[] AOQLs = {0.1, 0.25, 0.5, 0.75, 1.0, 1.5, 2.0, 2.5, 3.0, 4.0, 5.0, 7.0, 10.0};

    /**
     * Inclusive ranges. Every nested class shares this one array, so a change to it shows in all
     * of them.
     */
    private static final int[][] LOT_SIZES = {
        {1, 10}, {11, 50}, {51, 100}, {101, 200}, {201, 300}, {301, 400}, {401, 500},
        {501, 600}, {601, 800}, {801, 1000}, {1001, 2000}, {2001, 3000}, {3001, 4000},
        {4001, 5000}, {5001, 7000}, {7001, 10000}, {10001, 20000}, {20001, 50000},
        {50001, 100000}
    };

    // Upper bounds of the process average columns as fractions of the AOQL.
    private static final double[] AVERAGE_BOUNDS = {0.02, 0.2, 0.4, 0.6, 0.8, 1.0};

    /**
     * The largest acceptance number tried for single plans.
     */
    private static final int MAX_C = 40;
    /**
     * Double plans try c1 from 0 to MAX_C1 and c2 from c1 + 1 to c1 + MAX_C2_STEP, with n2 / n1
     * taken from SECOND_SAMPLE_RATIOS. That gives at most 80 candidates per lot.
     */
    private static final int MAX_C1 = 4;
    private static final int MAX_C2_STEP = 8;
    private static final double[] SECOND_SAMPLE_RATIOS = {1.5, 2.0};

    /** Single sampling plans for an AOQL of 0.1%. */
    public static class AOQL_001_Single {
        /**
         * Each nested class builds its tables on its own first initialization, so only the AOQLs
         * actually used are computed.
         */
        public static final int[][] lotSizes = LOT_SIZES;
        public static final double[][] processAverages = processAverages(0.1);
        public static final int[][][] samplingPlans = samplingPlans(0.1, false);
    }

    /** Double sampling plans for an AOQL of 0.1%. */
    public static class AOQL_001_Double {
        public static final int[][] lotSizes = LOT_SIZES;
        public static final double[][] processAverages = processAverages(0.1);
        public static final int[][][] samplingPlans = samplingPlans(0.1, true);
    }

    /** Single sampling plans for an AOQL of 0.25%. */
    public static class AOQL_0025_Single {
        public static final int[][] lotSizes = LOT_SIZES;
        public static final double[][] processAverages = processAverages(0.25);
        public static final int[][][] samplingPlans = samplingPlans(0.25, false);
    }

    /** Double sampling plans for an AOQL of 0.25%. */
    public static class AOQL_0025_Double {
        public static final int[][] lotSizes = LOT_SIZES;
        public static final double[][] processAverages = processAverages(0.25);
        public static final int[][][] samplingPlans = samplingPlans(0.25, true);
    }

    /** Single sampling plans for an AOQL of 0.5%. */
    public static class AOQL_005_Single {
        public static final int[][] lotSizes = LOT_SIZES;
        public static final double[][] processAverages = processAverages(0.5);
        public static final int[][][] samplingPlans = samplingPlans(0.5, false);
    }

    /** Double sampling plans for an AOQL of 0.5%. */
    public static class AOQL_005_Double {
        public static final int[][] lotSizes = LOT_SIZES;
        public static final double[][] processAverages = processAverages(0.5);
        public static final int[][][] samplingPlans = samplingPlans(0.5, true);
    }

    /** Single sampling plans for an AOQL of 0.75%. */
    public static class AOQL_0075_Single {
        public static final int[][] lotSizes = LOT_SIZES;
        public static final double[][] processAverages = processAverages(0.75);
        public static final int[][][] samplingPlans = samplingPlans(0.75, false);
    }

    /** Double sampling plans for an AOQL of 0.75%. */
    public static class AOQL_0075_Double {
        public static final int[][] lotSizes = LOT_SIZES;
        public static final double[][] processAverages = processAverages(0.75);
        public static final int[][][] samplingPlans = samplingPlans(0.75, true);
    }

    /** Single sampling plans for an AOQL of 1.0%. */
    public static class AOQL_01_Single {
        public static final int[][] lotSizes = LOT_SIZES;
        public static final double[][] processAverages = processAverages(1.0);
        public static final int[][][] samplingPlans = samplingPlans(1.0, false);
    }

    /** Double sampling plans for an AOQL of 1.0%. */
    public static class AOQL_01_Double {
        public static final int[][] lotSizes = LOT_SIZES;
        public static final double[][] processAverages = processAverages(1.0);
        public static final int[][][] samplingPlans = samplingPlans(1.0, true);
    }

    /** Single sampling plans for an AOQL of 1.5%. */
    public static class AOQL_015_Single {
        public static final int[][] lotSizes = LOT_SIZES;
        public static final double[][] processAverages = processAverages(1.5);
        public static final int[][][] samplingPlans = samplingPlans(1.5, false);
    }

    /** Double sampling plans for an AOQL of 1.5%. */
    public static class AOQL_015_Double {
        public static final int[][] lotSizes = LOT_SIZES;
        public static final double[][] processAverages = processAverages(1.5);
        public static final int[][][] samplingPlans = samplingPlans(1.5, true);
    }

    /** Single sampling plans for an AOQL of 2.0%. */
    public static class AOQL_02_Single {
        public static final int[][] lotSizes = LOT_SIZES;
        public static final double[][] processAverages = processAverages(2.0);
        public static final int[][][] samplingPlans = samplingPlans(2.0, false);
    }

    /** Double sampling plans for an AOQL of 2.0%. */
    public static class AOQL_02_Double {
        public static final int[][] lotSizes = LOT_SIZES;
        public static final double[][] processAverages = processAverages(2.0);
        public static final int[][][] samplingPlans = samplingPlans(2.0, true);
    }

    /** Single sampling plans for an AOQL of 2.5%. */
    public static class AOQL_025_Single {
        public static final int[][] lotSizes = LOT_SIZES;
        public static final double[][] processAverages = processAverages(2.5);
        public static final int[][][] samplingPlans = samplingPlans(2.5, false);
    }

    /** Double sampling plans for an AOQL of 2.5%. */
    public static class AOQL_025_Double {
        public static final int[][] lotSizes = LOT_SIZES;
        public static final double[][] processAverages = processAverages(2.5);
        public static final int[][][] samplingPlans = samplingPlans(2.5, true);
    }

    /** Single sampling plans for an AOQL of 3.0%. */
    public static class AOQL_03_Single {
        public static final int[][] lotSizes = LOT_SIZES;
        public static final double[][] processAverages = processAverages(3.0);
        public static final int[][][] samplingPlans = samplingPlans(3.0, false);
    }

    /** Double sampling plans for an AOQL of 3.0%. */
    public static class AOQL_03_Double {
        public static final int[][] lotSizes = LOT_SIZES;
        public static final double[][] processAverages = processAverages(3.0);
        public static final int[][][] samplingPlans = samplingPlans(3.0, true);
    }

    /** Single sampling plans for an AOQL of 4.0%. */
    public static class AOQL_04_Single {
        public static final int[][] lotSizes = LOT_SIZES;
        public static final double[][] processAverages = processAverages(4.0);
        public static final int[][][] samplingPlans = samplingPlans(4.0, false);
    }

    /** Double sampling plans for an AOQL of 4.0%. */
    public static class AOQL_04_Double {
        public static final int[][] lotSizes = LOT_SIZES;
        public static final double[][] processAverages = processAverages(4.0);
        public static final int[][][] samplingPlans = samplingPlans(4.0, true);
    }

    /** Single sampling plans for an AOQL of 5.0%. */
    public static class AOQL_05_Single {
        public static final int[][] lotSizes = LOT_SIZES;
        public static final double[][] processAverages = processAverages(5.0);
        public static final int[][][] samplingPlans = samplingPlans(5.0, false);
    }

    /** Double sampling plans for an AOQL of 5.0%. */
    public static class AOQL_05_Double {
        public static final int[][] lotSizes = LOT_SIZES;
        public static final double[][] processAverages = processAverages(5.0);
        public static final int[][][] samplingPlans = samplingPlans(5.0, true);
    }

    /** Single sampling plans for an AOQL of 7.0%. */
    public static class AOQL_07_Single {
        public static final int[][] lotSizes = LOT_SIZES;
        public static final double[][] processAverages = processAverages(7.0);
        public static final int[][][] samplingPlans = samplingPlans(7.0, false);
    }

    /** Double sampling plans for an AOQL of 7.0%. */
    public static class AOQL_07_Double {
        public static final int[][] lotSizes = LOT_SIZES;
        public static final double[][] processAverages = processAverages(7.0);
        public static final int[][][] samplingPlans = samplingPlans(7.0, true);
    }

    /** Single sampling plans for an AOQL of 10.0%. */
    public static class AOQL_1_Single {
        public static final int[][] lotSizes = LOT_SIZES;
        public static final double[][] processAverages = processAverages(10.0);
        public static final int[][][] samplingPlans = samplingPlans(10.0, false);
    }

    /** Double sampling plans for an AOQL of 10.0%. */
    public static class AOQL_1_Double {
        public static final int[][] lotSizes = LOT_SIZES;
        public static final double[][] processAverages = processAverages(10.0);
        public static final int[][][] samplingPlans = samplingPlans(10.0, true);
    }

    /** The process average columns for an AOQL: [0, 0.02 AOQL], then in fifths up to the AOQL. */
    private static double[][] processAverages(double aoql) {
        double[][] rtv = new double[AVERAGE_BOUNDS.length][];
        double low = 0.0;
        for (int i = 0; i < AVERAGE_BOUNDS.length; i++) {
            // Bounds are rounded to four decimals, and each column's low is the previous column's
            // high. For an AOQL of 2.0 the columns are 0-0.04, 0.04-0.4, 0.4-0.8, 0.8-1.2, 1.2-1.6
            // and 1.6-2.0.
            double high = Math.round(AVERAGE_BOUNDS[i] * aoql * 10000.0) / 10000.0;
            rtv[i] = new double[] {low, high};
            low = high;
        }
        return rtv;
    }

    private static int[][][] samplingPlans(double aoql, boolean twoStage) {
        // The AOQL is given in percent; the plans work with fractions.
        double limit = aoql / 100.0;
        int[][][] rtv = new int[AVERAGE_BOUNDS.length][LOT_SIZES.length][];
        for (int l = 0; l < LOT_SIZES.length; l++) {
            // Only the top of each lot range is used, so lots of 1 to 10 are all planned as 10.
            int lot = LOT_SIZES[l][1];
            // Candidate plans meeting the AOQL for this lot; the choice among them depends on the average.
            int[][] candidates = twoStage ? doubleCandidates(lot, limit) : singleCandidates(lot, limit);
            for (int a = 0; a < AVERAGE_BOUNDS.length; a++) {
                // The process average is taken at the top of its column, as a fraction.
                double p = AVERAGE_BOUNDS[a] * limit;
                int[] best = null;
                // Starting at the lot size means a plan is chosen only if it inspects less than
                // the whole lot; otherwise the cell is all -1. On a tie, the earlier candidate in
                // list order is kept.
                double bestAti = lot;
                for (int i = 0; i < candidates.length; i++) {
                    double ati = twoStage ? doubleAti(candidates[i], lot, p) : singleAti(candidates[i], lot, p);
                    if (ati < bestAti) {
                        bestAti = ati;
                        best = candidates[i];
                    }
                }
                rtv[a][l] = best != null ? best : (twoStage ? new int[] {-1, -1, -1, -1, -1} : new int[] {-1, -1});
            }
        }
        return rtv;
    }

    /** For each c, the smallest single sample meeting the AOQL (Poisson AOQL = y_c (1/n - 1/N)). */
    private static int[][] singleCandidates(int lot, double limit) {
        java.util.List<int[]> rtv = new java.util.ArrayList<int[]>();
        for (int c = 0; c <= MAX_C; c++) {
            double y = maxAoq(c);
            // Follows from y_c (1/n - 1/N) <= limit. For c = 0, y = 1/e ≈ 0.368; with N = 1000 and
            // a 1% AOQL, n = ceil(367.9 / 10.368) = 36.
            int n = (int) Math.ceil(y * lot / (limit * lot + y));
            // A sample as large as the lot is not a plan, so that c is dropped.
            if (n < lot) {
                rtv.add(new int[] {n, c});
            }
        }
        return rtv.toArray(new int[0][]);
    }

    /** max over x of x * P(X <= c), X Poisson with mean x (by golden section; unimodal). */
    private static double maxAoq(int c) {
        // The peak is assumed to lie in [0, c + 10]; for c = 0 it is at x = 1, with value 1/e.
        double lo = 0.0, hi = c + 10.0;
        for (int i = 0; i < 100; i++) {
            double m1 = lo + (hi - lo) * 0.382, m2 = lo + (hi - lo) * 0.618;
            if (m1 * poissonCdf(c, m1) < m2 * poissonCdf(c, m2)) {
                lo = m1;
            } else {
                hi = m2;
            }
        }
        // Evaluated at lo, the left end of the final bracket.
        return lo * poissonCdf(c, lo);
    }

    private static double singleAti(int[] plan, int lot, double p) {
        // ATI = n + (1 - Pa)(N - n), since rejected lots are inspected in full.
        return plan[0] + (1.0 - poissonCdf(plan[1], plan[0] * p)) * (lot - plan[0]);
    }

    /** For each c1, c2 and second sample ratio, the smallest first sample meeting the AOQL. */
    private static int[][] doubleCandidates(int lot, double limit) {
        java.util.List<int[]> rtv = new java.util.ArrayList<int[]>();
        for (int c1 = 0; c1 <= MAX_C1; c1++) {
            for (int c2 = c1 + 1; c2 <= c1 + MAX_C2_STEP; c2++) {
                for (int r = 0; r < SECOND_SAMPLE_RATIOS.length; r++) {
                    double ratio = SECOND_SAMPLE_RATIOS[r];
                    // The AOQL falls as n1 grows; find the smallest n1 that meets it.
                    int lo = 1, hi = (int) (lot / (1.0 + ratio));
                    if (hi < 1 || doubleAoql(hi, (int) Math.round(hi * ratio), c1, c2, lot) > limit) {
                        continue;
                    }
                    // Binary search for the smallest passing n1; this holds only while the AOQL
                    // falls as n1 grows.
                    while (lo < hi) {
                        int mid = (lo + hi) / 2;
                        if (doubleAoql(mid, (int) Math.round(mid * ratio), c1, c2, lot) <= limit) {
                            hi = mid;
                        } else {
                            lo = mid + 1;
                        }
                    }
                    // n2 is rounded the same way as in the search, so the stored plan is the one
                    // that was tested.
                    int n2 = (int) Math.round(lo * ratio);
                    // The entry layout is {n1, c1, n2, n1 + n2, c2}, which doubleAti reads by
                    // position.
                    rtv.add(new int[] {lo, c1, n2, lo + n2, c2});
                }
            }
        }
        return rtv.toArray(new int[0][]);
    }

    /** {P(accept on first sample), P(accept on second sample)} at fraction p. */
    private static double[] doubleAcceptance(int n1, int n2, int c1, int c2, double p) {
        double m1 = n1 * p, m2 = n2 * p;
        // Acceptance on the first sample needs d1 <= c1.
        double first = poissonCdf(c1, m1);
        double second = 0.0;
        double pmf = Math.exp(-m1);
        // A second sample is drawn when c1 < d1 <= c2, and it accepts when d1 + d2 <= c2. A d1
        // above c2 rejects outright.
        for (int d = 0; d <= c2; d++) {
            if (d > c1) {
                second += pmf * poissonCdf(c2 - d, m2);
            }
            // Each Poisson probability follows from the last: P(d + 1) = P(d) m1 / (d + 1).
            pmf *= m1 / (d + 1);
        }
        return new double[] {first, second};
    }

    private static double doubleAoql(int n1, int n2, int c1, int c2, int lot) {
        double worst = 0.0;
        // AOQ is scanned at 200 points, p from step up to (c2 + 5)/(n1 + n2), and the peak is
        // taken over these points only.
        double step = (c2 + 5.0) / (n1 + n2) / 200.0;
        for (int i = 1; i <= 200; i++) {
            double p = i * step;
            double[] pa = doubleAcceptance(n1, n2, c1, c2, p);
            // Lots accepted on the first sample leave N - n1 items uninspected. Lots accepted on
            // the second leave N - n1 - n2, never below 0.
            double aoq = p * (pa[0] * (lot - n1) + pa[1] * Math.max(0, lot - n1 - n2)) / lot;
            worst = Math.max(worst, aoq);
        }
        return worst;
    }

    private static double doubleAti(int[] plan, int lot, double p) {
        double[] pa = doubleAcceptance(plan[0], plan[2], plan[1], plan[4], p);
        // Expected inspection is the full lot less the items skipped in accepted lots.
        return lot - pa[0] * (lot - plan[0]) - pa[1] * (lot - plan[3]);
    }

    /** P(X <= c) for X Poisson with mean m. */
    private static double poissonCdf(int c, double m) {
        // exp(-m) underflows to 0 above about m = 745, and the sum is then 0.
        double term = Math.exp(-m);
        double sum = term;
        for (int k = 1; k <= c; k++) {
            term *= m / k;
            sum += term;
        }
        return sum;
    }
}
