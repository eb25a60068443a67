package com.allevia.plantops.common.constants;

/**
 * String names for the standard, work order and kitting kinds of BOM.
 */
public interface IBomTypes {
    public static final String STANDARD = "Standard";
    public static final String WORKORDER = "WorkOrder";
    public static final String KITTING = "Kitting";
}
