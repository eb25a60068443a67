package com.allevia.compatibility.apps.samplingplan;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

/** Plans looked up for a lot size and AQL, checked against the values of the published tables. */
class SamplingPlanTest {

    @Test
    void ansiZ14PlansMatchTheStandardTables() throws Exception {
        // Lot 1000, level II: code letter J. Normal n 80 Ac 2 Re 3; tightened Ac 1 Re 2; reduced n 32 Ac 1 Re 3.
        assertEquals(80, ANSI_Z14.getSampleSize("NORMAL", "II", 1.0, 1000, "SINGLE"));
        // The last two arguments are the sample number and the defects found. The result is the
        // decision, then Ac and Re, so two defects at Ac 2 accept.
        assertArrayEquals(new Object[] {"ACCEPT", 2, 3}, ANSI_Z14.getLotAcceptability("NORMAL", "II", 1.0, 1000, "SINGLE", 1, 2));
        assertArrayEquals(new Object[] {"REJECT", 1, 2}, ANSI_Z14.getLotAcceptability("TIGHTENED", "II", 1.0, 1000, "SINGLE", 1, 2));
        assertEquals(32, ANSI_Z14.getSampleSize("REDUCED", "II", 1.0, 1000, "SINGLE"));
        // Under reduced inspection two defects fall between Ac 1 and Re 3, and this plan still
        // reports ACCEPT.
        assertArrayEquals(new Object[] {"ACCEPT", 1, 3}, ANSI_Z14.getLotAcceptability("REDUCED", "II", 1.0, 1000, "SINGLE", 1, 2));
        // Double: n1 50, Ac1 0 Re1 3, so one defect asks for the second sample.
        assertEquals(50, ANSI_Z14.getSampleSize("NORMAL", "II", 1.0, 1000, "DOUBLE"));
        assertArrayEquals(new Object[] {"RESAMPLE", 0, 3}, ANSI_Z14.getLotAcceptability("NORMAL", "II", 1.0, 1000, "DOUBLE", 1, 1));
        // Level S-4: code letter F, n 20, AQL 2.5 Ac 1 Re 2.
        assertEquals(20, ANSI_Z14.getSampleSize("NORMAL", "S-4", 2.5, 1000, "SINGLE"));
        // 0.3 is not one of the table's AQL columns, so the lookup throws.
        assertThrows(IllegalArgumentException.class, () -> ANSI_Z14.getSampleSize("NORMAL", "II", 0.3, 1000, "SINGLE"));
    }

    @Test
    void ansiZ19AndCZeroSampleSizes() throws Exception {
        // Z1.9: lot 1000, level II is code letter J, 35 units (unknown sigma, one limit).
        assertEquals(35, ANSI_Z19.getSampleSize("NORMAL", "II", new double[] {1.0, 0}, -1.0, 1000, new double[] {10, -1}));
        // c=0 plans: lot 501-1200 takes 34 at AQL 1.0 and 47 at 0.65; one defect rejects.
        assertEquals(34, CZero.getSampleSize(1000, 1.0));
        // The lower AQL needs the larger sample for the same lot: 47 against 34.
        assertEquals(47, CZero.getSampleSize(1000, 0.65));
        assertEquals("REJECT", CZero.getLotAcceptability(1));
    }

    @Test
    void ansiZ14TightenedMultiplePlanFallsBackToSingleForLetterA() throws Exception {
        // Lot 5, level II: code letter A. At AQL 40 there is no multiple or double plan, only the single n 2.
        assertEquals(2, ANSI_Z14.getSampleSize("TIGHTENED", "II", 40, 5, "MULTIPLE"));
    }

    @Test
    void ansiZ19RejectsLotWhoseAverageIsAboveTheLimit() throws Exception {
        // Upper limit 10, unknown sigma: an average of 8 lies 4 deviations inside, one of 12 lies 4 outside.
        double[] aql = {1.0, 0};
        double[] limits = {10, -1};
        // The sample standard deviation is 0.5 (squares 0.25 + 0 + 0.25, divided by n - 1 = 2), so
        // the quality index is (10 - 8) / 0.5 = 4.
        assertEquals("ACCEPT", ANSI_Z19.getLotAcceptability("NORMAL", "II", aql, -1.0, 1000, limits, new double[] {7.5, 8, 8.5}));
        assertEquals("REJECT", ANSI_Z19.getLotAcceptability("NORMAL", "II", aql, -1.0, 1000, limits, new double[] {11.5, 12, 12.5}));
    }

    @Test
    void dodgeRomigDoublePlanResamplesBetweenItsNumbers() throws Exception {
        int n1 = DodgeRomig.getSampleSize(5000, 1.0, 1, "DOUBLE", 3.0);
        int n2 = DodgeRomig.getSampleSize(5000, 1.0, 2, "DOUBLE", 3.0);
        Object[] first = DodgeRomig.getLotAcceptability(3.0, 5000, 1.0, "DOUBLE", 1, 0);
        Object[] second = DodgeRomig.getLotAcceptability(3.0, 5000, 1.0, "DOUBLE", 2, 0);
        assertEquals(true, n1 > 0 && n2 > n1);
        assertEquals("ACCEPT", first[0]);
        int c1 = (Integer) first[1];
        int c2 = (Integer) second[1];
        // The limits come from the plan itself, so this test does not hard-code table values. One
        // defect above c1 on the first sample resamples, and one above c2 on the second sample
        // rejects.
        assertEquals("RESAMPLE", DodgeRomig.getLotAcceptability(3.0, 5000, 1.0, "DOUBLE", 1, c1 + 1)[0]);
        assertEquals("REJECT", DodgeRomig.getLotAcceptability(3.0, 5000, 1.0, "DOUBLE", 2, c2 + 1)[0]);
        assertThrows(IllegalArgumentException.class, () -> DodgeRomig.getSampleSize(5000, 1.0, 1, "SINGLE", 3.3));
    }
}
