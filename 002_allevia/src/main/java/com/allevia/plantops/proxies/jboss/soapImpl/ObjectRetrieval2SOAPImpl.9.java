package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRetrieval2;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/**
 * This class implements ObjectRetrieval2 service by making SOAP calls to the server. 
 * Before each SOAP call the array attributes of the arguments are fixed for the server,
 * and after it the array attributes of the result are fixed for the client.
 * Dead lock and time out errors are retried.
 */
@SuppressWarnings("deprecation")
public class ObjectRetrieval2SOAPImpl implements ObjectRetrieval2, IServiceSOAPImpl {
	
	/**
	 * Number of calls tried inside one redo pass before that pass gives up. With a redo count of
	 * 2, the outer loop runs for exec = -1, 0 and 1, so up to 3 × 4 = 12 calls are made, with a
	 * sleep before the second and third passes.
	 */
	private static int MAX_RETRY = 4;

	/**
	 * Every service method throws "Not logged in" until this is true, before any SOAP call or
	 * retry happens.
	 */
	private boolean loggedIn = false;
	private com.allevia.plantops.common.services.objectretrieval2.ObjectRetrieval2 port;
	
	/**
	 * Calls the server for the current process BOM by name. Retryable failures are retried in two
	 * layers: an inner loop of MAX_RETRY quick attempts, and an outer loop of redo passes
	 * separated by a sleep. The other methods below follow the same pattern, so changes to the
	 * retry rules must be made in each of them.
	 */
	@Override
	public com.allevia.plantops.common.dataobjects.DProcessBom getCurrentProcessBom(java.lang.String name,
			com.allevia.plantops.common.dataobjects.DReadInfo info) throws AlleviaServerException {
		// A RuntimeException is used here, so callers are not forced to handle it like the
		// declared AlleviaServerException.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		boolean needToRetry = true;
		com.allevia.plantops.common.dataobjects.DProcessBom result = null;
		Exception lastException = null;
		// exec starts at -1 so the first pass runs without a sleep. Passes with exec = 0 up to
		// getRedoRetry()-1 are the redo passes. If getRedoRetry() is 0, only the exec = -1 pass
		// runs, and that pass is also the one that rethrows.
		for (int exec = -1; needToRetry && exec < ProxyFactoryAbstract.getRedoRetry(); exec++) {
			// lastException still holds the failure that ended the previous pass, so the log line
			// reports why this redo is happening.
			if (exec != -1) {
				long sleepTime = getRandomInteger();
				//Log this exception with the re-try number.
				EventLog.logException(lastException, this," Please ignore this error. This transaction is redo retry "+(exec + 1) + " times."  + "(" +sleepTime+","+ProxyFactoryAbstract.getRedoRetry()+")" );
				//Sleep before we do anything.
				try {
					// If the sleep is interrupted, the stack trace is printed and the redo
					// continues at once. The interrupt is not passed on to the caller.
					Thread.sleep(sleepTime);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			} 
			// needToRetry turns false after a successful call. That ends this loop and the outer
			// loop, so no more calls are made.
			for (int i = 0; needToRetry && i < MAX_RETRY; i++) {
				try {
					//Fix all the arrays. 
					com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					//Call the real method now.
					result = port.getCurrentProcessBom(name, info);
					
					//Fix all the arrays for client now.
					Object processBomFixed = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					
					//Assign them back.
					result =  (result != null && processBomFixed != null) ? (com.allevia.plantops.common.dataobjects.DProcessBom) result.getClass().cast(processBomFixed) :  null;
					
					//We reached here.. no points to retry..
					needToRetry=false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException we) {
					// The SOAP fault wraps the service's own AlleviaServerException. That inner
					// exception is what gets logged and rethrown, so callers see the declared type
					// and not the SOAP wrapper.
					AlleviaServerException de = (AlleviaServerException) we.getFaultInfo();
					lastException = de;
					String messageId = de.getDError().getMessageId();

					// A fault with no message id is treated as an empty id. It does not match 0501
					// or 0502, so it is rethrown at once without a retry.
					if (messageId == null)
						messageId = "";

					// Only message ids 0501 and 0502 are retried. Any other server fault leaves
					// the method on the first occurrence.
					if (messageId.equalsIgnoreCase("0501")|| messageId.equalsIgnoreCase("0502")) {
						// On the last inner attempt, the failure is logged and the pass ends
						// without throwing. The outer loop then sleeps and starts another pass,
						// unless this was the final pass.
						if(i<(MAX_RETRY-1)){
							EventLog.logException(de, this, ". " +  "Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
						}else{
							//Log
							EventLog.logException(de, this, ". " +  "All retries have failed for this transaction.." );
							//Rethrow once the last redo has failed
							if(exec ==ProxyFactoryAbstract.getRedoRetry()-1){
								// This is only reached on the last inner attempt of the last outer
								// pass, so the fault escapes only after every call has failed.
								throw (de);	
							}
						}
					} else {
						// A rethrow from this catch is not caught by the Exception catch below,
						// because sibling catch clauses do not catch each other's throws.
						throw (de);
					}
				} catch (Exception e) {
					// database errors would be encapsulated as RuntimeExceptions
					lastException = e;
					// This catch gets every other failure, including runtime exceptions raised
					// during the array fixing and the port call. It runs after the more specific
					// SOAP fault catch above.
					String s = e.getMessage();
					
					// A null message matches none of the retry markers, so that exception is
					// rethrown on its first occurrence.
					if (s == null)
						s = "";

					// The message is uppercased so the marker check ignores case. For example,
					// "Database dead lock detected" matches "DATABASE DEAD LOCK".
					s = s.toUpperCase();
					// Only deadlock, timeout and IllegalStateException texts found in the message
					// lead to a retry. Anything else is rethrown immediately.
					if (s.indexOf("DATABASE DEAD LOCK") >= 0 || s.indexOf("DATABASE TIMED OUT") >= 0 || s.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						// This follows the same rule as the fault branch: log and loop until the
						// last inner attempt, then hand control to the outer redo loop.
						if( i < (MAX_RETRY-1) )
						{
							EventLog.logException(e, this, ". " +  "Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");	
						}else{
							EventLog.logException(e, this, ". " +  "All retries have failed for this transaction.." );
							// The exception is rethrown only when both loops are exhausted. This
							// rethrow compiles because e is never reassigned, so Java treats it as
							// precisely the unchecked types left after the first catch.
							if( exec == (ProxyFactoryAbstract.getRedoRetry()-1))
							{
								throw (e);
							}

						}
					}else {
						throw (e);
					}
				}
			}
		}
		// This is reached after a successful call. Here result is null if the server returned null
		// or if the client fix-up produced null, because the cast above keeps a value only when
		// both are non-null.
		return result;
	}
	/**
	 * Fetches a data dictionary class by key, with the same login check, two-level retry and array
	 * fixing as getCurrentProcessBom.
	 */
	@Override
	public com.allevia.plantops.common.dataobjects.DDataDictionaryClass getDataDictionaryClassByKey(
			long key, com.allevia.plantops.common.dataobjects.DReadInfo info)
			throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		boolean needToRetry = true;
		com.allevia.plantops.common.dataobjects.DDataDictionaryClass result = null;
		Exception lastException = null;
		// Same redo loop: the first pass has no sleep, and each later pass sleeps first and logs
		// the previous failure.
		for (int exec = -1; needToRetry && exec < ProxyFactoryAbstract.getRedoRetry(); exec++) {
			if (exec != -1) {
				long sleepTime = getRandomInteger();
				//Log this exception with the re-try number.
				EventLog.logException(lastException, this," Please ignore this error. This transaction is redo retry "+(exec + 1) + " times."  + "(" +sleepTime+","+ProxyFactoryAbstract.getRedoRetry()+")" );
				//Sleep before we do anything.
				try {
					Thread.sleep(sleepTime);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			} 
			for (int i = 0; needToRetry && i < MAX_RETRY; i++) {
				try {
					//Fix all the arrays. 
					com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					//Call the real method now.
					result = port.getDataDictionaryClassByKey(key, info);
					
					//Fix all the arrays for client now.
					Object ddcFixed = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					
					//Assign them back.
					result =  (result != null && ddcFixed != null) ? (com.allevia.plantops.common.dataobjects.DDataDictionaryClass) result.getClass().cast(ddcFixed) :  null;
					
					//We reached here.. no points to retry..
					needToRetry=false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException we) {
					// The wrapped server exception is unwrapped so that callers receive the
					// declared AlleviaServerException.
					AlleviaServerException de = (AlleviaServerException) we.getFaultInfo();
					lastException = de;
					String messageId = de.getDError().getMessageId();

					if (messageId == null)
						messageId = "";

					if (messageId.equalsIgnoreCase("0501")|| messageId.equalsIgnoreCase("0502")) {
						if(i<(MAX_RETRY-1)){
							EventLog.logException(de, this, ". " +  "Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
						}else{
							//Log
							EventLog.logException(de, this, ". " +  "All retries have failed for this transaction.." );
							//Rethrow once the last redo has failed
							if(exec ==ProxyFactoryAbstract.getRedoRetry()-1){
								throw (de);	
							}
						}
					} else {
						throw (de);
					}
				} catch (Exception e) {
					// database errors would be encapsulated as RuntimeExceptions
					lastException = e;
					String s = e.getMessage();
					
					if (s == null)
						s = "";

					s = s.toUpperCase();
					// Only the deadlock, timeout and IllegalStateException markers are retried.
					// Other messages, and a null message, end the call at once.
					if (s.indexOf("DATABASE DEAD LOCK") >= 0 || s.indexOf("DATABASE TIMED OUT") >= 0 || s.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if( i < (MAX_RETRY-1) )
						{
							EventLog.logException(e, this, ". " +  "Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");	
						}else{
							EventLog.logException(e, this, ". " +  "All retries have failed for this transaction.." );
							if( exec == (ProxyFactoryAbstract.getRedoRetry()-1))
							{
								throw (e);
							}

						}
					}else {
						throw (e);
					}
				}
			}
		}
		return result;
	}
	
	/**
	 * Fetches a data dictionary class by name. The retry and rethrow rules are identical to the
	 * by-key variant.
	 */
	@Override
	public com.allevia.plantops.common.dataobjects.DDataDictionaryClass getDataDictionaryClassByName(
			java.lang.String name, com.allevia.plantops.common.dataobjects.DReadInfo info)
			throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		boolean needToRetry = true;
		com.allevia.plantops.common.dataobjects.DDataDictionaryClass result = null;
		Exception lastException = null;
		for (int exec = -1; needToRetry && exec < ProxyFactoryAbstract.getRedoRetry(); exec++) {
			if (exec != -1) {
				long sleepTime = getRandomInteger();
				//Log this exception with the re-try number.
				EventLog.logException(lastException, this," Please ignore this error. This transaction is redo retry "+(exec + 1) + " times."  + "(" +sleepTime+","+ProxyFactoryAbstract.getRedoRetry()+")" );
				//Sleep before we do anything.
				try {
					Thread.sleep(sleepTime);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			} 
			// The array fix-up of info runs again before every attempt, not once per method call,
			// so each retry sends the argument in server form.
			for (int i = 0; needToRetry && i < MAX_RETRY; i++) {
				try {
					//Fix all the arrays. 
					com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					//Call the real method now.
					result = port.getDataDictionaryClassByName(name, info);
					
					//Fix all the arrays for client now.
					Object ddcFixed = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					
					//Assign them back.
					result =  (result != null && ddcFixed != null) ? (com.allevia.plantops.common.dataobjects.DDataDictionaryClass) result.getClass().cast(ddcFixed) :  null;
					
					//We reached here.. no points to retry..
					needToRetry=false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException we) {
					AlleviaServerException de = (AlleviaServerException) we.getFaultInfo();
					lastException = de;
					// Only 0501 and 0502 lead to a retry. A null id becomes empty and is rethrown
					// immediately.
					String messageId = de.getDError().getMessageId();

					if (messageId == null)
						messageId = "";

					if (messageId.equalsIgnoreCase("0501")|| messageId.equalsIgnoreCase("0502")) {
						if(i<(MAX_RETRY-1)){
							EventLog.logException(de, this, ". " +  "Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
						}else{
							//Log
							EventLog.logException(de, this, ". " +  "All retries have failed for this transaction.." );
							//Rethrow once the last redo has failed
							if(exec ==ProxyFactoryAbstract.getRedoRetry()-1){
								throw (de);	
							}
						}
					} else {
						throw (de);
					}
				} catch (Exception e) {
					// database errors would be encapsulated as RuntimeExceptions
					lastException = e;
					String s = e.getMessage();
					
					if (s == null)
						s = "";

					s = s.toUpperCase();
					if (s.indexOf("DATABASE DEAD LOCK") >= 0 || s.indexOf("DATABASE TIMED OUT") >= 0 || s.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if( i < (MAX_RETRY-1) )
						{
							EventLog.logException(e, this, ". " +  "Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");	
						}else{
							EventLog.logException(e, this, ". " +  "All retries have failed for this transaction.." );
							if( exec == (ProxyFactoryAbstract.getRedoRetry()-1))
							{
								throw (e);
							}

						}
					}else {
						throw (e);
					}
				}
			}
		}
		return result;
	}
	
	/**
	 * Fetches the data dictionary classes matching a filter. Both arguments are converted for the
	 * server before each call.
	 */
	@Override
	public com.allevia.plantops.common.dataobjects.DDataDictionaryClass[] getDataDictionaryClasses(
			com.allevia.plantops.common.dataobjects.DFilter filter,
			com.allevia.plantops.common.dataobjects.DReadInfo info)
			throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		boolean needToRetry = true;
		com.allevia.plantops.common.dataobjects.DDataDictionaryClass[] result = null;
		Exception lastException = null;
		for (int exec = -1; needToRetry && exec < ProxyFactoryAbstract.getRedoRetry(); exec++) {
			if (exec != -1) {
				long sleepTime = getRandomInteger();
				//Log this exception with the re-try number.
				EventLog.logException(lastException, this," Please ignore this error. This transaction is redo retry "+(exec + 1) + " times."  + "(" +sleepTime+","+ProxyFactoryAbstract.getRedoRetry()+")" );
				//Sleep before we do anything.
				try {
					Thread.sleep(sleepTime);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			} 
			for (int i = 0; needToRetry && i < MAX_RETRY; i++) {
				try {
					//Fix all the arrays. 
					com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
					// info is fixed after filter. Both must be in server form before the port call
					// on every attempt.
					com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					//Call the real method now.
					result = port.getDataDictionaryClasses(filter, info);
					
					//Fix all the arrays for client now.
					Object ddcsFixed = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					
					//Assign them back.
					result =  (result != null && ddcsFixed != null) ? (com.allevia.plantops.common.dataobjects.DDataDictionaryClass[]) result.getClass().cast(ddcsFixed) :  null;
					
					//We reached here.. no points to retry..
					needToRetry=false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException we) {
					AlleviaServerException de = (AlleviaServerException) we.getFaultInfo();
					lastException = de;
					String messageId = de.getDError().getMessageId();

					if (messageId == null)
						messageId = "";

					if (messageId.equalsIgnoreCase("0501")|| messageId.equalsIgnoreCase("0502")) {
						if(i<(MAX_RETRY-1)){
							EventLog.logException(de, this, ". " +  "Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
						}else{
							//Log
							EventLog.logException(de, this, ". " +  "All retries have failed for this transaction.." );
							//Rethrow once the last redo has failed
							if(exec ==ProxyFactoryAbstract.getRedoRetry()-1){
								throw (de);	
							}
						}
					} else {
						throw (de);
					}
				} catch (Exception e) {
					// database errors would be encapsulated as RuntimeExceptions
					lastException = e;
					String s = e.getMessage();
					
					if (s == null)
						s = "";

					s = s.toUpperCase();
					if (s.indexOf("DATABASE DEAD LOCK") >= 0 || s.indexOf("DATABASE TIMED OUT") >= 0 || s.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if( i < (MAX_RETRY-1) )
						{
							EventLog.logException(e, this, ". " +  "Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");	
						}else{
							EventLog.logException(e, this, ". " +  "All retries have failed for this transaction.." );
							if( exec == (ProxyFactoryAbstract.getRedoRetry()-1))
							{
								throw (e);
							}

						}
					}else {
						throw (e);
					}
				}
			}
		}
		return result;
	}
	
	/**
	 * Fetches the connectables downstream of the given key and type. It uses the same two-level
	 * retry as the other lookups.
	 */
	@Override
	public com.allevia.plantops.common.dataobjects.DConnectable[] getDownstreamConnectables(
			long key, short type, com.allevia.plantops.common.dataobjects.DReadInfo info)
			throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		boolean needToRetry = true;
		com.allevia.plantops.common.dataobjects.DConnectable[] result = null;
		Exception lastException = null;
		for (int exec = -1; needToRetry && exec < ProxyFactoryAbstract.getRedoRetry(); exec++) {
			if (exec != -1) {
				long sleepTime = getRandomInteger();
				//Log this exception with the re-try number.
				EventLog.logException(lastException, this," Please ignore this error. This transaction is redo retry "+(exec + 1) + " times."  + "(" +sleepTime+","+ProxyFactoryAbstract.getRedoRetry()+")" );
				//Sleep before we do anything.
				try {
					Thread.sleep(sleepTime);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			} 
			for (int i = 0; needToRetry && i < MAX_RETRY; i++) {
				try {
					//Fix all the arrays. 
					com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					//Call the real method now.
					result = port.getDownstreamConnectables(key, type, info);
					
					//Fix all the arrays for client now.
					Object ddcFixed = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					
					//Assign them back.
					result =  (result != null && ddcFixed != null) ? (com.allevia.plantops.common.dataobjects.DConnectable[]) result.getClass().cast(ddcFixed) :  null;
					
					//We reached here.. no points to retry..
					needToRetry=false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException we) {
					AlleviaServerException de = (AlleviaServerException) we.getFaultInfo();
					lastException = de;
					String messageId = de.getDError().getMessageId();

					if (messageId == null)
						messageId = "";

					if (messageId.equalsIgnoreCase("0501")|| messageId.equalsIgnoreCase("0502")) {
						if(i<(MAX_RETRY-1)){
							EventLog.logException(de, this, ". " +  "Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
						}else{
							//Log
							EventLog.logException(de, this, ". " +  "All retries have failed for this transaction.." );
							//Rethrow once the last redo has failed
							if(exec ==ProxyFactoryAbstract.getRedoRetry()-1){
								throw (de);	
							}
						}
					} else {
						throw (de);
					}
				} catch (Exception e) {
					// database errors would be encapsulated as RuntimeExceptions
					lastException = e;
					String s = e.getMessage();
					
					if (s == null)
						s = "";

					s = s.toUpperCase();
					if (s.indexOf("DATABASE DEAD LOCK") >= 0 || s.indexOf("DATABASE TIMED OUT") >= 0 || s.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if( i < (MAX_RETRY-1) )
						{
							EventLog.logException(e, this, ". " +  "Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");	
						}else{
							EventLog.logException(e, this, ". " +  "All retries have failed for this transaction.." );
							// The last inner failure is rethrown only on the final redo pass. On
							// earlier passes, the outer loop sleeps and tries again.
							if( exec == (ProxyFactoryAbstract.getRedoRetry()-1))
							{
								throw (e);
							}

						}
					}else {
						throw (e);
					}
				}
			}
		}
		return result;
	}
	
	/**
	 * Fetches an equipment class by key, with the same login check, retry limits and client-side
	 * array fix-up as the other methods.
	 */
	@Override
	public com.allevia.plantops.common.dataobjects.DEquipmentClass getEquipmentClassByKey(
			long key, com.allevia.plantops.common.dataobjects.DReadInfo info)
			throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		boolean needToRetry = true;
		com.allevia.plantops.common.dataobjects.DEquipmentClass result = null;
		Exception lastException = null;
		for (int exec = -1; needToRetry && exec < ProxyFactoryAbstract.getRedoRetry(); exec++) {
			if (exec != -1) {
				long sleepTime = getRandomInteger();
				//Log this exception with the re-try number.
				EventLog.logException(lastException, this," Please ignore this error. This transaction is redo retry "+(exec + 1) + " times."  + "(" +sleepTime+","+ProxyFactoryAbstract.getRedoRetry()+")" );
				//Sleep before we do anything.
				try {
					Thread.sleep(sleepTime);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			} 
			for (int i = 0; needToRetry && i < MAX_RETRY; i++) {
				try {
					//Fix all the arrays. 
					com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
					//Call the real method now.
					result = port.getEquipmentClassByKey(key, info);
					
					//Fix all the arrays for client now.
					Object esFixed = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
					
					//Assign them back.
					result =  (result != null && esFixed != null) ? (com.allevia.plantops.common.dataobjects.DEquipmentClass) result.getClass().cast(esFixed) :  null;
					
					//We reached here.. no points to retry..
					needToRetry=false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException we) {
					AlleviaServerException de = (AlleviaServerException) we.getFaultInfo();
					lastException = de;
					String messageId = de.getDError().getMessageId();

					if (messageId == null)
						messageId = "";

					if (messageId.equalsIgnoreCase("0501")|| messageId.equalsIgnoreCase("0502")) {
						if(i<(MAX_RETRY-1)){
							EventLog.logException(de, this, ". " +  "Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
						}else{
							//Log
							EventLog.logException(de, this, ". " +  "All retries have failed for this transaction.." );
							//Rethrow once the last redo has failed
							if(exec ==ProxyFactoryAbstract.getRedoRetry()-1){
								throw (de);	
							}
						}
					} else {
						throw (de);
					}
				} catch (Exception e) {
					// database errors would be encapsulated as RuntimeExceptions
					lastException = e;
					String s = e.getMessage();
					
					if (s == null)
						s = "";

					s = s.toUpperCase();
					if (s.indexOf("DATABASE DEAD LOCK") >= 0 || s.indexOf("DATABASE TIMED OUT") >= 0 || s.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if( i < (MAX_RETRY-1) )
						{
							EventLog.logException(e, this, ". " +  "Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");	
						}else{
							EventLog.logException(e, this, ". " +  "All retries have failed for this transaction.." );
							if( exec == (ProxyFactoryAbstract.getRedoRetry()-1))
							{
								throw (e);
							}

						}
					}else {
						throw (e);
					}
				}
			}
		}
		// This is reached only after a successful call, since every exhausted failure path throws
		// before the loops end.
		return result;
	}
	
}
