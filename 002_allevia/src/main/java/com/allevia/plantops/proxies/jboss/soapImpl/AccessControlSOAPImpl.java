package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.AccessControl;
import com.allevia.plantops.coreserver.sessionbeans.accesscontrol.AccessControlBeanService;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

import java.net.URL;

import javax.xml.ws.BindingProvider;

public class AccessControlSOAPImpl implements AccessControl, IServiceSOAPImpl
{
  /**
   * Number of calls made within one redo round. The log lines and the last-try checks compare
   * against MAX_RETRY - 1, so they stay correct if this value changes.
   */
  private static int MAX_RETRY = 4;
  /**
   * Endpoint address. It is only stored by the constructor and only turned into a URL at login, so
   * a malformed address fails at _login and not at construction.
   */
  private String url = null;
  /**
   * Every change method refuses to run while this is false. It is set only after the port has its
   * credentials.
   */
  private boolean loggedIn = false;
  private BindingProvider stub = null;
  /**
   * The generated service port. stub is the same object, seen as a BindingProvider so its request
   * context can be reached.
   */
  private com.allevia.plantops.common.services.accesscontrol.AccessControl port = null;

  protected static final String DB_DEADLOCK_FAILURE = "DATABASE DEAD LOCK";
  protected static final String DB_TIMEDOUT_FAILURE = "DATABASE TIMED OUT";
  protected static final String JAVA_LANG_ILLEGALSTATEEXCEPTION = "JAVA.LANG.ILLEGALSTATEEXCEPTION";

  /**
   * Only stores the address. No connection or port exists until _login.
   */
  public AccessControlSOAPImpl(String url1) throws Exception
  {
	 url = url1;
  }

  /**
   * create the port for the configured url and put the credentials on its request context
   * @param user the user name
   * @param password the password
   */
  public void _login(String user, String password) throws Exception
  {
	  // A new port is made on every login, so credentials from an earlier login are not carried
	  // over.
	  URL url1 = new URL(url);
	  port = new AccessControlBeanService(url1).getAccessControlBeanPort();
	  stub = (BindingProvider) port;
	  stub.getRequestContext().put(BindingProvider.USERNAME_PROPERTY, user);
	  stub.getRequestContext().put(BindingProvider.PASSWORD_PROPERTY, password);
	  // This is set last, so a failure while building the port or setting the credentials leaves
	  // the proxy logged out.
	  loggedIn = true;
  }
  
  /**
   * Clears the login flag so the change methods refuse to run. The port object itself is kept.
   */
  public void _logout() throws Exception
  {
  		stub = null;
  		loggedIn = false;
  }

