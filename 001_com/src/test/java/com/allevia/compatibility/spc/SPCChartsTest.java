package com.allevia.compatibility.spc;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.allevia.compatibility.ui.chart.DsChart;
import com.allevia.compatibility.ui.chart.DsDataset;
import com.allevia.plantops.spcstats.SPCAttributeStats;
import com.allevia.plantops.spcstats.SPCMovingStats;
import org.junit.jupiter.api.Test;

/** Control limits of the SPC charts, plotted on a DsChart, against values worked out by hand. */
class SPCChartsTest {
    private static final double EPS = 1e-4;

    /** The y of point i of a plotted series (0 data, then the limit lines). */
    private static double y(DsChart chart, int series, int i) {
        // The point index comes first and the series second.
        return chart.getDataset().elementAt(i, series).y;
    }

    @Test
    void xbarAndRChartLimits() {
        // subgroups of 2: (1,3) (2,6) (4,4); the lone 7 waits for its subgroup to fill up
        SPCGroup group = new SPCGroup(2);
        for (double v : new double[] { 1, 3, 2, 6, 4, 4, 7 })
            group.addData(v);
        DsChart chart = new DsChart();
        group.plotXbarRChart(chart, "mm");
        DsDataset data = chart.getDataset();
        // Only three full subgroups are plotted; the lone 7 is not a point.
        assertEquals(3, ((java.util.Vector<?>) data.pointSet().elementAt(0)).size());
        assertEquals(4.0, y(chart, 0, 1), EPS); // average of (2,6)
        // Xbarbar 10/3, Rbar 2, A2 = 3/(d2 sqrt 2) with d2 = 1.128
        assertEquals(7.094540, y(chart, 1, 0), EPS);
        assertEquals(0.0, y(chart, 2, 0), EPS); // the drawn LCL is clamped at 0 ...
        assertEquals(-0.427873, group.getLowerControlLimit(1), EPS); // ... the statistic is not
        assertEquals(10.0 / 3, y(chart, 3, 0), EPS);

        group.plotRChart(chart, "mm");
        assertEquals(2.0, y(chart, 0, 0), EPS);
        assertEquals(6.537234, y(chart, 1, 0), EPS); // D4 Rbar, D4 = 1 + 3 d3/d2
        assertEquals(2.0, group.getMeanbar(0), EPS);
    }

    @Test
    void individualsAndMovingRangeLimits() {
        SPCMoving moving = new SPCMoving(); // moving window of 2
        for (double v : new double[] { 10, 12, 11, 15 })
            moving.addData(v);
        DsChart chart = new DsChart();
        moving.plotControlChart(SPCMovingStats.XR, chart, "mm");
        assertEquals(4.0, y(chart, 0, 3), EPS); // |15 - 11|
        // mean 12, MRbar 7/3, sigma MRbar/d2 = 2.068558
        assertEquals(18.205674, moving.getUpperControlLimitValue(SPCMovingStats.XBAR, 0), EPS);
        assertEquals(5.794326, moving.getLowerControlLimitValue(SPCMovingStats.XBAR, 0), EPS);
        assertEquals(16.388074, moving.getUpperControlLimitValue(SPCMovingStats.XBAR, 3), EPS);
        assertEquals(7.626773, moving.getUpperControlLimitValue(SPCMovingStats.XR, 3), EPS); // D4 MRbar
    }

    @Test
    void attributeChartLimits() {
        DsChart chart = new DsChart();
        SPCAttribute p = new SPCAttribute(SPCAttributeStats.P);
        p.addData(2, 50);
        p.addData(4, 50);
        p.addData(3, 100);
        p.plotChart(chart, "fraction");
        assertEquals(0.08, y(chart, 0, 1), EPS);
        // sqrt(0.045 * 0.955 / 50) = 0.029317, times 3 is 0.08795, and 0.045 + 0.08795 = 0.13295;
        // the limit is worked out per point from that subgroup's own n.
        assertEquals(0.132952, y(chart, 1, 0), EPS); // pbar 0.045, n 50
        // sqrt(0.045 * 0.955 / 100) = 0.020730, so 0.045 + 0.06219 = 0.10719.
        assertEquals(0.107191, y(chart, 1, 2), EPS); // n 100
        // 0.045 - 0.088 is negative, so the drawn LCL stops at 0.
        assertEquals(0.0, y(chart, 2, 0), EPS);

        SPCAttribute np = new SPCAttribute(SPCAttributeStats.NP);
        np.addData(2, 50);
        np.addData(4, 50);
        np.addData(3, 50);
        np.plotChart(chart, "defective");
        // 3 + 3 * sqrt(50 * 0.06 * 0.94) = 3 + 3 * 1.67929 = 8.0379.
        assertEquals(8.037857, y(chart, 1, 0), EPS); // npbar 3, pbar 0.06

        SPCAttribute c = new SPCAttribute(SPCAttributeStats.C);
        for (double v : new double[] { 4, 6, 2, 8 })
            c.addData(v, 1);
        c.plotChart(chart, "defects");
        // 5 + 3 * sqrt(5) = 11.7082; 5 - 6.7082 is negative, so the LCL is drawn at 0.
        assertEquals(11.708204, y(chart, 1, 0), EPS); // cbar 5
        assertEquals(0.0, y(chart, 2, 0), EPS);

        SPCAttribute u = new SPCAttribute(SPCAttributeStats.U);
        u.addData(4, 2);
        u.addData(6, 4);
        u.plotChart(chart, "defects per unit");
        assertEquals(1.5, y(chart, 0, 1), EPS);
        // 10/6 + 3 * sqrt((10/6) / 2) = 1.6667 + 2.7386 = 4.4053.
        assertEquals(4.405279, y(chart, 1, 0), EPS); // ubar 10/6, n 2
        assertEquals(3.603158, y(chart, 1, 1), EPS); // n 4
    }

    @Test
    void runRulesFlagOutOfControlSubgroups() {
        SPCGroup group = new SPCGroup(2);
        for (int i = 0; i < 9; i++) {
            group.addData(9);
            group.addData(11);
        }
        group.addData(14); // a last subgroup averaging 15
        group.addData(16);
        // Xbarbar 10.5, limits 10.5 +- 3.761
        assertEquals(java.util.List.of(9), toList(group.getOutOfControlPoints(1, 0))); // beyond 3 sigma
        // Subgroups 0 to 8 all sit below 10.5; the rule flags a point only once it is at least the
        // eighth in that run, which gives 7 and 8.
        assertEquals(java.util.List.of(7, 8), toList(group.getOutOfControlPoints(1, 3))); // 8 below the centre
        assertEquals(0, group.getOutOfControlPoints(1, 1).length);
    }

    private static java.util.List<Integer> toList(int[] points) {
        return java.util.Arrays.stream(points).boxed().toList();
    }
}
