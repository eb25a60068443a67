package com.allevia.compatibility.apps.samplingplan;

/**
 * Tables of ANSI/ASQ Z1.9 (variables sampling, MIL-STD-414 lineage) used by
 * ANSI_Z19.
 * <p>
 * The ppd tables are indexed [AQL index][code index][0 = sample size,
 * 1 = k (single limit, form 1) or M (two limits, form 2, percent)], with AQLs
 * 0.10 ... 10 and code letters B ... P.  Unknown-sigma plans use the standard
 * deviation method; k is set by the Wallis approximation for a 10% producer's
 * risk at the AQL; M is the estimated lot percent nonconforming at Q = k.
 * Known-sigma plans take the equivalent smaller sample n / (1 + k*k/2).
 * Tightened plans use the next lower AQL, reduced plans the sample of the
 * code letter two steps lower.  The B-5 and D-5 tables are computed from the
 * beta and normal distributions they tabulate.
 */
public class AnsiZ19SamplingPlan {

    /** Table A-2: code index (B=0 ... P=13) per lot size band for levels S3, S4, I, II, III. */
    public static final int[][] ppuLetterCodes = {
        {0, 0, 0, 0, 1},
        {0, 0, 0, 0, 2},
        {0, 0, 0, 1, 3},
        {0, 0, 1, 2, 4},
        {0, 0, 2, 3, 5},
        {0, 1, 3, 4, 6},
        {0, 2, 4, 5, 7},
        {1, 3, 5, 6, 8},
        {1, 3, 5, 7, 8},
        {2, 4, 6, 8, 9},
        {3, 5, 7, 9, 10},
        {4, 6, 8, 10, 11},
        {5, 7, 9, 11, 12},
        {6, 8, 10, 12, 13},
        {6, 9, 11, 13, 13},
        {6, 9, 12, 13, 13}
    };

    // Sample sizes of code letters B ... P (standard deviation method).
    private static final int[] SAMPLE_SIZES = {3, 4, 5, 7, 10, 15, 20, 25, 35, 50, 75, 100, 150, 200};

    // AQLs of the tables (percent) and, for tightened inspection, the next lower AQL.
    private static final double[] AQLS = {0.10, 0.15, 0.25, 0.40, 0.65, 1.0, 1.5, 2.5, 4.0, 6.5, 10.0};
    private static final double[] TIGHTENED_AQLS = {0.065, 0.10, 0.15, 0.25, 0.40, 0.65, 1.0, 1.5, 2.5, 4.0, 6.5};

    // Producer's risk used to place k.
    private static final double PRODUCER_RISK = 0.10;

    // Sample sizes of Table B-5 columns, as ANSI_Z19.getBLotPercentNonconforming indexes them.
    private static final int[] B5_SIZES = {3, 4, 5, 7, 10, 15, 20, 25, 30, 35, 50, 75, 100, 150, 200};

    /**
     * Tables: factor F per AQL; the maximum standard deviation for two
     * limits is F * (U - L), i.e. the sigma that puts AQL/2 beyond each limit.
     */
    public static final double[] pdMaximumStandardDeviations = new double[AQLS.length];

    public static final double[][][] ppdNormalUnknownK = plans(AQLS, 0, false, false);
    public static final double[][][] ppdTightenedUnknownK = plans(TIGHTENED_AQLS, 0, false, false);
    public static final double[][][] ppdReducedUnknownK = plans(AQLS, 2, false, false);
    public static final double[][][] ppdNormalUnknownM = plans(AQLS, 0, false, true);
    public static final double[][][] ppdTightenedUnknownM = plans(TIGHTENED_AQLS, 0, false, true);
    public static final double[][][] ppdReducedUnknownM = plans(AQLS, 2, false, true);
    public static final double[][][] ppdNormalKnownK = plans(AQLS, 0, true, false);
    public static final double[][][] ppdTightenedKnownK = plans(TIGHTENED_AQLS, 0, true, false);
    public static final double[][][] ppdReducedKnownK = plans(AQLS, 2, true, false);
    public static final double[][][] ppdNormalKnownM = plans(AQLS, 0, true, true);
    public static final double[][][] ppdTightenedKnownM = plans(TIGHTENED_AQLS, 0, true, true);
    public static final double[][][] ppdReducedKnownM = plans(AQLS, 2, true, true);

    /** Table B-5, by quality index bands in steps of 0.01, columns B5_SIZES. */
    public static final double[][] tableB51 = tableB5(0.0, 31);
    public static final double[][] tableB52 = tableB5(0.3, 41);
    public static final double[][] tableB53 = tableB5(0.7, 41);
    public static final double[][] tableB54 = tableB5(1.1, 41);
    public static final double[][] tableB55 = tableB5(1.5, 41);
    public static final double[][] tableB56 = tableB5(1.9, 41);
    public static final double[][] tableB57 = tableB5(2.3, 41);
    public static final double[][] tableB58 = tableB5(2.7, 41);
    public static final double[][] tableB59 = tableB5(3.1, 41);
    public static final double[][] tableB510 = tableB5(3.5, 41);

    /** Table D-5: percent nonconforming for quality index 0.00 ... 4.00 (known sigma). */
    public static final double[] tableD5 = new double[401];

    static {
        for (int i = 0; i < AQLS.length; i++) {
            pdMaximumStandardDeviations[i] = round(1.0 / (2.0 * zUpper(AQLS[i] / 200.0)), 3);
        }
        for (int i = 0; i < tableD5.length; i++) {
            tableD5[i] = round(100.0 * normalUpper(i / 100.0), 3);
        }
    }

