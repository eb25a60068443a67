package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DVPVersionConfiguration;
import com.allevia.plantops.common.dataobjects.DVersioningViolation;
import com.allevia.plantops.common.dataobjects.DWorkCenterClass;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRetrieval2;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/**
 * Every service method checks loggedIn first and then runs the same two-level retry around one
 * port call, so a change to the retry rules has to be made in each method.
 */
public class ObjectRetrieval2SOAPImpl implements ObjectRetrieval2, IServiceSOAPImpl {

	/**
	 * Inner attempts per pass; the last inner attempt has index MAX_RETRY - 1 = 3, and only that
	 * one can end the whole call with an exception.
	 */
	private static int MAX_RETRY = 4;
	private boolean loggedIn = false;

	
	private com.allevia.plantops.common.services.objectretrieval2.ObjectRetrieval2 port;
	
	public DVPVersionConfiguration getVPVersionConfigurationByKey(long key,
			DReadInfo readInfo) throws AlleviaServerException {
		// This check runs before any retry loop, so a caller that is not logged in gets an
		// unchecked exception and the port is never called.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		

		boolean isRetry = true;
		DVPVersionConfiguration result = null;
		
		// Holds the most recent failure so the next outer pass can log what caused it; it is null
		// before the first failure.
		Exception e = null;

		// The outer loop starts at -1 so the first pass runs with no delay; with getRedoRetry() =
		// 2 there are 3 passes of 4 attempts, 12 port calls at most. isRetry stops both loops as
		// soon as one call succeeds.
		for (int redoRetry = -1; isRetry && redoRetry < ProxyFactoryAbstract
				.getRedoRetry(); redoRetry++) {

			// Only passes after the first wait, and they wait only after a whole inner pass has
			// used up its attempts.
			if (redoRetry != -1) {
				long time = getRandomInteger();
				EventLog
						.logException(
								e,
								this,
								" Please ignore this error. This transaction is redo retry "
										+ (redoRetry + 1) + " times.(" + time
										+ "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					// If the sleep is interrupted, the trace is printed and the next pass starts
					// at once.
					Thread.sleep(time);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}//end if

			for (int i = 0; isRetry && i < MAX_RETRY; i++) {
				
				try
				{
					// The request argument is passed through the server-side array fix before
					// every attempt, including retries, and then sent to the port.
					FixArrayWithNullElement
						.fixObjectArraysAttributesForServer(readInfo);
					result = port.getVPVersionConfigurationByKey(key,readInfo);
					
					// The reply is always passed through the client-side fix, even when it is
					// null.
					Object fixedResult = FixArrayWithNullElement
					.fixObjectArraysAttributesForClient(result);
            
					// A null reply or a null fixed reply both yield null. Otherwise the fixed
					// object is cast to the reply's own runtime class, so a fixed object of
					// another type fails here inside the try.
					result = (result == null || fixedResult==null ? null : (DVPVersionConfiguration)result.getClass().cast(fixedResult));

					// Success clears isRetry, which ends the inner loop and then the outer loop.
					isRetry = false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException dse)
				{
					// The caller receives the server's own exception carried as fault detail, not
					// the web-service wrapper.
					AlleviaServerException serverException = dse.getFaultInfo();
					e = serverException;

					// A null message id becomes empty so the comparisons below can't throw; an
					// empty id is not retryable and is rethrown at once.
					String mId = serverException.getDError().getMessageId();
					if(mId == null)
						mId = "";
					// Only message ids 0501 and 0502, in any letter case, are retried; any other
					// server fault ends the call immediately.
					if (mId.equalsIgnoreCase("0501") 
							|| mId.equalsIgnoreCase("0502"))
					{
						// Attempts 0 to 2 log and fall through to the next inner attempt.
						if (i < (MAX_RETRY - 1)) {
							EventLog
									.logException(
											serverException,
											this,
											". Please ignore this error. This transaction is being re-executed "
													+ (i + 1) + " time(s).");
						} else {
							EventLog
									.logException(
											serverException,
											this,
											". All retries have failed for this transaction..");
							//Before final re-throw exception do redo retry
							if (redoRetry == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw serverException;
							}
						}
					} else
					{
						throw serverException;
					}
				} catch (Exception ex) {
		
					e = ex;
					// The match is done on the message alone, upper-cased, so the three markers
					// below are found in any letter case. A null message becomes empty and is
					// never retried.
					String stackTrace = ex.getMessage();
		
					if (stackTrace == null) {
						stackTrace = "";
					}
		
					stackTrace = stackTrace.toUpperCase();
					// Only messages that mention a database deadlock, a database timeout or
					// IllegalStateException are retried; every other exception is rethrown on the
					// attempt where it happens.
					if ((stackTrace.indexOf("DATABASE DEAD LOCK") >= 0
							|| stackTrace.indexOf("DATABASE TIMED OUT") >= 0 
							|| stackTrace.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) 
					{
						// The same attempt counting applies here as for the 0501 and 0502 server
						// faults.
						if(i < (MAX_RETRY-1))
						{
							EventLog.logException(ex, this,
									". Please ignore this error. This transaction is being re-executed "
											+ (i + 1) + " times.");
						}else
						{
							EventLog.logException(ex, this,
										". All retries have failed for this transaction..");
							//Before final re-throw exception do redo retry
							if(redoRetry == (ProxyFactoryAbstract.getRedoRetry() - 1))
								throw ex;
						}
					} else
					{
						throw ex;
					}
				}
				
			}//end for i

		}//end for redoretry
		
		// This is reached only after a successful call, because on the last outer pass the final
		// failed attempt always throws. The value is null when the server returned null.
		return result;
	}

	/**
	 * Looks up by name with the same login check, retry rules and reply fix as the by-key lookup.
	 */
	public DVPVersionConfiguration getVPVersionConfigurationByName(String name,
			DReadInfo readInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		
		boolean isRetry = true;
		DVPVersionConfiguration result = null;
		
		Exception e = null;

		// Same outer redo pass as in the by-key lookup: the first pass has no wait, and the
		// exception is thrown only when the inner attempts fail in the last pass.
		for (int redoRetry = -1; isRetry && redoRetry < ProxyFactoryAbstract
				.getRedoRetry(); redoRetry++) {

			if (redoRetry != -1) {
				long time = getRandomInteger();
				EventLog
						.logException(
								e,
								this,
								" Please ignore this error. This transaction is redo retry "
										+ (redoRetry + 1) + " times.(" + time
										+ "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(time);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}//end if

			for (int i = 0; isRetry && i < MAX_RETRY; i++) {
				
				try
				{
					FixArrayWithNullElement
						.fixObjectArraysAttributesForServer(readInfo);
					result = port.getVPVersionConfigurationByName(name,readInfo);
					
					Object fixedResult = FixArrayWithNullElement
					.fixObjectArraysAttributesForClient(result);
            
					result = (result == null || fixedResult==null ? null : (DVPVersionConfiguration)result.getClass().cast(fixedResult));

					isRetry = false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException dse)
				{
					AlleviaServerException serverException = dse.getFaultInfo();
					e = serverException;

					String mId = serverException.getDError().getMessageId();
					if(mId == null)
						mId = "";
					if (mId.equalsIgnoreCase("0501") 
							|| mId.equalsIgnoreCase("0502"))
					{
						if (i < (MAX_RETRY - 1)) {
							EventLog
									.logException(
											serverException,
											this,
											". Please ignore this error. This transaction is being re-executed "
													+ (i + 1) + " time(s).");
						} else {
							EventLog
									.logException(
											serverException,
											this,
											". All retries have failed for this transaction..");
							//Before final re-throw exception do redo retry
							if (redoRetry == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw serverException;
							}
						}
					} else
					{
						throw serverException;
					}
				} catch (Exception ex) {
		
					e = ex;
					String stackTrace = ex.getMessage();
		
					if (stackTrace == null) {
						stackTrace = "";
					}
		
					stackTrace = stackTrace.toUpperCase();
					if ((stackTrace.indexOf("DATABASE DEAD LOCK") >= 0
							|| stackTrace.indexOf("DATABASE TIMED OUT") >= 0 
							|| stackTrace.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) 
					{
						if(i < (MAX_RETRY-1))
						{
							EventLog.logException(ex, this,
									". Please ignore this error. This transaction is being re-executed "
											+ (i + 1) + " times.");
						}else
						{
							EventLog.logException(ex, this,
										". All retries have failed for this transaction..");
							//Before final re-throw exception do redo retry
							if(redoRetry == (ProxyFactoryAbstract.getRedoRetry() - 1))
								throw ex;
						}
					} else
					{
						throw ex;
					}
				}
				
			}//end for i

		}//end for redoretry
		
		return result;
	}

	
	/**
	 * Both filter and readInfo go through the server-side array fix before every attempt.
	 */
	public DVPVersionConfiguration[] getVPVersionConfigurations(DFilter filter,
			DReadInfo readInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		
		boolean isRetry = true;
		DVPVersionConfiguration[] result = null;
		
		Exception e = null;

		for (int redoRetry = -1; isRetry && redoRetry < ProxyFactoryAbstract
				.getRedoRetry(); redoRetry++) {

			if (redoRetry != -1) {
				long time = getRandomInteger();
				EventLog
						.logException(
								e,
								this,
								" Please ignore this error. This transaction is redo retry "
										+ (redoRetry + 1) + " times.(" + time
										+ "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(time);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}//end if

			for (int i = 0; isRetry && i < MAX_RETRY; i++) {
				
				try
				{
					FixArrayWithNullElement
						.fixObjectArraysAttributesForServer(filter);
					FixArrayWithNullElement
						.fixObjectArraysAttributesForServer(readInfo);
					result = port.getVPVersionConfigurations(filter,readInfo);
					
					Object fixedResult = FixArrayWithNullElement
					.fixObjectArraysAttributesForClient(result);
            
					// The cast uses the runtime array class of the reply, so the fixed value must
					// be an array of that same type.
					result = (result == null || fixedResult==null ? null : (DVPVersionConfiguration[])result.getClass().cast(fixedResult));

					isRetry = false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException dse)
				{
					AlleviaServerException serverException = dse.getFaultInfo();
					e = serverException;

					String mId = serverException.getDError().getMessageId();
					if(mId == null)
						mId = "";
					if (mId.equalsIgnoreCase("0501") 
							|| mId.equalsIgnoreCase("0502"))
					{
						if (i < (MAX_RETRY - 1)) {
							EventLog
									.logException(
											serverException,
											this,
											". Please ignore this error. This transaction is being re-executed "
													+ (i + 1) + " time(s).");
						} else {
							EventLog
									.logException(
											serverException,
											this,
											". All retries have failed for this transaction..");
							//Before final re-throw exception do redo retry
							if (redoRetry == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw serverException;
							}
						}
					} else
					{
						throw serverException;
					}
				} catch (Exception ex) {
		
					e = ex;
					String stackTrace = ex.getMessage();
		
					if (stackTrace == null) {
						stackTrace = "";
					}
		
					stackTrace = stackTrace.toUpperCase();
					if ((stackTrace.indexOf("DATABASE DEAD LOCK") >= 0
							|| stackTrace.indexOf("DATABASE TIMED OUT") >= 0 
							|| stackTrace.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) 
					{
						if(i < (MAX_RETRY-1))
						{
							EventLog.logException(ex, this,
									". Please ignore this error. This transaction is being re-executed "
											+ (i + 1) + " times.");
						}else
						{
							EventLog.logException(ex, this,
										". All retries have failed for this transaction..");
							//Before final re-throw exception do redo retry
							if(redoRetry == (ProxyFactoryAbstract.getRedoRetry() - 1))
								throw ex;
						}
					} else
					{
						throw ex;
					}
				}
				
			}//end for i

		}//end for redoretry
		
		return result;
	}

	/**
	 * Same retry rules as the other lookups; a null array from the server, or a null fixed array,
	 * is returned as null.
	 */
	public DVersioningViolation[] getVersioningReport(DReadInfo readInfo)
			throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
	
		boolean isRetry = true;
		DVersioningViolation[] result = null;
		
		Exception e = null;

		for (int redoRetry = -1; isRetry && redoRetry < ProxyFactoryAbstract
				.getRedoRetry(); redoRetry++) {

			if (redoRetry != -1) {
				long time = getRandomInteger();
				EventLog
						.logException(
								e,
								this,
								" Please ignore this error. This transaction is redo retry "
										+ (redoRetry + 1) + " times.(" + time
										+ "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(time);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}//end if

			for (int i = 0; isRetry && i < MAX_RETRY; i++) {
				
				try
				{
					FixArrayWithNullElement
						.fixObjectArraysAttributesForServer(readInfo);
					result = port.getVersioningReport(readInfo);
					
					Object fixedResult = FixArrayWithNullElement
					.fixObjectArraysAttributesForClient(result);
            
					result = (result == null || fixedResult==null ? null : (DVersioningViolation[])result.getClass().cast(fixedResult));

					isRetry = false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException dse)
				{
					AlleviaServerException serverException = dse.getFaultInfo();
					e = serverException;

					String mId = serverException.getDError().getMessageId();
					if(mId == null)
						mId = "";
					if (mId.equalsIgnoreCase("0501") 
							|| mId.equalsIgnoreCase("0502"))
					{
						if (i < (MAX_RETRY - 1)) {
							EventLog
									.logException(
											serverException,
											this,
											". Please ignore this error. This transaction is being re-executed "
													+ (i + 1) + " time(s).");
						} else {
							EventLog
									.logException(
											serverException,
											this,
											". All retries have failed for this transaction..");
							//Before final re-throw exception do redo retry
							if (redoRetry == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw serverException;
							}
						}
					} else
					{
						throw serverException;
					}
				} catch (Exception ex) {
		
					e = ex;
					String stackTrace = ex.getMessage();
		
					if (stackTrace == null) {
						stackTrace = "";
					}
		
					stackTrace = stackTrace.toUpperCase();
					if ((stackTrace.indexOf("DATABASE DEAD LOCK") >= 0
							|| stackTrace.indexOf("DATABASE TIMED OUT") >= 0 
							|| stackTrace.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) 
					{
						if(i < (MAX_RETRY-1))
						{
							EventLog.logException(ex, this,
									". Please ignore this error. This transaction is being re-executed "
											+ (i + 1) + " times.");
						}else
						{
							EventLog.logException(ex, this,
										". All retries have failed for this transaction..");
							//Before final re-throw exception do redo retry
							if(redoRetry == (ProxyFactoryAbstract.getRedoRetry() - 1))
								throw ex;
						}
					} else
					{
						throw ex;
					}
				}
				
			}//end for i

		}//end for redoretry
		
		return result;	
	}

	/**
	 * The result is kept in dwcc rather than result, but the retry and reply-fix rules are the
	 * same.
	 */
	public DWorkCenterClass getWorkCenterClassByKey(long componentKey,DReadInfo readInfo)
			throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		
		boolean isRetry = true;
		DWorkCenterClass dwcc = null;
		
		Exception e = null;

		for (int redoRetry = -1; isRetry && redoRetry < ProxyFactoryAbstract
				.getRedoRetry(); redoRetry++) {

			if (redoRetry != -1) {
				long time = getRandomInteger();
				EventLog
						.logException(
								e,
								this,
								" Please ignore this error. This transaction is redo retry "
										+ (redoRetry + 1) + " times.(" + time
										+ "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(time);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}//end if

			for (int i = 0; isRetry && i < MAX_RETRY; i++) {
				
				try
				{
					FixArrayWithNullElement
						.fixObjectArraysAttributesForServer(readInfo);
					dwcc = port.getWorkCenterClassByKey(componentKey,readInfo);
					
					Object fixedResult = FixArrayWithNullElement
					.fixObjectArraysAttributesForClient(dwcc);
            
					// A null reply gives null without calling cast; otherwise the fixed object
					// must have the reply's runtime class.
					dwcc = (dwcc == null || fixedResult==null ? null : (DWorkCenterClass)dwcc.getClass().cast(fixedResult));

					isRetry = false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException dse)
				{
					AlleviaServerException serverException = dse.getFaultInfo();
					e = serverException;

					String mId = serverException.getDError().getMessageId();
					if(mId == null)
						mId = "";
					if (mId.equalsIgnoreCase("0501") 
							|| mId.equalsIgnoreCase("0502"))
					{
						if (i < (MAX_RETRY - 1)) {
							EventLog
									.logException(
											serverException,
											this,
											". Please ignore this error. This transaction is being re-executed "
													+ (i + 1) + " time(s).");
						} else {
							EventLog
									.logException(
											serverException,
											this,
											". All retries have failed for this transaction..");
							//Before final re-throw exception do redo retry
							if (redoRetry == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw serverException;
							}
						}
					} else
					{
						throw serverException;
					}
				} catch (Exception ex) {
		
					e = ex;
					String stackTrace = ex.getMessage();
		
					if (stackTrace == null) {
						stackTrace = "";
					}
		
					stackTrace = stackTrace.toUpperCase();
					if ((stackTrace.indexOf("DATABASE DEAD LOCK") >= 0
							|| stackTrace.indexOf("DATABASE TIMED OUT") >= 0 
							|| stackTrace.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) 
					{
						if(i < (MAX_RETRY-1))
						{
							EventLog.logException(ex, this,
									". Please ignore this error. This transaction is being re-executed "
											+ (i + 1) + " times.");
						}else
						{
							EventLog.logException(ex, this,
										". All retries have failed for this transaction..");
							//Before final re-throw exception do redo retry
							if(redoRetry == (ProxyFactoryAbstract.getRedoRetry() - 1))
								throw ex;
						}
					} else
					{
						throw ex;
					}
				}
				
			}//end for i

		}//end for redoretry
		
		return dwcc;		
	}

	/**
	 * Looks up by name, following the same rules as getWorkCenterClassByKey.
	 */
	public DWorkCenterClass getWorkCenterClassByName(String name,DReadInfo readInfo)
			throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		
		
		boolean isRetry = true;
		DWorkCenterClass dwcc = null;
		
		Exception e = null;

		for (int redoRetry = -1; isRetry && redoRetry < ProxyFactoryAbstract
				.getRedoRetry(); redoRetry++) {

			if (redoRetry != -1) {
				long time = getRandomInteger();
				EventLog
						.logException(
								e,
								this,
								" Please ignore this error. This transaction is redo retry "
										+ (redoRetry + 1) + " times.(" + time
										+ "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(time);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}//end if

			for (int i = 0; isRetry && i < MAX_RETRY; i++) {
				
				try
				{
					FixArrayWithNullElement
						.fixObjectArraysAttributesForServer(readInfo);
					dwcc = port.getWorkCenterClassByName(name, readInfo);
					
					Object fixedResult = FixArrayWithNullElement
					.fixObjectArraysAttributesForClient(dwcc);
            
					dwcc = (dwcc == null || fixedResult==null ? null : (DWorkCenterClass)dwcc.getClass().cast(fixedResult));

					isRetry = false;
				} catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException dse)
				{
					AlleviaServerException serverException = dse.getFaultInfo();
					e = serverException;

					String mId = serverException.getDError().getMessageId();
					if(mId == null)
						mId = "";
					if (mId.equalsIgnoreCase("0501") 
							|| mId.equalsIgnoreCase("0502"))
					{
						if (i < (MAX_RETRY - 1)) {
							EventLog
									.logException(
											serverException,
											this,
											". Please ignore this error. This transaction is being re-executed "
													+ (i + 1) + " time(s).");
						} else {
							EventLog
									.logException(
											serverException,
											this,
											". All retries have failed for this transaction..");
							//Before final re-throw exception do redo retry
							if (redoRetry == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
								throw serverException;
							}
						}
					} else
					{
						throw serverException;
					}
				} catch (Exception ex) {
		
					e = ex;
					String stackTrace = ex.getMessage();
		
					if (stackTrace == null) {
						stackTrace = "";
					}
		
					stackTrace = stackTrace.toUpperCase();
					if ((stackTrace.indexOf("DATABASE DEAD LOCK") >= 0
							|| stackTrace.indexOf("DATABASE TIMED OUT") >= 0 
							|| stackTrace.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) 
					{
						if(i < (MAX_RETRY-1))
						{
							EventLog.logException(ex, this,
									". Please ignore this error. This transaction is being re-executed "
											+ (i + 1) + " times.");
						}else
						{
							EventLog.logException(ex, this,
										". All retries have failed for this transaction..");
							//Before final re-throw exception do redo retry
							if(redoRetry == (ProxyFactoryAbstract.getRedoRetry() - 1))
								throw ex;
						}
					} else
					{
						throw ex;
					}
				}
				
			}//end for i

		}//end for redoretry
		
		// This is reached only after a successful port call; every way of running out of retries
		// throws first.
		return dwcc;		
	}

}
