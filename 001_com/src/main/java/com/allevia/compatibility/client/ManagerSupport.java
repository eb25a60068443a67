/*
 * Gives code outside the client package static access to protected members of client objects:
 * typed getters for inner data, reflective replacement of inner data, state flag and event
 * triggers, setup helpers and wrapped constructors. Each getData overload is picked at compile
 * time from the argument's static type and casts the inner data, so a different data class throws
 * ClassCastException. setData finds the most specific setInnerData overload by reflection and
 * caches it in SETTERS, which all threads share. Most factories map null data to a server-only
 * constructor. A few build an empty data object and call markNew, and others pass the data on as
 * given.
 */
package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.Time;
import com.allevia.plantops.common.dataobjects.DATDefinition;
import com.allevia.plantops.common.dataobjects.DATRow;
import com.allevia.plantops.common.dataobjects.DAbstractBom;
import com.allevia.plantops.common.dataobjects.DAbstractBomItem;
import com.allevia.plantops.common.dataobjects.DAccessPrivilege;
import com.allevia.plantops.common.dataobjects.DAccount;
import com.allevia.plantops.common.dataobjects.DActivitySet;
import com.allevia.plantops.common.dataobjects.DActivitySetTask;
import com.allevia.plantops.common.dataobjects.DAddOn;
import com.allevia.plantops.common.dataobjects.DApplication;
import com.allevia.plantops.common.dataobjects.DApplicationLogItem;
import com.allevia.plantops.common.dataobjects.DArea;
import com.allevia.plantops.common.dataobjects.DBatch;
import com.allevia.plantops.common.dataobjects.DBox;
import com.allevia.plantops.common.dataobjects.DCarrier;
import com.allevia.plantops.common.dataobjects.DCarrierClass;
import com.allevia.plantops.common.dataobjects.DChecklistDefinition;
import com.allevia.plantops.common.dataobjects.DChecklistInstance;
import com.allevia.plantops.common.dataobjects.DConnection;
import com.allevia.plantops.common.dataobjects.DConsumedPart;
import com.allevia.plantops.common.dataobjects.DControlRecipe;
import com.allevia.plantops.common.dataobjects.DCreationSublotInfo;
import com.allevia.plantops.common.dataobjects.DDCSDefinition;
import com.allevia.plantops.common.dataobjects.DDCSInstance;
import com.allevia.plantops.common.dataobjects.DDataDictionary;
import com.allevia.plantops.common.dataobjects.DDataDictionaryClass;
import com.allevia.plantops.common.dataobjects.DDefectRepairEntry;
import com.allevia.plantops.common.dataobjects.DECODelta;
import com.allevia.plantops.common.dataobjects.DEditorTask;
import com.allevia.plantops.common.dataobjects.DEquipment;
import com.allevia.plantops.common.dataobjects.DEquipmentClass;
import com.allevia.plantops.common.dataobjects.DFSMConfiguration;
import com.allevia.plantops.common.dataobjects.DFSMConfigurationItem;
import com.allevia.plantops.common.dataobjects.DFSMRelationshipSelection;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DFlexibleStateModel;
import com.allevia.plantops.common.dataobjects.DForm;
import com.allevia.plantops.common.dataobjects.DFormTask;
import com.allevia.plantops.common.dataobjects.DGeneric;
import com.allevia.plantops.common.dataobjects.DGlobalPropertyConfig;
import com.allevia.plantops.common.dataobjects.DHierarchy;
import com.allevia.plantops.common.dataobjects.DInventoryBatch;
import com.allevia.plantops.common.dataobjects.DInventoryContainerHistory;
import com.allevia.plantops.common.dataobjects.DKeyed;
import com.allevia.plantops.common.dataobjects.DLDTag;
import com.allevia.plantops.common.dataobjects.DLDTagDefinition;
import com.allevia.plantops.common.dataobjects.DLDTagSet;
import com.allevia.plantops.common.dataobjects.DLDTagSetDefinition;
import com.allevia.plantops.common.dataobjects.DLDTemplate;
import com.allevia.plantops.common.dataobjects.DLabel;
import com.allevia.plantops.common.dataobjects.DLabelDataDefinition;
import com.allevia.plantops.common.dataobjects.DLabelDesign;
import com.allevia.plantops.common.dataobjects.DLabelHistory;
import com.allevia.plantops.common.dataobjects.DLabelVariable;
import com.allevia.plantops.common.dataobjects.DLibrary;
import com.allevia.plantops.common.dataobjects.DList;
import com.allevia.plantops.common.dataobjects.DLocale;
import com.allevia.plantops.common.dataobjects.DLocation;
import com.allevia.plantops.common.dataobjects.DLogItem;
import com.allevia.plantops.common.dataobjects.DMasterRecipe;
import com.allevia.plantops.common.dataobjects.DMeasuredValue;
import com.allevia.plantops.common.dataobjects.DMessagePack;
import com.allevia.plantops.common.dataobjects.DNamedFilter;
import com.allevia.plantops.common.dataobjects.DNamedPath;
import com.allevia.plantops.common.dataobjects.DObjectState;
import com.allevia.plantops.common.dataobjects.DObjectStateHistory;
import com.allevia.plantops.common.dataobjects.DOrderStep;
import com.allevia.plantops.common.dataobjects.DOrderStepInput;
import com.allevia.plantops.common.dataobjects.DOrderStepOutput;
import com.allevia.plantops.common.dataobjects.DOutputLotInfo;
import com.allevia.plantops.common.dataobjects.DPallet;
import com.allevia.plantops.common.dataobjects.DParameter;
import com.allevia.plantops.common.dataobjects.DPart;
import com.allevia.plantops.common.dataobjects.DPartClass;
import com.allevia.plantops.common.dataobjects.DPartQuantityOnHand;
import com.allevia.plantops.common.dataobjects.DPath;
import com.allevia.plantops.common.dataobjects.DPerformerESigDefinition;
import com.allevia.plantops.common.dataobjects.DPersistentObject;
import com.allevia.plantops.common.dataobjects.DPort;
import com.allevia.plantops.common.dataobjects.DProcessBom;
import com.allevia.plantops.common.dataobjects.DProcessOrder;
import com.allevia.plantops.common.dataobjects.DProcessOrderItem;
import com.allevia.plantops.common.dataobjects.DProducedSublotInfo;
import com.allevia.plantops.common.dataobjects.DProductionLine;
import com.allevia.plantops.common.dataobjects.DProductionQueue;
import com.allevia.plantops.common.dataobjects.DReport;
import com.allevia.plantops.common.dataobjects.DReportDataDefinition;
import com.allevia.plantops.common.dataobjects.DReportDesign;
import com.allevia.plantops.common.dataobjects.DResourceCondition;
import com.allevia.plantops.common.dataobjects.DResourceObjectHistory;
import com.allevia.plantops.common.dataobjects.DResourceRoute;
import com.allevia.plantops.common.dataobjects.DRoute;
import com.allevia.plantops.common.dataobjects.DRouteOperation;
import com.allevia.plantops.common.dataobjects.DRuntimeActivitySet;
import com.allevia.plantops.common.dataobjects.DRuntimeActivitySetStep;
import com.allevia.plantops.common.dataobjects.DRuntimeBom;
import com.allevia.plantops.common.dataobjects.DSPOutput;
import com.allevia.plantops.common.dataobjects.DSPParameter;
import com.allevia.plantops.common.dataobjects.DSTADefinition;
import com.allevia.plantops.common.dataobjects.DSTAInstance;
import com.allevia.plantops.common.dataobjects.DSemanticProperty;
import com.allevia.plantops.common.dataobjects.DSemanticPropertySet;
import com.allevia.plantops.common.dataobjects.DShift;
import com.allevia.plantops.common.dataobjects.DSite;
import com.allevia.plantops.common.dataobjects.DSourceSublotInfo;
import com.allevia.plantops.common.dataobjects.DState;
import com.allevia.plantops.common.dataobjects.DStateChangeResponse;
import com.allevia.plantops.common.dataobjects.DStateProxy;
import com.allevia.plantops.common.dataobjects.DStateProxyAssociationHistory;
import com.allevia.plantops.common.dataobjects.DStation;
import com.allevia.plantops.common.dataobjects.DStorageUnit;
import com.allevia.plantops.common.dataobjects.DStorageUnitClass;
import com.allevia.plantops.common.dataobjects.DStorageZone;
import com.allevia.plantops.common.dataobjects.DSublot;
import com.allevia.plantops.common.dataobjects.DSublotQuantityHistory;
import com.allevia.plantops.common.dataobjects.DSublotStorageHistory;
import com.allevia.plantops.common.dataobjects.DTask;
import com.allevia.plantops.common.dataobjects.DTaskGroup;
import com.allevia.plantops.common.dataobjects.DTaskGroupTaskRelationship;
import com.allevia.plantops.common.dataobjects.DTaskItem;
import com.allevia.plantops.common.dataobjects.DTemplateRecipe;
import com.allevia.plantops.common.dataobjects.DTestDefinition;
import com.allevia.plantops.common.dataobjects.DTestInstance;
import com.allevia.plantops.common.dataobjects.DTestResult;
import com.allevia.plantops.common.dataobjects.DTrackable;
import com.allevia.plantops.common.dataobjects.DTrackedObjectQueueHistory;
import com.allevia.plantops.common.dataobjects.DTrackedObjectStepHistory;
import com.allevia.plantops.common.dataobjects.DTransferSublotInfo;
import com.allevia.plantops.common.dataobjects.DTransition;
import com.allevia.plantops.common.dataobjects.DTransitionInstance;
import com.allevia.plantops.common.dataobjects.DTransitionReturnData;
import com.allevia.plantops.common.dataobjects.DUDADefinition;
import com.allevia.plantops.common.dataobjects.DUnit;
import com.allevia.plantops.common.dataobjects.DUnitOfMeasure;
import com.allevia.plantops.common.dataobjects.DUoMConversion;
import com.allevia.plantops.common.dataobjects.DUser;
import com.allevia.plantops.common.dataobjects.DUserGroup;
import com.allevia.plantops.common.dataobjects.DUserSequence;
import com.allevia.plantops.common.dataobjects.DVPVersionConfigItem;
import com.allevia.plantops.common.dataobjects.DVPVersionConfiguration;
import com.allevia.plantops.common.dataobjects.DVerifierESigDefinition;
import com.allevia.plantops.common.dataobjects.DVersionedObject;
import com.allevia.plantops.common.dataobjects.DVersionedRelationShipNode;
import com.allevia.plantops.common.dataobjects.DVersioningViolation;
import com.allevia.plantops.common.dataobjects.DViolationDetail;
import com.allevia.plantops.common.dataobjects.DWorkCenter;
import com.allevia.plantops.common.dataobjects.DWorkCenterClass;
import com.allevia.plantops.common.dataobjects.DWorkFlow;
import com.allevia.plantops.common.dataobjects.DWorkInstruction;
import com.allevia.plantops.common.dataobjects.DWorkOrder;
import com.allevia.plantops.common.dataobjects.DWorkSchedule;
import com.allevia.plantops.common.dataobjects.DXRefResults;
import com.allevia.plantops.common.measuredvalue.IUnitOfMeasure;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Bridge between the managers and the client classes. The managers live in another package and
 * cannot reach the protected constructors, inner data and state flags of the client objects;
 * they go through the static helpers here instead.
 */
