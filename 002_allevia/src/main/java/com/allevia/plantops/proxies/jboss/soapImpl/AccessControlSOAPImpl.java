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
import com.allevia.plantops.common.dataobjects.DATDefinition;
import com.allevia.plantops.common.dataobjects.DActivitySet;
import com.allevia.plantops.common.dataobjects.DAddOn;
import com.allevia.plantops.common.dataobjects.DApplication;
import com.allevia.plantops.common.dataobjects.DChecklistDefinition;
import com.allevia.plantops.common.dataobjects.DDCSDefinition;
import com.allevia.plantops.common.dataobjects.DDataDictionaryClass;
import com.allevia.plantops.common.dataobjects.DForm;
import com.allevia.plantops.common.dataobjects.DGeneric;
import com.allevia.plantops.common.dataobjects.DHierarchy;
import com.allevia.plantops.common.dataobjects.DLabelDataDefinition;
import com.allevia.plantops.common.dataobjects.DLabelDesign;
import com.allevia.plantops.common.dataobjects.DLibrary;
import com.allevia.plantops.common.dataobjects.DList;
import com.allevia.plantops.common.dataobjects.DMasterRecipe;
import com.allevia.plantops.common.dataobjects.DNamedFilter;
import com.allevia.plantops.common.dataobjects.DReportDataDefinition;
import com.allevia.plantops.common.dataobjects.DReportDesign;
import com.allevia.plantops.common.dataobjects.DResourceCondition;
import com.allevia.plantops.common.dataobjects.DResourceRoute;
import com.allevia.plantops.common.dataobjects.DRoute;
import com.allevia.plantops.common.dataobjects.DRouteOperation;
import com.allevia.plantops.common.dataobjects.DTemplateRecipe;
import com.allevia.plantops.common.dataobjects.DTestDefinition;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import java.util.Random;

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
  @Override
  public void changeAccessLevelLibrary(long accessType, DTimestamp timestamp, int revisionStatus, DTrxInfo trxInfo) throws AlleviaServerException
  {
    // Every call fails fast with an unchecked exception until loggedIn is true, before any retry
    // or remote work happens. The field starts out false.
    if( !loggedIn )
    {
      throw new RuntimeException("Not logged in");
    }
    int retry = 1;
    Exception exOld = null;
    // This is the outer "redo" loop. w starts at -1, so it makes getRedoRetry() + 1 passes. For
    // example, a redo retry of 2 gives passes w = -1, 0 and 1. If getRedoRetry() is below 0, the
    // loop body never runs, the port is never called, and the method returns normally. A success
    // sets retry to 0, which ends both loops.
    for(int w = -1; retry != 0 && w < ProxyFactoryAbstract.getRedoRetry(); w++)
    {
      // Only the first pass runs at once. Each later pass first logs the last failure and waits a
      // random time, so that clients which hit the same conflict do not retry in step.
      if(w != -1)
      {
        long lSleep = AccessControlSOAPImpl.getRandomInteger();
        StringBuffer msg = new StringBuffer();
        msg.append(" Please ignore this error. This transaction is redo retry " + (w + 1) + " times.");
        msg.append("(");
        msg.append(lSleep);
        msg.append(",");
        msg.append(ProxyFactoryAbstract.getRedoRetry());
        msg.append(")");
        // exOld holds the failure from the last inner attempt of the previous pass. It is always
        // set here, because a pass only ends early through a throw or a success, and a success
        // stops the outer loop.
        EventLog.logException(exOld, this, msg.toString());
        try
        {
          // lSleep is used as milliseconds. The same value is written into the log line just
          // above, next to the redo limit, as "(sleep,limit)".
          Thread.sleep(lSleep);
        }
        catch(InterruptedException ie)
        {
          // An interrupt does not stop the retrying. The exception is only printed, and the next
          // pass starts at once. Catching InterruptedException clears the thread's interrupt flag.
          ie.printStackTrace();
        }
      }
      // This is the inner loop: up to MAX_RETRY (4) immediate attempts per pass, with no delay
      // between them. In total the port can be called 4 * (getRedoRetry() + 1) times. For example,
      // a redo retry of 2 gives 12 calls and 2 sleeps.
      for(int i = 0; retry != 0 && i < MAX_RETRY; i++) 
      {
        try
        {
          // Both arguments are passed through fixObjectArraysAttributesForServer again on every
          // attempt, right before each port call, not once before the loops.
          FixArrayWithNullElement.fixObjectArraysAttributesForServer( timestamp );
          FixArrayWithNullElement.fixObjectArraysAttributesForServer( trxInfo );                                        
          port.changeAccessLevelLibrary(accessType, timestamp, revisionStatus, trxInfo);
          // This line is reached only if the port call returns without throwing. Clearing retry
          // stops the inner loop and the outer loop.
          retry = 0;                        
        }
        catch(com.allevia.plantops.common.services.accesscontrol.AlleviaServerException dsEx)
        {
          // The SOAP fault wraps the common AlleviaServerException. That unwrapped object is
          // what gets logged, kept in exOld and thrown to the caller, so callers see the same type
          // declared by AccessControl.
          AlleviaServerException ex = dsEx.getFaultInfo();
          exOld = ex;
          String messageId = ex.getDError().getMessageId();
          // A null message id is turned into "" so the comparisons below cannot throw. An empty id
          // then counts as not retryable.
          if(messageId == null) messageId = "";
          // Only message ids 0501 and 0502, in any letter case, are retried. Any other server
          // fault is thrown at once, with no further attempts in this pass or any later one.
          if(messageId.equalsIgnoreCase("0501")
            ||
            messageId.equalsIgnoreCase("0502")) 
          {
            // Before the last inner attempt, the failure is only logged and the loop goes on. The
            // count in the message is the 1-based number of the attempt that failed.
            if( i < MAX_RETRY - 1 ) 
            {
              StringBuffer msg = new StringBuffer();
              msg.append(". Please ignore this error. This transaction is being re-executed ");
              msg.append(i + 1);
              msg.append(" time(s).");
              EventLog.logException(ex, this, msg.toString());
            }
            else 
            {
              EventLog.logException(ex, this, ". All retries have failed for this transaction..");
              // When all inner attempts are used up, the exception is thrown only on the final
              // outer pass, where w == getRedoRetry() - 1. On earlier passes the inner loop simply
              // ends, and the outer loop sleeps and starts a new pass.
              if(w == ProxyFactoryAbstract.getRedoRetry() - 1)
              {
                throw ex;
              }
            }
          }                        
          else
          {
            throw ex;
          }
        }
        catch(Exception ex)
        {
          exOld = ex;
          // The message is checked as text. A null message is treated as "", and the text is
          // upper-cased so that the checks below ignore case.
          String msg = ex.getMessage();
          if(msg == null)
            msg = "";
          msg = msg.toUpperCase();
          
          // Only messages that contain one of these three phrases are retried, using the same
          // inner and outer limits as server faults 0501 and 0502. Any other exception is thrown
          // on its first occurrence.
          if(/*dead lock exception*/msg.indexOf("DATABASE DEAD LOCK") >= 0 ||
            /*timeout exception*/ msg.indexOf("DATABASE TIMED OUT") >= 0 ||
            /*illegal state exception*/ msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
          {
            if( i < MAX_RETRY - 1 ) 
            {
              StringBuffer errorMsg = new StringBuffer();
              errorMsg.append(". Please ignore this error. This transaction is being re-executed ");
              errorMsg.append(i + 1);
              errorMsg.append(" times.");
              EventLog.logException(ex, this, errorMsg.toString());
            }
            else 
            {
              EventLog.logException(ex, this, ". All retries have failed for this transaction..");
              // As above, the deadlock, timeout and illegal-state cases are thrown only after the
              // last inner attempt of the final outer pass.
              if(w == ProxyFactoryAbstract.getRedoRetry() - 1)
              {
                throw ex;
              }
            }
          }                        
          else
          {
            throw ex;
          }
        }
      }
    }
  }
  /**
   * Same check, retry and throw rules as changeAccessLevelLibrary. Only the port operation
   * differs, and it takes accessLevel in place of revisionStatus.
   */
  @Override
  public void changeAccessLevelList(long accessType, DTimestamp timestamp, int accessLevel, DTrxInfo trxInfo) throws AlleviaServerException
  {
    if( !loggedIn )
    {
      throw new RuntimeException("Not logged in");
    }
    int retry = 1;
    Exception exOld = null;
    // With a redo retry of 0, there is a single pass with w = -1, and the fourth retryable failure
    // is thrown straight away.
    for(int w = -1; retry != 0 && w < ProxyFactoryAbstract.getRedoRetry(); w++)
    {
      if(w != -1)
      {
        long lSleep = AccessControlSOAPImpl.getRandomInteger();
        StringBuffer msg = new StringBuffer();
        msg.append(" Please ignore this error. This transaction is redo retry " + (w + 1) + " times.");
        msg.append("(");
        msg.append(lSleep);
        msg.append(",");
        msg.append(ProxyFactoryAbstract.getRedoRetry());
        msg.append(")");
        EventLog.logException(exOld, this, msg.toString());
        try
        {
          Thread.sleep(lSleep);
        }
        catch(InterruptedException ie)
        {
          ie.printStackTrace();
        }
      }
      for(int i = 0; retry != 0 && i < MAX_RETRY; i++) 
      {
        try
        {
          FixArrayWithNullElement.fixObjectArraysAttributesForServer( timestamp );
          FixArrayWithNullElement.fixObjectArraysAttributesForServer( trxInfo );                                        
          port.changeAccessLevelList(accessType, timestamp, accessLevel, trxInfo);
          retry = 0;                        
        }
        catch(com.allevia.plantops.common.services.accesscontrol.AlleviaServerException dsEx)
        {
          AlleviaServerException ex = dsEx.getFaultInfo();
          exOld = ex;
          String messageId = ex.getDError().getMessageId();
          if(messageId == null) messageId = "";
          if(messageId.equalsIgnoreCase("0501")
            ||
            messageId.equalsIgnoreCase("0502")) 
          {
            if( i < MAX_RETRY - 1 ) 
            {
              StringBuffer msg = new StringBuffer();
              msg.append(". Please ignore this error. This transaction is being re-executed ");
              msg.append(i + 1);
              msg.append(" time(s).");
              EventLog.logException(ex, this, msg.toString());
            }
            else 
            {
              EventLog.logException(ex, this, ". All retries have failed for this transaction..");
              if(w == ProxyFactoryAbstract.getRedoRetry() - 1)
              {
                throw ex;
              }
            }
          }                        
          else
          {
            throw ex;
          }
        }
        catch(Exception ex)
        {
          exOld = ex;
          String msg = ex.getMessage();
          if(msg == null)
            msg = "";
          msg = msg.toUpperCase();
          
          if(/*dead lock exception*/msg.indexOf("DATABASE DEAD LOCK") >= 0 ||
            /*timeout exception*/ msg.indexOf("DATABASE TIMED OUT") >= 0 ||
            /*illegal state exception*/ msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
          {
            if( i < MAX_RETRY - 1 ) 
            {
              StringBuffer errorMsg = new StringBuffer();
              errorMsg.append(". Please ignore this error. This transaction is being re-executed ");
              errorMsg.append(i + 1);
              errorMsg.append(" times.");
              EventLog.logException(ex, this, errorMsg.toString());
            }
            else 
            {
              EventLog.logException(ex, this, ". All retries have failed for this transaction..");
              if(w == ProxyFactoryAbstract.getRedoRetry() - 1)
              {
                throw ex;
              }
            }
          }                        
          else
          {
            throw ex;
          }
        }
      }
    }
  }
  /**
   * Same check, retry and throw rules as changeAccessLevelLibrary. Only the port operation
   * differs, and it takes accessLevel.
   */
  @Override
  public void changeAccessLevelMasterRecipe(long accessType, DTimestamp timestamp, int accessLevel, DTrxInfo trxInfo) throws AlleviaServerException
  {
    if( !loggedIn )
    {
      throw new RuntimeException("Not logged in");
    }
    int retry = 1;
    Exception exOld = null;
    // The random sleep falls only between outer passes. Inner attempts follow each other at once.
    for(int w = -1; retry != 0 && w < ProxyFactoryAbstract.getRedoRetry(); w++)
    {
      if(w != -1)
      {
        long lSleep = AccessControlSOAPImpl.getRandomInteger();
        StringBuffer msg = new StringBuffer();
        msg.append(" Please ignore this error. This transaction is redo retry " + (w + 1) + " times.");
        msg.append("(");
        msg.append(lSleep);
        msg.append(",");
        msg.append(ProxyFactoryAbstract.getRedoRetry());
        msg.append(")");
        EventLog.logException(exOld, this, msg.toString());
        try
        {
          Thread.sleep(lSleep);
        }
        catch(InterruptedException ie)
        {
          ie.printStackTrace();
        }
      }
      for(int i = 0; retry != 0 && i < MAX_RETRY; i++) 
      {
        try
        {
          FixArrayWithNullElement.fixObjectArraysAttributesForServer( timestamp );
          FixArrayWithNullElement.fixObjectArraysAttributesForServer( trxInfo );                                        
          port.changeAccessLevelMasterRecipe(accessType, timestamp, accessLevel, trxInfo);
          retry = 0;                        
        }
        catch(com.allevia.plantops.common.services.accesscontrol.AlleviaServerException dsEx)
        {
          AlleviaServerException ex = dsEx.getFaultInfo();
          exOld = ex;
          String messageId = ex.getDError().getMessageId();
          if(messageId == null) messageId = "";
          if(messageId.equalsIgnoreCase("0501")
            ||
            messageId.equalsIgnoreCase("0502")) 
          {
            if( i < MAX_RETRY - 1 ) 
            {
              StringBuffer msg = new StringBuffer();
              msg.append(". Please ignore this error. This transaction is being re-executed ");
              msg.append(i + 1);
              msg.append(" time(s).");
              EventLog.logException(ex, this, msg.toString());
            }
            else 
            {
              EventLog.logException(ex, this, ". All retries have failed for this transaction..");
              if(w == ProxyFactoryAbstract.getRedoRetry() - 1)
              {
                throw ex;
              }
            }
          }                        
          else
          {
            throw ex;
          }
        }
        catch(Exception ex)
        {
          exOld = ex;
          String msg = ex.getMessage();
          if(msg == null)
            msg = "";
          msg = msg.toUpperCase();
          
          if(/*dead lock exception*/msg.indexOf("DATABASE DEAD LOCK") >= 0 ||
            /*timeout exception*/ msg.indexOf("DATABASE TIMED OUT") >= 0 ||
            /*illegal state exception*/ msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
          {
            if( i < MAX_RETRY - 1 ) 
            {
              StringBuffer errorMsg = new StringBuffer();
              errorMsg.append(". Please ignore this error. This transaction is being re-executed ");
              errorMsg.append(i + 1);
              errorMsg.append(" times.");
              EventLog.logException(ex, this, errorMsg.toString());
            }
            else 
            {
              EventLog.logException(ex, this, ". All retries have failed for this transaction..");
              if(w == ProxyFactoryAbstract.getRedoRetry() - 1)
              {
                throw ex;
              }
            }
          }                        
          else
          {
            throw ex;
          }
        }
      }
    }
  }
  /**
   * Same check, retry and throw rules as changeAccessLevelLibrary. Only the port operation
   * differs, and it takes accessLevel.
   */
  @Override
  public void changeAccessLevelNamedFilter(long accessType, DTimestamp timestamp, int accessLevel, DTrxInfo trxInfo) throws AlleviaServerException
  {
    if( !loggedIn )
    {
      throw new RuntimeException("Not logged in");
    }
    int retry = 1;
    Exception exOld = null;
    // A negative redo retry skips the loop completely, so the call silently does nothing.
    for(int w = -1; retry != 0 && w < ProxyFactoryAbstract.getRedoRetry(); w++)
    {
      if(w != -1)
      {
        long lSleep = AccessControlSOAPImpl.getRandomInteger();
        StringBuffer msg = new StringBuffer();
        msg.append(" Please ignore this error. This transaction is redo retry " + (w + 1) + " times.");
        msg.append("(");
        msg.append(lSleep);
        msg.append(",");
        msg.append(ProxyFactoryAbstract.getRedoRetry());
        msg.append(")");
        EventLog.logException(exOld, this, msg.toString());
        try
        {
          Thread.sleep(lSleep);
        }
        catch(InterruptedException ie)
        {
          ie.printStackTrace();
        }
      }
      for(int i = 0; retry != 0 && i < MAX_RETRY; i++) 
      {
        try
        {
          FixArrayWithNullElement.fixObjectArraysAttributesForServer( timestamp );
          FixArrayWithNullElement.fixObjectArraysAttributesForServer( trxInfo );                                        
          port.changeAccessLevelNamedFilter(accessType, timestamp, accessLevel, trxInfo);
          retry = 0;                        
        }
        catch(com.allevia.plantops.common.services.accesscontrol.AlleviaServerException dsEx)
        {
          AlleviaServerException ex = dsEx.getFaultInfo();
          exOld = ex;
          String messageId = ex.getDError().getMessageId();
          if(messageId == null) messageId = "";
          if(messageId.equalsIgnoreCase("0501")
            ||
            messageId.equalsIgnoreCase("0502")) 
          {
            if( i < MAX_RETRY - 1 ) 
            {
              StringBuffer msg = new StringBuffer();
              msg.append(". Please ignore this error. This transaction is being re-executed ");
              msg.append(i + 1);
              msg.append(" time(s).");
              EventLog.logException(ex, this, msg.toString());
            }
            else 
            {
              EventLog.logException(ex, this, ". All retries have failed for this transaction..");
              if(w == ProxyFactoryAbstract.getRedoRetry() - 1)
              {
                throw ex;
              }
            }
          }                        
          else
          {
            throw ex;
          }
        }
        catch(Exception ex)
        {
          exOld = ex;
          String msg = ex.getMessage();
          if(msg == null)
            msg = "";
          msg = msg.toUpperCase();
          
          if(/*dead lock exception*/msg.indexOf("DATABASE DEAD LOCK") >= 0 ||
            /*timeout exception*/ msg.indexOf("DATABASE TIMED OUT") >= 0 ||
            /*illegal state exception*/ msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
          {
            if( i < MAX_RETRY - 1 ) 
            {
              StringBuffer errorMsg = new StringBuffer();
              errorMsg.append(". Please ignore this error. This transaction is being re-executed ");
              errorMsg.append(i + 1);
              errorMsg.append(" times.");
              EventLog.logException(ex, this, errorMsg.toString());
            }
            else 
            {
              EventLog.logException(ex, this, ". All retries have failed for this transaction..");
              if(w == ProxyFactoryAbstract.getRedoRetry() - 1)
              {
                throw ex;
              }
            }
          }                        
          else
          {
            throw ex;
          }
        }
      }
    }
  }
  /**
   * Same check, retry and throw rules as changeAccessLevelLibrary. Only the port operation
   * differs, and it takes accessLevel.
   */
  @Override
  public void changeAccessLevelReportDataDefinition(long accessType, DTimestamp timestamp, int accessLevel, DTrxInfo trxInfo) throws AlleviaServerException
  {
    if( !loggedIn )
    {
      throw new RuntimeException("Not logged in");
    }
    int retry = 1;
    Exception exOld = null;
    // The last-pass test reads getRedoRetry() again. It relies on that value staying the same for
    // the whole call.
    for(int w = -1; retry != 0 && w < ProxyFactoryAbstract.getRedoRetry(); w++)
    {
      if(w != -1)
      {
        long lSleep = AccessControlSOAPImpl.getRandomInteger();
        StringBuffer msg = new StringBuffer();
        msg.append(" Please ignore this error. This transaction is redo retry " + (w + 1) + " times.");
        msg.append("(");
        msg.append(lSleep);
        msg.append(",");
        msg.append(ProxyFactoryAbstract.getRedoRetry());
        msg.append(")");
        EventLog.logException(exOld, this, msg.toString());
        try
        {
          Thread.sleep(lSleep);
        }
        catch(InterruptedException ie)
        {
          ie.printStackTrace();
        }
      }
      for(int i = 0; retry != 0 && i < MAX_RETRY; i++) 
      {
        try
        {
          FixArrayWithNullElement.fixObjectArraysAttributesForServer( timestamp );
          FixArrayWithNullElement.fixObjectArraysAttributesForServer( trxInfo );                                        
          port.changeAccessLevelReportDataDefinition(accessType, timestamp, accessLevel, trxInfo);
          retry = 0;                        
        }
        catch(com.allevia.plantops.common.services.accesscontrol.AlleviaServerException dsEx)
        {
          AlleviaServerException ex = dsEx.getFaultInfo();
          exOld = ex;
          String messageId = ex.getDError().getMessageId();
          if(messageId == null) messageId = "";
          if(messageId.equalsIgnoreCase("0501")
            ||
            messageId.equalsIgnoreCase("0502")) 
          {
            if( i < MAX_RETRY - 1 ) 
            {
              StringBuffer msg = new StringBuffer();
              msg.append(". Please ignore this error. This transaction is being re-executed ");
              msg.append(i + 1);
              msg.append(" time(s).");
              EventLog.logException(ex, this, msg.toString());
            }
            else 
            {
              EventLog.logException(ex, this, ". All retries have failed for this transaction..");
              if(w == ProxyFactoryAbstract.getRedoRetry() - 1)
              {
                throw ex;
              }
            }
          }                        
          else
          {
            throw ex;
          }
        }
        catch(Exception ex)
        {
          exOld = ex;
          String msg = ex.getMessage();
          if(msg == null)
            msg = "";
          msg = msg.toUpperCase();
          
          if(/*dead lock exception*/msg.indexOf("DATABASE DEAD LOCK") >= 0 ||
            /*timeout exception*/ msg.indexOf("DATABASE TIMED OUT") >= 0 ||
            /*illegal state exception*/ msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
          {
            if( i < MAX_RETRY - 1 ) 
            {
              StringBuffer errorMsg = new StringBuffer();
              errorMsg.append(". Please ignore this error. This transaction is being re-executed ");
              errorMsg.append(i + 1);
              errorMsg.append(" times.");
              EventLog.logException(ex, this, errorMsg.toString());
            }
            else 
            {
              EventLog.logException(ex, this, ". All retries have failed for this transaction..");
              if(w == ProxyFactoryAbstract.getRedoRetry() - 1)
              {
                throw ex;
              }
            }
          }                        
          else
          {
            throw ex;
          }
        }
      }
    }
  }
  /**
   * Same check, retry and throw rules as changeAccessLevelLibrary. Only the port operation
   * differs, and it takes accessLevel.
   */
  @Override
  public void changeAccessLevelReportDesign(long accessType, DTimestamp timestamp, int accessLevel, DTrxInfo trxInfo) throws AlleviaServerException
  {
    if( !loggedIn )
    {
      throw new RuntimeException("Not logged in");
    }
    int retry = 1;
    Exception exOld = null;
    // retry is set to 0 only after a successful port call, and both loop conditions test it.
    for(int w = -1; retry != 0 && w < ProxyFactoryAbstract.getRedoRetry(); w++)
    {
      if(w != -1)
      {
        long lSleep = AccessControlSOAPImpl.getRandomInteger();
        StringBuffer msg = new StringBuffer();
        msg.append(" Please ignore this error. This transaction is redo retry " + (w + 1) + " times.");
        msg.append("(");
        msg.append(lSleep);
        msg.append(",");
        msg.append(ProxyFactoryAbstract.getRedoRetry());
        msg.append(")");
        EventLog.logException(exOld, this, msg.toString());
        try
        {
          Thread.sleep(lSleep);
        }
        catch(InterruptedException ie)
        {
          ie.printStackTrace();
        }
      }
      for(int i = 0; retry != 0 && i < MAX_RETRY; i++) 
      {
        try
        {
          FixArrayWithNullElement.fixObjectArraysAttributesForServer( timestamp );
          FixArrayWithNullElement.fixObjectArraysAttributesForServer( trxInfo );                                        
          port.changeAccessLevelReportDesign(accessType, timestamp, accessLevel, trxInfo);
          retry = 0;                        
        }
        catch(com.allevia.plantops.common.services.accesscontrol.AlleviaServerException dsEx)
        {
          AlleviaServerException ex = dsEx.getFaultInfo();
          exOld = ex;
          String messageId = ex.getDError().getMessageId();
          if(messageId == null) messageId = "";
          if(messageId.equalsIgnoreCase("0501")
            ||
            messageId.equalsIgnoreCase("0502")) 
          {
            if( i < MAX_RETRY - 1 ) 
            {
              StringBuffer msg = new StringBuffer();
              msg.append(". Please ignore this error. This transaction is being re-executed ");
              msg.append(i + 1);
              msg.append(" time(s).");
              EventLog.logException(ex, this, msg.toString());
            }
            else 
            {
              EventLog.logException(ex, this, ". All retries have failed for this transaction..");
              if(w == ProxyFactoryAbstract.getRedoRetry() - 1)
              {
                throw ex;
              }
            }
          }                        
          else
          {
            throw ex;
          }
        }
        catch(Exception ex)
        {
          exOld = ex;
          String msg = ex.getMessage();
          if(msg == null)
            msg = "";
          msg = msg.toUpperCase();
          
          if(/*dead lock exception*/msg.indexOf("DATABASE DEAD LOCK") >= 0 ||
            /*timeout exception*/ msg.indexOf("DATABASE TIMED OUT") >= 0 ||
            /*illegal state exception*/ msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
          {
            if( i < MAX_RETRY - 1 ) 
            {
              StringBuffer errorMsg = new StringBuffer();
              errorMsg.append(". Please ignore this error. This transaction is being re-executed ");
              errorMsg.append(i + 1);
              errorMsg.append(" times.");
              EventLog.logException(ex, this, errorMsg.toString());
            }
            else 
            {
              EventLog.logException(ex, this, ". All retries have failed for this transaction..");
              if(w == ProxyFactoryAbstract.getRedoRetry() - 1)
              {
                throw ex;
              }
            }
          }                        
          else
          {
            throw ex;
          }
        }
      }
    }
  }
  /**
   * Same check, retry and throw rules as changeAccessLevelLibrary. Only the port operation
   * differs, and it takes accessLevel.
   */
  @Override
  public void changeAccessLevelResourceCondition(long accessType, DTimestamp timestamp, int accessLevel, DTrxInfo trxInfo) throws AlleviaServerException
  {
    if( !loggedIn )
    {
      throw new RuntimeException("Not logged in");
    }
    int retry = 1;
    Exception exOld = null;
    // exOld is logged before each sleep, so that the redo log line shows the failure that caused
    // the redo.
    for(int w = -1; retry != 0 && w < ProxyFactoryAbstract.getRedoRetry(); w++)
    {
      if(w != -1)
      {
        long lSleep = AccessControlSOAPImpl.getRandomInteger();
        StringBuffer msg = new StringBuffer();
        msg.append(" Please ignore this error. This transaction is redo retry " + (w + 1) + " times.");
        msg.append("(");
        msg.append(lSleep);
        msg.append(",");
        msg.append(ProxyFactoryAbstract.getRedoRetry());
        msg.append(")");
        EventLog.logException(exOld, this, msg.toString());
        try
        {
          Thread.sleep(lSleep);
        }
        catch(InterruptedException ie)
        {
          ie.printStackTrace();
        }
      }
      for(int i = 0; retry != 0 && i < MAX_RETRY; i++) 
      {
        try
        {
          FixArrayWithNullElement.fixObjectArraysAttributesForServer( timestamp );
          FixArrayWithNullElement.fixObjectArraysAttributesForServer( trxInfo );                                        
          port.changeAccessLevelResourceCondition(accessType, timestamp, accessLevel, trxInfo);
          retry = 0;                        
        }
        catch(com.allevia.plantops.common.services.accesscontrol.AlleviaServerException dsEx)
        {
          AlleviaServerException ex = dsEx.getFaultInfo();
          exOld = ex;
          String messageId = ex.getDError().getMessageId();
          if(messageId == null) messageId = "";
          if(messageId.equalsIgnoreCase("0501")
            ||
            messageId.equalsIgnoreCase("0502")) 
          {
            if( i < MAX_RETRY - 1 ) 
            {
              StringBuffer msg = new StringBuffer();
              msg.append(". Please ignore this error. This transaction is being re-executed ");
              msg.append(i + 1);
              msg.append(" time(s).");
              EventLog.logException(ex, this, msg.toString());
            }
            else 
            {
              EventLog.logException(ex, this, ". All retries have failed for this transaction..");
              if(w == ProxyFactoryAbstract.getRedoRetry() - 1)
              {
                throw ex;
              }
            }
          }                        
          else
          {
            throw ex;
          }
        }
        catch(Exception ex)
        {
          exOld = ex;
          String msg = ex.getMessage();
          if(msg == null)
            msg = "";
          msg = msg.toUpperCase();
          
          if(/*dead lock exception*/msg.indexOf("DATABASE DEAD LOCK") >= 0 ||
            /*timeout exception*/ msg.indexOf("DATABASE TIMED OUT") >= 0 ||
            /*illegal state exception*/ msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)
          {
            if( i < MAX_RETRY - 1 ) 
            {
              StringBuffer errorMsg = new StringBuffer();
              errorMsg.append(". Please ignore this error. This transaction is being re-executed ");
              errorMsg.append(i + 1);
              errorMsg.append(" times.");
              EventLog.logException(ex, this, errorMsg.toString());
            }
            else 
            {
              EventLog.logException(ex, this, ". All retries have failed for this transaction..");
              if(w == ProxyFactoryAbstract.getRedoRetry() - 1)
              {
                throw ex;
              }
            }
          }                        
          else
          {
            throw ex;
          }
        }
      }
    }
  }
	@Override
	public void changeAccessLevelResourceRoute(long resourceId,
			DTimestamp version, int targetAccessLevel, DTrxInfo trxInfo)
			throws AlleviaServerException {
		// Every service method refuses to run until loggedIn is set. This is an unchecked
		// exception, so it skips the retry logic entirely.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		boolean flag = true;
		Exception throwable = null;
		// Outer loop redoes the whole call after a random pause; inner loop retries on deadlock or timeout.
		for (int m = -1; flag && m < ProxyFactoryAbstract.getRedoRetry(); m++) {
		    if (m != -1) {
				long time = getRandomInteger();
				// throwable holds the last failure from the previous pass, so each redo log entry
				// shows the error that caused it.
				EventLog.logException(throwable , this, " Please ignore this error. This transaction is redo retry " + (m + 1) + " times.(" + time + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					// If the pause is interrupted, the stack trace is printed and the redo goes
					// ahead anyway. The interrupt is not passed on to the caller.
					Thread.sleep(time);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}				
			}
			for (int n = 0; flag && n < MAX_RETRY; n++) {
				try {
					// Both arguments are fixed up again on every attempt, right before each call,
					// so each retry sends the same normalized input.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(version);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
									
							port.changeAccessLevelResourceRoute(resourceId, version, targetAccessLevel, trxInfo);
						flag = false;
	
				} catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e) {
					// The web-service fault wraps the domain exception. The wrapped one is what
					// gets logged, retried on and thrown, so callers see the declared
					// AlleviaServerException.
					AlleviaServerException original = e.getFaultInfo();
	
					throwable = original;
					String messageId = original.getDError().getMessageId();
					// A fault with no message id is treated as an empty id, so it is never retried
					// and is rethrown by the else branch.
					if (messageId == null) {
						messageId = "";
					}
					// Only message ids 0501 and 0502 count as retryable server faults, compared
					// without regard to case. Every other server fault goes straight to the
					// caller.
					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						if (n < MAX_RETRY -1) {
							EventLog.logException(original, this, ". Please ignore this error. This transaction is being re-executed " + (n + 1) + " time(s).");		
						} else {
							EventLog.logException(original, this, ". All retries have failed for this transaction..");		
							// Exhausting the inner retries only throws on the last outer pass (m
							// == getRedoRetry() - 1). On earlier passes the inner loop just ends
							// and the outer loop pauses and redoes the call. With getRedoRetry() =
							// 0 there is a single pass at m = -1, which already counts as the
							// last.
							if (m == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw original;
							}
						}
					} else {
						throw original;
					}
				} catch (Exception ee) {

					throwable = ee;
					String message;
					String m2 = ee.getMessage();
					if (m2 == null) 
						message = "";
					else 
						message = m2.toUpperCase();
				    // The message is upper-cased first, so these checks match deadlock, timeout
				    // and IllegalStateException text in any case. Any other exception is rethrown
				    // at once with no retry.
				    if (message.indexOf("DATABASE DEAD LOCK") >= 0 || message.indexOf("DATABASE TIMED OUT") >= 0 || message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (n < MAX_RETRY -1) {
							EventLog.logException(ee, this, ". Please ignore this error. This transaction is being re-executed " + (n + 1) + " times.");		
						} else {
							EventLog.logException(ee, this, ". All retries have failed for this transaction..");		
							if (m == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw ee;
							}
						}			    	
					} else {
						throw ee;
					}				
				}
			}			
		}
	}
	@Override
	public void changeAccessLevelRoute(long resourceId, DTimestamp version,
			int targetAccessLevel, DTrxInfo trxInfo)
			throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		boolean flag = true;
		Exception throwable = null;
		// Outer loop redoes the whole call after a random pause; inner loop retries on deadlock or timeout.
		for (int m = -1; flag && m < ProxyFactoryAbstract.getRedoRetry(); m++) {
		    if (m != -1) {
				long time = getRandomInteger();
				// Same redo scheme as changeAccessLevelResourceRoute: one call plus getRedoRetry()
				// redo passes, with randomized sleeps between passes.
				EventLog.logException(throwable , this, " Please ignore this error. This transaction is redo retry " + (m + 1) + " times.(" + time + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(time);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}				
			}
			for (int n = 0; flag && n < MAX_RETRY; n++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(version);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
									
							port.changeAccessLevelRoute(resourceId, version, targetAccessLevel, trxInfo);
						flag = false;
	
				} catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e) {
					AlleviaServerException original = e.getFaultInfo();
	
					throwable = original;
					String messageId = original.getDError().getMessageId();
					if (messageId == null) {
						messageId = "";
					}
					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						if (n < MAX_RETRY -1) {
							EventLog.logException(original, this, ". Please ignore this error. This transaction is being re-executed " + (n + 1) + " time(s).");		
						} else {
							EventLog.logException(original, this, ". All retries have failed for this transaction..");		
							if (m == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw original;
							}
						}
					} else {
						throw original;
					}
				} catch (Exception ee) {

					throwable = ee;
					String message;
					String m2 = ee.getMessage();
					if (m2 == null) 
						message = "";
					else 
						message = m2.toUpperCase();
				    if (message.indexOf("DATABASE DEAD LOCK") >= 0 || message.indexOf("DATABASE TIMED OUT") >= 0 || message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (n < MAX_RETRY -1) {
							EventLog.logException(ee, this, ". Please ignore this error. This transaction is being re-executed " + (n + 1) + " times.");		
						} else {
							EventLog.logException(ee, this, ". All retries have failed for this transaction..");		
							if (m == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw ee;
							}
						}			    	
					} else {
						throw ee;
					}				
				}
			}			
		}
	}
	@Override
	public void changeAccessLevelRouteOperation(long resourceId,
			DTimestamp version, int targetAccessLevel, DTrxInfo trxInfo)
			throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		boolean flag = true;
		Exception throwable = null;
		// Outer loop redoes the whole call after a random pause; inner loop retries on deadlock or timeout.
		for (int m = -1; flag && m < ProxyFactoryAbstract.getRedoRetry(); m++) {
		    if (m != -1) {
				long time = getRandomInteger();
				// Same redo scheme as changeAccessLevelResourceRoute, applied to the
				// route-operation call.
				EventLog.logException(throwable , this, " Please ignore this error. This transaction is redo retry " + (m + 1) + " times.(" + time + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(time);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}				
			}
			for (int n = 0; flag && n < MAX_RETRY; n++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(version);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
									
							port.changeAccessLevelRouteOperation(resourceId, version, targetAccessLevel, trxInfo);
						flag = false;
	
				} catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e) {
					AlleviaServerException original = e.getFaultInfo();
	
					throwable = original;
					String messageId = original.getDError().getMessageId();
					if (messageId == null) {
						messageId = "";
					}
					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						if (n < MAX_RETRY -1) {
							EventLog.logException(original, this, ". Please ignore this error. This transaction is being re-executed " + (n + 1) + " time(s).");		
						} else {
							EventLog.logException(original, this, ". All retries have failed for this transaction..");		
							if (m == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw original;
							}
						}
					} else {
						throw original;
					}
				} catch (Exception ee) {

					throwable = ee;
					String message;
					String m2 = ee.getMessage();
					if (m2 == null) 
						message = "";
					else 
						message = m2.toUpperCase();
				    if (message.indexOf("DATABASE DEAD LOCK") >= 0 || message.indexOf("DATABASE TIMED OUT") >= 0 || message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (n < MAX_RETRY -1) {
							EventLog.logException(ee, this, ". Please ignore this error. This transaction is being re-executed " + (n + 1) + " times.");		
						} else {
							EventLog.logException(ee, this, ". All retries have failed for this transaction..");		
							if (m == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw ee;
							}
						}			    	
					} else {
						throw ee;
					}				
				}
			}			
		}
	}
	@Override
	public void changeAccessLevelTemplateRecipe(long resourceId,
			DTimestamp version, int targetAccessLevel, DTrxInfo trxInfo)
			throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		boolean flag = true;
		Exception throwable = null;
		// Outer loop redoes the whole call after a random pause; inner loop retries on deadlock or timeout.
		for (int m = -1; flag && m < ProxyFactoryAbstract.getRedoRetry(); m++) {
		    if (m != -1) {
				long time = getRandomInteger();
				// Same redo scheme as changeAccessLevelResourceRoute, applied to the
				// template-recipe call.
				EventLog.logException(throwable , this, " Please ignore this error. This transaction is redo retry " + (m + 1) + " times.(" + time + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(time);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}				
			}
			for (int n = 0; flag && n < MAX_RETRY; n++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(version);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
									
							port.changeAccessLevelTemplateRecipe(resourceId, version, targetAccessLevel, trxInfo);
						flag = false;
	
				} catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e) {
					AlleviaServerException original = e.getFaultInfo();
	
					throwable = original;
					String messageId = original.getDError().getMessageId();
					if (messageId == null) {
						messageId = "";
					}
					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						if (n < MAX_RETRY -1) {
							EventLog.logException(original, this, ". Please ignore this error. This transaction is being re-executed " + (n + 1) + " time(s).");		
						} else {
							EventLog.logException(original, this, ". All retries have failed for this transaction..");		
							if (m == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw original;
							}
						}
					} else {
						throw original;
					}
				} catch (Exception ee) {

					throwable = ee;
					String message;
					String m2 = ee.getMessage();
					if (m2 == null) 
						message = "";
					else 
						message = m2.toUpperCase();
				    if (message.indexOf("DATABASE DEAD LOCK") >= 0 || message.indexOf("DATABASE TIMED OUT") >= 0 || message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (n < MAX_RETRY -1) {
							EventLog.logException(ee, this, ". Please ignore this error. This transaction is being re-executed " + (n + 1) + " times.");		
						} else {
							EventLog.logException(ee, this, ". All retries have failed for this transaction..");		
							if (m == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw ee;
							}
						}			    	
					} else {
						throw ee;
					}				
				}
			}			
		}
	}
	@Override
	public void changeAccessLevelTestDefinition(long resourceId,
			DTimestamp version, int targetAccessLevel, DTrxInfo trxInfo)
			throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		boolean flag = true;
		Exception throwable = null;
		// Outer loop redoes the whole call after a random pause; inner loop retries on deadlock or timeout.
		for (int m = -1; flag && m < ProxyFactoryAbstract.getRedoRetry(); m++) {
		    if (m != -1) {
				long time = getRandomInteger();
				// Same redo scheme as changeAccessLevelResourceRoute, applied to the
				// test-definition call.
				EventLog.logException(throwable , this, " Please ignore this error. This transaction is redo retry " + (m + 1) + " times.(" + time + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(time);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}				
			}
			for (int n = 0; flag && n < MAX_RETRY; n++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(version);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
									
							port.changeAccessLevelTestDefinition(resourceId, version, targetAccessLevel, trxInfo);
						flag = false;
	
				} catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e) {
					AlleviaServerException original = e.getFaultInfo();
	
					throwable = original;
					String messageId = original.getDError().getMessageId();
					if (messageId == null) {
						messageId = "";
					}
					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						if (n < MAX_RETRY -1) {
							EventLog.logException(original, this, ". Please ignore this error. This transaction is being re-executed " + (n + 1) + " time(s).");		
						} else {
							EventLog.logException(original, this, ". All retries have failed for this transaction..");		
							if (m == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw original;
							}
						}
					} else {
						throw original;
					}
				} catch (Exception ee) {

					throwable = ee;
					String message;
					String m2 = ee.getMessage();
					if (m2 == null) 
						message = "";
					else 
						message = m2.toUpperCase();
				    if (message.indexOf("DATABASE DEAD LOCK") >= 0 || message.indexOf("DATABASE TIMED OUT") >= 0 || message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (n < MAX_RETRY -1) {
							EventLog.logException(ee, this, ". Please ignore this error. This transaction is being re-executed " + (n + 1) + " times.");		
						} else {
							EventLog.logException(ee, this, ". All retries have failed for this transaction..");		
							if (m == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw ee;
							}
						}			    	
					} else {
						throw ee;
					}				
				}
			}			
		}
	}
	/**
	 * Unlike the changeAccessLevel methods, this one returns the server's result after the
	 * client-side fix-up. If every pass ends without a result or a throw, it returns null.
	 */
	@Override
	public DATDefinition checkinATDefinition(long atDefinitionId,
			DTimestamp version, DTrxInfo trxInfo)
			throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		boolean flag = true;
		DATDefinition retVal = null;
		Exception throwable = null;
		// Outer loop redoes the whole call after a random pause; inner loop retries on deadlock or timeout.
		for (int m = -1; flag && m < ProxyFactoryAbstract.getRedoRetry(); m++) {
		    if (m != -1) {
				long time = getRandomInteger();
				EventLog.logException(throwable , this, " Please ignore this error. This transaction is redo retry " + (m + 1) + " times.(" + time + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(time);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}				
			}
			for (int n = 0; flag && n < MAX_RETRY; n++) {
				// A failure partway through fix-up or the call leaves retVal at its last assigned
				// value, which is null until a call succeeds.
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(version);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
									
							retVal = port.checkinATDefinition(atDefinitionId, 
				        							version, 
				        							trxInfo);
					Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
					// The client-side fix may return a different object, so it is cast back
					// through the runtime class of retVal. If either the server result or the
					// fixed object is null, the method returns null rather than a partial value.
					retVal = retVal != null && fixed != null ? (DATDefinition) retVal.getClass().cast(fixed) : null;
						flag = false;
	
				} catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e) {
					AlleviaServerException original = e.getFaultInfo();
	
					throwable = original;
					String messageId = original.getDError().getMessageId();
					if (messageId == null) {
						messageId = "";
					}
					if (messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502")) {
						if (n < MAX_RETRY -1) {
							EventLog.logException(original, this, ". Please ignore this error. This transaction is being re-executed " + (n + 1) + " time(s).");		
						} else {
							EventLog.logException(original, this, ". All retries have failed for this transaction..");		
							if (m == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw original;
							}
						}
					} else {
						throw original;
					}
				} catch (Exception ee) {

					throwable = ee;
					String message;
					String m2 = ee.getMessage();
					if (m2 == null) 
						message = "";
					else 
						message = m2.toUpperCase();
				    if (message.indexOf("DATABASE DEAD LOCK") >= 0 || message.indexOf("DATABASE TIMED OUT") >= 0 || message.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (n < MAX_RETRY -1) {
							EventLog.logException(ee, this, ". Please ignore this error. This transaction is being re-executed " + (n + 1) + " times.");		
						} else {
							EventLog.logException(ee, this, ". All retries have failed for this transaction..");		
							if (m == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw ee;
							}
						}			    	
					} else {
						throw ee;
					}				
				}
			}			
		}
		return retVal;
	}
    /**
     * Checks in an activity set through the port and returns the server's copy. It returns null if
     * the server returns null or the client-side fix-up yields null. Retryable failures are
     * repeated; any other failure is thrown on its first occurrence.
     */
    public DActivitySet checkinActivitySet(long eid, DTimestamp timestamp, DTrxInfo transaction) throws AlleviaServerException {
        // The check comes first, so nothing is logged or retried when not logged in.
        if (loggedIn == false) 
            throw new RuntimeException("Not logged in");
        
        // Stays true until a call succeeds. Both loop conditions test it, so one success ends both
        // loops.
        boolean serverException = true;
        DActivitySet out = null;
        // Keeps the most recent failure so the next redo pass can log what caused it. It is still
        // null on the first pass, which never logs.
        Exception ex = null;
        // outer loop redoes the transaction after a random pause, inner loop retries it directly
        for (int redoLoop = -1; serverException && redoLoop < ProxyFactoryAbstract.getRedoRetry();redoLoop++) {
            // The pass with redoLoop == -1 is the initial one and runs without a pause or log.
            // Later passes are redo passes. With getRedoRetry() = 2 the passes are -1, 0 and 1,
            // giving 3 * 4 = 12 attempts in all.
            if (redoLoop != -1){
                // The random pause happens only between redo passes, never between attempts inside
                // a pass, so the retries inside a pass run back to back.
                final long sleep = getRandomInteger();
                final String msg = " Please ignore this error. This transaction is redo retry "+(redoLoop+1)+" times.("+sleep+","+ProxyFactoryAbstract.getRedoRetry()+")";
                EventLog.logException(ex, this,msg);
                try {
                    // If the sleep is interrupted, the stack trace is printed and the redo pass
                    // still runs.
                    Thread.sleep(sleep);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // Each attempt redoes the fix-ups and the call. This is why the arguments pass through
            // the server-side fix-up once per attempt.
            for (int i = 0; serverException && i < MAX_RETRY; i++) {
                try {
                    // The arguments are prepared for the server before every call, including
                    // repeated ones.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(transaction);
                    out = port.checkinActivitySet(eid, timestamp, transaction);
                    // The reply is converted for the client before it is returned.
                    final Object tmp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(out);
                    // The result is null when either the reply or its converted form is null.
                    // Otherwise the converted object is cast to the runtime class of the reply.
                    out =  ((out != null && tmp != null) ? (DActivitySet)out.getClass ().cast (tmp): null);
                    // This line is reached only when the call and conversion did not throw. It
                    // ends both loops, and out is returned.
                    serverException = false;
                } catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e) {
                    // The SOAP fault wraps the service exception. The unwrapped exception is the
                    // one logged and thrown to callers.
                    AlleviaServerException exception = e.getFaultInfo();
                    ex = exception;
                    String messageId = exception.getDError().getMessageId();
                    // A missing message id becomes empty, so it matches neither retryable id and
                    // the exception is thrown at once.
                    if (messageId == null) messageId = "";
                    // only server errors 0501 and 0502 are retried
                    if ((messageId.equalsIgnoreCase("0501")) ||
                        (messageId.equalsIgnoreCase("0502"))) {
                        // Attempts before the last in a pass are only logged. The numbering in the
                        // log starts at 1.
                        if (i < MAX_RETRY -1)
                            EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed "+(i+1)+" time(s).");
                        else {
                            EventLog.logException(exception, this, ". All retries have failed for this transaction..");
                            // On the last attempt of a pass, the error is thrown only if this is
                            // the final redo pass. Otherwise the inner loop ends and the next redo
                            // pass starts after a pause. When getRedoRetry() is 0, the first pass
                            // (-1) is already final.
                            if(redoLoop==ProxyFactoryAbstract.getRedoRetry()-1){
                                throw exception;
                            }
                        }
                    } else {
                        // Server errors with any other message id are not retried.
                        throw exception;
                    }
                } catch (Exception e) {
                    ex = e;
                    String msg = e.getMessage();
                    // The text is upper-cased so the busy checks below match regardless of case. A
                    // null message counts as not busy, and the exception is thrown at once.
                    if (msg == null) msg = ""; else msg = msg.toUpperCase();
                    // Only failures whose message mentions a deadlock, a database timeout or an
                    // IllegalStateException are treated as temporary and retried.
                    boolean isBusy = msg.indexOf("DATABASE DEAD LOCK") >= 0;
                    isBusy |= msg.indexOf("DATABASE TIMED OUT") >= 0;
                    isBusy |= msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0;
                    if (isBusy) {
                        if (i < MAX_RETRY -1)
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "+(i+1)+" times.");
                        else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            if(redoLoop==ProxyFactoryAbstract.getRedoRetry()-1){
                                // This is the same final-pass rule as for server errors: the error
                                // is thrown only after the last attempt of the last redo pass.
                                throw e;
                            }
                        }
                    } else {
                        // Exceptions that do not match the busy patterns are thrown on the first
                        // attempt.
                        throw e;
                    }
                }
            }
        }
        // This is reached only after a success. Every path that exhausts the retries throws
        // instead.
        return out;
    }
    /**
     * Checks in an add-on with the same login check, the same retry and redo rules, and the same
     * null handling of the reply as checkinActivitySet.
     */
    public DAddOn checkinAddOn(long eid, DTimestamp timestamp, DTrxInfo transaction) throws AlleviaServerException {
        if (loggedIn == false) 
            throw new RuntimeException("Not logged in");
        
        boolean serverException = true;
        DAddOn out = null;
        Exception ex = null;
        // outer loop redoes the transaction after a random pause, inner loop retries it directly
        for (int redoLoop = -1; serverException && redoLoop < ProxyFactoryAbstract.getRedoRetry();redoLoop++) {
            if (redoLoop != -1){
                final long sleep = getRandomInteger();
                final String msg = " Please ignore this error. This transaction is redo retry "+(redoLoop+1)+" times.("+sleep+","+ProxyFactoryAbstract.getRedoRetry()+")";
                EventLog.logException(ex, this,msg);
                try {
                    Thread.sleep(sleep);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            for (int i = 0; serverException && i < MAX_RETRY; i++) {
                try {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(transaction);
                    // The reply is converted for the client and cast to its own runtime class. It
                    // is null when the reply or the converted form is null.
                    out = port.checkinAddOn(eid, timestamp, transaction);
                    final Object tmp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(out);
                    out =  ((out != null && tmp != null) ? (DAddOn)out.getClass ().cast (tmp): null);
                    serverException = false;
                } catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e) {
                    AlleviaServerException exception = e.getFaultInfo();
                    ex = exception;
                    String messageId = exception.getDError().getMessageId();
                    if (messageId == null) messageId = "";
                    // only server errors 0501 and 0502 are retried
                    if ((messageId.equalsIgnoreCase("0501")) ||
                        (messageId.equalsIgnoreCase("0502"))) {
                        if (i < MAX_RETRY -1)
                            EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed "+(i+1)+" time(s).");
                        else {
                            EventLog.logException(exception, this, ". All retries have failed for this transaction..");
                            if(redoLoop==ProxyFactoryAbstract.getRedoRetry()-1){
                                throw exception;
                            }
                        }
                    } else {
                        throw exception;
                    }
                } catch (Exception e) {
                    ex = e;
                    String msg = e.getMessage();
                    if (msg == null) msg = ""; else msg = msg.toUpperCase();
                    boolean isBusy = msg.indexOf("DATABASE DEAD LOCK") >= 0;
                    isBusy |= msg.indexOf("DATABASE TIMED OUT") >= 0;
                    isBusy |= msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0;
                    if (isBusy) {
                        if (i < MAX_RETRY -1)
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "+(i+1)+" times.");
                        else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            if(redoLoop==ProxyFactoryAbstract.getRedoRetry()-1){
                                throw e;
                            }
                        }
                    } else {
                        throw e;
                    }
                }
            }
        }
        return out;
    }
    /**
     * Checks in an application with the same login check, the same retry and redo rules, and the
     * same null handling of the reply as checkinActivitySet.
     */
    public DApplication checkinApplication(long eid, DTimestamp timestamp, DTrxInfo transaction) throws AlleviaServerException {
        if (loggedIn == false) 
            throw new RuntimeException("Not logged in");
        
        boolean serverException = true;
        DApplication out = null;
        Exception ex = null;
        // outer loop redoes the transaction after a random pause, inner loop retries it directly
        for (int redoLoop = -1; serverException && redoLoop < ProxyFactoryAbstract.getRedoRetry();redoLoop++) {
            if (redoLoop != -1){
                final long sleep = getRandomInteger();
                final String msg = " Please ignore this error. This transaction is redo retry "+(redoLoop+1)+" times.("+sleep+","+ProxyFactoryAbstract.getRedoRetry()+")";
                EventLog.logException(ex, this,msg);
                try {
                    Thread.sleep(sleep);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            for (int i = 0; serverException && i < MAX_RETRY; i++) {
                try {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(transaction);
                    // Only message ids 0501 and 0502, or busy-database messages, cause this call
                    // to be repeated. Every other failure is thrown on its first occurrence.
                    out = port.checkinApplication(eid, timestamp, transaction);
                    final Object tmp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(out);
                    out =  ((out != null && tmp != null) ? (DApplication)out.getClass ().cast (tmp): null);
                    serverException = false;
                } catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e) {
                    AlleviaServerException exception = e.getFaultInfo();
                    ex = exception;
                    String messageId = exception.getDError().getMessageId();
                    if (messageId == null) messageId = "";
                    // only server errors 0501 and 0502 are retried
                    if ((messageId.equalsIgnoreCase("0501")) ||
                        (messageId.equalsIgnoreCase("0502"))) {
                        if (i < MAX_RETRY -1)
                            EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed "+(i+1)+" time(s).");
                        else {
                            EventLog.logException(exception, this, ". All retries have failed for this transaction..");
                            if(redoLoop==ProxyFactoryAbstract.getRedoRetry()-1){
                                throw exception;
                            }
                        }
                    } else {
                        throw exception;
                    }
                } catch (Exception e) {
                    ex = e;
                    String msg = e.getMessage();
                    if (msg == null) msg = ""; else msg = msg.toUpperCase();
                    boolean isBusy = msg.indexOf("DATABASE DEAD LOCK") >= 0;
                    isBusy |= msg.indexOf("DATABASE TIMED OUT") >= 0;
                    isBusy |= msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0;
                    if (isBusy) {
                        if (i < MAX_RETRY -1)
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "+(i+1)+" times.");
                        else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            if(redoLoop==ProxyFactoryAbstract.getRedoRetry()-1){
                                throw e;
                            }
                        }
                    } else {
                        throw e;
                    }
                }
            }
        }
        return out;
    }
    /**
     * Checks in a checklist definition with the same login check, the same retry and redo rules,
     * and the same null handling of the reply as checkinActivitySet.
     */
    public DChecklistDefinition checkinChecklist(long eid, DTimestamp timestamp, DTrxInfo transaction) throws AlleviaServerException {
        if (loggedIn == false) 
            throw new RuntimeException("Not logged in");
        
        boolean serverException = true;
        DChecklistDefinition out = null;
        Exception ex = null;
        // outer loop redoes the transaction after a random pause, inner loop retries it directly
        for (int redoLoop = -1; serverException && redoLoop < ProxyFactoryAbstract.getRedoRetry();redoLoop++) {
            if (redoLoop != -1){
                final long sleep = getRandomInteger();
                final String msg = " Please ignore this error. This transaction is redo retry "+(redoLoop+1)+" times.("+sleep+","+ProxyFactoryAbstract.getRedoRetry()+")";
                EventLog.logException(ex, this,msg);
                try {
                    Thread.sleep(sleep);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            for (int i = 0; serverException && i < MAX_RETRY; i++) {
                try {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(transaction);
                    // Up to (getRedoRetry() + 1) * MAX_RETRY attempts are made. There are random
                    // pauses only between redo passes.
                    out = port.checkinChecklist(eid, timestamp, transaction);
                    final Object tmp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(out);
                    out =  ((out != null && tmp != null) ? (DChecklistDefinition)out.getClass ().cast (tmp): null);
                    serverException = false;
                } catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e) {
                    AlleviaServerException exception = e.getFaultInfo();
                    ex = exception;
                    String messageId = exception.getDError().getMessageId();
                    if (messageId == null) messageId = "";
                    // only server errors 0501 and 0502 are retried
                    if ((messageId.equalsIgnoreCase("0501")) ||
                        (messageId.equalsIgnoreCase("0502"))) {
                        if (i < MAX_RETRY -1)
                            EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed "+(i+1)+" time(s).");
                        else {
                            EventLog.logException(exception, this, ". All retries have failed for this transaction..");
                            if(redoLoop==ProxyFactoryAbstract.getRedoRetry()-1){
                                throw exception;
                            }
                        }
                    } else {
                        throw exception;
                    }
                } catch (Exception e) {
                    ex = e;
                    String msg = e.getMessage();
                    if (msg == null) msg = ""; else msg = msg.toUpperCase();
                    boolean isBusy = msg.indexOf("DATABASE DEAD LOCK") >= 0;
                    isBusy |= msg.indexOf("DATABASE TIMED OUT") >= 0;
                    isBusy |= msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0;
                    if (isBusy) {
                        if (i < MAX_RETRY -1)
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "+(i+1)+" times.");
                        else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            if(redoLoop==ProxyFactoryAbstract.getRedoRetry()-1){
                                throw e;
                            }
                        }
                    } else {
                        throw e;
                    }
                }
            }
        }
        return out;
    }
    /**
     * Checks in a DCS definition with the same login check, the same retry and redo rules, and the
     * same null handling of the reply as checkinActivitySet.
     */
    public DDCSDefinition checkinDCSDefinition(long eid, DTimestamp timestamp, DTrxInfo transaction) throws AlleviaServerException {
        if (loggedIn == false) 
            throw new RuntimeException("Not logged in");
        
        boolean serverException = true;
        DDCSDefinition out = null;
        Exception ex = null;
        // outer loop redoes the transaction after a random pause, inner loop retries it directly
        for (int redoLoop = -1; serverException && redoLoop < ProxyFactoryAbstract.getRedoRetry();redoLoop++) {
            if (redoLoop != -1){
                final long sleep = getRandomInteger();
                final String msg = " Please ignore this error. This transaction is redo retry "+(redoLoop+1)+" times.("+sleep+","+ProxyFactoryAbstract.getRedoRetry()+")";
                EventLog.logException(ex, this,msg);
                try {
                    Thread.sleep(sleep);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            for (int i = 0; serverException && i < MAX_RETRY; i++) {
                try {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(transaction);
                    // The arguments have already passed through the server-side fix-up for this
                    // attempt. The reply goes through the client-side conversion on the next line.
                    out = port.checkinDCSDefinition(eid, timestamp, transaction);
                    final Object tmp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(out);
                    out =  ((out != null && tmp != null) ? (DDCSDefinition)out.getClass ().cast (tmp): null);
                    serverException = false;
                } catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e) {
                    AlleviaServerException exception = e.getFaultInfo();
                    ex = exception;
                    String messageId = exception.getDError().getMessageId();
                    if (messageId == null) messageId = "";
                    // only server errors 0501 and 0502 are retried
                    if ((messageId.equalsIgnoreCase("0501")) ||
                        (messageId.equalsIgnoreCase("0502"))) {
                        if (i < MAX_RETRY -1)
                            EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed "+(i+1)+" time(s).");
                        else {
                            EventLog.logException(exception, this, ". All retries have failed for this transaction..");
                            if(redoLoop==ProxyFactoryAbstract.getRedoRetry()-1){
                                throw exception;
                            }
                        }
                    } else {
                        throw exception;
                    }
                } catch (Exception e) {
                    ex = e;
                    String msg = e.getMessage();
                    if (msg == null) msg = ""; else msg = msg.toUpperCase();
                    boolean isBusy = msg.indexOf("DATABASE DEAD LOCK") >= 0;
                    isBusy |= msg.indexOf("DATABASE TIMED OUT") >= 0;
                    isBusy |= msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0;
                    if (isBusy) {
                        if (i < MAX_RETRY -1)
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "+(i+1)+" times.");
                        else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            if(redoLoop==ProxyFactoryAbstract.getRedoRetry()-1){
                                throw e;
                            }
                        }
                    } else {
                        throw e;
                    }
                }
            }
        }
        return out;
    }
    /**
     * Checks in a data dictionary class with the same login check, the same retry and redo rules,
     * and the same null handling of the reply as checkinActivitySet.
     */
    public DDataDictionaryClass checkinDataDictionaryClass(long eid, DTimestamp timestamp, DTrxInfo transaction) throws AlleviaServerException {
        if (loggedIn == false) 
            throw new RuntimeException("Not logged in");
        
        boolean serverException = true;
        DDataDictionaryClass out = null;
        Exception ex = null;
        // outer loop redoes the transaction after a random pause, inner loop retries it directly
        for (int redoLoop = -1; serverException && redoLoop < ProxyFactoryAbstract.getRedoRetry();redoLoop++) {
            if (redoLoop != -1){
                final long sleep = getRandomInteger();
                final String msg = " Please ignore this error. This transaction is redo retry "+(redoLoop+1)+" times.("+sleep+","+ProxyFactoryAbstract.getRedoRetry()+")";
                EventLog.logException(ex, this,msg);
                try {
                    Thread.sleep(sleep);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            for (int i = 0; serverException && i < MAX_RETRY; i++) {
                try {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(transaction);
                    // A success on any attempt ends both loops, and this reply is returned after
                    // the client-side conversion.
                    out = port.checkinDataDictionaryClass(eid, timestamp, transaction);
                    final Object tmp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(out);
                    out =  ((out != null && tmp != null) ? (DDataDictionaryClass)out.getClass ().cast (tmp): null);
                    serverException = false;
                } catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e) {
                    AlleviaServerException exception = e.getFaultInfo();
                    ex = exception;
                    String messageId = exception.getDError().getMessageId();
                    if (messageId == null) messageId = "";
                    // only server errors 0501 and 0502 are retried
                    if ((messageId.equalsIgnoreCase("0501")) ||
                        (messageId.equalsIgnoreCase("0502"))) {
                        if (i < MAX_RETRY -1)
                            EventLog.logException(exception, this, ". Please ignore this error. This transaction is being re-executed "+(i+1)+" time(s).");
                        else {
                            EventLog.logException(exception, this, ". All retries have failed for this transaction..");
                            // This is thrown only after the last attempt of the final redo pass.
                            // Earlier passes fall through to a random pause and a new pass.
                            if(redoLoop==ProxyFactoryAbstract.getRedoRetry()-1){
                                throw exception;
                            }
                        }
                    } else {
                        throw exception;
                    }
                } catch (Exception e) {
                    ex = e;
                    String msg = e.getMessage();
                    if (msg == null) msg = ""; else msg = msg.toUpperCase();
                    boolean isBusy = msg.indexOf("DATABASE DEAD LOCK") >= 0;
                    isBusy |= msg.indexOf("DATABASE TIMED OUT") >= 0;
                    isBusy |= msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0;
                    if (isBusy) {
                        if (i < MAX_RETRY -1)
                            EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "+(i+1)+" times.");
                        else {
                            EventLog.logException(e, this, ". All retries have failed for this transaction..");
                            if(redoLoop==ProxyFactoryAbstract.getRedoRetry()-1){
                                throw e;
                            }
                        }
                    } else {
                        throw e;
                    }
                }
            }
        }
        return out;
    }
	@Override
	public DForm checkinForm(long clientId, DTimestamp data, DTrxInfo toCheckIn) throws AlleviaServerException {
		// Every call requires a prior login, and fails without contacting the server otherwise.
		if (!this.loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean redo = true;
		DForm retVal = null;
		int retry = 0;
		Exception exc = null;
		// Runs getRedoRetry() + 1 rounds, because the counter starts at -1 and only the first
		// round skips the pause. Each round makes up to MAX_RETRY calls. For example, with
		// getRedoRetry() returning 2, the rounds are -1, 0 and 1, so there are at most 3 × 4 = 12
		// calls.
		for (int redoCntr = -1; redo && (redoCntr < ProxyFactoryAbstract.getRedoRetry()); redoCntr++) {
			// Every round after the first logs the last failure and sleeps for a random delay
			// before trying again. Retries inside a round follow each other with no delay at all.
			if (redoCntr != -1) {
				long l = getRandomInteger();
				EventLog.logException(exc, this, " Please ignore this error. This transaction is redo retry "
						+ (redoCntr + 1) + " times.(" + l + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					// An interrupt only cuts this pause short and is printed. The interrupt flag
					// is not restored, and the next round still goes ahead.
					Thread.sleep(l);
				} catch (java.lang.InterruptedException e) {
					e.printStackTrace();
				}
			}

			// Resets the inner state so that each round gets a fresh set of MAX_RETRY attempts.
			redo = true;
			retry = 0;
			// Leaves as soon as a call succeeds, because redo becomes false. That same flag also
			// ends the outer loop.
			for (; redo && (retry < MAX_RETRY); retry++) {
				try {
					// The arguments are adjusted for the server before every attempt, not just
					// once, so each retry sends them prepared the same way.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(data);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(toCheckIn);
					retVal = this.port.checkinForm(clientId, data, toCheckIn);
					Object tmp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
					// The converted reply is cast back to the runtime class of the server reply.
					// If either the reply or its conversion is null, the method returns null
					// rather than throwing.
					retVal = (retVal != null && tmp != null) ? ((DForm) retVal.getClass().cast(tmp)) : null;
					redo = false;
				} catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e) {
					// The SOAP fault wraps the service exception. Retry decisions and rethrows use
					// the unwrapped fault info, so callers see the declared
					// AlleviaServerException.
					AlleviaServerException dse = e.getFaultInfo();
					exc = dse;
					// A null message id counts as an empty string, which falls outside the
					// retryable set, so the fault is thrown at once.
					String error = dse.getDError().getMessageId();
					if (error == null)
						error = "";
					// Only message ids 0501 and 0502 are retried, compared without regard to case.
					// Any other server fault ends the call immediately, with no further retries or
					// rounds.
					if (!(error.equalsIgnoreCase("0501") || (error.equalsIgnoreCase("0502")))) {
						throw dse;
					} else {
						// For all but the last inner attempt, the failure is only logged, and the
						// loop calls the server again.
						if (retry < MAX_RETRY - 1) {
							EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed "
									+ (retry + 1) + " time(s).");
						} else {
							EventLog.logException(dse, this, ". All retries have failed for this transaction..");
							// Only the last round rethrows once its retries are used up. In
							// earlier rounds, redo stays true, so the outer loop pauses and starts
							// another round. If getRedoRetry() is 0, the single round -1 already
							// equals 0 - 1 and throws.
							if (redoCntr == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw dse;
							}
						}
					}

				} catch (Exception e) {
					exc = e;
					// retry only on database dead lock, time-out and illegal state errors
					String error = e.getMessage();
					if (error == null)
						error = "";
					// The message is upper-cased, so the markers below match in any letter case.
					// They match anywhere in the text, including a wrapped exception name.
					error = error.toUpperCase();
					// Any other exception, including a runtime failure from the port, is rethrown
					// at once without further attempts.
					if (!((error.indexOf("DATABASE DEAD LOCK") >= 0) || (error.indexOf("DATABASE TIMED OUT") >= 0)
							|| (error.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0))) {
						throw e;
					} else {
						if (retry < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "
									+ (retry + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							// Same rule as for SOAP faults: give up only when both the inner and
							// the outer budget are spent.
							if (redoCntr == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw e;
							}
						}
					}
				}
			}
		}

		// This is reached only after a successful call, because every exhausted path on the last
		// round throws. The value can still be null when the server or the conversion returned
		// null.
		return retVal;
	}
	/**
	 * Same login check, retry rounds and error filtering as checkinForm, applied to the generic
	 * check-in call.
	 */
	@Override
	public DGeneric checkinGeneric(long clientId, DTimestamp data, DTrxInfo toCheckIn) throws AlleviaServerException {
		if (!this.loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean redo = true;
		DGeneric retVal = null;
		int retry = 0;
		Exception exc = null;
		for (int redoCntr = -1; redo && (redoCntr < ProxyFactoryAbstract.getRedoRetry()); redoCntr++) {
			if (redoCntr != -1) {
				long l = getRandomInteger();
				EventLog.logException(exc, this, " Please ignore this error. This transaction is redo retry "
						+ (redoCntr + 1) + " times.(" + l + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(l);
				} catch (java.lang.InterruptedException e) {
					e.printStackTrace();
				}
			}

			redo = true;
			retry = 0;
			for (; redo && (retry < MAX_RETRY); retry++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(data);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(toCheckIn);
					retVal = this.port.checkinGeneric(clientId, data, toCheckIn);
					Object tmp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
					retVal = (retVal != null && tmp != null) ? ((DGeneric) retVal.getClass().cast(tmp)) : null;
					redo = false;
				} catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e) {
					AlleviaServerException dse = e.getFaultInfo();
					exc = dse;
					String error = dse.getDError().getMessageId();
					if (error == null)
						error = "";
					if (!(error.equalsIgnoreCase("0501") || (error.equalsIgnoreCase("0502")))) {
						throw dse;
					} else {
						if (retry < MAX_RETRY - 1) {
							EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed "
									+ (retry + 1) + " time(s).");
						} else {
							EventLog.logException(dse, this, ". All retries have failed for this transaction..");
							if (redoCntr == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw dse;
							}
						}
					}
				} catch (Exception e) {
					exc = e;
					// retry only on database dead lock, time-out and illegal state errors
					String error = e.getMessage();
					if (error == null)
						error = "";
					error = error.toUpperCase();
					if (!((error.indexOf("DATABASE DEAD LOCK") >= 0) || (error.indexOf("DATABASE TIMED OUT") >= 0)
							|| (error.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0))) {
						throw e;
					} else {
						if (retry < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "
									+ (retry + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (redoCntr == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw e;
							}
						}
					}
				}
			}
		}
		return retVal;
	}
	/**
	 * Same login check, retry rounds and error filtering as checkinForm, applied to the hierarchy
	 * check-in call.
	 */
	@Override
	public DHierarchy checkinHierarchy(long clientId, DTimestamp data, DTrxInfo toCheckIn) throws AlleviaServerException {
		if (!this.loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean redo = true;
		DHierarchy retVal = null;
		int retry = 0;
		Exception exc = null;
		for (int redoCntr = -1; redo && (redoCntr < ProxyFactoryAbstract.getRedoRetry()); redoCntr++) {
			if (redoCntr != -1) {
				long l = getRandomInteger();
				EventLog.logException(exc, this, " Please ignore this error. This transaction is redo retry "
						+ (redoCntr + 1) + " times.(" + l + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(l);
				} catch (java.lang.InterruptedException e) {
					e.printStackTrace();
				}
			}

			redo = true;
			retry = 0;
			for (; redo && (retry < MAX_RETRY); retry++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(data);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(toCheckIn);
					retVal = this.port.checkinHierarchy(clientId, data, toCheckIn);
					Object tmp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
					retVal = (retVal != null && tmp != null) ? ((DHierarchy) retVal.getClass().cast(tmp)) : null;
					redo = false;
				} catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e) {
					AlleviaServerException dse = e.getFaultInfo();
					exc = dse;
					String error = dse.getDError().getMessageId();
					if (error == null)
						error = "";
					if (!(error.equalsIgnoreCase("0501") || (error.equalsIgnoreCase("0502")))) {
						throw dse;
					} else {
						if (retry < MAX_RETRY - 1) {
							EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed "
									+ (retry + 1) + " time(s).");
						} else {
							EventLog.logException(dse, this, ". All retries have failed for this transaction..");
							if (redoCntr == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw dse;
							}
						}
					}
				} catch (Exception e) {
					exc = e;
					// retry only on database dead lock, time-out and illegal state errors
					String error = e.getMessage();
					if (error == null)
						error = "";
					error = error.toUpperCase();
					if (!((error.indexOf("DATABASE DEAD LOCK") >= 0) || (error.indexOf("DATABASE TIMED OUT") >= 0)
							|| (error.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0))) {
						throw e;
					} else {
						if (retry < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "
									+ (retry + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (redoCntr == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw e;
							}
						}
					}
				}
			}
		}
		return retVal;
	}
	/**
	 * Same login check, retry rounds and error filtering as checkinForm, applied to the label data
	 * definition check-in call.
	 */
	@Override
	public DLabelDataDefinition checkinLabelDataDefinition(long clientId, DTimestamp data, DTrxInfo toCheckIn) throws AlleviaServerException {
		if (!this.loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean redo = true;
		DLabelDataDefinition retVal = null;
		int retry = 0;
		Exception exc = null;
		for (int redoCntr = -1; redo && (redoCntr < ProxyFactoryAbstract.getRedoRetry()); redoCntr++) {
			if (redoCntr != -1) {
				long l = getRandomInteger();
				EventLog.logException(exc, this, " Please ignore this error. This transaction is redo retry "
						+ (redoCntr + 1) + " times.(" + l + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(l);
				} catch (java.lang.InterruptedException e) {
					e.printStackTrace();
				}
			}

			redo = true;
			retry = 0;
			for (; redo && (retry < MAX_RETRY); retry++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(data);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(toCheckIn);
					retVal = this.port.checkinLabelDataDefinition(clientId, data, toCheckIn);
					Object tmp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
					retVal = (retVal != null && tmp != null) ? ((DLabelDataDefinition) retVal.getClass().cast(tmp)) : null;
					redo = false;
				} catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e) {
					AlleviaServerException dse = e.getFaultInfo();
					exc = dse;
					String error = dse.getDError().getMessageId();
					if (error == null)
						error = "";
					if (!(error.equalsIgnoreCase("0501") || (error.equalsIgnoreCase("0502")))) {
						throw dse;
					} else {
						if (retry < MAX_RETRY - 1) {
							EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed "
									+ (retry + 1) + " time(s).");
						} else {
							EventLog.logException(dse, this, ". All retries have failed for this transaction..");
							if (redoCntr == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw dse;
							}
						}
					}
				} catch (Exception e) {
					exc = e;
					// retry only on database dead lock, time-out and illegal state errors
					String error = e.getMessage();
					if (error == null)
						error = "";
					error = error.toUpperCase();
					if (!((error.indexOf("DATABASE DEAD LOCK") >= 0) || (error.indexOf("DATABASE TIMED OUT") >= 0)
							|| (error.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0))) {
						throw e;
					} else {
						if (retry < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "
									+ (retry + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (redoCntr == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw e;
							}
						}
					}
				}
			}
		}
		return retVal;
	}
	/**
	 * Same login check, retry rounds and error filtering as checkinForm, applied to the label
	 * design check-in call.
	 */
	@Override
	public DLabelDesign checkinLabelDesign(long clientId, DTimestamp data, DTrxInfo toCheckIn) throws AlleviaServerException {
		if (!this.loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean redo = true;
		DLabelDesign retVal = null;
		int retry = 0;
		Exception exc = null;
		for (int redoCntr = -1; redo && (redoCntr < ProxyFactoryAbstract.getRedoRetry()); redoCntr++) {
			if (redoCntr != -1) {
				long l = getRandomInteger();
				EventLog.logException(exc, this, " Please ignore this error. This transaction is redo retry "
						+ (redoCntr + 1) + " times.(" + l + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(l);
				} catch (java.lang.InterruptedException e) {
					e.printStackTrace();
				}
			}

			redo = true;
			retry = 0;
			for (; redo && (retry < MAX_RETRY); retry++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(data);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(toCheckIn);
					retVal = this.port.checkinLabelDesign(clientId, data, toCheckIn);
					Object tmp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
					retVal = (retVal != null && tmp != null) ? ((DLabelDesign) retVal.getClass().cast(tmp)) : null;
					redo = false;
				} catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e) {
					AlleviaServerException dse = e.getFaultInfo();
					exc = dse;
					String error = dse.getDError().getMessageId();
					if (error == null)
						error = "";
					if (!(error.equalsIgnoreCase("0501") || (error.equalsIgnoreCase("0502")))) {
						throw dse;
					} else {
						if (retry < MAX_RETRY - 1) {
							EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed "
									+ (retry + 1) + " time(s).");
						} else {
							EventLog.logException(dse, this, ". All retries have failed for this transaction..");
							if (redoCntr == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw dse;
							}
						}
					}
				} catch (Exception e) {
					exc = e;
					// retry only on database dead lock, time-out and illegal state errors
					String error = e.getMessage();
					if (error == null)
						error = "";
					error = error.toUpperCase();
					if (!((error.indexOf("DATABASE DEAD LOCK") >= 0) || (error.indexOf("DATABASE TIMED OUT") >= 0)
							|| (error.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0))) {
						throw e;
					} else {
						if (retry < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "
									+ (retry + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (redoCntr == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw e;
							}
						}
					}
				}
			}
		}
		return retVal;
	}
	/**
	 * Same login check, retry rounds and error filtering as checkinForm, applied to the library
	 * check-in call.
	 */
	@Override
	public DLibrary checkinLibrary(long clientId, DTimestamp data, DTrxInfo toCheckIn) throws AlleviaServerException {
		if (!this.loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean redo = true;
		DLibrary retVal = null;
		int retry = 0;
		Exception exc = null;
		for (int redoCntr = -1; redo && (redoCntr < ProxyFactoryAbstract.getRedoRetry()); redoCntr++) {
			if (redoCntr != -1) {
				long l = getRandomInteger();
				EventLog.logException(exc, this, " Please ignore this error. This transaction is redo retry "
						+ (redoCntr + 1) + " times.(" + l + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(l);
				} catch (java.lang.InterruptedException e) {
					e.printStackTrace();
				}
			}

			redo = true;
			retry = 0;
			for (; redo && (retry < MAX_RETRY); retry++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(data);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(toCheckIn);
					retVal = this.port.checkinLibrary(clientId, data, toCheckIn);
					Object tmp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
					retVal = (retVal != null && tmp != null) ? ((DLibrary) retVal.getClass().cast(tmp)) : null;
					redo = false;
				} catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e) {
					AlleviaServerException dse = e.getFaultInfo();
					exc = dse;
					String error = dse.getDError().getMessageId();
					if (error == null)
						error = "";
					if (!(error.equalsIgnoreCase("0501") || (error.equalsIgnoreCase("0502")))) {
						throw dse;
					} else {
						if (retry < MAX_RETRY - 1) {
							EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed "
									+ (retry + 1) + " time(s).");
						} else {
							EventLog.logException(dse, this, ". All retries have failed for this transaction..");
							if (redoCntr == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw dse;
							}
						}
					}
				} catch (Exception e) {
					exc = e;
					// retry only on database dead lock, time-out and illegal state errors
					String error = e.getMessage();
					if (error == null)
						error = "";
					error = error.toUpperCase();
					if (!((error.indexOf("DATABASE DEAD LOCK") >= 0) || (error.indexOf("DATABASE TIMED OUT") >= 0)
							|| (error.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0))) {
						throw e;
					} else {
						if (retry < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "
									+ (retry + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (redoCntr == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw e;
							}
						}
					}
				}
			}
		}
		return retVal;
	}
  @Override
