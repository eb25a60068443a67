/*
 * Background thread that batches log items from the event log queue and saves them through the
 * system proxy. The static block creates the single instance and takes the queue from EventLog,
 * and getInstance supplies the proxy factory that write later uses. run polls every 500 ms and
 * flushes up to five items once five are queued or ten seconds have passed since the last flush.
 */
package com.allevia.plantops.proxies;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DLogItem;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaProxyException;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.utility.ISO8601CalendarFormat;

import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;
import java.util.concurrent.BlockingQueue;

public class LogSupport extends Thread {
	private static boolean runForever = true;
    private static int readSize = 5;
    private static LogSupport singletonInstance = null; 
	private static BlockingQueue<DLogItem> logItemQueue = null;
	private static long logReadSleepTime = 500;	
	private static ProxyFactoryAbstract proxyFactoryAbstract = null;
	private static Timestamp lastWriteTime = new Timestamp(new Date().getTime());
	private static long maxWriteTimeDifference = 10000;


    //Eagerly created singleton
	static {
    	singletonInstance = new LogSupport(); 
    	logItemQueue = EventLog.getLogItemQueue();
	}
    private LogSupport() { 
    }

	public static synchronized LogSupport getInstance(ProxyFactoryAbstract proxyFactoryAbstract) {
		LogSupport.proxyFactoryAbstract = proxyFactoryAbstract;
		return singletonInstance; 
	}

    
    /**
     * Stamps the batch with the current time in ISO 8601 form plus the local zone ID; proxy and
     * server exceptions are logged to file, not rethrown.
     */
    public static void write(DLogItem[] logItems) {
    	if (logItems != null) {
       	 	Calendar nowCal = Calendar.getInstance();
       	    DTimestamp dTime = new DTimestamp();
       	    dTime.setTimestamp(ISO8601CalendarFormat.format(nowCal));
       	    dTime.setTimezone(nowCal.getTimeZone().getID());
       	    DTrxInfo dTrx = new DTrxInfo();
       	    try {
				proxyFactoryAbstract.getSystemProxy().saveLogItems(logItems, dTime, "", dTrx); 
       	    } catch (AlleviaProxyException e) {
				EventLog.logExceptionToFile(e, "LogSupport", "LogSupport-write exception");
			} catch (AlleviaServerException e) {
				EventLog.logExceptionToFile(e, "LogSupport", "LogSupport-write exception");
			}
    	}
    }
    
    /**
     * True when at least readSize items are queued, or when maxWriteTimeDifference ms have passed
     * since lastWriteTime; with two items queued and 12000 ms elapsed, only the second check
     * passes.
     */
    public boolean checkWriteToDbConditions() {
    	boolean isReadyToWrite = false;
    	//check #1:- Conditions met when (m) >= N
    	synchronized (logItemQueue) {

			if (logItemQueue.size() >= readSize) {
				isReadyToWrite = true;
				return isReadyToWrite;
			}
		}
    	

    	//check #2:- Conditions met when time elapsed (t) >= t0
		Timestamp currentTime = new Timestamp(new Date().getTime());
    	if ((currentTime.getTime() - lastWriteTime.getTime()) >= maxWriteTimeDifference) {
    		isReadyToWrite = true;
    	}

		return isReadyToWrite;
    }
    
	public void run() {
		while (runForever) {
			if (checkWriteToDbConditions()) {
				// Sized readSize, so when fewer items are drained the trailing slots stay null and
				// still go to write.
				DLogItem[] logItems = new DLogItem[readSize];
				int size = -1;
				Vector<DLogItem> vect = new Vector<DLogItem>(readSize);
				synchronized (logItemQueue) {
					try {
						// Moves at most readSize items and returns the count moved; if it throws,
						// size stays -1 and the write is skipped.
						size = logItemQueue.drainTo(vect, readSize);
					} catch (Exception e) {
						EventLog.logExceptionToFile(e, this, "LogSupport-logItemQueue.drainTo exception");
					}
				} 
				if ((size > 0) && (vect != null) && !vect.isEmpty()) {
					int cnt = 0;
					Iterator<DLogItem> iter = vect.iterator();
					while (iter.hasNext() && cnt < size) {
						Object o = iter.next();
						if (o instanceof DLogItem) {
							logItems[cnt] = (DLogItem)o;
							cnt++;
						}
					}
					write(logItems);
					// Advances only after a non-empty drain, so while the queue is empty the time
					// check stays true on every pass.
					lastWriteTime = new Timestamp(new Date().getTime());
				}
			}
			try {
				Thread.sleep(logReadSleepTime);
			} catch (InterruptedException e) {
				EventLog.logExceptionToFile(e, this, "run()");
			}
		}
	}
}