public final class ManagerSupport {

	/** setInnerData overload resolved per client class and data class, see setData(Keyed, DKeyed). */
	private static final Map<Class<?>, Map<Class<?>, Method>> SETTERS = new ConcurrentHashMap<>();

	/**
	 * No instances are made; every member is static.
	 */
	private ManagerSupport() {
	}

	//****************************
	// Inner data access
	//****************************

	public static DKeyed getData(Keyed keyed) {
		// A Label held in a Keyed variable reaches this generic form and returns DKeyed, because
		// overloads are chosen from the static type. Each typed form below throws
		// ClassCastException when the inner data has another class.
		return (DKeyed) keyed.getInnerData();
	}

	public static DApplication getData(Application application) {
		return (DApplication) application.getInnerData();
	}

	public static DApplicationLogItem getData(ApplicationLogItem item) {
		return (DApplicationLogItem) item.getInnerData();
	}

	public static DArea getData(Area area) {
		return (DArea) area.getInnerData();
	}

	public static DATRow getData(ATRowBase row) {
		// Rows of any ATRowBase subclass yield DATRow.
		return (DATRow) row.getInnerData();
	}

	public static DBatch getData(Batch batch) {
		return (DBatch) batch.getInnerData();
	}

	public static DAbstractBom getData(BillOfMaterials bom) {
		// The static type decides the form, e.g. a ProcessBillOfMaterials held as BillOfMaterials
		// reaches this overload and is cast to DAbstractBom, not DProcessBom.
		return (DAbstractBom) bom.getInnerData();
	}

	public static DConnection getData(Connection connection) {
		return (DConnection) connection.getInnerData();
	}

	public static DControlRecipe getData(ControlRecipe controlRecipe) {
		return (DControlRecipe) controlRecipe.getInnerData();
	}

	public static DCreationSublotInfo getData(CreationSublotInfo info) {
		return (DCreationSublotInfo) info.getInnerData();
	}

	/**
	 * A form's inner data is DForm, the same data class createDeAnzaForm and
	 * createEventSheetHolder take.
	 */
	public static DForm getData(DeAnzaForm form) {
		return (DForm) form.getInnerData();
	}

	/**
	 * Images carry DGeneric data, the class createDsImage takes.
	 */
	public static DGeneric getData(DsImage image) {
		return (DGeneric) image.getInnerData();
	}

	public static DPersistentObject getData(DsPersistentObject object) {
		return (DPersistentObject) object.getInnerData();
	}

	public static DECODelta getData(ECODelta delta) {
		return (DECODelta) delta.getInnerData();
	}

	public static DEquipment getData(Equipment equipment) {
		return (DEquipment) equipment.getInnerData();
	}

	public static DFilter getData(Filter filter) {
		// Filters yield DFilter whatever their subclass, including typed ones such as
		// LabelDesignFilter.
		return (DFilter) filter.getInnerData();
	}

	public static DFSMRelationshipSelection getData(FSMRelationshipSelection selection) {
		return (DFSMRelationshipSelection) selection.getInnerData();
	}

	public static DGlobalPropertyConfig getData(GlobalPropertyConfig config) {
		return (DGlobalPropertyConfig) config.getInnerData();
	}

	public static DHierarchy getData(Hierarchy hierarchy) {
		return (DHierarchy) hierarchy.getInnerData();
	}

	public static DInventoryContainerHistory getData(InventoryContainerHistory history) {
		return (DInventoryContainerHistory) history.getInnerData();
	}

	public static DLabel getData(Label label) {
		return (DLabel) label.getInnerData();
	}

	public static DLabelDataDefinition getData(LabelDataDefinition definition) {
		return (DLabelDataDefinition) definition.getInnerData();
	}

	public static DLabelDesign getData(LabelDesign labelDesign) {
		return (DLabelDesign) labelDesign.getInnerData();
	}

	/**
	 * LibraryHolder data is a DAddOn, the class createAddOn and createLibraryHolder take, while
	 * Subroutine carries DLibrary.
	 */
	public static DAddOn getData(LibraryHolder libraryHolder) {
		return (DAddOn) libraryHolder.getInnerData();
	}

	public static DLocation getData(Location location) {
		return (DLocation) location.getInnerData();
	}

	public static DLogItem getData(LogItem logItem) {
		return (DLogItem) logItem.getInnerData();
	}

	public static DMasterRecipe getData(MasterRecipe masterRecipe) {
		return (DMasterRecipe) masterRecipe.getInnerData();
	}

	public static DNamedPath getData(NamedPath namedPath) {
		return (DNamedPath) namedPath.getInnerData();
	}

	public static DObjectStateHistory getData(ObjectStateHistory history) {
		return (DObjectStateHistory) history.getInnerData();
	}

	/**
	 * An Operation's inner data is a DRouteOperation, the class createOperation takes.
	 */
	public static DRouteOperation getData(Operation operation) {
		return (DRouteOperation) operation.getInnerData();
	}

