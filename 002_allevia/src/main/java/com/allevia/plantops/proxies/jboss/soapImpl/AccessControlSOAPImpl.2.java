package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.AccessControl;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

/**
 * Client-side proxy for the access-control service. Every method wraps one call on the port in the
 * same two-level retry scheme, so a change to the scheme has to be made in each method.
 */
public class AccessControlSOAPImpl implements AccessControl, IServiceSOAPImpl
{
	/**
	 * Number of immediate attempts in one pass of the inner loop. Failure messages count attempts
	 * from 1 up to this value.
	 */
	static private int MAX_RETRY = 4;
	/**
	 * Every public method refuses to run while this is false, before any call reaches the port.
	 */
	private boolean loggedIn = false;

	private com.allevia.plantops.common.services.accesscontrol.AccessControl port;


	/**
	 * Sends the access-level change to the server and retries only on transient failures. Server
	 * codes 0501 and 0502 are retried, and so are messages naming a database deadlock, a database
	 * timeout or an IllegalStateException. Any other failure is rethrown at once.
	 */
	public void changeAccessLevelDataDictionaryClass( long objectID, DTimestamp timestamp, int newLevel, DTrxInfo trxInfo ) throws AlleviaServerException
	{
		// The login check comes before the retry loops, so a caller that is not logged in gets no
		// retries and no log entries.
		if ( !loggedIn )
			throw new RuntimeException("Not logged in");

		boolean finished = false;
		Exception savedException = null;

		// outer loop redoes the transaction after a random pause, inner loop retries it immediately
		for ( int redoRetryTimes=-1; !finished && redoRetryTimes < ProxyFactoryAbstract.getRedoRetry(); redoRetryTimes++ )
		{
			// Only redo passes pause. The first attempt goes out with no delay.
			if ( redoRetryTimes != -1 )
			{
				// The pause is random, so clients that failed together do not all redo at the same
				// moment.
				long sleepInterval = getRandomInteger();
				// This reports the failure that ended the previous pass. Its index is 1-based to
				// match the "redo retry" wording.
				EventLog.logException(savedException, this, " Please ignore this error. This transaction is redo retry "+(redoRetryTimes+1)+" times.("+sleepInterval+","+ProxyFactoryAbstract.getRedoRetry()+")" );
				try
				{
					Thread.sleep(sleepInterval);
				}
				catch (InterruptedException e)
				{
					e.printStackTrace();
				}
			}

			// The loop stops as soon as one call succeeds, and setting finished also ends the
			// outer loop.
			for ( int retryCount = 0; !finished && retryCount < MAX_RETRY ; retryCount++ )
			{
				try
				{
					// The adjustment runs inside the try on every attempt, so each resend goes out
					// in the same prepared form, and a failure here is treated like a failed call.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					port.changeAccessLevelDataDictionaryClass( objectID, timestamp, newLevel, trxInfo );
					finished = true;
				}
				catch(com.allevia.plantops.common.services.accesscontrol.AlleviaServerException se)
				{
					// The fault carries the service's own exception, and that is what gets logged
					// and rethrown to the caller.
					AlleviaServerException dse =  se.getFaultInfo();
					savedException = dse;
					String errorCode = dse.getDError().getMessageId();
					// A missing code is mapped to "" so the comparisons below are made on a
					// non-null string and the fault counts as non-retryable.
					if (errorCode == null) errorCode = "";
					if ( errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502") )
					{
						// Up to the last attempt of a pass, the failure is only logged and the
						// loop tries again.
						if ( retryCount < MAX_RETRY-1 )
							EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed "+(retryCount+1)+" time(s).");
						else
						{
							EventLog.logException(dse, this, ". All retries have failed for this transaction..");
							// The pass whose index is getRedoRetry()-1 is the last one the outer
							// loop runs. Only there does an exhausted pass rethrow. Earlier
							// exhausted passes fall through to the next pause and redo.
							if ( redoRetryTimes==ProxyFactoryAbstract.getRedoRetry()-1 )
								throw dse;
						}
					}
					else
					{
						// Any other server code ends both loops at once.
						throw dse;
					}
				}
				catch(Exception se)
				{
					savedException = se;
					String errorMsg = se.getMessage();
					// The message is upper-cased so the patterns below match regardless of case. A
					// null message becomes "" and matches none of them, so it is rethrown at once.
					errorMsg = (errorMsg==null)? "": errorMsg.toUpperCase();
					if (
						(errorMsg.indexOf("DATABASE DEAD LOCK") >= 0) ||
						(errorMsg.indexOf("DATABASE TIMED OUT") >= 0) ||
						(errorMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
					   )
					{
						if ( retryCount < MAX_RETRY-1 )
							EventLog.logException(se, this, ". Please ignore this error. This transaction is being re-executed "+(retryCount+1)+" times.");
						else
						{
							EventLog.logException(se, this, ". All retries have failed for this transaction..");
							// On the last pass the failure is rethrown as it is.
							if ( redoRetryTimes==ProxyFactoryAbstract.getRedoRetry()-1 )
								throw se;
						}
					}
					else
					{
						throw se;
					}
				}
			}
		}
	}


	/**
	 * Same retry rules as changeAccessLevelDataDictionaryClass, applied to
	 * port.changeAccessLevelForm.
	 */
	public void changeAccessLevelForm( long localObjectID, DTimestamp timestamp, int newLevel, DTrxInfo trxInfo ) throws AlleviaServerException
	{
		if ( !loggedIn )
			throw new RuntimeException("Not logged in");

		boolean finished = false;
		Exception savedException = null;

		// outer loop redoes the transaction after a random pause, inner loop retries it immediately
		for ( int redoRetryTimes=-1; !finished && redoRetryTimes < ProxyFactoryAbstract.getRedoRetry(); redoRetryTimes++ )
		{
			if ( redoRetryTimes != -1 )
			{
				long sleepInterval = getRandomInteger();
				EventLog.logException(savedException, this, " Please ignore this error. This transaction is redo retry "+(redoRetryTimes+1)+" times.("+sleepInterval+","+ProxyFactoryAbstract.getRedoRetry()+")" );
				try
				{
					Thread.sleep(sleepInterval);
				}
				catch (InterruptedException e)
				{
					e.printStackTrace();
				}
			}

			for ( int retryCount = 0; !finished && retryCount < MAX_RETRY ; retryCount++ )
			{
				try
				{
					// The arguments are prepared again before every attempt.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					port.changeAccessLevelForm( localObjectID, timestamp, newLevel, trxInfo );
					finished = true;
				}
				catch(com.allevia.plantops.common.services.accesscontrol.AlleviaServerException se)
				{
					AlleviaServerException dse =  se.getFaultInfo();
					savedException = dse;
					String errorCode = dse.getDError().getMessageId();
					if (errorCode == null) errorCode = "";
					if ( errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502") )
					{
						if ( retryCount < MAX_RETRY-1 )
							EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed "+(retryCount+1)+" time(s).");
						else
						{
							EventLog.logException(dse, this, ". All retries have failed for this transaction..");
							// Only the final pass rethrows once its attempts are exhausted.
							if ( redoRetryTimes==ProxyFactoryAbstract.getRedoRetry()-1 )
								throw dse;
						}
					}
					else
					{
						throw dse;
					}
				}
				catch(Exception se)
				{
					savedException = se;
					String errorMsg = se.getMessage();
					errorMsg = (errorMsg==null)? "": errorMsg.toUpperCase();
					if (
						(errorMsg.indexOf("DATABASE DEAD LOCK") >= 0) ||
						(errorMsg.indexOf("DATABASE TIMED OUT") >= 0) ||
						(errorMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
					   )
					{
						if ( retryCount < MAX_RETRY-1 )
							EventLog.logException(se, this, ". Please ignore this error. This transaction is being re-executed "+(retryCount+1)+" times.");
						else
						{
							EventLog.logException(se, this, ". All retries have failed for this transaction..");
							if ( redoRetryTimes==ProxyFactoryAbstract.getRedoRetry()-1 )
								throw se;
						}
					}
					else
					{
						throw se;
					}
				}
			}
		}
	}


	/**
	 * Same retry rules as changeAccessLevelDataDictionaryClass, applied to
	 * port.changeAccessLevelGeneric.
	 */
	public void changeAccessLevelGeneric( long localObjectID, DTimestamp timestamp, int newLevel, DTrxInfo trxInfo ) throws AlleviaServerException
	{
		if ( !loggedIn )
			throw new RuntimeException("Not logged in");

		boolean finished = false;
		Exception savedException = null;

		// outer loop redoes the transaction after a random pause, inner loop retries it immediately
		for ( int redoRetryTimes=-1; !finished && redoRetryTimes < ProxyFactoryAbstract.getRedoRetry(); redoRetryTimes++ )
		{
			if ( redoRetryTimes != -1 )
			{
				long sleepInterval = getRandomInteger();
				EventLog.logException(savedException, this, " Please ignore this error. This transaction is redo retry "+(redoRetryTimes+1)+" times.("+sleepInterval+","+ProxyFactoryAbstract.getRedoRetry()+")" );
				try
				{
					Thread.sleep(sleepInterval);
				}
				catch (InterruptedException e)
				{
					e.printStackTrace();
				}
			}

			for ( int retryCount = 0; !finished && retryCount < MAX_RETRY ; retryCount++ )
			{
				try
				{
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					port.changeAccessLevelGeneric( localObjectID, timestamp, newLevel, trxInfo );
					finished = true;
				}
				catch(com.allevia.plantops.common.services.accesscontrol.AlleviaServerException se)
				{
					AlleviaServerException dse =  se.getFaultInfo();
					savedException = dse;
					String errorCode = dse.getDError().getMessageId();
					if (errorCode == null) errorCode = "";
					if ( errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502") )
					{
						if ( retryCount < MAX_RETRY-1 )
							EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed "+(retryCount+1)+" time(s).");
						else
						{
							EventLog.logException(dse, this, ". All retries have failed for this transaction..");
							// Only the final pass rethrows once its attempts are exhausted.
							if ( redoRetryTimes==ProxyFactoryAbstract.getRedoRetry()-1 )
								throw dse;
						}
					}
					else
					{
						throw dse;
					}
				}
				catch(Exception se)
				{
					savedException = se;
					String errorMsg = se.getMessage();
					errorMsg = (errorMsg==null)? "": errorMsg.toUpperCase();
					if (
						(errorMsg.indexOf("DATABASE DEAD LOCK") >= 0) ||
						(errorMsg.indexOf("DATABASE TIMED OUT") >= 0) ||
						(errorMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
					   )
					{
						if ( retryCount < MAX_RETRY-1 )
							EventLog.logException(se, this, ". Please ignore this error. This transaction is being re-executed "+(retryCount+1)+" times.");
						else
						{
							EventLog.logException(se, this, ". All retries have failed for this transaction..");
							if ( redoRetryTimes==ProxyFactoryAbstract.getRedoRetry()-1 )
								throw se;
						}
					}
					else
					{
						throw se;
					}
				}
			}
		}
	}


	/**
	 * Same retry rules as changeAccessLevelDataDictionaryClass, applied to
	 * port.changeAccessLevelHierarchy.
	 */
	public void changeAccessLevelHierarchy( long localObjectID, DTimestamp timestamp, int newLevel, DTrxInfo trxInfo ) throws AlleviaServerException
	{
		if ( !loggedIn )
			throw new RuntimeException("Not logged in");

		boolean finished = false;
		Exception savedException = null;

		// outer loop redoes the transaction after a random pause, inner loop retries it immediately
		for ( int redoRetryTimes=-1; !finished && redoRetryTimes < ProxyFactoryAbstract.getRedoRetry(); redoRetryTimes++ )
		{
			if ( redoRetryTimes != -1 )
			{
				long sleepInterval = getRandomInteger();
				EventLog.logException(savedException, this, " Please ignore this error. This transaction is redo retry "+(redoRetryTimes+1)+" times.("+sleepInterval+","+ProxyFactoryAbstract.getRedoRetry()+")" );
				try
				{
					Thread.sleep(sleepInterval);
				}
				catch (InterruptedException e)
				{
					e.printStackTrace();
				}
			}

			for ( int retryCount = 0; !finished && retryCount < MAX_RETRY ; retryCount++ )
			{
				try
				{
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					port.changeAccessLevelHierarchy( localObjectID, timestamp, newLevel, trxInfo );
					finished = true;
				}
				catch(com.allevia.plantops.common.services.accesscontrol.AlleviaServerException se)
				{
					AlleviaServerException dse =  se.getFaultInfo();
					savedException = dse;
					String errorCode = dse.getDError().getMessageId();
					if (errorCode == null) errorCode = "";
					if ( errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502") )
					{
						if ( retryCount < MAX_RETRY-1 )
							EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed "+(retryCount+1)+" time(s).");
						else
						{
							EventLog.logException(dse, this, ". All retries have failed for this transaction..");
							// Only the final pass rethrows once its attempts are exhausted.
							if ( redoRetryTimes==ProxyFactoryAbstract.getRedoRetry()-1 )
								throw dse;
						}
					}
					else
					{
						throw dse;
					}
				}
				catch(Exception se)
				{
					savedException = se;
					String errorMsg = se.getMessage();
					errorMsg = (errorMsg==null)? "": errorMsg.toUpperCase();
					if (
						(errorMsg.indexOf("DATABASE DEAD LOCK") >= 0) ||
						(errorMsg.indexOf("DATABASE TIMED OUT") >= 0) ||
						(errorMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
					   )
					{
						if ( retryCount < MAX_RETRY-1 )
							EventLog.logException(se, this, ". Please ignore this error. This transaction is being re-executed "+(retryCount+1)+" times.");
						else
						{
							EventLog.logException(se, this, ". All retries have failed for this transaction..");
							if ( redoRetryTimes==ProxyFactoryAbstract.getRedoRetry()-1 )
								throw se;
						}
					}
					else
					{
						throw se;
					}
				}
			}
		}
	}


	/**
	 * Same retry rules as changeAccessLevelDataDictionaryClass, applied to
	 * port.changeAccessLevelLabelDataDefinition.
	 */
	public void changeAccessLevelLabelDataDefinition( long localObjectID, DTimestamp timestamp, int newLevel, DTrxInfo trxInfo ) throws AlleviaServerException
	{
		if ( !loggedIn )
			throw new RuntimeException("Not logged in");

		boolean finished = false;
		Exception savedException = null;

		// outer loop redoes the transaction after a random pause, inner loop retries it immediately
		for ( int redoRetryTimes=-1; !finished && redoRetryTimes < ProxyFactoryAbstract.getRedoRetry(); redoRetryTimes++ )
		{
			if ( redoRetryTimes != -1 )
			{
				long sleepInterval = getRandomInteger();
				EventLog.logException(savedException, this, " Please ignore this error. This transaction is redo retry "+(redoRetryTimes+1)+" times.("+sleepInterval+","+ProxyFactoryAbstract.getRedoRetry()+")" );
				try
				{
					Thread.sleep(sleepInterval);
				}
				catch (InterruptedException e)
				{
					e.printStackTrace();
				}
			}

			for ( int retryCount = 0; !finished && retryCount < MAX_RETRY ; retryCount++ )
			{
				try
				{
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					port.changeAccessLevelLabelDataDefinition( localObjectID, timestamp, newLevel, trxInfo );
					finished = true;
				}
				catch(com.allevia.plantops.common.services.accesscontrol.AlleviaServerException se)
				{
					AlleviaServerException dse =  se.getFaultInfo();
					savedException = dse;
					String errorCode = dse.getDError().getMessageId();
					if (errorCode == null) errorCode = "";
					if ( errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502") )
					{
						if ( retryCount < MAX_RETRY-1 )
							EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed "+(retryCount+1)+" time(s).");
						else
						{
							EventLog.logException(dse, this, ". All retries have failed for this transaction..");
							// Only the final pass rethrows once its attempts are exhausted.
							if ( redoRetryTimes==ProxyFactoryAbstract.getRedoRetry()-1 )
								throw dse;
						}
					}
					else
					{
						throw dse;
					}
				}
				catch(Exception se)
				{
					savedException = se;
					String errorMsg = se.getMessage();
					errorMsg = (errorMsg==null)? "": errorMsg.toUpperCase();
					if (
						(errorMsg.indexOf("DATABASE DEAD LOCK") >= 0) ||
						(errorMsg.indexOf("DATABASE TIMED OUT") >= 0) ||
						(errorMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
					   )
					{
						if ( retryCount < MAX_RETRY-1 )
							EventLog.logException(se, this, ". Please ignore this error. This transaction is being re-executed "+(retryCount+1)+" times.");
						else
						{
							EventLog.logException(se, this, ". All retries have failed for this transaction..");
							if ( redoRetryTimes==ProxyFactoryAbstract.getRedoRetry()-1 )
								throw se;
						}
					}
					else
					{
						throw se;
					}
				}
			}
		}
	}


	/**
	 * Same retry rules as changeAccessLevelDataDictionaryClass, applied to
	 * port.changeAccessLevelLabelDesign.
	 */
	public void changeAccessLevelLabelDesign( long localObjectID, DTimestamp timestamp, int newLevel, DTrxInfo trxInfo ) throws AlleviaServerException
	{
		if ( !loggedIn )
			throw new RuntimeException("Not logged in");

		boolean finished = false;
		Exception savedException = null;

		// outer loop redoes the transaction after a random pause, inner loop retries it immediately
		for ( int redoRetryTimes=-1; !finished && redoRetryTimes < ProxyFactoryAbstract.getRedoRetry(); redoRetryTimes++ )
		{
			if ( redoRetryTimes != -1 )
			{
				long sleepInterval = getRandomInteger();
				EventLog.logException(savedException, this, " Please ignore this error. This transaction is redo retry "+(redoRetryTimes+1)+" times.("+sleepInterval+","+ProxyFactoryAbstract.getRedoRetry()+")" );
				try
				{
					Thread.sleep(sleepInterval);
				}
				catch (InterruptedException e)
				{
					e.printStackTrace();
				}
			}

			for ( int retryCount = 0; !finished && retryCount < MAX_RETRY ; retryCount++ )
			{
				try
				{
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					port.changeAccessLevelLabelDesign( localObjectID, timestamp, newLevel, trxInfo );
					finished = true;
				}
				catch(com.allevia.plantops.common.services.accesscontrol.AlleviaServerException se)
				{
					AlleviaServerException dse =  se.getFaultInfo();
					savedException = dse;
					String errorCode = dse.getDError().getMessageId();
					if (errorCode == null) errorCode = "";
					if ( errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502") )
					{
						if ( retryCount < MAX_RETRY-1 )
							EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed "+(retryCount+1)+" time(s).");
						else
						{
							EventLog.logException(dse, this, ". All retries have failed for this transaction..");
							// Only the final pass rethrows once its attempts are exhausted.
							if ( redoRetryTimes==ProxyFactoryAbstract.getRedoRetry()-1 )
								throw dse;
						}
					}
					else
					{
						throw dse;
					}
				}
				catch(Exception se)
				{
					savedException = se;
					String errorMsg = se.getMessage();
					errorMsg = (errorMsg==null)? "": errorMsg.toUpperCase();
					if (
						(errorMsg.indexOf("DATABASE DEAD LOCK") >= 0) ||
						(errorMsg.indexOf("DATABASE TIMED OUT") >= 0) ||
						(errorMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
					   )
					{
						if ( retryCount < MAX_RETRY-1 )
							EventLog.logException(se, this, ". Please ignore this error. This transaction is being re-executed "+(retryCount+1)+" times.");
						else
						{
							EventLog.logException(se, this, ". All retries have failed for this transaction..");
							if ( redoRetryTimes==ProxyFactoryAbstract.getRedoRetry()-1 )
								throw se;
						}
					}
					else
					{
						throw se;
					}
				}
			}
		}
	}
}
