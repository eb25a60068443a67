/*
 * Holds the string names for a process execution service. One constant names the bean, and the
 * rest name operations on order step inputs and outputs, sublot production and consumption, undo
 * steps, and saving or removing order steps and control recipes. Every value is spelled as its
 * field name, and as compile-time constants the literals are copied into callers, which see a
 * change only after recompiling.
 */
package com.allevia.plantops.coreserver.constants;

public interface IProcessExecutionBean {

    /**
     * The remaining fields name operations of this bean. All of them are implicitly public static
     * final, like any interface field.
     */
    public static final String  ProcessExecutionBean                              = "ProcessExecutionBean";
    /**
     * Several entries end in ForOrderStepInput or ForOrderStepOutput and otherwise look alike, for
     * example getRelatedOrderStepsForOrderStepOutput and getRelatedOrderStepsForOrderStepInput.
     * The suffix is the only difference, so it must be copied exactly.
     */
    public static final String  getProducedSublotInfoItemsByOrderStepOutputKey    = "getProducedSublotInfoItemsByOrderStepOutputKey";
    public static final String  getRelatedOrderStepsForOrderStepOutput            = "getRelatedOrderStepsForOrderStepOutput";
    public static final String  produceCoproductSublotsForOrderStepOutput         = "produceCoproductSublotsForOrderStepOutput";
    public static final String  changeActualQuantityForOrderStepInput              = "changeActualQuantityForOrderStepInput";
    public static final String  produceSublotsForOrderStepOutput                  = "produceSublotsForOrderStepOutput";
    public static final String  detachSublotFromOrderStepInput                     = "detachSublotFromOrderStepInput";
    public static final String  getRelatedOrderStepsForOrderStepInput              = "getRelatedOrderStepsForOrderStepInput";
    public static final String  adjustConsumptionQuantity                          = "adjustConsumptionQuantity";
    public static final String  adjustMaterialConsumption                          = "adjustMaterialConsumption";
    public static final String  adjustProductionQuantity                           = "adjustProductionQuantity";
    public static final String  attachSublotToOrderStepInput                       = "attachSublotToOrderStepInput";
    public static final String  produceSublotsForProcessStep                      = "produceSublotsForProcessStep";
    public static final String  createProcessStepSequence                         = "createProcessStepSequence";
    public static final String  removeProcessStepSequence                         = "removeProcessStepSequence";
    /**
     * The Version2 suffix makes this a different key from produceSublot further down. Both exist
     * side by side, and nothing here maps one to the other.
     */
    public static final String  produceSublotVersion2         = "produceSublotVersion2";
    public static final String  hasProductionOccurred         = "hasProductionOccurred";
    /**
     * The undo entries share their stems with consumeSublot and produceSublot below. They are
     * still independent strings, and this interface enforces no call order among them.
     */
    public static final String  undoConsumeSublot             = "undoConsumeSublot";
    public static final String  undoProduceSublot             = "undoProduceSublot";
    public static final String  undoProducePallet             = "undoProducePallet";
    /**
     * completeConsume and completeProduce mirror startConsume and startProduce further down, with
     * consume and produce as plain forms. These are four names plus two, with no sequencing
     * expressed here.
     */
    public static final String  completeConsume               = "completeConsume";
    public static final String  completeProduce               = "completeProduce";
    public static final String  consumeSublot                 = "consumeSublot";
    public static final String  saveOrderStep                 = "saveOrderStep";
    public static final String  saveOrderStepInput            = "saveOrderStepInput";
    public static final String  saveOrderStepOutput           = "saveOrderStepOutput";
    public static final String  produceSublot                 = "produceSublot";
    public static final String  replicate                     = "replicate";
    public static final String  startConsume                  = "startConsume";
    public static final String  consume                       = "consume";
    public static final String  startProduce                  = "startProduce";
    public static final String  produce                       = "produce";
    public static final String  consumeMaterial               = "consumeMaterial";
    public static final String  saveControlRecipe             = "saveControlRecipe";
    public static final String  removeOrderStep               = "removeOrderStep";
    /**
     * This is the last entry, paired in name with saveControlRecipe above. Like every field, its
     * value equals its name.
     */
    public static final String  removeControlRecipe              = "removeControlRecipe";
}
