package com.allevia.plantops.common.constants;

/**
 * Short codes for how a BOM item is tied to a part: soft, 0, or hard, 1.
 */
public interface IBomItemPartAssociationTypes {

    static final short SOFT = 0;
    static final short HARD = 1;
}
