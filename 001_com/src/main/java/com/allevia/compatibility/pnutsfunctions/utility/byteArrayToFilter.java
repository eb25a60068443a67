/*
 * Turns a serialized data filter, received as a byte array, into a client-side filter object bound
 * to the current server. exec deserializes the bytes through Statistics into a DFilter and reads
 * its object type code. It then builds the matching client Filter subclass with the ServerImpl
 * taken from the script context, and hands both filters to ManagerSupport.setData. A type code
 * with no case gives null rather than an error. Any exception raised along the way, including a
 * bad cast, is rethrown as a PnutsException tied to the context.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.client.AccountFilter;
import com.allevia.compatibility.client.AreaFilter;
import com.allevia.compatibility.client.BomFilter;
import com.allevia.compatibility.client.BomItemFilter;
import com.allevia.compatibility.client.BoxFilter;
import com.allevia.compatibility.client.CarrierClassCarrierFilter;
import com.allevia.compatibility.client.CarrierClassFilter;
import com.allevia.compatibility.client.CarrierFilter;
import com.allevia.compatibility.client.ChecklistInstanceFilter;
import com.allevia.compatibility.client.ConnectionFilter;
import com.allevia.compatibility.client.ConsumedPartFilter;
import com.allevia.compatibility.client.DCInstanceFilter;
import com.allevia.compatibility.client.DataCollectionSetFilter;
import com.allevia.compatibility.client.DefectRepairEntryFilter;
import com.allevia.compatibility.client.DsListFilter;
import com.allevia.compatibility.client.DsPersistentObjectFilter;
import com.allevia.compatibility.client.EquipmentClassEquipmentFilter;
import com.allevia.compatibility.client.EquipmentClassFilter;
import com.allevia.compatibility.client.EquipmentFilter;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.HierarchyFilter;
import com.allevia.compatibility.client.LabelDataDefinitionFilter;
import com.allevia.compatibility.client.LabelFilter;
import com.allevia.compatibility.client.LocationFilter;
import com.allevia.compatibility.client.LotFilter;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.MasterRecipeFilter;
import com.allevia.compatibility.client.OperationFilter;
import com.allevia.compatibility.client.OrderFilter;
import com.allevia.compatibility.client.OrderItemFilter;
import com.allevia.compatibility.client.PalletFilter;
import com.allevia.compatibility.client.PartClassFilter;
import com.allevia.compatibility.client.PartClassPartFilter;
import com.allevia.compatibility.client.PartFilter;
import com.allevia.compatibility.client.PortFilter;
import com.allevia.compatibility.client.ProcessBomFilter;
import com.allevia.compatibility.client.ProcessBomItemFilter;
import com.allevia.compatibility.client.ProductionLineFilter;
import com.allevia.compatibility.client.ProductionQueueFilter;
import com.allevia.compatibility.client.ReportDesignFilter;
import com.allevia.compatibility.client.ReportFilter;
import com.allevia.compatibility.client.ResourceConditionFilter;
import com.allevia.compatibility.client.ResourceRouteFilter;
import com.allevia.compatibility.client.RouteFilter;
import com.allevia.compatibility.client.RouteQueueFilter;
import com.allevia.compatibility.client.RouteStepFilter;
import com.allevia.compatibility.client.SiteFilter;
import com.allevia.compatibility.client.StationFilter;
import com.allevia.compatibility.client.StorageUnitClassFilter;
import com.allevia.compatibility.client.StorageUnitClassStorageUnitFilter;
import com.allevia.compatibility.client.StorageUnitFilter;
import com.allevia.compatibility.client.StorageZoneFilter;
import com.allevia.compatibility.client.TestDefinitionFilter;
import com.allevia.compatibility.client.TestInstanceFilter;
import com.allevia.compatibility.client.TestResultFilter;
import com.allevia.compatibility.client.UDADefinitionFilter;
import com.allevia.compatibility.client.UnitFilter;
import com.allevia.compatibility.client.UserFilter;
import com.allevia.compatibility.client.UserGroupFilter;
import com.allevia.compatibility.client.UserSequenceFilter;
import com.allevia.compatibility.client.WorkCenterClassFilter;
import com.allevia.compatibility.client.WorkCenterClassWorkCenterFilter;
import com.allevia.compatibility.client.WorkCenterFilter;
import com.allevia.compatibility.client.WorkFlowFilter;
import com.allevia.compatibility.client.WorkInstructionFilter;
import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.compatibility.utility.Statistics;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.dataobjects.DFilter;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * Function that will return a filter object given the byte array
 * 
 */
public class byteArrayToFilter extends PnutsFunctionEx {

