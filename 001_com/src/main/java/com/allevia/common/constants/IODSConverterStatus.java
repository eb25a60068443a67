package com.allevia.common.constants;

/**
 * This interface defines the format of OdsConverterStatus.
 *
 */

public interface IODSConverterStatus
{
    /** The odsConverterStatus item name prefix. */
    public static final String ITEM_NAME_PREFIX = "ODSConverterStatus";

    /** The separator following the prefix. */
    public static final String SEPARATOR = "-";

    /** The indicator that the converter succeeded. */
    public static final String POPULATED = "Populated";

    /** The indicator that the converter failed. */
    public static final String UNPOPULATED = "UnPopulated";
}
