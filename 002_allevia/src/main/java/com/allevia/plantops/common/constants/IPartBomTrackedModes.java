package com.allevia.plantops.common.constants;

public interface IPartBomTrackedModes {
    /**
     * How a part's BOM is handled where the part is consumed. Zero is exploded, so an unset mode
     * means exploded; unexploded parts are either untracked (1) or tracked (2).
     */
    static final int BOM_EXPLODED = 0;
    static final int BOM_UNEXPLODED = 1;
    /**
     * Both 1 and 2 are unexploded, so a test for unexploded must accept either.
     */
    static final int BOM_TRACKED = 2;
}
