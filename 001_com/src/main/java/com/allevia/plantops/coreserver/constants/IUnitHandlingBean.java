/*
 * Holds the handling bean's own name plus one action constant per action, each action value
 * spelled exactly like its field name. As interface fields these are implicitly public, static and
 * final. As compile-time String constants their values are copied into reading classes when those
 * compile, so a changed value reaches callers only after they are recompiled.
 */
package com.allevia.plantops.coreserver.constants;

/**
 * Wrapper interface for action names activated by unit handling bean.
 */
public interface IUnitHandlingBean {
    /**
     * The bean name is kept apart from the actions; its value is the interface name without the
     * leading I.
     */
    String UnitHandlingBean = "UnitHandlingBean";

    /**
     * Several action strings here, such as close, release, finish and hold, have identical values
     * in other handling-bean interfaces, so an action string alone does not tell which bean it
     * belongs to.
     */
    String close = "close";
    String save = "save";
    String release = "release";
    /**
     * Many actions come in pairs that differ only by a suffix such as WithRouteKey or AndGetUnit;
     * the values are separate strings even though one begins with the other, so a prefix
     * comparison would confuse them.
     */
    String createOneStandAloneUnitWithTemplateSubBOMWithRouteKey = "createOneStandAloneUnitWithTemplateSubBOMWithRouteKey";

    String addToQueue = "addToQueue";
    String changeRoute = "changeRoute";
    String completeRoute = "completeRoute";
    String finish = "finish";
    String quarantine = "quarantine";
    String restart = "restart";
    String startRoute = "startRoute";
    String undoClose = "undoClose";
    String undoFinish = "undoFinish";
    String undoScrap = "undoScrap";
    String undoShip = "undoShip";
    String ship = "ship";
    String hold = "hold";
    String pause = "pause";
    String scrap = "scrap";
    String completeAtStepAtWorkCenter = "completeAtStepAtWorkCenter";
    String startAtStepAtWorkCenter = "startAtStepAtWorkCenter";
    /**
     * This is a distinct value from changeRoute above; the same WithRouteKey pattern repeats below
     * for start, hold, cancel, receive and create actions.
     */
    String changeRouteWithRouteKey = "changeRouteWithRouteKey";
    String completeAtStepAtResource = "completeAtStepAtResource";
    String changeExpirationTime = "changeExpirationTime";
    String addToQueueAtResource = "addToQueueAtResource";
    String changeProductionLine = "changeProductionLine";
    String completeAtRouteStep = "completeAtRouteStep";
    String startAtRouteStep = "startAtRouteStep";
    String startAtStepAtResource = "startAtStepAtResource";
    String changeBom = "changeBom";
    String changePart = "changePart";
    String changeToRIP = "changeToRIP";
    String changeToWIP = "changeToWIP";
    String changePriority = "changePriority";
    String applyECOFromBom = "applyECOFromBom";
    String applyECOFromBomItem = "applyECOFromBomItem";
    String applyECOFromECODelta = "applyECOFromECODelta";
    String applyECOFromPart = "applyECOFromPart";
    String changeBomFromPart = "changeBomFromPart";
    String changeOnHandStatus = "changeOnHandStatus";
    String changePartOnly = "changePartOnly";
    String checkECOFromBom = "checkECOFromBom";
    String checkECOFromPart = "checkECOFromPart";
    String destructiveSample = "destructiveSample";
    String undoDestructiveSample = "undoDestructiveSample";
    String cancelAllHoldReservationsAtQueueWithRouteKey = "cancelAllHoldReservationsAtQueueWithRouteKey";
    String createOneStandAloneUnitWithBOMWithRouteKey = "createOneStandAloneUnitWithBOMWithRouteKey";
    String createOneStandAloneUnitWithTemplateSubBOM = "createOneStandAloneUnitWithTemplateSubBOM";
    String applyECOFromTemplateBom = "applyECOFromTemplateBom";
    String cancelAllHoldReservationsAtQueue = "cancelAllHoldReservationsAtQueue";
    String createOneStandAloneUnitWithRouteKey = "createOneStandAloneUnitWithRouteKey";
    String createOneStandAloneUnitWithBOM = "createOneStandAloneUnitWithBOM";
    String createStandAloneUnitsWithRouteKey = "createStandAloneUnitsWithRouteKey";
    String startAtStepAtResourceAndGetUnit = "startAtStepAtResourceAndGetUnit";
    String cancelAllHoldReservations = "cancelAllHoldReservations";
    String cancelHoldAtQueueWithRouteKey = "cancelHoldAtQueueWithRouteKey";
    String createOneStandAloneUnit = "createOneStandAloneUnit";
    String holdAtQueueWithRouteKey = "holdAtQueueWithRouteKey";
    String receiveUnitWithRouteKey = "receiveUnitWithRouteKey";
    String startAtRouteStepAndGetUnit = "startAtRouteStepAndGetUnit";
    String startRouteWithRouteKey = "startRouteWithRouteKey";
    String cancelHoldAtQueue = "cancelHoldAtQueue";
    String changeSerialNumber = "changeSerialNumber";
    String createStandAloneUnits = "createStandAloneUnits";
    String changeLot = "changeLot";
    String holdAtQueue = "holdAtQueue";
    String receiveUnit = "receiveUnit";
    /**
     * Each undo action, such as undoRevive, undoScrap or undoShip, is its own constant beside its
     * forward action rather than a flag on it.
     */
    String revive = "revive";
    String substitute = "substitute";
    String undoRevive = "undoRevive";
}
