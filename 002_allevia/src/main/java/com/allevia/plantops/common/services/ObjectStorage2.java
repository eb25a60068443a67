/*
 * Declares a second set of remote storage operations for a further group of plant data objects,
 * exposed both as remote EJB business methods and as JAX-WS operations under their own service
 * name. Every operation takes a DTimestamp and, as its last parameter, a DTrxInfo, and every one
 * can fail with the checked AlleviaServerException. The remove operations share one shape and
 * return nothing. The save operations return a long, a DKeySet, a DKeySet array, nothing, or an
 * object of the type passed in, so each caller must handle the return type of the specific
 * operation it uses.
 */
package com.allevia.plantops.common.services;

import com.allevia.plantops.common.dataobjects.DAccessPrivilege;
import com.allevia.plantops.common.dataobjects.DActivitySet;
import com.allevia.plantops.common.dataobjects.DAddOn;
import com.allevia.plantops.common.dataobjects.DApplication;
import com.allevia.plantops.common.dataobjects.DArea;
import com.allevia.plantops.common.dataobjects.DCUDSupport;
import com.allevia.plantops.common.dataobjects.DCarrierClass;
import com.allevia.plantops.common.dataobjects.DConnection;
import com.allevia.plantops.common.dataobjects.DDataDictionaryClass;
import com.allevia.plantops.common.dataobjects.DEquipmentClass;
import com.allevia.plantops.common.dataobjects.DFSMConfiguration;
import com.allevia.plantops.common.dataobjects.DFlexibleStateModel;
import com.allevia.plantops.common.dataobjects.DGlobalPropertyConfig;
import com.allevia.plantops.common.dataobjects.DKeySet;
import com.allevia.plantops.common.dataobjects.DLDTagSetDefinition;
import com.allevia.plantops.common.dataobjects.DLDTemplate;
import com.allevia.plantops.common.dataobjects.DLabelDataDefinition;
import com.allevia.plantops.common.dataobjects.DLabelDesign;
import com.allevia.plantops.common.dataobjects.DLocale;
import com.allevia.plantops.common.dataobjects.DLocaleVariant;
import com.allevia.plantops.common.dataobjects.DMasterRecipe;
import com.allevia.plantops.common.dataobjects.DNamedPath;
import com.allevia.plantops.common.dataobjects.DObjectStateHistory;
import com.allevia.plantops.common.dataobjects.DPartClass;
import com.allevia.plantops.common.dataobjects.DPort;
import com.allevia.plantops.common.dataobjects.DProcessBom;
import com.allevia.plantops.common.dataobjects.DReport;
import com.allevia.plantops.common.dataobjects.DReportDataDefinition;
import com.allevia.plantops.common.dataobjects.DReportDesign;
import com.allevia.plantops.common.dataobjects.DRuntimeActivitySet;
import com.allevia.plantops.common.dataobjects.DSemanticProperty;
import com.allevia.plantops.common.dataobjects.DSemanticPropertySet;
import com.allevia.plantops.common.dataobjects.DShift;
import com.allevia.plantops.common.dataobjects.DSite;
import com.allevia.plantops.common.dataobjects.DStateProxy;
import com.allevia.plantops.common.dataobjects.DStorageUnit;
import com.allevia.plantops.common.dataobjects.DStorageUnitClass;
import com.allevia.plantops.common.dataobjects.DStorageZone;
import com.allevia.plantops.common.dataobjects.DTask;
import com.allevia.plantops.common.dataobjects.DTaskGroup;
import com.allevia.plantops.common.dataobjects.DTemplateRecipe;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DUoMConversion;
import com.allevia.plantops.common.dataobjects.DUserGroup;
import com.allevia.plantops.common.dataobjects.DVPVersionConfiguration;
import com.allevia.plantops.common.dataobjects.DWorkCenterClass;
import com.allevia.plantops.common.dataobjects.DWorkSchedule;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import javax.ejb.Remote;
import javax.jws.WebMethod;
import javax.jws.WebService;