public DList checkinList(long key, DTimestamp timestamp, DTrxInfo trxInfo)
      throws AlleviaServerException {
    // Every call requires loggedIn to be true. Otherwise it fails with an unchecked
    // RuntimeException before any remote call or retry.
    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }

    //Start of Standard Error Handling Block
    boolean doRetry = true;
    DList returnResult = null;
    Exception lastException = null;

    // The outer loop is the redo level. It starts at -1 so the first pass is the plain attempt and
    // only later passes count as redos. With getRedoRetry() returning R, there are up to R+1
    // passes of MAX_RETRY calls each. For example, R=2 gives 3 passes and up to 12 calls to the
    // port, with 2 random sleeps between passes.
    for (int redoCount = -1; (doRetry && redoCount < ProxyFactoryAbstract.getRedoRetry()); redoCount++ ) {
      if ( redoCount != -1 ) {
        // The wait before each redo comes from getRandomInteger() and is used directly as
        // milliseconds for Thread.sleep. It is also written into the log message, so the actual
        // delay shows up in the log.
        long redoWait = getRandomInteger();
        EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (redoCount+1) + " times." +"(" + redoWait +"," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try
        {
          // An interrupt during the wait is only printed. The thread does not keep its interrupt
          // status, and the next redo pass starts anyway.
          Thread.sleep(redoWait);
        }
        catch (InterruptedException e)
        {
          e.printStackTrace();
        }
      }

      for (int count = 0; (doRetry && count < MAX_RETRY); count ++) {
        try
        {
          DList result;
          // Both arguments are prepared again before every attempt, including retries. Any change
          // this makes to timestamp or trxInfo is applied to the caller's objects each time.
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

          result = port.checkinList(key, timestamp, trxInfo);
          Object transferedResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
          // The client-side copy is cast to the runtime class of the raw result, not just to
          // DList. If either the raw result or the copy is null, the method returns null. If the
          // cast fails, the ClassCastException lands in the generic catch below and is rethrown,
          // because its message matches none of the retry phrases.
          returnResult = (result != null && transferedResult != null ? ((DList)((Class)result.getClass()).cast(transferedResult)) : null);
          // Clearing doRetry is the only way to leave both loops early with a value. Both loop
          // conditions test it, so one success ends the inner and outer loop together.
          doRetry = false;
        } catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException ex) {
          // The fault payload is what gets logged and thrown, so callers see the common
          // AlleviaServerException and not the port's wrapper. getDError() is dereferenced
          // without a check.
          com.allevia.plantops.common.exceptions.AlleviaServerException transformedException = ex.getFaultInfo();
          // The last failure is kept so the next redo pass can log it before sleeping. On the
          // first pass it is still null and is never logged.
          lastException = transformedException;
          String aMessageId = transformedException.getDError().getMessageId();
          aMessageId = aMessageId == null ? "" : aMessageId;
          // Only message ids 0501 and 0502 are retried. Any other server fault is rethrown at once
          // without touching the retry counters. A null id is mapped to the empty string first, so
          // it falls into that rethrow branch instead of failing on equalsIgnoreCase.
          if (aMessageId.equalsIgnoreCase("0501") || aMessageId.equalsIgnoreCase("0502")) {
            // Every inner attempt but the last logs a "re-executed" notice, counted from 1. The
            // last attempt, count == MAX_RETRY-1, logs a final failure instead.
            if (count < MAX_RETRY-1) {
              EventLog.logException(transformedException, this, ". Please ignore this error. This transaction is being re-executed " + (count+1) + " time(s).");
            }
            else {
              EventLog.logException(transformedException, this, ". All retries have failed for this transaction..");

              // A pass that runs out of inner retries throws only on the final redo pass
              // (redoCount == R-1). On any earlier pass it falls through, so the outer loop sleeps
              // and starts a fresh round of MAX_RETRY attempts. When R is 0, the only pass has
              // redoCount -1, which equals R-1, so the error is thrown right away.
              if (redoCount == ProxyFactoryAbstract.getRedoRetry() - 1) {
                throw transformedException;
              }
            }
          }
          else {
            throw transformedException;
          }
        } catch (Exception ex) {
          lastException = ex;
          String exMsg = ex.getMessage();
          exMsg = exMsg == null ? "" : exMsg.toUpperCase();
          // Non-fault exceptions are retried only when the upper-cased message contains one of
          // these three phrases. Upper-casing makes the match case-insensitive, and a null message
          // becomes empty, so it is rethrown. These checks are plain substring tests, so changing
          // the wording of the server message changes whether a call is retried.
          if (   (exMsg.indexOf("DATABASE DEAD LOCK") < 0) &&
              (exMsg.indexOf("DATABASE TIMED OUT") < 0) && 
              (exMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0) ) {
            throw ex;
          }
          if (count < MAX_RETRY-1) {
            EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (count+1) + " times.");
          }
          else {
            EventLog.logException(ex, this, ". All retries have failed for this transaction..");

            // As with server faults, a retryable exception escapes only when the final redo pass
            // has used up its attempts.
            if (redoCount == ProxyFactoryAbstract.getRedoRetry() - 1) {
              throw ex;
            }
          }
        }
      }
    }
    //End of Standard Error Handling Block
    return returnResult;
  }
  /**
   * Uses the same retry and redo rules as checkinList, but calls checkinMasterRecipe and casts to
   * DMasterRecipe.
   */
  @Override
