/*
 * Lists the string names for a sublot handling service: one bean name, plus operations that change
 * sublot quantities, names and flags, read relations, history and revisions, and save a sublot.
 * Each value matches its field name, and because the fields are compile-time constants their
 * literals are copied into referring classes.
 */
package com.allevia.plantops.coreserver.constants;

public interface ISublotHandlingBean {
    public static final String  SublotHandlingBean                        = "SublotHandlingBean";
    public static final String  transferSublots                           = "transferSublots";
    public static final String  changeQuantity                            = "changeQuantity";
    /**
     * Historical and current forms come in pairs, such as
     * getHistoricalContributedToSublotRelations and getContributedToSublotRelations, and likewise
     * for MadeOf. Only the word Historical separates each pair.
     */
    public static final String  getHistoricalContributedToSublotRelations = "getHistoricalContributedToSublotRelations";
    public static final String  getContributedToSublotRelations           = "getContributedToSublotRelations";
    public static final String  getHistoricalMadeOfSublotRelations        = "getHistoricalMadeOfSublotRelations";
    public static final String  getSublotQuantityHistoryObjects           = "getSublotQuantityHistoryObjects";
    public static final String  changeLogicallyEmptyQuantity              = "changeLogicallyEmptyQuantity";
    public static final String  changeLogicallyEmptyFlag                  = "changeLogicallyEmptyFlag";
    public static final String  getMadeOfSublotRelations                  = "getMadeOfSublotRelations";
    /**
     * getInventoryBatchContributors and getBatchContributors differ only by the Inventory prefix,
     * so both must be spelled out in full.
     */
    public static final String  getInventoryBatchContributors             = "getInventoryBatchContributors";
    public static final String  changeSublotName                          = "changeSublotName";
    public static final String  getSublotRevisions                        = "getSublotRevisions";
    public static final String  getSublotRelations                        = "getSublotRelations";
    public static final String  getBatchContributors                      = "getBatchContributors";
    public static final String  saveSublot                                = "saveSublot";


    /**
     * This entry sits apart from the other change entries but follows the same name-equals-value
     * rule.
     */
    public static final String  changeInitialQuantity                     = "changeInitialQuantity";
}
