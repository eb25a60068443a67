/*
 * Holds database procedure names as string constants, each value identical to its field name, so
 * callers refer to a procedure through a checked field instead of a loose literal. Every name sits
 * between the BEGIN_KEY and END_KEY markers. The names are grouped loosely by blank lines and
 * section comments. As interface fields they are implicitly public, static and final. Being
 * compile-time constants, they are inlined into each class that reads them, so changing a value
 * means recompiling those classes.
 */
package com.allevia.plantops.coreserver.constants;

/*
* This interface holds names of the database procedures used with
* ultraOne Advantage DataMgt entities and/or ultraOne Advantage DataWay.
*/

public interface IDBProcedures { 
	// begin key. note: this key must be on its own line, and must contain only this
	public static final String BEGIN_KEY = "<BEGIN>";
	
	/**
	 * Each value repeats its field name exactly, letter case included. Renaming a field alone
	 * leaves the procedure name as it was, while editing only the string changes which procedure
	 * is named.
	 */
	public static final String dsAddChildLocation = "dsAddChildLocation";
	public static final String dsApplyLotBOM = "dsApplyLotBOM";
	public static final String dsApplyTemplateBOM = "dsApplyTemplateBOM";
	public static final String dsApproxRowSize = "dsApproxRowSize";
	public static final String dsDeleteUnit = "dsDeleteUnit";
	
	
	public static final String dsDeleteRuntimeBOM = "dsDeleteRuntimeBOM";
	public static final String dsDeleteWorkOrder = "dsDeleteWorkOrder";
	public static final String dsDelTmplTBomSubset = "dsDelTmplTBomSubset";
	public static final String dsDelTobjRemovedToolOnAddTool = "dsDelTobjRemovedToolOnAddTool";
	public static final String dsFetchOrCreateTemplateBOM = "dsFetchOrCreateTemplateBOM";
	public static final String dsFindLatestRelatedUnit = "dsFindLatestRelatedUnit";
	public static final String dsFindLatestUnitByUnitKey = "dsFindLatestUnitByUnitKey";
	public static final String dsFixTableIndexName = "dsFixTableIndexName";
	public static final String dsGetUserSequenceNextValues = "dsGetUserSequenceNextValues";
	
	/**
	 * The dsGetMultiple names form one family that differs only in what follows the prefix:
	 * buildtime, default, history, runtime and part BOM ids, serial numbers, tracked object ids
	 * and transaction ids.
	 */
	public static final String dsGetMultipleBuildtimeIds = "dsGetMultipleBuildtimeIds";
	public static final String dsGetMultipleDefaultIds = "dsGetMultipleDefaultIds";
	public static final String dsGetMultipleHistoryIds = "dsGetMultipleHistoryIds";
	public static final String dsGetMultipleRuntimeIds = "dsGetMultipleRuntimeIds";
	public static final String dsGetMultiplePartBomIds = "dsGetMultiplePartBomIds";
	public static final String dsGetMultipleSerialNumbers = "dsGetMultipleSerialNumbers";
	public static final String dsGetMultipleTrackedObjIds = "dsGetMultipleTrackedObjIds";
	public static final String dsGetMultipleTransactionIds = "dsGetMultipleTransactionIds";
	/**
	 * The four equipment-usage insert names cover equipment or work center, each with and without
	 * the ForPLot suffix. They are distinct strings, so choosing one selects a different
	 * procedure.
	 */
	public static final String dsInsEqpUsageForEquip = "dsInsEqpUsageForEquip";
	public static final String dsInsEqpUsageForEquipForPLot = "dsInsEqpUsageForEquipForPLot";
	public static final String dsInsEqpUsageForWC = "dsInsEqpUsageForWC";
	public static final String dsInsEqpUsageForWCForPLot = "dsInsEqpUsageForWCForPLot";
	public static final String dsInsTobjRemovedTool = "dsInsTobjRemovedTool";
	public static final String dsLotTrxUpwardLookahead = "dsLotTrxUpwardLookahead";
	public static final String dsMakeTmplTBomSubset = "dsMakeTmplTBomSubset";
	public static final String dsQueryRelatedUnits = "dsQueryRelatedUnits";
	public static final String dsRemoveChildLocation = "dsRemoveChildLocation";
	public static final String dsRevisionBox = "dsRevisionBox";
	public static final String dsRevBoxContentOnBoxAdd = "dsRevBoxContentOnBoxAdd";
	public static final String dsRevTObjContentOnBoxAdd = "dsRevTObjContentOnBoxAdd";
	public static final String dsRevBoxContentOnBoxRemove = "dsRevBoxContentOnBoxRemove";
	public static final String dsRevTObjContentOnBoxRemove = "dsRevTObjContentOnBoxRemove";
	public static final String dsUnitTrxUpwardLookahead = "dsUnitTrxUpwardLookahead";
	/**
	 * This is a separate name from dsUnitTrxUpwardLookahead just above. The trailing 2 is part of
	 * the string, so both exist side by side.
	 */
	public static final String dsUnitTrxUpwardLookahead2 = "dsUnitTrxUpwardLookahead2";
	
	// -- System procedures --
	public static final String dsCreateAuditTable = "dsCreateAuditTable";
	public static final String dsCreateAuditUpdateTrigger = "dsCreateAuditUpdateTrigger";
	public static final String dsHandleFailedLogin = "dsHandleFailedLogin";
	public static final String dsDeleteProcessOrder = "dsDeleteProcessOrder";
	public static final String dsUpdateXfrPid2 = "dsUpdateXfrPid2";
 
	// -- ResourceTrackingAPI procedures --
	public static final String raGetDownstreamConnectables = "raGetDownstreamConnectables";	
	/**
	 * Connectivity names come in Downstream and Upstream forms with Keys variants alongside. Only
	 * the downstream connectables query has a 2 variant.
	 */
	public static final String raGetDownstreamConnectables2 = "raGetDownstreamConnectables2";
	public static final String raGetDownstreamConnectableKeys = "raGetDownstreamConnectableKeys";
	public static final String raGetUpstreamConnectables = "raGetUpstreamConnectables";	
	public static final String raGetUpstreamConnectableKeys = "raGetUpstreamConnectableKeys";
	public static final String raIsDownstreamFrom = "raIsDownstreamFrom";	
	public static final String raIsUpstreamFrom = "raIsUpstreamFrom";
	public static final String raMVHubNumeric = "raMVHubNumeric";	
	public static final String raMVHubUoM = "raMVHubUoM";
	public static final String raMVNumeric = "raMVNumeric";	
	public static final String raMVUoM = "raMVUoM";
	
	/**
	 * This name is declared after the ResourceTrackingAPI group even though it carries the ds
	 * prefix of the system procedures. It still comes before END_KEY, so it lies inside the marked
	 * range.
	 */
	public static final String dsResetAuditTriggers = "dsResetAuditTriggers";
	
	// end key. note: this key must be on its own line, and must contain only this
	public static final String END_KEY = "<END>";
}
