package com.allevia.compatibility.pnutsfunctions.vpversionconfig;

import com.allevia.core.eventlog.EventLog;

import pnuts.ext.ModuleBase;
import pnuts.lang.Context;

/**
 * VP Versioning: Initialize.
 * Registers the VP Versioning functions of this package.
 */
public class init extends ModuleBase {
	/**
	 * Each entry must match a class name in this package. A name without a matching class is
	 * logged as SYMBOL_NOT_DEFINED during execute.
	 */
	static String[] javaFunctions = { 
		"createVPVersionConfigFilter",
		"getFilteredVPVersionConfig",
		"saveVPEnforcementRuleConfig", 
		"getVPControlConfig",
		"getActivitySetIntEnforcementConfig",
		"getMasterRecipeIntEnforcementConfig",
		"getPartIntEnforcementConfig",
		"getProcessBOMIntEnforcementConfig",
		"getRouteIntEnforcementConfig",
		"getVPHZRConfig" 
		};

	/**
	 * Define the modules functionality. This method is called during
	 * module startup.
	 */
	public Object execute(Context context) {
		// Package state in the context is cleared before the functions are registered.
		context.clearPackages();
		for (int i = 0; i < javaFunctions.length; ++i) {
			/*
			 * Sign up functions with the global namespace so that they can be
			 * automatically loaded into various contexts.
			 */
			autoloadFunction(javaFunctions[i], context);
			// One failing function is logged and skipped, so the remaining ones still get loaded.
			try {
				/*
				 * Force the loading of this function into this context
				 */
				if (context.resolveSymbol(javaFunctions[i].intern()) == null) {
					EventLog.writeError("SYMBOL_NOT_DEFINED: "
					    + javaFunctions[i]);
				}
			} catch (Throwable t) {
				EventLog.writeError(t.getMessage());
			}
		}
		return null;
	}
}
