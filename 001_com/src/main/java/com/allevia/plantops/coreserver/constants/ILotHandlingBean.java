/*
 * Holds the bean name LotHandlingBean and its operation names as strings equal to their
 * identifiers. Comments group them into status changes, runtime steps, bulk-only operations and
 * the rest. It is the wider counterpart of the flow-lot interface. Names such as close,
 * changeRoute and splitLot carry the same values in both, but they are separate constants, so
 * editing a shared value here leaves the flow-lot copy unchanged.
 */
package com.allevia.plantops.coreserver.constants;

public interface ILotHandlingBean {

	
	public static final String LotHandlingBean = "LotHandlingBean";
	
	/* Status Change Methods */
	public static final String close = "close";
    /**
     * Among the status changes, open appears only here; the flow-lot interface has just close and
     * release.
     */
    public static final String open = "open";
    public static final String release = "release";
    
    /* Runtime Methods */
    public static final String addToQueue = "addToQueue";
    public static final String changeRoute = "changeRoute";
    public static final String completeRoute = "completeRoute";
    public static final String finish = "finish";
    public static final String quarantine = "quarantine";
    /**
     * restart and pause also exist in the equipment interface with identical values. scrap and
     * undoScrap have no flow-lot counterpart.
     */
    public static final String restart = "restart";
    public static final String startRoute = "startRoute";
    public static final String undoClose = "undoClose";
    public static final String undoFinish = "undoFinish";
    public static final String undoScrap = "undoScrap";
    public static final String undoShip = "undoShip";
    public static final String ship = "ship";
    public static final String hold = "hold";
    public static final String pause = "pause";
    public static final String scrap = "scrap";
    /**
     * This name is distinct from createStandAloneLot further down. Only createStandAloneLot falls
     * under the bulk-only heading.
     */
    public static final String createStandAloneUnserializedLot = "createStandAloneUnserializedLot";
    
    public static final String completeAtStepAtWorkCenter = "completeAtStepAtWorkCenter" ;
    public static final String startAtStepAtWorkCenter = "startAtStepAtWorkCenter";
    public static final String changeRouteWithRouteKey = "changeRouteWithRouteKey";
    public static final String completeAtStepAtResource = "completeAtStepAtResource";
    
    public static final String changeExpirationTime = "changeExpirationTime";
    public static final String addToQueueAtResource = "addToQueueAtResource";
    public static final String changeProductionLine = "changeProductionLine";
    public static final String completeAtRouteStep = "completeAtRouteStep";
    public static final String startAtRouteStep = "startAtRouteStep";
    public static final String startAtStepAtResource = "startAtStepAtResource";
    
    
    public static final String addUnit = "addUnit";
    public static final String changeBom = "changeBom";
    public static final String changePart = "changePart";
    public static final String mergeLot = "mergeLot";
    public static final String splitLot = "splitLot";
    
    /**
     * The unit-level names pair up by name: serialize with undoSerialize, mergeUnit with
     * splitUnit, and changeToRIP with changeToWIP. addOneUnit sits beside addUnit from the group
     * above.
     */
    public static final String addOneUnit = "addOneUnit";
    public static final String changeToRIP = "changeToRIP";
    public static final String changeToWIP = "changeToWIP";
    public static final String mergeUnit = "mergeUnit";
    public static final String receiveLot = "receiveLot";
    /**
     * saveLot corresponds to saveFlowLot in the flow-lot interface. The strings differ, so the two
     * are not interchangeable.
     */
    public static final String saveLot = "saveLot";
    public static final String serialize = "serialize";
    public static final String splitUnit = "splitUnit";
    public static final String undoSerialize = "undoSerialize";
    
    public static final String changePriority = "changePriority";
    public static final String applyECOFromBom = "applyECOFromBom";
    public static final String applyECOFromBomItem = "applyECOFromBomItem";
    public static final String applyECOFromECODelta = "applyECOFromECODelta";
    public static final String applyECOFromPart = "applyECOFromPart";
    public static final String changeBomFromPart = "changeBomFromPart";
    public static final String changeBulkLotQuantity = "changeBulkLotQuantity";
    public static final String changeOnHandStatus = "changeOnHandStatus";
    public static final String changeOrderItem = "changeOrderItem";
    public static final String changePartOnly = "changePartOnly";
    public static final String checkECOFromBom = "checkECOFromBom";
	public static final String checkECOFromPart = "checkECOFromPart";
	public static final String createOutputLots = "createOutputLots";
	public static final String serializeOneUnit = "serializeOneUnit";
	public static final String undoSerializeOneUnit = "undoSerializeOneUnit";
	
	/**
	 * changeQuantity is the general name here, while changeBulkLotQuantity above names the bulk
	 * case separately.
	 */
	public static final String changeQuantity = "changeQuantity";
	
	/* only for bulk lots */
	public static final String createStandAloneLot = "createStandAloneLot";
	/**
	 * destructiveSample and undoDestructiveSample form a do and undo pair within the bulk-only
	 * group.
	 */
	public static final String destructiveSample = "destructiveSample";
	public static final String receiveBulkLot = "receiveBulkLot";
	public static final String undoDestructiveSample = "undoDestructiveSample";
	
	public static final String applyECOFromTemplateBom = "applyECOFromTemplateBom";
	
	public static final String decrementQuantityConsumed = "decrementQuantityConsumed";
	public static final String incrementQuantityConsumed = "incrementQuantityConsumed";
	
	/**
	 * The yield names split initial and finished quantity into two constants.
	 * serializeWithSerialNumbers is a third serialize name beside serialize and serializeOneUnit.
	 */
	public static final String changeYieldInitialQuantity = "changeYieldInitialQuantity";
	public static final String changeYieldFinishedQuantity = "changeYieldFinishedQuantity";
	public static final String serializeWithSerialNumbers = "serializeWithSerialNumbers";

    
	
	
}
