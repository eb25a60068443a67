/*
 * Fills in a default semantic property set for each object type in a fixed series, along with the
 * list of semantic property keys that set points to. When the data already exists, it replaces
 * each set's list. populate first calls initialize to load the process id, site number and admin
 * user key that the inserted rows carry. Then, for each type, it resolves property names to
 * SEMANTIC_PROPERTY keys, writes one SEM_PROP_LIST row per key under a fresh list key, and creates
 * or repoints the named SEMANTIC_PROPERTY_SET row. Both list keys and set keys come from one
 * counter row in ALLEVIA_SEQUENCE, which getBuildtimeKey bumps and reads through the connection
 * held for the object's life. A missing property name or an unreadable counter throws and stops
 * the run part way, and this class does nothing to undo types already handled.
 */
package com.allevia.plantops.admin.dcfScripts;

import com.allevia.common.db.agent.DBConnectionAdmin;
import com.allevia.common.db.agent.DBExecute;

import java.sql.ResultSet;

// this class is responsible for populating the semantic property set default data.
// It writes to the following tables:
//
// SEMANTIC_PROPERTY_SET, SEM_PROP_LIST, ALLEVIA_SEQUENCE
// 

public class SemanticPropertySetDefaults
{

    // helper connection obj
    DBConnectionAdmin dbc = null;

    /**
     * Written into the trx_id column of every row this class inserts into SEM_PROP_LIST and
     * SEMANTIC_PROPERTY_SET. initialize sets it to a fixed label, so it is null until populate
     * runs.
     */
    private String trxId;

    /**
     * Process id from CommonHelperUtils.getCurrentPid, stored in both xfr_insert_pid and
     * xfr_update_pid of every inserted list and set row.
     */
    private int pid;

    /**
     * Site number from CommonHelperUtils.getSiteNumIfExists, written to the site_num column of
     * each inserted list and set row. The update branch of createSemanticPropertySet does not
     * touch it.
     */
    private int siteNum;

    /**
     * Admin user key from CommonHelperUtils.getAdminUserKey, used as both creator_key and
     * last_modifier_key of a newly inserted set row. List rows carry no user column.
     */
    private long userKey;

    // constructor
    public SemanticPropertySetDefaults(DBConnectionAdmin connection) throws Exception
    {
        // works on the connection passed in, which its caller keeps and closes
        dbc = connection;
    }

