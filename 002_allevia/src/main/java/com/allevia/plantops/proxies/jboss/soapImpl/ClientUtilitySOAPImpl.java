/*
 * Client-side SOAP proxy that forwards each ClientUtility call to a JAX-WS port and wraps every
 * call in a two-level retry loop. The constructor only keeps the WSDL location; _login builds the
 * port and puts the credentials in its request context, and every remote method refuses to run
 * until loggedIn is true. Each remote method passes its data-object arguments through
 * FixArrayWithNullElement's server-side hook, calls the port, then passes any result through the
 * client-side hook and casts it back to the result's own class. Faults whose message ID is 0501 or
 * 0502, and exceptions whose message contains one of three marker strings, are retried MAX_RETRY
 * times per round, with further rounds separated by a random sleep from getRandomInteger; any
 * other failure is rethrown at once.
 */
package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DBlobData;
import com.allevia.plantops.common.dataobjects.DDataSet;
import com.allevia.plantops.common.dataobjects.DEmailMessage;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DSPDefinition;
import com.allevia.plantops.common.dataobjects.DSPOutput;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ClientUtility;
import com.allevia.plantops.coreserver.sessionbeans.clientutility.ClientUtilityBeanService;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

import java.net.URL;
import java.util.Random;

import javax.xml.ws.BindingProvider;

/**
 * SOAP proxy for the Client Utility service.
 */

public class ClientUtilitySOAPImpl implements ClientUtility, IServiceSOAPImpl
{
	/**
	 * Attempts per round: the inner loops run count from 0 to MAX_RETRY-1, so with 4 each round
	 * makes at most four calls, and only the attempt with count == MAX_RETRY-1 logs the
	 * all-retries-failed message and may give up.
	 */
	private static int MAX_RETRY = 4;
	/**
	 * WSDL location given to the constructor; it is only parsed into a URL in _login, so a
	 * malformed value surfaces there as MalformedURLException, not at construction.
	 */
	private String url;
	/**
	 * Guard flag tested at the top of every remote method; it becomes true only as the last step
	 * of _login, so a _login that throws part-way leaves it false.
	 */
	private boolean loggedIn = false;
	/**
	 * The same object as port, viewed as a BindingProvider to reach its request context; _logout
	 * clears it, but the remote methods call through port, not stub.
	 */
	private BindingProvider stub;
	/**
	 * Generated JAX-WS port that every remote method calls; fully qualified because its simple
	 * name clashes with the imported ClientUtility interface this class implements.
	 */
	private com.allevia.plantops.common.services.clientutility.ClientUtility port;
	/**
	 * The three marker strings are matched as substrings of the upper-cased exception message, so
	 * they must stay in upper case to ever match.
	 */
	protected static final String DB_DEADLOCK_FAILURE = "DATABASE DEAD LOCK";
	protected static final String DB_TIMEDOUT_FAILURE = "DATABASE TIMED OUT";
	protected static final String JAVA_LANG_ILLEGALSTATEEXCEPTION = "JAVA.LANG.ILLEGALSTATEEXCEPTION";


	/**
	 * This constructor just stores the service URL. The user needs to login() before
	 * making calls to any remote method.
	 */
	public ClientUtilitySOAPImpl(String url) throws Exception
	{
		// No network work happens here; the port is created later by _login.
		this.url = url;
	}

	/**
	 * Creates the service port and passes username/password for authentication.
	 */
	@Override
	public void _login(String username, String password) throws Exception
	{
		// Each _login builds a fresh service and port from the WSDL, so calling it again replaces
		// the previous port and its credentials.
		URL wsdlUrl = new URL(url);
		ClientUtilityBeanService service = new ClientUtilityBeanService(wsdlUrl);
		port = service.getClientUtilityBeanPort();
		stub = (BindingProvider) port;
		// The credentials go in as the standard JAX-WS username and password properties, which the
		// runtime applies to every later call on this port.
		stub.getRequestContext().put(javax.xml.ws.BindingProvider.USERNAME_PROPERTY, username);
		stub.getRequestContext().put(javax.xml.ws.BindingProvider.PASSWORD_PROPERTY, password);
		// Set last so the flag is true only once the port and both credentials are in place.
		loggedIn = true;
	}

	/**
	 * There is no logout in SOAP Stateless Session Beans. To force a logout, set the remote reference to null.
	 */
	@Override
	public void _logout() throws Exception
	{
		// port itself stays assigned; clearing loggedIn is what stops the remote methods, since
		// each tests the flag before touching port.
		stub = null;
		loggedIn = false;
	}

