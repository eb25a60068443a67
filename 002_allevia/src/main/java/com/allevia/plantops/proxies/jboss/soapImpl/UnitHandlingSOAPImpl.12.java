package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DUnit;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.UnitHandling;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;
import java.util.Random;

// SOAP-backed unit handling proxy. The undo operations (close, destructive sample, finish,
// revive, scrap, ship) retry failed server calls and wait a random time between redo rounds.
public class UnitHandlingSOAPImpl implements UnitHandling, IServiceSOAPImpl {
	/** Default number of retries for a transaction */
	private static int MAX_RETRY = 4;

	/**
	 * Generated service port. Every undo call goes through it inside the retry loops.
	 */
	private com.allevia.plantops.common.services.unithandling.UnitHandling port;

	/**
	 * All operations throw a RuntimeException until this is set. No attempt is made to call the
	 * server without it.
	 */
	private boolean loggedIn = false;

    /**
     * Picks the wait before a redo round, uniform between the configured min and max elapse retry
     * times, both inclusive. With min 100 and max 500, diff is 401, and 401 * nextDouble()
     * truncates to 0..400, giving 100..500.
     */
    private static long getRandomInteger() {
        long startRetryInterval = ProxyFactoryAbstract.getMinElapseRetryTime();
        long endRetryInterval = ProxyFactoryAbstract.getMaxElapseRetryTime();
        long diff = 0;
        Random rnd = new Random();
        // Rejects a reversed range before computing diff, which would otherwise be zero or
        // negative and yield waits outside the configured range.
        if(startRetryInterval > endRetryInterval)
            throw new IllegalArgumentException("Start cannot exceed End.");
        // The +1 makes the max value reachable, because nextDouble() never returns 1.0. When min
        // equals max, diff is 1 and the result is always min.
        diff = endRetryInterval - startRetryInterval + 1;
        return (long)(diff * rnd.nextDouble()) + startRetryInterval;
    }

    @Override
    public DUnit undoClose(long key, String value, DTimestamp timestamp, String note, short flag, DTrxInfo trxInfo) throws AlleviaServerException {
       if (!loggedIn)
			throw new RuntimeException("Not logged in");
		DUnit wsObj = null;
		boolean bRetry = true;
		int ii = -1;
		Exception lastException = null;

		// Outer redo loop. ii starts at -1, so there are getRedoRetry() + 1 rounds of up to
		// MAX_RETRY calls each. With redo retry 2, rounds run at ii = -1, 0 and 1, making at most
		// 12 server calls. If getRedoRetry() is below -1... actually at -1 or lower the loop never
		// runs, and the method returns null without calling the server.
		while (bRetry && ii < ProxyFactoryAbstract.getRedoRetry()) {

			// The first round starts immediately. Every later round logs the previous failure and
			// then waits a random interval, which spreads competing redo attempts apart in time.
			if (ii != -1) {
		         long interval = getRandomInteger();
		         EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (ii+1) + " times.("+interval+"," + ProxyFactoryAbstract.getRedoRetry() + ")");

		         try
		         {
		              // An interrupt only cuts the wait short. It is printed and the next round
		              // still runs.
		              Thread.sleep(interval);
		         }
		         catch (InterruptedException e1)
		         {
		              e1.printStackTrace();
		         }
		    }

			// Inner loop. bRetry turns false after the first successful call, which ends both this
			// loop and the outer loop.
			for (int jj =0; bRetry &&  jj < MAX_RETRY; jj ++){

				try{
					// Request objects are prepared for the server before every attempt, including
					// retries, so each call sends the same adjusted state.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
			FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
		    wsObj = port.undoClose(key, value, timestamp, note, flag, trxInfo);
			 // The reply is adapted for the client. It is kept only if both the raw reply and the
			 // adapted object are non-null, so a null from either side makes the method return
			 // null.
			 Object fixobj=FixArrayWithNullElement.fixObjectArraysAttributesForClient(wsObj);
			   if (wsObj != null && fixobj != null){
				   // Casts to the runtime class of the reply so that wsObj keeps its DUnit type
				   // after the generic fix call.
				   wsObj= wsObj.getClass().cast(fixobj);
			   }else{
				   wsObj=null;
			   }
					bRetry =false;
				}
				catch(com.allevia.plantops.common.services.unithandling.AlleviaServerException e){
					// The web service fault wraps the domain AlleviaServerException. That inner
					// exception is the one logged and thrown to callers.
					com.allevia.plantops.common.exceptions.AlleviaServerException serverException =e.getFaultInfo();
					lastException =serverException;
					// A null message id is treated as empty, so it counts as non-retryable and is
					// thrown at once.
					String errorCode = serverException.getDError().getMessageId();
					if(errorCode == null) errorCode = "";

					// Only message ids 0501 and 0502, compared case-insensitively, are retried.
					// Any other server fault is thrown on the first occurrence without waiting.
					if (errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502"))  {
						// Before the last attempt of a round, the failure is only logged and the
						// loop tries again immediately.
						if (jj < MAX_RETRY - 1 ) {
							EventLog.logException(serverException, this, ". Please ignore this error. This transaction is being re-executed " +(jj+1) + " time(s).");
						} else {
							EventLog.logException(serverException, this, ". All retries have failed for this transaction..");
							// After the last attempt of a round, the failure is thrown only in the
							// final redo round. Earlier rounds fall through to the wait and the
							// next round. With redo retry 0, ii is -1 here, so the first exhausted
							// round throws.
							if(ii == ProxyFactoryAbstract.getRedoRetry()-1)
							{
							   throw serverException;
							}
						}
					}
					else{
						  throw serverException;
					}
				}
				catch(Exception ee){
					// Kept so that the next redo round can log the cause of its wait.
					lastException = ee;
					// For other exceptions, the message is matched upper-cased so the markers
					// below match whatever case was used. A null message becomes empty and is
					// thrown at once.
					String errorCode = ee.getMessage();
					if(errorCode == null)
						errorCode = "";
					else
						errorCode = errorCode.toUpperCase();
					// Only messages containing a database deadlock, a database timeout, or an
					// IllegalStateException marker are retried. Everything else propagates on the
					// first attempt.
					if (errorCode.indexOf("DATABASE DEAD LOCK") >= 0 || errorCode.indexOf("DATABASE TIMED OUT") >= 0 || errorCode.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (jj < MAX_RETRY -1) {
							EventLog.logException(ee, this, ". Please ignore this error. This transaction is being re-executed " +(jj+1) + " times.");

						} else {

							EventLog.logException(ee, this, ". All retries have failed for this transaction..");
							// The same last-round rule as for server faults applies: the exception
							// is thrown only when both retry levels are used up.
							if(ii == ProxyFactoryAbstract.getRedoRetry()-1)
							{
							   throw ee;
							}
						}
					}else{
						throw ee;
					}

				}
		} // end of inner loop
			// Moves to the next redo round. This is reached only while bRetry is still true and no
			// exception was thrown, or after a success, when the loop condition ends the loop.
			ii++;
	} // end of outer loop

