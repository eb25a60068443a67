package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DDefectRepairEntry;
import com.allevia.plantops.common.dataobjects.DEquipment;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRetrieval;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/**
 * A JBoss SOAP based proxy for the ObjectRetrieval service.
 */
public class ObjectRetrievalSOAPImpl implements ObjectRetrieval,IServiceSOAPImpl
{
    private boolean loggedIn = false;
	private com.allevia.plantops.common.services.objectretrieval.ObjectRetrieval port;
    private static int MAX_RETRY = 4;

    /**
     * @see com.allevia.plantops.common.services.ObjectRetrieval#getDefectRepairEntryByKey(long,com.allevia.plantops.common.dataobjects.DReadInfo)
     */
    @Override
    public DDefectRepairEntry getDefectRepairEntryByKey(long key, com.allevia.plantops.common.dataobjects.DReadInfo readInfo)
        throws AlleviaServerException
    {
        if (!loggedIn)
        {
            // Every public method refuses to reach the port until loggedIn is true, and it fails
            // with an unchecked exception rather than a AlleviaServerException.
            throw new RuntimeException("Not logged in");
        }
        DDefectRepairEntry defectRepairEntry = null;

		Exception lastException = null;
		// Stays true until the call has succeeded.
		boolean needToRetry = true;

		// exRedoRetry starts at -1 so the first outer pass runs without a pause. With
		// getRedoRetry() = 2 the passes run with -1, 0 and 1, which is 3 passes of up to MAX_RETRY
		// (4) calls each, so at most 12 calls. If getRedoRetry() is negative the loop body never
		// runs and the method returns null without calling the port.
		int exRedoRetry = -1;
		// needToRetry turns false only after a successful call. A non-retryable error or the final
		// exhausted pass leaves this method by throwing, so the loop condition is not what ends
		// those cases.
		while(needToRetry == true && exRedoRetry < ProxyFactoryAbstract.getRedoRetry())
        {
        	// The pause happens only between outer passes. The MAX_RETRY inner attempts run back
        	// to back with no delay.
        	if(exRedoRetry!= -1)
        	{
        		// The delay comes from getRandomInteger(), so concurrent callers that failed
        		// together do not all retry at the same moment.
        		long intervalmilliseconds = getRandomInteger();
        		// lastException is the error from the last inner attempt of the previous pass. It
        		// is only logged here and never thrown.
        		EventLog.logException(lastException,this," Please ignore this error. This transaction is redo retry " + (exRedoRetry+1) +" times." + "(" + intervalmilliseconds +"," + ProxyFactoryAbstract.getRedoRetry()+")");
        		try
            	{
        	    	Thread.sleep(intervalmilliseconds);
            	}
            	catch (InterruptedException e)
            	{
            		// An interrupt during the pause is swallowed and the retry goes on. The
            		// thread's interrupt flag is left cleared.
            		e.printStackTrace();
            	}
        	}
        	for(int i=0;i<MAX_RETRY;i++)
	        {
				try
				{
				    // Request-side array fixing runs again before every attempt, including
				    // retries, on the same readInfo object.
				    com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					defectRepairEntry = port.getDefectRepairEntryByKey(key, readInfo);
					// The client-side fix may return a different object, so its result replaces
					// the port's result. A null from either side makes the method return null.
					Object tmpObject = FixArrayWithNullElement.fixObjectArraysAttributesForClient(defectRepairEntry);
	                if(defectRepairEntry != null && tmpObject != null)
	                    defectRepairEntry = (DDefectRepairEntry)defectRepairEntry.getClass().cast(tmpObject);
	                else
	                    defectRepairEntry = null;
	
					// Clearing needToRetry together with break ends both the inner and the outer
					// loop. A plain break alone would start another outer pass and call the port
					// again.
					needToRetry = false;
					break;
				}
				catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException ex)
				{
				    // The SOAP fault wrapper is unwrapped so that callers always get the service's
				    // own AlleviaServerException, never the generated fault type. This catch
				    // must stay before catch (Exception), because Java rejects a more specific
				    // catch placed after a more general one.
				    AlleviaServerException dse = ex.getFaultInfo();
				    lastException = dse;
					// Retry for deadlock & timeout errors that are returned from the server.
					String errCode = dse.getDError().getMessageId();
					// A missing message id is treated as empty, so it counts as non-retryable
					// instead of failing with a NullPointerException.
					if (errCode == null)
			        {
						errCode = "";
			        }
					// Only message ids 0501 and 0502 are retried, compared without regard to case.
					// Every other server fault is rethrown at once.
					if (errCode.equalsIgnoreCase("0501") || errCode.equalsIgnoreCase("0502"))
			        {
						// i < MAX_RETRY-1 means another inner attempt is left, so the error is
						// only logged and the for loop tries again.
						if (i < MAX_RETRY-1)
						{
							EventLog.logException(dse,this,". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
						}
						else
						{
							EventLog.logException(dse,this,". All retries have failed for this transaction..");
							// The fault is thrown only on the last outer pass, where exRedoRetry
							// equals getRedoRetry()-1. On any earlier pass the break hands control
							// to the outer loop, which pauses and starts a fresh set of MAX_RETRY
							// attempts. If getRedoRetry() is 0 this check holds on the first pass,
							// since -1 == 0-1, so no pause ever happens.
							if( exRedoRetry == ProxyFactoryAbstract.getRedoRetry()-1 )
								throw dse;
							else
							{
								break;
							}
						}
					}
					else
					{
						// A throw from this catch block is not caught by the catch (Exception)
						// below it. A sibling catch clause never handles exceptions raised in
						// another catch.
						throw dse;
					}
			    }
			    catch (Exception ex)
                {
					lastException = ex;
					// A null message is turned into an empty string, so it matches none of the
					// markers and the exception is rethrown.
					String errorMessage = ex.getMessage();
					// The message is upper-cased so the marker text below matches in any case. The
					// check is a substring match anywhere in the message.
					String errorMessageToUpperCase = errorMessage == null ? "" : errorMessage.toUpperCase();
					// Retry the same way for deadlock, timeout and illegal state errors raised on the client side.
					if (errorMessageToUpperCase.indexOf("DATABASE DEAD LOCK") >= 0 || errorMessageToUpperCase.indexOf("DATABASE TIMED OUT") >= 0 || errorMessageToUpperCase.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
                    {
						// The client-side branch keeps the same inner and outer retry limits as
						// the server-fault branch.
						if (i < MAX_RETRY-1)
						{
							EventLog.logException(ex,this,". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
						}
						else
						{
							EventLog.logException(ex,this,". All retries have failed for this transaction..");
							// Same rule as the server-fault branch: throw only on the final outer
							// pass, and otherwise break out so the outer loop can pause and redo.
							if( exRedoRetry == ProxyFactoryAbstract.getRedoRetry()-1 )
								throw ex;
							else
							{
								break;
							}
						}
					}
					else
					{
						throw ex;
					}
			    }
			}
        	// This is reached only after a break out of the inner loop on the last attempt. A
        	// success also passes through here, but needToRetry is already false by then.
        	exRedoRetry++;
        }
        
        // The result is null if the port or the client-side fix gave null.
        return defectRepairEntry;
    }

    /**
     * @see com.allevia.plantops.common.services.ObjectRetrieval#getEquipment(
     *   com.allevia.plantops.common.dataobjects.DFilter, com.allevia.plantops.common.dataobjects.DReadInfo)
     */
    @Override
    public DEquipment[] getEquipment(DFilter filter, DReadInfo readInfo) throws AlleviaServerException
    {
        // Same contract as getDefectRepairEntryByKey: login check, up to MAX_RETRY immediate
        // attempts per pass, and getRedoRetry()+1 passes separated by random pauses.
        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }
        DEquipment[] equipment = null;

		Exception lastException = null;
		// Stays true until the call has succeeded.
		boolean needToRetry = true;

		int exRedoRetry = -1;
		while(needToRetry == true && exRedoRetry < ProxyFactoryAbstract.getRedoRetry())
        {
        	// There is no pause before the first pass, because exRedoRetry is still -1.
        	if(exRedoRetry!= -1)
        	{
        		long intervalmilliseconds = getRandomInteger();
        		EventLog.logException(lastException,this," Please ignore this error. This transaction is redo retry " + (exRedoRetry+1) +" times." + "(" + intervalmilliseconds +"," + ProxyFactoryAbstract.getRedoRetry()+")");
        		try
            	{
        	    	Thread.sleep(intervalmilliseconds);
            	}
            	catch (InterruptedException e)
            	{
            		// The interrupt is swallowed and the retry goes on.
            		e.printStackTrace();
            	}
        	}
        	for(int i=0;i<MAX_RETRY;i++)
        	{
				try
				{
				    // Both filter and readInfo are fixed for the server before every attempt, not
				    // just the first.
				    FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
		            FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					equipment = port.getEquipment(filter, readInfo);
					// A null array from the port, or a null from the client fix, leaves equipment
					// null and not empty.
					Object tmpObject = FixArrayWithNullElement.fixObjectArraysAttributesForClient(equipment);
	                if(equipment != null && tmpObject != null)
	                    equipment = (DEquipment[])equipment.getClass().cast(tmpObject);
	                else
	                    equipment = null;
					// This ends both loops after the first success.
					needToRetry = false;
					break;
				}
				catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException ex)
				{
				    // Unwrap the fault so callers always see the service's own exception type.
				    AlleviaServerException dse = ex.getFaultInfo();
				    lastException = dse;
					// Retry for deadlock & timeout errors that are returned from the server.
					String errCode = dse.getDError().getMessageId();
					if (errCode == null)
			        {
						errCode = "";
			        }
					if (errCode.equalsIgnoreCase("0501") || errCode.equalsIgnoreCase("0502"))
			        
                    {
						if (i < MAX_RETRY-1)
						{
							EventLog.logException(dse,this,". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
						}
						else
						{
							EventLog.logException(dse,this,". All retries have failed for this transaction..");
							// The fault is thrown only on the final outer pass. On earlier passes
							// the break lets the outer loop pause and redo.
							if( exRedoRetry == ProxyFactoryAbstract.getRedoRetry()-1 )
								throw dse;
							else
							{
								break;
							}
						}
					}
					else
					{
						// Server faults other than 0501 and 0502 are never retried.
						throw dse;
					}
			    }
			    catch (Exception ex)
                {
					lastException = ex;
					String errorMessage = ex.getMessage();
					String errorMessageToUpperCase = errorMessage == null ? "" : errorMessage.toUpperCase();
					// Retry the same way for deadlock, timeout and illegal state errors raised on the client side.
					if (errorMessageToUpperCase.indexOf("DATABASE DEAD LOCK") >= 0 || errorMessageToUpperCase.indexOf("DATABASE TIMED OUT") >= 0 || errorMessageToUpperCase.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
                    {
						if (i < MAX_RETRY-1)
						{
							EventLog.logException(ex,this,". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
						}
						else
						{
							EventLog.logException(ex,this,". All retries have failed for this transaction..");
							// This follows the same final-pass rule as the server-fault branch.
							if( exRedoRetry == ProxyFactoryAbstract.getRedoRetry()-1 )
								throw ex;
							else
							{
								break;
							}
						}
					}
					else
					{
						throw ex;
					}
			    }
			}
        	// Counts completed outer passes, and the while condition checks it against
        	// getRedoRetry().
        	exRedoRetry++;
        }
        
        return equipment;
    }

    /**
     * @see com.allevia.plantops.common.services.ObjectRetrieval#getEquipmentByKey(
     *   long, com.allevia.plantops.common.dataobjects.DReadInfo)
     */
    @Override
    public com.allevia.plantops.common.dataobjects.DEquipment getEquipmentByKey(long key,
        com.allevia.plantops.common.dataobjects.DReadInfo readInfo) throws AlleviaServerException
    {
        // Same retry contract as the other methods in this class.
        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }
        DEquipment equipment = null;

		Exception lastException = null;
		// Stays true until the call has succeeded.
		boolean needToRetry = true;

		int exRedoRetry = -1;
		while(needToRetry == true && exRedoRetry < ProxyFactoryAbstract.getRedoRetry())
        {
        	if(exRedoRetry!= -1)
        	{
        		long intervalmilliseconds = getRandomInteger();
        		EventLog.logException(lastException,this," Please ignore this error. This transaction is redo retry " + (exRedoRetry+1) +" times." + "(" + intervalmilliseconds +"," + ProxyFactoryAbstract.getRedoRetry()+")");
        		try
            	{
        	    	Thread.sleep(intervalmilliseconds);
            	}
            	catch (InterruptedException e)
            	{
            		e.printStackTrace();
            	}
        	}
        	for(int i=0;i<MAX_RETRY;i++)
            {
				try
				{
				    // readInfo is fixed again before each attempt.
				    FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					equipment = port.getEquipmentByKey(key, readInfo);
					Object tmpObject = FixArrayWithNullElement.fixObjectArraysAttributesForClient(equipment);
	                if(equipment != null && tmpObject != null)
	                    equipment = (DEquipment)equipment.getClass().cast(tmpObject);
	                else
	                    equipment = null;
					// Success ends both the inner and the outer loop.
					needToRetry = false;
					break;
				}
				catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException ex)
				{
				    // Unwrap to the service exception type before checking the message id.
				    AlleviaServerException dse = ex.getFaultInfo();
				    lastException = dse;
					// Retry for deadlock & timeout errors that are returned from the server.
					String errCode = dse.getDError().getMessageId();
					if (errCode == null)
			        {
						errCode = "";
			        }
					if (errCode.equalsIgnoreCase("0501") || errCode.equalsIgnoreCase("0502"))
			        
                    {
						if (i < MAX_RETRY-1)
						{
							EventLog.logException(dse,this,". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
						}
						else
						{
							EventLog.logException(dse,this,". All retries have failed for this transaction..");
							// The fault is thrown only when this is the last outer pass. Otherwise
							// control falls back to the outer loop for a paused redo.
							if( exRedoRetry == ProxyFactoryAbstract.getRedoRetry()-1 )
								throw dse;
							else
							{
								break;
							}
						}
					}
					else
					{
						throw dse;
					}
			    }
			    catch (Exception ex)
                {
					lastException = ex;
					String errorMessage = ex.getMessage();
					String errorMessageToUpperCase = errorMessage == null ? "" : errorMessage.toUpperCase();
					// Retry the same way for deadlock, timeout and illegal state errors raised on the client side.
					if (errorMessageToUpperCase.indexOf("DATABASE DEAD LOCK") >= 0 || errorMessageToUpperCase.indexOf("DATABASE TIMED OUT") >= 0 || errorMessageToUpperCase.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
                    {
						if (i < MAX_RETRY-1)
						{
							EventLog.logException(ex,this,". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
						}
						else
						{
							EventLog.logException(ex,this,". All retries have failed for this transaction..");
							// This follows the same final-pass rule for client-side deadlock,
							// timeout and illegal-state messages.
							if( exRedoRetry == ProxyFactoryAbstract.getRedoRetry()-1 )
								throw ex;
							else
							{
								break;
							}
						}
					}
					else
					{
						throw ex;
					}
			    }
			}
        	exRedoRetry++;
        }
        
        return equipment;
    }

    /**
     * @see com.allevia.plantops.common.services.ObjectRetrieval#getEquipmentByName(
     *   java.lang.String, com.allevia.plantops.common.dataobjects.DReadInfo)
     */
    @Override
    public com.allevia.plantops.common.dataobjects.DEquipment getEquipmentByName(java.lang.String name,
        com.allevia.plantops.common.dataobjects.DReadInfo readInfo) throws AlleviaServerException
    {
        // Same retry contract as the other methods. The name is passed to the port as given,
        // including a null.
        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }
        DEquipment equipment = null;

		Exception lastException = null;
		// Stays true until the call has succeeded.
		boolean needToRetry = true;

		int exRedoRetry = -1;
		while(needToRetry == true && exRedoRetry < ProxyFactoryAbstract.getRedoRetry())
        {
        	if(exRedoRetry!= -1)
        	{
        		long intervalmilliseconds = getRandomInteger();
        		EventLog.logException(lastException,this," Please ignore this error. This transaction is redo retry " + (exRedoRetry+1) +" times." + "(" + intervalmilliseconds +"," + ProxyFactoryAbstract.getRedoRetry()+")");
        		try
            	{
        	    	Thread.sleep(intervalmilliseconds);
            	}
            	catch (InterruptedException e)
            	{
            		e.printStackTrace();
            	}
        	}
        	for(int i=0;i<MAX_RETRY;i++)
        	{
				try
				{
				    // readInfo is fixed for the server before each attempt.
				    FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					equipment = port.getEquipmentByName(name, readInfo);
					Object tmpObject = FixArrayWithNullElement.fixObjectArraysAttributesForClient(equipment);
	                if(equipment != null && tmpObject != null)
	                    equipment = (DEquipment)equipment.getClass().cast(tmpObject);
	                else
	                    equipment = null;

					// Success ends both loops, so no further passes call the port.
					needToRetry = false;
					break;

                    }
				catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException ex)
				{
				    AlleviaServerException dse = ex.getFaultInfo();
				    lastException = dse;
					// Retry for deadlock & timeout errors that are returned from the server.
					String errCode = dse.getDError().getMessageId();
					if (errCode == null)
			        {
						errCode = "";
			        }
					if (errCode.equalsIgnoreCase("0501") || errCode.equalsIgnoreCase("0502"))
			        
                    {
						if (i < MAX_RETRY-1)
						{
							EventLog.logException(dse,this,". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
						}
						else
						{
							EventLog.logException(dse,this,". All retries have failed for this transaction..");
							// The fault is thrown only on the last outer pass.
							if( exRedoRetry == ProxyFactoryAbstract.getRedoRetry()-1 )
								throw dse;
							else
							{
								break;
							}
						}
					}
					else
					{
						throw dse;
					}
			    }
			    catch (Exception ex)
                {
					lastException = ex;
					String errorMessage = ex.getMessage();
					String errorMessageToUpperCase = errorMessage == null ? "" : errorMessage.toUpperCase();
					// Retry the same way for deadlock, timeout and illegal state errors raised on the client side.
					if (errorMessageToUpperCase.indexOf("DATABASE DEAD LOCK") >= 0 || errorMessageToUpperCase.indexOf("DATABASE TIMED OUT") >= 0 || errorMessageToUpperCase.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
                    {
						if (i < MAX_RETRY-1)
						{
							EventLog.logException(ex,this,". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
						}
						else
						{
							EventLog.logException(ex,this,". All retries have failed for this transaction..");
							// The same final-pass rule applies to client-side errors.
							if( exRedoRetry == ProxyFactoryAbstract.getRedoRetry()-1 )
								throw ex;
							else
							{
								break;
							}
						}
					}
					else
					{
						throw ex;
					}
			    }
			}
        	exRedoRetry++;
        }
        return equipment;
    }

    /**
     * @see com.allevia.plantops.common.services.ObjectRetrieval#getEquipmentsAtLocation(
     *   long, boolean, com.allevia.plantops.common.dataobjects.DReadInfo)
     */
    @Override
    public com.allevia.plantops.common.dataobjects.DEquipment[] getEquipmentsAtLocation(long key, boolean bRecurse,
        com.allevia.plantops.common.dataobjects.DReadInfo readInfo) throws AlleviaServerException
    {
        // Same retry contract as the other methods. bRecurse is passed to the port unchanged on
        // every attempt.
        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }
        DEquipment[] equipment = null;

		Exception lastException = null;
		// Stays true until the call has succeeded.
		boolean needToRetry = true;

		int exRedoRetry = -1;
		while(needToRetry == true && exRedoRetry < ProxyFactoryAbstract.getRedoRetry())
        {
        	if(exRedoRetry!= -1)
        	{
        		long intervalmilliseconds = getRandomInteger();
        		EventLog.logException(lastException,this," Please ignore this error. This transaction is redo retry " + (exRedoRetry+1) +" times." + "(" + intervalmilliseconds +"," + ProxyFactoryAbstract.getRedoRetry()+")");
        		try
            	{
        	    	Thread.sleep(intervalmilliseconds);
            	}
            	catch (InterruptedException e)
            	{
            		e.printStackTrace();
            	}
        	}
        	for(int i=0;i<MAX_RETRY;i++)
            {
				try
				{
				    // readInfo is fixed again before each attempt.
				    FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					equipment = port.getEquipmentsAtLocation(key, bRecurse, readInfo);
					Object tmpObject = FixArrayWithNullElement.fixObjectArraysAttributesForClient(equipment);
	                // A null array, or a null from the client fix, gives a null result rather than
	                // an empty array.
	                if(equipment != null && tmpObject != null)
	                    equipment = (DEquipment[])equipment.getClass().cast(tmpObject);
	                else
	                    equipment = null;

					needToRetry = false;
					break;

                    }
				catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException ex)
				{
				    AlleviaServerException dse = ex.getFaultInfo();
				    lastException = dse;
					// Retry for deadlock & timeout errors that are returned from the server.
					String errCode = dse.getDError().getMessageId();
					if (errCode == null)
			        {
						errCode = "";
			        }
					if (errCode.equalsIgnoreCase("0501") || errCode.equalsIgnoreCase("0502"))
			        
                    {
						if (i < MAX_RETRY-1)
						{
							EventLog.logException(dse,this,". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
						}
						else
						{
							EventLog.logException(dse,this,". All retries have failed for this transaction..");
							// The fault is thrown only on the last outer pass. Earlier passes
							// break out for a paused redo.
							if( exRedoRetry == ProxyFactoryAbstract.getRedoRetry()-1 )
								throw dse;
							else
							{
								break;
							}
						}
					}
					else
					{
						throw dse;
					}
			    }
			    catch (Exception ex)
                {
					lastException = ex;
					String errorMessage = ex.getMessage();
					String errorMessageToUpperCase = errorMessage == null ? "" : errorMessage.toUpperCase();
					// Retry the same way for deadlock, timeout and illegal state errors raised on the client side.
					if (errorMessageToUpperCase.indexOf("DATABASE DEAD LOCK") >= 0 || errorMessageToUpperCase.indexOf("DATABASE TIMED OUT") >= 0 || errorMessageToUpperCase.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
                    {
						if (i < MAX_RETRY-1)
						{
							EventLog.logException(ex,this,". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
						}
						else
						{
							EventLog.logException(ex,this,". All retries have failed for this transaction..");
							// The same final-pass rule applies to client-side errors.
							if( exRedoRetry == ProxyFactoryAbstract.getRedoRetry()-1 )
								throw ex;
							else
							{
								break;
							}
						}
					}
					else
					{
						throw ex;
					}
			    }
			}
        	exRedoRetry++;
        }
        
        return equipment;
    }

    /**
     * @see com.allevia.plantops.common.services.ObjectRetrieval#getEquipmentsByEquipmentClassKey(
     *   long, com.allevia.plantops.common.dataobjects.DReadInfo)
     */
    @Override
    public com.allevia.plantops.common.dataobjects.DEquipment[] getEquipmentsByEquipmentClassKey(long key,
        com.allevia.plantops.common.dataobjects.DReadInfo readInfo) throws AlleviaServerException
    {
        // Same retry contract as the other methods in this class.
        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }
        DEquipment[] equipment = null;

		Exception lastException = null;
		// Stays true until the call has succeeded.
		boolean needToRetry = true;

		int exRedoRetry = -1;
		while(needToRetry == true && exRedoRetry < ProxyFactoryAbstract.getRedoRetry())
        {
        	if(exRedoRetry!= -1)
        	{
        		long intervalmilliseconds = getRandomInteger();
        		EventLog.logException(lastException,this," Please ignore this error. This transaction is redo retry " + (exRedoRetry+1) +" times." + "(" + intervalmilliseconds +"," + ProxyFactoryAbstract.getRedoRetry()+")");
        		try
            	{
        	    	Thread.sleep(intervalmilliseconds);
            	}
            	catch (InterruptedException e)
            	{
            		e.printStackTrace();
            	}
        	}
        	for(int i=0;i<MAX_RETRY;i++)
            {
				try
				{
				    // readInfo is fixed for the server before every attempt.
				    FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					equipment = port.getEquipmentsByEquipmentClassKey(key, readInfo);
					Object tmpObject = FixArrayWithNullElement.fixObjectArraysAttributesForClient(equipment);
	                if(equipment != null && tmpObject != null)
	                    equipment = (DEquipment[])equipment.getClass().cast(tmpObject);
	                else
	                    equipment = null;

					// Success ends both the inner and the outer loop.
					needToRetry = false;
					break;

                    }
				catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException ex)
				{
				    AlleviaServerException dse = ex.getFaultInfo();
				    lastException = dse;
					// Retry for deadlock & timeout errors that are returned from the server.
					String errCode = dse.getDError().getMessageId();
					if (errCode == null)
			        {
						errCode = "";
			        }
					if (errCode.equalsIgnoreCase("0501") || errCode.equalsIgnoreCase("0502"))
			        
                    {
						if (i < MAX_RETRY-1)
						{
							EventLog.logException(dse,this,". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
						}
						else
						{
							EventLog.logException(dse,this,". All retries have failed for this transaction..");
							// The fault is thrown only on the last outer pass.
							if( exRedoRetry == ProxyFactoryAbstract.getRedoRetry()-1 )
								throw dse;
							else
							{
								break;
							}
						}
					}
					else
					{
						throw dse;
					}
			    }
			    catch (Exception ex)
                {
					lastException = ex;
					String errorMessage = ex.getMessage();
					String errorMessageToUpperCase = errorMessage == null ? "" : errorMessage.toUpperCase();
					// Retry the same way for deadlock, timeout and illegal state errors raised on the client side.
					if (errorMessageToUpperCase.indexOf("DATABASE DEAD LOCK") >= 0 || errorMessageToUpperCase.indexOf("DATABASE TIMED OUT") >= 0 || errorMessageToUpperCase.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
                    {
						if (i < MAX_RETRY-1)
						{
							EventLog.logException(ex,this,". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
						}
						else
						{
							EventLog.logException(ex,this,". All retries have failed for this transaction..");
							// The same final-pass rule applies to client-side errors.
							if( exRedoRetry == ProxyFactoryAbstract.getRedoRetry()-1 )
								throw ex;
							else
							{
								break;
							}
						}
					}
					else
					{
						throw ex;
					}
			    }
			}
        	exRedoRetry++;
        }
        
        return equipment;
    }

}
