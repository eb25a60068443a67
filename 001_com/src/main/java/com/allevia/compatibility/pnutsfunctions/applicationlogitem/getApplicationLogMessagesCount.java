/*
 * Exposes to Pnuts scripts a count of the application log messages logged between two times for a
 * set of application log items. exec turns the items into an array of their keys and passes it
 * with the time bounds to ApplicationLogService. Failures, including elements that are not
 * ApplicationLogItem, become a PnutsException for the calling context.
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
 * Get the count of application log messages for this list of application log items
 * getApplicationLogMessagesCount(Time from, Time to, Vector applicationLogItems)
 * 
 * 
 */
public class getApplicationLogMessagesCount extends PnutsFunctionEx {

	public getApplicationLogMessagesCount() {
		super("getApplicationLogMessagesCount", new int[] {3}, "getApplicationLogMessagesCount(Time from, Time to, Vector applicationLogItems)");
	}

	protected Object exec(Object[] args, Context ctx) {
		if (!defined(args.length)) {
			undefined(args, ctx);
			return null;
		}

		if (args.length == 3) {
			try {
				Time from = (Time) args[0];
				Time to = (Time) args[1];
				Vector applicationLogItemsVector = (Vector) args[2];
				long count = 0L;
				ApplicationLogItem[] items = null;

				// A null or empty vector skips the service and falls through to the final return,
				// so the script gets null rather than a count of 0.
				if (applicationLogItemsVector != null && applicationLogItemsVector.isEmpty() == false) {
					int numItems = applicationLogItemsVector.size();

					long[] ids = new long[numItems];
					for (int i = 0; i < numItems; i++) {
						ids[i] = ((ApplicationLogItem) applicationLogItemsVector.get(i)).getKey();
					}

					count = ApplicationLogService.getApplicationLogMessagesCount(from, to, ids);
					// The long count is autoboxed to a Long for the script.
					return count;
				}

			} catch (Exception e) {
				throw new PnutsException(e, ctx);
			}
		}
		return null;
	}
}
