package com.allevia.plantops.common.constants;

/**
 * String names for the two ways a BOM item is consumed: by quantity or by serial number.
 */
public interface IBomItemConsumptionTypes {
    static final String CONSUMPTION_TYPE_QUANTITY = "Quantity";

    static final String CONSUMPTION_TYPE_SERIALNUMBER = "SerialNumber";
}
