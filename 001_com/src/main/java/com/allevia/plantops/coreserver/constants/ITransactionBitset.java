/*
 * Assigns each kind of box, lot, order item, order, production line and unit transaction a
 * distinct integer position in a transaction bitset. Positions run 1 through 25 with no gaps or
 * repeats, so index 0 matches no constant here.
 */
package com.allevia.plantops.coreserver.constants;

/**
 * Signifies the bit positions for the transaction bitset
 */
public interface ITransactionBitset {

    /**
     * Positions are plain int values, not masks. Read as shift amounts, the lot open and lot close
     * positions give 1 << 9 | 1 << 6 = 512 + 64 = 576 as a mask. The highest position, 25, gives 1
     * << 25, which still fits in a positive int.
     */
    public static final int  BIT_BOX_CLOSE_TRX                  = 1;
    public static final int  BIT_BOX_FINISH_TRX                 = 2;
    public static final int  BIT_BOX_OPEN_TRX                   = 3;
    public static final int  BIT_BOX_SCRAP_TRX                  = 4;
    public static final int  BIT_BOX_SHIP_TRX                   = 5;
    public static final int  BIT_LOT_CLOSE_TRX                  = 6;
    public static final int  BIT_LOT_DESTRUCTIVESAMPLE_TRX     = 7;
    public static final int  BIT_LOT_FINISH_TRX                 = 8;
    public static final int  BIT_LOT_OPEN_TRX                   = 9;
    public static final int  BIT_LOT_SCRAP_TRX                  = 10;
    public static final int  BIT_LOT_SHIP_TRX                   = 11;
    public static final int  BIT_ORDERITEM_CLOSE_TRX            = 12;
    public static final int  BIT_ORDERITEM_FINISH_TRX           = 13;
    public static final int  BIT_ORDERITEM_OPEN_TRX             = 14;
    public static final int  BIT_ORDERITEM_SHIP_TRX             = 15;
    public static final int  BIT_ORDER_CLOSE_TRX                = 16;
    public static final int  BIT_ORDER_FINISH_TRX               = 17;
    public static final int  BIT_ORDER_OPEN_TRX                 = 18;
    public static final int  BIT_ORDER_SHIP_TRX                 = 19;
    public static final int  BIT_PRODUCTIONLINE_TRX             = 20;
    public static final int  BIT_UNIT_CLOSE_TRX                 = 21;
    public static final int  BIT_UNIT_DESTRUCTIVESAMPLE_TRX     = 22;
    public static final int  BIT_UNIT_FINISH_TRX                = 23;
    public static final int  BIT_UNIT_SCRAP_TRX                 = 24;
    /**
     * This is the last position. A new transaction kind needs the next unused number, 26, because
     * reusing a value would make two transactions share one bit.
     */
    public static final int  BIT_UNIT_SHIP_TRX                  = 25;

}
