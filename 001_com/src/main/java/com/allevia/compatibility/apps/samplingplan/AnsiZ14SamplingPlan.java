package com.allevia.compatibility.apps.samplingplan;

/**
 * Tables of ANSI/ASQ Z1.4 (MIL-STD-105E) used by ANSI_Z14: the sample size
 * code letters (Table I) and the single, double and multiple sampling plans
 * for normal, tightened and reduced inspection (Tables II to IV).
 * <p>
 * Every plan table is indexed [AQL index in defectsAQLs][code letter index]
 * and holds the plan that applies to that cell, the arrows of the standard
 * already followed.  Single entries are {n, Ac, Re}; double entries
 * {n, Ac1, Re1, Ac2, Re2}; multiple entries {n, Ac1, Re1, ... Ac7, Re7}, with
 * n the size of each sample and Ac -1 where acceptance is not permitted (#).
 * An all-zero entry means the standard gives no plan of that type there
 * (use the single plan).
 */
public class AnsiZ14SamplingPlan {

    /** The sample size code letters; the index is the column of the plan tables. */
    public static final char[] letterCodes = {
        'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'J', 'K', 'L', 'M', 'N', 'P', 'Q', 'R'
    };

    /** Lot size ranges (inclusive) of Table I. */
    public static final int[][] lotSizes = {
        {2, 8}, {9, 15}, {16, 25}, {26, 50}, {51, 90}, {91, 150}, {151, 280},
        {281, 500}, {501, 1200}, {1201, 3200}, {3201, 10000}, {10001, 35000},
        {35001, 150000}, {150001, 500000}, {500001, Integer.MAX_VALUE}
    };

    /**
     * Table I: code letter index per lot size row for the levels
     * S-1, S-2, S-3, S-4, I, II, III.
     */
    public static final int[][] LetterCodes = {
        {0, 0, 0, 0, 0, 0, 1},
        {0, 0, 0, 0, 0, 1, 2},
        {0, 0, 1, 1, 1, 2, 3},
        {0, 1, 1, 2, 2, 3, 4},
        {1, 1, 2, 2, 2, 4, 5},
        {1, 1, 2, 3, 3, 5, 6},
        {1, 2, 3, 4, 4, 6, 7},
        {1, 2, 3, 4, 5, 7, 8},
        {2, 2, 4, 5, 6, 8, 9},
        {2, 3, 4, 6, 7, 9, 10},
        {2, 3, 5, 6, 8, 10, 11},
        {2, 3, 5, 7, 9, 11, 12},
        {3, 4, 6, 8, 10, 12, 13},
        {3, 4, 6, 8, 11, 13, 14},
        {3, 4, 7, 9, 12, 14, 15}
    };

    /** The AQLs (percent nonconforming or nonconformities per 100 units). */
    public static final double[] defectsAQLs = {
        0.010, 0.015, 0.025, 0.040, 0.065, 0.10, 0.15, 0.25, 0.40, 0.65, 1.0, 1.5,
        2.5, 4.0, 6.5, 10, 15, 25, 40, 65, 100, 150, 250, 400, 650, 1000
    };

    // Preferred sample sizes; a row of the master tables is a position in this series.
    private static final int[] SIZES = {
        2, 3, 5, 8, 13, 20, 32, 50, 80, 125, 200, 315, 500, 800, 1250, 2000, 3150
    };

    // Cell markers along a diagonal: follow the arrow to the first plan below/above.
    private static final int DOWN = -1;
    /**
     * Both markers are negative, so they never clash with a row index, which mark returns as 0 or
     * more.
     */
    private static final int UP = -2;

