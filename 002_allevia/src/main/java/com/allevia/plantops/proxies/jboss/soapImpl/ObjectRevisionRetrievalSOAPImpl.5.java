package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DGeneric;
import com.allevia.plantops.common.dataobjects.DLDTagSetDefinition;
import com.allevia.plantops.common.dataobjects.DLDTemplate;
import com.allevia.plantops.common.dataobjects.DLabelDataDefinition;
import com.allevia.plantops.common.dataobjects.DLabelDesign;
import com.allevia.plantops.common.dataobjects.DLibrary;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRevisionRetrieval;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

// Implements the object revision retrieval service over SOAP. The revision getters
// retry the server call on transient failures.
public class ObjectRevisionRetrievalSOAPImpl implements ObjectRevisionRetrieval, IServiceSOAPImpl
{

	/**
	 * Upper bound on back-to-back attempts inside one redo pass. Each redo pass restarts the count
	 * at zero.
	 */
	private static int MAX_RETRY = 4;
	
	/**
	 * Every revision getter checks this flag first and throws an unchecked exception while it is
	 * false.
	 */
	private boolean loggedIn = false;
	/**
	 * The generated SOAP service endpoint. Its fault type is separate from the common
	 * AlleviaServerException and is unwrapped in each catch block.
	 */
	private com.allevia.plantops.common.services.objectrevisionretrieval.ObjectRevisionRetrieval port;
	
	
	
	/**
	 * Fetches the generic revisions for the id through the SOAP port, retrying on transient
	 * failures. There are two levels of retry. The inner loop makes up to MAX_RETRY calls in a
	 * row. The outer "redo" loop repeats that whole inner loop after a sleep. Any fault not
	 * recognised as transient is thrown at once, without further attempts.
	 */
	@Override
	public DGeneric[] getGenericRevisions(long id, short deleted, int type, DReadInfo readInfo) throws AlleviaServerException
	{
		// This throws RuntimeException rather than the declared AlleviaServerException, so
		// callers do not receive it as a server fault.
		if(!loggedIn)
		{
			throw new RuntimeException("Not logged in");
		}
		
		DGeneric[] objs = null;
		boolean redoRetry = true;
		// Keeps the last failure so the next redo pass can log what triggered it.
		Exception cause=null;
		long randomInteger;
		// r starts at -1, so the first pass is the plain attempt, and there are getRedoRetry()+1
		// passes in all. For example, getRedoRetry() of 2 gives passes -1, 0 and 1, which is up to
		// 3 × 4 = 12 calls. A successful call clears redoRetry and ends both loops.
		for(int r=-1;redoRetry && r<ProxyFactoryAbstract.getRedoRetry();r++)
		{			
			// The first pass does not sleep. Every later pass logs the last failure and waits for
			// the value returned by getRandomInteger(), in milliseconds, before calling again.
			if(r!=-1)
			{
				randomInteger = getRandomInteger();
				EventLog.logException(cause, this, " Please ignore this error. This transaction is redo retry "+(r+1)+" times."+
						                                   "("+randomInteger+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {Thread.sleep(randomInteger);} 
				catch (InterruptedException ie) {ie.printStackTrace();}				
			}
			boolean retry = true;
			for(int i=0;retry && i<MAX_RETRY;i++)
			{
				try 
				{
					// This runs before every attempt, not once per method call, so the same
					// readInfo object is prepared again on each retry.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					objs = port.getGenericRevisions(id,deleted,type,readInfo);
					Object tempObjs = FixArrayWithNullElement.fixObjectArraysAttributesForClient(objs);
					// Gives null when the server returned null or when the client-side fix-up
					// returned null. Otherwise the fixed result is cast back to the array type the
					// server returned.
					objs = objs != null && tempObjs != null ? (DGeneric[])objs.getClass().cast(tempObjs) : null;
					redoRetry = false;
					retry = false;
				}
				catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException dse)
				{	
					// The service fault wraps the common AlleviaServerException. The unwrapped
					// exception is the one that gets logged and rethrown.
					com.allevia.plantops.common.exceptions.AlleviaServerException er = dse.getFaultInfo();
				    cause = er;
				    String message = er.getDError().getMessageId();
				    // A missing message id becomes empty, so it matches neither transient code and
				    // is rethrown immediately.
				    if (message == null)
				    {
				        message = "";   
				    }
					// Only these two message ids are retried. Any other server fault propagates on
					// the first occurrence.
					if(message.equalsIgnoreCase("0501") || message.equalsIgnoreCase("0502"))
					{
						// Attempts before the last one in this pass only log, and then the loop
						// calls again.
						if (i<MAX_RETRY-1)
						{
						    EventLog.logException(er,this,". Please ignore this error. This transaction is being re-executed "+(i+1)+" time(s).");	
						}
						else
						{
							EventLog.logException(er,this,". All retries have failed for this transaction..");
							// On the last inner attempt, the fault is thrown only during the final
							// redo pass (r == getRedoRetry()-1). In earlier passes the inner loop
							// ends and the outer loop sleeps and starts a new pass.
							if(r==ProxyFactoryAbstract.getRedoRetry()-1) throw er;
						}
					}
					else 
					{						
					    throw er;
					}
				}
				catch (Exception e)
				{
				    cause = e;
				    String message = e.getMessage();
				    // A null message cannot match any pattern, so the exception is rethrown
				    // without retry.
				    if (message == null)
				    {
				        message = "";   
				    }
				    else
				    {
				        // Upper-casing makes the substring checks below case-insensitive.
				        message = message.toUpperCase();   
				    }				     
				    if (message.indexOf("DATABASE DEAD LOCK") >= 0 ||
								message.indexOf("DATABASE TIMED OUT") >= 0 || 
								message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
				    {
						if (i<MAX_RETRY-1)
						{
						    EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+(i+1)+" times.");							
						}
						else
						{
							EventLog.logException(e,this,". All retries have failed for this transaction..");
							// Same rule as the server-fault branch: the exception is thrown only
							// when both the inner and outer retries are used up.
							if(r==ProxyFactoryAbstract.getRedoRetry()-1) throw e;
						}
				    }
					else 
					{
					    throw e;
					}
				}
			}
		}
		// Null if the server or the fix-up step produced no array.
		return objs;
		
	}
	