  /**
   * Runs one change call with two nested retry levels. The outer redo loop runs getRedoRetry() + 1
   * rounds (curRedoRetry goes from -1 up to getRedoRetry() - 1). Each round makes up to MAX_RETRY
   * calls to the port. With getRedoRetry() = 2 and MAX_RETRY = 4 that is 3 rounds of up to 4
   * calls, 12 calls at most. A success on any call ends both loops.
   */
  public void changeAccessLevelATDefinition(long accessLevelKey, DTimestamp optimisticLock, int changeAction, DTrxInfo trxInfo) throws AlleviaServerException
  {
    if (!loggedIn)
        throw new RuntimeException("Not logged in");
    boolean retryTransaction = true;
    Exception lastFailucreException = null;
    // retryTransaction is the shared stop flag for both loops, so clearing it after a success also
    // ends the outer loop. If getRedoRetry() is 0, only the -1 round runs, and the last-trial
    // checks below compare against -1, so the final failure is still thrown.
    for(int curRedoRetry=-1; retryTransaction && (curRedoRetry < ProxyFactoryAbstract.getRedoRetry()); curRedoRetry++)
    {
        // The first round (-1) starts at once. Every later round first waits a random time and
        // logs the failure that ended the previous round.
        if (curRedoRetry != -1) //re-try only from second trial.
        {
            long randomSleepInterval = getRandomInteger();
            // lastFailucreException is always set here, because a round only ends without success
            // after a retriable failure was caught and recorded.
            EventLog.logException(lastFailucreException, this, " Please ignore this error. This transaction is redo retry " + (curRedoRetry + 1) +  " times.(" + randomSleepInterval + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
            try
            {
              // An interrupt only cuts the wait short. It is printed and the redo round still
              // runs.
              Thread.sleep(randomSleepInterval);//sleep sometime randomly between the interval.
            }
            catch (InterruptedException ie)
            {
              ie.printStackTrace();
            }
        }

        // nTry restarts at 0 in every redo round, so each round gets its own full MAX_RETRY calls
        // with no pause between them.
        for (int nTry = 0; retryTransaction && (nTry < MAX_RETRY); nTry++)
        {
            try
            {
              // Both arguments are passed through the fix-up again before every call, including
              // repeated ones, so each attempt sends them in the form the server side expects.
              FixArrayWithNullElement.fixObjectArraysAttributesForServer(optimisticLock);

              FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

              port.changeAccessLevelATDefinition(accessLevelKey,optimisticLock,changeAction, trxInfo);
              // This is reached only when the port call returns normally. Clearing the flag stops
              // both the inner and the outer loop.
              retryTransaction = false;
            }
            catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException soapFault)
            {
              // A SOAP fault carries the server exception as fault info. That exception, not the
              // wrapper, is what is logged, recorded and thrown.
              AlleviaServerException err = soapFault.getFaultInfo();
              lastFailucreException = err;
              String msgId = err.getDError().getMessageId();
              // A missing message id becomes empty, which matches neither retriable id, so the
              // fault is thrown at once.
              if (msgId == null) msgId = "";

              // only these server message ids allow the transaction to be re-executed
              if(msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502"))
              {
                // Until the last inner try, a retriable fault is only logged and the loop calls
                // the port again.
                if (nTry < MAX_RETRY - 1)
                {
                  EventLog.logException(err, this, ". Please ignore this error. This transaction is being re-executed " + (nTry+1) + " time(s).");
                }
                else
                {
                  EventLog.logException(err, this, ". All retries have failed for this transaction..");
                  // On the last inner try of any round except the final one, the fault is
                  // swallowed. The inner loop then ends and the next redo round starts after its
                  // random wait. Only the last try of the last round throws.
                  if(curRedoRetry == ProxyFactoryAbstract.getRedoRetry() - 1){ throw err; };//throw at last trial
                }
              }
              else
              {
                // Any other server fault goes straight to the caller, with no retry in either
                // loop.
                throw err;
              }
            }
            catch(Exception e)
            {
                lastFailucreException = e;
                // Other failures are classed only by their message text. A null message is treated
                // as empty, so it never matches and is rethrown.
                String errorMessage = e.getMessage();
                if(errorMessage == null) errorMessage = "";
                // The message is upper-cased so the match ignores case, because the constants it
                // is compared with are all upper case.
                errorMessage = errorMessage.toUpperCase();

                // A deadlock, a timeout, or a message naming IllegalStateException counts as
                // retriable. These follow the same try and round rules as the retriable server
                // faults above.
                if( errorMessage.indexOf(DB_DEADLOCK_FAILURE) >= 0 || errorMessage.indexOf(DB_TIMEDOUT_FAILURE) >= 0 || errorMessage.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0)
                {
                  if (nTry < MAX_RETRY  - 1)
                  {
                    EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (nTry+1) + " times.");
                  }
                  else
                  {
                    EventLog.logException(e, this, ". All retries have failed for this transaction..");
                    // As with server faults, the failure is swallowed here unless this is the
                    // final redo round, and then the next round begins.
                    if(curRedoRetry == ProxyFactoryAbstract.getRedoRetry() - 1){ throw e; };//throw at last trial
                  }
                }
                else
                  throw e;
            }
        }
    }
  }