public DMasterRecipe checkinMasterRecipe(long key, DTimestamp timestamp, DTrxInfo trxInfo)
      throws AlleviaServerException {
    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }

    //Start of Standard Error Handling Block
    boolean doRetry = true;
    DMasterRecipe returnResult = null;
    Exception lastException = null;

    for (int redoCount = -1; (doRetry && redoCount < ProxyFactoryAbstract.getRedoRetry()); redoCount++ ) {
      if ( redoCount != -1 ) {
        long redoWait = getRandomInteger();
        EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (redoCount+1) + " times." +"(" + redoWait +"," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try
        {
          Thread.sleep(redoWait);
        }
        catch (InterruptedException e)
        {
          e.printStackTrace();
        }
      }

      for (int count = 0; (doRetry && count < MAX_RETRY); count ++) {
        try
        {
          DMasterRecipe result;
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

          result = port.checkinMasterRecipe(key, timestamp, trxInfo);
          Object transferedResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
          returnResult = (result != null && transferedResult != null ? ((DMasterRecipe)((Class)result.getClass()).cast(transferedResult)) : null);
          doRetry = false;
        } catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException ex) {
          com.allevia.plantops.common.exceptions.AlleviaServerException transformedException = ex.getFaultInfo();
          lastException = transformedException;
          String aMessageId = transformedException.getDError().getMessageId();
          aMessageId = aMessageId == null ? "" : aMessageId;
          if (aMessageId.equalsIgnoreCase("0501") || aMessageId.equalsIgnoreCase("0502")) {
            if (count < MAX_RETRY-1) {
              EventLog.logException(transformedException, this, ". Please ignore this error. This transaction is being re-executed " + (count+1) + " time(s).");
            }
            else {
              EventLog.logException(transformedException, this, ". All retries have failed for this transaction..");

              if (redoCount == ProxyFactoryAbstract.getRedoRetry() - 1) {
                throw transformedException;
              }
            }
          }
          else {
            throw transformedException;
          }
        } catch (Exception ex) {
          lastException = ex;
          String exMsg = ex.getMessage();
          exMsg = exMsg == null ? "" : exMsg.toUpperCase();
          if (   (exMsg.indexOf("DATABASE DEAD LOCK") < 0) &&
              (exMsg.indexOf("DATABASE TIMED OUT") < 0) && 
              (exMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0) ) {
            throw ex;
          }
          if (count < MAX_RETRY-1) {
            EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (count+1) + " times.");
          }
          else {
            EventLog.logException(ex, this, ". All retries have failed for this transaction..");

            if (redoCount == ProxyFactoryAbstract.getRedoRetry() - 1) {
              throw ex;
            }
          }
        }
      }
    }
    //End of Standard Error Handling Block
    return returnResult;
  }
  /**
   * Uses the same retry and redo rules as checkinList, but calls checkinNamedFilter and casts to
   * DNamedFilter.
   */
  @Override
public DNamedFilter checkinNamedFilter(long key, DTimestamp timestamp, DTrxInfo trxInfo)
      throws AlleviaServerException {
    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }

    //Start of Standard Error Handling Block
    boolean doRetry = true;
    DNamedFilter returnResult = null;
    Exception lastException = null;

    for (int redoCount = -1; (doRetry && redoCount < ProxyFactoryAbstract.getRedoRetry()); redoCount++ ) {
      if ( redoCount != -1 ) {
        long redoWait = getRandomInteger();
        EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (redoCount+1) + " times." +"(" + redoWait +"," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try
        {
          Thread.sleep(redoWait);
        }
        catch (InterruptedException e)
        {
          e.printStackTrace();
        }
      }

      for (int count = 0; (doRetry && count < MAX_RETRY); count ++) {
        try
        {
          DNamedFilter result;
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

          result = port.checkinNamedFilter(key, timestamp, trxInfo);
          Object transferedResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
          returnResult = (result != null && transferedResult != null ? ((DNamedFilter)((Class)result.getClass()).cast(transferedResult)) : null);
          doRetry = false;
        } catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException ex) {
          com.allevia.plantops.common.exceptions.AlleviaServerException transformedException = ex.getFaultInfo();
          lastException = transformedException;
          String aMessageId = transformedException.getDError().getMessageId();
          aMessageId = aMessageId == null ? "" : aMessageId;
          if (aMessageId.equalsIgnoreCase("0501") || aMessageId.equalsIgnoreCase("0502")) {
            if (count < MAX_RETRY-1) {
              EventLog.logException(transformedException, this, ". Please ignore this error. This transaction is being re-executed " + (count+1) + " time(s).");
            }
            else {
              EventLog.logException(transformedException, this, ". All retries have failed for this transaction..");

              if (redoCount == ProxyFactoryAbstract.getRedoRetry() - 1) {
                throw transformedException;
              }
            }
          }
          else {
            throw transformedException;
          }
        } catch (Exception ex) {
          lastException = ex;
          String exMsg = ex.getMessage();
          exMsg = exMsg == null ? "" : exMsg.toUpperCase();
          if (   (exMsg.indexOf("DATABASE DEAD LOCK") < 0) &&
              (exMsg.indexOf("DATABASE TIMED OUT") < 0) && 
              (exMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0) ) {
            throw ex;
          }
          if (count < MAX_RETRY-1) {
            EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (count+1) + " times.");
          }
          else {
            EventLog.logException(ex, this, ". All retries have failed for this transaction..");

            if (redoCount == ProxyFactoryAbstract.getRedoRetry() - 1) {
              throw ex;
            }
          }
        }
      }
    }
    //End of Standard Error Handling Block
    return returnResult;
  }
  /**
   * Uses the same retry and redo rules as checkinList, but calls checkinReportDataDefinition and
   * casts to DReportDataDefinition.
   */
  @Override
public DReportDataDefinition checkinReportDataDefinition(long key, DTimestamp timestamp, DTrxInfo trxInfo)
      throws AlleviaServerException {
    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }

    //Start of Standard Error Handling Block
    boolean doRetry = true;
    DReportDataDefinition returnResult = null;
    Exception lastException = null;

    for (int redoCount = -1; (doRetry && redoCount < ProxyFactoryAbstract.getRedoRetry()); redoCount++ ) {
      if ( redoCount != -1 ) {
        long redoWait = getRandomInteger();
        EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (redoCount+1) + " times." +"(" + redoWait +"," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try
        {
          Thread.sleep(redoWait);
        }
        catch (InterruptedException e)
        {
          e.printStackTrace();
        }
      }

      for (int count = 0; (doRetry && count < MAX_RETRY); count ++) {
        try
        {
          DReportDataDefinition result;
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

          result = port.checkinReportDataDefinition(key, timestamp, trxInfo);
          Object transferedResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
          returnResult = (result != null && transferedResult != null ? ((DReportDataDefinition)((Class)result.getClass()).cast(transferedResult)) : null);
          doRetry = false;
        } catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException ex) {
          com.allevia.plantops.common.exceptions.AlleviaServerException transformedException = ex.getFaultInfo();
          lastException = transformedException;
          String aMessageId = transformedException.getDError().getMessageId();
          aMessageId = aMessageId == null ? "" : aMessageId;
          if (aMessageId.equalsIgnoreCase("0501") || aMessageId.equalsIgnoreCase("0502")) {
            if (count < MAX_RETRY-1) {
              EventLog.logException(transformedException, this, ". Please ignore this error. This transaction is being re-executed " + (count+1) + " time(s).");
            }
            else {
              EventLog.logException(transformedException, this, ". All retries have failed for this transaction..");

              if (redoCount == ProxyFactoryAbstract.getRedoRetry() - 1) {
                throw transformedException;
              }
            }
          }
          else {
            throw transformedException;
          }
        } catch (Exception ex) {
          lastException = ex;
          String exMsg = ex.getMessage();
          exMsg = exMsg == null ? "" : exMsg.toUpperCase();
          if (   (exMsg.indexOf("DATABASE DEAD LOCK") < 0) &&
              (exMsg.indexOf("DATABASE TIMED OUT") < 0) && 
              (exMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0) ) {
            throw ex;
          }
          if (count < MAX_RETRY-1) {
            EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (count+1) + " times.");
          }
          else {
            EventLog.logException(ex, this, ". All retries have failed for this transaction..");

            if (redoCount == ProxyFactoryAbstract.getRedoRetry() - 1) {
              throw ex;
            }
          }
        }
      }
    }
    //End of Standard Error Handling Block
    return returnResult;
  }
  /**
   * Uses the same retry and redo rules as checkinList, but calls checkinReportDesign and casts to
   * DReportDesign.
   */
  @Override
public DReportDesign checkinReportDesign(long key, DTimestamp timestamp, DTrxInfo trxInfo)
      throws AlleviaServerException {
    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }

    //Start of Standard Error Handling Block
    boolean doRetry = true;
    DReportDesign returnResult = null;
    Exception lastException = null;

    for (int redoCount = -1; (doRetry && redoCount < ProxyFactoryAbstract.getRedoRetry()); redoCount++ ) {
      if ( redoCount != -1 ) {
        long redoWait = getRandomInteger();
        EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (redoCount+1) + " times." +"(" + redoWait +"," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try
        {
          Thread.sleep(redoWait);
        }
        catch (InterruptedException e)
        {
          e.printStackTrace();
        }
      }

      for (int count = 0; (doRetry && count < MAX_RETRY); count ++) {
        try
        {
          DReportDesign result;
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

          result = port.checkinReportDesign(key, timestamp, trxInfo);
          Object transferedResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
          returnResult = (result != null && transferedResult != null ? ((DReportDesign)((Class)result.getClass()).cast(transferedResult)) : null);
          doRetry = false;
        } catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException ex) {
          com.allevia.plantops.common.exceptions.AlleviaServerException transformedException = ex.getFaultInfo();
          lastException = transformedException;
          String aMessageId = transformedException.getDError().getMessageId();
          aMessageId = aMessageId == null ? "" : aMessageId;
          if (aMessageId.equalsIgnoreCase("0501") || aMessageId.equalsIgnoreCase("0502")) {
            if (count < MAX_RETRY-1) {
              EventLog.logException(transformedException, this, ". Please ignore this error. This transaction is being re-executed " + (count+1) + " time(s).");
            }
            else {
              EventLog.logException(transformedException, this, ". All retries have failed for this transaction..");

              if (redoCount == ProxyFactoryAbstract.getRedoRetry() - 1) {
                throw transformedException;
              }
            }
          }
          else {
            throw transformedException;
          }
        } catch (Exception ex) {
          lastException = ex;
          String exMsg = ex.getMessage();
          exMsg = exMsg == null ? "" : exMsg.toUpperCase();
          if (   (exMsg.indexOf("DATABASE DEAD LOCK") < 0) &&
              (exMsg.indexOf("DATABASE TIMED OUT") < 0) && 
              (exMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0) ) {
            throw ex;
          }
          if (count < MAX_RETRY-1) {
            EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (count+1) + " times.");
          }
          else {
            EventLog.logException(ex, this, ". All retries have failed for this transaction..");

            if (redoCount == ProxyFactoryAbstract.getRedoRetry() - 1) {
              throw ex;
            }
          }
        }
      }
    }
    //End of Standard Error Handling Block
    return returnResult;
  }
  /**
   * Uses the same retry and redo rules as checkinList, but calls checkinResourceCondition and
   * casts to DResourceCondition.
   */
  @Override