	/**
	 * Same two-level retry as getGenericRevisions, applied to tag set definition revisions. The
	 * details are in the comments there.
	 */
	@Override
	public DLDTagSetDefinition[] getLDTagSetDefinitionRevisions(long id, short deleted, int type, DReadInfo readInfo) throws AlleviaServerException
	{
		if(!loggedIn)
		{
			throw new RuntimeException("Not logged in");
		}
		
		DLDTagSetDefinition[] objs = null;
		boolean redoRetry = true;
		Exception cause=null;
		long randomInteger;
		// Runs getRedoRetry()+1 passes, and only passes after the first sleep before calling.
		for(int r=-1;redoRetry && r<ProxyFactoryAbstract.getRedoRetry();r++)
		{			
			if(r!=-1)
			{
				randomInteger = getRandomInteger();
				EventLog.logException(cause, this, " Please ignore this error. This transaction is redo retry "+(r+1)+" times."+
						                                   "("+randomInteger+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {Thread.sleep(randomInteger);} 
				catch (InterruptedException ie) {ie.printStackTrace();}				
			}
			boolean retry = true;
			for(int i=0;retry && i<MAX_RETRY;i++)
			{
				try 
				{
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					objs = port.getLDTagSetDefinitionRevisions(id,deleted,type,readInfo);
					Object tempObjs = FixArrayWithNullElement.fixObjectArraysAttributesForClient(objs);
					// Null when either the server result or the fixed result is null.
					objs = objs != null && tempObjs != null ? (DLDTagSetDefinition[])objs.getClass().cast(tempObjs) : null;
					redoRetry = false;
					retry = false;
				}
				catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException dse)
				{	
					com.allevia.plantops.common.exceptions.AlleviaServerException er = dse.getFaultInfo();
				    cause = er;
				    String message = er.getDError().getMessageId();
				    if (message == null)
				    {
				        message = "";   
				    }
					// Only message ids 0501 and 0502 are retried. Anything else, including a null
					// id, is thrown at once.
					if(message.equalsIgnoreCase("0501") || message.equalsIgnoreCase("0502"))
					{
						if (i<MAX_RETRY-1)
						{
						    EventLog.logException(er,this,". Please ignore this error. This transaction is being re-executed "+(i+1)+" time(s).");	
						}
						else
						{
							EventLog.logException(er,this,". All retries have failed for this transaction..");
							// Thrown only on the final redo pass. Earlier passes fall through to
							// the next sleep and pass.
							if(r==ProxyFactoryAbstract.getRedoRetry()-1) throw er;
						}
					}
					else 
				    {
					    throw er;
				    }
				}
				catch (Exception e)
				{
				    cause = e;
				    String message = e.getMessage();
				    if (message == null)
				    {
				        message = "";   
				    }
				    else
				    {
				        message = message.toUpperCase();   
				    }				     
				    if (message.indexOf("DATABASE DEAD LOCK") >= 0 ||
								message.indexOf("DATABASE TIMED OUT") >= 0 || 
								message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
				    {
						if (i<MAX_RETRY-1)
						{
						    EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+(i+1)+" times.");							
						}
						else
						{
							EventLog.logException(e,this,". All retries have failed for this transaction..");
							// Thrown only when both the inner and outer retries are used up.
							if(r==ProxyFactoryAbstract.getRedoRetry()-1) throw e;
						}
				    }
					else 
					{
					    throw e;
					}
				}
			}
		}
		return objs;
	}
	
