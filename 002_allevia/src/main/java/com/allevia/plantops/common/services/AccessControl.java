/*
 * Declares one service through which clients change the access level of objects, check them in,
 * check them out or undo a checkout, and ask whether a privilege is in effect. The operations come
 * in four families over the same 24 object kinds, from AT definitions to test definitions, plus
 * isPrivilegeEffective. Every family call passes a long first, a DTimestamp second and a DTrxInfo
 * last. The access-level calls put an int before the DTrxInfo and return nothing, while the other
 * three families return the matching data object.
 */
package com.allevia.plantops.common.services;

import com.allevia.plantops.common.dataobjects.DATDefinition;
import com.allevia.plantops.common.dataobjects.DActivitySet;
import com.allevia.plantops.common.dataobjects.DAddOn;
import com.allevia.plantops.common.dataobjects.DApplication;
import com.allevia.plantops.common.dataobjects.DChecklistDefinition;
import com.allevia.plantops.common.dataobjects.DDCSDefinition;
import com.allevia.plantops.common.dataobjects.DDataDictionaryClass;
import com.allevia.plantops.common.dataobjects.DForm;
import com.allevia.plantops.common.dataobjects.DGeneric;
import com.allevia.plantops.common.dataobjects.DHierarchy;
import com.allevia.plantops.common.dataobjects.DLabelDataDefinition;
import com.allevia.plantops.common.dataobjects.DLabelDesign;
import com.allevia.plantops.common.dataobjects.DLibrary;
import com.allevia.plantops.common.dataobjects.DList;
import com.allevia.plantops.common.dataobjects.DMasterRecipe;
import com.allevia.plantops.common.dataobjects.DNamedFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DReportDataDefinition;
import com.allevia.plantops.common.dataobjects.DReportDesign;
import com.allevia.plantops.common.dataobjects.DResourceCondition;
import com.allevia.plantops.common.dataobjects.DResourceRoute;
import com.allevia.plantops.common.dataobjects.DRoute;
import com.allevia.plantops.common.dataobjects.DRouteOperation;
import com.allevia.plantops.common.dataobjects.DTemplateRecipe;
import com.allevia.plantops.common.dataobjects.DTestDefinition;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import javax.ejb.Remote;
import javax.jws.WebMethod;
import javax.jws.WebService;

@Remote
@WebService(name="AccessControl", targetNamespace="accesscontrol.services.common.plantops.allevia.com")
public interface AccessControl {

	@WebMethod
	void changeAccessLevelATDefinition(long id, DTimestamp timestamp, int accessLevel, DTrxInfo info)
	  throws AlleviaServerException;

