package com.allevia.plantops.common.constants;

/**
 * Zero is not a valid type, so an unset int is rejected.
 */
public interface IOrderStepInputTypes {
    /**
     * Processing types of an order step input: material coming from outside the order (an input
     * MFC) or handed on from another step (a transfer MFC). Other values are rejected.
     */
    static final int PROCESSING_TYPE_INPUT = 1;
    static final int PROCESSING_TYPE_TRANSFER = 2;
}