    // the public method that causes the defaults to get inserted
    public void populate() throws Exception
    {
        // initialize
        initialize();

        // ActivitySet semantic property set
        final long ActivitySetSemantic_List_Key = createSemanticPropertyList(new long[] {
                getSemanticProperty("sys.allow.ActivitySet.changeAccessLevel"),
                getSemanticProperty("sys.allow.ActivitySet.checkin"),
                getSemanticProperty("sys.allow.ActivitySet.checkout"),
                getSemanticProperty("sys.allow.ActivitySet.persistRuntimeActivitySetStarted"),
                getSemanticProperty("sys.allow.ActivitySet.persistTransitionExecuted"),
                getSemanticProperty("sys.allow.ActivitySet.persistTransitionPrepared"),
                getSemanticProperty("sys.allow.ActivitySet.saveRuntimeActivitySet"),
                getSemanticProperty("sys.allow.ActivitySet.remove"),
                getSemanticProperty("sys.allow.ActivitySet.save"),
                getSemanticProperty("sys.allow.ActivitySet.undoCheckout") });

        // Java evaluates every getSemanticProperty argument before createSemanticPropertyList
        // runs. So if any of these ten names is missing, the exception is thrown before a list key
        // is drawn and before any row for this type is written. The list is built before the set
        // because its key is what the set row stores.
        createSemanticPropertySet(ActivitySetSemantic_List_Key, "ActivitySetSemPropSet",
                "System pre-defined semantic property set for ActivitySet.");

        // Area
        final long AreaSemantic_List_Key = createSemanticPropertyList(new long[] {
                getSemanticProperty("sys.allow.Area.remove"),
                getSemanticProperty("sys.allow.Area.save") });

        // Each type follows the same two steps: build the list, then create or repoint the set by
        // name. With the counter at 500 and no AreaSemPropSet yet, the two list rows take key 501
        // and the new set row takes key 502.
        createSemanticPropertySet(AreaSemantic_List_Key, "AreaSemPropSet",
                "System pre-defined semantic property set for Area.");

        // ATRow
        final long ATRowSemantic_List_Key = createSemanticPropertyList(new long[] { getSemanticProperty("sys.allow.ATRow.save") });

        // A one-element array still goes through the insert loop once, giving a single
        // SEM_PROP_LIST row under its own list key.
        createSemanticPropertySet(ATRowSemantic_List_Key, "ATRowSemPropSet",
                "System pre-defined semantic property set for ATRow.");

        // Batch
        final long BatchSemantic_List_Key = createSemanticPropertyList(new long[] {
                getSemanticProperty("sys.allow.Batch.changeExpirationTime"),
                getSemanticProperty("sys.allow.Batch.changeName"),
                getSemanticProperty("sys.allow.Batch.transferSublots"),
                getSemanticProperty("sys.allow.Batch.createSublots"),
                getSemanticProperty("sys.allow.Batch.save"),
                getSemanticProperty("sys.allow.Batch.purge"),
                getSemanticProperty("sys.value.Batch.withdrawalState") });

        // The sys.value entry goes into the same list as the sys.allow entries. Only the resolved
        // key is inserted, so the list rows keep no distinction between the two kinds.
        createSemanticPropertySet(BatchSemantic_List_Key, "BatchSemPropSet",
                "System pre-defined semantic property set for Batch.");

        // InventoryBatch
        final long InventoryBatchSemantic_List_Key = createSemanticPropertyList(new long[] {
                getSemanticProperty("sys.allow.InventoryBatch.changeExpirationTime"),
                getSemanticProperty("sys.allow.InventoryBatch.changeName"),
                getSemanticProperty("sys.allow.InventoryBatch.changeQuantity"),
                getSemanticProperty("sys.allow.InventoryBatch.deposit"),
                getSemanticProperty("sys.allow.InventoryBatch.receive"),
                getSemanticProperty("sys.allow.InventoryBatch.save"),
                getSemanticProperty("sys.allow.InventoryBatch.ship"),
                getSemanticProperty("sys.allow.InventoryBatch.purge"),
                getSemanticProperty("sys.allow.InventoryBatch.transfer"),
                getSemanticProperty("sys.allow.InventoryBatch.transform"),
                getSemanticProperty("sys.allow.InventoryBatch.withdraw"),
                getSemanticProperty("sys.value.InventoryBatch.removedState") });

        // Twelve keys here mean twelve insert statements sharing one list key, plus one more
        // counter bump if the set row is new.
        createSemanticPropertySet(InventoryBatchSemantic_List_Key, "InventoryBatchSemPropSet",
                "System pre-defined semantic property set for InventoryBatch.");
        
        // Carrier
        final long CarrierSemantic_List_Key = createSemanticPropertyList(new long[] {
                getSemanticProperty("sys.allow.Carrier.addBox"),
                getSemanticProperty("sys.allow.Carrier.addCarrier"),
                getSemanticProperty("sys.allow.Carrier.addLot"),
                getSemanticProperty("sys.allow.Carrier.addPartialLot"),
                getSemanticProperty("sys.allow.Carrier.addToQueue"),
                getSemanticProperty("sys.allow.Carrier.addUnit"),
                getSemanticProperty("sys.allow.Carrier.changeLocation"),
                getSemanticProperty("sys.allow.Carrier.changeProductionLine"),
                getSemanticProperty("sys.allow.Carrier.changeRoute"),
                getSemanticProperty("sys.allow.Carrier.completeAtRouteStep"),
                getSemanticProperty("sys.allow.Carrier.completeAtStepAtWorkCenter"),
                getSemanticProperty("sys.allow.Carrier.completeRoute"),
                getSemanticProperty("sys.allow.Carrier.hold"),
                getSemanticProperty("sys.allow.Carrier.modifyParentCarrier"),
                getSemanticProperty("sys.allow.Carrier.pause"),
                getSemanticProperty("sys.allow.Carrier.release"),
                getSemanticProperty("sys.allow.Carrier.quarantine"),
                getSemanticProperty("sys.allow.Carrier.removeAll"),
                getSemanticProperty("sys.allow.Carrier.removeBox"),
                getSemanticProperty("sys.allow.Carrier.removeCarrier"),
                getSemanticProperty("sys.allow.Carrier.removeLot"),
                getSemanticProperty("sys.allow.Carrier.removePartialLot"),
                getSemanticProperty("sys.allow.Carrier.removeUnit"),
                getSemanticProperty("sys.allow.Carrier.restart"),
                getSemanticProperty("sys.allow.Carrier.save"),
                getSemanticProperty("sys.allow.Carrier.startAtRouteStep"),
                getSemanticProperty("sys.allow.Carrier.startAtStepAtWorkCenter"),
                getSemanticProperty("sys.allow.Carrier.startRoute"),
                getSemanticProperty("sys.allow.Carrier.transferLot"),
                getSemanticProperty("sys.allow.Carrier.transferPartialLot"),
                getSemanticProperty("sys.allow.Carrier.transferUnits"),
                getSemanticProperty("sys.allow.Carrier.remove"),
                getSemanticProperty("sys.allow.Carrier.addSublots"),
                getSemanticProperty("sys.allow.Carrier.removeSublots") });

        // The largest list in this run, 34 keys, each inserted by a separate statement. A missing
        // name anywhere in the array stops the run before any of them is written.
        createSemanticPropertySet(CarrierSemantic_List_Key, "CarrierSemPropSet",
                "System pre-defined semantic property set for Carrier.");

        // CarrierClass
        final long CarrierClassSemantic_List_Key = createSemanticPropertyList(new long[] {
                getSemanticProperty("sys.allow.CarrierClass.remove"),
                getSemanticProperty("sys.allow.CarrierClass.save") });

        // Rerunning populate when CarrierClassSemPropSet already exists takes the else branch. The
        // earlier list rows are deleted and the set row is pointed at the list just written, so
        // each set is left with one list while the counter keeps advancing.
        createSemanticPropertySet(CarrierClassSemantic_List_Key, "CarrierClassSemPropSet",
                "System pre-defined semantic property set for CarrierClass.");

        // Connection (with an empty list)
        createSemanticPropertySet(-1, "ConnectionSemPropSet",
                "System pre-defined semantic property set for Connection.");

        // ControlRecipe
        final long ControlRecipeSemantic_List_Key = createSemanticPropertyList(new long[] {
                getSemanticProperty("sys.allow.ControlRecipe.save"),
                getSemanticProperty("sys.allow.ControlRecipe.Remove"),
                getSemanticProperty("sys.allow.ControlRecipe.createProcessStepSequence"),
                getSemanticProperty("sys.allow.ControlRecipe.removeProcessStepSequence") });

        // The Connection call just above passes -1 instead of a list key, so no SEM_PROP_LIST rows
        // and no list key are created for it. A new set row stores -1 as its list key; an existing
        // one has its old list deleted and its key set to -1.
        createSemanticPropertySet(ControlRecipeSemantic_List_Key, "ControlRecipeSemPropSet",
                "System pre-defined semantic property set for ControlRecipe.");

        // Equipment
        final long EquipmentSemantic_List_Key = createSemanticPropertyList(new long[] {
                getSemanticProperty("sys.allow.Equipment.changePriority"),
                getSemanticProperty("sys.allow.Equipment.changeResourceCondition"),
                getSemanticProperty("sys.allow.Equipment.pause"),
                getSemanticProperty("sys.allow.Equipment.remove"),
                getSemanticProperty("sys.allow.Equipment.restart"),
                getSemanticProperty("sys.allow.Equipment.save") });

        // Equipment, ProductionLine and WorkCenter use the same changePriority,
        // changeResourceCondition, pause, remove, restart and save operation names under their own
        // prefixes. Each type gets its own list key, so no list rows are shared between sets.
        createSemanticPropertySet(EquipmentSemantic_List_Key, "EquipmentSemPropSet",
                "System pre-defined semantic property set for Equipment.");

        // EquipmentClass
        final long EquipmentClassSemantic_List_Key = createSemanticPropertyList(new long[] {
                getSemanticProperty("sys.allow.EquipmentClass.remove"),
                getSemanticProperty("sys.allow.EquipmentClass.save") });

        // Class-level types such as EquipmentClass carry only remove and save, giving two-row
        // lists.
        createSemanticPropertySet(EquipmentClassSemantic_List_Key, "EquipmentClassSemPropSet",
                "System pre-defined semantic property set for EquipmentClass.");

        // ISublotContainer
        final long ISublotContainerSemantic_List_Key = createSemanticPropertyList(new long[] {
                getSemanticProperty("sys.allow.ISublotContainer.deposit"),
                getSemanticProperty("sys.allow.ISublotContainer.withdraw"),
                getSemanticProperty("sys.allow.ISublotContainer.addSublots"),
                getSemanticProperty("sys.allow.ISublotContainer.removeSublots"),
                getSemanticProperty("sys.allow.ISublotContainer.removeAllSublots"),
                getSemanticProperty("sys.allow.ISublotContainer.createInventoryBatch"),
                getSemanticProperty("sys.allow.ISublotContainer.removeInventoryBatch") });

        // The name and description passed here are written as given into sem_prop_set_name and
        // description. The name is also what later runs use to find this set.
        createSemanticPropertySet(ISublotContainerSemantic_List_Key,
                "ISublotContainerSemPropSet",
                "System pre-defined semantic property set for ISublotContainer.");

        // ISupportStateProxy
        final long ISupportStateProxySemantic_List_Key = createSemanticPropertyList(new long[] {
                getSemanticProperty("sys.allow.ISupportStateProxy.changeState"),
                getSemanticProperty("sys.allow.ISupportStateProxy.applyTransition"),
                getSemanticProperty("sys.allow.ISupportStateProxy.changeFSM") });

        // Set lookup is by name only, with no site number in the where clause, so an existing set
        // of this name is found whatever its site_num.
        createSemanticPropertySet(ISupportStateProxySemantic_List_Key,
                "ISupportStateProxySemPropSet",
                "System pre-defined semantic property set for ISupportStateProxy.");

        // LabelDesign
        final long LabelDesignSemantic_List_Key = createSemanticPropertyList(new long[] {
                getSemanticProperty("sys.allow.LabelDesign.changeAccessLevel"),
                getSemanticProperty("sys.allow.LabelDesign.checkin"),
                getSemanticProperty("sys.allow.LabelDesign.checkout"),
                getSemanticProperty("sys.allow.LabelDesign.remove"),
                getSemanticProperty("sys.allow.LabelDesign.save"),
                getSemanticProperty("sys.allow.LabelDesign.undoCheckout") });

        // LabelDesign, MasterRecipe, ReportDesign, Route, RouteOperation and TemplateRecipe lists
        // hold the same six operation names. Each is resolved to its own SEMANTIC_PROPERTY key by
        // its full name.
        createSemanticPropertySet(LabelDesignSemantic_List_Key, "LabelDesignSemPropSet",
                "System pre-defined semantic property set for LabelDesign.");

        // Location
        final long LocationSemantic_List_Key = createSemanticPropertyList(new long[] {
                getSemanticProperty("sys.allow.Location.remove"),
                getSemanticProperty("sys.allow.Location.save") });

        // The description plays no part in lookups; only the set name is queried.
        createSemanticPropertySet(LocationSemantic_List_Key, "LocationSemPropSet",
                "System pre-defined semantic property set for Location.");

        // MasterRecipe
        final long MasterRecipeSemantic_List_Key = createSemanticPropertyList(new long[] {
                getSemanticProperty("sys.allow.MasterRecipe.changeAccessLevel"),
                getSemanticProperty("sys.allow.MasterRecipe.checkin"),
                getSemanticProperty("sys.allow.MasterRecipe.checkout"),
                getSemanticProperty("sys.allow.MasterRecipe.remove"),
                getSemanticProperty("sys.allow.MasterRecipe.save"),
                getSemanticProperty("sys.allow.MasterRecipe.undoCheckout") });

        createSemanticPropertySet(MasterRecipeSemantic_List_Key, "MasterRecipeSemPropSet",
                "System pre-defined semantic property set for MasterRecipe.");

        // NamedPath
        final long NamedPathSemantic_List_Key = createSemanticPropertyList(new long[] {
                getSemanticProperty("sys.allow.NamedPath.save"),
                getSemanticProperty("sys.allow.NamedPath.remove"),
                getSemanticProperty("sys.allow.NamedPath.use") });

        // NamedPath is the only type here with a use entry. Its three keys are inserted in array
        // order, though no column of the inserted rows records that order.
        createSemanticPropertySet(NamedPathSemantic_List_Key, "NamedPathSemPropSet",
                "System pre-defined semantic property set for NamedPath.");

        // OrderStepInput
        final long OrderStepInputSemantic_List_Key = createSemanticPropertyList(new long[] {
                getSemanticProperty("sys.allow.OrderStepInput.attachSublot"),
                getSemanticProperty("sys.allow.OrderStepInput.detachSublot"),
                getSemanticProperty("sys.allow.OrderStepInput.changeActualQuantity") });

        createSemanticPropertySet(OrderStepInputSemantic_List_Key, "OrderStepInputSemPropSet",
                "System pre-defined semantic property set for OrderStepInput.");

        // OrderStepOutput
        final long OrderStepOutputSemantic_List_Key = createSemanticPropertyList(new long[] { getSemanticProperty("sys.allow.OrderStepOutput.produceSublots") });

        // A single SEM_PROP_LIST insert followed by the set step. The counter moves by one if the
        // set already exists and by two if it is new.
        createSemanticPropertySet(OrderStepOutputSemantic_List_Key, "OrderStepOutputSemPropSet",
                "System pre-defined semantic property set for OrderStepOutput.");

        // OrderStep
        final long OrderStepSemantic_List_Key = createSemanticPropertyList(new long[] {
                getSemanticProperty("sys.allow.OrderStep.save"),
                getSemanticProperty("sys.allow.OrderStep.Remove"),
                getSemanticProperty("sys.allow.OrderStep.consumeSublot"),
                getSemanticProperty("sys.allow.OrderStep.consumeMaterial"),
                getSemanticProperty("sys.allow.OrderStep.produceSublot"),
                getSemanticProperty("sys.allow.OrderStep.replicate"),
                getSemanticProperty("sys.allow.OrderStep.undoConsumeSublot"),
                getSemanticProperty("sys.allow.OrderStep.undoProduceSublot"),
                getSemanticProperty("sys.allow.OrderStep.adjustConsumption"),
                getSemanticProperty("sys.allow.OrderStep.adjustProduction") });

        // Each of the ten OrderStep names is looked up with its own query before the list is
        // written, so this block issues ten selects ahead of ten inserts.
        createSemanticPropertySet(OrderStepSemantic_List_Key, "OrderStepSemPropSet",
                "System pre-defined semantic property set for OrderStep.");

        // Pallet
        final long PalletSemantic_List_Key = createSemanticPropertyList(new long[] {
                getSemanticProperty("sys.allow.Pallet.remove"),
                getSemanticProperty("sys.allow.Pallet.save"),
                getSemanticProperty("sys.allow.Pallet.addPallet"),
                getSemanticProperty("sys.allow.Pallet.addSublot"),
                getSemanticProperty("sys.allow.Pallet.removePallet"),
                getSemanticProperty("sys.allow.Pallet.removeSublot"),
                getSemanticProperty("sys.allow.Pallet.purge") });

        // Pallet's seven names include purge. As with every type, the array's order is only the
        // order of the inserts.
        createSemanticPropertySet(PalletSemantic_List_Key, "PalletSemPropSet",
                "System pre-defined semantic property set for Pallet.");

        // Part
        final long PartSemantic_List_Key = createSemanticPropertyList(new long[] {
                getSemanticProperty("sys.allow.Part.remove"),
                getSemanticProperty("sys.allow.Part.save") });

        // The Port call just below again passes -1, so no counter value is spent on a list for it;
        // one is spent only on the set row, and only if that row is new.
        createSemanticPropertySet(PartSemantic_List_Key, "PartSemPropSet",
                "System pre-defined semantic property set for Part.");

        // Port (with an empty list)
        createSemanticPropertySet(-1, "PortSemPropSet",
                "System pre-defined semantic property set for Port.");

        // ProcessBom
        final long ProcessBomSemantic_List_Key = createSemanticPropertyList(new long[] {
                getSemanticProperty("sys.allow.ProcessBom.remove"),
                getSemanticProperty("sys.allow.ProcessBom.save") });

        createSemanticPropertySet(ProcessBomSemantic_List_Key, "ProcessBomSemPropSet",
                "System pre-defined semantic property set for ProcessBom.");

        // ProcessOrder
        final long ProcessOrderSemantic_List_Key = createSemanticPropertyList(new long[] {
                getSemanticProperty("sys.allow.ProcessOrder.remove"),
                getSemanticProperty("sys.allow.ProcessOrder.save"),
                getSemanticProperty("sys.allow.ProcessOrder.purge") });

        // ProcessOrder's list costs three selects, a counter update and select, then three
        // inserts. The set step adds one select to test existence. On the existing path it then
        // adds another select plus a delete and an update; on the new path it adds a counter
        // update and select plus one insert.
        createSemanticPropertySet(ProcessOrderSemantic_List_Key, "ProcessOrderSemPropSet",
                "System pre-defined semantic property set for ProcessOrder.");

        // ProductionLine
        final long ProductionLineSemantic_List_Key = createSemanticPropertyList(new long[] {
                getSemanticProperty("sys.allow.ProductionLine.changePriority"),
                getSemanticProperty("sys.allow.ProductionLine.changeResourceCondition"),
                getSemanticProperty("sys.allow.ProductionLine.pause"),
                getSemanticProperty("sys.allow.ProductionLine.remove"),
                getSemanticProperty("sys.allow.ProductionLine.restart"),
                getSemanticProperty("sys.allow.ProductionLine.save") });

        createSemanticPropertySet(ProductionLineSemantic_List_Key, "ProductionLineSemPropSet",
                "System pre-defined semantic property set for ProductionLine.");

        // ProductionQueue
        final long ProductionQueueSemantic_List_Key = createSemanticPropertyList(new long[] {
                getSemanticProperty("sys.allow.ProductionQueue.remove"),
                getSemanticProperty("sys.allow.ProductionQueue.save") });

        createSemanticPropertySet(ProductionQueueSemantic_List_Key, "ProductionQueueSemPropSet",
                "System pre-defined semantic property set for ProductionQueue.");

        // ReportDesign
        final long ReportDesignSemantic_List_Key = createSemanticPropertyList(new long[] {
                getSemanticProperty("sys.allow.ReportDesign.changeAccessLevel"),
                getSemanticProperty("sys.allow.ReportDesign.checkin"),
                getSemanticProperty("sys.allow.ReportDesign.checkout"),
                getSemanticProperty("sys.allow.ReportDesign.remove"),
                getSemanticProperty("sys.allow.ReportDesign.save"),
                getSemanticProperty("sys.allow.ReportDesign.undoCheckout") });

        createSemanticPropertySet(ReportDesignSemantic_List_Key, "ReportDesignSemPropSet",
                "System pre-defined semantic property set for ReportDesign.");

        // Route
        final long RouteSemantic_List_Key = createSemanticPropertyList(new long[] {
                getSemanticProperty("sys.allow.Route.changeAccessLevel"),
                getSemanticProperty("sys.allow.Route.checkin"),
                getSemanticProperty("sys.allow.Route.checkout"),
                getSemanticProperty("sys.allow.Route.remove"),
                getSemanticProperty("sys.allow.Route.save"),
                getSemanticProperty("sys.allow.Route.undoCheckout") });

        createSemanticPropertySet(RouteSemantic_List_Key, "RouteSemPropSet",
                "System pre-defined semantic property set for Route.");

        // RouteOperation
        final long RouteOperationSemantic_List_Key = createSemanticPropertyList(new long[] {
                getSemanticProperty("sys.allow.RouteOperation.changeAccessLevel"),
                getSemanticProperty("sys.allow.RouteOperation.checkin"),
                getSemanticProperty("sys.allow.RouteOperation.checkout"),
                getSemanticProperty("sys.allow.RouteOperation.remove"),
                getSemanticProperty("sys.allow.RouteOperation.save"),
                getSemanticProperty("sys.allow.RouteOperation.undoCheckout") });

        createSemanticPropertySet(RouteOperationSemantic_List_Key, "RouteOperationSemPropSet",
                "System pre-defined semantic property set for RouteOperation.");

        // Site
        final long SiteSemantic_List_Key = createSemanticPropertyList(new long[] {
                getSemanticProperty("sys.allow.Site.remove"),
                getSemanticProperty("sys.allow.Site.save") });

        createSemanticPropertySet(SiteSemantic_List_Key, "SiteSemPropSet",
                "System pre-defined semantic property set for Site.");

        // Shift
        final long ShiftSemantic_List_Key = createSemanticPropertyList(new long[] {
                getSemanticProperty("sys.allow.Shift.remove"),
                getSemanticProperty("sys.allow.Shift.save") });

        createSemanticPropertySet(ShiftSemantic_List_Key, "ShiftSemPropSet",
                "System pre-defined semantic property set for Shift.");

        // StateProxy
        final long StateProxySemantic_List_Key = createSemanticPropertyList(new long[] {
                getSemanticProperty("sys.allow.StateProxy.save"),
                getSemanticProperty("sys.allow.StateProxy.remove"),
                getSemanticProperty("sys.allow.StateProxy.association"),
                getSemanticProperty("sys.allow.StateProxy.disassociation"),
                getSemanticProperty("sys.allow.StateProxy.purge") });

        // StateProxy is separate from ISupportStateProxy above. Each name resolves on its own full
        // string, so the two lists hold different keys.
        createSemanticPropertySet(StateProxySemantic_List_Key, "StateProxySemPropSet",
                "System pre-defined semantic property set for StateProxy.");

        // StorageUnit
        final long StorageUnitSemantic_List_Key = createSemanticPropertyList(new long[] {
                getSemanticProperty("sys.allow.StorageUnit.remove"),
                getSemanticProperty("sys.allow.StorageUnit.save"),
                getSemanticProperty("sys.allow.StorageUnit.addSublots"),
                getSemanticProperty("sys.allow.StorageUnit.removeSublots"),
                getSemanticProperty("sys.allow.StorageUnit.removeAllSublots") });

        // StorageUnit and ISublotContainer both list addSublots, removeSublots and
        // removeAllSublots, but under their own type prefixes, so the resolved keys differ.
        createSemanticPropertySet(StorageUnitSemantic_List_Key, "StorageUnitSemPropSet",
                "System pre-defined semantic property set for StorageUnit.");

        // StorageUnitClass
        final long StorageUnitClassSemantic_List_Key = createSemanticPropertyList(new long[] {
                getSemanticProperty("sys.allow.StorageUnitClass.remove"),
                getSemanticProperty("sys.allow.StorageUnitClass.save") });

        createSemanticPropertySet(StorageUnitClassSemantic_List_Key, "StorageUnitClassSemPropSet",
                "System pre-defined semantic property set for StorageUnitClass.");

        // StorageZone
        final long StorageZoneSemantic_List_Key = createSemanticPropertyList(new long[] {
                getSemanticProperty("sys.allow.StorageZone.remove"),
                getSemanticProperty("sys.allow.StorageZone.save") });

        createSemanticPropertySet(StorageZoneSemantic_List_Key, "StorageZoneSemPropSet",
                "System pre-defined semantic property set for StorageZone.");

        // Sublot
        final long SublotSemantic_List_Key = createSemanticPropertyList(new long[] {
                getSemanticProperty("sys.allow.Sublot.changeInitialQuantity"),
                getSemanticProperty("sys.allow.Sublot.changeLogicallyEmptyFlag"),
                getSemanticProperty("sys.allow.Sublot.changeLogicallyEmptyQuantity"),
                getSemanticProperty("sys.allow.Sublot.changeName"),
                getSemanticProperty("sys.allow.Sublot.changeQuantity"),
                getSemanticProperty("sys.allow.Sublot.Consumption"),
                getSemanticProperty("sys.allow.Sublot.transferSublots"),
                getSemanticProperty("sys.allow.Sublot.save"),
                getSemanticProperty("sys.value.Sublot.state.priority") });

        // Sublot's list mixes the state priority value entry with its allow entries; as elsewhere,
        // only the resolved keys reach the table.
        createSemanticPropertySet(SublotSemantic_List_Key, "SublotSemPropSet",
                "System pre-defined semantic property set for Sublot.");

        // TemplateRecipe
        final long TemplateRecipeSemantic_List_Key = createSemanticPropertyList(new long[] {
                getSemanticProperty("sys.allow.TemplateRecipe.changeAccessLevel"),
                getSemanticProperty("sys.allow.TemplateRecipe.checkin"),
                getSemanticProperty("sys.allow.TemplateRecipe.checkout"),
                getSemanticProperty("sys.allow.TemplateRecipe.remove"),
                getSemanticProperty("sys.allow.TemplateRecipe.save"),
                getSemanticProperty("sys.allow.TemplateRecipe.undoCheckout") });

        createSemanticPropertySet(TemplateRecipeSemantic_List_Key, "TemplateRecipeSemPropSet",
                "System pre-defined semantic property set for TemplateRecipe.");

        // User
        final long UserSemantic_List_Key = createSemanticPropertyList(new long[] {
                getSemanticProperty("sys.allow.User.remove"),
                getSemanticProperty("sys.allow.User.save") });

        // User and UserGroup follow the two-entry pattern. Like every new set row, theirs records
        // userKey as both creator and last modifier.
        createSemanticPropertySet(UserSemantic_List_Key, "UserSemPropSet",
                "System pre-defined semantic property set for User.");

        // UserGroup
        final long UserGroupSemantic_List_Key = createSemanticPropertyList(new long[] {
                getSemanticProperty("sys.allow.UserGroup.remove"),
                getSemanticProperty("sys.allow.UserGroup.save") });

        createSemanticPropertySet(UserGroupSemantic_List_Key, "UserGroupSemPropSet",
                "System pre-defined semantic property set for UserGroup.");

        // WorkCenter
        final long WorkCenterSemantic_List_Key = createSemanticPropertyList(new long[] {
                getSemanticProperty("sys.allow.WorkCenter.addTools"),
                getSemanticProperty("sys.allow.WorkCenter.changePriority"),
                getSemanticProperty("sys.allow.WorkCenter.changeResourceCondition"),
                getSemanticProperty("sys.allow.WorkCenter.pause"),
                getSemanticProperty("sys.allow.WorkCenter.remove"),
                getSemanticProperty("sys.allow.WorkCenter.restart"),
                getSemanticProperty("sys.allow.WorkCenter.save") });

        // WorkCenter adds addTools to the six names Equipment and ProductionLine carry, giving
        // seven rows.
        createSemanticPropertySet(WorkCenterSemantic_List_Key, "WorkCenterSemPropSet",
                "System pre-defined semantic property set for WorkCenter.");

        // WorkCenterClass
        final long WorkCenterClassSemantic_List_Key = createSemanticPropertyList(new long[] {
                getSemanticProperty("sys.allow.WorkCenterClass.remove"),
                getSemanticProperty("sys.allow.WorkCenterClass.save") });

        createSemanticPropertySet(WorkCenterClassSemantic_List_Key, "WorkCenterClassSemPropSet",
                "System pre-defined semantic property set for WorkCenterClass.");

        // WorkInstruction
        final long WorkInstructionSemantic_List_Key = createSemanticPropertyList(new long[] {
                getSemanticProperty("sys.allow.WorkInstruction.remove"),
                getSemanticProperty("sys.allow.WorkInstruction.save") });

        createSemanticPropertySet(WorkInstructionSemantic_List_Key, "WorkInstructionSemPropSet",
                "System pre-defined semantic property set for WorkInstruction.");

        // WorkEvent
        final long WorkEventSemantic_List_Key = createSemanticPropertyList(new long[] {
                getSemanticProperty("sys.WorkEvent.Engineering"),
                getSemanticProperty("sys.WorkEvent.GrossProduction"),
                getSemanticProperty("sys.WorkEvent.Idle"),
                getSemanticProperty("sys.WorkEvent.LegalRestriction"),
                getSemanticProperty("sys.WorkEvent.NetProduction"),
                getSemanticProperty("sys.WorkEvent.OffShift"),
                getSemanticProperty("sys.WorkEvent.OnShift"),
                getSemanticProperty("sys.WorkEvent.OnShiftNotWorking"),
                getSemanticProperty("sys.WorkEvent.OnShiftWorking"),
                getSemanticProperty("sys.WorkEvent.PlannedDowntime"),
                getSemanticProperty("sys.WorkEvent.Production"),
                getSemanticProperty("sys.WorkEvent.StandBy"),
                getSemanticProperty("sys.WorkEvent.UnplannedDowntime") });

        // WorkEvent names use the sys.WorkEvent prefix without allow or value, but they are
        // resolved and stored exactly like the others. This is the last type, and populate returns
        // without reading back anything it wrote.
        createSemanticPropertySet(WorkEventSemantic_List_Key, "WorkEventSemPropSet",
                "System pre-defined semantic property set for WorkEvent.");

    }

