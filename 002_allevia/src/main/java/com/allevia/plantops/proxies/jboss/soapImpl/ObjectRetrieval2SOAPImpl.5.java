package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DCUDSupport;
import com.allevia.plantops.common.dataobjects.DCarrierClass;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DRuntimeBomItem;
import com.allevia.plantops.common.dataobjects.DRuntimeConsumptionPlan;
import com.allevia.plantops.common.dataobjects.DRuntimeProductionPlan;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/**
 * Client-side proxy for the ObjectRetrieval2 service. Every call checks the login flag and then
 * forwards to the generated SOAP port, wrapping the call in the same two-level retry loop.
 */
public class ObjectRetrieval2SOAPImpl
	implements com.allevia.plantops.common.services.ObjectRetrieval2, IServiceSOAPImpl
{
	/**
	 * Number of immediate attempts within one redo round. Each redo round restarts this count from
	 * zero.
	 */
	private static int MAX_RETRY = 4;
	
	/**
	 * Every public method checks this flag first and throws RuntimeException while it is false,
	 * before any call reaches the port.
	 */
	private boolean loggedIn =  false;
	
	private com.allevia.plantops.common.services.objectretrieval2.ObjectRetrieval2	port;
	
	/**
	 * Retries only on recognised transient failures and rethrows everything else at once. With
	 * getRedoRetry() = R there are R+1 outer rounds of up to MAX_RETRY attempts each. For example,
	 * R = 2 allows 3 × 4 = 12 attempts.
	 */
	public DRuntimeConsumptionPlan[] getBomItemConsumptionPlans(DFilter filter, 
			DReadInfo readInfo) 
	throws AlleviaServerException
	{
		if (!loggedIn)
		{
			throw new RuntimeException("Not logged in");
		}
		DRuntimeConsumptionPlan[] returnValue = null;
		
		boolean retry = true;
		AlleviaServerException firstException = null;
		Exception lastExc = null;
		// The count starts at -1 so the first round runs without the redo delay. The loop ends
		// early as soon as a call succeeds and clears the retry flag.
		for (int i=-1; retry == true && i<ProxyFactoryAbstract.getRedoRetry(); i++)
		{
			// Only redo rounds reach this point. lastExc holds the failure that ended the previous
			// round, so it is logged before the pause.
			if (i != -1) 
			{
				long deepRandomInteger = getRandomInteger();	
				EventLog.logException(lastExc, this, " Please ignore this error. This transaction is redo retry " + (i+1) + " times.("+deepRandomInteger+"," + ProxyFactoryAbstract.getRedoRetry()+")" );
				// Wait a while 
				try
				{
					// The random pause spreads out clients that hit the same failure. If the sleep
					// is interrupted, the stack trace is printed and the next round starts anyway.
					Thread.sleep(deepRandomInteger);	
				} catch (InterruptedException e)
				{
					e.printStackTrace();
				}					
			}
			
			// Inner attempts run back to back with no pause. Only the outer loop waits between
			// rounds.
			for (int j=0; retry == true && j<MAX_RETRY; j++)
			{
				
				try
				{
					// Both arguments are adjusted for the server on every attempt, not once before
					// the loop, so each retry sends them in the same prepared form.
					com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(
							filter);
					
					com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(
							readInfo);
					returnValue = port.getBomItemConsumptionPlans(filter, readInfo);
					
					// The reply goes through the client-side adjustment. If either the raw reply
					// or the adjusted one is null, the method returns null rather than a partial
					// result.
					Object objToReturn = com.allevia.plantops.proxies.FixArrayWithNullElement.
							fixObjectArraysAttributesForClient(returnValue);
					if (returnValue != null && objToReturn != null)
						returnValue = (DRuntimeConsumptionPlan[]) returnValue.getClass().cast(objToReturn);
					else
						returnValue = null;
					
					// Clearing the flag stops the inner loop and the outer loop together, so one
					// success ends the whole call.
					retry = false;
				}
				catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException exc)
				{
					// The fault carried by the SOAP exception is unwrapped, so callers receive the
					// declared AlleviaServerException and not the generated wrapper.
					firstException = exc.getFaultInfo();
					lastExc = firstException;
					String msgId = firstException.getDError().getMessageId();
					// A null message id becomes "". It then matches neither retryable id and is
					// rethrown at once.
					if (msgId == null) msgId = "";
					// Only message ids 0501 and 0502 are retried. Any other server fault ends the
					// call on the first attempt.
					if (msgId.equalsIgnoreCase("0501") ||
							msgId.equalsIgnoreCase("0502"))
					{
						// On attempts before the last, the fault is only logged and the inner loop
						// continues.
						if (j < MAX_RETRY-1)
						{
							EventLog.logException(firstException, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " time(s).");	
						}
						else
						{							
							EventLog.logException(firstException, this, ". All retries have failed for this transaction..");
							// After the last inner attempt, the fault is rethrown only in the
							// final outer round. In earlier rounds the inner loop ends and the
							// outer loop pauses and starts a new round. With R = 0, i stays at -1
							// and equals R-1, so the fault is thrown after the first four
							// attempts.
							if (i == ProxyFactoryAbstract.getRedoRetry() -1)
								throw firstException;
						}	
					} else
					{	
						throw firstException;
					}
				}
				catch (Exception exc)
				{
					lastExc = exc;
					String msg = exc.getMessage();
					if (msg == null) msg = "";
					// The message is upper-cased so that the substring checks below match
					// regardless of case.
					msg = msg.toUpperCase();
					// A generic exception is retried only when its message names a database
					// deadlock, a database timeout or an IllegalStateException. Anything else is
					// rethrown at once.
					if (msg.indexOf("DATABASE DEAD LOCK") >=0 ||
							msg.indexOf("DATABASE TIMED OUT") >=0 ||
							msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >=0)
					{
						if (j < MAX_RETRY-1)
						{
							EventLog.logException(exc, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " times.");	
						}
						else
						{							
							EventLog.logException(exc, this, ". All retries have failed for this transaction..");
							// This uses the same last-round rule as the server-fault branch:
							// rethrow only when no redo round is left.
							if (i == ProxyFactoryAbstract.getRedoRetry() -1)
								throw exc;
						}	
					} else
					{	
						throw exc;
					}
				}
				
			}
		}
		
		// This is reached only after a success, or after a retry path ends without throwing.
		// returnValue may be null when the reply or its client adjustment was null.
		return returnValue;
	}
	
	/**
	 * Uses the same retry scheme as getBomItemConsumptionPlans: R+1 rounds of up to MAX_RETRY
	 * attempts, retrying only ids 0501/0502 or the database deadlock, timeout and
	 * IllegalStateException messages.
	 */
	public DRuntimeProductionPlan[] getBomItemProductionPlans(DFilter filter,
	        DReadInfo readInfo)
	        throws AlleviaServerException
	        {
		if (!loggedIn)
		{
			throw new RuntimeException("Not logged in");
		}
		DRuntimeProductionPlan[] returnValue = null;
		
		boolean retry = true;
		AlleviaServerException firstException = null;
		Exception lastExc = null;
		// The first round (i = -1) has no delay, and each later round pauses for a random time
		// first.
		for (int i=-1; retry == true && i<ProxyFactoryAbstract.getRedoRetry(); i++)
		{
			if (i != -1) 
			{
				long deepRandomInteger = getRandomInteger();	
				EventLog.logException(lastExc, this, " Please ignore this error. This transaction is redo retry " + (i+1) + " times.("+deepRandomInteger+"," + ProxyFactoryAbstract.getRedoRetry()+")" );
				// Wait a while 
				try
				{
					Thread.sleep(deepRandomInteger);	
				} catch (InterruptedException e)
				{
					e.printStackTrace();
				}					
			}
			
			for (int j=0; retry == true && j<MAX_RETRY; j++)
			{
				
				try
				{
					com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(
							filter);
					
					com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(
							readInfo);
					returnValue = port.getBomItemProductionPlans(filter, readInfo);
					
					Object objToReturn = com.allevia.plantops.proxies.FixArrayWithNullElement.
							fixObjectArraysAttributesForClient(returnValue);
					if (returnValue != null && objToReturn != null)
						returnValue = (DRuntimeProductionPlan[]) returnValue.getClass().cast(objToReturn);
					else
						returnValue = null;
					
					retry = false;
				}
				catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException exc)
				{
					firstException = exc.getFaultInfo();
					lastExc = firstException;
					String msgId = firstException.getDError().getMessageId();
					if (msgId == null) msgId = "";
					if (msgId.equalsIgnoreCase("0501") ||
							msgId.equalsIgnoreCase("0502"))
					{
						if (j < MAX_RETRY-1)
						{
							EventLog.logException(firstException, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " time(s).");	
						}
						else
						{							
							EventLog.logException(firstException, this, ". All retries have failed for this transaction..");
							// The fault is rethrown only when this is the final redo round.
							// Otherwise the outer loop starts another round.
							if (i == ProxyFactoryAbstract.getRedoRetry() -1)
								throw firstException;
						}	
					} else
					{	
						throw firstException;
					}
				}
				catch (Exception exc)
				{
					lastExc = exc;
					String msg = exc.getMessage();
					if (msg == null) msg = "";
					msg = msg.toUpperCase();
					if (msg.indexOf("DATABASE DEAD LOCK") >=0 ||
							msg.indexOf("DATABASE TIMED OUT") >=0 ||
							msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >=0)
					{
						if (j < MAX_RETRY-1)
						{
							EventLog.logException(exc, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " times.");	
						}
						else
						{							
							EventLog.logException(exc, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() -1)
								throw exc;
						}	
					} else
					{	
						throw exc;
					}
				}
				
			}
		}
		
		return returnValue;
	}
	
	/**
	 * The key range is passed through unchanged. Only readInfo is prepared for the server, because
	 * the two keys are primitives. Retry behaviour matches the other methods.
	 */
	public DRuntimeBomItem[] getBomItemsWithConsumptionPlans
		(long lowerKey, long upperKey, DReadInfo readInfo)
		throws AlleviaServerException
	{
		if (!loggedIn)
		{
			throw new RuntimeException("Not logged in");
		}
		DRuntimeBomItem[] returnValue = null;
		
		boolean retry = true;
		AlleviaServerException firstException = null;
		Exception lastExc = null;
		for (int i=-1; retry == true && i<ProxyFactoryAbstract.getRedoRetry(); i++)
		{
			if (i != -1) 
			{
				long deepRandomInteger = getRandomInteger();	
				EventLog.logException(lastExc, this, " Please ignore this error. This transaction is redo retry " + (i+1) + " times.("+deepRandomInteger+"," + ProxyFactoryAbstract.getRedoRetry()+")" );
				// Wait a while 
				try
				{
					Thread.sleep(deepRandomInteger);	
				} catch (InterruptedException e)
				{
					e.printStackTrace();
				}					
			}
			
			for (int j=0; retry == true && j<MAX_RETRY; j++)
			{
				
				try
				{
					// This runs on every attempt so each retry sends readInfo in the same prepared
					// form.
					com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(
					readInfo);
					
					returnValue = port.getBomItemsWithConsumptionPlans(lowerKey, upperKey, readInfo);
					
					Object objToReturn = com.allevia.plantops.proxies.FixArrayWithNullElement.
						fixObjectArraysAttributesForClient(returnValue);
					// A null reply, or a null after client adjustment, yields a null result.
					if (returnValue != null && objToReturn != null)
						returnValue = (DRuntimeBomItem[]) returnValue.getClass().cast(objToReturn);
					else
						returnValue = null;
					
					retry = false;
				}
				catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException exc)
				{
					firstException = exc.getFaultInfo();
					lastExc = firstException;
					String msgId = firstException.getDError().getMessageId();
					if (msgId == null) msgId = "";
					if (msgId.equalsIgnoreCase("0501") ||
						msgId.equalsIgnoreCase("0502"))
					{
						if (j < MAX_RETRY-1)
						{
							EventLog.logException(firstException, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " time(s).");	
						}
						else
						{							
							EventLog.logException(firstException, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() -1)
								throw firstException;
						}	
					} else
					{	
						throw firstException;
					}
				}
				catch (Exception exc)
				{
					lastExc = exc;
					String msg = exc.getMessage();
					if (msg == null) msg = "";
					msg = msg.toUpperCase();
					if (msg.indexOf("DATABASE DEAD LOCK") >=0 ||
						msg.indexOf("DATABASE TIMED OUT") >=0 ||
						msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >=0)
					{
						if (j < MAX_RETRY-1)
						{
							EventLog.logException(exc, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " times.");	
						}
						else
						{							
							EventLog.logException(exc, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() -1)
								throw exc;
						}	
					} else
					{	
						throw exc;
					}
				}
				
			}
		}
		
		return returnValue;		
	}
	
	
	/**
	 * This is the production-plan counterpart of getBomItemsWithConsumptionPlans, with the same
	 * key handling and retry rules.
	 */
	public DRuntimeBomItem[] getBomItemsWithProductionPlans
		(long lowerKey, long upperKey, DReadInfo readInfo)
		throws AlleviaServerException
	{
		if (!loggedIn)
		{
			throw new RuntimeException("Not logged in");
		}
		DRuntimeBomItem[] returnValue = null;
		
		boolean retry = true;
		AlleviaServerException firstException = null;
		Exception lastExc = null;
		for (int i=-1; retry == true && i<ProxyFactoryAbstract.getRedoRetry(); i++)
		{
			if (i != -1) 
			{
				long deepRandomInteger = getRandomInteger();	
				EventLog.logException(lastExc, this, " Please ignore this error. This transaction is redo retry " + (i+1) + " times.("+deepRandomInteger+"," + ProxyFactoryAbstract.getRedoRetry()+")" );
				// Wait a while 
				try
				{
					Thread.sleep(deepRandomInteger);	
				} catch (InterruptedException e)
				{
					e.printStackTrace();
				}					
			}
			
			for (int j=0; retry == true && j<MAX_RETRY; j++)
			{
				
				try
				{
					com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(
					readInfo);
					
					// A successful return clears the retry flag below and ends both loops.
					returnValue = port.getBomItemsWithProductionPlans(lowerKey, upperKey, readInfo);
					
					Object objToReturn = com.allevia.plantops.proxies.FixArrayWithNullElement.
						fixObjectArraysAttributesForClient(returnValue);
					if (returnValue != null && objToReturn != null)
						returnValue = (DRuntimeBomItem[]) returnValue.getClass().cast(objToReturn);
					else
						returnValue = null;
					
					retry = false;
				}
				catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException exc)
				{
					firstException = exc.getFaultInfo();
					lastExc = firstException;
					String msgId = firstException.getDError().getMessageId();
					if (msgId == null) msgId = "";
					if (msgId.equalsIgnoreCase("0501") ||
						msgId.equalsIgnoreCase("0502"))
					{
						if (j < MAX_RETRY-1)
						{
							EventLog.logException(firstException, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " time(s).");	
						}
						else
						{							
							EventLog.logException(firstException, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() -1)
								throw firstException;
						}	
					} else
					{	
						throw firstException;
					}	
				}
				catch (Exception exc)
				{
					lastExc = exc;
					String msg = exc.getMessage();
					if (msg == null) msg = "";
					msg = msg.toUpperCase();
					if (msg.indexOf("DATABASE DEAD LOCK") >=0 ||
						msg.indexOf("DATABASE TIMED OUT") >=0 ||
						msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >=0)
					{
						if (j < MAX_RETRY-1)
						{
							EventLog.logException(exc, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " times.");	
						}
						else
						{							
							EventLog.logException(exc, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() -1)
								throw exc;
						}	
					} else
					{	
						throw exc;
					}
				}
				
			}
		}
		
		return returnValue;
	}
	
	/**
	 * Fetches one object by cudType using the same retry scheme. A null reply or null adjustment
	 * result is returned as null.
	 */
	public DCUDSupport getCUDSupportByType(short cudType, DReadInfo readInfo) throws AlleviaServerException
	{	
		if (!loggedIn)
		{
			throw new RuntimeException("Not logged in");
		}
		DCUDSupport returnValue = null;
		
		boolean retry = true;
		AlleviaServerException firstException = null;
		Exception lastExc = null;
		for (int i=-1; retry == true && i<ProxyFactoryAbstract.getRedoRetry(); i++)
		{
			if (i != -1) 
			{
				long deepRandomInteger = getRandomInteger();	
				EventLog.logException(lastExc, this, " Please ignore this error. This transaction is redo retry " + (i+1) + " times.("+deepRandomInteger+"," + ProxyFactoryAbstract.getRedoRetry()+")" );
				// Wait a while 
				try
				{
					Thread.sleep(deepRandomInteger);	
				} catch (InterruptedException e)
				{
					e.printStackTrace();
				}					
			}
			
			for (int j=0; retry == true && j<MAX_RETRY; j++)
			{
				
				try
				{
					com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(
					readInfo);
					
					returnValue = port.getCUDSupportByType(cudType, readInfo);
					
					Object objToReturn = com.allevia.plantops.proxies.FixArrayWithNullElement.
						fixObjectArraysAttributesForClient(returnValue);
					// The adjusted object is cast back to the runtime class of the raw reply. The
					// cast throws if the adjustment returned an unrelated type.
					if (returnValue != null && objToReturn != null)
						returnValue = (DCUDSupport) returnValue.getClass().cast(objToReturn);
					else
						returnValue = null;
					
					retry = false;
				}
				catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException exc)
				{
					firstException = exc.getFaultInfo();
					lastExc = firstException;
					String msgId = firstException.getDError().getMessageId();
					if (msgId == null) msgId = "";
					if (msgId.equalsIgnoreCase("0501") ||
						msgId.equalsIgnoreCase("0502"))
					{
						if (j < MAX_RETRY-1)
						{
							EventLog.logException(firstException, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " time(s).");	
						}
						else
						{							
							EventLog.logException(firstException, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() -1)
								throw firstException;
						}	
					} else
					{	
						throw firstException;
					}	
				}
				catch (Exception exc)
				{
					lastExc = exc;
					String msg = exc.getMessage();
					if (msg == null) msg = "";
					msg = msg.toUpperCase();
					if (msg.indexOf("DATABASE DEAD LOCK") >=0 ||
						msg.indexOf("DATABASE TIMED OUT") >=0 ||
						msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >=0)
					{
						if (j < MAX_RETRY-1)
						{
							EventLog.logException(exc, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " times.");	
						}
						else
						{							
							EventLog.logException(exc, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() -1)
								throw exc;
						}	
					} else
					{	
						throw exc;
					}
				}
				
			}
		}
		
		return returnValue;
	}
	
	/**
	 * Fetches a single carrier class by key using the same retry scheme as the other methods in
	 * this class.
	 */
	public DCarrierClass getCarrierClassByKey(long key, DReadInfo readInfo)
		throws AlleviaServerException
	{
		if (!loggedIn)
		{
			throw new RuntimeException("Not logged in");
		}
		DCarrierClass returnValue = null;
		
		boolean retry = true;
		AlleviaServerException firstException = null;
		Exception lastExc = null;
		for (int i=-1; retry == true && i<ProxyFactoryAbstract.getRedoRetry(); i++)
		{
			if (i != -1) 
			{
				long deepRandomInteger = getRandomInteger();	
				EventLog.logException(lastExc, this, " Please ignore this error. This transaction is redo retry " + (i+1) + " times.("+deepRandomInteger+"," + ProxyFactoryAbstract.getRedoRetry()+")" );
				// Wait a while 
				try
				{
					Thread.sleep(deepRandomInteger);	
				} catch (InterruptedException e)
				{
					e.printStackTrace();
				}					
			}
			// The inner loop stops on success, on a non-retryable failure, or after MAX_RETRY
			// attempts.
			for (int j=0; retry == true && j<MAX_RETRY; j++)
			{
				try
				{
					com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(
					readInfo);
					
					returnValue = port.getCarrierClassByKey(key, readInfo);
					
					Object objToReturn = com.allevia.plantops.proxies.FixArrayWithNullElement.
						fixObjectArraysAttributesForClient(returnValue);
					if (returnValue != null && objToReturn != null)
						returnValue = (DCarrierClass) returnValue.getClass().cast(objToReturn);
					else
						returnValue = null;
					
					retry = false;
				}
				catch (com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException exc)
				{
					firstException = exc.getFaultInfo();
					lastExc = firstException;
					String msgId = firstException.getDError().getMessageId();
					if (msgId == null) msgId = "";
					if (msgId.equalsIgnoreCase("0501") ||
						msgId.equalsIgnoreCase("0502"))
					{
						if (j < MAX_RETRY-1)
						{
							EventLog.logException(firstException, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " time(s).");	
						}
						else
						{							
							EventLog.logException(firstException, this, ". All retries have failed for this transaction..");
							// The final failure escapes only in the last outer round. Earlier
							// rounds fall through to another delayed round.
							if (i == ProxyFactoryAbstract.getRedoRetry() -1)
								throw firstException;
						}	
					} else
					{	
						throw firstException;
					}	
				}
				catch (Exception exc)
				{
					lastExc = exc;
					String msg = exc.getMessage();
					if (msg == null) msg = "";
					msg = msg.toUpperCase();
					if (msg.indexOf("DATABASE DEAD LOCK") >=0 ||
						msg.indexOf("DATABASE TIMED OUT") >=0 ||
						msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >=0)
					{
						if (j < MAX_RETRY-1)
						{
							EventLog.logException(exc, this, ". Please ignore this error. This transaction is being re-executed " + (j+1) + " times.");	
						}
						else
						{							
							EventLog.logException(exc, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() -1)
								throw exc;
						}	
					} else
					{	
						throw exc;
					}
				}
				
			}
		}
		
		// The result is null if the server returned nothing or the client adjustment returned
		// null.
		return returnValue;
	}
}
