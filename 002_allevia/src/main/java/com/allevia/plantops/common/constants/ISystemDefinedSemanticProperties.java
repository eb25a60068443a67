/*
 * Holds the system semantic property names as String constants grouped by object type, with no
 * methods or state. Each value is a dot-separated name under the sys. prefix; grants follow
 * sys.allow.<Type>.<transaction>, for example sys.allow.Route.checkin, while the value, work event
 * and versioning names use their own patterns shown in their groups. As interface members the
 * fields are implicitly public, static and final, so the written modifiers add nothing. Each field
 * is a compile-time String constant, which Java inlines into the classes that use it, so a changed
 * value only reaches them once they are recompiled.
 */
package com.allevia.plantops.common.constants;

/**
 * Names of the semantic properties the system defines. The database setup inserts one semantic
 * property for every field declared here (it reads them by reflection), before the default
 * semantic property sets refer to them by name; so every field must be a String constant, and
 * every name a default set or FSM uses must be declared here.
 * <p>
 * "sys.allow.*" properties grant a transaction on an object in a state, "sys.value.*" properties
 * carry a value, "sys.WorkEvent.*" properties classify work events.
 */
public interface ISystemDefinedSemanticProperties {
    /**
     * ActivitySet is one of seven types, with LabelDesign, MasterRecipe, ReportDesign, Route,
     * RouteOperation and TemplateRecipe, that each get the same six grants: changeAccessLevel,
     * checkin, checkout, remove, save and undoCheckout. ActivitySet alone adds four runtime grants
     * to them, persistRuntimeActivitySetStarted, persistTransitionExecuted,
     * persistTransitionPrepared and saveRuntimeActivitySet, for ten in all.
     */
    static final String ALLOW_ACTIVITY_SET_CHANGE_ACCESS_LEVEL = "sys.allow.ActivitySet.changeAccessLevel";
    static final String ALLOW_ACTIVITY_SET_CHECKIN = "sys.allow.ActivitySet.checkin";
    static final String ALLOW_ACTIVITY_SET_CHECKOUT = "sys.allow.ActivitySet.checkout";
    static final String ALLOW_ACTIVITY_SET_PERSIST_RUNTIME_ACTIVITY_SET_STARTED = "sys.allow.ActivitySet.persistRuntimeActivitySetStarted";
    static final String ALLOW_ACTIVITY_SET_PERSIST_TRANSITION_EXECUTED = "sys.allow.ActivitySet.persistTransitionExecuted";
    static final String ALLOW_ACTIVITY_SET_PERSIST_TRANSITION_PREPARED = "sys.allow.ActivitySet.persistTransitionPrepared";
    static final String ALLOW_ACTIVITY_SET_SAVE_RUNTIME_ACTIVITY_SET = "sys.allow.ActivitySet.saveRuntimeActivitySet";
    static final String ALLOW_ACTIVITY_SET_REMOVE = "sys.allow.ActivitySet.remove";
    static final String ALLOW_ACTIVITY_SET_SAVE = "sys.allow.ActivitySet.save";
    static final String ALLOW_ACTIVITY_SET_UNDO_CHECKOUT = "sys.allow.ActivitySet.undoCheckout";

    /**
     * Area has only remove and save, as do Location, Site, Shift, Part, ProcessBom,
     * ProductionQueue, StorageZone, User, UserGroup, WorkInstruction and the four class types
     * (CarrierClass, EquipmentClass, StorageUnitClass, WorkCenterClass).
     */
    static final String ALLOW_AREA_REMOVE = "sys.allow.Area.remove";
    static final String ALLOW_AREA_SAVE = "sys.allow.Area.save";

    /**
     * The value spells the type ATRow, and the group holds just the save grant.
     */
    static final String ALLOW_AT_ROW_SAVE = "sys.allow.ATRow.save";

