/*
 * Declares the remote contract that clients use to read back stored revisions of plant-model data
 * objects, published both as a remote EJB business interface and as a SOAP web service. Most
 * operations share one shape: an object id, a short revision-type code, a maxCount and a DReadInfo
 * go in, and an array of the data object type matching the operation comes back. A few operations
 * break that pattern. The AT row pair adds a row id, the object count and summary operations take
 * a DFilter and return a long or a DRow array, and the DCS instance operation is driven by a
 * DFilter instead of an id. The interface holds no state and imposes no call order: every
 * operation stands alone and declares AlleviaServerException for failures on the server side.
 */
package com.allevia.plantops.common.services;

import com.allevia.plantops.common.dataobjects.DATDefinition;
import com.allevia.plantops.common.dataobjects.DATRow;
import com.allevia.plantops.common.dataobjects.DAccessPrivilege;
import com.allevia.plantops.common.dataobjects.DAccount;
import com.allevia.plantops.common.dataobjects.DActivitySet;
import com.allevia.plantops.common.dataobjects.DAddOn;
import com.allevia.plantops.common.dataobjects.DApplication;
import com.allevia.plantops.common.dataobjects.DApplicationLogItem;
import com.allevia.plantops.common.dataobjects.DArea;
import com.allevia.plantops.common.dataobjects.DBom;
import com.allevia.plantops.common.dataobjects.DCarrier;
import com.allevia.plantops.common.dataobjects.DCarrierClass;
import com.allevia.plantops.common.dataobjects.DChecklistDefinition;
import com.allevia.plantops.common.dataobjects.DConnection;
import com.allevia.plantops.common.dataobjects.DDCSDefinition;
import com.allevia.plantops.common.dataobjects.DDCSInstance;
import com.allevia.plantops.common.dataobjects.DDataDictionaryClass;
import com.allevia.plantops.common.dataobjects.DEquipment;
import com.allevia.plantops.common.dataobjects.DEquipmentClass;
import com.allevia.plantops.common.dataobjects.DFSMConfiguration;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DFlexibleStateModel;
import com.allevia.plantops.common.dataobjects.DForm;
import com.allevia.plantops.common.dataobjects.DGeneric;
import com.allevia.plantops.common.dataobjects.DLDTagSetDefinition;
import com.allevia.plantops.common.dataobjects.DLDTemplate;
import com.allevia.plantops.common.dataobjects.DLabelDataDefinition;
import com.allevia.plantops.common.dataobjects.DLabelDesign;
import com.allevia.plantops.common.dataobjects.DLibrary;
import com.allevia.plantops.common.dataobjects.DList;
import com.allevia.plantops.common.dataobjects.DLocation;
import com.allevia.plantops.common.dataobjects.DMasterRecipe;
import com.allevia.plantops.common.dataobjects.DMessagePack;
import com.allevia.plantops.common.dataobjects.DNamedFilter;
import com.allevia.plantops.common.dataobjects.DNamedPath;
import com.allevia.plantops.common.dataobjects.DPallet;
import com.allevia.plantops.common.dataobjects.DPart;
import com.allevia.plantops.common.dataobjects.DPartClass;
import com.allevia.plantops.common.dataobjects.DPort;
import com.allevia.plantops.common.dataobjects.DProcessBom;
import com.allevia.plantops.common.dataobjects.DProductionLine;
import com.allevia.plantops.common.dataobjects.DProductionQueue;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DReportDataDefinition;
import com.allevia.plantops.common.dataobjects.DReportDesign;
import com.allevia.plantops.common.dataobjects.DResourceCondition;
import com.allevia.plantops.common.dataobjects.DResourceRoute;
import com.allevia.plantops.common.dataobjects.DRoute;
import com.allevia.plantops.common.dataobjects.DRouteOperation;
import com.allevia.plantops.common.dataobjects.DRow;
import com.allevia.plantops.common.dataobjects.DSemanticProperty;
import com.allevia.plantops.common.dataobjects.DSemanticPropertySet;
import com.allevia.plantops.common.dataobjects.DShift;
import com.allevia.plantops.common.dataobjects.DSite;
import com.allevia.plantops.common.dataobjects.DStation;
import com.allevia.plantops.common.dataobjects.DStorageUnit;
import com.allevia.plantops.common.dataobjects.DStorageUnitClass;
import com.allevia.plantops.common.dataobjects.DStorageZone;
import com.allevia.plantops.common.dataobjects.DTemplateRecipe;
import com.allevia.plantops.common.dataobjects.DTestDefinition;
import com.allevia.plantops.common.dataobjects.DUDADefinition;
import com.allevia.plantops.common.dataobjects.DUnitOfMeasure;
import com.allevia.plantops.common.dataobjects.DUser;
import com.allevia.plantops.common.dataobjects.DUserGroup;
import com.allevia.plantops.common.dataobjects.DWorkCenter;
import com.allevia.plantops.common.dataobjects.DWorkCenterClass;
import com.allevia.plantops.common.dataobjects.DWorkInstruction;
import com.allevia.plantops.common.dataobjects.DWorkSchedule;
import com.allevia.plantops.common.exceptions.AlleviaServerException;

