package com.allevia.plantops.proxies.jboss.soapImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DAccessPrivilege;
import com.allevia.plantops.common.dataobjects.DActivitySet;
import com.allevia.plantops.common.dataobjects.DStateProxyMember;
import com.allevia.plantops.common.services.ObjectRetrieval2;
import com.allevia.plantops.coreserver.sessionbeans.objectretrieval2.ObjectRetrieval2BeanService;
import com.allevia.plantops.proxies.FixArrayWithNullElement;
import com.allevia.plantops.proxies.IServiceSOAPImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;

import java.net.URL;

import javax.xml.ws.BindingProvider;

/**
 * SOAP client proxy for ObjectRetrieval2. Every remote call needs _login first, and each call
 * retries transient database failures in two nested loops.
 */
public class ObjectRetrieval2SOAPImpl implements ObjectRetrieval2, IServiceSOAPImpl
{

  
  /**
   * Number of attempts in each inner round. The outer redo count comes from
   * ProxyFactoryAbstract.getRedoRetry(), so the total is (getRedoRetry() + 1) * MAX_RETRY
   * attempts. For example, a redo count of 2 gives 3 rounds of 4, which is 12 calls and 2 sleeps.
   */
  private static int MAX_RETRY = 4;
  private String url;
  private boolean loggedIn = false;
  private BindingProvider stub;
  /**
   * Generated JAX-WS port. It is assigned only in _login, and every remote method calls through
   * it.
   */
  private com.allevia.plantops.common.services.objectretrieval2.ObjectRetrieval2 port;  
  /**
   * Matched as substrings of the upper-cased exception message. Keep these constants in upper
   * case, or the match in the generic catch will never hit.
   */
  protected final static String DB_DEADLOCK_FAILURE = "DATABASE DEAD LOCK";
  protected final static String DB_TIMEDOUT_FAILURE = "DATABASE TIMED OUT";
  protected final static String JAVA_LANG_ILLEGALSTATEEXCEPTION = "JAVA.LANG.ILLEGALSTATEEXCEPTION";

  /**
   * Only stores the WSDL URL. No connection is made until _login.
   */
  public ObjectRetrieval2SOAPImpl(String url) throws Exception
  {
    this.url = url;
  }

  /**
   * Builds the service from the WSDL at url and attaches the credentials to the request context.
   * Every later call on the port then sends them. A malformed URL throws here, and loggedIn stays
   * false.
   */
  public void _login(String username, String password) throws Exception
  {
      	URL wsdl = new URL(url);
        ObjectRetrieval2BeanService amService = new ObjectRetrieval2BeanService(wsdl);
        port = amService.getObjectRetrieval2BeanPort();

      	// The JAX-WS port proxy also implements BindingProvider. That is the only way to reach its
      	// request context for the credentials.
      	this.stub = (BindingProvider)port;
      	this.stub.getRequestContext().put( BindingProvider.USERNAME_PROPERTY, username );
      	this.stub.getRequestContext().put( BindingProvider.PASSWORD_PROPERTY, password );
      	// Set last, so a failure while building the service leaves the instance reported as not
      	// logged in.
      	loggedIn = true;
  }
  
  /**
   * Clears the flag, so later calls fail fast with "Not logged in" before touching the port.
   */
  public void _logout() throws Exception
  {
      stub = null;
      loggedIn = false;
  }
  
