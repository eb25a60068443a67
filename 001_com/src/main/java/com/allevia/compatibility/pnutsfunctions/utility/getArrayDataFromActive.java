/*
 * Runs an SQL statement through the utility manager's getArrayDataFromActive and picks the
 * overload from the arguments' count and types. A query alone uses timeout 0. A Number second
 * argument is the command timeout. A Boolean second argument is the null-keeping flag, with
 * timeout 0. Three arguments supply the timeout and the flag in that order.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getArrayDataFromActive extends PnutsFunctionEx {
	public getArrayDataFromActive() {
		super(
				"getArrayDataFromActive",
				new int[] { 1, 2, 3 },
				"getArrayDataFromActive(String sqlStatement [, int cmdTimeout]) || getArrayDataFromActive(String sqlStatement [, boolean maintainNullValue]) || getArrayDataFromActive(String sqlStatement [, int cmdTimeout, boolean maintainNullValue])");
	}

	protected Object exec(Object args[], Context context) {
		if (!defined(args.length)) {
			undefined(args, context);
			return null;
		} else {
			try {
				int cmdTimeout = 0;
				boolean preserve = true;
				String query = (String) args[0];
				switch (args.length) {
				case 1:
					return getServer(context).getUtilityManager()
							.getArrayDataFromActive(query, 0);

				case 2:

					// The Integer test is already covered by Number, so any numeric second
					// argument takes this branch, with fractions truncated by intValue.
					if (args[1] instanceof Integer || args[1] instanceof Number) {
						cmdTimeout = ((Number) args[1]).intValue();
						return getServer(context).getUtilityManager()
								.getArrayDataFromActive(query, cmdTimeout);
					}
					if (args[1] instanceof Boolean) {
						preserve = ((Boolean) args[1]).booleanValue();
						return getServer(context).getUtilityManager()
								.getArrayDataFromActive(query, 0, preserve);
					}
					// falls through

				case 3:

					cmdTimeout = ((Number) args[1]).intValue();
					preserve = ((Boolean) args[2]).booleanValue();
					return getServer(context).getUtilityManager()
							.getArrayDataFromActive(query, cmdTimeout, preserve);
				}
				// Reached only when args.length is outside 1 to 3.
				return null;
			} catch (Exception e) {
				throw new PnutsException(e, context);
			}
		}
	}
}