	/*
	 * @see com.allevia.plantops.common.services.ClientUtility#createAppLogEntry(String, String, DTrxInfo)
	 */
	@Override
	public void createAppLogEntry(String message, String strModule, DTrxInfo trxInfo) throws AlleviaServerException
	{
		// Calling any remote method before _login throws an unchecked exception, not a
		// AlleviaServerException.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		// retry stays true until a call returns normally; both loops test it, so one success ends
		// all retrying.
		boolean retry = true;
		// Round counter starting at -1 so the first round runs without a sleep; with
		// getRedoRetry() = R the outer loop runs rounds -1 through R-1, i.e. R+1 rounds. For R = 2
		// that is rounds -1, 0 and 1, at most 3 x 4 = 12 calls and two sleeps.
		int trxRedoRetry = -1;
		// Last failure seen, kept so the log line at the start of the next round can show what
		// caused it.
		Exception theEx = null;
		// getRedoRetry() is read again at each test rather than cached; the loop ends when a call
		// succeeds or when trxRedoRetry reaches that value.
		while (retry && trxRedoRetry < ProxyFactoryAbstract.getRedoRetry())
		{
			// Every round after the first sleeps a random interval before retrying, so concurrent
			// callers that failed together do not retry in lockstep.
			if (trxRedoRetry != -1)
			{
				// This can throw IllegalArgumentException if the configured minimum exceeds the
				// maximum; the call sits outside the try, so that exception leaves the method
				// directly.
				long randomSleepTime = getRandomInteger();
				EventLog.logException(
					theEx,
					this,
					" Please ignore this error. This transaction is redo retry "
						+ (trxRedoRetry + 1)
						+ " times.("
						+ randomSleepTime
						+ ","
						+ ProxyFactoryAbstract.getRedoRetry()
						+ ")");
				//Put the thread into sleep mode
				try
				{
					// Thread.sleep takes milliseconds, so the configured elapse times are used as
					// milliseconds.
					Thread.sleep(randomSleepTime);
				}
				catch (InterruptedException ex)
				{
					// An interrupt only cuts the sleep short; the round still runs.
					ex.printStackTrace();
				}
			}
			// count is reset for each round, so every round gets the full MAX_RETRY attempts.
			int count = 0;
			while (retry && count < MAX_RETRY)
			{
				try
				{
					// The argument goes through the server-side fix before every attempt, retries
					// included; its return value is not used here.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					// A normal return is the only way retry becomes false.
					port.createAppLogEntry(message, strModule, trxInfo);
					retry = false;
				}
				catch (com.allevia.plantops.common.services.clientutility.AlleviaServerException ex)
				{
					// The generated fault wraps the application AlleviaServerException;
					// getFaultInfo unwraps it, and the unwrapped exception is what is logged and
					// rethrown, so callers see the declared type rather than the SOAP wrapper.
					AlleviaServerException alleviaServerException = ex.getFaultInfo();
					theEx = alleviaServerException;
					String errorCode = alleviaServerException.getDError().getMessageId();
					// A fault without a message ID is treated as an empty code, which matches
					// neither retryable ID and so is rethrown immediately.
					if (errorCode == null)
					{
						errorCode = "";
					}
					// Only message IDs 0501 and 0502 are retried, compared ignoring case; any
					// other fault ends the method at once.
					if (errorCode.equalsIgnoreCase("0501")
						|| errorCode.equalsIgnoreCase("0502"))
					{
						// Attempts before the last one of a round just log and loop; with
						// MAX_RETRY 4, counts 0, 1 and 2 log "re-executed 1, 2, 3 time(s)".
						if (count < MAX_RETRY - 1)
						{
							EventLog.logException(
								alleviaServerException,
								this,
								". Please ignore this error. This transaction is being re-executed "
									+ (count + 1)
									+ " time(s).");
						}
						else
						{
							// On a round's last attempt the failure is logged as final, but unless
							// this is the last round the exception is dropped, the inner loop
							// ends, and the outer loop sleeps and starts a new round.
							EventLog.logException(
								alleviaServerException,
								this,
								". All retries have failed for this transaction..");
							//Give up after the last redo retry
							if (trxRedoRetry == ProxyFactoryAbstract.getRedoRetry() - 1)
							{
								// An exception thrown inside a catch clause is not caught by the
								// following catch (Exception) clause, so this leaves the method.
								throw alleviaServerException;
							}
						}
					}
					else
						throw alleviaServerException;
				}
				catch (Exception ex)
				{
					// Any other exception from the attempt lands here, including runtime
					// exceptions from the fix helpers or from the transport.
					theEx = ex;
					String errorMsg = ex.getMessage();
					// A null message becomes empty, so such exceptions fail every marker test and
					// are rethrown.
					if (errorMsg == null)
					{
						errorMsg = "";
					}
					// Upper-casing makes the match case-insensitive: a message containing
					// "database timed out" becomes "DATABASE TIMED OUT" and matches the second
					// marker.
					errorMsg = errorMsg.toUpperCase();
					if (errorMsg.indexOf(DB_DEADLOCK_FAILURE) >= 0
						|| errorMsg.indexOf(DB_TIMEDOUT_FAILURE) >= 0
						|| errorMsg.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0)
						{
						// Same attempt-level rule as the fault branch, so marker-matched
						// exceptions and 0501/0502 faults share one count per round.
						if (count < MAX_RETRY - 1)
						{
							EventLog.logException(
								ex,
								this,
								". Please ignore this error. This transaction is being re-executed "
									+ (count + 1)
									+ " times.");
						}
						else
						{
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							//Give up after the last redo retry
							if (trxRedoRetry == ProxyFactoryAbstract.getRedoRetry() - 1)
							{
								// As in the fault branch, this is reached only on the last attempt
								// of the last round, after the failure has been logged.
								throw ex;
							}
						}
					}
					else
						throw ex;
				}
				// Incremented after a failed attempt that was not rethrown; after a success the
				// loop exits on retry, so the value no longer matters.
				count++;
			}
			// On the final round every failure path throws, so when getRedoRetry() is zero or
			// more, getting past the loops means an attempt succeeded.
			trxRedoRetry++;
		}
	}

	/*
	 * @see com.allevia.plantops.common.services.ClientUtility#executeStatements(String[], DTrxInfo)
	 */
	@Override
	public int[] executeStatements(String[] statements, DTrxInfo trxInfo) throws AlleviaServerException
	{
		// Same two-level retry as createAppLogEntry; this method differs in normalising the
		// statement array before the call and the int[] result after it.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		boolean retry = true;
		// Returned as it stands after the loops; a null from the port or from the client-side fix
		// reaches the caller as null.
		int[] retVal = null;
		int trxRedoRetry = -1;
		Exception theEx = null;
		while (retry && trxRedoRetry < ProxyFactoryAbstract.getRedoRetry())
		{
			if (trxRedoRetry != -1)
			{
				long randomSleepTime = getRandomInteger();
				EventLog.logException(
					theEx,
					this,
					" Please ignore this error. This transaction is redo retry "
						+ (trxRedoRetry + 1)
						+ " times.("
						+ randomSleepTime
						+ ","
						+ ProxyFactoryAbstract.getRedoRetry()
						+ ")");
				//Put the thread into sleep mode
				try
				{
					Thread.sleep(randomSleepTime);
				}
				catch (InterruptedException ex)
				{
					ex.printStackTrace();
				}
			}
			int count = 0;
			while (retry && count < MAX_RETRY)
			{
				try
				{
					// The fixed array comes back typed as Object and is cast back below.
					Object fixedStatements = FixArrayWithNullElement.fixObjectArraysAttributesForServer(statements);
					// A null statements array, or a null from the fix, is sent as an empty String
					// array instead of null.
					if (statements == null || fixedStatements == null)
					{
						statements = new String[0];
					}
					else
					{
						// Casting through statements.getClass() checks at run time that the fix
						// returned the same array class; a mismatch throws ClassCastException into
						// the generic handler below. statements is reassigned, so a retry starts
						// from the already fixed array.
						statements = (String[]) statements.getClass().cast(fixedStatements);
					}
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					// retVal is overwritten on each attempt, so only the result of the attempt
					// that succeeds is returned.
					retVal = port.executeStatements(statements, trxInfo);
					// The result goes through the client-side counterpart of the fix before being
					// handed back.
					Object fixedRetVal = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
					if (retVal == null || fixedRetVal == null)
					{
						retVal = null;
					}
					else
					{
						// Same run-time class check as for the statements: retVal takes the fixed
						// value only if it is the same array class.
						retVal = (int[]) retVal.getClass().cast(fixedRetVal);
					}
					retry = false;
				}
				catch (com.allevia.plantops.common.services.clientutility.AlleviaServerException ex)
				{
					AlleviaServerException alleviaServerException = ex.getFaultInfo();
					theEx = alleviaServerException;
					String errorCode = alleviaServerException.getDError().getMessageId();
					if (errorCode == null)
					{
						errorCode = "";
					}
					if (errorCode.equalsIgnoreCase("0501")
						|| errorCode.equalsIgnoreCase("0502"))
					{
						if (count < MAX_RETRY - 1)
						{
							EventLog.logException(
								alleviaServerException,
								this,
								". Please ignore this error. This transaction is being re-executed "
									+ (count + 1)
									+ " time(s).");
						}
						else
						{
							EventLog.logException(
								alleviaServerException,
								this,
								". All retries have failed for this transaction..");
							//Give up after the last redo retry
							if (trxRedoRetry == ProxyFactoryAbstract.getRedoRetry() - 1)
							{
								throw alleviaServerException;
							}
						}
					}
					else
						throw alleviaServerException;
				}
				catch (Exception ex)
				{
					theEx = ex;
					String errorMsg = ex.getMessage();
					if (errorMsg == null)
					{
						errorMsg = "";
					}
					errorMsg = errorMsg.toUpperCase();
					if (errorMsg.indexOf(DB_DEADLOCK_FAILURE) >= 0
						|| errorMsg.indexOf(DB_TIMEDOUT_FAILURE) >= 0
						|| errorMsg.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0)
						{
						if (count < MAX_RETRY - 1)
						{
							EventLog.logException(
								ex,
								this,
								". Please ignore this error. This transaction is being re-executed "
									+ (count + 1)
									+ " times.");
						}
						else
						{
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							//Give up after the last redo retry
							if (trxRedoRetry == ProxyFactoryAbstract.getRedoRetry() - 1)
							{
								throw ex;
							}
						}
					}
					else
						throw ex;
				}
				count++;
			}
			trxRedoRetry++;
		}
		return retVal;
	}