import javax.ejb.Remote;
import javax.jws.WebMethod;
import javax.jws.WebService;

@Remote
@WebService(name = "ObjectRevisionRetrieval", targetNamespace = "objectrevisionretrieval.services.common.plantops.allevia.com")
public interface ObjectRevisionRetrieval 
{

	@WebMethod
	public DAccessPrivilege[] getAccessPrivilegeRevisions(
			long objectId,
			short revisionType,
			int maxCount,
			DReadInfo propertySet) throws AlleviaServerException;

	@WebMethod
	public DActivitySet[] getActivitySetRevisions(
			long objectId,
			short revisionType,
			int maxCount,
			DReadInfo propertySet) throws AlleviaServerException;

	@WebMethod
	public DAddOn[] getAddOnRevisions(
			long objectId,
			short revisionType,
			int maxCount,
			DReadInfo propertySet) throws AlleviaServerException;

	@WebMethod
	public DApplication[] getApplicationRevisions(
			long objectId,
			short revisionType,
			int maxCount,
			DReadInfo propertySet) throws AlleviaServerException;

	/**
	 * Account is declared after Application instead of in alphabetical order. Declaration order
	 * has no effect on callers, because both EJB and web service clients reach each operation by
	 * its name.
	 */
	@WebMethod
	public DAccount[] getAccountRevisions(
			long objectId,
			short revisionType,
			int maxCount,
			DReadInfo propertySet) throws AlleviaServerException;

	@WebMethod
	public DArea[] getAreaRevisions(
			long objectId,
			short revisionType,
			int maxCount,
			DReadInfo propertySet) throws AlleviaServerException;

	@WebMethod
	public DATDefinition[] getATDefinitionRevisions(
			long objectId,
			short revisionType,
			int maxCount,
			DReadInfo propertySet) throws AlleviaServerException;

	/**
	 * Returns a single long count instead of an array. rowId comes straight after objectId, so two
	 * longs sit side by side, and a caller that swaps them still compiles because the types match.
	 * There is no maxCount here, and propertySet is the same DReadInfo type the list operations
	 * receive.
	 */
	@WebMethod
	public long getATRowRevisionCount(
			long objectId,
			long rowId,
			short revisionType,
			DReadInfo propertySet) throws AlleviaServerException;
	
	/**
	 * Takes objectId, rowId and revisionType in the same order as the count operation above, then
	 * maxRows in place of maxCount and a mustBeInactiveRow flag whose effect is decided by the
	 * implementation. Because the leading arguments match, a client can pass one set of values,
	 * for example objectId 42 and rowId 7, to both AT row operations.
	 */
	@WebMethod
	public DATRow [] getATRowRevisions(
			long objectId,
			long rowId,
			short revisionType,
			int maxRows,
			boolean mustBeInactiveRow,  
			DReadInfo propertySet) throws AlleviaServerException;

	/**
	 * The operation name writes BOM in capitals, while the process BOM operation below uses
	 * getProcessBomRevisions. Web clients have to use each spelling exactly, because the operation
	 * name is the method name.
	 */
	@WebMethod
	public DBom[] getBOMRevisions(
			long objectId,
			short revisionType,
			int maxCount,
			DReadInfo propertySet) throws AlleviaServerException;

	@WebMethod
	public DCarrier[] getCarrierRevisions(
			long objectId,
			short revisionType,
			int maxCount,
			DReadInfo propertySet) throws AlleviaServerException;