    /**
     * Creates the named set row pointing at listKey. If a set of that name already exists, it
     * instead discards the list that set pointed to and points it at listKey. listKey is either a
     * key returned by createSemanticPropertyList or -1 for a set with no list.
     */
    private void createSemanticPropertySet(long listKey, String setName, String description)
            throws Exception
    {
        // Holds either the insert or the delete statement. The update in the else branch needs its
        // own buffer because this one already contains the delete.
        StringBuffer sql = new StringBuffer(1024);

        // if the semantic property set does not yet exist, then insert it
        if (!semanticPropertySetExists(setName))
        {
            // The set key comes from the same counter as list keys and is drawn only when
            // inserting, so an existing set keeps its original key.
            long key = getBuildtimeKey();
            // Fourteen columns in this order. The values appended below must match them one for
            // one, ending with trx_id and the two privilege keys written as 0.
            sql.append("insert into SEMANTIC_PROPERTY_SET (sem_prop_set_key, site_num, sem_prop_set_name, ");
            sql.append("sem_prop_list_key, description, creator_key, creation_time, ");
            sql.append("last_modifier_key, last_modified_time, xfr_insert_pid, xfr_update_pid, ");
            sql.append("trx_id, update_privilege_key, delete_privilege_key ) values ( ");
            sql.append(key);
            sql.append(", ");
            sql.append(siteNum);
            sql.append(", '");
            sql.append(setName);
            sql.append("', ");
            sql.append(listKey);
            sql.append(", '");
            sql.append(description);
            sql.append("', ");
            sql.append(userKey);
            sql.append(", ");
            // On SQL Server the getdate() function is written into the statement, otherwise
            // sysdate, so the database server supplies creation_time rather than the Java clock.
            sql.append(dbc.isSQLServer() ? "getdate()" : "sysdate");
            sql.append(", ");
            sql.append(userKey);
            sql.append(", ");
            sql.append(dbc.isSQLServer() ? "getdate()" : "sysdate");
            sql.append(", ");
            sql.append(pid);
            sql.append(", ");
            sql.append(pid);
            sql.append(", '");
            sql.append(trxId);
            // Closes the trx_id string literal and writes 0 for both update_privilege_key and
            // delete_privilege_key.
            sql.append("', 0, 0 )");
            dbc.execute(sql.toString());
        }

        // else the semantic property set exists, so we need to delete the old list, and
        // then point the set at the new list
        else
        {
            // The key read here is the list the set points to now. For a set created with -1, the
            // delete below matches no rows written by this class, because getBuildtimeKey only
            // returns keys of zero or more.
            long oldKey = getSemanticPropertyListKeyForSemanticPropertySet(setName);
            // Removes every row of the old list in one statement, since they all share one
            // sem_prop_list_key.
            sql.append("delete from SEM_PROP_LIST where sem_prop_list_key = ");
            sql.append(oldKey);
            dbc.execute(sql.toString());
            StringBuffer sql2 = new StringBuffer(1024);
            // Only sem_prop_list_key changes; timestamps, pids, trx_id and the set's own key stay
            // as they were. It matches by name alone, so every set row with this name is
            // repointed.
            sql2.append("update SEMANTIC_PROPERTY_SET set sem_prop_list_key = ");
            sql2.append(listKey);
            sql2.append(" where sem_prop_set_name = '");
            sql2.append(setName);
            sql2.append("'");
            dbc.execute(sql2.toString());
        }

    }

