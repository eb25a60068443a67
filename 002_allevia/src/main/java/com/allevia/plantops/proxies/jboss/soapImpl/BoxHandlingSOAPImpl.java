/*
 * Client-side proxy that carries out box operations by calling a JAX-WS port for the box handling
 * service and retrying calls that fail. _login must run first: it builds the port from the URL
 * given to the constructor, attaches the username and password, and sets loggedIn, which every
 * operation checks before doing anything else. Each operation prepares its object arguments with
 * FixArrayWithNullElement, calls the port method of the same name, and passes a returned DBox back
 * through the client-side counterpart of that pass. Failures are sorted into retryable and
 * non-retryable by fault message id or by exception text. Retryable ones are retried in an inner
 * loop of MAX_RETRY attempts, wrapped in an outer loop sized by
 * ProxyFactoryAbstract.getRedoRetry() that sleeps a random interval from getRandomInteger between
 * rounds.
 */
package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DBox;
import com.allevia.plantops.common.dataobjects.DLiteLot;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.BoxHandling;
import com.allevia.plantops.coreserver.sessionbeans.boxhandling.BoxHandlingBeanService;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

import java.math.BigDecimal;
import java.net.URL;
import java.util.Random;

import javax.xml.ws.BindingProvider;

/**
 * Holds one port per login, so an instance is stateful. Calls made before _login or after _logout
 * fail with a RuntimeException and never reach the server.
 */
public class BoxHandlingSOAPImpl implements BoxHandling, IServiceSOAPImpl
{
  /**
   * Attempts per inner round. The field is static and not final, so one value is shared by every
   * instance. With the value 4, a retryable failure at i = 0, 1 or 2 is logged and retried, and
   * one at i = 3 ends the round.
   */
  private static int MAX_RETRY = 4;
  /**
   * Endpoint address kept as text. It is only parsed into a URL in _login, so a malformed value
   * surfaces there and not in the constructor.
   */
  private String url;
  /**
   * Set by _login and cleared by _logout. Each operation throws a RuntimeException while it is
   * false.
   */
  private boolean loggedIn = false;
  /**
   * The same object as port, viewed as a BindingProvider so the request context can be reached.
   * _logout nulls it but leaves port in place.
   */
  private BindingProvider stub;
  /**
   * Generated endpoint interface. Its methods take and return the common dataobjects types and
   * throw the generated fault exception that every operation catches first.
   */
  private com.allevia.plantops.common.services.boxhandling.BoxHandling port;
  /**
   * Matched as a substring of the upper-cased exception message, so this text must stay upper case
   * for the test to match anything. For example, "Database dead lock on table" upper-cases to
   * contain this value and is retried.
   */
  protected static final String DB_DEADLOCK_FAILURE     = "DATABASE DEAD LOCK";
  /**
   * Second retryable marker, tested the same way. A message such as "query database timed out"
   * counts as retryable.
   */
  protected static final String DB_TIMEDOUT_FAILURE     = "DATABASE TIMED OUT";
  /**
   * Third marker. Because the message is upper-cased first, it matches the fully qualified
   * IllegalStateException class name in any letter case.
   */
  protected static final String JAVA_LANG_ILLEGALSTATEEXCEPTION     = "JAVA.LANG.ILLEGALSTATEEXCEPTION";


  /**
   * Only records the address. No service or port exists until _login, so a new instance starts
   * logged out.
   */
  public BoxHandlingSOAPImpl(String url) throws Exception   
	{
    this.url = url;
    
    return;
	}
    
  /**
   * Creates a fresh service and port on each call, replacing any earlier ones, and then stores the
   * credentials under the request-context keys whose values match
   * BindingProvider.USERNAME_PROPERTY and PASSWORD_PROPERTY, which JAX-WS uses for HTTP basic
   * authentication. loggedIn is set only after both steps succeed, so a MalformedURLException or a
   * failure while creating the service leaves the flag unchanged.
   */
  @Override
  public void _login(String username, String password) throws Exception
  {    
	  // new URL throws MalformedURLException for text without a known protocol, and that exception
	  // propagates out of _login.
	  URL soapURL = new URL(this.url);
    
    // The generated Service constructor takes this URL as its WSDL location, so the address must
    // serve the service description and not only the endpoint.
    port = new BoxHandlingBeanService(soapURL).getBoxHandlingBeanPort();
		
    // The port proxy that JAX-WS produces implements BindingProvider, which is why this cast
    // succeeds.
    stub = (BindingProvider)port;

    // Set basic authentication
    stub.getRequestContext().put("javax.xml.ws.security.auth.username", username);
    stub.getRequestContext().put("javax.xml.ws.security.auth.password", password);

    loggedIn = true;
    
    return;
	}

