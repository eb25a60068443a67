// Stand-in for the unserved iReport utility classes (it.businesslogic.ireport.util),
// written from its caller (com.talvaria.operationalreporting.JasperReportToolManager)
// and the ISO 216 / US paper size standards. Only the member that caller uses is provided.
package it.businesslogic.ireport.util;

/**
 * Maps a page size, given in report units (points, 1/72 inch) as used by
 * JasperReports, to the name of a standard paper format.
 */
public class PageSize {

    /**
     * Returned for sizes that match no standard format. Callers compare the result by
     * reference with their own {@code "Custom"} literal, so this must stay a compile-time
     * constant (an interned string literal).
     */
    private static final String CUSTOM = "Custom";

    /**
     * Allowed difference, in points, between the given and the exact standard size.
     * Standard sizes in millimetres are not whole points, and tools round them differently
     * (e.g. A3 height 1190.55pt is written as 1190 or 1191), so one point (~0.35 mm) of
     * slack is accepted. This is far below the gap between any two listed formats.
     */
    private static final double TOLERANCE = 1.0;

    private static final double POINTS_PER_INCH = 72.0;
    private static final double MM_PER_INCH = 25.4;

    /** Format names, in the order they are tried. */
    private static final String[] NAMES;
    /** Short side of each format, in points. */
    private static final double[] SHORT_SIDE;
    /** Long side of each format, in points. */
    private static final double[] LONG_SIDE;

    static {
        // name, short side, long side, unit: 'm' = millimetres, 'i' = inches
        Object[][] formats = {
            // ISO 216 A series (mm)
            {"A0", 841.0, 1189.0, 'm'},
            {"A1", 594.0, 841.0, 'm'},
            {"A2", 420.0, 594.0, 'm'},
            {"A3", 297.0, 420.0, 'm'},
            {"A4", 210.0, 297.0, 'm'},
            {"A5", 148.0, 210.0, 'm'},
            {"A6", 105.0, 148.0, 'm'},
            {"A7", 74.0, 105.0, 'm'},
            {"A8", 52.0, 74.0, 'm'},
            {"A9", 37.0, 52.0, 'm'},
            {"A10", 26.0, 37.0, 'm'},
            // ISO 216 B series (mm)
            {"B0", 1000.0, 1414.0, 'm'},
            {"B1", 707.0, 1000.0, 'm'},
            {"B2", 500.0, 707.0, 'm'},
            {"B3", 353.0, 500.0, 'm'},
            {"B4", 250.0, 353.0, 'm'},
            {"B5", 176.0, 250.0, 'm'},
            // US sizes (inches)
            {"LETTER", 8.5, 11.0, 'i'},
            {"LEGAL", 8.5, 14.0, 'i'},
            {"EXECUTIVE", 7.25, 10.5, 'i'},
            {"LEDGER", 11.0, 17.0, 'i'},
        };
        NAMES = new String[formats.length];
        SHORT_SIDE = new double[formats.length];
        LONG_SIDE = new double[formats.length];
        for (int i = 0; i < formats.length; i++) {
            double factor = ((Character) formats[i][3]) == 'm'
                    ? POINTS_PER_INCH / MM_PER_INCH
                    : POINTS_PER_INCH;
            NAMES[i] = (String) formats[i][0];
            SHORT_SIDE[i] = ((Double) formats[i][1]) * factor;
            LONG_SIDE[i] = ((Double) formats[i][2]) * factor;
        }
    }

    private PageSize() {
    }

    /**
     * Returns the name of the standard paper format with the given size, in portrait or
     * landscape orientation.
     *
     * @param width page width in points (1/72 inch)
     * @param height page height in points (1/72 inch)
     * @return the format name, such as {@code "A4"} or {@code "LETTER"}, or the literal
     *         {@code "Custom"} if the size matches no standard format
     */
    public static String deductPageFormat(int width, int height) {
        if (width <= 0 || height <= 0) {
            return CUSTOM;
        }
        double shortSide = Math.min(width, height);
        double longSide = Math.max(width, height);
        for (int i = 0; i < NAMES.length; i++) {
            if (Math.abs(shortSide - SHORT_SIDE[i]) <= TOLERANCE
                    && Math.abs(longSide - LONG_SIDE[i]) <= TOLERANCE) {
                return NAMES[i];
            }
        }
        return CUSTOM;
    }
}
