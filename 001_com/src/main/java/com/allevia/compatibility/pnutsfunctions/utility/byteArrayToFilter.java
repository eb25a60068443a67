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
		if (!defined(args.length)) {
			undefined(args, ctx);
			return null;
		}
		try {
			Filter filter = null;
			DFilter dFilter = (DFilter) Statistics
					.byteArrayToObject(((byte[]) args[0]));
			ServerImpl server = getServer(ctx);
			// pick the client filter class by the object type code of the data filter
			switch (dFilter.getObjectType()) {
			case 1:
				filter = new AccountFilter(server);
				break;
			case 2:
				filter = new BomFilter(server);
				break;
			case 3:
				filter = new BomItemFilter(server);
				break;
			case 4:
				filter = new BoxFilter(server);
				break;
			case 5:
				filter = new CarrierFilter(server);
				break;
			case 7:
				filter = new ConsumedPartFilter(server);
				break;
			case 8:
				filter = new DataCollectionSetFilter(server);
				break;
			case 9:
				filter = new DCInstanceFilter(dFilter.getObjectIdentifier(),
						server);
				break;
			case 10:
				filter = new DefectRepairEntryFilter(server);
				break;
			case 12:
				filter = new EquipmentFilter(server);
				break;
			case 15:
				filter = new HierarchyFilter(server);
				break;
			case 17:
				filter = new DsListFilter(server);
				break;
			case 18:
				filter = new LocationFilter(server);
				break;
			case 19:
				filter = new LotFilter(server);
				break;
			case 21:
				filter = new PartFilter(server);
				break;
			case 22:
				filter = new DsPersistentObjectFilter(server);
				break;
			case 23:
				filter = new ProductionLineFilter(server);
				break;
			case 24:
				filter = new ProductionQueueFilter(server);
				break;
			case 26:
				filter = new ResourceConditionFilter(server);
				break;
			case 28:
				filter = new ResourceRouteFilter(server);
				break;
			case 30:
				filter = new RouteFilter(server);
				break;
			case 32:
				filter = new OperationFilter(server);
				break;
			case 33:
				filter = new RouteQueueFilter(server);
				break;
			case 34:
				filter = new RouteStepFilter(server);
				break;
			case 38:
				filter = new StationFilter(server);
				break;
			case 41:
				filter = new TestDefinitionFilter(server);
				break;
			case 42:
				filter = new TestInstanceFilter(dFilter.getObjectIdentifier(),
						server);
				break;
			case 43:
				filter = new TestResultFilter(server);
				break;
			case 46:
				filter = new UDADefinitionFilter(server);
				break;
			case 47:
				filter = new UnitFilter(server);
				break;
			case 48:
				filter = new UserFilter(server);
				break;
			case 49:
				filter = new UserGroupFilter(server);
				break;
			case 50:
				filter = new UserSequenceFilter(server);
				break;
			case 51:
				filter = new WorkCenterFilter(server);
				break;
			case 52:
				filter = new WorkFlowFilter(server);
				break;
			case 53:
				filter = new WorkInstructionFilter(server);
				break;
			case 54:
				filter = new OrderFilter(server);
				break;
			case 55:
				filter = new OrderItemFilter(server);
				break;
			case 57:
				filter = new ChecklistInstanceFilter(server);
				break;
			case 67:
				filter = new CarrierClassFilter(server);
				break;
			case 68:
				filter = new EquipmentClassFilter(server);
				break;
			case 69:
				filter = new PartClassFilter(server);
				break;
			case 84:
				filter = new CarrierClassCarrierFilter(server);
				break;
			case 85:
				filter = new EquipmentClassEquipmentFilter(server);
				break;
			case 86:
				filter = new PartClassPartFilter(server);
				break;
			case 100:
				filter = new LabelDataDefinitionFilter(server);
				break;
			case 103:
				filter = new LabelFilter(server);
				break;
			case 107:
				filter = new MasterRecipeFilter(server);
				break;
			case 109:
				filter = new ProcessBomFilter(server);
				break;
			case 110:
				filter = new ProcessBomItemFilter(server);
				break;
			case 117:
				filter = new ReportDesignFilter(server);
				break;
			case 118:
				filter = new ReportFilter(server);
				break;
			case 166:
				filter = new WorkCenterClassFilter(server);
				break;
			case 167:
				filter = new WorkCenterClassWorkCenterFilter(server);
				break;
			case 170:
				filter = new SiteFilter(server);
				break;
			case 171:
				filter = new AreaFilter(server);
				break;
			case 206:
				filter = new ConnectionFilter(server);
				break;
			case 207:
				filter = new PalletFilter(server);
				break;
			case 208:
				filter = new StorageUnitFilter(server);
				break;
			case 209:
				filter = new StorageUnitClassFilter(server);
				break;
			case 210:
				filter = new StorageUnitClassStorageUnitFilter(server);
				break;
			case 211:
				filter = new StorageZoneFilter(server);
				break;
			case 214:
				filter = new PortFilter(server);
				break;
			}
			if (filter != null) {
				ManagerSupport.setData(filter, dFilter);
			}

			return filter;
		} catch (Exception e) {
			throw new PnutsException(e, ctx);
		}
	}
}