public DResourceCondition checkinResourceCondition(long key, DTimestamp timestamp, DTrxInfo trxInfo)
      throws AlleviaServerException {
    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }

    //Start of Standard Error Handling Block
    boolean doRetry = true;
    DResourceCondition returnResult = null;
    Exception lastException = null;

    for (int redoCount = -1; (doRetry && redoCount < ProxyFactoryAbstract.getRedoRetry()); redoCount++ ) {
      if ( redoCount != -1 ) {
        long redoWait = getRandomInteger();
        EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (redoCount+1) + " times." +"(" + redoWait +"," + ProxyFactoryAbstract.getRedoRetry() + ")");
        try
        {
          Thread.sleep(redoWait);
        }
        catch (InterruptedException e)
        {
          e.printStackTrace();
        }
      }

      for (int count = 0; (doRetry && count < MAX_RETRY); count ++) {
        try
        {
          DResourceCondition result;
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
          FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

          result = port.checkinResourceCondition(key, timestamp, trxInfo);
          Object transferedResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
          returnResult = (result != null && transferedResult != null ? ((DResourceCondition)((Class)result.getClass()).cast(transferedResult)) : null);
          doRetry = false;
        } catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException ex) {
          com.allevia.plantops.common.exceptions.AlleviaServerException transformedException = ex.getFaultInfo();
          lastException = transformedException;
          String aMessageId = transformedException.getDError().getMessageId();
          aMessageId = aMessageId == null ? "" : aMessageId;
          if (aMessageId.equalsIgnoreCase("0501") || aMessageId.equalsIgnoreCase("0502")) {
            if (count < MAX_RETRY-1) {
              EventLog.logException(transformedException, this, ". Please ignore this error. This transaction is being re-executed " + (count+1) + " time(s).");
            }
            else {
              EventLog.logException(transformedException, this, ". All retries have failed for this transaction..");

              if (redoCount == ProxyFactoryAbstract.getRedoRetry() - 1) {
                throw transformedException;
              }
            }
          }
          else {
            throw transformedException;
          }
        } catch (Exception ex) {
          lastException = ex;
          String exMsg = ex.getMessage();
          exMsg = exMsg == null ? "" : exMsg.toUpperCase();
          if (   (exMsg.indexOf("DATABASE DEAD LOCK") < 0) &&
              (exMsg.indexOf("DATABASE TIMED OUT") < 0) && 
              (exMsg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0) ) {
            throw ex;
          }
          if (count < MAX_RETRY-1) {
            EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (count+1) + " times.");
          }
          else {
            EventLog.logException(ex, this, ". All retries have failed for this transaction..");

            if (redoCount == ProxyFactoryAbstract.getRedoRetry() - 1) {
              throw ex;
            }
          }
        }
      }
    }
    //End of Standard Error Handling Block
    return returnResult;
  }
    /**
     * Checks in a resource route through the remote port and retries on lock or timeout failures.
     * It returns null when the port returns null or when the client-side array fix yields null.
     */
    @Override
    public DResourceRoute checkinResourceRoute(long id, DTimestamp timestamp, DTrxInfo trxinfo) throws AlleviaServerException
    {
        // The check sits outside the retry loops, so a session that is not logged in is never
        // retried.
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        boolean complete = false;
        DResourceRoute result = null;
        Exception lastException = null;
        // The counter starts at -1 so the first round runs without the pause and log entry below.
        // A redo count of 0 gives exactly one round, and in that round i == -1 == redoRetry - 1,
        // so a final failure is thrown rather than dropped.
        for (int i = -1; !complete && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
            // Only redo rounds log the previous failure and wait first. That failure is the one
            // held in lastException from the round before.
            if (i != -1 ) {
                long rInt = getRandomInteger();
                EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "+(i+1)+" times.("+rInt+","+ProxyFactoryAbstract.getRedoRetry()+")");
                try {
                    // The pause length comes from getRandomInteger() and is taken as milliseconds
                    // by Thread.sleep. An interrupt is caught and printed, and the next round then
                    // starts at once.
                    Thread.sleep(rInt);
                }
                catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // The loop stops as soon as a call succeeds. On failure it only moves on when the
            // catch blocks below decide not to throw.
            for (int j = 0; !complete && j < MAX_RETRY; j++) {
        try {
                // Both arguments are passed through the server-side array fix again on every
                // attempt, not just once before the loops.
                FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
            FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxinfo);
                    result = port.checkinResourceRoute(id, timestamp, trxinfo);
            Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
            // The fixed object is cast to the runtime class of the raw result. If the fix returns
            // an object of another class, the ClassCastException lands in the generic catch below
            // and is rethrown unless its message matches a retryable text.
            result = result != null && fixed != null ? (DResourceRoute)result.getClass().cast(fixed) : null;
            // Setting this ends both loops, because each loop condition tests !complete.
            complete = true;
        }
        catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e) {
            // The wrapped fault's own AlleviaServerException is what gets logged and thrown,
            // never the transport wrapper.
            AlleviaServerException e1 = e.getFaultInfo();
                            lastException = e1;
            String msgID = e1.getDError().getMessageId();
                            // A missing message id becomes empty so the comparison cannot fail on
                            // null. Empty matches neither retryable id, so the fault is thrown at
                            // once.
                            if (msgID == null) msgID = "";
                            // Only ids 0501 and 0502, in any letter case, are retried. Any other
                            // server fault leaves the method on the first occurrence.
                            if (msgID.equalsIgnoreCase("0501") || msgID.equalsIgnoreCase("0502")) {
                                // Attempts before the last one only log and go round again.
                                if ( j < (MAX_RETRY-1))
                                    EventLog.logException(e1,this,". Please ignore this error. This transaction is being re-executed "+ (j+1)+" time(s).");
                                else {
                                    // After the last attempt of a round the fault is logged. It is
                                    // thrown only in the final redo round. In earlier rounds the
                                    // inner loop ends and the outer loop pauses and redoes the
                                    // call.
                                    EventLog.logException(e1,this,". All retries have failed for this transaction..");
                                    if ( i == (ProxyFactoryAbstract.getRedoRetry()-1))
                                        throw e1;
                                }
                            } else {
                                throw e1;
                            }
        } catch (Exception e){
                            // Kept so the next redo round can log it before pausing.
                            lastException = e;
                            String error = e.getMessage();
                            // A null message becomes empty so the upper-case search below cannot
                            // fail. An exception without a message is therefore never retried.
                            if (error == null) error = "";
                            error = error.toUpperCase();
                            // Retryable failures are recognised only by text in the message. The
                            // text is upper-cased first, so "Database dead lock", "database timed
                            // out" and a message naming java.lang.IllegalStateException all match.
                            if (error.indexOf("DATABASE DEAD LOCK")>=0 || error.indexOf("DATABASE TIMED OUT")>=0 || error.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0) {
                                if ( j < (MAX_RETRY-1))
                                    EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+ (j+1)+" times.");
                                else {
                                    // Same rule as for server faults: the exception is thrown only
                                    // after the last attempt of the last redo round.
                                    EventLog.logException(e,this,". All retries have failed for this transaction..");
                                    if ( i == (ProxyFactoryAbstract.getRedoRetry()-1))
                                        throw e;
                                }
                            } else {
        throw e;
                            }
                        }

    }
        }
        // Returns normally only after a successful call. A failure that is not retryable, or one
        // that is still retryable after the last round, leaves by exception instead.
        return result;
}
    /**
     * Checks in a route using the same login check, redo rounds and per-round attempts as
     * checkinResourceRoute. It returns null when the port or the client-side fix yields null.
     */
    @Override
    public DRoute checkinRoute(long id, DTimestamp timestamp, DTrxInfo trxinfo) throws AlleviaServerException
    {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        boolean complete = false;
        DRoute result = null;
        Exception lastException = null;
        // Rounds run from -1 up to getRedoRetry() - 1. Only rounds after the first pause for a
        // random time and log the last failure.
        for (int i = -1; !complete && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
            if (i != -1 ) {
                long rInt = getRandomInteger();
                EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "+(i+1)+" times.("+rInt+","+ProxyFactoryAbstract.getRedoRetry()+")");
                try {
                    Thread.sleep(rInt);
                }
                catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            for (int j = 0; !complete && j < MAX_RETRY; j++) {
        try {
                FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
            FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxinfo);
                    result = port.checkinRoute(id, timestamp, trxinfo);
            Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
            // The result keeps the runtime class of the raw reply. A mismatching fixed object
            // causes a ClassCastException that goes through the generic catch.
            result = result != null && fixed != null ? (DRoute)result.getClass().cast(fixed) : null;
            complete = true;
        }
        catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e) {
            AlleviaServerException e1 = e.getFaultInfo();
                            lastException = e1;
            String msgID = e1.getDError().getMessageId();
                            if (msgID == null) msgID = "";
                            // Only message ids 0501 and 0502 are retried. All other server faults,
                            // including those with no id, are thrown on the spot.
                            if (msgID.equalsIgnoreCase("0501") || msgID.equalsIgnoreCase("0502")) {
                                if ( j < (MAX_RETRY-1))
                                    EventLog.logException(e1,this,". Please ignore this error. This transaction is being re-executed "+ (j+1)+" time(s).");
                                else {
                                    EventLog.logException(e1,this,". All retries have failed for this transaction..");
                                    // Retries are exhausted only when both the inner attempt and
                                    // the outer round are the last ones.
                                    if ( i == (ProxyFactoryAbstract.getRedoRetry()-1))
                                        throw e1;
                                }
                            } else {
                                throw e1;
                            }
        } catch (Exception e){
                            lastException = e;
                            String error = e.getMessage();
                            if (error == null) error = "";
                            error = error.toUpperCase();
                            // Matching is done on the upper-cased message, so a null or empty
                            // message is never retried.
                            if (error.indexOf("DATABASE DEAD LOCK")>=0 || error.indexOf("DATABASE TIMED OUT")>=0 || error.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0) {
                                if ( j < (MAX_RETRY-1))
                                    EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+ (j+1)+" times.");
                                else {
                                    EventLog.logException(e,this,". All retries have failed for this transaction..");
                                    if ( i == (ProxyFactoryAbstract.getRedoRetry()-1))
                                        throw e;
                                }
                            } else {
        throw e;
                            }
                        }

    }
        }
        return result;
}
    /**
     * Checks in a route operation with the same retry scheme as the other check-in methods. It
     * returns null when the reply or its client-side fix is null.
     */
    @Override
    public DRouteOperation checkinRouteOperation(long id, DTimestamp timestamp, DTrxInfo trxinfo) throws AlleviaServerException
    {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        boolean complete = false;
        DRouteOperation result = null;
        Exception lastException = null;
        // A redo count of 2 gives three rounds of up to MAX_RETRY attempts each, with a random
        // pause before the second and third rounds.
        for (int i = -1; !complete && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
            if (i != -1 ) {
                long rInt = getRandomInteger();
                EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "+(i+1)+" times.("+rInt+","+ProxyFactoryAbstract.getRedoRetry()+")");
                try {
                    Thread.sleep(rInt);
                }
                catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            for (int j = 0; !complete && j < MAX_RETRY; j++) {
        try {
                FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
            FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxinfo);
                    result = port.checkinRouteOperation(id, timestamp, trxinfo);
            Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
            // The cast uses the raw reply's runtime class, so the fix must return an object of
            // that class or a subclass.
            result = result != null && fixed != null ? (DRouteOperation)result.getClass().cast(fixed) : null;
            complete = true;
        }
        catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e) {
            AlleviaServerException e1 = e.getFaultInfo();
                            lastException = e1;
            String msgID = e1.getDError().getMessageId();
                            if (msgID == null) msgID = "";
                            // Ids 0501 and 0502, in any case, are the only server faults that are
                            // re-executed.
                            if (msgID.equalsIgnoreCase("0501") || msgID.equalsIgnoreCase("0502")) {
                                if ( j < (MAX_RETRY-1))
                                    EventLog.logException(e1,this,". Please ignore this error. This transaction is being re-executed "+ (j+1)+" time(s).");
                                else {
                                    EventLog.logException(e1,this,". All retries have failed for this transaction..");
                                    // Before the final redo round, an exhausted round falls
                                    // through to the next redo instead of throwing.
                                    if ( i == (ProxyFactoryAbstract.getRedoRetry()-1))
                                        throw e1;
                                }
                            } else {
                                throw e1;
                            }
        } catch (Exception e){
                            lastException = e;
                            String error = e.getMessage();
                            if (error == null) error = "";
                            error = error.toUpperCase();
                            // Only dead lock, time out or IllegalStateException text in the
                            // message makes a non-server failure retryable.
                            if (error.indexOf("DATABASE DEAD LOCK")>=0 || error.indexOf("DATABASE TIMED OUT")>=0 || error.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0) {
                                if ( j < (MAX_RETRY-1))
                                    EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+ (j+1)+" times.");
                                else {
                                    EventLog.logException(e,this,". All retries have failed for this transaction..");
                                    if ( i == (ProxyFactoryAbstract.getRedoRetry()-1))
                                        throw e;
                                }
                            } else {
        throw e;
                            }
                        }

    }
        }
        return result;
}
    /**
     * Checks in a template recipe with the same retry scheme as the other check-in methods. It
     * returns null when the reply or its client-side fix is null.
     */
    @Override
    public DTemplateRecipe checkinTemplateRecipe(long id, DTimestamp timestamp, DTrxInfo trxinfo) throws AlleviaServerException
    {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        boolean complete = false;
        DTemplateRecipe result = null;
        Exception lastException = null;
        // The first round, i = -1, runs with no pause. Each later round logs lastException and
        // sleeps for getRandomInteger() milliseconds before trying again.
        for (int i = -1; !complete && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
            if (i != -1 ) {
                long rInt = getRandomInteger();
                EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "+(i+1)+" times.("+rInt+","+ProxyFactoryAbstract.getRedoRetry()+")");
                try {
                    Thread.sleep(rInt);
                }
                catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            for (int j = 0; !complete && j < MAX_RETRY; j++) {
        try {
                FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
            FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxinfo);
                    result = port.checkinTemplateRecipe(id, timestamp, trxinfo);
            Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
            // A null reply, or a null from the client-side fix, gives a null result that still
            // counts as complete.
            result = result != null && fixed != null ? (DTemplateRecipe)result.getClass().cast(fixed) : null;
            complete = true;
        }
        catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e) {
            AlleviaServerException e1 = e.getFaultInfo();
                            lastException = e1;
            String msgID = e1.getDError().getMessageId();
                            if (msgID == null) msgID = "";
                            // Server faults with other ids, or with no id, end the method on the
                            // first attempt.
                            if (msgID.equalsIgnoreCase("0501") || msgID.equalsIgnoreCase("0502")) {
                                if ( j < (MAX_RETRY-1))
                                    EventLog.logException(e1,this,". Please ignore this error. This transaction is being re-executed "+ (j+1)+" time(s).");
                                else {
                                    EventLog.logException(e1,this,". All retries have failed for this transaction..");
                                    // This is thrown only once all attempts in all redo rounds
                                    // have failed.
                                    if ( i == (ProxyFactoryAbstract.getRedoRetry()-1))
                                        throw e1;
                                }
                            } else {
                                throw e1;
                            }
        } catch (Exception e){
                            lastException = e;
                            String error = e.getMessage();
                            if (error == null) error = "";
                            error = error.toUpperCase();
                            // Messages are upper-cased before matching, so the test does not
                            // depend on letter case.
                            if (error.indexOf("DATABASE DEAD LOCK")>=0 || error.indexOf("DATABASE TIMED OUT")>=0 || error.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0) {
                                if ( j < (MAX_RETRY-1))
                                    EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+ (j+1)+" times.");
                                else {
                                    EventLog.logException(e,this,". All retries have failed for this transaction..");
                                    if ( i == (ProxyFactoryAbstract.getRedoRetry()-1))
                                        throw e;
                                }
                            } else {
        throw e;
                            }
                        }

    }
        }
        return result;
}
    /**
     * Checks in a test definition with the same retry scheme as the other check-in methods. It
     * returns null when the reply or its client-side fix is null.
     */
    @Override
    public DTestDefinition checkinTestDefinition(long id, DTimestamp timestamp, DTrxInfo trxinfo) throws AlleviaServerException
    {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        boolean complete = false;
        DTestDefinition result = null;
        Exception lastException = null;
        // Total attempts are (getRedoRetry() + 1) * MAX_RETRY. For example, a redo count of 1
        // gives 2 * 4 = 8 attempts.
        for (int i = -1; !complete && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
            if (i != -1 ) {
                long rInt = getRandomInteger();
                EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "+(i+1)+" times.("+rInt+","+ProxyFactoryAbstract.getRedoRetry()+")");
                try {
                    Thread.sleep(rInt);
                }
                catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            for (int j = 0; !complete && j < MAX_RETRY; j++) {
        try {
                FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
            FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxinfo);
                    result = port.checkinTestDefinition(id, timestamp, trxinfo);
            Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
            // The fixed object must share the raw reply's runtime class, or the cast fails inside
            // the try block.
            result = result != null && fixed != null ? (DTestDefinition)result.getClass().cast(fixed) : null;
            complete = true;
        }
        catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e) {
            AlleviaServerException e1 = e.getFaultInfo();
                            lastException = e1;
            String msgID = e1.getDError().getMessageId();
                            if (msgID == null) msgID = "";
                            // Only ids 0501 and 0502 cause the call to be re-executed.
                            if (msgID.equalsIgnoreCase("0501") || msgID.equalsIgnoreCase("0502")) {
                                if ( j < (MAX_RETRY-1))
                                    EventLog.logException(e1,this,". Please ignore this error. This transaction is being re-executed "+ (j+1)+" time(s).");
                                else {
                                    EventLog.logException(e1,this,". All retries have failed for this transaction..");
                                    // In earlier redo rounds the exhausted inner loop ends
                                    // quietly, and the outer loop then pauses before the next
                                    // round.
                                    if ( i == (ProxyFactoryAbstract.getRedoRetry()-1))
                                        throw e1;
                                }
                            } else {
                                throw e1;
                            }
        } catch (Exception e){
                            lastException = e;
                            String error = e.getMessage();
                            if (error == null) error = "";
                            error = error.toUpperCase();
                            // Any other failure text means the exception is rethrown on its first
                            // occurrence.
                            if (error.indexOf("DATABASE DEAD LOCK")>=0 || error.indexOf("DATABASE TIMED OUT")>=0 || error.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0) {
                                if ( j < (MAX_RETRY-1))
                                    EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+ (j+1)+" times.");
                                else {
                                    EventLog.logException(e,this,". All retries have failed for this transaction..");
                                    if ( i == (ProxyFactoryAbstract.getRedoRetry()-1))
                                        throw e;
                                }
                            } else {
        throw e;
                            }
                        }

    }
        }
        return result;
}
    /**
     * Checks out an AT definition with the same retry scheme as the check-in methods. It returns
     * null when the reply or its client-side fix is null.
     */
    @Override
    public DATDefinition checkoutATDefinition(long id, DTimestamp timestamp, DTrxInfo trxinfo) throws AlleviaServerException
    {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        boolean complete = false;
        DATDefinition result = null;
        Exception lastException = null;
        // The redo count is read from ProxyFactoryAbstract on every loop test and throw check, so
        // it is not fixed once the method starts.
        for (int i = -1; !complete && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
            if (i != -1 ) {
                long rInt = getRandomInteger();
                EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry "+(i+1)+" times.("+rInt+","+ProxyFactoryAbstract.getRedoRetry()+")");
                try {
                    Thread.sleep(rInt);
                }
                catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            for (int j = 0; !complete && j < MAX_RETRY; j++) {
        try {
                FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
            FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxinfo);
                    result = port.checkoutATDefinition(id, timestamp, trxinfo);
            Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);
            // A null reply or a null fixed object yields null without any retry.
            result = result != null && fixed != null ? (DATDefinition)result.getClass().cast(fixed) : null;
            complete = true;
        }
        catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e) {
            AlleviaServerException e1 = e.getFaultInfo();
                            lastException = e1;
            String msgID = e1.getDError().getMessageId();
                            if (msgID == null) msgID = "";
                            // Server faults other than 0501 and 0502 are thrown without retry.
                            if (msgID.equalsIgnoreCase("0501") || msgID.equalsIgnoreCase("0502")) {
                                if ( j < (MAX_RETRY-1))
                                    EventLog.logException(e1,this,". Please ignore this error. This transaction is being re-executed "+ (j+1)+" time(s).");
                                else {
                                    EventLog.logException(e1,this,". All retries have failed for this transaction..");
                                    // The fault is thrown only after the last attempt of the final
                                    // redo round.
                                    if ( i == (ProxyFactoryAbstract.getRedoRetry()-1))
                                        throw e1;
                                }
                            } else {
                                throw e1;
                            }
        } catch (Exception e){
                            lastException = e;
                            String error = e.getMessage();
                            if (error == null) error = "";
                            error = error.toUpperCase();
                            // Dead lock, time out and IllegalStateException texts are the only
                            // retryable messages, and they are matched case-insensitively.
                            if (error.indexOf("DATABASE DEAD LOCK")>=0 || error.indexOf("DATABASE TIMED OUT")>=0 || error.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION")>=0) {
                                if ( j < (MAX_RETRY-1))
                                    EventLog.logException(e,this,". Please ignore this error. This transaction is being re-executed "+ (j+1)+" times.");
                                else {
                                    EventLog.logException(e,this,". All retries have failed for this transaction..");
                                    if ( i == (ProxyFactoryAbstract.getRedoRetry()-1))
                                        throw e;
                                }
                            } else {
        throw e;
                            }
                        }

    }
        }
        return result;
}
	/***
	 * Checkout an ActivitySet.
	 * 
	 * @param elementID The Element ID for the ActivitySet
	 * @param checkoutDate The date of the checkout
	 * @param trxInfo a <code>DTrxInfo</code> representing the transaction this
	 *            is being done for.
	 * @return The ActivitySet requested
	 * @throws AlleviaServerException
	 */
	@Override
	public DActivitySet checkoutActivitySet(long elementID, DTimestamp checkoutDate, DTrxInfo trxInfo) throws AlleviaServerException {
		// Checked before any port call, so a call without a login never reaches the server and is
		// never retried.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		Object beanReturn = null;
		// Stays true until one port call succeeds. Both loops test it, so the first success ends
		// all retrying.
		boolean redo = true;
		// Holds the most recent failure, so the log line for the next outer pass can show what
		// caused the pause.
		Exception lastException = null;
		// Outer loop redoes the whole transaction after a random pause
		for (int i = -1; redo && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			// The first pass (i == -1) runs at once. Later passes wait first. If getRedoRetry()
			// returns 2, there are three passes (i = -1, 0, 1), so at most 3 × 4 = 12 port calls.
			if (i != -1) {
				long timeOut = getRandomInteger();
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (i + 1) + " times.(" + timeOut + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					// An interrupt only cuts the pause short. It is printed and swallowed, and the
					// next pass starts anyway.
					Thread.sleep(timeOut);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			// Inner pass: up to MAX_RETRY immediate attempts with no pause between them.
			for (int k = 0; redo && k < MAX_RETRY; k++) {
				try {
					// The arguments are fixed again on every attempt before they are sent, so the
					// same objects are passed through the fixer repeatedly.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(checkoutDate);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					beanReturn = port.checkoutActivitySet(elementID, checkoutDate, trxInfo);
					// Check the returned object and client side array issue
					Object cached = FixArrayWithNullElement.fixObjectArraysAttributesForClient(beanReturn);
					// The reply is kept only when both the raw reply and the fixed copy are
					// non-null. Casting through the reply's own runtime class fails with
					// ClassCastException if the fixer returns an object of a different class. That
					// exception is caught below and rethrown, because its message does not match a
					// retry phrase.
					beanReturn = (beanReturn != null && cached != null) ? (DActivitySet) beanReturn.getClass().cast(cached) : null;
					// Set only after the reply has been fixed. A failure inside the fixer
					// therefore counts as a failed attempt, not a success.
					redo = false;
				} catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e) {
					// The wrapped server exception is unwrapped, so callers always receive the
					// service's own AlleviaServerException, never the transport wrapper.
					AlleviaServerException ex = e.getFaultInfo();
					lastException = ex;
					String errorCode = ex.getDError().getMessageId();
					// A missing message id becomes "", which matches neither code, so the failure
					// is rethrown at once.
					if (errorCode == null) {
						errorCode = "";
					}
					// Only the message ids "0501" and "0502" are retried, compared without regard
					// to case. Any other server error leaves the method on the first attempt.
					if (errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502")) {
						// The attempt is logged as ignorable on every attempt of the pass except
						// the last.
						if (k < MAX_RETRY - 1) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (k + 1) + " time(s).");
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							// The last attempt of a pass throws only on the final outer pass.
							// Otherwise the inner loop ends with redo still true, and the outer
							// loop pauses and starts a new pass. If getRedoRetry() returns 0, the
							// only pass has i == -1 == 0 - 1, so it throws after 4 attempts.
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw ex;
							}
						}
					} else {
						throw ex;
					}
				} catch (Exception e) {
					lastException = e;
					// A null message becomes "", so an exception without a message is never
					// retried.
					String errorMessage = e.getMessage();
					if (errorMessage == null) {
						errorMessage = "";
					}
					// Upper-cased so that the phrase test below ignores case.
					errorMessage = errorMessage.toUpperCase();
					// Retry is chosen by text found anywhere in the message. An
					// IllegalStateException counts only when its class name appears inside the
					// message text, not through its own type.
					if (errorMessage.indexOf("DATABASE DEAD LOCK") >= 0 || errorMessage.indexOf("DATABASE TIMED OUT") >= 0 || errorMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (k < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (k + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							// Same rule as for server codes: rethrow only at the end of the final
							// outer pass.
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw e;
							}
						}
					} else {
						// Any other exception, runtime or checked, leaves the method immediately
						// with no further attempts.
						throw e;
					}
				}
			}
		}
		// This can be null when the port returned null or the fixer returned null. Every failure
		// path above throws, so a normal return always follows a successful call.
		return (DActivitySet) beanReturn;
	}
	/***
	 * Checkout an AddOn.
	 * 
	 * @param elementID The Element ID for the AddOn
	 * @param checkoutDate The date of the checkout
	 * @param trxInfo a <code>DTrxInfo</code> representing the transaction this
	 *            is being done for.
	 * @return The AddOn requested
	 * @throws AlleviaServerException
	 */
	@Override
	public DAddOn checkoutAddOn(long elementID, DTimestamp checkoutDate, DTrxInfo trxInfo) throws AlleviaServerException {
		// Same login precondition as the other checkout methods.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		Object beanReturn = null;
		boolean redo = true;
		Exception lastException = null;
		// Outer loop redoes the whole transaction after a random pause
		for (int i = -1; redo && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			if (i != -1) {
				long timeOut = getRandomInteger();
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (i + 1) + " times.(" + timeOut + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(timeOut);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (int k = 0; redo && k < MAX_RETRY; k++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(checkoutDate);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					beanReturn = port.checkoutAddOn(elementID, checkoutDate, trxInfo);
					// Check the returned object and client side array issue
					Object cached = FixArrayWithNullElement.fixObjectArraysAttributesForClient(beanReturn);
					// A null reply or a null fixed copy produces a null AddOn. A fixed copy of
					// another class throws ClassCastException and is not retried.
					beanReturn = (beanReturn != null && cached != null) ? (DAddOn) beanReturn.getClass().cast(cached) : null;
					redo = false;
				} catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e) {
					AlleviaServerException ex = e.getFaultInfo();
					lastException = ex;
					String errorCode = ex.getDError().getMessageId();
					if (errorCode == null) {
						errorCode = "";
					}
					// Only "0501" and "0502" are retried. Any other message id is rethrown on the
					// first attempt.
					if (errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502")) {
						if (k < MAX_RETRY - 1) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (k + 1) + " time(s).");
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw ex;
							}
						}
					} else {
						throw ex;
					}
				} catch (Exception e) {
					lastException = e;
					String errorMessage = e.getMessage();
					if (errorMessage == null) {
						errorMessage = "";
					}
					errorMessage = errorMessage.toUpperCase();
					// Retry depends on message text, not exception type. Messages without these
					// phrases propagate at once.
					if (errorMessage.indexOf("DATABASE DEAD LOCK") >= 0 || errorMessage.indexOf("DATABASE TIMED OUT") >= 0 || errorMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (k < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (k + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw e;
							}
						}
					} else {
						throw e;
					}
				}
			}
		}
		return (DAddOn) beanReturn;
	}
	/***
	 * Checkout an Application.
	 * 
	 * @param elementID The Element ID for the Application
	 * @param checkoutDate The date of the checkout
	 * @param trxInfo a <code>DTrxInfo</code> representing the transaction this
	 *            is being done for.
	 * @return The Application requested
	 * @throws AlleviaServerException
	 */
	@Override
	public DApplication checkoutApplication(long elementID, DTimestamp checkoutDate, DTrxInfo trxInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		Object beanReturn = null;
		boolean redo = true;
		Exception lastException = null;
		// Outer loop redoes the whole transaction after a random pause
		for (int i = -1; redo && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			if (i != -1) {
				long timeOut = getRandomInteger();
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (i + 1) + " times.(" + timeOut + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(timeOut);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (int k = 0; redo && k < MAX_RETRY; k++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(checkoutDate);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					beanReturn = port.checkoutApplication(elementID, checkoutDate, trxInfo);
					// Check the returned object and client side array issue
					Object cached = FixArrayWithNullElement.fixObjectArraysAttributesForClient(beanReturn);
					// The fixed copy is accepted only if it has the reply's runtime class.
					beanReturn = (beanReturn != null && cached != null) ? (DApplication) beanReturn.getClass().cast(cached) : null;
					redo = false;
				} catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e) {
					AlleviaServerException ex = e.getFaultInfo();
					lastException = ex;
					String errorCode = ex.getDError().getMessageId();
					if (errorCode == null) {
						errorCode = "";
					}
					if (errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502")) {
						if (k < MAX_RETRY - 1) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (k + 1) + " time(s).");
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							// Throws only on the last attempt of the final pass. Earlier exhausted
							// passes continue after a pause.
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw ex;
							}
						}
					} else {
						throw ex;
					}
				} catch (Exception e) {
					lastException = e;
					String errorMessage = e.getMessage();
					if (errorMessage == null) {
						errorMessage = "";
					}
					errorMessage = errorMessage.toUpperCase();
					if (errorMessage.indexOf("DATABASE DEAD LOCK") >= 0 || errorMessage.indexOf("DATABASE TIMED OUT") >= 0 || errorMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (k < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (k + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw e;
							}
						}
					} else {
						throw e;
					}
				}
			}
		}
		return (DApplication) beanReturn;
	}
	/***
	 * Checkout a Checklist Definition.
	 * 
	 * @param elementID The Element ID for the Checklist Definition.
	 * @param checkoutDate The date of the checkout
	 * @param trxInfo a <code>DTrxInfo</code> representing the transaction this
	 *            is being done for.
	 * @return The Checklist Definition requested
	 * @throws AlleviaServerException
	 */
	@Override
	public DChecklistDefinition checkoutChecklist(long elementID, DTimestamp checkoutDate, DTrxInfo trxInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		Object beanReturn = null;
		boolean redo = true;
		Exception lastException = null;
		// Outer loop redoes the whole transaction after a random pause
		for (int i = -1; redo && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			if (i != -1) {
				long timeOut = getRandomInteger();
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (i + 1) + " times.(" + timeOut + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(timeOut);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (int k = 0; redo && k < MAX_RETRY; k++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(checkoutDate);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					beanReturn = port.checkoutChecklist(elementID, checkoutDate, trxInfo);
					// Check the returned object and client side array issue
					Object cached = FixArrayWithNullElement.fixObjectArraysAttributesForClient(beanReturn);
					// A null result from the port or the fixer returns a null checklist
					// definition, not an error.
					beanReturn = (beanReturn != null && cached != null) ? (DChecklistDefinition) beanReturn.getClass().cast(cached) : null;
					redo = false;
				} catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e) {
					AlleviaServerException ex = e.getFaultInfo();
					lastException = ex;
					String errorCode = ex.getDError().getMessageId();
					if (errorCode == null) {
						errorCode = "";
					}
					if (errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502")) {
						if (k < MAX_RETRY - 1) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (k + 1) + " time(s).");
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							// Final-pass rethrow. On earlier passes the failure is only logged and
							// kept in lastException for the next pause message.
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw ex;
							}
						}
					} else {
						throw ex;
					}
				} catch (Exception e) {
					lastException = e;
					String errorMessage = e.getMessage();
					if (errorMessage == null) {
						errorMessage = "";
					}
					errorMessage = errorMessage.toUpperCase();
					if (errorMessage.indexOf("DATABASE DEAD LOCK") >= 0 || errorMessage.indexOf("DATABASE TIMED OUT") >= 0 || errorMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (k < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (k + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw e;
							}
						}
					} else {
						throw e;
					}
				}
			}
		}
		return (DChecklistDefinition) beanReturn;
	}
	/***
	 * Checkout a DCS Definition.
	 * 
	 * @param elementID The Element ID for the DCS Definition.
	 * @param checkoutDate The date of the checkout
	 * @param trxInfo a <code>DTrxInfo</code> representing the transaction this
	 *            is being done for.
	 * @return The DCS Definition requested
	 * @throws AlleviaServerException
	 */
	@Override
	public DDCSDefinition checkoutDCSDefinition(long elementID, DTimestamp checkoutDate, DTrxInfo trxInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		Object beanReturn = null;
		boolean redo = true;
		Exception lastException = null;
		// Outer loop redoes the whole transaction after a random pause
		for (int i = -1; redo && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			if (i != -1) {
				long timeOut = getRandomInteger();
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (i + 1) + " times.(" + timeOut + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(timeOut);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (int k = 0; redo && k < MAX_RETRY; k++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(checkoutDate);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					beanReturn = port.checkoutDCSDefinition(elementID, checkoutDate, trxInfo);
					// Check the returned object and client side array issue
					Object cached = FixArrayWithNullElement.fixObjectArraysAttributesForClient(beanReturn);
					// Same class-preserving cast as the other methods. A mismatch throws
					// ClassCastException and is not retried.
					beanReturn = (beanReturn != null && cached != null) ? (DDCSDefinition) beanReturn.getClass().cast(cached) : null;
					redo = false;
				} catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e) {
					AlleviaServerException ex = e.getFaultInfo();
					lastException = ex;
					String errorCode = ex.getDError().getMessageId();
					if (errorCode == null) {
						errorCode = "";
					}
					if (errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502")) {
						if (k < MAX_RETRY - 1) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (k + 1) + " time(s).");
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw ex;
							}
						}
					} else {
						throw ex;
					}
				} catch (Exception e) {
					lastException = e;
					String errorMessage = e.getMessage();
					if (errorMessage == null) {
						errorMessage = "";
					}
					errorMessage = errorMessage.toUpperCase();
					// Same phrase-based retry test. Everything else propagates on the first
					// attempt.
					if (errorMessage.indexOf("DATABASE DEAD LOCK") >= 0 || errorMessage.indexOf("DATABASE TIMED OUT") >= 0 || errorMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (k < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (k + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw e;
							}
						}
					} else {
						throw e;
					}
				}
			}
		}
		return (DDCSDefinition) beanReturn;
	}
	/***
	 * Checkout a DataDictionaryClass.
	 * 
	 * @param elementID The Element ID for the DataDictionaryClass.
	 * @param checkoutDate The date of the checkout
	 * @param trxInfo a <code>DTrxInfo</code> representing the transaction this
	 *            is being done for.
	 * @return The DataDictionaryClass requested
	 * @throws AlleviaServerException
	 */
	@Override
	public DDataDictionaryClass checkoutDataDictionaryClass(long elementID, DTimestamp checkoutDate, DTrxInfo trxInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		Object beanReturn = null;
		boolean redo = true;
		Exception lastException = null;
		// Outer loop redoes the whole transaction after a random pause
		for (int i = -1; redo && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
			if (i != -1) {
				long timeOut = getRandomInteger();
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (i + 1) + " times.(" + timeOut + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(timeOut);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (int k = 0; redo && k < MAX_RETRY; k++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(checkoutDate);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
					beanReturn = port.checkoutDataDictionaryClass(elementID, checkoutDate, trxInfo);
					// Check the returned object and client side array issue
					Object cached = FixArrayWithNullElement.fixObjectArraysAttributesForClient(beanReturn);
					// A null from either the port or the fixer yields a null data dictionary
					// class.
					beanReturn = (beanReturn != null && cached != null) ? (DDataDictionaryClass) beanReturn.getClass().cast(cached) : null;
					redo = false;
				} catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e) {
					AlleviaServerException ex = e.getFaultInfo();
					lastException = ex;
					String errorCode = ex.getDError().getMessageId();
					if (errorCode == null) {
						errorCode = "";
					}
					if (errorCode.equalsIgnoreCase("0501") || errorCode.equalsIgnoreCase("0502")) {
						if (k < MAX_RETRY - 1) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed " + (k + 1) + " time(s).");
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw ex;
							}
						}
					} else {
						throw ex;
					}
				} catch (Exception e) {
					lastException = e;
					String errorMessage = e.getMessage();
					if (errorMessage == null) {
						errorMessage = "";
					}
					errorMessage = errorMessage.toUpperCase();
					if (errorMessage.indexOf("DATABASE DEAD LOCK") >= 0 || errorMessage.indexOf("DATABASE TIMED OUT") >= 0 || errorMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (k < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (k + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							// Throws only at the final pass's last attempt. Otherwise the outer
							// loop pauses and tries again.
							if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw e;
							}
						}
					} else {
						throw e;
					}
				}
			}
		}
		return (DDataDictionaryClass) beanReturn;
	}
    /**
     * Checks out a form by id with the retry rules described on the class. A server fault's
     * wrapper is unwrapped with getFaultInfo() before it is rethrown, so callers see the common
     * AlleviaServerException.
     */
    public DForm checkoutForm(long id, DTimestamp timeStamp, DTrxInfo info) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        boolean shouldRetry = true;
        DForm retVal = null;
        Exception thrownException = null;
        // The outer pass starts at -1 so the first pass runs without a sleep, giving
        // getRedoRetry() + 1 passes in all. Each pass makes up to MAX_RETRY calls. With a redo
        // retry of 2 that is 3 passes of 4 calls, so at most 12 server calls. If getRedoRetry() is
        // below 0, the loop body never runs and null is returned without any call.
        for (int redoLoopCount = -1; shouldRetry && redoLoopCount < ProxyFactoryAbstract.getRedoRetry(); redoLoopCount++) {
            if (redoLoopCount != -1) {
                // The sleep is random so that clients that failed together do not all call again
                // at the same moment. thrownException holds the failure that ended the previous
                // pass, so the log names the cause of this redo.
                long sleepTime = getRandomInteger();
                EventLog.logException(thrownException, this, " Please ignore this error. This transaction is redo retry " + (redoLoopCount + 1) + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(sleepTime);
                } catch (InterruptedException ee1) {
                    ee1.printStackTrace();
                }
            }
            for (int i = 0; shouldRetry && i < MAX_RETRY; i++) {
                try {
                    // The arguments are adjusted again before every attempt, not once before the
                    // loop, so each call, including retries, sends them in server form.
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(timeStamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
                    retVal = port.checkoutForm(id, timeStamp, info);
                    Object tmp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
                    // The result is null when either the server result or the adjusted copy is
                    // null. getClass().cast keeps the runtime class of the returned object rather
                    // than the declared type.
                    retVal = retVal != null && tmp != null ? (DForm) retVal.getClass().cast(tmp) : null;
                    shouldRetry = false;
                } catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException dwe) {
                    AlleviaServerException mdwe = dwe.getFaultInfo();
                    thrownException = mdwe;
                    String dweErrorMessageID = mdwe.getDError().getMessageId();
                    if (dweErrorMessageID == null) {
                        // A fault without a message id is treated as "", which is not one of the
                        // retryable ids, so it is thrown at once.
                        dweErrorMessageID = "";
                    }
                    // Only faults with message id 0501 or 0502 (case is ignored) are retried.
                    // Every other server fault leaves the method on the first attempt.
                    if (!dweErrorMessageID.equalsIgnoreCase("0501") && !dweErrorMessageID.equalsIgnoreCase("0502")) throw mdwe;
                    // On attempts 0 to MAX_RETRY - 2 the fault is only logged and the call is
                    // repeated at once, without a sleep. The wait happens only between outer
                    // passes.
                    if (i < MAX_RETRY - 1) {
                        EventLog.logException(mdwe, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                        continue;
                    }
                    EventLog.logException(mdwe, this, ". All retries have failed for this transaction..");
                    // Leaving the inner loop here starts the next outer pass, which sleeps a
                    // random time first. Only the last outer pass, where redoLoopCount equals
                    // getRedoRetry() - 1, rethrows. With a redo retry of 0 the single pass at -1
                    // is already the last one, so the fault is thrown after MAX_RETRY calls.
                    if (redoLoopCount != ProxyFactoryAbstract.getRedoRetry() - 1) break;
                    throw mdwe;
                } catch (Exception ee) {
                    thrownException = ee;
                    String s2;
                    String oraclelocationError = ee.getMessage();
                    if (oraclelocationError == null) {
                        // A null message is treated as "" so the text checks below cannot fail,
                        // and such an exception is rethrown at once.
                        oraclelocationError = "";
                    }
                    // The text is upper-cased first, so these matches ignore case. Only a dead
                    // lock, a time-out or an IllegalStateException named in the message makes a
                    // failure retryable.
                    if ((s2 = oraclelocationError.toUpperCase()).indexOf("DATABASE DEAD LOCK") >= 0 || s2.indexOf("DATABASE TIMED OUT") >= 0 || s2.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(ee, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
                            continue;
                        }
                        EventLog.logException(ee, this, ". All retries have failed for this transaction..");
                        if (redoLoopCount != ProxyFactoryAbstract.getRedoRetry() - 1) break;
                        throw ee;
                    }
                    // Any other exception, including one from adjusting the arguments or the
                    // result, ends the method without a retry.
                    throw ee;
                }
            }
        }
        // The value is null only when the call returned null, the adjusted copy was null, or no
        // call was made.
        return retVal;
    }
    /**
     * Checks out a generic object. It uses the same two-level retry as checkoutForm: up to
     * MAX_RETRY quick calls per pass, and a random sleep between passes.
     */
    public DGeneric checkoutGeneric(long id, DTimestamp timeStamp, DTrxInfo info) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        boolean shouldRetry = true;
        DGeneric retVal = null;
        Exception thrownException = null;
        // As in checkoutForm, the pass counter starts at -1, so there is no sleep before the first
        // call.
        for (int redoLoopCount = -1; shouldRetry && redoLoopCount < ProxyFactoryAbstract.getRedoRetry(); redoLoopCount++) {
            if (redoLoopCount != -1) {
                long sleepTime = getRandomInteger();
                EventLog.logException(thrownException, this, " Please ignore this error. This transaction is redo retry " + (redoLoopCount + 1) + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(sleepTime);
                } catch (InterruptedException ee1) {
                    ee1.printStackTrace();
                }
            }
            for (int i = 0; shouldRetry && i < MAX_RETRY; i++) {
                try {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(timeStamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
                    retVal = port.checkoutGeneric(id, timeStamp, info);
                    Object tmp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
                    // The result is null if either the server result or the adjusted copy is null.
                    retVal = retVal != null && tmp != null ? (DGeneric) retVal.getClass().cast(tmp) : null;
                    shouldRetry = false;
                } catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException dwe) {
                    AlleviaServerException mdwe = dwe.getFaultInfo();
                    thrownException = mdwe;
                    String dweErrorMessageID = mdwe.getDError().getMessageId();
                    if (dweErrorMessageID == null) {
                        dweErrorMessageID = "";
                    }
                    if (!dweErrorMessageID.equalsIgnoreCase("0501") && !dweErrorMessageID.equalsIgnoreCase("0502")) throw mdwe;
                    if (i < MAX_RETRY - 1) {
                        EventLog.logException(mdwe, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                        continue;
                    }
                    EventLog.logException(mdwe, this, ". All retries have failed for this transaction..");
                    // This moves to the next outer pass unless this pass is the last one, in which
                    // case the fault is thrown.
                    if (redoLoopCount != ProxyFactoryAbstract.getRedoRetry() - 1) break;
                    throw mdwe;
                } catch (Exception ee) {
                    thrownException = ee;
                    String s2;
                    String oraclelocationError = ee.getMessage();
                    if (oraclelocationError == null) {
                        oraclelocationError = "";
                    }
                    if ((s2 = oraclelocationError.toUpperCase()).indexOf("DATABASE DEAD LOCK") >= 0 || s2.indexOf("DATABASE TIMED OUT") >= 0 || s2.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(ee, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
                            continue;
                        }
                        EventLog.logException(ee, this, ". All retries have failed for this transaction..");
                        if (redoLoopCount != ProxyFactoryAbstract.getRedoRetry() - 1) break;
                        throw ee;
                    }
                    throw ee;
                }
            }
        }
        return retVal;
    }
    /**
     * Checks out a hierarchy. It uses the same retry rules as checkoutForm and the same retryable
     * ids and message texts.
     */
    public DHierarchy checkoutHierarchy(long id, DTimestamp timeStamp, DTrxInfo info) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        boolean shouldRetry = true;
        DHierarchy retVal = null;
        Exception thrownException = null;
        // Up to (getRedoRetry() + 1) * MAX_RETRY calls are made before a retryable failure is
        // thrown.
        for (int redoLoopCount = -1; shouldRetry && redoLoopCount < ProxyFactoryAbstract.getRedoRetry(); redoLoopCount++) {
            if (redoLoopCount != -1) {
                long sleepTime = getRandomInteger();
                EventLog.logException(thrownException, this, " Please ignore this error. This transaction is redo retry " + (redoLoopCount + 1) + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(sleepTime);
                } catch (InterruptedException ee1) {
                    ee1.printStackTrace();
                }
            }
            for (int i = 0; shouldRetry && i < MAX_RETRY; i++) {
                try {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(timeStamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
                    retVal = port.checkoutHierarchy(id, timeStamp, info);
                    Object tmp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
                    // The result is null if either the server result or the adjusted copy is null.
                    retVal = retVal != null && tmp != null ? (DHierarchy) retVal.getClass().cast(tmp) : null;
                    shouldRetry = false;
                } catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException dwe) {
                    AlleviaServerException mdwe = dwe.getFaultInfo();
                    thrownException = mdwe;
                    String dweErrorMessageID = mdwe.getDError().getMessageId();
                    if (dweErrorMessageID == null) {
                        dweErrorMessageID = "";
                    }
                    if (!dweErrorMessageID.equalsIgnoreCase("0501") && !dweErrorMessageID.equalsIgnoreCase("0502")) throw mdwe;
                    if (i < MAX_RETRY - 1) {
                        EventLog.logException(mdwe, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                        continue;
                    }
                    EventLog.logException(mdwe, this, ". All retries have failed for this transaction..");
                    // This moves to the next outer pass unless this pass is the last one, in which
                    // case the fault is thrown.
                    if (redoLoopCount != ProxyFactoryAbstract.getRedoRetry() - 1) break;
                    throw mdwe;
                } catch (Exception ee) {
                    thrownException = ee;
                    String s2;
                    String oraclelocationError = ee.getMessage();
                    if (oraclelocationError == null) {
                        oraclelocationError = "";
                    }
                    if ((s2 = oraclelocationError.toUpperCase()).indexOf("DATABASE DEAD LOCK") >= 0 || s2.indexOf("DATABASE TIMED OUT") >= 0 || s2.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(ee, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
                            continue;
                        }
                        EventLog.logException(ee, this, ". All retries have failed for this transaction..");
                        if (redoLoopCount != ProxyFactoryAbstract.getRedoRetry() - 1) break;
                        throw ee;
                    }
                    throw ee;
                }
            }
        }
        return retVal;
    }
    /**
     * Checks out a label data definition. It uses the same retry rules as checkoutForm.
     */
    public DLabelDataDefinition checkoutLabelDataDefinition(long id, DTimestamp timeStamp, DTrxInfo info) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        boolean shouldRetry = true;
        DLabelDataDefinition retVal = null;
        Exception thrownException = null;
        // As in checkoutForm, the pass counter starts at -1, so there is no sleep before the first
        // call.
        for (int redoLoopCount = -1; shouldRetry && redoLoopCount < ProxyFactoryAbstract.getRedoRetry(); redoLoopCount++) {
            if (redoLoopCount != -1) {
                long sleepTime = getRandomInteger();
                EventLog.logException(thrownException, this, " Please ignore this error. This transaction is redo retry " + (redoLoopCount + 1) + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(sleepTime);
                } catch (InterruptedException ee1) {
                    ee1.printStackTrace();
                }
            }
            for (int i = 0; shouldRetry && i < MAX_RETRY; i++) {
                try {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(timeStamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
                    retVal = port.checkoutLabelDataDefinition(id, timeStamp, info);
                    Object tmp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
                    // The result is null if either the server result or the adjusted copy is null.
                    retVal = retVal != null && tmp != null ? (DLabelDataDefinition) retVal.getClass().cast(tmp) : null;
                    shouldRetry = false;
                } catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException dwe) {
                    AlleviaServerException mdwe = dwe.getFaultInfo();
                    thrownException = mdwe;
                    String dweErrorMessageID = mdwe.getDError().getMessageId();
                    if (dweErrorMessageID == null) {
                        dweErrorMessageID = "";
                    }
                    if (!dweErrorMessageID.equalsIgnoreCase("0501") && !dweErrorMessageID.equalsIgnoreCase("0502")) throw mdwe;
                    if (i < MAX_RETRY - 1) {
                        EventLog.logException(mdwe, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                        continue;
                    }
                    EventLog.logException(mdwe, this, ". All retries have failed for this transaction..");
                    // This moves to the next outer pass unless this pass is the last one, in which
                    // case the fault is thrown.
                    if (redoLoopCount != ProxyFactoryAbstract.getRedoRetry() - 1) break;
                    throw mdwe;
                } catch (Exception ee) {
                    thrownException = ee;
                    String s2;
                    String oraclelocationError = ee.getMessage();
                    if (oraclelocationError == null) {
                        oraclelocationError = "";
                    }
                    if ((s2 = oraclelocationError.toUpperCase()).indexOf("DATABASE DEAD LOCK") >= 0 || s2.indexOf("DATABASE TIMED OUT") >= 0 || s2.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(ee, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
                            continue;
                        }
                        EventLog.logException(ee, this, ". All retries have failed for this transaction..");
                        if (redoLoopCount != ProxyFactoryAbstract.getRedoRetry() - 1) break;
                        throw ee;
                    }
                    throw ee;
                }
            }
        }
        return retVal;
    }
    /**
     * Checks out a label design. It uses the same retry rules as checkoutForm.
     */
    public DLabelDesign checkoutLabelDesign(long id, DTimestamp timeStamp, DTrxInfo info) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        boolean shouldRetry = true;
        DLabelDesign retVal = null;
        Exception thrownException = null;
        // As in checkoutForm, the pass counter starts at -1, so there is no sleep before the first
        // call.
        for (int redoLoopCount = -1; shouldRetry && redoLoopCount < ProxyFactoryAbstract.getRedoRetry(); redoLoopCount++) {
            if (redoLoopCount != -1) {
                long sleepTime = getRandomInteger();
                EventLog.logException(thrownException, this, " Please ignore this error. This transaction is redo retry " + (redoLoopCount + 1) + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(sleepTime);
                } catch (InterruptedException ee1) {
                    ee1.printStackTrace();
                }
            }
            for (int i = 0; shouldRetry && i < MAX_RETRY; i++) {
                try {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(timeStamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
                    retVal = port.checkoutLabelDesign(id, timeStamp, info);
                    Object tmp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
                    // The result is null if either the server result or the adjusted copy is null.
                    retVal = retVal != null && tmp != null ? (DLabelDesign) retVal.getClass().cast(tmp) : null;
                    shouldRetry = false;
                } catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException dwe) {
                    AlleviaServerException mdwe = dwe.getFaultInfo();
                    thrownException = mdwe;
                    String dweErrorMessageID = mdwe.getDError().getMessageId();
                    if (dweErrorMessageID == null) {
                        dweErrorMessageID = "";
                    }
                    if (!dweErrorMessageID.equalsIgnoreCase("0501") && !dweErrorMessageID.equalsIgnoreCase("0502")) throw mdwe;
                    if (i < MAX_RETRY - 1) {
                        EventLog.logException(mdwe, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                        continue;
                    }
                    EventLog.logException(mdwe, this, ". All retries have failed for this transaction..");
                    // This moves to the next outer pass unless this pass is the last one, in which
                    // case the fault is thrown.
                    if (redoLoopCount != ProxyFactoryAbstract.getRedoRetry() - 1) break;
                    throw mdwe;
                } catch (Exception ee) {
                    thrownException = ee;
                    String s2;
                    String oraclelocationError = ee.getMessage();
                    if (oraclelocationError == null) {
                        oraclelocationError = "";
                    }
                    if ((s2 = oraclelocationError.toUpperCase()).indexOf("DATABASE DEAD LOCK") >= 0 || s2.indexOf("DATABASE TIMED OUT") >= 0 || s2.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(ee, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
                            continue;
                        }
                        EventLog.logException(ee, this, ". All retries have failed for this transaction..");
                        if (redoLoopCount != ProxyFactoryAbstract.getRedoRetry() - 1) break;
                        throw ee;
                    }
                    throw ee;
                }
            }
        }
        return retVal;
    }
    /**
     * Checks out a library. It uses the same retry rules as checkoutForm.
     */
    public DLibrary checkoutLibrary(long id, DTimestamp timeStamp, DTrxInfo info) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        boolean shouldRetry = true;
        DLibrary retVal = null;
        Exception thrownException = null;
        // As in checkoutForm, the pass counter starts at -1, so there is no sleep before the first
        // call.
        for (int redoLoopCount = -1; shouldRetry && redoLoopCount < ProxyFactoryAbstract.getRedoRetry(); redoLoopCount++) {
            if (redoLoopCount != -1) {
                long sleepTime = getRandomInteger();
                EventLog.logException(thrownException, this, " Please ignore this error. This transaction is redo retry " + (redoLoopCount + 1) + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
                try {
                    Thread.sleep(sleepTime);
                } catch (InterruptedException ee1) {
                    ee1.printStackTrace();
                }
            }
            for (int i = 0; shouldRetry && i < MAX_RETRY; i++) {
                try {
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(timeStamp);
                    FixArrayWithNullElement.fixObjectArraysAttributesForServer(info);
                    retVal = port.checkoutLibrary(id, timeStamp, info);
                    Object tmp = FixArrayWithNullElement.fixObjectArraysAttributesForClient(retVal);
                    // The result is null if either the server result or the adjusted copy is null.
                    retVal = retVal != null && tmp != null ? (DLibrary) retVal.getClass().cast(tmp) : null;
                    shouldRetry = false;
                } catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException dwe) {
                    AlleviaServerException mdwe = dwe.getFaultInfo();
                    thrownException = mdwe;
                    String dweErrorMessageID = mdwe.getDError().getMessageId();
                    if (dweErrorMessageID == null) {
                        dweErrorMessageID = "";
                    }
                    if (!dweErrorMessageID.equalsIgnoreCase("0501") && !dweErrorMessageID.equalsIgnoreCase("0502")) throw mdwe;
                    if (i < MAX_RETRY - 1) {
                        EventLog.logException(mdwe, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " time(s).");
                        continue;
                    }
                    EventLog.logException(mdwe, this, ". All retries have failed for this transaction..");
                    // This moves to the next outer pass unless this pass is the last one, in which
                    // case the fault is thrown.
                    if (redoLoopCount != ProxyFactoryAbstract.getRedoRetry() - 1) break;
                    throw mdwe;
                } catch (Exception ee) {
                    thrownException = ee;
                    String s2;
                    String oraclelocationError = ee.getMessage();
                    if (oraclelocationError == null) {
                        oraclelocationError = "";
                    }
                    if ((s2 = oraclelocationError.toUpperCase()).indexOf("DATABASE DEAD LOCK") >= 0 || s2.indexOf("DATABASE TIMED OUT") >= 0 || s2.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
                        if (i < MAX_RETRY - 1) {
                            EventLog.logException(ee, this, ". Please ignore this error. This transaction is being re-executed " + (i + 1) + " times.");
                            continue;
                        }
                        EventLog.logException(ee, this, ". All retries have failed for this transaction..");
                        if (redoLoopCount != ProxyFactoryAbstract.getRedoRetry() - 1) break;
                        throw ee;
                    }
                    throw ee;
                }
            }
        }
        return retVal;
    }
