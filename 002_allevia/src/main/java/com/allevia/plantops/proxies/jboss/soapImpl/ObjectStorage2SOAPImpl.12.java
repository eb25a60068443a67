package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DRuntimeActivitySet;
import com.allevia.plantops.common.dataobjects.DSemanticProperty;
import com.allevia.plantops.common.dataobjects.DSemanticPropertySet;
import com.allevia.plantops.common.dataobjects.DShift;
import com.allevia.plantops.common.dataobjects.DSite;
import com.allevia.plantops.common.dataobjects.DStateProxy;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;

/**
 * <p>
 * TITLE:
 * </p>
 * ObjectStorage2SOAPImpl
 */
public class ObjectStorage2SOAPImpl implements com.allevia.plantops.common.services.ObjectStorage2, com.allevia.plantops.proxies.IServiceSOAPImpl
{

	/**
	 * Inner attempt count for each outer pass. Attempts that fail with a retryable error are
	 * repeated up to this many times before the outer loop pauses and starts a new pass.
	 */
	private static int MAX_RETRY = 4;

	/**
	 * Every save method checks this flag first and throws before touching port while it is false.
	 */
	private boolean loggedIn = false;

	/**
	 * Service endpoint that each save call is forwarded to. Every attempt reuses the same port.
	 */
	private com.allevia.plantops.common.services.objectstorage2.ObjectStorage2 port = null;

