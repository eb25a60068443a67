/*
 * Module loader for the script package gui. When run, it registers every function name in the
 * javaFunctions table with the script context and then checks that each name can be resolved. The
 * names correspond to the function classes of this package, such as getTimer and printGrid. A name
 * that fails to resolve is written to the event log, and the loop moves on to the next name.
 */
package com.allevia.compatibility.pnutsfunctions.gui;

import com.allevia.core.eventlog.EventLog;

import pnuts.ext.ModuleBase;
import pnuts.lang.Context;

/**
 * Loads module <code>gui</code>.
 */
public class init extends ModuleBase
	{
	//--------------------------------------------------------------------------
	static String[] javaFunctions = {
		"beginSignature",
		"buildChartFromGrid",
		"checkAndDisplayResponse",
		"checkBox",
		"closeDialog",
		"closeForm",
		"createChart",
		"createColor",
		"createGridColumnDefinitionArray",
		"cursorAutoMode",
		"cursorDefault",
		"cursorWait",
		"datePicker",
		"deleteFormProperty",
		"dialogError",
		"dialogErrorFromId",
		"dialogOk",
		"dialogOkCancel",
		"dialogYesNo",
		"dialogYesNoCancel",
		"dropDown",
		"dropDownList",
		"edit",
		"getActiveDsForm",
		"getAllFormNames",
		"getButton",
		"getChart",
		"getCheckBox",
		"getColor",
		"getColumnDefinitionsFromDialog",
		"getComboBox",
		"getCurrentForm",
		"getCursorAutoMode",
		"getDateTimePicker",
		"getEdit",
		"getEmbeddedForm",
		"getForm",
		"getFormProperty",
		"getGrid",
		"getGroupBox",
		"getHtmlControl",
		"getLabel",
		"getListBox",
		"getListSelectionDialog",
		"getLiveDataControl",
		"getPictureBox",
		"getPlantScheduler",
		"getRadioButton",
		"getResourceRouteEditor",
		"getRouteEditor",
		"getSerialPort",
		"getSmartEdit",
		"getSocketControl",
		"getTaskPane",
		"getTextEntryDialog",
		"getTextEntryTwoDialog",
		"getTimer",
		"getTreeView",
		"openFileDialog",
		"openFileDialogEx",
		"previewChart",
		"previewForm",
		"previewGrid",
		"printChart",
		"printForm",
		"printFormLabel",
		"printGrid",
		"progressBarColor",
		"progressBarIndeterminate",
		"progressBarMaximum",
		"progressBarMinimum",
		"progressBarValue",
		"progressBarVisible",
		"runControlScript",
		"runGuiFunction",
		"saveFileDialog",
		"selectColorDialog",
		"selectDateDialog",
		"setFormProperty",
		"setFormTitle",
		"setMenuBarVisible",
		"setMenuItemEnabled",
		"setStatusBarBorderStyle",
		"setStatusBarField",
		"setStatusBarVisible",
		"showAsDialog",
		"showAsForm",
		"showAsSignatureForm",
		"showAsSignatureDialog",
		"showSignatureDialog",
		"timePicker",
		"userScript" };
	//--------------------------------------------------------------------------
	public Object execute(Context ctx) {
		ctx.clearPackages();
		for (int i = 0; i < javaFunctions.length; i++) {
			// autoloadFunction sits outside the try, so an exception from it ends the loop and
			// leaves later names unregistered; only the resolve check is guarded.
			autoloadFunction(javaFunctions[i],ctx);
			try {
				// A null lookup means the name is still unbound after autoload, so it is logged as
				// SYMBOL_NOT_DEFINED with the name appended.
				if (ctx.resolveSymbol(javaFunctions[i].intern()) == null) {
					EventLog.writeError("SYMBOL_NOT_DEFINED: "+javaFunctions[i]);
					}
				}
			catch (Throwable t) {
				// Any throwable raised during resolution is logged by its message only, and the
				// loop continues with the next name.
				EventLog.writeError(t.getMessage());
				}
			}
				
		// The module returns null, so registration results are visible only in the event log.
		return null;}}
	//--------------------------------------------------------------------------