    /**
     * Writes one SEM_PROP_LIST row per entry in strategyKeys, all under one newly drawn list key,
     * and returns that key for the caller to store on a set. An empty array would still draw and
     * return a key with no rows behind it; populate instead passes -1 for its empty sets and never
     * calls this with one.
     */
    private long createSemanticPropertyList(long[] strategyKeys) throws Exception
    {
        // get the buildtime sequence value. this is going to be used by entire list.
        long key = getBuildtimeKey();

        // do the insert for each property passed in
        for (int i = 0; i < strategyKeys.length; i++)
        {
            // A fresh buffer on each pass, so each statement holds exactly one row's values.
            StringBuffer sql = new StringBuffer(1024);
            sql.append("insert into SEM_PROP_LIST (sem_prop_list_key, site_num, sem_prop_key, ");
            sql.append("xfr_insert_pid, xfr_update_pid, creation_time, last_modified_time, ");
            sql.append("trx_id ) values ( ");
            sql.append(key);
            sql.append(", ");
            sql.append(siteNum);
            sql.append(", ");
            // The only value that changes between rows. Nothing here filters repeats, so each
            // array entry becomes its own row.
            sql.append(strategyKeys[i]);
            sql.append(", ");
            sql.append(pid);
            sql.append(", ");
            sql.append(pid);
            sql.append(", ");
            // Both timestamps come from the database server: getdate() on SQL Server, sysdate
            // otherwise.
            sql.append(dbc.isSQLServer() ? "getdate()" : "sysdate");
            sql.append(", ");
            sql.append(dbc.isSQLServer() ? "getdate()" : "sysdate");
            sql.append(", '");
            sql.append(trxId);
            sql.append("' )");
            // Each row is sent on its own. A failure part way leaves the earlier rows of this list
            // already executed, and the exception passes up to populate.
            dbc.execute(sql.toString());
        }

        // return the sequence value
        return key;
    }

