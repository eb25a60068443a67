package com.allevia.plantops.common.constants;

/**
 * Short codes 0 to 3 for box kinds, each with a string name; interface fields without modifiers
 * are implicitly public static final.
 */
public interface IBoxTypes {
    short BOX_TYPE_NORMAL = 0;
    short BOX_TYPE_GROUP = 1;
    short BOX_TYPE_REUSABLE = 2;
    short BOX_TYPE_TRACKED_REUSABLE = 3;

    /**
     * String names paired with the short codes above.
     */
    String BOX_TYPE_STR_NORMAL = "Normal";
    String BOX_TYPE_STR_GROUP = "Group";
    String BOX_TYPE_STR_REUSABLE = "Reusable";
    String BOX_TYPE_STR_TRACKED_REUSABLE = "TrackedReusable";
}
