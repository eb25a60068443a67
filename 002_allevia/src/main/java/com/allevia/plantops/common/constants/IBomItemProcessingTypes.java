package com.allevia.plantops.common.constants;

/**
 * Short codes 0 to 3 for whether a BOM item is input, optional, output or intermediate.
 */
public interface IBomItemProcessingTypes {
    static final short INPUT = 0;
    static final short OPTIONAL = 1;
    static final short OUTPUT = 2;
    static final short INTERMEDIATE = 3;
}
