package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DRoute;
import com.allevia.plantops.common.dataobjects.DRouteStep;
import com.allevia.plantops.common.dataobjects.DRuntimeBom;
import com.allevia.plantops.common.dataobjects.DRuntimeBomItem;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRetrieval;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/**
 * Proxy for the object retrieval service over SOAP. Every public method guards on loggedIn and
 * wraps one port call in the same two-level retry: an inner loop of quick retries nested in an
 * outer loop of delayed redo passes.
 */
public class ObjectRetrievalSOAPImpl implements ObjectRetrieval, IServiceSOAPImpl {

	/**
	 * Starts false, so every call throws "Not logged in" until this flag is set to true.
	 */
	private boolean loggedIn=false;

	private com.allevia.plantops.common.services.objectretrieval.ObjectRetrieval port;
	// (failure-)retry limits for SOAP proxy call
	private static int MAX_RETRY = 4; 


	/**
	 * Returns the route steps from the port. The result is null when the port returns null or when
	 * the client-side fix yields null.
	 */
	public DRouteStep[] getRouteSteps(DFilter filter, DReadInfo readInfo) throws AlleviaServerException
	{
		if (!this.loggedIn)
			throw new RuntimeException("Not logged in");

		DRouteStep[] result = null;
		boolean doRetry = true;
		Exception lastExceptionThrown = null;
		// row_redo starts at -1, so there are getRedoRetry() + 1 passes. For example, with
		// getRedoRetry() = 2 the passes are -1, 0 and 1. That gives up to 3 × MAX_RETRY = 12 port
		// calls and 2 sleeps. If getRedoRetry() is negative, no pass runs and the initial result
		// is returned.
		for (int row_redo = -1; doRetry && (row_redo < ProxyFactoryAbstract.getRedoRetry()); row_redo++) { // redo here
				// Only passes after the first one sleep and log. The first pass (-1) calls the
				// port at once.
				if (row_redo != -1) {
					long sleepTime = getRandomInteger();
		        	// Logs the failure that ended the previous pass. This happens before the
		        	// delay, so the log shows the chosen sleep time.
		        	EventLog.logException( lastExceptionThrown,
		        						   this,
		        						   " Please ignore this error. This transaction is redo retry "
		        						   + (row_redo + 1) + " times."
		        						   + "(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry()
		        						   + ")" );
		        	try{
		        		// A random delay from getRandomInteger(), in milliseconds. It spreads out
		        		// callers that failed at the same moment.
		        		Thread.sleep(sleepTime);
		        	} catch(InterruptedException ie) {
		        		// An interrupt is only printed. The redo pass still goes ahead straight
		        		// away.
		        		ie.printStackTrace();
		        	}
				}

				// doRetry is also checked here, so a success ends the inner loop and then the
				// outer loop.
				for (int retry = 0; doRetry && (retry < MAX_RETRY); retry++) { // retries here
					try {
						// The server-side fixes run again on every attempt and sit inside the try.
						// Any exception they throw goes through the same retry classification as
						// the port call.
						FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
						FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
						result = port.getRouteSteps(filter, readInfo);
						// Results are converted for the client before the method returns. The cast
						// through result's own runtime class keeps the fixed object at the exact
						// array type the port returned.
						Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
			            result = ((obj==null) || (result==null)) ?null: (DRouteStep[]) result.getClass().cast(obj);                

						// Only a complete call and conversion reach this line. Any exception
						// leaves doRetry true.
						doRetry = false;
					} catch(com.allevia.plantops.common.services.objectretrieval.AlleviaServerException de) {
	             		// The service's own AlleviaServerException is unwrapped from the SOAP
	             		// fault, so callers see the declared exception type.
	             		AlleviaServerException ex = de.getFaultInfo();
	           		    lastExceptionThrown = ex;
	             		// Check for retryable issue
	             		String msgId = ex.getDError().getMessageId();
	             		// A null message id becomes "". It then matches no retryable id and is
	             		// thrown at once.
	             		if(msgId == null) {
	                 		msgId = "";
	             		}
	             		// Only message ids 0501 and 0502 are retried, compared without regard to
	             		// case. Every other server error goes up to the caller at once.
	             		if(msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
	                 		// Retryable error
	                		if(retry < (MAX_RETRY - 1)) { // if not last retry call then regular log
	                 			EventLog.logException( ex, this, ". Please ignore this error. This transaction is being re-executed "  + (retry + 1) + " time(s).");
	                		} else { // last retry call then always log
	                			// On the last attempt of a pass the error is thrown only during
	                			// the final redo pass. Otherwise the inner loop ends with doRetry
	                			// still true, and the outer loop sleeps and starts a new pass.
	                			EventLog.logException( ex, this, ". All retries have failed for this transaction..");
		            			 // re-throw exception if there is no more redo retry left
		            			 if ( row_redo == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
		            				 throw ex;
		            			 }                
	                		}
	             		} else {
	                		// not retryable, throw it
	                		throw ex;
	             		}
					} catch (Exception e) {
						// This catch does not receive the server exceptions thrown from the catch
						// above. It only handles other failures, such as transport or runtime
						// errors.
						lastExceptionThrown = e;
						String message = e.getMessage();
			            // A null message becomes "", which matches none of the markers below, so
			            // such an exception is always thrown at once.
			            message = (message == null) ? "" : message.toUpperCase();
	
						// Matching is on the upper-cased message text. Only messages containing
						// "DATABASE DEAD LOCK", "DATABASE TIMED OUT" or
						// "JAVA.LANG.ILLEGALSTATEEXCEPTION" are retried.
						if (message.indexOf("DATABASE DEAD LOCK") < 0 
								&& message.indexOf("DATABASE TIMED OUT") < 0
								&& message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0) {
							throw e;

						} else {
			                if  ( retry < (MAX_RETRY - 1)) { // if not last retry call then regular log
				                EventLog.logException( e, this, ". Please ignore this error. This transaction is being re-executed " + (retry + 1) + " times.");
			            	} else { // last retry call then always log
			            		EventLog.logException( e, this, ". All retries have failed for this transaction..");
				            	// re-throw exception if there is no more redo retry left
		            			if( row_redo == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
		            				throw e;
		            			} 
			            	}
						}
					}
				}// retry loop
			} // retry next redo
		// This point is reached after a success, or without any call when getRedoRetry() is
		// negative.
		return result;
	}
	
	
		
