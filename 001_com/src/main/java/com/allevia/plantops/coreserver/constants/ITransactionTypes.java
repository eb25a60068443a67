package com.allevia.plantops.coreserver.constants;

/**
 * Signifies the different transactions supported by the system
 */
public interface ITransactionTypes {
    /**
     * These are shorts starting at 1, and they form a separate numbering from the positions in
     * ITransactionBitset.
     */
    public static final short TRX_TYPE_CARRIER_ADD   = 1;
    public static final short TRX_TYPE_CARRIER_REMOVE = 2;
}