    /**
     * Advances the ALLEVIA_SEQUENCE row whose seq_num_id is 1 and returns its new value; every
     * list key and set key in this class comes from here. For a stored value of 41, the update
     * makes it 42 and 42 is returned.
     */
    private long getBuildtimeKey() throws Exception
    {
        // Stays -1 if the select finds no row, which the check below turns into an exception.
        long key = -1;

        // just increment the buildtime sequence and return it to the caller
        dbc
                .execute("update ALLEVIA_SEQUENCE set sequence_number = sequence_number + 1 where seq_num_id = 1");

        // pull out the value
        ResultSet rs = dbc
                .executeQuery("select sequence_number from ALLEVIA_SEQUENCE where seq_num_id = 1");
        // Only the first row is read. The update runs before the select, so the value read is the
        // incremented one, not the one before.
        if (rs.next())
        {
            key = rs.getLong(1);
        }

        // close the result set
        DBExecute.closeResultSet(rs);

        // A negative stored value is rejected the same way as a missing row, so callers only ever
        // receive keys of zero or more.
        if (key < 0)
        {
            throw new Exception("Failed to increment buildtime sequence.");
        }

        // return the buildtime key
        return key;
    }

    /**
     * Must run before any insert, because the fields it sets go into the inserted rows; populate
     * calls it first. Each helper on CommonHelperUtils receives the same connection this object
     * holds.
     */
    private void initialize() throws Exception
    {
        // This fixed label stored as trx_id marks every row of a run the same way.
        trxId = "SemanticPropertySet defaults";
        pid = CommonHelperUtils.getCurrentPid(dbc);
        siteNum = CommonHelperUtils.getSiteNumIfExists(dbc);
        userKey = CommonHelperUtils.getAdminUserKey(dbc);
    }