	/**
	 * Returns the routes from the port, with the same retry rules and null handling as
	 * getRouteSteps.
	 */
	public DRoute[] getRoutes(DFilter filter, DReadInfo readInfo) throws AlleviaServerException
	{
		if (!this.loggedIn)
			throw new RuntimeException("Not logged in");
		DRoute[] result = null;
		boolean doRetry = true;
		Exception lastExceptionThrown = null;
		// There are getRedoRetry() + 1 passes of up to MAX_RETRY attempts each. The first pass
		// runs without a delay.
		for (int row_redo = -1; doRetry && (row_redo < ProxyFactoryAbstract.getRedoRetry()); row_redo++) { // redo here	
				if (row_redo != -1) {
					long sleepTime = getRandomInteger();
		        	EventLog.logException( lastExceptionThrown,
		        						   this,
		        						   " Please ignore this error. This transaction is redo retry "
		        						   + (row_redo + 1) + " times."
		        						   + "(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry()
		        						   + ")" );
		        	try{
		        		Thread.sleep(sleepTime);
		        	} catch(InterruptedException ie) {
		        		ie.printStackTrace();
		        	}
				}
		
				for (int retry = 0; doRetry && (retry < MAX_RETRY); retry++) { // retries here
					try {
						FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
						FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
						result = port.getRoutes(filter, readInfo);
						Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
			            // The result is null if either the raw result or the client-fixed result
			            // is null.
			            result = ((obj==null) || (result==null)) ?null: (DRoute[]) result.getClass().cast(obj);                
	
						doRetry = false;
					} catch(com.allevia.plantops.common.services.objectretrieval.AlleviaServerException de) {
	             		AlleviaServerException ex = de.getFaultInfo();
	           		    lastExceptionThrown = ex;
	             		// Check for retryable issue
	             		String msgId = ex.getDError().getMessageId();
	             		if(msgId == null) {
	                 		msgId = "";
	             		}
	             		// Only ids 0501 and 0502 are retried. Other ids, and a null id, are thrown
	             		// at once.
	             		if(msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
	                 		// Retryable error
	                		if(retry < (MAX_RETRY - 1)) { // if not last retry call then regular log
	                 			EventLog.logException( ex, this, ". Please ignore this error. This transaction is being re-executed "  + (retry + 1) + " time(s).");
	                		} else { // last retry call then always log
	                			EventLog.logException( ex, this, ". All retries have failed for this transaction..");
		            			 // re-throw exception if there is no more redo retry left
		            			 if ( row_redo == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
		            				 throw ex;
		            			 }                
	                		}
	             		} else {
	                		// not retryable, throw it
	                		throw ex;
	             		}
					} catch (Exception e) {
						lastExceptionThrown = e;
						String message = e.getMessage();
			            message = (message == null) ? "" : message.toUpperCase();
	
						// Other failures are retried only when the message contains one of these
						// markers. A null message is never retried.
						if (message.indexOf("DATABASE DEAD LOCK") < 0 
								&& message.indexOf("DATABASE TIMED OUT") < 0
								&& message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0) {
							throw e;

						} else {
			                if  ( retry < (MAX_RETRY - 1)) { // if not last retry call then regular log
				                EventLog.logException( e, this, ". Please ignore this error. This transaction is being re-executed " + (retry + 1) + " times.");
			            	} else { // last retry call then always log
			            		EventLog.logException( e, this, ". All retries have failed for this transaction..");
				            	// re-throw exception if there is no more redo retry left
		            			if( row_redo == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
		            				throw e;
		            			} 
			            	}
						}
					}
				}// retry loop
			} // retry next redo
		return result;
	}
	
	
		  
