package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A <code>DUserSequence</code> describes a user defined sequence. The sequence generates values
 * starting with the initial value and incrementing each time by the increment value, up to and
 * including the maximum value.
 */
@XmlRootElement
@XmlType(name = "DUserSequence", namespace = "dataobjects.common.plantops.allevia.com")
public class DUserSequence extends DKeyed {

    /**
     * Optional, more descriptive text for the sequence; may be null.
     */
    private String description;
    /**
     * The three limits are 0 until set and are not checked against each other here.
     */
    private long incrementValue;
    private long initialValue;
    /**
     * Inclusive. With initial 1, increment 2 and max 8 the values are 1, 3, 5, 7; with max 9 they
     * end at 9.
     */
    private long maxValue;
    /**
     * The tag identifying the sequence, reported with every set of values drawn from it.
     */
    private String tag;

    /**
     * JAXB needs this public no-arg constructor to build the object when reading XML.
     */
    public DUserSequence() {
    }

    /**
     * Gets the description of the sequence.
     */
    public String getDescription() {
        return description;
    }

    /**
     * Gets the step between two consecutive values of the sequence.
     */
    public long getIncrementValue() {
        return incrementValue;
    }

    /**
     * Gets the first value the sequence generates.
     */
    public long getInitialValue() {
        return initialValue;
    }

    /**
     * Gets the largest value the sequence generates.
     */
    public long getMaxValue() {
        return maxValue;
    }

    /**
     * Gets the tag of the sequence.
     */
    public String getTag() {
        return tag;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIncrementValue(long incrementValue) {
        this.incrementValue = incrementValue;
    }

    public void setInitialValue(long initialValue) {
        this.initialValue = initialValue;
    }

    public void setMaxValue(long maxValue) {
        this.maxValue = maxValue;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
