package com.allevia.plantops.common.constants;

public interface IProcessBomItemProcessingTypes {
    /**
     * Processing types of a process BOM item; the valid codes run from 0 to 5. Zero is input, and
     * a new item starts with it. The codes 2 to 5 are the production types the server accepts when
     * sublots are produced (output, co-product, transfer and by-product MFCs map to them).
     */
    static final short INPUT = 0;
    /**
     * Code 1 is valid but has no name here; the production types start at 2.
     */
    static final short PRODUCED_PRODUCT = 2;
    static final short PRODUCED_COPRODUCT = 3;
    static final short PRODUCED_INTERMEDIATE = 4;
    static final short PRODUCED_BY_PRODUCT = 5;
}