	@WebMethod
	public DCarrierClass[] getCarrierClassRevisions(
			long objectId,
			short revisionType,
			int maxCount,
			DReadInfo propertySet) throws AlleviaServerException;

	@WebMethod
	public DChecklistDefinition[] getChecklistDefinitionRevisions(
			long objectId,
			short revisionType,
			int maxCount,
			DReadInfo propertySet) throws AlleviaServerException;

	@WebMethod
	public DConnection[] getConnectionRevisions(
			long objectId,
			short revisionType,
			int maxCount,
			DReadInfo propertySet) throws AlleviaServerException;

	@WebMethod
	public DDCSDefinition[] getDCSDefinitionRevisions(
			long objectId,
			short revisionType,
			int maxCount,
			DReadInfo propertySet) throws AlleviaServerException;

	@WebMethod
	public DEquipment[] getEquipmentRevisions(
			long objectId,
			short revisionType,
			int maxCount,
			DReadInfo propertySet) throws AlleviaServerException;

	@WebMethod
	public DEquipmentClass[] getEquipmentClassRevisions(
			long objectId,
			short revisionType,
			int maxCount,
			DReadInfo propertySet) throws AlleviaServerException;

	@WebMethod
	public DFlexibleStateModel[] getFlexibleStateModelRevisions(
			long objectId,
			short revisionType,
			int maxCount,
			DReadInfo propertySet) throws AlleviaServerException;

	@WebMethod
	public DFSMConfiguration[] getFSMConfigurationRevisions(
			long objectId,
			short revisionType,
			int maxCount,
			DReadInfo propertySet) throws AlleviaServerException;

	@WebMethod
	public DForm[] getFormRevisions(
			long objectId,
			short revisionType,
			int maxCount,
			DReadInfo propertySet) throws AlleviaServerException;

	@WebMethod
	public DGeneric[] getGenericRevisions(
			long objectId,
			short revisionType,
			int maxCount,
			DReadInfo propertySet) throws AlleviaServerException;

	@WebMethod
	public DLabelDesign[] getLabelDesignRevisions(
			long objectId,
			short revisionType,
			int maxCount,
			DReadInfo propertySet) throws AlleviaServerException;

	@WebMethod
	public DLabelDataDefinition[] getLabelDataDefinitionRevisions(
			long objectId,
			short revisionType,
			int maxCount,
			DReadInfo propertySet) throws AlleviaServerException;

	@WebMethod
	public DLibrary[] getLibraryRevisions(
			long objectId,
			short revisionType,
			int maxCount,
			DReadInfo propertySet) throws AlleviaServerException;

	@WebMethod
	public DList[] getListRevisions(
			long objectId,
			short revisionType,
			int maxCount,
			DReadInfo propertySet) throws AlleviaServerException;


	@WebMethod
	public DLocation[] getLocationRevisions(
			long objectId,
			short revisionType,
			int maxCount,
			DReadInfo propertySet) throws AlleviaServerException;

	@WebMethod
	public DNamedFilter[] getNamedFilterRevisions(
			long objectId,
			short revisionType,
			int maxCount,
			DReadInfo propertySet) throws AlleviaServerException;



	@WebMethod
	public DMasterRecipe[] getMasterRecipeRevisions(
			long objectId,
			short revisionType,
			int maxCount,
			DReadInfo propertySet) throws AlleviaServerException;

	@WebMethod
	public DTemplateRecipe[] getTemplateRecipeRevisions(
			long objectId,
			short revisionType,
			int maxCount,
			DReadInfo propertySet) throws AlleviaServerException;

	@WebMethod
	public DMessagePack[] getMessagePackRevisions(
			long objectId,
			short revisionType,
			int maxCount,
			DReadInfo propertySet) throws AlleviaServerException;

	/**
	 * Takes a DFilter instead of an object id, so the count is not tied to one object. The
	 * DReadInfo parameter is named propertyList here and info in getObjectSummaries, but with
	 * positional WSDL names only its type and position matter to clients.
	 */
	@WebMethod
	public long getObjectCount(
			DFilter filter,
			DReadInfo propertyList) throws AlleviaServerException;