	/**
	 * Reads one runtime BOM by uid. Only readInfo is prepared for the server, because there is no
	 * filter.
	 */
	public DRuntimeBom getRuntimeBomByKey(long uid, DReadInfo readInfo) throws AlleviaServerException
	{
		if (!this.loggedIn)
			throw new RuntimeException("Not logged in");
		DRuntimeBom result = null;
		boolean doRetry = true;
		Exception lastExceptionThrown = null;
		// There are getRedoRetry() + 1 passes of up to MAX_RETRY attempts each.
		for (int row_redo = -1; doRetry && (row_redo < ProxyFactoryAbstract.getRedoRetry()); row_redo++) { // redo here	
				if (row_redo != -1) {
					long sleepTime = getRandomInteger();
		        	EventLog.logException( lastExceptionThrown,
		        						   this,
		        						   " Please ignore this error. This transaction is redo retry "
		        						   + (row_redo + 1) + " times."
		        						   + "(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry()
		        						   + ")" );
		        	try{
		        		Thread.sleep(sleepTime);
		        	} catch(InterruptedException ie) {
		        		ie.printStackTrace();
		        	}
				}
		
				for (int retry = 0; doRetry && (retry < MAX_RETRY); retry++) { // retries here
					try {
						// This prepares readInfo again on each attempt, inside the try.
						FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
						result = port.getRuntimeBomByKey(uid, readInfo);
						Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
			            // The result is null when the port returns null or the client-side fix
			            // yields null.
			            result = ((obj==null) || (result==null)) ?null: (DRuntimeBom) result.getClass().cast(obj);                
	
						doRetry = false;
					} catch(com.allevia.plantops.common.services.objectretrieval.AlleviaServerException de) {
	             		AlleviaServerException ex = de.getFaultInfo();
	           		    lastExceptionThrown = ex;
	             		// Check for retryable issue
	             		String msgId = ex.getDError().getMessageId();
	             		if(msgId == null) {
	                 		msgId = "";
	             		}
	             		// Only ids 0501 and 0502 lead to a retry. Other ids go up to the caller at
	             		// once.
	             		if(msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
	                 		// Retryable error
	                		if(retry < (MAX_RETRY - 1)) { // if not last retry call then regular log
	                 			EventLog.logException( ex, this, ". Please ignore this error. This transaction is being re-executed "  + (retry + 1) + " time(s).");
	                		} else { // last retry call then always log
	                			EventLog.logException( ex, this, ". All retries have failed for this transaction..");
		            			 // re-throw exception if there is no more redo retry left
		            			 if ( row_redo == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
		            				 throw ex;
		            			 }                
	                		}
	             		} else {
	                		// not retryable, throw it
	                		throw ex;
	             		}
					} catch (Exception e) {
						lastExceptionThrown = e;
						String message = e.getMessage();
			            message = (message == null) ? "" : message.toUpperCase();
	
						// The retryable markers here are the same as in the other methods.
						if (message.indexOf("DATABASE DEAD LOCK") < 0 
								&& message.indexOf("DATABASE TIMED OUT") < 0
								&& message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0) {
							throw e;

						} else {
			                if  ( retry < (MAX_RETRY - 1)) { // if not last retry call then regular log
				                EventLog.logException( e, this, ". Please ignore this error. This transaction is being re-executed " + (retry + 1) + " times.");
			            	} else { // last retry call then always log
			            		EventLog.logException( e, this, ". All retries have failed for this transaction..");
				            	// re-throw exception if there is no more redo retry left
		            			if( row_redo == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
		            				throw e;
		            			} 
			            	}
						}
					}
				}// retry loop
			} // retry next redo
		return result;
	}
	
	
		 
