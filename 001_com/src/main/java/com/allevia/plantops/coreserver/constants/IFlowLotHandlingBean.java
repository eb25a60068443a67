/*
 * Holds the bean name FlowLotHandlingBean and flow-lot operation names as strings equal to their
 * identifiers. Most of these names also appear in ILotHandlingBean with identical values. That
 * interface adds others, such as open, scrap, pause and restart, and uses saveLot where this one
 * has saveFlowLot. A class implementing both interfaces inherits two fields for each shared name.
 * An unqualified use of such a name there fails to compile as ambiguous, so it has to be qualified
 * with the interface name.
 */
package com.allevia.plantops.coreserver.constants;

public interface IFlowLotHandlingBean {

	
	public static final String FlowLotHandlingBean = "FlowLotHandlingBean";	
	
	/* Status Change Methods */
	public static final String close = "close";
    public static final String release = "release";
    
    /* Runtime Methods */
    public static final String addToQueue = "addToQueue";
    /**
     * Undo counterparts exist for close, finish and ship. None is named here for release,
     * quarantine or hold.
     */
    public static final String changeRoute = "changeRoute";
    public static final String completeRoute = "completeRoute";
    public static final String finish = "finish";
    public static final String quarantine = "quarantine";
    public static final String startRoute = "startRoute";
    public static final String undoClose = "undoClose";
    public static final String undoFinish = "undoFinish";
    public static final String undoShip = "undoShip";
    public static final String ship = "ship";
    public static final String hold = "hold";
    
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
    public static final String saveFlowLot = "saveFlowLot";
    public static final String splitLot = "splitLot";
    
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
	 * This name joins the other applyECOFrom names, which differ only in the source after From:
	 * Bom, BomItem, ECODelta, Part and TemplateBom.
	 */
	public static final String applyECOFromTemplateBom = "applyECOFromTemplateBom";
	/**
	 * decrementQuantityConsumed and incrementQuantityConsumed form an opposing pair on the same
	 * quantity.
	 */
	public static final String decrementQuantityConsumed = "decrementQuantityConsumed";
	public static final String incrementQuantityConsumed = "incrementQuantityConsumed";

    
	
}