    // The master tables are diagonal: the plan depends on k = letter row + AQL position.
    // Each row is {k, Ac, Re}; a k listed in neither the row nor the UP list is DOWN when
    // below the first k and UP beyond the last.
    private static final int[][] NORMAL_SINGLE = {
        {14, 0, 1}, {17, 1, 2}, {18, 2, 3}, {19, 3, 4}, {20, 5, 6}, {21, 7, 8},
        {22, 10, 11}, {23, 14, 15}, {24, 21, 22}, {25, 30, 31}, {26, 44, 45}
    };
    private static final int[][] TIGHTENED_SINGLE = {
        {15, 0, 1}, {18, 1, 2}, {19, 2, 3}, {20, 3, 4}, {21, 5, 6}, {22, 8, 9},
        {23, 12, 13}, {24, 18, 19}, {25, 27, 28}, {26, 41, 42}
    };
    private static final int[][] REDUCED_SINGLE = {
        {14, 0, 1}, {17, 0, 2}, {18, 1, 3}, {19, 1, 4}, {20, 2, 5}, {21, 3, 6},
        {22, 5, 8}, {23, 7, 10}, {24, 10, 13}, {25, 14, 17}, {26, 21, 24}
    };

    // Double plans by the single plan's {Ac, Re}: {Ac1, Re1, Ac2, Re2}.
    private static final int[][][] NORMAL_DOUBLE = {
        {{1, 2}, {0, 2, 1, 2}}, {{2, 3}, {0, 3, 3, 4}}, {{3, 4}, {1, 3, 4, 5}},
        {{5, 6}, {2, 5, 6, 7}}, {{7, 8}, {3, 6, 9, 10}}, {{10, 11}, {5, 9, 12, 13}},
        {{14, 15}, {7, 11, 18, 19}}, {{21, 22}, {11, 16, 26, 27}},
        {{30, 31}, {17, 22, 37, 38}}, {{44, 45}, {25, 31, 56, 57}}
    };
    private static final int[][][] TIGHTENED_DOUBLE = {
        {{1, 2}, {0, 2, 1, 2}}, {{2, 3}, {0, 3, 3, 4}}, {{3, 4}, {1, 4, 4, 5}},
        {{5, 6}, {2, 5, 6, 7}}, {{8, 9}, {3, 7, 11, 12}}, {{12, 13}, {6, 10, 15, 16}},
        {{18, 19}, {9, 14, 23, 24}}, {{27, 28}, {15, 20, 34, 35}},
        {{41, 42}, {23, 29, 52, 53}}
    };
    private static final int[][][] REDUCED_DOUBLE = {
        {{0, 2}, {0, 2, 0, 2}}, {{1, 3}, {0, 3, 0, 4}}, {{1, 4}, {0, 4, 1, 5}},
        {{2, 5}, {0, 4, 3, 6}}, {{3, 6}, {1, 5, 4, 7}}, {{5, 8}, {2, 7, 6, 9}},
        {{7, 10}, {3, 7, 8, 9}}, {{10, 13}, {5, 9, 12, 13}}, {{14, 17}, {7, 11, 18, 19}},
        {{21, 24}, {11, 16, 26, 27}}
    };

    // Multiple plans by the single plan's Ac: seven {Ac, Re} stages, -1 = acceptance not permitted.
    private static final int[][] MULTIPLE = {
        {1, -1, 2, -1, 2, 0, 2, 0, 3, 1, 3, 1, 3, 2, 3},
        {2, -1, 2, 0, 3, 0, 3, 1, 4, 2, 4, 3, 5, 4, 5},
        {3, -1, 3, 0, 3, 1, 4, 2, 5, 3, 6, 5, 6, 6, 7},
        {5, -1, 4, 1, 4, 2, 6, 3, 7, 5, 8, 7, 9, 9, 10},
        {7, 0, 4, 1, 6, 3, 8, 5, 10, 7, 11, 10, 12, 13, 14},
        {10, 0, 5, 3, 8, 6, 10, 8, 13, 11, 15, 14, 17, 18, 19},
        {14, 1, 7, 4, 10, 8, 13, 12, 17, 17, 20, 21, 23, 25, 26},
        {21, 2, 9, 7, 14, 13, 19, 19, 25, 25, 29, 31, 33, 37, 38}
    };
    // Tightened multiple plans reuse the sequences above; the single Ac maps to the sequence Ac.
    private static final int[][] TIGHTENED_MULTIPLE_AC = {
        {1, 1}, {2, 2}, {3, 3}, {5, 5}, {8, 7}, {12, 10}, {18, 14}
    };
    // Reduced multiple plans by the reduced single Ac/Re.
    private static final int[][] REDUCED_MULTIPLE_AC = {
        {1, 3, 1}, {1, 4, 1}, {2, 5, 2}, {3, 6, 3}, {5, 8, 5}, {7, 10, 7}, {10, 13, 10}
    };

