package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DList;
import com.allevia.plantops.common.dataobjects.DLocale;
import com.allevia.plantops.common.dataobjects.DLocation;
import com.allevia.plantops.common.dataobjects.DLot;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRetrieval;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/**
 * Client-side proxy for the object retrieval service. Every call runs through the same two-level
 * retry wrapper around the SOAP port, and the methods differ only in the port operation and the
 * arguments they prepare.
 */
public class ObjectRetrievalSOAPImpl implements ObjectRetrieval, IServiceSOAPImpl 
{

	
    /**
     * Returns the lists matching the filter. The retry rules are the same as in every method of
     * this class and are described here once.
     */
    @Override
    public DList[] getLists(DFilter arg_filter, DReadInfo arg_info) throws AlleviaServerException 
    {
    	// A call made before login fails at once with an unchecked exception and never reaches the
    	// port.
    	if (!loggedIn) 
    		throw new RuntimeException("Not logged in");          
    	
    	DList[] dList = null;
    	// Despite its name, this holds the most recent failure, because every catch overwrites it.
    	// It is only read to log the cause of the previous round.
    	Exception firstTryEx = null;
    	boolean executedSuccessfully = false;
    	// The outer loop counts redo rounds. It starts at -1, so it runs getRedoRetry()+1 rounds.
    	// With getRedoRetry() == 2, the rounds are -1, 0 and 1, each with up to MAX_RETRY (4)
    	// attempts, so there are at most 12 calls. It stops as soon as one call succeeds.
    	for(int nRedoRetryWait=-1; !executedSuccessfully && 
		                               nRedoRetryWait<ProxyFactoryAbstract.getRedoRetry(); 
		                               nRedoRetryWait++)
		{
    		// Only the rounds after the first wait and log before trying again. The first round
    		// runs straight away.
    		if (nRedoRetryWait != -1) 
			{
    			long timeToWait = ObjectRetrievalSOAPImpl.getRandomInteger();
				EventLog.logException(firstTryEx, this,
					              " Please ignore this error. This transaction is redo retry " +
								  (nRedoRetryWait+1)+" times.("+timeToWait+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try 
				{
					// If the sleep is interrupted, the stack trace is printed and the round
					// carries on without waiting the full time. The interrupt is not passed on.
					Thread.sleep(timeToWait);
				}
				catch (InterruptedException e1) 
				{
					e1.printStackTrace();
				}			
			}
    		
    		// The inner loop makes up to MAX_RETRY quick attempts with no pause between them.
    		for(int i=0; !executedSuccessfully && i < MAX_RETRY; i++)
    		{
    			try 
      			{ 
    				// The arguments are prepared again on every attempt, not once before the
    				// loops, so each retry sends them in the form the server expects.
    				FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg_filter);
    				FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg_info);
    				
    				dList = this.port.getLists(arg_filter, arg_info);
    				
    				// The reply is converted for client use, and the converted object replaces the
    				// raw reply.
    				Object d = FixArrayWithNullElement.fixObjectArraysAttributesForClient(dList);
    				
    				
    				// If either the reply or its converted form is null, the method returns null
    				// rather than throwing. The cast to the reply's own runtime class keeps the
    				// declared type.
    				dList = (dList!= null &&  d != null ) ? ((DList[])dList.getClass().cast(d)) : null;
    				
    				executedSuccessfully = true;      				
    				
    			}
    			 catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException de) 
				{				
					// The transport fault is unwrapped, and its fault info is what gets logged and
					// rethrown.
					AlleviaServerException dse = de.getFaultInfo();
					firstTryEx = dse;
					String msgID = dse.getDError().getMessageId();
					// A missing message id becomes an empty string, so it matches neither
					// retryable id and the fault is rethrown at once.
					if (msgID == null)
						msgID="";
					
					// Only these two message ids are retried. The match ignores case.
					if (   (msgID.equalsIgnoreCase("0501"))||
						   (msgID.equalsIgnoreCase("0502"))   ) 
					{
						// Attempts before the last one in a round are only logged, and the inner
						// loop goes on.
						if (i < MAX_RETRY-1)
						{
							EventLog.logException(dse, this, 
									". Please ignore this error. This transaction is being re-executed "+(i+1)+" time(s).");
						}
						else
						{
							EventLog.logException(dse, this, ". All retries have failed for this transaction..");
							// After the last attempt of a round, the fault is thrown only in the
							// final redo round (index getRedoRetry()-1). In earlier rounds the
							// inner loop ends, and the outer loop waits and starts a new round.
							// When getRedoRetry() returns 0, the only round has index -1, which
							// equals 0-1, so the fault is thrown after the first four attempts.
							if(nRedoRetryWait == ProxyFactoryAbstract.getRedoRetry()-1)
								throw dse;
						}						
					} 
					else
					{
						// Rethrow everything but message ids 0501 and 0502
						throw dse;
					}						
				} 
				
				catch(Exception ex)
				{
					firstTryEx = ex;
					String msg = ex.getMessage();
					
					// The message is upper-cased so the substring checks below ignore case. A null
					// message becomes empty and is not retried.
					msg = ((msg == null) ? "" : msg.toUpperCase());
					
					// Only failures whose text contains one of these phrases are retried. Any
					// other exception is rethrown on its first occurrence.
					if((msg.indexOf("DATABASE DEAD LOCK")>= 0)      ||
					   (msg.indexOf("DATABASE TIMED OUT")>= 0)      ||
					   (msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>= 0) )
					{
						if (i < MAX_RETRY-1)
						{
							EventLog.logException(ex, this, 
									". Please ignore this error. This transaction is being re-executed "+(i+1)+" times.");
						}
						else
						{
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							// Same rule as for the service fault: the exception is raised only on
							// the last attempt of the final redo round.
							if(nRedoRetryWait == ProxyFactoryAbstract.getRedoRetry()-1)
								throw ex;																					
						}						
					} 
					else
					{
						throw ex;
					}
				}				
    		}
		}
    	                                 		
    	// This is reached only after a successful call. Every exhausted path throws before the
    	// loops end.
    	return dList;
    
    }	
    /**
     * Reads one locale by name with the same retry rules as getLists. Only the read info is
     * prepared for the server.
     */
    @Override
    public DLocale getLocaleByName(String arg_name, DReadInfo arg_info) throws AlleviaServerException 
    {
    	if (!loggedIn) 
    		throw new RuntimeException("Not logged in");          
    	
    	DLocale dLocale = null;
    	Exception firstTryEx = null;
    	boolean executedSuccessfully = false;
    	for(int nRedoRetryWait=-1; !executedSuccessfully && 
		                               nRedoRetryWait<ProxyFactoryAbstract.getRedoRetry(); 
		                               nRedoRetryWait++)
		{
    		if (nRedoRetryWait != -1) 
			{
    			long timeToWait = ObjectRetrievalSOAPImpl.getRandomInteger();
				EventLog.logException(firstTryEx, this,
					              " Please ignore this error. This transaction is redo retry " +
								  (nRedoRetryWait+1)+" times.("+timeToWait+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try 
				{
					Thread.sleep(timeToWait);
				}
				catch (InterruptedException e1) 
				{
					e1.printStackTrace();
				}			
			}
    		
    		for(int i=0; !executedSuccessfully && i < MAX_RETRY; i++)
    		{
    			try 
      			{ 
    				FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg_info);
    				
    				dLocale = this.port.getLocaleByName(arg_name, arg_info);
    				
    				Object d = FixArrayWithNullElement.fixObjectArraysAttributesForClient(dLocale);
    				
    				
    				// A null reply or a null converted form gives a null result.
    				dLocale = (dLocale!= null &&  d != null ) ? ((DLocale)dLocale.getClass().cast(d)) : null;
    				
    				executedSuccessfully = true;      				
    				
    			}
    			 catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException de) 
				{				
					AlleviaServerException dse = de.getFaultInfo();
					firstTryEx = dse;
					String msgID = dse.getDError().getMessageId();
					if (msgID == null)
						msgID="";
					
					if (   (msgID.equalsIgnoreCase("0501"))||
						   (msgID.equalsIgnoreCase("0502"))   ) 
					{
						if (i < MAX_RETRY-1)
						{
							EventLog.logException(dse, this, 
									". Please ignore this error. This transaction is being re-executed "+(i+1)+" time(s).");
						}
						else
						{
							EventLog.logException(dse, this, ". All retries have failed for this transaction..");
							// The fault is thrown only on the last attempt of the final redo
							// round. Otherwise a new round follows after the wait.
							if(nRedoRetryWait == ProxyFactoryAbstract.getRedoRetry()-1)
								throw dse;
						}						
					} 
					else
					{
						// Rethrow everything but message ids 0501 and 0502
						throw dse;
					}						
				} 
				
				catch(Exception ex)
				{
					firstTryEx = ex;
					String msg = ex.getMessage();
					
					msg = ((msg == null) ? "" : msg.toUpperCase());
					
					if((msg.indexOf("DATABASE DEAD LOCK")>= 0)      ||
					   (msg.indexOf("DATABASE TIMED OUT")>= 0)      ||
					   (msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>= 0) )
					{
						if (i < MAX_RETRY-1)
						{
							EventLog.logException(ex, this, 
									". Please ignore this error. This transaction is being re-executed "+(i+1)+" times.");
						}
						else
						{
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if(nRedoRetryWait == ProxyFactoryAbstract.getRedoRetry()-1)
								throw ex;																					
						}						
					} 
					else
					{
						throw ex;
					}
				}				
    		}
		}
    	                                 		
    	return dLocale;
    
    }
    /**
     * Reads the locales matching the filter with the same retry rules as getLists. Both the filter
     * and the read info are prepared again on every attempt.
     */
    @Override
    public DLocale[] getLocales(DFilter filter, DReadInfo info) throws AlleviaServerException 
    {
    	if (!loggedIn) 
    		throw new RuntimeException("Not logged in");          
    	
    	DLocale[] DLocales = null;
    	Exception firstTryEx = null;
    	boolean executedSuccessfully = false;
    	for(int nRedoRetryWait=-1; !executedSuccessfully && 
		                               nRedoRetryWait<ProxyFactoryAbstract.getRedoRetry(); 
		                               nRedoRetryWait++)
		{
    		if (nRedoRetryWait != -1) 
			{
    			long timeToWait = ObjectRetrievalSOAPImpl.getRandomInteger();
				EventLog.logException(firstTryEx, this,
					              " Please ignore this error. This transaction is redo retry " +
								  (nRedoRetryWait+1)+" times.("+timeToWait+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try 
				{
					Thread.sleep(timeToWait);
				}
				catch (InterruptedException e1) 
				{
					e1.printStackTrace();
				}			
			}
    		
    		for(int i=0; !executedSuccessfully && i < MAX_RETRY; i++)
    		{
    			try 
      			{ 
    				FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
    				FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
    				
    				DLocales = this.port.getLocales(filter, info);
    				
    				Object d = FixArrayWithNullElement.fixObjectArraysAttributesForClient(DLocales);
    				
    				
    				// The array is cast back to its own runtime class. A null reply or a null
    				// converted form gives null.
    				DLocales = (DLocales!= null &&  d != null ) ? ((DLocale[])DLocales.getClass().cast(d)) : null;
    				
    				executedSuccessfully = true;      				
    				
    			}
    			 catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException de) 
				{				
					AlleviaServerException dse = de.getFaultInfo();
					firstTryEx = dse;
					String msgID = dse.getDError().getMessageId();
					if (msgID == null)
						msgID="";
					
					if (   (msgID.equalsIgnoreCase("0501"))||
						   (msgID.equalsIgnoreCase("0502"))   ) 
					{
						if (i < MAX_RETRY-1)
						{
							EventLog.logException(dse, this, 
									". Please ignore this error. This transaction is being re-executed "+(i+1)+" time(s).");
						}
						else
						{
							EventLog.logException(dse, this, ". All retries have failed for this transaction..");
							if(nRedoRetryWait == ProxyFactoryAbstract.getRedoRetry()-1)
								throw dse;
						}						
					} 
					else
					{
						// Rethrow everything but message ids 0501 and 0502
						throw dse;
					}						
				} 
				
				catch(Exception ex)
				{
					firstTryEx = ex;
					String msg = ex.getMessage();
					
					msg = ((msg == null) ? "" : msg.toUpperCase());
					
					if((msg.indexOf("DATABASE DEAD LOCK")>= 0)      ||
					   (msg.indexOf("DATABASE TIMED OUT")>= 0)      ||
					   (msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>= 0) )
					{
						if (i < MAX_RETRY-1)
						{
							EventLog.logException(ex, this, 
									". Please ignore this error. This transaction is being re-executed "+(i+1)+" times.");
						}
						else
						{
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if(nRedoRetryWait == ProxyFactoryAbstract.getRedoRetry()-1)
								throw ex;																					
						}						
					} 
					else
					{
						throw ex;
					}
				}				
    		}
		}
    	                                 		
    	return DLocales;
    
    }
    /**
     * Reads one location by key with the same retry rules as getLists. The key is passed as given.
     */
    @Override
    public DLocation getLocationByKey(long arg_key, DReadInfo arg_info) throws AlleviaServerException 
    {
    	if (!loggedIn) 
    		throw new RuntimeException("Not logged in");          
    	
    	DLocation dLocation = null;
    	Exception firstTryEx = null;
    	boolean executedSuccessfully = false;
    	for(int nRedoRetryWait=-1; !executedSuccessfully && 
		                               nRedoRetryWait<ProxyFactoryAbstract.getRedoRetry(); 
		                               nRedoRetryWait++)
		{
    		if (nRedoRetryWait != -1) 
			{
    			long timeToWait = ObjectRetrievalSOAPImpl.getRandomInteger();
				EventLog.logException(firstTryEx, this,
					              " Please ignore this error. This transaction is redo retry " +
								  (nRedoRetryWait+1)+" times.("+timeToWait+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try 
				{
					Thread.sleep(timeToWait);
				}
				catch (InterruptedException e1) 
				{
					e1.printStackTrace();
				}			
			}
    		
    		for(int i=0; !executedSuccessfully && i < MAX_RETRY; i++)
    		{
    			try 
      			{ 
    				FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg_info);
    				
    				dLocation = this.port.getLocationByKey(arg_key, arg_info);
    				
    				Object d = FixArrayWithNullElement.fixObjectArraysAttributesForClient(dLocation);
    				
    				
    				// A null reply or a null converted form gives a null result.
    				dLocation = (dLocation!= null &&  d != null ) ? ((DLocation)dLocation.getClass().cast(d)) : null;
    				
    				executedSuccessfully = true;      				
    				
    			}
    			 catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException de) 
				{				
					AlleviaServerException dse = de.getFaultInfo();
					firstTryEx = dse;
					String msgID = dse.getDError().getMessageId();
					if (msgID == null)
						msgID="";
					
					if (   (msgID.equalsIgnoreCase("0501"))||
						   (msgID.equalsIgnoreCase("0502"))   ) 
					{
						if (i < MAX_RETRY-1)
						{
							EventLog.logException(dse, this, 
									". Please ignore this error. This transaction is being re-executed "+(i+1)+" time(s).");
						}
						else
						{
							EventLog.logException(dse, this, ". All retries have failed for this transaction..");
							if(nRedoRetryWait == ProxyFactoryAbstract.getRedoRetry()-1)
								throw dse;
						}						
					} 
					else
					{
						// Rethrow everything but message ids 0501 and 0502
						throw dse;
					}						
				} 
				
				catch(Exception ex)
				{
					firstTryEx = ex;
					String msg = ex.getMessage();
					
					msg = ((msg == null) ? "" : msg.toUpperCase());
					
					if((msg.indexOf("DATABASE DEAD LOCK")>= 0)      ||
					   (msg.indexOf("DATABASE TIMED OUT")>= 0)      ||
					   (msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>= 0) )
					{
						if (i < MAX_RETRY-1)
						{
							EventLog.logException(ex, this, 
									". Please ignore this error. This transaction is being re-executed "+(i+1)+" times.");
						}
						else
						{
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if(nRedoRetryWait == ProxyFactoryAbstract.getRedoRetry()-1)
								throw ex;																					
						}						
					} 
					else
					{
						throw ex;
					}
				}				
    		}
		}
    	                                 		
    	return dLocation;
    
    }
    /**
     * Reads one location by name with the same retry rules as getLists.
     */
    @Override
    public DLocation getLocationByName(String arg_locationName, DReadInfo arg_info) throws AlleviaServerException 
    {
    	if (!loggedIn) 
    		throw new RuntimeException("Not logged in");          
    	
    	DLocation dLocation = null;
    	Exception firstTryEx = null;
    	boolean executedSuccessfully = false;
    	for(int nRedoRetryWait=-1; !executedSuccessfully && 
		                               nRedoRetryWait<ProxyFactoryAbstract.getRedoRetry(); 
		                               nRedoRetryWait++)
		{
    		if (nRedoRetryWait != -1) 
			{
    			long timeToWait = ObjectRetrievalSOAPImpl.getRandomInteger();
				EventLog.logException(firstTryEx, this,
					              " Please ignore this error. This transaction is redo retry " +
								  (nRedoRetryWait+1)+" times.("+timeToWait+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try 
				{
					Thread.sleep(timeToWait);
				}
				catch (InterruptedException e1) 
				{
					e1.printStackTrace();
				}			
			}
    		
    		for(int i=0; !executedSuccessfully && i < MAX_RETRY; i++)
    		{
    			try 
      			{ 
    				FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg_info);
    				
    				dLocation = this.port.getLocationByName(arg_locationName, arg_info);
    				
    				Object d = FixArrayWithNullElement.fixObjectArraysAttributesForClient(dLocation);
    				
    				
    				// A null reply or a null converted form gives a null result.
    				dLocation = (dLocation!= null &&  d != null ) ? ((DLocation)dLocation.getClass().cast(d)) : null;
    				
    				executedSuccessfully = true;      				
    				
    			}
    			 catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException de) 
				{				
					AlleviaServerException dse = de.getFaultInfo();
					firstTryEx = dse;
					String msgID = dse.getDError().getMessageId();
					if (msgID == null)
						msgID="";
					
					if (   (msgID.equalsIgnoreCase("0501"))||
						   (msgID.equalsIgnoreCase("0502"))   ) 
					{
						if (i < MAX_RETRY-1)
						{
							EventLog.logException(dse, this, 
									". Please ignore this error. This transaction is being re-executed "+(i+1)+" time(s).");
						}
						else
						{
							EventLog.logException(dse, this, ". All retries have failed for this transaction..");
							if(nRedoRetryWait == ProxyFactoryAbstract.getRedoRetry()-1)
								throw dse;
						}						
					} 
					else
					{
						// Rethrow everything but message ids 0501 and 0502
						throw dse;
					}						
				} 
				
				catch(Exception ex)
				{
					firstTryEx = ex;
					String msg = ex.getMessage();
					
					msg = ((msg == null) ? "" : msg.toUpperCase());
					
					if((msg.indexOf("DATABASE DEAD LOCK")>= 0)      ||
					   (msg.indexOf("DATABASE TIMED OUT")>= 0)      ||
					   (msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>= 0) )
					{
						if (i < MAX_RETRY-1)
						{
							EventLog.logException(ex, this, 
									". Please ignore this error. This transaction is being re-executed "+(i+1)+" times.");
						}
						else
						{
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if(nRedoRetryWait == ProxyFactoryAbstract.getRedoRetry()-1)
								throw ex;																					
						}						
					} 
					else
					{
						throw ex;
					}
				}				
    		}
		}
    	                                 		
    	return dLocation;
    
    }
    /**
     * Reads the locations matching the filter with the same retry rules as getLists.
     */
    @Override
    public DLocation[] getLocations(DFilter filter, DReadInfo info) throws AlleviaServerException 
    {
    	if (!loggedIn) 
    		throw new RuntimeException("Not logged in");          
    	
    	DLocation[] DLocations = null;
    	Exception firstTryEx = null;
    	boolean executedSuccessfully = false;
    	for(int nRedoRetryWait=-1; !executedSuccessfully && 
		                               nRedoRetryWait<ProxyFactoryAbstract.getRedoRetry(); 
		                               nRedoRetryWait++)
		{
    		if (nRedoRetryWait != -1) 
			{
    			long timeToWait = ObjectRetrievalSOAPImpl.getRandomInteger();
				EventLog.logException(firstTryEx, this,
					              " Please ignore this error. This transaction is redo retry " +
								  (nRedoRetryWait+1)+" times.("+timeToWait+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try 
				{
					Thread.sleep(timeToWait);
				}
				catch (InterruptedException e1) 
				{
					e1.printStackTrace();
				}			
			}
    		
    		for(int i=0; !executedSuccessfully && i < MAX_RETRY; i++)
    		{
    			try 
      			{ 
    				FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
    				FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
    				
    				DLocations = this.port.getLocations(filter, info);
    				
    				Object d = FixArrayWithNullElement.fixObjectArraysAttributesForClient(DLocations);
    				
    				
    				// The array is cast back to its own runtime class. A null reply or a null
    				// converted form gives null.
    				DLocations = (DLocations!= null &&  d != null ) ? ((DLocation[])DLocations.getClass().cast(d)) : null;
    				
    				executedSuccessfully = true;      				
    				
    			}
    			 catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException de) 
				{				
					AlleviaServerException dse = de.getFaultInfo();
					firstTryEx = dse;
					String msgID = dse.getDError().getMessageId();
					if (msgID == null)
						msgID="";
					
					if (   (msgID.equalsIgnoreCase("0501"))||
						   (msgID.equalsIgnoreCase("0502"))   ) 
					{
						if (i < MAX_RETRY-1)
						{
							EventLog.logException(dse, this, 
									". Please ignore this error. This transaction is being re-executed "+(i+1)+" time(s).");
						}
						else
						{
							EventLog.logException(dse, this, ". All retries have failed for this transaction..");
							if(nRedoRetryWait == ProxyFactoryAbstract.getRedoRetry()-1)
								throw dse;
						}						
					} 
					else
					{
						// Rethrow everything but message ids 0501 and 0502
						throw dse;
					}						
				} 
				
				catch(Exception ex)
				{
					firstTryEx = ex;
					String msg = ex.getMessage();
					
					msg = ((msg == null) ? "" : msg.toUpperCase());
					
					if((msg.indexOf("DATABASE DEAD LOCK")>= 0)      ||
					   (msg.indexOf("DATABASE TIMED OUT")>= 0)      ||
					   (msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>= 0) )
					{
						if (i < MAX_RETRY-1)
						{
							EventLog.logException(ex, this, 
									". Please ignore this error. This transaction is being re-executed "+(i+1)+" times.");
						}
						else
						{
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if(nRedoRetryWait == ProxyFactoryAbstract.getRedoRetry()-1)
								// Re- throw Exception
								throw ex;										
						}						
					} 
					else
					{
						// Re- throw Exception
						throw ex;
					}
				}				
    		}
		}
    	                                 		
    	return DLocations;
    
    }
    /**
     * Reads one lot by key and key subtype with the same retry rules as getLists. Only the read
     * info is prepared for the server.
     */
    @Override
    public DLot getLotByKey(long arg_key, short arg_keySubType, DReadInfo arg_readInfo) throws AlleviaServerException 
    {
    	if (!loggedIn) 
    		throw new RuntimeException("Not logged in");          
    	
    	DLot dLot = null;
    	Exception firstTryEx = null;
    	boolean executedSuccessfully = false;
    	for(int nRedoRetryWait=-1; !executedSuccessfully && 
		                               nRedoRetryWait<ProxyFactoryAbstract.getRedoRetry(); 
		                               nRedoRetryWait++)
		{
    		if (nRedoRetryWait != -1) 
			{
    			long timeToWait = ObjectRetrievalSOAPImpl.getRandomInteger();
				EventLog.logException(firstTryEx, this,
					              " Please ignore this error. This transaction is redo retry " +
								  (nRedoRetryWait+1)+" times.("+timeToWait+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try 
				{
					Thread.sleep(timeToWait);
				}
				catch (InterruptedException e1) 
				{
					e1.printStackTrace();
				}			
			}
    		
    		for(int i=0; !executedSuccessfully && i < MAX_RETRY; i++)
    		{
    			try 
      			{ 
    				FixArrayWithNullElement.fixObjectArraysAttributesForServer(arg_readInfo);
    				
    				dLot = this.port.getLotByKey(arg_key, arg_keySubType, arg_readInfo);
    				
    				Object d = FixArrayWithNullElement.fixObjectArraysAttributesForClient(dLot);
    				
    				
    				// A null reply or a null converted form gives a null result.
    				dLot = (dLot!= null &&  d != null ) ? ((DLot)dLot.getClass().cast(d)) : null;
    				
    				executedSuccessfully = true;      				
    				
    			}
    			 catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException de) 
				{				
					AlleviaServerException dse = de.getFaultInfo();
					firstTryEx = dse;
					String msgID = dse.getDError().getMessageId();
					if (msgID == null)
						msgID="";
					
					if (   (msgID.equalsIgnoreCase("0501"))||
						   (msgID.equalsIgnoreCase("0502"))   ) 
					{
						if (i < MAX_RETRY-1)
						{
							EventLog.logException(dse, this, 
									". Please ignore this error. This transaction is being re-executed "+(i+1)+" time(s).");
						}
						else
						{
							EventLog.logException(dse, this, ". All retries have failed for this transaction..");
							// The fault is thrown only on the last attempt of the final redo
							// round.
							if(nRedoRetryWait == ProxyFactoryAbstract.getRedoRetry()-1)
								throw dse;
						}						
					} 
					else
					{
						// Rethrow everything but message ids 0501 and 0502
						throw dse;
					}						
				} 
				
				catch(Exception ex)
				{
					firstTryEx = ex;
					String msg = ex.getMessage();
					
					msg = ((msg == null) ? "" : msg.toUpperCase());
					
					if((msg.indexOf("DATABASE DEAD LOCK")>= 0)      ||
					   (msg.indexOf("DATABASE TIMED OUT")>= 0)      ||
					   (msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>= 0) )
					{
						if (i < MAX_RETRY-1)
						{
							EventLog.logException(ex, this, 
									". Please ignore this error. This transaction is being re-executed "+(i+1)+" times.");
						}
						else
						{
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if(nRedoRetryWait == ProxyFactoryAbstract.getRedoRetry()-1)
								throw ex;																					
						}						
					} 
					else
					{
						throw ex;
					}
				}				
    		}
		}
    	                                 		
    	return dLot;
    
    }

    /** Maximum number of retries of a transaction within one redo round */
	private  static int MAX_RETRY = 4;
	
	/**
	 * The generated service port that every method calls. The retry wrappers do not check it for
	 * null.
	 */
	private com.allevia.plantops.common.services.objectretrieval.ObjectRetrieval  port;
	
	/**
	 * Starts false. Every method checks it first and refuses to call the port while it is false.
	 */
	private boolean loggedIn =false;
	
}