	/**
	 * Counts the revisions of one object instead of returning them, and adds a short status
	 * between revisionType and propertySet. Because revisionType and status are both short,
	 * passing them in the wrong order compiles without complaint, and the two codes are silently
	 * swapped on the server.
	 */
	@WebMethod
	public long getObjectRevisionCount(
			long objectId,
			short revisionType,
			short status,
			DReadInfo propertySet) throws AlleviaServerException;

	/**
	 * Returns DRow entries instead of a typed data object array, so the result is not bound to one
	 * object class. getObjectCount takes the same DFilter and DReadInfo pair, which lets a client
	 * compare its count with the number of rows this call returns.
	 */
	@WebMethod
	public DRow[] getObjectSummaries(
			DFilter filter,
			DReadInfo info) throws AlleviaServerException;

	@WebMethod
	public DPallet[] getPalletRevisions(
			long objectId,
			short revisionType,
			int maxCount,
			DReadInfo propertySet) throws AlleviaServerException;

	@WebMethod
	public DPart[] getPartRevisions(
			long objectId,
			short revisionType,
			int maxCount,
			DReadInfo propertySet) throws AlleviaServerException;

	@WebMethod
	public DPartClass[] getPartClassRevisions(
			long objectId,
			short revisionType,
			int maxCount,
			DReadInfo propertySet) throws AlleviaServerException;

	@WebMethod
	public DPort[] getPortRevisions(
			long objectId,
			short revisionType,
			int maxCount,
			DReadInfo propertySet) throws AlleviaServerException;

	@WebMethod
	public DProcessBom[] getProcessBomRevisions(
			long objectId,
			short revisionType,
			int maxCount,
			DReadInfo propertySet) throws AlleviaServerException;

	@WebMethod
	public DProductionLine[] getProductionLineRevisions(
			long objectId,
			short revisionType,
			int maxCount,
			DReadInfo propertySet) throws AlleviaServerException;

	@WebMethod
	public DProductionQueue[] getProductionQueueRevisions(
			long objectId,
			short revisionType,
			int maxCount,
			DReadInfo propertySet) throws AlleviaServerException;

	@WebMethod
	public DReportDataDefinition[] getReportDataDefinitionRevisions(
			long objectId,
			short revisionType,
			int maxCount,
			DReadInfo propertySet) throws AlleviaServerException;

	@WebMethod
	public DReportDesign[] getReportDesignRevisions(
			long objectId,
			short revisionType,
			int maxCount,
			DReadInfo propertySet) throws AlleviaServerException;

	@WebMethod
	public DResourceCondition[] getResourceConditionRevisions(
			long objectId,
			short revisionType,
			int maxCount,
			DReadInfo propertySet) throws AlleviaServerException;

	@WebMethod
	public DResourceRoute[] getResourceRouteRevisions(
			long objectId,
			short revisionType,
			int maxCount,
			DReadInfo propertySet) throws AlleviaServerException;

	@WebMethod
	public DRouteOperation[] getRouteOperationRevisions(
			long objectId,
			short revisionType,
			int maxCount,
			DReadInfo propertySet) throws AlleviaServerException;

	@WebMethod
	public DRoute[] getRouteRevisions(
			long objectId,
			short revisionType,
			int maxCount,
			DReadInfo propertySet) throws AlleviaServerException;

	@WebMethod
	public DShift[] getShiftRevisions(
			long objectId,
			short revisionType,
			int maxCount,
			DReadInfo propertySet) throws AlleviaServerException;

	@WebMethod
	public DSite[] getSiteRevisions(
			long objectId,
			short revisionType,
			int maxCount,
			DReadInfo propertySet) throws AlleviaServerException;

	@WebMethod
	public DStation[] getStationRevisions(
			long objectId,
			short revisionType,
			int maxCount,
			DReadInfo propertySet) throws AlleviaServerException;

	@WebMethod
	public DStorageUnit[] getStorageUnitRevisions(
			long objectId,
			short revisionType,
			int maxCount,
			DReadInfo propertySet) throws AlleviaServerException;

	@WebMethod
	public DStorageUnitClass[] getStorageUnitClassRevisions(
			long objectId,
			short revisionType,
			int maxCount,
			DReadInfo propertySet) throws AlleviaServerException;

	@WebMethod
	public DStorageZone[] getStorageZoneRevisions(
			long objectId,
			short revisionType,
			int maxCount,
			DReadInfo propertySet) throws AlleviaServerException;