@Remote
@WebService(name="ObjectStorage2", targetNamespace="objectstorage2.services.common.plantops.allevia.com")
public interface ObjectStorage2 {

	@WebMethod
	void removeAccessPrivilege(long key, DTimestamp timestamp, String name, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	void removeActivitySet(long key, DTimestamp timestamp, String name, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	void removeAddOn(long key, DTimestamp timestamp, String name, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	void removeApplication(long key, DTimestamp timestamp, String name, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	void removeArea(long key, DTimestamp timestamp, String name, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	void removeCarrierClass(long key, DTimestamp timestamp, String name, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	void removeConnection(long key, DTimestamp timestamp, String name, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	void removeDataDictionaryClass(long key, DTimestamp timestamp, String name, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	void removeEquipmentClass(long key, DTimestamp timestamp, String name, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	void removeFlexibleStateModel(long id, DTimestamp timestamp, String name, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	void removeLDTagSetDefinition(long id, DTimestamp timestamp, String name, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	void removeLDTemplate(long id, DTimestamp timestamp, String name, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	void removeLabelDataDefinition(long id, DTimestamp timestamp, String name, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	void removeLabelDesign(long id, DTimestamp timestamp, String name, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	void removeLocale(long id, DTimestamp timestamp, String name, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	void removeLocaleVariant(long id, DTimestamp timestamp, String name, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	void removeMasterRecipe(long id, DTimestamp timestamp, String name, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	void removeNamedPath(long id, DTimestamp timestamp, String name, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	void removeReport(long oid, DTimestamp timestamp, String className, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	void removeProcessBom(long oid, DTimestamp timestamp, String className, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	void removePort(long oid, DTimestamp timestamp, String className, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	void removePartClass(long oid, DTimestamp timestamp, String className, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	void removeObjectStateHistory(long oid, DTimestamp timestamp, String className, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	void removeSemanticProperty(long oid, DTimestamp timestamp, String className, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	void removeRuntimeActivitySet(long oid, DTimestamp timestamp, String className, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	void removeReportDesign(long oid, DTimestamp timestamp, String className, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	void removeReportDataDefinition(long oid, DTimestamp timestamp, String className, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	void removeSemanticPropertySet(long id, DTimestamp timestamp, String name, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	void removeShift(long id, DTimestamp timestamp, String name, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	void removeSite(long id, DTimestamp timestamp, String name, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	void removeStateProxy(long id, DTimestamp timestamp, String name, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	void removeStorageUnit(long id, DTimestamp timestamp, String name, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	void removeStorageUnitClass(long id, DTimestamp timestamp, String name, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	void removeStorageZone(long id, DTimestamp timestamp, String name, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	void removeTask(long id, DTimestamp timestamp, String name, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	void removeTaskGroup(long id, DTimestamp timestamp, String name, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	void removeTemplateRecipe(long id, DTimestamp timestamp, String name, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	void removeUoMConversion(long id, DTimestamp timestamp, String user, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	void removeUserGroup(long id, DTimestamp timestamp, String user, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	void removeVPVersionConfiguration(long id, DTimestamp timestamp, String user, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	void removeWorkCenterClass(long id, DTimestamp timestamp, String user, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	void removeWorkSchedule(long id, DTimestamp timestamp, String user, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	/**
	 * Returns a DKeySet, while saveAddOn and several others return a long and some return the data
	 * object itself. The return type follows no single rule across this interface and must be
	 * checked per operation.
	 */
	@WebMethod
	DKeySet saveAccessPrivilege(DAccessPrivilege obj, DTimestamp timestamp, String user, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DKeySet saveActivitySet(DActivitySet obj, DTimestamp timestamp, String user, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	long saveAddOn(DAddOn obj, DTimestamp timestamp, String user, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DKeySet saveApplication(DApplication obj, DTimestamp timestamp, String user, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	/**
	 * Takes the same arguments as saveApplication but returns a DApplication instead of a DKeySet.
	 * Because remote EJB calls pass the argument by value, the server does not update the object
	 * the caller passed in, and the returned object is the only place server-side changes can
	 * appear.
	 */
	@WebMethod
	DApplication saveApplicationAndReturnDataObject(DApplication application, DTimestamp timestamp, String s, DTrxInfo info)
	  throws AlleviaServerException;

	/**
	 * Accepts an array of DGlobalPropertyConfig objects in one call, with one DTimestamp, one
	 * String and one DTrxInfo shared by all of them, and returns nothing.
	 */
	@WebMethod
	void saveApplicationConfigs(DGlobalPropertyConfig[] configs, DTimestamp timestamp, String s, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	long saveArea(DArea area, DTimestamp timestamp, String s, DTrxInfo info)
	  throws AlleviaServerException;

	/**
	 * Another void save: the caller gets no key back and learns of failure only through
	 * AlleviaServerException.
	 */
	@WebMethod
	void saveCUDSupport(DCUDSupport support, DTimestamp timestamp, String s, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DKeySet saveCarrierClass(DCarrierClass dcc, DTimestamp timestamp, String s, DTrxInfo info)
	  throws AlleviaServerException;

	/**
	 * Returns a DConnection, the same type as its argument, rather than a key. savePort,
	 * saveStorageZone and saveUoMConversion further down follow the same pattern.
	 */
	@WebMethod
	DConnection saveConnection(DConnection connection, DTimestamp timestamp, String s, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	long saveDataDictionaryClass(DDataDictionaryClass dddc, DTimestamp timestamp, String s, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DKeySet saveEquipmentClass(DEquipmentClass dec, DTimestamp timestamp, String s, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DKeySet saveFSMConfiguration(DFSMConfiguration configuration, DTimestamp timestamp, String s, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	long saveLocale(DLocale locale, DTimestamp timestamp, String note, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	long saveLabelDesign(DLabelDesign design, DTimestamp timestamp, String note, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	long saveLocaleVariant(DLocaleVariant variant, DTimestamp timestamp, String note, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	long saveLDTemplate(DLDTemplate template, DTimestamp timestamp, String note, DTrxInfo info)
	  throws AlleviaServerException;

	/**
	 * Has an extra String userName between the definition and the DTimestamp, so unlike the
	 * surrounding saves it takes two Strings, one on each side of the timestamp.
	 */
	@WebMethod
	DKeySet saveLabelDataDefinition(DLabelDataDefinition definition, String userName, DTimestamp timestamp, String note, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DKeySet saveLDTagSetDefinition(DLDTagSetDefinition definition, DTimestamp timestamp, String note, DTrxInfo info)
	  throws AlleviaServerException;

	/**
	 * Returns a DKeySet. saveFlexibleStateModel2 instead takes a short option before the DTrxInfo
	 * and returns a DFlexibleStateModel. Its numeric suffix gives it a separate WSDL operation
	 * name, since JAX-WS defaults an operation's name to the method name.
	 */
	@WebMethod
	DKeySet saveFlexibleStateModel(DFlexibleStateModel model, DTimestamp timestamp, String note, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DFlexibleStateModel saveFlexibleStateModel2(DFlexibleStateModel model, DTimestamp timestamp, String note, short option, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DKeySet saveMasterRecipe(DMasterRecipe recipe, DTimestamp timestamp, String note, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DKeySet saveNamedPath(DNamedPath path, DTimestamp timestamp, String note, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	/**
	 * Takes a short changeKey between the note and the DTrxInfo, and returns the
	 * DObjectStateHistory object rather than a key.
	 */
	@WebMethod
	DObjectStateHistory saveObjectStateHistory(DObjectStateHistory objectStateHistory, DTimestamp timestamp, String note, short changeKey, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DKeySet savePartClass(DPartClass partClass, DTimestamp timestamp, String note, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	/**
	 * Returns a DPort object instead of a long or a key set.
	 */
	@WebMethod
	DPort savePort(DPort port, DTimestamp timestamp, String note, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DKeySet saveProcessBom(DProcessBom bom, DTimestamp timestamp, String note, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	/**
	 * saveReport, saveReportDataDefinition and saveReportDesign each return a long, while
	 * saveProcessBom just above returns a DKeySet.
	 */
	@WebMethod
	long saveReport(DReport report, DTimestamp timestamp, String note, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	long saveReportDataDefinition(DReportDataDefinition definition, DTimestamp timestamp, String note, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	long saveReportDesign(DReportDesign design, DTimestamp timestamp, String note, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	/**
	 * The storage zone, storage unit class, storage unit and state proxy saves each return an
	 * object of the same type they take, which is how the server's result crosses the by-value
	 * remote call.
	 */
	@WebMethod
	DStorageZone saveStorageZone(DStorageZone zone, DTimestamp timestamp, String reason, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DStorageUnitClass saveStorageUnitClass(DStorageUnitClass dsuc, DTimestamp timestamp, String reason, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DStorageUnit saveStorageUnit(DStorageUnit dsu, DTimestamp timestamp, String reason, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DStateProxy saveStateProxy(DStateProxy sp, DTimestamp timestamp, String reason, DTrxInfo info)
	  throws AlleviaServerException;

	/**
	 * Returns a long, unlike the object-returning saves just above it.
	 */
	@WebMethod
	long saveSite(DSite site, DTimestamp timestamp, String reason, DTrxInfo info)
	  throws AlleviaServerException;

	/**
	 * Adds a short type before the DTrxInfo and returns the DShift object.
	 */
	@WebMethod
	DShift saveShift(DShift ds, DTimestamp timestamp, String reason, short type, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	long saveSemanticPropertySet(DSemanticPropertySet dsps, DTimestamp timestamp, String reason, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	long saveSemanticProperty(DSemanticProperty dsp, DTimestamp timestamp, String reason, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	long saveRuntimeActivitySet(DRuntimeActivitySet dras, DTimestamp timestamp, String reason, DTrxInfo info)
	  throws AlleviaServerException;

	/**
	 * Returns a DKeySet while saveTaskGroup below returns a long, so a caller saving both handles
	 * two result types.
	 */
	@WebMethod
	DKeySet saveTask(DTask task, DTimestamp timestamp, String userId, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	long saveTaskGroup(DTaskGroup group, DTimestamp timestamp, String userId, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DKeySet saveTemplateRecipe(DTemplateRecipe recipe, DTimestamp timestamp, String userId, DTrxInfo info)
	  throws AlleviaServerException;

	/**
	 * Returns a DUoMConversion object instead of a key.
	 */
	@WebMethod
	DUoMConversion saveUoMConversion(DUoMConversion conversion, DTimestamp timestamp, String userId, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	long saveUserGroup(DUserGroup group, DTimestamp timestamp, String userId, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DKeySet saveVPVersionConfiguration(DVPVersionConfiguration configuration, DTimestamp timestamp, String userId, DTrxInfo info)
	  throws AlleviaServerException;

	/**
	 * Takes an array of configurations with one DTimestamp, one String and one DTrxInfo shared by
	 * every element. It returns a DKeySet array, where saveVPVersionConfiguration above returns
	 * one DKeySet.
	 */
	@WebMethod
	DKeySet[] saveVPVersionConfigurationArray(DVPVersionConfiguration[] configurations, DTimestamp timestamp, String userId, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DKeySet saveWorkCenterClass(DWorkCenterClass dwcc, DTimestamp timestamp, String userId, DTrxInfo info)
	  throws AlleviaServerException;

	/**
	 * Takes a short newlyAdded before the DTrxInfo, names its timestamp timeUpdated, and returns a
	 * DWorkSchedule object rather than a key.
	 */
	@WebMethod
	DWorkSchedule saveWorkSchedule(DWorkSchedule workSchedule, DTimestamp timeUpdated, String note, short newlyAdded, DTrxInfo trxInfo)
	  throws AlleviaServerException;
}