	/**
	 * An Order carries DWorkOrder data, the class createOrder takes.
	 */
	public static DWorkOrder getData(Order order) {
		return (DWorkOrder) order.getInnerData();
	}

	public static DOrderStep getData(OrderStep orderStep) {
		return (DOrderStep) orderStep.getInnerData();
	}

	public static DOrderStepInput getData(OrderStepInput orderStepInput) {
		// Step inputs and outputs return the data classes that createPlannedConsumption and
		// createPlannedProduction take.
		return (DOrderStepInput) orderStepInput.getInnerData();
	}

	public static DOrderStepOutput getData(OrderStepOutput orderStepOutput) {
		return (DOrderStepOutput) orderStepOutput.getInnerData();
	}

	public static DOutputLotInfo getData(OutputLotInfo info) {
		return (DOutputLotInfo) info.getInnerData();
	}

	public static DPallet getData(Pallet pallet) {
		return (DPallet) pallet.getInnerData();
	}

	public static DPart getData(Part part) {
		return (DPart) part.getInnerData();
	}

	public static DPartClass getData(PartClass partClass) {
		return (DPartClass) partClass.getInnerData();
	}

	public static DPort getData(Port port) {
		return (DPort) port.getInnerData();
	}

	public static DProcessBom getData(ProcessBillOfMaterials bom) {
		return (DProcessBom) bom.getInnerData();
	}

	public static DProcessOrder getData(ProcessOrder processOrder) {
		return (DProcessOrder) processOrder.getInnerData();
	}

	/**
	 * ControlRecipe and ProcessStepControlRecipe both yield DControlRecipe, so callers cannot tell
	 * them apart by data class.
	 */
	public static DControlRecipe getData(ProcessStepControlRecipe recipe) {
		return (DControlRecipe) recipe.getInnerData();
	}

	public static DProducedSublotInfo getData(ProcessStepProducedSublotInfo info) {
		// The produced sublot info of a process step carries DProducedSublotInfo, the same class a
		// ProducedSublotInfo is built from.
		return (DProducedSublotInfo) info.getInnerData();
	}

	public static DProductionLine getData(ProductionLine productionLine) {
		return (DProductionLine) productionLine.getInnerData();
	}

	public static DSemanticPropertySet getData(SemanticPropertySet semanticPropertySet) {
		return (DSemanticPropertySet) semanticPropertySet.getInnerData();
	}

	public static DShift getData(Shift shift) {
		return (DShift) shift.getInnerData();
	}

	public static DSite getData(Site site) {
		return (DSite) site.getInnerData();
	}

	public static DSourceSublotInfo getData(SourceSublotInfo info) {
		return (DSourceSublotInfo) info.getInnerData();
	}

	public static DSPParameter getData(SPParameter parameter) {
		return (DSPParameter) parameter.getInnerData();
	}

	public static DSTADefinition getData(STADefinition definition) {
		return (DSTADefinition) definition.getInnerData();
	}

	public static DSTAInstance getData(STAInstance instance) {
		return (DSTAInstance) instance.getInnerData();
	}

	public static DStateProxy getData(StateProxy stateProxy) {
		return (DStateProxy) stateProxy.getInnerData();
	}

	public static DStateProxyAssociationHistory getData(StateProxyAssociationHistory history) {
		return (DStateProxyAssociationHistory) history.getInnerData();
	}

	public static DStation getData(Station station) {
		return (DStation) station.getInnerData();
	}

	public static DStorageUnit getData(StorageUnit storageUnit) {
		return (DStorageUnit) storageUnit.getInnerData();
	}

	public static DStorageUnitClass getData(StorageUnitClass storageUnitClass) {
		return (DStorageUnitClass) storageUnitClass.getInnerData();
	}

	public static DStorageZone getData(StorageZone storageZone) {
		return (DStorageZone) storageZone.getInnerData();
	}

	public static DSublot getData(Sublot sublot) {
		return (DSublot) sublot.getInnerData();
	}

	public static DSublotStorageHistory getData(SublotStorageHistory history) {
		return (DSublotStorageHistory) history.getInnerData();
	}

	public static DLibrary getData(Subroutine subroutine) {
		// A Subroutine's inner data is DLibrary, the class createSubroutine takes.
		return (DLibrary) subroutine.getInnerData();
	}

	public static DTask getData(Task task) {
		return (DTask) task.getInnerData();
	}

	public static DTaskGroup getData(TaskGroup taskGroup) {
		return (DTaskGroup) taskGroup.getInnerData();
	}

	public static DTemplateRecipe getData(TemplateRecipe templateRecipe) {
		return (DTemplateRecipe) templateRecipe.getInnerData();
	}

	public static DUDADefinition getData(UDADefinition definition) {
		return (DUDADefinition) definition.getInnerData();
	}

	public static DUnitOfMeasure getData(UnitOfMeasure unitOfMeasure) {
		return (DUnitOfMeasure) unitOfMeasure.getInnerData();
	}

	public static DUoMConversion getData(UoMConversion conversion) {
		return (DUoMConversion) conversion.getInnerData();
	}

	public static DUserGroup getData(UserGroup userGroup) {
		return (DUserGroup) userGroup.getInnerData();
	}

	public static DVPVersionConfiguration getData(VPVersionConfiguration configuration) {
		return (DVPVersionConfiguration) configuration.getInnerData();
	}

	public static DWorkCenter getData(WorkCenter workCenter) {
		return (DWorkCenter) workCenter.getInnerData();
	}

	public static DWorkCenterClass getData(WorkCenterClass workCenterClass) {
		return (DWorkCenterClass) workCenterClass.getInnerData();
	}

	public static DWorkFlow getData(WorkFlow workFlow) {
		return (DWorkFlow) workFlow.getInnerData();
	}

	public static DWorkInstruction getData(WorkInstruction instruction) {
		return (DWorkInstruction) instruction.getInnerData();
	}

	public static DWorkSchedule getData(WorkSchedule workSchedule) {
		return (DWorkSchedule) workSchedule.getInnerData();
	}

	/**
	 * Replaces the inner data of a keyed object. The most specific setInnerData overload of the
	 * object's class that accepts the data is called, so typed subclasses rebuild their supports.
	 */
	public static void setData(Keyed keyed, DKeyed data) {
		// Null is rejected before any lookup, so no setter is resolved or cached for it.
		if (data == null) {
			throw new IllegalArgumentException("Null data object is not allowed");
		}
		// The runtime classes of both arguments drive the lookup. A LabelHistory given a
		// DLabelHistory resolves to LabelHistory's own setInnerData(DLabelHistory), which then
		// calls up to its superclass, not to the inherited overload.
		Method setter = findSetter(keyed.getClass(), data.getClass());
		try {
			// invoke wraps anything the setter throws in InvocationTargetException. The branches
			// below unwrap it, so callers see the setter's own RuntimeException or Error, while a
			// checked cause arrives inside IllegalStateException.
			setter.invoke(keyed, data);
		} catch (java.lang.reflect.InvocationTargetException e) {
			Throwable cause = e.getCause();
			if (cause instanceof RuntimeException) {
				throw (RuntimeException) cause;
			}
			if (cause instanceof java.lang.Error) {
				throw (java.lang.Error) cause;
			}
			throw new IllegalStateException(cause);
		} catch (IllegalAccessException e) {
			// Wrapped unchecked so that setData declares no checked exceptions.
			throw new IllegalStateException(e);
		}
	}

	public static void setData(Filter filter, DFilter data) {
		// The overload is chosen at compile time from the DFilter parameter, with no reflective
		// lookup and no entry in SETTERS.
		filter.setInnerData(data);
	}

	/** With markUnchanged the object is also flagged as matching the server data just set. */
	public static void setData(Keyed keyed, DKeyed data, boolean markUnchanged) {
		// markUnchanged runs only after the new data is in place, so it is the last state change
		// the object sees. With false, the flags stay as setData left them.
		setData(keyed, data);
		if (markUnchanged) {
			keyed.markUnchanged();
		}
	}