    /**
     * Batch grants cover naming, expiration, creating and transferring sublots, save and purge,
     * with no remove grant. The InventoryBatch group below has its own changeExpirationTime,
     * changeName, save and purge names, which are different strings from these.
     */
    static final String ALLOW_BATCH_CHANGE_EXPIRATION_TIME = "sys.allow.Batch.changeExpirationTime";
    static final String ALLOW_BATCH_CHANGE_NAME = "sys.allow.Batch.changeName";
    static final String ALLOW_BATCH_TRANSFER_SUBLOTS = "sys.allow.Batch.transferSublots";
    static final String ALLOW_BATCH_CREATE_SUBLOTS = "sys.allow.Batch.createSublots";
    static final String ALLOW_BATCH_SAVE = "sys.allow.Batch.save";
    static final String ALLOW_BATCH_PURGE = "sys.allow.Batch.purge";
    /**
     * Sits in the Batch group but belongs to the sys.value family; its last segment,
     * withdrawalState, names the value held rather than a transaction.
     */
    static final String VALUE_BATCH_WITHDRAWAL_STATE = "sys.value.Batch.withdrawalState";

    /**
     * InventoryBatch adds quantity and movement grants that Batch lacks: changeQuantity, deposit,
     * receive, ship, transfer, transform and withdraw.
     */
    static final String ALLOW_INVENTORY_BATCH_CHANGE_EXPIRATION_TIME = "sys.allow.InventoryBatch.changeExpirationTime";
    static final String ALLOW_INVENTORY_BATCH_CHANGE_NAME = "sys.allow.InventoryBatch.changeName";
    static final String ALLOW_INVENTORY_BATCH_CHANGE_QUANTITY = "sys.allow.InventoryBatch.changeQuantity";
    static final String ALLOW_INVENTORY_BATCH_DEPOSIT = "sys.allow.InventoryBatch.deposit";
    static final String ALLOW_INVENTORY_BATCH_RECEIVE = "sys.allow.InventoryBatch.receive";
    static final String ALLOW_INVENTORY_BATCH_SAVE = "sys.allow.InventoryBatch.save";
    static final String ALLOW_INVENTORY_BATCH_SHIP = "sys.allow.InventoryBatch.ship";
    static final String ALLOW_INVENTORY_BATCH_PURGE = "sys.allow.InventoryBatch.purge";
    static final String ALLOW_INVENTORY_BATCH_TRANSFER = "sys.allow.InventoryBatch.transfer";
    static final String ALLOW_INVENTORY_BATCH_TRANSFORM = "sys.allow.InventoryBatch.transform";
    static final String ALLOW_INVENTORY_BATCH_WITHDRAW = "sys.allow.InventoryBatch.withdraw";
    /**
     * The one sys.value property of the InventoryBatch group.
     */
    static final String VALUE_INVENTORY_BATCH_REMOVED_STATE = "sys.value.InventoryBatch.removedState";

