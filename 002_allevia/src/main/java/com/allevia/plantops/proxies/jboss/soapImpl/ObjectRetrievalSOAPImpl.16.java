package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DAttribute;
import com.allevia.plantops.common.dataobjects.DDataSet;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DNamedFilter;
import com.allevia.plantops.common.dataobjects.DPart;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DUserSequenceValue;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRetrieval;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/**
 * Client-side proxy for the object retrieval service. Every call runs inside two nested retry
 * loops. The inner loop repeats a failed call up to MAX_RETRY times. The outer loop sleeps and
 * then starts a fresh inner loop, up to ProxyFactoryAbstract.getRedoRetry() times.
 */
public class ObjectRetrievalSOAPImpl implements ObjectRetrieval, IServiceSOAPImpl {

	/**
	 * Inner attempts per outer pass. With a redo retry of 2 there are 3 outer passes (redoCount
	 * -1, 0, 1), so at most 3 * 4 = 12 calls reach the port.
	 */
	private static int MAX_RETRY = 4;
	
	/**
	 * Every service method checks this first and throws an unchecked exception while it is false,
	 * before any retry logic runs.
	 */
	private boolean loggedIn = false;

	private com.allevia.plantops.common.services.objectretrieval.ObjectRetrieval port;

	@Override
	public DNamedFilter getNamedFilterByName(String name, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		
		boolean again = true;

		// Starting at -1 makes the first outer pass run without a sleep. The outer loop then runs
		// getRedoRetry() + 1 times. If getRedoRetry() is negative the loop body never runs and the
		// method returns null.
		int redoCount = -1;
		
		DNamedFilter result = null;
		
		Exception lastException = null;

		// The loop ends either on success, which clears again, or when the redo budget is spent. A
		// retryable error on the final attempt is thrown before that happens, so running out of
		// passes does not return a stale null.
		while (again && redoCount < ProxyFactoryAbstract.getRedoRetry()) {
			
			// the server sends an exception when a SQL operation ran into a deadlock;
			// wait a random time before the transaction is redone
			
			if (redoCount != -1) {
				// Waits between outer passes only. Inner retries follow each other with no delay.
				long ranInt = getRandomInteger();
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "+ (redoCount + 1) + " times.(" +ranInt+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {
					Thread.sleep(ranInt);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}				
			} 
			
			int count = 0;
			
			while(again && count<MAX_RETRY) {
				
				try {
					// The argument is adjusted again on every attempt, so the adjustment must
					// tolerate being applied to an object it has already processed.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
			
					result = port.getNamedFilterByName(name, info);
					Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);

					// The adjusted copy replaces the port result only if it is an instance of the
					// same runtime class. A null from the port, or from the adjustment, gives a
					// null result rather than an exception.
					result = (result != null && fixed != null) ? (DNamedFilter) result.getClass().cast(fixed)
							: null;

					// Clearing this ends both loops. Nothing else leaves them normally.
					again = false;
						
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException wsFault) {
					AlleviaServerException fi = wsFault.getFaultInfo();
					
					lastException = fi;
					
					// This reads the message id through getDError() with no null check, so the
					// fault is expected to carry an error object.
					String errorCode = fi.getDError().getMessageId();
					
					// Just for the case that we don't receive a message-id as part of the SOAP exception
					if(errorCode == null) {
						// With an empty code neither retry code matches, so a fault that has no
						// message id is thrown at once.
						errorCode = "";
					}
					
					// Only the server codes 0501 and 0502, compared case-insensitively, are
					// retried. Every other fault goes straight back to the caller.
					if (!(errorCode.equalsIgnoreCase("0501") || errorCode
							.equalsIgnoreCase("0502"))) {
						// we don't know how to deal with any other exception
						again = false;
						throw fi;
					} else {
						// Attempts 1 to MAX_RETRY-1 are only logged. The last inner attempt either
						// hands over to the next outer pass or, on the final pass, throws.
						if(count<MAX_RETRY-1) {
							EventLog.logException(fi, this, ". Please ignore this error. This transaction is being re-executed "+(count+1)+" time(s).");
						}else {
							EventLog.logException(fi, this, ". All retries have failed for this transaction..");
							
							// This is true only on the last outer pass, since redoCount reaches at
							// most getRedoRetry()-1 inside the loop. When getRedoRetry() is 0 that
							// pass is the first one (-1 == -1), so a retryable fault is thrown
							// after 4 attempts.
							if(redoCount == ProxyFactoryAbstract.getRedoRetry()-1) {
								throw fi;
							}
						}
					}
					
				} catch (java.lang.Exception ex) {
					lastException = ex;
					
					// A null message counts as empty, which matches none of the markers below, so
					// the exception is rethrown.
					String message = ex.getMessage();
					if(message==null){
						message="";
					}else{
						// The comparison is case-insensitive because the message is upper-cased
						// and matched against upper-case markers.
						message = message.toUpperCase();
					}
					// Only a database deadlock, a database timeout, or a message that mentions
					// IllegalStateException is retried. Matching is by substring anywhere in the
					// message.
					if (message.indexOf("DATABASE DEAD LOCK") < 0 
							&& message.indexOf("DATABASE TIMED OUT")<0 
							&& message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")<0 
							) {
						// some other exception
						again = false;
						throw ex;
					}else {
						if(count<MAX_RETRY-1) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed "+(count+1)+" times.");
						}else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							
							// This is the same final-pass rule as for server faults. Both kinds of
							// error share one inner counter and one outer counter.
							if(redoCount == ProxyFactoryAbstract.getRedoRetry()-1) {
								throw ex;
							}
						}
					}
				}
				
