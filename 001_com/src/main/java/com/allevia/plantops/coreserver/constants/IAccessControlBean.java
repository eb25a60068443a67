/*
 * Holds String constants whose values spell out their own identifiers: one bean name, and
 * operation names built from a verb (changeAccessLevel, checkin, checkout or undoCheckout) joined
 * to an object kind such as Form, List, Route, Library or Checklist. Nothing here runs or calls
 * anything. Other code reads the constants so that each name is typed only once. Because every
 * field is a compile-time String constant, javac copies its value into each class that uses it. A
 * changed value therefore reaches a caller only after that caller is recompiled as well.
 */
package com.allevia.plantops.coreserver.constants;

/**
 * Interface fields are implicitly public, static and final, so the modifiers written on each line
 * add nothing. A class that implements this interface can use every constant without a qualifier.
 * That also means a field of the same name from a second implemented interface makes an
 * unqualified reference ambiguous, and it fails to compile.
 */
public interface IAccessControlBean {

	//function names
	public static final String AccessControlBean = "AccessControlBean";
	/**
	 * Each value is a case-sensitive string equal, letter for letter, to its field name. No method
	 * signature is checked against the string, so a typo in a value is not caught by the compiler
	 * and shows only at run time, wherever the name is matched.
	 */
	public static final String undoCheckoutList = "undoCheckoutList";
	public static final String changeAccessLevelDataDictionaryClass = "changeAccessLevelDataDictionaryClass";
	public static final String changeAccessLevelDCSDefinition = "changeAccessLevelDCSDefinition";
	public static final String changeAccessLevelLabelDataDefinition = "changeAccessLevelLabelDataDefinition";	
	public static final String changeAccessLevelTemplateRecipe = "changeAccessLevelTemplateRecipe";
	public static final String changeAccessLevelReportDataDefinition = "changeAccessLevelReportDataDefinition";
	public static final String changeAccessLevelResourceCondition = "changeAccessLevelResourceCondition";
	public static final String changeAccessLevelResourceRoute = "changeAccessLevelResourceRoute";
	public static final String changeAccessLevelRouteOperation = "changeAccessLevelRouteOperation";
	public static final String changeAccessLevelTestDefinition = "changeAccessLevelTestDefinition";
	public static final String undoCheckoutDataDictionaryClass = "undoCheckoutDataDictionaryClass";
	public static final String undoCheckoutLabelDataDefinition = "undoCheckoutLabelDataDefinition";
	public static final String undoCheckoutReportDataDefinition = "undoCheckoutReportDataDefinition";
	public static final String checkinForm = "checkinForm";
	public static final String checkinList = "checkinList";
	public static final String checkinRoute = "checkinRoute";
	public static final String checkoutForm = "checkoutForm";
	public static final String checkoutList = "checkoutList";
	public static final String checkoutRoute = "checkoutRoute";
	public static final String checkinAddOn = "checkinAddOn";
	public static final String checkoutAddOn = "checkoutAddOn";
	
	/**
	 * Blank lines between groups mean nothing to the compiler, and the order of fields does not
	 * affect any value. New names can go anywhere as long as no two fields share an identifier,
	 * which javac rejects. Two fields holding the same value would compile without complaint.
	 */
	public static final String changeAccessLevelMasterRecipe = "changeAccessLevelMasterRecipe";
	public static final String changeAccessLevelATDefinition = "changeAccessLevelATDefinition"; 
	public static final String changeAccessLevelApplication = "changeAccessLevelApplication";
	public static final String changeAccessLevelChecklist = "changeAccessLevelChecklist";
	public static final String changeAccessLevelGeneric = "changeAccessLevelGeneric";
	public static final String changeAccessLevelHierarchy = "changeAccessLevelHierarchy"; 
	public static final String changeAccessLevelLabelDesign = "changeAccessLevelLabelDesign"; 
	public static final String changeAccessLevelLibrary = "changeAccessLevelLibrary";
	public static final String changeAccessLevelNamedFilter = "changeAccessLevelNamedFilter";
	public static final String changeAccessLevelForm = "changeAccessLevelForm";
	public static final String changeAccessLevelList = "changeAccessLevelList";
	public static final String checkinATDefinition = "checkinATDefinition";
	public static final String checkinApplication = "checkinApplication";
	public static final String checkinChecklist = "checkinChecklist";
	public static final String checkinDCSDefinition = "checkinDCSDefinition";
	public static final String checkinGeneric = "checkinGeneric";
	public static final String checkinHierarchy = "checkinHierarchy";
	public static final String checkinLabelDesign = "checkinLabelDesign";
	public static final String checkinLibrary = "checkinLibrary";
	public static final String checkinNamedFilter = "checkinNamedFilter";
	public static final String checkinMasterRecipe = "checkinMasterRecipe";
	public static final String checkinTemplateRecipe = "checkinTemplateRecipe";
	public static final String checkinReportDesign = "checkinReportDesign";
	public static final String checkinResourceRoute = "checkinResourceRoute";
	public static final String checkinRouteOperation = "checkinRouteOperation";
	public static final String checkinTestDefinition = "checkinTestDefinition";
	public static final String checkoutATDefinition = "checkoutATDefinition";
	public static final String checkoutApplication = "checkoutApplication";
	public static final String checkoutChecklist = "checkoutChecklist";
	public static final String checkoutDCSDefinition = "checkoutDCSDefinition";
	public static final String checkoutGeneric = "checkoutGeneric";
	public static final String checkoutHierarchy = "checkoutHierarchy";
	public static final String checkoutLabelDesign = "checkoutLabelDesign";
	public static final String checkoutLibrary = "checkoutLibrary";
	public static final String checkoutNamedFilter = "checkoutNamedFilter";
	public static final String checkoutMasterRecipe = "checkoutMasterRecipe";
	public static final String checkoutReportDesign = "checkoutReportDesign";
	public static final String checkoutResourceRoute = "checkoutResourceRoute";
	public static final String undoCheckoutChecklist = "undoCheckoutChecklist";
	public static final String undoCheckoutForm = "undoCheckoutForm";
	public static final String undoCheckoutGeneric = "undoCheckoutGeneric";
	public static final String undoCheckoutHierarchy = "undoCheckoutHierarchy";
	public static final String undoCheckoutLibrary = "undoCheckoutLibrary";