	/**
	 * Copies the inner data of a state-changed object into the cached owner of the same type.
	 */
	public static void setInnerData(Keyed owner, Keyed source, short objectType) {
		// Only the source is checked. A source whose type code differs from objectType throws
		// before the owner is touched, while an owner that cannot take the data fails later in
		// setData with IllegalArgumentException from resolveSetter.
		if (ClassUtility.toObjectType(source) != objectType) {
			throw new IllegalArgumentException("Object type " + objectType + " does not match "
					+ source.getClass().getName());
		}
		// The owner receives the source's inner data object exactly as getInnerData returns it; no
		// copy is made here. Null inner data makes setData throw IllegalArgumentException.
		setData(owner, (DKeyed) source.getInnerData());
	}

	private static Method findSetter(Class<?> clientClass, Class<?> dataClass) {
		// Two-level cache keyed by runtime client class, then data class. A resolveSetter failure
		// propagates out of computeIfAbsent and stores nothing, so an unsupported pair is resolved
		// again on each call. The outer call returns before the inner one starts, so neither map
		// is updated from inside its own mapping function.
		return SETTERS.computeIfAbsent(clientClass, c -> new ConcurrentHashMap<>())
				.computeIfAbsent(dataClass, d -> resolveSetter(clientClass, d));
	}

	/** Walks up from the runtime class; the first class declaring a matching overload wins. */
	private static Method resolveSetter(Class<?> clientClass, Class<?> dataClass) {
		// The walk stops at the first ancestor outside AbstractClient, so setInnerData methods
		// declared by non-client ancestors are never considered.
		for (Class<?> c = clientClass; c != null && AbstractClient.class.isAssignableFrom(c); c = c.getSuperclass()) {
			Method best = null;
			// getDeclaredMethods lists only methods declared by c itself; inherited ones are met
			// on later passes. Protected and package-level overloads are included, while private
			// and static ones are skipped.
			for (Method m : c.getDeclaredMethods()) {
				if (!m.getName().equals("setInnerData") || m.getParameterTypes().length != 1
						|| Modifier.isPrivate(m.getModifiers()) || Modifier.isStatic(m.getModifiers())) {
					continue;
				}
				Class<?> p = m.getParameterTypes()[0];
				// A candidate replaces best when best's parameter is a supertype of the
				// candidate's. With setInnerData(DKeyed) and setInnerData(DLabelHistory) both
				// declared and DLabelHistory data, the DLabelHistory overload ends as best in
				// either order.
				if (p.isAssignableFrom(dataClass)
						&& (best == null || best.getParameterTypes()[0].isAssignableFrom(p))) {
					best = m;
				}
			}
			// A match in a subclass ends the search, even if an ancestor declares a narrower
			// overload.
			if (best != null) {
				// Lets invoke call protected and package-level setters without access checks. The
				// flag is set once per resolved Method, and the cache then reuses that object.
				best.setAccessible(true);
				return best;
			}
		}
		// Reached when no client class in the chain declares a setter that accepts the data class.
		throw new IllegalArgumentException(clientClass.getName() + " cannot take " + dataClass.getName());
	}

	//****************************
	// State flags and events
	//****************************

	public static void markUnchanged(AbstractClient client) {
		client.markUnchanged();
	}

	public static void markUnchangedAndFireSaved(Keyed keyed) {
		// The changed flag is cleared before the saved event is fired.
		keyed.markUnchanged();
		keyed.fireSaved();
	}

	public static void firePropertyChanged(DeAnzaForm form) {
		form.firePropertyChanged();
	}

	//****************************
	// Setup of new objects
	//****************************

	/** A new lot takes its order number from the work order it is created for. */
	public static void setupNewLot(Lot lot, Order workOrder) {
		// Without a work order, the lot's order number is left as it is.
		if (workOrder != null) {
			lot.setOrderNumber(workOrder.getOrderNumber());
		}
	}

	public static void setupNewWorkFlow(WorkFlow workFlow, String resourceRouteName) {
		workFlow.setResourceRouteName(resourceRouteName);
	}

	public static void setDefinition(STADefinition definition, STAInstance instance) {
		// The arguments come definition first, instance second; only the instance is changed.
		instance.setSTADefinition(definition);
	}

	public static void setConsumedParts(BomItem bomItem, Vector consumedParts) {
		// The raw Vector is handed on as given.
		bomItem.setConsumedParts(consumedParts);
	}

	//****************************
	// Names
	//****************************

	/** Splits "name\t.revision" into name and revision; the revision is empty when absent. */
	public static String[] splitName(String fullName) {
		return AbstractClient.Utility.splitName(fullName);
	}

	public static String concatName(String name, String revision) {
		return AbstractClient.Utility.concat(name, revision);
	}

	//****************************
	// Filters and values
	//****************************

	public static Filter createFilter(short objectType, Server server) {
		// The result is a plain Filter with only the type code set. Typed filters such as
		// LabelDesignFilter pass their code the same way through their super constructor.
		return new Filter(objectType, server);
	}

	public static void addSearchSiteIdBy(Filter filter, short operator, String siteId) {
		// The operator comes before the site id, as Filter.addSearchSiteIdBy takes them.
		filter.addSearchSiteIdBy(operator, siteId);
	}

	/** Null in gives null out, as for AbstractClient.toMeasuredValue. */
	public static MeasuredValue createMeasuredValue(DMeasuredValue data, Server server) throws Exception {
		return (data == null) ? null : new MeasuredValue(data, server);
	}

	/** The unit is either an IUnitOfMeasure or a unit symbol. */
	public static MeasuredValue createMeasuredValue(BigDecimal value, Object unit, int scale, Server server)
			throws Exception {
		// Any unit that is not an IUnitOfMeasure is cast to String, so a null unit goes to the
		// String constructor and any other type throws ClassCastException.
		if (unit instanceof IUnitOfMeasure) {
			return new MeasuredValue(value, (IUnitOfMeasure) unit, scale, server);
		}
		return new MeasuredValue(value, (String) unit, scale, server);
	}

	public static SPOutput createSPOutput(DSPOutput data) {
		// No server is passed; the output is built from the data alone.
		return new SPOutput(data);
	}

	//****************************
	// Factories: a null data object gives a new, unsaved instance
	//****************************

	public static AccessPrivilege createAccessPrivilege(DAccessPrivilege data, Server server) {
		// Each factory below with a null branch uses the server-only or parent-only constructor
		// for it, e.g. createAccessPrivilege(null, server) gives new AccessPrivilege(server).
		return (data == null) ? new AccessPrivilege(server) : new AccessPrivilege(data, server);
	}

	public static Account createAccount(DAccount data, Server server) {
		return (data == null) ? new Account(server) : new Account(data, server);
	}

	public static ActivitySet createActivitySet(DActivitySet data, Server server) {
		return (data == null) ? new ActivitySet(server) : new ActivitySet(data, server);
	}

	public static ActivitySetTask createActivitySetTask(DActivitySetTask data, Server server) {
		return (data == null) ? new ActivitySetTask(server) : new ActivitySetTask(data, server);
	}

	public static AddOn createAddOn(DAddOn data, Server server) {
		return (data == null) ? new AddOn(server) : new AddOn(data, server);
	}

	public static Application createApplication(DApplication data, Server server) {
		return (data == null) ? new Application(server) : new Application(data, server);
	}

	public static ApplicationLogItem createApplicationLogItem(DApplicationLogItem data, Server server) {
		return (data == null) ? new ApplicationLogItem(server) : new ApplicationLogItem(data, server);
	}

	public static Area createArea(DArea data, Server server) {
		return (data == null) ? new Area(server) : new Area(data, server);
	}

	public static ATDefinition createATDefinition(DATDefinition data, Server server) {
		return (data == null) ? new ATDefinition(server) : new ATDefinition(data, server);
	}

	public static ATHandler createATHandler(ATDefinition definition) {
		// Only the definition is passed; the handler gets no data object or separate server.
		return new ATHandler(definition);
	}

	public static ATRow createATRow(DATRow data, ATDefinition definition) {
		// The definition only supplies the server; it is not handed to the row.
		return new ATRow(data, definition.getServer());
	}

