package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectStorage2;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/**
 * Each remove method here wraps one call on port in the same two-level retry. The inner loop tries
 * up to MAX_RETRY times, and the outer loop repeats that whole inner loop after a wait. Keep the
 * copies identical when changing the policy.
 */
public class ObjectStorage2SOAPImpl implements ObjectStorage2, IServiceSOAPImpl {

	/**
	 * This is the number of attempts per inner round. With 4, a retryable failure is logged as
	 * "re-executed" on counts 0 to 2, and count 3 is treated as the last attempt of that round.
	 */
	private static int MAX_RETRY = 4;
	/**
	 * Nothing in this class sets this to true, so every call fails here until something outside
	 * sets it.
	 */
	private boolean loggedIn = false;
	private com.allevia.plantops.common.services.objectstorage2.ObjectStorage2 port;

	@Override
	public void removeShift(
		final long databaseId,
		final DTimestamp today,
		final String shiftId,
		final DTrxInfo crModInfo)
	throws AlleviaServerException
	{
		// This check happens before any attempt, so no call reaches port while logged out, and the
		// caller gets an unchecked exception rather than AlleviaServerException.
		if (!this.loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		// Clearing retry on success ends both loops at once. If retry stays true after the last
		// round, every attempt failed with a retryable error.
		boolean retry = true;
		// This holds the most recent failure, so the wait message at the start of the next outer
		// round can log what caused the redo. It is still null in the first round, but it is only
		// logged from the second round on.
		Exception ex = null;
		// nRedo starts at -1, so the first round runs with no wait. With getRedoRetry() = R, the
		// rounds run for nRedo = -1 to R-1, which is R+1 rounds in total. For example, R = 2 gives
		// 3 rounds of 4 attempts, or 12 calls at most.
		for (int nRedo = -1; retry && nRedo < ProxyFactoryAbstract.getRedoRetry(); nRedo++) {
			if (nRedo != -1) {
				// The wait happens only between outer rounds and never between inner attempts,
				// which follow each other immediately.
				long waitTime = getRandomInteger();
				EventLog.logException(ex,this," Please ignore this error. This transaction is redo retry "
										+ (nRedo + 1) + " times.("
										+ waitTime + "," + ProxyFactoryAbstract.getRedoRetry()+")"); 
				try {
					// If the sleep is interrupted, the trace is printed and the next round starts
					// anyway. The interruption does not end the retries.
					Thread.sleep(waitTime);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
	
			for (int nCount = 0; retry && nCount < MAX_RETRY; nCount++) {
				try {
					// These two calls run again before every attempt, not once per method call, so
					// whatever they do to the arguments is in place for each call on port.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(today);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(crModInfo);
					this.port.removeShift(databaseId, today,shiftId, crModInfo);
	
					retry = false;
				} catch(com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e) {
					// The SOAP fault wrapper is unwrapped here. Anything thrown from this block is
					// the server-side AlleviaServerException declared by the method, and it does
					// not fall into the Exception catch below, because a sibling catch never sees
					// what an earlier catch throws.
					AlleviaServerException serverException = e.getFaultInfo();
					//Save exception for resuse (if neccessary)
					ex = serverException;
					String messageId = serverException.getDError().getMessageId();
					// A missing message id becomes "", so the comparison below cannot throw, and
					// the error counts as non-retryable.
					messageId = (messageId==null) ? "" : messageId;
					// Only these two message ids are retried. Any other server fault is thrown
					// right away, with no further attempts in either loop.
					if( messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")){
						if( nCount < MAX_RETRY -1 ){
							EventLog.logException(serverException, this, ". Please ignore this error. This transaction is being re-executed " + (nCount+1) + " time(s)." );
						}else{
							EventLog.logException(serverException, this, ". All retries have failed for this transaction..");
							// The exception is rethrown only on the last attempt of the last
							// round. On an earlier round the inner loop just ends, and the outer
							// loop waits and starts a new round with retry still true.
							if(nRedo == ProxyFactoryAbstract.getRedoRetry()-1){
								throw serverException;
							}
						}
					}else{
						throw serverException;
					}
				} catch(Exception ee){
					//Save exception for resuse (if neccessary)
					ex = ee;
					String errMseg = ee.getMessage();
					// A null message becomes "" and so counts as non-retryable. Upper-casing makes
					// the substring checks below case-insensitive.
					errMseg = (errMseg==null) ? "" : errMseg.toUpperCase();
					// Other exceptions are retried only when their message contains one of these
					// phrases. The third phrase matches the class name when it appears in the
					// message text, not the exception type itself.
					if( errMseg.indexOf("DATABASE DEAD LOCK") >=0 ||
						errMseg.indexOf("DATABASE TIMED OUT") >=0 ||
						errMseg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >=0	)
					{
						if( nCount < MAX_RETRY -1 ){
							EventLog.logException(ee,this, ". Please ignore this error. This transaction is being re-executed " + (nCount+1) + " times." );
						}else{
							EventLog.logException(ee, this, ". All retries have failed for this transaction..");
							// This is the same last-round rule as for server faults. Getting here
							// from an earlier round leads into the next outer round instead of an
							// exception.
							if(nRedo == ProxyFactoryAbstract.getRedoRetry()-1){
								throw ee;
							}
						}
					}else {
						// A non-retryable exception is rethrown as it is. Checked exceptions other
						// than AlleviaServerException can leave this method this way, because
						// the compiler's precise rethrow only sees what the try block can throw.
						throw ee;
					}
				}
			}
	
		}

	}

	/**
	 * This uses the same login check and two-level retry as removeShift, calling removeSite on
	 * port with siteId.
	 */
	@Override
	public void removeSite(
		final long databaseId,
		final DTimestamp today,
		final String siteId,
		final DTrxInfo crModInfo)
	throws AlleviaServerException
	{
		if (!this.loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean retry = true;
		Exception ex = null;
		// This has the same round count as removeShift: getRedoRetry() + 1 outer rounds of
		// MAX_RETRY attempts each.
		for (int nRedo = -1; retry && nRedo < ProxyFactoryAbstract.getRedoRetry(); nRedo++) {
			if (nRedo != -1) {
				long waitTime = getRandomInteger();
				EventLog.logException(ex,this," Please ignore this error. This transaction is redo retry "
										+ (nRedo + 1) + " times.("
										+ waitTime + "," + ProxyFactoryAbstract.getRedoRetry()+")"); 
				try {
					Thread.sleep(waitTime);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
	
			for (int nCount = 0; retry && nCount < MAX_RETRY; nCount++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(today);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(crModInfo);
					this.port.removeSite(databaseId, today,siteId, crModInfo);
	
					retry = false;
				} catch(com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e) {
					AlleviaServerException serverException = e.getFaultInfo();
					//Save exception for resuse (if neccessary)
					ex = serverException;
					String messageId = serverException.getDError().getMessageId();
					messageId = (messageId==null) ? "" : messageId;
					if( messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")){
						if( nCount < MAX_RETRY -1 ){
							EventLog.logException(serverException, this, ". Please ignore this error. This transaction is being re-executed " + (nCount+1) + " time(s)." );
						}else{
							EventLog.logException(serverException, this, ". All retries have failed for this transaction..");
							// An exception is thrown only on the final round, the same as
							// removeShift.
							if(nRedo == ProxyFactoryAbstract.getRedoRetry()-1){
								throw serverException;
							}
						}
					}else{
						throw serverException;
					}
				} catch(Exception ee){
					//Save exception for resuse (if neccessary)
					ex = ee;
					String errMseg = ee.getMessage();
					errMseg = (errMseg==null) ? "" : errMseg.toUpperCase();
					if( errMseg.indexOf("DATABASE DEAD LOCK") >=0 ||
						errMseg.indexOf("DATABASE TIMED OUT") >=0 ||
						errMseg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >=0	)
					{
						if( nCount < MAX_RETRY -1 ){
							EventLog.logException(ee,this, ". Please ignore this error. This transaction is being re-executed " + (nCount+1) + " times." );
						}else{
							EventLog.logException(ee, this, ". All retries have failed for this transaction..");
							if(nRedo == ProxyFactoryAbstract.getRedoRetry()-1){
								throw ee;
							}
						}
					}else {
						throw ee;
					}
				}
			}
	
		}

	}

	/**
	 * This uses the same login check and two-level retry as removeShift, calling removeStateProxy
	 * on port with uri.
	 */
	@Override
	public void removeStateProxy(
		final long databaseId,
		final DTimestamp today,
		final String uri,
		final DTrxInfo crModInfo)
	throws AlleviaServerException
	{
		if (!this.loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean retry = true;
		Exception ex = null;
		for (int nRedo = -1; retry && nRedo < ProxyFactoryAbstract.getRedoRetry(); nRedo++) {
			if (nRedo != -1) {
				long waitTime = getRandomInteger();
				EventLog.logException(ex,this," Please ignore this error. This transaction is redo retry "
										+ (nRedo + 1) + " times.("
										+ waitTime + "," + ProxyFactoryAbstract.getRedoRetry()+")"); 
				try {
					Thread.sleep(waitTime);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
	
			for (int nCount = 0; retry && nCount < MAX_RETRY; nCount++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(today);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(crModInfo);
					this.port.removeStateProxy(databaseId, today,uri, crModInfo);
	
					retry = false;
				} catch(com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e) {
					AlleviaServerException serverException = e.getFaultInfo();
					//Save exception for resuse (if neccessary)
					ex = serverException;
					String messageId = serverException.getDError().getMessageId();
					messageId = (messageId==null) ? "" : messageId;
					if( messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")){
						if( nCount < MAX_RETRY -1 ){
							EventLog.logException(serverException, this, ". Please ignore this error. This transaction is being re-executed " + (nCount+1) + " time(s)." );
						}else{
							EventLog.logException(serverException, this, ". All retries have failed for this transaction..");
							// An exception is thrown only on the final round, the same as
							// removeShift.
							if(nRedo == ProxyFactoryAbstract.getRedoRetry()-1){
								throw serverException;
							}
						}
					}else{
						throw serverException;
					}
				} catch(Exception ee){
					//Save exception for resuse (if neccessary)
					ex = ee;
					String errMseg = ee.getMessage();
					errMseg = (errMseg==null) ? "" : errMseg.toUpperCase();
					if( errMseg.indexOf("DATABASE DEAD LOCK") >=0 ||
						errMseg.indexOf("DATABASE TIMED OUT") >=0 ||
						errMseg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >=0	)
					{
						if( nCount < MAX_RETRY -1 ){
							EventLog.logException(ee,this, ". Please ignore this error. This transaction is being re-executed " + (nCount+1) + " times." );
						}else{
							EventLog.logException(ee, this, ". All retries have failed for this transaction..");
							if(nRedo == ProxyFactoryAbstract.getRedoRetry()-1){
								throw ee;
							}
						}
					}else {
						throw ee;
					}
				}
			}
	
		}

	}

	/**
	 * This uses the same login check and two-level retry as removeShift, calling removeStorageUnit
	 * on port with fullPath.
	 */
	@Override
	public void removeStorageUnit(
		final long databaseId,
		final DTimestamp today,
		final String fullPath,
		final DTrxInfo crModInfo)
	throws AlleviaServerException
	{
		if (!this.loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean retry = true;
		Exception ex = null;
		for (int nRedo = -1; retry && nRedo < ProxyFactoryAbstract.getRedoRetry(); nRedo++) {
			if (nRedo != -1) {
				long waitTime = getRandomInteger();
				EventLog.logException(ex,this," Please ignore this error. This transaction is redo retry "
										+ (nRedo + 1) + " times.("
										+ waitTime + "," + ProxyFactoryAbstract.getRedoRetry()+")"); 
				try {
					Thread.sleep(waitTime);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
	
			for (int nCount = 0; retry && nCount < MAX_RETRY; nCount++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(today);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(crModInfo);
					this.port.removeStorageUnit(databaseId, today,fullPath, crModInfo);
	
					retry = false;
				} catch(com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e) {
					AlleviaServerException serverException = e.getFaultInfo();
					//Save exception for resuse (if neccessary)
					ex = serverException;
					String messageId = serverException.getDError().getMessageId();
					messageId = (messageId==null) ? "" : messageId;
					if( messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")){
						if( nCount < MAX_RETRY -1 ){
							EventLog.logException(serverException, this, ". Please ignore this error. This transaction is being re-executed " + (nCount+1) + " time(s)." );
						}else{
							EventLog.logException(serverException, this, ". All retries have failed for this transaction..");
							// An exception is thrown only on the final round, the same as
							// removeShift.
							if(nRedo == ProxyFactoryAbstract.getRedoRetry()-1){
								throw serverException;
							}
						}
					}else{
						throw serverException;
					}
				} catch(Exception ee){
					//Save exception for resuse (if neccessary)
					ex = ee;
					String errMseg = ee.getMessage();
					errMseg = (errMseg==null) ? "" : errMseg.toUpperCase();
					if( errMseg.indexOf("DATABASE DEAD LOCK") >=0 ||
						errMseg.indexOf("DATABASE TIMED OUT") >=0 ||
						errMseg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >=0	)
					{
						if( nCount < MAX_RETRY -1 ){
							EventLog.logException(ee,this, ". Please ignore this error. This transaction is being re-executed " + (nCount+1) + " times." );
						}else{
							EventLog.logException(ee, this, ". All retries have failed for this transaction..");
							if(nRedo == ProxyFactoryAbstract.getRedoRetry()-1){
								throw ee;
							}
						}
					}else {
						throw ee;
					}
				}
			}
	
		}

	}

	/**
	 * This uses the same login check and two-level retry as removeShift, calling
	 * removeStorageUnitClass on port with fullPath.
	 */
	@Override
	public void removeStorageUnitClass(
		final long databaseId,
		final DTimestamp today,
		final String fullPath,
		final DTrxInfo crModInfo)
	throws AlleviaServerException
	{
		if (!this.loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean retry = true;
		Exception ex = null;
		for (int nRedo = -1; retry && nRedo < ProxyFactoryAbstract.getRedoRetry(); nRedo++) {
			if (nRedo != -1) {
				long waitTime = getRandomInteger();
				EventLog.logException(ex,this," Please ignore this error. This transaction is redo retry "
										+ (nRedo + 1) + " times.("
										+ waitTime + "," + ProxyFactoryAbstract.getRedoRetry()+")"); 
				try {
					Thread.sleep(waitTime);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
	
			for (int nCount = 0; retry && nCount < MAX_RETRY; nCount++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(today);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(crModInfo);
					this.port.removeStorageUnitClass(databaseId, today,fullPath, crModInfo);
	
					retry = false;
				} catch(com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e) {
					AlleviaServerException serverException = e.getFaultInfo();
					//Save exception for resuse (if neccessary)
					ex = serverException;
					String messageId = serverException.getDError().getMessageId();
					messageId = (messageId==null) ? "" : messageId;
					if( messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")){
						if( nCount < MAX_RETRY -1 ){
							EventLog.logException(serverException, this, ". Please ignore this error. This transaction is being re-executed " + (nCount+1) + " time(s)." );
						}else{
							EventLog.logException(serverException, this, ". All retries have failed for this transaction..");
							// An exception is thrown only on the final round, the same as
							// removeShift.
							if(nRedo == ProxyFactoryAbstract.getRedoRetry()-1){
								throw serverException;
							}
						}
					}else{
						throw serverException;
					}
				} catch(Exception ee){
					//Save exception for resuse (if neccessary)
					ex = ee;
					String errMseg = ee.getMessage();
					errMseg = (errMseg==null) ? "" : errMseg.toUpperCase();
					if( errMseg.indexOf("DATABASE DEAD LOCK") >=0 ||
						errMseg.indexOf("DATABASE TIMED OUT") >=0 ||
						errMseg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >=0	)
					{
						if( nCount < MAX_RETRY -1 ){
							EventLog.logException(ee,this, ". Please ignore this error. This transaction is being re-executed " + (nCount+1) + " times." );
						}else{
							EventLog.logException(ee, this, ". All retries have failed for this transaction..");
							if(nRedo == ProxyFactoryAbstract.getRedoRetry()-1){
								throw ee;
							}
						}
					}else {
						throw ee;
					}
				}
			}
	
		}

	}

	/**
	 * This uses the same login check and two-level retry as removeShift, calling removeStorageZone
	 * on port with fullPath.
	 */
	@Override
	public void removeStorageZone(
		final long databaseId,
		final DTimestamp today,
		final String fullPath,
		final DTrxInfo crModInfo)
	throws AlleviaServerException
	{
		if (!this.loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean retry = true;
		Exception ex = null;
		for (int nRedo = -1; retry && nRedo < ProxyFactoryAbstract.getRedoRetry(); nRedo++) {
			if (nRedo != -1) {
				long waitTime = getRandomInteger();
				EventLog.logException(ex,this," Please ignore this error. This transaction is redo retry "
										+ (nRedo + 1) + " times.("
										+ waitTime + "," + ProxyFactoryAbstract.getRedoRetry()+")"); 
				try {
					Thread.sleep(waitTime);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
	
			for (int nCount = 0; retry && nCount < MAX_RETRY; nCount++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(today);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(crModInfo);
					this.port.removeStorageZone(databaseId, today,fullPath, crModInfo);
	
					retry = false;
				} catch(com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e) {
					AlleviaServerException serverException = e.getFaultInfo();
					//Save exception for resuse (if neccessary)
					ex = serverException;
					String messageId = serverException.getDError().getMessageId();
					messageId = (messageId==null) ? "" : messageId;
					if( messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")){
						if( nCount < MAX_RETRY -1 ){
							EventLog.logException(serverException, this, ". Please ignore this error. This transaction is being re-executed " + (nCount+1) + " time(s)." );
						}else{
							EventLog.logException(serverException, this, ". All retries have failed for this transaction..");
							// An exception is thrown only on the final round, the same as
							// removeShift.
							if(nRedo == ProxyFactoryAbstract.getRedoRetry()-1){
								throw serverException;
							}
						}
					}else{
						throw serverException;
					}
				} catch(Exception ee){
					//Save exception for resuse (if neccessary)
					ex = ee;
					String errMseg = ee.getMessage();
					errMseg = (errMseg==null) ? "" : errMseg.toUpperCase();
					if( errMseg.indexOf("DATABASE DEAD LOCK") >=0 ||
						errMseg.indexOf("DATABASE TIMED OUT") >=0 ||
						errMseg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >=0	)
					{
						if( nCount < MAX_RETRY -1 ){
							EventLog.logException(ee,this, ". Please ignore this error. This transaction is being re-executed " + (nCount+1) + " times." );
						}else{
							EventLog.logException(ee, this, ". All retries have failed for this transaction..");
							if(nRedo == ProxyFactoryAbstract.getRedoRetry()-1){
								throw ee;
							}
						}
					}else {
						throw ee;
					}
				}
			}
	
		}

	}

	/**
	 * This uses the same login check and two-level retry as removeShift, calling removeTask on
	 * port with uri.
	 */
	@Override
	public void removeTask(
		final long databaseId,
		final DTimestamp today,
		final String uri,
		final DTrxInfo crModInfo)
	throws AlleviaServerException
	{
		if (!this.loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean retry = true;
		Exception ex = null;
		for (int nRedo = -1; retry && nRedo < ProxyFactoryAbstract.getRedoRetry(); nRedo++) {
			if (nRedo != -1) {
				long waitTime = getRandomInteger();
				EventLog.logException(ex,this," Please ignore this error. This transaction is redo retry "
										+ (nRedo + 1) + " times.("
										+ waitTime + "," + ProxyFactoryAbstract.getRedoRetry()+")"); 
				try {
					Thread.sleep(waitTime);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
	
			for (int nCount = 0; retry && nCount < MAX_RETRY; nCount++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(today);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(crModInfo);
					this.port.removeTask(databaseId, today,uri, crModInfo);
	
					retry = false;
				} catch(com.allevia.plantops.common.services.objectstorage2.AlleviaServerException e) {
					AlleviaServerException serverException = e.getFaultInfo();
					//Save exception for resuse (if neccessary)
					ex = serverException;
					String messageId = serverException.getDError().getMessageId();
					messageId = (messageId==null) ? "" : messageId;
					if( messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")){
						if( nCount < MAX_RETRY -1 ){
							EventLog.logException(serverException, this, ". Please ignore this error. This transaction is being re-executed " + (nCount+1) + " time(s)." );
						}else{
							EventLog.logException(serverException, this, ". All retries have failed for this transaction..");
							// An exception is thrown only on the final round, the same as
							// removeShift.
							if(nRedo == ProxyFactoryAbstract.getRedoRetry()-1){
								throw serverException;
							}
						}
					}else{
						throw serverException;
					}
				} catch(Exception ee){
					//Save exception for resuse (if neccessary)
					ex = ee;
					String errMseg = ee.getMessage();
					errMseg = (errMseg==null) ? "" : errMseg.toUpperCase();
					if( errMseg.indexOf("DATABASE DEAD LOCK") >=0 ||
						errMseg.indexOf("DATABASE TIMED OUT") >=0 ||
						errMseg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >=0	)
					{
						if( nCount < MAX_RETRY -1 ){
							EventLog.logException(ee,this, ". Please ignore this error. This transaction is being re-executed " + (nCount+1) + " times." );
						}else{
							EventLog.logException(ee, this, ". All retries have failed for this transaction..");
							if(nRedo == ProxyFactoryAbstract.getRedoRetry()-1){
								throw ee;
							}
						}
					}else {
						throw ee;
					}
				}
			}
	
		}

	}

}