    /**
     * Looks up a SEMANTIC_PROPERTY key by exact name and throws, naming the property, if none is
     * found. This makes populate fail as soon as one name in a type's array is not present. A
     * stored key below zero is treated as not found.
     */
    private long getSemanticProperty(String propName) throws Exception
    {
        long key = -1;

        // build our sql
        String sql = "select sem_prop_key from SEMANTIC_PROPERTY where sem_prop_name = '"
                + propName + "'";

        // execute the query
        ResultSet rs = dbc.executeQuery(sql);
        // Only the first matching row is used if the name occurs more than once.
        if (rs.next())
        {
            key = rs.getLong(1);
        }

        // close the result set
        DBExecute.closeResultSet(rs);

        // Separates a found key from the -1 start value; a key of 0 passes.
        if (key < 0)
        {
            throw new Exception("Unable to locate Semantic Property: " + propName);
        }

        // return the key for the semantic property
        return key;
    }

    /**
     * Returns the sem_prop_list_key of the set named setName, or -1 if no row has that name.
     * createSemanticPropertySet calls it only after semanticPropertySetExists has returned true.
     */
    private long getSemanticPropertyListKeyForSemanticPropertySet(String setName) throws Exception
    {
        long key = -1;

        // build our sql
        StringBuffer sql = new StringBuffer(256);
        sql
                .append("select sem_prop_list_key from SEMANTIC_PROPERTY_SET where sem_prop_set_name = '");
        sql.append(setName);
        sql.append("'");

        // execute the query
        ResultSet rs = dbc.executeQuery(sql.toString());
        // First matching row only. A stored -1, as written for the Connection and Port sets, comes
        // back unchanged and looks the same as no row.
        if (rs.next())
        {
            key = rs.getLong(1);
        }

        // close the result set
        DBExecute.closeResultSet(rs);

        // return the key to the caller
        return key;
    }

    /**
     * Reports whether a set of this name exists, counting a row as present only when its
     * sem_prop_set_key is above zero. A row with key 0 or less makes this return false and sends
     * createSemanticPropertySet down the insert branch.
     */
    private boolean semanticPropertySetExists(String setName) throws Exception
    {
        boolean exists = false;

        // build our sql
        StringBuffer sql = new StringBuffer(256);
        sql
                .append("select sem_prop_set_key from SEMANTIC_PROPERTY_SET where sem_prop_set_name = '");
        sql.append(setName);
        sql.append("'");

        // execute the query
        ResultSet rs = dbc.executeQuery(sql.toString());
        long key = -1;
        // Short-circuit evaluation means getLong is read only when a row was returned.
        if (rs.next() && rs.getLong(1) > 0)
        {
            exists = true;
        }

        // close the result set
        DBExecute.closeResultSet(rs);

        // tell the caller whether the set exists
        return exists;

    }

}
