package com.allevia.plantops.common.constants;

/**
 * Integer codes 1 to 3 for add-on kinds (GUI activity, non-GUI activity, library), each with a
 * display string.
 */
public interface IAddOnTypes {
    static final int ADDON_TYPE_GUI_ACTIVITY = 1;
    static final int ADDON_TYPE_NON_GUI_ACTIVITY = 2;
    static final int ADDON_TYPE_LIBRARY = 3;

    /**
     * Display strings paired with the integer codes above.
     */
    static final String ADDON_TYPE_STR_GUI_ACTIVITY = "GUI Activity";
    static final String ADDON_TYPE_STR_NON_GUI_ACTIVITY = "Non-GUI Activity";
    static final String ADDON_TYPE_STR_LIBRARY = "Library";
}