	/*
	 * @see com.allevia.plantops.common.services.ClientUtility#generateWhereClause(DFilter, DReadInfo)
	 */
	@Override
	public String generateWhereClause(DFilter dFilter, DReadInfo trxInfo) throws AlleviaServerException
	{
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		boolean retry = true;
		String retVal = null;
		int trxRedoRetry = -1;
		Exception theEx = null;
		while (retry && trxRedoRetry < ProxyFactoryAbstract.getRedoRetry())
		{
			if (trxRedoRetry != -1)
			{
				long randomSleepTime = getRandomInteger();
				EventLog.logException(
					theEx,
					this,
					" Please ignore this error. This transaction is redo retry "
						+ (trxRedoRetry + 1)
						+ " times.("
						+ randomSleepTime
						+ ","
						+ ProxyFactoryAbstract.getRedoRetry()
						+ ")");
				//Put the thread into sleep mode
				try
				{
					Thread.sleep(randomSleepTime);
				}
				catch (InterruptedException ex)
				{
					ex.printStackTrace();
				}
			}
			int count = 0;
			while (retry && count < MAX_RETRY)
			{
				try
				{
					// Both inputs are fixed for the server, the filter first and then the read
					// info, and both again on every attempt.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(dFilter);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					retVal = port.generateWhereClause(dFilter, trxInfo);
					// Even a String result goes through the client-side fix, keeping the same
					// result handling as the other methods.
					Object fixedRetVal = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
					if (retVal == null || fixedRetVal == null)
					{
						retVal = null;
					}
					else
					{
						// retVal.getClass() is String here, so this checks that the fixed result
						// is a String.
						retVal = (String) retVal.getClass().cast(fixedRetVal);
					}
					retry = false;
				}
				catch (com.allevia.plantops.common.services.clientutility.AlleviaServerException ex)
				{
					AlleviaServerException alleviaServerException = ex.getFaultInfo();
					theEx = alleviaServerException;
					String errorCode = alleviaServerException.getDError().getMessageId();
					if (errorCode == null)
					{
						errorCode = "";
					}
					if (errorCode.equalsIgnoreCase("0501")
						|| errorCode.equalsIgnoreCase("0502"))
					{
						if (count < MAX_RETRY - 1)
						{
							EventLog.logException(
								alleviaServerException,
								this,
								". Please ignore this error. This transaction is being re-executed "
									+ (count + 1)
									+ " time(s).");
						}
						else
						{
							// This final-attempt line is logged on every round, not only the last,
							// so a call that later succeeds can still leave "All retries have
							// failed" entries in the log.
							EventLog.logException(
								alleviaServerException,
								this,
								". All retries have failed for this transaction..");
							//Give up after the last redo retry
							if (trxRedoRetry == ProxyFactoryAbstract.getRedoRetry() - 1)
							{
								throw alleviaServerException;
							}
						}
					}
					else
						throw alleviaServerException;
				}
				catch (Exception ex)
				{
					theEx = ex;
					String errorMsg = ex.getMessage();
					if (errorMsg == null)
					{
						errorMsg = "";
					}
					errorMsg = errorMsg.toUpperCase();
					if (errorMsg.indexOf(DB_DEADLOCK_FAILURE) >= 0
						|| errorMsg.indexOf(DB_TIMEDOUT_FAILURE) >= 0
						|| errorMsg.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0)
						{
						if (count < MAX_RETRY - 1)
						{
							EventLog.logException(
								ex,
								this,
								". Please ignore this error. This transaction is being re-executed "
									+ (count + 1)
									+ " times.");
						}
						else
						{
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							//Give up after the last redo retry
							if (trxRedoRetry == ProxyFactoryAbstract.getRedoRetry() - 1)
							{
								throw ex;
							}
						}
					}
					else
						throw ex;
				}
				count++;
			}
			trxRedoRetry++;
		}
		return retVal;
	}

	/*
	 * @see com.allevia.plantops.common.services.ClientUtility#getArrayDataFromActive(String, DReadInfo)
	 */
	@Override
	public DDataSet getArrayDataFromActive(String attrArray, DReadInfo readInfo) throws AlleviaServerException
	{
		// Only readInfo is fixed before the call; attrArray is a String and is sent unchanged.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		boolean retry = true;
		DDataSet retVal = null;
		int trxRedoRetry = -1;
		Exception theEx = null;
		while (retry && trxRedoRetry < ProxyFactoryAbstract.getRedoRetry())
		{
			if (trxRedoRetry != -1)
			{
				long randomSleepTime = getRandomInteger();
				EventLog.logException(
					theEx,
					this,
					" Please ignore this error. This transaction is redo retry "
						+ (trxRedoRetry + 1)
						+ " times.("
						+ randomSleepTime
						+ ","
						+ ProxyFactoryAbstract.getRedoRetry()
						+ ")");
				//Put the thread into sleep mode
				try
				{
					Thread.sleep(randomSleepTime);
				}
				catch (InterruptedException ex)
				{
					ex.printStackTrace();
				}
			}
			int count = 0;
			while (retry && count < MAX_RETRY)
			{
				try
				{
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					retVal = port.getArrayDataFromActive(attrArray, readInfo);
					Object fixedRetVal = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
					if (retVal == null || fixedRetVal == null)
					{
						retVal = null;
					}
					else
					{
						// The cast goes through the returned object's own class rather than
						// DDataSet.class, so if the port returned a subclass, the fixed value must
						// be of that same subclass.
						retVal = (DDataSet) retVal.getClass().cast(fixedRetVal);
					}
					retry = false;
				}
				catch (com.allevia.plantops.common.services.clientutility.AlleviaServerException ex)
				{
					AlleviaServerException alleviaServerException = ex.getFaultInfo();
					theEx = alleviaServerException;
					String errorCode = alleviaServerException.getDError().getMessageId();
					if (errorCode == null)
					{
						errorCode = "";
					}
					if (errorCode.equalsIgnoreCase("0501")
						|| errorCode.equalsIgnoreCase("0502"))
					{
						if (count < MAX_RETRY - 1)
						{
							EventLog.logException(
								alleviaServerException,
								this,
								". Please ignore this error. This transaction is being re-executed "
									+ (count + 1)
									+ " time(s).");
						}
						else
						{
							EventLog.logException(
								alleviaServerException,
								this,
								". All retries have failed for this transaction..");
							//Give up after the last redo retry
							if (trxRedoRetry == ProxyFactoryAbstract.getRedoRetry() - 1)
							{
								throw alleviaServerException;
							}
						}
					}
					else
						throw alleviaServerException;
				}
				catch (Exception ex)
				{
					theEx = ex;
					String errorMsg = ex.getMessage();
					if (errorMsg == null)
					{
						errorMsg = "";
					}
					errorMsg = errorMsg.toUpperCase();
					// A marker only needs to appear somewhere in the message, so an exception
					// whose text quotes a deadlock or timeout message from deeper down is also
					// retried.
					if (errorMsg.indexOf(DB_DEADLOCK_FAILURE) >= 0
						|| errorMsg.indexOf(DB_TIMEDOUT_FAILURE) >= 0
						|| errorMsg.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0)
						{
						if (count < MAX_RETRY - 1)
						{
							EventLog.logException(
								ex,
								this,
								". Please ignore this error. This transaction is being re-executed "
									+ (count + 1)
									+ " times.");
						}
						else
						{
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							//Give up after the last redo retry
							if (trxRedoRetry == ProxyFactoryAbstract.getRedoRetry() - 1)
							{
								throw ex;
							}
						}
					}
					else
						throw ex;
				}
				count++;
			}
			trxRedoRetry++;
		}
		return retVal;
	}