	/**
	 * Same two-level retry as getGenericRevisions, applied to template revisions.
	 */
	@Override
	public DLDTemplate[] getLDTemplateRevisions(long id, short deleted, int type, DReadInfo readInfo) throws AlleviaServerException
	{
		if(!loggedIn)
		{
			throw new RuntimeException("Not logged in");
		}
		
		DLDTemplate[] objs = null;
		boolean redoRetry = true;
		Exception cause=null;
		long randomInteger;
		// Runs getRedoRetry()+1 passes, and only passes after the first sleep before calling.
		for(int r=-1;redoRetry && r<ProxyFactoryAbstract.getRedoRetry();r++)
		{			
			if(r!=-1)
			{
				randomInteger = getRandomInteger();
				EventLog.logException(cause, this, " Please ignore this error. This transaction is redo retry "+(r+1)+" times."+
						                                   "("+randomInteger+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {Thread.sleep(randomInteger);} 
				catch (InterruptedException ie) {ie.printStackTrace();}				
			}
			boolean retry = true;
			for(int i=0;retry && i<MAX_RETRY;i++)
			{
				try 
				{
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					objs = port.getLDTemplateRevisions(id,deleted,type,readInfo);
					Object tempObjs = FixArrayWithNullElement.fixObjectArraysAttributesForClient(objs);
					// Null when either the server result or the fixed result is null.
					objs = objs != null && tempObjs != null ? (DLDTemplate[])objs.getClass().cast(tempObjs) : null;
					redoRetry = false;
					retry = false;
				}
				catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException dse)
				{	
					com.allevia.plantops.common.exceptions.AlleviaServerException er = dse.getFaultInfo();
				    cause = er;
				    String message = er.getDError().getMessageId();
				    if (message == null)
				    {
				        message = "";   
				    }
					if(message.equalsIgnoreCase("0501") || message.equalsIgnoreCase("0502"))
					{
						if (i<MAX_RETRY-1)
						{
						    EventLog.logException(er,this,". Please ignore this error. This transaction is being re-executed "+(i+1)+" time(s).");	
						}
						else
						{
							EventLog.logException(er,this,". All retries have failed for this transaction..");
							// Thrown only on the final redo pass. Earlier passes continue to the
							// next sleep and pass.
							if(r==ProxyFactoryAbstract.getRedoRetry()-1) throw er;
						}
					}
					else 
					{
					    throw er;
					}
				}
				catch (Exception e)
				{
				    cause = e;
				    String message = e.getMessage();
				    if (message == null)
				    {
				        message = "";   
				    }
				    else
				    {
				        message = message.toUpperCase();   
				    }				     
				    if (message.indexOf("DATABASE DEAD LOCK") >= 0 ||
								message.indexOf("DATABASE TIMED OUT") >= 0 || 
								message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
				    {
						if (i<MAX_RETRY-1)
						{
						    EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+(i+1)+" times.");							
						}
						else
						{
							EventLog.logException(e,this,". All retries have failed for this transaction..");
							// Thrown only when both the inner and outer retries are used up.
							if(r==ProxyFactoryAbstract.getRedoRetry()-1) throw e;
						}
				    }
					else 
					{
					    throw e;
					}
				}
			}
		}
		return objs;
	}
	