	/**
	 * Each method declares the checked AlleviaServerException, so Java callers of this interface
	 * must catch or declare it on every call.
	 */
	@WebMethod
	void changeAccessLevelActivitySet(long id, DTimestamp timestamp, int accessLevel, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	void changeAccessLevelAddOn(long id, DTimestamp timestamp, int accessLevel, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	void changeAccessLevelApplication(long id, DTimestamp timestamp, int accessLevel, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	void changeAccessLevelChecklist(long id, DTimestamp timestamp, int accessLevel, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	void changeAccessLevelDCSDefinition(long id, DTimestamp timestamp, int accessLevel, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	void changeAccessLevelDataDictionaryClass(long id, DTimestamp timestamp, int accessLevel, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	void changeAccessLevelForm(long id, DTimestamp timestamp, int accessLevel, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	void changeAccessLevelGeneric(long id, DTimestamp timestamp, int accessLevel, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	void changeAccessLevelHierarchy(long objectId, DTimestamp timestamp, int mode, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	void changeAccessLevelLabelDataDefinition(long objectId, DTimestamp timestamp, int mode, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	void changeAccessLevelLabelDesign(long objectId, DTimestamp timestamp, int mode, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	void changeAccessLevelLibrary(long objectId, DTimestamp timestamp, int mode, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	void changeAccessLevelList(long objectId, DTimestamp timestamp, int mode, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	void changeAccessLevelMasterRecipe(long objectId, DTimestamp timestamp, int mode, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	void changeAccessLevelNamedFilter(long objectId, DTimestamp timestamp, int mode, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	void changeAccessLevelReportDataDefinition(long objectId, DTimestamp timestamp, int mode, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	void changeAccessLevelReportDesign(long objectId, DTimestamp timestamp, int mode, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	/**
	 * The int parameter is called accessLevel again, as in the first nine methods; mode above
	 * fills the same slot.
	 */
	@WebMethod
	void changeAccessLevelResourceCondition(long resourceCondID, DTimestamp timestamp, int accessLevel, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	void changeAccessLevelResourceRoute(long resourceRouteID, DTimestamp timestamp, int accessLevel, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	void changeAccessLevelRoute(long routeID, DTimestamp timestamp, int accessLevel, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	void changeAccessLevelRouteOperation(long routeOperationID, DTimestamp timestamp, int accessLevel, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	void changeAccessLevelTemplateRecipe(long templateRecipeID, DTimestamp timestamp, int accessLevel, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	void changeAccessLevelTestDefinition(long testDefinitionID, DTimestamp timestamp, int accessLevel, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	/**
	 * Check-in family: one method per object kind, each taking a long, a DTimestamp and a DTrxInfo
	 * and returning the data object named by the method, DATDefinition here. Its kinds are listed
	 * in a different order than in the other three families, so lining the families up by position
	 * does not match kinds.
	 */
	@WebMethod
	DATDefinition checkinATDefinition(long atDefinitionID, DTimestamp timestamp, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DActivitySet checkinActivitySet(long activitySetID, DTimestamp timestamp, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DAddOn checkinAddOn(long addOnID, DTimestamp timestamp, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	/**
	 * From checkinForm on, the parameter names return to id, timestamp and info; the three
	 * check-in methods above use a kind-specific id name and trxInfo.
	 */
	@WebMethod
	DForm checkinForm(long id, DTimestamp timestamp, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DGeneric checkinGeneric(long id, DTimestamp timestamp, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DHierarchy checkinHierarchy(long id, DTimestamp timestamp, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DLabelDataDefinition checkinLabelDataDefinition(long id, DTimestamp timestamp, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DLabelDesign checkinLabelDesign(long id, DTimestamp timestamp, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DDataDictionaryClass checkinDataDictionaryClass(long id, DTimestamp timestamp, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DDCSDefinition checkinDCSDefinition(long id, DTimestamp timestamp, DTrxInfo info)
	  throws AlleviaServerException;

	/**
	 * Checklist in a method name goes with the DChecklistDefinition type, the same in
	 * changeAccessLevelChecklist, checkoutChecklist and undoCheckoutChecklist.
	 */
	@WebMethod
	DChecklistDefinition checkinChecklist(long id, DTimestamp timestamp, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DApplication checkinApplication(long id, DTimestamp timestamp, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DReportDataDefinition checkinReportDataDefinition(long id, DTimestamp timestamp, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DNamedFilter checkinNamedFilter(long id, DTimestamp timestamp, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DMasterRecipe checkinMasterRecipe(long id, DTimestamp timestamp, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DList checkinList(long id, DTimestamp timestamp, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DLibrary checkinLibrary(long id, DTimestamp timestamp, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DResourceRoute checkinResourceRoute(long id, DTimestamp timestamp, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DResourceCondition checkinResourceCondition(long id, DTimestamp timestamp, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DReportDesign checkinReportDesign(long id, DTimestamp timestamp, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DRoute checkinRoute(long id, DTimestamp timestamp, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DRouteOperation checkinRouteOperation(long id, DTimestamp timestamp, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DTemplateRecipe checkinTemplateRecipe(long id, DTimestamp timestamp, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DTestDefinition checkinTestDefinition(long id, DTimestamp timestamp, DTrxInfo info)
	  throws AlleviaServerException;

	/**
	 * Check-out family: the same parameter types and return types as check-in, covering the same
	 * 24 kinds in the same order as the access-level calls.
	 */
	@WebMethod
	DATDefinition checkoutATDefinition(long id, DTimestamp timestamp, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DActivitySet checkoutActivitySet(long id, DTimestamp timestamp, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DAddOn checkoutAddOn(long id, DTimestamp timestamp, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DApplication checkoutApplication(long id, DTimestamp timestamp, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DChecklistDefinition checkoutChecklist(long id, DTimestamp timestamp, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DDCSDefinition checkoutDCSDefinition(long id, DTimestamp timestamp, DTrxInfo info)
	  throws AlleviaServerException;

	/**
	 * The first parameter is named key from here through checkoutMasterRecipe and id elsewhere;
	 * only the name differs.
	 */
	@WebMethod
	DDataDictionaryClass checkoutDataDictionaryClass(long key, DTimestamp timestamp, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DForm checkoutForm(long key, DTimestamp timestamp, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DGeneric checkoutGeneric(long key, DTimestamp timestamp, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DHierarchy checkoutHierarchy(long key, DTimestamp timestamp, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DLabelDataDefinition checkoutLabelDataDefinition(long key, DTimestamp timestamp, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DLabelDesign checkoutLabelDesign(long key, DTimestamp timestamp, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DLibrary checkoutLibrary(long key, DTimestamp timestamp, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DList checkoutList(long key, DTimestamp timestamp, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DMasterRecipe checkoutMasterRecipe(long key, DTimestamp timestamp, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DNamedFilter checkoutNamedFilter(long id, DTimestamp timestamp, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DReportDataDefinition checkoutReportDataDefinition(long id, DTimestamp timestamp, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DReportDesign checkoutReportDesign(long id, DTimestamp timestamp, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DResourceCondition checkoutResourceCondition(long id, DTimestamp timestamp, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DResourceRoute checkoutResourceRoute(long id, DTimestamp timestamp, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DRoute checkoutRoute(long id, DTimestamp timestamp, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DRouteOperation checkoutRouteOperation(long id, DTimestamp timestamp, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DTemplateRecipe checkoutTemplateRecipe(long id, DTimestamp timestamp, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DTestDefinition checkoutTestDefinition(long id, DTimestamp timestamp, DTrxInfo info)
	  throws AlleviaServerException;

	/**
	 * Returns a yes or no answer for actorId and read_info; unlike every other method here it
	 * takes no DTimestamp or DTrxInfo and returns a primitive.
	 */
	@WebMethod
	boolean isPrivilegeEffective(long actorId, DReadInfo read_info)
	  throws AlleviaServerException;

	/**
	 * Undo-checkout family: the same parameter and return types as check-out, in the same order of
	 * kinds. The names actor_id, last_modified_timestamp and trx_info used in the first eight
	 * differ from those used later but fill the same positions.
	 */
	@WebMethod
	DATDefinition undoCheckoutATDefinition(long actor_id, DTimestamp last_modified_timestamp, DTrxInfo trx_info)
	  throws AlleviaServerException;

	@WebMethod
	DActivitySet undoCheckoutActivitySet(long actor_id, DTimestamp last_modified_timestamp, DTrxInfo trx_info)
	  throws AlleviaServerException;

	@WebMethod
	DAddOn undoCheckoutAddOn(long actor_id, DTimestamp last_modified_timestamp, DTrxInfo trx_info)
	  throws AlleviaServerException;

	@WebMethod
	DApplication undoCheckoutApplication(long actor_id, DTimestamp last_modified_timestamp, DTrxInfo trx_info)
	  throws AlleviaServerException;

	@WebMethod
	DChecklistDefinition undoCheckoutChecklist(long actor_id, DTimestamp last_modified_timestamp, DTrxInfo trx_info)
	  throws AlleviaServerException;

	@WebMethod
	DDCSDefinition undoCheckoutDCSDefinition(long actor_id, DTimestamp last_modified_timestamp, DTrxInfo trx_info)
	  throws AlleviaServerException;

	@WebMethod
	DDataDictionaryClass undoCheckoutDataDictionaryClass(long actor_id, DTimestamp last_modified_timestamp, DTrxInfo trx_info)
	  throws AlleviaServerException;

	@WebMethod
	DForm undoCheckoutForm(long actor_id, DTimestamp last_modified_timestamp, DTrxInfo trx_info)
	  throws AlleviaServerException;

	/**
	 * Parameter names switch to id, timestamp and info here, and to checkoutId, timestamp and
	 * trxInfo from undoCheckoutReportDataDefinition on.
	 */
	@WebMethod
	DGeneric undoCheckoutGeneric(long id, DTimestamp timestamp, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DHierarchy undoCheckoutHierarchy(long id, DTimestamp timestamp, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DLabelDataDefinition undoCheckoutLabelDataDefinition(long id, DTimestamp timestamp, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DLabelDesign undoCheckoutLabelDesign(long id, DTimestamp timestamp, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DLibrary undoCheckoutLibrary(long id, DTimestamp timestamp, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DList undoCheckoutList(long id, DTimestamp timestamp, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DMasterRecipe undoCheckoutMasterRecipe(long id, DTimestamp timestamp, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DNamedFilter undoCheckoutNamedFilter(long id, DTimestamp timestamp, DTrxInfo info)
	  throws AlleviaServerException;

	@WebMethod
	DReportDataDefinition undoCheckoutReportDataDefinition(long checkoutId, DTimestamp timestamp, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DReportDesign undoCheckoutReportDesign(long checkoutId, DTimestamp timestamp, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DResourceCondition undoCheckoutResourceCondition(long checkoutId, DTimestamp timestamp, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DResourceRoute undoCheckoutResourceRoute(long checkoutId, DTimestamp timestamp, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DRoute undoCheckoutRoute(long checkoutId, DTimestamp timestamp, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DRouteOperation undoCheckoutRouteOperation(long checkoutId, DTimestamp timestamp, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	@WebMethod
	DTemplateRecipe undoCheckoutTemplateRecipe(long checkoutId, DTimestamp timestamp, DTrxInfo trxInfo)
	  throws AlleviaServerException;

	/**
	 * Closes the last family. Since all four families cover the same 24 kinds, a new object kind
	 * needs a method in each of them to match.
	 */
	@WebMethod
	DTestDefinition undoCheckoutTestDefinition(long checkoutId, DTimestamp timestamp, DTrxInfo trxInfo)
	  throws AlleviaServerException;
}
