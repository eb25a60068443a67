/*
 * A closed weighing interval with its resolution, where all three values share one scale and one
 * unit. The static helpers choose, from an ordered range array, the range that holds a value's
 * magnitude. When none fits they clamp to the first or last range, and they also derive the
 * decimal scale to display. Each instance takes its display pattern from server messages, and the
 * server is looked up once and kept in a static field shared by all ranges.
 */
package com.talvaria.scales;

import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.DsMessages;
import com.allevia.compatibility.client.MeasuredValueFormat;
import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.manager.UnitOfMeasureManager;
import com.allevia.plantops.common.measuredvalue.IMeasuredValue;
import com.allevia.plantops.common.measuredvalue.IUnitOfMeasure;

import java.text.MessageFormat;

public class Range {

    /**
     * lower and upper are both inclusive bounds, as isIn uses <= and >=.
     */
    IMeasuredValue lower;

    IMeasuredValue upper;

    /** Resolution of the range. */
    IMeasuredValue d;

    /**
     * Set by the first constructor that finds a server and reused by every later Range.
     */
    private static ServerImpl server = null;

    private String format_string = "[{0}..{1}]";

    /**
     * For example, lower 0.00 kg, upper 3.00 kg and resolution 0.01 kg pass every check, while a
     * resolution of 0.00 kg fails the signum test and 0.1 kg fails the scale test.
     */
    public Range(IMeasuredValue lower, IMeasuredValue upper, IMeasuredValue resolution) throws Exception, Error {
        if (resolution == null)
            throw new IllegalArgumentException("Resolution is null");

        if (resolution.signum() < 1)
            throw new IllegalArgumentException("Resolution<=0");

        if (lower.getScale() != upper.getScale() || lower.getScale() != resolution.getScale())
            throw new IllegalArgumentException("Different scale");

        if (lower.getUnitOfMeasure() == null)
            throw new IllegalArgumentException("No uom");

        if (!lower.getUnitOfMeasure().equals(upper.getUnitOfMeasure()) ||
                !lower.getUnitOfMeasure().equals(resolution.getUnitOfMeasure()))
            throw new IllegalArgumentException("Different uom");

        if (lower.compareTo(upper) > 0)
            throw new IllegalArgumentException("lower>uppper");

        this.lower = lower;
        this.upper = upper;
        this.d = resolution;

        if (server == null)
            server = ((UnitOfMeasureManager) lower.getUnitOfMeasureManager()).getServer();
        // Creating a Range needs a reachable server; without one the constructor throws.
        if (server == null)
            throw new RuntimeException("No server");

        DsMessages msg = getDsMessages();
        // A localized pattern must keep the {0} and {1} placeholders for format to show both
        // bounds.
        if (msg != null)
            format_string = msg.getValue("SCALE_RANGE_FORMAT");
    }

    private DsMessages getDsMessages() {
        DsMessages messages;
        try {
            if (server == null) {
                return null;
            }
            messages = server.getMessagesManager().getUIMessages();
        } catch (AlleviaException e) {
            return null;
        }

        return messages;
    }

    /**
     * Because both bounds count, 3 kg lies in both [0..3] and [3..15]; getRange then picks the
     * earlier one.
     */
    public boolean isIn(IMeasuredValue mv) throws Exception {
        return lower.compareTo(mv) <= 0 && upper.compareTo(mv) >= 0;
    }

    public int getScale() {
        return lower.getScale();
    }

    public IUnitOfMeasure getUnitOfMeasure() {
        return lower.getUnitOfMeasure();
    }

    public String getSymbol() {
        return lower.getUnitOfMeasure().getSymbol();
    }

    /**
     * The value's sign is dropped first, so -2 kg with ranges [0..3 kg] and [3..15 kg] matches the
     * first range. A null value picks the first range, and a failed comparison gives null.
     */
    public static Range getRange(Range[] ranges, IMeasuredValue mv) {
        if (mv == null) {
            return ranges[0];
        }
        try {
            mv = mv.abs();
            for (int i = 0; i < ranges.length; i++) {
                if (ranges[i].isIn(mv))
                    return ranges[i];
            }
        } catch (Exception e) {
            return null;
        }

        return null;
    }

    public static Range getRangeInfinite(Range[] ranges, IMeasuredValue mv) throws Exception {
        Range range = getRange(ranges, mv);
        if (range == null) {

            // Clamps using the signed value: with ranges [0..3 kg] and [3..15 kg], 20 kg finds no
            // range and, since 0 kg is not >= 20 kg, returns the last range.
            if (ranges[0].lower.compareTo(mv) >= 0)
                return ranges[0];

            return ranges[ranges.length - 1];
        }
        return range;
    }

    /**
     * Gives the number of decimals to show; a null value uses the first range's scale.
     */
    public static int getScale(Range[] ranges, IMeasuredValue mv) throws Exception {
        if (mv == null)
            return ranges[0].getScale();
        Range range = getRangeInfinite(ranges, mv);
        if (range == null) {
            return mv.getScale();
        }

        return range.getScale();
    }


    /**
     * With the default pattern and bounds formatted as "0" and "3", this gives "[0..3]".
     */
    public String format(MeasuredValueFormat mvformat) {
        return MessageFormat.format(format_string, new String[]{mvformat.format(lower), mvformat.format(upper)});
    }

    public IMeasuredValue getLower() {
        return lower;
    }

    public IMeasuredValue getUpper() {
        return upper;
    }

    public IMeasuredValue getResolution() {
        return d;
    }
}
