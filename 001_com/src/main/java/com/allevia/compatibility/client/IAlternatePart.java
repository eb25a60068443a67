package com.allevia.compatibility.client;

/**
 * An alternate for a part: either a single alternate part or a group of alternate parts.
 */
public interface IAlternatePart {

    String getAlternatePartName();

    void setAlternatePartName(String name);

    /**
     * The largest share of the part this alternate may replace, as a measured value in percent.
     */
    MeasuredValue getMaxReplacementPercent();

    void setMaxReplacementPercent(MeasuredValue percent) throws Exception;

    /**
     * Returns true for a group of alternate parts.
     */
    boolean isGroup();
}
