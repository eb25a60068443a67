package com.allevia.plantops.common.constants;

/**
 * Code 1 has no name here.
 */
public interface IConsumedPartTypes {
    /**
     * Consumption types of a consumed part: zero records the part only, 2 records it against the
     * lot, sublot or unit that was consumed.
     */
    static final short CONSUMPTION_PART = 0;
    static final short CONSUMPTION_TRACKED_OBJECT = 2;
}
