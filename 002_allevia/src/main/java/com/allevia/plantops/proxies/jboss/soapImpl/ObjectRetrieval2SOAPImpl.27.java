package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DStorageZone;
import com.allevia.plantops.common.dataobjects.DSublot;
import com.allevia.plantops.common.dataobjects.DSublotStorageHistory;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRetrieval2;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/**
 * This is a SOAP-backed ObjectRetrieval2 that forwards each call to port. Every method wraps its
 * call in the same two-level retry: inner attempts up to MAX_RETRY, and outer redo passes
 * separated by a random pause.
 */
public class ObjectRetrieval2SOAPImpl implements ObjectRetrieval2, IServiceSOAPImpl
{
	/**
	 * This is the number of immediate attempts within each outer redo pass.
	 */
	private static int		MAX_RETRY	= 4;
	private boolean 		loggedIn	= false;
	private com.allevia.plantops.common.services.objectretrieval2.ObjectRetrieval2		port;


	@Override
	public DStorageZone getStorageZoneByKey(long key, DReadInfo readInfo) throws AlleviaServerException
	{
		// Every call requires a prior login. The check runs before any retry logic, so nothing is
		// sent to the server when it fails.
		if(!this.loggedIn) throw new RuntimeException("Not logged in");
		
		boolean flag = true;
		DStorageZone result = null;
		Exception cexception = null;
	    // The outer loop starts at -1 so the first pass runs without a pause, and each later pass
	    // is one redo. There are getRedoRetry() + 1 passes, each with up to MAX_RETRY calls. For
	    // example, a redo retry of 2 gives 3 passes of 4, so at most 12 server calls. With a redo
	    // retry of 0, exactly one pass of up to 4 calls runs.
	    for (int ii=-1; flag && ii < ProxyFactoryAbstract.getRedoRetry(); ii++) //All the transaction will re-execute RedoRetry times unless success is found
	    {
	    	if (ii != -1)
	    	{
                long sleepTime = getRandomInteger();
    			// cexception holds the last failure seen in the previous pass. The pause length
    			// comes from getRandomInteger() and is passed to Thread.sleep as milliseconds, so
    			// passes are spread apart in time.
    			EventLog.logException(cexception, this, " Please ignore this error. This transaction is redo retry " + (ii + 1) +" times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
    			try {
                    // If the sleep is interrupted, the stack trace is printed and the next pass
                    // still starts straight away.
                    Thread.sleep(sleepTime);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
	    	}	
	        
		    for (int i=0; flag && i < MAX_RETRY ; i++) //All the transaction will re-execute MAX_RETRY times unless success is found
		    {
		    	try
		        {
		            // The request arguments are prepared again before every attempt, including
		            // retries, so each call sends them in server form.
		            FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
		        	
		        	result = this.port.getStorageZoneByKey(key, readInfo);
		    		Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
		    		// The fixed copy is cast back to the runtime class of the server result. If
		    		// either the server result or the fixed copy is null, the method yields null
		    		// rather than a partial object.
		    		result = (result!=null&&obj!=null)?result.getClass().cast(obj):null;
		    		// Clearing flag ends both the inner and the outer loop, so the first
		    		// successful call decides the result.
		    		flag = false;
		        }
		        catch(com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException de) 
		        {
		        	AlleviaServerException fault = de.getFaultInfo();
			        // Remember the fault so that the pause at the start of the next outer pass can
			        // log the failure that caused it.
			        cexception = fault;
		        	String mid = fault.getDError().getMessageId();
		        	mid = (mid==null)?"":mid;
		        	// Only server faults whose message id is 0501 or 0502 are retried. The match
		        	// ignores case. A null id is treated as empty, so it never matches and the
		        	// fault propagates immediately without any retry.
		        	if (!mid.equalsIgnoreCase("0501") && !mid.equalsIgnoreCase("0502")) //If the Message Id is "0501" or "0502", redo
		        	{
		        		throw fault;
		        	}
			        else 
			        {
					    // Attempts before the last inner one only log and loop again. Nothing is
					    // thrown here.
					    if (i < MAX_RETRY - 1) EventLog.logException(fault, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) +" time(s).");
					    else 
					    {
					    	EventLog.logException(fault, this, ". All retries have failed for this transaction..");
			        		// A retryable fault on the last inner attempt is rethrown only on the
			        		// pass where ii equals getRedoRetry() - 1. On every other pass the
			        		// outer loop continues to its next pass, after the logged pause.
			        		if (ii == ProxyFactoryAbstract.getRedoRetry() - 1) throw fault;
						}
					}
		        }
		        catch(Exception de) //It can be a database deadlock/timeout or java.lang.IllegalStateException, re-execute
		        {
		        	// Exceptions other than server faults are retried only when their message
		        	// names a deadlock, a timeout or an IllegalStateException. Any other exception
		        	// is rethrown unchanged.
		        	cexception = de;
		        	String emsg = de.getMessage();
		        	emsg = (emsg==null)?"":emsg;
					emsg = emsg.toUpperCase();
					// The match is a case-insensitive substring test, because both the message and
					// the patterns are upper case. A null message becomes empty and so matches
					// nothing, which means the exception is rethrown at once.
					if (0 <= emsg.indexOf("DATABASE DEAD LOCK") || 0 <= emsg.indexOf("DATABASE TIMED OUT") || 0 <= emsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION"))
					{
					    if (i < MAX_RETRY - 1) EventLog.logException(de, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
					    else 
					    {
					    	EventLog.logException(de, this, ". All retries have failed for this transaction..");
			        		// This uses the same rule as the fault branch: the exception is
			        		// rethrown only when ii equals getRedoRetry() - 1. Otherwise control
			        		// falls through to the next outer pass.
			        		if (ii == ProxyFactoryAbstract.getRedoRetry() - 1) throw de;
					    }
					}	
					else throw de;
		        }
		    }
	    }
		// On success this holds the fixed server result. It may be null when the server or the
		// fixer returned null.
		return result;
	}

	@Override
	public DStorageZone getStorageZoneByName(String name, DReadInfo readInfo) throws AlleviaServerException
	{
		// The login check, retry rules and result handling are the same as in getStorageZoneByKey.
		if(!this.loggedIn) throw new RuntimeException("Not logged in");
		
		boolean flag = true;
		DStorageZone result = null;
		Exception cexception = null;
	    // There are getRedoRetry() + 1 passes of up to MAX_RETRY attempts each. The first pass
	    // runs without a pause.
	    for (int ii=-1; flag && ii < ProxyFactoryAbstract.getRedoRetry(); ii++) //All the transaction will re-execute RedoRetry times unless success is found
	    {
	    	if (ii != -1)
	    	{
                long sleepTime = getRandomInteger();
    			EventLog.logException(cexception, this, " Please ignore this error. This transaction is redo retry " + (ii + 1) +" times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
    			try {
                    Thread.sleep(sleepTime);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
	    	}	
	        
		    for (int i=0; flag && i < MAX_RETRY ; i++) //All the transaction will re-execute MAX_RETRY times unless success is found
		    {
		    	try
		        {
		            FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
		        	
		        	result = this.port.getStorageZoneByName(name, readInfo);
		    		Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
		    		result = (result!=null&&obj!=null)?result.getClass().cast(obj):null;
		    		flag = false;
		        }
		        catch(com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException de) 
		        {
		        	AlleviaServerException fault = de.getFaultInfo();
			        cexception = fault;
		        	String mid = fault.getDError().getMessageId();
		        	mid = (mid==null)?"":mid;
		        	// Only message ids 0501 and 0502 are retried, ignoring case. Any other id, or
		        	// a null id, is rethrown at once.
		        	if (!mid.equalsIgnoreCase("0501") && !mid.equalsIgnoreCase("0502")) //If the Message Id is "0501" or "0502", redo
		        	{
		        		throw fault;
		        	}
			        else 
			        {
					    if (i < MAX_RETRY - 1) EventLog.logException(fault, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) +" time(s).");
					    else 
					    {
					    	EventLog.logException(fault, this, ". All retries have failed for this transaction..");
			        		if (ii == ProxyFactoryAbstract.getRedoRetry() - 1) throw fault;
						}
					}
		        }
		        catch(Exception de) //It can be a database deadlock/timeout or java.lang.IllegalStateException, re-execute
		        {
		        	cexception = de;
		        	String emsg = de.getMessage();
		        	emsg = (emsg==null)?"":emsg;
					emsg = emsg.toUpperCase();
					if (0 <= emsg.indexOf("DATABASE DEAD LOCK") || 0 <= emsg.indexOf("DATABASE TIMED OUT") || 0 <= emsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION"))
					{
					    if (i < MAX_RETRY - 1) EventLog.logException(de, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
					    else 
					    {
					    	EventLog.logException(de, this, ". All retries have failed for this transaction..");
			        		if (ii == ProxyFactoryAbstract.getRedoRetry() - 1) throw de;
					    }
					}	
					else throw de;
		        }
		    }
	    }
		return result;
	}

	@Override
	public DStorageZone[] getStorageZones(DFilter filter, DReadInfo readInfo) throws AlleviaServerException
	{
		// The login check, retry rules and result handling are the same as in getStorageZoneByKey.
		if(!this.loggedIn) throw new RuntimeException("Not logged in");
		
		boolean flag = true;
		DStorageZone[] result = null;
		Exception cexception = null;
	    for (int ii=-1; flag && ii < ProxyFactoryAbstract.getRedoRetry(); ii++) //All the transaction will re-execute RedoRetry times unless success is found
	    {
	    	if (ii != -1)
	    	{
                long sleepTime = getRandomInteger();
    			EventLog.logException(cexception, this, " Please ignore this error. This transaction is redo retry " + (ii + 1) +" times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
    			try {
                    Thread.sleep(sleepTime);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
	    	}	
	        
		    for (int i=0; flag && i < MAX_RETRY ; i++) //All the transaction will re-execute MAX_RETRY times unless success is found
		    {
		    	try
		        {
		            // Both the filter and the read info are prepared again before every attempt.
		            FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
		            FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
		        	
		        	result = this.port.getStorageZones(filter, readInfo);
		    		Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
		    		// The fixed array is cast back to the runtime array class. A null result or a
		    		// null fixed copy yields null.
		    		result = (result!=null&&obj!=null)?result.getClass().cast(obj):null;
		    		flag = false;
		        }
		        catch(com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException de) 
		        {
		        	AlleviaServerException fault = de.getFaultInfo();
			        cexception = fault;
		        	String mid = fault.getDError().getMessageId();
		        	mid = (mid==null)?"":mid;
		        	if (!mid.equalsIgnoreCase("0501") && !mid.equalsIgnoreCase("0502")) //If the Message Id is "0501" or "0502", redo
		        	{
		        		throw fault;
		        	}
			        else 
			        {
					    if (i < MAX_RETRY - 1) EventLog.logException(fault, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) +" time(s).");
					    else 
					    {
					    	EventLog.logException(fault, this, ". All retries have failed for this transaction..");
			        		if (ii == ProxyFactoryAbstract.getRedoRetry() - 1) throw fault;
						}
					}
		        }
		        catch(Exception de) //It can be a database deadlock/timeout or java.lang.IllegalStateException, re-execute
		        {
		        	cexception = de;
		        	String emsg = de.getMessage();
		        	emsg = (emsg==null)?"":emsg;
					emsg = emsg.toUpperCase();
					if (0 <= emsg.indexOf("DATABASE DEAD LOCK") || 0 <= emsg.indexOf("DATABASE TIMED OUT") || 0 <= emsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION"))
					{
					    if (i < MAX_RETRY - 1) EventLog.logException(de, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
					    else 
					    {
					    	EventLog.logException(de, this, ". All retries have failed for this transaction..");
			        		if (ii == ProxyFactoryAbstract.getRedoRetry() - 1) throw de;
					    }
					}	
					else throw de;
		        }
		    }
	    }
		return result;
	}

	@Override
	public DSublot getSublotByKey(long key, DReadInfo readInfo) throws AlleviaServerException
	{
		// The login check, retry rules and result handling are the same as in getStorageZoneByKey.
		if(!this.loggedIn) throw new RuntimeException("Not logged in");
		
		boolean flag = true;
		DSublot result = null;
		Exception cexception = null;
	    for (int ii=-1; flag && ii < ProxyFactoryAbstract.getRedoRetry(); ii++) //All the transaction will re-execute RedoRetry times unless success is found
	    {
	    	if (ii != -1)
	    	{
                long sleepTime = getRandomInteger();
    			EventLog.logException(cexception, this, " Please ignore this error. This transaction is redo retry " + (ii + 1) +" times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
    			try {
                    Thread.sleep(sleepTime);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
	    	}	
	        
		    for (int i=0; flag && i < MAX_RETRY ; i++) //All the transaction will re-execute MAX_RETRY times unless success is found
		    {
		    	try
		        {
		            FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
		        	
		        	result = this.port.getSublotByKey(key, readInfo);
		    		Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
		    		result = (result!=null&&obj!=null)?result.getClass().cast(obj):null;
		    		flag = false;
		        }
		        catch(com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException de) 
		        {
		        	AlleviaServerException fault = de.getFaultInfo();
			        cexception = fault;
		        	String mid = fault.getDError().getMessageId();
		        	mid = (mid==null)?"":mid;
		        	// Only message ids 0501 and 0502 are retried, ignoring case. Any other id, or
		        	// a null id, is rethrown at once.
		        	if (!mid.equalsIgnoreCase("0501") && !mid.equalsIgnoreCase("0502")) //If the Message Id is "0501" or "0502", redo
		        	{
		        		throw fault;
		        	}
			        else 
			        {
					    if (i < MAX_RETRY - 1) EventLog.logException(fault, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) +" time(s).");
					    else 
					    {
					    	EventLog.logException(fault, this, ". All retries have failed for this transaction..");
			        		if (ii == ProxyFactoryAbstract.getRedoRetry() - 1) throw fault;
						}
					}
		        }
		        catch(Exception de) //It can be a database deadlock/timeout or java.lang.IllegalStateException, re-execute
		        {
		        	cexception = de;
		        	String emsg = de.getMessage();
		        	emsg = (emsg==null)?"":emsg;
					emsg = emsg.toUpperCase();
					if (0 <= emsg.indexOf("DATABASE DEAD LOCK") || 0 <= emsg.indexOf("DATABASE TIMED OUT") || 0 <= emsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION"))
					{
					    if (i < MAX_RETRY - 1) EventLog.logException(de, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
					    else 
					    {
					    	EventLog.logException(de, this, ". All retries have failed for this transaction..");
			        		if (ii == ProxyFactoryAbstract.getRedoRetry() - 1) throw de;
					    }
					}	
					else throw de;
		        }
		    }
	    }
		return result;
	}

	@Override
	public DSublot getSublotByName(String name, String partitionId, DReadInfo readInfo) throws AlleviaServerException
	{
		// The login check, retry rules and result handling are the same as in getStorageZoneByKey.
		if(!this.loggedIn) throw new RuntimeException("Not logged in");
		
		boolean flag = true;
		DSublot result = null;
		Exception cexception = null;
	    for (int ii=-1; flag && ii < ProxyFactoryAbstract.getRedoRetry(); ii++) //All the transaction will re-execute RedoRetry times unless success is found
	    {
	    	if (ii != -1)
	    	{
                long sleepTime = getRandomInteger();
    			EventLog.logException(cexception, this, " Please ignore this error. This transaction is redo retry " + (ii + 1) +" times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
    			try {
                    Thread.sleep(sleepTime);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
	    	}	
	        
		    for (int i=0; flag && i < MAX_RETRY ; i++) //All the transaction will re-execute MAX_RETRY times unless success is found
		    {
		    	try
		        {
		            FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
		        	
		        	// name and partitionId are passed through as given. Only readInfo is prepared
		        	// for the server before each attempt.
		        	result = this.port.getSublotByName(name,partitionId, readInfo);
		    		Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
		    		result = (result!=null&&obj!=null)?result.getClass().cast(obj):null;
		    		flag = false;
		        }
		        catch(com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException de) 
		        {
		        	AlleviaServerException fault = de.getFaultInfo();
			        cexception = fault;
		        	String mid = fault.getDError().getMessageId();
		        	mid = (mid==null)?"":mid;
		        	if (!mid.equalsIgnoreCase("0501") && !mid.equalsIgnoreCase("0502")) //If the Message Id is "0501" or "0502", redo
		        	{
		        		throw fault;
		        	}
			        else 
			        {
					    if (i < MAX_RETRY - 1) EventLog.logException(fault, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) +" time(s).");
					    else 
					    {
					    	EventLog.logException(fault, this, ". All retries have failed for this transaction..");
			        		if (ii == ProxyFactoryAbstract.getRedoRetry() - 1) throw fault;
						}
					}
		        }
		        catch(Exception de) //It can be a database deadlock/timeout or java.lang.IllegalStateException, re-execute
		        {
		        	cexception = de;
		        	String emsg = de.getMessage();
		        	emsg = (emsg==null)?"":emsg;
					emsg = emsg.toUpperCase();
					if (0 <= emsg.indexOf("DATABASE DEAD LOCK") || 0 <= emsg.indexOf("DATABASE TIMED OUT") || 0 <= emsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION"))
					{
					    if (i < MAX_RETRY - 1) EventLog.logException(de, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
					    else 
					    {
					    	EventLog.logException(de, this, ". All retries have failed for this transaction..");
			        		if (ii == ProxyFactoryAbstract.getRedoRetry() - 1) throw de;
					    }
					}	
					else throw de;
		        }
		    }
	    }
		return result;
	}

	@Override
	public DSublotStorageHistory[] getSublotStorageHistories(DFilter filter, DReadInfo readInfo) throws AlleviaServerException
	{
		// The login check, retry rules and result handling are the same as in getStorageZoneByKey.
		if(!this.loggedIn) throw new RuntimeException("Not logged in");
		
		boolean flag = true;
		DSublotStorageHistory[] result = null;
		Exception cexception = null;
	    for (int ii=-1; flag && ii < ProxyFactoryAbstract.getRedoRetry(); ii++) //All the transaction will re-execute RedoRetry times unless success is found
	    {
	    	if (ii != -1)
	    	{
                long sleepTime = getRandomInteger();
    			EventLog.logException(cexception, this, " Please ignore this error. This transaction is redo retry " + (ii + 1) +" times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
    			try {
                    Thread.sleep(sleepTime);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
	    	}	
	        
		    for (int i=0; flag && i < MAX_RETRY ; i++) //All the transaction will re-execute MAX_RETRY times unless success is found
		    {
		    	try
		        {
		            // Both the filter and the read info are prepared again before every attempt.
		            FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
		            FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
		        	
		        	result = this.port.getSublotStorageHistories(filter, readInfo);
		    		Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
		    		result = (result!=null&&obj!=null)?result.getClass().cast(obj):null;
		    		flag = false;
		        }
		        catch(com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException de) 
		        {
		        	AlleviaServerException fault = de.getFaultInfo();
			        cexception = fault;
		        	String mid = fault.getDError().getMessageId();
		        	mid = (mid==null)?"":mid;
		        	if (!mid.equalsIgnoreCase("0501") && !mid.equalsIgnoreCase("0502")) //If the Message Id is "0501" or "0502", redo
		        	{
		        		throw fault;
		        	}
			        else 
			        {
					    if (i < MAX_RETRY - 1) EventLog.logException(fault, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) +" time(s).");
					    else 
					    {
					    	EventLog.logException(fault, this, ". All retries have failed for this transaction..");
			        		if (ii == ProxyFactoryAbstract.getRedoRetry() - 1) throw fault;
						}
					}
		        }
		        catch(Exception de) //It can be a database deadlock/timeout or java.lang.IllegalStateException, re-execute
		        {
		        	cexception = de;
		        	String emsg = de.getMessage();
		        	emsg = (emsg==null)?"":emsg;
					emsg = emsg.toUpperCase();
					if (0 <= emsg.indexOf("DATABASE DEAD LOCK") || 0 <= emsg.indexOf("DATABASE TIMED OUT") || 0 <= emsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION"))
					{
					    if (i < MAX_RETRY - 1) EventLog.logException(de, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
					    else 
					    {
					    	EventLog.logException(de, this, ". All retries have failed for this transaction..");
			        		if (ii == ProxyFactoryAbstract.getRedoRetry() - 1) throw de;
					    }
					}	
					else throw de;
		        }
		    }
	    }
		return result;
	}

	@Override
	public DSublot[] getSublots(DFilter filter, DReadInfo readInfo) throws AlleviaServerException
	{
		// The login check, retry rules and result handling are the same as in getStorageZoneByKey.
		if(!this.loggedIn) throw new RuntimeException("Not logged in");
		
		boolean flag = true;
		DSublot[] result = null;
		Exception cexception = null;
	    for (int ii=-1; flag && ii < ProxyFactoryAbstract.getRedoRetry(); ii++) //All the transaction will re-execute RedoRetry times unless success is found
	    {
	    	if (ii != -1)
	    	{
                long sleepTime = getRandomInteger();
    			EventLog.logException(cexception, this, " Please ignore this error. This transaction is redo retry " + (ii + 1) +" times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
    			try {
                    Thread.sleep(sleepTime);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
	    	}	
	        
		    for (int i=0; flag && i < MAX_RETRY ; i++) //All the transaction will re-execute MAX_RETRY times unless success is found
		    {
		    	try
		        {
		            // Both the filter and the read info are prepared again before every attempt.
		            FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
		            FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
		        	
		        	result = this.port.getSublots(filter, readInfo);
		    		Object obj = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
		    		// The fixed array is cast back to the runtime array class. A null result or a
		    		// null fixed copy yields null.
		    		result = (result!=null&&obj!=null)?result.getClass().cast(obj):null;
		    		flag = false;
		        }
		        catch(com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException de) 
		        {
		        	AlleviaServerException fault = de.getFaultInfo();
			        cexception = fault;
		        	String mid = fault.getDError().getMessageId();
		        	mid = (mid==null)?"":mid;
		        	if (!mid.equalsIgnoreCase("0501") && !mid.equalsIgnoreCase("0502")) //If the Message Id is "0501" or "0502", redo
		        	{
		        		throw fault;
		        	}
			        else 
			        {
					    if (i < MAX_RETRY - 1) EventLog.logException(fault, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) +" time(s).");
					    else 
					    {
					    	EventLog.logException(fault, this, ". All retries have failed for this transaction..");
			        		if (ii == ProxyFactoryAbstract.getRedoRetry() - 1) throw fault;
						}
					}
		        }
		        catch(Exception de) //It can be a database deadlock/timeout or java.lang.IllegalStateException, re-execute
		        {
		        	cexception = de;
		        	String emsg = de.getMessage();
		        	emsg = (emsg==null)?"":emsg;
					emsg = emsg.toUpperCase();
					if (0 <= emsg.indexOf("DATABASE DEAD LOCK") || 0 <= emsg.indexOf("DATABASE TIMED OUT") || 0 <= emsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION"))
					{
					    if (i < MAX_RETRY - 1) EventLog.logException(de, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
					    else 
					    {
					    	EventLog.logException(de, this, ". All retries have failed for this transaction..");
			        		if (ii == ProxyFactoryAbstract.getRedoRetry() - 1) throw de;
					    }
					}	
					else throw de;
		        }
		    }
	    }
		return result;
	}

}
