package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DTask;
import com.allevia.plantops.common.dataobjects.DTaskGroup;
import com.allevia.plantops.common.dataobjects.DTemplateRecipe;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRetrieval2;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/**
 * SOAP proxy for ObjectRetrieval2. Every method wraps one port call in two nested retry loops and
 * unwraps SOAP faults into the common AlleviaServerException.
 */
public class ObjectRetrieval2SOAPImpl
implements ObjectRetrieval2
,IServiceSOAPImpl {
  /**
   * Inner attempts per redo pass. With 4 attempts and a redo retry of 2 there are 3 passes, so at
   * most 12 port calls.
   */
  private static int MAX_RETRY = 4;
  private com.allevia.plantops.common.services.objectretrieval2.ObjectRetrieval2 port;
  
  /**
   * Refuses to run until loggedIn is true. A null from the port or from the client fix-up returns
   * null, not an exception.
   */
  public DTask getTaskByKey(long arg0, DReadInfo arg1) throws AlleviaServerException
  {
	if (!loggedIn)
		throw new RuntimeException("Not logged in");
		// success_flag stays true until a port call completes. Setting it false ends both loops.
		DTask value = null;
		boolean success_flag = true;
		Exception lastException = null;
		// i_redo starts at -1, so the first pass runs with no sleep and there are getRedoRetry()+1
		// passes in all. If getRedoRetry() is negative, no pass runs and null is returned without
		// calling the port.
		for (int i_redo = -1; success_flag && i_redo < ProxyFactoryAbstract.getRedoRetry(); i_redo++) {
			// Only later passes get here. Each one sleeps a random delay so that concurrent
			// callers do not retry in step.
			if (i_redo != -1) {
				long redo_sleep = getRandomInteger();
				// lastException is the failure that ended the previous pass. It is logged before
				// waiting.
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "+(i_redo+1) +" times.("+redo_sleep+","+ProxyFactoryAbstract.getRedoRetry()+")");

				try {
					// An interrupt only cuts this wait short. The pass still runs afterwards.
					Thread.sleep(redo_sleep);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}

			// A success ends this loop early. The last failed attempt of any pass but the final
			// one also falls out here, and the next redo pass follows.
			for (int iForRetry = 0; success_flag && iForRetry < MAX_RETRY; iForRetry++) {
				try {
				  // The request is fixed up again on every attempt, not once before the loop.
				  FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg1);
				  DTask expectedObj = port.getTaskByKey(arg0, arg1);
				  // Fix Object arrays
			      Object expectedValue = FixArrayWithNullElement.fixObjectArraysAttributesForClient(expectedObj);
				  
			      // Casting through the runtime class of the port result keeps its exact type. The
			      // result is null if either the raw or the fixed-up object is null.
			      value = ( expectedObj == null || expectedValue == null ) ? null 
			    		  : (DTask)expectedObj.getClass().cast(expectedValue);
				  success_flag = false;
				} catch
				 (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException aAlleviaException )
				 {
				    // The generated fault wrapper is unwrapped, so callers only ever see the
				    // common AlleviaServerException.
				    AlleviaServerException dse2 = aAlleviaException.getFaultInfo();		    	
				    lastException = dse2;
			        String messageId = dse2.getDError().getMessageId();
					// A missing message id becomes "". The id then matches neither retryable code
					// and the fault is rethrown at once.
					messageId = messageId == null ? "" : messageId;
					
					// Only message ids 0501 and 0502 (any case) are retried. Every other fault is
					// thrown immediately, whatever retries remain.
					if (!messageId.equalsIgnoreCase("0501") && !messageId.equalsIgnoreCase("0502")) {
						throw dse2;
					} else {
						// Attempts before the last are logged and the loop repeats without delay.
						if (iForRetry < MAX_RETRY - 1) {
							EventLog.logException(dse2, this, ". Please ignore this error. This transaction is being re-executed "+ (iForRetry+1) +" time(s).");
						} else {
							EventLog.logException(dse2, this, ". All retries have failed for this transaction..");
							// Throws only on the last attempt of the final redo pass. Earlier
							// passes swallow the fault and move to the next redo after a sleep.
							if (i_redo == ProxyFactoryAbstract.getRedoRetry()-1) {
								throw dse2;
							}
						}
					}
				}	
			    catch (Exception ae ) {
			    	lastException = ae; 
					// The message is upper-cased so that the substring checks below ignore case. A
					// null message becomes "" and is never retried.
					String errorMessage = ae.getMessage();
					errorMessage = errorMessage == null ? "" : errorMessage.toUpperCase();
					// Only dead locks, time-outs and illegal states are retried
					if (errorMessage.indexOf("DATABASE DEAD LOCK") < 0 
							&& errorMessage.indexOf("DATABASE TIMED OUT") < 0
							&& errorMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0) 				    	
					{
						throw ae;
					} else {
						if (iForRetry < MAX_RETRY - 1) {
							EventLog.logException(ae, this, ". Please ignore this error. This transaction is being re-executed " + (iForRetry+1) + " times.");						
						} else {
							EventLog.logException(ae, this, ". All retries have failed for this transaction..");
							// Same rule as for faults: rethrow only when both the inner attempts
							// and the redo passes are used up.
							if (i_redo == ProxyFactoryAbstract.getRedoRetry()-1) {
								throw ae;
							}
						}
					}
			    }	
			}
		}
		// Reached after a success, or with null when no pass ran.
		return value;
  }
   /**
    * Same retry scheme as getTaskByKey, looked up by name.
    */
   public DTask getTaskByName(String arg0, DReadInfo arg1) throws AlleviaServerException
  {
	if (!loggedIn)
		throw new RuntimeException("Not logged in");
		DTask value = null;
		boolean success_flag = true;
		Exception lastException = null;
		for (int i_redo = -1; success_flag && i_redo < ProxyFactoryAbstract.getRedoRetry(); i_redo++) {
			if (i_redo != -1) {
				long redo_sleep = getRandomInteger();
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "+(i_redo+1) +" times.("+redo_sleep+","+ProxyFactoryAbstract.getRedoRetry()+")");

				try {
					Thread.sleep(redo_sleep);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}

			// Up to MAX_RETRY attempts per pass. Failures are retried only for message ids 0501
			// and 0502 or the listed message texts.
			for (int iForRetry = 0; success_flag && iForRetry < MAX_RETRY; iForRetry++) {
				try {
				  FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg1);
				  DTask expectedObj = port.getTaskByName(arg0, arg1);
				  // Fix Object arrays
			      Object expectedValue = FixArrayWithNullElement.fixObjectArraysAttributesForClient(expectedObj);
				  
			      value = ( expectedObj == null || expectedValue == null ) ? null 
			    		  : (DTask)expectedObj.getClass().cast(expectedValue);
				  success_flag = false;
				} catch
				 (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException aAlleviaException )
				 {
				    AlleviaServerException dse2 = aAlleviaException.getFaultInfo();		    	
				    lastException = dse2;
			        String messageId = dse2.getDError().getMessageId();
					messageId = messageId == null ? "" : messageId;
					
					if (!messageId.equalsIgnoreCase("0501") && !messageId.equalsIgnoreCase("0502")) {
						throw dse2;
					} else {
						if (iForRetry < MAX_RETRY - 1) {
							EventLog.logException(dse2, this, ". Please ignore this error. This transaction is being re-executed "+ (iForRetry+1) +" time(s).");
						} else {
							EventLog.logException(dse2, this, ". All retries have failed for this transaction..");
							if (i_redo == ProxyFactoryAbstract.getRedoRetry()-1) {
								throw dse2;
							}
						}
					}
				}	
			    catch (Exception ae ) {
			    	lastException = ae; 
					String errorMessage = ae.getMessage();
					errorMessage = errorMessage == null ? "" : errorMessage.toUpperCase();
					// Only dead locks, time-outs and illegal states are retried
					if (errorMessage.indexOf("DATABASE DEAD LOCK") < 0 
							&& errorMessage.indexOf("DATABASE TIMED OUT") < 0
							&& errorMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0) 				    	
					{
						throw ae;
					} else {
						if (iForRetry < MAX_RETRY - 1) {
							EventLog.logException(ae, this, ". Please ignore this error. This transaction is being re-executed " + (iForRetry+1) + " times.");						
						} else {
							EventLog.logException(ae, this, ". All retries have failed for this transaction..");
							if (i_redo == ProxyFactoryAbstract.getRedoRetry()-1) {
								throw ae;
							}
						}
					}
			    }	
			}
		}
		return value;
  }
  
  /**
   * Same retry scheme as getTaskByKey, returning a task group.
   */
  public DTaskGroup getTaskGroupByKey(long arg0, DReadInfo arg1) throws AlleviaServerException
  {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		DTaskGroup value = null;
		boolean success_flag = true;
		Exception lastException = null;
		for (int i_redo = -1; success_flag && i_redo < ProxyFactoryAbstract.getRedoRetry(); i_redo++) {
			if (i_redo != -1) {
				long redo_sleep = getRandomInteger();
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "+(i_redo+1) +" times.("+redo_sleep+","+ProxyFactoryAbstract.getRedoRetry()+")");

				try {
					Thread.sleep(redo_sleep);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}

			// Retry rules match getTaskByKey. Only the final attempt of the final redo pass
			// rethrows.
			for (int iForRetry = 0; success_flag && iForRetry < MAX_RETRY; iForRetry++) {
				try {
				  FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg1);
				  DTaskGroup expectedObj = port.getTaskGroupByKey(arg0, arg1);
				  // Fix Object arrays
			      Object expectedValue = FixArrayWithNullElement.fixObjectArraysAttributesForClient(expectedObj);
				  
			      value = ( expectedObj == null || expectedValue == null ) ? null 
			    		  : (DTaskGroup)expectedObj.getClass().cast(expectedValue);
				  success_flag = false;
				} catch
				 (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException aAlleviaException )
				 {
				    AlleviaServerException dse2 = aAlleviaException.getFaultInfo();		    	
				    lastException = dse2;
			        String messageId = dse2.getDError().getMessageId();
					messageId = messageId == null ? "" : messageId;
					
					if (!messageId.equalsIgnoreCase("0501") && !messageId.equalsIgnoreCase("0502")) {
						throw dse2;
					} else {
						if (iForRetry < MAX_RETRY - 1) {
							EventLog.logException(dse2, this, ". Please ignore this error. This transaction is being re-executed "+ (iForRetry+1) +" time(s).");
						} else {
							EventLog.logException(dse2, this, ". All retries have failed for this transaction..");
							if (i_redo == ProxyFactoryAbstract.getRedoRetry()-1) {
								throw dse2;
							}
						}
					}
				}	
			    catch (Exception ae ) {
			    	lastException = ae; 
					String errorMessage = ae.getMessage();
					errorMessage = errorMessage == null ? "" : errorMessage.toUpperCase();
					// Only dead locks, time-outs and illegal states are retried
					if (errorMessage.indexOf("DATABASE DEAD LOCK") < 0 
							&& errorMessage.indexOf("DATABASE TIMED OUT") < 0
							&& errorMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0) 				    	
					{
						throw ae;
					} else {
						if (iForRetry < MAX_RETRY - 1) {
							EventLog.logException(ae, this, ". Please ignore this error. This transaction is being re-executed " + (iForRetry+1) + " times.");						
						} else {
							EventLog.logException(ae, this, ". All retries have failed for this transaction..");
							if (i_redo == ProxyFactoryAbstract.getRedoRetry()-1) {
								throw ae;
							}
						}
					}
			    }	
			}
		}
		return value;
  }
   /**
    * Same retry scheme as getTaskByKey, looked up by name.
    */
   public DTaskGroup getTaskGroupByName(String arg0, DReadInfo arg1) throws AlleviaServerException
  {
	if (!loggedIn)
		throw new RuntimeException("Not logged in");
		DTaskGroup value = null;
		boolean success_flag = true;
		Exception lastException = null;
		for (int i_redo = -1; success_flag && i_redo < ProxyFactoryAbstract.getRedoRetry(); i_redo++) {
			if (i_redo != -1) {
				long redo_sleep = getRandomInteger();
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "+(i_redo+1) +" times.("+redo_sleep+","+ProxyFactoryAbstract.getRedoRetry()+")");

				try {
					Thread.sleep(redo_sleep);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}

			// Retry rules match getTaskByKey.
			for (int iForRetry = 0; success_flag && iForRetry < MAX_RETRY; iForRetry++) {
				try {
				  FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg1);
				  DTaskGroup expectedObj = port.getTaskGroupByName(arg0, arg1);
				  // Fix Object arrays
			      Object expectedValue = FixArrayWithNullElement.fixObjectArraysAttributesForClient(expectedObj);
				  
			      value = ( expectedObj == null || expectedValue == null ) ? null 
			    		  : (DTaskGroup)expectedObj.getClass().cast(expectedValue);
			      
				  success_flag = false;
				} catch
				 (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException aAlleviaException )
				 {
				    AlleviaServerException dse2 = aAlleviaException.getFaultInfo();		    	
				    lastException = dse2;
			        String messageId = dse2.getDError().getMessageId();
					messageId = messageId == null ? "" : messageId;
					
					if (!messageId.equalsIgnoreCase("0501") && !messageId.equalsIgnoreCase("0502")) {
						throw dse2;
					} else {
						if (iForRetry < MAX_RETRY - 1) {
							EventLog.logException(dse2, this, ". Please ignore this error. This transaction is being re-executed "+ (iForRetry+1) +" time(s).");
						} else {
							EventLog.logException(dse2, this, ". All retries have failed for this transaction..");
							if (i_redo == ProxyFactoryAbstract.getRedoRetry()-1) {
								throw dse2;
							}
						}
					}
				}	
			    catch (Exception ae ) {
			    	lastException = ae; 
					String errorMessage = ae.getMessage();
					errorMessage = errorMessage == null ? "" : errorMessage.toUpperCase();
					// Only dead locks, time-outs and illegal states are retried
					if (errorMessage.indexOf("DATABASE DEAD LOCK") < 0 
							&& errorMessage.indexOf("DATABASE TIMED OUT") < 0
							&& errorMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0) 				    	
					{
						throw ae;
					} else {
						if (iForRetry < MAX_RETRY - 1) {
							EventLog.logException(ae, this, ". Please ignore this error. This transaction is being re-executed " + (iForRetry+1) + " times.");						
						} else {
							EventLog.logException(ae, this, ". All retries have failed for this transaction..");
							if (i_redo == ProxyFactoryAbstract.getRedoRetry()-1) {
								throw ae;
							}
						}
					}
			    }	
			}
		}
		return value;
  }
   /**
    * Same retry scheme as getTaskByKey. Both the filter and the read info are fixed up before each
    * call.
    */
   public DTaskGroup[] getTaskGroups(DFilter arg0, DReadInfo arg1) throws AlleviaServerException
  {
	if (!loggedIn)
		throw new RuntimeException("Not logged in");
		DTaskGroup[] value = null;
		boolean success_flag = true;
		Exception lastException = null;
		for (int i_redo = -1; success_flag && i_redo < ProxyFactoryAbstract.getRedoRetry(); i_redo++) {
			if (i_redo != -1) {
				long redo_sleep = getRandomInteger();
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "+(i_redo+1) +" times.("+redo_sleep+","+ProxyFactoryAbstract.getRedoRetry()+")");

				try {
					Thread.sleep(redo_sleep);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}

			for (int iForRetry = 0; success_flag && iForRetry < MAX_RETRY; iForRetry++) {
				try {
				  // Both request arguments must be fixed up, not just the read info as in the
				  // single-object lookups.
				  FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg0);
				  FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg1);
				  DTaskGroup[] expectedObj = port.getTaskGroups(arg0, arg1);
				  // Fix Object arrays
			      Object expectedValue = FixArrayWithNullElement.fixObjectArraysAttributesForClient(expectedObj);
				  
			      // The cast goes through the runtime array class, so the array keeps its exact
			      // component type. The result is null if the port or the fix-up gives null.
			      value = ( expectedObj == null || expectedValue == null ) ? null 
			    		  : (DTaskGroup[])expectedObj.getClass().cast(expectedValue); 
			      
			      
				  success_flag = false;
				} catch
				 (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException aAlleviaException )
				 {
				    AlleviaServerException dse2 = aAlleviaException.getFaultInfo();		    	
				    lastException = dse2;
			        String messageId = dse2.getDError().getMessageId();
					messageId = messageId == null ? "" : messageId;
					
					if (!messageId.equalsIgnoreCase("0501") && !messageId.equalsIgnoreCase("0502")) {
						throw dse2;
					} else {
						if (iForRetry < MAX_RETRY - 1) {
							EventLog.logException(dse2, this, ". Please ignore this error. This transaction is being re-executed "+ (iForRetry+1) +" time(s).");
						} else {
							EventLog.logException(dse2, this, ". All retries have failed for this transaction..");
							if (i_redo == ProxyFactoryAbstract.getRedoRetry()-1) {
								throw dse2;
							}
						}
					}
				}	
			    catch (Exception ae ) {
			    	lastException = ae; 
					String errorMessage = ae.getMessage();
					errorMessage = errorMessage == null ? "" : errorMessage.toUpperCase();
					// Only dead locks, time-outs and illegal states are retried
					if (errorMessage.indexOf("DATABASE DEAD LOCK") < 0 
							&& errorMessage.indexOf("DATABASE TIMED OUT") < 0
							&& errorMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0) 				    	
					{
						throw ae;
					} else {
						if (iForRetry < MAX_RETRY - 1) {
							EventLog.logException(ae, this, ". Please ignore this error. This transaction is being re-executed " + (iForRetry+1) + " times.");						
						} else {
							EventLog.logException(ae, this, ". All retries have failed for this transaction..");
							if (i_redo == ProxyFactoryAbstract.getRedoRetry()-1) {
								throw ae;
							}
						}
					}
			    }	
			}
		}
		return value;
  }
   /**
    * Same retry scheme as getTaskGroups, returning tasks.
    */
   public DTask[] getTasks(DFilter arg0, DReadInfo arg1) throws AlleviaServerException
  {
	if (!loggedIn)
		throw new RuntimeException("Not logged in");
		DTask[] value = null;
		boolean success_flag = true;
		Exception lastException = null;
		for (int i_redo = -1; success_flag && i_redo < ProxyFactoryAbstract.getRedoRetry(); i_redo++) {
			if (i_redo != -1) {
				long redo_sleep = getRandomInteger();
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "+(i_redo+1) +" times.("+redo_sleep+","+ProxyFactoryAbstract.getRedoRetry()+")");

				try {
					Thread.sleep(redo_sleep);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}

			for (int iForRetry = 0; success_flag && iForRetry < MAX_RETRY; iForRetry++) {
				try {
				  // The filter and the read info are fixed up on every attempt.
				  FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg0);
				  FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg1);
				  DTask[] expectedObj = port.getTasks(arg0, arg1);
				  // Fix Object arrays
			      Object expectedValue = FixArrayWithNullElement.fixObjectArraysAttributesForClient(expectedObj);
				  
			      value = ( expectedObj == null || expectedValue == null ) ? null 
			    		  : (DTask[])expectedObj.getClass().cast(expectedValue); 
				  success_flag = false;
				} catch
				 (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException aAlleviaException )
				 {
				    AlleviaServerException dse2 = aAlleviaException.getFaultInfo();		    	
				    lastException = dse2;
			        String messageId = dse2.getDError().getMessageId();
					messageId = messageId == null ? "" : messageId;
					
					if (!messageId.equalsIgnoreCase("0501") && !messageId.equalsIgnoreCase("0502")) {
						throw dse2;
					} else {
						if (iForRetry < MAX_RETRY - 1) {
							EventLog.logException(dse2, this, ". Please ignore this error. This transaction is being re-executed "+ (iForRetry+1) +" time(s).");
						} else {
							EventLog.logException(dse2, this, ". All retries have failed for this transaction..");
							if (i_redo == ProxyFactoryAbstract.getRedoRetry()-1) {
								throw dse2;
							}
						}
					}
				}	
			    catch (Exception ae ) {
			    	lastException = ae; 
					String errorMessage = ae.getMessage();
					errorMessage = errorMessage == null ? "" : errorMessage.toUpperCase();
					// Only dead locks, time-outs and illegal states are retried
					if (errorMessage.indexOf("DATABASE DEAD LOCK") < 0 
							&& errorMessage.indexOf("DATABASE TIMED OUT") < 0
							&& errorMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0) 				    	
					{
						throw ae;
					} else {
						if (iForRetry < MAX_RETRY - 1) {
							EventLog.logException(ae, this, ". Please ignore this error. This transaction is being re-executed " + (iForRetry+1) + " times.");						
						} else {
							EventLog.logException(ae, this, ". All retries have failed for this transaction..");
							if (i_redo == ProxyFactoryAbstract.getRedoRetry()-1) {
								throw ae;
							}
						}
					}
			    }	
			}
		}
		return value;
  }
   /**
    * Same retry scheme as getTaskByKey, returning a template recipe.
    */
   public DTemplateRecipe getTemplateRecipeByKey(long arg0, DReadInfo arg1) throws AlleviaServerException
  {
	if (!loggedIn)
		throw new RuntimeException("Not logged in");
		DTemplateRecipe value = null;
		boolean success_flag = true;
		Exception lastException = null;
		for (int i_redo = -1; success_flag && i_redo < ProxyFactoryAbstract.getRedoRetry(); i_redo++) {
			if (i_redo != -1) {
				long redo_sleep = getRandomInteger();
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "+(i_redo+1) +" times.("+redo_sleep+","+ProxyFactoryAbstract.getRedoRetry()+")");

				try {
					Thread.sleep(redo_sleep);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}

			// Retry rules match getTaskByKey.
			for (int iForRetry = 0; success_flag && iForRetry < MAX_RETRY; iForRetry++) {
				try {
				  FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg1);
				  DTemplateRecipe expectedObj = port.getTemplateRecipeByKey(arg0, arg1);
				  // Fix Object arrays
			      Object expectedValue = FixArrayWithNullElement.fixObjectArraysAttributesForClient(expectedObj);
				  
			      value = ( expectedObj == null || expectedValue == null ) ? null 
			    		  : (DTemplateRecipe)expectedObj.getClass().cast(expectedValue);
				  success_flag = false;
				} catch
				 (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException aAlleviaException )
				 {
				    AlleviaServerException dse2 = aAlleviaException.getFaultInfo();		    	
				    lastException = dse2;
			        String messageId = dse2.getDError().getMessageId();
					messageId = messageId == null ? "" : messageId;
					
					if (!messageId.equalsIgnoreCase("0501") && !messageId.equalsIgnoreCase("0502")) {
						throw dse2;
					} else {
						if (iForRetry < MAX_RETRY - 1) {
							EventLog.logException(dse2, this, ". Please ignore this error. This transaction is being re-executed "+ (iForRetry+1) +" time(s).");
						} else {
							EventLog.logException(dse2, this, ". All retries have failed for this transaction..");
							if (i_redo == ProxyFactoryAbstract.getRedoRetry()-1) {
								throw dse2;
							}
						}
					}
				}	
			    catch (Exception ae ) {
			    	lastException = ae; 
					String errorMessage = ae.getMessage();
					errorMessage = errorMessage == null ? "" : errorMessage.toUpperCase();
					// Only dead locks, time-outs and illegal states are retried
					if (errorMessage.indexOf("DATABASE DEAD LOCK") < 0 
							&& errorMessage.indexOf("DATABASE TIMED OUT") < 0
							&& errorMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0) 				    	
					{
						throw ae;
					} else {
						if (iForRetry < MAX_RETRY - 1) {
							EventLog.logException(ae, this, ". Please ignore this error. This transaction is being re-executed " + (iForRetry+1) + " times.");						
						} else {
							EventLog.logException(ae, this, ". All retries have failed for this transaction..");
							if (i_redo == ProxyFactoryAbstract.getRedoRetry()-1) {
								throw ae;
							}
						}
					}
			    }	
			}
		}
		return value;
  }
  /**
   * Every public method checks this flag first and throws a RuntimeException while it is false.
   */
  private boolean loggedIn = false;
}