    /**
     * Carrier has the largest group, 34 grants. They cover nesting (adding and removing boxes,
     * carriers, lots, partial lots, units and sublots, plus removeAll and addToQueue), moving
     * along a route (startRoute, startAtRouteStep, startAtStepAtWorkCenter and the three matching
     * complete grants), changing location, production line, route and parent carrier, the hold,
     * pause, release, quarantine and restart changes, and transfers of lots, partial lots and
     * units.
     */
    static final String ALLOW_CARRIER_ADD_BOX = "sys.allow.Carrier.addBox";
    static final String ALLOW_CARRIER_ADD_CARRIER = "sys.allow.Carrier.addCarrier";
    static final String ALLOW_CARRIER_ADD_LOT = "sys.allow.Carrier.addLot";
    static final String ALLOW_CARRIER_ADD_PARTIAL_LOT = "sys.allow.Carrier.addPartialLot";
    static final String ALLOW_CARRIER_ADD_TO_QUEUE = "sys.allow.Carrier.addToQueue";
    static final String ALLOW_CARRIER_ADD_UNIT = "sys.allow.Carrier.addUnit";
    static final String ALLOW_CARRIER_CHANGE_LOCATION = "sys.allow.Carrier.changeLocation";
    static final String ALLOW_CARRIER_CHANGE_PRODUCTION_LINE = "sys.allow.Carrier.changeProductionLine";
    static final String ALLOW_CARRIER_CHANGE_ROUTE = "sys.allow.Carrier.changeRoute";
    static final String ALLOW_CARRIER_COMPLETE_AT_ROUTE_STEP = "sys.allow.Carrier.completeAtRouteStep";
    static final String ALLOW_CARRIER_COMPLETE_AT_STEP_AT_WORK_CENTER = "sys.allow.Carrier.completeAtStepAtWorkCenter";
    static final String ALLOW_CARRIER_COMPLETE_ROUTE = "sys.allow.Carrier.completeRoute";
    static final String ALLOW_CARRIER_HOLD = "sys.allow.Carrier.hold";
    static final String ALLOW_CARRIER_MODIFY_PARENT_CARRIER = "sys.allow.Carrier.modifyParentCarrier";
    static final String ALLOW_CARRIER_PAUSE = "sys.allow.Carrier.pause";
    static final String ALLOW_CARRIER_RELEASE = "sys.allow.Carrier.release";
    static final String ALLOW_CARRIER_QUARANTINE = "sys.allow.Carrier.quarantine";
    static final String ALLOW_CARRIER_REMOVE_ALL = "sys.allow.Carrier.removeAll";
    static final String ALLOW_CARRIER_REMOVE_BOX = "sys.allow.Carrier.removeBox";
    static final String ALLOW_CARRIER_REMOVE_CARRIER = "sys.allow.Carrier.removeCarrier";
    static final String ALLOW_CARRIER_REMOVE_LOT = "sys.allow.Carrier.removeLot";
    static final String ALLOW_CARRIER_REMOVE_PARTIAL_LOT = "sys.allow.Carrier.removePartialLot";
    static final String ALLOW_CARRIER_REMOVE_UNIT = "sys.allow.Carrier.removeUnit";
    static final String ALLOW_CARRIER_RESTART = "sys.allow.Carrier.restart";
    static final String ALLOW_CARRIER_SAVE = "sys.allow.Carrier.save";
    static final String ALLOW_CARRIER_START_AT_ROUTE_STEP = "sys.allow.Carrier.startAtRouteStep";
    static final String ALLOW_CARRIER_START_AT_STEP_AT_WORK_CENTER = "sys.allow.Carrier.startAtStepAtWorkCenter";
    static final String ALLOW_CARRIER_START_ROUTE = "sys.allow.Carrier.startRoute";
    static final String ALLOW_CARRIER_TRANSFER_LOT = "sys.allow.Carrier.transferLot";
    static final String ALLOW_CARRIER_TRANSFER_PARTIAL_LOT = "sys.allow.Carrier.transferPartialLot";
    static final String ALLOW_CARRIER_TRANSFER_UNITS = "sys.allow.Carrier.transferUnits";
    /**
     * Grants removing the carrier itself, separate from removeAll and the grants above that remove
     * its contents.
     */
    static final String ALLOW_CARRIER_REMOVE = "sys.allow.Carrier.remove";
    static final String ALLOW_CARRIER_ADD_SUBLOTS = "sys.allow.Carrier.addSublots";
    static final String ALLOW_CARRIER_REMOVE_SUBLOTS = "sys.allow.Carrier.removeSublots";

    static final String ALLOW_CARRIER_CLASS_REMOVE = "sys.allow.CarrierClass.remove";
    static final String ALLOW_CARRIER_CLASS_SAVE = "sys.allow.CarrierClass.save";

    /**
     * ControlRecipe pairs save and remove with grants to create and remove process step sequences.
     */
    static final String ALLOW_CONTROL_RECIPE_SAVE = "sys.allow.ControlRecipe.save";
    static final String ALLOW_CONTROL_RECIPE_REMOVE = "sys.allow.ControlRecipe.Remove";
    static final String ALLOW_CONTROL_RECIPE_CREATE_PROCESS_STEP_SEQUENCE = "sys.allow.ControlRecipe.createProcessStepSequence";
    static final String ALLOW_CONTROL_RECIPE_REMOVE_PROCESS_STEP_SEQUENCE = "sys.allow.ControlRecipe.removeProcessStepSequence";