	/**
	 * Names are not grouped by kind. For example, checkinDataDictionaryClass sits here while
	 * changeAccessLevelDataDictionaryClass and undoCheckoutDataDictionaryClass are near the top.
	 * To see which verbs a kind has, search by the kind rather than by position.
	 */
	public static final String changeAccessLevelReportDesign = "changeAccessLevelReportDesign";
	public static final String changeAccessLevelRoute = "changeAccessLevelRoute";
	public static final String checkinDataDictionaryClass = "checkinDataDictionaryClass";
	public static final String checkinLabelDataDefinition = "checkinLabelDataDefinition";
	public static final String checkinReportDataDefinition = "checkinReportDataDefinition";
	public static final String checkinResourceCondition = "checkinResourceCondition";
	public static final String checkoutDataDictionaryClass = "checkoutDataDictionaryClass";
	public static final String checkoutLabelDataDefinition = "checkoutLabelDataDefinition";
	public static final String checkoutTemplateRecipe = "checkoutTemplateRecipe";
	public static final String checkoutReportDataDefinition = "checkoutReportDataDefinition";
	public static final String checkoutResourceCondition = "checkoutResourceCondition";
	public static final String checkoutRouteOperation = "checkoutRouteOperation";
	public static final String checkoutTestDefinition = "checkoutTestDefinition";
	public static final String undoCheckoutApplication = "undoCheckoutApplication";
	public static final String undoCheckoutATDefinition = "undoCheckoutATDefinition";
	public static final String undoCheckoutDCSDefinition = "undoCheckoutDCSDefinition";
	public static final String undoCheckoutLabelDesign = "undoCheckoutLabelDesign";
	public static final String undoCheckoutNamedFilter = "undoCheckoutNamedFilter";
	public static final String undoCheckoutMasterRecipe = "undoCheckoutMasterRecipe";
	public static final String undoCheckoutTemplateRecipe = "undoCheckoutTemplateRecipe";
	public static final String undoCheckoutReportDesign = "undoCheckoutReportDesign";
	public static final String undoCheckoutResourceCondition = "undoCheckoutResourceCondition";
	public static final String undoCheckoutResourceRoute = "undoCheckoutResourceRoute";
	public static final String undoCheckoutRouteOperation = "undoCheckoutRouteOperation";
	public static final String undoCheckoutTestDefinition = "undoCheckoutTestDefinition";
	public static final String changeAccessLevelAddOn = "changeAccessLevelAddOn";	
	public static final String changeAccessLevelActivitySet = "changeAccessLevelActivitySet";
	public static final String undoCheckoutActivitySet = "undoCheckoutActivitySet";
	public static final String undoCheckoutRoute = "undoCheckoutRoute";
	/**
	 * isPrivilegeEffective breaks the verb-plus-kind pattern that every other operation constant
	 * in this interface follows. Like the rest, its value is its own identifier.
	 */
	public static final String isPrivilegeEffective = "isPrivilegeEffective";
	public static final String undoCheckoutAddOn = "undoCheckoutAddOn";
	public static final String checkinActivitySet = "checkinActivitySet";
	public static final String checkoutActivitySet = "checkoutActivitySet"; 
	
}
