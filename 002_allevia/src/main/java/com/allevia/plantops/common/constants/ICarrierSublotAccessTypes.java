package com.allevia.plantops.common.constants;

/**
 * Short codes for the order in which sublots leave a carrier: random, FIFO or LIFO.
 */
public interface ICarrierSublotAccessTypes {
    static final short RANDOM = 0;
    static final short FIFO = 1;
    static final short LIFO = 2;
}