	/**
	 * Returns the count from the port. The count is a primitive, so no client-side fix is applied.
	 */
	public long getRuntimeBomCount(DFilter filter, DReadInfo readInfo) throws AlleviaServerException
	{
		if (!this.loggedIn)
			throw new RuntimeException("Not logged in");
		// This stays 0 only when no pass runs, which happens when getRedoRetry() is negative. Any
		// completed call overwrites it.
		long result = 0;
		boolean doRetry = true;
		Exception lastExceptionThrown = null;
		// There are getRedoRetry() + 1 passes of up to MAX_RETRY attempts each.
		for (int row_redo = -1; doRetry && (row_redo < ProxyFactoryAbstract.getRedoRetry()); row_redo++) { // redo here	
				if (row_redo != -1) {
					long sleepTime = getRandomInteger();
		        	EventLog.logException( lastExceptionThrown,
		        						   this,
		        						   " Please ignore this error. This transaction is redo retry "
		        						   + (row_redo + 1) + " times."
		        						   + "(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry()
		        						   + ")" );
		        	try{
		        		Thread.sleep(sleepTime);
		        	} catch(InterruptedException ie) {
		        		ie.printStackTrace();
		        	}
				}
		
				for (int retry = 0; doRetry && (retry < MAX_RETRY); retry++) { // retries here
					try {
						FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
						FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
						result = port.getRuntimeBomCount(filter, readInfo);
						// This marks success straight after the port call, because there is no
						// result to convert.
						doRetry = false;
					} catch(com.allevia.plantops.common.services.objectretrieval.AlleviaServerException de) {
	             		AlleviaServerException ex = de.getFaultInfo();
	           		    lastExceptionThrown = ex;
	             		// Check for retryable issue
	             		String msgId = ex.getDError().getMessageId();
	             		if(msgId == null) {
	                 		msgId = "";
	             		}
	             		// Only ids 0501 and 0502 are retried.
	             		if(msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
	                 		// Retryable error
	                		if(retry < (MAX_RETRY - 1)) { // if not last retry call then regular log
	                 			EventLog.logException( ex, this, ". Please ignore this error. This transaction is being re-executed "  + (retry + 1) + " time(s).");
	                		} else { // last retry call then always log
	                			EventLog.logException( ex, this, ". All retries have failed for this transaction..");
		            			 // re-throw exception if there is no more redo retry left
		            			 if ( row_redo == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
		            				 throw ex;
		            			 }                
	                		}
	             		} else {
	                		// not retryable, throw it
	                		throw ex;
	             		}
					} catch (Exception e) {
						lastExceptionThrown = e;
						String message = e.getMessage();
			            message = (message == null) ? "" : message.toUpperCase();
	
						// Failures other than server faults are retried only when the message
						// matches these markers.
						if (message.indexOf("DATABASE DEAD LOCK") < 0 
								&& message.indexOf("DATABASE TIMED OUT") < 0
								&& message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0) {
							throw e;

						} else {
			                if  ( retry < (MAX_RETRY - 1)) { // if not last retry call then regular log
				                EventLog.logException( e, this, ". Please ignore this error. This transaction is being re-executed " + (retry + 1) + " times.");
			            	} else { // last retry call then always log
			            		EventLog.logException( e, this, ". All retries have failed for this transaction..");
				            	// re-throw exception if there is no more redo retry left
		            			if( row_redo == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
		            				throw e;
		            			} 
			            	}
						}
					}
				}// retry loop
			} // retry next redo
		return result;
	}
	
	
		 