    /**
     * Equipment, ProductionLine and WorkCenter each get changePriority, changeResourceCondition,
     * pause, remove, restart and save.
     */
    static final String ALLOW_EQUIPMENT_CHANGE_PRIORITY = "sys.allow.Equipment.changePriority";
    static final String ALLOW_EQUIPMENT_CHANGE_RESOURCE_CONDITION = "sys.allow.Equipment.changeResourceCondition";
    static final String ALLOW_EQUIPMENT_PAUSE = "sys.allow.Equipment.pause";
    static final String ALLOW_EQUIPMENT_REMOVE = "sys.allow.Equipment.remove";
    static final String ALLOW_EQUIPMENT_RESTART = "sys.allow.Equipment.restart";
    static final String ALLOW_EQUIPMENT_SAVE = "sys.allow.Equipment.save";

    static final String ALLOW_EQUIPMENT_CLASS_REMOVE = "sys.allow.EquipmentClass.remove";
    static final String ALLOW_EQUIPMENT_CLASS_SAVE = "sys.allow.EquipmentClass.save";

    /**
     * The value keeps the interface name ISublotContainer as its type segment, while the field
     * names drop the I. These are distinct strings from the StorageUnit sublot grants further
     * down, such as sys.allow.StorageUnit.addSublots, so each type has its own property.
     */
    static final String ALLOW_SUBLOT_CONTAINER_DEPOSIT = "sys.allow.ISublotContainer.deposit";
    static final String ALLOW_SUBLOT_CONTAINER_WITHDRAW = "sys.allow.ISublotContainer.withdraw";
    static final String ALLOW_SUBLOT_CONTAINER_ADD_SUBLOTS = "sys.allow.ISublotContainer.addSublots";
    static final String ALLOW_SUBLOT_CONTAINER_REMOVE_SUBLOTS = "sys.allow.ISublotContainer.removeSublots";
    static final String ALLOW_SUBLOT_CONTAINER_REMOVE_ALL_SUBLOTS = "sys.allow.ISublotContainer.removeAllSublots";
    static final String ALLOW_SUBLOT_CONTAINER_CREATE_INVENTORY_BATCH = "sys.allow.ISublotContainer.createInventoryBatch";
    static final String ALLOW_SUBLOT_CONTAINER_REMOVE_INVENTORY_BATCH = "sys.allow.ISublotContainer.removeInventoryBatch";

    /**
     * The value also keeps the interface name, ISupportStateProxy; these three grants,
     * changeState, applyTransition and changeFSM, form a separate group from the StateProxy grants
     * below.
     */
    static final String ALLOW_SUPPORT_STATE_PROXY_CHANGE_STATE = "sys.allow.ISupportStateProxy.changeState";
    static final String ALLOW_SUPPORT_STATE_PROXY_APPLY_TRANSITION = "sys.allow.ISupportStateProxy.applyTransition";
    static final String ALLOW_SUPPORT_STATE_PROXY_CHANGE_FSM = "sys.allow.ISupportStateProxy.changeFSM";

    /**
     * The same six grants as ActivitySet's shared set, under the LabelDesign type.
     */
    static final String ALLOW_LABEL_DESIGN_CHANGE_ACCESS_LEVEL = "sys.allow.LabelDesign.changeAccessLevel";
    static final String ALLOW_LABEL_DESIGN_CHECKIN = "sys.allow.LabelDesign.checkin";
    static final String ALLOW_LABEL_DESIGN_CHECKOUT = "sys.allow.LabelDesign.checkout";
    static final String ALLOW_LABEL_DESIGN_REMOVE = "sys.allow.LabelDesign.remove";
    static final String ALLOW_LABEL_DESIGN_SAVE = "sys.allow.LabelDesign.save";
    static final String ALLOW_LABEL_DESIGN_UNDO_CHECKOUT = "sys.allow.LabelDesign.undoCheckout";

    static final String ALLOW_LOCATION_REMOVE = "sys.allow.Location.remove";
    static final String ALLOW_LOCATION_SAVE = "sys.allow.Location.save";

