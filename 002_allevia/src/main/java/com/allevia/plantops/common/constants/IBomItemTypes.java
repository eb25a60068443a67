package com.allevia.plantops.common.constants;

/**
 * BOM item status strings; because this interface extends the consumption types, their two
 * constants are reachable through it as well.
 */
public interface IBomItemTypes extends IBomItemConsumptionTypes {
    // BOM Item statuses
    public static final String BOM_ITEM_STATUS_PLANNED = "Planned";
    public static final String BOM_ITEM_STATUS_UNPLANNED = "Unplanned";
    public static final String BOM_ITEM_STATUS_DELETED = "Deleted";
}
