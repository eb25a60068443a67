package com.allevia.plantops.common.constants;

/**
 * Short codes for how a BOM item may be replaced: all or none, 0, or mixed, 1.
 */
public interface IBomItemReplacementTypes {
    static final short ALL_OR_NONE = 0;
    static final short MIXED = 1;
}