  /**
   * Fetches one access privilege by key. Returns null when the server or the client-side array fix
   * yields null. Throws the server exception once the last redo round has used up its retries on a
   * retryable fault.
   */
  public com.allevia.plantops.common.dataobjects.DAccessPrivilege getAccessPrivilegeByKey(long key, com.allevia.plantops.common.dataobjects.DReadInfo readInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException
  {
    // Checked before any retry logic, so an unauthenticated call never reaches the network and is
    // never retried.
    if(!loggedIn)
        throw new java.lang.RuntimeException("Not logged in");
    
    boolean redo = true;
    DAccessPrivilege ret = null;
    Exception saveE = null;
    // Outer loop redoes the whole transaction after a random pause; inner loop retries deadlock/timeout failures.
    for(int i = -1; redo == true && i < ProxyFactoryAbstract.getRedoRetry(); i++)
    {
        // The first pass (i == -1) runs without delay. Later passes are redo rounds and pause for
        // a random time first, so competing transactions are less likely to collide again.
        if(i != -1)
        {
            long sleepTime = getRandomInteger();
            // saveE holds the last failure from the round before, so the redo log entry carries
            // the exception that caused it.
            EventLog.logException(saveE, this, " Please ignore this error. This transaction is redo retry " + (i+1) + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
            try
            {
                // An interrupt only cuts the pause short. The redo still runs, and the interrupt
                // is printed but not rethrown.
                Thread.sleep(sleepTime);
            }catch(InterruptedException e)
            {
                e.printStackTrace();
            }
        }
        // Both loops test redo, so one success ends the inner and the outer loop together.
        for(int count = 0; redo == true && count < MAX_RETRY; count++)
        {
            try
            {
              // readInfo is adjusted in place before every attempt, including retries, so each
              // send goes out in the server-side form.
              FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
              ret = this.port.getAccessPrivilegeByKey(key, readInfo);
              // The reply is converted for the client. A null from either the server or the
              // conversion makes the method return null.
              Object localRet = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
              if(ret != null && localRet != null)
                ret = (com.allevia.plantops.common.dataobjects.DAccessPrivilege)ret.getClass().cast(localRet);
              else
                ret = null;
              // Only reached after a full successful round trip. Any exception leaves redo true,
              // so the loops continue.
              redo = false;
            }catch(com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException ffe)
            {
                // The SOAP fault wraps the checked server exception. The unwrapped one is what
                // gets logged, saved and rethrown.
                com.allevia.plantops.common.exceptions.AlleviaServerException dsse = (com.allevia.plantops.common.exceptions.AlleviaServerException) ffe.getFaultInfo();
                saveE = dsse;
                String messageID = dsse.getDError().getMessageId();
                // A missing message id becomes empty, so it counts as non-retryable instead of
                // causing a NullPointerException.
                if(messageID == null)
                    messageID = "";
                // Only these two message ids are retried among server faults. Any other id is
                // rethrown at once, with no retry and no redo.
                if(messageID.equalsIgnoreCase("0501") || messageID.equalsIgnoreCase("0502"))
                {
                    // Earlier inner attempts just log and loop again. The last inner attempt ends
                    // this round.
                    if(count < MAX_RETRY - 1)
                    {
                        EventLog.logException(dsse, this, ". Please ignore this error. This transaction is being re-executed " + (count+1) + " time(s).");
                    } else
                    {
                        EventLog.logException(dsse, this, ". All retries have failed for this transaction..");
                        // The fault is thrown only in the final redo round. In earlier rounds the
                        // inner loop ends with redo still true, and the outer loop sleeps and
                        // starts again.
                        if(i == ProxyFactoryAbstract.getRedoRetry() - 1)
                            throw dsse;
                    }
                } else
                {
                    // The throw from this catch is not caught by the catch below, because sibling
                    // catch clauses do not handle each other's throws.
                    throw dsse;
                }
            }catch(Exception e)
            {
                // Covers transport and runtime failures, which are classified only by their
                // message text.
                saveE = e;
                String messageStr = e.getMessage();
                // A null message becomes empty, so the exception is treated as non-retryable and
                // rethrown.
                if(messageStr == null)      
                    messageStr = "";
                else
                    messageStr = messageStr.toUpperCase();
                // Upper-casing the message makes the match case-insensitive against the upper-case
                // constants.
                if(messageStr.indexOf(ObjectRetrieval2SOAPImpl.DB_DEADLOCK_FAILURE) >= 0 
                || messageStr.indexOf(ObjectRetrieval2SOAPImpl.DB_TIMEDOUT_FAILURE) >= 0
                || messageStr.indexOf(ObjectRetrieval2SOAPImpl.JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0)
                {
                    // Same round and redo rule as the server-fault branch above. Log and retry
                    // until the last inner attempt, then throw only in the final redo round.
                    if(count < MAX_RETRY - 1)
                    {
                        EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (count+1) + " times.");
                    } else
                    {
                        EventLog.logException(e, this, ". All retries have failed for this transaction..");
                        if(i == ProxyFactoryAbstract.getRedoRetry() - 1)
                            throw e;
                    }
                } else
                {
                    // Any unrecognised failure propagates at once and skips all remaining
                    // attempts.
                    throw e;
                }
            }
        }//Endinner-for.
    }//Endouter-for.
    // Reached on success, or when no round ran at all. In that case ret is still null.
    return ret;
  }
  
  /**
   * Fetches one access privilege by name, with the same login check, retry, redo and null rules as
   * getAccessPrivilegeByKey.
   */
  public com.allevia.plantops.common.dataobjects.DAccessPrivilege getAccessPrivilegeByName(java.lang.String name, com.allevia.plantops.common.dataobjects.DReadInfo readInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException
  {
    if(!loggedIn)
        throw new java.lang.RuntimeException("Not logged in");
    
    boolean redo = true;
    DAccessPrivilege ret = null;
    Exception saveE = null;
    for(int i = -1; redo == true && i < ProxyFactoryAbstract.getRedoRetry(); i++)
    {
        if(i != -1)
        {
            long sleepTime = getRandomInteger();
            EventLog.logException(saveE, this, " Please ignore this error. This transaction is redo retry " + (i+1) + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
            try
            {
                Thread.sleep(sleepTime);
            }catch(InterruptedException e)
            {
                e.printStackTrace();
            }
        }
        for(int count = 0; redo == true && count < MAX_RETRY; count++)
        {
            try
            {
              // readInfo is adjusted again on every attempt, before the call.
              FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
              ret = this.port.getAccessPrivilegeByName(name, readInfo);
              Object localRet = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
              if(ret != null && localRet != null)
                ret = (com.allevia.plantops.common.dataobjects.DAccessPrivilege)ret.getClass().cast(localRet);
              else
                ret = null;
              redo = false;
            }catch(com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException ffe)
            {
                com.allevia.plantops.common.exceptions.AlleviaServerException dsse = (com.allevia.plantops.common.exceptions.AlleviaServerException) ffe.getFaultInfo();
                saveE = dsse;
                String messageID = dsse.getDError().getMessageId();
                if(messageID == null)
                    messageID = "";
                if(messageID.equalsIgnoreCase("0501") || messageID.equalsIgnoreCase("0502"))
                {
                    if(count < MAX_RETRY - 1)
                    {
                        EventLog.logException(dsse, this, ". Please ignore this error. This transaction is being re-executed " + (count+1) + " time(s).");
                    } else
                    {
                        EventLog.logException(dsse, this, ". All retries have failed for this transaction..");
                        if(i == ProxyFactoryAbstract.getRedoRetry() - 1)
                            throw dsse;
                    }
                } else
                {
                    throw dsse;
                }
            }catch(Exception e)
            {
                saveE = e;
                String messageStr = e.getMessage();
                if(messageStr == null)      
                    messageStr = "";
                else
                    messageStr = messageStr.toUpperCase();
                if(messageStr.indexOf(ObjectRetrieval2SOAPImpl.DB_DEADLOCK_FAILURE) >= 0 
                || messageStr.indexOf(ObjectRetrieval2SOAPImpl.DB_TIMEDOUT_FAILURE) >= 0
                || messageStr.indexOf(ObjectRetrieval2SOAPImpl.JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0)
                {
                    if(count < MAX_RETRY - 1)
                    {
                        EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (count+1) + " times.");
                    } else
                    {
                        EventLog.logException(e, this, ". All retries have failed for this transaction..");
                        if(i == ProxyFactoryAbstract.getRedoRetry() - 1)
                            throw e;
                    }
                } else
                {
                    throw e;
                }
            }
        }//Endinner-for.
    }//Endouter-for.
    return ret;
  }
  
  /**
   * Fetches the access privileges that match filter. Retries and null handling are the same as the
   * single-object lookups, and a null array from the conversion gives a null result.
   */
  public com.allevia.plantops.common.dataobjects.DAccessPrivilege[] getAccessPrivileges(com.allevia.plantops.common.dataobjects.DFilter filter, com.allevia.plantops.common.dataobjects.DReadInfo readInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException
  {
    if(!loggedIn)
        throw new java.lang.RuntimeException("Not logged in");
    
    boolean redo = true;
    DAccessPrivilege[] ret = null;
    Exception saveE = null;
    for(int i = -1; redo == true && i < ProxyFactoryAbstract.getRedoRetry(); i++)
    {
        if(i != -1)
        {
            long sleepTime = getRandomInteger();
            EventLog.logException(saveE, this, " Please ignore this error. This transaction is redo retry " + (i+1) + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
            try
            {
                Thread.sleep(sleepTime);
            }catch(InterruptedException e)
            {
                e.printStackTrace();
            }
        }
        for(int count = 0; redo == true && count < MAX_RETRY; count++)
        {
            try
            {
              // Both request objects are converted before every attempt, filter first and then
              // readInfo.
              FixArrayWithNullElement.fixObjectArraysAttributesForServer(filter);
              FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
              ret = this.port.getAccessPrivileges(filter, readInfo);
              Object localRet = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
              if(ret != null && localRet != null)
                ret = (com.allevia.plantops.common.dataobjects.DAccessPrivilege[])ret.getClass().cast(localRet);
              else
                ret = null;
              redo = false;
            }catch(com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException ffe)
            {
                com.allevia.plantops.common.exceptions.AlleviaServerException dsse = (com.allevia.plantops.common.exceptions.AlleviaServerException) ffe.getFaultInfo();
                saveE = dsse;
                String messageID = dsse.getDError().getMessageId();
                if(messageID == null)
                    messageID = "";
                if(messageID.equalsIgnoreCase("0501") || messageID.equalsIgnoreCase("0502"))
                {
                    if(count < MAX_RETRY - 1)
                    {
                        EventLog.logException(dsse, this, ". Please ignore this error. This transaction is being re-executed " + (count+1) + " time(s).");
                    } else
                    {
                        EventLog.logException(dsse, this, ". All retries have failed for this transaction..");
                        if(i == ProxyFactoryAbstract.getRedoRetry() - 1)
                            throw dsse;
                    }
                } else
                {
                    throw dsse;
                }
            }catch(Exception e)
            {
                saveE = e;
                String messageStr = e.getMessage();
                if(messageStr == null)      
                    messageStr = "";
                else
                    messageStr = messageStr.toUpperCase();
                if(messageStr.indexOf(ObjectRetrieval2SOAPImpl.DB_DEADLOCK_FAILURE) >= 0 
                || messageStr.indexOf(ObjectRetrieval2SOAPImpl.DB_TIMEDOUT_FAILURE) >= 0
                || messageStr.indexOf(ObjectRetrieval2SOAPImpl.JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0)
                {
                    if(count < MAX_RETRY - 1)
                    {
                        EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (count+1) + " times.");
                    } else
                    {
                        EventLog.logException(e, this, ". All retries have failed for this transaction..");
                        if(i == ProxyFactoryAbstract.getRedoRetry() - 1)
                            throw e;
                    }
                } else
                {
                    throw e;
                }
            }
        }//Endinner-for.
    }//Endouter-for.
    return ret;
  }
  
  /**
   * Fetches the active state proxy member for key and state. The retry, redo and null rules are
   * the same as the other lookups.
   */
  public com.allevia.plantops.common.dataobjects.DStateProxyMember getActiveStateProxyMember(long key, short state, com.allevia.plantops.common.dataobjects.DReadInfo readInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException
  {
    if(!loggedIn)
        throw new java.lang.RuntimeException("Not logged in");
    
    boolean redo = true;
    DStateProxyMember ret = null;
    Exception saveE = null;
    for(int i = -1; redo == true && i < ProxyFactoryAbstract.getRedoRetry(); i++)
    {
        if(i != -1)
        {
            long sleepTime = getRandomInteger();
            EventLog.logException(saveE, this, " Please ignore this error. This transaction is redo retry " + (i+1) + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
            try
            {
                Thread.sleep(sleepTime);
            }catch(InterruptedException e)
            {
                e.printStackTrace();
            }
        }
        for(int count = 0; redo == true && count < MAX_RETRY; count++)
        {
            try
            {
              FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
              // key and state are passed through unchanged. Only readInfo goes through the
              // server-side conversion.
              ret = this.port.getActiveStateProxyMember(key, state, readInfo);
              Object localRet = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
              if(ret != null && localRet != null)
                ret = (com.allevia.plantops.common.dataobjects.DStateProxyMember)ret.getClass().cast(localRet);
              else
                ret = null;
              redo = false;
            }catch(com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException ffe)
            {
                com.allevia.plantops.common.exceptions.AlleviaServerException dsse = (com.allevia.plantops.common.exceptions.AlleviaServerException) ffe.getFaultInfo();
                saveE = dsse;
                String messageID = dsse.getDError().getMessageId();
                if(messageID == null)
                    messageID = "";
                if(messageID.equalsIgnoreCase("0501") || messageID.equalsIgnoreCase("0502"))
                {
                    if(count < MAX_RETRY - 1)
                    {
                        EventLog.logException(dsse, this, ". Please ignore this error. This transaction is being re-executed " + (count+1) + " time(s).");
                    } else
                    {
                        EventLog.logException(dsse, this, ". All retries have failed for this transaction..");
                        if(i == ProxyFactoryAbstract.getRedoRetry() - 1)
                            throw dsse;
                    }
                } else
                {
                    throw dsse;
                }
            }catch(Exception e)
            {
                saveE = e;
                String messageStr = e.getMessage();
                if(messageStr == null)      
                    messageStr = "";
                else
                    messageStr = messageStr.toUpperCase();
                if(messageStr.indexOf(ObjectRetrieval2SOAPImpl.DB_DEADLOCK_FAILURE) >= 0 
                || messageStr.indexOf(ObjectRetrieval2SOAPImpl.DB_TIMEDOUT_FAILURE) >= 0
                || messageStr.indexOf(ObjectRetrieval2SOAPImpl.JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0)
                {
                    if(count < MAX_RETRY - 1)
                    {
                        EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (count+1) + " times.");
                    } else
                    {
                        EventLog.logException(e, this, ". All retries have failed for this transaction..");
                        if(i == ProxyFactoryAbstract.getRedoRetry() - 1)
                            throw e;
                    }
                } else
                {
                    throw e;
                }
            }
        }//Endinner-for.
    }//Endouter-for.
    return ret;
  }
  
  /**
   * Fetches all active members of the given state proxy as an array, with the same retry, redo and
   * null rules.
   */
  public com.allevia.plantops.common.dataobjects.DStateProxyMember[] getActiveStateProxyMembersOfStateProxy(long stateProxyKey, com.allevia.plantops.common.dataobjects.DReadInfo readInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException
  {
    if(!loggedIn)
        throw new java.lang.RuntimeException("Not logged in");
    
    boolean redo = true;
    DStateProxyMember[] ret = null;
    Exception saveE = null;
    for(int i = -1; redo == true && i < ProxyFactoryAbstract.getRedoRetry(); i++)
    {
        if(i != -1)
        {
            long sleepTime = getRandomInteger();
            EventLog.logException(saveE, this, " Please ignore this error. This transaction is redo retry " + (i+1) + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
            try
            {
                Thread.sleep(sleepTime);
            }catch(InterruptedException e)
            {
                e.printStackTrace();
            }
        }
        for(int count = 0; redo == true && count < MAX_RETRY; count++)
        {
            try
            {
              FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
              ret = this.port.getActiveStateProxyMembersOfStateProxy(stateProxyKey, readInfo);
              Object localRet = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
              if(ret != null && localRet != null)
                ret = (com.allevia.plantops.common.dataobjects.DStateProxyMember[])ret.getClass().cast(localRet);
              else
                ret = null;
              redo = false;
            }catch(com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException ffe)
            {
                com.allevia.plantops.common.exceptions.AlleviaServerException dsse = (com.allevia.plantops.common.exceptions.AlleviaServerException) ffe.getFaultInfo();
                saveE = dsse;
                String messageID = dsse.getDError().getMessageId();
                if(messageID == null)
                    messageID = "";
                if(messageID.equalsIgnoreCase("0501") || messageID.equalsIgnoreCase("0502"))
                {
                    if(count < MAX_RETRY - 1)
                    {
                        EventLog.logException(dsse, this, ". Please ignore this error. This transaction is being re-executed " + (count+1) + " time(s).");
                    } else
                    {
                        EventLog.logException(dsse, this, ". All retries have failed for this transaction..");
                        if(i == ProxyFactoryAbstract.getRedoRetry() - 1)
                            throw dsse;
                    }
                } else
                {
                    throw dsse;
                }
            }catch(Exception e)
            {
                saveE = e;
                String messageStr = e.getMessage();
                if(messageStr == null)      
                    messageStr = "";
                else
                    messageStr = messageStr.toUpperCase();
                if(messageStr.indexOf(ObjectRetrieval2SOAPImpl.DB_DEADLOCK_FAILURE) >= 0 
                || messageStr.indexOf(ObjectRetrieval2SOAPImpl.DB_TIMEDOUT_FAILURE) >= 0
                || messageStr.indexOf(ObjectRetrieval2SOAPImpl.JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0)
                {
                    if(count < MAX_RETRY - 1)
                    {
                        EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (count+1) + " times.");
                    } else
                    {
                        EventLog.logException(e, this, ". All retries have failed for this transaction..");
                        if(i == ProxyFactoryAbstract.getRedoRetry() - 1)
                            throw e;
                    }
                } else
                {
                    throw e;
                }
            }
        }//Endinner-for.
    }//Endouter-for.
    return ret;
  }
  
  /**
   * Fetches one activity set by key, with the same login check, retry, redo and null rules as the
   * other lookups.
   */
  public com.allevia.plantops.common.dataobjects.DActivitySet getActivitySetByKey(long key, com.allevia.plantops.common.dataobjects.DReadInfo readInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException
  {
    if(!loggedIn)
        throw new java.lang.RuntimeException("Not logged in");
    
    boolean redo = true;
    DActivitySet ret = null;
    Exception saveE = null;
    for(int i = -1; redo == true && i < ProxyFactoryAbstract.getRedoRetry(); i++)
    {
        if(i != -1)
        {
            long sleepTime = getRandomInteger();
            EventLog.logException(saveE, this, " Please ignore this error. This transaction is redo retry " + (i+1) + " times.(" + sleepTime + "," + ProxyFactoryAbstract.getRedoRetry() + ")");
            try
            {
                Thread.sleep(sleepTime);
            }catch(InterruptedException e)
            {
                e.printStackTrace();
            }
        }
        for(int count = 0; redo == true && count < MAX_RETRY; count++)
        {
            try
            {
              FixArrayWithNullElement.fixObjectArraysAttributesForServer(readInfo);
              ret = this.port.getActivitySetByKey(key, readInfo);
              Object localRet = FixArrayWithNullElement.fixObjectArraysAttributesForClient(ret);
              if(ret != null && localRet != null)
                ret = (com.allevia.plantops.common.dataobjects.DActivitySet)ret.getClass().cast(localRet);
              else
                ret = null;
              redo = false;
            }catch(com.allevia.plantops.common.services.objectretrieval2.AlleviaServerException ffe)
            {
                com.allevia.plantops.common.exceptions.AlleviaServerException dsse = (com.allevia.plantops.common.exceptions.AlleviaServerException) ffe.getFaultInfo();
                saveE = dsse;
                String messageID = dsse.getDError().getMessageId();
                if(messageID == null)
                    messageID = "";
                if(messageID.equalsIgnoreCase("0501") || messageID.equalsIgnoreCase("0502"))
                {
                    if(count < MAX_RETRY - 1)
                    {
                        EventLog.logException(dsse, this, ". Please ignore this error. This transaction is being re-executed " + (count+1) + " time(s).");
                    } else
                    {
                        EventLog.logException(dsse, this, ". All retries have failed for this transaction..");
                        // In the final redo round this is the last retryable fault, so it
                        // propagates to the caller instead of triggering another sleep.
                        if(i == ProxyFactoryAbstract.getRedoRetry() - 1)
                            throw dsse;
                    }
                } else
                {
                    throw dsse;
                }
            }catch(Exception e)
            {
                saveE = e;
                String messageStr = e.getMessage();
                if(messageStr == null)      
                    messageStr = "";
                else
                    messageStr = messageStr.toUpperCase();
                if(messageStr.indexOf(ObjectRetrieval2SOAPImpl.DB_DEADLOCK_FAILURE) >= 0 
                || messageStr.indexOf(ObjectRetrieval2SOAPImpl.DB_TIMEDOUT_FAILURE) >= 0
                || messageStr.indexOf(ObjectRetrieval2SOAPImpl.JAVA_LANG_ILLEGALSTATEEXCEPTION) >= 0)
                {
                    if(count < MAX_RETRY - 1)
                    {
                        EventLog.logException(e, this, ". Please ignore this error. This transaction is being re-executed " + (count+1) + " times.");
                    } else
                    {
                        EventLog.logException(e, this, ". All retries have failed for this transaction..");
                        if(i == ProxyFactoryAbstract.getRedoRetry() - 1)
                            throw e;
                    }
                } else
                {
                    throw e;
                }
            }
        }//Endinner-for.
    }//Endouter-for.
    return ret;
  }
}