  /**
   * Same two-level retry as changeAccessLevelATDefinition: getRedoRetry() + 1 rounds of up to
   * MAX_RETRY calls, with a random wait before each round after the first. It throws only on the
   * last try of the last round or on a non-retriable failure.
   */
  public void changeAccessLevelActivitySet(long accessLevelKey, DTimestamp optimisticLock, int changeAction, DTrxInfo trxInfo) throws AlleviaServerException
  {
    if (!loggedIn)
        throw new RuntimeException("Not logged in");
    boolean retryTransaction = true;
    Exception lastFailucreException = null;
    for(int curRedoRetry=-1; retryTransaction && (curRedoRetry < ProxyFactoryAbstract.getRedoRetry()); curRedoRetry++)
    {
        if (curRedoRetry != -1) //re-try only from second trial.
        {
            long randomSleepInterval = getRandomInteger();
            EventLog.logException(lastFailucreException, this, " Please ignore this error. This transaction is redo retry " + (curRedoRetry + 1) +  " times.(" + randomSleepInterval + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
            try
            {
              Thread.sleep(randomSleepInterval);//sleep sometime randomly between the interval.
            }
            catch (InterruptedException ie)
            {
              ie.printStackTrace();
            }
        }

        for (int nTry = 0; retryTransaction && (nTry < MAX_RETRY); nTry++)
        {
            try
            {
              FixArrayWithNullElement.fixObjectArraysAttributesForServer(optimisticLock);

              FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

              port.changeAccessLevelActivitySet(accessLevelKey,optimisticLock,changeAction, trxInfo);
              retryTransaction = false;
            }
            catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException soapFault)
            {
              AlleviaServerException err = soapFault.getFaultInfo();
              lastFailucreException = err;
              String msgId = err.getDError().getMessageId();
              if (msgId == null) msgId = "";

              // only these server message ids allow the transaction to be re-executed
              if(msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502"))
              {
                if (nTry < MAX_RETRY - 1)
                {
                  EventLog.logException(err, this, ". Please ignore this error. This transaction is being re-executed " + (nTry+1) + " time(s).");
                }
                else
                {
                  EventLog.logException(err, this, ". All retries have failed for this transaction..");
                  if(curRedoRetry == ProxyFactoryAbstract.getRedoRetry() - 1){ throw err; };//throw at last trial
                }
              }
              else
              {
                throw err;
              }
            }
            catch(Exception e)
            {
                lastFailucreException = e;
                String errorMessage = e.getMessage();
                if(errorMessage == null) errorMessage = "";
                errorMessage = errorMessage.toUpperCase();

                if( errorMessage.indexOf(DB_DEADLOCK_FAILURE) >= 0 || errorMessage.indexOf(DB_TIMEDOUT_FAILURE) >= 0 || errorMessage.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0)
                {
                  if (nTry < MAX_RETRY  - 1)
                  {
                    EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (nTry+1) + " times.");
                  }
                  else
                  {
                    EventLog.logException(e, this, ". All retries have failed for this transaction..");
                    if(curRedoRetry == ProxyFactoryAbstract.getRedoRetry() - 1){ throw e; };//throw at last trial
                  }
                }
                else
                  throw e;
            }
        }
    }
  }