    /** Builds one ppd table; shift moves to a smaller code letter (reduced inspection). */
    private static double[][][] plans(double[] aqls, int shift, boolean knownSigma, boolean formM) {
        double[][][] rtv = new double[aqls.length][SAMPLE_SIZES.length][];
        for (int a = 0; a < aqls.length; a++) {
            double zp = zUpper(aqls[a] / 100.0);
            for (int c = 0; c < SAMPLE_SIZES.length; c++) {
                int n = SAMPLE_SIZES[Math.max(0, c - shift)];
                double k = unknownSigmaK(zp, n);
                if (knownSigma) {
                    n = Math.max(2, (int) Math.ceil(n / (1.0 + k * k / 2.0)));
                    k = zp - zUpper(PRODUCER_RISK) / Math.sqrt(n);
                }
                double value;
                if (!formM) {
                    value = round(k, 3);
                } else if (knownSigma) {
                    value = round(100.0 * normalUpper(k * Math.sqrt((double) n / (n - 1))), 2);
                } else {
                    value = round(percentNonconforming(k, n), 2);
                }
                rtv[a][c] = new double[] {n, value};
            }
        }
        return rtv;
    }

    /** k with k = zp - z(risk) * sqrt(1/n + k^2/(2n)) (Wallis), by fixed-point iteration. */
    private static double unknownSigmaK(double zp, int n) {
        double za = zUpper(PRODUCER_RISK);
        double k = zp;
        for (int i = 0; i < 100; i++) {
            k = zp - za * Math.sqrt(1.0 / n + k * k / (2.0 * n));
        }
        return k;
    }

    private static double[][] tableB5(double base, int rows) {
        double[][] rtv = new double[rows][B5_SIZES.length];
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < B5_SIZES.length; c++) {
                rtv[r][c] = round(percentNonconforming(base + r / 100.0, B5_SIZES[c]), 3);
            }
        }
        return rtv;
    }

    /** Minimum variance unbiased estimate (percent) of the fraction beyond a limit at quality index q. */
    private static double percentNonconforming(double q, int n) {
        double x = 0.5 - 0.5 * q * Math.sqrt(n) / (n - 1);
        if (x <= 0.0) {
            return 0.0;
        }
        double a = n / 2.0 - 1.0;
        return 100.0 * incompleteBeta(x, a, a);
    }

    /** Regularized incomplete beta I_x(a, b) by continued fraction (modified Lentz). */
    private static double incompleteBeta(double x, double a, double b) {
        if (x >= 1.0) {
            return 1.0;
        }
        if (x > (a + 1.0) / (a + b + 2.0)) {
            return 1.0 - incompleteBeta(1.0 - x, b, a);
        }
        double front = Math.exp(logGamma(a + b) - logGamma(a) - logGamma(b)
                                + a * Math.log(x) + b * Math.log(1.0 - x)) / a;
        double tiny = 1e-300;
        double f = 1.0, c = 1.0, d = 0.0;
        for (int i = 0; i <= 400; i++) {
            int m = i / 2;
            double num;
            if (i == 0) {
                num = 1.0;
            } else if (i % 2 == 0) {
                num = (m * (b - m) * x) / ((a + 2.0 * m - 1.0) * (a + 2.0 * m));
            } else {
                num = -((a + m) * (a + b + m) * x) / ((a + 2.0 * m) * (a + 2.0 * m + 1.0));
            }
            d = 1.0 + num * d;
            d = Math.abs(d) < tiny ? tiny : d;
            d = 1.0 / d;
            c = 1.0 + num / c;
            c = Math.abs(c) < tiny ? tiny : c;
            double cd = c * d;
            f *= cd;
            if (Math.abs(1.0 - cd) < 1e-12) {
                break;
            }
        }
        return front * (f - 1.0);
    }

    /** Lanczos approximation of ln(Gamma(x)). */
    private static double logGamma(double x) {
        double[] g = {76.18009172947146, -86.50532032941677, 24.01409824083091,
                      -1.231739572450155, 0.1208650973866179e-2, -0.5395239384953e-5};
        double y = x, tmp = x + 5.5;
        tmp -= (x + 0.5) * Math.log(tmp);
        double ser = 1.000000000190015;
        for (int j = 0; j < g.length; j++) {
            ser += g[j] / ++y;
        }
        return -tmp + Math.log(2.5066282746310005 * ser / x);
    }

    /** P(Z > z) for a standard normal Z. */
    static double normalUpper(double z) {
        return 0.5 * erfc(z / Math.sqrt(2.0));
    }

    /** erfc by the Chebyshev fit of Numerical Recipes (relative error below 1.2e-7). */
    private static double erfc(double x) {
        double z = Math.abs(x);
        double t = 1.0 / (1.0 + 0.5 * z);
        double r = t * Math.exp(-z * z - 1.26551223 + t * (1.00002368 + t * (0.37409196
                   + t * (0.09678418 + t * (-0.18628806 + t * (0.27886807 + t * (-1.13520398
                   + t * (1.48851587 + t * (-0.82215223 + t * 0.17087277)))))))));
        return x >= 0 ? r : 2.0 - r;
    }

    /** z with P(Z > z) = p, by bisection on normalUpper. */
    static double zUpper(double p) {
        double lo = -10.0, hi = 10.0;
        for (int i = 0; i < 100; i++) {
            double mid = (lo + hi) / 2.0;
            if (normalUpper(mid) > p) {
                lo = mid;
            } else {
                hi = mid;
            }
        }
        return (lo + hi) / 2.0;
    }

    private static double round(double value, int digits) {
        double scale = Math.pow(10.0, digits);
        return Math.round(value * scale) / scale;
    }
}
