/*
 * Runs an SQL statement through the utility manager's getArrayDataFromHistorical and chooses the
 * overload from the arguments. One argument uses timeout 0. A numeric second argument is the
 * timeout. A Boolean second argument sets whether null values are kept, with timeout 0. With three
 * arguments, the second is the timeout and the third is the flag.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getArrayDataFromHistorical extends PnutsFunctionEx {
	public getArrayDataFromHistorical() {
		super(
				"getArrayDataFromHistorical",
				new int[] { 1, 2, 3 },
				"getArrayDataFromHistorical(String sqlStatement [, int cmdTimeout]) || getArrayDataFromHistorical(String sqlStatement [, boolean maintainNullValue]) || getArrayDataFromHistorical(String sqlStatement [, int cmdTimeout, boolean maintainNullValue])");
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
							.getArrayDataFromHistorical(query, 0);

				case 2:

					// Because Number includes Integer, every numeric second argument lands here. A
					// value such as 30.9 is truncated to 30 by intValue.
					if (args[1] instanceof Integer || args[1] instanceof Number) {
						cmdTimeout = ((Number) args[1]).intValue();
						return getServer(context).getUtilityManager()
								.getArrayDataFromHistorical(query, cmdTimeout);
					}
					if (args[1] instanceof Boolean) {
						preserve = ((Boolean) args[1]).booleanValue();
						return getServer(context).getUtilityManager()
								.getArrayDataFromHistorical(query, 0, preserve);
					}
					// falls through

				case 3:

					cmdTimeout = ((Number) args[1]).intValue();
					preserve = ((Boolean) args[2]).booleanValue();
					return getServer(context).getUtilityManager()
							.getArrayDataFromHistorical(query, cmdTimeout,
									preserve);
				}
				// Only an argument count other than 1, 2 or 3 gets here.
				return null;
			} catch (Exception e) {
				throw new PnutsException(e, context);
			}
		}
	}
}