  @Override
  public void _logout() throws Exception
  {
    // Drops only the BindingProvider view and the flag. The port reference, and the credentials in
    // its request context, remain until the next _login replaces them.
    stub = null;
    loggedIn = false;
  }

/**
 * Forwards to port.addBoxToBox with the same arguments and returns the server's DBox after the
 * client-side pass. timeStamp and trxInfo go through the server-side pass before each attempt,
 * while the ids, user name and revision are sent unchanged. A retryable failure is retried until
 * the attempt budget is used up, and then its exception is thrown. Any other failure is thrown at
 * once, unwrapped from the SOAP fault when it is one.
 */
@Override
public DBox addBoxToBox(long boxId, long parentBoxId, DTimestamp timeStamp,
		String userShortName, short revision, DTrxInfo trxInfo)
		throws AlleviaServerException
{
	// Checked before the retry loops, so a call without a login fails at once with an unchecked
	// exception rather than a AlleviaServerException.
	if (!loggedIn) {
        throw new RuntimeException("Not logged in");
    }
        
    // Last failure seen, kept across attempts and rounds so the log line before a redo round can
    // report what caused it. It is always set before a redo round starts, because a round ends
    // without returning or throwing only when all its attempts failed retryably.
    Exception timeout = null;
	// Loop guard shared by both loops. Nothing in this method sets it to false, so the counts
	// alone end the loops.
	boolean pendingRetry = true;
    // Returned only when the loops finish without a return or a throw. With a fixed getRedoRetry()
    // value, that happens only when the value is below zero: the outer loop then does not run and
    // the server is never called.
    DBox timeoutResult = null;
    
    // Runs R + 1 rounds for R = getRedoRetry(), counting -1, 0, ..., R - 1. With R = 2 the rounds
    // are -1, 0 and 1, giving at most 3 × MAX_RETRY = 12 attempts and two random sleeps. The bound
    // is read again at every test, so its value comes from ProxyFactoryAbstract at call time.
    for(int redoCount = -1; pendingRetry && (redoCount < ProxyFactoryAbstract.getRedoRetry()); redoCount++)
    {
        if(redoCount != -1) //it's not the 1st try for this transaction.
        {
            // Only rounds after the first one wait. The delay is a millisecond count between the
            // configured minimum and maximum inclusive; for example, settings of 100 and 500 give
            // a wait from 100 to 500 ms.
            long waitTime = getRandomInteger();
            // Logged with the failure that ended the previous round. The printed count is
            // redoCount + 1, so the first redo round reports 1, and the bracketed pair is the
            // chosen wait followed by R.
            EventLog.logException(timeout, this, " Please ignore this error. This transaction is redo retry " + (redoCount + 1) + " times.(" + waitTime+ "," + ProxyFactoryAbstract.getRedoRetry() +")");
            
            try {
                Thread.sleep(waitTime); //wait for some time (random) before redo the query
            } catch (InterruptedException exc) {
                // An interrupt ends the wait early. It is printed and not re-raised, and since
                // Thread.sleep clears the interrupt flag when it throws, the next round starts at
                // once with the flag clear.
                exc.printStackTrace();
            }
        }
        
		// Inner attempts run for i = 0 to MAX_RETRY - 1. A retryable failure continues this loop,
		// and after the last i control falls back to the next outer round.
		for(int i =0; pendingRetry && (i < MAX_RETRY); i++)
		{
			try
			{
				// Prepare for deep data fix
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(timeStamp);
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
				
				// The pass over timeStamp and trxInfo runs before every attempt, on the same
				// objects each time. Its return value is discarded, so the port receives the
				// original references.
				DBox result = port.addBoxToBox(
					boxId,
					parentBoxId,
					timeStamp,
					userShortName,
					revision,
					trxInfo);
				
				// Fix DLite deep data
				Object oResult = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
				// If either the server result or the client-side pass's output is null, the method
				// returns null. Otherwise the output is cast to the runtime class of the server
				// result, so a ClassCastException here falls into the generic catch below like any
				// other exception.
				if ((result == null) || (oResult == null))
					result = null;
				else result = (com.allevia.plantops.common.dataobjects.DBox)result.getClass().cast(oResult);

				// A success ends both loops at once, so no redo round runs after one.
				return result;
			}

			catch (com.allevia.plantops.common.services.boxhandling.AlleviaServerException e)
			{
				// JAX-WS wraps a declared SOAP fault in the generated exception. getFaultInfo()
				// yields the fault bean, which is the AlleviaServerException type this method
				// declares, and that bean is what gets retried or thrown.
				com.allevia.plantops.common.exceptions.AlleviaServerException dse = e.getFaultInfo();
				// Kept so that a later redo-round log line can name this fault.
				timeout = dse;
				// The retry decision rests on the message id in the fault's DError. A null id
				// becomes an empty string, so the comparisons below find no match and the fault is
				// thrown at once.
				String sMsgId = dse.getDError().getMessageId();
				if (sMsgId == null) {
              sMsgId = "";
        }
				
				// Only ids 0501 and 0502, compared ignoring case, are retried. Any other id,
				// including an empty one, is thrown on its first occurrence.
				if (sMsgId.equalsIgnoreCase("0501") || sMsgId.equalsIgnoreCase("0502"))
				{
					// For i = 0, 1 and 2 the attempt is logged as re-executed i + 1 time(s) and
					// the loop goes on. At i = 3 the round is over.
					if (i < MAX_RETRY - 1) {
                        EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                    } else
					{
						EventLog.logException(dse, this, ". All retries have failed for this transaction..");
						// The fault is thrown only on the last attempt of the last round, where
						// redoCount equals R - 1. In an earlier round the catch falls through, the
						// inner loop ends, and the outer loop sleeps and starts again. Example
						// with R = 1: round -1 logs four failures and ends, and round 0 throws on
						// its fourth failure.
						if(redoCount == ProxyFactoryAbstract.getRedoRetry() -1)
							throw dse;
					}
				}
                
				else
					throw dse;
			}
            catch (Exception exc)
            {
                // Reached for anything the try block throws other than the declared fault,
                // including runtime exceptions from the JAX-WS stack and the cast above.
                timeout = exc;
                
                // A null message becomes empty and contains none of the markers, so such an
                // exception is thrown at once. Otherwise the message is upper-cased, which makes
                // the marker test case-insensitive.
                String errorInfo = "";
                if(exc.getMessage() == null){
                    errorInfo = "";
                }else
                    errorInfo = exc.getMessage().toUpperCase();
                
                // Retryable if the message contains any of the three markers anywhere. For
                // example, "Error: database timed out after 30s" upper-cases to include
                // DB_TIMEDOUT_FAILURE.
                if( (errorInfo.indexOf(DB_DEADLOCK_FAILURE) >= 0) ||
                    (errorInfo.indexOf(DB_TIMEDOUT_FAILURE) >= 0) ||
                    (errorInfo.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) )
                {
                    // Follows the same schedule as the fault branch: log and retry while i <
                    // MAX_RETRY - 1, and on the last inner attempt throw only in the final round.
                    if(i < (MAX_RETRY -1))
                    {
                        EventLog.logException(exc, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                    }
                    else
                    {//all retry failed
                        EventLog.logException(exc, this, ". All retries have failed for this transaction..");
                        // exc is never reassigned, so Java's precise rethrow limits it to what the
                        // try block can throw past the first catch. That is why the throws clause
                        // can stay at AlleviaServerException.
                        if(redoCount == ProxyFactoryAbstract.getRedoRetry()-1)
                            throw exc;
                    }
                }else
                    throw exc;
            }
		}
    }

    // Reached only when no round runs. Callers then get null instead of an exception.
    return timeoutResult;
  }

/**
 * Forwards to port.addLotQuantityToBox. putLot, timeStamp and trxInfo each get the server-side
 * pass before every attempt, in that order. boxId, quantity, userShortName and revision are sent
 * as given, so quantity is neither scaled nor checked here. The returned DBox goes through the
 * client-side pass and may be null, as in addBoxToBox.
 */
@Override
public DBox addLotQuantityToBox(long boxId, DLiteLot putLot, BigDecimal quantity,
		DTimestamp timeStamp, String userShortName, short revision, DTrxInfo trxInfo)
		throws AlleviaServerException
{
	// Checked before any retry work, so a missing login costs no delay and is not written to
	// EventLog.
	if (!loggedIn) {
        throw new RuntimeException("Not logged in");
    }
        
    // Starts as null. The first log line that reads it comes after a failed round, and by then a
    // retryable failure has set it.
    Exception timeout = null;
	boolean pendingRetry = true;
    DBox timeoutResult = null;
    
    // With R = 0 only the first round runs (redoCount = -1), so the call makes at most MAX_RETRY
    // attempts and never sleeps. The last-round test below then compares redoCount with -1.
    for(int redoCount = -1; pendingRetry && (redoCount < ProxyFactoryAbstract.getRedoRetry()); redoCount++)
    {
        if(redoCount != -1) //it's not the 1st try for this transaction.
        {
            long waitTime = getRandomInteger();
            EventLog.logException(timeout, this, " Please ignore this error. This transaction is redo retry " + (redoCount + 1) + " times.(" + waitTime+ "," + ProxyFactoryAbstract.getRedoRetry() +")");
            
            try {
                Thread.sleep(waitTime); //wait for some time (random) before redo the query
            } catch (InterruptedException exc) {
                exc.printStackTrace();
            }
        }
        
		// Because i restarts at 0 in each round, the per-attempt log numbers restart too: every
		// round logs 1, 2 and 3 before its final failure.
		for(int i =0; pendingRetry && (i < MAX_RETRY); i++)
		{
			try
			{
				// Prepare for deep data fix
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(putLot);
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(timeStamp);
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
				
				// putLot is sent after its server-side pass. quantity, a BigDecimal, bypasses the
				// pass entirely.
				DBox result = port.addLotQuantityToBox(
					boxId,
					putLot,
					quantity,
					timeStamp,
					userShortName,
					revision,
					trxInfo);
				
				// Fix DLite deep data
				Object oResult = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
				// A server answer with no box gives null to the caller instead of an exception.
				if ((result == null) || (oResult == null))
					result = null;
				else result = (com.allevia.plantops.common.dataobjects.DBox)result.getClass().cast(oResult);

				return result;
			}

			catch (com.allevia.plantops.common.services.boxhandling.AlleviaServerException e)
			{
				// Unwrapping here means callers see the common AlleviaServerException and not the
				// SOAP-specific wrapper type.
				com.allevia.plantops.common.exceptions.AlleviaServerException dse = e.getFaultInfo();
				timeout = dse;
				String sMsgId = dse.getDError().getMessageId();
				if (sMsgId == null) {
              sMsgId = "";
        }
				
				// The ids are matched exactly apart from case, with no trimming, so a value such
				// as " 0501" with a leading space does not match and is thrown.
				if (sMsgId.equalsIgnoreCase("0501") || sMsgId.equalsIgnoreCase("0502"))
				{
					if (i < MAX_RETRY - 1) {
                        EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                    } else
					{
						EventLog.logException(dse, this, ". All retries have failed for this transaction..");
						// Throws on the fourth failure of round R - 1. Before that, the round
						// simply ends and the outer loop takes over.
						if(redoCount == ProxyFactoryAbstract.getRedoRetry() -1)
							throw dse;
					}
				}
                
				else
					throw dse;
			}
            catch (Exception exc)
            {
                // Replaces any earlier failure in timeout, so the redo log shows only the most
                // recent one.
                timeout = exc;
                
                String errorInfo = "";
                if(exc.getMessage() == null){
                    errorInfo = "";
                }else
                    errorInfo = exc.getMessage().toUpperCase();
                
                // For example, a message "java.lang.IllegalStateException: pool closed"
                // upper-cases to contain the third marker and is retried.
                if( (errorInfo.indexOf(DB_DEADLOCK_FAILURE) >= 0) ||
                    (errorInfo.indexOf(DB_TIMEDOUT_FAILURE) >= 0) ||
                    (errorInfo.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) )
                {
                    if(i < (MAX_RETRY -1))
                    {
                        EventLog.logException(exc, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                    }
                    else
                    {//all retry failed
                        EventLog.logException(exc, this, ". All retries have failed for this transaction..");
                        // Outside the last round, the exception is dropped after logging and the
                        // next outer round tries again.
                        if(redoCount == ProxyFactoryAbstract.getRedoRetry()-1)
                            throw exc;
                    }
                }else
                    throw exc;
            }
		}
    }

    // null unless a round ran; see the bound of the outer loop.
    return timeoutResult;
  }

/**
 * Forwards to port.addLotToBox with the lot given by id. Only timeStamp and trxInfo go through the
 * server-side pass, since lotId is a primitive. The result and any failure follow the same path as
 * in addBoxToBox.
 */
@Override
public DBox addLotToBox(long boxId, long lotId, DTimestamp timeStamp,
		String userShortName, short revision, DTrxInfo trxInfo)
		throws AlleviaServerException
{
	// Throws an unchecked exception, so it is not covered by the AlleviaServerException in the
	// throws clause.
	if (!loggedIn) {
        throw new RuntimeException("Not logged in");
    }
        
    Exception timeout = null;
	boolean pendingRetry = true;
    DBox timeoutResult = null;
    
    // Total attempts are at most (R + 1) × MAX_RETRY. With R = 3 that is 16 attempts and three
    // sleeps between rounds.
    for(int redoCount = -1; pendingRetry && (redoCount < ProxyFactoryAbstract.getRedoRetry()); redoCount++)
    {
        if(redoCount != -1) //it's not the 1st try for this transaction.
        {
            // Drawn afresh for each round, so consecutive waits differ. getRandomInteger throws
            // IllegalArgumentException when the configured minimum exceeds the maximum, and since
            // that happens outside the try block, the call ends without further attempts.
            long waitTime = getRandomInteger();
            EventLog.logException(timeout, this, " Please ignore this error. This transaction is redo retry " + (redoCount + 1) + " times.(" + waitTime+ "," + ProxyFactoryAbstract.getRedoRetry() +")");
            
            try {
                Thread.sleep(waitTime); //wait for some time (random) before redo the query
            } catch (InterruptedException exc) {
                exc.printStackTrace();
            }
        }
        
		// pendingRetry is still true here, so this loop always starts at i = 0 in every round.
		for(int i =0; pendingRetry && (i < MAX_RETRY); i++)
		{
			try
			{
				// Prepare for deep data fix
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(timeStamp);
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
				
				DBox result = port.addLotToBox(
					boxId,
					lotId,
					timeStamp,
					userShortName,
					revision,
					trxInfo);
				
				// Fix DLite deep data
				Object oResult = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
				// Whichever of the two values is null, the method returns null.
				if ((result == null) || (oResult == null))
					result = null;
				else result = (com.allevia.plantops.common.dataobjects.DBox)result.getClass().cast(oResult);

				return result;
			}

			catch (com.allevia.plantops.common.services.boxhandling.AlleviaServerException e)
			{
				com.allevia.plantops.common.exceptions.AlleviaServerException dse = e.getFaultInfo();
				timeout = dse;
				// getDError() supplies the message id, and that value alone decides between a
				// retry and an immediate throw.
				String sMsgId = dse.getDError().getMessageId();
				if (sMsgId == null) {
              sMsgId = "";
        }
				
				if (sMsgId.equalsIgnoreCase("0501") || sMsgId.equalsIgnoreCase("0502"))
				{
					if (i < MAX_RETRY - 1) {
                        EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                    } else
					{
						EventLog.logException(dse, this, ". All retries have failed for this transaction..");
						// Only round R - 1 throws. Earlier rounds leave this catch after logging,
						// so control falls back to the outer loop.
						if(redoCount == ProxyFactoryAbstract.getRedoRetry() -1)
							throw dse;
					}
				}
                
				else
					throw dse;
			}
            catch (Exception exc)
            {
                timeout = exc;
                
                String errorInfo = "";
                if(exc.getMessage() == null){
                    errorInfo = "";
                }else
                    errorInfo = exc.getMessage().toUpperCase();
                
                // A message that describes a deadlock in other words, such as "deadlock detected",
                // does not contain the marker text and is thrown at once.
                if( (errorInfo.indexOf(DB_DEADLOCK_FAILURE) >= 0) ||
                    (errorInfo.indexOf(DB_TIMEDOUT_FAILURE) >= 0) ||
                    (errorInfo.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) )
                {
                    if(i < (MAX_RETRY -1))
                    {
                        EventLog.logException(exc, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                    }
                    else
                    {//all retry failed
                        EventLog.logException(exc, this, ". All retries have failed for this transaction..");
                        if(redoCount == ProxyFactoryAbstract.getRedoRetry()-1)
                            throw exc;
                    }
                }else
                    throw exc;
            }
		}
    }

    // Default result when no round runs.
    return timeoutResult;
  }

/**
 * A variant of addLotToBox that takes a DLiteLot instead of an id. putLot joins timeStamp and
 * trxInfo in the server-side pass before each attempt, and everything else matches addBoxToBox.
 */
@Override
public DBox addLotToBox2(long boxId, DLiteLot putLot, DTimestamp timeStamp,
		String userShortName, short revision, DTrxInfo trxInfo)
		throws AlleviaServerException
{
	// The login check comes before any argument preparation, so the server-side pass never runs
	// for a rejected call.
	if (!loggedIn) {
        throw new RuntimeException("Not logged in");
    }
        
    Exception timeout = null;
	boolean pendingRetry = true;
    DBox timeoutResult = null;
    
    // The outer loop restarts the whole inner loop, so a full round of MAX_RETRY attempts follows
    // every random sleep.
    for(int redoCount = -1; pendingRetry && (redoCount < ProxyFactoryAbstract.getRedoRetry()); redoCount++)
    {
        if(redoCount != -1) //it's not the 1st try for this transaction.
        {
            long waitTime = getRandomInteger();
            EventLog.logException(timeout, this, " Please ignore this error. This transaction is redo retry " + (redoCount + 1) + " times.(" + waitTime+ "," + ProxyFactoryAbstract.getRedoRetry() +")");
            
            try {
                Thread.sleep(waitTime); //wait for some time (random) before redo the query
            } catch (InterruptedException exc) {
                exc.printStackTrace();
            }
        }
        
		for(int i =0; pendingRetry && (i < MAX_RETRY); i++)
		{
			try
			{
				// Prepare for deep data fix
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(putLot);
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(timeStamp);
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
				
				// The three prepared objects are passed to the port as the same references the
				// caller gave.
				DBox result = port.addLotToBox2(
					boxId,
					putLot,
					timeStamp,
					userShortName,
					revision,
					trxInfo);
				
				// Fix DLite deep data
				Object oResult = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
				// A null server result also goes through the client-side pass before this null
				// check.
				if ((result == null) || (oResult == null))
					result = null;
				else result = (com.allevia.plantops.common.dataobjects.DBox)result.getClass().cast(oResult);

				return result;
			}

			catch (com.allevia.plantops.common.services.boxhandling.AlleviaServerException e)
			{
				// The unwrapped fault is thrown as is when it is not retryable.
				com.allevia.plantops.common.exceptions.AlleviaServerException dse = e.getFaultInfo();
				timeout = dse;
				String sMsgId = dse.getDError().getMessageId();
				if (sMsgId == null) {
              sMsgId = "";
        }
				
				if (sMsgId.equalsIgnoreCase("0501") || sMsgId.equalsIgnoreCase("0502"))
				{
					if (i < MAX_RETRY - 1) {
                        EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                    } else
					{
						EventLog.logException(dse, this, ". All retries have failed for this transaction..");
						// redoCount == R - 1 identifies the last round, because the outer loop
						// stops once redoCount reaches R.
						if(redoCount == ProxyFactoryAbstract.getRedoRetry() -1)
							throw dse;
					}
				}
                
				else
					throw dse;
			}
            catch (Exception exc)
            {
                timeout = exc;
                
                String errorInfo = "";
                if(exc.getMessage() == null){
                    errorInfo = "";
                }else
                    errorInfo = exc.getMessage().toUpperCase();
                
                // All three markers are tested against the same upper-cased text, and one match is
                // enough.
                if( (errorInfo.indexOf(DB_DEADLOCK_FAILURE) >= 0) ||
                    (errorInfo.indexOf(DB_TIMEDOUT_FAILURE) >= 0) ||
                    (errorInfo.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) )
                {
                    if(i < (MAX_RETRY -1))
                    {
                        EventLog.logException(exc, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                    }
                    else
                    {//all retry failed
                        EventLog.logException(exc, this, ". All retries have failed for this transaction..");
                        if(redoCount == ProxyFactoryAbstract.getRedoRetry()-1)
                            throw exc;
                    }
                }else
                    throw exc;
            }
		}
    }

    // Returned only if getRedoRetry() left no round to run.
    return timeoutResult;
  }

/**
 * Forwards to port.addToQueue with the queue named by a string. queueName is sent unchanged, and
 * no check is made on it here, so null or empty text reaches the port as given. Only timeStamp and
 * trxInfo are prepared.
 */
@Override
public DBox addToQueue(long boxId, String queueName, DTimestamp timeStamp,
		String userShortName, short revision, DTrxInfo trxInfo)
		throws AlleviaServerException
{
	// Throws before the retry loops are set up, so no time is spent sleeping for an
	// unauthenticated call.
	if (!loggedIn) {
        throw new RuntimeException("Not logged in");
    }
        
    Exception timeout = null;
	boolean pendingRetry = true;
    DBox timeoutResult = null;
    
    // Each round, including the first, gets up to MAX_RETRY attempts. For example, R = 1 allows 8
    // attempts in total.
    for(int redoCount = -1; pendingRetry && (redoCount < ProxyFactoryAbstract.getRedoRetry()); redoCount++)
    {
        if(redoCount != -1) //it's not the 1st try for this transaction.
        {
            long waitTime = getRandomInteger();
            // The log line for the round with redoCount = 0 says it is redo retry 1, because the
            // count printed is redoCount + 1.
            EventLog.logException(timeout, this, " Please ignore this error. This transaction is redo retry " + (redoCount + 1) + " times.(" + waitTime+ "," + ProxyFactoryAbstract.getRedoRetry() +")");
            
            try {
                Thread.sleep(waitTime); //wait for some time (random) before redo the query
            } catch (InterruptedException exc) {
                exc.printStackTrace();
            }
        }
        
		// The inner loop does not sleep between its attempts; only the outer loop waits.
		for(int i =0; pendingRetry && (i < MAX_RETRY); i++)
		{
			try
			{
				// Prepare for deep data fix
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(timeStamp);
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
				
				DBox result = port.addToQueue(
					boxId,
					queueName,
					timeStamp,
					userShortName,
					revision,
					trxInfo);
				
				// Fix DLite deep data
				Object oResult = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
				if ((result == null) || (oResult == null))
					result = null;
				else result = (com.allevia.plantops.common.dataobjects.DBox)result.getClass().cast(oResult);

				// Returning from inside the nested loops ends the whole call at once.
				return result;
			}

			catch (com.allevia.plantops.common.services.boxhandling.AlleviaServerException e)
			{
				com.allevia.plantops.common.exceptions.AlleviaServerException dse = e.getFaultInfo();
				timeout = dse;
				String sMsgId = dse.getDError().getMessageId();
				if (sMsgId == null) {
              sMsgId = "";
        }
				
				// Both ids are tested with equalsIgnoreCase. Because they are digit strings only
				// an exact match counts, so "501" without the leading zero is not retried.
				if (sMsgId.equalsIgnoreCase("0501") || sMsgId.equalsIgnoreCase("0502"))
				{
					if (i < MAX_RETRY - 1) {
                        EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                    } else
					{
						EventLog.logException(dse, this, ". All retries have failed for this transaction..");
						if(redoCount == ProxyFactoryAbstract.getRedoRetry() -1)
							throw dse;
					}
				}
                
				else
					throw dse;
			}
            catch (Exception exc)
            {
                // Any exception that is not the declared fault lands here and replaces the
                // previous failure stored in timeout.
                timeout = exc;
                
                String errorInfo = "";
                if(exc.getMessage() == null){
                    errorInfo = "";
                }else
                    errorInfo = exc.getMessage().toUpperCase();
                
                if( (errorInfo.indexOf(DB_DEADLOCK_FAILURE) >= 0) ||
                    (errorInfo.indexOf(DB_TIMEDOUT_FAILURE) >= 0) ||
                    (errorInfo.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) )
                {
                    if(i < (MAX_RETRY -1))
                    {
                        EventLog.logException(exc, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                    }
                    else
                    {//all retry failed
                        EventLog.logException(exc, this, ". All retries have failed for this transaction..");
                        // The throw happens after the "All retries have failed" log line, so the
                        // final failure is logged before it propagates.
                        if(redoCount == ProxyFactoryAbstract.getRedoRetry()-1)
                            throw exc;
                    }
                }else
                    throw exc;
            }
		}
    }

    // null is returned only when the outer loop never ran.
    return timeoutResult;
  }

/**
 * Forwards to port.addToQueueAtResource, which identifies the target by circuit, route and step
 * keys, all longs sent unchanged. Only timeStamp and trxInfo go through the server-side pass, and
 * the returned DBox goes through the client-side pass.
 */
@Override
public DBox addToQueueAtResource(long boxId, long circuitKey, long routeKey,
		long stepKey, DTimestamp timeStamp, String userShortName, short revision,
		DTrxInfo trxInfo) throws AlleviaServerException
{
	// The same gate as every other operation: loggedIn is true only between a successful _login
	// and the next _logout.
	if (!loggedIn) {
        throw new RuntimeException("Not logged in");
    }
        
    Exception timeout = null;
	boolean pendingRetry = true;
    DBox timeoutResult = null;
    
    // R is read from ProxyFactoryAbstract on every loop test, so the number of rounds depends on
    // its value while the call runs.
    for(int redoCount = -1; pendingRetry && (redoCount < ProxyFactoryAbstract.getRedoRetry()); redoCount++)
    {
        if(redoCount != -1) //it's not the 1st try for this transaction.
        {
            // The sleep length comes from getRandomInteger. For example, bounds of 1000 and 3000
            // give a wait of 1 to 3 seconds.
            long waitTime = getRandomInteger();
            EventLog.logException(timeout, this, " Please ignore this error. This transaction is redo retry " + (redoCount + 1) + " times.(" + waitTime+ "," + ProxyFactoryAbstract.getRedoRetry() +")");
            
            try {
                Thread.sleep(waitTime); //wait for some time (random) before redo the query
            } catch (InterruptedException exc) {
                exc.printStackTrace();
            }
        }
        
		for(int i =0; pendingRetry && (i < MAX_RETRY); i++)
		{
			try
			{
				// Prepare for deep data fix
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(timeStamp);
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
				
				// The four long keys and boxId are primitives and need no preparation before the
				// call.
				DBox result = port.addToQueueAtResource(
					boxId,
					circuitKey,
					routeKey,
					stepKey,
					timeStamp,
					userShortName,
					revision,
					trxInfo);
				
				// Fix DLite deep data
				Object oResult = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
				// The cast uses the runtime class of the returned object, so a subclass of DBox
				// sent back by the server keeps its class.
				if ((result == null) || (oResult == null))
					result = null;
				else result = (com.allevia.plantops.common.dataobjects.DBox)result.getClass().cast(oResult);

				return result;
			}

			catch (com.allevia.plantops.common.services.boxhandling.AlleviaServerException e)
			{
				// Taken from the generated fault exception and thrown in its place when the
				// failure is final.
				com.allevia.plantops.common.exceptions.AlleviaServerException dse = e.getFaultInfo();
				timeout = dse;
				String sMsgId = dse.getDError().getMessageId();
				if (sMsgId == null) {
              sMsgId = "";
        }
				
				if (sMsgId.equalsIgnoreCase("0501") || sMsgId.equalsIgnoreCase("0502"))
				{
					// The log line's count starts at 1 for the first failed attempt in a round.
					if (i < MAX_RETRY - 1) {
                        EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                    } else
					{
						EventLog.logException(dse, this, ". All retries have failed for this transaction..");
						if(redoCount == ProxyFactoryAbstract.getRedoRetry() -1)
							throw dse;
					}
				}
                
				else
					throw dse;
			}
            catch (Exception exc)
            {
                timeout = exc;
                
                String errorInfo = "";
                if(exc.getMessage() == null){
                    errorInfo = "";
                }else
                    errorInfo = exc.getMessage().toUpperCase();
                
                // Messages are compared only after upper-casing, so "Database Timed Out" and
                // "DATABASE TIMED OUT" are treated alike.
                if( (errorInfo.indexOf(DB_DEADLOCK_FAILURE) >= 0) ||
                    (errorInfo.indexOf(DB_TIMEDOUT_FAILURE) >= 0) ||
                    (errorInfo.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) )
                {
                    if(i < (MAX_RETRY -1))
                    {
                        EventLog.logException(exc, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                    }
                    else
                    {//all retry failed
                        EventLog.logException(exc, this, ". All retries have failed for this transaction..");
                        if(redoCount == ProxyFactoryAbstract.getRedoRetry()-1)
                            throw exc;
                    }
                }else
                    throw exc;
            }
		}
    }

    // null unless at least one round was attempted.
    return timeoutResult;
  }

/**
 * Forwards to port.addUnitToBox with the unit given by id. timeStamp and trxInfo are prepared
 * before each attempt, and the result goes through the client-side pass.
 */
@Override
public DBox addUnitToBox(long boxId, long unitId, DTimestamp timeStamp,
		String userShortName, short revision, DTrxInfo trxInfo)
		throws AlleviaServerException
{
	// Without this check port could still be null on an instance that never logged in, because
	// port is only assigned by _login.
	if (!loggedIn) {
        throw new RuntimeException("Not logged in");
    }
        
    Exception timeout = null;
	boolean pendingRetry = true;
    DBox timeoutResult = null;
    
    // Round -1 is the first try and rounds 0 to R - 1 are redo rounds, each preceded by a sleep.
    for(int redoCount = -1; pendingRetry && (redoCount < ProxyFactoryAbstract.getRedoRetry()); redoCount++)
    {
        if(redoCount != -1) //it's not the 1st try for this transaction.
        {
            // A fresh Random is created inside getRandomInteger on every call, so each round's
            // wait is drawn independently.
            long waitTime = getRandomInteger();
            EventLog.logException(timeout, this, " Please ignore this error. This transaction is redo retry " + (redoCount + 1) + " times.(" + waitTime+ "," + ProxyFactoryAbstract.getRedoRetry() +")");
            
            try {
                Thread.sleep(waitTime); //wait for some time (random) before redo the query
            } catch (InterruptedException exc) {
                exc.printStackTrace();
            }
        }
        
		for(int i =0; pendingRetry && (i < MAX_RETRY); i++)
		{
			try
			{
				// Prepare for deep data fix
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(timeStamp);
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
				
				// Each attempt sends the same arguments. Only the prepared objects pass through
				// the server-side pass again.
				DBox result = port.addUnitToBox(
					boxId,
					unitId,
					timeStamp,
					userShortName,
					revision,
					trxInfo);
				
				// Fix DLite deep data
				Object oResult = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
				if ((result == null) || (oResult == null))
					result = null;
				else result = (com.allevia.plantops.common.dataobjects.DBox)result.getClass().cast(oResult);

				return result;
			}

			catch (com.allevia.plantops.common.services.boxhandling.AlleviaServerException e)
			{
				// The common exception type carried inside the SOAP fault is what callers receive.
				com.allevia.plantops.common.exceptions.AlleviaServerException dse = e.getFaultInfo();
				timeout = dse;
				String sMsgId = dse.getDError().getMessageId();
				if (sMsgId == null) {
              sMsgId = "";
        }
				
				if (sMsgId.equalsIgnoreCase("0501") || sMsgId.equalsIgnoreCase("0502"))
				{
					if (i < MAX_RETRY - 1) {
                        EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                    } else
					{
						EventLog.logException(dse, this, ". All retries have failed for this transaction..");
						// A retryable fault in round R - 1 at i = MAX_RETRY - 1 is the only case
						// in which it is thrown after being logged as "All retries have failed".
						if(redoCount == ProxyFactoryAbstract.getRedoRetry() -1)
							throw dse;
					}
				}
                
				else
					throw dse;
			}
            catch (Exception exc)
            {
                timeout = exc;
                
                String errorInfo = "";
                if(exc.getMessage() == null){
                    errorInfo = "";
                }else
                    errorInfo = exc.getMessage().toUpperCase();
                
                // A message that matches no marker is thrown on its first occurrence, even in
                // round -1.
                if( (errorInfo.indexOf(DB_DEADLOCK_FAILURE) >= 0) ||
                    (errorInfo.indexOf(DB_TIMEDOUT_FAILURE) >= 0) ||
                    (errorInfo.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) )
                {
                    if(i < (MAX_RETRY -1))
                    {
                        EventLog.logException(exc, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                    }
                    else
                    {//all retry failed
                        EventLog.logException(exc, this, ". All retries have failed for this transaction..");
                        if(redoCount == ProxyFactoryAbstract.getRedoRetry()-1)
                            throw exc;
                    }
                }else
                    throw exc;
            }
		}
    }

    // Reached only when getRedoRetry() is below zero for the whole call.
    return timeoutResult;
  }

/**
 * Forwards to port.changeProductionLine with the new line name sent unchanged. timeStamp and
 * trxInfo are prepared, and the returned DBox is processed as in addBoxToBox.
 */
@Override
public DBox changeProductionLine(long boxId, String newProductionLine,
		DTimestamp timeStamp, String userShortName, short revision,
		DTrxInfo trxInfo) throws AlleviaServerException
{
	// Placed outside the loops, so the exception is raised once with no logging and no wait.
	if (!loggedIn) {
        throw new RuntimeException("Not logged in");
    }
        
    Exception timeout = null;
	boolean pendingRetry = true;
    DBox timeoutResult = null;
    
    // Loop counters are local, so concurrent calls on one instance keep separate retry budgets,
    // while port and loggedIn are shared.
    for(int redoCount = -1; pendingRetry && (redoCount < ProxyFactoryAbstract.getRedoRetry()); redoCount++)
    {
        if(redoCount != -1) //it's not the 1st try for this transaction.
        {
            // The value is logged alongside R so the log shows how long each redo round waited.
            long waitTime = getRandomInteger();
            EventLog.logException(timeout, this, " Please ignore this error. This transaction is redo retry " + (redoCount + 1) + " times.(" + waitTime+ "," + ProxyFactoryAbstract.getRedoRetry() +")");
            
            try {
                Thread.sleep(waitTime); //wait for some time (random) before redo the query
            } catch (InterruptedException exc) {
                exc.printStackTrace();
            }
        }
        
		for(int i =0; pendingRetry && (i < MAX_RETRY); i++)
		{
			try
			{
				// Prepare for deep data fix
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(timeStamp);
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
				
				// newProductionLine passes through without any preparation. Only the two data
				// objects are touched by the server-side pass.
				DBox result = port.changeProductionLine(
					boxId,
					newProductionLine,
					timeStamp,
					userShortName,
					revision,
					trxInfo);
				
				// Fix DLite deep data
				Object oResult = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
				// A non-null result whose client-side output is null still gives the caller null.
				if ((result == null) || (oResult == null))
					result = null;
				else result = (com.allevia.plantops.common.dataobjects.DBox)result.getClass().cast(oResult);

				return result;
			}

			catch (com.allevia.plantops.common.services.boxhandling.AlleviaServerException e)
			{
				com.allevia.plantops.common.exceptions.AlleviaServerException dse = e.getFaultInfo();
				timeout = dse;
				// A null DError message id is normalised on the next line before comparison.
				String sMsgId = dse.getDError().getMessageId();
				if (sMsgId == null) {
              sMsgId = "";
        }
				
				if (sMsgId.equalsIgnoreCase("0501") || sMsgId.equalsIgnoreCase("0502"))
				{
					if (i < MAX_RETRY - 1) {
                        EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                    } else
					{
						EventLog.logException(dse, this, ". All retries have failed for this transaction..");
						// With R = 0 this compares redoCount with -1, so the throw happens in the
						// single first round.
						if(redoCount == ProxyFactoryAbstract.getRedoRetry() -1)
							throw dse;
					}
				}
                
				else
					throw dse;
			}
            catch (Exception exc)
            {
                timeout = exc;
                
                String errorInfo = "";
                if(exc.getMessage() == null){
                    errorInfo = "";
                }else
                    errorInfo = exc.getMessage().toUpperCase();
                
                // Any of the three markers makes the failure retryable. None of them means an
                // immediate throw.
                if( (errorInfo.indexOf(DB_DEADLOCK_FAILURE) >= 0) ||
                    (errorInfo.indexOf(DB_TIMEDOUT_FAILURE) >= 0) ||
                    (errorInfo.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) )
                {
                    if(i < (MAX_RETRY -1))
                    {
                        EventLog.logException(exc, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                    }
                    else
                    {//all retry failed
                        EventLog.logException(exc, this, ". All retries have failed for this transaction..");
                        if(redoCount == ProxyFactoryAbstract.getRedoRetry()-1)
                            throw exc;
                    }
                }else
                    throw exc;
            }
		}
    }

    // null when the outer loop did not run.
    return timeoutResult;
  }

/**
 * Forwards to port.changeRoute with the route given by name and the allowMultiplePasses flag sent
 * unchanged. Only timeStamp and trxInfo are prepared.
 */
@Override
public DBox changeRoute(long boxId, String routeName, boolean allowMultiplePasses,
		DTimestamp timeStamp, String userShortName, short revision, DTrxInfo trxInfo)
		throws AlleviaServerException
{
	// RuntimeException, not AlleviaServerException, so callers catching only the declared
	// exception will not see this failure.
	if (!loggedIn) {
        throw new RuntimeException("Not logged in");
    }
        
    Exception timeout = null;
	boolean pendingRetry = true;
    DBox timeoutResult = null;
    
    // For example, with R = 4, five rounds of four attempts give at most 20 calls to
    // port.changeRoute.
    for(int redoCount = -1; pendingRetry && (redoCount < ProxyFactoryAbstract.getRedoRetry()); redoCount++)
    {
        if(redoCount != -1) //it's not the 1st try for this transaction.
        {
            // The wait happens before the round's first attempt, never after the last failure of
            // the final round.
            long waitTime = getRandomInteger();
            EventLog.logException(timeout, this, " Please ignore this error. This transaction is redo retry " + (redoCount + 1) + " times.(" + waitTime+ "," + ProxyFactoryAbstract.getRedoRetry() +")");
            
            try {
                Thread.sleep(waitTime); //wait for some time (random) before redo the query
            } catch (InterruptedException exc) {
                exc.printStackTrace();
            }
        }
        
		for(int i =0; pendingRetry && (i < MAX_RETRY); i++)
		{
			try
			{
				// Prepare for deep data fix
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(timeStamp);
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
				
				// The boolean and String arguments are not processed before the call.
				DBox result = port.changeRoute(
					boxId,
					routeName,
					allowMultiplePasses,
					timeStamp,
					userShortName,
					revision,
					trxInfo);
				
				// Fix DLite deep data
				Object oResult = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
				// The result is cast back to the runtime class of the server's own object.
				if ((result == null) || (oResult == null))
					result = null;
				else result = (com.allevia.plantops.common.dataobjects.DBox)result.getClass().cast(oResult);

				return result;
			}

			catch (com.allevia.plantops.common.services.boxhandling.AlleviaServerException e)
			{
				// Stored in timeout and tested by its message id.
				com.allevia.plantops.common.exceptions.AlleviaServerException dse = e.getFaultInfo();
				timeout = dse;
				String sMsgId = dse.getDError().getMessageId();
				if (sMsgId == null) {
              sMsgId = "";
        }
				
				if (sMsgId.equalsIgnoreCase("0501") || sMsgId.equalsIgnoreCase("0502"))
				{
					if (i < MAX_RETRY - 1) {
                        EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                    } else
					{
						EventLog.logException(dse, this, ". All retries have failed for this transaction..");
						// Before the final round the fault is swallowed after logging, and the
						// outer loop retries.
						if(redoCount == ProxyFactoryAbstract.getRedoRetry() -1)
							throw dse;
					}
				}
                
				else
					throw dse;
			}
            catch (Exception exc)
            {
                timeout = exc;
                
                String errorInfo = "";
                if(exc.getMessage() == null){
                    errorInfo = "";
                }else
                    errorInfo = exc.getMessage().toUpperCase();
                
                // Upper-cased text is searched with indexOf, so a marker anywhere in the message
                // counts.
                if( (errorInfo.indexOf(DB_DEADLOCK_FAILURE) >= 0) ||
                    (errorInfo.indexOf(DB_TIMEDOUT_FAILURE) >= 0) ||
                    (errorInfo.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) )
                {
                    if(i < (MAX_RETRY -1))
                    {
                        EventLog.logException(exc, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                    }
                    else
                    {//all retry failed
                        EventLog.logException(exc, this, ". All retries have failed for this transaction..");
                        if(redoCount == ProxyFactoryAbstract.getRedoRetry()-1)
                            throw exc;
                    }
                }else
                    throw exc;
            }
		}
    }

    // Returned when no round ran.
    return timeoutResult;
  }

/**
 * Like changeRoute but with the route given by a long key. Only timeStamp and trxInfo are
 * prepared, and all primitives pass through unchanged.
 */
@Override
public DBox changeRouteWithRouteKey(long boxId, long routeKey,
		boolean allowMultiplePasses, DTimestamp timeStamp, String userShortName,
		short revision, DTrxInfo trxInfo) throws AlleviaServerException
{
	// Checked first, so a call made after _logout fails without touching the port.
	if (!loggedIn) {
        throw new RuntimeException("Not logged in");
    }
        
    Exception timeout = null;
	boolean pendingRetry = true;
    DBox timeoutResult = null;
    
    // redoCount starts at -1 so that the first round runs without a sleep.
    for(int redoCount = -1; pendingRetry && (redoCount < ProxyFactoryAbstract.getRedoRetry()); redoCount++)
    {
        if(redoCount != -1) //it's not the 1st try for this transaction.
        {
            // Calls ProxyFactoryAbstract for both bounds on each round, so a change in the
            // settings between rounds affects the next wait.
            long waitTime = getRandomInteger();
            EventLog.logException(timeout, this, " Please ignore this error. This transaction is redo retry " + (redoCount + 1) + " times.(" + waitTime+ "," + ProxyFactoryAbstract.getRedoRetry() +")");
            
            try {
                Thread.sleep(waitTime); //wait for some time (random) before redo the query
            } catch (InterruptedException exc) {
                exc.printStackTrace();
            }
        }
        
		for(int i =0; pendingRetry && (i < MAX_RETRY); i++)
		{
			try
			{
				// Prepare for deep data fix
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(timeStamp);
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
				
				// routeKey and allowMultiplePasses are sent as given.
				DBox result = port.changeRouteWithRouteKey(
					boxId,
					routeKey,
					allowMultiplePasses,
					timeStamp,
					userShortName,
					revision,
					trxInfo);
				
				// Fix DLite deep data
				Object oResult = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
				// A null result from the server becomes null for the caller.
				if ((result == null) || (oResult == null))
					result = null;
				else result = (com.allevia.plantops.common.dataobjects.DBox)result.getClass().cast(oResult);

				return result;
			}

			catch (com.allevia.plantops.common.services.boxhandling.AlleviaServerException e)
			{
				// The declared common exception, not the JAX-WS wrapper, is thrown on failure.
				com.allevia.plantops.common.exceptions.AlleviaServerException dse = e.getFaultInfo();
				timeout = dse;
				String sMsgId = dse.getDError().getMessageId();
				if (sMsgId == null) {
              sMsgId = "";
        }
				
				if (sMsgId.equalsIgnoreCase("0501") || sMsgId.equalsIgnoreCase("0502"))
				{
					if (i < MAX_RETRY - 1) {
                        EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                    } else
					{
						EventLog.logException(dse, this, ". All retries have failed for this transaction..");
						// The redo-round test and the inner test together mean a retryable fault
						// propagates only after (R + 1) × MAX_RETRY failures.
						if(redoCount == ProxyFactoryAbstract.getRedoRetry() -1)
							throw dse;
					}
				}
                
				else
					throw dse;
			}
            catch (Exception exc)
            {
                timeout = exc;
                
                String errorInfo = "";
                if(exc.getMessage() == null){
                    errorInfo = "";
                }else
                    errorInfo = exc.getMessage().toUpperCase();
                
                // Only the message text is inspected, never the exception class, so an
                // IllegalStateException counts as retryable only if its message contains the class
                // name.
                if( (errorInfo.indexOf(DB_DEADLOCK_FAILURE) >= 0) ||
                    (errorInfo.indexOf(DB_TIMEDOUT_FAILURE) >= 0) ||
                    (errorInfo.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) )
                {
                    if(i < (MAX_RETRY -1))
                    {
                        EventLog.logException(exc, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                    }
                    else
                    {//all retry failed
                        EventLog.logException(exc, this, ". All retries have failed for this transaction..");
                        if(redoCount == ProxyFactoryAbstract.getRedoRetry()-1)
                            throw exc;
                    }
                }else
                    throw exc;
            }
		}
    }

    // Default when getRedoRetry() is below zero.
    return timeoutResult;
  }

/**
 * Forwards to port.close with closeReason and ingorePreviousClosure sent unchanged. timeStamp and
 * trxInfo are prepared before each attempt, and the returned DBox goes through the client-side
 * pass.
 */
@Override
public DBox close(long boxId, String closeReason, boolean ingorePreviousClosure,
		DTimestamp timeStamp, String userShortName, short revision, DTrxInfo trxInfo)
		throws AlleviaServerException
{
	// The flag test guards every path into the port, including the retries below.
	if (!loggedIn) {
        throw new RuntimeException("Not logged in");
    }
        
    Exception timeout = null;
	boolean pendingRetry = true;
    DBox timeoutResult = null;
    
    // With R = 1: round -1 makes up to 4 attempts, one sleep follows, and round 0 makes up to 4
    // more.
    for(int redoCount = -1; pendingRetry && (redoCount < ProxyFactoryAbstract.getRedoRetry()); redoCount++)
    {
        if(redoCount != -1) //it's not the 1st try for this transaction.
        {
            // The same random source is used for every operation, through the shared helper.
            long waitTime = getRandomInteger();
            EventLog.logException(timeout, this, " Please ignore this error. This transaction is redo retry " + (redoCount + 1) + " times.(" + waitTime+ "," + ProxyFactoryAbstract.getRedoRetry() +")");
            
            try {
                Thread.sleep(waitTime); //wait for some time (random) before redo the query
            } catch (InterruptedException exc) {
                exc.printStackTrace();
            }
        }
        
		for(int i =0; pendingRetry && (i < MAX_RETRY); i++)
		{
			try
			{
				// Prepare for deep data fix
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(timeStamp);
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
				
				// Only the two data objects were prepared. The reason text and the flag are plain
				// values.
				DBox result = port.close(
					boxId,
					closeReason,
					ingorePreviousClosure,
					timeStamp,
					userShortName,
					revision,
					trxInfo);
				
				// Fix DLite deep data
				Object oResult = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
				// Checks both the original and the processed result before casting.
				if ((result == null) || (oResult == null))
					result = null;
				else result = (com.allevia.plantops.common.dataobjects.DBox)result.getClass().cast(oResult);

				return result;
			}

			catch (com.allevia.plantops.common.services.boxhandling.AlleviaServerException e)
			{
				// The fault's message id decides whether close is re-sent.
				com.allevia.plantops.common.exceptions.AlleviaServerException dse = e.getFaultInfo();
				timeout = dse;
				String sMsgId = dse.getDError().getMessageId();
				if (sMsgId == null) {
              sMsgId = "";
        }
				
				if (sMsgId.equalsIgnoreCase("0501") || sMsgId.equalsIgnoreCase("0502"))
				{
					if (i < MAX_RETRY - 1) {
                        EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                    } else
					{
						EventLog.logException(dse, this, ". All retries have failed for this transaction..");
						// Thrown only in the last round, after the logging above.
						if(redoCount == ProxyFactoryAbstract.getRedoRetry() -1)
							throw dse;
					}
				}
                
				else
					throw dse;
			}
            catch (Exception exc)
            {
                timeout = exc;
                
                String errorInfo = "";
                if(exc.getMessage() == null){
                    errorInfo = "";
                }else
                    errorInfo = exc.getMessage().toUpperCase();
                
                // Text matching is the only criterion here; the exception's type plays no part.
                if( (errorInfo.indexOf(DB_DEADLOCK_FAILURE) >= 0) ||
                    (errorInfo.indexOf(DB_TIMEDOUT_FAILURE) >= 0) ||
                    (errorInfo.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) )
                {
                    if(i < (MAX_RETRY -1))
                    {
                        EventLog.logException(exc, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                    }
                    else
                    {//all retry failed
                        EventLog.logException(exc, this, ". All retries have failed for this transaction..");
                        if(redoCount == ProxyFactoryAbstract.getRedoRetry()-1)
                            throw exc;
                    }
                }else
                    throw exc;
            }
		}
    }

    // Returned only when no round ran.
    return timeoutResult;
  }

/**
 * Forwards to port.completeAtRouteStep with circuit and route names and a measurements flag, all
 * sent unchanged. Only timeStamp and trxInfo are prepared before each attempt.
 */
@Override
public DBox completeAtRouteStep(long boxId, String circuitName,
		String routeName, boolean withMeasurements, DTimestamp timeStamp,
		String userShortName, short revision, DTrxInfo trxInfo)
		throws AlleviaServerException
{
	// No argument is inspected before this check, so a null timeStamp is not noticed when the
	// proxy is logged out.
	if (!loggedIn) {
        throw new RuntimeException("Not logged in");
    }
        
    Exception timeout = null;
	boolean pendingRetry = true;
    DBox timeoutResult = null;
    
    // Attempts stop at the first success, so most calls make one port call and skip both the
    // sleeps and the logging.
    for(int redoCount = -1; pendingRetry && (redoCount < ProxyFactoryAbstract.getRedoRetry()); redoCount++)
    {
        if(redoCount != -1) //it's not the 1st try for this transaction.
        {
            // Logging happens before the sleep, so the log shows the wait that is about to follow.
            long waitTime = getRandomInteger();
            EventLog.logException(timeout, this, " Please ignore this error. This transaction is redo retry " + (redoCount + 1) + " times.(" + waitTime+ "," + ProxyFactoryAbstract.getRedoRetry() +")");
            
            try {
                Thread.sleep(waitTime); //wait for some time (random) before redo the query
            } catch (InterruptedException exc) {
                exc.printStackTrace();
            }
        }
        
		for(int i =0; pendingRetry && (i < MAX_RETRY); i++)
		{
			try
			{
				// Prepare for deep data fix
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(timeStamp);
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
				
				// Names are sent as given. The server decides what a null or unknown name means.
				DBox result = port.completeAtRouteStep(
					boxId,
					circuitName,
					routeName,
					withMeasurements,
					timeStamp,
					userShortName,
					revision,
					trxInfo);
				
				// Fix DLite deep data
				Object oResult = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
				// The returned box is only reported as null when the server result or the
				// processed value is null.
				if ((result == null) || (oResult == null))
					result = null;
				else result = (com.allevia.plantops.common.dataobjects.DBox)result.getClass().cast(oResult);

				return result;
			}

			catch (com.allevia.plantops.common.services.boxhandling.AlleviaServerException e)
			{
				// The generated exception carries this fault info, which becomes the thrown
				// exception.
				com.allevia.plantops.common.exceptions.AlleviaServerException dse = e.getFaultInfo();
				timeout = dse;
				String sMsgId = dse.getDError().getMessageId();
				if (sMsgId == null) {
              sMsgId = "";
        }
				
				if (sMsgId.equalsIgnoreCase("0501") || sMsgId.equalsIgnoreCase("0502"))
				{
					if (i < MAX_RETRY - 1) {
                        EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                    } else
					{
						EventLog.logException(dse, this, ". All retries have failed for this transaction..");
						// Round R - 1 is reached only after R earlier rounds each ended in four
						// retryable failures.
						if(redoCount == ProxyFactoryAbstract.getRedoRetry() -1)
							throw dse;
					}
				}
                
				else
					throw dse;
			}
            catch (Exception exc)
            {
                timeout = exc;
                
                String errorInfo = "";
                if(exc.getMessage() == null){
                    errorInfo = "";
                }else
                    errorInfo = exc.getMessage().toUpperCase();
                
                // A failure whose message is null was turned into an empty string above and fails
                // this test.
                if( (errorInfo.indexOf(DB_DEADLOCK_FAILURE) >= 0) ||
                    (errorInfo.indexOf(DB_TIMEDOUT_FAILURE) >= 0) ||
                    (errorInfo.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) )
                {
                    if(i < (MAX_RETRY -1))
                    {
                        EventLog.logException(exc, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                    }
                    else
                    {//all retry failed
                        EventLog.logException(exc, this, ". All retries have failed for this transaction..");
                        if(redoCount == ProxyFactoryAbstract.getRedoRetry()-1)
                            throw exc;
                    }
                }else
                    throw exc;
            }
		}
    }

    // null only when no rounds were run.
    return timeoutResult;
  }

/**
 * Forwards to port.completeAtStepAtResource. The argument order differs from most calls here:
 * userShortName comes before withMeasurements, comment and verifyBoxVersion follow timeStamp, and
 * there is no revision. They are passed to the port in the declared order, and only timeStamp and
 * trxInfo are prepared.
 */
@Override
public DBox completeAtStepAtResource(long boxId, long queueId, long circuitKey,
		long routeKey, short stepKey, String userShortName,
		boolean withMeasurements, DTimestamp timeStamp, String comment,
		short verifyBoxVersion, DTrxInfo trxInfo) throws AlleviaServerException
{
	// Rejected calls throw before any of the eleven arguments is read.
	if (!loggedIn) {
        throw new RuntimeException("Not logged in");
    }
        
    Exception timeout = null;
	boolean pendingRetry = true;
    DBox timeoutResult = null;
    
    // The loop bound is the same R as in the other operations, so this long call gets the same
    // retry budget.
    for(int redoCount = -1; pendingRetry && (redoCount < ProxyFactoryAbstract.getRedoRetry()); redoCount++)
    {
        if(redoCount != -1) //it's not the 1st try for this transaction.
        {
            // A wait is computed only for redo rounds, never for the first round.
            long waitTime = getRandomInteger();
            EventLog.logException(timeout, this, " Please ignore this error. This transaction is redo retry " + (redoCount + 1) + " times.(" + waitTime+ "," + ProxyFactoryAbstract.getRedoRetry() +")");
            
            try {
                Thread.sleep(waitTime); //wait for some time (random) before redo the query
            } catch (InterruptedException exc) {
                exc.printStackTrace();
            }
        }
        
		for(int i =0; pendingRetry && (i < MAX_RETRY); i++)
		{
			try
			{
				// Prepare for deep data fix
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(timeStamp);
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
				
				// stepKey and verifyBoxVersion are shorts and are passed unchanged, as are the
				// long ids and the comment text.
				DBox result = port.completeAtStepAtResource(
					boxId,
					queueId,
					circuitKey,
					routeKey,
					stepKey,
					userShortName,
					withMeasurements,
					timeStamp,
					comment,
					verifyBoxVersion,
					trxInfo);
				
				// Fix DLite deep data
				Object oResult = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
				// The same null handling as elsewhere: any null gives a null return.
				if ((result == null) || (oResult == null))
					result = null;
				else result = (com.allevia.plantops.common.dataobjects.DBox)result.getClass().cast(oResult);

				return result;
			}

			catch (com.allevia.plantops.common.services.boxhandling.AlleviaServerException e)
			{
				// Unwrapped to the declared type for logging, retry testing and rethrow.
				com.allevia.plantops.common.exceptions.AlleviaServerException dse = e.getFaultInfo();
				timeout = dse;
				String sMsgId = dse.getDError().getMessageId();
				if (sMsgId == null) {
              sMsgId = "";
        }
				
				if (sMsgId.equalsIgnoreCase("0501") || sMsgId.equalsIgnoreCase("0502"))
				{
					if (i < MAX_RETRY - 1) {
                        EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                    } else
					{
						EventLog.logException(dse, this, ". All retries have failed for this transaction..");
						// Thrown only when both counters are at their last values, i = MAX_RETRY -
						// 1 and redoCount = R - 1.
						if(redoCount == ProxyFactoryAbstract.getRedoRetry() -1)
							throw dse;
					}
				}
                
				else
					throw dse;
			}
            catch (Exception exc)
            {
                timeout = exc;
                
                String errorInfo = "";
                if(exc.getMessage() == null){
                    errorInfo = "";
                }else
                    errorInfo = exc.getMessage().toUpperCase();
                
                // A message that only mentions "dead lock" without "database" before it does not
                // match the first marker.
                if( (errorInfo.indexOf(DB_DEADLOCK_FAILURE) >= 0) ||
                    (errorInfo.indexOf(DB_TIMEDOUT_FAILURE) >= 0) ||
                    (errorInfo.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) )
                {
                    if(i < (MAX_RETRY -1))
                    {
                        EventLog.logException(exc, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                    }
                    else
                    {//all retry failed
                        EventLog.logException(exc, this, ". All retries have failed for this transaction..");
                        if(redoCount == ProxyFactoryAbstract.getRedoRetry()-1)
                            throw exc;
                    }
                }else
                    throw exc;
            }
		}
    }

    // Returned if the outer loop never ran.
    return timeoutResult;
  }

/**
 * Forwards to port.completeAtStepAtWorkCenter. Besides timeStamp and trxInfo, the
 * dropoutReasonKeys array is prepared, and that is the only primitive array any operation here
 * prepares. Names, comment, flag, user and revision are sent unchanged.
 */
@Override
public DBox completeAtStepAtWorkCenter(long boxId, String circuitName,
		String routeName, long[] dropoutReasonKeys, String defaultRouteName,
		String comment, boolean withMeasurements, DTimestamp timeStamp,
		String userShortName, short revision, DTrxInfo trxInfo)
		throws AlleviaServerException
{
	// Checked first, so dropoutReasonKeys is left as the caller passed it when the call is
	// rejected.
	if (!loggedIn) {
        throw new RuntimeException("Not logged in");
    }
        
    Exception timeout = null;
	boolean pendingRetry = true;
    DBox timeoutResult = null;
    
    // Every round repeats the array preparation below, using the array produced by the previous
    // attempt.
    for(int redoCount = -1; pendingRetry && (redoCount < ProxyFactoryAbstract.getRedoRetry()); redoCount++)
    {
        if(redoCount != -1) //it's not the 1st try for this transaction.
        {
            // Waits only before redo rounds. The first round starts at once.
            long waitTime = getRandomInteger();
            EventLog.logException(timeout, this, " Please ignore this error. This transaction is redo retry " + (redoCount + 1) + " times.(" + waitTime+ "," + ProxyFactoryAbstract.getRedoRetry() +")");
            
            try {
                Thread.sleep(waitTime); //wait for some time (random) before redo the query
            } catch (InterruptedException exc) {
                exc.printStackTrace();
            }
        }
        
		for(int i =0; pendingRetry && (i < MAX_RETRY); i++)
		{
			try
			{
				// Prepare for deep data fix; a missing key array is sent as an empty one
				Object oKeys = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(dropoutReasonKeys);
				// The parameter itself is reassigned, so later attempts start from the array
				// produced here. When the server-side pass returns null for a non-null array, the
				// keys also become an empty array. Otherwise the output is cast to long[] through
				// the array's own class.
				if ((dropoutReasonKeys != null) && (oKeys != null))
					dropoutReasonKeys = (long[])dropoutReasonKeys.getClass().cast(oKeys);
				else dropoutReasonKeys = new long[0];
				// The data objects are prepared after the keys. Their return values are discarded
				// as in the other operations.
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(timeStamp);
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
				
				// The port receives the prepared keys array, which is never null at this point.
				DBox result = port.completeAtStepAtWorkCenter(
					boxId,
					circuitName,
					routeName,
					dropoutReasonKeys,
					defaultRouteName,
					comment,
					withMeasurements,
					timeStamp,
					userShortName,
					revision,
					trxInfo);
				
				// Fix DLite deep data
				Object oResult = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
				// The result goes through the client-side pass exactly as in the other DBox
				// operations.
				if ((result == null) || (oResult == null))
					result = null;
				else result = (com.allevia.plantops.common.dataobjects.DBox)result.getClass().cast(oResult);

				return result;
			}

			catch (com.allevia.plantops.common.services.boxhandling.AlleviaServerException e)
			{
				// The fault bean is logged and tested for the two retryable ids.
				com.allevia.plantops.common.exceptions.AlleviaServerException dse = e.getFaultInfo();
				timeout = dse;
				String sMsgId = dse.getDError().getMessageId();
				if (sMsgId == null) {
              sMsgId = "";
        }
				
				if (sMsgId.equalsIgnoreCase("0501") || sMsgId.equalsIgnoreCase("0502"))
				{
					if (i < MAX_RETRY - 1) {
                        EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                    } else
					{
						EventLog.logException(dse, this, ". All retries have failed for this transaction..");
						// The final fault is thrown only after all (R + 1) × MAX_RETRY attempts
						// have failed retryably.
						if(redoCount == ProxyFactoryAbstract.getRedoRetry() -1)
							throw dse;
					}
				}
                
				else
					throw dse;
			}
            catch (Exception exc)
            {
                timeout = exc;
                
                String errorInfo = "";
                if(exc.getMessage() == null){
                    errorInfo = "";
                }else
                    errorInfo = exc.getMessage().toUpperCase();
                
                // The same three markers decide retries for every operation in this class.
                if( (errorInfo.indexOf(DB_DEADLOCK_FAILURE) >= 0) ||
                    (errorInfo.indexOf(DB_TIMEDOUT_FAILURE) >= 0) ||
                    (errorInfo.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) )
                {
                    if(i < (MAX_RETRY -1))
                    {
                        EventLog.logException(exc, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                    }
                    else
                    {//all retry failed
                        EventLog.logException(exc, this, ". All retries have failed for this transaction..");
                        if(redoCount == ProxyFactoryAbstract.getRedoRetry()-1)
                            throw exc;
                    }
                }else
                    throw exc;
            }
		}
    }

    // null when no round runs.
    return timeoutResult;
  }

/**
 * Forwards to port.completeRoute with the comment and measurements flag unchanged. timeStamp and
 * trxInfo are prepared before each attempt.
 */
@Override
public DBox completeRoute(long boxId, String comment, boolean withMeasurements,
		DTimestamp timeStamp, String userShortName, short revision, DTrxInfo trxInfo) throws AlleviaServerException
{
	// Raised before the retry counters exist, so the message is not logged.
	if (!loggedIn) {
        throw new RuntimeException("Not logged in");
    }
        
    Exception timeout = null;
	boolean pendingRetry = true;
    DBox timeoutResult = null;
    
    // The outer loop runs zero times when R is negative, once when R is 0, and R + 1 times
    // otherwise.
    for(int redoCount = -1; pendingRetry && (redoCount < ProxyFactoryAbstract.getRedoRetry()); redoCount++)
    {
        if(redoCount != -1) //it's not the 1st try for this transaction.
        {
            // For example, with min = 250 and max = 750 the wait lies in 250 to 750 ms.
            long waitTime = getRandomInteger();
            EventLog.logException(timeout, this, " Please ignore this error. This transaction is redo retry " + (redoCount + 1) + " times.(" + waitTime+ "," + ProxyFactoryAbstract.getRedoRetry() +")");
            
            try {
                Thread.sleep(waitTime); //wait for some time (random) before redo the query
            } catch (InterruptedException exc) {
                exc.printStackTrace();
            }
        }
        
		for(int i =0; pendingRetry && (i < MAX_RETRY); i++)
		{
			try
			{
				// Prepare for deep data fix
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(timeStamp);
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
				
				// comment and withMeasurements are not prepared. Only the data objects went
				// through the pass.
				DBox result = port.completeRoute(
					boxId,
					comment,
					withMeasurements,
					timeStamp,
					userShortName,
					revision,
					trxInfo);
				
				// Fix DLite deep data
				Object oResult = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
				// Guarantees that the caller receives either null or an object of the server
				// result's class.
				if ((result == null) || (oResult == null))
					result = null;
				else result = (com.allevia.plantops.common.dataobjects.DBox)result.getClass().cast(oResult);

				return result;
			}

			catch (com.allevia.plantops.common.services.boxhandling.AlleviaServerException e)
			{
				// Taken from the generated wrapper so that the message id can be read.
				com.allevia.plantops.common.exceptions.AlleviaServerException dse = e.getFaultInfo();
				timeout = dse;
				String sMsgId = dse.getDError().getMessageId();
				if (sMsgId == null) {
              sMsgId = "";
        }
				
				if (sMsgId.equalsIgnoreCase("0501") || sMsgId.equalsIgnoreCase("0502"))
				{
					if (i < MAX_RETRY - 1) {
                        EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                    } else
					{
						EventLog.logException(dse, this, ". All retries have failed for this transaction..");
						// In non-final rounds nothing is thrown and the outer loop decides what
						// happens next.
						if(redoCount == ProxyFactoryAbstract.getRedoRetry() -1)
							throw dse;
					}
				}
                
				else
					throw dse;
			}
            catch (Exception exc)
            {
                timeout = exc;
                
                String errorInfo = "";
                if(exc.getMessage() == null){
                    errorInfo = "";
                }else
                    errorInfo = exc.getMessage().toUpperCase();
                
                // Text matching after upper-casing covers markers written in any letter case.
                if( (errorInfo.indexOf(DB_DEADLOCK_FAILURE) >= 0) ||
                    (errorInfo.indexOf(DB_TIMEDOUT_FAILURE) >= 0) ||
                    (errorInfo.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) )
                {
                    if(i < (MAX_RETRY -1))
                    {
                        EventLog.logException(exc, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                    }
                    else
                    {//all retry failed
                        EventLog.logException(exc, this, ". All retries have failed for this transaction..");
                        if(redoCount == ProxyFactoryAbstract.getRedoRetry()-1)
                            throw exc;
                    }
                }else
                    throw exc;
            }
		}
    }

    // null when the outer loop does not run.
    return timeoutResult;
  }

/**
 * Forwards to port.finish with comment and measurements flag sent unchanged. Only timeStamp and
 * trxInfo are prepared, and the result goes through the client-side pass.
 */
@Override
public DBox finish(long boxId, String comment, boolean withMeasurements,
		DTimestamp timeStamp, String userShortName, short revision, DTrxInfo trxInfo)
		throws AlleviaServerException
{
	// As in every operation, the check uses only the loggedIn flag, not the stub or port fields.
	if (!loggedIn) {
        throw new RuntimeException("Not logged in");
    }
        
    Exception timeout = null;
	boolean pendingRetry = true;
    DBox timeoutResult = null;
    
    // A success in any round ends the call. Later rounds run only after four retryable failures in
    // a row.
    for(int redoCount = -1; pendingRetry && (redoCount < ProxyFactoryAbstract.getRedoRetry()); redoCount++)
    {
        if(redoCount != -1) //it's not the 1st try for this transaction.
        {
            // Each redo round pays one random delay; the inner retries have none.
            long waitTime = getRandomInteger();
            EventLog.logException(timeout, this, " Please ignore this error. This transaction is redo retry " + (redoCount + 1) + " times.(" + waitTime+ "," + ProxyFactoryAbstract.getRedoRetry() +")");
            
            try {
                Thread.sleep(waitTime); //wait for some time (random) before redo the query
            } catch (InterruptedException exc) {
                exc.printStackTrace();
            }
        }
        
		for(int i =0; pendingRetry && (i < MAX_RETRY); i++)
		{
			try
			{
				// Prepare for deep data fix
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(timeStamp);
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
				
				// The arguments are the same on every attempt, so a retried finish repeats the
				// identical request.
				DBox result = port.finish(
					boxId,
					comment,
					withMeasurements,
					timeStamp,
					userShortName,
					revision,
					trxInfo);
				
				// Fix DLite deep data
				Object oResult = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
				// Null in, null out: the caller sees no exception for a missing box.
				if ((result == null) || (oResult == null))
					result = null;
				else result = (com.allevia.plantops.common.dataobjects.DBox)result.getClass().cast(oResult);

				return result;
			}

			catch (com.allevia.plantops.common.services.boxhandling.AlleviaServerException e)
			{
				// Read from the generated fault to get the common exception.
				com.allevia.plantops.common.exceptions.AlleviaServerException dse = e.getFaultInfo();
				timeout = dse;
				String sMsgId = dse.getDError().getMessageId();
				if (sMsgId == null) {
              sMsgId = "";
        }
				
				if (sMsgId.equalsIgnoreCase("0501") || sMsgId.equalsIgnoreCase("0502"))
				{
					if (i < MAX_RETRY - 1) {
                        EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                    } else
					{
						EventLog.logException(dse, this, ". All retries have failed for this transaction..");
						// Thrown in the last round only. Earlier rounds continue after logging.
						if(redoCount == ProxyFactoryAbstract.getRedoRetry() -1)
							throw dse;
					}
				}
                
				else
					throw dse;
			}
            catch (Exception exc)
            {
                timeout = exc;
                
                String errorInfo = "";
                if(exc.getMessage() == null){
                    errorInfo = "";
                }else
                    errorInfo = exc.getMessage().toUpperCase();
                
                // Three substring tests decide whether the non-fault exception is retried.
                if( (errorInfo.indexOf(DB_DEADLOCK_FAILURE) >= 0) ||
                    (errorInfo.indexOf(DB_TIMEDOUT_FAILURE) >= 0) ||
                    (errorInfo.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) )
                {
                    if(i < (MAX_RETRY -1))
                    {
                        EventLog.logException(exc, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                    }
                    else
                    {//all retry failed
                        EventLog.logException(exc, this, ". All retries have failed for this transaction..");
                        if(redoCount == ProxyFactoryAbstract.getRedoRetry()-1)
                            throw exc;
                    }
                }else
                    throw exc;
            }
		}
    }

    // null when no round ran.
    return timeoutResult;
  }

/**
 * Forwards to port.hold with reportedBy sent unchanged. timeStamp and trxInfo are prepared before
 * each attempt.
 */
@Override
public DBox hold(long boxId, String reportedBy, DTimestamp timeStamp,
		String userShortName, short revision, DTrxInfo trxInfo)
		throws AlleviaServerException
{
	// Fails fast with a RuntimeException when _login has not run.
	if (!loggedIn) {
        throw new RuntimeException("Not logged in");
    }
        
    Exception timeout = null;
	boolean pendingRetry = true;
    DBox timeoutResult = null;
    
    // The bound is R + 1 rounds, for example 2 rounds when R = 1.
    for(int redoCount = -1; pendingRetry && (redoCount < ProxyFactoryAbstract.getRedoRetry()); redoCount++)
    {
        if(redoCount != -1) //it's not the 1st try for this transaction.
        {
            // Computed per round from the two ProxyFactoryAbstract settings.
            long waitTime = getRandomInteger();
            EventLog.logException(timeout, this, " Please ignore this error. This transaction is redo retry " + (redoCount + 1) + " times.(" + waitTime+ "," + ProxyFactoryAbstract.getRedoRetry() +")");
            
            try {
                Thread.sleep(waitTime); //wait for some time (random) before redo the query
            } catch (InterruptedException exc) {
                exc.printStackTrace();
            }
        }
        
		for(int i =0; pendingRetry && (i < MAX_RETRY); i++)
		{
			try
			{
				// Prepare for deep data fix
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(timeStamp);
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
				
				// The reportedBy text is passed through without preparation.
				DBox result = port.hold(
					boxId,
					reportedBy,
					timeStamp,
					userShortName,
					revision,
					trxInfo);
				
				// Fix DLite deep data
				Object oResult = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
				// Either null gives a null return value.
				if ((result == null) || (oResult == null))
					result = null;
				else result = (com.allevia.plantops.common.dataobjects.DBox)result.getClass().cast(oResult);

				return result;
			}

			catch (com.allevia.plantops.common.services.boxhandling.AlleviaServerException e)
			{
				// The declared exception is obtained from the fault wrapper.
				com.allevia.plantops.common.exceptions.AlleviaServerException dse = e.getFaultInfo();
				timeout = dse;
				String sMsgId = dse.getDError().getMessageId();
				if (sMsgId == null) {
              sMsgId = "";
        }
				
				if (sMsgId.equalsIgnoreCase("0501") || sMsgId.equalsIgnoreCase("0502"))
				{
					if (i < MAX_RETRY - 1) {
                        EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                    } else
					{
						EventLog.logException(dse, this, ". All retries have failed for this transaction..");
						// Thrown after the final inner failure of round R - 1.
						if(redoCount == ProxyFactoryAbstract.getRedoRetry() -1)
							throw dse;
					}
				}
                
				else
					throw dse;
			}
            catch (Exception exc)
            {
                timeout = exc;
                
                String errorInfo = "";
                if(exc.getMessage() == null){
                    errorInfo = "";
                }else
                    errorInfo = exc.getMessage().toUpperCase();
                
                // Retryable only if the upper-cased message contains a marker.
                if( (errorInfo.indexOf(DB_DEADLOCK_FAILURE) >= 0) ||
                    (errorInfo.indexOf(DB_TIMEDOUT_FAILURE) >= 0) ||
                    (errorInfo.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) )
                {
                    if(i < (MAX_RETRY -1))
                    {
                        EventLog.logException(exc, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                    }
                    else
                    {//all retry failed
                        EventLog.logException(exc, this, ". All retries have failed for this transaction..");
                        if(redoCount == ProxyFactoryAbstract.getRedoRetry()-1)
                            throw exc;
                    }
                }else
                    throw exc;
            }
		}
    }

    // Returned only if getRedoRetry() is negative.
    return timeoutResult;
  }

/**
 * Forwards to port.open with user and userShortName as two separate strings, both sent unchanged.
 * timeStamp and trxInfo are prepared before each attempt.
 */
@Override
public DBox open(long boxId, String user, DTimestamp timeStamp, String userShortName,
		short revision, DTrxInfo trxInfo) throws AlleviaServerException
{
	// This check is the only precondition tested locally; argument checks are left to the port.
	if (!loggedIn) {
        throw new RuntimeException("Not logged in");
    }
        
    Exception timeout = null;
	boolean pendingRetry = true;
    DBox timeoutResult = null;
    
    // At most (R + 1) × MAX_RETRY calls to port.open are made.
    for(int redoCount = -1; pendingRetry && (redoCount < ProxyFactoryAbstract.getRedoRetry()); redoCount++)
    {
        if(redoCount != -1) //it's not the 1st try for this transaction.
        {
            // The wait length is also written to the log line below.
            long waitTime = getRandomInteger();
            EventLog.logException(timeout, this, " Please ignore this error. This transaction is redo retry " + (redoCount + 1) + " times.(" + waitTime+ "," + ProxyFactoryAbstract.getRedoRetry() +")");
            
            try {
                Thread.sleep(waitTime); //wait for some time (random) before redo the query
            } catch (InterruptedException exc) {
                exc.printStackTrace();
            }
        }
        
		for(int i =0; pendingRetry && (i < MAX_RETRY); i++)
		{
			try
			{
				// Prepare for deep data fix
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(timeStamp);
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
				
				// Both user strings pass straight to the port.
				DBox result = port.open(
					boxId,
					user,
					timeStamp,
					userShortName,
					revision,
					trxInfo);
				
				// Fix DLite deep data
				Object oResult = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
				// A null answer is passed on as null.
				if ((result == null) || (oResult == null))
					result = null;
				else result = (com.allevia.plantops.common.dataobjects.DBox)result.getClass().cast(oResult);

				return result;
			}

			catch (com.allevia.plantops.common.services.boxhandling.AlleviaServerException e)
			{
				// The fault bean becomes the exception that is tested and possibly thrown.
				com.allevia.plantops.common.exceptions.AlleviaServerException dse = e.getFaultInfo();
				timeout = dse;
				String sMsgId = dse.getDError().getMessageId();
				if (sMsgId == null) {
              sMsgId = "";
        }
				
				if (sMsgId.equalsIgnoreCase("0501") || sMsgId.equalsIgnoreCase("0502"))
				{
					if (i < MAX_RETRY - 1) {
                        EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                    } else
					{
						EventLog.logException(dse, this, ". All retries have failed for this transaction..");
						// Final-round throw. Earlier rounds fall through to the next redo round.
						if(redoCount == ProxyFactoryAbstract.getRedoRetry() -1)
							throw dse;
					}
				}
                
				else
					throw dse;
			}
            catch (Exception exc)
            {
                timeout = exc;
                
                String errorInfo = "";
                if(exc.getMessage() == null){
                    errorInfo = "";
                }else
                    errorInfo = exc.getMessage().toUpperCase();
                
                // Exceptions without any marker propagate immediately.
                if( (errorInfo.indexOf(DB_DEADLOCK_FAILURE) >= 0) ||
                    (errorInfo.indexOf(DB_TIMEDOUT_FAILURE) >= 0) ||
                    (errorInfo.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) )
                {
                    if(i < (MAX_RETRY -1))
                    {
                        EventLog.logException(exc, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                    }
                    else
                    {//all retry failed
                        EventLog.logException(exc, this, ". All retries have failed for this transaction..");
                        if(redoCount == ProxyFactoryAbstract.getRedoRetry()-1)
                            throw exc;
                    }
                }else
                    throw exc;
            }
		}
    }

    // null when no round was attempted.
    return timeoutResult;
  }

/**
 * Forwards to port.pause with reportedBy unchanged. Only timeStamp and trxInfo go through the
 * server-side pass.
 */
@Override
public DBox pause(long boxId, String reportedBy, DTimestamp timeStamp,
		String userShortName, short revision, DTrxInfo trxInfo)
		throws AlleviaServerException
{
	// Checked once per call, not per attempt, so a _logout during retries is not seen by this
	// loop.
	if (!loggedIn) {
        throw new RuntimeException("Not logged in");
    }
        
    Exception timeout = null;
	boolean pendingRetry = true;
    DBox timeoutResult = null;
    
    // Each round has its own full set of MAX_RETRY inner attempts.
    for(int redoCount = -1; pendingRetry && (redoCount < ProxyFactoryAbstract.getRedoRetry()); redoCount++)
    {
        if(redoCount != -1) //it's not the 1st try for this transaction.
        {
            // The random wait spreads out redo rounds when several callers fail at the same time.
            long waitTime = getRandomInteger();
            EventLog.logException(timeout, this, " Please ignore this error. This transaction is redo retry " + (redoCount + 1) + " times.(" + waitTime+ "," + ProxyFactoryAbstract.getRedoRetry() +")");
            
            try {
                Thread.sleep(waitTime); //wait for some time (random) before redo the query
            } catch (InterruptedException exc) {
                exc.printStackTrace();
            }
        }
        
		for(int i =0; pendingRetry && (i < MAX_RETRY); i++)
		{
			try
			{
				// Prepare for deep data fix
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(timeStamp);
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
				
				// Only boxId, reportedBy, the user name, revision and the two prepared objects are
				// sent.
				DBox result = port.pause(
					boxId,
					reportedBy,
					timeStamp,
					userShortName,
					revision,
					trxInfo);
				
				// Fix DLite deep data
				Object oResult = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
				// The client-side pass is applied before returning, as in every DBox-returning
				// operation here.
				if ((result == null) || (oResult == null))
					result = null;
				else result = (com.allevia.plantops.common.dataobjects.DBox)result.getClass().cast(oResult);

				return result;
			}

			catch (com.allevia.plantops.common.services.boxhandling.AlleviaServerException e)
			{
				// Converted from the SOAP fault to the declared exception.
				com.allevia.plantops.common.exceptions.AlleviaServerException dse = e.getFaultInfo();
				timeout = dse;
				String sMsgId = dse.getDError().getMessageId();
				if (sMsgId == null) {
              sMsgId = "";
        }
				
				if (sMsgId.equalsIgnoreCase("0501") || sMsgId.equalsIgnoreCase("0502"))
				{
					if (i < MAX_RETRY - 1) {
                        EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                    } else
					{
						EventLog.logException(dse, this, ". All retries have failed for this transaction..");
						// The only place in this branch where the fault leaves the method.
						if(redoCount == ProxyFactoryAbstract.getRedoRetry() -1)
							throw dse;
					}
				}
                
				else
					throw dse;
			}
            catch (Exception exc)
            {
                timeout = exc;
                
                String errorInfo = "";
                if(exc.getMessage() == null){
                    errorInfo = "";
                }else
                    errorInfo = exc.getMessage().toUpperCase();
                
                // Marker test on the upper-cased message text.
                if( (errorInfo.indexOf(DB_DEADLOCK_FAILURE) >= 0) ||
                    (errorInfo.indexOf(DB_TIMEDOUT_FAILURE) >= 0) ||
                    (errorInfo.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) )
                {
                    if(i < (MAX_RETRY -1))
                    {
                        EventLog.logException(exc, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                    }
                    else
                    {//all retry failed
                        EventLog.logException(exc, this, ". All retries have failed for this transaction..");
                        if(redoCount == ProxyFactoryAbstract.getRedoRetry()-1)
                            throw exc;
                    }
                }else
                    throw exc;
            }
		}
    }

    // null when no round ran.
    return timeoutResult;
  }

/**
 * Forwards to port.quarantine with reportedBy unchanged. timeStamp and trxInfo are prepared, and
 * the returned DBox goes through the client-side pass.
 */
@Override
public DBox quarantine(long boxId, String reportedBy, DTimestamp timeStamp,
		String userShortName, short revision, DTrxInfo trxInfo) throws AlleviaServerException
{
	// The RuntimeException carries only the text "Not logged in".
	if (!loggedIn) {
        throw new RuntimeException("Not logged in");
    }
        
    Exception timeout = null;
	boolean pendingRetry = true;
    DBox timeoutResult = null;
    
    // With R = 2 the counter takes the values -1, 0 and 1.
    for(int redoCount = -1; pendingRetry && (redoCount < ProxyFactoryAbstract.getRedoRetry()); redoCount++)
    {
        if(redoCount != -1) //it's not the 1st try for this transaction.
        {
            // Redo rounds 0 and 1 each wait once before their first attempt.
            long waitTime = getRandomInteger();
            EventLog.logException(timeout, this, " Please ignore this error. This transaction is redo retry " + (redoCount + 1) + " times.(" + waitTime+ "," + ProxyFactoryAbstract.getRedoRetry() +")");
            
            try {
                Thread.sleep(waitTime); //wait for some time (random) before redo the query
            } catch (InterruptedException exc) {
                exc.printStackTrace();
            }
        }
        
		for(int i =0; pendingRetry && (i < MAX_RETRY); i++)
		{
			try
			{
				// Prepare for deep data fix
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(timeStamp);
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
				
				// Arguments are forwarded in declaration order.
				DBox result = port.quarantine(
					boxId,
					reportedBy,
					timeStamp,
					userShortName,
					revision,
					trxInfo);
				
				// Fix DLite deep data
				Object oResult = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
				// Returns null when the server or the client-side pass yields null.
				if ((result == null) || (oResult == null))
					result = null;
				else result = (com.allevia.plantops.common.dataobjects.DBox)result.getClass().cast(oResult);

				return result;
			}

			catch (com.allevia.plantops.common.services.boxhandling.AlleviaServerException e)
			{
				// Unwrapped for the message-id check.
				com.allevia.plantops.common.exceptions.AlleviaServerException dse = e.getFaultInfo();
				timeout = dse;
				String sMsgId = dse.getDError().getMessageId();
				if (sMsgId == null) {
              sMsgId = "";
        }
				
				if (sMsgId.equalsIgnoreCase("0501") || sMsgId.equalsIgnoreCase("0502"))
				{
					if (i < MAX_RETRY - 1) {
                        EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                    } else
					{
						EventLog.logException(dse, this, ". All retries have failed for this transaction..");
						// Thrown at the end of round R - 1 only.
						if(redoCount == ProxyFactoryAbstract.getRedoRetry() -1)
							throw dse;
					}
				}
                
				else
					throw dse;
			}
            catch (Exception exc)
            {
                timeout = exc;
                
                String errorInfo = "";
                if(exc.getMessage() == null){
                    errorInfo = "";
                }else
                    errorInfo = exc.getMessage().toUpperCase();
                
                // Case does not matter because the message was upper-cased.
                if( (errorInfo.indexOf(DB_DEADLOCK_FAILURE) >= 0) ||
                    (errorInfo.indexOf(DB_TIMEDOUT_FAILURE) >= 0) ||
                    (errorInfo.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) )
                {
                    if(i < (MAX_RETRY -1))
                    {
                        EventLog.logException(exc, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                    }
                    else
                    {//all retry failed
                        EventLog.logException(exc, this, ". All retries have failed for this transaction..");
                        if(redoCount == ProxyFactoryAbstract.getRedoRetry()-1)
                            throw exc;
                    }
                }else
                    throw exc;
            }
		}
    }

    // Reached only when the outer loop was skipped.
    return timeoutResult;
  }

/**
 * Forwards to port.release with user sent unchanged. timeStamp and trxInfo are prepared before
 * each attempt.
 */
@Override
public DBox release(long boxId, String user, DTimestamp timeStamp,
		String userShortName, short revision, DTrxInfo trxInfo)
		throws AlleviaServerException
{
	// No port call happens before this check.
	if (!loggedIn) {
        throw new RuntimeException("Not logged in");
    }
        
    Exception timeout = null;
	boolean pendingRetry = true;
    DBox timeoutResult = null;
    
    // The outer bound is re-evaluated after each round.
    for(int redoCount = -1; pendingRetry && (redoCount < ProxyFactoryAbstract.getRedoRetry()); redoCount++)
    {
        if(redoCount != -1) //it's not the 1st try for this transaction.
        {
            // A wait in the configured inclusive range.
            long waitTime = getRandomInteger();
            EventLog.logException(timeout, this, " Please ignore this error. This transaction is redo retry " + (redoCount + 1) + " times.(" + waitTime+ "," + ProxyFactoryAbstract.getRedoRetry() +")");
            
            try {
                Thread.sleep(waitTime); //wait for some time (random) before redo the query
            } catch (InterruptedException exc) {
                exc.printStackTrace();
            }
        }
        
		for(int i =0; pendingRetry && (i < MAX_RETRY); i++)
		{
			try
			{
				// Prepare for deep data fix
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(timeStamp);
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
				
				// The same argument order as the port method.
				DBox result = port.release(
					boxId,
					user,
					timeStamp,
					userShortName,
					revision,
					trxInfo);
				
				// Fix DLite deep data
				Object oResult = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
				// Null handling matches the other operations.
				if ((result == null) || (oResult == null))
					result = null;
				else result = (com.allevia.plantops.common.dataobjects.DBox)result.getClass().cast(oResult);

				return result;
			}

			catch (com.allevia.plantops.common.services.boxhandling.AlleviaServerException e)
			{
				// The fault bean is the exception the caller may receive.
				com.allevia.plantops.common.exceptions.AlleviaServerException dse = e.getFaultInfo();
				timeout = dse;
				String sMsgId = dse.getDError().getMessageId();
				if (sMsgId == null) {
              sMsgId = "";
        }
				
				if (sMsgId.equalsIgnoreCase("0501") || sMsgId.equalsIgnoreCase("0502"))
				{
					if (i < MAX_RETRY - 1) {
                        EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                    } else
					{
						EventLog.logException(dse, this, ". All retries have failed for this transaction..");
						// Final-round condition for the throw.
						if(redoCount == ProxyFactoryAbstract.getRedoRetry() -1)
							throw dse;
					}
				}
                
				else
					throw dse;
			}
            catch (Exception exc)
            {
                timeout = exc;
                
                String errorInfo = "";
                if(exc.getMessage() == null){
                    errorInfo = "";
                }else
                    errorInfo = exc.getMessage().toUpperCase();
                
                // A non-fault exception counts as retryable only on a marker match.
                if( (errorInfo.indexOf(DB_DEADLOCK_FAILURE) >= 0) ||
                    (errorInfo.indexOf(DB_TIMEDOUT_FAILURE) >= 0) ||
                    (errorInfo.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) )
                {
                    if(i < (MAX_RETRY -1))
                    {
                        EventLog.logException(exc, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                    }
                    else
                    {//all retry failed
                        EventLog.logException(exc, this, ". All retries have failed for this transaction..");
                        if(redoCount == ProxyFactoryAbstract.getRedoRetry()-1)
                            throw exc;
                    }
                }else
                    throw exc;
            }
		}
    }

    // null when no round ran.
    return timeoutResult;
  }

/**
 * Forwards to port.removeAll with only the box id, the two prepared objects, the user name and
 * revision.
 */
@Override
public DBox removeAll(long boxId, DTimestamp timeStamp, String userShortName,
		short revision, DTrxInfo trxInfo) throws AlleviaServerException
{
	if (!loggedIn) {
        // Raised before any other work.
        throw new RuntimeException("Not logged in");
    }
        
    Exception timeout = null;
	boolean pendingRetry = true;
    DBox timeoutResult = null;
    
    // Rounds: -1 first, then 0 to R - 1.
    for(int redoCount = -1; pendingRetry && (redoCount < ProxyFactoryAbstract.getRedoRetry()); redoCount++)
    {
        if(redoCount != -1) //it's not the 1st try for this transaction.
        {
            // A new random wait for each redo round.
            long waitTime = getRandomInteger();
            EventLog.logException(timeout, this, " Please ignore this error. This transaction is redo retry " + (redoCount + 1) + " times.(" + waitTime+ "," + ProxyFactoryAbstract.getRedoRetry() +")");
            
            try {
                Thread.sleep(waitTime); //wait for some time (random) before redo the query
            } catch (InterruptedException exc) {
                exc.printStackTrace();
            }
        }
        
		for(int i =0; pendingRetry && (i < MAX_RETRY); i++)
		{
			try
			{
				// Prepare for deep data fix
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(timeStamp);
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
				
				// No lists are sent; the port method takes only the box id and the common
				// arguments.
				DBox result = port.removeAll(
					boxId,
					timeStamp,
					userShortName,
					revision,
					trxInfo);
				
				// Fix DLite deep data
				Object oResult = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
				// The result may be null.
				if ((result == null) || (oResult == null))
					result = null;
				else result = (com.allevia.plantops.common.dataobjects.DBox)result.getClass().cast(oResult);

				return result;
			}

			catch (com.allevia.plantops.common.services.boxhandling.AlleviaServerException e)
			{
				// The unwrapped fault is used for the retry decision.
				com.allevia.plantops.common.exceptions.AlleviaServerException dse = e.getFaultInfo();
				timeout = dse;
				String sMsgId = dse.getDError().getMessageId();
				if (sMsgId == null) {
              sMsgId = "";
        }
				
				if (sMsgId.equalsIgnoreCase("0501") || sMsgId.equalsIgnoreCase("0502"))
				{
					if (i < MAX_RETRY - 1) {
                        EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                    } else
					{
						EventLog.logException(dse, this, ". All retries have failed for this transaction..");
						// Thrown only in the final round.
						if(redoCount == ProxyFactoryAbstract.getRedoRetry() -1)
							throw dse;
					}
				}
                
				else
					throw dse;
			}
            catch (Exception exc)
            {
                timeout = exc;
                
                String errorInfo = "";
                if(exc.getMessage() == null){
                    errorInfo = "";
                }else
                    errorInfo = exc.getMessage().toUpperCase();
                
                // A marker anywhere in the upper-cased message makes the failure retryable.
                if( (errorInfo.indexOf(DB_DEADLOCK_FAILURE) >= 0) ||
                    (errorInfo.indexOf(DB_TIMEDOUT_FAILURE) >= 0) ||
                    (errorInfo.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) )
                {
                    if(i < (MAX_RETRY -1))
                    {
                        EventLog.logException(exc, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                    }
                    else
                    {//all retry failed
                        EventLog.logException(exc, this, ". All retries have failed for this transaction..");
                        if(redoCount == ProxyFactoryAbstract.getRedoRetry()-1)
                            throw exc;
                    }
                }else
                    throw exc;
            }
		}
    }

    // null if no round ran.
    return timeoutResult;
  }

/**
 * Returns nothing: success is the absence of an exception. The retry rules match the other
 * operations, and when no round runs the method returns without contacting the server. Only
 * timeStamp and trxInfo are prepared, and no client-side pass is needed because nothing comes
 * back.
 */
@Override
public void removeBox(long boxId, DTimestamp timeStamp, String userShortName,
		DTrxInfo trxInfo) throws AlleviaServerException
{
	if (!loggedIn) {
        // A rejected call throws instead of returning quietly.
        throw new RuntimeException("Not logged in");
    }
        
    // Holds the last failure for the redo log line. This method has no result variable.
    Exception timeout = null;
	boolean pendingRetry = true;
    
    // With R = 0, only four attempts are made, with no sleep.
    for(int redoCount = -1; pendingRetry && (redoCount < ProxyFactoryAbstract.getRedoRetry()); redoCount++)
    {
        if(redoCount != -1) //it's not the 1st try for this transaction.
        {
            // The wait precedes every redo round.
            long waitTime = getRandomInteger();
            EventLog.logException(timeout, this, " Please ignore this error. This transaction is redo retry " + (redoCount + 1) + " times.(" + waitTime+ "," + ProxyFactoryAbstract.getRedoRetry() +")");
            
            try {
                Thread.sleep(waitTime); //wait for some time (random) before redo the query
            } catch (InterruptedException exc) {
                exc.printStackTrace();
            }
        }
        
		for(int i =0; pendingRetry && (i < MAX_RETRY); i++)
		{
			try
			{
				// Prepare for deep data fix
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(timeStamp);
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
				
				// The port call has no return value to process.
				port.removeBox(
					boxId,
					timeStamp,
					userShortName,
					trxInfo);
                pendingRetry = false;
				return;
			}

			catch (com.allevia.plantops.common.services.boxhandling.AlleviaServerException e)
			{
				com.allevia.plantops.common.exceptions.AlleviaServerException dse = e.getFaultInfo();
				timeout = dse;
				// The id from the fault decides the retry.
				String sMsgId = dse.getDError().getMessageId();
				if (sMsgId == null) {
              sMsgId = "";
        }
				
				if (sMsgId.equalsIgnoreCase("0501") || sMsgId.equalsIgnoreCase("0502"))
				{
					if (i < MAX_RETRY - 1) {
                        EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                    } else
					{
						EventLog.logException(dse, this, ". All retries have failed for this transaction..");
						// After this throw no more attempts are made.
						if(redoCount == ProxyFactoryAbstract.getRedoRetry() -1)
							throw dse;
					}
				}
                
				else
					throw dse;
			}
            catch (Exception exc)
            {
                timeout = exc;
                
                String errorInfo = "";
                if(exc.getMessage() == null){
                    errorInfo = "";
                }else
                    errorInfo = exc.getMessage().toUpperCase();
                
                // The markers are searched in the upper-cased text.
                if( (errorInfo.indexOf(DB_DEADLOCK_FAILURE) >= 0) ||
                    (errorInfo.indexOf(DB_TIMEDOUT_FAILURE) >= 0) ||
                    (errorInfo.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) )
                {
                    if(i < (MAX_RETRY -1))
                    {
                        EventLog.logException(exc, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                    }
                    else
                    {//all retry failed
                        EventLog.logException(exc, this, ". All retries have failed for this transaction..");
                        if(redoCount == ProxyFactoryAbstract.getRedoRetry()-1)
                            throw exc;
                    }
                }else
                    throw exc;
            }
		}
    }

	// Reached after the loops only when no round ran.
	return;
}

/**
 * Forwards to port.removeBoxFromBox with both box ids unchanged. timeStamp and trxInfo are
 * prepared, and the returned DBox goes through the client-side pass.
 */
@Override
public DBox removeBoxFromBox(long boxId, long parentBoxId,
		DTimestamp timeStamp, String userShortName, short revision,
		DTrxInfo trxInfo) throws AlleviaServerException
{
	// Guards the port call and all the retry logic.
	if (!loggedIn) {
        throw new RuntimeException("Not logged in");
    }
        
    Exception timeout = null;
	boolean pendingRetry = true;
    DBox timeoutResult = null;
    
    // (R + 1) rounds, each of up to MAX_RETRY attempts.
    for(int redoCount = -1; pendingRetry && (redoCount < ProxyFactoryAbstract.getRedoRetry()); redoCount++)
    {
        if(redoCount != -1) //it's not the 1st try for this transaction.
        {
            // A random wait before each redo round.
            long waitTime = getRandomInteger();
            EventLog.logException(timeout, this, " Please ignore this error. This transaction is redo retry " + (redoCount + 1) + " times.(" + waitTime+ "," + ProxyFactoryAbstract.getRedoRetry() +")");
            
            try {
                Thread.sleep(waitTime); //wait for some time (random) before redo the query
            } catch (InterruptedException exc) {
                exc.printStackTrace();
            }
        }
        
		for(int i =0; pendingRetry && (i < MAX_RETRY); i++)
		{
			try
			{
				// Prepare for deep data fix
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(timeStamp);
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
				
				// The two ids are passed in the same order the caller gave them.
				DBox result = port.removeBoxFromBox(
					boxId,
					parentBoxId,
					timeStamp,
					userShortName,
					revision,
					trxInfo);
				
				// Fix DLite deep data
				Object oResult = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
				// A null result becomes null for the caller.
				if ((result == null) || (oResult == null))
					result = null;
				else result = (com.allevia.plantops.common.dataobjects.DBox)result.getClass().cast(oResult);

				return result;
			}

			catch (com.allevia.plantops.common.services.boxhandling.AlleviaServerException e)
			{
				// Unwrapped for the retry test.
				com.allevia.plantops.common.exceptions.AlleviaServerException dse = e.getFaultInfo();
				timeout = dse;
				String sMsgId = dse.getDError().getMessageId();
				if (sMsgId == null) {
              sMsgId = "";
        }
				
				if (sMsgId.equalsIgnoreCase("0501") || sMsgId.equalsIgnoreCase("0502"))
				{
					if (i < MAX_RETRY - 1) {
                        EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                    } else
					{
						EventLog.logException(dse, this, ". All retries have failed for this transaction..");
						// Thrown on the last round's last attempt.
						if(redoCount == ProxyFactoryAbstract.getRedoRetry() -1)
							throw dse;
					}
				}
                
				else
					throw dse;
			}
            catch (Exception exc)
            {
                timeout = exc;
                
                String errorInfo = "";
                if(exc.getMessage() == null){
                    errorInfo = "";
                }else
                    errorInfo = exc.getMessage().toUpperCase();
                
                // Marker test on the upper-cased message.
                if( (errorInfo.indexOf(DB_DEADLOCK_FAILURE) >= 0) ||
                    (errorInfo.indexOf(DB_TIMEDOUT_FAILURE) >= 0) ||
                    (errorInfo.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) )
                {
                    if(i < (MAX_RETRY -1))
                    {
                        EventLog.logException(exc, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                    }
                    else
                    {//all retry failed
                        EventLog.logException(exc, this, ". All retries have failed for this transaction..");
                        if(redoCount == ProxyFactoryAbstract.getRedoRetry()-1)
                            throw exc;
                    }
                }else
                    throw exc;
            }
		}
    }

    // null when no round ran.
    return timeoutResult;
  }

/**
 * Forwards to port.removeLotFromBox with the lot given by id. Only timeStamp and trxInfo are
 * prepared before each attempt.
 */
@Override
public DBox removeLotFromBox(long boxId, long lotId, DTimestamp timeStamp,
		String userShortName, short revision, DTrxInfo trxInfo)
		throws AlleviaServerException
{
	// Checked before the loops.
	if (!loggedIn) {
        throw new RuntimeException("Not logged in");
    }
        
    Exception timeout = null;
	boolean pendingRetry = true;
    DBox timeoutResult = null;
    
    // The bound is R + 1 rounds.
    for(int redoCount = -1; pendingRetry && (redoCount < ProxyFactoryAbstract.getRedoRetry()); redoCount++)
    {
        if(redoCount != -1) //it's not the 1st try for this transaction.
        {
            // The wait for a redo round.
            long waitTime = getRandomInteger();
            EventLog.logException(timeout, this, " Please ignore this error. This transaction is redo retry " + (redoCount + 1) + " times.(" + waitTime+ "," + ProxyFactoryAbstract.getRedoRetry() +")");
            
            try {
                Thread.sleep(waitTime); //wait for some time (random) before redo the query
            } catch (InterruptedException exc) {
                exc.printStackTrace();
            }
        }
        
		for(int i =0; pendingRetry && (i < MAX_RETRY); i++)
		{
			try
			{
				// Prepare for deep data fix
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(timeStamp);
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
				
				// lotId is a primitive and needs no preparation.
				DBox result = port.removeLotFromBox(
					boxId,
					lotId,
					timeStamp,
					userShortName,
					revision,
					trxInfo);
				
				// Fix DLite deep data
				Object oResult = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
				// Returns null if either value is null.
				if ((result == null) || (oResult == null))
					result = null;
				else result = (com.allevia.plantops.common.dataobjects.DBox)result.getClass().cast(oResult);

				return result;
			}

			catch (com.allevia.plantops.common.services.boxhandling.AlleviaServerException e)
			{
				// Unwrapped fault for id checking.
				com.allevia.plantops.common.exceptions.AlleviaServerException dse = e.getFaultInfo();
				timeout = dse;
				String sMsgId = dse.getDError().getMessageId();
				if (sMsgId == null) {
              sMsgId = "";
        }
				
				if (sMsgId.equalsIgnoreCase("0501") || sMsgId.equalsIgnoreCase("0502"))
				{
					if (i < MAX_RETRY - 1) {
                        EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                    } else
					{
						EventLog.logException(dse, this, ". All retries have failed for this transaction..");
						// Throws only at the final round.
						if(redoCount == ProxyFactoryAbstract.getRedoRetry() -1)
							throw dse;
					}
				}
                
				else
					throw dse;
			}
            catch (Exception exc)
            {
                timeout = exc;
                
                String errorInfo = "";
                if(exc.getMessage() == null){
                    errorInfo = "";
                }else
                    errorInfo = exc.getMessage().toUpperCase();
                
                // Non-fault failures are retried on a marker match.
                if( (errorInfo.indexOf(DB_DEADLOCK_FAILURE) >= 0) ||
                    (errorInfo.indexOf(DB_TIMEDOUT_FAILURE) >= 0) ||
                    (errorInfo.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) )
                {
                    if(i < (MAX_RETRY -1))
                    {
                        EventLog.logException(exc, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                    }
                    else
                    {//all retry failed
                        EventLog.logException(exc, this, ". All retries have failed for this transaction..");
                        if(redoCount == ProxyFactoryAbstract.getRedoRetry()-1)
                            throw exc;
                    }
                }else
                    throw exc;
            }
		}
    }

    // null if no round ran.
    return timeoutResult;
  }

/**
 * The DLiteLot form of removeLotFromBox. putLot is prepared together with timeStamp and trxInfo
 * before every attempt.
 */
@Override
public DBox removeLotFromBox2(long boxId, DLiteLot putLot,
		DTimestamp timeStamp, String userShortName, short revision,
		DTrxInfo trxInfo) throws AlleviaServerException
{
	// Precondition for every operation here.
	if (!loggedIn) {
        throw new RuntimeException("Not logged in");
    }
        
    Exception timeout = null;
	boolean pendingRetry = true;
    DBox timeoutResult = null;
    
    // Each round repeats the preparation of putLot as well.
    for(int redoCount = -1; pendingRetry && (redoCount < ProxyFactoryAbstract.getRedoRetry()); redoCount++)
    {
        if(redoCount != -1) //it's not the 1st try for this transaction.
        {
            // Random wait between rounds.
            long waitTime = getRandomInteger();
            EventLog.logException(timeout, this, " Please ignore this error. This transaction is redo retry " + (redoCount + 1) + " times.(" + waitTime+ "," + ProxyFactoryAbstract.getRedoRetry() +")");
            
            try {
                Thread.sleep(waitTime); //wait for some time (random) before redo the query
            } catch (InterruptedException exc) {
                exc.printStackTrace();
            }
        }
        
		for(int i =0; pendingRetry && (i < MAX_RETRY); i++)
		{
			try
			{
				// Prepare for deep data fix
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(putLot);
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(timeStamp);
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
				
				// The prepared lot object is sent as the same reference.
				DBox result = port.removeLotFromBox2(
					boxId,
					putLot,
					timeStamp,
					userShortName,
					revision,
					trxInfo);
				
				// Fix DLite deep data
				Object oResult = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
				// The client-side pass is applied to the returned box.
				if ((result == null) || (oResult == null))
					result = null;
				else result = (com.allevia.plantops.common.dataobjects.DBox)result.getClass().cast(oResult);

				return result;
			}

			catch (com.allevia.plantops.common.services.boxhandling.AlleviaServerException e)
			{
				// The fault's common exception.
				com.allevia.plantops.common.exceptions.AlleviaServerException dse = e.getFaultInfo();
				timeout = dse;
				String sMsgId = dse.getDError().getMessageId();
				if (sMsgId == null) {
              sMsgId = "";
        }
				
				if (sMsgId.equalsIgnoreCase("0501") || sMsgId.equalsIgnoreCase("0502"))
				{
					if (i < MAX_RETRY - 1) {
                        EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                    } else
					{
						EventLog.logException(dse, this, ". All retries have failed for this transaction..");
						// Last-round throw.
						if(redoCount == ProxyFactoryAbstract.getRedoRetry() -1)
							throw dse;
					}
				}
                
				else
					throw dse;
			}
            catch (Exception exc)
            {
                timeout = exc;
                
                String errorInfo = "";
                if(exc.getMessage() == null){
                    errorInfo = "";
                }else
                    errorInfo = exc.getMessage().toUpperCase();
                
                // Substring tests on the upper-cased text.
                if( (errorInfo.indexOf(DB_DEADLOCK_FAILURE) >= 0) ||
                    (errorInfo.indexOf(DB_TIMEDOUT_FAILURE) >= 0) ||
                    (errorInfo.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) )
                {
                    if(i < (MAX_RETRY -1))
                    {
                        EventLog.logException(exc, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                    }
                    else
                    {//all retry failed
                        EventLog.logException(exc, this, ". All retries have failed for this transaction..");
                        if(redoCount == ProxyFactoryAbstract.getRedoRetry()-1)
                            throw exc;
                    }
                }else
                    throw exc;
            }
		}
    }

    // null when no round ran.
    return timeoutResult;
  }

/**
 * Forwards to port.removeLotQuantityFromBox. putLot, timeStamp and trxInfo are prepared, and
 * removeQuantity, a BigDecimal, is sent unchanged with no check on sign or scale.
 */
@Override
public DBox removeLotQuantityFromBox(long boxId, DLiteLot putLot,
		BigDecimal removeQuantity, DTimestamp timeStamp, String userShortName,
		short revision, DTrxInfo trxInfo) throws AlleviaServerException
{
	// Checked before any argument is used.
	if (!loggedIn) {
        throw new RuntimeException("Not logged in");
    }
        
    Exception timeout = null;
	boolean pendingRetry = true;
    DBox timeoutResult = null;
    
    // The same retry budget as the other operations.
    for(int redoCount = -1; pendingRetry && (redoCount < ProxyFactoryAbstract.getRedoRetry()); redoCount++)
    {
        if(redoCount != -1) //it's not the 1st try for this transaction.
        {
            // A redo-round wait from the configured range.
            long waitTime = getRandomInteger();
            EventLog.logException(timeout, this, " Please ignore this error. This transaction is redo retry " + (redoCount + 1) + " times.(" + waitTime+ "," + ProxyFactoryAbstract.getRedoRetry() +")");
            
            try {
                Thread.sleep(waitTime); //wait for some time (random) before redo the query
            } catch (InterruptedException exc) {
                exc.printStackTrace();
            }
        }
        
		for(int i =0; pendingRetry && (i < MAX_RETRY); i++)
		{
			try
			{
				// Prepare for deep data fix
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(putLot);
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(timeStamp);
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
				
				// The quantity is passed unchanged on every attempt.
				DBox result = port.removeLotQuantityFromBox(
					boxId,
					putLot,
					removeQuantity,
					timeStamp,
					userShortName,
					revision,
					trxInfo);
				
				// Fix DLite deep data
				Object oResult = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
				// A null result gives a null return.
				if ((result == null) || (oResult == null))
					result = null;
				else result = (com.allevia.plantops.common.dataobjects.DBox)result.getClass().cast(oResult);

				return result;
			}

			catch (com.allevia.plantops.common.services.boxhandling.AlleviaServerException e)
			{
				// Unwrapped for the retry test.
				com.allevia.plantops.common.exceptions.AlleviaServerException dse = e.getFaultInfo();
				timeout = dse;
				String sMsgId = dse.getDError().getMessageId();
				if (sMsgId == null) {
              sMsgId = "";
        }
				
				if (sMsgId.equalsIgnoreCase("0501") || sMsgId.equalsIgnoreCase("0502"))
				{
					if (i < MAX_RETRY - 1) {
                        EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                    } else
					{
						EventLog.logException(dse, this, ". All retries have failed for this transaction..");
						// Thrown only in round R - 1.
						if(redoCount == ProxyFactoryAbstract.getRedoRetry() -1)
							throw dse;
					}
				}
                
				else
					throw dse;
			}
            catch (Exception exc)
            {
                timeout = exc;
                
                String errorInfo = "";
                if(exc.getMessage() == null){
                    errorInfo = "";
                }else
                    errorInfo = exc.getMessage().toUpperCase();
                
                // The marker match decides the retry.
                if( (errorInfo.indexOf(DB_DEADLOCK_FAILURE) >= 0) ||
                    (errorInfo.indexOf(DB_TIMEDOUT_FAILURE) >= 0) ||
                    (errorInfo.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) )
                {
                    if(i < (MAX_RETRY -1))
                    {
                        EventLog.logException(exc, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                    }
                    else
                    {//all retry failed
                        EventLog.logException(exc, this, ". All retries have failed for this transaction..");
                        if(redoCount == ProxyFactoryAbstract.getRedoRetry()-1)
                            throw exc;
                    }
                }else
                    throw exc;
            }
		}
    }

    // null if no round ran.
    return timeoutResult;
  }

/**
 * Forwards to port.removeUnitFromBox with the unit given by id. timeStamp and trxInfo are prepared
 * before each attempt.
 */
@Override
public DBox removeUnitFromBox(long boxId, long unitId, DTimestamp timeStamp,
		String userShortName, short revision, DTrxInfo trxInfo)
		throws AlleviaServerException
{
	// Rejects calls before _login.
	if (!loggedIn) {
        throw new RuntimeException("Not logged in");
    }
        
    Exception timeout = null;
	boolean pendingRetry = true;
    DBox timeoutResult = null;
    
    // Counter from -1 to R - 1.
    for(int redoCount = -1; pendingRetry && (redoCount < ProxyFactoryAbstract.getRedoRetry()); redoCount++)
    {
        if(redoCount != -1) //it's not the 1st try for this transaction.
        {
            // A random wait for each redo round.
            long waitTime = getRandomInteger();
            EventLog.logException(timeout, this, " Please ignore this error. This transaction is redo retry " + (redoCount + 1) + " times.(" + waitTime+ "," + ProxyFactoryAbstract.getRedoRetry() +")");
            
            try {
                Thread.sleep(waitTime); //wait for some time (random) before redo the query
            } catch (InterruptedException exc) {
                exc.printStackTrace();
            }
        }
        
		for(int i =0; pendingRetry && (i < MAX_RETRY); i++)
		{
			try
			{
				// Prepare for deep data fix
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(timeStamp);
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
				
				// unitId needs no preparation.
				DBox result = port.removeUnitFromBox(
					boxId,
					unitId,
					timeStamp,
					userShortName,
					revision,
					trxInfo);
				
				// Fix DLite deep data
				Object oResult = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
				// Either null gives null.
				if ((result == null) || (oResult == null))
					result = null;
				else result = (com.allevia.plantops.common.dataobjects.DBox)result.getClass().cast(oResult);

				return result;
			}

			catch (com.allevia.plantops.common.services.boxhandling.AlleviaServerException e)
			{
				// The fault's bean.
				com.allevia.plantops.common.exceptions.AlleviaServerException dse = e.getFaultInfo();
				timeout = dse;
				String sMsgId = dse.getDError().getMessageId();
				if (sMsgId == null) {
              sMsgId = "";
        }
				
				if (sMsgId.equalsIgnoreCase("0501") || sMsgId.equalsIgnoreCase("0502"))
				{
					if (i < MAX_RETRY - 1) {
                        EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                    } else
					{
						EventLog.logException(dse, this, ". All retries have failed for this transaction..");
						// Final-round throw.
						if(redoCount == ProxyFactoryAbstract.getRedoRetry() -1)
							throw dse;
					}
				}
                
				else
					throw dse;
			}
            catch (Exception exc)
            {
                timeout = exc;
                
                String errorInfo = "";
                if(exc.getMessage() == null){
                    errorInfo = "";
                }else
                    errorInfo = exc.getMessage().toUpperCase();
                
                // Retryable if a marker is present.
                if( (errorInfo.indexOf(DB_DEADLOCK_FAILURE) >= 0) ||
                    (errorInfo.indexOf(DB_TIMEDOUT_FAILURE) >= 0) ||
                    (errorInfo.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) )
                {
                    if(i < (MAX_RETRY -1))
                    {
                        EventLog.logException(exc, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                    }
                    else
                    {//all retry failed
                        EventLog.logException(exc, this, ". All retries have failed for this transaction..");
                        if(redoCount == ProxyFactoryAbstract.getRedoRetry()-1)
                            throw exc;
                    }
                }else
                    throw exc;
            }
		}
    }

    // null when no round ran.
    return timeoutResult;
  }

/**
 * Forwards to port.restart with only the common arguments beside boxId. timeStamp and trxInfo are
 * prepared before each attempt.
 */
@Override
public DBox restart(long boxId, DTimestamp timeStamp, String userShortName,
		short revision, DTrxInfo trxInfo) throws AlleviaServerException
{
	if (!loggedIn) {
        // Raised before the loops.
        throw new RuntimeException("Not logged in");
    }
        
    Exception timeout = null;
	boolean pendingRetry = true;
    DBox timeoutResult = null;
    
    // Up to (R + 1) × MAX_RETRY attempts.
    for(int redoCount = -1; pendingRetry && (redoCount < ProxyFactoryAbstract.getRedoRetry()); redoCount++)
    {
        if(redoCount != -1) //it's not the 1st try for this transaction.
        {
            // A random wait per redo round.
            long waitTime = getRandomInteger();
            EventLog.logException(timeout, this, " Please ignore this error. This transaction is redo retry " + (redoCount + 1) + " times.(" + waitTime+ "," + ProxyFactoryAbstract.getRedoRetry() +")");
            
            try {
                Thread.sleep(waitTime); //wait for some time (random) before redo the query
            } catch (InterruptedException exc) {
                exc.printStackTrace();
            }
        }
        
		for(int i =0; pendingRetry && (i < MAX_RETRY); i++)
		{
			try
			{
				// Prepare for deep data fix
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(timeStamp);
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
				
				// Common arguments only.
				DBox result = port.restart(
					boxId,
					timeStamp,
					userShortName,
					revision,
					trxInfo);
				
				// Fix DLite deep data
				Object oResult = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
				// Returns null on a null result.
				if ((result == null) || (oResult == null))
					result = null;
				else result = (com.allevia.plantops.common.dataobjects.DBox)result.getClass().cast(oResult);

				return result;
			}

			catch (com.allevia.plantops.common.services.boxhandling.AlleviaServerException e)
			{
				// Unwrapped fault.
				com.allevia.plantops.common.exceptions.AlleviaServerException dse = e.getFaultInfo();
				timeout = dse;
				String sMsgId = dse.getDError().getMessageId();
				if (sMsgId == null) {
              sMsgId = "";
        }
				
				if (sMsgId.equalsIgnoreCase("0501") || sMsgId.equalsIgnoreCase("0502"))
				{
					if (i < MAX_RETRY - 1) {
                        EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                    } else
					{
						EventLog.logException(dse, this, ". All retries have failed for this transaction..");
						// Thrown in the final round.
						if(redoCount == ProxyFactoryAbstract.getRedoRetry() -1)
							throw dse;
					}
				}
                
				else
					throw dse;
			}
            catch (Exception exc)
            {
                timeout = exc;
                
                String errorInfo = "";
                if(exc.getMessage() == null){
                    errorInfo = "";
                }else
                    errorInfo = exc.getMessage().toUpperCase();
                
                // Marker test.
                if( (errorInfo.indexOf(DB_DEADLOCK_FAILURE) >= 0) ||
                    (errorInfo.indexOf(DB_TIMEDOUT_FAILURE) >= 0) ||
                    (errorInfo.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) )
                {
                    if(i < (MAX_RETRY -1))
                    {
                        EventLog.logException(exc, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                    }
                    else
                    {//all retry failed
                        EventLog.logException(exc, this, ". All retries have failed for this transaction..");
                        if(redoCount == ProxyFactoryAbstract.getRedoRetry()-1)
                            throw exc;
                    }
                }else
                    throw exc;
            }
		}
    }

    // null if no round ran.
    return timeoutResult;
  }

/**
 * Sends a whole DBox: box, timeStamp and trxInfo go through the server-side pass before each
 * attempt. The port returns a long, which is passed back directly with no client-side pass. The
 * default of 0 is returned only if no round runs, so callers cannot tell that case from a server
 * answer of 0.
 */
@Override
public long saveBox(DBox box, DTimestamp timeStamp, String userShortName,
		DTrxInfo trxInfo) throws AlleviaServerException
{
	// The same login gate as the other operations.
	if (!loggedIn) {
        throw new RuntimeException("Not logged in");
    }
        
    Exception timeout = null;
	boolean pendingRetry = true;
    // 0 is the fallback when no round runs.
    long timeoutResult = 0;
    
    // With R = 0 this makes one round of up to four save attempts.
    for(int redoCount = -1; pendingRetry && (redoCount < ProxyFactoryAbstract.getRedoRetry()); redoCount++)
    {
        if(redoCount != -1) //it's not the 1st try for this transaction.
        {
            // A random wait between rounds.
            long waitTime = getRandomInteger();
            EventLog.logException(timeout, this, " Please ignore this error. This transaction is redo retry " + (redoCount + 1) + " times.(" + waitTime+ "," + ProxyFactoryAbstract.getRedoRetry() +")");
            
            try {
                Thread.sleep(waitTime); //wait for some time (random) before redo the query
            } catch (InterruptedException exc) {
                exc.printStackTrace();
            }
        }
        
		for(int i =0; pendingRetry && (i < MAX_RETRY); i++)
		{
			try
			{
				// Prepare for deep data fix
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(box);
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(timeStamp);
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
				
				// The returned long is not processed further.
				long result = port.saveBox(
					box,
					timeStamp,
					userShortName,
					trxInfo);
				
				// The number from the server goes straight to the caller.
				return result;
			}

			catch (com.allevia.plantops.common.services.boxhandling.AlleviaServerException e)
			{
				// Unwrapped fault for the retry test.
				com.allevia.plantops.common.exceptions.AlleviaServerException dse = e.getFaultInfo();
				timeout = dse;
				String sMsgId = dse.getDError().getMessageId();
				if (sMsgId == null) {
              sMsgId = "";
        }
				
				if (sMsgId.equalsIgnoreCase("0501") || sMsgId.equalsIgnoreCase("0502"))
				{
					if (i < MAX_RETRY - 1) {
                        EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                    } else
					{
						EventLog.logException(dse, this, ". All retries have failed for this transaction..");
						// Last-round throw.
						if(redoCount == ProxyFactoryAbstract.getRedoRetry() -1)
							throw dse;
					}
				}
                
				else
					throw dse;
			}
            catch (Exception exc)
            {
                timeout = exc;
                
                String errorInfo = "";
                if(exc.getMessage() == null){
                    errorInfo = "";
                }else
                    errorInfo = exc.getMessage().toUpperCase();
                
                // Markers in the upper-cased message make the failure retryable.
                if( (errorInfo.indexOf(DB_DEADLOCK_FAILURE) >= 0) ||
                    (errorInfo.indexOf(DB_TIMEDOUT_FAILURE) >= 0) ||
                    (errorInfo.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) )
                {
                    if(i < (MAX_RETRY -1))
                    {
                        EventLog.logException(exc, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                    }
                    else
                    {//all retry failed
                        EventLog.logException(exc, this, ". All retries have failed for this transaction..");
                        if(redoCount == ProxyFactoryAbstract.getRedoRetry()-1)
                            throw exc;
                    }
                }else
                    throw exc;
            }
		}
    }

    // 0 when no round ran.
    return timeoutResult;
  }

/**
 * Forwards to port.scrap with scrapReason unchanged. timeStamp and trxInfo are prepared, and the
 * result goes through the client-side pass.
 */
@Override
public DBox scrap(long boxId, String scrapReason, DTimestamp timeStamp,
		String userShortName, short revision, DTrxInfo trxInfo)
		throws AlleviaServerException
{
	// Checked first.
	if (!loggedIn) {
        throw new RuntimeException("Not logged in");
    }
        
    Exception timeout = null;
	boolean pendingRetry = true;
    DBox timeoutResult = null;
    
    // R + 1 rounds at most.
    for(int redoCount = -1; pendingRetry && (redoCount < ProxyFactoryAbstract.getRedoRetry()); redoCount++)
    {
        if(redoCount != -1) //it's not the 1st try for this transaction.
        {
            // A random wait.
            long waitTime = getRandomInteger();
            EventLog.logException(timeout, this, " Please ignore this error. This transaction is redo retry " + (redoCount + 1) + " times.(" + waitTime+ "," + ProxyFactoryAbstract.getRedoRetry() +")");
            
            try {
                Thread.sleep(waitTime); //wait for some time (random) before redo the query
            } catch (InterruptedException exc) {
                exc.printStackTrace();
            }
        }
        
		for(int i =0; pendingRetry && (i < MAX_RETRY); i++)
		{
			try
			{
				// Prepare for deep data fix
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(timeStamp);
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
				
				// scrapReason is sent as given.
				DBox result = port.scrap(
					boxId,
					scrapReason,
					timeStamp,
					userShortName,
					revision,
					trxInfo);
				
				// Fix DLite deep data
				Object oResult = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
				// Returns null on a null result.
				if ((result == null) || (oResult == null))
					result = null;
				else result = (com.allevia.plantops.common.dataobjects.DBox)result.getClass().cast(oResult);

				return result;
			}

			catch (com.allevia.plantops.common.services.boxhandling.AlleviaServerException e)
			{
				// The fault's common exception.
				com.allevia.plantops.common.exceptions.AlleviaServerException dse = e.getFaultInfo();
				timeout = dse;
				String sMsgId = dse.getDError().getMessageId();
				if (sMsgId == null) {
              sMsgId = "";
        }
				
				if (sMsgId.equalsIgnoreCase("0501") || sMsgId.equalsIgnoreCase("0502"))
				{
					if (i < MAX_RETRY - 1) {
                        EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                    } else
					{
						EventLog.logException(dse, this, ". All retries have failed for this transaction..");
						// Final-round throw.
						if(redoCount == ProxyFactoryAbstract.getRedoRetry() -1)
							throw dse;
					}
				}
                
				else
					throw dse;
			}
            catch (Exception exc)
            {
                timeout = exc;
                
                String errorInfo = "";
                if(exc.getMessage() == null){
                    errorInfo = "";
                }else
                    errorInfo = exc.getMessage().toUpperCase();
                
                // Retryable on a marker.
                if( (errorInfo.indexOf(DB_DEADLOCK_FAILURE) >= 0) ||
                    (errorInfo.indexOf(DB_TIMEDOUT_FAILURE) >= 0) ||
                    (errorInfo.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) )
                {
                    if(i < (MAX_RETRY -1))
                    {
                        EventLog.logException(exc, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                    }
                    else
                    {//all retry failed
                        EventLog.logException(exc, this, ". All retries have failed for this transaction..");
                        if(redoCount == ProxyFactoryAbstract.getRedoRetry()-1)
                            throw exc;
                    }
                }else
                    throw exc;
            }
		}
    }

    // null if no round ran.
    return timeoutResult;
  }

/**
 * Forwards to port.ship with shipReason and takeQuantityDown unchanged. timeStamp and trxInfo are
 * prepared before each attempt.
 */
@Override
public DBox ship(long boxId, String shipReason, boolean takeQuantityDown,
		DTimestamp timeStamp, String userShortName, short revision, DTrxInfo trxInfo)
		throws AlleviaServerException
{
	// Login gate.
	if (!loggedIn) {
        throw new RuntimeException("Not logged in");
    }
        
    Exception timeout = null;
	boolean pendingRetry = true;
    DBox timeoutResult = null;
    
    // The same bound as elsewhere.
    for(int redoCount = -1; pendingRetry && (redoCount < ProxyFactoryAbstract.getRedoRetry()); redoCount++)
    {
        if(redoCount != -1) //it's not the 1st try for this transaction.
        {
            // A random wait per redo round.
            long waitTime = getRandomInteger();
            EventLog.logException(timeout, this, " Please ignore this error. This transaction is redo retry " + (redoCount + 1) + " times.(" + waitTime+ "," + ProxyFactoryAbstract.getRedoRetry() +")");
            
            try {
                Thread.sleep(waitTime); //wait for some time (random) before redo the query
            } catch (InterruptedException exc) {
                exc.printStackTrace();
            }
        }
        
		for(int i =0; pendingRetry && (i < MAX_RETRY); i++)
		{
			try
			{
				// Prepare for deep data fix
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(timeStamp);
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
				
				// The flag and reason pass through.
				DBox result = port.ship(
					boxId,
					shipReason,
					takeQuantityDown,
					timeStamp,
					userShortName,
					revision,
					trxInfo);
				
				// Fix DLite deep data
				Object oResult = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
				// Null handling as usual.
				if ((result == null) || (oResult == null))
					result = null;
				else result = (com.allevia.plantops.common.dataobjects.DBox)result.getClass().cast(oResult);

				return result;
			}

			catch (com.allevia.plantops.common.services.boxhandling.AlleviaServerException e)
			{
				// Unwrapped fault.
				com.allevia.plantops.common.exceptions.AlleviaServerException dse = e.getFaultInfo();
				timeout = dse;
				String sMsgId = dse.getDError().getMessageId();
				if (sMsgId == null) {
              sMsgId = "";
        }
				
				if (sMsgId.equalsIgnoreCase("0501") || sMsgId.equalsIgnoreCase("0502"))
				{
					if (i < MAX_RETRY - 1) {
                        EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                    } else
					{
						EventLog.logException(dse, this, ". All retries have failed for this transaction..");
						// Throws at the final round.
						if(redoCount == ProxyFactoryAbstract.getRedoRetry() -1)
							throw dse;
					}
				}
                
				else
					throw dse;
			}
            catch (Exception exc)
            {
                timeout = exc;
                
                String errorInfo = "";
                if(exc.getMessage() == null){
                    errorInfo = "";
                }else
                    errorInfo = exc.getMessage().toUpperCase();
                
                // Marker test.
                if( (errorInfo.indexOf(DB_DEADLOCK_FAILURE) >= 0) ||
                    (errorInfo.indexOf(DB_TIMEDOUT_FAILURE) >= 0) ||
                    (errorInfo.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) )
                {
                    if(i < (MAX_RETRY -1))
                    {
                        EventLog.logException(exc, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                    }
                    else
                    {//all retry failed
                        EventLog.logException(exc, this, ". All retries have failed for this transaction..");
                        if(redoCount == ProxyFactoryAbstract.getRedoRetry()-1)
                            throw exc;
                    }
                }else
                    throw exc;
            }
		}
    }

    // null if no round ran.
    return timeoutResult;
  }

/**
 * Forwards to port.startAtRouteStep with routeName and withMeasurements unchanged. Only timeStamp
 * and trxInfo are prepared.
 */
@Override
public DBox startAtRouteStep(long boxId, String routeName,
		boolean withMeasurements, DTimestamp timeStamp, String userShortName,
		short revision, DTrxInfo trxInfo) throws AlleviaServerException
{
	// Login gate.
	if (!loggedIn) {
        throw new RuntimeException("Not logged in");
    }
        
    Exception timeout = null;
	boolean pendingRetry = true;
    DBox timeoutResult = null;
    
    // R + 1 rounds.
    for(int redoCount = -1; pendingRetry && (redoCount < ProxyFactoryAbstract.getRedoRetry()); redoCount++)
    {
        if(redoCount != -1) //it's not the 1st try for this transaction.
        {
            // A random wait.
            long waitTime = getRandomInteger();
            EventLog.logException(timeout, this, " Please ignore this error. This transaction is redo retry " + (redoCount + 1) + " times.(" + waitTime+ "," + ProxyFactoryAbstract.getRedoRetry() +")");
            
            try {
                Thread.sleep(waitTime); //wait for some time (random) before redo the query
            } catch (InterruptedException exc) {
                exc.printStackTrace();
            }
        }
        
		for(int i =0; pendingRetry && (i < MAX_RETRY); i++)
		{
			try
			{
				// Prepare for deep data fix
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(timeStamp);
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
				
				// Arguments are sent in order.
				DBox result = port.startAtRouteStep(
					boxId,
					routeName,
					withMeasurements,
					timeStamp,
					userShortName,
					revision,
					trxInfo);
				
				// Fix DLite deep data
				Object oResult = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
				// The result may be null.
				if ((result == null) || (oResult == null))
					result = null;
				else result = (com.allevia.plantops.common.dataobjects.DBox)result.getClass().cast(oResult);

				return result;
			}

			catch (com.allevia.plantops.common.services.boxhandling.AlleviaServerException e)
			{
				// Unwrapped fault.
				com.allevia.plantops.common.exceptions.AlleviaServerException dse = e.getFaultInfo();
				timeout = dse;
				String sMsgId = dse.getDError().getMessageId();
				if (sMsgId == null) {
              sMsgId = "";
        }
				
				if (sMsgId.equalsIgnoreCase("0501") || sMsgId.equalsIgnoreCase("0502"))
				{
					if (i < MAX_RETRY - 1) {
                        EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                    } else
					{
						EventLog.logException(dse, this, ". All retries have failed for this transaction..");
						// Last-round throw.
						if(redoCount == ProxyFactoryAbstract.getRedoRetry() -1)
							throw dse;
					}
				}
                
				else
					throw dse;
			}
            catch (Exception exc)
            {
                timeout = exc;
                
                String errorInfo = "";
                if(exc.getMessage() == null){
                    errorInfo = "";
                }else
                    errorInfo = exc.getMessage().toUpperCase();
                
                // Marker test.
                if( (errorInfo.indexOf(DB_DEADLOCK_FAILURE) >= 0) ||
                    (errorInfo.indexOf(DB_TIMEDOUT_FAILURE) >= 0) ||
                    (errorInfo.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) )
                {
                    if(i < (MAX_RETRY -1))
                    {
                        EventLog.logException(exc, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                    }
                    else
                    {//all retry failed
                        EventLog.logException(exc, this, ". All retries have failed for this transaction..");
                        if(redoCount == ProxyFactoryAbstract.getRedoRetry()-1)
                            throw exc;
                    }
                }else
                    throw exc;
            }
		}
    }

    // null if no round ran.
    return timeoutResult;
  }

/**
 * Forwards to port.startAtStepAtResource with the queue, circuit, route and step keys unchanged.
 * stepKey is a short. Only timeStamp and trxInfo are prepared.
 */
@Override
public DBox startAtStepAtResource(long boxId, long queueId, long circuitKey,
		long routeKey, short stepKey, boolean withMeasurements,
		DTimestamp timeStamp, String userShortName, short revision,
		DTrxInfo trxInfo) throws AlleviaServerException
{
	// Login gate.
	if (!loggedIn) {
        throw new RuntimeException("Not logged in");
    }
        
    Exception timeout = null;
	boolean pendingRetry = true;
    DBox timeoutResult = null;
    
    // R + 1 rounds.
    for(int redoCount = -1; pendingRetry && (redoCount < ProxyFactoryAbstract.getRedoRetry()); redoCount++)
    {
        if(redoCount != -1) //it's not the 1st try for this transaction.
        {
            // A random wait.
            long waitTime = getRandomInteger();
            EventLog.logException(timeout, this, " Please ignore this error. This transaction is redo retry " + (redoCount + 1) + " times.(" + waitTime+ "," + ProxyFactoryAbstract.getRedoRetry() +")");
            
            try {
                Thread.sleep(waitTime); //wait for some time (random) before redo the query
            } catch (InterruptedException exc) {
                exc.printStackTrace();
            }
        }
        
		for(int i =0; pendingRetry && (i < MAX_RETRY); i++)
		{
			try
			{
				// Prepare for deep data fix
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(timeStamp);
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
				
				// The keys are passed as given.
				DBox result = port.startAtStepAtResource(
					boxId,
					queueId,
					circuitKey,
					routeKey,
					stepKey,
					withMeasurements,
					timeStamp,
					userShortName,
					revision,
					trxInfo);
				
				// Fix DLite deep data
				Object oResult = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
				// The result may be null.
				if ((result == null) || (oResult == null))
					result = null;
				else result = (com.allevia.plantops.common.dataobjects.DBox)result.getClass().cast(oResult);

				return result;
			}

			catch (com.allevia.plantops.common.services.boxhandling.AlleviaServerException e)
			{
				// Unwrapped fault.
				com.allevia.plantops.common.exceptions.AlleviaServerException dse = e.getFaultInfo();
				timeout = dse;
				String sMsgId = dse.getDError().getMessageId();
				if (sMsgId == null) {
              sMsgId = "";
        }
				
				if (sMsgId.equalsIgnoreCase("0501") || sMsgId.equalsIgnoreCase("0502"))
				{
					if (i < MAX_RETRY - 1) {
                        EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                    } else
					{
						EventLog.logException(dse, this, ". All retries have failed for this transaction..");
						// Final-round throw.
						if(redoCount == ProxyFactoryAbstract.getRedoRetry() -1)
							throw dse;
					}
				}
                
				else
					throw dse;
			}
            catch (Exception exc)
            {
                timeout = exc;
                
                String errorInfo = "";
                if(exc.getMessage() == null){
                    errorInfo = "";
                }else
                    errorInfo = exc.getMessage().toUpperCase();
                
                // Marker test.
                if( (errorInfo.indexOf(DB_DEADLOCK_FAILURE) >= 0) ||
                    (errorInfo.indexOf(DB_TIMEDOUT_FAILURE) >= 0) ||
                    (errorInfo.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) )
                {
                    if(i < (MAX_RETRY -1))
                    {
                        EventLog.logException(exc, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                    }
                    else
                    {//all retry failed
                        EventLog.logException(exc, this, ". All retries have failed for this transaction..");
                        if(redoCount == ProxyFactoryAbstract.getRedoRetry()-1)
                            throw exc;
                    }
                }else
                    throw exc;
            }
		}
    }

    // null if no round ran.
    return timeoutResult;
  }

/**
 * Forwards to port.startAtStepAtWorkCenter with circuit and route names unchanged. Only timeStamp
 * and trxInfo are prepared.
 */
@Override
public DBox startAtStepAtWorkCenter(long boxId, String circuitName,
		String routeName, boolean withMeasurements, DTimestamp timeStamp,
		String userShortName, short revision, DTrxInfo trxInfo)
		throws AlleviaServerException
{
	// Login gate.
	if (!loggedIn) {
        throw new RuntimeException("Not logged in");
    }
        
    Exception timeout = null;
	boolean pendingRetry = true;
    DBox timeoutResult = null;
    
    // R + 1 rounds.
    for(int redoCount = -1; pendingRetry && (redoCount < ProxyFactoryAbstract.getRedoRetry()); redoCount++)
    {
        if(redoCount != -1) //it's not the 1st try for this transaction.
        {
            // A random wait.
            long waitTime = getRandomInteger();
            EventLog.logException(timeout, this, " Please ignore this error. This transaction is redo retry " + (redoCount + 1) + " times.(" + waitTime+ "," + ProxyFactoryAbstract.getRedoRetry() +")");
            
            try {
                Thread.sleep(waitTime); //wait for some time (random) before redo the query
            } catch (InterruptedException exc) {
                exc.printStackTrace();
            }
        }
        
		for(int i =0; pendingRetry && (i < MAX_RETRY); i++)
		{
			try
			{
				// Prepare for deep data fix
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(timeStamp);
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
				
				// The names are sent unchanged.
				DBox result = port.startAtStepAtWorkCenter(
					boxId,
					circuitName,
					routeName,
					withMeasurements,
					timeStamp,
					userShortName,
					revision,
					trxInfo);
				
				// Fix DLite deep data
				Object oResult = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
				// The result may be null.
				if ((result == null) || (oResult == null))
					result = null;
				else result = (com.allevia.plantops.common.dataobjects.DBox)result.getClass().cast(oResult);

				return result;
			}

			catch (com.allevia.plantops.common.services.boxhandling.AlleviaServerException e)
			{
				// Unwrapped fault.
				com.allevia.plantops.common.exceptions.AlleviaServerException dse = e.getFaultInfo();
				timeout = dse;
				String sMsgId = dse.getDError().getMessageId();
				if (sMsgId == null) {
              sMsgId = "";
        }
				
				if (sMsgId.equalsIgnoreCase("0501") || sMsgId.equalsIgnoreCase("0502"))
				{
					if (i < MAX_RETRY - 1) {
                        EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                    } else
					{
						EventLog.logException(dse, this, ". All retries have failed for this transaction..");
						// Last-round throw.
						if(redoCount == ProxyFactoryAbstract.getRedoRetry() -1)
							throw dse;
					}
				}
                
				else
					throw dse;
			}
            catch (Exception exc)
            {
                timeout = exc;
                
                String errorInfo = "";
                if(exc.getMessage() == null){
                    errorInfo = "";
                }else
                    errorInfo = exc.getMessage().toUpperCase();
                
                // Marker test.
                if( (errorInfo.indexOf(DB_DEADLOCK_FAILURE) >= 0) ||
                    (errorInfo.indexOf(DB_TIMEDOUT_FAILURE) >= 0) ||
                    (errorInfo.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) )
                {
                    if(i < (MAX_RETRY -1))
                    {
                        EventLog.logException(exc, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                    }
                    else
                    {//all retry failed
                        EventLog.logException(exc, this, ". All retries have failed for this transaction..");
                        if(redoCount == ProxyFactoryAbstract.getRedoRetry()-1)
                            throw exc;
                    }
                }else
                    throw exc;
            }
		}
    }

    // null if no round ran.
    return timeoutResult;
  }

/**
 * Forwards to port.startRoute with routeName and holdBox unchanged. timeStamp and trxInfo are
 * prepared before each attempt.
 */
@Override
public DBox startRoute(long boxId, String routeName, boolean holdBox,
		DTimestamp timeStamp, String userShortName, short revision, DTrxInfo trxInfo)
		throws AlleviaServerException
{
	// Login gate.
	if (!loggedIn) {
        throw new RuntimeException("Not logged in");
    }
        
    Exception timeout = null;
	boolean pendingRetry = true;
    DBox timeoutResult = null;
    
    // R + 1 rounds.
    for(int redoCount = -1; pendingRetry && (redoCount < ProxyFactoryAbstract.getRedoRetry()); redoCount++)
    {
        if(redoCount != -1) //it's not the 1st try for this transaction.
        {
            // A random wait.
            long waitTime = getRandomInteger();
            EventLog.logException(timeout, this, " Please ignore this error. This transaction is redo retry " + (redoCount + 1) + " times.(" + waitTime+ "," + ProxyFactoryAbstract.getRedoRetry() +")");
            
            try {
                Thread.sleep(waitTime); //wait for some time (random) before redo the query
            } catch (InterruptedException exc) {
                exc.printStackTrace();
            }
        }
        
		for(int i =0; pendingRetry && (i < MAX_RETRY); i++)
		{
			try
			{
				// Prepare for deep data fix
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(timeStamp);
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
				
				// holdBox is passed as given.
				DBox result = port.startRoute(
					boxId,
					routeName,
					holdBox,
					timeStamp,
					userShortName,
					revision,
					trxInfo);
				
				// Fix DLite deep data
				Object oResult = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
				// The result may be null.
				if ((result == null) || (oResult == null))
					result = null;
				else result = (com.allevia.plantops.common.dataobjects.DBox)result.getClass().cast(oResult);

				return result;
			}

			catch (com.allevia.plantops.common.services.boxhandling.AlleviaServerException e)
			{
				// Unwrapped fault.
				com.allevia.plantops.common.exceptions.AlleviaServerException dse = e.getFaultInfo();
				timeout = dse;
				String sMsgId = dse.getDError().getMessageId();
				if (sMsgId == null) {
              sMsgId = "";
        }
				
				if (sMsgId.equalsIgnoreCase("0501") || sMsgId.equalsIgnoreCase("0502"))
				{
					if (i < MAX_RETRY - 1) {
                        EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                    } else
					{
						EventLog.logException(dse, this, ". All retries have failed for this transaction..");
						// Final-round throw.
						if(redoCount == ProxyFactoryAbstract.getRedoRetry() -1)
							throw dse;
					}
				}
                
				else
					throw dse;
			}
            catch (Exception exc)
            {
                timeout = exc;
                
                String errorInfo = "";
                if(exc.getMessage() == null){
                    errorInfo = "";
                }else
                    errorInfo = exc.getMessage().toUpperCase();
                
                // Marker test.
                if( (errorInfo.indexOf(DB_DEADLOCK_FAILURE) >= 0) ||
                    (errorInfo.indexOf(DB_TIMEDOUT_FAILURE) >= 0) ||
                    (errorInfo.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) )
                {
                    if(i < (MAX_RETRY -1))
                    {
                        EventLog.logException(exc, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                    }
                    else
                    {//all retry failed
                        EventLog.logException(exc, this, ". All retries have failed for this transaction..");
                        if(redoCount == ProxyFactoryAbstract.getRedoRetry()-1)
                            throw exc;
                    }
                }else
                    throw exc;
            }
		}
    }

    // null if no round ran.
    return timeoutResult;
  }

/**
 * Forwards to port.undoClose with allowHold and reportedBy unchanged. Only timeStamp and trxInfo
 * are prepared.
 */
@Override
public DBox undoClose(long boxId, boolean allowHold, String reportedBy,
		DTimestamp timeStamp, String userShortName, short revision, DTrxInfo trxInfo)
		throws AlleviaServerException
{
	// Login gate.
	if (!loggedIn) {
        throw new RuntimeException("Not logged in");
    }
        
    Exception timeout = null;
	boolean pendingRetry = true;
    DBox timeoutResult = null;
    
    // R + 1 rounds.
    for(int redoCount = -1; pendingRetry && (redoCount < ProxyFactoryAbstract.getRedoRetry()); redoCount++)
    {
        if(redoCount != -1) //it's not the 1st try for this transaction.
        {
            // A random wait.
            long waitTime = getRandomInteger();
            EventLog.logException(timeout, this, " Please ignore this error. This transaction is redo retry " + (redoCount + 1) + " times.(" + waitTime+ "," + ProxyFactoryAbstract.getRedoRetry() +")");
            
            try {
                Thread.sleep(waitTime); //wait for some time (random) before redo the query
            } catch (InterruptedException exc) {
                exc.printStackTrace();
            }
        }
        
		for(int i =0; pendingRetry && (i < MAX_RETRY); i++)
		{
			try
			{
				// Prepare for deep data fix
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(timeStamp);
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
				
				// The flag comes before reportedBy, matching the port signature.
				DBox result = port.undoClose(
					boxId,
					allowHold,
					reportedBy,
					timeStamp,
					userShortName,
					revision,
					trxInfo);
				
				// Fix DLite deep data
				Object oResult = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
				// The result may be null.
				if ((result == null) || (oResult == null))
					result = null;
				else result = (com.allevia.plantops.common.dataobjects.DBox)result.getClass().cast(oResult);

				return result;
			}

			catch (com.allevia.plantops.common.services.boxhandling.AlleviaServerException e)
			{
				// Unwrapped fault.
				com.allevia.plantops.common.exceptions.AlleviaServerException dse = e.getFaultInfo();
				timeout = dse;
				String sMsgId = dse.getDError().getMessageId();
				if (sMsgId == null) {
              sMsgId = "";
        }
				
				if (sMsgId.equalsIgnoreCase("0501") || sMsgId.equalsIgnoreCase("0502"))
				{
					if (i < MAX_RETRY - 1) {
                        EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                    } else
					{
						EventLog.logException(dse, this, ". All retries have failed for this transaction..");
						// Last-round throw.
						if(redoCount == ProxyFactoryAbstract.getRedoRetry() -1)
							throw dse;
					}
				}
                
				else
					throw dse;
			}
            catch (Exception exc)
            {
                timeout = exc;
                
                String errorInfo = "";
                if(exc.getMessage() == null){
                    errorInfo = "";
                }else
                    errorInfo = exc.getMessage().toUpperCase();
                
                // Marker test.
                if( (errorInfo.indexOf(DB_DEADLOCK_FAILURE) >= 0) ||
                    (errorInfo.indexOf(DB_TIMEDOUT_FAILURE) >= 0) ||
                    (errorInfo.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) )
                {
                    if(i < (MAX_RETRY -1))
                    {
                        EventLog.logException(exc, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                    }
                    else
                    {//all retry failed
                        EventLog.logException(exc, this, ". All retries have failed for this transaction..");
                        if(redoCount == ProxyFactoryAbstract.getRedoRetry()-1)
                            throw exc;
                    }
                }else
                    throw exc;
            }
		}
    }

    // null if no round ran.
    return timeoutResult;
  }

/**
 * Forwards to port.undoFinish with reportedBy unchanged. timeStamp and trxInfo are prepared.
 */
@Override
public DBox undoFinish(long boxId, String reportedBy, DTimestamp timeStamp,
		String userShortName, short revision, DTrxInfo trxInfo)
		throws AlleviaServerException
{
	// Login gate.
	if (!loggedIn) {
        throw new RuntimeException("Not logged in");
    }
        
    Exception timeout = null;
	boolean pendingRetry = true;
    DBox timeoutResult = null;
    
    // R + 1 rounds.
    for(int redoCount = -1; pendingRetry && (redoCount < ProxyFactoryAbstract.getRedoRetry()); redoCount++)
    {
        if(redoCount != -1) //it's not the 1st try for this transaction.
        {
            // A random wait.
            long waitTime = getRandomInteger();
            EventLog.logException(timeout, this, " Please ignore this error. This transaction is redo retry " + (redoCount + 1) + " times.(" + waitTime+ "," + ProxyFactoryAbstract.getRedoRetry() +")");
            
            try {
                Thread.sleep(waitTime); //wait for some time (random) before redo the query
            } catch (InterruptedException exc) {
                exc.printStackTrace();
            }
        }
        
		for(int i =0; pendingRetry && (i < MAX_RETRY); i++)
		{
			try
			{
				// Prepare for deep data fix
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(timeStamp);
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
				
				// Arguments are sent in order.
				DBox result = port.undoFinish(
					boxId,
					reportedBy,
					timeStamp,
					userShortName,
					revision,
					trxInfo);
				
				// Fix DLite deep data
				Object oResult = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
				// The result may be null.
				if ((result == null) || (oResult == null))
					result = null;
				else result = (com.allevia.plantops.common.dataobjects.DBox)result.getClass().cast(oResult);

				return result;
			}

			catch (com.allevia.plantops.common.services.boxhandling.AlleviaServerException e)
			{
				// Unwrapped fault.
				com.allevia.plantops.common.exceptions.AlleviaServerException dse = e.getFaultInfo();
				timeout = dse;
				String sMsgId = dse.getDError().getMessageId();
				if (sMsgId == null) {
              sMsgId = "";
        }
				
				if (sMsgId.equalsIgnoreCase("0501") || sMsgId.equalsIgnoreCase("0502"))
				{
					if (i < MAX_RETRY - 1) {
                        EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                    } else
					{
						EventLog.logException(dse, this, ". All retries have failed for this transaction..");
						// Final-round throw.
						if(redoCount == ProxyFactoryAbstract.getRedoRetry() -1)
							throw dse;
					}
				}
                
				else
					throw dse;
			}
            catch (Exception exc)
            {
                timeout = exc;
                
                String errorInfo = "";
                if(exc.getMessage() == null){
                    errorInfo = "";
                }else
                    errorInfo = exc.getMessage().toUpperCase();
                
                // Marker test.
                if( (errorInfo.indexOf(DB_DEADLOCK_FAILURE) >= 0) ||
                    (errorInfo.indexOf(DB_TIMEDOUT_FAILURE) >= 0) ||
                    (errorInfo.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) )
                {
                    if(i < (MAX_RETRY -1))
                    {
                        EventLog.logException(exc, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                    }
                    else
                    {//all retry failed
                        EventLog.logException(exc, this, ". All retries have failed for this transaction..");
                        if(redoCount == ProxyFactoryAbstract.getRedoRetry()-1)
                            throw exc;
                    }
                }else
                    throw exc;
            }
		}
    }

    // null if no round ran.
    return timeoutResult;
  }

/**
 * Forwards to port.undoScrap with reportedBy unchanged. timeStamp and trxInfo are prepared.
 */
@Override
public DBox undoScrap(long boxId, String reportedBy, DTimestamp timeStamp,
		String userShortName, short revision, DTrxInfo trxInfo)
		throws AlleviaServerException
{
	// Login gate.
	if (!loggedIn) {
        throw new RuntimeException("Not logged in");
    }
        
    Exception timeout = null;
	boolean pendingRetry = true;
    DBox timeoutResult = null;
    
    // R + 1 rounds.
    for(int redoCount = -1; pendingRetry && (redoCount < ProxyFactoryAbstract.getRedoRetry()); redoCount++)
    {
        if(redoCount != -1) //it's not the 1st try for this transaction.
        {
            // A random wait.
            long waitTime = getRandomInteger();
            EventLog.logException(timeout, this, " Please ignore this error. This transaction is redo retry " + (redoCount + 1) + " times.(" + waitTime+ "," + ProxyFactoryAbstract.getRedoRetry() +")");
            
            try {
                Thread.sleep(waitTime); //wait for some time (random) before redo the query
            } catch (InterruptedException exc) {
                exc.printStackTrace();
            }
        }
        
		for(int i =0; pendingRetry && (i < MAX_RETRY); i++)
		{
			try
			{
				// Prepare for deep data fix
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(timeStamp);
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
				
				// Arguments are sent in order.
				DBox result = port.undoScrap(
					boxId,
					reportedBy,
					timeStamp,
					userShortName,
					revision,
					trxInfo);
				
				// Fix DLite deep data
				Object oResult = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
				// The result may be null.
				if ((result == null) || (oResult == null))
					result = null;
				else result = (com.allevia.plantops.common.dataobjects.DBox)result.getClass().cast(oResult);

				return result;
			}

			catch (com.allevia.plantops.common.services.boxhandling.AlleviaServerException e)
			{
				// Unwrapped fault.
				com.allevia.plantops.common.exceptions.AlleviaServerException dse = e.getFaultInfo();
				timeout = dse;
				String sMsgId = dse.getDError().getMessageId();
				if (sMsgId == null) {
              sMsgId = "";
        }
				
				if (sMsgId.equalsIgnoreCase("0501") || sMsgId.equalsIgnoreCase("0502"))
				{
					if (i < MAX_RETRY - 1) {
                        EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                    } else
					{
						EventLog.logException(dse, this, ". All retries have failed for this transaction..");
						// Last-round throw.
						if(redoCount == ProxyFactoryAbstract.getRedoRetry() -1)
							throw dse;
					}
				}
                
				else
					throw dse;
			}
            catch (Exception exc)
            {
                timeout = exc;
                
                String errorInfo = "";
                if(exc.getMessage() == null){
                    errorInfo = "";
                }else
                    errorInfo = exc.getMessage().toUpperCase();
                
                // Marker test.
                if( (errorInfo.indexOf(DB_DEADLOCK_FAILURE) >= 0) ||
                    (errorInfo.indexOf(DB_TIMEDOUT_FAILURE) >= 0) ||
                    (errorInfo.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) )
                {
                    if(i < (MAX_RETRY -1))
                    {
                        EventLog.logException(exc, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                    }
                    else
                    {//all retry failed
                        EventLog.logException(exc, this, ". All retries have failed for this transaction..");
                        if(redoCount == ProxyFactoryAbstract.getRedoRetry()-1)
                            throw exc;
                    }
                }else
                    throw exc;
            }
		}
    }

    // null if no round ran.
    return timeoutResult;
  }

/**
 * Forwards to port.undoShip with reportedBy unchanged. timeStamp and trxInfo are prepared, and the
 * result goes through the client-side pass.
 */
@Override
public DBox undoShip(long boxId, String reportedBy, DTimestamp timeStamp,
		String userShortName, short revision, DTrxInfo trxInfo)
		throws AlleviaServerException
{
	// Login gate.
	if (!loggedIn) {
        throw new RuntimeException("Not logged in");
    }
        
    Exception timeout = null;
	boolean pendingRetry = true;
    DBox timeoutResult = null;
    
    // R + 1 rounds.
    for(int redoCount = -1; pendingRetry && (redoCount < ProxyFactoryAbstract.getRedoRetry()); redoCount++)
    {
        if(redoCount != -1) //it's not the 1st try for this transaction.
        {
            // A random wait.
            long waitTime = getRandomInteger();
            EventLog.logException(timeout, this, " Please ignore this error. This transaction is redo retry " + (redoCount + 1) + " times.(" + waitTime+ "," + ProxyFactoryAbstract.getRedoRetry() +")");
            
            try {
                Thread.sleep(waitTime); //wait for some time (random) before redo the query
            } catch (InterruptedException exc) {
                exc.printStackTrace();
            }
        }
        
		for(int i =0; pendingRetry && (i < MAX_RETRY); i++)
		{
			try
			{
				// Prepare for deep data fix
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(timeStamp);
				com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
				
				// Arguments are sent in order.
				DBox result = port.undoShip(
					boxId,
					reportedBy,
					timeStamp,
					userShortName,
					revision,
					trxInfo);
				
				// Fix DLite deep data
				Object oResult = com.allevia.plantops.proxies.FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
				// The result may be null.
				if ((result == null) || (oResult == null))
					result = null;
				else result = (com.allevia.plantops.common.dataobjects.DBox)result.getClass().cast(oResult);

				return result;
			}

			catch (com.allevia.plantops.common.services.boxhandling.AlleviaServerException e)
			{
				// Unwrapped fault.
				com.allevia.plantops.common.exceptions.AlleviaServerException dse = e.getFaultInfo();
				timeout = dse;
				String sMsgId = dse.getDError().getMessageId();
				if (sMsgId == null) {
              sMsgId = "";
        }
				
				if (sMsgId.equalsIgnoreCase("0501") || sMsgId.equalsIgnoreCase("0502"))
				{
					if (i < MAX_RETRY - 1) {
                        EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                    } else
					{
						EventLog.logException(dse, this, ". All retries have failed for this transaction..");
						// Final-round throw.
						if(redoCount == ProxyFactoryAbstract.getRedoRetry() -1)
							throw dse;
					}
				}
                
				else
					throw dse;
			}
            catch (Exception exc)
            {
                timeout = exc;
                
                String errorInfo = "";
                if(exc.getMessage() == null){
                    errorInfo = "";
                }else
                    errorInfo = exc.getMessage().toUpperCase();
                
                // Marker test.
                if( (errorInfo.indexOf(DB_DEADLOCK_FAILURE) >= 0) ||
                    (errorInfo.indexOf(DB_TIMEDOUT_FAILURE) >= 0) ||
                    (errorInfo.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0) )
                {
                    if(i < (MAX_RETRY -1))
                    {
                        EventLog.logException(exc, this, ". Please ignore this error. This transaction is being re-executed " + (i+1) + " times.");
                    }
                    else
                    {//all retry failed
                        EventLog.logException(exc, this, ". All retries have failed for this transaction..");
                        if(redoCount == ProxyFactoryAbstract.getRedoRetry()-1)
                            throw exc;
                    }
                }else
                    throw exc;
            }
		}
    }

    // null if no round ran.
    return timeoutResult;
  }



	 
/**
 * Returns a wait in milliseconds between ProxyFactoryAbstract's minimum and maximum elapse-retry
 * times, both inclusive, reading both bounds on every call. For example, with min = 200 and max =
 * 1000, longRange is 801. A draw of 0.25 gives fraction 200 and a wait of 400 ms. When min equals
 * max the result is always min.
 */
private static long getRandomInteger() {
        long range = ProxyFactoryAbstract.getMinElapseRetryTime();
        long maxRange = ProxyFactoryAbstract.getMaxElapseRetryTime();
        // A new Random is created on each call, so concurrent callers share no generator state.
        Random rand = new Random();
        
        // Callers invoke this outside their try blocks, so this unchecked exception ends the
        // operation directly instead of being retried.
        if( range > maxRange ) {
            throw new IllegalArgumentException( "Start cannot exceed End.");
        }
        //get the range
        long longRange = maxRange - range + 1;
        // compute a fraction of the range, 0 <= frac < range
        long fraction = (long)(longRange * rand.nextDouble());
        // Adding min shifts the fraction from the range 0 to max - min onto the range min to max.
        // For example, min = 50 and max = 50 give longRange 1 and fraction 0, so the result is
        // always 50.
        long randomNumber =  (fraction + range);    

        return randomNumber;
    }  
}
