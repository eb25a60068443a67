package com.allevia.plantops.common.constants;

/**
 * Codes start at 1, so zero in an unset short is no valid MFC type.
 */
public interface IMFCTypes {
    /**
     * Types of a material flow control. Input and transfer MFCs can have successors; output,
     * transfer, co-product and by-product MFCs can be successors and can name a carrier class.
     */
    static final short MFC_TYPE_INPUT = 1;
    static final short MFC_TYPE_TRANSFER = 2;
    static final short MFC_TYPE_OUTPUT = 3;
    static final short MFC_TYPE_CO_PRODUCT = 4;
    static final short MFC_TYPE_BY_PRODUCT = 5;
}
