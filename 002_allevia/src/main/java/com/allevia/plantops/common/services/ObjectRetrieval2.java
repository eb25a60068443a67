/*
 * Declares the retrieval contract for plant-operations data objects, published both as a remote
 * EJB business interface and as a SOAP web service whose port type is ObjectRetrieval2 in the
 * given target namespace. Many operations repeat one shape per object type: one object by long
 * key, one by String name, or an array matching a DFilter. Each of those shapes also takes a
 * DReadInfo that travels with the request. A second group walks relations between objects,
 * identifying them by a key paired with a short type or index code: connections, ports, paths,
 * parent and source lots, and upstream or downstream connectables. Every operation declares the
 * checked AlleviaServerException, so each call site has to catch it or pass it on.
 */
package com.allevia.plantops.common.services;

import com.allevia.plantops.common.dataobjects.DAccessPrivilege;
import com.allevia.plantops.common.dataobjects.DActivitySet;
import com.allevia.plantops.common.dataobjects.DAddOn;
import com.allevia.plantops.common.dataobjects.DApplication;
import com.allevia.plantops.common.dataobjects.DApplicationLogItem;
import com.allevia.plantops.common.dataobjects.DArea;
import com.allevia.plantops.common.dataobjects.DBatch;
import com.allevia.plantops.common.dataobjects.DBlobData;
import com.allevia.plantops.common.dataobjects.DCUDSupport;
import com.allevia.plantops.common.dataobjects.DCarrierClass;
import com.allevia.plantops.common.dataobjects.DConnectable;
import com.allevia.plantops.common.dataobjects.DConnection;
import com.allevia.plantops.common.dataobjects.DControlRecipe;
import com.allevia.plantops.common.dataobjects.DDataDictionaryClass;
import com.allevia.plantops.common.dataobjects.DEquipmentClass;
import com.allevia.plantops.common.dataobjects.DFSMConfiguration;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DFlexibleStateModel;
import com.allevia.plantops.common.dataobjects.DGlobalPropertyConfig;
import com.allevia.plantops.common.dataobjects.DGraphInfo;
import com.allevia.plantops.common.dataobjects.DInventoryBatch;
import com.allevia.plantops.common.dataobjects.DInventoryBatchRelation;
import com.allevia.plantops.common.dataobjects.DInventoryContainerHistory;
import com.allevia.plantops.common.dataobjects.DLDTagSetDefinition;
import com.allevia.plantops.common.dataobjects.DLDTemplate;
import com.allevia.plantops.common.dataobjects.DLabel;
import com.allevia.plantops.common.dataobjects.DLabelDataDefinition;
import com.allevia.plantops.common.dataobjects.DLabelDesign;
import com.allevia.plantops.common.dataobjects.DLabelHistory;
import com.allevia.plantops.common.dataobjects.DLabelVariable;
import com.allevia.plantops.common.dataobjects.DLocale;
import com.allevia.plantops.common.dataobjects.DLocaleVariant;
import com.allevia.plantops.common.dataobjects.DLot;
import com.allevia.plantops.common.dataobjects.DMasterRecipe;
import com.allevia.plantops.common.dataobjects.DMeasuredValue;
import com.allevia.plantops.common.dataobjects.DNamedPath;
import com.allevia.plantops.common.dataobjects.DObjectStateHistory;
import com.allevia.plantops.common.dataobjects.DOrderStep;
import com.allevia.plantops.common.dataobjects.DOrderStepInput;
import com.allevia.plantops.common.dataobjects.DOrderStepOutput;
import com.allevia.plantops.common.dataobjects.DParameter;
import com.allevia.plantops.common.dataobjects.DPartClass;
import com.allevia.plantops.common.dataobjects.DPath;
import com.allevia.plantops.common.dataobjects.DPort;
import com.allevia.plantops.common.dataobjects.DProcessBom;
import com.allevia.plantops.common.dataobjects.DProcessOrder;
import com.allevia.plantops.common.dataobjects.DProcessOrderItem;
import com.allevia.plantops.common.dataobjects.DProducedSublotInfo;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DReport;
import com.allevia.plantops.common.dataobjects.DReportDataDefinition;
import com.allevia.plantops.common.dataobjects.DReportDesign;
import com.allevia.plantops.common.dataobjects.DRuntimeActivitySet;
import com.allevia.plantops.common.dataobjects.DRuntimeBomItem;
import com.allevia.plantops.common.dataobjects.DRuntimeConsumptionPlan;
import com.allevia.plantops.common.dataobjects.DRuntimeProductionPlan;
import com.allevia.plantops.common.dataobjects.DSTAInstance;
import com.allevia.plantops.common.dataobjects.DSemanticProperty;
import com.allevia.plantops.common.dataobjects.DSemanticPropertySet;
import com.allevia.plantops.common.dataobjects.DShift;
import com.allevia.plantops.common.dataobjects.DSite;
import com.allevia.plantops.common.dataobjects.DStateProxy;
import com.allevia.plantops.common.dataobjects.DStateProxyMember;
import com.allevia.plantops.common.dataobjects.DStorageUnit;
import com.allevia.plantops.common.dataobjects.DStorageUnitClass;
import com.allevia.plantops.common.dataobjects.DStorageZone;
import com.allevia.plantops.common.dataobjects.DSublot;
import com.allevia.plantops.common.dataobjects.DSublotStorageHistory;
import com.allevia.plantops.common.dataobjects.DTask;
import com.allevia.plantops.common.dataobjects.DTaskGroup;
import com.allevia.plantops.common.dataobjects.DTemplateRecipe;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DUnitOfMeasure;
import com.allevia.plantops.common.dataobjects.DUoMConversion;
import com.allevia.plantops.common.dataobjects.DUserGroup;
import com.allevia.plantops.common.dataobjects.DVPVersionConfiguration;
import com.allevia.plantops.common.dataobjects.DVersionedObject;
import com.allevia.plantops.common.dataobjects.DVersioningViolation;
import com.allevia.plantops.common.dataobjects.DWorkCenterClass;
import com.allevia.plantops.common.dataobjects.DWorkSchedule;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import javax.ejb.Remote;
import javax.jws.WebMethod;
import javax.jws.WebService;

