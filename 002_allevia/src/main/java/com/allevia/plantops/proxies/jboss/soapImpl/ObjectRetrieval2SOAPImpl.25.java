package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DSite;
import com.allevia.plantops.common.dataobjects.DStateProxy;
import com.allevia.plantops.common.dataobjects.DStorageUnit;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRetrieval2;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/**
 * SOAP implementation of the object retrieval service. Each lookup calls the remote port
 * and retries on known transient errors.
 */
public class ObjectRetrieval2SOAPImpl implements ObjectRetrieval2, IServiceSOAPImpl {
	/**
	 * Attempts per round. Each round calls the port up to this many times before giving up on that
	 * round.
	 */
	private static int MAX_RETRY = 4;

	/**
	 * Every lookup throws a RuntimeException while this is false, before any remote call is made.
	 */
	private boolean loggedIn = false;
	private com.allevia.plantops.common.services.objectretrieval2.ObjectRetrieval2 port;
	
	/**
	 * Looks up one site by name. It runs up to getRedoRetry()+1 rounds of up to MAX_RETRY calls
	 * each. With a redo retry of 2, that is 3 rounds of 4, so at most 12 calls. A null site or a
	 * null client fix gives null.
	 */
	public DSite getSiteByName(String siteName, DReadInfo readInfo) throws AlleviaServerException {
		if (!loggedIn){
			throw new RuntimeException("Not logged in");
		}

		boolean requestNotDone = true;
		// The count starts at -1 so the first pass raises it to 0 and skips the sleep. If
		// getRedoRetry() is below 0, the loop never runs and null is returned without a call.
		int redoRetryx = -1;
		DSite result = null;
		Exception exLook = null;
		// The loop stops once a call succeeds. Only the last round (redoRetryx == getRedoRetry())
		// rethrows a retryable error, so earlier rounds fall through to a sleep and a new round.
		while(requestNotDone && (redoRetryx < ProxyFactoryAbstract.getRedoRetry())){
			
			redoRetryx++;
			// Only rounds after the first sleep. The log line reuses the last error caught in the
			// previous round.
			if(redoRetryx != 0){
				long sleepTime = ObjectRetrieval2SOAPImpl.getRandomInteger();
				EventLog.logException(exLook, this, " Please ignore this error. This transaction is redo retry " + redoRetryx + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try{
					Thread.sleep(sleepTime);
				}
				catch (InterruptedException ie){
					// Thread.sleep clears the interrupt status when it throws. The interrupt is
					// only printed, and the retry goes on with a shorter pause.
					ie.printStackTrace();
				}
			}

			for(int ix = 0; requestNotDone && ix < MAX_RETRY; ix++){
				try{
					// This is applied again on every attempt, so readInfo is adjusted before each
					// port call, retries included.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					result = this.port.getSiteByName(siteName, readInfo);
					// The adjusted object replaces the port result only when both are non-null. A
					// ClassCastException from the cast falls into the generic catch below.
					Object fix = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					if (result != null && fix != null)
						result = result.getClass().cast(fix);
					else
						result = null;

					requestNotDone = false;
				}
				catch(com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException osEx){
					AlleviaServerException dEx = osEx.getFaultInfo();
					exLook = dEx;
					String errorCode = dEx.getDError().getMessageId();
					// A missing message id becomes "" so the comparison cannot fail on null. It is
					// then treated as not retryable.
					errorCode = errorCode == null ? "" : errorCode;
					// Only message ids 0501 and 0502 are retried, compared without regard to case.
					// Any other server fault ends the lookup at once.
					if ( !( errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502") ) )
						throw dEx;
					// Every attempt but the last in a round is logged and retried straight away,
					// with no pause.
					if (ix < ObjectRetrieval2SOAPImpl.MAX_RETRY-1){
						EventLog.logException(dEx, this, ". Please ignore this error. This transaction is being re-executed " + (ix+1) + " time(s).");
					}
					else{
						EventLog.logException(dEx, this, ". All retries have failed for this transaction..");
						// When the last attempt of an earlier round fails, the error is only
						// logged, and the outer loop sleeps and starts a new round.
						if(redoRetryx == ProxyFactoryAbstract.getRedoRetry()){
							throw dEx;
						}
					}
				}
				catch(Exception ex){
					exLook = ex;
					String excString = ex.getMessage();
					// The message is upper-cased so the checks below match in any case. A null
					// message becomes "", which matches nothing, so the exception is rethrown.
					excString = excString==null?"":excString.toUpperCase();
			
					// These substrings in the message are the only non-fault errors that get
					// retried. The retry follows the same per-round and last-round rules as the
					// server faults above.
					if ((excString.indexOf("DATABASE DEAD LOCK") >= 0) || 
						(excString.indexOf("DATABASE TIMED OUT") >= 0) || 
						(excString.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) )
					{
						if (ix < ObjectRetrieval2SOAPImpl.MAX_RETRY-1){
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (ix+1) + " times.");
						}
						else{
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if(redoRetryx == ProxyFactoryAbstract.getRedoRetry()){
								throw ex;
							}
						}
					}
					else{	
						throw ex;
					}
				}
			}//for ix

		}//while
		// This is reached with a value only after a successful call. A negative redo retry also
		// reaches here, with null.
		return result;
	}
	
	/**
	 * Fetches sites matching the filter. Retries and null handling are the same as in
	 * getSiteByName. The whole array is passed through the client fix and becomes null if either
	 * it or the fix is null.
	 */
	public DSite[] getSites(DFilter filter, DReadInfo readInfo) throws AlleviaServerException {
		if (!loggedIn){
			throw new RuntimeException("Not logged in");
		}

		boolean requestNotDone = true;
		int redoRetryx = -1;
		DSite[] result = null;
		Exception exLook = null;
		while(requestNotDone && (redoRetryx < ProxyFactoryAbstract.getRedoRetry())){
			
			redoRetryx++;
			if(redoRetryx != 0){
				long sleepTime = ObjectRetrieval2SOAPImpl.getRandomInteger();
				EventLog.logException(exLook, this, " Please ignore this error. This transaction is redo retry " + redoRetryx + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try{
					Thread.sleep(sleepTime);
				}
				catch (InterruptedException ie){
					ie.printStackTrace();
				}
			}

			for(int ix = 0; requestNotDone && ix < MAX_RETRY; ix++){
				try{
					// The filter and readInfo are both adjusted before each attempt, not once per
					// call.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					result = this.port.getSites(filter, readInfo);
					Object fix = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					if (result != null && fix != null)
						result = result.getClass().cast(fix);
					else
						result = null;

					requestNotDone = false;
				}
				catch(com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException osEx){
					AlleviaServerException dEx = osEx.getFaultInfo();
					exLook = dEx;
					String errorCode = dEx.getDError().getMessageId();
					errorCode = errorCode == null ? "" : errorCode;
					if ( !( errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502") ) )
						throw dEx;
					if (ix < ObjectRetrieval2SOAPImpl.MAX_RETRY-1){
						EventLog.logException(dEx, this, ". Please ignore this error. This transaction is being re-executed " + (ix+1) + " time(s).");
					}
					else{
						EventLog.logException(dEx, this, ". All retries have failed for this transaction..");
						if(redoRetryx == ProxyFactoryAbstract.getRedoRetry()){
							throw dEx;
						}
					}
				}
				catch(Exception ex){
					exLook = ex;
					String excString = ex.getMessage();
					excString = excString==null?"":excString.toUpperCase();
			
					if ((excString.indexOf("DATABASE DEAD LOCK") >= 0) || 
						(excString.indexOf("DATABASE TIMED OUT") >= 0) || 
						(excString.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) )
					{
						if (ix < ObjectRetrieval2SOAPImpl.MAX_RETRY-1){
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (ix+1) + " times.");
						}
						else{
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if(redoRetryx == ProxyFactoryAbstract.getRedoRetry()){
								throw ex;
							}
						}
					}
					else{	
						throw ex;
					}
				}
			}//for ix

		}//while
		return result;
	}
	
	/**
	 * Fetches state proxies matching the filter, using the same retry rounds and null rules as
	 * getSites.
	 */
	public DStateProxy[] getStateProxies(DFilter filter, DReadInfo readinfo) throws AlleviaServerException {
		if (!loggedIn){
			throw new RuntimeException("Not logged in");
		}

		boolean requestNotDone = true;
		int redoRetryx = -1;
		DStateProxy[] result = null;
		Exception exLook = null;
		while(requestNotDone && (redoRetryx < ProxyFactoryAbstract.getRedoRetry())){
			
			redoRetryx++;
			if(redoRetryx != 0){
				long sleepTime = ObjectRetrieval2SOAPImpl.getRandomInteger();
				EventLog.logException(exLook, this, " Please ignore this error. This transaction is redo retry " + redoRetryx + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try{
					Thread.sleep(sleepTime);
				}
				catch (InterruptedException ie){
					ie.printStackTrace();
				}
			}

			for(int ix = 0; requestNotDone && ix < MAX_RETRY; ix++){
				try{
					// Both arguments are re-adjusted before every attempt, retries included.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readinfo);
					result = this.port.getStateProxies(filter, readinfo);
					Object fix = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					if (result != null && fix != null)
						result = result.getClass().cast(fix);
					else
						result = null;

					requestNotDone = false;
				}
				catch(com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException osEx){
					AlleviaServerException dEx = osEx.getFaultInfo();
					exLook = dEx;
					String errorCode = dEx.getDError().getMessageId();
					errorCode = errorCode == null ? "" : errorCode;
					if ( !( errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502") ) )
						throw dEx;
					if (ix < ObjectRetrieval2SOAPImpl.MAX_RETRY-1){
						EventLog.logException(dEx, this, ". Please ignore this error. This transaction is being re-executed " + (ix+1) + " time(s).");
					}
					else{
						EventLog.logException(dEx, this, ". All retries have failed for this transaction..");
						if(redoRetryx == ProxyFactoryAbstract.getRedoRetry()){
							throw dEx;
						}
					}
				}
				catch(Exception ex){
					exLook = ex;
					String excString = ex.getMessage();
					excString = excString==null?"":excString.toUpperCase();
			
					if ((excString.indexOf("DATABASE DEAD LOCK") >= 0) || 
						(excString.indexOf("DATABASE TIMED OUT") >= 0) || 
						(excString.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) )
					{
						if (ix < ObjectRetrieval2SOAPImpl.MAX_RETRY-1){
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (ix+1) + " times.");
						}
						else{
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if(redoRetryx == ProxyFactoryAbstract.getRedoRetry()){
								throw ex;
							}
						}
					}
					else{	
						throw ex;
					}
				}
			}//for ix

		}//while
		return result;
	}
	
	/**
	 * Looks up one state proxy by key, with the same retry rounds as getSiteByName. Any key value
	 * is passed through unchecked.
	 */
	public DStateProxy getStateProxyByKey(long stateProxyKey, DReadInfo readInfo) throws AlleviaServerException {
		if (!loggedIn){
			throw new RuntimeException("Not logged in");
		}

		boolean requestNotDone = true;
		int redoRetryx = -1;
		DStateProxy result = null;
		Exception exLook = null;
		while(requestNotDone && (redoRetryx < ProxyFactoryAbstract.getRedoRetry())){
			
			redoRetryx++;
			if(redoRetryx != 0){
				long sleepTime = ObjectRetrieval2SOAPImpl.getRandomInteger();
				EventLog.logException(exLook, this, " Please ignore this error. This transaction is redo retry " + redoRetryx + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try{
					Thread.sleep(sleepTime);
				}
				catch (InterruptedException ie){
					ie.printStackTrace();
				}
			}

			for(int ix = 0; requestNotDone && ix < MAX_RETRY; ix++){
				try{
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					result = this.port.getStateProxyByKey(stateProxyKey, readInfo);
					Object fix = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					if (result != null && fix != null)
						result = result.getClass().cast(fix);
					else
						result = null;

					requestNotDone = false;
				}
				catch(com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException osEx){
					AlleviaServerException dEx = osEx.getFaultInfo();
					exLook = dEx;
					String errorCode = dEx.getDError().getMessageId();
					errorCode = errorCode == null ? "" : errorCode;
					if ( !( errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502") ) )
						throw dEx;
					if (ix < ObjectRetrieval2SOAPImpl.MAX_RETRY-1){
						EventLog.logException(dEx, this, ". Please ignore this error. This transaction is being re-executed " + (ix+1) + " time(s).");
					}
					else{
						EventLog.logException(dEx, this, ". All retries have failed for this transaction..");
						if(redoRetryx == ProxyFactoryAbstract.getRedoRetry()){
							throw dEx;
						}
					}
				}
				catch(Exception ex){
					exLook = ex;
					String excString = ex.getMessage();
					excString = excString==null?"":excString.toUpperCase();
			
					if ((excString.indexOf("DATABASE DEAD LOCK") >= 0) || 
						(excString.indexOf("DATABASE TIMED OUT") >= 0) || 
						(excString.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) )
					{
						if (ix < ObjectRetrieval2SOAPImpl.MAX_RETRY-1){
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (ix+1) + " times.");
						}
						else{
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if(redoRetryx == ProxyFactoryAbstract.getRedoRetry()){
								throw ex;
							}
						}
					}
					else{	
						throw ex;
					}
				}
			}//for ix

		}//while
		return result;
	}
	
	/**
	 * Looks up one state proxy by name, with the same retry rounds and null rules as
	 * getSiteByName.
	 */
	public DStateProxy getStateProxyByName(String stateProxyName, DReadInfo readInfo) throws AlleviaServerException {
		if (!loggedIn){
			throw new RuntimeException("Not logged in");
		}

		boolean requestNotDone = true;
		int redoRetryx = -1;
		DStateProxy result = null;
		Exception exLook = null;
		while(requestNotDone && (redoRetryx < ProxyFactoryAbstract.getRedoRetry())){
			
			redoRetryx++;
			if(redoRetryx != 0){
				long sleepTime = ObjectRetrieval2SOAPImpl.getRandomInteger();
				EventLog.logException(exLook, this, " Please ignore this error. This transaction is redo retry " + redoRetryx + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try{
					Thread.sleep(sleepTime);
				}
				catch (InterruptedException ie){
					ie.printStackTrace();
				}
			}

			for(int ix = 0; requestNotDone && ix < MAX_RETRY; ix++){
				try{
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					result = this.port.getStateProxyByName(stateProxyName, readInfo);
					Object fix = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					if (result != null && fix != null)
						result = result.getClass().cast(fix);
					else
						result = null;

					requestNotDone = false;
				}
				catch(com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException osEx){
					AlleviaServerException dEx = osEx.getFaultInfo();
					exLook = dEx;
					String errorCode = dEx.getDError().getMessageId();
					errorCode = errorCode == null ? "" : errorCode;
					if ( !( errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502") ) )
						throw dEx;
					if (ix < ObjectRetrieval2SOAPImpl.MAX_RETRY-1){
						EventLog.logException(dEx, this, ". Please ignore this error. This transaction is being re-executed " + (ix+1) + " time(s).");
					}
					else{
						EventLog.logException(dEx, this, ". All retries have failed for this transaction..");
						if(redoRetryx == ProxyFactoryAbstract.getRedoRetry()){
							throw dEx;
						}
					}
				}
				catch(Exception ex){
					exLook = ex;
					String excString = ex.getMessage();
					excString = excString==null?"":excString.toUpperCase();
			
					if ((excString.indexOf("DATABASE DEAD LOCK") >= 0) || 
						(excString.indexOf("DATABASE TIMED OUT") >= 0) || 
						(excString.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) )
					{
						if (ix < ObjectRetrieval2SOAPImpl.MAX_RETRY-1){
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (ix+1) + " times.");
						}
						else{
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if(redoRetryx == ProxyFactoryAbstract.getRedoRetry()){
								throw ex;
							}
						}
					}
					else{	
						throw ex;
					}
				}
			}//for ix

		}//while
		return result;
	}
	
	/**
	 * Looks up one storage unit by key, with the same retry rounds as getSiteByName. A null unit
	 * or a null fix returns null.
	 */
	public DStorageUnit getStorageUnitByKey(long storageUnitKey, DReadInfo readInfo) throws AlleviaServerException {
		if (!loggedIn){
			throw new RuntimeException("Not logged in");
		}

		boolean requestNotDone = true;
		int redoRetryx = -1;
		DStorageUnit result = null;
		Exception exLook = null;
		while(requestNotDone && (redoRetryx < ProxyFactoryAbstract.getRedoRetry())){
			
			redoRetryx++;
			if(redoRetryx != 0){
				long sleepTime = ObjectRetrieval2SOAPImpl.getRandomInteger();
				EventLog.logException(exLook, this, " Please ignore this error. This transaction is redo retry " + redoRetryx + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try{
					Thread.sleep(sleepTime);
				}
				catch (InterruptedException ie){
					ie.printStackTrace();
				}
			}

			for(int ix = 0; requestNotDone && ix < MAX_RETRY; ix++){
				try{
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					result = this.port.getStorageUnitByKey(storageUnitKey, readInfo);
					Object fix = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					if (result != null && fix != null)
						result = result.getClass().cast(fix);
					else
						result = null;

					requestNotDone = false;
				}
				catch(com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException osEx){
					AlleviaServerException dEx = osEx.getFaultInfo();
					exLook = dEx;
					String errorCode = dEx.getDError().getMessageId();
					errorCode = errorCode == null ? "" : errorCode;
					if ( !( errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502") ) )
						throw dEx;
					if (ix < ObjectRetrieval2SOAPImpl.MAX_RETRY-1){
						EventLog.logException(dEx, this, ". Please ignore this error. This transaction is being re-executed " + (ix+1) + " time(s).");
					}
					else{
						EventLog.logException(dEx, this, ". All retries have failed for this transaction..");
						if(redoRetryx == ProxyFactoryAbstract.getRedoRetry()){
							throw dEx;
						}
					}
				}
				catch(Exception ex){
					exLook = ex;
					String excString = ex.getMessage();
					excString = excString==null?"":excString.toUpperCase();
			
					if ((excString.indexOf("DATABASE DEAD LOCK") >= 0) || 
						(excString.indexOf("DATABASE TIMED OUT") >= 0) || 
						(excString.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) )
					{
						if (ix < ObjectRetrieval2SOAPImpl.MAX_RETRY-1){
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (ix+1) + " times.");
						}
						else{
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if(redoRetryx == ProxyFactoryAbstract.getRedoRetry()){
								throw ex;
							}
						}
					}
					else{	
						throw ex;
					}
				}
			}//for ix

		}//while
		return result;
	}
	
	/**
	 * Looks up one storage unit by name, with the same retry rounds and null rules as
	 * getSiteByName.
	 */
	public DStorageUnit getStorageUnitByName(String storageUnitName, DReadInfo readInfo) throws AlleviaServerException {
		if (!loggedIn){
			throw new RuntimeException("Not logged in");
		}

		boolean requestNotDone = true;
		int redoRetryx = -1;
		DStorageUnit result = null;
		Exception exLook = null;
		while(requestNotDone && (redoRetryx < ProxyFactoryAbstract.getRedoRetry())){
			
			redoRetryx++;
			if(redoRetryx != 0){
				long sleepTime = ObjectRetrieval2SOAPImpl.getRandomInteger();
				EventLog.logException(exLook, this, " Please ignore this error. This transaction is redo retry " + redoRetryx + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try{
					Thread.sleep(sleepTime);
				}
				catch (InterruptedException ie){
					ie.printStackTrace();
				}
			}

			for(int ix = 0; requestNotDone && ix < MAX_RETRY; ix++){
				try{
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					result = this.port.getStorageUnitByName(storageUnitName, readInfo);
					Object fix = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					if (result != null && fix != null)
						result = result.getClass().cast(fix);
					else
						result = null;

					requestNotDone = false;
				}
				catch(com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException osEx){
					AlleviaServerException dEx = osEx.getFaultInfo();
					exLook = dEx;
					String errorCode = dEx.getDError().getMessageId();
					errorCode = errorCode == null ? "" : errorCode;
					if ( !( errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502") ) )
						throw dEx;
					if (ix < ObjectRetrieval2SOAPImpl.MAX_RETRY-1){
						EventLog.logException(dEx, this, ". Please ignore this error. This transaction is being re-executed " + (ix+1) + " time(s).");
					}
					else{
						EventLog.logException(dEx, this, ". All retries have failed for this transaction..");
						if(redoRetryx == ProxyFactoryAbstract.getRedoRetry()){
							throw dEx;
						}
					}
				}
				catch(Exception ex){
					exLook = ex;
					String excString = ex.getMessage();
					excString = excString==null?"":excString.toUpperCase();
			
					if ((excString.indexOf("DATABASE DEAD LOCK") >= 0) || 
						(excString.indexOf("DATABASE TIMED OUT") >= 0) || 
						(excString.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) )
					{
						if (ix < ObjectRetrieval2SOAPImpl.MAX_RETRY-1){
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (ix+1) + " times.");
						}
						else{
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if(redoRetryx == ProxyFactoryAbstract.getRedoRetry()){
								throw ex;
							}
						}
					}
					else{	
						throw ex;
					}
				}
			}//for ix

		}//while
		return result;
	}
	
}