/**
	 * Re-executes the call when the server reports a dead lock or time out.
	 * The inner loop retries up to MAX_RETRY times; when all those retries fail,
	 * the outer loop waits a random period and redoes the whole round, up to
	 * the redo retry count of the proxy factory, before the exception is thrown
	 * to the client.
	 */
	@Override
	public DList checkoutList(long prototypeUID, DTimestamp timeStamp,
			DTrxInfo transaction) throws AlleviaServerException {

		    	   // The login check comes before the retry loops, so an unauthenticated call
		    	   // fails at once and is never retried or logged as a dead lock.
		    	   if(!loggedIn){
		    		   throw new RuntimeException("Not logged in");
		    	   }
		
		    	  // Stays true until one call succeeds. Both loop conditions test it, so a success
		    	  // ends the inner and the outer loop together.
		    	  boolean bDeadLockExcepton  = true; 
		    	  DList ret = null;
		    	  // Holds the last retryable failure so the next redo round can log why it is
		    	  // running again.
		    	  Exception lastDeadLockException = null;
		    	 
		    		  //outer re-do loop
		    		   for(int redoCount = -1; bDeadLockExcepton==true && redoCount < ProxyFactoryAbstract.getRedoRetry() ; redoCount++){
		    	   //every redo round after the first waits a random period first
		    	   if(redoCount != -1){
			    	   // The wait is random so clients that dead locked on the same rows are less
			    	   // likely to collide again in step.
			    	   long randomNumber = getRandomInteger();
			    	   EventLog.logException(lastDeadLockException, this, " Please ignore this error. This transaction is redo retry "+(redoCount+1)+" times.("+randomNumber+","+ProxyFactoryAbstract.getRedoRetry()+")");
					   try {
						// An interrupt only prints a stack trace. The redo round then goes on as
						// if the full wait had passed, and the interrupt status is not restored.
						Thread.sleep(randomNumber);
					} catch (InterruptedException e1) {
						e1.printStackTrace();
					}
		    	   }
		    			
		    			   //inner re-try loop
		    		   for (int i = 0; bDeadLockExcepton==true && i < MAX_RETRY; i++)
		    		   {
		    			   try
		    			   {
		    		// Both arguments are adjusted again before every attempt, not once before the
		    		// loops, so every retry sends them through the same preparation.
		    		FixArrayWithNullElement.fixObjectArraysAttributesForServer(timeStamp);
		    		FixArrayWithNullElement.fixObjectArraysAttributesForServer(transaction);
		    		   ret = port.checkoutList(prototypeUID, timeStamp, transaction);	
		    		   Object newret=FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
					   // The client side result is cast back to the runtime class of the raw
					   // reply. A null raw reply or a null adjusted result both give null. If the
					   // adjusted object is not of that class, the ClassCastException falls to the
					   // generic catch below and is rethrown, because its message does not match
					   // the retry patterns.
					   ret = ret==null||newret==null?null:(DList)ret.getClass().cast(newret);		   
		    		   // The flag is cleared only after the call and both conversions finish, so a
		    		   // failure in any of them leaves the loops running.
		    		   bDeadLockExcepton = false;	
		    			   }
		    			   catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e)
		    			   {  
		    				   // The SOAP fault wraps the service's own exception. The unwrapped
		    				   // fault info is what gets logged and thrown, so callers see the
		    				   // declared AlleviaServerException and not the generated wrapper.
		    				   AlleviaServerException serverException = e.getFaultInfo();
		  				   lastDeadLockException = serverException;
		    				   String errorId = serverException.getDError().getMessageId();
		    				   // A missing message id is treated as empty, so it matches neither
		    				   // retry id and the fault is thrown at once.
		    				   if (errorId == null ){
		    				   	errorId = "";
		    				   }
		    				  // Only these two message ids are retried. Any other server fault
		    				  // reaches the throw below on its first occurrence, with no retry.
		    				  if(errorId.equalsIgnoreCase("0501") || errorId.equalsIgnoreCase("0502")){
		    				   // Attempts 0 to MAX_RETRY-2 log and retry. The last attempt of a
		    				   // round, i == MAX_RETRY-1, goes to the else branch.
		    				   if (i < MAX_RETRY - 1)
		    				   {
		    				   EventLog.logException(serverException, this, ". Please ignore this error. This transaction is being re-executed "+(i+1)+" time(s).");
		    				   continue;
		    				   }
		    				   else
		    				   {
		    					   EventLog.logException(serverException, this, ". All retries have failed for this transaction..");
		    					   // The fault is thrown only in the final redo round. That round
		    					   // has redoCount == getRedoRetry()-1, because redoCount starts
		    					   // at -1. When the redo retry is 0, the first round is already
		    					   // the final one.
		    					   if(redoCount==(ProxyFactoryAbstract.getRedoRetry()-1)){
		    					   throw serverException;
		    				   }
		    				   // Here i is already MAX_RETRY-1, so this continue ends the inner
		    				   // loop with the flag still true. The outer loop then waits and
		    				   // starts a new round.
		    				   continue;
		    				   }
		    				  }
		    				   // Reached for any fault id outside the retry set. It leaves the
		    				   // method, because the generic catch below does not cover exceptions
		    				   // thrown from a sibling catch block.
		    				   throw serverException;
		    			   }
		    			   catch (Exception e)
		    			   {  
		    				   // This catch must stay after the SOAP fault catch. Otherwise the
		    				   // fault would be matched here by message text and never unwrapped.
		    				   lastDeadLockException = e;
		    				   String errorMessage = e.getMessage();
		    				   // A null message becomes empty, so it matches no pattern and the
		    				   // exception is rethrown.
		    				   if (errorMessage == null)
		    				   {
		    					   errorMessage = "";
		    				   }
		    				   else
		    				   {
		    					   // The message is upper-cased so the three patterns below match
		    					   // regardless of case.
		    					   errorMessage = errorMessage.toUpperCase();
		    				   }
		    				   // Retryable failures are recognised only by text in the message: a
		    				   // dead lock, a time out, or a message naming IllegalStateException.
		    				   // Anything else is rethrown on its first occurrence.
		    				   if (errorMessage.indexOf("DATABASE DEAD LOCK") >= 0 || errorMessage.indexOf("DATABASE TIMED OUT") >= 0 ||
		    					errorMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0){
		    		    	   if (i < MAX_RETRY - 1)
		    		    	   {
		    		    		   EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "+(i+1)+" times.");
		    		    		   continue;
		    		    	   }
		    		    	   else
		    		    	   {
		    		    		   EventLog.logException(e, this, ". All retries have failed for this transaction..");
		    		    		   // Uses the same final-round test as the fault branch: only the
		    		    		   // last redo round throws, and earlier rounds fall through to
		    		    		   // the next wait.
		    		    		   if(redoCount==(ProxyFactoryAbstract.getRedoRetry()-1)){
		    		    		   throw e;
		    		    	   }
		    		    		   continue;
		    		    	   }
		    				   }
		    				   throw e;
		    			   }
		    	   }
		    	   }
		    	   // Reached only after a successful call, unless the outer loop runs no rounds at
		    	   // all. Every failure path in the final round throws.
		    	   return ret;

		
	
	}
	@Override
	public DMasterRecipe checkoutMasterRecipe(long id, DTimestamp timeStamp,
			DTrxInfo transaction) throws AlleviaServerException {

		
		    	   if(!loggedIn){
		    		   throw new RuntimeException("Not logged in");
		    	   }
		    	   // Same retry and redo scheme as checkoutList, applied to checkoutMasterRecipe.
		    	   boolean bDeadLockExcepton  = true; 
		    	   DMasterRecipe ret = null;
		    	   Exception lastDeadLockException = null;
		    		  //outer re-do loop
		    		   for(int redoCount = -1; bDeadLockExcepton==true && redoCount < ProxyFactoryAbstract.getRedoRetry() ; redoCount++){
			    	   //every redo round after the first waits a random period first
			    	   if(redoCount != -1){
			    	   // The random wait before each redo round after the first spreads out
			    	   // clients that conflicted at the same moment.
			    	   long randomNumber = getRandomInteger();
			    	   EventLog.logException(lastDeadLockException, this, " Please ignore this error. This transaction is redo retry "+(redoCount+1)+" times.("+randomNumber+","+ProxyFactoryAbstract.getRedoRetry()+")");
					   try {
						Thread.sleep(randomNumber);
					} catch (InterruptedException e1) {
						e1.printStackTrace();
					}
			    	   }
		    			   for (int i = 0; bDeadLockExcepton==true && i < MAX_RETRY; i++)
		    			    		   {
		    			    				   try
		    			    				   {
		    			    		FixArrayWithNullElement.fixObjectArraysAttributesForServer(timeStamp);
		    			    		FixArrayWithNullElement.fixObjectArraysAttributesForServer(transaction);
		    			    		   ret = port.checkoutMasterRecipe(id, timeStamp, transaction);	
		    			    		   Object newret=FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
		    			    		   // A null raw or adjusted reply yields null. A class
		    			    		   // mismatch in the cast is rethrown by the generic catch.
		    			    		   ret = ret==null||newret==null?null:(DMasterRecipe)ret.getClass().cast(newret);
		    			    				   	
		    			    		   bDeadLockExcepton = false;	
		    			    			   }
		    			    			   catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e)
		    			    			   {  
		    			    				   AlleviaServerException serverException = e.getFaultInfo();
		    			    				   lastDeadLockException = serverException;
		    			    				   String errorId = serverException.getDError().getMessageId();
		    			    				   if (errorId == null ){
		    			    				   	errorId = "";
		    			    				   }
		    			    				  if(errorId.equalsIgnoreCase("0501") || errorId.equalsIgnoreCase("0502")){
		    			    				   if (i < MAX_RETRY - 1)
		    			    				   {
		    			    				   EventLog.logException(serverException, this, ". Please ignore this error. This transaction is being re-executed "+(i+1)+" time(s).");
		    			    				   continue;
		    			    				   }
		    			    				   else
		    			    				   {
		    			    					   EventLog.logException(serverException, this, ". All retries have failed for this transaction..");
		    			    				   // Throws only in the last redo round, where
		    			    				   // redoCount equals getRedoRetry()-1.
		    			    				   if(redoCount==(ProxyFactoryAbstract.getRedoRetry()-1)){
		    			    					   throw serverException;
		    			    				   }
		    			    				   continue;
		    			    				   }
		    			    				  }
		    			    				   throw serverException;
		    			    			   }
		    			    			   catch (Exception e)
		    			    			   {  
		    			    				   lastDeadLockException = e;
		    			    				   String errorMessage = e.getMessage();
		    			    				   if (errorMessage == null)
		    			    				   {
		    			    					   errorMessage = "";
		    			    				   }
		    			    				   else
		    			    				   {
		    			    					   errorMessage = errorMessage.toUpperCase();
		    			    				   }
		    			    				   if (errorMessage.indexOf("DATABASE DEAD LOCK") >= 0 || errorMessage.indexOf("DATABASE TIMED OUT") >= 0 ||
		    			    					errorMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0){
		    			    		    	   if (i < MAX_RETRY - 1)
		    			    		    	   {
		    			    		    		   EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "+(i+1)+" times.");
		    			    		    		   continue;
		    			    		    	   }
		    			    		    	   else
		    			    		    	   {
		    			    		    		   EventLog.logException(e, this, ". All retries have failed for this transaction..");
		    			    		    		   if(redoCount==(ProxyFactoryAbstract.getRedoRetry()-1)){
		    			    		    		   throw e;
		    			    		    	   }
		    			    		    		   continue;
		    			    		    	   }
		    			    				   }
		    			    				   throw e;
		    			    			   }
		    			    	   }
		    	   }
		    	   return ret;

		
	}
	@Override
	public DNamedFilter checkoutNamedFilter(long id, DTimestamp timeStamp,
			DTrxInfo transaction) throws AlleviaServerException {
		
				    	
				    	   if(!loggedIn){
				    		   throw new RuntimeException("Not logged in");
				    	   }
				    	
				    	   // Same retry and redo scheme as checkoutList, applied to
				    	   // checkoutNamedFilter.
				    	   boolean bDeadLockExcepton  = true; 
				    	   DNamedFilter ret = null;
				    	   Exception lastDeadLockException = null;
				    	   
				    		  //outer re-do loop
				    		   for(int redoCount = -1; bDeadLockExcepton==true && redoCount < ProxyFactoryAbstract.getRedoRetry() ; redoCount++){
				    		   //every redo round after the first waits a random period first
				    	   if(redoCount != -1){
				    			   long randomNumber = getRandomInteger();
				    			   EventLog.logException(lastDeadLockException, this, " Please ignore this error. This transaction is redo retry "+(redoCount+1)+" times.("+randomNumber+","+ProxyFactoryAbstract.getRedoRetry()+")");
							   try {
								Thread.sleep(randomNumber);
							} catch (InterruptedException e1) {
								e1.printStackTrace();
							}
				    	   }
				    			   
				    			   for (int i = 0; bDeadLockExcepton==true && i < MAX_RETRY; i++)
				    			    		   {
				    			    				   try
				    			    				   {
				    			    		FixArrayWithNullElement.fixObjectArraysAttributesForServer(timeStamp);
				    			    		FixArrayWithNullElement.fixObjectArraysAttributesForServer(transaction);
				    			    		   ret = port.checkoutNamedFilter(id, timeStamp, transaction);	
				    			    		   Object  newret=FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
				    			    		   // The result keeps the runtime class of the raw
				    			    		   // reply, and null if either the reply or the
				    			    		   // adjusted object is null.
				    			    		   ret = ret==null||newret==null?null:(DNamedFilter)ret.getClass().cast(newret);
				    			    		   bDeadLockExcepton = false;	
				    			    			   }
				    			    			   catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e)
				    			    			   {  
				    			    				   AlleviaServerException serverException = e.getFaultInfo();
				    			    				   lastDeadLockException = serverException;
				    			    				   String errorId = serverException.getDError().getMessageId();
				    			    				   if (errorId == null ){
				    			    				   	errorId = "";
				    			    				   }
				    			    				  if(errorId.equalsIgnoreCase("0501") || errorId.equalsIgnoreCase("0502")){
				    			    				   if (i < MAX_RETRY - 1)
				    			    				   {
				    			    				   EventLog.logException(serverException, this, ". Please ignore this error. This transaction is being re-executed "+(i+1)+" time(s).");
				    			    				   continue;
				    			    				   }
				    			    				   else
				    			    				   {
				    			    					   EventLog.logException(serverException, this, ". All retries have failed for this transaction..");
				    			    				   // Earlier redo rounds end the inner loop here and
				    			    				   // move on to the next wait instead of throwing.
				    			    				   if(redoCount==(ProxyFactoryAbstract.getRedoRetry()-1)){
				    			    					   throw serverException;
				    			    				   }
				    			    				   continue;
				    			    				   }
				    			    				  }
				    			    				   throw serverException;
				    			    			   }
				    			    			   catch (Exception e)
				    			    			   {  lastDeadLockException = e;
				    			    				   String errorMessage = e.getMessage();
				    			    				   if (errorMessage == null)
				    			    				   {
				    			    					   errorMessage = "";
				    			    				   }
				    			    				   else
				    			    				   {
				    			    					   errorMessage = errorMessage.toUpperCase();
				    			    				   }
				    			    				   if (errorMessage.indexOf("DATABASE DEAD LOCK") >= 0 || errorMessage.indexOf("DATABASE TIMED OUT") >= 0 ||
				    			    					errorMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0){
				    			    		    	   if (i < MAX_RETRY - 1)
				    			    		    	   {
				    			    		    		   EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "+(i+1)+" times.");
				    			    		    		   continue;
				    			    		    	   }
				    			    		    	   else
				    			    		    	   {
				    			    		    		   EventLog.logException(e, this, ". All retries have failed for this transaction..");
				    			    		    		   if(redoCount==(ProxyFactoryAbstract.getRedoRetry()-1)){
				    			    		    		   throw e;
				    			    		    	   }
				    			    		    		   continue;
				    			    		    	   }
				    			    				   }
				    			    				   throw e;
				    			    			   }
				    			    	   }//retry loop
				    		   }//redo loop
				    		   return ret;

		
	}
	@Override
	public DReportDataDefinition checkoutReportDataDefinition(long id,
			DTimestamp timeStamp, DTrxInfo transaction)
			throws AlleviaServerException {
		
		
		
		
				    	   if(!loggedIn){
				    		   throw new RuntimeException("Not logged in");
				    	   }
				
				    	   // Same retry and redo scheme as checkoutList, applied to
				    	   // checkoutReportDataDefinition.
				    	   boolean bDeadLockExcepton  = true; 
				    	   DReportDataDefinition ret = null;
				    	   Exception lastDeadLockException = null;
				    		  //outer re-do loop
				    		   for(int redoCount = -1; bDeadLockExcepton==true && redoCount < ProxyFactoryAbstract.getRedoRetry() ; redoCount++){
				    	   //every redo round after the first waits a random period first
				    	   if(redoCount != -1){
				    			   long randomNumber = getRandomInteger();
				    			   EventLog.logException(lastDeadLockException, this, " Please ignore this error. This transaction is redo retry "+(redoCount+1)+" times.("+randomNumber+","+ProxyFactoryAbstract.getRedoRetry()+")");
							   try {
								Thread.sleep(randomNumber);
							} catch (InterruptedException e1) {
								e1.printStackTrace();
							}
				    	   }
				    			   
				    			   for (int i = 0; bDeadLockExcepton==true && i < MAX_RETRY; i++)
				    			    		   {
				    			    				   try
				    			    				   {
				    			    		FixArrayWithNullElement.fixObjectArraysAttributesForServer(timeStamp);
				    			    		FixArrayWithNullElement.fixObjectArraysAttributesForServer(transaction);
				    			    		   ret = port.checkoutReportDataDefinition(id, timeStamp, transaction);	
				    			    		   Object  newret=FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
				    			    		   // The cast back to the reply's own class makes the
				    			    		   // client side object match what the port returned.
				    			    		   ret = ret==null||newret==null?null:(DReportDataDefinition)ret.getClass().cast(newret);
				    			    		   bDeadLockExcepton = false;	
				    			    			   }
				    			    			   catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e)
				    			    			   {  
				    			    				   AlleviaServerException serverException = e.getFaultInfo();
				    			    				   lastDeadLockException = serverException;
				    			    				   String errorId = serverException.getDError().getMessageId();
				    			    				   if (errorId == null ){
				    			    				   	errorId = "";
				    			    				   }
				    			    				  if(errorId.equalsIgnoreCase("0501") || errorId.equalsIgnoreCase("0502")){
				    			    				   if (i < MAX_RETRY - 1)
				    			    				   {
				    			    				   EventLog.logException(serverException, this, ". Please ignore this error. This transaction is being re-executed "+(i+1)+" time(s).");
				    			    				   continue;
				    			    				   }
				    			    				   else
				    			    				   {
				    			    					   EventLog.logException(serverException, this, ". All retries have failed for this transaction..");
				    			    				   if(redoCount==(ProxyFactoryAbstract.getRedoRetry()-1)){
				    			    					   throw serverException;
				    			    				   }
				    			    				   continue;
				    			    				   }
				    			    				  }
				    			    				   throw serverException;
				    			    			   }
				    			    			   catch (Exception e)
				    			    			   { lastDeadLockException = e;
				    			    				   String errorMessage = e.getMessage();
				    			    				   if (errorMessage == null)
				    			    				   {
				    			    					   errorMessage = "";
				    			    				   }
				    			    				   else
				    			    				   {
				    			    					   errorMessage = errorMessage.toUpperCase();
				    			    				   }
				    			    				   if (errorMessage.indexOf("DATABASE DEAD LOCK") >= 0 || errorMessage.indexOf("DATABASE TIMED OUT") >= 0 ||
				    			    					errorMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0){
				    			    		    	   if (i < MAX_RETRY - 1)
				    			    		    	   {
				    			    		    		   EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "+(i+1)+" times.");
				    			    		    		   continue;
				    			    		    	   }
				    			    		    	   else
				    			    		    	   {
				    			    		    		   EventLog.logException(e, this, ". All retries have failed for this transaction..");
				    			    		    		   if(redoCount==(ProxyFactoryAbstract.getRedoRetry()-1)){
				    			    		    		   throw e;
				    			    		    	   }
				    			    		    		   continue;
				    			    		    	   }
				    			    				   }
				    			    				   throw e;
				    			    			   }
				    			    	   }
				    	   }
				    		   return ret;

		
	}
	@Override
	public DReportDesign checkoutReportDesign(long id, DTimestamp timeStamp,
			DTrxInfo transaction) throws AlleviaServerException {

		
		
				    	   if(!loggedIn){
				    		   throw new RuntimeException("Not logged in");
				    	   }
				    	   // Same retry and redo scheme as checkoutList, applied to
				    	   // checkoutReportDesign.
				    	   boolean bDeadLockExcepton  = true; 
				    	   DReportDesign ret=null;
				    	   Exception lastDeadLockException = null;
				    		  //outer re-do loop
				    		   for(int redoCount = -1; bDeadLockExcepton==true && redoCount < ProxyFactoryAbstract.getRedoRetry() ; redoCount++){
				    	   //every redo round after the first waits a random period first
				    	   if(redoCount != -1){
				    			   long randomNumber = getRandomInteger();
				    			   EventLog.logException(lastDeadLockException, this, " Please ignore this error. This transaction is redo retry "+(redoCount+1)+" times.("+randomNumber+","+ProxyFactoryAbstract.getRedoRetry()+")");
				    			   try {
				    				Thread.sleep(randomNumber);
				    			} catch (InterruptedException e1) {
				    				e1.printStackTrace();
				    			}
				    	   }
				    			   
				    			   for (int i = 0; bDeadLockExcepton==true && i < MAX_RETRY; i++)
				    			    		   {
				    			    				   try
				    			    				   {
				    			    		FixArrayWithNullElement.fixObjectArraysAttributesForServer(timeStamp);
				    			    		FixArrayWithNullElement.fixObjectArraysAttributesForServer(transaction);
				    			    		   ret = port.checkoutReportDesign(id, timeStamp, transaction);	
				    			    		   Object  newret=FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
				    			    		   // Null in, null out. Otherwise the adjusted object
				    			    		   // must be an instance of the reply's class.
				    			    		   ret = ret==null||newret==null?null:(DReportDesign)ret.getClass().cast(newret);
				    			    		   bDeadLockExcepton = false;	
				    			    			   }
				    			    			   catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e)
				    			    			   {  
				    			    				   AlleviaServerException serverException = e.getFaultInfo();
				    			    				   lastDeadLockException = serverException;
				    			    				   String errorId = serverException.getDError().getMessageId();
				    			    				   if (errorId == null ){
				    			    				   	errorId = "";
				    			    				   }
				    			    				  if(errorId.equalsIgnoreCase("0501") || errorId.equalsIgnoreCase("0502")){
				    			    				   if (i < MAX_RETRY - 1)
				    			    				   {
				    			    				   EventLog.logException(serverException, this, ". Please ignore this error. This transaction is being re-executed "+(i+1)+" time(s).");
				    			    				   continue;
				    			    				   }
				    			    				   else
				    			    				   {
				    			    					   EventLog.logException(serverException, this, ". All retries have failed for this transaction..");
				    			    				   if(redoCount==(ProxyFactoryAbstract.getRedoRetry()-1)){
				    			    					   throw serverException;
				    			    				   }
				    			    				   continue;
				    			    				   }
				    			    				  }
				    			    				   throw serverException;
				    			    			   }
				    			    			   catch (Exception e)
				    			    			   {  lastDeadLockException = e;
				    			    				   String errorMessage = e.getMessage();
				    			    				   if (errorMessage == null)
				    			    				   {
				    			    					   errorMessage = "";
				    			    				   }
				    			    				   else
				    			    				   {
				    			    					   errorMessage = errorMessage.toUpperCase();
				    			    				   }
				    			    				   if (errorMessage.indexOf("DATABASE DEAD LOCK") >= 0 || errorMessage.indexOf("DATABASE TIMED OUT") >= 0 ||
				    			    					errorMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0){
				    			    		    	   if (i < MAX_RETRY - 1)
				    			    		    	   {
				    			    		    		   EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "+(i+1)+" times.");
				    			    		    		   continue;
				    			    		    	   }
				    			    		    	   else
				    			    		    	   {
				    			    		    		   EventLog.logException(e, this, ". All retries have failed for this transaction..");
				    			    		    		   if(redoCount==(ProxyFactoryAbstract.getRedoRetry()-1)){
				    			    		    		   throw e;
				    			    		    	   }
				    			    		    		   continue;
				    			    		    	   }
				    			    				   }
				    			    				   throw e;
				    			    			   }
				    			    	   }
				    		   }
				    		   return ret;

	}
	@Override
	public DResourceCondition checkoutResourceCondition(long id,
			DTimestamp timeStamp, DTrxInfo transaction)
			throws AlleviaServerException {
		
		

		    	   if(!loggedIn){
		    		   throw new RuntimeException("Not logged in");
		    	   }
		    	   // Same retry and redo scheme as checkoutList, applied to
		    	   // checkoutResourceCondition.
		    	   boolean bDeadLockExcepton  = true; 
		    	   DResourceCondition ret=null;
		    	   Exception lastDeadLockException = null;
		    		  //outer re-do loop
		    		   for(int redoCount = -1; bDeadLockExcepton==true && redoCount < ProxyFactoryAbstract.getRedoRetry() ; redoCount++){
		    	           //every redo round after the first waits a random period first
				    	   if(redoCount != -1){
		    			   long randomNumber = getRandomInteger();
		    			   EventLog.logException(lastDeadLockException, this, " Please ignore this error. This transaction is redo retry "+(redoCount+1)+" times.("+randomNumber+","+ProxyFactoryAbstract.getRedoRetry()+")");
				    	   try {
							Thread.sleep(randomNumber);
						} catch (InterruptedException e1) {
							e1.printStackTrace();
						}
				    	}
		    			   
		    			   for (int i = 0; bDeadLockExcepton==true && i < MAX_RETRY; i++)
		    			    		   {
		    			    				   try
		    			    				   {
		    			    		FixArrayWithNullElement.fixObjectArraysAttributesForServer(timeStamp);
		    			    		FixArrayWithNullElement.fixObjectArraysAttributesForServer(transaction);
		    			    		   ret = port.checkoutResourceCondition(id, timeStamp, transaction);	
		    			    		   Object newret=FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
		    			    		   // The conversion runs inside the try, so a failure here is
		    			    		   // handled like a failed call.
		    			    		   ret = ret==null||newret==null?null:(DResourceCondition)ret.getClass().cast(newret);
		    			    		   bDeadLockExcepton = false;	
		    			    			   }
		    			    			   catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e)
		    			    			   {  
		    			    				   AlleviaServerException serverException = e.getFaultInfo();
		    			    				   lastDeadLockException = serverException;
		    			    				   String errorId = serverException.getDError().getMessageId();
		    			    				   if (errorId == null ){
		    			    				   	errorId = "";
		    			    				   }
		    			    				  if(errorId.equalsIgnoreCase("0501") || errorId.equalsIgnoreCase("0502")){
		    			    				   if (i < MAX_RETRY - 1)
		    			    				   {
		    			    				   EventLog.logException(serverException, this, ". Please ignore this error. This transaction is being re-executed "+(i+1)+" time(s).");
		    			    				   continue;
		    			    				   }
		    			    				   else
		    			    				   {
		    			    					   EventLog.logException(serverException, this, ". All retries have failed for this transaction..");
		    			    				   if(redoCount==(ProxyFactoryAbstract.getRedoRetry()-1)){
		    			    					   throw serverException;
		    			    				   }
		    			    				   continue;
		    			    				   }
		    			    				  }
		    			    				   throw serverException;
		    			    			   }
		    			    			   catch (Exception e)
		    			    			   {  lastDeadLockException = e;
		    			    				   String errorMessage = e.getMessage();
		    			    				   if (errorMessage == null)
		    			    				   {
		    			    					   errorMessage = "";
		    			    				   }
		    			    				   else
		    			    				   {
		    			    					   errorMessage = errorMessage.toUpperCase();
		    			    				   }
		    			    				   if (errorMessage.indexOf("DATABASE DEAD LOCK") >= 0 || errorMessage.indexOf("DATABASE TIMED OUT") >= 0 ||
		    			    					errorMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0){
		    			    		    	   if (i < MAX_RETRY - 1)
		    			    		    	   {
		    			    		    		   EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed "+(i+1)+" times.");
		    			    		    		   continue;
		    			    		    	   }
		    			    		    	   else
		    			    		    	   {
		    			    		    		   EventLog.logException(e, this, ". All retries have failed for this transaction..");
		    			    		    		   // Only the last redo round throws. Earlier rounds
		    			    		    		   // continue to the random wait and a fresh set of
		    			    		    		   // MAX_RETRY attempts.
		    			    		    		   if(redoCount==(ProxyFactoryAbstract.getRedoRetry()-1)){
		    			    		    		   throw e;
		    			    		    	   }
		    			    		    		   continue;
		    			    		    	   }
		    			    				   }
		    			    				   throw e;
		    			    			   }
		    			    	   }
		    	   }
		    		   return ret;

		
	}
	/**
	 * Checks out a resource route through the port, with the retry scheme described in the loop
	 * comments below.
	 */
	@Override
	public DResourceRoute checkoutResourceRoute(long id, DTimestamp appTimeStamp, DTrxInfo trxInfo)
			throws AlleviaServerException {
		// Every call requires loggedIn. Otherwise it fails at once with an unchecked exception and
		// makes no SOAP call.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean retry = true;
		DResourceRoute dTRtn = null;
		Exception bizException = null;

		// nx starts at -1, so there are getRedoRetry() + 1 rounds. With a redo retry of 2, nx
		// takes -1, 0 and 1, giving at most 3 x 4 = 12 calls. The loop stops as soon as one call
		// succeeds.
		for (int nx = -1; retry && nx < ProxyFactoryAbstract.getRedoRetry(); nx++) {
			// The first round (nx == -1) starts immediately. Later rounds log the last failure and
			// sleep first.
			if (nx != -1) {
				long nap = getRandomInteger();
				EventLog.logException(bizException, this,
						" Please ignore this error. This transaction is redo retry " + (nx + 1) + " times.(" + nap
								+ "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					// If the sleep is interrupted, only the trace is printed and the next round
					// still runs.
					Thread.sleep(nap);
				} catch (InterruptedException ex1) {
					ex1.printStackTrace();
				}
			}

			// retry is shared with the outer loop. Clearing it on success ends both loops.
			for (int i = 0; retry && i < MAX_RETRY; i++) {
				try {
					// --- prepare input
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(appTimeStamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

					// --- issue the soap call
					dTRtn = port.checkoutResourceRoute(id, appTimeStamp, trxInfo);

					// --- fix output
					Object o = FixArrayWithNullElement.fixObjectArraysAttributesForClient(dTRtn);
					// The client-side fix returns an Object. It is cast back to the runtime class
					// of the original result. A null result or a null fixed value both yield null.
					dTRtn = ((dTRtn == null || o == null) ? null : dTRtn.getClass().cast(o));

					// --- seccess
					retry = false;
				} catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException sex) {
					// The wrapper is unpacked so that callers and the log see the server's own
					// AlleviaServerException.
					AlleviaServerException dex = sex.getFaultInfo();
					bizException = dex;

					String msgId = dex.getDError().getMessageId();
					// A missing message id becomes "", which matches neither retryable id, so the
					// fault is rethrown.
					msgId = msgId == null ? "" : msgId;

					// Only these two message ids are retried. Any other server fault ends the call
					// at once. A throw from this catch is not caught by the sibling catch below.
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
						// Attempts before the last one in a round are logged and then repeated
						// without a pause.
						if (i < MAX_RETRY - 1) {
							EventLog.logException(dex, this, ". Please ignore this error. This transaction is being re-executed "
									+ (i + 1) + " time(s).");
						} else {
							EventLog.logException(dex, this, ". All retries have failed for this transaction..");
							// After the last inner attempt, the fault is thrown only in the final
							// round (nx == getRedoRetry() - 1). Earlier rounds fall through to the
							// next pause. With getRedoRetry() of 0, the single round has nx == -1,
							// which equals 0 - 1, so the fault is thrown after 4 attempts.
							if (nx == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw dex;
							}
						}
					} else {
						throw dex;
					}
				} catch (Exception ex) {
					bizException = ex;

					String msg = ex.getMessage();
					// Messages are uppercased so the markers below match regardless of case. A
					// null message matches none of them.
					msg = msg == null ? "" : msg.toUpperCase();
					// Only messages containing one of these markers are retried. All other
					// exceptions propagate on the first failure.
					if (msg.indexOf("DATABASE DEAD LOCK") >= 0 || msg.indexOf("DATABASE TIMED OUT") >= 0
							|| msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed "
									+ (i + 1) + " times.");
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							// Same final-round rule as for server faults: earlier rounds move on
							// to the next pause instead of throwing.
							if (nx == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw ex;
							}
						}
					} else {
						throw ex;
					}
				}
			}
		}

		// --- return
		return dTRtn;
	}
	/**
	 * Same retry scheme as checkoutResourceRoute, for a route.
	 */
	@Override
	public DRoute checkoutRoute(long id, DTimestamp appTimeStamp, DTrxInfo trxInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean retry = true;
		DRoute dTRtn = null;
		Exception bizException = null;

		for (int nx = -1; retry && nx < ProxyFactoryAbstract.getRedoRetry(); nx++) {
			if (nx != -1) {
				long nap = getRandomInteger();
				EventLog.logException(bizException, this,
						" Please ignore this error. This transaction is redo retry " + (nx + 1) + " times.(" + nap
								+ "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(nap);
				} catch (InterruptedException ex1) {
					ex1.printStackTrace();
				}
			}

			for (int i = 0; retry && i < MAX_RETRY; i++) {
				try {
					// --- prepare input
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(appTimeStamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

					// --- issue the soap call
					dTRtn = port.checkoutRoute(id, appTimeStamp, trxInfo);

					// --- fix output
					Object o = FixArrayWithNullElement.fixObjectArraysAttributesForClient(dTRtn);
					dTRtn = ((dTRtn == null || o == null) ? null : dTRtn.getClass().cast(o));

					// --- seccess
					retry = false;
				} catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException sex) {
					AlleviaServerException dex = sex.getFaultInfo();
					bizException = dex;

					String msgId = dex.getDError().getMessageId();
					msgId = msgId == null ? "" : msgId;

					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(dex, this, ". Please ignore this error. This transaction is being re-executed "
									+ (i + 1) + " time(s).");
						} else {
							EventLog.logException(dex, this, ". All retries have failed for this transaction..");
							if (nx == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw dex;
							}
						}
					} else {
						throw dex;
					}
				} catch (Exception ex) {
					bizException = ex;

					String msg = ex.getMessage();
					msg = msg == null ? "" : msg.toUpperCase();
					if (msg.indexOf("DATABASE DEAD LOCK") >= 0 || msg.indexOf("DATABASE TIMED OUT") >= 0
							|| msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed "
									+ (i + 1) + " times.");
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if (nx == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw ex;
							}
						}
					} else {
						throw ex;
					}
				}
			}
		}

		// --- return
		return dTRtn;
	}
	/**
	 * Same retry scheme as checkoutResourceRoute, for a route operation.
	 */
	@Override
	public DRouteOperation checkoutRouteOperation(long id, DTimestamp appTimeStamp, DTrxInfo trxInfo)
			throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean retry = true;
		DRouteOperation dTRtn = null;
		Exception bizException = null;

		for (int nx = -1; retry && nx < ProxyFactoryAbstract.getRedoRetry(); nx++) {
			if (nx != -1) {
				long nap = getRandomInteger();
				EventLog.logException(bizException, this,
						" Please ignore this error. This transaction is redo retry " + (nx + 1) + " times.(" + nap
								+ "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(nap);
				} catch (InterruptedException ex1) {
					ex1.printStackTrace();
				}
			}

			for (int i = 0; retry && i < MAX_RETRY; i++) {
				try {
					// --- prepare input
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(appTimeStamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

					// --- issue the soap call
					dTRtn = port.checkoutRouteOperation(id, appTimeStamp, trxInfo);

					// --- fix output
					Object o = FixArrayWithNullElement.fixObjectArraysAttributesForClient(dTRtn);
					dTRtn = ((dTRtn == null || o == null) ? null : dTRtn.getClass().cast(o));

					// --- seccess
					retry = false;
				} catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException sex) {
					AlleviaServerException dex = sex.getFaultInfo();
					bizException = dex;

					String msgId = dex.getDError().getMessageId();
					msgId = msgId == null ? "" : msgId;

					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(dex, this, ". Please ignore this error. This transaction is being re-executed "
									+ (i + 1) + " time(s).");
						} else {
							EventLog.logException(dex, this, ". All retries have failed for this transaction..");
							if (nx == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw dex;
							}
						}
					} else {
						throw dex;
					}
				} catch (Exception ex) {
					bizException = ex;

					String msg = ex.getMessage();
					msg = msg == null ? "" : msg.toUpperCase();
					if (msg.indexOf("DATABASE DEAD LOCK") >= 0 || msg.indexOf("DATABASE TIMED OUT") >= 0
							|| msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed "
									+ (i + 1) + " times.");
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if (nx == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw ex;
							}
						}
					} else {
						throw ex;
					}
				}
			}
		}

		// --- return
		return dTRtn;
	}
	/**
	 * Same retry scheme as checkoutResourceRoute, for a template recipe.
	 */
	@Override
	public DTemplateRecipe checkoutTemplateRecipe(long id, DTimestamp appTimeStamp, DTrxInfo trxInfo)
			throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean retry = true;
		DTemplateRecipe dTRtn = null;
		Exception bizException = null;

		for (int nx = -1; retry && nx < ProxyFactoryAbstract.getRedoRetry(); nx++) {
			if (nx != -1) {
				long nap = getRandomInteger();
				EventLog.logException(bizException, this,
						" Please ignore this error. This transaction is redo retry " + (nx + 1) + " times.(" + nap
								+ "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(nap);
				} catch (InterruptedException ex1) {
					ex1.printStackTrace();
				}
			}

			for (int i = 0; retry && i < MAX_RETRY; i++) {
				try {
					// --- prepare input
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(appTimeStamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

					// --- issue the soap call
					dTRtn = port.checkoutTemplateRecipe(id, appTimeStamp, trxInfo);

					// --- fix output
					Object o = FixArrayWithNullElement.fixObjectArraysAttributesForClient(dTRtn);
					dTRtn = ((dTRtn == null || o == null) ? null : dTRtn.getClass().cast(o));

					// --- seccess
					retry = false;
				} catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException sex) {
					AlleviaServerException dex = sex.getFaultInfo();
					bizException = dex;

					String msgId = dex.getDError().getMessageId();
					msgId = msgId == null ? "" : msgId;

					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(dex, this, ". Please ignore this error. This transaction is being re-executed "
									+ (i + 1) + " time(s).");
						} else {
							EventLog.logException(dex, this, ". All retries have failed for this transaction..");
							if (nx == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw dex;
							}
						}
					} else {
						throw dex;
					}
				} catch (Exception ex) {
					bizException = ex;

					String msg = ex.getMessage();
					msg = msg == null ? "" : msg.toUpperCase();
					if (msg.indexOf("DATABASE DEAD LOCK") >= 0 || msg.indexOf("DATABASE TIMED OUT") >= 0
							|| msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed "
									+ (i + 1) + " times.");
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if (nx == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw ex;
							}
						}
					} else {
						throw ex;
					}
				}
			}
		}

		// --- return
		return dTRtn;
	}
	/**
	 * Same retry scheme as checkoutResourceRoute, for a test definition.
	 */
	@Override
	public DTestDefinition checkoutTestDefinition(long id, DTimestamp appTimeStamp, DTrxInfo trxInfo)
			throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean retry = true;
		DTestDefinition dTRtn = null;
		Exception bizException = null;

		for (int nx = -1; retry && nx < ProxyFactoryAbstract.getRedoRetry(); nx++) {
			if (nx != -1) {
				long nap = getRandomInteger();
				EventLog.logException(bizException, this,
						" Please ignore this error. This transaction is redo retry " + (nx + 1) + " times.(" + nap
								+ "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(nap);
				} catch (InterruptedException ex1) {
					ex1.printStackTrace();
				}
			}

			for (int i = 0; retry && i < MAX_RETRY; i++) {
				try {
					// --- prepare input
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(appTimeStamp);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

					// --- issue the soap call
					dTRtn = port.checkoutTestDefinition(id, appTimeStamp, trxInfo);

					// --- fix output
					Object o = FixArrayWithNullElement.fixObjectArraysAttributesForClient(dTRtn);
					dTRtn = ((dTRtn == null || o == null) ? null : dTRtn.getClass().cast(o));

					// --- seccess
					retry = false;
				} catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException sex) {
					AlleviaServerException dex = sex.getFaultInfo();
					bizException = dex;

					String msgId = dex.getDError().getMessageId();
					msgId = msgId == null ? "" : msgId;

					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(dex, this, ". Please ignore this error. This transaction is being re-executed "
									+ (i + 1) + " time(s).");
						} else {
							EventLog.logException(dex, this, ". All retries have failed for this transaction..");
							if (nx == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw dex;
							}
						}
					} else {
						throw dex;
					}
				} catch (Exception ex) {
					bizException = ex;

					String msg = ex.getMessage();
					msg = msg == null ? "" : msg.toUpperCase();
					if (msg.indexOf("DATABASE DEAD LOCK") >= 0 || msg.indexOf("DATABASE TIMED OUT") >= 0
							|| msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed "
									+ (i + 1) + " times.");
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if (nx == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw ex;
							}
						}
					} else {
						throw ex;
					}
				}
			}
		}

		// --- return
		return dTRtn;
	}
	/**
	 * Same retry scheme, but the result is a primitive boolean. Only readInfo is prepared and no
	 * output fix is applied.
	 */
	@Override
	public boolean isPrivilegeEffective(long resourceId, DReadInfo readInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		boolean retry = true;
		// False is returned only if a call succeeds with false. Every failure path throws.
		boolean dTRtn = false;
		Exception bizException = null;

		for (int nx = -1; retry && nx < ProxyFactoryAbstract.getRedoRetry(); nx++) {
			if (nx != -1) {
				long nap = getRandomInteger();
				EventLog.logException(bizException, this,
						" Please ignore this error. This transaction is redo retry " + (nx + 1) + " times.(" + nap
								+ "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					Thread.sleep(nap);
				} catch (InterruptedException ex1) {
					ex1.printStackTrace();
				}
			}

			for (int i = 0; retry && i < MAX_RETRY; i++) {
				try {
					// --- prepare input
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);

					// --- issue the soap call
					dTRtn = port.isPrivilegeEffective(resourceId, readInfo);

					// --- seccess
					retry = false;
				} catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException sex) {
					AlleviaServerException dex = sex.getFaultInfo();
					bizException = dex;

					String msgId = dex.getDError().getMessageId();
					msgId = msgId == null ? "" : msgId;

					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(dex, this, ". Please ignore this error. This transaction is being re-executed "
									+ (i + 1) + " time(s).");
						} else {
							EventLog.logException(dex, this, ". All retries have failed for this transaction..");
							if (nx == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw dex;
							}
						}
					} else {
						throw dex;
					}
				} catch (Exception ex) {
					bizException = ex;

					String msg = ex.getMessage();
					msg = msg == null ? "" : msg.toUpperCase();
					if (msg.indexOf("DATABASE DEAD LOCK") >= 0 || msg.indexOf("DATABASE TIMED OUT") >= 0
							|| msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (i < MAX_RETRY - 1) {
							EventLog.logException(ex, this, ". Please ignore this error. This transaction is being re-executed "
									+ (i + 1) + " times.");
						} else {
							EventLog.logException(ex, this, ". All retries have failed for this transaction..");
							if (nx == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw ex;
							}
						}
					} else {
						throw ex;
					}
				}
			}
		}

		// --- return
		return dTRtn;
	}
	/**
	 * @see com.allevia.plantops.common.services.accesscontrol.AccessControl#undoCheckoutATDefinition(long,
	 *      com.allevia.plantops.common.dataobjects.DTimestamp,
	 *      com.allevia.plantops.common.dataobjects.DTrxInfo)
	 */
	@Override
	public DATDefinition undoCheckoutATDefinition(long definitionId, DTimestamp lastTimeStampSeen, DTrxInfo trxInfo) throws AlleviaServerException {
		// This check runs before any port call. A caller that has not logged in gets an unchecked
		// RuntimeException, not a AlleviaServerException.
		if (!loggedIn) // Must be logged in
			throw new RuntimeException("Not logged in");
		boolean redoNeeded = true;
		DATDefinition rc = null;
		Exception lastException = null;
		// redoTry starts at -1 so the first pass runs without the log-and-sleep step. The outer
		// loop therefore makes getRedoRetry() + 1 passes. For example, with getRedoRetry() = 2 and
		// MAX_RETRY = 4 there are passes -1, 0 and 1, so up to 3 * 4 = 12 port calls. With
		// getRedoRetry() = 0 only pass -1 runs.
		for (int redoTry = -1; (redoNeeded && redoTry < ProxyFactoryAbstract.getRedoRetry()); redoTry++) {
			// Between passes the last failure is logged with the pass number and the chosen delay.
			// The thread then sleeps so that competing transactions are spread out before the next
			// pass.
			if (redoTry != -1) {
				long randomLong = getRandomInteger();
				// lastException is always set here, because a pass can only end with redoNeeded
				// still true after a retryable failure was caught.
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (redoTry + 1) + " times." + "(" + randomLong + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					java.lang.Thread.sleep(randomLong);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			// Both loops stop as soon as redoNeeded is cleared by a successful call.
			for (int tries = 0; (redoNeeded && tries < MAX_RETRY); tries++) {
				try {
					// The arguments are adjusted again before every attempt, not once before the
					// loop, so each retry sends them in the same server-side form.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(lastTimeStampSeen);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

					rc = port.undoCheckoutATDefinition(definitionId, lastTimeStampSeen, trxInfo);

					// The reply is converted back to the client form. If either the reply or the
					// converted object is null, the method returns null. Otherwise the converted
					// object is cast back to the reply's runtime class, so a conversion that
					// changed the type fails here with ClassCastException.
					Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(rc);
					rc = rc != null && fixed != null ? rc.getClass().cast(fixed) : null;
					redoNeeded = false;
				} catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e) {
					AlleviaServerException dse = e.getFaultInfo();
					lastException = dse;
					String msgId = dse.getDError().getMessageId();
					// A fault with no message id is treated as the empty string, so it falls into
					// the non-retryable branch instead of failing on null.
					if (msgId == null) {
						msgId = "";
					}
					// Only message ids 0501 and 0502 (compared ignoring case) are retried. Any
					// other fault is rethrown at once and cuts short both loops.
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
						// Before the last attempt of a pass, the fault is only logged and the
						// inner loop tries again.
						if (tries < MAX_RETRY - 1) {
							EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (tries + 1) + " time(s).");
						} else {
							EventLog.logException(dse, this, ". All retries have failed for this transaction..");
							// On the last attempt, the fault is thrown only during the final redo
							// pass. In earlier passes the inner loop ends and the outer loop
							// sleeps and starts a new pass.
							if (redoTry == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw dse;
							}
						}
					} else {
						throw dse;
					}
				} catch (Exception e) {
					lastException = e;
					String msg = (e.getMessage() == null) ? "" : e.getMessage().toUpperCase();
					// Deadlock, timeout and IllegalStateException texts anywhere in the message
					// make the failure retryable. Any other exception is rethrown immediately.
					if (msg.indexOf("DATABASE DEAD LOCK") >= 0 ||
							msg.indexOf("DATABASE TIMED OUT") >= 0 ||
							msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						// This follows the same per-attempt and final-pass rules as the fault
						// branch above.
						if (tries < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (tries + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (redoTry == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw e;
							}
						}
					} else {
						throw e;
					}
				}
			}
		}
		// The method reaches here only after a successful call, so rc is the converted reply or
		// null.
		return rc;
	}
	/**
	 * @see com.allevia.plantops.common.services.accesscontrol.AccessControl#undoCheckoutActivitySet(long,
	 *      com.allevia.plantops.common.dataobjects.DTimestamp,
	 *      com.allevia.plantops.common.dataobjects.DTrxInfo)
	 */
	@Override
	public DActivitySet undoCheckoutActivitySet(long definitionId, DTimestamp lastTimeStampSeen, DTrxInfo trxInfo) throws AlleviaServerException {
		// This has the same login precondition, retry structure and limits as
		// undoCheckoutATDefinition. It differs only in the port method and the result type.
		if (!loggedIn) // Must be logged in
			throw new RuntimeException("Not logged in");
		boolean redoNeeded = true;
		DActivitySet rc = null;
		Exception lastException = null;
		// This makes getRedoRetry() + 1 passes, each with up to MAX_RETRY attempts. There is no
		// delay before the first pass.
		for (int redoTry = -1; (redoNeeded && redoTry < ProxyFactoryAbstract.getRedoRetry()); redoTry++) {
			if (redoTry != -1) {
				long randomLong = getRandomInteger();
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (redoTry + 1) + " times." + "(" + randomLong + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					java.lang.Thread.sleep(randomLong);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (int tries = 0; (redoNeeded && tries < MAX_RETRY); tries++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(lastTimeStampSeen);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

					rc = port.undoCheckoutActivitySet(definitionId, lastTimeStampSeen, trxInfo);

					Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(rc);
					// The result is null if the reply or its client-side conversion is null.
					rc = rc != null && fixed != null ? rc.getClass().cast(fixed) : null;
					redoNeeded = false;
				} catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e) {
					AlleviaServerException dse = e.getFaultInfo();
					lastException = dse;
					String msgId = dse.getDError().getMessageId();
					if (msgId == null) {
						msgId = "";
					}
					// Only fault ids 0501 and 0502 are retried. Any other fault is rethrown at
					// once.
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
						if (tries < MAX_RETRY - 1) {
							EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (tries + 1) + " time(s).");
						} else {
							EventLog.logException(dse, this, ". All retries have failed for this transaction..");
							// The fault escapes only on the last attempt of the final redo pass.
							if (redoTry == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw dse;
							}
						}
					} else {
						throw dse;
					}
				} catch (Exception e) {
					lastException = e;
					String msg = (e.getMessage() == null) ? "" : e.getMessage().toUpperCase();
					if (msg.indexOf("DATABASE DEAD LOCK") >= 0 ||
							msg.indexOf("DATABASE TIMED OUT") >= 0 ||
							msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (tries < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (tries + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (redoTry == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw e;
							}
						}
					} else {
						throw e;
					}
				}
			}
		}
		return rc;
	}
	/**
	 * @see com.allevia.plantops.common.services.accesscontrol.AccessControl#undoCheckoutAddOn(long,
	 *      com.allevia.plantops.common.dataobjects.DTimestamp,
	 *      com.allevia.plantops.common.dataobjects.DTrxInfo)
	 */
	@Override
	public DAddOn undoCheckoutAddOn(long definitionId, DTimestamp lastTimeStampSeen, DTrxInfo trxInfo) throws AlleviaServerException {
		// This has the same login precondition and nested retry rules as the other undo-checkout
		// methods. It calls port.undoCheckoutAddOn.
		if (!loggedIn) // Must be logged in
			throw new RuntimeException("Not logged in");
		boolean redoNeeded = true;
		DAddOn rc = null;
		Exception lastException = null;
		// The first pass is redoTry -1 with no sleep. Later passes log lastException and sleep
		// first.
		for (int redoTry = -1; (redoNeeded && redoTry < ProxyFactoryAbstract.getRedoRetry()); redoTry++) {
			if (redoTry != -1) {
				long randomLong = getRandomInteger();
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (redoTry + 1) + " times." + "(" + randomLong + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					java.lang.Thread.sleep(randomLong);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (int tries = 0; (redoNeeded && tries < MAX_RETRY); tries++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(lastTimeStampSeen);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

					rc = port.undoCheckoutAddOn(definitionId, lastTimeStampSeen, trxInfo);

					Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(rc);
					rc = rc != null && fixed != null ? rc.getClass().cast(fixed) : null;
					redoNeeded = false;
				} catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e) {
					AlleviaServerException dse = e.getFaultInfo();
					lastException = dse;
					String msgId = dse.getDError().getMessageId();
					if (msgId == null) {
						msgId = "";
					}
					// Message ids 0501 and 0502 are retryable, and everything else is rethrown
					// immediately.
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
						if (tries < MAX_RETRY - 1) {
							EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (tries + 1) + " time(s).");
						} else {
							EventLog.logException(dse, this, ". All retries have failed for this transaction..");
							if (redoTry == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw dse;
							}
						}
					} else {
						throw dse;
					}
				} catch (Exception e) {
					lastException = e;
					String msg = (e.getMessage() == null) ? "" : e.getMessage().toUpperCase();
					if (msg.indexOf("DATABASE DEAD LOCK") >= 0 ||
							msg.indexOf("DATABASE TIMED OUT") >= 0 ||
							msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (tries < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (tries + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (redoTry == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw e;
							}
						}
					} else {
						throw e;
					}
				}
			}
		}
		return rc;
	}
	/**
	 * @see com.allevia.plantops.common.services.accesscontrol.AccessControl#undoCheckoutApplication(long,
	 *      com.allevia.plantops.common.dataobjects.DTimestamp,
	 *      com.allevia.plantops.common.dataobjects.DTrxInfo)
	 */
	@Override
	public DApplication undoCheckoutApplication(long definitionId, DTimestamp lastTimeStampSeen, DTrxInfo trxInfo) throws AlleviaServerException {
		// This has the same login precondition and nested retry rules as the other undo-checkout
		// methods. It calls port.undoCheckoutApplication.
		if (!loggedIn) // Must be logged in
			throw new RuntimeException("Not logged in");
		boolean redoNeeded = true;
		DApplication rc = null;
		Exception lastException = null;
		for (int redoTry = -1; (redoNeeded && redoTry < ProxyFactoryAbstract.getRedoRetry()); redoTry++) {
			if (redoTry != -1) {
				long randomLong = getRandomInteger();
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (redoTry + 1) + " times." + "(" + randomLong + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					java.lang.Thread.sleep(randomLong);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (int tries = 0; (redoNeeded && tries < MAX_RETRY); tries++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(lastTimeStampSeen);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

					rc = port.undoCheckoutApplication(definitionId, lastTimeStampSeen, trxInfo);

					Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(rc);
					// The reply is converted to the client form and cast back to its own runtime
					// class, or becomes null.
					rc = rc != null && fixed != null ? rc.getClass().cast(fixed) : null;
					redoNeeded = false;
				} catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e) {
					AlleviaServerException dse = e.getFaultInfo();
					lastException = dse;
					String msgId = dse.getDError().getMessageId();
					if (msgId == null) {
						msgId = "";
					}
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
						if (tries < MAX_RETRY - 1) {
							EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (tries + 1) + " time(s).");
						} else {
							EventLog.logException(dse, this, ". All retries have failed for this transaction..");
							if (redoTry == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw dse;
							}
						}
					} else {
						throw dse;
					}
				} catch (Exception e) {
					lastException = e;
					String msg = (e.getMessage() == null) ? "" : e.getMessage().toUpperCase();
					// Failures are retryable only when the upper-cased message contains one of
					// these three texts.
					if (msg.indexOf("DATABASE DEAD LOCK") >= 0 ||
							msg.indexOf("DATABASE TIMED OUT") >= 0 ||
							msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (tries < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (tries + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (redoTry == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw e;
							}
						}
					} else {
						throw e;
					}
				}
			}
		}
		return rc;
	}
	/**
	 * @see com.allevia.plantops.common.services.accesscontrol.AccessControl#undoCheckoutChecklist(long,
	 *      com.allevia.plantops.common.dataobjects.DTimestamp,
	 *      com.allevia.plantops.common.dataobjects.DTrxInfo)
	 */
	@Override
	public DChecklistDefinition undoCheckoutChecklist(long definitionId, DTimestamp lastTimeStampSeen, DTrxInfo trxInfo) throws AlleviaServerException {
		// This has the same login precondition and nested retry rules as the other undo-checkout
		// methods. It calls port.undoCheckoutChecklist.
		if (!loggedIn) // Must be logged in
			throw new RuntimeException("Not logged in");
		boolean redoNeeded = true;
		DChecklistDefinition rc = null;
		Exception lastException = null;
		for (int redoTry = -1; (redoNeeded && redoTry < ProxyFactoryAbstract.getRedoRetry()); redoTry++) {
			if (redoTry != -1) {
				long randomLong = getRandomInteger();
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (redoTry + 1) + " times." + "(" + randomLong + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					java.lang.Thread.sleep(randomLong);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (int tries = 0; (redoNeeded && tries < MAX_RETRY); tries++) {
				try {
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(lastTimeStampSeen);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

					rc = port.undoCheckoutChecklist(definitionId, lastTimeStampSeen, trxInfo);

					Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(rc);
					rc = rc != null && fixed != null ? rc.getClass().cast(fixed) : null;
					redoNeeded = false;
				} catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e) {
					AlleviaServerException dse = e.getFaultInfo();
					lastException = dse;
					String msgId = dse.getDError().getMessageId();
					if (msgId == null) {
						msgId = "";
					}
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
						if (tries < MAX_RETRY - 1) {
							EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (tries + 1) + " time(s).");
						} else {
							EventLog.logException(dse, this, ". All retries have failed for this transaction..");
							// The fault is thrown only when this is both the last attempt and the
							// final redo pass.
							if (redoTry == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw dse;
							}
						}
					} else {
						throw dse;
					}
				} catch (Exception e) {
					lastException = e;
					String msg = (e.getMessage() == null) ? "" : e.getMessage().toUpperCase();
					if (msg.indexOf("DATABASE DEAD LOCK") >= 0 ||
							msg.indexOf("DATABASE TIMED OUT") >= 0 ||
							msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (tries < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (tries + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							if (redoTry == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw e;
							}
						}
					} else {
						throw e;
					}
				}
			}
		}
		return rc;
	}
	/**
	 * @see com.allevia.plantops.common.services.accesscontrol.AccessControl#undoCheckoutDCSDefinition(long,
	 *      com.allevia.plantops.common.dataobjects.DTimestamp,
	 *      com.allevia.plantops.common.dataobjects.DTrxInfo)
	 */
	@Override
	public DDCSDefinition undoCheckoutDCSDefinition(long definitionId, DTimestamp lastTimeStampSeen, DTrxInfo trxInfo) throws AlleviaServerException {
		// This has the same login precondition and nested retry rules as the other undo-checkout
		// methods. It calls port.undoCheckoutDCSDefinition.
		if (!loggedIn) // Must be logged in
			throw new RuntimeException("Not logged in");
		boolean redoNeeded = true;
		DDCSDefinition rc = null;
		Exception lastException = null;
		for (int redoTry = -1; (redoNeeded && redoTry < ProxyFactoryAbstract.getRedoRetry()); redoTry++) {
			if (redoTry != -1) {
				long randomLong = getRandomInteger();
				EventLog.logException(lastException, this, " Please ignore this error. This transaction is redo retry " + (redoTry + 1) + " times." + "(" + randomLong + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
				try {
					java.lang.Thread.sleep(randomLong);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			for (int tries = 0; (redoNeeded && tries < MAX_RETRY); tries++) {
				try {
					// Arguments are re-adjusted to the server form before each attempt.
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(lastTimeStampSeen);
					FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);

					rc = port.undoCheckoutDCSDefinition(definitionId, lastTimeStampSeen, trxInfo);

					Object fixed = FixArrayWithNullElement.fixObjectArraysAttributesForClient(rc);
					rc = rc != null && fixed != null ? rc.getClass().cast(fixed) : null;
					redoNeeded = false;
				} catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e) {
					AlleviaServerException dse = e.getFaultInfo();
					lastException = dse;
					String msgId = dse.getDError().getMessageId();
					if (msgId == null) {
						msgId = "";
					}
					if (msgId.equalsIgnoreCase("0501") || msgId.equalsIgnoreCase("0502")) {
						if (tries < MAX_RETRY - 1) {
							EventLog.logException(dse, this, ". Please ignore this error. This transaction is being re-executed " + (tries + 1) + " time(s).");
						} else {
							EventLog.logException(dse, this, ". All retries have failed for this transaction..");
							if (redoTry == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw dse;
							}
						}
					} else {
						throw dse;
					}
				} catch (Exception e) {
					lastException = e;
					String msg = (e.getMessage() == null) ? "" : e.getMessage().toUpperCase();
					if (msg.indexOf("DATABASE DEAD LOCK") >= 0 ||
							msg.indexOf("DATABASE TIMED OUT") >= 0 ||
							msg.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0) {
						if (tries < MAX_RETRY - 1) {
							EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (tries + 1) + " times.");
						} else {
							EventLog.logException(e, this, ". All retries have failed for this transaction..");
							// Before the final pass, an exhausted retryable failure leads to
							// another delayed pass instead of an exception.
							if (redoTry == ProxyFactoryAbstract.getRedoRetry() - 1) {
								throw e;
							}
						}
					} else {
						throw e;
					}
				}
			}
		}
		return rc;
	}
  /**
   * Reverts the checkout of a data dictionary class. Retryable failures are retried up to
   * (getRedoRetry() + 1) rounds, with MAX_RETRY calls per round. For example, getRedoRetry() = 2
   * gives 3 rounds of 4, or at most 12 calls. Any other failure is rethrown on the first
   * occurrence. If getRedoRetry() is negative, no round runs and null is returned.
   */
  public DDataDictionaryClass undoCheckoutDataDictionaryClass(long ID, DTimestamp timestamp, DTrxInfo trxInfo) 
    throws AlleviaServerException 
    {
    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }

      // Used as a done flag. Setting it to 0 stops both the inner and the outer loop after the
      // current attempt.
      int numUndos = 1;                       // will be set to zero when transaction is done   
      DDataDictionaryClass  rv = null;        // return value
      // Holds the last failure, so the next outer round can log why it is redoing.
      Exception exLastUndo = null;            // buffer last undo exception  
 
      // Starts at -1 so the first round runs with no wait. Only rounds 0 to getRedoRetry()-1 count
      // as redos and pause first. The bound is read again on each pass, so a changed setting takes
      // effect mid-call.
      for (int redoIx = -1; numUndos != 0 && redoIx < ProxyFactoryAbstract.getRedoRetry(); redoIx++) {
  
        // IF THIS IS NOT THE FIRST UNDO ATTEMPT THEN LOG INFORMATION ABOUT THE PREVIOUS FAILED TRX
        if (redoIx != -1) {
          // Each redo waits a freshly drawn delay, so concurrent callers that clashed do not retry
          // in step.
          long redoWait = getRandomInteger(); 
          EventLog.logException(exLastUndo, this, 
                                " Please ignore this error. This transaction is redo retry "+(redoIx+1)+
                                " times.("+redoWait+","+ProxyFactoryAbstract.getRedoRetry()+")"
                                );
          // WAIT BEFORE REDO
          try {
            // An interrupt only cuts the wait short. It is printed and the redo still goes ahead,
            // and the thread's interrupt status is left cleared.
            Thread.sleep(redoWait);
          } catch (InterruptedException ex) {
            ex.printStackTrace();
          }
        }       

        for (int ix = 0; numUndos != 0 && ix < MAX_RETRY; ix++) {
  
          try {
            
            // Rerun before every attempt, including retries, so each call sends the arguments in
            // the form the server expects.
            FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
            FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
            
            rv =
                port.undoCheckoutDataDictionaryClass(ID, timestamp, trxInfo);
  
            // The client-side conversion runs on the result before it is returned. A null from the
            // server, or a null from this conversion, makes the method return null.
            Object ret = FixArrayWithNullElement.fixObjectArraysAttributesForClient(rv);
            
            // The cast uses the runtime class of the server result. If the converted object is not
            // of that class, a ClassCastException is raised, which the generic catch below
            // rethrows unless its message matches a retryable pattern.
            rv = rv != null && ret != null ? (DDataDictionaryClass) rv.getClass().cast(ret) : null;
                   
            numUndos = 0; // success
          } catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException ex) {
            // A service fault is unwrapped into its AlleviaServerException. That inner exception
            // is what gets logged, remembered and rethrown, never the wrapper.
            AlleviaServerException dsex  = ex.getFaultInfo();     
            exLastUndo = dsex;    
     
            // Only message ids 0501 and 0502 (compared case-insensitively) are retried. A missing
            // id counts as empty, so the fault is rethrown immediately.
            String errorString = dsex.getDError().getMessageId();
            if (errorString == null) errorString = "";
            if (!errorString.equalsIgnoreCase("0501") &&
                !errorString.equalsIgnoreCase("0502")) {
              throw dsex;
              
            } else {
              // Every attempt except the last in a round is only logged, and the loop moves on to
              // the next attempt.
              if (ix < MAX_RETRY -1) {
                EventLog.logException(dsex, this, 
                  ". Please ignore this error. This transaction is being re-executed "+(ix+1)+
                  " time(s)."
                  );
              } else {
                EventLog.logException(dsex, this, ". All retries have failed for this transaction..");
                // After the last attempt of a round, the fault is thrown only in the final outer
                // round. Earlier rounds fall through to the next redo, after a wait.
                if (redoIx == ProxyFactoryAbstract.getRedoRetry()-1) throw dsex;
              }
            }      
        
          } catch (Exception ex) {
            // Any other exception is classified by its message text, upper-cased first so the
            // match ignores case. A null message never matches, so it is rethrown.
            exLastUndo = ex;
            String errorString = ex.getMessage();

            // Only dead lock, time out and illegal state errors are retried.
            if (errorString == null) 
              errorString = "";
            else 
              errorString = errorString.toUpperCase();  //Make sure string is comparable
            // The match is by substring, so these phrases count anywhere in the message, including
            // inside a wrapped cause's text.
            if (errorString.indexOf("DATABASE DEAD LOCK") < 0 && 
                errorString.indexOf("DATABASE TIMED OUT") < 0 &&
                errorString.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0 
               ) {
              throw ex;
            } else {
              if (ix < MAX_RETRY -1) {
                EventLog.logException(ex, this, 
                  ". Please ignore this error. This transaction is being re-executed "+(ix+1)+" times."
                  );
              } else {
                EventLog.logException(ex, this, 
                  ". All retries have failed for this transaction.."
                  );
                // Same rule as for service faults: the exception escapes only on the last attempt
                // of the last outer round.
                if (redoIx == ProxyFactoryAbstract.getRedoRetry()-1) {
                    throw ex;
                } 
              }
            }
          }
        }
       
      }
      
      // This point is reached after a success, or when the outer loop never ran, in which case rv
      // is still null.
      return rv;   
  
    }
  /**
   * Same retry scheme as undoCheckoutDataDictionaryClass, applied to a form checkout.
   */
  public DForm undoCheckoutForm(long ID, DTimestamp timestamp, DTrxInfo trxInfo) 
    throws AlleviaServerException 
    {
    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }

      int numUndos = 1;                       // will be set to zero when transaction is done   
      DForm  rv = null;        // return value
      Exception exLastUndo = null;            // buffer last undo exception  
 
      // One first round plus getRedoRetry() redo rounds, each with up to MAX_RETRY calls.
      for (int redoIx = -1; numUndos != 0 && redoIx < ProxyFactoryAbstract.getRedoRetry(); redoIx++) {
  
        // IF THIS IS NOT THE FIRST UNDO ATTEMPT THEN LOG INFORMATION ABOUT THE PREVIOUS FAILED TRX
        if (redoIx != -1) {
          long redoWait = getRandomInteger(); 
          EventLog.logException(exLastUndo, this, 
                                " Please ignore this error. This transaction is redo retry "+(redoIx+1)+
                                " times.("+redoWait+","+ProxyFactoryAbstract.getRedoRetry()+")"
                                );
          // WAIT BEFORE REDO
          try {
            Thread.sleep(redoWait);
          } catch (InterruptedException ex) {
            ex.printStackTrace();
          }
        }       

        for (int ix = 0; numUndos != 0 && ix < MAX_RETRY; ix++) {
  
          try {
            
            FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
            FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
            
            rv =
                port.undoCheckoutForm(ID, timestamp, trxInfo);
  
            Object ret = FixArrayWithNullElement.fixObjectArraysAttributesForClient(rv);
            
            // A null result, or a null client-side conversion, yields null. A converted object of
            // a different class raises ClassCastException.
            rv = rv != null && ret != null ? (DForm) rv.getClass().cast(ret) : null;
                   
            numUndos = 0; // success
          } catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException ex) {
            AlleviaServerException dsex  = ex.getFaultInfo();     
            exLastUndo = dsex;    
     
            String errorString = dsex.getDError().getMessageId();
            if (errorString == null) errorString = "";
            // Faults other than 0501 or 0502 end the call on the first occurrence.
            if (!errorString.equalsIgnoreCase("0501") &&
                !errorString.equalsIgnoreCase("0502")) {
              throw dsex;
              
            } else {
              if (ix < MAX_RETRY -1) {
                EventLog.logException(dsex, this, 
                  ". Please ignore this error. This transaction is being re-executed "+(ix+1)+
                  " time(s)."
                  );
              } else {
                EventLog.logException(dsex, this, ". All retries have failed for this transaction..");
                // The fault is thrown only on the last attempt of the final round.
                if (redoIx == ProxyFactoryAbstract.getRedoRetry()-1) throw dsex;
              }
            }      
        
          } catch (Exception ex) {
            exLastUndo = ex;
            String errorString = ex.getMessage();

            // Only dead lock, time out and illegal state errors are retried.
            if (errorString == null) 
              errorString = "";
            else 
              errorString = errorString.toUpperCase();  //Make sure string is comparable
            // Only deadlock, timeout and IllegalStateException messages are retried.
            if (errorString.indexOf("DATABASE DEAD LOCK") < 0 && 
                errorString.indexOf("DATABASE TIMED OUT") < 0 &&
                errorString.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0 
               ) {
              throw ex;
            } else {
              if (ix < MAX_RETRY -1) {
                EventLog.logException(ex, this, 
                  ". Please ignore this error. This transaction is being re-executed "+(ix+1)+" times."
                  );
              } else {
                EventLog.logException(ex, this, 
                  ". All retries have failed for this transaction.."
                  );
                if (redoIx == ProxyFactoryAbstract.getRedoRetry()-1) {
                    throw ex;
                } 
              }
            }
          }
        }
       
      }
      
      return rv;   
  
    }
  /**
   * Same retry scheme as undoCheckoutDataDictionaryClass, applied to a generic object checkout.
   */
  public DGeneric undoCheckoutGeneric(long ID, DTimestamp timestamp, DTrxInfo trxInfo) 
    throws AlleviaServerException 
    {
    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }

      int numUndos = 1;                       // will be set to zero when transaction is done   
      DGeneric  rv = null;        // return value
      Exception exLastUndo = null;            // buffer last undo exception  
 
      for (int redoIx = -1; numUndos != 0 && redoIx < ProxyFactoryAbstract.getRedoRetry(); redoIx++) {
  
        // IF THIS IS NOT THE FIRST UNDO ATTEMPT THEN LOG INFORMATION ABOUT THE PREVIOUS FAILED TRX
        if (redoIx != -1) {
          // A new random delay is drawn before each redo round. No delay is used before the first
          // round.
          long redoWait = getRandomInteger(); 
          EventLog.logException(exLastUndo, this, 
                                " Please ignore this error. This transaction is redo retry "+(redoIx+1)+
                                " times.("+redoWait+","+ProxyFactoryAbstract.getRedoRetry()+")"
                                );
          // WAIT BEFORE REDO
          try {
            Thread.sleep(redoWait);
          } catch (InterruptedException ex) {
            ex.printStackTrace();
          }
        }       

        for (int ix = 0; numUndos != 0 && ix < MAX_RETRY; ix++) {
  
          try {
            
            FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
            FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
            
            rv =
                port.undoCheckoutGeneric(ID, timestamp, trxInfo);
  
            Object ret = FixArrayWithNullElement.fixObjectArraysAttributesForClient(rv);
            
            // A null result, or a null client-side conversion, yields null.
            rv = rv != null && ret != null ? (DGeneric) rv.getClass().cast(ret) : null;
                   
            numUndos = 0; // success
          } catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException ex) {
            AlleviaServerException dsex  = ex.getFaultInfo();     
            exLastUndo = dsex;    
     
            String errorString = dsex.getDError().getMessageId();
            if (errorString == null) errorString = "";
            if (!errorString.equalsIgnoreCase("0501") &&
                !errorString.equalsIgnoreCase("0502")) {
              throw dsex;
              
            } else {
              if (ix < MAX_RETRY -1) {
                EventLog.logException(dsex, this, 
                  ". Please ignore this error. This transaction is being re-executed "+(ix+1)+
                  " time(s)."
                  );
              } else {
                EventLog.logException(dsex, this, ". All retries have failed for this transaction..");
                // The fault is thrown only on the last attempt of the final round.
                if (redoIx == ProxyFactoryAbstract.getRedoRetry()-1) throw dsex;
              }
            }      
        
          } catch (Exception ex) {
            exLastUndo = ex;
            String errorString = ex.getMessage();

            // Only dead lock, time out and illegal state errors are retried.
            if (errorString == null) 
              errorString = "";
            else 
              errorString = errorString.toUpperCase();  //Make sure string is comparable
            if (errorString.indexOf("DATABASE DEAD LOCK") < 0 && 
                errorString.indexOf("DATABASE TIMED OUT") < 0 &&
                errorString.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0 
               ) {
              throw ex;
            } else {
              if (ix < MAX_RETRY -1) {
                EventLog.logException(ex, this, 
                  ". Please ignore this error. This transaction is being re-executed "+(ix+1)+" times."
                  );
              } else {
                EventLog.logException(ex, this, 
                  ". All retries have failed for this transaction.."
                  );
                if (redoIx == ProxyFactoryAbstract.getRedoRetry()-1) {
                    throw ex;
                } 
              }
            }
          }
        }
       
      }
      
      return rv;   
  
    }
  /**
   * Same retry scheme as undoCheckoutDataDictionaryClass, applied to a hierarchy checkout.
   */
  public DHierarchy undoCheckoutHierarchy(long ID, DTimestamp timestamp, DTrxInfo trxInfo) 
    throws AlleviaServerException 
    {
    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }

      int numUndos = 1;                       // will be set to zero when transaction is done   
      DHierarchy  rv = null;        // return value
      Exception exLastUndo = null;            // buffer last undo exception  
 
      for (int redoIx = -1; numUndos != 0 && redoIx < ProxyFactoryAbstract.getRedoRetry(); redoIx++) {
  
        // IF THIS IS NOT THE FIRST UNDO ATTEMPT THEN LOG INFORMATION ABOUT THE PREVIOUS FAILED TRX
        if (redoIx != -1) {
          long redoWait = getRandomInteger(); 
          EventLog.logException(exLastUndo, this, 
                                " Please ignore this error. This transaction is redo retry "+(redoIx+1)+
                                " times.("+redoWait+","+ProxyFactoryAbstract.getRedoRetry()+")"
                                );
          // WAIT BEFORE REDO
          try {
            Thread.sleep(redoWait);
          } catch (InterruptedException ex) {
            ex.printStackTrace();
          }
        }       

        // This counter resets for each outer round, so each redo gets a full MAX_RETRY attempts.
        for (int ix = 0; numUndos != 0 && ix < MAX_RETRY; ix++) {
  
          try {
            
            FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
            FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
            
            rv =
                port.undoCheckoutHierarchy(ID, timestamp, trxInfo);
  
            Object ret = FixArrayWithNullElement.fixObjectArraysAttributesForClient(rv);
            
            // A null result, or a null client-side conversion, yields null.
            rv = rv != null && ret != null ? (DHierarchy) rv.getClass().cast(ret) : null;
                   
            numUndos = 0; // success
          } catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException ex) {
            AlleviaServerException dsex  = ex.getFaultInfo();     
            exLastUndo = dsex;    
     
            String errorString = dsex.getDError().getMessageId();
            if (errorString == null) errorString = "";
            if (!errorString.equalsIgnoreCase("0501") &&
                !errorString.equalsIgnoreCase("0502")) {
              throw dsex;
              
            } else {
              if (ix < MAX_RETRY -1) {
                EventLog.logException(dsex, this, 
                  ". Please ignore this error. This transaction is being re-executed "+(ix+1)+
                  " time(s)."
                  );
              } else {
                EventLog.logException(dsex, this, ". All retries have failed for this transaction..");
                // The fault is thrown only on the last attempt of the final round.
                if (redoIx == ProxyFactoryAbstract.getRedoRetry()-1) throw dsex;
              }
            }      
        
          } catch (Exception ex) {
            exLastUndo = ex;
            String errorString = ex.getMessage();

            // Only dead lock, time out and illegal state errors are retried.
            if (errorString == null) 
              errorString = "";
            else 
              errorString = errorString.toUpperCase();  //Make sure string is comparable
            if (errorString.indexOf("DATABASE DEAD LOCK") < 0 && 
                errorString.indexOf("DATABASE TIMED OUT") < 0 &&
                errorString.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0 
               ) {
              throw ex;
            } else {
              if (ix < MAX_RETRY -1) {
                EventLog.logException(ex, this, 
                  ". Please ignore this error. This transaction is being re-executed "+(ix+1)+" times."
                  );
              } else {
                EventLog.logException(ex, this, 
                  ". All retries have failed for this transaction.."
                  );
                if (redoIx == ProxyFactoryAbstract.getRedoRetry()-1) {
                    throw ex;
                } 
              }
            }
          }
        }
       
      }
      
      return rv;   
  
    }
  /**
   * Same retry scheme as undoCheckoutDataDictionaryClass, applied to a label data definition
   * checkout.
   */
  public DLabelDataDefinition undoCheckoutLabelDataDefinition(long ID, DTimestamp timestamp, DTrxInfo trxInfo) 
    throws AlleviaServerException 
    {
    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }

      int numUndos = 1;                       // will be set to zero when transaction is done   
      DLabelDataDefinition  rv = null;        // return value
      Exception exLastUndo = null;            // buffer last undo exception  
 
      for (int redoIx = -1; numUndos != 0 && redoIx < ProxyFactoryAbstract.getRedoRetry(); redoIx++) {
  
        // IF THIS IS NOT THE FIRST UNDO ATTEMPT THEN LOG INFORMATION ABOUT THE PREVIOUS FAILED TRX
        if (redoIx != -1) {
          long redoWait = getRandomInteger(); 
          EventLog.logException(exLastUndo, this, 
                                " Please ignore this error. This transaction is redo retry "+(redoIx+1)+
                                " times.("+redoWait+","+ProxyFactoryAbstract.getRedoRetry()+")"
                                );
          // WAIT BEFORE REDO
          try {
            Thread.sleep(redoWait);
          } catch (InterruptedException ex) {
            ex.printStackTrace();
          }
        }       

        for (int ix = 0; numUndos != 0 && ix < MAX_RETRY; ix++) {
  
          try {
            
            // The arguments are prepared again on each attempt, before the port call.
            FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
            FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
            
            rv =
                port.undoCheckoutLabelDataDefinition(ID, timestamp, trxInfo);
  
            Object ret = FixArrayWithNullElement.fixObjectArraysAttributesForClient(rv);
            
            // A null result, or a null client-side conversion, yields null.
            rv = rv != null && ret != null ? (DLabelDataDefinition) rv.getClass().cast(ret) : null;
                   
            numUndos = 0; // success
          } catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException ex) {
            AlleviaServerException dsex  = ex.getFaultInfo();     
            exLastUndo = dsex;    
     
            String errorString = dsex.getDError().getMessageId();
            if (errorString == null) errorString = "";
            if (!errorString.equalsIgnoreCase("0501") &&
                !errorString.equalsIgnoreCase("0502")) {
              throw dsex;
              
            } else {
              if (ix < MAX_RETRY -1) {
                EventLog.logException(dsex, this, 
                  ". Please ignore this error. This transaction is being re-executed "+(ix+1)+
                  " time(s)."
                  );
              } else {
                EventLog.logException(dsex, this, ". All retries have failed for this transaction..");
                // The fault is thrown only on the last attempt of the final round.
                if (redoIx == ProxyFactoryAbstract.getRedoRetry()-1) throw dsex;
              }
            }      
        
          } catch (Exception ex) {
            exLastUndo = ex;
            String errorString = ex.getMessage();

            // Only dead lock, time out and illegal state errors are retried.
            if (errorString == null) 
              errorString = "";
            else 
              errorString = errorString.toUpperCase();  //Make sure string is comparable
            if (errorString.indexOf("DATABASE DEAD LOCK") < 0 && 
                errorString.indexOf("DATABASE TIMED OUT") < 0 &&
                errorString.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0 
               ) {
              throw ex;
            } else {
              if (ix < MAX_RETRY -1) {
                EventLog.logException(ex, this, 
                  ". Please ignore this error. This transaction is being re-executed "+(ix+1)+" times."
                  );
              } else {
                EventLog.logException(ex, this, 
                  ". All retries have failed for this transaction.."
                  );
                if (redoIx == ProxyFactoryAbstract.getRedoRetry()-1) {
                    throw ex;
                } 
              }
            }
          }
        }
       
      }
      
      return rv;   
  
    }
  /**
   * Same retry scheme as undoCheckoutDataDictionaryClass, applied to a label design checkout.
   */
  public DLabelDesign undoCheckoutLabelDesign(long ID, DTimestamp timestamp, DTrxInfo trxInfo) 
    throws AlleviaServerException 
    {
    if (!loggedIn) {
      throw new RuntimeException("Not logged in");
    }

      int numUndos = 1;                       // will be set to zero when transaction is done   
      DLabelDesign  rv = null;        // return value
      Exception exLastUndo = null;            // buffer last undo exception  
 
      for (int redoIx = -1; numUndos != 0 && redoIx < ProxyFactoryAbstract.getRedoRetry(); redoIx++) {
  
        // IF THIS IS NOT THE FIRST UNDO ATTEMPT THEN LOG INFORMATION ABOUT THE PREVIOUS FAILED TRX
        if (redoIx != -1) {
          // A new random delay is drawn before each redo round.
          long redoWait = getRandomInteger(); 
          EventLog.logException(exLastUndo, this, 
                                " Please ignore this error. This transaction is redo retry "+(redoIx+1)+
                                " times.("+redoWait+","+ProxyFactoryAbstract.getRedoRetry()+")"
                                );
          // WAIT BEFORE REDO
          try {
            Thread.sleep(redoWait);
          } catch (InterruptedException ex) {
            ex.printStackTrace();
          }
        }       

        for (int ix = 0; numUndos != 0 && ix < MAX_RETRY; ix++) {
  
          try {
            
            FixArrayWithNullElement.fixObjectArraysAttributesForServer(timestamp);
            FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
            
            rv =
                port.undoCheckoutLabelDesign(ID, timestamp, trxInfo);
  
            Object ret = FixArrayWithNullElement.fixObjectArraysAttributesForClient(rv);
            
            // A null result, or a null client-side conversion, yields null.
            rv = rv != null && ret != null ? (DLabelDesign) rv.getClass().cast(ret) : null;
                   
            numUndos = 0; // success
          } catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException ex) {
            AlleviaServerException dsex  = ex.getFaultInfo();     
            exLastUndo = dsex;    
     
            String errorString = dsex.getDError().getMessageId();
            if (errorString == null) errorString = "";
            if (!errorString.equalsIgnoreCase("0501") &&
                !errorString.equalsIgnoreCase("0502")) {
              throw dsex;
              
            } else {
              if (ix < MAX_RETRY -1) {
                EventLog.logException(dsex, this, 
                  ". Please ignore this error. This transaction is being re-executed "+(ix+1)+
                  " time(s)."
                  );
              } else {
                EventLog.logException(dsex, this, ". All retries have failed for this transaction..");
                // The fault is thrown only on the last attempt of the final round.
                if (redoIx == ProxyFactoryAbstract.getRedoRetry()-1) throw dsex;
              }
            }      
        
          } catch (Exception ex) {
            exLastUndo = ex;
            String errorString = ex.getMessage();

            // Only dead lock, time out and illegal state errors are retried.
            if (errorString == null) 
              errorString = "";
            else 
              errorString = errorString.toUpperCase();  //Make sure string is comparable
            if (errorString.indexOf("DATABASE DEAD LOCK") < 0 && 
                errorString.indexOf("DATABASE TIMED OUT") < 0 &&
                errorString.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") < 0 
               ) {
              throw ex;
            } else {
              if (ix < MAX_RETRY -1) {
                EventLog.logException(ex, this, 
                  ". Please ignore this error. This transaction is being re-executed "+(ix+1)+" times."
                  );
              } else {
                EventLog.logException(ex, this, 
                  ". All retries have failed for this transaction.."
                  );
                // Other retryable errors also escape only on the final round's last attempt.
                if (redoIx == ProxyFactoryAbstract.getRedoRetry()-1) {
                    throw ex;
                } 
              }
            }
          }
        }
       
      }
      
      return rv;   
  
    }
	/**
	 * Undoes a library checkout through the port, retrying on server busy codes 0501/0502 and on
	 * deadlock, timeout or IllegalStateException messages. Any other failure is rethrown at once.
	 * Null is returned when the server returns null or when the client-side array fix yields null.
	 */
	@Override
	public com.allevia.plantops.common.dataobjects.DLibrary undoCheckoutLibrary(long libId, com.allevia.plantops.common.dataobjects.DTimestamp serverTs, com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		// True until a call succeeds. Both loops test it, so one success ends all retrying.
		boolean removing_duplicates = true;
	    com.allevia.plantops.common.dataobjects.DLibrary theResult = null;
	    int count1 = 0;                            
	    // Last retryable failure. It is logged at the start of the next redo round, so it must be
	    // set before control leaves the inner loop.
	    Exception exceptionRedoRetried=null;

	    //redo loop
	    for (int redo_retry_count = -1; removing_duplicates && redo_retry_count < ProxyFactoryAbstract.getRedoRetry(); ++redo_retry_count) {
	    	// The first round (-1) starts at once. Later rounds log the previous failure and sleep
	    	// first. If getRedoRetry() is below 0, no round runs and null is returned without
	    	// calling the port.
	    	if (redo_retry_count!=-1) {
	    		long retry_wait = AccessControlSOAPImpl.getRandomInteger();
	    		EventLog.logException(exceptionRedoRetried, this, " Please ignore this error. This transaction is redo retry " + (redo_retry_count+1) + " times.(" +retry_wait+","+ProxyFactoryAbstract.getRedoRetry()+")");
	    		try {
					// An interrupt only cuts the wait short. The next round still runs, and the
					// interrupt is not re-raised.
					Thread.sleep(retry_wait);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
	    	}
	    	//server busy 0501, 0502 or database dead lock retry
	    	for (count1 = 0; removing_duplicates && count1 < MAX_RETRY; count1++) {
	    		try {
	    			// Runs before every attempt, retries included, so the server always receives
	    			// the adjusted arguments.
	    			FixArrayWithNullElement.fixObjectArraysAttributesForServer(serverTs);
	    			FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
	    			theResult = port.undoCheckoutLibrary(libId, serverTs, trxInfo);
	    			Object tempResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(theResult);
	    			// Casting back to the runtime class of the port result keeps the declared
	    			// return type. A null from either side gives null.
	    			theResult = (theResult == null || tempResult == null) ? null : theResult.getClass().cast(tempResult);
	    			removing_duplicates = false;
	    		} catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e) {
	    			String messageId;
	    			// The fault detail carries the checked exception type this method declares. It
	    			// is thrown in place of the SOAP wrapper.
	    			com.allevia.plantops.common.exceptions.AlleviaServerException dexception = e.getFaultInfo();
	    			exceptionRedoRetried = dexception;
	    			messageId = dexception.getDError().getMessageId();
	    			// A missing message id counts as empty, which is not a busy code, so the fault
	    			// is rethrown.
	    			messageId = (messageId == null) ? "" : messageId;
	    			if (!(messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502"))) {
	    				throw dexception;
	    			}
	    			// Attempts 0..2 log and retry. Attempt 3 ends the round. Only the final round
	    			// throws. Earlier rounds fall through to a redo wait.
	    			if (count1 < MAX_RETRY - 1) {	    				
	    				EventLog.logException(dexception, this, ". Please ignore this error. This transaction is being re-executed " + (count1+1) + " time(s).");
	    			} else {
	    				EventLog.logException(dexception, this, ". All retries have failed for this transaction..");
	    				// Equal to the last value the outer loop allows, so the last attempt of
	    				// the last round rethrows instead of returning null.
	    				if(redo_retry_count==ProxyFactoryAbstract.getRedoRetry()-1)
	    					throw dexception;
	    			}
	    		} catch (Exception e) {
	    			exceptionRedoRetried = e;
	    			String message = e.getMessage();
	    			// The message is upper-cased so the checks below ignore case. A null message
	    			// never matches and is rethrown.
	    			String errorMessage = (message == null) ? "" : message.toUpperCase();
	    			int index1 = errorMessage.indexOf("DATABASE DEAD LOCK");
	    			int index2 = errorMessage.indexOf("DATABASE TIMED OUT");
	    			// Matches the class name as it appears inside a message text, not the type of
	    			// e.
	    			int index3 = errorMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION");
	    			if (index1 < 0 && index2 < 0 && index3<0) {
	    				throw e;
	    			}
	    			
	    			// Same round/final-round rule as the server fault branch above.
	    			if (count1 < MAX_RETRY - 1) {
	    				EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (count1+1) + " times.");
	    			} else {
	    				EventLog.logException(e, this, ". All retries have failed for this transaction..");
	    				if(redo_retry_count==ProxyFactoryAbstract.getRedoRetry()-1)
	    					throw e;
	    			}			    
	    		}
	    	}
	    }
	    // Reached either after a success, or with null when no redo round runs.
	    return theResult;

	}
	/**
	 * Same retry scheme as undoCheckoutLibrary, applied to a list checkout.
	 */
	@Override
	public com.allevia.plantops.common.dataobjects.DList undoCheckoutList(long listId, com.allevia.plantops.common.dataobjects.DTimestamp serverTs, com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		// Cleared on the first successful call, which stops both loops.
		boolean removing_duplicates = true;
	    com.allevia.plantops.common.dataobjects.DList theResult = null;
	    int count1 = 0;                            
	    Exception exceptionRedoRetried=null;

	    //redo loop
	    for (int redo_retry_count = -1; removing_duplicates && redo_retry_count < ProxyFactoryAbstract.getRedoRetry(); ++redo_retry_count) {
	    	// The first round starts at once. Later rounds log the previous failure and wait a
	    	// random time.
	    	if (redo_retry_count!=-1) {
	    		long retry_wait = AccessControlSOAPImpl.getRandomInteger();
	    		EventLog.logException(exceptionRedoRetried, this, " Please ignore this error. This transaction is redo retry " + (redo_retry_count+1) + " times.(" +retry_wait+","+ProxyFactoryAbstract.getRedoRetry()+")");
	    		try {
					Thread.sleep(retry_wait);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
	    	}
	    	//server busy 0501, 0502 or database dead lock retry
	    	for (count1 = 0; removing_duplicates && count1 < MAX_RETRY; count1++) {
	    		try {
	    			// The server-side fixes are reapplied before each attempt.
	    			FixArrayWithNullElement.fixObjectArraysAttributesForServer(serverTs);
	    			FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
	    			theResult = port.undoCheckoutList(listId, serverTs, trxInfo);
	    			Object tempResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(theResult);
	    			// Null from the port or from the client fix gives null. Otherwise the result
	    			// is cast to the port result's class.
	    			theResult = (theResult == null || tempResult == null) ? null : theResult.getClass().cast(tempResult);
	    			removing_duplicates = false;
	    		} catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e) {
	    			String messageId;
	    			com.allevia.plantops.common.exceptions.AlleviaServerException dexception = e.getFaultInfo();
	    			exceptionRedoRetried = dexception;
	    			messageId = dexception.getDError().getMessageId();
	    			messageId = (messageId == null) ? "" : messageId;
	    			// Only busy codes 0501/0502 are retried. A null id counts as empty and is
	    			// rethrown.
	    			if (!(messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502"))) {
	    				throw dexception;
	    			}
	    			if (count1 < MAX_RETRY - 1) {	    				
	    				EventLog.logException(dexception, this, ". Please ignore this error. This transaction is being re-executed " + (count1+1) + " time(s).");
	    			} else {
	    				EventLog.logException(dexception, this, ". All retries have failed for this transaction..");
	    				// Throws only on the last attempt of the last redo round.
	    				if(redo_retry_count==ProxyFactoryAbstract.getRedoRetry()-1)
	    					throw dexception;
	    			}
	    		} catch (Exception e) {
	    			exceptionRedoRetried = e;
	    			String message = e.getMessage();
	    			String errorMessage = (message == null) ? "" : message.toUpperCase();
	    			int index1 = errorMessage.indexOf("DATABASE DEAD LOCK");
	    			int index2 = errorMessage.indexOf("DATABASE TIMED OUT");
	    			int index3 = errorMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION");
	    			// Only deadlock, timeout or IllegalStateException text is retried. Everything
	    			// else is rethrown.
	    			if (index1 < 0 && index2 < 0 && index3<0) {
	    				throw e;
	    			}
	    			
	    			if (count1 < MAX_RETRY - 1) {
	    				EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (count1+1) + " times.");
	    			} else {
	    				EventLog.logException(e, this, ". All retries have failed for this transaction..");
	    				if(redo_retry_count==ProxyFactoryAbstract.getRedoRetry()-1)
	    					throw e;
	    			}			    
	    		}
	    	}
	    }
	    return theResult;

	}
	/**
	 * Same retry scheme as undoCheckoutLibrary, applied to a master recipe checkout.
	 */
	@Override
	public com.allevia.plantops.common.dataobjects.DMasterRecipe undoCheckoutMasterRecipe(long recipeId, com.allevia.plantops.common.dataobjects.DTimestamp serverTs, com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		// Cleared on success, which ends both loops.
		boolean removing_duplicates = true;
	    com.allevia.plantops.common.dataobjects.DMasterRecipe theResult = null;
	    int count1 = 0;                            
	    Exception exceptionRedoRetried=null;

	    //redo loop
	    for (int redo_retry_count = -1; removing_duplicates && redo_retry_count < ProxyFactoryAbstract.getRedoRetry(); ++redo_retry_count) {
	    	// No wait before the first round. Later rounds log the last failure and sleep.
	    	if (redo_retry_count!=-1) {
	    		long retry_wait = AccessControlSOAPImpl.getRandomInteger();
	    		EventLog.logException(exceptionRedoRetried, this, " Please ignore this error. This transaction is redo retry " + (redo_retry_count+1) + " times.(" +retry_wait+","+ProxyFactoryAbstract.getRedoRetry()+")");
	    		try {
					Thread.sleep(retry_wait);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
	    	}
	    	//server busy 0501, 0502 or database dead lock retry
	    	for (count1 = 0; removing_duplicates && count1 < MAX_RETRY; count1++) {
	    		try {
	    			FixArrayWithNullElement.fixObjectArraysAttributesForServer(serverTs);
	    			FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
	    			theResult = port.undoCheckoutMasterRecipe(recipeId, serverTs, trxInfo);
	    			Object tempResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(theResult);
	    			// Null from either step gives null. Otherwise the result keeps the port's
	    			// runtime class.
	    			theResult = (theResult == null || tempResult == null) ? null : theResult.getClass().cast(tempResult);
	    			removing_duplicates = false;
	    		} catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e) {
	    			String messageId;
	    			com.allevia.plantops.common.exceptions.AlleviaServerException dexception = e.getFaultInfo();
	    			exceptionRedoRetried = dexception;
	    			messageId = dexception.getDError().getMessageId();
	    			messageId = (messageId == null) ? "" : messageId;
	    			// A non-busy or missing message id is rethrown without retrying.
	    			if (!(messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502"))) {
	    				throw dexception;
	    			}
	    			if (count1 < MAX_RETRY - 1) {	    				
	    				EventLog.logException(dexception, this, ". Please ignore this error. This transaction is being re-executed " + (count1+1) + " time(s).");
	    			} else {
	    				EventLog.logException(dexception, this, ". All retries have failed for this transaction..");
	    				// Only the final attempt of the final round throws. Otherwise the next
	    				// redo round runs.
	    				if(redo_retry_count==ProxyFactoryAbstract.getRedoRetry()-1)
	    					throw dexception;
	    			}
	    		} catch (Exception e) {
	    			exceptionRedoRetried = e;
	    			String message = e.getMessage();
	    			String errorMessage = (message == null) ? "" : message.toUpperCase();
	    			int index1 = errorMessage.indexOf("DATABASE DEAD LOCK");
	    			int index2 = errorMessage.indexOf("DATABASE TIMED OUT");
	    			int index3 = errorMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION");
	    			// Messages without the three retryable texts are rethrown at once.
	    			if (index1 < 0 && index2 < 0 && index3<0) {
	    				throw e;
	    			}
	    			
	    			if (count1 < MAX_RETRY - 1) {
	    				EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (count1+1) + " times.");
	    			} else {
	    				EventLog.logException(e, this, ". All retries have failed for this transaction..");
	    				if(redo_retry_count==ProxyFactoryAbstract.getRedoRetry()-1)
	    					throw e;
	    			}			    
	    		}
	    	}
	    }
	    return theResult;

	}
	/**
	 * Same retry scheme as undoCheckoutLibrary, applied to a named filter checkout.
	 */
	@Override
	public com.allevia.plantops.common.dataobjects.DNamedFilter undoCheckoutNamedFilter(long filterId, com.allevia.plantops.common.dataobjects.DTimestamp serverTs, com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		// Cleared on success, which ends both loops.
		boolean removing_duplicates = true;
	    com.allevia.plantops.common.dataobjects.DNamedFilter theResult = null;
	    int count1 = 0;                            
	    Exception exceptionRedoRetried=null;

	    //redo loop
	    for (int redo_retry_count = -1; removing_duplicates && redo_retry_count < ProxyFactoryAbstract.getRedoRetry(); ++redo_retry_count) {
	    	// Later rounds log the last failure and sleep a random time before retrying.
	    	if (redo_retry_count!=-1) {
	    		long retry_wait = AccessControlSOAPImpl.getRandomInteger();
	    		EventLog.logException(exceptionRedoRetried, this, " Please ignore this error. This transaction is redo retry " + (redo_retry_count+1) + " times.(" +retry_wait+","+ProxyFactoryAbstract.getRedoRetry()+")");
	    		try {
					Thread.sleep(retry_wait);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
	    	}
	    	//server busy 0501, 0502 or database dead lock retry
	    	for (count1 = 0; removing_duplicates && count1 < MAX_RETRY; count1++) {
	    		try {
	    			FixArrayWithNullElement.fixObjectArraysAttributesForServer(serverTs);
	    			FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
	    			theResult = port.undoCheckoutNamedFilter(filterId, serverTs, trxInfo);
	    			Object tempResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(theResult);
	    			// Null from either step gives null. Otherwise the result keeps the port's
	    			// runtime class.
	    			theResult = (theResult == null || tempResult == null) ? null : theResult.getClass().cast(tempResult);
	    			removing_duplicates = false;
	    		} catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e) {
	    			String messageId;
	    			com.allevia.plantops.common.exceptions.AlleviaServerException dexception = e.getFaultInfo();
	    			exceptionRedoRetried = dexception;
	    			messageId = dexception.getDError().getMessageId();
	    			messageId = (messageId == null) ? "" : messageId;
	    			// Only 0501/0502 are retried. A null id counts as empty.
	    			if (!(messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502"))) {
	    				throw dexception;
	    			}
	    			if (count1 < MAX_RETRY - 1) {
	    				EventLog.logException(dexception, this, ". Please ignore this error. This transaction is being re-executed " + (count1+1) + " time(s).");	    				
	    			} else {
	    				EventLog.logException(dexception, this, ". All retries have failed for this transaction..");
	    				// Throws only on the last attempt of the last redo round.
	    				if(redo_retry_count==ProxyFactoryAbstract.getRedoRetry()-1)
	    					throw dexception;
	    			}
	    		} catch (Exception e) {
	    			exceptionRedoRetried = e;
	    			String message = e.getMessage();
	    			String errorMessage = (message == null) ? "" : message.toUpperCase();
	    			int index1 = errorMessage.indexOf("DATABASE DEAD LOCK");
	    			int index2 = errorMessage.indexOf("DATABASE TIMED OUT");
	    			int index3 = errorMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION");
	    			// Unmatched messages are rethrown without retrying.
	    			if (index1 < 0 && index2 < 0 && index3<0) {
	    				throw e;
	    			}
	    			
	    			if (count1 < MAX_RETRY - 1) {
	    				EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (count1+1) + " times.");
	    			} else {
	    				EventLog.logException(e, this, ". All retries have failed for this transaction..");
	    				if(redo_retry_count==ProxyFactoryAbstract.getRedoRetry()-1)
	    					throw e;
	    			}			    
	    		}
	    	}
	    }
	    return theResult;

	}
	/**
	 * Same retry scheme as undoCheckoutLibrary, applied to a report data definition checkout.
	 */
	@Override
	public com.allevia.plantops.common.dataobjects.DReportDataDefinition undoCheckoutReportDataDefinition(long definitionId, com.allevia.plantops.common.dataobjects.DTimestamp serverTs, com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		// Cleared on success, which ends both loops.
		boolean removing_duplicates = true;
	    com.allevia.plantops.common.dataobjects.DReportDataDefinition theResult = null;
	    int count1 = 0;                            
	    Exception exceptionRedoRetried=null;

	    //redo loop
	    for (int redo_retry_count = -1; removing_duplicates && redo_retry_count < ProxyFactoryAbstract.getRedoRetry(); ++redo_retry_count) {
	    	// Later rounds log the last failure and sleep a random time before retrying.
	    	if (redo_retry_count!=-1) {
	    		long retry_wait = AccessControlSOAPImpl.getRandomInteger();
	    		EventLog.logException(exceptionRedoRetried, this, " Please ignore this error. This transaction is redo retry " + (redo_retry_count+1) + " times.(" +retry_wait+","+ProxyFactoryAbstract.getRedoRetry()+")");
	    		try {
					Thread.sleep(retry_wait);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
	    	}
	    	//server busy 0501, 0502 or database dead lock retry
	    	for (count1 = 0; removing_duplicates && count1 < MAX_RETRY; count1++) {
	    		try {
	    			FixArrayWithNullElement.fixObjectArraysAttributesForServer(serverTs);
	    			FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
	    			theResult = port.undoCheckoutReportDataDefinition(definitionId, serverTs, trxInfo);
	    			Object tempResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(theResult);
	    			// Null from either step gives null. Otherwise the result keeps the port's
	    			// runtime class.
	    			theResult = (theResult == null || tempResult == null) ? null : theResult.getClass().cast(tempResult);
	    			removing_duplicates = false;
	    		} catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e) {
	    			String messageId;
	    			com.allevia.plantops.common.exceptions.AlleviaServerException dexception = e.getFaultInfo();
	    			exceptionRedoRetried = dexception;
	    			messageId = dexception.getDError().getMessageId();
	    			messageId = (messageId == null) ? "" : messageId;
	    			// Only 0501/0502 are retried. A null id counts as empty.
	    			if (!(messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502"))) {
	    				throw dexception;
	    			}
	    			if (count1 < MAX_RETRY - 1) {
	    				EventLog.logException(dexception, this, ". Please ignore this error. This transaction is being re-executed " + (count1+1) + " time(s).");	    				
	    			} else {
	    				EventLog.logException(dexception, this, ". All retries have failed for this transaction..");
	    				// Throws only on the last attempt of the last redo round.
	    				if(redo_retry_count==ProxyFactoryAbstract.getRedoRetry()-1)
	    					throw dexception;
	    			}
	    		} catch (Exception e) {
	    			exceptionRedoRetried = e;
	    			String message = e.getMessage();
	    			String errorMessage = (message == null) ? "" : message.toUpperCase();
	    			int index1 = errorMessage.indexOf("DATABASE DEAD LOCK");
	    			int index2 = errorMessage.indexOf("DATABASE TIMED OUT");
	    			int index3 = errorMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION");
	    			// Unmatched messages are rethrown without retrying.
	    			if (index1 < 0 && index2 < 0 && index3<0) {
	    				throw e;
	    			}
	    			
	    			if (count1 < MAX_RETRY - 1) {
	    				EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (count1+1) + " times.");
	    			} else {
	    				EventLog.logException(e, this, ". All retries have failed for this transaction..");
	    				if(redo_retry_count==ProxyFactoryAbstract.getRedoRetry()-1)
	    					throw e;
	    			}			    
	    		}
	    	}
	    }
	    return theResult;
	}
	/**
	 * Same retry scheme as undoCheckoutLibrary, applied to a report design checkout.
	 */
	@Override
	public com.allevia.plantops.common.dataobjects.DReportDesign undoCheckoutReportDesign(long designId, com.allevia.plantops.common.dataobjects.DTimestamp serverTs, com.allevia.plantops.common.dataobjects.DTrxInfo trxInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		// Cleared on success, which ends both loops.
		boolean removing_duplicates = true;
	    com.allevia.plantops.common.dataobjects.DReportDesign theResult = null;
	    int count1 = 0;                            
	    Exception exceptionRedoRetried=null;

	    //redo loop
	    for (int redo_retry_count = -1; removing_duplicates && redo_retry_count < ProxyFactoryAbstract.getRedoRetry(); ++redo_retry_count) {
	    	// Later rounds log the last failure and sleep a random time before retrying.
	    	if (redo_retry_count!=-1) {
	    		long retry_wait = AccessControlSOAPImpl.getRandomInteger();
	    		EventLog.logException(exceptionRedoRetried, this, " Please ignore this error. This transaction is redo retry " + (redo_retry_count+1) + " times.(" +retry_wait+","+ProxyFactoryAbstract.getRedoRetry()+")");
	    		try {
					Thread.sleep(retry_wait);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
	    	}
	    	//server busy 0501, 0502 or database dead lock retry
	    	for (count1 = 0; removing_duplicates && count1 < MAX_RETRY; count1++) {
	    		try {
	    			FixArrayWithNullElement.fixObjectArraysAttributesForServer(serverTs);
	    			FixArrayWithNullElement.fixObjectArraysAttributesForServer(trxInfo);
	    			theResult = port.undoCheckoutReportDesign(designId, serverTs, trxInfo);
	    			Object tempResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(theResult);
	    			// Null from either step gives null. Otherwise the result keeps the port's
	    			// runtime class.
	    			theResult = (theResult == null || tempResult == null) ? null : theResult.getClass().cast(tempResult);
	    			removing_duplicates = false;
	    		} catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException e) {
	    			String messageId;
	    			com.allevia.plantops.common.exceptions.AlleviaServerException dexception = e.getFaultInfo();
	    			exceptionRedoRetried = dexception;
	    			messageId = dexception.getDError().getMessageId();
	    			messageId = (messageId == null) ? "" : messageId;
	    			// Only 0501/0502 are retried. A null id counts as empty.
	    			if (!(messageId.equalsIgnoreCase("0501") || messageId.equalsIgnoreCase("0502"))) {
	    				throw dexception;
	    			}
	    			if (count1 < MAX_RETRY - 1) {
	    				EventLog.logException(dexception, this, ". Please ignore this error. This transaction is being re-executed " + (count1+1) + " time(s).");	    				
	    			} else {
	    				EventLog.logException(dexception, this, ". All retries have failed for this transaction..");
	    				// Throws only on the last attempt of the last redo round.
	    				if(redo_retry_count==ProxyFactoryAbstract.getRedoRetry()-1)
	    					throw dexception;
	    			}
	    		} catch (Exception e) {
	    			exceptionRedoRetried = e;
	    			String message = e.getMessage();
	    			String errorMessage = (message == null) ? "" : message.toUpperCase();
	    			int index1 = errorMessage.indexOf("DATABASE DEAD LOCK");
	    			int index2 = errorMessage.indexOf("DATABASE TIMED OUT");
	    			int index3 = errorMessage.indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION");
	    			// Unmatched messages are rethrown without retrying.
	    			if (index1 < 0 && index2 < 0 && index3<0) {
	    				throw e;
	    			}
	    			
	    			if (count1 < MAX_RETRY - 1) {
	    				EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (count1+1) + " times.");
	    			} else {
	    				EventLog.logException(e, this, ". All retries have failed for this transaction..");
	    				if(redo_retry_count==ProxyFactoryAbstract.getRedoRetry()-1)
	    					throw e;
	    			}			    
	    		}
	    	}
	    }
	    return theResult;

	}
    /**
     * Asks the server to undo the checkout of a resource condition. A call can be repeated in two
     * nested layers. The inner layer makes up to MAX_RETRY attempts back to back with no wait. The
     * outer layer makes getRedoRetry() further passes, each after a random wait. With
     * getRedoRetry() = 2 and MAX_RETRY = 4, the passes are i = -1, 0, 1, so there are at most 12
     * server calls. Only the server fault IDs "0501" and "0502", and messages naming a database
     * dead lock, a database time out or an IllegalStateException, lead to another attempt. Any
     * other failure is thrown at once. The method returns only after a successful call, so the
     * result is either the converted server value or null.
     */
    @Override
    public DResourceCondition undoCheckoutResourceCondition(long id,
            DTimestamp changedOn, DTrxInfo utd) throws AlleviaServerException {
        // This check comes before any request or retry bookkeeping, so a caller that is not logged
        // in never reaches the server.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        DResourceCondition serverReturnValue = null;
        boolean looping = true;
        Exception lastReceivedException = null;
        long waitTime = 0;
        // The loop starts at -1 so the first pass runs without a wait, and the log line reports
        // redo passes counted from 1. If getRedoRetry() is 0, only this first pass runs, and a
        // failure on its last inner attempt is thrown, because then i == getRedoRetry() - 1 == -1.
        for (int i = -1; looping && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
            if (i != -1) {
                // The wait is taken from the inclusive range given by getMinElapseRetryTime and
                // getMaxElapseRetryTime, and Thread.sleep reads it as milliseconds. If the minimum
                // is larger than the maximum, the IllegalArgumentException is thrown here, outside
                // the try blocks, so it ends the call instead of being retried.
                waitTime = getRandomInteger();
                // Logs the failure that ended the previous pass, together with the pass number,
                // the chosen wait and the configured redo count.
                EventLog
                        .logException(lastReceivedException, this,
                                " Please ignore this error. This transaction is redo retry "
                                        + (i + 1) + " times.("
                                        + waitTime
                                        + ","
                                        + ProxyFactoryAbstract.getRedoRetry()
                                        + ")");

                try {
                    // If the sleep is interrupted, the stack trace is printed, the rest of the
                    // wait is skipped and the next pass starts at once. The interrupt status is
                    // not restored.
                    Thread.sleep(waitTime);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }

            }

            // The looping flag is tested here as well as in the outer loop, so a success on any
            // attempt ends both loops.
            for (int j = 0; looping && j < MAX_RETRY; j++) {
                try {
                    // The arguments are adjusted for the server before every attempt, including
                    // repeated ones, right before the port call that sends them.
                    FixArrayWithNullElement
                            .fixObjectArraysAttributesForServer(changedOn);
                    FixArrayWithNullElement
                            .fixObjectArraysAttributesForServer(utd);
                    serverReturnValue = port
                            .undoCheckoutResourceCondition(id, changedOn, utd);
                    // The reply is adjusted for the client before it is returned. If either the
                    // server reply or the adjusted value is null, the method returns null.
                    Object tmp = FixArrayWithNullElement
                            .fixObjectArraysAttributesForClient(serverReturnValue);
                    // The cast uses the runtime class of the server reply. If the adjusted object
                    // is not of that class, the resulting ClassCastException is caught by the
                    // general handler below and rethrown, because its message matches none of the
                    // retry texts.
                    serverReturnValue = ((serverReturnValue != null) && (tmp != null)) ? (DResourceCondition) serverReturnValue
                            .getClass().cast(tmp)
                            : null;

                    // Reached only after a successful call. Clearing the flag here stops both
                    // loops.
                    looping = false;
                } catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException jex) {

                    // The SOAP fault is unwrapped into the declared service exception, so callers
                    // receive AlleviaServerException and never the generated fault type. This
                    // handler comes before the general Exception handler, so these faults are
                    // sorted by message ID, not by message text.
                    AlleviaServerException ex = jex.getFaultInfo();
                    lastReceivedException = ex;
                    String messageID = ex.getDError().getMessageId();
                    // A fault without a message ID is treated as an empty ID, which means it is
                    // not retried.
                    if (null == messageID)
                        messageID = "";

                    if (messageID.equalsIgnoreCase("0501")
                            || messageID.equalsIgnoreCase("0502")) {
                        // For attempts before the last one in a pass, the error is only logged,
                        // and the inner loop tries again at once.
                        if (j < MAX_RETRY - 1) {
                            EventLog
                                    .logException(
                                            ex,
                                            this,
                                            ". Please ignore this error. This transaction is being re-executed "
                                                    + (j + 1) + " time(s).");
                        } else {
                            // This is the last inner attempt of the pass. The fault is thrown only
                            // on the final outer pass. On earlier passes, looping stays true, so
                            // the outer loop waits and starts a new set of attempts.
                            EventLog
                                    .logException(
                                            ex,
                                            this,
                                            ". All retries have failed for this transaction..");
                            if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                looping = false;
                                throw ex;
                            }
                        }
                    } else {
                        // Any other message ID is not retried.
                        looping = false;
                        throw ex;
                    }

                } catch (Exception ex) {
                    // Remembered so that the next outer pass can log the failure that caused it.
                    lastReceivedException = ex;
                    // The message is upper-cased so that the substring tests below ignore case. A
                    // null message becomes empty and matches nothing, so it is thrown at once.
                    String message = ex.getMessage();
                    if (null == message)
                        message = "";
                    else
                        message = message.toUpperCase();

                    if ((message.indexOf("DATABASE DEAD LOCK") >= 0)
                            || (message.indexOf("DATABASE TIMED OUT") >= 0)
                            || (message
                                    .indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
                        // Same rule as for the fault IDs above: log and try again at once until
                        // the last attempt of the pass.
                        if (j < MAX_RETRY - 1) {
                            EventLog
                                    .logException(
                                            ex,
                                            this,
                                            ". Please ignore this error. This transaction is being re-executed "
                                                    + (j + 1) + " times.");
                        } else {
                            EventLog
                                    .logException(
                                            ex,
                                            this,
                                            ". All retries have failed for this transaction..");
                            // The exception is thrown only when both loops are used up. Otherwise
                            // the next outer pass handles the retry.
                            if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                looping = false;
                                throw ex;
                            }
                        }
                    } else {
                        // Exceptions whose messages do not match are passed on without retrying.
                        looping = false;
                        throw ex;
                    }

                }
            }
        }

        // Every path to this line has first set looping to false through a successful call, so the
        // value is the converted server reply or null.
        return serverReturnValue;
    }
    /**
     * Undoes the checkout of a resource route. It uses the same retry rules as
     * undoCheckoutResourceCondition: quick inner attempts, random waits between outer passes, and
     * a throw only after the last attempt of the last pass.
     */
    @Override
    public DResourceRoute undoCheckoutResourceRoute(long id,
            DTimestamp changedOn, DTrxInfo utd) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        DResourceRoute serverReturnValue = null;
        boolean looping = true;
        Exception lastReceivedException = null;
        long waitTime = 0;
        // The first pass, with i = -1, does not wait. Getting a wait time can throw
        // IllegalArgumentException outside the try blocks.
        for (int i = -1; looping && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
            if (i != -1) {
                waitTime = getRandomInteger();
                EventLog
                        .logException(lastReceivedException, this,
                                " Please ignore this error. This transaction is redo retry "
                                        + (i + 1) + " times.("
                                        + waitTime
                                        + ","
                                        + ProxyFactoryAbstract.getRedoRetry()
                                        + ")");

                try {
                    // An interrupt cuts the wait short and the next pass starts.
                    Thread.sleep(waitTime);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }

            }

            for (int j = 0; looping && j < MAX_RETRY; j++) {
                try {
                    // The arguments are adjusted again before every attempt.
                    FixArrayWithNullElement
                            .fixObjectArraysAttributesForServer(changedOn);
                    FixArrayWithNullElement
                            .fixObjectArraysAttributesForServer(utd);
                    serverReturnValue = port.undoCheckoutResourceRoute(id,
                            changedOn, utd);
                    Object tmp = FixArrayWithNullElement
                            .fixObjectArraysAttributesForClient(serverReturnValue);
                    // Returns null if either the reply or its adjusted value is null. A class
                    // mismatch in the cast is rethrown by the general handler.
                    serverReturnValue = ((serverReturnValue != null) && (tmp != null)) ? (DResourceRoute) serverReturnValue
                            .getClass().cast(tmp)
                            : null;

                    looping = false;
                } catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException jex) {

                    // The SOAP fault is unwrapped so callers see the declared exception type. Only
                    // IDs "0501" and "0502" are retried.
                    AlleviaServerException ex = jex.getFaultInfo();
                    lastReceivedException = ex;
                    String messageID = ex.getDError().getMessageId();
                    if (null == messageID)
                        messageID = "";

                    if (messageID.equalsIgnoreCase("0501")
                            || messageID.equalsIgnoreCase("0502")) {
                        if (j < MAX_RETRY - 1) {
                            EventLog
                                    .logException(
                                            ex,
                                            this,
                                            ". Please ignore this error. This transaction is being re-executed "
                                                    + (j + 1) + " time(s).");
                        } else {
                            EventLog
                                    .logException(
                                            ex,
                                            this,
                                            ". All retries have failed for this transaction..");
                            // Throws only on the final outer pass. Earlier passes go on to another
                            // wait.
                            if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                looping = false;
                                throw ex;
                            }
                        }
                    } else {
                        looping = false;
                        throw ex;
                    }

                } catch (Exception ex) {
                    lastReceivedException = ex;
                    String message = ex.getMessage();
                    if (null == message)
                        message = "";
                    else
                        message = message.toUpperCase();

                    // Case-insensitive match on the message text. A null message is never retried.
                    if ((message.indexOf("DATABASE DEAD LOCK") >= 0)
                            || (message.indexOf("DATABASE TIMED OUT") >= 0)
                            || (message
                                    .indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
                        if (j < MAX_RETRY - 1) {
                            EventLog
                                    .logException(
                                            ex,
                                            this,
                                            ". Please ignore this error. This transaction is being re-executed "
                                                    + (j + 1) + " times.");
                        } else {
                            EventLog
                                    .logException(
                                            ex,
                                            this,
                                            ". All retries have failed for this transaction..");
                            // Thrown only when the outer passes are used up.
                            if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                looping = false;
                                throw ex;
                            }
                        }
                    } else {
                        looping = false;
                        throw ex;
                    }

                }
            }
        }

        return serverReturnValue;
    }
    /**
     * Undoes the checkout of a route. It uses the same two-level retry as the other undoCheckout
     * methods in this class.
     */
    @Override
    public DRoute undoCheckoutRoute(long id, DTimestamp changedOn, DTrxInfo utd)
            throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        DRoute serverReturnValue = null;
        boolean looping = true;
        Exception lastReceivedException = null;
        long waitTime = 0;
        // This gives getRedoRetry() + 1 passes in all, and only the first one has no wait.
        for (int i = -1; looping && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
            if (i != -1) {
                waitTime = getRandomInteger();
                EventLog
                        .logException(lastReceivedException, this,
                                " Please ignore this error. This transaction is redo retry "
                                        + (i + 1) + " times.("
                                        + waitTime
                                        + ","
                                        + ProxyFactoryAbstract.getRedoRetry()
                                        + ")");

                try {
                    // The wait is in milliseconds. If the sleep is interrupted, the stack trace is
                    // printed and work goes on.
                    Thread.sleep(waitTime);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }

            }

            for (int j = 0; looping && j < MAX_RETRY; j++) {
                try {
                    // The adjustments for the server are repeated for each attempt.
                    FixArrayWithNullElement
                            .fixObjectArraysAttributesForServer(changedOn);
                    FixArrayWithNullElement
                            .fixObjectArraysAttributesForServer(utd);
                    serverReturnValue = port.undoCheckoutRoute(id, changedOn,
                            utd);
                    Object tmp = FixArrayWithNullElement
                            .fixObjectArraysAttributesForClient(serverReturnValue);
                    // Null in, or null after adjustment, gives null out.
                    serverReturnValue = ((serverReturnValue != null) && (tmp != null)) ? (DRoute) serverReturnValue
                            .getClass().cast(tmp)
                            : null;

                    looping = false;
                } catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException jex) {

                    // The fault info is taken out, so the caller receives the declared service
                    // exception.
                    AlleviaServerException ex = jex.getFaultInfo();
                    lastReceivedException = ex;
                    String messageID = ex.getDError().getMessageId();
                    if (null == messageID)
                        messageID = "";

                    if (messageID.equalsIgnoreCase("0501")
                            || messageID.equalsIgnoreCase("0502")) {
                        if (j < MAX_RETRY - 1) {
                            EventLog
                                    .logException(
                                            ex,
                                            this,
                                            ". Please ignore this error. This transaction is being re-executed "
                                                    + (j + 1) + " time(s).");
                        } else {
                            EventLog
                                    .logException(
                                            ex,
                                            this,
                                            ". All retries have failed for this transaction..");
                            // A fault on the last inner attempt ends the call only on the last
                            // outer pass.
                            if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                looping = false;
                                throw ex;
                            }
                        }
                    } else {
                        looping = false;
                        throw ex;
                    }

                } catch (Exception ex) {
                    lastReceivedException = ex;
                    String message = ex.getMessage();
                    if (null == message)
                        message = "";
                    else
                        message = message.toUpperCase();

                    // Message texts are compared in upper case.
                    if ((message.indexOf("DATABASE DEAD LOCK") >= 0)
                            || (message.indexOf("DATABASE TIMED OUT") >= 0)
                            || (message
                                    .indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
                        if (j < MAX_RETRY - 1) {
                            EventLog
                                    .logException(
                                            ex,
                                            this,
                                            ". Please ignore this error. This transaction is being re-executed "
                                                    + (j + 1) + " times.");
                        } else {
                            EventLog
                                    .logException(
                                            ex,
                                            this,
                                            ". All retries have failed for this transaction..");
                            // Thrown only on the final outer pass.
                            if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                looping = false;
                                throw ex;
                            }
                        }
                    } else {
                        looping = false;
                        throw ex;
                    }

                }
            }
        }

        return serverReturnValue;
    }
    /**
     * Undoes the checkout of a route operation. It uses the same retry rules as the other
     * undoCheckout methods.
     */
    @Override
    public DRouteOperation undoCheckoutRouteOperation(long id,
            DTimestamp changedOn, DTrxInfo utd) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        DRouteOperation serverReturnValue = null;
        boolean looping = true;
        Exception lastReceivedException = null;
        long waitTime = 0;
        // The first pass has no wait. The random wait and the log entry come before every later
        // pass.
        for (int i = -1; looping && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
            if (i != -1) {
                waitTime = getRandomInteger();
                EventLog
                        .logException(lastReceivedException, this,
                                " Please ignore this error. This transaction is redo retry "
                                        + (i + 1) + " times.("
                                        + waitTime
                                        + ","
                                        + ProxyFactoryAbstract.getRedoRetry()
                                        + ")");

                try {
                    // An interrupted wait does not stop the retries.
                    Thread.sleep(waitTime);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }

            }

            for (int j = 0; looping && j < MAX_RETRY; j++) {
                try {
                    // The arguments are adjusted before every attempt.
                    FixArrayWithNullElement
                            .fixObjectArraysAttributesForServer(changedOn);
                    FixArrayWithNullElement
                            .fixObjectArraysAttributesForServer(utd);
                    serverReturnValue = port.undoCheckoutRouteOperation(id,
                            changedOn, utd);
                    Object tmp = FixArrayWithNullElement
                            .fixObjectArraysAttributesForClient(serverReturnValue);
                    // The cast uses the reply's own runtime class. If it fails, the exception goes
                    // through the general handler.
                    serverReturnValue = ((serverReturnValue != null) && (tmp != null)) ? (DRouteOperation) serverReturnValue
                            .getClass().cast(tmp)
                            : null;

                    looping = false;
                } catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException jex) {

                    // Only the fault IDs "0501" and "0502" can lead to another attempt.
                    AlleviaServerException ex = jex.getFaultInfo();
                    lastReceivedException = ex;
                    String messageID = ex.getDError().getMessageId();
                    if (null == messageID)
                        messageID = "";

                    if (messageID.equalsIgnoreCase("0501")
                            || messageID.equalsIgnoreCase("0502")) {
                        if (j < MAX_RETRY - 1) {
                            EventLog
                                    .logException(
                                            ex,
                                            this,
                                            ". Please ignore this error. This transaction is being re-executed "
                                                    + (j + 1) + " time(s).");
                        } else {
                            EventLog
                                    .logException(
                                            ex,
                                            this,
                                            ". All retries have failed for this transaction..");
                            // Thrown only when no outer pass remains.
                            if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                looping = false;
                                throw ex;
                            }
                        }
                    } else {
                        looping = false;
                        throw ex;
                    }

                } catch (Exception ex) {
                    lastReceivedException = ex;
                    String message = ex.getMessage();
                    if (null == message)
                        message = "";
                    else
                        message = message.toUpperCase();

                    // A case-insensitive substring match decides whether to retry.
                    if ((message.indexOf("DATABASE DEAD LOCK") >= 0)
                            || (message.indexOf("DATABASE TIMED OUT") >= 0)
                            || (message
                                    .indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
                        if (j < MAX_RETRY - 1) {
                            EventLog
                                    .logException(
                                            ex,
                                            this,
                                            ". Please ignore this error. This transaction is being re-executed "
                                                    + (j + 1) + " times.");
                        } else {
                            EventLog
                                    .logException(
                                            ex,
                                            this,
                                            ". All retries have failed for this transaction..");
                            // Thrown only when no outer pass remains.
                            if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                looping = false;
                                throw ex;
                            }
                        }
                    } else {
                        looping = false;
                        throw ex;
                    }

                }
            }
        }

        return serverReturnValue;
    }
    /**
     * Undoes the checkout of a template recipe, using the same two-level retry scheme as the other
     * undoCheckout methods.
     */
    @Override
    public DTemplateRecipe undoCheckoutTemplateRecipe(long id,
            DTimestamp changedOn, DTrxInfo utd) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        DTemplateRecipe serverReturnValue = null;
        boolean looping = true;
        Exception lastReceivedException = null;
        long waitTime = 0;
        // At most (getRedoRetry() + 1) * MAX_RETRY calls reach the server.
        for (int i = -1; looping && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
            if (i != -1) {
                waitTime = getRandomInteger();
                EventLog
                        .logException(lastReceivedException, this,
                                " Please ignore this error. This transaction is redo retry "
                                        + (i + 1) + " times.("
                                        + waitTime
                                        + ","
                                        + ProxyFactoryAbstract.getRedoRetry()
                                        + ")");

                try {
                    // An interrupt skips the rest of the wait.
                    Thread.sleep(waitTime);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }

            }

            for (int j = 0; looping && j < MAX_RETRY; j++) {
                try {
                    // The adjustments for the server are applied for every attempt.
                    FixArrayWithNullElement
                            .fixObjectArraysAttributesForServer(changedOn);
                    FixArrayWithNullElement
                            .fixObjectArraysAttributesForServer(utd);
                    serverReturnValue = port.undoCheckoutTemplateRecipe(id,
                            changedOn, utd);
                    Object tmp = FixArrayWithNullElement
                            .fixObjectArraysAttributesForClient(serverReturnValue);
                    // Returns null when the reply or its adjusted form is null.
                    serverReturnValue = ((serverReturnValue != null) && (tmp != null)) ? (DTemplateRecipe) serverReturnValue
                            .getClass().cast(tmp)
                            : null;

                    looping = false;
                } catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException jex) {

                    // The fault is turned back into the declared service exception.
                    AlleviaServerException ex = jex.getFaultInfo();
                    lastReceivedException = ex;
                    String messageID = ex.getDError().getMessageId();
                    if (null == messageID)
                        messageID = "";

                    if (messageID.equalsIgnoreCase("0501")
                            || messageID.equalsIgnoreCase("0502")) {
                        if (j < MAX_RETRY - 1) {
                            EventLog
                                    .logException(
                                            ex,
                                            this,
                                            ". Please ignore this error. This transaction is being re-executed "
                                                    + (j + 1) + " time(s).");
                        } else {
                            EventLog
                                    .logException(
                                            ex,
                                            this,
                                            ". All retries have failed for this transaction..");
                            // Thrown only after the last inner attempt of the last outer pass.
                            if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                looping = false;
                                throw ex;
                            }
                        }
                    } else {
                        looping = false;
                        throw ex;
                    }

                } catch (Exception ex) {
                    lastReceivedException = ex;
                    String message = ex.getMessage();
                    if (null == message)
                        message = "";
                    else
                        message = message.toUpperCase();

                    // A null message counts as empty and is not retried.
                    if ((message.indexOf("DATABASE DEAD LOCK") >= 0)
                            || (message.indexOf("DATABASE TIMED OUT") >= 0)
                            || (message
                                    .indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
                        if (j < MAX_RETRY - 1) {
                            EventLog
                                    .logException(
                                            ex,
                                            this,
                                            ". Please ignore this error. This transaction is being re-executed "
                                                    + (j + 1) + " times.");
                        } else {
                            EventLog
                                    .logException(
                                            ex,
                                            this,
                                            ". All retries have failed for this transaction..");
                            // Thrown only after both loops are used up.
                            if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                looping = false;
                                throw ex;
                            }
                        }
                    } else {
                        looping = false;
                        throw ex;
                    }

                }
            }
        }

        return serverReturnValue;
    }
    /**
     * Undoes the checkout of a test definition, using the same retry behaviour as the other
     * undoCheckout methods.
     */
    @Override
    public DTestDefinition undoCheckoutTestDefinition(long id,
            DTimestamp changedOn, DTrxInfo utd) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        DTestDefinition serverReturnValue = null;
        boolean looping = true;
        Exception lastReceivedException = null;
        long waitTime = 0;
        // The first pass runs without a wait.
        for (int i = -1; looping && i < ProxyFactoryAbstract.getRedoRetry(); i++) {
            if (i != -1) {
                waitTime = getRandomInteger();
                EventLog
                        .logException(lastReceivedException, this,
                                " Please ignore this error. This transaction is redo retry "
                                        + (i + 1) + " times.("
                                        + waitTime
                                        + ","
                                        + ProxyFactoryAbstract.getRedoRetry()
                                        + ")");

                try {
                    // An interrupt cuts the wait short, and the next pass runs.
                    Thread.sleep(waitTime);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }

            }

            for (int j = 0; looping && j < MAX_RETRY; j++) {
                try {
                    // The arguments are adjusted before each call.
                    FixArrayWithNullElement
                            .fixObjectArraysAttributesForServer(changedOn);
                    FixArrayWithNullElement
                            .fixObjectArraysAttributesForServer(utd);
                    serverReturnValue = port.undoCheckoutTestDefinition(id,
                            changedOn, utd);
                    Object tmp = FixArrayWithNullElement
                            .fixObjectArraysAttributesForClient(serverReturnValue);
                    // Null in, or null after adjustment, gives null out.
                    serverReturnValue = ((serverReturnValue != null) && (tmp != null)) ? (DTestDefinition) serverReturnValue
                            .getClass().cast(tmp)
                            : null;

                    looping = false;
                } catch (com.allevia.plantops.common.services.accesscontrol.AlleviaServerException jex) {

                    // Unwrapping the fault gives callers the declared exception type.
                    AlleviaServerException ex = jex.getFaultInfo();
                    lastReceivedException = ex;
                    String messageID = ex.getDError().getMessageId();
                    if (null == messageID)
                        messageID = "";

                    if (messageID.equalsIgnoreCase("0501")
                            || messageID.equalsIgnoreCase("0502")) {
                        if (j < MAX_RETRY - 1) {
                            EventLog
                                    .logException(
                                            ex,
                                            this,
                                            ". Please ignore this error. This transaction is being re-executed "
                                                    + (j + 1) + " time(s).");
                        } else {
                            EventLog
                                    .logException(
                                            ex,
                                            this,
                                            ". All retries have failed for this transaction..");
                            // Thrown only on the last outer pass.
                            if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                looping = false;
                                throw ex;
                            }
                        }
                    } else {
                        looping = false;
                        throw ex;
                    }

                } catch (Exception ex) {
                    lastReceivedException = ex;
                    String message = ex.getMessage();
                    if (null == message)
                        message = "";
                    else
                        message = message.toUpperCase();

                    // Message texts are compared in upper case.
                    if ((message.indexOf("DATABASE DEAD LOCK") >= 0)
                            || (message.indexOf("DATABASE TIMED OUT") >= 0)
                            || (message
                                    .indexOf("JAVA.LANG.ILLEGALSTATEEXCEPTION") >= 0)) {
                        if (j < MAX_RETRY - 1) {
                            EventLog
                                    .logException(
                                            ex,
                                            this,
                                            ". Please ignore this error. This transaction is being re-executed "
                                                    + (j + 1) + " times.");
                        } else {
                            EventLog
                                    .logException(
                                            ex,
                                            this,
                                            ". All retries have failed for this transaction..");
                            // Thrown only on the last outer pass.
                            if (i == ProxyFactoryAbstract.getRedoRetry() - 1) {
                                looping = false;
                                throw ex;
                            }
                        }
                    } else {
                        looping = false;
                        throw ex;
                    }

                }
            }
        }

        return serverReturnValue;
    }
    /**
     * Returns a random wait time between the minimum and the maximum elapse
     * retry time, both inclusive.
     * 
     * @return random wait time
     */
    private static long getRandomInteger() {
        // Gives a value from start to end, inclusive at both ends. For example, with start = 100
        // and end = 500, range = 401 and fraction is 0 to 400, so the value is 100 to 500. If
        // start equals end, the value is always start.
        long value;
        // The limits are read again on every call, so a change in the factory settings applies to
        // the next wait.
        long start = ProxyFactoryAbstract.getMinElapseRetryTime();
        long end = ProxyFactoryAbstract.getMaxElapseRetryTime();
        // A new Random is created for each call, and it is used only for this single value.
        Random r = new Random();
        // This check comes before the range is computed, so a negative range can never scale the
        // fraction.
        if (start > end) {
            throw new IllegalArgumentException("Start cannot exceed End.");
        }
        //get the range
        long range = end - start + 1;
        // compute a fraction of the range, 0 <= frac < range
        long fraction = (long) (range * r.nextDouble());
        value = fraction + start;
        return value;
    }
}
