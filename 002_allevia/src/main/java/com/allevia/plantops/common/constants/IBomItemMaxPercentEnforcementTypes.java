package com.allevia.plantops.common.constants;

/**
 * Short codes for whether a BOM item's maximum percent is enforced; 1 disallows over-replacement.
 */
public interface IBomItemMaxPercentEnforcementTypes {

    static final short NONE = 0;
    static final short DISALLOW_OVER_REPLACEMENT = 1;
}
