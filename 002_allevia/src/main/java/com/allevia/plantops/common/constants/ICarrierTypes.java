package com.allevia.plantops.common.constants;

/**
 * Short codes 0 to 2 for normal, bin and inventory carriers, each with a string name.
 */
public interface ICarrierTypes {
    short CARRIER_TYPE_NORMAL = 0;
    short CARRIER_TYPE_BIN = 1;
    short CARRIER_TYPE_INVENTORY = 2;

    String CARRIER_TYPE_STR_NORMAL = "Normal";
    String CARRIER_TYPE_STR_BIN = "Bin";
    String CARRIER_TYPE_STR_INVENTORY = "Inventory";
}