  /**
   * Same two-level retry as changeAccessLevelATDefinition, applied to the add-on change. Only the
   * last try of the final redo round, or a failure that is not retriable, reaches the caller.
   */
  public void changeAccessLevelAddOn(long accessLevelKey, DTimestamp optimisticLock, int changeAction, DTrxInfo trxInfo) throws AlleviaServerException
  {
    if (!loggedIn)
        throw new RuntimeException("Not logged in");
    boolean retryTransaction = true;
    Exception lastFailucreException = null;
    for(int curRedoRetry=-1; retryTransaction && (curRedoRetry < ProxyFactoryAbstract.getRedoRetry()); curRedoRetry++)
    {
        if (curRedoRetry != -1) //re-try only from second trial.
        {
            long randomSleepInterval = getRandomInteger();
            EventLog.logException(lastFailucreException, this, " Please ignore this error. This transaction is redo retry " + (curRedoRetry + 1) +  " times.(" + randomSleepInterval + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
            try
            {
              Thread.sleep(randomSleepInterval);//sleep sometime randomly between the interval.
            }
            catch (InterruptedException ie)
            {
              ie.printStackTrace();
            }
        }

        for (int nTry = 0; retryTransaction && (nTry < MAX_RETRY); nTry++)
        {
            try
            {
              FixArrayWithNullElement.fixObjectArraysAttributesForServer(optimisticLock);

              FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

              port.changeAccessLevelAddOn(accessLevelKey,optimisticLock,changeAction, trxInfo);
              retryTransaction = false;
            }
            catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException soapFault)
            {
              AlleviaServerException err = soapFault.getFaultInfo();
              lastFailucreException = err;
              String msgId = err.getDError().getMessageId();
              if (msgId == null) msgId = "";

              // only these server message ids allow the transaction to be re-executed
              if(msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502"))
              {
                if (nTry < MAX_RETRY - 1)
                {
                  EventLog.logException(err, this, ". Please ignore this error. This transaction is being re-executed " + (nTry+1) + " time(s).");
                }
                else
                {
                  EventLog.logException(err, this, ". All retries have failed for this transaction..");
                  if(curRedoRetry == ProxyFactoryAbstract.getRedoRetry() - 1){ throw err; };//throw at last trial
                }
              }
              else
              {
                throw err;
              }
            }
            catch(Exception e)
            {
                lastFailucreException = e;
                String errorMessage = e.getMessage();
                if(errorMessage == null) errorMessage = "";
                errorMessage = errorMessage.toUpperCase();

                if( errorMessage.indexOf(DB_DEADLOCK_FAILURE) >= 0 || errorMessage.indexOf(DB_TIMEDOUT_FAILURE) >= 0 || errorMessage.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0)
                {
                  if (nTry < MAX_RETRY  - 1)
                  {
                    EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (nTry+1) + " times.");
                  }
                  else
                  {
                    EventLog.logException(e, this, ". All retries have failed for this transaction..");
                    if(curRedoRetry == ProxyFactoryAbstract.getRedoRetry() - 1){ throw e; };//throw at last trial
                  }
                }
                else
                  throw e;
            }
        }
    }
  }