	public static ATRow createATRow(DATDefinition definition, Server server) {
		// This overload and the next both build a row from a definition, one from its data object
		// and one from the client object, with an explicit server.
		return new ATRow(definition, server);
	}

	public static ATRow createATRow(ATDefinition definition, Server server) {
		return new ATRow(definition, server);
	}

	public static Batch createBatch(DBatch data, Server server) {
		return (data == null) ? new Batch(server) : new Batch(data, server);
	}

	public static BillOfMaterials createBom(DAbstractBom data, Server server) {
		return (data == null) ? new BillOfMaterials(server) : new BillOfMaterials(data, server);
	}

	public static BomItem createBomItem(Server server) {
		// Server-only form for a fresh item; the overload after it maps null data to the same
		// constructor.
		return new BomItem(server);
	}

	public static BomItem createBomItem(DAbstractBomItem data, Server server) {
		return (data == null) ? new BomItem(server) : new BomItem(data, server);
	}

	public static BomItem createBomItem(DAbstractBomItem data, Categorical parent) {
		// Items built here belong to a parent Categorical, which takes the place of the server
		// argument.
		return (data == null) ? new BomItem(parent) : new BomItem(data, parent);
	}

	public static Box createBox(DBox data, Server server) {
		return (data == null) ? new Box(server) : new Box(data, server);
	}

	public static BoxHistory createBoxHistory(DTrackedObjectStepHistory data, Server server) {
		// The history and queue history factories have no null branch; the data object goes to the
		// constructor as given.
		return new BoxHistory(data, server);
	}

	public static BoxQueueHistory createBoxQueueHistory(DTrackedObjectQueueHistory data, Server server) {
		return new BoxQueueHistory(data, server);
	}

	public static Carrier createCarrier(DCarrier data, Server server) {
		return (data == null) ? new Carrier(server) : new Carrier(data, server);
	}

	public static CarrierClass createCarrierClass(DCarrierClass data, Server server) {
		return (data == null) ? new CarrierClass(server) : new CarrierClass(data, server);
	}

	public static Checklist createChecklist(DChecklistInstance data, Server server) {
		// No null branch, so a checklist from here always comes from data.
		return new Checklist(data, server);
	}

	public static ChecklistDefinition createChecklistDefinition(DChecklistDefinition data, Server server) {
		return (data == null) ? new ChecklistDefinition(server) : new ChecklistDefinition(data, server);
	}

	public static Connection createConnection(DConnection data, Server server) throws AlleviaException {
		// Unlike the owner overload below, this one can throw AlleviaException from the
		// constructor.
		return new Connection(data, server);
	}

	public static Connection createConnection(DConnection data, IConnectable owner) {
		// A connection owned by an IConnectable gets no server argument.
		return new Connection(data, owner);
	}

	public static ConsumedPart createConsumedPart(DConsumedPart data, BomItem parent) {
		return (data == null) ? new ConsumedPart(parent) : new ConsumedPart(data, parent);
	}

	public static ControlRecipe createControlRecipe(DControlRecipe data, Server server) {
		return (data == null) ? new ControlRecipe(server) : new ControlRecipe(data, server);
	}

	public static CreationSublotInfo createCreationSublotInfo(DCreationSublotInfo data, Server server) {
		return (data == null) ? new CreationSublotInfo(server) : new CreationSublotInfo(data, server);
	}

	public static DataCollectionSet createDataCollectionSet(DDCSDefinition data, Server server) {
		return (data == null) ? new DataCollectionSet(server) : new DataCollectionSet(data, server);
	}

	public static DataDictionary createDataDictionary(DDataDictionary data, Server server) {
		return (data == null) ? new DataDictionary(server) : new DataDictionary(data, server);
	}

	public static DataDictionaryClass createDataDictionaryClass(DDataDictionaryClass data, Server server) {
		return (data == null) ? new DataDictionaryClass(server) : new DataDictionaryClass(data, server);
	}

	public static DCInstance createDCInstance(DDCSInstance data, Server server) {
		return (data == null) ? new DCInstance(server) : new DCInstance(data, server);
	}

	public static DeAnzaForm createDeAnzaForm(DForm data, Server server) {
		return (data == null) ? new DeAnzaForm(server) : new DeAnzaForm(data, server);
	}

	public static DefectRepairEntry createDefectRepairEntry(DDefectRepairEntry data, TestInstance testInstance) {
		// Defect entries belong to a test instance, passed in place of a server.
		return new DefectRepairEntry(data, testInstance);
	}

	/** A new dependent row of the definition under the parent row. */
	public static DependentATRow createDepenentATRow(ATDefinition definition, ParentATRow parent) {
		// Both the definition and the parent row go to the constructor; no data object or server
		// is passed.
		return new DependentATRow(definition, parent);
	}

	public static DsImage createDsImage(DGeneric data, Server server) {
		return (data == null) ? new DsImage(server) : new DsImage(data, server);
	}

	public static DsList createDsList(DList data, Server server) {
		return (data == null) ? new DsList(server) : new DsList(data, server);
	}

	public static DsMessages createDsMessages(DMessagePack data, Server server) {
		return (data == null) ? new DsMessages(server) : new DsMessages(data, server);
	}

	public static DsPersistentObject createDsPersistentObject(DPersistentObject data, Server server) {
		return (data == null) ? new DsPersistentObject(server) : new DsPersistentObject(data, server);
	}

	public static ECODelta createECODelta(DECODelta data, Server server) {
		// No null branch; the delta always comes from data.
		return new ECODelta(data, server);
	}

	public static EditorTask createEditorTask(DEditorTask data, Server server) {
		return (data == null) ? new EditorTask(server) : new EditorTask(data, server);
	}

	public static Equipment createEquipment(DEquipment data, Server server) {
		return (data == null) ? new Equipment(server) : new Equipment(data, server);
	}

	public static EquipmentClass createEquipmentClass(DEquipmentClass data, Server server) {
		return (data == null) ? new EquipmentClass(server) : new EquipmentClass(data, server);
	}

	public static EquipmentHistory createEquipmentHistory(DResourceObjectHistory data, Server server) {
		// The equipment, production line, work center and work flow history factories all take
		// DResourceObjectHistory and have no null branch.
		return new EquipmentHistory(data, server);
	}

	public static EventSheetHolder createEventSheetHolder(DForm data, Server server) {
		return (data == null) ? new EventSheetHolder(server) : new EventSheetHolder(data, server);
	}

	public static FlexibleStateModel createFlexibleStateModel(DFlexibleStateModel data, Server server) {
		return (data == null) ? new FlexibleStateModel(server) : new FlexibleStateModel(data, server);
	}

	public static FormTask createFormTask(DFormTask data, Server server) {
		return (data == null) ? new FormTask(server) : new FormTask(data, server);
	}

	public static FSMConfiguration createFSMConfiguration(DFSMConfiguration data, Server server) {
		return (data == null) ? new FSMConfiguration(server) : new FSMConfiguration(data, server);
	}

	public static FSMConfigurationItem createFSMConfigurationItem(DFSMConfigurationItem data, Categorical parent) {
		// Configuration items belong to a parent Categorical rather than a server.
		return (data == null) ? new FSMConfigurationItem(parent) : new FSMConfigurationItem(data, parent);
	}

	public static FSMRelationshipSelection createFSMRelationshipSelection(DFSMRelationshipSelection data,
			Server server) {
		return (data == null) ? new FSMRelationshipSelection(server) : new FSMRelationshipSelection(data, server);
	}

	public static GlobalPropertyConfig createGlobalPropertyConfig(DGlobalPropertyConfig data, Server server) {
		return (data == null) ? new GlobalPropertyConfig(server) : new GlobalPropertyConfig(data, server);
	}

	public static Hierarchy createHierarchy(DHierarchy data, Server server) {
		return (data == null) ? new Hierarchy(server) : new Hierarchy(data, server);
	}

	public static InventoryBatch createInventoryBatch(DInventoryBatch data, Server server) {
		return (data == null) ? new InventoryBatch(server) : new InventoryBatch(data, server);
	}