    static final String ALLOW_MASTER_RECIPE_CHANGE_ACCESS_LEVEL = "sys.allow.MasterRecipe.changeAccessLevel";
    static final String ALLOW_MASTER_RECIPE_CHECKIN = "sys.allow.MasterRecipe.checkin";
    static final String ALLOW_MASTER_RECIPE_CHECKOUT = "sys.allow.MasterRecipe.checkout";
    static final String ALLOW_MASTER_RECIPE_REMOVE = "sys.allow.MasterRecipe.remove";
    static final String ALLOW_MASTER_RECIPE_SAVE = "sys.allow.MasterRecipe.save";
    static final String ALLOW_MASTER_RECIPE_UNDO_CHECKOUT = "sys.allow.MasterRecipe.undoCheckout";

    /**
     * NamedPath adds a use grant to save and remove.
     */
    static final String ALLOW_NAMED_PATH_SAVE = "sys.allow.NamedPath.save";
    static final String ALLOW_NAMED_PATH_REMOVE = "sys.allow.NamedPath.remove";
    static final String ALLOW_NAMED_PATH_USE = "sys.allow.NamedPath.use";

    /**
     * OrderStepInput grants attaching and detaching a sublot and changing the actual quantity.
     * OrderStepOutput below has only produceSublots, a plural name distinct from OrderStep's
     * produceSublot.
     */
    static final String ALLOW_ORDER_STEP_INPUT_ATTACH_SUBLOT = "sys.allow.OrderStepInput.attachSublot";
    static final String ALLOW_ORDER_STEP_INPUT_DETACH_SUBLOT = "sys.allow.OrderStepInput.detachSublot";
    static final String ALLOW_ORDER_STEP_INPUT_CHANGE_ACTUAL_QUANTITY = "sys.allow.OrderStepInput.changeActualQuantity";

    static final String ALLOW_ORDER_STEP_OUTPUT_PRODUCE_SUBLOTS = "sys.allow.OrderStepOutput.produceSublots";

    /**
     * OrderStep grants come in pairs, consume and undo consume of a sublot, produce and undo
     * produce, adjust consumption and adjust production, plus consumeMaterial, replicate, save and
     * remove.
     */
    static final String ALLOW_ORDER_STEP_SAVE = "sys.allow.OrderStep.save";
    static final String ALLOW_ORDER_STEP_REMOVE = "sys.allow.OrderStep.Remove";
    static final String ALLOW_ORDER_STEP_CONSUME_SUBLOT = "sys.allow.OrderStep.consumeSublot";
    static final String ALLOW_ORDER_STEP_CONSUME_MATERIAL = "sys.allow.OrderStep.consumeMaterial";
    static final String ALLOW_ORDER_STEP_PRODUCE_SUBLOT = "sys.allow.OrderStep.produceSublot";
    static final String ALLOW_ORDER_STEP_REPLICATE = "sys.allow.OrderStep.replicate";
    static final String ALLOW_ORDER_STEP_UNDO_CONSUME_SUBLOT = "sys.allow.OrderStep.undoConsumeSublot";
    static final String ALLOW_ORDER_STEP_UNDO_PRODUCE_SUBLOT = "sys.allow.OrderStep.undoProduceSublot";
    static final String ALLOW_ORDER_STEP_ADJUST_CONSUMPTION = "sys.allow.OrderStep.adjustConsumption";
    static final String ALLOW_ORDER_STEP_ADJUST_PRODUCTION = "sys.allow.OrderStep.adjustProduction";

    /**
     * Pallet can nest pallets and sublots through its add and remove grants, and is one of five
     * types here with a purge grant, with Batch, InventoryBatch, ProcessOrder and StateProxy.
     */
    static final String ALLOW_PALLET_REMOVE = "sys.allow.Pallet.remove";
    static final String ALLOW_PALLET_SAVE = "sys.allow.Pallet.save";
    static final String ALLOW_PALLET_ADD_PALLET = "sys.allow.Pallet.addPallet";
    static final String ALLOW_PALLET_ADD_SUBLOT = "sys.allow.Pallet.addSublot";
    static final String ALLOW_PALLET_REMOVE_PALLET = "sys.allow.Pallet.removePallet";
    static final String ALLOW_PALLET_REMOVE_SUBLOT = "sys.allow.Pallet.removeSublot";
    static final String ALLOW_PALLET_PURGE = "sys.allow.Pallet.purge";

