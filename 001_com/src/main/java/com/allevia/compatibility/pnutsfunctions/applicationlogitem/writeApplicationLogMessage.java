/*
 * Lets Pnuts scripts append a message to the log of an application log item, but only when that
 * item and all its parents have logging enabled. The first call that has a context also copies the
 * server's retention period and count into ApplicationLogConfigurationData. A static flag guards
 * this setup so it runs only once. The ApplicationLog record is stamped with the current time and
 * handed to ApplicationLogService. A failed write starts the HSQLDB server and retries once.
 */
package com.allevia.compatibility.pnutsfunctions.applicationlogitem;

import com.allevia.compatibility.client.ApplicationLogItem;
import com.allevia.compatibility.pnuts.Environment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.talvaria.applicationlog.domain.ApplicationLog;
import com.talvaria.applicationlog.service.ApplicationLogConfigurationData;
import com.talvaria.applicationlog.service.ApplicationLogService;

import java.sql.Timestamp;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * Writes a log message to the log of the provided application log item.
 * 
 * writeApplicationLogMessage(ApplicationLogItem applicationLogItem, String message)
 * 
 *         - message is the message to write
 * 
 *         Returns boolean - true if message was written, false if message logging wasn't enabled
 * 
 */
public class writeApplicationLogMessage extends PnutsFunctionEx {
    /**
     * Shared by every instance and set once the retention settings have been pushed, so later
     * calls skip the server lookup.
     */
    private static boolean applicationLogPurgerInitialized = false;
    
	public writeApplicationLogMessage() {
		super("writeApplicationLogMessage", new int[] {2}, "writeApplicationLogMessage(ApplicationLogItem applicationLogItem, String message)");
	}

	protected Object exec(Object[] args, Context ctx) {
	    // Runs before the argument count check, so even a badly formed call sets up retention; a
	    // null context leaves the flag false for a later call.
	    if (!applicationLogPurgerInitialized && ctx != null) {
	        int retCount =  getServer(ctx).getDBInfo().getApplicationLogRetentionCount();
	        ApplicationLogConfigurationData.setRetentionPeriod(getServer(ctx).getDBInfo().getApplicationLogRetentionPeriod());
	        ApplicationLogConfigurationData.setRetentionCount(retCount);
	        
	        applicationLogPurgerInitialized = true;
	    }
	    
		if (!defined(args.length)) {
			undefined(args, ctx);
			return null;
		}

		if (args.length == 2) {
			try {
				Object appLogItemArg = args[0];
				Object messageArg = args[1];
				Object returnObj = Boolean.FALSE;

				// A null item or message returns FALSE without writing anything.
				if (appLogItemArg != null && messageArg != null) {
					ApplicationLogItem appLogItem = (ApplicationLogItem) appLogItemArg;
					if (appLogItem.isLogEnabled() == false) {
						returnObj = Boolean.FALSE;
					} else if (appLogItem.areAllParentsEnabled() == false) {
						returnObj = Boolean.FALSE;
					} else {
						// initialize our application log message.
						ApplicationLog appLog = new ApplicationLog();
						appLog.setApplicationKey(appLogItem.getApplicationKey());
						appLog.setApplicationLogItemKey(appLogItem.getKey());
						appLog.setParentApplicationLogItemKey(appLogItem.getParentKey());
						appLog.setApplicationLogItemName(appLogItem.getName());
						// The message must be a String; anything else throws a ClassCastException
						// that surfaces as a PnutsException.
						appLog.setLogMessage((String) messageArg);
						appLog.setLogTime(new Timestamp(System.currentTimeMillis()));

						try {
						    ApplicationLogService.writeApplicationLogMessage(appLog);
						} catch (Exception e) {
						    // restart the hsqldb server and retry the write once
						    System.out.println("Error while writing applicationlog message." + e.getMessage());
						    System.out.println("Will reattempt to start hsqldb server and write applicationlog message again.");
						    Environment.startHsqldbServer();
						    // If this second attempt also fails, its exception reaches the outer
						    // catch, so TRUE is returned only after a write succeeds.
						    ApplicationLogService.writeApplicationLogMessage(appLog);
						}
						returnObj = Boolean.TRUE;
					}
				}
				return returnObj;
			} catch (Exception e) {
				throw new PnutsException(e, ctx);
			}
		}
		return null;
	}
}
