/*
 * Script function taking a GlobalPropertyConfig and an AccessPrivilege that stores the property
 * through the server's global property config manager's setGlobalProperty and returns null when
 * the save completes.
 */
package com.allevia.compatibility.pnutsfunctions.vpversionconfig;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.GlobalPropertyConfig;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class saveVPEnforcementRuleConfig extends PnutsFunctionEx {

	public saveVPEnforcementRuleConfig() {
		super("saveVPEnforcementRuleConfig", new int[] { 2 },
		"saveVPEnforcementRuleConfig(GlobalPropertyConfig config, AccessPrivilege ap)");
	}

	protected Object exec(Object[] paramArr, Context context) {
		try {
			if (!defined(paramArr.length)) {
				undefined(paramArr, context);
				return (null);
			}
			// The arguments are cast directly, so a script passing other types raises
			// ClassCastException, which the catch below turns into a PnutsException like any
			// failure of the save.
			GlobalPropertyConfig globalPropertyConfig =
				(GlobalPropertyConfig) paramArr[0];
			AccessPrivilege accessPrivilege = (AccessPrivilege) paramArr[1];
			getServer(context)
				.getGlobalPropertyConfigManager()
				.setGlobalProperty(
				globalPropertyConfig,
				accessPrivilege);
			// No result is returned to the script; success shows only as the absence of an
			// exception.
			return null;
		} catch (Exception e) {
			throw new PnutsException(e, context);
		}
	}
}
