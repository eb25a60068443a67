/*
 * String constants for UXR: a patch item name with its success value, an item name, and two status
 * markers.
 */
package com.allevia.plantops.dbscripting;

/**
 * Holds constants used in UXR.
 */
public class UXRConstants {
    public final static String PATCH_5_ITEM_NAME= "PTR_19266";
    public final static String PATCH_5_ITEM_VALUE="Success";
    public final static String ITEM_NAME = "UnXFRRows";
    public static final String STOP_BLEEDING = "TrigAndSPFixed";
    public static final String DATA_REPAIRED = "DataRepaired";
}
