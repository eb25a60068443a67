/*
 * Module initializer that registers this package's script functions with a Pnuts context. execute
 * clears the context's packages, then walks the javaFunctions name list, autoloading each name and
 * checking that the symbol now resolves. Missing symbols and resolution errors are written to the
 * event log rather than thrown, so one bad entry does not stop the rest from loading.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.core.eventlog.EventLog;

import pnuts.ext.ModuleBase;
import pnuts.lang.Context;

public class init extends ModuleBase {
	/**
	 * Names are loaded in this list's order. A name that still does not resolve after autoloading
	 * is logged as SYMBOL_NOT_DEFINED, and the loop goes on.
	 */
	static String[] javaFunctions = {
	"beep",
	"byteArrayToFilter",
	"byteArrayToObject",
	"changeLocale",
	"clearFormCache",
	"clearOverrideSemanticPropertyAccessPrivilege",
	"clearSubroutineCache",
	"computeAverage",
	"computeMedian",
	"computeMaximum",
	"computeMinimum",
	"computeSum",
	"copyFile",
	"createAppLogEntry",
	"createArray",
	"createGlobalFunctions",
	"createMessage",
	"createResponseObject",
	"createSPCAttribute",
	"createSPCGroup",
	"createSPCMoving",
	"createTemporaryFile",
	"createTime",
	"createTimeOfDay",
	"deleteFile",
	"deleteProperty",
	"disableRuntimeObjectCaching",
	"testEjbMethod",
	"enableRuntimeObjectCaching",
	"exec",
	"executeStatements",
	"filterItems",
	"filterItemsByTime",
	"filterToByteArray",
	"formatBigDecimal",
	"formatDouble",
	"formatLongDate",
	"formatLongTime",
	"formatNumber",
	"formatText",
	"formatTime",
	"formatShortDate",
	"formatShortTime",
	"getAllSubroutineNames",
	"getApplicationServerDomain",
	"getApplicationLoggingFolder",
	"getArrayDataFromActive",
	"getArrayDataFromHistorical",
	"getCategories",
	"getCurrentLocaleName",
	"getDatabaseName",
	"getDBInfo",
	"getDBTime",
	"getDeAnzaForm",
	"getDefaultPrinter",
	"getFilesInDirectory",
	"getFilteredArrayData",
	"getLastResponse",
	"getOdbcConnection",
	"getOverrideSemanticPropertyAccessPrivilege",
	"getPropertiesObject",
	"getProperty",
	"getSchemaVersion",
	"getServerName",
	"getSiteId",
	"getStoredProcArrayDataFromActive",
	"getStoredProcArrayDataFromHistorical",
	"getSubroutine",
	"getOptionsSetting",
	"getVersion",
	"groupItems",
	"hashtable",
	"isValidSubroutine",
	"importSubroutine",
	"launchInternetExplorer",
	"launchAssociatedProgram",
	"logErrorMessage",
	"logInfoMessage",
	"objectToByteArray",
	"parseString",
	"pause",
	"print",
	"println",
	"readBytesFromFile",
	"readTextFile",
	"readJsonFile",
	"renameFile",
	"runFunctionThread",
	"sendEmail",
	"setEmailFromAddress",
	"setOverrideSemanticPropertyAccessPrivilege",
	"setProperty",  
  	"clearAllProperty",
    "setOptionsSetting",
	"setThirdPartyLoggers",
	"sortVector",
	"stringBuffer",
	"stringToBigDecimal",
	"stringToBoolean",
	"stringToDouble",
	"stringToInt",
	"stringToShort",
	"stringToTime",
	"toDBString",
	"subroutine",
	"vector",
	"vectorIntersect",
	"vectorUnion",
	"writeBytesToFile",
	"writeTextFile"
	};
	
    public Object execute( Context ctx){
		ctx.clearPackages();
		// os.name is compared with "Linux", ignoring case, so that launchInternetExplorer is not
		// registered there. On any other reported system name it is loaded like the rest.
		String strOs = System.getProperties().getProperty("os.name");
		String temp = "Linux";
		String strBeep = "launchInternetExplorer";
	    for( int i = 0; i < javaFunctions.length; i++) {
			if (javaFunctions[i].equalsIgnoreCase(strBeep) && strOs.equalsIgnoreCase(temp)) {
				continue;
			}
			autoloadFunction( javaFunctions[i], ctx );
			try {
			  	// Resolving right after autoloading confirms that the name is now bound. A null
			  	// result is logged and not treated as fatal.
			  	Object o = ctx.resolveSymbol( javaFunctions[i].intern() );
			  	if ( o == null) {
					EventLog.writeError("SYMBOL_NOT_DEFINED: " + javaFunctions[i]);
				}
			} catch (Throwable t) {
				EventLog.writeError(t.getMessage());
			}
		}
		return null;
	}
}
