package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DBom;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DUnit;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.UnitHandling;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/**
 * Client proxy for the unit handling service that forwards each call to the port and wraps it in
 * two nested retry loops with the same rules in every method.
 */
public class UnitHandlingSOAPImpl implements UnitHandling, IServiceSOAPImpl
{
	private com.allevia.plantops.common.services.unithandling.UnitHandling port = null;
	
	private boolean loggedIn = false;
	/**
	 * Number of attempts within one redo pass, so each pass makes at most four calls to the port.
	 */
	private static int MAX_RETRY = 4 ;
	
    /**
     * Cancels holds at a queue and returns the units from the port, or null when the client-side
     * fix yields nothing.
     */
    @Override
    public DUnit[]  cancelHoldAtQueueWithRouteKey(long[] holdIds,long queueId,String routeKey,
                                                  String holdReason,DTimestamp timestamp,String userId,
                                                  short logLevel,DTrxInfo trxInfo)
        throws AlleviaServerException
    {
        // Fails before any port call is made, so no retry logic runs for a proxy that is not
        // logged in.
        if (!loggedIn){
           throw new RuntimeException("Not logged in");
        }
        DUnit[] retVal = null;

        boolean retry = true;

        Exception ex = null;
		// The outer loop makes getRedoRetry() + 1 passes because redoTry starts at -1. For
		// example, a redo value of 2 gives passes -1, 0 and 1, for at most 3 × 4 = 12 port calls.
		// If the value is negative, the loop never runs and the method returns null without
		// calling the port.
		for ( int redoTry = -1; retry && redoTry < ProxyFactoryAbstract.getRedoRetry(); redoTry ++ )
		{
			// The first pass starts at once. Each later pass first logs the last failure kept in
			// ex and then sleeps for a random time, so repeated callers do not retry in step.
			if ( redoTry != -1 )
			{
				long time = UnitHandlingSOAPImpl.getRandomInteger();
				
				// redoTry + 1 counts the redo passes only, so the first pause is logged as retry
				// 1.
				EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (redoTry+1) + " times.("+time+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try
				{
					// An interrupted sleep does not end the loop; the next pass still runs.
					Thread.sleep(time);
				}
				catch (InterruptedException e) 
				{
					// Ignore
					e.printStackTrace();
				}
			}		
	        // Setting retry to false after a success stops this loop and the outer one together.
	        for (int i = 0; retry && i < MAX_RETRY; i++) 
	        {
	            try 
	            {
	                
	                // This runs on every attempt and reassigns holdIds, so later attempts work on
	                // the already fixed array.
	                Object holdIds_fixed = FixArrayWithNullElement.fixObjectArraysAttributesForServer(holdIds);
	                // If either the input or the fixed result is null, an empty array is sent
	                // instead of null.
	                if (holdIds != null && holdIds_fixed != null)
	                {
	                    holdIds = (long[])holdIds.getClass().cast(holdIds_fixed);
	                }
	                else
	                {
	                    holdIds = new long[0];
	                }
					// The return values here are ignored, so these calls are kept only for what
					// they do to the objects passed in.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
	
	                retVal = port.cancelHoldAtQueueWithRouteKey(holdIds,queueId,routeKey,holdReason,timestamp,userId,logLevel,trxInfo);
	                
	
	                // The reply is converted for the client before it is handed back. The cast
	                // keeps the runtime class of the original reply.
	                Object retVal_fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
	                if (retVal != null && retVal_fixed != null)
	                {
	                    retVal = (DUnit[])retVal.getClass().cast(retVal_fixed);
	                }
	                else
	                {
	                    // A null from the port or from the fix gives a null result, not an
	                    // exception.
	                    retVal = null;
	                }
					
					retry = false;
	            } 
	            catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException e) 
	            {
	                // Only the fault info is kept, so the wrapper type never reaches the caller.
	                AlleviaServerException ds = e.getFaultInfo();
	                ex = ds;
	                String msgId = ds.getDError().getMessageId();
					// A missing message id is treated as non-retryable rather than failing on
					// null.
					if (msgId == null)	
						msgId = "";
					
					// Only message ids 0501 and 0502, in any case, count as retryable server
					// faults.
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502"))
					{
						// Attempts before the last in this pass are logged and then retried at
						// once, with no pause.
						if (i < MAX_RETRY - 1) 
						{
							EventLog.logException(ds, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
						} 
						else 
						{
							EventLog.logException(ds, this, ". All retries have failed for this transaction..");
							// When a pass is used up, the fault is thrown only on the final redo
							// pass. On earlier passes the loop ends and the outer loop pauses and
							// tries again. With a redo value of 0 the first pass is also the last,
							// so the fault is thrown after four attempts.
							if ( redoTry == ProxyFactoryAbstract.getRedoRetry() - 1 )
								throw ds;
						}
					}
					else
					{
						// Any other server fault leaves both loops at once, with no retry.
						throw ds;
					}
	            }
				catch (Exception e)
				{
					ex = e;
					// Any other exception is judged by its message text, and a null message counts
					// as empty.
					String msgId = e.getMessage();
					if (msgId == null)
						msgId = "";
					
					// Upper-casing makes the substring match below ignore case.
					msgId = msgId.toUpperCase();
					// Deadlock text, timeout text, or a wrapped IllegalStateException name makes
					// the exception retryable. The same attempt and pass limits apply as for
					// server faults.
					if (msgId.indexOf("DATABASE DEAD LOCK") >= 0 || msgId.indexOf("DATABASE TIMED OUT") >= 0 || msgId.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
					{
						if (i < MAX_RETRY - 1) 
						{
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
						} 
						else 
						{
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							// As with server faults, the exception is thrown only once the final
							// redo pass is used up.
							if ( redoTry == ProxyFactoryAbstract.getRedoRetry() - 1 )
								throw e;
						}
					}
					else
					{
						// Exceptions that match none of the texts are thrown on the first
						// occurrence.
						throw e;
					}
				}
	        }
		}
		// On success this holds the converted reply. It can only still be null if the port was
		// never called or if the reply converted to null.
		return retVal;
    }

    /**
     * Changes the bill of materials of a unit, with the same login check, retry passes and reply
     * conversion as above.
     */
    @Override
    public DUnit  changeBom(long unitId,String bomPluId,String bomSlotId,DTimestamp timestamp,
                                   String userId,short logLevel,DTrxInfo trxInfo)
        throws AlleviaServerException
    {
        if (!loggedIn){
           throw new RuntimeException("Not logged in");
        }
        DUnit retVal = null;

        boolean retry = true;

        Exception ex = null;
		for ( int redoTry = -1; retry && redoTry < ProxyFactoryAbstract.getRedoRetry(); redoTry ++ )
		{
			if ( redoTry != -1 )
			{
				long time = UnitHandlingSOAPImpl.getRandomInteger();
				
				EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (redoTry+1) + " times.("+time+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try
				{
					Thread.sleep(time);
				}
				catch (InterruptedException e) 
				{
					// Ignore
					e.printStackTrace();
				}
			}		
	        for (int i = 0; retry && i < MAX_RETRY; i++) 
	        {
	            try 
	            {
	                
					// No arrays are passed here, so only the timestamp and transaction info are
					// fixed for the server, again on every attempt.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
	
	                retVal = port.changeBom(unitId,bomPluId,bomSlotId,timestamp,userId,logLevel,trxInfo);
	                
	
	                Object retVal_fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
	                if (retVal != null && retVal_fixed != null)
	                {
	                    retVal = (DUnit)retVal.getClass().cast(retVal_fixed);
	                }
	                else
	                {
	                    retVal = null;
	                }
					
					
					retry = false;
	            } 
	            catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException e) 
	            {
	                AlleviaServerException ds = e.getFaultInfo();
	                ex = ds;
	                String msgId = ds.getDError().getMessageId();
					if (msgId == null)	
						msgId = "";
					
					// The same retryable message ids apply: 0501 and 0502.
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502"))
					{
						if (i < MAX_RETRY - 1) 
						{
							EventLog.logException(ds, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
						} 
						else 
						{
							EventLog.logException(ds, this, ". All retries have failed for this transaction..");
							// A used-up pass throws only on the last redo pass; earlier passes
							// fall through to the outer loop.
							if ( redoTry == ProxyFactoryAbstract.getRedoRetry() - 1 )
								throw ds;
						}
					}
					else
					{
						throw ds;
					}
	            }
				catch (Exception e)
				{
					ex = e;
					String msgId = e.getMessage();
					if (msgId == null)
						msgId = "";
					
					msgId = msgId.toUpperCase();
					if (msgId.indexOf("DATABASE DEAD LOCK") >= 0 || msgId.indexOf("DATABASE TIMED OUT") >= 0 || msgId.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
					{
						if (i < MAX_RETRY - 1) 
						{
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
						} 
						else 
						{
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if ( redoTry == ProxyFactoryAbstract.getRedoRetry() - 1 )
								throw e;
						}
					}
					else
					{
						throw e;
					}
				}
	        }
		}
		return retVal;
    }

    /**
     * Changes the bill of materials of a unit from a source bill. Retry behaviour is the same as
     * in the methods above.
     */
    @Override
    public DUnit  changeBomFromPart(long unitId,String bomPluId,String bomSlotId,DBom srcBom,
                                           DTimestamp timestamp,String userId,short logLevel,DTrxInfo trxInfo)
        throws AlleviaServerException
    {
        if (!loggedIn){
           throw new RuntimeException("Not logged in");
        }
        DUnit retVal = null;

        boolean retry = true;

        Exception ex = null;
		for ( int redoTry = -1; retry && redoTry < ProxyFactoryAbstract.getRedoRetry(); redoTry ++ )
		{
			if ( redoTry != -1 )
			{
				long time = UnitHandlingSOAPImpl.getRandomInteger();
				
				EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (redoTry+1) + " times.("+time+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try
				{
					Thread.sleep(time);
				}
				catch (InterruptedException e) 
				{
					// Ignore
					e.printStackTrace();
				}
			}		
	        for (int i = 0; retry && i < MAX_RETRY; i++) 
	        {
	            try 
	            {
	                
					// The source bill is fixed in place before each attempt, together with the
					// timestamp and transaction info.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(srcBom);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
	
	                retVal = port.changeBomFromPart(unitId,bomPluId,bomSlotId,srcBom,timestamp,userId,logLevel,trxInfo);
	                
	
	                Object retVal_fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
	                if (retVal != null && retVal_fixed != null)
	                {
	                    retVal = (DUnit)retVal.getClass().cast(retVal_fixed);
	                }
	                else
	                {
	                    retVal = null;
	                }
					
					
					retry = false;
	            } 
	            catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException e) 
	            {
	                AlleviaServerException ds = e.getFaultInfo();
	                ex = ds;
	                String msgId = ds.getDError().getMessageId();
					if (msgId == null)	
						msgId = "";
					
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502"))
					{
						if (i < MAX_RETRY - 1) 
						{
							EventLog.logException(ds, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
						} 
						else 
						{
							EventLog.logException(ds, this, ". All retries have failed for this transaction..");
							// Thrown only once every redo pass has used up its four attempts.
							if ( redoTry == ProxyFactoryAbstract.getRedoRetry() - 1 )
								throw ds;
						}
					}
					else
					{
						throw ds;
					}
	            }
				catch (Exception e)
				{
					ex = e;
					String msgId = e.getMessage();
					if (msgId == null)
						msgId = "";
					
					msgId = msgId.toUpperCase();
					if (msgId.indexOf("DATABASE DEAD LOCK") >= 0 || msgId.indexOf("DATABASE TIMED OUT") >= 0 || msgId.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
					{
						if (i < MAX_RETRY - 1) 
						{
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
						} 
						else 
						{
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if ( redoTry == ProxyFactoryAbstract.getRedoRetry() - 1 )
								throw e;
						}
					}
					else
					{
						throw e;
					}
				}
	        }
		}
		return retVal;

    }

    /**
     * Changes the best-use-by and expiration times of a unit, with the shared retry rules.
     */
    @Override
    public DUnit  changeExpirationTime(long unitId,DTimestamp bestUseByTime,
                                              DTimestamp expirationTime,String reasonCode,
                                              short logLevel,DTrxInfo trxInfo)
        throws AlleviaServerException
    {
        if (!loggedIn){
           throw new RuntimeException("Not logged in");
        }
        DUnit retVal = null;

        boolean retry = true;

        Exception ex = null;
		for ( int redoTry = -1; retry && redoTry < ProxyFactoryAbstract.getRedoRetry(); redoTry ++ )
		{
			if ( redoTry != -1 )
			{
				long time = UnitHandlingSOAPImpl.getRandomInteger();
				
				EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (redoTry+1) + " times.("+time+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try
				{
					Thread.sleep(time);
				}
				catch (InterruptedException e) 
				{
					// Ignore
					e.printStackTrace();
				}
			}		
	        for (int i = 0; retry && i < MAX_RETRY; i++) 
	        {
	            try 
	            {
	                
					// Both timestamps are fixed in place before each attempt.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(bestUseByTime);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(expirationTime);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
	
	                retVal = port.changeExpirationTime(unitId,bestUseByTime,expirationTime,reasonCode,logLevel,trxInfo);
	                
	
	                Object retVal_fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
	                if (retVal != null && retVal_fixed != null)
	                {
	                    retVal = (DUnit)retVal.getClass().cast(retVal_fixed);
	                }
	                else
	                {
	                    retVal = null;
	                }
					
					
					retry = false;
	            } 
	            catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException e) 
	            {
	                AlleviaServerException ds = e.getFaultInfo();
	                ex = ds;
	                String msgId = ds.getDError().getMessageId();
					if (msgId == null)	
						msgId = "";
					
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502"))
					{
						if (i < MAX_RETRY - 1) 
						{
							EventLog.logException(ds, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
						} 
						else 
						{
							EventLog.logException(ds, this, ". All retries have failed for this transaction..");
							// Thrown only on the final redo pass. Earlier passes pause and start
							// four new attempts.
							if ( redoTry == ProxyFactoryAbstract.getRedoRetry() - 1 )
								throw ds;
						}
					}
					else
					{
						throw ds;
					}
	            }
				catch (Exception e)
				{
					ex = e;
					String msgId = e.getMessage();
					if (msgId == null)
						msgId = "";
					
					msgId = msgId.toUpperCase();
					if (msgId.indexOf("DATABASE DEAD LOCK") >= 0 || msgId.indexOf("DATABASE TIMED OUT") >= 0 || msgId.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
					{
						if (i < MAX_RETRY - 1) 
						{
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
						} 
						else 
						{
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if ( redoTry == ProxyFactoryAbstract.getRedoRetry() - 1 )
								throw e;
						}
					}
					else
					{
						throw e;
					}
				}
	        }
		}
		return retVal;
    }

    /**
     * Moves a unit to the target lot, with the shared retry rules.
     */
    @Override
    public DUnit  changeLot(long unitId,long targetLotId,DTimestamp transactionTime,
                                   String reasonCode,short logLevel,DTrxInfo trxInfo)
        throws AlleviaServerException
    {
        if (!loggedIn){
           throw new RuntimeException("Not logged in");
        }
        DUnit retVal = null;

        boolean retry = true;

        Exception ex = null;
		for ( int redoTry = -1; retry && redoTry < ProxyFactoryAbstract.getRedoRetry(); redoTry ++ )
		{
			if ( redoTry != -1 )
			{
				long time = UnitHandlingSOAPImpl.getRandomInteger();
				
				EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (redoTry+1) + " times.("+time+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try
				{
					Thread.sleep(time);
				}
				catch (InterruptedException e) 
				{
					// Ignore
					e.printStackTrace();
				}
			}		
	        for (int i = 0; retry && i < MAX_RETRY; i++) 
	        {
	            try 
	            {
	                
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(transactionTime);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
	
	                retVal = port.changeLot(unitId,targetLotId,transactionTime,reasonCode,logLevel,trxInfo);
	                
	
	                Object retVal_fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
	                if (retVal != null && retVal_fixed != null)
	                {
	                    retVal = (DUnit)retVal.getClass().cast(retVal_fixed);
	                }
	                else
	                {
	                    retVal = null;
	                }
					
					
					retry = false;
	            } 
	            catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException e) 
	            {
	                AlleviaServerException ds = e.getFaultInfo();
	                ex = ds;
	                String msgId = ds.getDError().getMessageId();
					if (msgId == null)	
						msgId = "";
					
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502"))
					{
						if (i < MAX_RETRY - 1) 
						{
							EventLog.logException(ds, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
						} 
						else 
						{
							EventLog.logException(ds, this, ". All retries have failed for this transaction..");
							// Thrown only on the final redo pass. Earlier passes pause and start
							// four new attempts.
							if ( redoTry == ProxyFactoryAbstract.getRedoRetry() - 1 )
								throw ds;
						}
					}
					else
					{
						throw ds;
					}
	            }
				catch (Exception e)
				{
					ex = e;
					String msgId = e.getMessage();
					if (msgId == null)
						msgId = "";
					
					msgId = msgId.toUpperCase();
					if (msgId.indexOf("DATABASE DEAD LOCK") >= 0 || msgId.indexOf("DATABASE TIMED OUT") >= 0 || msgId.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
					{
						if (i < MAX_RETRY - 1) 
						{
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
						} 
						else 
						{
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if ( redoTry == ProxyFactoryAbstract.getRedoRetry() - 1 )
								throw e;
						}
					}
					else
					{
						throw e;
					}
				}
	        }
		}
		return retVal;


    }

    /**
     * Changes the on-hand status of a unit, with the shared retry rules. The status value is
     * passed to the port unchecked.
     */
    @Override
    public DUnit  changeOnHandStatus(long unitId,short status,DTimestamp transactionTime,
                                       String reasonCode,short logLevel,DTrxInfo trxInfo)
        throws AlleviaServerException
    {
        if (!loggedIn){
           throw new RuntimeException("Not logged in");
        }
        DUnit retVal = null;

        boolean retry = true;

        Exception ex = null;
		for ( int redoTry = -1; retry && redoTry < ProxyFactoryAbstract.getRedoRetry(); redoTry ++ )
		{
			if ( redoTry != -1 )
			{
				long time = UnitHandlingSOAPImpl.getRandomInteger();
				
				EventLog.logException(ex, this, " Please ignore this error. This transaction is redo retry " + (redoTry+1) + " times.("+time+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try
				{
					Thread.sleep(time);
				}
				catch (InterruptedException e) 
				{
					// Ignore
					e.printStackTrace();
				}
			}		
	        for (int i = 0; retry && i < MAX_RETRY; i++) 
	        {
	            try 
	            {
	                
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(transactionTime);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
	
	                retVal = port.changeOnHandStatus(unitId,status,transactionTime,reasonCode,logLevel,trxInfo);
	                
	
	                Object retVal_fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
	                if (retVal != null && retVal_fixed != null)
	                {
	                    retVal = (DUnit)retVal.getClass().cast(retVal_fixed);
	                }
	                else
	                {
	                    retVal = null;
	                }
					
					
					retry = false;
	            } 
	            catch (com.allevia.plantops.common.services.unithandling.AlleviaServerException e) 
	            {
	                AlleviaServerException ds = e.getFaultInfo();
	                ex = ds;
	                String msgId = ds.getDError().getMessageId();
					if (msgId == null)	
						msgId = "";
					
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502"))
					{
						if (i < MAX_RETRY - 1) 
						{
							EventLog.logException(ds, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
						} 
						else 
						{
							EventLog.logException(ds, this, ". All retries have failed for this transaction..");
							// Thrown only on the final redo pass. Earlier passes pause and start
							// four new attempts.
							if ( redoTry == ProxyFactoryAbstract.getRedoRetry() - 1 )
								throw ds;
						}
					}
					else
					{
						throw ds;
					}
	            }
				catch (Exception e)
				{
					ex = e;
					String msgId = e.getMessage();
					if (msgId == null)
						msgId = "";
					
					msgId = msgId.toUpperCase();
					if (msgId.indexOf("DATABASE DEAD LOCK") >= 0 || msgId.indexOf("DATABASE TIMED OUT") >= 0 || msgId.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
					{
						if (i < MAX_RETRY - 1) 
						{
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
						} 
						else 
						{
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if ( redoTry == ProxyFactoryAbstract.getRedoRetry() - 1 )
								throw e;
						}
					}
					else
					{
						throw e;
					}
				}
	        }
		}
		// Null here means either a null reply, a null conversion, or a negative redo value that
		// stopped any call being made.
		return retVal;
    }

}