  /**
   * Same two-level retry as changeAccessLevelATDefinition, applied to the application change. The
   * arguments are passed through the fix-up again before each call.
   */
  public void changeAccessLevelApplication(long accessLevelKey, DTimestamp optimisticLock, int changeAction, DTrxInfo trxInfo) throws AlleviaServerException
  {
    if (!loggedIn)
        throw new RuntimeException("Not logged in");
    boolean retryTransaction = true;
    Exception lastFailucreException = null;
    for(int curRedoRetry=-1; retryTransaction && (curRedoRetry < ProxyFactoryAbstract.getRedoRetry()); curRedoRetry++)
    {
        if (curRedoRetry != -1) //re-try only from second trial.
        {
            long randomSleepInterval = getRandomInteger();
            EventLog.logException(lastFailucreException, this, " Please ignore this error. This transaction is redo retry " + (curRedoRetry + 1) +  " times.(" + randomSleepInterval + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
            try
            {
              Thread.sleep(randomSleepInterval);//sleep sometime randomly between the interval.
            }
            catch (InterruptedException ie)
            {
              ie.printStackTrace();
            }
        }

        for (int nTry = 0; retryTransaction && (nTry < MAX_RETRY); nTry++)
        {
            try
            {
              FixArrayWithNullElement.fixObjectArraysAttributesForServer(optimisticLock);

              FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

              port.changeAccessLevelApplication(accessLevelKey,optimisticLock,changeAction, trxInfo);
              retryTransaction = false;
            }
            catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException soapFault)
            {
              AlleviaServerException err = soapFault.getFaultInfo();
              lastFailucreException = err;
              String msgId = err.getDError().getMessageId();
              if (msgId == null) msgId = "";

              // only these server message ids allow the transaction to be re-executed
              if(msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502"))
              {
                if (nTry < MAX_RETRY - 1)
                {
                  EventLog.logException(err, this, ". Please ignore this error. This transaction is being re-executed " + (nTry+1) + " time(s).");
                }
                else
                {
                  EventLog.logException(err, this, ". All retries have failed for this transaction..");
                  if(curRedoRetry == ProxyFactoryAbstract.getRedoRetry() - 1){ throw err; };//throw at last trial
                }
              }
              else
              {
                throw err;
              }
            }
            catch(Exception e)
            {
                lastFailucreException = e;
                String errorMessage = e.getMessage();
                if(errorMessage == null) errorMessage = "";
                errorMessage = errorMessage.toUpperCase();

                if( errorMessage.indexOf(DB_DEADLOCK_FAILURE) >= 0 || errorMessage.indexOf(DB_TIMEDOUT_FAILURE) >= 0 || errorMessage.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0)
                {
                  if (nTry < MAX_RETRY  - 1)
                  {
                    EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (nTry+1) + " times.");
                  }
                  else
                  {
                    EventLog.logException(e, this, ". All retries have failed for this transaction..");
                    if(curRedoRetry == ProxyFactoryAbstract.getRedoRetry() - 1){ throw e; };//throw at last trial
                  }
                }
                else
                  throw e;
            }
        }
    }
  }

  /**
   * Same two-level retry as changeAccessLevelATDefinition, applied to the checklist change. A
   * fault with a null message id is thrown at once.
   */
  public void changeAccessLevelChecklist(long accessLevelKey, DTimestamp optimisticLock, int changeAction, DTrxInfo trxInfo) throws AlleviaServerException
  {
    if (!loggedIn)
        throw new RuntimeException("Not logged in");
    boolean retryTransaction = true;
    Exception lastFailucreException = null;
    for(int curRedoRetry=-1; retryTransaction && (curRedoRetry < ProxyFactoryAbstract.getRedoRetry()); curRedoRetry++)
    {
        if (curRedoRetry != -1) //re-try only from second trial.
        {
            long randomSleepInterval = getRandomInteger();
            EventLog.logException(lastFailucreException, this, " Please ignore this error. This transaction is redo retry " + (curRedoRetry + 1) +  " times.(" + randomSleepInterval + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
            try
            {
              Thread.sleep(randomSleepInterval);//sleep sometime randomly between the interval.
            }
            catch (InterruptedException ie)
            {
              ie.printStackTrace();
            }
        }

        for (int nTry = 0; retryTransaction && (nTry < MAX_RETRY); nTry++)
        {
            try
            {
              FixArrayWithNullElement.fixObjectArraysAttributesForServer(optimisticLock);

              FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

              port.changeAccessLevelChecklist(accessLevelKey,optimisticLock,changeAction, trxInfo);
              retryTransaction = false;
            }
            catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException soapFault)
            {
              AlleviaServerException err = soapFault.getFaultInfo();
              lastFailucreException = err;
              String msgId = err.getDError().getMessageId();
              if (msgId == null) msgId = "";

              // only these server message ids allow the transaction to be re-executed
              if(msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502"))
              {
                if (nTry < MAX_RETRY - 1)
                {
                  EventLog.logException(err, this, ". Please ignore this error. This transaction is being re-executed " + (nTry+1) + " time(s).");
                }
                else
                {
                  EventLog.logException(err, this, ". All retries have failed for this transaction..");
                  if(curRedoRetry == ProxyFactoryAbstract.getRedoRetry() - 1){ throw err; };//throw at last trial
                }
              }
              else
              {
                throw err;
              }
            }
            catch(Exception e)
            {
                lastFailucreException = e;
                String errorMessage = e.getMessage();
                if(errorMessage == null) errorMessage = "";
                errorMessage = errorMessage.toUpperCase();

                if( errorMessage.indexOf(DB_DEADLOCK_FAILURE) >= 0 || errorMessage.indexOf(DB_TIMEDOUT_FAILURE) >= 0 || errorMessage.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0)
                {
                  if (nTry < MAX_RETRY  - 1)
                  {
                    EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (nTry+1) + " times.");
                  }
                  else
                  {
                    EventLog.logException(e, this, ". All retries have failed for this transaction..");
                    if(curRedoRetry == ProxyFactoryAbstract.getRedoRetry() - 1){ throw e; };//throw at last trial
                  }
                }
                else
                  throw e;
            }
        }
    }
  }