	/**
	 * Same two-level retry as getGenericRevisions, applied to label data definition revisions.
	 */
	@Override
	public DLabelDataDefinition[] getLabelDataDefinitionRevisions(long id, short deleted, int type, DReadInfo readInfo) throws AlleviaServerException
	{
		if(!loggedIn)
		{
			throw new RuntimeException("Not logged in");
		}
		
		DLabelDataDefinition[] objs = null;
		boolean redoRetry = true;
		Exception cause=null;
		long randomInteger;
		// Runs getRedoRetry()+1 passes, and only passes after the first sleep before calling.
		for(int r=-1;redoRetry && r<ProxyFactoryAbstract.getRedoRetry();r++)
		{			
			if(r!=-1)
			{
				randomInteger = getRandomInteger();
				EventLog.logException(cause, this, " Please ignore this error. This transaction is redo retry "+(r+1)+" times."+
						                                   "("+randomInteger+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {Thread.sleep(randomInteger);} 
				catch (InterruptedException ie) {ie.printStackTrace();}				
			}
			boolean retry = true;
			for(int i=0;retry && i<MAX_RETRY;i++)
			{
				try 
				{
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					objs = port.getLabelDataDefinitionRevisions(id,deleted,type,readInfo);
					Object tempObjs = FixArrayWithNullElement.fixObjectArraysAttributesForClient(objs);
					// Null when either the server result or the fixed result is null.
					objs = objs != null && tempObjs != null ? (DLabelDataDefinition[])objs.getClass().cast(tempObjs) : null;
					redoRetry = false;
					retry = false;
				}
				catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException dse)
				{	
					com.allevia.plantops.common.exceptions.AlleviaServerException er = dse.getFaultInfo();
				    cause = er;
				    String message = er.getDError().getMessageId();
				    if (message == null)
				    {
				        message = "";   
				    }
					if(message.equalsIgnoreCase("0501") || message.equalsIgnoreCase("0502"))
					{
						if (i<MAX_RETRY-1)
						{
						    EventLog.logException(er,this,". Please ignore this error. This transaction is being re-executed "+(i+1)+" time(s).");	
						}
						else
						{
							EventLog.logException(er,this,". All retries have failed for this transaction..");
							// Thrown only on the final redo pass. Earlier passes continue to the
							// next sleep and pass.
							if(r==ProxyFactoryAbstract.getRedoRetry()-1) throw er;
						}
					}
					else 
					{
					    throw er;
					}
				}
				catch (Exception e)
				{
				    cause = e;
				    String message = e.getMessage();
				    if (message == null)
				    {
				        message = "";   
				    }
				    else
				    {
				        message = message.toUpperCase();   
				    }				     
				    if (message.indexOf("DATABASE DEAD LOCK") >= 0 ||
								message.indexOf("DATABASE TIMED OUT") >= 0 || 
								message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
				    {
						if (i<MAX_RETRY-1)
						{
						    EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+(i+1)+" times.");							
						}
						else
						{
							EventLog.logException(e,this,". All retries have failed for this transaction..");
							// Thrown only when both the inner and outer retries are used up.
							if(r==ProxyFactoryAbstract.getRedoRetry()-1) throw e;
						}
				    }
					else 
					{
					    throw e;
					}
				}
			}
		}
		return objs;
	}
	
	/**
	 * Same two-level retry as getGenericRevisions, applied to label design revisions.
	 */
	@Override
	public DLabelDesign[] getLabelDesignRevisions(long id, short deleted, int type, DReadInfo readInfo) throws AlleviaServerException
	{
		if(!loggedIn)
		{
			throw new RuntimeException("Not logged in");
		}
		
		DLabelDesign[] objs = null;
		boolean redoRetry = true;
		Exception cause=null;
		long randomInteger;
		// Runs getRedoRetry()+1 passes, and only passes after the first sleep before calling.
		for(int r=-1;redoRetry && r<ProxyFactoryAbstract.getRedoRetry();r++)
		{			
			if(r!=-1)
			{
				randomInteger = getRandomInteger();
				EventLog.logException(cause, this, " Please ignore this error. This transaction is redo retry "+(r+1)+" times."+
						                                   "("+randomInteger+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {Thread.sleep(randomInteger);} 
				catch (InterruptedException ie) {ie.printStackTrace();}				
			}
			boolean retry = true;
			for(int i=0;retry && i<MAX_RETRY;i++)
			{
				try 
				{
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					objs = port.getLabelDesignRevisions(id,deleted,type,readInfo);
					Object tempObjs = FixArrayWithNullElement.fixObjectArraysAttributesForClient(objs);
					// Null when either the server result or the fixed result is null.
					objs = objs != null && tempObjs != null ? (DLabelDesign[])objs.getClass().cast(tempObjs) : null;
					redoRetry = false;
					retry = false;
				}
				catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException dse)
				{	
					com.allevia.plantops.common.exceptions.AlleviaServerException er = dse.getFaultInfo();
				    cause = er;
				    String message = er.getDError().getMessageId();
				    if (message == null)
				    {
				        message = "";   
				    }
					if(message.equalsIgnoreCase("0501") || message.equalsIgnoreCase("0502"))
					{
						if (i<MAX_RETRY-1)
						{
						    EventLog.logException(er,this,". Please ignore this error. This transaction is being re-executed "+(i+1)+" time(s).");
						}
						else
						{
							EventLog.logException(er,this,". All retries have failed for this transaction..");
							// Thrown only on the final redo pass. Earlier passes continue to the
							// next sleep and pass.
							if(r==ProxyFactoryAbstract.getRedoRetry()-1) throw er;
						}
					}
					else 
					{
					    throw er;
					}
				}
				catch (Exception e)
				{
				    cause = e;
				    String message = e.getMessage();
				    if (message == null)
				    {
				        message = "";   
				    }
				    else
				    {
				        message = message.toUpperCase();   
				    }				     
				    if (message.indexOf("DATABASE DEAD LOCK") >= 0 ||
								message.indexOf("DATABASE TIMED OUT") >= 0 || 
								message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
				    {
						if (i<MAX_RETRY-1)
						{
						    EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+(i+1)+" times.");							
						}
						else
						{
							EventLog.logException(e,this,". All retries have failed for this transaction..");
							// Thrown only when both the inner and outer retries are used up.
							if(r==ProxyFactoryAbstract.getRedoRetry()-1) throw e;
						}
				    }
					else 
					{
					    throw e;
					}
				}
			}
		}
		return objs;
	}
	