	/*
	 * @see com.allevia.plantops.common.services.ClientUtility#getArrayDataFromHistorical(String, DReadInfo)
	 */
	@Override
	public DDataSet getArrayDataFromHistorical(String attrArray, DReadInfo readInfo) throws AlleviaServerException
	{
		// Same flow as getArrayDataFromActive, calling the port's historical operation instead.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		boolean retry = true;
		DDataSet retVal = null;
		int trxRedoRetry = -1;
		Exception theEx = null;
		while (retry && trxRedoRetry < ProxyFactoryAbstract.getRedoRetry())
		{
			if (trxRedoRetry != -1)
			{
				// The sleep is drawn fresh for each round, so consecutive rounds usually wait
				// different times.
				long randomSleepTime = getRandomInteger();
				// The redo log line reports the round number, the chosen sleep and the configured
				// round limit; the first extra round with a 250 ms sleep and getRedoRetry() of 2
				// reads "redo retry 1 times.(250,2)".
				EventLog.logException(
					theEx,
					this,
					" Please ignore this error. This transaction is redo retry "
						+ (trxRedoRetry + 1)
						+ " times.("
						+ randomSleepTime
						+ ","
						+ ProxyFactoryAbstract.getRedoRetry()
						+ ")");
				//Put the thread into sleep mode
				try
				{
					Thread.sleep(randomSleepTime);
				}
				catch (InterruptedException ex)
				{
					ex.printStackTrace();
				}
			}
			int count = 0;
			while (retry && count < MAX_RETRY)
			{
				try
				{
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					retVal = port.getArrayDataFromHistorical(attrArray, readInfo);
					Object fixedRetVal = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
					if (retVal == null || fixedRetVal == null)
					{
						retVal = null;
					}
					else
					{
						retVal = (DDataSet) retVal.getClass().cast(fixedRetVal);
					}
					retry = false;
				}
				catch (com.allevia.plantops.common.services.clientutility.AlleviaServerException ex)
				{
					AlleviaServerException alleviaServerException = ex.getFaultInfo();
					theEx = alleviaServerException;
					String errorCode = alleviaServerException.getDError().getMessageId();
					if (errorCode == null)
					{
						errorCode = "";
					}
					if (errorCode.equalsIgnoreCase("0501")
						|| errorCode.equalsIgnoreCase("0502"))
					{
						if (count < MAX_RETRY - 1)
						{
							EventLog.logException(
								alleviaServerException,
								this,
								". Please ignore this error. This transaction is being re-executed "
									+ (count + 1)
									+ " time(s).");
						}
						else
						{
							EventLog.logException(
								alleviaServerException,
								this,
								". All retries have failed for this transaction..");
							//Give up after the last redo retry
							if (trxRedoRetry == ProxyFactoryAbstract.getRedoRetry() - 1)
							{
								throw alleviaServerException;
							}
						}
					}
					else
						throw alleviaServerException;
				}
				catch (Exception ex)
				{
					theEx = ex;
					String errorMsg = ex.getMessage();
					if (errorMsg == null)
					{
						errorMsg = "";
					}
					errorMsg = errorMsg.toUpperCase();
					if (errorMsg.indexOf(DB_DEADLOCK_FAILURE) >= 0
						|| errorMsg.indexOf(DB_TIMEDOUT_FAILURE) >= 0
						|| errorMsg.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0)
						{
						if (count < MAX_RETRY - 1)
						{
							EventLog.logException(
								ex,
								this,
								". Please ignore this error. This transaction is being re-executed "
									+ (count + 1)
									+ " times.");
						}
						else
						{
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							//Give up after the last redo retry
							if (trxRedoRetry == ProxyFactoryAbstract.getRedoRetry() - 1)
							{
								throw ex;
							}
						}
					}
					else
						throw ex;
				}
				count++;
			}
			trxRedoRetry++;
		}
		return retVal;
	}

	/*
	 * @see com.allevia.plantops.common.services.ClientUtility#getArrayDataFromActiveEx(String, DReadInfo)
	 */
	@Override
	public DDataSet getArrayDataFromActiveEx(String attrArray, DReadInfo readInfo) throws AlleviaServerException
	{
		// Same retry scheme as createAppLogEntry. This method reads from the active store;
		// getArrayDataFromHistoricalEx is otherwise identical.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		boolean retry = true;
		DDataSet retVal = null;
		int trxRedoRetry = -1;
		Exception theEx = null;
		// getRedoRetry() is read again at every loop test and in every give-up check, so both the
		// loop bound and the give-up round follow its current value.
		while (retry && trxRedoRetry < ProxyFactoryAbstract.getRedoRetry())
		{
			if (trxRedoRetry != -1)
			{
				long randomSleepTime = getRandomInteger();
				EventLog.logException(
					theEx,
					this,
					" Please ignore this error. This transaction is redo retry "
						+ (trxRedoRetry + 1)
						+ " times.("
						+ randomSleepTime
						+ ","
						+ ProxyFactoryAbstract.getRedoRetry()
						+ ")");
				//Put the thread into sleep mode
				try
				{
					Thread.sleep(randomSleepTime);
				}
				catch (InterruptedException ex)
				{
					ex.printStackTrace();
				}
			}
			int count = 0;
			while (retry && count < MAX_RETRY)
			{
				try
				{
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					retVal = port.getArrayDataFromActiveEx(attrArray, readInfo);
					Object fixedRetVal = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
					if (retVal == null || fixedRetVal == null)
					{
						retVal = null;
					}
					else
					{
						retVal = (DDataSet) retVal.getClass().cast(fixedRetVal);
					}
					retry = false;
				}
				catch (com.allevia.plantops.common.services.clientutility.AlleviaServerException ex)
				{
					// theEx is set before any rethrow decision, so a dropped final failure of one
					// round is the one logged when the next round starts.
					AlleviaServerException alleviaServerException = ex.getFaultInfo();
					theEx = alleviaServerException;
					String errorCode = alleviaServerException.getDError().getMessageId();
					if (errorCode == null)
					{
						errorCode = "";
					}
					if (errorCode.equalsIgnoreCase("0501")
						|| errorCode.equalsIgnoreCase("0502"))
					{
						if (count < MAX_RETRY - 1)
						{
							EventLog.logException(
								alleviaServerException,
								this,
								". Please ignore this error. This transaction is being re-executed "
									+ (count + 1)
									+ " time(s).");
						}
						else
						{
							EventLog.logException(
								alleviaServerException,
								this,
								". All retries have failed for this transaction..");
							//Give up after the last redo retry
							if (trxRedoRetry == ProxyFactoryAbstract.getRedoRetry() - 1)
							{
								throw alleviaServerException;
							}
						}
					}
					else
						throw alleviaServerException;
				}
				catch (Exception ex)
				{
					theEx = ex;
					String errorMsg = ex.getMessage();
					if (errorMsg == null)
					{
						errorMsg = "";
					}
					errorMsg = errorMsg.toUpperCase();
					if (errorMsg.indexOf(DB_DEADLOCK_FAILURE) >= 0
						|| errorMsg.indexOf(DB_TIMEDOUT_FAILURE) >= 0
						|| errorMsg.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0)
						{
						if (count < MAX_RETRY - 1)
						{
							EventLog.logException(
								ex,
								this,
								". Please ignore this error. This transaction is being re-executed "
									+ (count + 1)
									+ " times.");
						}
						else
						{
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							//Give up after the last redo retry
							if (trxRedoRetry == ProxyFactoryAbstract.getRedoRetry() - 1)
							{
								throw ex;
							}
						}
					}
					else
						throw ex;
				}
				count++;
			}
			trxRedoRetry++;
		}
		return retVal;
	}