	public static InventoryContainerHistory createInventoryContainerHistory(DInventoryContainerHistory data,
			Server server) {
		return (data == null) ? new InventoryContainerHistory(server) : new InventoryContainerHistory(data, server);
	}

	public static Label createLabel(DLabel data, Server server) {
		return (data == null) ? new Label(server) : new Label(data, server);
	}

	public static LabelDataDefinition createLabelDataDefinition(DLabelDataDefinition data, Server server) {
		return (data == null) ? new LabelDataDefinition(server) : new LabelDataDefinition(data, server);
	}

	public static LabelDesign createLabelDesign(DLabelDesign data, Server server) {
		return (data == null) ? new LabelDesign(server) : new LabelDesign(data, server);
	}

	public static LabelHistory createLabelHistory(DLabelHistory data, Server server) {
		// The LabelHistory constructor is protected, so managers in another package create entries
		// here. There is no null branch.
		return new LabelHistory(data, server);
	}

	/** A variable belongs to its label data definition, which is looked up by the data's key. */
	public static LabelVariable createLabelVariable(DLabelVariable data, Server server) {
		// The data must not be null, because its parent key is read first.
		long parentKey = data.getLabelDataDefinitionKey();
		Keyed parent;
		try {
			// The server is cast to ServerImpl to reach the label data definition manager. A read
			// failure becomes IllegalStateException with the AlleviaException as its cause.
			parent = ((ServerImpl) server).getLabelDataDefinitionManager().getObject(parentKey);
		} catch (AlleviaException e) {
			throw new IllegalStateException("LabelDataDefinition " + parentKey + " cannot be read", e);
		}
		// A key with no stored definition also ends in IllegalStateException, so no variable is
		// built without its parent.
		if (parent == null) {
			throw new IllegalStateException("LabelDataDefinition " + parentKey + " does not exist");
		}
		// The parent is cast to Categorical, the parent type the variable constructor takes.
		return new LabelVariable(data, (Categorical) parent);
	}

	public static LDTag createLDTag(DLDTag data, DLDTagDefinition definition, Categorical parent) {
		LDTag tag = (data == null) ? new LDTag(parent) : new LDTag(data, parent);
		// The definition is applied after construction, for new and existing tags alike. Null
		// leaves the tag as its constructor set it.
		if (definition != null) {
			tag.setLDTagDefinition(definition);
		}
		return tag;
	}

	public static LDTagDefinition createLDTagDefinition(DLDTagDefinition data, Categorical parent) {
		return (data == null) ? new LDTagDefinition(parent) : new LDTagDefinition(data, parent);
	}

	public static LDTagSet createLDTagSet(DLDTagSet data, Categorical parent) {
		return (data == null) ? new LDTagSet(parent) : new LDTagSet(data, parent);
	}

	public static LDTagSetDefinition createLDTagSetDefinition(DLDTagSetDefinition data, Server server) {
		return (data == null) ? new LDTagSetDefinition(server) : new LDTagSetDefinition(data, server);
	}

	public static LDTemplate createLDTemplate(DLDTemplate data, Server server) {
		return (data == null) ? new LDTemplate(server) : new LDTemplate(data, server);
	}

	public static LibraryHolder createLibraryHolder(DAddOn data, Server server) {
		return (data == null) ? new LibraryHolder(server) : new LibraryHolder(data, server);
	}

	public static Locale createLocale(DLocale data, Server server) {
		return (data == null) ? new Locale(server) : new Locale(data, server);
	}

	public static Location createLocation(DLocation data, Server server) {
		return (data == null) ? new Location(server) : new Location(data, server);
	}

	public static LogItem createLogItem(DLogItem data, Server server) {
		return (data == null) ? new LogItem(server) : new LogItem(data, server);
	}

	public static Lot createLot(DTrackable data, Server server) {
		// Lots are built from DTrackable data.
		return (data == null) ? new Lot(server) : new Lot(data, server);
	}

	public static LotHistory createLotHistory(DTrackedObjectStepHistory data, Server server) {
		// No null branch; this and the next factory take the data as given.
		return new LotHistory(data, server);
	}

	public static LotQueueHistory createLotQueueHistory(DTrackedObjectQueueHistory data, Server server) {
		return new LotQueueHistory(data, server);
	}

	public static MasterRecipe createMasterRecipe(DMasterRecipe data, Server server) {
		// Master recipes get an empty DMasterRecipe instead of a server-only constructor, and
		// markNew flags them as new. With data, they stay as the constructor sets them.
		// createOrderStepOutput, createSemanticPropertySet and createProcessStepConsumedSublotInfo
		// follow the same pattern.
		MasterRecipe result = new MasterRecipe((data == null) ? new DMasterRecipe() : data, server);
		if (data == null) {
			result.markNew();
		}
		return result;
	}

	public static NamedFilter createNamedFilter(DNamedFilter data, Server server) {
		return (data == null) ? new NamedFilter(server) : new NamedFilter(data, server);
	}

	public static NamedPath createNamedPath(DNamedPath data, Server server) {
		return (data == null) ? new NamedPath(server) : new NamedPath(data, server);
	}

	public static ObjectState createObjectState(DObjectState data, Server server) {
		return (data == null) ? new ObjectState(server) : new ObjectState(data, server);
	}

	public static ObjectStateHistory createObjectStateHistory(DObjectStateHistory data, Server server) {
		return (data == null) ? new ObjectStateHistory(server) : new ObjectStateHistory(data, server);
	}

	public static Operation createOperation(DRouteOperation data, Server server) {
		return (data == null) ? new Operation(server) : new Operation(data, server);
	}

	public static Order createOrder(DWorkOrder data, Server server) {
		return (data == null) ? new Order(server) : new Order(data, server);
	}

	public static OrderItem createOrderItem(Server server) {
		// This factory takes no data object; each item it makes is fresh.
		return new OrderItem(server);
	}

	public static OrderStep createOrderStep(DOrderStep data, Server server) {
		return (data == null) ? new OrderStep(server) : new OrderStep(data, server);
	}

	public static OrderStepInput createOrderStepInput(DOrderStepInput data, Server server) {
		return (data == null) ? new OrderStepInput(server) : new OrderStepInput(data, server);
	}

	public static OrderStepOutput createOrderStepOutput(DOrderStepOutput data, Server server) {
		OrderStepOutput result = new OrderStepOutput((data == null) ? new DOrderStepOutput() : data, server);
		if (data == null) {
			result.markNew();
		}
		return result;
	}

	public static Pallet createPallet(DPallet data, Server server) {
		return (data == null) ? new Pallet(server) : new Pallet(data, server);
	}

	public static Parameter createParameter(DParameter data, Server server) {
		return (data == null) ? new Parameter(server) : new Parameter(data, server);
	}

	public static Part createPart(DPart data, Server server) {
		return (data == null) ? new Part(server) : new Part(data, server);
	}

	public static PartClass createPartClass(DPartClass data, Server server) {
		return (data == null) ? new PartClass(server) : new PartClass(data, server);
	}

	/** PartQuantityOnHand is a plain value holder and keeps no server. */
	public static PartQuantityOnHand createPartQuantityOnHand(DPartQuantityOnHand data, Server server) {
		return new PartQuantityOnHand(data);
	}

	public static Path createPath(DPath data, Server server) {
		return (data == null) ? new Path(server) : new Path(data, server);
	}

	public static PerformerESigDefinition createPerformerESignature(DPerformerESigDefinition data, Server server) {
		return (data == null) ? new PerformerESigDefinition(server) : new PerformerESigDefinition(data, server);
	}

	/** Planned consumptions belong to their process step when it is known. */
	public static PlannedConsumption createPlannedConsumption(Categorical processStep, DOrderStepInput data,
			Server server) {
		// With null data the process step is ignored, e.g. createPlannedConsumption(step, null,
		// server) gives new PlannedConsumption(server). With data, a non-null step becomes the
		// parent; otherwise the server is used.
		if (data == null) {
			return new PlannedConsumption(server);
		}
		return (processStep != null) ? new PlannedConsumption(data, processStep) : new PlannedConsumption(data, server);
	}