	/**
	 * Constructor
	 * 
	 */
	public byteArrayToFilter() {
		// Registers the function under the script name byteArrayToFilter, with the single-entry
		// count array {1} and a usage string.
		super("byteArrayToFilter", new int[] { 1 },
				"byteArrayToFilter(byte[] byteArray)");
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.allevia.compatibility.pnuts.PnutsFunctionEx#exec(java.lang.Object
	 * [], pnuts.lang.Context)
	 */
	protected Object exec(Object[] args, Context ctx) {
		// When defined rejects the number of arguments, the call is handed to undefined and null
		// is returned before the byte array is read at all.
		if (!defined(args.length)) {
			undefined(args, ctx);
			return null;
		}
		// Everything from the cast of args[0] through setData runs inside this try, so no
		// exception leaves exec except as a PnutsException.
		try {
			// Stays null when the type code matches no case, which skips setData below and makes
			// the function return null.
			Filter filter = null;
			// args[0] must be a byte[]; any other type throws ClassCastException, and a
			// deserialized object that is not a DFilter fails the second cast. If the bytes
			// deserialize to null, the getObjectType call below throws a NullPointerException. All
			// of these land in the catch at the end.
			DFilter dFilter = (DFilter) Statistics
					.byteArrayToObject(((byte[]) args[0]));
			// Fetched once, before the switch, because every constructor in it takes the server.
			ServerImpl server = getServer(ctx);
			// pick the client filter class by the object type code of the data filter
			switch (dFilter.getObjectType()) {
			// Each case builds a new filter object on every call; nothing is cached or reused
			// between calls.
			case IObjectTypes.ACCOUNT:
				filter = new AccountFilter(server);
				break;
			case IObjectTypes.BILL_OF_MATERIALS:
				filter = new BomFilter(server);
				break;
			case IObjectTypes.BOM_ITEM:
				filter = new BomItemFilter(server);
				break;
			case IObjectTypes.BOX:
				filter = new BoxFilter(server);
				break;
			case IObjectTypes.CARRIER:
				filter = new CarrierFilter(server);
				break;
			case IObjectTypes.CONSUMED_PART:
				filter = new ConsumedPartFilter(server);
				break;
			case IObjectTypes.DATA_COLLECTION_SET:
				filter = new DataCollectionSetFilter(server);
				break;
			case IObjectTypes.DC_INSTANCE:
				// Unlike most cases, this filter also receives the object identifier carried in
				// the DFilter, in addition to the server.
				filter = new DCInstanceFilter(dFilter.getObjectIdentifier(),
						server);
				break;
			case IObjectTypes.DEFECT_REPAIR_ENTRY:
				filter = new DefectRepairEntryFilter(server);
				break;
			case IObjectTypes.EQUIPMENT:
				filter = new EquipmentFilter(server);
				break;
			case IObjectTypes.HIERARCHY:
				filter = new HierarchyFilter(server);
				break;
			case IObjectTypes.DS_LIST:
				filter = new DsListFilter(server);
				break;
			case IObjectTypes.LOCATION:
				filter = new LocationFilter(server);
				break;
			case IObjectTypes.LOT:
				filter = new LotFilter(server);
				break;
			case IObjectTypes.PART:
				filter = new PartFilter(server);
				break;
			case IObjectTypes.DS_PERSISTENT_OBJECT:
				filter = new DsPersistentObjectFilter(server);
				break;
			case IObjectTypes.PRODUCTION_LINE:
				filter = new ProductionLineFilter(server);
				break;
			case IObjectTypes.PRODUCTION_QUEUE:
				filter = new ProductionQueueFilter(server);
				break;
			case IObjectTypes.RESOURCE_CONDITION:
				filter = new ResourceConditionFilter(server);
				break;
			case IObjectTypes.RESOURCE_ROUTE:
				filter = new ResourceRouteFilter(server);
				break;
			case IObjectTypes.ROUTE:
				filter = new RouteFilter(server);
				break;
			case IObjectTypes.OPERATION:
				filter = new OperationFilter(server);
				break;
			// The QUEUE and STEP codes map to route-prefixed classes, so here the class name does
			// not follow the constant name when searching.
			case IObjectTypes.QUEUE:
				filter = new RouteQueueFilter(server);
				break;
			case IObjectTypes.STEP:
				filter = new RouteStepFilter(server);
				break;
			case IObjectTypes.STATION:
				filter = new StationFilter(server);
				break;
			case IObjectTypes.TEST_DEFINITION:
				filter = new TestDefinitionFilter(server);
				break;
			case IObjectTypes.TEST_INSTANCE:
				// Like the DC_INSTANCE case, this one passes the DFilter's object identifier
				// alongside the server.
				filter = new TestInstanceFilter(dFilter.getObjectIdentifier(),
						server);
				break;
			case IObjectTypes.TEST_RESULT:
				filter = new TestResultFilter(server);
				break;
			case IObjectTypes.NAMED_UDA_DEFINITION:
				filter = new UDADefinitionFilter(server);
				break;
			case IObjectTypes.UNIT:
				filter = new UnitFilter(server);
				break;
			case IObjectTypes.USER:
				filter = new UserFilter(server);
				break;
			case IObjectTypes.USER_GROUP:
				filter = new UserGroupFilter(server);
				break;
			case IObjectTypes.USER_SEQUENCE:
				filter = new UserSequenceFilter(server);
				break;
			case IObjectTypes.WORK_CENTER:
				filter = new WorkCenterFilter(server);
				break;
			case IObjectTypes.WORK_FLOW:
				filter = new WorkFlowFilter(server);
				break;
			case IObjectTypes.WORK_INSTRUCTION:
				filter = new WorkInstructionFilter(server);
				break;
			case IObjectTypes.ORDER:
				filter = new OrderFilter(server);
				break;
			case IObjectTypes.ORDER_ITEM:
				filter = new OrderItemFilter(server);
				break;
			case IObjectTypes.CHECKLIST_INSTANCE:
				filter = new ChecklistInstanceFilter(server);
				break;
			case IObjectTypes.CARRIER_CLASS:
				filter = new CarrierClassFilter(server);
				break;
			case IObjectTypes.EQUIPMENT_CLASS:
				filter = new EquipmentClassFilter(server);
				break;
			case IObjectTypes.PART_CLASS:
				filter = new PartClassFilter(server);
				break;
			// Matched by a bare integer instead of an IObjectTypes constant. Java rejects
			// duplicate case labels at compile time, so if a named constant in this switch ever
			// takes the same value, the switch will stop compiling.
			case 84:
				filter = new CarrierClassCarrierFilter(server);
				break;
			// Another bare integer label; the same compile-time rule on duplicates applies.
			case 85:
				filter = new EquipmentClassEquipmentFilter(server);
				break;
			// Another bare integer label; keep it distinct from every other case value.
			case 86:
				filter = new PartClassPartFilter(server);
				break;
			case IObjectTypes.LABEL_DATA_DEFINITION:
				filter = new LabelDataDefinitionFilter(server);
				break;
			case IObjectTypes.LABEL:
				filter = new LabelFilter(server);
				break;
			case IObjectTypes.MASTER_RECIPE:
				filter = new MasterRecipeFilter(server);
				break;
			case IObjectTypes.PROCESS_BOM:
				filter = new ProcessBomFilter(server);
				break;
			case IObjectTypes.PROCESS_BOM_ITEM:
				filter = new ProcessBomItemFilter(server);
				break;
			case IObjectTypes.REPORT_DESIGN:
				filter = new ReportDesignFilter(server);
				break;
			case IObjectTypes.REPORT:
				filter = new ReportFilter(server);
				break;
			case IObjectTypes.WORK_CENTER_CLASS:
				filter = new WorkCenterClassFilter(server);
				break;
			case IObjectTypes.WORK_CENTER_CLASS_WORK_CENTER:
				filter = new WorkCenterClassWorkCenterFilter(server);
				break;
			case IObjectTypes.SITE:
				filter = new SiteFilter(server);
				break;
			case IObjectTypes.AREA:
				filter = new AreaFilter(server);
				break;
			case IObjectTypes.CONNECTION:
				filter = new ConnectionFilter(server);
				break;
			case IObjectTypes.PALLET:
				filter = new PalletFilter(server);
				break;
			case IObjectTypes.STORAGE_UNIT:
				filter = new StorageUnitFilter(server);
				break;
			case IObjectTypes.STORAGE_UNIT_CLASS:
				filter = new StorageUnitClassFilter(server);
				break;
			// Bare integer label among named constants; a named case with equal value would be a
			// compile error.
			case 210:
				filter = new StorageUnitClassStorageUnitFilter(server);
				break;
			case IObjectTypes.STORAGE_ZONE:
				filter = new StorageZoneFilter(server);
				break;
			case IObjectTypes.PORT:
				filter = new PortFilter(server);
				break;
			}
			// The guard is needed because unmatched codes leave filter null. Otherwise the
			// deserialized DFilter is passed with the new filter to ManagerSupport.setData.
			if (filter != null) {
				ManagerSupport.setData(filter, dFilter);
			}

			// Callers must check for null, since an object type with no case returns null instead
			// of raising an error.
			return filter;
		} catch (Exception e) {
			// Casts, deserialization errors, constructor failures and setData failures all become
			// a PnutsException tied to the script context.
			throw new PnutsException(e, ctx);
		}
	}
}