    /**
     * Filled by the static block below with a new array per cell, so no cell is null once the
     * class is initialized. The arrays stay writable, and a change is seen by every caller.
     */
    public static final int[][][] normalSingleSamplingPlans = new int[defectsAQLs.length][letterCodes.length][];
    public static final int[][][] tightenedSingleSamplingPlans = new int[defectsAQLs.length][letterCodes.length][];
    public static final int[][][] reducedSingleSamplingPlans = new int[defectsAQLs.length][letterCodes.length][];
    public static final int[][][] normalDoubleSamplingPlans = new int[defectsAQLs.length][letterCodes.length][];
    public static final int[][][] tightenedDoubleSamplingPlans = new int[defectsAQLs.length][letterCodes.length][];
    public static final int[][][] reducedDoubleSamplingPlans = new int[defectsAQLs.length][letterCodes.length][];
    public static final int[][][] normalMultipleSamplingPlans = new int[defectsAQLs.length][letterCodes.length][];
    public static final int[][][] tightenedMultipleSamplingPlans = new int[defectsAQLs.length][letterCodes.length][];
    public static final int[][][] reducedMultipleSamplingPlans = new int[defectsAQLs.length][letterCodes.length][];

    static {
        // Tightened inspection has an extra letter S (3150) reached only by arrows.
        int letters = letterCodes.length;
        // k = a + c picks the diagonal. For AQL index 10 and letter index 4, k = 14 selects the
        // normal {0, 1} row, with sample SIZES[4] = 13.
        for (int a = 0; a < defectsAQLs.length; a++) {
            for (int c = 0; c < letters; c++) {
                // Normal inspection resolves only to letter rows 0 to 15, so its sample never
                // exceeds 2000.
                int r = resolve(NORMAL_SINGLE, a, c, letters);
                int[] s = plan(NORMAL_SINGLE, a + r);
                normalSingleSamplingPlans[a][c] = new int[] {SIZES[r], s[0], s[1]};
                // Each double sample is one preferred size smaller than the single sample. Row 0
                // passes n = 0, which yields an all-zero entry.
                normalDoubleSamplingPlans[a][c] = doublePlan(NORMAL_DOUBLE, s, r >= 1 ? SIZES[r - 1] : 0);
                // Multiple samples are three sizes smaller. Rows 0 to 2, and single Ac values with
                // no MULTIPLE row (0, 30, 44), give all zeros.
                normalMultipleSamplingPlans[a][c] = multiplePlan(s[0], r >= 3 ? SIZES[r - 3] : 0);

                r = resolve(TIGHTENED_SINGLE, a, c, letters + 1);
                s = plan(TIGHTENED_SINGLE, a + r);
                tightenedSingleSamplingPlans[a][c] = new int[] {SIZES[r], s[0], s[1]};
                tightenedDoubleSamplingPlans[a][c] = doublePlan(TIGHTENED_DOUBLE, s, r >= 1 ? SIZES[r - 1] : 0);
                // The tightened single Ac is first mapped to its sequence key (8 to 7, 12 to 10,
                // 18 to 14). An unmapped Ac gives -1, which matches no row, so the entry is all
                // zeros.
                tightenedMultipleSamplingPlans[a][c] =
                    multiplePlan(lookup(TIGHTENED_MULTIPLE_AC, s[0], -1, 1), r >= 3 ? SIZES[r - 3] : 0);

                r = resolve(REDUCED_SINGLE, a, c, letters);
                s = plan(REDUCED_SINGLE, a + r);
                // Reduced samples sit two sizes below the letter row; for row 8 that is SIZES[6] =
                // 32.
                reducedSingleSamplingPlans[a][c] = new int[] {SIZES[reducedPosition(r)], s[0], s[1]};
                // Double samples are one size below that and exist from row 3 on.
                reducedDoubleSamplingPlans[a][c] =
                    doublePlan(REDUCED_DOUBLE, s, r >= 3 ? SIZES[reducedPosition(r - 1)] : 0);
                // Multiple samples are three sizes below, from row 4 on. The map is matched on
                // both Ac and Re because reduced Ac values repeat (1/3 and 1/4).
                reducedMultipleSamplingPlans[a][c] =
                    multiplePlan(lookup(REDUCED_MULTIPLE_AC, s[0], s[1], 2), r >= 4 ? SIZES[reducedPosition(r - 3)] : 0);
            }
        }
    }