	/**
	 * Same two-level retry as getGenericRevisions, applied to library revisions.
	 */
	@Override
	public DLibrary[] getLibraryRevisions(long id, short deleted, int type, DReadInfo readInfo) throws AlleviaServerException
	{
		if(!loggedIn)
		{
			throw new RuntimeException("Not logged in");
		}
		
		DLibrary[] objs = null;
		boolean redoRetry = true;
		Exception cause=null;
		long randomInteger;
		// Runs getRedoRetry()+1 passes, and only passes after the first sleep before calling.
		for(int r=-1;redoRetry && r<ProxyFactoryAbstract.getRedoRetry();r++)
		{			
			if(r!=-1)
			{
				randomInteger = getRandomInteger();
				EventLog.logException(cause, this, " Please ignore this error. This transaction is redo retry "+(r+1)+" times."+
						                                   "("+randomInteger+","+ProxyFactoryAbstract.getRedoRetry()+")");
				try {Thread.sleep(randomInteger);} 
				catch (InterruptedException ie) {ie.printStackTrace();}				
			}
			boolean retry = true;
			for(int i=0;retry && i<MAX_RETRY;i++)
			{
				try 
				{
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					objs = port.getLibraryRevisions(id,deleted,type,readInfo);
					Object tempObjs = FixArrayWithNullElement.fixObjectArraysAttributesForClient(objs);
					// Null when either the server result or the fixed result is null.
					objs = objs != null && tempObjs != null ? (DLibrary[])objs.getClass().cast(tempObjs) : null;
					redoRetry = false;
					retry = false;
				}
				catch (com.allevia.plantops.common.services.objectrevisionretrieval.AlleviaServerException dse)
				{	
					com.allevia.plantops.common.exceptions.AlleviaServerException er = dse.getFaultInfo();
				    cause = er;
				    String message = er.getDError().getMessageId();
				    if (message == null)
				    {
				        message = "";   
				    }
					if(message.equalsIgnoreCase("0501") || message.equalsIgnoreCase("0502"))
					{
						if (i<MAX_RETRY-1)
						{
						    EventLog.logException(er,this,". Please ignore this error. This transaction is being re-executed "+(i+1)+" time(s).");
						}
						else
						{
							EventLog.logException(er,this,". All retries have failed for this transaction..");
							// Thrown only on the final redo pass. Earlier passes continue to the
							// next sleep and pass.
							if(r==ProxyFactoryAbstract.getRedoRetry()-1) throw er;
						}
					}
					else 
					{
					    throw er;
					}
				}
				catch (Exception e)
				{
				    cause = e;
				    String message = e.getMessage();
				    if (message == null)
				    {
				        message = "";   
				    }
				    else
				    {
				        message = message.toUpperCase();   
				    }				     
				    if (message.indexOf("DATABASE DEAD LOCK") >= 0 ||
								message.indexOf("DATABASE TIMED OUT") >= 0 || 
								message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
				    {
						if (i<MAX_RETRY-1)
						{
						    EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+(i+1)+" times.");							
						}
						else
						{
							EventLog.logException(e,this,". All retries have failed for this transaction..");
							// Thrown only when both the inner and outer retries are used up.
							if(r==ProxyFactoryAbstract.getRedoRetry()-1) throw e;
						}
				    }
					else 
					{
					    throw e;
					}
				}
			}
		}
		return objs;
	}
	
}
