package com.allevia.plantops.coreserver.constants;

/**
 * This interface stores the stored values which determine the type of flow 
 * lot - ie. which type of lot is being created.
 */

public interface IFlowLotTypes {
	
    /**
     * Stores the integer value which indicates the creation of a FlowLot.
     */
    public static final short LOT_TYPE_FLOW = 4;
    
    /**
     * Display text that goes with LOT_TYPE_FLOW; keep the two in step.
     */
    public static final String LOT_TYPE_STR_FLOW = "Flow";
    
    /**
     * Stores the integer value which indicates the creation of a PartialLot
     * (a child lot from a BulkLot)
     */
    public static final short LOT_TYPE_PARTIAL = 5;
    
    /**
     * Display text that goes with LOT_TYPE_PARTIAL; keep the two in step.
     */
    public static final String LOT_TYPE_STR_PARTIAL = "Partial";
}
