package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DPart;
import com.allevia.plantops.common.dataobjects.DPartQuantityOnHand;
import com.allevia.plantops.common.dataobjects.DPersistentObject;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRetrieval;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/**
 * Client-side proxy for the object retrieval service. Every call goes through the SOAP port with
 * the same two-level retry scheme: an inner loop of MAX_RETRY immediate attempts, wrapped in an
 * outer "redo" loop that sleeps between rounds.
 */
public class ObjectRetrievalSOAPImpl implements ObjectRetrieval, IServiceSOAPImpl
{
	/**
	 * Number of attempts per redo round, not the number of retries after the first attempt. With
	 * 4, a round makes at most 4 calls to the port.
	 */
	private static int  MAX_RETRY = 4;
	/**
	 * Every public method checks this first and fails with a RuntimeException while it is false,
	 * before touching the port.
	 */
	private boolean loggedIn = false;
	/**
	 * Generated service endpoint. Its checked fault type shares the simple name
	 * AlleviaServerException with the common exception, so it is always written fully qualified.
	 */
	private com.allevia.plantops.common.services.objectretrieval.ObjectRetrieval port;

	/**
	 * Returns the quantity-on-hand rows for a part at the given warehouse and zone. Returns null
	 * when the port returns null or the client-side array fix yields null.
	 */
	@Override
	public DPartQuantityOnHand[] getPartQuantityOnHandAtLocation(long aPartKey, String aWarehouseName, String aZoneName, DReadInfo readInfo) 
		throws AlleviaServerException
	{
		// This check runs before any retry bookkeeping, so a call made before login never reaches
		// the port or the event log.
		if(!loggedIn)
		    throw new RuntimeException("Not logged in");

		boolean bRetryRedo = true;
		DPartQuantityOnHand[] t = null;
		Exception oLastException = null;
		
		// The round counter starts at -1 so that the first round runs without sleeping. The loop
		// runs getRedoRetry()+1 rounds in all. With getRedoRetry() = 2 the rounds are -1, 0 and 1,
		// which allows up to 3 × 4 = 12 port calls. If getRedoRetry() is negative, no round runs
		// and the method returns null without calling the port.
		int nRetryRedo = -1;
		while ((bRetryRedo) && ((nRetryRedo) < ProxyFactoryAbstract.getRedoRetry()))
		{
			// Only later rounds pause. The sleep length comes from getRandomInteger() in
			// milliseconds, so concurrent callers that failed together do not all retry at the
			// same moment.
			if (nRetryRedo != -1)
			{
				long nSleep = getRandomInteger();
				EventLog.logException(oLastException, this, " Please ignore this error. This transaction is redo retry " + (nRetryRedo + 1) + " times.(" + nSleep + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try
				{
					Thread.sleep(nSleep);
				}
				catch (InterruptedException ie) 
				{
					// If the thread is interrupted, the stack trace is printed and the redo round
					// goes ahead anyway. The interrupt is not re-raised.
					ie.printStackTrace();
				}
			}
			// The attempt counter is reset each round, so every redo round gets a full MAX_RETRY
			// attempts.
			int nRetry = 0;

			while ((bRetryRedo) && (nRetry < MAX_RETRY))
			{
				try
				{
					// The request objects are normalised again on every attempt, right before the
					// call, so each retry sends them in the form the server expects.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					t = port.getPartQuantityOnHandAtLocation(aPartKey, aWarehouseName, aZoneName, readInfo);
					// The returned array is passed through the client-side fix before it is handed
					// back. The fixed result is cast back to the runtime class of the port's
					// value, so the declared element type is kept.
					Object toReturn = FixArrayWithNullElement.fixObjectArraysAttributesForClient(t);
					// A null from either the port or the fix makes the whole result null. An empty
					// array is returned as is.
					if ((t != null) && (toReturn != null))
					{
						t = (DPartQuantityOnHand[]) t.getClass().cast(toReturn);
					}
					else
					{
						t = null;
					}
					// Clearing this flag is the only success path. It ends both loops at once.
					bRetryRedo = false;
				}
				catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException okce)
				{
					// The SOAP fault carries the real server exception as its fault info, and that
					// is what gets logged and rethrown. It is also kept in oLastException so that
					// the next redo round can log it before sleeping.
					AlleviaServerException nestedException = (AlleviaServerException) okce.getFaultInfo();
					oLastException = nestedException;
					// A missing message id is treated as empty, so it fails the retryable check
					// below and is rethrown at once.
					String vID = nestedException.getDError().getMessageId();
					if (vID == null)
					{
						vID = "";
					}
					// Only message ids 0501 and 0502 (case-insensitive) are retried. Any other
					// server error is rethrown on the first occurrence, without another attempt.
					if (vID.equalsIgnoreCase("0501") || vID.equalsIgnoreCase("0502"))
					{
						// The first MAX_RETRY-1 failures of a round are only logged, and the loop
						// tries again straight away.
						if (nRetry < MAX_RETRY - 1)
							EventLog.logException(nestedException, this, ". Please ignore this error. This transaction is being re-executed "+ (nRetry + 1) + " time(s).");
						else
						{
							EventLog.logException(nestedException, this, ". All retries have failed for this transaction..");
							// After the last attempt of a round, the error is thrown only if this
							// is the final redo round. Otherwise the inner loop ends and the outer
							// loop sleeps and starts a new round.
							if (nRetryRedo == ProxyFactoryAbstract.getRedoRetry()-1)
							{
								throw nestedException;
							}
						}
					}
					else
					{
						throw nestedException;
					}
				}
				catch (Exception oe)
				{
					oLastException = oe;
					String vErrorMsg = oe.getMessage();
					if (vErrorMsg == null)
					{
						vErrorMsg = "";
					}
					// The message is upper-cased so that the substring tests below match
					// regardless of the case used by the server or the transport.
					vErrorMsg = vErrorMsg.toUpperCase();
					// Deadlock, timeout and IllegalStateException text in the message are the only
					// transport-level failures that get retried. The rule is the same per-round
					// and final-round rule as for the server fault ids.
					if (vErrorMsg.indexOf("DATABASE DEAD LOCK") >= 0 || vErrorMsg.indexOf("DATABASE TIMED OUT") >= 0 || 
							vErrorMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
					{
						if (nRetry < MAX_RETRY - 1)
						{
							EventLog.logException(oe, this, ". Please ignore this error. This transaction is being re-executed " + (nRetry + 1) + " times.");
						}
						else
						{
							EventLog.logException(oe, this, ". All retries have failed for this transaction..");
							if (nRetryRedo == ProxyFactoryAbstract.getRedoRetry()-1)
							{
								throw oe;
							}
						}
					}
					else
					{
						// Any other exception, including one with a null message, propagates right
						// away without a retry.
						throw oe;
					}
				}
				nRetry++;
			}
			nRetryRedo++;
		}
		// This is reached only after success, or when no round ran. A retryable failure in the
		// last round is always thrown before this point.
		return t;
	}
	/**
	 * Reads parts that match the filter. Retry and null-result rules are the same as in
	 * getPartQuantityOnHandAtLocation.
	 */
	@Override
	public DPart[] getParts(DFilter aFilter, DReadInfo readInfo) 
		throws AlleviaServerException
	{
		if(!loggedIn)
		    throw new RuntimeException("Not logged in");

		boolean bRetryRedo = true;
		DPart[] t = null;
		Exception oLastException = null;
		
		int nRetryRedo = -1;
		while ((bRetryRedo) && ((nRetryRedo) < ProxyFactoryAbstract.getRedoRetry()))
		{
			if (nRetryRedo != -1)
			{
				long nSleep = getRandomInteger();
				EventLog.logException(oLastException, this, " Please ignore this error. This transaction is redo retry " + (nRetryRedo + 1) + " times.(" + nSleep + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try
				{
					Thread.sleep(nSleep);
				}
				catch (InterruptedException ie) 
				{
					ie.printStackTrace();
				}
			}
			int nRetry = 0;

			while ((bRetryRedo) && (nRetry < MAX_RETRY))
			{
				try
				{
					// Both the filter and readInfo are normalised before every attempt, because
					// both are sent to the server.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(aFilter);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					t = port.getParts(aFilter, readInfo);
					Object toReturn = FixArrayWithNullElement.fixObjectArraysAttributesForClient(t);
					if ((t != null) && (toReturn != null))
					{
						t = (DPart[]) t.getClass().cast(toReturn);
					}
					else
					{
						t = null;
					}
					bRetryRedo = false;
				}
				catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException okce)
				{
					AlleviaServerException nestedException = (AlleviaServerException) okce.getFaultInfo();
					oLastException = nestedException;
					String vID = nestedException.getDError().getMessageId();
					if (vID == null)
					{
						vID = "";
					}
					if (vID.equalsIgnoreCase("0501") || vID.equalsIgnoreCase("0502"))
					{
						if (nRetry < MAX_RETRY - 1)
							EventLog.logException(nestedException, this, ". Please ignore this error. This transaction is being re-executed "+ (nRetry + 1) + " time(s).");
						else
						{
							EventLog.logException(nestedException, this, ". All retries have failed for this transaction..");
							if (nRetryRedo == ProxyFactoryAbstract.getRedoRetry()-1)
							{
								throw nestedException;
							}
						}
					}
					else
					{
						throw nestedException;
					}
				}
				catch (Exception oe)
				{
					oLastException = oe;
					String vErrorMsg = oe.getMessage();
					if (vErrorMsg == null)
					{
						vErrorMsg = "";
					}
					vErrorMsg = vErrorMsg.toUpperCase();
					if (vErrorMsg.indexOf("DATABASE DEAD LOCK") >= 0 || vErrorMsg.indexOf("DATABASE TIMED OUT") >= 0 || 
							vErrorMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
					{
						if (nRetry < MAX_RETRY - 1)
						{
							EventLog.logException(oe, this, ". Please ignore this error. This transaction is being re-executed " + (nRetry + 1) + " times.");
						}
						else
						{
							EventLog.logException(oe, this, ". All retries have failed for this transaction..");
							if (nRetryRedo == ProxyFactoryAbstract.getRedoRetry()-1)
							{
								throw oe;
							}
						}
					}
					else
					{
						throw oe;
					}
				}
				nRetry++;
			}
			nRetryRedo++;
		}
		return t;
	}
	/**
	 * Reads the parts of the given part class key. Retry and null-result rules are the same as in
	 * getPartQuantityOnHandAtLocation.
	 */
	@Override
	public DPart[] getPartsByPartClassKey(long aClassKey, DReadInfo readInfo) 
		throws AlleviaServerException
	{
		if(!loggedIn)
		    throw new RuntimeException("Not logged in");

		boolean bRetryRedo = true;
		DPart[] t = null;
		Exception oLastException = null;
		
		int nRetryRedo = -1;
		while ((bRetryRedo) && ((nRetryRedo) < ProxyFactoryAbstract.getRedoRetry()))
		{
			if (nRetryRedo != -1)
			{
				long nSleep = getRandomInteger();
				EventLog.logException(oLastException, this, " Please ignore this error. This transaction is redo retry " + (nRetryRedo + 1) + " times.(" + nSleep + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try
				{
					Thread.sleep(nSleep);
				}
				catch (InterruptedException ie) 
				{
					ie.printStackTrace();
				}
			}
			int nRetry = 0;

			while ((bRetryRedo) && (nRetry < MAX_RETRY))
			{
				try
				{
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					t = port.getPartsByPartClassKey(aClassKey, readInfo);
					Object toReturn = FixArrayWithNullElement.fixObjectArraysAttributesForClient(t);
					if ((t != null) && (toReturn != null))
					{
						t = (DPart[]) t.getClass().cast(toReturn);
					}
					else
					{
						t = null;
					}
					bRetryRedo = false;
				}
				catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException okce)
				{
					AlleviaServerException nestedException = (AlleviaServerException) okce.getFaultInfo();
					oLastException = nestedException;
					String vID = nestedException.getDError().getMessageId();
					if (vID == null)
					{
						vID = "";
					}
					if (vID.equalsIgnoreCase("0501") || vID.equalsIgnoreCase("0502"))
					{
						if (nRetry < MAX_RETRY - 1)
							EventLog.logException(nestedException, this, ". Please ignore this error. This transaction is being re-executed "+ (nRetry + 1) + " time(s).");
						else
						{
							EventLog.logException(nestedException, this, ". All retries have failed for this transaction..");
							if (nRetryRedo == ProxyFactoryAbstract.getRedoRetry()-1)
							{
								throw nestedException;
							}
						}
					}
					else
					{
						throw nestedException;
					}
				}
				catch (Exception oe)
				{
					oLastException = oe;
					String vErrorMsg = oe.getMessage();
					if (vErrorMsg == null)
					{
						vErrorMsg = "";
					}
					vErrorMsg = vErrorMsg.toUpperCase();
					if (vErrorMsg.indexOf("DATABASE DEAD LOCK") >= 0 || vErrorMsg.indexOf("DATABASE TIMED OUT") >= 0 || 
							vErrorMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
					{
						if (nRetry < MAX_RETRY - 1)
						{
							EventLog.logException(oe, this, ". Please ignore this error. This transaction is being re-executed " + (nRetry + 1) + " times.");
						}
						else
						{
							EventLog.logException(oe, this, ". All retries have failed for this transaction..");
							if (nRetryRedo == ProxyFactoryAbstract.getRedoRetry()-1)
							{
								throw oe;
							}
						}
					}
					else
					{
						throw oe;
					}
				}
				nRetry++;
			}
			nRetryRedo++;
		}
		return t;
	}
	/**
	 * Reads a single persistent object by key. A null from the port or from the client-side fix
	 * gives null.
	 */
	@Override
	public DPersistentObject getPersistentObjectByKey(long aClassKey, DReadInfo readInfo) 
		throws AlleviaServerException
	{
		if(!loggedIn)
		    throw new RuntimeException("Not logged in");

		boolean bRetryRedo = true;
		DPersistentObject t = null;
		Exception oLastException = null;
		
		int nRetryRedo = -1;
		while ((bRetryRedo) && ((nRetryRedo) < ProxyFactoryAbstract.getRedoRetry()))
		{
			if (nRetryRedo != -1)
			{
				long nSleep = getRandomInteger();
				EventLog.logException(oLastException, this, " Please ignore this error. This transaction is redo retry " + (nRetryRedo + 1) + " times.(" + nSleep + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try
				{
					Thread.sleep(nSleep);
				}
				catch (InterruptedException ie) 
				{
					ie.printStackTrace();
				}
			}
			int nRetry = 0;

			while ((bRetryRedo) && (nRetry < MAX_RETRY))
			{
				try
				{
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					t = port.getPersistentObjectByKey(aClassKey, readInfo);
					Object toReturn = FixArrayWithNullElement.fixObjectArraysAttributesForClient(t);
					if ((t != null) && (toReturn != null))
					{
						t = (DPersistentObject) t.getClass().cast(toReturn);
					}
					else
					{
						t = null;
					}
					bRetryRedo = false;
				}
				catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException okce)
				{
					AlleviaServerException nestedException = (AlleviaServerException) okce.getFaultInfo();
					oLastException = nestedException;
					String vID = nestedException.getDError().getMessageId();
					if (vID == null)
					{
						vID = "";
					}
					if (vID.equalsIgnoreCase("0501") || vID.equalsIgnoreCase("0502"))
					{
						if (nRetry < MAX_RETRY - 1)
							EventLog.logException(nestedException, this, ". Please ignore this error. This transaction is being re-executed "+ (nRetry + 1) + " time(s).");
						else
						{
							EventLog.logException(nestedException, this, ". All retries have failed for this transaction..");
							if (nRetryRedo == ProxyFactoryAbstract.getRedoRetry()-1)
							{
								throw nestedException;
							}
						}
					}
					else
					{
						throw nestedException;
					}
				}
				catch (Exception oe)
				{
					oLastException = oe;
					String vErrorMsg = oe.getMessage();
					if (vErrorMsg == null)
					{
						vErrorMsg = "";
					}
					vErrorMsg = vErrorMsg.toUpperCase();
					if (vErrorMsg.indexOf("DATABASE DEAD LOCK") >= 0 || vErrorMsg.indexOf("DATABASE TIMED OUT") >= 0 || 
							vErrorMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
					{
						if (nRetry < MAX_RETRY - 1)
						{
							EventLog.logException(oe, this, ". Please ignore this error. This transaction is being re-executed " + (nRetry + 1) + " times.");
						}
						else
						{
							EventLog.logException(oe, this, ". All retries have failed for this transaction..");
							if (nRetryRedo == ProxyFactoryAbstract.getRedoRetry()-1)
							{
								throw oe;
							}
						}
					}
					else
					{
						throw oe;
					}
				}
				nRetry++;
			}
			nRetryRedo++;
		}
		return t;
	}
	/**
	 * Reads a single persistent object by interface name. Retry and null-result rules are the same
	 * as in getPersistentObjectByKey.
	 */
	@Override
	public DPersistentObject getPersistentObjectByName(String aInterfaceName, DReadInfo readInfo) 
		throws AlleviaServerException
	{
		if(!loggedIn)
		    throw new RuntimeException("Not logged in");

		boolean bRetryRedo = true;
		DPersistentObject t = null;
		Exception oLastException = null;
		
		int nRetryRedo = -1;
		while ((bRetryRedo) && ((nRetryRedo) < ProxyFactoryAbstract.getRedoRetry()))
		{
			if (nRetryRedo != -1)
			{
				long nSleep = getRandomInteger();
				EventLog.logException(oLastException, this, " Please ignore this error. This transaction is redo retry " + (nRetryRedo + 1) + " times.(" + nSleep + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try
				{
					Thread.sleep(nSleep);
				}
				catch (InterruptedException ie) 
				{
					ie.printStackTrace();
				}
			}
			int nRetry = 0;

			while ((bRetryRedo) && (nRetry < MAX_RETRY))
			{
				try
				{
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					t = port.getPersistentObjectByName(aInterfaceName, readInfo);
					Object toReturn = FixArrayWithNullElement.fixObjectArraysAttributesForClient(t);
					if ((t != null) && (toReturn != null))
					{
						t = (DPersistentObject) t.getClass().cast(toReturn);
					}
					else
					{
						t = null;
					}
					bRetryRedo = false;
				}
				catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException okce)
				{
					AlleviaServerException nestedException = (AlleviaServerException) okce.getFaultInfo();
					oLastException = nestedException;
					String vID = nestedException.getDError().getMessageId();
					if (vID == null)
					{
						vID = "";
					}
					if (vID.equalsIgnoreCase("0501") || vID.equalsIgnoreCase("0502"))
					{
						if (nRetry < MAX_RETRY - 1)
							EventLog.logException(nestedException, this, ". Please ignore this error. This transaction is being re-executed "+ (nRetry + 1) + " time(s).");
						else
						{
							EventLog.logException(nestedException, this, ". All retries have failed for this transaction..");
							if (nRetryRedo == ProxyFactoryAbstract.getRedoRetry()-1)
							{
								throw nestedException;
							}
						}
					}
					else
					{
						throw nestedException;
					}
				}
				catch (Exception oe)
				{
					oLastException = oe;
					String vErrorMsg = oe.getMessage();
					if (vErrorMsg == null)
					{
						vErrorMsg = "";
					}
					vErrorMsg = vErrorMsg.toUpperCase();
					if (vErrorMsg.indexOf("DATABASE DEAD LOCK") >= 0 || vErrorMsg.indexOf("DATABASE TIMED OUT") >= 0 || 
							vErrorMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
					{
						if (nRetry < MAX_RETRY - 1)
						{
							EventLog.logException(oe, this, ". Please ignore this error. This transaction is being re-executed " + (nRetry + 1) + " times.");
						}
						else
						{
							EventLog.logException(oe, this, ". All retries have failed for this transaction..");
							if (nRetryRedo == ProxyFactoryAbstract.getRedoRetry()-1)
							{
								throw oe;
							}
						}
					}
					else
					{
						throw oe;
					}
				}
				nRetry++;
			}
			nRetryRedo++;
		}
		return t;
	}
	/**
	 * Reads the persistent objects that match the filter. The filter and readInfo are both
	 * normalised before every attempt.
	 */
	@Override
	public DPersistentObject[] getPersistentObjects(DFilter aFilter, DReadInfo readInfo) 
		throws AlleviaServerException
	{
		if(!loggedIn)
		    throw new RuntimeException("Not logged in");

		boolean bRetryRedo = true;
		DPersistentObject[] t = null;
		Exception oLastException = null;
		
		int nRetryRedo = -1;
		while ((bRetryRedo) && ((nRetryRedo) < ProxyFactoryAbstract.getRedoRetry()))
		{
			if (nRetryRedo != -1)
			{
				long nSleep = getRandomInteger();
				EventLog.logException(oLastException, this, " Please ignore this error. This transaction is redo retry " + (nRetryRedo + 1) + " times.(" + nSleep + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try
				{
					Thread.sleep(nSleep);
				}
				catch (InterruptedException ie) 
				{
					ie.printStackTrace();
				}
			}
			int nRetry = 0;

			while ((bRetryRedo) && (nRetry < MAX_RETRY))
			{
				try
				{
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(aFilter);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					t = port.getPersistentObjects(aFilter, readInfo);
					Object toReturn = FixArrayWithNullElement.fixObjectArraysAttributesForClient(t);
					if ((t != null) && (toReturn != null))
					{
						t = (DPersistentObject[]) t.getClass().cast(toReturn);
					}
					else
					{
						t = null;
					}
					bRetryRedo = false;
				}
				catch (com.allevia.plantops.common.services.objectretrieval.AlleviaServerException okce)
				{
					AlleviaServerException nestedException = (AlleviaServerException) okce.getFaultInfo();
					oLastException = nestedException;
					String vID = nestedException.getDError().getMessageId();
					if (vID == null)
					{
						vID = "";
					}
					if (vID.equalsIgnoreCase("0501") || vID.equalsIgnoreCase("0502"))
					{
						if (nRetry < MAX_RETRY - 1)
							EventLog.logException(nestedException, this, ". Please ignore this error. This transaction is being re-executed "+ (nRetry + 1) + " time(s).");
						else
						{
							EventLog.logException(nestedException, this, ". All retries have failed for this transaction..");
							if (nRetryRedo == ProxyFactoryAbstract.getRedoRetry()-1)
							{
								throw nestedException;
							}
						}
					}
					else
					{
						throw nestedException;
					}
				}
				catch (Exception oe)
				{
					oLastException = oe;
					String vErrorMsg = oe.getMessage();
					if (vErrorMsg == null)
					{
						vErrorMsg = "";
					}
					vErrorMsg = vErrorMsg.toUpperCase();
					if (vErrorMsg.indexOf("DATABASE DEAD LOCK") >= 0 || vErrorMsg.indexOf("DATABASE TIMED OUT") >= 0 || 
							vErrorMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
					{
						if (nRetry < MAX_RETRY - 1)
						{
							EventLog.logException(oe, this, ". Please ignore this error. This transaction is being re-executed " + (nRetry + 1) + " times.");
						}
						else
						{
							EventLog.logException(oe, this, ". All retries have failed for this transaction..");
							if (nRetryRedo == ProxyFactoryAbstract.getRedoRetry()-1)
							{
								throw oe;
							}
						}
					}
					else
					{
						throw oe;
					}
				}
				nRetry++;
			}
			nRetryRedo++;
		}
		return t;
	}
	
}