    static final String ALLOW_PART_REMOVE = "sys.allow.Part.remove";
    static final String ALLOW_PART_SAVE = "sys.allow.Part.save";

    static final String ALLOW_PROCESS_BOM_REMOVE = "sys.allow.ProcessBom.remove";
    static final String ALLOW_PROCESS_BOM_SAVE = "sys.allow.ProcessBom.save";

    /**
     * ProcessOrder has remove, save and purge.
     */
    static final String ALLOW_PROCESS_ORDER_REMOVE = "sys.allow.ProcessOrder.remove";
    static final String ALLOW_PROCESS_ORDER_SAVE = "sys.allow.ProcessOrder.save";
    static final String ALLOW_PROCESS_ORDER_PURGE = "sys.allow.ProcessOrder.purge";

    static final String ALLOW_PRODUCTION_LINE_CHANGE_PRIORITY = "sys.allow.ProductionLine.changePriority";
    static final String ALLOW_PRODUCTION_LINE_CHANGE_RESOURCE_CONDITION = "sys.allow.ProductionLine.changeResourceCondition";
    static final String ALLOW_PRODUCTION_LINE_PAUSE = "sys.allow.ProductionLine.pause";
    static final String ALLOW_PRODUCTION_LINE_REMOVE = "sys.allow.ProductionLine.remove";
    static final String ALLOW_PRODUCTION_LINE_RESTART = "sys.allow.ProductionLine.restart";
    static final String ALLOW_PRODUCTION_LINE_SAVE = "sys.allow.ProductionLine.save";

    static final String ALLOW_PRODUCTION_QUEUE_REMOVE = "sys.allow.ProductionQueue.remove";
    static final String ALLOW_PRODUCTION_QUEUE_SAVE = "sys.allow.ProductionQueue.save";

    static final String ALLOW_REPORT_DESIGN_CHANGE_ACCESS_LEVEL = "sys.allow.ReportDesign.changeAccessLevel";
    static final String ALLOW_REPORT_DESIGN_CHECKIN = "sys.allow.ReportDesign.checkin";
    static final String ALLOW_REPORT_DESIGN_CHECKOUT = "sys.allow.ReportDesign.checkout";
    static final String ALLOW_REPORT_DESIGN_REMOVE = "sys.allow.ReportDesign.remove";
    static final String ALLOW_REPORT_DESIGN_SAVE = "sys.allow.ReportDesign.save";
    static final String ALLOW_REPORT_DESIGN_UNDO_CHECKOUT = "sys.allow.ReportDesign.undoCheckout";

    static final String ALLOW_ROUTE_CHANGE_ACCESS_LEVEL = "sys.allow.Route.changeAccessLevel";
    static final String ALLOW_ROUTE_CHECKIN = "sys.allow.Route.checkin";
    static final String ALLOW_ROUTE_CHECKOUT = "sys.allow.Route.checkout";
    static final String ALLOW_ROUTE_REMOVE = "sys.allow.Route.remove";
    static final String ALLOW_ROUTE_SAVE = "sys.allow.Route.save";
    static final String ALLOW_ROUTE_UNDO_CHECKOUT = "sys.allow.Route.undoCheckout";

    static final String ALLOW_ROUTE_OPERATION_CHANGE_ACCESS_LEVEL = "sys.allow.RouteOperation.changeAccessLevel";
    static final String ALLOW_ROUTE_OPERATION_CHECKIN = "sys.allow.RouteOperation.checkin";
    static final String ALLOW_ROUTE_OPERATION_CHECKOUT = "sys.allow.RouteOperation.checkout";
    static final String ALLOW_ROUTE_OPERATION_REMOVE = "sys.allow.RouteOperation.remove";
    static final String ALLOW_ROUTE_OPERATION_SAVE = "sys.allow.RouteOperation.save";
    static final String ALLOW_ROUTE_OPERATION_UNDO_CHECKOUT = "sys.allow.RouteOperation.undoCheckout";

    static final String ALLOW_SITE_REMOVE = "sys.allow.Site.remove";
    static final String ALLOW_SITE_SAVE = "sys.allow.Site.save";

