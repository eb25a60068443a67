// Stand-in for the unserved iReport utility classes (it.businesslogic.ireport.util),
// written from its caller (com.talvaria.operationalreporting.JasperReportToolManager).
// Only the member that caller uses is provided.
package it.businesslogic.ireport.util;

/**
 * Unit conversion for report page measures. JasperReports expresses page sizes in
 * "pixels" that are really typographic points: 72 per inch.
 */
public class Unit {

    /** Millimetres per inch. */
    private static final double MM_PER_INCH = 25.4;

    /** Report units (points) per inch. */
    private static final double PIXELS_PER_INCH = 72.0;

    private Unit() {
    }

    /**
     * Converts a length in report units (1/72 inch) to millimetres.
     *
     * @param pixels length in 1/72-inch units
     * @return the same length in millimetres ({@code pixels * 25.4 / 72})
     */
    public static double convertPixelsToMillimeters(double pixels) {
        return pixels * MM_PER_INCH / PIXELS_PER_INCH;
    }
}