	/*
	 * @see com.allevia.plantops.common.services.ClientUtility#getArrayDataFromHistoricalEx(String, DReadInfo)
	 */
	@Override
	public DDataSet getArrayDataFromHistoricalEx(String attrArray, DReadInfo readInfo) throws AlleviaServerException
	{
		// Same retry scheme as createAppLogEntry. This method reads from the historical store and
		// otherwise matches getArrayDataFromActiveEx.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		boolean retry = true;
		DDataSet retVal = null;
		int trxRedoRetry = -1;
		Exception theEx = null;
		while (retry && trxRedoRetry < ProxyFactoryAbstract.getRedoRetry())
		{
			if (trxRedoRetry != -1)
			{
				long randomSleepTime = getRandomInteger();
				EventLog.logException(
					theEx,
					this,
					" Please ignore this error. This transaction is redo retry "
						+ (trxRedoRetry + 1)
						+ " times.("
						+ randomSleepTime
						+ ","
						+ ProxyFactoryAbstract.getRedoRetry()
						+ ")");
				//Put the thread into sleep mode
				try
				{
					Thread.sleep(randomSleepTime);
				}
				catch (InterruptedException ex)
				{
					ex.printStackTrace();
				}
			}
			int count = 0;
			while (retry && count < MAX_RETRY)
			{
				try
				{
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					retVal = port.getArrayDataFromHistoricalEx(attrArray, readInfo);
					Object fixedRetVal = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
					if (retVal == null || fixedRetVal == null)
					{
						retVal = null;
					}
					else
					{
						retVal = (DDataSet) retVal.getClass().cast(fixedRetVal);
					}
					// retry is cleared only after the result is fixed and cast, so an exception
					// from those steps also counts as a failed attempt and may be retried.
					retry = false;
				}
				catch (com.allevia.plantops.common.services.clientutility.AlleviaServerException ex)
				{
					AlleviaServerException alleviaServerException = ex.getFaultInfo();
					theEx = alleviaServerException;
					String errorCode = alleviaServerException.getDError().getMessageId();
					if (errorCode == null)
					{
						errorCode = "";
					}
					if (errorCode.equalsIgnoreCase("0501")
						|| errorCode.equalsIgnoreCase("0502"))
					{
						if (count < MAX_RETRY - 1)
						{
							EventLog.logException(
								alleviaServerException,
								this,
								". Please ignore this error. This transaction is being re-executed "
									+ (count + 1)
									+ " time(s).");
						}
						else
						{
							EventLog.logException(
								alleviaServerException,
								this,
								". All retries have failed for this transaction..");
							//Give up after the last redo retry
							if (trxRedoRetry == ProxyFactoryAbstract.getRedoRetry() - 1)
							{
								throw alleviaServerException;
							}
						}
					}
					else
						throw alleviaServerException;
				}
				catch (Exception ex)
				{
					theEx = ex;
					String errorMsg = ex.getMessage();
					if (errorMsg == null)
					{
						errorMsg = "";
					}
					errorMsg = errorMsg.toUpperCase();
					if (errorMsg.indexOf(DB_DEADLOCK_FAILURE) >= 0
						|| errorMsg.indexOf(DB_TIMEDOUT_FAILURE) >= 0
						|| errorMsg.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0)
						{
						if (count < MAX_RETRY - 1)
						{
							EventLog.logException(
								ex,
								this,
								". Please ignore this error. This transaction is being re-executed "
									+ (count + 1)
									+ " times.");
						}
						else
						{
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							//Give up after the last redo retry
							if (trxRedoRetry == ProxyFactoryAbstract.getRedoRetry() - 1)
							{
								throw ex;
							}
						}
					}
					else
						throw ex;
				}
				count++;
			}
			trxRedoRetry++;
		}
		return retVal;
	}

