/*
 * Exposes to Pnuts scripts a lookup of application log messages logged between two times for a set
 * of application log items, with optional paging. exec collects each item's key into a long array
 * and passes it, with the time bounds and any paging values, to ApplicationLogService, returning
 * its result unchanged. A null or empty item vector returns null without calling the service. Any
 * failure, including a wrong argument type, is rethrown as a PnutsException bound to the calling
 * context.
 */
package com.allevia.compatibility.pnutsfunctions.applicationlogitem;

import com.allevia.compatibility.client.ApplicationLogItem;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.talvaria.applicationlog.service.ApplicationLogService;

import java.sql.Time;
import java.util.Vector;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * Get a Vector of application log messages for this list of application log items
 * getApplicationLogMessages(Time from, Time to, Vector applicationLogItems)
 * getApplicationLogMessages(Time from, Time to, Vector applicationLogItems, int startNumber, int pageSize)
 * 
 * 
 */
public class getApplicationLogMessages extends PnutsFunctionEx {

	public getApplicationLogMessages() {
		// The allowed argument counts 3 and 5 match the two call forms in the usage string.
		super("getApplicationLogMessages", new int[] {3, 5}, "getApplicationLogMessages(Time from, Time to, Vector applicationLogItems[, int startNumber, int pageSize])");
	}

	protected Object exec(Object[] args, Context ctx) {
		if (!defined(args.length)) {
			undefined(args, ctx);
			return null;
		}

		if ((args.length == 3) || (args.length == 5)) {
			try {
				Time from = (Time) args[0];
				Time to = (Time) args[1];
				Vector applicationLogItemsVector = (Vector) args[2];
				Vector applicationLogs = null;
				ApplicationLogItem[] items = null;

				if (applicationLogItemsVector != null && applicationLogItemsVector.isEmpty() == false) {
					int numItems = applicationLogItemsVector.size();

					long[] ids = new long[numItems];
					for (int i = 0; i < numItems; i++) {
						// Every element must be an ApplicationLogItem; any other element throws a
						// ClassCastException, which the catch below wraps.
						ids[i] = ((ApplicationLogItem) applicationLogItemsVector.get(i)).getKey();
					}

					if (args.length == 3) {
						applicationLogs = ApplicationLogService.getApplicationLogMessages(from, to, ids);
					} else {
						// Paging values may be any Number, so a script passing 10 or 10.0 gets 10
						// through intValue.
						int startNumber = ((Number) args[3]).intValue();
						int pageSize = ((Number) args[4]).intValue();
						applicationLogs = ApplicationLogService.getApplicationLogMessages(from, to, ids, startNumber, pageSize);
					}
				}
				return applicationLogs;
			} catch (Exception e) {
				throw new PnutsException(e, ctx);
			}
		}
		return null;
	}
}
