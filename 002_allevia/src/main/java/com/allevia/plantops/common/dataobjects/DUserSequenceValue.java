package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A <code>DUserSequenceValue</code> holds the values reserved from a user sequence in one request,
 * together with the tag of that sequence.
 */
@XmlRootElement
@XmlType(name = "DUserSequenceValue", namespace = "dataobjects.common.plantops.allevia.com")
public class DUserSequenceValue extends DDataObject {

    /**
     * Tag of the user sequence the values were drawn from.
     */
    private String tag;
    /**
     * The reserved values in the order they were generated; held by reference and may be null.
     */
    private long[] values;

    public DUserSequenceValue() {
    }

    /**
     * Gets the tag of the user sequence the values were drawn from.
     */
    public String getTag() {
        return tag;
    }

    /**
     * Gets the reserved sequence values.
     */
    public long[] getValues() {
        return values;
    }

    public void setTag(String tag) {
        // Not checked against any existing sequence here.
        this.tag = tag;
    }

    public void setValues(long[] values) {
        // Stores the caller's array itself, so later edits show through. For example, a first draw
        // of three from initial 10 and increment 5 gives {10, 15, 20}.
        this.values = values;
    }
}