	/*
	 * @see com.allevia.plantops.common.services.ClientUtility#getDBSystemTime(DReadInfo)
	 */
	@Override
	public DTimestamp getDBSystemTime(DReadInfo readInfo) throws AlleviaServerException
	{
		// Fetches a DTimestamp through port.getDBSystemTime under the same login check and retry
		// loops; only readInfo is fixed before the call.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		boolean retry = true;
		DTimestamp retVal = null;
		int trxRedoRetry = -1;
		Exception theEx = null;
		while (retry && trxRedoRetry < ProxyFactoryAbstract.getRedoRetry())
		{
			if (trxRedoRetry != -1)
			{
				long randomSleepTime = getRandomInteger();
				EventLog.logException(
					theEx,
					this,
					" Please ignore this error. This transaction is redo retry "
						+ (trxRedoRetry + 1)
						+ " times.("
						+ randomSleepTime
						+ ","
						+ ProxyFactoryAbstract.getRedoRetry()
						+ ")");
				//Put the thread into sleep mode
				try
				{
					Thread.sleep(randomSleepTime);
				}
				catch (InterruptedException ex)
				{
					ex.printStackTrace();
				}
			}
			int count = 0;
			while (retry && count < MAX_RETRY)
			{
				try
				{
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					retVal = port.getDBSystemTime(readInfo);
					Object fixedRetVal = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
					if (retVal == null || fixedRetVal == null)
					{
						// A null from either the port or the fix is returned as null; a null
						// result does not trigger a retry.
						retVal = null;
					}
					else
					{
						retVal = (DTimestamp) retVal.getClass().cast(fixedRetVal);
					}
					retry = false;
				}
				catch (com.allevia.plantops.common.services.clientutility.AlleviaServerException ex)
				{
					AlleviaServerException alleviaServerException = ex.getFaultInfo();
					theEx = alleviaServerException;
					String errorCode = alleviaServerException.getDError().getMessageId();
					if (errorCode == null)
					{
						errorCode = "";
					}
					if (errorCode.equalsIgnoreCase("0501")
						|| errorCode.equalsIgnoreCase("0502"))
					{
						if (count < MAX_RETRY - 1)
						{
							EventLog.logException(
								alleviaServerException,
								this,
								". Please ignore this error. This transaction is being re-executed "
									+ (count + 1)
									+ " time(s).");
						}
						else
						{
							EventLog.logException(
								alleviaServerException,
								this,
								". All retries have failed for this transaction..");
							//Give up after the last redo retry
							if (trxRedoRetry == ProxyFactoryAbstract.getRedoRetry() - 1)
							{
								throw alleviaServerException;
							}
						}
					}
					else
						throw alleviaServerException;
				}
				catch (Exception ex)
				{
					theEx = ex;
					String errorMsg = ex.getMessage();
					if (errorMsg == null)
					{
						errorMsg = "";
					}
					errorMsg = errorMsg.toUpperCase();
					if (errorMsg.indexOf(DB_DEADLOCK_FAILURE) >= 0
						|| errorMsg.indexOf(DB_TIMEDOUT_FAILURE) >= 0
						|| errorMsg.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0)
						{
						if (count < MAX_RETRY - 1)
						{
							EventLog.logException(
								ex,
								this,
								". Please ignore this error. This transaction is being re-executed "
									+ (count + 1)
									+ " times.");
						}
						else
						{
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							//Give up after the last redo retry
							if (trxRedoRetry == ProxyFactoryAbstract.getRedoRetry() - 1)
							{
								throw ex;
							}
						}
					}
					else
						throw ex;
				}
				count++;
			}
			trxRedoRetry++;
		}
		return retVal;
	}

	/*
	 * @see com.allevia.plantops.common.services.ClientUtility#getStoredProcArrayDataFromActive(DSPDefinition, DReadInfo)
	 */
	@Override
	public DSPOutput getStoredProcArrayDataFromActive(DSPDefinition spDefinition, DReadInfo readInfo)
		throws AlleviaServerException
	{
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		boolean retry = true;
		DSPOutput retVal = null;
		int trxRedoRetry = -1;
		Exception theEx = null;
		while (retry && trxRedoRetry < ProxyFactoryAbstract.getRedoRetry())
		{
			if (trxRedoRetry != -1)
			{
				long randomSleepTime = getRandomInteger();
				EventLog.logException(
					theEx,
					this,
					" Please ignore this error. This transaction is redo retry "
						+ (trxRedoRetry + 1)
						+ " times.("
						+ randomSleepTime
						+ ","
						+ ProxyFactoryAbstract.getRedoRetry()
						+ ")");
				//Put the thread into sleep mode
				try
				{
					Thread.sleep(randomSleepTime);
				}
				catch (InterruptedException ex)
				{
					ex.printStackTrace();
				}
			}
			int count = 0;
			while (retry && count < MAX_RETRY)
			{
				try
				{
					// The stored-procedure definition is fixed before the read info, both on every
					// attempt, as in generateWhereClause.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(spDefinition);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					retVal = port.getStoredProcArrayDataFromActive(spDefinition, readInfo);
					Object fixedRetVal = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
					if (retVal == null || fixedRetVal == null)
					{
						retVal = null;
					}
					else
					{
						// DSPOutput result, checked against the returned object's own class as in
						// the other methods.
						retVal = (DSPOutput) retVal.getClass().cast(fixedRetVal);
					}
					retry = false;
				}
				catch (com.allevia.plantops.common.services.clientutility.AlleviaServerException ex)
				{
					AlleviaServerException alleviaServerException = ex.getFaultInfo();
					theEx = alleviaServerException;
					String errorCode = alleviaServerException.getDError().getMessageId();
					if (errorCode == null)
					{
						errorCode = "";
					}
					if (errorCode.equalsIgnoreCase("0501")
						|| errorCode.equalsIgnoreCase("0502"))
					{
						if (count < MAX_RETRY - 1)
						{
							EventLog.logException(
								alleviaServerException,
								this,
								". Please ignore this error. This transaction is being re-executed "
									+ (count + 1)
									+ " time(s).");
						}
						else
						{
							EventLog.logException(
								alleviaServerException,
								this,
								". All retries have failed for this transaction..");
							//Give up after the last redo retry
							if (trxRedoRetry == ProxyFactoryAbstract.getRedoRetry() - 1)
							{
								throw alleviaServerException;
							}
						}
					}
					else
						throw alleviaServerException;
				}
				catch (Exception ex)
				{
					theEx = ex;
					String errorMsg = ex.getMessage();
					if (errorMsg == null)
					{
						errorMsg = "";
					}
					errorMsg = errorMsg.toUpperCase();
					if (errorMsg.indexOf(DB_DEADLOCK_FAILURE) >= 0
						|| errorMsg.indexOf(DB_TIMEDOUT_FAILURE) >= 0
						|| errorMsg.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0)
						{
						if (count < MAX_RETRY - 1)
						{
							EventLog.logException(
								ex,
								this,
								". Please ignore this error. This transaction is being re-executed "
									+ (count + 1)
									+ " times.");
						}
						else
						{
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							//Give up after the last redo retry
							if (trxRedoRetry == ProxyFactoryAbstract.getRedoRetry() - 1)
							{
								throw ex;
							}
						}
					}
					else
						throw ex;
				}
				count++;
			}
			trxRedoRetry++;
		}
		return retVal;
	}