	/**
	 * Returns the runtime BOM items, with the same retry and null rules as getRouteSteps.
	 */
	public DRuntimeBomItem[] getRuntimeBomItems(DFilter filter, DReadInfo readInfo) throws AlleviaServerException
	{
		if (!this.loggedIn)
			throw new RuntimeException("Not logged in");
		DRuntimeBomItem[] result = null;
		boolean doRetry = true;
		Exception lastExceptionThrown = null;
		// There are getRedoRetry() + 1 passes of up to MAX_RETRY attempts each.
		for (int row_redo = -1; doRetry && (row_redo < ProxyFactoryAbstract.getRedoRetry()); row_redo++) { // redo here	
				if (row_redo != -1) {
					long sleepTime = getRandomInteger();
		        	EventLog.logException( lastExceptionThrown,
		        						   this,
		        						   " Please ignore this error. This transaction is redo retry "
		        						   + (row_redo + 1) + " times."
		        						   + "(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry()
		        						   + ")" );
		        	try{
		        		Thread.sleep(sleepTime);
		        	} catch(InterruptedException ie) {
		        		ie.printStackTrace();
		        	}
				}
		
				for (int retry = 0; doRetry && (retry < MAX_RETRY); retry++) { // retries here
					try {
						FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
						FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
						result = port.getRuntimeBomItems(filter, readInfo);
						Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
			            // The result is null if either the raw result or the client-fixed result
			            // is null.
			            result = ((obj==null) || (result==null)) ?null: (DRuntimeBomItem[]) result.getClass().cast(obj);                
	
						doRetry = false;
					} catch(com.allevia.plantops.common.services.objectretrieval.AlleviaServerException de) {
	             		AlleviaServerException ex = de.getFaultInfo();
	           		    lastExceptionThrown = ex;
	             		// Check for retryable issue
	             		String msgId = ex.getDError().getMessageId();
	             		if(msgId == null) {
	                 		msgId = "";
	             		}
	             		// Only ids 0501 and 0502 are retried.
	             		if(msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
	                 		// Retryable error
	                		if(retry < (MAX_RETRY - 1)) { // if not last retry call then regular log
	                 			EventLog.logException( ex, this, ". Please ignore this error. This transaction is being re-executed "  + (retry + 1) + " time(s).");
	                		} else { // last retry call then always log
	                			EventLog.logException( ex, this, ". All retries have failed for this transaction..");
		            			 // re-throw exception if there is no more redo retry left
		            			 if ( row_redo == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
		            				 throw ex;
		            			 }                
	                		}
	             		} else {
	                		// not retryable, throw it
	                		throw ex;
	             		}
					} catch (Exception e) {
						lastExceptionThrown = e;
						String message = e.getMessage();
			            message = (message == null) ? "" : message.toUpperCase();
	
						// Failures other than server faults are retried only when the message
						// matches these markers.
						if (message.indexOf("DATABASE DEAD LOCK") < 0 
								&& message.indexOf("DATABASE TIMED OUT") < 0
								&& message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0) {
							throw e;

						} else {
			                if  ( retry < (MAX_RETRY - 1)) { // if not last retry call then regular log
				                EventLog.logException( e, this, ". Please ignore this error. This transaction is being re-executed " + (retry + 1) + " times.");
			            	} else { // last retry call then always log
			            		EventLog.logException( e, this, ". All retries have failed for this transaction..");
				            	// re-throw exception if there is no more redo retry left
		            			if( row_redo == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
		            				throw e;
		            			} 
			            	}
						}
					}
				}// retry loop
			} // retry next redo
		return result;
	}
	
	
		   