    /**
     * Saves the activity set through port, retrying in two nested loops. The inner loop makes up
     * to MAX_RETRY attempts. The outer loop repeats that whole inner cycle after a random pause.
     * Example: with getRedoRetry() at 2, the outer loop runs for j = -1, 0 and 1, giving up to 3 *
     * 4 = 12 calls. Only a failure on the last inner attempt of the last outer pass reaches the
     * caller. Any other error is thrown at once.
     */
    public long saveRuntimeActivitySet(DRuntimeActivitySet activitySet, DTimestamp timestamp, String stringParam, DTrxInfo trxInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException
    {
		if (!loggedIn)
		{
			throw new java.lang.RuntimeException("Not logged in");
		}
		// Returned unchanged if no attempt succeeds without throwing. With getRedoRetry() below 0
		// the outer loop never runs, and 0 comes back without any call.
		long ret = 0;
		boolean isGoodTrx = false;
		// Holds the most recent failure, so the next outer pass can log what caused the redo.
		Exception ds2 = null ; 
		// Starting j at -1 makes the first pass run without a pause. It also gives getRedoRetry()
		// extra passes after it. The isGoodTrx test stops both loops as soon as one call succeeds.
		for (int j=-1; !isGoodTrx && j< com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry(); j++)
		{
			if (j != -1)
			{
				// The random pause spreads out repeated passes. The same code runs in every save
				// method here.
				long sleepTimeInMillisec = getRandomInteger();
				EventLog.logException(ds2, this, " Please ignore this error. This transaction is redo retry " + (j+1) + " times.(" + sleepTimeInMillisec +"," + com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					// An interrupt only prints a stack trace. The pass still goes ahead, and the
					// thread's interrupt status is not restored.
					java.lang.Thread.sleep(sleepTimeInMillisec);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		for (int i = 0; !isGoodTrx && i < MAX_RETRY; i++)
		{
			try
			{
				// These calls run again on every attempt, before each call to port, not only once.
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(activitySet);
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
				ret = port.saveRuntimeActivitySet(activitySet, timestamp, stringParam, trxInfo);
				isGoodTrx = true;
			} catch (com.allevia.plantops.common.services.objectstorage2.AlleviaServerException ds) {
				AlleviaServerException dSE = (AlleviaServerException)ds.getFaultInfo();
				ds2 = dSE;
				String messageId = dSE.getDError().getMessageId();
				// A missing id is treated as empty, so it counts as not retryable and is thrown at
				// once.
				if(messageId == null)
					messageId = "";
				// Only these two message ids are retried, ignoring case. Every other id goes
				// straight to the caller.
				if(messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502"))
				{
					// Attempts before the last one only log and loop again.
					if (i < (MAX_RETRY - 1))
					{
						EventLog.logException(dSE, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
					}
					else
					{
						EventLog.logException(dSE, this, ". All retries have failed for this transaction..");
						// On the last inner attempt, the error is thrown only on the last outer
						// pass. Otherwise the inner loop ends and the outer loop pauses and starts
						// a new pass.
						if(j == (com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() - 1)) 
						{
							throw dSE;
						}
					}
				}
				else
				{
					throw dSE;
				}
			}
			catch (java.lang.Exception e)
			{
				ds2 = e;
				// The message is upper-cased so the substring checks below ignore case. A null
				// message becomes empty and therefore is not retried.
				String message = (e.getMessage() == null) ? "" : e.getMessage().toUpperCase();
				// Only messages containing one of these three phrases are retried. Any other
				// exception is rethrown at once, whatever attempt it is.
				if((message.indexOf("DATABASE DEAD LOCK") < 0) && (message.indexOf("DATABASE TIMED OUT") < 0) && (message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0))
					throw e;
				if(i < (MAX_RETRY - 1))
				{
					EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
				}
				else
				{
					EventLog.logException(e, this, ". All retries have failed for this transaction..");
					// Same rule as for the service fault: the error is thrown only on the final
					// outer pass.
					if(j == (com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() - 1)) 
					{
						throw e;
					}
				}
			}
		}
	   }
	   return ret;
    }

    /**
     * Saves one semantic property. The retry rules are the same as in saveRuntimeActivitySet:
     * inner MAX_RETRY attempts, outer passes from getRedoRetry(), and the same retryable ids and
     * messages.
     */
    public long saveSemanticProperty(DSemanticProperty property, DTimestamp timestamp, String stringParam, DTrxInfo trxInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException
    {
		if (!loggedIn)
		{
			throw new java.lang.RuntimeException("Not logged in");
		}
		// Stays 0 if every attempt fails without the final throw, or if the outer loop never runs.
		long ret = 0;
		boolean isGoodTrx = false;
		Exception ds2 = null ; 
		for (int j=-1; !isGoodTrx && j< com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry(); j++)
		{
			if (j != -1)
			{
				long sleepTimeInMillisec = getRandomInteger();
				EventLog.logException(ds2, this, " Please ignore this error. This transaction is redo retry " + (j+1) + " times.(" + sleepTimeInMillisec +"," + com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					java.lang.Thread.sleep(sleepTimeInMillisec);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		for (int i = 0; !isGoodTrx && i < MAX_RETRY; i++)
		{
			try
			{
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(property);
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
				ret = port.saveSemanticProperty(property, timestamp, stringParam, trxInfo);
				isGoodTrx = true;
			} catch (com.allevia.plantops.common.services.objectstorage2.AlleviaServerException ds) {
				AlleviaServerException dSE = (AlleviaServerException)ds.getFaultInfo();
				ds2 = dSE;
				String messageId = dSE.getDError().getMessageId();
				if(messageId == null)
					messageId = "";
				if(messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502"))
				{
					if (i < (MAX_RETRY - 1))
					{
						EventLog.logException(dSE, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
					}
					else
					{
						EventLog.logException(dSE, this, ". All retries have failed for this transaction..");
						if(j == (com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() - 1)) 
						{
							throw dSE;
						}
					}
				}
				else
				{
					throw dSE;
				}
			}
			catch (java.lang.Exception e)
			{
				ds2 = e;
				String message = (e.getMessage() == null) ? "" : e.getMessage().toUpperCase();
				if((message.indexOf("DATABASE DEAD LOCK") < 0) && (message.indexOf("DATABASE TIMED OUT") < 0) && (message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0))
					throw e;
				if(i < (MAX_RETRY - 1))
				{
					EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
				}
				else
				{
					EventLog.logException(e, this, ". All retries have failed for this transaction..");
					if(j == (com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() - 1)) 
					{
						throw e;
					}
				}
			}
		}
	   }
	   return ret;
    }

    /**
     * Saves a semantic property set. The retry and error rules are the same as in
     * saveRuntimeActivitySet.
     */
    public long saveSemanticPropertySet(DSemanticPropertySet propertySet, DTimestamp timestamp, String stringParam, DTrxInfo trxInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException
    {
		if (!loggedIn)
		{
			throw new java.lang.RuntimeException("Not logged in");
		}
		long ret = 0;
		boolean isGoodTrx = false;
		Exception ds2 = null ; 
		for (int j=-1; !isGoodTrx && j< com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry(); j++)
		{
			if (j != -1)
			{
				long sleepTimeInMillisec = getRandomInteger();
				EventLog.logException(ds2, this, " Please ignore this error. This transaction is redo retry " + (j+1) + " times.(" + sleepTimeInMillisec +"," + com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					java.lang.Thread.sleep(sleepTimeInMillisec);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		for (int i = 0; !isGoodTrx && i < MAX_RETRY; i++)
		{
			try
			{
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(propertySet);
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
				ret = port.saveSemanticPropertySet(propertySet, timestamp, stringParam, trxInfo);
				isGoodTrx = true;
			} catch (com.allevia.plantops.common.services.objectstorage2.AlleviaServerException ds) {
				AlleviaServerException dSE = (AlleviaServerException)ds.getFaultInfo();
				ds2 = dSE;
				String messageId = dSE.getDError().getMessageId();
				if(messageId == null)
					messageId = "";
				if(messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502"))
				{
					if (i < (MAX_RETRY - 1))
					{
						EventLog.logException(dSE, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
					}
					else
					{
						EventLog.logException(dSE, this, ". All retries have failed for this transaction..");
						if(j == (com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() - 1)) 
						{
							throw dSE;
						}
					}
				}
				else
				{
					throw dSE;
				}
			}
			catch (java.lang.Exception e)
			{
				ds2 = e;
				String message = (e.getMessage() == null) ? "" : e.getMessage().toUpperCase();
				if((message.indexOf("DATABASE DEAD LOCK") < 0) && (message.indexOf("DATABASE TIMED OUT") < 0) && (message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0))
					throw e;
				if(i < (MAX_RETRY - 1))
				{
					EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
				}
				else
				{
					EventLog.logException(e, this, ". All retries have failed for this transaction..");
					if(j == (com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() - 1)) 
					{
						throw e;
					}
				}
			}
		}
	   }
	   return ret;
    }

    /**
     * Saves a shift and returns the shift the server gives back. The retry rules are the same as
     * in saveRuntimeActivitySet. Only this method passes shortParam to the port.
     */
    public DShift saveShift(DShift shift, DTimestamp timestamp, String stringParam, short shortParam, DTrxInfo trxInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException
    {
		if (!loggedIn)
		{
			throw new java.lang.RuntimeException("Not logged in");
		}
		// Stays null unless a call succeeds with a non-null reply.
		DShift ret = null;
		boolean isGoodTrx = false;
		Exception ds2 = null ; 
		for (int j=-1; !isGoodTrx && j< com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry(); j++)
		{
			if (j != -1)
			{
				long sleepTimeInMillisec = getRandomInteger();
				EventLog.logException(ds2, this, " Please ignore this error. This transaction is redo retry " + (j+1) + " times.(" + sleepTimeInMillisec +"," + com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					java.lang.Thread.sleep(sleepTimeInMillisec);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		for (int i = 0; !isGoodTrx && i < MAX_RETRY; i++)
		{
			try
			{
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(shift);
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
				ret = port.saveShift(shift, timestamp, stringParam, shortParam, trxInfo);
				// The reply is passed through the client-side fix before it is returned.
				Object obj = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForClient ( ret );
				// If either the reply or the fixed object is null, null is returned. Otherwise the
				// fixed object is cast to the reply's own runtime class, so an object of another
				// type fails the cast. That failure lands in the general handler, where its
				// message text decides whether it is retried.
				ret = (ret != null && obj != null) ?  (ret.getClass().cast(obj)) : (DShift) null;
				isGoodTrx = true;
			} catch (com.allevia.plantops.common.services.objectstorage2.AlleviaServerException ds) {
				AlleviaServerException dSE = (AlleviaServerException)ds.getFaultInfo();
				ds2 = dSE;
				String messageId = dSE.getDError().getMessageId();
				if(messageId == null)
					messageId = "";
				if(messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502"))
				{
					if (i < (MAX_RETRY - 1))
					{
						EventLog.logException(dSE, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
					}
					else
					{
						EventLog.logException(dSE, this, ". All retries have failed for this transaction..");
						if(j == (com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() - 1)) 
						{
							throw dSE;
						}
					}
				}
				else
				{
					throw dSE;
				}
			}
			catch (java.lang.Exception e)
			{
				ds2 = e;
				String message = (e.getMessage() == null) ? "" : e.getMessage().toUpperCase();
				if((message.indexOf("DATABASE DEAD LOCK") < 0) && (message.indexOf("DATABASE TIMED OUT") < 0) && (message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0))
					throw e;
				if(i < (MAX_RETRY - 1))
				{
					EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
				}
				else
				{
					EventLog.logException(e, this, ". All retries have failed for this transaction..");
					if(j == (com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() - 1)) 
					{
						throw e;
					}
				}
			}
		}
	   }
	   return ret;
    }

    /**
     * Saves a site. The retry and error rules are the same as in saveRuntimeActivitySet.
     */
    public long saveSite(DSite site, DTimestamp timestamp, String stringParam, DTrxInfo trxInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException
    {
		if (!loggedIn)
		{
			throw new java.lang.RuntimeException("Not logged in");
		}
		long ret = 0;
		boolean isGoodTrx = false;
		Exception ds2 = null ; 
		for (int j=-1; !isGoodTrx && j< com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry(); j++)
		{
			if (j != -1)
			{
				long sleepTimeInMillisec = getRandomInteger();
				EventLog.logException(ds2, this, " Please ignore this error. This transaction is redo retry " + (j+1) + " times.(" + sleepTimeInMillisec +"," + com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					java.lang.Thread.sleep(sleepTimeInMillisec);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		for (int i = 0; !isGoodTrx && i < MAX_RETRY; i++)
		{
			try
			{
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(site);
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
				ret = port.saveSite(site, timestamp, stringParam, trxInfo);
				isGoodTrx = true;
			} catch (com.allevia.plantops.common.services.objectstorage2.AlleviaServerException ds) {
				AlleviaServerException dSE = (AlleviaServerException)ds.getFaultInfo();
				ds2 = dSE;
				String messageId = dSE.getDError().getMessageId();
				if(messageId == null)
					messageId = "";
				if(messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502"))
				{
					if (i < (MAX_RETRY - 1))
					{
						EventLog.logException(dSE, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
					}
					else
					{
						EventLog.logException(dSE, this, ". All retries have failed for this transaction..");
						if(j == (com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() - 1)) 
						{
							throw dSE;
						}
					}
				}
				else
				{
					throw dSE;
				}
			}
			catch (java.lang.Exception e)
			{
				ds2 = e;
				String message = (e.getMessage() == null) ? "" : e.getMessage().toUpperCase();
				if((message.indexOf("DATABASE DEAD LOCK") < 0) && (message.indexOf("DATABASE TIMED OUT") < 0) && (message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0))
					throw e;
				if(i < (MAX_RETRY - 1))
				{
					EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
				}
				else
				{
					EventLog.logException(e, this, ". All retries have failed for this transaction..");
					if(j == (com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() - 1)) 
					{
						throw e;
					}
				}
			}
		}
	   }
	   return ret;
    }

    /**
     * Saves a state proxy and returns the server's reply after the client-side fix. The null and
     * cast rules are the same as in saveShift. The retry rules are the same as in
     * saveRuntimeActivitySet.
     */
    public DStateProxy saveStateProxy(DStateProxy stateProxy, DTimestamp timestamp, String stringParam, DTrxInfo trxInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException
    {
		if (!loggedIn)
		{
			throw new java.lang.RuntimeException("Not logged in");
		}
		DStateProxy ret = null;
		boolean isGoodTrx = false;
		Exception ds2 = null ; 
		for (int j=-1; !isGoodTrx && j< com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry(); j++)
		{
			if (j != -1)
			{
				long sleepTimeInMillisec = getRandomInteger();
				EventLog.logException(ds2, this, " Please ignore this error. This transaction is redo retry " + (j+1) + " times.(" + sleepTimeInMillisec +"," + com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					java.lang.Thread.sleep(sleepTimeInMillisec);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		for (int i = 0; !isGoodTrx && i < MAX_RETRY; i++)
		{
			try
			{
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(stateProxy);
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
				ret = port.saveStateProxy(stateProxy, timestamp, stringParam, trxInfo);
				Object obj = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForClient ( ret );
				// A null reply or a null result from the fix both give null. The cast uses the
				// reply's runtime class.
				ret = (ret != null && obj != null) ?  (ret.getClass().cast(obj)) : (DStateProxy) null;
				isGoodTrx = true;
			} catch (com.allevia.plantops.common.services.objectstorage2.AlleviaServerException ds) {
				AlleviaServerException dSE = (AlleviaServerException)ds.getFaultInfo();
				ds2 = dSE;
				String messageId = dSE.getDError().getMessageId();
				if(messageId == null)
					messageId = "";
				if(messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502"))
				{
					if (i < (MAX_RETRY - 1))
					{
						EventLog.logException(dSE, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " time(s).");
					}
					else
					{
						EventLog.logException(dSE, this, ". All retries have failed for this transaction..");
						if(j == (com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() - 1)) 
						{
							throw dSE;
						}
					}
				}
				else
				{
					throw dSE;
				}
			}
			catch (java.lang.Exception e)
			{
				ds2 = e;
				String message = (e.getMessage() == null) ? "" : e.getMessage().toUpperCase();
				if((message.indexOf("DATABASE DEAD LOCK") < 0) && (message.indexOf("DATABASE TIMED OUT") < 0) && (message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0))
					throw e;
				if(i < (MAX_RETRY - 1))
				{
					EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
				}
				else
				{
					EventLog.logException(e, this, ". All retries have failed for this transaction..");
					if(j == (com.allevia.plantops.proxies.ProxyFactoryAbstract.getRedoRetry() - 1)) 
					{
						throw e;
					}
				}
			}
		}
	   }
	   return ret;
    }

}