	/*
	 * @see com.allevia.plantops.common.services.ClientUtility#getStoredProcArrayDataFromHistorical(DSPDefinition,
	 * DReadInfo)
	 */
	@Override
	public DSPOutput getStoredProcArrayDataFromHistorical(DSPDefinition spDefinition, DReadInfo readInfo)
		throws AlleviaServerException
	{
		// Mirror of getStoredProcArrayDataFromActive that calls the historical port operation.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		boolean retry = true;
		DSPOutput retVal = null;
		int trxRedoRetry = -1;
		Exception theEx = null;
		while (retry && trxRedoRetry < ProxyFactoryAbstract.getRedoRetry())
		{
			if (trxRedoRetry != -1)
			{
				long randomSleepTime = getRandomInteger();
				EventLog.logException(
					theEx,
					this,
					" Please ignore this error. This transaction is redo retry "
						+ (trxRedoRetry + 1)
						+ " times.("
						+ randomSleepTime
						+ ","
						+ ProxyFactoryAbstract.getRedoRetry()
						+ ")");
				//Put the thread into sleep mode
				try
				{
					Thread.sleep(randomSleepTime);
				}
				catch (InterruptedException ex)
				{
					ex.printStackTrace();
				}
			}
			int count = 0;
			while (retry && count < MAX_RETRY)
			{
				try
				{
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(spDefinition);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
					retVal = port.getStoredProcArrayDataFromHistorical(spDefinition, readInfo);
					Object fixedRetVal = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
					if (retVal == null || fixedRetVal == null)
					{
						retVal = null;
					}
					else
					{
						retVal = (DSPOutput) retVal.getClass().cast(fixedRetVal);
					}
					retry = false;
				}
				catch (com.allevia.plantops.common.services.clientutility.AlleviaServerException ex)
				{
					AlleviaServerException alleviaServerException = ex.getFaultInfo();
					theEx = alleviaServerException;
					String errorCode = alleviaServerException.getDError().getMessageId();
					if (errorCode == null)
					{
						errorCode = "";
					}
					if (errorCode.equalsIgnoreCase("0501")
						|| errorCode.equalsIgnoreCase("0502"))
					{
						if (count < MAX_RETRY - 1)
						{
							EventLog.logException(
								alleviaServerException,
								this,
								". Please ignore this error. This transaction is being re-executed "
									+ (count + 1)
									+ " time(s).");
						}
						else
						{
							EventLog.logException(
								alleviaServerException,
								this,
								". All retries have failed for this transaction..");
							//Give up after the last redo retry
							if (trxRedoRetry == ProxyFactoryAbstract.getRedoRetry() - 1)
							{
								throw alleviaServerException;
							}
						}
					}
					else
						throw alleviaServerException;
				}
				catch (Exception ex)
				{
					theEx = ex;
					String errorMsg = ex.getMessage();
					if (errorMsg == null)
					{
						errorMsg = "";
					}
					errorMsg = errorMsg.toUpperCase();
					if (errorMsg.indexOf(DB_DEADLOCK_FAILURE) >= 0
						|| errorMsg.indexOf(DB_TIMEDOUT_FAILURE) >= 0
						|| errorMsg.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0)
						{
						if (count < MAX_RETRY - 1)
						{
							EventLog.logException(
								ex,
								this,
								". Please ignore this error. This transaction is being re-executed "
									+ (count + 1)
									+ " times.");
						}
						else
						{
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							//Give up after the last redo retry
							if (trxRedoRetry == ProxyFactoryAbstract.getRedoRetry() - 1)
							{
								throw ex;
							}
						}
					}
					else
						throw ex;
				}
				count++;
			}
			trxRedoRetry++;
		}
		return retVal;
	}