  /**
   * Same two-level retry as changeAccessLevelATDefinition, applied to the DCS definition change. A
   * success on any call ends both loops.
   */
  public void changeAccessLevelDCSDefinition(long accessLevelKey, DTimestamp optimisticLock, int changeAction, DTrxInfo trxInfo) throws AlleviaServerException
  {
    if (!loggedIn)
        throw new RuntimeException("Not logged in");
    boolean retryTransaction = true;
    Exception lastFailucreException = null;
    for(int curRedoRetry=-1; retryTransaction && (curRedoRetry < ProxyFactoryAbstract.getRedoRetry()); curRedoRetry++)
    {
        if (curRedoRetry != -1) //re-try only from second trial.
        {
            long randomSleepInterval = getRandomInteger();
            EventLog.logException(lastFailucreException, this, " Please ignore this error. This transaction is redo retry " + (curRedoRetry + 1) +  " times.(" + randomSleepInterval + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
            try
            {
              Thread.sleep(randomSleepInterval);//sleep sometime randomly between the interval.
            }
            catch (InterruptedException ie)
            {
              ie.printStackTrace();
            }
        }

        for (int nTry = 0; retryTransaction && (nTry < MAX_RETRY); nTry++)
        {
            try
            {
              FixArrayWithNullElement.fixObjectArraysAttributesForServer(optimisticLock);

              FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

              port.changeAccessLevelDCSDefinition(accessLevelKey,optimisticLock,changeAction, trxInfo);
              retryTransaction = false;
            }
            catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException soapFault)
            {
              AlleviaServerException err = soapFault.getFaultInfo();
              lastFailucreException = err;
              String msgId = err.getDError().getMessageId();
              if (msgId == null) msgId = "";

              // only these server message ids allow the transaction to be re-executed
              if(msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502"))
              {
                if (nTry < MAX_RETRY - 1)
                {
                  EventLog.logException(err, this, ". Please ignore this error. This transaction is being re-executed " + (nTry+1) + " time(s).");
                }
                else
                {
                  EventLog.logException(err, this, ". All retries have failed for this transaction..");
                  if(curRedoRetry == ProxyFactoryAbstract.getRedoRetry() - 1){ throw err; };//throw at last trial
                }
              }
              else
              {
                throw err;
              }
            }
            catch(Exception e)
            {
                lastFailucreException = e;
                String errorMessage = e.getMessage();
                if(errorMessage == null) errorMessage = "";
                errorMessage = errorMessage.toUpperCase();

                if( errorMessage.indexOf(DB_DEADLOCK_FAILURE) >= 0 || errorMessage.indexOf(DB_TIMEDOUT_FAILURE) >= 0 || errorMessage.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0)
                {
                  if (nTry < MAX_RETRY  - 1)
                  {
                    EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (nTry+1) + " times.");
                  }
                  else
                  {
                    EventLog.logException(e, this, ". All retries have failed for this transaction..");
                    if(curRedoRetry == ProxyFactoryAbstract.getRedoRetry() - 1){ throw e; };//throw at last trial
                  }
                }
                else
                  throw e;
            }
        }
    }
  }

}
