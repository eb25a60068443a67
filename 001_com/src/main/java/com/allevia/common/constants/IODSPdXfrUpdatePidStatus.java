package com.allevia.common.constants;

/**
 * This interface defines the item format of ODSPdXfrUpdatePidStatus
 *
 */
public interface IODSPdXfrUpdatePidStatus
{
    /** The ODSPdXfrUpdatePidStatus item name. */
    public static final String ITEM_NAME = "ODSPdXfrUpdatePidStatus";

    /** The indicator that the Update PID succeeded. */
    public static final String POPULATED = "Populated";

    /** The indicator that the Update PID failed. */
    public static final String UNPOPULATED = "UnPopulated";
}