    static final String ALLOW_SHIFT_REMOVE = "sys.allow.Shift.remove";
    static final String ALLOW_SHIFT_SAVE = "sys.allow.Shift.save";

    /**
     * StateProxy grants association and disassociation along with save, remove and purge.
     */
    static final String ALLOW_STATE_PROXY_SAVE = "sys.allow.StateProxy.save";
    static final String ALLOW_STATE_PROXY_REMOVE = "sys.allow.StateProxy.remove";
    static final String ALLOW_STATE_PROXY_ASSOCIATION = "sys.allow.StateProxy.association";
    static final String ALLOW_STATE_PROXY_DISASSOCIATION = "sys.allow.StateProxy.disassociation";
    static final String ALLOW_STATE_PROXY_PURGE = "sys.allow.StateProxy.purge";

    /**
     * StorageUnit adds addSublots, removeSublots and removeAllSublots to remove and save, the same
     * transaction names as in the ISublotContainer group but under the StorageUnit type segment.
     */
    static final String ALLOW_STORAGE_UNIT_REMOVE = "sys.allow.StorageUnit.remove";
    static final String ALLOW_STORAGE_UNIT_SAVE = "sys.allow.StorageUnit.save";
    static final String ALLOW_STORAGE_UNIT_ADD_SUBLOTS = "sys.allow.StorageUnit.addSublots";
    static final String ALLOW_STORAGE_UNIT_REMOVE_SUBLOTS = "sys.allow.StorageUnit.removeSublots";
    static final String ALLOW_STORAGE_UNIT_REMOVE_ALL_SUBLOTS = "sys.allow.StorageUnit.removeAllSublots";

    static final String ALLOW_STORAGE_UNIT_CLASS_REMOVE = "sys.allow.StorageUnitClass.remove";
    static final String ALLOW_STORAGE_UNIT_CLASS_SAVE = "sys.allow.StorageUnitClass.save";

    static final String ALLOW_STORAGE_ZONE_REMOVE = "sys.allow.StorageZone.remove";
    static final String ALLOW_STORAGE_ZONE_SAVE = "sys.allow.StorageZone.save";

    /**
     * Sublot grants change the name, quantity, initial quantity and the logically empty flag and
     * quantity, plus consumption, transferSublots and save; Sublot has no remove or purge grant
     * here.
     */
    static final String ALLOW_SUBLOT_CHANGE_INITIAL_QUANTITY = "sys.allow.Sublot.changeInitialQuantity";
    static final String ALLOW_SUBLOT_CHANGE_LOGICALLY_EMPTY_FLAG = "sys.allow.Sublot.changeLogicallyEmptyFlag";
    static final String ALLOW_SUBLOT_CHANGE_LOGICALLY_EMPTY_QUANTITY = "sys.allow.Sublot.changeLogicallyEmptyQuantity";
    static final String ALLOW_SUBLOT_CHANGE_NAME = "sys.allow.Sublot.changeName";
    static final String ALLOW_SUBLOT_CHANGE_QUANTITY = "sys.allow.Sublot.changeQuantity";
    static final String ALLOW_SUBLOT_CONSUMPTION = "sys.allow.Sublot.Consumption";
    static final String ALLOW_SUBLOT_TRANSFER_SUBLOTS = "sys.allow.Sublot.transferSublots";
    static final String ALLOW_SUBLOT_SAVE = "sys.allow.Sublot.save";
    /**
     * Has three segments after sys.value (Sublot, state, priority), where the other value names
     * have two.
     */
    static final String VALUE_SUBLOT_STATE_PRIORITY = "sys.value.Sublot.state.priority";

    static final String ALLOW_TEMPLATE_RECIPE_CHANGE_ACCESS_LEVEL = "sys.allow.TemplateRecipe.changeAccessLevel";
    static final String ALLOW_TEMPLATE_RECIPE_CHECKIN = "sys.allow.TemplateRecipe.checkin";
    static final String ALLOW_TEMPLATE_RECIPE_CHECKOUT = "sys.allow.TemplateRecipe.checkout";
    static final String ALLOW_TEMPLATE_RECIPE_REMOVE = "sys.allow.TemplateRecipe.remove";
    static final String ALLOW_TEMPLATE_RECIPE_SAVE = "sys.allow.TemplateRecipe.save";
    static final String ALLOW_TEMPLATE_RECIPE_UNDO_CHECKOUT = "sys.allow.TemplateRecipe.undoCheckout";