	/**
	 * Returns the runtime BOMs, with the same retry and null rules as getRouteSteps.
	 */
	public DRuntimeBom[] getRuntimeBoms(DFilter filter, DReadInfo readInfo) throws AlleviaServerException
	{
		if (!this.loggedIn)
			throw new RuntimeException("Not logged in");
		DRuntimeBom[] result = null;
		boolean doRetry = true;
		Exception lastExceptionThrown = null;
		// There are getRedoRetry() + 1 passes of up to MAX_RETRY attempts each.
		for (int row_redo = -1; doRetry && (row_redo < ProxyFactoryAbstract.getRedoRetry()); row_redo++) { // redo here	
				if (row_redo != -1) {
					long sleepTime = getRandomInteger();
		        	EventLog.logException( lastExceptionThrown,
		        						   this,
		        						   " Please ignore this error. This transaction is redo retry "
		        						   + (row_redo + 1) + " times."
		        						   + "(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry()
		        						   + ")" );
		        	try{
		        		Thread.sleep(sleepTime);
		        	} catch(InterruptedException ie) {
		        		ie.printStackTrace();
		        	}
				}
		
				for (int retry = 0; doRetry && (retry < MAX_RETRY); retry++) { // retries here
					try {
						FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
						FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
						result = port.getRuntimeBoms(filter, readInfo);
						Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
			            // The result is null if either the raw result or the client-fixed result
			            // is null.
			            result = ((obj==null) || (result==null)) ?null: (DRuntimeBom[]) result.getClass().cast(obj);                
	
						doRetry = false;
					} catch(com.allevia.plantops.common.services.objectretrieval.AlleviaServerException de) {
	             		AlleviaServerException ex = de.getFaultInfo();
	           		    lastExceptionThrown = ex;
	             		// Check for retryable issue
	             		String msgId = ex.getDError().getMessageId();
	             		if(msgId == null) {
	                 		msgId = "";
	             		}
	             		// Only ids 0501 and 0502 are retried.
	             		if(msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
	                 		// Retryable error
	                		if(retry < (MAX_RETRY - 1)) { // if not last retry call then regular log
	                 			EventLog.logException( ex, this, ". Please ignore this error. This transaction is being re-executed "  + (retry + 1) + " time(s).");
	                		} else { // last retry call then always log
	                			EventLog.logException( ex, this, ". All retries have failed for this transaction..");
		            			 // re-throw exception if there is no more redo retry left
		            			 if ( row_redo == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
		            				 throw ex;
		            			 }                
	                		}
	             		} else {
	                		// not retryable, throw it
	                		throw ex;
	             		}
					} catch (Exception e) {
						lastExceptionThrown = e;
						String message = e.getMessage();
			            message = (message == null) ? "" : message.toUpperCase();
	
						// Failures other than server faults are retried only when the message
						// matches these markers.
						if (message.indexOf("DATABASE DEAD LOCK") < 0 
								&& message.indexOf("DATABASE TIMED OUT") < 0
								&& message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0) {
							throw e;

						} else {
			                if  ( retry < (MAX_RETRY - 1)) { // if not last retry call then regular log
				                EventLog.logException( e, this, ". Please ignore this error. This transaction is being re-executed " + (retry + 1) + " times.");
			            	} else { // last retry call then always log
			            		EventLog.logException( e, this, ". All retries have failed for this transaction..");
				            	// re-throw exception if there is no more redo retry left
		            			if( row_redo == (ProxyFactoryAbstract.getRedoRetry() - 1)) {
		            				throw e;
		            			} 
			            	}
						}
					}
				}// retry loop
			} // retry next redo
		return result;
	}
	
	
		   
}