	public static PlannedProduction createPlannedProduction(Categorical processStep, DOrderStepOutput data,
			Server server) {
		// Same choice as createPlannedConsumption, applied to output data.
		if (data == null) {
			return new PlannedProduction(server);
		}
		return (processStep != null) ? new PlannedProduction(data, processStep) : new PlannedProduction(data, server);
	}

	public static Port createPort(DPort data, Server server) {
		return (data == null) ? new Port(server) : new Port(data, server);
	}

	public static Port createPort(DPort data, IConnectable owner) {
		// This port overload is owned by an IConnectable instead of a server, as in
		// createConnection.
		return (data == null) ? new Port(owner) : new Port(data, owner);
	}

	/** A new process BOM starts without a produced part. */
	public static ProcessBillOfMaterials createProcessBillOfMaterials(DProcessBom data, Server server) {
		// (Part) null selects the constructor whose first parameter is a Part.
		return (data == null) ? new ProcessBillOfMaterials((Part) null, server) : new ProcessBillOfMaterials(data, server);
	}

	public static ProcessOrder createProcessOrder(DProcessOrder data, Server server) {
		return (data == null) ? new ProcessOrder(server) : new ProcessOrder(data, server);
	}

	public static ProcessOrderItem createProcessOrderItem(DProcessOrderItem data, Server server) {
		// No null branch; the item always comes from data.
		return new ProcessOrderItem(data, server);
	}

	public static ProcessStep createProcessStep(DOrderStep data, Server server) {
		// Process steps take the same DOrderStep data class as OrderStep.
		return (data == null) ? new ProcessStep(server) : new ProcessStep(data, server);
	}

	public static ProcessStepConsumedSublotInfo createProcessStepConsumedSublotInfo(Categorical processStep,
			DOrderStepInput data, Server server) {
		// Unlike createPlannedConsumption, null data still honours the process step. An empty
		// DOrderStepInput is made, and the parent or the server is chosen just as for existing
		// data.
		DOrderStepInput inner = (data == null) ? new DOrderStepInput() : data;
		ProcessStepConsumedSublotInfo result = (processStep != null)
				? new ProcessStepConsumedSublotInfo(inner, processStep)
				: new ProcessStepConsumedSublotInfo(inner, server);
		if (data == null) {
			// markNew applies only to the empty data made above.
			result.markNew();
		}
		return result;
	}

	public static ProcessStepControlRecipe createProcessStepControlRecipe(DControlRecipe data, Server server) {
		return (data == null) ? new ProcessStepControlRecipe(server) : new ProcessStepControlRecipe(data, server);
	}

	public static ProcessStepProducedSublotInfo createProcessStepProducedSublotInfo(OrderStepOutput parent,
			DProducedSublotInfo data, Server server) {
		// The parent output goes to both constructors, with the data between parent and server
		// when it is present.
		return (data == null) ? new ProcessStepProducedSublotInfo(parent, server)
				: new ProcessStepProducedSublotInfo(parent, data, server);
	}

	public static ProducedSublotInfo createProducedSublotInfo(DProducedSublotInfo data, Server server) {
		return (data == null) ? new ProducedSublotInfo(server) : new ProducedSublotInfo(data, server);
	}

	public static ProductionLine createProductionLine(DProductionLine data, Server server) {
		return (data == null) ? new ProductionLine(server) : new ProductionLine(data, server);
	}

	public static ProductionLineHistory createProductionLineHistory(DResourceObjectHistory data, Server server) {
		return new ProductionLineHistory(data, server);
	}

	public static ProductionQueue createProductionQueue(DProductionQueue data, Server server) {
		return (data == null) ? new ProductionQueue(server) : new ProductionQueue(data, server);
	}

	public static Report createReport(DReport data, Server server) {
		return (data == null) ? new Report(server) : new Report(data, server);
	}

	/** A new, unsaved report of the given design. */
	public static Report createReport(ReportDesign design, Server server) {
		return new Report(design, server);
	}

	public static ReportDataDefinition createReportDataDefinition(DReportDataDefinition data, Server server) {
		return (data == null) ? new ReportDataDefinition(server) : new ReportDataDefinition(data, server);
	}

	public static ReportDesign createReportDesign(DReportDesign data, Server server) {
		return (data == null) ? new ReportDesign(server) : new ReportDesign(data, server);
	}

	public static ResourceCondition createResourceCondition(DResourceCondition data, Server server) {
		return (data == null) ? new ResourceCondition(server) : new ResourceCondition(data, server);
	}

	public static ResourceRoute createResourceRoute(DResourceRoute data, Server server) {
		return (data == null) ? new ResourceRoute(server) : new ResourceRoute(data, server);
	}

	public static Route createRoute(DRoute data, Server server) {
		return (data == null) ? new Route(server) : new Route(data, server);
	}

	public static RTBom createRTBom(DRuntimeBom data, Server server) {
		return (data == null) ? new RTBom(server) : new RTBom(data, server);
	}

	public static RuntimeActivitySet createRuntimeActivitySet(DRuntimeActivitySet data, Server server) {
		return (data == null) ? new RuntimeActivitySet(server) : new RuntimeActivitySet(data, server);
	}

	public static RuntimeActivitySetStep createRuntimeActivitySetStep(DRuntimeActivitySetStep data,
			RuntimeActivitySet runtimeSet) {
		// Steps belong to a runtime set, which takes the place of the server argument.
		return new RuntimeActivitySetStep(data, runtimeSet);
	}

	public static RuntimeDCS createRuntimeDCS(DataCollectionSet definition, Keyed owner) {
		// The runtime set is built from a definition for the given owner; no data object is
		// involved.
		return new RuntimeDCS(definition, owner);
	}

	public static SemanticProperty createSemanticProperty(DSemanticProperty data, Server server) {
		return (data == null) ? new SemanticProperty(server) : new SemanticProperty(data, server);
	}

	public static SemanticPropertySet createSemanticPropertySet(DSemanticPropertySet data, Server server) {
		// Same pattern as createMasterRecipe: an empty DSemanticPropertySet, then markNew.
		SemanticPropertySet result = new SemanticPropertySet((data == null) ? new DSemanticPropertySet() : data,
				server);
		if (data == null) {
			result.markNew();
		}
		return result;
	}

	public static Shift createShift(DShift data, Server server) {
		return (data == null) ? new Shift(server) : new Shift(data, server);
	}

	public static Site createSite(DSite data, Server server) {
		return (data == null) ? new Site(server) : new Site(data, server);
	}

	public static SourceSublotInfo createSourceSublotInfo(DSourceSublotInfo data, Server server) {
		return (data == null) ? new SourceSublotInfo(server) : new SourceSublotInfo(data, server);
	}

	public static STAInstance createSTAInstance(DSTAInstance data, Server server) {
		// No null branch, and no definition is attached here, unlike the overload below.
		return new STAInstance(data, server);
	}

	/** A new instance is laid out by its definition; an existing one just gets it attached. */
	public static STAInstance createSTAInstance(DSTAInstance data, STADefinition definition) {
		if (data == null) {
			return new STAInstance(definition);
		}
		// The server comes from the definition.
		STAInstance result = new STAInstance(data, definition.getServer());
		// The definition is attached after construction through setSTADefinition, the call
		// setDefinition also makes.
		result.setSTADefinition(definition);
		return result;
	}

	public static State createState(DState data, Categorical parent) {
		// States belong to a parent Categorical.
		return (data == null) ? new State(parent) : new State(data, parent);
	}

	public static StateChangeResponse createStateChangeResponse(DStateChangeResponse data, Server server) {
		return new StateChangeResponse(data, server);
	}

	public static StateProxy createStateProxy(DStateProxy data, Server server) {
		return (data == null) ? new StateProxy(server) : new StateProxy(data, server);
	}

	public static Station createStation(DStation data, Server server) {
		return (data == null) ? new Station(server) : new Station(data, server);
	}

	public static StorageUnit createStorageUnit(DStorageUnit data, Server server) {
		return (data == null) ? new StorageUnit(server) : new StorageUnit(data, server);
	}

	public static StorageUnitClass createStorageUnitClass(DStorageUnitClass data, Server server) {
		return (data == null) ? new StorageUnitClass(server) : new StorageUnitClass(data, server);
	}