	@WebMethod
	public DTestDefinition[] getTestDefinitionRevisions(
			long objectId,
			short revisionType,
			int maxCount,
			DReadInfo propertySet) throws AlleviaServerException;

	@WebMethod
	public DUDADefinition[] getUDADefinitionRevisions(
			long objectId,
			short revisionType,
			int maxCount,
			DReadInfo propertySet) throws AlleviaServerException;

	@WebMethod
	public DUserGroup[] getUserGroupRevisions(
			long objectId,
			short revisionType,
			int maxCount,
			DReadInfo propertySet) throws AlleviaServerException;

	@WebMethod
	public DUser[] getUserRevisions(
			long objectId,
			short revisionType,
			int maxCount,
			DReadInfo propertySet) throws AlleviaServerException;

	@WebMethod
	public DWorkCenter[] getWorkCenterRevisions(
			long objectId,
			short revisionType,
			int maxCount,
			DReadInfo propertySet) throws AlleviaServerException;

	@WebMethod
	public DWorkInstruction[] getWorkInstructionRevisions(
			long objectId,
			short revisionType,
			int maxCount,
			DReadInfo propertySet) throws AlleviaServerException;

	@WebMethod
	public DWorkSchedule[] getWorkScheduleRevisions(
			long objectId,
			short revisionType,
			int maxCount,
			DReadInfo propertySet) throws AlleviaServerException;
	
	/**
	 * This is the only revision operation keyed by a DFilter. It has no objectId, revisionType or
	 * maxCount, so whatever selection or limit the caller wants must travel inside the filter it
	 * passes.
	 */
	@WebMethod
	public DDCSInstance[] getDCSInstanceRevisions(DFilter filter, DReadInfo propertySet)
	throws AlleviaServerException;
	
	@WebMethod
	public DDataDictionaryClass[] getDataDictionaryClassRevisions(
			long objectId,
			short revisionType,
			int maxCount,
			DReadInfo propertySet) throws AlleviaServerException;
	
	@WebMethod
	public DSemanticProperty[] getSemanticPropertyRevisions(
			long objectId,
			short revisionType,
			int maxCount,
			DReadInfo propertySet) throws AlleviaServerException;
	
	/**
	 * The operation name is taken verbatim from the method name, so a web client must call
	 * getSemanticPropertSetRevisions exactly as it is written here.
	 */
	@WebMethod
	public DSemanticPropertySet[] getSemanticPropertSetRevisions(
			long objectId,
			short revisionType,
			int maxCount,
			DReadInfo propertySet) throws AlleviaServerException;
	
	@WebMethod
	public DWorkCenterClass[] getWorkCenterClassRevisions(
			long objectId,
			short revisionType,
			int maxCount,
			DReadInfo propertySet) throws AlleviaServerException;
	
	@WebMethod
	public DLDTemplate[] getLDTemplateRevisions(
			long objectId,
			short revisionType,
			int maxCount,
			DReadInfo propertySet) throws AlleviaServerException;
	
	@WebMethod
	public DLDTagSetDefinition[] getLDTagSetDefinitionRevisions(
			long objectId,
			short revisionType,
			int maxCount,
			DReadInfo propertySet) throws AlleviaServerException;
	
	/**
	 * Uses the same four-argument shape as the object revision operations, so a log item is
	 * addressed by objectId and revisionType just like any other data object in this interface.
	 */
	@WebMethod
	public DApplicationLogItem[] getApplicationLogItemRevisions(
			long objectId,
			short revisionType,
			int maxCount,
			DReadInfo propertySet) throws AlleviaServerException;
	
	@WebMethod
	public DUnitOfMeasure[] getUnitOfMeasureRevisions(
			long objectId,
			short revisionType,
			int maxCount,
			DReadInfo propertySet) throws AlleviaServerException;
	
	/**
	 * Follows the standard shape. Any operation added after it needs a method name not used
	 * elsewhere in the interface, because JAX-WS derives operation names from method names, and
	 * overloaded methods would produce clashing operations.
	 */
	@WebMethod
	public DNamedPath[] getNamedPathRevisions(
			long objectId,
			short revisionType,
			int maxCount,
			DReadInfo propertySet) throws AlleviaServerException;
}