    /** Position in SIZES of the reduced sample size of letter row r (A, B and C all take 2). */
    private static int reducedPosition(int r) {
        return Math.max(0, r - 2);
    }

    /** The table row whose plan applies to AQL index a and letter row c, following the arrows. */
    private static int resolve(int[][] seq, int a, int c, int rows) {
        // The cell's diagonal is a + c; a row index means the table has a plan right at this cell.
        int mark = mark(seq, a + c);
        if (mark >= 0) {
            return c;
        }
        // Follow the arrow; where it runs off the table, the nearest plan the other way applies.
        int step = mark == DOWN ? 1 : -1;
        // Two passes: first along the arrow, then, if that leaves rows 0 to rows - 1, back the
        // other way from c.
        for (int pass = 0; pass < 2; pass++, step = -step) {
            for (int r = c + step; r >= 0 && r < rows; r += step) {
                if (mark(seq, a + r) >= 0) {
                    return r;
                }
            }
        }
        // Thrown from the static initializer, this surfaces as ExceptionInInitializerError and
        // leaves the class unusable.
        throw new IllegalStateException("No Z1.4 plan for AQL index " + a + ", letter " + c);
    }

    /** The row of seq holding diagonal k, or DOWN/UP when the cell is an arrow. */
    private static int mark(int[][] seq, int k) {
        for (int i = 0; i < seq.length; i++) {
            if (seq[i][0] == k) {
                return i;
            }
        }
        // Between the first two listed k, only the k right before the second is DOWN; the others
        // are UP. In NORMAL_SINGLE, k = 15 is UP (to 0/1 at k = 14), k = 16 is DOWN (to 1/2 at k =
        // 17), and every k above 26 is UP. seq needs at least two rows.
        if (k < seq[0][0] || (k > seq[0][0] && k < seq[1][0] && k == seq[1][0] - 1)) {
            return DOWN;
        }
        return UP;
    }

    /** The {Ac, Re} of diagonal k. */
    private static int[] plan(int[][] seq, int k) {
        // k must be a listed diagonal, as resolve ensures; an arrow would index row -1 or -2 and
        // throw.
        int[] row = seq[mark(seq, k)];
        return new int[] {row[1], row[2]};
    }

    /** {ac[2]} of the row of map matching Ac (and Re unless re is -1), or -1 if none. */
    private static int lookup(int[][] map, int ac, int re, int col) {
        // The first matching row wins.
        for (int i = 0; i < map.length; i++) {
            if (map[i][0] == ac && (re == -1 || map[i][1] == re)) {
                return map[i][col];
            }
        }
        return -1;
    }

    private static int[] doublePlan(int[][][] map, int[] single, int n) {
        // An n of 0 or less skips the search, and so does a single {Ac, Re} not in map. Both cases
        // return five zeros, meaning the single plan is used.
        for (int i = 0; n > 0 && i < map.length; i++) {
            if (map[i][0][0] == single[0] && map[i][0][1] == single[1]) {
                int[] d = map[i][1];
                return new int[] {n, d[0], d[1], d[2], d[3]};
            }
        }
        return new int[5];
    }

    private static int[] multiplePlan(int ac, int n) {
        // Fifteen slots: n, then the seven {Ac, Re} stages copied from after the key in column 0.
        int[] rtv = new int[15];
        for (int i = 0; n > 0 && i < MULTIPLE.length; i++) {
            if (MULTIPLE[i][0] == ac) {
                rtv[0] = n;
                System.arraycopy(MULTIPLE[i], 1, rtv, 1, 14);
                break;
            }
        }
        return rtv;
    }
}