	public static StorageZone createStorageZone(DStorageZone data, Server server) {
		return (data == null) ? new StorageZone(server) : new StorageZone(data, server);
	}

	public static Sublot createSublot(DSublot data, Server server) {
		return (data == null) ? new Sublot(server) : new Sublot(data, server);
	}

	public static SublotQuantityHistory createSublotQuantityHistory(DSublotQuantityHistory data, Server server) {
		return (data == null) ? new SublotQuantityHistory(server) : new SublotQuantityHistory(data, server);
	}

	public static SublotRevision createSublotRevision(DSublot data, Server server, Time from, Time to) {
		// The from and to times go to both constructors.
		return (data == null) ? new SublotRevision(server, from, to) : new SublotRevision(data, server, from, to);
	}

	public static SublotStorageHistory createSublotStorageHistory(DSublotStorageHistory data, Server server) {
		return (data == null) ? new SublotStorageHistory(server) : new SublotStorageHistory(data, server);
	}

	public static Subroutine createSubroutine(DLibrary data, Server server) {
		return (data == null) ? new Subroutine(server) : new Subroutine(data, server);
	}

	public static TaskGroup createTaskGroup(DTaskGroup data, Server server) {
		return (data == null) ? new TaskGroup(server) : new TaskGroup(data, server);
	}

	public static TaskGroupTaskRelationship createTaskGroupTaskRelationship(DTaskGroupTaskRelationship data,
			Categorical owner) {
		return (data == null) ? new TaskGroupTaskRelationship(owner) : new TaskGroupTaskRelationship(data, owner);
	}

	public static TaskItem createTaskItem(DTaskItem data, Categorical parent) {
		return (data == null) ? new TaskItem(parent) : new TaskItem(data, parent);
	}

	public static TemplateRecipe createTemplateRecipe(DTemplateRecipe data, Server server) {
		return (data == null) ? new TemplateRecipe(server) : new TemplateRecipe(data, server);
	}

	public static TestDefinition createTestDefinition(DTestDefinition data, Server server) {
		return (data == null) ? new TestDefinition(server) : new TestDefinition(data, server);
	}

	public static TestInstance createTestInstance(DTestInstance data, Server server, TestDefinition definition) {
		// No null branch; the definition goes to the constructor along with the data.
		return new TestInstance(data, server, definition);
	}

	public static TestResult createTestResult(DTestResult data, TestInstance testInstance) {
		// Results belong to a test instance, passed in place of a server.
		return new TestResult(data, testInstance);
	}

	public static TransferSublotInfo createTransferSublotInfo(DTransferSublotInfo data, Server server) {
		return (data == null) ? new TransferSublotInfo(server) : new TransferSublotInfo(data, server);
	}

	public static Transition createTransition(DTransition data, Categorical flexibleStateModel) {
		// Transitions, like transition instances, are parented by the flexible state model, typed
		// here as Categorical.
		return (data == null) ? new Transition(flexibleStateModel) : new Transition(data, flexibleStateModel);
	}

	public static TransitionInstance createTransitionInstance(DTransitionInstance data,
			Categorical flexibleStateModel) {
		return (data == null) ? new TransitionInstance(flexibleStateModel)
				: new TransitionInstance(data, flexibleStateModel);
	}

	public static TransitionReturnData createTransitionReturnData(DTransitionReturnData data, Server server) {
		return (data == null) ? new TransitionReturnData(server) : new TransitionReturnData(data, server);
	}

	public static UDADefinition createUDADefinition(DUDADefinition data, Server server) {
		return (data == null) ? new UDADefinition(server) : new UDADefinition(data, server);
	}

	public static Unit createUnit(DUnit data, Server server) {
		return (data == null) ? new Unit(server) : new Unit(data, server);
	}

	public static UnitHistory createUnitHistory(DTrackedObjectStepHistory data, Server server) {
		return new UnitHistory(data, server);
	}

	public static UnitOfMeasure createUnitOfMeasure(DUnitOfMeasure data, Server server) {
		return (data == null) ? new UnitOfMeasure(server) : new UnitOfMeasure(data, server);
	}

	public static UnitQueueHistory createUnitQueueHistory(DTrackedObjectQueueHistory data, Server server) {
		return new UnitQueueHistory(data, server);
	}

	/** A conversion built from server data is a stored one. */
	public static UoMConversion createUoMConversion(DUoMConversion data, Server server) {
		// The third argument true is passed only with data; null data gives the server-only
		// constructor.
		return (data == null) ? new UoMConversion(server) : new UoMConversion(data, server, true);
	}

	public static User createUser(DUser data, Server server) {
		return (data == null) ? new User(server) : new User(data, server);
	}

	public static UserGroup createUserGroup(DUserGroup data, Server server) {
		return (data == null) ? new UserGroup(server) : new UserGroup(data, server);
	}

	public static UserSequence createUserSequence(DUserSequence data, Server server) {
		return (data == null) ? new UserSequence(server) : new UserSequence(data, server);
	}

	public static VerifierESigDefinition createVerifierESignature(DVerifierESigDefinition data, Server server) {
		return (data == null) ? new VerifierESigDefinition(server) : new VerifierESigDefinition(data, server);
	}

	public static VersionedObject createVersionedObject(DVersionedObject data, Server server) {
		return (data == null) ? new VersionedObject(server) : new VersionedObject(data, server);
	}

	public static VersionedRelationShipNode createVersionedRelationShipNode(DVersionedRelationShipNode data,
			Server server) {
		return (data == null) ? new VersionedRelationShipNode(server) : new VersionedRelationShipNode(data, server);
	}

	public static VersionHierarchyRoot createVersionHierarchyRoot(DVersionedObject data, Server server) {
		// Hierarchy roots take DVersionedObject data, the same class as createVersionedObject.
		return (data == null) ? new VersionHierarchyRoot(server) : new VersionHierarchyRoot(data, server);
	}

	public static VersioningViolation createVersioningViolation(DVersioningViolation data, Server server) {
		return (data == null) ? new VersioningViolation(server) : new VersioningViolation(data, server);
	}

	public static ViolationDetail createViolationDetail(DViolationDetail data, Server server) {
		return (data == null) ? new ViolationDetail(server) : new ViolationDetail(data, server);
	}

	public static VPVersionConfigItem createVPVersionConfigItem(DVPVersionConfigItem data, Categorical owner) {
		// Config items belong to an owning Categorical rather than a server.
		return (data == null) ? new VPVersionConfigItem(owner) : new VPVersionConfigItem(data, owner);
	}

	public static VPVersionConfiguration createVPVersionConfiguration(DVPVersionConfiguration data, Server server) {
		return (data == null) ? new VPVersionConfiguration(server) : new VPVersionConfiguration(data, server);
	}

	public static WorkCenter createWorkCenter(DWorkCenter data, Server server) {
		return (data == null) ? new WorkCenter(server) : new WorkCenter(data, server);
	}

	public static WorkCenterClass createWorkCenterClass(DWorkCenterClass data, Server server) {
		return (data == null) ? new WorkCenterClass(server) : new WorkCenterClass(data, server);
	}

	public static WorkCenterHistory createWorkCenterHistory(DResourceObjectHistory data, Server server) {
		// No null branch, as for the other resource history factories.
		return new WorkCenterHistory(data, server);
	}

	public static WorkFlow createWorkFlow(DWorkFlow data, Server server) {
		return (data == null) ? new WorkFlow(server) : new WorkFlow(data, server);
	}

	public static WorkFlowHistory createWorkFlowHistory(DResourceObjectHistory data, Server server) {
		return new WorkFlowHistory(data, server);
	}

	public static WorkInstruction createWorkInstruction(DWorkInstruction data, Server server) {
		return (data == null) ? new WorkInstruction(server) : new WorkInstruction(data, server);
	}

	public static WorkSchedule createWorkSchedule(DWorkSchedule data, Server server) {
		return (data == null) ? new WorkSchedule(server) : new WorkSchedule(data, server);
	}

	public static XRefResults createXRefResults(DXRefResults data, Server server) {
		// No null branch; the results always come from data.
		return new XRefResults(data, server);
	}
}