				count++;
			}
			
			redoCount++;
		}
		
		
		// The result can be null on success, when the server returns nothing or the adjustment
		// yields null.
		return result;
	}

	@Override
	public DNamedFilter[] getNamedFilters(DFilter filter, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		
		boolean again = true;

		int redoCount = -1;
		
		DNamedFilter[] resultValue = null;
		
		Exception lastException = null;

		while (again && redoCount < ProxyFactoryAbstract.getRedoRetry()) {
			// the server sends an exception when a SQL operation ran into a deadlock;
			// wait a random time before the transaction is redone
			
			if (redoCount != -1) {
				long ranInt = getRandomInteger();
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "+ (redoCount + 1) + " times.(" +ranInt+","+ProxyFactoryAbstract.getRedoRetry()+")");
				
				try {
					Thread.sleep(ranInt);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}				
			} 
			
			int count = 0;
			
			while(again && count<MAX_RETRY) {
				
				try {

					FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
		
					resultValue = port.getNamedFilters(filter, info);
					Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(resultValue);

					// The array result is kept only when the adjusted object is itself an array of
					// the same runtime class.
					resultValue = (resultValue != null && fixed != null) ? (DNamedFilter[]) resultValue
							.getClass().cast(fixed) : null;

					again = false;
						
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException wsFault) {
					AlleviaServerException fi = wsFault.getFaultInfo();
					
					lastException = fi;
					
					String errorCode = fi.getDError().getMessageId();
					
					// Just for the case that we don't receive a message-id as part of the SOAP exception
					if(errorCode == null) {
						errorCode = "";
					}
					
					if (!(errorCode.equalsIgnoreCase("0501") || errorCode
							.equalsIgnoreCase("0502"))) {
						// we don't know how to deal with any other exception
						again = false;
						throw fi;
					} else {						
						if(count<MAX_RETRY-1) {
							EventLog.logException(fi, this, ". Please ignore this error. This transaction is being re-executed "+(count+1)+" time(s).");
						}else {
							EventLog.logException(fi, this, ". All retries have failed for this transaction..");
							
							if(redoCount == ProxyFactoryAbstract.getRedoRetry()-1) {
								throw fi;
							}
						}
					}
					
				} catch (java.lang.Exception ex3) {
					lastException = ex3;
					
					String message = ex3.getMessage();
					if(message==null){
						message="";
					}else{
						message = message.toUpperCase();
					}
					if (message.indexOf("DATABASE DEAD LOCK") < 0 
						&& message.indexOf("DATABASE TIMED OUT")<0 
						&& message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")<0 
						) {
						// some other exception
						again = false;
						throw ex3;
					}else {
						if(count<MAX_RETRY-1) {
							EventLog.logException(ex3, this, ". Please ignore this error. This transaction is being re-executed "+(count+1)+" times.");
						}else {
							EventLog.logException(ex3, this, ". All retries have failed for this transaction..");
							
							if(redoCount == ProxyFactoryAbstract.getRedoRetry()-1) {
								throw ex3;
							}
						}
					}
				}
				
				count++;
			}
			
			redoCount++;
		}
		
		return resultValue;
	}

	@Override
	public DUserSequenceValue getNextUserSequenceValues(long sequenceKey, int numberOfValues, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		
		boolean again = true;

		int redoCount = -1;
		
		DUserSequenceValue resultValue = null;
		
		Exception lastException = null;

		while (again && redoCount < ProxyFactoryAbstract.getRedoRetry()) {
			// the server sends an exception when a SQL operation ran into a deadlock;
			// wait a random time before the transaction is redone
			
			if (redoCount != -1) {
				long ranInt = getRandomInteger();
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "+ (redoCount + 1) + " times.(" +ranInt+","+ProxyFactoryAbstract.getRedoRetry()+")");
				
				try {
					Thread.sleep(ranInt);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}				
			} 
			
			int count = 0;
			
			while(again && count<MAX_RETRY) {
				
				try {

					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
		
					resultValue = port.getNextUserSequenceValues(sequenceKey, numberOfValues, info);
					Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(resultValue);

					resultValue = (resultValue != null && fixed != null) ? (DUserSequenceValue) resultValue
							.getClass().cast(fixed) : null;

					again = false;
						
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException wsFault) {
					AlleviaServerException fi = wsFault.getFaultInfo();
					
					lastException = fi;
					
					String errorCode = fi.getDError().getMessageId();
					
					// Just for the case that we don't receive a message-id as part of the SOAP exception
					if(errorCode == null) {
						errorCode = "";
					}
					
					if (!(errorCode.equalsIgnoreCase("0501") || errorCode
							.equalsIgnoreCase("0502"))) {
						// we don't know how to deal with any other exception
						again = false;
						throw fi;
					} else {						
						if(count<MAX_RETRY-1) {
							EventLog.logException(fi, this, ". Please ignore this error. This transaction is being re-executed "+(count+1)+" time(s).");
						}else {
							EventLog.logException(fi, this, ". All retries have failed for this transaction..");
							
							if(redoCount == ProxyFactoryAbstract.getRedoRetry()-1) {
								throw fi;
							}
						}
					}
					
				} catch (java.lang.Exception ex3) {
					lastException = ex3;
					
					String message = ex3.getMessage();
					if(message==null){
						message="";
					}else{
						message = message.toUpperCase();
					}
					if (message.indexOf("DATABASE DEAD LOCK") < 0 
						&& message.indexOf("DATABASE TIMED OUT")<0 
						&& message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")<0 
						) {
						// some other exception
						again = false;
						throw ex3;
					}else {
						if(count<MAX_RETRY-1) {
							EventLog.logException(ex3, this, ". Please ignore this error. This transaction is being re-executed "+(count+1)+" times.");
						}else {
							EventLog.logException(ex3, this, ". All retries have failed for this transaction..");
							
							if(redoCount == ProxyFactoryAbstract.getRedoRetry()-1) {
								throw ex3;
							}
						}
					}
				}
				
				count++;
			}
			
			redoCount++;
		}
		
		return resultValue;
	}

	@Override
	public DDataSet getObjectAttributes(DAttribute[] attributes, DFilter filter, DReadInfo info)
			throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		
		boolean again = true;

		int redoCount = -1;
		
		DDataSet resultValue = null;
		
		Exception lastException = null;

		while (again && redoCount < ProxyFactoryAbstract.getRedoRetry()) {
			// the server sends an exception when a SQL operation ran into a deadlock;
			// wait a random time before the transaction is redone
			
			if (redoCount != -1) {
				long ranInt = getRandomInteger();
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "+ (redoCount + 1) + " times.(" +ranInt+","+ProxyFactoryAbstract.getRedoRetry()+")");
				
				try {
					Thread.sleep(ranInt);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}				
			} 
			
			int count = 0;
			
			while(again && count<MAX_RETRY) {
				
				try {

					// Unlike the other arguments, the adjusted attribute array is kept and used. A
					// retry therefore adjusts the already adjusted array again.
					Object fixedAttributes = FixArrayWithNullElement.fixObjectArraysAttributesForServer(attributes);
					// a missing attribute array is sent as an empty one
					if (attributes != null && fixedAttributes != null) {
						attributes = (DAttribute[]) attributes.getClass().cast(fixedAttributes);
					} else {
						// A null array, or a null adjustment result, is sent as an empty array and
						// never as null.
						attributes = new DAttribute[0];
					}
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
		
					resultValue = port.getObjectAttributes(attributes, filter, info);
					Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(resultValue);

					resultValue = (resultValue != null && fixed != null) ? (DDataSet) resultValue
							.getClass().cast(fixed) : null;

					again = false;
						
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException wsFault) {
					AlleviaServerException fi = wsFault.getFaultInfo();
					
					lastException = fi;
					
					String errorCode = fi.getDError().getMessageId();
					
					// Just for the case that we don't receive a message-id as part of the SOAP exception
					if(errorCode == null) {
						errorCode = "";
					}
					
					if (!(errorCode.equalsIgnoreCase("0501") || errorCode
							.equalsIgnoreCase("0502"))) {
						// we don't know how to deal with any other exception
						again = false;
						throw fi;
					} else {						
						if(count<MAX_RETRY-1) {
							EventLog.logException(fi, this, ". Please ignore this error. This transaction is being re-executed "+(count+1)+" time(s).");
						}else {
							EventLog.logException(fi, this, ". All retries have failed for this transaction..");
							
							if(redoCount == ProxyFactoryAbstract.getRedoRetry()-1) {
								throw fi;
							}
						}
					}
					
				} catch (java.lang.Exception ex3) {
					lastException = ex3;
					
					String message = ex3.getMessage();
					if(message==null){
						message="";
					}else{
						message = message.toUpperCase();
					}
					if (message.indexOf("DATABASE DEAD LOCK") < 0 
						&& message.indexOf("DATABASE TIMED OUT")<0 
						&& message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")<0 
						) {
						// some other exception
						again = false;
						throw ex3;
					}else {
						if(count<MAX_RETRY-1) {
							EventLog.logException(ex3, this, ". Please ignore this error. This transaction is being re-executed "+(count+1)+" times.");
						}else {
							EventLog.logException(ex3, this, ". All retries have failed for this transaction..");
							
							if(redoCount == ProxyFactoryAbstract.getRedoRetry()-1) {
								throw ex3;
							}
						}
					}
				}
				
				count++;
			}
			
			redoCount++;
		}
		
		return resultValue;
	}
	
	@Override
	public long getObjectCount(DFilter filter, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		
		boolean again = true;

		int redoCount = -1;
		
		// This is returned unchanged as 0 if no call ever succeeds without throwing, for example
		// when getRedoRetry() is negative.
		long resultValue = 0;
		
		Exception lastException = null;

		while (again && redoCount < ProxyFactoryAbstract.getRedoRetry()) {

			// the server sends an exception when a SQL operation ran into a deadlock;
			// wait a random time before the transaction is redone
			
			if (redoCount != -1) {
				long ranInt = getRandomInteger();
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "+ (redoCount + 1) + " times.(" +ranInt+","+ProxyFactoryAbstract.getRedoRetry()+")");
				
				try {
					Thread.sleep(ranInt);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}				
			} 
			
			int count = 0;
			
			while(again && count<MAX_RETRY) {
				
				try {

					FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
		
					resultValue = port.getObjectCount(filter, info);

					again = false;
						
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException wsFault) {
					AlleviaServerException fi = wsFault.getFaultInfo();
					
					lastException = fi;
					
					String errorCode = fi.getDError().getMessageId();
					
					// Just for the case that we don't receive a message-id as part of the SOAP exception
					if(errorCode == null) {
						errorCode = "";
					}
					
					if (!(errorCode.equalsIgnoreCase("0501") || errorCode
							.equalsIgnoreCase("0502"))) {
						// we don't know how to deal with any other exception
						again = false;
						throw fi;
					} else {						
						if(count<MAX_RETRY-1) {
							EventLog.logException(fi, this, ". Please ignore this error. This transaction is being re-executed "+(count+1)+" time(s).");
						}else {
							EventLog.logException(fi, this, ". All retries have failed for this transaction..");
							
							if(redoCount == ProxyFactoryAbstract.getRedoRetry()-1) {
								throw fi;
							}
						}
					}
					
				} catch (java.lang.Exception ex3) {
					lastException = ex3;
					
					String message = ex3.getMessage();
					if(message==null){
						message="";
					}else{
						message = message.toUpperCase();
					}
					if (message.indexOf("DATABASE DEAD LOCK") < 0 
						&& message.indexOf("DATABASE TIMED OUT")<0 
						&& message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")<0 
						) {
						// some other exception
						again = false;
						throw ex3;
					}else {
						if(count<MAX_RETRY-1) {
							EventLog.logException(ex3, this, ". Please ignore this error. This transaction is being re-executed "+(count+1)+" times.");
						}else {
							EventLog.logException(ex3, this, ". All retries have failed for this transaction..");
							
							if(redoCount == ProxyFactoryAbstract.getRedoRetry()-1) {
								throw ex3;
							}
						}
					}
				}
				
				count++;
			}
			
			redoCount++;
		}
		
		return resultValue;
	}

	@Override
	public DPart getPartByKey(long key, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		
		boolean again = true;

		int redoCount = -1;
		
		DPart resultValue = null;
		
		Exception lastException = null;

		while (again && redoCount < ProxyFactoryAbstract.getRedoRetry()) {
			// the server sends an exception when a SQL operation ran into a deadlock;
			// wait a random time before the transaction is redone
			
			if (redoCount != -1) {
				long ranInt = getRandomInteger();
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "+ (redoCount + 1) + " times.(" +ranInt+","+ProxyFactoryAbstract.getRedoRetry()+")");
				
				try {
					Thread.sleep(ranInt);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}				
			} 
			
			int count = 0;
			
			while(again && count<MAX_RETRY) {
				
				try {

					FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
		
					resultValue = port.getPartByKey(key, info);
					Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(resultValue);

					resultValue = (resultValue != null && fixed != null) ? (DPart) resultValue
							.getClass().cast(fixed) : null;

					again = false;
						
				} catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException wsFault) {
					AlleviaServerException fi = wsFault.getFaultInfo();
					
					lastException = fi;
					
					String errorCode = fi.getDError().getMessageId();
					
					// Just for the case that we don't receive a message-id as part of the SOAP exception
					if(errorCode == null) {
						errorCode = "";
					}
					
					if (!(errorCode.equalsIgnoreCase("0501") || errorCode
							.equalsIgnoreCase("0502"))) {
						// we don't know how to deal with any other exception
						again = false;
						throw fi;
					} else {						
						if(count<MAX_RETRY-1) {
							EventLog.logException(fi, this, ". Please ignore this error. This transaction is being re-executed "+(count+1)+" time(s).");
						}else {
							EventLog.logException(fi, this, ". All retries have failed for this transaction..");
							
							if(redoCount == ProxyFactoryAbstract.getRedoRetry()-1) {
								throw fi;
							}
						}
					}
					
				} catch (java.lang.Exception ex3) {
					lastException = ex3;
					
					String message = ex3.getMessage();
					if(message==null){
						message="";
					}else{
						message = message.toUpperCase();
					}
					if (message.indexOf("DATABASE DEAD LOCK") < 0 
						&& message.indexOf("DATABASE TIMED OUT")<0 
						&& message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")<0 
						) {
						// some other exception
						again = false;
						throw ex3;
					}else {
						if(count<MAX_RETRY-1) {
							EventLog.logException(ex3, this, ". Please ignore this error. This transaction is being re-executed "+(count+1)+" times.");
						}else {
							EventLog.logException(ex3, this, ". All retries have failed for this transaction..");
							
							if(redoCount == ProxyFactoryAbstract.getRedoRetry()-1) {
								throw ex3;
							}
						}
					}
				}
				
				count++;
			}
			
			redoCount++;
		}
		
		return resultValue;
	}
}