/**
 * Both annotations apply to the same interface, so every parameter and return type must be usable
 * by EJB remote clients and by SOAP clients. Changing the name or targetNamespace below changes
 * the published WSDL port type, and SOAP clients generated from the earlier WSDL will no longer
 * match it.
 */
@Remote
@WebService(name="ObjectRetrieval2", targetNamespace="objectretrieval2.services.common.plantops.allevia.com")
public interface ObjectRetrieval2 {

	/**
	 * The time is given in hundredths of a second, not milliseconds. A clock reading in
	 * milliseconds must be divided by 10 first: 123,456 ms becomes 12,345 cs, and integer division
	 * drops the final 6. The state proxy is chosen by its short code here, whereas the next
	 * operation takes the proxy's long key. Because no overloads exist in this interface, each
	 * JAX-WS operation name defaults to the Java method name, so renaming a method renames the
	 * SOAP operation.
	 */
	@WebMethod
	DStateProxyMember getActiveStateProxyMember(long timeStampInCentiSeconds, short stateProxyCode, DReadInfo optionalReadInfo)
	  throws AlleviaServerException;

	/**
	 * Returns an array rather than one member, so callers must handle any number of entries. The
	 * proxy is chosen by its long key and no point in time is passed, unlike the single-member
	 * lookup above.
	 */
	@WebMethod
	DStateProxyMember[] getActiveStateProxyMembersOfStateProxy(long stateProxyKey, DReadInfo optionalReadInfo)
	  throws AlleviaServerException;

	/**
	 * The ByKey, ByName and filter operations for access privileges set the pattern that many
	 * types below repeat: a long key or String name yields one object, and a DFilter yields an
	 * array.
	 */
	@WebMethod
	DAccessPrivilege getAccessPrivilegeByKey(long pKey, DReadInfo optionalReadInfo)
	  throws AlleviaServerException;