	/*
	 * @see com.allevia.plantops.common.services.ClientUtility#sendEmail(String, String, String, String,
	 * String, String, boolean, DTrxInfo)
	 */
	@Override
	public void sendEmail(
		String host,
		String fromAddress,
		String toAddress,
		String ccAddress,
		String subject,
		String bodyText,
		boolean attachmentAsText,
		DTrxInfo trxInfo)
		throws AlleviaServerException
	{
		// A void call like createAppLogEntry: nothing is returned, and each retry sends the full
		// request again.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		boolean retry = true;
		int trxRedoRetry = -1;
		Exception theEx = null;
		while (retry && trxRedoRetry < ProxyFactoryAbstract.getRedoRetry())
		{
			if (trxRedoRetry != -1)
			{
				long randomSleepTime = getRandomInteger();
				EventLog.logException(
					theEx,
					this,
					" Please ignore this error. This transaction is redo retry "
						+ (trxRedoRetry + 1)
						+ " times.("
						+ randomSleepTime
						+ ","
						+ ProxyFactoryAbstract.getRedoRetry()
						+ ")");
				//Put the thread into sleep mode
				try
				{
					Thread.sleep(randomSleepTime);
				}
				catch (InterruptedException ex)
				{
					ex.printStackTrace();
				}
			}
			int count = 0;
			while (retry && count < MAX_RETRY)
			{
				try
				{
					// Only trxInfo is fixed; the seven plain arguments go to the port unchanged on
					// every attempt.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					port.sendEmail(
						host,
						fromAddress,
						toAddress,
						ccAddress,
						subject,
						bodyText,
						attachmentAsText,
						trxInfo);
					retry = false;
				}
				catch (com.allevia.plantops.common.services.clientutility.AlleviaServerException ex)
				{
					AlleviaServerException alleviaServerException = ex.getFaultInfo();
					theEx = alleviaServerException;
					String errorCode = alleviaServerException.getDError().getMessageId();
					if (errorCode == null)
					{
						errorCode = "";
					}
					if (errorCode.equalsIgnoreCase("0501")
						|| errorCode.equalsIgnoreCase("0502"))
					{
						if (count < MAX_RETRY - 1)
						{
							EventLog.logException(
								alleviaServerException,
								this,
								". Please ignore this error. This transaction is being re-executed "
									+ (count + 1)
									+ " time(s).");
						}
						else
						{
							EventLog.logException(
								alleviaServerException,
								this,
								". All retries have failed for this transaction..");
							//Give up after the last redo retry
							if (trxRedoRetry == ProxyFactoryAbstract.getRedoRetry() - 1)
							{
								throw alleviaServerException;
							}
						}
					}
					else
						throw alleviaServerException;
				}
				catch (Exception ex)
				{
					theEx = ex;
					String errorMsg = ex.getMessage();
					if (errorMsg == null)
					{
						errorMsg = "";
					}
					errorMsg = errorMsg.toUpperCase();
					if (errorMsg.indexOf(DB_DEADLOCK_FAILURE) >= 0
						|| errorMsg.indexOf(DB_TIMEDOUT_FAILURE) >= 0
						|| errorMsg.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0)
						{
						if (count < MAX_RETRY - 1)
						{
							EventLog.logException(
								ex,
								this,
								". Please ignore this error. This transaction is being re-executed "
									+ (count + 1)
									+ " times.");
						}
						else
						{
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							//Give up after the last redo retry
							if (trxRedoRetry == ProxyFactoryAbstract.getRedoRetry() - 1)
							{
								throw ex;
							}
						}
					}
					else
						throw ex;
				}
				count++;
			}
			trxRedoRetry++;
		}
	}

	/*
	 * @see com.allevia.plantops.common.services.ClientUtility#sendEmailWithAttachments(DEmailMessage,
	 * DTrxInfo)
	 */
	@Override
	public void sendEmailWithAttachments(DEmailMessage emailInfo, DTrxInfo trxInfo) throws AlleviaServerException
	{
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		boolean retry = true;
		int trxRedoRetry = -1;
		Exception theEx = null;
		while (retry && trxRedoRetry < ProxyFactoryAbstract.getRedoRetry())
		{
			if (trxRedoRetry != -1)
			{
				long randomSleepTime = getRandomInteger();
				EventLog.logException(
					theEx,
					this,
					" Please ignore this error. This transaction is redo retry "
						+ (trxRedoRetry + 1)
						+ " times.("
						+ randomSleepTime
						+ ","
						+ ProxyFactoryAbstract.getRedoRetry()
						+ ")");
				//Put the thread into sleep mode
				try
				{
					Thread.sleep(randomSleepTime);
				}
				catch (InterruptedException ex)
				{
					ex.printStackTrace();
				}
			}
			int count = 0;
			while (retry && count < MAX_RETRY)
			{
				try
				{
					// The message object is fixed before trxInfo, each on every attempt.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(emailInfo);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					port.sendEmailWithAttachments(emailInfo, trxInfo);
					retry = false;
				}
				catch (com.allevia.plantops.common.services.clientutility.AlleviaServerException ex)
				{
					AlleviaServerException alleviaServerException = ex.getFaultInfo();
					theEx = alleviaServerException;
					String errorCode = alleviaServerException.getDError().getMessageId();
					if (errorCode == null)
					{
						errorCode = "";
					}
					if (errorCode.equalsIgnoreCase("0501")
						|| errorCode.equalsIgnoreCase("0502"))
					{
						if (count < MAX_RETRY - 1)
						{
							EventLog.logException(
								alleviaServerException,
								this,
								". Please ignore this error. This transaction is being re-executed "
									+ (count + 1)
									+ " time(s).");
						}
						else
						{
							EventLog.logException(
								alleviaServerException,
								this,
								". All retries have failed for this transaction..");
							//Give up after the last redo retry
							if (trxRedoRetry == ProxyFactoryAbstract.getRedoRetry() - 1)
							{
								throw alleviaServerException;
							}
						}
					}
					else
						throw alleviaServerException;
				}
				catch (Exception ex)
				{
					theEx = ex;
					String errorMsg = ex.getMessage();
					if (errorMsg == null)
					{
						errorMsg = "";
					}
					errorMsg = errorMsg.toUpperCase();
					if (errorMsg.indexOf(DB_DEADLOCK_FAILURE) >= 0
						|| errorMsg.indexOf(DB_TIMEDOUT_FAILURE) >= 0
						|| errorMsg.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0)
						{
						if (count < MAX_RETRY - 1)
						{
							EventLog.logException(
								ex,
								this,
								". Please ignore this error. This transaction is being re-executed "
									+ (count + 1)
									+ " times.");
						}
						else
						{
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							//Give up after the last redo retry
							if (trxRedoRetry == ProxyFactoryAbstract.getRedoRetry() - 1)
							{
								throw ex;
							}
						}
					}
					else
						throw ex;
				}
				count++;
			}
			trxRedoRetry++;
		}
	}

	/*
	 * @see com.allevia.plantops.common.services.ClientUtility#testEjbMethod(int, int, boolean)
	 */
	@Override
	public DBlobData testEjbMethod(int mins, int numRows, boolean createTCP) throws AlleviaServerException
	{
		// The only remote method here without a data-object argument, so nothing is fixed before
		// the call; only the DBlobData result goes through the client-side fix.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		boolean retry = true;
		DBlobData retVal = null;
		int trxRedoRetry = -1;
		Exception theEx = null;
		while (retry && trxRedoRetry < ProxyFactoryAbstract.getRedoRetry())
		{
			if (trxRedoRetry != -1)
			{
				long randomSleepTime = getRandomInteger();
				EventLog.logException(
					theEx,
					this,
					" Please ignore this error. This transaction is redo retry "
						+ (trxRedoRetry + 1)
						+ " times.("
						+ randomSleepTime
						+ ","
						+ ProxyFactoryAbstract.getRedoRetry()
						+ ")");
				//Put the thread into sleep mode
				try
				{
					Thread.sleep(randomSleepTime);
				}
				catch (InterruptedException ex)
				{
					ex.printStackTrace();
				}
			}
			int count = 0;
			while (retry && count < MAX_RETRY)
			{
				try
				{
					// mins, numRows and createTCP are passed straight through to the port.
					retVal = port.testEjbMethod(mins, numRows, createTCP);
					Object fixedRetVal = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
					if (retVal == null || fixedRetVal == null)
					{
						retVal = null;
					}
					else
					{
						// The result is kept only if the fixed value has the same run-time class
						// as the one returned.
						retVal = (DBlobData) retVal.getClass().cast(fixedRetVal);
					}
					retry = false;
				}
				catch (com.allevia.plantops.common.services.clientutility.AlleviaServerException ex)
				{
					AlleviaServerException alleviaServerException = ex.getFaultInfo();
					theEx = alleviaServerException;
					String errorCode = alleviaServerException.getDError().getMessageId();
					if (errorCode == null)
					{
						errorCode = "";
					}
					if (errorCode.equalsIgnoreCase("0501")
						|| errorCode.equalsIgnoreCase("0502"))
					{
						if (count < MAX_RETRY - 1)
						{
							EventLog.logException(
								alleviaServerException,
								this,
								". Please ignore this error. This transaction is being re-executed "
									+ (count + 1)
									+ " time(s).");
						}
						else
						{
							EventLog.logException(
								alleviaServerException,
								this,
								". All retries have failed for this transaction..");
							//Give up after the last redo retry
							if (trxRedoRetry == ProxyFactoryAbstract.getRedoRetry() - 1)
							{
								throw alleviaServerException;
							}
						}
					}
					else
						throw alleviaServerException;
				}
				catch (Exception ex)
				{
					theEx = ex;
					String errorMsg = ex.getMessage();
					if (errorMsg == null)
					{
						errorMsg = "";
					}
					errorMsg = errorMsg.toUpperCase();
					if (errorMsg.indexOf(DB_DEADLOCK_FAILURE) >= 0
						|| errorMsg.indexOf(DB_TIMEDOUT_FAILURE) >= 0
						|| errorMsg.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0)
						{
						if (count < MAX_RETRY - 1)
						{
							EventLog.logException(
								ex,
								this,
								". Please ignore this error. This transaction is being re-executed "
									+ (count + 1)
									+ " times.");
						}
						else
						{
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							//Give up after the last redo retry
							if (trxRedoRetry == ProxyFactoryAbstract.getRedoRetry() - 1)
							{
								throw ex;
							}
						}
					}
					else
						throw ex;
				}
				count++;
			}
			trxRedoRetry++;
		}
		return retVal;
	}

	/**
	 * Generate a random sleep time between the configured minimum and maximum retry elapse times (inclusive).
	 * @return a value between the minimum and maximum (inclusive)
	 */
	private static long getRandomInteger()
	{
		// The bounds are read from the proxy factory on every call, so each sleep uses the values
		// current at that moment.
		long a = ProxyFactoryAbstract.getMinElapseRetryTime();
		long b = ProxyFactoryAbstract.getMaxElapseRetryTime();
		// A new Random with the JDK's default seeding is created for each single draw.
		Random rand = new Random();
		if (a > b)
		{
			// Thrown from the caller's redo step, before any sleep and outside its try blocks, so
			// it is not retried.
			throw new IllegalArgumentException("Start cannot exceed End.");
		}
		// get the range, adding 1 to make it inclusive
		long range = b - a + 1;
		// compute a fraction of the range, 0 <= frac < range
		long fraction = (long) (range * rand.nextDouble());
		// With min 100 and max 500 the range is 401, and nextDouble() in [0,1) gives a fraction
		// from 0 to 400, so the result runs from 100 to 500 inclusive. With min equal to max the
		// range is 1, the fraction is always 0, and the sleep is exactly min.
		long randomNumber = (fraction + a);
		return randomNumber;
	}

}