		// This is either the adapted server reply or null.
		return wsObj;
    }

    @Override
    public DUnit undoDestructiveSample(long key, String value, DTimestamp timestamp, String note, short flag, DTrxInfo trxInfo) throws AlleviaServerException {
       if (!loggedIn)
			throw new RuntimeException("Not logged in");
		DUnit wsObj = null;
		boolean bRetry = true;
		int ii = -1;
		Exception lastException = null;

		// There are getRedoRetry() + 1 rounds of up to MAX_RETRY attempts. Only the final round
		// throws a retryable failure.
		while (bRetry && ii < ProxyFactoryAbstract.getRedoRetry()) {

			if (ii != -1) {
		         long interval = getRandomInteger();
		         EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (ii+1) + " times.("+interval+"," + ProxyFactoryAbstract.getRedoRetry() + ")");

		         try
		         {
		              Thread.sleep(interval);
		         }
		         catch (InterruptedException e1)
		         {
		              e1.printStackTrace();
		         }
		    }

			for (int jj =0; bRetry &&  jj < MAX_RETRY; jj ++){

				try{
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
			FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
		    wsObj = port.undoDestructiveSample(key, value, timestamp, note, flag, trxInfo);
			 // A null reply, or a null adapted reply, results in null being returned.
			 Object fixobj=FixArrayWithNullElement.fixObjectArraysAttributesForClient(wsObj);
			   if (wsObj != null && fixobj != null){
				   wsObj= wsObj.getClass().cast(fixobj);
			   }else{
				   wsObj=null;
			   }
					bRetry =false;
				}
				catch(com.allevia.plantops.common.services.unithandling.AlleviaServerException e){
					com.allevia.plantops.common.exceptions.AlleviaServerException serverException =e.getFaultInfo();
					lastException =serverException;
					String errorCode = serverException.getDError().getMessageId();
					if(errorCode == null) errorCode = "";

					if (errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502"))  {
						if (jj < MAX_RETRY - 1 ) {
							EventLog.logException(serverException, this, ". Please ignore this error. This transaction is being re-executed " +(jj+1) + " time(s).");
						} else {
							EventLog.logException(serverException, this, ". All retries have failed for this transaction..");
							if(ii == ProxyFactoryAbstract.getRedoRetry()-1)
							{
							   throw serverException;
							}
						}
					}
					else{
						  throw serverException;
					}
				}
				catch(Exception ee){
					lastException = ee;
					String errorCode = ee.getMessage();
					if(errorCode == null)
						errorCode = "";
					else
						errorCode = errorCode.toUpperCase();
					if (errorCode.indexOf("DATABASE DEAD LOCK") >= 0 || errorCode.indexOf("DATABASE TIMED OUT") >= 0 || errorCode.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (jj < MAX_RETRY -1) {
							EventLog.logException(ee, this, ". Please ignore this error. This transaction is being re-executed " +(jj+1) + " times.");

						} else {

							EventLog.logException(ee, this, ". All retries have failed for this transaction..");
							if(ii == ProxyFactoryAbstract.getRedoRetry()-1)
							{
							   throw ee;
							}
						}
					}else{
						throw ee;
					}

				}
		} // end of inner loop
			ii++;
	} // end of outer loop

		return wsObj;
    }

    @Override
    public DUnit undoFinish(long key, String value, DTimestamp timestamp, String note, short flag, DTrxInfo trxInfo) throws AlleviaServerException {
       if (!loggedIn)
			throw new RuntimeException("Not logged in");
		DUnit wsObj = null;
		boolean bRetry = true;
		int ii = -1;
		Exception lastException = null;

		// The redo rounds wait a random interval between them, and only the final round throws a
		// retryable failure.
		while (bRetry && ii < ProxyFactoryAbstract.getRedoRetry()) {

			if (ii != -1) {
		         long interval = getRandomInteger();
		         EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (ii+1) + " times.("+interval+"," + ProxyFactoryAbstract.getRedoRetry() + ")");

		         try
		         {
		              Thread.sleep(interval);
		         }
		         catch (InterruptedException e1)
		         {
		              e1.printStackTrace();
		         }
		    }

			for (int jj =0; bRetry &&  jj < MAX_RETRY; jj ++){

				try{
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
			FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
		    wsObj = port.undoFinish(key, value, timestamp, note, flag, trxInfo);
			 Object fixobj=FixArrayWithNullElement.fixObjectArraysAttributesForClient(wsObj);
			   if (wsObj != null && fixobj != null){
				   wsObj= wsObj.getClass().cast(fixobj);
			   }else{
				   wsObj=null;
			   }
					bRetry =false;
				}
				catch(com.allevia.plantops.common.services.unithandling.AlleviaServerException e){
					com.allevia.plantops.common.exceptions.AlleviaServerException serverException =e.getFaultInfo();
					lastException =serverException;
					String errorCode = serverException.getDError().getMessageId();
					if(errorCode == null) errorCode = "";

					if (errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502"))  {
						if (jj < MAX_RETRY - 1 ) {
							EventLog.logException(serverException, this, ". Please ignore this error. This transaction is being re-executed " +(jj+1) + " time(s).");
						} else {
							EventLog.logException(serverException, this, ". All retries have failed for this transaction..");
							if(ii == ProxyFactoryAbstract.getRedoRetry()-1)
							{
							   throw serverException;
							}
						}
					}
					else{
						  throw serverException;
					}
				}
				catch(Exception ee){
					lastException = ee;
					String errorCode = ee.getMessage();
					if(errorCode == null)
						errorCode = "";
					else
						errorCode = errorCode.toUpperCase();
					if (errorCode.indexOf("DATABASE DEAD LOCK") >= 0 || errorCode.indexOf("DATABASE TIMED OUT") >= 0 || errorCode.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (jj < MAX_RETRY -1) {
							EventLog.logException(ee, this, ". Please ignore this error. This transaction is being re-executed " +(jj+1) + " times.");

						} else {

							EventLog.logException(ee, this, ". All retries have failed for this transaction..");
							if(ii == ProxyFactoryAbstract.getRedoRetry()-1)
							{
							   throw ee;
							}
						}
					}else{
						throw ee;
					}

				}
		} // end of inner loop
			ii++;
	} // end of outer loop

		return wsObj;
    }

    @Override
    public DUnit undoRevive(long key, DTimestamp timestamp, String note, short flag, DTrxInfo trxInfo) throws AlleviaServerException {
       if (!loggedIn)
			throw new RuntimeException("Not logged in");
		DUnit wsObj = null;
		boolean bRetry = true;
		int ii = -1;
		Exception lastException = null;

		// The redo rounds wait a random interval between them, and only the final round throws a
		// retryable failure.
		while (bRetry && ii < ProxyFactoryAbstract.getRedoRetry()) {

			if (ii != -1) {
		         long interval = getRandomInteger();
		         EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (ii+1) + " times.("+interval+"," + ProxyFactoryAbstract.getRedoRetry() + ")");

		         try
		         {
		              Thread.sleep(interval);
		         }
		         catch (InterruptedException e1)
		         {
		              e1.printStackTrace();
		         }
		    }

			for (int jj =0; bRetry &&  jj < MAX_RETRY; jj ++){

				try{
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
			FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
		    wsObj = port.undoRevive(key, timestamp, note, flag, trxInfo);
			 Object fixobj=FixArrayWithNullElement.fixObjectArraysAttributesForClient(wsObj);
			   if (wsObj != null && fixobj != null){
				   wsObj= wsObj.getClass().cast(fixobj);
			   }else{
				   wsObj=null;
			   }
					bRetry =false;
				}
				catch(com.allevia.plantops.common.services.unithandling.AlleviaServerException e){
					com.allevia.plantops.common.exceptions.AlleviaServerException serverException =e.getFaultInfo();
					lastException =serverException;
					String errorCode = serverException.getDError().getMessageId();
					if(errorCode == null) errorCode = "";

					if (errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502"))  {
						if (jj < MAX_RETRY - 1 ) {
							EventLog.logException(serverException, this, ". Please ignore this error. This transaction is being re-executed " +(jj+1) + " time(s).");
						} else {
							EventLog.logException(serverException, this, ". All retries have failed for this transaction..");
							if(ii == ProxyFactoryAbstract.getRedoRetry()-1)
							{
							   throw serverException;
							}
						}
					}
					else{
						  throw serverException;
					}
				}
				catch(Exception ee){
					lastException = ee;
					String errorCode = ee.getMessage();
					if(errorCode == null)
						errorCode = "";
					else
						errorCode = errorCode.toUpperCase();
					if (errorCode.indexOf("DATABASE DEAD LOCK") >= 0 || errorCode.indexOf("DATABASE TIMED OUT") >= 0 || errorCode.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (jj < MAX_RETRY -1) {
							EventLog.logException(ee, this, ". Please ignore this error. This transaction is being re-executed " +(jj+1) + " times.");

						} else {

							EventLog.logException(ee, this, ". All retries have failed for this transaction..");
							if(ii == ProxyFactoryAbstract.getRedoRetry()-1)
							{
							   throw ee;
							}
						}
					}else{
						throw ee;
					}

				}
		} // end of inner loop
			ii++;
	} // end of outer loop

		return wsObj;
    }

    @Override
    public DUnit undoScrap(long key, String value, DTimestamp timestamp, String note, short flag, DTrxInfo trxInfo) throws AlleviaServerException {
       if (!loggedIn)
			throw new RuntimeException("Not logged in");
		DUnit wsObj = null;
		boolean bRetry = true;
		int ii = -1;
		Exception lastException = null;

		// The redo rounds wait a random interval between them, and only the final round throws a
		// retryable failure.
		while (bRetry && ii < ProxyFactoryAbstract.getRedoRetry()) {

			if (ii != -1) {
		         long interval = getRandomInteger();
		         EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (ii+1) + " times.("+interval+"," + ProxyFactoryAbstract.getRedoRetry() + ")");

		         try
		         {
		              Thread.sleep(interval);
		         }
		         catch (InterruptedException e1)
		         {
		              e1.printStackTrace();
		         }
		    }

			for (int jj =0; bRetry &&  jj < MAX_RETRY; jj ++){

				try{
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
			FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
		    wsObj = port.undoScrap(key, value, timestamp, note, flag, trxInfo);
			 Object fixobj=FixArrayWithNullElement.fixObjectArraysAttributesForClient(wsObj);
			   if (wsObj != null && fixobj != null){
				   wsObj= wsObj.getClass().cast(fixobj);
			   }else{
				   wsObj=null;
			   }
					bRetry =false;
				}
				catch(com.allevia.plantops.common.services.unithandling.AlleviaServerException e){
					com.allevia.plantops.common.exceptions.AlleviaServerException serverException =e.getFaultInfo();
					lastException =serverException;
					String errorCode = serverException.getDError().getMessageId();
					if(errorCode == null) errorCode = "";

					if (errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502"))  {
						if (jj < MAX_RETRY - 1 ) {
							EventLog.logException(serverException, this, ". Please ignore this error. This transaction is being re-executed " +(jj+1) + " time(s).");
						} else {
							EventLog.logException(serverException, this, ". All retries have failed for this transaction..");
							if(ii == ProxyFactoryAbstract.getRedoRetry()-1)
							{
							   throw serverException;
							}
						}
					}
					else{
						  throw serverException;
					}
				}
				catch(Exception ee){
					lastException = ee;
					String errorCode = ee.getMessage();
					if(errorCode == null)
						errorCode = "";
					else
						errorCode = errorCode.toUpperCase();
					if (errorCode.indexOf("DATABASE DEAD LOCK") >= 0 || errorCode.indexOf("DATABASE TIMED OUT") >= 0 || errorCode.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (jj < MAX_RETRY -1) {
							EventLog.logException(ee, this, ". Please ignore this error. This transaction is being re-executed " +(jj+1) + " times.");

						} else {

							EventLog.logException(ee, this, ". All retries have failed for this transaction..");
							if(ii == ProxyFactoryAbstract.getRedoRetry()-1)
							{
							   throw ee;
							}
						}
					}else{
						throw ee;
					}

				}
		} // end of inner loop
			ii++;
	} // end of outer loop

		return wsObj;
    }

    @Override
    public DUnit undoShip(long key, String value, DTimestamp timestamp, String note, short flag, DTrxInfo trxInfo) throws AlleviaServerException {
        if (!loggedIn)
			throw new RuntimeException("Not logged in");
		DUnit wsObj = null;
		boolean bRetry = true;
		int ii = -1;
		Exception lastException = null;

		// The redo rounds wait a random interval between them, and only the final round throws a
		// retryable failure.
		while (bRetry && ii < ProxyFactoryAbstract.getRedoRetry()) {

			if (ii != -1) {
		         long interval = getRandomInteger();
		         EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (ii+1) + " times.("+interval+"," + ProxyFactoryAbstract.getRedoRetry() + ")");

		         try
		         {
		              Thread.sleep(interval);
		         }
		         catch (InterruptedException e1)
		         {
		              e1.printStackTrace();
		         }
		    }

			for (int jj =0; bRetry &&  jj < MAX_RETRY; jj ++){

				try{
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
			FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
		    wsObj = port.undoShip(key, value, timestamp, note, flag, trxInfo);
			 Object fixobj=FixArrayWithNullElement.fixObjectArraysAttributesForClient(wsObj);
			   if (wsObj != null && fixobj != null){
				   wsObj= wsObj.getClass().cast(fixobj);
			   }else{
				   wsObj=null;
			   }
					bRetry =false;
				}
				catch(com.allevia.plantops.common.services.unithandling.AlleviaServerException e){
					com.allevia.plantops.common.exceptions.AlleviaServerException serverException =e.getFaultInfo();
					lastException =serverException;
					String errorCode = serverException.getDError().getMessageId();
					if(errorCode == null) errorCode = "";

					if (errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502"))  {
						if (jj < MAX_RETRY - 1 ) {
							EventLog.logException(serverException, this, ". Please ignore this error. This transaction is being re-executed " +(jj+1) + " time(s).");
						} else {
							EventLog.logException(serverException, this, ". All retries have failed for this transaction..");
							if(ii == ProxyFactoryAbstract.getRedoRetry()-1)
							{
							   throw serverException;
							}
						}
					}
					else{
						  throw serverException;
					}
				}
				catch(Exception ee){
					lastException = ee;
					String errorCode = ee.getMessage();
					if(errorCode == null)
						errorCode = "";
					else
						errorCode = errorCode.toUpperCase();
					if (errorCode.indexOf("DATABASE DEAD LOCK") >= 0 || errorCode.indexOf("DATABASE TIMED OUT") >= 0 || errorCode.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (jj < MAX_RETRY -1) {
							EventLog.logException(ee, this, ". Please ignore this error. This transaction is being re-executed " +(jj+1) + " times.");

						} else {

							EventLog.logException(ee, this, ". All retries have failed for this transaction..");
							if(ii == ProxyFactoryAbstract.getRedoRetry()-1)
							{
							   throw ee;
							}
						}
					}else{
						throw ee;
					}

				}
		} // end of inner loop
			ii++;
	} // end of outer loop

		return wsObj;
    }

}
