package com.allevia.plantops.common.constants;

public interface ILotTypes {
    /**
     * Zero is a normal lot, so an unset short means normal. The flow and partial lot types (4 and
     * 5) are defined with the flow lots, not here.
     */
    short LOT_TYPE_NORMAL = 0;
    short LOT_TYPE_UNSERIALIZED = 1;
    short LOT_TYPE_SERIALIZED = 2;
    /**
     * The next free code is 6, since 4 and 5 are taken by the flow lot types.
     */
    short LOT_TYPE_BULK = 3;

    /**
     * Display strings match the numeric codes above, one for one.
     */
    String LOT_TYPE_STR_NORMAL = "Normal";
    String LOT_TYPE_STR_UNSERIALIZED = "Unserialized";
    String LOT_TYPE_STR_SERIALIZED = "Serialized";
    String LOT_TYPE_STR_BULK = "Bulk";
}