	@WebMethod
	DAccessPrivilege getAccessPrivilegeByName(String priv_name, DReadInfo optionalReadInfo)
	  throws AlleviaServerException;

	/**
	 * DFilter and DReadInfo together form the argument pair shared by most list queries in this
	 * interface. Any change to either type reaches every array-returning operation that takes
	 * them, on both the EJB and the SOAP side.
	 */
	@WebMethod
	DAccessPrivilege[] getAccessPrivileges(DFilter optionalFilter, DReadInfo optionalReadInfo)
	  throws AlleviaServerException;

	@WebMethod
	DActivitySet getActivitySetByKey(long actSetKey, DReadInfo optionalReadInfo)
	  throws AlleviaServerException;

	@WebMethod
	DActivitySet getActivitySetByName(String actSetName, DReadInfo optionalReadInfo)
	  throws AlleviaServerException;

	@WebMethod
	DActivitySet[] getActivitySets(DFilter optionalFilter, DReadInfo optionalReadInfo)
	  throws AlleviaServerException;

	@WebMethod
	DAddOn getAddOnByKey(long key, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DAddOn getAddOnByName(String name, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DAddOn[] getAddOns(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	/**
	 * Takes no DFilter, only read info. getUnitOfMeasures further down is the filtered form of the
	 * same query. getAllUoMConversions and getUoMConversions form the same unfiltered and filtered
	 * pair.
	 */
	@WebMethod
	DUnitOfMeasure[] getAllUnitOfMeasures(DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DUoMConversion[] getAllUoMConversions(DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DApplication getApplicationByKey(long key, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DApplication getApplicationByName(String name, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DApplicationLogItem getApplicationLogItemByKey(long key, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DApplicationLogItem getApplicationLogItemByName(String name, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DApplicationLogItem[] getApplicationLogItems(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	/**
	 * Accepts several names at once, so a client needing many properties makes one remote round
	 * trip instead of one per name. The result type is DGlobalPropertyConfig, not a type named
	 * after applications.
	 */
	@WebMethod
	DGlobalPropertyConfig[] getApplicationProperties(String[] names, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DApplication[] getApplications(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DArea getAreaByKey(long key, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DArea getAreaByName(String name, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DArea[] getAreas(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DBatch getBatchByKey(long key, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DBatch getBatchByName(String name, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DBatch[] getBatches(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	/**
	 * The two filter-based operations here return the consumption or production plans themselves.
	 * The two operations after them take a batchKey and stepKey pair and return DRuntimeBomItem
	 * arrays scoped to that one batch and step.
	 */
	@WebMethod
	DRuntimeConsumptionPlan[] getBomItemConsumptionPlans(DFilter filter, DReadInfo readInfo)
	  throws AlleviaServerException;

	@WebMethod
	DRuntimeProductionPlan[] getBomItemProductionPlans(DFilter filter, DReadInfo readInfo)
	  throws AlleviaServerException;

	/**
	 * batchKey and stepKey share the long type, so swapping them still compiles but queries a
	 * different scope. The same care applies to the production-plan counterpart that follows.
	 */
	@WebMethod
	DRuntimeBomItem[] getBomItemsWithConsumptionPlans(long batchKey, long stepKey, DReadInfo readInfo)
	  throws AlleviaServerException;

	@WebMethod
	DRuntimeBomItem[] getBomItemsWithProductionPlans(long batchKey, long stepKey, DReadInfo readInfo)
	  throws AlleviaServerException;

	/**
	 * The only lookup keyed by a short type code alone, with no long key or name.
	 */
	@WebMethod
	DCUDSupport getCUDSupportByType(short type, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DCarrierClass[] getCarrierClasses(DFilter filter1, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DCarrierClass getCarrierClassByKey(long key, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DCarrierClass getCarrierClassByName(String name, DReadInfo info)
	  throws AlleviaServerException;

	/**
	 * Each Checkout operation from here through getCheckoutTemplateRecipeByKey has a plain ByKey
	 * counterpart elsewhere in this interface that takes the same long key and returns the same
	 * type. A caller holding one key can therefore reach either form.
	 */
	@WebMethod
	DActivitySet getCheckoutActivitySetByKey(long activitySetKey, DReadInfo readInfo)
	  throws AlleviaServerException;

	@WebMethod
	DAddOn getCheckoutAddOnByKey(long key, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DApplication getCheckoutApplicationByKey(long key, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DDataDictionaryClass getCheckoutDataDictionaryClassByKey(long key, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DLabelDataDefinition getCheckoutLabelDataDefinitionByKey(long key, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DLabelDesign getCheckoutLabelDesignByKey(long key, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DMasterRecipe getCheckoutMasterRecipeByKey(long key, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DReportDataDefinition getCheckoutReportDataDefinitionByKey(long key, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DReportDesign getCheckoutReportDesignByKey(long key, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DTemplateRecipe getCheckoutTemplateRecipeByKey(long key, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DConnection[] getConnections(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	/**
	 * Takes a batch of keys in one call and, unlike the filter and owner forms around it, no
	 * DReadInfo. getPortsByKeys and getNamedPathByConnectionKeys share this keys-only shape.
	 */
	@WebMethod
	DConnection[] getConnectionsByKeys(long[] keys)
	  throws AlleviaServerException;

	/**
	 * The owner is named by a long key and a short type code together. getGraphInfoForOwner and
	 * getPortsForOwner use the same pairing, and isDownstreamFrom and isUpstreamFrom use it for
	 * both objects they compare.
	 */
	@WebMethod
	DConnection[] getConnectionsForOwner(long ownerKey, short ownerType, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DControlRecipe getControlRecipeByKey(long key, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DControlRecipe getControlRecipeByName(String name, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DControlRecipe[] getControlRecipes(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	/**
	 * Selects a process BOM by name alone. getProcessBomByKey instead names one specific BOM by
	 * its long key.
	 */
	@WebMethod
	DProcessBom getCurrentProcessBom(String name, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DDataDictionaryClass getDataDictionaryClassByKey(long key, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DDataDictionaryClass getDataDictionaryClassByName(String name, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DEquipmentClass[] getEquipmentClasses(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DEquipmentClass getEquipmentClassByKey(long key, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DDataDictionaryClass[] getDataDictionaryClasses(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	/**
	 * The short argument is named level here, while getUpstreamConnectables names its short
	 * argument depth. The key carries no type code, unlike the key and type pairs that
	 * isDownstreamFrom takes.
	 */
	@WebMethod
	DConnectable[] getDownstreamConnectables(long key, short level, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DEquipmentClass getEquipmentClassByName(String name, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DFSMConfiguration getFSMConfigurationByKey(long key, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DFSMConfiguration getFSMConfigurationByName(String name, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DFSMConfiguration[] getFSMConfigurations(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DFlexibleStateModel getFlexibleStateModelByKey(long key, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DFlexibleStateModel getFlexibleStateModelByName(String name, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DFlexibleStateModel[] getFlexibleStateModels(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DGraphInfo[] getGraphInfoForOwner(long ownerKey, short ownerType, DReadInfo info)
	  throws AlleviaServerException;

	/**
	 * Takes a single key and read info. getOutgoingInventoryBatchRelations instead bounds its
	 * result by a DTimestamp range and takes no DReadInfo.
	 */
	@WebMethod
	DInventoryBatchRelation[] getInProgressInventoryBatchRelations(long key, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DInventoryBatch getInventoryBatchByKey(long key, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DInventoryBatch getInventoryBatchByName(String name, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DInventoryBatch[] getInventoryBatches(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DInventoryContainerHistory[] getInventoryContainerHistories(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DLDTagSetDefinition getLDTagSetDefinitionByKey(long key, DReadInfo info)
	  throws AlleviaServerException;

	/**
	 * From here the read-info parameter is named readInfo or readInfoIn rather than info.
	 * Parameter names carry no SOAP meaning, since without WebParam annotations the WSDL parts
	 * default to positional names.
	 */
	@WebMethod
	DLDTagSetDefinition getLDTagSetDefinitionByName(String name, DReadInfo readInfo)
	  throws AlleviaServerException;

	@WebMethod
	DLDTagSetDefinition[] getLDTagSetDefinitions(DFilter filter, DReadInfo readInfo)
	  throws AlleviaServerException;

	@WebMethod
	DLDTemplate getLDTemplateByKey(long key, DReadInfo readInfo)
	  throws AlleviaServerException;

	@WebMethod
	DLDTemplate getLDTemplateByName(String name, DReadInfo readInfo)
	  throws AlleviaServerException;

	@WebMethod
	DLDTemplate[] getLDTemplates(DFilter filter, DReadInfo readInfo)
	  throws AlleviaServerException;

	@WebMethod
	DLabel getLabelByKey(long key, DReadInfo readInfo)
	  throws AlleviaServerException;

	/**
	 * Despite the singular name, takes a DFilter and returns an array. getLabelHistory and
	 * getLabelVariable below follow the same form.
	 */
	@WebMethod
	DLabelDataDefinition[] getLabelDataDefinition(DFilter filter, DReadInfo readInfo)
	  throws AlleviaServerException;

	@WebMethod
	DLabelDataDefinition getLabelDataDefinitionByKey(long key, DReadInfo readInfo)
	  throws AlleviaServerException;

	@WebMethod
	DLabelDataDefinition getLabelDataDefinitionByName(String name, DReadInfo readInfo)
	  throws AlleviaServerException;

	/**
	 * A label design is identified here by two strings, name and type, passed in that order. Since
	 * both are Strings, swapping them compiles but looks up a different design.
	 */
	@WebMethod
	DLabelDesign getLabelDesign(String designName, String designType, DReadInfo readInfoIn)
	  throws AlleviaServerException;

	@WebMethod
	DLabelDesign getLabelDesignByKey(long aKey, DReadInfo readInfoIn)
	  throws AlleviaServerException;

	@WebMethod
	DLabelDesign[] getLabelDesigns(DFilter aFilter, DReadInfo readInfoIn)
	  throws AlleviaServerException;

	/**
	 * Returns every history entry the filter matches. getLabelHistoryByKey fetches a single entry.
	 */
	@WebMethod
	DLabelHistory[] getLabelHistory(DFilter aFilter, DReadInfo readInfoIn)
	  throws AlleviaServerException;

	@WebMethod
	DLabelHistory getLabelHistoryByKey(long aKey, DReadInfo readInfoIn)
	  throws AlleviaServerException;

	@WebMethod
	DLabelVariable[] getLabelVariable(DFilter aFilter, DReadInfo readInfoIn)
	  throws AlleviaServerException;

	@WebMethod
	DLabelVariable getLabelVariableByKey(long aLabelVariableKey, DReadInfo readInfoIn)
	  throws AlleviaServerException;

	@WebMethod
	DLabelVariable getLabelVariableByName(String aName, DReadInfo readInfoIn)
	  throws AlleviaServerException;

	@WebMethod
	DLabel[] getLabels(DFilter aFilter, DReadInfo readInfoIn)
	  throws AlleviaServerException;

	@WebMethod
	DLocale getLocaleByKey(long key, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DLocaleVariant getLocaleVariantByKey(long key, DReadInfo info)
	  throws AlleviaServerException;

	/**
	 * Locales and their variants are listed with read info only. No filter or name lookup is
	 * offered for them, only the two ByKey operations.
	 */
	@WebMethod
	DLocaleVariant[] getLocaleVariants(DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DLocale[] getLocales(DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DMasterRecipe getMasterRecipeByKey(long key, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DMasterRecipe getMasterRecipeByName(String name, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DMasterRecipe[] getMasterRecipes(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	/**
	 * Returns an array although the name is singular. It takes only an array of connection keys,
	 * with no DReadInfo.
	 */
	@WebMethod
	DNamedPath[] getNamedPathByConnectionKeys(long[] key_array)
	  throws AlleviaServerException;

	@WebMethod
	DNamedPath getNamedPathByKey(long key, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DNamedPath[] getNamedPaths(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	/**
	 * State histories are reachable only through a filter, not by key or name.
	 */
	@WebMethod
	DObjectStateHistory[] getObjectStateHistories(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DOrderStep getOrderStepByKey(long key, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DOrderStep getOrderStepByName(String name, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DOrderStepInput[] getOrderStepInputs(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DOrderStepOutput[] getOrderStepOutputs(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DOrderStep[] getOrderSteps(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	/**
	 * The only operation that bounds its result with a start and end DTimestamp. Both bounds share
	 * one type, so their order must be kept.
	 */
	@WebMethod
	DInventoryBatchRelation[] getOutgoingInventoryBatchRelations(long inventoryBatchKey, DTimestamp startRange, DTimestamp endRange)
	  throws AlleviaServerException;

	/**
	 * Takes the key of an output lot and returns a single runtime BOM item, not an array.
	 */
	@WebMethod
	DRuntimeBomItem getOutputLotBomItem(long outputLotKey, DReadInfo info)
	  throws AlleviaServerException;

	/**
	 * The lot is addressed by a long key plus a short index. The parent lookup here and the source
	 * lookup that follows share that pair, as do getParametersForParent and the parent and child
	 * positions of getPaths.
	 */
	@WebMethod
	DLot getOutputLotParentLot(long key, short index, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DLot getOutputLotSourceLot(long key, short index, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DParameter[] getParameters(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	/**
	 * Returns parameters under one parent named by key and short index. getParameters is the
	 * filter-based form.
	 */
	@WebMethod
	DParameter[] getParametersForParent(long key, short index, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DPartClass getPartClassByKey(long key, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DPartClass getPartClassByName(String name, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DPartClass[] getPartClasses(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	/**
	 * Takes five positional scalars, parent key and index, child key and index, then lot key.
	 * Parent and child arguments have identical types, so an exchanged pair compiles and silently
	 * asks for different paths.
	 */
	@WebMethod
	DPath[] getPaths(long parentKey, short parentIndex, long childKey, short childIndex, long lotKey, DReadInfo info)
	  throws AlleviaServerException;

	/**
	 * Same arguments as getPaths, preceded by a boolean status.
	 */
	@WebMethod
	DPath[] getPathsByStatus(boolean pathStatus, long parentKey, short parentIndex, long childKey, short childIndex, long lotKey, DReadInfo info)
	  throws AlleviaServerException;

	/**
	 * From here through getPorts the parameters have only positional names, so type order is the
	 * sole guide to each argument's role. That order is DFilter then DReadInfo, or key, short and
	 * DReadInfo, with the short placed between name or key and read info for process orders.
	 */
	@WebMethod
	DProcessOrderItem[] getProcessOrderItems(DFilter p1, DReadInfo p2)
	  throws AlleviaServerException;

	/**
	 * Returns a long count. It accepts the same DFilter and DReadInfo pair as the list query
	 * above, so a client can size a result without receiving the array.
	 */
	@WebMethod
	long getProcessOrderCount(DFilter p1, DReadInfo p2)
	  throws AlleviaServerException;

	/**
	 * Process orders are fetched by a name or key plus a short argument. That short is not needed
	 * by getProcessOrderCount.
	 */
	@WebMethod
	DProcessOrder getProcessOrderByName(String p1, short p2, DReadInfo p3)
	  throws AlleviaServerException;

	@WebMethod
	DProcessOrder getProcessOrderByKey(long p1, short p2, DReadInfo p3)
	  throws AlleviaServerException;

	@WebMethod
	DProcessBom[] getProcessBoms(DFilter p1, DReadInfo p2)
	  throws AlleviaServerException;

	@WebMethod
	DProcessBom getProcessBomByKey(long p1, DReadInfo p2)
	  throws AlleviaServerException;

	@WebMethod
	DPort[] getPortsForOwner(long p1, short p2, DReadInfo p3)
	  throws AlleviaServerException;

	/**
	 * Keys only, with no read info, the same as getConnectionsByKeys.
	 */
	@WebMethod
	DPort[] getPortsByKeys(long[] p1)
	  throws AlleviaServerException;

	@WebMethod
	DPort[] getPorts(DFilter p1, DReadInfo p2)
	  throws AlleviaServerException;

	/**
	 * The list form takes a short named status between the filter and the read info.
	 * getProcessOrderCount does not take that status.
	 */
	@WebMethod
	DProcessOrder[] getProcessOrders(DFilter filter, short status, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DProducedSublotInfo[] getProducedSublotInfos(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DReport getReportByKey(long key, DReadInfo info)
	  throws AlleviaServerException;

	/**
	 * A report data definition is named by two strings, report name then definition name.
	 * getReportDesign below takes its two strings in the same order: report name first, design
	 * name second.
	 */
	@WebMethod
	DReportDataDefinition getReportDataDefinition(String reportName, String definitionName, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DReportDataDefinition getReportDataDefinitionByKey(long key, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DReportDataDefinition[] getReportDataDefinitions(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DReportDesign getReportDesign(String reportName, String designName, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DReportDesign getReportDesignByKey(long key, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DReportDesign[] getReportDesigns(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DReport[] getReports(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DRuntimeActivitySet getRuntimeActivitySetByKey(long key, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DRuntimeActivitySet getRuntimeActivitySetByName(String name, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DRuntimeActivitySet[] getRuntimeActivitySets(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	/**
	 * Takes an array of keys plus a short, a boolean and read info, all with positional names
	 * only. One call covers every key in the array.
	 */
	@WebMethod
	DBlobData[] getSTAInstanceBlobs(long[] param0, short param1, boolean param2, DReadInfo param3)
	  throws AlleviaServerException;

	/**
	 * Counts STA instances matching a filter, returned as a long, alongside the array-returning
	 * getSTAInstances.
	 */
	@WebMethod
	long getSTAInstanceCount(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DSTAInstance[] getSTAInstances(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DSemanticProperty[] getSemanticProperties(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DSemanticProperty getSemanticPropertyByKey(long key, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DSemanticProperty getSemanticPropertyByName(String name, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DSemanticPropertySet getSemanticPropertySetByKey(long key, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DSemanticPropertySet getSemanticPropertySetByName(String name, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DSemanticPropertySet[] getSemanticPropertySets(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DShift getShiftByKey(long key, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DShift getShiftByName(String name, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DShift[] getShifts(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DSite getSiteByKey(long key, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DSite getSiteByName(String name, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DSite[] getSites(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DStateProxy[] getStateProxies(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DStateProxy getStateProxyByKey(long key, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DStateProxy getStateProxyByName(String name, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DStorageUnit getStorageUnitByKey(long key, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DStorageUnit getStorageUnitByName(String name, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DStorageUnitClass getStorageUnitClassByKey(long key, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DStorageUnitClass getStorageUnitClassByName(String name, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DStorageUnitClass[] getStorageUnitClasses(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	/**
	 * Returns a single DMeasuredValue for one storage unit key rather than a list of sublots.
	 */
	@WebMethod
	DMeasuredValue getStorageUnitTotalSublotQuantity(long key, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DStorageUnit[] getStorageUnits(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	/**
	 * The key here belongs to a storage unit class, not a storage unit. Passing a unit key
	 * compiles, because both are long values.
	 */
	@WebMethod
	DStorageUnit[] getStorageUnitsByStorageUnitClassKey(long key, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DStorageZone getStorageZoneByKey(long key, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DStorageZone getStorageZoneByName(String name, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DStorageZone[] getStorageZones(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DSublot getSublotByKey(long key, DReadInfo info)
	  throws AlleviaServerException;

	/**
	 * Unlike the other name lookups, a sublot name is qualified by a second String, site. Both are
	 * Strings, so their order must be kept.
	 */
	@WebMethod
	DSublot getSublotByName(String name, String site, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DSublotStorageHistory[] getSublotStorageHistories(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DSublot[] getSublots(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DTask getTaskByKey(long key, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DTask getTaskByName(String name, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DTaskGroup getTaskGroupByKey(long key, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DTaskGroup getTaskGroupByName(String name, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DTaskGroup[] getTaskGroups(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DTask[] getTasks(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DTemplateRecipe getTemplateRecipeByKey(long key, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DTemplateRecipe getTemplateRecipeByName(String name, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DTemplateRecipe[] getTemplateRecipes(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DUnitOfMeasure getUnitOfMeasureByKey(long key, DReadInfo info)
	  throws AlleviaServerException;

	/**
	 * Units of measure are looked up by symbol, not by name. Conversions below are likewise looked
	 * up by a source symbol.
	 */
	@WebMethod
	DUnitOfMeasure getUnitOfMeasureBySymbol(String symbol, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DUnitOfMeasure[] getUnitOfMeasures(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DUoMConversion getUoMConversionByKey(long key, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DUoMConversion getUoMConversionBySourceSymbol(String symbol, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DUoMConversion[] getUoMConversions(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	/**
	 * Mirror of getDownstreamConnectables, with its short argument named depth.
	 */
	@WebMethod
	DConnectable[] getUpstreamConnectables(long key, short depth, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DUserGroup getUserGroupByKey(long key, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DUserGroup getUserGroupByName(String name, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DUserGroup[] getUserGroups(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	/**
	 * Takes a key and a short with positional names only and no DReadInfo. It returns one
	 * DVersionedObject.
	 */
	@WebMethod
	DVersionedObject getVPHierarchy(long arg0, short arg1)
	  throws AlleviaServerException;

	@WebMethod
	DVPVersionConfiguration getVPVersionConfigurationByKey(long key, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DVPVersionConfiguration getVPVersionConfigurationByName(String name, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DVPVersionConfiguration[] getVPVersionConfigurations(DFilter filter, DReadInfo info)
	  throws AlleviaServerException;

	/**
	 * Reports versioning violations for the whole system, taking read info only and no filter.
	 */
	@WebMethod
	DVersioningViolation[] getVersioningReport(DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DWorkCenterClass getWorkCenterClassByKey(long key, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DWorkCenterClass getWorkCenterClassByName(String name, DReadInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DWorkCenterClass[] getWorkCenterClasses(DFilter filter, DReadInfo readInfo)
	  throws AlleviaServerException;

	@WebMethod
	DWorkSchedule getWorkScheduleByKey(long key, DReadInfo readInfo)
	  throws AlleviaServerException;

	@WebMethod
	DWorkSchedule getWorkScheduleByName(String name, DReadInfo readInfo)
	  throws AlleviaServerException;

	@WebMethod
	DWorkSchedule[] getWorkSchedules(DFilter filter, DReadInfo readInfo)
	  throws AlleviaServerException;

	/**
	 * Answers a yes-or-no question about one type designation, returning a boolean rather than
	 * data.
	 */
	@WebMethod
	boolean hasSTAInstanceData(String typeDesignation, DReadInfo readInfo)
	  throws AlleviaServerException;

	/**
	 * Two objects are each named by a key and a short type. From and to share identical types, so
	 * a swapped call compiles but asks a different question.
	 */
	@WebMethod
	boolean isDownstreamFrom(long fromObjKey, short fromObjType, long toObjKey, short toObjType, DReadInfo readInfo)
	  throws AlleviaServerException;

	/**
	 * Same argument shape as isDownstreamFrom, with shorter parameter names. The same rule on
	 * argument order applies.
	 */
	@WebMethod
	boolean isUpstreamFrom(long fromKey, short fromType, long toKey, short toType, DReadInfo readInfo)
	  throws AlleviaServerException;
}