    static final String ALLOW_USER_REMOVE = "sys.allow.User.remove";
    static final String ALLOW_USER_SAVE = "sys.allow.User.save";

    static final String ALLOW_USER_GROUP_REMOVE = "sys.allow.UserGroup.remove";
    static final String ALLOW_USER_GROUP_SAVE = "sys.allow.UserGroup.save";

    /**
     * addTools is the one grant WorkCenter has beyond the resource set it shares with Equipment
     * and ProductionLine.
     */
    static final String ALLOW_WORK_CENTER_ADD_TOOLS = "sys.allow.WorkCenter.addTools";
    static final String ALLOW_WORK_CENTER_CHANGE_PRIORITY = "sys.allow.WorkCenter.changePriority";
    static final String ALLOW_WORK_CENTER_CHANGE_RESOURCE_CONDITION = "sys.allow.WorkCenter.changeResourceCondition";
    static final String ALLOW_WORK_CENTER_PAUSE = "sys.allow.WorkCenter.pause";
    static final String ALLOW_WORK_CENTER_REMOVE = "sys.allow.WorkCenter.remove";
    static final String ALLOW_WORK_CENTER_RESTART = "sys.allow.WorkCenter.restart";
    static final String ALLOW_WORK_CENTER_SAVE = "sys.allow.WorkCenter.save";

    static final String ALLOW_WORK_CENTER_CLASS_REMOVE = "sys.allow.WorkCenterClass.remove";
    static final String ALLOW_WORK_CENTER_CLASS_SAVE = "sys.allow.WorkCenterClass.save";

    static final String ALLOW_WORK_INSTRUCTION_REMOVE = "sys.allow.WorkInstruction.remove";
    static final String ALLOW_WORK_INSTRUCTION_SAVE = "sys.allow.WorkInstruction.save";

    /**
     * The 13 work event names sit directly under sys.WorkEvent., with no allow or value segment.
     * Each is a flat name: OnShiftWorking carries no segment linking it to OnShift, nor
     * NetProduction to Production, so any grouping among them is not held in the strings.
     */
    static final String WORK_EVENT_ENGINEERING = "sys.WorkEvent.Engineering";
    static final String WORK_EVENT_GROSS_PRODUCTION = "sys.WorkEvent.GrossProduction";
    static final String WORK_EVENT_IDLE = "sys.WorkEvent.Idle";
    static final String WORK_EVENT_LEGAL_RESTRICTION = "sys.WorkEvent.LegalRestriction";
    static final String WORK_EVENT_NET_PRODUCTION = "sys.WorkEvent.NetProduction";
    static final String WORK_EVENT_OFF_SHIFT = "sys.WorkEvent.OffShift";
    static final String WORK_EVENT_ON_SHIFT = "sys.WorkEvent.OnShift";
    static final String WORK_EVENT_ON_SHIFT_NOT_WORKING = "sys.WorkEvent.OnShiftNotWorking";
    static final String WORK_EVENT_ON_SHIFT_WORKING = "sys.WorkEvent.OnShiftWorking";
    static final String WORK_EVENT_PLANNED_DOWNTIME = "sys.WorkEvent.PlannedDowntime";
    static final String WORK_EVENT_PRODUCTION = "sys.WorkEvent.Production";
    static final String WORK_EVENT_STAND_BY = "sys.WorkEvent.StandBy";
    static final String WORK_EVENT_UNPLANNED_DOWNTIME = "sys.WorkEvent.UnplannedDowntime";

    /**
     * Outside the three families the interface comment names: its prefix is sys.versioning, with
     * no allow, value or WorkEvent segment and no object type.
     */
    static final String VERSIONING_STATE_IS_EFFECTIVE = "sys.versioning.stateIsEffective";
    /**
     * A sys.value property whose type segment is versioning rather than an object type name.
     */
    static final String VALUE_VERSIONING_RANK = "sys.value.versioning.rank";
}
